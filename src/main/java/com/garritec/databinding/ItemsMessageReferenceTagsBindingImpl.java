/*
 * Implements the three string setters. Each stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. Later, executeBindings copies and clears the bits under the object lock, then
 * updates only the views whose own bit or the full-refresh bit is set. Each string sets its tag's
 * text. The tag is shown when the string is non-empty and hidden with View.GONE when it is null or
 * empty. The subject name also drives the in-reference-to label. No observable fields are tracked,
 * so changes arrive only through the setters or setVariable.
 */
package com.garritec.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.customcontrol.customviews.CustomTextView;

public class ItemsMessageReferenceTagsBindingImpl extends ItemsMessageReferenceTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all five views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemsMessageReferenceTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a five-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 4 hold the
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemsMessageReferenceTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: [1] is the label, [3] the lecture tag, [4] the
        // question id tag and [2] the subject tag.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            );
        // Clears each view's tag once it has been mapped.
        this.inReferenceToText.setTag(null);
        this.lectureNameTag.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionIdTag.setTag(null);
        this.subjectNameTag.setTag(null);
        setRootTag(root);
        // Forces a first full pass. Because all three strings start null, that pass hides every
        // tag and the label until values arrive.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is question id, 0x2 lecture name, 0x4 subject name and 0x8 full
                // refresh. Plain assignment is enough because every mask tested in executeBindings
                // includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its setter. An unknown id returns false and changes nothing. A
        // non-String value throws ClassCastException at the cast.
        if (BR.questionId == variableId) {
            setQuestionId((String) variable);
        }
        else if (BR.lectureName == variableId) {
            setLectureName((String) variable);
        }
        else if (BR.subjectName == variableId) {
            setSubjectName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionId(@Nullable String QuestionId) {
        // The field is written before the bit is set under the lock, so a rebind that sees the bit
        // reads at least this value.
        this.mQuestionId = QuestionId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.questionId);
        super.requestRebind();
    }
    @Override
    public void setLectureName(@Nullable String LectureName) {
        this.mLectureName = LectureName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lectureName);
        super.requestRebind();
    }
    @Override
    public void setSubjectName(@Nullable String SubjectName) {
        this.mSubjectName = SubjectName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subjectName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A setter that runs after this
        // point sets its bit again and gets its own rebind, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionId = mQuestionId;
        String lectureName = mLectureName;
        String subjectName = mSubjectName;
        int questionIdTagVisibility = 0;
        int lectureNameTagVisibility = 0;
        int subjectNameVisibility = 0;
        boolean isEmptySubjectName = false;
        boolean isEmptyLectureName = false;
        boolean isEmptyQuestionId = false;

        // 0x9 means question id or full refresh. For example, after only
        // setLectureName("Cardiology"), dirtyFlags is 0x2. This block and the 0xc block are
        // skipped, and the 0xa block runs. isEmptyLectureName is false, so lectureNameTag gets the
        // text and View.VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            // TextUtils.isEmpty is true for both null and "", so either one hides the tag.
            isEmptyQuestionId = TextUtils.isEmpty(questionId);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isEmptyQuestionId) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            questionIdTagVisibility = (isEmptyQuestionId) ? (View.GONE) : (View.VISIBLE);
        }
        // 0xa means lecture name or full refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            isEmptyLectureName = TextUtils.isEmpty(lectureName);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isEmptyLectureName) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            lectureNameTagVisibility = (isEmptyLectureName) ? (View.GONE) : (View.VISIBLE);
        }
        // 0xc means subject name or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            isEmptySubjectName = TextUtils.isEmpty(subjectName);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isEmptySubjectName) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // the "in reference to" label is shown together with the subject name
            subjectNameVisibility = (isEmptySubjectName) ? (View.GONE) : (View.VISIBLE);
        }
        // Only this block writes inReferenceToText. Setting just the question id or the lecture
        // name leaves the label as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            this.inReferenceToText.setVisibility(subjectNameVisibility);
            TextViewBindingAdapter.setText(this.subjectNameTag, subjectName);
            this.subjectNameTag.setVisibility(subjectNameVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.lectureNameTag.setVisibility(lectureNameTagVisibility);
            TextViewBindingAdapter.setText(this.lectureNameTag, lectureName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.questionIdTag, questionId);
            this.questionIdTag.setVisibility(questionIdTagVisibility);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 before any
     * binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
