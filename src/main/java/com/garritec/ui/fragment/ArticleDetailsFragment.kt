package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.ArticleTableOfContentsAdapter
import com.garritec.bean.ArticleDefinition
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.extensions.isTablet
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.MedicalLibraryPopupActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

class ArticleDetailsFragment :
    Fragment(),
    GoBackInterface,
    WebviewHighlightInterface {
    // --- UI Elements and Data ---
    lateinit var binding: FragmentArticleDetailsBinding
    private var tableOfContentsAdapter: ArticleTableOfContentsAdapter? = null

    // --- Bottom Sheets & Modals' State Management ---
    private var settingsMenuBottomSheet: BottomSheetDialog? = null
    private var tableOfContentsBottomSheet: BottomSheetDialog? = null
    private var definitionPopup: AlertDialog? = null

    // --- Navigation & Content ---
    private var currentFontSize: Int = DEFAULT_FONT_SIZE
    private var colorMode: Int = QbankEnumsKotlin.ColorMode.WHITE.colorModeId
    private var defaultHighlightColor: String? = QbankEnums.HighlightColors.YELLOW.colorModeDesc
    private val articleDividerHTML: String = "<hr class=\"article-content-divider\">"

    // --- ViewModels ---
    lateinit var viewModel: ArticleDetailsViewModel
    lateinit var articleFlashcardViewModel: LectureFlashCardViewModel
    lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel

    // Lazily resolved host activity, application and preferences
    private val subscriptionActivity: SubscriptionActivity? by lazy {
        activity as? SubscriptionActivity
    }

    private val parentActivity: ParentActivity? by lazy {
        activity as? ParentActivity
    }

    private val qBankApplication: QbankApplication? by lazy {
        activity?.qBankApplicationContext()
    }
    val isTablet: Boolean by lazy { activity?.isTablet == true }

    private val fontSizePref: SharedPreferences?
        by lazy { activity?.getSharedPreferences("PREF_FONT_SIZE", Context.MODE_PRIVATE) }
    private val colorPref: SharedPreferences?
        by lazy { activity?.getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE) }
    /**
     * Reads false when the preferences are unavailable, because a null check is not equal to true.
     */
    private val isShowDefinitionEnabled: Boolean
        get() = colorPref?.getBoolean("isShowVocabularyHintEnabled", false) == true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentArticleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity?.updateCurrentFragmentTag(TAG)
        // Tablets keep the host's drawer and toolbar untouched. Only phones close the keyboard,
        // lock the drawer and install the basic toolbar.
        if (!isTablet) {
            subscriptionActivity?.apply {
                closeKeyBoard()
                // Posted so the drawer is locked after the current layout pass, not during view
                // creation.
                binding.root.post {
                    setDrawerLocked()
                }
                setupBasicToolbar(findViewById(R.id.toolbar))
            }
        }

        // --- ViewModels Initialization ---
        viewModel =
            ViewModelProviders.of(requireActivity()).get(ArticleDetailsViewModel::class.java)
        articleFlashcardViewModel =
            ViewModelProviders
                .of(requireActivity())
                .get(LectureFlashCardViewModel::class.java)
        articlesDashboardViewModel =
            ViewModelProviders.of(requireActivity()).get(MedicalLibraryDashboardViewModel::class.java)

        // On phones, back presses are routed to this fragment unless the article is a reference
        // opened from a question.
        if (!isTablet && !articlesDashboardViewModel.isReferenceArticleInQuestion) {
            parentActivity?.setGoBackInterface(this)
        }

        // --- UI Setup Based on Device Type (Phone vs. Tablet) ---
        binding.apply {
            isLoading = viewModel.isLoading
            isFromTestScreen = articlesDashboardViewModel.isFromTestScreen
            isFlashcardEnabled = CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription)
            isNotebookEnabled = CourseFeatureUtils.isProductEligibleForNotebook(qBankApplication?.subscription)
            // On tablets the container sits inside a DrawerLayout, so it needs DrawerLayout params
            // with no gravity, meaning it is laid out as content rather than as a sliding drawer.
            if (isTablet) {
                articleParentContainer.layoutParams =
                    DrawerLayout.LayoutParams(
                        DrawerLayout.LayoutParams.WRAP_CONTENT,
                        DrawerLayout.LayoutParams.WRAP_CONTENT,
                    ).apply { gravity = Gravity.NO_GRAVITY }
            }
        }
        // --- Listeners Setup ---
        setupClickListeners()
        setupObservers()
        // Must run after the ViewModels are assigned, because filterValidColorMode reads
        // articlesDashboardViewModel.
        retrieveSettingConfiguration()

        // With no application context, no service is initialised and no article details are
        // requested.
        qBankApplication?.let { application ->
            // --- Initial ViewModel Setup ---
            // Prevent Medical Library Retrofit module initialization when referenceArticleId is not 0
            // in the test screen.
            viewModel.initializeRetrofitService(application.retrofitApiService)
            // On the test screen the dashboard Retrofit service is set up only when no reference
            // article is given (referenceArticleId == 0); off the test screen it is always set up.
            // The article details service above is set up in every case.
            if ((!articlesDashboardViewModel.isFromTestScreen) || articlesDashboardViewModel.referenceArticleId == 0) {
                articlesDashboardViewModel.initializeRetrofitService(application.retrofitApiService)
            }

            articleFlashcardViewModel.initializeApiService(application.apiService)

            // Fetch details of the currently selected article
            initializeArticleDetails(
                articleLibraryId = application.subscription.articlesLibraryId,
                qbankTypeId = CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(application.subscription),
            )
        }
        articlesDashboardViewModel.setVisibleFragmentTag(TAG)

        // The open/closed state of the bottom panel and any open definition popup live in the
        // ViewModel, so they are restored here after the view is recreated.
        if (viewModel.isBottomMenuPanelOpened) {
            showOrHideBottomMenuPanel(true, true)
        }

        viewModel.currentDefinition?.let { showDefinitionDialog(it) }
    }

    private fun initializeArticleDetails(
        articleLibraryId: String,
        qbankTypeId: Int,
    ) {
        val currentSelectedArticle = articlesDashboardViewModel.selectedArticle ?: return

        // Details are fetched only when the selected article differs from the one the
        // activity-scoped ViewModel already holds, so recreating the view (e.g. on rotation)
        // reuses the loaded article instead of requesting it again. If no article is selected,
        // nothing is fetched.
        if (currentSelectedArticle.articleObjectId != viewModel.currentArticleDetails?.articleObjectId) {
            viewModel.getArticleDetails(
                currentSelectedArticle.userArticleInfo?.id,
                currentSelectedArticle.parentCmsId,
                currentSelectedArticle.articleId,
                articleLibraryId,
                currentSelectedArticle.articleObjectId,
                qbankTypeId,
            )
        }
    }

    private fun retrieveSettingConfiguration() {
        // Falls back to DEFAULT_FONT_SIZE (12) both when the key is missing and when the
        // preferences cannot be obtained. The stored value is not clamped to the
        // MIN_FONT_SIZE–MAX_FONT_SIZE range (8–22) here.
        currentFontSize = fontSizePref?.getInt("FONT_SIZE_PTS", DEFAULT_FONT_SIZE) ?: DEFAULT_FONT_SIZE
        colorPref?.let {
            // A colour mode held by a MedicalLibraryPopupActivity host takes priority over the
            // saved preference.
            val storedColorMode =
                (activity as? MedicalLibraryPopupActivity)?.colorMode ?: it.getInt(
                    "colorMode",
                    QbankEnums.ColorMode.WHITE.colorModeId,
                )
            colorMode = filterValidColorMode(storedColorMode)

            defaultHighlightColor =
                it.getString(
                    "defaultHighlightColor",
                    QbankEnums.HighlightColors.YELLOW.colorModeDesc,
                )

            // Ensure default preferences are set if not already present
            if (!it.contains("isAddToFlashcardEnabled")) it.edit().putBoolean("isAddToFlashcardEnabled", true).apply()
            if (!it.contains("isAddToNotebookEnabled")) it.edit().putBoolean("isAddToNotebookEnabled", true).apply()
            // Defaults are written only when a key is absent, so a user's saved false is never
            // reset to true.
            if (!it.contains("isShowVocabularyHintEnabled")) {
                it.edit().putBoolean("isShowVocabularyHintEnabled", true).apply()
            }

            // Sync 'enableAddToExistingCard' preference
            it.edit().putBoolean("enableAddToExistingCard", it.getBoolean("isAddToFlashcardEnabled", false)).apply()
        }
    }

    /**
     * Off the test screen only WHITE and BLACK are accepted; any other stored mode falls back to
     * WHITE. On the test screen the stored value passes through unchanged.
     */
    private fun filterValidColorMode(colorModeId: Int): Int =
        if (colorModeId !in listOf(QbankEnumsKotlin.ColorMode.WHITE.colorModeId, QbankEnumsKotlin.ColorMode.BLACK.colorModeId) &&
            !articlesDashboardViewModel.isFromTestScreen
        ) {
            QbankEnumsKotlin.ColorMode.WHITE.colorModeId
        } else {
            colorModeId
        }

    companion object {
        const val TAG = "ArticleDetailsFragment"
        private const val MIN_FONT_SIZE = 8
        private const val MAX_FONT_SIZE = 22
        private const val DEFAULT_FONT_SIZE = 12
        private const val WEBVIEW_BASE_URL = "file:///android_asset/"
        private const val OVERRIDE_URL_DELIMITER = ":"
        private const val RELATED_ARTICLE_LINK = "RelatedArticleLink"
        private const val BACK_TO_PREVIOUS_LINK = "BackToPreviousLink"
        const val PARENT_ID = "medicalLibraryArticle"
        private const val MEDIA_WINDOW_ACTIVITY: Int = 30
        private const val SEARCH_DEBOUNCE_TIMEOUT: Long = 300
        private const val SEARCH_NAVIGATION_DIRECTION_NEXT = 0
        private const val SEARCH_NAVIGATION_DIRECTION_INITIAL = 1
        private const val SEARCH_NAVIGATION_DIRECTION_PREVIOUS = 2
    }
}
