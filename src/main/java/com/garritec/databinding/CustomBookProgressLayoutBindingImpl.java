/*
 * Shows lesson progress by binding two nullable Integer variables, total and completed lessons,
 * onto a progress bar and a status text view. Each setter stores its value, sets one dirty bit
 * under the object lock and asks for a rebind. executeBindings later takes and clears the bits in
 * one locked step and updates only the views those bits affect. invalidateAll sets a separate bit
 * that selects every update, so the first pass after construction fills all three view properties.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class CustomBookProgressLayoutBindingImpl extends CustomBookProgressLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no expression. Their slots 3 and 4 come after the root at 0
        // and the two bound views at 1 and 2, which gives the five slots asked of mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookProgressLabel, 3);
        sViewsWithIds.put(R.id.continueLastTopic, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomBookProgressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomBookProgressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        // The bound views are found through their layout tags during mapBindings, and the tags are
        // cleared once the views are held in fields.
        this.bookProgressBar.setTag(null);
        this.completedByTotalStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the all-updates bit so the views get their first values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type makes the cast throw ClassCastException. Unknown ids change
        // nothing and return false.
        if (BR.totalLessons == variableId) {
            setTotalLessons((java.lang.Integer) variable);
        }
        else if (BR.completedLessons == variableId) {
            setCompletedLessons((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalLessons(@Nullable java.lang.Integer TotalLessons) {
        this.mTotalLessons = TotalLessons;
        synchronized(this) {
            // OR keeps bits from earlier calls that have not yet been bound, so several setters
            // before one pass are all applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalLessons);
        super.requestRebind();
    }
    @Override
    public void setCompletedLessons(@Nullable java.lang.Integer CompletedLessons) {
        this.mCompletedLessons = CompletedLessons;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.completedLessons);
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
            // Reading and zeroing the flags together means a setter that runs during this pass
            // marks a fresh bit and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer totalLessons = mTotalLessons;
        java.lang.Integer completedLessons = mCompletedLessons;
        int totalLessonsInBookProgressBar = 0;
        int completedLessonsInBookProgressBar = 0;
        java.lang.String javaLangStringBracesTotalLessonsCompletedByTotalStatusAndroidStringCompleteCompletedLessonsJavaLangStringTotalLessonsValueBraces = null;

        // Mask 0x7 covers all three bits, so the status text is rebuilt on any change. Example:
        // after setTotalLessons(10) alone the flags are 0x1, so the text is rebuilt and the
        // maximum is set, but the 0x6 test fails and the progress is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null total into 0 instead of throwing.
                totalLessonsInBookProgressBar = ViewDataBinding.safeUnbox(totalLessons);
            }

                // e.g. "3 / 10 Complete"
                javaLangStringBracesTotalLessonsCompletedByTotalStatusAndroidStringCompleteCompletedLessonsJavaLangStringTotalLessonsValueBraces = (((completedLessons) + (" / ")) + (totalLessons)) + (" Complete");

            // 0x6 is the completed bit or the all-updates bit.
            if ((dirtyFlags & 0x6L) != 0) {
                completedLessonsInBookProgressBar = ViewDataBinding.safeUnbox(completedLessons);
            }
        }

            // 0x5 is the total bit or the all-updates bit.
            if ((dirtyFlags & 0x5L) != 0) {

                this.bookProgressBar.setMax(totalLessonsInBookProgressBar);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                this.bookProgressBar.setProgress(completedLessonsInBookProgressBar);
            }
            // With a null count, string concatenation writes the word null into the text, for
            // instance null / 10 Complete.
            if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedByTotalStatus, javaLangStringBracesTotalLessonsCompletedByTotalStatusAndroidStringCompleteCompletedLessonsJavaLangStringTotalLessonsValueBraces);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalLessons
        flag 1 (0x2L): completedLessons
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
