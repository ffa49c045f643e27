/*
 * Provides data binding adapters for the lecture dashboard. One passes a lecture list to the
 * RecyclerView's SplitVideosLectureDashBoardAdapterKotlin. Two others write the MCQ and TBS counts
 * of a lecture into text views. JvmName sets the name of the generated class that Java and binding
 * code call.
 */
@file:JvmName("SplitVideosLectureDashBoardAdapterKotlinKt")

package com.garritec.adapters

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.customcontrol.customviews.CustomTextView

@BindingAdapter("app:cfadata")
fun setCFALecturesData(
    recyclerView: RecyclerView,
    data: List<Lecture>
) {
    // The safe cast means the list is quietly dropped when no adapter of this type is set yet;
    // nothing is refreshed.
    val adapter = recyclerView.adapter as? SplitVideosLectureDashBoardAdapterKotlin
    adapter?.setData(data)
}
@BindingAdapter("app:mcqtextCFA")
fun setMcqTextCFA(view: CustomTextView, lecture: Lecture?) {
    // Returns without touching the text when the lecture, its questionModes or mcq is null, so a
    // recycled view keeps its earlier text. The format arguments are distinct correct count,
    // attempted count, then total count.
    val mcqDistinctCountKotlin = lecture?.questionModes?.mcq ?: return
    view.text = view.context.getString(
        R.string.mcqText,
        mcqDistinctCountKotlin.distinctCorrectCount,
        mcqDistinctCountKotlin.attemptedCount,
        mcqDistinctCountKotlin.totalCount
    )
}

@BindingAdapter("app:tbstext")
fun setTbsText(view: CustomTextView, lecture: Lecture?){
    val tbsDistinctCountKotlin = lecture?.questionModes?.tbs ?: return
    // Uses the same mcqText format string as the MCQ line, so TBS counts appear in the identical
    // layout.
    view.text = view.context.getString(
        R.string.mcqText,
        tbsDistinctCountKotlin.distinctCorrectCount,
        tbsDistinctCountKotlin.attemptedCount,
        tbsDistinctCountKotlin.totalCount
    )
}
