/*
 * Lets the user decks or ready decks check be passed as a one-argument function over a nullable
 * Subscription. invoke forwards the argument without change and returns the check's outcome as a
 * Boolean?.
 */
package com.garritec.ui.fragment

import com.garritec.bean.Subscription
import com.garritec.util.CourseFeatureUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to CourseFeatureUtils.isUserDecksOrReadyDecksEnabled.
internal object UserDecksOrReadyDecksEnabledCheck : FunctionReferenceImpl(1, CourseFeatureUtils::class.java, "isUserDecksOrReadyDecksEnabled", "isUserDecksOrReadyDecksEnabled(Lcom/garritec/bean/Subscription;)Z", 0), Function1<Subscription?, Any?> {
    override operator fun invoke(p1: Subscription?): Boolean? = CourseFeatureUtils.isUserDecksOrReadyDecksEnabled(p1)
}
