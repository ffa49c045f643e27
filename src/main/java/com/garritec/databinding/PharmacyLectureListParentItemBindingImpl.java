/*
 * Binds one lecture list row to a CustomLecture. It reads the division name and the leaf, expanded
 * and new-lecture values, and turns them into visibilities, an icon string and a text color.
 * setCustomLecture and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, computes every value once and writes all six view
 * properties whenever the lecture bit or the all bit is dirty. The lecture object itself is not
 * observed, so changes inside it appear only after it is set again or the binding is invalidated.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garritec.BR;
import com.garritec.R;

public class PharmacyLectureListParentItemBindingImpl extends PharmacyLectureListParentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 5 to 8 hold the id'd views without expressions, and
        // slots 1 to 4 hold the views with expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.guidelineStart, 5);
        sViewsWithIds.put(com.garritec.R.id.divisionInfoTV, 6);
        sViewsWithIds.put(com.garritec.R.id.noteTV, 7);
        sViewsWithIds.put(com.garritec.R.id.dividerLine, 8);
    }

    public PharmacyLectureListParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills nine slots: 0 is the root ConstraintLayout, 1 to 4 are the icons and the title
        // that take expressions, and 5 to 8 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PharmacyLectureListParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (Guideline) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.childIcon.setTag(null);
        this.divisionTitleTV.setTag(null);
        this.lectureParentItemLayout.setTag(null);
        this.newLectureIcon.setTag(null);
        this.parentIcon.setTag(null);
        setRootTag(root);
        // Sets the all bit so the first frame lays out the row even before a lecture is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit, and 0x1 is the lecture bit that setCustomLecture sets.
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
        if (BR.customLecture == variableId) {
            setCustomLecture((com.garritec.bean.CustomLecture) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomLecture(@Nullable com.garritec.bean.CustomLecture CustomLecture) {
        this.mCustomLecture = CustomLecture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customLecture);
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
        com.garritec.bean.CustomLecture customLecture = mCustomLecture;
        int customLectureIsLeafBoundView0AndroidVisibilityGone = 0;
        java.lang.String customLectureIsExpandedParentIconAndroidStringFaChevronDownParentIconAndroidStringFaChevronRight = null;
        int customLectureIsLeafViewVISIBLEViewGONE = 0;
        java.lang.String customLectureDivisionName = null;
        int customLectureIsNewLectureNullViewGONEViewVISIBLE = 0;
        boolean customLectureIsNewLectureNull = false;
        boolean customLectureIsLeaf = false;
        java.lang.Boolean customLectureIsNewLecture = null;
        boolean customLectureIsExpanded = false;
        int customLectureIsNewLectureNewLectureIconAndroidStringLightYellowNewLectureIconAndroidStringBlue = 0;
        int newLectureIconTextColor = 0;

        // 0x3 is true when the lecture bit or the all bit is set, and every value below is
        // computed in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null lecture leaves the defaults: a null name, not a leaf, not expanded and a
                // null isNewLecture. These later yield a hidden child icon, a visible parent icon
                // showing the right chevron and a hidden black new-lecture icon.
                if (customLecture != null) {
                    // read customLecture.divisionName
                    customLectureDivisionName = customLecture.getDivisionName();
                    // read customLecture.isLeaf
                    customLectureIsLeaf = customLecture.isLeaf();
                    // read customLecture.isNewLecture
                    customLectureIsNewLecture = customLecture.getIsNewLecture();
                    // read customLecture.isExpanded
                    customLectureIsExpanded = customLecture.isExpanded();
                }
            // The extra bits from 0x4 upward only record which branch each condition took; the
            // view writes below test only 0x3 and 0x100.
            if((dirtyFlags & 0x3L) != 0) {
                if(customLectureIsLeaf) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4L;
                }
            }
            // Leaf rows show the child icon and hide the parent icon, and other rows do the
            // reverse; the parent icon shows the down chevron when the row is expanded and the
            // right chevron otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(customLectureIsExpanded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read customLecture.isLeaf ? View.VISIBLE : View.GONE
            customLectureIsLeafViewVISIBLEViewGONE = ((customLectureIsLeaf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read customLecture.isLeaf ? View.GONE : View.VISIBLE
            customLectureIsLeafBoundView0AndroidVisibilityGone = ((customLectureIsLeaf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read customLecture.isNewLecture == null
            customLectureIsNewLectureNull = (customLectureIsNewLecture) == (null);
            // read customLecture.isExpanded ? @string/fa_chevron_down : @string/fa_chevron_right
            customLectureIsExpandedParentIconAndroidStringFaChevronDownParentIconAndroidStringFaChevronRight = ((customLectureIsExpanded) ? (parentIcon.getResources().getString(R.string.fa_chevron_down)) : (parentIcon.getResources().getString(R.string.fa_chevron_right)));
            // Bit 0x100 is set only when isNewLecture is non-null, and it gates the color choice
            // below; a null value takes bit 0x200 instead and hides the icon.
            if((dirtyFlags & 0x3L) != 0) {
                if(customLectureIsNewLectureNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


            // read customLecture.isNewLecture == null ? View.GONE : View.VISIBLE
            customLectureIsNewLectureNullViewGONEViewVISIBLE = ((customLectureIsNewLectureNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Picks the marker color only for a non-null isNewLecture: true gives light_yellow_e6ba00
        // and false gives blue_0079d2. For example, a non-leaf, expanded row with isNewLecture
        // TRUE shows the down chevron and a visible yellow marker.
        if ((dirtyFlags & 0x100L) != 0) {

            if((dirtyFlags & 0x100L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(customLectureIsNewLecture)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(customLecture.isNewLecture) ? @color/light_yellow_e6ba00 : @color/blue_0079d2
            customLectureIsNewLectureNewLectureIconAndroidStringLightYellowNewLectureIconAndroidStringBlue = ((androidx.databinding.ViewDataBinding.safeUnbox(customLectureIsNewLecture)) ? (getColorFromResource(newLectureIcon, R.color.light_yellow_e6ba00)) : (getColorFromResource(newLectureIcon, R.color.blue_0079d2)));
        }
        // A null isNewLecture replaces the picked color with black; the icon is also GONE in that
        // case.
        if ((dirtyFlags & 0x3L) != 0) {
            // read customLecture.isNewLecture == null ? @color/black : the color picked above
            newLectureIconTextColor = ((customLectureIsNewLectureNull) ? (getColorFromResource(newLectureIcon, R.color.black)) : (customLectureIsNewLectureNewLectureIconAndroidStringLightYellowNewLectureIconAndroidStringBlue));
        }
        // All six properties are written together; TextViewBindingAdapter.setText skips the write
        // when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.childIcon.setVisibility(customLectureIsLeafViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.divisionTitleTV, customLectureDivisionName);
            this.newLectureIcon.setTextColor(newLectureIconTextColor);
            this.newLectureIcon.setVisibility(customLectureIsNewLectureNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parentIcon, customLectureIsExpandedParentIconAndroidStringFaChevronDownParentIconAndroidStringFaChevronRight);
            this.parentIcon.setVisibility(customLectureIsLeafBoundView0AndroidVisibilityGone);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
