/*
 * Binds seven layout variables of the reset screen to its views: the error text and its
 * visibility, a progress view driven by the view model's loading observable, and the reset
 * button's label, visibility, enabled look and click handler. Each setter stores its value,
 * subscribes to it when it is observable, sets one bit in mDirtyFlags and requests a rebind. A
 * change inside a subscribed observable arrives through onFieldChange, which sets the same bit.
 * executeBindings then takes and clears the flags under the lock, computes values only for groups
 * whose bits are set, and writes them to the views. Bit 0x100 is part of every group mask, so the
 * constructor's invalidateAll forces every view to be written once.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * Concrete binding for the reset layout; the view fields it fills come from ResetBinding, and the
 * variable fields it writes (mErrMessageVisibility and the others) are inherited from it too.
 */
public class ResetBindingImpl extends ResetBinding {

    /**
     * No included layouts, so mapBindings resolves views only through layout tags and the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 of the bindings array are views that have an id but no binding expression;
        // they are found by resource id and passed to the superclass only as plain references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.tabLayout, 4);
        sViewsWithIds.put(com.garritec.R.id.constraintLayout, 5);
        sViewsWithIds.put(com.garritec.R.id.resetMsg, 6);
        sViewsWithIds.put(com.garritec.R.id.resetOptionsLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mResetFragmentOnClickResetAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 8 slots (0 to 7), which the private
     * constructor casts slot by slot.
     */
    public ResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots: ids 0, 1, 2 and 4 for the
        // observable variables and id 3 for the view model's isLoading observable.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        // Views located during mapBindings have their tag reset to null, while resetBtn instead
        // gets a fixed string tag that other code can read back with getTag.
        this.errorMsg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.resetBtn.setTag("RESET_SUBSCRIPTION");
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100 alone; because every group mask in executeBindings
     * contains 0x100, that single bit redoes every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any setter or observable change until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id; an unknown id returns false and changes nothing, while a value of the
     * wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errMessageVisibility == variableId) {
            setErrMessageVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.resetViewModel == variableId) {
            setResetViewModel((com.garritec.viewmodel.ResetViewModelKotlin) variable);
        }
        else if (BR.resetButtonText == variableId) {
            setResetButtonText((java.lang.String) variable);
        }
        else if (BR.resetFragment == variableId) {
            setResetFragment((com.garritec.ui.fragment.ResetFragmentKotlin) variable);
        }
        else if (BR.resetErrorMessage == variableId) {
            setResetErrorMessage((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.resetButtonVisibility == variableId) {
            setResetButtonVisibility((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.resetButtonEnabling == variableId) {
            setResetButtonEnabling((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the listener in slot 0 from the old observable to the new one, and
     * null just unregisters, so later get() changes reach onFieldChange with id 0; bit 0x1 selects
     * the error-visibility group.
     */
    @Override
    public void setErrMessageVisibility(@Nullable androidx.databinding.ObservableBoolean ErrMessageVisibility) {
        updateRegistration(0, ErrMessageVisibility);
        this.mErrMessageVisibility = ErrMessageVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errMessageVisibility);
        super.requestRebind();
    }
    /**
     * The view model is not observed itself, so only bit 0x20 is set here; its isLoading
     * observable is subscribed in slot 3 during executeBindings.
     */
    @Override
    public void setResetViewModel(@Nullable com.garritec.viewmodel.ResetViewModelKotlin ResetViewModel) {
        this.mResetViewModel = ResetViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.resetViewModel);
        super.requestRebind();
    }
    /**
     * A plain String with no registration; bit 0x40 only rewrites the button text.
     */
    @Override
    public void setResetButtonText(@Nullable java.lang.String ResetButtonText) {
        this.mResetButtonText = ResetButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.resetButtonText);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only reattaches the button's click listener.
     */
    @Override
    public void setResetFragment(@Nullable com.garritec.ui.fragment.ResetFragmentKotlin ResetFragment) {
        this.mResetFragment = ResetFragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.resetFragment);
        super.requestRebind();
    }
    /**
     * Registration slot 1 and bit 0x2 feed the error text group.
     */
    @Override
    public void setResetErrorMessage(@Nullable androidx.databinding.ObservableField<java.lang.String> ResetErrorMessage) {
        updateRegistration(1, ResetErrorMessage);
        this.mResetErrorMessage = ResetErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resetErrorMessage);
        super.requestRebind();
    }
    /**
     * Registration slot 2 and bit 0x4 feed the button visibility group.
     */
    @Override
    public void setResetButtonVisibility(@Nullable androidx.databinding.ObservableBoolean ResetButtonVisibility) {
        updateRegistration(2, ResetButtonVisibility);
        this.mResetButtonVisibility = ResetButtonVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resetButtonVisibility);
        super.requestRebind();
    }
    /**
     * Uses slot 4 because slot 3 belongs to the view model's isLoading; bit 0x10 feeds alpha,
     * enabled state and text colour.
     */
    @Override
    public void setResetButtonEnabling(@Nullable androidx.databinding.ObservableBoolean ResetButtonEnabling) {
        updateRegistration(4, ResetButtonEnabling);
        this.mResetButtonEnabling = ResetButtonEnabling;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.resetButtonEnabling);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot given to updateRegistration; any slot outside 0 to 4
     * returns false, which means no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrMessageVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeResetErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeResetButtonVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeResetViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeResetButtonEnabling((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change, which covers a whole ObservableBoolean or ObservableField, sets the
     * bit; returning true tells the base class to schedule a rebind, and any other fieldId is
     * ignored.
     */
    private boolean onChangeErrMessageVisibility(androidx.databinding.ObservableBoolean ErrMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetErrorMessage(androidx.databinding.ObservableField<java.lang.String> ResetErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetButtonVisibility(androidx.databinding.ObservableBoolean ResetButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of the progress mask 0x128, so a loading change alone updates the progress
     * view's visibility.
     */
    private boolean onChangeResetViewModelIsLoading(androidx.databinding.ObservableBoolean ResetViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetButtonEnabling(androidx.databinding.ObservableBoolean ResetButtonEnabling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: it snapshots and clears the flags, computes the value of each group
     * whose mask matches, then applies those values to the views in a second pass over the same
     * masks.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass uses one consistent set of variables
        // even if a setter runs concurrently.
        androidx.databinding.ObservableBoolean errMessageVisibility = mErrMessageVisibility;
        com.garritec.viewmodel.ResetViewModelKotlin resetViewModel = mResetViewModel;
        java.lang.String resetButtonText = mResetButtonText;
        com.garritec.ui.fragment.ResetFragmentKotlin resetFragment = mResetFragment;
        androidx.databinding.ObservableField<java.lang.String> resetErrorMessage = mResetErrorMessage;
        androidx.databinding.ObservableBoolean resetButtonVisibility = mResetButtonVisibility;
        androidx.databinding.ObservableBoolean resetButtonEnabling = mResetButtonEnabling;
        androidx.databinding.ObservableBoolean resetViewModelIsLoading = null;
        java.lang.String resetErrorMessageGet = null;
        int errMessageVisibilityViewVISIBLEViewGONE = 0;
        boolean resetButtonVisibilityGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxResetButtonEnabling0 = false;
        int progressAndroidVisibilityResetViewModelIsLoadingGetViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxErrMessageVisibility0 = false;
        OnClickListenerImpl resetFragmentOnClickResetAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxResetViewModelIsLoading0 = false;
        int resetButtonVisibilityGetViewVISIBLEViewGONE = 0;
        float resetButtonEnablingViewDataBindingSafeUnboxResetButtonEnabling0JavaLangFloat1fviewMaterialColorTransparent = 0;
        int resetButtonEnablingViewDataBindingSafeUnboxResetButtonEnabling0RootViewGetContextGetColorResetBtnR20colorTextColorWhiteRootViewGetContextGetColorResetBtnR20colorTextLightGray = 0;

        // Mask 0x101 is the full refresh or errMessageVisibility; a null observable leaves the
        // value false, so the error view becomes GONE.
        if ((dirtyFlags & 0x101L) != 0) {



                if (errMessageVisibility != null) {
                    // read errMessageVisibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxErrMessageVisibility0 = errMessageVisibility.get();
                }
            if((dirtyFlags & 0x101L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxErrMessageVisibility0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(errMessageVisibility.get()) ? View.VISIBLE : View.GONE
                errMessageVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxErrMessageVisibility0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x128 combines full refresh 0x100, the view model 0x20 and isLoading 0x8; for
        // example setResetViewModel sets 0x20, which matches here.
        if ((dirtyFlags & 0x128L) != 0) {



                if (resetViewModel != null) {
                    // read resetViewModel.isLoading()
                    resetViewModelIsLoading = resetViewModel.isLoading();
                }
                // Re-registering slot 3 on every matching pass moves the listener to whatever
                // isLoading returns now, and a null view model unregisters it.
                updateRegistration(3, resetViewModelIsLoading);


                if (resetViewModelIsLoading != null) {
                    // read resetViewModel.isLoading().get()
                    androidxDatabindingViewDataBindingSafeUnboxResetViewModelIsLoading0 = resetViewModelIsLoading.get();
                }
            if((dirtyFlags & 0x128L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxResetViewModelIsLoading0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read safeUnbox(resetViewModel.isLoading().get()) ? View.VISIBLE : View.GONE
                progressAndroidVisibilityResetViewModelIsLoadingGetViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxResetViewModelIsLoading0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x180 is full refresh or the fragment; one OnClickListenerImpl is created lazily
        // and reused, and only its target fragment changes.
        if ((dirtyFlags & 0x180L) != 0) {



                if (resetFragment != null) {
                    // read resetFragment::onClickReset
                    resetFragmentOnClickResetAndroidViewViewOnClickListener = (((mResetFragmentOnClickResetAndroidViewViewOnClickListener == null) ? (mResetFragmentOnClickResetAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mResetFragmentOnClickResetAndroidViewViewOnClickListener).setValue(resetFragment));
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {



                // With a null observable or a null stored value, the text set below is null.
                if (resetErrorMessage != null) {
                    // read resetErrorMessage.get()
                    resetErrorMessageGet = resetErrorMessage.get();
                }
        }
        // Mask 0x104 is full refresh or resetButtonVisibility; a null observable hides the button
        // (GONE).
        if ((dirtyFlags & 0x104L) != 0) {



                if (resetButtonVisibility != null) {
                    // read resetButtonVisibility.get()
                    resetButtonVisibilityGet = resetButtonVisibility.get();
                }
            if((dirtyFlags & 0x104L) != 0) {
                if(resetButtonVisibilityGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read resetButtonVisibility.get() ? View.VISIBLE : View.GONE
                resetButtonVisibilityGetViewVISIBLEViewGONE = ((resetButtonVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x110 covers full refresh or resetButtonEnabling; enabled gives alpha 1.0 and white
        // text, disabled or null gives alpha 0.65 and light gray text.
        if ((dirtyFlags & 0x110L) != 0) {



                if (resetButtonEnabling != null) {
                    // read resetButtonEnabling.get()
                    androidxDatabindingViewDataBindingSafeUnboxResetButtonEnabling0 = resetButtonEnabling.get();
                }
            if((dirtyFlags & 0x110L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxResetButtonEnabling0) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(resetButtonEnabling.get()) ? 1.0f : 0.65f
                resetButtonEnablingViewDataBindingSafeUnboxResetButtonEnabling0JavaLangFloat1fviewMaterialColorTransparent = ((androidxDatabindingViewDataBindingSafeUnboxResetButtonEnabling0) ? (1.0f) : (0.65f));
                // read safeUnbox(resetButtonEnabling.get()) ? R.color.text_color_white : R.color.text_light_gray
                resetButtonEnablingViewDataBindingSafeUnboxResetButtonEnabling0RootViewGetContextGetColorResetBtnR20colorTextColorWhiteRootViewGetContextGetColorResetBtnR20colorTextLightGray = ((androidxDatabindingViewDataBindingSafeUnboxResetButtonEnabling0) ? (getColorFromResource(resetBtn, R.color.text_color_white)) : (getColorFromResource(resetBtn, R.color.text_light_gray)));
        }
        // batch finished
        if ((dirtyFlags & 0x102L) != 0) {

            // Binding adapter for TextView text, used instead of a direct setText call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMsg, resetErrorMessageGet);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.errorMsg.setVisibility(errMessageVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.progress.setVisibility(progressAndroidVisibilityResetViewModelIsLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // View.setAlpha exists only from API level 11, so older builds keep the default alpha
            // and only the enabled state and colour change.
            if (getBuildSdkInt() >= 11) {
                this.resetBtn.setAlpha(resetButtonEnablingViewDataBindingSafeUnboxResetButtonEnabling0JavaLangFloat1fviewMaterialColorTransparent);
            }
            this.resetBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxResetButtonEnabling0);
            this.resetBtn.setTextColor(resetButtonEnablingViewDataBindingSafeUnboxResetButtonEnabling0RootViewGetContextGetColorResetBtnR20colorTextColorWhiteRootViewGetContextGetColorResetBtnR20colorTextLightGray);
        }
        // A null listener, when no fragment is set, clears any previous click handler on the
        // button.
        if ((dirtyFlags & 0x180L) != 0) {

            this.resetBtn.setOnClickListener(resetFragmentOnClickResetAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetBtn, resetButtonText);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.resetBtn.setVisibility(resetButtonVisibilityGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; replaced on each rebind of the fragment group.
         */
        private com.garritec.ui.fragment.ResetFragmentKotlin value;
        /**
         * Returns null for a null fragment, so the binding installs no listener rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.garritec.ui.fragment.ResetFragmentKotlin value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment; value is non-null here because only a
            // listener returned non-null from setValue is ever attached.
            this.value.onClickReset(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): errMessageVisibility
        flag 1 (0x2L): resetErrorMessage
        flag 2 (0x4L): resetButtonVisibility
        flag 3 (0x8L): resetViewModel.isLoading()
        flag 4 (0x10L): resetButtonEnabling
        flag 5 (0x20L): resetViewModel
        flag 6 (0x40L): resetButtonText
        flag 7 (0x80L): resetFragment
        flag 8 (0x100L): null
        flag 9 (0x200L): errMessageVisibility.get()?View.VISIBLE:View.GONE
        flag 10 (0x400L): errMessageVisibility.get()?View.VISIBLE:View.GONE
        flag 11 (0x800L): resetButtonEnabling.get()?1.0f:0.65f
        flag 12 (0x1000L): resetButtonEnabling.get()?1.0f:0.65f
        flag 13 (0x2000L): resetButtonEnabling.get()?R.color.text_color_white:R.color.text_light_gray
        flag 14 (0x4000L): resetButtonEnabling.get()?R.color.text_color_white:R.color.text_light_gray
        flag 15 (0x8000L): resetButtonVisibility.get()?View.VISIBLE:View.GONE
        flag 16 (0x10000L): resetButtonVisibility.get()?View.VISIBLE:View.GONE
        flag 17 (0x20000L): resetViewModel.isLoading().get()?View.VISIBLE:View.GONE
        flag 18 (0x40000L): resetViewModel.isLoading().get()?View.VISIBLE:View.GONE
    flag mapping end*/
}
