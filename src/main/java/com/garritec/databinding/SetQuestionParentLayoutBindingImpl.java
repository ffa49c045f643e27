/*
 * Fills the four views of set_question_parent_layout from a TestQuestionsPartition and a
 * ColorMode. Each setter records its value, sets a dirty bit (0x1 for partition, 0x2 for
 * colorMode, 0x4 for a full invalidation) and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock. It then recomputes text and visibility only when mask 0x5
 * matches, and the three text colours only when mask 0x6 matches. All four views are located by
 * their binding tags, so no id map is needed.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.TestQuestionsPartition;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

public class SetQuestionParentLayoutBindingImpl extends SetQuestionParentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map works here because mapBindings finds all four views by their tags, and it
        // places the root LinearLayout at slot 0.
        sViewsWithIds = null;
    }

    public SetQuestionParentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SetQuestionParentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: 3 is the arrow text, 2 the mark text, 0 the root layout and
        // 1 the number text; changing which views the layout binds changes these indices.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[1]
            );
        this.arrowUpDownTV.setTag(null);
        this.markImgTV.setTag(null);
        this.prometricNavigationQuestionButtonLayout.setTag(null);
        this.questionNumberTxt.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, replacing the all-ones start, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Partition is tested before colorMode; an id that matches neither returns false and
        // leaves the dirty flags untouched.
        if (BR.partition == variableId) {
            setPartition((TestQuestionsPartition) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((QbankEnums.ColorMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartition(@Nullable TestQuestionsPartition Partition) {
        this.mPartition = Partition;
        synchronized(this) {
            // Bit 0x1 feeds the 0x5 mask, so this change recomputes only the partition-driven text
            // and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.partition);
        super.requestRebind();
    }
    @Override
    public void setColorMode(@Nullable QbankEnums.ColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Bit 0x2 feeds the 0x6 mask, so this change recomputes only the three text colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a setter that runs while the views are being
            // updated marks a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // partition
        TestQuestionsPartition partition = mPartition;
        // colorMode
        QbankEnums.ColorMode colorMode = mColorMode;
        String partitionSequenceJavaLangStringInt1 = null;
        int colorModeInt2blackInt1whiteJavaLangObjectNullInt01 = 0;
        int partitionIsSetQuestionInt0ViewVISIBLEViewVISIBLEViewGONE = 0;
        int partitionSequence = 0;
        boolean partitionAreQuestionsFlagged = false;
        boolean partitionIsSetQuestion = false;
        boolean partitionExpanded = false;
        int colorModeInt2blackInt0Int13 = 0;
        int colorModeInt2blackInt0Int12 = 0;
        String partitionExpandedArrowUpDownTVJavaLangStringArrowUpDownTVAndroidStringFa_caret_downArrowUpDownTVJavaLangStringArrowUpDownTVAndroidStringFa_right_navigate2 = null;
        int partitionAreQuestionsFlaggedViewVISIBLEViewGONE3 = 0;
        boolean colorModeInt2blackInt0 = false;

        // Example: a partition with sequence 3 that is flagged, is a set question and is expanded
        // shows "3", a visible mark view, and a visible arrow with the fa_caret_down text.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null partition all four values keep their defaults (sequence 0, not flagged,
            // not a set question, not expanded), so the number view shows "0" because
            // String.valueOf turns the int into text.
            if (partition != null) {
                // read partition.areQuestionsFlagged
                partitionAreQuestionsFlagged = partition.areQuestionsFlagged();
                // read partition.sequence
                partitionSequence = partition.getSequence();
                // read partition.isSetQuestion
                partitionIsSetQuestion = partition.isSetQuestion();
                // read partition.isExpanded
                partitionExpanded = partition.isExpanded();
            }
            // read String.valueOf(partition.sequence)
            partitionSequenceJavaLangStringInt1 = String.valueOf(partitionSequence);
            // read partition.areQuestionsFlagged ? View.VISIBLE : View.GONE
            partitionAreQuestionsFlaggedViewVISIBLEViewGONE3 = (partitionAreQuestionsFlagged) ? (View.VISIBLE) : (View.GONE);
            // read partition.isSetQuestion ? View.VISIBLE : View.GONE
            partitionIsSetQuestionInt0ViewVISIBLEViewVISIBLEViewGONE = (partitionIsSetQuestion) ? (View.VISIBLE) : (View.GONE);
            // read partition.isExpanded ? fa_caret_down : fa_right_navigate
            partitionExpandedArrowUpDownTVJavaLangStringArrowUpDownTVAndroidStringFa_caret_downArrowUpDownTVJavaLangStringArrowUpDownTVAndroidStringFa_right_navigate2 = (partitionExpanded) ? (arrowUpDownTV.getResources().getString(R.string.fa_caret_down)) : (arrowUpDownTV.getResources().getString(R.string.fa_right_navigate));

            if ((dirtyFlags & 0x5L) != 0) {
                if(partitionIsSetQuestion) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(partitionAreQuestionsFlagged) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(partitionExpanded) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME
            colorModeInt2blackInt0 = (colorMode) == (QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);
            if ((dirtyFlags & 0x6L) != 0) {
                if(colorModeInt2blackInt0) {
                        dirtyFlags |= 0x4050L;
                }
                else {
                        dirtyFlags |= 0x2028L;
                }
            }

            // Exactly one scheme constant switches all three text views to text_color_white; a
            // null mode or any other mode gives black, with each colour resolved against its own
            // view.
            if (colorModeInt2blackInt0) {
                    // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
                    colorModeInt2blackInt1whiteJavaLangObjectNullInt01 = getColorFromResource(questionNumberTxt, R.color.text_color_white);
                    // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
                    colorModeInt2blackInt0Int12 = getColorFromResource(markImgTV, R.color.text_color_white);
                    // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
                    colorModeInt2blackInt0Int13 = getColorFromResource(arrowUpDownTV, R.color.text_color_white);
            }
            else {
                    // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
                    colorModeInt2blackInt1whiteJavaLangObjectNullInt01 = getColorFromResource(questionNumberTxt, R.color.black);
                    // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
                    colorModeInt2blackInt0Int12 = getColorFromResource(markImgTV, R.color.black);
                    // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
                    colorModeInt2blackInt0Int13 = getColorFromResource(arrowUpDownTV, R.color.black);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The arrow text is looked up through the arrow view's own resources: an expanded
            // partition gets fa_caret_down and a collapsed or null one gets fa_right_navigate.
            TextViewBindingAdapter.setText(this.arrowUpDownTV, partitionExpandedArrowUpDownTVJavaLangStringArrowUpDownTVAndroidStringFa_caret_downArrowUpDownTVJavaLangStringArrowUpDownTVAndroidStringFa_right_navigate2);
            // The arrow is shown only for a set question; otherwise it is GONE and takes no space
            // in the row.
            this.arrowUpDownTV.setVisibility(partitionIsSetQuestionInt0ViewVISIBLEViewVISIBLEViewGONE);
            this.markImgTV.setVisibility(partitionAreQuestionsFlaggedViewVISIBLEViewGONE3);
            TextViewBindingAdapter.setText(this.questionNumberTxt, partitionSequenceJavaLangStringInt1);
        }
        // A colour-only change (flags 0x2) updates these three colours and leaves the text and
        // visibility as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.arrowUpDownTV.setTextColor(colorModeInt2blackInt0Int13);
            this.markImgTV.setTextColor(colorModeInt2blackInt0Int12);
            this.questionNumberTxt.setTextColor(colorModeInt2blackInt1whiteJavaLangObjectNullInt01);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
