package pion.tech.colorscreen.framework.presentation.language.adapter

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same language when the locale codes match; a selection change is a content change. */
class LanguageSettingModelDiffUtils : DiffUtil.ItemCallback<LanguageSettingModel>() {
    override fun areItemsTheSame(oldItem: LanguageSettingModel, newItem: LanguageSettingModel): Boolean =
        oldItem.localeCode == newItem.localeCode

    override fun areContentsTheSame(oldItem: LanguageSettingModel, newItem: LanguageSettingModel): Boolean =
        oldItem == newItem
}
