/*
 * Binds one FlashcardQuizLevel to a list row: its name goes into two text views, and an up or down
 * arrow string goes into a third, chosen by whether the level is expanded. setSectionName stores
 * the bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the object's lock and, if either bit is
 * set, reads the bean and writes all three texts. mDirtyFlags is the state these methods share,
 * and every access to it synchronizes on this.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.FlashcardQuizLevel;

public class FlashcardUnitListBindingImpl extends FlashcardUnitListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // item_layout lands at index 4 and chapter_recyclerview at index 5, matching the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 4);
        sViewsWithIds.put(R.id.chapter_recyclerview, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FlashcardUnitListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: index 0 is the root ConstraintLayout, 1 to 3 are the bound text
        // views, and 4 and 5 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlashcardUnitListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        this.chapterTv.setTag(null);
        this.dropdownArrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unitTv.setTag(null);
        setRootTag(root);
        // Without this call, nothing would be written to the views until setSectionName is called.
        // With it, the first pass runs even with a null bean and leaves the texts null and the
        // arrow pointing down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because bit 0x2 already forces a full rebind, so any
                // other pending bit adds nothing.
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
        // Only BR.sectionName belongs to this layout, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.sectionName == variableId) {
            setSectionName((FlashcardQuizLevel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionName(@Nullable FlashcardQuizLevel SectionName) {
        this.mSectionName = SectionName;
        synchronized(this) {
            // OR keeps any bits already pending, so a pending full invalidate is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (the constructor passes a local field count of 0), so no
        // field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter call that arrives
            // during binding sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionNameName = null;
        java.lang.String sectionNameIsExpandedDropdownArrowAndroidStringFaUpArrowDropdownArrowAndroidStringFaDownArrow = null;
        boolean sectionNameIsExpanded = false;
        com.garritec.bean.FlashcardQuizLevel sectionName = mSectionName;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the bean is null, the name stays null and expanded stays false, so the texts
                // are cleared and the down-arrow string is shown.
                if (sectionName != null) {
                    // read sectionName.name
                    sectionNameName = sectionName.getName();
                    // read sectionName.expanded
                    sectionNameIsExpanded = sectionName.isExpanded();
                }
            // Bits 0x8 and 0x4 only record which branch of the conditional was taken; they are set
            // on the local copy and never read later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(sectionNameIsExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read sectionName.expanded ? @string/fa_up_arrow : @string/fa_down_arrow
                sectionNameIsExpandedDropdownArrowAndroidStringFaUpArrowDropdownArrowAndroidStringFaDownArrow = ((sectionNameIsExpanded) ? (dropdownArrow.getResources().getString(R.string.fa_up_arrow)) : (dropdownArrow.getResources().getString(R.string.fa_down_arrow)));
        }
        // Example: after setSectionName the flags are 0x1, and 0x1 & 0x3 is nonzero, so chapterTv
        // and unitTv both get the name and dropdownArrow gets the arrow string.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.chapterTv, sectionNameName);
            TextViewBindingAdapter.setText(this.dropdownArrow, sectionNameIsExpandedDropdownArrowAndroidStringFaUpArrowDropdownArrowAndroidStringFaDownArrow);
            TextViewBindingAdapter.setText(this.unitTv, sectionNameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
