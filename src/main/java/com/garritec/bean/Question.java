/*
 * Holds one question as a plain data object that Gson fills from JSON and writes back, keeping its
 * content (text, answer choices, explanation, media, references), its classification ids and
 * names, the user's attempt state and its timing figures. Several attributes are stored twice,
 * once as an int counter or id and once as a boolean or enum. Each copy has its own field and
 * accessors, so writing one never updates the other. Explanation visibility lives in an
 * ObservableBoolean so data-binding layouts can watch it. Apart from clone, getSetNumber,
 * getNonNullWeightedScore and isDataNotAvailable, each method reads or writes a single field.
 */
package com.garritec.bean;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.io.Serializable;
import java.util.List;

/**
 * Cloneable lets clone rely on Object.clone. Java serialization of a whole instance also needs the
 * runtime value of each non-transient field, including list elements, to be serializable.
 */
public class Question implements Serializable, Cloneable {

    private String section;
    /**
     * Gson reads this id from either "subjectId" or "superDivisionId" and writes it as
     * "subjectId". If a payload holds both keys, the one processed last wins. The same
     * value-plus-alternate pattern on the fields below lets one class accept two payload shapes.
     */
    @SerializedName(value = "subjectId", alternate = "superDivisionId")
    private int superDivisionId;
    @SerializedName(value = "subject", alternate = "superDivisionName")
    private String superDivisionName;
    @SerializedName(value = "systemId", alternate = "subDivisionId")
    private int subDivisionId;
    @SerializedName(value = "system", alternate = "subDivisionName")
    private String subDivisionName;
    /**
     * Output key is "topic"; on input "topic", "title" or "topicName" all land in title.
     */
    @SerializedName(value = "topic", alternate = {"title", "topicName"})
    private String title;
    private String topicAttribute;
    /**
     * The JSON keys differ from the field names: "sequenceId" or "id" fill questionSequence, and
     * "questionId" or "questionIndex" fill questionIndex below, so trace payloads by key rather
     * than by field name.
     */
    @SerializedName(value = "sequenceId", alternate = "id")
    private int questionSequence;
    @SerializedName(value = "questionId", alternate = "questionIndex")
    private int questionIndex;
    private int sectionId;
    private int topicId;
    /**
     * An int kept apart from the boolean isMarked; setMark writes this field while setMarked and
     * setIsMarked write the boolean.
     */
    private int mark;
    /**
     * correct and incorrect are ints, separate from the booleans isCorrect and isIncorrect. The
     * overloads setCorrect(int) and setCorrect(boolean) pick between them by argument type alone,
     * so passing an int literal versus a boolean changes which field is written.
     */
    private int correct;
    private int incorrect;
    private int questionTypeId;
    /**
     * An int distinct from isActiveBoolean, activeStatusInt and the enum activeStatus; none of
     * these four is derived from another here.
     */
    private int active;
    private int difficultyLevelId;
    private int dailyTimeSpent;
    private int totalTimeSpentReview;
    private int peopleTaken;
    @SerializedName(value = "passageType", alternate = "passageTypeName")
    private String passageTypeName;
    private int lectureId;
    private String scenario;
    private String passageExcerpt;
    private int confSurveyValue;
    private int dailyTimeSpentReview;
    @SerializedName(value = "skill", alternate = "skillName")
    private String skillName;
    private int skillId;
    private int passageTypeId;
    @SerializedName(value = "correctPercentile", alternate = "correctPercent")
    private int correctPercentile;
    /**
     * The JSON key says "other" while the field says "others". This is the only long among the
     * time values here; the rest are int.
     */
    @SerializedName("otherAvgTimeSpent")
    private long othersAvgTimeSpent;
    /**
     * The int omitted and the boolean isOmitted are separate: setOmitted(int) writes this one,
     * setOmitted(boolean) and setIsOmitted write the boolean.
     */
    private int omitted;
    private String setIndicatorTag;
    /**
     * Dot-separated text read by getSetNumber, which keeps only the part before the first dot.
     */
    private String customSequenceId;
    private int passingScore;
    /**
     * An int kept apart from submittedBoolean, which is read from "isSubmitted".
     */
    private int submitted;
    /**
     * Created once with the object and never replaced: setExplanationVisible changes its value in
     * place, so bindings attached to it keep receiving updates. Gson calls the implicit
     * no-argument constructor, so deserialized instances also start with it set to false.
     */
    private ObservableBoolean isExplanationVisible = new ObservableBoolean(false);
    private boolean isHintUsed;
    private boolean isAnswerChoiceDisabled;
    private String weightScored;
    private int subParentQuestionId;
    private String scoringGuide;
    private String gridSelection;
    private String userAnswer;
    private String answerHeader;
    private String questionText;
    @SerializedName("correctAnswer")
    private String correctAnswer;
    private String mobileExcerpt;
    private boolean clientDirtyFlag;

