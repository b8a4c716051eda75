/*
 * Pairs a currency code with a country. flag is a var, so it can be reassigned.
 */
package pion.tech.calculator.util

data class Currency(
    val currencyCode: String,
    val country: String,
    var flag: String
)
