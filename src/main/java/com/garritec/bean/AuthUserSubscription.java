/*
 * Carries the result of a subscription fetch: the user info, the subscription list and an error
 * code and message. Unlike Abstract it does not extend BaseBean, so its error fields are its own
 * errorCode and errorMessage rather than errCode and errText.
 */
package com.garritec.bean;

import java.util.List;

/**
 * Bean for fetch AuthUserSubscription response.
 */
@SuppressWarnings("unused")
public class AuthUserSubscription {

    private UserInfo userInfo;
    /**
     * Holds a response as a String, whose getter is named getGetCoursesResponse because the field
     * name already starts with "get".
     */
    private String getCoursesResponse;
    /**
     * An int, so it reads 0 when never set.
     */
    private int errorCode;
    private String errorMessage;
    private List<Subscription> subscriptionList;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getGetCoursesResponse() {
        return getCoursesResponse;
    }

    public List<Subscription> getSubscriptionList() {
        return subscriptionList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGetCoursesResponse(String getCoursesResponse) {
        this.getCoursesResponse = getCoursesResponse;
    }

    public void setSubscriptionList(List<Subscription> subscriptionList) {
        this.subscriptionList = subscriptionList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
