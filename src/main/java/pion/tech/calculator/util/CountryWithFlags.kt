/*
 * Groups a country's cca2 code, common name, official name and flag as strings.
 */
package pion.tech.calculator.util

data class CountryWithFlags(
    val cca2: String,
    val countryName: String,
    val officialName: String,
    val flag: String
)
