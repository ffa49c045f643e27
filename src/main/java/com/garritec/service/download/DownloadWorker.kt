/*
 * Downloads every file attached to a lecture into an app-private folder and reports progress and
 * state to the caller's callbacks. startDownload launches a background job that builds the file
 * list from the lecture, sums the server-reported sizes into totalBytes, and then collects
 * handleLectureFileDownloads. That flow fetches each file in list order through downloadFileAsync,
 * and for HTML documents it also unzips the fetched file in place. Byte progress from each copy
 * feeds notifyBatchDownloadProgress, which turns the running byte count into a lecture-wide
 * percentage. The first failed file ends the batch, and the folder is then deleted and FAILED
 * reported; cancel stops the loop before the next file.
 */
package com.garritec.service.download

import android.content.Context
import android.util.Log
import com.garritec.bean.Lecture
import com.garritec.config.QbankApplication
import com.garritec.retrofit.APIClient
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.LectureFileStorageType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The service responsible for downloading and unzipping the content for a Lecture
 */
class DownloadWorker(
    private val appContext: QbankApplication,
    val lecture: Lecture,
    val onComplete: (DownloadWorker) -> Unit,
    private val onProgressUpdate: (Int, Int) -> Unit,
    val onStateChange: (Int, DownloadState) -> Unit
) {

    /**
     * Built by retrieveDownloadableFiles and read by index in handleLectureFileDownloads. It is
     * copy-on-write, so the forEach in filterDownloadableFiles walks a snapshot while the list is
     * cleared and refilled.
     */
    private val downloadFilesList by lazy { CopyOnWriteArrayList<DownloadFileInfo>() }
    /**
     * Holds the coroutine launched by startDownload, so that cancel can stop it.
     */
    private var job : Job? = null

    /**
     * The path is relative to the app's files directory; createFolder turns it into a File, for
     * example "12/345" for subscription 12 and lecture 345.
     */
    val downloadFolderPath : String by lazy {
        "${lecture.subscriptionId}/${lecture.lectureId}"
    }

    /**
     * It throws if read before startDownload assigns the summed lengths, so progress must only be
     * reported after that point.
     */
    var totalBytes : Long by Delegates.notNull()
    /**
     * Counts only bytes from files that have finished copying; the bytes of the file in progress
     * are added on top when the percentage is worked out.
     */
    private var downloadedBytes : Long = 0
    /**
     * Assigned when handleLectureFileDownloads starts, before any file is written or any failed
     * batch is deleted.
     */
    lateinit var downloadFolder: File
    /**
     * Checked by the start of the job, by the file loop and by progress reporting.
     */
    var cancelled = false

    /**
     * The flag stops the work at the next check; cancelling the job stops the coroutine at its
     * next suspension point.
     */
    fun cancel() {
        cancelled = true
        job?.cancel()
    }

    /**
     * What percentage of all files in the lecture are complete
     * [totalProgress] is the most recent completion percentage
     */
    private var totalProgress = 0
    /**
     * A zero total skips all reporting, which also avoids dividing by zero.
     */
    internal fun notifyBatchDownloadProgress(downloadProgressInfo: DownloadProgressInfo) {

        if(!cancelled && totalBytes > 0) {

            // Example: with 500 bytes already finished, 250 copied of the current file and a total
            // of 1000, (500 + 250) * 100 / 1000 gives 75.
            val newProgress = ((downloadedBytes + downloadProgressInfo.bytesCopied) * 100 / totalBytes).toInt()

            // The caller only hears about a rising percentage; an equal or lower value is dropped.
            if (newProgress > totalProgress) {
                totalProgress = newProgress
                onProgressUpdate.invoke(lecture.lectureId, newProgress)
            }

            // The file's final byte count joins the finished total only when its copy reports 100
            // percent, so the next file starts from that total.
            if (downloadProgressInfo.progress == 100)
                downloadedBytes += downloadProgressInfo.bytesCopied
        }
    }

    /**
     * Create [DownloadFileInfo] objects for each file contained in the Lecture
     */
    private fun retrieveDownloadableFiles() {
        // Videos are numbered in list order, starting at 1.
        var videoStartIndex = 1
        lecture.lectureFileList?.forEach { lectureFile ->
            when {
                lectureFile.typeId == QbankEnums.LectureFileStorageType.MOBILE_VIDEO.fileStorageTypeId -> {
                    // Drops any query string before the extension is taken, so "a/clip.mp4?sig=x"
                    // is cut to "a/clip.mp4".
                    val lfQueryIndex = if (lectureFile.path.contains("?")) lectureFile.path.indexOf("?") else (lectureFile.path).length
                    val lfWithOutQueryStr = lectureFile.path.substring(0, lfQueryIndex)
                    // Takes everything from the last dot onward, so "a/clip.mp4" yields ".mp4",
                    // and the first video is saved as "video_1.mp4".
                    val extension = lfWithOutQueryStr.substring(lfWithOutQueryStr.lastIndexOf("."))
                    downloadFilesList.add(DownloadFileInfo(lectureFile.path, "video_${videoStartIndex++}$extension", fileType = LectureFileStorageType.MOBILE_VIDEO))
                }
                lectureFile.typeId == QbankEnums.LectureFileStorageType.SUBTITLE.fileStorageTypeId -> {
                    val lfQueryIndex = if (lectureFile.path.contains("?")) lectureFile.path.indexOf("?") else (lectureFile.path).length
                    val lfWithOutQueryStr = lectureFile.path.substring(0, lfQueryIndex)
                    val extension = lfWithOutQueryStr.substring(lfWithOutQueryStr.lastIndexOf("."))
                    // Every subtitle gets the same base name, so a later subtitle with the same
                    // extension maps to the same local file.
                    downloadFilesList.add(DownloadFileInfo(lectureFile.path, "subtitle${extension}", fileType = LectureFileStorageType.SUBTITLE))
                }
                lectureFile.typeId == QbankEnums.LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId -> {
                    // Documents are left out of the download when isLSE holds for the lecture's
                    // qBankId.
                    if(!CommonUtilsKotlin.isLSE(lecture.qBankId)) {
                        val extension = lectureFile.path.substringBefore("?").let { it.substring(it.lastIndexOf(".")) }
                        downloadFilesList.add(DownloadFileInfo(lectureFile.path, "document$extension", fileType = LectureFileStorageType.HTML_DOCUMENT))
                    }
                }
                lectureFile.typeId == QbankEnums.LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId -> {
                    if(!CommonUtilsKotlin.isLSE(lecture.qBankId)) {
                        val extension = lectureFile.path.substringBefore("?").let { it.substring(it.lastIndexOf(".")) }
                        downloadFilesList.add(DownloadFileInfo(lectureFile.path, "document$extension", fileType = LectureFileStorageType.PDF_DOCUMENT))
                    }
                }
                else -> {

                }
            }
        }

        // Runs after the whole list is built, so a PDF is dropped whether it comes before or after
        // the HTML entry.
        filterDownloadableFiles()
    }

    //Filter out PDFs if there is also an HTML document in the batch
    private fun filterDownloadableFiles() {
        // The inner step repeats for each HTML entry, but after the first pass no PDF is left to
        // remove.
        downloadFilesList.forEach { downloadFileInfo ->
            if(downloadFileInfo.fileType == QbankEnums.LectureFileStorageType.HTML_DOCUMENT) {
                downloadFilesList.run {
                    filter {
                        it.fileType != LectureFileStorageType.PDF_DOCUMENT
                    }.toMutableList().also {
                        clear()
                        addAll(it)
                    }
                }
            }
        }
    }

    /**
     * Initialize and execute the download job
     */
    fun startDownload() {

        // Runs on the IO dispatcher because the size lookups and the file copies block.
        job = GlobalScope.launch(Dispatchers.IO) {
            //Safety check in case cancel() occurred after launch
            if(!cancelled) {
                onStateChange.invoke(lecture.lectureId, DownloadState.DOWNLOADING)

                // Builds the list inside the job, so the list is empty until the job starts.
                retrieveDownloadableFiles()

                //Calculate total download size for the progress meter
                try {
                    // The sizes are fetched one after another with a blocking request per file,
                    // before any file is downloaded.
                    totalBytes = downloadFilesList.sumOf { getContentLength(it.url) }
                } catch (e: Exception) {
                    onStateChange.invoke(lecture.lectureId, DownloadState.FAILED)
                    // A failed size lookup marks the download failed and stops the job without
                    // creating the lecture folder.
                    cancel()
                    return@launch
                }

                //Download every file in the lecture
                handleLectureFileDownloads().collect { result ->
                    downloadFilesList.clear()
                    downloadFilesList.addAll(downloadFilesList)//Remove irrelevant donwload progress listeners
                    // The flow emits true once, after the last file; false comes from its catch
                    // when any file fails.
                    if (result) {

                        PrefManager.forcedCleanLectureNotesHTML = ""//Don't think this is needed

                        // COMPLETED is reported before onComplete hands this worker back to the
                        // caller.
                        onStateChange.invoke(lecture.lectureId, DownloadState.COMPLETED)
                        onComplete.invoke(this@DownloadWorker)
                    } else {
                        // The .nomedia marker is removed before the folder itself is deleted.
                        File(downloadFolder, ".nomedia").run {
                            if(exists())
                                delete()
                        }
                        // A failed batch leaves no partial files behind.
                        downloadFolder.deleteRecursively()

                        onStateChange.invoke(lecture.lectureId, DownloadState.FAILED)
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Throws on network errors, which startDownload turns into FAILED. A response that is not
     * successful counts as 0 bytes toward the total.
     */
    private fun getContentLength(url: String) : Long {
        Request.Builder()
            .url(APIClient.contentUrl(url))
            .build()
            .run {
                // use closes the response on both the early and the normal return.
                OkHttpClient().newCall(this).execute().use { response ->
                    if (!response.isSuccessful) {
                        Log.w(TAG, "Failed to fetch content length: $url")
                        return 0L
                    }

                    // A missing body counts as 0 bytes.
                    return response.body?.contentLength() ?: 0L
                }
            }
    }

    /**
     * Files are fetched one at a time in list order; the inner flows are collected in turn, so
     * each file ends before the next begins.
     */
    private fun handleLectureFileDownloads(): Flow<Boolean> = flow {

        // Also creates the folder, so it exists before the first file is written into it.
        downloadFolder = createFolder(appContext, downloadFolderPath)

        // With no files the loop below never runs, so success is emitted here instead.
        if (downloadFilesList.isEmpty()) {
            emit(true)
        }

        // Reads the size on each pass; the list is not changed while this loop runs.
        for (index in 0 until downloadFilesList.size) {

            // Ends the flow without emitting, so a cancelled download reports neither COMPLETED
            // nor FAILED from here.
            if(cancelled) {
                return@flow
            }

            val downloadFileInfo = downloadFilesList[index]

            // A failed file aborts the batch; the catch below reports it
            when (downloadFileInfo.fileType) {

                // These three types are saved as they are, with no further processing.
                LectureFileStorageType.MOBILE_VIDEO,
                LectureFileStorageType.SUBTITLE,
                LectureFileStorageType.PDF_DOCUMENT -> {
                    // A false from the file flow is turned into an exception, so the catch below
                    // ends the whole batch.
                    downloadFileAsync(downloadFileInfo).collect{
                        if (!it) {
                            throw IllegalStateException("Failed to download ${downloadFileInfo.url}")
                        }
                    }
                }

                // An HTML document is fetched first and then unzipped into the lecture folder.
                LectureFileStorageType.HTML_DOCUMENT -> {

                    downloadHTMLDocument(appContext, downloadFileInfo).collect { result ->
                        if(!result) {
                            throw IllegalStateException("Failed to download ${downloadFileInfo.url}")
                        }
                    }

                    // Reads the file that downloadHTMLDocument just saved under the same name.
                    downloadAndExtractZip(appContext, downloadFileInfo).collect { result ->
                        if (!result) {
                            throw IllegalStateException("Failed to extract ${downloadFileInfo.fileName}")
                        }
                    }
                }

                else -> {

                }
            }

            // Success is emitted only after the last file. An empty file list emits success
            // before the loop.
            if (index == downloadFilesList.size - 1) {
                // Only the last index emits success, so the collector sees exactly one result per
                // successful batch.
                emit(true)
            }
        }
    }.catch {
        // Any exception from the loop, including the ones thrown above, is logged here.
        Log.println(
            Log.ERROR,
            "Lecture Download",
            "Lecture Download - Exception: ${it.message}, $it"
        )
        // false tells the collector in startDownload to delete the folder and report FAILED.
        emit(false)
    }.flowOn(Dispatchers.IO)

    /**
     * Writes one file into downloadFolder while reporting byte progress, then checks the size. It
     * emits true or false and turns any exception into false.
     */
    private suspend fun downloadFileAsync(downloadFileInfo: DownloadFileInfo): Flow<Boolean> = flow<Boolean> {
        // The local name comes from retrieveDownloadableFiles, not from the URL.
        val file = File(downloadFolder, downloadFileInfo.fileName)
        // Does nothing if the file already exists; FileOutputStream below overwrites its content.
        file.createNewFile()
        Log.println(Log.INFO, "Lecture Download", "Download Started URL: ${downloadFileInfo.url}")

        //Connect to file url for download
        val fileUrl = URL(APIClient.contentUrl(downloadFileInfo.url))
        // Uses the same content URL mapping as getContentLength, so the size fetched earlier
        // matches this request.
        val connection = fileUrl.openConnection()
        connection.connect()

        //Download using I/O copy task (which can report progress)
        connection.getInputStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                //Updates the batch progress and logs errors from connecting to the host
                inputStream.copyToProgressTask(outputStream, totalBytes).collectLatest { progress ->
                    notifyBatchDownloadProgress(progress)
                    // Errors carried in progress updates are logged here and do not end the copy.
                    if(progress.error != null) {
                        // Server errors are only logged; other errors are also sent to the crash
                        // handler.
                        if(progress.error !is CustomProgressTaskError.ServerError)
                            CrashlyticsHandler.recordThrowable(progress.error)
                        Log.w(TAG, "${progress.error}")
                    }
                }
            }
        }

        // Guards against the file disappearing between the copy and the size check.
        if (!file.exists()) {
            Log.e(TAG, "Failed to find downloaded file at ${file.path}")
            emit(false)
            return@flow
        }

        // Reads the length reported by this connection, separately from the size fetched earlier.
        val length = connection.contentLength.toLong()
        // A length of 0 or less means the size is unknown, so the check is skipped. Example: a
        // header of 2048 bytes with 2000 on disk deletes the file and emits false.
        if (length > 0 && file.length() != length) {
            file.delete()
            emit(false)
            return@flow
        } else {
            emit(true)
        }
        // Reached only on success, after true is emitted.
        Log.println(Log.INFO, "Lecture Download","Download Finished URL: ${downloadFileInfo.url}")
    }.catch {
        Log.println(
            Log.ERROR,
            "Lecture Download",
            "Lecture Download - Exception: ${downloadFileInfo.url}, ${it.message}, $it"
        )
        // Opening, connecting or copying can throw, and all of those end as false here.
        emit(false)
    }.flowOn(Dispatchers.IO)


    /**
     * Individual download flow for HTML type lectures
     */
    private suspend fun downloadHTMLDocument(context: Context, downloadFileInfo: DownloadFileInfo): Flow<Boolean> = flow {
        // Resolves the lecture folder again, so the file is written to the same place as the other
        // files.
        downloadFolder = createFolder(context, downloadFolderPath)
        // Passes the single result of the file flow straight through.
        downloadFileAsync(downloadFileInfo).collect { result ->
            emit(result)
        }
    }
        .catch {
            Log.println(
                Log.ERROR,
                "Lecture Download",
                "HTML Document Zip - Exception: ${downloadFileInfo.url}, ${it.message}, $it"
            )
            // Ensures the caller receives false instead of an exception.
            emit(false)
        }.flowOn(Dispatchers.IO)


    /**
     * Individual extraction flow for HTML type lectures
     */
    private fun downloadAndExtractZip(context: Context, downloadFileInfo: DownloadFileInfo): Flow<Boolean> = flow {
        // The archive is the document saved by downloadHTMLDocument, and it is read from the same
        // folder it is unpacked into.
        val zipFile = File(downloadFolder, downloadFileInfo.fileName)
        val targetFolder = createFolder(context, downloadFolderPath)
        // The trailing separator makes the prefix test match only paths inside the folder, so a
        // sibling such as "3450" does not pass as "345".
        val targetPath = targetFolder.canonicalPath + File.separator
        // use closes the archive stream even when an entry fails to write.
        ZipInputStream(FileInputStream(zipFile)).use { zipInputStream ->
            var entry = zipInputStream.nextEntry
            while (entry != null) {
                // Entry names are resolved against the lecture folder and can contain subfolders.
                val entryFile = File(targetFolder, entry.name)
                // Skip entries that would land outside the lecture folder
                if (entryFile.canonicalPath.startsWith(targetPath)) {
                    // Directory entries only create folders; file entries are written below.
                    if (entry.isDirectory) {
                        entryFile.mkdirs()
                    } else {
                        // Creates parent folders for entries whose folder entry comes later in the
                        // archive or is missing.
                        entryFile.parentFile?.mkdirs()
                        FileOutputStream(entryFile).use { zipInputStream.copyTo(it) }
                    }
                }
                entry = zipInputStream.nextEntry
            }
        }
        // Reached only after every entry is processed; any exception goes to the catch and gives
        // false instead.
        emit(true)
    }
        .catch{
            Log.println(
                Log.ERROR,
                "Lecture Download",
                "Download Zip Extract - Exception: ${it.message}, $it"
            )
            // A zip that cannot be read or written yields false, which ends the batch.
            emit(false)
        }
        .flowOn(Dispatchers.IO)


    /**
     * Create the required bucket/folder for the current lecture using the [path]
     */
    fun createFolder(context: Context, path: String): File {

        // Splits "12/345/" into "12" and "345"; dropLastWhile removes the empty segment left by a
        // trailing slash.
        val pathSegments = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Every folder is created under the app's private files directory.
        var parentDir = context.filesDir
        for (i in pathSegments.indices) {
            parentDir = File(parentDir, pathSegments[i])
            // mkdir creates one level at a time, which works because each parent is made in the
            // pass before.
            if (!parentDir.exists()) {
                parentDir.mkdir()
            }
        }
        // Returns the deepest folder, whether or not mkdir succeeded.
        return parentDir
    }

    /**
     * TAG labels this worker's warnings and errors; other messages use the "Lecture Download"
     * label.
     */
    companion object {
        private const val TAG = "DownloadWorker"
    }
}
