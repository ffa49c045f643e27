/*
 * Base for screens that show subject review content as HTML in a WebView, next to an
 * ExoPlayer-backed video view. Subclasses assign parentLayout, call initializeViews, build the
 * page between buildHtmlHeader and buildHtmlFooter, and then call loadWebView. onCreateView
 * returns parentLayout without inflating anything itself. Font size and color mode are read from
 * shared preferences and changed through the toolbar settings popup, which pushes them into the
 * live page with JavaScript and saves them. Taps on links in the page ask the view model for
 * media, and its success event opens an exhibit activity. The view model holds the timer thread,
 * player position and full-screen flag: onResume starts the timer, onStop and onDestroy stop it,
 * and player state is saved before the player is released.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.media3.ui.PlayerView

import com.garritec.R
import com.garritec.bean.MediaKotlin
import com.garritec.bean.SubjectReviewQuestionKotlin
import com.garritec.bean.SubjectReviewQuestionsAndExpKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.players.MyExoPlayer
import com.garritec.customcontrol.webview.CustomWebview16Above
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.ExhibitWindowActivityKotlin
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.filter.TimerThread
import com.garritec.util.CommonUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.UsmleAdditionalSubjectsViewModelKotlin

/**
 * Implements View.OnClickListener so the player's full-screen button, and any view passed to
 * setOnClickListener, reach onClick.
 */
abstract class UsmleAdditionalSubjectsFragmentKotlin : ParentFragment(), View.OnClickListener {

    // Views
    protected var parentLayout: View? = null
    /**
     * Set in initializeViews; while it is null, callJavaScript and loadWebView do nothing.
     */
    protected var webview: CustomWebview16Above? = null
    /**
     * Passed to MyExoPlayer.makeFullScreen when full screen is toggled.
     */
    protected var playerView: PlayerView? = null
    protected var toolbar: Toolbar? = null
    private var feedbackView: View? = null
    var settingsView: View? = null
    protected var questionListLayout: View? = null

    // Popups
    var settingsPopup: View? = null
    /**
     * Built once on the first settings tap and reused afterwards.
     */
    var settingsPopupWindow: PopupWindow? = null
    /**
     * Toggle state for the settings icon: set true in openSettings and cleared by the popup's
     * dismiss listener, so the next tap closes or reopens the popup.
     */
    private var isSettingsOpened = false

    // Media
    var myExoPlayer: MyExoPlayer? = null

    companion object {
        /**
         * Registered with ParentActivity in onCreate as the current fragment.
         */
        const val TAG = "usmleAdditionalSubjectsFragmentTag"
    }

    // HTML And Content
    var htmlBuilder: StringBuilder? = null
    /**
     * Read by showFeedbackPopup at viewModel.currentQuestionIndex, so that index must stay within
     * the list while the list is non-empty.
     */
    protected var questionList: List<SubjectReviewQuestionKotlin>? = null
    var subRevQuesAndExp: SubjectReviewQuestionsAndExpKotlin? = null

    // System / Context
    protected var qbankApplication: QbankApplication? = null
    protected var colorMode: QbankEnums.ColorMode? = null
    protected var isTablet = false
    var isInteractiveNotesFragment = false

    // Styling / Preferences
    private var currentFontSize = 12
    private val lowestFontSize = 8
    private val maxFontSize = 22

