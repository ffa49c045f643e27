package com.garritec.viewmodel

/**
 * Callback invoked on failed response for business api call "getTest"
 *
 * @param viewModel [StudyPlannerViewModel] Used as receiver to access view model variable and members
 */
class GetTestFailureAlt(private val viewModel: StudyPlannerViewModel) : Function1<Throwable, Unit> {
    /**
     * The fixed message is passed along with the throwable, unlike the plain setException
     * delegation of other failure callbacks.
     */
    override fun invoke(it: Throwable) {
        viewModel.setException(it, "Error in creating test")
    }
}
