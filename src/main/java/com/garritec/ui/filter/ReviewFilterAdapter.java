/*
 * Shows a list of text labels, each with a radio button drawable, where the row at
 * selectedPosition shows the selected drawable. One constructor turns on compact row styling and
 * keeps color mode 0; the other sets a color mode, which changes only the selected drawable and
 * only in sepia, and leaves the styling off. setSelectedPosition changes the choice but does not
 * redraw by itself.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class ReviewFilterAdapter extends ArrayAdapter<String> {
    private List<String> labelArr;
    private Activity context;
    private int selectedPosition;
    private boolean hasRowPadding;
    /**
     * Defaults to 0, so an adapter built with the hasRowPadding constructor never uses the sepia
     * drawable.
     */
    private int colorMode = 0;

    public ReviewFilterAdapter(Activity context,
                               List<String> labelArr, int selectedPosition,
                               boolean hasRowPadding) {
        super(context, R.layout.list_view, labelArr);
        this.context = context;
        this.labelArr = labelArr;
        this.selectedPosition = selectedPosition;
        this.hasRowPadding = hasRowPadding;
    }

    public ReviewFilterAdapter(Activity context,
                               List<String> labelArr, int selectedPosition,
                               int colorMode) {
        super(context, R.layout.list_view, labelArr);
        this.context = context;
        this.labelArr = labelArr;
        this.selectedPosition = selectedPosition;
        this.colorMode = colorMode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilterHolder holder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(
                    R.layout.list_view, parent, false);
            holder = new FilterHolder();
            holder.label = convertView.findViewById(R.id.label);
            holder.listViewRadioButton = convertView
                    .findViewById(R.id.listViewRadioButton);
            holder.listViewRadioButton.setVisibility(View.VISIBLE);
            // Applied only when a row is inflated; hasRowPadding is fixed per adapter, so recycled
            // rows already carry it. Vertical padding is kept, horizontal padding dropped, and the
            // label is given size 14 and a color through CommonViewUtils.
            if (hasRowPadding) {
                convertView.setPadding(0, convertView.getPaddingTop(), 0,
                        convertView.getPaddingBottom());
                CommonViewUtils.setListLabelTextSize(convertView, 14);
                CommonViewUtils.setListLabelTextColor(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }

        holder.label.setText(labelArr.get(position));
        // Every bind sets the drawable, so a recycled row that was selected loses the selected
        // look.
        if (selectedPosition == position) {
            if(colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()){
                holder.listViewRadioButton.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_selected_sepia));
            }else {
                holder.listViewRadioButton.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_selected));
            }

        } else {
            holder.listViewRadioButton.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_unselected));
        }
        return convertView;
    }

    /**
     * Only stores the position; rows on screen change once the list is redrawn, such as after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

    }

    /**
     * Label and radio views cached in each row's tag.
     */
    static class FilterHolder {
        TextView label;
        View listViewRadioButton;
    }
}
