/*
 * Implements the chapter-list binding: it maps the layout's views into slots, holds the optional
 * view model, and copies two observable values from that model into the views. Each change only
 * sets bits in mDirtyFlags and calls requestRebind. executeBindings later takes a snapshot of
 * those bits, clears them, reads isLoading and lectureSuperDivisionsList, re-registers observers
 * on both, and updates only the views whose bits were set. isLoading switches visibility between
 * the RecyclerView and the LinearLayout in slot 1, and the list is passed to
 * ChapterListRecyclerAdapterKotlinKt.setData. Reads and writes of mDirtyFlags are synchronized on
 * the binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentChapterListBindingImpl extends FragmentChapterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the bindings array; slots 0 to 2, used below for the
        // root, a LinearLayout and the RecyclerView, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lectureTagLayout, 3);
        sViewsWithIds.put(R.id.tvNewIcon, 4);
        sViewsWithIds.put(R.id.tvNew, 5);
        sViewsWithIds.put(R.id.tvUpdatedIcon, 6);
        sViewsWithIds.put(R.id.tvUpdated, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentChapterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eight slots, indexes 0 to 7, which mapBindings fills by walking the tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, for isLoading and
        // lectureSuperDivisionsList. Slot 5 goes to tvNew and slot 4 to tvNewIcon, matching the id
        // map above.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            );
        // Clears the tags of views that carry binding expressions, then tags the root so the
        // binding can be looked up from it.
        this.chapterListRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate-all bit
        // 0x8, so the first executeBindings reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xd and 0xe masks, so a full invalidation
                // refreshes both the visibilities and the list data.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the lectureListViewModel id is handled; any other id leaves the binding unchanged
        // and returns false.
        if (BR.lectureListViewModel == variableId) {
            setLectureListViewModel((com.garritec.viewmodel.LecturesListViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLectureListViewModel(@Nullable com.garritec.viewmodel.LecturesListViewModelKotlin LectureListViewModel) {
        // The field is written before the flag so the next executeBindings reads the new model;
        // bit 0x4 passes both masks, so observers move to the new model's fields.
        this.mLectureListViewModel = LectureListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lectureListViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reached for observables registered in slots 0 and 1; returning true marks the binding
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLectureListViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLectureListViewModelLectureSuperDivisionsList((androidx.databinding.ObservableArrayList<com.garritec.bean.LectureSuperDivisionKotlin>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureListViewModelIsLoading(androidx.databinding.ObservableBoolean LectureListViewModelIsLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets a bit; a change reported under any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureListViewModelLectureSuperDivisionsList(androidx.databinding.ObservableArrayList<com.garritec.bean.LectureSuperDivisionKotlin> LectureListViewModelLectureSuperDivisionsList, int fieldId) {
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
        // The snapshot and clear happen under the lock, so a change that arrives during this pass
        // sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lectureListViewModelIsLoadingJavaLangObjectNullBooleanViewVISIBLEViewGONE = 0;
        int lectureListViewModelIsLoadingJavaLangObjectNullViewGONEViewVISIBLE = 0;
        com.garritec.viewmodel.LecturesListViewModelKotlin lectureListViewModel = mLectureListViewModel;
        androidx.databinding.ObservableBoolean lectureListViewModelIsLoading = null;
        androidx.databinding.ObservableArrayList<com.garritec.bean.LectureSuperDivisionKotlin> lectureListViewModelLectureSuperDivisionsList1 = null;
        boolean lectureListViewModelIsLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers isLoading, the view model and invalidate-all. For example, an
                // isLoading change sets only 0x1, which passes here but fails the 0xe mask below,
                // so the list is not set again.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (lectureListViewModel != null) {
                        // read lectureListViewModel.isLoading
                        lectureListViewModelIsLoading = lectureListViewModel.isLoading();
                    }
                    // Registering on each pass moves the observer from an old ObservableBoolean to
                    // the current one; a null value drops the registration in slot 0.
                    updateRegistration(0, lectureListViewModelIsLoading);

                    // With no model or no isLoading, the value stays false, so the RecyclerView
                    // shows and the LinearLayout in slot 1 is hidden.
                    if (lectureListViewModelIsLoading != null) {
                        // read lectureListViewModel.isLoading.get()
                        lectureListViewModelIsLoadingGet = lectureListViewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(lectureListViewModelIsLoadingGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read lectureListViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    lectureListViewModelIsLoadingJavaLangObjectNullBooleanViewVISIBLEViewGONE = ((lectureListViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read lectureListViewModel.isLoading.get() ? View.GONE : View.VISIBLE
                    lectureListViewModelIsLoadingJavaLangObjectNullViewGONEViewVISIBLE = ((lectureListViewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0xe covers the list, the view model and invalidate-all; a change that sets
                // only 0x1 skips this block.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (lectureListViewModel != null) {
                        // read lectureListViewModel.lectureSuperDivisionsList
                        lectureListViewModelLectureSuperDivisionsList1 = lectureListViewModel.getLectureSuperDivisionsList();
                    }
                    updateRegistration(1, lectureListViewModelLectureSuperDivisionsList1);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two visibilities are always opposite: isLoading true gives the RecyclerView GONE
            // and the LinearLayout VISIBLE.
            this.chapterListRecyclerView.setVisibility(lectureListViewModelIsLoadingJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(lectureListViewModelIsLoadingJavaLangObjectNullBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setData receives null when there is no model or the model returns no list.
            com.garritec.adapters.ChapterListRecyclerAdapterKotlinKt.setData(this.chapterListRecyclerView, lectureListViewModelLectureSuperDivisionsList1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureListViewModel.isLoading
        flag 1 (0x2L): lectureListViewModel.lectureSuperDivisionsList
        flag 2 (0x4L): lectureListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
