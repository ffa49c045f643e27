/*
 * Builds rows for a question review list in which a null entry in questionList stands for a
 * section header and every other entry is one question row. getView reuses a cached QuestionHolder
 * per row view, then writes either the header labels or the question label, status text and flag
 * icon, and colors the row by colorMode. Tapping the flag toggles the mark on the Question object
 * itself, finding it through the position that getView stores in the flag's tag.
 * refreshViewsonColorModeChange swaps the color mode and redraws every visible row.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.util.CommonUtils;

import java.util.List;

public class McatReviewListAdapter extends ArrayAdapter<Question> {
    /**
     * Cast to Activity in getView to reach its layout inflater; the constructor accepts only an
     * Activity, so the cast holds.
     */
    private Context context;
    private List<Question> questionList;
    private boolean isTablet;
    /**
     * Outside review mode, the row at this position is shown as Incomplete even when the question
     * has no time spent.
     */
    private int selectedQuestionIndex;

    private boolean isReviewMode;
    private boolean hasUWorldInterface;
    private int colorMode;
    /**
     * Scratch field overwritten by each getView call with the question being bound.
     */
    private Question question;
    private boolean isSearchMode;
    /**
     * Made on first use and then emptied and reused for every row rather than rebuilt.
     */
    private StringBuilder sb;

    public McatReviewListAdapter(Activity context, List<Question> questionList, boolean isTablet,
                                 boolean isSearchMode, int colorMode, int selectedQuestionIndex,
                                 boolean isReviewMode, boolean hasUWorldInterface) {
        // The list is not handed to the superclass, so its own item store stays empty and getCount
        // below reads questionList instead.
        super(context, R.layout.mcat_review_list);
        this.context = context;
        this.questionList = questionList;
        this.isTablet = isTablet;
        this.selectedQuestionIndex = selectedQuestionIndex;
        this.isReviewMode = isReviewMode;
        this.hasUWorldInterface = hasUWorldInterface;
        this.isSearchMode = isSearchMode;
        this.colorMode = colorMode;
    }

    /**
     * Only stores the new mode and calls notifyDataSetChanged; each visible row is then rebound
     * and takes its colors from the switch in getView.
     */
    public void refreshViewsonColorModeChange(int colorMode){
        this.colorMode = colorMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        QuestionHolder holder;

        // A new row view does its child lookups once and caches them in a QuestionHolder tag; a
        // recycled one reuses that holder, so every field set below has to be reset for both
        // header and question rows.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.mcat_review_list, parent, false);
            holder = new QuestionHolder();
            holder.questionTxt = convertView.findViewById(R.id.question);
            holder.completeTxt = convertView.findViewById(R.id.complete);
            holder.markImg = convertView.findViewById(R.id.markImgView);
            holder.markImg.setClickable(true);
            // One listener per inflated view; it finds the question through the flag's tag rather
            // than a captured position, because the view may later be recycled for another row.
            holder.markImg.setOnClickListener(this::markImgOnClick);
            convertView.setTag(holder);
        } else {
            holder = (QuestionHolder) convertView.getTag();
        }

        question = questionList.get(position);
        // A null entry is a header: on a phone it shows the column titles, on a tablet its texts
        // are blanked.
        if (question == null) {
            if(!isTablet){
                holder.questionTxt.setText("Questions");
                // markedTxt and incompleteTxt are never looked up from the layout, so they are
                // only set when present.
                if (holder.markedTxt != null) {
                    holder.markedTxt.setText("Marked");
                    holder.markedTxt.setTypeface(Typeface.DEFAULT_BOLD);
                }
                if (holder.incompleteTxt != null) {
                    holder.incompleteTxt.setText("Incomplete");
                    holder.incompleteTxt.setTypeface(Typeface.DEFAULT_BOLD);
                }
                holder.completeTxt.setText("Complete");
            } else {
                // A recycled question row still holds its label and status.
                holder.questionTxt.setText("");
                holder.completeTxt.setText("");
            }
            holder.questionTxt.setTypeface(Typeface.DEFAULT_BOLD);
            holder.questionTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.markImg.setTag(null);
            holder.markImg.setImageDrawable(null);
            holder.completeTxt.setTypeface(Typeface.DEFAULT_BOLD);
            // Header rows get a divider background resource, while question rows below get a plain
            // background color, so a recycled view always has its background replaced.
            convertView.setBackgroundResource(R.drawable.list_section_bottom_divider_gray);
        }
        else {

            if (sb == null) {
                sb = new StringBuilder();
            } else {
                sb.setLength(0);
            }

            // Status text is blank in search mode or when CommonUtils.isQuestionIncomplete reports
            // the question done; Incomplete when time was spent and it is omitted, or, outside
            // review mode, when it is the selected row; otherwise Unseen. For example an omitted
            // question with 40 seconds spent shows Incomplete, while the same question with zero
            // seconds shows Unseen unless it is the selected row.
            if (!isSearchMode) {
                if (!CommonUtils.isQuestionIncomplete(question)) {
                    holder.completeTxt.setText("");

                } else if (((question.getTimeSpent() > 0) && (question.getOmitted() == 1)) || ((!isReviewMode) && (selectedQuestionIndex == position))) {
                    holder.completeTxt.setText("Incomplete");

                } else {
                    holder.completeTxt.setText("Unseen");
                }
            }else{
                holder.completeTxt.setText("");

            }

            // Modes 1 to 3 use the mod flag icons and mode 0 the inverse ones, matching the choice
            // in markImgOnClick; hasUWorldInterface picks between two palettes in modes 0 to 2.
            // Any other value leaves the flag, background and text color as they were.
            switch(colorMode) {
                case 3:
                    holder.markImg.setImageResource((question.getMark() == 1) ? R.drawable.flag_icon_selected_mod : R.drawable.flag_icon_deselected_mod);
                    convertView.setBackgroundColor(context.getResources().getColor(R.color.flashcard_background));
                    holder.questionTxt.setTextColor(context.getResources().getColor(R.color.text_dark_gray));
                    break;
                case 2:
                    holder.markImg.setImageResource((question.getMark() == 1) ? R.drawable.flag_icon_selected_mod : R.drawable.flag_icon_deselected_mod);
                    convertView.setBackgroundColor(context.getResources().getColor(hasUWorldInterface ? R.color.cfa_sepia_flashcard_screen_background_color : R.color.sepia_mode_default));
                    holder.questionTxt.setTextColor(hasUWorldInterface ? context.getResources().getColor(R.color.cfa_sepia) : context.getResources().getColor(R.color.sepiamode_text));
                    break;
                case 1:
                    holder.markImg.setImageResource((question.getMark() == 1) ? R.drawable.flag_icon_selected_mod : R.drawable.flag_icon_deselected_mod);
                    convertView.setBackgroundColor(context.getResources().getColor(hasUWorldInterface ? R.color.flashcard_background : R.color.white));
                    holder.questionTxt.setTextColor(hasUWorldInterface ? context.getResources().getColor(R.color.text_dark_gray) : context.getResources().getColor(R.color.text_color_black));
                    break;
                case 0:
                    holder.markImg.setImageResource((question.getMark() == 1) ? R.drawable.flag_icon_selected_inverse : R.drawable.flag_icon_deselected_inverse);
                    convertView.setBackgroundColor(context.getResources().getColor(hasUWorldInterface ? R.color.cfa_night_test_header : R.color.black));
                    holder.questionTxt.setTextColor(context.getResources().getColor(R.color.text_color_white));
            }

            // The label is the sequence number followed by the index in parentheses; sequence 3
            // with index 120 gives Question 3 (120).
            sb.append("Question").append(" ").append(question.getQuestionSequence());
            sb.append(" ").append("(").append(question.getQuestionIndex()).append(")");
            holder.questionTxt.setText(sb.toString());
            // The plain typeface undoes the bold that a header may have left on a recycled view.
            holder.completeTxt.setTypeface(Typeface.DEFAULT);
            holder.questionTxt.setTypeface(Typeface.DEFAULT);
            // The tag lets markImgOnClick find the row's question; header rows clear it, so a
            // recycled header keeps no old position.
            holder.markImg.setTag(position);
        }

        return convertView;
    }

    /**
     * Only views tagged with an Integer position act, so header flags, whose tag is null, ignore
     * taps. The mark flips between 1 and 0 on the Question held in questionList and the image is
     * swapped at once without redrawing the list; the icon family follows the same colorMode 0
     * versus other rule as getView.
     */
    private void markImgOnClick(View view) {
        if(view.getTag() instanceof Integer){
            ImageView markImgView = (ImageView)view;
            Question question = questionList.get((Integer)view.getTag());
            if (question != null) {
                if(colorMode == 0) {
                    if (question.getMark() == 1) {
                        markImgView.setImageResource(R.drawable.flag_icon_deselected_inverse);
                        question.setMark(0);
                    } else {
                        markImgView.setImageResource(R.drawable.flag_icon_selected_inverse);
                        question.setMark(1);
                    }
                }else{
                    if (question.getMark() == 1) {
                        markImgView.setImageResource(R.drawable.flag_icon_deselected_mod);
                        question.setMark(0);
                    } else {
                        markImgView.setImageResource(R.drawable.flag_icon_selected_mod);
                        question.setMark(1);
                    }
                }
            }
        }
    }

    /**
     * Child views cached per row view; markedTxt and incompleteTxt are never assigned in getView,
     * so they stay null.
     */
    static class QuestionHolder {
        TextView questionTxt;
        TextView markedTxt;
        TextView incompleteTxt;
        TextView completeTxt;
        ImageView markImg;
    }
}
