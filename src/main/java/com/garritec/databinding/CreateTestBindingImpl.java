/*
 * Binds the create-test screen's view tree to a CreateTestViewModelKotlin. The public constructor
 * maps the inflated tree into a 79-slot array using the include and id tables built statically,
 * and the private constructor hands those views to the superclass and links four included child
 * bindings. Changes arrive through setCreateTestViewModel or through observable callbacks routed
 * by onFieldChange; each ORs a bit into mDirtyFlags under the object lock. executeBindings then
 * takes and clears those bits and re-reads only the view-model values whose bits are set. It
 * updates two container visibilities, the exam-simulation button's alpha and a header text, then
 * runs the child bindings.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class CreateTestBindingImpl extends CreateTestBinding {

    /**
     * Describes layouts merged in by include tags; 79 is the total number of binding slots, the
     * same count the public constructor passes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(79);
        // Container slot 1 receives both tab_layout includes, and the private constructor casts
        // slots 7 and 8 to TabLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout", "tab_layout"},
            new int[] {7, 8},
            new int[] {com.garritec.R.layout.tab_layout, com.garritec.R.layout.tab_layout});
        // Container slot 2 receives the exam and adaptive-test includes, which the private
        // constructor reads back from slots 9 and 10 as child bindings.
        sIncludes.setIncludes(2, 
            new String[] {"cpa_create_test_exam", "layout_adaptive_test"},
            new int[] {9, 10},
            new int[] {com.garritec.R.layout.cpa_create_test_exam, com.garritec.R.layout.layout_adaptive_test});
        // Maps view ids to binding slots 11 to 78 for views that carry an id but no binding
        // expression; mapBindings puts each found view at its slot so the private constructor can
        // cast bindings[n] to the field type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.createTestLayout, 11);
        sViewsWithIds.put(com.garritec.R.id.basicModeHeader, 12);
        sViewsWithIds.put(com.garritec.R.id.basicTv, 13);
        sViewsWithIds.put(com.garritec.R.id.quickTestInfo, 14);
        sViewsWithIds.put(com.garritec.R.id.basicModeUpDownImg, 15);
        sViewsWithIds.put(com.garritec.R.id.quickTestLayout, 16);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoTv, 17);
        sViewsWithIds.put(com.garritec.R.id.quickTest, 18);
        sViewsWithIds.put(com.garritec.R.id.noOfQuickQuestions, 19);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoTv02, 20);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoTv01, 21);
        sViewsWithIds.put(com.garritec.R.id.quickTestNotAllowedMsg, 22);
        sViewsWithIds.put(com.garritec.R.id.advancedModeHeader, 23);
        sViewsWithIds.put(com.garritec.R.id.advancedTv, 24);
        sViewsWithIds.put(com.garritec.R.id.personalizeImg, 25);
        sViewsWithIds.put(com.garritec.R.id.advancedModeUpDownImg, 26);
        sViewsWithIds.put(com.garritec.R.id.advancedSectionalHeaderLayout, 27);
        sViewsWithIds.put(com.garritec.R.id.testModeLayout, 28);
        sViewsWithIds.put(com.garritec.R.id.testModeHeader, 29);
        sViewsWithIds.put(com.garritec.R.id.testModeTV, 30);
        sViewsWithIds.put(com.garritec.R.id.infoImg, 31);
        sViewsWithIds.put(com.garritec.R.id.tutorSwitchLayout, 32);
        sViewsWithIds.put(com.garritec.R.id.tutorSwitchButton, 33);
        sViewsWithIds.put(com.garritec.R.id.timedSwitchLayout, 34);
        sViewsWithIds.put(com.garritec.R.id.textView10, 35);
        sViewsWithIds.put(com.garritec.R.id.timedSwitchButton, 36);
        sViewsWithIds.put(com.garritec.R.id.extendTimeButton, 37);
        sViewsWithIds.put(com.garritec.R.id.extendTimeText, 38);
        sViewsWithIds.put(com.garritec.R.id.mathSectionHeader, 39);
        // Insertion order does not matter here: slot 41 is listed before 40, but lookups go by
        // view id.
        sViewsWithIds.put(com.garritec.R.id.mathSectionRadioBtnLayout, 41);
        sViewsWithIds.put(com.garritec.R.id.mathSectionTV, 40);
        sViewsWithIds.put(com.garritec.R.id.questionTypeHeader, 42);
        sViewsWithIds.put(com.garritec.R.id.questionTypeTV, 43);
        sViewsWithIds.put(com.garritec.R.id.questionTypeinfoImg, 44);
        sViewsWithIds.put(com.garritec.R.id.questionTypeLayoutCheckbox, 45);
        sViewsWithIds.put(com.garritec.R.id.questionSourceHeader, 46);
        sViewsWithIds.put(com.garritec.R.id.questionSourceTV, 47);
        sViewsWithIds.put(com.garritec.R.id.questionSourceInfoImg, 48);
        sViewsWithIds.put(com.garritec.R.id.questionSourceLayoutCheckbox, 49);
        sViewsWithIds.put(com.garritec.R.id.questionSectionHeader, 50);
        sViewsWithIds.put(com.garritec.R.id.sectionTV, 51);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoImg, 52);
        sViewsWithIds.put(com.garritec.R.id.sectionLayoutCheckbox, 53);
        sViewsWithIds.put(com.garritec.R.id.questionModeHeader, 54);
        sViewsWithIds.put(com.garritec.R.id.questionModeTV, 55);
        sViewsWithIds.put(com.garritec.R.id.questionModeInfo, 56);
        sViewsWithIds.put(com.garritec.R.id.total_question_count, 57);
        sViewsWithIds.put(com.garritec.R.id.label_total_available, 58);
        sViewsWithIds.put(com.garritec.R.id.countTextView, 59);
        sViewsWithIds.put(com.garritec.R.id.llFreeTrial, 60);
        sViewsWithIds.put(com.garritec.R.id.freeTrial, 61);
        sViewsWithIds.put(com.garritec.R.id.lockTv, 62);
        sViewsWithIds.put(com.garritec.R.id.total_question_count_for_free_trial, 63);
        sViewsWithIds.put(com.garritec.R.id.questionModeLayout, 64);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelHeader, 65);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelTV, 66);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelInfo, 67);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelLayout, 68);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeHeader, 69);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeTV, 70);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeInfoImg, 71);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeLayout, 72);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryHeader, 73);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryTV, 74);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryInfo, 75);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryLayout, 76);
        sViewsWithIds.put(com.garritec.R.id.loadSubjectsFragmentBtn, 77);
        sViewsWithIds.put(com.garritec.R.id.generate_cat_test, 78);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 1 and 2 are the include containers from sIncludes; they receive no bound value, only a
     * cleared tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Slot 3 container, visible only while the view model's division flag is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Slot 6 container, visible only while the view model's loading flag is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills the 79 slots from view tags, the include table and the
     * id table, then this delegates to the private constructor with that array.
     */
    public CreateTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    private CreateTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the count of local observable ids, matching ids 0 to 5 that
        // onFieldChange dispatches on; the null arguments are superclass fields that get no view
        // from this layout.
        super(bindingComponent, root, 6
            , (com.garritec.databinding.LayoutAdaptiveTestBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , null
            , (android.widget.ImageView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[59]
            , (com.garritec.databinding.CpaCreateTestExamBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[65]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[67]
            , (android.widget.LinearLayout) bindings[68]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[66]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[61]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[78]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.Button) bindings[77]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[62]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
            , (android.widget.EditText) bindings[19]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[73]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[75]
            , (android.widget.LinearLayout) bindings[76]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[74]
            , (android.widget.LinearLayout) bindings[54]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[56]
            , (android.widget.LinearLayout) bindings[64]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[55]
            , null
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[46]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[44]
            , (android.widget.Button) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[69]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[71]
            , (android.widget.LinearLayout) bindings[72]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[70]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[52]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[53]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[51]
            , (com.garritec.databinding.TabLayoutBinding) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.garritec.databinding.TabLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            );
        // Links each included binding to this parent; the calls below and in invalidateAll
        // dereference these children, so each slot must have held an included layout.
        setContainedBinding(this.adaptiveTestLayout);
        setContainedBinding(this.cpaCreateTestExamLayout);
        // Slot 0 is the root FrameLayout; clearing the tag removes the binding marker that
        // mapBindings used to find the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.sectionTabLayout);
        // Unlike the other views, this button's tag is set to a fixed string rather than cleared,
        // so code reading its tag sees GENERATE_EXAM_SIM.
        this.startExamSimBtn.setTag("GENERATE_EXAM_SIM");
        this.superDivisionHeader.setTag(null);
        setContainedBinding(this.tabLayout);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Schedules the first executeBindings, so the views reflect the view model once one has
        // been set.
        invalidateAll();
    }

    /**
     * Replaces the all-ones initial value with only bit 0x80, the full-refresh bit contained in
     * every mask executeBindings tests (0xc1, 0xc2 and 0xc0). Bits 0x1 to 0x20 mark observable or
     * child changes, and 0x40 marks a new view model. The children are invalidated too, because
     * they bind separately through executeBindingsOn.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        sectionTabLayout.invalidateAll();
        tabLayout.invalidateAll();
        cpaCreateTestExamLayout.invalidateAll();
        adaptiveTestLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or any of the four children reports pending
     * work; the lock covers only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTabLayout.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        if (cpaCreateTestExamLayout.hasPendingBindings()) {
            return true;
        }
        if (adaptiveTestLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the createTestViewModel id and returns false for any other id, so callers can
     * tell the variable does not belong to this layout; a value of the wrong type for that id
     * fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.createTestViewModel == variableId) {
            setCreateTestViewModel((com.garritec.viewmodel.CreateTestViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, which may be null, and sets bit 0x40, which every mask in
     * executeBindings includes, so all values are re-read and both observables re-registered on
     * the next pass. Setting the same instance again still forces a full rebind.
     */
    @Override
    public void setCreateTestViewModel(@Nullable com.garritec.viewmodel.CreateTestViewModelKotlin CreateTestViewModel) {
        this.mCreateTestViewModel = CreateTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.createTestViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each included binding as well, so the children observe with the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
        cpaCreateTestExamLayout.setLifecycleOwner(lifecycleOwner);
        adaptiveTestLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local id given to updateRegistration: ids 0 and 1 are the view model's two
     * observable booleans, and ids 2 to 5 map to the included bindings. Returning true marks the
     * change as needing a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreateTestViewModelIsCreateTestForDivision((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCreateTestViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAdaptiveTestLayout((com.garritec.databinding.LayoutAdaptiveTestBinding) object, fieldId);
            case 3 :
                return onChangeCpaCreateTestExamLayout((com.garritec.databinding.CpaCreateTestExamBinding) object, fieldId);
            case 4 :
                return onChangeSectionTabLayout((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 5 :
                return onChangeTabLayout((com.garritec.databinding.TabLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts; an ObservableBoolean's set raises exactly that,
     * so any other field id is ignored and sets no bit.
     */
    private boolean onChangeCreateTestViewModelIsCreateTestForDivision(androidx.databinding.ObservableBoolean CreateTestViewModelIsCreateTestForDivision, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the loading flag, bit 0x2, which only the 0xc2 block of executeBindings
     * reads.
     */
    private boolean onChangeCreateTestViewModelLoading(androidx.databinding.ObservableBoolean CreateTestViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4 through 0x20 from the included bindings are in none of the masks executeBindings
     * tests. They only keep hasPendingBindings true until the next pass clears them, and
     * executeBindingsOn rebinds each child on every pass anyway.
     */
    private boolean onChangeAdaptiveTestLayout(com.garritec.databinding.LayoutAdaptiveTestBinding AdaptiveTestLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCpaCreateTestExamLayout(com.garritec.databinding.CpaCreateTestExamBinding CpaCreateTestExamLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTabLayout(com.garritec.databinding.TabLayoutBinding SectionTabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabLayout(com.garritec.databinding.TabLayoutBinding TabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving while the views are
     * updated sets fresh bits for the following pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsCreateTestForDivision = null;
        boolean viewModelIsCreateTestForDivisionGet = false;
        int viewModelIsCreateTestForDivisionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        float viewModelIsFreeTrial040f10f = 0;
        java.lang.String viewModelSuperDivisionName = null;
        boolean viewModelIsFreeTrial = false;
        com.garritec.viewmodel.CreateTestViewModelKotlin viewModel = mCreateTestViewModel;

        // 0xc3 is the union of the three masks below; if only child bits 0x4 to 0x20 are set, no
        // view-model value is read.
        if ((dirtyFlags & 0xc3L) != 0) {


            // Runs on a full refresh (0x80), a new view model (0x40) or a division-flag change
            // (0x1). For example, dirty 0x1 gives 0x1 & 0xc1 = 0x1, so this block runs, while 0x1
            // & 0xc2 and 0x1 & 0xc0 are zero and the other blocks are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCreateTestForDivision()
                    viewModelIsCreateTestForDivision = viewModel.isCreateTestForDivision();
                }
                // Registers the current observable under id 0, replacing whatever was registered
                // there before, so later changes reach
                // onChangeCreateTestViewModelIsCreateTestForDivision.
                updateRegistration(0, viewModelIsCreateTestForDivision);

                // With no view model or no observable the flag stays false, so the slot-3
                // container ends up GONE.
                if (viewModelIsCreateTestForDivision != null) {
                    // read viewModel.isCreateTestForDivision().get()
                    viewModelIsCreateTestForDivisionGet = viewModelIsCreateTestForDivision.get();
                }
                // Sets branch bit 0x2000 or 0x1000 on the local copy only; the view updates below
                // test only the lower masks.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsCreateTestForDivisionGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.isCreateTestForDivision().get() ? View.VISIBLE : View.GONE
                viewModelIsCreateTestForDivisionViewVISIBLEViewGONE = ((viewModelIsCreateTestForDivisionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Loading block, using id 1 and bit 0x2; a null view model again yields false, so the
            // slot-6 container is GONE.
            if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Re-registering on each pass keeps id 1 pointed at whichever observable the
                // current view model returns.
                updateRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                // Records 0x800 or 0x400 locally, like the division branch bits above.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isFreeTrial and getSuperDivisionName are plain reads with no registration, so they
            // refresh only on bits 0x80 or 0x40; a later change inside the view model shows only
            // after setCreateTestViewModel or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isFreeTrial()
                    viewModelIsFreeTrial = viewModel.isFreeTrial();
                    // read viewModel.getSuperDivisionName()
                    viewModelSuperDivisionName = viewModel.getSuperDivisionName();
                }
                // Branch bits 0x200 and 0x100 are local as well. The alpha below is 0.4 for a free
                // trial and 1.0 otherwise, including when there is no view model.
                if ((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelIsFreeTrial) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModelIsFreeTrial ? 0.4f : 1.0f
                viewModelIsFreeTrial040f10f = ((viewModelIsFreeTrial) ? (0.4f) : (1.0f));
            }
        }
        // Each view update uses the same mask as its computation block, so a view is touched only
        // when its value was recomputed above and never with a stale default.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelIsCreateTestForDivisionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // setAlpha needs API 11, so on older builds the button keeps its alpha while the header
        // text still updates.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.startExamSimBtn.setAlpha(viewModelIsFreeTrial040f10f);
            }
            // With no view model the name stays null, and null is what reaches setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superDivisionHeader, viewModelSuperDivisionName);
        }
        // executeBindingsOn is called for each child on every pass, whichever bits were set, in
        // the same order used by invalidateAll.
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(tabLayout);
        executeBindingsOn(cpaCreateTestExamLayout);
        executeBindingsOn(adaptiveTestLayout);
    }
}
