/*
 * Holds one language row's display data and whether it is selected.
 */
package pion.tech.colorscreen.framework.presentation.language.adapter

data class LanguageSettingModel(
    val thumbnail: String,
    val nameCountry: String,
    val localeCode: String,
    val isSelected: Boolean
)
