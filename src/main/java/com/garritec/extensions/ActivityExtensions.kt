package com.garritec.extensions

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.garritec.R
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtils

// Hides every option of the activity's toolbar
fun Activity?.hideAllToolbarOptions() {
    this ?: return
    CommonUtils.hideAllToolbarOptions(this)
}

@JvmName("hideAllToolbarOptionsOf")
fun hideAllToolbarOptions(activity: Activity?) = activity.hideAllToolbarOptions()

// Hides the given views of the activity's toolbar
fun Activity?.hideSpecificToolbarOptions(vararg viewIds: Int) {
    val toolbar = this?.findViewById<Toolbar>(R.id.toolbar) ?: return
    viewIds.forEach { toolbar.findViewById<View>(it)?.visibility = View.GONE }
}

// Records the tag of the screen being shown
fun Activity?.updateCurrentFragmentTag(tag: String?) {
    (this as? ParentActivity)?.currentFragment = tag
}

@JvmName("updateCurrentFragmentTagOf")
fun updateCurrentFragmentTag(activity: Activity?, tag: String?) = activity.updateCurrentFragmentTag(tag)

// Shows the title in the activity's action bar
fun Activity?.updateToolbarTitle(title: CharSequence?) {
    (this as? AppCompatActivity)?.supportActionBar?.title = title
}

@JvmName("updateToolbarTitleOf")
fun updateToolbarTitle(activity: Activity?, title: CharSequence?) = activity.updateToolbarTitle(title)

// Stops the screen from handling Back, if it is the one doing so
fun Activity?.clearGoBackInterface(goBackInterface: GoBackInterface) {
    val parentActivity = this as? ParentActivity ?: return
    if (parentActivity.goBackInterface === goBackInterface) parentActivity.goBackInterface = null
}

@JvmName("clearGoBackInterfaceOf")
fun clearGoBackInterface(activity: Activity?, goBackInterface: GoBackInterface) =
    activity.clearGoBackInterface(goBackInterface)

fun Activity?.closeKeyBoard() = CommonUtils.closeKeyBoard(this)

fun Activity?.closeKeyBoard(view: View?) = CommonUtils.closeKeyBoard(this, view)

@JvmName("closeKeyBoardOf")
fun closeKeyBoard(activity: Activity?) = CommonUtils.closeKeyBoard(activity)

fun Activity.showKeyboard() = CommonUtils.showKeyboard(this)

// Tells the user that the content needs a higher subscription
fun FragmentActivity?.showSubscriptionUpgradeAlert(contentName: String) {
    this ?: return
    CommonViewUtils.showSubscriptionUpgradeAlert(this, contentName)
}

@JvmName("showSubscriptionUpgradeAlertOf")
fun showSubscriptionUpgradeAlert(activity: FragmentActivity?, contentName: String) =
    activity.showSubscriptionUpgradeAlert(contentName)

// Shows the popup with the given id; clicks in it reach the listener with the popup
fun FragmentActivity?.showCustomPopupWindow(
    popupId: Int,
    bundle: Bundle? = null,
    clickListener: (View, CustomPopupWindowFragment) -> Unit,
) {
    val fragmentManager = getValidFragmentManager() ?: return
    val popupWindow = CustomPopupWindowFragment()
    popupWindow.setDialogKey(popupId)
    popupWindow.arguments = bundle
    popupWindow.setClickListener { view -> clickListener(view, popupWindow) }
    popupWindow.show(fragmentManager)
}

@JvmName("showCustomPopupWindowOf")
fun showCustomPopupWindow(
    activity: FragmentActivity?,
    popupId: Int,
    bundle: Bundle? = null,
    clickListener: (View, CustomPopupWindowFragment) -> Unit,
) = activity.showCustomPopupWindow(popupId, bundle, clickListener)

fun Activity.showProgressDialog(message: String): ProgressDialog? = CommonUtils.showProgressDialog(this, message)

fun Activity.returnToLoginActivity() = CommonUtils.returnToLoginActivity(this)

fun Activity.getAppName(): String = CommonUtils.getAppName(this)

// Back goes to the previous screen, or asks to log out from a top-level screen of the main screen
fun Activity?.backOrLogout(shouldLogout: Boolean) {
    if (shouldLogout && this is SubscriptionActivity) doLogout(currentFocus)
    else (this as? ParentActivity)?.backOrClose()
}
