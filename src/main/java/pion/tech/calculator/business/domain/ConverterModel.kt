/*
 * Holds one converter entry as plain strings.
 */
package pion.tech.calculator.business.domain

/**
 * Every field defaults to an empty string, so ConverterModel() builds a blank entry.
 */
data class ConverterModel(
    val name: String = "",
    val label: String = "",
    val value: String = "",
    val base: String = "",
    val rebase: String = ""
)
