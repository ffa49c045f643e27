/*
 * Downloads an HTML document line by line and reports progress to the worker after each line. It
 * then replaces every occurrence of the document's base name with an absolute path inside the
 * app's download folder and saves the rewritten text there. The invoke step emits true to the
 * given collector only after the file is written. If the worker is cancelled mid-read, invoke
 * returns without writing or emitting. Errors from connecting, reading or writing propagate out of
 * invoke.
 */
package com.garritec.service.download

import android.content.Context
import com.garritec.retrofit.APIClient
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader
import java.net.URL
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadHtmlDocumentBlock(
    private val downloadFileInfo: DownloadFileInfo,
    private val context: Context,
    private val worker: DownloadWorker
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val data = StringBuilder()
        val url = downloadFileInfo.url
        val urlConnection = URL(APIClient.contentUrl(url)).openConnection()
        urlConnection.connect()

        // contentLength is -1 when the server sends no length, and the progress step below maps
        // that case to 0.
        val contentLength = urlConnection.contentLength
        val inputStream = urlConnection.getInputStream()
        android.util.Log.println(
            android.util.Log.INFO,
            "Lecture Download",
            "Download Started URL: ${downloadFileInfo.url}"
        )
        BufferedReader(InputStreamReader(inputStream)).use {
            var line: String?
            while ((it.readLine().also { newLine -> line = newLine }) != null) {
                if (worker.cancelled) {
                    return
                }
                // readLine drops line terminators, so a newline is appended after each line.
                data.append(line).append('\n')
                line?.let {
                    val lineBytes = it.toByteArray()
                    // Progress is this line's own share of the total, not a running sum: a 40-byte
                    // line of a 2000-byte document gives 2.
                    val progress = if (contentLength > 0) lineBytes.size * 100 / contentLength else 0
                    worker.notifyBatchDownloadProgress(
                        DownloadProgressInfo(
                            progress = progress,
                            bytesCopied = lineBytes.size.toLong()
                        )
                    )
                }
            }
        }
        // For a URL ending in notes/page.html this yields page; a name with no dot is kept whole.
        val fileName = url.substring(url.lastIndexOf("/") + 1).substringBeforeLast(".")
        val separator = File.separator
        val newHtmlFilePath =
            "${context.filesDir.absolutePath}$separator${worker.downloadFolderPath}$separator$fileName"
        // Point every reference to the document's name at its local copy in the download folder
        val pattern = Pattern.compile(Pattern.quote(fileName))
        val matcher = pattern.matcher(data)
        // quoteReplacement stops backslashes or dollar signs in the path from being read as group
        // references.
        val updatedHtmlFile = StringBuilder(matcher.replaceAll(java.util.regex.Matcher.quoteReplacement(newHtmlFilePath)))
        BufferedWriter(FileWriter(File(worker.downloadFolder, downloadFileInfo.fileName))).use {
            it.append(updatedHtmlFile)
        }
        collector.emit(true)
        android.util.Log.println(
            android.util.Log.INFO,
            "Lecture Download",
            "Download Finished URL: ${downloadFileInfo.url}"
        )
    }
}
