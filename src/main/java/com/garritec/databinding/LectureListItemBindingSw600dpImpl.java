/*
 * Binds the lecture_list_item layout so the download indicator follows an observable flag. A true
 * value shows downloadProgress and hides downloadTv, while false or a null observable hides the
 * bar and shows the text. setDownloading stores the flag and observes it in slot 0; both a new
 * observable and a value change inside it set dirty bit 0x1 and request a rebind. executeBindings
 * takes and resets the pending bits, reads the flag at most once and applies both visibilities in
 * one step.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LectureListItemBindingSw600dpImpl extends LectureListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so nothing is included. The id map fills slots 3 to 8; slots 0, 1 and
        // 2 (root layout, progress bar, download text) are located without an id entry.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chapterNameTV, 3);
        sViewsWithIds.put(R.id.remainingTimeTV, 4);
        sViewsWithIds.put(R.id.lectureVideoProgressBar, 5);
        sViewsWithIds.put(R.id.lockTV, 6);
        sViewsWithIds.put(R.id.noteTV, 7);
        sViewsWithIds.put(R.id.rightArrowTV, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LectureListItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array whose indices are the ones cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LectureListItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives ViewDataBinding a single observed-field slot, index 0, used for downloading.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            );
        // Drops the tags that identified these views during mapping, since the fields now hold
        // them.
        this.downloadProgress.setTag(null);
        this.downloadTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, then invalidates so the first executeBindings sets both
        // views from the still-null flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x2, the full-refresh bit. executeBindings tests mask
                // 0x3, so this alone forces both visibility writes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains; executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.downloading and returns false for any other id; a value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.downloading == variableId) {
            setDownloading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDownloading(@Nullable androidx.databinding.ObservableBoolean Downloading) {
        // Re-points observation slot 0 at the new observable and drops the listener on the old
        // one, so a discarded flag can no longer trigger a rebind.
        updateRegistration(0, Downloading);
        this.mDownloading = Downloading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property observers before scheduling the rebind.
        notifyPropertyChanged(BR.downloading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableBoolean's set notifies with BR._all, which is why only that id sets 0x1 here.
     */
    private boolean onChangeDownloading(androidx.databinding.ObservableBoolean Downloading, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean downloading = mDownloading;
        boolean downloadingGet = false;
        int downloadProgressViewVISIBLEViewGONE = 0;
        int downloadTvViewGONEViewVISIBLE = 0;

        // Mask 0x3 means either the downloading bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no observable, downloadingGet keeps its default of false.
                if (downloading != null) {
                    // read downloading.get()
                    downloadingGet = downloading.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(downloadingGet) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read downloading.get() ? View.VISIBLE : View.GONE
                downloadProgressViewVISIBLEViewGONE = ((downloadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read downloading.get() ? View.GONE : View.VISIBLE
                downloadTvViewGONEViewVISIBLE = ((downloadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with a null flag after invalidateAll, dirtyFlags is 0x2 and downloadingGet is
        // false, so downloadProgress is GONE and downloadTv VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.downloadProgress.setVisibility(downloadProgressViewVISIBLEViewGONE);
            this.downloadTv.setVisibility(downloadTvViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloading
        flag 1 (0x2L): null
        flag 2 (0x4L): downloading.get() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): downloading.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): downloading.get() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): downloading.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
