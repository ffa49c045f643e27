/*
 * Wires up a layout variant for LaunchSatBinding: the constructor collects 54 views into a slot
 * array through mapBindings, using the static include table and id map, and passes them to the
 * base constructor. The only nested binding is the included popup layout in slot 3. It is
 * registered as contained, and this binding's invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass the call on to it. One dirty-flag word, always changed while
 * synchronized on this, records whether the included binding reported a change (bit 0x1) or
 * everything must be refreshed (bit 0x2). executeBindings clears that word and then runs the
 * nested binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class LaunchSatBindingSw720dpImpl extends LaunchSatBinding  {

    /**
     * Describes the single include inside the root view (index 0): the popup layout named in the
     * array is inflated into slot 3, so mapBindings returns a binding object in that slot rather
     * than a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 54 is the total number of slots and must agree with the size passed to mapBindings in
        // the public constructor, because slot indices in this class run up to 53.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, 
            new String[] {"popup_questions_navigator_sat"},
            new int[] {3},
            new int[] {com.garritec.R.layout.popup_questions_navigator_sat});
        // Maps each view id to its slot. Slots 0 and 1 are not listed because those two views are
        // found through their binding tags, and slot 3 is filled by the include table above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.questionsOverviewLayout, 2);
        sViewsWithIds.put(com.garritec.R.id.fab, 4);
        sViewsWithIds.put(com.garritec.R.id.headerLayout, 5);
        sViewsWithIds.put(com.garritec.R.id.directionsLayout, 6);
        sViewsWithIds.put(com.garritec.R.id.directionsIcon, 7);
        sViewsWithIds.put(com.garritec.R.id.directionsTv, 8);
        sViewsWithIds.put(com.garritec.R.id.flashCardsLayout, 9);
        sViewsWithIds.put(com.garritec.R.id.flashCardCountLayout, 10);
        sViewsWithIds.put(com.garritec.R.id.flashcardIcon, 11);
        sViewsWithIds.put(com.garritec.R.id.flashCardCountTv, 12);
        sViewsWithIds.put(com.garritec.R.id.flashcardsTv, 13);
        sViewsWithIds.put(com.garritec.R.id.notebookLayout, 14);
        sViewsWithIds.put(com.garritec.R.id.notebookIcon, 15);
        sViewsWithIds.put(com.garritec.R.id.notebookTv, 16);
        sViewsWithIds.put(com.garritec.R.id.hint, 17);
        sViewsWithIds.put(com.garritec.R.id.hintIcon, 18);
        sViewsWithIds.put(com.garritec.R.id.hintTv, 19);
        sViewsWithIds.put(com.garritec.R.id.passage_preview, 20);
        sViewsWithIds.put(com.garritec.R.id.passagePreviewIcon, 21);
        sViewsWithIds.put(com.garritec.R.id.hintTextView, 22);
        sViewsWithIds.put(com.garritec.R.id.timerLayout, 23);
        sViewsWithIds.put(com.garritec.R.id.timerTv, 24);
        sViewsWithIds.put(com.garritec.R.id.timerIcon, 25);
        sViewsWithIds.put(com.garritec.R.id.timerVisibilityTv, 26);
        sViewsWithIds.put(com.garritec.R.id.calculatorLayout, 27);
        sViewsWithIds.put(com.garritec.R.id.calculatorIcon, 28);
        sViewsWithIds.put(com.garritec.R.id.calculatorTv, 29);
        sViewsWithIds.put(com.garritec.R.id.referencesLayout, 30);
        sViewsWithIds.put(com.garritec.R.id.referenceIcon, 31);
        sViewsWithIds.put(com.garritec.R.id.referenceTv, 32);
        sViewsWithIds.put(com.garritec.R.id.annotateLayout, 33);
        sViewsWithIds.put(com.garritec.R.id.annotateIcon, 34);
        sViewsWithIds.put(com.garritec.R.id.annotateTv, 35);
        sViewsWithIds.put(com.garritec.R.id.settingsLayout, 36);
        sViewsWithIds.put(com.garritec.R.id.settingsIcon, 37);
        sViewsWithIds.put(com.garritec.R.id.settingsTv, 38);
        sViewsWithIds.put(com.garritec.R.id.moreLayout, 39);
        sViewsWithIds.put(com.garritec.R.id.moreIcon, 40);
        sViewsWithIds.put(com.garritec.R.id.moreTv, 41);
        sViewsWithIds.put(com.garritec.R.id.dividerLineHeader, 42);
        sViewsWithIds.put(com.garritec.R.id.webview16Above, 43);
        sViewsWithIds.put(com.garritec.R.id.dividerLineFooter, 44);
        sViewsWithIds.put(com.garritec.R.id.footerLayout, 45);
        sViewsWithIds.put(com.garritec.R.id.endTestBtn, 46);
        sViewsWithIds.put(com.garritec.R.id.suspendTestBtn, 47);
        sViewsWithIds.put(com.garritec.R.id.questionNumberLayout, 48);
        sViewsWithIds.put(com.garritec.R.id.questionNumberTxt, 49);
        sViewsWithIds.put(com.garritec.R.id.upArrowIcon, 50);
        sViewsWithIds.put(com.garritec.R.id.backBtn, 51);
        sViewsWithIds.put(com.garritec.R.id.nextBtn, 52);
        sViewsWithIds.put(com.garritec.R.id.dimBackground, 53);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Entry point for a view that is already inflated: mapBindings walks root and fills an
     * Object[54] indexed by slot number, which the private constructor then unpacks.
     */
    public LaunchSatBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private LaunchSatBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the LaunchSatBinding constructor, not slot order. For example,
        // the first view comes from slot 34 (annotateIcon in the id map) and the second from slot
        // 33 (annotateLayout). The count of 1 reserves local field 0 for the included popup
        // binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[51]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (android.widget.FrameLayout) bindings[53]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[42]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[46]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[41]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[52]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[48]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[49]
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (com.garritec.databinding.PopupQuestionsNavigatorSatBinding) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[47]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[50]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[43]
            );
        // Clearing the tags on the two tag-located views (slot 1 here and slot 0 below) removes
        // the markers that the mapping step used to find them.
        this.launchTestLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the popup binding as nested inside this one, so its rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.satQNavigatorPopUpLayout);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer has set every dirty bit before this line runs. This call narrows
        // them to the refresh-all bit 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Assigning 0x2 instead of OR-ing it in drops any pending 0x1 bit. The popup is refreshed by
     * its own invalidateAll on the next step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        satQNavigatorPopUpLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included popup has pending
     * bindings of its own. This binding's lock is released before the child is queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (satQNavigatorPopUpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives the included popup the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        satQNavigatorPopUpLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Local field 0 is the included popup binding, the only local field given the count of 1 in
     * the constructor. Any other id is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSatQNavigatorPopUpLayout((com.garritec.databinding.PopupQuestionsNavigatorSatBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for all properties (BR._all) sets bit 0x1. A single-property change
     * returns false and leaves the flags as they were. Returning true tells the base class that a
     * rebind is needed.
     */
    private boolean onChangeSatQNavigatorPopUpLayout(com.garritec.databinding.PopupQuestionsNavigatorSatBinding SatQNavigatorPopUpLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every dirty bit under the lock, then runs the popup's pending bindings in the same
     * pass. No view of this layout is written directly, so bits 0x1 and 0x2 serve only to bring
     * about this call.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(satQNavigatorPopUpLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SatQNavigatorPopUpLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
