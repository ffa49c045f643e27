/*
 * Lets a PreviousTestFragmentKotlin's section tab handler be passed as a one-argument tab
 * callback. Each invoke casts the stored receiver and forwards the tab, while the name and
 * signature describe the target method.
 */
package com.garritec.ui.fragment

import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to PreviousTestFragmentKotlin.onSectionTabSelected.
internal class SectionTabSelectedReference(receiver: Any) :
          FunctionReferenceImpl(1, receiver, PreviousTestFragmentKotlin::class.java, "onSectionTabSelected", "onSectionTabSelected(Lcom/google/android/material/tabs/TabLayout\$Tab;)V", 0), Function1<TabLayout.Tab, Any?> {
        override fun invoke(tab: TabLayout.Tab) {
          (receiver as PreviousTestFragmentKotlin).onSectionTabSelected(tab)
        }
      }
