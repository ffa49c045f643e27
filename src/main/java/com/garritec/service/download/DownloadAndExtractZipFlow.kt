/*
 * Downloads a lecture zip into the worker's download folder, extracts it into a folder named after
 * the file, and then emits true. The URL is rewritten to end in .zip and passed through
 * APIClient.contentUrl. Download progress goes to the worker while the file streams to disk.
 * During extraction the worker's cancelled flag is checked for each entry and each buffer, and a
 * cancel returns without emitting.
 */
package com.garritec.service.download

import android.content.Context
import com.garritec.retrofit.APIClient
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FlowCollector<Boolean>.downloadAndExtractZipFlow(
    downloadFileInfo: DownloadFileInfo,
    worker: DownloadWorker,
    context: Context
) {
    // file name between the last "/" and the last "." of the url, used as the unzip folder name
    val fileName = downloadFileInfo.url.substring(
        downloadFileInfo.url.lastIndexOf("/") + 1
    ).substringBeforeLast(".")
    val fileUrlPrefix = downloadFileInfo.url.substring(0, downloadFileInfo.url.lastIndexOf("/") + 1)
    // The request always targets the .zip sibling, so lec1.mp4 becomes lec1.zip.
    val urlString = "$fileUrlPrefix${fileName}.zip"
    Log.println(Log.INFO, "Lecture Download", "URL: $urlString")
    val zipFileName = urlString.substring(urlString.lastIndexOf("/") + 1)
    Log.println(
        Log.INFO, "Lecture Download",
        "Download File Dir Path: ${worker.downloadFolderPath}\nZip File Name: $zipFileName"
    )
    val downloadFile = File(worker.downloadFolder, zipFileName)
    downloadFile.createNewFile()
    Log.println(
        Log.INFO, "Lecture Download",
        "zip can read: ${downloadFile.canRead()} zip can write: ${downloadFile.canWrite()}"
    )

    val urlConnection = URL(APIClient.contentUrl(urlString)).openConnection() as HttpURLConnection
    urlConnection.connect()

    Log.println(Log.INFO, "Lecture Download", "Start to download lecture zip...")

    //download zip file
    urlConnection.inputStream.use { origin ->
        val targetStream = downloadFile.outputStream()
        targetStream.use { target ->
            origin.copyToProgressTask(target, worker.totalBytes).collectLatest {
                worker.notifyBatchDownloadProgress(it)

            }
        }
    }
    Log.println(Log.INFO, "Lecture Download", "Lecture zip file download is finished")

    // unzip lecture folder
    val zipFolder = worker.createFolder(context, worker.downloadFolderPath + "/" + fileName)
    Log.println(Log.INFO, "Lecture Download", "Start to unzip lecture...")
    ZipInputStream(BufferedInputStream(FileInputStream(downloadFile.absoluteFile))).use { zis ->
        do {
            val ze = zis.getNextEntry() ?: break
            if (worker.cancelled) return
            // Drops everything up to the first backslash; with none, indexOf gives -1 and the name
            // stays whole.
            var entryFileName = ze.name.substring(ze.name.indexOf("\\") + 1)
            Log.println(
                Log.INFO,
                "Lecture Download",
                String.format(Locale.US, "Entry name: %s", entryFileName)
            )
            if (entryFileName.contains("/")) {
                // Starts again from the raw name and drops its first slash segment, so
                // lec1/img/a.png becomes img/a.png.
                entryFileName = ze.name.substring(ze.name.indexOf("/") + 1)
            }
            Log.println(
                Log.INFO,
                "Lecture Download",
                String.format(Locale.US, "Modified Entry name: %s", entryFileName)
            )
            // A top-level entry such as lec1/ trims to an empty name and is skipped.
            if (entryFileName.isNullOrBlank()) {
                continue
            } else {
                val targetPath = zipFolder.absolutePath + "/" + entryFileName
                // Canonical paths resolve ../ segments, so an entry such as ../x falls outside
                // zipFolder and is skipped.
                if (!isWithinFolder(zipFolder, File(targetPath))) {
                    Log.println(
                        Log.INFO,
                        "Lecture Download",
                        String.format(Locale.US, "Zip entry %s skipped.", entryFileName)
                    )
                    continue
                }
                if (ze.isDirectory) {
                    File(targetPath).mkdirs()
                    continue
                }
                File(targetPath).parentFile?.mkdirs()
                FileOutputStream(targetPath).use { fos ->
                    val buffer = ByteArray(8192)
                    do {
                        var len = zis.read(buffer)
                        if (len != -1) {
                            // A cancel here returns from the whole function, leaving a partly
                            // written file and the zip on disk.
                            if (worker.cancelled) return
                            fos.write(buffer, 0, len)
                        }
                    } while (len != -1)
                }
                Log.println(
                    Log.INFO,
                    "Lecture Download",
                    String.format(Locale.US, "Zip entry %s finished.", entryFileName)
                )
                zis.closeEntry()
            }
        } while (true)
    }
    Log.println(Log.INFO, "Lecture Download", "Finished unzip")
    // Success is emitted before the zip is removed; a failed delete is only logged.
    emit(true)
    Log.println(Log.INFO, "Lecture Download", "Zip file deleted: ${downloadFile.delete()}")
}

private fun isWithinFolder(folder: File, target: File): Boolean {
    val folderPath = folder.canonicalPath
    val targetPath = target.canonicalPath
    // The appended separator also rejects the folder itself and siblings sharing its prefix, such
    // as lec1x against lec1.
    return targetPath.startsWith(folderPath + File.separator)
}
