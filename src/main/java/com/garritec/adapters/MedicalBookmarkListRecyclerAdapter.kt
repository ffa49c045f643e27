/*
 * Lists bookmarked articles and reports user actions to the host through the constructor
 * callbacks. Each row shows the article name rendered from HTML and its bookmark date. A tap
 * either opens the article or, in edit mode, toggles a checkbox whose state is stored on the
 * item's userArticleInfo. toggleEditMode sets the shared isEditMode flag and rebinds every row.
 * Swiping a row asks for confirmation before the article is handed to onArticleItemUpdateBookmark.
 */
package com.garritec.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.ArticleContent
import com.garritec.databinding.BookmarkListLayoutBinding
import com.garritec.extensions.showAlertDialog
import com.garritec.listeners.ItemTouchHelperAdapter
import com.garritec.util.CommonUtils

class MedicalBookmarkListRecyclerAdapter(private var context: Context,
                                         private var contents: List<ArticleContent>,
                                         val onArticleItemClick: (ArticleContent) -> Unit,
                                         val onArticleItemUpdateBookmark: (Boolean, List<ArticleContent>, Boolean) -> Unit,
                                         val onCheckboxClicked: () -> Unit, val isTablet: Boolean) :
        RecyclerView.Adapter<MedicalBookmarkListRecyclerAdapter.BookMarkListViewHolder>(),
        ItemTouchHelperAdapter {
    /**
     * Read only when a row is bound, so a change reaches rows already on screen only after a
     * rebind.
     */
    private var isEditMode = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookMarkListViewHolder {
        val binding: BookmarkListLayoutBinding =
                BookmarkListLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return BookMarkListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookMarkListViewHolder, position: Int) {
        holder.bind(contents[position], isEditMode)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * notifyDataSetChanged is needed because each row's click listener captured the flag value
     * from its last bind.
     */
    fun toggleEditMode(isDisplayCheckbox: Boolean) {
        isEditMode = isDisplayCheckbox
        notifyDataSetChanged()
    }

    inner class BookMarkListViewHolder(var binding: BookmarkListLayoutBinding) : RecyclerView.ViewHolder(
            binding.root
    ) {
        fun bind(course: ArticleContent, isEditMode: Boolean) {
            binding.articleNameTextView.text = Html.fromHtml(course.name, Html.FROM_HTML_MODE_COMPACT)
            binding.dateTextView.text = String.format(
                    "Added on " + CommonUtils.formatDate(
                            course.userArticleInfo?.dateBookmarked,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "MMM dd, yyyy"

                    )
            )
            // Listeners are set again on every bind, so a recycled holder acts on its current item
            // and on the mode it was bound with.
            binding.bookmarkDetailItemView.setOnClickListener {
                if (isEditMode) {
                    // In edit mode the row toggles the checkbox even on phones, where the checkbox
                    // is hidden; if userArticleInfo is null the checkbox flips but the choice is
                    // not stored.
                    binding.bookmarkCheckbox.isChecked = !binding.bookmarkCheckbox.isChecked
                    course.userArticleInfo?.isChecked = binding.bookmarkCheckbox.isChecked
                    onCheckboxClicked.invoke()
                } else {
                    onArticleItemClick.invoke(course)
                }
            }
            binding.showCheckbox = isTablet && isEditMode
            // Restored from the item on every bind so a recycled checkbox does not keep the
            // previous row's state; a null userArticleInfo shows as unchecked.
            binding.bookmarkCheckbox.isChecked = course.userArticleInfo?.isChecked == true
            binding.bookmarkCheckbox.setOnClickListener {
                course.userArticleInfo?.isChecked = binding.bookmarkCheckbox.isChecked
                onCheckboxClicked.invoke()
            }
        }
    }

    override fun collapseIfExpanded(position: Int, holder: RecyclerView.ViewHolder) {
        // do nothing
    }

    override fun onDisableMoveTo(position: Int): Boolean {
        return true
    }

    override fun onDisableSwipe(position: Int): Boolean {
        return false
    }

    /**
     * Runs for a swiped row; the bounds check skips positions past the end of the current list.
     */
    override fun onItemDismiss(position: Int) {
        if (position < contents.size) {
            // On Delete the item is read from contents when the button is pressed and passed alone
            // with the flags true and false; on Cancel, notifyItemChanged rebinds the row so the
            // swiped view is drawn again.
            context.showAlertDialog(
                    title = context.getString(R.string.delete_bookmark),
                    message = context.getString(R.string.delete_bookmark_message),
                    positiveLabel = "Delete",
                    negativeLabel = "Cancel",
                    onPositiveClick = { dialog ->  dialog.dismiss()
                        onArticleItemUpdateBookmark.invoke(true, listOf(contents[position]), false) },
                    onNegativeClick = { dialog -> dialog.dismiss(); notifyItemChanged(position) })
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // do nothing
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // do nothing
    }
}
