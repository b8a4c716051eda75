// Stand-in for the image cropper library (com.theartofdev.edmodo:android-image-cropper, CropImage
// and its CropImageActivity), written from this app's calls: CropImage.activity(uri).start(activity,
// fragment), CROP_IMAGE_ACTIVITY_REQUEST_CODE, CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and
// getActivityResult(data) with its uri and error. There is no crop screen: the stand-in's
// CropImageActivity hands the picked image's uri straight back as its result, uncropped.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object CropImage {
    /** The request code the crop result comes back under. */
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203

    /** The result code of a crop that failed; the result's error says why. */
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204

    internal const val EXTRA_SOURCE_URI = "com.theartofdev.edmodo.cropper.SOURCE_URI"
    internal const val EXTRA_RESULT_URI = "com.theartofdev.edmodo.cropper.RESULT_URI"
    internal const val EXTRA_ERROR = "com.theartofdev.edmodo.cropper.ERROR"

    /** A crop of the image at uri. */
    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    /**
     * The result delivered to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. With no
     * result data, uri is Uri.EMPTY and error says so.
     */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult {
        if (data == null) return ActivityResult(Uri.EMPTY, IllegalStateException("No crop result"))
        @Suppress("DEPRECATION")
        val uri = data.getParcelableExtra<Uri>(EXTRA_RESULT_URI) ?: data.data ?: Uri.EMPTY
        @Suppress("DEPRECATION")
        val error = data.getSerializableExtra(EXTRA_ERROR) as? Exception
        return ActivityResult(uri, error)
    }

    class ActivityBuilder internal constructor(private val source: Uri?) {
        /**
         * Opens the crop screen from activity; the result goes to fragment's onActivityResult
         * under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        fun start(activity: Activity, fragment: Fragment) {
            val intent = Intent(activity, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE_URI, source)
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /** uri: the cropped image (Uri.EMPTY when there is none); error: why the crop failed, or null. */
    class ActivityResult internal constructor(val uri: Uri, val error: Exception?)
}
