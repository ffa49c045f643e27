/*
 * Runs a question search screen: the typed query goes to SearchViewModelKotlin, and the hits are
 * shown in a RecyclerView with a slide-up popup for sorting and for narrowing by division
 * (subject, system and the optional client needs, skills and passage types). The view model holds
 * all shared state: per-division maps of name to checked flag, sets of division names found in the
 * hits, summary texts, the sort position and the mutable filtered question list. A search flows
 * from searchOnClick to the view model, then through searchCompletedEvent into
 * searchPostProcessing, which builds the maps, sets, sort rows and adapter. Every filter or sort
 * change edits those maps, then runs filteredList, sortByFilters and populateAdapter. Tapping a
 * row fetches test details, merges them into the application's generatedTest, saves a
 * SearchCriteria snapshot, starts LaunchTestActivity and finishes the host;
 * initializeSearchRelatedData restores that snapshot on the next first load.
 */
package com.garritec.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.garritec.R
import com.garritec.adapters.ReviewTestRecyclerAdapterKotlin
import com.garritec.bean.Question
import com.garritec.bean.SearchCriteria
import com.garritec.bean.SearchResultKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.SearchBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getSingular
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.orNotApplicable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.filter.ComparatorUtilKotlin.ClientNeedsComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.CorrectaAvgComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.MainDivisionComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.PassageTypesComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.QuestionIndexComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.QuestionSequenceComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.SkillsComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.TimeSpentComparator
import com.garritec.ui.filter.ComparatorUtilKotlin.TitleComparator
import com.garritec.ui.filter.ReviewSortByComparators
import com.garritec.ui.filter.TestRecordsFilterAdapter
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnumsKotlin.DeviceType
import com.garritec.viewmodel.SearchViewModelKotlin

import java.util.Locale

/**
 * Receives every click in the screen and routes it by the clicked view's tag string. As the
 * GoBackInterface registered in onResume, it decides what the back action closes.
 */
class SearchFragmentKotlin : Fragment(), View.OnClickListener, GoBackInterface {
    /**
     * The results layout that is dimmed while the popup is open and undimmed when it closes.
     */
    private lateinit var searchView: View
    private lateinit var searchBinding: SearchBinding
    /**
     * The sort labels; a row's position here is also its view id and the value of
     * sortBySelectedPosition. The optional division labels are appended after the product's base
     * labels.
     */
    private var sortByLabelArr: MutableList<String> = arrayListOf()
    private lateinit var toolbar: Toolbar
    /**
     * Resolved on first use, so it needs an attached activity; the first read happens in
     * onViewCreated.
     */
    private val qBankId by lazy { requireActivity().getQBankId() }
    private val isTablet by lazy { requireContext().isTablet() }
    /**
     * Titles of the filter lists: index 0 is the subject list and index 1 the system list. Index 2
     * holds client needs or skills, and index 3 holds passage types. currentListTag is matched
     * against these titles to find the open list.
     */
    private var divisionTextArray: MutableList<String>? = null
    /**
     * Stays null until gotoLaunchTestActivity creates it.
     */
    private var searchCriteria: SearchCriteria? = null
    private var qbankApplication: QbankApplication? = null
    private lateinit var subscriptionActivity: SubscriptionActivity
    /**
     * The three optional division descriptions, used to strip labels added by an earlier search
     * before new ones are appended.
     */
    private var optionalDescList: List<String> = emptyList()
    private lateinit var searchViewModel: SearchViewModelKotlin

    /**
     * Returns no view when the application context cannot be resolved. The host must be a
     * SubscriptionActivity, because the cast below is unchecked and throws otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // qbankApplication has to be set here, because every later step reads the retrofit
        // service, saved criteria and generatedTest from it.
        activity?.qBankApplicationContext()?.let {
            qbankApplication = it
        } ?: return null

        subscriptionActivity = activity as SubscriptionActivity
        // Keeps the soft keyboard hidden when the screen opens, before the search field can take
        // focus.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        activity?.hideAllToolbarOptions()
        subscriptionActivity.supportActionBar?.title = "Search"

        // The binding is inflated without attaching it to the container; the fragment system adds
        // the returned root.
        searchBinding = SearchBinding.inflate(inflater, container, false)

        return searchBinding.root
    }

    /**
     * The order of steps matters. The view model must exist before initializeView reads
     * searchResult, divisionTextArray must be filled before anything indexes it, and the restore
     * must run before setUpClientNeedsAndSkillsInFilterPopup so that the optional labels match the
     * restored result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.closeKeyBoard()

        // Scoped to this fragment, so the maps, texts and result outlive view recreation, for
        // example after a rotation.
        searchViewModel = ViewModelProvider(this).get(SearchViewModelKotlin::class.java)
        // The API service is handed over only when the application exposes one; otherwise the view
        // model keeps whatever it had.
        qbankApplication?.retrofitApiService?.let { searchViewModel.setApiService(it) }

        searchBinding.searchViewmodel = searchViewModel
        optionalDescList = listOf(
            QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription,
            QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, resources),
            QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                qBankId,
                resources
            )
        )

        // Copied into a mutable list so that setUpClientNeedsAndSkillsInFilterPopup can append and
        // remove the optional list titles at indices 2 and 3.
        divisionTextArray =
            CommonUtilsKotlin.getDivisionText(requireContext(), qBankId, true).toMutableList()

        initializeView()

        // On the first load the state saved by gotoLaunchTestActivity is restored. On later loads
        // the results are shown again only if they were visible before.
        if (searchViewModel.isSearchRelatedDataFirstTimeLoaded) initializeSearchRelatedData()
        else if (searchViewModel.isHeaderAndFilterVisible) showHideSearchView(true)

        // Returns at once when there is no result, so on a fresh screen no optional filter headers
        // appear.
        setUpClientNeedsAndSkillsInFilterPopup()

        // The keyboard's search action runs the same search as the search icon. Returning true
        // consumes the action, and any other action falls through with false.
        searchBinding.searchEditText.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOnClick()
                return@setOnEditorActionListener true
            }
            false
        }

        // Sort rows are only built here when results are already showing; after a new search,
        // searchPostProcessing builds them.
        if (searchViewModel.isHeaderAndFilterVisible) initializeSortFilterList()
        setNarrowByFiltersText()
        // Always binds an adapter, which is empty while filteredQuestionList is null.
        populateAdapter()
        initializeObservers()
    }

    /**
     * Sets the product-specific titles and visibility of the column headings, then wires the
     * popup's header and button clicks to onClick.
     */
    private fun initializeView() {

        // The first matching branch sets the topic heading text; other products keep the layout's
        // default text.
        when {
            qBankId == QBANK_ID.FNP.qbankId -> {
                searchBinding.topicHeading?.text = getString(R.string.domain)
                searchBinding.correctHeading.visibility = View.GONE
            }
            CommonUtilsKotlin.isAPGeneralRelated(qBankId) -> searchBinding.topicHeading?.text =
                getString(R.string.sub_topic)
            qBankId == QBANK_ID.LIT.qbankId || qBankId == QBANK_ID.LANG.qbankId -> searchBinding.topicHeading?.text =
                resources.getString(R.string.purpose)
        }
        // topicHeading is nullable in the binding, so it exists only in some layout variants. It
        // is shown only when the boolean resource allows it and the qbank is none of the listed
        // exclusions.
        searchBinding.topicHeading?.visibleOrGone(
            resources.getBoolean(R.bool.is_topic_allowed)
                    && !CommonUtilsKotlin.isLSE(qBankId)
                    && !CommonUtils.isDSATQBank(qBankId)
                    && !CommonUtils.isCMTProduct(qBankId)
                    && !CommonUtils.isCAIAProduct(qBankId)
                    && !CommonUtilsKotlin.isNewApLitLang(qBankId)
                    && qBankId != QBANK_ID.CIMA.qbankId
        )

        searchBinding.searchImgView.setOnClickListener(this)

        searchView = searchBinding.searchTestLayout
        initializeLabelViews()
        // A result already exists only when the view is being recreated, so the header text is
        // restored here.
        if (searchViewModel.searchResult != null) setSubjectSystemsHeaderText()
        // The filter button belongs to the activity's toolbar, not to this layout. Its clicks
        // arrive here under the "FILTER_BY" tag.
        toolbar = requireActivity().findViewById(R.id.toolbar)
        toolbar.findViewById<View>(R.id.filterByBtn).setOnClickListener(this)

        // Only the subject and system titles are known at this point. The optional titles are
        // appended once a result exists.
        searchBinding.filterPopupLayout.apply {
            divisionTV.text = divisionTextArray?.get(0)
            subDivisionTV.text = divisionTextArray?.get(1)

            subjectTextHeader.visible()
            subjectTextHeader.setOnClickListener(this@SearchFragmentKotlin)
            systemTextHeader.setOnClickListener(this@SearchFragmentKotlin)
            questionModeHeader.setOnClickListener(this@SearchFragmentKotlin)
            filterBack.setOnClickListener(this@SearchFragmentKotlin)
            doneFilterTv.setOnClickListener(this@SearchFragmentKotlin)
            clearFilterTv.setOnClickListener(this@SearchFragmentKotlin)

            // Tablets use 18sp headers and buttons in the popup.
            if (isTablet) {
                filterHeaderTv.textSize = 18f
                doneFilterTv.textSize = 18f
                sortByHeaderTv.textSize = 18f
                narrowByHeaderTv.textSize = 18f
                clearFilterTv.textSize = 18f
            }

            skillsTv.text =
                QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, resources)
            passageTypesTv.text =
                QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                    qBankId,
                    resources
                )
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so each recreated view registers them again
     * without the old ones delivering into a destroyed view.
     */
    private fun initializeObservers() {

        searchViewModel.searchCompletedEvent.observe(viewLifecycleOwner) { searchPostProcessing() }
        // The event carries the list position that was tapped, which is passed on as the review
        // question index.
        searchViewModel.testDetailsFetchCompletedEvent.observe(viewLifecycleOwner) { integer: Int ->
            onFetchTestDetailsComplete(
                integer
            )
        }
        searchViewModel.exception.observe(viewLifecycleOwner) { e: CustomException ->
            onHandleException(
                e
            )
        }
    }

