/*
 * Data-binding adapters used from layout XML. One picks a RecyclerView layout manager from an
 * integer attribute. Two overloads of isDisabled turn a disabled flag into the enabled state of
 * text views and image buttons.
 */
package com.garritec.databindings;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Custom data bindings.
 * Common class to maintain all data binding adapters.
 */
public class CustomDataBindings {

    @BindingAdapter("setLayoutManager")
    public static void setLayoutManager(RecyclerView view, int type) {
        RecyclerView.LayoutManager layoutManager;
        // Only 0 gives a horizontal list; any other value, such as 1 or -1, falls through to
        // vertical, and neither one reverses the item order.
        if (type == 0) {    /* LinearHorizontal */
            layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {    /* LinearVertical */
            layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        }
        view.setLayoutManager(layoutManager);
    }

    @BindingAdapter("isDisabled")
    public static void setDisabled(TextView view, boolean disabled) {
        view.setEnabled(!disabled);
    }

    @BindingAdapter("isDisabled")
    public static void setDisabled(ImageButton view, boolean disabled) {
        view.setEnabled(!disabled);
    }
}
