package com.garritec.service.download

import android.content.Context
import android.os.storage.StorageManager
import androidx.fragment.app.FragmentActivity
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.config.QbankApplication
import com.garritec.dao.DownloadDao
import com.garritec.extensions.shortToast
import com.garritec.repositories.DownloadRepository
import com.garritec.roomdb.UworldRoomDatabase
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtils
import com.garritec.util.CourseFeatureUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Manages the download process of lectures, including queuing, downloading, and error handling.
 * Supports concurrent downloads and enforces download limits based on the subscription.
 */
object LectureDownloadManager {

    private val activeDownloads = CopyOnWriteArrayList<DownloadWorker>()
    private val downloadQueue: Queue<Lecture> = ConcurrentLinkedQueue()

    var activityContext : WeakReference<FragmentActivity>? = null
    internal lateinit var appContext : QbankApplication
    private lateinit var downloadDao: DownloadDao
    private const val MAX_QUEUE_SIZE = 5 // Maximum size of the download queue.
    private const val MAX_SIMULTANEOUS_DOWNLOADS = 2 // Maximum number of downloads running concurrently.
    private var MAX_DOWNLOADS = 15 // Maximum number of downloads allowed
    private const val MIN_STORAGE_SPACE_REQUIRED_IN_GB = 1 // Minimum storage space required to proceed with downloads.

    internal lateinit var downloadRepository: DownloadRepository

    internal var downloadedLecturesCount = 0

    /**
     * Initializes the LectureDownloadManager with the application context.
     *
     * @param appContext The application context.
     */
    fun initialize(appContext: QbankApplication) {
        MAX_DOWNLOADS = appContext.resources?.getInteger(R.integer.max_downloads_allowed) ?: 15
        this.appContext = appContext
        downloadDao = UworldRoomDatabase.getDatabase(appContext).downloadDaoKotlin()
        downloadRepository = DownloadRepository(downloadDao)
    }

    /**
     * Provides the activity context for displaying UI elements.
     *
     * @param activity The FragmentActivity context.
     */
    fun provideActivityContext(activity: FragmentActivity) {
        this.activityContext = WeakReference(activity)
    }

    fun isQueued(lectureId : Int) = downloadQueue.any { it.lectureId == lectureId }
    fun isDownloading(lectureId : Int) = activeDownloads.any { it.lecture.lectureId == lectureId }


    /**
     * Notifies the manager about a subscription change, resetting relevant download data.
     */
    fun notifySubscriptionChange() {
        DownloadObserverManager.removeAllObservers()
        activeDownloads.clear()
        downloadQueue.clear()

        getDownloadsCountForSubscription()
    }

    fun getDownloadsCountForSubscription() {
        appContext.subscription?.also { subscription ->
            GlobalScope.launch(Dispatchers.IO) {
                downloadRepository.fetchLecturesCountBySubscriptionFromDb(subscription.subscriptionId).collect {
                    downloadedLecturesCount = it
                }
            }
        }
    }

