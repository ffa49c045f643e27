/*
 * Shows the flashcard quiz units of one selected section, with a dropdown to switch sections, and
 * routes the user into chapter screens, study sessions, deck settings and study statistics. Phones
 * get a flat list whose item clicks open a chapter fragment; tablets get a multi-level list built
 * on the study dashboard and deck view models, an expand or collapse-all header, and custom study
 * handling. Data comes from FlashCardQuizzesViewModel: a cached quiz list is reused, otherwise a
 * fetch starts and its observer builds the dropdown and list. onCreateView must set
 * qBankApplication and isTablet before onViewCreated reads them, and observers are registered
 * before the first fetch so its result is seen.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.FlashCardsQuizzesListAdapter
import com.garritec.adapters.MultiLevelFlashcardQuizAdapter
import com.garritec.bean.FlashcardQuizLevel
import com.garritec.bean.StudyStatKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FlashcardQuizzesUnitListBinding
import com.garritec.databinding.FlashcardStudyStatsBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.shortToast
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.orZero
import com.garritec.extensions.visible
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.ui.activity.DeckSettingsPopupActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.CustomStudyOperation
import com.garritec.viewmodel.Deck
import com.garritec.viewmodel.DeckWithFlashcardsViewModel
import com.garritec.viewmodel.FlashCardQuizzesViewModel
import com.garritec.viewmodel.StudyDashboardViewModel
import com.garritec.viewmodel.ViewFlashCardViewModel

/**
 * View models are obtained with the activity as key, so the selections, flags and maps written
 * here stay with the view model rather than with this view.
 */
class FlashcardQuizzesUnitListFragment : Fragment() {

