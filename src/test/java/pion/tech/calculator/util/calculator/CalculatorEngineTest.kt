/*
 * Checks the expression engine. Calculator.evaluate is tested for precedence, percent,
 * trigonometry in degrees and radians, constants, roots, factorials, remainder and error flags.
 * Calculator.calculate and calculateInMainThread are tested for result formatting and locale
 * separators, alongside Expression.getCleanExpression, NumberFormatter and CalculatorUtils. The
 * error flags are package-level values read after each evaluate, and errorFlags shows that each
 * evaluate clears them first. Locale-dependent tests change the default Locale only inside
 * inLocale.
 */
package pion.tech.calculator.util.calculator

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pion.tech.calculator.util.CalculatorUtils

class CalculatorEngineTest {
    /**
     * deg = true makes the trigonometric functions work in degrees, and false makes them work in
     * radians.
     */
    private fun eval(e: String, deg: Boolean = true) = Calculator(10).evaluate(e, deg)

    private fun check(expected: String, e: String, deg: Boolean = true) {
        val r = eval(e, deg)
        assertFalse("flag set for $e", division_by_0 || domain_error || syntax_error || is_infinity || require_real_number)
        // Both sides are given scale 10, because BigDecimal equals compares scale as well as
        // value. HALF_EVEN rounding of the result lets a value such as 0.99999999999 match 1.
        assertEquals(e, BigDecimal(expected).setScale(10), r.setScale(10, RoundingMode.HALF_EVEN))
    }

    /**
     * Returns the names of the set flags joined with ", ", so a single expected name also proves
     * that no other flag was set. A flagged result must be zero, except for is_infinity, whose
     * sign errorFlags checks separately.
     */
    private fun flag(e: String): String {
        val r = eval(e)
        if (!is_infinity) assertEquals("result of $e", 0, r.signum())
        return listOf("division_by_0" to division_by_0, "domain_error" to domain_error, "syntax_error" to syntax_error,
            "is_infinity" to is_infinity, "require_real_number" to require_real_number)
            .filter { it.second }.joinToString { it.first }
    }

    private fun <T> inLocale(locale: Locale, block: () -> T): T {
        val old = Locale.getDefault()
        Locale.setDefault(locale)
        // finally restores the previous default even when the block throws.
        try { return block() } finally { Locale.setDefault(old) }
    }

    @Test fun precedencePowerAndUnaryMinus() {
        check("14", "2+3*4")
        check("20", "(2+3)*4")
        check("3", "10-4-3")
        check("1", "8/4/2")
        // Power groups to the right: 3^2 = 9 first, then 2^9 = 512.
        check("512", "2^3^2")
        // Unary minus binds more loosely than ^, so -2^2 is -(2^2).
        check("-4", "-2^2")
        check("4", "(-2)^2")
        check("0.25", "2^-2")
        check("-6", "2*-3")
        check("1", "1/3*3")
        // A number next to a parenthesis, or two parentheses together, multiply.
        check("6", "2(3)")
        check("6", "(1+1)(2+1)")
        check("9", "(1+2)3")
        // A missing closing parenthesis is treated as closed at the end.
        check("5", "(2+3")
        check("1000", "10^3")
        check("150000", "1.5E+5")
    }

    @Test fun percent() {
        // % divides by 100, so 200 × 0.1 = 20, and spaces are ignored.
        check("0.5", "50%")
        check("20", "200*10%")
        check("20", "200 * 10 %")
        // 6% is 0.06, and 0.06 × 12 = 0.72.
        check("0.72", "6%*12")
        check("3", "(6%*50)*100/100")
    }

    @Test fun functionsInDegreesAndRadians() {
        check("0.5", "sin(30)")
        check("0.5", "sin(π/6)", deg = false)
        check("0", "sin(180)")
        check("0.5", "cos(60)")
        check("1", "tan(45)")
        check("1", "tan(π/4)", deg = false)
        check("90", "sin⁻¹(1)")
        check("1.5707963268", "sin⁻¹(1)", deg = false)
        check("60", "cos⁻¹(0.5)")
        check("45", "tan⁻¹(1)")
        check("1", "ln(e)")
        check("3", "log(1000)")
        check("2.7182818285", "exp(1)")
        // 2 × sin(30°) = 1, with implied multiplication before the function and the missing ')'
        // closed at the end.
        check("1", "2sin(30")
    }