    // Shared Preferences (Lazy and Non-null)
    val colorPref: SharedPreferences by lazy {
        requireContext().getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE)
    }

    private val fontPref: SharedPreferences by lazy {
        requireContext().getSharedPreferences("PREF_FONT_SIZE", Context.MODE_PRIVATE)
    }

    /**
     * Scoped to this fragment; keeps the timer thread, player position, full-screen flag, topic id
     * and submission state.
     */
    val viewModel: UsmleAdditionalSubjectsViewModelKotlin by lazy {
        ViewModelProviders.of(this).get(UsmleAdditionalSubjectsViewModelKotlin::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when no activity is attached, which leaves isTablet false and qbankApplication
        // null.
        activity?.let {
            isTablet = it.isTablet()
            qbankApplication = it.qBankApplicationContext()
            (it as? ParentActivity)?.setCurrentFragment(TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.apply {
            // FLAG_SECURE blocks screenshots and screen recording of this window while the
            // fragment is shown.
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            hideAllToolbarOptions()
        }

        // The API service is handed to the view model only when the application context provides
        // one.
        qbankApplication?.retrofitApiService?.let {
            viewModel.initializeApiService(it)
        }

        initializeObservers()

        // Both preferences are read on each view creation, so values saved by the settings popup
        // carry over to new screens.
        currentFontSize = fontPref.getInt("FONT_SIZE_PTS", 12)
        colorMode = CommonUtils.getColorModeById(
            colorPref.getInt(
                "colorMode",
                QbankEnums.ColorMode.WHITE.colorModeId
            )
        )

        // The toolbar belongs to the activity, so the settings and feedback icons are made visible
        // and rewired every time this view is created.
        toolbar = activity?.findViewById<View>(R.id.toolbar) as? Toolbar
        toolbar?.let {
            settingsView = it.findViewById<View>(R.id.settings).apply {
                visibility = View.VISIBLE
                setOnClickListener { v -> showSettings(v) }
            }
            feedbackView = it.findViewById<View>(R.id.feedback).apply {
                visibility = View.VISIBLE
                setOnClickListener { showFeedbackPopup() }
            }
        }

        // Returns null unless a subclass assigned parentLayout beforehand.
        return parentLayout
    }

    private fun initializeObservers() {
        // Technical errors show only a generic error-code dialog; other errors show their own
        // title and message.
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            if (exception.isTechnicalError)
                context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            else
                context.showAlertDialog(exception.title, exception.message, positiveLabel = getString(R.string.ok))
        }

        // The event payload is ignored; the media list is read from the view model.
        viewModel.getMediaListSuccessfulEvent.observe(viewLifecycleOwner) {
            initMediaPopup(viewModel.mediaList)
        }
    }

    /**
     * Must run after parentLayout is set. It enables pinch zoom and wide viewport, so pages laid
     * out for device width can be scaled up to the viewport's 3.5 maximum.
     */
    protected open fun initializeViews() {
        parentLayout?.let {
            webview = it.findViewById(R.id.webview)
            webview?.settings?.apply {
                setBuiltInZoomControls(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                allowFileAccess = true
            }

            playerView = it.findViewById(R.id.playerView)
            playerView?.findViewById<View>(R.id.fullScreen)?.setOnClickListener(this)

            questionListLayout = it.findViewById(R.id.questionListLayout)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Flips the view model's flag first, so switchToFullscreen always receives the new
            // state.
            R.id.fullScreen -> {
                viewModel.isFullScreen = !viewModel.isFullScreen
                switchToFullscreen(viewModel.isFullScreen)
            }
        }
    }

    /**
     * Reuses one builder, cleared with setLength(0), so repeated builds do not pile up markup. On
     * phones it opens a mobile div that buildHtmlFooter closes, so both must be called as a pair
     * with isTablet unchanged in between.
     */
    protected open fun buildHtmlHeader() {
        htmlBuilder?.let { sb ->
            sb.setLength(0)
        } ?: run {
            htmlBuilder = StringBuilder()
        }

        htmlBuilder?.apply {
            append("<html>")
            append("<head>")
            append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
            append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>")
            append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\">")
            append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\">")
            append("<link type=\"text/css\" rel=\"stylesheet\" href=\"subjectReview.css\">")
            append("<style type= \"text/css\">")
            // The size is fixed into the page at build time; later changes reach the page only
            // through the JavaScript changeFontSize call.
            append("body {font-size:").append(currentFontSize).append("pt;}")
            append("table  {font-size:").append(currentFontSize).append("pt;}")
            append("</style>")
            append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>")
            append("<script type = \"text/javascript\" src=\"jqueryui-1.11.3.min.js\"></script>")
            append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>")
            append("<script type = \"text/javascript\" src=\"subjectReviewTest.js\"></script>")
            append("</head>")
            append("<body")
            // Black and sepia add a body class. White and any other mode add none, so the page's
            // default styles apply.
            append(
                when (colorMode) {
                    QbankEnums.ColorMode.BLACK -> " class='nightmode'"
                    QbankEnums.ColorMode.SEPIA -> " class='sepiamode'"
                    else -> ""
                }
            )
            append(">")
            if (!isTablet) append("<div class='mobile'>")
        }
    }

    protected open fun buildHtmlFooter() {
        htmlBuilder?.apply {
            if (!isTablet) append("</div>")
            append("</body>")
            append("</html>")
        }
    }

    /**
     * Creates the popup view and window once, wires every control, then toggles the popup open or
     * closed using isSettingsOpened.
     */
    private fun showSettings(v: View) {
        if (settingsPopup == null) {
            settingsPopup = View.inflate(activity as Context, R.layout.test_settings, null)
            settingsPopup?.apply {
                isFocusable = true
                isFocusableInTouchMode = true

                // Back dismisses the popup but returns false, so the key event is not consumed.
                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        settingsPopupWindow?.dismiss()
                    }
                    false
                }

                findViewById<CustomTextView>(R.id.fontSizeDecreaseBtn)?.setOnClickListener {
                    // At 8 the decrease button does nothing and at 22 the increase does nothing,
                    // so the size stays within 8..22.
                    if (currentFontSize > lowestFontSize) {
                        currentFontSize--
                        changeFontSize()
                    }
                }

                findViewById<CustomTextView>(R.id.fontSizeIncreaseBtn)?.setOnClickListener {
                    if (currentFontSize < maxFontSize) {
                        currentFontSize++
                        changeFontSize()
                    }
                }

                findViewById<CustomTextView>(R.id.fontSizeResetBtn)?.setOnClickListener {
                    // Resets only when the size differs, avoiding a redundant script call and
                    // preference write.
                    if (currentFontSize != 12) {
                        currentFontSize = 12
                        changeFontSize()
                    }
                }

                // Each mode button ignores a tap on the mode already active.
                findViewById<Button>(R.id.dayMode)?.setOnClickListener {
                    if (colorMode != QbankEnums.ColorMode.WHITE) setViewMode(QbankEnums.ColorMode.WHITE)
                }

                findViewById<Button>(R.id.nightMode)?.setOnClickListener {
                    if (colorMode != QbankEnums.ColorMode.BLACK) setViewMode(QbankEnums.ColorMode.BLACK)
                }

                findViewById<Button>(R.id.sepiaMode)?.setOnClickListener {
                    if (colorMode != QbankEnums.ColorMode.SEPIA) setViewMode(QbankEnums.ColorMode.SEPIA)
                }

                (findViewById<View>(R.id.switchButton) as SwitchCompat).apply {
                    // The swipe flag defaults to true; toggling it saves the value and applies it
                    // to the WebView at once.
                    isChecked = colorPref.getBoolean("isSwipeNavigationEnabled", true)
                    setOnCheckedChangeListener { _, isChecked ->
                        colorPref.edit().putBoolean("isSwipeNavigationEnabled", isChecked).apply()
                        webview?.setSwipeNavigationEnabled(isChecked)
                    }
                }
            }
        }

        if (settingsPopupWindow == null) {
            // A focusable PopupWindow takes key events and is dismissed by outside touches.
            settingsPopupWindow = PopupWindow(
                settingsPopup,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                // Runs however the popup closes, including back and outside taps, so the toggle
                // state never stays stuck open.
                setOnDismissListener {
                    isSettingsOpened = false
                    settingsPopupWindow?.dismiss()
                }
            }
        }

        if (!isSettingsOpened) openSettings(v)
        else settingsPopupWindow?.dismiss()
    }

    /**
     * Recolors the swatch backgrounds on each open, but only where they are GradientDrawables. It
     * hides the default-color and color-picker rows, then anchors the popup to the tapped view
     * offset by -122 and 10 pixels.
     */
    protected open fun openSettings(v: View?) {
        isSettingsOpened = true

        (settingsPopup?.findViewById<View>(R.id.nightMode)?.background as? GradientDrawable)
            ?.setColor(resources.getColor(R.color.black, null))

        (settingsPopup?.findViewById<View>(R.id.sepiaMode)?.background as? GradientDrawable)
            ?.setColor(resources.getColor(R.color.sepia_mode, null))

        (settingsPopup?.findViewById<View>(R.id.grayMode)?.background as? GradientDrawable)
            ?.setColor(resources.getColor(R.color.gray_mode_background_color, null))

        settingsPopup?.findViewById<View>(R.id.defaultColorTr).visibleOrGone(false)
        settingsPopup?.findViewById<View>(R.id.colorPickerTr).visibleOrGone(false)

        settingsPopupWindow?.showAsDropDown(v, -122, 10)
    }

    /**
     * Saves the mode id and asks the page to recolor itself; the body class set in buildHtmlHeader
     * only applies to pages built afterwards.
     */
    open fun setViewMode(color: QbankEnums.ColorMode) {
        colorMode = color
        colorMode?.let {
            colorPref.edit().putInt("colorMode", it.colorModeId).apply()
        }
        webview?.let {
            val colorMode = colorMode?.colorModeId
            callJavaScript("changeBackGroundColorForModeChange($colorMode)", null)
        }
    }

    /**
     * Updates the page before saving, e.g. increasing from 12 runs "changeFontSize(13)" and stores
     * 13 under FONT_SIZE_PTS.
     */
    private fun changeFontSize() {
        callJavaScript("changeFontSize($currentFontSize)", null)
        fontPref.edit().putInt("FONT_SIZE_PTS", currentFontSize).apply()
    }

    fun showFeedbackPopup() {
        val intent = Intent(qbankApplication?.applicationContext, FeedbackWindowActivityKotlin::class.java).apply {
            putExtra("colorMode", colorMode?.colorModeId)
            putExtra("testId", viewModel.topicId)
            putExtra("topicName", (activity as? AppCompatActivity)?.supportActionBar?.title)
            questionList?.let {
                // questionId is added only when the list is non-empty; otherwise the feedback
                // screen receives no question.
                if (it.isNotEmpty()) putExtra("questionId", it[viewModel.currentQuestionIndex]?.questionId)
            }
            putExtra("courseContentTypeId", QbankEnums.CourseContentType.SUBJECT_REVIEW.getcourseContentTypeId())
            putExtra("forceCloseOnResume", false)
        }
        // Request code 1 marks feedback results; the media exhibit uses 2.
        startActivityForResult(intent, 1)
    }

    fun discardTest() {
        (activity as? SubscriptionActivity)?.loadNewsAndsPromotions()
    }

    /**
     * Records agreement in the default shared preferences under "screenShot".
     */
    fun screenshotTermsAlertAgree() {
        PreferenceManager.getDefaultSharedPreferences(activity as Context)
            .edit()
            .apply {
                putBoolean("screenShot", true)
                apply()
            }
    }

    /**
     * Does nothing when either the script or the WebView is null; evaluateJavascript runs
     * asynchronously, and callback may be null when no result is needed.
     */
    protected fun callJavaScript(jsMethod: String?, callback: ValueCallback<String>?) {
        jsMethod?.let {
            webview?.evaluateJavascript(it, callback)
        }
    }

    /**
     * The animation loads with the fragment's context, while colors come from the passed activity.
     * Setting the parent background to the mode color makes the area behind the animated WebView
     * match the page.
     */
    fun animateWebview(context: Activity, animId: Int) {
        val animation = AnimationUtils.loadAnimation(this.context, animId)

        // Set background color based on color mode
        when (colorMode) {
            QbankEnums.ColorMode.BLACK ->
                parentLayout?.setBackgroundColor(
                    context.resources.getColor(R.color.sat_popup_header_nightmode, null)
                )
            QbankEnums.ColorMode.SEPIA ->
                parentLayout?.setBackgroundColor(
                    context.resources.getColor(R.color.sepia_mode_default, null)
                )
            else ->
                parentLayout?.setBackgroundColor(
                    context.resources.getColor(R.color.background_white, null)
                )
        }

        webview?.startAnimation(animation)
    }

    open fun resumeTimer() {}
    open fun pauseTimer() {}
    open fun resetAndIntialize() {}
    fun getTopicId(): Int = viewModel.topicId
    fun isSubmitted(): Boolean = viewModel.isSubmitted
    /**
     * Default content load delegates to initialize with false.
     */
    open fun loadSubRevQuesAndExp() {
        initialize(false)
    }

    protected open fun loadVideo() {}

    /**
     * onStart and onResume both check that the player is off or already built before calling
     * loadVideo, so only one player gets created.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.isPlayerOn && myExoPlayer == null) loadVideo()
    }

    override fun onResume() {
        super.onResume()
        // Takes focus in touch mode so the fragment's view can receive key events.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
        startMonitorThread()
        if (viewModel.isPlayerOn && myExoPlayer == null) loadVideo()
    }

    /**
     * Creates the TimerThread only when the view model has none. onStop and onDestroy clear it, so
     * each resume after a stop starts a fresh thread.
     */
    private fun startMonitorThread() {
        if (viewModel.timerThread == null) {
            viewModel.timerThread = TimerThread(
                activity as? SubscriptionActivity,
                0L
            )
        }
        viewModel.timerThread?.startMonitorThread()
    }

    protected fun setOnClickListener(view: View?) {
        view?.setOnClickListener(this)
    }

    /**
     * Every navigation is intercepted and returns true, so the WebView never leaves the page. A
     * URL ending ".../abc" sends "abc" to showMedia. A null request becomes "null", which has one
     * segment and is ignored.
     */
    protected fun loadWebView() {
        webview?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // The last path segment of a tapped link holds the media ids
                val mediaIds = request?.url.toString().split("/")
                if (mediaIds.size > 1) showMedia(mediaIds[mediaIds.size - 1])
                return true
            }
        }

        // buildHtmlHeader must have run first, because toString on a null builder yields the text
        // "null".
        webview?.loadDataWithBaseURLAndCheckForScreenshot(
            "file:///android_asset/",
            htmlBuilder.toString(),
            "text/html",
            "utf-8",
            "about:blank"
        )
    }

    open fun swipeWebview(leftOrRightSwipe: Int) {}

    /**
     * Subclasses load and render their content here; loadSubRevQuesAndExp passes false.
     */
    abstract fun initialize(responseNull: Boolean)

    open fun updateTime(timerMessage: Message?) {}

    /**
     * Stops and drops the timer. It also saves playback state and releases the player, which
     * onStart and onResume rebuild when isPlayerOn is set.
     */
    override fun onStop() {
        super.onStop()
        viewModel.timerThread?.stopThread()
        viewModel.timerThread = null
        updatePlayerStatus()
    }

    /**
     * Passes false so the saved position and autoplay flag survive for a recreated fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.timerThread?.stopThread()
        viewModel.timerThread = null
        releasePlayer(false)
    }

    /**
     * Passing true also resets to autoplay from position 0 and leaves full screen; passing false
     * keeps the values just saved.
     */
    fun releasePlayer(releasePlayer: Boolean) {
        updatePlayerStatus()
        if (releasePlayer) {
            viewModel.apply {
                shouldAutoPlay = true
                currentPlayingPosition = 0L
                isFullScreen = false
            }
        }
    }

    /**
     * Saves playWhenReady and the position before releasing; a negative position such as -1 is
     * stored as 0.
     */
    private fun updatePlayerStatus() {
        myExoPlayer?.player?.let {
            viewModel.apply {
                shouldAutoPlay = it.playWhenReady
                currentPlayingPosition = it.contentPosition.coerceAtLeast(0L)
            }
        }
        myExoPlayer?.releasePlayer()
        myExoPlayer = null
    }

    /**
     * Any exception while building or starting the intent is only printed, and the popup is not
     * shown. This includes the cast failing when the list is not an ArrayList. An empty list is
     * left out of the extras.
     */
    private fun initMediaPopup(mediaList: List<MediaKotlin>) {
        try {
            val intent = Intent(context, ExhibitWindowActivityKotlin::class.java).apply {
                if (mediaList.isNotEmpty()) {
                    putParcelableArrayListExtra("mediaList", mediaList as ArrayList<MediaKotlin>)
                }
                putExtra("isDrugAd", true)
                putExtra("font_size", currentFontSize)
                putExtra("colorMode", colorMode?.colorModeId)
                putExtra("forceCloseOnResume", false)
            }
            startActivityForResult(intent, 2)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun showMedia(mediaIds: String) {
        viewModel.getMediaListRx(mediaIds)
    }

    /**
     * Hides the toolbar and stops the container fitting system windows when entering full screen,
     * clears its padding, then lets the player resize playerView.
     */
    fun switchToFullscreen(fullScreen: Boolean) {
        toolbar?.visibleOrGone(!fullScreen)

        val container = activity?.findViewById<View>(R.id.container_id)
        container?.fitsSystemWindows = !fullScreen

        if (fullScreen) activity?.findViewById<View>(R.id.container_id)?.setPadding(0, 0, 0, 0)

        myExoPlayer?.makeFullScreen(fullScreen, playerView)
    }

    /**
     * In full screen, back only leaves full screen. Otherwise it shows the LOGOUT dialog unless a
     * custom dialog is already showing. It always reports the event as handled.
     */
    protected open fun goBack(): Boolean {
        if (viewModel.isFullScreen) {
            viewModel.isFullScreen = !viewModel.isFullScreen
            switchToFullscreen(viewModel.isFullScreen)
        } else {
            getValidFragmentManager()?.let {
                if (!it.isCustomDialogAlreadyShowing()) {
                    CustomDialogFragment().apply {
                        setDialogKey(CustomDialogFragment.LOGOUT)
                    }.show(activity)
                }
            }
        }
        return true
    }

    /**
     * Checks event.keyCode rather than the keyCode parameter; back is always consumed, and other
     * keys return false.
     */
    open fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return false
    }

}
