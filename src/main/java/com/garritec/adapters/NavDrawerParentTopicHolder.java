/*
 * Binds one parent row of the navigation drawer's expandable list. It indents the row by tree
 * depth and picks its background and category icon. It shows a lock for three named features when
 * the subscription is a free trial, and a bell or glyph for certain topic names. bind must run
 * before clicks: it stores the node in mParent, sets the arrow visibility that onClick reads, and
 * records the selected position that onClick refreshes.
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
import com.garritec.bean.NewsAndPromotions;
import com.garritec.bean.ProductNew;
import com.garritec.bean.Subscription;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;

/**
 * This class is used to create the UI components or  ParentDelegate to  Drawer ListView.
 * This class is used to display Parent Topics of the Drawer ListView.
 *
 */
public class NavDrawerParentTopicHolder extends ParentViewHolder {
    private TextView mTextView;
    private TextView mainTopicArrow, lockTv;
    private LinearLayout menuLayout;
    private FragmentDrawer.ClickListener clickListener;
    private ImageView categoryIv, newsAlertIv;
    private CustomTextView parentFeatureIcon;
    /**
     * Base left padding in pixels, added to the depth indent in bind.
     */
    private static final int ACTUAL_PADDING_LEFT = 5;
    private NewsAndPromotions newsAndPromotion;
    private Context context;

    public NavDrawerParentTopicHolder(Context context, View itemView, FragmentDrawer.ClickListener clickListener, NewsAndPromotions newsAndPromotions) {
        super(itemView);
        categoryIv = (ImageView) itemView.findViewById(R.id.categoryIv);
        mTextView = (TextView) itemView.findViewById(R.id.menuTv);
        mainTopicArrow = (TextView) itemView.findViewById(R.id.mainTopicArrow);
        this.clickListener = clickListener;
        menuLayout = (LinearLayout) itemView.findViewById(R.id.menuLayout);
        newsAlertIv = itemView.findViewById(R.id.newsAlert);
        parentFeatureIcon = itemView.findViewById(R.id.parent_feature_image);
        this.context = context;
        newsAndPromotion = newsAndPromotions;
        lockTv = itemView.findViewById(R.id.lockIcon);
    }