    private lateinit var binding: FlashcardQuizzesUnitListBinding
    private lateinit var viewModel: FlashCardQuizzesViewModel
    private lateinit var studyDashboardViewModel: StudyDashboardViewModel
    /**
     * Resolved on first use, which happens when the tablet adapter is built.
     */
    private val deckWithFlashcardsViewModel by lazy {
        DeckWithFlashcardsViewModel::class.getViewModelByClassKey(requireActivity())
    }
    private lateinit var flashcardQuizzesListAdapter: FlashCardsQuizzesListAdapter
    /**
     * Stays null on phones, and on tablets when no subscription id is known; phones use the
     * lateinit flashcardQuizzesListAdapter instead.
     */
    private var multiLevelFlashcardQuizAdapter: MultiLevelFlashcardQuizAdapter? = null
    private var qBankApplication: QbankApplication? = null
    private var isTablet: Boolean = false
    /**
     * The dialog is created once per view in setupStudyStatsUI and reopened from the toolbar
     * button or after recreation.
     */
    private var statsBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Delivered through a callback from setupStudyStatBottomSheet; while null,
     * updateStudyStatsView does nothing.
     */
    private var studyStatsBinding: FlashcardStudyStatsBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an activity or application context no view is returned, and Android then skips
        // onViewCreated for this fragment.
        activity?.let {
            val application = it.qBankApplicationContext() ?: return null
            qBankApplication = application
        } ?: return null
        // Only the TABLET_10_INCH type, read from the screen_type string resource, counts as
        // tablet; every other device type takes the phone path.
        isTablet = QbankEnumsKotlin.DeviceType.TABLET_10_INCH ==
                QbankEnumsKotlin.DeviceType.getDeviceTypeByScreenType(resources.getString(R.string.screen_type))
        binding = FlashcardQuizzesUnitListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        context.hideAllToolbarOptions()
        context.updateCurrentFragmentTag(TAG)
        context.updateToolbarTitle(getString(R.string.flashcard_quizzes))
        // The quiz view model is fetched before the observers that use it are attached.
        viewModel = FlashCardQuizzesViewModel::class.getViewModelByClassKey(requireActivity())
        setupStudyDashboardViewModel()
        // The service is only handed over when the application has a retrofit service.
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }
        // Binds the layout's loading state to the same object the view model updates.
        binding.isLoading = viewModel.isLoading
        setUpObservers()
        // Runs after setUpObservers so that a fetch started here reaches
        // onFlashcardQuizzesListFetched.
        loadFlashcardQuizzes()
        // Comes last because it may reopen the stats sheet from state restored in the view model.
        setupStudyStatsUI()
        if (isTablet) {
            // The deck header and custom study result listener exist only for the tablet path.
            flashcardsExpandOrCollapse()
            // The custom study popup reports the chosen number of days through this result key
            getValidFragmentManager()?.setFragmentResultListener("CustomStudyRequestKey", this){ _, result ->
                onCustomStudyDayApplied(result)
            }
        }
    }

    /**
     * A cached quiz reloads the full section list into flashcardList, which undoes the narrowing
     * done by onUnitItemClicked when this screen is shown again; otherwise the fetch result
     * arrives through the list observer.
     */
    private fun loadFlashcardQuizzes() {
        val list = viewModel.flashcardQuiz?.flashcardQuizList
        if (list != null) {
            viewModel.apply {
                flashcardList = list
            }
            setupDropDown()
            setupRecyclerView()
        } else {
            viewModel.getFlashcardQuizzes(
                requireActivity().getQBankId(),
                qBankApplication?.subscription?.subscriptionId.orZero()
            )
        }
    }

    /**
     * Narrows flashcardList to the clicked unit alone, stores its sequence id (0 when missing) and
     * clears the search before the chapter screen reads them; an existing chapter fragment found
     * by tag is reused instead of creating a new one.
     */
    fun onUnitItemClicked(flashcardQuizLevel: FlashcardQuizLevel) {
        viewModel.flashcardList = listOf(flashcardQuizLevel)
        viewModel.selectedUnitSequenceId = flashcardQuizLevel.sequenceId.orZero()
        viewModel.lastSearchQuery=null
        val tag = "FlashcardQuizzesChapterFragment"
        val fragment =
            getValidFragmentManager()?.findFragmentByTag(tag) ?: FlashcardQuizzesChapterFragment()
        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(R.id.container_body, fragment, tag)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again with each new view.
     */
    private fun setUpObservers() {
        viewModel.onFlashcardQuizzesListFetched.observe(viewLifecycleOwner) {
            setupDropDown()
            setupRecyclerView()
        }
        viewModel.onFlashcardStudyStatsFetched.observe(viewLifecycleOwner) { studyStatsList ->
            updateStudyStatsView(studyStatsList)
        }
        viewModel.onStudyDeckReset.observe(viewLifecycleOwner) {
            context?.shortToast(getString(R.string.reset_study_deck_success_message))
        }
        // Only tablets show the snackbar; clearing isRebuildingDeck makes the next dashboard
        // refresh use the EMPTY operation unless the flag is set again.
        viewModel.onShowRebuildCustomStudySnackbar.observe(viewLifecycleOwner) {
            if (isTablet) {
                showRebuildCustomStudySnackBar()
                studyDashboardViewModel.isRebuildingDeck = false
            }
        }
        viewModel.onUpdateCustomStudyDeckCardUI.observe(viewLifecycleOwner) { customStudyDeck ->
            updateCustomStudyPopup(customStudyDeck)
        }
        // The custom deck stored by onCustomStudyRebuildOrEmpty is passed back to the dashboard
        // view model once its flashcards are fetched.
        viewModel.onFetchCustomStudyFlashcards.observe(viewLifecycleOwner) {
            studyDashboardViewModel.onCustomStudyDeckCreatedFromQuizzes(viewModel.customDeckInStudy)
        }
        viewModel.exception.observe(viewLifecycleOwner) {
            activity.getValidContext()?.let{ validContext->
                validContext.showExceptionAlertDialog(it)
            }
        }
        studyDashboardViewModel.getStudyDeckFlashCardsSuccessful.observe(viewLifecycleOwner) {
            navigateToFlashcardViewFragmentOnStudyNowClick()
        }
        studyDashboardViewModel.openDeckSettingsEvent.observe(viewLifecycleOwner) {
            navigateToDeckSettings()
        }
        studyDashboardViewModel.onResetStudyDeckClick.observe(viewLifecycleOwner) {
            // The event value is asserted non-null, so a null deck here throws.
            showFlashcardQuizResetDialog(it!!)
        }
        // A refreshed dashboard triggers a quiz reload that carries the rebuild or empty
        // operation.
        studyDashboardViewModel.onGetFlashcardDashboardSuccessful.observe(viewLifecycleOwner) {
            onCustomStudyRebuildOrEmpty()
        }
        studyDashboardViewModel.exception.observe(viewLifecycleOwner) {
            activity.getValidContext()?.let { validContext ->
                validContext.showExceptionAlertDialog(it)
            }
        }
    }


    /**
     * The section chosen by sequence id decides the list contents; when none matches, sequence id
     * 0 is stored, the list is empty and the header text is blank.
     */
    private fun setupRecyclerView() {
        val selectedSection = viewModel.selectedSectionBySequenceId
        viewModel.selectedSectionSequenceId = selectedSection?.sequenceId.orZero()
        val unitRecyclerview = binding.unitRecyclerview
        unitRecyclerview.layoutManager =
            LinearLayoutManager(unitRecyclerview.context, RecyclerView.VERTICAL, false)
        if (isTablet) {
            // On tablets the adapter is only attached when a subscription id exists.
            setupFlashcardQuizzesMultiLevelAdapter(
                unitRecyclerview,
                selectedSection?.flashcardQuizList.orEmpty(),
                qBankApplication?.subscription?.subscriptionId)
        } else {
            // Phone items open the chapter screen through onUnitItemClicked.
            flashcardQuizzesListAdapter = FlashCardsQuizzesListAdapter(selectedSection?.flashcardQuizList.orEmpty()) {
                onUnitItemClicked(it)
            }
            unitRecyclerview.adapter =flashcardQuizzesListAdapter
        }
        binding.dropdownIndicatorText.text = selectedSection?.name ?: ""
    }

    private fun setupFlashcardQuizzesMultiLevelAdapter(
        recyclerView: RecyclerView,
        sections: List<FlashcardQuizLevel>,
        subscriptionId: Int?
    ) {
        // A null subscription id leaves the recycler view without a new adapter.
        subscriptionId?.let { subscriptionId ->
            multiLevelFlashcardQuizAdapter = MultiLevelFlashcardQuizAdapter(
                sections,
                studyDashboardViewModel,
                deckWithFlashcardsViewModel,
                QbankEnums.DEVICE_TYPE.TABLET_10_INCH,
                subscriptionId,
                {
                    // Each expand or collapse in the adapter is written to the same id-keyed map
                    // that expandAllFlashcards fills.
                    onExpandedStateChanged(it)
                }
            )
            recyclerView.adapter = multiLevelFlashcardQuizAdapter
        }
    }

    /**
     * Keyed by level id, so a level toggled twice keeps only its latest state.
     */
    fun onExpandedStateChanged(flashcardQuizLevel: FlashcardQuizLevel) {
        viewModel.quizExpandStateByIdMap[flashcardQuizLevel.id] = flashcardQuizLevel.isExpanded
    }

    /**
     * Colors are resolved once per call; opening the menu tints divider and label with the accent
     * color, and dismissing restores the grey divider, the dark label and the indicator text.
     */
    private fun setupDropDown() {
        val colorACcTeal = resources.getColor(R.color.acolor, null)
        val colorEbeaed = resources.getColor(R.color.gray_EBEAED, null)
        val color45464f = resources.getColor(R.color.black_45464f, null)
        binding.selectedBook.setOnClickListener {
            binding.showDropdownMenu = true
            setColors(colorACcTeal, colorACcTeal)
            setupDropDownMenu(
                binding.divider,
                viewModel.flashcardQuiz?.flashcardQuizList.orEmpty(),
                { position, flashcardList -> onFlashcardUnitItemClick(position, flashcardList) },
                {binding.dropdownIndicatorText.visible()
                    setColors(colorEbeaed, color45464f)}
            )
        }
    }

    /**
     * The first argument tints the divider, the second the selected-book label.
     */
    private fun setColors(dividerColor: Int, labelSelectedBookTextColor: Int) {
        binding.divider.setBackgroundColor(dividerColor)
        binding.labelSelectedBook.setTextColor(labelSelectedBookTextColor)
    }

    /**
     * Reconfigured on every new view: deck type is always canned decks, and qbankId falls back to
     * 0 without an activity.
     */
    private fun setupStudyDashboardViewModel() {
        studyDashboardViewModel =
            StudyDashboardViewModel::class.getViewModelByClassKey(requireActivity())
                .apply {
                    init(qBankApplication?.apiService)
                    deckTypeId = QbankEnums.DeckTypes.Canned_Decks.deckTypeId
                    // Here activity refers to the fragment's activity, not a view model field.
                    qbankId = activity?.getQBankId().orZero()
                }
    }

    /**
     * Selection flags are reset across flashcardList and set on the entry at the clicked position;
     * for position 2 the third entry becomes selected and its sequence id stored. An out-of-range
     * position selects nothing, and a section without children leaves the adapter's list
     * unchanged.
     */
    private fun onFlashcardUnitItemClick(position: Int, flashcardList: FlashcardQuizLevel) {
        viewModel.flashcardList.forEach { it.isSelected = false }
        viewModel.flashcardList.getOrNull(position)?.let {
            it.isSelected = true
            viewModel.selectedSectionSequenceId = it.sequenceId
        }
        binding.showDropdownMenu = false
        binding.dropdownIndicatorText.text = flashcardList.name
        flashcardList.flashcardQuizList?.let {
            // Picks the adapter matching the path chosen in setupRecyclerView, so the phone
            // adapter is only touched on phones where it was initialized.
            if (isTablet) multiLevelFlashcardQuizAdapter?.updateList(it) else flashcardQuizzesListAdapter.updateList(it)
        }
    }

    /**
     * Each header tap flips isDeckExpanded and applies it to the selected unit, or the first unit
     * when none is flagged.
     */
    private fun flashcardsExpandOrCollapse() {
        val deckNameHeaderLayout = binding.deckNameHeader
        deckNameHeaderLayout?.setOnClickListener {
            val selectedUnit =
                viewModel.flashcardList.find { it.isSelected } ?: viewModel.flashcardList.firstOrNull()
            viewModel.isDeckExpanded = !viewModel.isDeckExpanded
            expandAllFlashcards(selectedUnit?.flashcardQuizList, viewModel.isDeckExpanded)
            if (isTablet) {
                // A full refresh is used because the change can reach any depth of the multi-level
                // list.
                multiLevelFlashcardQuizAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Walks depth first through every nested level below the given list, setting each item's flag
     * and map entry; a unit with 2 chapters of 3 topics each updates 2 + 6 = 8 items, while the
     * unit itself is left as it is.
     */
    private fun expandAllFlashcards(flashcardList: List<FlashcardQuizLevel>?, isExpanded: Boolean) {
        if (flashcardList.isNullOrEmpty()) { return }
        for (item in flashcardList) {
            item.isExpanded = isExpanded
            viewModel.quizExpandStateByIdMap[item.id] = isExpanded
            expandAllFlashcards(item.flashcardQuizList, isExpanded)
        }
    }

    /**
     * Builds one colored label per section and shows them in a modal popup under the anchor;
     * clicks report the section from sourceList at the same position.
     */
    private fun setupDropDownMenu(
        anchorView: View,
        sourceList: List<FlashcardQuizLevel>,
        onItemClick: (position: Int, item: FlashcardQuizLevel) -> Unit,
        onDismiss: () -> Unit
    ) {
        val selectedSection = viewModel.selectedSectionBySequenceId
        // The currently selected section is shown greyed out in the list
        val formattedList = sourceList.map { item ->
            val spannable = SpannableString(item.name)
            // Equality with the section resolved by sequence id decides which label is greyed.
            val isSelected = item == selectedSection
            val colorRes = if (isSelected) R.color.gray_7F7F7F else R.color.black_1b1b1f
            // The span covers the whole name, from index 0 to its length.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorRes)),
                0,
                item.name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        }
        val popup = ListPopupWindow(requireContext())
        popup.apply {
            setAdapter(ArrayAdapter(requireContext(), R.layout.item_dropdown_list, formattedList))
            setBackgroundDrawable(
                ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(), R.color.white_f4f3f5
                        )
                )
            )
            isModal = true
            anchorView.let {
                this.anchorView = it
                // Width is the full system screen width minus 10dp on each side, not the anchor's
                // width; if 10dp converts to 30px on a 1080px screen, the popup is 1020px wide and
                // offset 30px.
                width =
                    Resources.getSystem().displayMetrics.widthPixels - (CommonUtils.convertDpToPixel(
                        resources, 10f
                    ) * 2).toInt()
                horizontalOffset = CommonUtils.convertDpToPixel(resources, 10f).toInt()
            }
            // Indexes sourceList, which has the same order as formattedList, so the clicked label
            // and item match.
            setOnItemClickListener { _, _, position, _ ->
                onItemClick(position, sourceList[position])
                dismiss()
            }
            // Runs on every dismissal, after an item pick as well as an outside tap, so the colors
            // are always restored.
            setOnDismissListener { onDismiss() }
            show()
        }
    }

    /**
     * The sheet callbacks record in the view model whether it is showing, which
     * restoreStudyStatsBottomSheetOnOrientationChanges reads when the view is rebuilt.
     */
    private fun setupStudyStatsUI() {
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let {
            setupToolbarIcons(it)
        }
        statsBottomSheetDialog = CommonViewUtilsKotlin.setupStudyStatBottomSheet(
            context, layoutInflater, viewModel.isLoading,
            { studyStatsBinding = it },
            { viewModel.isStatsLayoutShowing = true },
            { viewModel.isStatsLayoutShowing = false },
            { statsBottomSheetDialog?.dismiss() }
        )
        restoreStudyStatsBottomSheetOnOrientationChanges()
    }

    /**
     * The sheet opens at once; after a new fetch its contents are filled in later by the stats
     * observer.
     */
    private fun setupToolbarIcons(toolbar: Toolbar) {
        toolbar.findViewById<CustomTextView>(R.id.study_stat_btn).apply {
            visible()
            setOnClickListener {
                // When no new fetch is needed, the last fetched stats are reused, or nothing is
                // shown if none exist.
                if (viewModel.shouldFetchStudyStats) {
                    viewModel.fetchFlashcardStudyStat(QbankEnums.DeckTypes.Canned_Decks.deckTypeId)
                } else {
                    val studyStatsList: List<StudyStatKotlin> = viewModel.onFlashcardStudyStatsFetched.value ?: emptyList()
                    updateStudyStatsView(studyStatsList)
                }
                statsBottomSheetDialog?.show()
            }
        }
    }

    /**
     * Only the first entry is shown; an empty list or missing binding leaves the sheet unchanged.
     */
    fun updateStudyStatsView(studyStatsList: List<StudyStatKotlin>) {
        studyStatsList.firstOrNull()?.let { item ->
            studyStatsBinding?.apply {
                studyStats = item
                totalTimeData.text = viewModel.getStudyStatsTotalTimeText(item)
            }
        }
    }

    /**
     * Reopens the sheet with the last stats only if it was showing when the previous view went
     * away.
     */
    private fun restoreStudyStatsBottomSheetOnOrientationChanges() {
        if (!viewModel.isStatsLayoutShowing) return
        val list: List<StudyStatKotlin> = viewModel.onFlashcardStudyStatsFetched.value ?: emptyList()
        updateStudyStatsView(list)
        statsBottomSheetDialog?.show()
    }

    /**
     * Stops if the activity is gone or finishing, because the transaction below needs a live host.
     */
    private fun navigateToFlashcardViewFragmentOnStudyNowClick() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        val flashcardViewFragment = getValidFragmentManager()?.findFragmentByTag(FlashCardViewFragment.TAG) as? FlashCardViewFragment
            ?: FlashCardViewFragment()
        // The viewer view model receives the dashboard's flashcards and deck, in study mode and
        // marked as opened from the left navigation.
        ViewFlashCardViewModel::class.getViewModelByClassKey(activity).apply {
            flashCardList = studyDashboardViewModel.flashcards
            currentDeckInStudy = studyDashboardViewModel.currentDeckInStudy
            isStudyMode = true
            qbankId = activity.getQBankId().orZero()
            isFlashcardQuizFromLeftNav = true
        }

        // The deck view model starts at the first card with canned decks selected rather than user
        // decks.
        val deckWithFlashcardsViewModel = DeckWithFlashcardsViewModel::class.getViewModelByClassKey(activity)
        deckWithFlashcardsViewModel.apply {
            deckTypeId = QbankEnums.DeckTypes.Canned_Decks.deckTypeId
            selectedFlashcardPosition = 0
            isUserDeckSelected.set(false)
        }
        // Makes the next stats button tap fetch fresh numbers after studying.
        viewModel.shouldFetchStudyStats = true
        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(R.id.container_body, flashcardViewFragment, FlashCardViewFragment.TAG)
            ?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    private fun navigateToDeckSettings() {
        // Deck settings open only on tablets; the deck's subscription id falls back to 0 when no
        // quiz is loaded.
        if (!isTablet) { return }
        studyDashboardViewModel.currentDeckInStudy.subscriptionId = viewModel.flashcardQuiz?.subscriptionId.orZero()
        val bundle = bundleOf(
            QbankConstants.DECK_SETTINGS to studyDashboardViewModel.currentDeckInStudy,
            QbankConstants.IS_USER_DECK_SELECTED to studyDashboardViewModel.isUserDeckSelected
        )
        val intent = Intent(activity, DeckSettingsPopupActivity::class.java).apply {
            // The settings travel as a bundle nested under the DECK_SETTINGS extra, and the result
            // is read from the same key.
            putExtra(QbankConstants.DECK_SETTINGS, bundle)
        }
        onSaveDeckSettings.launch(intent)
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is created,
     * before it starts, as the activity result API requires.
     */
    private val onSaveDeckSettings =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onDeckSettingsAppliedOnTablet(result)
        }

    /**
     * Anything but RESULT_OK is ignored; a missing extra yields an empty bundle, and the quizzes
     * are only reloaded in syncing mode when the result asks for all decks.
     */
    private fun onDeckSettingsAppliedOnTablet(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        Bundle().apply { result.data?.getBundleExtra(QbankConstants.DECK_SETTINGS)?.let { this.putAll(it) } }
            .also { bundle ->
                if (bundle.getBoolean(QbankConstants.SHOULD_CALL_GET_ALL_DECKS, false)) {
                    viewModel.getFlashcardQuizzes(
                        activity?.getQBankId().orZero(),
                        qBankApplication?.subscription?.subscriptionId.orZero(),
                        isSyncingState = true,
                        isInChapterScreen = false
                    )
                }
            }
    }

    /**
     * Only the positive button resets the deck; the negative button does nothing.
     */
    private fun showFlashcardQuizResetDialog(deck: Deck) {
        requireContext().showAlertDialog(
            getString(R.string.warning),
            getString(R.string.reset_study_deck_alert_message), false, 0,
            getString(R.string.yes), getString(R.string.no),
            { resetStudyDeck(deck) }, {}
        )
    }

    /**
     * The deck id is read from its observable field at confirmation time.
     */
    private fun resetStudyDeck(deck: Deck) {
        viewModel.resetStudyDeckFlashcards(
            activity?.getQBankId().orZero(),
            viewModel.flashcardQuiz?.subscriptionId.orZero(),
            deck.deckId.get()
        )
    }

    /**
     * Missing keys become -1 and are passed on unchanged.
     */
    private fun onCustomStudyDayApplied(result: Bundle) {
        val noOfDays = result.getInt("NUMBER_OF_DAYS", -1)
        val deckId = result.getInt("DECK_ID", -1)
        val subscriptionId =
            result.getInt("SUBSCRIPTION_ID", -1)
        activity?.let{
        val qbankId = it.getQBankId()
        // The lambda handed over here shows the replace dialog with the same values.
        viewModel.createCustomStudySessionAndCheckExisting(subscriptionId, qbankId, deckId, noOfDays, isInChapterScreen = false)
        { showReplaceExistingCustomStudyDialog(subscriptionId, qbankId, deckId, noOfDays)
            }
        }
    }


    /**
     * Continuing creates the session again through createCustomStudySession with the same four
     * values; cancel passes no action.
     */
    private fun showReplaceExistingCustomStudyDialog(subscriptionId: Int, qbankId: Int, deckId: Int, noOfDays: Int) {
        activity?.let {
            it.showAlertDialog(
                getString(R.string.warning),
                getString(R.string.replace_existing_custom_study_session),
                false,
                0,
                getString(R.string.continueText).uppercase(), getString(R.string.cancel).uppercase(),
                { viewModel.createCustomStudySession(subscriptionId, qbankId, deckId, noOfDays, isInChapterScreen = false) })
        }
    }

    /**
     * No snackbar appears when the current deck has no custom study settings; reviewAheadDays
     * fills its message.
     */
    private fun showRebuildCustomStudySnackBar() {
        studyDashboardViewModel.currentDeckInStudy?.customStudySettings?.let {
            CommonViewUtilsKotlin.showRebuildCustomStudySnackBar(
                it.reviewAheadDays,
                binding.root, layoutInflater
            )
        }
    }

    /**
     * The current deck is stored as the custom deck before reloading, so
     * onFetchCustomStudyFlashcards can hand it back to the dashboard.
     */
    private fun onCustomStudyRebuildOrEmpty() {
        viewModel.customDeckInStudy = studyDashboardViewModel.currentDeckInStudy
        val qbankId = activity?.getQBankId().orZero()
        val subscriptionId = qBankApplication?.subscription?.subscriptionId.orZero()
        viewModel.getFlashcardQuizzes(
            qbankId, subscriptionId, isSyncingState = true, isInChapterScreen = false,
            if (studyDashboardViewModel.isRebuildingDeck) CustomStudyOperation.REBUILD else CustomStudyOperation.EMPTY
        )
    }

    /**
     * Phones ignore the update; tablets store the deck and fire the dashboard event that refreshes
     * the custom study popup.
     */
    fun updateCustomStudyPopup(updatedDeck: Deck?) {
        if (!isTablet) { return }
        studyDashboardViewModel.currentDeckInStudy = updatedDeck
        studyDashboardViewModel.updateDeckForCustomPopupOnTablet.call()
    }

    companion object {
        /**
         * Reported to the activity through updateCurrentFragmentTag when the view is created.
         */
        const val TAG = "FlashcardQuizzesUnitListFragment"
    }
}
