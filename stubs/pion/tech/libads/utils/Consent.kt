// Stand-in for the ad library's user-consent helpers (top-level functions in
// pion.tech.libads.utils). Consent is never required here and the form always completes; both
// answers are posted on the main Looper, as the real asynchronous check would answer.
package pion.tech.libads.utils

import android.os.Handler
import android.os.Looper
import pion.tech.libads.AdsController

fun requestConsentInfoUpdate(
    controller: AdsController,
    onConsentRequired: (isRequired: Boolean, reason: String?) -> Unit,
    onConsentError: (error: String?) -> Unit
) {
    Handler(Looper.getMainLooper()).post { onConsentRequired(false, null) }
}

fun loadAndShowConsentFormIfRequire(
    controller: AdsController,
    onCompleted: () -> Unit,
    onFailed: (error: String?) -> Unit
) {
    Handler(Looper.getMainLooper()).post { onCompleted() }
}
