/*
 * Loads smart-path statistics, fills in display fields on each entry and keeps a filtered,
 * observable copy for the list. getSmartPathStats fetches through the repository under
 * withLoading, derives the rounded scores and status type, then replaces originalList with the
 * result. It then rebuilds smartPathStatsList. getSmartPathList filters originalList by
 * filterBySelectedPosition, so callers set the position first and can call it again to re-filter
 * without another request.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.StatisticsRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class GetSmartPathStatsViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Any non-zero value is compared with statusTypeId, so 2 keeps only entries whose statusType
     * has statusTypeId 2.
     */
    var filterBySelectedPosition = 0

    private lateinit var statisticsRepositoryKotlin: StatisticsRepositoryKotlin

    val smartPathStatsList: ObservableList<SmartPathStatsKotlin> = ObservableArrayList<SmartPathStatsKotlin>()
    val isPerformanceHeaderExpanded = ObservableBoolean(true)
    /**
     * Holds the unfiltered result of the last successful load; getSmartPathList reads only from
     * here.
     */
    val originalList = mutableListOf<SmartPathStatsKotlin>()

    fun initializeService(retrofitService: RetrofitService) {
        statisticsRepositoryKotlin = StatisticsRepositoryKotlin(retrofitService)
    }

    fun getSmartPathStats() {
        viewModelScope.launch {
            withLoading(
                statisticsRepositoryKotlin.getSmartPathStats()
            ).foldResult(
                onSuccess = { smartPathStats ->
                    smartPathStats.forEach { smartPathStat ->
                        smartPathStat.targetScoreInt = smartPathStat.targetScore.roundToInt()
                        // roundToInt rounds halves up, so a score of 72.5 becomes 73 and 72.4
                        // becomes 72.
                        smartPathStat.userScoreInt = smartPathStat.userScore.roundToInt()
                        smartPathStat.statusType = QbankEnums.CpaStatusTypes.getStatusType(smartPathStat.statusTypeId)
                    }
                    originalList.clear()
                    originalList.addAll(smartPathStats)
                    getSmartPathList()
                },
                onFailure = { setException(it) }
            ).collect()
        }
    }

    // Position 0 shows everything; any other position filters by status type id
    fun getSmartPathList() {
        // Cleared first so that repeated calls replace the shown entries rather than append to
        // them.
        smartPathStatsList.clear()
        if (filterBySelectedPosition == 0) {
            smartPathStatsList.addAll(originalList)
        } else {
            // An entry whose statusType is null matches no filter and appears only at position 0.
            originalList.forEach { smartPathStats ->
                if (smartPathStats.statusType?.statusTypeId == filterBySelectedPosition) {
                    smartPathStatsList.add(smartPathStats)
                }
            }
        }
    }
}
