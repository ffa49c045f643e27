/*
 * Shows one row per Question in a review list, with the question's sequence number, a status icon
 * and alternating row shading. Each bind takes the Question at that position from the shared list
 * and passes it, with the search-mode flag given at construction, into the row's data binding. It
 * then sets the icon, the icon color and the background colors directly. Taps on the
 * navigate-to-question view go back to the listener, if one was given, with the row's adapter
 * position.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.databinding.NbomeReviewListBinding;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.util.CommonUtils;

import java.util.List;

public class NbomeReviewRecyclerAdapter extends RecyclerView.Adapter<NbomeReviewRecyclerAdapter.NbomeReviewViewHolder> {

    /**
     * The adapter keeps this reference and reads it on every bind and size query, so the owner
     * must call a notify method after changing it for the screen to follow.
     */
    private List<Question> questionList;
    private Context context;
    private ItemClickListener clickListener;
    private boolean isSearchMode;

    public NbomeReviewRecyclerAdapter(Context context, List<Question> questionList, ItemClickListener clickListener, boolean isSearchMode) {
        this.context = context;
        this.clickListener = clickListener;
        this.questionList = questionList;
        this.isSearchMode = isSearchMode;
    }

    @Override
    public NbomeReviewRecyclerAdapter.NbomeReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NbomeReviewListBinding reviewItemBinding = NbomeReviewListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NbomeReviewViewHolder(reviewItemBinding);
    }

    @Override
    public void onBindViewHolder(NbomeReviewRecyclerAdapter.NbomeReviewViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    /**
     * Holder for one row; as an inner class it reads questionList, context, isSearchMode and
     * clickListener straight from the adapter.
     */
    public class NbomeReviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final NbomeReviewListBinding nbomeReviewListBinding;

        public NbomeReviewViewHolder(NbomeReviewListBinding reviewItemBinding) {
            super(reviewItemBinding.getRoot());
            this.nbomeReviewListBinding = reviewItemBinding;
        }

        public void bindData(int index) {
            Question question = questionList.get(index);
            nbomeReviewListBinding.setQuestion(question);
            nbomeReviewListBinding.setIsSearchMode(isSearchMode);
            // The shown index is the question's own sequence number rather than the row position,
            // so rows keep that numbering whatever order the list is in.
            nbomeReviewListBinding.setQuestionIndex(question.getQuestionSequence());
            // The holder itself is the listener, so one object serves whichever row it is
            // currently bound to, and each bind replaces the previous listener.
            nbomeReviewListBinding.navigateToQsTv.setOnClickListener(this);
            /*Set background to the row items*/
            if (index % 2 == 0) {
                setBackgroundColor(nbomeReviewListBinding, context.getColor(R.color.grey_FCFCFC));
            } else {
                setBackgroundColor(nbomeReviewListBinding, context.getColor(R.color.white));
            }
            /*Set Custom font icon in the Question mark and Answered changed column*/
            if (question.getMark() == 1) {
                nbomeReviewListBinding.questionsTv.setText(context.getText(R.string.fa_play_media));
                nbomeReviewListBinding.questionsTv.setTextColor(context.getResources().getColor(R.color.blue_0366c7, null));
                nbomeReviewListBinding.questionsTv.setCustomTypeface(context.getString(R.string.fa_solid));
            } else if (CommonUtils.isNullOrEmpty(question.getUserAnswer()) || question.getUserAnswer().equals("0")) {
                nbomeReviewListBinding.questionsTv.setText(context.getText(R.string.fa_info));
                nbomeReviewListBinding.questionsTv.setTextColor(context.getResources().getColor(R.color.text_color_red, null));
                nbomeReviewListBinding.questionsTv.setCustomTypeface(context.getString(R.string.fa_light));
            } else {
                nbomeReviewListBinding.questionsTv.setText(context.getText(R.string.fa_check_square));
                nbomeReviewListBinding.questionsTv.setTextColor(context.getResources().getColor(R.color.green_2b9600, null));
                nbomeReviewListBinding.questionsTv.setCustomTypeface(context.getString(R.string.fa_light));
            }
            // Applies the binding values now rather than on the next frame, so a recycled row does
            // not briefly show the previous question.
            nbomeReviewListBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // index used in the last bind after inserts or moves.
                clickListener.onClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Paints the same color onto the row's five cells; colorId is already a resolved color value
     * from Context.getColor, not a resource id.
     */
    private void setBackgroundColor(NbomeReviewListBinding navigationItemLayoutBinding, int colorId) {
        navigationItemLayoutBinding.navigateToQsTv.setBackgroundColor(colorId);
        navigationItemLayoutBinding.questionLayout.setBackgroundColor(colorId);
        navigationItemLayoutBinding.markedTv.setBackgroundColor(colorId);
        navigationItemLayoutBinding.incompleteTv.setBackgroundColor(colorId);
        navigationItemLayoutBinding.completeTv.setBackgroundColor(colorId);

    }
}
