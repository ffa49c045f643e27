/*
 * Shows the user's lecture notes in an expandable list, split over two tabs when the subscription
 * has the cram course feature. Tab 0 shows the main notes and tab 1 the cram course notes. Data
 * comes through the view model, and the list is rebuilt each time getNotesListCompleted fires. The
 * view model also holds the selected tab, the selected note, the edit/delete visibility and the
 * fetchData flag, so they survive view recreation. Tapping a note selects it and shows edit and
 * delete buttons from the host toolbar. Delete asks for confirmation first. Edit opens a web view
 * activity whose result either updates or deletes the note.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.adapters.LectureNotesExpandableListAdapterKotlin
import com.garritec.bean.LectureNotesKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.GenerateNotesForLecturesBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.listeners.ClickListener
import com.garritec.ui.activity.NotesInWebViewWindowActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.GenerateNotesForLecturesViewModelKotlin

/**
 * This Fragment is used to view generate notes for lectures
 */

class GenerateNotesForLecturesFragmentKotlin : Fragment(), ClickListener {
    /**
     * Request code passed to startActivityForResult in editCurrentNotes and matched again in
     * onActivityResult.
     */
    private val notesWindowActivityNumber = 25
    /**
     * Set only in buildHeader, and only when the activity is a SubscriptionActivity with a
     * toolbar. initializeNotesOptions reads both views, so buildHeader must have assigned them
     * first.
     */
    private lateinit var deleteNotes: View
    private lateinit var editNotes: View
    /**
     * Replaced by a new adapter each time setExpandableViewAdapter binds a non-empty tab. Stays
     * null until a tab has been bound.
     */
    private var userNotesExpandableListAdapter: LectureNotesExpandableListAdapterKotlin? = null
    private lateinit var binding: GenerateNotesForLecturesBinding
    private lateinit var generateNotesForLecturesViewModel: GenerateNotesForLecturesViewModelKotlin
    private var qbankApplication: QbankApplication? = null
    /**
     * Read in onViewCreated and passed to the notes fetch in setViewModel.
     */
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null

