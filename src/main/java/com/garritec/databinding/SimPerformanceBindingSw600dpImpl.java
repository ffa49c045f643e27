/*
 * Binds the loading and isEPCReportView ObservableBooleans to the views of a second layout variant
 * that shares the SimPerformanceBinding base. This variant maps 11 slots and fills a different set
 * of base fields with null. The dirty bits mean the same as in the other variant. Loading hides
 * the label, the switch, the web view and the score text views, and shows the progress view. The
 * recalculate text view depends on both variables and shows only when loading is false and
 * isEPCReportView is false, so that part of the pass reads both values.
 */
package com.garritec.databinding;

import android.view.View;

import com.garritec.BR;
import com.garritec.R;

public class SimPerformanceBindingSw600dpImpl extends SimPerformanceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The only view with an id but no binding expression, at slot 10.
        sViewsWithIds.put(R.id.scoreReportDataLayout, 10);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public SimPerformanceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SimPerformanceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arc, header icon, list and score views of the other variant are null here, while the
        // progress frame, web view and score text views are filled from slots 1 to 9.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (android.view.View) null
            , (android.widget.ListView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.garritec.customcontrol.draw.PerformanceArcKotlin) null
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.epcReportTextView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.oldScoreReportSwitch.setTag(null);
        this.progress.setTag(null);
        this.scoreReportApproximateDigitScoreTextView.setTag(null);
        this.scoreReportAssessmentScoreTextView.setTag(null);
        this.scoreReportRecalculateTextView.setTag(null);
        this.scoreReportUserIdTextView.setTag(null);
        this.scoreReportWebView.setTag(null);
        this.scoreUserNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which matches the 0x5, 0x6 and 0x7 masks, so
                // the first pass writes every view.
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

    /**
     * Unknown ids return false. A value that is not an ObservableBoolean makes the cast throw.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isEPCReportView == variableId) {
            setIsEPCReportView((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(androidx.databinding.ObservableBoolean Loading) {
        // Local id 0 must match case 0 in onFieldChange and bit 0x1.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    public void setIsEPCReportView(androidx.databinding.ObservableBoolean IsEPCReportView) {
        // Local id 1 must match case 1 in onFieldChange and bit 0x2.
        updateRegistration(1, IsEPCReportView);
        this.mIsEPCReportView = IsEPCReportView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEPCReportView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsEPCReportView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Only BR._all, the id ObservableBoolean reports when set, marks the bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEPCReportView(androidx.databinding.ObservableBoolean IsEPCReportView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Atomic snapshot and reset. Changes during the pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loading = mLoading;
        androidx.databinding.ObservableBoolean isEPCReportView = mIsEPCReportView;

        int loadingViewGONEViewVISIBLE = 0;
        boolean loadingGet = false;
        int loadingViewVISIBLEViewGONE = 0;
        java.lang.String epcReportTextViewAndroidStringEpcScoreEpcReportTextViewAndroidStringUsmleScore = null;
        boolean isEPCReportViewGet = false;
        boolean loadingGetIsEPCReportViewGet = false;
        int scoreReportRecalculateTextViewVisibility = 0;

        // The 0x7 mask also reads loading when only isEPCReportView changed, because the
        // recalculate visibility needs both values.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (loading != null) {
                        // read loading.get()
                        loadingGet = loading.get();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(loadingGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // Bit 0x200 marks loading as false for the 0x7 group, and the block after the
                // existing note below depends on it.
                if((dirtyFlags & 0x7L) != 0) {
                    if(loadingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Guarded by 0x5, so after a change to isEPCReportView alone (bits 0x2) these stay
                // 0 and the 0x5 block near the end is skipped as well.
                if((dirtyFlags & 0x5L) != 0) {
                    // read loading.get() ? View.GONE : View.VISIBLE
                    loadingViewGONEViewVISIBLE = ((loadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read loading.get() ? View.VISIBLE : View.GONE
                    loadingViewVISIBLEViewGONE = ((loadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Computes the label text only for the 0x6 group. A null observable counts as false.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (isEPCReportView != null) {
                        // read isEPCReportView.get()
                        isEPCReportViewGet = isEPCReportView.get();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isEPCReportViewGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read isEPCReportView.get() ? com.garritec.R.string.epc_score : com.garritec.R.string.usmle_score
                    epcReportTextViewAndroidStringEpcScoreEpcReportTextViewAndroidStringUsmleScore = ((isEPCReportViewGet) ? (epcReportTextView.getResources().getString(R.string.epc_score)) : (epcReportTextView.getResources().getString(R.string.usmle_score)));
        }
        // isEPCReportView is only needed for the recalculate view when not loading
        if ((dirtyFlags & 0x200L) != 0) {
                    // Trace: bits 0x1, loading false. The 0x6 block above was skipped, so this
                    // read supplies the current isEPCReportView for the recalculate visibility.
                    if (isEPCReportView != null) {
                        // read isEPCReportView.get()
                        isEPCReportViewGet = isEPCReportView.get();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isEPCReportViewGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // Loading true forces GONE whatever isEPCReportView holds. Loading false and
        // isEPCReportView false gives VISIBLE. Loading false and isEPCReportView true gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read loading.get() ? true : isEPCReportView.get()
                    loadingGetIsEPCReportViewGet = ((loadingGet) ? (true) : (isEPCReportViewGet));
                if((dirtyFlags & 0x7L) != 0) {
                    if(loadingGetIsEPCReportViewGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (loading.get() ? true : isEPCReportView.get()) ? View.GONE : View.VISIBLE
                    scoreReportRecalculateTextViewVisibility = ((loadingGetIsEPCReportViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The label text changes only with isEPCReportView or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epcReportTextView, epcReportTextViewAndroidStringEpcScoreEpcReportTextViewAndroidStringUsmleScore);
        }
        // All views driven only by loading. The progress view takes the opposite visibility from
        // the rest.
        if ((dirtyFlags & 0x5L) != 0) {
            this.epcReportTextView.setVisibility(loadingViewGONEViewVISIBLE);
            this.oldScoreReportSwitch.setVisibility(loadingViewGONEViewVISIBLE);
            this.progress.setVisibility(loadingViewVISIBLEViewGONE);
            this.scoreReportApproximateDigitScoreTextView.setVisibility(loadingViewGONEViewVISIBLE);
            this.scoreReportAssessmentScoreTextView.setVisibility(loadingViewGONEViewVISIBLE);
            this.scoreReportUserIdTextView.setVisibility(loadingViewGONEViewVISIBLE);
            this.scoreReportWebView.setVisibility(loadingViewGONEViewVISIBLE);
            this.scoreUserNameTextView.setVisibility(loadingViewGONEViewVISIBLE);
        }
        // The 0x7 mask means a change to either variable updates this view.
        if ((dirtyFlags & 0x7L) != 0) {
            this.scoreReportRecalculateTextView.setVisibility(scoreReportRecalculateTextViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
