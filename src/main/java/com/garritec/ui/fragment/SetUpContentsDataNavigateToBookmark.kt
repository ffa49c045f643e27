/*
 * Binds a StudyGuideDetailFragment's navigateToSelectedBookmark as an Int callback that other code
 * can hold and call.
 */
package com.garritec.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetUpContentsDataNavigateToBookmark(receiver: Object?) :
    FunctionReferenceImpl(
        1,
        receiver,
        StudyGuideDetailFragment::class.java,
        "navigateToSelectedBookmark",
        "navigateToSelectedBookmark(I)V",
        0
    ),
    Function1<Int, Any?> {

    /**
     * The receiver must be a StudyGuideDetailFragment, or the cast throws.
     */
    override fun invoke(childIndex: Int) {
        (receiver as StudyGuideDetailFragment).navigateToSelectedBookmark(childIndex)
    }
}
