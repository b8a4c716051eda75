/*
 * Callback with a single method that receives the Bitmap once loading succeeds.
 */
package pion.tech.calculator.util

import android.graphics.Bitmap

interface GlideBitmapListener {
    fun onLoadSuccess(bitmap: Bitmap)
}
