/*
 * Binds a list of Syllabus entries to lecture rows in a RecyclerView, each showing a formatted
 * playback position, a progress bar and a status icon. Tapping a row sends its adapter position to
 * onLectureClicked. Tapping the markLecture view sends that view and the position to
 * onMoreOptionsIconClicked. syllabusList is a public var that is read on every count and bind, so
 * a replacement list appears only after the usual RecyclerView notify calls.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.AdapterWileyLectureDetailBinding
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils

class WileyLectureDetailAdapter(
    var syllabusList: List<Syllabus>,
    private val onLectureClicked: (Int) -> Unit,
    private val onMoreOptionsIconClicked: (View, Int) -> Unit
) :
    RecyclerView.Adapter<WileyLectureDetailAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            AdapterWileyLectureDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return syllabusList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentSyllabus = syllabusList[position]
        val binding = holder.binding
        binding.syllabus = currentSyllabus
        binding.isPlaying = currentSyllabus.isActiveSyllabus
        val questionModes = currentSyllabus.questionModes
        val mcqs = questionModes?.mcq

        // lectureLength and currentPosition are truncated to Int, and the same currentPosition
        // drives both the time text and the bar's progress.
        val duration = currentSyllabus.lectureLength.toInt()
        val currentPosition = currentSyllabus.currentPosition.toInt()
        binding.mcqs = mcqs
        // Int times Long widens to Long, so scaling by 1000 cannot overflow Int: a position of 90
        // is passed as 90000L.
        binding.currentSeekPosition = CommonUtils.setTimeInFormat(
            null,
            false,
            currentPosition * 1000.toLong(),
            false
        ).toString()
        // Flushes the binding variables set above into the views now, before the progress bar and
        // icon are set directly.
        binding.executePendingBindings()
        // An ebook-only lecture shows a full bar (max 1, progress 1) whatever its lengths;
        // otherwise a length of 600 at position 150 fills a quarter.
        binding.lectureProgressBar.max = if (currentSyllabus.isOnlyEbookConsumed) 1 else duration
        binding.lectureProgressBar.progress =
            if (currentSyllabus.isOnlyEbookConsumed) 1 else currentPosition
        binding.root.setOnClickListener {
            // The position is read when the tap happens, so it follows the row after inserts or
            // moves made since binding.
            onLectureClicked(holder.bindingAdapterPosition)
        }
        binding.markLecture.setOnClickListener {
            onMoreOptionsIconClicked(it, holder.bindingAdapterPosition)
        }
        binding.lectureProgress.apply {
            // Branch order sets precedence: an active lecture shows the marker even if finished,
            // and finished or ebook-only wins over the consumption check.
            when {
                currentSyllabus.isActiveSyllabus -> {
                    setText(R.string.fa_location_marker)
                    visible()
                    setTextColor(
                        resources.getColor(
                            R.color.button_background_color_default,
                            null
                        )
                    )
                }

                currentSyllabus.isFinished || currentSyllabus.isOnlyEbookConsumed -> {
                    setText(R.string.fa_check)
                    visible()
                    setTextColor(resources.getColor(R.color.green_81c573, null))
                }

                currentSyllabus.isLectureConsumptionHigh() -> {
                    // With no MCQ data, high consumption shows a green check; with MCQs,
                    // WileyTopicListAdapter picks the icon only when testRecordId is positive,
                    // otherwise the icon is blank.
                    if (mcqs == null) {
                        setText(R.string.fa_check)
                        setTextColor(resources.getColor(R.color.green_81c573, null))
                    } else if (mcqs.testRecordId > 0) {
                        with(WileyTopicListAdapter) { setIconBasedOnPerformance(mcqs) }
                    } else {
                        text = ""
                    }
                }

                else -> {
                    // Clearing the text matters because holders are recycled and would otherwise
                    // keep the icon of a previously bound row.
                    text = ""
                }
            }
        }
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can set variables and views without lookups.
     */
    class MyViewHolder(val binding: AdapterWileyLectureDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
