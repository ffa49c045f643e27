/*
 * Binds the article screen's inputs to the views of the wide-screen article-details layout, whose
 * root is a drawer layout. It follows the default variant's flow: setters mark bits and request a
 * rebind, onFieldChange marks the loading bit, and executeBindings clears the bits, recomputes the
 * affected values and writes them. It differs in three ways. isSearchBarOpened is tracked through
 * bit 0x20 and drives the search button's background and icon. The divider, drawer and right
 * drawer views are bound. The internal branch bits sit at other positions than in the default
 * variant.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentArticleDetailsBindingSw600dpImpl extends FragmentArticleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The include's parent is the view at index 1, the article container, and
        // its binding lands at index 8; index 0 is the drawer-layout root.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_in_article_bar"},
            new int[] {8},
            new int[] {R.layout.layout_search_in_article_bar});
        // Views found only by id are placed at indices 9 to 12, including the divider and the
        // right drawer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_view, 9);
        sViewsWithIds.put(R.id.bottom_settings_container, 10);
        sViewsWithIds.put(R.id.bottom_container_divider, 11);
        sViewsWithIds.put(R.id.right_drawer, 12);
    }
    /**
     * Held only here and not passed to the base type; its visibility follows isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentArticleDetailsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 13-slot array that the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields: 0 for isLoading and 1 for the search bar. Only
        // the last slot receives null, so that base-class view is absent in this variant.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.databinding.LayoutSearchInArticleBarBinding) bindings[8]
            , null
            );
        // mapBindings located these views through their binding tags; the tags are cleared once
        // the references are stored.
        this.articleBookmarkButton.setTag(null);
        this.articleFeedbackButton.setTag(null);
        this.articleFlashcardButton.setTag(null);
        this.articleNotebookButton.setTag(null);
        this.articleParentContainer.setTag(null);
        // The search button is tagged and bound here, because its background and icon follow
        // isSearchBarOpened.
        this.articleSearchButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        // Makes this binding the parent of the included search-bar binding.
        setContainedBinding(this.searchInArticleBar);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x80, which every mask below contains, so the
        // first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x80 alone selects every block in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        searchInArticleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock before asking the include.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchInArticleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and casts to the setter's type. An unknown id returns false; a
        // wrongly typed value throws ClassCastException.
        boolean variableSet = true;
        if (BR.isFromTestScreen == variableId) {
            setIsFromTestScreen((java.lang.Boolean) variable);
        }
        else if (BR.isNotebookEnabled == variableId) {
            setIsNotebookEnabled((java.lang.Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isFlashcardEnabled == variableId) {
            setIsFlashcardEnabled((java.lang.Boolean) variable);
        }
        else if (BR.isSearchBarOpened == variableId) {
            setIsSearchBarOpened((java.lang.Boolean) variable);
        }
        else if (BR.isBookmarked == variableId) {
            setIsBookmarked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromTestScreen(@Nullable java.lang.Boolean IsFromTestScreen) {
        this.mIsFromTestScreen = IsFromTestScreen;
        synchronized(this) {
            // 0x4 feeds the feedback, flashcard and notebook masks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromTestScreen);
        super.requestRebind();
    }
    @Override
    public void setIsNotebookEnabled(@Nullable java.lang.Boolean IsNotebookEnabled) {
        this.mIsNotebookEnabled = IsNotebookEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isNotebookEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Registers the observable as local field 0 for change callbacks; null drops the earlier
        // registration.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setIsFlashcardEnabled(@Nullable java.lang.Boolean IsFlashcardEnabled) {
        this.mIsFlashcardEnabled = IsFlashcardEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFlashcardEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsSearchBarOpened(@Nullable java.lang.Boolean IsSearchBarOpened) {
        this.mIsSearchBarOpened = IsSearchBarOpened;
        // 0x20 feeds only mask 0xa0, so just the search button's background and icon are
        // recomputed.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSearchBarOpened);
        super.requestRebind();
    }
    @Override
    public void setIsBookmarked(@Nullable java.lang.Boolean IsBookmarked) {
        this.mIsBookmarked = IsBookmarked;
        synchronized(this) {
            // 0x40 feeds mask 0xc0: the bookmark icon string and colour.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isBookmarked);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes the same lifecycle owner.
        searchInArticleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids: 0 from the registration in setIsLoading, 1 for
        // the search-bar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSearchInArticleBar((com.garritec.databinding.LayoutSearchInArticleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // Only whole-object notices (BR._all) mark the loading bit; any other id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchInArticleBar(com.garritec.databinding.LayoutSearchInArticleBarBinding SearchInArticleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 appears in no mask below. It only keeps hasPendingBindings true until
                    // the next pass, which always ends by binding the include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by setters during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once, so every branch in the pass sees the same values.
        java.lang.Boolean isFromTestScreen = mIsFromTestScreen;
        java.lang.Boolean isNotebookEnabled = mIsNotebookEnabled;
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        java.lang.Boolean isFlashcardEnabled = mIsFlashcardEnabled;
        java.lang.Boolean isSearchBarOpened = mIsSearchBarOpened;
        java.lang.Boolean isBookmarked = mIsBookmarked;
        // Bits from 0x100 upward are set only on this local copy, to record branch choices.
        int articleFlashcardButtonVISIBLEArticleFlashcardButtonGONE = 0;
        boolean instructionalQuestion = false;
        int articleFeedbackButtonVISIBLEArticleFeedbackButtonGONE = 0;
        int articleNotebookButtonVISIBLEArticleNotebookButtonGONE = 0;
        java.lang.String articleSearchButtonAndroidStringFa_light = null;
        boolean isSearchBarOpenedJavaLangObjectNullIsSearchBarOpenedBooleanFalse = false;
        java.lang.String articleBookmarkButtonAndroidStringFa_light = null;
        boolean isBookmarkedJavaLangObjectNullIsBookmarkedBooleanFalseJavaLangStringArticleBookmarkButtonGetResourcesGetString = false;
        int articleProgressProgressBarVISIBLEArticleProgressProgressBarGONE = 0;
        boolean notebookDisabled = false;
        boolean notebookGone = false;
        boolean isLoadingGet = false;
        android.graphics.drawable.Drawable articleSearchButtonAndroidDrawableIsSearchBarOpenedAppCompatResourcesGetDrawableArticleSearchButtonGetContextR_drawableRounded_corner_gray_search = null;
        boolean flashcardGone = false;

        // 0x9c covers invalidate-all and the test-screen, notebook and flashcard bits. A null
        // isFromTestScreen leaves instructionalQuestion false.
        if ((dirtyFlags & 0x9cL) != 0) {
                if (isFromTestScreen != null) {
                    instructionalQuestion = isFromTestScreen;
                }

                if ((dirtyFlags & 0x94L) != 0) {
                    // In this variant the flashcard branch uses 0x80000 and 0x40000, and 0x40000
                    // gates reading isFlashcardEnabled below.
                    dirtyFlags |=  instructionalQuestion?0x80000L:0x40000L;
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                    // The notebook branch uses 0x200000 and 0x100000, and 0x100000 gates computing
                    // notebookDisabled.
                    dirtyFlags |=  instructionalQuestion?0x200000L:0x100000L;
                }
                if ((dirtyFlags & 0x84L) != 0) {
                    dirtyFlags |=  instructionalQuestion?0x800000L:0x400000L;
                }

                // Hidden only when mask 0x84 is dirty and the flag is true; otherwise the value is
                // VISIBLE or is never applied.
                articleFeedbackButtonVISIBLEArticleFeedbackButtonGONE = (((dirtyFlags & 0x84L) != 0 && instructionalQuestion) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                // A null observable counts as not loading, so the progress bar is GONE.
                if (isLoading != null) {
                    isLoadingGet = isLoading.get();
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(isLoadingGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            articleProgressProgressBarVISIBLEArticleProgressProgressBarGONE = ((isLoadingGet) ? View.VISIBLE : View.GONE);
        }
        // 0xa0 is invalidate-all or isSearchBarOpened. A null value counts as closed.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (isSearchBarOpened != null) {
                    isSearchBarOpenedJavaLangObjectNullIsSearchBarOpenedBooleanFalse = isSearchBarOpened;
                }
            if((dirtyFlags & 0xa0L) != 0) {
                if(isSearchBarOpenedJavaLangObjectNullIsSearchBarOpenedBooleanFalse) {
                        // Sets two branch bits at once, one for the drawable choice and one for
                        // the string choice; 0x1001000 is the closed counterpart.
                        dirtyFlags |= 0x2002000L;
                }
                else {
                        dirtyFlags |= 0x1001000L;
                }
            }

                // Open gives the rounded gray search background. Closed gives null, which removes
                // the background when passed to setBackground.
                articleSearchButtonAndroidDrawableIsSearchBarOpenedAppCompatResourcesGetDrawableArticleSearchButtonGetContextR_drawableRounded_corner_gray_search = (isSearchBarOpenedJavaLangObjectNullIsSearchBarOpenedBooleanFalse) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(articleSearchButton.getContext(), R.drawable.rounded_corner_gray_search) : null;
                // Open uses the fa_solid string and closed uses fa_light, matching how the
                // bookmark icon switches.
                articleSearchButtonAndroidStringFa_light = ((isSearchBarOpenedJavaLangObjectNullIsSearchBarOpenedBooleanFalse) ? articleSearchButton.getResources().getString(R.string.fa_solid) : articleSearchButton.getResources().getString(R.string.fa_light));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // A null isBookmarked counts as false, so the button shows fa_light.
                if (isBookmarked != null) {
                    isBookmarkedJavaLangObjectNullIsBookmarkedBooleanFalseJavaLangStringArticleBookmarkButtonGetResourcesGetString = isBookmarked;
                }
            if((dirtyFlags & 0xc0L) != 0) {
                if(isBookmarkedJavaLangObjectNullIsBookmarkedBooleanFalseJavaLangStringArticleBookmarkButtonGetResourcesGetString) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            articleBookmarkButtonAndroidStringFa_light = ((isBookmarkedJavaLangObjectNullIsBookmarkedBooleanFalseJavaLangStringArticleBookmarkButtonGetResourcesGetString) ? articleBookmarkButton.getResources().getString(R.string.fa_solid) : articleBookmarkButton.getResources().getString(R.string.fa_light));
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // safeUnbox maps null to false, so a null isNotebookEnabled hides the notebook button
            // when off the test screen.
            notebookDisabled = !ViewDataBinding.safeUnbox(isNotebookEnabled);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Read only off the test screen. A null isFlashcardEnabled gives flashcardGone true.
            flashcardGone = !ViewDataBinding.safeUnbox(isFlashcardEnabled);
        }
        if ((dirtyFlags & 0x94L) != 0) {
                // hidden from the test screen or when flashcards are disabled
                if (instructionalQuestion) {
                    flashcardGone = true;
                }
            if((dirtyFlags & 0x94L) != 0) {
                if(flashcardGone) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                articleFlashcardButtonVISIBLEArticleFlashcardButtonGONE = ((flashcardGone) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // hidden from the test screen or when the notebook is disabled
            notebookGone = (instructionalQuestion)?true:notebookDisabled;
            if((dirtyFlags & 0x8cL) != 0) {
                if(notebookGone) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                articleNotebookButtonVISIBLEArticleNotebookButtonGONE = ((notebookGone) ? View.GONE : View.VISIBLE);
        }

        // Each view is written under the same mask that computed its value, leaving untouched
        // views alone.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setBookmarkButtonColor(this.articleBookmarkButton, isBookmarkedJavaLangObjectNullIsBookmarkedBooleanFalseJavaLangStringArticleBookmarkButtonGetResourcesGetString);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.articleBookmarkButton, articleBookmarkButtonAndroidStringFa_light);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.articleFeedbackButton.setVisibility(articleFeedbackButtonVISIBLEArticleFeedbackButtonGONE);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.articleFlashcardButton.setVisibility(articleFlashcardButtonVISIBLEArticleFlashcardButtonGONE);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            this.articleNotebookButton.setVisibility(articleNotebookButtonVISIBLEArticleNotebookButtonGONE);
        }
        // The background and font are applied together, so both always follow the same
        // isSearchBarOpened value.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.articleSearchButton, articleSearchButtonAndroidDrawableIsSearchBarOpenedAppCompatResourcesGetDrawableArticleSearchButtonGetContextR_drawableRounded_corner_gray_search);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.articleSearchButton, articleSearchButtonAndroidStringFa_light);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.progressBar.setVisibility(articleProgressProgressBarVISIBLEArticleProgressProgressBarGONE);
        }
        // Runs the include's pending bindings at the end of every pass, whatever bits were set.
        executeBindingsOn(searchInArticleBar);
    }
    // dirty bits: 0x1 isLoading, 0x2 searchInArticleBar, 0x4 isFromTestScreen, 0x8 isNotebookEnabled,
    // 0x10 isFlashcardEnabled, 0x20 isSearchBarOpened, 0x40 isBookmarked, 0x80 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
