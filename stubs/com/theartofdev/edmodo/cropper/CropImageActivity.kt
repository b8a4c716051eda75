// Stand-in for the cropper library's crop screen (com.theartofdev.edmodo.cropper.CropImageActivity).
// It shows nothing: it finishes at once with the image it was given as its result (RESULT_OK), or
// with CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and an error when it was given no image. Declared in
// src/main/AndroidManifest.xml.
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val source = intent?.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE_URI)
        if (source != null && source != Uri.EMPTY) {
            val result = Intent()
                .setData(source)
                .putExtra(CropImage.EXTRA_RESULT_URI, source)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setResult(RESULT_OK, result)
        } else {
            val result = Intent()
                .putExtra(CropImage.EXTRA_ERROR, IllegalArgumentException("No image was given to crop"))
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result)
        }
        finish()
    }
}
