/*
 * Binds one topic-list row to four Boolean variables (isActiveTopic, isExpanded, isLocked,
 * isActiveChapter) and turns them into text colours, a lock-icon visibility, a chevron string and
 * a font name on the row's views. Each setter stores its value, ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, computes only the values
 * whose input bits are set, and applies each value to its view under the same mask. As
 * intermediate choices are made, it adds branch bits above 0x10 to its local copy of the flags, so
 * later steps can test which branch an earlier step took.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;

public class AdapterTopicListBindingImpl extends AdapterTopicListBinding {

    /**
     * Set to null in the static block, so mapBindings is given no included layouts to handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: chapter_info goes to slot 6 and topic_info
        // to slot 7, matching the TableLayout and LinearLayout casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter_info, 6);
        sViewsWithIds.put(R.id.topic_info, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the chevron text, the chapter gray or black colour, and the fa_regular or fa_light
     * font string.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    /**
     * Carries only a text colour, which depends on isLocked, isActiveTopic and isActiveChapter
     * together.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView4;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the row's 8 views into an array with mapBindings, using sViewsWithIds for the two
     * views found by id, then hands that array to the private constructor.
     */
    public AdapterTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 6, 2, 3, 7 and 5 go to the superclass fields, while slots 0, 1 and 4 are kept here.
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange has
     * nothing to handle.
     */
    private AdapterTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TableLayout) bindings[6]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
        );
        // Every bound view's tag is reset to null once the array is built, and the root gets this
        // binding's tag through setRootTag.
        this.chapterName.setTag(null);
        this.lockChapterIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.topicName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it. That bit is in every mask executeBindings tests (0x12,
     * 0x1d, 0x15, 0x14, 0x1c), so the next pass recomputes and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any setter or invalidateAll bit has not yet been consumed by
     * executeBindings; it reads the flags under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR id to its typed setter and returns false for any id this layout does not
     * declare. A value of the wrong type fails the Boolean cast with ClassCastException; null
     * passes through and later unboxes to false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isActiveTopic == variableId) {
            setIsActiveTopic((Boolean) variable);
        } else if (BR.isExpanded == variableId) {
            setIsExpanded((Boolean) variable);
        } else if (BR.isLocked == variableId) {
            setIsLocked((Boolean) variable);
        } else if (BR.isActiveChapter == variableId) {
            setIsActiveChapter((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1. Each of the four setters stores the value first, then sets its dirty bit under
     * the lock, then notifies observers and schedules a rebind, so the scheduled pass sees the new
     * value.
     */
    @Override
    public void setIsActiveTopic(@Nullable Boolean IsActiveTopic) {
        this.mIsActiveTopic = IsActiveTopic;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isActiveTopic);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2; only the chevron text depends on it, through mask 0x12.
     */
    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4; isLocked feeds every colour, the lock icon and the font choice, so this bit
     * falls inside masks 0x1d, 0x15, 0x14 and 0x1c.
     */
    @Override
    public void setIsLocked(@Nullable Boolean IsLocked) {
        this.mIsLocked = IsLocked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8; isActiveChapter is read for the chapter colours, the font name and
     * mboundView4's colour, through masks 0x1c and 0x1d.
     */
    @Override
    public void setIsActiveChapter(@Nullable Boolean IsActiveChapter) {
        this.mIsActiveChapter = IsActiveChapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isActiveChapter);
        super.requestRebind();
    }

    /**
     * Takes the pending bits and zeroes mDirtyFlags in one locked step, so a setter that runs
     * during this pass leaves its bit for the next pass. Field values are copied to locals once,
     * and each Boolean becomes a primitive through safeUnbox, where null counts as false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsActiveTopic = mIsActiveTopic;
        java.lang.Boolean IsExpanded = mIsExpanded;
        java.lang.Boolean IsLocked = mIsLocked;
        java.lang.Boolean IsActiveChapter = mIsActiveChapter;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsExpandedFaChevronUpFaChevronDown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsExpanded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLocked = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLockedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsActiveTopic = false;
        int colorTopicNameInt_blue_1976d2Int_black = 0;
        int colorTopicNameIsLockedColorLockColorTopicName = 0;
        boolean chapterInactiveOrLocked = false;
        int colorChapterTextColor = 0;
        int colorChapterTextColorGrayJava5f6367Int_black = 0;
        int colorMboundView4 = 0;
        boolean chapterUnlocked = false;
        boolean useRegularFont = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsActiveChapterStringFaRegularStringFaLight = null;

        // Runs when isExpanded changed or on a full refresh: true selects fa_chevron_up, and false
        // or null selects fa_chevron_down, both read from mboundView1's resources.
        if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded)
            androidxDatabindingViewDataBindingSafeUnboxIsExpanded = androidx.databinding.ViewDataBinding.safeUnbox(IsExpanded);
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsExpanded) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isExpanded) ? @string/fa_chevron_up : @string/fa_chevron_down
            androidxDatabindingViewDataBindingSafeUnboxIsExpandedFaChevronUpFaChevronDown = androidxDatabindingViewDataBindingSafeUnboxIsExpanded ? com.garritec.databinding.AdapterTopicListBindingImpl.this.mboundView1.getResources().getString(R.string.fa_chevron_up) : com.garritec.databinding.AdapterTopicListBindingImpl.this.mboundView1.getResources().getString(R.string.fa_chevron_down);
        }
        // Runs for any change except isExpanded alone. It unboxes isLocked and records it as
        // branch bits: 0x100/0x80 under mask 0x15, 0x400/0x200 under 0x1d, 0x1000/0x800 under 0x14
        // and 0x1000000/0x800000 under 0x1c. The unlocked bits 0x80, 0x200 and 0x800000 gate later
        // blocks.
        if ((dirtyFlags & 0x1dL) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked)
            androidxDatabindingViewDataBindingSafeUnboxIsLocked = androidx.databinding.ViewDataBinding.safeUnbox(IsLocked);
            if ((dirtyFlags & 0x15L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }


            // lock icon is shown only for locked chapters
            androidxDatabindingViewDataBindingSafeUnboxIsLockedViewVISIBLEViewGONE = ((dirtyFlags & 0x14L) != 0 && !androidxDatabindingViewDataBindingSafeUnboxIsLocked) ? View.GONE : View.VISIBLE;
        }
        // Unboxes isActiveChapter for the chapter colours and font; 0x10000 records true and
        // 0x8000 records false, and chapterUnlocked tests 0x10000 later.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isActiveChapter)
            androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter = androidx.databinding.ViewDataBinding.safeUnbox(IsActiveChapter);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        // Enters only when an unlocked bit (0x80 or 0x200) was set above, so isActiveTopic is read
        // only for an unlocked row.
        if ((dirtyFlags & 0x280L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isActiveTopic)
            androidxDatabindingViewDataBindingSafeUnboxIsActiveTopic = androidx.databinding.ViewDataBinding.safeUnbox(IsActiveTopic);
            if ((dirtyFlags & 0x80L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveTopic) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x200000 marks an unlocked row with an inactive topic; further down it selects the
            // chapter-based colour for mboundView4.
            if ((dirtyFlags & 0x200L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveTopic) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }


            // Gives the topic colour before the lock is considered: blue_1976D2 for the active
            // topic, black otherwise.
            if ((dirtyFlags & 0x80L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isActiveTopic) ? @color/blue_1976D2 : @color/black
                colorTopicNameInt_blue_1976d2Int_black = androidxDatabindingViewDataBindingSafeUnboxIsActiveTopic ? getColorFromResource(topicName, R.color.blue_1976D2) : getColorFromResource(topicName, R.color.black);
            }
        }
        // For an unlocked row under mask 0x1c, the chapter counts as grayed when it is not active;
        // the locked case is added in the 0x1c block below.
        if ((dirtyFlags & 0x800000L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(isActiveChapter)
            androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter = androidx.databinding.ViewDataBinding.safeUnbox(IsActiveChapter);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }


            chapterInactiveOrLocked = !androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter;
        }
        // The lock takes priority for topicName, giving gray_c4c4c4; otherwise the colour chosen
        // above is used. Example: isLocked false and isActiveTopic true give blue_1976D2.
        if ((dirtyFlags & 0x15L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked) ? @color/gray_c4c4c4 : colorTopicNameInt_blue_1976d2Int_black
            colorTopicNameIsLockedColorLockColorTopicName = androidxDatabindingViewDataBindingSafeUnboxIsLocked ? getColorFromResource(topicName, R.color.gray_c4c4c4) : colorTopicNameInt_blue_1976d2Int_black;
        }
        // Completes chapterInactiveOrLocked = isLocked || !isActiveChapter. Example: isLocked
        // false and isActiveChapter true leave it false, so chapterName and mboundView1 get black;
        // a lock or an inactive chapter gives gray_5F6367.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
                chapterInactiveOrLocked = true;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (chapterInactiveOrLocked) {
                    dirtyFlags |= 0x44000L;
                } else {
                    dirtyFlags |= 0x22000L;
                }
            }


            // locked or inactive chapters are grayed out
            colorChapterTextColor = chapterInactiveOrLocked ? getColorFromResource(chapterName, R.color.gray_5F6367) : getColorFromResource(chapterName, R.color.black);
            colorChapterTextColorGrayJava5f6367Int_black = chapterInactiveOrLocked ? getColorFromResource(mboundView1, R.color.gray_5F6367) : getColorFromResource(mboundView1, R.color.black);
        }
        // For an unlocked row with an inactive topic, mboundView4 follows the chapter: black when
        // the chapter is active, radio_button_gray when it is not.
        if ((dirtyFlags & 0x200000L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(isActiveChapter)
            androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter = androidx.databinding.ViewDataBinding.safeUnbox(IsActiveChapter);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isActiveChapter) ? @color/black : @color/radio_button_gray
            colorMboundView4 = androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter ? getColorFromResource(mboundView4, R.color.black) : getColorFromResource(mboundView4, R.color.radio_button_gray);
        }
        // The next three steps resolve mboundView4's colour in priority order. The block above
        // gives the chapter colour, an active unlocked topic overrides it with blue_1976D2, and a
        // lock overrides both with gray_c4c4c4. Example: isLocked false, isActiveTopic false and
        // isActiveChapter false give radio_button_gray.
        if ((dirtyFlags & 0x200L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxIsActiveTopic) {
                colorMboundView4 = getColorFromResource(mboundView4, R.color.blue_1976D2);
            }
        } else {
            colorMboundView4 = 0;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
                colorMboundView4 = getColorFromResource(mboundView4, R.color.gray_c4c4c4);
            }
        } else {
            colorMboundView4 = 0;
        }
        // True only when the chapter is active (bit 0x10000) and not locked.
        chapterUnlocked = (dirtyFlags & 0x10000L) != 0 ? !androidxDatabindingViewDataBindingSafeUnboxIsLocked : false;
        if ((dirtyFlags & 0x1cL) != 0) {
            // regular font only for the active, unlocked chapter
            if (androidxDatabindingViewDataBindingSafeUnboxIsActiveChapter) {
                useRegularFont = chapterUnlocked;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (useRegularFont) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }


            // This only looks up the chosen string; CustomBindingAdapter.setFontTypeface receives
            // it below. Example: isActiveChapter true with isLocked true gives fa_light.
            androidxDatabindingViewDataBindingSafeUnboxIsActiveChapterStringFaRegularStringFaLight = useRegularFont ? this.mboundView1.getResources().getString(R.string.fa_regular) : this.mboundView1.getResources().getString(R.string.fa_light);
        }
        // Views are written last, each under the same mask that produced its value, so a view
        // whose inputs did not change keeps its current state.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.chapterName.setTextColor(colorChapterTextColor);
            this.mboundView1.setTextColor(colorChapterTextColorGrayJava5f6367Int_black);
            CustomBindingAdapter.setFontTypeface(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsActiveChapterStringFaRegularStringFaLight);
        }
        // Applied only when isLocked changed or on a full refresh: true gives VISIBLE, and false
        // gives GONE. A null isLocked unboxes to false and also hides the icon.
        if ((dirtyFlags & 0x14L) != 0) {
            this.lockChapterIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsExpandedFaChevronUpFaChevronDown);
        }
        // Written for every change except isExpanded alone, since each of the other three
        // variables can alter this colour.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.mboundView4.setTextColor(colorMboundView4);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.topicName.setTextColor(colorTopicNameIsLockedColorLockColorTopicName);
        }

    }

    /**
     * Returns false because the superclass was given zero observable fields, so no field change
     * can come in to mark bits dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
