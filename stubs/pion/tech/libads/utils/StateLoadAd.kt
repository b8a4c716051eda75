// Stand-in for the ad library's load state (pion.tech.libads.utils.StateLoadAd).
package pion.tech.libads.utils

enum class StateLoadAd { SUCCESS, HAS_BEEN_OPENED, LOADING, FAILED }
