package com.garritec.ui.fragment

import android.view.View
import com.garritec.R
import com.garritec.ui.customdialogs.CustomPopupWindowFragment

// Dismisses the CPA TBS popup when its OK button is tapped.
internal object CpaTbsPopupOkHandler : Function2<View, CustomPopupWindowFragment, Unit> {
  override fun invoke(view: View, popUpWindowFragment: CustomPopupWindowFragment) {
    // Clicks from any other view in the popup are ignored and leave it open.
    if (view.id == R.id.okbtn) {
      popUpWindowFragment.dismiss()
    }
  }
}