    public void bind(NavDrawer navDrawer, String navDrawerItem) {
        mParent = navDrawer;
        // Left padding grows by 40 per depth level, so depth 0 gives 5 and depth 2 gives 2*40+5 =
        // 85. Top, right and bottom padding keep their current values.
        menuLayout.setPadding(mParent.getNodeDepth() * 40 + ACTUAL_PADDING_LEFT, menuLayout.getPaddingTop(), menuLayout.getPaddingRight(), menuLayout.getPaddingBottom());
        // Nested nodes that have a child list get the navigator background and a category icon.
        // Top-level nodes and nodes without a child list get the bordered background, and the icon
        // is hidden.
        if (mParent.getNodeDepth() > 0 && mParent.getChildList() != null) {
            if (categoryIv != null) {
                categoryIv.setBackgroundResource(getresId(navDrawer.getName()));
                categoryIv.setVisibility(View.VISIBLE);
            }
            if (menuLayout != null)
                menuLayout.setBackground(context.getDrawable(R.drawable.main_menu_navigator_selector));
        } else {
            if (menuLayout != null)
                menuLayout.setBackground(context.getDrawable(R.drawable.view_selector_with_left_border));
            if (categoryIv != null)
                categoryIv.setVisibility(View.GONE);
        }
        // Both extra icons are hidden first, because a reused holder may still show icons from an
        // earlier row; only the name checks at the end turn one back on.
        if (newsAlertIv != null)
            newsAlertIv.setVisibility(View.GONE);
        if (parentFeatureIcon != null)
            parentFeatureIcon.setVisibility(View.GONE);

        Subscription subscription = CommonUtils.getApplicationContext(context).getSubscription();
        ProductNew productNew = CourseFeatureUtils.getProductNew(subscription);
        CourseFeature courseFeature = null;
        // courseFeature stays null when there is no product or when the name is not one of the
        // three features.
        if (productNew != null) {
            if (navDrawer.getName().equalsIgnoreCase(context.getResources().getString(R.string.simple_sheets)))
                courseFeature = productNew.getFormulaSheet();
            else if (navDrawer.getName().equalsIgnoreCase(context.getResources().getString(R.string.official_sample)))
                courseFeature = productNew.getOfficialSample();
            else if (navDrawer.getName().equalsIgnoreCase(context.getResources().getString(R.string.glossary)))
                courseFeature = productNew.getGlossary();
        }
        // The lock shows only for these three names, and only when isFreeTrial holds for the
        // subscription and feature. Every other row hides it explicitly, so a reused row never
        // keeps an old lock.
        if (navDrawer.getName().equalsIgnoreCase(context.getResources().getString(R.string.simple_sheets)) ||
                navDrawer.getName().equalsIgnoreCase(context.getResources().getString(R.string.official_sample)) ||
                navDrawer.getName().equalsIgnoreCase(context.getResources().getString(R.string.glossary))) {
            if (CourseFeatureUtils.isFreeTrial(subscription, courseFeature))
                lockTv.setVisibility(View.VISIBLE);
            else
                lockTv.setVisibility(View.GONE);
        } else lockTv.setVisibility(View.GONE);

        mTextView.setText(navDrawer.getName());
        itemView.setId(navDrawer.getId());
        itemView.setTag(navDrawer.getName());


        if (mainTopicArrow != null)
            mainTopicArrow.setVisibility(navDrawer.isHasChildren() ? View.VISIBLE : View.GONE);
        // The row counts as selected only if its name equals the current drawer item exactly
        // (case-sensitive, unlike the other name checks) and it has no children. Its adapter
        // position is recorded so onClick can rebind it later.
        if (navDrawerItem.equals(navDrawer.getName()) && !navDrawer.isHasChildren()) {
            itemView.setSelected(true);
            mExpandableAdapter.selectedPosition = getAdapterPosition();
        } else {
            itemView.setSelected(false);
        }
        // The bell shows a notice when any of the four news or promotion lists is non-empty;
        // otherwise, including when newsAndPromotion is null, it shows the plain bell.
        if (navDrawer.getName().equalsIgnoreCase("News & Updates") && newsAlertIv != null) {
            if (newsAndPromotion != null && (!CommonUtils.isNullOrEmpty(newsAndPromotion.getNews().getDeviceSpecific()) || !CommonUtils.isNullOrEmpty(newsAndPromotion.getNews().getWeb()) || !CommonUtils.isNullOrEmpty(newsAndPromotion.getPromotions().getDeviceSpecific()) || !CommonUtils.isNullOrEmpty(newsAndPromotion.getPromotions().getWeb())))
                newsAlertIv.setImageDrawable(context.getDrawable(R.drawable.bell_notice));
            else
                newsAlertIv.setImageDrawable(context.getDrawable(R.drawable.bell));
            newsAlertIv.setVisibility(View.VISIBLE);
        } else if (navDrawer.getName().equalsIgnoreCase(context.getString(R.string.launch_tutorial))) {
            parentFeatureIcon.setText(context.getText(R.string.fa_rocket_launch));
            parentFeatureIcon.setVisibility(View.VISIBLE);
        } else if (navDrawer.getName().equalsIgnoreCase(context.getString(R.string.whats_new))) {
            parentFeatureIcon.setText(context.getText(R.string.fa_sparkles));
            parentFeatureIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The previously selected row is rebound first so it can drop its selected look; -1 means
        // nothing is selected.
        if (mExpandableAdapter.selectedPosition != -1)
            mExpandableAdapter.notifyItemChanged(mExpandableAdapter.selectedPosition);
        // The arrow is GONE only for nodes without children (set in bind), so leaf rows go to the
        // drawer listener with their adapter position. Rows with children, or any row when there
        // is no listener, fall through to the parent class handling.
        if (clickListener != null && mainTopicArrow.getVisibility() == View.GONE)
            clickListener.onClick(v, getAdapterPosition());
        else
            super.onClick(v);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Mirrors the new state onto the bound node, then swaps the arrow glyph to up when
        // expanded and down when collapsed.
        super.setExpanded(expanded);
        if (mParent != null)
            mParent.setExpanded(expanded);
        setArrowText(expanded);
    }

    private void setArrowText(boolean expanded) {
        if (expanded)
            mainTopicArrow.setText(R.string.fa_up_arrow);
        else
            mainTopicArrow.setText(R.string.fa_down_arrow);
    }

    /**
     * Returns the drawable used as the category icon for the given topic name.
     */
    private int getresId(String name) {
        int resId;
        // The switch matches exact, case-sensitive names. "Flashcards" and "Performance" have
        // their own drawables, and any other name gets volume_icon.
        switch (name) {
            case "Flashcards":
                resId = R.drawable.flashcards_menu;
                break;
            case "Performance":
                resId = R.drawable.performance;
                break;
            default:
                resId = R.drawable.volume_icon;
        }
        return resId;
    }
}
