/*
 * Decides whether an ad may appear, then preloads, shows or falls back across one to three ad
 * spaces from a Fragment. Every helper starts with checkConditionShowAds, which combines the
 * network state, the premium flags, the remote config entry for spaceNameConfig and the
 * interstitial cooldown. When that check fails, banner and native helpers hide their layouts and
 * most full-screen helpers call navOrBack at once. The three-space helpers start preloads for all
 * spaces through safePreloadAds. Local flags captured by the callbacks, often with a main-looper
 * Handler timeout, then choose which loaded space goes to the matching showLoaded helper. Shared
 * state lives in MainActivity.listConfigAds, MainActivity.lastTimeShowAdsInter and the
 * AdsController flags, and interstitial helpers stamp the cooldown through setLastTimeShowInter.
 */
package pion.tech.calculator.framework.presentation.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.Date
import kotlin.jvm.internal.Ref
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.util.Constant
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.gone
import pion.tech.calculator.util.haveNetworkConnection
import pion.tech.libads.AdsController
import pion.tech.libads.callback.AdCallback
import pion.tech.libads.callback.PreloadCallback
import pion.tech.libads.utils.AdsConstant
import pion.tech.libads.utils.DialogLoadAdsUtils
import pion.tech.libads.utils.StateLoadAd

/**
 * Gate used by every helper below. It returns true only when all of these hold: a context exists,
 * the device has a network connection, none of the three premium flags is set, the remote entry is
 * on, and the interstitial cooldown has passed. The cooldown applies to banners and natives too.
 * Right after an interstitial closes, a banner whose config carries timeDelayShowInter is refused
 * until that delay runs out.
 */
fun checkConditionShowAds(context: Context?, spaceNameConfig: String): Boolean {
    // Fragment.context is null while the fragment is detached, so a detached caller gets false and
    // falls into its hide or navOrBack branch.
    context ?: return false
    // A space with no entry in listConfigAds counts as switched on, so a missing remote config
    // never blocks an ad by itself.
    val isConfigOn = MainActivity.listConfigAds[spaceNameConfig]?.isOn ?: true
    // All five checks must hold. For example, a premium flag set only in PrefUtil is enough to
    // refuse the ad even when Constant and AdsConstant are false.
    return (context.haveNetworkConnection() && !Constant.isPremium && !AdsConstant.isPremium && !PrefUtil.isPremium && isConfigOn && isOverTimeDelay(
        spaceNameConfig
    ))
}

/**
 * Returns true when no delay applies: either there is no config entry, or the entry's
 * timeDelayShowInter is null. Otherwise the delay is multiplied by 1000 and compared with the
 * milliseconds elapsed since MainActivity.lastTimeShowAdsInter. That timestamp is a single value
 * for the whole app, so an interstitial stamped under one config also starts the wait for every
 * other config that defines a delay.
 */
private fun isOverTimeDelay(spaceNameConfig: String): Boolean {
    val timeDelayCurrentAds = MainActivity.listConfigAds[spaceNameConfig] ?: return true
    timeDelayCurrentAds.timeDelayShowInter?.let {
        // Worked example: timeDelayShowInter = 30 gives 30000 ms. If the last stamp was 20000 ms
        // ago the result is false; at 30001 ms it becomes true. The comparison is strict, so
        // exactly 30000 ms still blocks.
        return Date().time - MainActivity.lastTimeShowAdsInter > (it * 1000)
    } ?: return true
}

/**
 * Starts loading one ad space unless it is already usable, and reports through preloadCallback. It
 * checks only the stored state and the remote on switch, not network or premium, so callers run
 * checkConditionShowAds first. When the state is already SUCCESS, or HAS_BEEN_OPENED with
 * includeHasBeenOpened, onLoadDone fires synchronously inside this call. For that reason the
 * helpers below declare their shared flags before the first call.
 */
fun safePreloadAds(
    spaceNameConfig: String,
    spaceNameAds: String,
    adChoice: Int? = null,
    includeHasBeenOpened: Boolean = false,
    preloadCallback: PreloadCallback? = null
) {
    // Same default as checkConditionShowAds: a space with no config entry is treated as on.
    val isConfigOn = MainActivity.listConfigAds[spaceNameConfig]?.isOn ?: true
    if (AdsController.instance.checkAdsState(spaceNameAds) == StateLoadAd.SUCCESS || (includeHasBeenOpened && AdsController.instance.checkAdsState(
            spaceNameAds
        ) == StateLoadAd.HAS_BEEN_OPENED)
    ) {
        // Runs on the caller's stack. In a three-space race, a space that is already loaded
        // therefore wins before the later preloads are even requested.
        preloadCallback?.onLoadDone()
    } else {
        if (isConfigOn) {
            AdsController.instance.preload(
                spaceNameAds,
                adChoice = adChoice,
                preloadCallback = preloadCallback
            )
        } else {
            // A space that is switched off remotely reports failure immediately with the text
            // "remote off". The priority helpers count this as a failed space and move on to the
            // next one.
            preloadCallback?.onLoadFail("remote off")
        }
    }

}

/**
 * Stamps the shared interstitial time only when this config defines timeDelayShowInter. Spaces
 * without a delay leave the previous stamp untouched, so they neither start nor reset anyone's
 * cooldown. System.currentTimeMillis reads the same clock as Date().time in isOverTimeDelay.
 */
fun setLastTimeShowInter(spaceNameConfig: String) {
    val timeDelayCurrentAds = MainActivity.listConfigAds[spaceNameConfig]
    timeDelayCurrentAds?.timeDelayShowInter?.let {
        MainActivity.lastTimeShowAdsInter = System.currentTimeMillis()
    }
}

/**
 * Races three banner spaces and shows whichever reports loaded first, with no priority between
 * them. The isAnyAdsShow flag is captured by all three callbacks, so later successes are ignored
 * once one banner is shown. Only onLoadDone is overridden, so when every space fails nothing is
 * shown and the layouts keep their current visibility. An already loaded space wins synchronously
 * during its own safePreloadAds call, which favours spaceName1 when several are cached.
 */
