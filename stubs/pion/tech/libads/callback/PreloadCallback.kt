// Stand-in for the ad library's preload callback (pion.tech.libads.callback.PreloadCallback).
// onLoadFail has an empty default: many callers override only onLoadDone, and some call
// super.onLoadFail.
package pion.tech.libads.callback

interface PreloadCallback {
    fun onLoadDone()
    fun onLoadFail(error: String) {}
}
