/*
 * Holds typed references to the views of the tablet reports filter popup, so callers can reach its
 * radio groups, check boxes, switch and update button without looking them up by id. The static
 * inflate overloads build the view tree from R.layout.reports_filter_popup_layout_tablet and
 * return a binding over it. The bind overloads wrap a tree that was already inflated. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same ViewDataBinding helper. The
 * protected constructor only stores the views a subclass hands in.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ReportsFilterPopupLayoutTabletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton allQuestionTypeRadioButton;

  @NonNull
  public final CustomTextView backArrowTV;

  @NonNull
  public final CustomTextView backTV;

  @NonNull
  public final LinearLayout closeFilterPopupWithoutUpdatingFilter;

  @NonNull
  public final CheckBox correctCheckBox;

  @NonNull
  public final CustomTextView filterHeaderTv;

  @NonNull
  public final RelativeLayout filterTextHeader;

  @NonNull
  public final CheckBox inCorrectCheckBox;

  @NonNull
  public final AppCompatRadioButton ngnQuestionTypeRadioButton;

  @NonNull
  public final CheckBox omittedCheckBox;

  /**
   * Declared as a RadioGroup, so at most one of its radio children can be checked at a time.
   */
  @NonNull
  public final RadioGroup questionSourceRadioGroup;

  /**
   * Also a RadioGroup despite its name, so the same single-selection rule applies to whatever
   * radio buttons it holds.
   */
  @NonNull
  public final RadioGroup questionTypeLayout;

  @NonNull
  public final CustomTextView questionTypeTextView;

  /**
   * Typed as FrameLayout, so its children are stacked rather than laid out in a row or column.
   */
  @NonNull
  public final FrameLayout reportsFilterPopupLayout;

  @NonNull
  public final CustomTextView resetFilterTv;

  @NonNull
  public final LinearLayout scoreBarDisplayLayout;

  @NonNull
  public final CustomTextView scoreBarDisplayTV;

  @NonNull
  public final AppCompatRadioButton showQbankUsageRadioButton;

  @NonNull
  public final LinearLayout showQuestionSourceLayout;

  @NonNull
  public final LinearLayout showScoreQbankUsageLayout;

  @NonNull
  public final RadioGroup showScoreQbankUsageRadioGroup;

  @NonNull
  public final AppCompatRadioButton showScoreRadioButton;

  @NonNull
  public final CustomTextView showTV;

  @NonNull
  public final LinearLayout sortByBody;

  /**
   * A SwitchCompat, so its on or off state is read with isChecked and changed with setChecked like
   * any compound button.
   */
  @NonNull
  public final SwitchCompat subjectSwitchButton;

  @NonNull
  public final RelativeLayout subjectViewSwitchLayout;

  @NonNull
  public final AppCompatTextView subjectViewTextView;

  @NonNull
  public final CustomTextView topicInfo;

  @NonNull
  public final AppCompatRadioButton traditionalQuestionTypeRadioButton;

  @NonNull
  public final Button updateBtn;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores each view in a final field. The view arguments are positional, so a subclass must
   * pass them in exactly this order or the fields end up holding the wrong views, or casts fail at
   * the call site.
   */
  protected ReportsFilterPopupLayoutTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton allQuestionTypeRadioButton,
      CustomTextView backArrowTV, CustomTextView backTV,
      LinearLayout closeFilterPopupWithoutUpdatingFilter, CheckBox correctCheckBox,
      CustomTextView filterHeaderTv, RelativeLayout filterTextHeader, CheckBox inCorrectCheckBox,
      AppCompatRadioButton ngnQuestionTypeRadioButton, CheckBox omittedCheckBox,
      RadioGroup questionSourceRadioGroup, RadioGroup questionTypeLayout,
      CustomTextView questionTypeTextView, FrameLayout reportsFilterPopupLayout,
      CustomTextView resetFilterTv, LinearLayout scoreBarDisplayLayout,
      CustomTextView scoreBarDisplayTV, AppCompatRadioButton showQbankUsageRadioButton,
      LinearLayout showQuestionSourceLayout, LinearLayout showScoreQbankUsageLayout,
      RadioGroup showScoreQbankUsageRadioGroup, AppCompatRadioButton showScoreRadioButton,
      CustomTextView showTV, LinearLayout sortByBody, SwitchCompat subjectSwitchButton,
      RelativeLayout subjectViewSwitchLayout, AppCompatTextView subjectViewTextView,
      CustomTextView topicInfo, AppCompatRadioButton traditionalQuestionTypeRadioButton,
      Button updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allQuestionTypeRadioButton = allQuestionTypeRadioButton;
    this.backArrowTV = backArrowTV;
    this.backTV = backTV;
    this.closeFilterPopupWithoutUpdatingFilter = closeFilterPopupWithoutUpdatingFilter;
    this.correctCheckBox = correctCheckBox;
    this.filterHeaderTv = filterHeaderTv;
    this.filterTextHeader = filterTextHeader;
    this.inCorrectCheckBox = inCorrectCheckBox;
    this.ngnQuestionTypeRadioButton = ngnQuestionTypeRadioButton;
    this.omittedCheckBox = omittedCheckBox;
    this.questionSourceRadioGroup = questionSourceRadioGroup;
    this.questionTypeLayout = questionTypeLayout;
    this.questionTypeTextView = questionTypeTextView;
    this.reportsFilterPopupLayout = reportsFilterPopupLayout;
    this.resetFilterTv = resetFilterTv;
    this.scoreBarDisplayLayout = scoreBarDisplayLayout;
    this.scoreBarDisplayTV = scoreBarDisplayTV;
    this.showQbankUsageRadioButton = showQbankUsageRadioButton;
    this.showQuestionSourceLayout = showQuestionSourceLayout;
    this.showScoreQbankUsageLayout = showScoreQbankUsageLayout;
    this.showScoreQbankUsageRadioGroup = showScoreQbankUsageRadioGroup;
    this.showScoreRadioButton = showScoreRadioButton;
    this.showTV = showTV;
    this.sortByBody = sortByBody;
    this.subjectSwitchButton = subjectSwitchButton;
    this.subjectViewSwitchLayout = subjectViewSwitchLayout;
    this.subjectViewTextView = subjectViewTextView;
    this.topicInfo = topicInfo;
    this.traditionalQuestionTypeRadioButton = traditionalQuestionTypeRadioButton;
    this.updateBtn = updateBtn;
  }

  /**
   * Uses the default binding component. Following LayoutInflater rules, parent supplies layout
   * parameters for the root, and the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ReportsFilterPopupLayoutTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overload that takes a parent and does the work: inflateInternal inflates the
   * layout resource, creates the binding for the resulting root and passes component through to
   * it.
   */
  @Deprecated
  @NonNull
  public static ReportsFilterPopupLayoutTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ReportsFilterPopupLayoutTabletBinding>inflateInternal(inflater, R.layout.reports_filter_popup_layout_tablet, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached and the caller must add
   * binding.getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ReportsFilterPopupLayoutTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating under a null parent with attachToParent false. Both parentless overloads end
   * here.
   */
  @Deprecated
  @NonNull
  public static ReportsFilterPopupLayoutTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportsFilterPopupLayoutTabletBinding>inflateInternal(inflater, R.layout.reports_filter_popup_layout_tablet, null, false, component);
  }

  /**
   * Wraps a view tree that already exists, using the default component. Unlike inflate, the result
   * is not annotated NonNull.
   */
  public static ReportsFilterPopupLayoutTabletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned by the base helper for the tablet filter layout id. The view passed
   * in is expected to be the root of that layout.
   */
  @Deprecated
  public static ReportsFilterPopupLayoutTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReportsFilterPopupLayoutTabletBinding)bind(component, view, R.layout.reports_filter_popup_layout_tablet);
  }
}