    private String additionalText;
    private String highlights;
    private String frequentHighlights;
    private String abstractHighlight;

    /**
     * Both getIsCorrect and isCorrect return this field, and both setIsCorrect and
     * setCorrect(boolean) write it.
     */
    @SerializedName(value = "isCorrect")
    private boolean isCorrect;
    private boolean isUpdateDateAttempted;
    private boolean isQuestionDirty;

    @SerializedName(value = "isOmitted")
    private boolean isOmitted;

    /**
     * Read from "isActive"; held apart from the int fields active and activeStatusInt.
     */
    @SerializedName("isActive")
    private boolean isActiveBoolean;
    private String secondarySubject;
    private int secondarySubjectId;
    private String level3Division;

    @SerializedName("isSubmitted")
    private boolean submittedBoolean;

    /**
     * Read through both getIsMarked and getMarked and written through both setIsMarked and
     * setMarked.
     */
    @SerializedName("isMarked")
    private boolean isMarked;

    @SerializedName("isIncorrect")
    private boolean isIncorrect;

    @SerializedName("timeSpent")
    private int timeSpent;

    /**
     * A nested object whose abstractId and questionSetCount share names with fields of this class.
     * This class does not keep the two copies in step.
     */
    private QuestionExtraInfo questionExtraInfo;

    @SerializedName(value = "exhibits")
    private List<MediaKotlin> exhibitList;

    /**
     * Read from "questionToAnswerBeforeThis"; its setter names the parameter lastQuestionAnswered.
     */
    @SerializedName("questionToAnswerBeforeThis")
    private int previousQuestion;

    private int questionSetCount;
    /**
     * Has no key annotation, so under Gson's default naming it uses "questionFormatType". The int
     * formatTypeId is stored separately.
     */
    private QbankEnums.QuestionFormatType questionFormatType;
    @SerializedName("answerChoiceList")
    private List<Answer> answersList;
    @SerializedName("questionMappingReferencesList")
    private List<Reference> referencesList;
    private int abstractId;
    private String copyrightText;

    private String questionHeader;
    private int copyrightId;
    /**
     * The enum questionType and the int questionTypeId are independent fields.
     */
    private QbankEnums.QuestionType questionType;
    private List<Integer> examYearList;
    /**
     * Nested questions of this same class. clone copies only this reference, so a clone and its
     * source share the list and the Question objects in it.
     */
    private List<Question> testQuestionInfoList;
    private int formatTypeId;
    private int maxAnswerSelection;

    @SerializedName("questionSetSequenceId")
    private int questionSet;

    private boolean isViewingNewExamQuestion;
    private int examYear;
    private int testTypeId;
    private int newExamYearQuestionIndex;
    /**
     * Under default naming this enum uses the key "activeStatus", yet it is exposed as
     * getActiveStatusId and setActiveStatusId. The JSON key "activeStatusId" goes to the int
     * activeStatusInt instead.
     */
    private QbankEnums.QuestionActiveStatus activeStatus;
    private boolean isQuestionDisabled;
    private int questionSourceId;
    @SerializedName("questionMedia")
    private MediaKotlin media;
    private boolean isShowQuestionDetails;
    private int scoreTypeId;

