/*
 * Shows each integer of the given list as text in its own list row, reusing recycled row views and
 * their cached holder so inflation and view lookup happen only once per row view.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garritec.R

class CreateTestPossibleQuestionCountAdapterKotlin(
    private val context: Activity,
    private val questionCountList : List<Int>
) : ArrayAdapter<Int>(context, R.layout.question_count_view, questionCountList) {

    class QuestionHolder {
        lateinit var countTv: TextView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: QuestionHolder

        // A new row is inflated without attaching it to the parent, and its holder is stored in
        // the view tag so a later reuse can read it back.
        if (convertView == null) {
            view = context.layoutInflater.inflate(R.layout.question_count_view, parent, false)
            holder = QuestionHolder()
            holder.let {
                it.countTv = view.findViewById(R.id.countTv)
                view.tag = it
            }
        } else {
            view = convertView
            holder = view.tag as QuestionHolder
        }

        holder.countTv.text = questionCountList[position].toString()
        return view
    }
}
