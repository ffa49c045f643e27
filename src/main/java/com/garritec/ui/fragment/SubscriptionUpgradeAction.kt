/*
 * Callback object that asks the fragment to show its subscription upgrade pop-up.
 */
package com.garritec.ui.fragment

class SubscriptionUpgradeAction(
    private val fragment: ETextBookFragmentKotlin
) : () -> Unit {

    override fun invoke() {
        fragment.showSubscriptionUpgradePopUp()
    }
}
