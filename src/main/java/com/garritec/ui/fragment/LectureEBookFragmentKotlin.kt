/*
 * Shows a lecture's e-book in a WebView, either as an HTML page assembled in memory from
 * asset-hosted scripts and the lecture text, or as a PDF opened through the bundled pdf.js viewer,
 * and wires the toolbar for in-text search, page jumps and zoom. initializingLectureViews picks
 * the HTML or PDF source, either from the lecture details or from files in app storage, then the
 * build methods fill htmlBuilder in a fixed order before loadWebView hands it to the WebView.
 * After the page finishes loading, evaluateJavascript calls drive the page's LectureTools and
 * Highlight objects, and LectureInterface receives calls back from page scripts. State is shared
 * with other screens through an activity-scoped LectureViewModelKotlin, and the reading position
 * is saved on pause and, outside the test window and local mode, periodically while resumed.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garritec.R
import com.garritec.asynctasks.DocumentReaderAsyncTask
import com.garritec.bean.Annotation
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.Vocabulary
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.RxObservable.RxSearchObservable
import com.garritec.customcontrol.webview.LectureWebViewClient
import com.garritec.customcontrol.webview.SecureWebViewClient
import com.garritec.databinding.CpaLectureSearchbarMenuSettingsBinding
import com.garritec.databinding.FragmentLectureEbookBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.containsIgnoreCase
import com.garritec.extensions.gone
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.ui.activity.AnnotatePopupActivityKotlin
import com.garritec.ui.activity.ExhibitWindowActivityKotlin
import com.garritec.ui.filter.InputFilterMinMax
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.LectureFileStorageType
import com.garritec.util.QbankEnums.MediaType
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.FlashcardQuizStatus
import com.garritec.viewmodel.LectureViewModelKotlin
import com.garritec.util.QbankConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LectureEBookFragmentKotlin : ParentFragment(), WebviewHighlightInterface {

    /**
     * Set in onCreateView, which can return before inflating; onDestroyView checks isInitialized
     * for that case.
     */
    lateinit var binding: FragmentLectureEbookBinding
    private var qBankApplication: QbankApplication? = null
    /**
     * Holds the whole HTML page while it is assembled. buildHtmlHeader empties it, and loadWebView
     * may replace it with the builder returned by CommonUtils.handleDefinitionsInHtml.
     */
    private var htmlBuilder: StringBuilder = StringBuilder()
    /**
     * Obtained from the activity in onViewCreated, so page numbers, search counters, annotation
     * state and the cached document text outlive this fragment's view and are shared with other
     * fragments of the same activity.
     */
    lateinit var lectureViewModel: LectureViewModelKotlin
    /**
     * When both this and lecturePDFDocFile are set, the HTML file wins in
     * initializingLectureViews, loadWebView and setUpdatedLectureDocData. Its currentPosition
     * holds the saved scroll percent and its highlights hold the page's highlight string.
     */
    private var lectureHTMLDocFile: LectureFileDetails? = null
    /**
     * Its currentPosition is written by LectureInterface.updateLectureDocumentData and used as the
     * page anchor in pdfFilePath.
     */
    private var lecturePDFDocFile: LectureFileDetails? = null
    /**
     * Read from the LOAD_LOCAL argument. When true, files come from app storage, link taps are
     * ignored, the page context menu is off and the periodic position save is not started.
     */
    private var loadLocal = false
    private var isTablet = false
    private var isFromTestWindow: Boolean = false
    /**
     * Counts zoom-in steps above the reset level. The menu buttons disable themselves at the ends,
     * so taps keep it between 0 and 10; it is not saved with the instance state.
     */
    private var CURRENT_ZOOM_LEVEL_COUNTER: Int = 0
    /**
     * Kept from onViewCreated until the first loadWebView. While it is non-null,
     * initializingLectureViews keeps the view model's data instead of resetting it, and
     * pdfFilePath may leave out the page anchor.
     */
    private var mySavedInstanceState: Bundle? = null
    /**
     * Saved and restored with the instance state, together with foundMatchedVocabWord, so an open
     * vocabulary dialog is shown again after recreation.
     */
    private var isVocabPopUpOpened: Boolean = false
    private var vocabulary: Vocabulary? = null
    private var foundMatchedVocabWord: String? = null
    /**
     * Stops a second media request while the media window is open; cleared in onResume and when
     * the window returns RESULT_OK.
     */
    private var isMediaPopupOpen: Boolean = false
    private var isAnnotatePopupOpened: Boolean = false // This is to avoid multiple annotate popup openings
    /**
     * Kept so onDestroyView can unregister it, because data-binding property callbacks are not
     * tied to the view lifecycle.
     */
    private var syllabusStatusCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Periodic position-save loop, started in onResume and cancelled in onPause.
     */
    private var lectureDocUpdateJob: Job? = null

    companion object {
        /**
         * Element id of the div that wraps all lecture pages. instantiateLectureToolsJS opens it,
         * the document text is followed by its closing tag, and it is passed to LectureTools and
         * to the search-count script.
         */
        const val ALL_PAGE_PARENT_ID = "cramCourseArticle"

        /**
         * Seconds between position saves; the first save also waits this long after onResume.
         */
        const val SERVICE_CALL_INTERVAL_IN_SECONDS = 30

        /**
         * Request code that routes ExhibitWindowActivityKotlin results to the media branch of
         * onActivityResult.
         */
        const val MEDIA_WINDOW_ACTIVITY = 30

        const val TAG = "LectureEBookFragment"
    }

    /**
     * Returns no view when the activity is null or qBankApplicationContext() yields null, which
     * leaves binding uninitialized.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        binding = FragmentLectureEbookBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Order matters: the view model must exist before saved popups are restored and before
     * observers are added, and the lecture is rendered only after the arguments have set loadLocal
     * and isFromTestWindow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity == null) {
            return
        }

        isTablet = requireContext().isTablet()

        // Activity scope lets this fragment pick up the lecture, bookmarks and search state that
        // other screens of the same activity have set.
        lectureViewModel = ViewModelProviders.of(requireActivity()).get(LectureViewModelKotlin::class.java)

        binding.isLoading = lectureViewModel.isLoading

        // Gives the view model the application's Retrofit service only when the application
        // exposes one.
        qBankApplication?.retrofitApiService?.let { lectureViewModel.initializeApiService(it) }

        // Restore popup state saved in onSaveInstanceState.
        savedInstanceState?.let {
            // Keys match those written in onSaveInstanceState.
            isVocabPopUpOpened = it.getBoolean("IS_VOCAB_POPUP_OPENED")
            isMediaPopupOpen = it.getBoolean("IS_MEDIA_POPUP_OPENED")
            foundMatchedVocabWord = it.getString("MATCHED_VOCAB_WORD")
            isAnnotatePopupOpened = it.getBoolean("IS_ANNOTATE_POPUP_OPENED")

            // Reopens the vocabulary dialog right away, before the page is rebuilt.
            // showVocabularyPopup shows nothing if the word is no longer in the lecture's
            // vocabulary list.
            if (isVocabPopUpOpened) {
                foundMatchedVocabWord?.let { word -> showVocabularyPopup(word) }
            }
        }
        arguments?.let {
            loadLocal = it.getBoolean("LOAD_LOCAL", false)
            isFromTestWindow = it.getBoolean("IS_FROM_TEST_WINDOW")
        }
        mySavedInstanceState = savedInstanceState
        addObservers()
        // Runs only when arguments exist and isFromInteractiveUBook is false or missing. With no
        // arguments at all the comparison is null == false, so nothing is rendered here and the
        // view waits for onLectureNavigation.
        if (arguments?.getBoolean("isFromInteractiveUBook", false) == false) {
            lectureViewModel.lecture.get()?.run {
                // A locked lecture only shows the subscription upgrade alert; no content is
                // loaded. A null lecture returns without rendering.
                if (isLocked) {
                    activity?.run {
                        showSubscriptionUpgradeAlert(getString(R.string.lecture))
                    }
                } else {
                    initializingLectureViews()
                }
            } ?: return
        }
    }

    /**
     * The LiveData observers use viewLifecycleOwner, so they stop with the view. The one
     * data-binding callback is removed by hand in onDestroyView.
     */
    private fun addObservers() {
        lectureViewModel.exception.observe(
            viewLifecycleOwner,
            Observer { catchException: CustomException ->
                activity?.run {
                    showExceptionAlertDialog(catchException)
                }
            })

        lectureViewModel.onLectureNavigation.observe(viewLifecycleOwner, Observer {
            initializingLectureViews()
        })

        // Clears selectedBookmarkId after scrolling so that the next onPageFinished restores the
        // page number instead of jumping to the same bookmark again.
        lectureViewModel.scrollToBookmarkEvent.observe(viewLifecycleOwner, Observer {
            binding.webview.also { webview ->
                scrollToBookMarkElement(webview, lectureViewModel.selectedBookmarkId)
                lectureViewModel.selectedBookmarkId = null
            }
        })

        // Fires after getMediaListRx, called from showMedia, succeeds; an empty or null list opens
        // no window.
        lectureViewModel.getMediaListSuccessEvent.observe(viewLifecycleOwner, Observer {
            if (!lectureViewModel.mediaList.isNullOrEmpty()) {
                initMediaPopup()
            }
        })

        // Pushes the finished flag into the page, for example
        // updateMarkAsCompleteDivContent(true);, so the mark-as-complete block changes without a
        // reload. The WebView call is moved to the UI thread because WebView methods must run
        // there.
        lectureViewModel.syllabusFinishedStatus.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                activity?.run {
                    runOnUiThread {
                        binding.webview.also { webview ->
                            val highlightJs = String.format("updateMarkAsCompleteDivContent(%s);", lectureViewModel.syllabusFinishedStatus.get())
                            callJavaScript(webview, highlightJs)
                        }
                    }
                }
            }
        }.also { syllabusStatusCallback = it })

        // Same pattern for the quiz button: a status id n becomes
        // updateFlashcardQuizButtonStatus(n);.
        lectureViewModel.updateFlashcardQuizInEbook.observe(viewLifecycleOwner, Observer {
            activity?.run {
                runOnUiThread {
                    binding.webview.also { webview ->
                        val highlightJs = String.format("updateFlashcardQuizButtonStatus(%s);", lectureViewModel.flashcardQuizStatusId)
                        callJavaScript(webview, highlightJs)
                    }
                }
            }
        })
    }

    /**
     * Chooses the document source and builds or loads the page. Remote lectures use ebookFile,
     * falling back to the PDF entry of lectureFileDetailsMap; local mode and lectures without an
     * e-book go through getDownloadedFiles. With no lecture it returns at once.
     */
    private fun initializingLectureViews() {
        lectureViewModel.lecture.get() ?: return
        // On a fresh start or lecture change, the ebook data, search highlights and, with content
        // options on, the annotate state are cleared. After recreation the saved view model state
        // is kept.
        if (mySavedInstanceState == null) {
            lectureViewModel.resetEbookData()
            binding.webview.also { webView ->
                resetSearchView(webView)
            }

            if(lectureViewModel.enableContentOptions) { // If flag is true then annotation and highlights are enabled.
                lectureViewModel.resetLectureAnnotateProperties(true)
            }
        }
        // Cleared first so files of the previously shown lecture never carry over into this one.
        lectureHTMLDocFile = null
        lecturePDFDocFile = null
        if (lectureViewModel.lecture.get()?.hasEbook() == true && !loadLocal) {
            lectureHTMLDocFile = lectureViewModel.lecture.get()?.ebookFile
            if (null == lectureHTMLDocFile) {
                lecturePDFDocFile = lectureViewModel.lecture.get()?.lectureFileDetailsMap
                    ?.get(LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId)
                lectureViewModel.isHtmlAvailable.set(false)
            } else {
                lectureViewModel.isHtmlAvailable.set(true)
            }
        } else {
            getDownloadedFiles()
        }
        initializeViews()
        // Three HTML paths: local mode reads the file first and then builds synchronously, remote
        // text that is not yet cached is read by the async task, and remote text already cached in
        // htmlDocumentText is rebuilt synchronously.
        if (lectureHTMLDocFile != null) {
            if (loadLocal) {
                readFromLocal()
            }
            if (!loadLocal && lectureViewModel.htmlDocumentText.get() == null) {
                buildHTMLDocumentTextUsingAsyncTask()
            } else {
                // The order keeps the markup nested: the header opens body,
                // instantiateLectureToolsJS opens the wrapper div that buildHTMLDocumentText
                // closes, the custom block follows outside it, and the footer closes body and
                // html.
                buildHtmlHeader()
                instantiateLectureToolsJS()
                buildHTMLDocumentText()
                buildCustomTestBlock()
                buildHtmlFooter()
                loadWebView()
            }
        } else if (lecturePDFDocFile != null) {
            loadWebView()
        }
    }

    /**
     * Fills lecturePDFDocFile and lectureHTMLDocFile either by scanning this lecture's folder in
     * app storage, when the lecture has no lectureFileList, or from the entries of that list. Any
     * exception is printed and leaves whatever was set so far.
     */
    private fun getDownloadedFiles() {
        try {
            if (lectureViewModel.lecture.get()?.lectureFileList.isNullOrEmpty()) {
                val subtitleAndroidFilePath = context?.filesDir?.canonicalPath
                // Folder is filesDir/<subscriptionId>/<lectureId>/; for example files dir
                // /data/app/files, subscription 7 and lecture 42 give /data/app/files/7/42/.
                val sub = subtitleAndroidFilePath + "/" + qBankApplication?.subscription?.subscriptionId + "/"+ lectureViewModel.lecture.get()?.lectureId + "/"
                val directory = File(sub, "")
                try {
                    if (directory.isDirectory) {
                        val listFiles = directory.listFiles()
                        val lectureFileMap = LinkedHashMap<Int, LectureFileDetails>()
                        if (listFiles != null) {
                            for (file in listFiles) {
                                // Files are sorted by name prefix: video, document ending in pdf,
                                // document ending in html, and subtitle. Any other name is
                                // skipped.
                                if (file.name.startsWith("video")) {
                                    val lectureFile = LectureFileDetails().apply {
                                        path = sub + file.name
                                        typeId = LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
                                    }
                                    pushLectureFileIntoMap(lectureFile, lectureFileMap)
                                } else if (file.name.startsWith("document") && file.name.endsWith("pdf")) {
                                    val lectureFile = LectureFileDetails().apply {
                                        path = "file://$sub${file.name}"
                                        typeId = LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId
                                    }
                                    lecturePDFDocFile = lectureFile
                                    pushLectureFileIntoMap(lectureFile, lectureFileMap)
                                    // isHtmlAvailable ends up matching the last document file in
                                    // listing order, which File.listFiles does not fix. Rendering
                                    // still prefers HTML whenever both files were found.
                                    lectureViewModel.isHtmlAvailable.set(false)
                                } else if (file.name.startsWith("document") && file.name.endsWith("html")) {
                                    val lectureFile = LectureFileDetails().apply {
                                        path = sub + file.name
                                        typeId = LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
                                    }
                                    lectureHTMLDocFile = lectureFile
                                    pushLectureFileIntoMap(lectureFile, lectureFileMap)
                                    lectureViewModel.isHtmlAvailable.set(true)
                                } else if (file.name.startsWith("subtitle")) {
                                    val lectureFile = LectureFileDetails().apply {
                                        path = sub + file.name
                                        typeId = LectureFileStorageType.SUBTITLE.fileStorageTypeId
                                    }
                                    pushLectureFileIntoMap(lectureFile, lectureFileMap)
                                }
                            }
                        }
                        // The rebuilt map replaces the lecture's lectureFileDetailsMap only when
                        // at least one matching file was found.
                        if (lectureFileMap.isNotEmpty()) {
                            lectureViewModel.lecture.get()?.run {
                                lectureFileDetailsMap = lectureFileMap
                            }
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // Each matching entry is copied into a new LectureFileDetails with only path
                    // and type, so later position and highlight updates land on the copy. When
                    // several entries share a type, the last one wins.
                    val lectureFileList: List<LectureFileDetails>? =
                        lectureViewModel.lecture.get()?.lectureFileList
                    if (lectureFileList != null) {
                        for (lectureFile in lectureFileList) {
                            if (lectureFile.typeId == LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId) {
                                lecturePDFDocFile = LectureFileDetails()
                                lecturePDFDocFile?.path = lectureFile.path
                                lecturePDFDocFile?.typeId = LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId
                                lectureViewModel.isHtmlAvailable.set(false)
                            } else if (lectureFile.typeId == LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId) {
                                lectureHTMLDocFile = LectureFileDetails()
                                lectureHTMLDocFile?.path = lectureFile.path
                                lectureHTMLDocFile?.typeId = LectureFileStorageType.HTML_DOCUMENT.fileStorageTypeId
                                lectureViewModel.isHtmlAvailable.set(true)
                            }
                        }
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Keys by typeId, so a second file of the same type replaces the first. LinkedHashMap keeps
     * the first insertion's place in iteration order. A null file is ignored.
     */
    private fun pushLectureFileIntoMap(lectureFile: LectureFileDetails?, lectureFilesMap: MutableMap<Int, LectureFileDetails>) {
        lectureFile?.run {
            lectureFilesMap[typeId] = this
        }
    }

    /**
     * Reads the whole HTML file into memory. A missing path does nothing, and an empty file or a
     * read error leaves htmlDocumentText as it was, so previously cached text may still be shown.
     */
    private fun readFromLocal() {
        try {
            lectureHTMLDocFile?.path?.let { path ->
                var htmlText: String
                File(path).bufferedReader().use {
                    htmlText = it.readText()
                }
                if (htmlText.isNotEmpty()) {
                    lectureViewModel.htmlDocumentText.set(java.lang.StringBuilder(htmlText))
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    private fun buildHtmlHeader() {
        // Emptied first so a rebuild after navigation does not append to the previous page.
        htmlBuilder.setLength(0)
        htmlBuilder.apply {
            append("<html>")
            append("<head>")
            append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.5,user-scalable=yes\">")
            append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>")
            append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\">")
            append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\">")
            append("<link type=\"text/css\" rel=\"stylesheet\" href=\"subjectReview.css\">")
            append("<style type= \"text/css\">")
            append(".page {margin: 0.83333em auto !important; background-color:#ffffff;}")
            append("</style>")
            append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>")
            append("<script type = \"text/javascript\" src=\"jqueryui-1.11.3.min.js\"></script>")
            append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>")
            append("<script type=\"text/javascript\" src=\"LectureTools.js\"></script>")
            append("<script type=\"text/javascript\" src=\"lectureSearch.js\"></script>")
            append("<script type=\"text/javascript\" src=\"highlight.js\"></script>")

            // The extra scripts and tooltip styles are included only when enableContentOptions is
            // true, the same flag that decides whether initHighlightJS passes annotation
            // arguments.
            if (lectureViewModel.enableContentOptions) {
                append("<script type=\"text/javascript\" src=\"common.js\"></script>")
                append("<script type=\"text/javascript\" src=\"rangeSelection.js\"></script>")
                append("<script type=\"text/javascript\" src=\"tooltipster.bundle.min.js\"></script>")
                append("<script type=\"text/javascript\" src=\"tooltipster-scrollableTip.min.js\"></script>")
                append("<link type=\"text/css\" rel=\"stylesheet\" href=\"tooltipster.bundle.min.css\">")
                append("<link type=\"text/css\" rel=\"stylesheet\" href=\"tooltipster-sideTip-light.min.css\">")
            }

            append("</head>")
            // Opens body without closing it; buildHtmlFooter closes it after the content and
            // custom block.
            append("<body").append(
                String.format(
                    " style='background-color: #FFFFFF; background-image: url(%s); margin: 0 0.83333em'",
                    "file:///android_asset/bg_texture.png"
                )
            )
            append(">")
        }
    }

    /**
     * Reads the remote HTML document off the main thread and then assembles and loads the page in
     * the delegate. The delegate does nothing if the fragment has lost its activity or the result
     * is null.
     */
    private fun buildHTMLDocumentTextUsingAsyncTask() {
        lectureViewModel.isLoading.set(true)
        val readAsyncTask = DocumentReaderAsyncTask(
            requireActivity(), false,
            qBankApplication?.subscription?.getqBankId() ?: 0, false
        )
        readAsyncTask.setDelegate { `object` ->
            activity?.run {
                if (null != `object`) {

                    var documentData = `object` as StringBuilder

                    // With content options on, image and table click handlers are added by
                    // CommonUtilsKotlin before caching, so later synchronous rebuilds from
                    // htmlDocumentText already carry them.
                    if(lectureViewModel.enableContentOptions) {
                        documentData = StringBuilder(
                            CommonUtilsKotlin.addTableClickEvent(
                                CommonUtilsKotlin.addImageClickEvent(documentData.toString())
                            )
                        )
                    }
                    // Caching the text lets the next initializingLectureViews call skip the async
                    // read.
                    lectureViewModel.htmlDocumentText.set(documentData)
                    buildHtmlHeader()
                    instantiateLectureToolsJS()
                    htmlBuilder.append(documentData)
                    // Closes the wrapper div, just as buildHTMLDocumentText does for the
                    // synchronous path.
                    htmlBuilder.append("</div>")
                    buildCustomTestBlock()
                    buildHtmlFooter()
                    loadWebView()
                }
            }
        }
        readAsyncTask.execute(lectureHTMLDocFile?.path)
    }

    /**
     * Appends a completion block after the lecture content. It returns when the view model has no
     * customTestBlockSyllabus, and chooses between a quiz layout for one top-level product and a
     * test layout for all others.
     */
    private fun buildCustomTestBlock() {
        lectureViewModel.customTestBlockSyllabus ?: return

        if (CommonUtils.getTopLevelProduct(activity) == TopLevelProduct.MCAT) {
            // The class list combines device type, product and completion, for example "tablet
            // <product> complete".
            htmlBuilder.append(
                "<div id=\"flashCardQuiz\" class=\"" + (if (isTablet) "tablet" else "mobile")
                 + " " + CommonUtils.getTopLevelProduct(context) +
                        " " + (if (lectureViewModel.customTestBlockSyllabus?.isFinished == true) "complete" else "incomplete") + "\"> "
            )

            htmlBuilder.append("<div class = \"flex-container\" style=\"display: flex; align-items: baseline\">")
            htmlBuilder.append("<div class=\"icon-container\"> <i class=\"far fa-check\"></i></div> <div class=\"header-container\"> <div class=\"header\"></div> </div> </div>")

            // When flashcardQuizStatusId is -1 or lower, description1 is hidden, description2 gets
            // no hasFlashcardQuiz class, and no quiz button follows.
            htmlBuilder.append("<div class=\"content-container\"> <div class=\"description\"> <div id=\"description1\" ${if(lectureViewModel.flashcardQuizStatusId > -1) "" else "style=\"display: none;\""}></div> <div ${if(lectureViewModel.flashcardQuizStatusId > -1) "class=\"hasFlashcardQuiz\"" else ""} id=\"description2\"></div></div> <div class=\"actionButtons\">")

            // Add start quiz button only if there is assessment available.
            if(lectureViewModel.flashcardQuizStatusId > -1) {
                // Label by status: the Start status shows Start Quiz, the Complete status shows
                // Retake Quiz, and any other non-negative id shows Resume Quiz.
                htmlBuilder.append("<div onClick = \"startFlashcardQuiz()\" id=\"flashcardQuizBtn\" class=\"button\">${if(lectureViewModel.flashcardQuizStatusId == FlashcardQuizStatus.Start.flashcardQuizStatusId) "Start Quiz" else if(lectureViewModel.flashcardQuizStatusId == FlashcardQuizStatus.Complete.flashcardQuizStatusId) "Retake Quiz" else "Resume Quiz"}</div>")
            }
            htmlBuilder.append("<div onClick = \"markAsComplete()\" id=\"markAsComplete\" class=\"button\"></div> </div> </div>")
            htmlBuilder.append("</div>")
        }
        else {
            // The header shows the syllabus name, the mark link flips between Mark as Complete and
            // Mark as Incomplete by syllabusFinishedStatus, and the start button reads Review once
            // the mcq mode has a testRecordId above 0.
            htmlBuilder.append(
                "<div id=\"customTestBlock\" class=\"" + (if (isTablet) "tablet" else "mobile") + "\">" +
                        " <div class = \"header\">" + lectureViewModel.customTestBlockSyllabus?.name + "</div>" +
                        "<div class = \"description\">Have you mastered this topic?<br/>Take as test and find out, or mark this topic as complete.</div>" +
                        "<div class = \"footer\">" +
                        "<div onClick = \"markAsComplete()\" id = \"markAsComplete\">${if (lectureViewModel.syllabusFinishedStatus.get()) "<i class=\"fas fa-check-circle\" style=\"color:#5DC05E;\"></i> <span style=\"color:#43474E;\">Mark as Incomplete</span>" else "<i class=\"fal fa-check-circle\" style=\"color:#0079D2;\"></i> <span style=\"color:#43474E;\">Mark as Complete</span>"}</div>" +
                        "<div onClick = \"showCheckForUnderstandingPopUp()\" class = \"startButton\">${if (lectureViewModel.customTestBlockSyllabus != null && lectureViewModel.customTestBlockSyllabus!!.questionModes != null && lectureViewModel.customTestBlockSyllabus!!.questionModes!!.mcq != null && lectureViewModel.customTestBlockSyllabus!!.questionModes!!.mcq.testRecordId > 0) "Review" else "Start"}</div>" +
                        "</div>" +
                        "</div>"
            )
        }
    }

    /**
     * Defaults a blank page number to "1" because the value is written unquoted as a script
     * argument. Page "3" gives LectureTools = new LectureTools('cramCourseArticle',true,3,500,0);
     * followed by the wrapper div's opening tag.
     */
    private fun instantiateLectureToolsJS() {
        if (lectureViewModel.currentPageNumber.get()
                .isNullOrBlank()
        ) {
            lectureViewModel.currentPageNumber.set( "1")
        }
        htmlBuilder.apply {
            append("<script>")
            append("var isTablet = ${isTablet};")
            append(String.format(
                "LectureTools = new LectureTools('%s',true,%s,%d,0);",
                ALL_PAGE_PARENT_ID,
                lectureViewModel.currentPageNumber.get(),
            500))
            append("</script>")
            append(String.format("<div id=\"%s\">", ALL_PAGE_PARENT_ID))
        }
    }

    /**
     * Used on the synchronous paths, where htmlDocumentText already holds the document text.
     */
    private fun buildHTMLDocumentText() {
        htmlBuilder.apply {
            append(lectureViewModel.htmlDocumentText.get())
            append("</div>") //cramCourseArticle
        }
    }

    private fun buildHtmlFooter() {
        htmlBuilder.apply {
            append("</body>")
            append("</html>")
        }
    }

    /**
     * Hides the WebView when neither file was found. The match-case box is restored from the view
     * model, and toggling it stores the choice and reruns the current search.
     */
    private fun initializeViews() {
        if (null == lectureHTMLDocFile && null == lecturePDFDocFile) {
            binding.webview.gone()
        } else {
            // Only the bundled PDF viewer needs to fetch its document across origins;
            // downloaded HTML content is rendered without universal file access.
            binding.webview.settings.allowUniversalAccessFromFileURLs = null == lectureHTMLDocFile
        }
        binding.cpaLectureToolBar.searchMatchCaseCheckBox.isChecked = lectureViewModel.isMatchCaseChecked
        binding.cpaLectureToolBar.searchMatchCaseCheckBox.setOnCheckedChangeListener { _, isChecked ->
            lectureViewModel.isMatchCaseChecked = isChecked
            updateSearch()
        }
    }

    /**
     * Update ebook search. If search string is empty, then remove all highlights; else highlight the string.
     */
    private fun updateSearch(searchQuery: String? = null) {
        val searchViewText = searchQuery ?: (binding.cpaLectureToolBar.toolbarSearch.findViewById<View>(androidx.appcompat.R.id.search_src_text) as EditText).text?.toString()
        lectureViewModel.clearExistingSearchResults()
        if (searchViewText.isNullOrBlank()) {
            CommonViewUtilsKotlin.removeAllHighlightSearchKeyword(binding.webview)
            lectureViewModel.currentEbookSearchQuery = ""
            binding.cpaLectureToolBar.searchResultsLayout.gone()
        } else {
            val isMatchCaseChecked = binding.cpaLectureToolBar.searchMatchCaseCheckBox.isChecked
            CommonViewUtilsKotlin.highlightSearchKeyword(binding.webview, searchViewText, isMatchCaseChecked)
            showNumberOfResults(binding.webview)
            lectureViewModel.currentEbookSearchQuery = searchViewText
        }
    }


    /**
     * Popup flags are reset because their activities have closed by the time the fragment resumes.
     * The save loop first waits one interval, then saves and waits in turn until cancelled in
     * onPause or ended with the view's lifecycle scope.
     */
    override fun onResume() {
        super.onResume()
        isMediaPopupOpen = false
        isAnnotatePopupOpened = false

        if (!isFromTestWindow && !loadLocal) {
            lectureDocUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(SERVICE_CALL_INTERVAL_IN_SECONDS * 1000L)
                while (isActive) {
                    setUpdatedLectureDocData()
                    delay(SERVICE_CALL_INTERVAL_IN_SECONDS * 1000L)
                }
            }
        }
        // Asks the PDF viewer for its current page right away; does nothing for HTML.
        setUpdatedPdfData()
    }

    @Suppress("DEPRECATION")
    private fun loadWebView() {
        if (null != lectureHTMLDocFile) {
            lectureViewModel.isLoading.set(true)

            arguments?.also {
                // With the enableVocabularyHints argument, the page is passed through
                // CommonUtils.handleDefinitionsInHtml and the returned builder replaces
                // htmlBuilder.
                if(it.getBoolean("enableVocabularyHints", false))
                    htmlBuilder = CommonUtils.handleDefinitionsInHtml(htmlBuilder)
            }

            // The base URL lets the header's relative asset links load; about:blank is only the
            // history URL.
            binding.webview.also { webView ->
                webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    htmlBuilder.toString(),
                    "text/html",
                    "utf-8",
                    "about:blank"
                )
                webView.setWebViewClient(object : LectureWebViewClient(true) {
                    // The view is hidden from page start until onPageFinished, so it reappears
                    // only after loadDocument has run and the position has been restored.
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        view?.gone()
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        activity?.run {
                            view.visible()
                            loadDocument(view)
                            configureSearchBar(view)
                            initHighlightJS()

                            // A pending bookmark wins over the saved page number; page "1" needs
                            // no jump.
                            lectureViewModel.selectedBookmarkId?.takeIf { selectedBookmarkId ->
                                selectedBookmarkId.isNotBlank()
                            }?.let {
                                scrollToBookMarkElement(binding.webview, lectureViewModel.selectedBookmarkId)
                            } ?: run {
                                val currentPageNumber: String? = lectureViewModel.currentPageNumber.get()
                                if (currentPageNumber != null && !currentPageNumber.equals("1", true)) {
                                    val currentDisplayNumber = lectureViewModel.currentPageNumber.get()
                                    pageNumberEnter(binding.webview, currentDisplayNumber)
                                }
                            }
                        }
                        // Runs even when the activity is gone, so the loading flag never stays set
                        // after a finished page.
                        lectureViewModel.isLoading.set(false)
                    }

                    @Suppress("OVERRIDE_DEPRECATION")
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        if (url.isNotBlank() && !loadLocal) {
                            if (url.containsIgnoreCase("http")) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            } else {
                                if (url.lowercase(Locale.ROOT).startsWith("vocabulary")) {
                                    showVocabularyPopup(url.substringAfter(":"))
                                } else {
                                    showMedia(
                                        mediaIds = if (url.lowercase(Locale.ROOT).startsWith("mediaids")) url.substringAfter(":") else url.substring(url.lastIndexOf("/") + 1),
                                        isConceptMedia = false
                                    )
                                }
                            }
                        }
                        return true
                    }
                })
                // When the subscription is missing or uses the new course feature, deck and
                // notebook flags come from CourseFeatureUtils; other subscriptions get both as
                // true. showContextMenuEnabled applies the same rule.
                webView.initializeWebView(QbankEnums.TopLevelProduct.CPA, false, isTablet, false,
                    if (qBankApplication == null || qBankApplication?.subscription == null || qBankApplication?.subscription?.isNewCourseFeature() == true) {
                        CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription)
                    } else {
                        true
                    },
                    if (qBankApplication == null || qBankApplication?.subscription == null || qBankApplication?.subscription?.isNewCourseFeature() == true) {
                        CourseFeatureUtils.isProductEligibleForNotebook(qBankApplication?.subscription)
                    } else {
                        true
                    },
                )
                // The page's selection menu is offered only outside the test window and local
                // mode.
                webView.setDisplayMenuOnWebview(!isFromTestWindow && !loadLocal)
                // Page scripts reach the LectureInterface methods through the lectureInterface
                // global.
                webView.addJavascriptInterface(LectureInterface(), "lectureInterface")
                webView.settings.allowFileAccess = true
                // Fixing textZoom at 100 makes page text ignore the system font-size setting; size
                // changes go through the zoom menu.
                webView.settings.textZoom = 100
            }

            mySavedInstanceState = null
        } else if (null != lecturePDFDocFile) {
            binding.webview.also { webView ->
                webView.webViewClient = SecureWebViewClient(true)
                webView.settings.allowFileAccess = true
                webView.loadUrl(pdfFilePath)
            }
            mySavedInstanceState = null
        }
    }

    private val pdfFilePath: String
        get() {
            return if (isFromTestWindow || loadLocal) {
                if (mySavedInstanceState == null) {
                    "file:///android_asset/pdfjs/web/viewer.html?file=" + lecturePDFDocFile?.path
                } else {
                    "file:///android_asset/pdfjs/web/viewer.html?file=" + lecturePDFDocFile?.path + "#page=" + lecturePDFDocFile?.currentPosition
                }
            } else {
                "file:///android_asset/pdfjs/web/viewer.html?file=" + lecturePDFDocFile?.path + "#page=" + lecturePDFDocFile?.currentPosition
            }
        }

    /**
     * For HTML, stores the scroll percent in lectureHTMLDocFile; for PDF, runs getPDFCurrentPage()
     * inside the viewer.
     */
    private fun setUpdatedLectureDocData() {
        if (null != lectureHTMLDocFile) {
            saveScrollPercent(binding.webview)
        } else if (null != lecturePDFDocFile) {
            binding.webview.loadUrl("javascript:getPDFCurrentPage();")
        }
    }

    private fun setUpdatedPdfData() {
        if (null != lecturePDFDocFile) {
            binding.webview.loadUrl("javascript:getPDFCurrentPage();")
        }
    }

    /**
     * This function is used to configure the search bar, the observers and the search listeners
     */
    private fun configureSearchBar(webView: WebView) {
        val pageBinding = binding.cpaLectureToolBar
        pageBinding.isHtmlAvailable = lectureViewModel.isHtmlAvailable.get()
        pageBinding.currentPageNumber = lectureViewModel.currentPageNumber
        pageBinding.totalPageNumber = lectureViewModel.totalPageNumber

        val toolbarSearch = binding.cpaLectureToolBar.toolbarSearch
        toolbarSearch.setupDefaultSearchViewUI(lectureViewModel.currentEbookSearchQuery,
            isTablet = isTablet,
            onCloseButtonClick = {
                updateSearch()
            })

        // Reapplies the stored query after a reload, because the new page has no highlights yet.
        if (lectureViewModel.currentEbookSearchQuery.isNotBlank()) {
            val searchQuery = lectureViewModel.currentEbookSearchQuery
            CommonViewUtilsKotlin.highlightSearchKeyword(webView, searchQuery, binding.cpaLectureToolBar.searchMatchCaseCheckBox.isChecked)
            showNumberOfResults(webView)
        }

        // Each change waits 300 ms for further typing and repeats are dropped, so typing "tax"
        // quickly runs a single search for "tax".
        RxSearchObservable.fromView(toolbarSearch)
            .debounce(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateSearch(it)
            }

        // On Enter the keyboard is hidden and a blank or zero page is consumed without a jump. The
        // range is limited to 1 through the total by the filter that UpdateTotalPageCallback
        // installs.
        binding.cpaLectureToolBar.toolbarPageInput.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val editText = view as EditText
                val pageNumberInput: String = editText.text.toString()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
                if (pageNumberInput.isBlank() || (Integer.parseInt(pageNumberInput) == 0)) {
                    return@setOnKeyListener true
                }
                pageNumberEnter(webView, pageNumberInput)
                lectureViewModel.currentPageNumber.set(pageNumberInput)
            }
            // Returns false for other keys and after a successful jump, so default key handling
            // still runs.
            return@setOnKeyListener false
        }

        // One menu view serves the zoom listeners below and every popup opened from the settings
        // button.
        val threeDotMenuBinding: CpaLectureSearchbarMenuSettingsBinding = CpaLectureSearchbarMenuSettingsBinding.inflate(layoutInflater)

        updateZoomActionViewStates(threeDotMenuBinding)

        // Each zoom button disables itself at once; updateZoomActionViewStates then enables it
        // again only if the counter allows another step.
        threeDotMenuBinding.webSizeDecreaseBtn.setOnClickListener { v: View ->
            v.isEnabled = false
            binding.webview.zoomOut()
            CURRENT_ZOOM_LEVEL_COUNTER--
            updateZoomActionViewStates(threeDotMenuBinding)
        }

        threeDotMenuBinding.webSizeResetBtn.setOnClickListener { v: View ->
            v.isEnabled = false
            // Reset sets the counter back to 0, which disables reset and decrease until the next
            // zoom-in.
            binding.webview.zoomBy(0.0101f)
            CURRENT_ZOOM_LEVEL_COUNTER = 0
            updateZoomActionViewStates(threeDotMenuBinding)
        }

        threeDotMenuBinding.webSizeIncreaseBtn.setOnClickListener { v: View ->
            v.isEnabled = false
            binding.webview.zoomIn()
            CURRENT_ZOOM_LEVEL_COUNTER++
            updateZoomActionViewStates(threeDotMenuBinding)
        }

        // Posted to the view's queue; if the search field or page input has focus, it is cleared
        // and the keyboard closed before the focusable popup opens. The x offset lines the menu's
        // right edge up with the toolbar's right edge.
        pageBinding.toolbarSetting.setOnClickListener { view: View ->
            view.post {
                if (toolbarSearch.hasFocus() || binding.cpaLectureToolBar.toolbarPageInput.hasFocus()) {
                    toolbarSearch.clearFocus()
                    activity?.let {
                        (it as Activity).closeKeyBoard()
                    }
                }
                val window = PopupWindow(threeDotMenuBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                window.showAsDropDown(binding.cpaLectureToolBar.root,
                    binding.cpaLectureToolBar.root.width - threeDotMenuBinding.root.width,
                    0)
            }
        }

        pageBinding.apply {
            toolbarGoToNextPage.setOnClickListener { goToImmediatePage(false) }
            toolbarGoToPreviousPage.setOnClickListener { goToImmediatePage(true) }
            toolbarGoToNextSearch.setOnClickListener { goToNextSearch() }
            toolbarGoToPreviousSearch.setOnClickListener { goToPreviousSearch() }
        }

    }

    /**
     * This function is used to remove highlights and reset all the search fields
     */
    private fun resetSearchView(webView: WebView) {
        CommonViewUtilsKotlin.removeAllHighlightSearchKeyword(webView)
        binding.cpaLectureToolBar.searchResultsLayout.gone()
    }

    /**
     * This function is used to decide jumping to next or previous page depending on isPrevious param
     */
    private fun goToImmediatePage(isPrevious: Boolean) {
        val updatedPageNumber: String?
        if (isPrevious) {
            if (lectureViewModel.currentPageNumber.get().isNullOrBlank()) {
                return
            }

            if (lectureViewModel.currentPageNumber.get() == "1") {
                return
            }

            updatedPageNumber = lectureViewModel.currentPageNumber.get()?.let { it.toInt() - 1 }.toString()
        } else {
            if (lectureViewModel.currentPageNumber.get().isNullOrBlank()) {
                return
            }

            if (lectureViewModel.currentPageNumber.get() == lectureViewModel.totalPageNumber.get()) {
                return
            }

            updatedPageNumber = lectureViewModel.currentPageNumber.get()?.toInt().orZero().plus(1).toString()
        }
        pageNumberEnter(binding.webview, updatedPageNumber)
        lectureViewModel.currentPageNumber.set(updatedPageNumber)

    }

    /**
     * This function is used to go to previous search result
     */
    private fun goToPreviousSearch() {
        if (lectureViewModel.currentSearchResultNumber.get().isNullOrBlank()) {
            return
        }

        if (lectureViewModel.currentSearchResultNumber.get() != "1") {
            var currentSearchResultNumber = lectureViewModel.currentSearchResultNumber.get()?.toInt().orZero()
            val totalSearchResult = lectureViewModel.totalSearchResults.get()?.toInt().orZero()
            val updatedSearchResultNumber = (totalSearchResult - currentSearchResultNumber + 2).toString()
            goToSearchResultNumber(binding.webview, updatedSearchResultNumber)
            currentSearchResultNumber -= 1
            lectureViewModel.currentSearchResultNumber.set(currentSearchResultNumber.toString())

            updateCurrentSearchResultText()
        }
    }

    /**
     * This function is used to go to next search result
     */
    private fun goToNextSearch() {
        if (lectureViewModel.currentSearchResultNumber.get().isNullOrBlank()) {
            return
        }

        if (lectureViewModel.currentSearchResultNumber.get() != lectureViewModel.totalSearchResults.get()) {
            var currentSearchResultNumber = lectureViewModel.currentSearchResultNumber.get()?.toInt().orZero()
            val totalSearchResult = lectureViewModel.totalSearchResults.get()?.toInt().orZero()
            val updatedSearchResultNumber = (totalSearchResult - currentSearchResultNumber).toString()
            goToSearchResultNumber(binding.webview, updatedSearchResultNumber)
            currentSearchResultNumber++
            lectureViewModel.currentSearchResultNumber.set(currentSearchResultNumber.toString())

            updateCurrentSearchResultText()
        }
    }

    /**
     * This function is used to get the number of searched results.
     * Lambda is being used to get the value from the js callback immediately
     */
    private fun showNumberOfResults(webView: WebView?) {
        webView?.also {
            val highlightJs = String.format(
                "Qbank_Question_CountAllHighlightsForElementId('%s')",
                ALL_PAGE_PARENT_ID
            )
            callJavaScript(it, highlightJs) { value ->
                activity?.run {
                    if (!isFinishing) {
                        if (lectureViewModel.currentEbookSearchQuery.isNotBlank()) {
                            lectureViewModel.setNumberOfSearchResults(value as String)
                            lectureViewModel.currentSearchResultNumber.get()?.let { searchResultNumber ->
                                if (searchResultNumber.isNotBlank()) {
                                    val totalResults = (lectureViewModel.totalSearchResults.get()?.let { totalSearchResults ->
                                        totalSearchResults.toInt() - (lectureViewModel.currentSearchResultNumber.get()?.toInt() ?: 0)
                                    } ?: 0) + 1
                                    goToSearchResultNumber(webView, totalResults.toString())
                                }
                            }
                            runOnUiThread {
                                binding.cpaLectureToolBar.searchResultsLayout.visible()
                                updateCurrentSearchResultText()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This function is used to update the search result text after navigation
     */
    private fun updateCurrentSearchResultText() {
        val toolbarBinding = binding.cpaLectureToolBar
        if (lectureViewModel.totalSearchResults.get() == "0") {
            toolbarBinding.currentSearchResult.text = getString(R.string.no_results_found)
            toolbarBinding.toolbarGoToNextSearch.gone()
            toolbarBinding.toolbarGoToPreviousSearch.gone()
        } else {
            toolbarBinding.currentSearchResult.text = String.format(getString(R.string.ebook_search_page_number),
                lectureViewModel.currentSearchResultNumber.get(),
                lectureViewModel.totalSearchResults.get())
            toolbarBinding.toolbarGoToNextSearch.visible()
            toolbarBinding.toolbarGoToPreviousSearch.visible()
        }
    }

    /**
     * This function is used to call JS function goToSearchResult()
     */
    private fun goToSearchResultNumber(webView: WebView?, searchResultNumber: String) {
        if (searchResultNumber.isNotBlank()) {
            webView?.also {
                val highlightJs = String.format("LectureTools.goToSearchResult(%s);", searchResultNumber)
                callJavaScript(it, highlightJs)
            }
        }
    }

    /**
     * Passes the saved scroll percent and the test-window flag to the page. Position 0.42 outside
     * the test window gives LectureTools.loadDocument({'position':0.42},false);, and a null
     * position is written as null. UpdateTotalPageCallback then fetches the page count.
     */
    private fun loadDocument(webView: WebView) {
        val currentPosition = lectureHTMLDocFile?.currentPosition
        Log.i(TAG, "loadDocument: current position " + currentPosition)
        val documentJson = String.format("{'position':%s}", currentPosition)
        val highlightJs = String.format(
            "LectureTools.loadDocument(%s,%s);",
            documentJson,
            if (isFromTestWindow) "true" else "false"
        )
        callJavaScript(webView, highlightJs, UpdateTotalPageCallback())
    }

    /**
     * Jumps the page script to a page. For subscriptions that pass CommonUtilsKotlin's product
     * check, reaching the last page also posts onEbookDataConsumed.
     */
    private fun pageNumberEnter(webView: WebView?, displayNumber: String?) {
        if (null != webView && !displayNumber.isNullOrBlank()) {
            val highlightJs = String.format("LectureTools.pageNumberEnter(%s);", displayNumber)
            callJavaScript(webView, highlightJs)
            if (CommonUtilsKotlin.isWileyProduct(qBankApplication?.subscription?.getqBankId() ?: 0)) {
                if (displayNumber.equals(lectureViewModel.totalPageNumber.get(), true)) lectureViewModel.onEbookDataConsumed.postValue(null)
            }
        }
    }

    private fun scrollToBookMarkElement(webView: WebView?, divId: String?) {
        if (null != webView && !divId.isNullOrBlank()) {
            // The id is wrapped in backticks, so the page receives it as a template string.
            val highlightJs = String.format("LectureTools.scrollToBookMarkElement(`%s`);", divId)
            callJavaScript(webView, highlightJs)
        }
    }

    /**
     * Stores the script's scroll percent in lectureHTMLDocFile. The text result "null" or a null
     * value leaves the old position, and "37.5" becomes 37.5.
     */
    private fun saveScrollPercent(webView: WebView?) {
        webView?.also {
            callJavaScript(it, "LectureTools.getScrollPercent()") { value ->
                if (!value.equals("null", true) && value != null) {
                    lectureHTMLDocFile?.let {
                        it.currentPosition = value.toDouble()
                    }
                }
            }
        }
    }

    /**
     * Required by WebviewHighlightInterface; it has no effect in this fragment, as with
     * addStrikeThrough.
     */
    override fun addHighlight() {

    }

    /**
     * Recreates the page's highlight object if it is gone, asks the page to highlight with the
     * given id, and stores the returned string with its double quotes removed.
     */
    override fun addHighlight(highlightId: Int) {
        refreshHighlightJSIfNeed()
        callJavaScript(binding.webview, "LectureTools.highlightAndReturnUpdatedHighlightObject($highlightId)") {
            it?.also { result ->
                saveHighlightString(result.replace("\"", ""))
            }
        }
        CommonUtils.threadSleep(100)
    }

    override fun addStrikeThrough() {

    }

    override fun getSelectedTextAndAddToFlashCard(addToExistingFlashcard: Boolean, addToNotebook: Boolean) {
        // Asks the page script for the current selection; the flags choose between an existing
        // flashcard and the notebook.
        callJavaScript(binding.webview, "getSelectedTextAndAddToFlashCard($addToExistingFlashcard,$addToNotebook,true)")
        CommonUtils.threadSleep(100)
    }

    /**
     * Same flow as addHighlight(highlightId): the updated highlight string returned by the page is
     * saved without quotes.
     */
    override fun removeHighlight() {
        refreshHighlightJSIfNeed()
        callJavaScript(binding.webview, "LectureTools.removeHighlight()") {
            it?.also { result -> saveHighlightString(result.replace("\"", "")) }
        }
        CommonUtils.threadSleep(100)
    }

    /**
     * Stored only on the HTML file; initHighlightJS passes it back into the page on the next load.
     * With a PDF it is dropped.
     */
    private fun saveHighlightString(highlightString: String) {
        lectureHTMLDocFile?.also { it.highlights = highlightString }
    }

    /**
     * The expression evaluates to the text true or false; only "true" rebuilds the highlight
     * object.
     */
    private fun refreshHighlightJSIfNeed() {
        callJavaScript(binding.webview, "highlight == null") {
            if (it == "true") initHighlightJS()
        }
    }

    /**
     * Recreates the page's highlight object from the saved highlight string, which sits inside
     * single quotes, so a null string becomes 'null'. With content options on, the lecture's
     * annotations are copied into lectureAnnotationList and passed as JSON, followed by the
     * pending annotation context from showAnnotationPopup when one is selected. Without content
     * options the call is just new Highlight('<highlights>');.
     */
    private fun initHighlightJS() {
        if (null == lectureHTMLDocFile) {
            return
        }

        var stringBuilder = StringBuilder()
        stringBuilder.append("highlight = new Highlight('")

        // Pass highlights string
        stringBuilder.append(lectureHTMLDocFile?.highlights)

        if(lectureViewModel.enableContentOptions) {

            // Fetch annotations list from lecture and pass it to initHighlight
            val lectureAnnotations = mutableListOf<Annotation>()
            lectureViewModel.lecture.get()?.annotations?.let { lectureAnnotations.addAll(it) }
            lectureViewModel.lectureAnnotationList = lectureAnnotations

            stringBuilder.append("', ${Gson().toJson(lectureAnnotations)}")

            if (lectureViewModel.selectedLectureAnnotation != null) {
                stringBuilder.append(", ")
                    .append(lectureViewModel.highlightList).append(", ")
                    .append(Gson().toJson(lectureViewModel.selectedLectureAnnotation)).append(", ")
                    .append(lectureViewModel.conflictedHighlights).append(", ")
                    .append(lectureViewModel.splitHighlights)
            }

            stringBuilder.append(");")
        }
        else {
            stringBuilder.append("');")
        }

        callJavaScript(binding.webview, stringBuilder.toString())
    }

    /**
     * Fire-and-forget form: a null WebView or script does nothing.
     */
    fun callJavaScript(webview: WebView?, jsMethod: String?) {
        if (webview == null) {
            return
        }
        jsMethod?.also { webview.evaluateJavascript(it, null) }
    }

    /**
     * Same, but the WebView hands the script's result to resultCallback as a string.
     */
    fun callJavaScript(webView: WebView?, jsMethod: String?, resultCallback: ValueCallback<String?>) {
        if (webView == null) return
        jsMethod?.also { webView.evaluateJavascript(it, resultCallback) }
    }

    /**
     * Stops the periodic loop and saves the position once more, so leaving the screen does not
     * lose up to one interval of reading.
     */
    override fun onPause() {
        super.onPause()
        lectureDocUpdateJob?.cancel()
        lectureDocUpdateJob = null
        setUpdatedLectureDocData()
    }

    /**
     * Unregisters the property callback added in addObservers, which would otherwise keep calling
     * into this fragment's binding. clearCache(false) clears the in-memory cache and keeps disk
     * files, and the page builder is emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        syllabusStatusCallback?.let { lectureViewModel.syllabusFinishedStatus.removeOnPropertyChangedCallback(it) }
        syllabusStatusCallback = null
        if (::binding.isInitialized) {
            binding.webview.apply {
                clearHistory()
                clearCache(false)
            }
        }
        htmlBuilder.apply { delete(0, length) }
    }

    /**
     * Saves the popup flags and the vocabulary word that onViewCreated restores under the same
     * keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putBoolean("IS_VOCAB_POPUP_OPENED", isVocabPopUpOpened)
            putBoolean("IS_MEDIA_POPUP_OPENED", isMediaPopupOpen)
            putString("MATCHED_VOCAB_WORD", foundMatchedVocabWord)
            putBoolean("IS_ANNOTATE_POPUP_OPENED", isAnnotatePopupOpened)
        }
    }

    /**
     * Results without data are ignored. Annotate results apply the chosen save, delete or cancel
     * to the page; media results forward an image or text to the notebook or flashcard popups.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data ?: return

        when (requestCode) {

            QbankConstants.ANNOTATE_POPUP_ACTIVITY -> {
                if (resultCode == Activity.RESULT_OK) {
                    isAnnotatePopupOpened = false
                    lectureViewModel.selectedLectureAnnotation?.also {
                        it.updatedText = data.getStringExtra("UPDATED_TEXT")

                        // This return leaves onActivityResult entirely, keeping the updated text
                        // and the annotation state untouched.
                        if (data.extras?.getBoolean("isFromResume") == true) return

                        when {
                            data.extras?.getBoolean("saveAnnotation") == true -> {
                                // Gson turns the text into a quoted, escaped string literal, so He
                                // said "hi" arrives as "He said \"hi\"". The page's returned
                                // annotation list is parsed and sent to
                                // updateLectureAnnotationsData.
                                binding.webview.evaluateJavascript("saveAnnotation(" + Gson().toJson(data.getStringExtra("UPDATED_TEXT")) + ")") { highlightsString ->
                                    lectureViewModel.lectureAnnotationList = Gson().fromJson(highlightsString,
                                            object : TypeToken<MutableList<Annotation>>() {}.type)
                                    lectureViewModel.updateLectureAnnotationsData()
                                }
                            }
                            data.extras?.getBoolean("deleteAnnotation") == true -> {
                                binding.webview.evaluateJavascript("deleteAnnotation(" + lectureViewModel.selectedLectureAnnotation?.id + ")") { highlightsString ->
                                    lectureViewModel.lectureAnnotationList = Gson().fromJson(highlightsString, object : TypeToken<MutableList<Annotation>>() {}.type)
                                    lectureViewModel.updateLectureAnnotationsData()
                                }
                            }
                            else -> {
                                // Neither save nor delete: the page drops the pending annotation
                                // and the view model's annotate state is reset.
                                binding.webview.evaluateJavascript("cancelAnnotation()", null)
                                lectureViewModel.resetLectureAnnotateProperties(false)
                            }
                        }

                    }
                }
            }

            // Either branch reads MEDIA_PATH when mediaId is non-zero and MEDIA_TEXT otherwise;
            // the notebook copy of an image is width-limited.
            MEDIA_WINDOW_ACTIVITY -> {

                if (resultCode == Activity.RESULT_OK) {
                    isMediaPopupOpen = false

                    // showNotebook takes precedence; only without it are the flashcard extras
                    // read.
                    val showNotebook: Boolean = data.getBooleanExtra("showNotebook", false)
                    val mediaId: Int = data.getIntExtra("MEDIA_ID", 0)

                    var noteContent: String? = null

                    if (showNotebook) {
                        noteContent = when (mediaId != 0) {
                            true -> "<img style=\"max-width:100%;width:auto\" src =\"${data.getStringExtra("MEDIA_PATH")}\">"
                            false -> data.getStringExtra("MEDIA_TEXT")
                        }
                        lectureViewModel.openMyNotebookPopup.postValue(noteContent)
                    } else {
                        val showAddToFlashCard: Boolean
                                = data.getBooleanExtra("showAddToFlashCard", false)

                        // Used to handle case send text to existing flashcard
                        lectureViewModel.addToExistingFlashCard = data.getBooleanExtra("isAddToExistingCard", false)

                        if (showAddToFlashCard) {
                            when (mediaId != 0) {
                                true -> noteContent = "<img src =\"${data.getStringExtra("MEDIA_PATH")}\">"
                                false -> noteContent = data.getStringExtra("MEDIA_TEXT")
                            }
                            lectureViewModel.openFlashCardPopup.postValue(noteContent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the media list only when no media window is open, the ids are non-blank and a
     * network is available; "12, 15" is sent as "12,15".
     */
    private fun showMedia(mediaIds: String?, isConceptMedia: Boolean) {
        if (!isMediaPopupOpen && !mediaIds.isNullOrBlank() && context?.isNetworkAvailable() == true) {
             mediaIds.replace(" ", "").run {
                lectureViewModel.getMediaListRx(this, isConceptMedia)
            }
        }
    }

    /**
     * Opens the exhibit window for the loaded media list. The first item's type decides whether it
     * is concept media, and concept media never gets the flashcard or notebook buttons, nor does
     * any media when content options are off. Errors are printed and leave isMediaPopupOpen set.
     */
    private fun initMediaPopup() {
        try {
            isMediaPopupOpen = true
            val i = Intent(activity as Context, ExhibitWindowActivityKotlin::class.java)

            i.putExtra("forceCloseOnResume", false)
            var isConceptMedia = false

            val mediaList = lectureViewModel.mediaList
            if(!mediaList.isNullOrEmpty()) {
                i.putExtra("mediaList", ArrayList(mediaList))
                isConceptMedia = lectureViewModel.mediaList?.get(0)?.mediaType == MediaType.CONCEPT_HTML_CONTENT
            }
            i.putExtra("isDrugAd", false)
            i.putExtra("showAddToNewFlashcard", !isConceptMedia && lectureViewModel.enableContentOptions)
            i.putExtra("showNotebook", !isConceptMedia && lectureViewModel.enableContentOptions)
            i.putExtra("showAddToExistingCard", !isConceptMedia && lectureViewModel.enableContentOptions)
            i.putExtra("useUWorldTheme", true)
            startActivityForResult(i, MEDIA_WINDOW_ACTIVITY)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Matches the word against each vocabulary entry's id or word, ignoring case; the first match
     * wins. With no match nothing is shown and foundMatchedVocabWord keeps its old value.
     */
    fun showVocabularyPopup(matchedVocabWord: String) {
        vocabulary = null
        lectureViewModel.lecture.get()?.vocabularyList?.let { vocabularyList ->
            for (vocab: Vocabulary in vocabularyList) {
                if (matchedVocabWord.equals(vocab.id.toString(), true) || matchedVocabWord.equals(vocab.word, true)) {
                    vocabulary = vocab
                    break
                }
            }
        }
        vocabulary ?: return
        foundMatchedVocabWord = matchedVocabWord
        buildVocabularyAlert()
    }

    private fun buildVocabularyAlert() {
        context ?: return

        // Set before the dialog shows so a configuration change while it is open brings it back.
        isVocabPopUpOpened = true

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.alert_vocab, null)
        view.findViewById<View>(R.id.addToFlashCard).gone()

        // Not cancelable, so only the close button dismisses it and clears the flag.
        val dialog = AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
            .setView(view)
            .setCancelable(false)
            .create()

        dialog.show()

        view.findViewById<View>(R.id.closeVocabAlert).setOnClickListener {
            vocabulary = null
            dialog.dismiss()
            isVocabPopUpOpened = false
        }

        view.findViewById<TextView>(R.id.vocabWord).text = Html.fromHtml(vocabulary?.word, Html.FROM_HTML_MODE_LEGACY)
        view.findViewById<TextView>(R.id.vocabMeaning).text = Html.fromHtml(vocabulary?.definition, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Enables and colours the zoom buttons from the counter. At 0 only increase is enabled, from 1
     * to 9 all three, and at 10 reset and decrease only.
     */
    private fun updateZoomActionViewStates(threeDotMenuBinding: CpaLectureSearchbarMenuSettingsBinding) {
        threeDotMenuBinding.webSizeResetBtn.isEnabled =
            CURRENT_ZOOM_LEVEL_COUNTER >= 1 && CURRENT_ZOOM_LEVEL_COUNTER < 11
        threeDotMenuBinding.webSizeDecreaseBtn.isEnabled = CURRENT_ZOOM_LEVEL_COUNTER > 0
        threeDotMenuBinding.webSizeIncreaseBtn.isEnabled = CURRENT_ZOOM_LEVEL_COUNTER < 10

        threeDotMenuBinding.webSizeResetBtn.setTextColor(resources.getColor(if (CURRENT_ZOOM_LEVEL_COUNTER >= 1 && CURRENT_ZOOM_LEVEL_COUNTER < 11)
            R.color.black_85_percent else R.color.font_button_color,
            null))

        threeDotMenuBinding.webSizeDecreaseBtn.setTextColor(resources.getColor(if (CURRENT_ZOOM_LEVEL_COUNTER > 0)
            R.color.black_85_percent else R.color.font_button_color,
            null))

        threeDotMenuBinding.webSizeIncreaseBtn.setTextColor(resources.getColor(if (CURRENT_ZOOM_LEVEL_COUNTER < 10)
            R.color.black_85_percent else R.color.font_button_color,
            null))

        TextViewCompat.setCompoundDrawableTintList(
            threeDotMenuBinding.webSizeDecreaseBtn,
            ColorStateList.valueOf(
                ResourcesCompat.getColor(resources,
                    if (CURRENT_ZOOM_LEVEL_COUNTER > 0
                    ) R.color.cfa_popup_button else R.color.font_button_color,
                    null)
            )
        )
        TextViewCompat.setCompoundDrawableTintList(
            threeDotMenuBinding.webSizeIncreaseBtn,
            ColorStateList.valueOf(
                ResourcesCompat.getColor(resources,
                    if (CURRENT_ZOOM_LEVEL_COUNTER < 10
                    ) R.color.cfa_popup_button else R.color.font_button_color, null)
            )
        )
    }

    /**
     * This function is used to open the annotate popup activity
     */
    fun openAnnotatePopup(annotationInfo: Annotation?) {
        if (!isAnnotatePopupOpened) {
            try {
                val intent = Intent(requireActivity(), AnnotatePopupActivityKotlin::class.java).apply {
                    putExtra("isFromLecture", true)
                    annotationInfo?.run {
                        putExtra("INITIAL_TEXT", text)
                        putExtra("UPDATED_TEXT", updatedText)
                        putExtra("IS_ANNOTATOR_ADD_MODE", isAddMode)
                        putExtra("IS_MERGED_TEXT", isMergedText)
                    }
                }

                startActivityForResult(intent, QbankConstants.ANNOTATE_POPUP_ACTIVITY)
                isAnnotatePopupOpened = true

            } catch (e: Throwable) {
                activity?.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE,
                    "Technical Issue",
                    "Unexpected error! Please contact support@company.example, if the problem persists.", e)
            }
        }
    }

    inner class LectureInterface {

        /**
         * Stores the PDF viewer's current position on lecturePDFDocFile; ignored when no PDF is
         * shown.
         */
        @JavascriptInterface
        fun updateLectureDocumentData(currentPosition: Double) = lecturePDFDocFile?.let { it.currentPosition = currentPosition }

        /**
         * Ignores blank, nan and undefined values. For subscriptions that pass the product check,
         * arriving on the last page from a different page posts onEbookDataConsumed once before
         * the number is stored.
         */
        @JavascriptInterface
        fun updateCurrentPageNumber(currentPageNum: String?) {
            if (!currentPageNum.isNullOrBlank() && !currentPageNum.equals("nan", true) && !currentPageNum.equals("undefined", true)
            ) {
                if (CommonUtilsKotlin.isWileyProduct(qBankApplication?.subscription?.getqBankId() ?: 0) &&
                    currentPageNum != lectureViewModel.currentPageNumber.get() &&
                    currentPageNum == lectureViewModel.totalPageNumber.get()
                ) lectureViewModel.onEbookDataConsumed.postValue(null)

                lectureViewModel.currentPageNumber.set(currentPageNum)
            }
        }

        /**
         * Moves to the UI thread because showVocabularyPopup builds a dialog.
         */
        @JavascriptInterface
        fun callShowVocabularyPopup(matchedWord: String?) = matchedWord?.let { activity?.runOnUiThread { showVocabularyPopup(it) } }

        @JavascriptInterface
        fun showConceptMedia(mediaIds: String?) {
            showMedia(mediaIds = mediaIds, isConceptMedia = true)
        }

        /**
         * False when content options are off. Otherwise true for subscriptions without the new
         * course feature, and else true if either user decks or the notebook are enabled.
         */
        @JavascriptInterface
        fun showContextMenuEnabled(): Boolean {
            return if(lectureViewModel.enableContentOptions) {
                qBankApplication?.subscription?.let {
                    if(!it.isNewCourseFeature()) {
                        return true
                    }
                }

                CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription) || CourseFeatureUtils.isProductEligibleForNotebook(qBankApplication?.subscription)
            } else {
                false
            }
        }

        /**
         * Notebook requests pass the text as is; flashcard requests first record whether to add to
         * an existing card and skip blank selections.
         */
        @JavascriptInterface
        fun getSelectedTextFromSelection(selectedText: String?, addToExistingCard: Boolean, addToNotebook: Boolean) {
            if(addToNotebook == true) {
                lectureViewModel.openMyNotebookPopup.postValue(selectedText)
            } else {
                lectureViewModel.addToExistingFlashCard = addToExistingCard
                selectedText?.takeIf { it.isNotBlank() }?.also { text ->
                    lectureViewModel.openFlashCardPopup.postValue(text)
                }
            }
        }

        /**
         * Wraps the image reference in an img tag for either the notebook or the flashcard popup.
         */
        @JavascriptInterface
        fun fetchImageDetailsToAddToFlashCard(imageDetails: String, addToExistingCard: Boolean, addToNotebook : Boolean) {
            if(addToNotebook == true) {
                lectureViewModel.openMyNotebookPopup.postValue("<img src =\"$imageDetails\">")
            } else {
                lectureViewModel.addToExistingFlashCard = addToExistingCard
                try {
                    lectureViewModel.openFlashCardPopup.postValue("<img src =\"$imageDetails\">")
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
        }

        /**
         * Lets the page push its highlight string directly; quotes are removed as in addHighlight.
         */
        @JavascriptInterface
        fun getHighlightsString(highlightString: String?) = highlightString?.run { saveHighlightString(replace("\"", "")) }

        /**
         * A blank annotation is ignored. Otherwise the parsed annotation and the three highlight
         * strings stay in the view model, where initHighlightJS passes them back into the page on
         * a rebuild.
         */
        @JavascriptInterface
        fun showAnnotationPopup(annotationInfo: String?, highlightList: String, conflictedHighlights: String, splitHighlights: String) {
            annotationInfo?.takeIf { it.isNotBlank() }?.also {
                lectureViewModel.selectedLectureAnnotation = Gson().fromJson(annotationInfo, object : TypeToken<Annotation>() {}.type)
                lectureViewModel.highlightList = highlightList
                lectureViewModel.splitHighlights = splitHighlights
                lectureViewModel.conflictedHighlights = conflictedHighlights

                openAnnotatePopup(lectureViewModel.selectedLectureAnnotation)
            }
        }

        /**
         * Hands the completion block's syllabus to observers of triggerAssessmentPopUpEvent.
         */
        @JavascriptInterface
        fun showCheckForUnderstandingPopUp() {
            lectureViewModel.triggerAssessmentPopUpEvent.postValue(lectureViewModel.customTestBlockSyllabus)
        }

        /**
         * Posts an event only; the finished status returns to the page through the
         * syllabusFinishedStatus callback.
         */
        @JavascriptInterface
        fun markAsComplete() {
            lectureViewModel.triggerMarkAsCompleteEvent.postCall()
        }

        @JavascriptInterface
        fun startFlashcardQuiz() {
            lectureViewModel.onClickFlashcardQuiz.postCall()
        }
    }

    /**
     * Chained after loadDocument: its result is ignored, and the page count is fetched instead.
     */
    inner class UpdateTotalPageCallback : ValueCallback<String?> {

        override fun onReceiveValue(s: String?) {
            // Reading this property runs getTotalPages in the page.
            totalPages
        }

        private val totalPages: Unit
            get() {
                val callback = this
                callJavaScript(binding.webview, "LectureTools.getTotalPages()") { value ->
                    Log.i(TAG, "onReceiveValue: TotalPage " + value as String)
                    lectureViewModel.totalPageNumber.set(value)
                    if (CommonUtils.isWileyProduct(qBankApplication?.subscription?.getqBankId() ?: 0) && value.equals("1", true)) {
                        lectureViewModel.onEbookDataConsumed.postValue(null)
                    }
                    callback.setFilterToPageInput(value)
                }
            }

        /**
         * Limits page input to 1 through the total, for example 1 to 12; an empty or "null" total
         * leaves the previous filter.
         */
        private fun setFilterToPageInput(totalPage: String) {
            if (!totalPage.equals("", true) && !totalPage.equals("null", true)) {
                binding.cpaLectureToolBar.toolbarPageInput.filters = arrayOf<InputFilter>(InputFilterMinMax("1", totalPage))
            }
        }
    }

}
