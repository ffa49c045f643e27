/*
 * Binds two ObservableBoolean variables, loading and isEPCReportView, to the views of one layout
 * variant. Setters and observer callbacks record changes as bits in mDirtyFlags: 0x1 for loading,
 * 0x2 for isEPCReportView and 0x4 for a full invalidation. executeBindings snapshots and clears
 * those bits, computes visibilities and a label string from the current values, and writes only to
 * the views whose inputs changed. While loading, the progress bar shows and the label and switch
 * hide. isEPCReportView picks the label text and swaps the header refresh icon and arc against a
 * constraint layout.
 */
package com.garritec.databinding;

import android.view.View;

import com.garritec.BR;
import com.garritec.R;

public class SimPerformanceBindingImpl extends SimPerformanceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots, 7 to 17, in the array
     * filled by mapBindings; slots 0 to 6 hold the views this class binds.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreReportDataLayout, 7);
        sViewsWithIds.put(R.id.epcReportView, 8);
        sViewsWithIds.put(R.id.score_report_header, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.header_info_icon, 11);
        sViewsWithIds.put(R.id.assessment_score, 12);
        sViewsWithIds.put(R.id.assessment_label, 13);
        sViewsWithIds.put(R.id.divider_line, 14);
        sViewsWithIds.put(R.id.epc_score, 15);
        sViewsWithIds.put(R.id.epc_label, 16);
        sViewsWithIds.put(R.id.divisionListView, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ProgressBar mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    public SimPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, so every index used below, 0 to 17, must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SimPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, ids 0 and 1, which updateRegistration and
        // onFieldChange use. Views that exist only in the other layout variant are passed as null,
        // so those base fields stay null for this class and must not be touched here.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ListView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.garritec.customcontrol.draw.PerformanceArcKotlin) bindings[5]
            , (android.widget.FrameLayout) null
            , (androidx.appcompat.widget.AppCompatTextView) null
            , (androidx.appcompat.widget.AppCompatTextView) null
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) null
            , (androidx.appcompat.widget.AppCompatTextView) null
            , (com.garritec.customcontrol.webview.CustomWebview16Above) null
            , (androidx.appcompat.widget.AppCompatTextView) null
            );
        // Bound views have their tags cleared once they are mapped into fields.
        this.epcReportTextView.setTag(null);
        this.headerRefreshIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.oldScoreReportSwitch.setTag(null);
        this.performanceArc.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs the first pass with both value groups marked dirty. With no variables set, both
        // reads stay false: the progress bar is GONE, the label shows the usmle_score string, the
        // header icon and arc are VISIBLE and mboundView6 is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces whatever bits were pending with the
                // single bit that both the 0x5 and 0x6 masks match.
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
     * Returns false for an id this layout does not use. The cast throws if the value is not an
     * ObservableBoolean.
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
        // Local id 0 moves the observer from the old observable to the new one. It must match case
        // 0 in onFieldChange.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the bits, so no
            // change is lost between those steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }
    public void setIsEPCReportView(androidx.databinding.ObservableBoolean IsEPCReportView) {
        // Local id 1 pairs with case 1 in onFieldChange and with bit 0x2.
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
        // ObservableBoolean.set reports the change as BR._all, so only that id marks the loading
        // bit. Other field ids are ignored.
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
        // Takes the bits and resets them atomically. A change that arrives during this pass sets
        // fresh bits and causes a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works from one pair of values.
        androidx.databinding.ObservableBoolean loading = mLoading;
        androidx.databinding.ObservableBoolean isEPCReportView = mIsEPCReportView;

        int loadingViewGONEViewVISIBLE = 0;
        int loadingViewVISIBLEViewGONE = 0;
        boolean loadingGet = false;
        int mboundView6Visibility = 0;
        java.lang.String epcReportTextViewAndroidStringEpcScoreEpcReportTextViewAndroidStringUsmleScore = null;
        int headerRefreshIconVisibility = 0;
        boolean isEPCReportViewGet = false;

        // 0x5 is the loading bit or the invalidate bit. A null observable counts as false.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (loading != null) {
                        // read loading.get()
                        loadingGet = loading.get();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    // Bits 0x8 through 0x1000 only record which branch was taken. Later checks
                    // test only the 0x5 and 0x6 masks, so these bits do not change what gets
                    // applied.
                    if(loadingGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read loading.get() ? View.GONE : View.VISIBLE
                    loadingViewGONEViewVISIBLE = ((loadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read loading.get() ? View.VISIBLE : View.GONE
                    loadingViewVISIBLEViewGONE = ((loadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the isEPCReportView bit or the invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (isEPCReportView != null) {
                        // read isEPCReportView.get()
                        isEPCReportViewGet = isEPCReportView.get();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isEPCReportViewGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read isEPCReportView.get() ? com.garritec.R.string.epc_score : com.garritec.R.string.usmle_score
                    epcReportTextViewAndroidStringEpcScoreEpcReportTextViewAndroidStringUsmleScore = ((isEPCReportViewGet) ? (epcReportTextView.getResources().getString(R.string.epc_score)) : (epcReportTextView.getResources().getString(R.string.usmle_score)));
                    // read isEPCReportView.get() ? View.VISIBLE : View.GONE
                    mboundView6Visibility = ((isEPCReportViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isEPCReportView.get() ? View.GONE : View.VISIBLE
                    headerRefreshIconVisibility = ((isEPCReportViewGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The arc reuses the header icon's visibility. With isEPCReportView true, the label reads
        // epc_score, the icon and arc are GONE and mboundView6 is VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epcReportTextView, epcReportTextViewAndroidStringEpcScoreEpcReportTextViewAndroidStringUsmleScore);
            this.headerRefreshIcon.setVisibility(headerRefreshIconVisibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.performanceArc.setVisibility(headerRefreshIconVisibility);
        }
        // With loading true, the label and switch are GONE and the progress bar is VISIBLE. When
        // only bit 0x2 is dirty, this block is skipped and these views keep their last state.
        if ((dirtyFlags & 0x5L) != 0) {
            this.epcReportTextView.setVisibility(loadingViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(loadingViewVISIBLEViewGONE);
            this.oldScoreReportSwitch.setVisibility(loadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