    companion object {
        const val TAG = "GenerateNotesForLecturesFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates the binding only when both the activity and its application context exist.
        // Otherwise it returns null, and with no view, onViewCreated is not called.
        activity?.let {
            it.qBankApplicationContext()?.let {
                qbankApplication = it
                binding = GenerateNotesForLecturesBinding.inflate(inflater, container, false)
                // Runs before the view is returned so the toolbar edit and delete views exist
                // before buildViews may toggle them.
                buildHeader()
                return binding.root
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topLevelProduct = activity?.getTopLevelProduct()
        (activity as? ParentActivity)?.setCurrentFragment("GenerateNotesForLecturesFragment")
        // The view model is scoped to this fragment, so its lists, tab position and selection
        // outlive a recreated view.
        generateNotesForLecturesViewModel =
            ViewModelProviders.of(this)[GenerateNotesForLecturesViewModelKotlin::class.java]
        qbankApplication?.retrofitApiService?.let {
            generateNotesForLecturesViewModel.initializeService(it)
        }
        // setViewModel may start the fetch; the observers are registered next, and buildViews then
        // draws whatever lists the view model already holds.
        setViewModel()
        setLiveDataObservers()
        // If both lists are still empty, this only shows the not-available text;
        // getNotesListCompleted later calls buildViews again.
        buildViews()
    }

    private fun buildHeader() {
        activity?.apply {
            hideAllToolbarOptions()
            // When the activity is not a SubscriptionActivity, both safe casts yield null, so the
            // title and toolbar buttons are skipped.
            val actionBar = (this as? SubscriptionActivity)?.supportActionBar
            actionBar?.title = "Notes"
            (this as? SubscriptionActivity)?.findViewById<View>(R.id.toolbar)
                ?.let { toolbar ->
                    deleteNotes = toolbar.findViewById(R.id.deleteNotes)
                    editNotes = toolbar.findViewById(R.id.editNotes)
                    // Both toolbar buttons route to onClick(View?), which tells them apart by
                    // their tag.
                    deleteNotes.setOnClickListener(this@GenerateNotesForLecturesFragmentKotlin)
                    editNotes.setOnClickListener(this@GenerateNotesForLecturesFragmentKotlin)
                }
        }
    }

    private fun buildViews() {
        // Takes the list path when at least one list has entries. For example, an empty main list
        // with three cram groups still builds the views.
        if (!(generateNotesForLecturesViewModel.sortedNotesList.isEmpty() &&
                    generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.isEmpty())
        ) {
            val activity = activity as? SubscriptionActivity
            if (CourseFeatureUtils.hasCramCourse(
                    activity?.subscription,
                    QbankEnums.FeaturesMapping.CRAM_COURSE
                )
            ) {
                buildTabLayout()
            }
            // Restores the stored tab and edit/delete visibility, so a recreated view matches the
            // previous state.
            setExpandableViewAdapter(generateNotesForLecturesViewModel.selectedTabPosition)
            initializeNotesOptions(generateNotesForLecturesViewModel.showEditDelete)
            setExpandableListViewListeners()
        } else {
            displayDefaultNotAvailableText()
        }
    }

    private fun setViewModel() {
        binding.generateNotesForLecturesViewModel = generateNotesForLecturesViewModel
        // Reads the subscription from the application object, while buildViews reads it from the
        // activity.
        generateNotesForLecturesViewModel.isCramCourseEnabled = CourseFeatureUtils.hasCramCourse(
            qbankApplication?.subscription, QbankEnums.FeaturesMapping.CRAM_COURSE
        )
        // Fetching happens only while the view model's fetchData flag is set. Without a network,
        // the view model is told instead.
        if (generateNotesForLecturesViewModel.fetchData) {
            if (context.isNetworkAvailable()) {
                generateNotesForLecturesViewModel.getLectureNotesList(
                    qbankApplication?.subscription,
                    topLevelProduct,
                    activity?.getQBankId()
                )
            } else {
                generateNotesForLecturesViewModel.networkUnavailable()
            }
        }
    }

    private fun buildTabLayout() {
        // Tabs are cleared first because buildViews runs again after every fetch completion.
        binding.tabLayoutMaster.tabLayout.removeAllTabs()
        binding.tabLayoutMaster.tabLayout.visibility = View.VISIBLE
        CommonViewUtils.buildTabs(
            binding.tabLayoutMaster.tabLayout,
            resources.getStringArray(R.array.cpa_lecture_notes_tabs)
        )
        binding.tabLayoutMaster.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs shows the question id of the previously selected note again and
                // hides the edit and delete buttons.
                generateNotesForLecturesViewModel.selectedNote?.isQuestionIdVisible?.set(true)
                initializeNotesOptions(false)
                // Stored before setExpandableViewAdapter, because displayDefaultNotAvailableText
                // reads the view model's position, not the argument.
                generateNotesForLecturesViewModel.selectedTabPosition = tab.position
                setExpandableViewAdapter(tab.position)
                userNotesExpandableListAdapter?.let {
                    // Expands every group of the adapter just bound to the new tab.
                    for (i in 0 until it.groupCount) {
                        binding.generateNotesList.expandGroup(i)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Restores the saved tab. Selecting a tab that is already selected goes to the empty
        // onTabReselected, which is why buildViews binds the adapter itself afterwards.
        binding.tabLayoutMaster.tabLayout.getTabAt(generateNotesForLecturesViewModel.selectedTabPosition)
            ?.select()
    }

    private fun setExpandableViewAdapter(tabPosition: Int) {
        displayDefaultNotAvailableText()
        // Tab 0 uses the main list and tab 1 the cram list. Any other position or an empty list
        // hides the list with INVISIBLE, which keeps its layout space.
        if (tabPosition == 0 && !generateNotesForLecturesViewModel.sortedNotesList.isEmpty()) {
            binding.generateNotesList.setVisibility(View.VISIBLE)
            userNotesExpandableListAdapter = LectureNotesExpandableListAdapterKotlin(
                context, generateNotesForLecturesViewModel.sortedNotesList
            )
            // Adapter clicks reach the three-argument and two-argument onClick overloads, which
            // are empty here.
            userNotesExpandableListAdapter?.setClickListener(this)
            binding.generateNotesList.setAdapter(userNotesExpandableListAdapter)
        } else if (tabPosition == 1 && !generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.isEmpty()) {
            binding.generateNotesList.setVisibility(View.VISIBLE)
            userNotesExpandableListAdapter = LectureNotesExpandableListAdapterKotlin(
                context, generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList
            )
            userNotesExpandableListAdapter?.setClickListener(this)
            binding.generateNotesList.setAdapter(userNotesExpandableListAdapter)
        } else {
            binding.generateNotesList.visibility = View.INVISIBLE
        }
    }

    private fun displayDefaultNotAvailableText() {
        // Shows the message when the selected tab's list is empty. For example, tab 1 with an
        // empty cram list shows it even if the main list has notes.
        if (generateNotesForLecturesViewModel.selectedTabPosition == 0
            && generateNotesForLecturesViewModel.sortedNotesList.isEmpty()
        ) {
            binding.noNotesAvailable.setVisibility(View.VISIBLE)
        } else if (generateNotesForLecturesViewModel.selectedTabPosition == 1
            && generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.isEmpty()
        ) {
            binding.noNotesAvailable.setVisibility(View.VISIBLE)
        } else {
            binding.noNotesAvailable.setVisibility(View.GONE)
        }
    }

    /*
    The setOnGroupExpandListener callback method will notify parent items are expanded
     */
    private fun setExpandableListViewListeners() {
        // Mirrors the list's expanded state into the matching group model of the current tab.
        // Expansion is guarded against an empty list, but collapse below indexes directly.
        binding.generateNotesList.setOnGroupExpandListener { groupPosition ->
            if (generateNotesForLecturesViewModel.selectedTabPosition == 1) {
                if (!generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList
                        .isNullOrEmpty()
                ) generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList[groupPosition].isExpanded.set(
                    true
                )
            } else {
                if (!generateNotesForLecturesViewModel.sortedNotesList.isNullOrEmpty()
                ) generateNotesForLecturesViewModel.sortedNotesList[groupPosition].isExpanded.set(
                    true
                )
            }
        }

        /*
        The setOnGroupCollapseListener callback method notifies on parent items are collapsed
        */
        binding.generateNotesList.setOnGroupCollapseListener { groupPosition ->
            if (generateNotesForLecturesViewModel.selectedTabPosition == 1) {
                generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList[groupPosition].isExpanded.set(
                    false
                )
            } else {
                generateNotesForLecturesViewModel.sortedNotesList[groupPosition].isExpanded.set(
                    false
                )
            }
        }

        /*
        The OnChildClickListener callback method listens to child items are clicked
        */
        binding.generateNotesList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val lectureNotes: List<LectureNotesKotlin>? = if (generateNotesForLecturesViewModel.selectedTabPosition == 1) {
                generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList[groupPosition].lectureNotesList
            } else {
                generateNotesForLecturesViewModel.sortedNotesList[groupPosition].lectureNotesList
            }
            val clickedNote = lectureNotes?.get(childPosition)
            // Tapping the already selected lecture deselects it. If nothing is selected and the
            // group has no note list, both ids are null and this branch also runs, which only
            // hides the options.
            if (generateNotesForLecturesViewModel.selectedNote?.lectureId == clickedNote?.lectureId) {
                makeNoteSelection(true)
                generateNotesForLecturesViewModel.selectedNote = null
            } else {
                // The previously selected note gets its question id back; makeNoteSelection(false)
                // then hides the new note's question id and shows edit and delete.
                generateNotesForLecturesViewModel.selectedNote?.isQuestionIdVisible?.set(true)
                generateNotesForLecturesViewModel.selectedNote = clickedNote
                makeNoteSelection(false)
            }
            // Returning false leaves the click unconsumed, so the list's default handling still
            // runs.
            false
        }
    }

    private fun setLiveDataObservers() {
        // Live data observers to handle the events
        generateNotesForLecturesViewModel.deleteCompleted.observe(
            viewLifecycleOwner
        ) {
            Toast.makeText(context, "Notes Deleted Successfully", Toast.LENGTH_SHORT).show()
            // After deletion, hides the options, refreshes the adapter and updates the tabs and
            // empty text.
            clearSelection()
        }
        generateNotesForLecturesViewModel.deleteExceptionEvent.observe(
            viewLifecycleOwner
        ) {
            Toast.makeText(context, "Notes Deletion Failed", Toast.LENGTH_SHORT).show()
        }
        generateNotesForLecturesViewModel.updateCompleted.observe(
            viewLifecycleOwner
        ) {
            // Restores the note's question id and drops the selection before clearing the toolbar
            // state.
            generateNotesForLecturesViewModel.selectedNote?.isQuestionIdVisible?.set(true)
            generateNotesForLecturesViewModel.selectedNote = null
            Toast.makeText(context, " Notes updated successfully", Toast.LENGTH_SHORT).show()
            clearSelection()
        }
        generateNotesForLecturesViewModel.updateExceptionEvent.observe(
            viewLifecycleOwner
        ) {
            Toast.makeText(context, "Notes update failed", Toast.LENGTH_SHORT).show()
        }
        generateNotesForLecturesViewModel.getNotesListCompleted.observe(
            viewLifecycleOwner
        ) {
            // Rebuilds tabs and adapter from the fetched lists, then expands every group.
            buildViews()
            userNotesExpandableListAdapter?.let {
                for (i in 0 until it.groupCount) {
                    binding.generateNotesList.expandGroup(i)
                }
            }
        }
        generateNotesForLecturesViewModel.noLectureNotesAvailable.observe(
            viewLifecycleOwner
        ) { displayDefaultNotAvailableText() }
        generateNotesForLecturesViewModel.exception.observe(
            viewLifecycleOwner
        ) { customException ->
            customException?.let {
                val fragment = CustomDialogFragment()
                // Non-technical errors show an OK-only dialog with the server message and an
                // optional title. Technical errors use the dialog's preset technical layout.
                if (!it.isTechnicalError) {
                    fragment.setPositiveButtonText(CustomDialogFragment.OK)
                    if (!it.title.isNullOrEmpty()) {
                        fragment.setTitle(it.title)
                    }
                    fragment.setMessage(it.message)
                    fragment.setDisplayNegativeButton(false)
                } else {
                    fragment.setShowTechnicalErrorDialog(true)
                }
                fragment.show(activity)
                displayDefaultNotAvailableText()
            }
        }
    }

    override fun onClick(view: View?) {
        // Views with neither tag are ignored.
        if (view?.tag == "Delete_Notes") {
            deleteNotes()
        } else if (view?.tag == "Edit_Notes") {
            editCurrentNotes()
        }
    }

    /**
     * A true argument means deselect: the note's question id shows and the options hide. A false
     * argument hides the question id and shows edit and delete.
     */
    private fun makeNoteSelection(isSelected: Boolean) {
        generateNotesForLecturesViewModel.selectedNote?.isQuestionIdVisible?.set(isSelected)
        initializeNotesOptions(!isSelected)
    }

    private fun initializeNotesOptions(isVisible: Boolean) {
        // Stored so buildViews can restore the toolbar state when the view is recreated.
        generateNotesForLecturesViewModel.showEditDelete = isVisible
        CommonViewUtilsKotlin.showHideGone(deleteNotes, isVisible)
        CommonViewUtilsKotlin.showHideGone(editNotes, isVisible)
    }

    private fun clearSelection() {
        initializeNotesOptions(false)
        userNotesExpandableListAdapter?.notifyDataSetChanged()
        // Hides the tab bar once both lists are empty.
        if (generateNotesForLecturesViewModel.sortedCramCourseLectureNotesList.isEmpty()
            && generateNotesForLecturesViewModel.sortedNotesList.isEmpty()
        ) {
            binding.tabLayoutMaster.tabLayout.visibility = View.GONE
        }
        displayDefaultNotAvailableText()
    }

    private fun deleteNotes() {
        val fragmentManager = getValidFragmentManager()
        // Does nothing without a usable fragment manager or while another custom dialog is
        // showing, so confirmations never stack.
        if (fragmentManager != null && !fragmentManager.isCustomDialogAlreadyShowing) {
            val fragment = CustomDialogFragment()
            // One listener serves both buttons; only the positive button deletes, and the negative
            // button just closes the dialog.
            val dialogButtonClick = DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (fragment.context.isNetworkAvailable()) {
                        generateNotesForLecturesViewModel.selectedNote?.let {
                            generateNotesForLecturesViewModel.deleteLectureNotes(it)
                        }
                    } else {
                        generateNotesForLecturesViewModel.networkUnavailable()
                    }
                }
            }
            fragment.setPositiveButtonClick(dialogButtonClick)
            fragment.setNegativeButtonClick(dialogButtonClick)
            fragment.setTitle("Delete Note?")
            fragment.setMessage("Are you sure you want to delete the note?")
            fragment.show(activity)
        }
    }

    private fun editCurrentNotes() {
        // Sends the selected note's current text, or null with no selection, together with the
        // lecture content type.
        val intent = Intent(activity, NotesInWebViewWindowActivityKotlin::class.java).apply {
            putExtra(
                "existingValue",
                generateNotesForLecturesViewModel.selectedNote?.userNotes
            )
            putExtra(
                "courseContentTypeId",
                QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
            )
        }
        startActivityForResult(intent, notesWindowActivityNumber)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on this request code with RESULT_OK and an updateToQuestion flag that is true.
        if (requestCode == notesWindowActivityNumber && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("updateToQuestion", false)) {
                val edittedHtmlContent = data.getStringExtra("result")
                // An empty edit deletes the note. A missing result is null, fails this check and
                // takes the update path with null text.
                if (edittedHtmlContent?.isEmpty() == true) {
                    if (context.isNetworkAvailable()) {
                        generateNotesForLecturesViewModel.selectedNote?.let {
                            generateNotesForLecturesViewModel.deleteLectureNotes(it)
                        }
                    } else {
                        // Uses the fragment's own no-network dialog, while other paths report
                        // through the view model.
                        networkUnavailable()
                    }
                } else {
                    if (context.isNetworkAvailable()) {
                        // The selected note is changed locally before the update request is sent
                        // for it.
                        generateNotesForLecturesViewModel.selectedNote?.userNotes =
                            edittedHtmlContent
                        generateNotesForLecturesViewModel.selectedNote?.let {
                            generateNotesForLecturesViewModel.updateLectureNotes(it)
                        }
                    } else {
                        networkUnavailable()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun networkUnavailable() {
        CommonUtils.ShowDialog(
            null,
            QbankConstants.NO_NETWORK_ERROR_CODE,
            "Unable to reach webserver",
            "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
            activity
        )
    }

    /**
     * Required by ClickListener; these adapter callbacks are not used here.
     */
    override fun onClick(view: View, position: Int) {}

    override fun onClick(view: View, firstPos: Int, secondPos: Int) {}
}
