/*
 * A child row of the navigation drawer. bind fills the row's label, icon, indent, lock marker and
 * selected state from a NavDrawer node. onClick sends a tap either to the drawer click listener or
 * to the base class handling. The holder shares selection with its adapter through
 * mExpandableAdapter.selectedPosition: bind records the selected row's position there, and onClick
 * redraws that row before handling the tap.
 */
package com.garritec.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritec.R;
import com.garritec.bean.CourseFeature;
import com.garritec.bean.NavDrawer;
import com.garritec.bean.ProductNew;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;

import java.util.Optional;

public class NavDrawerChildTopicHolder extends ChildViewHolder {

    private ImageView categoryIv;
    private TextView mTextView, lockTv;
    private TextView mainTopicArrow;
    private LinearLayout menuLayout;
    private Context context;
    private FragmentDrawer.ClickListener clickListener;

    /**
     * Each view is looked up once, here. bind and onClick later check mainTopicArrow and
     * categoryIv for null, and check clickListener for null.
     */
    public NavDrawerChildTopicHolder(Context context,View childView, FragmentDrawer.ClickListener clickListener) {
        super(childView);
        categoryIv = (ImageView) itemView.findViewById(R.id.categoryIv);
        mTextView = (TextView) itemView.findViewById(R.id.menuTv);
        mainTopicArrow = (TextView) itemView.findViewById(R.id.mainTopicArrow);
        menuLayout = (LinearLayout) itemView.findViewById(R.id.menuLayout);
        lockTv = (TextView) itemView.findViewById(R.id.lockIcon);

        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * pos is the child's position under its parent and only affects the lock marker. Left padding
     * is depth times 40 pixels at depth 1. Deeper nodes use the nested-child resource value
     * instead: depth 2 with a resource value of m gives 2*m.
     */
    public void bind(NavDrawer childTopic,String selectedNavDrawerItem, boolean isSim, int pos) {
        int padding = 40;
        if(childTopic.getNodeDepth() > 1) {
           padding = context.getResources().getInteger(R.integer.nav_drawer_padding_multiplyer_for_nested_child);
        }
        menuLayout.setPadding((childTopic.getNodeDepth() * padding), menuLayout.getPaddingTop(), menuLayout.getPaddingRight(), menuLayout.getPaddingBottom());
        // The background is set on every bind because holders are recycled between rows.
        menuLayout.setBackground(context.getDrawable(R.drawable.main_menu_navigator_selector));

        // In sim mode the "Previous Tests" node shows a different string. The name match ignores
        // case.
        if(isSim && childTopic.getName().equalsIgnoreCase("Previous Tests")) {
            mTextView.setText(context.getResources().getString(R.string.nav_item_sim_previous));
        } else {
            mTextView.setText(childTopic.getName());
        }



        // The tag starts as the node name and is replaced by the tag name for eTextbook rows. The
        // eTextbook check ignores case.
        itemView.setTag(childTopic.getName());
        itemView.setId(childTopic.getId());
        //adding Volume icon for ETextbook items
        if (!CommonUtils.isNullOrEmpty((childTopic.getTagName())) && (childTopic.getTagName().toLowerCase()).contains("eTextbook".toLowerCase())) {
            categoryIv.setBackgroundResource(R.drawable.volume_icon);
            itemView.setTag(childTopic.getTagName());

            // Optional turns a null product or a null eTextbook value into a null feature instead
            // of failing.
            CourseFeature feature = Optional.ofNullable(CourseFeatureUtils.getProductNew(CommonUtils.getApplicationContext(context).getSubscription())).map(ProductNew::geteTextBook).orElse(null);
            // Under a free trial the lock shows when the row is not the first child, or when the
            // node is deeper than 1 with a volume sequence above 1. The first child at depth 1
            // therefore stays unlocked.
            if ((CommonUtils.getApplicationContext(context) != null) && CourseFeatureUtils.isFreeTrial(CommonUtils.getApplicationContext(context).getSubscription(), feature)) {
                boolean visibility = pos > 0 || ((childTopic.getNodeDepth() > 1) && (childTopic.getVolumeSequenceId() > 1));
                CommonUtils.showHideGone(lockTv, visibility);
            }
        } else {
            // Other rows pick their icon by name and always hide the lock.
            categoryIv.setBackgroundResource(getresId(childTopic.getName()));
            lockTv.setVisibility(View.GONE);

        }
        // Child rows never show the expand arrow. onClick depends on this, because a GONE arrow
        // sends taps to the click listener.
        if (mainTopicArrow != null) mainTopicArrow.setVisibility(View.GONE);
        if (categoryIv != null) categoryIv.setVisibility(View.VISIBLE);
        // Selection is an exact name match. The adapter position is stored so a later click can
        // redraw the row that was selected before.
        if (selectedNavDrawerItem.equals(childTopic.getName())) {
            itemView.setSelected(true);
            mExpandableAdapter.selectedPosition = getAdapterPosition();
        }else itemView.setSelected(false);
    }

    /**
     * Matching is exact and case-sensitive. Unknown names get the assessment icon, and several
     * names share one drawable.
     */
    private int getresId(String itemName) {
        return switch (itemName) {
            case "Settings" -> R.drawable.settings_menu;
            case "Reports" -> R.drawable.reports;
            case "Help" -> R.drawable.help_menu;
            case "Cram Course" -> R.drawable.cramcourse_menu;
            case "SmartPath" -> R.drawable.smartpath_menu;
            case "Notes" -> R.drawable.notes_menu;
            case "Downloads" -> R.drawable.downloads_light;
            case "Search" -> R.drawable.search_menu;
            case "Previous Tests" -> R.drawable.previoustest_menu;
            case "My Notebook" -> R.drawable.notebook_icon;
            case "Glossary" -> R.drawable.glossary_icon;
            case "Lectures" -> R.drawable.lecture;
            case "Reset" -> R.drawable.reset_thin;
            case "Create Test" -> R.drawable.create_test;
            case "Overall" -> R.drawable.overall;
            case "Score Report" -> R.drawable.icon_bar_graph;
            case "Study Center" -> R.drawable.lecture;
            case "11th Hour Review" -> R.drawable.lecture;
            case "Full Course" -> R.drawable.lecture;
            case "Lecture Notes" -> R.drawable.notes_menu;
            case "Flashcards" -> R.drawable.flashcards_menu;
            case "Ready Decks" -> R.drawable.flashcards_menu;
            case "My Decks" -> R.drawable.flashcards_menu;
            case "State Decks" -> R.drawable.flashcards_menu;
            case "Flashcard Quizzes" -> R.drawable.flashcardquizzes_icon;
            case "Syllabus Notes" -> R.drawable.notes_menu;
            case "TBS Videos" -> R.drawable.lecture;
            case "Videos" -> R.drawable.lecture;
            default -> R.drawable.assessment_menu_icon;
        };
    }

    /**
     * First redraws the previously selected row, where -1 means none. The tap then goes to the
     * listener with this row's adapter position when a listener exists and the arrow is GONE;
     * otherwise the base class handles it.
     */
    @Override
    public void onClick(View view) {
        if (mExpandableAdapter.selectedPosition != -1)
            mExpandableAdapter.notifyItemChanged(mExpandableAdapter.selectedPosition);

        if (null != clickListener && mainTopicArrow.getVisibility() == View.GONE)
           clickListener.onClick(view, getAdapterPosition());
        else
            super.onClick(view);
    }
}
