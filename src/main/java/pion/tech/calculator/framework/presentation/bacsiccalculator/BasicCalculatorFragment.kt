/*
 * Hosts a basic calculator screen; init wires back handling, views, number pad, scientific
 * controls and the banner, in that order. The fields hold state shared by those steps: error and
 * last-action flags, locale separators, degree mode, the last result and the undo history.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

import android.view.View
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import pion.tech.calculator.databinding.FragmentBasicCalculatorBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class BasicCalculatorFragment : BaseFragment<FragmentBasicCalculatorBinding>(FragmentBasicCalculatorBinding::inflate) {
    var errorStatusOld = false
    var isEqualLastAction = false
    /**
     * Read once from the default locale when the fragment is created, so a comma appears here
     * under locales that write decimals that way.
     */
    val decimalSeparatorSymbol: String =
        DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    val groupingSeparatorSymbol: String =
        DecimalFormatSymbols.getInstance().groupingSeparator.toString()
    var isDegreeModeActivated: Boolean = true
    /**
     * BigDecimal keeps decimal digits exact, for example 0.1 + 0.2 gives 0.3, where double
     * arithmetic does not.
     */
    var calculationResult: BigDecimal = BigDecimal.ZERO
    /** Earlier input texts, oldest first; the text watcher adds one per change, undo takes the last. */
    val inputHistory = mutableListOf<String>()

    override fun init(view: View) {
        backEvent()
        initView()
        initNumPad()
        scientificEvent()
        showBanner()
    }

    /**
     * Nothing is observed here; all setup happens in init.
     */
    override fun subscribeObserver(view: View) {

    }

    companion object
}
