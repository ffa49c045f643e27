/*
 * Hosts an interactive patient-note form with History, Physical Exam and Data Interpretation tabs,
 * built on a shared subject fragment base. onCreateView inflates a data-binding layout, looks up
 * the views, styles the toolbar and then calls initialize, which reads the note bean from the
 * arguments into the view model and binds it. The view model holds the bean, the timer thread, the
 * elapsed milliseconds and a paused flag, so they outlive the view. Submit and back go through a
 * confirm dialog that pauses the timer; confirming copies every diagnosis card's text back into
 * the bean.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.garritec.R
import com.garritec.bean.InteractivePatientNotesBeanKotlin
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.InteractiveNotesFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.registerTextChangeCallback
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.filter.TimerThread
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Timer state is always written to the thread and to viewModel.timerThreadPaused together, because
 * onResume rebuilds the thread's pause state from that flag alone.
 */
class Step2CSInteractiveNotesFragmentKotlin : UsmleAdditionalSubjectsFragmentKotlin() {
    /**
     * These are found by id in initializeViews. Every later use goes through a safe call, so an id
     * missing from the layout leaves its view null and skips the feature.
     */
    private var historyEditText: EditText? = null
    private var phyExamEditText: EditText? = null
    private var historyTab: View? = null
    private var phyExamTab: View? = null
    private var dataIntpreTab: View? = null
    private var linesCountHistoryText: TextView? = null
    private var linesCountPhyExamText: TextView? = null
    private var characterCountHistoryText: TextView? = null
    private var characterCountPhyExamText: TextView? = null

