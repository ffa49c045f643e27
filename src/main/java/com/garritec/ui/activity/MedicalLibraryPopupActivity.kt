/*
 * Shows the medical library in a popup window, filling two view models from the launching intent's
 * extras and returning their state in a result intent when it closes. onCreate reads the extras,
 * applies the color theme and builds the views. With an article id it fetches articles and shows
 * that article once the fetch completes; otherwise it shows the dashboard fragment on a fresh
 * start. Back presses pop the fragment back stack on phones and close the popup on tablets.
 * Lifecycle callbacks note when the user left the app, so the next resume closes the popup and
 * reports exitedFromResume.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garritec.R
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.Question
import com.garritec.config.QbankApplication
import com.garritec.databinding.MedicalLibraryPopupActivityBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isPortrait
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.visible
import com.garritec.ui.fragment.ArticleDetailsFragment
import com.garritec.ui.fragment.MedicalLibraryBaseFragmentForMobile
import com.garritec.ui.fragment.MedicalLibraryDashboardFragment
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.viewmodel.Deck
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

class MedicalLibraryPopupActivity : PopupWindowActivity() {

    /**
     * Set true by closeWindow so backOrClose finishes at once instead of popping the back stack;
     * goBack resets it to false on phones.
     */
    private var closeActivity: Boolean = false
    var colorMode: Int = 0
    /**
     * Non-null after recreation, when the fragment manager restores fragments itself, so the
     * article transaction is skipped then.
     */
    private var savedInstanceState: Bundle? = null
    private lateinit var binding: MedicalLibraryPopupActivityBinding
    /**
     * Set in onUserLeaveHint, cleared in onResume and read in onStop to tell leaving the app apart
     * from other stops.
     */
    private var isOnUserLeaveHintCalled: Boolean = false

    /**
     * Scoped to this activity, so it survives configuration changes along with the values stored
     * in it below.
     */
    private val dashboardViewModel: MedicalLibraryDashboardViewModel by lazy {
        ViewModelProvider(this)[MedicalLibraryDashboardViewModel::class.java]
    }

    private val flashCardViewModel: LectureFlashCardViewModel by lazy {
        ViewModelProvider(this)[LectureFlashCardViewModel::class.java]
    }

    private val qbankApplication: QbankApplication? by lazy {
        qBankApplicationContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an application context, onCreate returns before any content view is set.
        qbankApplication ?: return
        this.savedInstanceState = savedInstanceState

        intent?.let { intent ->
            dashboardViewModel.isFromTestScreen = intent.getBooleanExtra("IS_FROM_TEST_WINDOW", false)
            dashboardViewModel.referenceArticleId = intent.getIntExtra("ARTICLE_ID", 0)
            // Gson returns null for a null JSON string, so a missing QUESTION extra leaves
            // currentQuestion null.
            dashboardViewModel.currentQuestion = Gson().fromJson(intent.getStringExtra("QUESTION"), Question::class.java)

            flashCardViewModel.selectedDeckPosition = intent.getIntExtra("selectedDeckPosition", 0)
            // The TypeToken keeps the List<Deck> element type that erasure would otherwise drop.
            flashCardViewModel.deckList = Gson().fromJson(intent.getStringExtra("deckList"), object : TypeToken<List<Deck>>(){}.type)
            flashCardViewModel.totalFlashcardCount = intent.getIntExtra("totalFlashcardCount", 0)

            // A view model kept across recreation already holds the names, and this check stops
            // the extra from overwriting them.
            if (flashCardViewModel.flashcardDivisionNames == null)
                flashCardViewModel.flashcardDivisionNames = Gson().fromJson(intent.getStringExtra("flashcardDivisionNames"), DivisionNamesList::class.java)

            val colorModeValue = intent.getIntExtra("colorMode", 0)
            // Applied before setupViews inflates the layout.
            setUWorldInterfaceColorTheme(this,colorModeValue)
            colorMode = colorModeValue
        }

        setupViews()

        // An ARTICLE_ID of 0, the default when the extra is absent, takes the dashboard path
        // instead.
        if (dashboardViewModel.referenceArticleId > 0) {
            qbankApplication?.let {
                dashboardViewModel.initializeRetrofitService(it.retrofitApiService)
                dashboardViewModel.getMedicalLibraryArticles(it.subscription.articlesLibraryId, CourseFeatureUtils.getLibraryId(it.subscription), CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(it.subscription), isTablet)
            }
            // The article fragment is shown only from this observer, after the fetch reports
            // completion.
            initializeObserver()
        } else if (savedInstanceState == null)
            beginMedicalLibraryDashboardFragmentTransaction()

    }

    private fun initializeObserver() {

        dashboardViewModel.onArticlesListFetchedComplete.observe(this) {
            if(savedInstanceState == null)
                beginArticleDetailFragmentTransaction()
        }

        dashboardViewModel.exception.observe(this) { exception ->
            showExceptionAlertDialog(exception)
        }
    }

    /**
     * On tablets the root view is a centered box sized as a share of the screen, for example 90%
     * by 75% in portrait and 80% by 70% in landscape; phones fill the window and show the back
     * view instead.
     */
    private fun setupViews() {
        binding = MedicalLibraryPopupActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        if (isTablet) {
            val width: Int
            val height: Int
            if (isPortrait) {
                width = CommonUtilsKotlin.getScaledWidth(this, 0.90)
                height = CommonUtilsKotlin.getScaledHeight(this, 0.75)
            } else {
                width = CommonUtilsKotlin.getScaledWidth(this, 0.80)
                height = CommonUtilsKotlin.getScaledHeight(this, 0.70)
            }

            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
            view.invalidate()
            view.setOnTouchListener(otl)

        } else
            view.findViewById<View>(R.id.back).visible()


        val window = window
        // The window always fills the screen with no dimming; on tablets the sized root sits
        // centered inside it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    }


    /**
     * Tablets get the dashboard fragment and phones the mobile base fragment.
     * commitAllowingStateLoss does not throw after state is saved, but the change can then be
     * lost.
     */
    private fun beginMedicalLibraryDashboardFragmentTransaction() = this.getValidFragmentManager()?.beginTransaction()?.replace(
        R.id.container_body,
        if (isTablet)
            MedicalLibraryDashboardFragment()
        else
            MedicalLibraryBaseFragmentForMobile(),
        if (isTablet)
            "MedicalLibraryDashboardFragment"
        else
            "MedicalLibraryBaseFragmentForMobile"
    )?.commitAllowingStateLoss()

    private fun beginArticleDetailFragmentTransaction() = this.getValidFragmentManager()?.beginTransaction()
        ?.replace(R.id.container_body, ArticleDetailsFragment(), "ArticleDetailsFragment")?.commitAllowingStateLoss()

    fun closeWindow(view: View?) {
        closeActivity = true
        closeActivity()
    }

    /**
     * On phones an installed goBackInterface handles back first; when it is null, backOrClose pops
     * or closes.
     */
    fun goBack(view: View?) {
        if (isTablet)
            closeWindow(view)
        else {
            closeActivity = false
            goBackInterface?.goBack() ?: backOrClose()
        }
    }

    /**
     * With one back stack entry it pops that entry; with zero entries, or after closeWindow, it
     * closes. Any throwable is logged, not rethrown.
     */
    override fun backOrClose() {
        try {
            if (!closeActivity) {
                if (this.getValidFragmentManager()?.backStackEntryCount == 0) {
                    closeActivity()
                } else {
                    this.getValidFragmentManager()?.popBackStack()
                }
            } else {
                closeActivity()
            }
        } catch (t: Throwable) {
            CommonUtilsKotlin.logExceptionInCrashlytics(t)
        }
    }

    /**
     * Back is handled on key up and consumed, so it always goes through goBack.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(currentFocus)
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        isOnUserLeaveHintCalled = false
        // Leaving the app and coming back closes the popup instead of showing it again.
        if (isActivtyExited)
            closeActivity()
    }

    override fun onPause() {
        super.onPause()
        // Cleared on each pause so that onStop decides the flag again.
        isActivtyExited = false
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isActivtyExited = false
        isOnUserLeaveHintCalled = true
    }

    override fun onStop() {
        super.onStop()
        // Example: pressing Home calls onUserLeaveHint, so onStop sets the flag true and the next
        // onResume closes the popup. Rotating sets isChangingConfigurations, which keeps the flag
        // false.
        isActivtyExited = !isChangingConfigurations && (isOnUserLeaveHintCalled || isFinishing)
    }

    /**
     * Flashcard and notebook extras are added only when their popup was opened; the exit flag and
     * both popup flags are always sent with RESULT_OK.
     */
    private fun closeActivity() {
        val intent = Intent()
        intent.putExtra("exitedFromResume", isActivtyExited)
        if (dashboardViewModel.isFlashcardPopupOpened) {
            intent.putExtra("totalFlashcardCount", flashCardViewModel.totalFlashcardCount)
            intent.putExtra("selectedDeckPosition", flashCardViewModel.selectedDeckPosition)
            intent.putExtra("flashcardDivisionNames", Gson().toJson(flashCardViewModel.flashcardDivisionNames))
            intent.putExtra("SAVED_FLASHCARD", flashCardViewModel.savedFlashcard)
        }
        if (dashboardViewModel.isNotebookPopupOpened) {
            intent.putExtra("OLD_SELECTED_NOTEBOOK_ID", flashCardViewModel.oldSelectedNotebookId)
            intent.putExtra("IS_NOTE_LIST_VIEW_COLLAPSED", flashCardViewModel.isNoteListViewCollapsed)
            intent.putExtra("SAVED_NOTEBOOK", flashCardViewModel.savedNotebook)
            intent.putExtra("NOTEBOOK_HTML_TO_ADD", flashCardViewModel.notebookHtmlToAdd)
        }
        intent.putExtra("isFlashcardPopupOpened", dashboardViewModel.isFlashcardPopupOpened)
        intent.putExtra("isNotebookPopupOpened", dashboardViewModel.isNotebookPopupOpened)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