fun Fragment.show3BannerAdaptive(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Applies the optional ratio, for example "16:9", to layoutContainAds. The cast needs
        // ConstraintLayout.LayoutParams, so the container must sit directly inside a
        // ConstraintLayout whenever ratioView is given. A null container makes both assignments
        // no-ops.
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        // Set to true before showLoadedBanner is called, so only the first space to report loaded
        // is displayed by this call.
        var isAnyAdsShow: Boolean = false

        safePreloadAds(spaceNameConfig, spaceName1, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                if (!isAnyAdsShow) {
                    isAnyAdsShow = true
                    // showLoadedBanner repeats checkConditionShowAds. A banner that finishes
                    // loading after the conditions changed, for example after the user went
                    // premium, is hidden instead of shown.
                    showLoadedBanner(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName1,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds
                    )
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName2, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                if (!isAnyAdsShow) {
                    isAnyAdsShow = true
                    showLoadedBanner(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName2,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds
                    )
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName3, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                if (!isAnyAdsShow) {
                    isAnyAdsShow = true
                    showLoadedBanner(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName3,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds
                    )
                }
            }
        })
    } else {
        // Conditions failed: hide the attach layout and, if given, the outer container, so no
        // empty ad slot stays on screen.
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Same first-to-load race as show3BannerAdaptive; the only difference is the spaces callers pass.
 * show3CollapsibleUsePriorityScript calls it as its timeout fallback. Cached spaces fire
 * onLoadDone synchronously, so that fallback immediately shows a space that finished loading
 * during the priority window but was held back.
 */
fun Fragment.show3BannerCollapsible(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        var isAnyAdsShow: Boolean = false

        // Each call keeps its own flag. A second call to this helper starts a separate race that
        // knows nothing about banners shown by the first.
        safePreloadAds(spaceNameConfig, spaceName1, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                if (!isAnyAdsShow) {
                    isAnyAdsShow = true
                    showLoadedBanner(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName1,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds
                    )
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName2, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                if (!isAnyAdsShow) {
                    isAnyAdsShow = true
                    showLoadedBanner(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName2,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds
                    )
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName3, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                if (!isAnyAdsShow) {
                    isAnyAdsShow = true
                    showLoadedBanner(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName3,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds
                    )
                }
            }
        })
    } else {
        // Conditions failed: both layouts are hidden and no preload is started.
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Shows three collapsible banner spaces in strict priority order within timeOut ms. Space 1 shows
 * as soon as it loads, space 2 only after space 1 has failed, and space 3 only after both have
 * failed; a loaded lower space is held while a higher one is still loading. If nothing has been
 * shown when the timer fires, show3BannerCollapsible runs an unordered race instead. Example:
 * space 2 loads at 1 s and is held, then space 1 fails at 2 s; space 1's onLoadFail sees
 * isCollapsible2LoadDone, cancels the timer and shows space 2.
 */
fun Fragment.show3CollapsibleUsePriorityScript(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    timeOut: Long = 4000L,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        // Per-space outcome flags let each callback see what the other spaces have already
        // reported, because the three loads finish in any order.
        var isCollapsible1LoadDone = false
        var isCollapsible2LoadDone = false
        var isCollapsible3LoadDone = false
        var isCollapsible1LoadFailed = false
        var isCollapsible2LoadFailed = false
        var isCollapsible3LoadFailed = false
        // The show flags are read only by the timeout runnable, so it skips the fallback when a
        // banner is already up.
        var isCollapsible1Show = false
        var isCollapsible2Show = false
        var isCollapsible3Show = false
        // Once this is true, every later load callback does nothing, and results arriving after
        // the deadline are left to the fallback race.
        var isTimeOut = false
        val timeOutRunnable =
            Runnable {
                isTimeOut = true
                if (!isCollapsible1Show && !isCollapsible2Show && !isCollapsible3Show) {
                    // ratioView is passed as null because the ratio was already applied to
                    // layoutContainAds above.
                    show3BannerCollapsible(
                        spaceNameConfig,
                        spaceName1,
                        spaceName2,
                        spaceName3,
                        null,
                        layoutToAttachAds,
                        layoutContainAds
                    )
                }
            }
        // The runnable is posted to the main looper, so the fallback it triggers runs on the UI
        // thread. Each showing branch below removes it first.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            timeOutRunnable,
            timeOut
        )

        safePreloadAds(spaceNameConfig, spaceName1, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                Log.d("CHECKNATIVE", "onLoadDone: $spaceName1")
                isCollapsible1LoadDone = true
                if (!isTimeOut) {
                    // Space 1 has top priority, so it cancels the timer and shows without checking
                    // the other spaces.
                    handler.removeCallbacks(timeOutRunnable)
                    isCollapsible1Show = true
                    showLoadedBanner(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName1,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds
                    )
                }
            }

            // Space 1 failed. Hand over to space 2 if it is already loaded; otherwise hand over to
            // space 3 if space 2 has also failed and space 3 is loaded. If space 2 is still
            // loading, nothing happens here, and space 2's own onLoadDone picks it up when it sees
            // isCollapsible1LoadFailed.
            override fun onLoadFail(error: String) {
                Log.d("CHECKNATIVE", "onLoadFail: $error $spaceName1")
                isCollapsible1LoadFailed = true
                if (!isTimeOut) {
                    if (isCollapsible2LoadDone) {
                        handler.removeCallbacks(timeOutRunnable)
                        isCollapsible2Show = true
                        showLoadedBanner(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName2,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds
                        )
                    } else if (isCollapsible2LoadFailed && isCollapsible3LoadDone) {
                        handler.removeCallbacks(timeOutRunnable)
                        isCollapsible3Show = true
                        showLoadedBanner(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds
                        )
                    }
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName2, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                Log.d("CHECKNATIVE", "onLoadDone: $spaceName2")
                isCollapsible2LoadDone = true
                if (!isTimeOut) {
                    // Held back unless space 1 has already failed. If space 1 loads later, space 1
                    // is shown instead and this loaded space 2 stays unused.
                    if (isCollapsible1LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        isCollapsible2Show = true
                        showLoadedBanner(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName2,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds
                        )
                    }
                }
            }

            override fun onLoadFail(error: String) {
                Log.d("CHECKNATIVE", "onLoadFail:$error $spaceName2")
                isCollapsible2LoadFailed = true
                if (!isTimeOut) {
                    // A failure of space 2 can only promote space 3, and only when space 1 has
                    // failed too and space 3 is already loaded.
                    if (isCollapsible1LoadFailed && isCollapsible3LoadDone) {
                        handler.removeCallbacks(timeOutRunnable)
                        isCollapsible3Show = true
                        showLoadedBanner(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds
                        )
                    }
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName3, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                Log.d("CHECKNATIVE", "onLoadDone: $spaceName3")
                isCollapsible3LoadDone = true
                if (!isTimeOut) {
                    // Space 3 is the last choice. It shows only when both higher spaces have
                    // already reported failure.
                    if (isCollapsible1LoadFailed && isCollapsible2LoadFailed) {
                        handler.removeCallbacks(timeOutRunnable)
                        isCollapsible3Show = true
                        showLoadedBanner(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds
                        )
                    }
                }
            }

            // No handover is attempted here. If all three fail, the timeout runnable still fires
            // and runs the fallback race.
            override fun onLoadFail(error: String) {
                Log.d("CHECKNATIVE", "onLoadFail:$error $spaceName3")
                isCollapsible3LoadFailed = true
            }
        })
    } else {
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Shows one interstitial out of three spaces, optionally after a loading dialog. The space is
 * chosen when the countdown finishes, not when the call starts. Display is delegated to
 * showLoadedInter, which runs checkConditionShowAds again and handles navigation, the cooldown
 * stamp and optional preloading. Nothing is preloaded here, so the spaces must have been preloaded
 * earlier.
 */
fun Fragment.show3LoadedInter(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    isShowLoadingView: Boolean = false,
    timeShowLoadingView: Long = 2000L,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 7000L,
    isPreloadAfterShow: Boolean = false,
    navOrBack: () -> Unit
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Marked as showing before the dialog appears. showLoadedInter sets it again and clears it
        // on close or failure.
        AdsController.interIsShowing = true
        // The 1000 ms tick does nothing; only onFinish matters. With isShowLoadingView true and
        // the default 2000 ms, the choice and display happen about 2 s after the dialog appears.
        val countDown = object : CountDownTimer(
            timeShowLoadingView,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Show the first of the three spaces that has an ad ready
                val spaceName = when {
                    // States are read at finish time, so a space that finished loading while the
                    // dialog was up can still be chosen. When neither space 1 nor space 2 is
                    // SUCCESS, space 3 is used whatever its state.
                    AdsController.instance.checkAdsState(spaceName1) == StateLoadAd.SUCCESS -> spaceName1
                    AdsController.instance.checkAdsState(spaceName2) == StateLoadAd.SUCCESS -> spaceName2
                    else -> spaceName3
                }
                showLoadedInter(
                    spaceNameConfig = spaceNameConfig,
                    spaceName = spaceName,
                    destinationToShowAds = destinationToShowAds,
                    timeOut = timeOut,
                    isPreloadAfterShow = isPreloadAfterShow,
                    navOrBack = navOrBack
                )
            }
        }
        if (isShowLoadingView) {
            DialogLoadAdsUtils.instance.showDialogLoadingAds(
                activity,
                isFullScreen = isScreenType
            )
            countDown.start()
        } else {
            // Calling onFinish directly runs the choice synchronously without starting the timer,
            // so there is no dialog and no delay.
            countDown.onFinish()
        }
    } else {
        // Conditions failed: continue the user's navigation at once, without touching
        // interIsShowing.
        navOrBack()
    }
}

