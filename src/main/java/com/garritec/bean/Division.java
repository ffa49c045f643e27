/*
 * Describes one division of a question bank. It holds the division's id and name, the
 * super-division, section and sub-division it sits under, and its correct, incorrect, omitted,
 * marked and unused counts. Beside these sit question and abstract count details and maps of
 * difficulty-level counts. @SerializedName keys tell Gson which JSON field fills which Java field,
 * and the class implements Serializable. Nothing here computes or cross-checks the counts.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums.QuestionSource;
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest;

import java.io.Serializable;
import java.util.Map;

public class Division implements Serializable {

    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0; callers that
     * unbox it must check for null first.
     */
    @SerializedName("abstractPoolTypeId")
    private Integer abstractPoolTypeId;
    private int correctCount;
    /**
     * The JSON key is "id" while the field is divId; getId and setId expose it, and renaming the
     * field keeps the mapping as long as the annotation stays.
     */
    @SerializedName("id")
    private int divId;
    @SerializedName("incorrectCount")
    private int incorrectCount;
    /**
     * Boolean, so it is null when the key is absent; getChecked returns that null, and unboxing it
     * to boolean would throw NullPointerException.
     */
    @SerializedName("isChecked")
    private Boolean isChecked;
    @SerializedName("markCount")
    private int markCount;
    /**
     * Like correctCount, these three and omittedCount take their JSON key from the field name and
     * have no setters, so they stay 0 unless filled from data.
     */
    private int markedCorrectCount;
    private int markedIncorrectCount;
    private int markedOmittedCount;
    @SerializedName("name")
    private String name ;
    private int omittedCount;
    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("subDivisionId")
    private int subDivisionId;
    @SerializedName("subDivisionName")
    private String subDivisionName;
    /**
     * Read from the key superDivisionId, as superDivName below is read from superDivisionName, not
     * from the field names.
     */
    @SerializedName("superDivisionId")
    private int superDivId;
    private int qBankId;
    @SerializedName("superDivisionName")
    private String superDivName;
    /**
     * No annotation, so its JSON key is the field name exactly as spelled; correcting the spelling
     * would stop Gson from filling it from existing data.
     */
    private boolean hasAbstarctPoolType;
    @SerializedName("unusedCount")
    private int unusedCount;
    /**
     * Filled from the JSON objects "abstracts" and "questions"; each stays null when its key is
     * absent.
     */
    @SerializedName("abstracts")
    private QuestionsOrAbstractCountDetails abstractCountDetails;
    @SerializedName("questions")
    private QuestionsOrAbstractCountDetails questionCountDetails;

    /**
     * Keyed by question type and holding difficulty-level counts. As with every field of a
     * Serializable class, the map and its values must themselves be serializable or Java
     * serialization throws NotSerializableException.
     */
    private Map<QuestionTypeForCreateTest, DifficultyLevelCounts> questionLevelCountMap;
    /**
     * Two levels: first by question source, then by question type, ending in difficulty-level
     * counts; the setter stores the outer map as given, without copying.
     */
    private Map<QuestionSource, Map<QuestionTypeForCreateTest, DifficultyLevelCounts>> questionLevelCountMapFromQuestionSource;
    private Map<QuestionTypeForCreateTest, DifficultyLevelCounts> abstractLevelCountMap;

    public QuestionsOrAbstractCountDetails getAbstractCountDetails() {
        return abstractCountDetails;
    }

    public Map<QuestionTypeForCreateTest, DifficultyLevelCounts> getAbstractLevelCountMap() {
        return abstractLevelCountMap;
    }

    public Integer getAbstractPoolTypeId() {
        return abstractPoolTypeId;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getId() {
        return divId;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getMarkCount() {
        return markCount;
    }

    public int getMarkedCorrectCount() {
        return markedCorrectCount;
    }

    public int getMarkedIncorrectCount() {
        return markedIncorrectCount;
    }

    public int getMarkedOmittedCount() {
        return markedOmittedCount;
    }

    public String getName() {
        return name;
    }

    public int getOmittedCount() {
        return omittedCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public QuestionsOrAbstractCountDetails getQuestionCountDetails() {
        return questionCountDetails;
    }

    public Map<QuestionTypeForCreateTest, DifficultyLevelCounts> getQuestionLevelCountMap() {
        return questionLevelCountMap;
    }
    public Map<QuestionSource, Map<QuestionTypeForCreateTest, DifficultyLevelCounts>> getQuestionLevelCountMapFromQuestionSource() {
        return questionLevelCountMapFromQuestionSource;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSubDivisionId() {
        return subDivisionId;
    }

    public String getSubDivisionName() {
        return subDivisionName;
    }

    public int getSuperDivId() {
        return superDivId;
    }

    public String getSuperDivName() {
        return superDivName;
    }

    public int getUnusedCount() {
        return unusedCount;
    }

    public int getqBankId() {
        return qBankId;
    }

    public boolean isHasAbstarctPoolType() {
        return hasAbstarctPoolType;
    }

    public void setAbstractCountDetails(QuestionsOrAbstractCountDetails abstractCountDetails) {
        this.abstractCountDetails = abstractCountDetails;
    }

    public void setAbstractLevelCountMap(Map<QuestionTypeForCreateTest, DifficultyLevelCounts> abstractLevelCountMap) {
        this.abstractLevelCountMap = abstractLevelCountMap;
    }

    public void setAbstractPoolTypeId(Integer abstractPoolTypeId) {
        this.abstractPoolTypeId = abstractPoolTypeId;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setHasAbstarctPoolType(boolean hasAbstarctPoolType) {
        this.hasAbstarctPoolType = hasAbstarctPoolType;
    }

    public void setId(int divId) {
        this.divId = divId;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public void setMarkCount(int markCount) {
        this.markCount = markCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionCountDetails(QuestionsOrAbstractCountDetails questionCountDetails) {
        this.questionCountDetails = questionCountDetails;
    }

    public void setQuestionLevelCountMap(Map<QuestionTypeForCreateTest, DifficultyLevelCounts> questionLevelCountMap) {
        this.questionLevelCountMap = questionLevelCountMap;
    }

    public void setQuestionLevelCountMapFromQuestionSource(Map<QuestionSource, Map<QuestionTypeForCreateTest, DifficultyLevelCounts>> questionLevelCountMapFromQuestionSource) {
        this.questionLevelCountMapFromQuestionSource = questionLevelCountMapFromQuestionSource;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubDivisionId(int subDivisionId) {
        this.subDivisionId = subDivisionId;
    }

    public void setSubDivisionName(String subDivisionName) {
        this.subDivisionName = subDivisionName;
    }

    public void setSuperDivId(int superDivId) {
        this.superDivId = superDivId;
    }

    public void setSuperDivName(String superDivName) {
        this.superDivName = superDivName;
    }

    public void setUnusedCount(int unusedCount) {
        this.unusedCount = unusedCount;
    }

    public void setqBankId(int qBankId) {
        this.qBankId = qBankId;
    }
}
