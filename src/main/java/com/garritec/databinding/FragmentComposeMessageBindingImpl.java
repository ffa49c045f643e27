/*
 * Binds a compose-message screen layout. It holds five nullable inputs (a reply flag, a flag for
 * the subject fields and three reference strings) and three included sub-bindings, and turns the
 * inputs into view visibility, hints and values passed down to the includes. Each setter stores
 * its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bit, or the full-refresh bit 0x100, is set.
 * Changes reported by the includes arrive through onFieldChange and set bits 0x1 to 0x4.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentComposeMessageBindingImpl extends FragmentComposeMessageBinding  {

    /**
     * Describes the three layouts included in the root (slot 0). mapBindings uses it to put their
     * bindings into slots 4, 5 and 6 of the 10-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 7, 8 and 9, so the constructor can
     * hand those views to the superclass.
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
     * The root ConstraintLayout from slot 0, kept so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns the 10-slot array: 0 root, 1-3 edit texts, 4-6 included
     * bindings, 7-9 id-only views. The private constructor unpacks that array.
     */
    public FragmentComposeMessageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentComposeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange. Each slot is cast to the type the superclass expects, so a layout change
        // that moves a slot fails at these casts at runtime.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[8]
            , (com.garritec.databinding.ItemDropdownTextFieldBinding) bindings[5]
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[2]
            , (com.garritec.databinding.ItemsMessageReferenceTagsBinding) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[1]
            , (com.garritec.databinding.ItemDropdownTextFieldBinding) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[3]
            );
        // Registers the include as contained by this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.departmentField);
        // Clears the tag mapBindings used to find this view; the field was already assigned by the
        // super call.
        this.lectureField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.messageReferenceTags);
        this.questionIdField.setTag(null);
        setContainedBinding(this.subjectField);
        this.titleField.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets hints and visibility even if no setter is
        // ever called.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 rather than ORing it in. That bit alone matches every mask
     * tested in executeBindings, so it forces a full refresh. The includes are invalidated too
     * because their flags are kept apart from these.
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
     * The lock covers only this binding's flags. Each include is then asked in turn, and the first
     * one with pending work ends the check.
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
     * Dispatches on the BR id and returns false for an id this layout does not declare, so callers
     * can tell the value was ignored. A value of the wrong type throws ClassCastException at the
     * cast.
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
     * The field is assigned before bit 0x8 is set, so the next executeBindings, which reads fields
     * after clearing the bits, sees the new value. notifyPropertyChanged informs observers of this
     * binding, and requestRebind schedules the view update rather than running it here.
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
     * Bit 0x10 drives the lecture, question id and subject views together.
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
     * Bit 0x20 only forwards the lecture name to the reference tags include; no view of this
     * layout changes.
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
     * Bit 0x40 only forwards the question id to the reference tags include.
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
     * Bit 0x80 only forwards the subject name to the reference tags include.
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
     * Passes the owner to each include as well, so observers inside them follow the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageReferenceTags.setLifecycleOwner(lifecycleOwner);
        departmentField.setLifecycleOwner(lifecycleOwner);
        subjectField.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which include reported a change. Any other id returns false, meaning no
     * rebind is needed.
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
     * Only a BR._all change marks bit 0x1 and returns true. A change to a single property returns
     * false and leaves this binding's flags untouched.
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
     * Marks bit 0x2 when the subject include reports a BR._all change.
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
     * Marks bit 0x4 when the reference tags include reports a BR._all change.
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
     * The flags are copied and zeroed under the lock. A setter that runs during this pass
     * therefore sets a fresh bit and triggers another pass instead of being lost. Each view update
     * below is guarded by its input bit ORed with 0x100.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a value set in that gap is bound now and
        // bound again on the next pass.
        java.lang.Boolean isReply = mIsReply;
        java.lang.Boolean showSubjectFields = mShowSubjectFields;
        java.lang.String referenceLectureName = mReferenceLectureName;
        java.lang.String referenceQuestionId = mReferenceQuestionId;
        java.lang.String referenceSubjectName = mReferenceSubjectName;
        // Defaults for when a mask is clear. The apply steps below test the same masks as the
        // steps that compute these values, so an unset default never reaches a view.
        int isReplyViewGONEViewVISIBLE = 0;
        boolean isReplyUnboxed = false;
        int isReplyViewVISIBLEViewGONE = 0;
        boolean notIsReply = false;
        boolean showSubjectFieldsUnboxed = false;
        int showSubjectFieldsViewVISIBLEViewGONE = 0;

        // Example: after setIsReply(true) the flags are 0x8, and 0x8 & 0x108 is nonzero. isReply
        // then unboxes to true, giving GONE for the department include and title and VISIBLE for
        // the reference tags. A null isReply stays false, so the department and title show and the
        // tags hide.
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
        // A null showSubjectFields stays false, so the lecture, question id and subject views are
        // GONE until it is set to true.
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
        // Reply mode swaps the department include and title for the reference tags. The department
        // include also receives the inverted flag through setIsRootVisible.
        if ((dirtyFlags & 0x108L) != 0) {

            this.departmentField.getRoot().setVisibility(isReplyViewGONEViewVISIBLE);
            this.departmentField.setIsRootVisible(notIsReply);
            this.messageReferenceTags.getRoot().setVisibility(isReplyViewVISIBLEViewGONE);
            this.titleField.setVisibility(isReplyViewGONEViewVISIBLE);
        }
        // Hints come from string resources that do not change between passes, so they are set only
        // on a full refresh (0x100).
        if ((dirtyFlags & 0x100L) != 0) {

            this.departmentField.setTextHint(getRoot().getResources().getString(R.string.department));
            this.subjectField.setTextHint(getRoot().getResources().getString(R.string.subject));
        }
        // All three subject-related views share one visibility value. The subject include also
        // receives the Boolean as it was set.
        if ((dirtyFlags & 0x110L) != 0) {

            this.lectureField.setVisibility(showSubjectFieldsViewVISIBLEViewGONE);
            this.questionIdField.setVisibility(showSubjectFieldsViewVISIBLEViewGONE);
            this.subjectField.getRoot().setVisibility(showSubjectFieldsViewVISIBLEViewGONE);
            this.subjectField.setIsRootVisible(showSubjectFields);
        }
        // Each reference string has its own bit, so changing one does not resend the others. For
        // example, setReferenceQuestionId leaves 0x40: 0x40 & 0x120 is zero, while 0x40 & 0x140 is
        // not.
        if ((dirtyFlags & 0x120L) != 0) {

            this.messageReferenceTags.setLectureName(referenceLectureName);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.messageReferenceTags.setQuestionId(referenceQuestionId);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.messageReferenceTags.setSubjectName(referenceSubjectName);
        }
        // The includes flush their own pending bindings last, so the values set on them above,
        // such as the reference names, reach their views in this same pass.
        executeBindingsOn(messageReferenceTags);
        executeBindingsOn(departmentField);
        executeBindingsOn(subjectField);
    }
}
