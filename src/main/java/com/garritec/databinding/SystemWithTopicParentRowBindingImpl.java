/*
 * Fills the parent row from a name string and a `SystemWithTopicsKotlin` group, including a
 * three-state checkbox. Dirty bits are 0x1 for the group's `check` observable, 0x2 for the name,
 * 0x4 for the group object and 0x8 for `invalidateAll`. Masks decide what to redraw: 0xa rewrites
 * the name, 0xc the count and expand indicator, and 0xd the checkbox. The checkbox follows the
 * state: Unchecked shows an empty square in gray with the light font, All_Checked a checked
 * square, and anything else, null included, a minus square; both non-Unchecked cases use the
 * accent color and solid font.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.bean.SystemWithTopicsKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnumsKotlin;

public class SystemWithTopicParentRowBindingImpl extends SystemWithTopicParentRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spacer view carries an id rather than a binding tag, so it is mapped explicitly to
        // slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blankSpaceView, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SystemWithTopicParentRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views: the root, four tagged text views and the id-mapped spacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SystemWithTopicParentRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, watches the `check` observable. The slots are: 1 expand
        // indicator, 2 name, 3 count, 4 checkbox, 5 spacer.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[2]
            );
        // The spacer is absent here because it was found by id and has no binding tag to clear.
        this.checkBoxTV.setTag(null);
        this.countTV.setTag(null);
        this.isExpandedTV.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is covered by the 0xa, 0xc and 0xd masks, so the first pass writes every
                // bound view.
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
        // `name` and `systemWithTopics` are the only variables; any other id returns false and
        // stores nothing.
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.systemWithTopics == variableId) {
            setSystemWithTopics((SystemWithTopicsKotlin) variable);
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
            // Bit 0x2 appears only in the 0xa mask, so a new name redraws just the name view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setSystemWithTopics(@Nullable SystemWithTopicsKotlin SystemWithTopics) {
        this.mSystemWithTopics = SystemWithTopics;
        synchronized(this) {
            // Bit 0x4 sits in both the 0xc and 0xd masks, so a new group refreshes the count,
            // expand indicator and checkbox.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.systemWithTopics);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the group's `check` observable, registered in
                // `executeBindings`.
                return onChangeSystemWithTopicsCheck((ObservableField<QbankEnumsKotlin.SystemTopicCheckBoxEnums>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemWithTopicsCheck(ObservableField<QbankEnumsKotlin.SystemTopicCheckBoxEnums> SystemWithTopicsCheck, int fieldId) {
        // Only whole-object notifications from `check` mark the checkbox dirty; other field ids
        // report no change.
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
            // Snapshot and clear under the lock, so changes made during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameJavaLangStringName = mName;
        String isExpandedTVAndroidStringFaMinusIsExpandedTVAndroidStringFaPlus = null;
        String nameTVJavaLangObjectNull = null;
        SystemWithTopicsKotlin systemWithTopics = mSystemWithTopics;
        QbankEnumsKotlin.SystemTopicCheckBoxEnums systemWithTopicsCheckGet = null;
        String countTVJavaLangStringSystemWithTopicsTotalQuestionCount = null;
        String checkBoxTVAndroidStringFaCheckSquareCheckBoxTVAndroidStringFaMinusSquare = null;
        int checkBoxTVAndroidColorGray_aeaeaeCheckBoxTVAndroidColorAcolor = 0;
        boolean systemWithTopicsCheckGetSystemTopicCheckBoxEnumsUnchecked = false;
        String checkBoxTVAndroidStringFaSquareCheckBoxTVAndroidStringFaMinusSquare = null;
        ObservableField<QbankEnumsKotlin.SystemTopicCheckBoxEnums> systemWithTopicsCheck = null;
        String checkBoxTVAndroidStringFaLightCheckBoxTVAndroidStringFaSolid = null;

        // For example, "Renal" becomes "Renal ", and a null name becomes "null ".
        if ((dirtyFlags & 0xaL) != 0) {
                // read (name) + (" ")
                nameTVJavaLangObjectNull = (nameJavaLangStringName) + (" ");
        }
        // A name-only change (0x2) skips all the group-derived work below.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                boolean systemWithTopicsIsExpanded = false;
                int systemWithTopicsTotalQuestionCount = 0;
                // A null group shows the collapsed glyph and a count of "0".
                if (systemWithTopics != null) {
                    // read systemWithTopics.isExpanded
                    systemWithTopicsIsExpanded = systemWithTopics.isExpanded();
                    // read systemWithTopics.totalQuestionCount
                    systemWithTopicsTotalQuestionCount = systemWithTopics.getTotalQuestionCount();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(systemWithTopicsIsExpanded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read systemWithTopics.isExpanded ? @string/fa_minus : @string/fa_plus
                isExpandedTVAndroidStringFaMinusIsExpandedTVAndroidStringFaPlus = this.isExpandedTV.getResources().getString(systemWithTopicsIsExpanded ? R.string.fa_minus : R.string.fa_plus);
                // read String.valueOf(systemWithTopics.totalQuestionCount)
                countTVJavaLangStringSystemWithTopicsTotalQuestionCount = String.valueOf(systemWithTopicsTotalQuestionCount);
            }

                if (systemWithTopics != null) {
                    // read systemWithTopics.check
                    systemWithTopicsCheck = systemWithTopics.getCheck();
                }
                // Re-points the listener at the current group's `check` field, or unregisters it
                // when there is none, so a replaced group stops driving this row.
                updateRegistration(0, systemWithTopicsCheck);

                if (systemWithTopicsCheck != null) {
                    // read systemWithTopics.check.get()
                    systemWithTopicsCheckGet = systemWithTopicsCheck.get();
                }
                // A null group or null check value is not Unchecked, so it takes the accent and
                // solid styling.
                systemWithTopicsCheckGetSystemTopicCheckBoxEnumsUnchecked = systemWithTopicsCheckGet == QbankEnumsKotlin.SystemTopicCheckBoxEnums.Unchecked;
            // 0x1140 includes bit 0x40, which lets the next block pick between the checked and
            // minus squares. 0x2280 leaves 0x40 clear, so that lookup is skipped for Unchecked.
            if((dirtyFlags & 0xdL) != 0) {
                if(systemWithTopicsCheckGetSystemTopicCheckBoxEnumsUnchecked) {
                        dirtyFlags |= 0x2280L;
                }
                else {
                        dirtyFlags |= 0x1140L;
                }
            }

                // read systemWithTopics.check.get() == SystemTopicCheckBoxEnums.Unchecked ? @string/fa_light : @string/fa_solid
                checkBoxTVAndroidStringFaLightCheckBoxTVAndroidStringFaSolid = this.checkBoxTV.getResources().getString(systemWithTopicsCheckGetSystemTopicCheckBoxEnumsUnchecked ? R.string.fa_light : R.string.fa_solid);
                // read systemWithTopics.check.get() == SystemTopicCheckBoxEnums.Unchecked ? @color/gray_aeaeae : @color/acolor
                checkBoxTVAndroidColorGray_aeaeaeCheckBoxTVAndroidColorAcolor = getColorFromResource(this.checkBoxTV, systemWithTopicsCheckGetSystemTopicCheckBoxEnumsUnchecked ? R.color.gray_aeaeae : R.color.acolor);
        }
        // set only when the check state is not Unchecked
        if ((dirtyFlags & 0x40L) != 0) {
                // All_Checked gives the checked square; every other non-Unchecked value, null
                // included, gives the minus square.
                boolean systemWithTopicsCheckGetSystemTopicCheckBoxEnumsAll_Checked = systemWithTopicsCheckGet == QbankEnumsKotlin.SystemTopicCheckBoxEnums.All_Checked;
            if((dirtyFlags & 0x40L) != 0) {
                if(systemWithTopicsCheckGetSystemTopicCheckBoxEnumsAll_Checked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read systemWithTopics.check.get() == SystemTopicCheckBoxEnums.All_Checked ? @string/fa_check_square : @string/fa_minus_square
                checkBoxTVAndroidStringFaCheckSquareCheckBoxTVAndroidStringFaMinusSquare = this.checkBoxTV.getResources().getString(systemWithTopicsCheckGetSystemTopicCheckBoxEnumsAll_Checked ? R.string.fa_check_square : R.string.fa_minus_square);
        }
        // Merges the two lookups into one glyph. Unchecked loads the empty square here; otherwise
        // the square chosen in the 0x40 block is used, which was always computed because that
        // branch set 0x40.
        if ((dirtyFlags & 0xdL) != 0) {
                if (systemWithTopicsCheckGetSystemTopicCheckBoxEnumsUnchecked) {
                    checkBoxTVAndroidStringFaSquareCheckBoxTVAndroidStringFaMinusSquare = this.checkBoxTV.getResources().getString(R.string.fa_square);
                } else {
                        checkBoxTVAndroidStringFaSquareCheckBoxTVAndroidStringFaMinusSquare = checkBoxTVAndroidStringFaCheckSquareCheckBoxTVAndroidStringFaMinusSquare;
                }
        }
        // Glyph, color and font are written together so they never disagree about the check state.
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.checkBoxTV, checkBoxTVAndroidStringFaSquareCheckBoxTVAndroidStringFaMinusSquare);
            this.checkBoxTV.setTextColor(checkBoxTVAndroidColorGray_aeaeaeCheckBoxTVAndroidColorAcolor);
            CustomBindingAdapter.setFontTypeface(this.checkBoxTV, checkBoxTVAndroidStringFaLightCheckBoxTVAndroidStringFaSolid);
        }
        // Count and expand indicator depend only on the group object, so a `check` toggle leaves
        // them untouched.
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.countTV, countTVJavaLangStringSystemWithTopicsTotalQuestionCount);
                TextViewBindingAdapter.setText(this.isExpandedTV, isExpandedTVAndroidStringFaMinusIsExpandedTVAndroidStringFaPlus);
        }
        // Redrawn only on a name change or `invalidateAll`.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.nameTV, nameTVJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
