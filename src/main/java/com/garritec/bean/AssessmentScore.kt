/*
 * One group's score, made Parcelable by @Parcelize; groupScore and isFilled can change.
 */
package com.garritec.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssessmentScore(
    val groupId: Int,
    val groupName: String? = null,
    var groupScore: Int,
    var isFilled: Boolean = false
) : Parcelable
