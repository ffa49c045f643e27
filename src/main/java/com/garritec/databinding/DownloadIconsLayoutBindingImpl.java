/*
 * Drives one lecture's download controls from that lecture's observable download progress and
 * download state. A call to setLecture, or a change in either observable, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then copies and clears those bits under the
 * instance lock and recomputes only what the set bits affect. It registers the progress and state
 * observables as local fields 0 and 1 through updateRegistration, so replacing the lecture moves
 * the listeners to the new lecture's observables. The visibility of every control comes from
 * isDownLoaded together with the current state.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.bean.Lecture;
import com.garritec.service.download.DownloadState;

public class DownloadIconsLayoutBindingImpl extends DownloadIconsLayoutBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings gets no include table and
     * no id table to consult.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the progress text view (bindings[4]). Its text is the progress number, and it is
     * visible only while the state is DOWNLOADING.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView4;
    /**
     * This is the queued label (bindings[5]), which is visible only when the state is QUEUED.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView5;

    /**
     * mapBindings walks the root and fills a six-slot array, with slot 0 holding the
     * ConstraintLayout cast below.
     */
    public DownloadIconsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadIconsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable count: slot 0 is the progress ObservableInt and slot 1 is
        // the state ObservableField, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // The tag on each bound view is cleared once that view has been mapped.
        this.deleteLecture.setTag(null);
        this.downloadLecture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Marking a full rebind makes the first executeBindings pass set every view, even before a
        // lecture exists. With no lecture, all five controls end up GONE, the bar progress is 0
        // and the text is "0".
        invalidateAll();
    }

    /**
     * This replaces the flags rather than ORing into them. 0x8 alone stands for everything,
     * because every mask tested in executeBindings (0xd, 0xe, 0xf) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * This returns true while any dirty bit remains, which is from a change until executeBindings
     * zeroes mDirtyFlags.
     */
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
     * Only BR.lecture is accepted. Any other id is ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lecture == variableId) {
            setLecture((com.garritec.bean.Lecture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is included in both the 0xd and 0xe masks, so a new lecture refreshes both the
     * progress text and every visibility. A null lecture is allowed and hides all controls.
     */
    @Override
    public void setLecture(@Nullable com.garritec.bean.Lecture Lecture) {
        this.mLecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lecture);
        super.requestRebind();
    }

    /**
     * Local field 0 is the progress observable and 1 is the state observable, as registered in
     * executeBindings. Returning true reports that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLectureDownloadProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeLectureDownloadState((androidx.databinding.ObservableField<com.garritec.service.download.DownloadState>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what ObservableInt reports on set, marks bit
     * 0x1. Any other field id is ignored.
     */
    private boolean onChangeLectureDownloadProgress(androidx.databinding.ObservableInt LectureDownloadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The state observable follows the same rule and marks bit 0x2.
     */
    private boolean onChangeLectureDownloadState(androidx.databinding.ObservableField<com.garritec.service.download.DownloadState> LectureDownloadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A change that arrives while views are being
     * set therefore marks fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Lecture lecture = mLecture;
        int lectureDownloadProgressInt;
        String lectureDownloadProgressText;
        DownloadState lectureDownloadState;
        boolean lectureIsNotQueued;
        boolean lectureIsDownLoaded;
        boolean lectureIsNotDownLoaded;
        ObservableInt lectureDownloadProgress;
        boolean lectureIsQueued;
        ObservableField<DownloadState> lectureDownloadStateField;
        int queuedVisibility;

        // bits 0x1-0x8: downloadProgress, downloadState, lecture, full rebind; higher bits track intermediate results
        if ((dirtyFlags & 0xfL) != 0) {
                // The progress text depends on the progress value and the lecture but not on the
                // state, so a state-only change (0x2) skips this step. A null lecture or a null
                // observable gives 0 and the text "0"; a value of 42 gives "42".
                if ((dirtyFlags & 0xdL) != 0) {
                        lectureDownloadProgress = lecture != null ? lecture.getDownloadProgress() : null;
                        updateRegistration(0, lectureDownloadProgress);
                        lectureDownloadProgressInt = lectureDownloadProgress != null ? lectureDownloadProgress.get() : 0;
                        lectureDownloadProgressText = "" + lectureDownloadProgressInt;
                } else {
                        lectureDownloadProgressInt = 0;
                        lectureDownloadProgress = null;
                        lectureDownloadProgressText = null;
                }

                // The state observable is looked up and registered on every dirty pass, including
                // a progress-only one, because the downloading check below needs it.
                lectureDownloadStateField = lecture != null ? lecture.getDownloadState() : null;
                updateRegistration(1, lectureDownloadStateField);
                lectureDownloadState = lectureDownloadStateField != null ? lectureDownloadStateField.get() : null;

                // Visibility inputs use mask 0xe (state, lecture, full rebind), so a progress-only
                // change leaves them alone. Higher bits, such as 0x8000 and 0x4000, record
                // intermediate results that later steps test instead of recomputing them.
                if ((dirtyFlags & 0xeL) != 0) {
                        lectureIsQueued = lectureDownloadState == DownloadState.QUEUED;
                        dirtyFlags |= lectureIsQueued ? 0x8000L : 0x4000L;
                        if ((dirtyFlags & 0x800L) != 0) {
                            dirtyFlags |= lectureIsQueued ? 0x80000L : 0x40000L;
                        }
                        queuedVisibility = lectureIsQueued ? View.VISIBLE : View.GONE;
                } else {
                        lectureIsQueued = false;
                        queuedVisibility = 0;
                }

                // This is computed on every dirty pass because the bar progress at the end depends
                // on it, even when only the progress changed.
                lectureIsNotQueued = lectureDownloadState != DownloadState.QUEUED;
                dirtyFlags |= lectureIsNotQueued ? 0x2000000L : 0x1000000L;

                // A null lecture counts as not downloaded. Setting 0x20 (downloaded) or 0x880 (not
                // downloaded, which includes 0x800) tells the next block which state comparisons
                // are needed.
                if ((dirtyFlags & 0xeL) != 0) {
                        lectureIsDownLoaded = lecture != null && lecture.isDownLoaded();
                        dirtyFlags |= lectureIsDownLoaded ? 0x20L : 0x10L;
                        lectureIsNotDownLoaded = !lectureIsDownLoaded;
                        dirtyFlags |= lectureIsNotDownLoaded ? 0x880L : 0x440L;
                } else {
                        lectureIsNotDownLoaded = false;
                        lectureIsDownLoaded = false;
                }
        } else {
                lectureIsQueued = false;
                lectureDownloadState = null;
                lectureDownloadProgressInt = 0;
                lectureIsNotQueued = false;
                lectureIsNotDownLoaded = false;
                lectureDownloadProgressText = null;
                queuedVisibility = 0;
                lectureDownloadStateField = null;
                lectureDownloadProgress = null;
                lectureIsDownLoaded = false;
        }

        boolean lectureIsNone;
        boolean lectureIsDownloading;
        boolean lectureIsNotNone;
        // This block fetches the state again and derives three flags, each gated on the bit that
        // makes it relevant. NONE matters only for a lecture that is not downloaded, "not NONE"
        // only for one that is downloaded, and DOWNLOADING only when the state is not QUEUED.
        if ((dirtyFlags & 0x20400a0L) != 0) {
                if (lecture != null) {
                        lectureDownloadStateField = lecture.getDownloadState();
                }
                updateRegistration(1, lectureDownloadStateField);
                if (lectureDownloadStateField != null) {
                        lectureDownloadState = lectureDownloadStateField.get();
                }
                lectureIsNone = (dirtyFlags & 0x80L) != 0 && lectureDownloadState == DownloadState.NONE;
                lectureIsDownloading = (dirtyFlags & 0x2040000L) != 0 && lectureDownloadState == DownloadState.DOWNLOADING;
                lectureIsNotNone = (dirtyFlags & 0x20L) != 0 && lectureDownloadState != DownloadState.NONE;
        } else {
                lectureIsNotNone = false;
                lectureIsNone = false;
                lectureIsDownloading = false;
        }

        int deleteLectureVisibility;
        int downloadLectureVisibility;
        // The delete icon shows only for a downloaded lecture whose state is not NONE. The
        // download icon shows only for a lecture that is not downloaded and whose state is NONE.
        // For example, a downloaded lecture with state NONE hides both icons.
        if ((dirtyFlags & 0xeL) != 0) {
                if (!lectureIsDownLoaded) {
                        lectureIsNotNone = false;
                }
                if (!lectureIsNotDownLoaded) {
                        lectureIsNone = false;
                }
                dirtyFlags |= lectureIsNotNone ? 0x20000L : 0x10000L;
                dirtyFlags |= lectureIsNone ? 0x800000L : 0x400000L;
                deleteLectureVisibility = lectureIsNotNone ? View.VISIBLE : View.GONE;
                downloadLectureVisibility = lectureIsNone ? View.VISIBLE : View.GONE;
        } else {
                deleteLectureVisibility = 0;
                downloadLectureVisibility = 0;
        }

        boolean lectureIsQueuedOrDownloading;
        // This is evaluated only for a lecture that is not downloaded (bit 0x800); otherwise it
        // stays false.
        if ((dirtyFlags & 0x800L) != 0) {
                lectureIsQueuedOrDownloading = lectureIsQueued || lectureIsDownloading;
        } else {
                lectureIsQueuedOrDownloading = false;
        }

        int progressTextVisibility;
        // On a progress-only pass (just 0x1), the text visibility works out to VISIBLE but is not
        // applied, because views change visibility only under 0xe. Bit 0x200 marks that the
        // progress must be read again below.
        if ((dirtyFlags & 0xfL) != 0) {
                if (!lectureIsNotQueued) {
                        lectureIsDownloading = false;
                }
                dirtyFlags |= lectureIsDownloading ? 0x200L : 0x100L;
                if ((dirtyFlags & 0xeL) != 0) {
                        dirtyFlags |= lectureIsDownloading ? 0x200000L : 0x100000L;
                }
                progressTextVisibility = (dirtyFlags & 0xeL) != 0 && !lectureIsDownloading ? View.GONE : View.VISIBLE;
        } else {
                progressTextVisibility = 0;
                lectureIsDownloading = false;
        }

        int progressBarVisibility;
        // The bar is visible for a lecture that is not downloaded and is QUEUED or DOWNLOADING.
        // For example, a queued lecture that is not downloaded shows the bar and the queued label
        // together, with progress 0.
        if ((dirtyFlags & 0xeL) != 0) {
                if (!lectureIsNotDownLoaded) {
                        lectureIsQueuedOrDownloading = false;
                }
                dirtyFlags |= lectureIsQueuedOrDownloading ? 0x2000L : 0x1000L;
                progressBarVisibility = lectureIsQueuedOrDownloading ? View.VISIBLE : View.GONE;
        } else {
                progressBarVisibility = 0;
        }

        // While downloading, the progress is re-read from the lecture. The bar therefore gets the
        // current value even on a pass where 0xd was not set, such as a state-only change into
        // DOWNLOADING.
        if ((dirtyFlags & 0x200L) != 0) {
                ObservableInt progressField = lecture != null ? lecture.getDownloadProgress() : lectureDownloadProgress;
                updateRegistration(0, progressField);
                if (progressField != null) {
                        lectureDownloadProgressInt = progressField.get();
                }
        }
        // Outside DOWNLOADING the bar's progress is forced to 0, while the progress text keeps the
        // last number it was given.
        if ((dirtyFlags & 0xfL) == 0 || !lectureIsDownloading) {
                lectureDownloadProgressInt = 0;
        }

        // Visibilities are applied only when the state, the lecture or everything is dirty.
        if ((dirtyFlags & 0xeL) != 0) {
            this.deleteLecture.setVisibility(deleteLectureVisibility);
            this.downloadLecture.setVisibility(downloadLectureVisibility);
            this.mboundView4.setVisibility(progressTextVisibility);
            this.mboundView5.setVisibility(queuedVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, lectureDownloadProgressText);
        }
        // The bar progress is written on every dirty pass, including a progress-only one.
        if ((dirtyFlags & 0xfL) != 0) {
            this.progressBar.setProgress(lectureDownloadProgressInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
