package com.garritec.ui.fragment

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PreviousTestFragmentKotlin.onTestItemClick.
internal class TestItemClickReference(receiver: Any) :
          FunctionReferenceImpl(2, receiver, PreviousTestFragmentKotlin::class.java, "onTestItemClick", "onTestItemClick(Landroid/view/View;I)V", 0), Function2<View, Int, Any?> {
        /**
         * The cast happens on each call; position is passed through unchanged as the clicked
         * item's position argument.
         */
        override fun invoke(testView: View, position: Int) {
          (receiver as PreviousTestFragmentKotlin).onTestItemClick(testView, position)
        }
      }
