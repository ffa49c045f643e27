/*
 * Shows one medical-library article in a WebView and builds the native screen around it: toolbar,
 * bottom menu panel, settings sheet or drawer, table of contents, in-article search, definitions,
 * bookmarks, and the flashcard, notebook, feedback and annotation popups. onViewCreated gets three
 * activity-scoped view models, loads font, color and highlight preferences, registers observers
 * and requests the selected article. toFormattedHTML builds the page as one HTML string, which is
 * loaded with the asset folder as base. Once the page has loaded, native code drives it through
 * evaluateJavascript calls for font size, color mode, search, highlights and definitions. The page
 * calls back through ArticleDetailsJSInterface and through link clicks caught in
 * processUrlClickOnWebView. Popup activities report back through onActivityResult by request code,
 * and moves between articles, search, bookmarks and the dashboard go through the dashboard view
 * model's back-stack deque.
 */
package com.garritec.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garritec.R
import com.garritec.adapters.ArticleTableOfContentsAdapter
import com.garritec.adapters.setBookmarkButtonColor
import com.garritec.adapters.setSearchResultNavigationButtonColor
import com.garritec.bean.ArticleAnnotation
import com.garritec.bean.ArticleBookmarks
import com.garritec.bean.ArticleCategory
import com.garritec.bean.ArticleContent
import com.garritec.bean.ArticleDefinition
import com.garritec.bean.ArticleDetails
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.FlatArticleContentHeader
import com.garritec.bean.Header
import com.garritec.bean.MediaKotlin
import com.garritec.bean.Notebook
import com.garritec.bean.Subscription
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.webview.CustomWebview16Above
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.databinding.LayoutArticleDetailsSettingsBinding
import com.garritec.databinding.LayoutArticleTableOfContentsBinding
import com.garritec.databinding.LayoutSearchInArticleBarBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.invisible
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.containsIgnoreCase
import com.garritec.extensions.getBehavior
import com.garritec.extensions.getBottomSheetRoot
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideSpecificToolbarOptions
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerBottomSheetCallback
import com.garritec.extensions.resolveThemeAttrColor
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.startsWithIgnoreCase
import com.garritec.extensions.topLevelProduct
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.AnnotatePopupActivityKotlin
import com.garritec.ui.activity.ExhibitWindowActivityKotlin
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.FlashcardPopupActivity
import com.garritec.ui.activity.MedicalLibraryPopupActivity
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.ArticleSearchState
import com.garritec.viewmodel.Flashcard
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.MedicalLibraryBackStackNode
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * GoBackInterface lets the host reach onBackToPreviousClick through goBack once
 * setGoBackInterface(this) has been called on phones. WebviewHighlightInterface gives the
 * WebView's selection menu addHighlight and getSelectedTextAndAddToFlashCard; only the menu-id
 * variant of addHighlight does work here.
 */
