/*
 * Binds one webinar list row: the name and date strings fill two text views, and the event's
 * observable expanded state chooses an up or down chevron string for the expand/collapse view.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views whose mask the
 * bits hit. Local slot 0 watches event.isExpanded(), so toggling that observable reaches
 * onFieldChange, sets bit 0x1 and redraws the chevron without another setEvent call.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class WebinarListItemBindingImpl extends WebinarListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 8 of the bindings array. Slots 0 to 3 are the root and the
        // tagged views that mapBindings fills without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webinarDateLayout, 4);
        sViewsWithIds.put(R.id.calendarIcon, 5);
        sViewsWithIds.put(R.id.timeRangeIndicator, 6);
        sViewsWithIds.put(R.id.actionButton, 7);
        sViewsWithIds.put(R.id.dividerLine, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebinarListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one more than the highest slot (8) used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WebinarListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is used for event.isExpanded().
        // Array slots are cast into the superclass view fields in parameter order. Two slots are
        // passed as null, so those superclass fields are null with this layout.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , null
            );
        // The four bound views, root included, have their tags cleared once they sit in fields,
        // and setRootTag then ties the root to this binding.
        this.expandCollapseChildView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webinarDateInfo.setTag(null);
        this.webinarName.setTag(null);
        setRootTag(root);
        // Marks every bound view so the first executeBindings pass sets all three text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone passes the 0x31, 0x24 and 0x22 masks in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller learns the variable is not part of this layout. A
        // value of the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.webinarDateInfo == variableId) {
            setWebinarDateInfo((String) variable);
        }
        else if (BR.speaker == variableId) {
            setSpeaker((String) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.garritec.bean.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        // Bit 0x2 meets only the 0x22 mask, so the next pass updates webinarName alone.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setWebinarDateInfo(@Nullable String WebinarDateInfo) {
        // Bit 0x4 meets only the 0x24 mask, so webinarDateInfo alone is updated.
        this.mWebinarDateInfo = WebinarDateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webinarDateInfo);
        super.requestRebind();
    }
    // The speaker is not shown in this layout, so no rebind is requested.
    @Override
    public void setSpeaker(@Nullable String Speaker) {
        this.mSpeaker = Speaker;
    }
    @Override
    public void setEvent(@Nullable com.garritec.bean.Event Event) {
        // Bit 0x10 falls in the 0x31 mask, so a new event, or null, recomputes the chevron text on
        // the next pass.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEventIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventIsExpanded(androidx.databinding.ObservableBoolean EventIsExpanded, int fieldId) {
        // Only a whole-object notification counts. Returning true lets the base class schedule a
        // rebind, and bit 0x1 sends that pass through the chevron branch.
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
            // Copying and clearing under one lock means a setter called during this pass raises a
            // fresh bit for the following pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String webinarDateInfo = mWebinarDateInfo;
        com.garritec.bean.Event event = mEvent;
        androidx.databinding.ObservableBoolean eventIsExpanded = null;
        boolean eventIsExpandedGet = false;
        boolean eventExpanded = false;
        boolean eventNotNull = false;
        java.lang.String expandCollapseChildViewAndroidStringFaChevronUpExpandCollapseChildViewAndroidStringFaChevronDown = null;

        // 0x31 joins event.isExpanded, event and invalidate-all, and any one of them means the
        // chevron must be recomputed.
        if ((dirtyFlags & 0x31L) != 0) {
                // read event != null
                eventNotNull = (event) != (null);
            if((dirtyFlags & 0x31L) != 0) {
                if(eventNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Bit 0x80 is set just above only when event is not null, so this block reads
        // event.isExpanded() and moves the slot 0 listener onto that observable.
        if ((dirtyFlags & 0x80L) != 0) {
                if (event != null) {
                    // read event.isExpanded()
                    eventIsExpanded = event.isExpanded();
                }
                updateRegistration(0, eventIsExpanded);
                if (eventIsExpanded != null) {
                    // read event.isExpanded().get()
                    eventIsExpandedGet = eventIsExpanded.get();
                }
        }
        // Example: an event whose isExpanded() holds true gives eventExpanded true and the
        // fa_chevron_up string. A null event, or a null isExpanded(), falls back to false and
        // fa_chevron_down.
        if ((dirtyFlags & 0x31L) != 0) {
                // read event != null ? event.isExpanded().get() : false
                eventExpanded = eventNotNull ? eventIsExpandedGet : false;
            if((dirtyFlags & 0x31L) != 0) {
                if(eventExpanded) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                expandCollapseChildViewAndroidStringFaChevronUpExpandCollapseChildViewAndroidStringFaChevronDown = this.expandCollapseChildView.getResources().getString(eventExpanded ? R.string.fa_chevron_up : R.string.fa_chevron_down);
        }

        // Uses the same mask as the block that computed the string, so the view is only written in
        // passes where the local holds a real value.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseChildView, expandCollapseChildViewAndroidStringFaChevronUpExpandCollapseChildViewAndroidStringFaChevronDown);
        }
        // 0x24 means webinarDateInfo changed or everything was invalidated. The string is handed
        // to the adapter as is, null included.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webinarDateInfo, webinarDateInfo);
        }
        // 0x22 means name changed or everything was invalidated.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webinarName, name);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x20 before any
     * pass, and each executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event.isExpanded
        flag 1 (0x2L): name
        flag 2 (0x4L): webinarDateInfo
        flag 4 (0x10L): event
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): event == null
        flag 7 (0x80L): event != null
        flag 8 (0x100L): expanded is false
        flag 9 (0x200L): expanded is true
    flag mapping end*/
}
