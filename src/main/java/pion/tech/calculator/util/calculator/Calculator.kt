package pion.tech.calculator.util.calculator

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormatSymbols

/*
 * Error flags of the last evaluate(). The screens reset them before evaluating and read them after.
 * At most one is set; a failed evaluation returns BigDecimal.ZERO (-1 for a negative overflow, because
 * the screens show "-infinity" when the result is below zero and is_infinity is set).
 */
var division_by_0 = false
var domain_error = false
var syntax_error = false
var is_infinity = false
var require_real_number = false

/**
 * Expression engine. [precision] is the number of decimal places the app shows (the screens apply
 * setScale(precision) to the result); division and functions work with precision + 32 significant
 * digits, so the shown decimals are exact, while + - * % # are exact.
 */
class Calculator(private val precision: Int) {

    /** Evaluates the output of [Expression.getCleanExpression]; sets the flags above instead of throwing. */
    fun evaluate(expression: String, isDegreeModeActivated: Boolean): BigDecimal {
        division_by_0 = false
        domain_error = false
        syntax_error = false
        is_infinity = false
        require_real_number = false
        return try {
            compute(expression, isDegreeModeActivated)
        } catch (e: CalcError) {
            when (e.kind) {
                Kind.DIVISION_BY_0 -> division_by_0 = true
                Kind.DOMAIN -> domain_error = true
                Kind.SYNTAX -> syntax_error = true
                Kind.INFINITY -> is_infinity = true
                Kind.REAL_NUMBER -> require_real_number = true
            }
            if (e.negative) BigDecimal.ONE.negate() else BigDecimal.ZERO
        }
    }

    /** Like [evaluate], but throws [CalcError] and leaves the flags alone. */
    internal fun compute(expression: String, degrees: Boolean): BigDecimal = try {
        Parser(expression, degrees, MathContext(precision.coerceIn(0, 1000) + 32, RoundingMode.HALF_EVEN)).parse()
    } catch (e: ArithmeticException) {
        throw CalcError(Kind.INFINITY)
    } catch (e: NumberFormatException) {
        throw CalcError(Kind.SYNTAX)
    } catch (e: StackOverflowError) {
        throw CalcError(Kind.SYNTAX)
    }

    companion object {
        /**
         * Evaluates a plain expression (numbers, + - * / % # ^, parentheses), synchronously on the
         * calling thread. Numbers may carry the device's grouping and decimal separators or '.' as
         * the decimal point (see [normalizeNumbers]). Calls onSuccess(result) or onError(flagName),
         * then always onDone(success, result or flagName). The result has at most [precision]
         * decimals, no trailing zeros, no grouping, no exponent, and the device's decimal separator.
         */
        fun calculate(
            expression: String,
            precision: Int,
            onSuccess: (String) -> Unit,
            onError: (String) -> Unit,
            onDone: (Boolean, String) -> Unit
        ) {
            val result = try {
                format(Calculator(precision).compute(normalizeNumbers(expression), true), precision)
            } catch (e: CalcError) {
                onError(e.kind.flagName)
                onDone(false, e.kind.flagName)
                return
            }
            onSuccess(result)
            onDone(true, result)
        }

        /** Synchronous form of [calculate]: the formatted result, or "" when the expression fails. */
        fun calculateInMainThread(expression: String, precision: Int): String = try {
            format(Calculator(precision).compute(normalizeNumbers(expression), true), precision)
        } catch (e: CalcError) {
            ""
        }

        private fun format(value: BigDecimal, precision: Int): String =
            value.setScale(precision.coerceAtLeast(0), RoundingMode.HALF_EVEN).stripTrailingZeros()
                .toPlainString().replace('.', DecimalFormatSymbols.getInstance().decimalSeparator)

        private val LOOSE_NUMBER = Regex("""[\d.,][\d.,'\u00A0\u202F]*""")

        /**
         * Rewrites every number to engine form ('.' decimal, no grouping). Values reach calculate()
         * as typed on the keypad (device grouping and decimal separator), as earlier results (device
         * decimal separator) or from assets and Double.toString() ('.'). Per number: with both '.'
         * and ',' the later one is the decimal point; one of them repeated is grouping; a single one
         * is the decimal point, except the device grouping separator in a grouped shape ("1,234" in
         * en, "1.234" in de).
         */
        internal fun normalizeNumbers(expression: String): String {
            val symbols = DecimalFormatSymbols.getInstance()
            val decimal = symbols.decimalSeparator
            val grouping = symbols.groupingSeparator
            var text = expression.replace('×', '*').replace('÷', '/').replace('−', '-')
            if (decimal != '.' && decimal != ',') text = text.replace(decimal, '.')
            if (grouping != '.' && grouping != ',' && grouping != ' ') text = text.replace(grouping.toString(), "")
            return LOOSE_NUMBER.replace(text) { match ->
                val s = match.value.filter { it.isDigit() || it == '.' || it == ',' }
                val lastDot = s.lastIndexOf('.')
                val lastComma = s.lastIndexOf(',')
                if (lastDot >= 0 && lastComma >= 0) {
                    val point = maxOf(lastDot, lastComma)
                    s.substring(0, point).filter { it.isDigit() } + "." + s.substring(point + 1).filter { it.isDigit() }
                } else if (lastDot < 0 && lastComma < 0) {
                    s
                } else {
                    val sep = if (lastDot >= 0) '.' else ','
                    val before = s.substringBefore(sep)
                    val after = s.substringAfter(sep)
                    val grouped = sep == grouping && after.length == 3 && before.length in 1..3 && before[0] != '0'
                    if (s.count { it == sep } > 1 || grouped) s.replace(sep.toString(), "") else s.replace(sep, '.')
                }
            }
        }
    }
}

