package com.garritec.service.download

import java.io.InputStream
import java.io.OutputStream
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Emits percent, bytes so far and last one-second byte count; duplicates of the same percent are
 * dropped, so 1,000 chunks of a 100,000-byte stream emit only 100 items.
 */
fun InputStream.copyToProgressTask(
	out: OutputStream, streamSize: Long
): Flow<DownloadProgressInfo> {
	var progressTimer: Timer? = null
	return flow {
		val buffer = ByteArray(8192)
		var bytesCopied = 0L
		var lastTotalBytesRead = 0L
		var speed = 0L
		// The first chunk is read before the timer starts, so a stream that is empty at once skips
		// the loop with no emission.
		var read = read(buffer)
		// Once per second, record how many bytes were copied since the previous tick
		progressTimer = fixedRateTimer("timer", daemon = true, initialDelay = 0, period = 1000) {
			// Speed is bytes per second; copying 3,000,000 bytes after a tick at 1,000,000 gives
			// 2,000,000.
			speed = bytesCopied - lastTotalBytesRead
			lastTotalBytesRead = bytesCopied
		}
		while (read >= 0) {
			out.write(buffer, 0, read)
			bytesCopied += read
			emit(
				DownloadProgressInfo(
					(if (streamSize > 0) bytesCopied * 100 / streamSize else 0).toInt(),
					bytesCopied,
					speed
				)
			)
			read = read(buffer)
		}
		progressTimer?.cancel()
	}
		.catch { e: Throwable ->
			e.printStackTrace()
			// On failure the timer is stopped and the error rethrown, so collectors see the copy
			// fail instead of finish.
			progressTimer?.cancel()
			throw e
		}
		.flowOn(Dispatchers.IO)
		.distinctUntilChangedBy { it.progress }
}
