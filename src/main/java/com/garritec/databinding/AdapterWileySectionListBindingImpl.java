/*
 * Turns the section row's values into view updates. The setters for isLocked, isActiveSection and
 * sectionName store the value, set a bit in mDirtyFlags, notify listeners and request a rebind;
 * executeBindings later takes the bits and updates only the views they cover. The name goes into
 * the row's text view, while isLocked and isActiveSection together pick one of two string
 * resources for progressIcon. Every method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class AdapterWileySectionListBindingImpl extends AdapterWileySectionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only action_right is located by id, the other views through the tags mapBindings reads;
        // 3 is its slot in the bindings array, which is why the constructor casts bindings[3] to
        // actionRight.
        sViewsWithIds.put(R.id.action_right, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;

    public AdapterWileySectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root ConstraintLayout, 1 progressIcon, 2 the name text
        // view and 3 actionRight, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterWileySectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressIcon.setTag(null);
        setRootTag(root);
        // Comes after the fields are assigned, because the rebind it schedules reads progressIcon
        // and mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate bit 0x10 alone; 0x10
                // falls inside both masks tested in executeBindings (0x16 and 0x18), so the next
                // pass sets both the name text and the icon.
                mDirtyFlags = 0x10L;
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
        // Maps a BR id to its typed setter; an object of the wrong type fails the cast with
        // ClassCastException, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.isFinished == variableId) {
            setIsFinished((java.lang.Boolean) variable);
        }
        else if (BR.isLocked == variableId) {
            setIsLocked((java.lang.Boolean) variable);
        }
        else if (BR.isActiveSection == variableId) {
            setIsActiveSection((java.lang.Boolean) variable);
        }
        else if (BR.sectionName == variableId) {
            setSectionName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFinished(@Nullable Boolean IsFinished) {
        this.mIsFinished = IsFinished;
    }
    public void setIsLocked(@Nullable Boolean IsLocked) {
        this.mIsLocked = IsLocked;
        synchronized(this) {
            // 0x2 lies in mask 0x16 but not 0x18, so a new lock state recomputes the icon string
            // and leaves the name text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }
    public void setIsActiveSection(@Nullable Boolean IsActiveSection) {
        this.mIsActiveSection = IsActiveSection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isActiveSection);
        super.requestRebind();
    }
    public void setSectionName(@Nullable String SectionName) {
        this.mSectionName = SectionName;
        synchronized(this) {
            // 0x8 lies only in mask 0x18, so a new name updates just the text view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sectionName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable objects (the count passed to super is 0), so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for the next one instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLocked = mIsLocked;
        java.lang.Boolean isActiveSection = mIsActiveSection;
        java.lang.String sectionName = mSectionName;
        boolean isLockedJavaLangBooleanFalse = false;
        boolean isActiveSectionJavaLangBooleanFalse = false;
        java.lang.String progressIconJavaLangObjectNullProgressIconAndroidStringFa_regularProgressIconAndroidStringFa_solid = null;

        if ((dirtyFlags & 0x16L) != 0) {

                if (isLocked != null) {
                    isLockedJavaLangBooleanFalse = isLocked.booleanValue();
                }
            if((dirtyFlags & 0x16L) != 0) {
                // Example: isLocked true sets 0x40, so isActiveSection is not read, and the OR
                // below still gives true, picking fa_regular; with both values null, 0x20 is set,
                // both booleans stay false and fa_solid is picked.
                if(isLockedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // the active state is only read when the section is not locked
        if ((dirtyFlags & 0x20L) != 0) {

                if (isActiveSection != null) {
                    isActiveSectionJavaLangBooleanFalse = isActiveSection.booleanValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // locked or active sections show the regular icon font, others the solid one
                isActiveSectionJavaLangBooleanFalse = isActiveSectionJavaLangBooleanFalse || isLockedJavaLangBooleanFalse;
            if((dirtyFlags & 0x16L) != 0) {
                if(isActiveSectionJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                progressIconJavaLangObjectNullProgressIconAndroidStringFa_regularProgressIconAndroidStringFa_solid = ((isActiveSectionJavaLangBooleanFalse) ? (progressIcon.getResources().getString(R.string.fa_regular)) : (progressIcon.getResources().getString(R.string.fa_solid)));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sectionName);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs under the same 0x16 test as the block that computed the string, so the null
            // starting value of that local is never passed on.
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.progressIcon, progressIconJavaLangObjectNullProgressIconAndroidStringFa_regularProgressIconAndroidStringFa_solid);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isFinished
        0x2L: isLocked
        0x4L: isActiveSection
        0x8L: sectionName
        0x10L: invalidate all
        0x20L / 0x40L: isLocked false / true
        0x80L / 0x100L: locked or active false / true
    */
}
