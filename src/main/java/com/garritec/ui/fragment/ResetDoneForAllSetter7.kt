package com.garritec.ui.fragment

import kotlin.jvm.internal.Ref

// Stores the received reset-done flag in the captured ref.
internal class ResetDoneForAllSetter7(val isResetDoneForAll: Ref.BooleanRef) : Function1<Boolean, Unit> {
    override operator fun invoke(`it`: Boolean) {
        // The write lands in the shared ref, so the caller sees the last value received.
        isResetDoneForAll.element = `it`
    }
}
