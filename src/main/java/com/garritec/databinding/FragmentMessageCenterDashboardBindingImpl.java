/*
 * Binds a message-center dashboard layout to a view model. The bound views are a search field, its
 * underline, a message list, a no-results label, a progress indicator and an included
 * bulk-operation bar. Three observable booleans from the view model (no messages for the category,
 * bulk mode, loading) and the view model reference each own a bit in mDirtyFlags. Setters and
 * change listeners set those bits and ask for a rebind, and executeBindings later reads the bits
 * so it touches only the views whose inputs changed. The view model's message list is read again
 * only when the view model is set or everything is invalidated, while the included bar's binding
 * is invalidated, given the lifecycle owner and executed alongside this one.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentMessageCenterDashboardBindingImpl extends FragmentMessageCenterDashboardBinding  {

    /**
     * Describes the one included layout so mapBindings can create its binding while walking the
     * view tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, so the
     * constructor can still pick those views up.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the array mapBindings returns: slot 0 is the root, slots 1 to 5 are
        // the views with expressions, slot 6 is the included bar, and slots 7 and 8 are the
        // id-only views.
        sIncludes = new IncludedLayouts(9);
        // Under the root (index 0) the bar layout is included, and its binding object lands in
        // slot 6.
        sIncludes.setIncludes(0,
            new String[] {"message_center_bulk_operation_bar"},
            new int[] {6},
            new int[] {R.layout.message_center_bulk_operation_bar});
        // The tab layout goes to slot 7 and the floating action button to slot 8, the indices the
        // private constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageCenterTabLayout, 7);
        sViewsWithIds.put(R.id.fab_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks root once and fills a nine-slot array that the private constructor unpacks by index,
     * so those indices must stay in step with the static tables above.
     */
    public FragmentMessageCenterDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMessageCenterDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.garritec.databinding.MessageCenterBulkOperationBarBinding) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        // Makes this binding the parent of the included bar, so a rebind the bar requests is
        // routed through this binding.
        setContainedBinding(this.bulkOperation);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other uses.
        this.mboundView0.setTag(null);
        this.messageRecyclerView.setTag(null);
        this.progress.setTag(null);
        this.searchView.setTag(null);
        this.searchViewUnderline.setTag(null);
        this.tvNoSearchResults.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer has already set every bit; this replaces them with 0x20, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR, so any earlier bits are dropped; 0x20 alone satisfies
        // every mask tested in executeBindings (0x37, 0x31, 0x32, 0x34, 0x30), so the next pass
        // recomputes all views.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The bar keeps its own dirty flags, so it must be invalidated separately or its views
        // would keep stale values.
        bulkOperation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit is still set here or the included bar reports pending work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bulkOperation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model variable belongs to this layout; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (BR.messageCenterDashboardViewModel == variableId) {
            setMessageCenterDashboardViewModel((com.garritec.viewmodel.MessageCenterDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageCenterDashboardViewModel(@Nullable com.garritec.viewmodel.MessageCenterDashboardViewModel MessageCenterDashboardViewModel) {
        // Bit 0x10 falls inside masks 0x31, 0x32, 0x34 and 0x30, so replacing the view model
        // re-reads all three observables and the message list.
        this.mMessageCenterDashboardViewModel = MessageCenterDashboardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told first, then executeBindings is scheduled rather than
        // run immediately.
        notifyPropertyChanged(BR.messageCenterDashboardViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The bar gets the same owner so its lifecycle-aware bindings follow the same lifecycle as
        // this one.
        this.bulkOperation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0, 1 and 2 are the three
        // ObservableBooleans and 3 is the bar; a true return tells ViewDataBinding a rebind is
        // needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageCenterDashboardViewModelNoMessagesForSelectedCategory((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMessageCenterDashboardViewModelBulkOperationMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMessageCenterDashboardViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBulkOperation((com.garritec.databinding.MessageCenterBulkOperationBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageCenterDashboardViewModelNoMessagesForSelectedCategory(androidx.databinding.ObservableBoolean MessageCenterDashboardViewModelNoMessagesForSelectedCategory, int fieldId) {
        // ObservableBoolean.set reports changes with BR._all, so only that id sets bit 0x1; any
        // other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageCenterDashboardViewModelBulkOperationMode(androidx.databinding.ObservableBoolean MessageCenterDashboardViewModelBulkOperationMode, int fieldId) {
        // Same rule with bit 0x2, which drives the bar, search view and underline visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageCenterDashboardViewModelIsLoading(androidx.databinding.ObservableBoolean MessageCenterDashboardViewModelIsLoading, int fieldId) {
        // Same rule with bit 0x4, which drives only the progress view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBulkOperation(com.garritec.databinding.MessageCenterBulkOperationBarBinding BulkOperation, int fieldId) {
        // Bit 0x8 lies outside every mask tested in executeBindings; the bar's own views are
        // refreshed by executeBindingsOn at the end of that method.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: every boolean reads
        // false, and each visibility is computed from it below before use.
        int viewRecyclerViewVisibility = 0;
        int viewSearchViewUnderlineVisibility = 0;
        java.util.List<com.garritec.bean.Messages> messageCenterDashboardViewModelCurrentMessageList = null;
        int messageCenterDashboardViewModelBulkOperationModeViewVISIBLEViewGONE = 0;
        int messageCenterDashboardViewModelIsLoadingViewVisibilityVisibleGone = 0;
        com.garritec.viewmodel.MessageCenterDashboardViewModel messageCenterDashboardViewModel = mMessageCenterDashboardViewModel;
        androidx.databinding.ObservableBoolean bulkOperationMode = null;
        boolean messageCenterDashboardViewModelBulkOperationModeGet = false;
        int viewViewTvNoSearchResultsVisibility = 0;
        androidx.databinding.ObservableBoolean noMessagesForSelectedCategory = null;
        boolean messageCenterDashboardViewModelNoMessagesForSelectedCategory = false;
        androidx.databinding.ObservableBoolean isLoading = null;
        boolean messageCenterDashboardViewModelIsLoading = false;
        int viewSearchViewVisibility = 0;
        int viewMessageRecyclerViewVisibility = 0;

        // 0x37 covers bits 0, 1, 2, 4 and 5; if none is set, no value needs recomputing and only
        // the bar's own bindings run.
        if ((dirtyFlags & 0x37L) != 0) {


                // Runs for bit 0x1, a new view model (0x10) or a full refresh (0x20); with a null
                // view model the boolean stays false, giving the list VISIBLE and the no-results
                // label GONE.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (messageCenterDashboardViewModel != null) {
                            // read messageCenterDashboardViewModel.noMessagesForSelectedCategory
                            noMessagesForSelectedCategory = messageCenterDashboardViewModel.getNoMessagesForSelectedCategory();
                        }
                        // Called even when the observable is null, so a listener left on a
                        // previous view model's observable is dropped and any new one is watched
                        // under id 0.
                        updateRegistration(0, noMessagesForSelectedCategory);

                        if (noMessagesForSelectedCategory != null) {
                            messageCenterDashboardViewModelNoMessagesForSelectedCategory = noMessagesForSelectedCategory.get();
                        }
                        // The branch bits go only into the local copy and sit above every mask
                        // tested later, so they change none of the view updates below.
                        if((dirtyFlags & 0x31L) != 0) {
                            if(messageCenterDashboardViewModelNoMessagesForSelectedCategory) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }
                    // read messageCenterDashboardViewModel.noMessagesForSelectedCategory ? View.GONE : View.VISIBLE
                    viewMessageRecyclerViewVisibility = ((messageCenterDashboardViewModelNoMessagesForSelectedCategory) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read messageCenterDashboardViewModel.noMessagesForSelectedCategory ? View.VISIBLE : View.GONE
                    viewViewTvNoSearchResultsVisibility = ((messageCenterDashboardViewModelNoMessagesForSelectedCategory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Bulk mode true shows the bar and hides the search view and underline; false,
                // including a null view model, does the reverse.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (messageCenterDashboardViewModel != null) {
                            // read messageCenterDashboardViewModel.bulkOperationMode
                            bulkOperationMode = messageCenterDashboardViewModel.getBulkOperationMode();
                        }
                        updateRegistration(1, bulkOperationMode);

                        if (bulkOperationMode != null) {
                            messageCenterDashboardViewModelBulkOperationModeGet = bulkOperationMode.get();
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(messageCenterDashboardViewModelBulkOperationModeGet) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                    // read messageCenterDashboardViewModel.bulkOperationMode ? View.VISIBLE : View.GONE
                    messageCenterDashboardViewModelBulkOperationModeViewVISIBLEViewGONE = ((messageCenterDashboardViewModelBulkOperationModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read messageCenterDashboardViewModel.bulkOperationMode ? View.GONE : View.VISIBLE
                    viewSearchViewUnderlineVisibility = ((messageCenterDashboardViewModelBulkOperationModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The search view and its underline always share one visibility value.
                    viewSearchViewVisibility = viewSearchViewUnderlineVisibility;
                }
                // Loading true gives the progress view VISIBLE; false or a null view model gives
                // GONE.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (messageCenterDashboardViewModel != null) {
                            // read messageCenterDashboardViewModel.isLoading
                            isLoading = messageCenterDashboardViewModel.isLoading();
                        }
                        updateRegistration(2, isLoading);

                        if (isLoading != null) {
                            messageCenterDashboardViewModelIsLoading = isLoading.get();
                        }
                        if((dirtyFlags & 0x34L) != 0) {
                            if(messageCenterDashboardViewModelIsLoading) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                    // read messageCenterDashboardViewModel.isLoading ? View.VISIBLE : View.GONE
                    messageCenterDashboardViewModelIsLoadingViewVisibilityVisibleGone = ((messageCenterDashboardViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The list is read through a plain getter with no registration, so it is re-read
                // only when bit 0x10 or 0x20 is set.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (messageCenterDashboardViewModel != null) {
                            // read messageCenterDashboardViewModel.currentMessageList
                            messageCenterDashboardViewModelCurrentMessageList = messageCenterDashboardViewModel.getCurrentMessageList();
                        }
                }
        }
        // Views are written only for groups whose bits were set; for example, an isLoading change
        // (0x4) updates just the progress view.
        if ((dirtyFlags & 0x32L) != 0) {

            this.bulkOperation.getRoot().setVisibility(messageCenterDashboardViewModelBulkOperationModeViewVISIBLEViewGONE);
            this.searchView.setVisibility(viewSearchViewVisibility);
            this.searchViewUnderline.setVisibility(viewSearchViewUnderlineVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.messageRecyclerView.setVisibility(viewMessageRecyclerViewVisibility);
            this.tvNoSearchResults.setVisibility(viewViewTvNoSearchResultsVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The list handed to the adapter is null when the view model is null.
            com.garritec.adapters.MessageCenterListRecyclerAdapter.setMessages(this.messageRecyclerView, messageCenterDashboardViewModelCurrentMessageList);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progress.setVisibility(messageCenterDashboardViewModelIsLoadingViewVisibilityVisibleGone);
        }
        // The bar runs its own pending bindings after this binding's views are set.
        executeBindingsOn(bulkOperation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageCenterDashboardViewModel.noMessagesForSelectedCategory
        flag 1 (0x2L): messageCenterDashboardViewModel.bulkOperationMode
        flag 2 (0x4L): messageCenterDashboardViewModel.isLoading
        flag 3 (0x8L): bulkOperation
        flag 4 (0x10L): messageCenterDashboardViewModel
        flag 5 (0x20L): null
        flags 6-15 (0x40L-0x8000L): branches of the visibility conditions
    flag mapping end*/
}
