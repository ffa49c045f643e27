/*
 * Binds the sw600dp variant of test_date_popup_activity, which Android selects on screens whose
 * smallest width is at least 600dp, to the same four variables. Its dirty-flag logic matches the
 * default variant: bit 0x1 tracks showErrorMessage, 0x2 isDateError, 0x8 isDateSet and 0x10 a full
 * refresh, with setters and observer callbacks setting bits and executeBindings consuming them.
 * The differences lie in view lookup: this layout also holds the calendar image, so the mapped
 * array has nine slots and the image field is filled rather than null.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class TestDatePopupActivityBindingSw600dpImpl extends TestDatePopupActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are plain id'd views; slots 0 to 3 are the root card and the three text
        // views that receive bound values.
        sViewsWithIds.put(R.id.testDateHeaderTv, 4);
        sViewsWithIds.put(R.id.cpa_calender_image, 5);
        sViewsWithIds.put(R.id.cpa_calenderLayout, 6);
        sViewsWithIds.put(R.id.calendar_view, 7);
        sViewsWithIds.put(R.id.button_footer, 8);
    }

    public TestDatePopupActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the tree under root: index 0 the root card, 1 the
        // error text, 2 the later button, 3 the submit button, 4 to 8 the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TestDatePopupActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the default layout (here the header is slot 4 and the image
        // slot 5), so each cast index must match this file's own id table. The 2 reserves observed
        // slots 0 and 1 for the two observable flags.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.CalendarView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // These tags were only needed by mapBindings to find the bound views, so they are cleared
        // now that the fields hold them.
        this.laterBtn.setTag(null);
        this.showErrorErrorTV.setTag(null);
        this.submitBtn.setTag(null);
        this.testDatePopupLayout.setTag(null);
        // Links the root view to this binding so a lookup from that view returns it.
        setRootTag(root);
        // Placed after all fields are set; it overwrites the all-ones starting flags with 0x10 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own satisfies every mask in executeBindings, so a full refresh
                // rewrites the error visibility, the error message and both button labels.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit remains; only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // Registers the new holder in slot 0 before storing it, so the listener and the field
        // always refer to the same object.
        updateRegistration(0, ShowErrorMessage);
        this.mShowErrorMessage = ShowErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on this binding of the new holder; the view refresh itself comes from
        // requestRebind.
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
        // Example: passing null sets bit 0x8, and the next pass shows the skip and submit labels
        // because null unboxes to false.
        this.mIsDateSet = IsDateSet;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDateSet);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration: 0 for showErrorMessage, 1 for
     * isDateError. A true result tells the base class to schedule a rebind.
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
        // ObservableBoolean signals changes with BR._all, so only that id sets the bit; any other
        // id returns false and changes nothing.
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
            // Takes the flags and clears them under the lock in one step, so bits set by a
            // concurrent setter survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here, giving the rest of the pass a consistent view of the
        // variables.
        androidx.databinding.ObservableBoolean showErrorMessage = mShowErrorMessage;
        androidx.databinding.ObservableBoolean isDateError = mIsDateError;
        boolean showErrorMessageGet = false;
        java.lang.String showErrorErrorTVAndroidStringTestDateErrorCommonError = null;
        int showErrorErrorTVShowErrorMessageViewVISIBLEViewGONE = 0;
        boolean isDateErrorGet = false;
        java.lang.String laterBtnAndroidStringCancelLaterBtnAndroidStringSkip = null;
        java.lang.String submitBtnAndroidStringUpdateSubmitBtnAndroidStringSubmit = null;
        java.lang.Boolean isDateSet = mIsDateSet;

        // Runs on showErrorMessage changes or a full refresh; a null holder counts as false and
        // hides the error text with GONE.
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
        // Runs on isDateError changes or a full refresh; true shows test_date_error, false or a
        // null holder shows test_date_service_error, both read through the error view's resources.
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
        // Runs on isDateSet changes or a full refresh; safeUnbox maps null to false, giving skip
        // and submit, and true gives cancel and update.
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
        // Each view write reuses the mask of its computation, so values left at their defaults are
        // never written. Example: flags 0x2 pass only 0x12, so just the error message changes.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.laterBtn, laterBtnAndroidStringCancelLaterBtnAndroidStringSkip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitBtn, submitBtnAndroidStringUpdateSubmitBtnAndroidStringSubmit);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showErrorErrorTV, showErrorErrorTVAndroidStringTestDateErrorCommonError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Applied apart from the message text, so a change to showErrorMessage alone leaves
            // the message string as it is.
            this.showErrorErrorTV.setVisibility(showErrorErrorTVShowErrorMessageViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