    private int parentQuestionId;
    private int parentPartitionIndex;
    private int totalWeight;
    private List<Standard> standards;
    @SerializedName("activeStatusId")
    private int activeStatusInt;
    private String notes;
    @SerializedName("lastUpdatedDate")
    private String lastUpdated;
    private List<Vocabulary> vocabularyList;
    private List<Annotation> annotations;
    private boolean allowCalculator;
    /**
     * Starts false and has no direct getter; isDataNotAvailable returns its negation, so it
     * reports true until setDataFetched(true) is called.
     */
    private boolean isDataFetched;
    private boolean questionLocked;
    private String hint;
    @SerializedName(value = "explanationText")
    private String explanation;
    /**
     * Both clientNeeds fields are filled from "competency" keys. The id has a getter but no setter
     * in this class; the name has both.
     */
    @SerializedName("competencyId")
    private int clientNeedsId;
    @SerializedName("competencyName")
    private String clientNeedsName;

    private int timePerQuestionInMilliSec;

    /**
     * Object.clone makes a shallow field-by-field copy. Primitives and string references are
     * copied, but lists, nested objects, media and the ObservableBoolean are shared, so
     * setExplanationVisible on a clone also changes the source's visibility. The exception cannot
     * arise here because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Method to enable/disable Question Explanation
     */
    public void setExplanationVisible(boolean isVisible) {
        // Writes into the shared observable. ObservableBoolean notifies its listeners only when
        // the stored value actually changes, so setting the same value twice fires once.
        isExplanationVisible.set(isVisible);
    }

    /**
     * Method to get correct non-null weight score
     */
    public String getNonNullWeightedScore(String replaceWith) {
        // Returns weightScored unless CommonUtils.isNullOrEmpty flags it, in which case
        // replaceWith is returned as given, even if it is null. For example, weightScored "2.5"
        // with replaceWith "0" gives "2.5", and weightScored null with "0" gives "0".
        return !CommonUtils.isNullOrEmpty(weightScored) ? weightScored : replaceWith;
    }

    /**
     * The regex escapes the dot, since a bare "." would match every character. split then cuts at
     * each literal dot and the first piece is returned: "12.3" gives "12", and "7" with no dot
     * gives "7". customSequenceId must be non-null, or split throws NullPointerException.
     */
    public String getSetNumber() {
        String[] parts = customSequenceId.split("\\.");
        return parts[0];
    }

    public String getAbstractHighlight() {
        return abstractHighlight;
    }

    public int getAbstractId() {
        return abstractId;
    }

    public int getActive() {
        return active;
    }

    /**
     * Returns the enum field activeStatus, not the int read from "activeStatusId".
     */
    public QbankEnums.QuestionActiveStatus getActiveStatusId() {
        return activeStatus;
    }

