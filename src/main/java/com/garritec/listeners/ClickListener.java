package com.garritec.listeners;

import android.view.View;

/**
 * The interface Click listener.
 */
public interface ClickListener extends View.OnClickListener {

    /**
     * On click.
     *
     * @param view the view
     * @param position the position
     */
    void onClick(View view, int position);

    /**
     * On click.
     *
     * @param view the view
     * @param position1 the position 1
     * @param position2 the position 2
     */
    void onClick(View view, int position1, int position2);

}
