/*
 * Drives a RecyclerView navigation grid whose flat list mixes single Question items with
 * TestQuestionsPartition sets. Each row shows either a question button or a set button, coloured
 * by completion, by selection and by one of two colour schemes. Tapping a question passes its
 * sequence to the ItemClickListener. Tapping a set expands or collapses it by editing itemList in
 * place, adding or removing the set's questions right after the set row and then notifying the
 * adapter. The public setters only replace fields and do not call notify methods, so rows change
 * on screen only when the caller triggers a rebind.
 */
package com.garritec.recycleradapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.bean.TestQuestionsPartition;
import com.garritec.databinding.PrometricSectionReviewNavigationItemLayoutBinding;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class SectionReviewRecyclerAdapterPrometricTablet  extends  RecyclerView.Adapter<SectionReviewRecyclerAdapterPrometricTablet.QuestionViewHolder> {

    /**
     * Picks the label for a question row: true shows the numeric sequence, and false shows the
     * custom sequence id.
     */
    private final boolean isFamilyMedicineQbank;
    private final ItemClickListener clickListener;

    private int currentSelectedQuestionSequence;
    /**
     * Each element is either a Question or a TestQuestionsPartition, and anything that is not a
     * Question is cast to a partition. While a set is expanded, its questions sit right after it,
     * in order and side by side; the collapse code depends on this.
     */
    private List<Object> itemList;
    private int colorMode;

    public SectionReviewRecyclerAdapterPrometricTablet(List<Object> itemList, int questionSequence, int colorMode, ItemClickListener clickListener, boolean isFamilyMedicineQbank) {
        this.itemList = itemList;
        setCurrentSelectedQuestionSequence(questionSequence);
        this.colorMode = colorMode;
        this.clickListener = clickListener;
        this.isFamilyMedicineQbank = isFamilyMedicineQbank;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PrometricSectionReviewNavigationItemLayoutBinding questionNavigationItemLayoutBinding = PrometricSectionReviewNavigationItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuestionViewHolder(questionNavigationItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return itemList != null ? itemList.size() : 0;
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        PrometricSectionReviewNavigationItemLayoutBinding binding;

        public QuestionViewHolder(PrometricSectionReviewNavigationItemLayoutBinding questionNavigationItemLayoutBinding) {
            super(questionNavigationItemLayoutBinding.getRoot());
            this.binding = questionNavigationItemLayoutBinding;
        }

        /**
         * Both button layouts are part of every row, so each bind sets both visibilities to undo
         * whatever a recycled holder showed before.
         */
        public void bindData(int position) {
            binding.setColorMode(QbankEnums.ColorMode.getColorModeById(colorMode));

            if (itemList.get(position) instanceof Question) {

                binding.prometricNavigationQuestionButtonLayout.setVisibility(View.VISIBLE);
                binding.prometricNavigationSetButtonLayout.setVisibility(View.GONE);

                Question question = (Question) itemList.get(position);
                // For example, a question with sequence 12 shows "12" in family medicine mode, and
                // otherwise shows its custom id string.
                binding.questionNumberTxt.setText(isFamilyMedicineQbank ? String.valueOf(question.getQuestionSequence()) : question.getCustomSequenceId());

                setBackGroundForQuestionItem(question);

                // The flag icon appears only when mark equals 1; any other value hides it.
                binding.markQuestionTV.setVisibility(question.getMark() == 1 ? View.VISIBLE : View.GONE);
            } else {
                binding.prometricNavigationQuestionButtonLayout.setVisibility(View.GONE);
                binding.prometricNavigationSetButtonLayout.setVisibility(View.VISIBLE);

                TestQuestionsPartition partition = (TestQuestionsPartition) itemList.get(position);
                binding.setNumberTxt.setText(String.valueOf(partition.getSequence()));

                // A set reads as answered only when every question in it has been attempted.
                setBackGroundForQuestionPartition(partition);

                if (!partition.areQuestionsFlagged())
                    binding.markSetTV.setVisibility(View.GONE);
                else {
                    binding.markSetTV.setVisibility(View.VISIBLE);
                    setLayoutParamsForMarkingPartition(partition);
                }


                // A down caret marks an expanded set, and a right arrow marks a collapsed one.
                binding.setQuestionExpandIndicator.setText(partition.isExpanded() ? R.string.fa_caret_down : R.string.fa_right_navigate);
            }

            // The row is looked up when the click happens instead of using the bound position,
            // because expanding or collapsing sets moves the rows that follow.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Can be NO_POSITION (-1) while a layout is pending; such a click is
                        // ignored.
                        int index = getAdapterPosition();
                        if (index == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (itemList.get(index) instanceof Question) {
                            clickListener.onClick(v, ((Question) itemList.get(index)).getQuestionSequence(), true);
                        } else {
                            // Toggle the set: remove or insert its questions right after the set row
                            TestQuestionsPartition partition = (TestQuestionsPartition) itemList.get(index);
                            // Removing at index + 1 n times works because each removal shifts the
                            // next question into that slot. For example, a set at index 3 with 4
                            // questions at 4..7 is cleared by four removals at 4, followed by
                            // notifyItemRangeRemoved(4, 4).
                            if (partition.isExpanded()) {
                                partition.setExpanded(false);
                                for (int i = 1; i <= partition.getQuestionList().size(); i++) {
                                    itemList.remove(index + 1);
                                }
                                // Rebinding the set row updates its caret and the mark icon's
                                // anchor to match the new expanded state.
                                notifyItemChanged(index);
                                notifyItemRangeRemoved(index + 1, partition.getQuestionList().size());
                            } else {
                                partition.setExpanded(true);
                                // Adding question i-1 at index + i places the questions at
                                // index+1..index+n in list order. For example, a set at 3 with 2
                                // questions puts them at 4 and 5.
                                for (int i = 1; i <= partition.getQuestionList().size(); i++) {
                                    itemList.add(index + i, partition.getQuestionList().get(i - 1));
                                }
                                notifyItemChanged(index);
                                // The inserted range matches the loop above, starting after the
                                // set row and spanning the question count.
                                notifyItemRangeInserted(index + 1, partition.getQuestionList().size());
                            }
                        }
                    }
                }
            });
        }

        private void setLayoutParamsForMarkingPartition(TestQuestionsPartition partition) {
            // A 4-unit margin is scaled to pixels for this device and applied on all four sides of
            // the mark icon.
            int margin4 = CommonUtils.getScaledPixelValue(4, binding.getRoot().getContext());
            // New params replace the layout's own, so centring and the start anchor are set again
            // here on each bind.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin4, margin4, margin4, margin4);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // When expanded, the mark sits just before the set number. When collapsed, it sits
            // just before the expand indicator.
            if (partition.isExpanded())
                layoutParams.addRule(RelativeLayout.START_OF, R.id.setNumberTxt);
            else
                layoutParams.addRule(RelativeLayout.START_OF, R.id.set_question_expand_indicator);
            binding.markSetTV.setLayoutParams(layoutParams);
        }

        private void setBackGroundForQuestionPartition(TestQuestionsPartition partition) {
            if (partition.isAllQuestionsAttempted()) {
                if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                    binding.prometricNavigationSetButtonLayout.setBackgroundResource(R.drawable.question_answered);
                else
                    binding.prometricNavigationSetButtonLayout.setBackgroundResource(R.drawable.question_answered_black_n_white);

            } else {
                if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                    binding.prometricNavigationSetButtonLayout.setBackgroundResource(R.drawable.question_unanswared);
                else
                    binding.prometricNavigationSetButtonLayout.setBackgroundResource(R.drawable.question_unanswered_black_n_white);
            }
        }

        private void setBackGroundForQuestionItem(Question question) {

            // This is the same four-way choice as the set rows, plus a selected variant when the
            // question's sequence equals currentSelectedQuestionSequence.
            if(CommonUtils.isQuestionCompleted(question)) {
                if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(currentSelectedQuestionSequence == question.getQuestionSequence() ?
                            R.drawable.question_answered_selected : R.drawable.question_answered);
                else
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(currentSelectedQuestionSequence == question.getQuestionSequence() ?
                            R.drawable.question_answered_selected_black_n_white : R.drawable.question_answered_black_n_white);
            } else {
                if (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId())
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(currentSelectedQuestionSequence == question.getQuestionSequence() ?
                            R.drawable.question_unanswered_selected : R.drawable.question_unanswared);
                else
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(currentSelectedQuestionSequence == question.getQuestionSequence() ?
                            R.drawable.question_unanswered_selected_black_n_white : R.drawable.question_unanswered_black_n_white);
            }
        }
    }

    /**
     * Only rows bound after this call use the new scheme.
     */
    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * The constructor also stores the initial selection through this setter. Only rows bound
     * afterwards show the new selection.
     */
    public void setCurrentSelectedQuestionSequence(int currentSelectedQuestionSequence) {
        this.currentSelectedQuestionSequence = currentSelectedQuestionSequence;
    }

    /**
     * Replaces the list that the expand and collapse code edits in place. getItemCount reports the
     * new size only once the RecyclerView asks for it again.
     */
    public void setData(List<Object> itemList) {
        this.itemList = itemList;
    }
}