    @Test fun constantsRootFactorialAndRemainder() {
        check("3.1415926536", "π")
        check("6.2831853072", "2π")
        check("5.4365636569", "2e")
        check("3", "√9")
        check("4", "√(16)")
        check("6", "2√9")
        check("1.4142135624", "√2")
        check("120", "5!")
        // 3!! is (3!)! = 6! = 720.
        check("720", "3!!")
        // Factorial binds tighter than unary minus: -(3!) = -6.
        check("-6", "-3!")
        check("1", "0!")
        // # is a remainder whose sign follows the dividend: 10 # 3 = 1 and -7 # 3 = -1; fractions
        // work too, as in 7.5 # 2 = 1.5.
        check("1", "10#3")
        check("-1", "-7#3")
        check("1.5", "7.5#2")
        // # and * group left to right: (10 # 4) × 2 = 4, then 1 + 4 = 5.
        check("5", "1+10#4*2")
        // An odd root of a negative base gives the real result -2 rather than an error.
        check("-2", "(-8)^(1/3)")
    }

    @Test fun errorFlags() {
        assertEquals("division_by_0", flag("5/0"))
        assertEquals("division_by_0", flag("5#0"))
        assertEquals("division_by_0", flag("0^-1"))
        for (e in listOf("sin⁻¹(2)", "cos⁻¹(-1.5)", "ln(0)", "ln(-1)", "log(0)", "(-3)!", "2.5!", "tan(90)", "tan(-270)"))
            assertEquals(e, "domain_error", flag(e))
        // Empty input, two numbers separated only by a space, and an exponent with no digits are
        // all syntax errors.
        for (e in listOf("2+", "*3", "()", "1.2.3", "2)", "sin", "", "2 3", "3E"))
            assertEquals(e, "syntax_error", flag(e))
        // Even roots of negative numbers set require_real_number, not domain_error.
        for (e in listOf("√-4", "(-4)^0.5", "(-8)^(1/2)"))
            assertEquals(e, "require_real_number", flag(e))
        for (e in listOf("171!", "exp(1000)", "10^400", "9^9^9", "-10^400", "(-10)^401"))
            assertEquals(e, "is_infinity", flag(e))
        // An overflowing result keeps its sign: negative overflows come back below zero.
        for (e in listOf("-10^400", "(-10)^401", "-(171!)")) assertTrue(e, eval(e) < BigDecimal.ZERO)
        // A positive overflow returns zero alongside the flag.
        assertEquals(BigDecimal.ZERO, eval("10^400"))
        check("0", "0.1^5000") // underflow is zero, not an error
        check("2", "1+1") // flags from the previous call are cleared
    }

    @Test fun calculateFormatsAndCallsBack() = inLocale(Locale.US) {
        val calls = mutableListOf<String>()
        // Each call runs the success or error callback, then the completion callback with the
        // success flag and the same text; 2 decimals turns 10/3 into 3.33.
        Calculator.calculate("10 / 3", 2, { calls += "ok:$it" }, { calls += "err:$it" }) { s, r -> calls += "done:$s:$r" }
        Calculator.calculate("1 / 0", 2, { calls += "ok:$it" }, { calls += "err:$it" }) { s, r -> calls += "done:$s:$r" }
        assertEquals(listOf("ok:3.33", "done:true:3.33", "err:division_by_0", "done:false:division_by_0"), calls)
        val c = { e: String -> Calculator.calculateInMainThread(e, 4) }
        // Trailing zeros are dropped: 1.50 × 2 is shown as 3.
        assertEquals("3", c("1.50 * 2"))
        assertEquals("100000000000000000000", c("1E+20 * 1"))
        // -0.00001 rounded to 4 places is zero and is shown without a sign.
        assertEquals("0", c("-0.00001"))
        assertEquals("0.6667", c("2 / 3"))
        // With Locale.US, ',' is read as grouping: 1234.5 × 2 = 2469.
        assertEquals("2469", c("1,234.5 * 2"))
        assertEquals("1.5", c("1.5E-4 * 10000"))
        // 1000 × 0.06 × 12 / 20 = 36.
        assertEquals("36", c("(1000 * 6% * 12) / 20"))
        // Any error, here a zero divisor or a dangling operator, returns an empty string.
        assertEquals("", c("5 / (2 - 2)"))
        assertEquals("", c("2 *"))
    }

