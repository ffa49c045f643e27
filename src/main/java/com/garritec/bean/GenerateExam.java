/*
 * Holds the state of one generated exam: its tests both as a list and as an Integer-keyed map, the
 * flashcard decks attached to it, elapsed time in two units, the last visited test, a score and an
 * ended flag. Each accessor reads or writes a single field, and nothing here keeps the list and
 * the map, or the two time fields, in step, so callers must update both.
 */
package com.garritec.bean;

import com.garritec.viewmodel.DeckWithFlashCards;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * This class contains the data of a generated exam, including its generated tests and flashcard decks.
 */
public class GenerateExam implements Serializable {

    /**
     * Setters store the given list or map reference without copying, so later changes made by the
     * caller show through this object.
     */
    private List<DeckWithFlashCards> deckWithFlashCardsList;
    private List<GeneratedTest> tests;
    /**
     * Keys are plain Integers; no code in this class ties them to any field of the mapped test.
     */
    private Map<Integer, GeneratedTest> generatedExamMap;

    /**
     * The two durations are set separately and no conversion links them; for 90 seconds a caller
     * sets 90000 and 90 itself.
     */
    private long timeInMilliSeconds, timeInSeconds;
    private int lastTestIdVisited, sequenceId, parentTestId, parentTestRecordId,
            flashcardCounts, examScore;
    private boolean isEnded;


    public List<DeckWithFlashCards> getDeckWithFlashCardsList() {
        return deckWithFlashCardsList;
    }

    public int getExamScore() {
        return examScore;
    }

    public int getFlashcardCounts() {
        return flashcardCounts;
    }

    public Map<Integer, GeneratedTest> getGeneratedExamMap() {
        return generatedExamMap;
    }

    public int getLastTestIdVisited() {
        return lastTestIdVisited;
    }

    public int getParentTestId() {
        return parentTestId;
    }

    public int getParentTestRecordId() {
        return parentTestRecordId;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public List<GeneratedTest> getTests() {
        return tests;
    }

    public long getTimeInMilliSeconds() {
        return timeInMilliSeconds;
    }

    public long getTimeInSeconds() {
        return timeInSeconds;
    }

    public boolean isEnded() {
        return isEnded;
    }

    public void setDeckWithFlashCardsList(List<DeckWithFlashCards> deckWithFlashCardsList) {
        this.deckWithFlashCardsList = deckWithFlashCardsList;
    }

    public void setEnded(boolean ended) {
        isEnded = ended;
    }

    public void setExamScore(int examScore) {
        this.examScore = examScore;
    }

    public void setFlashcardCounts(int flashcardCounts) {
        this.flashcardCounts = flashcardCounts;
    }

    public void setGeneratedExamMap(Map<Integer, GeneratedTest> generatedExamMap) {
        this.generatedExamMap = generatedExamMap;
    }

    public void setLastTestIdVisited(int lastTestIdVisited) {
        this.lastTestIdVisited = lastTestIdVisited;
    }

    public void setParentTestId(int parentTestId) {
        this.parentTestId = parentTestId;
    }

    public void setParentTestRecordId(int parentTestRecordId) {
        this.parentTestRecordId = parentTestRecordId;
    }

    public void setTests(List<GeneratedTest> tests) {
        this.tests = tests;
    }

    public void setTimeInMilliSeconds(long timeInMilliSeconds) {
        this.timeInMilliSeconds = timeInMilliSeconds;
    }

    public void setTimeInSeconds(long timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }
}
