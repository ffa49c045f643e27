/*
 * Binds a StudyGuideDetailFragment's navigateToSelectedSyllabus as an Int callback that other code
 * can hold and call.
 */
package com.garritec.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetUpContentsDataNavigateToSyllabus(receiver: Object?) :
    FunctionReferenceImpl(
        1,
        receiver,
        StudyGuideDetailFragment::class.java,
        "navigateToSelectedSyllabus",
        "navigateToSelectedSyllabus(I)V",
        0
    ),
    Function1<Int, Any?> {

    /**
     * Passes the syllabus index unchanged; a receiver of any other type makes the cast throw.
     */
    override fun invoke(syllabusIndex: Int) {
        (receiver as StudyGuideDetailFragment).navigateToSelectedSyllabus(syllabusIndex)
    }
}
