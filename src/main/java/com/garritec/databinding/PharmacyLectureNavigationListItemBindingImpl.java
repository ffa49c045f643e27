/*
 * Binds one navigation row. The title view gets the division name and then the highlighted name,
 * and the page view gets the page number wrapped as " (p. N)", or null when there is no page
 * number. Each setter sets its own dirty bit and requests a rebind. executeBindings takes and
 * clears the bits and updates only the views whose inputs changed. Neither input is observed for
 * changes made inside it.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class PharmacyLectureNavigationListItemBindingImpl extends PharmacyLectureNavigationListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the circle and the divider have ids without
        // expressions, in slots 3 and 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.solidCircleTV, 3);
        sViewsWithIds.put(com.garritec.R.id.dividerLine, 4);
    }

    public PharmacyLectureNavigationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills five slots: 0 is the root LinearLayout, 1 the title, 2 the page number, and 3 and
        // 4 the views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PharmacyLectureNavigationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means neither variable is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.lectureNavigationListItem.setTag(null);
        this.thirdDivisionPageNoTV.setTag(null);
        this.thirdDivisionTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit; 0x1 marks the division, and 0x2 marks the highlighted name.
                mDirtyFlags = 0x4L;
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
        // Each known id goes to its setter; an unknown id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.lectureLevel3Division == variableId) {
            setLectureLevel3Division((com.garritec.bean.LectureLevel3DivisionKotlin) variable);
        }
        else if (BR.highlightedDivisionName == variableId) {
            setHighlightedDivisionName((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLectureLevel3Division(@Nullable com.garritec.bean.LectureLevel3DivisionKotlin LectureLevel3Division) {
        this.mLectureLevel3Division = LectureLevel3Division;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lectureLevel3Division);
        super.requestRebind();
    }
    @Override
    public void setHighlightedDivisionName(@Nullable android.text.Spanned HighlightedDivisionName) {
        this.mHighlightedDivisionName = HighlightedDivisionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.highlightedDivisionName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.LectureLevel3DivisionKotlin lectureLevel3Division = mLectureLevel3Division;
        android.text.Spanned highlightedDivisionName = mHighlightedDivisionName;
        java.lang.String lectureLevel3DivisionPageNumberText = null;
        java.lang.String parenthesisPLectureLevel3DivisionPageNumberParenthesis = null;
        java.lang.String lectureLevel3DivisionLevel3DivisionName = null;
        java.lang.String lectureLevel3DivisionPageNumber = null;
        boolean lectureLevel3DivisionPageNumberNull = false;

        // 0x5 covers a new division or a full rebind; a null division leaves the name and the page
        // number null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (lectureLevel3Division != null) {
                    // read lectureLevel3Division.level3DivisionName
                    lectureLevel3DivisionLevel3DivisionName = lectureLevel3Division.getLevel3DivisionName();
                    // read lectureLevel3Division.pageNumber
                    lectureLevel3DivisionPageNumber = lectureLevel3Division.getPageNumber();
                }


                // read lectureLevel3Division.pageNumber == null
                lectureLevel3DivisionPageNumberNull = (lectureLevel3DivisionPageNumber) == (null);
            // 0x8 records a non-null page number and 0x10 a null one, and only 0x8 lets the
            // wrapped text be built.
            if((dirtyFlags & 0x5L) != 0) {
                if(lectureLevel3DivisionPageNumberNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

            // For a page number of "12", this builds " (p. 12)"; with no page number the view gets
            // null rather than " (p. null)".
            if ((dirtyFlags & 0x8L) != 0) {
                // read " (p. " + lectureLevel3Division.pageNumber + ")"
                parenthesisPLectureLevel3DivisionPageNumberParenthesis = " (p. "
                    + lectureLevel3DivisionPageNumber
                    + ")";
            }
        if ((dirtyFlags & 0x5L) != 0) {
            // read lectureLevel3Division.pageNumber == null ? null : " (p. " + lectureLevel3Division.pageNumber + ")"
            lectureLevel3DivisionPageNumberText = ((lectureLevel3DivisionPageNumberNull) ? (null) : (parenthesisPLectureLevel3DivisionPageNumberParenthesis));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdDivisionPageNoTV, lectureLevel3DivisionPageNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdDivisionTV, lectureLevel3DivisionLevel3DivisionName);
        }
        // 0x6 covers a new highlighted name or a full rebind, and this call comes after the plain
        // setText, so on a full rebind it runs last on the title view. Changing only the division
        // rewrites the title with the plain name and does not make this call.
        if ((dirtyFlags & 0x6L) != 0) {
            com.garritec.adapters.PharmacyLectureNavigationAdapterKotlinKt.setHighlightedText(this.thirdDivisionTV, highlightedDivisionName);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
