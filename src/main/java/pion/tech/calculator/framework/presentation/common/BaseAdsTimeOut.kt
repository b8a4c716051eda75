package pion.tech.calculator.framework.presentation.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

/*
 * Time-out branches called by the runnables Show3AdsInViewTimeOutRunnable,
 * Show3AdsInContainerTimeOutRunnable, Show3InterTimeOutRunnable and
 * Show3LoadedInterTimeOutRunnable. Each one is the time-out
 * runnable that BaseAds.kt writes inline in the matching helper: it marks the time-out (so later
 * load callbacks do nothing), then shows what has already loaded, in priority order, or falls
 * back. Parameters the inline logic does not need are kept so the callers' positional calls fit.
 */

/** Native ad in a view: as in show3NativeUsePriorityScript, hand over to show3Native, which shows the first slot that is loaded. */
@Suppress("UNUSED_PARAMETER")
fun onShow3AdsInViewTimeOut(
    isInter1LoadDone: Ref.BooleanRef,
    isTimeOut: Ref.BooleanRef,
    isInter1Show: Ref.BooleanRef,
    isInter2LoadDone: Ref.BooleanRef,
    fragment: Fragment,
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    destinationToShowAds: Int?,
    container: ViewGroup,
    otherContainer: ViewGroup,
    view: View
) {
    isTimeOut.element = true
    if (!isInter1Show.element) {
        fragment.show3Native(
            spaceNameConfig,
            spaceName1,
            spaceName2,
            spaceName3,
            layoutToAttachAds = container,
            layoutContainAds = otherContainer,
            viewAdsInflateFromXml = view
        )
    }
}

/** Banner in a container: as in show3CollapsibleUsePriorityScript, hand over to show3BannerCollapsible when nothing is shown yet. */
fun onShow3AdsInContainerTimeOut(
    isInter1Show: Ref.BooleanRef,
    isInter2Show: Ref.BooleanRef,
    isInter3Show: Ref.BooleanRef,
    isTimeOut: Ref.BooleanRef,
    fragment: Fragment,
    spaceNameConfig: String,
    spaceName1: String,
    spaceName2: String,
    spaceName3: String,
    container: ViewGroup,
    otherContainer: ViewGroup
) {
    isTimeOut.element = true
    if (!isInter1Show.element && !isInter2Show.element && !isInter3Show.element) {
        fragment.show3BannerCollapsible(
            spaceNameConfig,
            spaceName1,
            spaceName2,
            spaceName3,
            null,
            container,
            otherContainer
        )
    }
}

/** Interstitial: as in showInterAndSplash, show the first slot already loaded, else go on without an ad. */
@Suppress("UNUSED_PARAMETER")
fun onShow3InterTimeOut(
    isInter1LoadDone: Ref.BooleanRef,
    isTimeOut: Ref.BooleanRef,
    isInter1Show: Ref.BooleanRef,
    fragment: Fragment,
    spaceNameConfig: String,
    spaceName1: String,
    destinationToShowAds: Int?,
    navOrBack: () -> Unit,
    isInter1LoadFailed: Ref.BooleanRef,
    isInter2LoadDone: Ref.BooleanRef,
    spaceName2: String,
    isInter2LoadFailed: Ref.BooleanRef,
    isInter3LoadDone: Ref.BooleanRef,
    spaceName3: String
) {
    isTimeOut.element = true
    val spaceName = when {
        !isInter1Show.element && isInter1LoadDone.element -> spaceName1.also { isInter1Show.element = true }
        isInter2LoadDone.element -> spaceName2
        isInter3LoadDone.element -> spaceName3
        else -> null
    }
    if (spaceName == null) {
        navOrBack()
    } else {
        fragment.showLoadedInter(
            spaceNameConfig = spaceNameConfig,
            spaceName = spaceName,
            destinationToShowAds = destinationToShowAds,
            navOrBack = navOrBack
        )
    }
}

object Show3LoadedInterTimeOut {
    /** Same as onShow3InterTimeOut, with the show flags and the preload-after-show choice of show3LoadedInter. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun onShow3LoadedInterTimeOut(
        isInter1LoadDone: Ref.BooleanRef,
        isTimeOut: Ref.BooleanRef,
        isInter1Show: Ref.BooleanRef,
        fragment: Fragment,
        spaceNameConfig: String,
        spaceName1: String,
        destinationToShowAds: Int?,
        isPreloadAfterShow: Boolean,
        navOrBack: () -> Unit,
        isInter1LoadFailed: Ref.BooleanRef,
        isInter2LoadDone: Ref.BooleanRef,
        spaceName2: String,
        isInter2Show: Ref.BooleanRef,
        isInter3LoadDone: Ref.BooleanRef,
        spaceName3: String
    ) {
        isTimeOut.element = true
        val spaceName = when {
            !isInter1Show.element && isInter1LoadDone.element -> spaceName1.also { isInter1Show.element = true }
            !isInter2Show.element && isInter2LoadDone.element -> spaceName2.also { isInter2Show.element = true }
            isInter3LoadDone.element -> spaceName3
            else -> null
        }
        if (spaceName == null) {
            navOrBack()
        } else {
            fragment.showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceName,
                destinationToShowAds = destinationToShowAds,
                isPreloadAfterShow = isPreloadAfterShow,
                navOrBack = navOrBack
            )
        }
    }
}
