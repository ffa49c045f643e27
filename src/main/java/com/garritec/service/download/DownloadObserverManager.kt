/*
 * Connects lecture download icon layouts to download state. When downloads are allowed and a
 * layout is visible, it seeds the lecture's observable state from LectureDownloadManager,
 * registers one state observer and one progress observer per lecture id, and wires the download,
 * delete and cancel taps. Updates arrive through notifyState and notifyProgress, which look up the
 * observer by lecture id. Failure, cancellation and deletion detach both observers.
 */
package com.garritec.service.download

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.databinding.DownloadIconsLayoutBinding
import com.garritec.extensions.gone
import com.garritec.util.CommonViewUtils
import java.lang.ref.WeakReference

object DownloadObserverManager {
	/**
	 * Keyed by lecture id; each id holds at most one observer, and a later registration replaces
	 * the earlier one.
	 */
	private val progressObservers: MutableMap<Int, DownloadProgressObserver> = mutableMapOf()
	private val stateObservers: MutableMap<Int, DownloadStateObserver> = mutableMapOf()

	// When false, the download icons are hidden
	@JvmField
	var isLectureDownloadsAllowed = false

	@JvmStatic
	fun attachDownloadObservers(
		downloadIconLayouts: List<WeakReference<DownloadIconsLayoutBinding>>?,
		lecture: Lecture?, eventListener: DownloadEventListener?
	) {
		// A null or empty layout list, or a null lecture, does nothing.
		if (downloadIconLayouts.isNullOrEmpty() || lecture == null) return
		downloadIconLayouts.forEach {
			handleDownloadIconsBindingLayoutActions(it, lecture, eventListener)
		}
	}

	private fun handleDownloadIconsBindingLayoutActions(
		binding: WeakReference<DownloadIconsLayoutBinding>, lecture: Lecture,
		eventListener: DownloadEventListener?
	) {
		// Check if lecture downloads are allowed. If not allowed just hide
		// the layout and return.
		if (isLectureDownloadsAllowed) {
			(binding.get())?.apply {
				// Hidden layouts are left untouched: this returns from the whole method, so no
				// state is seeded and no click listeners are set.
				if (root.visibility != View.VISIBLE) return
				// Set the state from the download manager or the stored download flag
				when {
					// Queued is checked before downloading, and downloading before the stored
					// downloaded flag; if none holds, the state stays as it is and no observers
					// are registered here.
					LectureDownloadManager.isQueued(lecture.lectureId) -> {
						lecture.downloadState.set(DownloadState.QUEUED)
						lecture.handleDownloadProgressAndStates()
					}
					LectureDownloadManager.isDownloading(lecture.lectureId) -> {
						lecture.downloadState.set(DownloadState.DOWNLOADING)
						lecture.handleDownloadProgressAndStates()
					}
					lecture.isDownLoaded -> {
						lecture.downloadState.set(DownloadState.COMPLETED)
						lecture.handleDownloadProgressAndStates()
					}
				}

				// Locked lectures get the subscription upgrade alert instead of the listener
				// callback.
				downloadLecture.setOnClickListener {
					if (lecture.isLocked)
						CommonViewUtils.showSubscriptionUpgradeAlert(
							root.context as? FragmentActivity,
							root.context.getString(R.string.download)
						)
					else eventListener?.onDownloadClicked()
				}

				deleteLecture.setOnClickListener {
					LectureDownloadManager.deleteLecture(lecture.lectureId)
				}

				// A tap on the layout cancels the download only while it is queued or downloading;
				// in other states it does nothing.
				root.setOnClickListener {
					if (lecture.downloadState.get() == DownloadState.DOWNLOADING ||
						lecture.downloadState.get() == DownloadState.QUEUED
					) LectureDownloadManager.cancelDownload(lecture.lectureId)
				}
			}
		} else (binding.get())?.root?.gone()
	}

	fun Lecture?.handleDownloadProgressAndStates() {
		this?.apply {
			// Id 0 is skipped, the same way detachDownloadObservers ignores it.
			if (lectureId == 0) return
			registerStateObserver(lectureId) { lecId, state ->
				if (lectureId != lecId) return@registerStateObserver
				// Each state change first clears progress, so a new download starts from 0.
				downloadProgress.set(0)
				downloadState.set(state)
				when (state) {
					// Failure returns the state to NONE and removes both observers, so later
					// notifications for this id are dropped until observers are registered again.
					DownloadState.FAILED -> {
						downloadState.set(DownloadState.NONE)
						detachDownloadObservers(lectureId)
					}
					// Completion keeps the observers attached.
					DownloadState.COMPLETED -> isDownLoaded = true
					DownloadState.CANCELLED, DownloadState.DELETED -> {
						isDownLoaded = false
						downloadState.set(DownloadState.NONE)
						detachDownloadObservers(lectureId)
					}
					// A failed delete leaves the downloaded flag unchanged.
					DownloadState.DELETE_FAILED -> {}
					else -> isDownLoaded = false
				}
			}
			// Progress is applied only while DOWNLOADING; for example, a progress of 40 that
			// arrives while QUEUED is ignored.
			registerProgressObserver(lectureId) { lecId, progress ->
				if (lectureId != lecId || downloadState.get() != DownloadState.DOWNLOADING) return@registerProgressObserver
				downloadProgress.set(progress)
			}
		}
	}

	@JvmStatic
	fun detachDownloadObservers(lectureId: Int?) {
		lectureId?.also {
			if (it == 0) return
			stateObservers.remove(it)
			progressObservers.remove(it)
		}
	}

	@JvmStatic
	fun removeAllObservers() {
		// Drops the observers for every lecture; after this, notifications do nothing until
		// layouts are attached again.
		progressObservers.clear()
		stateObservers.clear()
	}

	// When re-inserting, remove and add so it gets added at the end of the map
	private fun registerProgressObserver(lectureId: Int, observer: DownloadProgressObserver) {
		progressObservers.remove(lectureId)
		progressObservers[lectureId] = observer
	}

	private fun registerStateObserver(lectureId: Int, observer: DownloadStateObserver) {
		stateObservers.remove(lectureId)
		stateObservers[lectureId] = observer
	}

	fun notifyProgress(lectureId: Int, progress: Int) {
		// If no observer is registered for the id, the update is dropped.
		progressObservers[lectureId]?.onProgress(lectureId, progress)
	}

	fun notifyState(lectureId: Int, state: DownloadState) {
		stateObservers[lectureId]?.onStateChange(lectureId, state)
	}

	interface DownloadEventListener {
		fun onDownloadClicked()
	}
}
