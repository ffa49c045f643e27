/*
 * Shows message-center entries in a list and lets the user mark several of them for bulk actions.
 * Each row's look comes from Messages.isMessageSelected when it is bound. After that, taps and
 * long presses flip the flag and report the change through onBulkOperations, while plain taps go
 * to onMessageItemClick. The avatar's visibility doubles as the current selection state, and only
 * selectItems and deselectItems swap avatar and checkmark. The whole list is replaced through
 * setData, called directly or through the app:messages binding attribute.
 */
package com.garritec.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Messages
import com.garritec.databinding.MessageCenterItemBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnumsKotlin

class MessageCenterListRecyclerAdapter(
    private var messages: List<Messages>,
    private val selectedTab: QbankEnumsKotlin.MessageType?,
    private val onBulkOperations: (Messages, Boolean) -> Boolean,
    private val onMessageItemClick: (Messages) -> Unit
) : RecyclerView.Adapter<MessageCenterListRecyclerAdapter.MessageCenterItemHolder>() {

    // ViewHolder class
    inner class MessageCenterItemHolder(private val binding: MessageCenterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows are recycled, so every visual part, including the selection colours and both
         * listeners, is reset here from the given message rather than left over from a previous
         * item.
         */
        fun bindData(message: Messages) {
            binding.message = message
            binding.isSentTabSelected = selectedTab == QbankEnumsKotlin.MessageType.SENT

            binding.messageDetailTextView.text = Html.fromHtml(message.message, Html.FROM_HTML_MODE_COMPACT)
            // Parses the creation timestamp with the millisecond pattern and re-renders it as a
            // short month, day and year label.
            binding.date = CommonUtils.formatDate(message.dateCreated, "yyyy-MM-dd'T'HH:mm:ss.SSS", "MMM dd, yyyy")

            // Falls back to blue_D3E4FF when the message has no department or the department has
            // no colour resource.
            binding.avatarColor = getAvatarColor(message.department?.avatarColorRes, binding.root.context)
            // Becomes empty when the department or its display name is missing, or when the name
            // is empty.
            binding.avatarLetter = message.department?.displayName?.firstOrNull()?.toString().orEmpty()

            // Restores the stored selection so a recycled row does not keep another message's
            // highlight.
            if (message.isMessageSelected) {
                selectItems(binding)
            } else {
                deselectItems(binding)
            }

            binding.messageLayout.setOnLongClickListener {
                // On the sent tab a long press is consumed and changes nothing.
                if (selectedTab == QbankEnumsKotlin.MessageType.SENT) return@setOnLongClickListener true

                // A visible avatar means the row is not selected yet, so this branch selects it;
                // otherwise it deselects it.
                if (binding.avatar.visibility == View.VISIBLE) {
                    selectItems(binding)
                    message.isMessageSelected = true
                } else {
                    deselectItems(binding)
                    message.isMessageSelected = false
                }
                // The callback's returned Boolean is ignored here, and the listener always reports
                // the press as handled.
                onBulkOperations(message, true)
                true
            }

            binding.messageLayout.setOnClickListener {
                // The result of the false call picks the path: true toggles selection the same way
                // a long press does, and false opens the message instead.
                if (onBulkOperations(message, false)) {
                    if (binding.avatar.visibility == View.VISIBLE) {
                        selectItems(binding)
                        message.isMessageSelected = true
                    } else {
                        deselectItems(binding)
                        message.isMessageSelected = false
                    }
                } else {
                    onMessageItemClick(message)
                }
                // Runs on both paths, so the callback is told after a toggle and also after a
                // message is opened.
                onBulkOperations(message, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageCenterItemHolder {
        val binding = MessageCenterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageCenterItemHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageCenterItemHolder, position: Int) {
        holder.bindData(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    private fun selectItems(binding: MessageCenterItemBinding) {
        binding.messageLayout.setBackgroundColor(
            binding.root.context.resources.getColor(R.color.blue_C9DCFF, null)
        )
        binding.avatar.gone()
        binding.checkmarkAvatar.visible()
    }

    private fun deselectItems(binding: MessageCenterItemBinding) {
        binding.messageLayout.setBackgroundColor(
            binding.root.context.resources.getColor(R.color.white, null)
        )
        binding.avatar.visible()
        binding.checkmarkAvatar.gone()
    }

    private fun getAvatarColor(colorResId: Int?, context: Context): Int {
        return context.resources.getColor(colorResId ?: R.color.blue_D3E4FF, null)
    }

    // Companion object for the @BindingAdapter
    companion object {
        @BindingAdapter("app:messages")
        @JvmStatic
        fun setMessages(recyclerView: RecyclerView, data: List<Messages>?) {
            // Null data is ignored, and nothing happens unless the RecyclerView already holds an
            // adapter of this type.
            data?.let {
                (recyclerView.adapter as? MessageCenterListRecyclerAdapter)?.setData(it)
            }
        }
    }

    fun setData(messageList: List<Messages>) {
        messages = messageList
        // Redraws every row because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }
}