    /**
     * Picks the product's sort labels once per fragment instance. Returning early when the list is
     * filled keeps the appended optional labels across view recreation.
     */
    private fun initializeLabelViews() {
        if (sortByLabelArr.isNotEmpty()) return

        // Branches are tested in order, so a qbank that matches several checks gets the first
        // matching array.
        sortByLabelArr = when {
            qBankId == QBANK_ID.FNP.qbankId -> resources.getStringArray(R.array.FNP_search_screen_sort_by_array)
                .toMutableList()
            CommonUtilsKotlin.isAPGeneralRelated(qBankId) -> resources.getStringArray(R.array.AP_search_screen_sort_by_array)
                .toMutableList()
            CommonUtils.isNewCPA(qBankId) -> resources.getStringArray(R.array.CPA_2024_search_screen_sort_by_array)
                .toMutableList()
            qBankId == QBANK_ID.LIT.qbankId -> resources.getStringArray(R.array.AP_LIT_search_screen_sort_by_array)
                .toMutableList()
            qBankId == QBANK_ID.LANG.qbankId -> resources.getStringArray(R.array.AP_LANG_search_screen_sort_by_array)
                .toMutableList()
            CommonUtilsKotlin.isNewApLitLang(qBankId) -> resources.getStringArray(R.array.AP_NEW_LIT_LANG_search_screen_sort_by_array)
                .toMutableList()
            CommonUtilsKotlin.isLSE(qBankId) -> resources.getStringArray(R.array.LSE_search_screen_sort_by_array)
                .toMutableList()
            CommonUtils.isDSATQBank(qBankId) -> resources.getStringArray(R.array.DSAT_search_screen_sort_by_array)
                .toMutableList()
            // The shared base array is extended per product. For QBANK_ID.CIMA the section label
            // is removed before the subject and lesson labels are added.
            CommonUtils.isWileyProduct(qBankId) && !CommonUtils.isCFA11ThHourProduct(qBankId) -> resources
                .getStringArray(R.array.wiley_search_screen_sort_by_array).toMutableList().apply {
                    when {
                        CommonUtils.isCMAProduct(qBankId) || CommonUtils.isCMA11ThHourProduct(qBankId) -> {
                            add(resources.getString(R.string.topic))
                        }
                        CommonUtils.isCMTProduct(qBankId) -> {
                            add(resources.getString(R.string.lesson))
                        }
                        CommonUtils.isCAIAProduct(qBankId) -> {
                            add(resources.getString(R.string.subject))
                        }
                        qBankId == QBANK_ID.CIMA.qbankId -> {
                            remove(resources.getString(R.string.section))
                            add(resources.getString(R.string.subject))
                            add(resources.getString(R.string.lesson))
                        }
                    }
                }
            else -> resources.getStringArray(R.array.search_screen_sort_by_array).toMutableList()
        }
    }

    /**
     * The views are toggled only when a result exists. The flag is stored even without one, so the
     * next onViewCreated knows whether to show the results again.
     */
    private fun showHideSearchView(showHidden: Boolean) {
        searchViewModel.searchResult?.let {
            searchViewModel.isResultVisible.set(showHidden)
            searchBinding.searchQuestionHeader.visibleOrGone(showHidden)
            searchBinding.searchQuestionRecyclerView.visibleOrGone(showHidden)
            toolbar.findViewById<View>(R.id.filterByBtn)?.visibleOrGone(showHidden)
        }
        searchViewModel.isHeaderAndFilterVisible = showHidden
    }

