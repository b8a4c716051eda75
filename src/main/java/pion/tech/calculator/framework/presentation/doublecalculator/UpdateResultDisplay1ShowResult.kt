package pion.tech.calculator.framework.presentation.doublecalculator

import kotlin.jvm.internal.Ref

internal fun updateResultDisplay1ShowResult(
    formattedResult: Ref.ObjectRef<String>,
    calculation: String,
    fragment: DoubleCalculatorFragment
) {
    // When the result is identical to the typed calculation, nothing was evaluated, so the result
    // line is left blank.
    if (formattedResult.element != calculation) {
        fragment.binding.view1.txvResult.text = formattedResult.element
    } else {
        fragment.binding.view1.txvResult.text = ""
    }
}
