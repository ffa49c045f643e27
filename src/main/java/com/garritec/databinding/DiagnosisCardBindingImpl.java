/*
 * Binds one editable diagnosis card: a title field with two-way text binding, a numbered label,
 * move-up, move-down and add-row controls, and an included diagnosis_findings binding that gets
 * the same bean and colour mode. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Text typed into diagnosisTitle goes back into the bean through
 * diagnosisTitleandroidTextAttrChanged. Clicks on the three controls are sent by source id to the
 * handler along with the card's index. The bean is observed in local field slot 0, so its own
 * property changes also set dirty bits.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.garritec.BR;
import com.garritec.R;

/**
 * Implements the callback Listener so the three OnClickListener wrappers built in the constructor
 * can call back into _internalCallbackOnClick with their source ids.
 */
public class DiagnosisCardBindingImpl extends DiagnosisCardBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layout included under the root view (binding index 0): diagnosis_findings is
     * stored at bindings[7]. The 9 passed here and to mapBindings is the total number of binding
     * slots, indices 0 to 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"diagnosis_findings"},
            new int[] {7},
            new int[] {com.garritec.R.layout.diagnosis_findings});
        // The view with the headerLayout id is found by id alone and stored at bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.headerLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child binding for the included diagnosis_findings layout; this binding forwards
     * invalidation, lifecycle owner, colour mode and bean to it.
     */
    @NonNull
    private final com.garritec.databinding.DiagnosisFindingsBinding mboundView01;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Registered as a TextWatcher on diagnosisTitle by executeBindings during a full rebind, then
     * copies the field's current text into the bean. mData1 is read once into a local so the null
     * check and the write act on the same object; with no bean the edit is simply not stored.
     */
    private InverseBindingListener diagnosisTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data1.getDiagnosisTitle()
            //         is data1.setDiagnosisTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(diagnosisTitle);
            // localize variables for thread safety
            // data1
            com.garritec.bean.Step2CsDiagnosisKotlin data1 = mData1;
            // data1 != null
            boolean data1JavaLangObjectNull = false;



            data1JavaLangObjectNull = (data1) != (null);
            if (data1JavaLangObjectNull) {




                // If the bean reports a diagnosisTitle change, onChangeData1 sets bit 0x10, and
                // the next pass sets this same text back on the field.
                data1.setDiagnosisTitle((java.lang.String) callbackArg_0);
            }
        }
    };

    public DiagnosisCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array with the tagged views, the
        // included binding and the view found by id. The private constructor then unpacks that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DiagnosisCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means one observable slot, which setData1 uses as slot 0. The three
        // views passed here become base-class fields, which is why the next lines can reach
        // addDiagnosisRow and diagnosisTitle through this.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, so no binding tag is left on
        // the views.
        this.addDiagnosisRow.setTag(null);
        this.diagnosisTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.garritec.databinding.DiagnosisFindingsBinding) bindings[7];
        // Links the included binding to this one as its parent binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback25 = new com.garritec.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 (mCallback23, mCallback24, mCallback25) select moveUp, moveDown
        // and addDiagnosisRow in _internalCallbackOnClick.
        mCallback23 = new com.garritec.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.garritec.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first pass attaches listeners and applies colours,
        // texts, visibility and the bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit legend: 0x1 data1, 0x2 handler, 0x4 index, 0x8 colorMode, 0x10
                // data1.diagnosisTitle, 0x20 full rebind. Each mask tested in executeBindings
                // (0x20, 0x21, 0x24, 0x28, 0x31) contains 0x20, so assigning it instead of OR-ing
                // still forces every update. It also replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either this binding's own bits or the included binding's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the BR id to one of the four variables. It returns false for any other id so the
        // caller can tell the variable does not belong to this layout. The Integer arguments are
        // unboxed when passed to setIndex and setColorMode.
        if (BR.handler == variableId) {
            setHandler((com.garritec.ui.fragment.DataBindingHandlers) variable);
        }
        else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((java.lang.Integer) variable);
        }
        else if (BR.data1 == variableId) {
            setData1((com.garritec.bean.Step2CsDiagnosisKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.garritec.ui.fragment.DataBindingHandlers Handler) {
        // No mask in executeBindings tests bit 0x2. The click callbacks read mHandler when they
        // fire, so a new handler takes effect on the next click without any view update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    /**
     * Bit 0x4 recomputes the hint, the label text and the visibility of the move controls.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    /**
     * Bit 0x8 recomputes every colour and passes the mode on to the included binding.
     */
    public void setColorMode(int ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    public void setData1(@Nullable com.garritec.bean.Step2CsDiagnosisKotlin Data1) {
        // Stops observing the previous bean in slot 0 and starts observing this one, so its change
        // events arrive at onFieldChange.
        updateRegistration(0, Data1);
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not inherit the owner, so it is passed on explicitly.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the bean) is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData1((com.garritec.bean.Step2CsDiagnosisKotlin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData1(com.garritec.bean.Step2CsDiagnosisKotlin Data1, int fieldId) {
        // A change to the whole bean sets 0x1, which rebinds both the title text (mask 0x31) and
        // the included binding (mask 0x21). A diagnosisTitle change sets 0x10, which rebinds only
        // the title text. Any other property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.diagnosisTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxIndexNotZero = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIndexNotTwo = false;
        com.garritec.ui.fragment.DataBindingHandlers Handler = mHandler;
        java.lang.String diagnosisTitleIndex1 = null;
        java.lang.String mboundView1Index1 = null;
        int index = mIndex;
        int androidxDatabindingViewDataBindingSafeUnboxIndexAdd1 = 0;
        int indexNotZeroViewVISIBLEViewGONE = 0;
        int indexNotTwoViewVISIBLEViewGONE = 0;
        int colorMode = mColorMode;
        int androidxDatabindingViewDataBindingSafeUnboxColorMode = 0;
        androidxDatabindingViewDataBindingSafeUnboxColorMode = androidx.databinding.ViewDataBinding.safeUnbox(colorMode);
        boolean androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1 = false;
        int colorModeDiagnosisTitleJavaLangObjectBackgroundGrayDiagnosisTitle3A3A3AView01 = 0;
        android.graphics.drawable.Drawable colorModeMboundView5JavaLangObjectTextLightGrayMboundView5 = null;
        int colorModeMboundView2DrawableHeaderDarkGrayView2White = 0;
        android.graphics.drawable.Drawable colorModeJavaLangObjectBackgroundGrayBlack3A3A3A = null;
        int colorModeAddDiagnosisRowDrawableHeaderDarkGrayAddDiagnosisRowDrawableHeaderDarkGray = 0;
        int colorModeMboundView3DrawableHeaderDarkGrayView3White = 0;
        int colorModeDiagnosisTitleDrawableDarkGrayDiagnosisTitleDrawableWhite = 0;
        com.garritec.bean.Step2CsDiagnosisKotlin data1 = mData1;
        java.lang.String data1DiagnosisTitle = null;

        int colorModeMboundView1DrawableHeaderDarkGrayMboundView1White = 0;

        // A colour mode of 1 picks the first colour of each pair below; every other value picks
        // the second.
        androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1 = (androidxDatabindingViewDataBindingSafeUnboxColorMode) == (1);
        // Example for index 0: the label and hint format step2CsDiagnosisTitle with 1, mboundView2
        // (move up) gets GONE (8) and mboundView3 (move down) gets VISIBLE (0). For index 2,
        // mboundView2 is visible and mboundView3 is GONE.
        if((dirtyFlags & 0x24L) != 0) {



                // read index != 0
                androidxDatabindingViewDataBindingSafeUnboxIndexNotZero = androidx.databinding.ViewDataBinding.safeUnbox(index) != 0;
                // read index != 2
                androidxDatabindingViewDataBindingSafeUnboxIndexNotTwo = androidx.databinding.ViewDataBinding.safeUnbox(index) != 2;
                // read index + 1
                androidxDatabindingViewDataBindingSafeUnboxIndexAdd1 = (androidx.databinding.ViewDataBinding.safeUnbox(index)) + (1);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIndexNotZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIndexNotTwo) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


            // read index != 0 ? View.VISIBLE : View.GONE
            indexNotZeroViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIndexNotZero) ? (0) : (8));
            // read index != 2 ? View.VISIBLE : View.GONE
            indexNotTwoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIndexNotTwo) ? (0) : (8));



            // read index + 1
            diagnosisTitleIndex1 = (diagnosisTitle.getResources().getString(R.string.step2CsDiagnosisTitle, androidxDatabindingViewDataBindingSafeUnboxIndexAdd1));
            // read index + 1
            mboundView1Index1 = (mboundView1.getResources().getString(R.string.step2CsDiagnosisTitle, androidxDatabindingViewDataBindingSafeUnboxIndexAdd1));
        }
        // Runs when the colour mode changes or on a full rebind. It resolves each view's colour
        // against that view's own resources.
        if((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) {
                        dirtyFlags |= 0xa2aa00L;
                }
                else {
                        dirtyFlags |= 0x515500L;
                }
            }


                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                colorModeMboundView1DrawableHeaderDarkGrayMboundView1White = ((androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) ? (getColorFromResource(mboundView1, R.color.header_dark_gray)) : (getColorFromResource(mboundView1, R.color.white)));
                // read ColorMode == 1 ? @color/background_gray : @color/black_3A3A3A
                colorModeDiagnosisTitleJavaLangObjectBackgroundGrayDiagnosisTitle3A3A3AView01 = ((androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) ? (getColorFromResource(diagnosisTitle, R.color.background_gray)) : (getColorFromResource(diagnosisTitle, R.color.black_3A3A3A)));
                // The title's background needs a Drawable, so the chosen colour is wrapped in one.
                colorModeJavaLangObjectBackgroundGrayBlack3A3A3A = androidx.databinding.adapters.Converters.convertColorToDrawable(colorModeDiagnosisTitleJavaLangObjectBackgroundGrayDiagnosisTitle3A3A3AView01);
                // read ColorMode == 1 ? @color/header_dark_gray : @color/header_dark_gray
                colorModeAddDiagnosisRowDrawableHeaderDarkGrayAddDiagnosisRowDrawableHeaderDarkGray = ((androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) ? (getColorFromResource(addDiagnosisRow, R.color.header_dark_gray)) : (getColorFromResource(addDiagnosisRow, R.color.header_dark_gray)));
                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                colorModeMboundView3DrawableHeaderDarkGrayView3White = ((androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) ? (getColorFromResource(mboundView3, R.color.header_dark_gray)) : (getColorFromResource(mboundView3, R.color.white)));
                // read ColorMode == 1 ? @color/dark_gray : @color/white
                colorModeDiagnosisTitleDrawableDarkGrayDiagnosisTitleDrawableWhite = ((androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) ? (getColorFromResource(diagnosisTitle, R.color.dark_gray)) : (getColorFromResource(diagnosisTitle, R.color.white)));
                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                colorModeMboundView2DrawableHeaderDarkGrayView2White = ((androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) ? (getColorFromResource(mboundView2, R.color.header_dark_gray)) : (getColorFromResource(mboundView2, R.color.white)));

                // This background uses text_light_gray whatever the mode is, but it is applied
                // only in a pass where the mode bit or the full bit is set.
                colorModeMboundView5JavaLangObjectTextLightGrayMboundView5 = androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(mboundView5, R.color.text_light_gray));
        }

        if((dirtyFlags & 0x31L) != 0) {



                // With no bean, data1DiagnosisTitle stays null, and that null is what the title
                // field receives.
                if(data1 != null) {
                    // read data1.diagnosisTitle
                    data1DiagnosisTitle = data1.getDiagnosisTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and the TextWatcher are attached only on a full rebind, which means after
            // construction or after invalidateAll.
            this.addDiagnosisRow.setOnClickListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.diagnosisTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, diagnosisTitleandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.addDiagnosisRow.setTextColor(colorModeAddDiagnosisRowDrawableHeaderDarkGrayAddDiagnosisRowDrawableHeaderDarkGray);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.diagnosisTitle, colorModeJavaLangObjectBackgroundGrayBlack3A3A3A);
            this.diagnosisTitle.setTextColor(colorModeDiagnosisTitleDrawableDarkGrayDiagnosisTitleDrawableWhite);
            // The included binding receives the raw mode and resolves its own colours.
            this.mboundView01.setColorMode(colorMode);
            this.mboundView1.setTextColor(colorModeMboundView1DrawableHeaderDarkGrayMboundView1White);
            this.mboundView2.setTextColor(colorModeMboundView2DrawableHeaderDarkGrayView2White);
            this.mboundView3.setTextColor(colorModeMboundView3DrawableHeaderDarkGrayView3White);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, colorModeMboundView5JavaLangObjectTextLightGrayMboundView5);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.diagnosisTitle.setHint(diagnosisTitleIndex1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Index1);
            this.mboundView2.setVisibility(indexNotZeroViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(indexNotTwoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The data binding adapter skips the update when the field already shows this text.
            // That is why writing back a value that came from the inverse listener does not
            // disturb typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diagnosisTitle, data1DiagnosisTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // The included binding gets the bean only on 0x1 or 0x20; a title-only change
                // (0x10) does not reach it.
                this.mboundView01.setData1(data1);
        }
        // Runs after its colour mode and bean have been set, so the included binding applies them
        // in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mIndex and mHandler are read when the click happens, so the index is the latest one set
        // even if no rebind has run yet.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // index
                int index = mIndex;
                // Handler
                com.garritec.ui.fragment.DataBindingHandlers Handler = mHandler;
                // Handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (Handler) != (null);
                // With no handler set, the click does nothing.
                if (handlerJavaLangObjectNull) {




                    Handler.moveUp(index);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // index
                int index = mIndex;
                // Handler
                com.garritec.ui.fragment.DataBindingHandlers Handler = mHandler;
                // Handler != null
                boolean handlerJavaLangObjectNull_1 = false;



                handlerJavaLangObjectNull_1 = (Handler) != (null);
                if (handlerJavaLangObjectNull_1) {




                    Handler.moveDown(index);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // index
                int index = mIndex;
                // Handler
                com.garritec.ui.fragment.DataBindingHandlers Handler = mHandler;
                // Handler != null
                boolean handlerJavaLangObjectNull_2 = false;



                handlerJavaLangObjectNull_2 = (Handler) != (null);
                if (handlerJavaLangObjectNull_2) {




                    Handler.addDiagnosisRow(index);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