    @Test fun calculateReadsAndWritesLocaleSeparators() = inLocale(Locale.GERMANY) {
        val c = { e: String -> Calculator.calculateInMainThread(e, 2) }
        // German output uses ',' as the decimal mark: 2.5 is shown as "2,5".
        assertEquals("2,5", c("10 / 4"))
        assertEquals("2469", c("1.234,5 * 2"))
        assertEquals("92", c("0,92 * 100"))
        assertEquals("2469", c("1234.5 * 2")) // '.' from assets or Double.toString()
        assertEquals("1,13", c("1,126 + 0")) // an earlier result fed back in
        // Unlike in "1234.5 * 2", the '.' here is read as grouping, giving 1234.
        assertEquals("1234", c("1.234 + 0")) // keypad text with grouping
    }

    @Test fun cleanExpression() {
        val x = Expression()
        // The third argument is the decimal mark and the fourth the grouping mark: grouping is
        // removed, the decimal becomes '.', and ×, ÷ and − become *, / and -.
        assertEquals("1234.5*2/4", x.getCleanExpression("1,234.5×2÷4", ".", ","))
        assertEquals("1234.5-1", x.getCleanExpression("1.234,5−1", ",", "."))
        assertEquals("1234.5", x.getCleanExpression("1\u202F234,5", ",", "\u202F"))
        // Function names and the ⁻¹, √ and ! signs are kept; only the separators inside numbers
        // change.
        assertEquals("sin⁻¹(0.5)+√9!", x.getCleanExpression("sin⁻¹(0,5)+√9!", ",", "."))
    }

    @Test fun numberFormatter() {
        val f = NumberFormatter
        // Each number is grouped by threes left of its decimal mark; the digits after the mark are
        // left alone.
        assertEquals("1,234,567.891+12,345", f.format("1234567.891+12345", ".", ","))
        // Existing grouping marks are dropped and the digits regrouped: 1,2345 becomes 12,345.
        assertEquals("12,345", f.format("1,2345", ".", ","))
        assertEquals("1,234.", f.format("1234.", ".", ","))
        assertEquals("1.234.567,5", f.format("1234567,5", ",", "."))
        // A number in E notation is left as it is.
        assertEquals("1.5E+1234", f.format("1.5E+1234", ".", ","))
        assertEquals("sin(12,345)×.5", f.format("sin(12345)×.5", ".", ","))
        assertEquals("-1,000", f.format("-1000", ".", ","))
        assertEquals(listOf("1,234.5", "67"), f.extractNumbers("1,234.5+67", "."))
        // A leading operator yields an empty first entry, and each parenthesis in "(3)" adds an
        // empty entry on its side.
        assertEquals(listOf("", "2.5"), f.extractNumbers("+2.5", "."))
        assertEquals(listOf("12."), f.extractNumbers("12.", "."))
        assertEquals(listOf("", "3", ""), f.extractNumbers("(3)", "."))
        assertEquals(listOf("1.234,5"), f.extractNumbers("1.234,5", ","))
        assertEquals(listOf(""), f.extractNumbers("", "."))
    }

    @Test fun calculatorUtilsZeroResultAndFormattedText() {
        // A zero result comes back written with nine decimal places.
        assertEquals("0.000000000", CalculatorUtils.calculateExpression("5-5"))
        var shown = ""
        var complete: Boolean? = null
        // The formatted text groups with '.' and shows the implied multiplication before '(' as ×;
        // the completion callback gets true.
        CalculatorUtils.formatString("1234+12345(2)", { shown = it }, {}) { complete = it }
        assertEquals("1.234+12.345×(2)", shown)
        assertEquals(true, complete)
    }
}
