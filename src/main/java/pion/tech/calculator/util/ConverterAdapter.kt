/*
 * Shows ConverterModel items in a RecyclerView, inflating item_converter_in_dialog rows through
 * data binding and diffing submitted lists with ConverterModelDiffUtils. Each row shows "label
 * (name)" and is marked selected when its name appears in listCurrentConverter. Taps go through
 * setPreventDoubleClick to onClickItem.
 */
package pion.tech.calculator.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.business.domain.ConverterModelDiffUtils
import pion.tech.calculator.databinding.ItemConverterInDialogBinding

/**
 * Rows come from submitList. listCurrentConverter only decides which rows look selected, and it is
 * read again on every bind.
 */
class ConverterAdapter(
    val listCurrentConverter: List<ConverterModel>,
    val onClickItem: (ConverterModel) -> Unit
) : ListAdapter<ConverterModel, ConverterAdapter.ConverterViewHolder>(ConverterModelDiffUtils()) {
    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConverterViewHolder {
        return ConverterViewHolder(
            binding = ItemConverterInDialogBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_converter_in_dialog, parent, false)
            ),
            context = parent.context
        )
    }

    override fun onBindViewHolder(holder: ConverterViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    @SuppressLint("SetTextI18n")
    inner class ConverterViewHolder(
        val binding: ItemConverterInDialogBinding, val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(converter: ConverterModel) {
            // For example, label "Meter" and name "m" give "Meter (m)".
            binding.nameConverter = converter.label + " (" + converter.name + ")"
            // Matching is by name only. An empty listCurrentConverter marks no row.
            binding.isSelect = listCurrentConverter.any { it.name == converter.name }
            // This runs on every bind, so the closure holds the model now at this row.
            binding.mView.setPreventDoubleClick {
                onClickItem(converter)
            }
        }
    }
}