/**
 * Races three native spaces like show3BannerAdaptive: the first space to report loaded is shown
 * and the rest are ignored. The caller's includeHasBeenOpened goes to safePreloadAds, so with true
 * a space whose ad was already opened also counts as ready. adChoice is forwarded both to the
 * preload and to showLoadedNative.
 */
fun Fragment.show3Native(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    includeHasBeenOpened: Boolean = false,
    ratioView: String? = null,
    adChoice: Int? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        // A mutable box shared by the three anonymous callbacks, so a success in any one of them
        // blocks the other two.
        val isAnyNativeShow: Ref.BooleanRef = Ref.BooleanRef()
        safePreloadAds(
            spaceNameConfig,
            spaceName1,
            adChoice,
            includeHasBeenOpened,
            object : PreloadCallback {
                override fun onLoadDone() {
                    if (isAnyNativeShow.element == false) {
                        isAnyNativeShow.element = true
                        // includeHasBeenOpened is always true here, whatever the caller passed, so
                        // a space that safePreloadAds accepted through HAS_BEEN_OPENED can still
                        // be displayed.
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName1,
                            includeHasBeenOpened = true,
                            adChoice = adChoice,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml
                        )
                    }
                }

            })

        safePreloadAds(
            spaceNameConfig,
            spaceName2,
            adChoice,
            includeHasBeenOpened,
            object : PreloadCallback {
                override fun onLoadDone() {
                    if (isAnyNativeShow.element == false) {
                        isAnyNativeShow.element = true
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName2,
                            includeHasBeenOpened = true,
                            adChoice = adChoice,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml
                        )
                    }
                }
            })

        safePreloadAds(
            spaceNameConfig,
            spaceName3,
            adChoice,
            includeHasBeenOpened,
            object : PreloadCallback {
                override fun onLoadDone() {
                    if (isAnyNativeShow.element == false) {
                        isAnyNativeShow.element = true
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            includeHasBeenOpened = true,
                            adChoice = adChoice,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml
                        )
                    }
                }
            })
    } else {
        // Conditions failed: both layouts are hidden and no preload is started.
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Native version of the priority scheme in show3CollapsibleUsePriorityScript. Within timeOut ms,
 * space 1 shows on load, space 2 only after space 1 failed, and space 3 only after both failed. On
 * timeout with nothing shown, it falls back to the unordered race in show3Native. When a lower
 * space is shown from another space's failure callback, adChoice is passed as null; when it is
 * shown from its own load callback, the caller's adChoice is passed.
 */
fun Fragment.show3NativeUsePriorityScript(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    timeOut: Long = 4000L,
    adChoice: Int? = null,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        var isNative1LoadDone = false
        var isNative2LoadDone = false
        var isNative3LoadDone = false
        var isNative1LoadFailed = false
        var isNative2LoadFailed = false
        var isNative3LoadFailed = false
        var isNative1Show = false
        var isNative2Show = false
        var isNative3Show = false
        var isTimeOut = false
        val timeOutRunnable =
            Runnable {
                isTimeOut = true
                if (!isNative1Show && !isNative2Show && !isNative3Show) {
                    // Fallback race with includeHasBeenOpened false and no ratio, since the ratio
                    // was applied above. Spaces that loaded during the window report ready at
                    // once, and the first cached one in call order is shown.
                    show3Native(
                        spaceNameConfig,
                        spaceName1,
                        spaceName2,
                        spaceName3,
                        includeHasBeenOpened = false,
                        ratioView = null,
                        adChoice = adChoice,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds,
                        viewAdsInflateFromXml = viewAdsInflateFromXml
                    )
                }
            }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            timeOutRunnable,
            timeOut
        )

        // No includeHasBeenOpened is passed, so only spaces in SUCCESS state count as already
        // loaded.
        safePreloadAds(
            spaceNameConfig,
            spaceName1,
            adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    Log.d("CHECKNATIVE", "onLoadDone: $spaceName1")
                    isNative1LoadDone = true
                    if (!isTimeOut) {
                        // Top priority: cancel the timer and show without checking the other
                        // spaces.
                        handler.removeCallbacks(timeOutRunnable)
                        isNative1Show = true
                        showLoadedNative(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName1,
                            adChoice = adChoice,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            viewAdsInflateFromXml = viewAdsInflateFromXml
                        )
                    }
                }

                // Space 1 failed. Promote space 2 if it is already loaded; otherwise promote space
                // 3 if space 2 also failed and space 3 is loaded. If space 2 is still loading, its
                // own onLoadDone takes over once it sees isNative1LoadFailed.
                override fun onLoadFail(error: String) {
                    Log.d("CHECKNATIVE", "onLoadFail: $error $spaceName1")
                    isNative1LoadFailed = true
                    if (!isTimeOut) {
                        if (isNative2LoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isNative2Show = true
                            showLoadedNative(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceName2,
                                adChoice = null,
                                layoutToAttachAds = layoutToAttachAds,
                                layoutContainAds = layoutContainAds,
                                viewAdsInflateFromXml = viewAdsInflateFromXml
                            )
                        } else if (isNative2LoadFailed && isNative3LoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isNative3Show = true
                            showLoadedNative(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceName3,
                                adChoice = null,
                                layoutToAttachAds = layoutToAttachAds,
                                layoutContainAds = layoutContainAds,
                                viewAdsInflateFromXml = viewAdsInflateFromXml
                            )
                        }
                    }
                }
            })

        safePreloadAds(
            spaceNameConfig,
            spaceName2,
            adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    Log.d("CHECKNATIVE", "onLoadDone: $spaceName2")
                    isNative2LoadDone = true
                    if (!isTimeOut) {
                        // Held while space 1 may still load; shown only once space 1 has reported
                        // failure.
                        if (isNative1LoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            isNative2Show = true
                            showLoadedNative(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceName2,
                                adChoice = adChoice,
                                layoutToAttachAds = layoutToAttachAds,
                                layoutContainAds = layoutContainAds,
                                viewAdsInflateFromXml = viewAdsInflateFromXml
                            )
                        }
                    }
                }

                override fun onLoadFail(error: String) {
                    Log.d("CHECKNATIVE", "onLoadFail:$error $spaceName2")
                    isNative2LoadFailed = true
                    if (!isTimeOut) {
                        // Space 3 is promoted here only when space 1 has failed too and space 3
                        // has already loaded.
                        if (isNative1LoadFailed && isNative3LoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isNative3Show = true
                            showLoadedNative(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceName3,
                                adChoice = null,
                                layoutToAttachAds = layoutToAttachAds,
                                layoutContainAds = layoutContainAds,
                                viewAdsInflateFromXml = viewAdsInflateFromXml
                            )
                        }
                    }
                }
            })

        safePreloadAds(
            spaceNameConfig,
            spaceName3,
            adChoice,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    Log.d("CHECKNATIVE", "onLoadDone: $spaceName3")
                    isNative3LoadDone = true
                    if (!isTimeOut) {
                        // Last choice: shown only when both higher spaces have already failed.
                        if (isNative1LoadFailed && isNative2LoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            isNative3Show = true
                            showLoadedNative(
                                spaceNameConfig = spaceNameConfig,
                                spaceName = spaceName3,
                                adChoice = adChoice,
                                layoutToAttachAds = layoutToAttachAds,
                                layoutContainAds = layoutContainAds,
                                viewAdsInflateFromXml = viewAdsInflateFromXml
                            )
                        }
                    }
                }

                // No handover here. If all three fail, the timeout runnable still runs
                // show3Native, which starts a fresh race.
                override fun onLoadFail(error: String) {
                    Log.d("CHECKNATIVE", "onLoadFail:$error $spaceName3")
                    isNative3LoadFailed = true
                }
            })
    } else {
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Splash-time banner chooser with the same 1 > 2 > 3 priority, tracked with StateLoadAd values,
 * that ends in onAdsDone on every path it controls. A chosen space is handed to
 * showSplashBannerAdaptive, which loads it again through loadAndShow with its own timeOut window
 * and calls onAdsDone itself. This function calls onAdsDone directly on timeout, or once all three
 * spaces have failed. Example with the default 7000: space 1 loads at 5 s, the outer timer is
 * cancelled and the inner one starts, so onAdsDone may arrive as late as about 12 s.
 */
fun Fragment.show3SplashBanner(
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    timeOut: Long = 7000L,
    ratioView: String? = null,
    destinationToShowAds: Int? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    onAdsDone: (() -> Unit)? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        var isTimeOut = false
        val timeOutRunnable =
            Runnable {
                // Deadline reached: record it and release the caller. No banner is shown from
                // here, and later load results are ignored.
                isTimeOut = true
                onAdsDone?.invoke()
            }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            timeOutRunnable,
            timeOut
        )
        // Each state starts at LOADING and moves to SUCCESS or FAILED from its callback. It
        // becomes HAS_BEEN_OPENED once handed to showSplashBannerAdaptive, so no other branch
        // treats it as a waiting SUCCESS again.
        var stateBanner1 = StateLoadAd.LOADING
        var stateBanner2 = StateLoadAd.LOADING
        var stateBanner3 = StateLoadAd.LOADING

        safePreloadAds(spaceNameConfig, spaceName1, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                // Stays SUCCESS only if the deadline has already passed; otherwise space 1 is
                // shown at once as the top priority.
                stateBanner1 = StateLoadAd.SUCCESS
                if (!isTimeOut) {
                    stateBanner1 = StateLoadAd.HAS_BEEN_OPENED
                    handler.removeCallbacks(timeOutRunnable)
                    showSplashBannerAdaptive(
                        spaceNameConfig = spaceNameConfig,
                        spaceName = spaceName1,
                        timeOut = timeOut,
                        ratioView = null,
                        destinationToShowAds = destinationToShowAds,
                        layoutToAttachAds = layoutToAttachAds,
                        layoutContainAds = layoutContainAds,
                        onAdsDone = onAdsDone
                    )
                }
            }

            override fun onLoadFail(error: String) {
                // Space 1 failed. Promote space 2 if it is waiting in SUCCESS; otherwise promote
                // space 3 if space 2 failed and space 3 is waiting. If all three have failed,
                // finish early.
                stateBanner1 = StateLoadAd.FAILED
                if (!isTimeOut) {
                    if (stateBanner2 == StateLoadAd.SUCCESS) {
                        stateBanner2 = StateLoadAd.HAS_BEEN_OPENED
                        handler.removeCallbacks(timeOutRunnable)
                        showSplashBannerAdaptive(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName2,
                            timeOut = timeOut,
                            ratioView = null,
                            destinationToShowAds = destinationToShowAds,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            onAdsDone = onAdsDone
                        )
                    } else if (stateBanner2 == StateLoadAd.FAILED && stateBanner3 == StateLoadAd.SUCCESS) {
                        stateBanner3 = StateLoadAd.HAS_BEEN_OPENED
                        handler.removeCallbacks(timeOutRunnable)
                        showSplashBannerAdaptive(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            timeOut = timeOut,
                            ratioView = null,
                            destinationToShowAds = destinationToShowAds,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            onAdsDone = onAdsDone
                        )
                    } else if (stateBanner2 == StateLoadAd.FAILED && stateBanner3 == StateLoadAd.FAILED) {
                        // All three failed before the deadline: cancel the timer and release the
                        // caller now instead of waiting out timeOut.
                        handler.removeCallbacks(timeOutRunnable)
                        onAdsDone?.invoke()
                    }
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName2, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                stateBanner2 = StateLoadAd.SUCCESS
                if (!isTimeOut) {
                    // Space 2 is promoted only after space 1 has failed; otherwise it stays
                    // SUCCESS so space 1's onLoadFail can pick it up.
                    if (stateBanner1 == StateLoadAd.FAILED) {
                        stateBanner2 = StateLoadAd.HAS_BEEN_OPENED
                        handler.removeCallbacks(timeOutRunnable)
                        showSplashBannerAdaptive(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName2,
                            timeOut = timeOut,
                            ratioView = null,
                            destinationToShowAds = destinationToShowAds,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            onAdsDone = onAdsDone
                        )
                    }
                }
            }

            override fun onLoadFail(error: String) {
                stateBanner2 = StateLoadAd.FAILED
                if (!isTimeOut) {
                    // Space 2's failure can promote space 3 only when space 1 has also failed and
                    // space 3 is waiting in SUCCESS.
                    if (stateBanner1 == StateLoadAd.FAILED && stateBanner3 == StateLoadAd.SUCCESS) {
                        stateBanner3 = StateLoadAd.HAS_BEEN_OPENED
                        handler.removeCallbacks(timeOutRunnable)
                        showSplashBannerAdaptive(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            timeOut = timeOut,
                            ratioView = null,
                            destinationToShowAds = destinationToShowAds,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            onAdsDone = onAdsDone
                        )
                    } else if (stateBanner1 == StateLoadAd.FAILED && stateBanner3 == StateLoadAd.FAILED) {
                        handler.removeCallbacks(timeOutRunnable)
                        onAdsDone?.invoke()
                    }
                }
            }
        })

        safePreloadAds(spaceNameConfig, spaceName3, preloadCallback = object : PreloadCallback {
            override fun onLoadDone() {
                stateBanner3 = StateLoadAd.SUCCESS
                if (!isTimeOut) {
                    // Space 3 is shown only when both higher spaces have failed; otherwise it
                    // waits in SUCCESS for their failure callbacks.
                    if (stateBanner1 == StateLoadAd.FAILED && stateBanner2 == StateLoadAd.FAILED) {
                        stateBanner3 = StateLoadAd.HAS_BEEN_OPENED
                        handler.removeCallbacks(timeOutRunnable)
                        showSplashBannerAdaptive(
                            spaceNameConfig = spaceNameConfig,
                            spaceName = spaceName3,
                            timeOut = timeOut,
                            ratioView = null,
                            destinationToShowAds = destinationToShowAds,
                            layoutToAttachAds = layoutToAttachAds,
                            layoutContainAds = layoutContainAds,
                            onAdsDone = onAdsDone
                        )
                    }
                }
            }

            override fun onLoadFail(error: String) {
                stateBanner3 = StateLoadAd.FAILED
                if (!isTimeOut) {
                    // The last space failed and so did the other two: finish early with onAdsDone.
                    if (stateBanner1 == StateLoadAd.FAILED && stateBanner2 == StateLoadAd.FAILED) {
                        handler.removeCallbacks(timeOutRunnable)
                        onAdsDone?.invoke()
                    }
                }
            }
        })
    } else {
        // onAdsDone runs before the layouts are hidden, so the caller is released even though no
        // banner will appear.
        onAdsDone?.invoke()
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Loads and shows one collapsible banner in a single call, with no preload and no fallback. The
 * only callback with an effect is onAdClick, which raises AdsController.isBlockOpenAds. Load
 * failures leave the layouts as they are.
 */
fun Fragment.showBannerCollapsible(
    spaceNameConfig: String,
    spaceName: String,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        AdsController.instance.loadAndShow(
            spaceName,
            layoutContainer = layoutToAttachAds,
            lifecycle = lifecycle,
            adCallback = object : AdCallback {
                override fun onAdShow(network: String) {

                }

                override fun onAdClick() {
                    // Every click handler in these helpers raises isBlockOpenAds. Only the
                    // interstitial close handlers in showInter and showLoadedInter reassign it.
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdClose() {

                }

                override fun onAdFailToLoad(messageError: String?) {

                }

                override fun onAdOff() {

                }
            }
        )
    } else {
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Loads and shows one interstitial behind a loading dialog, with timeOut forwarded to loadAndShow.
 * navOrBack runs when the ad appears, so navigation happens underneath the ad, or when loading
 * fails; onCloseAds runs only after a close. An application-wide activity callback records whether
 * any activity stopped while the ad was up, and at close that decides isBlockOpenAds. Both end
 * paths unregister the callback, stamp the cooldown and clear interIsShowing.
 */
fun Fragment.showInter(
    spaceNameConfig: String,
    spaceName: String,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 7000L,
    navOrBack: () -> Unit,
    onCloseAds: (() -> Unit)? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // ON_ANY means no stop has been seen yet. If any activity of the app reports
        // onActivityStopped before onAdClose, this becomes ON_STOP and isBlockOpenAds is set true
        // at close; otherwise it is set false.
        var fragmentEvent = Lifecycle.Event.ON_ANY
        Log.d("CHECKRESUMEAPP", "showInter: LifecycleEventObserver start")
        val callback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.d("CHECKRESUMEAPP", "on activity change: onActivityCreated")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Log.d("CHECKRESUMEAPP", "on activity change: onActivityDestroyed")
            }

            override fun onActivityPaused(activity: Activity) {
                Log.d("CHECKRESUMEAPP", "on activity change: onActivityPaused")
            }

            override fun onActivityResumed(activity: Activity) {
                Log.d("CHECKRESUMEAPP", "on activity change: onActivityResumed")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.d("CHECKRESUMEAPP", "on activity change: onActivitySaveInstanceState")
            }

            override fun onActivityStarted(activity: Activity) {
                Log.d("CHECKRESUMEAPP", "on activity change: onActivityStarted")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.d("CHECKRESUMEAPP", "on activity change: onActivityStopped")
                fragmentEvent = Lifecycle.Event.ON_STOP
            }
        }

        // Registered on the application behind AdsController.instance.activity, so stops of any
        // activity count. onAdClose and onAdFailToLoad are the only places that unregister it.
        AdsController.instance.activity.application.registerActivityLifecycleCallbacks(callback)

        val lifecycleObserver = LifecycleEventObserver { source, event ->
            Log.d("CHECKRESUMEAPP", "onStateChanged: $event")
            if (event == Lifecycle.Event.ON_STOP) {
                fragmentEvent = event
            }
        }
        // Raised before loading starts and cleared on close or failure.
        AdsController.interIsShowing = true
        DialogLoadAdsUtils.instance.showDialogLoadingAds(
            activity,
            isFullScreen = isScreenType
        )
        AdsController.instance.loadAndShow(
            spaceName,
            destinationToClass = destinationToShowAds,
            lifecycle = lifecycle,
            timeOut = timeOut,
            adCallback = object : AdCallback {
                override fun onAdOff() {

                }

                override fun onAdShow(network: String) {
                    DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                    // Hide the dialog and navigate as soon as the ad is on screen, so the
                    // destination is already in place when the user closes the ad.
                    navOrBack()
                }

                override fun onAdClick() {
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdClose() {
                    // Computed from the stop flag rather than kept, so a true set by onAdClick
                    // during this ad stays true only if a stop was also seen.
                    AdsController.isBlockOpenAds = fragmentEvent == Lifecycle.Event.ON_STOP
                    Log.d("CHECKRESUMEAPP", "onAdClose: ${AdsController.isBlockOpenAds}")
                    AdsController.instance.activity.application.unregisterActivityLifecycleCallbacks(
                        callback
                    )
                    lifecycle.removeObserver(lifecycleObserver)
                    // The cooldown starts at close time, so the delay in isOverTimeDelay counts
                    // from when the ad was dismissed.
                    setLastTimeShowInter(spaceNameConfig)
                    AdsController.interIsShowing = false
                    onCloseAds?.invoke()
                }

                override fun onAdFailToLoad(messageError: String?) {
                    AdsController.instance.activity.application.unregisterActivityLifecycleCallbacks(
                        callback
                    )
                    lifecycle.removeObserver(lifecycleObserver)
                    setLastTimeShowInter(spaceNameConfig)
                    DialogLoadAdsUtils.instance.hideDialogLoadingAds(0L)
                    AdsController.interIsShowing = false
                    // Failure path: clean up the same way as close, but navigate now because
                    // onAdShow never ran. onCloseAds is not called.
                    navOrBack()
                }
            }
        )
    } else {
        navOrBack()
    }
}

/**
 * Full-screen chooser with priority inter1 > inter2 > splash within timeOut ms (default 15000).
 * All three spaces are preloaded at once. A higher space shows on load, a lower one only after all
 * higher ones have failed, and if all three fail navOrBack runs early. When the timer fires, the
 * first loaded space not yet shown is used in the same order, or navOrBack runs if none has
 * loaded. The chosen space goes to showLoadedInter or showLoadedSplash, which check conditions
 * again and call navOrBack themselves.
 */
fun Fragment.showInterAndSplash(
    spaceNameConfig: String,
    spaceNameInter1: String,
    spaceNameInter2: String,
    spaceNameSplash: String,
    destinationToShowAds: Int? = null,
    timeOut: Long = 15000L,
    navOrBack: () -> Unit,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        var isInter1LoadDone = false
        var isInter2LoadDone = false
        var isSplashLoadDone = false
        var isInter1LoadFailed = false
        var isInter2LoadFailed = false
        var isSplashLoadFailed = false
        var isInter1Show = false
        var isInter2Show = false
        var isSplashShow = false
        var isTimeOut = false
        val timeOutRunnable =
            Runnable {
                isTimeOut = true
                // Example: inter1 is still loading at 15 s, while inter2 loaded at 3 s and was
                // held. The first branch is skipped and inter2 is shown.
                if (!isInter1Show && isInter1LoadDone) {
                    showLoadedInter(
                        spaceNameConfig,
                        spaceNameInter1,
                        destinationToShowAds = destinationToShowAds,
                        navOrBack = navOrBack
                    )
                } else if (!isInter2Show && isInter2LoadDone) {
                    showLoadedInter(
                        spaceNameConfig,
                        spaceNameInter2,
                        destinationToShowAds = destinationToShowAds,
                        navOrBack = navOrBack
                    )
                } else if (!isSplashShow && isSplashLoadDone) {
                    showLoadedSplash(
                        spaceNameConfig,
                        spaceNameSplash,
                        destinationToShowAds,
                        navOrBack = navOrBack
                    )
                } else {
                    // Nothing loaded in time: navigate without an ad.
                    navOrBack()
                }
            }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            timeOutRunnable,
            timeOut
        )

        safePreloadAds(
            spaceNameConfig,
            spaceNameInter1,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter1LoadDone = true
                    if (!isTimeOut) {
                        handler.removeCallbacks(timeOutRunnable)
                        isInter1Show = true
                        showLoadedInter(
                            spaceNameConfig,
                            spaceNameInter1,
                            destinationToShowAds = destinationToShowAds,
                            navOrBack = navOrBack
                        )
                    }
                }

                override fun onLoadFail(error: String) {
                    isInter1LoadFailed = true
                    if (!isTimeOut) {
                        // inter1 failed. Promote inter2 if it has loaded; otherwise promote splash
                        // if inter2 also failed and splash has loaded; if everything has failed,
                        // navigate now.
                        if (isInter2LoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isInter2Show = true
                            showLoadedInter(
                                spaceNameConfig,
                                spaceNameInter2,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter2LoadFailed && isSplashLoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isSplashShow = true
                            showLoadedSplash(
                                spaceNameConfig,
                                spaceNameSplash,
                                destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter2LoadFailed && isSplashLoadFailed) {
                            // Every space failed before the deadline: cancel the timer and
                            // navigate without showing anything.
                            handler.removeCallbacks(timeOutRunnable)
                            navOrBack()
                        }
                    }
                }
            })

        safePreloadAds(
            spaceNameConfig,
            spaceNameInter2,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isInter2LoadDone = true
                    if (!isTimeOut) {
                        // Held while inter1 may still load; promoted only once inter1 has failed.
                        if (isInter1LoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            isInter2Show = true
                            showLoadedInter(
                                spaceNameConfig,
                                spaceNameInter2,
                                destinationToShowAds = destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        }
                    }
                }

                override fun onLoadFail(error: String) {
                    isInter2LoadFailed = true
                    if (!isTimeOut) {
                        // inter2's failure promotes splash only when inter1 has also failed and
                        // splash is loaded; with splash failed too, navigation happens now.
                        if (isInter1LoadFailed && isSplashLoadDone) {
                            handler.removeCallbacks(timeOutRunnable)
                            isSplashShow = true
                            showLoadedSplash(
                                spaceNameConfig,
                                spaceNameSplash,
                                destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        } else if (isInter1LoadFailed && isSplashLoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            navOrBack()
                        }
                    }
                }
            })

        safePreloadAds(
            spaceNameConfig,
            spaceNameSplash,
            preloadCallback = object : PreloadCallback {
                override fun onLoadDone() {
                    isSplashLoadDone = true
                    if (!isTimeOut) {
                        // Splash is the last choice and shows only after both interstitial spaces
                        // have failed.
                        if (isInter1LoadFailed && isInter2LoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            isSplashShow = true
                            showLoadedSplash(
                                spaceNameConfig,
                                spaceNameSplash,
                                destinationToShowAds,
                                navOrBack = navOrBack
                            )
                        }
                    }
                }

                override fun onLoadFail(error: String) {
                    isSplashLoadFailed = true
                    if (!isTimeOut) {
                        // Splash failed after both interstitials failed: stop waiting and
                        // navigate.
                        if (isInter1LoadFailed && isInter2LoadFailed) {
                            handler.removeCallbacks(timeOutRunnable)
                            navOrBack()
                        }
                    }
                }
            })
    } else {
        navOrBack()
    }
}

