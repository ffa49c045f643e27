/*
 * Shows the keys of a name-to-Boolean map as rows of list_view, each with a check box whose state
 * is that key's value. getView puts convertView in the row field, and getViewForMap fills it
 * through getListHolder, which inflates and caches views when no row can be reused. renderCheckBox
 * then draws the state. hasRowPadding switches to a styled CustomTextView mark drawn by
 * CommonViewUtils, tighter padding and label size 14; otherwise checkbox drawables are used and
 * the check view is tagged with its state and item.
 */
package com.garritec.ui.filter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garritec.R
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.extensions.visible
import com.garritec.util.CommonViewUtils

/**
 * A null divisionMap gives an adapter with no items.
 */
class TestRecordsFilterAdapter(
    private val context: Activity,
    private var divisionMap: Map<String, Boolean>? ,
    private var hasRowPadding: Boolean = false
) :
    ArrayAdapter<String>(
        context, R.layout.list_view,
        divisionMap?.keys?.toList() ?: emptyList()
    ) {

    /**
     * Row for the current getView call, shared with getListHolder and getViewForMap.
     */
    private var row: View? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        row = convertView
        getViewForMap(position, parent)
        if (hasRowPadding) {
            row?.let {
                it.setPadding(0, it.paddingTop, 0, it.paddingBottom)
            }
            CommonViewUtils.setListLabelTextSize(row, 14f)
            CommonViewUtils.setListLabelTextColor(row)
        }
        return checkNotNull(row)
    }

    private fun getViewForMap(
        position: Int,
        parent: ViewGroup
    ): View? {
        val listHolder = getListHolder(parent)
        val item = getItem(position)

        listHolder.label?.let { it.text = "$item"
            it.tag = "$item"
            }

       // A key missing from the map, or a null map, passes null, which the drawable path draws
       // unchecked.
       renderCheckBox(listHolder, divisionMap?.get(item), position)

        return row
    }

    private fun getListHolder(parent: ViewGroup): FilterHolder {
        val holder: FilterHolder
        if (row == null) {
            val inflater: LayoutInflater = context.layoutInflater
            row = inflater.inflate(R.layout.list_view, parent, false)
            holder = FilterHolder()
            holder.label = row?.findViewById<TextView>(R.id.label)
            // The checkBoxTV view must be a CustomTextView here, or the cast throws.
            if (hasRowPadding) {
                holder.listViewCheckBox= row?.findViewById<View>(R.id.checkBoxTV)
                (holder.listViewCheckBox as CustomTextView).apply {
                    setTextColor(context.resources.getColor(R.color.acolor, null))
                    setCustomTypeface(context.resources.getString(R.string.fa_solid))
                }
            } else {
                holder.listViewCheckBox= row?.findViewById<View>(R.id.listViewCheckBox)
            }
            holder.listViewCheckBox.visible()
            row?.tag = holder
        } else {
            // Reuse assumes the recycled row carries the FilterHolder tag set above.
            holder = row?.tag as FilterHolder
        }
        return holder
    }

    private fun renderCheckBox(holder: FilterHolder, check: Boolean?, position: Int) {
        if (hasRowPadding) {
            CommonViewUtils.renderNewCheckBox(holder.listViewCheckBox, check)
        } else {
            if (check == true) {
                holder.listViewCheckBox?.let { listViewCheckBox ->
                    listViewCheckBox.background = ContextCompat.getDrawable(
                        listViewCheckBox.context,
                        R.drawable.checkbox_selected
                    )
                    // For the item "Math" the tag becomes "check-Math", or "uncheck-Math" in the
                    // branch below.
                    listViewCheckBox.tag = "check-" + getItem(position)
                }
            } else {
                holder.listViewCheckBox?.let { listViewCheckBox ->

                    listViewCheckBox.background = ContextCompat.getDrawable(
                        listViewCheckBox.context,
                        R.drawable.checkbox_unselected
                    )
                    listViewCheckBox.tag = "uncheck-" + getItem(position)
                }
            }
        }
    }

    private class FilterHolder {
         var label: TextView? = null
        var listViewCheckBox: View? = null

    }
}
