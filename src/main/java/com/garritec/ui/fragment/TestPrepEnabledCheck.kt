/*
 * Makes the test prep check usable as a function value taking a nullable Subscription. invoke
 * passes the argument through and returns the result as a Boolean?.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Subscription
import com.garritec.util.CourseFeatureUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to CourseFeatureUtils.isShowTestPrep.
internal object TestPrepEnabledCheck : FunctionReferenceImpl(1, CourseFeatureUtils::class.java, "isShowTestPrep", "isShowTestPrep(Lcom/garritec/bean/Subscription;)Z", 0), Function1<Subscription?, Any?> {
    override operator fun invoke(p1: Subscription?): Boolean? = CourseFeatureUtils.isShowTestPrep(p1)
}
