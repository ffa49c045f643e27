/*
 * Builds analytics events for notebook actions, sends each one to Firebase Analytics, then copies
 * it in the background into Firestore under a per-user, per-subscription path. logNotebookEvent
 * fills one Bundle with notebook details, any error and the common ids, then logs it. It then
 * passes the same Bundle to logEventToFireStoreDb, which strips the ids, adds version, device and
 * time fields, converts it to a map and adds it as a new document. Exceptions are swallowed at
 * both stages.
 */
package com.garritec.util

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.garritec.R
import com.garritec.bean.Notebook
import com.garritec.config.QbankApplication
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executors

class CommonLogEventsHandler private constructor(qBankApplication: QbankApplication) {

    companion object : SingletonHolder<CommonLogEventsHandler, QbankApplication>(::CommonLogEventsHandler)

    private val appContext by lazy { WeakReference(qBankApplication) }
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(qBankApplication) }
    /**
     * A single thread runs the Firestore writes one at a time, in the order they were submitted.
     */
    private val fireStoreExecutor by lazy { Executors.newSingleThreadExecutor() }

    fun logNotebookEvent(eventName: String, action: String, selectedNotebook: Notebook?,
                         editedNotebook: Notebook?, params: Bundle?, error: Throwable?) {
        try {
            // When the caller supplies params, that same Bundle is filled here and later changed
            // again on the executor thread.
            val bundle = params ?: Bundle()
            selectedNotebook?.apply {
                bundle.putString("selectedNoteTitle", title)
                bundle.putString("selectedNoteId", id)
                bundle.putString("selectedNoteIdParent", parentNoteId)
                bundle.putInt("selectedNoteLength", noteText?.length ?: 0)
            }
            editedNotebook?.apply {
                // A move records the target notebook under moveTo keys and leaves out its text
                // length; every other action uses changed keys.
                if (action == "nb_move_api") {
                    bundle.putString("moveToNoteTitle", title)
                    bundle.putString("moveToNoteId", id)
                    bundle.putString("moveToNoteIdParent", parentNoteId)
                } else {
                    bundle.putString("changedNoteTitle", title)
                    bundle.putString("changedNoteId", id)
                    bundle.putString("changedNoteIdParent", parentNoteId)
                    bundle.putInt("changedNoteLength", noteText?.length ?: 0)
                }
            }
            // Only a non-blank message is recorded, so a message of "timeout" becomes "ERROR:
            // timeout", while a null or blank message adds nothing.
            if (!error?.message.isNullOrBlank()) bundle.putString("error", "ERROR: ${error?.message}")
            bundle.putString("parent_screen", AnalyticsContants.NOTEBOOK_LAUNCHED_FROM)
            bundle.putString("screen_type", "notebook")
            bundle.putString("action", action)
            addCommonLogParams(bundle)
            firebaseAnalytics.logEvent(eventName, bundle)
            // Analytics already receives eventName as the event name, so it is added only after
            // that call, for the Firestore copy.
            bundle.putString("eventName", eventName)
            logEventToFireStoreDb(bundle, "My_Notebook_Logs", "Actions")
        } catch (ignore: Exception) {
        }
    }

    private fun logEventToFireStoreDb(bundle: Bundle, collectionName1: String, collectionName2: String, ) {
        // One shared single-thread executor serves every call for the life of this singleton.
        fireStoreExecutor.execute {
            try {
                // user and subscription ids are already part of the document path
                bundle.remove("userID")
                bundle.remove("subscription_id")
                bundle.putString("appVersion", getAppVersionName())
                bundle.putString("deviceInfo", Build.BRAND + " " + Build.MODEL + " / OS_v" + Build.VERSION.RELEASE + " / SDK_v" + Build.VERSION.SDK_INT)
                val calendar = Calendar.getInstance()
                // The UTC zone id goes to the formatted string; timeInMillis is epoch time
                // whatever the zone.
                calendar.timeZone = TimeZone.getTimeZone("UTC")
                bundle.putString("currentDateTime", DateTimeUtils.getCurrentDateFormat("MM/dd/yyyy hh:mm:ss a", calendar.timeZone.id))
                bundle.putLong("currentDateTimeMilliSeconds", calendar.timeInMillis)
                val firestore = FirebaseFirestore.getInstance()
                firestore.firestoreSettings = FirebaseFirestoreSettings.Builder().build()
                // If the application has already been collected, nothing is written.
                appContext.get()?.apply {
                    // The path is database name, user id, collectionName1, subscription id,
                    // collectionName2, then a new document with a generated id.
                    firestore.collection(getString(R.string.firebase_database_name))
                        .document(userInfo.userId.toString()).collection(collectionName1)
                        .document(subscription.subscriptionId.toString()).collection(collectionName2)
                        .add(bundleToMap(bundle))
                        .addOnSuccessListener { Log.d("FireStore Event: ", "DocumentSnapshot added with ID: " + it.id) }
                        .addOnFailureListener { e -> Log.e("FireStore Event: ", "Error adding document", e) }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun addCommonLogParams(bundle: Bundle) {
        appContext.get()?.apply {
            // qBankID is added only when a subscription exists, next to its id.
            userInfo?.apply { bundle.putInt("userID", userId) }
            subscription?.apply { bundle.putInt("subscription_id", subscriptionId)
                bundle.putInt("qBankID", getqBankId())
            }
        }
    }

    /**
     * Every key is kept; a value that is not Serializable maps to null. A null Bundle gives an
     * empty map. Strings, ints and longs keep their values.
     */
    private fun bundleToMap(bundle: Bundle?): Map<String, Serializable?> {
        val res = mutableMapOf<String, Serializable?>()
        bundle?.keySet()?.forEach { key ->
            var value: Serializable? = null
            if (Build.VERSION.SDK_INT >= 33) value = bundle.getSerializable(key, Serializable::class.java)
            else {
                val serializable = bundle.getSerializable(key)
                if (serializable is Serializable) value = serializable
            }
            res[key] = value
        }
        return res
    }

    private fun getAppVersionName():String {
        var appVersion = ""
        try {
            // An empty string is returned when the app is gone or the package is not found.
            appVersion = appContext.get()?.packageManager?.getPackageInfo(appContext.get()?.packageName ?: "", 0)?.versionName ?: ""
        } catch (ignore: PackageManager.NameNotFoundException) { }
        return appVersion
    }
}
