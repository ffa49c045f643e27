package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * Binds one message row: avatar letter and tint, date, subject and department name, with a bold
 * typeface for unread received messages.
 */
public class MessageCenterItemBindingImpl extends MessageCenterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.messageLayout, 6);
        sViewsWithIds.put(R.id.checkmarkAvatar, 7);
        sViewsWithIds.put(R.id.iconBarrier1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MessageCenterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageCenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.createdDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDetailTextView.setTag(null);
        this.messageTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set; executeBindings treats it as "everything dirty" because
                // every mask it tests includes 0x20.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false so the caller can tell this layout does not declare that
        // variable.
        if (BR.avatarLetter == variableId) {
            setAvatarLetter((String) variable);
        }
        else if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.avatarColor == variableId) {
            setAvatarColor((Integer) variable);
        }
        else if (BR.isSentTabSelected == variableId) {
            setIsSentTabSelected((Boolean) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.garritec.bean.Messages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarLetter(@Nullable String AvatarLetter) {
        this.mAvatarLetter = AvatarLetter;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
            // from the binding thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatarLetter);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setAvatarColor(@Nullable Integer AvatarColor) {
        this.mAvatarColor = AvatarColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.avatarColor);
        super.requestRebind();
    }
    @Override
    public void setIsSentTabSelected(@Nullable Boolean IsSentTabSelected) {
        this.mIsSentTabSelected = IsSentTabSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSentTabSelected);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.garritec.bean.Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared atomically, so a setter that runs during the bind
            // re-marks its bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarLetter = mAvatarLetter;
        java.lang.String date = mDate;
        java.lang.Integer avatarColor = mAvatarColor;
        java.lang.Boolean isSentTabSelected = mIsSentTabSelected;
        com.garritec.bean.Messages message = mMessage;
        boolean messageIsRead = false;
        boolean isSentTabSelectedUnboxed = false;
        boolean messageIsReadOrSentTab = false;
        android.graphics.Typeface messageTypeface = null;
        android.text.Spanned departmentDisplayNameHtml = null;
        java.lang.String messageSubject = null;

        // 0x38 covers message (0x10), isSentTabSelected (0x08) and the full rebind flag (0x20);
        // any of them can change the typeface.
        if ((dirtyFlags & 0x38L) != 0) {
            // Subject and department text depend only on message or a full rebind, so a change to
            // isSentTabSelected alone skips this block.
            if ((dirtyFlags & 0x30L) != 0) {
                com.garritec.bean.Department messageDepartment = null;
                if (message != null) {
                    messageDepartment = message.getDepartment();
                    messageSubject = message.getSubject();
                }
                // With no department or display name the detail text is left empty.
                departmentDisplayNameHtml = messageDepartment != null && messageDepartment.getDisplayName() != null ? android.text.Html.fromHtml(messageDepartment.getDisplayName()) : null;
            }
            // A null message counts as unread, so its style then depends only on
            // isSentTabSelected.
            messageIsRead = (message != null) ? message.isRead() : false;
            // These derived flags record which branch of the read-or-sent expression was taken;
            // only 0x100 is read again, to decide whether the tab flag must be unboxed.
            if (messageIsRead) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Unboxed only when the message is unread, because a read message already decides the
            // expression; a null Boolean unboxes to false.
            isSentTabSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isSentTabSelected);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Example: a received unread message (isRead false, tab false) gives false and
            // therefore BOLD; a read message or the sent tab gives NORMAL.
            messageIsReadOrSentTab = messageIsRead ? true : isSentTabSelectedUnboxed;
            if (messageIsReadOrSentTab) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Read or sent messages use the normal style, unread received ones are bold
            messageTypeface = android.graphics.Typeface.defaultFromStyle(messageIsReadOrSentTab ? android.graphics.Typeface.NORMAL : android.graphics.Typeface.BOLD);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older devices the avatar keeps
            // its layout background.
            if (getBuildSdkInt() >= 21) {
                this.avatar.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(avatarColor));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avatar, avatarLetter);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdDate, date);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The date, subject and detail all share one typeface so a row reads as wholly unread
            // or wholly read.
            this.createdDate.setTypeface(messageTypeface);
            this.messageDetailTextView.setTypeface(messageTypeface);
            this.messageTitleTextView.setTypeface(messageTypeface);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDetailTextView, departmentDisplayNameHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTitleTextView, messageSubject);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarLetter
        flag 1 (0x2L): date
        flag 2 (0x4L): avatarColor
        flag 3 (0x8L): isSentTabSelected
        flag 4 (0x10L): message
        flag 5 (0x20L): null
        flag 6 (0x40L): message.isRead() || isSentTabSelected is false
        flag 7 (0x80L): message.isRead() || isSentTabSelected is true
        flag 8 (0x100L): message.isRead() is false
        flag 9 (0x200L): message.isRead() is true
    flag mapping end*/
}