    /**
     * Initiates the download process for a lecture, considering various constraints.
     *
     * @param lecture The lecture to download.
     */
    @Synchronized
    fun downloadLecture(lecture: Lecture, isCramCourseLecture: Boolean = false) {

        activityContext?.get()?.let { activity ->
            if (!CommonUtils.isNetworkAvailable(activity)) {
                activity.shortToast(activity.getString(R.string.no_internet_connection))
                return
            }
        }

        getDownloadsCountForSubscription()

        val subscription = appContext.subscription
        val feature = if(isCramCourseLecture) CourseFeatureUtils.getCramCourseFeature(appContext.subscription) else CourseFeatureUtils.getSyllabusFeature(appContext.subscription)


        // Check if subscription allows downloads
        if(CourseFeatureUtils.isFreeTrial(subscription, feature)){
            activityContext?.get()?.let { CommonViewUtils.showSubscriptionUpgradeAlert(it, it.resources.getString(R.string.download)) }
            return
        }

        // Ensure the number of downloaded lectures + queue size doesn't exceed allowed max
        if (downloadedLecturesCount + downloadQueue.size + activeDownloads.size >= MAX_DOWNLOADS) {
            val message = appContext.resources.getString(R.string.cpa_download_limit_alert, appContext.resources.getInteger(R.integer.max_downloads_allowed).toString())
            showAlert(message = message)
            return
        }


        // Check if the download queue exceeds the maximum size
        if (downloadQueue.size + activeDownloads.size >= MAX_QUEUE_SIZE) {
            val message = appContext.resources.getString(R.string.download_queue_limit_alert)
            showAlert(message = message)
            return
        }

        // Check if the device is running out of storage space
        if (isDeviceRunningOutOfStorageSpace())  {
            appContext.shortToast("Lecture Download Failed")
            return
        }

        with(DownloadObserverManager) { lecture.handleDownloadProgressAndStates() }

        // Add the lecture to the download queue if not already queued or downloading
        if (!isQueued(lecture.lectureId) && !isDownloading(lecture.lectureId)) {
            appContext.subscription?.also {
                lecture.subscriptionId = it.subscriptionId
                lecture.qBankId = it.getqBankId()
            }

            downloadQueue.add(lecture)
            onStateChange(lecture.lectureId, DownloadState.QUEUED)
            startNextDownload()
        }
    }

    /**
     * Starts the next download in the queue if the download limits allow.
     */
    @Synchronized
    private fun startNextDownload() {
        if (activeDownloads.size < MAX_SIMULTANEOUS_DOWNLOADS && downloadQueue.isNotEmpty()) {

            if (isDeviceRunningOutOfStorageSpace()) {
                updateFailedStateForAllQueuedDownloads()
                return
            }

            downloadQueue.poll()?.let { lecture ->
                val worker = DownloadWorker(
                    appContext,
                    lecture,
                    ::onDownloadComplete,
                    ::onProgressUpdate,
                    ::onStateChange
                )
                activeDownloads.add(worker)
                worker.startDownload()
            }
        }
    }

    /**
     * Marks all queued downloads as failed if the device is out of storage space.
     */
    private fun updateFailedStateForAllQueuedDownloads() {
        val queued = downloadQueue.toList()
        downloadQueue.clear()
        queued.forEach { lecture ->
            onStateChange(lecture.lectureId, DownloadState.FAILED)
        }
    }

