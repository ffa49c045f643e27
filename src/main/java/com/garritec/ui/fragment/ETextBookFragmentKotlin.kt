/*
 * Shows a downloaded eTextbook, or its outline, inside a WebView. EBookViewModelKotlin fetches the
 * lecture list and the book HTML. When the fetch succeeds, loadEbook wraps the book in a page that
 * loads local CSS and JS assets and builds a global LectureTools object, and loadWebView displays
 * that page. Page, topic and search navigation run LectureTools JavaScript through
 * evaluateJavascript. The page reports its current page number back through EBookInterface, which
 * selects the matching topic in the side RecyclerView about a second later. Position, pagination
 * and search state live in the view model so they survive recreation, and the last visited page is
 * saved to shared preferences on pause.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.adapters.EBookTopicListRecyclerAdapterKotlin
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.webview.LectureWebViewClient
import com.garritec.databinding.CpaLectureSearchbarMenuSettingsBinding
import com.garritec.databinding.FragmentEbookBinding
import com.garritec.extensions.backOrLogout
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getDefaultPreference
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.listeners.ResultListenerKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.TableOfContentsActivityKotlin
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.filter.InputFilterMinMax
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.EBookIndexSearchUtilKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.EBookViewModelKotlin

import java.util.ArrayList
import java.util.Optional
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt

import org.jsoup.Jsoup

/**
 * This class represents the eTextbook fragment.
 */
class ETextBookFragmentKotlin : Fragment(), OnClickListener, GoBackInterface {
    /**
     * Comes from the "FILE_PATH" argument and is passed to fetchEBook. When the application has
     * resource files, the part up to and including the last '/' becomes the WebView base URL.
     */
    private var filePath: String = ""
    /**
     * Built by setTopicList and null before then, so every use goes through a null check. It is
     * also handed to the index search helper and to updateLecture, which edits its rows when the
     * topic changes.
     */
    internal var adapter: EBookTopicListRecyclerAdapterKotlin? = null
    /**
     * Read once in onViewCreated. After the page loads, the toolbar table-of-contents button is
     * shown only when this is landscape and the device is a tablet.
     */
    private var screenOrientation: Int = 0
    /**
     * Decides whether the top navigation bars are shown and sets the search box length limit: 30
     * characters on tablets, 20 otherwise.
     */
    private var isTablet: Boolean = false
    /**
     * Assigned by openFabMenu; closeFabMenu dismisses it, so it expects openFabMenu to have run
     * first.
     */
    private lateinit var popupWindow: PopupWindow
    /**
     * Lets the "FAB_MENU" click toggle between openFabMenu and closeFabMenu.
     */
    private var isFabMenuOpen: Boolean = false
    /**
     * The activity's shared toolbar, looked up in initViews. Its navigation views are shown after
     * each page load and hidden again in onDestroyView because they outlive this fragment.
     */
    private var toolbar: View? = null
    /**
     * Scoped to this fragment through ViewModelProviders, so its state outlives view recreation.
     * For example, a non-blank ebookResponse lets onViewCreated skip the network fetch.
     */
    val viewModel: EBookViewModelKotlin by lazy {
        ViewModelProviders.of(this).get(EBookViewModelKotlin::class.java)
    }
    /**
     * Holds the full HTML document while loadEbook builds it: header, LectureTools init script,
     * wrapper div and book body. loadWebView empties it and sets it to null once the page has been
     * handed to the WebView.
     */
    private var htmlBuilder: StringBuilder? = null
    /**
     * Created only when setTopicList finds an activity, the index search toolbar and an adapter.
     * onPause copies its query and expand-all state into the view model.
     */
    private var indexSearchUtil: EBookIndexSearchUtilKotlin? = null
    /**
     * Set in onCreateView. If it is missing, no view is inflated.
     */
    private var qBankApplication: QbankApplication? = null
    /**
     * Read from the "IS_OUTLINE" argument. It picks the outline or textbook feature and toolbar
     * ids, the search hint and the back behaviour, and it stops onPause from saving the last
     * visited page.
     */
    private var isOutline: Boolean = false
    /**
     * Counts net zoom-in steps since the last reset. updateZoomActionViewStates keeps it within
     * 0..10 by turning the buttons on and off.
     */
    private var currentZoomLevelCounter = 0
    lateinit var binding: FragmentEbookBinding
    /**
     * Preference key made from the qbank name plus a fixed suffix. It is set only in
     * setCurrentChapterAndTopic, so onPause saves a page only after a book has been laid out.
     */
    private var ebookLastVisitedPageKey: String? = null
    // The pending page sync of the web page's interface, cancelled when the view goes.
    private var timer: Timer? = null
    /**
     * Lazy, so the preferences of the first context seen are kept. It is null if the fragment has
     * no context when first read, and then onPause and the restore step skip the preference.
     */
    private val pref: SharedPreferences? by lazy {
        context?.let {
            it.getDefaultPreference()
        }
    }

    companion object {
        const val TAG = "ETextBookFragment"
        /**
         * Request code for the table-of-contents activity. onActivityResult checks it before
         * reading the returned topic and index-search extras.
         */
        private const val TABLE_OF_CONTENTS_ACTIVITY = 41
        /**
         * Id of the div that wraps all book pages. LectureTools and the highlight counter get this
         * id so they only work inside the book content, not the page header.
         */
        private const val ALL_PAGE_PARENT_ID = "cramCourseArticle"
    }

