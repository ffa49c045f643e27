/*
 * Supplies one bookmark button that is drawn under each swiped article row. Tapping it saves a
 * bookmark for the article at that row's position in the view model's flat article list.
 */
package com.garritec.ui.fragment

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.extensions.getColorByResId
import com.garritec.listeners.ItemArticleSwipeHelper
import com.garritec.recycleradapters.MedicalLibraryMultiLevelAdapter

/**
 * The nullable context and view are force-unwrapped, so passing null for either throws during
 * construction.
 */
class UnderlayButtonSwipeHelper(adapter: MedicalLibraryMultiLevelAdapter, private val fragment: MedicalLibraryDashboardFragment, context: Context?, view: RecyclerView?, direction: Int, swipeEnabled: Boolean): ItemArticleSwipeHelper(
    context!!,
    view!!,
    direction,adapter, swipeEnabled) {
    override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?) {
        // Nothing is added when the list is null. The callback indexes articlesFlatList by
        // position and always passes true, so this button only saves bookmarks.
        underlayButtons?.add(
            UnderlayButton(
                ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.bookmark_unselected, null
                ),
                fragment.requireContext().getColorByResId(R.color.gray_545E7A)
            ) { pos: Int ->
                fragment.saveBookmark(fragment.viewModel.articlesFlatList[pos], true)
            }
        )
    }

}
