/*
 * Binds a list of drawer items into rows inflated from subscription_nav_drawer, showing each
 * subscription's title with either a formatted expiry, an elite label or a not-activated message.
 * Row taps go to FragmentDrawer.ClickListener with the holder's current position, and delete
 * removes an item and notifies the change.
 */
package com.garritec.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.CommonUtils;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so delete also removes the item from the caller's list.
     */
    List<NavDrawerItem> data;
    private LayoutInflater inflater;
    private FragmentDrawer.ClickListener clickListener;
    private Context context;

    NavigationDrawerAdapter(Context context, List<NavDrawerItem> data, FragmentDrawer.ClickListener clickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.clickListener = clickListener;
    }

    /**
     * position must be between 0 and size minus 1; removing and then notifying keeps the
     * RecyclerView in step with the list.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.subscription_nav_drawer, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        NavDrawerItem current = data.get(position);
        holder.parentLayout.setVisibility(View.VISIBLE);
        holder.subscriptionName.setText(current.getTitle());
        // The title is read back from the view and stored as its tag, so it can be recovered from
        // the view later.
        String subscriptionTitle = holder.subscriptionName.getText().toString();

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {

                    // Uses the holder's current adapter position, so it stays valid after delete().
                    clickListener.onClick(v, adapterPosition);
                }
            }
        });
        holder.subscriptionName.setTag(subscriptionTitle);

        // Active non-elite rows show "Exp: ", the reformatted date and " EDT"; active elite rows
        // show "Exp: " with the elite label; inactive rows replace the text with the not-activated
        // message.
        if (current.isActive()) {
            holder.subscriptionExpiryDate.setText("Exp: ");
            if (!current.isElite()) {
                holder.subscriptionExpiryDate.append(CommonUtils.formatDate(current.getSubscriptionExpiryDate(),
                        "MM/dd/yyyy hh:mm:ss a", "MMM dd, yyyy hh:mm a"));
                holder.subscriptionExpiryDate.append(" EDT");
            } else {
                holder.subscriptionExpiryDate.append(context.getString(R.string.elite_user));
            }
        } else {
            holder.subscriptionExpiryDate.setText(context.getString(R.string.sub_not_activated));
        }
    }

    @Override
    public int getItemCount() {

        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        CustomTextView arrowImage;
        TextView subscriptionExpiryDate;
        TextView subscriptionName;
        View parentLayout;

        private MyViewHolder(View itemView) {
            super(itemView);
            arrowImage = (CustomTextView) itemView.findViewById(R.id.arrowImage);
            subscriptionName = (TextView) itemView.findViewById(R.id.subscriptionName);
            // Looked up only when the layout has that id; otherwise the field stays null.
            if (itemView.findViewById(R.id.subscriptionExpiryDate) != null)
                subscriptionExpiryDate = (TextView) itemView.findViewById(R.id.subscriptionExpiryDate);
            parentLayout = itemView.findViewById(R.id.parentLayout);
        }
    }
}
