/*
 * Helpers that hand out a FragmentManager, activity context or navigation drawer only while the
 * owning fragment or activity is usable, and that report whether tagged dialog or popup fragments
 * exist. A view factory wires a button to swap the downloads fragment into the main container.
 * Each property also has a function form with its own JVM name.
 */
package com.garritec.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.garritec.R
import com.garritec.ui.fragment.DownloadLectureFragment
import com.garritec.ui.fragment.FragmentDrawer
import com.garritec.util.QbankEnums

// Sets the default animations for a fragment transition
internal fun FragmentTransaction.setDefaultAnimations() = setCustomAnimations(
    R.anim.slide_in_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left
)

// Fragment manager of the fragment, only while it is added
internal val Fragment?.validFragmentManager: FragmentManager?
    get() = if (this?.isAdded == true) {
        // A null receiver makes the isAdded check false, so a null fragment also yields null.
        fragmentManager
    } else {
        null
    }

// Fragment manager of the activity, only while it isn't finishing or destroyed
internal val FragmentActivity?.validFragmentManager: FragmentManager?
    get() = if (this?.isFinishing == true || this?.isDestroyed == true) {
        // For a null activity both checks are false, so control reaches the else branch, where the
        // safe call still returns null.
        null
    } else {
        this?.supportFragmentManager
    }

// Checks whether the custom dialog is already shown
internal val FragmentManager?.isCustomDialogAlreadyShowing: Boolean
    get() = this?.findFragmentByTag("CUSTOM_DIALOG_TAG") != null

// Checks whether the custom popup is already shown
internal val FragmentManager?.isCustomPopupAlreadyShowing: Boolean
    get() = this?.findFragmentByTag("CUSTOM_POPUP_TAG") != null

// Activity as a valid context if it isn't finishing or destroyed
internal val FragmentActivity?.validContext: FragmentActivity?
    get() {
        // Same rule as the activity fragment-manager check: null, finishing or destroyed all give
        // null.
        if (this == null) {
            return null
        } else {
            if (this.isFinishing || this.isDestroyed) {
                return null
            } else {
                return this
            }
        }
    }

// Inflates the navigate-to-downloads view whose button opens the downloads screen
internal fun FragmentManager.showNavigateToDownloadsFragment(
    inflater: LayoutInflater,
    container: ViewGroup?,
): View {
    // attachToRoot is false, so the container only supplies layout params and the caller adds the
    // returned view.
    val view = inflater.inflate(R.layout.navigate_to_downloads, container, false)
    view.findViewById<View>(R.id.goToDownloads)
        .setOnClickListener {
            // Reuses a fragment already registered under the tag instead of building a second one;
            // replace registers it under that same tag, so later clicks find it.
            val downloadLectureFragment =
                findFragmentByTag("DownloadLectureFragment")
                    ?: DownloadLectureFragment()
            // Committing with state loss lets the click work after the host saved its state, but
            // the swap may be dropped on restore.
            beginTransaction()
                .replace(
                    R.id.container_body,
                    downloadLectureFragment,
                    "DownloadLectureFragment"
                )
                .commitAllowingStateLoss()
        }
    return view
}

/**
 * Drawer fragment in the drawer slot, or null when the slot is empty or holds another fragment
 * type.
 */
internal val FragmentManager.navigationDrawer: FragmentDrawer?
    get() {
        return findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer
    }

// Function forms of the properties above
@JvmName("validFragmentManagerOf")
internal fun Fragment?.getValidFragmentManager() = validFragmentManager

/**
 * Shares its JVM name with the Fragment overload above, but the differing receiver types keep the
 * JVM signatures distinct.
 */
@JvmName("validFragmentManagerOf")
internal fun FragmentActivity?.getValidFragmentManager() = validFragmentManager

@JvmName("validFragmentManagerOfFragment")
internal fun getValidFragmentManager(fragment: Fragment?) = fragment.validFragmentManager

@JvmName("validFragmentManagerOfActivity")
internal fun getValidFragmentManager(activity: FragmentActivity?) = activity.validFragmentManager

@JvmName("validContextOf")
internal fun FragmentActivity?.getValidContext() = validContext

@JvmName("validContextOfActivity")
internal fun getValidContext(activity: FragmentActivity?) = activity.validContext

@JvmName("customDialogShowing")
internal fun FragmentManager?.isCustomDialogAlreadyShowing() = isCustomDialogAlreadyShowing

@JvmName("customDialogShowingIn")
internal fun isCustomDialogAlreadyShowing(fragmentManager: FragmentManager?) = fragmentManager.isCustomDialogAlreadyShowing

@JvmName("customPopupShowing")
internal fun FragmentManager?.isCustomPopupAlreadyShowing() = isCustomPopupAlreadyShowing

@JvmName("navigationDrawerOf")
internal fun FragmentManager.getNavigationDrawer() = navigationDrawer

// Context forms for fragments
fun Fragment.isTablet(): Boolean = requireContext().isTablet()

/**
 * Like isTablet above, calls requireContext, which throws IllegalStateException when the fragment
 * is not attached.
 */
fun Fragment.getTopLevelProduct(): QbankEnums.TopLevelProduct = requireContext().getTopLevelProduct()
