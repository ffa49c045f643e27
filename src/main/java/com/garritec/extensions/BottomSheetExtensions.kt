/*
 * Finds the Material bottom-sheet frame and its behaviour behind a dialog, and builds a configured
 * bottom-sheet dialog. For any dialog that is not a BottomSheetDialog, both lookups give null. The
 * built dialog gets its listeners at once. Peek height, max height and expansion are applied only
 * in the show listener, where the behaviour is read through the shown dialog.
 */
package com.garritec.extensions

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

val DialogInterface.behavior: BottomSheetBehavior<FrameLayout>?
    get() = this.bottomSheetRoot
        ?.let { BottomSheetBehavior.from(it) }

val DialogInterface.bottomSheetRoot: FrameLayout?
    get() {
        return if (this is BottomSheetDialog)
            findViewById(R.id.design_bottom_sheet)
        else
            null
    }

fun <T : View?> BottomSheetBehavior<T>.registerBottomSheetCallback(
    onStateChanged: ((view: View, newState: Int) -> Unit)? = null,
    onSlide: ((view: View, slideRatio: Float) -> Unit)? = null
) {
    // setBottomSheetCallback replaces any callback set before, so only the latest registration
    // fires.
    this.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            onStateChanged?.invoke(view, newState)
        }

        override fun onSlide(view: View, slideRatio: Float) {
            onSlide?.invoke(view, slideRatio)
        }
    })
}

/**
 * A null context gives null; otherwise the dialog is built but not shown.
 */
fun Context?.buildBottomSheetDialog(
    rootView: View,
    peekHeight: Int? = null,
    maxHeight: Int? = null,
    onKeyDispatched: ((dialog: DialogInterface, keyCode: Int, event: KeyEvent) -> Boolean)? = null,
    onShow: ((dialog: DialogInterface) -> Unit)? = null,
    onDismiss: ((dialog: DialogInterface) -> Unit)? = null,
) = if (this != null)
    BottomSheetDialog(this).apply {
        setContentView(rootView)
        setOnKeyListener(onKeyDispatched?.let { DialogInterface.OnKeyListener(it) })
        setOnShowListener { dialog ->
            dialog.behavior?.apply {
                peekHeight?.let { this.peekHeight = it }
                maxHeight?.let { this.maxHeight = it }
                // Set after the sizes, so the sheet opens fully expanded rather than at its peek
                // height.
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
            onShow?.invoke(dialog)
        }
        setOnDismissListener(onDismiss?.let { DialogInterface.OnDismissListener(it) })
    }
else
    null

// Function forms of the properties above
@JvmName("behaviorOf")
fun DialogInterface.getBehavior() = behavior

@JvmName("bottomSheetRootOf")
fun DialogInterface.getBottomSheetRoot() = bottomSheetRoot
