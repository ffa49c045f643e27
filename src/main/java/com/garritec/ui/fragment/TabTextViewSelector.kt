package com.garritec.ui.fragment

import android.view.View
import android.widget.TextView

/**
 * Casts a view to TextView; any other view type throws ClassCastException.
 */
private object TabTextViewSelector : Function1<View, TextView> {
    override fun invoke(v: View): TextView = v as TextView
}
