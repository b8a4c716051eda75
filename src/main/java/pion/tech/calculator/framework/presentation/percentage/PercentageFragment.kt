/*
 * Sets up the percentage screen: init runs four setup helpers in a fixed order, and
 * subscribeObserver is left empty, so no observers are registered.
 */
package pion.tech.calculator.framework.presentation.percentage

import android.view.View
import pion.tech.calculator.databinding.FragmentPercentageBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class PercentageFragment : BaseFragment<FragmentPercentageBinding>(FragmentPercentageBinding::inflate) {
    override fun init(view: View) {
        backEvent()
        initView()
        initClickEdit()
        showBanner()
    }

    override fun subscribeObserver(view: View) {
    }
}
