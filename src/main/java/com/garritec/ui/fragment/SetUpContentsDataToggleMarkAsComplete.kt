/*
 * Binds a StudyGuideDetailFragment's toggleMarkAsComplete as a no-argument callback.
 */
package com.garritec.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity is 0 here, matching Function0 and the "()V" descriptor.
 */
internal class SetUpContentsDataToggleMarkAsComplete(receiver: Object?) :
    FunctionReferenceImpl(
        0,
        receiver,
        StudyGuideDetailFragment::class.java,
        "toggleMarkAsComplete",
        "toggleMarkAsComplete()V",
        0
    ),
    Function0<Any?> {

    /**
     * Casts the receiver and toggles; nothing is passed in.
     */
    override fun invoke() {
        (receiver as StudyGuideDetailFragment).toggleMarkAsComplete()
    }
}
