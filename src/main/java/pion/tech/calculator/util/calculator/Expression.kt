package pion.tech.calculator.util.calculator

/** Turns the text shown in an input field into engine input for [Calculator.evaluate]. */
class Expression {
    /**
     * Drops the grouping separators and whitespace, makes the locale decimal separator '.', and maps
     * the display glyphs × ÷ − to * / -.
     */
    fun getCleanExpression(expression: String, decimalSeparator: String, groupingSeparator: String): String {
        var text = expression
        if (groupingSeparator.isNotEmpty() && groupingSeparator != decimalSeparator) {
            text = text.replace(groupingSeparator, "")
        }
        if (decimalSeparator.isNotEmpty() && decimalSeparator != ".") text = text.replace(decimalSeparator, ".")
        return text.replace('×', '*').replace('÷', '/').replace('−', '-')
            .filterNot { it.isWhitespace() || it == '\u00A0' || it == '\u202F' }
    }
}
