/*
 * Extension and top-level helpers that set up common Android widgets: view visibility, text
 * watchers, TypedArray recycling, text styling, search fields, focus and button text case. Each
 * visibility helper takes a nullable receiver and does nothing when it is null. The search helpers
 * are meant to work as a pair. setupDefaultSearchViewUI styles the SearchView's inner views and
 * wires its icons, while registerQueryTextListener checks the trimmed query length before passing
 * submitted text on.
 */
package com.garritec.extensions

import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garritec.R
import java.util.Locale

/**
 * Delegates to the safe-call setters below, so a null view is ignored rather than throwing.
 */
fun View?.visibleOrGone(visible: Boolean) = if (visible) {
    this.visible()
} else {
    this.gone()
}

fun View?.visibleOrInvisible(visible: Boolean) = if (visible) {
    this.visible()
} else {
    this.invisible()
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

// Function forms of the above
@JvmName("visibleOrGoneOf")
fun visibleOrGone(view: View?, visible: Boolean) = view.visibleOrGone(visible)

/**
 * The distinct JVM names keep these top-level functions from clashing with the same-named
 * extensions, which compile to static methods with the same (View) signature.
 */
@JvmName("visibleOf")
fun visible(view: View?) = view.visible()

@JvmName("invisibleOf")
fun invisible(view: View?) = view.invisible()

@JvmName("goneOf")
fun gone(view: View?) = view.gone()

/**
 * Only the callbacks that are passed in are invoked; the others stay no-ops. The watcher is
 * returned so the caller can remove it later.
 */
fun EditText?.registerTextChangeCallback(
    beforeTextChanged: ((
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) -> Unit)? = null,
    onTextChanged:
    ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
    afterTextChanged: ((s: Editable?) -> Unit)? = null
): TextWatcher {
    val watcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged?.invoke(s)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            beforeTextChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            onTextChanged?.invoke(s, start, before, count)
        }
    }

    // A null receiver leaves the watcher unattached, but it is still returned.
    this?.addTextChangedListener(watcher)
    return watcher
}

/**
 * Extension to immediately recycle TypedArrays after running the given action on them.
 */
inline fun TypedArray.withRecycle(action: TypedArray.() -> Unit) {
    // The action runs first because the array must not be read after recycle().
    this.action()
    this.recycle()
}

/**
 * Extension to set the text of the TextView from a String resource ID and its color from a color resource ID.
 */
fun TextView.setTextWithColorRes(@StringRes textResId: Int, @ColorRes colorResId: Int) {
    this.text = context.getString(textResId)
    this.setTextColor(context.getColorByResId(colorResId))
}

fun SearchView.setupDefaultSearchViewUI(
    defaultSearchQuery: String = "",
    textColor: Int? = context.getColorByResId(R.color.black),
    textHintColor: Int? = context.getColorByResId(R.color.gray_999999),
    isTablet: Boolean,
    onCloseButtonClick: ((searchView: SearchView) -> Unit) = {}
) {
    // A blank default clears any existing query without submitting it.
    if (defaultSearchQuery.isBlank()) setQuery("", false)

    val searchEditText = findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
    textColor?.let(searchEditText::setTextColor)
    textHintColor?.let(searchEditText::setHintTextColor)
    // Assigning a new array replaces any filters already set. Input is capped at 30 characters on
    // tablets and 20 otherwise.
    val lengthFilter = InputFilter.LengthFilter(if (isTablet) 30 else 20)
    searchEditText.filters = arrayOf(lengthFilter)
    defaultSearchQuery
        .takeIf(String::isNotBlank)
        ?.let {
            // A non-blank default is written straight into the text field, so no submit is
            // triggered.
            searchEditText.setText(it)
        }

    val iconColorMode = PorterDuff.Mode.SRC_ATOP

    val closeButton = findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
    closeButton.setColorFilter(
        closeButton.context.getColorByResId(R.color.grey_949494),
        iconColorMode
    )

    // Clears the query without submitting, then runs the caller's callback, then drops focus from
    // the text field.
    closeButton.setOnClickListener {
        setQuery("", false)
        onCloseButtonClick.invoke(this)
        searchEditText.clearFocus()
    }

    val searchIcon = findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
    searchIcon.setOnClickListener {
        // Resubmits the current query, so a listener set with setOnQueryTextListener gets
        // onQueryTextSubmit.
        setQuery(query, true)
    }
    searchIcon.setColorFilter(
        searchIcon.context.getColorByResId(R.color.gray_5F6367),
        iconColorMode
    )
    searchIcon.visible()
}

/**
 * Both callbacks return handleAction to SearchView, which tells it whether the event was handled.
 */
fun SearchView.registerQueryTextListener(
    handleAction: Boolean = true,
    minimumQueryLength: Int = 3,
    onQueryTextSubmit: ((query: String) -> Unit),
    onQueryTextChange: ((newText: String) -> Unit)
) {
    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean =
            handleAction.also { onQueryTextChange.invoke(newText) }

        override fun onQueryTextSubmit(query: String): Boolean =
            handleAction.also {
                // For example, "  Ab " becomes "ab". Its length of 2 is below the default minimum
                // of 3, so the dialog is shown instead of the callback. Only the normalized text
                // reaches onQueryTextSubmit.
                val searchQueryText = query.trim().lowercase(Locale.ROOT)
                if (searchQueryText.length < minimumQueryLength)
                    context.showAlertDialog(
                        message = context.getString(R.string.minimum_search_query_length_warning),
                        title = context.getString(R.string.search_error),
                        positiveLabel = context.getString(R.string.ok)
                    )
                else onQueryTextSubmit.invoke(searchQueryText)
            }
    })
}

fun CoordinatorLayout.setupVideoLayoutFocus() {
    isFocusableInTouchMode = true
    requestFocus()

    // Returning false means no key event is consumed, so keys still reach their normal handlers.
    setOnKeyListener { _, _, _ ->
        return@setOnKeyListener false
    }
}

/**
 * Extension to turn-off ALL CAPS text on the Button.
 */
fun View?.setTransformation() {
    if (this is Button) {
        // Clearing the transformation method removes the all-caps display. For any view that is
        // not a Button, this call does nothing.
        this.transformationMethod = null
    }
}
