/*
 * Lists CurrencyModel rows in a RecyclerView, diffing submitted lists with CurrencyModelDiffUtils
 * and inflating item_currency_unit rows through view binding. Each row shows the currency label
 * and a "shortName - country" line. A tap passes that row's model to onClick through
 * setPreventDoubleClick.
 */
package pion.tech.calculator.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.R
import pion.tech.calculator.business.domain.CurrencyModel
import pion.tech.calculator.business.domain.CurrencyModelDiffUtils
import pion.tech.calculator.databinding.ItemCurrencyUnitBinding

class CurrencyAdapter(val onClick: (CurrencyModel) -> Unit) :
    ListAdapter<CurrencyModel, CurrencyAdapter.ViewHolder>(CurrencyModelDiffUtils()) {
    inner class ViewHolder(val binding: ItemCurrencyUnitBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CurrencyModel) {
            binding.label.text = item.currencyLabel
            // For example, shortName "USD" and country "Japan" give "USD - Japan".
            binding.text.text = item.shortName + " - " + item.country
            // This is set again on each bind, so the closure holds the item now at this row.
            binding.mLayout.setPreventDoubleClick {
                onClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemCurrencyUnitBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_currency_unit, parent, false)
            ),
            context = parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // currentList is the list last given to submitList, indexed by adapter position.
        holder.bind(currentList[position])
    }
}
