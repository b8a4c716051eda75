package pion.tech.calculator.util.calculator

/** Grouping of the numbers inside an expression as it is shown in the input fields. */
object NumberFormatter {

    /**
     * Regroups the integer part of every number in [text] in groups of three (existing grouping
     * separators are dropped first). Fractions, operators and a trailing decimal separator are kept
     * as they are; exponent digits ("1.5E+1234") are not grouped.
     */
    fun format(text: String, decimalSeparator: String, groupingSeparator: String): String {
        val grouping = groupingSeparator.takeIf { it.isNotEmpty() && it != decimalSeparator }
        val out = StringBuilder()
        var i = 0
        while (i < text.length) {
            if (text[i] in '0'..'9') {
                val digits = StringBuilder()
                while (i < text.length) {
                    if (text[i] in '0'..'9') {
                        digits.append(text[i++])
                    } else if (grouping != null && text.startsWith(grouping, i) &&
                        text.getOrNull(i + grouping.length) in '0'..'9'
                    ) {
                        i += grouping.length
                    } else break
                }
                val isExponent = out.endsWith("E") || out.endsWith("E+") || out.endsWith("E-")
                out.append(if (grouping == null || isExponent) digits else group(digits.toString(), grouping))
            }
            if (decimalSeparator.isNotEmpty() && text.startsWith(decimalSeparator, i)) {
                out.append(decimalSeparator)
                i += decimalSeparator.length
                while (i < text.length && text[i] in '0'..'9') out.append(text[i++])
            } else if (i < text.length && text[i] !in '0'..'9') {
                out.append(text[i++])
            }
        }
        return out.toString()
    }

    private fun group(digits: String, grouping: String): String {
        val out = StringBuilder()
        digits.forEachIndexed { index, c ->
            if (index > 0 && (digits.length - index) % 3 == 0) out.append(grouping)
            out.append(c)
        }
        return out.toString()
    }

    /**
     * The numbers of [text] in order, each as written (with any grouping separators, so its length
     * is its length on screen). An empty first / last token means that [text] does not start / end
     * with a number, so first() is the number right after a cursor and last() the one right before
     * it; the list is never empty.
     */
    fun extractNumbers(text: String, decimalSeparator: String): List<String> {
        val decimal = if (decimalSeparator.isEmpty()) "\\." else Regex.escape(decimalSeparator)
        val grouping = ",.'\u00A0\u202F ".filterNot { decimalSeparator.contains(it) }
            .map { "\\u%04x".format(it.code) }.joinToString("")
        val matches = Regex("(?:\\d|$decimal)(?:\\d|$decimal|[$grouping](?=\\d))*").findAll(text).toList()
        if (matches.isEmpty()) return listOf("")
        val tokens = matches.map { it.value }.toMutableList()
        if (matches.first().range.first != 0) tokens.add(0, "")
        if (matches.last().range.last != text.length - 1) tokens.add("")
        return tokens
    }
}
