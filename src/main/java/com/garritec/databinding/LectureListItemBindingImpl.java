/*
 * Implements the lecture_list_item binding by toggling two views from the observable downloading
 * flag. While the flag reads true, the download progress bar is shown and the download text
 * hidden; otherwise, including when no flag is set, it is the reverse. setDownloading registers
 * the observable in slot 0, so later changes to its value arrive through onFieldChange and set the
 * same dirty bit as the setter. executeBindings snapshots and clears the bits, reads the flag once
 * and writes both visibilities together.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LectureListItemBindingImpl extends LectureListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Six views with ids are mapped to slots 3 to 8, leaving
        // slots 0 to 2 for the root, the progress bar and the download text, which are located
        // without an id entry.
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

    public LectureListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8, as read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LectureListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, slot 0, for the downloading observable.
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
        // Clears the tags used to locate these three views, now that each one is held in a field.
        this.downloadProgress.setTag(null);
        this.downloadTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, then marks everything dirty so the first pass
        // sets both visibilities.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with 0x1 it forms mask 0x3 in
                // executeBindings, so both visibilities are rewritten.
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
        // Only BR.downloading is accepted and other ids return false; a value that is not an
        // ObservableBoolean fails at the cast.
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
        // Moves the slot 0 listener from the previous observable to this one, or removes it when
        // the argument is null, so only the current flag can trigger rebinds.
        updateRegistration(0, Downloading);
        this.mDownloading = Downloading;
        synchronized(this) {
            // This is the same bit 0x1 as a value change inside the observable, so replacing the
            // object and flipping its value rebind the same way.
            mDirtyFlags |= 0x1L;
        }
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
     * ObservableBoolean.set notifies with BR._all, so a flip of the current flag lands here and
     * sets 0x1; other field ids are ignored.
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
        // Snapshot and clear under the lock; a change made during binding sets fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean downloading = mDownloading;
        boolean downloadingGet = false;
        int downloadProgressViewVISIBLEViewGONE = 0;
        int downloadTvViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null observable leaves downloadingGet false, which shows the text and hides
                // the progress bar.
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
        // Example: after downloading.set(true), bit 0x1 is set and get() returns true, so
        // downloadProgress becomes VISIBLE and downloadTv GONE; a later set(false) reverses them.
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
