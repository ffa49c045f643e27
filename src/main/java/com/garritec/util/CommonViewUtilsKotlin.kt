/*
 * Groups stateless Android view helpers for the question-bank screens. They cover
 * performance-report row and header inflation, theme and drawable lookups, and dimming or showing
 * and hiding views. They also drive in-page keyword highlighting through WebView JavaScript, the
 * lecture action popup, bottom sheets and snackbars. The largest part builds the division
 * selection list and keeps it in sync. Each division row's view id equals its map key, and its
 * checkbox or radio tag holds "check" or "uncheck". The click handlers read that tag to decide the
 * toggle, then update both the row views and the shared map's checked flags.
 */
package com.garritec.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.adapters.CheckboxListRecyclerAdapterKotlin
import com.garritec.adapters.SortByFilterOptionsAdapter
import com.garritec.adapters.setTextColorAttr
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.Question
import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.bean.ui.SortByOption
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.BuryFlashcardSnackbarBinding
import com.garritec.databinding.FlashcardStudyStatsBinding
import com.garritec.databinding.LayoutPharmacyLectureFiltersBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.gone
import com.garritec.extensions.isTablet
import com.garritec.extensions.visible
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory

object CommonViewUtilsKotlin {

    /**
     * Division id that `addViewForDivision` compares against to decide when to insert a spacer row
     * above that division.
     */
    private const val OSTEOPATHIC_PRINCIPLES_AND_PRACTICE = 156

    /**
     * Maps status ids 1 to 7 to their drawables. Any other id, including null, returns 0, which is
     * not a valid drawable resource, so callers get no image for unknown statuses.
     */
    fun getCpaStatusTypeImg(statusTypeId: Int?): Int {
        return when (statusTypeId) {
            1 -> R.drawable.sp_ic_awaiting_activity
            2 -> R.drawable.sp_ic_getting_started
            3 -> R.drawable.sp_ic_making_progress
            4 -> R.drawable.sp_ic_getting_close
            5 -> R.drawable.sp_ic_targets_met
            6 -> R.drawable.sp_needs_improvement_icon
            7 -> R.drawable.sp_ic_low_iprovement
            else -> 0
        }
    }

