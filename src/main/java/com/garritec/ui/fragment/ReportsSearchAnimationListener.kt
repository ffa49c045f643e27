package com.garritec.ui.fragment

import android.view.animation.Animation

// Reloads the initial data once the search animation ends.
class ReportsSearchAnimationListener(
  private val fragment: ReportsFragmentKotlin
) : Animation.AnimationListener {
  override fun onAnimationEnd(animation: Animation) {
    // Runs only after the animation finishes, so the reload never overlaps it.
    fragment.resetAndLoadInitialData()
  }

  override fun onAnimationRepeat(animation: Animation) {
  }

  override fun onAnimationStart(animation: Animation) {
  }
}
