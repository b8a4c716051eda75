/*
 * Shows a list of ChatEntity rows in a RecyclerView and sends taps on a row, or on its trash icon,
 * to the two callbacks its owner passes in. ListAdapter compares each submitted list with the
 * previous one on a background thread using DiffCallback, so only rows that changed are rebound.
 * Rows alternate between two grey backgrounds according to their position.
 */
package pion.tech.calculator.framework.presentation.aihistorychat.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.databinding.ViewItemHistoryChatBinding
import pion.tech.calculator.framework.database.entities.ChatEntity
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.calculator.util.setPreventDoubleClickScaleView

class AIHistoryChatAdapter(
    private val onItemDelete: (ChatEntity) -> Unit,
    private val onItemClick: (ChatEntity) -> Unit
) : ListAdapter<ChatEntity, AIHistoryChatAdapter.MyViewHolder>(AIHistoryChatAdapter.DiffCallback()) {

    inner class MyViewHolder(val binding: ViewItemHistoryChatBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are first matched by chatId, so an entity whose title changes but keeps its id is
     * treated as the same row.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChatEntity>() {
        override fun areItemsTheSame(
            oldItem: ChatEntity,
            newItem: ChatEntity
        ): Boolean = oldItem.chatId == newItem.chatId

        /**
         * A matched row is rebound only when ChatEntity's equals reports a difference.
         */
        override fun areContentsTheSame(
            oldItem: ChatEntity,
            newItem: ChatEntity
        ): Boolean = oldItem == newItem
    }

    private fun setBackgroundColor(position: Int, holder: MyViewHolder) {
        // Even positions get the darker #353535 and odd ones get #424242, so positions 0, 1 and 2
        // come out dark, lighter, dark.
        if (position % 2 == 0) {
            holder.binding.layoutItem.setBackgroundColor(Color.parseColor("#353535"))
        } else {
            holder.binding.layoutItem.setBackgroundColor(Color.parseColor("#424242"))
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = currentList[position]
        with(holder) {
            with(binding) {
                tvName.text = item.title
                // Listeners are set again on every bind, so a recycled holder calls back with its
                // current item rather than the one it showed before.
                ivTrash.setPreventDoubleClickScaleView {
                    onItemDelete.invoke(item)
                }
                layoutItem.setPreventDoubleClick {
                    onItemClick.invoke(item)
                }
                setBackgroundColor(position, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            ViewItemHistoryChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * Delegates unchanged; under ListAdapter, passing null clears the list.
     */
    override fun submitList(list: List<ChatEntity>?) {
        super.submitList(list)
    }
}
