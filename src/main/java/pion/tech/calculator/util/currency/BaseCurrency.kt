/*
 * A value type pairing a currency label with a Double base.
 */
package pion.tech.calculator.util.currency

data class BaseCurrency(
    val label: String,
    val base: Double
)