    var progressBar: ProgressBar? = null
    private lateinit var fragmentBinding: InteractiveNotesFragmentBinding
    /**
     * Upper bound on lines for the two free-text fields. It is 15 on tablets and raised to 25 on
     * phones in onCreateView before any text callback can run.
     */
    private var maxLineAllowed = 15
    /**
     * Holds only the most recent tooltip from showToolTip; goBack closes it if it is still
     * showing.
     */
    private var tooltipView: ViewToolTip.TooltipView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the root is returned from onCreateView and the fragment
        // attaches it.
        fragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.interactive_notes_fragment,
            container,
            false
        ) as InteractiveNotesFragmentBinding
        // Set before initializeViews, because every findViewById there goes through parentLayout.
        parentLayout = fragmentBinding.root
        super.onCreateView(inflater, container, savedInstanceState)
        initializeViews()
        toolbar?.let {
            customizeToolbarForPatientNote(it, activity as? AppCompatActivity)
        }
        if (!isTablet) {
            maxLineAllowed = 25
        }
        initialize(savedInstanceState == null)
        return parentLayout
    }

    /**
     * The bean is replaced only when the argument is present, so a bean already in the view model
     * survives a recreate without arguments. topicId falls back to 0 when the key is absent.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            BundleCompat.getParcelable(
                bundle,
                "interactiveNotes",
                InteractivePatientNotesBeanKotlin::class.java
            )?.let {
                viewModel.interactiveNotes = it
            }
        }

        arguments?.let {
            viewModel.topicId = it.getInt("topicId", 0)
        }
    }

    /**
     * With no bean, a fresh one is created and History is selected. On phones an existing bean
     * restores the tab from its saved section, and anything other than the two named sections maps
     * to History. On tablets no tab is selected here. The binding receives this fragment as
     * handler and the bean, so the layout's bound fields read from and write to that bean.
     */
    override fun initialize(shouldReleasePlayer: Boolean) {
        readArguments()
        isInteractiveNotesFragment = true
        if (viewModel.interactiveNotes == null) {
            viewModel.interactiveNotes = InteractivePatientNotesBeanKotlin()
            historyTab?.isSelected = true
        } else if (!isTablet) {
            when (viewModel.interactiveNotes?.section) {
                QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM -> {
                    phyExamTab?.isSelected = true
                }

                QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION -> {
                    dataIntpreTab?.isSelected = true
                }

                else -> {
                    historyTab?.isSelected = true
                }
            }
        }
        viewModel.interactiveNotes?.colorMode = colorMode?.colorModeId
        fragmentBinding.handler = this
        fragmentBinding.interactiveNotes = viewModel.interactiveNotes
    }

    /**
     * Also wires submit, back and the three tabs to onClick, attaches the line-limit callbacks
     * and, on tablets, the touch handlers.
     */
    override fun initializeViews() {
        parentLayout?.let { parentLayout ->
            progressBar = parentLayout.findViewById(R.id.indeterminateBar)
            historyEditText = parentLayout.findViewById(R.id.historyEditText)
            phyExamEditText = parentLayout.findViewById(R.id.phyExamEditText)
            historyTab = parentLayout.findViewById(R.id.historyTab)
            phyExamTab = parentLayout.findViewById(R.id.phyExamTab)
            dataIntpreTab = parentLayout.findViewById(R.id.dataIntpreTab)
            linesCountHistoryText = parentLayout.findViewById(R.id.linesCountHistory)
            linesCountPhyExamText = parentLayout.findViewById(R.id.linesCountPhyExam)
            characterCountHistoryText = parentLayout.findViewById(R.id.characterCountHistory)
            characterCountPhyExamText = parentLayout.findViewById(R.id.characterCountPhyExam)

            setOnclickListener(parentLayout.findViewById(R.id.submitForm))
            setOnclickListener(parentLayout.findViewById(R.id.backForm))

            setOnclickListener(historyTab)
            setOnclickListener(phyExamTab)
            setOnclickListener(dataIntpreTab)
        }

        // When a change pushes lineCount above maxLineAllowed, the last character of the whole
        // text is deleted, which is not always the one just typed. The counters update only for
        // accepted text, and a lineCount of 0 (before layout) is shown as "1". Example: on a
        // phone, a 26th line removes the final character and leaves both counters as they were.
        historyEditText?.let {
            it.registerTextChangeCallback {
                historyEditText?.let { editText ->
                    val editable = editText.text
                    val noOflines = editText.lineCount
                    if (noOflines > maxLineAllowed) {
                        editable?.delete(editable.length - 1, editable.length)
                    } else {
                        val strLinesCounts = if (noOflines > 0) noOflines.toString() else "1"
                        characterCountHistoryText?.text = editable?.length.toString()
                        linesCountHistoryText?.text = strLinesCounts
                    }
                }
            }
        }

        // Same line cap and counters as the history field, applied to the physical exam field.
        phyExamEditText.registerTextChangeCallback {
            phyExamEditText?.let { editText ->
                val editable = editText.text
                val noOflines = editText.lineCount
                if (noOflines > maxLineAllowed) {
                    editable?.delete(editable.length - 1, editable.length)
                } else {
                    val strLinesCounts = if (noOflines > 0) noOflines.toString() else "1"
                    characterCountPhyExamText?.text = editable?.length.toString()
                    linesCountPhyExamText?.text = strLinesCounts
                }
            }
        }

        // For intercepting the touch event and scroll the other content.
        if (isTablet) {
            // While the field has focus, the grandparent container is told not to intercept
            // touches, so drags scroll the text inside the field. The hold is released on
            // ACTION_UP. ACTION_MASK strips the pointer-index bits. Returning false lets the
            // EditText still handle the event itself.
            historyEditText?.setOnTouchListener { v, event ->
                if (v.hasFocus()) {
                    v.parent.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> v.parent.parent.requestDisallowInterceptTouchEvent(
                            false
                        )
                    }
                }
                false
            }

            phyExamEditText?.setOnTouchListener { v, event ->
                if (v.hasFocus()) {
                    v.parent.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> v.parent.parent.requestDisallowInterceptTouchEvent(
                            false
                        )
                    }
                }
                false
            }
        }
        visibleOrGone(settingsView, true)
    }

    private fun setOnclickListener(v: View?) {
        v?.setOnClickListener(this)
    }

    /**
     * The keyboard is closed for every click. When the bean is missing or already submitted,
     * submit and back both lead to returnToEditForm.
     */
    override fun onClick(v: View?) {
        activity?.let {
            closeKeyBoard(it)
        }
        v?.let { view ->
            when {
                view.id == R.id.submitForm || view.id == R.id.backForm -> {
                    // The timer is paused while the dialog is open. OK submits through
                    // endOrSubmit, and Cancel resumes through resumeTimer.
                    if (viewModel.interactiveNotes != null && !viewModel.interactiveNotes!!.isSubmitted) {
                        viewModel.timerThread?.let { it.isPaused = true }
                        viewModel.timerThreadPaused = true
                        context.showAlertDialog(
                            "Confirm Submit?",
                            "Are you sure you want to submit patient notes?",
                            false,
                            0,
                            "OK",
                            "Cancel",
                            {
                                endOrSubmit()
                            },
                            {
                                resumeTimer()
                            })
                    } else {
                        returnToEditForm()
                    }
                }

                view.id == R.id.historyTab
                        || view.id == R.id.phyExamTab
                        || view.id == R.id.dataIntpreTab -> switchTab(view)
            }
        }
    }

    /**
     * Clears the submitted flag and resumes the timer, putting the form back into editing.
     */
    private fun returnToEditForm() {
        viewModel.interactiveNotes?.isSubmitted = false
        viewModel.timerThread?.let { it.isPaused = false }
        viewModel.timerThreadPaused = false
    }

    /**
     * Copies the UI of diagnosis cards with index in [firstCardIndex, noOflayoutForm) into the
     * bean. The card index is the child index in diagnosisCardList, and history row i pairs with
     * physical exam row i. The physical exam list therefore needs at least as many EditText
     * children as the history list, and the bean lists need entries at those indexes, or get/set
     * throws.
     */
    private fun setDiagnosisListData(firstCardIndex: Int, noOflayoutForm: Int) {
        val mainView = parentLayout!!.findViewById<ViewGroup>(R.id.diagnosisCardList)
        for (cardCounter in firstCardIndex..<noOflayoutForm) {
            val currentDiagosis = viewModel.interactiveNotes?.diagnosisList?.get(cardCounter)
            val childView = mainView.getChildAt(cardCounter)
            val diagnosisTitleEditText = childView.findViewById<EditText>(R.id.diagnosisTitle)
            currentDiagosis?.diagnosisTitle = diagnosisTitleEditText!!.text.toString()
            val historyFindingsList = childView.findViewById<ViewGroup>(R.id.historyFindingsList)
            val physicalExamFindingsList =
                childView.findViewById<ViewGroup>(R.id.physicalExamFindingsList)
            val noOfHistoryRows = historyFindingsList!!.childCount
            for (historyViewCounter in 0..<noOfHistoryRows) {
                val v = historyFindingsList.getChildAt(historyViewCounter) as EditText
                // trim with it <= ' ' strips spaces and control characters from both ends.
                var isHittoryBlank = v.text.toString().trim { it <= ' ' }.isEmpty()
                val historyString =
                    v.text.toString().trim { it <= ' ' } // getting the value of history

                val v1 = physicalExamFindingsList.getChildAt(historyViewCounter) as EditText
                val isPhysicalExamBlank = v1.text.toString().trim { it <= ' ' }.isEmpty()
                val phyExamString =
                    v1.text.toString().trim { it <= ' ' } // getting the value of physicalExam

                // true only when both cells of the row are blank
                if (!isPhysicalExamBlank) {
                    isHittoryBlank = false
                }

                // on submit, an empty cell whose row has content gets a single space
                val interactiveNotesBean = viewModel.interactiveNotes
                // Example, once submitted: a row with history "fever" and a blank exam cell stores
                // "fever" and " ". A row blank in both cells stores "" in both. Before submission,
                // cells are copied as trimmed.
                if (!isHittoryBlank && interactiveNotesBean != null
                    && interactiveNotesBean.isSubmitted
                    && TextUtils.isEmpty(historyString)
                ) {
                    currentDiagosis?.historyFindingsList?.set(historyViewCounter, " ")
                } else {
                    // updating the value of the history items
                    val historyInputTextBoxValue: String? =
                        currentDiagosis?.historyFindingsList?.get(historyViewCounter)

                    // The bean is written only when the value differs, so unchanged cells are left
                    // alone.
                    if (historyInputTextBoxValue != historyString && currentDiagosis != null) {
                        currentDiagosis.historyFindingsList?.set(historyViewCounter, historyString)
                    }
                }

                if (!isHittoryBlank && interactiveNotesBean != null
                    && interactiveNotesBean.isSubmitted && TextUtils.isEmpty(phyExamString)
                ) {
                    currentDiagosis?.physicalExamFindingsList?.set(historyViewCounter, " ")
                } else {
                    // updating the value of the physical exam items
                    val historyInputTextBoxValue: String? =
                        currentDiagosis?.physicalExamFindingsList?.get(historyViewCounter)
                    if (historyInputTextBoxValue != phyExamString && currentDiagosis != null) {
                        currentDiagosis.physicalExamFindingsList?.set(
                            historyViewCounter,
                            phyExamString
                        )
                    }
                }
            }
        }
    }

    /**
     * A tap on the tab that is already selected returns early. Otherwise the tapped tab is
     * selected, the other two are cleared, and the section is recorded in the bean so initialize
     * can restore it.
     */
    private fun switchTab(v: View) {
        if (v.isSelected) return

        v.isSelected = true

        when (v.id) {
            R.id.historyTab -> {
                viewModel.interactiveNotes?.section = QbankEnumsKotlin.Step2csSection.HISTORY
                phyExamTab?.isSelected = false
                dataIntpreTab?.isSelected = false
            }

            R.id.phyExamTab -> {
                viewModel.interactiveNotes?.section =
                    QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM
                historyTab?.isSelected = false
                dataIntpreTab?.isSelected = false
            }

            R.id.dataIntpreTab -> {
                viewModel.interactiveNotes?.section =
                    QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION
                phyExamTab?.isSelected = false
                historyTab?.isSelected = false
            }
        }
    }

    /**
     * Called with the timer's formatted time in msg.obj, which must be a String for the non-null
     * cast. Once the note is submitted, updates are ignored, which freezes the time spent. The raw
     * milliseconds are kept in the view model for onResume.
     */
    override fun updateTime(msg: Message?) {
        if (viewModel.interactiveNotes != null && !viewModel.interactiveNotes!!.isSubmitted) {
            viewModel.interactiveNotes?.timeSpent = msg?.obj as String
            val timerThread = viewModel.timerThread
            timerThread?.let {
                viewModel.timeInMillis = it.timeMillis
            }
        }
    }

    /**
     * Only the thread is paused here, not timerThreadPaused, so onResume can restore the pause
     * state the user had chosen.
     */
    override fun onPause() {
        super.onPause()
        viewModel.timerThread?.let { it.isPaused = true }
    }

    /**
     * Creates the thread from the saved milliseconds, or resets an existing one to them, before
     * starting it. It then applies the stored pause flag.
     */
    override fun onResume() {
        if (viewModel.timerThread == null) {
            viewModel.timerThread =
                TimerThread(activity as? ParentActivity, viewModel.timeInMillis)
        } else {
            viewModel.timerThread?.timeMillis = viewModel.timeInMillis
        }
        viewModel.timerThread?.startThread()
        viewModel.timerThread?.let { it.isPaused = viewModel.timerThreadPaused }
        super.onResume()
    }

    /**
     * Appends a blank cell to both finding lists of card noOfLayouts, keeping them the same length
     * for the index pairing in setDiagnosisListData.
     */
    override fun addDiagnosisRow(noOfLayouts: Int) {
        viewModel.interactiveNotes?.diagnosisList?.get(noOfLayouts)?.historyFindingsList?.add("")
        viewModel.interactiveNotes?.diagnosisList?.get(noOfLayouts)?.physicalExamFindingsList?.add("")
    }

    override fun addDiagnosticStudyRow() {
        viewModel.interactiveNotes?.diagnosticStudy?.add("")
    }

    /**
     * Clears the bean, then restarts the timer from zero unpaused. With no timer thread, the
     * paused flag is left unchanged.
     */
    override fun resetAndIntialize() {
        viewModel.interactiveNotes?.resetAndIntialize()
        viewModel.timerThread?.let { timerThread ->
            timerThread.timeMillis = 0
            timerThread.isPaused = false
            viewModel.timerThreadPaused = false
        }
    }

    /**
     * Swaps a card with the one before it, and index 0 is ignored. Example: [A, B, C] with
     * moveUp(2) becomes [A, C, B].
     */
    override fun moveUp(noOfLayouts: Int) {
        if (noOfLayouts > 0) {
            val currentData = viewModel.interactiveNotes?.diagnosisList?.get(noOfLayouts)
            viewModel.interactiveNotes?.diagnosisList?.set(
                noOfLayouts,
                viewModel.interactiveNotes?.diagnosisList?.get(noOfLayouts - 1)
            )
            viewModel.interactiveNotes?.diagnosisList?.set(noOfLayouts - 1, currentData)
        }
    }

    /**
     * Swaps a card with the one after it, and the last index is ignored. Example: [A, B, C] with
     * moveDown(0) becomes [B, A, C].
     */
    override fun moveDown(noOfLayouts: Int) {
        if (viewModel.interactiveNotes != null && viewModel.interactiveNotes!!.diagnosisList != null) {
            if (noOfLayouts < viewModel.interactiveNotes!!.diagnosisList!!.size - 1) {
                val currentData = viewModel.interactiveNotes?.diagnosisList?.get(noOfLayouts)
                viewModel.interactiveNotes?.diagnosisList?.set(
                    noOfLayouts,
                    viewModel.interactiveNotes?.diagnosisList?.get(noOfLayouts + 1)
                )
                viewModel.interactiveNotes?.diagnosisList?.set(noOfLayouts + 1, currentData)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the title, subtitle and color changes made by customizeToolbarForPatientNote.
        CommonUtils.resetToolbar(toolbar, resources)
    }

    /**
     * Sets the action bar title from a string resource, a fixed white subtitle, and the section
     * header color on the toolbar's parent view.
     */
    private fun customizeToolbarForPatientNote(toolbar: Toolbar, activity: AppCompatActivity?) {

        val actionbar: ActionBar? = activity?.supportActionBar

        // Update the action bar title

        if (actionbar != null) {
            actionbar.title = activity?.resources?.getString(R.string.clinical_patient_notes_title)
        }
        toolbar.subtitle = "Patient Note"
        activity?.resources?.getColor(R.color.text_color_white, null)
            ?.let { toolbar.setSubtitleTextColor(it) }

        (toolbar.parent as? View)?.setBackgroundColor(
            resources.getColor(
                R.color.step2cs_toolbar_header,
                null
            )
        )
    }

    /**
     * Shows the matching help text below v for the three known sections. A null view or any other
     * section shows nothing.
     */
    override fun showStep2CSSectionInfo(v: View?, section: QbankEnumsKotlin.Step2csSection) {
        when (section) {
            QbankEnumsKotlin.Step2csSection.HISTORY -> {
                v?.let {
                    showToolTip(it, resources.getText(R.string.step2Cs_history_info))
                }
            }

            QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM -> {
                v?.let {
                    showToolTip(it, resources.getText(R.string.step2Cs_phy_exam_info))
                }
            }

            QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION -> {
                v?.let {
                    showToolTip(it, resources.getText(R.string.step2Cs_data_intpre_info))
                }
            }

            else -> {}
        }
    }

    /**
     * Width is 500 on tablets and 0 otherwise. A bean colorMode of 1 gives dark gray text on a
     * gray background; any other value gives white text on dark gray. The tooltip stays open until
     * tapped, because auto-hide is off.
     */
    private fun showToolTip(v: View, stringToShow: CharSequence) {
        val animation = ViewToolTip.FadeTooltipAnimation(500)
        val tooltipWidth = if (isTablet) 500 else 0

        var textColor = resources.getColor(R.color.white, null)
        if (viewModel.interactiveNotes?.colorMode == 1) {
            textColor = resources.getColor(R.color.dark_gray, null)
        }

        var backgroundColor = resources.getColor(
            R.color.dark_gray,
            null
        )
        if (viewModel.interactiveNotes?.colorMode == 1) {
            backgroundColor = resources.getColor(
                R.color.background_gray,
                null
            )
        }

        tooltipView = ViewToolTip
            .on(v)
            .position(ViewToolTip.Position.BOTTOM)
            .textColor(textColor)
            .color(backgroundColor)
            .corner(10)
            .toolTipWidth(tooltipWidth)
            .withShadow(false)
            .clickToHide(true)
            .autoHide(false, 0)
            .animation(animation)
            .text(stringToShow)
            .show()
    }

    /**
     * isSubmitted is set before the copy because setDiagnosisListData fills blank cells of partly
     * filled rows with " " only when the bean is already submitted.
     */
    private fun endOrSubmit() {
        viewModel.interactiveNotes?.isSubmitted = true
        viewModel.interactiveNotes?.diagnosisList?.let {
            setDiagnosisListData(0, it.size)
        }
    }

    /**
     * Hides the sepia, font size and feature rows in the popup before the base class opens it.
     */
    override fun openSettings(v: View?) {
        settingsPopup?.let {
            visibleOrGone(it.findViewById(R.id.sepiaMode), false)
            visibleOrGone(it.findViewById(R.id.fontSizeTr), false)
            visibleOrGone(it.findViewById(R.id.featureLayout), false)
        }
        super.openSettings(v)
    }

    /**
     * Shows the progress bar and dismisses the settings popup at once; runAsInOtherThread hides
     * the bar later.
     */
    override fun setViewMode(colorMode: QbankEnums.ColorMode) {
        super.setViewMode(colorMode)
        visibleOrGone(progressBar, true)
        runAsInOtherThread()
        settingsPopupWindow?.dismiss()
    }

    /**
     * The coroutine starts on the main dispatcher of the view's lifecycle scope. The bean update
     * runs on Dispatchers.Default, and the bar is hidden back on main. Destroying the view cancels
     * the job.
     */
    private fun runAsInOtherThread() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                viewModel.interactiveNotes?.colorMode = colorMode?.colorModeId
            }
            visibleOrGone(progressBar, false)
        }
    }

    /**
     * With a submitted note, back returns to editing and consumes the event by returning true.
     * Otherwise the base class decides.
     */
    override fun goBack(): Boolean {
        closeExistingToolTip(tooltipView)
        return if (viewModel.interactiveNotes?.isSubmitted == true) {
            returnToEditForm()
            true
        } else {
            super.goBack()
        }
    }

    override fun resumeTimer() {
        viewModel.timerThread?.isPaused = false
        viewModel.timerThreadPaused = false
    }

    override fun pauseTimer() {
        viewModel.timerThread?.isPaused = true
        viewModel.timerThreadPaused = true
    }

    private fun closeExistingToolTip(tooltipView: ViewToolTip.TooltipView?) {
        if (tooltipView != null && tooltipView.isShowing) {
            tooltipView.close()
        }
    }
}
