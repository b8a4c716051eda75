package pion.tech.calculator.framework.presentation.doublecalculator

import pion.tech.calculator.databinding.FragmentDoubleCalculatorBinding

/**
 * Clears only view1's result line. The input field keeps its text.
 */
internal fun updateResultDisplay1Block3(
    fragment: DoubleCalculatorFragment
) {
    (fragment.binding as FragmentDoubleCalculatorBinding).view1.txvResult.text = ""
}
