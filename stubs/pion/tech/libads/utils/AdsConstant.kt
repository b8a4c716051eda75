// Stand-in for the ad library's constants (pion.tech.libads.utils.AdsConstant): the premium flag
// the app sets and the ad helpers read.
package pion.tech.libads.utils

object AdsConstant {
    var isPremium: Boolean = false
}