/**
 * Displays an already preloaded banner into layoutToAttachAds; the race and priority helpers call
 * it after a load succeeds. Conditions are checked again at display time, so a banner that loaded
 * after the state changed is hidden instead. includeHasBeenOpened is forwarded unchanged to
 * showLoadedAds, and every caller in this file leaves it at false.
 */
fun Fragment.showLoadedBanner(
    spaceNameConfig: String,
    spaceName: String,
    includeHasBeenOpened: Boolean = false,
    ratioView: String? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        AdsController.instance.showLoadedAds(
            spaceName,
            layoutContainer = layoutToAttachAds,
            lifecycle = lifecycle,
            includeHasBeenOpened = includeHasBeenOpened,
            adCallback = object : AdCallback {
                override fun onAdShow(network: String) {

                }

                override fun onAdClick() {
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdClose() {

                }

                override fun onAdFailToLoad(messageError: String?) {

                }

                override fun onAdOff() {

                }
            }
        )
    } else {
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}

/**
 * Shows an interstitial that was preloaded earlier, optionally after a loading dialog shown for
 * timeShowLoadingView ms. It also adds an observer to the fragment's own lifecycle, so either a
 * fragment ON_STOP or any activity stop during the ad sets isBlockOpenAds at close. Both end paths
 * unregister the callbacks, stamp the cooldown and clear interIsShowing. With isPreloadAfterShow,
 * the same space is preloaded again afterwards.
 */
fun Fragment.showLoadedInter(
    spaceNameConfig: String,
    spaceName: String,
    isShowLoadingView: Boolean = false,
    timeShowLoadingView: Long = 2000L,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 7000L,
    isPreloadAfterShow: Boolean = false,
    navOrBack: () -> Unit,
    onCloseAds: (() -> Unit)? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Shared by the observer and the activity callback below. Either one switches it to
        // ON_STOP, and nothing switches it back during this call.
        var fragmentEvent = Lifecycle.Event.ON_ANY
        val lifecycleObserver =
            LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    fragmentEvent = event
                }
            }
        val callback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                fragmentEvent = Lifecycle.Event.ON_STOP
            }
        }

        AdsController.instance.activity.application.registerActivityLifecycleCallbacks(callback)
        // Both registrations must be undone, and only onAdClose and onAdFailToLoad do so.
        lifecycle.addObserver(lifecycleObserver)
        AdsController.interIsShowing = true
        val countDown = object : CountDownTimer(
            timeShowLoadingView,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // The actual display happens here, after the optional dialog delay. With
            // isShowLoadingView false, this runs synchronously from the direct call below.
            override fun onFinish() {
                AdsController.instance.showLoadedAds(
                    spaceName,
                    destinationToClass = destinationToShowAds,
                    lifecycle = lifecycle,
                    timeOut = timeOut,
                    adCallback = object : AdCallback {
                        override fun onAdOff() {

                        }

                        override fun onAdShow(network: String) {
                            DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                            // Navigate as soon as the ad is visible, so the destination is ready
                            // behind it when the user closes it.
                            navOrBack()
                        }

                        override fun onAdClick() {
                            AdsController.isBlockOpenAds = true
                        }

                        override fun onAdClose() {
                            AdsController.isBlockOpenAds =
                                fragmentEvent == Lifecycle.Event.ON_STOP
                            AdsController.instance.activity.application.unregisterActivityLifecycleCallbacks(
                                callback
                            )
                            lifecycle.removeObserver(lifecycleObserver)
                            setLastTimeShowInter(spaceNameConfig)
                            AdsController.interIsShowing = false


                            // Preloads this space again after close. The call goes straight to
                            // AdsController rather than through safePreloadAds, so the remote on
                            // switch is not consulted.
                            if (isPreloadAfterShow) {
                                AdsController.instance.preload(spaceName)
                            }

                            onCloseAds?.invoke()
                        }

                        override fun onAdFailToLoad(messageError: String?) {
                            AdsController.instance.activity.application.unregisterActivityLifecycleCallbacks(
                                callback
                            )
                            lifecycle.removeObserver(lifecycleObserver)
                            setLastTimeShowInter(spaceNameConfig)
                            DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                            AdsController.interIsShowing = false
                            // Failure path navigates here because onAdShow never ran. onCloseAds
                            // is not called.
                            navOrBack()
                            if (isPreloadAfterShow) {
                                AdsController.instance.preload(spaceName)
                            }
                        }
                    }
                )
            }
        }
        if (isShowLoadingView) {
            DialogLoadAdsUtils.instance.showDialogLoadingAds(
                activity,
                isFullScreen = isScreenType
            )
            countDown.start()
        } else {
            // Runs the display synchronously with no dialog and without starting the timer.
            countDown.onFinish()
        }
    } else {
        navOrBack()
    }
}

