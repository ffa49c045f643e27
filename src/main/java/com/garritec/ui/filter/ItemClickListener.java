/*
 * Callback for list item clicks, with and without a long-click flag.
 */
package com.garritec.ui.filter;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
    void onClick(View view, int position);
}
