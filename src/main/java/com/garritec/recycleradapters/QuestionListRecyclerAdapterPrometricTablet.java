/*
 * Builds the question navigation list for a test, with one row per TestQuestionsPartition. A
 * partition that is not a set becomes a single button whose background shows answered or
 * unanswered, selected or not, in the current color mode. A set becomes an ExpandableListView
 * backed by its own QuestionSetExpandableListAdapter. Both kinds of row read the shared color
 * mode, selected question sequence and review and search flags when bound, and both report taps as
 * a question sequence rather than a row position. The two setters only store new values, so rows
 * show them after the next rebind.
 */
package com.garritec.recycleradapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.bean.TestQuestionsPartition;
import com.garritec.databinding.PrometricQuestionListNavigationItemLayoutBinding;
import com.garritec.databinding.PrometricSingleQuestionListNavigationItemLayoutBinding;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonUtilsKotlin;
import com.garritec.util.QbankEnums.ColorMode;

import java.util.List;

public class QuestionListRecyclerAdapterPrometricTablet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int SET_QUESTION_TYPE = 0;
    private static final int SINGLE_QUESTION_TYPE = 1;
    private final ItemClickListener clickListener;
    private int colorMode;
    /**
     * Sequence number of the highlighted question; it is compared with each question's
     * getQuestionSequence, not with row positions.
     */
    private int currentSelectedQuestionSequence;
    private List<TestQuestionsPartition> questionPartitions;
    private final boolean isReviewMode;
    private final boolean isSearchMode;

    public QuestionListRecyclerAdapterPrometricTablet(List<TestQuestionsPartition> questionPartitions,
                                                      int currentQuestionSequence, int colorMode, ItemClickListener clickListener,
                                                      boolean isReviewMode, boolean isSearchMode) {
        this.questionPartitions = questionPartitions;
        setCurrentSelectedQuestionSequence(currentQuestionSequence);
        this.colorMode = colorMode;
        this.clickListener = clickListener;
        this.isReviewMode = isReviewMode;
        this.isSearchMode = isSearchMode;
    }

    @Override
    public int getItemViewType(int position) {
        // A partition flagged as a set uses the set layout; anything else, including a null or
        // empty list, uses the single-question layout.
        return ((CommonUtils.isNullOrEmpty(questionPartitions)) || !questionPartitions.get(position).isSetQuestion()) ? SINGLE_QUESTION_TYPE : SET_QUESTION_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SET_QUESTION_TYPE) {
            PrometricQuestionListNavigationItemLayoutBinding setQuestionItemBinding = PrometricQuestionListNavigationItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SetQuestionViewHolder(setQuestionItemBinding);
        } else {
            PrometricSingleQuestionListNavigationItemLayoutBinding singleQuestionItemBinding = PrometricSingleQuestionListNavigationItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SingleQuestionViewHolder(singleQuestionItemBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Chooses the bind by holder class, which follows the view type chosen for the same
        // position.
        if (viewHolder instanceof SingleQuestionViewHolder) {
            ((SingleQuestionViewHolder) viewHolder).bindData(position);
        } else if (viewHolder instanceof SetQuestionViewHolder) {
            ((SetQuestionViewHolder) viewHolder).bindData(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return questionPartitions != null ? questionPartitions.size() : 0;
    }

    public class SingleQuestionViewHolder extends RecyclerView.ViewHolder {
        private final PrometricSingleQuestionListNavigationItemLayoutBinding binding;

        private SingleQuestionViewHolder(PrometricSingleQuestionListNavigationItemLayoutBinding singleQuestionItemBinding) {
            super(singleQuestionItemBinding.getRoot());
            this.binding = singleQuestionItemBinding;
        }

        public void bindData(int index) {
            final TestQuestionsPartition partition = questionPartitions.get(index);
            binding.setColorMode(ColorMode.getColorModeById(colorMode));
            binding.setPartition(partition);
            // A single-question partition is drawn from its first question only, so its list must
            // hold at least one entry.
            Question question = partition.getQuestionList().get(0);
            // There are four backgrounds per row: completed or not, crossed with selected or not,
            // drawn either from the default Prometric scheme or from the black and white set used
            // for every other color mode.
            if (CommonUtils.isQuestionCompleted(question)) {
                if (colorMode == ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId()) {
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_answered_selected : R.drawable.question_answered);
                } else {
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_answered_selected_black_n_white : R.drawable.question_answered_black_n_white);
                }
            } else {
                if (colorMode == ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.getColorModeId()) {
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_unanswered_selected : R.drawable.question_unanswared);
                } else {
                    binding.prometricNavigationQuestionButtonLayout.setBackgroundResource(isQuestionSelected(question.getQuestionSequence()) ? R.drawable.question_unanswered_selected_black_n_white : R.drawable.question_unanswered_black_n_white);
                }
            }

            binding.markImgTV.setVisibility(question.getMark() == 1 ? View.VISIBLE : View.GONE);
            // The status icon appears only in review mode outside search, for a question type that
            // needs grading, that the user has answered and that has no weight score yet; if any
            // of these fails it is hidden.
            binding.answerStatusImgTV.setVisibility(CommonUtils.isNeedsGradingQuestionType(question.getFormatTypeId())
                    && !isSearchMode && isReviewMode && question.getWeightScored() == null &&
                    CommonUtilsKotlin.INSTANCE.isUserAnswered(question) ? View.VISIBLE : View.GONE);
            binding.prometricNavigationQuestionButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null && !partition.isSetQuestion()) {
                        // Reports the question sequence, not the adapter position, so the listener
                        // can go straight to that question.
                        clickListener.onClick(view, partition.getQuestionList().get(0).getQuestionSequence(), false);
                    }
                }
            });
        }

        /**
         * Compares the passed question sequence with the currently selected question sequence.
         */
        private boolean isQuestionSelected(int questionSequence) {
            return currentSelectedQuestionSequence == questionSequence;
        }
    }

    public class SetQuestionViewHolder extends RecyclerView.ViewHolder {
        private final PrometricQuestionListNavigationItemLayoutBinding binding;

        public SetQuestionViewHolder(PrometricQuestionListNavigationItemLayoutBinding setQuestionItemBinding) {
            super(setQuestionItemBinding.getRoot());
            this.binding = setQuestionItemBinding;
        }

        /**
         * A new QuestionSetExpandableListAdapter is built on every bind with the current color
         * mode, selection and flags, so a rebind is how changes to those fields reach the set's
         * children.
         */
        public void bindData(int index) {
            final TestQuestionsPartition partition = questionPartitions.get(index);
            QuestionSetExpandableListAdapter questionSetExpandableListAdapter = new QuestionSetExpandableListAdapter(partition, colorMode, currentSelectedQuestionSequence, isReviewMode, isSearchMode);
            binding.expandableListView.setAdapter(questionSetExpandableListAdapter);
            binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                    if (clickListener != null) {
                        // The child position is used as an index into the partition's question
                        // list, so children must appear in that list's order.
                        clickListener.onClick(view, partition.getQuestionList().get(childPosition).getQuestionSequence(), false);
                    }
                    // Returning false here and in the group click listener keeps
                    // ExpandableListView's own handling, so a group tap still expands or collapses
                    // it.
                    return false;
                }
            });
            binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                    // For a set partition the group tap reports nothing and only toggles
                    // expansion.
                    if (clickListener != null && !partition.isSetQuestion()) {
                        clickListener.onClick(view, partition.getQuestionList().get(0).getQuestionSequence(), false);
                    }
                    return false;
                }
            });
            binding.expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    if (partition.isSetQuestion()) {
                        partition.setExpanded(true);
                        // The list sits inside a RecyclerView row, so on expand its height is set
                        // explicitly to fit every child.
                        binding.expandableListView.getLayoutParams().height = getSetGroupHeight(partition);
                    }
                }
            });

            binding.expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    if (partition.isSetQuestion()) {
                        partition.setExpanded(false);
                        // Collapsing drops the fixed height so the row shrinks back to its
                        // content.
                        binding.expandableListView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                }
            });

            // The expanded state is kept on the partition so that a recycled row gets it back;
            // this runs after the listeners above are attached, so they are in place when the
            // state is applied.
            if (partition.isSetQuestion()) {
                if (partition.isExpanded()) {
                    binding.expandableListView.expandGroup(0);
                } else {
                    binding.expandableListView.collapseGroup(0);
                }
            }
        }

        private int getSetGroupHeight(TestQuestionsPartition partition) {
            // Pixel height is 38 times the system display density for each question, plus 28 times
            // the density once; with density 2 and 3 questions that gives 228 + 56 = 284 px.
            return (int) ((Resources.getSystem().getDisplayMetrics().density * 38.0f * partition.getQuestionList().size()) + (28.0f * Resources.getSystem().getDisplayMetrics().density));
        }
    }

    /**
     * Takes effect only when rows are bound again; this method does not notify the adapter.
     */
    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * Sets the current selected question sequence, used to highlight the selected item.
     */
    public void setCurrentSelectedQuestionSequence(int currentSelectedQuestionSequence) {
        // The constructor also calls this; like setColorMode it does not notify, so a new
        // highlight shows only after the rows are rebound.
        this.currentSelectedQuestionSequence = currentSelectedQuestionSequence;
    }
}
