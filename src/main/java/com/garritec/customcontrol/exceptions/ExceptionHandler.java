/*
 * Turns failures into CustomException values for display, and parses server error JSON into Error
 * beans. handleException maps socket failures to a fixed connection message and title. It passes a
 * CustomException through unchanged, and logs any other throwable to Crashlytics before returning
 * a generic CustomException. The two getError overloads apply the same parsing; the array form
 * reads the body from index 1.
 */
package com.garritec.customcontrol.exceptions;

import com.garritec.bean.Error;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

public class ExceptionHandler {
    /**
     * This method is invoked on server timeout issue and unknown exceptions
     * @return the timeout exception or unknown exception to user with proper message
     */
    public static CustomException handleException(Throwable throwable) {
        // SocketTimeoutException extends InterruptedIOException, not SocketException, so it needs
        // its own check.
        if (throwable instanceof SocketException || throwable instanceof SocketTimeoutException){
            CustomException serverTimeOutException = new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.");
            serverTimeOutException.setTitle("Unable to reach webserver");
            return serverTimeOutException;
        } else if(throwable instanceof CustomException){
            return (CustomException) throwable;
        } else {
            // Only unexpected throwables are logged; connection errors and CustomException
            // instances return without logging.
            CommonUtils.logExceptionInCrashlytics(throwable);
            return new CustomException(true);
        }
    }

    /**
     * responseArr needs at least two elements, index 1 holding a JSON object with "error" and
     * "error_description" strings; malformed JSON or a missing key throws JSONException. The email
     * check matches the error field case-insensitively, the second code is found by substring in
     * the description, and anything else gets code 5.
     */
    public static Error getError(String[] responseArr) throws Exception {

        Error error = new Error();
        JSONObject jsonObject = new JSONObject(responseArr[1]);
        String errorType = jsonObject.getString("error");
        if (errorType.equalsIgnoreCase(QbankEnums.HttpStatusCode.EMAIL_NOT_VERIFIED.getHttpStatusDesc())) {
            error.setErrorCode( QbankEnums.HttpStatusCode.EMAIL_NOT_VERIFIED.getHttpStatusCode());
        } else if (jsonObject.getString("error_description").contains(QbankEnums.HttpStatusCode.ROGER_CPA_NOT_VALID_APP.getHttpStatusDesc())) {
            error.setErrorCode(QbankEnums.HttpStatusCode.ROGER_CPA_NOT_VALID_APP.getHttpStatusCode());
        }
        else {
            error.setErrorCode(5); // for unknown status code
        }
        // The message is always the description text, whichever code was chosen.
        error.setErrorMessage(jsonObject.getString("error_description"));
        return error;
    }

    /**
     * Same parsing as the array overload, applied to the response body directly.
     */
    public static Error getError(String response) throws Exception {

        Error error = new Error();
        JSONObject jsonObject = new JSONObject(response);
        String errorType = jsonObject.getString("error");
        if (errorType.equalsIgnoreCase(QbankEnums.HttpStatusCode.EMAIL_NOT_VERIFIED.getHttpStatusDesc())) {
            error.setErrorCode( QbankEnums.HttpStatusCode.EMAIL_NOT_VERIFIED.getHttpStatusCode());
        } else if (jsonObject.getString("error_description").contains(QbankEnums.HttpStatusCode.ROGER_CPA_NOT_VALID_APP.getHttpStatusDesc())) {
            error.setErrorCode(QbankEnums.HttpStatusCode.ROGER_CPA_NOT_VALID_APP.getHttpStatusCode());
        }
        else {
            error.setErrorCode(5); // for unknown status code
        }
        error.setErrorMessage(jsonObject.getString("error_description"));
        return error;
    }
}
