/*
 * Checked exception that carries optional details beside its message: an integer error code, a
 * title, a status cause and a technical-error flag. Each is set through a constructor or setter
 * and read back through a getter.
 */
package com.garritec.util;

public class CustomException extends Exception {
    /**
     * This is the only named error code. Fields that the chosen constructor leaves unset keep Java
     * defaults, so errorCode reads 0, the flag false and the strings null.
     */
    public static final int UPGRADE_VERSION_ERROR = 10;
    private int errorCode;
    private boolean isTechnicalError;
    private String statusCause;
    private String title;

    public CustomException() {

    }

    public CustomException(int errorCode, String title, String message) {
        super(message);
        this.errorCode = errorCode;
        this.title = title;
    }

    public CustomException(boolean isTechnicalError) {
        this.isTechnicalError = isTechnicalError;
    }

    public CustomException(String message) {
        super(message);
    }

    public CustomException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CustomException(String message, String title) {
        super(message);
        this.title = title;
    }

    /**
     * Wraps another exception as the cause; following Throwable, getMessage then returns the
     * cause's toString.
     */
    public CustomException(Exception exception) {
        super(exception);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getStatusCause() {
        return this.statusCause;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isTechnicalError() {
        return this.isTechnicalError;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setStatusCause(String statusCause) {
        this.statusCause = statusCause;
    }

    public void setTechnicalError(boolean isTechnicalError) {
        this.isTechnicalError = isTechnicalError;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
