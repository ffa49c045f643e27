/*
 * Concrete launch_fnp binding that finds its views by walking the inflated tree once and then
 * passes them to LaunchFnpBinding's constructor. A static table maps each view id to a slot in the
 * array that mapBindings fills, and the private constructor reads the slots back in the order the
 * parent expects. One dirty-flag word tracks whether a rebind is pending: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it. No
 * expressions or observable fields are bound, so a rebind only resets the flag.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class LaunchFnpBindingSw600dpImpl extends LaunchFnpBinding {

    /**
     * Left null, so mapBindings treats no child view as an included layout with its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings; a view whose id is R.id.backBtn lands in
        // bindings[38]. Slot 0 is not listed because it holds the root, so the ids take slots 1
        // through 39 and the array is sized 40.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.leftLayout, 2);
        sViewsWithIds.put(R.id.flashCardsLayout, 3);
        sViewsWithIds.put(R.id.flashcardIcon, 4);
        sViewsWithIds.put(R.id.flashCardCountTv, 5);
        sViewsWithIds.put(R.id.notebookIcon, 6);
        sViewsWithIds.put(R.id.settingsIcon, 7);
        sViewsWithIds.put(R.id.testModeIcon, 8);
        sViewsWithIds.put(R.id.timerQuestionIdLayout, 9);
        sViewsWithIds.put(R.id.timerIconIv, 10);
        sViewsWithIds.put(R.id.timerTv, 11);
        sViewsWithIds.put(R.id.markLayout, 12);
        sViewsWithIds.put(R.id.markQuestionIcon, 13);
        sViewsWithIds.put(R.id.markQuestionTv, 14);
        sViewsWithIds.put(R.id.goToQuestionLayout, 15);
        sViewsWithIds.put(R.id.goToQuestionIcon, 16);
        sViewsWithIds.put(R.id.goToQuestionTv, 17);
        sViewsWithIds.put(R.id.suspendTestLayout, 18);
        sViewsWithIds.put(R.id.suspendTestIcon, 19);
        sViewsWithIds.put(R.id.suspendTestTv, 20);
        sViewsWithIds.put(R.id.endTestLayout, 21);
        sViewsWithIds.put(R.id.endTestIcon, 22);
        sViewsWithIds.put(R.id.endTestTv, 23);
        sViewsWithIds.put(R.id.dividerLineHeader, 24);
        sViewsWithIds.put(R.id.testIdLayout, 25);
        sViewsWithIds.put(R.id.testIdTv, 26);
        sViewsWithIds.put(R.id.questionNavigatorTv, 27);
        sViewsWithIds.put(R.id.testMode, 28);
        sViewsWithIds.put(R.id.questionIndexLayout, 29);
        sViewsWithIds.put(R.id.questionNumberTxt, 30);
        sViewsWithIds.put(R.id.questionId, 31);
        sViewsWithIds.put(R.id.webview16Above, 32);
        sViewsWithIds.put(R.id.dividerLineFooter, 33);
        sViewsWithIds.put(R.id.footerLayout, 34);
        sViewsWithIds.put(R.id.feedbackLayout, 35);
        sViewsWithIds.put(R.id.feedbackIcon, 36);
        sViewsWithIds.put(R.id.feedbackTv, 37);
        sViewsWithIds.put(R.id.backBtn, 38);
        sViewsWithIds.put(R.id.nextBtn, 39);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root once and returns an Object array of 40 slots,
     * indexed as in sViewsWithIds.
     */
    public LaunchFnpBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds
        ));
    }

    /**
     * Each argument's index must match the slot its id got in sViewsWithIds: backBtn is slot 38,
     * dividerLineFooter 33, and launchTestLayout slot 0, the root. A local field count of 0 means
     * no observable field is tracked.
     */
    private LaunchFnpBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
                , (android.view.View) bindings[33]
                , (android.view.View) bindings[24]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
                , (android.widget.LinearLayout) bindings[35]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[12]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
                , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[32]
        );
        // Clears the tag the root view carried when inflated, so its tag is null once binding is
        // set up.
        this.launchTestLayout.setTag(null);
        // Stores this binding on the root view so a later DataBindingUtil.getBinding on that view
        // returns this object.
        setRootTag(root);
        // Marks the binding dirty and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the object's lock because invalidateAll,
        // hasPendingBindings and executeBindings may run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several invalidations before that frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between invalidateAll and the next executeBindings: after invalidateAll the flags
        // are 1 and this returns true; executeBindings sets them to 0 and it returns false.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, the whole rebind consists of clearing the flags so
        // hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind; none are
        // registered, as the local field count of 0 shows.
        return false;
    }
}
