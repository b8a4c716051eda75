// Stand-in for the ad library's native-ad layout settings (pion.tech.libads.model.ConfigNative).
package pion.tech.libads.model

import android.view.View

class ConfigNative(
    /** ConstraintLayout ratio such as "360:94". */
    val ratio: String,
    val adChoice: Int,
    val nativeLayoutCustomNoMedia: View? = null
) {
    /** The view the native ad is drawn into: the custom layout given here, if any. */
    val viewAds: View?
        get() = nativeLayoutCustomNoMedia
}
