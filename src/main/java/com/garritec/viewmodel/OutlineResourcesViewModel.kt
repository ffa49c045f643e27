/*
 * Turns a nullable list of resource files into titled outline sections and publishes them through
 * a read-only state flow. getOutlineResources runs on the IO dispatcher and passes a one-shot flow
 * through withLoading. It maps each emitted list with toMPREOutlinesSections into
 * _outlineResources and hands any error to setException. A null list emits nothing, so the
 * previous sections stay.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.OutlinesSection
import com.garritec.bean.ResourceFileKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class OutlineResourcesViewModel : BaseViewModelKotlin() {
    /**
     * Starts empty, so collectors see no sections until a non-null list has been mapped.
     */
    private val _outlineResources = MutableStateFlow<List<OutlinesSection>>(emptyList())
    val outlineResources: StateFlow<List<OutlinesSection>> = _outlineResources.asStateFlow()

    var fileBasePath = ""

    /**
     * Only type ids 1 and 5 have titles, so files of any other type never appear.
     */
    private val outlineSectionMap: Map<Int, String> by lazy {
        mapOf(
            1 to "Professional Responsibility",
            5 to "Final Review Outline & Terminology List"
        )
    }

    fun getOutlineResources(resourcesList: List<ResourceFileKotlin>?) {
        viewModelScope.launch(Dispatchers.IO) {
            withLoading(
                flowOf(resourcesList)
                    .filterNotNull()
            ).onEach { response ->
                _outlineResources.value = toMPREOutlinesSections(response)
            }.catch { error ->
                setException(error)
            }.collect()
        }
    }

    // Groups resources by type in ascending order; types without a known section title are dropped
    private fun toMPREOutlinesSections(resources: List<ResourceFileKotlin>): List<OutlinesSection> {
        // Example: ids [5, 1, 5, 3] give "Professional Responsibility" with one file, then "Final
        // Review Outline & Terminology List" with two files, and id 3 is dropped.
        return resources.groupBy { it.resourceTypeId }.toSortedMap().mapNotNull { (key, list) ->
            val section = outlineSectionMap[key]
            section?.let {
                OutlinesSection(
                    it, list
                )
            }
        }
    }

}
