package com.garritec.service.download

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records download errors to Crashlytics; like CommonUtils.logExceptionInCrashlytics, a failure to
 * record is ignored.
 */
object CrashlyticsHandler {
	fun recordThrowable(throwable: Throwable) {
		try {
			FirebaseCrashlytics.getInstance().recordException(throwable)
		} catch (e: Exception) {
			//do nothing
		}
	}
}
