package pion.tech.calculator.framework.presentation.doublecalculator

fun equalsButton2Step5(thiz: DoubleCalculatorFragment) {
    // Clears the second view's result text, leaving it empty.
    thiz.binding.view2.txvResult.text = ""
}
