/*
 * Binds the login layout to a LoginViewModel and keeps one LinearLayout's visibility in step with
 * the view model's observable loading flag. Construction maps the view tree into a 23-slot array,
 * passes the views that have ids to LoginBinding, and marks everything dirty. setLoginViewModel
 * and change events from the loading ObservableBoolean set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, re-registers
 * on the current loading field, and shows the LinearLayout when loading is true or sets it to GONE
 * otherwise.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LoginBindingImpl extends LoginBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and only the id map below
     * decides where views land.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots 0 and 1 are not in this
     * map; they hold the root FrameLayout and the bound LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes run from 2 through 22 with no gaps, which together with slots 0 and 1 fills the
        // 23 slots requested in the public constructor; adding an id means raising that count.
        sViewsWithIds.put(R.id.loginPageLayout, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.uworldHeading, 5);
        sViewsWithIds.put(R.id.qbankHeading, 6);
        sViewsWithIds.put(R.id.versionInfo, 7);
        sViewsWithIds.put(R.id.loginForm, 8);
        sViewsWithIds.put(R.id.usernameET, 9);
        sViewsWithIds.put(R.id.clear_usernameET, 10);
        sViewsWithIds.put(R.id.passwordET, 11);
        sViewsWithIds.put(R.id.show_passwordET, 12);
        sViewsWithIds.put(R.id.loginBtn, 13);
        sViewsWithIds.put(R.id.remTextView, 14);
        sViewsWithIds.put(R.id.fingerPrintTv, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        sViewsWithIds.put(R.id.loginMsg, 17);
        sViewsWithIds.put(R.id.subscribeTodayLayout, 18);
        sViewsWithIds.put(R.id.subscribeToday, 19);
        sViewsWithIds.put(R.id.subscribeFreeLayout, 20);
        sViewsWithIds.put(R.id.noOfDaysFreeSub, 21);
        sViewsWithIds.put(R.id.signUpBtn, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout;
    /**
     * The only view with a bound property: executeBindings sets its visibility from the loading
     * flag.
     */
    @NonNull
    private final android.widget.LinearLayout boundLinearLayout;

    // 0x1: loading changed, 0x2: view model changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and returns a 23-entry Object array filled according to
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public LoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable fields this binding listens to, matching
     * registration slot 0 used for loading. Three slots receive null because this layout has no
     * view for them; the rest are cast from bindings in the order the LoginBinding constructor
     * takes them.
     */
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.EditText) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            );
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.boundFrameLayout.setTag(null);
        this.boundLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLinearLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with a full-rebind mark, so the first pass sets the LinearLayout's visibility
        // even before a view model is set; with none set, the LinearLayout ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes the 0x7 test in executeBindings, so
                // dropping pending 0x1 or 0x2 bits loses nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones -1 that the field holds before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only loginViewModel is accepted; an object of another type under that id fails the cast
        // with a ClassCastException.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.garritec.viewmodel.LoginViewModel) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.garritec.viewmodel.LoginViewModel LoginViewModel) {
        // Null is allowed; the next bind then finds no loading flag and hides the LinearLayout.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the loading
        // ObservableBoolean, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoading(androidx.databinding.ObservableBoolean LoginViewModelLoading, int fieldId) {
        // A plain ObservableBoolean change is reported as BR._all. Only that case marks loading
        // dirty, and returning true makes the base class request a rebind.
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
            // Reads and clears the flags in one locked step, so a change that lands while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loginViewModelLoadingGet = false;
        int loginViewModelLoadingGetViewVISIBLEViewGONE = 0;
        // The view model is read once, so the whole pass uses the same one even if
        // setLoginViewModel runs meanwhile.
        com.garritec.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.databinding.ObservableBoolean loginViewModelLoading = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.loading
                    loginViewModelLoading = loginViewModel.loading;
                }
                // Runs even when loading is null, so switching to a null or different view model
                // drops the listener on the old ObservableBoolean and attaches one to the new one.
                updateRegistration(0, loginViewModelLoading);


                // A missing view model or a missing flag both leave loginViewModelLoadingGet
                // false.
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
        // Example: loading.get() returning true gives View.VISIBLE; false, a null loading field or
        // a null view model each give View.GONE, so the layout takes no space.
        if ((dirtyFlags & 0x7L) != 0) {
            this.boundLinearLayout.setVisibility(loginViewModelLoadingGetViewVISIBLEViewGONE);
        }
    }
}
