/*
 * Holds the display data for one currency.
 */
package pion.tech.calculator.business.domain

/**
 * With no arguments, it describes the US dollar.
 */
data class CurrencyModel(
    val country: String = "United States Dollar",
    val shortName: String = "USD",
    val currencyLabel: String = "$"
)
