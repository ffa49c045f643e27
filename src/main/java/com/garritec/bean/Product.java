/*
 * Carries one course's settings and feature flags, mostly plain booleans and ints with getters and
 * setters, plus a list of assessments that are themselves Product objects. The parcel carries only
 * the two ids, the course name, four flags and the assessments list, recursing into each
 * assessment. Every other field on the receiving side keeps its declared default. clone gives a
 * shallow copy that shares the states and assessments lists with the original.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable, Cloneable {
    /**
     * Boxed so that null can mean never set. setShelfMode takes a primitive, so once set the field
     * cannot go back to null. isShelfMode can return null, which throws NullPointerException if
     * unboxed into a boolean.
     */
    private Boolean isShelfMode = null;
    private int qbankId;
    private int formId;
    private String courseName;
    private boolean isEligibleToReset;
    private boolean isNgn;
    private boolean isResetDone;
    /**
     * formulaSheet, officialSample, showLectures, showTestPrep and showEBook default to true;
     * every other boolean flag starts false.
     */
    private boolean formulaSheet = true;
    private boolean officialSample = true;
    /**
     * Read through getAdaptiveTestLimit and written through setAdaptiveTest.
     */
    private int adaptiveTest;
    private int numberOfStates;
    /**
     * Starts as an empty list rather than null, though setStates can replace it with any list,
     * null included.
     */
    private List<Integer> states = new ArrayList<>();
    private boolean lockdownBrowser;
    private boolean showHandout;
    private boolean showGlossary;
    private boolean showOutlines;
    private boolean showLectures = true;
    private boolean showTestPrep = true;
    private boolean showWebinars;
    private boolean showEBook = true;
    private boolean messageCenter;
    private boolean simulationMode;
    private boolean showPracticeSessions;
    private boolean studyPlanner;
    private boolean hasCannedFlashcards;
    private int allottedTimeTypeId;
    private boolean hasCramCourse;
    /**
     * Nested products of the same type; they are parcelled recursively, so each assessment carries
     * its own assessments.
     */
    private List<Product> assessments;
    private boolean displayStateSelectionPopupFirstTime;

    public Product(){

    }

    /**
     * Field initialisers run before readFromParcel, so fields absent from the parcel keep their
     * declared defaults: isShelfMode is null, formulaSheet is true and states is an empty list.
     */
    public Product(Parcel parcel){
        readFromParcel(parcel);
    }

    /**
     * Object.clone copies the fields one by one, so states and assessments point to the same lists
     * in both copies, and a change to one copy's list shows in the other. Implementing Cloneable
     * is what stops super.clone from throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setShelfMode(boolean mode)
    {
        isShelfMode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match readFromParcel exactly: two ints, a string, four flag ints (1 or
     * 0), then the typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(qbankId);
        dest.writeInt(formId);
        dest.writeString(courseName);
        dest.writeInt(isEligibleToReset ? 1 : 0);
        dest.writeInt(isResetDone ? 1 : 0);
        dest.writeInt(hasCannedFlashcards ? 1 : 0);
        dest.writeInt(hasCramCourse ? 1 : 0);
        // writeTypedList writes a count and then each Product through its own writeToParcel.
        dest.writeTypedList(assessments);
    }

    /**
     * A flag reads true only when its int is exactly 1.
     */
    private void readFromParcel(Parcel in) {
        qbankId = in.readInt();
        formId = in.readInt();
        courseName = in.readString();
        isEligibleToReset = in.readInt() == 1;
        isResetDone = in.readInt() == 1;
        hasCannedFlashcards = in.readInt() == 1;
        hasCramCourse = in.readInt() == 1;
        // readTypedList fills this fresh list in place with Products made through CREATOR, so
        // assessments is never null after reading.
        assessments = new ArrayList<>();
        in.readTypedList(assessments, CREATOR);
    }

    /**
     * Typed factory that readFromParcel also passes to readTypedList for the nested assessments.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public int getAdaptiveTestLimit() {
        return adaptiveTest;
    }

    public int getAllottedTimeTypeId() {
        return allottedTimeTypeId;
    }

    public List<Product> getAssessments() {
        return assessments;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getFormId() {
        return formId;
    }

    public boolean getFormulaSheet() {
        return formulaSheet;
    }

    /**
     * Stored separately from states; nothing here derives it from that list's size.
     */
    public int getNumberOfStates() {
        return numberOfStates;
    }

    public boolean getOfficialSample() {
        return officialSample;
    }

    public int getQbankId() {
        return qbankId;
    }

    public List<Integer> getStates() {
        return states;
    }

    /**
     * Reads showWebinars; the matching setter is setWebinars.
     */
    public boolean getWebinars() {
        return showWebinars;
    }

    public boolean isDisplayStateSelectionPopupFirstTime() {
        return displayStateSelectionPopupFirstTime;
    }

    public boolean isEligibleToReset() {
        return isEligibleToReset;
    }

    public boolean isHasCannedFlashcards() {
        return hasCannedFlashcards;
    }

    public boolean isHasCramCourse() {
        return hasCramCourse;
    }

    public boolean isLockdownBrowser() {
        return lockdownBrowser;
    }

    public boolean isMessageCenter() {
        return messageCenter;
    }

    public boolean isNgn() {
        return isNgn;
    }

    public boolean isResetDone() {
        return isResetDone;
    }

    /**
     * Returns the boxed value, which stays null until setShelfMode is called.
     */
    public Boolean isShelfMode() {
        return isShelfMode;
    }

    public boolean isShowEBook() {
        return showEBook;
    }

    public boolean isShowGlossary() {
        return showGlossary;
    }

    public boolean isShowHandout() {
        return showHandout;
    }

    public boolean isShowLectures() {
        return showLectures;
    }

    public boolean isShowOutlines() {
        return showOutlines;
    }

    public boolean isShowPracticeSessions() {
        return showPracticeSessions;
    }

    public boolean isShowTestPrep() {
        return showTestPrep;
    }

    public boolean isSimulationMode() {
        return simulationMode;
    }

    public boolean isStudyPlanner() {
        return studyPlanner;
    }

    public void setAdaptiveTest(int adaptiveTest) {
        this.adaptiveTest = adaptiveTest;
    }

    public void setAllottedTimeTypeId(int allottedTimeTypeId) {
        this.allottedTimeTypeId = allottedTimeTypeId;
    }

    public void setAssessments(List<Product> assessments) {
        this.assessments = assessments;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDisplayStateSelectionPopupFirstTime(boolean displayStateSelectionPopupFirstTime) {
        this.displayStateSelectionPopupFirstTime = displayStateSelectionPopupFirstTime;
    }

    public void setEligibleToReset(boolean eligibleToReset) {
        isEligibleToReset = eligibleToReset;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setFormulaSheet(boolean formulaSheet) {
        this.formulaSheet = formulaSheet;
    }

    public void setHasCannedFlashcards(boolean hasCannedFlashcards) {
        this.hasCannedFlashcards = hasCannedFlashcards;
    }

    public void setHasCramCourse(boolean hasCramCourse) {
        this.hasCramCourse = hasCramCourse;
    }

    public void setLockdownBrowser(boolean lockdownBrowser) {
        this.lockdownBrowser = lockdownBrowser;
    }

    public void setMessageCenter(boolean messageCenter) {
        this.messageCenter = messageCenter;
    }

    public void setNgn(boolean ngn) {
        isNgn = ngn;
    }

    public void setNumberOfStates(int numberOfStates) {
        this.numberOfStates = numberOfStates;
    }

    public void setOfficialSample(boolean officialSample) {
        this.officialSample = officialSample;
    }

    public void setQbankId(int qbankId) {
        this.qbankId = qbankId;
    }

    public void setResetDone(boolean resetDone) {
        isResetDone = resetDone;
    }

    public void setShowEBook(boolean showEBook) {
        this.showEBook = showEBook;
    }

    public void setShowGlossary(boolean showGlossary) {
        this.showGlossary = showGlossary;
    }

    public void setShowHandout(boolean showHandout) {
        this.showHandout = showHandout;
    }

    public void setShowLectures(boolean showLectures) {
        this.showLectures = showLectures;
    }

    public void setShowOutlines(boolean showOutlines) {
        this.showOutlines = showOutlines;
    }

    public void setShowPracticeSessions(boolean showPracticeSessions) {
        this.showPracticeSessions = showPracticeSessions;
    }

    public void setShowTestPrep(boolean showTestPrep) {
        this.showTestPrep = showTestPrep;
    }

    public void setSimulationMode(boolean simulationMode) {
        this.simulationMode = simulationMode;
    }

    public void setStates(List<Integer> states) {
        this.states = states;
    }

    public void setStudyPlanner(boolean studyPlanner) {
        this.studyPlanner = studyPlanner;
    }

    public void setWebinars(boolean showWebinars) {
        this.showWebinars = showWebinars;
    }
}
