/*
 * Binds a contact-us form layout to a ContactUSViewModel in both directions: five text fields show
 * the model's name, subject, email, telephone and comments, and a progress bar shows or hides with
 * its loading flag. Changes come in through onFieldChange and setContactUsViewModel, which set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * a lock, re-reads only the affected observables, re-registers listeners on them and pushes the
 * values into the views. Edits go back out through five InverseBindingListener fields, which copy
 * each field's text into the matching observable. The constructor ends with invalidateAll so the
 * first pass wires the text watchers and fills every view.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;

/**
 * Binding for the sw600dp variant of the contact-us layout; all view references except the root
 * FrameLayout and the progress bar are held by the ContactusBinding superclass.
 */
public class ContactusBindingSw600dpImpl extends ContactusBinding  {

    /**
     * No included layouts exist in this layout, so this stays null and mapBindings is given
     * nothing to resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have ids but no binding
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 11 hold the scroll view, FAQ text, submit button, clear button and version
        // info; slots 0 to 6 belong to the views whose tags the constructor clears.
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
     * Progress bar in slot 6 whose visibility follows the view model's loading flag; it is kept
     * here because the superclass holds no reference to it.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    private InverseBindingListener contactNumberETandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of contactNumberET and stores it in the view model's telephone
        // field; if the view model or its telephone observable is null, the edit is dropped and
        // nothing is written.
        @Override
        public void onChange() {
            // Inverse of contactUsViewModel.telephone.get()
            //         is contactUsViewModel.telephone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactNumberET);
            // localize variables for thread safety
            // contactUsViewModel != null
            boolean contactUsViewModelJavaLangObjectNull = false;
            // contactUsViewModel.telephone != null
            boolean contactUsViewModelTelephoneJavaLangObjectNull = false;
            // contactUsViewModel.telephone
            androidx.databinding.ObservableField<java.lang.String> contactUsViewModelTelephone = null;
            // contactUsViewModel
            com.garritec.viewmodel.ContactUSViewModel contactUsViewModel = mContactUsViewModel;



            // Works on the local copy of mContactUsViewModel taken above, so a concurrent
            // setContactUsViewModel cannot swap the model between the null check and the write.
            contactUsViewModelJavaLangObjectNull = (contactUsViewModel) != (null);
            if (contactUsViewModelJavaLangObjectNull) {


                contactUsViewModelTelephone = contactUsViewModel.getTelephone();

                contactUsViewModelTelephoneJavaLangObjectNull = (contactUsViewModelTelephone) != (null);
                if (contactUsViewModelTelephoneJavaLangObjectNull) {



                    // Setting the observable notifies its listener, which marks bit 0x8 and
                    // triggers a rebind that writes the same text back;
                    // TextViewBindingAdapter.setText leaves a view alone when its text is
                    // unchanged, so this round trip does not loop.
                    contactUsViewModelTelephone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener emialIDETandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the email field: the text of emialIDET goes into emailId, and a null
        // view model or null emailId observable drops the edit.
        @Override
        public void onChange() {
            // Inverse of contactUsViewModel.emailId.get()
            //         is contactUsViewModel.emailId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emialIDET);
            // localize variables for thread safety
            // contactUsViewModel != null
            boolean contactUsViewModelJavaLangObjectNull = false;
            // contactUsViewModel.emailId
            androidx.databinding.ObservableField<java.lang.String> contactUsViewModelEmailId = null;
            // contactUsViewModel
            com.garritec.viewmodel.ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            // contactUsViewModel.emailId != null
            boolean contactUsViewModelEmailIdJavaLangObjectNull = false;


            contactUsViewModelJavaLangObjectNull = (contactUsViewModel) != (null);
            if (contactUsViewModelJavaLangObjectNull) {


                contactUsViewModelEmailId = contactUsViewModel.getEmailId();

                contactUsViewModelEmailIdJavaLangObjectNull = (contactUsViewModelEmailId) != (null);
                if (contactUsViewModelEmailIdJavaLangObjectNull) {



                    contactUsViewModelEmailId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the message box text into the comments observable; the write back through bit 0x20 is
     * absorbed the same way as for the other fields.
     */
    private InverseBindingListener messageBoxETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactUsViewModel.comments.get()
            //         is contactUsViewModel.comments.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(messageBoxET);
            // localize variables for thread safety
            // contactUsViewModel.comments
            androidx.databinding.ObservableField<java.lang.String> contactUsViewModelComments = null;
            // contactUsViewModel != null
            boolean contactUsViewModelJavaLangObjectNull = false;
            // contactUsViewModel
            com.garritec.viewmodel.ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            // contactUsViewModel.comments != null
            boolean contactUsViewModelCommentsJavaLangObjectNull = false;



