/*
 * Binds the message center bulk-action bar to a MessageCenterDashboardViewModel. It switches
 * between the archive and undo-archive actions according to the view model's selected tab. Setting
 * the view model, or a change in its selectedTab ObservableField, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, re-registers
 * the listener on the current selectedTab field and applies the two visibilities. Bit 0x1 means
 * the tab changed, 0x2 a new view model and 0x4 a full invalidation, and each of them triggers the
 * same recomputation.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnumsKotlin;
import com.garritec.viewmodel.MessageCenterDashboardViewModel;

public class MessageCenterBulkOperationBarBindingImpl extends MessageCenterBulkOperationBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the root, archiveMessage and undoArchiveMessage, which are found by
        // their tags, so the ids listed here start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_all_icon, 3);
        sViewsWithIds.put(R.id.select_all_text, 4);
        sViewsWithIds.put(R.id.selectedCount, 5);
        sViewsWithIds.put(R.id.markAsReadMessage, 6);
        sViewsWithIds.put(R.id.iconBarrier1, 7);
        sViewsWithIds.put(R.id.closeIcon, 8);
    }

    public MessageCenterBulkOperationBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the three tagged views plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageCenterBulkOperationBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observable slot, index 0, which is used for the view model's
        // selectedTab.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[8]
            , (Barrier) bindings[7]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[2]
            );
        // Removes the mapping tags from the three tagged views once they are mapped.
        this.archiveMessage.setTag(null);
        this.bulkOperationLayout.setTag(null);
        this.undoArchiveMessage.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first pass sets both visibilities even before a
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It replaces any bits set earlier rather than
                // adding to them.
                mDirtyFlags = 0x4L;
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
        // Only the view model id is handled; any other id returns false and the value is ignored.
        // A value of the wrong type fails the cast with a ClassCastException.
        if (BR.messageCenterDashboardViewModel == variableId) {
            setMessageCenterDashboardViewModel((MessageCenterDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageCenterDashboardViewModel(@Nullable MessageCenterDashboardViewModel MessageCenterDashboardViewModel) {
        // The model is assigned before the bit is set and the rebind requested, so the next
        // executeBindings reads the new model.
        this.mMessageCenterDashboardViewModel = MessageCenterDashboardViewModel;
        synchronized(this) {
            // 0x2 marks the view model as replaced.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the property changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(BR.messageCenterDashboardViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selectedTab field registered in executeBindings, and the cast
                // relies on that registration.
                return onChangeMessageCenterDashboardViewModelSelectedTab((ObservableField<QbankEnumsKotlin.MessageType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageCenterDashboardViewModelSelectedTab(ObservableField<QbankEnumsKotlin.MessageType> MessageCenterDashboardViewModelSelectedTab, int fieldId) {
        // ObservableField reports value changes with BR._all. Returning true asks the base class
        // to rebind, while any other id returns false and is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits inside the lock, so a change that arrives during this
            // pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageCenterDashboardViewModelUnselectAllOrArchiveMessagesVisibilityIsSelectedTabArchived = 0;
        MessageCenterDashboardViewModel messageCenterDashboardViewModel = mMessageCenterDashboardViewModel;
        QbankEnumsKotlin.MessageType messageCenterDashboardViewModelSelectedTabGetValue = null;
        ObservableField<QbankEnumsKotlin.MessageType> messageCenterDashboardViewModelSelectedTab = null;
        boolean messageCenterDashboardViewModelSelectedTabGetValueArchivedInt0Int8 = false;
        int messageCenterDashboardViewModelUnselectAllOrArchiveMessagesVisibilityIsSelectedTabArchived1 = 0;

        // 0x7 covers all three input bits, so any change recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {


                if (messageCenterDashboardViewModel != null) {
                    // read messageCenterDashboardViewModel.selectedTab
                    messageCenterDashboardViewModelSelectedTab = messageCenterDashboardViewModel.getSelectedTab();
                }
                // Moves the listener to the current selectedTab field, or drops it when the model
                // or field is null, so later tab changes reach onFieldChange with id 0.
                updateRegistration(0, messageCenterDashboardViewModelSelectedTab);


                if (messageCenterDashboardViewModelSelectedTab != null) {
                    // read messageCenterDashboardViewModel.selectedTab.get()
                    messageCenterDashboardViewModelSelectedTabGetValue = messageCenterDashboardViewModelSelectedTab.get();
                }


                // read messageCenterDashboardViewModel.selectedTab.get() == MessageType.ARCHIVED
                messageCenterDashboardViewModelSelectedTabGetValueArchivedInt0Int8 = (messageCenterDashboardViewModelSelectedTabGetValue) == (QbankEnumsKotlin.MessageType.ARCHIVED);
            if((dirtyFlags & 0x7L) != 0) {
                if(messageCenterDashboardViewModelSelectedTabGetValueArchivedInt0Int8) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read messageCenterDashboardViewModel.selectedTab.get() == MessageType.ARCHIVED ? View.GONE : View.VISIBLE
                messageCenterDashboardViewModelUnselectAllOrArchiveMessagesVisibilityIsSelectedTabArchived = ((messageCenterDashboardViewModelSelectedTabGetValueArchivedInt0Int8) ? (View.GONE) : (View.VISIBLE));


                // read messageCenterDashboardViewModel.selectedTab.get() == MessageType.ARCHIVED ? View.VISIBLE : View.GONE
                messageCenterDashboardViewModelUnselectAllOrArchiveMessagesVisibilityIsSelectedTabArchived1 = ((messageCenterDashboardViewModelSelectedTabGetValueArchivedInt0Int8) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, with selectedTab holding ARCHIVED, archiveMessage becomes GONE and
        // undoArchiveMessage VISIBLE. With any other tab, or a null model, field or value, the
        // comparison is false and the two visibilities swap.
        if ((dirtyFlags & 0x7L) != 0) {
            this.archiveMessage.setVisibility(messageCenterDashboardViewModelUnselectAllOrArchiveMessagesVisibilityIsSelectedTabArchived);
            this.undoArchiveMessage.setVisibility(messageCenterDashboardViewModelUnselectAllOrArchiveMessagesVisibilityIsSelectedTabArchived1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
