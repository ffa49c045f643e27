package com.garritec.adapters

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.color.MaterialColors
import com.garritec.R
import com.garritec.extensions.getColorByResId

/**
 * Binding Adapter for setting the background color of the article item.
 *
 * @param level The level of the article item; levels above 1 use the leaf background.
 */
@BindingAdapter("articleLevelForBackground")
fun View.setArticleBackgroundColorWithLevel(level: Int) {
    // Levels 0 and 1 get the edit background; any level above 1 gets the leaf background.
    this.setBackgroundColor(
        MaterialColors.getColor(
            this,
            if (level > 1) R.attr.medical_library_expand_leaf_background else R.attr.notebook_view_edit_background
        )
    )
}

/**
 * Binding Adapter for setting the background color of the article header icon.
 *
 * @param isHighlighted Boolean indicating whether the article header is highlighted.
 */
@BindingAdapter("isArticleHeaderHighlighted")
fun View.setArticleHeaderIconColor(isHighlighted: Boolean) {
    // Non-highlighted icons use a fixed gray that does not follow the theme.
    this.setBackgroundColor(
        if (isHighlighted) MaterialColors.getColor(
            this,
            R.attr.medical_library_article_text_color_highlighted
        ) else context.getColorByResId(R.color.gray_C7C6CA)
    )
}

/**
 * Binding Adapter for setting the text color of the article item.
 *
 * @param isHighlighted Boolean indicating whether the article item is highlighted.
 */
@BindingAdapter("isArticleHighlighted")
fun TextView.setArticleTextColor(isHighlighted: Boolean) {
    // Resolve the text color from a theme attribute
    setTextColorAttr(if (isHighlighted) R.attr.medical_library_article_text_color_highlighted else R.attr.medical_library_article_text_color)
}

/**
 * Binding Adapter for setting the text color of the search button.
 *
 * @param isHighlighted Boolean indicating whether the search button is highlighted.
 */
@BindingAdapter("isSearchOrBookmarkHighlighted")
fun TextView.setSearchOrBookmarkTextColor(isHighlighted: Boolean) {
    // Resolve the text color from a theme attribute
    setTextColorAttr(
        if (isHighlighted)
            R.attr.medical_library_search_button_text_color_highlighted
        else
            R.attr.medical_library_article_text_color
    )
}

@BindingAdapter("isBookmarkButtonSelected")
fun TextView.setBookmarkButtonColor(isSelected: Boolean) {
    // Selected uses a fixed yellow; unselected takes the highlighted theme text color.
    this.setTextColor(if (isSelected) context.getColorByResId(R.color.flashcard_mark_yellow) else MaterialColors.getColor(
        this,
        R.attr.medical_library_article_text_color_highlighted
    ))
}

@BindingAdapter("isPreviousOrNextSearchDisabled")
fun TextView.setSearchResultNavigationButtonColor(isDisabled: Boolean) {
    // Disabled uses a fixed gray; enabled takes the theme article text color.
    this.setTextColor(
        if (isDisabled) context.getColorByResId(R.color.gray_999999) else MaterialColors.getColor(
            this,
            R.attr.medical_library_article_text_color
        )
    )
}

@BindingAdapter("isBookmarkEditButtonSelected")
fun TextView.setBookmarkEditButtonColor(isSelected: Boolean) {
    // Selected uses the default button color resource; unselected takes the theme article text
    // color.
    this.setTextColor(if (isSelected) context.getColorByResId(R.color.button_background_color_default) else MaterialColors.getColor(
        this,
        R.attr.medical_library_article_text_color
    ))
}

@BindingAdapter("isSearchResultTextLocked")
fun TextView.setSearchResultTextColor(isLocked: Boolean) {
    // Locked results use a fixed light gray; unlocked ones take the theme article text color.
    this.setTextColor(
        if (isLocked) context.getColorByResId(R.color.gray_bdbdbd) else MaterialColors.getColor(
            this,
            R.attr.medical_library_article_text_color
        )
    )
}

@BindingAdapter("textColorAttr")
fun TextView.setTextColorAttr(attrResId: Int) {
    // The attribute resolves against this view's themed context, so light and dark themes give
    // different colors.
    val color = MaterialColors.getColor(this, attrResId)
    setTextColor(color)
}
