/*
 * Binds a Syllabus to an item layout that shows the syllabus name, plus "(done/total)" counts and
 * a rounded percentage for both ubook lessons and flashcard quizzes. It hides the flashcard quiz
 * row when the syllabus has no quizzes. setSyllabus and invalidateAll set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes those bits, derives the strings, and
 * sets extra local bits that decide whether each percentage is computed before it writes every
 * view. A percentage is computed only when its total is above zero, so Math.round never receives a
 * division by zero.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingImpl extends CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no expressions, so mapBindings places them at indexes 7 to
        // 11 by id. Indexes 0 to 6 come from the layout's binding tags.
        sViewsWithIds.put(R.id.dashboard_progress_layout, 7);
        sViewsWithIds.put(R.id.ubook_progress_layout, 8);
        sViewsWithIds.put(R.id.ubook_icon, 9);
        sViewsWithIds.put(R.id.flashcard_quiz_icon, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: index 0 is the root ConstraintLayout, 1 to 6 hold the bound
        // views, and 7 to 11 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order. For example,
        // lectureTitleTV is bindings[1], while dashboardProgressLayout, the first argument, is
        // bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Tags are cleared only on the root and on the views that executeBindings writes, since
        // those are the views that carried binding tags.
        this.flashcardQuizPercentage.setTag(null);
        this.flashcardQuizProgress.setTag(null);
        this.flashcardQuizProgressLayout.setTag(null);
        this.lectureTitleTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ubookPercentage.setTag(null);
        this.ubookProgress.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the row shows "(0/0)" and blank percentages even before a
        // syllabus is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes every 0x3 test in executeBindings, so all six bound views are
                // rewritten.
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
        // Any id other than syllabus leaves the state unchanged and returns false.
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
            // OR keeps bits that are already pending, so an earlier invalidation is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock. A change made during this pass sets
            // the bits again for the next pass.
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



                // A null syllabus leaves all counts at 0 and the name null. That gives "(0/0)" for
                // both rows, empty percentages and an invisible flashcard row.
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
                    // These local bits are set before the percentage blocks below read them, so
                    // this block must stay ahead of those blocks.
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

                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so with no quizzes the row keeps its
                // space but is not drawn. The ubook row has no visibility rule.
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

        // Multiplying by 100d makes the division floating point. With 3 of 8 lessons, 300.0 / 8 =
        // 37.5, Math.round gives 38 and the text is "38%", whereas integer division would give 37.
        if ((dirtyFlags & 0x20L) != 0) {
                // read Math.round(syllabus.completedLessonsCount * 100d / syllabus.totalLessonsCount) + "%"
                ubookPercentageValue = ((int) java.lang.Math.round((completedLessonsCount) * (100d) / (totalLessonsCount))) + ("%");
        }
        // Quizzes follow the same rule: 2 of 3 gives 66.67, which rounds to "67%". When the total
        // is 0 this block is skipped and the value stays null.
        if ((dirtyFlags & 0x8L) != 0) {
                // read Math.round(syllabus.completedFlashcardQuizzesCount * 100d / syllabus.totalFlashcardQuizzesCount) + "%"
                flashcardQuizPercentageValue = ((int) java.lang.Math.round((completedFlashcardQuizzesCount) * (100d) / (totalFlashcardQuizzesCount))) + ("%");
        }

        java.lang.String ubookPercentageText = null;
        java.lang.String flashcardQuizPercentageText = null;

        // When a total is 0 the computed value is still null, and the ternary substitutes an empty
        // string so the percentage view is blanked.
        if ((dirtyFlags & 0x3L) != 0) {
                // read syllabus.totalLessonsCount > 0 ? percentage : ""
                ubookPercentageText = ((hasLessons) ? (ubookPercentageValue) : (""));
                // read syllabus.totalFlashcardQuizzesCount > 0 ? percentage : ""
                flashcardQuizPercentageText = ((hasFlashcardQuizzes) ? (flashcardQuizPercentageValue) : (""));
        }
        // All six writes share one test, so any change to the syllabus rewrites every bound view.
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
