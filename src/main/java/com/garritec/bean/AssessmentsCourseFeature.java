/*
 * Holds a course's assessment settings: qbank and assessment type ids, form id, test name, reset
 * counts, eligibility, and lockdown, simulation and randomize flags. Most fields are filled by
 * deserialization; only some have setters, and nothing here checks resetsDone against maxResets.
 */
package com.garritec.bean;

import java.util.List;

/**
 * Bean for Assessment CourseFeature Response data.
 */
@SuppressWarnings("unused")
public class AssessmentsCourseFeature {

    private int qbankTypeId;
    private boolean lockdownBrowser;
    private int maxResets;
    private int assessmentTypeId;
    private int formId;
    private String testName;
    private int resetsDone;
    private boolean resetEligible;
    private boolean simulationMode;
    private boolean randomizeQuestions;
    /**
     * Has no accessor, so it is only set by deserialization and never read through this class.
     */
    private List<Integer> assessmentIds;

    public int getAssessmentTypeId() {
        return assessmentTypeId;
    }

    public int getFormId() {
        return formId;
    }

    /**
     * Not checked against resetsDone here; any limit must be enforced by callers.
     */
    public int getMaxResets() {
        return maxResets;
    }

    public int getQbankTypeId() {
        return qbankTypeId;
    }

    public int getResetsDone() {
        return resetsDone;
    }

    public String getTestName() {
        return testName;
    }

    public boolean isLockdownBrowser() {
        return lockdownBrowser;
    }

    public boolean isRandomizeQuestions() {
        return randomizeQuestions;
    }

    public boolean isResetEligible() {
        return resetEligible;
    }

    public boolean isSimulationMode() {
        return simulationMode;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setMaxResets(int maxResets) {
        this.maxResets = maxResets;
    }

    public void setResetEligible(boolean resetEligible) {
        this.resetEligible = resetEligible;
    }

    public void setResetsDone(int resetsDone) {
        this.resetsDone = resetsDone;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }
}
