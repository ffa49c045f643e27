/*
 * Binds setException on the given view model as a single-Throwable callback.
 */
package com.garritec.viewmodel

import kotlin.jvm.internal.AdaptedFunctionReference

class SearchErrorReferenceSecond(viewModel: Any) : AdaptedFunctionReference(
    1,
    viewModel,
    MedicalLibraryDashboardViewModel::class.java,
    "setException",
    "setException(Ljava/lang/Throwable;Ljava/lang/String;Ljava/lang/String;)V",
    0
), Function1<Throwable, Any?> {
    /**
     * Forwards the throwable alone; the cast throws unless the receiver is that view model.
     */
    override fun invoke(throwable: Throwable) {
        (this.receiver as MedicalLibraryDashboardViewModel).setException(throwable)
    }
}
