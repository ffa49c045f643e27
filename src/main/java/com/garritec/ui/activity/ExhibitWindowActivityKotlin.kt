/*
 * Shows one or more media items (images, audio, video, PDFs or HTML documents fetched over the
 * network) in a popup window, with previous/next buttons or exhibit tabs to move between them.
 * onCreate reads the item list and feature flags from the launching intent, picks a theme and
 * layout, and restores the saved index and vocabulary popup state. It then calls initMedia, which
 * configures the WebView and its clients and starts loadMedia; loadMedia builds an HTML page for
 * mediaList[mediaIndex] and loads it. In concept HTML content, links open vocabulary definitions
 * in a dialog, or fetch other media through LectureWebViewModelKotlin and open them in a new
 * instance of this same activity for result. Close, back, notebook and flashcard actions each set
 * RESULT_OK with extras describing the choice, reset the index, blank the WebView and finish.
 */
package com.garritec.ui.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.BundleCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.tabs.TabLayout
import com.garritec.BuildConfig
import com.garritec.R
import com.garritec.asynctasks.DocumentReaderAsyncTask
import com.garritec.bean.MediaKotlin
import com.garritec.bean.Vocabulary
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.webview.LectureWebViewClient
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.showProgressDialog
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.buildTabs
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums.ColorMode
import com.garritec.util.QbankEnums.MediaType
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.TestInterface
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.viewmodel.LectureViewModelKotlin

import java.util.Locale

class ExhibitWindowActivityKotlin : PopupWindowActivity() {
    private lateinit var parentLayout: LinearLayout
    private lateinit var mediaWebView: WebView
    /**
     * Items in launch order, filled once from the "mediaList" extra; mediaIndex points into it and
     * loadMedia reads mediaList[mediaIndex].
     */
    private val mediaList: MutableList<MediaKotlin> by lazy { mutableListOf<MediaKotlin>() }
    /**
     * Zero-based position of the shown item. It is saved as MEDIA_INDEX across recreation and
     * reset to 0 on each exit path.
     */
    private var mediaIndex = 0
    /**
     * These three flags combine intent extras with subscription checks in onCreate, and decide
     * which action buttons loadMedia reveals.
     */
    private var showAddToNewFlashcard = false
    private var showNotebook = false
    private var showAddToExistingCard = false
    /**
     * Set only by addToExistingFlashcard, then forwarded in the result intent of the flashcard
     * path.
     */
    private var isAddToExistingCard = false
    private var progressDialog: ProgressDialog? = null
    private var qbankApplication: QbankApplication? = null
    /**
     * True while the vocabulary dialog is up. It is saved with the instance state so onCreate can
     * rebuild the dialog for foundMatchedVocabWord.
     */
    private var isVocabPopUpOpened = false
    /**
     * True from initMediaPopup until the child window returns or this activity resumes. While it
     * is set, showMedia ignores link taps, so one tap cannot open two child windows.
     */
    private var isMediaPopupOpen = false
    private var foundMatchedVocabWord: String? = null
    private var lectureViewModel: LectureViewModelKotlin? = null
    /**
     * Request code for the child exhibit window; onActivityResult matches on it.
     */
    private val MEDIA_WINDOW_ACTIVITY = 30
    /**
     * URL prefix for the current item's files. For concept HTML content, loadMedia extends it with
     * a folder named after the file before fetching.
     */
    private var baseUrl: String? = null
    private var topLevelProduct: TopLevelProduct? = null
    /**
     * Taken only from the first item, and only when that item is concept HTML content;
     * showVocabularyPopup searches it.
     */
    private var vocabularyList: List<Vocabulary>? = null
    private var vocabulary: Vocabulary? = null

