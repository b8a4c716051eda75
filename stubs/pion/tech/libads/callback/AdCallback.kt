// Stand-in for the ad library's show callback (pion.tech.libads.callback.AdCallback), members as
// this app's code overrides them.
package pion.tech.libads.callback

interface AdCallback {
    fun onAdShow(network: String)
    fun onAdClick()
    fun onAdClose()
    fun onAdFailToLoad(messageError: String?)
    fun onAdOff()
}
