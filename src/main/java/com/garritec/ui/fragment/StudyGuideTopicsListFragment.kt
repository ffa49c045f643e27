/*
 * A fragment that lists the syllabus topics for the current navigation level, with state shared
 * through an activity-scoped SyllabusViewModel. onViewCreated sets loading, registers observers
 * and asks the view model for the syllabus list; when the fetch LiveData fires, setUpViews builds
 * the toolbar, search box and adapter. Searching swaps the adapter's data for a filtered list that
 * the view model owns, and taps in the adapter call back into navigateToDetailScreen,
 * showAssessmentPopup or onDownloadDocsClicked. Downloads pass through a permission check and an
 * optional selection popup before being queued with DownloadManager.
 */
package com.garritec.ui.fragment

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.StudyGuideTopicsListAdapter
import com.garritec.bean.DownloadableFile
import com.garritec.bean.Syllabus
import com.garritec.databinding.FragmentStudyGuidesTopicsListBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.clearGoBackInterface
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.isTablet
import com.garritec.extensions.shortToast
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.gone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.AssessmentPopupActivity
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.SyllabusViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudyGuideTopicsListFragment : Fragment(), GoBackInterface {

    private lateinit var binding: FragmentStudyGuidesTopicsListBinding
    /**
     * Scoped to the activity in onViewCreated, so navigation map, search query and filtered list
     * survive moving to and from the detail fragment.
     */
    internal lateinit var viewModel: SyllabusViewModel
    /**
     * Assigned only when onSyllabusListFetched fires; search, scrolling and navigation read it and
     * assume the fetch has already completed.
     */
    private lateinit var syllabusList: List<Syllabus>

    /**
     * Derived from the qbank id; the adapter receives it as is, and search receives its negation.
     */
    private var containsSubHeaders = false

    /**
     * Stays true for the rest of this fragment instance after the first runtime request, which
     * lets onDownloadDocsClicked tell a first request from a permanent denial.
     */
    private var storagePermissionRequested = false

    private lateinit var adapter: StudyGuideTopicsListAdapter

    /**
     * Registered as a field initializer so it exists before the fragment is started; results are
     * routed to handleActivityResult tagged as the assessment popup.
     */
    private val assessmentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        handleActivityResult(QbankConstants.ASSESSMENT_POPUP_ACTIVITY, activityResult)
    }

    companion object {
        const val TAG = "StudyGuidesTopicsListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // A null view means onViewCreated is not called, so no observers are set and no fetch is
        // requested.
        if (activity?.let { qBankApplicationContext(it) } == null) return null
        binding = FragmentStudyGuidesTopicsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { hideAllToolbarOptions(it) }
        (activity as? SubscriptionActivity)?.setDrawerLocked()

        viewModel = ViewModelProviders.of(requireActivity())[SyllabusViewModel::class.java]
        // Loading stays true until the onSyllabusListFetched observer has built the views.
        viewModel.isLoading.set(true)
        binding.isLoading = viewModel.isLoading
        // Observers are attached before the fetch is requested below, so the result reaches
        // setUpViews.
        setUpObservers()
        containsSubHeaders = CommonUtilsKotlin.containsSubHeaders(activity?.let { getQBankId(it) })
        // The API service is handed to the view model before initSyllabusList asks it to load
        // data.
        activity?.let { qBankApplicationContext(it) }?.retrofitApiService?.let { viewModel.initializeService(it) }
        viewModel.initSyllabusList(getQBankId(requireActivity()))

    }

    private fun setUpObservers() {
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            activity?.let { it.showExceptionAlertDialog(exception) }
        }
        viewModel.onSyllabusListFetched.observe(viewLifecycleOwner) {
            // Loading is cleared only after setUpViews, so the spinner covers adapter creation.
            syllabusList = viewModel.getSyllabusListForCurrentScreen()
            setUpViews()
            viewModel.isLoading.set(false)
        }
        viewModel.onDownloadDocs.observe(viewLifecycleOwner) {
            downloadFiles(it)
        }
    }

    private fun setUpViews() {
        setUpToolbar()
        setUpSearch()
        // With more than one navigation map entry, the last-visited lookup starts from the
        // children of the level 1 syllabus; otherwise it starts from the top-level section list.
        val levelIndices = if (viewModel.navigationMap.size > 1)
            viewModel.getCurrentSyllabusAtLevel(1).syllabusList else viewModel.sectionList
        val lastVisitedSyllabusesList =
            viewModel.getLastVisitedSyllabusesList(levelIndices)

        // These flags decide which row the list scrolls to below and which rows the adapter marks
        // as active.
        lastVisitedSyllabusesList.forEach { it.isActiveSyllabus = true }

        if (viewModel.isSearchMode) {
            if (viewModel.filteredSyllabusList.isNotEmpty()) {
                val lastVisitedSyllabusesIdsList = lastVisitedSyllabusesList.reversed().map { it.id }
                // In search mode, flags are recomputed by id across the whole filtered tree,
                // because the filtered items may be separate objects from those just flagged.
                viewModel.filteredSyllabusList.updateActiveSyllabusFlagsInFilteredList(
                    lastVisitedSyllabusesIdsList
                )
            }
        }

        val subscription = activity?.let { qBankApplicationContext(it) }?.subscription
        // Lectures are shown only when the feature is enabled and the product's qbank type is not
        // FREE. Row actions arrive as function references, so the adapter never touches navigation
        // or downloads directly.
        adapter = StudyGuideTopicsListAdapter(
            getParentSyllabusName(),
            if (viewModel.isSearchMode) viewModel.filteredSyllabusList else syllabusList,
            1,
            viewModel.isSearchMode,
            CourseFeatureUtils.isShowLectures(subscription) && (CourseFeatureUtils.getProductNew(
                subscription
            )?.syllabus?.qbankTypeId != QbankEnums.QbankTypeId.FREE.qbankTypeId),
            containsSubHeaders,
            CourseFeatureUtils.isShowVideos(subscription),
            ::navigateToDetailScreen,
            ::showAssessmentPopup,
            ::onDownloadDocsClicked,
            { activity?.let { showSubscriptionUpgradeAlert(it, resources.getString(R.string.content_string)) } },
        )
        binding.topicsRecyclerView.run {
            layoutManager =
                LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )
            adapter = this@StudyGuideTopicsListFragment.adapter
            // Posting delays the scroll until after layout. indexOfFirst returns -1 when no row is
            // active, and coerceAtLeast turns that into 0, the top of the list.
            post {
                scrollToPosition(
                    syllabusList.indexOfFirst { it.isActiveSyllabus }.coerceAtLeast(0)
                )
            }
        }
    }

    /**
     * Recursive: a null receiver stops it, and every item at every depth is set or cleared by id
     * membership, which also removes stale flags.
     */
    private fun List<Syllabus>?.updateActiveSyllabusFlagsInFilteredList(lastVisitedSyllabusesIdsList: List<Int>) {
        this?.forEach {
            it.isActiveSyllabus = it.id in lastVisitedSyllabusesIdsList
            it.syllabusList.updateActiveSyllabusFlagsInFilteredList(lastVisitedSyllabusesIdsList)
        }
    }

    private fun setUpSearch() {
        binding.searchView.visible()
        binding.searchViewUnderline.visible()

        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.apply {
            val isTablet = activity?.isTablet() == true
            // Tablets get 8 left and 5 right, phones 5 left and 8 right, with 12 on top and
            // bottom, all scaled by getScaledPixelValue.
            setPadding(
                context.getScaledPixelValue(if (isTablet) 8 else 5),
                context.getScaledPixelValue(12),
                context.getScaledPixelValue(if (isTablet) 5 else 8),
                context.getScaledPixelValue(12)
            )
            setColorFilter(binding.searchView.resources.getColor(R.color.grey_43474e, null))

            setOnClickListener {
                // Resubmitting the current text routes a tap on the magnifier through
                // onQueryTextSubmit.
                binding.searchView.setQuery(binding.searchView.query, true)
            }
        }

        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            ?.apply {
                setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.grey_43474e, null)
                )

                setOnClickListener {
                    // submit=false keeps the empty query from reaching onQueryTextSubmit; the
                    // state is reset explicitly instead.
                    binding.searchView.setQuery("", false)
                    resetSearch()
                    binding.searchView.clearFocus()
                }
            }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                activity?.let { closeKeyBoard(it) }
                // Length is measured after trimming, so a query of only spaces counts as length 0
                // and gets the warning.
                if (query.trim().length < QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH) {
                    activity.showAlertDialog(
                        binding.searchView.resources.getString(R.string.warning),
                        binding.searchView.resources.getString(R.string.minimum_search_query_length_warning),
                        false, 0,
                        binding.searchView.resources.getString(R.string.ok),
                        null, { it.dismiss() }
                    )

                } else if (query.trim() != viewModel.searchQuery) {
                    // Search runs again only when the trimmed query differs from the stored one,
                    // so resubmitting the same text leaves the current results alone.
                    binding.noSearchResultsErrorMsg.visibleOrGone(isSearchResultsEmpty(query))
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Erasing the text from the keyboard restores the full list without a submit.
                if (newText.isBlank()) {
                    resetSearch()
                }
                return true
            }
        })

        // Brings back the no-results message when the screen is rebuilt while the view model still
        // holds a search with no matches.
        if (viewModel.isSearchMode) {
            if (viewModel.filteredSyllabusList.isEmpty()) {
                binding.noSearchResultsErrorMsg.visible()
            }
        }
    }

    /**
     * Rewrites the view model's filtered list in place rather than replacing it, so any other
     * holder of that list sees the new contents. Returns true when nothing matched, which the
     * caller uses to show the no-results message.
     */
    fun isSearchResultsEmpty(query: String): Boolean {
        viewModel.searchQuery = query
        viewModel.filteredSyllabusList.also {
            it.clear()
            it.addAll(
                viewModel.getQueryMatchingSyllabusList(
                    syllabusList, containsSubHeaders.not(), restrictedTargetTypeIdsList
                )
            )
        }
        adapter.updateList(viewModel.filteredSyllabusList, viewModel.isSearchMode)
        return viewModel.filteredSyllabusList.isEmpty()
    }

    /**
     * A new single-element list is built on every read; it carries the check-for-understanding
     * target type id to the view model's matcher.
     */
    private val restrictedTargetTypeIdsList: List<Int>
        get() = listOf(QbankEnums.QuestionTargetTypeId.CHECK_FOR_UNDERSTANDING.targetTypeId)

    fun resetSearch() {
        binding.noSearchResultsErrorMsg.gone()
        viewModel.searchQuery = ""
        // The adapter is given the full list before the filtered list is cleared below.
        adapter.updateList(syllabusList, false)
        viewModel.filteredSyllabusList.clear()
    }

    /**
     * The default argument is evaluated at each call, so the title follows the current navigation
     * map.
     */
    private fun setUpToolbar(parentName: String = getParentSyllabusName()) {
        activity?.let { parentActivity ->
            parentActivity.findViewById<Toolbar>(R.id.toolbar)?.apply {
                findViewById<View>(R.id.message_details_header)?.visible()
                findViewById<TextView>(R.id.message_title)?.text = parentName
                findViewById<View>(R.id.message_back_button)?.setOnClickListener {
                    goBack()
                }
            }
        }
    }

    /**
     * Flattens the values of the navigation map and returns the name of the current syllabus
     * at the level matching the size of the flattened collection, or an empty string.
     */
    private fun getParentSyllabusName(): String {
        // For example, two map entries holding one index each flatten to size 2, so the title
        // comes from the syllabus at level 2.
        return viewModel.navigationMap.values.flatten().let {
            viewModel.getCurrentSyllabusAtLevel(
                it.size
            ).name
        } ?: ""
    }

    /**
     * With more than one navigation map entry, level 1 is sent as DSAT_SECTION_ID and level 2 as
     * SECTION_ID; otherwise level 1 is sent as SECTION_ID. The popup's result comes back through
     * assessmentResultLauncher.
     */
    internal fun showAssessmentPopup(
        testSyllabus: Syllabus, parentSyllabusName: String,
        level2SyllabusId: Int, level3SyllabusId: Int,
    ) {
        getValidContext(activity)?.apply {
            val intent = Intent(context, AssessmentPopupActivity::class.java)
            val level1SyllabusId = viewModel.getCurrentSyllabusAtLevel(1).id
            if (viewModel.navigationMap.size > 1) {
                intent.putExtra("DSAT_SECTION_ID", level1SyllabusId)
                intent.putExtra(
                    "SECTION_ID", viewModel.getCurrentSyllabusAtLevel(2).id,
                )
            } else {
                intent.putExtra("SECTION_ID", level1SyllabusId)
            }
            intent.run {
                putExtra("TOPIC_ID", level2SyllabusId)
                putExtra("LESSON_ID", level3SyllabusId)
                putExtra("TYPE", testSyllabus.questionTargetTypeId)
                putExtra("SYLLABUS_ID", testSyllabus.syllabusId)
                putExtra("CONTENT_TYPE_ID", testSyllabus.contentTypeId)
                putExtra("LESSON", testSyllabus.name)
                putExtra("MCQ", testSyllabus.questionModes?.mcq)
                putExtra("maxQuestionsAllowed", testSyllabus.maxQuestionsAllowed)
                putExtra("ASSESSMENT_PARENT_NAME", parentSyllabusName)
            }
            assessmentResultLauncher.launch(intent)
        }
    }

    internal fun navigateToDetailScreen(syllabusIndices: MutableList<Int>) {
        // An empty index path stops here, before the list is reversed or the navigation map is
        // touched.
        if (syllabusIndices.isEmpty()) return
        val fragmentManager = getValidFragmentManager(getValidContext(activity)) ?: return
        // Reversed in place, so the caller's list is changed too. In search mode the indices are
        // then handed to updateWithOriginalIndices together with the full list, before the
        // navigation map is updated from them.
        syllabusIndices.reverse()
        if (viewModel.isSearchMode) {
            if (viewModel.filteredSyllabusList.isNotEmpty()) {
                viewModel.updateWithOriginalIndices(syllabusList, syllabusIndices)
            }
        }
        val detailFragment =
            fragmentManager.findFragmentByTag("StudyGuideDetailFragment") ?: StudyGuideDetailFragment()
        viewModel.updateNavigationMap(syllabusIndices)
        // Adding to the back stack is what lets goBack on the detail screen take the backOrClose
        // path.
        fragmentManager.beginTransaction().setDefaultAnimations()
            .addToBackStack(null)
            .replace(R.id.container_body, detailFragment, "StudyGuideDetailFragment")
            .commit()
    }

    internal fun onDownloadDocsClicked(currentSyllabus: Syllabus, position: Int) {
        // For AP science qbanks, the lecture files hang off the tapped syllabus's child that has
        // downloadable files. For other qbanks they hang off the tapped syllabus itself.
        val lectureSyllabus =
            if (CommonUtilsKotlin.isApScienceQBank(activity?.let { getQBankId(it) }))
                currentSyllabus.syllabusList?.firstOrNull { it.lectureFileList?.any { file -> file.isDownloadable } == true }
            else currentSyllabus
        // Only downloadable files are kept, ordered by typeId; if no lecture syllabus was found,
        // the queue is empty.
        val downloadQueue =
            lectureSyllabus?.lectureFileList
                ?.filter { it.isDownloadable }?.map {
                    DownloadableFile(it.path, it.fileTitle, it.typeId, it.fileSize)
                }?.sortedBy { it.typeId }?.toMutableList() ?: mutableListOf()
        if (isExternalStoragePermissionGranted()) {
            // More than one file opens a selection popup. Zero or one file goes straight to
            // downloadFiles, so an empty queue only shows the toast for 0 files.
            if (downloadQueue.size > 1) {
                showDocumentDownloadPopUp(downloadQueue, currentSyllabus)
            } else {
                downloadFiles(downloadQueue)
            }
        } else {
            // On the first request, or when Android reports a rationale is warranted, the runtime
            // request is made. Otherwise the system will not show its dialog, so the user is sent
            // to app settings through showWritePermissionAlert.
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE).let {
                if (it || !storagePermissionRequested) {
                    storagePermissionRequested = true
                    // ActivityCompat requests the permission on the activity, so the grant result
                    // goes to the activity's callback and not to this fragment.
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                } else {
                    showWritePermissionAlert()
                }
            }
        }
    }

    private fun handleActivityResult(requestCode: Int, activityResult: ActivityResult) {
        // Cancelled results and results with no data or no extras are ignored.
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return
        }

        val data: Intent = activityResult.data ?: return
        val bundle: Bundle = data.extras ?: return

        if (requestCode == QbankConstants.ASSESSMENT_POPUP_ACTIVITY) {
            // A positive TEST_ID takes priority over LAUNCH_TEST when both are present.
            if (bundle.getInt("TEST_ID", 0) > 0) {
                navigateToTestResultsAndAnalysis(bundle.getInt("TEST_ID", 0))
            } else if (bundle.getBoolean("LAUNCH_TEST", false)) {
                launchTest()
            }
        }
    }

    private fun launchTest() {
        getValidContext(activity)?.also {
            val testInitialiserIntent = Intent(it, LaunchTestActivity::class.java).apply {
                putExtra("isTestLaunchedFromLectures", true)
                putExtra("IS_REVIEW_MODE", false)
                putExtra("IS_SEARCH_MODE", false)
            }
            startActivity(testInitialiserIntent)
            // Finishes the hosting activity after starting the test screen.
            it.finish()
        }
    }

    private fun navigateToTestResultsAndAnalysis(testId: Int) {
        val fragmentManager = getValidFragmentManager(getValidContext(activity)) ?: return
        // Retained data is popped before the results screen is shown.
        RetainedFragment.getInstance(fragmentManager).popData()
        val fragment =
            fragmentManager.findFragmentByTag("TestResultAndAnalysisFragment")
                ?: TestResultAndAnalysisFragmentKotlin()
        val bundle = bundleOf(
            "TEST_ID" to testId,
            "isTestLaunchedFromLectures" to true
        )
        fragment.arguments = bundle
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, fragment, "TestResultAndAnalysisFragment")
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun downloadFiles(downloadQueue: List<DownloadableFile>) {
        // Runs in the view model's scope, so it is not cancelled when this fragment's view goes
        // away. It shows the toast on Main, then builds and enqueues the requests on IO.
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.Main) {
                activity?.also { context ->
                    context.resources?.getQuantityString(
                        R.plurals.download_added_to_queue, downloadQueue.size,
                    )?.also {
                        context.shortToast(it)
                    }
                }
            }
            withContext(Dispatchers.IO) {
                downloadQueue.forEach { downloadableFile ->
                    val request =
                        DownloadManager.Request(downloadableFile.url.toUri())
                            .setTitle(getCompleteFileTitle(downloadableFile.title, downloadableFile.url))
                            .setDescription(activity?.resources?.getString(R.string.downloading_status))
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                getCompleteFileTitle(downloadableFile.title, downloadableFile.url)
                            )
                            .setMimeType(getMimeType(downloadableFile.url))
                    val downloadManager =
                        (activity?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)
                    downloadManager?.enqueue(request)
                }
            }
        }
    }

    private fun showDocumentDownloadPopUp(
        downloadableFiles: MutableList<DownloadableFile>, currentSyllabus: Syllabus
    ) {
        activity?.let {
            showCustomPopupWindow(
                it, CustomPopupWindowFragment.DOWNLOAD_DOCUMENTS,
                bundleOf(
                    "DOCS_LIST" to downloadableFiles,
                    "TOPIC_NAME" to currentSyllabus.name
                )
            ) { target, popupWindow ->
                when (target.tag.toString()) {
                    "CLOSE" -> popupWindow.dismiss()
                    "DOWNLOAD" -> {
                        // Unselected files are removed from the shared list in place; what is left
                        // is posted to onDownloadDocs, whose observer calls downloadFiles. If
                        // nothing was selected, an empty list is posted.
                        downloadableFiles.removeIf { !it.isSelected }
                        viewModel.onDownloadDocs.value = downloadableFiles
                        popupWindow.dismiss()
                    }
                }
            }
        }
    }

    fun getCompleteFileTitle(fileTitle: String, url: String): String {
        // The extension comes from the URL's last path segment: title "Notes" with ".../ch1.pdf"
        // gives "Notes.pdf". A segment without a dot is used whole, so "ch1" gives "Notes.ch1".
        return "$fileTitle.${url.toUri().lastPathSegment?.substringAfterLast(".")}"
    }

    private fun isExternalStoragePermissionGranted(): Boolean {
        // From TIRAMISU on, this returns true without any check; below that, it checks whether
        // WRITE_EXTERNAL_STORAGE has been granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    private fun showWritePermissionAlert() {
        // Returns early if a custom dialog is already on screen, so repeated taps do not stack
        // dialogs.
        if (getValidFragmentManager(this)?.isCustomDialogAlreadyShowing() == true) {
            return
        }
        val settingsIntent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's own details page in system settings.
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        CustomDialogFragment().apply {
            setPositiveButtonText("Settings")
            setNegativeButtonText("No")
            setTitle("Permission Required!")
            setMessage("App requires Storage permission to continue with the download. Do you want to continue?")
            // Back cannot dismiss the dialog; the user has to pick one of the two buttons.
            setDismissOnKeyCodeBack(false)
            setPositiveButtonClick { dialogInterface, _ ->
                dialogInterface.dismiss()
                startActivityForResult(
                    settingsIntent, 10
                )
            }
            setNegativeButtonClick { dialogInterface, _ -> dialogInterface.dismiss() }
            show(activity)
        }
    }

    fun getMimeType(url: String): String? {
        // The extension is lowercased before lookup; the result is null if the URL has no
        // extension or the type is unknown.
        return MimeTypeMap.getFileExtensionFromUrl(url)?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
        activity?.findViewById<View>(R.id.message_details_header)?.visible()
        // The drawer is locked again after the current frame, as well as in onViewCreated.
        view?.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            closeKeyBoard(it)
            // The header shown in onResume and setUpToolbar is hidden when the fragment stops.
            it.findViewById<View>(R.id.message_details_header)?.gone()
            clearGoBackInterface(it, this)
        }
    }

    override fun goBack() {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        // Search state is cleared before updateNavigationMap, so the previous level does not
        // reopen with stale results.
        if (viewModel.isSearchMode) {
            viewModel.searchQuery = ""
            viewModel.filteredSyllabusList.clear()
        }
        viewModel.updateNavigationMap()
        activity?.let {
            val fragmentManager = getValidFragmentManager(it) ?: return
            // If back stack entries exist, the activity decides via backOrClose; otherwise the
            // units list replaces this fragment.
            if (fragmentManager.backStackEntryCount > 0) {
                (activity as? SubscriptionActivity)?.backOrClose()
            } else {
                navigateToUnitsListFragment(fragmentManager)
            }
        }
    }

    private fun navigateToUnitsListFragment(fm: FragmentManager) {
        // This replace is not added to the back stack, so back from the units list does not return
        // here.
        fm.beginTransaction().setDefaultAnimations()
            .replace(
                R.id.container_body, StudyGuideUnitsListFragment(),
                "StudyGuideUnitsFragment"
            )
            .commitAllowingStateLoss()
    }
}