    /**
     * Stays DEFAULT unless the "testInterface" extra deserializes to a TestInterface.
     */
    private var testInterface: TestInterface = TestInterface.DEFAULT
    private var hasUWorldInterface = false
    private var media: MediaKotlin? = null
    /**
     * HTML of the last fetched document. It is sent back as MEDIA_TEXT for non-image items.
     */
    private var mediaText: StringBuilder? = null
    /**
     * ColorMode id; falls back to WHITE's id when the extra is absent.
     */
    private var colorMode = 0
    private var isDrugAd = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        topLevelProduct = getTopLevelProduct()
        // Without the application object, onCreate returns right after super.onCreate and sets up
        // nothing else.
        qbankApplication = qBankApplicationContext() ?: return
        val extras = intent.extras
        if (extras != null) {
            // BundleCompat uses the typed or the legacy getter depending on API level. An absent
            // key gives null and leaves the list empty.
            BundleCompat.getParcelableArrayList(extras, "mediaList", MediaKotlin::class.java)?.let {
                mediaList.addAll(it)
                if (mediaList.isNotEmpty() && mediaList[0].mediaType == MediaType.CONCEPT_HTML_CONTENT) {
                    vocabularyList = mediaList[0].vocabularyList
                }
            }
            // Each flag is the intent extra AND a subscription rule. With no subscription, or a
            // new-course-feature one, CourseFeatureUtils decides (a null subscription is passed
            // through); any other subscription allows it. Only this flag defaults to false.
            showAddToExistingCard = extras.getBoolean("showAddToExistingCard", false) &&
                    (qbankApplication?.subscription.let { subscription ->
                        if (subscription == null || subscription.isNewCourseFeature) {
                            CourseFeatureUtils.isUserDecksEnabled(subscription)
                        } else {
                            true
                        }
                    })
            showAddToNewFlashcard = extras.getBoolean("showAddToNewFlashcard", true) &&
                    (qbankApplication?.subscription.let { subscription ->
                        if (subscription == null || subscription.isNewCourseFeature) {
                            CourseFeatureUtils.isUserDecksEnabled(subscription)
                        } else {
                            true
                        }
                    })
            // Same rule as above, but eligibility comes from the notebook check instead of the
            // user-decks check.
            showNotebook = extras.getBoolean("showNotebook", true) &&
                    (qbankApplication?.subscription.let { subscription ->
                        if (subscription == null || subscription.isNewCourseFeature) {
                            CourseFeatureUtils.isProductEligibleForNotebook(subscription)
                        } else {
                            true
                        }
                    })
            colorMode = extras.getInt("colorMode", ColorMode.WHITE.colorModeId)
            isDrugAd = extras.getBoolean("isDrugAd", false)
            hasUWorldInterface = extras.getBoolean("useUWorldTheme", false)
            // On API 33+ the typed getSerializable is used. Older versions use a safe cast, so a
            // value of the wrong type yields null and keeps DEFAULT. When the key is present,
            // hasUWorldInterface is recomputed from the interface, overriding the useUWorldTheme
            // extra.
            if (extras.containsKey("testInterface")) {
                val testInterface = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        extras.getSerializable("testInterface", TestInterface::class.java)
                    }

                    else -> {
                        @Suppress("DEPRECATION")
                        extras.getSerializable("testInterface") as? TestInterface
                    }
                }

                testInterface?.let {
                    this.testInterface = it
                }