    /**
     * Places the target markers along their bars with horizontal bias. One ConstraintSet is
     * reused, and each `clone` reloads it from the layout about to be changed, so the score
     * constraints never leak into the question layout.
     */
    fun setConstraintLayoutBias(scoreConstraintLayout: ConstraintLayout,
                                questionConstraintLayout: ConstraintLayout,
                                smartPathStats: SmartPathStatsKotlin) {
        val set = ConstraintSet()
        set.clone(scoreConstraintLayout)
        // The score is treated as a percentage: a target score of 75 gives a bias of 0.75, putting
        // the marker three quarters of the way across.
        val targetScoreBias: Float = (smartPathStats.targetScore / 100.0f).toFloat()
        set.setHorizontalBias(R.id.target_score, targetScoreBias)
        set.setHorizontalBias(R.id.target_score_image, targetScoreBias)
        set.applyTo(scoreConstraintLayout)

        set.clone(questionConstraintLayout)
        // Bias is the ratio of target to total questions, e.g. 30 of 120 gives 0.25. The `* 1.0f`
        // forces float division so the ratio is not truncated to 0.
        val targetQuestionsBias = smartPathStats.targetQuestions / (smartPathStats.totalQuestions * 1.0f)
        set.setHorizontalBias(R.id.target_questions, targetQuestionsBias)
        set.setHorizontalBias(R.id.target_question_image, targetQuestionsBias)
        set.applyTo(questionConstraintLayout)
    }
    /**
     * GONE removes the view from layout, whereas `showHideInvisible` keeps its space. A null view
     * is ignored.
     */
    fun showHideGone(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showHideInvisible(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sepia, black and gray modes each get their own style. Any unrecognised mode id falls back to
     * the default theme.
     */
    fun getUWorldInterfaceColorTheme(colorMode: Int): Int = when (colorMode) {
        QbankEnums.ColorMode.SEPIA.colorModeId -> R.style.UWorldDefaultSepiaTheme
        QbankEnums.ColorMode.BLACK.colorModeId -> R.style.UWorldDefaultNightTheme
        QbankEnums.ColorMode.GRAY.colorModeId -> R.style.UWorldDefaultGrayTheme
        else -> R.style.UWorldDefaultTheme
    }

    /**
     * Picks a popup theme from the product family and color mode. Gray mode has no variant here
     * and lands on the family's default. A null product matches no listed case and uses the
     * college-prep styles.
     */
    fun getCustomTheme(topLevelProduct: QbankEnums.TopLevelProduct?, colorMode: Int): Int {
        return when (topLevelProduct) {
            QbankEnums.TopLevelProduct.MCAT,
            QbankEnums.TopLevelProduct.LEGAL,
            QbankEnums.TopLevelProduct.NCLEX,
            QbankEnums.TopLevelProduct.BOARDS,
            QbankEnums.TopLevelProduct.PHARMACY,
            QbankEnums.TopLevelProduct.CFA -> {
                when (colorMode) {
                    QbankEnums.ColorMode.SEPIA.colorModeId -> R.style.PearsonSepia
                    QbankEnums.ColorMode.BLACK.colorModeId -> R.style.PearsonNight
                    else -> R.style.PearsonPopupWindowActivityTheme
                }
            }

            QbankEnums.TopLevelProduct.CPA -> when (colorMode) {
                QbankEnums.ColorMode.SEPIA.colorModeId -> R.style.CpaSepia
                QbankEnums.ColorMode.BLACK.colorModeId -> R.style.CpaNight
                else -> R.style.CpaPopupWindowActivityTheme
            }

            QbankEnums.TopLevelProduct.USMLE -> when (colorMode) {
                QbankEnums.ColorMode.SEPIA.colorModeId -> R.style.NbmeSepia
                QbankEnums.ColorMode.BLACK.colorModeId -> R.style.NbmeNight
                else -> R.style.NbmePopupWindowActivityTheme
            }

            else -> when (colorMode) {
                QbankEnums.ColorMode.SEPIA.colorModeId -> R.style.CollegePrepSepia
                QbankEnums.ColorMode.BLACK.colorModeId -> R.style.CollegePrepNight
                else -> R.style.CollegePrepPopupWindowActivityTheme
            }
        }
    }

    /**
     * Inflates a first-column row for the performance report without a parent. For an action row
     * the text is ignored and the action button layout is shown instead of the label.
     */
    fun getFirstItemMainView(
        layoutInflater: LayoutInflater,
        text: String,
        isActionView: Boolean,
        count: Int,
    ): View {
        val itemView = layoutInflater.inflate(R.layout.performance_reports_first_column_item, null)
        val textView = itemView.findViewById<View>(R.id.mainTextView) as TextView
        if (isActionView) {
            val actionView = itemView.findViewById<View>(R.id.actionViewButton) as ImageView
            // Tag includes the count so each action button is distinguishable, e.g. count 3 gives
            // "actionView3".
            actionView.tag = "actionView$count"
            textView.visibility = View.GONE
            itemView.findViewById<View>(R.id.actionViewLayout).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.performanceBarInvisivle).visibility = View.GONE
        } else {
            textView.text = text.replace("\n", " ")
        }
        return itemView
    }

    /**
     * Fills either the first or the main text view of a sub-list row. When the skills capsule is
     * selected, the performance bar is visible in the first column and invisible in other columns.
     * Being INVISIBLE, it still takes space there, with its width set to wrap content. A null text
     * leaves the label empty.
     */
    fun getFirstSubListItem(
        layoutInflater: LayoutInflater,
        text: String?,
        isFirstColumnText: Boolean,
        isMCATSKillsCapsuleSelected: Boolean,
    ): View {
        val itemView = layoutInflater.inflate(R.layout.performance_first_column_sublist_item, null)
        val textView: TextView = if (isFirstColumnText) {
            val first = itemView.findViewById<View>(R.id.firstTextView) as TextView
            first.visibility = View.VISIBLE
            if (isMCATSKillsCapsuleSelected) {
                val performanceBarImageView = itemView.findViewById<View>(R.id.performanceBarImg) as ImageView
                performanceBarImageView.visibility = View.VISIBLE
            }
            first
        } else {
            val second = itemView.findViewById<View>(R.id.mainTextView) as TextView
            if (isMCATSKillsCapsuleSelected) {
                val performanceBarImageView = itemView.findViewById<View>(R.id.performanceBarImg) as ImageView
                performanceBarImageView.visibility = View.INVISIBLE
                val params = performanceBarImageView.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                performanceBarImageView.layoutParams = params
            }
            second
        }
        textView.text = text?.replace("\n", " ")
        return itemView
    }

    /**
     * Builds a sortable column header whose tag is the column index. For NGN reports the correct,
     * incorrect and omitted headers are wrapped in the `ngn_test_analysis_title` format string;
     * every other header just has newlines flattened to spaces.
     */
    fun getHeaderView(
        layoutInflater: LayoutInflater,
        text: String,
        isImageUpward: Boolean,
        index: Int,
        context: Context,
        isNgn: Boolean,
    ): View {
        val itemView = layoutInflater.inflate(R.layout.performance_reports_header_item, null)
        val headerTextView = itemView.findViewById<View>(R.id.headerTextView) as TextView
        if (isNgn) {
            if (text == PerformanceReportHeaderCategory.CORRECT.headerCategoryDesc
                || text == PerformanceReportHeaderCategory.INCORRECT.headerCategoryDesc
                || text == PerformanceReportHeaderCategory.OMITTED.headerCategoryDesc) {
                headerTextView.text = String.format(context.resources.getString(R.string.ngn_test_analysis_title), text)
            }
            else{
                headerTextView.text = text.replace("\n", " ")
            }
        }
        else {
            headerTextView.text = text.replace("\n", " ")
        }
        val sortView = itemView.findViewById<View>(R.id.headerTextSortView) as ImageView
        // Upward sorting swaps in the up arrow. Otherwise the layout's own arrow stays, except for
        // the action column, which has no sort icon. An action header with upward sorting still
        // shows the arrow.
        if (isImageUpward) {
            sortView.setImageDrawable(context.resources.getDrawable(R.drawable.up_arrow_gray, null))
        } else {
            if (text == PerformanceReportHeaderCategory.ACTION.headerCategoryDesc) {
                sortView.visibility = View.GONE
            }
        }
        itemView.tag = index
        return itemView
    }

    /**
     * Checks for a fragment added under the "CUSTOM_DIALOG_TAG" tag. A null manager counts as not
     * showing.
     */
    fun isCustomDialogAlreadyShowing(fragmentManager: FragmentManager?): Boolean {
        return fragmentManager?.findFragmentByTag("CUSTOM_DIALOG_TAG") != null
    }

    /**
     * Requires the activity layout to hold a FrameLayout with id `container_body`; otherwise the
     * non-null typed assignment throws. The foreground drawable is set to alpha 150 out of 255 to
     * darken content behind a popup.
     */
    fun dimLayout(activity: Activity) {
        val fl: FrameLayout = activity.findViewById(R.id.container_body)
        fl.foreground = activity.resources.getDrawable(R.drawable.foreground_for_popup, null)
        fl.foreground?.alpha = 150
    }

    /**
     * Removing the foreground undoes `dimLayout(Activity)`.
     */
    fun unDimLayout(activity: Activity) {
        val fl: FrameLayout = activity.findViewById(R.id.container_body)
        fl.foreground = null
    }

    /**
     * View overload dims by alpha instead of a foreground, so `unDimLayout(View)` restores full
     * opacity with 1.
     */
    fun dimLayout(view: View?, opacity: Float) {
        view?.alpha = opacity
    }

    fun unDimLayout(view: View?) {
        view?.alpha = 1f
    }

    /**
     * Shows the omitted, incorrect or correct icon and its color for the user's answer.
     * @param yourAnswerIconTextView to change its text and color
     */
    fun setTextAndIconForUserAnswer(resources: Resources, question: Question, yourAnswerIconTextView: TextView) {
        // Omitted takes priority over incorrect, and any question flagged as neither is shown as
        // correct.
        if (question.omitted == 1) {
            yourAnswerIconTextView.text = resources.getString(R.string.fa_omitted)
            yourAnswerIconTextView.setTextColor(resources.getColor(R.color.omitted))
        } else if (question.incorrect == 1) {
            yourAnswerIconTextView.text = resources.getString(R.string.fa_incorrect)
            yourAnswerIconTextView.setTextColor(resources.getColor(R.color.incorrect))
        } else {
            yourAnswerIconTextView.text = resources.getString(R.string.fa_correct)
            yourAnswerIconTextView.setTextColor(resources.getColor(R.color.correct))
        }
    }

    /**
     * Wires the lecture filter panel to the shared `itemFilters`: a checkbox adapter for the
     * filter items and a sort-by adapter for the sort options. Button clicks go to the callbacks.
     * The same binding is returned for chaining.
     */
    fun setupFiltersBinding(
        filtersBinding: LayoutPharmacyLectureFiltersBinding,
        itemFilters: CombinedItemFilters,
        onSortByOptionChecked: (sortByOption: SortByOption) -> Unit,
        onResetClick: () -> Unit,
        onApplyFilter: () -> Unit,
    ): LayoutPharmacyLectureFiltersBinding {

        val layoutParams = filtersBinding.updateButton.layoutParams as LinearLayout.LayoutParams
        // The update button takes a smaller share of the row on tablets (0.6 versus 0.8).
        layoutParams.weight = if (filtersBinding.root.context.isTablet) 0.6f else 0.8f
        filtersBinding.updateButton.layoutParams = layoutParams
        val filtersAdapter = CheckboxListRecyclerAdapterKotlin(itemFilters)
        filtersBinding.lecturesFiltersRecyclerView.setHasFixedSize(true)
        filtersBinding.lecturesFiltersRecyclerView.adapter = filtersAdapter
        val sortByItemAdapter = SortByFilterOptionsAdapter(
            itemFilters.sortByItems,
            itemFilters.selectedSortByOption,
            onSortByOptionChecked
        )
        filtersBinding.sortByRecyclerView.adapter = sortByItemAdapter

        // The caller's reset runs first, so both adapters redraw from already-reset state: the
        // sort list clears its check and the checkbox list is refreshed.
        filtersBinding.resetButton.setOnClickListener {
            onResetClick()
            sortByItemAdapter.resetCheck()
            filtersAdapter.updateItems(true)
        }
        filtersBinding.updateButton.setOnClickListener {
            onApplyFilter()
        }
        return filtersBinding
    }

    /**
     * Returns the label text followed by two color ints: the "new" text with yellow and orange
     * shades when `isNewTag` is true, otherwise the "updated" text with two blue shades.
     */
    fun getNewOrUpdatedResources(context: Context, isNewTag:Boolean): Triple<String, Int, Int>{
        return if(isNewTag) Triple(
            context.getString(R.string.new_exclamation),
            context.getColorByResId(R.color.light_yellow_e6ba00),
            context.getColorByResId(R.color.orange_fff5cc)
        ) else Triple(
            context.getString(R.string.updated),
            context.getColorByResId(R.color.blue_0079d2),
            context.getColorByResId(R.color.blue_eaf1ff)
        )
    }

    /**
     * Shows the lecture action menu as a drop-down under the anchor and returns the window so the
     * caller can dismiss it. All nine known action entries are hidden first, then only the ids in
     * `fabActionList` are shown, so entries from an earlier call never linger.
     */
    fun openLectureFabMenu(
        anchor: View,
        lectureFabView: View,
        fabActionList: List<Int>,
        elevation: Float,
        fabMenuDropDownOffset: Pair<Int, Int>,
        onDismissListener:(()-> Unit)? = null
    ): PopupWindow {
        listOf(
            R.id.handout,
            R.id.myNotebook,
            R.id.add_note,
            R.id.lecture_feedback,
            R.id.create_test,
            R.id.outline,
            R.id.review_slides,
            R.id.review_flashcards,
            R.id.flashcards
        ).forEach {
            lectureFabView.findViewById<View>(it).gone()
        }
        fabActionList.forEach {
            lectureFabView.findViewById<View>(it).visible()
        }
        // The anchor is passed as the initial content, but it is replaced by `lectureFabView`
        // before the popup is shown.
        val popWindow = PopupWindow(
            anchor,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popWindow.contentView = lectureFabView
        popWindow.isFocusable = true
        popWindow.elevation = elevation
        // The dismiss listener is always installed and simply does nothing when no callback is
        // supplied.
        popWindow.setOnDismissListener {
            onDismissListener?.invoke()
        }

        // The offset pair supplies the x then y shift from the anchor's bottom-left corner.
        popWindow.showAsDropDown(
            anchor,
            fabMenuDropDownOffset.first,
            fabMenuDropDownOffset.second
        )
        return popWindow
    }

    /**
     * Delegates to `CommonViewUtils.callJavaScript` with a script that clears highlights added by
     * `highlightSearchKeyword`. A null WebView is skipped.
     */
    fun removeAllHighlightSearchKeyword(webView: WebView?) {
        if (webView != null) {
            CommonViewUtils.callJavaScript(webView, "MyApp_RemoveAllHighlights();", null)
        }
    }

    /**
     * Runs the script only when there is a WebView and a non-blank script. The optional callback
     * receives the script's result as a string.
     */
    fun callJavaScript(webView: WebView?, jsMethod: String?, callback: ValueCallback<String>?) {
        if (webView != null && !jsMethod.isNullOrBlank()) {
            webView.evaluateJavascript(jsMethod, callback)
        }
    }

    /**
     * Skips null WebViews and blank keywords. For keyword it's with matchCase true, the script
     * becomes MyApp_HighlightAllOccurencesOfString('it\'s',true);.
     */
    fun highlightSearchKeyword(webView: WebView?, keyword: String?, matchCase: Boolean) {
        if (!keyword.isNullOrBlank() && webView != null) {
            // Escape the keyword so it stays inside the quoted JavaScript string literal
            val escapedKeyword = keyword.replace("\\", "\\\\").replace("'", "\\'")
            val jsMethodToHighlightKeyword = String.format(
                "MyApp_HighlightAllOccurencesOfString('%s',%s);",
                escapedKeyword,
                matchCase
            )
            callJavaScript(webView, jsMethodToHighlightKeyword, null)
        }
    }

    /**
     * Rebuilds the division list from scratch: existing rows are removed, then one row is added
     * per map entry in the map's iteration order. A null map leaves the container empty.
     */
    fun populateViewsForDivisionList(
        inflater: LayoutInflater?,
        divisionSelectionCountMap: Map<Int, DivisionSelectionCount>?,
        parentLayout: ViewGroup,
        clickListener: View.OnClickListener?,
        resources: Resources,
        isShelf: Boolean,
        freeTrialDivisionSelectionCountMap: Map<Int, DivisionSelectionCount>?,
        isFreeTrial: Boolean,
        questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest?,
        isNgn: Boolean
    ) {
        if (parentLayout.childCount > 0)
            parentLayout.removeAllViews()

        divisionSelectionCountMap?.entries?.forEachIndexed { index, item ->
            addViewForDivision(index, resources, inflater, item.value, parentLayout, clickListener, isShelf, freeTrialDivisionSelectionCountMap, item.key, isFreeTrial, questionTypeForCreateTest, isNgn)
        }
    }

    /**
     * Inflates one division row whose view id is the division id. The click handlers later find
     * rows, and the "All Divisions" row with id 0, through that id. `isRebus` receives the
     * caller's `isShelf` flag.
     */
    private fun addViewForDivision(
        diveisonIndex: Int,
        resources: Resources,
        layoutInflater: LayoutInflater?,
        division: DivisionSelectionCount?,
        containerLayout: ViewGroup?,
        onClickListener: View.OnClickListener?,
        isRebus: Boolean,
        freeTrialDivisionListMap: Map<Int, DivisionSelectionCount>?,
        division_id: Int,
        isFreeTrialUser: Boolean,
        questionType: QbankEnums.QuestionTypeForCreateTest?,
        isNgn: Boolean
    ) {
        division?.let {
            // A spacer row goes above this division, but not when it is among the first two
            // entries.
            if (it.id == OSTEOPATHIC_PRINCIPLES_AND_PRACTICE && diveisonIndex > 1) {
                val space = layoutInflater?.inflate(R.layout.empty_row, null)
                containerLayout?.addView(space)
            }

            val showingRowView = layoutInflater?.inflate(R.layout.radio_button_list_item, null)
            showingRowView?.tag = "division"
            showingRowView?.id = it.id
            val divisionTV = showingRowView?.findViewById<View>(R.id.label) as TextView?
            divisionTV?.text = it.name?.replace("\n", " ")
            // With this flag set, the row whose id is 0 shows no count.
            if (isRebus && it.id == 0) {
                //Do not show count
            } else {
                val countTextView: TextView? =
                    showingRowView?.findViewById(R.id.countTextView)
                var countString = StringBuilder()
                // Divisions with abstracts show both counts, e.g. 3 abstracts and 40 questions
                // give "3P / 40Q". Otherwise only the question count is shown, followed by the NGN
                // count for NGN type-0 tests.
                if (it.abstractCount > 0) {
                    countString = StringBuilder()
                        .append(it.abstractCount).append("P / ").append(it.questionCount).append("Q")
                }else {
                    countString.append(it.questionCount)

                    if (isNgn && questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_0)
                        countString.append(resources.getString(R.string.ngn_q_count).format(it.ngnQuestionCount))
                }
                countTextView?.visible()
                countTextView?.text = countString.toString()
            }
            // Free-trial users also see the trial question count for this division, looked up by
            // its id. That panel shares the row's click listener.
            if (isFreeTrialUser) {
                val freeTrialTextView = showingRowView?.findViewById<View>(R.id.freeTrial) as TextView?
                freeTrialTextView?.text = freeTrialDivisionListMap?.get(division_id)?.questionCount.toString()
                val freeTrialLayout = showingRowView?.findViewById<View>(R.id.llFreeTrial) as LinearLayout?
                freeTrialLayout?.visible()
                freeTrialLayout?.setOnClickListener(onClickListener)
            }
            showingRowView?.contentDescription = "checkbox"
            val checkBox = showingRowView?.findViewById<View>(R.id.checkBoxTV) as CustomTextView?
            checkBox?.visible()
            // The tag records state for `performClickForCheckBoxOnDivision`. A checked box uses
            // the solid icon font and accent color; an unchecked one uses the light font and gray.
            if (it.checked) {
                checkBox?.tag = "check"
                checkBox?.text = resources.getString(R.string.fa_check_square)
                checkBox?.setTextColor(ContextCompat.getColor(checkBox.context, R.color.acolor))
                checkBox?.typeface =
                    FontManager.getTypeface(layoutInflater?.context, resources.getString(R.string.fa_solid))
            } else {
                checkBox?.tag = "uncheck"
                checkBox?.text = resources.getString(R.string.fa_square)
                checkBox?.setTextColor(ContextCompat.getColor(checkBox.context, R.color.gray_aeaeae))
                checkBox?.typeface =
                    FontManager.getTypeface(layoutInflater?.context, resources.getString(R.string.fa_light))
            }
            showingRowView?.setOnClickListener(onClickListener)
            containerLayout?.addView(showingRowView)
        }
    }

    /**
     * Toggles a division row's checkbox based on its current tag, restyles it, then updates the
     * sibling rows and the map through the row's parent. The row's id is the division key. Nothing
     * happens for a null view, an empty map, or a row with no checkbox.
     */
    fun performClickForCheckBoxOnDivision(
        view: View?,
        divisionSelectionCountMap: Map<Int, DivisionSelectionCount>?,
        resources: Resources
    ) {
        if (divisionSelectionCountMap.isNullOrEmpty() || view == null) return
        val checkBox = view.findViewById<View>(R.id.checkBoxTV) as CustomTextView? ?: return
        if ("check" == checkBox.tag) {
            checkBox.tag = "uncheck"
            checkBox.text = resources.getString(R.string.fa_square)
            checkBox.setTextColor(ContextCompat.getColor(checkBox.context, R.color.gray_aeaeae))
            checkBox.typeface = FontManager.getTypeface(view.context, resources.getString(R.string.fa_light))
            val parent = view.parent as? View
            if (parent != null) {
                setUnCheckForCheckbox(parent, divisionSelectionCountMap, view.id, resources)
            }
        } else {
            checkBox.tag = "check"
            checkBox.text = resources.getString(R.string.fa_check_square)
            checkBox.setTextColor(ContextCompat.getColor(checkBox.context, R.color.acolor))
            checkBox.typeface = FontManager.getTypeface(view.context, resources.getString(R.string.fa_solid))
            val parent = view.parent as? View
            if (parent != null) {
                setCheckForCheckbox(parent, divisionSelectionCountMap, view.id, resources)
            }
        }
    }

    /**
     * Selects a division's radio button only if it is currently unchecked, so tapping the selected
     * row does nothing. The other rows are then cleared through the parent view.
     */
    fun performClickForRadioOnDivision(
        view: View?,
        divisionSelectionCountMap: Map<Int, DivisionSelectionCount>?
    ) {
        if (divisionSelectionCountMap.isNullOrEmpty() || view == null) return
        val radioButton = view.findViewById<View>(R.id.listViewRadioButton)
        if (radioButton != null && radioButton.tag == "uncheck") {
            radioButton.tag = "check"
            radioButton.background = ContextCompat.getDrawable(radioButton.context, R.drawable.radiobutton_selected)
            val parentView = view.parent as? View
            if (parentView != null) {
                setCheckForRadioButton(parentView, divisionSelectionCountMap, view.id)
            }
        }
    }

    /**
     * Checking id 0 checks every division and its row. Checking another division also checks the
     * id 0 row once every non-zero division is checked. Example: with keys 0, 1 and 2 and only 1
     * checked, checking 2 leaves no unchecked non-zero key, so 0 becomes checked too.
     */
    private fun setCheckForCheckbox(
        parentView: View?,
        divisionListMap: Map<Int, DivisionSelectionCount>?,
        clickedTagID: Int,
        resources: Resources
    ) {
        if (clickedTagID == 0) {
            //All Divisions
            if (divisionListMap != null) {
                for (item in divisionListMap.entries) {
                    item.value.checked = true
                    // Rows are located by the division key because each row's view id was set to
                    // it.
                    val individualDivisionView = parentView?.findViewById<LinearLayout>(item.key)
                    val imageView = individualDivisionView?.findViewById<View>(R.id.checkBoxTV) as CustomTextView?
                    imageView?.text = resources.getString(R.string.fa_check_square)
                    imageView?.setTextColor(ContextCompat.getColor(imageView.context, R.color.acolor))
                    imageView?.tag = "check"
                    imageView?.typeface = FontManager.getTypeface(individualDivisionView?.context, resources.getString(R.string.fa_solid))
                }
            }
        } else {
            if (divisionListMap != null) {
                divisionListMap[clickedTagID]?.checked = true
            }
            var remainingSelected = true
            if (divisionListMap != null) {
                for (key in divisionListMap.keys) {
                    if (key != 0) {
                        if (divisionListMap[key]?.checked == false) {
                            remainingSelected = false
                            break
                        }
                    }
                }
            }
            if (remainingSelected) {
                val allDivisionsSelectionView = parentView?.findViewById<LinearLayout>(0)
                val imageView = allDivisionsSelectionView?.findViewById<View>(R.id.checkBoxTV) as CustomTextView?
                imageView?.text = resources.getString(R.string.fa_check_square)
                imageView?.setTextColor(ContextCompat.getColor(imageView.context, R.color.acolor))
                imageView?.tag = "check"
                imageView?.typeface = FontManager.getTypeface(allDivisionsSelectionView?.context, resources.getString(R.string.fa_solid))

                divisionListMap?.get(0)?.checked = true
            }
        }
    }

    /**
     * The reverse of `setCheckForCheckbox`. Unchecking id 0 clears every division. Unchecking any
     * single division always clears the id 0 row and flag, because not all divisions remain
     * selected.
     */
    private fun setUnCheckForCheckbox(
        parentView: View?,
        divisionListMap: Map<Int, DivisionSelectionCount>?,
        checkedTagID: Int,
        resources: Resources
    ) {
        if (checkedTagID == 0) {
            //All Divisions
            if (divisionListMap != null) {
                for (item in divisionListMap.entries) {
                    item.value.checked = false
                    val individualDivisionView = parentView?.findViewById<LinearLayout>(item.key)
                    val checkBox = individualDivisionView?.findViewById<View>(R.id.checkBoxTV) as CustomTextView?
                    checkBox?.text = resources.getString(R.string.fa_square)
                    checkBox?.setTextColor(ContextCompat.getColor(checkBox.context, R.color.gray_aeaeae))
                    checkBox?.tag = "uncheck"
                    checkBox?.typeface = FontManager.getTypeface(individualDivisionView?.context, resources.getString(R.string.fa_light))
                }
            }
        } else {
            if (divisionListMap != null) {
                divisionListMap[checkedTagID]?.checked = false
            }
            val allDivisionsSelectionView = parentView?.findViewById<LinearLayout>(0)
            val checkBox = allDivisionsSelectionView?.findViewById<View>(R.id.checkBoxTV) as CustomTextView?
            checkBox?.text = resources.getString(R.string.fa_square)
            checkBox?.setTextColor(ContextCompat.getColor(checkBox.context, R.color.gray_aeaeae))
            checkBox?.tag = "uncheck"
            checkBox?.typeface = FontManager.getTypeface(allDivisionsSelectionView?.context, resources.getString(R.string.fa_light))
            if (divisionListMap != null) {
                divisionListMap[0]?.checked = false
            }
        }
    }

    /**
     * Leaves only the clicked key checked in the map. Only the other rows are restyled here,
     * because the caller has already styled the clicked radio button.
     */
    private fun setCheckForRadioButton(parentView: View, divisionListMap: Map<Int, DivisionSelectionCount>, clickedTagID: Int) {
        for (item in divisionListMap.entries) {
            if (item.key == clickedTagID) {
                item.value.checked = true
            } else {
                item.value.checked = false
                val showingRowView = parentView.findViewById<View>(item.key)
                val radioButton = showingRowView?.findViewById<View>(R.id.listViewRadioButton)
                if (radioButton != null) {
                    radioButton.background = ContextCompat.getDrawable(radioButton.context, R.drawable.radiobutton_unselected)
                    radioButton.tag = "uncheck"
                }
            }
        }
    }

    /**
     * Returns null when there is no context. Otherwise it inflates the study stats layout, wires
     * the loading flag and back click, and lets the caller fill the binding before the dialog is
     * built.
     */
    fun setupStudyStatBottomSheet(
        context: Context?,
        layoutInflater: LayoutInflater,
        isLoading: ObservableBoolean,
        onLayoutInitialized: (FlashcardStudyStatsBinding) -> Unit,
        onShow: (DialogInterface) -> Unit,
        onDismiss: (DialogInterface) -> Unit,
        onBackClick: () -> Unit
    ): BottomSheetDialog? {
        return context?.let {
            val screenHeight =
                context.resources.displayMetrics.heightPixels

            val studyStatsBindingScreen =
                FlashcardStudyStatsBinding.inflate(layoutInflater).also { stats ->
                    stats.isLoading = isLoading
                    // The bottom spacer and the peek height both use the full screen height, so
                    // the sheet's peek height equals the screen height.
                    stats.bottomSpacing.layoutParams.height = screenHeight
                    stats.backIcon.setOnClickListener {
                        onBackClick()
                    }
                    onLayoutInitialized(stats)
                }

            context.buildBottomSheetDialog(
                rootView = studyStatsBindingScreen.root,
                peekHeight = screenHeight,
                onShow = onShow,
                onDismiss = onDismiss
            )
        }
    }

    /**
     * Builds a snackbar that lasts 5000 ms with empty built-in text and places the custom layout
     * inside it. Its dismiss button closes it early.
     */
    fun showRebuildCustomStudySnackBar(numberOfDays:Int, root:View, layoutInflater: LayoutInflater){
        val snackBar = Snackbar.make(root, "", 5000)
        val snackBarBinding = BuryFlashcardSnackbarBinding.inflate(layoutInflater)
        snackBarBinding.message.text = "You have rebuilt this deck with review ahead interval of $numberOfDays days"
        snackBarBinding.dismiss.setOnClickListener {
            snackBar.dismiss()
        }
        val layout = snackBar.view as? Snackbar.SnackbarLayout
        layout?.let {
            // Padding is cleared and the custom view uses -1 (MATCH_PARENT) for both sizes, so it
            // fills the snackbar.
            it.setPadding(0, 0, 0, 0)
            it.addView(snackBarBinding.root, LinearLayout.LayoutParams(-1, -1))
        }
        snackBar.show()
    }

    /**
     * Applies each theme color attribute to its paired TextView. Null views are skipped.
     */
    fun bulkUpdateTextColorWithAttr(vararg viewAttrPair: Pair<TextView?, Int>){
        for (pair in viewAttrPair){
            pair.first?.apply { setTextColorAttr(pair.second) }
        }
    }

    fun bulkUpdateBackgroundColorWithAttr(vararg viewAttrPair: Pair<View?, Int>){
        for (pair in viewAttrPair){
            pair.first?.apply {
                // The color attribute is resolved from the theme of the view itself, so views in
                // differently themed contexts may get different colors.
                setBackgroundColor(MaterialColors.getColor(this, pair.second))
            }
        }
    }
}
