/*
 * Binds a LectureSuperDivisionKotlin item to a row layout. The division name goes into tvTitle,
 * and the tri-state new-lectures tag sets the visibility of a tag container and of its tvNew and
 * tvUpdated labels. areAllLecturesFinished shows or hides a status icon, and an ObservableBoolean
 * expansion flag picks the up or down chevron string for tvArrow. Setters and the observable
 * listener only OR bits into mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views whose inputs changed. Bit
 * 0x1 means the expansion observable fired, 0x2 that a new item was set, and 0x4 that everything
 * must be redrawn.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LectureSuperDivisionItemViewBindingImpl extends LectureSuperDivisionItemViewBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider is found by its resource id rather than a binding tag; it sits at slot 7 of
        // the eight-slot bindings array, and executeBindings never updates it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LectureSuperDivisionItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of eight views: slot 0 is
        // the root ConstraintLayout, and slots 1 to 7 are the child views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LectureSuperDivisionItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may listen to; slot 0 is later
        // used for lectureSuperDivision.isExpanded.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Clearing the tags used during lookup frees the views' tags, and setRootTag then stores
        // this binding on the root so it can be fetched from the view.
        this.layoutNewOrUpdatedTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArrow.setTag(null);
        this.tvNew.setTag(null);
        this.tvStatusIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUpdated.setTag(null);
        setRootTag(root);
        // Marks every expression dirty so the first pass fills all views even before a variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending partial bits are replaced by the full-refresh
                // bit, which falls in both the 0x7 and 0x6 masks used by executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so callers can try other bindings; a value of the wrong
        // type for lectureSuperDivision throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.lectureSuperDivision == variableId) {
            setLectureSuperDivision((com.garritec.bean.LectureSuperDivisionKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLectureSuperDivision(@Nullable com.garritec.bean.LectureSuperDivisionKotlin LectureSuperDivision) {
        // Null is allowed: executeBindings then leaves the title null, hides the tag container,
        // makes the status icon invisible and shows the down chevron.
        this.mLectureSuperDivision = LectureSuperDivision;
        synchronized(this) {
            // Bit 0x2 is in both the 0x6 and 0x7 masks, so a new item refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding see the variable change; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.lectureSuperDivision);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, with the item's isExpanded observable in
                // executeBindings.
                return onChangeLectureSuperDivisionIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureSuperDivisionIsExpanded(androidx.databinding.ObservableBoolean LectureSuperDivisionIsExpanded, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so this is the path taken when the
        // expansion state toggles; the 0x1 bit alone only re-reads the arrow string.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter call that lands during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean lectureSuperDivisionIsNewLecturesTag = null;
        boolean lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse = false;
        androidx.databinding.ObservableBoolean lectureSuperDivisionIsExpanded = null;
        java.lang.String lectureSuperDivisionSuperDivisionName = null;
        int tvUpdatedLectureSuperDivisionIsNewLecturesTagViewGONEViewVISIBLE = 0;
        int layoutNewOrUpdatedTagLectureSuperDivisionIsNewLecturesTagNullViewGONEViewVISIBLE = 0;
        java.lang.String tvArrowResourcesGetStringTvArrowLectureSuperDivisionIsExpandedBooleanTrueRIdFaChevronUpRIdFaChevronDown = null;
        com.garritec.bean.LectureSuperDivisionKotlin lectureSuperDivision = mLectureSuperDivision;
        boolean lectureSuperDivisionIsExpandedBooleanTrue = false;
        int tvStatusIconLectureSuperDivisionAreAllLecturesFinishedViewVISIBLEViewINVISIBLE = 0;
        int tvNewLectureSuperDivisionIsNewLecturesTagViewVISIBLEViewGONE = 0;
        boolean tvArrowLectureSuperDivisionIsExpandedBooleanTrue = false;
        boolean lectureSuperDivisionAreAllLecturesFinished = false;

        // Example: after only the observable fires, dirtyFlags is 0x1, so this block runs but the
        // 0x6 block below is skipped and only tvArrow is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {


            if (lectureSuperDivision != null) {
                // read lectureSuperDivision.isExpanded
                lectureSuperDivisionIsExpanded = lectureSuperDivision.isExpanded();
            }
            // Re-registers slot 0 against the current item's observable, dropping the listener on
            // a previous item's flag; a null item or null observable leaves nothing registered.
            updateRegistration(0, lectureSuperDivisionIsExpanded);


            // A null observable counts as collapsed, so the arrow shows the down chevron.
            if (lectureSuperDivisionIsExpanded != null) {
                // read lectureSuperDivision.isExpanded.get()
                lectureSuperDivisionIsExpandedBooleanTrue = lectureSuperDivisionIsExpanded.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(lectureSuperDivisionIsExpandedBooleanTrue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read lectureSuperDivision.isExpanded.get() ? @string/fa_chevron_up : @string/fa_chevron_down
            tvArrowLectureSuperDivisionIsExpandedBooleanTrue = (lectureSuperDivisionIsExpandedBooleanTrue);
            // read lectureSuperDivision.isExpanded.get() ? @string/fa_chevron_up : @string/fa_chevron_down
            tvArrowResourcesGetStringTvArrowLectureSuperDivisionIsExpandedBooleanTrueRIdFaChevronUpRIdFaChevronDown = ((tvArrowLectureSuperDivisionIsExpandedBooleanTrue) ? (tvArrow.getResources().getString(R.string.fa_chevron_up)) : (tvArrow.getResources().getString(R.string.fa_chevron_down)));
        }
        // Entered for a new item or a full refresh; title, tag labels and status icon do not
        // depend on the expansion flag.
        if ((dirtyFlags & 0x6L) != 0) {



                if (lectureSuperDivision != null) {
                    // read lectureSuperDivision.superDivisionName
                    lectureSuperDivisionSuperDivisionName = lectureSuperDivision.getSuperDivisionName();
                    // read lectureSuperDivision.isNewLecturesTag
                    lectureSuperDivisionIsNewLecturesTag = lectureSuperDivision.isNewLecturesTag();
                    // read lectureSuperDivision.areAllLecturesFinished
                    lectureSuperDivisionAreAllLecturesFinished = lectureSuperDivision.getAreAllLecturesFinished();
                }

            if ((dirtyFlags & 0x6L) != 0) {
                if(lectureSuperDivisionAreAllLecturesFinished) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Boolean into false.
                if(androidx.databinding.ViewDataBinding.safeUnbox(lectureSuperDivisionIsNewLecturesTag)) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(lectureSuperDivision.isNewLecturesTag)
            lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(lectureSuperDivisionIsNewLecturesTag);
            // read lectureSuperDivision.isNewLecturesTag == null
            java.lang.Boolean lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse1 = (lectureSuperDivisionIsNewLecturesTag) == (null);

            // read lectureSuperDivision.isNewLecturesTag == null ? 1 : 0
            int lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse1Int0 = 0;

            // read lectureSuperDivision.isNewLecturesTag == null ? 1 : 0
            lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse1Int0 = ((lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse1) ? (1) : (0));
            // read lectureSuperDivision.isNewLecturesTag ? View.VISIBLE : View.GONE
            tvNewLectureSuperDivisionIsNewLecturesTagViewVISIBLEViewGONE = ((lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read lectureSuperDivision.areAllLecturesFinished ? View.VISIBLE : View.INVISIBLE
            tvStatusIconLectureSuperDivisionAreAllLecturesFinishedViewVISIBLEViewINVISIBLE = ((lectureSuperDivisionAreAllLecturesFinished) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // The tag has three states: null hides the whole tag container, true shows tvNew and
            // hides tvUpdated, and false hides tvNew and shows tvUpdated.
            if ((dirtyFlags & 0x6L) != 0) {
                if(lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse1Int0 != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read lectureSuperDivision.isNewLecturesTag ? View.GONE : View.VISIBLE
            tvUpdatedLectureSuperDivisionIsNewLecturesTagViewGONEViewVISIBLE = ((lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read lectureSuperDivision.isNewLecturesTag == null ? View.GONE : View.VISIBLE
            layoutNewOrUpdatedTagLectureSuperDivisionIsNewLecturesTagNullViewGONEViewVISIBLE = ((lectureSuperDivisionIsNewLecturesTagJavaLangBooleanFalse1Int0 != 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // Worked example: a null isNewLecturesTag gives GONE here, GONE for tvNew and
                // VISIBLE for tvUpdated; a false areAllLecturesFinished gives INVISIBLE for the
                // status icon, which keeps its space in the layout.
                this.layoutNewOrUpdatedTag.setVisibility(layoutNewOrUpdatedTagLectureSuperDivisionIsNewLecturesTagNullViewGONEViewVISIBLE);
                this.tvNew.setVisibility(tvNewLectureSuperDivisionIsNewLecturesTagViewVISIBLEViewGONE);
                this.tvStatusIcon.setVisibility(tvStatusIconLectureSuperDivisionAreAllLecturesFinishedViewVISIBLEViewINVISIBLE);
                // TextViewBindingAdapter.setText returns early when the new text equals the
                // current one, avoiding a needless relayout.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, lectureSuperDivisionSuperDivisionName);
                this.tvUpdated.setVisibility(tvUpdatedLectureSuperDivisionIsNewLecturesTagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the chevron is refreshed both on expansion
            // toggles and on item changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrow, tvArrowResourcesGetStringTvArrowLectureSuperDivisionIsExpandedBooleanTrueRIdFaChevronUpRIdFaChevronDown);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