    /**
     * Checks if the device is running out of storage space.
     *
     * @return True if storage space is below the required threshold; false otherwise.
     */
    private fun isDeviceRunningOutOfStorageSpace(): Boolean {
        try {
            val storageManager = appContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val uuid = storageManager.getUuidForPath(appContext.filesDir)
            val availableBytes = storageManager.getAllocatableBytes(uuid)

            // Check if less than 1 GB (in bytes) is available
            val isLowOnStorage = availableBytes < (MIN_STORAGE_SPACE_REQUIRED_IN_GB * 1024 * 1024 * 1024)

            if (isLowOnStorage) {
                showAlert("Insufficient Storage", "Your device has less than 1GB of available storage. Please free up some space before downloading.")
                updateFailedStateForAllQueuedDownloads()
            }

            return isLowOnStorage
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    internal fun onProgressUpdate(lectureId: Int, progress: Int) {
        DownloadObserverManager.notifyProgress(lectureId, progress)
    }

    internal fun onStateChange(lectureId: Int, state: DownloadState) {
        if (state == DownloadState.CANCELLED || state == DownloadState.FAILED) {
            activeDownloads.find { it.lecture.lectureId == lectureId }?.let {
                it.cancel()
                activeDownloads.remove(it)
                deletePartialDownload(lectureId)
            } ?: executeDeleteLecture(lectureId)

            downloadQueue.find { it.lectureId == lectureId }?.also { downloadQueue.remove(it) }
            startNextDownload()
        }

        DownloadObserverManager.notifyState(lectureId, state)

        when (state) {
            DownloadState.COMPLETED -> appContext.shortToast("Lecture Download Completed")
            DownloadState.CANCELLED -> appContext.shortToast("Lecture Download Cancelled")
            DownloadState.FAILED -> appContext.shortToast("Lecture Download Failed")
            DownloadState.DELETED -> appContext.shortToast("Lecture Deleted Successfully")
            DownloadState.DELETE_FAILED -> appContext.shortToast("Lecture Delete Failed")
            else -> Unit
        }
    }

    internal fun onDownloadComplete(worker: DownloadWorker) {
        val lecture = worker.lecture
        GlobalScope.launch(Dispatchers.IO) {
            addLectureToDownloads(lecture).collect { result ->
                when {
                    result.isSuccess -> {
                        downloadedLecturesCount++
                        onStateChange(lecture.lectureId, DownloadState.COMPLETED)
                    }

                    else -> onStateChange(lecture.lectureId, DownloadState.FAILED)
                }
            }
        }
        activeDownloads.remove(worker)
        startNextDownload()
    }

    internal fun addLectureToDownloads(lecture: Lecture): Flow<Result<Boolean>> {
        return flow {
            val subscription = appContext.subscription ?: return@flow
            lecture.subscriptionId = subscription.subscriptionId
            downloadRepository.insertLectureIntoDb(lecture)
                .collect { result ->
                    when {
                        result -> emit(Result.success(true))
                        else -> emit(Result.failure(Exception("Failed to insert the lecture into Database")))
                    }
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Cancels all ongoing downloads and optionally removes associated files.
     *
     * @param subscriptionId Optional subscription ID for deleting specific files.
     */
    fun cancelAllDownloads(subscriptionId: Int? = null) {

        if (activeDownloads.isEmpty()) return

        activeDownloads.forEach {
            it.cancel()

            val id = subscriptionId ?: appContext.subscription?.subscriptionId ?: 0
            if (id != 0) {
                GlobalScope.launch(Dispatchers.IO) {
                    deleteLectureFilesFromStorage(it.lecture.lectureId, id)
                }
            }
        }

        activeDownloads.clear()
        downloadQueue.clear()
    }

    /**
     * Cancels the download for the lecture and updates the state.
     *
     * @param lectureId The ID of the lecture whose download is to be cancelled.
     */
    fun cancelDownload(lectureId: Int) {
        val message = appContext.resources.getString(R.string.download_cancel_alert)
        showAlert(message = message, positiveButtonText = "CANCEL DOWNLOAD", negativeButtonText = "No") { confirmed ->
            if (confirmed) onStateChange(lectureId, DownloadState.CANCELLED)
        }
    }

    /**
     * Deletes the lecture file from storage and updates the state.
     *
     * @param lectureId The ID of the lecture whose lecture file is to be deleted.
     */
    fun deleteLecture(lectureId: Int) {
        val message = appContext.resources.getString(R.string.cpa_delete_download_alert)
        showAlert(message = message, positiveButtonText = "REMOVE DOWNLOAD", negativeButtonText = "No") { confirmed ->
            if (confirmed) executeDeleteLecture(lectureId)
        }
    }

    /**
     * Executes the deletion of the lecture file from storage in a coroutine.
     *
     * @param lectureId The ID of the lecture whose lecture file is to be deleted.
     */
    internal fun executeDeleteLecture(lectureId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            deleteLectureFromDownloads(lectureId).collect { result ->

                withContext(Dispatchers.Main) {
                    when {
                        result.isSuccess -> {
                            downloadedLecturesCount--
                            onStateChange(lectureId, DownloadState.DELETED)
                        }

                        else -> onStateChange(lectureId, DownloadState.DELETE_FAILED)
                    }
                }
            }
        }
    }

    /**
     * Deletes the lecture file from storage and database, returning the result as a Flow.
     *
     * @param lectureId The ID of the lecture to delete.
     * @return A Flow emitting the result of the deletion operation.
     */
    internal fun deleteLectureFromDownloads(lectureId: Int): Flow<Result<Boolean>> {
        return flow {
            val subscription = appContext.subscription
            val result = deleteLectureFilesFromStorage(lectureId, subscription?.subscriptionId ?: 0)

            when (result) {
                null -> return@flow
                false -> {
                    emit(Result.failure(Exception("Failed to delete the file from storage")))
                    return@flow
                }
                true -> {}
            }

            downloadRepository.deleteLectureFromDb(lectureId)
                .collect { dbResult ->

                    when {
                        dbResult -> emit(Result.success(true))
                        else -> emit(Result.failure(Exception("Failed to delete from database")))
                    }
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes the lecture files from the storage system.
     *
     * @param lectureId The ID of the lecture to delete.
     * @param subscriptionId The subscription ID for organizing files.
     * @return True if deletion succeeds; false otherwise; null if the lecture folder doesn't exist.
     */
    internal fun deleteLectureFilesFromStorage(lectureId: Int, subscriptionId: Int): Boolean? {
        return getLectureFolder(StringBuilder().append(subscriptionId).append("/").append(lectureId).toString())?.let { deleteDirectory(it) }
    }

    /**
     * Recursively deletes a directory and its contents from the device storage.
     *
     * @param directory The directory to be deleted.
     * @return `true` if the directory and all its contents were successfully deleted, `false` otherwise.
     */
    private fun deleteDirectory(directory: File): Boolean {
        if (!directory.exists()) return false
        if (directory.isDirectory) {
            directory.listFiles()?.forEach { deleteDirectory(it) } ?: return false
        }
        return directory.delete()
    }

    /**
     * Retrieves the folder of the lecture file for the specified path.
     *
     * @return The [File] object representing the folder, or `null` if it does not exist.
     */
    @Suppress("SameParameterValue")
    private fun getLectureFolder(path: String): File? {

        var currentDir: File = appContext.filesDir ?: return null
        val segments = path.split("/".toRegex())

        // Find the index of the last non-empty segment
        val lastIndex = segments.indexOfLast { it.isNotEmpty() }

        // Drop trailing empty segments
        val folderSegments = if (lastIndex >= 0) segments.take(lastIndex + 1) else emptyList()

        for (segment in folderSegments) {
            currentDir = File(currentDir, segment)
            if (!currentDir.exists()) return null
        }

        return currentDir
    }

    /**
     * Deletes partially downloaded files for a lecture in a background thread.
     *
     * @param lectureId The ID of the lecture.
     */
    fun deletePartialDownload(lectureId: Int) {
        appContext.subscription?.also { subscription ->
            GlobalScope.launch(Dispatchers.IO) {
                deleteLectureFilesFromStorage(lectureId, subscription.subscriptionId)
            }
        }
    }

    /**
     * Displays an alert dialog with customizable options and an optional callback.
     *
     * @param title The title of the alert dialog (default: "").
     * @param message The message of the alert dialog.
     * @param positiveButtonText The text for the positive button (default: "OK").
     * @param negativeButtonText The text for the negative button (default: "").
     * @param callback An optional callback to handle the user's response.
     */
    @Suppress("SameParameterValue")
    private fun showAlert(title: String = "", message: String, positiveButtonText: String = "OK", negativeButtonText: String = "", callback: ((Boolean) -> Unit)? = null) {
        activityContext?.get()?.let { activity ->
            CustomDialogFragment().apply {
                setTitle(title)
                setMessage(message)
                setPositiveButtonText(positiveButtonText)
                setNegativeButtonText(negativeButtonText)
                setNegativeButtonClick { _, _ -> callback?.invoke(false) }
                setPositiveButtonClick { _, _ -> callback?.invoke(true) }
                show(activity)
            }
        }
    }

    fun updateDownloadsCount(count : Int) {
        downloadedLecturesCount = count
    }
}
