/*
 * Binds a compose-message layout by turning five nullable inputs into view state. The inputs are a
 * reply flag, a subject-fields flag and three reference strings; the view state is visibility of
 * edit texts and included layouts, dropdown hints and values handed to a reference-tags include.
 * Setters record a dirty bit per input and schedule a rebind. executeBindings drains those bits
 * under a lock and touches only the views tied to a set bit or to the full-refresh bit 0x100. The
 * three includes report changes back through onFieldChange, which sets bits 0x1, 0x2 and 0x4.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentComposeMessageBindingSw600dpImpl extends FragmentComposeMessageBinding  {

    /**
     * Tells mapBindings that the root (slot 0) contains three included layouts whose bindings go
     * to slots 4, 5 and 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 7, 8 and 9 to views found by id alone, which carry no binding expression of
     * their own.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"items_message_reference_tags", "item_dropdown_text_field", "item_dropdown_text_field"},
            new int[] {4, 5, 6},
            new int[] {com.garritec.R.layout.items_message_reference_tags, com.garritec.R.layout.item_dropdown_text_field,
                        com.garritec.R.layout.item_dropdown_text_field});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editor_outline_border, 7);
        sViewsWithIds.put(R.id.compose_message_editor, 8);
        sViewsWithIds.put(R.id.faq_text, 9);
    }
    // Bits 0-2: included bindings, 3-7: variables, 8: static hints
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout at slot 0; the field exists so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 10-slot array from root using the two static tables above. The private
     * constructor then casts each slot into place.
     */
    public FragmentComposeMessageBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentComposeMessageBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three observed local fields, the ids 0 to 2 handled in onFieldChange.
        // Slot 1 is passed as the fifth argument and slot 2 as the seventh; which field each
        // becomes is decided by the superclass constructor, so a wrong slot shows up as a
        // ClassCastException or a misbound view.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[8]
            , (com.garritec.databinding.ItemDropdownTextFieldBinding) bindings[5]
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[1]
            , (com.garritec.databinding.ItemsMessageReferenceTagsBinding) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[2]
            , (com.garritec.databinding.ItemDropdownTextFieldBinding) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[3]
            );
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.departmentField);
        // The tag was only needed by mapBindings to locate the view and is cleared now that the
        // field holds it.
        this.lectureField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.messageReferenceTags);
        this.questionIdField.setTag(null);
        setContainedBinding(this.subjectField);
        this.titleField.setTag(null);
        // Ties this binding to the root view for later lookup from the view.
        setRootTag(root);
        // Starts with a full refresh so hints and visibilities are applied even when no setter
        // runs.
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x100 drops any partial bits. 0x100 is contained in every mask
     * executeBindings tests, so every view update runs. The includes keep separate flags, so each
     * is invalidated directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        messageReferenceTags.invalidateAll();
        departmentField.invalidateAll();
        subjectField.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding or one include has work. Only the local flag test is done under
     * the lock; the includes are queried after it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (messageReferenceTags.hasPendingBindings()) {
            return true;
        }
        if (departmentField.hasPendingBindings()) {
            return true;
        }
        if (subjectField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value to its setter by BR id. An unknown id yields false and stores nothing; a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isReply == variableId) {
            setIsReply((java.lang.Boolean) variable);
        }
        else if (BR.showSubjectFields == variableId) {
            setShowSubjectFields((java.lang.Boolean) variable);
        }
        else if (BR.referenceLectureName == variableId) {
            setReferenceLectureName((java.lang.String) variable);
        }
        else if (BR.referenceQuestionId == variableId) {
            setReferenceQuestionId((java.lang.String) variable);
        }
        else if (BR.referenceSubjectName == variableId) {
            setReferenceSubjectName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x8 under the lock, so a pass that sees the bit also
     * sees the value. The rebind is only requested here; views change when executeBindings later
     * runs.
     */
    @Override
    public void setIsReply(@Nullable java.lang.Boolean IsReply) {
        this.mIsReply = IsReply;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isReply);
        super.requestRebind();
    }
    /**
     * Bit 0x10 controls the lecture, question id and subject views as one group.
     */
    @Override
    public void setShowSubjectFields(@Nullable java.lang.Boolean ShowSubjectFields) {
        this.mShowSubjectFields = ShowSubjectFields;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showSubjectFields);
        super.requestRebind();
    }
    /**
     * Bit 0x20 affects only what is passed to the reference tags include.
     */
    @Override
    public void setReferenceLectureName(@Nullable java.lang.String ReferenceLectureName) {
        this.mReferenceLectureName = ReferenceLectureName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.referenceLectureName);
        super.requestRebind();
    }
    /**
     * Bit 0x40 affects only the question id given to the reference tags include.
     */
    @Override
    public void setReferenceQuestionId(@Nullable java.lang.String ReferenceQuestionId) {
        this.mReferenceQuestionId = ReferenceQuestionId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.referenceQuestionId);
        super.requestRebind();
    }
    /**
     * Bit 0x80 affects only the subject name given to the reference tags include.
     */
    @Override
    public void setReferenceSubjectName(@Nullable java.lang.String ReferenceSubjectName) {
        this.mReferenceSubjectName = ReferenceSubjectName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.referenceSubjectName);
        super.requestRebind();
    }


    /**
     * Each include gets the same owner, keeping any lifecycle-aware observers inside them in step
     * with this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageReferenceTags.setLifecycleOwner(lifecycleOwner);
        departmentField.setLifecycleOwner(lifecycleOwner);
        subjectField.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0, 1 and 2 stand for the department, subject and reference tags includes. Any other id
     * returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDepartmentField((com.garritec.databinding.ItemDropdownTextFieldBinding) object, fieldId);
            case 1 :
                return onChangeSubjectField((com.garritec.databinding.ItemDropdownTextFieldBinding) object, fieldId);
            case 2 :
                return onChangeMessageReferenceTags((com.garritec.databinding.ItemsMessageReferenceTagsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification sets bit 0x1 and returns true; a notification for a single property
     * returns false.
     */
    private boolean onChangeDepartmentField(com.garritec.databinding.ItemDropdownTextFieldBinding DepartmentField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the subject include reports BR._all.
     */
    private boolean onChangeSubjectField(com.garritec.databinding.ItemDropdownTextFieldBinding SubjectField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 when the reference tags include reports BR._all.
     */
    private boolean onChangeMessageReferenceTags(com.garritec.databinding.ItemsMessageReferenceTagsBinding MessageReferenceTags, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them under the lock, so a setter racing with this
     * pass leaves its bit for a following pass. The rest of the method works on the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A value stored in between is bound here and again on
        // the next pass, which is harmless.
        java.lang.Boolean isReply = mIsReply;
        java.lang.Boolean showSubjectFields = mShowSubjectFields;
        java.lang.String referenceLectureName = mReferenceLectureName;
        java.lang.String referenceQuestionId = mReferenceQuestionId;
        java.lang.String referenceSubjectName = mReferenceSubjectName;
        // Placeholders for when a group's mask is clear. Each is applied only under the same mask
        // that computes it.
        int isReplyViewGONEViewVISIBLE = 0;
        boolean isReplyUnboxed = false;
        int isReplyViewVISIBLEViewGONE = 0;
        boolean notIsReply = false;
        boolean showSubjectFieldsUnboxed = false;
        int showSubjectFieldsViewVISIBLEViewGONE = 0;

        // Worked case: a full refresh with isReply never set gives flags 0x100. 0x100 & 0x108 is
        // nonzero, and isReply is null so it stays false. The result is VISIBLE for department and
        // title and GONE for the reference tags.
        if ((dirtyFlags & 0x108L) != 0) {
                

                if (isReply != null) {
                    // read isReply.get()
                    isReplyUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isReply);
                }
            if((dirtyFlags & 0x108L) != 0) {
                if(isReplyUnboxed) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read !isReply.get()
                notIsReply = !isReplyUnboxed;
                // read isReply.get() ? View.GONE : View.VISIBLE
                isReplyViewGONEViewVISIBLE = ((isReplyUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isReply.get() ? View.VISIBLE : View.GONE
                isReplyViewVISIBLEViewGONE = ((isReplyUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for bit 0x10 or a full refresh. A null value counts as false, hiding the
        // subject-related views.
        if ((dirtyFlags & 0x110L) != 0) {
                

                if (showSubjectFields != null) {
                    // read showSubjectFields.get()
                    showSubjectFieldsUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showSubjectFields);
                }
            if((dirtyFlags & 0x110L) != 0) {
                if(showSubjectFieldsUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read showSubjectFields.get() ? View.VISIBLE : View.GONE
                showSubjectFieldsViewVISIBLEViewGONE = ((showSubjectFieldsUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Department include and title hide in reply mode while the reference tags show.
        // setIsRootVisible gets the negated flag.
        if ((dirtyFlags & 0x108L) != 0) {

            this.departmentField.getRoot().setVisibility(isReplyViewGONEViewVISIBLE);
            this.departmentField.setIsRootVisible(notIsReply);
            this.messageReferenceTags.getRoot().setVisibility(isReplyViewVISIBLEViewGONE);
            this.titleField.setVisibility(isReplyViewGONEViewVISIBLE);
        }
        // Resource strings are fixed for a given configuration, so the hints are set only when
        // 0x100 is present.
        if ((dirtyFlags & 0x100L) != 0) {

            this.departmentField.setTextHint(getRoot().getResources().getString(R.string.department));
            this.subjectField.setTextHint(getRoot().getResources().getString(R.string.subject));
        }
        // One visibility value is shared by the lecture field, question id field and subject
        // include. The subject include also gets the Boolean as set.
        if ((dirtyFlags & 0x110L) != 0) {

            this.lectureField.setVisibility(showSubjectFieldsViewVISIBLEViewGONE);
            this.questionIdField.setVisibility(showSubjectFieldsViewVISIBLEViewGONE);
            this.subjectField.getRoot().setVisibility(showSubjectFieldsViewVISIBLEViewGONE);
            this.subjectField.setIsRootVisible(showSubjectFields);
        }
        // Separate masks per reference string. For example, setReferenceSubjectName leaves 0x80,
        // which matches only 0x180, so only the subject name is resent.
        if ((dirtyFlags & 0x120L) != 0) {

            this.messageReferenceTags.setLectureName(referenceLectureName);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.messageReferenceTags.setQuestionId(referenceQuestionId);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.messageReferenceTags.setSubjectName(referenceSubjectName);
        }
        // Flushes each include after values were pushed to it, so those values show in the same
        // frame as this binding's own updates.
        executeBindingsOn(messageReferenceTags);
        executeBindingsOn(departmentField);
        executeBindingsOn(subjectField);
    }
}
