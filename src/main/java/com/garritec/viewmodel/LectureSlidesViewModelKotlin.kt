/*
 * Turns the HTML text of lecture slides into a list of image URLs and publishes it through a state
 * flow for observers. The public entry runs on the IO dispatcher and passes the slides through
 * withLoading, the per-slide parser and setException.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.LectureSlide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

class LectureSlidesViewModelKotlin : BaseViewModelKotlin() {
    var restoredPageNum = 0
    //<editor-fold desc="slideImagesUrl">
    private val _slideImagesUrlFromLecture = MutableStateFlow<List<String>>(emptyList())
    val slideImagesUrlFromLecture: StateFlow<List<String>> = _slideImagesUrlFromLecture.asStateFlow()
    fun getSlideImagesUrlsFromLecture(
        lectureSlides: List<LectureSlide>,
        baseMediaUrl: String?
    ) {
        // Once a non-empty list is published, later calls do nothing. If no slide yields a URL,
        // the list stays empty and the next call parses again.
        if (slideImagesUrlFromLecture.value.isNotEmpty()) return // already set once
        viewModelScope.launch(Dispatchers.IO) {
            // An empty slide list is filtered out, so nothing is emitted and the state keeps its
            // old value. A parsing exception goes to setException.
            flowOf(lectureSlides)
                .withLoading()
                .filter { it.isNotEmpty() }
                .map { toSlideImageUrls(it, baseMediaUrl) }
                .onEach { _slideImagesUrlFromLecture.value = it }
                .catch { setException(it) }
                .collect()
        }
    }

    /**
     * Slides without an image are dropped, so result indices need not match slide indices. For
     * example, three slides with one text-only slide give two URLs.
     */
    private fun toSlideImageUrls(slides: List<LectureSlide>, baseMediaUrl: String?): List<String> =
        slides.asSequence()
            .map { toParsedImageUrl(it, baseMediaUrl) }
            .filterNotNull()
            .toList()

    private fun toParsedImageUrl(it: LectureSlide, baseMediaUrl: String?): String? =
        if (!it.slideText.isNullOrEmpty() && !baseMediaUrl.isNullOrEmpty()) {
            Jsoup.parse(it.slideText)
                .select("img")
                .first()
                ?.attr("src")
                ?.let { src -> baseMediaUrl + src }
        } else null
    //</editor-fold>

}
