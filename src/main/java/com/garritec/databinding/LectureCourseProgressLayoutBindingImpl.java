/*
 * Keeps seven nullable lecture-progress values in sync with a progress bar and three text views,
 * using a bit mask to track which values changed. Each setter stores its value, sets its own bit
 * in mDirtyFlags under the object lock, notifies property listeners and asks for a rebind. Later,
 * executeBindings takes and clears the mask in one locked step and updates only the views whose
 * inputs changed. Bits 0x1 to 0x40 belong to isFirstChapter, name, viewedLectures, lecturesDesc,
 * totalLectures, isNewChapter and isCourseProgressComplete in that order, and 0x80 forces every
 * view to refresh. setVariable routes values by BR id to the same setters.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LectureCourseProgressLayoutBindingImpl extends LectureCourseProgressLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the tvCourseProgress id to binding slot 5, so mapBindings locates that view by id;
        // the other five slots are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCourseProgress, 5);
    }

    public LectureCourseProgressLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the root's hierarchy, which the private
        // constructor then unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LectureCourseProgressLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root layout, 1 tvLecturesStat, 2 progress bar, 3 tvContinue, 4
        // tvCurrentLecture and 5 tvCourseProgress. The local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        // Clears the tags used to find these views. tvCourseProgress is skipped because it was
        // found by id rather than by tag.
        this.courseProgressBar.setTag(null);
        this.layoutCourseProgress.setTag(null);
        this.tvContinue.setTag(null);
        this.tvCurrentLecture.setTag(null);
        this.tvLecturesStat.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all current values, including
        // nulls, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x80, which every
                // view-update mask in executeBindings includes.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a refresh is still owed, including the initial all-ones value
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isFirstChapter == variableId) {
            setIsFirstChapter((Boolean) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.viewedLectures == variableId) {
            setViewedLectures((Integer) variable);
        }
        else if (BR.lecturesDesc == variableId) {
            setLecturesDesc((String) variable);
        }
        else if (BR.totalLectures == variableId) {
            setTotalLectures((Integer) variable);
        }
        else if (BR.isNewChapter == variableId) {
            setIsNewChapter((Boolean) variable);
        }
        else if (BR.isCourseProgressComplete == variableId) {
            setIsCourseProgressComplete((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before flagging bit 0x1. The other six setters repeat this pattern with
     * bits 0x2 through 0x40, so every setter call schedules a rebind even when the value is
     * unchanged.
     */
    public void setIsFirstChapter(@Nullable Boolean IsFirstChapter) {
        this.mIsFirstChapter = IsFirstChapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFirstChapter);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setViewedLectures(@Nullable Integer ViewedLectures) {
        this.mViewedLectures = ViewedLectures;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewedLectures);
        super.requestRebind();
    }
    public void setLecturesDesc(@Nullable String LecturesDesc) {
        this.mLecturesDesc = LecturesDesc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lecturesDesc);
        super.requestRebind();
    }
    public void setTotalLectures(@Nullable Integer TotalLectures) {
        this.mTotalLectures = TotalLectures;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.totalLectures);
        super.requestRebind();
    }
    public void setIsNewChapter(@Nullable Boolean IsNewChapter) {
        this.mIsNewChapter = IsNewChapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isNewChapter);
        super.requestRebind();
    }
    public void setIsCourseProgressComplete(@Nullable Boolean IsCourseProgressComplete) {
        this.mIsCourseProgressComplete = IsCourseProgressComplete;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isCourseProgressComplete);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask inside one lock, so setters that run during the update set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once so every view in this pass uses the same snapshot.
        java.lang.Boolean isFirstChapter = mIsFirstChapter;
        java.lang.String name = mName;
        java.lang.Integer viewedLectures = mViewedLectures;
        java.lang.String lecturesDesc = mLecturesDesc;
        java.lang.Integer totalLectures = mTotalLectures;
        java.lang.Boolean isNewChapter = mIsNewChapter;
        java.lang.Boolean isCourseProgressComplete = mIsCourseProgressComplete;
        int javaLangObjectNullableInt;
        int TotalLecturesNullableInt;
        java.lang.String javaLangObjectNullableJavaLangStringLecturesDesc;
        java.lang.Integer javaLangObjectNullableJavaLangStringViewedLectures;
        java.lang.Integer javaLangObjectNullableJavaLangStringTotalLectures;
        java.lang.String tvLecturesStatAndroidStringLecturesCompleteViewedLecturesLecturesDesc = null;
        boolean isNewChapterNullableBoolean;
        int booleanViewVISIBLEViewGONE;
        boolean isCourseProgressCompleteNullableBoolean;
        boolean isFirstChapterNullableBoolean;
        java.lang.String isFirstChapterAndroidStringGetStarted = null;
        java.lang.String isNewChapterAndroidStringString_continueStringTvContinue = null;
        // 0x9c covers viewedLectures, lecturesDesc, totalLectures and the full-refresh bit, which
        // are the inputs of the statistics text. The progress bar masks 0x84 and 0x90 are subsets
        // of it, so the zeros in the else branch are never applied.
        if ((dirtyFlags & 0x9cL) != 0) {
            // safeUnbox turns null into 0, so a null count puts the bar at position 0 rather than
            // throwing.
            if ((dirtyFlags & 0x84L) != 0) {
                // read safeUnbox(viewedLectures)
                javaLangObjectNullableInt = androidx.databinding.ViewDataBinding.safeUnbox(viewedLectures);
            }
            else {
                javaLangObjectNullableInt = 0;
            }
            if ((dirtyFlags & 0x90L) != 0) {
                // read safeUnbox(totalLectures)
                TotalLecturesNullableInt = androidx.databinding.ViewDataBinding.safeUnbox(totalLectures);
            }
            else {
                TotalLecturesNullableInt = 0;
            }
            // read lecturesDesc
            javaLangObjectNullableJavaLangStringLecturesDesc = lecturesDesc;
            // read viewedLectures
            javaLangObjectNullableJavaLangStringViewedLectures = viewedLectures;
            // read totalLectures
            javaLangObjectNullableJavaLangStringTotalLectures = totalLectures;

            // The format arguments are the boxed values, not the unboxed ints, so a null count
            // reaches getString as null. Arguments go in the order viewed, total, description.
            tvLecturesStatAndroidStringLecturesCompleteViewedLecturesLecturesDesc = this.tvLecturesStat.getResources().getString(R.string.lectures_complete, javaLangObjectNullableJavaLangStringViewedLectures, javaLangObjectNullableJavaLangStringTotalLectures, javaLangObjectNullableJavaLangStringLecturesDesc);
        }
        else {
            javaLangObjectNullableInt = 0;
            TotalLecturesNullableInt = 0;
        }
        // 0xa1 groups isNewChapter, isFirstChapter and the full-refresh bit. The branch taken is
        // recorded in extra bits, and 0x2000 (new chapter) is what later enables reading
        // isFirstChapter.
        if ((dirtyFlags & 0xa1L) != 0) {
            // read safeUnbox(isNewChapter)
            isNewChapterNullableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNewChapter);
            if ((dirtyFlags & 0xa1L) != 0) {
                if (isNewChapterNullableBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            isNewChapterNullableBoolean = false;
        }
        // A null or false isCourseProgressComplete shows the views. True hides them with GONE, so
        // they take no layout space.
        if ((dirtyFlags & 0xc0L) != 0) {
            // read safeUnbox(isCourseProgressComplete)
            isCourseProgressCompleteNullableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCourseProgressComplete);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (isCourseProgressCompleteNullableBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read !isCourseProgressComplete ? View.VISIBLE : View.GONE
            booleanViewVISIBLEViewGONE = ((isCourseProgressCompleteNullableBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            isCourseProgressCompleteNullableBoolean = false;
            booleanViewVISIBLEViewGONE = 0;
        }
        // isFirstChapter matters only when isNewChapter is true; otherwise the label string stays
        // null here and is not used.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read safeUnbox(isFirstChapter)
            isFirstChapterNullableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFirstChapter);
            if ((dirtyFlags & 0x2000L) != 0) {
                if (isFirstChapterNullableBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read isFirstChapter ? @string/get_started : @string/whats_next
            isFirstChapterAndroidStringGetStarted = (isFirstChapterNullableBoolean) ? (this.tvContinue.getResources().getString(com.garritec.R.string.get_started)) : (this.tvContinue.getResources().getString(com.garritec.R.string.whats_next));
        }
        // Example: isNewChapter true and isFirstChapter false give whats_next, and both true give
        // get_started. isNewChapter false or null gives string_continue whatever isFirstChapter
        // holds.
        if ((dirtyFlags & 0xa1L) != 0) {
            // read isNewChapter ? (isFirstChapter ? @string/get_started : @string/whats_next) : @string/string_continue
            isNewChapterAndroidStringString_continueStringTvContinue = (isNewChapterNullableBoolean) ? (isFirstChapterAndroidStringGetStarted) : (this.tvContinue.getResources().getString(com.garritec.R.string.string_continue));
        }
        // Max is set before progress in the same pass, so the progress value is clamped against
        // the new total rather than the old one.
        if ((dirtyFlags & 0x90L) != 0) {
            this.courseProgressBar.setMax(TotalLecturesNullableInt);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.courseProgressBar.setProgress(javaLangObjectNullableInt);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContinue, isNewChapterAndroidStringString_continueStringTvContinue);
        }
        // tvContinue and tvCurrentLecture share one visibility value and are hidden together when
        // the course is complete.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.tvContinue.setVisibility(booleanViewVISIBLEViewGONE);
            this.tvCurrentLecture.setVisibility(booleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentLecture, name);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLecturesStat, tvLecturesStatAndroidStringLecturesCompleteViewedLecturesLecturesDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
