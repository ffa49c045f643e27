/*
 * Carries one test that belongs to a parent exam: its identity and placement (test, form, parent
 * test, section, sequence), mode and type settings, timing, progress and result counters, and the
 * question, abstract and flashcard collections it uses. Several settings are held twice, once as a
 * QbankEnums value and once as an int id or flag, and the setter for each form writes only its own
 * field, so code that changes one must change the other too. Gson maps most fields by name and
 * renames the JSON keys marked with @SerializedName, and the class declares Serializable for Java
 * serialization.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckWithFlashCards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tests maps with a parent exam.
 */
public class GeneratedTest extends BaseBean implements Serializable {

    private int testId;
    private int formId;
    private int parentTestId;
    private int sectionId;
    private String sectionName;
    private String testName;
    /**
     * Boolean form of the started state, filled from the JSON key "isStarted"; it is separate from
     * the int started below, and no code here keeps the two in step.
     */
    @SerializedName("isStarted")
    private boolean startedBoolean;
    /**
     * Int form of the started state; isStarted() returns this int, not startedBoolean.
     */
    private int started;//(0/1)
    /**
     * Enum form of the test mode, paired with testModeId; each has its own setter and neither
     * updates the other.
     */
    private QbankEnums.TestMode testMode;
    private int testModeId;
    private int testSource;
    /**
     * Enum type paired with testTypeId and the testTypes and testTypeName strings, all of them set
     * independently.
     */
    private QbankEnums.CpaTestType testType;
    private int testTypeId;
    private String testTypes;
    private String testTypeName;
    /**
     * Enum form of the allotted time type, paired with allottedTimeTypeId; nothing converts
     * between them.
     */
    private QbankEnums.TestAllotedTimeType allottedTimeType;
    private int allottedTimeTypeId;
    /**
     * Whole seconds as an int, whereas timeInMilliSec is a long; the two are stored independently.
     */
    private int timeInSeconds;
    private int bLockId;
    private int qbankId;
    private int userId;
    private int questionCount;
    private int status;
    private int reviewMode;
    private int testPercent;
    private int sequenceId;
    /**
     * Kept as one string rather than a list; this class does not split it into ids.
     */
    private String questionSourceIds;
    private QbankEnums.QuestionMode questionMode;
    /**
     * The annotation repeats the field name, so the JSON key stays "questionModeId"; it pairs with
     * the questionMode enum above and is set separately.
     */
    @SerializedName("questionModeId")
    private int questionModeId;
    /**
     * Filled from the JSON key "possibleQuestionCounts"; declared as ArrayList rather than List,
     * so any value assigned must be an ArrayList.
     */
    @SerializedName("possibleQuestionCounts")
    private ArrayList<Integer> possibleQuestionCountsArray;
    /**
     * Int and boolean forms of the media flag, with separate setters; setting one leaves the other
     * unchanged.
     */
    private int containsMediaQuestions;
    private boolean containsMediaQuestion;
    /**
     * Filled from the JSON key "lastQuestionVisited" and exposed through getLastQuestion and
     * setLastQuestion.
     */
    @SerializedName("lastQuestionVisited")
    private int lastQuestion;
    private boolean isEnded;
    private int flashcardCounts;

    /**
     * Answer-change counters, all 0 until set; each has its own getter and setter, and none is
     * derived from the question lists.
     */
    private int incorrectToCorrect, correctToIncorrect, incorrectToIncorrect;

    /**
     * This list and the collections below are stored by reference as passed to their setters;
     * nothing here builds sortedQuestionList, filteredQuestionList or the maps from questionList,
     * so callers must refresh them after changing it.
     */
    private List<Question> questionList;

    private List<Question> sortedQuestionList;

    private List<Question> newExamYearQuestionList;

    /**
     * Lookup by Integer key alongside newExamYearQuestionList; the class does not keep the map and
     * the list consistent.
     */
    private Map<Integer, Question> newExamYearQuestionMap;

    private List<Question> filteredQuestionList;

    private List<Abstract> abstractList;

    private List<DeckWithFlashCards> deckWithFlashCardsList;

    /**
     * Integer-keyed companion to abstractList, set separately.
     */
    private Map<Integer, Abstract> abstractMap;

    /**
     * Maps one Integer to another; the map is replaced whole through its setter and never filled
     * inside this class.
     */
    private Map<Integer, Integer> startAbstractIdQuestionSequenceId;

