/*
 * Grid layout manager that can choose its span count once from the space it has, dividing the
 * usable width (vertical) or height (horizontal) by a dimension resource, and then leaves layout
 * to GridLayoutManager. The first constructor takes that resource id and starts with one span. The
 * second takes a fixed span count and leaves width at zero, so no recalculation happens.
 */
package com.garritec.customcontrol.decorators;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * this class is used to set dynamically span count in Grid Layout Manager as per the space provided
 */
public class AutoFitGridLayoutManager extends GridLayoutManager {

    private boolean calculateSpan;
    private Context context;
    /**
     * Holds a dimension resource id, not pixels; zero means none was given and turns the
     * recalculation off.
     */
    private int width;

    public AutoFitGridLayoutManager(Context context, int orientation, boolean calculateSpan,int width) {
        // Initially set spanCount to 1, will be changed automatically later.
        super(context,1);
        this.calculateSpan = calculateSpan;
        this.context = context;
        this.width = width;
    }

    public AutoFitGridLayoutManager(Context context, int spanCount, int orientation, boolean calculateSpan) {
        super(context, spanCount);
        this.calculateSpan = calculateSpan;
        this.context = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int spanCount;

        // Example: vertical, 1080 px wide, 24 px padding on each side, resource resolving to 300
        // px: (1080 - 48) / 300 = 3 columns; an item wider than the space gives 0, raised to 1.
        if (calculateSpan && width != 0) {
            if (getOrientation() == VERTICAL) {
                int noOfColumns = (getWidth() - getPaddingRight() - getPaddingLeft()) /
                        context.getResources().getDimensionPixelSize(width);
                spanCount =  Math.max(1, noOfColumns);
            } else {
                int noOfColumns = (getHeight() - getPaddingTop() - getPaddingBottom()) /
                        context.getResources().getDimensionPixelSize(width);
                spanCount =  Math.max(1, noOfColumns);
            }
            setSpanCount(spanCount);
            // Clearing the flag means the count is computed only on the first layout; later size
            // changes keep it.
            calculateSpan = false;
        }

        super.onLayoutChildren(recycler, state);
    }
}
