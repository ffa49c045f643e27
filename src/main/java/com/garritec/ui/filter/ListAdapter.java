/*
 * Binds items to rows of the list_view layout and draws each row as a plain label, a radio button
 * or one of two checkbox styles, according to viewType. The constructor picks one of two modes. In
 * map mode the rows are the map's keys, and each key's value supplies the text, tag and checked
 * state; in list mode the list items supply them directly. getView fills the shared row field, and
 * getListHolder inflates a row or reuses it with a cached holder. The render helpers set the tag
 * strings "check" or "uncheck" and pick backgrounds, using sepia variants when colorMode matches
 * the sepia mode id.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.Division;
import com.garritec.bean.Mark;
import com.garritec.bean.NarrowByKotlin;
import com.garritec.bean.Section;
import com.garritec.bean.State;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.FontManager;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * K is the type of the items shown; V is used only in map mode, as the value looked up for each
 * key.
 */
public class ListAdapter<K, V> extends ArrayAdapter<K> {

    private Activity context;
    /**
     * Row being bound by the current getView call; getListHolder reads it and may replace it, so
     * it must be set from convertView first.
     */
    private View row;
    private Map<K, V> map;
    private List<K> labelArr;
    private int viewType;
    /**
     * Not assigned in this class, so it keeps its default of 0; position 0 is the selected row for
     * radio buttons and for the fallback checkbox rules.
     */
    private int selectedPosition;
    /**
     * Also used as the label's content description; in list mode the value "headers" adds a right
     * arrow.
     */
    private String tag;
    private boolean isMap;
    /**
     * Compared with the sepia color mode id; it stays 0 when built with the first constructor.
     */
    private int colorMode =0;
    private boolean hasRowPadding;

    /**
     * Items are a copy of the key set, in the map's iteration order at construction. This is the
     * only constructor that enables row padding, and colorMode stays 0.
     */
    public ListAdapter(Activity context, Map<K, V> map, String tag, Integer viewType, boolean hasRowPadding) {
        super(context, R.layout.list_view, new ArrayList<>(map.keySet()));
        this.map = map;
        this.context = context;
        this.viewType = viewType;
        this.tag = tag;
        this.isMap = true;
        this.hasRowPadding = hasRowPadding;
    }

    public ListAdapter(Activity context, Map<K, V> map, String tag, Integer viewType, int colorMode) {
        super(context, R.layout.list_view, new ArrayList<>(map.keySet()));
        this.context = context;
        this.map = map;
        this.viewType = viewType;
        this.tag = tag;
        this.isMap = true;
        this.colorMode = colorMode;
    }

    /**
     * labelArr holds the same list the adapter was given, and getViewForList reads items from it
     * by position.
     */
    public ListAdapter(Activity context, List<K> list, String tag, Integer viewType, int colorMode) {
        super(context, R.layout.list_view, list);
        this.context = context;
        this.labelArr = list;
        this.viewType = viewType;
        this.tag = tag;
        this.isMap = false;
        this.colorMode = colorMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is stored first so getListHolder can reuse it; map mode updates row through
        // getListHolder's side effect, and list mode through the return value.
        this.row = convertView;
        if (isMap)
            getViewForMap(position, parent);
        else
            this.row = getViewForList(position, parent);
        // Padding mode drops left and right padding, keeps top and bottom, sets label size 15 and
        // applies the label color; only the map constructor with hasRowPadding can turn it on.
        if (hasRowPadding && null != row) {
            row.setPadding(0, row.getPaddingTop(), 0, row.getPaddingBottom());
            CommonViewUtils.setListLabelTextSize(row, 15f);
            CommonViewUtils.setListLabelTextColor(row);
        }
        return row;
    }

