/*
 * Binds a Syllabus to a variant of the item layout that lacks the dashboardProgressLayout view,
 * and passes null for that field. It otherwise shows the same syllabus name, "(done/total)"
 * counts, rounded percentages and flashcard row visibility as the other implementation. Setters
 * mark bits in mDirtyFlags under the lock and request a rebind. executeBindings takes the bits,
 * derives every string, chooses through local bits whether each percentage may be computed, and
 * writes all the views in one step.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingSw600dpImpl extends CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views have ids but no expressions, so they take indexes 7 to 10. Because this
        // layout has no dashboardProgressLayout, these indexes are one lower than in the other
        // implementation.
        sViewsWithIds.put(R.id.ubook_progress_layout, 7);
        sViewsWithIds.put(R.id.ubook_icon, 8);
        sViewsWithIds.put(R.id.flashcard_quiz_icon, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: index 0 is the root, 1 to 6 hold the bound views, and 7 to 10
        // hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is null here, so any code reading dashboardProgressLayout through the
        // base type must handle null for this variant.
        super(bindingComponent, root, 0
            , null
            , (android.view.View) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the binding tags only on the root and on the six views that executeBindings
        // writes.
        this.flashcardQuizPercentage.setTag(null);
        this.flashcardQuizProgress.setTag(null);
        this.flashcardQuizProgressLayout.setTag(null);
        this.lectureTitleTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ubookPercentage.setTag(null);
        this.ubookProgress.setTag(null);
        setRootTag(root);
        // Runs an initial pass so that an unbound row shows zero counts and empty percentages.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 satisfies every 0x3 check in executeBindings and triggers a full
                // rewrite.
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
        // Returns false for any variable id except syllabus, without touching state.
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
            // OR keeps earlier pending bits, so a pending invalidation survives this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock. An update during the pass marks new
            // bits rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String syllabusName = null;
        int totalLessonsCount = 0;
        int totalFlashcardQuizzesCount = 0;
        com.garritec.bean.Syllabus syllabus = mSyllabus;
        int completedLessonsCount = 0;
        int completedFlashcardQuizzesCount = 0;
        boolean hasLessons = false;
        boolean hasFlashcardQuizzes = false;
        java.lang.String ubookProgressText = null;
        java.lang.String flashcardQuizProgressText = null;
        int flashcardQuizProgressLayoutVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a syllabus every count stays 0 and the name null, so both rows read
                // "(0/0)", the percentages are empty and the flashcard row is invisible.
                if (syllabus != null) {
                    // read syllabus.totalLessonsCount
                    totalLessonsCount = syllabus.getTotalLessonsCount();
                    // read syllabus.completedLessonsCount
                    completedLessonsCount = syllabus.getCompletedLessonsCount();
                    // read syllabus.totalFlashcardQuizzesCount
                    totalFlashcardQuizzesCount = syllabus.getTotalFlashcardQuizzesCount();
                    // read syllabus.completedFlashcardQuizzesCount
                    completedFlashcardQuizzesCount = syllabus.getCompletedFlashcardQuizzesCount();
                    // read syllabus.name
                    syllabusName = syllabus.getName();
                }


                // read syllabus.totalLessonsCount > 0
                hasLessons = (totalLessonsCount) > (0);
                // read "(" + syllabus.completedLessonsCount
                java.lang.String ubookProgressOpen = ("(") + (completedLessonsCount);
                // read syllabus.totalFlashcardQuizzesCount > 0
                hasFlashcardQuizzes = (totalFlashcardQuizzesCount) > (0);
                // read "(" + syllabus.completedFlashcardQuizzesCount
                java.lang.String flashcardQuizProgressOpen = ("(") + (completedFlashcardQuizzesCount);
                // 0x20L: lessons exist, ubook percentage is computed; 0x10L: none
                if((dirtyFlags & 0x3L) != 0) {
                    // The percentage blocks below read these bits, so they must be set first. A
                    // total of 0 or less never sets 0x20 or 0x8.
                    if(hasLessons) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // 0x8L: flashcard quizzes exist, flashcard percentage is computed; 0x4L: none
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasFlashcardQuizzes) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read ("(" + syllabus.completedLessonsCount) + "/"
                java.lang.String ubookProgressSplit = (ubookProgressOpen) + ("/");

                // Chooses View.VISIBLE (0) when quizzes exist and View.INVISIBLE (4) when they do
                // not; the row stays laid out but is not drawn.
                flashcardQuizProgressLayoutVisibility = ((hasFlashcardQuizzes) ? (0) : (4));
                // read ("(" + syllabus.completedFlashcardQuizzesCount) + "/"
                java.lang.String flashcardQuizProgressSplit = (flashcardQuizProgressOpen) + ("/");
                // read (("(" + syllabus.completedLessonsCount) + "/") + syllabus.totalLessonsCount
                java.lang.String ubookProgressTotal = (ubookProgressSplit) + (totalLessonsCount);
                // read (("(" + syllabus.completedFlashcardQuizzesCount) + "/") + syllabus.totalFlashcardQuizzesCount
                java.lang.String flashcardQuizProgressTotal = (flashcardQuizProgressSplit) + (totalFlashcardQuizzesCount);


                // read ((("(" + syllabus.completedLessonsCount) + "/") + syllabus.totalLessonsCount) + ")"
                ubookProgressText = (ubookProgressTotal) + (")");
                // read ((("(" + syllabus.completedFlashcardQuizzesCount) + "/") + syllabus.totalFlashcardQuizzesCount) + ")"
                flashcardQuizProgressText = (flashcardQuizProgressTotal) + (")");
        }

        java.lang.String ubookPercentageValue = null;
        java.lang.String flashcardQuizPercentageValue = null;

        // The 100d factor keeps the division in floating point. 5 of 6 lessons gives 500.0 / 6 =
        // 83.33, so Math.round yields 83 and the text is "83%".
        if ((dirtyFlags & 0x20L) != 0) {
                // read Math.round(syllabus.completedLessonsCount * 100d / syllabus.totalLessonsCount) + "%"
                ubookPercentageValue = ((int) java.lang.Math.round((completedLessonsCount) * (100d) / (totalLessonsCount))) + ("%");
        }
        // 1 of 8 quizzes gives 12.5, which Math.round rounds up to 13 for "13%". This block runs
        // only when the total is above zero, so it never divides by 0.
        if ((dirtyFlags & 0x8L) != 0) {
                // read Math.round(syllabus.completedFlashcardQuizzesCount * 100d / syllabus.totalFlashcardQuizzesCount) + "%"
                flashcardQuizPercentageValue = ((int) java.lang.Math.round((completedFlashcardQuizzesCount) * (100d) / (totalFlashcardQuizzesCount))) + ("%");
        }

        java.lang.String ubookPercentageText = null;
        java.lang.String flashcardQuizPercentageText = null;

        // The ternary gives an empty string when the total is 0, because the percentage value was
        // never computed and is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read syllabus.totalLessonsCount > 0 ? percentage : ""
                ubookPercentageText = ((hasLessons) ? (ubookPercentageValue) : (""));
                // read syllabus.totalFlashcardQuizzesCount > 0 ? percentage : ""
                flashcardQuizPercentageText = ((hasFlashcardQuizzes) ? (flashcardQuizPercentageValue) : (""));
        }
        // One test guards all six writes, so any syllabus change or invalidation refreshes every
        // bound view together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardQuizPercentage, flashcardQuizPercentageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardQuizProgress, flashcardQuizProgressText);
            this.flashcardQuizProgressLayout.setVisibility(flashcardQuizProgressLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lectureTitleTV, syllabusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ubookPercentage, ubookPercentageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ubookProgress, ubookProgressText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): syllabus
        flag 1 (0x2L): null
    flag mapping end*/
}
