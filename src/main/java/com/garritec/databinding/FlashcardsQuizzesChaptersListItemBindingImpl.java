/*
 * Shows a FlashcardQuizLevel in a chapter row. Its name becomes the title text, and its expanded
 * flag picks both the visibility of the cards list and the chevron string on expandArrow. The bean
 * is not observed, so only setSectionName and invalidateAll mark the row dirty. executeBindings
 * then reads name and expanded once and applies all three views together.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardsQuizzesChaptersListItemBindingImpl extends FlashcardsQuizzesChaptersListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only chapter_layout is found by ID, into slot 4; slots 0 to 3 come from tagged views.
        sViewsWithIds.put(R.id.chapter_layout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FlashcardsQuizzesChaptersListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FlashcardsQuizzesChaptersListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing inside the bean is watched for changes.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.cellsCardsView.setTag(null);
        this.expandArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionTextName.setTag(null);
        setRootTag(root);
        // Forces the first pass to run even before a level is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; 0x1 belongs to sectionName.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sectionName == variableId) {
            setSectionName((com.garritec.bean.FlashcardQuizLevel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionName(@Nullable com.garritec.bean.FlashcardQuizLevel SectionName) {
        // No listener is registered on the bean. Editing its fields later does not refresh the row
        // until this setter or invalidateAll is called again.
        this.mSectionName = SectionName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock before any view is touched.
            mDirtyFlags = 0;
        }
        com.garritec.bean.FlashcardQuizLevel sectionName = mSectionName;
        int cellsCardsViewSectionNameExpandedVisibleGON = 0;
        java.lang.String expandArrowAndroidStringFaChevronUpExpandArrowAndroidStringFaChevronDown = null;
        boolean sectionNameExpanded = false;
        java.lang.String sectionNameName = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null level the title is cleared, and the row shows as collapsed because
            // expanded stays false.
            if (sectionName != null) {
                // read sectionName.name
                sectionNameName = sectionName.getName();
                // read sectionName.expanded
                sectionNameExpanded = sectionName.isExpanded();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionNameExpanded) {
                        // These bits record the branch taken and change only the local copy.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read sectionName.expanded ? android.view.View.VISIBLE : android.view.View.GONE
                cellsCardsViewSectionNameExpandedVisibleGON = ((sectionNameExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read sectionName.expanded ? @string/fa_chevron_up : @string/fa_chevron_down
                expandArrowAndroidStringFaChevronUpExpandArrowAndroidStringFaChevronDown = (sectionNameExpanded) ? expandArrow.getResources().getString(R.string.fa_chevron_up) : expandArrow.getResources().getString(R.string.fa_chevron_down);
        }
        // Example: expanded true gives VISIBLE and the fa_chevron_up string; false gives GONE and
        // fa_chevron_down.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cellsCardsView.setVisibility(cellsCardsViewSectionNameExpandedVisibleGON);
            // The adapter skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandArrow, expandArrowAndroidStringFaChevronUpExpandArrowAndroidStringFaChevronDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTextName, sectionNameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