/**
 * Styles a native ad view from the remote config, then displays an already preloaded native ad
 * into layoutToAttachAds. onAdsDone runs when the ad shows or fails, but not when conditions fail;
 * in that case the layouts are only hidden. includeHasBeenOpened is forwarded to showLoadedAds:
 * show3Native passes true, and show3NativeUsePriorityScript leaves it at false.
 */
fun Fragment.showLoadedNative(
    spaceNameConfig: String,
    spaceName: String,
    includeHasBeenOpened: Boolean? = false,
    ratioView: String? = null,
    adChoice: Int? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View,
    onAdsDone: (() -> Unit)? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Styling needs a config entry; without one, the layout keeps its XML colours.
        MainActivity.listConfigAds[spaceNameConfig]?.let { config ->
            runCatching {
                // Each runCatching group fails on its own. A missing view, where the !! throws, or
                // a colour string that Color.parseColor cannot read skips only that group.
                // Example: if backGroundColor cannot be parsed, the holder keeps its XML
                // background while the call-to-action and text colours still change. Inside one
                // group, an early failure also skips the later lines, so a bad ctaColor leaves
                // textCTAColor unapplied.
                val colorStateList = ColorStateList.valueOf(Color.parseColor(config.ctaColor))
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_call_to_action)!!
                    .apply {
                        backgroundTintList = colorStateList
                        setTextColor(Color.parseColor(config.textCTAColor))
                    }
            }
            runCatching {
                viewAdsInflateFromXml.findViewById<ConstraintLayout>(R.id.adViewHolder)!!
                    .setBackgroundColor(
                        Color.parseColor(config.backGroundColor)
                    )
            }
            runCatching {
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_headline)!!
                    .setTextColor(Color.parseColor(config.textContentColor))
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_body)!!
                    .setTextColor(Color.parseColor(config.textContentColor))
            }
        }
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        // Styling and ratio are applied before this call, so the ad appears already coloured and
        // sized.
        AdsController.instance.showLoadedAds(
            spaceName,
            includeHasBeenOpened = includeHasBeenOpened,
            layoutContainer = layoutToAttachAds,
            viewAdsInflateFromXml = viewAdsInflateFromXml,
            adChoice = adChoice,
            lifecycle = lifecycle,
            adCallback = object : AdCallback {
                override fun onAdClose() {

                }

                override fun onAdShow(network: String) {
                    onAdsDone?.invoke()
                }

                override fun onAdClick() {
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdFailToLoad(messageError: String?) {
                    // Failure also calls onAdsDone, so callers waiting on it are released whether
                    // or not an ad appears.
                    onAdsDone?.invoke()
                }

                override fun onAdOff() {
                }
            }
        )
    } else {
        // Conditions failed: hide both layouts. onAdsDone is not called on this path.
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
        layoutToAttachAds.gone()
    }
}

