/*
 * Shows a list of WhatsNewItem entries under a fixed header row, with alternating left and right
 * layouts on tablets and a single card layout otherwise. Adapter position 0 is always the header,
 * and position n maps to items[n - 1], so getItemCount, getItemViewType and onBindViewHolder all
 * shift by one. getItemViewType picks the layout, onCreateViewHolder inflates the matching
 * binding, and each non-header holder's bind fills image, description and title from the item.
 */
package com.garritec.adapters

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garritec.bean.WhatsNewItem
import com.garritec.databinding.ItemWhatsNewHeaderBinding
import com.garritec.databinding.ItemWhatsNewMobileBinding
import com.garritec.databinding.ItemWhatsNewTabletLeftBinding
import com.garritec.databinding.ItemWhatsNewTabletRightBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible

/**
 * isTablet is a val, so each adapter instance keeps one layout style for its whole life.
 */
class TileAdapter(
    private val items: List<WhatsNewItem>,
    private val isTablet: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_HEADER // header item (index 0)
            // On tablets, item rows alternate starting with left. Positions 1, 3 and 5 give an
            // even (position - 1) and are left, while positions 2 and 4 are right.
            isTablet -> if ((position - 1) % 2 == 0) VIEW_TYPE_LEFT else VIEW_TYPE_RIGHT
            else -> VIEW_TYPE_MOBILE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemWhatsNewHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_LEFT -> {
                val binding = ItemWhatsNewTabletLeftBinding.inflate(inflater, parent, false)
                LeftViewHolder(binding)
            }

            VIEW_TYPE_RIGHT -> {
                val binding = ItemWhatsNewTabletRightBinding.inflate(inflater, parent, false)
                RightViewHolder(binding)
            }

            else -> {
                // This branch is reached for VIEW_TYPE_MOBILE and for any other unmatched view
                // type.
                val binding = ItemWhatsNewMobileBinding.inflate(inflater, parent, false)
                MobileViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Returning at position 0 happens before indexing, which would otherwise read items[-1].
        if (position == 0) {
            // Header item: no data to bind here.
            return
        }

        // Adjust index to account for header row.
        val item = items[position - 1]
        // HeaderViewHolder has no branch because it only appears at position 0, which returns
        // above.
        when (holder) {
            is LeftViewHolder -> holder.bind(item)
            is RightViewHolder -> holder.bind(item)
            is MobileViewHolder -> holder.bind(item)
        }
    }

    // Add 1 for the list header row.
    override fun getItemCount(): Int = items.size + 1

    /**
     * VIEW_TYPE_HEADER is -1, separate from the item layouts 0, 1 and 2, so each view type maps to
     * exactly one holder class in onCreateViewHolder.
     */
    companion object {
        // Define view type constants
        private const val VIEW_TYPE_HEADER = -1
        private const val VIEW_TYPE_LEFT = 0
        private const val VIEW_TYPE_RIGHT = 1
        private const val VIEW_TYPE_MOBILE = 2
    }

    /**
     * The header holder carries only its binding, and nothing is bound into it.
     */
    inner class HeaderViewHolder(val binding: ItemWhatsNewHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LeftViewHolder(val binding: ItemWhatsNewTabletLeftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null imageUrl hides the image container and skips Glide; otherwise Glide loads the URL
         * into itemDescriptionImage. A null description hides the text; otherwise the description
         * is parsed as compact HTML, and LinkMovementMethod makes its links respond to taps.
         * visible() is called in each non-null branch because a reused holder may have been hidden
         * by an earlier item. The title is always parsed as HTML.
         */
        fun bind(item: WhatsNewItem) {
            item.imageUrl?.let {
                binding.itemDescriptionImageLayout.visible()
                Glide.with(itemView.context).load(item.imageUrl)
                    .into(binding.itemDescriptionImage)
            } ?: binding.itemDescriptionImageLayout.gone()

            item.description?.let {
                binding.itemDescriptionText.visible()
                binding.itemDescriptionText.text =
                    Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                binding.itemDescriptionText.movementMethod =
                    LinkMovementMethod.getInstance()
            } ?: binding.itemDescriptionText.gone()
            binding.itemTitle.text =
                Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    inner class RightViewHolder(val binding: ItemWhatsNewTabletRightBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same steps as LeftViewHolder.bind, applied to the right-hand tablet layout.
         */
        fun bind(item: WhatsNewItem) {
            item.imageUrl?.let {
                binding.itemDescriptionImageLayout.visible()
                Glide.with(itemView.context).load(item.imageUrl)
                    .into(binding.itemDescriptionImage)
            } ?: binding.itemDescriptionImageLayout.gone()

            item.description?.let {
                binding.itemDescriptionText.visible()
                binding.itemDescriptionText.text =
                    Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                binding.itemDescriptionText.movementMethod =
                    LinkMovementMethod.getInstance()
            } ?: binding.itemDescriptionText.gone()
            binding.itemTitle.text =
                Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    inner class MobileViewHolder(val binding: ItemWhatsNewMobileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same steps again, except that image presence is toggled on cardView instead
         * of an image layout.
         */
        fun bind(item: WhatsNewItem) {
            item.imageUrl?.let {
                binding.cardView.visible()
                Glide.with(itemView.context).load(item.imageUrl)
                    .into(binding.itemDescriptionImage)
            } ?: binding.cardView.gone()

            item.description?.let {
                binding.itemDescriptionText.visible()
                binding.itemDescriptionText.text =
                    Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                binding.itemDescriptionText.movementMethod =
                    LinkMovementMethod.getInstance()
            } ?: binding.itemDescriptionText.gone()
            binding.itemTitle.text =
                Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
        }
    }
}