    /**
     * Public and without accessors, so other code reads and writes it directly; it starts as null
     * and must be assigned before use.
     */
    public HashMap<Integer, ArrayList<Integer>> exhibitMapForQuestionText;

    /**
     * Milliseconds as a long, kept apart from the int timeInSeconds; for 90 seconds a caller
     * stores 90000 here and 90 there.
     */
    private long timeInMilliSec;
    /**
     * Int flag filled from the JSON key "isSim" and read through getSim.
     */
    @SerializedName("isSim")
    private int sim;
    private boolean endCATTest;

    /**
     * Filled from the JSON key "flashCardList", which matches the field name.
     */
    @SerializedName("flashCardList")
    private List<FlashcardDb> flashCardList;

    public List<Abstract> getAbstractList() {
        return abstractList;
    }

    public Map<Integer, Abstract> getAbstractMap() {
        return abstractMap;
    }

    public int getAllottedTimeTypeId() {
        return allottedTimeTypeId;
    }

    public int getContainsMediaQuestions() {
        return containsMediaQuestions;
    }

    public int getCorrectToIncorrect() {
        return correctToIncorrect;
    }

    public List<DeckWithFlashCards> getDeckWithFlashCardsList() {
        return deckWithFlashCardsList;
    }

    public List<Question> getFilteredQuestionList() {
        return filteredQuestionList;
    }

    public List<FlashcardDb> getFlashCardList() {
        return flashCardList;
    }

    public int getFlashcardCounts() {
        return flashcardCounts;
    }

    public int getFormId() {
        return formId;
    }

    public int getIncorrectToCorrect() {
        return incorrectToCorrect;
    }

    public int getIncorrectToIncorrect() {
        return incorrectToIncorrect;
    }

    public int getLastQuestion() {
        return lastQuestion;
    }

    public List<Question> getNewExamYearQuestionList() {
        return newExamYearQuestionList;
    }

    public Map<Integer, Question> getNewExamYearQuestionMap() {
        return newExamYearQuestionMap;
    }

    public int getParentTestId() {
        return parentTestId;
    }