internal enum class Kind(val flagName: String) {
    DIVISION_BY_0("division_by_0"), DOMAIN("domain_error"), SYNTAX("syntax_error"),
    INFINITY("is_infinity"), REAL_NUMBER("require_real_number")
}

internal class CalcError(val kind: Kind, val negative: Boolean = false) : Exception(kind.flagName)

/**
 * Recursive descent over the characters:
 *   sum     = product (('+' | '-') product)*
 *   product = signed (('*' | '/' | '#') signed | implicit power)*
 *   signed  = ('-' | '+') signed | power
 *   power   = postfix ('^' signed)?            (right-associative)
 *   postfix = primary ('!' | '%')*
 *   primary = number | 'π' | 'e' | '(' sum ')' | function sum ')' | '√' signed
 * A missing ')' is accepted at the end of the input (the live result is computed while typing).
 */
private class Parser(private val s: String, private val degrees: Boolean, private val mc: MathContext) {
    private var i = 0

    fun parse(): BigDecimal {
        val value = sum()
        skipSpaces()
        if (i < s.length) throw CalcError(Kind.SYNTAX)
        return value
    }

    private fun skipSpaces() {
        while (i < s.length && s[i].isWhitespace()) i++
    }

    private fun eat(token: String): Boolean {
        skipSpaces()
        if (!s.startsWith(token, i)) return false
        i += token.length
        return true
    }

    private fun sum(): BigDecimal {
        var v = product()
        while (true) v = when {
            eat("+") -> check(v.add(product()))
            eat("-") -> check(v.subtract(product()))
            else -> return v
        }
    }

    private fun product(): BigDecimal {
        var v = signed()
        while (true) v = when {
            eat("*") -> check(v.multiply(signed()))
            eat("/") -> divide(v, signed())
            eat("#") -> signed().let { if (it.signum() == 0) throw CalcError(Kind.DIVISION_BY_0) else v.remainder(it) }
            implicitFactorFollows() -> check(v.multiply(power()))
            else -> return v
        }
    }

    /** 2π, 2(3), )(, 2√9, 2sin(30), (1+2)3, π2 - but not two plain numbers in a row. */
    private fun implicitFactorFollows(): Boolean {
        skipSpaces()
        if (i >= s.length) return false
        val c = s[i]
        if (c == '(' || c == 'π' || c == '√' || c == 'e' || FUNCTIONS.any { s.startsWith(it, i) }) return true
        return (c.isDigit() || c == '.') && i > 0 && s[i - 1] in ")πe"
    }

    private fun signed(): BigDecimal = when {
        eat("-") -> try {
            signed().negate()
        } catch (e: CalcError) { // keep the sign of an overflow: -10^400 is -infinity
            throw if (e.kind == Kind.INFINITY) CalcError(Kind.INFINITY, !e.negative) else e
        }
        eat("+") -> signed()
        else -> power()
    }

