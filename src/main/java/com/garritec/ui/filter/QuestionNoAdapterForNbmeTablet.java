/*
 * Renders the question number column of a test screen: one row per Question showing its sequence
 * number, a status glyph or icon, a flag or notes marker, and borders that group questions
 * belonging to a set. getView reads the live color mode from LaunchTestActivity when that is the
 * hosting context, then sets border, status, marker and highlight in that order on a new or
 * recycled row view. The selected row, held in selectedQuestionIndex, gets a highlight color and
 * its own border and icon variants, while other rows alternate two backgrounds by position. Review
 * mode turns the status from progress markers into correct, omitted and incorrect glyphs, and
 * search mode hides the status.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.activity.LaunchTestActivity;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class QuestionNoAdapterForNbmeTablet extends ArrayAdapter<Question> {
    /**
     * Cast to Activity for the inflater and checked against LaunchTestActivity to read its
     * colorMode.
     */
    private Context context;
    private List<Question> questionList;
    /**
     * Compared with the row position throughout getView to pick highlight, border and icon colors.
     */
    private int selectedQuestionIndex;

    private boolean isReviewMode;
    private int colorMode;
    /**
     * Reused by each getView call to hold the set size of the question being bound.
     */
    private int setQuestCount = 0;
    private boolean isSearchMode;

    public QuestionNoAdapterForNbmeTablet(Activity context, List<Question> questionList, boolean isReviewMode,
                                          boolean isSearchMode, int selectedQuestionIndex, int colorMode) {
        // The list is also given to the superclass, so the inherited getCount reports its size.
        super(context, R.layout.question_list_nbme, questionList);
        this.context = context;
        this.questionList = questionList;
        this.isReviewMode = isReviewMode;
        this.setSelectedQuestionIndex(selectedQuestionIndex);
        this.isSearchMode = isSearchMode;
        this.colorMode = colorMode;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        QuestionHolder holder;
        // The activity's colorMode overrides the constructor value, so rows follow mode changes
        // made there whenever they are rebound.
        if(context instanceof LaunchTestActivity){
            colorMode = ((LaunchTestActivity) context).colorMode;
        }
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.question_list_nbme, parent, false);
            holder = new QuestionHolder();
            holder.qNumberTxt = convertView.findViewById(R.id.qNo01);
            holder.showNotesFlag = convertView.findViewById(R.id.showNotesFlag);
            holder.answerStatusTv = convertView.findViewById(R.id.answerStatusTv);
            convertView.setTag(holder);
        } else {
            holder = (QuestionHolder) convertView.getTag();
        }
        convertView.setSelected(true);
        Question question = questionList.get(position);
        setQuestCount = question.getQuestionSetCount();
        //draw borders for question sets
        if (question.getQuestionSet() != 0 && question.getParentQuestionId() > 0) {
            // getQuestionSet is taken modulo the set size: remainder 1 marks the first member,
            // drawn with no bottom edge; remainder 0 the last, with no top edge; anything else a
            // middle member with neither. With a set size of 3, members 1, 2 and 3 give remainders
            // 1, 2 and 0. A set size of 1 always gives 0, and a size of 0 makes the modulo throw
            // ArithmeticException.
            if (question.getQuestionSet() % setQuestCount == 1) {
                // Each border has a current variant for the selected row and a night variant for
                // the BLACK color mode.
                if (getSelectedQuestionIndex() == position) {
                    if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_bottom_current_textview_night_mode, null));
                    }else {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_bottom_current_textview, null));
                    }
                } else {
                    if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_bottom_textview_night_mode, null));
                    }else {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_bottom_textview, null));
                    }
                }
            } else if (question.getQuestionSet() % setQuestCount == 0) {
                if (getSelectedQuestionIndex() == position) {
                    if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_current_textview_night_mode, null));
                    }else {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_current_textview, null));
                    }
                } else {
                    if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_textview_night_mode, null));
                    }else {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_textview, null));
                    }
                }
            } else {
                if (getSelectedQuestionIndex() == position) {
                    if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_bottom_current_textview_night_mode, null));
                    }else {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_bottom_current_textview, null));
                    }
                } else {
                    if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_bottom_textview_night_mode, null));
                    }else {
                        holder.qNumberTxt.setBackground(context.getResources().getDrawable(R.drawable.border_no_top_bottom_textview, null));
                    }
                }
            }
        } else { //no borders for question sets
            // Rows with set number 0 or no positive parent question id lose any border left on a
            // recycled view.
            holder.qNumberTxt.setBackground(null);
        }

        holder.qNumberTxt.setText(String.valueOf(question.getQuestionSequence()));
        // Outside review mode the status is hidden once a question is submitted or when it is not
        // omitted; for the rest, a locked question shows the omit icon and an unlocked one a
        // circle glyph.
        if (!isReviewMode) {
            if ((question.getSubmitted() == 1) || (question.getOmitted() == 0)) {
                holder.answerStatusTv.setVisibility(View.INVISIBLE);
            } else {
                holder.answerStatusTv.setVisibility(View.VISIBLE);
                // Cleared first so an omit icon left by a locked question on a recycled row does
                // not sit behind the circle glyph.
                holder.answerStatusTv.setBackground(null);
                if (question.isQuestionLocked()) {
                    holder.answerStatusTv.setText("");
                    // The white icon is used only in BLACK mode on an unselected row; the selected
                    // row draws its number in black, so its icon stays black too.
                    holder.answerStatusTv.setBackground(ContextCompat.getDrawable
                            (context, (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId() && getSelectedQuestionIndex() != position) ? R.drawable.omit_icon_white : R.drawable.omit_icon_black));
                } else {
                    holder.answerStatusTv.setText(R.string.fa_circle);
                    holder.answerStatusTv.setTextColor(getContext().getResources().getColor
                            ((colorMode == QbankEnums.ColorMode.BLACK.getColorModeId() && getSelectedQuestionIndex() != position) ? R.color.white : R.color.black, null));
                }
            }
        } else if (!isSearchMode) {
            // In review mode the glyph reports the result: a check when neither incorrect nor
            // omitted, a circle when omitted, a cross when incorrect.
            holder.answerStatusTv.setVisibility(View.VISIBLE);
            if ((question.getIncorrect() == 0) && (question.getOmitted() == 0)) {
                holder.answerStatusTv.setText(R.string.fa_check);
                holder.answerStatusTv.setTextColor(getContext().getResources().getColor(R.color.correct, null));
            } else if (question.getOmitted() == 1) {
                holder.answerStatusTv.setText(R.string.fa_circle);
                holder.answerStatusTv.setTextColor(getContext().getResources().getColor
                        (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId() ? R.color.white : R.color.black, null));
            } else if (question.getIncorrect() == 1) {
                holder.answerStatusTv.setText(R.string.fa_cross);
                holder.answerStatusTv.setTextColor(getContext().getResources().getColor(R.color.incorrect, null));
            }

            // Size and font follow getIsOmitted, a separate getter from getOmitted: 4sp in the
            // solid font when true, otherwise 16sp in the light font. The font is loaded from
            // assets on every bind.
            holder.answerStatusTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, question.getIsOmitted() ? 4 : 16);
            holder.answerStatusTv.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    question.getIsOmitted() ? "fonts/fa-solid.ttf" : "fonts/fa-light.ttf"));
        }
        // Marker priority: marked with notes shows a flag with pencil, marked only a flag, notes
        // only a pencil that is the same in every mode, and neither hides the marker; notes count
        // when CommonUtils.isNullOrEmpty reports them non-empty.
        if (question.getMark() != 0 && !CommonUtils.isNullOrEmpty(question.getNotes())) {
            holder.showNotesFlag.setVisibility(View.VISIBLE);
            if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()){
                holder.showNotesFlag.setBackgroundResource(R.drawable.flag_pencil_white);
            }else {
                holder.showNotesFlag.setBackgroundResource(R.drawable.flag_pencil_black);
            }
        } else if (question.getMark() != 0) {
            holder.showNotesFlag.setVisibility(View.VISIBLE);
            if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()){
                holder.showNotesFlag.setBackgroundResource(R.drawable.whiteflag);
            }else {
                holder.showNotesFlag.setBackgroundResource(R.drawable.flag_black);
            }
        } else if (!CommonUtils.isNullOrEmpty(question.getNotes())) {
            holder.showNotesFlag.setVisibility(View.VISIBLE);
            holder.showNotesFlag.setBackgroundResource(R.drawable.pencil);
        } else {
            holder.showNotesFlag.setVisibility(View.INVISIBLE);
        }
        /*highlight the selected row and set its font color*/
        if (getSelectedQuestionIndex() == position) {
            // The selected row's colors depend on the mode: BLACK gets the night highlight with
            // black text, SEPIA and every other mode get their own highlight with white text.
            if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.night_mode_higlightcolor,null));
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_black,null));
            }else if(colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()){
                convertView.setBackgroundColor(context.getResources().getColor(R.color.sepia_row_selector,null));
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_white,null));
            }else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.nbme_header_v2,null));
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_white,null));
            }
        } else {
            // Unselected rows alternate backgrounds by position parity, so positions 0, 2, 4 share
            // one color and 1, 3, 5 the other; the number's text color is settled in the block
            // after this one for every mode.
            if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_white,null));
                if(position % 2 == 0){
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.black,null));
                }else{
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.night_mode_black,null));
                }
            }else if(colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()){
                if(position % 2 == 0){
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.sepia_mode_default,null));
                }else{
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.sepia_row_color,null));
                }
            }else {
                if(position % 2 == 0){
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.white,null));
                }else{
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.background_gray,null));
                }
            }
            /*an omitted question that follows a question in its set
            gets the set sequence color, unless the previous row is locked*/
            if (!isReviewMode && question.getPreviousQuestion() != 0
                    && question.getOmitted() == 1 && (position > 0
                    && !questionList.get(position - 1).isQuestionLocked())) {
                // The position > 0 test comes before questionList.get(position - 1) in the
                // condition, so row 0 never reads index -1 and never takes the set color; BLACK
                // mode has its own set color.
                if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                    // highlight it in different color
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.set_seq_text_color_night_mode,null));
                }else {
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.set_seq_text_color,null));
                }
            } else {
                /*set font color to white in night mode
                set font color to black in all other modes*/
                if(colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_white,null));
                }else {
                    holder.qNumberTxt.setTextColor(context.getResources().getColor(R.color.text_color_black,null));
                }
            }
        }
        // Runs last so search mode hides the status whichever branch above ran, including the
        // non-review branch that may have made it visible.
        if (isSearchMode && holder.answerStatusTv != null) {
            holder.answerStatusTv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public int getSelectedQuestionIndex() {
        return selectedQuestionIndex;
    }

    /**
     * Only stores the index; rows already drawn keep their old highlight and borders until the
     * adapter is redrawn, for example through notifyDataSetChanged.
     */
    public void setSelectedQuestionIndex(int selectedQuestionIndex) {
        this.selectedQuestionIndex = selectedQuestionIndex;
    }

    /**
     * Views looked up once per inflated row and kept in its tag.
     */
    static class QuestionHolder {
        ImageView showNotesFlag;
        TextView qNumberTxt;
        CustomTextView answerStatusTv;
    }
}
