/*
 * Shows one question set as an expandable list with a single group, where the group is the
 * partition itself and the children are its questions. The header's background shows whether every
 * question in the set has been attempted. Each child's background shows whether that question is
 * completed and whether it is the current question. Every background comes from one of two
 * drawable families, picked by comparing colorMode with the Prometric default scheme id. All state
 * is fixed in the constructor, and views are built fresh from it on each call.
 */
package com.garritec.recycleradapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.bean.TestQuestionsPartition;
import com.garritec.databinding.SetQuestionChildLayoutBinding;
import com.garritec.databinding.SetQuestionParentLayoutBinding;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonUtilsKotlin;
import com.garritec.util.QbankEnums;

public class QuestionSetExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Matched against Question.getQuestionSequence(), not against a child position, to decide
     * which child gets a "selected" drawable.
     */
    private int currentSelectedQuestionSequence;
    private TestQuestionsPartition testQuestionsPartition;

    private final boolean isSearchMode;
    private final boolean isReviewMode;
    /**
     * Colour mode id: the Prometric default scheme id selects coloured drawables, and any other id
     * selects the black-and-white ones.
     */
    private final int colorMode;

    public QuestionSetExpandableListAdapter(TestQuestionsPartition testQuestionsPartition, int colorMode, int currentSelectedQuestionSequence, boolean isReviewMode, boolean isSearchMode) {
        this.testQuestionsPartition = testQuestionsPartition;
        this.colorMode = colorMode;
        this.currentSelectedQuestionSequence = currentSelectedQuestionSequence;
        this.isReviewMode = isReviewMode;
        this.isSearchMode = isSearchMode;
    }

    @Override
    public int getGroupCount() {
        // The list always has exactly one group, which is the partition passed to the constructor.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A partition that is not a set shows only its header, so expanding it reveals no rows.
        if (testQuestionsPartition.isSetQuestion()) {
            return testQuestionsPartition.getQuestionList().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return testQuestionsPartition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition indexes the question list directly; getChildrenCount limits positions to
        // 0..size-1.
        return testQuestionsPartition.getQuestionList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false so the list does not treat them
        // as identities.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call, so no state from an earlier row carries over
        // into this one.
        SetQuestionParentLayoutBinding setQuestionParentLayoutBinding = SetQuestionParentLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        setQuestionParentLayoutBinding.setColorMode(QbankEnums.ColorMode.getColorModeById(colorMode));

        setQuestionParentLayoutBinding.setPartition(testQuestionsPartition);

        // The header reads as answered only when every question in the set is attempted; one
        // unanswered question gives it the unanswered drawable.
        if (testQuestionsPartition.isAllQuestionsAttempted()) {
            if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                setQuestionParentLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(R.drawable.question_answered);
            else
                setQuestionParentLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(R.drawable.question_answered_black_n_white);
        } else {
            if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                setQuestionParentLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(R.drawable.question_unanswared);
            else
                setQuestionParentLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(R.drawable.question_unanswered_black_n_white);

        }

        // When the set is flagged, the mark icon is placed just before the question number if the
        // set is expanded, or just before the arrow if it is collapsed. Otherwise the layout's own
        // params are left as they are.
        if (testQuestionsPartition.areQuestionsFlagged()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) setQuestionParentLayoutBinding.markImgTV.getLayoutParams();
            if (testQuestionsPartition.isExpanded())
                params.addRule(RelativeLayout.START_OF, R.id.questionNumberTxt);
            else
                params.addRule(RelativeLayout.START_OF, R.id.arrowUpDownTV);
            setQuestionParentLayoutBinding.markImgTV.setLayoutParams(params);
        }

        return setQuestionParentLayoutBinding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SetQuestionChildLayoutBinding setQuestionChildLayoutBinding = SetQuestionChildLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Question question = testQuestionsPartition.getQuestionList().get(childPosition);

        // There are four drawables per scheme: completed or not, crossed with selected or not. For
        // example, in the default scheme a completed question with sequence 7, while
        // currentSelectedQuestionSequence is 7, gets question_answered_selected.
        if (CommonUtils.isQuestionCompleted(question)) {
            if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                setQuestionChildLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_answered_selected : R.drawable.question_answered);
            else
                setQuestionChildLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_answered_selected_black_n_white : R.drawable.question_answered_black_n_white);
        } else {
            if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                setQuestionChildLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_unanswered_selected : R.drawable.question_unanswared);
            else
                setQuestionChildLayoutBinding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_unanswered_selected_black_n_white : R.drawable.question_unanswered_black_n_white);

        }
        setQuestionChildLayoutBinding.setColorMode(QbankEnums.ColorMode.getColorModeById(colorMode));

        setQuestionChildLayoutBinding.setQuestion(question);
        // The status icon shows only when all of these hold: the type needs grading, the list is
        // not in search mode, it is in review mode, weightScored is still null, and the user has
        // answered. For example, an answered question of a needs-grading type in review mode shows
        // the icon until a weight is scored, and then hides it.
        setQuestionChildLayoutBinding.answerStatusImgTV.setVisibility(!CommonUtils.isNeedsGradingQuestionType(question.getFormatTypeId()) || isSearchMode || !isReviewMode || (question.getWeightScored()!= null) || !CommonUtilsKotlin.INSTANCE.isUserAnswered(question) ? View.GONE : View.VISIBLE);
        return setQuestionChildLayoutBinding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private boolean isQuestionSelected(int index) {
        // Compares sequence numbers, not list positions.
        return currentSelectedQuestionSequence == index ? true : false;
    }
}
