/*
 * Binds a diagnostic-study section of the screen. An observable list of strings becomes rows in a
 * container, a colour-mode integer sets the text colours, and a click on the add-row view calls
 * the handler. Each setter stores its value, sets one bit in mDirtyFlags under a lock and requests
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The list is also watched as local field 0, so its change events set the same bit
 * as a new list, and the constructor's invalidateAll makes the first pass wire the click listener.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Implementing the callback listener interface lets the shared click listener route clicks back
 * into _internalCallbackOnClick by source id.
 */
public class DiagnosticStudyBindingImpl extends DiagnosticStudyBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // values last passed to setEntries
    private int mOldLayoutId;
    private int mOldColorMode;
    private androidx.databinding.ObservableList<java.lang.String> mOldDiagnosticStudyList;
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView labelView;
    // listeners
    private final android.view.View.OnClickListener addRowClickListener;

    public DiagnosticStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped from the inflated tree: index 0 is the root container, 1 the
        // label, and 2 and 3 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiagnosticStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the observable list, watched under id 0.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.addDiagnosisRow.setTag(null);
        this.diagnosisStudyList.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelView = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        addRowClickListener = new com.garritec.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full pass, since it falls inside both the 0xc and
                // 0xd masks tested in executeBindings and it is also the only bit that attaches
                // the click listener.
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
        if (BR.handler == variableId) {
            setHandler((com.garritec.ui.fragment.DataBindingHandlers) variable);
        }
        else if (BR.colorMode == variableId) {
            // A null Integer here fails on unboxing into setColorMode's int parameter and throws
            // NullPointerException.
            setColorMode((java.lang.Integer) variable);
        }
        else if (BR.diagnosticStudyList == variableId) {
            setDiagnosticStudyList((androidx.databinding.ObservableList<java.lang.String>) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garritec.ui.fragment.DataBindingHandlers Handler) {
        mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setColorMode(int ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    @Override
    public void setDiagnosticStudyList(@Nullable androidx.databinding.ObservableList<java.lang.String> DiagnosticStudyList) {
        // Moves observation from any previous list to this one before storing it, so only the
        // current list's changes mark it dirty.
        updateRegistration(0, DiagnosticStudyList);
        this.mDiagnosticStudyList = DiagnosticStudyList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diagnosticStudyList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiagnosticStudyList((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiagnosticStudyList(androidx.databinding.ObservableList<java.lang.String> DiagnosticStudyList, int fieldId) {
        // Only a whole-object change id marks the list dirty; any other field id is ignored and
        // reported as unhandled.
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
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<java.lang.String> diagnosticStudyList = null;
        int addRowBackgroundColor = 0;
        androidx.databinding.ObservableList<java.lang.String> mDiagnosticStudyList = this.mDiagnosticStudyList;
        com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;
        int colorMode = mColorMode;
        int labelTextColor = 0;
        boolean colorModeIsOne = false;
        int addRowTextColor = 0;


        // Colours are recomputed only when colour mode (0x4) or a full invalidation (0x8) is
        // pending; for example setColorMode(1) sets 0x4, so the label gets header_dark_gray, while
        // any other mode gives white.
        if ((dirtyFlags & 0xdL) != 0 && (dirtyFlags & 0xcL) != 0) {

                colorModeIsOne = colorMode == 1;
            if(colorModeIsOne) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
            }


                labelTextColor = ((colorModeIsOne) ? (getColorFromResource(labelView, R.color.header_dark_gray)) : (getColorFromResource(labelView, R.color.white)));
                // The add-row background and text colours come from fixed resources and do not
                // depend on the mode.
                addRowBackgroundColor = getColorFromResource(addDiagnosisRow, R.color.text_light_gray);
                addRowTextColor = getColorFromResource(addDiagnosisRow, R.color.header_dark_gray);
        }
        // The list is passed on when the list (0x1), colour mode (0x4) or full invalidation (0x8)
        // changed, because setEntries receives both list and mode.
        if ((dirtyFlags & 0xdL) != 0) {

                diagnosticStudyList = mDiagnosticStudyList;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.addDiagnosisRow, androidx.databinding.adapters.Converters.convertColorToDrawable(addRowBackgroundColor));
            this.addDiagnosisRow.setTextColor(addRowTextColor);
            this.labelView.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidateAll sets 0x8, so the listener is attached on the first pass rather
            // than on every rebind.
            this.addDiagnosisRow.setOnClickListener(addRowClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The previous list, layout and mode are passed alongside the new ones so the adapter
            // can compare them; they must be read before the assignments below overwrite them.
            com.garritec.adapters.ListBindingAdapters.setEntries(this.diagnosisStudyList, mOldDiagnosticStudyList, mOldLayoutId, mOldColorMode, diagnosticStudyList, com.garritec.R.layout.edit_text_data_binding, colorMode);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            mOldDiagnosticStudyList = diagnosticStudyList;
            mOldLayoutId = com.garritec.R.layout.edit_text_data_binding;
            mOldColorMode = colorMode;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // With no handler set, the click is simply ignored.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.addDiagnosticStudyRow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diagnosticStudyList
        flag 1 (0x2L): handler
        flag 2 (0x4L): colorMode
        flag 3 (0x8L): null
    flag mapping end*/
}
