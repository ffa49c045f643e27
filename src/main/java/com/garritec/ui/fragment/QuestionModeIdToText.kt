/*
 * Function object that turns a question mode into the decimal text of its numeric id.
 */
package com.garritec.ui.fragment

import com.garritec.util.QbankEnums

internal object QuestionModeIdToText : (QbankEnums.QuestionMode) -> CharSequence {
    override fun invoke(questionMode : QbankEnums.QuestionMode): CharSequence {
        return questionMode.questionModeId.toString()
    }
}
