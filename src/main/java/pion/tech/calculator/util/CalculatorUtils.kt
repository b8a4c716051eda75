/*
 * Evaluates calculator expressions written with +, -, ×, ÷, ^, % and parentheses, and formats
 * typed input. calculateExpression rewrites % as ÷100. It then turns the infix string into postfix
 * tokens with an operator stack, evaluates them with a number stack, and formats the Double either
 * with nine fixed decimals or as mantissa×10^exponent. formatString separately groups long digit
 * runs with dots and inserts × before an opening parenthesis, then reports the outcome through
 * callbacks.
 */
package pion.tech.calculator.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Stack
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10

class CalculatorUtils {
    companion object {
        enum class FormatError {
            NUMBER_TO_LONG,
            OTHER_ERROR,
        }

        fun calculateExpression(expression: String): String {
            // For example, "50%" becomes "50÷100", which is 0.5, and "200×10%" becomes 200×10÷100
            // = 20.
            val updatedExpression = expression.replace("%", "÷100")
            val postfix = infixToPostfix(updatedExpression)
            val result = evaluatePostfix(postfix)
            return formatResult(result)
        }

        /**
         * A higher number binds tighter. '(' falls to 0, so no operator is popped past an open
         * parenthesis.
         */
        private fun priority(operator: Char): Int {
            return when (operator) {
                '+', '-' -> 1
                '×', '÷' -> 2
                '^' -> 3
                else -> 0
            }
        }

        private fun infixToPostfix(infix: String): List<String> {
            val postfix = mutableListOf<String>()
            val stack = Stack<Char>()
            val currentNumber = StringBuilder()
            for (char in infix) {
                if (char.isDigit() || char == '.') {
                    currentNumber.append(char)
                } else {
                    if (currentNumber.isNotEmpty()) {
                        postfix.add(currentNumber.toString())
                        currentNumber.clear()
                    }
                    when (char) {
                        '(' -> stack.push(char)
                        ')' -> {
                            while (!stack.isEmpty() && stack.peek() != '(') {
                                postfix.add(stack.pop().toString())
                            }
                            // Discards the matching '(' so it never reaches the postfix output.
                            stack.pop()
                        }
                        else -> {
                            // Pops while the top's priority is at least as high, so equal
                            // operators group left. "8-3-2" gives 8 3 - 2 -, which is 3, and
                            // "2^3^2" gives 2 3 ^ 2 ^, which is 64.
                            while (!stack.isEmpty() && priority(stack.peek()) >=
                                priority(char)
                            ) {
                                postfix.add(stack.pop().toString())
                            }
                            stack.push(char)
                        }
                    }
                }
            }
            if (currentNumber.isNotEmpty()) {
                postfix.add(currentNumber.toString())
            }
            while (!stack.isEmpty()) {
                postfix.add(stack.pop().toString())
            }
            return postfix
        }

        private fun evaluatePostfix(postfix: List<String>): Double {
            val stack = Stack<Double>()
            for (token in postfix) {
                // Numbers are pushed as Doubles. Each operator pops its right operand b first and
                // then a, so postfix 10 4 - gives 10 - 4 = 6.
                if (token.matches(Regex("[+-]?\\d+(\\.\\d+)?"))) {
                    stack.push(token.toDouble())
                } else if (token == "+" || token == "-" || token == "×" ||
                    token == "÷" || token == "^"
                ) {
                    // Unknown tokens are ignored and leave the stack untouched
                    val b = stack.pop()
                    val a = stack.pop()
                    when (token) {
                        "+" -> stack.push(a + b)
                        "-" -> stack.push(a - b)
                        "×" -> stack.push(a * b)
                        "÷" -> stack.push(a / b)
                        "^" -> stack.push(Math.pow(a, b))
                    }
                }
            }
            // The top of the stack is the result; for example, 3 4 2 × + leaves 11.
            return stack.peek()
        }

        private fun formatResult(result: Double): String {
            // Double division by zero gives Infinity, or NaN for 0÷0, and both are reported as
            // "Error".
            if (result.isInfinite() || result.isNaN()) {
                return "Error"
            }
            val absValue = abs(result)
            // Values strictly between 1e-9 and 1e9 in magnitude, or exactly 0, use plain notation.
            // All others take the scientific branch.
            return if (absValue < 1e9 && absValue > 1e-9 || result == 0.0) {
                // BigDecimal(double) takes the exact binary value before rounding. For example,
                // 12.5 becomes "12.500000000" and 0 "0.000000000" (zero has no log10 below).
                BigDecimal(result).setScale(9, RoundingMode.HALF_UP).toPlainString()
            } else {
                // For 1.5e10, the exponent is 10.0 and normalized is 1.5, giving
                // "1.500000000×10^10.0". The exponent stays a Double in the text.
                val exponent = floor(log10(absValue))
                val normalized = result / Math.pow(10.0, exponent)
                val formattedBase =
                    BigDecimal(
                        normalized,
                    ).setScale(
                        9,
                        RoundingMode.HALF_UP,
                    ).toString()
                "$formattedBase×10^$exponent"
            }
        }

        /**
         * Digit runs longer than 3 get a '.' every three digits from the right, so "12345" becomes
         * "12.345". Any run over 15 digits reports NUMBER_TO_LONG and onComplete(false); otherwise
         * onDone gets the text and onComplete(true) follows.
         */
        fun formatString(
            input: String,
            onDone: (String) -> Unit,
            onError: (FormatError) -> Unit,
            onComplete: (Boolean) -> Unit,
        ) {
            val regex = Regex("\\d+")
            var hasLongerThan15 = false
            var result = input

            regex.findAll(input).forEach { matchResult ->
                val value = matchResult.value
                // return@forEach only skips this run. Later runs are still checked, and the error
                // path below discards result anyway.
                if (value.length > 15) {
                    hasLongerThan15 = true
                    return@forEach
                }
                if (value.length > 3) {
                    // The lookahead matches each digit that is followed by whole groups of three
                    // up to the end, so "1234567" becomes "1.234.567".
                    val formattedValue = value.replace(Regex("(\\d)(?=(\\d{3})+$)"), "$1.")
                    // Whole runs only: "1234" must not hit the start of "12345".
                    result = result.replace(Regex("(?<!\\d)$value(?!\\d)"), formattedValue)
                }
            }

            // The error is raised only after every run has been scanned. onDone is not called in
            // this case.
            if (hasLongerThan15) {
                onError(FormatError.NUMBER_TO_LONG)
                onComplete(false)
                return
            }

            // Chèn dấu × giữa số đứng trước và dấu ngoặc mở '('
            result = result.replace(Regex("(\\d)(?=\\()"), "$1×")
            // So "2(3+4)" reaches onDone as "2×(3+4)", and onComplete(true) follows onDone.
            onDone(result)
            onComplete(true)
        }
    }
}
