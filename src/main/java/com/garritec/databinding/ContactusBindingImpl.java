/*
 * Binds a contact form layout to a ContactUSViewModel in both directions. Five text fields are
 * filled from the view model's observable string fields, and inverse listeners write the user's
 * edits back into those same fields. A progress bar shows or hides with the observable loading
 * flag. The methods share one bitmask, mDirtyFlags: setters and field-change callbacks set bits
 * under a lock, and executeBindings takes and clears the mask, then reads and pushes only the
 * values whose bits are set. The constructor ends with invalidateAll, so the first pass binds
 * every view and attaches the text watchers.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.ContactUSViewModel;

/**
 * Holds the one layout variable, mContactUsViewModel, and turns change notifications from its
 * observable fields into view updates through the dirty-flag mask.
 */
public class ContactusBindingImpl extends ContactusBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 11 of the array that mapBindings fills. These views have ids
        // but no binding expressions, so they are only handed to the base class. Slots 0 to 6 are
        // the views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.faqTextView, 8);
        sViewsWithIds.put(R.id.submitTicket, 9);
        sViewsWithIds.put(R.id.clear, 10);
        sViewsWithIds.put(R.id.versionInfo, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Progress bar taken from slot 6, whose visibility follows the view model's loading flag.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener contactNumberETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into ContactUsViewModel.telephone
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactNumberET);
            // The view model is read when the edit happens, not when the listener is created. Text
            // typed before a view model is set, or while getTelephone returns null, is dropped.
            ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            if (contactUsViewModel != null) {
                ObservableField<java.lang.String> contactUsViewModelTelephone = contactUsViewModel.getTelephone();
                if (contactUsViewModelTelephone != null) {
                    // Setting the field notifies its observers, which sets bit 0x8 through
                    // onFieldChange and schedules a rebind that writes the same text back.
                    // TextViewBindingAdapter.setText returns without touching the view when the
                    // text is unchanged, so the cursor is not reset and no loop forms.
                    contactUsViewModelTelephone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back pattern as the telephone listener, carrying the email field's text into
     * emailId; nothing is stored while the view model or its field is null.
     */
    private InverseBindingListener emialIDETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into ContactUsViewModel.emailId
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emialIDET);
            ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            if (contactUsViewModel != null) {
                ObservableField<java.lang.String> contactUsViewModelEmailId = contactUsViewModel.getEmailId();
                if (contactUsViewModelEmailId != null) {
                    contactUsViewModelEmailId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back pattern, carrying the message box text into comments.
     */
    private InverseBindingListener messageBoxETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into ContactUsViewModel.comments
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(messageBoxET);
            ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            if (contactUsViewModel != null) {
                ObservableField<java.lang.String> contactUsViewModelComments = contactUsViewModel.getComments();
                if (contactUsViewModelComments != null) {
                    contactUsViewModelComments.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back pattern, carrying the name field's text into name.
     */
    private InverseBindingListener nameETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into ContactUsViewModel.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameET);
            ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            if (contactUsViewModel != null) {
                ObservableField<java.lang.String> contactUsViewModelName = contactUsViewModel.getName();
                if (contactUsViewModelName != null) {
                    contactUsViewModelName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back pattern, carrying the subject field's text into subject.
     */
    private InverseBindingListener subjectETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into ContactUsViewModel.subject
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(subjectET);
            ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            if (contactUsViewModel != null) {
                ObservableField<java.lang.String> contactUsViewModelSubject = contactUsViewModel.getSubject();
                if (contactUsViewModelSubject != null) {
                    contactUsViewModelSubject.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 12-slot array: 7 views found by binding tag plus
     * the 5 id-only views listed in sViewsWithIds.
     */
    public ContactusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContactusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can watch, matching local ids 0 to
        // 5 in onFieldChange and updateRegistration. Each cast takes its slot from the array
        // filled by mapBindings, so the order must match the base constructor's parameters.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[4]
            , (android.widget.Button) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            );
        // Clears the binding tags once the views have been located, so the tags are not taken for
        // data by later code.
        this.contactNumberET.setTag(null);
        this.emialIDET.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.messageBoxET.setTag(null);
        this.nameET.setTag(null);
        this.subjectET.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because it schedules the first
        // executeBindings, which touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x80 (flag 7). Every read and write mask in
                // executeBindings includes 0x80; for example 0xc1 is 0x80, 0x40 and 0x01. Setting
                // this one bit therefore refreshes every view and also attaches the text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings takes the mask and
            // zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the contactUsViewModel id is accepted; any other id returns false so the caller
        // knows the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.contactUsViewModel == variableId) {
            setContactUsViewModel((com.garritec.viewmodel.ContactUSViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactUsViewModel(@Nullable com.garritec.viewmodel.ContactUSViewModel ContactUsViewModel) {
        // Stores the view model before raising the flag, so the rebind sees the new instance. Bit
        // 0x40 is in all six read masks, so every field is read again and its registration moves
        // to the new object.
        this.mContactUsViewModel = ContactUsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of the binding object itself that the variable changed, separately from
        // the rebind requested on the next line.
        notifyPropertyChanged(BR.contactUsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration: 0 name, 1
        // subject, 2 emailId, 3 telephone, 4 loading, 5 comments. Any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeContactUsViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContactUsViewModelSubject((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContactUsViewModelEmailId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContactUsViewModelTelephone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeContactUsViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeContactUsViewModelComments((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactUsViewModelName(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelName, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set sends) marks the name
        // dirty. Returning true asks the base class to schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelSubject(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelSubject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelEmailId(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelEmailId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelTelephone(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelTelephone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * loading is an ObservableBoolean rather than an ObservableField, but it sets its bit the same
     * way, here 0x10.
     */
    private boolean onChangeContactUsViewModelLoading(androidx.databinding.ObservableBoolean ContactUsViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelComments(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and clears it in one locked step. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String ContactUsViewModelTelephoneGet = null;
        androidx.databinding.ObservableBoolean ContactUsViewModelLoading = null;
        boolean ContactUsViewModelLoadingGet = false;
        java.lang.String ContactUsViewModelNameGet = null;
        int viewLoadingVsGone = 0;
        com.garritec.viewmodel.ContactUSViewModel ContactUsViewModel = mContactUsViewModel;
        java.lang.String ContactUsViewModelSubjectGet = null;
        androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelName = null;
        java.lang.String ContactUsViewModelCommentsGet = null;
        androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelSubject = null;
        java.lang.String ContactUsViewModelEmailIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelEmailId = null;
        androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelComments = null;
        androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelTelephone = null;


        // 0xff covers flags 0 to 7. Bits 8 and 9 are only ever set on the local copy inside this
        // method.
        if ((dirtyFlags & 0xffL) != 0) {


                // For example, a name change leaves dirtyFlags at 0x1. Then 0x1 & 0xc1 is nonzero,
                // so name is read again, while 0x1 & 0xc2 is zero, so subject is skipped and its
                // text view is left alone.
                if ((dirtyFlags & 0xc1L) != 0) {
                        // read ContactUsViewModel.name
                        ContactUsViewModelName = ContactUsViewModel != null ? ContactUsViewModel.getName() : null;
                        // Starts observing the current name field under local id 0 and stops
                        // observing any earlier object in that slot; a null field just drops the
                        // registration.
                        updateRegistration(0, ContactUsViewModelName);


                        // With no view model or no name field, the value stays null and null is
                        // handed to setText.
                        if (ContactUsViewModelName != null) {
                            // read ContactUsViewModel.name.get()
                            ContactUsViewModelNameGet = ContactUsViewModelName.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        // read ContactUsViewModel.subject
                        ContactUsViewModelSubject = ContactUsViewModel != null ? ContactUsViewModel.getSubject() : null;
                        updateRegistration(1, ContactUsViewModelSubject);


                        if (ContactUsViewModelSubject != null) {
                            // read ContactUsViewModel.subject.get()
                            ContactUsViewModelSubjectGet = ContactUsViewModelSubject.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        // read ContactUsViewModel.emailId
                        ContactUsViewModelEmailId = ContactUsViewModel != null ? ContactUsViewModel.getEmailId() : null;
                        updateRegistration(2, ContactUsViewModelEmailId);


                        if (ContactUsViewModelEmailId != null) {
                            // read ContactUsViewModel.emailId.get()
                            ContactUsViewModelEmailIdGet = ContactUsViewModelEmailId.get();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        // read ContactUsViewModel.telephone
                        ContactUsViewModelTelephone = ContactUsViewModel != null ? ContactUsViewModel.getTelephone() : null;
                        updateRegistration(3, ContactUsViewModelTelephone);


                        if (ContactUsViewModelTelephone != null) {
                            // read ContactUsViewModel.telephone.get()
                            ContactUsViewModelTelephoneGet = ContactUsViewModelTelephone.get();
                        }
                }
                // If the view model is missing, or loading is null or false, the flag stays false
                // and the bar becomes View.GONE. Only a true value shows it as View.VISIBLE.
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read ContactUsViewModel.loading
                        ContactUsViewModelLoading = ContactUsViewModel != null ? ContactUsViewModel.isLoading() : null;
                        updateRegistration(4, ContactUsViewModelLoading);


                        if (ContactUsViewModelLoading != null) {
                            // read ContactUsViewModel.loading.get()
                            ContactUsViewModelLoadingGet = ContactUsViewModelLoading.get();
                        }
                        if((dirtyFlags & 0xd0L) != 0) {
                            if(ContactUsViewModelLoadingGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read ContactUsViewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewLoadingVsGone = ContactUsViewModelLoadingGet ? View.VISIBLE : View.GONE;
                }
                // Mask 0xe0 combines the comments bit 0x20 with the view-model bit 0x40 and the
                // invalidate bit 0x80.
                if ((dirtyFlags & 0xe0L) != 0) {
                        // read ContactUsViewModel.comments
                        ContactUsViewModelComments = ContactUsViewModel != null ? ContactUsViewModel.getComments() : null;
                        updateRegistration(5, ContactUsViewModelComments);


                        if (ContactUsViewModelComments != null) {
                            // read ContactUsViewModel.comments.get()
                            ContactUsViewModelCommentsGet = ContactUsViewModelComments.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Runs only when the telephone, view-model or invalidate bit is set, so editing
            // another field does not rewrite this one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNumberET, ContactUsViewModelTelephoneGet);
        }
        // Bit 0x80 comes only from invalidateAll. The five watchers are therefore attached on the
        // first pass and on any later full invalidation, not on each field change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactNumberET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNumberETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emialIDET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emialIDETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageBoxET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageBoxETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emialIDET, ContactUsViewModelEmailIdGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // viewLoadingVsGone was computed under the same 0xd0 mask above, so it always holds
            // the value just derived from loading.
            this.mboundView6.setVisibility(viewLoadingVsGone);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageBoxET, ContactUsViewModelCommentsGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writes the name text read under mask 0xc1; setText leaves the view untouched when
            // the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameET, ContactUsViewModelNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Last write of the pass, putting the subject text into the subject field under mask
            // 0xc2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectET, ContactUsViewModelSubjectGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactUsViewModel.name
        flag 1 (0x2L): contactUsViewModel.subject
        flag 2 (0x4L): contactUsViewModel.emailId
        flag 3 (0x8L): contactUsViewModel.telephone
        flag 4 (0x10L): contactUsViewModel.loading
        flag 5 (0x20L): contactUsViewModel.comments
        flag 6 (0x40L): contactUsViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): contactUsViewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): contactUsViewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
