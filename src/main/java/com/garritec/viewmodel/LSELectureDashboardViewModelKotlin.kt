/*
 * Fetches lecture super-divisions through a repository built from the given RetrofitService and
 * keeps the last result for reuse. initializeApiService must run before getLectures because the
 * repository is lateinit. getLectures signals observers with the cached list when it is non-empty
 * and no refresh is requested. Otherwise it fetches, parses, copies expanded flags by index,
 * stores the list and clears refreshData.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.retrofit.RetrofitUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class LSELectureDashboardViewModelKotlin : BaseViewModelKotlin(){

    private lateinit var lectureRepository: LectureRepositoryKotlin
    var qbankId: Int = 0
    /**
     * Set true to force a refetch despite a cached list; only a successful fetch resets it.
     */
    var refreshData = false

    fun initializeApiService(retrofitService: RetrofitService) {
        lectureRepository = LectureRepositoryKotlin(retrofitService)
    }

    var superDivisionList: List<LectureSuperDivisionKotlin>? = null

    val onSuperDivisionListFetched = SingleLiveEvent<Void>()

    fun getLectures(subscriptionName:String){
        // A null or empty cache, or refreshData, falls through to a network fetch.
        if(superDivisionList?.isNotEmpty() == true && refreshData.not()) {
            onSuperDivisionListFetched.call()
            return
        }

        viewModelScope.launch {
            // On failure the cached list and refreshData stay unchanged; the trailing collect()
            // drives the chain.
            lectureRepository.getLectureListUnsigned(1).withLoading().foldResult(
                onSuccess = {
                    RetrofitUtil.parseLectureFileDetailsMap(it.toMutableList(), null,subscriptionName,false,qbankId)
                    // Carry the expanded state of the previously loaded list over to the new one
                    superDivisionList?.let { previousList ->
                        it.forEachIndexed { index, _ ->
                            previousList.getOrNull(index)?.let { previous ->
                                it[index].setExpanded(previous.isExpanded.get())
                            }
                        }
                    }
                    superDivisionList = it
                    refreshData = false
                    onSuperDivisionListFetched.call()
                },
                onFailure = { setException(it) }
            ).collect()
        }
    }

}
