/*
 * Builds the navigation drawer's expandable list. Parent and child rows both inflate main_menu_new
 * and bind against the application's currently selected drawer item. The adapter remembers the
 * last expanded parent, so expanding a different parent redraws the one expanded before.
 */
package com.garritec.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garritec.R;
import com.garritec.bean.NavDrawer;
import com.garritec.config.QbankApplication;
import com.garritec.ui.fragment.FragmentDrawer;

import java.util.List;

public class NavDrawerExpandableRecyclerAdapter extends ExpandableRecyclerAdapter<NavDrawer, NavDrawerParentTopicHolder, NavDrawerChildTopicHolder> {
    /**
     * Position of the last expanded parent; it starts at 0.
     */
    private int pos = 0;
    private LayoutInflater mInflater;
    private FragmentDrawer.ClickListener clickListener;
    private Context context;
    private QbankApplication qbankApplication;
    private boolean isSim;

    public NavDrawerExpandableRecyclerAdapter(Context context ,QbankApplication qbankApplication, @NonNull List<NavDrawer> parentItemList, boolean isSim, FragmentDrawer.ClickListener clickListener) {
        super(parentItemList);
        mInflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.context = context;
        this.qbankApplication = qbankApplication;
        this.isSim = isSim;
    }

    @NonNull
    @Override
    public NavDrawerParentTopicHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int parentPosition) {
        return new NavDrawerParentTopicHolder(context, mInflater.inflate(R.layout.main_menu_new, parentViewGroup, false), clickListener, qbankApplication.getNewsAndPromotion());
    }

    @NonNull
    @Override
    public NavDrawerChildTopicHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int childPosition) {
        return new NavDrawerChildTopicHolder(context, mInflater.inflate(R.layout.main_menu_new, childViewGroup, false), clickListener);

    }

    /**
     * Each parent bind installs a new expand/collapse listener through the holder's adapter
     * reference, replacing the earlier one. For example, expanding parent 3 after parent 1 redraws
     * 1 and then sets pos to 3. Collapsing does nothing.
     */
    @Override
    public void onBindParentViewHolder(@NonNull NavDrawerParentTopicHolder parentViewHolder, int parentPosition, @NonNull NavDrawer parent) {
        parentViewHolder.bind(parent, qbankApplication.getSelectedNavDrawerItem());
        parentViewHolder.mExpandableAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                if (pos != parentPosition) {
                    notifyItemChanged(pos);
                }
                pos = parentPosition;
            }

            @Override
            public void onParentCollapsed(int parentPosition) {

            }
        });
    }

    /**
     * The child position is passed on as pos, which the child holder uses to decide whether to
     * show the lock.
     */
    @Override
    public void onBindChildViewHolder(@NonNull NavDrawerChildTopicHolder viewHolder, int parentPosition, int childPosition, @NonNull NavDrawer childTopic) {
        viewHolder.bind(childTopic, qbankApplication.getSelectedNavDrawerItem(), isSim, childPosition);
    }

    /**
     * Forwards to the base adapter's setSelectedPosition.
     */
    public void updateSelectedView(int pos) {
        setSelectedPosition(pos);
    }
}
