/*
 * Lets layouts pass a chapter list through app:chaptersData to the RecyclerView's
 * ChapterListRecyclerAdapterKotlin, doing nothing when another adapter type or none is set.
 */
@file:JvmName("ChapterListRecyclerAdapterKotlinKt")

package com.garritec.adapters

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.LectureSuperDivisionKotlin

@BindingAdapter("app:chaptersData")
fun setData(recyclerView: RecyclerView, data: List<LectureSuperDivisionKotlin>) {
    (recyclerView.adapter as? ChapterListRecyclerAdapterKotlin)?.setData(data)
}
