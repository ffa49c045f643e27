package com.garritec.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.CpaQuestionNavigatorAdapterKotlin
import com.garritec.adapters.QuestionNumberAdapterForPearsonTabletKotlin
import com.garritec.adapters.QuestionNumberAdapterKotlin
import com.garritec.config.QbankApplication
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.qBankId
import com.garritec.extensions.returnToLoginActivity
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums.ColorMode
import com.garritec.util.QbankEnums.QBANK_ID.CFA_LEVEL_1_2024
import com.garritec.util.QbankEnums.QBANK_ID.FNP
import com.garritec.util.QbankEnums.QBANK_ID.MPRE
import com.garritec.util.QbankEnums.QBANK_ID.NCLEX_PN
import com.garritec.util.QbankEnums.QBANK_ID.NCLEX_RN
import com.garritec.util.QbankEnums.QBANK_ID.PA
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.viewmodel.NavigatorViewModel

class NavigatorWindowActivityKotlin : PopupWindowActivity(), View.OnClickListener {

	private var parentLayout: LinearLayout? = null
	private var qbankApplication: QbankApplication? = null
	private var adapter: ArrayAdapter<*>? = null
	private val viewModel by lazy { ViewModelProviders.of(this)[NavigatorViewModel::class.java] }
	private val topLevelProduct by lazy { getTopLevelProduct() }
	private var isUserLeaving = false

	override fun onCreate(savedInstanceStateBundle: Bundle?) {
		// The no-title feature has to be requested before super.onCreate, because a window feature
		// can't be requested once the content view exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		super.onCreate(savedInstanceStateBundle)

		// If the application context isn't a QbankApplication, setup stops here and no layout is
		// ever set.
		qbankApplication = qBankApplicationContext() ?: return

		qbankApplication?.let {
			// With neither a generated test nor a generated exam there is no question list to
			// show, so the user is sent back to login.
			if (it.generatedTest == null && it.generateExam == null) {
				returnToLoginActivity()
			}
		}

		viewModel.apply {
			questionIndex = intent.getIntExtra("questIndex", 0)
			questionSequenceId = intent.getIntExtra("questionSequenceId", 0)
			colorMode = intent.getIntExtra("colorMode", ColorMode.WHITE.colorModeId)
			isEndTest = intent.getBooleanExtra("isEndTest", false)
			isSearchMode = intent.getBooleanExtra("isSearchMode", false)
			isReviewMode = intent.getBooleanExtra("isReviewMode", false)
			// When the extra is missing, the value the view model already holds is kept, so a
			// previous value survives recreation.
			lastTestIdVisited = intent.getIntExtra("lastTestIdVisited", lastTestIdVisited)
			hasUWorldInterface = intent.getBooleanExtra("hasUWorldInterface", false)
			// The theme must be applied before setupContentView inflates the layout, or the views
			// won't pick it up.
			setupTheme()
		}

		// Set an appropriate popup window layout w.r.t topLevelProduct and device type.
		setupContentView()

		parentLayout = findViewById(R.id.navigatorPopupHeader)

		// Sort views are set up before the adapters exist; clicks only re-sort the list held by
		// the view model.
		if (shouldEnableSortViews()) {
			setupSortViewsForNavigator()
		}

		setupGeneratedTestData()

		// Only the closed flag is restored from saved state; every other field is re-read from the
		// intent on recreation.
		if (savedInstanceStateBundle != null) {
			viewModel.navigatorActivityClosed =
				savedInstanceStateBundle.getBoolean("IS_NAVIGATOR_ACTIVITY_CLOSED")
		}

		// TAG: NAVIGATOR_INIT: Navigator related view's setup.
		initNavigator()
	}

	/**
	 * Set the theme based on the device type and topLevelProduct, or use the UWorld interface theme.
	 */
	private fun setupTheme() {
		val colorMode = viewModel.colorMode

		when {
			viewModel.hasUWorldInterface -> {
				setUWorldInterfaceColorTheme(colorMode)
			}
			// Only sepia and black have Pearson styles; any other color mode keeps the manifest
			// theme.
			isTablet && topLevelProduct == TopLevelProduct.MCAT -> {
				getThemeResIdByColorModeId(colorMode)?.let { setTheme(it) }
			}
			else -> {
				setCustomTheme(colorMode, topLevelProduct)
			}
		}
	}

