/*
 * Binds a Step2CsDiagnosisKotlin bean and an integer colour mode to a layout that holds two
 * finding lists and two text views. Setters and change listeners only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes those bits and updates only the views whose inputs
 * changed. Bit 0x1 tracks the physical exam list, 0x2 the history list, 0x4 the bean, 0x8 the
 * colour mode and 0x10 a full invalidate. Each list is filled through
 * ListBindingAdapters.setEntries, which receives the previous list, layout and colour mode as well
 * as the new ones, so the previous values are kept in fields between passes.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.garritec.BR;
import com.garritec.R;

public class DiagnosisFindingsSubmittedBindingImpl extends DiagnosisFindingsSubmittedBinding  {

    /**
     * Both are null because this layout has no included layouts and no views looked up by id, so
     * mapBindings finds every bound view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    // variables
    private int mOldColorMode;
    private ObservableArrayList<String> mOldData1HistoryFindingsList;
    private int mOldAndroidLayoutNonEditTextDataBinding;
    private ObservableArrayList<String> mOldData1PhysicalExamFindingsList;

    public DiagnosisFindingsSubmittedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views of the layout into an array indexed 0 to 4,
        // and the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiagnosisFindingsSubmittedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: slot 0 is the physical exam list, slot 1 the
        // history list and slot 2 the bean, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Each view's tag is cleared once mapping is done; the root then receives the binding's
        // own tag through setRootTag.
        this.historyFindingsList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.physicalExamFindingsList.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even though no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x10 alone is inside every mask tested in
                // executeBindings (0x1f, 0x1d, 0x1e and 0x18), so it forces every branch to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit is waiting; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.colorMode == variableId) {
            setColorMode((int) variable);
        }
        else if (BR.data1 == variableId) {
            setData1((com.garritec.bean.Step2CsDiagnosisKotlin) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColorMode(int ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            // 0x8 falls inside masks 0x1d, 0x1e and 0x18, so a colour change redraws both lists
            // and both text colours.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    @Override
    public void setData1(@Nullable com.garritec.bean.Step2CsDiagnosisKotlin Data1) {
        // Moves the slot-2 listener from the old bean to the new one, or drops it on null, so that
        // later property changes on the bean reach onFieldChange.
        updateRegistration(2, Data1);
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData1PhysicalExamFindingsList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData1HistoryFindingsList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeData1((com.garritec.bean.Step2CsDiagnosisKotlin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData1PhysicalExamFindingsList(androidx.databinding.ObservableArrayList<java.lang.String> Data1PhysicalExamFindingsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData1HistoryFindingsList(androidx.databinding.ObservableArrayList<java.lang.String> Data1HistoryFindingsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-bean change sets 0x4, which refreshes both lists. A change to a single list property
     * sets only that list's bit; for example, a new history list leaves the physical exam list and
     * the colours alone.
     */
    private boolean onChangeData1(com.garritec.bean.Step2CsDiagnosisKotlin Data1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == BR.historyFindingsList) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == BR.physicalExamFindingsList) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorMode = mColorMode;
        androidx.databinding.ObservableArrayList<java.lang.String> data1HistoryFindingsList = null;
        androidx.databinding.ObservableArrayList<java.lang.String> data1PhysicalExamFindingsList = null;
        com.garritec.bean.Step2CsDiagnosisKotlin data1 = mData1;
        int colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite = 0;
        boolean colorModeInt1 = false;
        int colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d holds the physical exam bit, the bean, the colour mode and invalidate; 0x1e
            // holds the same bits with the history bit instead. For example, dirty 0x1 gives 0x1 &
            // 0x1e = 0, so only the physical exam list is re-read.
            if ((dirtyFlags & 0x1dL) != 0) {

                // With a null bean the list stays null, and updateRegistration with null stops
                // listening to the previous list.
                if (data1 != null) {
                    // read data1.physicalExamFindingsList
                    data1PhysicalExamFindingsList = data1.getPhysicalExamFindingsList();
                }
                // Points slot 0 at whichever list the bean now holds, so changes to that list
                // reach onFieldChange with slot 0.
                updateRegistration(0, data1PhysicalExamFindingsList);
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                if (data1 != null) {
                    // read data1.historyFindingsList
                    data1HistoryFindingsList = data1.getHistoryFindingsList();
                }
                updateRegistration(1, data1HistoryFindingsList);
            }
        }

        if ((dirtyFlags & 0x1eL) != 0) {

            // This runs before the previous-value fields are updated, so the adapter receives the
            // prior list, layout and colour mode alongside the new ones.
            com.garritec.adapters.ListBindingAdapters.setEntries(this.historyFindingsList, mOldData1HistoryFindingsList, mOldAndroidLayoutNonEditTextDataBinding, mOldColorMode, data1HistoryFindingsList, R.layout.non_edit_text_data_binding, colorMode);
        }
        // A colour mode of 1 gives header_dark_gray text on both text views; any other value, such
        // as 0 or 2, gives white.
        if ((dirtyFlags & 0x18L) != 0) {

                // read ColorMode == 1
                colorModeInt1 = (colorMode) == (1);
            // The extra bits go only into the local copy of the flags; mDirtyFlags is not touched.
            if((dirtyFlags & 0x18L) != 0) {
                if(colorModeInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite = ((colorModeInt1) ? (getColorFromResource(mboundView3, R.color.header_dark_gray)) : (getColorFromResource(mboundView3, R.color.white)));
                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite = ((colorModeInt1) ? (getColorFromResource(mboundView1, R.color.header_dark_gray)) : (getColorFromResource(mboundView1, R.color.white)));
        }
        // Uses the same 0x18 mask, so text colours change only on a colour-mode change or a full
        // invalidate, not on a bean or list change.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setTextColor(colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite);
            this.mboundView3.setTextColor(colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Like the history call, this passes the previous values before they are overwritten
            // below.
            com.garritec.adapters.ListBindingAdapters.setEntries(this.physicalExamFindingsList, mOldData1PhysicalExamFindingsList, mOldAndroidLayoutNonEditTextDataBinding, mOldColorMode, data1PhysicalExamFindingsList, R.layout.non_edit_text_data_binding, colorMode);
        }
        // The previous-value updates come after both setEntries calls because the layout and
        // colour-mode fields are shared. Updating them between the calls would give the second
        // list this pass's colour mode as its previous one.
        if ((dirtyFlags & 0x1eL) != 0) {
            mOldData1HistoryFindingsList = data1HistoryFindingsList;
            mOldAndroidLayoutNonEditTextDataBinding = R.layout.non_edit_text_data_binding;
            mOldColorMode = colorMode;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            mOldData1PhysicalExamFindingsList = data1PhysicalExamFindingsList;
            mOldAndroidLayoutNonEditTextDataBinding = R.layout.non_edit_text_data_binding;
            mOldColorMode = colorMode;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
