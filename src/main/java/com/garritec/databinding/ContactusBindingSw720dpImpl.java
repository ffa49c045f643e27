/*
 * Keeps a ContactUSViewModel and the contact form views in step in both directions. Five text
 * fields and a ProgressBar follow six observable values of the model, and each value owns one bit
 * in mDirtyFlags. onFieldChange and setContactUsViewModel set bits and ask for a rebind.
 * executeBindings then takes and clears the flags, rereads only the affected values and pushes
 * them to the views. In the other direction, an InverseBindingListener on each edit text writes
 * the typed text back into the matching ObservableField. The constructor ends with invalidateAll,
 * whose flag 0x80 makes the first pass read every value and attach the text watchers.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class ContactusBindingSw720dpImpl extends ContactusBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 11 of the 12-slot bindings array. These views are only
        // looked up by id and have no bound expressions; slots 0 to 6 are filled from tagged views
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.faqTextView, 8);
        sViewsWithIds.put(R.id.submitTicket, 9);
        sViewsWithIds.put(R.id.clear, 10);
        sViewsWithIds.put(R.id.versionInfo, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // Inverse Binding Event Handlers
    private InverseBindingListener contactNumberETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.telephone.set((java.lang.String) callbackArg_0)
            //         is viewModel.telephone.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactNumberET))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactNumberET);
            // localize variables for thread safety
            // viewModel.telephone
            androidx.databinding.ObservableField<java.lang.String> viewModelTelephone = null;
            // viewModel
            com.garritec.viewmodel.ContactUSViewModel viewModel = mContactUsViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.telephone != null
            boolean viewModelTelephoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTelephone = viewModel.getTelephone();

                viewModelTelephoneJavaLangObjectNull = (viewModelTelephone) != (null);
                if (viewModelTelephoneJavaLangObjectNull) {




                    viewModelTelephone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the telephone listener, for emialIDET and viewModel.emailId.
     */
    private InverseBindingListener emialIDETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailId.set((java.lang.String) callbackArg_0)
            //         is viewModel.emailId.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emialIDET))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emialIDET);
            // localize variables for thread safety
            // viewModel.emailId != null
            boolean viewModelEmailIdJavaLangObjectNull = false;
            // viewModel
            com.garritec.viewmodel.ContactUSViewModel viewModel = mContactUsViewModel;
            // viewModel.emailId
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailId = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailId = viewModel.getEmailId();

                viewModelEmailIdJavaLangObjectNull = (viewModelEmailId) != (null);
                if (viewModelEmailIdJavaLangObjectNull) {




                    viewModelEmailId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for messageBoxET and viewModel.comments.
     */
    private InverseBindingListener messageBoxETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comments.set((java.lang.String) callbackArg_0)
            //         is viewModel.comments.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageBoxET))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageBoxET);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.garritec.viewmodel.ContactUSViewModel viewModel = mContactUsViewModel;
            // viewModel.comments
            androidx.databinding.ObservableField<java.lang.String> viewModelComments = null;
            // viewModel.comments != null
            boolean viewModelCommentsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComments = viewModel.getComments();

                viewModelCommentsJavaLangObjectNull = (viewModelComments) != (null);
                if (viewModelCommentsJavaLangObjectNull) {




                    viewModelComments.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for nameET and viewModel.name.
     */
    private InverseBindingListener nameETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.set((java.lang.String) callbackArg_0)
            //         is viewModel.name.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameET))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameET);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel
            com.garritec.viewmodel.ContactUSViewModel viewModel = mContactUsViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern, for subjectET and viewModel.subject.
     */
    private InverseBindingListener subjectETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subject.set((java.lang.String) callbackArg_0)
            //         is viewModel.subject.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subjectET))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subjectET);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.subject != null
            boolean viewModelSubjectJavaLangObjectNull = false;
            // viewModel
            com.garritec.viewmodel.ContactUSViewModel viewModel = mContactUsViewModel;
            // viewModel.subject
            androidx.databinding.ObservableField<java.lang.String> viewModelSubject = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSubject = viewModel.getSubject();

                viewModelSubjectJavaLangObjectNull = (viewModelSubject) != (null);
                if (viewModelSubjectJavaLangObjectNull) {




                    viewModelSubject.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor's invalidateAll then replaces this value with 0x80.
     */
    private long mDirtyFlags = -1;

    public ContactusBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-element array: tagged views go to indices
        // 0 to 6, and id-only views go to 7 to 11 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContactusBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can register, matching cases 0 to 5
        // in onFieldChange. The array entries are cast in the order the superclass constructor
        // expects its view fields.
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
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // views carry no leftover tag values.
        this.contactNumberET.setTag(null);
        this.emialIDET.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.messageBoxET.setTag(null);
        this.nameET.setTag(null);
        this.subjectET.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. No pending bit is lost, because 0x80 is part
                // of every mask tested in executeBindings, so every block runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the flags, including bits 0x100 or 0x200, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the id BR.contactUsViewModel is accepted. Any other id returns false so the caller
        // knows the variable was not set. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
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
        // The field is assigned before flag 0x40 is set. Every mask in executeBindings includes
        // 0x40, so a new model makes all six values be reread and re-registered against the new
        // model's fields.
        this.mContactUsViewModel = ContactUsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's own bindable property that the model reference
        // changed.
        notifyPropertyChanged(BR.contactUsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 name, 1 subject, 2 emailId, 3
        // telephone, 4 loading, 5 comments. An unknown slot returns false and causes no rebind.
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
        // Only BR._all, meaning the whole field value changed, marks bit 0x1 and returns true so
        // the base class schedules a rebind. Any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelSubject(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelSubject, int fieldId) {
        // Bit 0x2, for subject, using the same BR._all rule as name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelEmailId(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelEmailId, int fieldId) {
        // Bit 0x4, for emailId.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelTelephone(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelTelephone, int fieldId) {
        // Bit 0x8, for telephone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelLoading(androidx.databinding.ObservableBoolean ContactUsViewModelLoading, int fieldId) {
        // Bit 0x10, for loading.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactUsViewModelComments(androidx.databinding.ObservableField<java.lang.String> ContactUsViewModelComments, int fieldId) {
        // Bit 0x20, for comments.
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
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every block below uses the same instance,
        // even if setContactUsViewModel runs meanwhile.
        com.garritec.viewmodel.ContactUSViewModel contactUsViewModel = mContactUsViewModel;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelName = null;
        java.lang.String contactUsViewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelSubject = null;
        java.lang.String contactUsViewModelSubjectGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelEmailId = null;
        java.lang.String contactUsViewModelEmailIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelTelephone = null;
        java.lang.String contactUsViewModelTelephoneGet = null;
        androidx.databinding.ObservableBoolean contactUsViewModelLoading = null;
        boolean contactUsViewModelLoadingGet = false;
        int contactUsViewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> contactUsViewModelComments = null;
        java.lang.String contactUsViewModelCommentsGet = null;

        // Each value has its own bit plus 0x40 (new model) and 0x80 (invalidate all). For example,
        // a telephone-only change leaves flags at 0x08. Then 0x08 & 0xc8 is nonzero, so this block
        // runs, while 0x08 & 0xc1 is zero, so the name block is skipped.
        if ((dirtyFlags & 0xc8L) != 0) {
                // read contactUsViewModel.telephone
                contactUsViewModelTelephone = ((contactUsViewModel != null) ? contactUsViewModel.getTelephone() : null);
                // Registers this ObservableField in slot 3, so its later changes reach
                // onFieldChange case 3. With a null model the field is null, and the registration
                // is cleared instead.
                updateRegistration(3, contactUsViewModelTelephone);
                // read contactUsViewModel.telephone.get()
                contactUsViewModelTelephoneGet = ((contactUsViewModelTelephone != null) ? contactUsViewModelTelephone.get() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                // read contactUsViewModel.emailId
                contactUsViewModelEmailId = ((contactUsViewModel != null) ? contactUsViewModel.getEmailId() : null);
                updateRegistration(2, contactUsViewModelEmailId);
                // read contactUsViewModel.emailId.get()
                contactUsViewModelEmailIdGet = ((contactUsViewModelEmailId != null) ? contactUsViewModelEmailId.get() : null);
        }
        // A null model or null loading field yields false here, which maps to View.GONE below.
        if ((dirtyFlags & 0xd0L) != 0) {
                // read contactUsViewModel.loading
                contactUsViewModelLoading = ((contactUsViewModel != null) ? contactUsViewModel.isLoading() : null);
                updateRegistration(4, contactUsViewModelLoading);
                // read contactUsViewModel.loading.get()
                contactUsViewModelLoadingGet = ((contactUsViewModelLoading != null) ? contactUsViewModelLoading.get() : false);
            // The bits 0x100 and 0x200 are set only on the local copy. No later mask in this
            // method tests them.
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
        // Comments use bit 0x20, so the mask is 0xe0 = 0x80 | 0x40 | 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {
                // read contactUsViewModel.comments
                contactUsViewModelComments = ((contactUsViewModel != null) ? contactUsViewModel.getComments() : null);
                updateRegistration(5, contactUsViewModelComments);
                // read contactUsViewModel.comments.get()
                contactUsViewModelCommentsGet = ((contactUsViewModelComments != null) ? contactUsViewModelComments.get() : null);
        }
        // Name uses bit 0x1, so the mask is 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {
                // read contactUsViewModel.name
                contactUsViewModelName = ((contactUsViewModel != null) ? contactUsViewModel.getName() : null);
                updateRegistration(0, contactUsViewModelName);
                // read contactUsViewModel.name.get()
                contactUsViewModelNameGet = ((contactUsViewModelName != null) ? contactUsViewModelName.get() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                // read contactUsViewModel.subject
                contactUsViewModelSubject = ((contactUsViewModel != null) ? contactUsViewModel.getSubject() : null);
                updateRegistration(1, contactUsViewModelSubject);
                // read contactUsViewModel.subject.get()
                contactUsViewModelSubjectGet = ((contactUsViewModelSubject != null) ? contactUsViewModelSubject.get() : null);
        }
        // A null model leaves contactUsViewModelTelephoneGet null, and that null is passed to
        // setText.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactNumberET, contactUsViewModelTelephoneGet);
        }
        // The watchers are attached only when 0x80 is set, that is, after invalidateAll. Setting a
        // new model alone (0x40) does not reattach them. That is not needed, because each listener
        // reads mContactUsViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactNumberET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNumberETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emialIDET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emialIDETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageBoxET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageBoxETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emialIDET, contactUsViewModelEmailIdGet);
        }
        // The ProgressBar shows while loading is true and is removed from layout otherwise.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView6.setVisibility(contactUsViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageBoxET, contactUsViewModelCommentsGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameET, contactUsViewModelNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectET, contactUsViewModelSubjectGet);
        }
    }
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
