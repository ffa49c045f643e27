/*
 * Shows a simulated-exam score report for one form, fetching either a standard or an EPC
 * performance report through a fragment-scoped view model and drawing it in one of two ways.
 * Tablets get native header text plus a WebView page whose JavaScript functions receive each
 * division's scores once the page has loaded. Phones get a score arc plus a collapsible list of
 * subject and system rows. onCreateView reads the form id, hands the Retrofit service to the view
 * model, starts the first fetch and begins collecting UI state, which is routed to setViews,
 * setEPCViews or initializeView. One observable EPC flag, flipped by the toggle, is read by the
 * fetch, the info sheet, the HTML builder and the EPC header.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.SimPerformanceAdapterKotlin
import com.garritec.bean.SimEpcDivisionPerformance
import com.garritec.bean.SimPerformanceDivData
import com.garritec.bean.SimPerformanceDivKotlin
import com.garritec.bean.SimPerformanceKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.webview.SecureWebViewClient
import com.garritec.databinding.SimPerformanceBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isTablet
import com.garritec.extensions.invert
import com.garritec.extensions.orZero
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CustomException
import com.garritec.viewmodel.SimPerformanceData
import com.garritec.viewmodel.SimPerformanceUiState
import com.garritec.viewmodel.SimPerformanceViewModelKotlin
import kotlinx.coroutines.launch

/**
 * The view is built only when the host activity yields the application context. Otherwise
 * onCreateView returns null, and none of the lateinit fields below are assigned.
 */
class SimPerformanceFragmentKotlin : Fragment() {

