package com.garritec.ui.fragment

// Forwards a selected position to the fragment's navigateToSyllabus
internal class WileyLectureDetailFragmentNavigateToSyllabus(
    private val wileyLectureDetailFragment: WileyLectureDetailFragment
) : (Int) -> Unit {

    /**
     * Hands the position straight on to the fragment's navigateToSyllabus without checking it.
     */
    override fun invoke(position: Int) {
        wileyLectureDetailFragment.navigateToSyllabus(position)
    }
}
