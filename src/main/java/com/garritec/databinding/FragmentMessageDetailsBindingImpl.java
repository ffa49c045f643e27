/*
 * Binds a message-details layout to eight nullable variables and one included reference-tags
 * layout. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock, then writes only the views
 * whose inputs changed, so setters may be called in any order and repeated before binding runs.
 * The included binding is driven from here: invalidation, pending checks, the lifecycle owner and
 * its own binding pass are all forwarded to it. Views are looked up once in the constructor
 * through the static include and id tables.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.garritec.BR;
import com.garritec.R;

public class FragmentMessageDetailsBindingImpl extends FragmentMessageDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are mapped. The include table records that the root (index 0) holds one
        // included layout, which lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"items_message_reference_tags"},
            new int[] {7},
            new int[] {com.garritec.R.layout.items_message_reference_tags});
        sViewsWithIds = new android.util.SparseIntArray();
        // message_content is never written by executeBindings, so it is found by id rather than by
        // tag. It fills slot 8 and becomes the WebView passed to the superclass.
        sViewsWithIds.put(R.id.message_content, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMessageDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-element array indexed by the slots
        // above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only index 0, the included tag binding,
        // which onFieldChange handles. The casts require the layout's views to have these types; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.webkit.WebView) bindings[8]
            , (com.garritec.databinding.ItemsMessageReferenceTagsBinding) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // The tags used to find these views during mapping are cleared once the references are
        // held.
        this.archiveUnarchiveButton.setTag(null);
        this.markAsUnreadButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.messageReferenceTags);
        this.messageSentInfo.setTag(null);
        this.replyButton.setTag(null);
        this.senderAvatar.setTag(null);
        this.senderName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes every view, using defaults for
        // variables still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, which every mask in executeBindings includes (0x202, 0x204,
                // 0x240, 0x210, 0x300, 0x208, 0x280, 0x220), so this one bit forces every block to
                // run. Plain assignment replaces any bits already set, and the child is
                // invalidated separately below.
                mDirtyFlags = 0x200L;
        }
        messageReferenceTags.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock, so pending work in the included layout alone also
        // counts.
        if (messageReferenceTags.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a BR id to its typed setter and returns false for ids this layout does not
        // declare. Each cast throws ClassCastException on a wrong type, for example a String
        // passed for isTablet.
        if (BR.isSentByCurrentUser == variableId) {
            setIsSentByCurrentUser((java.lang.Boolean) variable);
        }
        else if (BR.isTablet == variableId) {
            setIsTablet((java.lang.Boolean) variable);
        }
        else if (BR.avatarColor == variableId) {
            setAvatarColor((java.lang.Integer) variable);
        }
        else if (BR.isAnnouncement == variableId) {
            setIsAnnouncement((java.lang.Boolean) variable);
        }
        else if (BR.senderNameOrDepartment == variableId) {
            setSenderNameOrDepartment((java.lang.String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.garritec.bean.Messages) variable);
        }
        else if (BR.avatarInitial == variableId) {
            setAvatarInitial((java.lang.String) variable);
        }
        else if (BR.receiverAndDateTime == variableId) {
            setReceiverAndDateTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSentByCurrentUser(@Nullable java.lang.Boolean IsSentByCurrentUser) {
        // Every setter uses the same order: store the value, set its bit under the lock, notify
        // property observers, then schedule a rebind. Bit 1 makes the next pass recompute only the
        // visibility of the archive, mark-as-unread and reply buttons.
        this.mIsSentByCurrentUser = IsSentByCurrentUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSentByCurrentUser);
        super.requestRebind();
    }
    @Override
    public void setIsTablet(@Nullable java.lang.Boolean IsTablet) {
        // Bit 2 recomputes only the start and end padding of the root layout.
        this.mIsTablet = IsTablet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTablet);
        super.requestRebind();
    }
    @Override
    public void setAvatarColor(@Nullable java.lang.Integer AvatarColor) {
        // Bit 3 re-tints only the avatar background.
        this.mAvatarColor = AvatarColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.avatarColor);
        super.requestRebind();
    }
    @Override
    public void setIsAnnouncement(@Nullable java.lang.Boolean IsAnnouncement) {
        // Bit 4 recomputes the reply button's clickability and text colour.
        this.mIsAnnouncement = IsAnnouncement;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isAnnouncement);
        super.requestRebind();
    }
    @Override
    public void setSenderNameOrDepartment(@Nullable java.lang.String SenderNameOrDepartment) {
        this.mSenderNameOrDepartment = SenderNameOrDepartment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.senderNameOrDepartment);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.garritec.bean.Messages Message) {
        // Bit 6 covers every value read from the message: the archive button text and the three
        // reference-tag values. No observer is registered on the message, so changes inside the
        // same object reach the views only after setMessage or invalidateAll is called again.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setAvatarInitial(@Nullable java.lang.String AvatarInitial) {
        this.mAvatarInitial = AvatarInitial;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.avatarInitial);
        super.requestRebind();
    }
    @Override
    public void setReceiverAndDateTime(@Nullable java.lang.String ReceiverAndDateTime) {
        this.mReceiverAndDateTime = ReceiverAndDateTime;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.receiverAndDateTime);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings then use the same lifecycle owner.
        messageReferenceTags.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included tag binding. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageReferenceTags((com.garritec.databinding.ItemsMessageReferenceTagsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageReferenceTags(com.garritec.databinding.ItemsMessageReferenceTagsBinding MessageReferenceTags, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; notices for single properties of the
        // child return false. Returning true asks for a rebind, which reaches the child through
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared together under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot.
        java.lang.Boolean isSentByCurrentUser = mIsSentByCurrentUser;
        java.lang.Boolean isTablet = mIsTablet;
        java.lang.Integer avatarColor = mAvatarColor;
        java.lang.Boolean isAnnouncement = mIsAnnouncement;
        java.lang.String senderNameOrDepartment = mSenderNameOrDepartment;
        com.garritec.bean.Messages message = mMessage;
        java.lang.String avatarInitial = mAvatarInitial;
        java.lang.String receiverAndDateTime = mReceiverAndDateTime;
        boolean messageIsArchived = false;
        boolean isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUser = false;
        int isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUserIntViewsAndroidGONEViewsAndroidVISIBLE = 0;
        boolean isTabletViewsAndroidDataBindingSafeUnboxIsTablet = false;
        java.lang.String messageLectureTitle = null;
        java.lang.String messageFormattedQuestionId = null;
        java.lang.String messageFormattedQuestionIdToString = null;
        java.lang.String messageChapterSubject = null;
        float isTabletViewsAndroidDataBindingSafeUnboxIsTabletResourcesResViewsAndroidDimen8dpResourcesResViewsAndroidDimen24dp = 0;
        java.lang.String archiveUnarchiveButtonAndroidStringFa_inboxOutArchiveUnarchiveButtonAndroidStringFa_inboxIn = null;
        boolean isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncement = false;
        boolean isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncementBoolean1 = false;
        int isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncementIntReplyButtonAndroidColorGray_b7b9bcReplyButtonAndroidColorBlack_43474E = 0;

        // Example: setIsSentByCurrentUser(true) sets bit 1, so this block runs and the three
        // buttons become GONE. safeUnbox turns null into false, so a null value leaves them
        // VISIBLE.
        if ((dirtyFlags & 0x202L) != 0) {



                // read isSentByCurrentUser.booleanValue()
                isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUser = androidx.databinding.ViewDataBinding.safeUnbox(isSentByCurrentUser);
            if((dirtyFlags & 0x202L) != 0) {
                if(isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUser) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isSentByCurrentUser.booleanValue() ? View.GONE : View.VISIBLE
                isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUserIntViewsAndroidGONEViewsAndroidVISIBLE = ((isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // true selects dimen_24dp; false or null selects dimen_8dp. getDimension returns the size
        // in pixels as a float.
        if ((dirtyFlags & 0x204L) != 0) {



                // read isTablet.booleanValue()
                isTabletViewsAndroidDataBindingSafeUnboxIsTablet = androidx.databinding.ViewDataBinding.safeUnbox(isTablet);
            if((dirtyFlags & 0x204L) != 0) {
                if(isTabletViewsAndroidDataBindingSafeUnboxIsTablet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read isTablet.booleanValue() ? @dimen/dimen_24dp : @dimen/dimen_8dp
                isTabletViewsAndroidDataBindingSafeUnboxIsTabletResourcesResViewsAndroidDimen8dpResourcesResViewsAndroidDimen24dp = ((isTabletViewsAndroidDataBindingSafeUnboxIsTablet) ? (rootLayout.getResources().getDimension(R.dimen.dimen_24dp)) : (rootLayout.getResources().getDimension(R.dimen.dimen_8dp)));
        }
        // With a null message the four values keep their defaults: not archived and null text. The
        // archive button then shows the fa_inbox_in string, and the tag views receive null.
        if ((dirtyFlags & 0x240L) != 0) {


            if (message != null) {
                // read message.isArchived()
                messageIsArchived = message.isArchived();
                // read message.getLectureTitle()
                messageLectureTitle = message.getLectureTitle();
                // read message.getFormattedQuestionId()
                messageFormattedQuestionId = message.getFormattedQuestionId();
                // read message.getChapterSubject()
                messageChapterSubject = message.getChapterSubject();
            }
            if((dirtyFlags & 0x240L) != 0) {
                if(messageIsArchived) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read message.isArchived() ? @string/fa_inbox_out : @string/fa_inbox_in
                archiveUnarchiveButtonAndroidStringFa_inboxOutArchiveUnarchiveButtonAndroidStringFa_inboxIn = ((messageIsArchived) ? (archiveUnarchiveButton.getResources().getString(R.string.fa_inbox_out)) : (archiveUnarchiveButton.getResources().getString(R.string.fa_inbox_in)));
            // toString is skipped on null, so a message without a formatted id passes null to
            // setQuestionId.
            if (messageFormattedQuestionId != null) {
                // read message.getFormattedQuestionId().toString()
                messageFormattedQuestionIdToString = messageFormattedQuestionId.toString();
            }
        }
        // A null isAnnouncement unboxes to false, so the reply button stays clickable and uses
        // black_43474E. true makes it unclickable and uses gray_b7b9bc.
        if ((dirtyFlags & 0x210L) != 0) {



                // read isAnnouncement.booleanValue()
                isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncement = androidx.databinding.ViewDataBinding.safeUnbox(isAnnouncement);
                // read !isAnnouncement.booleanValue()
                isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncementBoolean1 = !isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncement;
            if((dirtyFlags & 0x210L) != 0) {
                if(isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncement) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isAnnouncement.booleanValue() ? @color/gray_b7b9bc : @color/black_43474E
                isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncementIntReplyButtonAndroidColorGray_b7b9bcReplyButtonAndroidColorBlack_43474E = ((isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncement) ? (getColorFromResource(replyButton, R.color.gray_b7b9bc)) : (getColorFromResource(replyButton, R.color.black_43474E)));
        }
        // The view writes below are each guarded by the same mask as the value they use, so views
        // whose inputs did not change are left as they are.
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.archiveUnarchiveButton, archiveUnarchiveButtonAndroidStringFa_inboxOutArchiveUnarchiveButtonAndroidStringFa_inboxIn);
            this.messageReferenceTags.setLectureName(messageLectureTitle);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.archiveUnarchiveButton.setVisibility(isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUserIntViewsAndroidGONEViewsAndroidVISIBLE);
            this.markAsUnreadButton.setVisibility(isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUserIntViewsAndroidGONEViewsAndroidVISIBLE);
            this.replyButton.setVisibility(isSentByCurrentUserViewsAndroidDataBindingSafeUnboxIsSentByCurrentUserIntViewsAndroidGONEViewsAndroidVISIBLE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, isTabletViewsAndroidDataBindingSafeUnboxIsTabletResourcesResViewsAndroidDimen8dpResourcesResViewsAndroidDimen24dp);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootLayout, isTabletViewsAndroidDataBindingSafeUnboxIsTabletResourcesResViewsAndroidDimen8dpResourcesResViewsAndroidDimen24dp);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.messageReferenceTags.setQuestionId(messageFormattedQuestionIdToString);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.messageReferenceTags.setSubjectName(messageChapterSubject);
        }
        // 0x300 is bit 8 plus the invalidate bit. The string is passed through as given.
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageSentInfo, receiverAndDateTime);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.replyButton.setClickable(isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncementBoolean1);
            this.replyButton.setTextColor(isAnnouncementViewsAndroidDataBindingSafeUnboxIsAnnouncementIntReplyButtonAndroidColorGray_b7b9bcReplyButtonAndroidColorBlack_43474E);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // setBackgroundTintList exists only from API 21, so builds below that skip the avatar
            // tint entirely.
            if (getBuildSdkInt() >= 21) {

                this.senderAvatar.setBackgroundTintList(Converters.convertColorToColorStateList(avatarColor));
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderAvatar, avatarInitial);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderName, senderNameOrDepartment);
        }
        // Runs the included binding's pending work after this pass has given it the lecture,
        // question id and subject values, so it binds them in the same pass.
        executeBindingsOn(messageReferenceTags);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageReferenceTags
        flag 1 (0x2L): isSentByCurrentUser
        flag 2 (0x4L): isTablet
        flag 3 (0x8L): avatarColor
        flag 4 (0x10L): isAnnouncement
        flag 5 (0x20L): senderNameOrDepartment
        flag 6 (0x40L): message
        flag 7 (0x80L): avatarInitial
        flag 8 (0x100L): receiverAndDateTime
        flag 9 (0x200L): null
        flag 10 (0x400L): isAnnouncement ? @color/gray_b7b9bc : @color/black_43474E
        flag 11 (0x800L): isAnnouncement ? @color/gray_b7b9bc : @color/black_43474E
        flag 12 (0x1000L): isSentByCurrentUser ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): isSentByCurrentUser ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): isTablet ? @dimen/dimen_24dp : @dimen/dimen_8dp
        flag 15 (0x8000L): isTablet ? @dimen/dimen_24dp : @dimen/dimen_8dp
        flag 16 (0x10000L): message.archived ? @string/fa_inbox_out : @string/fa_inbox_in
        flag 17 (0x20000L): message.archived ? @string/fa_inbox_out : @string/fa_inbox_in
    flag mapping end*/
}