    public int getActiveStatusInt() {
        return activeStatusInt;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    /**
     * The backing field is annotations, so the JSON key is "annotations" rather than
     * "annotationsList".
     */
    public List<Annotation> getAnnotationsList() {
        return annotations;
    }

    public String getAnswerHeader() {
        return answerHeader;
    }

    public List<Answer> getAnswersList() {
        return answersList;
    }

    public int getClientNeedsId() {
        return clientNeedsId;
    }

    public String getClientNeedsName() {
        return clientNeedsName;
    }

    public int getConfSurveyValue() {
        return confSurveyValue;
    }

    public int getCopyrightId() {
        return copyrightId;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public int getCorrect() {
        return correct;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public int getCorrectPercentile() {
        return correctPercentile;
    }

    public String getCustomSequenceId() {
        return customSequenceId;
    }

    public int getDailyTimeSpent() {
        return dailyTimeSpent;
    }

    public int getDailyTimeSpentReview() {
        return dailyTimeSpentReview;
    }

    public int getDifficultyLevelId() {
        return difficultyLevelId;
    }

    public int getExamYear() {
        return examYear;
    }

    /**
     * Backed by examYearList, whose default JSON key is "examYearList"; getExamYear returns the
     * separate int examYear.
     */
    public List<Integer> getExamYears() {
        return examYearList;
    }

    public List<MediaKotlin> getExhibitList() {
        return exhibitList;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getFormatTypeId() {
        return formatTypeId;
    }

    public String getFrequentHighlights() {
        return frequentHighlights;
    }

    public String getGridSelection() {
        return gridSelection;
    }

    public String getHighlights() {
        return highlights;
    }

    public String getHint() {
        return hint;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public boolean getIsCorrect() {
        return isCorrect;
    }

    public boolean getIsIncorrect() {
        return isIncorrect;
    }

    public boolean getIsMarked() {
        return isMarked;
    }

    public boolean getIsOmitted() {
        return isOmitted;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public int getLectureId() {
        return lectureId;
    }

    public String getLevel3Division() {
        return level3Division;
    }

    public int getMark() {
        return mark;
    }

    /**
     * Same field as getIsMarked.
     */
    public boolean getMarked() {
        return isMarked;
    }

    public int getMaxAnswerSelection() {
        return maxAnswerSelection;
    }

    public MediaKotlin getMedia() {
        return media;
    }

    public String getMobileExcerpt() {
        return mobileExcerpt;
    }

    public int getNewExamYearQuestionIndex() {
        return newExamYearQuestionIndex;
    }

    public String getNotes() {
        return notes;
    }

    public int getOmitted() {
        return omitted;
    }

    public long getOthersAvgTimeSpent() {
        return othersAvgTimeSpent;
    }

    public int getParentPartitionIndex() {
        return parentPartitionIndex;
    }

    public int getParentQuestionId() {
        return parentQuestionId;
    }

    public String getPassageExcerpt() {
        return passageExcerpt;
    }

    public int getPassageTypeId() {
        return passageTypeId;
    }

    public String getPassageTypeName() {
        return passageTypeName;
    }

    public int getPassingScore() {
        return passingScore;
    }

    public int getPeopleTaken() {
        return peopleTaken;
    }

    public int getPreviousQuestion() {
        return previousQuestion;
    }

    public QuestionExtraInfo getQuestionExtraInfo() {
        return questionExtraInfo;
    }

    public QbankEnums.QuestionFormatType getQuestionFormatType() {
        return questionFormatType;
    }

    public String getQuestionHeader() {
        return questionHeader;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getQuestionSequence() {
        return questionSequence;
    }

    public int getQuestionSet() {
        return questionSet;
    }

    public int getQuestionSetCount() {
        return questionSetCount;
    }

    public int getQuestionSourceId() {
        return questionSourceId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public QbankEnums.QuestionType getQuestionType() {
        return questionType;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public List<Reference> getReferencesList() {
        return referencesList;
    }

    public String getScenario() {
        return scenario;
    }

    public int getScoreTypeId() {
        return scoreTypeId;
    }

    public String getScoringGuide() {
        return scoringGuide;
    }

    public String getSecondarySubject() {
        return secondarySubject;
    }

    public int getSecondarySubjectId() {
        return secondarySubjectId;
    }

    public String getSection() {
        return section;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSetIndicatorTag() {
        return setIndicatorTag;
    }

    public int getSkillId() {
        return skillId;
    }

    /**
     * skillName, skillId, passageTypeId, passageTypeName, questionSourceId, scoreTypeId,
     * maxAnswerSelection, testTypeId, totalWeight, passingScore, scoringGuide, clientNeedsId,
     * isAnswerChoiceDisabled and isQuestionDisabled have getters but no setters in this class.
     * Their values come from deserialization or clone, and otherwise keep Java defaults.
     */
    public String getSkillName() {
        return skillName;
    }

    public List<Standard> getStandards() {
        return standards;
    }

    public int getSubDivisionId() {
        return subDivisionId;
    }

    public String getSubDivisionName() {
        return subDivisionName;
    }

    public int getSubParentQuestionId() {
        return subParentQuestionId;
    }

    public int getSubmitted() {
        return submitted;
    }

    public boolean getSubmittedBoolean() {
        return submittedBoolean;
    }

    public int getSuperDivisionId() {
        return superDivisionId;
    }

    public String getSuperDivisionName() {
        return superDivisionName;
    }

    public List<Question> getTestQuestionInfoList() {
        return testQuestionInfoList;
    }

    public int getTestTypeId() {
        return testTypeId;
    }

    public int getTimePerQuestionInMilliSec() {
        return timePerQuestionInMilliSec;
    }

    public int getTimeSpent() {
        return timeSpent;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicAttribute() {
        return topicAttribute;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getTotalTimeSpentReview() {
        return totalTimeSpentReview;
    }

    public int getTotalWeight() {
        return totalWeight;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public List<Vocabulary> getVocabularyList() {
        return vocabularyList;
    }

    public String getWeightScored() {
        return weightScored;
    }

    public boolean isActiveBoolean() {
        return isActiveBoolean;
    }

    public boolean isAllowCalculator() {
        return allowCalculator;
    }

    public boolean isAnswerChoiceDisabled() {
        return isAnswerChoiceDisabled;
    }

    public boolean isClientDirtyFlag() {
        return clientDirtyFlag;
    }

    /**
     * Same field as getIsCorrect.
     */
    public boolean isCorrect() {
        return isCorrect;
    }

    /**
     * Inverts isDataFetched, which defaults to false, so a fresh or deserialized object reports
     * data as not available.
     */
    public boolean isDataNotAvailable() {
        return !isDataFetched;
    }

    /**
     * Returns the observable itself, not its value, so layouts can bind to it; callers read the
     * boolean with get().
     */
    public ObservableBoolean isExplanationVisible() {
        return isExplanationVisible;
    }

    public boolean isHintUsed() {
        return isHintUsed;
    }

    /**
     * Same field as getIsIncorrect; the int count is read by getIncorrect.
     */
    public boolean isIncorrect() {
        return isIncorrect;
    }

    public boolean isOmitted() {
        return isOmitted;
    }

    public boolean isQuestionDirty() {
        return isQuestionDirty;
    }

    public boolean isQuestionDisabled() {
        return isQuestionDisabled;
    }

    public boolean isQuestionLocked() {
        return questionLocked;
    }

    public boolean isShowQuestionDetails() {
        return isShowQuestionDetails;
    }

    public boolean isUpdateDateAttempted() {
        return isUpdateDateAttempted;
    }

    public boolean isViewingNewExamQuestion() {
        return isViewingNewExamQuestion;
    }

    public void setAbstractHighlight(String abstractHighlight) {
        this.abstractHighlight = abstractHighlight;
    }

    public void setAbstractId(int abstractId) {
        this.abstractId = abstractId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setActiveBoolean(boolean activeBoolean) {
        isActiveBoolean = activeBoolean;
    }

    /**
     * Writes the enum activeStatus; activeStatusInt is left unchanged.
     */
    public void setActiveStatusId(QbankEnums.QuestionActiveStatus activeStat) {
        this.activeStatus = activeStat;
    }

    public void setActiveStatusInt(int activeStatusInt) {
        this.activeStatusInt = activeStatusInt;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
    }

    public void setAllowCalculator(boolean allowCalculator) {
        this.allowCalculator = allowCalculator;
    }

    /**
     * Stores into the field annotations, the one getAnnotationsList reads.
     */
    public void setAnnotationsList(List<Annotation> annotationsList) {
        annotations = annotationsList;
    }

    public void setAnswerHeader(String answerHeader) {
        this.answerHeader = answerHeader;
    }

    public void setAnswersList(List<Answer> answersList) {
        this.answersList = answersList;
    }

    public void setClientDirtyFlag(boolean clientDirtyFlag) {
        this.clientDirtyFlag = clientDirtyFlag;
    }

    public void setClientNeedsName(String clientNeedsName) {
        this.clientNeedsName = clientNeedsName;
    }

    public void setConfSurveyValue(int confSurveyValue) {
        this.confSurveyValue = confSurveyValue;
    }

    public void setCopyrightId(int copyrightId) {
        this.copyrightId = copyrightId;
    }

    public void setCopyrightText(String copyrightText) {
        this.copyrightText = copyrightText;
    }

    /**
     * This overload writes the int counter, not the boolean isCorrect.
     */
    public void setCorrect(int correct) {
        this.correct = correct;
    }

    /**
     * This overload writes isCorrect, the same field as setIsCorrect.
     */
    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setCorrectPercentile(int correctPercentile) {
        this.correctPercentile = correctPercentile;
    }

    public void setCustomSequenceId(String customSequenceId) {
        this.customSequenceId = customSequenceId;
    }

    public void setDailyTimeSpent(int dailyTimeSpent) {
        this.dailyTimeSpent = dailyTimeSpent;
    }

    public void setDailyTimeSpentReview(int dailyTimeSpentReview) {
        this.dailyTimeSpentReview = dailyTimeSpentReview;
    }

    public void setDataFetched(boolean dataFetched) {
        isDataFetched = dataFetched;
    }

    public void setDifficultyLevelId(int difficultyLevelId) {
        this.difficultyLevelId = difficultyLevelId;
    }

    public void setExamYear(int examYear) {
        this.examYear = examYear;
    }

    public void setExamYears(List<Integer> examYearList) {
        this.examYearList = examYearList;
    }

    public void setExhibitList(List<MediaKotlin> exhibitList) {
        this.exhibitList = exhibitList;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setFormatTypeId(int formatTypeId) {
        this.formatTypeId = formatTypeId;
    }

    public void setFrequentHighlights(String frequentHighlights) {
        this.frequentHighlights = frequentHighlights;
    }

    public void setGridSelection(String gridSelection) {
        this.gridSelection = gridSelection;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintUsed(boolean hintUsed) {
        isHintUsed = hintUsed;
    }

    /**
     * Writes the int counter; the boolean overload below writes isIncorrect.
     */
    public void setIncorrect(int incorrect) {
        this.incorrect = incorrect;
    }

    public void setIncorrect(boolean incorrect) {
        isIncorrect = incorrect;
    }

    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setIsIncorrect(boolean isIncorrect) {
        this.isIncorrect = isIncorrect;
    }

    public void setIsMarked(boolean marked) {
        this.isMarked = marked;
    }

    public void setIsOmitted(boolean isOmitted) {
        this.isOmitted = isOmitted;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }

    public void setLevel3Division(String level3Division) {
        this.level3Division = level3Division;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    /**
     * Same field as setIsMarked.
     */
    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    public void setMedia(MediaKotlin media) {
        this.media = media;
    }

    public void setMobileExcerpt(String mobileExcerpt) {
        this.mobileExcerpt = mobileExcerpt;
    }

    public void setNewExamYearQuestionIndex(int newExamYearQuestionIndex) {
        this.newExamYearQuestionIndex = newExamYearQuestionIndex;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Writes the int counter; setOmitted(boolean) and setIsOmitted write isOmitted.
     */
    public void setOmitted(int omitted) {
        this.omitted = omitted;
    }

    public void setOmitted(boolean omitted) {
        isOmitted = omitted;
    }

    public void setOthersAvgTimeSpent(long othersAvgTimeSpent) {
        this.othersAvgTimeSpent = othersAvgTimeSpent;
    }

    public void setParentPartitionIndex(int parentPartitionIndex) {
        this.parentPartitionIndex = parentPartitionIndex;
    }

    public void setParentQuestionId(int parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void setPassageExcerpt(String passageExcerpt) {
        this.passageExcerpt = passageExcerpt;
    }

    public void setPeopleTaken(int peopleTaken) {
        this.peopleTaken = peopleTaken;
    }

    /**
     * Stores into previousQuestion, serialized as "questionToAnswerBeforeThis".
     */
    public void setPreviousQuestion(int lastQuestionAnswered) {
        this.previousQuestion = lastQuestionAnswered;
    }

    public void setQuestionExtraInfo(QuestionExtraInfo questionExtraInfo) {
        this.questionExtraInfo = questionExtraInfo;
    }

    public void setQuestionFormatType(QbankEnums.QuestionFormatType questionFormatType) {
        this.questionFormatType = questionFormatType;
    }

    public void setQuestionHeader(String questionHeader) {
        this.questionHeader = questionHeader;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionLocked(boolean questionLocked) {
        this.questionLocked = questionLocked;
    }

    public void setQuestionSequence(int questionSequence) {
        this.questionSequence = questionSequence;
    }

    public void setQuestionSet(int questionSet) {
        this.questionSet = questionSet;
    }

    public void setQuestionSetCount(int questionSetCount) {
        this.questionSetCount = questionSetCount;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(QbankEnums.QuestionType questionType) {
        this.questionType = questionType;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public void setReferencesList(List<Reference> referencesList) {
        this.referencesList = referencesList;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setSecondarySubject(String secondarySubject) {
        this.secondarySubject = secondarySubject;
    }

    public void setSecondarySubjectId(int secondarySubjectId) {
        this.secondarySubjectId = secondarySubjectId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSetIndicatorTag(String setIndicatorTag) {
        this.setIndicatorTag = setIndicatorTag;
    }

    public void setShowQuestionDetails(boolean showQuestionDetails) {
        isShowQuestionDetails = showQuestionDetails;
    }

    public void setStandards(List<Standard> standards) {
        this.standards = standards;
    }

    public void setSubDivisionId(int subDivisionId) {
        this.subDivisionId = subDivisionId;
    }

    public void setSubDivisionName(String subDivisionName) {
        this.subDivisionName = subDivisionName;
    }

    public void setSubParentQuestionId(int subParentQuestionId) {
        this.subParentQuestionId = subParentQuestionId;
    }

    public void setSubmitted(int submitted) {
        this.submitted = submitted;
    }

    /**
     * Writes the boolean serialized as "isSubmitted"; the int submitted is set separately by
     * setSubmitted.
     */
    public void setSubmittedBoolean(boolean submittedBoolean) {
        this.submittedBoolean = submittedBoolean;
    }

    public void setSuperDivisionId(int superDivisionId) {
        this.superDivisionId = superDivisionId;
    }

    public void setSuperDivisionName(String superDivisionName) {
        this.superDivisionName = superDivisionName;
    }

    public void setTestQuestionInfoList(List<Question> testQuestionInfoList) {
        this.testQuestionInfoList = testQuestionInfoList;
    }

    public void setTimePerQuestionInMilliSec(int timePerQuestionInMilliSec) {
        this.timePerQuestionInMilliSec = timePerQuestionInMilliSec;
    }

    public void setTimeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicAttribute(String topicAttribute) {
        this.topicAttribute = topicAttribute;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTotalTimeSpentReview(int totalTimeSpentReview) {
        this.totalTimeSpentReview = totalTimeSpentReview;
    }

    public void setUpdateDateAttempted(boolean isUpdateDateAttempted) {
        this.isUpdateDateAttempted = isUpdateDateAttempted;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setViewingNewExamQuestion(boolean viewingNewExamQuestion) {
        isViewingNewExamQuestion = viewingNewExamQuestion;
    }

    public void setVocabularyList(List<Vocabulary> vocabularyList) {
        this.vocabularyList = vocabularyList;
    }

    /**
     * Feeds getNonNullWeightedScore; storing a value that CommonUtils.isNullOrEmpty rejects makes
     * that method fall back to its argument.
     */
    public void setWeightScored(String weightScored) {
        this.weightScored = weightScored;
    }
}
