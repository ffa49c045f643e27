/*
 * Binds one syllabus row's views to two variables, a Syllabus and an isFromTestInterface flag, and
 * to the Syllabus's observable expanded state. The setters and the expanded-state listener only
 * set bits in mDirtyFlags and schedule a rebind. executeBindings later takes those bits,
 * recomputes only the values whose inputs changed, and writes only the affected views. Bits 0x1
 * (expanded state), 0x2 (isFromTestInterface), 0x4 (syllabus) and 0x8 (everything) are the inputs.
 * The higher bits are set on a local copy while binding and record which side of a condition was
 * taken, so later steps call only the Syllabus getters they need.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.bean.Syllabus;
import com.garritec.util.CommonUtils;

public class CustomStudyGuideDetailParentSyllabusItemBindingImpl extends CustomStudyGuideDetailParentSyllabusItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings resolves only the tagged views and there are no included
        // layouts to bind.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomStudyGuideDetailParentSyllabusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views from the root's tags: index 0 is the root
        // ConstraintLayout, and indices 1 to 7 go to the superclass in the order listed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomStudyGuideDetailParentSyllabusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single expanded-state
        // registration at id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read, leaving each view's tag free.
        this.childListRecyclerview.setTag(null);
        this.dividerLine.setTag(null);
        this.expandCollapseOrStartTestIcon.setTag(null);
        this.lastViewedDate.setTag(null);
        this.markAsCompleteIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.syllabusInfoLayout.setTag(null);
        this.syllabusNameTV.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every group mask tested in executeBindings (0xa,
                // 0xc, 0xd and 0xe) contains it, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Marker bits are only ever added to executeBindings' local copy, so this is true from
            // a setter or field change until the next binding pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id and leaves the state untouched; a matching id with an
        // object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isFromTestInterface == variableId) {
            setIsFromTestInterface((java.lang.Boolean) variable);
        }
        else if (BR.syllabus == variableId) {
            setSyllabus((com.garritec.bean.Syllabus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFromTestInterface(@Nullable java.lang.Boolean IsFromTestInterface) {
        this.mIsFromTestInterface = IsFromTestInterface;
        synchronized(this) {
            // Bit 0x2 feeds the divider group (0xa) and the last-viewed visibility group (0xe).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromTestInterface);
        // The views are updated on the next binding pass, not here, so consecutive setter calls
        // are applied together.
        super.requestRebind();
    }
    public void setSyllabus(@Nullable com.garritec.bean.Syllabus Syllabus) {
        this.mSyllabus = Syllabus;
        synchronized(this) {
            // Bit 0x4 falls in every group mask except 0xa, so a new Syllabus refreshes every view
            // except the divider.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Syllabus's isExpanded() observable registered in executeBindings;
        // no other id is registered here, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSyllabusIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSyllabusIsExpanded(androidx.databinding.ObservableBoolean SyllabusIsExpanded, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so a toggle sets bit 0x1 and returns true,
        // and the base class then schedules a rebind. Only the 0xd group reads bit 0x1.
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
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change made while the views are
        // being written lands in a fresh set and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromTestInterface = mIsFromTestInterface;
        Syllabus syllabus = mSyllabus;
        boolean notFromTestInterface;
        int dividerLineVisibility;

        // 0xe covers every change that can affect a value derived from isFromTestInterface.
        // safeUnbox turns null into false, so a missing flag counts as outside the test interface.
        if ((dirtyFlags & 0xeL) != 0) {
            // read safeUnbox(isFromTestInterface)
            boolean safeUnboxIsFromTestInterface = ViewDataBinding.safeUnbox(isFromTestInterface);
            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnboxIsFromTestInterface) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            notFromTestInterface = !safeUnboxIsFromTestInterface;
            // 0x80000 (not from the test interface) later lets the 0x2088000 block read the
            // content type even when only bit 0x2 is dirty.
            if ((dirtyFlags & 0xeL) != 0) {
                if (notFromTestInterface) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // the divider is only shown inside the test interface
            dividerLineVisibility = ((dirtyFlags & 0xaL) != 0 && !safeUnboxIsFromTestInterface) ? View.GONE : View.VISIBLE;
        }
        else {
            // These are placeholders for when no relevant bit is set; they never reach a view,
            // because the same masks guard the writes at the end.
            dividerLineVisibility = 0;
            notFromTestInterface = false;
        }

        boolean syllabusIsActiveSyllabus;
        java.lang.String lastViewedDateText;
        int syllabusInfoLayoutBackgroundColor;
        int syllabusNameTVTextColor;
        boolean syllabusContentTypeIdEqualsTwo;
        boolean syllabusIsExpandedGet;
        java.lang.String expandCollapseOrStartTestIconTypeface;
        int markAsCompleteIconVisibility;
        int childListRecyclerviewVisibility;
        java.lang.String syllabusLastViewedLectureDate;
        int syllabusContentTypeId;
        // 0xd means the Syllabus or its expanded state changed. A null Syllabus gives content type
        // 0, not active, no date and a collapsed state.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (syllabus != null) {
                    // read syllabus.getLastViewedLectureDate()
                    syllabusLastViewedLectureDate = syllabus.getLastViewedLectureDate();
                    // read syllabus.isActiveSyllabus()
                    syllabusIsActiveSyllabus = syllabus.isActiveSyllabus();
                }
                else {
                    syllabusIsActiveSyllabus = false;
                    syllabusLastViewedLectureDate = null;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (syllabusIsActiveSyllabus) {
                            dirtyFlags |= 0x88000000L;
                    }
                    else {
                            dirtyFlags |= 0x44000000L;
                    }
                }
                lastViewedDateText = "Last Viewed: " + syllabusLastViewedLectureDate;
                // An active syllabus gets the blue_eaf1ff background and a blue_0079d2 name; any
                // other gets white and black_1A1C1E.
                syllabusInfoLayoutBackgroundColor = getColorFromResource(syllabusInfoLayout,
                        syllabusIsActiveSyllabus ? R.color.blue_eaf1ff : R.color.white);
                syllabusNameTVTextColor = getColorFromResource(syllabusNameTV,
                        syllabusIsActiveSyllabus ? R.color.blue_0079d2 : R.color.black_1A1C1E);
            }
            else {
                syllabusInfoLayoutBackgroundColor = 0;
                syllabusNameTVTextColor = 0;
                syllabusIsActiveSyllabus = false;
                lastViewedDateText = null;
                syllabusLastViewedLectureDate = null;
            }
            ObservableBoolean syllabusIsExpanded;
            if (syllabus != null) {
                // read syllabus.getContentTypeId()
                syllabusContentTypeId = syllabus.getContentTypeId();
                // read syllabus.isExpanded()
                syllabusIsExpanded = syllabus.isExpanded();
            }
            else {
                syllabusContentTypeId = 0;
                syllabusIsExpanded = null;
            }
            // Registers the current isExpanded() observable as local field 0, which moves the
            // listener off a previous Syllabus's observable; null drops the listener. This runs on
            // every 0xd pass, so a replaced Syllabus is followed.
            updateRegistration(0, syllabusIsExpanded);
            // Content type 2 selects the lock/start icon path. Any other value, including the 0
            // from a null Syllabus, selects the expand-arrow path.
            syllabusContentTypeIdEqualsTwo = syllabusContentTypeId == 2;
            if ((dirtyFlags & 0xcL) != 0) {
                if (syllabusContentTypeIdEqualsTwo) {
                        // For type 2 this sets 0x8000, which later allows isLocked() to become
                        // syllabusIsNotLocked for the icon colour.
                        dirtyFlags |= 0x200008080L;
                }
                else {
                        dirtyFlags |= 0x100004040L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (syllabusContentTypeIdEqualsTwo) {
                        // 0x2000000 (type 2) later gates the lock-icon lookup, and 0x1000000 (any
                        // other type) gates the arrow lookup.
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if (syllabusIsExpanded != null) {
                // read syllabus.isExpanded().get()
                syllabusIsExpandedGet = syllabusIsExpanded.get();
            }
            else {
                syllabusIsExpandedGet = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (syllabusIsExpandedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (syllabusIsExpandedGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                expandCollapseOrStartTestIconTypeface = syllabusContentTypeIdEqualsTwo
                        ? expandCollapseOrStartTestIcon.getResources().getString(R.string.fa_light)
                        : expandCollapseOrStartTestIcon.getResources().getString(R.string.fa_regular);
                // For type 2, INVISIBLE hides the mark-as-complete icon but keeps its space in the
                // layout, unlike GONE.
                markAsCompleteIconVisibility = syllabusContentTypeIdEqualsTwo ? View.INVISIBLE : View.VISIBLE;
            }
            else {
                expandCollapseOrStartTestIconTypeface = null;
                markAsCompleteIconVisibility = 0;
            }
            // GONE takes the collapsed child list out of the layout entirely.
            childListRecyclerviewVisibility = syllabusIsExpandedGet ? View.VISIBLE : View.GONE;
        }
        else {
            lastViewedDateText = null;
            expandCollapseOrStartTestIconTypeface = null;
            syllabusLastViewedLectureDate = null;
            syllabusIsExpandedGet = false;
            syllabusContentTypeIdEqualsTwo = false;
            syllabusInfoLayoutBackgroundColor = 0;
            syllabusNameTVTextColor = 0;
            childListRecyclerviewVisibility = 0;
            syllabusIsActiveSyllabus = false;
            markAsCompleteIconVisibility = 0;
            syllabusContentTypeId = 0;
        }

        // read syllabus.isExpanded() ? @string/fa_up_arrow : @string/fa_down_arrow
        java.lang.String expandCollapseArrowIcon;
        // The arrow is computed only for rows that are not type 2; a type-2 row shows the lock
        // icon instead, so it never uses this null.
        if ((dirtyFlags & 0x1000000L) != 0) {
            expandCollapseArrowIcon = syllabusIsExpandedGet
                    ? expandCollapseOrStartTestIcon.getResources().getString(R.string.fa_up_arrow)
                    : expandCollapseOrStartTestIcon.getResources().getString(R.string.fa_down_arrow);
        }
        else {
            expandCollapseArrowIcon = null;
        }

        boolean syllabusIsNotLocked;
        boolean syllabusContentTypeIdNotTwo;
        java.lang.String syllabusLockIcon;
        if ((dirtyFlags & 0x2088000L) != 0) {
            // The content type is read again because, when only bit 0x2 changed, the 0xd block was
            // skipped and syllabusContentTypeId is still 0. With a null Syllabus it stays 0 and
            // counts as not type 2.
            if ((dirtyFlags & 0x80000L) != 0) {
                if (syllabus != null) {
                    syllabusContentTypeId = syllabus.getContentTypeId();
                }
                syllabusContentTypeIdNotTwo = syllabusContentTypeId != 2;
            }
            else {
                syllabusContentTypeIdNotTwo = false;
            }
            if ((dirtyFlags & 0x2008000L) != 0) {
                boolean syllabusIsLocked;
                if (syllabus != null) {
                    // read syllabus.isLocked()
                    syllabusIsLocked = syllabus.isLocked();
                }
                else {
                    syllabusIsLocked = false;
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (syllabusIsLocked) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // syllabusIsNotLocked is filled only for type-2 rows with bit 0x4 or 0x8 dirty,
                // which is exactly when the 0xc colour step reads it.
                if ((dirtyFlags & 0x8000L) != 0) {
                    syllabusIsNotLocked = !syllabusIsLocked;
                }
                else {
                    syllabusIsNotLocked = false;
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (syllabusIsLocked) {
                        // For type 2, the icon is fa_lock when locked and fa_file_circle when
                        // unlocked.
                        syllabusLockIcon = expandCollapseOrStartTestIcon.getResources().getString(R.string.fa_lock);
                    }
                    else {
                        syllabusLockIcon = expandCollapseOrStartTestIcon.getResources().getString(R.string.fa_file_circle);
                    }
                }
                else {
                    syllabusLockIcon = null;
                }
            }
            else {
                syllabusLockIcon = null;
                syllabusIsNotLocked = false;
            }
        }
        else {
            syllabusLockIcon = null;
            syllabusContentTypeIdNotTwo = false;
            syllabusIsNotLocked = false;
        }

        int expandCollapseOrStartTestIconTextColor;
        if ((dirtyFlags & 0xcL) != 0) {
            // the icon is highlighted only for an unlocked test item
            boolean startTestEnabled = syllabusContentTypeIdEqualsTwo && syllabusIsNotLocked;
            if ((dirtyFlags & 0xcL) != 0) {
                if (startTestEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: type 2 and unlocked gives acolor; type 2 and locked, or any other type,
            // gives grey_808080.
            expandCollapseOrStartTestIconTextColor = getColorFromResource(expandCollapseOrStartTestIcon,
                    startTestEnabled ? R.color.acolor : R.color.grey_808080);
        }
        else {
            expandCollapseOrStartTestIconTextColor = 0;
        }

        boolean notFromTestInterfaceAndNotTest;
        if ((dirtyFlags & 0xeL) != 0) {
            // True only outside the test interface and for a row that is not type 2; this is the
            // first condition for showing the last-viewed date.
            notFromTestInterfaceAndNotTest = notFromTestInterface && syllabusContentTypeIdNotTwo;
            if ((dirtyFlags & 0xeL) != 0) {
                if (notFromTestInterfaceAndNotTest) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            notFromTestInterfaceAndNotTest = false;
        }

        // a test item shows its lock state, any other item its expand state
        java.lang.String expandCollapseOrStartTestIconText = (dirtyFlags & 0xdL) != 0
                ? (syllabusContentTypeIdEqualsTwo ? syllabusLockIcon : expandCollapseArrowIcon)
                : null;

        boolean syllabusNotActive;
        if ((dirtyFlags & 0x200L) != 0) {
            if (syllabus != null) {
                // isActiveSyllabus() is read again for the same reason as the content type: with
                // only bit 0x2 dirty, the earlier read was skipped and the local still holds
                // false.
                syllabusIsActiveSyllabus = syllabus.isActiveSyllabus();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (syllabusIsActiveSyllabus) {
                        dirtyFlags |= 0x88000000L;
                }
                else {
                        dirtyFlags |= 0x44000000L;
                }
            }
            syllabusNotActive = !syllabusIsActiveSyllabus;
        }
        else {
            syllabusNotActive = false;
        }

        boolean lastViewedDateCandidate;
        if ((dirtyFlags & 0xeL) != 0) {
            lastViewedDateCandidate = notFromTestInterfaceAndNotTest && syllabusNotActive;
            if ((dirtyFlags & 0xeL) != 0) {
                if (lastViewedDateCandidate) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        else {
            lastViewedDateCandidate = false;
        }

        boolean hasLastViewedDate;
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Reads the date straight from the Syllabus when there is one, because the local copy
            // is filled only when bit 0x4 or 0x8 is dirty.
            hasLastViewedDate = !CommonUtils.isNullOrEmpty(syllabus != null ? syllabus.getLastViewedLectureDate()
                    : syllabusLastViewedLectureDate);
        }
        else {
            hasLastViewedDate = false;
        }

        int lastViewedDateVisibility;
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: not from the test interface, content type 1, not active, date present gives
            // VISIBLE. The same row inside the test interface, active, or with an empty date gives
            // GONE.
            boolean showLastViewedDate = lastViewedDateCandidate && hasLastViewedDate;
            if ((dirtyFlags & 0xeL) != 0) {
                if (showLastViewedDate) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            lastViewedDateVisibility = showLastViewedDate ? View.VISIBLE : View.GONE;
        }
        else {
            lastViewedDateVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd includes the expanded-state bit, so expanding or collapsing touches only these
            // two views.
            this.childListRecyclerview.setVisibility(childListRecyclerviewVisibility);
            TextViewBindingAdapter.setText(this.expandCollapseOrStartTestIcon, expandCollapseOrStartTestIconText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The divider is written only when isFromTestInterface changed or after a full
            // invalidate.
            this.dividerLine.setVisibility(dividerLineVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.expandCollapseOrStartTestIcon.setTextColor(expandCollapseOrStartTestIconTextColor);
            CustomBindingAdapter.setFontTypeface(this.expandCollapseOrStartTestIcon, expandCollapseOrStartTestIconTypeface);
            TextViewBindingAdapter.setText(this.lastViewedDate, lastViewedDateText);
            this.markAsCompleteIcon.setVisibility(markAsCompleteIconVisibility);
            // The colour int is wrapped in a ColorDrawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.syllabusInfoLayout, Converters.convertColorToDrawable(syllabusInfoLayoutBackgroundColor));
            this.syllabusNameTV.setTextColor(syllabusNameTVTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility depends on both variables, hence 0xe, while the last-viewed text depends
            // only on the Syllabus.
            this.lastViewedDate.setVisibility(lastViewedDateVisibility);
        }
    }
}
