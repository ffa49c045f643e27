/*
 * Binds a StudyGuideDetailFragment's showAssessmentPopUp as a Syllabus callback, the same target
 * as SetUpContentsDataShowAssessmentPopUp but in its own class.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Syllabus
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetUpObserversShowAssessmentPopUp(receiver: Object?) :
    FunctionReferenceImpl(
        1,
        receiver,
        StudyGuideDetailFragment::class.java,
        "showAssessmentPopUp",
        "showAssessmentPopUp(Lcom/garritec/bean/Syllabus;)V",
        0
    ),
    Function1<Syllabus, Any?> {

    /**
     * The receiver must be a StudyGuideDetailFragment, otherwise the cast throws.
     */
    override fun invoke(testSyllabus: Syllabus) {
        (receiver as StudyGuideDetailFragment).showAssessmentPopUp(testSyllabus)
    }
}
