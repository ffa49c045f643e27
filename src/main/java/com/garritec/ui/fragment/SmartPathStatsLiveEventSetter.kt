/*
 * Publishes each stats value, null included, by assigning it to the given SingleLiveEvent.
 */
package com.garritec.ui.fragment

import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.viewmodel.SingleLiveEvent

private class SmartPathStatsLiveEventSetter(
    private val liveEvent: SingleLiveEvent<SmartPathStatsKotlin>
) : Function1<SmartPathStatsKotlin?, Unit> {
    override fun invoke(stats: SmartPathStatsKotlin?) {
        liveEvent.value = stats
    }
}
