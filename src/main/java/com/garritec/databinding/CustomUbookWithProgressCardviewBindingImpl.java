/*
 * Fills the ubook progress card from one Syllabus. setSyllabus or invalidateAll set a dirty bit
 * and schedule a rebind, and executeBindings later copies the name, a completed/total caption, the
 * progress bar range and a lock-dependent icon, color and font into the views. Dirty bits are set
 * and cleared inside blocks synchronized on the instance. Besides the four views exposed by the
 * parent, it keeps a fifth, unnamed text view that shows the icon.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class CustomUbookWithProgressCardviewBindingImpl extends CustomUbookWithProgressCardviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The icon view sits at index 4 of the mapped views, has no public field, and only
     * executeBindings writes to it.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView4;

    public CustomUbookWithProgressCardviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 5 views, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomUbookWithProgressCardviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from field order: index 1 is the name and index 2 the completed
        // caption.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView4 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.uBookCardView.setTag(null);
        this.uBookCompletedByTotalProgress.setTag(null);
        this.uBookName.setTag(null);
        this.uBookProgressBar.setTag(null);
        setRootTag(root);
        // Forces a first full bind even if setSyllabus is never called, so the card shows the
        // empty-syllabus state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 passes the 0x3 mask in executeBindings just as
                // a new syllabus does.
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
        // Only the syllabus id is recognized and other ids return false; a non-Syllabus value for
        // this id throws ClassCastException at the cast.
        if (BR.syllabus == variableId) {
            setSyllabus((com.garritec.bean.Syllabus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyllabus(@Nullable com.garritec.bean.Syllabus Syllabus) {
        // There is no equality check, so setting the same syllabus again still sets bit 0x1 and
        // schedules a rebind.
        this.mSyllabus = Syllabus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable fields are registered; the local
        // field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setSyllabus arriving mid-bind sets a fresh
            // bit and is handled in a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String syllabusIconText = null;
        java.lang.String uBookReviewProgressView = null;
        java.lang.String syllabusName = null;
        int syllabusCompletedLessonsCount = 0;
        int progressBarTextViewColor = 0;
        boolean syllabusLocked = false;
        // Read once into a local so one pass works from one syllabus even if mSyllabus is replaced
        // meanwhile.
        com.garritec.bean.Syllabus Syllabus = mSyllabus;
        java.lang.String stringStringUBookCompletedViewProgresscompletedTotal = null;
        int syllabusTotalLessonsCount = 0;
        java.lang.String progressBarTextViewFontFamily = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null syllabus the defaults stay: name null, counts 0 and unlocked, giving
                // the caption "0 / 0 Completed" and the unlocked icon, color and font.
                if (Syllabus != null) {
                    // read syllabus.completedLessonsCount
                    syllabusCompletedLessonsCount = Syllabus.getCompletedLessonsCount();
                    // read syllabus.name
                    syllabusName = Syllabus.getName();
                    // read syllabus.totalLessonsCount
                    syllabusTotalLessonsCount = Syllabus.getTotalLessonsCount();
                    // read syllabus.isLocked()
                    syllabusLocked = Syllabus.isLocked();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(syllabusLocked) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read completedLessonsCount / 
                    stringStringUBookCompletedViewProgresscompletedTotal = "" + ""+ syllabusCompletedLessonsCount+ " / ";
                    // read completedLessonsCount / totalLessonsCount Completed
                    uBookReviewProgressView = stringStringUBookCompletedViewProgresscompletedTotal + syllabusTotalLessonsCount + " Completed";
                    // read (syllabus.locked) ? @string/fa_light : @string/fa_regular
                    progressBarTextViewFontFamily = ((syllabusLocked) ? mboundView4.getResources().getString(R.string.fa_light) : mboundView4.getResources().getString(R.string.fa_regular));
                    // read (syllabus.locked) ? @color/grey_a7b1c2 : @color/blue_0079d2
                    progressBarTextViewColor = ((syllabusLocked) ? getColorFromResource(mboundView4, R.color.grey_a7b1c2) : getColorFromResource(mboundView4, R.color.blue_0079d2));

                    if((dirtyFlags & 0x3L) != 0) {
                        if(syllabusLocked) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read (syllabus.locked) ? @string/fa_lock : @string/fa_right_arrow
                    syllabusIconText =  ((syllabusLocked) ? mboundView4.getResources().getString(R.string.fa_lock) : mboundView4.getResources().getString(R.string.fa_right_arrow));
        }
        // For 3 of 10 lessons completed the caption reads "3 / 10 Completed" and the bar shows 3
        // of 10; a locked syllabus gets the lock icon, grey color and light font.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, syllabusIconText);
            this.mboundView4.setTextColor(progressBarTextViewColor);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.mboundView4, progressBarTextViewFontFamily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uBookCompletedByTotalProgress, uBookReviewProgressView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uBookName, syllabusName);
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // the other order could cut a progress of 7 to an old max of 5.
            this.uBookProgressBar.setMax(syllabusTotalLessonsCount);
            this.uBookProgressBar.setProgress(syllabusCompletedLessonsCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
