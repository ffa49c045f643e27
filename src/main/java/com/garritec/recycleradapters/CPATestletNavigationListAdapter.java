/*
 * Drives a testlet navigation list in which each GeneratedTest becomes one row. A row's label,
 * status icon and colors depend on whether the testlet has started, whether it is the current
 * block, its status flag and which of three visual themes is active. The theme flags and colorMode
 * are fixed at construction, while currentBlockId changes through testletChanged, which rebinds
 * only the old and new rows. bindData picks the icon and branch, then hands coloring to one of the
 * two theme helpers or sets the default theme's colors inline.
 */
package com.garritec.recycleradapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.GeneratedTest;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.databinding.CpaTestletListItemBinding;
import com.garritec.listeners.ClickListener;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.List;

public class CPATestletNavigationListAdapter extends RecyclerView.Adapter<CPATestletNavigationListAdapter.MyViewHolder> {

    private List<GeneratedTest> generatedTestList;
    private ClickListener clickListener;
    /**
     * Tablets label rows with the test name, phones with the block id.
     */
    private boolean isTablet;
    /**
     * Block id of the testlet in progress. Block ids are taken to be one-based and in list order,
     * because testletChanged turns them into positions by subtracting one.
     */
    private int currentBlockId;
    private boolean isReviewMode;
    /**
     * Theme flags: the first one wins when both are set, because every branch checks it first.
     */
    private boolean hasUWorldInterface;
    private boolean hasPrometricInterface;
    /**
     * Color-mode id that the theme helpers compare against QbankEnums.ColorMode values.
     */
    private int colorMode;

    /**
     * blockId is the current block at construction; colorMode only matters to the theme helpers.
     */
    public CPATestletNavigationListAdapter(List<GeneratedTest> generatedTestList, boolean isTablet, int blockId, boolean isReviewMode, boolean hasUWorldInterface, boolean hasPrometricInterface, int colorMode, ClickListener clickListener) {
        this.generatedTestList = generatedTestList;
        this.clickListener = clickListener;
        this.isReviewMode = isReviewMode;
        this.currentBlockId = blockId;
        this.isTablet = isTablet;
        this.hasUWorldInterface = hasUWorldInterface;
        this.hasPrometricInterface = hasPrometricInterface;
        this.colorMode = colorMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CpaTestletListItemBinding binding = CpaTestletListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        GeneratedTest generatedTest = generatedTestList.get(position);
        if (generatedTest != null) {
            holder.bindData(generatedTest);
        }
    }

    @Override
    public int getItemCount() {
        return generatedTestList.size();
    }

