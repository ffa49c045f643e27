/*
 * Holds state for a media screen (player position and mode, timer, scoring fields) and loads its
 * media list from an id string. initializeApiService must run before getMediaListRx, since the
 * repository it needs is lateinit. getMediaListRx runs the repository request through withLoading,
 * refills mediaList with typed items, and tells the UI the result through one of two single-live
 * events.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.InteractivePatientNotesBeanKotlin
import com.garritec.bean.MediaKotlin
import com.garritec.bean.TopicBeanKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.MediaRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.filter.TimerThread
import com.garritec.util.QbankEnums
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class UsmleAdditionalSubjectsViewModelKotlin : BaseViewModelKotlin() {
    var isSubmitted: Boolean = false
    var isFullScreen: Boolean = false
    var toolBarTitle: String = ""
    var currentPlayingPosition: Long = 0
    var shouldAutoPlay: Boolean = false
    var isPlayerOn: Boolean = false
    var interactiveNotes: InteractivePatientNotesBeanKotlin? = null
    var timerThread: TimerThread? = null
    var timerThreadPaused: Boolean = false
    var currentQuestionIndex: Int = 0

    var timeInMillis: Long = 0
    var isCorrectPerformanceCircle: Boolean = false
    var correctPercentage: Int = 0
    var topicId: Int = 0

    var exceptionEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    val getMediaListSuccessfulEvent: SingleLiveEvent<Void?> = SingleLiveEvent()

    /**
     * Set only by initializeApiService; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaRepository: MediaRepositoryKotlin
    var mediaList: MutableList<MediaKotlin> = ArrayList()
    var topicBean: TopicBeanKotlin? = null

    fun initializeApiService(retrofitService: RetrofitService) {
        mediaRepository = MediaRepositoryKotlin(retrofitService)
    }

    /**
     * All spaces are stripped from the ids before the request, so "12, 34" is sent as "12,34".
     */
    fun getMediaListRx(mediaIds: String) {
        viewModelScope.launch {
            // Set by onFailure and read in onCompletion, so that only one of the two events fires
            // per call.
            var failed = false
            withLoading(
                mediaRepository.getExhibitList(
                    mediaIds.replace(" ", ""), QbankEnums.MediaExhibitsResourceTypeId.TEST)
            ).foldResult(
                onSuccess = { mList: List<MediaKotlin> ->
                    mediaList = ArrayList<MediaKotlin>()
                    for (media in mList) {
                        // mediaList was replaced with a new list just above, so items from an
                        // earlier call are dropped; each item gets its mediaType from its typeId
                        // before it is added.
                        media.mediaType = QbankEnums.MediaType.getMediaTypeById(media.typeId)
                        mediaList.add(media)
                    }
                },
                onFailure = {
                    failed = true
                    exceptionEvent.postCall()
                }
            ).onCompletion {
                // onCompletion runs whether the flow ends by success or by error, so this event
                // is skipped when exceptionEvent has been posted.
                if (!failed) getMediaListSuccessfulEvent.call() }.collect()
        }
    }
}
