/*
 * Common superclass for web service response beans, carrying an error code and text, a REST status
 * flag and version info and date; Abstract extends it. All fields are plain values with getters
 * and setters and no checks.
 */
package com.garritec.bean;

import java.io.Serializable;

/**
 * Base Bean for web service responses.
 */
public class BaseBean implements Serializable {

    /**
     * An int, so it is 0 unless a response or setErrCode sets it.
     */
    private int errCode;
    private String errText;
    private String restFlagStatus;
    private String versionInfo;
    private String versionDate;

    /**
     * Public no-argument constructor, so subclasses and reflection-based builders can create an
     * empty instance.
     */
    public BaseBean() {}

    public int getErrCode() {
        return errCode;
    }

    public String getErrText() {
        return errText;
    }

    public String getRestFlagStatus() {
        return restFlagStatus;
    }

    public String getVersionDate() {
        return versionDate;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrText(String errText) {
        this.errText = errText;
    }

    public void setRestFlagStatus(String restFlagStatus) {
        this.restFlagStatus = restFlagStatus;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }
}
