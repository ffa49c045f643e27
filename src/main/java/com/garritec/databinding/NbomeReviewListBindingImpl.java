/*
 * Implements the review-list row binding: each setter stores its value, sets one dirty bit and
 * asks for a rebind. executeBindings later copies and clears the bits under the object lock and
 * recomputes only the view values whose inputs changed. Bit 0x1 is the search-mode flag, 0x2 the
 * question, 0x4 the question index and 0x8 a full refresh. Higher bits are set during
 * executeBindings to record which branch of a conditional was taken, so a test such as
 * userAnswer.equals("0") runs only when its result is needed. The three status cells show the yes
 * string or nothing, the header shows "Question N", and the questions cell hides in search mode.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Question;

@SuppressWarnings("unused")
public class NbomeReviewListBindingImpl extends NbomeReviewListBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 6 and 7 are found by view id; the other bound views are located through the binding
    // tags in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigateToQsTv, 6);
    sViewsWithIds.put(R.id.questionLayout, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * mapBindings fills an 8-slot array: slot 0 is the root LinearLayout, slots 1 to 5 are the views
   * that take bound values, and slots 6 and 7 are the views listed by id.
   */
  public NbomeReviewListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private NbomeReviewListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not by index: 5 complete, 4
    // incomplete, 3 marked, 6 navigate, 7 layout, 2 status, 1 questions. A local field count of
    // zero means no observable object is watched.
    super(bindingComponent, root, 0
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
        );
    // The binding tags were needed only to locate these views, so they are cleared once the views
    // are held in fields.
    this.completeTv.setTag(null);
    this.incompleteTv.setTag(null);
    this.markedTv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.questionsStatusTv.setTag(null);
    this.questionsTv.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR. 0x8 can replace any pending bits because every
        // top-level mask in executeBindings (0x9, 0xb, 0xc) includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // There are no included layouts or child bindings, so pending work means only a nonzero
        // dirty mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isSearchMode == variableId) {
      setIsSearchMode((Boolean) variable);
    }
    else if (BR.question == variableId) {
      setQuestion((Question) variable);
    }
    else if (BR.questionIndex == variableId) {
      setQuestionIndex((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsSearchMode(@Nullable Boolean IsSearchMode) {
    this.mIsSearchMode = IsSearchMode;
    synchronized(this) {
      // Search mode affects the questions cell's visibility and all three status cells, so both
      // the 0x9 and 0xb masks include this bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSearchMode);
    super.requestRebind();
  }
  public void setQuestion(@Nullable Question Question) {
    this.mQuestion = Question;
    synchronized(this) {
      // Only the three status cells depend on the question, through mask 0xb.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.question);
    super.requestRebind();
  }
  public void setQuestionIndex(@Nullable Integer QuestionIndex) {
    this.mQuestionIndex = QuestionIndex;
    synchronized(this) {
      // Only the header text depends on the index, through mask 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.questionIndex);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no field change can mark this
    // binding dirty.
    switch (localFieldId) {
      default:
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during this pass sets its bit
    // afresh and triggers another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isSearchMode = mIsSearchMode;
    com.garritec.bean.Question question = mQuestion;
    java.lang.Integer questionIndex = mQuestionIndex;
    int isSearchModeViewGONEViewVISIBLE = 0;
    boolean booleanValueIsSearchMode = false;
    boolean notIsSearchMode = false;
    int questionMark = 0;
    java.lang.String questionAnswer = null;
    boolean questionMarkEqualsOne = false;
    boolean questionAnswerIsNull = false;
    boolean questionAnswerNotNull = false;
    boolean answerIsEmptyString = false;
    boolean answerNotEmptyString = false;
    boolean answerIsEqualsZero = false;
    boolean answerNotEqualsZero = false;
    boolean markedAndNotSearchMode = false;
    boolean answerNullOrEmpty = false;
    boolean answerNotNullOrEmpty = false;
    boolean answerComplete = false;
    boolean answerIncomplete = false;
    boolean completeAndNotSearchMode = false;
    boolean incompleteAndNotSearchMode = false;
    java.lang.String questionsStatusTvText = null;
    java.lang.String markedTvAndroidStringYes = null;
    java.lang.String completeTvAndroidStringYes = null;
    java.lang.String incompleteTvAndroidStringYes = null;

    if ((dirtyFlags & 0x9L) != 0) {
        // read isSearchMode
        booleanValueIsSearchMode = ViewDataBinding.safeUnbox(isSearchMode);
        if ((dirtyFlags & 0x9L) != 0) {
            if (booleanValueIsSearchMode) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // read isSearchMode ? View.GONE : View.VISIBLE
        isSearchModeViewGONEViewVISIBLE = ((booleanValueIsSearchMode) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // A null question leaves mark 0 and answer null, which later read as not marked and
        // incomplete.
        if (question != null) {
            // read question.mark
            questionMark = question.getMark();
            // read question.userAnswer
            questionAnswer = question.getUserAnswer();
        }
        // Each of these three results sets one of two branch bits, which decide below whether the
        // empty-string and "0" tests need to run.
        questionMarkEqualsOne = questionMark == 1;
        questionAnswerIsNull = questionAnswer == null;
        questionAnswerNotNull = questionAnswer != null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (questionMarkEqualsOne) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (questionAnswerIsNull) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (questionAnswerNotNull) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // read "Question " + String.valueOf(questionIndex)
        questionsStatusTvText = "Question " + String.valueOf(ViewDataBinding.safeUnbox(questionIndex));
    }
    // 0x2010000 means the answer is non-null, so equals("") is computed only then. Its negation is
    // computed only when the not-null branch (0x2000000) was taken.
    if ((dirtyFlags & 0x2010000L) != 0) {
        if (questionAnswer != null) {
            // read question.userAnswer.equals("")
            answerIsEmptyString = questionAnswer.equals("");
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            answerNotEmptyString = !answerIsEmptyString;
        }
    }
    // 0x800 is set only when mark is 1, so the search flag is read here just for a marked
    // question; for any other mark the ternary below yields false regardless.
    if ((dirtyFlags & 0x800L) != 0) {
        booleanValueIsSearchMode = ViewDataBinding.safeUnbox(isSearchMode);
        if ((dirtyFlags & 0x9L) != 0) {
            if (booleanValueIsSearchMode) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // read !isSearchMode
        notIsSearchMode = !booleanValueIsSearchMode;
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // read question.mark == 1 ? !isSearchMode : false
        markedAndNotSearchMode = ((questionMarkEqualsOne) ? (notIsSearchMode) : (false));
        // read question.userAnswer == null ? true : question.userAnswer.equals("")
        answerNullOrEmpty = ((questionAnswerIsNull) ? (true) : (answerIsEmptyString));
        // read question.userAnswer != null ? !question.userAnswer.equals("") : false
        answerNotNullOrEmpty = ((questionAnswerNotNull) ? (answerNotEmptyString) : (false));
        if ((dirtyFlags & 0xbL) != 0) {
            if (markedAndNotSearchMode) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (answerNullOrEmpty) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (answerNotNullOrEmpty) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // The marked cell shows the yes string only for mark 1 outside search mode; null clears it
        // otherwise.
        markedTvAndroidStringYes = ((markedAndNotSearchMode) ? (markedTv.getResources().getString(R.string.yes)) : (null));
    }
    // Either bit means the answer is a non-null, non-empty string, the only case where comparing
    // it with "0" matters.
    if ((dirtyFlags & 0x408000L) != 0) {
        if (questionAnswer != null) {
            // read question.userAnswer.equals("0")
            answerIsEqualsZero = questionAnswer.equals("0");
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            answerNotEqualsZero = !answerIsEqualsZero;
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // an answer other than empty or "0" counts as complete
        answerComplete = ((answerNotNullOrEmpty) ? (answerNotEqualsZero) : (false));
        // Incomplete is the exact opposite: null, empty or "0". For example, answer "0" gives
        // complete false and incomplete true, while answer "B" gives complete true and incomplete
        // false.
        answerIncomplete = ((answerNullOrEmpty) ? (true) : (answerIsEqualsZero));
        if ((dirtyFlags & 0xbL) != 0) {
            if (answerComplete) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (answerIncomplete) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // 0xa0 is set when answerComplete (0x20) or answerIncomplete (0x80) is true, the only cases
    // where the search flag changes the results below.
    if ((dirtyFlags & 0xa0L) != 0) {
        booleanValueIsSearchMode = ViewDataBinding.safeUnbox(isSearchMode);
        if ((dirtyFlags & 0x9L) != 0) {
            if (booleanValueIsSearchMode) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // read !isSearchMode
        notIsSearchMode = !booleanValueIsSearchMode;
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // In search mode both cells end up blank, whatever the answer.
        completeAndNotSearchMode = ((answerComplete) ? (notIsSearchMode) : (false));
        incompleteAndNotSearchMode = ((answerIncomplete) ? (notIsSearchMode) : (false));
        if ((dirtyFlags & 0xbL) != 0) {
            if (completeAndNotSearchMode) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (incompleteAndNotSearchMode) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        completeTvAndroidStringYes = ((completeAndNotSearchMode) ? (completeTv.getResources().getString(R.string.yes)) : (null));
        incompleteTvAndroidStringYes = ((incompleteAndNotSearchMode) ? (incompleteTv.getResources().getString(R.string.yes)) : (null));
    }
    // Null text from the ternaries clears a cell instead of leaving a stale yes from a previously
    // bound question.
    if ((dirtyFlags & 0xbL) != 0) {
        TextViewBindingAdapter.setText(this.completeTv, completeTvAndroidStringYes);
        TextViewBindingAdapter.setText(this.incompleteTv, incompleteTvAndroidStringYes);
        TextViewBindingAdapter.setText(this.markedTv, markedTvAndroidStringYes);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // With index 3 the text is "Question 3"; a null index unboxes to 0 and gives "Question 0".
        TextViewBindingAdapter.setText(this.questionsStatusTv, questionsStatusTvText);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.questionsTv.setVisibility(isSearchModeViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
