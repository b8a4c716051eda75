/*
 * Displays a chat transcript in a RecyclerView list, diffing rows by id and styling each bubble by
 * who sent it. Each row shows the message text and an optional image loaded from its path string.
 * A tap on the bubble reports back to the owner through onClick with that row's image path, which
 * may be null.
 */
package pion.tech.calculator.framework.presentation.aicalculator.adapter

import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pion.tech.calculator.R
import pion.tech.calculator.databinding.ViewItemChatBinding
import pion.tech.calculator.framework.presentation.aicalculator.model.ChatModel
import pion.tech.calculator.util.setPreventDoubleClick

class AICalculatorAdapter(private val onClick: (imagePath: String?) -> Unit) :
    ListAdapter<ChatModel, AICalculatorAdapter.MyViewHolder>(DiffCallback()) {

    inner class MyViewHolder(val binding: ViewItemChatBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    /**
     * Rows count as the same item when their ids match. Their contents are unchanged only when
     * every field of the data class is equal, so a change to the text, category or image path
     * rebinds the row.
     */
    class DiffCallback : DiffUtil.ItemCallback<ChatModel>() {
        override fun areItemsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
            return (oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ViewItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun submitList(list: List<ChatModel>?) {
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.tvChat.text = item.content
        // User messages are aligned to the end, answers to the start
        if (item.category == "user") {
            holder.binding.layoutContent.setBackgroundResource(R.drawable.bg_question)
            // Both branches set the background and gravity because holders are recycled. The
            // category match is exact, so "user" goes to the end and any other value, such as
            // "assistant", goes to the start.
            val layoutParams = holder.binding.layoutContent.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.END
            holder.binding.layoutContent.layoutParams = layoutParams
        } else {
            holder.binding.layoutContent.setBackgroundResource(R.drawable.bg_answer)
            val layoutParams = holder.binding.layoutContent.layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.START
            holder.binding.layoutContent.layoutParams = layoutParams
        }
        // The GONE branch hides an image left over from a recycled row that had one.
        if (item.imagePath != null) {
            holder.binding.ivQuestion.visibility = View.VISIBLE
            holder.binding.ivQuestion.setImageURI(Uri.parse(item.imagePath))
        } else {
            holder.binding.ivQuestion.visibility = View.GONE
        }

        holder.binding.layoutContent.setPreventDoubleClick {
            onClick.invoke(item.imagePath)
        }

    }
}
