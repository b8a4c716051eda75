// Stand-in for the ad library's per-space remote config entry (pion.tech.libads.model.ConfigAds),
// parsed by Gson from the "config_ads" JSON array. Fields are those the app reads. Every
// parameter has a default, so Gson builds it through the no-arg constructor.
package pion.tech.libads.model

import android.content.Context

data class ConfigAds(
    val nameConfig: String = "",
    val isOn: Boolean? = null,
    /** Seconds between two interstitials. */
    val timeDelayShowInter: Long? = null,
    /** "native", "banner" or "banner_collapsible". */
    val type: String? = null,
    /** e.g. "mintergral". */
    val network: String? = null,
    val ctaColor: String? = null,
    val textCTAColor: String? = null,
    val backGroundColor: String? = null,
    val textContentColor: String? = null
) {
    /** This stand-in has no native settings of its own, so the caller's default applies. */
    fun getConfigNative(context: Context?, defaultConfig: ConfigNative): ConfigNative = defaultConfig
}