    private fun power(): BigDecimal {
        val base = postfix()
        return if (eat("^")) pow(base, signed()) else base
    }

    private fun postfix(): BigDecimal {
        var v = primary()
        while (true) v = when {
            eat("!") -> factorial(v)
            eat("%") -> v.movePointLeft(2)
            else -> return v
        }
    }

    private fun primary(): BigDecimal {
        skipSpaces()
        if (i >= s.length) throw CalcError(Kind.SYNTAX)
        val c = s[i]
        FUNCTIONS.firstOrNull { s.startsWith(it, i) }?.let { name ->
            i += name.length
            val arg = sum()
            closeParenthesis()
            return function(name, arg)
        }
        return when {
            c.isDigit() || c == '.' -> number()
            eat("(") -> sum().also { closeParenthesis() }
            eat("π") -> PI
            eat("e") -> E
            eat("√") -> sqrt(signed())
            else -> throw CalcError(Kind.SYNTAX)
        }
    }

    private fun closeParenthesis() {
        skipSpaces()
        if (i < s.length && !eat(")")) throw CalcError(Kind.SYNTAX)
    }

    private fun number(): BigDecimal {
        val start = i
        while (i < s.length && (s[i].isDigit() || s[i] == '.')) i++
        val mantissa = s.substring(start, i)
        if (mantissa.count { it == '.' } > 1 || mantissa == ".") throw CalcError(Kind.SYNTAX)
        var exponent = ""
        if (i < s.length && s[i] == 'E') {
            val expStart = i + 1
            var j = expStart
            if (j < s.length && (s[j] == '+' || s[j] == '-')) j++
            if (j >= s.length || !s[j].isDigit()) throw CalcError(Kind.SYNTAX)
            while (j < s.length && s[j].isDigit()) j++
            exponent = "E" + s.substring(expStart, j)
            i = j
        }
        return check(BigDecimal(mantissa + exponent))
    }

    private fun divide(a: BigDecimal, b: BigDecimal): BigDecimal {
        if (b.signum() == 0) throw CalcError(Kind.DIVISION_BY_0)
        return check(a.divide(b, mc))
    }

    private fun factorial(n: BigDecimal): BigDecimal {
        if (n.signum() < 0 || !isInteger(n)) throw CalcError(Kind.DOMAIN)
        if (n > BigDecimal(170)) throw CalcError(Kind.INFINITY) // 171! exceeds the double range
        var f = BigInteger.ONE
        for (k in 2..n.toInt()) f = f.multiply(BigInteger.valueOf(k.toLong()))
        return BigDecimal(f)
    }

    private fun sqrt(x: BigDecimal): BigDecimal {
        if (x.signum() < 0) throw CalcError(Kind.REAL_NUMBER)
        if (x.signum() == 0) return BigDecimal.ZERO
        // Newton's method from the double estimate (BigDecimal.sqrt needs Android API 33)
        var r = BigDecimal(Math.sqrt(x.toDouble()).takeIf { it > 0 && it.isFinite() } ?: 1.0)
        repeat(50) {
            val next = r.add(x.divide(r, mc)).divide(TWO, mc)
            if (next.compareTo(r) == 0) return next
            r = next
        }
        return r
    }

