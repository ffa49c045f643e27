/*
 * Lets the study planner check be used as a one-argument function value over a nullable
 * Subscription. invoke forwards the argument as is and returns the check's result as a Boolean?.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Subscription
import com.garritec.util.CourseFeatureUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to CourseFeatureUtils.isStudyPlannerEnabled.
internal object StudyPlannerEnabledCheck : FunctionReferenceImpl(1, CourseFeatureUtils::class.java, "isStudyPlannerEnabled", "isStudyPlannerEnabled(Lcom/garritec/bean/Subscription;)Z", 0), Function1<Subscription?, Any?> {
    override operator fun invoke(p1: Subscription?): Boolean? = CourseFeatureUtils.isStudyPlannerEnabled(p1)
}
