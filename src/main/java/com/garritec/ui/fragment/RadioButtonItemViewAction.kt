package com.garritec.ui.fragment

import android.view.View

// Default item view action that does nothing.
object RadioButtonItemViewAction : Function1<View, Unit> {
  /**
   * Left empty on purpose so callers can pass a no-op action.
   */
  override fun invoke(view: View) {
  }
}