    public ArrayList<Integer> getPossibleQuestionCountsArray() {
        return possibleQuestionCountsArray;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public QbankEnums.QuestionMode getQuestionMode() {
        return questionMode;
    }

    public int getQuestionModeId() {
        return questionModeId;
    }

    public String getQuestionSourceIds() {
        return questionSourceIds;
    }

    public int getReviewMode() {
        return reviewMode;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public int getSim() {
        return sim;
    }

    public List<Question> getSortedQuestionList() {
        return sortedQuestionList;
    }

    public Map<Integer, Integer> getStartAbstractIdQuestionSequenceId() {
        return startAbstractIdQuestionSequenceId;
    }

    public int getStatus() {
        return status;
    }

    public int getTestId() {
        return testId;
    }

    public QbankEnums.TestMode getTestMode() {
        return testMode;
    }

    public int getTestModeId() {
        return testModeId;
    }

    public String getTestName() {
        return testName;
    }

    public int getTestPercent() {
        return testPercent;
    }

    public int getTestSource() {
        return testSource;
    }

    public QbankEnums.CpaTestType getTestType() {
        return testType;
    }

    public int getTestTypeId() {
        return testTypeId;
    }

    public String getTestTypeName() {
        return testTypeName;
    }

    public String getTestTypes() {
        return testTypes;
    }

    public long getTimeInMilliSec() {
        return timeInMilliSec;
    }

    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    public int getUserId() {
        return userId;
    }

    public int getbLockId() {
        return bLockId;
    }

    /**
     * Returns qbankId; the accessor's casing differs from the field name.
     */
    public int getqBankId() {
        return qbankId;
    }

    public boolean isContainsMediaQuestion() {
        return containsMediaQuestion;
    }

    public boolean isEndCATTest() {
        return endCATTest;
    }

    public boolean isEnded() {
        return isEnded;
    }

    /**
     * Returns the int started field, not a boolean; isStartedBoolean gives the value mapped from
     * "isStarted".
     */
    public int isStarted() {
        return started;
    }

    public boolean isStartedBoolean() {
        return startedBoolean;
    }

    public void setAbstractList(List<Abstract> abstractList) {
        this.abstractList = abstractList;
    }

    public void setAbstractMap(Map<Integer, Abstract> abstractMap) {
        this.abstractMap = abstractMap;
    }

    public void setAllottedTimeType(QbankEnums.TestAllotedTimeType allottedTimeType) {
        this.allottedTimeType = allottedTimeType;
    }

    public void setContainsMediaQuestion(boolean containsMediaQuestion) {
        this.containsMediaQuestion = containsMediaQuestion;
    }

    public void setContainsMediaQuestions(int containsMediaQuestions) {
        this.containsMediaQuestions = containsMediaQuestions;
    }

    public void setCorrectToIncorrect(int correctToIncorrect) {
        this.correctToIncorrect = correctToIncorrect;
    }

    public void setDeckWithFlashCardsList(List<DeckWithFlashCards> deckWithFlashCardsList) {
        this.deckWithFlashCardsList = deckWithFlashCardsList;
    }

    public void setEnded(boolean ended) {
        isEnded = ended;
    }

    public void setFilteredQuestionList(List<Question> filteredQuestionList) {
        this.filteredQuestionList = filteredQuestionList;
    }

    public void setFlashcardCounts(int flashcardCounts) {
        this.flashcardCounts = flashcardCounts;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setIncorrectToCorrect(int incorrectToCorrect) {
        this.incorrectToCorrect = incorrectToCorrect;
    }

    public void setIncorrectToIncorrect(int incorrectToIncorrect) {
        this.incorrectToIncorrect = incorrectToIncorrect;
    }

    public void setLastQuestion(int lastQuestion) {
        this.lastQuestion = lastQuestion;
    }

    public void setNewExamYearQuestionList(List<Question> newExamYearQuestionList) {
        this.newExamYearQuestionList = newExamYearQuestionList;
    }

    public void setNewExamYearQuestionMap(Map<Integer, Question> newExamYearQuestionMap) {
        this.newExamYearQuestionMap = newExamYearQuestionMap;
    }

    public void setParentTestId(int parentTestId) {
        this.parentTestId = parentTestId;
    }

    public void setPossibleQuestionCountsArray(ArrayList<Integer> possibleQuestionCountsArray) {
        this.possibleQuestionCountsArray = possibleQuestionCountsArray;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    /**
     * Writes only the enum; questionModeId keeps its old value.
     */
    public void setQuestionMode(QbankEnums.QuestionMode questionMode) {
        this.questionMode = questionMode;
    }

    public void setQuestionModeId(int questionModeId) {
        this.questionModeId = questionModeId;
    }

    public void setReviewMode(int reviewMode) {
        this.reviewMode = reviewMode;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSim(int sim) {
        this.sim = sim;
    }

    public void setSortedQuestionList(List<Question> sortedQuestionList) {
        this.sortedQuestionList = sortedQuestionList;
    }

    public void setStartAbstractIdQuestionSequenceId(Map<Integer, Integer> startAbstractIdQuestionSequenceId) {
        this.startAbstractIdQuestionSequenceId = startAbstractIdQuestionSequenceId;
    }

    /**
     * Writes only the int form; startedBoolean stays as it was.
     */
    public void setStarted(int started) {
        this.started = started;
    }

    public void setStartedBoolean(boolean startedBoolean) {
        this.startedBoolean = startedBoolean;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    /**
     * Writes only the enum; testModeId is not updated.
     */
    public void setTestMode(QbankEnums.TestMode testMode) {
        this.testMode = testMode;
    }

    public void setTestModeId(int testModeId) {
        this.testModeId = testModeId;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestPercent(int testPercent) {
        this.testPercent = testPercent;
    }

    public void setTestType(QbankEnums.CpaTestType testType) {
        this.testType = testType;
    }

    public void setTestTypeId(int testTypeId) {
        this.testTypeId = testTypeId;
    }

    public void setTestTypeName(String testTypeName) {
        this.testTypeName = testTypeName;
    }

    public void setTestTypes(String testTypes) {
        this.testTypes = testTypes;
    }

    /**
     * Leaves timeInSeconds unchanged.
     */
    public void setTimeInMilliSec(long timeInMilliSec) {
        this.timeInMilliSec = timeInMilliSec;
    }

    public void setTimeInSeconds(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setbLockId(int bLockId) {
        this.bLockId = bLockId;
    }
}
