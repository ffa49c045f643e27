/*
 * Parses the id with toInt, which throws on non-numeric text, and returns the matching
 * QuestionMode description.
 */
package com.garritec.viewmodel

import com.garritec.util.QbankEnums

object QuestionModeDescMapper : (String) -> String {
    override fun invoke(questionModeId: String) =
        QbankEnums.QuestionMode.getByQuestionModeId(questionModeId.toInt()).questionModeDesc
}