            contactUsViewModelJavaLangObjectNull = (contactUsViewModel) != (null);
            if (contactUsViewModelJavaLangObjectNull) {


                contactUsViewModelComments = contactUsViewModel.getComments();

                contactUsViewModelCommentsJavaLangObjectNull = (contactUsViewModelComments) != (null);
                if (contactUsViewModelCommentsJavaLangObjectNull) {



                    contactUsViewModelComments.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener nameETandroidTextAttrChanged = new InverseBindingListener() {
        // Copies nameET's text into the name observable, guarded by the same two null checks.
        @Override
        public void onChange() {
            // Inverse of contactUsViewModel.name.get()
            //         is contactUsViewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameET);
            // localize variables for thread safety
            // contactUsViewModel != null
            boolean contactUsViewModelJavaLangObjectNull = false;
            // contactUsViewModel.name != null
            boolean contactUsViewModelNameJavaLangObjectNull = false;
            // contactUsViewModel.name
            androidx.databinding.ObservableField<java.lang.String> contactUsViewModelName = null;
            // contactUsViewModel
            com.garritec.viewmodel.ContactUSViewModel contactUsViewModel = mContactUsViewModel;



            contactUsViewModelJavaLangObjectNull = (contactUsViewModel) != (null);
            if (contactUsViewModelJavaLangObjectNull) {


                contactUsViewModelName = contactUsViewModel.getName();

                contactUsViewModelNameJavaLangObjectNull = (contactUsViewModelName) != (null);
                if (contactUsViewModelNameJavaLangObjectNull) {



                    contactUsViewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener subjectETandroidTextAttrChanged = new InverseBindingListener() {
        // Copies subjectET's text into the subject observable; with no view model set, typing
        // changes only the view.
        @Override
        public void onChange() {
            // Inverse of contactUsViewModel.subject.get()
            //         is contactUsViewModel.subject.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(subjectET);
            // localize variables for thread safety
            // contactUsViewModel != null
            boolean contactUsViewModelJavaLangObjectNull = false;
            // contactUsViewModel.subject
            androidx.databinding.ObservableField<java.lang.String> contactUsViewModelSubject = null;
            // contactUsViewModel
            com.garritec.viewmodel.ContactUSViewModel contactUsViewModel = mContactUsViewModel;
            // contactUsViewModel.subject != null
            boolean contactUsViewModelSubjectJavaLangObjectNull = false;



            contactUsViewModelJavaLangObjectNull = (contactUsViewModel) != (null);
            if (contactUsViewModelJavaLangObjectNull) {


                contactUsViewModelSubject = contactUsViewModel.getSubject();

                contactUsViewModelSubjectJavaLangObjectNull = (contactUsViewModelSubject) != (null);
                if (contactUsViewModelSubjectJavaLangObjectNull) {



                    contactUsViewModelSubject.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // value required for diffing
    private long mDirtyFlags = -1L;

    /**
     * Public entry point that locates the twelve views under root and hands the array to the
     * private constructor.
     */
    public ContactusBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 sizes the bindings array to hold slots 0 through 11, covering the seven
        // tagged views and the five id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable registration slots, matching localFieldId
     * values 0 to 5 in onFieldChange and updateRegistration.
     */
    private ContactusBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: clear button, telephone, email,
        // FAQ text, message box, name, scroll view, subject, submit button, version info, each
        // taken from its bindings slot.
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
        // Tags on bound views are cleared after lookup so they hold no layout markers once binding
        // is set up.
        this.contactNumberET.setTag(null);
        this.emialIDET.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.messageBoxET.setTag(null);
        this.nameET.setTag(null);
        this.subjectET.setTag(null);
        // Marks the root view so the binding can later be found from it.
        setRootTag(root);
        // Runs last so the first rebind sees every field assigned and forces a full pass.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x80 rather than OR-ing. Every mask in executeBindings
     * includes 0x80, so this one bit forces every read and view update and also attaches the text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including 0x80 alone after construction, counts as pending work.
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
     * Accepts only BR.contactUsViewModel and returns false for any other id; a value of the wrong
     * type fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contactUsViewModel == variableId) {
            setContactUsViewModel((com.garritec.viewmodel.ContactUSViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before raising the flag so the rebind reads the new one. Bit 0x40 is in
     * every field mask (for example 0xc1 = 0x80 | 0x40 | 0x1), so a new model re-reads all six
     * observables and moves their registrations, without setting 0x80 and re-adding text watchers.
     */
    public void setContactUsViewModel(@Nullable com.garritec.viewmodel.ContactUSViewModel ContactUsViewModel) {
        this.mContactUsViewModel = ContactUsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.contactUsViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 name, 1 subject,
     * 2 emailId, 3 telephone, 4 loading, 5 comments; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other fieldId
     * returns false and adds no dirty bit.
     */
    private boolean onChangeContactUsViewModelName(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for the subject observable under the same BR._all rule.
     */
    private boolean onChangeContactUsViewModelSubject(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelSubject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 so the next pass re-reads emailId and refreshes emialIDET.
     */
    private boolean onChangeContactUsViewModelEmailId(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelEmailId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which drives the contactNumberET update in executeBindings.
     */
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
     * Marks bit 0x10, which lies inside mask 0xd0 and so recomputes the progress bar visibility.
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
    /**
     * Marks bit 0x20 so the message box text is refreshed from comments.
     */
    private boolean onChangeContactUsViewModelComments(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below tests the snapshot against a mask made of its own field bit plus 0x40
     * (model replaced) and 0x80 (full invalidation), so only affected views are touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means any bit set while this pass runs
        // is kept for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactUsViewModelNameGet = null;
        java.lang.String contactUsViewModelSubjectGet = null;
        java.lang.String contactUsViewModelEmailIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelTelephone = null;
        int contactUsViewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String contactUsViewModelCommentsGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelSubject = null;
        // A single read of the model field keeps the whole pass consistent if
        // setContactUsViewModel runs concurrently.
        com.garritec.viewmodel.ContactUSViewModel contactUsViewModel = mContactUsViewModel;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelEmailId = null;
        java.lang.String contactUsViewModelTelephoneGet = null;
        androidx.databinding.ObservableBoolean contactUsViewModelLoading = null;
        boolean contactUsViewModelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelComments = null;

        // 0xff covers bits 0 to 7; with none of them set, every read is skipped and the locals
        // keep their null, false and 0 defaults.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after setContactUsViewModel the snapshot is 0x40, and 0x40 & 0xc1 = 0x40,
            // so name is re-read; a lone telephone change (0x8) gives 0x8 & 0xc1 = 0 and skips it.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read contactUsViewModel.name
                    contactUsViewModelName = null;
                if (contactUsViewModel != null) {
                    // read contactUsViewModel.name
                    contactUsViewModelName = contactUsViewModel.getName();
                }
                // Registers a listener on the current name observable in slot 0; with a null model
                // the value is null, which drops the listener from any earlier observable.
                updateRegistration(0, contactUsViewModelName);


                // Repeats the outer mask, so it always holds here; a null observable yields null
                // text.
                if ((dirtyFlags & 0xc1L) != 0) {
                        // read contactUsViewModel.name.get()
                        contactUsViewModelNameGet = (contactUsViewModelName != null) ? contactUsViewModelName.get() : null;
                }
            }
            // Mask 0xc2 is subject's bit 0x2 plus the model and full-invalidation bits.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read contactUsViewModel.subject
                    contactUsViewModelSubject = null;
                if (contactUsViewModel != null) {
                    // read contactUsViewModel.subject
                    contactUsViewModelSubject = contactUsViewModel.getSubject();
                }
                // Slot 1 must match case 1 in onFieldChange so subject changes reach the right
                // handler.
                updateRegistration(1, contactUsViewModelSubject);


                if ((dirtyFlags & 0xc2L) != 0) {
                        // read contactUsViewModel.subject.get()
                        contactUsViewModelSubjectGet = (contactUsViewModelSubject != null) ? contactUsViewModelSubject.get() : null;
                }
            }
            // Mask 0xc4 selects the email work; emailId is registered in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read contactUsViewModel.emailId
                    contactUsViewModelEmailId = null;
                if (contactUsViewModel != null) {
                    // read contactUsViewModel.emailId
                    contactUsViewModelEmailId = contactUsViewModel.getEmailId();
                }
                updateRegistration(2, contactUsViewModelEmailId);


                if ((dirtyFlags & 0xc4L) != 0) {
                        // read contactUsViewModel.emailId.get()
                        contactUsViewModelEmailIdGet = (contactUsViewModelEmailId != null) ? contactUsViewModelEmailId.get() : null;
                }
            }
            // Mask 0xc8 selects the telephone work; the registration slot is 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read contactUsViewModel.telephone
                    contactUsViewModelTelephone = null;
                if (contactUsViewModel != null) {
                    // read contactUsViewModel.telephone
                    contactUsViewModelTelephone = contactUsViewModel.getTelephone();
                }
                updateRegistration(3, contactUsViewModelTelephone);


                if ((dirtyFlags & 0xc8L) != 0) {
                        // read contactUsViewModel.telephone.get()
                        contactUsViewModelTelephoneGet = (contactUsViewModelTelephone != null) ? contactUsViewModelTelephone.get() : null;
                }
            }
            // Mask 0xd0 selects the loading flag, which is an ObservableBoolean rather than a
            // String field.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read contactUsViewModel.loading
                    contactUsViewModelLoading = null;
                if (contactUsViewModel != null) {
                    // read contactUsViewModel.loading
                    contactUsViewModelLoading = contactUsViewModel.isLoading();
                }
                updateRegistration(4, contactUsViewModelLoading);


                // A null model or null loading observable reads as false, which maps to View.GONE
                // and hides the progress bar.
                if ((dirtyFlags & 0xd0L) != 0) {
                        // read contactUsViewModel.loading.get()
                        contactUsViewModelLoadingGet = (contactUsViewModelLoading != null) ? contactUsViewModelLoading.get() : false;
                    if((dirtyFlags & 0xd0L) != 0) {
                        if(contactUsViewModelLoadingGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read contactUsViewModel.loading.get() ? View.VISIBLE : View.GONE
                        contactUsViewModelLoadingViewVISIBLEViewGONE = ((contactUsViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Mask 0xe0 selects the comments work with registration slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read contactUsViewModel.comments
                    contactUsViewModelComments = null;
                if (contactUsViewModel != null) {
                    // read contactUsViewModel.comments
                    contactUsViewModelComments = contactUsViewModel.getComments();
                }
                updateRegistration(5, contactUsViewModelComments);


                if ((dirtyFlags & 0xe0L) != 0) {
                        // read contactUsViewModel.comments.get()
                        contactUsViewModelCommentsGet = (contactUsViewModelComments != null) ? contactUsViewModelComments.get() : null;
                }
            }
        }
        // The view update uses the same mask as the read above, so the text is set only when the
        // value was freshly read.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNumberET, contactUsViewModelTelephoneGet);
        }
        // Only invalidateAll sets 0x80, so the watchers are attached on the first pass and not
        // when the model is swapped; they need no re-wiring because each listener reads
        // mContactUsViewModel when the text changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactNumberET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNumberETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emialIDET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emialIDETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageBoxET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageBoxETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectETandroidTextAttrChanged);
        }
        // Pushes emailId text into emialIDET when bit 0x4, 0x40 or 0x80 was set.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emialIDET, contactUsViewModelEmailIdGet);
        }
        // Shows the progress bar while loading is true and removes it from layout otherwise.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView6.setVisibility(contactUsViewModelLoadingViewVISIBLEViewGONE);
        }
        // Refreshes the message box from comments under mask 0xe0.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageBoxET, contactUsViewModelCommentsGet);
        }
        // Refreshes nameET from the name value read under mask 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameET, contactUsViewModelNameGet);
        }
        // Refreshes subjectET last; the order of these view updates carries no dependency between
        // them.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectET, contactUsViewModelSubjectGet);
        }
    }
    // dirty flag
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
