/*
 * Shows one row per smart path stats entry, inflated from SmartPathListItemBinding.
 * onBindViewHolder hands the entry to the holder's bindData and then sets padding based on the
 * device. bindData sets the data binding variable, calls initializeView to fill the status image
 * and the two performance bars and to set layout bias, and wires the create-test image to the
 * click callback. The list is replaced only through the static "app:data" binding adapter, which
 * takes the adapter that is already set on the RecyclerView, so this adapter must be attached
 * before that binding runs.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.databinding.SmartPathListItemBinding
import com.garritec.util.CommonViewUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankEnumsKotlin

class SmartPathStatsRecyclerAdapterKotlin(
    private var smartPathStatsList: List<SmartPathStatsKotlin>,
    private val isTablet: Boolean,
    private val deviceType: QbankEnumsKotlin.DeviceType?,
    private val onSmartPathItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SmartPathStatsRecyclerAdapterKotlin.SmartPathStatsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SmartPathStatsViewHolder {
        val binding = SmartPathListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SmartPathStatsViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SmartPathStatsViewHolder,
        position: Int
    ) {
        holder.bindData(smartPathStatsList[position])
        // The narrower padding applies only when isTablet is true and deviceType is exactly
        // TABLET_10_INCH; every other case, including a null deviceType, gets 22/25 on all sides.
        // Both branches set padding, so a recycled row never keeps padding from its earlier device
        // case.
        if (isTablet && deviceType === QbankEnumsKotlin.DeviceType.TABLET_10_INCH) {
            holder.binding.smartpathRelativeLayout
                .setPadding(20, 22, 0, 22)
        } else {
            holder.binding.smartpathRelativeLayout
                .setPadding(22, 25, 22, 25)
        }
    }

    override fun getItemCount(): Int {
        return smartPathStatsList.size
    }

    inner class SmartPathStatsViewHolder(val binding: SmartPathListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(smartPathStats: SmartPathStatsKotlin) {
            binding.smartpathstats = smartPathStats
            initializeView(binding, smartPathStats)
            val createTestImage = binding.createTestImage
            createTestImage.setOnClickListener {
                // The position is read when the click happens, not at bind time, so the callback
                // gets the row's current index after inserts or moves. It is
                // RecyclerView.NO_POSITION (-1) if the holder has already left the adapter.
                onSmartPathItemClick.invoke(absoluteAdapterPosition)
            }
        }
    }

    fun initializeView(binding: SmartPathListItemBinding, smartPathStats: SmartPathStatsKotlin) {
        val statusTypeKotlin = smartPathStats.statusType
        val statusTypeId = statusTypeKotlin?.statusTypeId
        // The image is set only when a status type id exists and maps to a resource; otherwise the
        // image is cleared so the recycled view does not keep its previous one.
        statusTypeId?.let { CommonViewUtils.getCpaStatusTypeImg(it) }?.let { binding.statusIv.setImageResource(it) }
            ?: binding.statusIv.setImageDrawable(null)
        // Both bars get the same argument order: achieved value, target, then the maximum. The
        // score bar uses a fixed maximum of 100, while the question bar below is scaled by
        // totalQuestions.
        binding.scoreperformanceBarImg.init(
            smartPathStats.userScoreInt,
            smartPathStats.targetScoreInt, 100
        )
        binding.qtsperformanceBarImg.init(
            smartPathStats.questionsAttempted, smartPathStats.targetQuestions,
            smartPathStats.totalQuestions
        )
        CommonViewUtilsKotlin.setConstraintLayoutBias(
            binding.scoreConstraintLayout, binding.questionConstraintLayout,
            smartPathStats
        )
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:data")
        fun setData(recyclerView: RecyclerView, data: List<SmartPathStatsKotlin>?) {
            // A null list keeps the current rows but still triggers a full refresh.
            val adapter = recyclerView.adapter as SmartPathStatsRecyclerAdapterKotlin
            if (data != null) {
                adapter.smartPathStatsList = data
            }
            adapter.notifyDataSetChanged()
        }
    }
}
