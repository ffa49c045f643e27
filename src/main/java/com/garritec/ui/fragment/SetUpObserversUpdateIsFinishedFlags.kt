/*
 * Binds a StudyGuideDetailFragment's updateIsFinishedFlags as a Boolean callback.
 */
package com.garritec.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The "(Z)V" descriptor is the JVM form of one Boolean parameter with no result.
 */
internal class SetUpObserversUpdateIsFinishedFlags(receiver: Object?) :
    FunctionReferenceImpl(
        1,
        receiver,
        StudyGuideDetailFragment::class.java,
        "updateIsFinishedFlags",
        "updateIsFinishedFlags(Z)V",
        0
    ),
    Function1<Boolean, Any?> {

    /**
     * Passes the flag through unchanged to the bound fragment.
     */
    override fun invoke(isFinished: Boolean) {
        (receiver as StudyGuideDetailFragment).updateIsFinishedFlags(isFinished)
    }
}
