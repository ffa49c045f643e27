/*
 * Implements the navigation-item binding: it locates the item's views once, records which inputs
 * changed as bits in mDirtyFlags, and applies those changes to the views in executeBindings. Each
 * setter stores its value, sets its bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose inputs changed.
 * The partition drives the question number text, and the color mode picks the text color of the
 * number and mark views.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class PrometricSingleQuestionListNavigationItemLayoutBindingImpl extends PrometricSingleQuestionListNavigationItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // answerStatusImgTV is found by its id and placed in slot 3 of the bindings array; the
        // other three views take slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.answerStatusImgTV, 3);
    }

    public PrometricSingleQuestionListNavigationItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array, one slot per view,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrometricSingleQuestionListNavigationItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 3 is the status view, 2 the mark view, 0 the root layout and 1 the
        // number text. The 0 before them means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        // Clears the tags these three views carried so that mapBindings could locate them.
        this.markImgTV.setTag(null);
        this.prometricNavigationQuestionButtonLayout.setTag(null);
        this.questionNumberTxt.setTag(null);
        // Marks the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x5 and 0x6 masks of executeBindings, so this one
                // bit refreshes the text and both colors.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
        if (BR.partition == variableId) {
            setPartition((com.garritec.bean.TestQuestionsPartition) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((com.garritec.util.QbankEnums.ColorMode) variable);
        }
        else {
            // Ids other than partition and colorMode return false instead of throwing, so a caller
            // can offer a variable this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPartition(@Nullable com.garritec.bean.TestQuestionsPartition Partition) {
        this.mPartition = Partition;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so a new partition resets the number text but not
            // the colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.partition);
        super.requestRebind();
    }
    public void setColorMode(@Nullable com.garritec.util.QbankEnums.ColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask. For example, passing
            // PROMETRIC_DEFAULT_COLOR_SCHEME leaves dirty bits 0x2, which turns both text colors
            // white and leaves the number text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A setter that runs while the views
        // update sets new bits and gets a fresh pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.TestQuestionsPartition partition = mPartition;
        com.garritec.util.QbankEnums.ColorMode colorMode = mColorMode;
        boolean colorModePROMETRIC_DEFAULT_COLOR_SCHEME = false;
        int partitionSequence = 0;
        java.lang.String partitionSequenceToString = null;
        int questionNumberTxtAndroidColorWhiteQuestionNumberTxtAndroidColorBlack = 0;
        int questionNumberTxtAndroidColorWhiteMarkImgTVAndroidColorBlack = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null partition leaves the sequence at 0, so the number text shows "0".
                if (partition != null) {
                    // read partition.sequence
                    partitionSequence = partition.getSequence();
                }


                // read String.valueOf(partition.sequence)
                partitionSequenceToString = java.lang.String.valueOf(partitionSequence);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // read colorMode == ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME
                colorModePROMETRIC_DEFAULT_COLOR_SCHEME = (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);
            if((dirtyFlags & 0x6L) != 0) {
                if(colorModePROMETRIC_DEFAULT_COLOR_SCHEME) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // white text in the Prometric default color scheme, black otherwise
                questionNumberTxtAndroidColorWhiteQuestionNumberTxtAndroidColorBlack = ((colorModePROMETRIC_DEFAULT_COLOR_SCHEME) ? (getColorFromResource(questionNumberTxt, R.color.text_color_white)) : (getColorFromResource(questionNumberTxt, R.color.black)));
                questionNumberTxtAndroidColorWhiteMarkImgTVAndroidColorBlack = ((colorModePROMETRIC_DEFAULT_COLOR_SCHEME) ? (getColorFromResource(markImgTV, R.color.text_color_white)) : (getColorFromResource(markImgTV, R.color.black)));
        }
        // Colors are applied only when colorMode changed or everything was invalidated; otherwise
        // the views keep their previous colors.
        if ((dirtyFlags & 0x6L) != 0) {

            this.markImgTV.setTextColor(questionNumberTxtAndroidColorWhiteMarkImgTVAndroidColorBlack);
            this.questionNumberTxt.setTextColor(questionNumberTxtAndroidColorWhiteQuestionNumberTxtAndroidColorBlack);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for a partition change or a full invalidation; the adapter skips the update
            // when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionNumberTxt, partitionSequenceToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partition
        flag 1 (0x2L): colorMode
        flag 2 (0x4L): null
    flag mapping end*/
}
