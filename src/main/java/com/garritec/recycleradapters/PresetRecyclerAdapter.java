/*
 * Lists deck setting presets as draggable rows, each with a name, default and selected flags, a
 * delete button and a drag handle. Row state comes from the DeckSettingsViewModel passed in:
 * whether the screen is in preset management mode and which study settings id the local deck uses.
 * Deleting a preset and tapping a row go through the view model, while drag reordering only swaps
 * entries in the list held here. setTouchHelper must be called with the ItemTouchHelper attached
 * to the same RecyclerView before a drag handle is touched. setData replaces the list and
 * refreshes every row.
 */
package com.garritec.recycleradapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.bean.DeckAllSettings;
import com.garritec.databinding.PresetListItemBinding;
import com.garritec.listeners.ItemTouchHelperAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.viewmodel.DeckSettingsViewModel;

import java.util.Collections;
import java.util.List;

public class PresetRecyclerAdapter extends RecyclerView.Adapter<PresetRecyclerAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private List<DeckAllSettings> deckSettingsList;
    private Context context;
    private DeckSettingsViewModel deckSettingsViewModel;
    /**
     * Set only through setTouchHelper; the drag handle calls startDrag on it.
     */
    private ItemTouchHelper touchHelper;

    public PresetRecyclerAdapter(Context context, List<DeckAllSettings> deckSettingsList, DeckSettingsViewModel deckSettingsViewModel) {
        this.context = context;
        this.deckSettingsList = deckSettingsList;
        this.deckSettingsViewModel = deckSettingsViewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PresetListItemBinding presetListItemBinding = PresetListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(presetListItemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeckAllSettings deckAllSettings = deckSettingsList.get(position);
        // Passes the holder back into its own bindData so the touch listener can hand that holder
        // to startDrag.
        holder.bindData(deckAllSettings, holder, position);
    }

    @Override
    public int getItemCount() {
        return deckSettingsList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move whose target is position 0 is ignored, so no row can be dragged into the top
        // slot; any other move swaps the two entries, e.g. dragging from 3 to 2 swaps them and
        // tells the view the item moved.
        if (toPosition != 0) {
            Collections.swap(deckSettingsList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * This and the following interface callbacks do nothing or return false, so the only effect of
     * a drag is the swap in onItemMove.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {

    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onDisableMoveTo(int position) {
        return false;
    }

    @Override
    public void collapseIfExpanded(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public boolean onDisableSwipe(int position) {
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private PresetListItemBinding binding;

        public ViewHolder(PresetListItemBinding presetListItemBinding) {
            super(presetListItemBinding.getRoot());
            this.binding = presetListItemBinding;
        }

        public void bindData(final DeckAllSettings deckAllSettings, final ViewHolder holder, final int position) {
            binding.setMainText(deckAllSettings.getPresetName());
            binding.setIsManageScreen(deckSettingsViewModel.isPresetManagement.get());
            binding.setIsDefault(deckAllSettings.isDefault());
            // A preset is shown as selected when its study settings id equals the one on the view
            // model's local deck.
            if (deckAllSettings.getStudySettingsId() == deckSettingsViewModel.localDeck.getStudySettingsId()) {
                binding.setIsPresetSelected(true);
            } else
                binding.setIsPresetSelected(false);

            binding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a network the delete is not attempted; the view model is asked to
                    // report the missing connection instead.
                    if (!CommonUtils.isNetworkAvailable(context)) {
                        deckSettingsViewModel.setNoNetworkException();
                        return;
                    }
                    deckSettingsViewModel.deletePreset(deckAllSettings);
                }
            });

            holder.binding.moveIcon.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Starting the drag on the first touch of the handle lets the row move at
                    // once, and returning false leaves the event to other handlers.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startDrag(holder);
                    }
                    return false;
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row hands this preset to the view model's
                    // updatePresetName.
                    deckSettingsViewModel.updatePresetName(deckAllSettings);
                }
            });

        }
    }

    public void setData(List<DeckAllSettings> deckAllSettingsList) {
        this.deckSettingsList = deckAllSettingsList;
        // The whole list is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Finds this adapter on a RecyclerView and forwards the new list; it does nothing if the view
     * has no adapter yet, and casts any adapter it finds to PresetRecyclerAdapter.
     */
    public static void setData(RecyclerView view, List<DeckAllSettings> deckAllSettingsList) {
        PresetRecyclerAdapter adapter = (PresetRecyclerAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.setData(deckAllSettingsList);
        }
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }
}
