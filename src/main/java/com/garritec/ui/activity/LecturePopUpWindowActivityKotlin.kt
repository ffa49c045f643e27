/*
 * Hosts a lecture screen in a popup-style activity. onCreate applies a color theme from the intent
 * extras, sizes the window, and then adds a lecture fragment whose type and tag depend on the
 * top-level product and the QBank id. On tablets the window gets a scaled size; on phones it fills
 * the screen, and in one case the phone is first forced into landscape. The back key and the close
 * button both end in backOrClose, which either pops the fragment back stack or finishes with a
 * result. The lifecycle callbacks share isActivtyExited and isOnUserLeaveHintCalled to decide
 * whether a stop is a real exit, which finishes the activity on its next resume and stops the
 * listener's service.
 */
package com.garritec.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.garritec.R
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.service.download.DownloadObserverManager
import com.garritec.service.download.LectureDownloadManager
import com.garritec.ui.fragment.InteractiveUBookSyllabusDetailFragment
import com.garritec.ui.fragment.LectureFragment
import com.garritec.ui.fragment.NursingLectureFragment
import com.garritec.ui.fragment.PharmacyLectureFragmentKotlin
import com.garritec.ui.fragment.SplitVideosLectureDetailFragmentKotlin
import com.garritec.ui.fragment.StudyGuideDetailFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums.ColorMode
import com.garritec.util.QbankEnums.TopLevelProduct

/**
 * This class maintains the life cycle of lecture module.
 */
class LecturePopUpWindowActivityKotlin : PopupWindowActivity() {

    /**
     * Set true only by closeLecture and reset by goBack; while it is true, backOrClose finishes
     * the activity instead of popping the back stack.
     */
    private var closeActivity = false
    /**
     * Set by onUserLeaveHint and cleared in onResume; onStop reads it to tell a user leaving apart
     * from a plain stop.
     */
    private var isOnUserLeaveHintCalled = false
    /**
     * Evaluated once, on first access, which is the theming step in onCreate.
     */
    private val topLevelProduct: TopLevelProduct by lazy { getTopLevelProduct() }
    /**
     * Assigned in onCreate after setContentView. If onCreate returns early, reading it, for
     * example in setActivityHeader, throws UninitializedPropertyAccessException.
     */
    private lateinit var parentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an application context the activity stays blank: no theme, layout or fragment is
        // set up.
        if (qBankApplicationContext() == null) {
            return
        }

