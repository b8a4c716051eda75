/*
 * Holds app-wide constants: request codes, a chat key, purchase ids, and two mutable settings,
 * apiKey and isPremium.
 */
package pion.tech.calculator.util

object Constant {
    const val PICK_IMAGE_REQUEST = 111
    const val TAKE_IMAGE_CAMERA = 112
    const val KEY_ID_CHAT = "KEY_ID_CHAT"

    const val idIap = "iapremove"
    const val idIapGiaGach = "iapgiagach"


    var apiKey = "YOUR_API_KEY"
    var isPremium: Boolean = false
}
