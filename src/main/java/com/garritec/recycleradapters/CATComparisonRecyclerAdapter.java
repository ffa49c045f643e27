/*
 * Shows a comparison table with one fixed header row followed by one row per feature. Each feature
 * row pairs a name and description with a CAT value and a self-assessment value, all read from
 * four parallel arrays at the same index. getItemViewType marks position 0 as the header, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then shifts every later
 * position back by one to index the arrays.
 */
package com.garritec.recycleradapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.databinding.AdapterCatComparisonCategoryBinding;
import com.garritec.databinding.AdapterCatComparisonHeaderBinding;

public class CATComparisonRecyclerAdapter extends RecyclerView.Adapter<CATComparisonRecyclerAdapter.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType: position 0 is the header and every other
     * position is a category row.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_CATEGORY = 1;
    /**
     * Parallel arrays: the description, CAT and self-assessment arrays must be at least as long as
     * featureNames, because each is read at the same index.
     */
    String[] featureNames;
    String[] catValues;
    String[] selfAssessmentValues;
    private final String[] featuresDescription;

    public CATComparisonRecyclerAdapter(String[] value, String[] description, String[] catValue, String[] selfAssessmentValue) {
        this.featureNames = value;
        this.featuresDescription = description;
        this.catValues = catValue;
        this.selfAssessmentValues = selfAssessmentValue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CATEGORY) {
            AdapterCatComparisonCategoryBinding adapterCatComparisonCategoryBinding = AdapterCatComparisonCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(adapterCatComparisonCategoryBinding);
        } else {
            AdapterCatComparisonHeaderBinding adapterCatComparisonHeaderBinding = AdapterCatComparisonHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(adapterCatComparisonHeaderBinding);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header row has no data to set, so only its pending bindings are flushed.
        if (position == 0) {
            holder.headerBinding.executePendingBindings();
        } else {
            // Drop the header slot: adapter position 3 reads index 2 from each array.
            position = position - 1;
            holder.categoryBinding.setFeatureName(featureNames[position]);
            holder.categoryBinding.setFeatureDescription(featuresDescription[position]);
            holder.categoryBinding.setCATVALUE(catValues[position]);
            holder.categoryBinding.setSELFASSESSMENTVALUE(selfAssessmentValues[position]);
            // Flags values that read true or false in any letter case, such as "TRUE", so the
            // layout can treat them as booleans. Any other text, such as "3", gives false.
            holder.categoryBinding.setIsBooleanValue(selfAssessmentValues[position].equalsIgnoreCase("true") || selfAssessmentValues[position].equalsIgnoreCase("false"));
            holder.categoryBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. A null featureNames gives an empty list with no header at
        // all.
        return featureNames != null ? (featureNames.length) + 1 : 0;
    }

    /**
     * Only one of the two bindings is set, depending on which constructor built the holder, and
     * the other stays null. Binding code must therefore choose by position, as onBindViewHolder
     * does.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterCatComparisonCategoryBinding categoryBinding;
        AdapterCatComparisonHeaderBinding headerBinding;

        public ViewHolder(AdapterCatComparisonCategoryBinding adapterCatComparisonCategoryBinding) {
            super(adapterCatComparisonCategoryBinding.getRoot());
            this.categoryBinding = adapterCatComparisonCategoryBinding;
        }

        public ViewHolder(AdapterCatComparisonHeaderBinding adapterCatComparisonHeaderBinding) {
            super(adapterCatComparisonHeaderBinding.getRoot());
            this.headerBinding = adapterCatComparisonHeaderBinding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CATEGORY;
    }
}
