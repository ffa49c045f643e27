/*
 * Pairs each tab label with the tabIcons entry at the same index.
 */
package com.garritec.ui.fragment

private class TabIconPairFactory(
    private val tabIcons: List<Int>,
) : (Int, String) -> Pair<String, Int> {
    override fun invoke(
        index: Int,
        tab: String,
    ): Pair<String, Int> = tab to tabIcons[index]
}
