/*
 * Receives a JSON tree of counts through Gson. The easy, medium and high keys hold
 * QuestionModeCounts leaves, while every other mapped key holds another instance of this same
 * class, so the structure can nest to any depth. Gson fills fields by reflection, so fields with
 * no setter, such as the AICPA, lesson assessment, set-based and ngn entries, are still populated,
 * and keys absent from the JSON leave their field null. Java serialization of an instance also
 * writes every non-null child, so it succeeds only if the QuestionModeCounts objects are
 * serializable as well.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class QuestionsOrAbstractCountDetails implements Serializable {

    /**
     * Only these three difficulty fields end the recursion, because they are typed
     * QuestionModeCounts rather than this class.
     */
    @SerializedName("easy")
    private QuestionModeCounts easyDifficultyQuestionModeCounts;

    @SerializedName("medium")
    private QuestionModeCounts mediumDifficultyQuestionModeCounts;

    @SerializedName("high")
    private QuestionModeCounts highDifficultyQuestionModeCounts;

    /**
     * Nested counts under the noCalc key; the field is null when the key is missing, so code
     * walking the tree must check each level.
     */
    @SerializedName("noCalc")
    private QuestionsOrAbstractCountDetails noCalcCount;

    @SerializedName("calc")
    private QuestionsOrAbstractCountDetails calcCount;

    @SerializedName("mcq")
    private QuestionsOrAbstractCountDetails mcqCount;

    @SerializedName("wc")
    private QuestionsOrAbstractCountDetails wcCount;

    @SerializedName("set_based")
    private QuestionsOrAbstractCountDetails setBasedCount;

    /**
     * Gson matches names case-sensitively, so the JSON must spell this key exactly as aicpA_MCQ;
     * any other casing leaves the field null.
     */
    @SerializedName("aicpA_MCQ")
    private QuestionsOrAbstractCountDetails aicpaMcqCount;

    @SerializedName("aicpA_TBS")
    private QuestionsOrAbstractCountDetails aicpaTbsCount;

    @SerializedName("tbs_no_research")
    private QuestionsOrAbstractCountDetails tbsNoresearchCount;

    /**
     * Kept apart from tbsNoresearchCount: the keys tbs and tbs_no_research are read into two
     * separate subtrees.
     */
    @SerializedName("tbs")
    private QuestionsOrAbstractCountDetails tbsCount;

    /**
     * With no SerializedName, Gson binds this field from the JSON key ngn, the field name itself.
     */
    private QuestionsOrAbstractCountDetails ngn;

    @SerializedName("lesson_Assessment_MCQ")
    private QuestionsOrAbstractCountDetails lessonAssessmentMCQ;

    @SerializedName("lesson_Assessment_WC")
    private QuestionsOrAbstractCountDetails lessonAssessmentWC;

    @SerializedName("lesson_Assessment_TBS")
    private QuestionsOrAbstractCountDetails lessonAssessmentTBS;

    public QuestionsOrAbstractCountDetails getAicpaMcqCount() {
        return aicpaMcqCount;
    }

    public QuestionsOrAbstractCountDetails getAicpaTbsCount() {
        return aicpaTbsCount;
    }

    public QuestionsOrAbstractCountDetails getCalcCount() {
        return calcCount;
    }

    public QuestionModeCounts getEasyDifficultyQuestionModeCounts() {
        return easyDifficultyQuestionModeCounts;
    }

    public QuestionModeCounts getHighDifficultyQuestionModeCounts() {
        return highDifficultyQuestionModeCounts;
    }

    public QuestionsOrAbstractCountDetails getLessonAssessmentMCQ() {
        return lessonAssessmentMCQ;
    }

    public QuestionsOrAbstractCountDetails getLessonAssessmentTBS() {
        return lessonAssessmentTBS;
    }

    public QuestionsOrAbstractCountDetails getLessonAssessmentWC() {
        return lessonAssessmentWC;
    }

    public QuestionsOrAbstractCountDetails getMcqCount() {
        return mcqCount;
    }

    public QuestionModeCounts getMediumDifficultyQuestionModeCounts() {
        return mediumDifficultyQuestionModeCounts;
    }

    public QuestionsOrAbstractCountDetails getNgn() {
        return ngn;
    }

    public QuestionsOrAbstractCountDetails getNoCalcCount() {
        return noCalcCount;
    }

    public QuestionsOrAbstractCountDetails getSetBasedCount() {
        return setBasedCount;
    }

    public QuestionsOrAbstractCountDetails getTbsCount() {
        return tbsCount;
    }

    public QuestionsOrAbstractCountDetails getTbsNoresearchCount() {
        return tbsNoresearchCount;
    }

    public QuestionsOrAbstractCountDetails getWcCount() {
        return wcCount;
    }

    /**
     * Setters exist for only some fields; the others can be changed only by deserializing again.
     */
    public void setCalcCount(QuestionsOrAbstractCountDetails calcCount) {
        this.calcCount = calcCount;
    }

    public void setEasyDifficultyQuestionModeCounts(QuestionModeCounts easyDifficultyQuestionModeCounts) {
        this.easyDifficultyQuestionModeCounts = easyDifficultyQuestionModeCounts;
    }

    public void setHighDifficultyQuestionModeCounts(QuestionModeCounts highDifficultyQuestionModeCounts) {
        this.highDifficultyQuestionModeCounts = highDifficultyQuestionModeCounts;
    }

    public void setMcqCount(QuestionsOrAbstractCountDetails mcqCount) {
        this.mcqCount = mcqCount;
    }

    public void setMediumDifficultyQuestionModeCounts(QuestionModeCounts mediumDifficultyQuestionModeCounts) {
        this.mediumDifficultyQuestionModeCounts = mediumDifficultyQuestionModeCounts;
    }

    public void setNoCalcCount(QuestionsOrAbstractCountDetails noCalcCount) {
        this.noCalcCount = noCalcCount;
    }

    public void setTbsCount(QuestionsOrAbstractCountDetails tbsCount) {
        this.tbsCount = tbsCount;
    }

    public void setTbsNoresearchCount(QuestionsOrAbstractCountDetails tbsNoresearchCount) {
        this.tbsNoresearchCount = tbsNoresearchCount;
    }

    public void setWcCount(QuestionsOrAbstractCountDetails wcCount) {
        this.wcCount = wcCount;
    }
}