	/**
	 * Get the theme resource ID based on the color mode ID.
	 */
	private fun getThemeResIdByColorModeId(colorModeId: Int): Int? {
		return when (colorModeId) {
			ColorMode.SEPIA.colorModeId -> R.style.PearsonSepia
			ColorMode.BLACK.colorModeId -> R.style.PearsonNight
			else -> null
		}
	}

	/**
	 * Set appropriate layout w.r.t topLevelProduct and device type.
	 */
	private fun setupContentView() {
		when {
			shouldShowCpaLayout() -> {
				setContentView(R.layout.question_navigator_popup_cpa)
			}
			isTablet && viewModel.hasUWorldInterface -> {
				setContentView(R.layout.qlist_popup_cfa)
			}
			else -> {
				setContentView(R.layout.qlist_popup)
			}
		}
	}

	private fun shouldShowCpaLayout(): Boolean {
		// The CPA layout uses a RecyclerView under the same qlistView id, so this check must stay
		// the same in setupContentView and initNavigator.
		return isTablet && !viewModel.hasUWorldInterface && topLevelProduct == TopLevelProduct.CPA && CommonUtilsKotlin.isNewCPA(qBankId)
	}

	/**
	 * Setup complete question list data for navigator.
	 */
	private fun setupGeneratedTestData() {
		if (qbankApplication?.generateExam != null) {
			viewModel.generateExam = qbankApplication?.generateExam

			// The exam map is keyed by the last visited test id. If that id is missing, this falls
			// back to the single generated test below.
			viewModel.generateExam?.generatedExamMap?.get(viewModel.lastTestIdVisited)?.let {
				viewModel.generatedTest = it
				viewModel.setupNavigatorQuestionList(qBankId)
				// The early return keeps the fallback from overwriting the test just taken from
				// the exam.
				return
			}
		}
		viewModel.generatedTest = qbankApplication?.generatedTest
		viewModel.setupNavigatorQuestionList(qBankId)
	}

	private fun initNavigator() {
		if (isTablet) {
			// Each pair is the fraction of screen width and height used in portrait or in
			// landscape, e.g. 0.5 by 0.7 on a landscape tablet.
			val (width, height) = CommonUtilsKotlin.getScaledSizePair(
				context = this,
				portraitSizeRatio = 0.7 to 0.6,
				landscapeSizeRatio = 0.5 to 0.7
			)

			parentLayout?.apply {
				layoutParams = layoutParams.apply {
					this.width = width
					this.height = height
				}
				gravity = Gravity.CENTER_VERTICAL
				setOnTouchListener(otl)
				invalidate()
			}
		}

		updateNotesColumnVisibility()

		// The window fills the screen so that touches outside the centered panel can reach the otl
		// touch listener.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
		window.statusBarColor = Color.TRANSPARENT

		if (shouldShowCpaLayout()) {
			initializeQuestionRecyclerViewForCpa()
		} else {
			initializeQuestionListView()
		}
	}

	private fun updateNotesColumnVisibility() {
		if (shouldHideNoteColumn()) {
			val notesLinearLayout = parentLayout?.findViewById<View>(R.id.notesLinearLayout)
			// On tablets the column is removed so the others widen; on phones it stays invisible
			// so the column widths don't shift.
			if (isTablet) {
				notesLinearLayout?.gone()
			} else {
				notesLinearLayout?.invisible()
			}
		}
	}

	private fun shouldHideNoteColumn(): Boolean {
		return topLevelProduct in setOf(TopLevelProduct.MCAT, TopLevelProduct.COLLEGEPREP) ||
			qBankId in setOf(PA.qbankId, FNP.qbankId, MPRE.qbankId) ||
			(topLevelProduct == TopLevelProduct.CPA && !viewModel.isReviewMode && qbankApplication?.generateExam != null)
	}

	/**
	 * Shows the sort icons and makes the column headers clickable for sorting.
	 */
	private fun setupSortViewsForNavigator() {
		val sortViewIds = listOf(
			R.id.questionSortTv,
			R.id.statusSortTv,
			R.id.markSortTv,
			R.id.notesSortTv
		)

		sortViewIds.forEach { id ->
			parentLayout?.findViewById<View>(id)?.visible()
		}

		val linearLayoutIds = listOf(
			R.id.questionLinearLayout,
			R.id.statusLinearLayout,
			R.id.markLinearLayout,
			R.id.notesLinearLayout
		)

		linearLayoutIds.forEach { id ->
			parentLayout?.findViewById<View>(id)?.setOnClickListener(this)
		}
	}

