package com.garritec.viewmodel

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.garritec.bean.StudyPlanTypeOption
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPlanTypeOptions

/**
 * State of the "choose your plan type" screen: the plan types the server offers, the one selected,
 * which descriptions are open, and the task types checked for each plan type.
 */
class StudyPlannerChooseYourPlanTypeViewModel : ViewModel() {

    var studyPlanTypeOptionsList: List<StudyPlanTypeOption> = emptyList()
    val selectedPlanTypeId = ObservableInt(0)
    val isCurriculumPlanDescriptionExpanded = ObservableBoolean(false)
    val isFlexPlanDescriptionExpanded = ObservableBoolean(false)
    val isCustomPlanDescriptionExpanded = ObservableBoolean(false)

    /** Plan type id to (task type id to checked). */
    val checkedTaskTypeOptionsMap = ObservableArrayMap<Int, HashMap<Int, Boolean>>()

    /**
     * Every task type starts checked; a plan type already in the map keeps the user's choices.
     */
    fun initializeCheckedTaskTypeOptions() {
        studyPlanTypeOptionsList.forEach { option ->
            if (!checkedTaskTypeOptionsMap.containsKey(option.planTypeId)) {
                checkedTaskTypeOptionsMap[option.planTypeId] = HashMap(
                    option.taskTypeOptions.orEmpty().filterNotNull().associate { it.taskTypeId to true }
                )
            }
        }
    }

    fun toggleTaskTypeOption(planTypeId: Int, taskTypeId: Int) {
        val checkedTaskTypes = HashMap(checkedTaskTypeOptionsMap[planTypeId] ?: HashMap())
        checkedTaskTypes[taskTypeId] = checkedTaskTypes[taskTypeId] != true
        // Replacing the entry notifies the bound durations.
        checkedTaskTypeOptionsMap[planTypeId] = checkedTaskTypes
    }

    fun getSelectedStudyPlanTypeOption(): StudyPlanTypeOption? =
        studyPlanTypeOptionsList.firstOrNull { it.planTypeId == selectedPlanTypeId.get() }

    companion object {

        @JvmStatic
        @BindingAdapter("curriculumPlanCardViewVisibility")
        fun setCurriculumPlanCardViewVisibility(view: View, studyPlanTypeOptions: List<StudyPlanTypeOption>?) =
            setPlanCardViewVisibility(view, studyPlanTypeOptions, StudyPlannerPlanTypeOptions.CURRICULUM_PLAN)

        @JvmStatic
        @BindingAdapter("customPlanCardViewVisibility")
        fun setCustomPlanCardViewVisibility(view: View, studyPlanTypeOptions: List<StudyPlanTypeOption>?) =
            setPlanCardViewVisibility(view, studyPlanTypeOptions, StudyPlannerPlanTypeOptions.CUSTOM_PLAN)

        @JvmStatic
        @BindingAdapter("flexPlanCardViewVisibility")
        fun setFlexPlanCardViewVisibility(view: View, studyPlanTypeOptions: List<StudyPlanTypeOption>?) =
            setPlanCardViewVisibility(view, studyPlanTypeOptions, StudyPlannerPlanTypeOptions.FLEX_PLAN)

        /**
         * A plan type's card shows only when the server offers that plan type.
         */
        private fun setPlanCardViewVisibility(
            view: View,
            studyPlanTypeOptions: List<StudyPlanTypeOption>?,
            planType: StudyPlannerPlanTypeOptions
        ) {
            view.visibility = if (studyPlanTypeOptions?.any { it.planTypeId == planType.planTypeId } == true) View.VISIBLE else View.GONE
        }

        /**
         * Time needed for the plan type: the remaining units of its checked task types at the study
         * pace (or the plan type's default pace), e.g. "12h 30m".
         */
        @JvmStatic
        @BindingAdapter(value = ["studyPace", "planTypeId", "planTypeOptions", "checkedTaskTypeOptions"], requireAll = false)
        fun setPlanDuration(
            textView: TextView,
            studyPace: HashMap<String, Double>?,
            planTypeId: Int,
            studyPlanTypeOptions: List<StudyPlanTypeOption>?,
            checkedTaskTypeOptions: ObservableArrayMap<Int, HashMap<Int, Boolean>>?
        ) {
            val option = studyPlanTypeOptions?.firstOrNull { it.planTypeId == planTypeId } ?: return
            val pace = studyPace ?: option.defaultPace
            val checkedTaskTypes = checkedTaskTypeOptions?.get(planTypeId)
            val totalMinutes = option.taskTypeOptions.orEmpty().filterNotNull()
                .filter { checkedTaskTypes?.get(it.taskTypeId) != false }
                .flatMap { it.unitsInfo.orEmpty() }
                .sumOf {
                    StudyPlannerViewModel.calculateTotalNumberOfMinutes(
                        it.paceTypeId,
                        (it.totalUnits - it.totalCompletedUnits).coerceAtLeast(0).toDouble(),
                        pace
                    )
                }
            textView.text = StudyPlannerViewModel.formatMinToTimerString(totalMinutes)
        }
    }
}
