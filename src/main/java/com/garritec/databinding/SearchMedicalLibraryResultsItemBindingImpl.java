/*
 * Renders one search-result row from three values. The title and details strings are parsed as
 * HTML into the two text views, and the lock flag picks the text colors of both. Each setter
 * stores its value, sets its own dirty bit (0x1 title, 0x2 details, 0x4 lock) and schedules a
 * rebind; bit 0x8 means a full refresh and is set by invalidateAll. executeBindings snapshots and
 * clears the bits, then tests each value's bit together with 0x8, so after the first pass only the
 * affected views are touched.
 */
package com.garritec.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class SearchMedicalLibraryResultsItemBindingImpl extends SearchMedicalLibraryResultsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three views are reached through their layout tags.
        sViewsWithIds = null;
    }

    public SearchMedicalLibraryResultsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the outer layout, 1 the title and 2 the details, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchMedicalLibraryResultsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as searchResultsItemLayout, so that field is the row's outer view.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.detailTextView.setTag(null);
        this.searchResultsItemLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each of the masks 0x9, 0xa and 0xc contains 0x8, so this bit makes the next pass
                // rebind every view.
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
        // Ids are matched against the three bindable properties. A value of the wrong type throws
        // ClassCastException at its cast.
        if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else if (BR.detailsText == variableId) {
            setDetailsText((String) variable);
        }
        else if (BR.isLocked == variableId) {
            setIsLocked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like the other two setters, this stores the value before marking it dirty, so the scheduled
     * pass reads the new value.
     */
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    public void setDetailsText(@Nullable String DetailsText) {
        this.mDetailsText = DetailsText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detailsText);
        super.requestRebind();
    }
    public void setIsLocked(@Nullable Boolean IsLocked) {
        this.mIsLocked = IsLocked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot taken under the lock lets setters called during the pass mark the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.String detailsText = mDetailsText;
        java.lang.Boolean isLocked = mIsLocked;
        android.text.Spanned titleTextTitleTextFromHtmlTitleTextFromHtmlTitleTextInt63 = null;
        android.text.Spanned detailsTextDetailTextViewDetailsTextFromHtmlDetailsTextFromHtmlDetailsTextInt63 = null;
        boolean isLockedInt0xCL0 = false;
        int isLockedColorInt0x20MedicalLibraryArticleTextColorInt0x10MedicalLibraryBookmarkPrimaryTextColor = 0;
        int isLockedColor = 0;

        // Parsing runs only when the title bit (0x1) or the full-refresh bit (0x8) is set. For
        // example, flags 0x2 & 0x9 is 0, so the title is not parsed again.
        if ((dirtyFlags & 0x9L) != 0) {
                titleTextTitleTextFromHtmlTitleTextFromHtmlTitleTextInt63 = Html.fromHtml(titleText, 63);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                detailsTextDetailTextViewDetailsTextFromHtmlDetailsTextFromHtmlDetailsTextInt63 = Html.fromHtml(detailsText, 63);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // safeUnbox maps null to false, so an unset lock takes the unlocked branch.
                isLockedInt0xCL0 = androidx.databinding.ViewDataBinding.safeUnbox(isLocked);


                // Bits 0x20 (locked) and 0x10 (unlocked) record the chosen branch in the local
                // copy only.
                if((dirtyFlags & 0xcL) != 0) {
                    if(isLockedInt0xCL0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {

                        // The result is an attribute id, not a color value. A locked row gets
                        // medical_library_article_text_color and an unlocked row gets
                        // medical_library_bookmark_primary_text_color.
                        isLockedColorInt0x20MedicalLibraryArticleTextColorInt0x10MedicalLibraryBookmarkPrimaryTextColor = ((isLockedInt0xCL0) ? (com.garritec.R.attr.medical_library_article_text_color) : (com.garritec.R.attr.medical_library_bookmark_primary_text_color));
                }


                if((dirtyFlags & 0xcL) != 0) {

                        isLockedColor = isLockedColorInt0x20MedicalLibraryArticleTextColorInt0x10MedicalLibraryBookmarkPrimaryTextColor;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The detail view receives the raw Boolean and its adapter picks the color, while the
            // title view receives the chosen attribute id.
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchResultTextColor(this.detailTextView, isLockedInt0xCL0);
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setTextColorAttr(this.titleTextView, isLockedColor);
        }
        // Text is applied after the colors. Flags 0x2, for example, update only the details text,
        // leaving the title and both colors unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTextView, detailsTextDetailTextViewDetailsTextFromHtmlDetailsTextFromHtmlDetailsTextInt63);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextTitleTextFromHtmlTitleTextFromHtmlTitleTextInt63);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): detailsText
        flag 2 (0x4L): isLocked
        flag 3 (0x8L): null
        flag 4 (0x10L): isLocked ? R.attr.medical_library_article_text_color : R.attr.medical_library_bookmark_primary_text_color
        flag 5 (0x20L): isLocked ? R.attr.medical_library_article_text_color : R.attr.medical_library_bookmark_primary_text_color
    flag mapping end*/
}
