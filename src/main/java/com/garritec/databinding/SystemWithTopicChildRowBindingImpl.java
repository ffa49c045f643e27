/*
 * Fills the child row from a `DivisionSelectionCount`: its name and question count go to two text
 * views, and its `isChecked` observable picks the checkbox glyph, color and font. Three dirty bits
 * drive updates: 0x1 when `isChecked` fires, 0x2 when the variable is replaced, and 0x4 on
 * `invalidateAll`. Setters and observable callbacks set bits and request a rebind.
 * `executeBindings` takes and clears the bits under a lock, then rewrites only the views whose
 * inputs changed.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.customcontrol.customviews.CustomTextView;

public class SystemWithTopicChildRowBindingImpl extends SystemWithTopicChildRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id, so every bound view is located through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SystemWithTopicChildRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are mapped: the root `LinearLayout` plus the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SystemWithTopicChildRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for the `isChecked` `ObservableBoolean`. The bindings
        // array holds the name at index 1, the count at 2 and the checkbox at 3.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        // Binding tags are only needed to locate views during mapping, so they are cleared once
        // the views are held.
        this.checkBoxTV.setTag(null);
        this.countTV.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTV.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view, even before a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. Bit 0x4 falls
                // inside both the 0x7 and 0x6 masks, so every view is rewritten.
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
        // `divisionSelectionCount` is the only variable; any other id returns false and stores
        // nothing.
        if (BR.divisionSelectionCount == variableId) {
            setDivisionSelectionCount((DivisionSelectionCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDivisionSelectionCount(@Nullable DivisionSelectionCount DivisionSelectionCount) {
        this.mDivisionSelectionCount = DivisionSelectionCount;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so replacing the object refreshes the checkbox as well
            // as the name and count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.divisionSelectionCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the `isChecked` observable registered in `executeBindings`.
                return onChangeDivisionSelectionCountIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivisionSelectionCountIsChecked(ObservableBoolean DivisionSelectionCountIsChecked, int fieldId) {
        // Only whole-object notifications mark the checkbox dirty. Other field ids are ignored and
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countTVJavaLangStringCount = null;
        String nameTVJavaLangObjectNull = null;
        DivisionSelectionCount DivisionSelectionCount = mDivisionSelectionCount;
        String checkBoxTVAndroidStringFaCheckSquareCheckBoxTVAndroidStringFaSquare = null;
        int checkBoxTVAndroidColorAcolorCheckBoxTVAndroidColorGray_aeaeae = 0;
        String checkBoxTVAndroidStringFaSolidCheckBoxTVAndroidStringFaLight = null;
        boolean DivisionSelectionCountIsCheckedGet = false;
        ObservableBoolean DivisionSelectionCountIsChecked = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A toggle of `isChecked` alone (bit 0x1) skips this block, so the name and count are
            // not recomputed.
            if ((dirtyFlags & 0x6L) != 0) {
                int DivisionSelectionCountQuestionCount = 0;
                String nameTVJavaLangStringName = null;
                // With a null object the count shows "0" and the name becomes "null " through
                // string concatenation. For example, name "Cardio" with count 12 yields "Cardio "
                // and "12".
                if (DivisionSelectionCount != null) {
                    // read divisionSelectionCount.questionCount
                    DivisionSelectionCountQuestionCount = DivisionSelectionCount.getQuestionCount();
                    // read divisionSelectionCount.name
                    nameTVJavaLangStringName = DivisionSelectionCount.getName();
                }

                // read String.valueOf(divisionSelectionCount.questionCount)
                countTVJavaLangStringCount = String.valueOf(DivisionSelectionCountQuestionCount);
                // read (divisionSelectionCount.name) + (" ")
                nameTVJavaLangObjectNull = (nameTVJavaLangStringName) + (" ");
            }
            if (DivisionSelectionCount != null) {
                // read divisionSelectionCount.isChecked
                DivisionSelectionCountIsChecked = DivisionSelectionCount.isChecked();
            }
            // Moves the listener to the current `isChecked` observable, or drops it when the
            // object or observable is null, so toggles on a replaced object no longer reach this
            // row.
            updateRegistration(0, DivisionSelectionCountIsChecked);

            // A missing observable reads as false, giving the unchecked glyph, the gray color and
            // the light font.
            if (DivisionSelectionCountIsChecked != null) {
                // read divisionSelectionCount.isChecked.get()
                DivisionSelectionCountIsCheckedGet = DivisionSelectionCountIsChecked.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(DivisionSelectionCountIsCheckedGet) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }

                // read divisionSelectionCount.isChecked.get() ? @string/fa_check_square : @string/fa_square
                checkBoxTVAndroidStringFaCheckSquareCheckBoxTVAndroidStringFaSquare = this.checkBoxTV.getResources().getString(DivisionSelectionCountIsCheckedGet ? R.string.fa_check_square : R.string.fa_square);
                // read divisionSelectionCount.isChecked.get() ? @color/acolor : @color/gray_aeaeae
                checkBoxTVAndroidColorAcolorCheckBoxTVAndroidColorGray_aeaeae = getColorFromResource(this.checkBoxTV, DivisionSelectionCountIsCheckedGet ? R.color.acolor : R.color.gray_aeaeae);
                // read divisionSelectionCount.isChecked.get() ? @string/fa_solid : @string/fa_light
                checkBoxTVAndroidStringFaSolidCheckBoxTVAndroidStringFaLight = this.checkBoxTV.getResources().getString(DivisionSelectionCountIsCheckedGet ? R.string.fa_solid : R.string.fa_light);
        }
        // The checkbox is rewritten on any dirty bit, because each bit can change whether it is
        // checked.
        if ((dirtyFlags & 0x7L) != 0) {
            this.checkBoxTV.setTextColor(checkBoxTVAndroidColorAcolorCheckBoxTVAndroidColorGray_aeaeae);
                TextViewBindingAdapter.setText(this.checkBoxTV, checkBoxTVAndroidStringFaCheckSquareCheckBoxTVAndroidStringFaSquare);
            // The font comes from the solid or light string resource chosen above, handed to the
            // app's custom adapter.
            CustomBindingAdapter.setFontTypeface(this.checkBoxTV, checkBoxTVAndroidStringFaSolidCheckBoxTVAndroidStringFaLight);
        }
        // The count and name change only when the object is replaced or the binding is
        // invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.countTV, countTVJavaLangStringCount);
                TextViewBindingAdapter.setText(this.nameTV, nameTVJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