/**
 * Shows a preloaded full-screen splash ad and continues navigation only when it closes or fails,
 * unlike the interstitial helpers, which navigate when the ad appears. otherOpenAdsIsShowing is
 * raised for the duration and lowered on both end paths. No loading dialog is shown and
 * setLastTimeShowInter is not called, so this ad does not start the interstitial cooldown.
 */
fun Fragment.showLoadedSplash(
    spaceNameConfig: String,
    spaceName: String,
    destinationToShowAds: Int? = null,
    timeOut: Long = 7000L,
    navOrBack: () -> Unit,
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        AdsController.otherOpenAdsIsShowing = true
        AdsController.instance.showLoadedAds(
            spaceName,
            destinationToClass = destinationToShowAds,
            lifecycle = lifecycle,
            timeOut = timeOut,
            adCallback = object : AdCallback {
                override fun onAdOff() {

                }

                override fun onAdShow(network: String) {

                }

                override fun onAdClick() {
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdClose() {
                    AdsController.otherOpenAdsIsShowing = false
                    // Navigation waits for the close, so the user returns from the ad directly to
                    // the next screen.
                    navOrBack()
                }

                override fun onAdFailToLoad(messageError: String?) {
                    AdsController.otherOpenAdsIsShowing = false
                    navOrBack()
                }
            }
        )
    } else {
        navOrBack()
    }
}