    /**
     * Going from block 2 to block 3 rebinds positions 1 and 2, so the old row loses the current
     * marker and the new row gains it.
     */
    public void testletChanged(int blockId) {
        if (blockId != currentBlockId) {
            int previousPosition = currentBlockId;
            currentBlockId = blockId;
            notifyItemChanged(previousPosition - 1);
            notifyItemChanged(currentBlockId - 1);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CpaTestletListItemBinding binding;

        private MyViewHolder(CpaTestletListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every branch sets the icon text and all colors again, so a recycled row does not keep
         * another testlet's look.
         */
        private void bindData(final GeneratedTest generatedTest) {
            binding.setIsPrometricInterface(hasPrometricInterface);
            if (isTablet) {
                binding.testletIdTv.setText(generatedTest.getTestName());
            } else {
                binding.testletIdTv.setText(String.format("%s", generatedTest.getbLockId()));
            }
            // The solid icon typeface is the default, reset on each bind; only the
            // completed-testlet branch switches to light.
            binding.selectedTestImg.setCustomTypeface(binding.selectedTestImg.getContext().getString(R.string.fa_solid));
            // Three icon states. A started testlet other than the current one with status 1 is
            // finished and shows a faded check. A started one that is current, or whose status is
            // not 1, shows a location marker in selected colors. An unstarted one shows a lock in
            // unselected colors.
            if (generatedTest.isStarted() == 1) {
                if (generatedTest.getbLockId() != currentBlockId && generatedTest.getStatus() == 1) {
                    binding.selectedTestImg.setText(binding.selectedTestImg.getContext().getResources().getString(R.string.fa_check));
                    binding.selectedTestImg.setCustomTypeface(binding.selectedTestImg.getContext().getString(R.string.fa_light));
                    // for faded color of completed testlets
                    if (hasUWorldInterface) {
                        setUWorldThemeViewColor(binding.cpaTestletItemParent, binding.selectedTestImg, binding.testletIdTv, colorMode, false);
                    } else if (hasPrometricInterface) {
                        setPrometricThemeViewColor(binding.cpaTestletItemParent, binding.selectedTestImg, binding.testletIdTv, colorMode, false);
                    } else {
                        binding.selectedTestImg.setTextColor(binding.selectedTestImg.getContext().getResources().getColor(R.color.gray_d6dee0, null));
                        binding.cpaTestletItemParent.setBackgroundColor(binding.cpaTestletItemParent.getContext().getResources().getColor(R.color.cpa_test_header, null));
                        binding.testletIdTv.setTextColor(binding.testletIdTv.getContext().getResources().getColor(R.color.settings_grey, null));
                    }
                } else {
                    binding.selectedTestImg.setText(binding.selectedTestImg.getContext().getResources().getString(R.string.fa_location_marker));
                    if (hasUWorldInterface) {
                        setUWorldThemeViewColor(binding.cpaTestletItemParent, binding.selectedTestImg, binding.testletIdTv, colorMode, true);
                    } else if (hasPrometricInterface) {
                        setPrometricThemeViewColor(binding.cpaTestletItemParent, binding.selectedTestImg, binding.testletIdTv, colorMode, true);
                    } else {
                        binding.selectedTestImg.setTextColor(binding.selectedTestImg.getContext().getResources().getColor(R.color.cpa_orange, null));
                        binding.cpaTestletItemParent.setBackgroundColor(binding.cpaTestletItemParent.getContext().getResources().getColor(R.color.white, null));
                        binding.testletIdTv.setTextColor(binding.testletIdTv.getContext().getResources().getColor(R.color.cpa_orange, null));
                    }
                }
            } else {
                if (hasUWorldInterface) {
                    // The themed interfaces use a keyhole lock glyph, and the default theme uses a
                    // plain lock.
                    binding.selectedTestImg.setText(binding.selectedTestImg.getContext().getResources().getString(R.string.fa_lock_keyhole));
                    setUWorldThemeViewColor(binding.cpaTestletItemParent, binding.selectedTestImg, binding.testletIdTv, colorMode, false);
                } else if (hasPrometricInterface) {
                    binding.selectedTestImg.setText(binding.selectedTestImg.getContext().getResources().getString(R.string.fa_lock_keyhole));
                    setPrometricThemeViewColor(binding.cpaTestletItemParent, binding.selectedTestImg, binding.testletIdTv, colorMode, false);
                } else {
                    binding.selectedTestImg.setText(binding.selectedTestImg.getContext().getResources().getString(R.string.fa_lock));
                    binding.selectedTestImg.setTextColor(binding.selectedTestImg.getContext().getResources().getColor(R.color.gray_d6dee0, null));
                    binding.cpaTestletItemParent.setBackgroundColor(binding.cpaTestletItemParent.getContext().getResources().getColor(R.color.cpa_test_header, null));
                    binding.testletIdTv.setTextColor(binding.testletIdTv.getContext().getResources().getColor(R.color.settings_grey, null));
                }
            }
            // The separate selection indicator is removed from layout in the themed interfaces.
            // Otherwise it is shown for started rows that are current or have status 0. For
            // example, a started current block 3 shows it, while a finished block 1 with status 1
            // does not.
            if (hasUWorldInterface || hasPrometricInterface) {
                CommonUtils.showHideGone(binding.selectedTestView, false);
            } else {
                CommonUtils.showHideInvisible(binding.selectedTestView, generatedTest.isStarted() == 1 && (generatedTest.getbLockId() == currentBlockId || generatedTest.getStatus() == 0));
            }

            // A click handler is attached only in review mode, so outside it this adapter sets no
            // listener on rows. getAdapterPosition is read at click time.
            if (isReviewMode) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onClick(v, getAdapterPosition());
                        }
                    }
                });
            }

        }
    }

    /**
     * backgroundColorId and textColorId hold resolved color ints, not resource ids. Defaults are
     * the white-mode colors. Gray and black modes replace the background and only the unselected
     * text color, keeping selected text at the button color. Sepia replaces both. Any other
     * colorMode keeps the white-mode colors. Icon and label always share one text color.
     */
    private void setUWorldThemeViewColor(LinearLayout linearLayoutCompat, CustomTextView selectedTestImg, CustomTextView testletIdTv, int colorMode, boolean isSelected) {
        int backgroundColorId = isSelected ?
                selectedTestImg.getContext().getColor(R.color.white) : selectedTestImg.getContext().getColor(R.color.cpa_exam_sim_header_background_white_mode);
        int textColorId = isSelected ? selectedTestImg.getContext().getColor(R.color.button_background_color_default)
                : selectedTestImg.getContext().getColor(R.color.cpa_exam_sim_header_tv_color_white_mode);
        if (colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()) {
            backgroundColorId = isSelected ? selectedTestImg.getContext().getColor(R.color.whitish) :
                    selectedTestImg.getContext().getColor(R.color.cpa_exam_sim_header_background_gray_mode);
            textColorId = !isSelected ? selectedTestImg.getContext().getColor(R.color.cpa_exam_sim_header_tv_color_gray_mode) : textColorId;
        } else if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
            backgroundColorId = isSelected ? selectedTestImg.getContext().getColor(R.color.black) :
                    selectedTestImg.getContext().getColor(R.color.cpa_exam_sim_header_background_black_mode);
            textColorId = !isSelected ? selectedTestImg.getContext().getColor(R.color.cpa_exam_sim_header_tv_color_black_mode) : textColorId;
        } else if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
            backgroundColorId = isSelected ? selectedTestImg.getContext().getColor(R.color.cfa_sepia) :
                    selectedTestImg.getContext().getColor(R.color.cfa_sepia_icon);
            textColorId = isSelected ? selectedTestImg.getContext().getColor(R.color.white) :
                    selectedTestImg.getContext().getColor(R.color.cfa_sepia);
        }
        linearLayoutCompat.setBackgroundColor(backgroundColorId);
        selectedTestImg.setTextColor(textColorId);
        testletIdTv.setTextColor(textColorId);
    }

    /**
     * Outside black-and-white mode, the selected row is dark gray and the others green, all with
     * white text. In black-and-white mode every row is white and only the text differs: black when
     * selected, half-transparent black otherwise.
     */
    private void setPrometricThemeViewColor(LinearLayout linearLayoutCompat, CustomTextView selectedTestImg, CustomTextView testletIdTv, int colorMode, boolean isSelected) {
        int backgroundColorId = isSelected ? selectedTestImg.getContext().getColor(R.color.header_dark_gray) : selectedTestImg.getContext().getColor(R.color.green_8CC63F);

        int textColorId = selectedTestImg.getContext().getColor(R.color.white);
        if (colorMode == QbankEnums.ColorMode.PROMETRIC_BLACK_AND_WHITE.getColorModeId()) {
            backgroundColorId = selectedTestImg.getContext().getColor(R.color.white);
            textColorId = isSelected ? selectedTestImg.getContext().getColor(R.color.black) : selectedTestImg.getContext().getColor(R.color.black_50_percent);
        }
        linearLayoutCompat.setBackgroundColor(backgroundColorId);
        selectedTestImg.setTextColor(textColorId);
        testletIdTv.setTextColor(textColorId);
    }
}
