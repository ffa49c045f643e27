/*
 * Binds the sw600dp login layout to a LoginViewModel and shows or hides one LinearLayout according
 * to the view model's loading ObservableBoolean. The constructor unpacks a 24-slot view array into
 * LoginBinding and marks a full rebind. Setting the view model, or a change event on loading, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits
 * under the instance lock, re-registers on the current loading field, and then sets View.VISIBLE
 * or View.GONE.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LoginBindingSw600dpImpl extends LoginBinding  {

    /**
     * No layouts are included, so only sViewsWithIds guides mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to bindings-array index; indexes 0 and 1 are not listed because they hold the
     * root FrameLayout and the bound LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 2 through 23 are used without gaps, so with slots 0 and 1 the array needs the 24
        // entries requested below; any new id must raise that count.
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
        sViewsWithIds.put(R.id.fingerPrintTv, 16);
        sViewsWithIds.put(R.id.textView6, 17);
        sViewsWithIds.put(R.id.loginMsg, 18);
        sViewsWithIds.put(R.id.subscribeToday, 19);
        sViewsWithIds.put(R.id.subscribeFreeLayout, 20);
        sViewsWithIds.put(R.id.noOfDaysFreeSub, 21);
        sViewsWithIds.put(R.id.signUpBtn, 22);
        sViewsWithIds.put(R.id.versionInfo, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout;
    /**
     * Its visibility is the one value executeBindings writes.
     */
    @NonNull
    private final android.widget.LinearLayout boundLinearLayout;

    // 0x1: loading changed, 0x2: view model changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root once into a 24-entry array placed by sViewsWithIds, and the private
     * constructor takes its views from that array.
     */
    public LoginBindingSw600dpImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to super is the count of observed fields, matching the single slot 0 used for
     * loading. Two slots get null because this layout supplies no view for them; every other
     * argument is a cast bindings entry in the LoginBinding constructor's order.
     */
    private LoginBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.EditText) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            );
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.boundFrameLayout.setTag(null);
        this.boundLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLinearLayout.setTag(null);
        // Records this binding on the root so it can be found again from that view.
        setRootTag(root);
        // A full-rebind mark ensures the first pass sets the LinearLayout's visibility, to GONE
        // when no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 by itself satisfies the 0x7 check in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones -1 present before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable this layout knows; a wrong object type for it throws a
        // ClassCastException at the cast.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.garritec.viewmodel.LoginViewModel) variable);
        }
        else {
            // Returning false lets the caller see the id belongs to no variable here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.garritec.viewmodel.LoginViewModel LoginViewModel) {
        // Accepts null, which makes the next bind hide the LinearLayout.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, as registered by updateRegistration, is the loading ObservableBoolean; other
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoading(androidx.databinding.ObservableBoolean LoginViewModelLoading, int fieldId) {
        // ObservableBoolean changes are reported with BR._all. Only then is 0x1 set, and returning
        // true makes the base class request a rebind.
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
            // The flags are captured and reset together under the lock, so a change arriving
            // during this pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loginViewModelLoadingGet = false;
        int loginViewModelLoadingGetViewVISIBLEViewGONE = 0;
        // A single read keeps this pass on one view model even if setLoginViewModel runs
        // concurrently.
        com.garritec.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.databinding.ObservableBoolean loginViewModelLoading = null;

        // Any of the three dirty bits (loading, view model, full rebind) means the visibility must
        // be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.loading
                    loginViewModelLoading = loginViewModel.loading;
                }
                // Called even with null, so replacing or clearing the view model detaches the
                // listener from the old ObservableBoolean and attaches one to the new one.
                updateRegistration(0, loginViewModelLoading);


                // A null view model or a null flag leaves loginViewModelLoadingGet at false.
                if (loginViewModelLoading != null) {
                    // read loginViewModel.loading.get()
                    loginViewModelLoadingGet = loginViewModelLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(loginViewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read loginViewModelLoadingGet ? View.VISIBLE : View.GONE
                loginViewModelLoadingGetViewVISIBLEViewGONE = ((loginViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: loading set to true yields VISIBLE; false, a null flag or a null view model
        // yields GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.boundLinearLayout.setVisibility(loginViewModelLoadingGetViewVISIBLEViewGONE);
        }
    }
}
