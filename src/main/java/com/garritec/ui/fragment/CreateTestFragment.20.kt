package com.garritec.ui.fragment

import androidx.fragment.app.Fragment
import android.view.View
import com.garritec.R
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin

/**
 *Basic page to create test
 */
class CreateTestFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: CreateTestBinding
    private var qBankId: Int = 0
    private var selectedSectionId: Int = 0

    /**
     * Shows the extend-time button and, for non-standard types, a label naming the time type; when
     * visibility is false both views are hidden. An id matching none of the three types leaves the
     * label's text and visibility unchanged.
     */
    private fun setExtendedTimeTypeDetails(visibility: Boolean, extendTimeTypeId: Int) {
        if (visibility) {
            binding.extendTimeButton.visible()
            if (extendTimeTypeId == QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId) {
                // Standard time needs no label, so the text view is hidden rather than left with
                // an earlier label.
                binding.extendTimeText.gone()
            } else if (extendTimeTypeId == QbankEnums.TestAllotedTimeType.DOUBLE.allotedTimeTypeId) {
                binding.extendTimeText.text = binding.extendTimeText.resources.getString(R.string.double_time)
                binding.extendTimeText.visible()
            } else if (extendTimeTypeId == QbankEnums.TestAllotedTimeType.EXTENDED.allotedTimeTypeId) {
                binding.extendTimeText.text = binding.extendTimeText.resources.getString(R.string.extended_time)
                binding.extendTimeText.visible()
            }
        } else {
            binding.extendTimeButton.gone()
            binding.extendTimeText.gone()
        }
    }

    /**
     * A DSAT math qbank counts as math whatever section is selected.
     */
    private fun isMathSection(): Boolean {
        return (selectedSectionId == QbankEnumsKotlin.Section.DSAT_MATH.sectionId
                || selectedSectionId == QbankEnumsKotlin.Section.MATH.sectionId
                || qBankId == QbankEnums.QBANK_ID.DSAT_MATH.qbankId)
    }

    /**
     * Only the selected section decides this; the qbank id is not checked.
     */
    private fun isWritingOrEnglishSection(): Boolean {
        return (selectedSectionId == QbankEnumsKotlin.Section.WRITING.sectionId
                || selectedSectionId == QbankEnumsKotlin.Section.ACT_ENGLISH.sectionId)
    }

    companion object
}
