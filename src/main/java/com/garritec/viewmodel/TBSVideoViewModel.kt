/*
 * Loads grouped study resources for one resource type and turns them into a video list to display.
 * initializeRetrofitService must run first, because it creates the lateinit repository.
 * getStudyResources fills the base path and the group list, then fires its event. The init methods
 * then expand the first group, pick the current video and build the flat list that the index
 * getter searches.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.StudyResourceFile
import com.garritec.extensions.foldResult
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TBSVideoViewModel : BaseViewModelKotlin() {

    private lateinit var lectureRepository: LectureRepositoryKotlin

    val getStudyResourcesSuccessfulEvent = SingleLiveEvent<Void>()

    var studyResourceFilesList: List<StudyResourceFile>? = null

    var videoFlatList: MutableList<StudyResourceFile>? = null

    var studyResourceFileBasePath: String? = null

    var currentVideo : StudyResourceFile? = null

    /**
     * On success only the first element of the result is read; an empty result list leaves the base
     * path and resource list null.
     */
    fun getStudyResources(resourceTypeId: Int) {
        viewModelScope.launch {
            lectureRepository.getStudyResources(resourceTypeId)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        studyResourceFileBasePath = it.firstOrNull()?.basePath
                        studyResourceFilesList = it.firstOrNull()?.resourcesList
                        getStudyResourcesSuccessfulEvent.call()
                    },
                    onFailure = { setException(it) }
                )
                .collect()
        }
    }

    fun initializeVideoList() {
        studyResourceFilesList?.forEachIndexed { idx, studyResourceFile ->
            studyResourceFile.isExpanded = (idx == 0)
        }
        currentVideo = studyResourceFilesList?.firstOrNull()?.resourcesList?.firstOrNull()
    }

    fun initializeVideoFlatList() {
        // The list is built only when it is null or empty, so a second call keeps the existing
        // list.
        if (videoFlatList.isNullOrEmpty()) {
            // Each group row comes first, followed by its videos only if the group is expanded.
            // For example, A (expanded, videos a1 and a2) and B (collapsed) give A, a1, a2, B.
            videoFlatList = (studyResourceFilesList?.flatMap {
                if (it.isExpanded) {
                    listOf(it) + (it.resourcesList ?: emptyList())
                } else {
                    listOf(it)
                }
            } ?: emptyList()).toMutableList()
        }
    }

    val currentPlayingVideoIdxFromFlatList: Int get() {
        // Returns -1 when the flat list is null or does not contain the current video, for example
        // while that video's group is collapsed.
        return videoFlatList?.indexOf(currentVideo) ?: -1
    }

    fun initializeRetrofitService(retrofitService: RetrofitService) {
        lectureRepository = LectureRepositoryKotlin(retrofitService)
    }
}
