package pion.tech.calculator.framework.presentation.doublecalculator

import kotlin.jvm.internal.Ref

internal fun updateResultDisplay2ShowResult(
    formattedResult: Ref.ObjectRef<String>,
    calculation: String,
    fragment: DoubleCalculatorFragment
) {
    // Same rule as view1: a result equal to the typed calculation leaves view2's result line
    // blank.
    if (formattedResult.element != calculation) {
        fragment.binding.view2.txvResult.text = formattedResult.element
    } else {
        fragment.binding.view2.txvResult.text = ""
    }
}
