package pion.tech.calculator.framework.presentation.doublecalculator

import kotlin.jvm.internal.Ref
import pion.tech.calculator.databinding.FragmentDoubleCalculatorBinding

internal fun updateResultDisplay1Block1(
    formattedResult: Ref.ObjectRef<String>,
    calculation: String,
    fragment: DoubleCalculatorFragment
) {
    // When the result is identical to the typed calculation, nothing was evaluated, so the result
    // line is left blank.
    if (formattedResult.element != calculation) {
        (fragment.binding as FragmentDoubleCalculatorBinding).view1.txvResult.text = formattedResult.element
    } else {
        (fragment.binding as FragmentDoubleCalculatorBinding).view1.txvResult.text = ""
    }
}
