/*
 * Binds the article screen's inputs to the action buttons, progress bar and included search bar of
 * the default article-details layout. The inputs are a test-screen flag, notebook, flashcard and
 * bookmark switches, and a loading observable. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. Changes to the loading observable reach
 * the same bits through onFieldChange. executeBindings later takes and clears those bits,
 * recomputes only the values whose inputs changed, writes them to the views and then runs the
 * included search bar's bindings. The constructor ends with invalidateAll, so the first pass sets
 * every view.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentArticleDetailsBindingImpl extends FragmentArticleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count given to mapBindings. The include's parent view sits at
        // index 0, the article container, and the search-bar binding is stored at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_in_article_bar"},
            new int[] {6},
            new int[] {R.layout.layout_search_in_article_bar});
        // Views found only by id are placed at indices 7 to 10. Indices 1 to 5 are views that
        // mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_view, 7);
        sViewsWithIds.put(R.id.bottom_settings_container, 8);
        sViewsWithIds.put(R.id.table_of_contents_button, 9);
        sViewsWithIds.put(R.id.article_search_button, 10);
    }
    /**
     * Kept only in this class and not passed to the base type; its visibility follows isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentArticleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 11-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields: id 0 is isLoading and id 1 is the search-bar
        // binding, matching the cases in onFieldChange. Three slots receive null, so those
        // base-class views are absent in this layout variant.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[7]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , null
            , null
            , (com.garritec.databinding.LayoutSearchInArticleBarBinding) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            );
        // mapBindings located these views through their binding tags; the tags are cleared once
        // the references are stored.
        this.articleBookmarkButton.setTag(null);
        this.articleFeedbackButton.setTag(null);
        this.articleFlashcardButton.setTag(null);
        this.articleNotebookButton.setTag(null);
        this.articleParentContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        // Makes this binding the parent of the included search-bar binding.
        setContainedBinding(this.searchInArticleBar);
        // Tags the root view so this binding can be found from it later.
        setRootTag(root);
        // mDirtyFlags starts with every bit set. This replaces that with the single 0x80 bit,
        // which every mask in executeBindings contains, so the first pass recomputes and applies
        // all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        // The include is invalidated too, so a full refresh also redraws the search bar.
        searchInArticleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then the include. Pending work in
        // either one reports true.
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
        // Dispatches on the BR id and casts to the setter's type, so a value of the wrong type
        // throws ClassCastException. An unknown id returns false and changes nothing.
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
            // 0x4 feeds the 0x9c, 0x94, 0x8c and 0x84 masks, so the feedback, flashcard and
            // notebook visibility are all recomputed.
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
        // Registers the observable as local field 0, so its later changes arrive in onFieldChange.
        // Passing null drops the earlier registration.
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
        // Only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings in this class never reads mIsSearchBarOpened.
        this.mIsSearchBarOpened = IsSearchBarOpened;
    }
    @Override
    public void setIsBookmarked(@Nullable java.lang.Boolean IsBookmarked) {
        this.mIsBookmarked = IsBookmarked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isBookmarked);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner as this one.
        searchInArticleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to the registration. A true return asks for a rebind;
        // false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSearchInArticleBar((com.garritec.databinding.LayoutSearchInArticleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // Only whole-object notices (BR._all) mark the bit; any other field id is ignored.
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
                    // No mask in executeBindings contains 0x2. The bit only makes
                    // hasPendingBindings true until the next pass, and every pass ends by binding
                    // the include anyway.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter running during the pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every branch of this pass sees the same values.
        java.lang.Boolean isFromTestScreen = mIsFromTestScreen;
        java.lang.Boolean isNotebookEnabled = mIsNotebookEnabled;
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        java.lang.Boolean isFlashcardEnabled = mIsFlashcardEnabled;
        java.lang.Boolean isBookmarked = mIsBookmarked;
        // Bits from 0x100 upward are set only on the local copy, to record which branch a derived
        // value took; they never reach mDirtyFlags.
        int articleFlashcardButtonVISIBLEArticleFlashcardButtonGONE = 0;
        int articleFeedbackButtonVISIBLEArticleFeedbackButtonGONE = 0;
        int articleNotebookButtonVISIBLEArticleNotebookButtonGONE = 0;
        boolean instructionalQuestion = false;
        java.lang.String articleBookmarkButtonAndroidStringFa_light = null;
        boolean isBookmarkedJavaLangObjectNullIsBookmarkedBooleanFalseJavaLangStringArticleBookmarkButtonGetResourcesGetString = false;
        int articleProgressProgressBarVISIBLEArticleProgressProgressBarGONE = 0;
        boolean notebookDisabled = false;
        boolean flashcardGone = false;
        boolean notebookGone = false;
        boolean isLoadingGet = false;

        // 0x9c is invalidate-all plus the test-screen, notebook and flashcard bits; any of those
        // buttons needs instructionalQuestion. A null isFromTestScreen leaves it false.
        if ((dirtyFlags & 0x9cL) != 0) {
                if (isFromTestScreen != null) {
                    instructionalQuestion = isFromTestScreen;
                }

                if ((dirtyFlags & 0x94L) != 0) {
                    // 0x10000 means "not on the test screen" for the flashcard, and it later gates
                    // reading isFlashcardEnabled.
                    dirtyFlags |=  instructionalQuestion?0x20000L:0x10000L;
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                    // Likewise 0x40000 means "not on the test screen" for the notebook, and it
                    // gates computing notebookDisabled.
                    dirtyFlags |=  instructionalQuestion?0x80000L:0x40000L;
                }
                if ((dirtyFlags & 0x84L) != 0) {
                    dirtyFlags |=  instructionalQuestion?0x200000L:0x100000L;
                }

                // The button is hidden only when its own mask 0x84 is dirty and the flag is true.
                // When only 0x8 or 0x10 is dirty, this value is never applied.
                articleFeedbackButtonVISIBLEArticleFeedbackButtonGONE = (((dirtyFlags & 0x84L) != 0 && instructionalQuestion) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
                // A null observable counts as not loading, which hides the progress bar.
                if (isLoading != null) {
                    isLoadingGet = isLoading.get();
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(isLoadingGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            articleProgressProgressBarVISIBLEArticleProgressProgressBarGONE = ((isLoadingGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // A null isBookmarked counts as false. true picks the fa_solid string and false
                // picks fa_light, read from the button's resources on each pass.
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
        if ((dirtyFlags & 0x40000L) != 0) {
            // safeUnbox maps null to false, so a null isNotebookEnabled makes notebookDisabled
            // true and hides the notebook button.
            notebookDisabled = !ViewDataBinding.safeUnbox(isNotebookEnabled);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            flashcardGone = !ViewDataBinding.safeUnbox(isFlashcardEnabled);
        }
        if ((dirtyFlags & 0x94L) != 0) {
                // hidden from the test screen or when flashcards are disabled
                if (instructionalQuestion) {
                    flashcardGone = true;
                }
            if((dirtyFlags & 0x94L) != 0) {
                if(flashcardGone) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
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
            articleNotebookButtonVISIBLEArticleNotebookButtonGONE = ((notebookGone) ? View.GONE :  View.VISIBLE);
        }

        // Views are written only after every value is computed, each under the same mask as its
        // value, so views whose inputs did not change are left alone.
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
        if ((dirtyFlags & 0x81L) != 0) {
            this.progressBar.setVisibility(articleProgressProgressBarVISIBLEArticleProgressProgressBarGONE);
        }
        // Runs the include's pending bindings last, on every pass whatever bits were set.
        executeBindingsOn(searchInArticleBar);
    }
    // dirty bits: 0x1 isLoading, 0x2 searchInArticleBar, 0x4 isFromTestScreen, 0x8 isNotebookEnabled,
    // 0x10 isFlashcardEnabled, 0x20 isSearchBarOpened, 0x40 isBookmarked, 0x80 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
