/*
 * Builds argument-free navigation actions from the AI calculator screen to the version chooser and
 * to the chat history screen.
 */
package pion.tech.calculator.framework.presentation.aicalculator

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.calculator.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class AICalculatorFragmentDirections private constructor() {
    companion object {
        fun actionAICalculatorFragmentToChooseVersionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_AICalculatorFragment_to_chooseVersionFragment)

        fun actionAICalculatorFragmentToAIHistoryChatFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_AICalculatorFragment_to_AIHistoryChatFragment)
    }
}
