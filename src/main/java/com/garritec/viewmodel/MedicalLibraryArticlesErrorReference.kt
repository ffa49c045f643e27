/*
 * Exposes the view model's setException as a Throwable-only callback bound to that view model.
 */
package com.garritec.viewmodel

import kotlin.jvm.internal.AdaptedFunctionReference

class MedicalLibraryArticlesErrorReference(viewModel: Any) : AdaptedFunctionReference(
    1,
    viewModel,
    MedicalLibraryDashboardViewModel::class.java,
    "setException",
    "setException(Ljava/lang/Throwable;Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function1<Throwable, Any?> {
    /**
     * Calls setException with the throwable alone; the cast throws if the receiver isn't that view
     * model.
     */
    override fun invoke(throwable: Throwable) {
        (this.receiver as MedicalLibraryDashboardViewModel).setException(throwable)
    }
}
