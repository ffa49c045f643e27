/*
 * Builds Gson JSON request bodies for a study planner backend and sends each one through
 * RetrofitService, handing the single response back as a cold Flow. Every public method wraps its
 * work in flow { } followed by flowOn(dispatcher), so nothing is sent until the flow is collected.
 * Each collection then performs one call on the injected dispatcher and emits exactly one Result.
 * The most involved request is createEnhancedStudyPlan, which assembles nested objects through the
 * private helpers below; those helpers reformat dates, filter task types and fill in defaults.
 */
package com.garritec.repositories

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.AddTask
import com.garritec.bean.OffDays
import com.garritec.bean.StudyPlanAndTasks
import com.garritec.bean.StudyPlanTypeOption
import com.garritec.bean.UserPlanSetting
import com.garritec.bean.UserStudyPlan
import com.garritec.bean.UserTask
import com.garritec.retrofit.RetrofitService
import com.garritec.util.DateTimeUtils
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.time.ZoneId

/**
 * The dispatcher defaults to Dispatchers.IO; a caller can pass another one, and every request then
 * runs on it through flowOn.
 */
class StudyPlannerRepository(

    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The shared Gson instance is created on first use and reused by most request builders here.
     */
    private val gson: Gson by lazy { Gson() }

    fun getDefaultPlanAndTasks(): Flow<Result<StudyPlanAndTasks>> = flow {
        val jsonObject = JsonObject()
        // The date is formatted as MM/dd/yyyy in the device's system default zone, whereas
        // getUserStudyPlan uses America/New_York for its currentDate.
        jsonObject.addProperty("currentDate", DateTimeUtils.getCurrentDateFormat("MM/dd/yyyy", ZoneId.systemDefault().toString()))
        emit(retrofitService.getDefaultPlanAndTasks("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    fun getPlanTypeOptions(): Flow<Result<List<StudyPlanTypeOption>>> = flow {
        val jsonObject = JsonObject()
        jsonObject.addProperty("currentDate", DateTimeUtils.getCurrentDateFormat("MM/dd/yyyy", ZoneId.systemDefault().toString()))
        emit(retrofitService.getPlanTypeOptions("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    /**
     * The ids are serialized as a JSON array and actionType is passed through unchanged, e.g. ids
     * [12, 15] with action 1 give {"subscriptionTaskUniqueIds":[12,15],"actionType":1}.
     */
    fun toggleMarkAsCompleteTask(subscriptionTaskUniqueIds: List<Int>, actionType: Int): Flow<Result<Unit>> = flow {
        val jsonObject = JsonObject()
        jsonObject.add("subscriptionTaskUniqueIds", gson.toJsonTree(subscriptionTaskUniqueIds))
        jsonObject.addProperty("actionType", actionType)
        emit(retrofitService.toggleMarkAsCompleteTask("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    /**
     * moveToDate is sent exactly as given, with no format conversion, unlike the plan dates in
     * getUserStudyPlan.
     */
    fun moveTasks(subscriptionTaskUniqueIds: List<Int>, moveToDate: String): Flow<Result<Unit>> = flow {
        val jsonObject = JsonObject()
        jsonObject.add("subscriptionTaskUniqueIds", gson.toJsonTree(subscriptionTaskUniqueIds))
        jsonObject.addProperty("moveToDate", moveToDate)
        emit(retrofitService.moveTasks("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    /**
     * Both id lists are always sent; an empty list serializes as [], so one request can carry
     * subscription tasks, custom task settings or both.
     */
    fun deleteTasks(subscriptionTaskUniqueIds: List<Int>, customTaskSettingIds: List<Int>, actionType: Int): Flow<Result<Unit>> = flow {
        val jsonObject = JsonObject()
        jsonObject.add("subscriptionTaskUniqueIds", gson.toJsonTree(subscriptionTaskUniqueIds))
        jsonObject.add("customTaskSettingIds", gson.toJsonTree(customTaskSettingIds))
        jsonObject.addProperty("actionType", actionType)
        emit(retrofitService.deleteTasks("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    fun updateTaskTypeSettings(settings: UserPlanSetting): Flow<Result<Boolean>> = flow {
        val jsonObject = JsonObject()
        jsonObject.add("settings", gson.toJsonTree(settings))
        emit(retrofitService.updateTaskTypeSettings("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    /**
     * planTypeId comes from userPlan while planTypeName and defaultPace come from studyPlanOption,
     * so the two arguments are expected to describe the same plan type.
     */
    fun createEnhancedStudyPlan(
        userPlan: UserStudyPlan,
        studyPlanOption: StudyPlanTypeOption,
        hasCustomPlanTypeOption: Boolean,
        allowCustomPlan: Boolean,
        topLevelProduct: QbankEnums.TopLevelProduct
    ): Flow<Result<List<UserTask>>> = flow {
        val jsonObject = JsonObject().apply {
            // parentJsonObject is only an alias of the receiver being built inside apply.
            val parentJsonObject = this
            parentJsonObject.addProperty("planTypeId", userPlan.planTypeId)
            parentJsonObject.addProperty("planTypeName", studyPlanOption.planTypeName)
            parentJsonObject.add("taskTypeOptions", getTaskTypeOptions(userPlan, studyPlanOption))
            parentJsonObject.add("userStudyPlan", getUserStudyPlan(userPlan, hasCustomPlanTypeOption, topLevelProduct))
            parentJsonObject.add("defaultPace", gson.toJsonTree(studyPlanOption.defaultPace))
            parentJsonObject.addProperty("allowCustomPlan", allowCustomPlan)
        }
        emit(retrofitService.createEnhancedStudyPlan("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    fun updateEnhancedStudyTaskStartDate(planId: Int, subscriptionTaskUniqueId: Int): Flow<Result<Unit>> = flow {
        val jsonObject = JsonObject()
        jsonObject.addProperty("planId", planId)
        jsonObject.addProperty("subscriptionTaskUniqueId", subscriptionTaskUniqueId)
        emit(retrofitService.updateEnhancedStudyTaskStartDate("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    /**
     * The nested userStudyPlan object always has isDefault set to true; its settings are built by
     * getSettings.
     */
    private fun getUserStudyPlan(
        userPlan: UserStudyPlan,
        hasCustomPlanTypeOption: Boolean,
        topLevelProduct: QbankEnums.TopLevelProduct
    ) = JsonObject().apply {
        // The stored timestamp pattern yyyy-MM-dd'T'HH:mm:ss is reduced to MM/dd/yyyy; when
        // startDate or endDate is null, null is passed to addProperty instead.
        addProperty("startDate", userPlan.startDate?.let { DateUtilsKotlin.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy") })
        addProperty("currentDate", DateTimeUtils.getCurrentDateFormat("MM/dd/yyyy", "America/New_York"))
        addProperty("endDate", userPlan.endDate?.let { DateUtilsKotlin.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy") })
        addProperty("planTypeId", userPlan.planTypeId)
        addProperty("isDefault", true)
        add("settings", getSettings(userPlan.settings, hasCustomPlanTypeOption, topLevelProduct))
    }

    private fun getTaskTypeOptions(
        userPlan: UserStudyPlan,
        studyPlanOption: StudyPlanTypeOption
    ) = JsonArray().apply {
        // The user's taskTypeIds are walked in order, and each id takes the first matching option
        // from studyPlanOption. Ids with no match are skipped, and null taskTypeIds gives an empty
        // array. Example: user ids [2, 3] against options for 2 and 20 yield one entry, for 2.
        userPlan.settings.taskTypeIds?.forEach { taskTypeId ->

            studyPlanOption.taskTypeOptions?.firstOrNull { it?.taskTypeId == taskTypeId }?.let {
                val taskTypeOption = JsonObject().apply {
                    addProperty("taskTypeId", taskTypeId)
                    addProperty("deckTypeId", it.deckTypeId)
                    // selected is always true because only the user's chosen task types reach this
                    // point.
                    addProperty("selected", true)
                    add("subTaskTypeIds", gson.toJsonTree(it.subTaskTypeIds))
                    addProperty("taskTypeName", it.taskTypeName)
                    add("unitsInfo", gson.toJsonTree(it.unitsInfo))
                }
                add(taskTypeOption)
            }
        }
    }

    private fun getSettings(
        settings: UserPlanSetting,
        hasCustomPlanTypeOption: Boolean,
        topLevelProduct: QbankEnums.TopLevelProduct
    ) = JsonObject().apply {
        // Null lists become empty JSON arrays rather than being omitted, so these keys are always
        // present.
        add("taskTypeIds", settings.taskTypeIds?.let { gson.toJsonTree(it) } ?: JsonArray())
        add("subTaskTypeIds", settings.subTaskTypeIds?.let { gson.toJsonTree(it) } ?: JsonArray())
        add("hours", gson.toJsonTree(settings.hours))
        add("pace", gson.toJsonTree(settings.pace))
        // Off-day ranges have their dates reformatted by getConvertedOffDaysList before they are
        // serialized.
        add("offDays", settings.offDays?.let { gson.toJsonTree(getConvertedOffDaysList(it)) } ?: JsonArray())
        add("catchUpDays", settings.catchUpDays?.let { gson.toJsonTree(it) } ?: JsonArray())
        addProperty("recomputeOverdue", settings.recomputeOverdue)
        // When the plan has no taskTypeSettings of its own, the generated default list is sent
        // instead.
        add(
            "taskTypeSettings",
            settings.taskTypeSettings?.let { gson.toJsonTree(it) } ?: getDefaultTaskTypeSettings(
                hasCustomPlanTypeOption,
                topLevelProduct
            )
        )
    }

    // Fallback task type settings used when the plan has none of its own
    private fun getDefaultTaskTypeSettings(
        hasCustomPlanTypeOption: Boolean,
        topLevelProduct: QbankEnums.TopLevelProduct
    ): JsonArray {

        // The literal always holds five entries. The name for taskTypeId 1 depends on whether
        // topLevelProduct is MCAT. A sixth Custom Task entry with a null taskTypeId is appended
        // only when hasCustomPlanTypeOption is true; its leading comma sits inside the appended
        // string, so the array stays valid either way.
        return Gson().fromJson(
            """
            [{"taskTypeId":2,"taskTypeName":"Practice Questions","taskColor":"#FF85C0"},
            {"taskTypeId":20,"taskTypeName":"Focus Time","taskColor":"#87E8DE"},
            {"taskTypeId":3,"taskTypeName":"Review Flashcards","taskColor":"#FFA940"},
            {"taskTypeId":1,"taskTypeName":"${
                if (topLevelProduct == QbankEnums.TopLevelProduct.MCAT) "Review UBooks" else "Review Lectures"
            }","taskColor":"#B37FEB"},
            {"taskTypeId":21,"taskTypeName":"Watch Videos","taskColor":"#95DE64"}${
                if (hasCustomPlanTypeOption) ",{\"taskTypeId\":null,\"taskTypeName\":\"Custom Task\",\"taskColor\":\"#69C0FF\"}" else ""
            }]""", JsonArray::class.java)
    }

    /**
     * This returns a new list with each range's start and end converted from yyyy-MM-dd'T'HH:mm:ss
     * to MM/dd/yyyy, keeping the input order; a null input gives an empty list.
     */
    private fun getConvertedOffDaysList(offDaysList: List<OffDays>?): List<OffDays> {
        val convertedList = mutableListOf<OffDays>()
        offDaysList?.forEach {
            convertedList.add(
                OffDays(
                    DateUtilsKotlin.convertDateFormat(it.startDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy"),
                    DateUtilsKotlin.convertDateFormat(it.endDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy")
                )
            )
        }
        return convertedList
    }

    fun addTask(addTask: AddTask): Flow<Result<Boolean>> = flow {
        // The whole AddTask bean is serialized, so the request keys follow its Gson field names.
        val jsonObject = gson.toJsonTree(addTask).asJsonObject
        emit(retrofitService.addTask("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    fun editTask(editTask: AddTask): Flow<Result<Boolean>> = flow {
        // Editing reuses the AddTask shape but serializes it with a freshly created Gson instance
        // rather than the shared one.
        val jsonObject = Gson().toJsonTree(editTask).asJsonObject
        emit(retrofitService.editTask("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)

    fun deletePlan(planId: Int, planTypeId: Int, customPlanId: Int?): Flow<Result<Boolean>> = flow {
        val jsonObject = JsonObject()
        jsonObject.addProperty("planId", planId)
        jsonObject.addProperty("planTypeId", planTypeId)
        // customPlanId is nullable and is handed to addProperty as-is, null included.
        jsonObject.addProperty("customPlanId", customPlanId)
        emit(retrofitService.deletePlan("https://gateway-api.studyplanner.example/", jsonObject))
    }.flowOn(dispatcher)
}
