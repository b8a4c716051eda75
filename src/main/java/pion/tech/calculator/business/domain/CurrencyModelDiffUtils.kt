package pion.tech.calculator.business.domain

import androidx.recyclerview.widget.DiffUtil

/** Currencies are the same item when code and country match. */
class CurrencyModelDiffUtils : DiffUtil.ItemCallback<CurrencyModel>() {
    override fun areItemsTheSame(oldItem: CurrencyModel, newItem: CurrencyModel): Boolean =
        oldItem.shortName == newItem.shortName && oldItem.country == newItem.country

    override fun areContentsTheSame(oldItem: CurrencyModel, newItem: CurrencyModel): Boolean =
        oldItem == newItem
}
