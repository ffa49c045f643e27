/*
 * Holds typed references to every widget of the create_test layout and to the view model that
 * layout binds, so callers reach views through fields instead of lookups by id. Instances come
 * only from the static inflate and bind methods, which hand R.layout.create_test to the data
 * binding library; the library builds the concrete subclass, and that subclass calls the protected
 * constructor with each view already located. Nested layouts are exposed as their own binding
 * objects rather than as raw views. The view model is supplied through the abstract setter and
 * read back through getCreateTestViewModel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.CreateTestViewModelKotlin;

/**
 * Abstract, so code never constructs it directly; use inflate for a new view tree or bind for a
 * tree already inflated from create_test.
 */
public abstract class CreateTestBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so its widgets are reached through its own fields, and
   * its root view through adaptiveTestLayout.getRoot().
   */
  @NonNull
  public final LayoutAdaptiveTestBinding adaptiveTestLayout;

  @NonNull
  public final LinearLayout advancedModeHeader;

  @NonNull
  public final ImageView advancedModeUpDownImg;

  @NonNull
  public final LinearLayout advancedSectionalHeaderLayout;

  @NonNull
  public final CustomTextView advancedTv;

  @NonNull
  public final LinearLayout basicModeHeader;

  @NonNull
  public final LinearLayout basicModeLayout;

  @NonNull
  public final ImageView basicModeUpDownImg;

  @NonNull
  public final CustomTextView basicTv;

  @NonNull
  public final CustomTextView countTextView;

  /**
   * Another nested binding; as with adaptiveTestLayout, reach its widgets through its fields, not
   * through this class.
   */
  @NonNull
  public final CpaCreateTestExamBinding cpaCreateTestExamLayout;

  @NonNull
  public final NestedScrollView createTestLayout;

  @NonNull
  public final LinearLayout difficultyLevelHeader;

  @NonNull
  public final CustomTextView difficultyLevelInfo;

  @NonNull
  public final LinearLayout difficultyLevelLayout;

  @NonNull
  public final CustomTextView difficultyLevelTV;

  @NonNull
  public final CustomTextView extendTimeButton;

  @NonNull
  public final CustomTextView extendTimeText;

  @NonNull
  public final CustomTextView freeTrial;

  @NonNull
  public final CustomTextView generateCatTest;

  @NonNull
  public final CustomTextView infoImg;

  @NonNull
  public final CustomTextView labelTotalAvailable;

  @NonNull
  public final LinearLayout llFreeTrial;

  @NonNull
  public final Button loadSubjectsFragmentBtn;

  @NonNull
  public final CustomTextView lockTv;

  @NonNull
  public final LinearLayout mathSectionHeader;

  @NonNull
  public final LinearLayout mathSectionRadioBtnLayout;

  @NonNull
  public final CustomTextView mathSectionTV;

  /**
   * Holds raw user input; nothing in this class parses or checks its text, so any reader of
   * getText() must handle empty or non-numeric content itself.
   */
  @NonNull
  public final EditText noOfQuickQuestions;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View personalizeImg;

  @NonNull
  public final LinearLayout questionCategoryHeader;

  @NonNull
  public final CustomTextView questionCategoryInfo;

  @NonNull
  public final LinearLayout questionCategoryLayout;

  @NonNull
  public final CustomTextView questionCategoryTV;

  @NonNull
  public final LinearLayout questionModeHeader;

  @NonNull
  public final CustomTextView questionModeInfo;

  @NonNull
  public final LinearLayout questionModeLayout;

  @NonNull
  public final CustomTextView questionModeTV;

  @NonNull
  public final ImageView questionModeUpDownImg;

  @NonNull
  public final LinearLayout questionSectionHeader;

  @NonNull
  public final LinearLayout questionSourceHeader;

  @NonNull
  public final CustomTextView questionSourceInfoImg;

  @NonNull
  public final LinearLayout questionSourceLayoutCheckbox;

  @NonNull
  public final CustomTextView questionSourceTV;

  @NonNull
  public final LinearLayout questionTypeHeader;

  @NonNull
  public final LinearLayout questionTypeLayoutCheckbox;

  @NonNull
  public final CustomTextView questionTypeTV;

  @NonNull
  public final CustomTextView questionTypeinfoImg;

  @NonNull
  public final Button quickTest;

  @NonNull
  public final CustomTextView quickTestInfo;

  @NonNull
  public final LinearLayout quickTestLayout;

  @NonNull
  public final CustomTextView quickTestNotAllowedMsg;

  @NonNull
  public final LinearLayout satPracticeTypeHeader;

  @NonNull
  public final CustomTextView satPracticeTypeInfoImg;

  @NonNull
  public final LinearLayout satPracticeTypeLayout;

  @NonNull
  public final CustomTextView satPracticeTypeTV;

  @NonNull
  public final CustomTextView sectionInfoImg;

  @NonNull
  public final CustomTextView sectionInfoTv;

  @NonNull
  public final CustomTextView sectionInfoTv01;

  @NonNull
  public final CustomTextView sectionInfoTv02;

  @NonNull
  public final LinearLayout sectionLayoutCheckbox;

  @NonNull
  public final CustomTextView sectionTV;

  /**
   * Same binding type as tabLayout but a separate instance wrapping a different part of the tree,
   * so changes to one do not affect the other.
   */
  @NonNull
  public final TabLayoutBinding sectionTabLayout;

  @NonNull
  public final CustomTextView startExamSimBtn;

  /**
   * Typed as AppCompatTextView, unlike most text fields here, which are CustomTextView; code that
   * expects CustomTextView behaviour cannot use it without a cast that would fail.
   */
  @NonNull
  public final AppCompatTextView superDivisionHeader;

  @NonNull
  public final TabLayoutBinding tabLayout;

  @NonNull
  public final LinearLayout testModeHeader;

  @NonNull
  public final LinearLayout testModeLayout;

  @NonNull
  public final LinearLayout testModeLinearLayout;

  @NonNull
  public final CustomTextView testModeTV;

  @NonNull
  public final CustomTextView textView10;

  /**
   * A SwitchCompat, so its on or off state is read with isChecked() and changes are observed with
   * a checked-change listener.
   */
  @NonNull
  public final SwitchCompat timedSwitchButton;

  @NonNull
  public final ConstraintLayout timedSwitchLayout;

  @NonNull
  public final LinearLayout totalQuestionCount;

  @NonNull
  public final LinearLayout totalQuestionCountForFreeTrial;

  @NonNull
  public final SwitchCompat tutorSwitchButton;

  @NonNull
  public final LinearLayout tutorSwitchLayout;

  @Bindable
  protected CreateTestViewModelKotlin mCreateTestViewModel;

  /**
   * Every argument is stored unchanged in the field of the same name, so the argument order must
   * match the declared order exactly. Many arguments share a type (dozens of CustomTextView and
   * LinearLayout, two TabLayoutBinding), so swapping two of them still compiles but binds the
   * wrong widget.
   */
  protected CreateTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAdaptiveTestBinding adaptiveTestLayout, LinearLayout advancedModeHeader,
      ImageView advancedModeUpDownImg, LinearLayout advancedSectionalHeaderLayout,
      CustomTextView advancedTv, LinearLayout basicModeHeader, LinearLayout basicModeLayout,
      ImageView basicModeUpDownImg, CustomTextView basicTv, CustomTextView countTextView,
      CpaCreateTestExamBinding cpaCreateTestExamLayout, NestedScrollView createTestLayout,
      LinearLayout difficultyLevelHeader, CustomTextView difficultyLevelInfo,
      LinearLayout difficultyLevelLayout, CustomTextView difficultyLevelTV,
      CustomTextView extendTimeButton, CustomTextView extendTimeText, CustomTextView freeTrial,
      CustomTextView generateCatTest, CustomTextView infoImg, CustomTextView labelTotalAvailable,
      LinearLayout llFreeTrial, Button loadSubjectsFragmentBtn, CustomTextView lockTv,
      LinearLayout mathSectionHeader, LinearLayout mathSectionRadioBtnLayout,
      CustomTextView mathSectionTV, EditText noOfQuickQuestions, View personalizeImg,
      LinearLayout questionCategoryHeader, CustomTextView questionCategoryInfo,
      LinearLayout questionCategoryLayout, CustomTextView questionCategoryTV,
      LinearLayout questionModeHeader, CustomTextView questionModeInfo,
      LinearLayout questionModeLayout, CustomTextView questionModeTV,
      ImageView questionModeUpDownImg, LinearLayout questionSectionHeader,
      LinearLayout questionSourceHeader, CustomTextView questionSourceInfoImg,
      LinearLayout questionSourceLayoutCheckbox, CustomTextView questionSourceTV,
      LinearLayout questionTypeHeader, LinearLayout questionTypeLayoutCheckbox,
      CustomTextView questionTypeTV, CustomTextView questionTypeinfoImg, Button quickTest,
      CustomTextView quickTestInfo, LinearLayout quickTestLayout,
      CustomTextView quickTestNotAllowedMsg, LinearLayout satPracticeTypeHeader,
      CustomTextView satPracticeTypeInfoImg, LinearLayout satPracticeTypeLayout,
      CustomTextView satPracticeTypeTV, CustomTextView sectionInfoImg, CustomTextView sectionInfoTv,
      CustomTextView sectionInfoTv01, CustomTextView sectionInfoTv02,
      LinearLayout sectionLayoutCheckbox, CustomTextView sectionTV,
      TabLayoutBinding sectionTabLayout, CustomTextView startExamSimBtn,
      AppCompatTextView superDivisionHeader, TabLayoutBinding tabLayout,
      LinearLayout testModeHeader, LinearLayout testModeLayout, LinearLayout testModeLinearLayout,
      CustomTextView testModeTV, CustomTextView textView10, SwitchCompat timedSwitchButton,
      ConstraintLayout timedSwitchLayout, LinearLayout totalQuestionCount,
      LinearLayout totalQuestionCountForFreeTrial, SwitchCompat tutorSwitchButton,
      LinearLayout tutorSwitchLayout) {
    // Passes the component, root and local field count to ViewDataBinding, which keeps the root
    // for getRoot() and uses the count to size its bookkeeping for observed fields; it must run
    // first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments, one per field, with no null checks; the @NonNull annotations rely on the
    // caller having found every view.
    this.adaptiveTestLayout = adaptiveTestLayout;
    this.advancedModeHeader = advancedModeHeader;
    this.advancedModeUpDownImg = advancedModeUpDownImg;
    this.advancedSectionalHeaderLayout = advancedSectionalHeaderLayout;
    this.advancedTv = advancedTv;
    this.basicModeHeader = basicModeHeader;
    this.basicModeLayout = basicModeLayout;
    this.basicModeUpDownImg = basicModeUpDownImg;
    this.basicTv = basicTv;
    this.countTextView = countTextView;
    this.cpaCreateTestExamLayout = cpaCreateTestExamLayout;
    this.createTestLayout = createTestLayout;
    this.difficultyLevelHeader = difficultyLevelHeader;
    this.difficultyLevelInfo = difficultyLevelInfo;
    this.difficultyLevelLayout = difficultyLevelLayout;
    this.difficultyLevelTV = difficultyLevelTV;
    this.extendTimeButton = extendTimeButton;
    this.extendTimeText = extendTimeText;
    this.freeTrial = freeTrial;
    this.generateCatTest = generateCatTest;
    this.infoImg = infoImg;
    this.labelTotalAvailable = labelTotalAvailable;
    this.llFreeTrial = llFreeTrial;
    this.loadSubjectsFragmentBtn = loadSubjectsFragmentBtn;
    this.lockTv = lockTv;
    this.mathSectionHeader = mathSectionHeader;
    this.mathSectionRadioBtnLayout = mathSectionRadioBtnLayout;
    this.mathSectionTV = mathSectionTV;
    this.noOfQuickQuestions = noOfQuickQuestions;
    this.personalizeImg = personalizeImg;
    this.questionCategoryHeader = questionCategoryHeader;
    this.questionCategoryInfo = questionCategoryInfo;
    this.questionCategoryLayout = questionCategoryLayout;
    this.questionCategoryTV = questionCategoryTV;
    this.questionModeHeader = questionModeHeader;
    this.questionModeInfo = questionModeInfo;
    this.questionModeLayout = questionModeLayout;
    this.questionModeTV = questionModeTV;
    this.questionModeUpDownImg = questionModeUpDownImg;
    this.questionSectionHeader = questionSectionHeader;
    this.questionSourceHeader = questionSourceHeader;
    this.questionSourceInfoImg = questionSourceInfoImg;
    this.questionSourceLayoutCheckbox = questionSourceLayoutCheckbox;
    this.questionSourceTV = questionSourceTV;
    this.questionTypeHeader = questionTypeHeader;
    this.questionTypeLayoutCheckbox = questionTypeLayoutCheckbox;
    this.questionTypeTV = questionTypeTV;
    this.questionTypeinfoImg = questionTypeinfoImg;
    this.quickTest = quickTest;
    this.quickTestInfo = quickTestInfo;
    this.quickTestLayout = quickTestLayout;
    this.quickTestNotAllowedMsg = quickTestNotAllowedMsg;
    this.satPracticeTypeHeader = satPracticeTypeHeader;
    this.satPracticeTypeInfoImg = satPracticeTypeInfoImg;
    this.satPracticeTypeLayout = satPracticeTypeLayout;
    this.satPracticeTypeTV = satPracticeTypeTV;
    this.sectionInfoImg = sectionInfoImg;
    this.sectionInfoTv = sectionInfoTv;
    this.sectionInfoTv01 = sectionInfoTv01;
    this.sectionInfoTv02 = sectionInfoTv02;
    this.sectionLayoutCheckbox = sectionLayoutCheckbox;
    this.sectionTV = sectionTV;
    this.sectionTabLayout = sectionTabLayout;
    this.startExamSimBtn = startExamSimBtn;
    this.superDivisionHeader = superDivisionHeader;
    this.tabLayout = tabLayout;
    this.testModeHeader = testModeHeader;
    this.testModeLayout = testModeLayout;
    this.testModeLinearLayout = testModeLinearLayout;
    this.testModeTV = testModeTV;
    this.textView10 = textView10;
    this.timedSwitchButton = timedSwitchButton;
    this.timedSwitchLayout = timedSwitchLayout;
    this.totalQuestionCount = totalQuestionCount;
    this.totalQuestionCountForFreeTrial = totalQuestionCountForFreeTrial;
    this.tutorSwitchButton = tutorSwitchButton;
    this.tutorSwitchLayout = tutorSwitchLayout;
  }

  /**
   * Abstract here, so the work of storing the model and refreshing the bound views lives in the
   * concrete subclass; passing null is allowed by the annotation.
   */
  public abstract void setCreateTestViewModel(@Nullable CreateTestViewModelKotlin createTestViewModel);

  @Nullable
  public CreateTestViewModelKotlin getCreateTestViewModel() {
    // Returns the current field value with no copy or check, so it is null until a view model has
    // been set, and again after null is passed to the setter.
    return mCreateTestViewModel;
  }

  @NonNull
  public static CreateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so most callers never need the deprecated overload. With
    // attachToRoot true the new tree is added to root; with false, a non-null root only supplies
    // layout parameters, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return CreateTestBinding without a cast at
    // this call site; the layout id ties this binding to create_test.
    return ViewDataBinding.<CreateTestBinding>inflateInternal(inflater, R.layout.create_test, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument form with a null root and attachToRoot false, so the new tree has no
    // parent and any layout parameters on its root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must attach the returned getRoot() to a parent
    // itself.
    return ViewDataBinding.<CreateTestBinding>inflateInternal(inflater, R.layout.create_test, null, false, component);
  }

  public static CreateTestBinding bind(@NonNull View view) {
    // For a view already inflated from create_test, such as one created by setContentView; no new
    // views are created, only references are gathered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the given layout id, which is cast here;
    // the cast holds only when the view really came from create_test.
    return (CreateTestBinding)bind(component, view, R.layout.create_test);
  }
}
