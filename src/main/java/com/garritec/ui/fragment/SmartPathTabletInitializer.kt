/*
 * Feeds stats, which may be null, from a one-argument callback into the fragment's
 * initializeSmartPathTablet.
 */
package com.garritec.ui.fragment

import com.garritec.bean.SmartPathStatsKotlin

private class SmartPathTabletInitializer(
    private val fragment: LecturesListFragmentKotlin
) : Function1<SmartPathStatsKotlin?, Unit> {
    override fun invoke(stats: SmartPathStatsKotlin?) {
        fragment.initializeSmartPathTablet(stats)
    }
}
