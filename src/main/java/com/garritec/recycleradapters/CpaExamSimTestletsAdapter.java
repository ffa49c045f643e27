/*
 * Lists the testlets of an exam structure as cards. Each card shows the testlet name and an info
 * line built from the testlest_info string resource, with the maximum question count and the
 * format type as its two arguments.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.ExamStructure;

import java.util.List;

public class CpaExamSimTestletsAdapter extends RecyclerView.Adapter<CpaExamSimTestletsAdapter.ViewHolder> {
    private List<ExamStructure> examStructureList;
    private LayoutInflater layoutInflater;
    private Context context;

    /**
     * The layout inflater is resolved once from the given context and reused by
     * onCreateViewHolder. The same context formats each card's info line.
     */
    public CpaExamSimTestletsAdapter(Context context, List<ExamStructure> examStructureList) {
        this.examStructureList = examStructureList;
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.testlet_card_view, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView testletTxt;
        private TextView questionNumberText;

        public ViewHolder(View v) {
            super(v);
            testletTxt = (TextView) v.findViewById(R.id.header_text);
            questionNumberText = (TextView) v.findViewById(R.id.question_number_text);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.testletTxt.setText(examStructureList.get(position).getTestName());
        // The list entry at this position supplies the name, question count and format type.
        // getItemCount reports the list's size directly, so the list must not change without
        // adapter notifications.
        holder.questionNumberText.setText(context.getString(R.string.testlest_info, (examStructureList.get(position).getMaxQuestions()),
                examStructureList.get(position).getFormatType()));
    }

    @Override
    public int getItemCount() {
        return examStructureList.size();
    }
}
