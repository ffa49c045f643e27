/*
 * Binds the plan-type chooser screen to a study-pace map and a view model: three plan cards, each
 * with a radio button, an arrow text that switches between up and down strings, and a collapsible
 * detail layout, plus required-hours texts for the curriculum and flex plans. Setters and
 * observable callbacks only record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the view model,
 * re-registers listeners on its five observables, and writes only the views whose inputs are
 * dirty. The constructor ends with invalidateAll so the first pass writes every view.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.util.QbankEnumsKotlin;

import java.util.HashMap;

/**
 * Each view that an expression writes to sits at a bindings index from 0 to 14 and is untagged in
 * the constructor. Views that are only looked up by id sit at indexes 15 to 25.
 */
public class FragmentStudyPlannerChooseYourPlanTypeBindingImpl extends FragmentStudyPlannerChooseYourPlanTypeBinding {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so
     * mapBindings can place them after the tagged views 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every index here must stay below the array size of 26 passed in the public constructor,
        // or mapBindings has no slot for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.studyPlannerMainLayout, 16);
        sViewsWithIds.put(R.id.txtChooseYourPlanType, 17);
        sViewsWithIds.put(R.id.curriculumPlanHeaderLayout, 18);
        sViewsWithIds.put(R.id.txtCurriculumPlan, 19);
        sViewsWithIds.put(R.id.taskTypeOptionsLayoutForCurriculum, 20);
        sViewsWithIds.put(R.id.txtFlexPlan, 21);
        sViewsWithIds.put(R.id.taskTypeOptionsLayoutForFlex, 22);
        sViewsWithIds.put(R.id.txtCustomPlan, 23);
        sViewsWithIds.put(R.id.btnGetStarted, 24);
        sViewsWithIds.put(R.id.loadingLayout, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStudyPlannerChooseYourPlanTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the bindings array length: tagged slots 0 to 14 plus the eleven id-mapped
        // slots 15 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentStudyPlannerChooseYourPlanTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching registrations 0 to 4 and the
        // cases in onFieldChange. The casts must match each slot's view type, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 5
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            );
        // Clearing the layout-time tags on bound views leaves tags free for other uses after
        // mapBindings has found the views.
        this.btnArrowDownCurriculum.setTag(null);
        this.btnArrowDownCustom.setTag(null);
        this.btnArrowDownFlex.setTag(null);
        this.btnCurriculumPlan.setTag(null);
        this.btnCustomPlan.setTag(null);
        this.btnFlexPlan.setTag(null);
        this.curriculumPlanHideLayout.setTag(null);
        this.curriculumPlanTypeCardView.setTag(null);
        this.customPlanHideLayout.setTag(null);
        this.customPlanTypeCardView.setTag(null);
        this.flexPlanHideLayout.setTag(null);
        this.flexPlanTypeCardView.setTag(null);
        // The root ConstraintLayout is not handed to the superclass constructor, so this class
        // keeps it and clears its tag itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRequiredHoursForCrPlan.setTag(null);
        this.txtRequiredHoursForFlexPlan.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // The field initializer set every bit, and this narrows them to the single 0x80 bit. That
        // bit is inside every mask in executeBindings, so the first pass computes and writes all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x80 alone makes every mask test
                // pass and discards nothing the next pass would need.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, an observable change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (BR.studyPace == variableId) {
            // The cast is unchecked; a wrong value type fails later, when the map is read, not
            // here.
            setStudyPace((HashMap<String,Double>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStudyPace(@Nullable HashMap<String,Double> StudyPace) {
        // Written outside the lock; executeBindings reads the field directly when it runs.
        this.mStudyPace = StudyPace;
        synchronized(this) {
            // Bit 0x20 falls only inside masks 0xf2 and 0xf0. A new pace therefore refreshes the
            // plan ids, the option list, the map registration and both hours texts, while radio
            // buttons and arrows stay untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.studyPace);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask, so a new or null view model rebinds everything and moves
            // all five observable registrations to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. The
        // cases must stay in step with those calls: 0 curriculum expanded, 1 selected plan id, 2
        // flex expanded, 3 custom expanded, 4 task-option map.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCurriculumPlanDescriptionExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPlanTypeId((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsFlexPlanDescriptionExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsCustomPlanDescriptionExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCheckedTaskTypeOptionsMap((androidx.databinding.ObservableArrayMap) object, fieldId);
        }
        // Unknown slots report no change, so nothing is marked dirty.
        return false;
    }
    private boolean onChangeViewModelIsCurriculumPlanDescriptionExpanded(androidx.databinding.ObservableBoolean ViewModelIsCurriculumPlanDescriptionExpanded, int fieldId) {
        // Only whole-object notifications mark the slot dirty. A notification with any other
        // property id returns false, and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPlanTypeId(androidx.databinding.ObservableInt ViewModelSelectedPlanTypeId, int fieldId) {
        // For example, setting the selected plan id fires with BR._all, sets 0x2, and the next
        // pass only recomputes and writes the three radio buttons, since 0x2 appears only in masks
        // 0xc2 and 0xf2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFlexPlanDescriptionExpanded(androidx.databinding.ObservableBoolean ViewModelIsFlexPlanDescriptionExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCustomPlanDescriptionExpanded(androidx.databinding.ObservableBoolean ViewModelIsCustomPlanDescriptionExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedTaskTypeOptionsMap(androidx.databinding.ObservableArrayMap<Integer, HashMap<Integer,Boolean>> ViewModelCheckedTaskTypeOptionsMap, int fieldId) {
        // Map changes set 0x10, which feeds mask 0xf0, so both required-hours texts are
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the same lock the setters use means a change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.HashMap<String,Double> studyPace = mStudyPace;
        com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model or one of its observables
        // is null: an empty arrow text, a value of 0 for visibility, unchecked radios, and a null
        // list and map.
        java.lang.String viewModelIsCurriculumPlanDescriptionExpandedArrowText = null;
        java.lang.String viewModelIsCustomPlanDescriptionExpandedArrowText = null;
        java.lang.String viewModelIsFlexPlanDescriptionExpandedArrowText = null;
        int viewModelIsCurriculumPlanDescriptionExpandedViewVISIBLEViewGONE = 0;
        int viewModelIsCustomPlanDescriptionExpandedViewVISIBLEViewGONE = 0;
        int viewModelIsFlexPlanDescriptionExpandedViewVISIBLEViewGONE = 0;
        boolean viewModelSelectedPlanTypeIdIsCurriculumPlan = false;
        boolean viewModelSelectedPlanTypeIdIsCustomPlan = false;
        boolean viewModelSelectedPlanTypeIdIsFlexPlan = false;
        java.util.List<com.garritec.bean.StudyPlanTypeOption> viewModelStudyPlanTypeOptionsList = null;
        androidx.databinding.ObservableArrayMap<Integer, HashMap<Integer,Boolean>> viewModelCheckedTaskTypeOptionsMap = null;
        int customPlanTypeId = 0;
        int curriculumPlanTypeId = 0;
        int flexPlanTypeId = 0;

        // The custom plan id is only compared against the selected id, so it is fetched only under
        // the selection mask.
        if ((dirtyFlags & 0xc2L) != 0) {
            customPlanTypeId = QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CUSTOM_PLAN.getPlanTypeId();
        }
        // Curriculum and flex ids serve both the selection comparisons (0x2) and the hours texts
        // (0x10, 0x20), hence the wider mask 0xf2.
        if ((dirtyFlags & 0xf2L) != 0) {
            curriculumPlanTypeId = QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.getPlanTypeId();
            flexPlanTypeId = QbankEnumsKotlin.StudyPlannerPlanTypeOptions.FLEX_PLAN.getPlanTypeId();
        }

        // 0xff covers every input bit, so the block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsCurriculumPlanDescriptionExpanded = null;
                boolean viewModelIsCurriculumPlanDescriptionExpandedGet = false;

                if (viewModel != null) {
                    // read viewModel.isCurriculumPlanDescriptionExpanded
                    viewModelIsCurriculumPlanDescriptionExpanded = viewModel.isCurriculumPlanDescriptionExpanded();
                }
                // Called even when the observable is null, so the slot-0 listener moves off an old
                // model's field instead of leaving it attached.
                updateRegistration(0, viewModelIsCurriculumPlanDescriptionExpanded);

                if (viewModelIsCurriculumPlanDescriptionExpanded != null) {
                    // read viewModel.isCurriculumPlanDescriptionExpanded.get()
                    viewModelIsCurriculumPlanDescriptionExpandedGet = viewModelIsCurriculumPlanDescriptionExpanded.get();
                }
                if(viewModelIsCurriculumPlanDescriptionExpandedGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }

                // read viewModel.isCurriculumPlanDescriptionExpanded.get() ? View.VISIBLE : View.GONE
                viewModelIsCurriculumPlanDescriptionExpandedViewVISIBLEViewGONE = ((viewModelIsCurriculumPlanDescriptionExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isCurriculumPlanDescriptionExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
                viewModelIsCurriculumPlanDescriptionExpandedArrowText = ((viewModelIsCurriculumPlanDescriptionExpandedGet) ? (btnArrowDownCurriculum.getResources().getString(R.string.fa_up_arrow)) : (btnArrowDownCurriculum.getResources().getString(R.string.fa_down_arrow)));
            }

            // Recomputes all three checked states together from one read of the selected id.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableInt viewModelSelectedPlanTypeId = null;
                int viewModelSelectedPlanTypeIdGet = 0;

                if (viewModel != null) {
                    // read viewModel.selectedPlanTypeId
                    viewModelSelectedPlanTypeId = viewModel.getSelectedPlanTypeId();
                }
                // Re-registers slot 1 so later changes to the selected id reach
                // onChangeViewModelSelectedPlanTypeId.
                updateRegistration(1, viewModelSelectedPlanTypeId);

                if (viewModelSelectedPlanTypeId != null) {
                    // read viewModel.selectedPlanTypeId.get()
                    viewModelSelectedPlanTypeIdGet = viewModelSelectedPlanTypeId.get();
                }

                // Each radio is checked exactly when the selected id equals that plan's id. With
                // no view model the selected id is 0, and each id is compared against that.
                viewModelSelectedPlanTypeIdIsCurriculumPlan = (viewModelSelectedPlanTypeIdGet) == (curriculumPlanTypeId);
                viewModelSelectedPlanTypeIdIsCustomPlan = (viewModelSelectedPlanTypeIdGet) == (customPlanTypeId);
                viewModelSelectedPlanTypeIdIsFlexPlan = (viewModelSelectedPlanTypeIdGet) == (flexPlanTypeId);
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsFlexPlanDescriptionExpanded = null;
                boolean viewModelIsFlexPlanDescriptionExpandedGet = false;

                if (viewModel != null) {
                    // read viewModel.isFlexPlanDescriptionExpanded
                    viewModelIsFlexPlanDescriptionExpanded = viewModel.isFlexPlanDescriptionExpanded();
                }
                // Slot 2 listener for the flex expanded flag, set up the same way as slot 0.
                updateRegistration(2, viewModelIsFlexPlanDescriptionExpanded);

                if (viewModelIsFlexPlanDescriptionExpanded != null) {
                    // read viewModel.isFlexPlanDescriptionExpanded.get()
                    viewModelIsFlexPlanDescriptionExpandedGet = viewModelIsFlexPlanDescriptionExpanded.get();
                }
                if(viewModelIsFlexPlanDescriptionExpandedGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }

                // read viewModel.isFlexPlanDescriptionExpanded.get() ? View.VISIBLE : View.GONE
                viewModelIsFlexPlanDescriptionExpandedViewVISIBLEViewGONE = ((viewModelIsFlexPlanDescriptionExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isFlexPlanDescriptionExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
                viewModelIsFlexPlanDescriptionExpandedArrowText = ((viewModelIsFlexPlanDescriptionExpandedGet) ? (btnArrowDownFlex.getResources().getString(R.string.fa_up_arrow)) : (btnArrowDownFlex.getResources().getString(R.string.fa_down_arrow)));
            }

            // The option list is not observable and is reread only here. It therefore refreshes
            // when the view model, pace, map or the full-invalidate bit changes, and a list
            // replaced inside the model with none of those changes is not picked up.
            if ((dirtyFlags & 0xf0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.studyPlanTypeOptionsList
                    viewModelStudyPlanTypeOptionsList = viewModel.getStudyPlanTypeOptionsList();
                    // read viewModel.checkedTaskTypeOptionsMap
                    viewModelCheckedTaskTypeOptionsMap = viewModel.getCheckedTaskTypeOptionsMap();
                }
                // Slot 4 tracks the map itself, so entry changes in that map trigger the hours
                // recompute.
                updateRegistration(4, viewModelCheckedTaskTypeOptionsMap);
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsCustomPlanDescriptionExpanded = null;
                boolean viewModelIsCustomPlanDescriptionExpandedGet = false;

                if (viewModel != null) {
                    // read viewModel.isCustomPlanDescriptionExpanded
                    viewModelIsCustomPlanDescriptionExpanded = viewModel.isCustomPlanDescriptionExpanded();
                }
                // Slot 3 listener for the custom expanded flag.
                updateRegistration(3, viewModelIsCustomPlanDescriptionExpanded);

                if (viewModelIsCustomPlanDescriptionExpanded != null) {
                    // read viewModel.isCustomPlanDescriptionExpanded.get()
                    viewModelIsCustomPlanDescriptionExpandedGet = viewModelIsCustomPlanDescriptionExpanded.get();
                }
                if(viewModelIsCustomPlanDescriptionExpandedGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }

                // read viewModel.isCustomPlanDescriptionExpanded.get() ? View.VISIBLE : View.GONE
                viewModelIsCustomPlanDescriptionExpandedViewVISIBLEViewGONE = ((viewModelIsCustomPlanDescriptionExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isCustomPlanDescriptionExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
                viewModelIsCustomPlanDescriptionExpandedArrowText = ((viewModelIsCustomPlanDescriptionExpandedGet) ? (btnArrowDownCustom.getResources().getString(R.string.fa_up_arrow)) : (btnArrowDownCustom.getResources().getString(R.string.fa_down_arrow)));
            }
        }

        // Each write block tests the same mask as the block that computed its values, so a view is
        // never written with an uncomputed default.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnArrowDownCurriculum, viewModelIsCurriculumPlanDescriptionExpandedArrowText);
            this.curriculumPlanHideLayout.setVisibility(viewModelIsCurriculumPlanDescriptionExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnArrowDownCustom, viewModelIsCustomPlanDescriptionExpandedArrowText);
            this.customPlanHideLayout.setVisibility(viewModelIsCustomPlanDescriptionExpandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnArrowDownFlex, viewModelIsFlexPlanDescriptionExpandedArrowText);
            this.flexPlanHideLayout.setVisibility(viewModelIsFlexPlanDescriptionExpandedViewVISIBLEViewGONE);
        }
        // All three radios are written together, so a single selected-id change unchecks the
        // previous plan in the same pass.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnCurriculumPlan, viewModelSelectedPlanTypeIdIsCurriculumPlan);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnCustomPlan, viewModelSelectedPlanTypeIdIsCustomPlan);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnFlexPlan, viewModelSelectedPlanTypeIdIsFlexPlan);
        }
        // 0xc0 is only the view-model and full-invalidate bits, so card visibility is decided by
        // the shared static helpers only when the model is swapped or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel.setCurriculumPlanCardViewVisibility(this.curriculumPlanTypeCardView, viewModelStudyPlanTypeOptionsList);
            com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel.setCustomPlanCardViewVisibility(this.customPlanTypeCardView, viewModelStudyPlanTypeOptionsList);
            com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel.setFlexPlanCardViewVisibility(this.flexPlanTypeCardView, viewModelStudyPlanTypeOptionsList);
        }
        // The same helper fills both hours texts and differs only in the plan id passed. No
        // custom-plan hours text is bound.
        if ((dirtyFlags & 0xf0L) != 0) {
            com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel.setPlanDuration(this.txtRequiredHoursForCrPlan, studyPace, curriculumPlanTypeId, viewModelStudyPlanTypeOptionsList, viewModelCheckedTaskTypeOptionsMap);
            com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel.setPlanDuration(this.txtRequiredHoursForFlexPlan, studyPace, flexPlanTypeId, viewModelStudyPlanTypeOptionsList, viewModelCheckedTaskTypeOptionsMap);
        }
    }
    /**
     * Bit layout: 0x1 to 0x10 are observable slots 0 to 4, 0x20 is studyPace, 0x40 is viewModel,
     * and 0x80 means invalidate all. Starting with every bit set keeps the binding marked dirty
     * until the constructor's invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