    private View getViewForList(int position, ViewGroup parent) {
        ListHolder listHolder = getListHolder(parent);
        K item = labelArr.get(position);
        if (item instanceof  Division)
        {
            Division division = (Division)item;
            // The tag joins two ids with an underscore, so id 12 and qBankId 3 give "12_3"; Deck
            // rows join deck id and subscription id the same way.
            listHolder.label.setTag(division.getId() +"_"+ division.getqBankId());
            listHolder.label.setText(division.getName());
        }
        else if (item instanceof Deck) {
            Deck deck = (Deck) item;
            listHolder.label.setTag(deck.getDeckId().get() + "_" + deck.getSubscriptionId());
            listHolder.label.setText(deck.getDeckName().get());
        }else if(item instanceof State) {
            listHolder.label.setText(((State) item).getName());
            listHolder.label.setTag(((State) item).getId());
        }else{
            // Items of other types show their toString and get no tag.
            listHolder.label.setText(item.toString());
        }
        if (!CommonUtils.isNullOrEmpty(tag)) {
            listHolder.label.setContentDescription(tag);
            // The match ignores case, so "Headers" also adds the arrow at the end of the label.
            if ("headers".equalsIgnoreCase(tag)) {
                listHolder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow, 0);
            }
        }
        if (viewType == QbankConstants.RADIO_BUTTON) {
            renderRadioButton(listHolder, position);
        } else if (QbankConstants.CHECK_BOX == viewType) {
            // A Division with qBankId 0 is drawn as a group label, with the checkbox hidden and
            // the regular font; others get the light font and their own checked state. Deck rows
            // follow the same rule using subscriptionId.
            if (item instanceof  Division) {
                listHolder.listViewCheckBox.setVisibility(((Division) item).getqBankId() == 0 ? View.INVISIBLE : View.VISIBLE);
                listHolder.label.setTypeface(FontManager.getTypeface(this.getContext(), this.getContext().getResources()
                        .getString(((Division) item).getqBankId() == 0 ? R.string.roboto_regular : R.string.roboto_light)));

                if (((Division) item).getqBankId() != 0)
                    renderCheckBox(listHolder, ((Division) item).getChecked());
            } else if (item instanceof Deck) {
                listHolder.listViewCheckBox.setVisibility(((Deck) item).getSubscriptionId() == 0 ? View.INVISIBLE : View.VISIBLE);
                listHolder.label.setTypeface(FontManager.getTypeface(this.getContext(), this.getContext().getResources()
                        .getString(((Deck) item).getSubscriptionId() == 0 ? R.string.roboto_regular : R.string.roboto_light)));
                if (((Deck) item).getSubscriptionId() != 0)
                    renderCheckBox(listHolder, ((Deck) item).isChecked());
            }  else if (item instanceof State) {
                listHolder.label.setTypeface(FontManager.getTypeface(this.getContext(), this.getContext().getResources()
                        .getString(R.string.roboto_regular)));
                State state = (State)item;
                // States with id 0 get no checkbox state. A pre-selected state shows as checked,
                // with grey text and the checkbox background at alpha 128 of 255, which is about
                // half opacity.
                if (state.getId() != 0) {
                    renderCheckBox(listHolder, state.isChecked() || state.isPreSelected());
                    if(state.isPreSelected()){
                        listHolder.label.setTextColor(this.getContext().getResources().getColor(R.color.grey_B0B1B2,null));
                        listHolder.listViewCheckBox.getBackground().mutate().setAlpha(128);
                    }else listHolder.label.setTextColor(this.getContext().getResources().getColor(R.color.black,null));
                }
            }else{
                // Items of other types fall back to the selected-position rule.
                renderCheckBox(listHolder, selectedPosition == position);
            }
        } else if (QbankConstants.CHECK_BOX_NEW == viewType) {
            // CHECK_BOX_NEW ignores the item type and uses only the selected-position rule.
            CommonViewUtils.renderNewCheckBox(listHolder.listViewCheckBox, selectedPosition == position);
        }
        return row;
    }

    private void getViewForMap(int position, ViewGroup parent) {
        ListHolder listHolder = getListHolder(parent);
        // getItem returns the key. A String key supplies the label text itself and its value's
        // type is not checked for text, but the value still decides the checked state below.
        K item = getItem(position);
        if (item instanceof String) {
            listHolder.label.setText(item.toString());
        } else if (map.get(item) instanceof Section) {
            Section section = (Section) map.get(item);
            listHolder.label.setTag(section.getId());
            listHolder.label.setText(section.getName());
        } else if (map.get(item) instanceof Mark) {
            Mark mark = (Mark) map.get(item);
            listHolder.label.setTag(mark.getMarkId());
            listHolder.label.setText(mark.getMarkType());
        } else if (map.get(item) instanceof State) {
            State state = (State) map.get(item);
            listHolder.label.setTag(state.getId());
            listHolder.label.setText(state.getName());
        } else if (map.get(item) instanceof NarrowByKotlin) {
            NarrowByKotlin narrowBy = (NarrowByKotlin) map.get(item);
            listHolder.label.setTag(narrowBy.getNarrowById());
            listHolder.label.setText(narrowBy.getNarrowByDesc());
        }
        if (!CommonUtils.isNullOrEmpty(tag)) {
            listHolder.label.setContentDescription(tag);
        }
        if (viewType == QbankConstants.RADIO_BUTTON) {
            renderRadioButton(listHolder, position);
        } else if (QbankConstants.CHECK_BOX == viewType || QbankConstants.CHECK_BOX_NEW == viewType) {
            // A Boolean value is itself the checked state; it must not be null, because unboxing
            // it in renderCheckBox would throw.
            if (map.get(item) instanceof Boolean) {
                renderCheckBox(listHolder, (Boolean) map.get(item));
            } else if (map.get(item) instanceof Section) {
                renderCheckBox(listHolder, ((Section) map.get(item)).isChecked());
            } else if (map.get(item) instanceof Mark) {
                renderCheckBox(listHolder, ((Mark) map.get(item)).isChecked());
            } else if (map.get(item) instanceof State) {
                renderCheckBox(listHolder, ((State) map.get(item)).isChecked());
            } else if (map.get(item) instanceof NarrowByKotlin) {
                NarrowByKotlin narrowBy = (NarrowByKotlin) map.get(item);
                CommonViewUtils.renderNewCheckBox(listHolder.listViewCheckBox, narrowBy.isChecked());
            }
        }
    }

    private void renderRadioButton(ListHolder holder, int position) {
        if (selectedPosition == position) {
            // The tag string records the drawn state on the view itself.
            holder.listViewRadioButton.setTag("check");
            if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                holder.listViewRadioButton.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_selected_sepia));
            } else {
                holder.listViewRadioButton.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_selected));
            }
        } else {
            holder.listViewRadioButton.setTag("uncheck");
            // Unselected rows use the same drawable in every color mode.
            holder.listViewRadioButton.setBackground(context.getResources().getDrawable(R.drawable.radiobutton_unselected));
        }
    }

    /**
     * Unwraps the holder's checkbox view, which is null unless viewType was a checkbox type when
     * the row was inflated.
     */
    private void renderCheckBox(ListHolder holder, Boolean check) {
        renderCheckBox(holder.listViewCheckBox, check);
    }

    private void renderCheckBox(View holder, Boolean check) {
        // check is unboxed here, so a null Boolean throws NullPointerException.
        if (check) {
            holder.setTag("check");
            if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                holder.setBackground(context.getResources().getDrawable(R.drawable.checkbox_selected_sepia));
            } else {
                holder.setBackground(context.getResources().getDrawable(R.drawable.checkbox_selected));
            }
        } else {
            holder.setTag("uncheck");
            holder.setBackground(context.getResources().getDrawable(R.drawable.checkbox_unselected));
        }
    }

    /**
     * Inflates a new row with a holder only when no row is being reused; a reused row is expected
     * to carry a ListHolder in its tag, as every row inflated here does. Only the control for the
     * current viewType is looked up and made visible, and for any other viewType both control
     * fields stay null.
     */
    private ListHolder getListHolder(ViewGroup parent) {
        ListHolder listHolder;
        if (null == row) {
            row = context.getLayoutInflater().inflate(R.layout.list_view, parent, false);
            listHolder = new ListHolder();
            listHolder.label = row.findViewById(R.id.label);
            if (viewType == QbankConstants.RADIO_BUTTON) {
                listHolder.listViewRadioButton = row.findViewById(R.id.listViewRadioButton);
                listHolder.listViewRadioButton.setVisibility(View.VISIBLE);
            } else if (QbankConstants.CHECK_BOX == viewType) {
                listHolder.listViewCheckBox = row.findViewById(R.id.listViewCheckBox);
                listHolder.listViewCheckBox.setVisibility(View.VISIBLE);
            } else if (QbankConstants.CHECK_BOX_NEW == viewType) {
                // CHECK_BOX_NEW uses the checkBoxTV view in place of listViewCheckBox.
                listHolder.listViewCheckBox = row.findViewById(R.id.checkBoxTV);
                listHolder.listViewCheckBox.setVisibility(View.VISIBLE);
            }
            row.setTag(listHolder);
        } else {
            listHolder = (ListHolder) row.getTag();
        }
        return listHolder;
    }

    /**
     * Swaps the map used to look up each key's value, then asks the list to redraw.
     */
    public void updateMap(Map<K, V> newMap) {
        map = newMap;
        notifyDataSetChanged();
    }

    /**
     * Returns the tag string given at construction, not a view tag.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Caches a row's child views in the row's tag, so reused rows skip findViewById.
     */
    static class ListHolder {
        TextView label;
        View listViewCheckBox;
        View listViewRadioButton;
    }
}
