/*
 * Holds one system's selection state: a checkbox value, counts of checked and partly checked
 * children, a question total, an expanded flag and per-topic selection counts.
 */
package com.garritec.bean

import androidx.databinding.ObservableField
import com.garritec.util.QbankEnumsKotlin.SystemTopicCheckBoxEnums

data class SystemWithTopicsKotlin(
    var systemId: Int = 0,
    var systemName: String? = null,
    var check: ObservableField<SystemTopicCheckBoxEnums> = ObservableField(SystemTopicCheckBoxEnums.Unchecked),
    var checkedChildCount: Int = 0,
    var partiallyCheckedChildCount: Int = 0,
    var totalQuestionCount: Int = 0,
    var isExpanded: Boolean = false,
    var topicSelectionCountList: List<DivisionSelectionCount>? = null
) {

    /**
     * Sets the value inside the existing ObservableField instead of replacing the field, so
     * anything observing check sees the change.
     */
    fun setCheck(check: SystemTopicCheckBoxEnums) {
        this.check.set(check)
    }
}
