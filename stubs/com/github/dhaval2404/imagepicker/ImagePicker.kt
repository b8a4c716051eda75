// Stand-in for the image picker library (com.github.dhaval2404:imagepicker, ImagePicker), written
// from this app's one call: ImagePicker.with(fragment).cameraOnly().saveDir(dir).start(requestCode).
// The camera is a device, so this asks the system camera app (MediaStore.ACTION_IMAGE_CAPTURE)
// for a picture, through fragment.startActivityForResult, and the camera's answer comes back to
// the fragment's onActivityResult under requestCode. The app declares no FileProvider, so the
// camera cannot be given a file in saveDir to write to: the camera app keeps or returns the picture
// itself, as it does for a plain ACTION_IMAGE_CAPTURE request. Only the members called are here.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File

class ImagePicker {
    companion object {
        /** Starts a request whose result goes to fragment. */
        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }

    class Builder internal constructor(private val fragment: Fragment) {
        private var saveDir: File? = null

        /** Take the picture with the camera. The camera is the only source this stand-in has. */
        fun cameraOnly(): Builder = this

        /** Where the picture should be kept; the folder is made if it is missing. */
        fun saveDir(file: File): Builder {
            saveDir = file
            return this
        }

        /**
         * Asks the camera app for a picture. With no camera app on the device the request ends at
         * once as cancelled (RESULT_CANCELED, no data) under requestCode.
         */
        fun start(requestCode: Int) {
            saveDir?.mkdirs()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(intent, requestCode)
            } catch (e: ActivityNotFoundException) {
                @Suppress("DEPRECATION")
                fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
            }
        }
    }
}