/**
 * Loads and shows one native ad in a single call, styling it from the remote config the same way
 * showLoadedNative does. There is no completion callback. Apart from onAdClick raising
 * isBlockOpenAds, load results leave the layouts untouched.
 */
fun Fragment.showNative(
    spaceNameConfig: String,
    spaceName: String,
    includeHasBeenOpened: Boolean? = false,
    ratioView: String? = null,
    adChoice: Int? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    viewAdsInflateFromXml: View
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        // Same three independent styling groups as in showLoadedNative: a bad colour or a missing
        // view in one group leaves the others applied.
        MainActivity.listConfigAds[spaceNameConfig]?.let { config ->
            runCatching {
                val colorStateList = ColorStateList.valueOf(Color.parseColor(config.ctaColor))
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_call_to_action)!!
                    .apply {
                        backgroundTintList = colorStateList
                        setTextColor(Color.parseColor(config.textCTAColor))
                    }
            }
            runCatching {
                viewAdsInflateFromXml.findViewById<ConstraintLayout>(R.id.adViewHolder)!!
                    .setBackgroundColor(
                        Color.parseColor(config.backGroundColor)
                    )
            }
            runCatching {
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_headline)!!
                    .setTextColor(Color.parseColor(config.textContentColor))
                viewAdsInflateFromXml.findViewById<TextView>(R.id.ad_body)!!
                    .setTextColor(Color.parseColor(config.textContentColor))
            }
        }
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        AdsController.instance.loadAndShow(
            spaceName,
            layoutContainer = layoutToAttachAds,
            viewAdsInflateFromXml = viewAdsInflateFromXml,
            adChoice = adChoice,
            lifecycle = lifecycle,
            adCallback = object : AdCallback {
                override fun onAdShow(network: String) {

                }

                override fun onAdClick() {
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdClose() {

                }

                override fun onAdFailToLoad(messageError: String?) {

                }

                override fun onAdOff() {

                }
            }
        )
    } else {
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
        layoutToAttachAds.gone()
    }
}