class ArticleDetailsFragment :
    Fragment(),
    GoBackInterface,
    WebviewHighlightInterface {
    // --- UI Elements and Data ---
    lateinit var binding: FragmentArticleDetailsBinding
    /**
     * Kept so highlightTableOfContentsHeaderOnMobile can rebind the old and new highlighted rows.
     * It is null until setupTableOfContentsBottomSheet first runs and is replaced each time that
     * method runs.
     */
    private var tableOfContentsAdapter: ArticleTableOfContentsAdapter? = null

    // --- Bottom Sheets & Modals' State Management ---
    private var settingsMenuBottomSheet: BottomSheetDialog? = null
    /**
     * Built by setupTableOfContentsBottomSheet and shown by the table of contents button; it stays
     * null until that method runs.
     */
    private var tableOfContentsBottomSheet: BottomSheetDialog? = null
    /**
     * The open definition dialog, kept so onDismissDefinitionDialog can close it from any of its
     * buttons.
     */
    private var definitionPopup: AlertDialog? = null
    /**
     * Collector of the search view's text changes. setupSearchView starts a new one only when this
     * is null or no longer active, so repeated setup never runs two collectors at once.
     */
    private var searchQueryJob: Job? = null

    // --- Navigation & Content ---
    private var currentFontSize: Int = DEFAULT_FONT_SIZE
    /**
     * Color mode id used for the page body class, popup extras and checkbox styling.
     * retrieveSettingConfiguration loads it, and applyColorModeChange updates and persists it.
     */
    private var colorMode: Int = QbankEnumsKotlin.ColorMode.WHITE.colorModeId
    /**
     * Name of the highlight color chosen in the settings menu. The menu code compares it with
     * YELLOW, GREEN, BLUE, PINK and ORANGE, and any other value is painted as yellow.
     */
    private var defaultHighlightColor: String? = QbankEnums.HighlightColors.YELLOW.colorModeDesc
    /**
     * Inserted at most twice per page: once between the tag row and the article body, and once at
     * the top of the related-articles block when there are related articles.
     */
    private val articleDividerHTML: String = "<hr class=\"article-content-divider\">"

    // --- ViewModels ---
    lateinit var viewModel: ArticleDetailsViewModel
    lateinit var articleFlashcardViewModel: LectureFlashCardViewModel
    lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel

    // Lazily resolved host activity, application and preferences
    private val subscriptionActivity: SubscriptionActivity? by lazy {
        // Each lazy value captures activity the first time it is read. That first read must happen
        // while the fragment is attached, because a null result then stays null for the life of
        // this fragment.
        activity as? SubscriptionActivity
    }

    private val parentActivity: ParentActivity? by lazy {
        activity as? ParentActivity
    }

    private val qBankApplication: QbankApplication? by lazy {
        activity?.qBankApplicationContext()
    }
    val isTablet: Boolean by lazy { activity?.isTablet == true }

    /**
     * Both are app-private named preference files. In this class fontSizePref only holds
     * FONT_SIZE_PTS. colorPref holds the color mode, the default highlight color and all the
     * feature switch states.
     */
    private val fontSizePref: SharedPreferences?
        by lazy { activity?.getSharedPreferences("PREF_FONT_SIZE", Context.MODE_PRIVATE) }
    private val colorPref: SharedPreferences?
        by lazy { activity?.getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE) }
    /**
     * Read fresh on every access, so a switch change takes effect at once. It is false when the
     * preferences are unavailable or the key is missing, although retrieveSettingConfiguration
     * writes true for a missing key on first run.
     */
    private val isShowDefinitionEnabled: Boolean
        get() = colorPref?.getBoolean("isShowVocabularyHintEnabled", false) == true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here; the fragment framework attaches the returned root
        // itself.
        binding = FragmentArticleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        parentActivity?.updateCurrentFragmentTag(TAG)
        // Phones only. post defers the drawer lock until after the current layout pass, and the
        // shared toolbar gets the header, the back button and the title.
        if (!isTablet) {
            subscriptionActivity?.apply {
                closeKeyBoard()
                binding.root.post {
                    setDrawerLocked()
                }
                setupBasicToolbar(findViewById(R.id.toolbar))
            }
        }

        // --- ViewModels Initialization ---
        viewModel =
            ViewModelProviders.of(requireActivity()).get(ArticleDetailsViewModel::class.java)
        // All three view models are scoped to the host activity. Their state therefore survives
        // recreation of this fragment's view and is shared with other fragments of that activity,
        // which lets the panel and definition state be restored at the end of this method.
        articleFlashcardViewModel =
            ViewModelProviders
                .of(requireActivity())
                .get(LectureFlashCardViewModel::class.java)
        articlesDashboardViewModel =
            ViewModelProviders.of(requireActivity()).get(MedicalLibraryDashboardViewModel::class.java)

        // On phones back presses are routed to this fragment, except when a reference article is
        // shown inside a question. In that case onRelatedArticleClick claims back handling once
        // the reader moves to another article.
        if (!isTablet && !articlesDashboardViewModel.isReferenceArticleInQuestion) {
            parentActivity?.setGoBackInterface(this)
        }

        // --- UI Setup Based on Device Type (Phone vs. Tablet) ---
        binding.apply {
            // Data-binding variables drive the layout. isLoading is the view model's observable
            // flag, which onPageFinished sets to false when the page is ready.
            isLoading = viewModel.isLoading
            isFromTestScreen = articlesDashboardViewModel.isFromTestScreen
            isFlashcardEnabled = CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription)
            isNotebookEnabled = CourseFeatureUtils.isProductEligibleForNotebook(qBankApplication?.subscription)
            if (isTablet) {
                // On tablets the container sits inside a DrawerLayout and is reset to wrap-content
                // with no gravity.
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
        // Must run before the page HTML is built, because toFormattedHTML reads currentFontSize
        // and colorMode. It also seeds the switch preferences that setupSettingsMenu reads later.
        retrieveSettingConfiguration()

        qBankApplication?.let { application ->
            // --- Initial ViewModel Setup ---
            // Prevent Medical Library Retrofit module initialization when referenceArticleId is not 0
            // in the test screen.
            viewModel.initializeRetrofitService(application.retrofitApiService)
            if ((!articlesDashboardViewModel.isFromTestScreen) || articlesDashboardViewModel.referenceArticleId == 0) {
                articlesDashboardViewModel.initializeRetrofitService(application.retrofitApiService)
            }

            // The flashcard view model gets its own API service, separate from the Retrofit
            // service used by the two article view models.
            articleFlashcardViewModel.initializeApiService(application.apiService)

            // Fetch details of the currently selected article
            initializeArticleDetails(
                articleLibraryId = application.subscription.articlesLibraryId,
                qbankTypeId = CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(application.subscription),
            )
        }
        // Marks this screen as the visible one on the shared dashboard view model.
        articlesDashboardViewModel.visibleFragmentTag = TAG

        // When the view is recreated with the panel open, the panel is restored at full alpha with
        // no animation.
        if (viewModel.isBottomMenuPanelOpened) {
            showOrHideBottomMenuPanel(true, true)
        }

        // Reopens a definition dialog that was open before the view was recreated.
        // showDefinitionDialog returns early when definitions are switched off.
        viewModel.currentDefinition?.let { showDefinitionDialog(it) }
    }

    /**
     * Fetches details only when the selected article differs from the one the view model already
     * holds, so a recreated view reuses the loaded details instead of fetching again. Returns
     * without doing anything when no article is selected.
     */
    private fun initializeArticleDetails(
        articleLibraryId: String,
        qbankTypeId: Int,
    ) {
        val currentSelectedArticle = articlesDashboardViewModel.selectedArticle ?: return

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

    /**
     * Loads font size, color mode and default highlight color into fields, and writes first-run
     * defaults for the feature switches. A missing font-size preference file falls back to
     * DEFAULT_FONT_SIZE.
     */
    private fun retrieveSettingConfiguration() {
        currentFontSize = fontSizePref?.getInt("FONT_SIZE_PTS", DEFAULT_FONT_SIZE) ?: DEFAULT_FONT_SIZE
        colorPref?.let {
            // When the host is a MedicalLibraryPopupActivity, its own color mode wins over the
            // stored one.
            val storedColorMode =
                (activity as? MedicalLibraryPopupActivity)?.colorMode ?: it.getInt(
                    "colorMode",
                    QbankEnums.ColorMode.WHITE.colorModeId,
                )
            // The raw value passes through filterValidColorMode, so a mode not allowed outside the
            // test screen never reaches the page.
            colorMode = filterValidColorMode(storedColorMode)

            defaultHighlightColor =
                it.getString(
                    "defaultHighlightColor",
                    QbankEnums.HighlightColors.YELLOW.colorModeDesc,
                )

            // Ensure default preferences are set if not already present
            if (!it.contains("isAddToFlashcardEnabled")) it.edit().putBoolean("isAddToFlashcardEnabled", true).apply()
            // Missing keys become true, so a fresh install starts with flashcards, notebook and
            // vocabulary hints switched on. Any stored choice, including false, is left as it is.
            if (!it.contains("isAddToNotebookEnabled")) it.edit().putBoolean("isAddToNotebookEnabled", true).apply()
            if (!it.contains("isShowVocabularyHintEnabled")) {
                it.edit().putBoolean("isShowVocabularyHintEnabled", true).apply()
            }

            // Sync 'enableAddToExistingCard' preference
            it.edit().putBoolean("enableAddToExistingCard", it.getBoolean("isAddToFlashcardEnabled", false)).apply()
        }
    }

    /**
     * Outside the test screen only white and black are accepted, and any other id becomes white.
     * On the test screen every id passes unchanged. For example, a stored id that is neither white
     * nor black shows as white in the library but is kept as stored on the test screen.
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
        /**
         * Font sizes are in points. onFontSizeChangeButtonClick keeps them between MIN_FONT_SIZE
         * and MAX_FONT_SIZE. 12 is also the smallest size for which toFormattedHTML writes sub and
         * sup rules.
         */
        private const val MIN_FONT_SIZE = 8
        private const val MAX_FONT_SIZE = 22
        private const val DEFAULT_FONT_SIZE = 12
        private const val WEBVIEW_BASE_URL = "file:///android_asset/"
        private const val OVERRIDE_URL_DELIMITER = ":"
        private const val RELATED_ARTICLE_LINK = "RelatedArticleLink"
        private const val BACK_TO_PREVIOUS_LINK = "BackToPreviousLink"
        /**
         * The same id as the content div written by toFormattedHTML, as the container passed to
         * LectureTools, and as the element counted by showSearchResultsIndexAndCount.
         */
        const val PARENT_ID = "medicalLibraryArticle"
        /**
         * Request code for the exhibit window. It is matched in onActivityResult, where only
         * RESULT_OK is handled.
         */
        private const val MEDIA_WINDOW_ACTIVITY: Int = 30
        /**
         * Milliseconds the search text must stay unchanged before a query runs.
         */
        private const val SEARCH_DEBOUNCE_TIMEOUT: Long = 300
        /**
         * Offsets added to total minus current in tryScrollToSearchResultByIndexDescending: 0
         * reaches the next result, 1 the current one and 2 the previous one.
         */
        private const val SEARCH_NAVIGATION_DIRECTION_NEXT = 0
        private const val SEARCH_NAVIGATION_DIRECTION_INITIAL = 1
        private const val SEARCH_NAVIGATION_DIRECTION_PREVIOUS = 2
    }

    /**
     * Every collector runs in the view lifecycle scope and every observer uses viewLifecycleOwner.
     * They stop when the view is destroyed and are registered again by the next onViewCreated.
     */
    private fun setupObservers() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch { observeArticleDetailsState(viewModel, this@ArticleDetailsFragment) }
            viewLifecycleOwner.lifecycleScope.launch { observeArticleHeaders(viewModel, this@ArticleDetailsFragment) }

            onArticleMediaFetched.observe(
                viewLifecycleOwner, ArticleExhibitPopupHandler(this@ArticleDetailsFragment)
            )
            exception.observe(viewLifecycleOwner, ArticleDetailsExceptionHandler(this@ArticleDetailsFragment))
            // Any emission shows the upgrade alert; the emitted value itself is ignored.
            showUpgradeToUnlock.observe(viewLifecycleOwner) {
               activity?.showSubscriptionUpgradeAlert(getString(R.string.article))
            }
        }
        articlesDashboardViewModel.apply {
            onUpdateArticleDetailsContentById.observe(viewLifecycleOwner) {
                // Clearing the flag before the refresh lets flashcards be requested again for the
                // newly loaded article.
                articleFlashcardViewModel.isInitialFlashCardCallDone = false
                refreshArticleDetailsPage(targetArticleContent = it)
            }
            onTableOfContentsHeaderClick.observe(
                viewLifecycleOwner, TableOfContentsItemClickHandler(this@ArticleDetailsFragment)
            )
            exception.observe(viewLifecycleOwner, ArticleDetailsSecondaryExceptionHandler(this@ArticleDetailsFragment))
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle pauses collection while the view is below STARTED, and null
                // values are dropped before they reach the collector.
                bookmarksUpdateStateFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .filterNotNull()
                    .collect(ArticleBookmarkCollector(this@ArticleDetailsFragment))
            }
        }
        articleFlashcardViewModel.apply {
            // Each emission requests the flashcards for the current article's content ids, typed
            // as article content.
            getContentFlashCardsCallInitialized.observe(viewLifecycleOwner) {
                getContentFlashCards(
                    viewModel.contentIds,
                    QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId()
                )
            }
        }
    }

    /**
     * Shows the error dialog only while the fragment has a context; when detached, nothing is
     * shown.
     */
    fun handleExceptions(exception: CustomException) {
        context?.showExceptionAlertDialog(exception)
    }

    private fun setupClickListeners() {
        binding.tableOfContentsButton?.setOnClickListener {
            // Shows the sheet only if it has been built and is not already showing. The button may
            // be absent from a layout, so the safe call skips it.
            tableOfContentsBottomSheet?.takeIf { !it.isShowing }?.show()
        }
        binding.articleNotebookButton.setOnClickListener {
            // An empty HTML string opens the notebook with nothing to add.
            openMyNotebookPopup("")
        }
        binding.articleFlashcardButton.setOnClickListener {
            // On the test screen the card is built from the current question, and elsewhere from
            // the loaded article. A missing subscription id becomes 0 through orZero.
            val addQuestionFlashcard = if (articlesDashboardViewModel.isFromTestScreen) {
                viewModel.getAddQuestionFlashcard(
                    question = articlesDashboardViewModel.currentQuestion,
                    subscriptionId = qBankApplication?.subscription?.subscriptionId.orZero()
                )
            } else {
                viewModel.getAddArticleFlashcard(
                    article = viewModel.currentArticleDetails,
                    subscriptionId = qBankApplication?.subscription?.subscriptionId.orZero()
                )
            }
            showFlashCardPopup(
                flashCard = addQuestionFlashcard,
                textToAdd = null,
                event = QbankEnums.FlashcardEvent.SEE_ALL
            )
        }
        binding.articleFeedbackButton.setOnClickListener {
            navigateToFeedBackWindowActivity()
        }
        binding.articleBookmarkButton.setOnClickListener { view ->
            viewModel.currentArticleDetails?.apply {
                val articleId = articleId
                val userArticleId = userArticleInfo?.id
                // Example: a stored true gives false and a stored false gives true. With no user
                // info the value is null; it is sent as false, the button is deselected and the
                // binding value stays null.
                val isBookmarked = userArticleInfo?.isBookmarked?.not()
                // The local copy is stamped with the new state, so the next click toggles from it.
                userArticleInfo = userArticleInfo?.copy(isBookmarked = isBookmarked ?: false)
                // A single-entry list is saved, carrying the existing user record id, or null when
                // there is none.
                articlesDashboardViewModel.saveBookmarkArticles(
                    qBankApplication?.subscription?.articlesLibraryId.orEmpty(),
                    articleBookmarks = listOf(
                        ArticleBookmarks(
                            articleId = articleId,
                            isBookmarked = isBookmarked ?: false,
                            id = userArticleId
                        )
                    )
                )
                binding.isBookmarked = isBookmarked
                view.isSelected = isBookmarked ?: false
            }
        }
        binding.articleSearchButton.setOnClickListener {
            onArticleSearchClick()
        }
        binding.searchInArticleBar.previousSearchButton.setOnClickListener {
            goToPreviousSearch()
        }
        binding.searchInArticleBar.nextSearchButton.setOnClickListener {
            goToNextSearch()
        }
        binding.searchInArticleBar.matchCaseCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onMatchCaseCheckBoxClick(isChecked)
        }
    }

    /**
     * Called only on phones from onViewCreated. The back button goes through
     * onBackToPreviousClick, and the title is set to the medical library string only when it
     * differs, so an equal title is not written again.
     */
    private fun setupBasicToolbar(toolbar: Toolbar) {
        toolbar.findViewById<View>(R.id.message_details_header).visible()
        toolbar.findViewById<View>(R.id.message_back_button).apply { visible() }.setOnClickListener {
            onBackToPreviousClick()
        }
        with(toolbar.findViewById<CustomTextView>(R.id.message_title)) {
            visible()
            if (text != getString(R.string.medical_library)) {
                text = getString(R.string.medical_library)
            }
        }
    }

    /**
     * Shows the home and settings buttons. The settings bottom sheet only exists after
     * setupSettingsMenu has run, which never happens on the test screen, so there the button does
     * nothing.
     */
    private fun setupToolbarIcons(toolbar: Toolbar) {
        toolbar.findViewById<CustomTextView>(R.id.article_home_button).apply { visible() }
            .setOnClickListener {
                onHomeButtonClick()
            }

        toolbar.findViewById<CustomTextView>(R.id.article_settings_button).apply { visible() }
            .setOnClickListener {
                settingsMenuBottomSheet?.takeIf { !it.isShowing }?.show()
            }
    }

    /**
     * Applies loaded details to the screen in order: user info goes to the dashboard, the toolbar
     * is wired, the page loads, bookmark state is set, then the settings menu is built or the
     * drawer is locked, and the search bar is restored.
     */
    fun setupArticleDetailsUI(articleDetails: ArticleDetails) {
        articleDetails.userArticleInfo?.let {
            articlesDashboardViewModel.updateUserArticleInfo(it, true)
        }
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { setupToolbarIcons(it) }
        binding.articleView.let {
            setupArticleWebView(it, articleDetails)
            binding.isBookmarked = articleDetails.userArticleInfo?.isBookmarked
        }
        // The test screen gets no settings menu, so the drawer that would hold it on tablets is
        // kept closed.
        if (articlesDashboardViewModel.isFromTestScreen) {
            binding.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            setupSettingsMenu(articleDetails)
        }
        setupSearchInArticleBar(binding.searchInArticleBar)
    }

    /**
     * Loads another article in place. It clears the header highlight request, hides the panel
     * without animation, closes the search bar, resets search and match case, and hides the
     * WebView until onPageFinished shows it again. Does nothing when the content is null or the
     * subscription is unavailable.
     */
    private fun refreshArticleDetailsPage(targetArticleContent: ArticleContent?) {
        if (targetArticleContent == null) return
        val subscription: Subscription = qBankApplication?.subscription ?: return
        articlesDashboardViewModel.onHighlightArticleHeaderRequest.value = null
        showOrHideBottomMenuPanel(false, true)
        showOrCloseSearchInArticleBar(false)
        viewModel.resetSearch()
        viewModel.isMatchCaseChecked = false
        binding.searchInArticleBar.matchCaseCheckBox.isChecked = false
        // invisible keeps the view's layout space, so the page area does not collapse while the
        // next page loads.
        binding.articleView.invisible()
        val articlesLibraryId: String? = subscription.articlesLibraryId
        val articleId: Int = targetArticleContent.articleId
        val userArticleInfoId: String? = targetArticleContent.userArticleInfo?.id
        val parentCmsId: Int = targetArticleContent.parentCmsId
        val articleObjectId: String = targetArticleContent.articleObjectId
        val qbankTypeId: Int = CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(subscription)
        viewModel.getArticleDetails(
            userArticleInfoId,
            parentCmsId,
            articleId,
            articlesLibraryId!!,
            articleObjectId,
            qbankTypeId
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupArticleWebView(
        articleWebView: CustomWebview16Above,
        articleDetails: ArticleDetails
    ) {

        articleWebView.settings.apply {
            builtInZoomControls = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // File access and JavaScript let the page load and run the bundled stylesheets and
            // scripts listed in buildLinksAndScriptHTML.
            allowFileAccess = true
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
        }
        articleWebView.initializeWebView(
            activity?.topLevelProduct,
            highlightModeEnabled = false,
            isTablet = isTablet(),
            isArticleWebView = true,
            userDecksEnabled = CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription),
            notebookEnabled = CourseFeatureUtils.isProductEligibleForNotebook(qBankApplication?.subscription)
        )
        // Scrollbars are hidden completely, not just faded.
        articleWebView.isScrollbarFadingEnabled = false
        articleWebView.isVerticalScrollBarEnabled = false
        articleWebView.setDisplayMenuOnWebview(true)
        articleWebView.webViewClient = object : WebViewClient() {
            // Every step after the spinner stops calls functions that the page's scripts define,
            // so the steps can only run once loading has finished. Order: stop loading, show the
            // view, then definitions, the earlier search, highlights and uppercase headers.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                viewModel.isLoading.set(false)
                articleWebView.visible()
                // On tablets the view is also shown again once the content has actually been
                // drawn.
                if (isTablet()) articleWebView.registerWebViewContentRenderListener()
                toggleArticleDefinitions(isEnabled = isShowDefinitionEnabled)
                retrievePreviousSearchResults()
                initHighlightJS()
                uppercaseArticleHeaders()
            }

            // Returning true keeps the WebView from navigating on its own; every link is routed
            // through processUrlClickOnWebView instead.
            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                processUrlClickOnWebView(request)
                return true
            }
        }

        articleWebView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView, url: String, message: String, result: JsResult
            ): Boolean {
                activity.showAlertDialog(
                    null,
                    message = message,
                    negativeLabel = getString(R.string.ok),
                )
                // Confirming at once releases the page script, which waits while a JavaScript
                // alert is pending. The native dialog only shows the message.
                result.confirm()
                return true
            }
        }

        // The name must match the object that page scripts call, such as the onClick of the
        // settings icon written by buildArticleSettingsIconHTML.
        articleWebView.addJavascriptInterface(ArticleDetailsJSInterface(), "articleDetailsInterface")
        // With the asset folder as base, relative hrefs and script sources in the page resolve to
        // bundled files; the last argument is the history URL.
        articleWebView.loadDataWithBaseURL(
            "file:///android_asset/",
            toFormattedHTML(articleDetails),
            "text/html",
            "utf-8",
            "about:blank"
        )
    }

    /**
     * Routes clicked page links. The checks run in order and the first match wins: related
     * article, digits-only media id, back link, then anything containing http. Any other link does
     * nothing.
     */
    private fun processUrlClickOnWebView(request: WebResourceRequest) {
        val url = request.url.toString()
        // Links in the article resolve against the asset base URL, so strip it first.
        val urlWithoutFilePrefix = url.substringAfter("file:///android_asset/")
        when {
            urlWithoutFilePrefix.startsWithIgnoreCase("RelatedArticleLink") -> {
                // Example: RelatedArticleLink:42 yields 42. A non-number after the colon yields
                // null, which onRelatedArticleClick turns into 0 with orZero.
                val articleId = urlWithoutFilePrefix.substringAfter(":").toIntOrNull()
                onRelatedArticleClick(articleId)
            }

            // A remainder made only of digits is treated as a media id, and the exhibits for it
            // are fetched through the view model.
            TextUtils.isDigitsOnly(urlWithoutFilePrefix) -> {
                viewModel.getExhibitsByMediaId(mediaId = urlWithoutFilePrefix)
            }

            urlWithoutFilePrefix == "BackToPreviousLink" -> {
                onBackToPreviousClick()
            }

            // An absolute web address has no asset prefix, so substringAfter returns it whole and
            // it opens in an outside app through ACTION_VIEW.
            urlWithoutFilePrefix.containsIgnoreCase("http") -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithoutFilePrefix)))
            }
        }
    }

    /**
     * Builds the page as one string. It holds a head with scripts and styles sized from
     * currentFontSize, then a body classed by color mode with the title, tag row, divider, the
     * article text after CommonUtils handles its definitions, and related articles.
     */
    private fun toFormattedHTML(articleDetails: ArticleDetails): String = StringBuilder().apply {
        append(
            """
        <html>
            <head>
                ${buildLinksAndScriptHTML()}
                <style type= "text/css">
                body {font-size: ${currentFontSize}pt; overflow-wrap: break-word;}
                table {font-size: ${currentFontSize}pt;}
        """
        )
        // Example: at 12pt sub and sup get 2pt, and at 22pt they get 12pt. Below 12 no sub or sup
        // rule is written here.
        if (currentFontSize >= 12) {
            val supFontSize = currentFontSize - 10
            append(
                "sub {font-size: ${supFontSize}pt;}",
                "sup {font-size: ${supFontSize}pt;}"
            )
        }
        append(
            "img {max-width:100%;width:auto}",
            "</style>"
        )
        append("</head>")
        // The body class comes from the current color mode, so the page styles match it; the
        // scroll handler is a page script function.
        append(
            "<body class=\"${QbankEnumsKotlin.ColorMode.getColorModeById(colorMode).toCssClassName()}\" " +
                    "onScroll=\"onArticleBodyScroll();\">\n"
        )
        append(buildArticleTitleHTML(articleDetails.articleTitle))
        append(buildArticleTagsHTML(articleDetails.articleCategories ?: listOf()))
        append(articleDividerHTML)
        // The id is the container that LectureTools is created for.
        append(
            "<div id=medicalLibraryArticle onClick=\"onArticleBodyClick(event);\" " +
                    "class=\"article-details-content\">"
        )
        append(CommonUtils.handleDefinitionsInHtml(StringBuilder(articleDetails.articleText)))
        append("</div>")
        append(buildRelatedArticlesHTML(articleDetails.relatedArticles ?: listOf()))
        append("</body>")
        append("</html>")
    }.toString()


    /**
     * The viewport limits zoom to 3.5 and turns off user scaling. isTablet is written into the
     * page as a quoted string, and the LectureTools instance is bound to the medicalLibraryArticle
     * container.
     */
    private fun buildLinksAndScriptHTML(): String = """
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=no">
        <link type="text/css" rel="stylesheet" href="bootstrap.min.css">
        <link type="text/css" rel="stylesheet" href="tooltipster.bundle.min.css">
        <link type="text/css" rel="stylesheet" href="tooltipster-sideTip-light.min.css">
        <link rel="stylesheet" type="text/css" href="${CommonUtils.getTableMediaCssPath(activity)}">
        <link rel="stylesheet" href="webFontAwesome/fontawesome-all.min.css"/>
        <link type="text/css" rel="stylesheet" href="styles.css">
        <link type="text/css" rel="stylesheet" href="reference_article.css">
        <script type="text/javascript" src="jquery-3.1.1.min.js"></script>
        <script type="text/javascript" src="jqueryui-1.11.3.min.js"></script>
        <script type="text/javascript" src="jQuery-ui-touch-min.js"></script>
        <script type="text/javascript" src="common.js"></script>
        <script type="text/javascript" src="highlight.js"></script>
        <script type="text/javascript" src="bootstrap.min.js"></script>
        <script type="text/javascript" src="reference_article.js"></script>
        <script type="text/javascript" src="rangeSelection.js"></script>
        <script type="text/javascript" src="LectureTools.js"></script>
        <script type="text/javascript" src="lectureSearch.js"></script>
        <script type="text/javascript" src="tooltipster.bundle.min.js"></script>
        <script type="text/javascript" src="tooltipster-scrollableTip.min.js"></script>
        <script type="text/javascript" src = "MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML"></script>
        <script type="text/javascript" src = "MathJax/extensions/mml3jax.js"></script>
        <script type="text/x-mathjax-config">MathJax.Hub.Config({ messageStyle : "none",showMathMenu: false });</script>
        <script>var isTablet = "${isTablet()}";</script>
        <script>var LectureTools = new LectureTools("medicalLibraryArticle", false, null, 1, 0);</script>
        """

    /**
     * The back link block is included only on tablets.
     */
    private fun buildArticleTitleHTML(articleTitle: String?) = """
            <div class="article-top-header">
                ${asTabletOnlyContent(buildBackToPreviousPageHTML())}
                <div class="article-title">${articleTitle.orEmpty()}</div>
            </div>
        """

    private fun buildBackToPreviousPageHTML(): String = """
            <a href="BackToPreviousLink" class="back-to-previous-link">
                ${buildBackToPreviousPageLinkOrSpacer()}
            </a>
        """

    /**
     * The text is empty when the back stack is empty, so the anchor is still written but shows
     * nothing.
     */
    private fun buildBackToPreviousPageLinkOrSpacer() =
        "Back to Previous Page".takeIf { articlesDashboardViewModel.backStackDeque.isNotEmpty() }
            .orEmpty()

    /**
     * Tags are joined with no separator. The settings icon appears only on tablets, and
     * buildArticleSettingsIconHTML leaves it out on the test screen.
     */
    private fun buildArticleTagsHTML(articleCategories: List<ArticleCategory>): String = """
        <div class="tags-container d-flex">
            <div class="tags-scrollable">
                ${articleCategories.joinToString(separator = "") { buildArticleTagItemHTML(it) }}
            </div>
            <div class="settings-icon-container">
                ${asTabletOnlyContent(buildArticleSettingsIconHTML())}
            </div>
        </div>
        """

    private fun buildArticleTagItemHTML(articleCategory: ArticleCategory): String = """
        <div class="article-tag">
            ${articleCategory.categoryName}
        </div>
        """

    /**
     * Tapping the icon calls onBuiltInSettingsClick through the JavaScript interface, which opens
     * the right drawer.
     */
    private fun buildArticleSettingsIconHTML(): String =
        """
        <i class="fal fa-cog settings-icon" onClick="articleDetailsInterface.onBuiltInSettingsClick()"></i>
        """.takeUnless { articlesDashboardViewModel.isFromTestScreen }.orEmpty()

    private fun asTabletOnlyContent(tabletOnlyContent: String): String =
        tabletOnlyContent.takeIf { isTablet() }.orEmpty()

    /**
     * An empty list produces an empty string, so neither the divider nor the heading appears.
     */
    private fun buildRelatedArticlesHTML(relatedArticles: List<Int>): String = """
        $articleDividerHTML
        <div class="related-articles">
            <div class="related-articles-title"><b>RELATED ARTICLES</b></div>
            ${relatedArticles.joinToString(separator = "") { buildRelatedArticleItemHTML(it) }}
        </div>
        """.takeIf { relatedArticles.isNotEmpty() }.orEmpty()

    /**
     * The link target has the RelatedArticleLink:id form that processUrlClickOnWebView parses. An
     * id unknown to the dashboard gives an empty title, but the link is still written.
     */
    private fun buildRelatedArticleItemHTML(articleId: Int): String {
        val articleTitle =
            articlesDashboardViewModel.getArticleContentByArticleId(articleId)?.name.orEmpty()
        return """
        <a href="RelatedArticleLink:$articleId" class="related-articles-item">
            <i class="fal fa-newspaper icon-newspaper"></i>
            $articleTitle
        </a>
        """
    }

    /**
     * Asks for a callback once the current content has been drawn. The isAdded check skips the
     * callback if the fragment has been removed in the meantime.
     */
    private fun WebView.registerWebViewContentRenderListener() {
        postVisualStateCallback(
            0L,
            object : WebView.VisualStateCallback() {
                override fun onComplete(requestId: Long) {
                    if (isAdded) visible()
                }
            }
        )
    }

    /**
     * Rebinds only the previously and newly highlighted rows, skipping ids missing from
     * headerIndicesByIdMap. The id is also stored on the view model, so a rebuilt adapter starts
     * with the same row highlighted.
     */
    internal fun highlightTableOfContentsHeaderOnMobile(topMostHeaderId: String) {
        val idsToIndicesMap = viewModel.headerIndicesByIdMap
        tableOfContentsAdapter?.let {
            val previousHighlightedIndex = idsToIndicesMap[it.highlightedHeaderId]
            val newTopMostIndex = idsToIndicesMap[topMostHeaderId]
            previousHighlightedIndex?.let { index -> it.notifyItemChanged(index) }
            newTopMostIndex?.let { index -> it.notifyItemChanged(index) }
            it.highlightedHeaderId = topMostHeaderId
        }
        viewModel.highlightedHeaderId = topMostHeaderId
    }

    /**
     * The isAnnotatePopupOpened flag stops a second popup while one is open; onResume and an OK
     * result clear it. Any failure while building or starting the intent shows the technical error
     * dialog.
     */
    fun openAnnotatePopup(annotationInfo: ArticleAnnotation?) {
        if (viewModel.isAnnotatePopupOpened.not()) {
            runCatching {
                val intent = Intent(requireActivity(), AnnotatePopupActivityKotlin::class.java)
                intent.putExtra(
                    "COLOR_MODE",
                    colorMode
                )
                // isFromLecture is true whenever this is not the test screen.
                intent.putExtra(
                    "isFromLecture",
                    articlesDashboardViewModel.isFromTestScreen.not()
                )
                annotationInfo?.let {
                    intent.putExtra("INITIAL_TEXT", it.text)
                    intent.putExtra("IS_ANNOTATOR_ADD_MODE", it.isAddMode)
                    intent.putExtra("IS_MERGED_TEXT", it.isMergedText)
                    intent.putExtra("COLOR_MODE", colorMode)
                }
                // The request code identifies this popup's result in onActivityResult.
                startActivityForResult(intent, QbankConstants.ANNOTATE_POPUP_ACTIVITY)
                viewModel.isAnnotatePopupOpened = true
            }.onFailure { requireContext().showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE, exception = it) }
        }
    }

    /**
     * Uses alpha as the measure, so a panel in the middle of a fade counts as shown until its
     * alpha is exactly 0.
     */
    internal fun isBottomMenuPanelGone(): Boolean = binding.bottomSettingsContainer.alpha == 0.0f

    /**
     * With forceDisableAnimation, alpha, visibility and the saved state change at once. Otherwise
     * alpha animates over 300 ms, and isBottomMenuPanelOpened is updated only when the animation
     * ends.
     */
    fun showOrHideBottomMenuPanel(
        visible: Boolean,
        forceDisableAnimation: Boolean = false
    ) {
        binding.bottomSettingsContainer.let {
            val finalAlphaValue = if (visible) 1.0f else 0.0f
            if (forceDisableAnimation) {
                it.alpha = finalAlphaValue
                it.visibleOrGone(visible)
                viewModel.isBottomMenuPanelOpened = visible
                return@let
            }

            val onStartAnimationAction = {
                if (isBottomMenuPanelGone() && visible) {
                    // A hidden panel that is being shown becomes visible when the animation ends
                } else {
                    it.visible()
                }
            }

            val onFinishAnimationAction = {
                viewModel.isBottomMenuPanelOpened = visible
                it.visibleOrGone(visible)
            }

            it.animate().alpha(finalAlphaValue).setDuration(300)
                .withStartAction(onStartAnimationAction).withEndAction(onFinishAnimationAction)
                .start()
        }
    }

    /**
     * On tablets a tap on the article body fades the menu panel out when it is shown and back in
     * when it is hidden; a scroll may have faded it out, and only this brings it back there.
     */
    private fun toggleRightMenuVisibilityUpdate(isFadeOut: Boolean) {
        showOrHideBottomMenuPanel(isFadeOut.not())
    }

    /**
     * Inflates a fresh settings layout on each call, sets the switches from preferences, and hooks
     * up the font, color and highlight controls. The layout is hosted in the right drawer on
     * tablets and in a bottom sheet on phones.
     */
    private fun setupSettingsMenu(articleDetails: ArticleDetails) {
        val settingsBinding = LayoutArticleDetailsSettingsBinding.inflate(layoutInflater).apply {
            this.hasDefinitions = articleDetails.articleDefinitions.isNullOrEmpty().not()
            this.bottomSheetDragHandle.visible()
            setupHighlightOptions(this)
            setupColorModesOptions(this)

            // All three buttons share one handler, which tells them apart by view id.
            listOf(fontSizeDecreaseBtn, fontSizeIncreaseBtn, fontSizeResetBtn).forEach { button ->
                button.setOnClickListener {
                    onFontSizeChangeButtonClick(it.id)
                }
            }

            setupSwitchButton(colorPickerButton, "isMultiColorPickerEnabled")
            setupSwitchButton(enableAddToFlashCardButton,
                "isAddToFlashcardEnabled"
            )
            setupSwitchButton(enableAddToNotebookButton,
                "isAddToNotebookEnabled"
            )
            setupSwitchButton(enableDefinitionsButton,
                "isShowVocabularyHintEnabled"
            )
        }

        if (isTablet()) settingsBinding.bottomSheetDragHandle.gone()
        if (isTablet()) setupSettingsMenuRightDrawer(settingsBinding) else setupSettingsMenuBottomSheet(
            settingsBinding
        )
    }

    /**
     * Example: at 8 the decrease button yields null and nothing changes. At 15, reset gives 12. At
     * 22 the increase button does nothing.
     */
    private fun onFontSizeChangeButtonClick(viewId: Int) {
        val newFontSize = when {
            viewId == R.id.fontSizeDecreaseBtn && currentFontSize > MIN_FONT_SIZE -> {
                currentFontSize - 1
            }

            viewId == R.id.fontSizeIncreaseBtn && currentFontSize < MAX_FONT_SIZE -> {
                currentFontSize + 1
            }

            viewId == R.id.fontSizeResetBtn && currentFontSize != DEFAULT_FONT_SIZE -> {
                DEFAULT_FONT_SIZE
            }

            else -> null
        }

        newFontSize?.let { setFontSize(it) }
    }

    /**
     * Applies the size live through the page's changeFontSize and persists it. toFormattedHTML
     * reads the field when the next page is built.
     */
    private fun setFontSize(fontSize: Int) {
        currentFontSize = fontSize
        binding.articleView.evaluateJavascript(
            "changeFontSize($currentFontSize)",
            null
        )

        fontSizePref?.edit {
            putInt("FONT_SIZE_PTS", currentFontSize)
        }
    }

    /**
     * Clearing first keeps repeated setup from stacking several menus. Nothing happens when the
     * layout has no right drawer.
     */
    private fun setupSettingsMenuRightDrawer(settingsMenuBinding: LayoutArticleDetailsSettingsBinding) {
        binding.rightDrawer?.let {
            it.removeAllViews()
            it.addView(settingsMenuBinding.root)
        }
    }

    /**
     * Only builds the sheet here; the toolbar settings button shows it, and showing it expands it
     * fully through onShowBottomSheet.
     */
    private fun setupSettingsMenuBottomSheet(settingsMenuBinding: LayoutArticleDetailsSettingsBinding) {
        settingsMenuBottomSheet = context.buildBottomSheetDialog(
            rootView = settingsMenuBinding.root,
            onShow = { it.onShowBottomSheet() },
            onDismiss = { }
        )
    }

    /**
     * Stores and persists the mode. The page recolors itself through its script, and native views
     * follow through applyNewTheme.
     */
    private fun applyColorModeChange(targetColorModeId: Int) {
        colorMode = targetColorModeId

        colorPref?.edit {
            putInt("colorMode", colorMode)
        }

        binding.articleView.evaluateJavascript("changeBackGroundColorForModeChange($colorMode)",null)
        applyNewTheme()
    }

    /**
     * Runs after the activity theme is set, then recolors backgrounds and text. On phones the
     * table of contents sheet is rebuilt from the current headers, and the dashboard is told that
     * the theme changed.
     */
    private fun applyNewTheme() {
        subscriptionActivity?.setActivityTheme()
        binding.applyInstantThemeChangesOnBackgroundColor()
        applyInstantThemeChangesOnTextColor(binding)
        if (isTablet().not()) {
            setupTableOfContentsBottomSheet(viewModel.articleHeadersStateFlow.value)
        }
        articlesDashboardViewModel.onColorThemeChangedInSettings.call()
    }

    /**
     * Each view gets the background color of the theme attribute it is paired with. On tablets the
     * search button keeps its rounded gray background while the search bar is open.
     */
    private fun FragmentArticleDetailsBinding.applyInstantThemeChangesOnBackgroundColor() {
        CommonViewUtilsKotlin.bulkUpdateBackgroundColorWithAttr(
            // view to attribute pairs
            bottomSettingsContainer to if (isTablet()) R.attr.medical_library_article_background_color else R.attr.medical_library_article_background_color_mobile,
            bottomContainerDivider to R.attr.notebook_list_divider_color,
            searchInArticleBar.root to R.attr.medical_library_article_searchbar_background_color,
            articleParentContainer to R.attr.notebook_view_edit_background
        )

        if (this@ArticleDetailsFragment.binding.isSearchBarOpened == true && isTablet()) {
            val articleSearchButtonDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.rounded_corner_gray_search,
                context?.theme
            )
            articleSearchButton.background = articleSearchButtonDrawable
        }
    }

    /**
     * Recolors text and the bookmark, navigation and checkbox controls from their current state
     * flags; on phones the search view is styled again as well.
     */
    private fun applyInstantThemeChangesOnTextColor(viewBinding: FragmentArticleDetailsBinding) {
        CommonViewUtilsKotlin.bulkUpdateTextColorWithAttr(
            viewBinding.articleNotebookButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.articleFlashcardButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.articleFeedbackButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.tableOfContentsButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.articleSearchButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.searchInArticleBar.searchResultCountText to R.attr.medical_library_article_text_color
        )
        viewBinding.articleBookmarkButton.setBookmarkButtonColor(binding.isBookmarked ?: false)

        viewBinding.searchInArticleBar.apply {
            this@ArticleDetailsFragment.context?.resolveThemeAttrColor(R.attr.medical_library_bookmark_primary_text_color)
                ?.let { matchCaseCheckBox.setTextColor(it) }
            previousSearchButton.setSearchResultNavigationButtonColor(
                isFirstIndex ?: false
            )
            nextSearchButton.setSearchResultNavigationButtonColor(isLastIndex ?: false)
            applyCheckboxStyleByColorMode(matchCaseCheckBox, colorMode)
            if (!isTablet()) {
                setupSearchView(searchView)
            }
        }
    }

    /**
     * Builds a tint from the style. The checked state takes colorControlActivated at index 1, and
     * every other state takes colorControlNormal at index 0. The checked entry must come first
     * because the empty state set matches every state. recycle releases the typed array.
     */
    private fun applyCheckboxStyleByResId(checkBox: CheckBox, styleResId: Int) {
        val themedContext = ContextThemeWrapper(checkBox.context, styleResId)
        val attrs = themedContext.obtainStyledAttributes(intArrayOf(
            android.R.attr.colorControlNormal,
            android.R.attr.colorControlActivated
        ))

        val tintList =
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(attrs.getColor(1, 0), attrs.getColor(0, 0))
            )
        checkBox.buttonTintList = tintList

        attrs.recycle()
        checkBox.requestLayout()
        checkBox.invalidate()
    }

    private fun applyCheckboxStyleByColorMode(checkBox: CheckBox, colorModeId: Int) {
        // Black mode uses the night checkbox style; every other mode uses the regular one.
        val styleResId = if (colorModeId == QbankEnumsKotlin.ColorMode.BLACK.colorModeId) {
            R.style.cfaCheckBoxStylesNight
        } else {
            R.style.cfaCheckBoxStyles
        }
        applyCheckboxStyleByResId(checkBox, styleResId)
    }

    /**
     * The night swatch is painted black; the day swatch keeps its own drawable.
     */
    private fun setupColorModesOptions(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        context?.let {
            val nightModeColor = it.getColorByResId(R.color.black, null)
            (settingsBinding.nightMode.background as? GradientDrawable)?.setColor(nightModeColor)
        }

        settingsBinding.nightMode.setOnClickListener {
            applyColorModeChange(QbankEnumsKotlin.ColorMode.BLACK.colorModeId)
        }

        settingsBinding.dayMode.setOnClickListener {
            applyColorModeChange(QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        }
    }

    /**
     * Tapping the current default color only collapses the options. Any other color removes the
     * tick from the old button and selects the new one. The collapsed default button expands the
     * options again.
     */
    private fun setupHighlightOptions(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        settingsBinding.defaultColorTr.visible()
        settingsBinding.colorPickerTr.visible()
        setHighlightButtonColor(settingsBinding.defaultBtn, defaultHighlightColor)
        setSelectedHighlightDrawable(settingsBinding)
        val highlightButtonsData = listOf(
            settingsBinding.yellowBtn to "YELLOW",
            settingsBinding.greenBtn to "GREEN",
            settingsBinding.blueBtn to "BLUE",
            settingsBinding.pinkBtn to "PINK",
            settingsBinding.orangeBtn to "ORANGE"
        )
        for ((button, colorDesc) in highlightButtonsData) {
            setHighlightButtonColor(button, colorDesc)
            button.setOnClickListener {
                if (defaultHighlightColor == colorDesc) {
                    settingsBinding.changeViewsOnHighlightSelect()
                } else {
                    resetHighlightDrawable(settingsBinding)
                    setValuesOnHighlightColorSelect(settingsBinding, colorDesc)
                }
            }
        }

        settingsBinding.defaultBtn.setOnClickListener {
            settingsBinding.defaultBtn.gone()
            settingsBinding.highlightOptionLayout.visible()
            settingsBinding.defaultColorTv.gone()
        }
    }

    /**
     * A missing key reads as false. Every change is written back through setIsSwitchButtonEnabled.
     */
    private fun setupSwitchButton(switchButton: SwitchCompat, prefKey: String) {
        switchButton.isChecked = colorPref?.getBoolean(prefKey, false) ?: false
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            setIsSwitchButtonEnabled(isChecked, prefKey)
        }
    }

    /**
     * The flashcard switch is also mirrored into enableAddToExistingCard. The definitions switch
     * takes effect in the page at once.
     */
    private fun setIsSwitchButtonEnabled(isChecked: Boolean, prefKey: String) {
        colorPref?.edit()?.putBoolean(prefKey, isChecked)?.apply()

        if (prefKey == "isAddToFlashcardEnabled") {
            colorPref?.edit()
                ?.putBoolean("enableAddToExistingCard", isChecked)
                ?.apply()
        }
        if (prefKey == "isShowVocabularyHintEnabled") {
            toggleArticleDefinitions(isChecked)
        }
    }

    /**
     * Only GradientDrawable backgrounds are tinted; any other background is left unchanged.
     */
    private fun setHighlightButtonColor(button: Button, colorDesc: String?) {
        val background = button.background

        // Unknown color names fall back to yellow
        (background as? GradientDrawable)?.setColor(
            when (colorDesc) {
                "ORANGE" -> requireContext().getColorByResId(R.color.orange_FFAC00)
                "BLUE" -> requireContext().getColorByResId(R.color.blue_85FEFF)
                "PINK" -> requireContext().getColorByResId(R.color.pink_FCB1CB)
                "GREEN" -> requireContext().getColorByResId(R.color.green_B2FF59)
                else -> requireContext().getColorByResId(R.color.yellow_FFFF00)
            }
        )
    }

    /**
     * Tints the circle layer of the tick drawable with the default color and gives the matching
     * button the tick background. An unknown name is treated as yellow.
     */
    private fun setSelectedHighlightDrawable(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.menu_setting_circle_with_tick) as? LayerDrawable
        val circle = background?.findDrawableByLayerId(R.id.circle) as? GradientDrawable

        circle?.let { drawable ->
            when (defaultHighlightColor) {
                "ORANGE" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.orange_FFAC00))
                    settingsBinding.orangeBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                "BLUE" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.blue_85FEFF))
                    settingsBinding.blueBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                "PINK" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.pink_FCB1CB))
                    settingsBinding.pinkBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                "GREEN" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.green_B2FF59))
                    settingsBinding.greenBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                else -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.yellow_FFFF00))
                    settingsBinding.yellowBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }
            }
        }
    }

    /**
     * Counterpart of setSelectedHighlightDrawable: the button for the current default goes back to
     * the plain circle. It must run before defaultHighlightColor changes, because it reads the old
     * value.
     */
    private fun resetHighlightDrawable(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_menu_circle) as? GradientDrawable
        background?.let {
            when (defaultHighlightColor) {
                "ORANGE" -> {
                    it.setColor(requireContext().getColorByResId(R.color.orange_FFAC00))
                    settingsBinding.orangeBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                "BLUE" -> {
                    it.setColor(requireContext().getColorByResId(R.color.blue_85FEFF))
                    settingsBinding.blueBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                "PINK" -> {
                    it.setColor(requireContext().getColorByResId(R.color.pink_FCB1CB))
                    settingsBinding.pinkBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                "GREEN" -> {
                    it.setColor(requireContext().getColorByResId(R.color.green_B2FF59))
                    settingsBinding.greenBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                else -> {
                    it.setColor(requireContext().getColorByResId(R.color.yellow_FFFF00))
                    settingsBinding.yellowBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }
            }
        }
    }

    /**
     * The parameter shadows the field, so the field is reached through this. The new name is
     * persisted, stored, painted on the default button, and shown as the ticked option.
     */
    private fun setValuesOnHighlightColorSelect(settingsBinding: LayoutArticleDetailsSettingsBinding, defaultHighlightColor: String) {
        settingsBinding.changeViewsOnHighlightSelect()
        colorPref?.edit()?.putString("defaultHighlightColor", defaultHighlightColor)?.apply()
        this.defaultHighlightColor = defaultHighlightColor
        setHighlightButtonColor(settingsBinding.defaultBtn, this.defaultHighlightColor)
        setSelectedHighlightDrawable(settingsBinding)
    }

    private fun LayoutArticleDetailsSettingsBinding.changeViewsOnHighlightSelect() {
        defaultBtn.visible()
        highlightOptionLayout.gone()
        defaultColorTv.visible()
    }


    /**
     * The adapter starts with the view model's highlighted header, and the open state is tracked
     * on the view model through the show and dismiss callbacks.
     */
    internal fun setupTableOfContentsBottomSheet(tableOfContents: List<FlatArticleContentHeader>) {
        val tocBinding = LayoutArticleTableOfContentsBinding.inflate(layoutInflater)
        tocBinding.tableOfContentsRecyclerview.apply {
            tableOfContentsAdapter = ArticleTableOfContentsAdapter(tableOfContents, { onTableOfContentsItemClick(it) }, viewModel.highlightedHeaderId)
            adapter = tableOfContentsAdapter
        }
        // Example: on a screen 2000 px tall the sheet is 1600 px.
        val desiredHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
        tableOfContentsBottomSheet = context.buildBottomSheetDialog(tocBinding.root, 0, desiredHeight,
            onShow = { dialog ->
                dialog.onShowBottomSheet()
                viewModel.tableOfContentsOpened = true
            },
            onDismiss = {
                viewModel.tableOfContentsOpened = false
            }
        )
    }

    /**
     * The sheet opens fully expanded with no collapsed step, and a swipe that hides it also
     * dismisses the dialog.
     */
    private fun DialogInterface.onShowBottomSheet() {
        getBottomSheetRoot()?.let { bottomSheet ->
            bottomSheet.setBackgroundResource(R.drawable.dialog_bottom_sheet_rounded_corners)
        }
        getBehavior()?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // Close the dialog once the sheet has been swiped away
            registerBottomSheetCallback({ _, newState ->
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@onShowBottomSheet.dismiss()
                }
            })
        }
    }

    /**
     * The bookmark id is placed inside double quotes in the script call, then the sheet is closed.
     */
    internal fun onTableOfContentsItemClick(contentHeader: Header) {
        binding.articleView.evaluateJavascript("scrollIntoHeader(\"${contentHeader.bookmarkId}\");", null)
        tableOfContentsBottomSheet?.dismiss()
    }

    /**
     * Only the first item's type decides whether the add options are offered; images, tables and
     * documents enable them. The flag blocks a second window until onResume or an OK result clears
     * it.
     */
    internal fun showArticleExhibitPopup(mediaList: List<MediaKotlin>) {
        if (!viewModel.isMediaPopupOpen && mediaList.isNotEmpty()) {
            val isImageOrTable = mediaList[0].typeId == QbankEnums.MediaType.IMAGE.mediaTypeId ||
                    mediaList[0].typeId == QbankEnums.MediaType.TABLE.mediaTypeId ||
                    mediaList[0].typeId == QbankEnums.MediaType.DOCUMENT.mediaTypeId
            viewModel.isMediaPopupOpen = true
            val bundle = bundleOf(
                "showAddToNewFlashcard" to isImageOrTable,
                "showAddToExistingCard" to isImageOrTable,
                "showNotebook" to isImageOrTable,
                "useUWorldTheme" to true,
                "colorMode" to colorMode,
                "mediaList" to ArrayList(mediaList)
            )
            val intent = Intent(activity, ExhibitWindowActivityKotlin::class.java).apply {
                putExtras(bundle)
            }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, MEDIA_WINDOW_ACTIVITY)
        }
    }

    override fun goBack() {
        onBackToPreviousClick()
    }

    /**
     * Returning from any popup activity resumes this fragment, so both open flags are cleared here
     * and the next tap can open a popup again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isMediaPopupOpen = false
        viewModel.isAnnotatePopupOpened = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        when (requestCode) {
            // Flashcard popup
            37 -> {
                articleFlashcardViewModel.getDecksFromDb()
                data.extras?.let { extras ->
                    articlesDashboardViewModel.isFlashcardPopupOpened = true
                    articleFlashcardViewModel.selectedDeckPosition = extras.getInt("selectedDeckPosition")
                    if (articlesDashboardViewModel.isFromTestScreen) {
                        articleFlashcardViewModel.totalFlashcardCount = extras.getInt("totalFlashcardCount")
                        articleFlashcardViewModel.savedFlashcard = extras.getParcelable<Flashcard>("SAVED_FLASHCARD")
                        if (articleFlashcardViewModel.flashcardDivisionNames == null) {
                            // Division names are kept once they are set, and later results do not
                            // overwrite them.
                            articleFlashcardViewModel.flashcardDivisionNames = Gson().fromJson(data.getStringExtra("flashcardDivisionNames"), DivisionNamesList::class.java)
                        }
                    }
                }
            }
            // Notebook popup
            QbankConstants.MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY -> {
                data.extras?.let { extras ->
                    articlesDashboardViewModel.isNotebookPopupOpened = true
                    articleFlashcardViewModel.oldSelectedNotebookId = extras.getString("OLD_SELECTED_NOTEBOOK_ID")
                    articleFlashcardViewModel.isNoteListViewCollapsed = extras.getBoolean("IS_NOTE_LIST_VIEW_COLLAPSED")
                    if (articlesDashboardViewModel.isFromTestScreen) {
                        articleFlashcardViewModel.savedNotebook = extras.getParcelable<Notebook>("SAVED_NOTEBOOK")
                        articleFlashcardViewModel.notebookHtmlToAdd = extras.getString("NOTEBOOK_HTML_TO_ADD")
                    }
                }
            }
            // Exhibit window
            MEDIA_WINDOW_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.isMediaPopupOpen = false
                    val showNotebook = data.getBooleanExtra("showNotebook", false)
                    val mediaId = data.getIntExtra("MEDIA_ID", 0)
                    if (showNotebook) {
                        // A nonzero media id means an image path, added as a full-width img tag.
                        // Otherwise the media text is used, or an empty string when it is missing.
                        val notebookHtml = if(mediaId != 0) "<img style=\"max-width:100%;width:auto\" src =\"${data.getStringExtra("MEDIA_PATH")}\">" else data.getStringExtra("MEDIA_TEXT") ?: ""
                        openMyNotebookPopup(notebookHtml)
                    } else {
                        val showFlashcard = data.getBooleanExtra("showAddToFlashCard", false)
                        // Set before opening, so openFlashcardPopup can choose between a new card
                        // and adding to an existing one.
                        viewModel.addToExistingFlashcard = data.getBooleanExtra("isAddToExistingCard", false)
                        if (showFlashcard) {
                            val questionHtml = if(mediaId != 0) "<img src =\"${data.getStringExtra("MEDIA_PATH")}\">" else data.getStringExtra("MEDIA_TEXT") ?: ""
                            openFlashcardPopup(questionHtml)
                        }
                    }
                }
            }
            // Thank-you message
            QbankConstants.FEEDBACK_WINDOW_ACTIVITY -> {
                // Checked whatever the result code is.
                val showThankyouMsg = data.getBooleanExtra("showThankyouMsg", false)
                if (showThankyouMsg) {
                    CommonViewUtils.showThankYouMessageDialog(getValidFragmentManager())
                }
            }
            // Annotation edit popup
            QbankConstants.ANNOTATE_POPUP_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.isAnnotatePopupOpened = false
                    viewModel.selectedArticleAnnotation?.let { articleAnnotation ->
                        if (data.getBooleanExtra("saveAnnotation", false))
                            // Gson encodes the text as a JSON string, which is also a valid script
                            // string literal. The script returns the updated annotation list as
                            // JSON, which replaces the view model's list before it is saved.
                            binding.articleView.evaluateJavascript("saveAnnotation(${Gson().toJson(data.getStringExtra("UPDATED_TEXT").toString())})") { articleAnnotationListString ->
                                viewModel.articleAnnotationList = Gson().fromJson(articleAnnotationListString, object : TypeToken<List<ArticleAnnotation>>() {}.type)
                                updateArticleAnnotationsData()
                            }
                        else if (data.getBooleanExtra("deleteAnnotation", false))
                            binding.articleView.evaluateJavascript("deleteAnnotation(${articleAnnotation.id})") { deletedAnnotationListString ->
                                viewModel.articleAnnotationList = Gson().fromJson(deletedAnnotationListString, object : TypeToken<List<ArticleAnnotation>>() {}.type)
                                updateArticleAnnotationsData()
                            }
                        else {
                            // Neither saved nor deleted: cancel the pending annotation
                            binding.articleView.evaluateJavascript("cancelAnnotation()", null)
                            viewModel.resetArticleAnnotateProperties()
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the annotation list back into the loaded details. It saves when the network is
     * available and otherwise reports that it is unavailable, and it clears the annotate state in
     * either case.
     */
    private fun updateArticleAnnotationsData() {
        viewModel.currentArticleDetails?.userArticleInfo?.annotations =  viewModel.articleAnnotationList

        qBankApplication?.let { qBankApplication ->
            if (context.isNetworkAvailable()) {
                val articlesLibraryId = qBankApplication.subscription.articlesLibraryId
                viewModel.saveHighlightsAndAnnotations(articlesLibraryId, saveAsAnnotations = true)
            } else {
                viewModel.networkUnavailable()
            }
        }

        viewModel.resetArticleAnnotateProperties()
    }

    private fun openMyNotebookPopup(htmlToAdd: String?) {
        try {
            val myIntent = Intent(requireActivity(), MyNotebookPopUpActivityKotlin::class.java).apply {
                putExtra("HTML_TO_ADD", htmlToAdd)
                putExtra("COLOR_MODE", colorMode)
                putExtra("OLD_SELECTED_ID", articleFlashcardViewModel.oldSelectedNotebookId)
                putExtra("IS_NOTE_LIST_VIEW_COLLAPSED", articleFlashcardViewModel.isNoteListViewCollapsed)
                putExtra("isFromLecture", !articlesDashboardViewModel.isFromTestScreen)
            }

            // The request code identifies this result when it returns to the fragment; the notebook
            // and flashcard popups use distinct codes.
            startActivityForResult(myIntent, QbankConstants.MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY)
        } catch (throwable: Throwable) {
            requireContext().showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE, exception = throwable)
        }
    }

    /**
     * On the test screen the card comes from the question, and elsewhere from the article. Adding
     * to an existing card sends title plus desc as one text, so Term: and meaning give Term:
     * meaning. A new card takes title as front and desc, when present, as back.
     */
    private fun openFlashcardPopup(title: String?, desc: String? = null) {
        val flashcard: Flashcard
        if (articlesDashboardViewModel.isFromTestScreen) {
            flashcard = viewModel.getAddQuestionFlashcard(articlesDashboardViewModel.currentQuestion, qBankApplication?.subscription?.subscriptionId.orZero())
        } else {
            flashcard = viewModel.getAddArticleFlashcard(viewModel.currentArticleDetails, qBankApplication?.subscription?.subscriptionId.orZero())
        }

        var addText: String? = null
        val event: QbankEnums.FlashcardEvent
        if (viewModel.addToExistingFlashcard) {
            event = QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD
            addText = if (desc.isNullOrEmpty()) {
                title
            } else {
                title + desc
            }
        } else {
            event = QbankEnums.FlashcardEvent.ADD_FLASHCARD
            flashcard.setFrontText(title)

            if (desc != null) {
                flashcard.setBackText(desc)
            }
        }
        showFlashCardPopup(flashcard, addText, event)
    }

    /**
     * Does nothing when no article details are loaded. On the test screen the extras describe the
     * current question; elsewhere they describe the article, its category tags and its related
     * ids.
     */
    private fun showFlashCardPopup(flashCard: Flashcard, textToAdd: String?, event: QbankEnums.FlashcardEvent) {
        try {
            viewModel.currentArticleDetails?.let {
                val myIntent = Intent(requireActivity(), FlashcardPopupActivity::class.java).apply {
                    putExtra("COLOR_MODE", colorMode)
                    putExtra("FLASHCARD", flashCard)
                    putExtra("TEXT_TO_ADD", textToAdd)
                    putExtra("FLASHCARD_EVENT", event)
                    putExtra("selectedDeckPosition", articleFlashcardViewModel.selectedDeckPosition)
                    putParcelableArrayListExtra("deckList", articleFlashcardViewModel.deckList as ArrayList<out Parcelable?>)

                    if (articlesDashboardViewModel.isFromTestScreen) {
                        // Tag with the question title unless the card is empty or only back text is appended to an existing card
                        val tagContent = if (!flashCard.frontText.get().isNullOrEmpty() || (!flashCard.backText.get().isNullOrEmpty() && !viewModel.addToExistingFlashcard)) {
                            articlesDashboardViewModel.currentQuestion?.title
                        } else {
                            null
                        }

                        putExtra("tag", tagContent)
                        putExtra("contentId", articlesDashboardViewModel.currentQuestion?.questionIndex.orZero())
                        putExtra("contentTypeId", QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId())
                        putExtra("sectionId", articlesDashboardViewModel.currentQuestion?.sectionId)
                        putExtra("topicId", articlesDashboardViewModel.currentQuestion?.topicId)
                        putExtra("totalFlashcardCount", articleFlashcardViewModel.totalFlashcardCount)
                        articleFlashcardViewModel.flashcardDivisionNames?.let {
                            putExtra("flashcardDivisionNames", Gson().toJson(it))
                        }
                        putExtra("isFromArticle", false)
                    } else {
                        putExtra("tag", viewModel.getArticleCategoryFlashcardTags(flashCard, it))
                        putExtra("contentId", it.articleId)
                        putExtra("contentTypeId", QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId())
                        viewModel.currentArticleDetails?.relatedArticles?.let {
                            putIntegerArrayListExtra("relatedArticleIds", it as ArrayList<Int>)
                        }
                        putExtra("isFromArticle", true)
                    }
                }
                // Must match the case that onActivityResult handles for the flashcard popup.
                startActivityForResult(myIntent, 37)
            }
        } catch (throwable: Throwable) {
            requireContext().showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE, exception = throwable)
        }
    }

    private fun navigateToFeedBackWindowActivity() {
        // Opens the feedback window only when a usable context is available; its thank-you result
        // is handled in onActivityResult.
        activity.getValidContext()?.let {
            val intent = Intent(it, FeedbackWindowActivityKotlin::class.java).apply {
                putExtra("articleId", articlesDashboardViewModel.selectedArticle?.articleId)
                putExtra("colorMode", colorMode)
                putExtra("useUWorldTheme", true)
                putExtra("forceCloseOnResume", true)
                putExtra("courseContentTypeId", QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId())
            }
            startActivityForResult(intent, QbankConstants.FEEDBACK_WINDOW_ACTIVITY)
        }
    }

    /**
     * Pops the newest node and returns to it. Another article reloads in place, while search,
     * bookmark and dashboard nodes restore their search state and pop this fragment. An empty
     * stack goes home, and other node types do nothing.
     */
    private fun onBackToPreviousClick() {
        when (val navNode = articlesDashboardViewModel.backStackDeque.removeLastOrNull()) {
            is MedicalLibraryBackStackNode.Article -> {
                updateSelectedArticleAndRefresh(navNode.articleObjectId)
            }
            is MedicalLibraryBackStackNode.SearchScreen -> {
                onBackToSearchClick(navNode.searchState)
            }
            is MedicalLibraryBackStackNode.BookmarksScreen -> {
               onBackToBookmarkClick(navNode.searchState)
            }
            is MedicalLibraryBackStackNode.MobileDashboardWithSearch -> {
                onBackToDashboardWithSearchClick(navNode.searchState)
            }
            null -> {
                onHomeButtonClick()
            }
            else -> {}
        }
    }

    /**
     * Tablets also reset the back stack for the search screen before this fragment is popped.
     */
    private fun onBackToSearchClick(searchState: ArticleSearchState) {
        viewModel.isBottomMenuPanelOpened = false
        articlesDashboardViewModel.populateSearchVariablesBySearchState(searchState)
        if (isTablet()) {
            articlesDashboardViewModel.resetBackStackForSearchOnTablet(true)
        }
        getValidFragmentManager()?.popBackStack()
    }

    /**
     * Unlike the search case, the in-article search is reset here first.
     */
    private fun onBackToBookmarkClick(searchState: ArticleSearchState) {
        viewModel.resetSearch()
        viewModel.isBottomMenuPanelOpened = false
        articlesDashboardViewModel.populateSearchVariablesBySearchState(searchState)
        if (isTablet()) articlesDashboardViewModel.resetBackStackForSearchOnTablet(false, true)
        getValidFragmentManager()?.popBackStack()
    }

    private fun onBackToDashboardWithSearchClick(searchState: ArticleSearchState) {
        viewModel.isBottomMenuPanelOpened = false
        articlesDashboardViewModel.populateSearchVariablesBySearchState(searchState)
        subscriptionActivity?.takeIf { !isTablet() }?.run {
            setDrawerUnlocked()
            hideSpecificToolbarOptions(R.id.message_details_header)
        }
        getValidFragmentManager()?.popBackStack()
    }

    /**
     * Clears all search and navigation state. Phones replace the whole fragment stack with the
     * mobile base fragment. Tablets pop back to the dashboard entry, including it, since 1 is
     * POP_BACK_STACK_INCLUSIVE.
     */
    private fun onHomeButtonClick() {
        viewModel.resetSearch()
        viewModel.isBottomMenuPanelOpened = false
        articlesDashboardViewModel.backStackDeque.clear()
        articlesDashboardViewModel.clearSearchInBookmarks()
        articlesDashboardViewModel.clearSearchVariables()
        subscriptionActivity?.takeIf { !isTablet() }?.run {
            setDrawerUnlocked()
            hideSpecificToolbarOptions(R.id.message_details_header)
        }
        if (!isTablet()) {
            viewModel.clearArticleDetailsOnExit()
            navigateBackToMedicalBaseFragment()
        } else
            getValidFragmentManager()
                ?.popBackStack("MedicalLibraryDashboardFragment", 1)
    }

    /**
     * Pops every entry at once, then puts the base fragment in the container.
     * commitAllowingStateLoss lets the transaction run even after state has been saved.
     */
    private fun navigateBackToMedicalBaseFragment() {
        getValidFragmentManager()?.popBackStackImmediate(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        getValidFragmentManager()?.beginTransaction()
            ?.replace(
                R.id.container_body,
                MedicalLibraryBaseFragmentForMobile(),
                "MedicalLibraryBaseFragmentForMobile"
            )
            ?.commitAllowingStateLoss()
    }

    /**
     * On a phone inside a question, back handling is handed back to the host once the stack is
     * empty. Tablets publish the id through a state flow, phones set it directly, and the page
     * refreshes only when the id is in articlesByIdMap.
     */
    private fun updateSelectedArticleAndRefresh(articleObjectId: String) {
        if (articlesDashboardViewModel.isReferenceArticleInQuestion && !isTablet() &&
            articlesDashboardViewModel.backStackDeque.isEmpty()
        ) parentActivity?.setGoBackInterface(null)

        if (isTablet())
            articlesDashboardViewModel.onRefreshArticleListStateFlow.value = articleObjectId
        else articlesDashboardViewModel.updateSelectedArticle(articleObjectId)

        articlesDashboardViewModel.articlesByIdMap[articleObjectId]
            ?.let { refreshArticleDetailsPage(it) }
    }

    /**
     * A locked article shows the upgrade alert and stops, and return leaves this function because
     * also is inline. Otherwise history is recorded, back handling is claimed if needed, and the
     * current article is pushed so back returns to it.
     */
    private fun onRelatedArticleClick(articleId: Int?) {
        val prevArticleObjectId = articlesDashboardViewModel.selectedArticleObjectId
        val relatedArticleObjectId =
            articlesDashboardViewModel.getArticleObjectIdByArticleId(articleId.orZero(), false)
        articlesDashboardViewModel.articlesByIdMap[relatedArticleObjectId]
            ?.also {
                if (it.isLocked) {
                    activity
                        ?.showSubscriptionUpgradeAlert(getString(R.string.article))
                    return
                }
                articlesDashboardViewModel.addArticleHistory(it.articleId, it.name)
                if (articlesDashboardViewModel.isReferenceArticleInQuestion && !isTablet() &&
                    parentActivity?.goBackInterface == null
                ) parentActivity?.setGoBackInterface(this)
                articlesDashboardViewModel.addArticleNodeToBackStackDeque(prevArticleObjectId)
                updateSelectedArticleAndRefresh(relatedArticleObjectId)
            }
    }

    /**
     * Phones outside a question open the full search screen; tablets and question views toggle the
     * in-article bar.
     */
    private fun onArticleSearchClick() {
        if (!isTablet() && !articlesDashboardViewModel.isReferenceArticleInQuestion)
            navigateToSearchScreenForMobile()
        else showOrCloseSearchInArticleBar(!viewModel.isSearchInArticleBarOpened)
    }

    /**
     * The binding flag, the view model flag and the bar's own visibility are always set together.
     */
    private fun showOrCloseSearchInArticleBar(show: Boolean) {
        binding.isSearchBarOpened = show
        viewModel.isSearchInArticleBarOpened = show
        binding.searchInArticleBar.isRootVisible = show
    }

    /**
     * A keyword carried from the phone search screen is applied once, then its flag is cleared. An
     * open bar is restored together with its match case state.
     */
    private fun setupSearchInArticleBar(searchBarBinding: LayoutSearchInArticleBarBinding) {
        if (articlesDashboardViewModel.shouldShowSearchInArticleForMobile && !isTablet()) {
            articlesDashboardViewModel.currentSearchKeyword?.let {
                viewModel.onSearchQueryRetrievedForMobile(it)
            }
            articlesDashboardViewModel.shouldShowSearchInArticleForMobile = false
        }
        if (viewModel.isSearchInArticleBarOpened) {
            binding.isSearchBarOpened = true
            searchBarBinding.isRootVisible = true
            searchBarBinding.matchCaseCheckBox.isChecked = viewModel.isMatchCaseChecked
        }
        setupSearchView(searchBarBinding.searchView)
    }

    private fun setupSearchView(searchView: SearchView) {
        searchView.setupDefaultSearchViewUI(
            viewModel.searchQuery,
            if (isTablet()) requireContext().getColorByResId(R.color.black) else requireContext().resolveThemeAttrColor(
                R.attr.mobileNaviHeaderColor
            ),
            isTablet = isTablet(),
            onCloseButtonClick = {
                requireActivity().closeKeyBoard()
                showOrCloseSearchInArticleBar(false)
            }
        )
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).apply {
            setPadding(0, 0, 0, 0)
            // Sizes are raw pixels: 30 on tablets and 65 on phones.
            layoutParams.height = if (isTablet()) 30 else 65
            layoutParams.width = if (isTablet()) 30 else 65
            requestLayout()
            setImageResource(R.drawable.searchview_custom_search_icon)
        }
        if (isTablet()) searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, 14f
        )
        // While the job is active, later calls restyle the view but start no second collector.
        // distinctUntilChanged drops repeats of the same text, and debounce then passes only text
        // that stays unchanged for 300 ms.
        if (searchQueryJob?.isActive != true) searchQueryJob = viewLifecycleOwner.lifecycleScope.launch {
            searchView.queryOnTextChangeCallbackFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .debounce(SEARCH_DEBOUNCE_TIMEOUT)
                .onEach { onSearchQueryUpdate(it) }
                .collect()
        }
    }

    /**
     * Refreshes the highlight script if needed, then highlights the selection with the menu item.
     * The returned object is saved with its double quotes removed, and a null result is not saved.
     */
    override fun addHighlight(menuItemId: Int) {
        refreshHighlightJSIfNeed()
        CommonViewUtilsKotlin.callJavaScript(
            binding.articleView,
            "LectureTools.highlightAndReturnUpdatedHighlightObject($menuItemId)"
        ) {
            if (it == null) return@callJavaScript
            saveHighlightString(it.replace("\"", ""))
        }
        CommonUtils.threadSleep(100)
    }

    override fun getSelectedTextAndAddToFlashCard(addToExistingFlashcard: Boolean,
                                                  addToNotebook: Boolean) {
        CommonViewUtilsKotlin.callJavaScript(
            binding.articleView,
            "getSelectedTextAndAddToFlashCard($addToExistingFlashcard,$addToNotebook)",
            null
        )
        CommonUtils.threadSleep(100)
    }

    /**
     * Recreates the highlighter only when the page reports that highlight is null.
     */
    private fun refreshHighlightJSIfNeed() {
        CommonViewUtilsKotlin.callJavaScript(binding.articleView, "highlight == null") {
            if (it == "true") initHighlightJS()
        }
    }

    /**
     * Example: it's becomes it\'s, and each backslash is doubled. A blank query clears the marks
     * and the search state, unless shouldResetSearchIfEmpty is false as for the match case toggle,
     * in which case nothing happens.
     */
    fun onSearchQueryUpdate(searchQuery: String, shouldResetSearchIfEmpty: Boolean = true) {
        if (searchQuery.isNotBlank()) {
            // Keep the query inside the single-quoted script string literal
            val escapedQuery = searchQuery.replace("\\", "\\\\").replace("'", "\\'")
            binding.articleView.evaluateJavascript(
                "highlightAllOccurrencesOfStringInArticle('${escapedQuery}',${viewModel.isMatchCaseChecked});",
                null
            )
            showSearchResultsIndexAndCount()
        } else if (shouldResetSearchIfEmpty) {
            viewModel.resetSearch()
            CommonViewUtilsKotlin.removeAllHighlightSearchKeyword(binding.articleView)
            binding.searchInArticleBar.hasUserInput = false
        }
    }

    /**
     * Submit returns false, so the view keeps its default handling. awaitClose removes the
     * listener when collection stops.
     */
    private fun SearchView.queryOnTextChangeCallbackFlow(): Flow<String> {
        return callbackFlow {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    trySend(newText ?: "")
                    return true
                }
            })
            awaitClose { setOnQueryTextListener(null) }
        }
    }


    /**
     * Re-applies a stored query after a page load, because a freshly loaded page carries no search
     * marks.
     */
    private fun retrievePreviousSearchResults() {
        if (viewModel.searchQuery.isBlank()) return
        onSearchQueryUpdate(viewModel.searchQuery)
    }

    /**
     * Counts the marks inside the article container. The guard skips the callback once the
     * fragment is detached or its activity is finishing. A non-number result reaches
     * updateOrResetTotalSearchResultsCount as null.
     */
    private fun showSearchResultsIndexAndCount() {
        binding.articleView.evaluateJavascript("Qbank_Question_CountAllHighlightsForElementId('medicalLibraryArticle')") { value ->
            if ((activity == null || !requireActivity().isFinishing) && isAdded) {
                if (viewModel.searchQuery.isNotBlank()) {
                    viewModel.updateOrResetTotalSearchResultsCount(value.toIntOrNull())
                    tryScrollToSearchResultByIndexDescending(SEARCH_NAVIGATION_DIRECTION_INITIAL)
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.searchInArticleBar.updateCurrentSearchResultText()
                    }
                }
            }
        }
    }

    // The article script numbers search results in descending order.
    private fun tryScrollToSearchResultByIndexDescending(targetOffset: Int) {
        // Current result c sits at descending index total minus c plus 1. Example: with total 5
        // and current 2, next gives 3, initial gives 4 and previous gives 5. Returns when either
        // count is null, and indices outside 1 to total are never sent.
        val descendingIndex =
            ((viewModel.totalSearchResultsCount
                ?: return) - (viewModel.currentSearchResultsCount
                ?: return)) + targetOffset
        if (descendingIndex in 1..viewModel.totalSearchResultsCount!!) {
            binding.articleView.evaluateJavascript(
                "goToSearchResult($descendingIndex);", null
            )
        }
    }

    /**
     * isFirstIndex and isLastIndex drive the colors of the navigation buttons.
     */
    internal fun LayoutSearchInArticleBarBinding.updateCurrentSearchResultText() {
        if (viewModel.totalSearchResultsCount == 0) {
            apply {
                searchResultCountText.text = getString(R.string.no_results_found)
                hasSearchResult = false
            }
        } else {
            apply {
                searchResultCountText.text = viewModel.searchCountText
                hasSearchResult = true
                isFirstIndex = viewModel.currentSearchResultsCount == 1
                isLastIndex = viewModel.totalSearchResultsCount == viewModel.currentSearchResultsCount
            }
        }
    }

    /**
     * Saves the provided highlight string through the view model, or reports that the network is unavailable.
     *
     * @param highlightString The string representing the highlight information.
     */
    private fun saveHighlightString(highlightString: String) {
        qBankApplication?.let { qBankApplication ->
            if (context.isNetworkAvailable()) {
                viewModel.saveHighlightsAndAnnotations(
                    qBankApplication.subscription.articlesLibraryId,
                    highlightString, false
                )
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    /**
     * Stops at the first result. The scroll is worked out from the old count before the count is
     * lowered.
     */
    private fun goToPreviousSearch() {
        val currentSearchResultsCount = viewModel.currentSearchResultsCount ?: return
        if (currentSearchResultsCount <= 1) return
        tryScrollToSearchResultByIndexDescending(SEARCH_NAVIGATION_DIRECTION_PREVIOUS)
        viewModel.currentSearchResultsCount = currentSearchResultsCount - 1
        binding.searchInArticleBar.updateCurrentSearchResultText()
    }

    /**
     * Stops at the last result; the count is raised only after the scroll call.
     */
    private fun goToNextSearch() {
        val totalSearchResultsCount = viewModel.totalSearchResultsCount ?: return
        val currentSearchResultsCount = viewModel.currentSearchResultsCount ?: return
        if (currentSearchResultsCount == totalSearchResultsCount) return
        tryScrollToSearchResultByIndexDescending(SEARCH_NAVIGATION_DIRECTION_NEXT)
        viewModel.currentSearchResultsCount = currentSearchResultsCount + 1
        binding.searchInArticleBar.updateCurrentSearchResultText()
    }

    /**
     * Passing false keeps an empty query from resetting the search when only the checkbox changes.
     */
    private fun onMatchCaseCheckBoxClick(isChecked: Boolean) {
        viewModel.isMatchCaseChecked = isChecked
        onSearchQueryUpdate(viewModel.searchQuery, false)
    }

    /**
     * Does nothing when no header has been requested.
     */
    internal fun tryScrollToLastViewedHeader() {
        val headerElementId =
            articlesDashboardViewModel.onHighlightArticleHeaderRequest.value ?: return
        binding.articleView.evaluateJavascript("scrollIntoHeader(\"${headerElementId}\", false);", null)
    }

    /**
     * Builds a call shaped like highlight = new Highlight('<highlights>', <annotations JSON>).
     * Four more arguments are added only while the view model holds a selected annotation, which
     * showAnnotationPopup sets. The method also seeds the view model's annotation list from the
     * user info.
     */
    private fun initHighlightJS() {
        viewModel.currentArticleDetails?.userArticleInfo?.let { userArticleInfo ->
            val highlightScript = StringBuilder().apply {
                append("highlight = new Highlight('${userArticleInfo.highlights}', ")
                viewModel.articleAnnotationList = (userArticleInfo.annotations ?: emptyList()).toMutableList()
                append(Gson().toJson(userArticleInfo.annotations))
                viewModel.selectedArticleAnnotation?.let { annotation ->
                    append(", ")
                    append(viewModel.highlightList)
                    append(", ")
                    append(Gson().toJson(annotation))
                    append(", ")
                    append(viewModel.conflictedHighlights)
                    append(", ")
                    append(viewModel.splitHighlights)
                }
                append(");")
            }
            CommonViewUtilsKotlin.callJavaScript(binding.articleView, highlightScript.toString(), null)
        }
    }

    /**
     * The definition is stored so onViewCreated can reopen it. The dialog cannot be cancelled, so
     * it closes only through its close button or an add action.
     */
    private fun showDefinitionDialog(definition: ArticleDefinition) {
        if (!isShowDefinitionEnabled) return
        viewModel.currentDefinition = definition
        val definitionPopupView: View = layoutInflater.inflate(R.layout.alert_vocab, null)
        definitionPopup = AlertDialog.Builder(
            context,
            android.R.style.Theme_Material_Light_Dialog_Alert
        )
            .setCancelable(false)
            .setView(definitionPopupView)
            .create()
        setupDefinitionPopupUI(definition, definitionPopupView)
        definitionPopup?.show()
    }

    /**
     * A missing title or text becomes an empty string. The divider bars follow the enabled
     * features, and title and text are rendered from HTML.
     */
    private fun setupDefinitionPopupUI(definition: ArticleDefinition, definitionPopupView: View) {
        val definitionTitle = definition.definitionTitle ?: ""
        val definitionText = definition.definitionText ?: ""
        val isUserDecksEnabled =
            CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription)
        val isNotebookEnabled =
            CourseFeatureUtils.isProductEligibleForNotebook(qBankApplication?.subscription)

        definitionPopupView.findViewById<View>(R.id.vertical_bar)
            .visibleOrGone(isUserDecksEnabled)
        definitionPopupView.findViewById<View>(R.id.vertical_bar2)
            .visibleOrGone(isUserDecksEnabled && isNotebookEnabled)

        setupAddToExistingFlashcardButtonUI(definitionPopupView.findViewById(R.id.addToExistingFlashCardBtn))

        definitionPopupView.findViewById<View?>(R.id.closeVocabAlert)?.setOnClickListener {
            onDismissDefinitionDialog()
        }

        definitionPopupView.findViewById<TextView?>(R.id.vocabWord)?.text =
            HtmlCompat.fromHtml(definitionTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)

        definitionPopupView.findViewById<TextView?>(R.id.vocabMeaning)?.text =
            HtmlCompat.fromHtml(definitionText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        definitionPopupView.findViewById<View>(R.id.addToFlashCard).apply {
            visibleOrGone(isUserDecksEnabled)
            setOnClickListener {
                onDismissDefinitionDialog()
                viewModel.addToExistingFlashcard = false
                onAddDefinitionToFlashcardOrNoteBook(definitionTitle, definitionText)
            }
        }

        definitionPopupView.findViewById<View>(R.id.addToExistingFlashCard).apply {
            visibleOrGone(isUserDecksEnabled)
            setOnClickListener {
                onDismissDefinitionDialog()
                viewModel.addToExistingFlashcard = true
                onAddDefinitionToFlashcardOrNoteBook(definitionTitle, definitionText)
            }
        }

        definitionPopupView.findViewById<View>(R.id.addToNotebook).apply {
            visibleOrGone(isNotebookEnabled)
            setOnClickListener {
                onDismissDefinitionDialog()
                onAddDefinitionToFlashcardOrNoteBook(
                    definitionTitle,
                    definitionText,
                    addToNoteBook = true
                )
            }
        }
    }

    /**
     * Tints the icon and places it at the start of the button; skipped when the fragment is
     * detached.
     */
    private fun setupAddToExistingFlashcardButtonUI(addToExistingButton: Button) {
        val context = context ?: return
        val buttonColor =
            context.getColorByResId(R.color.flashcard_button_color)

        ResourcesCompat.getDrawable(
            resources,
            R.drawable.black_existing_flashcard,
            null
        )?.apply {
            DrawableCompat.setTint(this, buttonColor)
            addToExistingButton.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
    }

    /**
     * Example with title Term and text meaning: the notebook gets Term: meaning, an existing card
     * gets Term: plus meaning, and a new card gets front Term and back meaning.
     */
    private fun onAddDefinitionToFlashcardOrNoteBook(
        definitionTitle: String,
        definitionText: String,
        addToNoteBook: Boolean = false
    ) {
        var definition = definitionTitle
        if (viewModel.addToExistingFlashcard || addToNoteBook) {
            definition = definition.plus(": ")
        }

        when (addToNoteBook) {
            true -> openMyNotebookPopup(definition.plus(definitionText))
            else -> openFlashcardPopup(title = definition, desc = definitionText)
        }
    }

    private fun onDismissDefinitionDialog() {
        definitionPopup?.dismiss()
        viewModel.currentDefinition = null
    }

    /**
     * Definitions are switched on only when enabled and the loaded article has at least one.
     */
    private fun toggleArticleDefinitions(isEnabled: Boolean) {
        val isEnableDefinitions =
            (isEnabled && viewModel.currentArticleDetails?.articleDefinitions.isNullOrEmpty().not())

        binding.articleView.evaluateJavascript(
            "toggleArticleDefinitions($isEnableDefinitions)",
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so the check avoids touching it when the view was never created.
        if (::binding.isInitialized) {
            binding.articleView.clearCache(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // On phones back handling is released only when this fragment holds it and it is not a
        // reference article inside a question.
        if (parentActivity?.goBackInterface == this) {
            if (isTablet().not()) {
                if (!articlesDashboardViewModel.isReferenceArticleInQuestion) {
                    parentActivity?.goBackInterface = null
                }
            }
        }
    }

    private fun navigateToSearchScreenForMobile() {
        // The current article is pushed first, so going back from search returns to it.
        articlesDashboardViewModel.addArticleNodeToBackStackDeque(articlesDashboardViewModel.selectedArticleObjectId)
        articlesDashboardViewModel.clearSearchVariables()
        val fragment = SearchMedicalLibraryFragment()
        fragment.arguments = bundleOf(
            "isFromDetailsScreen" to true
        )
        getValidFragmentManager()?.beginTransaction()
            ?.setDefaultAnimations()
            ?.addToBackStack(null)
            ?.replace(
                R.id.container_body, fragment,
                "SearchMedicalLibraryFragment"
            )
            ?.commitAllowingStateLoss()
    }

    private fun uppercaseArticleHeaders() {
        binding.articleView.evaluateJavascript("uppercaseArticleHeaders()", null)
    }

    override fun addHighlight() {}

    override fun removeHighlight() {}

    override fun addStrikeThrough() {}

    /**
     * Page scripts call these methods on the WebView's bridge thread, not the main thread. The
     * methods that touch views move to the main thread through the view lifecycle scope.
     */
    inner class ArticleDetailsJSInterface {

        @JavascriptInterface
        fun onBuiltInSettingsClick() {
            this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                binding.rightDrawer?.let { drawer ->
                    binding.drawerLayout?.openDrawer(drawer)
                }
            }
        }

        @JavascriptInterface
        fun onBodyClick() {
            if (viewModel.isSearchInArticleBarOpened) {
                return
            }
            this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                // Checked again on the main thread, because the bar may have opened between the
                // two checks.
                if (viewModel.isSearchInArticleBarOpened) {
                    return@launch
                }
                // On tablets a shown panel fades out and a hidden one fades in; phones hand the
                // click to onBodyClickAction.
                val isFadeOut = isBottomMenuPanelGone().not()
                if (isTablet()) {
                    toggleRightMenuVisibilityUpdate(isFadeOut = isFadeOut)
                } else {
                    onBodyClickAction()
                }
            }
        }

        @JavascriptInterface
        fun onBodyScroll() {
            // Reacts only while the panel is shown and the search bar is closed.
            if (isBottomMenuPanelGone().not() && viewModel.isSearchInArticleBarOpened.not()) {
                this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                    onBodyScrollAction()
                }
            }
        }

        @JavascriptInterface
        fun onScrollToTopOrBottom() {
            this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                if (isTablet().not()) {
                    onScrollToTopOrBottomAction()
                }
            }
        }

        @JavascriptInterface
        fun onTopMostHeaderReceived(topMostHeaderId: String) {
            this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                this@ArticleDetailsFragment.onTopMostHeaderReceivedAction(topMostHeaderId)
            }
        }

        @JavascriptInterface
        fun getSelectedTextFromSelection(
            selectedText: String,
            addToExistingCard: Boolean,
            addToNotebook: Boolean
        ) {
            // The notebook receives the selection as it is; a flashcard opens only for non-empty
            // text.
            when (addToNotebook) {
                true -> openMyNotebookPopup(selectedText)
                else -> {
                    viewModel.addToExistingFlashcard = addToExistingCard
                    if (selectedText.isNotEmpty()) openFlashcardPopup(
                        selectedText
                    )
                }
            }
        }

        @JavascriptInterface
        fun fetchImageDetailsToAddToFlashCard(
            imageDetails: String,
            addToExistingCard: Boolean,
            addToNotebook: Boolean
        ) {
            // The image source is wrapped in an img tag for both targets, and flashcard failures
            // are only logged.
            when (addToNotebook) {
                true -> openMyNotebookPopup("<img src =\"$imageDetails\">")
                else -> {
                    viewModel.addToExistingFlashcard = addToExistingCard
                    runCatching {
                        openFlashcardPopup("<img src =\"$imageDetails\">")
                    }.onFailure { it.printStackTrace() }
                }
            }
        }

        @JavascriptInterface
        fun getHighlightsString(highlightString: String?) {
            // A null string is ignored, and double quotes are removed before saving.
            highlightString?.apply {
                saveHighlightString(highlightString.replace("\"", ""))
            }
        }

        @JavascriptInterface
        fun showAnnotationPopup(
            annotationInfo: String?,
            highlightList: String,
            conflictedHighlights: String,
            splitHighlights: String
        ) {
            // Blank info is ignored. Otherwise the parsed annotation and the three highlight
            // strings are stored for initHighlightJS, and the popup opens.
            if (annotationInfo.isNullOrBlank().not()) {
                viewModel.selectedArticleAnnotation = Gson().fromJson(
                    /* json = */ annotationInfo,
                    /* typeOfT = */ object : TypeToken<ArticleAnnotation>() {}.type
                )
                viewModel.highlightList = highlightList
                viewModel.splitHighlights = splitHighlights
                viewModel.conflictedHighlights = conflictedHighlights
                openAnnotatePopup(viewModel.selectedArticleAnnotation)
            }
        }

        @JavascriptInterface
        fun showArticleDefinitionsPopup(definitionId: String) {
            // A non-numeric id becomes a null key for the lookup.
            viewModel.definitionsByIdMap[definitionId.toIntOrNull()]?.let {
                this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                    showDefinitionDialog(definition = it)
                }
            }
        }


    }
}