                hasUWorldInterface = CommonUtilsKotlin.hasUWorldInterface(this.testInterface)
            }

            // The field testInterface is read here, since the local one above is out of scope. FNP
            // or college-prep products with the DEFAULT interface always get the UWorld style.
            if ((getQBankId() == QBANK_ID.FNP.qbankId ||
                        CommonUtilsKotlin.isAsCollegePrep(topLevelProduct)) && testInterface === TestInterface.DEFAULT
            ) {
                hasUWorldInterface = true
            }
        }
        // The theme is applied before setContentView so the inflated views pick it up.
        if (hasUWorldInterface) {
            setUWorldInterfaceColorTheme(colorMode)
        } else if (isTablet()) {
            if (CommonUtilsKotlin.isSubjectReviewSubscription(qbankApplication?.subscription)) {
                setCustomTheme(colorMode, null)
            } else {
                setCustomTheme(colorMode)
            }

        } else {
            setCustomTheme(colorMode)
        }
        // Phones always use media_list. Tablets choose by subscription first, then product and
        // interface: subject review, then CPA or UWorld style, then USMLE split by NBOME, and
        // everything else falls to the pearson layout.
        if (isTablet()) {
            if (CommonUtilsKotlin.isSubjectReviewSubscription(qbankApplication?.subscription)) {
                setContentView(R.layout.media_list_sat)
            } else {
                if (topLevelProduct == TopLevelProduct.CPA || hasUWorldInterface) {
                    setContentView(R.layout.media_list_cpa)
                } else if (topLevelProduct == TopLevelProduct.USMLE) {
                    if (testInterface == TestInterface.NBOME) setContentView(R.layout.media_list_nbome)
                    else setContentView(R.layout.media_list_nbme)
                } else
                    setContentView(R.layout.media_list_pearson)
            }
        } else setContentView(R.layout.media_list)
        // Every layout chosen above is expected to contain this header container; later lookups
        // for the close buttons and title go through it.
        parentLayout = findViewById(R.id.mediaPopupHeader)

        // The UWorld style shows one close button and hides the other.
        if (hasUWorldInterface) {
            parentLayout.findViewById<View>(R.id.closePopupCFABtn).visible()
            parentLayout.findViewById<View>(R.id.closePopupCPABtn).gone()

            // Blue background for the header layout in day mode (white theme)
            if (getQBankId() == QBANK_ID.FNP.qbankId && testInterface == TestInterface.DEFAULT && colorMode == ColorMode.WHITE.colorModeId) {
                findViewById<View?>(R.id.popupHeaderLayout)?.setBackgroundResource(R.color.blue_00335B)
                CommonUtils.setTextColorsRecursivelyInParent(
                    findViewById<ViewGroup>(R.id.popupHeaderLayout),
                    Color.WHITE,
                    null
                )
            }
        }

        // On tablets the popup is sized from the screen with a 0.78 factor per dimension through
        // CommonUtilsKotlin, centered, and given the inherited touch listener.
        if (isTablet()) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.width = CommonUtilsKotlin.getScaledWidth(this, 0.78)
            params.height = CommonUtilsKotlin.getScaledHeight(this, 0.78)
            params.gravity = Gravity.CENTER
            parentLayout.layoutParams = params
            parentLayout.setOnTouchListener(otl)
            parentLayout.invalidate()
        }
        // The window fills the screen, and the dimming behind it is removed.
        window?.apply { setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) }

        mediaWebView = findViewById(R.id.mediaWebView)
        // State is restored after the layout exists and after vocabularyList was filled from the
        // intent, both of which showVocabularyPopup needs.
        if (savedInstanceState != null) {
            mediaIndex = savedInstanceState.getInt("MEDIA_INDEX")
            isVocabPopUpOpened = savedInstanceState.getBoolean("IS_VOCAB_POPUP_OPENED")
            isMediaPopupOpen = savedInstanceState.getBoolean("IS_MEDIA_POPUP_OPENED")
            foundMatchedVocabWord = savedInstanceState.getString("MATCHED_VOCAB_WORD")
            if (isVocabPopUpOpened) {
                showVocabularyPopup(foundMatchedVocabWord)
            }
        }

        initMedia(currentFocus)
    }

    /**
     * Called once from onCreate. It wires navigation and WebView behavior, then shows content
     * either through the tabs or through a direct loadMedia call.
     */
    fun initMedia(v: View?) {
        // Only the literal modes 0, 1 and 2 set a background; any other value keeps the layout's
        // own.
        if (isTablet() && topLevelProduct == TopLevelProduct.USMLE) {
            findViewById<View?>(R.id.exhibitBody)?.apply {
                when (colorMode) {
                    0 -> setBackgroundColor(Color.parseColor("#3D3D3D"))
                    1 -> setBackgroundColor(Color.parseColor("#FFFFFF"))
                    2 -> setBackgroundColor(Color.parseColor("#FAF0D1"))
                }
            }
        }

        // Arrows are shown only for more than one item; otherwise the layout's default visibility
        // stands.
        if (mediaList.size > 1) {
            findViewById<View>(R.id.previousMediaImgBtn).visible()
            findViewById<View>(R.id.nextMediaImgBtn).visible()
        }

        findViewById<View?>(R.id.previousMediaImgBtn)?.setOnClickListener {
            // Navigation stays within 0..size-1. For example, with 3 items at index 2, next does
            // nothing.
            if (mediaList.isNotEmpty() && mediaIndex > 0) {
                mediaIndex--
                loadMedia()
            }
        }
        findViewById<View?>(R.id.nextMediaImgBtn)?.setOnClickListener {
            if (mediaList.isNotEmpty() && mediaIndex < mediaList.size - 1) {
                mediaIndex++
                loadMedia()
            }
        }
        // The dialog stays up until onPageFinished. Being cancelable, it can also be dismissed by
        // the user.
        progressDialog = showProgressDialog("Please wait")?.apply {
            setCancelable(true)
        }
        // JavaScript is needed for media_helper.js, the player buttons, stopAudio and the
        // mediaInterface bridge.
        mediaWebView.settings.javaScriptEnabled = true
        mediaWebView.settings.builtInZoomControls = true
        mediaWebView.settings.displayZoomControls = false
        mediaWebView.settings.loadWithOverviewMode = true
        // Off by default; loadMedia turns it on only for PDF items.
        mediaWebView.settings.allowUniversalAccessFromFileURLs = false
        mediaWebView.settings.useWideViewPort = true
        mediaWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mediaWebView.visible()
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // starts.
        mediaWebView.setOnLongClickListener { true }

        mediaWebView.webChromeClient = object : WebChromeClient() {
            // Console messages are logged only in debug builds. Returning true in both cases marks
            // them handled.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                if (!BuildConfig.DEBUG) {
                    return true
                }
                android.util.Log.d("Lecture", "${consoleMessage.message()}")
                return true
            }

            // A page alert becomes a native dialog that cannot be cancelled. The JsResult is
            // therefore always resolved by OK (confirm) or Cancel, and returning true tells the
            // WebView the app handled it.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                val dialog = AlertDialog.Builder(this@ExhibitWindowActivityKotlin)
                    .setTitle("App Alert")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> result.cancel() }
                    .create()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
                return true
            }
        }

        mediaWebView.webViewClient = object : LectureWebViewClient(true) {
            // The dialog is dismissed only while it is showing and the activity is not finishing.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val dialog = progressDialog
                if (dialog != null && dialog.isShowing && !isFinishing) {
                    dialog.dismiss()
                }
            }

            // Empty override: nothing happens at page start, and the superclass version is not
            // called.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                request?.apply {
                    val url = request.url.toString()
                    if (url.isNotEmpty()) {
                        if (media?.mediaType == MediaType.CONCEPT_HTML_CONTENT) {
                            when {
                                url.lowercase(Locale.getDefault()).startsWith("vocabulary") -> {
                                    val mediaUrl = url.split(":".toRegex())
                                    showVocabularyPopup(mediaUrl[1])
                                }

                                url.lowercase(Locale.getDefault()).startsWith("mediaids") -> {
                                    val matchedMediaId = url.split(":".toRegex())
                                    showMedia(matchedMediaId[1])
                                }

                                else -> {
                                    val mediaFileName = url.substring(url.lastIndexOf("/") + 1)
                                    showMedia(mediaFileName)
                                }
                            }
                        }
                    }
                }
                return true
            }
        }

        // apply returns the TabLayout itself, so the elvis branch runs only when the layout has no
        // exhibit tabs. On the tab path loadMedia is not called here; content comes through the
        // tab callback.
        findViewById<TabLayout?>(R.id.exhibitTabLayout)?.apply {
            buildExhibitTabs(this)
        } ?: runCatching {
            loadMedia()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Rebuilds one tab per item, labelled "Exhibit 1".."Exhibit n"; e.g. 3 items give Exhibit 1 to
     * 3. The selection callback is registered before the tabs are built with the restored
     * mediaIndex selected.
     */
    private fun buildExhibitTabs(exhibitTabLayout: TabLayout) {
        exhibitTabLayout.removeAllTabs()
        val tabs= mediaList.mapIndexed { index, _ -> "Exhibit ${index + 1}" }
        exhibitTabLayout.registerTabSelectionCallback({ tab ->
            mediaIndex = tab.position
            if (mediaList.isNotEmpty() && mediaIndex in 0..mediaList.size) {
                loadMedia()
            }
        })

        exhibitTabLayout.buildTabs(
            tabs,
            mediaIndex
        )
    }

    /**
     * Builds a complete HTML page for the current item. Images, audio and video load at once, PDFs
     * go through the bundled pdf.js viewer, and other types are fetched by DocumentReaderAsyncTask
     * and loaded in its delegate. Any exception is printed and reported as a connection problem.
     */
    private fun loadMedia() {
        val buffer = StringBuilder()
        runCatching {
            // media is set first because the URL handler, stopAudio, onPause and
            // sendDataBackToLaunchTest all read it.
            media = mediaList[mediaIndex]
            media?.let { media ->

                findViewById<View>(R.id.addToFlashCardBtn).gone()
                findViewById<View>(R.id.addToExistingFlashCardBtn).gone()
                findViewById<View>(R.id.notebookButton).gone()

                val tableMediaCssPath = CommonUtils.getTableMediaCssPath(this)
                mediaWebView.settings.loadWithOverviewMode = false
                mediaWebView.settings.loadWithOverviewMode = true
                mediaWebView.settings.allowFileAccess = true
                mediaWebView.settings.allowUniversalAccessFromFileURLs =
                    media.mediaType == MediaType.PDF
                // A scale of 0 leaves the WebView to choose its default initial zoom.
                mediaWebView.setInitialScale(0)

                buffer.append("<html>")
                buffer.append("<head>")
                buffer.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=0.7, maximum-scale=3.5, user-scalable=1\">")
                buffer.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/styles.css\">")
                buffer.append(
                    "<link rel=\"stylesheet\" type=\"text/css\" href='$tableMediaCssPath'>"
                )
                buffer.append("<style type= \"text/css\">")
                buffer.append("a.textHighlight{background-color:yellow;text-decoration:none;cursor:pointer;color:black;}")
                buffer.append("img {max-width:100%;width:auto;max-height:100%;height:auto;padding:10px;}")
                buffer.append(".scrollMsgDiv {color: black; border:solid 1 #b1d5dd; background-color:#e7f2f5}")

                // The body rule opened here is closed by whichever color branch runs. The chosen
                // mode string also becomes a CSS class on the document div; any unlisted id falls
                // to daymode.
                buffer.append("body {font-family: helvetica;nowrap:nowrap;")
                val mode: String
                if (colorMode == ColorMode.BLACK.colorModeId) {
                    mode = "nightmode"
                    buffer.append("color:#FFFFFF; background: #3D3D3D;}")
                } else if (colorMode == ColorMode.SEPIA.colorModeId) {
                    mode = "sepiamode"
                    buffer.append("color:#5d4037; background: #FAF0D1;}")
                } else if (colorMode == ColorMode.GRAY.colorModeId) {
                    mode = "grayMode"
                    buffer.append("color:#000000; background: #d9d9d9;}")
                } else {
                    mode = "daymode"
                    buffer.append("color:#000000; background: #FFF;}")
                }

                buffer.append("table {font-family: helvetica;nowrap:nowrap;}")

                buffer.append(".player-buttons{min-width: 70px; margin-right:20px; border-radius: 5px; border-width: 1px; padding: 10px; outline:none; font-size: 16px;}")
                buffer.append("</style>")
                buffer.append("<script type=\"text/javascript\" src=\"file:///android_asset/media_helper.js\"></script>")
                buffer.append("</head>")
                buffer.append("<body>")

                // Reset from the item on each load, which drops any folder suffix added for an
                // earlier concept item.
                baseUrl = media.baseUrl

                when (media.mediaType) {
                    // A single img tag uses baseUrl + fileName. Buttons appear only when not a
                    // drug ad; the notebook also needs a non-sim subscription, and a null
                    // subscription hides it because the comparison is == true.
                    MediaType.IMAGE, MediaType.DRUG_AD -> {
                        buffer.append("<img src=").append(baseUrl + media.fileName).append(">")
                        if (!isDrugAd) {
                            findViewById<View>(R.id.addToFlashCardBtn).visibleOrGone(
                                showAddToNewFlashcard
                            )
                            if (showAddToExistingCard) {
                                findViewById<View>(R.id.addToExistingFlashCardBtn).visible()
                            }
                            findViewById<View>(R.id.notebookButton).visibleOrGone(
                                qbankApplication?.subscription?.let { subscription ->
                                    !subscription.isSim && showNotebook
                                } == true
                            )
                        }
                        buffer.append("</body>").append("</html>")
                        mediaWebView.loadDataWithBaseURL(
                            "file:///android_asset/",
                            buffer.toString(),
                            "text/html",
                            "utf-8",
                            "about:blank"
                        )
                        changeMediaNumber()
                    }

                    // The stem is the text before the first dot, e.g. "clip.v2.wav" gives "clip".
                    // The browser tries the four sources in order (mp3, mov, ogg, then android
                    // mp3), and play/pause events call page functions.
                    MediaType.AUDIO -> {
                        buffer.append("<div style='padding:10px;'>")
                        val imgName = media.fileName?.split("\\.".toRegex(), limit = 2)?.get(0)
                        buffer.append("<audio id=\"player\" width=\"320\" height=\"140\" controls controlsList=\"nodownload\" preload=\"none\"")
                        buffer.append(" onplay='playEvent();'  onpause='pauseEvent();' >")
                        buffer.append("<source preload=\"none\" src=\"")
                            .append(baseUrl + "audio/mp3/" + imgName + ".mp3").append("\" type=\"audio/mpeg\">")
                        buffer.append("<source preload=\"none\" src=\"")
                            .append(baseUrl + "audio/mp4/" + imgName + ".mov").append("\" type=\"audio/mp4\">")
                        buffer.append("<source preload=\"none\" src=\"")
                            .append(baseUrl + "audio/ogg/" + imgName + ".ogg").append("\" type=\"audio/ogg\">")
                        buffer.append("<source preload=\"none\" src=\"")
                            .append(baseUrl + "android/" + imgName + ".mp3").append("\" type=\"audio/mp3\">")
                        buffer.append("Your browser does not support the audio tag.")
                        buffer.append("</audio><br/>")
                        // The Play/Pause buttons call the page's play and pause functions;
                        // stopAudio calls the same pause function.
                        buildPlayerButtons(buffer)
                        buffer.append("<div style=\"margin-top:40px;padding-top:10px;padding-bottom:10px;\">Note: We recommend using headphones for clarity of this media clip.</div>")
                            .append("</div></body>").append("</html>")
                        mediaWebView.loadDataWithBaseURL(
                            "file:///android_asset/", buffer.toString(),
                            "text/html", "utf-8", "about:blank"
                        )
                        changeMediaNumber()
                    }

                    // Seven candidate sources cover both "video/" and "videos/" folders in mp4,
                    // mov and ogg, then a bare mp4 at the base root. The browser plays the first
                    // one it can.
                    MediaType.VIDEO -> {
                        buffer.append("<div style='padding:10px;'>")
                        val imgName = media.fileName?.split("\\.".toRegex(), limit = 2)?.get(0)
                        buffer.append("<video id=\"player\" width=\"100%\" height=\"100%\" controls controlsList=\"nodownload\" preload=\"none\" ")
                        buffer.append(" onplay='playEvent();' onpause='pauseEvent();' >")
                        buffer.append("<source src=\"")
                            .append(baseUrl + "video/mp4/" + imgName + ".mp4").append("\" type=\"video/mp4\">")
                        buffer.append("<source src=\"")
                            .append(baseUrl + "videos/mp4/" + imgName + ".mp4").append("\" type=\"video/mp4\">")
                        buffer.append("<source src=\"")
                            .append(baseUrl + "video/mov/" + imgName + ".mov").append("\" type=\"video/mov\">")
                        buffer.append("<source src=\"")
                            .append(baseUrl + "videos/mov/" + imgName + ".mov").append("\" type=\"video/mov\">")
                        buffer.append("<source src=\"")
                            .append(baseUrl + "video/ogg/" + imgName + ".ogg").append("\" type=\"video/ogg\">")
                        buffer.append("<source src=\"")
                            .append(baseUrl + "videos/ogg/" + imgName + ".ogg").append("\" type=\"video/ogg\">")
                        buffer.append("<source src=\"").append(baseUrl + imgName + ".mp4")
                            .append("\" type=\"video/mp4\">")
                        buffer.append("Your browser does not support the video tag.")
                        buffer.append("</video><br/>")
                        buffer.append("</div></body>").append("</html>")
                        mediaWebView.loadDataWithBaseURL(
                            "file:///android_asset/", buffer.toString(),
                            "text/html", "utf-8", "about:blank"
                        )
                        changeMediaNumber()
                    }

                    // For PDFs only the title is set; the item count is not updated and the action
                    // buttons stay hidden. The viewer gets the document URL in its file parameter,
                    // and onPageFinished dismisses the progress dialog.
                    MediaType.PDF -> {
                        setExhibitText()
                        val url =
                            "file:///android_asset/pdfjs/web/viewer.html?file=${media.baseUrl}${media.fileName}"
                        mediaWebView.loadUrl(url)
                    }


                    else -> {
                        // For a product description of "X", the document div gets the classes
                        // "x_exhibit <mode> exhibit".
                        val subjectName =
                            topLevelProduct?.toLevelProductDesc?.lowercase(Locale.getDefault())
                        // Cleared before each fetch, so a fetch that returns nothing leaves an
                        // empty builder rather than the previous document's text.
                        mediaText = StringBuilder()
                        if (isNetworkAvailable()) {
                            buffer.append("<div class='scrollMsgDiv' style=\"padding:5px; padding-left: 7px; padding-right: 7px; line-height:1.4em;margin-bottom:10px;\">")
                                .append("The following content may require scrolling or zooming.")
                                .append("</div>")
                            buffer.append("<div id=\"exhibit\" class='${subjectName}_exhibit $mode exhibit' >")

                            // Without a subscription no fetch is started.
                            qbankApplication?.subscription?.let { subscription ->

                                DocumentReaderAsyncTask(
                                    this,
                                    true,
                                    subscription.getqBankId(),
                                    true
                                ).apply {
                                    // The delegate runs after the fetch completes, and a null
                                    // output is ignored. Concept content has its definitions
                                    // rewritten by CommonUtils before the page is closed and
                                    // loaded.
                                    setDelegate { output ->
                                        output?.let {
                                            mediaText = it as StringBuilder?
                                            if (media.mediaType === MediaType.CONCEPT_HTML_CONTENT) {
                                                mediaText =
                                                    CommonUtils.handleDefinitionsInHtml(mediaText)
                                            }
                                            buffer.append(mediaText)
                                            buffer.append("</div>")
                                            buffer.append("</body>")
                                            buffer.append("</html>")
                                            // Concept pages use the extended baseUrl (read when
                                            // the delegate runs) as their base, so relative links
                                            // resolve against the document's own folder.
                                            mediaWebView.loadDataWithBaseURL(
                                                when (media.mediaType) {
                                                    MediaType.CONCEPT_HTML_CONTENT -> baseUrl
                                                    else -> "file:///android_asset/"
                                                },
                                                buffer.toString(),
                                                "text/html",
                                                "utf-8",
                                                "about:blank"
                                            )
                                            // Exposes MediaInterface to page scripts under the
                                            // name mediaInterface, so pages can open vocabulary
                                            // popups.
                                            mediaWebView.addJavascriptInterface(
                                                MediaInterface(),
                                                "mediaInterface"
                                            )
                                            if (!isDrugAd) {
                                                findViewById<View>(R.id.addToFlashCardBtn).visibleOrGone(
                                                    showAddToNewFlashcard
                                                )
                                                if (showAddToExistingCard) {
                                                    findViewById<View>(R.id.addToExistingFlashCardBtn).visible()
                                                }
                                                findViewById<View>(R.id.notebookButton).visibleOrGone(
                                                    !subscription.isSim && showNotebook
                                                )
                                            }
                                            changeMediaNumber()
                                        }
                                    }
                                    if (media.mediaType === MediaType.CONCEPT_HTML_CONTENT) {
                                        findViewById<TextView?>(R.id.exhibitTv)?.text =
                                            getString(R.string.concept_check)
                                        baseUrl += media.fileName?.split("\\.".toRegex())?.get(0)
                                        baseUrl += "/"
                                        initMediaExhibitsListener()
                                    }
                                    execute(baseUrl + media.fileName)
                                }
                            }

                        } else {
                            buffer.append("Please check your internet connection. ")
                        }
                    }
                }
            }
        }.onFailure {
            // Every failure inside loadMedia, not only network ones, ends in this alert.
            it.printStackTrace()
            AlertDialog.Builder(this)
                .setMessage("Please check your internet connection")
                .create()
                .show()
        }
    }

    /**
     * Tablets show the title in exhibitTv and phones in mediaCountTxt. A null title leaves the
     * text unchanged.
     */
    private fun setExhibitText() {
        media?.title?.let {
            parentLayout.findViewById<TextView?>(if (isTablet()) R.id.exhibitTv else R.id.mediaCountTxt)?.text =
                it
        }
    }

    /**
     * One-based display, e.g. index 1 of 5 items reads "2 of 5".
     */
    private fun changeMediaNumber() {
        findViewById<TextView?>(R.id.mediaCountTxt)?.text = "${mediaIndex + 1} of ${mediaList.size}"
    }

    /**
     * Resuming always clears isMediaPopupOpen. The window finishes when the inherited
     * isActivtyExited is set, unless it was launched with forceCloseOnResume false, as child
     * windows are.
     */
    override fun onResume() {
        isMediaPopupOpen = false
        if (isActivtyExited && intent.getBooleanExtra("forceCloseOnResume", true)) {
            finish()
        }
        super.onResume()
    }

    /**
     * Only audio items have a player to pause; the page's pause function is called with no
     * callback.
     */
    private fun stopAudio() {
        if (media?.mediaType == MediaType.AUDIO) {
            mediaWebView.evaluateJavascript("pause(this)", null)
        }
    }

    /**
     * While a child window is open over concept content, isActivtyExited is cleared, so returning
     * from that child does not finish this window in onResume.
     */
    public override fun onPause() {
        super.onPause()
        progressDialog?.apply {
            if (isShowing) dismiss()
        }
        when {
            media?.mediaType === MediaType.AUDIO -> {
                stopAudio()
            }

            media?.typeId == MediaType.CONCEPT_HTML_CONTENT.mediaTypeId && isMediaPopupOpen -> {
                isActivtyExited = false
            }
        }
    }

    override fun onStop() {
        if (media?.mediaType == MediaType.AUDIO) {
            stopAudio()
        }
        super.onStop()
    }

    /**
     * These four values are read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putInt("MEDIA_INDEX", mediaIndex)
            putBoolean("IS_VOCAB_POPUP_OPENED", isVocabPopUpOpened)
            putBoolean("IS_MEDIA_POPUP_OPENED", isMediaPopupOpen)
            putString("MATCHED_VOCAB_WORD", foundMatchedVocabWord)
        }
    }

    /**
     * Sends a result marking the popup as closed, resets the index, blanks the WebView so any
     * playback stops, and finishes.
     */
    fun closeMedia(v: View?) {
        val intent: Intent
        intent = Intent()
        intent.putExtra("Activity_Paused", false)
        intent.putExtra("isPopupWindowActivityClosed", true)
        setResult(RESULT_OK, intent)
        mediaIndex = 0
        mediaWebView.loadUrl("about:blank")
        progressDialog?.apply {
            if (isShowing) dismiss()
        }
        finish()
    }

    /**
     * Back does the same as closeMedia and also pauses audio. Every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val intent: Intent
                intent = Intent()
                intent.putExtra("Activity_Paused", false)
                intent.putExtra("isPopupWindowActivityClosed", true)
                setResult(RESULT_OK, intent)
                mediaIndex = 0
                mediaWebView.loadUrl("about:blank")
                progressDialog?.apply {
                    if (isShowing) dismiss()
                }
                if (media?.mediaType == MediaType.AUDIO) {
                    stopAudio()
                }
                finish()
                false
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Notebook path: the result carries showNotebook true.
     */
    fun addToNotebook(view: View?) {
        sendDataBackToLaunchTest(true)
    }

    /**
     * The flag must be set before addToFlashCard builds the result.
     */
    fun addToExistingFlashcard(v: View?) {
        isAddToExistingCard = true
        addToFlashCard(v)
    }

    fun addToFlashCard(v: View?) {
        sendDataBackToLaunchTest(false)
    }

    /**
     * The flashcard path adds isAddToExistingCard and showAddToFlashCard, and showNotebook is
     * always set. Image items return MEDIA_ID and the full path; other items return mediaText with
     * style blocks removed, only if a document was fetched.
     */
    private fun sendDataBackToLaunchTest(isNotebookSelected: Boolean) {
        val intent = Intent()
        intent.putExtra("Activity_Paused", false)
        intent.putExtra("isPopupWindowActivityClosed", true)
        if (!isNotebookSelected) {
            intent.putExtra("isAddToExistingCard", isAddToExistingCard)
            intent.putExtra("showAddToFlashCard", true)
        }
        intent.putExtra("showNotebook", isNotebookSelected)
        media?.let {
            if (it.mediaType === MediaType.IMAGE) {
                intent.putExtra("MEDIA_ID", it.mediaId)
                intent.putExtra("MEDIA_PATH", it.baseUrl + it.fileName)
            } else {
                mediaText?.apply {
                    intent.putExtra("MEDIA_TEXT", removeStyleTag(this.toString()))
                }
            }
        }

        setResult(RESULT_OK, intent)
        mediaIndex = 0
        mediaWebView.loadUrl("about:blank")
        progressDialog?.apply {
            if (isShowing) dismiss()
        }
        if (media?.mediaType == MediaType.AUDIO) {
            stopAudio()
        }
        finish()
    }

    /**
     * Removes each <style>…</style> block non-greedily, and (?s) lets blocks span lines; e.g.
     * "a<style>x\ny</style>b" gives "ab". Only tags written exactly as "<style>", without
     * attributes, match.
     */
    private fun removeStyleTag(content: String): String {

        if (content.isNotEmpty()) {
            return content.replace("(?s)<style>.*?</style>".toRegex(), "")
        }
        return content
    }

    /**
     * Pause starts disabled.
     */
    private fun buildPlayerButtons(sb: StringBuilder) {
        sb.append("<div style='margin-top:20px;'>")
        sb.append("<button class='player-buttons' id='playButton' onclick='play(this);'>Play</button>")
        sb.append("<button class='player-buttons' id='pauseButton' onclick='pause(this);' disabled>Pause</button>")
        sb.append("</div>")
    }

    /**
     * The view model is scoped to this activity and given the API service. Its success event is
     * observed with this activity's lifecycle, and a non-empty result list opens a child window.
     */
    private fun initMediaExhibitsListener() {
        lectureViewModel =
            ViewModelProviders.of(this).get(LectureViewModelKotlin::class.java)
        lectureViewModel?.apply {
            qbankApplication?.retrofitApiService?.let { initializeApiService(it) }
            getMediaListSuccessEvent?.observe(this@ExhibitWindowActivityKotlin, Observer {
                lectureViewModel?.mediaList?.let { mediaList ->
                    if (mediaList.isNotEmpty()) {
                        initMediaPopup()
                    }
                }
            })
        }
    }

    /**
     * Ignored while a child is open, for empty ids, or when offline. Spaces are removed, e.g. "12,
     * 14" becomes "12,14".
     */
    private fun showMedia(mediaIds: String) {
        if (!isMediaPopupOpen && mediaIds.isNotEmpty() && isNetworkAvailable()) {
            lectureViewModel?.getMediaListRx(mediaIds.replace(" ", ""), false)
        }
    }

    /**
     * The flag is set before launching so repeated taps are ignored. The child gets the fetched
     * list, no notebook or new-flashcard buttons, the UWorld style, and is not force-closed on
     * resume.
     */
    private fun initMediaPopup() {
        runCatching {
            isMediaPopupOpen = true
            val intent = Intent(this, ExhibitWindowActivityKotlin::class.java)
            intent.putParcelableArrayListExtra(
                "mediaList",
                lectureViewModel?.mediaList?.let { ArrayList(it) })
            intent.putExtra("forceCloseOnResume", false)
            intent.putExtra("isDrugAd", false)
            intent.putExtra("showAddToNewFlashcard", false)
            intent.putExtra("showNotebook", false)
            intent.putExtra("useUWorldTheme", true)
            startActivityForResult(intent, MEDIA_WINDOW_ACTIVITY)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Only RESULT_OK clears the flag here; onResume clears it in any case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MEDIA_WINDOW_ACTIVITY && resultCode == RESULT_OK) {
            isMediaPopupOpen = false
        }
    }

    fun showVocabularyPopup(matchedVocabWord: String?) {
        // The last matching entry wins, by id or by word, ignoring case. With no match, no popup
        // is shown.
        vocabulary = null
        vocabularyList?.forEach {
            if (matchedVocabWord.equals(
                    it.id.toString(),
                    ignoreCase = true
                ) || matchedVocabWord.equals(it.word, ignoreCase = true)
            ) {
                vocabulary = it
            }
        }
        // The word is stored only on a match, so a restored instance reopens the same entry.
        vocabulary ?: return
        foundMatchedVocabWord = matchedVocabWord
        buildVocabularyAlert()
    }

    /**
     * Builds a dialog with the word and definition rendered from HTML, and hides its
     * add-to-flashcard button. The dialog cannot be cancelled, so only the close button dismisses
     * it and resets the open flag.
     */
    private fun buildVocabularyAlert() {
        isVocabPopUpOpened = true
        val li =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View = li.inflate(R.layout.alert_vocab, null)

        layout.findViewById<View>(R.id.addToFlashCard).gone()

        val vocabWord = layout.findViewById<TextView>(R.id.vocabWord)
        vocabWord.text = Html.fromHtml(vocabulary?.word, Html.FROM_HTML_MODE_LEGACY)

        val vocabMeaning = layout.findViewById<TextView>(R.id.vocabMeaning)
        vocabMeaning.text = Html.fromHtml(vocabulary?.definition, Html.FROM_HTML_MODE_LEGACY)

        val vocabAlert = AlertDialog.Builder(
            this, android.R.style.Theme_Material_Light_Dialog_Alert
        )
        vocabAlert.setView(layout)
        vocabAlert.setCancelable(false)
        val dialog = vocabAlert.create()
        dialog.show()
        layout.findViewById<View>(R.id.closeVocabAlert).setOnClickListener {
            vocabulary = null
            dialog.dismiss()
            isVocabPopUpOpened = false
        }
    }

    /**
     * Bridge called from page JavaScript. Such calls arrive off the main thread, so the popup is
     * posted to the UI thread.
     */
    private inner class MediaInterface {
        @JavascriptInterface
        fun callShowVocabularyPopup(matchedWord: String?) {
            runOnUiThread { showVocabularyPopup(matchedWord) }
        }
    }
}
