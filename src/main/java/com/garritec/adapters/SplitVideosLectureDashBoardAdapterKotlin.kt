/*
 * Shows lecture dashboard rows, each inflated from AdapterLectureDashboardBinding into a
 * SplitVideosLectureViewHolder that does all of the view binding. Only the lecture differs from
 * row to row; the tablet flag, the super division index, the subscription flag and both click
 * callbacks are fixed for the adapter's lifetime. setData swaps the list and refreshes every row.
 * The "app:cfadata" binding adapter calls setData.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.Lecture
import com.garritec.databinding.AdapterLectureDashboardBinding
import com.garritec.viewholder.SplitVideosLectureViewHolder

class SplitVideosLectureDashBoardAdapterKotlin(
    private var lectureList: List<Lecture>,
    private val isTablet: Boolean,
    private val superDivisionIndex: Int,
    private val isLectureOnlySubscription: Boolean,
    private val onViewLecturesClick: (Lecture) -> Unit,
    private val onCreateTestClick: (Lecture, Boolean) -> Unit
) : RecyclerView.Adapter<SplitVideosLectureViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SplitVideosLectureViewHolder(
        AdapterLectureDashboardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: SplitVideosLectureViewHolder,
        position: Int
    ) {
        // The holder receives the callbacks themselves, so it decides which one a click calls and
        // with which arguments.
        holder.bindData(
                lectureList[position],
                superDivisionIndex,
                isLectureOnlySubscription,
            isTablet,
            onViewLecturesClick,
            onCreateTestClick
        )
    }

    override fun getItemCount(): Int = lectureList.size

    fun setData(lectureList: List<Lecture>) {
        this.lectureList = lectureList
        this.notifyDataSetChanged()
    }
}
