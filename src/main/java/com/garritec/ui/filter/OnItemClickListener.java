/*
 * Callback receiving a clicked row's view and its list position.
 */
package com.garritec.ui.filter;

import android.view.View;

public interface OnItemClickListener {

    void onClick(View v, int position);
}
