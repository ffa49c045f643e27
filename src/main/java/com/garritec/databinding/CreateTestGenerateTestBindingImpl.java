/*
 * Binds a layout whose LinearLayout root holds a button, an EditText, text views and layouts found
 * by id, plus a ProgressBar without an id that follows a view model's isLoading flag.
 * setCreateTestViewModel and onFieldChange set dirty bits and request a rebind. executeBindings
 * then reads isLoading, moves its listener onto that ObservableBoolean and shows the loader only
 * while it is true. Three bits share mDirtyFlags under the instance lock: 0x1 for a change of
 * isLoading, 0x2 for a new view model and 0x4 for a full rebind.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CreateTestGenerateTestBindingImpl extends CreateTestGenerateTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the loader. The loader has
        // no id and is found by its tag.
        sViewsWithIds.put(R.id.generateTestBtn, 2);
        sViewsWithIds.put(R.id.noOfQuestions, 3);
        sViewsWithIds.put(R.id.questionCountLayout, 4);
        sViewsWithIds.put(R.id.questionCountTextTv, 5);
        sViewsWithIds.put(R.id.superDivisionHeader, 6);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar loader;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CreateTestGenerateTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreateTestGenerateTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 tracks the view model's isLoading.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.createTestGenerateTest.setTag(null);
        // The loader is private here because, lacking an id, it has no field in the parent
        // binding.
        this.loader = (android.widget.ProgressBar) bindings[1];
        this.loader.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask tested in executeBindings, so a full invalidation
                // redoes the loader's visibility.
                mDirtyFlags = 0x4L;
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
        // The model is stored before bit 0x2 is set, so a pass that sees the bit also reads the
        // new model. notifyPropertyChanged then tells observers of this binding that the variable
        // changed.
        this.mCreateTestViewModel = CreateTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.createTestViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in executeBindings, and only isLoading is ever put
                // there, so the cast holds.
                return onChangeCreateTestViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateTestViewModelIsLoading(androidx.databinding.ObservableBoolean CreateTestViewModelIsLoading, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so each change of value sets bit 0x1.
        // Returning true makes ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.CreateTestViewModelKotlin createTestViewModel = mCreateTestViewModel;
        androidx.databinding.ObservableBoolean createTestViewModelIsLoading = null;

        // For example, after setCreateTestViewModel(vm) the flags are 0x2, and 0x2 & 0x7 is
        // nonzero, so isLoading is read again. With flags 0 the loader is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            if (createTestViewModel != null) {
                createTestViewModelIsLoading = createTestViewModel.isLoading();
            }
            // Moves slot 0's listener onto the current observable and drops the old one, so a
            // replaced model's flag stops causing rebinds. Passing null just unregisters.
            updateRegistration(0, createTestViewModelIsLoading);
            // A null model or null observable hides the loader with GONE, the same as false. Only
            // true shows it.
            this.loader.setVisibility(createTestViewModelIsLoading != null && createTestViewModelIsLoading.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createTestViewModel.isLoading
        flag 1 (0x2L): createTestViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
