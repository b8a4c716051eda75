/*
 * Provides navigation directions from the home screen. Each factory wraps one action id from R.id
 * in an ActionOnlyNavDirections, which carries that id and no arguments. Callers hand the result
 * to a NavController's navigate to follow the matching action in the navigation graph.
 */
package pion.tech.calculator.framework.presentation.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import pion.tech.calculator.R

/**
 * The private constructor means the class is only used through its companion functions.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * Each call builds a new directions object. None of these actions take arguments, so its
     * arguments bundle is empty.
     */
    fun actionHomeFragmentToAICalculatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_AICalculatorFragment)

    fun actionHomeFragmentToBasicCalculatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_basicCalculatorFragment)

    fun actionHomeFragmentToConverterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_converterFragment)

    fun actionHomeFragmentToCurrencyConverterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_currencyConverterFragment)

    fun actionHomeFragmentToDiscountCalculatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_discountCalculatorFragment)

    /**
     * Leads to the destination with id doubleCalculatorFragment, the same id passed to
     * show3LoadedInter when that screen handles back.
     */
    fun actionHomeFragmentToDoubleCalculatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_doubleCalculatorFragment)

    fun actionHomeFragmentToLoanCalculatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_loanCalculatorFragment)

    fun actionHomeFragmentToPercentageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_percentageFragment)

    fun actionHomeFragmentToSavingCalculatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_savingCalculatorFragment)

    /**
     * The settings action follows the same pattern. Adding a destination means adding another
     * function with its action id.
     */
    fun actionHomeFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment)

    fun actionHomeFragmentToTaxCalculatorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_taxCalculatorFragment)
  }
}
