/*
 * Passes a position to onGotoLaunchTestByPosition on the held receiver, which is cast to
 * SearchFragmentKotlin on every call; the name and signature given to the base class identify that
 * target.
 */
package com.garritec.ui.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SearchFragmentKotlin.onGotoLaunchTestByPosition.
internal class GotoLaunchTestReference(receiver: Any) : FunctionReferenceImpl(1, receiver, SearchFragmentKotlin::class.java, "onGotoLaunchTestByPosition", "onGotoLaunchTestByPosition(I)V", 0), Function1<Int, Any?> {
    override fun invoke(position: Int) {
        (receiver as SearchFragmentKotlin).onGotoLaunchTestByPosition(position)
    }
}
