package com.garritec.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garritec.util.CommonUtils;

/**
 * The state kept here outlives single fragments, so the result and analysis tabs share it until
 * clearViewmodel is called.
 */
public class TestResultAndAnalysisViewModel extends BaseViewModel {

    /**
     * This viewModel is responsible for saving Test Result and Analysis fragments common state.
     * Clear the fields of this viewModel when user leaves the test result and analysis.
     */
    public int selectedTestTypeId;
    public boolean showNeedsGradingBanner;
    public int testId;
    public String assessmentName;
    public String testName;
    public int currentSelectedTab = 0;
    /**
     * formId is used to hold the FormId of a test
     */
    public int formId = 0;
    public boolean isFromAssessmentScreen;
    public boolean isFromThemisDashboardScreen;

    /**
     * Common State variables in case of exam sim test.
     */
    public int[] examSimTestIds;
    public boolean isCPAExamSim;
    public int examSimTestletsSelectedTab = 0;

    public TestResultAndAnalysisViewModel(@NonNull Application application) {
        super(application);
    }

    /* ------------------------ Constructor end -------------------------------*/
    public String getToolbarTitle() {
        // Exam sims, or tests with no name, are titled by id. For example, id 42 gives "Test Id:
        // 42".
        return isCPAExamSim || CommonUtils.isNullOrEmpty(testName) ? "Test Id: " + testId : "Test Name: " + testName;
    }

    /**
     * Clear the viewModel.
     */
    public void clearViewmodel() {
        // Resets only the navigation and exam-sim fields. testId, formId, the assessment name, the
        // flags and showNeedsGradingBanner keep their values, so callers must set them again.
        currentSelectedTab = 0;
        selectedTestTypeId = 0;
        examSimTestIds = null;
        isCPAExamSim = false;
        testName = null;
        examSimTestletsSelectedTab = 0;
    }
}
