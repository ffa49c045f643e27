/*
 * Binds the notes-for-lectures screen. The view model's loading flag decides whether an expandable
 * list or a progress bar is shown. Setters, field-change callbacks and invalidateAll only set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object's lock and applies the visibility. The included tab layout binding is owned as a child:
 * invalidation, the lifecycle owner, pending checks and execution are all passed on to it. Bits
 * used: 0x1 tab layout changed, 0x2 loading flag changed, 0x4 view model replaced, 0x8 full
 * refresh.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class GenerateNotesForLecturesBindingImpl extends GenerateNotesForLecturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots, matching the 5 passed to mapBindings; slot 3 is filled by the
        // included tab_layout found inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"tab_layout"},
            new int[] {3},
            new int[] {com.garritec.R.layout.tab_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id noNotesAvailable goes to slot 4; slots 0 to 2 come from binding tags on
        // the root, the list and the progress bar, which the constructor clears afterwards.
        sViewsWithIds.put(com.garritec.R.id.noNotesAvailable, 4);
    }
    /**
     * The progress bar from slot 1 has no field in the base class, so it is kept here for
     * executeBindings to set its visibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public GenerateNotesForLecturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 5-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GenerateNotesForLecturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 for the included tab layout binding and 1
        // for the loading flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ExpandableListView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.databinding.TabLayoutBinding) bindings[3]
            );
        // The tags only served mapBindings; once the views sit in their slots, the tags are reset
        // to null.
        this.generateNotesForLecturesLayout.setTag(null);
        this.generateNotesList.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.tabLayoutMaster);
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones initial value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assigned, not OR-ed. Bit 0x8 lies inside the 0xe mask that
                // executeBindings tests, so a full refresh covers anything the earlier bits asked
                // for.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own dirty flags, so it must be invalidated separately.
        tabLayoutMaster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the screen reports dirty until both
        // bindings are done.
        if (tabLayoutMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for any id except generateNotesForLecturesViewModel, which
        // tells the caller that the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.generateNotesForLecturesViewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id.
            setGenerateNotesForLecturesViewModel((com.garritec.viewmodel.GenerateNotesForLecturesViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenerateNotesForLecturesViewModel(@Nullable com.garritec.viewmodel.GenerateNotesForLecturesViewModelKotlin GenerateNotesForLecturesViewModel) {
        // This only stores the reference and marks bit 0x4; the observer on its loading flag is
        // attached later, in executeBindings, through updateRegistration.
        this.mGenerateNotesForLecturesViewModel = GenerateNotesForLecturesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.generateNotesForLecturesViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes LiveData against the same lifecycle.
        tabLayoutMaster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match those given to updateRegistration: 0 is the included binding and 1 is the
        // loading flag. Unknown ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTabLayoutMaster((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGenerateNotesForLecturesViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayoutMaster(com.garritec.databinding.TabLayoutBinding TabLayoutMaster, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false and sets
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xe mask, so a tab layout change leads only to
                    // executeBindingsOn for the child, not to new visibility values.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGenerateNotesForLecturesViewModelLoading(androidx.databinding.ObservableBoolean GenerateNotesForLecturesViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies inside 0xe, so a change to the loading flag recomputes both
                    // visibilities on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean generateNotesForLecturesViewModelLoading = null;
        com.garritec.viewmodel.GenerateNotesForLecturesViewModelKotlin generateNotesForLecturesViewModel = mGenerateNotesForLecturesViewModel;
        boolean generateNotesForLecturesViewModelLoadingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGenerateNotesForLecturesViewModelLoading1 = false;
        int generateNotesForLecturesViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxGenerateNotesForLecturesViewModelLoading = false;
        int generateNotesForLecturesViewModelLoadingViewVISIBLEGenerateNotesForLecturesViewModelLoadingViewGONE = 0;

        // The mask 0xe covers loading (0x2), view model (0x4) and full refresh (0x8). Example:
        // setting a view model whose loading flag is false marks 0x4, and 0x4 & 0xe is non-zero.
        // Loading then reads false, so the list becomes VISIBLE and the progress bar GONE.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model the flag stays null, the get below is skipped and loading
                // reads as false, which shows the list.
                if (generateNotesForLecturesViewModel != null) {
                    // read generateNotesForLecturesViewModel.loading
                    generateNotesForLecturesViewModelLoading = generateNotesForLecturesViewModel.isLoading();
                }
                // Registering on every pass moves the observer to the current view model's flag
                // after a swap; with null, any observer on the old flag is dropped.
                updateRegistration(1, generateNotesForLecturesViewModelLoading);


                if (generateNotesForLecturesViewModelLoading != null) {
                    // read generateNotesForLecturesViewModel.loading.get()
                    generateNotesForLecturesViewModelLoadingGet = generateNotesForLecturesViewModelLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(generateNotesForLecturesViewModelLoadingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read generateNotesForLecturesViewModel.loading.get() ? true : false
                androidxDatabindingViewDataBindingSafeUnboxGenerateNotesForLecturesViewModelLoading1 = generateNotesForLecturesViewModelLoadingGet;
                // read generateNotesForLecturesViewModel.loading.get() ? View.VISIBLE : View.GONE
                generateNotesForLecturesViewModelLoadingViewVISIBLEViewGONE = generateNotesForLecturesViewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;

                // read !(generateNotesForLecturesViewModel.loading.get() ? true : false)
                androidxDatabindingViewDataBindingSafeUnboxGenerateNotesForLecturesViewModelLoading = !androidxDatabindingViewDataBindingSafeUnboxGenerateNotesForLecturesViewModelLoading1;
            // read !(generateNotesForLecturesViewModel.loading.get() ? true : false) ? View.VISIBLE : View.GONE
            generateNotesForLecturesViewModelLoadingViewVISIBLEGenerateNotesForLecturesViewModelLoadingViewGONE = androidxDatabindingViewDataBindingSafeUnboxGenerateNotesForLecturesViewModelLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // While loading, the list is GONE, so it gives up its space, and the progress bar is
            // VISIBLE; otherwise the list is VISIBLE and the progress bar is GONE.
            this.generateNotesList.setVisibility(generateNotesForLecturesViewModelLoadingViewVISIBLEGenerateNotesForLecturesViewModelLoadingViewGONE);
            this.mboundView1.setVisibility(generateNotesForLecturesViewModelLoadingViewVISIBLEViewGONE);
        }
        // This runs on every pass, whatever the flags, after this layout's own views, so the
        // included tab layout applies its own pending changes.
        executeBindingsOn(tabLayoutMaster);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
