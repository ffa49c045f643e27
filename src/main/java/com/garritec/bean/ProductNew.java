/*
 * Holds one course product's settings: scalar values such as course name, exam year and question
 * bank id, plus a fixed set of course feature objects. Each feature object is created with the
 * instance and handed out by reference through its getter. The only computed query checks the
 * assessment list for any entry eligible for reset. Within this class, the popup flag is the only
 * field that has a setter.
 */
package com.garritec.bean;

import java.util.List;

public class ProductNew {

    private int allottedTimeTypeId;
    /**
     * May be null. The reset check treats a null list the same as an empty one and answers false.
     */
    private List<AssessmentsCourseFeature> assessments;
    private String basePath;
    private String courseName;
    private int examYear;
    /**
     * This and the other feature fields are final and built at construction, so their getters
     * never return null. Callers change a feature by mutating the returned object, because the
     * reference itself cannot be replaced.
     */
    private final CourseFeature formulaSheet = new CourseFeature();
    private final CourseFeature officialSample = new CourseFeature();
    private final CourseFeature glossary = new CourseFeature();
    private final CourseFeature handout = new CourseFeature();
    private final CourseFeature outlines = new CourseFeature();
    private final CourseFeature syllabus = new CourseFeature();
    private final CourseFeature messageCenter = new CourseFeature();
    private final CourseFeature practiceSessions = new CourseFeature();
    private final CourseFeature cramCourse = new CourseFeature();
    private final CourseFeature readyDecks = new CourseFeature();
    private final CourseFeature userDecks = new CourseFeature();
    private final CourseFeature notebook = new CourseFeature();
    private final CourseFeature testBank = new CourseFeature();
    private final CourseFeature studyPlan = new CourseFeature();
    private final CourseFeature eTextBook = new CourseFeature();
    private final CourseFeature webinars = new CourseFeature();
    private final CourseFeature articles = new CourseFeature();
    private int qbankId;
    private int revisionNumber;
    private boolean unlimitedDuration;
    /**
     * Starts true for every new instance. The setter below is the only way this class offers to
     * change it.
     */
    private boolean displayStateSelectionPopupFirstTime = true;

    /**
     * Scans the assessments in list order and returns on the first one whose isResetEligible is
     * true, without checking the rest. For example, with flags [false, true, false] it returns
     * true at the second entry. A null or empty list, or one where every entry is false, falls
     * through to false.
     */
    public boolean isAtLeaseOneAssessmentEligibleForReset() {

        if (assessments != null) {
            for (AssessmentsCourseFeature assessment : assessments) {
                if (assessment.isResetEligible()) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getAllottedTimeTypeId() {
        return allottedTimeTypeId;
    }

    public CourseFeature getArticles() {
        return articles;
    }

    public List<AssessmentsCourseFeature> getAssessments() {
        return assessments;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getCourseName() {
        return courseName;
    }

    public CourseFeature getCramCourse() {
        return cramCourse;
    }

    public int getExamYear() {
        return examYear;
    }

    public CourseFeature getFormulaSheet() {
        return formulaSheet;
    }

    public CourseFeature getGlossary() {
        return glossary;
    }

    public CourseFeature getHandout() {
        return handout;
    }

    public CourseFeature getMessageCenter() {
        return messageCenter;
    }

    public CourseFeature getNotebook() {
        return notebook;
    }

    public CourseFeature getOfficialSample() {
        return officialSample;
    }

    public CourseFeature getOutlines() {
        return outlines;
    }

    public CourseFeature getPracticeSessions() {
        return practiceSessions;
    }

    public int getQbankId() {
        return qbankId;
    }

    public CourseFeature getReadyDecks() {
        return readyDecks;
    }

    public int getRevisionNumber() {
        return revisionNumber;
    }

    public CourseFeature getStudyPlan() {
        return studyPlan;
    }

    public CourseFeature getSyllabus() {
        return syllabus;
    }

    public CourseFeature getTestBank() {
        return testBank;
    }

    public CourseFeature getUserDecks() {
        return userDecks;
    }

    public CourseFeature getWebinars() {
        return webinars;
    }

    public CourseFeature geteTextBook() {
        return eTextBook;
    }


    public boolean isDisplayStateSelectionPopupFirstTime() {
        return displayStateSelectionPopupFirstTime;
    }

    public boolean isUnlimitedDuration() {
        return unlimitedDuration;
    }

    /**
     * Plain assignment with no checks. A value set here replaces the default of true for later
     * reads through the getter.
     */
    public void setDisplayStateSelectionPopupFirstTime(boolean displayStateSelectionPopupFirstTime) {
        this.displayStateSelectionPopupFirstTime = displayStateSelectionPopupFirstTime;
    }

}
