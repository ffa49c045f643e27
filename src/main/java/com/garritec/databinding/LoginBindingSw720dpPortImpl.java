/*
 * Binds the login layout in its sw720dp portrait form to a LoginViewModel, and drives one thing
 * from it: a LinearLayout is shown while the model's loading flag is true and removed from layout
 * otherwise. Setting the model, or a change to the observed loading flag, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies the visibility. The constructor collects the inflated views into an
 * array once and hands the named ones to the base class.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LoginBindingSw720dpPortImpl extends LoginBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to a fixed slot (2 to 23) of the bindings array; slots 0 and
        // 1 are not listed because the root FrameLayout and the bound LinearLayout are reached by
        // tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginPageLayout, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.loginFormLayout, 4);
        sViewsWithIds.put(R.id.frameLayout1, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.uworldHeading, 7);
        sViewsWithIds.put(R.id.qbankHeading, 8);
        sViewsWithIds.put(R.id.loginForm, 9);
        sViewsWithIds.put(R.id.usernameET, 10);
        sViewsWithIds.put(R.id.clear_usernameET, 11);
        sViewsWithIds.put(R.id.passwordET, 12);
        sViewsWithIds.put(R.id.show_passwordET, 13);
        sViewsWithIds.put(R.id.loginBtn, 14);
        sViewsWithIds.put(R.id.remTextView, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        sViewsWithIds.put(R.id.loginMsg, 17);
        sViewsWithIds.put(R.id.subscribeToday, 18);
        sViewsWithIds.put(R.id.subscribeFreeLayout, 19);
        sViewsWithIds.put(R.id.noOfDaysFreeSub, 20);
        sViewsWithIds.put(R.id.signUpBtn, 21);
        sViewsWithIds.put(R.id.fingerPrintIv, 22);
        sViewsWithIds.put(R.id.versionInfo, 23);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The count 24 is the size of the bindings array, one slot for each index 0 to 23 that the
     * private constructor reads.
     */
    public LoginBindingSw720dpPortImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LoginBindingSw720dpPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which executeBindings uses for the loading
        // flag; the two null arguments give no view for those base-class positions in this layout
        // form.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , null
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags on the two bound views keeps them from being matched again as binding
        // views after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first executeBindings pass sets the visibility even when
        // no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it is assigned rather than OR-ed because the
                // 0x7 test in executeBindings already covers the model and loading bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or observable change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than loginViewModel returns false, so callers can tell the
        // variable does not belong to this layout.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.garritec.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.garritec.viewmodel.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x2 records that the model reference itself changed, so its loading flag must be
            // read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers, so any other local field id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoading(androidx.databinding.ObservableBoolean LoginViewModelLoading, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true; any other field id returns
        // false and schedules no rebind.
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
            // Taking a copy and zeroing under the lock means a change that arrives during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.databinding.ObservableBoolean loginViewModelLoading = null;
        boolean loginViewModelLoadingGet = false;
        int loginViewModelLoadingGetViewVISIBLEViewGONE = 0;
        // 0x7 is any of the loading (0x1), model (0x2) or full-invalidation (0x4) bits.
        if ((dirtyFlags & 0x7L) != 0) {

                if (loginViewModel != null) {
                    // read loginViewModel.loading
                    loginViewModelLoading = loginViewModel.loading;
                }
                // Re-points observable slot 0 at the current loading flag, so a replaced model's
                // old flag no longer triggers rebinds; passing null drops the registration.
                updateRegistration(0, loginViewModelLoading);

                if (loginViewModelLoading != null) {
                    // read loginViewModel.loading.get()
                    loginViewModelLoadingGet = loginViewModelLoading.get();
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    if(loginViewModelLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read loginViewModel.loading.get() ? View.VISIBLE : View.GONE
                loginViewModelLoadingGetViewVISIBLEViewGONE = ((loginViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading set to true gives View.VISIBLE; a null model or a null flag leaves
            // the value false, giving View.GONE.
            this.mboundView1.setVisibility(loginViewModelLoadingGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
