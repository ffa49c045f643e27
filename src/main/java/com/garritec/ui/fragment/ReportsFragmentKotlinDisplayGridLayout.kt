package com.garritec.ui.fragment

// Fills the horizontal scroll view with the view model's divisions.
internal fun ReportsFragmentKotlin.generateGridLayout() {
    // Reads divisionList at call time, so it must be populated before this runs.
    setHorizontalScrollview(reportsViewModel.divisionList)
}
