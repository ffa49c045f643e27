/*
 * Binds a StudyGuideDetailFragment's showAssessmentPopUp as a one-argument callback that takes a
 * Syllabus.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Syllabus
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor taking com.garritec.bean.Syllabus match the single parameter of
 * invoke.
 */
internal class SetUpContentsDataShowAssessmentPopUp(receiver: Object?) :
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
     * Hands the Syllabus straight to the bound fragment.
     */
    override fun invoke(testSyllabus: Syllabus) {
        (receiver as StudyGuideDetailFragment).showAssessmentPopUp(testSyllabus)
    }
}
