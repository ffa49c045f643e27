/*
 * Holds a course's feature settings: enabled, video and assessment flags, shelf mode, adaptive
 * test, reset counts, state ids and library and event sub-features. Most fields have only getters
 * and are filled by deserialization; states is the only list with a setter and starts out empty.
 */
package com.garritec.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean for CourseFeature Response data.
 */
@SuppressWarnings("unused")
public class CourseFeature {

    private boolean enabled;
    private int qbankTypeId;
    /**
     * A Boolean object, so it is null when never set; isShelfMode then returns null, and unboxing
     * it into a boolean throws NullPointerException.
     */
    private Boolean shelfMode;
    private boolean showVideos;
    private boolean hasAssessments;
    /**
     * Starts as an empty list, so getStates returns empty rather than null unless setStates or
     * deserialization stores null.
     */
    private List<Integer> states = new ArrayList<Integer>();
    private int adaptiveTest;
    private int maxResets;
    private int resetsDone;
    private boolean resetEligible;
    /**
     * library and events have no initializer and are null when never set.
     */
    private List<SubCourseFeature> library;
    private List<SubCourseFeature> events;
    /**
     * Stored separately; nothing here ties it to the size of states.
     */
    private int numberOfStates;

    public int getAdaptiveTest() {
        return adaptiveTest;
    }
    public List<SubCourseFeature> getEvents() {
        return events;
    }
    public List<SubCourseFeature> getLibrary() {
        return library;
    }

    public int getMaxResets() {
        return maxResets;
    }

    public int getNumberOfStates() {
        return numberOfStates;
    }

    public int getQbankTypeId() {
        return qbankTypeId;
    }

    public int getResetsDone() {
        return resetsDone;
    }

    public List<Integer> getStates() {
        return states;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHasAssessments() {
        return hasAssessments;
    }

    public boolean isResetEligible() {
        return resetEligible;
    }

    public Boolean isShelfMode() {
        return shelfMode;
    }

    public boolean isShowVideos() {
        return showVideos;
    }
    public void setStates(List<Integer> states) {
        this.states = states;
    }
}
