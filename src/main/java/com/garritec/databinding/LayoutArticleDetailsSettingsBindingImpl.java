/*
 * Concrete binding for the article settings sheet. It finds every view once, hands them to the
 * parent constructor, and keeps the definitions switch and its hint label in step with
 * hasDefinitions. Changes are recorded as bits in mDirtyFlags while holding this object's monitor,
 * and they are applied later in executeBindings once requestRebind has scheduled a pass. Bit 0x1
 * marks a new hasDefinitions value and bit 0x2 marks a full invalidation, and either one triggers
 * the update. Because the constructor calls invalidateAll, the views are bound at least once even
 * if no variable is ever set.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LayoutArticleDetailsSettingsBindingImpl extends LayoutArticleDetailsSettingsBinding {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are not listed. The
     * constructor reads them as the root ScrollView, the hint label and the definitions switch,
     * the three views it later clears tags on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsMenuLayout, 3);
        sViewsWithIds.put(R.id.bottom_sheet_drag_handle, 4);
        sViewsWithIds.put(R.id.appearanceLayout, 5);
        sViewsWithIds.put(R.id.appearenceTitle, 6);
        sViewsWithIds.put(R.id.appearanceTableLayout, 7);
        sViewsWithIds.put(R.id.fontSizeTr, 8);
        sViewsWithIds.put(R.id.fontSizeTitle, 9);
        sViewsWithIds.put(R.id.fontSizeDecreaseBtn, 10);
        sViewsWithIds.put(R.id.fontSizeResetBtn, 11);
        sViewsWithIds.put(R.id.fontSizeIncreaseBtn, 12);
        sViewsWithIds.put(R.id.viewModeTr, 13);
        sViewsWithIds.put(R.id.colorThemeTitle, 14);
        sViewsWithIds.put(R.id.dayMode, 15);
        sViewsWithIds.put(R.id.nightMode, 16);
        sViewsWithIds.put(R.id.featureLayout, 17);
        sViewsWithIds.put(R.id.featureTitle, 18);
        sViewsWithIds.put(R.id.featureTableLayout, 19);
        sViewsWithIds.put(R.id.defaultColorTr, 20);
        sViewsWithIds.put(R.id.defaultColorTv, 21);
        sViewsWithIds.put(R.id.defaultBtn, 22);
        sViewsWithIds.put(R.id.highlightOptionLayout, 23);
        sViewsWithIds.put(R.id.yellowBtn, 24);
        sViewsWithIds.put(R.id.greenBtn, 25);
        sViewsWithIds.put(R.id.blueBtn, 26);
        sViewsWithIds.put(R.id.pinkBtn, 27);
        sViewsWithIds.put(R.id.orangeBtn, 28);
        sViewsWithIds.put(R.id.colorPickerTr, 29);
        sViewsWithIds.put(R.id.colorPickerButtonTv, 30);
        sViewsWithIds.put(R.id.colorPickerButton, 31);
        sViewsWithIds.put(R.id.addToFlashCardTr, 32);
        sViewsWithIds.put(R.id.enableAddToFlashCardButtonTv, 33);
        sViewsWithIds.put(R.id.enableAddToFlashCardButton, 34);
        sViewsWithIds.put(R.id.addToNotebookTr, 35);
        sViewsWithIds.put(R.id.enableAddToNotebookButtonTv, 36);
        sViewsWithIds.put(R.id.enableAddToNotebookButton, 37);
        sViewsWithIds.put(R.id.showDefinitionsTr, 38);
    }

    public LayoutArticleDetailsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 39-slot array. The count has to be the
        // highest slot used, 38, plus one, or the reads of bindings[38] would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real widget at that slot, or construction throws
     * ClassCastException. Slot 0, the root, fills menuLayout.
     */
    private LayoutArticleDetailsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableRow) bindings[32]
            , (android.widget.TableRow) bindings[35]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TableLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (android.widget.TableRow) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.TableRow) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TableLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.TableRow) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TableRow) bindings[38]
            , (android.widget.TableRow) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            );
        // Clears the tags on the three views found by tag now that they are mapped. setRootTag
        // then records this binding on the root, so a later bind call on the same root can find
        // it.
        this.enableDefinitionsButton.setTag(null);
        this.enableDefinitionsHintsTv.setTag(null);
        this.menuLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. In the constructor this replaces the field's
                // all-ones starting value with just 0x2.
                mDirtyFlags = 0x2L;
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
        if (BR.hasDefinitions == variableId) {
            setHasDefinitions((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasDefinitions(@Nullable java.lang.Boolean HasDefinitions) {
        // The field is stored before the dirty bit is set, so the next executeBindings reads the
        // new value. Listeners are then notified and a pass is scheduled. Repeated calls before
        // that pass just set the same bit again.
        this.mHasDefinitions = HasDefinitions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasDefinitions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared while holding the lock, so a set call made during this
        // pass marks new work rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasDefinitions = mHasDefinitions;
        // Stays 0 when no relevant bit is set, but it is only applied to the view under that same
        // condition.
        int hasDefinitionsTextColorViewColorWhiteModeDefaultColorEnableDefinitionsHintsTvAndroidColorBlack293846 = 0;
        boolean hasDefinitionsBoolean = false;

        // Mask 0x3 covers both the variable bit and the invalidation bit. safeUnbox turns a null
        // hasDefinitions into false, so null and false bind identically.
        if ((dirtyFlags & 0x3L) != 0) {



                // read hasDefinitions
                hasDefinitionsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasDefinitions);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasDefinitionsBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read hasDefinitions ? @color/black_293846 : @color/white_mode_default
                hasDefinitionsTextColorViewColorWhiteModeDefaultColorEnableDefinitionsHintsTvAndroidColorBlack293846 = ((hasDefinitionsBoolean) ? (getColorFromResource(enableDefinitionsHintsTv, R.color.black_293846)) : (getColorFromResource(enableDefinitionsHintsTv, R.color.white_mode_default)));
        }
        // Example: setHasDefinitions(true) leaves flags at 0x1, which passes this mask. The switch
        // is enabled and the hint text takes the black_293846 color. With null or false, the
        // switch is disabled and the hint takes white_mode_default.
        if ((dirtyFlags & 0x3L) != 0) {

            this.enableDefinitionsButton.setEnabled(hasDefinitionsBoolean);
            this.enableDefinitionsHintsTv.setTextColor(hasDefinitionsTextColorViewColorWhiteModeDefaultColorEnableDefinitionsHintsTvAndroidColorBlack293846);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
