/*
 * Binds each syllabus entry into a list row, with two row kinds: flashcard quiz rows
 * (contentTypeId 3) and lecture rows. Because holders are recycled, onBindViewHolder first hides
 * the lock icon, action button, now-studying label and duration layout, then shows only what the
 * current row needs. Taps leave the adapter through the two callbacks. Lecture rows pass their
 * adapter position, and quiz rows pass the whole Syllabus. currentChildSyllabusIndex picks the
 * single lecture row labelled as now studying.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.bean.Syllabus
import com.garritec.databinding.AdapterInteractiveUbookLectureListBinding
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils

class InteractiveUBookLessonDetailAdapter(
    private val syllabusList: List<Syllabus>,
    private val isShowVideos: Boolean,
    private val indexSearchQuery: String?,
    private val currentLessonPrefix: String?,
    private var currentChildSyllabusIndex: Int,
    private val onLectureClicked: (Int) -> Unit,
    private val onFlashcardQuizClicked: (Syllabus) -> Unit
): RecyclerView.Adapter<InteractiveUBookLessonDetailAdapter.MyViewHolder>() {

    /**
     * The row is inflated with attachToParent false, because RecyclerView attaches the holder's
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AdapterInteractiveUbookLectureListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return syllabusList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val syllabus = syllabusList[position]
        holder.binding.apply {
            // The text is always parsed as HTML, so markup added by highlightSearchSubstring
            // renders. Quiz rows ignore the search query and show the lesson prefix followed by
            // the flashcard quiz label. A null lecture name becomes an empty string.
            name.text = HtmlCompat.fromHtml(
                if (syllabus.contentTypeId == 3)
                    "$currentLessonPrefix ${root.resources.getString(R.string.flashcard_quiz)}"
                else
                    if (!indexSearchQuery.isNullOrEmpty())
                        CommonUtils.highlightSearchSubstring(syllabus.name, indexSearchQuery)
                    else
                        syllabus.name ?: "",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            lockIcon.visibility = View.GONE
            actionBtn.visibility = View.GONE
            nowStudyingTv.visibility = View.GONE
            lectureDurationLayout.visibility = View.GONE
            if (syllabus.contentTypeId == 3) {
                if (syllabus.isLocked) {
                    lockIcon.visible()
                    // The context is cast with as?, so the upgrade alert call receives null when
                    // the row's context is not a FragmentActivity.
                    lockIcon.setOnClickListener {
                        with(root.context) {
                            (this as? FragmentActivity).showSubscriptionUpgradeAlert(
                                root.resources.getString(R.string.flashcard_quiz)
                            )
                        }
                    }
                } else {
                    actionBtn.visible()
                    // When flashcardStats is null, the button is shown with its text, tag and
                    // click handler cleared. Otherwise the checks run in order, so all-new wins over
                    // all-reviewed. With totalCount 0 both counts equal it, and the label is
                    // Start.
                    actionBtn.text = ""
                    actionBtn.tag = null
                    actionBtn.setOnClickListener(null)
                    // The tag is set to the same string as the label. Worked example with
                    // totalCount 10: newCount 10 gives Start; newCount 0 with reviewCount 10 gives
                    // Retake; newCount 4 with reviewCount 6 gives Resume.
                    syllabus.flashcardStats?.let { flashcardStats ->
                        actionBtn.text =
                            if (flashcardStats.newCount == flashcardStats.totalCount) {
                                actionBtn.tag = root.resources.getString(R.string.start_quiz)
                                root.resources.getString(R.string.start_quiz)
                            } else if (flashcardStats.reviewCount == flashcardStats.totalCount) {
                                actionBtn.tag = root.resources.getString(R.string.retake_quiz)
                                root.resources.getString(R.string.retake_quiz)
                            } else {
                                actionBtn.tag = root.resources.getString(R.string.resume_quiz)
                                root.resources.getString(R.string.resume_quiz)
                            }
                        actionBtn.setOnClickListener {
                            onFlashcardQuizClicked(syllabus)
                        }
                    }
                }
            } else if (isShowVideos) {
                // Extra views appear only when videos are shown and the entry has a video. With
                // currentChildSyllabusIndex 2, row 2 shows the now-studying label, and every other
                // video row shows its duration instead.
                if (syllabus.isVideoAvailable) {
                    if (currentChildSyllabusIndex == position)
                        nowStudyingTv.visible()
                    else {
                        lectureDurationLayout.visible()
                        lectureDuration.text = syllabus.lectureDuration
                    }
                }
            }
            // Flashcard quiz rows are opened through the action button, not the row itself
            if (syllabus.contentTypeId == 3) root.setOnClickListener(null)
            (if (syllabus.contentTypeId != 3) root else null)?.setOnClickListener {
                onLectureClicked(holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * The holder keeps the generated binding, so binding code reaches each view directly.
     */
    inner class MyViewHolder(val binding: AdapterInteractiveUbookLectureListBinding): RecyclerView.ViewHolder(binding.root)

}
