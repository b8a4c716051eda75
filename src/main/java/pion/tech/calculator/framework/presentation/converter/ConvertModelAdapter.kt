/*
 * Displays a list of ConverterModel entries in a RecyclerView and treats the final entry as a
 * footer that shows an add button instead of a converter row. getItemViewType picks the view type
 * from the position, onCreateViewHolder inflates the matching layout binding, and onBindViewHolder
 * hands the entry at that position to the holder's bind. Taps on rows and on the footer are
 * forwarded to the three constructor callbacks. ListAdapter with ConverterModelDiffUtils decides
 * which rows to redraw when a new list is submitted.
 */
package pion.tech.calculator.framework.presentation.converter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.business.domain.ConverterModelDiffUtils
import pion.tech.calculator.databinding.ItemAddConverterLayoutBinding
import pion.tech.calculator.databinding.ItemConverterLayoutBinding
import pion.tech.calculator.util.setPreventDoubleClick

class ConvertModelAdapter(
    val onChangeValue: (ConverterModel, Int) -> Unit,
    val onChangeUnit: (ConverterModel, Int) -> Unit,
    val onAddItem: () -> Unit
) : ListAdapter<ConverterModel, ConvertModelAdapter.ConvertViewHolder>(ConverterModelDiffUtils()) {
    // The last entry of the list is shown as the "add converter" footer
    override fun getItemViewType(position: Int): Int {
        // With 3 entries, positions 0 and 1 are converter rows and position 2 is the footer, so
        // the footer entry's own data is never displayed.
        return if (position != currentList.size - 1)
            ITEM_VIEW_TYPE
        else
            FOOTER_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConvertViewHolder {
        return if (viewType == FOOTER_VIEW_TYPE) {
            val footer = ItemAddConverterLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_add_converter_layout,
                    parent,
                    false
                )
            )

            AddConverterViewHolder(footer, parent.context)
        } else {
            val view = ItemConverterLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_converter_layout,
                    parent,
                    false
                )
            )

            ConverterViewHolder(view, parent.context)
        }
    }

    override fun onBindViewHolder(holder: ConvertViewHolder, position: Int) {
        // Footer positions still pass their list entry here, and AddConverterViewHolder ignores
        // it.
        holder.bind(currentList[position])
    }

    abstract class ConvertViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(model: ConverterModel)
    }

    inner class ConverterViewHolder(val binding: ItemConverterLayoutBinding, val context: Context) :
        ConvertViewHolder(binding.root) {
        override fun bind(model: ConverterModel) {
            // Label "Meter" with name "m" shows as "Meter (m)".
            binding.txvNameUnit.text = model.label + " (${model.name})"
            binding.txvInputValue.text = model.value

            binding.btnChangeUnit.setPreventDoubleClick {
                // layoutPosition is read when the tap happens, not when the row is bound, so the
                // callback gets the row's current position even after items shift.
                onChangeUnit(model, layoutPosition)
            }

            binding.txvInputValue.setPreventDoubleClick {
                onChangeValue(model, layoutPosition)
            }

        }

    }

    inner class AddConverterViewHolder(
        val binding: ItemAddConverterLayoutBinding,
        val context: Context
    ) :
        ConvertViewHolder(binding.root) {
        override fun bind(model: ConverterModel) {
            // The listener is set again on every bind and passes no position or model, since
            // adding does not depend on which entry the footer was bound to.
            binding.btnAddItem.setPreventDoubleClick {
                onAddItem()
            }

        }

    }

    companion object {
        /**
         * The two values only need to differ, because onCreateViewHolder compares against
         * FOOTER_VIEW_TYPE to choose the layout.
         */
        private const val ITEM_VIEW_TYPE = 0
        private const val FOOTER_VIEW_TYPE = 1
    }
}