    /**
     * A popup that was open before recreation is opened again: false means "not currently shown",
     * which makes showHideFilterMenu open it.
     */
    override fun onResume() {
        super.onResume()
        if (searchViewModel.isFilterViewOpened) showHideFilterMenu(false)

        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    /**
     * A view without a tag yields the string "null", which matches no branch. The "SORT_BY_LABEL"
     * tag is set in initializeSortFilterList; the other tags come from the layouts and the
     * toolbar.
     */
    override fun onClick(v: View) {
        when (v.tag.toString()) {
            "SEARCH" -> searchOnClick()
            "SHOW_SUBJECT_LIST" -> {
                populateFilterOptionsMap(
                    searchViewModel.subjectsDivisionsMap,
                    divisionTextArray?.get(0)
                )
            }
            "BACK_FILTER" -> closeItemList()
            "DONE", "FILTER_BY" -> showHideFilterMenu(searchViewModel.isFilterViewOpened)
            "SHOW_PASSAGE_TYPES" -> {
                // Client needs and skills share index 2, because
                // setUpClientNeedsAndSkillsInFilterPopup adds only one of those two groups.
                populateFilterOptionsMap(
                    searchViewModel.passageTypesDivisionsMap, divisionTextArray?.get(3)
                )
            }
            "SHOW_CLIENT_NEEDS" -> {
                populateFilterOptionsMap(
                    searchViewModel.clientNeedsDivisionsMap, divisionTextArray?.get(2)
                )
            }
            "SHOW_SKILLS" -> {
                populateFilterOptionsMap(
                    searchViewModel.skillsDivisionsMap, divisionTextArray?.get(2)
                )
            }
            "SHOW_SYSTEM_LIST" -> {
                populateFilterOptionsMap(
                    searchViewModel.systemsDivisionsMap, divisionTextArray?.get(1)
                )
            }
            "SORT_BY_LABEL" -> {
                // The row's view id equals its index in sortByLabelArr, because
                // initializeSortFilterList assigns it that way.
                val labelViewPos = v.id
                searchViewModel.sortBySelectedPosition = labelViewPos
                searchViewModel.selectedSortByString = sortByLabelArr[labelViewPos]

                // The parent is sortByHeaderLayout, where findViewById(i) finds each sibling row
                // by its index id so that only the tapped radio button shows as selected.
                val labelViewParent = v.parent as View
                sortByLabelArr.forEachIndexed { i, s ->
                    val checkedBackground =
                        if (i == labelViewPos) R.drawable.radiobutton_selected
                        else R.drawable.radiobutton_unselected
                    labelViewParent.findViewById<LinearLayout>(i).findViewById<View>(R.id.listViewRadioButton)
                        .setBackground(
                            ResourcesCompat.getDrawable(
                                resources, checkedBackground,
                                null
                            )
                        )
                }
                // Re-sorts the current filtered list in place. The filters are not applied again.
                sortByFilters(searchViewModel.filteredQuestionList)
                populateAdapter()
            }
            "CLEAR" -> {
                // Clear resets the summary texts and sort choice, then rebuilds the sort rows with
                // position 0 selected. Because clearMapValues empties every map, each
                // loadDivisions call below fills its map with all divisions checked.
                initializeVariables()
                initializeSortFilterList()
                setNarrowByFiltersText()
                clearMapValues()
                loadDivisions(
                    searchViewModel.subjectBasedDivisionsSet,
                    searchViewModel.subjectsDivisionsMap
                )
                loadDivisions(
                    searchViewModel.systemBasedDivisionsSet,
                    searchViewModel.systemsDivisionsMap
                )
                loadDivisions(
                    searchViewModel.clientNeedsBasedDivisionsSet,
                    searchViewModel.clientNeedsDivisionsMap
                )
                loadDivisions(
                    searchViewModel.skillsBasedDivisionsSet,
                    searchViewModel.skillsDivisionsMap
                )
                loadDivisions(
                    searchViewModel.passageTypesBasedDivisionsSet,
                    searchViewModel.passageTypesDivisionsMap
                )
                // With every division checked, filteredList keeps every hit and sorts it by the
                // reset position.
                filteredList()
                populateAdapter()
            }
        }
    }

    /**
     * Restores the screen after a return from LaunchTestActivity, using the criteria and test that
     * gotoLaunchTestActivity stored on the application. Nothing is restored unless both are
     * present.
     */
    private fun initializeSearchRelatedData() {
        val searchCriteria = qbankApplication?.searchCriteria
        val generatedTest = qbankApplication?.generatedTest
        if (null != searchCriteria && null != generatedTest) {
            // The saved maps are assigned by reference, so the view model edits the same map
            // objects that the criteria holds.
            searchViewModel.subjectsDivisionsMap = searchCriteria.subjectMap
            searchViewModel.systemsDivisionsMap = searchCriteria.systemMap
            searchViewModel.clientNeedsDivisionsMap = searchCriteria.clientNeedsMap
            searchViewModel.skillsDivisionsMap = searchCriteria.skillsMap
            searchViewModel.passageTypesDivisionsMap = searchCriteria.passageTypesMap
            searchViewModel.sortBySelectedPosition = searchCriteria.sortByPosition
            searchViewModel.selectedSortByString = searchCriteria.sortbyKeyword
            searchViewModel.subjectFilterText = searchCriteria.subjectText
            searchViewModel.systemFilterText = searchCriteria.systemText
            searchViewModel.clientNeedsFilterText = searchCriteria.clientNeedsText
            searchViewModel.skillsFilterText = searchCriteria.skillsText
            searchViewModel.passageTypesFilterText = searchCriteria.passageTypesText
            searchViewModel.filteredQuestionList = generatedTest.filteredQuestionList
            searchViewModel.isHeaderAndFilterVisible = searchCriteria.isFilterByVisible
            searchViewModel.searchQuery.set(searchCriteria.searchKey)
            searchViewModel.searchResultSequenceMap = searchCriteria.searchResultSequenceMap

            // A new result is built from the stored test: its questionList becomes the full hit
            // list used by filteredList, and its filtered list is the one shown.
            val searchResult = SearchResultKotlin().apply {
                filteredQuestionList = generatedTest.filteredQuestionList
                questionList = generatedTest.questionList
            }
            searchViewModel.searchResult = searchResult
            // Runs before the header text is chosen and before the division sets are rebuilt from
            // the restored question list.
            searchViewModel.updateSubjectAndSystemColumnVisibilityFlag()
            setSubjectSystemsHeaderText()
            if (true == searchViewModel.isHeaderAndFilterVisible) showHideSearchView(true)
            // The restored maps are not empty, so loadDivisions leaves their checked states as
            // they were and only the sets are refilled.
            populateSubjectAndSystemDivisionsSet()
        }

        // Each summary text replaces the layout's text only when it is not empty. These lines run
        // even when nothing was restored.
        searchViewModel.subjectFilterText?.takeIf { s -> s.isNotEmpty() }?.let {
            searchBinding.filterPopupLayout.subjectText.text = it
        }
        searchViewModel.systemFilterText?.takeIf { s -> s.isNotEmpty() }?.let {
            searchBinding.filterPopupLayout.systemText.text = it
        }
        searchViewModel.clientNeedsFilterText?.takeIf { s -> s.isNotEmpty() }?.let {
            searchBinding.filterPopupLayout.clientNeedsText.text = it
        }
        searchViewModel.skillsFilterText?.takeIf { s -> s.isNotEmpty() }?.let {
            searchBinding.filterPopupLayout.skillsText.text = it
        }
        searchViewModel.passageTypesFilterText?.takeIf { s -> s.isNotEmpty() }?.let {
            searchBinding.filterPopupLayout.passageTypesText.text = it
        }

        // Cleared so that later view recreations do not restore the saved criteria again.
        searchViewModel.isSearchRelatedDataFirstTimeLoaded = false
    }

    /**
     * Called by the adapter with the tapped position. The view model then fetches that question's
     * test and reports through testDetailsFetchCompletedEvent.
     */
    fun onGotoLaunchTestByPosition(position: Int) {
        // Without a network connection only the view model's networkUnavailable path runs, and
        // nothing is fetched.
        if (context.isNetworkAvailable()) {
            searchViewModel.getTestByQuestionIndex(
                searchViewModel.filteredQuestionList,
                qBankId,
                requireActivity().getTopLevelProduct(),
                isTablet,
                position,
                qbankApplication?.generatedTest
            )
        } else searchViewModel.networkUnavailable()
    }

    /**
     * Merges the fetched test with the search state before launching. Every fetched question's
     * index must appear in the search result's list, because first throws when nothing matches.
     */
    private fun onFetchTestDetailsComplete(questionIndex: Int) {
        val test = searchViewModel.generatedTest.get() ?: return
        val questionList = searchViewModel.searchResult?.questionList

        val generatedTest = qbankApplication?.generatedTest
        for (question in test.questionList) {
            // The client needs name is copied from the matching search hit onto each fetched
            // question.
            questionList?.first { it.questionIndex == question.questionIndex }?.let {
                question.clientNeedsName = it.clientNeedsName
            }
        }

        // The fetched questions become the test's filtered list, and the full search hit list
        // becomes its question list.
        test.filteredQuestionList = test.questionList
        test.setQuestionList(questionList)

        // The application's existing abstract map is merged into the test's map, or adopted as-is
        // when the test has none. The exam-year map below follows the same rule.
        generatedTest?.abstractMap?.let { abstractMap -> test.abstractMap?.putAll(abstractMap) ?: test.setAbstractMap(abstractMap) }

        generatedTest?.newExamYearQuestionMap?.let { newExamYearQuestionMap ->  test.newExamYearQuestionMap?.putAll(newExamYearQuestionMap) ?: test.setNewExamYearQuestionMap(
            newExamYearQuestionMap
        ) }


        // The merged test replaces the application's generatedTest before the launch, so the next
        // screen and a later restore both read it.
        qbankApplication?.setGeneratedTest(test)
        gotoLaunchTestActivity(questionIndex)
    }

    /**
     * Hides the results, then shows at most one error dialog. A non-technical error shows its own
     * message with only an OK button; a technical error uses the dialog's technical-error mode.
     */
    private fun onHandleException(exception: CustomException) {
        showHideSearchView(false)
        if (getValidFragmentManager()?.isCustomDialogAlreadyShowing() == true) return

        CustomDialogFragment().apply {
            if (!exception.isTechnicalError) {
                setPositiveButtonText(CustomDialogFragment.OK)
                title = "Search Error"
                message = exception.message
                setDisplayNegativeButton(false)
            } else setShowTechnicalErrorDialog(true)
            show(this@SearchFragmentKotlin.activity)

        }
    }

    /**
     * Closes the division item list and refreshes the summary for every non-empty map. It always
     * returns true, so closeFilterView carries on to close the popup.
     */
    private fun closeItemList(): Boolean {
        searchViewModel.isFilterItemListOpened = false
        // Restores the Clear listener that populateFilterOptionsMap removed while the list was
        // open.
        searchBinding.filterPopupLayout.clearFilterTv.setOnClickListener(this)
        searchBinding.filterPopupLayout.filterItemLayout.gone()

        if (searchViewModel.subjectsDivisionsMap.isNotEmpty())
            searchViewModel.subjectFilterText = setSubjectAndSystemFilterText(
                searchViewModel.subjectsDivisionsMap
            )
        if (searchViewModel.systemsDivisionsMap.isNotEmpty())
            searchViewModel.systemFilterText = setSubjectAndSystemFilterText(
                searchViewModel.systemsDivisionsMap
            )
        searchViewModel.clientNeedsDivisionsMap?.let {
            if (it.isNotEmpty())
                searchViewModel.clientNeedsFilterText = setSubjectAndSystemFilterText(searchViewModel.clientNeedsDivisionsMap)
        }
        searchViewModel.skillsDivisionsMap?.let {
            if (it.isNotEmpty())
                searchViewModel.skillsFilterText = setSubjectAndSystemFilterText(searchViewModel.skillsDivisionsMap)
        }

        searchViewModel.passageTypesDivisionsMap?.let {
            if (it.isNotEmpty())
                searchViewModel.passageTypesFilterText = setSubjectAndSystemFilterText(searchViewModel.passageTypesDivisionsMap)
        }
        setNarrowByFiltersText()
        return true
    }

    /**
     * Summarises a division map. With "Select All" checked the result is "All". For {A:true,
     * B:false} the count is 1, so the result is "A"; for {A:true, B:true} the count is 2, so it is
     * "Multiple". When nothing is checked the count is 0, which also gives "All".
     */
    private fun setSubjectAndSystemFilterText(divisionMap: Map<String, Boolean>?): String {
        val maxCount = 1
        divisionMap ?: return ""
        var subject = ""
        val count =
            divisionMap.toList().count { pair ->
                if (pair.second) subject = pair.first
                pair.second
            }

        return when {
            divisionMap.getOrDefault("Select All", false) -> "All"
            count > maxCount -> "Multiple"
            count == maxCount -> subject
            else -> "All"
        }
    }

    /**
     * Copies the view model's five summary texts into the popup; a null text shows as empty.
     */
    private fun setNarrowByFiltersText() {
        with(searchBinding.filterPopupLayout) {
            systemText.text = searchViewModel.systemFilterText
            subjectText.text = searchViewModel.subjectFilterText
            clientNeedsText.text = searchViewModel.clientNeedsFilterText
            skillsText.text = searchViewModel.skillsFilterText
            passageTypesText.text = searchViewModel.passageTypesFilterText
        }
    }

    /**
     * Rebuilds one radio row per sort label. Each row gets its index as view id and the
     * "SORT_BY_LABEL" tag, so that onClick can find the label and the sibling rows.
     */
    private fun initializeSortFilterList() {
        val sortByHeaderLayout = searchBinding.filterPopupLayout.sortByHeaderLayout
        sortByHeaderLayout.removeAllViews()
        for ((index, value) in sortByLabelArr.withIndex()) {
            val view = View.inflate(context, R.layout.list_view, null)
            view.id = index
            view.tag = "SORT_BY_LABEL"

            val labelTV = view.findViewById<TextView>(R.id.label)
            labelTV.text = value
            labelTV.textSize = 14f
            // The row at sortBySelectedPosition is drawn selected; for example, after a Clear that
            // is row 0.
            val checkedBackGround =
                if (index == searchViewModel.sortBySelectedPosition) R.drawable.radiobutton_selected
                else R.drawable.radiobutton_unselected

            view.findViewById<View>(R.id.listViewRadioButton).apply {
                visible()
                background = ResourcesCompat.getDrawable(resources, checkedBackGround, null)
            }

            view.setOnClickListener(this)

            sortByHeaderLayout.addView(view)

            // Only the last row gets the white background color.
            if (index == sortByLabelArr.lastIndex)
                view.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.screen_background_white,
                        null
                    )
                )

            // A row labelled "system" in any case is hidden unless the result shows systems.
            if (value.equals("system", ignoreCase = true))
                view.visibleOrGone(searchViewModel.searchResult?.showSystems ?: false)
        }
    }

    /**
     * Opens the item list for one division map, which does nothing when the map is null. The
     * adapter is backed by the view model's own map, so each tap edits the view model state
     * directly. Clear stays disabled while the list is open.
     */
    private fun populateFilterOptionsMap(data: MutableMap<String, Boolean>?, tag: String?) {
        if (null == data) return
        searchViewModel.isFilterItemListOpened = true
        // The upper-cased title becomes the list tag; all later comparisons against titles ignore
        // case.
        searchViewModel.currentListTag = tag?.uppercase(Locale.getDefault())

        searchBinding.filterPopupLayout.apply {
            filterItemLayout.visible()
            clearFilterTv.setOnClickListener(null)
            itemHeader.text = searchViewModel.currentListTag

            filterItemList.adapter = TestRecordsFilterAdapter(requireActivity(), data)
        }
        (searchBinding.filterPopupLayout.filterItemList.adapter as TestRecordsFilterAdapter).apply {
            notifyDataSetChanged()
            searchBinding.filterPopupLayout.filterItemList.onItemClickListener =
                AdapterView.OnItemClickListener { _, view, _, _ ->
                    val checkBox = view.findViewById<View>(R.id.listViewCheckBox)
                    // The label's tag holds the division key that is used for the map.
                    val value = view.findViewById<TextView>(R.id.label).tag.toString()
                    var tagValue = ""
                    // The checkbox tag text before the first "-" is "check" when the item is
                    // currently checked. A tag without "-" leaves tagValue empty, which counts as
                    // unchecked.
                    if (checkBox.tag.toString().contains("-"))
                        tagValue = Regex("-").split(checkBox.tag.toString()).first()

                    when {
                        // all
                        value.equals("select all", ignoreCase = true) -> {
                            // Tapping "Select All" sets every entry, itself included, to the
                            // opposite of its current checked state: all false when it was
                            // checked, all true otherwise.
                            data.replaceAll { _, _ -> tagValue != "check" }
                        }
                        // Unchecking one division always unchecks "Select All" too.
                        tagValue == "check" -> {
                            data[value] = false
                            data["Select All"] = false
                        }
                        else -> {
                            // Checking a division also checks "Select All" once no division of
                            // this list is left unchecked; for example, set {A, B} with map
                            // {A:true, B:true}.
                            data[value] = true
                            if (isAllDivisionsSelected(data, searchViewModel.currentListTag ?: ""))
                                data["Select All"] = true
                        }
                    }
                    // closeItemList later recomputes these texts from each non-empty map.
                    if (searchViewModel.currentListTag.equals("subject", ignoreCase = true))
                        searchViewModel.subjectFilterText = value
                    else searchViewModel.systemFilterText = value

                    notifyDataSetChanged()
                    // The list is filtered or sorted again and the adapter rebound on every tap,
                    // so results update while the list is still open.
                    applyReviewFilters(view)
                }
        }
    }

    /**
     * Defaults used by a new search and by Clear: every summary "All" and sort position 0 with the
     * "Question Sequence" keyword.
     */
    private fun initializeVariables() {
        searchViewModel.clientNeedsFilterText = "All"
        searchViewModel.skillsFilterText = "All"
        searchViewModel.passageTypesFilterText = "All"
        searchViewModel.subjectFilterText = "All"
        searchViewModel.systemFilterText = "All"
        searchViewModel.sortBySelectedPosition = 0
        searchViewModel.selectedSortByString = "Question Sequence"
    }

    /**
     * Returns false as soon as any division in the set for this list is explicitly false in the
     * map. Keys missing from the map count as checked, and an unknown tag or a null map gives
     * true. For example, tag "SUBJECT", set {A, B} and map {A:true, B:false} return false.
     */
    private fun isAllDivisionsSelected(
        divisionMap: MutableMap<String, Boolean>?,
        tag: String
    ): Boolean {
        divisionMap ?: return true
        divisionTextArray?.let {
            when {
                tag.equals(it[0], ignoreCase = true) -> {
                    searchViewModel.subjectBasedDivisionsSet.forEach { value ->
                        if (divisionMap[value] == false) return false
                    }
                }
                tag.equals(it[1], ignoreCase = true) -> {
                    searchViewModel.systemBasedDivisionsSet.forEach { value ->
                        if (divisionMap[value] == false) return false
                    }
                }
                // Skills and passage types are tested before the index-2 fallback, because index 2
                // can hold the skills title instead of client needs.
                tag.equals(
                    QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(
                        qBankId, resources
                    ), ignoreCase = true
                ) -> {
                    for (key in searchViewModel.skillsBasedDivisionsSet) {
                        if (divisionMap[key] == false) return false
                    }
                }
                tag.equals(
                    QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                        qBankId, resources
                    ), ignoreCase = true
                ) -> {
                    for (key in searchViewModel.passageTypesBasedDivisionsSet) {
                        if (divisionMap[key] == false) {
                            return false
                        }
                    }
                }
                else -> if (it.size > 2) {
                    if (tag.equals(it[2], ignoreCase = true)) {
                        for (key in searchViewModel.clientNeedsBasedDivisionsSet) {
                            if (divisionMap[key] == false) {
                                return false
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * true means the popup is showing, so it is closed. false opens it: the popup slides up over
     * 200 ms, the results dim to 0.2, and an item list that was open is reopened.
     */
    private fun showHideFilterMenu(showHide: Boolean) {
        if (showHide) {
            closeFilterView()
        } else {
            activity?.closeKeyBoard()
            searchViewModel.isFilterViewOpened = true
            AnimationUtils.loadAnimation(context, R.anim.slideup).apply {
                duration = 200L
                searchBinding.filterPopupLayout.sortByNarrowByPopupView
                    .startAnimation(this)
            }

            // Only 10-inch tablets get the centred, resized popup.
            if (isTablet && DeviceType.TABLET_10_INCH == DeviceType.getDeviceTypeByScreenType(
                    resources.getString(R.string.screen_type))
            ) {
                modifyLayoutParamsForTablet()
            }
            CommonUtils.dimLayout(searchView, 0.2f)
            searchBinding.filterPopupLayout.root
                .visibleOrGone(searchViewModel.isFilterViewOpened)

            (searchBinding.filterPopupLayout.systemTextHeader as View)
                .visibleOrGone(true == searchViewModel.searchResult?.showSystems)
            // currentListTag survives recreation in the view model and is matched against the list
            // titles to reopen the same list.
            if (searchViewModel.isFilterItemListOpened) {
                val tag = searchViewModel.currentListTag
                divisionTextArray?.let {
                    when {
                        tag.equals(it[0], ignoreCase = true) ->
                            populateFilterOptionsMap(
                                searchViewModel.subjectsDivisionsMap, it[0]
                            )
                        tag.equals(it[1], ignoreCase = true) ->
                            populateFilterOptionsMap(
                                searchViewModel.systemsDivisionsMap, it[1]
                            )
                        // Index 2 holds either the client needs or the skills title, so the tag
                        // decides which map is shown.
                        it.size > 2 && tag.equals(it[2], ignoreCase = true) ->
                            populateFilterOptionsMap(
                                if (tag.equals(
                                        QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(
                                            qBankId, resources
                                        ), ignoreCase = true
                                    )
                                ) searchViewModel.skillsDivisionsMap
                                else searchViewModel.clientNeedsDivisionsMap, it[2]
                            )
                        it.size > 3 && tag.equals(it[3], ignoreCase = true) ->
                            populateFilterOptionsMap(
                                searchViewModel.passageTypesDivisionsMap, it[3]
                            )
                    }
                }
            }
        }
    }

    /**
     * Sizes the popup to 70% of the screen width and height, centred, with a bordered background.
     */
    private fun modifyLayoutParamsForTablet() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.width = CommonUtils.getScaledWidth(0.7, activity as Context?)
        params.height = CommonUtils.getScaledHeight(0.7, activity as Context?)
        params.gravity = Gravity.CENTER
        searchBinding.filterPopupLayout.sortByNarrowByPopupView.apply {
            this.layoutParams = params
            background = ResourcesCompat.getDrawable(
                resources, R.drawable.popup_background_white_with_border, null
            )
        }
    }

    /**
     * An open item list is closed first, so its summaries are written before the popup slides down
     * over 200 ms and the results are undimmed.
     */
    private fun closeFilterView() {
        if (searchViewModel.isFilterItemListOpened && !closeItemList()) return

        searchViewModel.isFilterViewOpened = false
        AnimationUtils.loadAnimation(context, R.anim.slidedown).apply {
            duration = 200L
            searchBinding.filterPopupLayout.sortByNarrowByPopupView.startAnimation(
                this
            )
        }

        CommonUtils.undimLayout(searchView)
        searchBinding.filterPopupLayout.root.visibleOrGone(searchViewModel.isFilterViewOpened)
    }

    /**
     * Starts a new search. The query is stored, the event is logged, the previous filtered list is
     * dropped and the filters are reset before the request is sent.
     */
    private fun searchOnClick() {
        searchViewModel.searchQuery.set(searchBinding.searchEditText.text.toString())
        subscriptionActivity.logEvent(
            SearchViewModelKotlin::class.simpleName ?: "", "search", "search", null
        )
        // Set to null so that initializeFilteredQuestionList creates a new list for the coming
        // result.
        searchViewModel.filteredQuestionList = null
        initializeVariables()
        setNarrowByFiltersText()
        activity?.closeKeyBoard()
        runIfNetworkAvailable {
            searchViewModel.searchQuestion(
                searchViewModel.searchQuery.get(),
                requireActivity().getTopLevelProduct(),
                CommonUtils.isWileyProduct(qBankId)
            )
        }
    }

    /**
     * Inline, so the lambda's code is placed at each call site; without a network connection the
     * view model's networkUnavailable path runs instead.
     */
    private inline fun runIfNetworkAvailable(action: () -> Unit) {
        if (context.isNetworkAvailable()) {
            action()
        } else {
            searchViewModel.networkUnavailable()
        }
    }

    /**
     * Handles a finished search. A null result shows the technical error dialog, and an empty hit
     * list clears the result. Otherwise the labels, rows, header, maps, sets and filtered list are
     * rebuilt from the hits.
     */
    private fun searchPostProcessing() {
        val searchResult = searchViewModel.searchResult
        if (searchResult != null) {
            if (!searchResult.questionList.isNullOrEmpty()) {
                // Must run before initializeSortFilterList, so that the optional labels appended
                // here get their own rows.
                setUpClientNeedsAndSkillsInFilterPopup()
                initializeSortFilterList()
                setSubjectSystemsHeaderText()

                // When the count equals the application's maxQuestions the search is treated as
                // capped: with a cap of 100 and 100 hits the text reads "100 or more results
                // matched", while 42 hits read "42 result(s) matched".
                val resultCount = (searchResult.questionList ?: emptyList()).size
                val alertMessageText =
                    if (qbankApplication?.divisionsList?.let { resultCount == it.maxQuestions } == true)
                        "$resultCount or more results matched"
                    else "$resultCount result(s) matched"

                showCustomDialog(alertMessageText)

                searchViewModel.searchResultText = alertMessageText

                // The maps are filled first, so loadDivisions in
                // populateSubjectAndSystemDivisionsSet sees non-empty maps and leaves them as they
                // are.
                populateSubjectAndSystemHashMap()
                populateSubjectAndSystemDivisionsSet()
                initializeFilteredQuestionList()
                // The filtered list starts as every hit in result order; no sort is applied here.
                searchViewModel.filteredQuestionList?.addAll(searchResult.questionList ?: emptyList())
                // The result keeps a read-only copy made by toList, not the view model's mutable
                // list.
                searchResult.filteredQuestionList =
                    searchViewModel.filteredQuestionList?.toList() ?: emptyList()
                showHideSearchView(true)
                populateAdapter()
            } else {
                // The header, list and filter button are hidden by showHideSearchView, then the
                // empty hit list's result is dropped.
                showHideSearchView(false)
                searchViewModel.searchResult = null
                val alertMessageText = "You might not have taken such question(s) as part of any test."
                showCustomDialog(alertMessageText)

                searchViewModel.searchResultText = "We were unable to find any question in any of the tests you have taken so far. $alertMessageText"
            }
        } else {
            CommonUtils.ShowDialog(
                null,
                QbankConstants.TECHNICAL_ERROR_CODE,
                "Technical Issue",
                "Unexpected error! Please contact support@company.example, if the problem persists.",
                activity
            )
        }
    }

    /**
     * Picks the heading for the subject/system column. The product-specific header is used only
     * when the result shows systems; otherwise it is sections for one product check or subject for
     * the rest. The first matching branch wins.
     */
    private fun setSubjectSystemsHeaderText() {
        val systemHeader: Int =
            if (CommonUtilsKotlin.isAPGeneralRelated(qBankId)) R.string.APGeneralSubjectHeader
            else if (CommonUtils.isNewCPA(qBankId)) R.string.newCPASubjectHeader
            else if (qBankId == QBANK_ID.LIT.qbankId) R.string.litSubjectHeader
            else if (qBankId == QBANK_ID.LANG.qbankId) R.string.langSubjectHeader
            else if (CommonUtils.isDSATQBank(qBankId)) R.string.dsatSubjectHeader
            else if (CommonUtils.isCMAProduct(qBankId) || CommonUtils.isCMA11ThHourProduct(qBankId) || CommonUtils.isCAIAProduct(qBankId)) R.string.cmaSubjectHeader
            else if (CommonUtils.isCMTProduct(qBankId)) R.string.cmtSubjectHeader
            else if (qBankId == QBANK_ID.CIMA.qbankId) R.string.cimaSubjectHeader
            else if (searchViewModel.searchResult?.showClientNeeds == true) R.string.clientNeedsSubjectHeader
            else if (searchViewModel.searchResult?.showSkillsPassageTypes == true) if (qBankId == QBANK_ID.LIT_NEW.qbankId) R.string.new_lit_subject_header else if (qBankId == QBANK_ID.LANG_NEW.qbankId) R.string.new_lang_subject_header else R.string.regularSubjectHeader
            else R.string.regularSubjectHeader

        searchBinding.subjectSystemHeading?.text = getString(
            if (searchViewModel.searchResult?.showSystems == true) systemHeader
            else if (CommonUtils.isCIAProduct(qBankId)) R.string.sections
            else R.string.subject
        )
    }

    /**
     * Shows one informational dialog with only an OK button. It is skipped when a custom dialog is
     * already showing or the message is null.
     */
    private fun showCustomDialog(dialogMessage: String?) {
        if (getValidFragmentManager()?.isCustomDialogAlreadyShowing() == true) return

        if (null == dialogMessage) return
        CustomDialogFragment().apply {
            setPositiveButtonText(CustomDialogFragment.OK)
            title = "Search Results"
            message = dialogMessage
            setDisplayNegativeButton(false)
            show(this@SearchFragmentKotlin.activity)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The open item list's summary texts are written to the view model before saving; the
        // open flag is kept so onResume can reopen the list.
        if (searchViewModel.isFilterItemListOpened) {
            closeItemList()
            searchViewModel.isFilterItemListOpened = true
        }
    }

    /**
     * A view tagged "SORT" only re-sorts the current list; any other view filters again from the
     * full hit list. Both rebind the adapter.
     */
    private fun applyReviewFilters(view: View) {
        if (view.tag == "SORT") sortByFilters(searchViewModel.filteredQuestionList)
        else filteredList()
        populateAdapter()
    }

    /**
     * Builds a new adapter on every call from the current filtered list and the result's show
     * flags. Its fourth argument is false only for QBANK_ID.FNP. A tap on a row goes to
     * onGotoLaunchTestByPosition with that row's position.
     */
    private fun populateAdapter() {
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable =
            ResourcesCompat.getDrawable(resources, R.drawable.review_test_list_item_divider, null)
        drawable?.let { dividerItemDecoration.setDrawable(it) }
        // the divider is added only once, this method runs again on every filter change
        if (searchBinding.searchQuestionRecyclerView.itemDecorationCount == 0)
            searchBinding.searchQuestionRecyclerView.addItemDecoration(dividerItemDecoration)

        searchBinding.searchQuestionRecyclerView.adapter = ReviewTestRecyclerAdapterKotlin(
            searchViewModel.filteredQuestionList ?: emptyList(), isTablet,
            searchViewModel.searchResult?.showSystems ?: false,
            qBankId != QBANK_ID.FNP.qbankId,
            searchViewModel.searchResult?.showClientNeeds ?: false,
            searchViewModel.searchResult?.showSkillsPassageTypes ?: false,
            qBankId
        ) { position -> onGotoLaunchTestByPosition(position) }

        searchBinding.searchQuestionRecyclerView.layoutManager = LinearLayoutManager(
            searchBinding.searchQuestionRecyclerView.context,
            LinearLayoutManager.VERTICAL, false
        )
    }

    /**
     * Rebuilds the filtered list from the full hit list. A question is kept unless the subject map
     * or the system map marks its division false; keys missing from a map count as checked. For
     * example, subject map {A:true, B:false} drops every question whose super division is B.
     */
    private fun filteredList() {
        val subjectDivisionsMap = searchViewModel.subjectsDivisionsMap
        val systemDivisionsMap = searchViewModel.systemsDivisionsMap
        val clientNeedsDivisionsMap = searchViewModel.clientNeedsDivisionsMap
        val skillsDivisionsMap = searchViewModel.skillsDivisionsMap
        val passageTypesDivisionsMap = searchViewModel.passageTypesDivisionsMap

        initializeFilteredQuestionList()
        searchViewModel.searchResult?.questionList?.let { questionList ->
            val newList = ArrayList<Question>()
            questionList.forEach { question ->
                if (subjectDivisionsMap[question.superDivisionName] != false && systemDivisionsMap[question.subDivisionName.orNotApplicable()] != false) {
                    // The optional maps are checked only when they exist; a question is dropped if
                    // its client need, skill or passage type is false there, with null names
                    // looked up through orNotApplicable.
                    if (clientNeedsDivisionsMap != null && clientNeedsDivisionsMap[question.clientNeedsName.orNotApplicable()] == false) {
                        return@forEach
                    }else if (skillsDivisionsMap != null && skillsDivisionsMap[question.skillName.orNotApplicable()] == false) {
                        return@forEach
                    }else if (passageTypesDivisionsMap != null && passageTypesDivisionsMap[question.passageTypeName.orNotApplicable()] == false) {
                        return@forEach
                    }

                    newList.add(question)
                }
            }
            // The view model's list was cleared above, so the same list object is refilled and
            // then sorted in place.
            searchViewModel.filteredQuestionList?.addAll(newList)
            searchViewModel.filteredQuestionList?.let {
                sortByFilters(it)
                searchViewModel.searchResult?.filteredQuestionList = it
            }
        }
    }

    /**
     * Sorts the given list in place by the selected label; an empty or null list is left alone.
     * sortBySelectedPosition must be a valid index into sortByLabelArr.
     */
    private fun sortByFilters(listToBeSorted: MutableList<Question>?) {
        if (listToBeSorted.isNullOrEmpty()) return

        val division = CommonUtilsKotlin.getDivisionText(
            requireContext(), qBankId, false
        )

        val value = sortByLabelArr[searchViewModel.sortBySelectedPosition]

        // Labels are tested in order: the two division titles, then the optional divisions through
        // the singular keyword, then fixed labels. An unmatched label leaves the order unchanged.
        // sortWith is stable, so questions that compare equal keep their current order.
        val comparator: Comparator<Question>? = when {
            value == division[0] -> MainDivisionComparator()
            value == division[1] -> ReviewSortByComparators.SubDivisionComparator()
            searchViewModel.selectedSortByString.equals(QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription, ignoreCase = true) -> ClientNeedsComparator()
            searchViewModel.selectedSortByString.equals(QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, resources).getSingular(), ignoreCase = true) -> SkillsComparator()
            searchViewModel.selectedSortByString.equals(QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(qBankId, resources).getSingular(), ignoreCase = true) -> PassageTypesComparator()

            value == "Question Sequence" -> QuestionSequenceComparator()
            value == "Question ID" -> QuestionIndexComparator()
            value == "% Correct Avg" -> CorrectaAvgComparator()
            value == "Time Spent" -> TimeSpentComparator()
            listOf("Topic", "Sub-Topic", "Subtopic", "Domain", "Purpose").contains(value) -> TitleComparator()
            else -> null
        }

        comparator?.let { listToBeSorted.sortWith(it) }
        // The result's filtered list refers to the same list object that was sorted.
        searchViewModel.searchResult?.filteredQuestionList = listToBeSorted
    }

    /**
     * Rebuilds the name sets from the full hit list. A null name is added through orNotApplicable,
     * so every optional set gets an entry for each question and is empty only when there are no
     * hits.
     */
    private fun populateSubjectAndSystemDivisionsSet() {

        // set up question type values
        clearSetValues()
        searchViewModel.searchResult?.questionList?.forEach {
            searchViewModel.subjectBasedDivisionsSet.add(it.superDivisionName.orNotApplicable())
            searchViewModel.systemBasedDivisionsSet.add(it.subDivisionName.orNotApplicable())
            searchViewModel.clientNeedsBasedDivisionsSet.add(it.clientNeedsName.orNotApplicable())
            searchViewModel.skillsBasedDivisionsSet.add(it.skillName.orNotApplicable())
            searchViewModel.passageTypesBasedDivisionsSet.add(it.passageTypeName.orNotApplicable())
        }
        loadDivisions(
            searchViewModel.subjectBasedDivisionsSet,
            searchViewModel.subjectsDivisionsMap
        )
        loadDivisions(
            searchViewModel.systemBasedDivisionsSet,
            searchViewModel.systemsDivisionsMap
        )
        if (searchViewModel.clientNeedsBasedDivisionsSet.isNotEmpty())
            loadDivisions(
                searchViewModel.clientNeedsBasedDivisionsSet,
                searchViewModel.clientNeedsDivisionsMap
            )

        if (searchViewModel.skillsBasedDivisionsSet.isNotEmpty())
            loadDivisions(
                searchViewModel.skillsBasedDivisionsSet,
                searchViewModel.skillsDivisionsMap
            )
        if (searchViewModel.passageTypesBasedDivisionsSet.isNotEmpty())
            loadDivisions(
                searchViewModel.passageTypesBasedDivisionsSet,
                searchViewModel.passageTypesDivisionsMap
            )
    }

    private fun clearSetValues() {
        searchViewModel.subjectBasedDivisionsSet.clear()
        searchViewModel.systemBasedDivisionsSet.clear()
        searchViewModel.clientNeedsBasedDivisionsSet.clear()
        searchViewModel.skillsBasedDivisionsSet.clear()
        searchViewModel.passageTypesBasedDivisionsSet.clear()
    }

    // Fills the map with every division checked, only when the map is still empty
    private fun loadDivisions(
        divisionBasedSet: Set<String>,
        divisionMap: MutableMap<String, Boolean>?
    ) {
        // A null map stays null; nothing is created here.
        divisionMap ?: return
        val addToDivisionMap = divisionMap.isEmpty()
        addDefaultDivisionMapValues(divisionMap, "Select All", addToDivisionMap)
        // Keys are added shortest first, then alphabetically: {Cardio, Ear, Blood} becomes Ear,
        // Blood, Cardio. "Select All" goes in first, so an insertion-ordered map such as the
        // LinkedHashMap created in setUpClientNeedsAndSkillsInFilterPopup lists it at the top.
        divisionBasedSet.sortedWith(
            compareBy<String>({ it.length }, { it })
        ).forEach { divisionBasedKey -> addDefaultDivisionMapValues(divisionMap, divisionBasedKey, addToDivisionMap) }
    }

    /**
     * Puts the division as checked only when the flag is set; otherwise existing entries keep
     * their state.
     */
    private fun addDefaultDivisionMapValues(divisionMap: MutableMap<String, Boolean>?, divisionName: String, addToDivisionMap: Boolean) {
        if (addToDivisionMap) divisionMap?.put(divisionName, true)
    }

    /**
     * The back handler is cleared only if it still points at this fragment, so a handler
     * registered since by another screen is kept.
     */
    override fun onDestroy() {
        super.onDestroy()

        if ((activity as? ParentActivity)?.getGoBackInterface() == this)
            (activity as? ParentActivity)?.setGoBackInterface(null)

        // The binding may never have been inflated when onCreateView returned early, so it is
        // checked before use.
        if (::searchBinding.isInitialized) {
            searchBinding.filterPopupLayout.filterItemLayout.gone()
        }

    }

    /**
     * Resets every map to "Select All" and each division in the hits checked. Null client need,
     * skill or passage type names are not added here, while the system key goes through
     * orNotApplicable.
     */
    private fun populateSubjectAndSystemHashMap() {
        clearMapValues()

        searchViewModel.subjectsDivisionsMap["Select All"] = true
        searchViewModel.clientNeedsDivisionsMap?.put("Select All", true)
        searchViewModel.skillsDivisionsMap?.put("Select All", true)
        searchViewModel.passageTypesDivisionsMap?.put("Select All", true)
        searchViewModel.systemsDivisionsMap["Select All"] = true

        searchViewModel.searchResult?.let { searchResult ->
            searchResult.questionList?.forEach { question ->
                searchViewModel.subjectsDivisionsMap[question.superDivisionName] = true
                question.clientNeedsName?.let { searchViewModel.clientNeedsDivisionsMap?.put(it, true) }
                question.skillName?.let { searchViewModel.skillsDivisionsMap?.put(it, true) }
                question.passageTypeName?.let { searchViewModel.passageTypesDivisionsMap?.put(it, true) }
                searchViewModel.systemsDivisionsMap[question.subDivisionName.orNotApplicable()] = true
            }
        }
    }

    private fun clearMapValues() {
        searchViewModel.subjectsDivisionsMap.clear()
        searchViewModel.systemsDivisionsMap.clear()
        searchViewModel.clientNeedsDivisionsMap?.clear()
        searchViewModel.skillsDivisionsMap?.clear()
        searchViewModel.passageTypesDivisionsMap?.clear()
    }

    /**
     * Reuses the existing list by clearing it, so references to it stay valid; a new list is
     * created only after searchOnClick has set it to null.
     */
    private fun initializeFilteredQuestionList() {
        searchViewModel.filteredQuestionList?.clear()
            ?: run { searchViewModel.filteredQuestionList = arrayListOf() }
    }

    /**
     * Saves the current search state on the application and opens the tapped question in
     * LaunchTestActivity, with review and search modes on, then finishes the host. The maps are
     * stored by reference, the sequence map is copied with toMap, and the search key is taken from
     * the text field.
     */
    private fun gotoLaunchTestActivity(listPosition: Int) {
        if (null == searchCriteria)
            searchCriteria = SearchCriteria()

        val runOutIntent = Intent(activity as Context?, LaunchTestActivity::class.java)
        runOutIntent.putExtra("REVIEW_QUESTION_INDEX", listPosition)
        runOutIntent.putExtra("IS_REVIEW_MODE", true)
        runOutIntent.putExtra("IS_SEARCH_MODE", true)
        qbankApplication?.let {
            searchCriteria?.apply {
                subjectMap = searchViewModel.subjectsDivisionsMap
                systemMap = searchViewModel.systemsDivisionsMap
                clientNeedsMap = searchViewModel.clientNeedsDivisionsMap
                skillsMap = searchViewModel.skillsDivisionsMap
                passageTypesMap = searchViewModel.passageTypesDivisionsMap
                sortByPosition = searchViewModel.sortBySelectedPosition
                searchKey = searchBinding.searchEditText.text.toString()
                sortbyKeyword = searchViewModel.selectedSortByString
                subjectText = searchViewModel.subjectFilterText
                systemText = searchViewModel.systemFilterText
                clientNeedsText = searchViewModel.clientNeedsFilterText
                skillsText = searchViewModel.skillsFilterText
                passageTypesText = searchViewModel.passageTypesFilterText
                isFilterByVisible = searchViewModel.isHeaderAndFilterVisible
                searchResultSequenceMap = searchViewModel.searchResultSequenceMap.toMap()
            }
            it.searchCriteria = searchCriteria
        }
        startActivity(runOutIntent)
        activity?.finish()
    }

    /**
     * Back closes the open item list first and then the popup; with neither open it logs out
     * through the host activity.
     */
    override fun goBack() {
        if (searchViewModel.isFilterViewOpened) {
            if (searchViewModel.isFilterItemListOpened) closeItemList()
            else closeFilterView()
        } else subscriptionActivity.doLogout(activity?.currentFocus)
    }

    /**
     * Adds the optional filter headers, sort labels and list titles for the current result. Client
     * needs takes precedence over skills and passage types. When neither is shown, only the
     * systems or subject header gets a white background.
     */
    private fun setUpClientNeedsAndSkillsInFilterPopup() {
        val searchResult = searchViewModel.searchResult ?: return
        // Removing the optional labels before adding them back keeps both lists free of duplicates
        // when this runs again after each new search. It also keeps divisionTextArray index 2/3
        // pointing at the right lists.
        // Only trailing labels are removed, so a base label equal to a singular form stays.
        val optionalLabels = optionalDescList + optionalDescList.map { it.getSingular() }
        while (sortByLabelArr.lastOrNull() in optionalLabels) sortByLabelArr.removeAt(sortByLabelArr.lastIndex)
        divisionTextArray?.removeAll(optionalDescList)

        // The client needs title becomes index 2 of divisionTextArray, right after the subject and
        // system titles.
        if (searchResult.showClientNeeds) {
            // The map is created only once, so checked states in an existing map are kept.
            if (null == searchViewModel.clientNeedsDivisionsMap)
                searchViewModel.clientNeedsDivisionsMap = LinkedHashMap()
            searchBinding.filterPopupLayout.clientNeedsTextHeader.apply {
                visible()
                setOnClickListener(this@SearchFragmentKotlin)
            }
            sortByLabelArr.add(QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription)
            divisionTextArray?.add(QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription)
        } else if (searchResult.showSkillsPassageTypes) {
            if (null == searchViewModel.skillsDivisionsMap)
                searchViewModel.skillsDivisionsMap = LinkedHashMap()
            if (null == searchViewModel.passageTypesDivisionsMap)
                searchViewModel.passageTypesDivisionsMap = LinkedHashMap()

            searchBinding.filterPopupLayout.skillsTextHeader.apply {
                visible()
                setOnClickListener(this@SearchFragmentKotlin)
            }
            searchBinding.filterPopupLayout.passageTypesTextHeader.apply {
                visible()
                setOnClickListener(this@SearchFragmentKotlin)
            }
            // Sort labels use the singular form, which sortByFilters compares with
            // selectedSortByString. The list titles below keep the plural description that
            // isAllDivisionsSelected compares with.
            sortByLabelArr.add(QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, resources).getSingular())
            sortByLabelArr.add(QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(qBankId, resources).getSingular())

            divisionTextArray?.add(QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, resources))
            divisionTextArray?.add(QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(qBankId, resources))
        } else if (searchResult.showSystems) searchBinding.filterPopupLayout.systemTextHeader.setBackgroundColor(Color.WHITE)
        else searchBinding.filterPopupLayout.subjectTextHeader.setBackgroundColor(Color.WHITE)
    }
}
