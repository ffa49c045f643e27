package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.FlatArticleContentHeader
import com.garritec.bean.FlatArticleContentHeader.ArticleHeader
import com.garritec.bean.FlatArticleContentHeader.SubContentHeader
import com.garritec.bean.Header
import com.garritec.databinding.ItemArticleContentHeaderBinding
import com.garritec.databinding.ItemArticleHeaderBinding

/**
 * Adapter for handling tableOfContents of articles/topics/sub-topics and sub-topic content
 *
 * @param tableOfContents List of [FlatArticleContentHeader]. Holds the list of all the
 * headers (articles, topics, sub-topics).
 * @param onHeaderClick Callback to get triggered when any of the headers is clicked.
 * @param highlightedHeaderId Stores the id of header that need to be highlighted dynamically.
 * Highlights first header when highlightedHeaderId is null.
 */
class ArticleTableOfContentsAdapter(
    private val tableOfContents: List<FlatArticleContentHeader>,
    private val onHeaderClick: ((headers: Header) -> Unit),
    var highlightedHeaderId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Highlight first header by default if highlightedHeaderId is null
    // (for the first time when table of contents is displayed)
    init {
        // Only a null id is replaced, so a caller-supplied id is kept even if no header matches
        // it. An empty list leaves the id null.
        if (highlightedHeaderId == null) {
            val flatArticleContentHeader = tableOfContents.firstOrNull()
            highlightedHeaderId = flatArticleContentHeader?.headerId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ARTICLE_HEADER_VIEW_TYPE) {
            val binding = ItemArticleHeaderBinding.inflate(inflater, parent, false)
            ArticleHeaderViewHolder(binding)
        } else {
            val binding = ItemArticleContentHeaderBinding.inflate(inflater, parent, false)
            ContentHeaderViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every subtype of the sealed header class must map to a
        // view type here and in onBindViewHolder.
        return when (tableOfContents[position]) {
            is ArticleHeader -> ARTICLE_HEADER_VIEW_TYPE
            is SubContentHeader -> SUB_CONTENT_HEADER_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val flatArticleContentHeader = tableOfContents[position]) {
            is ArticleHeader -> {
                // The cast holds only because onCreateViewHolder builds this holder type for
                // ARTICLE_HEADER_VIEW_TYPE; changing one mapping without the other throws
                // ClassCastException.
                val viewHolder = holder as ArticleHeaderViewHolder
                viewHolder.bind(flatArticleContentHeader.data)
            }

            is SubContentHeader -> {
                // Every view type other than ARTICLE_HEADER_VIEW_TYPE gets a
                // ContentHeaderViewHolder, which is what makes this cast hold.
                val viewHolder = holder as ContentHeaderViewHolder
                viewHolder.bind(flatArticleContentHeader.data)
            }
        }
    }

    override fun getItemCount(): Int = tableOfContents.size

    /**
     * ViewHolder used to display the article headers
     *
     * @param binding Represents the item_article_header.xml layout view
     */
    inner class ArticleHeaderViewHolder(
        private val binding: ItemArticleHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contentHeader: Header) {
            binding.isInArticleDetailsScreen = true
            // Highlighting compares the bookmark id with highlightedHeaderId, while the init block
            // seeds that id from headerId. Setting the property later does not redraw rows already
            // bound.
            binding.isCurrentlyViewing = contentHeader.bookmarkId == highlightedHeaderId
            binding.headerTitle.apply {
                text = HtmlCompat.fromHtml(contentHeader.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
                setOnClickListener { onHeaderClick.invoke(contentHeader) }
            }
        }
    }

    /**
     * ViewHolder used to display the sub topics and sub contents
     *
     * @param binding Represents the item_article_content_header.xml layout view
     */
    inner class ContentHeaderViewHolder(
        private val binding: ItemArticleContentHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contentHeader: Header) {
            // The bullet is prefixed before HTML parsing, so the name is still interpreted as HTML
            // and the symbol ends up inside the same spanned text.
            val titleWithBullet = "$BULLET_LIST_SYMBOL  ${contentHeader.name}"
            binding.isCurrentlyViewing = contentHeader.bookmarkId == highlightedHeaderId
            binding.headerTitle.apply {
                text = HtmlCompat.fromHtml(titleWithBullet, HtmlCompat.FROM_HTML_MODE_LEGACY)
                setOnClickListener { onHeaderClick.invoke(contentHeader) }
            }
        }
    }

    companion object {
        private const val ARTICLE_HEADER_VIEW_TYPE = 1
        private const val SUB_CONTENT_HEADER_VIEW_TYPE = 2
        private const val BULLET_LIST_SYMBOL = "\u2022"
    }
}