    /**
     * Inflates the binding only when the activity supplies the application context. Otherwise it
     * returns null and binding stays uninitialised, which is why onDestroy checks isInitialized.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        activity?.qBankApplicationContext()?.let {
            qBankApplication = it
            binding = FragmentEbookBinding.inflate(layoutInflater, container, false)
            (activity as? AppCompatActivity)?.supportActionBar?.title = "eTextbook"
            return binding.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops here when the host activity is gone or finishing, so none of the wiring or
        // fetching below runs.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        activity?.hideAllToolbarOptions()
        isTablet = context?.isTablet() ?: false
        screenOrientation = resources.configuration.orientation

        // The view model needs the API service before any fetch in the branches at the end of this
        // method.
        qBankApplication?.retrofitApiService?.let { viewModel.initializeApiService(it) }

        // Reads the launch arguments. Each one falls back to an empty path or false when missing.
        arguments?.let {
            filePath = it.getString("FILE_PATH", "")
            viewModel.constructLeftNav = it.getBoolean("CONSTRUCT_LEFT_NAV", false)
            viewModel.leftNavFromLectureList = it.getBoolean("LEFT_NAV_FROM_LECTURE_LIST", false)
            isOutline = it.getBoolean("IS_OUTLINE", false)
        }
        // Takes the subscription's product and selects its outline or eTextBook feature, or null
        // when there is no product. The free-trial flag is then worked out for that feature.
        val feature = Optional.ofNullable(CourseFeatureUtils.getProductNew(qBankApplication?.subscription))
            .map { productNew -> if (isOutline) productNew.outlines else productNew.geteTextBook() }.orElse(null)
        viewModel.isFreeTrial = CourseFeatureUtils.isFreeTrial(qBankApplication?.subscription, feature)
        (activity as? ParentActivity)?.currentFragment = if (isOutline) "Outline" else TAG
        (activity as? SubscriptionActivity)?.goBackInterface = this@ETextBookFragmentKotlin
        // Hands the view model to the data-binding layout; the loading flag set next drives the
        // progress state until onPageFinished or an error clears it.
        binding.viewmodel = viewModel
        viewModel.isLoading.set(true)
        // Views and observers must be wired before the fetch below, or the success event could
        // fire with nobody listening.
        initViews()
        addObservers()
        // After recreation the flag is cleared, so setTopicList rebuilds the topic list and the
        // WebView is hidden and shown again as on a fresh load.
        if(savedInstanceState!=null){
            viewModel.isPaginationChange = false
        }
        // Chooses one of three paths. If the lecture list is needed and empty, it is fetched
        // first, and its observer then fetches the book. If there is no cached book, the book is
        // fetched. Otherwise the success event is fired again so loadEbook rebuilds the page from
        // the cached response without the network.
        if (viewModel.leftNavFromLectureList && viewModel.lectureSuperDivisionList.isEmpty()) {
            fetchIfNetworkAvailable { viewModel.fetchLectureList() }
        } else if (viewModel.ebookResponse.isBlank()) {
            fetchIfNetworkAvailable { viewModel.fetchEBook(filePath, requireActivity().getQBankId(), requireContext()) }
        } else {
            viewModel.eBookFetchSuccessfulEvent.call()
        }
    }

    /**
     * Sends the toolbar's table-of-contents and topic arrows to onClick, which dispatches on each
     * view's tag. Outline mode uses separate arrow view ids from the textbook mode.
     */
    private fun initViews() {
        activity?.let {
            toolbar = it.findViewById(R.id.toolbar)

            toolbar?.let { toolbarInstance ->
                toolbarInstance.findViewById<View>(R.id.table_of_contents).setOnClickListener(this)
                if (isOutline) {
                    toolbarInstance.findViewById<View>(R.id.outline_go_to_next_topic).setOnClickListener(this)
                    toolbarInstance.findViewById<View>(R.id.outline_go_to_previous_topic).setOnClickListener(this)
                } else {
                    toolbarInstance.findViewById<View>(R.id.go_to_next_topic).setOnClickListener(this)
                    toolbarInstance.findViewById<View>(R.id.go_to_previous_topic).setOnClickListener(this)
                }
            }
        }
        binding.navigationButton?.setOnClickListener(this)
        binding.navigationButton.gone()
        // Restores the match-case choice from the view model. Toggling it stores the new value and
        // runs the search again with it.
        binding.cpaEbookToolBar.searchMatchCaseCheckBox.isChecked = viewModel.isMatchCaseChecked
        binding.cpaEbookToolBar.searchMatchCaseCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isMatchCaseChecked = isChecked
            updateSearch()
        }
        // Both pagination buttons share loadPagination, which tells them apart by their view tag.
        binding.loadPreviousTv.setOnClickListener { view -> loadPagination(view)  }
        binding.loadMoreTv.setOnClickListener { view -> loadPagination(view)  }
        if (isOutline) {
            // The drawer lock is posted so it runs after the root view's pending layout.
            binding.root.post {
                (activity as? SubscriptionActivity)?.setDrawerLocked()
            }
            displayToolBarIcons()
        }
    }

    /**
     * Outline mode only. Shows the chapter header, a back control that calls goBack, and a subject
     * label set to the outline string. Views missing from this toolbar are skipped.
     */
    private fun displayToolBarIcons() {
        toolbar?.findViewById<View>(R.id.clChapterDetailsHeader)?.visible()
        toolbar?.let {
            val backToChapterList = it.findViewById<View>(R.id.backToChapterList)
            if (backToChapterList != null) {
                backToChapterList.visible()
                backToChapterList.setOnClickListener { goBack() }
            }
        }
        toolbar?.let {
            val subjectName = it.findViewById<CustomTextView>(R.id.subjectName)
            if (subjectName != null) {
                subjectName.visible()
                subjectName.text = getString(R.string.outline)
            }
        }
    }

    /**
     * Every search starts by clearing the previous results. The query is read from the
     * SearchView's inner EditText. A blank query removes all highlights and hides the results bar.
     * Otherwise the WebView highlights matches, honouring match case, and showNumberOfResults
     * counts them.
     */
    private fun updateSearch() {
        activity?.closeKeyBoard()
        viewModel.clearExistingSearchResults()
        val searchQuery = binding.cpaEbookToolBar.toolbarSearch.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.text?.toString()
        if (searchQuery.isNullOrBlank()) {
            CommonViewUtilsKotlin.removeAllHighlightSearchKeyword(binding.webview)
            viewModel.currentSearchQuery = ""
            binding.cpaEbookToolBar.searchResultsLayout.gone()
        } else {
            CommonViewUtilsKotlin.highlightSearchKeyword(
                binding.webview,
                searchQuery,
                binding.cpaEbookToolBar.searchMatchCaseCheckBox.isChecked
            )
            showNumberOfResults(binding.webview)
            // Stored after showNumberOfResults is called, but that method reads the query in an
            // asynchronous evaluateJavascript callback, so by then it already sees the new value.
            viewModel.currentSearchQuery = searchQuery
        }
    }


    /**
     * tableOfContents is a flat list in which each chapter (LectureSuperDivisionKotlin) is
     * followed by its lectures. -1 means the topic was not found, and index 1 is the first lecture
     * of the first chapter, so there is nothing before it. If the entry before is a chapter
     * header, it is skipped. Example: with [C1, L1, L2, C2, L3] and the current topic L3 at index
     * 4, entry 3 is C2, so L2 at index 2 is chosen.
     */
    private fun goToPreviousTopic() {
        activity?.closeKeyBoard()
        val chapterTopicIds = CommonUtilsKotlin.getIndexOfTopicId(viewModel.tableOfContents, viewModel.currentTopicId)
        if (chapterTopicIds == -1 || chapterTopicIds == 1) {
            return
        }
        var lecture: Lecture
        lecture = if (viewModel.tableOfContents[chapterTopicIds - 1] is LectureSuperDivisionKotlin) {
            viewModel.tableOfContents[chapterTopicIds - 2] as Lecture
        } else {
            viewModel.tableOfContents[chapterTopicIds - 1] as Lecture
        }
        updateLecture(lecture, true)
    }

    /**
     * Mirror of goToPreviousTopic. It stops at the last entry and skips a chapter header by moving
     * two places. Example: with [C1, L1, C2, L3], from L1 at index 1, entry 2 is C2, so L3 at
     * index 3 is chosen.
     */
    private fun goToNextTopic() {
        activity?.closeKeyBoard()
        val chapterTopicIds = CommonUtilsKotlin.getIndexOfTopicId(viewModel.tableOfContents, viewModel.currentTopicId)
        if (viewModel.tableOfContents.isEmpty() || chapterTopicIds == -1 || chapterTopicIds == viewModel.tableOfContents.size - 1) {
            return
        }
        var lecture: Lecture
        lecture = if (viewModel.tableOfContents[chapterTopicIds + 1] is LectureSuperDivisionKotlin) {
            viewModel.tableOfContents[chapterTopicIds + 2] as Lecture
        } else {
            viewModel.tableOfContents[chapterTopicIds + 1] as Lecture
        }
        val pageNumberForTopic = viewModel.getPageNumberForTopic(lecture)
        val totalPageNumber = viewModel.totalPageNumber.get() ?: 0
        // Because && binds tighter than ||, a locked lecture always stops here. In a free trial, a
        // topic with no known page, or whose page is past totalPageNumber, is also ignored without
        // a message.
        if (lecture.isLocked || viewModel.isFreeTrial && (pageNumberForTopic == null || pageNumberForTopic > totalPageNumber)) {
            return
        }
        updateLecture(lecture,true)
    }

    /**
     * All observers are bound to the view lifecycle. Lecture-list success leads to the book fetch,
     * book success builds the page, and an exception stops the loader and shows a dialog.
     */
    private fun addObservers() {
        viewModel.eBookFetchSuccessfulEvent.observe(viewLifecycleOwner) {
            loadEbook()
        }
        viewModel.lectureListFetchSuccessfulEvent.observe(viewLifecycleOwner) {
            viewModel.fetchEBook(filePath, requireActivity().getQBankId(), requireContext())
        }
        viewModel.exception.observe(viewLifecycleOwner) {
            it.printStackTrace()
            viewModel.isLoading.set(false)
            showExceptionPopup(it)
        }
    }

    /**
     * Does nothing if there is no usable fragment manager, a custom dialog is already showing, or
     * the exception is null. Technical errors use the dialog's generic technical-error mode. Other
     * errors show their own title and message with a single OK button.
     */
    private fun showExceptionPopup(exception: CustomException?) {
        val fragmentManager = getValidFragmentManager()
        if (fragmentManager == null || fragmentManager.isCustomDialogAlreadyShowing() || exception == null) {
            return
        }
        val customDialogFragment = CustomDialogFragment()
        if (exception.isTechnicalError) {
            customDialogFragment.setShowTechnicalErrorDialog(true)
        } else {
            customDialogFragment.setTitle(exception.title)
            customDialogFragment.setMessage(exception.message)
            customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
            customDialogFragment.setDisplayNegativeButton(false)
        }
        customDialogFragment.show(activity)
    }

    /**
     * A tag of "NEXT", in any case, moves to the next volume; any other non-blank tag moves to the
     * previous one. The clicked button is hidden, then the topic list is synced to the view
     * model's current page.
     */
    private fun loadPagination(view: View?) {
        val tag = view?.tag?.toString()
        if (tag.isNullOrBlank()) return

        val index = if (tag.equals("NEXT", ignoreCase = true)) {
            viewModel.currentPaginationIndex + 1
        } else {
            viewModel.currentPaginationIndex - 1
        }
        viewModel.loadPagination(index, false)
        view?.gone()
        updateLectureByPageNumber(viewModel.currentPageNumber.get())
    }
    private fun loadEbook() {
        // Resets the page count of the current volume to the 500-page maximum. loadDocument later
        // replaces it with the count reported by LectureTools.getTotalPages.
        viewModel.setTotalPagesOfCurrentPaginationIndex(500)
        viewModel.currentSearchResultNumber.set(1)
        binding.paginationDescTv.gone()
        // The order matters: the header loads LectureTools.js, then the script that builds the
        // LectureTools object is added, then the wrapper div whose id that object is given, then
        // the body. In a free trial the response is trimmed before it is appended.
        buildHtmlHeader()
        instantiateLectureToolsJS()

        htmlBuilder?.append("<div id=\"$ALL_PAGE_PARENT_ID\">")
        if(viewModel.isFreeTrial) updateAccessibleData()
        htmlBuilder?.append(viewModel.ebookResponse)?.append("</div>")?.append("</body>")?.append("</html>")

        setCurrentChapterAndTopic()
        setTopicList()
        loadWebView()
    }
    /**
     * Parses the book with Jsoup and removes the body's top-level children after
     * lastAccessiblePageIndex. It goes from the last child downwards so the lower indices stay
     * valid while removing. Example: with 10 children and a last accessible index of 3, children 9
     * down to 4 are removed and 0..3 stay. If the last index is at or past the final child, the
     * range is empty. A parse failure leaves the response as it was.
     */
    private fun updateAccessibleData() {
        try {
            val jsoupDoc = Jsoup.parse(viewModel.ebookResponse)
            val lastAccessiblePage: Int = viewModel.lastAccessiblePageIndex
            for (children in jsoupDoc.body().children().size - 1 downTo lastAccessiblePage + 1) {
                jsoupDoc.body().children()[children].remove()
            }
            viewModel.ebookResponse = jsoupDoc.html()
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    private fun setCurrentChapterAndTopic() {
        // The key is built before the early return, so onPause can save the page even when the
        // position was already known.
        ebookLastVisitedPageKey = QbankEnums.CPAQbankName.getQbankName(requireActivity().getQBankId()).qbankName + "_EBOOK_LAST_VISIT_PAGE_NUMBER"
        // An existing page number together with a non-zero chapter means the position is already
        // set, for example after recreation or a volume change, so it is kept.
        if (viewModel.currentPageNumber.get() != null && viewModel.currentChapterId != 0) {
            return
        }

        val pageNumber: String? = pref?.getString(ebookLastVisitedPageKey, null)

        // The saved page is a 1-based number stored as a string, while the lecture lookup takes a
        // 0-based index. One top-level product and one qbank id never restore from it. Example:
        // saved "12" looks up index 11 and sets the page to 12.
        if (!pageNumber.isNullOrBlank() && (requireActivity().getTopLevelProduct() != QbankEnums.TopLevelProduct.CFA && requireActivity().getQBankId() != QbankEnums.QBANK_ID.LSE_L1.qbankId)) {
            val lecture = viewModel.getLectureForPageIndex(pageNumber.toInt() - 1)
            if (lecture != null) {
                viewModel.currentChapterId = lecture.superDivisionId
                viewModel.currentTopicId = lecture.subDivisionId
                viewModel.currentPageNumber.set(pageNumber.toInt())
                return
            }
        }

        // Fallback: keep a non-zero page number, or else use page 1. The first two
        // table-of-contents entries, expected to be a chapter and then its first lecture, give the
        // chapter and topic.
        viewModel.currentPageNumber.set(if (viewModel.currentPageNumber.get() != null && viewModel.currentPageNumber.get() != 0) viewModel.currentPageNumber.get() else 1)
        if (viewModel.tableOfContents.isNotEmpty()) {
            viewModel.currentChapterId = (viewModel.tableOfContents[0] as LectureSuperDivisionKotlin).superDivisionId
            viewModel.currentTopicId = (viewModel.tableOfContents[1] as Lecture).subDivisionId
        }
    }

    /**
     * Builds the topic list only when the left nav was requested, the RecyclerView exists, the
     * contents are non-empty and this load is not a volume change, so switching volumes keeps the
     * existing list. The one-element arrays are mutable holders shared by the anonymous layout
     * manager and the search listener.
     */
    private fun setTopicList() {
        if (viewModel.constructLeftNav && binding.topicListRecyclerview != null && viewModel.tableOfContents.isNotEmpty() && !viewModel.isPaginationChange) {
            val isInitialLayoutDone = booleanArrayOf(false)
            val visibleItemsCount = intArrayOf(0)
            binding.topicListRecyclerview?.layoutManager = object : LinearLayoutManager(context) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    // On the first layout, record how many rows fit and bring the current topic into view
                    if (!isInitialLayoutDone[0]) {
                        isInitialLayoutDone[0] = true
                        visibleItemsCount[0] = findLastVisibleItemPosition() - findFirstVisibleItemPosition() + 1
                        val index = CommonUtilsKotlin.getIndexOfTopicId(adapter?.getContents(), viewModel.currentTopicId)
                        // When the current topic falls within the first screenful of rows, the row
                        // before it is targeted; otherwise the topic row itself. Example: with 8
                        // rows visible, index 5 scrolls to 4, index 12 scrolls to 12 and index 0
                        // stays 0.
                        scrollToPosition(if (index > 0 && index < visibleItemsCount[0]) index - 1 else index)
                    }
                }
            }
            // SnapHelper.attachToRecyclerView throws when a different OnFlingListener is already
            // set, so it is attached only while none is present, such as on the first build.
            if (binding.topicListRecyclerview?.onFlingListener == null) {
                LinearSnapHelper().attachToRecyclerView(binding.topicListRecyclerview)
            }

            // The adapter gets its own ArrayList copy, so it and the view model never share one
            // list object.
            val lectureAndSuperDivisionList = ArrayList(viewModel.tableOfContents)
            adapter = EBookTopicListRecyclerAdapterKotlin(lectureAndSuperDivisionList, viewModel.currentChapterId, viewModel.currentTopicId, this::handleTopicNavigation, this::showSubscriptionUpgradePopUp)
            binding.topicListRecyclerview?.adapter = adapter

            // Index search is only set up when the activity, the search toolbar and the adapter
            // all exist. The !! uses just below depend on this check and on the RecyclerView check
            // above.
            if (listOf(activity, binding.ebookIndexToolbarSearch, adapter).any { it == null }) return

            indexSearchUtil = EBookIndexSearchUtilKotlin(
                requireActivity(),
                binding.ebookIndexToolbarSearch!!.root,
                ArrayList(viewModel.tableOfContents),
                binding.topicListRecyclerview!!,
                adapter!!,
                viewModel.indexSearchQuery,
                viewModel.indexSearchIsExpandAll, object : ResultListenerKotlin {
                    override fun onSuccess(result: Any?) {
                        // A "CLEAR" result from the index search scrolls back to the current
                        // topic, using the same one-row-earlier rule as the first layout.
                        if (result is String? && result.toString().equals("CLEAR", ignoreCase = true)) {
                            val index = CommonUtilsKotlin.getIndexOfTopicId(adapter?.getContents(), viewModel.currentTopicId)
                            binding.topicListRecyclerview?.scrollToPosition(
                                if (index > 0 && index < visibleItemsCount[0]) {
                                    index - 1
                                } else {
                                    index
                                }
                            )
                        }
                    }
                })
        }
    }

    /**
     * Reuses the builder if it exists, otherwise creates one. The head sets a 1.5 initial-scale,
     * user-scalable viewport and loads stylesheets and scripts from the app assets, including
     * LectureTools.js, which must load before the script added by instantiateLectureToolsJS. Pages
     * get a white background on a grey body.
     */
    private fun buildHtmlHeader() {
        if (htmlBuilder != null) {
            htmlBuilder?.setLength(0)
        } else {
            htmlBuilder = StringBuilder()
        }
        htmlBuilder?.apply {
            append("<html>")
            append("<head>")
            append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.5,user-scalable=yes\">")
            append("<link rel=\"stylesheet\" href=\"file:///android_asset/webFontAwesome/fontawesome-all.min.css\"/>")
            append("<link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/bootstrap.min.css\">")
            append("<style type= \"text/css\">")
            append(".page { margin: 0.83333em auto !important; background-color:#ffffff; }")
            append("</style>")
            append("<script type=\"text/javascript\" src=\"file:///android_asset/jquery-3.1.1.min.js\"></script>")
            append("<script type=\"text/javascript\" src=\"file:///android_asset/jqueryui-1.11.3.min.js\"></script>")
            append("<script type=\"text/javascript\" src=\"file:///android_asset/bootstrap.min.js\"></script>")
            append("<script type=\"text/javascript\" src=\"file:///android_asset/LectureTools.js\"></script>")
            append("<script type=\"text/javascript\" src=\"file:///android_asset/lectureSearch.js\"></script>")
            append("</head>")
            append("<body style='background-color: #e4e4e4'>")
        }
    }

    private fun instantiateLectureToolsJS() {
        // Replaces the global LectureTools constructor with an instance. It is given the wrapper
        // id, true, the current page, 500 pages per volume and the pagination index, and later
        // calls such as LectureTools.loadDocument go to that instance.
        val js = ("<script>LectureTools = new LectureTools('$ALL_PAGE_PARENT_ID', true, "
                + viewModel.currentPageNumber.get() + ", " + 500 + ", "
                + viewModel.currentPaginationIndex + ");</script>")
        htmlBuilder?.append(js)
    }

    /**
     * Loads the assembled HTML and installs the client, the JavaScript bridge and the settings.
     * The base URL is the asset folder when the application lists no resource files. Otherwise it
     * is the book file's folder: for example, "/data/books/b1/index.html" gives "/data/books/b1/",
     * so relative links inside the book resolve next to it.
     */
    private fun loadWebView() {
        binding.webview.apply {
            val baseUrl = if (qBankApplication?.resourceFilesList.isNullOrEmpty()) {
                "file:///android_asset/"
            } else {
                filePath.substring(0, filePath.lastIndexOf("/", ignoreCase = false) + 1)
            }
            loadDataWithBaseURL(baseUrl, htmlBuilder.toString(), "text/html", "utf-8", "about:blank")
            webViewClient = object : LectureWebViewClient(true) {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Finish work runs only for a page whose start was seen. Clearing the flag at
                    // the end makes a repeated finish callback do nothing.
                    if (activity == null || !isAdded || !viewModel.isOnPageStartCalled) return

                    if (viewModel.tableOfContents.isNotEmpty()) {
                        if (isOutline) {
                            // The top navigation bar is only shown on tablets. On phones,
                            // navigationButton and its FAB menu take its place.
                            toolbar?.findViewById<View>(R.id.outline_top_navigation_bar).visibleOrGone(this@ETextBookFragmentKotlin.isTablet)
                        } else {
                            toolbar?.findViewById<View>(R.id.ebook_top_navigation_bar).visibleOrGone(this@ETextBookFragmentKotlin.isTablet)
                        }
                        toolbar?.findViewById<View>(R.id.table_of_contents).visibleOrGone(this@ETextBookFragmentKotlin.isTablet && screenOrientation == Configuration.ORIENTATION_LANDSCAPE)
                        binding.navigationButton.visible()
                    }
                    binding.topicsListLayout.visibleOrGone(viewModel.tableOfContents.isNotEmpty())
                    binding.cpaEbookToolBar.root.visible()

                    // loadDocument and configureSearchBar need the finished page, since both run
                    // JavaScript against it or restore a search into it.
                    loadDocument(view)
                    configureSearchBar(view)
                    viewModel.isLoading.set(false)
                    viewModel.isOnPageStartCalled = false

                    // On a volume change the WebView was never hidden in onPageStarted, so it is
                    // only shown again for a normal load.
                    if (!viewModel.isPaginationChange){ view.visible() }
                }
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (activity != null) {
                            // A normal load hides the WebView until onPageFinished has laid out
                            // the document, while a volume change keeps it visible.
                            if(!viewModel.isPaginationChange){view.gone()}
                            viewModel.isOnPageStartCalled = true

                        viewModel.isLoading.set(true)
                    }
                }
                // Returning true keeps every link click inside the loaded document instead of
                // navigating away.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return true
                }
            }
            // Both flags are true for a subscription without the new course features. Otherwise
            // they follow whether user decks are enabled and whether the product qualifies for the
            // notebook.
            initializeWebView(
                QbankEnums.TopLevelProduct.CPA, false, this@ETextBookFragmentKotlin.isTablet, false,
                qBankApplication?.subscription.let { subscription ->
                    subscription != null && !subscription.isNewCourseFeature
                } || CourseFeatureUtils.isUserDecksEnabled(qBankApplication?.subscription),
                qBankApplication?.subscription.let { subscription ->
                    subscription != null && !subscription.isNewCourseFeature
                } || CourseFeatureUtils.isProductEligibleForNotebook(qBankApplication?.subscription))
            // The page script calls the bridge under the name "lectureInterface" to report page
            // changes.
            addJavascriptInterface(EBookInterface(), "lectureInterface")
            settings.setAllowFileAccess(true)
            settings.textZoom = 100
        }
        // The HTML has already been passed to the WebView as a String, so the builder is emptied
        // and dropped. The next loadEbook creates a new one.
        htmlBuilder?.delete(0, htmlBuilder?.length ?: 0)
        htmlBuilder?.setLength(0)
        htmlBuilder = null
    }


    inner class EBookInterface {

        @JavascriptInterface
        fun updateCurrentPageNumber(currPageNum: String?) {
            if (currPageNum == null) {
                return
            }
            val num = currPageNum.toInt()
            val oldPageNumber = viewModel.currentPageNumber.get()
            viewModel.currentPageNumber.set(num)

            val volumeStartPage = viewModel.currentPaginationIndex * 500 + 1
            val volumeEndPage = viewModel.totalPageNumber.get()
            val isLoadPreviousButtonReqd = num == volumeStartPage
            // Reads as (a known total and num equal to it) or num at the last page of this volume.
            val isLoadNextButtonReqd = volumeEndPage != null && num == volumeEndPage || num == (viewModel.currentPaginationIndex + 1) * 500

            timer?.cancel()
            timer = null

            // No new sync is scheduled once the activity is finishing or the fragment has lost its
            // context.
            if (activity == null || requireActivity().isFinishing || context == null) return
            // Syncs the topic list with the page once scrolling has settled
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    updateLectureByPageNumber(num)
                }
            }
            val temporalTimer = Timer()
            temporalTimer.schedule(timerTask, 1000L)
            timer = temporalTimer

            activity?.runOnUiThread {
                // "Load previous" needs an earlier volume and pagination volumes. At a volume's
                // end, a free-trial user who has just reached a new page gets the upgrade alert.
                // Otherwise "load more" appears unless this is the book's last page. Anywhere
                // else, both buttons are hidden.
                if (isLoadPreviousButtonReqd && viewModel.currentPaginationIndex > 0 && viewModel.hasPaginationVolumes()) {
                    binding.loadPreviousTv.text = resources.getString(R.string.load_previous_text, 500)
                    binding.loadPreviousTv.visible()
                    binding.loadMoreTv.gone()
                } else if (isLoadNextButtonReqd) {
                    if (viewModel.isFreeTrial && oldPageNumber != num) {
                        activity.showSubscriptionUpgradeAlert(resources.getString(R.string.content_string))
                    } else if (viewModel.totalPageNumber.get() != null && num != viewModel.totalPageNumber.get() && viewModel.hasPaginationVolumes()) {
                        binding.loadMoreTv.text = resources.getString(R.string.load_more_text, 500)
                        binding.loadMoreTv.visible()
                        binding.loadPreviousTv.gone()
                    }
                } else {
                    binding.loadPreviousTv.gone()
                    binding.loadMoreTv.gone()
                }
            }
        }
    }




    /**
     * Runs after every page finish. isSaveEnabled is false so the system does not restore the box
     * text. The stored query is put back and searched again instead. Any editor action starts a
     * search.
     */
    private fun configureSearchBar(webview: WebView) {
        binding.cpaEbookToolBar.viewmodel = viewModel
        val searchView = binding.cpaEbookToolBar.toolbarSearch
        if (isOutline) searchView.queryHint = resources.getString(R.string.search_outline)
        searchView.findViewById<View>(androidx.appcompat.R.id.search_mag_icon)?.visible()
        val searchBox = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchBox.isSaveEnabled = false
        searchBox.setTextColor(searchBox.resources.getColor(R.color.black, null))
        searchBox.setHintTextColor(searchBox.resources.getColor(R.color.black_50_percent, null))
        // The length limit is 30 characters on tablets and 20 otherwise.
        searchBox.filters = arrayOf(InputFilter.LengthFilter(if (isTablet) 30 else 20))
        searchBox.setOnEditorActionListener { _, _, _ ->
            updateSearch()
            true
        }
        if (viewModel.currentSearchQuery.isNotBlank()) {
            searchBox.setText(viewModel.currentSearchQuery)
            updateSearch()
            if (searchView.hasFocus()) {
                searchView.clearFocus()
            }
        }

        // The clear button removes the highlights and results, empties the query and hides the
        // results bar and the keyboard.
        val closeSearchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        closeSearchIcon.setColorFilter(ResourcesCompat.getColor(closeSearchIcon.resources, R.color.grey_949494, null), PorterDuff.Mode.SRC_ATOP)
        closeSearchIcon.setOnClickListener {
            CommonViewUtilsKotlin.removeAllHighlightSearchKeyword(webview)
            viewModel.clearExistingSearchResults()
            searchView.clearFocus()
            searchView.setQuery("", false)
            viewModel.currentSearchQuery = ""
            binding.cpaEbookToolBar.searchResultsLayout.gone()
            activity?.closeKeyBoard()
        }

        // Only an Enter key-down triggers a jump. A blank entry or 0 is consumed and ignored, and
        // other keys return false so they are handled normally. The allowed range comes from the
        // InputFilterMinMax set in loadDocument.
        binding.cpaEbookToolBar.toolbarPageInput.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val textInput = (v as? EditText)?.text?.toString()
                if (textInput != null) {
                    activity?.closeKeyBoard()
                    if (textInput.isBlank() || textInput.toInt() == 0) {
                        return@setOnKeyListener true
                    }
                    val pageNumber = textInput.toInt()
                    goToPage(pageNumber)
                }
            }
            false
        }

        // The settings menu is inflated once per configureSearchBar call and reused each time the
        // popup opens, so the zoom state stays consistent across openings.
        val threeDotMenuBinding = CpaLectureSearchbarMenuSettingsBinding.inflate(layoutInflater)
        updateZoomActionViewStates(threeDotMenuBinding)

        threeDotMenuBinding.apply {
            // Each zoom button turns itself off at once to absorb repeated taps.
            // updateZoomActionViewStates then turns it back on or leaves it off depending on the
            // counter.
            webSizeDecreaseBtn.setOnClickListener {
                it.isEnabled = false
                binding.webview.zoomOut()
                currentZoomLevelCounter--
                updateZoomActionViewStates(threeDotMenuBinding)
            }
            webSizeResetBtn.setOnClickListener {
                it.isEnabled = false
                binding.webview.zoomBy(0.0101f)
                currentZoomLevelCounter = 0
                updateZoomActionViewStates(threeDotMenuBinding)
            }
            webSizeIncreaseBtn.setOnClickListener {
                it.isEnabled = false
                binding.webview.zoomIn()
                currentZoomLevelCounter++
                updateZoomActionViewStates(threeDotMenuBinding)
            }
        }

        // Posted so focus and the keyboard are cleared before the popup opens. The popup is placed
        // right-aligned under the toolbar by offsetting it by the toolbar width minus the menu
        // width.
        binding.cpaEbookToolBar.toolbarSetting.setOnClickListener { view ->
            view.post {
                if (searchView.hasFocus() || binding.cpaEbookToolBar.toolbarPageInput.hasFocus()) {
                    searchView.clearFocus()
                    activity?.closeKeyBoard()
                }
                val popup = PopupWindow(threeDotMenuBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popup.showAsDropDown(binding.cpaEbookToolBar.root, binding.cpaEbookToolBar.root.width - threeDotMenuBinding.root.width, 0)
            }
        }

        // The page and search arrows go to onClick, which routes them by tag.
        binding.cpaEbookToolBar.toolbarGoToNextPage.setOnClickListener(this)

        binding.cpaEbookToolBar.toolbarGoToPreviousPage.setOnClickListener(this)

        binding.cpaEbookToolBar.toolbarGoToNextSearch.setOnClickListener(this)

        binding.cpaEbookToolBar.toolbarGoToPreviousSearch.setOnClickListener(this)
    }

    /**
     * Calls LectureTools.loadDocument, then asks for the page count. evaluateJavascript returns
     * JSON text, so a non-numeric reply makes toIntOrNull null and is ignored. The count becomes
     * this volume's size, and in a free trial also the total. Example: index 1 with 320 pages
     * shows pages 501 to 820. The page input is limited to 1..total.
     */
    private fun loadDocument(webView: WebView) {
        webView.evaluateJavascript("LectureTools.loadDocument({'position': 0},true);") {
                binding.webview.evaluateJavascript("LectureTools.getTotalPages()") { pageCount ->
                    if (pageCount == null) return@evaluateJavascript
                    val intPageCount = pageCount.toIntOrNull()

                    if (intPageCount != null) {
                        viewModel.setTotalPagesOfCurrentPaginationIndex(intPageCount)
                        if (viewModel.isFreeTrial) {
                            viewModel.totalPageNumber.set(intPageCount)
                        }
                        context?.let {
                            if (viewModel.hasPaginationVolumes()) {
                                val startPage = (viewModel.currentPaginationIndex * 500) + 1
                                val endPage = (viewModel.currentPaginationIndex * 500) + intPageCount
                                binding.paginationDescTv.text = resources.getString(R.string.pagination_desc_text, startPage.toString(), endPage.toString())
                                binding.paginationDescTv.visible()
                            }
                            if (viewModel.totalPageNumber.get() != null && viewModel.totalPageNumber.get() != 0) {
                                binding.cpaEbookToolBar.toolbarPageInput.filters = arrayOf(InputFilterMinMax(1, viewModel.totalPageNumber.get()!!))
                            }
                        }
                    }
                }
        }

        // Jumps to a stored page other than 1 without waiting for the page-count callback above.
        if (viewModel.currentPageNumber.get() != null && viewModel.currentPageNumber.get() != 1) {
            pageNumberEnter(binding.webview, viewModel.currentPageNumber.get())
        }
    }


    /**
     * Moves one page, stopping at page 1 going back and at totalPageNumber going forward.
     */
    private fun goToImmediatePage(isPrevious: Boolean) {
        viewModel.currentPageNumber.get() ?: return
        val pageNumber = viewModel.currentPageNumber.get()
        if (isPrevious && (pageNumber == 1) || !isPrevious && (pageNumber == viewModel.totalPageNumber.get())) {
            return
        }
        pageNumber?.let { goToPage(if (isPrevious) it - 1 else it + 1) }
    }

    /**
     * Pages inside the current volume, (index*500, (index+1)*500], are scrolled to directly. Other
     * pages trigger a volume load. Example: at index 0, page 420 scrolls in place, while page 742
     * loads volume (742-1)/500 = 1. The page number is stored before either branch.
     */
    private fun goToPage(pageNumber: Int) {
        viewModel.currentPageNumber.set(pageNumber)
        if (pageNumber > viewModel.currentPaginationIndex * 500 && pageNumber <= ((viewModel.currentPaginationIndex + 1) * 500)) {
            pageNumberEnter(binding.webview, pageNumber)
            updateLectureByPageNumber(pageNumber)
        } else {
            viewModel.loadPagination((pageNumber - 1) / 500, true)
        }
    }

    /**
     * A null page number is skipped and no JavaScript runs.
     */
    private fun pageNumberEnter(webView: WebView?, displayNumber: Int?) {
        displayNumber?.let { webView?.evaluateJavascript("LectureTools.pageNumberEnter($it);", null) }
    }

    /**
     * The number shown to the user and the index passed to LectureTools run in opposite
     * directions: result n maps to total - n + 1. Example: with 5 results at result 3, the target
     * is result 2, whose index is 5 - 3 + 2 = 4.
     */
    private fun goToPreviousSearch() {
        val currentSearchResultNumber = viewModel.currentSearchResultNumber.get() ?: return
        if (currentSearchResultNumber == 1) return
        val totalSearchResults = viewModel.totalSearchResults.get() ?: return
        val index = totalSearchResults - currentSearchResultNumber + 2
        goToSearchResultNumber(binding.webview, index)
        viewModel.currentSearchResultNumber.set(currentSearchResultNumber - 1)
        updateCurrentSearchResultText()
    }

    /**
     * Same reversed mapping as goToPreviousSearch. Example: with 5 results at result 3, result 4
     * has index 5 - 3 = 2. Nothing happens at the last result.
     */
    private fun goToNextSearch() {
        val currentSearchResultNumber = viewModel.currentSearchResultNumber.get() ?: return
        val totalSearchResults = viewModel.totalSearchResults.get() ?: return
        if (currentSearchResultNumber == totalSearchResults) return
        val index = totalSearchResults - currentSearchResultNumber
        goToSearchResultNumber(binding.webview, index)
        viewModel.currentSearchResultNumber.set(currentSearchResultNumber + 1)
        updateCurrentSearchResultText()
    }

    private fun goToSearchResultNumber(webView: WebView?, searchResultNumber: Int?) {
        searchResultNumber?.let {
            webView?.evaluateJavascript("LectureTools.goToSearchResult($it);", null)
        }
    }

    /**
     * Counts highlights inside the book wrapper. The reply is ignored if the fragment is detached,
     * the activity is missing or finishing, or the query was cleared meanwhile. Otherwise the
     * count is stored, LectureTools jumps to the current result using the reversed index, and the
     * results bar is refreshed.
     */
    private fun showNumberOfResults(webView: WebView) {
        viewModel.isLoading.set(true)
        webView.evaluateJavascript("Qbank_Question_CountAllHighlightsForElementId('$ALL_PAGE_PARENT_ID')") { result ->
            if (!isAdded || activity?.isFinishing != false) {
                return@evaluateJavascript
            }
            if (viewModel.currentSearchQuery.isBlank()) {
                return@evaluateJavascript
            }
            viewModel.numberOfSearchResults = result.toInt()
            if (viewModel.totalSearchResults.get() != null && viewModel.currentSearchResultNumber.get() != null) {
                goToSearchResultNumber(webView, viewModel.totalSearchResults.get()!! - viewModel.currentSearchResultNumber.get()!! + 1)
            }
            if (activity?.isFinishing == false) {
                activity?.runOnUiThread {
                    binding.cpaEbookToolBar.searchResultsLayout.visible()
                    updateCurrentSearchResultText()
                    viewModel.isLoading.set(false)
                }
            }
        }
    }

    /**
     * Shows "current of total" with both arrows, or the no-results text with the arrows hidden
     * when the total is 0.
     */
    private fun updateCurrentSearchResultText() {
        if (viewModel.totalSearchResults.get() != 0) {
            binding.cpaEbookToolBar.currentSearchResult.text = getString(R.string.ebook_search_page_number, viewModel.currentSearchResultNumber.get().toString(), viewModel.totalSearchResults.get().toString())
            binding.cpaEbookToolBar.toolbarGoToNextSearch.visible()
            binding.cpaEbookToolBar.toolbarGoToPreviousSearch.visible()
        } else {
            binding.cpaEbookToolBar.currentSearchResult.text = getString(R.string.no_results_found)
            binding.cpaEbookToolBar.toolbarGoToNextSearch.gone()
            binding.cpaEbookToolBar.toolbarGoToPreviousSearch.gone()
        }
    }

    /**
     * Runs the fetch only when the network is available. Otherwise the view model is told, so the
     * failure shows up through its own state instead of a request.
     */
    private fun fetchIfNetworkAvailable(action: () -> Unit) {
        if (context.isNetworkAvailable()) {
            action()
        } else {
            viewModel.networkUnavailable()
        }
    }

    /**
     * Reset is on for counter values 1..10, decrease for values above 0 and increase for values
     * below 10, so the counter cannot leave 0..10. Disabled buttons also get the muted text colour
     * and icon tint.
     */
    private fun updateZoomActionViewStates(threeDotMenuBinding: CpaLectureSearchbarMenuSettingsBinding) {
        threeDotMenuBinding.apply {
            webSizeResetBtn.apply {
                isEnabled = currentZoomLevelCounter in 1..10
                setTextColor(ResourcesCompat.getColor(webSizeResetBtn.resources, if (currentZoomLevelCounter in 1..10) R.color.black_85_percent else R.color.font_button_color, null))
            }

            webSizeDecreaseBtn.apply {
                isEnabled = currentZoomLevelCounter > 0
                setTextColor(ResourcesCompat.getColor(webSizeDecreaseBtn.resources, if (currentZoomLevelCounter > 0) R.color.black_85_percent else R.color.font_button_color, null))

                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            webSizeDecreaseBtn.resources,
                            if (currentZoomLevelCounter > 0) R.color.cfa_popup_button else R.color.font_button_color,
                            null
                        )
                    )
                )
            }

            webSizeIncreaseBtn.apply {
                isEnabled = currentZoomLevelCounter < 10
                setTextColor(ResourcesCompat.getColor(webSizeIncreaseBtn.resources, if (currentZoomLevelCounter < 10) R.color.black_85_percent else R.color.font_button_color, null))

                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            webSizeIncreaseBtn.resources,
                            if (currentZoomLevelCounter < 10) R.color.cfa_popup_button else R.color.font_button_color,
                            null
                        )
                    )
                )
            }
        }
    }

    /**
     * The adapter's click callback. A locked lecture opens the upgrade alert. Choosing the current
     * topic does nothing, and any other topic jumps to its page.
     */
    internal fun handleTopicNavigation(lecture: Lecture) {
        if(lecture.isLocked){ showSubscriptionUpgradePopUp() }
        else if (lecture.subDivisionId != viewModel.currentTopicId) {
            updateLecture(lecture, true)
        }
    }

    internal fun showSubscriptionUpgradePopUp() {
        activity.showSubscriptionUpgradeAlert(getString(R.string.content_string))
    }

    /**
     * Does nothing until a chapter is set, when the topic is unchanged, or when the activity is
     * gone. List edits run on the UI thread because the page-sync timer can call this from its own
     * thread.
     */
    private fun updateLecture(lecture: Lecture, updatePage: Boolean) {
        if (viewModel.currentChapterId == 0 || lecture.subDivisionId == viewModel.currentTopicId || activity == null || activity?.isFinishing == true) {
            return
        }
        activity?.runOnUiThread {
            val recyclerView = binding.topicListRecyclerview
            if (recyclerView != null) {
                // Chapter change: both chapter rows must be found in the adapter. The old
                // chapter's header row, plus its lecture rows if expanded, is redrawn. A collapsed
                // new chapter gets its lectures inserted right after its header row and is marked
                // expanded.
                if (viewModel.currentChapterId != lecture.superDivisionId) {
                    if (adapter == null) return@runOnUiThread
                    val currentEBookChapter: LectureSuperDivisionKotlin = adapter!!.getChapter(viewModel.currentChapterId) ?: return@runOnUiThread
                    if (adapter == null) return@runOnUiThread
                    val nextEBookChapter: LectureSuperDivisionKotlin = adapter!!.getChapter(lecture.superDivisionId) ?: return@runOnUiThread

                    viewModel.currentTopicId = lecture.subDivisionId
                    viewModel.currentChapterId = lecture.superDivisionId
                    adapter?.updateSelectedTopicId(viewModel.currentTopicId)
                    adapter?.updateSelectedChapterId(viewModel.currentChapterId)
                    var nextChapterPosition = adapter?.getContents()?.indexOf(nextEBookChapter) ?: 0
                    val currentChapterPosition = adapter?.getContents()?.indexOf(currentEBookChapter) ?: 0
                    if (currentEBookChapter.isExpanded.get()) {
                        adapter?.notifyItemRangeChanged(currentChapterPosition,
                            currentEBookChapter.lectureList?.size?.plus(1) ?: 0)
                    } else {
                        adapter?.notifyItemChanged(currentChapterPosition)
                    }
                    if (!nextEBookChapter.isExpanded.get()) {
                        nextEBookChapter.lectureList?.forEachIndexed { lectureIndex, lect ->
                            adapter?.getContents()?.add(lectureIndex + nextChapterPosition + 1, lect)
                        }
                        nextEBookChapter.isExpanded.set(true)
                        adapter?.notifyItemChanged(nextChapterPosition)
                        adapter?.notifyItemRangeInserted(nextChapterPosition + 1, nextEBookChapter.lectureList?.size ?: 0)
                    } else {
                        adapter?.notifyItemRangeChanged(
                            nextChapterPosition,
                            (nextEBookChapter.lectureList?.size ?: 0) + 1)
                    }
                    // When the new chapter lies below the old one, the target moves past its
                    // lectures. Example: new chapter row 10 with 4 lectures and old chapter row 2
                    // scrolls to row 14.
                    if (currentChapterPosition < nextChapterPosition) {
                        nextChapterPosition += nextEBookChapter.lectureList?.size ?: 0
                    }
                    recyclerView.scrollToPosition(nextChapterPosition)
                } else {
                    // Same chapter: the old and new topic rows are only redrawn, and the list
                    // scrolled, while that chapter is expanded.
                    val currentTopicPosition = CommonUtilsKotlin.getIndexOfTopicId(adapter?.getContents(), viewModel.currentTopicId)
                    val nextEBookChapter: LectureSuperDivisionKotlin? = adapter?.getChapter(lecture.superDivisionId)
                    viewModel.currentTopicId = lecture.subDivisionId
                    adapter?.updateSelectedTopicId(viewModel.currentTopicId)
                    val nextTopicPosition = CommonUtilsKotlin.getIndexOfTopicId(adapter?.getContents(), viewModel.currentTopicId)
                    if (nextEBookChapter?.isExpanded != null && nextEBookChapter.isExpanded!!.get() ) {
                        adapter?.notifyItemChanged(nextTopicPosition)
                        recyclerView.scrollToPosition(nextTopicPosition+1)
                        adapter?.notifyItemChanged(currentTopicPosition)
                    }
                }
            } else {
                // Without a topic list only the ids are recorded, so later navigation still starts
                // from the right topic.
                viewModel.currentTopicId = lecture.subDivisionId
                viewModel.currentChapterId = lecture.superDivisionId
            }
            // Only topic-driven calls move the page. Page-driven syncs pass false so they do not
            // jump back to the topic's first page.
            if (updatePage) {
                val pageNumber = viewModel.getPageNumberForTopic(lecture)
                pageNumber?.let {
                    goToPage(pageNumber)
                    loadNextPages(binding.webview, pageNumber)
                }
            }
        }
    }

    /**
     * Passes the page number to LectureTools.updateDisplay as a quoted string and ignores the
     * result.
     */
    private fun loadNextPages(webView: WebView, pageNumber: Int) {
        val js = "LectureTools.updateDisplay('$pageNumber')"
        webView.evaluateJavascript(js, null)
    }

    /**
     * Dispatches on the view's String tag, and views without one are ignored. The
     * table-of-contents entry opens the contents activity with the current chapter, topic, a copy
     * of the contents and the index search state. "COLLAPSE_VIEW" toggles the topic list.
     */
    override fun onClick(view: View) {
        when (view.tag as? String ?: return) {
            "PREVIOUS_TOPIC" -> goToPreviousTopic()
            "NEXT_TOPIC" -> goToNextTopic()
            "NAVIGATE_TO_TOPIC_LIST" -> {
                closeFabMenu()
                val intent = Intent(context, TableOfContentsActivityKotlin::class.java).apply {
                    putExtra("chapterId", viewModel.currentChapterId)
                    putExtra("topicId", viewModel.currentTopicId)
                    putExtra("tableOfContents", ArrayList(viewModel.tableOfContents))
                    putExtra("INDEX_SEARCH_QUERY", viewModel.indexSearchQuery)
                    putExtra("INDEX_SEARCH_IS_EXPAND_ALL", viewModel.indexSearchIsExpandAll)
                }
                startActivityForResult(intent, TABLE_OF_CONTENTS_ACTIVITY)
            }
            "FEEDBACK" -> closeFabMenu()
            "FAB_MENU" -> if (isFabMenuOpen) {
                closeFabMenu()
            } else {
                openFabMenu(view)
            }
            "PREVIOUS_PAGE" -> goToImmediatePage(true)
            "NEXT_PAGE" -> goToImmediatePage(false)
            "PREVIOUS_SEARCH" -> goToPreviousSearch()
            "NEXT_SEARCH" -> goToNextSearch()
            "COLLAPSE_VIEW" -> {
                viewModel.isEbookViewExpanded = !viewModel.isEbookViewExpanded
                binding.topicsListLayout.visibleOrGone( !viewModel.isEbookViewExpanded)
            }
        }
    }

    /**
     * Takes the index search state back from the contents activity and pushes it into the index
     * search helper. A topicId of 0 means no topic was picked, otherwise that topic is opened and
     * its page loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TABLE_OF_CONTENTS_ACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.indexSearchQuery = data.getStringExtra("INDEX_SEARCH_QUERY").toString()
            viewModel.indexSearchIsExpandAll = data.getBooleanExtra("INDEX_SEARCH_IS_EXPAND_ALL", false)
            indexSearchUtil?.updateIndexSearch(viewModel.indexSearchQuery, viewModel.indexSearchIsExpandAll)
            val topicId = data.getIntExtra("topicId", 0)
            if (topicId != 0) {
                val lecture = viewModel.getTopic(topicId)
                lecture?.let { updateLecture(it, true) }
            }
        }
    }

    /**
     * Swaps the button icon and shows the fab_popup layout as a focusable popup with 8dp
     * elevation. The feedback item is hidden, and both items slide up by 64dp. It is offset -218dp
     * and -160dp from the anchor, and dismissing it runs closeFabMenu.
     */
    private fun openFabMenu(anchor: View) {
        binding.navigationButton?.setImageResource(R.drawable.ic_baseline_horizontal_rule_24)
        popupWindow = PopupWindow(anchor, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            contentView = View.inflate(context, R.layout.fab_popup, null).apply {
                findViewById<View>(R.id.table_of_contents).setOnClickListener(this@ETextBookFragmentKotlin)
                findViewById<View>(R.id.etextbookfeedback).setOnClickListener(this@ETextBookFragmentKotlin)
                findViewById<View>(R.id.etextbookfeedback).gone()
                findViewById<View>(R.id.table_of_contents).animate().translationY(-CommonUtilsKotlin.getPixelFromDp(resources, 64f))

                findViewById<View>(R.id.etextbookfeedback).animate().translationY(-CommonUtilsKotlin.getPixelFromDp(resources, 64f))
            }
            isFocusable = true
            elevation = CommonUtilsKotlin.getPixelFromDp(resources, 8f)
            setOnDismissListener { closeFabMenu() }
            showAsDropDown(anchor, -CommonUtilsKotlin.getPixelFromDp(resources, 218f).roundToInt(), -CommonUtilsKotlin.getPixelFromDp(resources, 160f).roundToInt())
            isFabMenuOpen = true
        }
    }

    private fun closeFabMenu() {
        binding.navigationButton?.setImageResource(R.drawable.ic_baseline_add_24)
        popupWindow.dismiss()
        isFabMenuOpen = false
    }

    /**
     * Called by the activity through GoBackInterface, and also by the outline back control.
     */
    override fun goBack() {
        activity?.backOrLogout(!isOutline)
    }

    /**
     * Page numbers are 1-based while the lecture lookup takes a 0-based index. The page is not
     * reloaded, since the reader is already on it.
     */
    internal fun updateLectureByPageNumber(currentPageNum: Int?) {
        currentPageNum ?: return
        viewModel.getLectureForPageIndex(currentPageNum - 1)?.let { lecture ->
            updateLecture(lecture, false)
        }
    }

    /**
     * Keeps the index search state in the view model and, for the textbook only, saves the current
     * page once the preference key exists. setCurrentChapterAndTopic reads it back on the next
     * fresh load.
     */
    override fun onPause() {
        super.onPause()
        indexSearchUtil?.let {
            viewModel.indexSearchQuery = it.currentSearchQuery
            viewModel.indexSearchIsExpandAll = it.isExpandAll
        }

        if (!isOutline && !ebookLastVisitedPageKey.isNullOrBlank() && viewModel.currentPageNumber.get() != null) {
            pref?.edit {
                putString(ebookLastVisitedPageKey, viewModel.currentPageNumber.get().toString())
            }
        }

    }

    /**
     * Cancels the pending page sync so it cannot reach the view after destruction. It also hides
     * the navigation views on the activity's shared toolbar and removes this fragment as the back
     * handler only if it still holds that role.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        toolbar?.findViewById<View>(R.id.outline_top_navigation_bar).gone()
        toolbar?.findViewById<View>(R.id.ebook_top_navigation_bar).gone()
        toolbar?.findViewById<View>(R.id.table_of_contents).gone()
        (activity as? SubscriptionActivity)?.let {
            it.closeKeyBoard()
            if (it.goBackInterface == this@ETextBookFragmentKotlin) {
                it.goBackInterface = null
            }
        }
    }

    /**
     * binding is unset when onCreateView returned null, hence the isInitialized check before the
     * WebView cache is cleared.
     */
    override fun onDestroy(){
        super.onDestroy()
        if(::binding.isInitialized)
            binding.webview.clearCache(false)
    }
}
