package com.garritec.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Bean class for holding subject, system and topic lists corresponding to a test
 * along with respective question stats.
 * */

data class DivisionsList(
    var allQuestions: Int = 0,
    var markCount: Int = 0,
    var unusedCount: Int = 0,
    var incorrectCount: Int = 0,
    var omittedCount: Int = 0,
    var correctCount: Int = 0,
    var firstLevelName: String? = null,
    var secondLevelName: String? = null,
    var thirdLevelName: String? = null,
    @SerializedName("maxQuestionsAllowed")
    var maxQuestions: Int = 0,

    @SerializedName("maxAbstractsAllowed")
    var maxPassages: Int = 0,

    var unusedFullLengthAbstractCount: Int = 0,

    var unusedSkillBasedAbstractCount: Int = 0,

    @SerializedName("sectionList")
    var sectionsList: ArrayList<Section>? = null,

    @SerializedName("superDivisionList")
    var subjectsList: ArrayList<Division>? = null,

    @SerializedName("divisionList")
    var systemsList: ArrayList<Division>? = null,

    @SerializedName("topicList")
    var topicList: ArrayList<Division>? = null,

    @SerializedName("competencyList")
    val clientNeedsList: ArrayList<Division>? = null,

    val skillList: ArrayList<Division>? = null,

    val passageTypeList: ArrayList<Division>? = null,

    @SerializedName("maxQuestionsAllowedForCARS")
    var maxQuestionsForCars : Int = 0,

    var sectionMap : Map<Int, Section>? = null,

    var subjectDivisionsMap: Map<Int, List<Division>>? = null,

    var systemAllowedForSectionMap : Map<Int, Boolean>? = null,

    var clientNeedsMap : Map<Int, List<Division>>? = null,

    var skillDivisionsMap : Map<Int, List<Division>>? = null,

    var passageTypeAllowedForSectionMap : Map<Int, Boolean>? = null,

    ) : Serializable
