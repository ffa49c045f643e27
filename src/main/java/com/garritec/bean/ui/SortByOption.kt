/*
 * Pairs a sort comparator with label and icon ids, as a sealed choice between ordering Lecture
 * items and ordering LectureTopic items, so a when over it covers both kinds.
 */
package com.garritec.bean.ui

import com.garritec.bean.Lecture
import com.garritec.bean.LectureTopic
import java.util.Comparator

sealed interface SortByOption {

    val labelResId: Int
    val iconResId: Int

    data class LectureSortByOption(
        val comparator: Comparator<Lecture>,
        override val labelResId: Int,
        override val iconResId: Int
    ): SortByOption

    data class LectureTitleSortByOption(
        val comparator: Comparator<LectureTopic>,
        override val labelResId: Int,
        override val iconResId: Int
    ): SortByOption
}
