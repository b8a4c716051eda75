/*
 * A value type pairing a currency label with its display name.
 */
package pion.tech.calculator.util.currency

data class Currency(
    val label: String,
    val name: String
)
