/*
 * Shows a library tree of folders, articles and article headers as one flat, indented list read
 * from the view model's articlesFlatList, which the view model owns and this adapter reads on
 * every count, type and bind. Rows with a non-null header use the header layout; all other rows
 * use the article layout. Tapping a folder asks the view model to add or remove its children and
 * reports that exact range to RecyclerView. Article taps, header taps and bookmark taps go out
 * through the three constructor callbacks. Rows can never be moved, and only some rows can be
 * swiped.
 */
package com.garritec.recycleradapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.ArticleContent
import com.garritec.bean.Header
import com.garritec.databinding.ItemArticleHeaderBinding
import com.garritec.databinding.MedicalLibraryDashboardAdapterItemBinding
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.ItemTouchHelperAdapter
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

class MedicalLibraryMultiLevelAdapter(
  private val viewmodel: MedicalLibraryDashboardViewModel,
  private val isTablet: Boolean,
  private val onArticleItemClick: (ArticleContent) -> Unit,
  private val onArticleHeaderClick: (Header) -> Unit,
  private val onArticleBookmarkClick: (ArticleContent, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

  companion object {
    private const val BULLET_LIST_SYMBOL = "•"
    private const val ARTICLE_CONTENT_VIEW_TYPE = 1
    private const val ARTICLE_HEADER_VIEW_TYPE = 2
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return if (viewType == ARTICLE_CONTENT_VIEW_TYPE) {
      val binding = MedicalLibraryDashboardAdapterItemBinding.inflate(inflater, parent, false)
      CourseContentViewHolder(binding)
    } else {
      val binding = ItemArticleHeaderBinding.inflate(inflater, parent, false)
      CourseHeaderViewHolder(binding)
    }
  }

  override fun getItemCount() = viewmodel.articlesFlatList.size

  /**
   * For example, a row whose header is set gets type 2, and a folder or article row with no header
   * gets type 1.
   */
  override fun getItemViewType(position: Int): Int {
    return if (viewmodel.articlesFlatList[position].header != null) ARTICLE_HEADER_VIEW_TYPE else ARTICLE_CONTENT_VIEW_TYPE
  }

  /**
   * Only the first payload is checked. An IsHighlighted payload sent to a header row changes just
   * its highlight without a full rebind; any other case goes to the full bind.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    val payload = payloads.firstOrNull()
    if (payload is IsHighlighted && holder is CourseHeaderViewHolder) {
      holder.updateHighlightState(payload.value)
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The casts depend on getItemViewType having chosen the holder from the same header check.
    viewmodel.articlesFlatList[position].header?.let {
      (holder as MedicalLibraryMultiLevelAdapter.CourseHeaderViewHolder).bindData(it, viewmodel.articlesFlatList[position].level)
    } ?: run {
      (holder as MedicalLibraryMultiLevelAdapter.CourseContentViewHolder).bindData(viewmodel.articlesFlatList[position], position)
    }
  }

  /**
   * Children sit right after their folder, so the range starts at the folder's index plus one. For
   * example, a folder at index 3 with two children uses the range starting at 4 with count 2,
   * where the count is what the view model returns.
   */
  private fun expandOrCollapseFolder(article: ArticleContent) {
    val position = viewmodel.articlesFlatList.indexOf(article) + 1
    if (article.expanded)
      notifyItemRangeRemoved(position, viewmodel.removeChildArticle(article))
    else
      notifyItemRangeInserted(position, viewmodel.addChildArticle(article, position))

    // The flag is flipped only after the view model call, so that call still sees the old state.
    // The folder row is then rebound so it shows the new state.
    article.expanded = !article.expanded
    notifyItemChanged(viewmodel.articlesFlatList.indexOf(article))
  }

  /**
   * These touch callbacks are empty, so swipe and move events change nothing here.
   */
  override fun onItemDismiss(position: Int) {}

  override fun onItemMove(fromPosition: Int, toPosition: Int) {}

  override fun onItemMoved(fromPosition: Int, toPosition: Int) {}

  override fun collapseIfExpanded(position: Int, holder: RecyclerView.ViewHolder) {}

  /**
   * Swiping is allowed only for an unlocked article row that has no header and is not bookmarked.
   */
  override fun onDisableSwipe(position: Int): Boolean {
    return !viewmodel.articlesFlatList[position].isArticle() ||
            (viewmodel.articlesFlatList[position].userArticleInfo?.isBookmarked == true || viewmodel.articlesFlatList[position].header != null ||
                    viewmodel.articlesFlatList[position].isLocked)
  }

  override fun onDisableMoveTo(position: Int) = true

  /**
   * The diff is worked out against the old list before the swap. The list must be replaced before
   * dispatch, because the rebinds it triggers read articlesFlatList.
   */
  fun updateList(newFlatList: MutableList<ArticleContent>) {
    val oldList = viewmodel.articlesFlatList
    val diffCallback = DiffCallback(oldList, newFlatList)
    val diffResult = DiffUtil.calculateDiff(diffCallback)

    viewmodel.articlesFlatList = newFlatList
    diffResult.dispatchUpdatesTo(this)
  }

  inner class CourseContentViewHolder(private val binding: MedicalLibraryDashboardAdapterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(article: ArticleContent, position: Int) {
      //region Common Actions
      binding.article = article
      // A row is drawn as selected when it is in the view model's ancestor list of the selected
      // article.
      binding.isSelected = viewmodel.selectedArticleAncestorList.contains(article)
      binding.executePendingBindings()

      if (!article.isArticle()) {
        binding.courseTitle.setTypeface(null, Typeface.BOLD)
      } else {
        binding.courseTitle.setTypeface(null, Typeface.NORMAL)
      }

      if (article.isArticle() && article.userArticleInfo?.isBookmarked == true && !article.isLocked) {
        binding.bookmarkIcon.visible()
      } else {
        binding.bookmarkIcon.gone()
      }

      binding.lockIcon.visibleOrGone(article.isLocked)

      // Each level indents by 16 scaled units, so a row at level 2 starts 32 units in.
      binding.articleItemLayout.setPaddingRelative(article.level * binding.root.context.getScaledPixelValue(16), 0, 0, 0)

      binding.articleItemLayout.setOnClickListener {
        // Open folder or navigate to next screen or, if the current active fragment is same as selected article in tablet, don't execute
        when {
          !article.isArticle() -> expandOrCollapseFolder(article)
          // When the article is already selected on a tablet, a tap does nothing. On a tablet, an
          // unlocked article is also pushed to the back stack before the click callback runs.
          binding.isSelected == false || !isTablet -> {
            if (isTablet && !article.isLocked) {
              viewmodel.addNodeToBackStackDequeForLeftNavigationOnTablet()
            }
            onArticleItemClick.invoke(article)
          }
        }
      }

      binding.bookmarkIcon.setOnClickListener { onArticleBookmarkClick.invoke(article, false) }
      //endregion
    }
  }

  inner class CourseHeaderViewHolder(private val binding: ItemArticleHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(header: Header, parentLevel: Int) {
      binding.level = parentLevel
      // A header is highlighted when its bookmarkId matches the view model's
      // highlightedArticleHeaderId.
      binding.isCurrentlyViewing = header.bookmarkId == viewmodel.highlightedArticleHeaderId
      binding.executePendingBindings()

      // Headers sit 45 scaled units past their parent's indent. For example, parent level 1 gives
      // 16 + 45 = 61.
      binding.articleHeaderItemLayout.setPaddingRelative(parentLevel * binding.root.context.getScaledPixelValue(16)
              + binding.root.context.getScaledPixelValue(45), 0, 0, 0)

      binding.headerTitle.apply {
        // A sub-header gets the bullet and a space, and the text is then parsed as HTML.
        setText(HtmlCompat.fromHtml(if (header.isSubHeader) BULLET_LIST_SYMBOL + " " + header.name else header.name, HtmlCompat.FROM_HTML_MODE_LEGACY))

        if (header.isSubHeader) {
          setPaddingRelative(binding.root.context.getScaledPixelValue(16), 0, 0, 0)
        } else {
          setPaddingRelative(0, 0, 0, 0)
        }

        setOnClickListener {
          onArticleHeaderClick.invoke(header)
        }
      }
    }

    fun updateHighlightState(isHighlighted: Boolean) {
      binding.isCurrentlyViewing = isHighlighted
    }
  }

  private class DiffCallback(
    private val oldList: List<ArticleContent>,
    private val newList: List<ArticleContent>
  ) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    /**
     * Rows match by equality, and contents always count as the same, so the diff never rebinds a
     * matched row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
  }
}
