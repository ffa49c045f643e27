/*
 * Fills one dashboard row from an ArticleContent and a boxed selection flag. It picks either an
 * article icon or course folder and chevron icons, sets the title from HTML, tints the row by
 * level and colours icons by selection. Setters store the value, set bit 0x1 (selection) or 0x2
 * (article) in mDirtyFlags and request a rebind, and invalidateAll sets 0x4. executeBindings takes
 * those bits and updates only the views whose inputs changed. Neither variable is observable, so
 * the row refreshes only when a setter or invalidateAll runs.
 */
package com.garritec.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.bean.ArticleContent;

public class MedicalLibraryDashboardAdapterItemBindingImpl extends MedicalLibraryDashboardAdapterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and seven slots: 0 is the root, 1 to 4 are tagged views,
        // and 5 and 6 are the bookmark and lock icons found by id, which go to the base class but
        // are not updated here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.bookmarkIcon, 5);
        sViewsWithIds.put(com.garritec.R.id.lockIcon, 6);
    }
    // State
    private long mDirtyFlags = -1L;

    public MedicalLibraryDashboardAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MedicalLibraryDashboardAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable sources are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            );
        this.articleIcon.setTag(null);
        this.articleItemLayout.setTag(null);
        this.courseIcon.setTag(null);
        this.courseTitle.setTag(null);
        this.expandCollapseIcon.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4 and posts the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask tested in executeBindings (0x5, 0x6 and 0x7), so all
                // bound views are refreshed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (BR.article == variableId) {
            setArticle((com.garritec.bean.ArticleContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setArticle(@Nullable ArticleContent Article) {
        // No listener is attached, so later changes to the same ArticleContent, such as its
        // expanded state, show only after this setter or invalidateAll runs again.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable variables there is no local field to map.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so setter calls made during the update
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsSelected = mIsSelected;
        com.garritec.bean.ArticleContent Article = mArticle;
        boolean isSelectedSafeUnboxBoolean = false;
        boolean articleItemIsArticle = false;
        boolean articleItemIsExpanded = false;
        java.lang.String articleItemName = null;
        int articleItemLevel = 0;
        int articleIconVisibility = 0;
        int courseIconVisibility = 0;
        java.lang.String expandCollapseIconText = null;
        java.lang.String courseIconText = null;
        Spanned courseTitleText = null;
        boolean courseTitleSelected = false;
        boolean courseIconSelected = false;

        // 0x7 means any change. A null flag unboxes to false and a null article counts as not an
        // article, so a row without data shows the course-style icons.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read isSelected.safeUnbox()
                    isSelectedSafeUnboxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(IsSelected);
            if((dirtyFlags & 0x7L) != 0) {
                if(isSelectedSafeUnboxBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if(Article != null) {
                    // read article.isArticle()
                    articleItemIsArticle = Article.isArticle();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(articleItemIsArticle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(articleItemIsArticle) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }

            // 0x6 means the article was replaced or a full refresh ran. A null article leaves
            // expanded false, name null and level 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read article.isArticle() ? View.VISIBLE : View.GONE
                    articleIconVisibility = ((articleItemIsArticle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read article.isArticle() ? View.GONE : View.VISIBLE
                    courseIconVisibility = ((articleItemIsArticle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                if(Article != null) {
                    // read article.expanded
                    articleItemIsExpanded = Article.getExpanded();
                    // read article.name
                    articleItemName = Article.getName();
                    // read article.level
                    articleItemLevel = Article.getLevel();
                }

                // Expanded picks the up-chevron and open-folder strings; collapsed picks the
                // down-chevron and closed-folder strings.
                if(articleItemIsExpanded) {
                        dirtyFlags |= 0x4040L;
                }
                else {
                        dirtyFlags |= 0x2020L;
                }

                    // read article.expanded ? @string/fa_chevron_up : @string/fa_chevron_down
                    expandCollapseIconText = ((articleItemIsExpanded) ? (expandCollapseIcon.getResources().getString(com.garritec.R.string.fa_chevron_up)) : (expandCollapseIcon.getResources().getString(com.garritec.R.string.fa_chevron_down)));
                    // read article.expanded ? @string/fa_folder_open : @string/fa_folder
                    courseIconText = ((articleItemIsExpanded) ? (courseIcon.getResources().getString(com.garritec.R.string.fa_folder_open)) : (courseIcon.getResources().getString(com.garritec.R.string.fa_folder)));
                    // read Html.fromHtml(article.name)
                    courseTitleText = Html.fromHtml(articleItemName);
            }
        }
        // Bit 0x10 is set above only when the flag is true. Expanded must then be read even when
        // only the flag changed (0x1 alone), because courseIconSelected needs it and the 0x6 block
        // skipped that read.
        if ((dirtyFlags & 0x10L) != 0) {

                if(Article != null) {
                    // read article.expanded
                    articleItemIsExpanded = Article.getExpanded();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(articleItemIsExpanded) {
                        dirtyFlags |= 0x4040L;
                }
                else {
                        dirtyFlags |= 0x2020L;
                }
            }
        }
        // Example: with the flag true, a collapsed course row gives false for both; an expanded
        // course row selects the icon but not the title; an article row selects the title.
        if ((dirtyFlags & 0x7L) != 0) {
                // read article.isArticle() ? isSelected : false
                courseTitleSelected = ((articleItemIsArticle) ? (isSelectedSafeUnboxBoolean) : (false));
                // read isSelected ? article.expanded : false
                courseIconSelected = ((isSelectedSafeUnboxBoolean) ? (articleItemIsExpanded) : (false));
        }
        // 0x5 means the flag changed or a full refresh ran; the article icon colour follows the
        // flag alone.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setArticleTextColor(this.articleIcon, isSelectedSafeUnboxBoolean);
        }
        // The chevron shares the course icon's visibility, so it shows only on rows that are not
        // articles.
        if ((dirtyFlags & 0x6L) != 0) {
            this.articleIcon.setVisibility(articleIconVisibility);
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setArticleBackgroundColorWithLevel(this.articleItemLayout, articleItemLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseIcon, courseIconText);
            this.courseIcon.setVisibility(courseIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, courseTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseIcon, expandCollapseIconText);
            this.expandCollapseIcon.setVisibility(courseIconVisibility);
        }
        // Both colours depend on the flag and the article together, so any change re-applies them.
        if ((dirtyFlags & 0x7L) != 0) {
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setArticleTextColor(this.courseIcon, courseIconSelected);
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setArticleTextColor(this.courseTitle, courseTitleSelected);
        }
    }
}
