/*
 * Binds a Syllabus to a list item that shows the syllabus name and a progress bar of completed
 * lessons over total lessons. setSyllabus and invalidateAll set bits in mDirtyFlags while holding
 * the object lock, then call requestRebind. Later, executeBindings takes and clears those bits,
 * reads the syllabus and writes the title and the bar. mDirtyFlags is the only state shared
 * between callers and the rebinding pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CustomEnhancedDashboardLectureProgressItemLayoutBindingImpl extends CustomEnhancedDashboardLectureProgressItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lectureProgressStatusTV has an id but no binding expression, so mapBindings places it at
        // index 3 by its id. Indexes 0 to 2 are found through the layout's binding tags.
        sViewsWithIds.put(R.id.lectureProgressStatusTV, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomEnhancedDashboardLectureProgressItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers index 0 (the root LinearLayout), 1 (the title), 2 (the
        // progress bar) and 3 (the status text).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomEnhancedDashboardLectureProgressItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.lectureProgressBar.setTag(null);
        this.lectureTitleTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass write every view, even before any syllabus is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own passes the 0x3 test in executeBindings, so every view is
                // rewritten from the current mSyllabus.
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
        // Only the syllabus variable is recognised; any other id changes nothing and returns
        // false.
        if (BR.syllabus == variableId) {
            setSyllabus((com.garritec.bean.Syllabus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSyllabus(@Nullable com.garritec.bean.Syllabus Syllabus) {
        this.mSyllabus = Syllabus;
        synchronized(this) {
            // OR keeps any bit that is already pending, so a call made during an invalidation
            // still leads to a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so nothing here triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A setSyllabus call that arrives
            // while views are being written sets the bit again and causes another pass, so the
            // change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String syllabusName = null;
        int totalLessonsCount = 0;
        com.garritec.bean.Syllabus syllabus = mSyllabus;
        int completedLessonsCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null syllabus the counts stay 0 and the name stays null, so the bar gets
                // max 0 and progress 0.
                if (syllabus != null) {
                    // read syllabus.totalLessonsCount
                    totalLessonsCount = syllabus.getTotalLessonsCount();
                    // read syllabus.completedLessonsCount
                    completedLessonsCount = syllabus.getCompletedLessonsCount();
                    // read syllabus.name
                    syllabusName = syllabus.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lectureProgressBar.setMax(totalLessonsCount);
            // Max is set first because ProgressBar clamps progress to its current max. With 3 of 8
            // lessons done, setting progress first against a smaller old max could cut it short.
            this.lectureProgressBar.setProgress(completedLessonsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lectureTitleTV, syllabusName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): syllabus
        flag 1 (0x2L): null
    flag mapping end*/
}