    /**
     * Assigned only inside onCreateView's success path. Every method that touches it assumes that
     * path ran.
     */
    private lateinit var simPerformanceLayout: SimPerformanceBinding
    private var qbankApplication: QbankApplication? = null
    /**
     * Starts as the subscription's form id, then is replaced by the "FORM_ID" argument whenever an
     * arguments bundle exists. A bundle that lacks the key therefore gives 0, not the
     * subscription's id.
     */
    private var formId: Int = 0
    /**
     * Expand state of the "Subjects" block in the phone list. When true, showHideDivision adds the
     * tag row and the division rows under its heading. Heading taps flip it, and it is kept across
     * list rebuilds.
     */
    private var isShowSuperDivision = true
    /**
     * Same as above for the "Systems" block, toggled by taps on the heading whose isSuperDivision
     * is false.
     */
    private var isShowSubDivision = true
    /**
     * Only ever assigned non-null values. The title check compares it with false, so a null would
     * also leave the title unchanged.
     */
    private var isFromAssessmentScreen: Boolean? = false
    /**
     * Created anew in initializeView. showHideDivision reads it, so it must not run before
     * initializeView has assigned this field.
     */
    private lateinit var mAdapter: SimPerformanceAdapterKotlin
    private lateinit var viewModel: SimPerformanceViewModelKotlin
    /**
     * Replaced by a fresh dialog on every tap of the info icon. The close button dismisses
     * whichever instance was created last.
     */
    private lateinit var infoBottomSheetDialog: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // When activity is null or qBankApplicationContext() yields null, both lets are skipped
        // and the method falls through to return null, with no binding, view model or observers
        // set up.
        activity?.let {activity ->
            activity.qBankApplicationContext()?.let { application ->
                qbankApplication = application
                // The subscription's form id acts as a fallback for when no arguments were passed.
                application.subscription?.let {
                    formId = it.formId
                }

                arguments?.let {
                    // Arguments take precedence. Both keys default to 0 and false when absent.
                    formId = it.getInt("FORM_ID", 0)
                    isFromAssessmentScreen = it.getBoolean("IS_FROM_ASSESSMENT_SCREEN", false)
                }

                // Scoped to this fragment, so the instance and its loaded state outlive
                // configuration changes. That is why the fetches below are gated on
                // isFirsTimeLoaded().
                viewModel = ViewModelProviders.of(this@SimPerformanceFragmentKotlin).get(SimPerformanceViewModelKotlin::class.java)
                qbankApplication?.let {
                    // The service is passed in before any fetch is issued further down, so the
                    // view model has it for the first request. If the application has no service,
                    // initializeService is not called.
                    it.retrofitApiService?.let { retrofitService ->
                        viewModel.initializeService(retrofitService)
                    }
                }
                activity.hideAllToolbarOptions()
                // Inflated without attaching; the fragment machinery adds the returned root to the
                // container.
                simPerformanceLayout = SimPerformanceBinding.inflate(inflater, container, false)
                // Binds the view model's observable fields into the layout, so loading and
                // report-mode changes show up without further calls from here.
                simPerformanceLayout.loading = viewModel.isLoading
                simPerformanceLayout.isEPCReportView = viewModel.isEPCReportView
                // Order matters: the flag is inverted first, because getSimPerformanceFromServer
                // reads it to choose the endpoint. When isFirsTimeLoaded() is true, the report for
                // the new mode is fetched. Otherwise updateViewModelState() is called instead of
                // going to the server.
                simPerformanceLayout.oldScoreReportSwitch.setOnClickListener{
                   viewModel.isEPCReportView.invert()
                        if(viewModel.isFirsTimeLoaded()){
                            getSimPerformanceFromServer(formId)
                        }else{
                            viewModel.updateViewModelState()
                        }
                }
                // On the first creation this starts the load. On a recreated view the view model's
                // existing state reaches the screen through the collector instead.
                if(viewModel.isFirsTimeLoaded()){
                    getSimPerformanceFromServer(formId)
                }

                // The toolbar title is set only when the screen was not opened from the assessment
                // screen. The cast leaves the title untouched for other activity types.
                if (isFromAssessmentScreen == false) {
                    (activity as? SubscriptionActivity)?.supportActionBar?.title = TAG
                }
                // Started after the binding exists, because every branch of the collector writes
                // into simPerformanceLayout.
                initObservers()
                return simPerformanceLayout.root
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so any keyboard left open by the previous screen is
        // dismissed.
        activity?.closeKeyBoard()
    }

    /**
     * Collects UI state only while the view is at least STARTED. repeatOnLifecycle cancels
     * collection on stop and starts a new collect on each restart, so whatever the flow delivers
     * to a new subscriber is drawn again. Unhandled state types fall through to Unit.
     */
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.simPerformanceUiState.collect{ uiState ->
                    when(uiState){
                        is SimPerformanceUiState.FetchSuccess -> {
                            // Tablets render the full report natively and in the WebView. Phones
                            // rebuild the arc-and-list layout through initializeView.
                            if(activity?.isTablet() == true){
                                when(uiState.simPerformanceData){
                                    is SimPerformanceData.SimPerformance -> {
                                        setViews(simPerformanceData = uiState.simPerformanceData.simPerformanceData)
                                    }
                                    is SimPerformanceData.EPCSimPerformance -> {
                                        setEPCViews(simEpcDivisionPerformanceData = uiState.simPerformanceData.epcPerformanceData)
                                    }
                                }
                            }else{
                                // Re-runs initializeView on every fetch success. This creates a
                                // new adapter and re-attaches every listener, while the expand
                                // flags keep their values.
                                initializeView(uiState.simPerformanceData)
                            }
                        }
                        is SimPerformanceUiState.Error -> {
                            // Hides the report container before showing the dialog, so stale data
                            // is not left visible behind the error.
                            showHideLayouts(false)
                            showCustomExceptionDialog(uiState.customException)
                        }
                        is SimPerformanceUiState.RecalculateSuccess -> {
                            if(activity?.isTablet() == true){
                                when(uiState.simPerformanceData){
                                    is SimPerformanceData.SimPerformance -> {
                                        setViews(simPerformanceData = uiState.simPerformanceData.simPerformanceData)
                                    }
                                    is SimPerformanceData.EPCSimPerformance -> {
                                        setEPCViews(simEpcDivisionPerformanceData = uiState.simPerformanceData.epcPerformanceData)
                                    }
                                }
                            }else{
                                // Phones refresh only the arc after a recalculation. An EPC result
                                // makes the cast yield null, and setOverallPerformance then shows
                                // 0 for both scores through orZero.
                                setOverallPerformance((uiState.recalculateSimPerformanceData as? SimPerformanceData.SimPerformance)?.simPerformanceData)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a usable fragment manager. It also skips showing a dialog when one is
     * already up, so repeated errors do not stack dialogs.
     */
    private fun showCustomExceptionDialog(customException: CustomException) {
        getValidFragmentManager()?.let {
            if (!it.isCustomDialogAlreadyShowing()) {
                CustomDialogFragment().apply {
                    // User-facing errors get an OK-only dialog with the exception's message.
                    // Technical errors switch the dialog to its generic technical-error form and
                    // set no title or message.
                    if (!customException.isTechnicalError) {
                        setPositiveButtonText(CustomDialogFragment.OK)
                        // A title is applied only when getTitle() is neither null nor empty.
                        // Otherwise the dialog keeps its default title.
                        if (customException.getTitle()
                                .isNullOrEmpty()
                                .not()
                        ) customException.getTitle()?.let { title -> setTitle(title) }
                        setMessage(customException.message)
                        setDisplayNegativeButton(false)
                    } else {
                        setShowTechnicalErrorDialog(true)
                    }
                }.show(activity)
            }
        }
    }

    /**
     * Does nothing when the layout has no arc view, since the binding field is nullable. A null
     * report or null score fields are passed as 0 through orZero.
     */
    private fun setOverallPerformance(simPerformance: SimPerformanceKotlin?) {
        simPerformanceLayout.performanceArc?.apply {
            minimumWidth = 10
            animDuration = 2000
            showValue(activity?.isTablet() ?: false, simPerformance?.assessmentScore.orZero(), simPerformance?.usmleScore.orZero(), 100f, 800, 0, true)
        }
    }

    /**
     * Rebuilds the list from scratch: reset, the "Subjects" heading, then, if expanded, a tag row
     * plus one row per super division, followed by the same pattern for "Systems". For example,
     * with subjects collapsed and three sub-divisions, the list holds 6 items: Subjects, Systems,
     * SystemTag and three system rows.
     */
    private fun showHideDivision(simPerformanceData: SimPerformanceData) {
        mAdapter.resetListView()
        val simPerformanceDiv = SimPerformanceDivKotlin()
        simPerformanceDiv.divName = "Subjects"
        // Marking the row as a heading with isSuperDivision true is what makes the list click
        // handler toggle isShowSuperDivision for it.
        simPerformanceDiv.isSectionHeading = true
        simPerformanceDiv.isSuperDivision = true
        // Headings go through addSectionHeaderItem, all other rows through addItem.
        mAdapter.addSectionHeaderItem(SimPerformanceDivData.SimPerformanceDiv(simPerformanceDiv))

        if (isShowSuperDivision) {
            val rangeSimPerformanceDiv = SimPerformanceDivKotlin()
            // The tag row carries only this flag and a name, no scores.
            rangeSimPerformanceDiv.isSectionRangeTag = true
            rangeSimPerformanceDiv.divName = "SubjectTag"
            mAdapter.addItem(SimPerformanceDivData.SimPerformanceDiv(rangeSimPerformanceDiv))
            // Standard reports read superDivList and wrap each row as SimPerformanceDiv. EPC
            // reports read superDivisions and wrap each row as EPCSimPerformanceDiv. A null list
            // leaves only the tag row.
            when(simPerformanceData){
                is SimPerformanceData.SimPerformance -> {
                    simPerformanceData.simPerformanceData.superDivList?.forEach { simPerformance ->
                        mAdapter.addItem(SimPerformanceDivData.SimPerformanceDiv(simPerformance))
                    }
                }
                is SimPerformanceData.EPCSimPerformance -> {
                    simPerformanceData.epcPerformanceData.superDivisions?.forEach { simPerformance ->
                        mAdapter.addItem(SimPerformanceDivData.EPCSimPerformanceDiv(simPerformance))
                    }
                }
            }
        }

        val simPerformanceDiv1 = SimPerformanceDivKotlin()
        simPerformanceDiv1.divName = "Systems"
        simPerformanceDiv1.isSectionHeading = true
        // false routes taps on this heading to isShowSubDivision.
        simPerformanceDiv1.isSuperDivision = false
        mAdapter.addSectionHeaderItem(SimPerformanceDivData.SimPerformanceDiv(simPerformanceDiv1))

        if (isShowSubDivision) {
            val rangeSimPerformanceDiv1 = SimPerformanceDivKotlin()
            rangeSimPerformanceDiv1.isSectionRangeTag = true
            rangeSimPerformanceDiv1.divName = "SystemTag"
            mAdapter.addItem(SimPerformanceDivData.SimPerformanceDiv(rangeSimPerformanceDiv1))
            // Mirrors the subject block, using divList for standard reports and subDivisions for
            // EPC reports.
            when(simPerformanceData){
                is SimPerformanceData.SimPerformance -> {
                    simPerformanceData.simPerformanceData.divList?.forEach { simPerformance ->
                        mAdapter.addItem(SimPerformanceDivData.SimPerformanceDiv(simPerformance))
                    }
                }
                is SimPerformanceData.EPCSimPerformance -> {
                    simPerformanceData.epcPerformanceData.subDivisions?.forEach { simPerformance ->
                        mAdapter.addItem(SimPerformanceDivData.EPCSimPerformanceDiv(simPerformance))
                    }
                }
            }
        }
    }

    /**
     * Issues nothing when there is no subscription. Passes 0 as the first argument with the
     * subscription's qBank id and the current form id. The result comes back through the collector
     * as RecalculateSuccess.
     */
    private fun recalculatePerformance() {
        qbankApplication?.subscription?.let {
            viewModel.recalculateSimScore(0, it.getqBankId(), formId)
        }
    }

    /**
     * The endpoint is chosen by the EPC flag at call time. The parameter shadows the field, and
     * every caller here passes the field itself.
     */
    private fun getSimPerformanceFromServer(formId: Int) {
        qbankApplication?.subscription?.let {
            if(viewModel.isEPCReportView.get()){
                viewModel.getSimEPCPerformance(it.getqBankId(), formId)
            }else{
                viewModel.getSimPerformance(it.getqBankId(), formId)
            }

        }
    }

    /**
     * Phone rendering: shows the report container, wires the refresh and info icons, fills the EPC
     * header when in EPC mode, builds the list, and then draws the arc.
     */
    private fun initializeView(simPerformanceData: SimPerformanceData) {
        showHideLayouts(true)

        simPerformanceLayout.headerRefreshIcon?.setOnClickListener {
            // Exceptions thrown by the call are printed and swallowed, so a failing tap does not
            // crash the screen.
            try {
                recalculatePerformance()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        simPerformanceLayout.headerInfoIcon?.setOnClickListener {
            // The layout is inflated with no parent because it becomes the bottom sheet's content.
            val infoView = layoutInflater.inflate(R.layout.sim_performance_bottom_info_sheet, null)
            // The text is chosen when the icon is tapped, so it always matches the current report
            // mode. The two-argument Html.fromHtml overload requires API 24 or later.
            infoView.findViewById<CustomTextView>(R.id.text)
                .text = Html.fromHtml(resources.getText(if(viewModel.isEPCReportView.get()) R.string.sim_epc_performance_score_information_text else R.string.sim_performance_score_information_text).toString(),
                Html.FROM_HTML_MODE_COMPACT);
            // A new dialog is built per tap, using the inflated sheet as its content.
            infoBottomSheetDialog = BottomSheetDialog(requireContext())
            infoBottomSheetDialog.setContentView(infoView)
            infoBottomSheetDialog.show()
            val closeButton: Button = infoView.findViewById(R.id.close_button)
            if (!closeButton.hasOnClickListeners()) {
                // Dismisses the dialog created on this tap.
                closeButton.setOnClickListener {
                    infoBottomSheetDialog.dismiss()
                }
            }
        }

        // The EPC header values are set only when the flag is on and the data really is EPC. Null
        // scores show as "0". Standard mode leaves these views untouched.
        if(viewModel.isEPCReportView.get()) {
            (simPerformanceData as? SimPerformanceData.EPCSimPerformance)?.let {
                it.epcPerformanceData?.let { epcData ->
                    simPerformanceLayout.assessmentScore?.text = epcData.assessmentScore.orZero().toString()
                    simPerformanceLayout.epcScore?.text = epcData.epcScore.orZero().toString()
                }
            }
        }
        // Must be created before showHideDivision, which adds rows to it.
        mAdapter = SimPerformanceAdapterKotlin()
        showHideDivision(simPerformanceData)
        simPerformanceLayout.divisionListView?.apply {
            adapter = mAdapter
            // A tap on any row rebuilds the list. Only heading rows flip their block's flag and
            // swap the arrow: up when the block is collapsed, down when it is expanded. EPC rows
            // fail the cast, give a null superDiv, and so cause only a rebuild.
            setOnItemClickListener { parent, view, position, id ->
                val superDiv: SimPerformanceDivKotlin? =
                    (parent.getItemAtPosition(position) as? SimPerformanceDivData.SimPerformanceDiv)?.simPerformanceDiv
                if (superDiv?.isSectionHeading == true) {
                    val imageView: ImageView = view.findViewById(R.id.divTrayUpDownImg)
                    // isSuperDivision on the heading decides which block's flag is toggled.
                    if (superDiv.isSuperDivision == true) {
                        when {
                            isShowSuperDivision -> {
                                isShowSuperDivision = false
                                imageView.setImageResource(R.drawable.up_arrow_gray)
                            }
                            else -> {
                                isShowSuperDivision = true
                                imageView.setImageResource(R.drawable.down_arrow_gray)
                            }
                        }
                    } else {
                        when {
                            isShowSubDivision -> {
                                isShowSubDivision = false
                                imageView.setImageResource(R.drawable.up_arrow_gray)
                            }
                            else -> {
                                isShowSubDivision = true
                                imageView.setImageResource(R.drawable.down_arrow_gray)
                            }
                        }
                    }
                }
                // Rebuilds from the data captured when initializeView ran, not from any later
                // fetch.
                showHideDivision(simPerformanceData)
            }
        }
        // In EPC mode the cast yields null, so the arc shows 0 for both scores.
        setOverallPerformance((simPerformanceData as? SimPerformanceData.SimPerformance)?.simPerformanceData)
    }


    /**
     * Toggles the whole report container between VISIBLE and GONE. GONE also frees its layout
     * space.
     */
    private fun showHideLayouts(isShowReport: Boolean) {
        if (isShowReport) {
            simPerformanceLayout.scoreReportDataLayout.visibility = View.VISIBLE
        } else {
            simPerformanceLayout.scoreReportDataLayout.visibility = View.GONE
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJsString(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("'", "\\'")

    /**
     * Tablet rendering for standard reports. Does nothing for null data. It fills the header text,
     * wires the recalculate link, configures the WebView and installs its page-finished hook, then
     * loads the page. The hook must be in place before setHtmlViews so that it fires for this
     * load.
     */
    private fun setViews(simPerformanceData: SimPerformanceKotlin?) {
        simPerformanceData?.let {
            simPerformanceLayout.scoreReportDataLayout.visibility = View.VISIBLE
            qbankApplication?.let {
                // The user name is skipped entirely when the application reference is null.
                simPerformanceLayout.scoreUserNameTextView?.text =
                    resources.getString(R.string.scoreUserName, it.userInfo.firstName, it.userInfo.lastName)
            }
            // Formatted with %s, so a null field is shown as the text "null".
            simPerformanceLayout.scoreReportUserIdTextView?.text =
                String.format("User Id: %s", simPerformanceData.userId)
            simPerformanceLayout.scoreReportAssessmentScoreTextView?.text =
                String.format("${getString(R.string.assessmentScore)} %s", simPerformanceData.assessmentScore)
            simPerformanceLayout.scoreReportApproximateDigitScoreTextView?.text =
                String.format("${getString(R.string.app3DigitScore)} %s", simPerformanceData.usmleScore)
            simPerformanceLayout.scoreReportRecalculateTextView?.setOnClickListener {
                recalculatePerformance()
            }

            simPerformanceLayout.scoreReportWebView?.apply {
                webViewClient = SecureWebViewClient()
                // JavaScript is needed both for the page's script tags and for the
                // evaluateJavascript calls made after the page loads.
                settings.javaScriptEnabled = true
                // Wide viewport together with overview mode makes the page honour its viewport
                // meta tag and start zoomed out to fit the screen.
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false)

                // This client drives the data push: once the page has loaded, it calls page
                // functions with each division's scores.
                simPerformanceLayout.scoreReportWebView?.webViewClient = object :
                    WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Sends one call per super division, as
                        // setSuperDivisionListDisplay('name', scores). The name goes through
                        // escapeJsString, so "A\B" becomes 'A\\B'. The scores value is inserted as
                        // its plain string form. A null list sends nothing.
                        simPerformanceData.superDivList?.forEach { superDiv ->
                            simPerformanceLayout.scoreReportWebView?.evaluateJavascript(
                                "setSuperDivisionListDisplay('${escapeJsString(superDiv.divName)}'," +
                                        "${superDiv.scores})", null
                            )
                        }
                        // Same as above for sub-divisions, through setSubDivisionListDisplay. Both
                        // functions must be defined by the scripts that setHtmlViews includes.
                        simPerformanceData.divList?.forEach { subDiv ->
                            simPerformanceLayout.scoreReportWebView?.evaluateJavascript(
                                "setSubDivisionListDisplay('${escapeJsString(subDiv.divName)}'," +
                                        "${subDiv.scores})", null
                            )
                        }
                    }
                }
            }
            // Loaded last, so the onPageFinished hook installed above sees this page.
            setHtmlViews()
        }
    }

    /**
     * Builds and loads a single HTML page. The head pulls styles, jQuery, Bootstrap and
     * assessment_tablet.js. The body holds a report container with a subjects block and a systems
     * block, whose superDivScore and subDivScore elements are where the scores go, followed by an
     * info notice. The EPC flag is read once per part, so the page matches the mode in effect when
     * this runs.
     */
    private fun setHtmlViews() {
        // The asset base URL makes relative references such as styles.css and jquery-3.1.1.min.js
        // resolve inside the app's assets folder. about:blank is the history URL. The inline style
        // fixes the container at 680px with 270px columns on screens narrower than 700px, so it
        // scrolls sideways through overflow:auto. EPC mode adds header and score-column styles and
        // Lower/Border/Higher column headers. Standard mode puts a shaded band inside each score
        // area.
        simPerformanceLayout.scoreReportWebView?.loadDataWithBaseURL(
            "file:///android_asset/",
                "<html><" +
                        "head><meta name=\"viewport\" " +
                        "content=\"width=device-width, initial-scale=1.0\"><meta http-equiv=\"CACHE-CONTROL\" content=\"NO-CACHE\" /><link type=\"text/css\" rel=\"stylesheet\" " +
                        "href=\"styles.css\"></link><title>Score Report</title><script type=\"text/javascript\" " +
                        "src=\"jquery-3.1.1.min.js\"></script><script type=\"text/javascript\" src=\"assessment_tablet.js\">" +
                        "</script><script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>" +
                        "\n<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\"/>" +
                        "<script></script><style>\n" +
                        "                    #userScoreReport {\n" +
                        "                        width: 100%;\n" +
                        "                        overflow:auto;\n" +
                        "                    }\n" +
                        "                    .subjectDiv,.systemDiv {\n" +
                        "                        width: 300px\n" +
                        "                    }\n" +
                        "                      \n" +
                        "                    @media(max-width:700px){\n" +
                        "                        #userScoreReport{\n" +
                        "                            width: 680px;\n" +
                        "                        }\n" +
                        "                        .subjectDiv,.systemDiv{\n" +
                        "                            width: 270px\n" +
                        "                        }\n" +
                        "                    }\n" +
                        "                " +
                (if(viewModel.isEPCReportView.get()) "\n" +
                        "                        .categoryHeader {\n" +
                        "                            display: flex;\n" +
                        "                            background-color: #c9e6f2;\n" +
                        "                            height: 60px;\n" +
                        "                            align-items: center;\n" +
                        "                            font-weight: 700;\n" +
                        "                        }\n" +
                        "                        #superDivEPCScoreText, #subDivEPCScoreText,\n" +
                        "                        #superDivAvgEPCScoreText, #subDivAvgEPCScoreText {\n" +
                        "                            float: left;\n" +
                        "                            text-align: center;\n" +
                        "                        }\n" +
                        "                    " else "") +
                "</style></head<body>" +
                "<div id=\"userScoreReport\">\n" +
                (if(viewModel.isEPCReportView.get()) "         <div style=\"background-color: white;\">\n" +
                        "           <div class= \"subjectDiv \" style=\"float: left;\">\n" +
                        "               <div id=\"superDivNameDiv\"><div class=\"categoryHeader\" style=\"padding-left: 5px;\">Performance By Subject</div></div>\n" +
                        "                   <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div class= \"superDivEPCScore \" style=\"width: 120px; float: left;\">\n" +
                        "                   <div id=\"superDivEPCScoreText\" style=\"width: 120px; font-weight: 700;\"><div class=\"categoryHeader\" style=\"justify-content: center;\">Your EPC Score</div></div>\n" +
                        "                   <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div class= \"superDivAvgEPCScore \" style=\"width: 130px; float: left;\">\n" +
                        "                   <div id=\"superDivAvgEPCScoreText\" style=\"width: 130px;\"><div class=\"categoryHeader\" style=\"justify-content: center;\">Average EPC Score</div></div>\n" +
                        "                   <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div style=\"float: left; width: 150px;\">\n" +
                        "                    <div class=\"categoryHeader\">\n" +
                        "                       <div class=\"scoreComparison\" style=\"width: 150px;\">\n" +
                        "                           <div class=\"scoreComparisonHeader\" style=\"text-align: center;\">Score Comparison:</div>\n" +
                        "                           <div class=\"levels\" style=\"display: flex; flex-direction: row;\">\n" +
                        "                               <div class=\"titleLower\" style=\"width: 50px; text-align: center;\">Lower</div>\n" +
                        "                               <div class=\"titleBorder\" style=\"width: 50px; text-align: center;\">Border</div>\n" +
                        "                               <div class=\"titleHigher\" style=\"width: 50px; text-align: center;\">Higher</div>\n" +
                        "                           </div>\n" +
                        "                       </div>\n" +
                        "                    </div>\n" +
                        "                    <div style=\"position: relative; width: 150px;\" id=\"superDivScore\">\n" +
                        "                    </div>\n" +
                        "                <div>&nbsp;</div>\n" +
                        "             </div>\n" +
                        "             <div style=\"clear: both\"></div>\n" +
                        "        </div>\n" +
                        "        <div>&nbsp;</div>\n" +
                        "         <div style=\"background-color: white;\">\n" +
                        "                <div class= \"systemDiv \" style=\"float: left;\">\n" +
                        "                    <div id=\"subDivNameDiv\"><div class=\"categoryHeader\" style=\"padding-left: 5px;\">Performance By System</div></div>\n" +
                        "                    <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div class= \"subDivEPCScore \" style=\"width: 120px; float: left;\">\n" +
                        "                    <div id=\"subDivEPCScoreText\" style=\"width: 120px; font-weight: 700;\"><div class=\"categoryHeader\" style=\"justify-content: center;\">Your EPC Score</div></div>\n" +
                        "                    <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div class= \"subDivAvgEPCScore \" style=\"width: 130px; float: left;\">\n" +
                        "                    <div id=\"subDivAvgEPCScoreText\" style=\"width: 130px;\"><div class=\"categoryHeader\" style=\"justify-content: center;\">Average EPC Score</div></div>\n" +
                        "                    <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div style=\"float: left; width: 150px;\">\n" +
                        "                    <div class=\"categoryHeader\">\n" +
                        "                       <div class=\"scoreComparison\" style=\"width: 150px;\">\n" +
                        "                           <div class=\"scoreComparisonHeader\" style=\"text-align: center;\">Score Comparison:</div>\n" +
                        "                           <div class=\"levels\" style=\"display: flex; flex-direction: row;\">\n" +
                        "                               <div class=\"titleLower\" style=\"width: 50px; text-align: center;\">Lower</div>\n" +
                        "                               <div class=\"titleBorder\" style=\"width: 50px; text-align: center;\">Border</div>\n" +
                        "                               <div class=\"titleHigher\" style=\"width: 50px; text-align: center;\">Higher</div>\n" +
                        "                           </div>\n" +
                        "                       </div>\n" +
                        "                    </div>\n" +
                        "                    <div style=\"position: relative; width: 150px;\" id=\"subDivScore\">\n" +
                        "                    </div>\n" +
                        "                    <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div style=\"clear: both\"></div>\n" +
                        "        </div>\n" +
                        "        <div>&nbsp;</div>\n" +
                        "  </div>\n" +
                        "  <div class=\"alert alert-info\">\n" +
                        "        <ul>\n" +
                        "             <li>The content presented in this simulated examination is provided by UWorld for educational purposes only.</li>\n" +
                        "             <li>\n" +
                        "                 This assessment tool is not intended to predict your performance on the actual USMLE™, but is designed to help you assess relative strengths and weaknesses in different subjects and systems.\n" +
                        "             </li>\n" +
                        "             <li>\n" +
                        "                 * The 3-digit Assessment Score is calculated by UWorld using a proprietary algorithm based on UWorld historical data. The score is plotted on a scale of 200 to 800.\n" +
                        "             </li>\n" +
                        "             <li>\n" +
                        "                  ** The EPC score measures content mastered; it is calculated from the percentage of questions answered correctly, with statistical adjustments based on individual proficiency levels to account for variations in question difficulty. The score may be slightly lower or higher than the actual percentage of questions answered correctly. The score comparison boxes indicate whether your performance was statistically higher than, about the same as, or lower than, the average.\n" +
                        "             </li>\n" +
                        "        </ul>\n" +
                        "  </div>\n" else "         <div style=\"background-color: #eeeeee;\">\n" +
                        "                <div class= \"subjectDiv \" style=\"float: left;\">\n" +
                        "                    <div style=\"margin: 5px;\" id=\"superDivNameDiv\"><b>Subjects</b></div>\n" +
                        "                    <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div style=\"float: left; width: 400px;\">\n" +
                        "                    <div style=\"width: 400px; font-weight: 700; padding: 5px 0px;\">\n" +
                        "                        <div style=\"width: 133px; float: left; text-align: left;\">Lower</div>\n" +
                        "                        <div style=\"width: 133px; float: left; text-align: center;\">Border</div>\n" +
                        "                        <div style=\"width: 133px; float: left; text-align: right\">Higher&nbsp;</div>\n" +
                        "                        <div style=\"clear: both\"></div>\n" +
                        "                    </div>\n" +
                        "                    <div style=\"position: relative; background-color: #ffffff; width: 400px;\" id=\"superDivScore\">\n" +
                        "                        <div style=\"position: absolute; left: 180px; width: 40px; background-color: #cccc99; top: 0px; height: 100%; z-index: 0\">&nbsp;</div>\n" +
                        "                    </div>\n" +
                        "                    <div>&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div style=\"clear: both\"></div>\n" +
                        "        </div>\n" +
                        "        <div>&nbsp;</div>\n" +
                        "        <div style=\"background-color: #eeeeee;\">\n" +
                        "            <div class = \" systemDiv \"style=\"float: left;\">\n" +
                        "                <div style=\"margin: 5px;\" id=\"subDivNameDiv\"><b>Systems</b></div>\n" +
                        "                <div>&nbsp;</div>\n" +
                        "            </div>\n" +
                        "            <div style=\"float: left; width: 400px;\">\n" +
                        "                <div style=\"width: 400px; font-weight: 700; padding: 5px 0px;\">\n" +
                        "                    <div style=\"width: 133px; float: left; text-align: left;\">Lower</div>\n" +
                        "                    <div style=\"width: 133px; float: left; text-align: center;\">Border</div>\n" +
                        "                    <div style=\"width: 133px; float: left; text-align: right\">Higher&nbsp;</div>\n" +
                        "                    <div style=\"clear: both\"></div>\n" +
                        "                </div>\n" +
                        "                <div style=\"position: relative; background-color: #ffffff; width: 400px;\" id=\"subDivScore\">\n" +
                        "                    <div style=\"position: absolute; left: 180px; width: 40px; background-color: #cccc99; top: 0px; height: 100%; z-index: 0\">&nbsp;</div>\n" +
                        "                </div>\n" +
                        "                <div>&nbsp;</div>\n" +
                        "            </div>\n" +
                        "            <div style=\"clear: both\"></div>\n" +
                        "        </div>\n" +
                        "        <div>&nbsp;</div>\n" +
                        "  </div>\n" +
                        "        <div class=\"alert alert-info\">\n" +
                        "            <ul>\n" +
                        "                <li>The content presented in this simulated examination is provided by UWorld for educational purposes only.</li>\n" +
                        "                <li>\n" +
                        "                    This assessment tool is not intended to predict a participant's performance on the actual USMLE™, but is designed to help one assess relative strengths and weaknesses in different subjects and systems.\n" +
                        "                </li>\n" +
                        "                <li>\n" +
                        "                    Your performance is plotted on a scale of 200 to 800. The shaded region indicates the border line performance. Performance bands in subjects and systems indicate relative strengths and weaknesses, while the width of a band reflects the consistency of performance in a subject/system. A narrow band indicates consistent performance, while a wide band is suggestive of inconsistent performance.\n" +
                        "                </li>\n" +
                        "                <li>\n" +
                        "                    * The Assessment Score is calculated by UWorld and is based on its proprietary algorithm.\n" +
                        "                </li>\n" +
                        "                <li>\n" +
                        "                    ** The 3 Digit Score is calculated based on UWorld historical data. This is not intended to predict your performance on the actual USMLE<sup>TM</sup>.\n" +
                        "                </li>\n" +
                        "            </ul>\n" +
                        "        </div>\n") +
                "</body</html>", "text/html", "utf-8", "about:blank")
    }

    /**
     * Tablet rendering for EPC reports. Does nothing for null data. It follows the same order as
     * setViews: header text, WebView settings and hook, then setHtmlViews. There is no recalculate
     * link here.
     */
    private fun setEPCViews(simEpcDivisionPerformanceData: SimEpcDivisionPerformance?) {
        simEpcDivisionPerformanceData?.let {
            simPerformanceLayout.scoreReportDataLayout.visibility = View.VISIBLE

            // Safe calls here mean a missing application or user info yields null arguments, which
            // the string resource formats as "null".
            simPerformanceLayout.scoreUserNameTextView?.text =
                resources.getString(R.string.scoreUserName, qbankApplication?.userInfo?.firstName, qbankApplication?.userInfo?.lastName)

            simPerformanceLayout.scoreReportUserIdTextView?.text =
                String.format("User Id: %s", simEpcDivisionPerformanceData.userId)
            simPerformanceLayout.scoreReportAssessmentScoreTextView?.text =
                String.format("${getString(R.string.assessmentScore)} %s", simEpcDivisionPerformanceData.assessmentScore)
            // This view shows the EPC score in this mode, under the EPC label rather than the
            // three-digit label.
            simPerformanceLayout.scoreReportApproximateDigitScoreTextView?.text =
                String.format("${getString(R.string.epcScore)} %s", simEpcDivisionPerformanceData.epcScore)

            simPerformanceLayout.scoreReportWebView?.apply {
                webViewClient = SecureWebViewClient()
                // JavaScript is required for the setEPC… calls made once the page has loaded.
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(false)

                // The hook runs when the page finishes loading and pushes one row per division.
                simPerformanceLayout.scoreReportWebView?.webViewClient = (object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Only divisions with a non-null othersEpcScore are sent. Each call passes
                        // the escaped name, the user's EPC score, the comparison group's median,
                        // and the rate that getEPCScorePassingRate derives from the score and that
                        // group.
                        simEpcDivisionPerformanceData.superDivisions?.forEach { superDiv ->
                            val othersEPCScore = superDiv.othersEpcScore
                            othersEPCScore?.let {
                                simPerformanceLayout.scoreReportWebView?.evaluateJavascript("setEPCSuperDivisionListDisplay('${escapeJsString(superDiv.divisionName)}'," +
                                        "${superDiv.epcScore},${it.median},${CommonUtilsKotlin.getEPCScorePassingRate(superDiv.epcScore, it)})", null)
                            }
                        }
                        // Same as above for sub-divisions, through setEPCSubDivisionListDisplay.
                        simEpcDivisionPerformanceData.subDivisions?.forEach { subDiv ->
                            val othersEPCScore = subDiv.othersEpcScore
                            othersEPCScore?.let {
                                simPerformanceLayout.scoreReportWebView?.evaluateJavascript("setEPCSubDivisionListDisplay('${escapeJsString(subDiv.divisionName)}'," +
                                        "${subDiv.epcScore},${it.median},${CommonUtilsKotlin.getEPCScorePassingRate(subDiv.epcScore, it)})", null)
                            }
                        }
                    }
                })
            }
            // Called after the hook is installed, so the division calls run against the page
            // loaded here.
            setHtmlViews()
        }
    }

    companion object {
        /**
         * Also used as the toolbar title when the screen is not opened from the assessment screen.
         */
        const val TAG = "Score Report"
    }
}