/**
 * Shows a preloaded rewarded ad behind a loading dialog. onRewardGot is called from onAdShow, as
 * soon as the ad appears. interIsShowing is cleared 2 s after close through a main-looper post. On
 * failure it is cleared at once and the dialog is hidden, without calling onRewardGot. When
 * checkConditionShowAds returns false the function does nothing, so callers get no callback in
 * that case.
 */
fun Fragment.showReward(
    spaceNameConfig: String,
    spaceName: String,
    destinationToShowAds: Int? = null,
    isScreenType: Boolean = true,
    timeOut: Long = 7000L,
    onRewardGot: () -> Unit
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        AdsController.interIsShowing = true
        DialogLoadAdsUtils.instance.showDialogLoadingAds(
            activity,
            isFullScreen = isScreenType
        )
        AdsController.instance.showLoadedAds(
            spaceName,
            destinationToClass = destinationToShowAds,
            lifecycle = lifecycle,
            timeOut = timeOut,
            adCallback = object : AdCallback {
                override fun onAdOff() {

                }

                override fun onAdShow(network: String) {
                    DialogLoadAdsUtils.instance.hideDialogLoadingAds()
                    // The reward callback fires when the ad is displayed, not when it is closed.
                    onRewardGot()
                }

                override fun onAdClick() {
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdClose() {
                    // interIsShowing stays true for 2000 ms after close, so anything reading it in
                    // that window still sees an ad as showing.
                    Handler(Looper.getMainLooper()).postDelayed({
                        AdsController.interIsShowing = false
                    }, 2000)
                }

                override fun onAdFailToLoad(messageError: String?) {
                    DialogLoadAdsUtils.instance.hideDialogLoadingAds(0L)
                    AdsController.interIsShowing = false
                }
            }
        )
    }
}

/**
 * Loads and shows one banner during a splash flow and reports through onAdsDone. A main-looper
 * timer calls onAdsDone after timeOut ms if neither a show nor a failure has arrived. A show or
 * failure before the deadline cancels the timer and calls onAdsDone instead. After the deadline,
 * show and failure do nothing, since onAdsDone has already run.
 */
fun Fragment.showSplashBannerAdaptive(
    spaceNameConfig: String,
    spaceName: String,
    timeOut: Long = 7000L,
    ratioView: String? = null,
    destinationToShowAds: Int? = null,
    layoutToAttachAds: ViewGroup,
    layoutContainAds: ViewGroup? = null,
    onAdsDone: (() -> Unit)? = null
) {
    if (checkConditionShowAds(context, spaceNameConfig)) {
        ratioView?.let {
            val layoutParams =
                layoutContainAds?.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = it
            layoutContainAds?.layoutParams = layoutParams
        }
        var isTimeOut = false
        val timeOutRunnable =
            Runnable {
                isTimeOut = true
                onAdsDone?.invoke()
            }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            timeOutRunnable,
            timeOut
        )
        AdsController.instance.loadAndShow(
            spaceName,
            destinationToClass = destinationToShowAds,
            layoutContainer = layoutToAttachAds,
            lifecycle = lifecycle,
            adCallback = object : AdCallback {
                override fun onAdShow(network: String) {
                    // Gated on isTimeOut so the caller is not released a second time when the ad
                    // appears after the deadline.
                    if (!isTimeOut) {
                        handler.removeCallbacks(timeOutRunnable)
                        onAdsDone?.invoke()
                    }
                }

                override fun onAdClick() {
                    AdsController.isBlockOpenAds = true
                }

                override fun onAdClose() {

                }

                override fun onAdFailToLoad(messageError: String?) {
                    // A failure before the deadline releases the caller early instead of waiting
                    // for the timer.
                    if (!isTimeOut) {
                        handler.removeCallbacks(timeOutRunnable)
                        onAdsDone?.invoke()
                    }
                }

                override fun onAdOff() {

                }
            }
        )
    } else {
        // Conditions failed: release the caller first, then hide both layouts.
        onAdsDone?.invoke()
        layoutToAttachAds.gone()
        layoutContainAds?.let {
            layoutContainAds.gone()
        }
    }
}
