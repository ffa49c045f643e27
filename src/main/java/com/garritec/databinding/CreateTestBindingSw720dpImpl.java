/*
 * Connects one screen layout to a CreateTestViewModelKotlin and keeps the two in sync. At
 * construction, mapBindings walks the inflated view tree once and fills a 76-slot array that
 * supplies every view reference and the four included child bindings. Setting the view model, or a
 * change in one of its two observed ObservableBooleans, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, reads the view model and applies only
 * the visibility, alpha and text outputs whose bits were set, before running the included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each extend the same call to
 * all four includes.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CreateTestBindingSw720dpImpl extends CreateTestBinding  {

    /**
     * Describes the included layouts for mapBindings: the two tab_layout includes inside slot 1
     * land in slots 7 and 8, and the exam and adaptive-test includes inside slot 2 land in slots 9
     * and 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots 11 through 75; slots 0 through 6 are not in this map
     * and are filled by mapBindings in another way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 76 here must match the count passed to mapBindings in the public constructor and
        // must exceed the highest slot used, 75.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(76);
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout", "tab_layout"},
            new int[] {7, 8},
            new int[] {R.layout.tab_layout,
                R.layout.tab_layout});
        sIncludes.setIncludes(2, 
            new String[] {"cpa_create_test_exam", "layout_adaptive_test"},
            new int[] {9, 10},
            new int[] {R.layout.cpa_create_test_exam,
                R.layout.layout_adaptive_test});
        // Each put places the view with that id at the given index of the bindings array, which
        // the private constructor then reads by that same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.createTestLayout, 11);
        sViewsWithIds.put(R.id.basicModeHeader, 12);
        sViewsWithIds.put(R.id.basicTv, 13);
        sViewsWithIds.put(R.id.quickTestInfo, 14);
        sViewsWithIds.put(R.id.basicModeUpDownImg, 15);
        sViewsWithIds.put(R.id.quickTestLayout, 16);
        sViewsWithIds.put(R.id.quickTest, 17);
        sViewsWithIds.put(R.id.sectionInfoTv, 18);
        sViewsWithIds.put(R.id.noOfQuickQuestions, 19);
        sViewsWithIds.put(R.id.sectionInfoTv02, 20);
        sViewsWithIds.put(R.id.sectionInfoTv01, 21);
        sViewsWithIds.put(R.id.quickTestNotAllowedMsg, 22);
        sViewsWithIds.put(R.id.advancedModeHeader, 23);
        sViewsWithIds.put(R.id.advancedTv, 24);
        sViewsWithIds.put(R.id.personalizeImg, 25);
        sViewsWithIds.put(R.id.advancedModeUpDownImg, 26);
        sViewsWithIds.put(R.id.advancedSectionalHeaderLayout, 27);
        sViewsWithIds.put(R.id.testModeLayout, 28);
        sViewsWithIds.put(R.id.testModeHeader, 29);
        sViewsWithIds.put(R.id.testModeTV, 30);
        sViewsWithIds.put(R.id.infoImg, 31);
        sViewsWithIds.put(R.id.testModeLinearLayout, 32);
        sViewsWithIds.put(R.id.tutorSwitchButton, 33);
        sViewsWithIds.put(R.id.timedSwitchButton, 34);
        sViewsWithIds.put(R.id.extendTimeButton, 35);
        sViewsWithIds.put(R.id.extendTimeText, 36);
        sViewsWithIds.put(R.id.mathSectionHeader, 37);
        sViewsWithIds.put(R.id.mathSectionTV, 38);
        sViewsWithIds.put(R.id.mathSectionRadioBtnLayout, 39);
        sViewsWithIds.put(R.id.questionTypeHeader, 40);
        sViewsWithIds.put(R.id.questionTypeTV, 41);
        sViewsWithIds.put(R.id.questionTypeinfoImg, 42);
        sViewsWithIds.put(R.id.questionTypeLayoutCheckbox, 43);
        sViewsWithIds.put(R.id.questionSourceHeader, 44);
        sViewsWithIds.put(R.id.questionSourceTV, 45);
        sViewsWithIds.put(R.id.questionSourceInfoImg, 46);
        sViewsWithIds.put(R.id.questionSourceLayoutCheckbox, 47);
        sViewsWithIds.put(R.id.questionSectionHeader, 48);
        sViewsWithIds.put(R.id.sectionTV, 49);
        sViewsWithIds.put(R.id.sectionInfoImg, 50);
        sViewsWithIds.put(R.id.sectionLayoutCheckbox, 51);
        sViewsWithIds.put(R.id.questionModeHeader, 52);
        sViewsWithIds.put(R.id.questionModeUpDownImg, 53);
        sViewsWithIds.put(R.id.questionModeTV, 54);
        sViewsWithIds.put(R.id.questionModeInfo, 55);
        sViewsWithIds.put(R.id.total_question_count, 56);
        sViewsWithIds.put(R.id.countTextView, 57);
        sViewsWithIds.put(R.id.llFreeTrial, 58);
        sViewsWithIds.put(R.id.freeTrial, 59);
        sViewsWithIds.put(R.id.lockTv, 60);
        sViewsWithIds.put(R.id.questionModeLayout, 61);
        sViewsWithIds.put(R.id.difficultyLevelHeader, 62);
        sViewsWithIds.put(R.id.difficultyLevelTV, 63);
        sViewsWithIds.put(R.id.difficultyLevelInfo, 64);
        sViewsWithIds.put(R.id.difficultyLevelLayout, 65);
        sViewsWithIds.put(R.id.satPracticeTypeHeader, 66);
        sViewsWithIds.put(R.id.satPracticeTypeTV, 67);
        sViewsWithIds.put(R.id.satPracticeTypeInfoImg, 68);
        sViewsWithIds.put(R.id.satPracticeTypeLayout, 69);
        sViewsWithIds.put(R.id.questionCategoryHeader, 70);
        sViewsWithIds.put(R.id.questionCategoryTV, 71);
        sViewsWithIds.put(R.id.questionCategoryInfo, 72);
        sViewsWithIds.put(R.id.questionCategoryLayout, 73);
        sViewsWithIds.put(R.id.loadSubjectsFragmentBtn, 74);
        sViewsWithIds.put(R.id.generate_cat_test, 75);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Parent of the two tab_layout includes (slots 7 and 8).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Parent of the exam and adaptive-test includes (slots 9 and 10).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shown or hidden from createTestViewModel.isCreateTestForDivision in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Shown or hidden from createTestViewModel.isLoading in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * mapBindings traverses root once and returns an Object[76] indexed by the slots declared in
     * sIncludes and sViewsWithIds.
     */
    public CreateTestBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable slots; it matches the localFieldId cases
     * 0–5 in onFieldChange. Each cast must match the view type at that slot, or a
     * ClassCastException is thrown while binding. The null arguments are views the base class
     * declares that this layout does not supply.
     */
    private CreateTestBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[57]
            , (com.garritec.databinding.CpaCreateTestExamBinding) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[62]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[64]
            , (android.widget.LinearLayout) bindings[65]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[63]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[59]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[75]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , null
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.Button) bindings[74]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[60]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (android.widget.EditText) bindings[19]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[70]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[72]
            , (android.widget.LinearLayout) bindings[73]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[71]
            , (android.widget.LinearLayout) bindings[52]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[55]
            , (android.widget.LinearLayout) bindings[61]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[54]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[45]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[41]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[42]
            , (android.widget.Button) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[66]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[67]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[50]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[51]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[49]
            , (com.garritec.databinding.TabLayoutBinding) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.garritec.databinding.TabLayoutBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , null
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , null
            , (android.widget.LinearLayout) bindings[56]
            , null
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , null
            );
        // Registers each include as contained by this binding; the same is done below for the two
        // tab layouts.
        setContainedBinding(this.adaptiveTestLayout);
        setContainedBinding(this.cpaCreateTestExamLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view; the other views
        // in slots 0–6 are cleared the same way.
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
        // Here a fixed string is stored as the tag instead of clearing it, so the button carries
        // "GENERATE_EXAM_SIM" as its tag.
        this.startExamSimBtn.setTag("GENERATE_EXAM_SIM");
        this.superDivisionHeader.setTag(null);
        setContainedBinding(this.tabLayout);
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    /**
     * Flag 0x80 is inside every mask tested in executeBindings (0xc3, 0xc1, 0xc2, 0xc0), so the
     * next pass recomputes all outputs. The includes are invalidated too, and then a single rebind
     * is requested.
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
     * Returns true if this binding's own flags are non-zero or if any of the four includes has
     * pending work. Its own flags are checked first, under the same lock that guards their writes.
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
     * Accepts only BR.createTestViewModel and returns false for any other id. A value of the wrong
     * type throws ClassCastException from the cast.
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
     * Flag 0x40 also lies in every executeBindings mask, so replacing the view model re-reads all
     * of its values. Passing null is allowed: the next pass then hides both containers, sets alpha
     * to 1.0f and passes null text.
     */
    public void setCreateTestViewModel(@Nullable com.garritec.viewmodel.CreateTestViewModelKotlin CreateTestViewModel) {
        this.mCreateTestViewModel = CreateTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.createTestViewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each include so that their bindings follow that lifecycle as well.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        this.tabLayout.setLifecycleOwner(lifecycleOwner);
        this.cpaCreateTestExamLayout.setLifecycleOwner(lifecycleOwner);
        this.adaptiveTestLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that was registered for the changed object: 0 and 1 are the view
     * model's booleans, registered in executeBindings, and 2–5 are the includes. A true return
     * means a rebind is needed; ids outside 0–5 return false.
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
     * Only BR._all sets a bit, which is the id an ObservableBoolean reports when its value
     * changes. Any other field id is ignored and returns false.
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
     * Same rule as above, but sets bit 0x2 for isLoading.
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
     * Bits 0x4–0x20 for the includes are set here, but no mask in executeBindings includes them;
     * the includes rebind through executeBindingsOn instead.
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
     * Copies and clears the flags under the lock. A change that arrives during this pass sets
     * fresh bits and schedules another pass, so it is not lost. The locals start at false, 0 or
     * null, and those defaults are what get applied when the view model or an observable is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean createTestViewModelIsFreeTrial = false;
        int createTestViewModelIsCreateTestForDivisionJavaLangObjectNullMboundView3AndroidVisibleMboundView3AndroidGONE = 0;
        boolean createTestViewModelIsCreateTestForDivisionGet = false;
        com.garritec.viewmodel.CreateTestViewModelKotlin createTestViewModel = mCreateTestViewModel;
        float createTestViewModelIsFreeTrial04f = 0;
        boolean createTestViewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean createTestViewModelIsLoading = null;
        int createTestViewModelIsLoadingJavaLangObjectNullMboundView6AndroidVisibleMboundView6AndroidGONE = 0;
        java.lang.String createTestViewModelSuperDivisionName = null;
        androidx.databinding.ObservableBoolean createTestViewModelIsCreateTestForDivision = null;

        // 0xc3 covers flags 0, 1, 6 and 7: either observed boolean changed, the view model was
        // replaced, or everything was invalidated.
        if ((dirtyFlags & 0xc3L) != 0) {


                // Example: after setCreateTestViewModel the flags are 0x40, and 0x40 & 0xc1 is not
                // zero, so this branch runs. After only an isLoading change the flags are 0x2, and
                // 0x2 & 0xc1 is 0, so this branch is skipped.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (createTestViewModel != null) {
                            // read createTestViewModel.isCreateTestForDivision
                            createTestViewModelIsCreateTestForDivision = createTestViewModel.isCreateTestForDivision();
                        }
                        // Moves the slot-0 listener to whichever ObservableBoolean the current
                        // view model holds, or removes it when that is null. This is why a
                        // replaced view model stops driving this view.
                        updateRegistration(0, createTestViewModelIsCreateTestForDivision);


                        if (createTestViewModelIsCreateTestForDivision != null) {
                            // read createTestViewModel.isCreateTestForDivision.get()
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
                    // read createTestViewModel.isCreateTestForDivision.get() ? View.VISIBLE : View.GONE
                    createTestViewModelIsCreateTestForDivisionJavaLangObjectNullMboundView3AndroidVisibleMboundView3AndroidGONE = ((createTestViewModelIsCreateTestForDivisionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xc2 covers flags 1, 6 and 7, that is, isLoading changes plus the two
                // full-refresh cases.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (createTestViewModel != null) {
                            // read createTestViewModel.isLoading
                            createTestViewModelIsLoading = createTestViewModel.isLoading();
                        }
                        // Slot 1 here matches case 1 in onFieldChange, so isLoading.set(...)
                        // triggers a rebind.
                        updateRegistration(1, createTestViewModelIsLoading);


                        if (createTestViewModelIsLoading != null) {
                            // read createTestViewModel.isLoading.get()
                            createTestViewModelIsLoadingGet = createTestViewModelIsLoading.get();
                        }
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(createTestViewModelIsLoadingGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read createTestViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    createTestViewModelIsLoadingJavaLangObjectNullMboundView6AndroidVisibleMboundView6AndroidGONE = ((createTestViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // isFreeTrial and superDivisionName are plain getters with no registered listener.
                // Changes to them appear only after setCreateTestViewModel or invalidateAll sets
                // flag 0x40 or 0x80.
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (createTestViewModel != null) {
                            // read createTestViewModel.isFreeTrial
                            createTestViewModelIsFreeTrial = createTestViewModel.isFreeTrial();
                            // read createTestViewModel.superDivisionName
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
                    // read createTestViewModel.isFreeTrial ? 0.4f : 1.0f
                    createTestViewModelIsFreeTrial04f = ((createTestViewModelIsFreeTrial) ? (0.4f) : (1.0f));
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // VISIBLE when isCreateTestForDivision is true, and GONE when it is false or when the
            // view model or the observable is null.
            this.mboundView3.setVisibility(createTestViewModelIsCreateTestForDivisionJavaLangObjectNullMboundView3AndroidVisibleMboundView3AndroidGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // View.setAlpha exists only from API level 11, so older builds leave alpha unchanged.
            if(getBuildSdkInt() >= 11) {
                this.startExamSimBtn.setAlpha(createTestViewModelIsFreeTrial04f);
            }
            // Uses the library's text adapter rather than calling setText directly; a null name
            // comes from a null view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superDivisionHeader, createTestViewModelSuperDivisionName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // VISIBLE only while isLoading is true; GONE otherwise, including when there is no
            // view model.
            this.mboundView6.setVisibility(createTestViewModelIsLoadingJavaLangObjectNullMboundView6AndroidVisibleMboundView6AndroidGONE);
        }
        // The includes are rebound after this binding's own views, in this fixed order.
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(tabLayout);
        executeBindingsOn(cpaCreateTestExamLayout);
        executeBindingsOn(adaptiveTestLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createTestViewModel.isCreateTestForDivision
        flag 1 (0x2L): createTestViewModel.isLoading
        flag 2 (0x4L): adaptiveTestLayout
        flag 3 (0x8L): cpaCreateTestExamLayout
        flag 4 (0x10L): sectionTabLayout
        flag 5 (0x20L): tabLayout
        flag 6 (0x40L): createTestViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): createTestViewModel.isFreeTrial ? 0.4f : 1.0f
        flag 9 (0x200L): createTestViewModel.isFreeTrial ? 0.4f : 1.0f
        flag 10 (0x400L): createTestViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): createTestViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): createTestViewModel.isCreateTestForDivision.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): createTestViewModel.isCreateTestForDivision.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
