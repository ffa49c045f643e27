/*
 * Binds the default test_date_popup_activity layout to its variables through a bit set of dirty
 * flags. Setters and observable-change callbacks OR bits into mDirtyFlags under the instance lock
 * and ask for a rebind; executeBindings later takes and clears the bits in one step and updates
 * only the views whose inputs changed. Bit 0x1 tracks showErrorMessage, 0x2 isDateError, 0x8
 * isDateSet and 0x10 means refresh everything, so each mask tested below pairs one variable with
 * 0x10. The error text view gets its visibility and message from the two observable flags, and the
 * two buttons get their labels from isDateSet.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class TestDatePopupActivityBindingImpl extends TestDatePopupActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 belong to the root
        // card and the three text views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cpa_calenderLayout, 4);
        sViewsWithIds.put(R.id.testDateHeaderTv, 5);
        sViewsWithIds.put(R.id.calendar_view, 6);
        sViewsWithIds.put(R.id.button_footer, 7);
    }

    /**
     * mapBindings walks the view tree under root and fills an 8-slot array: index 0 the root card,
     * 1 the error text, 2 the later button, 3 the submit button, 4 to 7 the ids listed above.
     */
    public TestDatePopupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field in the base constructor's order; this layout has no calendar
     * image, so null fills that argument. The 2 reserves observed slots 0 and 1 for
     * showErrorMessage and isDateError.
     */
    private TestDatePopupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.CalendarView) bindings[6]
            , null
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The tags on these views only served to locate them during mapBindings, so they are
        // cleared once the fields hold the views.
        this.laterBtn.setTag(null);
        this.showErrorErrorTV.setTag(null);
        this.submitBtn.setTag(null);
        this.testDatePopupLayout.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view finds the same
        // binding.
        setRootTag(root);
        // Runs last so the first pass sees every field assigned; it replaces the all-ones starting
        // value of the flags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes the 0x11, 0x12 and 0x18 masks in
                // executeBindings, so all three view groups refresh on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work; the flags return to 0 only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id to the typed setter; a value of the wrong type throws
     * ClassCastException at the cast. Returns false for any id this binding does not handle.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showErrorMessage == variableId) {
            setShowErrorMessage((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isTablet == variableId) {
            setIsTablet((Boolean) variable);
        }
        else if (BR.isDateError == variableId) {
            setIsDateError((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isDateSet == variableId) {
            setIsDateSet((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowErrorMessage(@Nullable androidx.databinding.ObservableBoolean ShowErrorMessage) {
        // Slot 0 listens to the new holder so its later set() calls reach onFieldChange;
        // registering before storing keeps the field and the listener in step.
        updateRegistration(0, ShowErrorMessage);
        this.mShowErrorMessage = ShowErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding itself, separate from the view refresh that
        // requestRebind schedules.
        notifyPropertyChanged(BR.showErrorMessage);
        super.requestRebind();
    }
    public void setIsTablet(@Nullable Boolean IsTablet) {
        this.mIsTablet = IsTablet;
    }
    public void setIsDateError(@Nullable androidx.databinding.ObservableBoolean IsDateError) {
        updateRegistration(1, IsDateError);
        this.mIsDateError = IsDateError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDateError);
        super.requestRebind();
    }
    public void setIsDateSet(@Nullable Boolean IsDateSet) {
        // Example: passing true sets bit 0x8, and the next pass labels the buttons with the cancel
        // and update strings while leaving the error view as it was.
        this.mIsDateSet = IsDateSet;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDateSet);
        super.requestRebind();
    }

    /**
     * Called when an observed holder fires; localFieldId is the slot given to updateRegistration,
     * so 0 means showErrorMessage and 1 means isDateError. Returning true makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsDateError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowErrorMessage(androidx.databinding.ObservableBoolean ShowErrorMessage, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id marks the bit; any
        // other id leaves the flags untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsDateError(androidx.databinding.ObservableBoolean IsDateError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock, so a setter running during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one snapshot even if a
        // setter replaces a field meanwhile.
        androidx.databinding.ObservableBoolean showErrorMessage = mShowErrorMessage;
        androidx.databinding.ObservableBoolean isDateError = mIsDateError;
        boolean showErrorMessageGet = false;
        java.lang.String showErrorErrorTVAndroidStringTestDateErrorCommonError = null;
        int showErrorErrorTVShowErrorMessageViewVISIBLEViewGONE = 0;
        boolean isDateErrorGet = false;
        java.lang.String laterBtnAndroidStringCancelLaterBtnAndroidStringSkip = null;
        java.lang.String submitBtnAndroidStringUpdateSubmitBtnAndroidStringSubmit = null;
        java.lang.Boolean isDateSet = mIsDateSet;

        // Mask 0x11 is showErrorMessage changed or a full refresh. A null holder leaves
        // showErrorMessageGet false, so the error text ends up GONE.
        if ((dirtyFlags & 0x11L) != 0) {



                if (showErrorMessage != null) {
                    // read showErrorMessage.get()
                    showErrorMessageGet = showErrorMessage.get();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(showErrorMessageGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read showErrorMessage.get() ? View.VISIBLE : View.GONE
                showErrorErrorTVShowErrorMessageViewVISIBLEViewGONE = ((showErrorMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x12 is isDateError changed or a full refresh; true picks test_date_error, while
        // false or a null holder picks test_date_service_error. The strings come from the view's
        // own resources, so they follow its current configuration.
        if ((dirtyFlags & 0x12L) != 0) {



                if (isDateError != null) {
                    // read isDateError.get()
                    isDateErrorGet = isDateError.get();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(isDateErrorGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isDateError.get() ? @string/test_date_error : @string/test_date_service_error
                showErrorErrorTVAndroidStringTestDateErrorCommonError = isDateErrorGet ? showErrorErrorTV.getResources().getString(R.string.test_date_error) : showErrorErrorTV.getResources().getString(R.string.test_date_service_error);
        }
        // Mask 0x18 is isDateSet changed or a full refresh. safeUnbox turns null into false, so an
        // unset value yields the skip and submit labels.
        if ((dirtyFlags & 0x18L) != 0) {



                // read ViewDataBinding.safeUnbox(isDateSet)
                boolean isDateSetBoolean = ViewDataBinding.safeUnbox(isDateSet);
            if((dirtyFlags & 0x18L) != 0) {
                if(isDateSetBoolean) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
                // read ViewDataBinding.safeUnbox(isDateSet) ? @string/cancel : @string/skip
                laterBtnAndroidStringCancelLaterBtnAndroidStringSkip = ViewDataBinding.safeUnbox(isDateSet) ? laterBtn.getResources().getString(R.string.cancel) : laterBtn.getResources().getString(R.string.skip);
                // read ViewDataBinding.safeUnbox(isDateSet) ? @string/update : @string/submit
                submitBtnAndroidStringUpdateSubmitBtnAndroidStringSubmit = ViewDataBinding.safeUnbox(isDateSet) ? submitBtn.getResources().getString(R.string.update) : submitBtn.getResources().getString(R.string.submit);
        }
        // Views are written only after every value is computed, each under the same mask that
        // computed it. Example: flags 0x8 pass 0x18 but fail 0x12 and 0x11, so only the two button
        // labels change.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.laterBtn, laterBtnAndroidStringCancelLaterBtnAndroidStringSkip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitBtn, submitBtnAndroidStringUpdateSubmitBtnAndroidStringSubmit);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showErrorErrorTV, showErrorErrorTVAndroidStringTestDateErrorCommonError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Visibility is applied separately from the error message, so toggling
            // showErrorMessage alone never reloads the message string.
            this.showErrorErrorTV.setVisibility(showErrorErrorTVShowErrorMessageViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
