package com.garritec.bean;

/**
 * An error reply of the server ("error" and "error_description") as ExceptionHandler.getError reads
 * it: a status code and the message shown to the user.
 */
public class Error {

    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
