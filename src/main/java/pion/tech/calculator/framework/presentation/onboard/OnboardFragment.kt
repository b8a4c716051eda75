/*
 * Hosts the onboarding pager; init sets up back handling, the three-page view pager, the confirm
 * button and an ad slot, each from an extension function on this fragment.
 */
package pion.tech.calculator.framework.presentation.onboard

import android.view.View
import pion.tech.calculator.databinding.FragmentOnboardBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class OnboardFragment : BaseFragment<FragmentOnboardBinding>(FragmentOnboardBinding::inflate) {
    /**
     * Each fragment instance gets one adapter, which initViewPager hands to the pager.
     */
    val adapter = PagerOnboardAdapter()

    override fun init(view: View) {
        backEvent()
        initViewPager()
        confirmEvent()
        showAdsNative()
    }

    override fun subscribeObserver(view: View) {

    }
}
