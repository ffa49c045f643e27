/*
 * Declares the binding for the lecture_item_view layout. It holds the layout's eight views as
 * final fields and six bindable values (two Spanned texts, two Booleans, an Integer id and a
 * Lecture) whose setters are abstract. Static inflate and bind helpers create an instance, or
 * attach one to an existing view, through ViewDataBinding, and the getters simply return the
 * stored fields.
 */
package com.garritec.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LectureItemViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutNewOrUpdatedTag;
    @NonNull
    public final CustomTextView tvNew;
    @NonNull
    public final CustomTextView tvNotes;
    @NonNull
    public final CustomTextView tvStats;
    @NonNull
    public final CustomTextView tvStatusIcon;
    @NonNull
    public final CustomTextView tvSystemName;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final CustomTextView tvUpdated;
  /**
   * The bindable fields are protected and assigned only by subclasses. Each getter returns its
   * field directly, so it yields null until the matching subclass setter has assigned it.
   */
  @Bindable
    protected Spanned mHighlightedSystem;
  @Bindable
    protected Spanned mHighlightedTitle;
  @Bindable
    protected Boolean mIsCurrentPlayingVideo;
  @Bindable
    protected Boolean mIsInLectureDetailsScreen;
  @Bindable
    protected Integer mLastViewedLectureId;
  @Bindable
    protected Lecture mLecture;

    /**
     * The views arrive already located in the layout; _localFieldCount tells ViewDataBinding how
     * many observed-field slots to reserve.
     */
    protected LectureItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout layoutNewOrUpdatedTag, CustomTextView tvNew, CustomTextView tvNotes,
        CustomTextView tvStats, CustomTextView tvStatusIcon, CustomTextView tvSystemName,
        CustomTextView tvTitle, CustomTextView tvUpdated) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNewOrUpdatedTag = layoutNewOrUpdatedTag;
        this.tvNew = tvNew;
        this.tvNotes = tvNotes;
        this.tvStats = tvStats;
        this.tvStatusIcon = tvStatusIcon;
        this.tvSystemName = tvSystemName;
        this.tvTitle = tvTitle;
        this.tvUpdated = tvUpdated;
    }

    /**
     * Uses the default binding component. root supplies layout parameters and becomes the parent
     * only when attachToRoot is true.
     */
    @NonNull
    public static LectureItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LectureItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates lecture_item_view and returns its binding, typed through the explicit type
        // argument.
        return ViewDataBinding.<LectureItemViewBinding>inflateInternal(inflater, R.layout.lecture_item_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static LectureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LectureItemViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LectureItemViewBinding>inflateInternal(inflater, R.layout.lecture_item_view, null, false, component);
    }

    /**
     * For a view already inflated from lecture_item_view: it binds that view with the default
     * component instead of inflating a new one.
     */
    public static LectureItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LectureItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the shared bind method returns the base binding type.
        return (LectureItemViewBinding)bind(component, view, R.layout.lecture_item_view);
    }

    public abstract void setHighlightedSystem(@Nullable Spanned highlightedSystem);

    @Nullable
    public Spanned getHighlightedSystem() {
      return mHighlightedSystem;
    }

    public abstract void setHighlightedTitle(@Nullable Spanned highlightedTitle);

    @Nullable
    public Spanned getHighlightedTitle() {
      return mHighlightedTitle;
    }

    public abstract void setIsCurrentPlayingVideo(@Nullable Boolean isCurrentPlayingVideo);

    @Nullable
    public Boolean getIsCurrentPlayingVideo() {
      return mIsCurrentPlayingVideo;
    }

    public abstract void setIsInLectureDetailsScreen(@Nullable Boolean isInLectureDetailsScreen);

    @Nullable
    public Boolean getIsInLectureDetailsScreen() {
      return mIsInLectureDetailsScreen;
    }

    public abstract void setLastViewedLectureId(@Nullable Integer lastViewedLectureId);

    @Nullable
    public Integer getLastViewedLectureId() {
      return mLastViewedLectureId;
    }

    public abstract void setLecture(@Nullable Lecture lecture);

    @Nullable
    public Lecture getLecture() {
      return mLecture;
    }
}