	private fun shouldEnableSortViews(): Boolean {
		return (!viewModel.isSearchMode && !intent.getBooleanExtra("isNgn", false) &&
			qBankId in setOf(PA.qbankId, NCLEX_RN.qbankId, NCLEX_PN.qbankId, FNP.qbankId, CFA_LEVEL_1_2024.qbankId)) ||
			  topLevelProduct in setOf(TopLevelProduct.PHARMACY, TopLevelProduct.COLLEGEPREP)
	}

	/**
	 * Initialize ListView related widgets to show QuestionList data.
	 */
	private fun initializeQuestionListView() {
		val qListView = findViewById<ListView>(R.id.qlistView)

		if (isTablet) {
			setupQuestionListViewForTablet()
		} else {
			setupQuestionListViewForMobile()
		}

		// The adapter is assigned only after one of the setup functions above has created it.
		qListView.adapter = adapter
		setupUnansweredCount()

		val product = qbankApplication?.subscription?.qbankMap?.get(qBankId)
		// In simulation mode rows can't be opened unless the test is being reviewed; an unknown
		// product counts as non-simulation.
		if (viewModel.isReviewMode || product?.isSimulationMode != true) {
			qListView.setOnItemClickListener { _, _, position, _ ->
				navigateToQuestion(position)
			}
		} else {
			qListView.isClickable = false
		}

		qListView.apply {
			// setSelection jumps straight to the row, and the smooth scroll then settles it into
			// view.
			setSelection(viewModel.questionIndex)
			smoothScrollToPosition(viewModel.questionIndex)
		}
	}

	/**
	 * Initialize a RecyclerView to show QuestionList in the navigator.
	 */
	private fun initializeQuestionRecyclerViewForCpa() {
		parentLayout?.findViewById<RecyclerView>(R.id.qlistView)?.apply {
			layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
			adapter = CpaQuestionNavigatorAdapterKotlin(
				viewModel.navigatorQuestionList,
				viewModel.questionIndex,
				viewModel.isSearchMode,
				viewModel.isReviewMode,
				::navigateToQuestion
			)
		}
	}

	/**
	 * Set up the question list view for tablet.
	 */
	private fun setupQuestionListViewForTablet() {
		findViewById<TextView>(R.id.questionNumberInfo)?.text = viewModel.getQuestionNumberInfo()

		// Tags are set on the question list before the adapter is built so that rows can show
		// them.
		viewModel.setQuestionTagForNavigator()

		adapter = QuestionNumberAdapterForPearsonTabletKotlin(
			this,
			viewModel.navigatorQuestionList,
			viewModel.isReviewMode,
			viewModel.isSearchMode,
			viewModel.questionSequenceId,
			viewModel.colorMode,
			qBankId,
			viewModel.hasUWorldInterface
		)
	}

	/**
	 * Set up the question list view for mobile.
	 */
	private fun setupQuestionListViewForMobile() {
		findViewById<TextView>(R.id.questionListTv)?.text = viewModel.getTestNameInfo()

		viewModel.setQuestionTagForNavigator()

		adapter = QuestionNumberAdapterKotlin(
			this@NavigatorWindowActivityKotlin,
			viewModel.navigatorQuestionList,
			viewModel.isReviewMode,
			viewModel.questionSequenceId,
			viewModel.colorMode,
			viewModel.isSearchMode,
			qBankId,
			viewModel.hasUWorldInterface
		)
	}

	/**
	 * Set up the unanswered count of the questions.
	 */
	private fun setupUnansweredCount() {
		if (shouldSetupUnansweredCount()) {
			val unansweredCountText = viewModel.unansweredCountText
			unansweredCountText?.let { text ->
				parentLayout?.findViewById<View>(R.id.unansweredTvLinearLayout)?.visible()
				parentLayout?.findViewById<TextView>(R.id.unansweredTv)?.text = text
			}
		}
	}

	private fun shouldSetupUnansweredCount(): Boolean {
		return CommonUtilsKotlin.isAsCollegePrep(topLevelProduct) &&
			viewModel.isEndTest && !viewModel.isReviewMode && isTablet
	}

