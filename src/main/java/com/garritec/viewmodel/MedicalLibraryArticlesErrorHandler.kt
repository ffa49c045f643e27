/*
 * Hides the root layout, then passes the error to the view model's setException.
 */
package com.garritec.viewmodel

class MedicalLibraryArticlesErrorHandler(
    private val viewModel: MedicalLibraryDashboardViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.showRootLayout.set(false)
        viewModel.setException(it)
    }
}
