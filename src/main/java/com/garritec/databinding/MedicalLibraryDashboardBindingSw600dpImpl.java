/*
 * Binds the sw600dp medical_library_dashboard layout, whose root is a RelativeLayout and which has
 * no included layouts. Four ObservableBooleans on the view model drive the views. showRootLayout
 * shows or hides five views together, isLoading toggles the FrameLayout in slot 10, and
 * highlightSearchButton and highlightBookmarkButton are passed to
 * MedicalLibraryBindingAdaptersKt.setSearchOrBookmarkTextColor. The bookmark flag also picks the
 * bookmark text colour resource. The dirty bits are 0x4 showRootLayout, 0x8 highlightSearchButton,
 * 0x10 isLoading, 0x20 highlightBookmarkButton, 0x40 view model and 0x80 invalidateAll. Each
 * property's mask is its own bit plus 0x40 and 0x80, so a new model or a full invalidation
 * refreshes everything, while a single toggle touches only its own views.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.MedicalLibraryBindingAdaptersKt;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel;

public class MedicalLibraryDashboardBindingSw600dpImpl extends MedicalLibraryDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 11 to 14 belong to views with ids but no
        // expressions, out of 15 slots in total.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchOptionView, 11);
        sViewsWithIds.put(R.id.bookmarkOptionView, 12);
        sViewsWithIds.put(R.id.dividerLine, 13);
        sViewsWithIds.put(R.id.articlesRecyclerView, 14);
    }
    /**
     * The loading overlay container from slot 10. It has no public field and is driven only by
     * isLoading.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    private  long mDirtyFlags = -1L;
    public MedicalLibraryDashboardBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 must cover the highest index used in sViewsWithIds, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MedicalLibraryDashboardBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 observable slots match onFieldChange cases 0 to 5. Slot 0 is the RelativeLayout
        // root and slot 1 is the ConstraintLayout. The nulls are views found only in the default
        // layout.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.databinding.SearchRecentLayoutBinding) null
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.databinding.SearchResultsLayoutBinding) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.appcompat.widget.SearchView) null
            , (android.widget.LinearLayout) null
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[7]
            );
        this.bookmarkIcon.setTag(null);
        this.bookmarkTextView.setTag(null);
        // These three views get fixed string tags instead of cleared ones, so after binding their
        // tags hold these strings.
        this.collapseView.setTag("COLLAPSE_VIEW");
        this.draggableView.setTag("DRAGABLE_VIEW");
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.medicalLibraryDashboardLayout.setTag(null);
        this.medicalLibraryMainLayout.setTag(null);
        this.searchIcon.setTag(null);
        this.searchTextView.setTag(null);
        this.secondContainerBody.setTag(null);
        this.sliderView.setTag("SLIDER_VIEW");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set in every mask tested by executeBindings (0xfc, 0xc4, 0xc8, 0xd0,
                // 0xe0), so the first pass computes every value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this binding's own bits count as pending work.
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.MedicalLibraryDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.MedicalLibraryDashboardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 appears in every property mask, so a new or null model re-reads all four
            // observables and re-registers their slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 to 5 are registered in executeBindings to showRootLayout, highlightSearchButton,
        // isLoading and highlightBookmarkButton. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayoutLinearLayout((com.garritec.databinding.SearchRecentLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSearchResultsView((com.garritec.databinding.SearchResultsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelShowRootLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelHighlightSearchButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelHighlightBookmarkButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayoutLinearLayout(com.garritec.databinding.SearchRecentLayoutBinding SearchLayoutLinearLayout, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
            return true;
    }
    private boolean onChangeSearchResultsView(com.garritec.databinding.SearchResultsLayoutBinding SearchResultsView, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
            return true;
    }
    private boolean onChangeViewmodelShowRootLayout(androidx.databinding.ObservableBoolean ViewmodelShowRootLayout, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                // 0x4 feeds the 0xc4 mask, which controls the five showRootLayout views.
                mDirtyFlags |= 0x4L;
        }
            return true;
    }
    private boolean onChangeViewmodelHighlightSearchButton(androidx.databinding.ObservableBoolean ViewmodelHighlightSearchButton, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                // 0x8 feeds the 0xc8 mask, which controls the search icon and search text
                // colouring.
                mDirtyFlags |= 0x8L;
        }
            return true;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                // 0x10 feeds the 0xd0 mask, which controls only the loading container.
                mDirtyFlags |= 0x10L;
        }
            return true;
    }
    private boolean onChangeViewmodelHighlightBookmarkButton(androidx.databinding.ObservableBoolean ViewmodelHighlightBookmarkButton, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                // 0x20 feeds the 0xe0 mask, which controls the bookmark icon and bookmark text
                // colouring.
                mDirtyFlags |= 0x20L;
        }
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means observable changes during the pass
            // set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.MedicalLibraryDashboardViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelShowRootLayout = null;
        boolean viewmodelShowRootLayoutJavaLangObject = false;
        int viewmodelShowRootLayoutViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelHighlightSearchButton = null;
        boolean viewmodelHighlightSearchButtonJavaLangObject = false;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean viewmodelIsLoadingJavaLangObject = false;
        int viewmodelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelHighlightBookmarkButton = null;
        boolean viewmodelHighlightBookmarkButtonJavaLangObject = false;
        int bookmarkTextViewColor = 0;

        // 0xfc combines every own bit from 0x4 to 0x80. Bits 0x1 and 0x2 alone skip all the work,
        // because no view depends on them.
        if ((dirtyFlags & 0xfcL) != 0) {


            // 0xc4 is showRootLayout, model and invalidate. For example, a mask of only 0x8 skips
            // this block, and the matching apply block below is skipped too, so the five views
            // keep their current visibility.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showRootLayout
                        viewmodelShowRootLayout = viewmodel.getShowRootLayout();
                    }
                    // Re-points slot 2 at the current observable. With a null model, the slot is
                    // unregistered.
                    updateRegistration(2, viewmodelShowRootLayout);


                    // A null model or null observable leaves the value false, so all five root
                    // views are set to GONE.
                    if (viewmodelShowRootLayout != null) {
                        // read viewmodel.showRootLayout.get()
                        viewmodelShowRootLayoutJavaLangObject = viewmodelShowRootLayout.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewmodelShowRootLayoutJavaLangObject) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.showRootLayout.get() ? View.VISIBLE : View.GONE
                    viewmodelShowRootLayoutViewVISIBLEViewGONE = ((viewmodelShowRootLayoutJavaLangObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the boolean is read here. Its mapping to a colour is done by the adapter call
            // in the apply phase.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.highlightSearchButton
                        viewmodelHighlightSearchButton = viewmodel.getHighlightSearchButton();
                    }
                    updateRegistration(3, viewmodelHighlightSearchButton);


                    if (viewmodelHighlightSearchButton != null) {
                        // read viewmodel.highlightSearchButton.get()
                        viewmodelHighlightSearchButtonJavaLangObject = viewmodelHighlightSearchButton.get();
                    }
            }
            // 0xd0 is isLoading, model and invalidate. The value maps to VISIBLE when true and
            // GONE when false.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }
                    updateRegistration(4, viewmodelIsLoading);


                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingJavaLangObject = viewmodelIsLoading.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewmodelIsLoadingJavaLangObject) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewmodelIsLoadingViewVISIBLEViewGONE = ((viewmodelIsLoadingJavaLangObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0 is highlightBookmarkButton, model and invalidate.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.highlightBookmarkButton
                        viewmodelHighlightBookmarkButton = viewmodel.getHighlightBookmarkButton();
                    }
                    updateRegistration(5, viewmodelHighlightBookmarkButton);


                    if (viewmodelHighlightBookmarkButton != null) {
                        // read viewmodel.highlightBookmarkButton.get()
                        viewmodelHighlightBookmarkButtonJavaLangObject = viewmodelHighlightBookmarkButton.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewmodelHighlightBookmarkButtonJavaLangObject) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewmodel.highlightBookmarkButton.get() ? @color/blue_0040A1 : @color/gray_45464F
                    bookmarkTextViewColor = getColorFromResource(bookmarkTextView, (viewmodelHighlightBookmarkButtonJavaLangObject) ? (R.color.blue_0040A1) : (R.color.gray_45464F));
            }
        }
        // The adapter runs after setTextColor on the same bookmarkTextView, so any colour the
        // adapter sets replaces the resource colour just applied.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchOrBookmarkTextColor(this.bookmarkIcon, viewmodelHighlightBookmarkButtonJavaLangObject);
            this.bookmarkTextView.setTextColor(bookmarkTextViewColor);
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchOrBookmarkTextColor(this.bookmarkTextView, viewmodelHighlightBookmarkButtonJavaLangObject);
        }
        // All five views share one value, so they always appear or disappear together.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.collapseView.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
            this.draggableView.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
            this.medicalLibraryDashboardLayout.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
            this.secondContainerBody.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
            this.sliderView.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Toggled only when 0x10, 0x40 or 0x80 was set, so a showRootLayout change leaves the
            // overlay alone.
            this.mboundView10.setVisibility(viewmodelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Both search views receive the same flag, so the icon and its label are always
            // highlighted together.
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchOrBookmarkTextColor(this.searchIcon, viewmodelHighlightSearchButtonJavaLangObject);
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchOrBookmarkTextColor(this.searchTextView, viewmodelHighlightSearchButtonJavaLangObject);
        }
    }
}
