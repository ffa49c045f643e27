/*
 * Shows a list of question-number cells that mark the current question, flagged questions and
 * answered questions, in colours chosen by a colour mode. Every cell's root carries its position
 * as a tag and shares one click listener, so the listener reads the tag to learn which question
 * was tapped. updatePosition and updateColorMode change adapter state and then rebind every cell.
 */
package com.garritec.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.databinding.ListItemSatQuestionNumberBinding;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class SatQuestionsRecyclerAdapter extends RecyclerView.Adapter<SatQuestionsRecyclerAdapter.ViewHolder> {
    private final List<Question> items;
    private final Context context;

    /**
     * Index of the question that gets the current marker; onBindViewHolder compares it with each
     * bound position.
     */
    private int currentPos;
    private int previousPos;

    private final View.OnClickListener onClickListener;
    private int colorMode;

    public SatQuestionsRecyclerAdapter(Context context, List<Question> data, int currentPosition, int colorMode, View.OnClickListener onClickListener) {
        this.context = context;
        this.items = data;
        currentPos = currentPosition;
        this.colorMode = colorMode;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListItemSatQuestionNumberBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_sat_question_number, viewGroup, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Question item = items.get(i);

        // The position is stored as an Integer tag, which is the only link between the shared
        // listener and the tapped question.
        viewHolder.itemRowBinding.getRoot().setTag(i);
        viewHolder.itemRowBinding.getRoot().setOnClickListener(onClickListener);

        // The marker shows only on the current position, and the flag only when the question's
        // mark equals 1.
        CommonUtils.showHideInvisible(viewHolder.itemRowBinding.currentQuestionMarkerIcon, currentPos == i);
        CommonUtils.showHideInvisible(viewHolder.itemRowBinding.markFlagIcon, item.getMark() == 1);

        // Defaults are for an unanswered cell: background 0 (fully transparent), text in the
        // default button colour, dashed line -1 (opaque white, 0xFFFFFFFF), and a night-header
        // flag background.
        int questionNumberBackgroundColor = 0;

        int questionNumberTextColor = ResourcesCompat.getColor(context.getResources(), R.color.button_background_color_default, null);
        int dashedLineColor = -1;
        int iconTextMarkFlagColor = ResourcesCompat.getColor(context.getResources(), R.color.cfa_night_test_header, null);

        // An answered question inverts the cell: white text (-1) on the default button colour.
        if (!CommonUtils.isNullOrEmpty(item.getUserAnswer())) {
            questionNumberTextColor = -1;
            questionNumberBackgroundColor = ResourcesCompat.getColor(context.getResources(), R.color.button_background_color_default, null);
        }

        // Black mode keeps the white dashed line and the dark flag background. Other modes use
        // night-header dashes and a white flag background, and gray mode then replaces that flag
        // background with light gray.
        if (colorMode != QbankEnums.ColorMode.BLACK.getColorModeId()) {
            iconTextMarkFlagColor = -1;
            dashedLineColor = ResourcesCompat.getColor(context.getResources(), R.color.cfa_night_test_header, null);
            if (colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()) {
                iconTextMarkFlagColor = ResourcesCompat.getColor(context.getResources(), R.color.gray_d5d5d5, null);
            }
        }

        viewHolder.itemRowBinding.questionNumberTv.setBackgroundColor(questionNumberBackgroundColor);
        viewHolder.itemRowBinding.questionNumberTv.setTextColor(questionNumberTextColor);
        viewHolder.itemRowBinding.questionNumberTv.setText(String.valueOf(item.getQuestionSequence()));

        viewHolder.itemRowBinding.questionNumberTextLayout.setBackgroundResource(R.drawable.bg_dashed_line);
        // The tint recolours the dashed drawable; the current marker below reuses the same colour.
        viewHolder.itemRowBinding.questionNumberTextLayout.setBackgroundTintList(ColorStateList.valueOf(dashedLineColor));
        viewHolder.itemRowBinding.markFlagIcon.setBackgroundColor(iconTextMarkFlagColor);
        viewHolder.itemRowBinding.markFlagIcon.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.maroon, null));

        viewHolder.itemRowBinding.currentQuestionMarkerIcon.setTextColor(dashedLineColor);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells instead of failing.
        return items == null ? 0 : items.size();
    }

    public void updatePosition(int position) {
        currentPos = position;
        // The whole list is rebound because both the old and the new current cell must change
        // their marker.
        notifyDataSetChanged();
        previousPos = currentPos;
    }

    public void updateColorMode(int colorMode) {
        this.colorMode = colorMode;
        notifyDataSetChanged();
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the cell's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ListItemSatQuestionNumberBinding itemRowBinding;

        public ViewHolder(ListItemSatQuestionNumberBinding view) {
            super(view.getRoot());
            itemRowBinding = view;
        }
    }
}
