/*
 * Holds typed references to the views of the fragment_share_my_progress layout and one bindable
 * isTablet value, and offers static factories that either inflate that layout or wrap a view that
 * is already inflated. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and that counterpart hands
 * the layout id to ViewDataBinding. The view fields are set once in the constructor. The isTablet
 * value is stored by the concrete subclass chosen for the current layout variant, so that subclass
 * decides whether a changed value reaches any view.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Subclasses fill the view fields through the protected constructor and implement setIsTablet for
 * their own layout variant.
 */
public abstract class FragmentShareMyProgressBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView facebook;

  @NonNull
  public final CustomTextView instagram;

  @NonNull
  public final LinearLayout shareMyProgressCardsLayout;

  @NonNull
  public final CustomTextView shareMyProgressFooterText;

  @NonNull
  public final CustomTextView shareMyProgressHeaderDescription;

  @NonNull
  public final CustomTextView shareMyProgressHeaderTitle;

  @NonNull
  public final CardView shareMyProgressStepsCardView;

  @NonNull
  public final LinearLayout socialIconsLayout;

  @NonNull
  public final ImageView socialLinksImageView;

  @NonNull
  public final CardView stepOneCard;

  @NonNull
  public final CustomTextView stepOneHeading;

  @NonNull
  public final CardView stepThreeCard;

  @NonNull
  public final CustomTextView stepThreeDescription;

  @NonNull
  public final CustomTextView stepThreeHeading;

  @NonNull
  public final CardView stepTwoCard;

  @NonNull
  public final CustomTextView stepTwoDescription;

  @NonNull
  public final CustomTextView stepTwoHeading;

  @NonNull
  public final CustomTextView tiktok;

  @NonNull
  public final CustomTextView youtube;

  /**
   * Holds the last value given to setIsTablet; it is protected so subclasses can read it while
   * binding, and it stays null until a value is set.
   */
  @Bindable
  protected Boolean mIsTablet;

  /**
   * Takes the root view and one argument per view field; both subclasses pass null for some of
   * these views, depending on the layout variant, so a field can hold null.
   */
  protected FragmentShareMyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView facebook, CustomTextView instagram, LinearLayout shareMyProgressCardsLayout,
      CustomTextView shareMyProgressFooterText, CustomTextView shareMyProgressHeaderDescription,
      CustomTextView shareMyProgressHeaderTitle, CardView shareMyProgressStepsCardView,
      LinearLayout socialIconsLayout, ImageView socialLinksImageView, CardView stepOneCard,
      CustomTextView stepOneHeading, CardView stepThreeCard, CustomTextView stepThreeDescription,
      CustomTextView stepThreeHeading, CardView stepTwoCard, CustomTextView stepTwoDescription,
      CustomTextView stepTwoHeading, CustomTextView tiktok, CustomTextView youtube) {
    // _localFieldCount is the number of observable fields the subclass tracks; both subclasses
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.facebook = facebook;
    this.instagram = instagram;
    this.shareMyProgressCardsLayout = shareMyProgressCardsLayout;
    this.shareMyProgressFooterText = shareMyProgressFooterText;
    this.shareMyProgressHeaderDescription = shareMyProgressHeaderDescription;
    this.shareMyProgressHeaderTitle = shareMyProgressHeaderTitle;
    this.shareMyProgressStepsCardView = shareMyProgressStepsCardView;
    this.socialIconsLayout = socialIconsLayout;
    this.socialLinksImageView = socialLinksImageView;
    this.stepOneCard = stepOneCard;
    this.stepOneHeading = stepOneHeading;
    this.stepThreeCard = stepThreeCard;
    this.stepThreeDescription = stepThreeDescription;
    this.stepThreeHeading = stepThreeHeading;
    this.stepTwoCard = stepTwoCard;
    this.stepTwoDescription = stepTwoDescription;
    this.stepTwoHeading = stepTwoHeading;
    this.tiktok = tiktok;
    this.youtube = youtube;
  }

  /**
   * Each subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setIsTablet(@Nullable Boolean IsTablet);

  /**
   * Returns the stored value as is, so it is null when nothing was set or when null was passed.
   */
  @Nullable
  public Boolean getIsTablet() {
    return mIsTablet;
  }

  @NonNull
  public static FragmentShareMyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and attachToRoot to ViewDataBinding.inflateInternal; as with
   * LayoutInflater, root becomes the parent when attachToRoot is true and otherwise only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentShareMyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareMyProgressBinding>inflateInternal(inflater, R.layout.fragment_share_my_progress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentShareMyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareMyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareMyProgressBinding>inflateInternal(inflater, R.layout.fragment_share_my_progress, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_share_my_progress instead of inflating a new one.
   */
  @NonNull
  public static FragmentShareMyProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareMyProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the binding for this layout id as its base type, and the cast narrows it
    // to this class.
    return (FragmentShareMyProgressBinding)bind(component, view, R.layout.fragment_share_my_progress);
  }
}
