/*
 * Lists question numbers, one per integer in the list, and forwards each tap to a plain
 * View.OnClickListener. Because that listener receives only the clicked view, each row carries its
 * question id and an action tag on the view itself.
 */
package com.garritec.recycleradapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

import java.util.Collections;
import java.util.List;

public class CpaIncompleteQuestionListAdapter extends RecyclerView.Adapter<CpaIncompleteQuestionListAdapter.MyViewHolder> {

    /**
     * Replaced by the caller's list in the constructor. That list must not be null, since
     * getItemCount calls size on it.
     */
    private List<Integer> questionList = Collections.emptyList();
    private View.OnClickListener clickListener;

    public CpaIncompleteQuestionListAdapter(List<Integer> questionList, View.OnClickListener clickListener) {
        this.questionList = questionList;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cpa_question_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Integer qId = questionList.get(position);
        holder.bindDataForEndSuspendPopup(qId);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CustomTextView questionIndex;
        /**
         * Looked up but not changed by this adapter, so the flag keeps the visibility the layout
         * gives it.
         */
        View markFlag;

        private MyViewHolder(View itemView) {
            super(itemView);
            questionIndex = itemView.findViewById(R.id.question_index);
            markFlag = itemView.findViewById(R.id.mark_flag_view);
        }

        private void bindDataForEndSuspendPopup(int qId) {
            // List entries are zero-based: qId 0 is shown as 1, and qId 4 as 5.
            questionIndex.setText(String.valueOf(qId + 1));
            // The view id holds the raw zero-based qId and the tag names the action, so the shared
            // listener can read both from the clicked view.
            itemView.setId(qId);
            itemView.setTag("CHANGE_QUESTION");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
        }
    }
}