    private fun pow(x: BigDecimal, y: BigDecimal): BigDecimal {
        if (y.signum() == 0) return BigDecimal.ONE
        if (x.signum() == 0) {
            if (y.signum() < 0) throw CalcError(Kind.DIVISION_BY_0)
            return BigDecimal.ZERO
        }
        if (isInteger(y)) {
            val odd = y.toBigInteger().testBit(0)
            val negative = x.signum() < 0 && odd
            if (x.abs().compareTo(BigDecimal.ONE) == 0) return if (negative) BigDecimal.ONE.negate() else BigDecimal.ONE
            val magnitude = log10(x.abs()) * y.toDouble() // log10 of the result's size
            if (magnitude > 309) throw CalcError(Kind.INFINITY, negative)
            if (magnitude < -2000) return BigDecimal.ZERO
            if (y.abs() <= BigDecimal(999_999_999)) return check(x.pow(y.toInt(), mc))
            return fromDouble(Math.pow(x.toDouble(), y.toDouble()))
        }
        if (x.signum() > 0) return fromDouble(Math.pow(x.toDouble(), y.toDouble()))
        // Negative base, fractional exponent: real only for an odd root, e.g. (-8)^(1/3) = -2
        val q = (1..99).firstOrNull { q ->
            val pq = y.multiply(BigDecimal(q))
            pq.subtract(pq.setScale(0, RoundingMode.HALF_EVEN)).abs() < BigDecimal("1E-12")
        } ?: throw CalcError(Kind.REAL_NUMBER)
        if (q % 2 == 0) throw CalcError(Kind.REAL_NUMBER)
        val p = y.multiply(BigDecimal(q)).setScale(0, RoundingMode.HALF_EVEN).toBigInteger()
        val magnitude = fromDouble(Math.pow(x.abs().toDouble(), y.toDouble()))
        return if (p.testBit(0)) magnitude.negate() else magnitude
    }

    private fun function(name: String, x: BigDecimal): BigDecimal = when (name) {
        "sin(", "cos(", "tan(" -> {
            val rad = if (degrees) Math.toRadians(x.remainder(BigDecimal(360)).toDouble()) else x.toDouble()
            val cos = Math.cos(rad)
            when (name) {
                "sin(" -> fromDouble(snap(Math.sin(rad)))
                "cos(" -> fromDouble(snap(cos))
                else -> if (Math.abs(cos) < 1e-15) throw CalcError(Kind.DOMAIN) else fromDouble(snap(Math.tan(rad)))
            }
        }
        "sin⁻¹(", "cos⁻¹(", "tan⁻¹(" -> {
            val d = x.toDouble()
            if (name != "tan⁻¹(" && Math.abs(d) > 1) throw CalcError(Kind.DOMAIN)
            val rad = when (name) {
                "sin⁻¹(" -> Math.asin(d)
                "cos⁻¹(" -> Math.acos(d)
                else -> Math.atan(d)
            }
            fromDouble(if (degrees) Math.toDegrees(rad) else rad)
        }
        "ln(", "log(" -> {
            if (x.signum() <= 0) throw CalcError(Kind.DOMAIN)
            val d = x.toDouble()
            fromDouble(
                when {
                    name == "log(" -> log10(x)
                    d > 0 && d.isFinite() -> Math.log(d)
                    else -> log10(x) * Math.log(10.0)
                }
            )
        }
        else -> fromDouble(Math.exp(x.toDouble())) // "exp("
    }

    /** log10 of a positive value of any size (toDouble() would underflow below 1E-324). */
    private fun log10(x: BigDecimal): Double {
        val d = x.toDouble()
        if (d > 0 && d.isFinite()) return Math.log10(d)
        val digits = x.precision() - x.scale() // x = 0.ddd × 10^digits
        return digits + Math.log10(x.movePointLeft(digits).toDouble())
    }

    private fun snap(d: Double) = if (Math.abs(d) < 1e-15) 0.0 else d

    /** Double results are cut to 15 significant digits, which hides binary noise (sin 30° = 0.5). */
    private fun fromDouble(d: Double): BigDecimal {
        if (d.isNaN()) throw CalcError(Kind.DOMAIN)
        if (d.isInfinite()) throw CalcError(Kind.INFINITY, d < 0)
        return check(BigDecimal(d.toString()).round(MathContext(15, RoundingMode.HALF_EVEN)))
    }

    private fun check(v: BigDecimal): BigDecimal {
        if (v.abs() > MAX) throw CalcError(Kind.INFINITY, v.signum() < 0)
        return v
    }

    private fun isInteger(v: BigDecimal) = v.signum() == 0 || v.stripTrailingZeros().scale() <= 0

    companion object {
        val FUNCTIONS = listOf("sin⁻¹(", "cos⁻¹(", "tan⁻¹(", "sin(", "cos(", "tan(", "ln(", "log(", "exp(")
        val PI = BigDecimal("3.14159265358979323846264338327950288419716939937510")
        val E = BigDecimal("2.71828182845904523536028747135266249775724709369995")
        val TWO = BigDecimal(2)
        val MAX = BigDecimal(Double.MAX_VALUE) // results beyond the double range count as infinity
    }
}