        var isCompatThemingSet = false
        intent?.extras?.let { extras ->
            // Set color theme
            val colorId = extras.getInt("colorMode", ColorMode.WHITE.colorModeId)
            // The theme is applied before setContentView so the inflated layout picks it up.
            // Example: with HAS_UWORLD_INTERFACE absent, the check reads false, setCustomTheme
            // runs and the flag becomes true.
            if (!extras.getBoolean("HAS_UWORLD_INTERFACE", false)) {
                isCompatThemingSet = true
                setCustomTheme(colorId, topLevelProduct)
            } else {
                setUWorldInterfaceColorTheme(colorId)
            }
        }
        if (DownloadObserverManager.isLectureDownloadsAllowed) {
            LectureDownloadManager.provideActivityContext(this)
        }
        setContentView(R.layout.lecture_popup_window_activity)
        parentView = findViewById(R.id.lecture_popup_layout)
        // Exactly one of the two close buttons is visible. A new CPA QBank with compat theming
        // shows closeLecturePopupCPA; any other combination shows the standard close button.
        val isNewCpaAndCompatThemeSet = CommonUtils.isNewCPA(getQBankId()) && isCompatThemingSet
        findViewById<View>(R.id.close).visibleOrGone(!isNewCpaAndCompatThemeSet)
        findViewById<View>(R.id.closeLecturePopupCPA).visibleOrGone(isNewCpaAndCompatThemeSet)
        // The feedback button is shown for the CPA, NCLEX, USMLE and MCAT products and for AP or
        // DSAT QBanks; it is hidden otherwise, for example for PHARMACY with another QBank.
        findViewById<View>(R.id.tvLectureFeedback)
            .visibleOrGone((topLevelProduct == TopLevelProduct.CPA || topLevelProduct == TopLevelProduct.NCLEX || topLevelProduct == TopLevelProduct.USMLE ||
                    topLevelProduct == TopLevelProduct.MCAT || CommonUtilsKotlin.isApQBank(getQBankId()) || CommonUtilsKotlin.isDSATQBank(getQBankId())))
        if (!isTablet) {
            parentView.fitsSystemWindows = true
        }
        // Returns false only when a phone must first turn to landscape; in that pass no fragment
        // is loaded.
        if (checkLayoutSizeInitialization()) {
            loadFragment()
        }
    }

    /**
     * @return Tag of the particular Fragment
     */
    private fun getFragmentTag(): String {
        // The order of branches matters: product checks come before QBank checks, so PHARMACY gets
        // its tag even if isNewCPA would also match. Each tag must pair with the type loadFragment
        // creates in the same branch, so that findFragmentByTag can reuse an existing instance.
        return when {
            topLevelProduct == TopLevelProduct.PHARMACY -> {
                "PharmacyLectureFragmentKotlin"
            }

            topLevelProduct == TopLevelProduct.NCLEX
                    || topLevelProduct == TopLevelProduct.USMLE -> {
                "NursingLectureFragment"
            }

            topLevelProduct == TopLevelProduct.MCAT -> {
                "InteractiveUBookSyllabusDetailFragment"
            }

            CommonUtilsKotlin.isNewCPA(getQBankId()) -> {
                "SplitVideosLectureDetailFragment"
            }

            CommonUtilsKotlin.isApQBank(getQBankId()) || CommonUtilsKotlin.isDSATQBank(getQBankId()) -> {
                /**
                 * same fragment is used for diff Qbanks
                 */
                "StudyGuideDetailFragment"
            }

            else -> {
                LectureFragment.TAG
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the foreground clears the leave hint, so the next stop is judged fresh.
        isOnUserLeaveHintCalled = false
        // If an earlier onStop recorded a real exit, the resumed activity finishes at once instead
        // of showing the lecture again.
        if (isActivtyExited) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared on every pause; onStop sets it again only when the stop counts as an exit.
        isActivtyExited = false
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isActivtyExited = false
        isOnUserLeaveHintCalled = true
    }

    override fun onStop() {
        super.onStop()
        // Example: a home press calls onUserLeaveHint, then onStop without a configuration change,
        // so the result is true. A rotation gives false even while the activity is finishing.
        // Another screen opening on top, with no hint and no finish, also gives false.
        isActivtyExited = when {
            // a configuration change does not count as leaving; otherwise a user leave or finish() does
            isChangingConfigurations -> {
                false
            }
            isOnUserLeaveHintCalled || isFinishing -> {
                true
            }
            else -> {
                false
            }
        }
        // stop service when lecture window is closed due to exit case
        if (isActivtyExited && checkListenerFragment()) {
            listener?.stopService()
        }
    }

    private fun checkListenerFragment(): Boolean =
        listener is LectureFragment
                || listener is PharmacyLectureFragmentKotlin
                || listener is SplitVideosLectureDetailFragmentKotlin
                || listener is NursingLectureFragment
                || listener is StudyGuideDetailFragment


    /**
     * Loads the fragment depening upon toplevelproductType
     */
    private fun loadFragment() {
        val tag = getFragmentTag()
        // An existing fragment with the same tag is reused, so it keeps its state; only a newly
        // built one receives the intent extras as arguments.
        var targetFragment = validFragmentManager?.findFragmentByTag(tag)
        if (targetFragment == null) {
            when {
                topLevelProduct == TopLevelProduct.PHARMACY -> {
                    targetFragment = PharmacyLectureFragmentKotlin()
                }
                topLevelProduct == TopLevelProduct.NCLEX || topLevelProduct == TopLevelProduct.USMLE -> {
                    targetFragment = NursingLectureFragment()
                }
                topLevelProduct == TopLevelProduct.NCLEX -> {
                    targetFragment = NursingLectureFragment()
                }
                topLevelProduct == TopLevelProduct.MCAT -> {
                    targetFragment = InteractiveUBookSyllabusDetailFragment()
                }
                CommonUtilsKotlin.isNewCPA(getQBankId()) -> {
                    targetFragment = SplitVideosLectureDetailFragmentKotlin()
                }
                CommonUtilsKotlin.isApQBank(getQBankId()) || CommonUtilsKotlin.isDSATQBank(getQBankId()) -> {
                    targetFragment = StudyGuideDetailFragment()
                }
                else -> {
                    targetFragment = LectureFragment()
                }
            }
            targetFragment.arguments = intent.extras
        }
        // Adding the fragment under the tag lets later lookups find it. commitAllowingStateLoss
        // commits even after the state has been saved, but the change may then be lost on restore.
        // A null manager adds nothing.
        validFragmentManager?.beginTransaction()?.replace(
            R.id.lecture_container_body,
            targetFragment,
            tag
        )?.commitAllowingStateLoss()
    }

    /**
     * Evaluate the layout size of a window depending on the screen size.
     */
    private fun checkLayoutSizeInitialization(): Boolean {
        if (isTablet) {

            // On tablets the root layout is given the width and height returned for these two
            // ratio pairs, and touches on it go to otl.
            val (tabletWidth, tabletHeight) = CommonUtilsKotlin.getScaledSizePair(
                this@LecturePopUpWindowActivityKotlin,
                (0.9 to 0.75),
                (0.8 to 0.7)
            )

            // If layoutParams is still null, the scaled size is not applied.
            val lp = parentView.layoutParams
            lp?.let {
                it.width = tabletWidth
                it.height = tabletHeight
            }

            parentView.invalidate()
            parentView.setOnTouchListener(otl)
        } else {
            // Opened from the test window for NCLEX or USMLE while in portrait, the phone requests
            // landscape and skips window setup. Once in landscape this check fails, so a later
            // onCreate goes on to load the fragment.
            intent?.extras?.let { extras ->
                if (extras.getBoolean("IS_FROM_TEST_WINDOW") &&
                    (topLevelProduct == TopLevelProduct.NCLEX || topLevelProduct == TopLevelProduct.USMLE) &&
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    return false
                }
            }
        }
        // Reached by tablets and by phones that need no rotation: the window fills its parent, is
        // centered vertically and does not dim what is behind it.
        val window = window
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.CENTER_VERTICAL)
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        return true
    }

    /**
     * Fecth the current Fragment given it corresponding tag and performs the action.
     *
     * @param view Feedback button action.
     */
    fun navigateToFeedback(view: View) {
        // Looks up the fragment by the currentFragment tag. NursingLectureFragment uses its own
        // popup method; a null result or a type with no branch, such as
        // PharmacyLectureFragmentKotlin, makes the click do nothing.
        when (val targetFragment = validFragmentManager?.findFragmentByTag(currentFragment)) {
            is LectureFragment -> {
                targetFragment.navigateToFeedBackWindowActivity()
            }
            is SplitVideosLectureDetailFragmentKotlin -> {
                targetFragment.navigateToFeedBackWindowActivity()
            }
            is NursingLectureFragment -> {
                targetFragment.navigateToFeedbackPopup()
            }
            is StudyGuideDetailFragment -> {
                targetFragment.navigateToFeedBackWindowActivity()
            }
            is InteractiveUBookSyllabusDetailFragment -> {
                targetFragment.navigateToFeedBackWindowActivity()
            }
        }
    }

    /**
     * Close Lecture
     *
     * @param view Close Button Action
     */
    fun closeLecture(view: View) {
        // Setting the flag first means any later backOrClose also finishes instead of popping.
        this.closeActivity = true
        closeActivity()

    }

    /**
     * Close Activity
     */
    private fun closeActivity() {
        // The result is always RESULT_OK, and exitedFromResume carries isActivtyExited at the
        // moment of closing.
        val intent = Intent()
        intent.putExtra("exitedFromResume", isActivtyExited)
        setResult(RESULT_OK, intent)
        this.finish()
    }

    fun goBack() {
        // A back press clears any earlier close request, so fragments on the back stack are popped
        // first.
        closeActivity = false
        giveControlToFragment()
    }

    /**
     * For intrested fragment if want to go comeback and then close so that
     * he can pass the control of back press to fragment for handling certain
     * thing or he can proceed with existing logic.
     */
    private fun giveControlToFragment() {
        // A registered goBackInterface takes over the back press, except for NCLEX or USMLE opened
        // from the test window, which go straight to backOrClose.
        if (goBackInterface != null) {
            intent?.extras?.let { extras ->
                if (extras.getBoolean("IS_FROM_TEST_WINDOW") && (topLevelProduct == TopLevelProduct.NCLEX
                            || topLevelProduct == TopLevelProduct.USMLE)
                ) {
                    backOrClose()
                    return
                }
            }
            goBackInterface!!.goBack()
        } else {
            backOrClose()
        }
    }

    /**
     * Back button action
     */
    override fun backOrClose() {
        // Example: with closeActivity false and a back stack of 0 the activity closes; with 2
        // entries one is popped. Any Throwable is logged and not rethrown.
        try {
            if (!closeActivity) {
                if (validFragmentManager?.backStackEntryCount == 0) {
                    closeActivity()
                } else {
                    validFragmentManager?.popBackStack()
                }
            } else {
                closeActivity()
            }
        } catch (e: Throwable) {
            CommonUtilsKotlin.logExceptionInCrashlytics(e)
        }

    }

    /**
     * Invoke `goBack()` method when back key is pressed
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled on key up and consumed; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun setActivityHeader(headerTitle: String, smallHeaderTitle: String?) {
        parentView.findViewById<TextView?>(R.id.lectureHeaderBig)?.text = headerTitle
        // A null or blank small title leaves the small header's visibility and text as they were.
        if (!smallHeaderTitle.isNullOrBlank()) {
            parentView.findViewById<TextView?>(R.id.lectureHeaderSmall)?.apply {
                visible()
                text = smallHeaderTitle
            }
        }
    }
}
