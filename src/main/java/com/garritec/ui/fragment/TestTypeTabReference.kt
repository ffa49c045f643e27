/*
 * Lets a PreviousTestFragmentKotlin's test type tab handler be passed where a tab callback is
 * expected. Every invoke casts the held receiver and forwards the tab; the name and signature
 * identify that handler.
 */
package com.garritec.ui.fragment

import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PreviousTestFragmentKotlin.onTestTypeTabSelected.
internal class TestTypeTabReference(receiver: Any) :
          FunctionReferenceImpl(1, receiver, PreviousTestFragmentKotlin::class.java, "onTestTypeTabSelected", "onTestTypeTabSelected(Lcom/google/android/material/tabs/TabLayout\$Tab;)V", 0), Function1<TabLayout.Tab, Any?> {
        override fun invoke(tab: TabLayout.Tab) {
          (receiver as PreviousTestFragmentKotlin).onTestTypeTabSelected(tab)
        }
      }
