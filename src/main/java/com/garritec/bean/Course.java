package com.garritec.bean;

/**
 * Row of the local "course" table: one user's courses response, kept as JSON so that downloaded
 * lectures can be opened offline.
 */
public class Course {

    private int userId;
    private String userName;
    private String courseDetails;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCourseDetails() {
        return courseDetails;
    }

    public void setCourseDetails(String courseDetails) {
        this.courseDetails = courseDetails;
    }
}
