/*
 * Binds a webinar list row for the sw600dp layout, where name, date and speaker strings each go to
 * their own text view and the event's observable expanded state chooses an up or down chevron
 * string. Setters store a value, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and writes only the views whose mask they match.
 * Local slot 0 listens to event.isExpanded(), so a change there sets bit 0x1 through onFieldChange
 * and redraws the chevron without a new setEvent call.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class WebinarListItemBindingSw600dpImpl extends WebinarListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-found views take slots 5 to 10. Slots 0 to 4 hold the root and the tagged views that
        // mapBindings fills without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webinarInfoLayout, 5);
        sViewsWithIds.put(R.id.webinarDateLayout, 6);
        sViewsWithIds.put(R.id.calendarIcon, 7);
        sViewsWithIds.put(R.id.timeRangeIndicator, 8);
        sViewsWithIds.put(R.id.actionButton, 9);
        sViewsWithIds.put(R.id.dividerLine, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebinarListItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest slot (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WebinarListItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is tracked, used for event.isExpanded(). Every superclass view field
        // gets a view here, so the speaker and info layout fields are non-null with this layout.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.view.View) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // Five bound views, root included, lose their tags once stored, and setRootTag then
        // attaches this binding to the root.
        this.expandCollapseChildView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webinarDateInfo.setTag(null);
        this.webinarName.setTag(null);
        this.webinarSpeaker.setTag(null);
        setRootTag(root);
        // Queues a first pass that writes the chevron, date, name and speaker views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own passes each of the 0x31, 0x24, 0x22 and 0x28 masks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare. Passing a value of the wrong type
        // fails at its cast.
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
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 matches only the 0x22 mask, which updates webinarName.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setWebinarDateInfo(@Nullable String WebinarDateInfo) {
        this.mWebinarDateInfo = WebinarDateInfo;
        synchronized(this) {
            // Bit 0x4 matches only the 0x24 mask, which updates webinarDateInfo.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.webinarDateInfo);
        super.requestRebind();
    }
    @Override
    public void setSpeaker(@Nullable String Speaker) {
        this.mSpeaker = Speaker;
        synchronized(this) {
            // Bit 0x8 matches only the 0x28 mask, so webinarSpeaker is redrawn on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.speaker);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.garritec.bean.Event Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x10 lies inside 0x31, so replacing the event recomputes the chevron and, for a
            // non-null event, re-registers slot 0.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, and other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEventIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEventIsExpanded(androidx.databinding.ObservableBoolean EventIsExpanded, int fieldId) {
        // A whole-object notification marks bit 0x1 and returns true so the base class schedules a
        // rebind. Other field ids are ignored.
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
            // Taking and zeroing the flags together lets a setter that runs mid-pass leave its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String webinarDateInfo = mWebinarDateInfo;
        java.lang.String speaker = mSpeaker;
        com.garritec.bean.Event event = mEvent;
        androidx.databinding.ObservableBoolean eventIsExpanded = null;
        boolean eventIsExpandedGet = false;
        boolean eventExpanded = false;
        boolean eventNotNull = false;
        java.lang.String expandCollapseChildViewAndroidStringFaChevronUpExpandCollapseChildViewAndroidStringFaChevronDown = null;

        // Any of event.isExpanded, event or invalidate-all (0x31) forces the chevron to be
        // recomputed.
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
        // Runs only for a non-null event, since 0x80 is raised above in that case alone. It reads
        // isExpanded(), hands it to updateRegistration for slot 0 and then reads its value.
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
        // Example: an event with isExpanded() holding false gives eventExpanded false and the
        // fa_chevron_down string. A null event also lands on false and fa_chevron_down.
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

        // Written under the same mask used to compute the string, so the view never receives the
        // unset null local.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseChildView, expandCollapseChildViewAndroidStringFaChevronUpExpandCollapseChildViewAndroidStringFaChevronDown);
        }
        // 0x24: the date string changed or all views were invalidated.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webinarDateInfo, webinarDateInfo);
        }
        // 0x22: the name changed or all views were invalidated.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webinarName, name);
        }
        // 0x28: the speaker changed or all views were invalidated. A null speaker is passed
        // straight to the adapter.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webinarSpeaker, speaker);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20, and each
     * pass clears them to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event.isExpanded
        flag 1 (0x2L): name
        flag 2 (0x4L): webinarDateInfo
        flag 3 (0x8L): speaker
        flag 4 (0x10L): event
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): event == null
        flag 7 (0x80L): event != null
        flag 8 (0x100L): expanded is false
        flag 9 (0x200L): expanded is true
    flag mapping end*/
}
