/*
 * Binds the create-test screen's views for this layout to a CreateTestViewModelKotlin. The
 * constructor walks the inflated views once through mapBindings into a 77-slot array, passes most
 * slots to the CreateTestBinding base class, and keeps five views without ids in its own fields.
 * Changes arrive through setCreateTestViewModel, invalidateAll or onFieldChange, and each one ORs
 * a bit into the shared mDirtyFlags word under the object's lock. executeBindings then takes and
 * clears those bits, reads only the view-model values whose bits are set, updates visibility,
 * alpha and text, and runs the four included bindings.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

/**
 * Besides view references and the dirty-flag word, this class keeps no state; mCreateTestViewModel
 * belongs to the base class and changes only through setCreateTestViewModel or setVariable. Dirty
 * bits: 0x1 division flag, 0x2 loading, 0x4 to 0x20 the included layouts, 0x40 the view model,
 * 0x80 a full invalidation.
 */
public class CreateTestBindingSw600dpImpl extends CreateTestBinding {

    /**
     * Describes which slots of the bindings array hold included layouts; the 77 is the total slot
     * count and must equal the 77 passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 through 76 so mapBindings can place views by id; slots 0 to 6 have
     * no entry here and are located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(77);
        // The view in slot 1 contains two tab_layout includes, whose bindings land in slots 7 and
        // 8.
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout", "tab_layout"},
            new int[] {7, 8},
            new int[] {com.garritec.R.layout.tab_layout,
                com.garritec.R.layout.tab_layout});
        // The view in slot 2 contains cpa_create_test_exam at slot 9 and layout_adaptive_test at
        // slot 10.
        sIncludes.setIncludes(2, 
            new String[] {"cpa_create_test_exam", "layout_adaptive_test"},
            new int[] {9, 10},
            new int[] {com.garritec.R.layout.cpa_create_test_exam,
                com.garritec.R.layout.layout_adaptive_test});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs an id with a fixed slot that the private constructor reads back with a
        // cast; changing a number here without changing the matching cast hands the wrong view, or
        // a ClassCastException, to the base class.
        sViewsWithIds.put(com.garritec.R.id.createTestLayout, 11);
        sViewsWithIds.put(com.garritec.R.id.basicModeHeader, 12);
        sViewsWithIds.put(com.garritec.R.id.basicTv, 13);
        sViewsWithIds.put(com.garritec.R.id.quickTestInfo, 14);
        sViewsWithIds.put(com.garritec.R.id.basicModeUpDownImg, 15);
        sViewsWithIds.put(com.garritec.R.id.quickTestLayout, 16);
        sViewsWithIds.put(com.garritec.R.id.quickTest, 17);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoTv, 18);
        sViewsWithIds.put(com.garritec.R.id.noOfQuickQuestions, 19);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoTv02, 20);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoTv01, 21);
        sViewsWithIds.put(com.garritec.R.id.quickTestNotAllowedMsg, 22);
        sViewsWithIds.put(com.garritec.R.id.basicModeLayout, 23);
        sViewsWithIds.put(com.garritec.R.id.advancedModeHeader, 24);
        sViewsWithIds.put(com.garritec.R.id.advancedTv, 25);
        sViewsWithIds.put(com.garritec.R.id.personalizeImg, 26);
        sViewsWithIds.put(com.garritec.R.id.advancedModeUpDownImg, 27);
        sViewsWithIds.put(com.garritec.R.id.advancedSectionalHeaderLayout, 28);
        sViewsWithIds.put(com.garritec.R.id.testModeLayout, 29);
        sViewsWithIds.put(com.garritec.R.id.testModeHeader, 30);
        sViewsWithIds.put(com.garritec.R.id.testModeTV, 31);
        sViewsWithIds.put(com.garritec.R.id.infoImg, 32);
        sViewsWithIds.put(com.garritec.R.id.testModeLinearLayout, 33);
        sViewsWithIds.put(com.garritec.R.id.tutorSwitchButton, 34);
        sViewsWithIds.put(com.garritec.R.id.timedSwitchButton, 35);
        sViewsWithIds.put(com.garritec.R.id.extendTimeButton, 36);
        sViewsWithIds.put(com.garritec.R.id.extendTimeText, 37);
        sViewsWithIds.put(com.garritec.R.id.mathSectionHeader, 38);
        sViewsWithIds.put(com.garritec.R.id.mathSectionTV, 39);
        sViewsWithIds.put(com.garritec.R.id.mathSectionRadioBtnLayout, 40);
        sViewsWithIds.put(com.garritec.R.id.questionTypeHeader, 41);
        sViewsWithIds.put(com.garritec.R.id.questionTypeTV, 42);
        sViewsWithIds.put(com.garritec.R.id.questionTypeinfoImg, 43);
        sViewsWithIds.put(com.garritec.R.id.questionTypeLayoutCheckbox, 44);
        sViewsWithIds.put(com.garritec.R.id.questionSourceHeader, 45);
        sViewsWithIds.put(com.garritec.R.id.questionSourceTV, 46);
        sViewsWithIds.put(com.garritec.R.id.questionSourceInfoImg, 47);
        sViewsWithIds.put(com.garritec.R.id.questionSourceLayoutCheckbox, 48);
        sViewsWithIds.put(com.garritec.R.id.questionSectionHeader, 49);
        sViewsWithIds.put(com.garritec.R.id.sectionTV, 50);
        sViewsWithIds.put(com.garritec.R.id.sectionInfoImg, 51);
        sViewsWithIds.put(com.garritec.R.id.sectionLayoutCheckbox, 52);
        sViewsWithIds.put(com.garritec.R.id.questionModeHeader, 53);
        sViewsWithIds.put(com.garritec.R.id.questionModeUpDownImg, 54);
        sViewsWithIds.put(com.garritec.R.id.questionModeTV, 55);
        sViewsWithIds.put(com.garritec.R.id.questionModeInfo, 56);
        sViewsWithIds.put(com.garritec.R.id.total_question_count, 57);
        sViewsWithIds.put(com.garritec.R.id.countTextView, 58);
        sViewsWithIds.put(com.garritec.R.id.llFreeTrial, 59);
        sViewsWithIds.put(com.garritec.R.id.freeTrial, 60);
        sViewsWithIds.put(com.garritec.R.id.lockTv, 61);
        sViewsWithIds.put(com.garritec.R.id.questionModeLayout, 62);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelHeader, 63);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelTV, 64);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelInfo, 65);
        sViewsWithIds.put(com.garritec.R.id.difficultyLevelLayout, 66);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeHeader, 67);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeTV, 68);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeInfoImg, 69);
        sViewsWithIds.put(com.garritec.R.id.satPracticeTypeLayout, 70);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryHeader, 71);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryTV, 72);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryInfo, 73);
        sViewsWithIds.put(com.garritec.R.id.questionCategoryLayout, 74);
        sViewsWithIds.put(com.garritec.R.id.loadSubjectsFragmentBtn, 75);
        sViewsWithIds.put(com.garritec.R.id.generate_cat_test, 76);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These fields hold slots 0 to 3 and 6, views without ids; executeBindings sets visibility on
     * mboundView3 and mboundView6 directly, while the others only have their tags cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Runs mapBindings over root once to fill the 77-slot array, then delegates; root must be
     * inflated from the matching layout, since every slot is cast to a fixed view type.
     */
    public CreateTestBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array and casts each slot to the type the base-class constructor
     * expects.
     */
    private CreateTestBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids, matching cases 0 to 5 in onFieldChange;
        // each null argument leaves that base-class view field null when this layout is in use.
        super(bindingComponent, root, 6
            , (com.garritec.databinding.LayoutAdaptiveTestBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[58]
            , (com.garritec.databinding.CpaCreateTestExamBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[63]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[65]
            , (android.widget.LinearLayout) bindings[66]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[64]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[60]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[76]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , null
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.Button) bindings[75]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[61]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (android.widget.EditText) bindings[19]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[71]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[73]
            , (android.widget.LinearLayout) bindings[74]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[72]
            , (android.widget.LinearLayout) bindings[53]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[56]
            , (android.widget.LinearLayout) bindings[62]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[42]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
            , (android.widget.Button) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[67]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[69]
            , (android.widget.LinearLayout) bindings[70]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[68]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[51]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[52]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[50]
            , (com.garritec.databinding.TabLayoutBinding) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.garritec.databinding.TabLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , null
            , (androidx.appcompat.widget.SwitchCompat) bindings[35]
            , null
            , (android.widget.LinearLayout) bindings[57]
            , null
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , null
            );
        // Marks the included bindings as contained by this one, so rebind requests from those
        // children are routed through this binding.
        setContainedBinding(this.adaptiveTestLayout);
        setContainedBinding(this.cpaCreateTestExamLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find this id-less view.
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
        // Replaces the binding tag on this button with the fixed string GENERATE_EXAM_SIM, which
        // stays readable through getTag afterwards.
        this.startExamSimBtn.setTag("GENERATE_EXAM_SIM");
        // Clears the binding tag on the header that executeBindings fills with the super-division
        // name.
        this.superDivisionHeader.setTag(null);
        setContainedBinding(this.tabLayout);
        // Tags root with this binding so the binding can later be looked up from the root view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, so the views show the
        // null-view-model state (both containers GONE, alpha 1.0, null header text) until
        // setCreateTestViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced because 0x80 alone passes
                // every mask tested in executeBindings (0xc3, 0xc1, 0xc2, 0xc0), so everything is
                // recomputed.
                mDirtyFlags = 0x80L;
        }
        // Each included binding is invalidated too, so its views are rebuilt along with this one.
        sectionTabLayout.invalidateAll();
        tabLayout.invalidateAll();
        cpaCreateTestExamLayout.invalidateAll();
        adaptiveTestLayout.invalidateAll();
        // Schedules executeBindings instead of running it now; flags set before it runs accumulate
        // and are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag word under the same lock the writers use, so a bit set on another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when any included binding has work pending, even if this binding's own
        // flags are zero.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.createTestViewModel is accepted; any other id returns false and changes nothing.
        // A value of the wrong class throws ClassCastException at the cast, while null goes
        // through as a cleared view model.
        boolean variableSet = true;
        if (BR.createTestViewModel == variableId) {
            setCreateTestViewModel((com.garritec.viewmodel.CreateTestViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTestViewModel(@Nullable com.garritec.viewmodel.CreateTestViewModelKotlin CreateTestViewModel) {
        // Bit 0x40 is in every mask tested in executeBindings, so a new view model recomputes all
        // three groups: division visibility, loading visibility, and free-trial alpha with header
        // text.
        this.mCreateTestViewModel = CreateTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the variable changed, then schedules a rebind.
        notifyPropertyChanged(BR.createTestViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to all four included bindings so they observe with the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
        cpaCreateTestExamLayout.setLifecycleOwner(lifecycleOwner);
        adaptiveTestLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id given at registration: 0 and 1 are the view model's
        // ObservableBooleans registered in executeBindings, 2 to 5 the included bindings. Any
        // other id returns false, so no rebind is requested.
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
     * Reacts only to BR._all, the id an ObservableBoolean reports when set; other field ids are
     * ignored. Returning true tells the caller a rebind is needed.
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
     * Same pattern for the loading flag; bit 0x2 makes the next pass recompute only the loading
     * container's visibility.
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
     * Sets 0x4 for the adaptive-test include; no mask tested in executeBindings contains it, and
     * the child is brought up to date by executeBindingsOn.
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
    /**
     * Sets 0x8 for the exam include, handled like the other include bits.
     */
    private boolean onChangeCpaCreateTestExamLayout(com.garritec.databinding.CpaCreateTestExamBinding CpaCreateTestExamLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for the section tab include.
     */
    private boolean onChangeSectionTabLayout(com.garritec.databinding.TabLayoutBinding SectionTabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for the second tab include.
     */
    private boolean onChangeTabLayout(com.garritec.databinding.TabLayoutBinding TabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy; a change that lands
        // during the pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or its observables are null: false flags give GONE and
        // alpha 1.0, and the header text stays null.
        boolean createTestViewModelLoadingGet = false;
        boolean createTestViewModelIsFreeTrial = false;
        boolean createTestViewModelIsCreateTestForDivisionGet = false;
        androidx.databinding.ObservableBoolean createTestViewModelIsCreateTestForDivision = null;
        androidx.databinding.ObservableBoolean createTestViewModelLoading = null;
        java.lang.String createTestViewModelSuperDivisionName = null;
        com.garritec.viewmodel.CreateTestViewModelKotlin createTestViewModel = mCreateTestViewModel;
        int createTestViewModelLoadingVISIBLEGONE = 0;
        float createTestViewModelIsFreeTrialFreeTrial04f1f0f = 0f;
        int createTestViewModelIsCreateTestForDivisionVISIBLEGONE = 0;

        // 0xc3 combines full invalidation, view-model replacement, the division flag and the
        // loading flag; with only bits 0x4 to 0x20 set, nothing here runs. Example: loading
        // changes, onChangeCreateTestViewModelLoading sets 0x2; 0x2 & 0xc1 and 0x2 & 0xc0 are both
        // 0, so only the loading branch reads the view model.
        if ((dirtyFlags & 0xc3L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // read createTestViewModel.isCreateTestForDivision()
                    if (createTestViewModel != null) {
                        // The observable is fetched again on each pass because a new view model
                        // brings a new ObservableBoolean.
                        createTestViewModelIsCreateTestForDivision = createTestViewModel.isCreateTestForDivision();
                    }
                    // Re-registers listener id 0 on the current observable, moving the callback
                    // off any earlier one; it runs even when the view model is null, so an old
                    // observable stops reaching onFieldChange.
                    updateRegistration(0, createTestViewModelIsCreateTestForDivision);


                    // read createTestViewModel.isCreateTestForDivision().get()
                    if (createTestViewModelIsCreateTestForDivision != null) {
                        createTestViewModelIsCreateTestForDivisionGet = createTestViewModelIsCreateTestForDivision.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(createTestViewModelIsCreateTestForDivisionGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read createTestViewModel.isCreateTestForDivision().get() ? View.VISIBLE : View.GONE
                    createTestViewModelIsCreateTestForDivisionVISIBLEGONE = ((createTestViewModelIsCreateTestForDivisionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read createTestViewModel.isLoading()
                    if (createTestViewModel != null) {
                        createTestViewModelLoading = createTestViewModel.isLoading();
                    }
                    // Listener id 1 tracks the loading observable, matching case 1 in
                    // onFieldChange.
                    updateRegistration(1, createTestViewModelLoading);


                    // read createTestViewModel.isLoading().get()
                    if (createTestViewModelLoading != null) {
                        createTestViewModelLoadingGet = createTestViewModelLoading.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(createTestViewModelLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read createTestViewModel.isLoading().get() ? View.VISIBLE : View.GONE
                    createTestViewModelLoadingVISIBLEGONE = ((createTestViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isFreeTrial and getSuperDivisionName are plain reads with no registration, so they
            // refresh only on bits 0x40 or 0x80; a later change to them shows only after
            // setCreateTestViewModel or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (createTestViewModel != null) {
                    // read createTestViewModel.isFreeTrial()
                    createTestViewModelIsFreeTrial = createTestViewModel.isFreeTrial();
                    // read createTestViewModel.getSuperDivisionName()
                    createTestViewModelSuperDivisionName = createTestViewModel.getSuperDivisionName();
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(createTestViewModelIsFreeTrial) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read createTestViewModel.isFreeTrial() ? 0.4f : 1.0f
                    createTestViewModelIsFreeTrialFreeTrial04f1f0f = ((createTestViewModelIsFreeTrial) ? (0.4f) : (1.0f));
            }
        }
        // View updates come after all reads and use the same masks, so a view is touched only when
        // its inputs may have changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView3 is visible only while isCreateTestForDivision is true.
            this.mboundView3.setVisibility(createTestViewModelIsCreateTestForDivisionVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // mboundView6 is visible only while loading is true; with a null view model it stays
            // GONE.
            this.mboundView6.setVisibility(createTestViewModelLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // setAlpha needs API 11, hence the guard; a free trial dims startExamSimBtn to 0.4,
            // otherwise it is 1.0.
            if (getBuildSdkInt() >= 11) {
                this.startExamSimBtn.setAlpha(createTestViewModelIsFreeTrialFreeTrial04f1f0f);
            }
            // A null super-division name sets null text on superDivisionHeader.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superDivisionHeader, createTestViewModelSuperDivisionName);
        }
        // Included bindings run last and on every pass, whichever bits were set here.
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(tabLayout);
        executeBindingsOn(cpaCreateTestExamLayout);
        executeBindingsOn(adaptiveTestLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
