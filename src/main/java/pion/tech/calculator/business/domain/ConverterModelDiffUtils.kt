package pion.tech.calculator.business.domain

import androidx.recyclerview.widget.DiffUtil

/** Units are the same item when their names match; a changed value is a content change. */
class ConverterModelDiffUtils : DiffUtil.ItemCallback<ConverterModel>() {
    override fun areItemsTheSame(oldItem: ConverterModel, newItem: ConverterModel): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: ConverterModel, newItem: ConverterModel): Boolean =
        oldItem == newItem
}
