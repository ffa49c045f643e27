package com.garritec.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.recycleradapters.CATComparisonRecyclerAdapter
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.CreateTestViewModelKotlin
import java.util.Locale

class CreateTestFragment : Fragment(), View.OnClickListener {

    private var sectionListMap: MutableMap<Int, Section>? = null
    private var selectedSectionId = -1 //-1 No section, 0 Multiple, 1 to n individual
    private var questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest? = null
    private var inflater: LayoutInflater? = null
    private var createTestCriteria: CreateTestCriteria? = null
    var qBankId = 0
    var qBankApplication: QbankApplication? = null
    private lateinit var viewModel: CreateTestViewModelKotlin

    private lateinit var binding: CreateTestBinding

    private fun buildSectionTypeSection() {
        binding.questionSectionHeader.visible()
        binding.sectionLayoutCheckbox.removeAllViews()
        binding.sectionLayoutCheckbox.visible()
        // The header and container are already shown and cleared at this point, so with no context
        // the section list stays empty rather than keeping stale rows.
        if (context == null) {
            return
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context)
        }

        //Restore selected section value from shared preference
        activity?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)?.apply {
            // The saved id is used only if this course has that section, or if the course uses
            // sections as the selection category; otherwise the current value stays, which avoids
            // restoring a section from another course.
            val sectionId = getInt("SECTION_ID", selectedSectionId)

            //Verify the selected section is available for current course id
            if ((sectionListMap?.containsKey(sectionId) == true)
                || CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)
            ) selectedSectionId = sectionId
        }

        // Set even when nothing was restored, so the criteria always match selectedSectionId
        // before any row is built.
        createTestCriteria?.section = QbankEnumsKotlin.Section.getSectionById(selectedSectionId)

        //Create section check UI
        var layout: View? = null
        // Each section becomes one row whose view id is the section id; its count adds up all
        // difficulty levels of every division under that section.
        sectionListMap?.values?.forEach { section ->

            inflater?.inflate(R.layout.radio_button_list_item, binding.questionSourceLayoutCheckbox, false)?.let {
                layout = it
                it.id = section.id
                it.contentDescription = section.name
                val radioButton = it.findViewById<TextView>(R.id.label)
                radioButton?.text = section.name
                var count = 0
                val subjectDivisionsMap = viewModel.divisionsList?.subjectDivisionsMap
                subjectDivisionsMap?.get(section.id)?.forEach { divisionChild: Division? ->
                    count += CommonUtils.getQuestionCountsForAllDifficultLevels(
                        divisionChild,
                        QbankEnums.QuestionMode.ALL,
                        questionTypeForCreateTest,
                        viewModel.questionSourceForCreateTest
                    )
                }

                it.findViewById<TextView>(R.id.countTextView)?.let { textView ->
                    textView.visible()
                    textView.text = String.format(Locale.ENGLISH, "%d", count)
                }

                // In a free trial the free-trial count is shown as well, while count still decides
                // whether the row is enabled.
                if (viewModel.isFreeTrial) {
                    var freeTrialCount = 0
                    viewModel.freeTrialDivisionsList?.subjectDivisionsMap?.get(section.id)?.forEach { divisionChild: Division? ->
                        freeTrialCount += CommonUtils.getQuestionCountsForAllDifficultLevels(
                            divisionChild,
                            QbankEnums.QuestionMode.ALL,
                            questionTypeForCreateTest,
                            viewModel.questionSourceForCreateTest
                        )
                    }

                    generateFreeTrialViews(it, freeTrialCount.toString())
                }

                val checkBoxTV = it.findViewById<CustomTextView>(R.id.checkBoxTV)

                checkBoxTV?.apply {
                    visible()

                    // Sections with no questions are greyed and never tagged "check", and their
                    // click handler returns early, so they cannot enter the selection.
                    if (count == 0) {
                        //Disable section
                        setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                        radioButton?.setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                    } else if (selectedSectionId == section.id || selectedSectionId == QbankEnums.Section.ALL.sectionId) {
                        tag = "check"
                        text = resources.getString(R.string.fa_check_square)
                        setTextColor(resources.getColor(R.color.acolor, null))
                        typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_solid))
                    } else {
                        setTextColor(resources.getColor(R.color.gray_aeaeae, null))
                        typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_light))
                    }
                }

                // The listener is only attached when the row has a checkbox, because the handler
                // reads and rewrites its tag and icon.
                if (checkBoxTV != null) it.setOnClickListener { _ ->
                    if (count == 0) return@setOnClickListener
                    // The tag, not the icon text, holds the checked state; a row with no tag
                    // counts as unchecked, so the first tap checks it.
                    val isChecked = checkBoxTV.tag != "check"
                    checkBoxTV.apply {
                        tag = if (isChecked) "check" else "uncheck"
                        text = if (isChecked) {
                            resources.getString(R.string.fa_check_square)
                        } else resources.getString(R.string.fa_square)
                        setTextColor(resources.getColor(if (isChecked) R.color.acolor else R.color.gray_aeaeae, null))
                        typeface = FontManager.getTypeface(
                            context,
                            resources.getString(if (isChecked) R.string.fa_solid else R.string.fa_light)
                        )
                    }

                    // Transition from the tapped row's new state: first check with nothing
                    // selected picks this section; any other check means more than one is now
                    // chosen, so it becomes 0 (Multiple); unchecking while Multiple falls back to
                    // the first other section in sectionMap, or -1 if none; any other uncheck
                    // leaves no section.
                    selectedSectionId = when {
                        //Select current section
                        isChecked && selectedSectionId == -1 -> {
                            section.id
                        }
                        //Select all section
                        isChecked -> {
                            0
                        }
                        // Unselect current section and select another section if selected section is 0 (Multiple)
                        !isChecked && selectedSectionId == 0 -> {
                            viewModel.divisionsList?.sectionMap?.values
                                ?.firstOrNull { other -> other.id != section.id }?.id ?: -1
                        }
                        // No section selected
                        else -> -1
                    }

                    // Criteria and the saved preference are updated before the dependent sections
                    // are rebuilt, so those rebuilds see the new selection.
                    createTestCriteria?.section = QbankEnumsKotlin.Section.getSectionById(selectedSectionId)
                    activity?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)?.apply {
                        //Saves the selected section into shared preference
                        edit().putInt("SECTION_ID", selectedSectionId).apply()
                    }
                    // Categories, modes, difficulty and question types all depend on the chosen
                    // section, so each is rebuilt after every change.
                    buildQuestionCategorySection()
                    //Dynamic Modes based on sections.
                    buildQuestionModeSection()
                    buildDifficultyModeSection()
                    buildQuestionTypeSection()
                }

                // Only the last row added is kept in layout, so the background set after the loop
                // affects just that row.
                binding.sectionLayoutCheckbox.addView(it)
            }
        }

        //Update background of last item
        layout?.setBackgroundColor(resources.getColor(R.color.screen_background_white, null))
    }

    private fun buildAdaptiveTestUI() {
        if (viewModel.showAdaptiveTestTab) {
            var totalQuestionsCount = 0
            // Uses the divisions of the selected section only when that list exists and is not
            // empty; for -1 or 0 this usually finds nothing.
            val divisionChildren = if (viewModel.divisionsList != null &&
                viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.isNotEmpty() == true
            ) {
                viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId) ?: emptyList()
            } else {
                emptyList()
            }

            // Only unused and omitted questions of TYPE_0 from all sources count toward an
            // adaptive test.
            divisionChildren.forEach {
                totalQuestionsCount += CommonUtils.getQuestionCountsForAllDifficultLevels(it, QbankEnums.QuestionMode.UNUSED, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL)
                totalQuestionsCount += CommonUtils.getQuestionCountsForAllDifficultLevels(it, QbankEnums.QuestionMode.OMITTED, QbankEnums.QuestionTypeForCreateTest.TYPE_0, QbankEnums.QuestionSource.ALL)
            }
            // With no divisions for the section, the course-wide unused plus omitted totals are
            // used, so the count is never left at 0 just because no single section is selected.
            if (divisionChildren.isEmpty()) {
                viewModel.divisionsList?.let {
                    totalQuestionsCount = it.unusedCount + it.omittedCount
                }
            }
            binding.adaptiveTestLayout.catAvailableQuestionCount.text = String.format(getString(R.string._d), totalQuestionsCount)

            // Counts past records that meet adaptiveTestTaken; with no records the result is 0.
            val testsTaken = viewModel.testRecords?.stream()?.filter {
                CommonUtils.adaptiveTestTaken(it)
            }?.count()?.toInt()?.let { return@let it } ?: 0

            // Needs at least 150 available questions and fewer adaptive tests taken than the
            // subscription limit; for example 149 questions disables it whatever the limit.
            val isCatTestEnabled = totalQuestionsCount >= 150
                    && testsTaken < CourseFeatureUtils.getAdaptiveTestLimit(qBankApplication?.subscription)

            binding.adaptiveTestLayout.catAvailableQuestionCount.setTextColor(
                resources.getColor(
                    if (isCatTestEnabled) R.color.button_background_color_default else R.color.red_BC2222,
                    null
                )
            )
            // Alpha is only lowered here and never reset to 1, so the button stays dimmed on a
            // later rebuild that enables it.
            if (!isCatTestEnabled) binding.generateCatTest.alpha = .4f
            binding.generateCatTest.isEnabled = isCatTestEnabled
            // The low count hint appears only while the test cannot be generated.
            binding.adaptiveTestLayout.lowQuestionCountInfo.visibleOrGone(!isCatTestEnabled)

            binding.generateCatTest.setOnClickListener(this)
            binding.adaptiveTestLayout.lowQuestionCountInfo.setOnClickListener(this)

            binding.adaptiveTestLayout.expandCollapseText.setOnClickListener(this)


            binding.adaptiveTestLayout.expandCollapseText.setText(if (viewModel.showCatVsSADescription) R.string.collapse_all else R.string.expand_all)

            binding.adaptiveTestLayout.catTestComparisonRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.adaptiveTestLayout.catTestComparisonRecyclerView.adapter = CATComparisonRecyclerAdapter(
                resources.getStringArray(R.array.cat_vs_self_assessment_feature_names),
                resources.getStringArray(R.array.cat_vs_self_assessment_features_description),
                resources.getStringArray(R.array.cat_comparison_values),
                resources.getStringArray(R.array.self_assessment_comparison_values)
            )

            // The comparison list and the expand/collapse label both follow
            // showCatVsSADescription, so they stay in step when first built.
            binding.adaptiveTestLayout.catTestComparisonRecyclerView.visibleOrGone(viewModel.showCatVsSADescription)

            buildTabsForTest(true)
        }

    }
}