	/**
	 * Navigate to a question specified by position.
	 * Outside college prep, an alert is shown instead if a previous question
	 * is incomplete or locked.
	 */
	internal fun navigateToQuestion(position: Int) {
		// The position is an index into the current, possibly sorted, navigatorQuestionList, which
		// must hold Question items or this cast throws.
		val questionItem = viewModel.navigatorQuestionList[position]
		if (!CommonUtilsKotlin.isAsCollegePrep(topLevelProduct) && viewModel.hasIncompleteOrLockedPrevQuestion(questionItem, position)) {
			showAlertDialog(
				title = null,
				message = getString(R.string.must_answer_previous_question),
				positiveLabel = getString(R.string.ok),
				onPositiveClick = { dialog ->
					dialog.dismiss()
				}
			)
			return
		}
		viewModel.updateSelectedQuestionIndex(questionItem)
		// updateSelectedQuestionIndex has to run first, since closeNavigator returns the view
		// model's questionIndex and questionSequenceId.
		closeNavigator(currentFocus)
	}

	fun onClickYes(view: View?) {
		val intent = Intent()
		intent.putExtra("endTestFlag", true)
		intent.putExtra("Activity_Paused", false)
		setResult(RESULT_OK, intent)
		finish()
	}

	/**
	 * Closes the Navigator activity and
	 * set the intent data to return back to the calling activity.
	 */
	fun closeNavigator(view: View?) {
		// The flag is set before it is put into the result, so callers always see true from this
		// path.
		viewModel.navigatorActivityClosed = true
		val intent = Intent()
		intent.putExtra("Activity_Paused", false)
		intent.putExtra("questionSequenceId", viewModel.questionSequenceId)
		intent.putExtra("result", viewModel.questionIndex)
		intent.putExtra("isPopupWindowActivityClosed", viewModel.navigatorActivityClosed)
		// The caller learns whether this close happened because the activity had been exited in
		// the background.
		intent.putExtra("exitedFromResume", isActivtyExited)
		setResult(RESULT_OK, intent)
		finish()
	}

	override fun onPause() {
		// Clearing the flag on pause means an ordinary pause isn't mistaken for a close;
		// onUserLeaveHint runs before onPause, so a leave keeps it true.
		viewModel.navigatorActivityClosed = isUserLeaving
		isUserLeaving = false
		super.onPause()
	}

	// Marks the navigator as closed when the user leaves the app.
	override fun onUserLeaveHint() {
		isUserLeaving = true
		viewModel.navigatorActivityClosed = true
		super.onUserLeaveHint()
	}

	public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed so the caller always gets the result intent rather than a plain
			// cancel.
			closeNavigator(currentFocus)
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun onResume() {
		super.onResume()
		// Close the navigator right away if the activity was exited while it was in the background.
		if (isActivtyExited) {
			closeNavigator(currentFocus)
		}
	}

	// region TAG: NAVIGATOR_SORT: On sort click, Navigator question list should be updated
	// 	and adapter's data set should change based on the latest question list.
	override fun onClick(view: View) {
		// Each sortable header's tag names its sort key; a view with no tag throws here.
		val sortViewTag = view.tag.toString()

		viewModel.onSortClick(
			tag = sortViewTag,
			onChangeSortIcon = { sortTag: String?, isDefaultTag: Boolean ->
				onChangeSortIcon(sortTag, isDefaultTag)
			}
		)


		// Get updated question list data.
		when (val adapter = adapter) {
			is QuestionNumberAdapterForPearsonTabletKotlin -> {
				adapter.questionList = viewModel.navigatorQuestionList
				adapter.notifyDataSetChanged()
			}
			is QuestionNumberAdapterKotlin -> {
				adapter.questionList = viewModel.navigatorQuestionList
				adapter.notifyDataSetChanged()
			}
		}
	}
	// endregion NAVIGATOR_SORT

	/**
	 * It changes sort icons on clicking the sort views.
	 * @param sortTag on which user has clicked.
	 * @param isPreviousTag if the present sortTag is same as previous.
	 */
	internal fun onChangeSortIcon(sortTag: String?, isPreviousTag: Boolean) {
		val sortViewId = when (sortTag) {
			"QUESTION_SORT" -> R.id.questionSortTv
			"STATUS_SORT" -> R.id.statusSortTv
			"MARK_SORT" -> R.id.markSortTv
			"NOTES_SORT" -> R.id.notesSortTv
			else -> null
		}
		// Clicking the same header again resets it to the neutral sort icon; otherwise the view
		// model's direction picks the caret.
		val icon = when {
			// Reset to default.
			isPreviousTag -> R.string.fa_sort
			// Sort in descending order.
			viewModel.sortAsDescending -> R.string.fa_caret_down
			// Sort in ascending order.
			else -> R.string.fa_caret_up
		}

		// Unknown tags map to no view, so the icon isn't changed.
		sortViewId?.let {
			parentLayout?.findViewById<TextView>(it)?.text = getString(icon)
		}
	}
}
