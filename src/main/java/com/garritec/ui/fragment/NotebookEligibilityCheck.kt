/*
 * Lets the notebook eligibility check be passed where a one-argument function over a nullable
 * Subscription is expected. invoke forwards the argument unchanged and returns the check's result
 * as a Boolean?.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Subscription
import com.garritec.util.CourseFeatureUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to CourseFeatureUtils.isProductEligibleForNotebook.
internal object NotebookEligibilityCheck : FunctionReferenceImpl(1, CourseFeatureUtils::class.java, "isProductEligibleForNotebook", "isProductEligibleForNotebook(Lcom/garritec/bean/Subscription;)Z", 0), Function1<Subscription?, Any?> {
    override operator fun invoke(p1: Subscription?): Boolean? = CourseFeatureUtils.isProductEligibleForNotebook(p1)
}
