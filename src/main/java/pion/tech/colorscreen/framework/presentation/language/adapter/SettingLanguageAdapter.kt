/*
 * Shows language entries in a RecyclerView, comparing each submitted list through
 * LanguageSettingModelDiffUtils. Each row is inflated, bound through data binding, given a
 * Glide-loaded thumbnail, and reports clicks to the caller's onClickLanguage callback.
 */
package pion.tech.colorscreen.framework.presentation.language.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pion.tech.calculator.R
import pion.tech.calculator.databinding.ItemLanguageBinding
import pion.tech.calculator.util.setPreventDoubleClick

class SettingLanguageAdapter(
    val onClickLanguage: (LanguageSettingModel) -> Unit
) : ListAdapter<LanguageSettingModel, SettingLanguageAdapter.ViewHolder>(
    LanguageSettingModelDiffUtils()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent's context is kept on the holder so Glide can load into it.
        return ViewHolder(
            binding = ItemLanguageBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
            ),
            context = parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads from currentList, the list last given to submitList.
        holder.bind(currentList[position])
    }

    inner class ViewHolder(val binding: ItemLanguageBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageSettingModel) {
            binding.language = item

            // The thumbnail string is handed straight to Glide as the image source.
            Glide.with(context).load(item.thumbnail).into(binding.imvThumbnail)

            // A click passes the item bound here to onClickLanguage.
            binding.mView.setPreventDoubleClick{
                onClickLanguage(item)
            }
        }
    }
}
