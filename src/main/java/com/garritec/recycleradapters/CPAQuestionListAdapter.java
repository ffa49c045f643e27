/*
 * Lists question numbers as tappable cells and highlights one current question. Each row shows the
 * question's sequence number, styled as selected, unanswered or answered, plus a mark flag that is
 * suppressed in search mode. currentPosition is the only state that changes. questionChanged moves
 * it and asks the RecyclerView to rebind just the old and new rows. Taps are forwarded to the
 * ClickListener with the row's adapter position.
 */
package com.garritec.recycleradapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.ClickListener;
import com.garritec.util.CommonUtils;

import java.util.Collections;
import java.util.List;

public class CPAQuestionListAdapter extends RecyclerView.Adapter<CPAQuestionListAdapter.MyViewHolder> {

    private List<Question> questionList = Collections.emptyList();
    private ClickListener clickListener;
    /**
     * Adapter position of the highlighted question, compared with each bound position in bindData.
     */
    private int currentPosition;
    private boolean isSearchMode;

    public CPAQuestionListAdapter(List<Question> questionList, int position, boolean isSearchMode, ClickListener clickListener) {
        this.questionList = questionList;
        this.currentPosition = position;
        this.clickListener = clickListener;
        this.isSearchMode = isSearchMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cpa_question_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Null entries in the list are not bound.
        Question question = questionList.get(position);
        if (question != null) {
            holder.bindData(question, position);
        }
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }


    /**
     * Moving from 4 to 7 rebinds rows 4 and 7 only. Passing the current position does nothing.
     */
    public void questionChanged(int newPosition) {
        if (newPosition != currentPosition) {
            int previousPosition = currentPosition;
            currentPosition = newPosition;
            notifyItemChanged(previousPosition);
            notifyItemChanged(currentPosition);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CustomTextView questionIndex;
        View markFlag;

        private MyViewHolder(View itemView) {
            super(itemView);
            questionIndex = itemView.findViewById(R.id.question_index);
            markFlag = itemView.findViewById(R.id.mark_flag_view);
        }

        private void bindData(Question question, int position) {
            questionIndex.setText(String.valueOf(question.getQuestionSequence()));
            // Selection takes precedence over answer state: the current question gets the selected
            // style even when unanswered. The regular typeface marks selected and unanswered
            // cells, and the light typeface marks answered ones.
            if (currentPosition == position) {
                questionIndex.setTextAppearance(questionIndex.getContext(), R.style.cpaQuestionSelectedText);
                questionIndex.setCustomTypeface(questionIndex.getResources().getString(R.string.roboto_regular));

            } else if (CommonUtils.isQuestionIncompleteBasedOnOmitFlag(question)) {
                questionIndex.setTextAppearance(questionIndex.getContext(), R.style.cpaQuestionUnansweredText);
                questionIndex.setCustomTypeface(questionIndex.getResources().getString(R.string.roboto_regular));
            } else {
                questionIndex.setTextAppearance(questionIndex.getContext(), R.style.cpaQuestionAnsweredText);
                questionIndex.setCustomTypeface(questionIndex.getResources().getString(R.string.roboto_light));
            }
            // The flag is requested only for questions whose mark equals 1, and never while in
            // search mode.
            CommonUtils.showHideInvisible(markFlag, question.getMark() == 1 && !isSearchMode);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reads the position at click time rather than the bound one, so the
                        // reported index follows later inserts or moves.
                        clickListener.onClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
