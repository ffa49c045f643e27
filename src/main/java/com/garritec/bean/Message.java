/*
 * Plain holder for one message and the data around it: the text, an id, an expiration date,
 * dismissed and never-expire flags, an error code and error text, and version fields. It does no
 * parsing or checking, so the dates stay as the strings they were set with.
 */
package com.garritec.bean;

public class Message {
    private boolean dismissed;
    /**
     * The code stays 0 until it is set.
     */
    private int errCode;
    private String errTxt;
    /**
     * The date is stored as given with no format enforced, so any code comparing expiry must parse
     * it itself.
     */
    private String expirationDate;
    private String message;
    private int messageId;
    private boolean neverExpire;
    private String soapVersion;
    private String versionDate;
    private String versionInfo;

    /**
     * getDismissed and getNeverExpire return the raw flags; nothing here ties neverExpire to
     * expirationDate.
     */
    public boolean getDismissed() {

        return dismissed;
    }

    public int getErrCode() {

        return errCode;
    }

    public String getErrTxt() {

        return errTxt;
    }


    public String getExpirationDate() {

        return expirationDate;
    }

    public String getMessage() {

        return message;
    }

    public int getMessageId() {

        return messageId;
    }

    public boolean getNeverExpire() {

        return neverExpire;
    }

    public String getSoapVersion() {

        return soapVersion;
    }

    public String getVersionDate() {

        return versionDate;
    }

    public String getVersionInfo() {

        return versionInfo;
    }

    public void setDismissed(boolean dismissed) {

        this.dismissed = dismissed;
    }

    public void setErrCode(int errCode) {

        this.errCode = errCode;
    }

    public void setErrTxt(String errTxt) {

        this.errTxt = errTxt;
    }

    public void setExpirationDate(String expirationDate) {

        this.expirationDate = expirationDate;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    public void setMessageId(int messageId) {

        this.messageId = messageId;
    }

    public void setNeverExpire(boolean neverExpire) {

        this.neverExpire = neverExpire;
    }

    public void setSoapVersion(String soapVersion) {

        this.soapVersion = soapVersion;
    }

    public void setVersionDate(String versionDate) {

        this.versionDate = versionDate;
    }

    public void setVersionInfo(String versionInfo) {

        this.versionInfo = versionInfo;
    }
}
