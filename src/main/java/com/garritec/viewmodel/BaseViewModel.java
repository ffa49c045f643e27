/*
 * Supplies the shared base for this app's ViewModels: a loading flag, a one-shot exception event
 * and one tracked Rx subscription that is disposed when the ViewModel is cleared. validateResponse
 * classifies a failure, first by exception type along the cause chain and then by searching its
 * message for HTTP status codes. Each of its branches ends by throwing a CustomException or a
 * plain Exception carrying user-facing text. For conflict and precondition codes it builds that
 * exception from the server's error body, which getErrorBody pulls from a Retrofit HttpException
 * or from the cause of an IOException.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import kotlinx.coroutines.TimeoutCancellationException;

import retrofit2.HttpException;

public class BaseViewModel extends AndroidViewModel {

    /**
     * Only the subscription held here when onCleared runs is disposed, so a caller that reassigns
     * this field owns disposal of the previous one.
     */
    public Disposable disposable;

    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();

    BaseViewModel(Application application) {
        super(application);
    }

    /**
     * method for common functionality for validating Throwable and handling exception
     * @param exObj Throwable
     * @throws Exception exception
     */
    public void validateResponse(Throwable exObj) throws Exception {
        exObj.printStackTrace();
        String status = exObj.getMessage();
        // A null message becomes empty, so the contains checks below cannot throw and an unmatched
        // failure falls through to the final branch.
        if (status == null) {
            status = "";
        }
        // Read once up front because an OkHttp response body can be consumed only once; only the
        // conflict, precondition and generic-message branches use it.
        String serverErrorBody = getErrorBody(exObj);

        // Socket errors and timeouts are mapped by type first, since their messages may hold digits.
        if (exObj instanceof SocketException || exObj instanceof SocketTimeoutException
                || exObj instanceof TimeoutCancellationException
                || (exObj.getCause() != null &&
                (exObj.getCause() instanceof TimeoutException ||
                        (
                                (exObj.getCause().getCause() != null) &&
                                        (
                                                (exObj.getCause().getCause() instanceof TimeoutCancellationException)
                                                        || (exObj.getCause().getCause() instanceof UnknownHostException)
                                        )
                        )
                )
                )) {
            throw new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver");
        } else if(status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.UNAUTHORIZED.getHttpStatusCode()))) {
            throw new CustomException(1, "Unauthorized access. Please contact support@company.example if the error persists.");
        } else if(status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.CONFLICT.getHttpStatusCode()))){
            // The server body is parsed into an error code and a message, so the user sees the
            // server's own wording.
            com.garritec.bean.Error error = ExceptionHandler.getError(serverErrorBody);
            throw new CustomException(error.getErrorCode(), error.getErrorMessage());
        } else if (status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.NOT_ACCEPTABLE.getHttpStatusCode()))) {
            throw new CustomException("The software specified invalid parameters while requesting data. Please try request again or contact support@company.example for assistance.");
        } else if (status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.UPGRADE_REQUIRED.getHttpStatusCode()))) {
            throw new CustomException(CustomException.UPGRADE_VERSION_ERROR, "This version has been discontinued and is not supported any more. Please download the latest version from the Play Store.");
        } else if (status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.BAD_REQUEST.getHttpStatusCode()))) {
            // These three branches throw a plain Exception with the enum's description instead of
            // a CustomException.
            throw new Exception(QbankEnums.HttpStatusCode.BAD_REQUEST.getHttpStatusDesc());
        } else if (status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.REQUEST_TIMEOUT.getHttpStatusCode()))) {
            throw new Exception(QbankEnums.HttpStatusCode.REQUEST_TIMEOUT.getHttpStatusDesc());
        } else if (status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.INTERNAL_SERVER_ERROR.getHttpStatusCode()))) {
            throw new Exception(QbankEnums.HttpStatusCode.INTERNAL_SERVER_ERROR.getHttpStatusDesc());
        } else if (status.toUpperCase().contains(String.valueOf(QbankEnums.HttpStatusCode.PRECONDITION_FAILED.getHttpStatusCode()))) {
            com.garritec.bean.Error error = ExceptionHandler.getError(serverErrorBody);
            throw new CustomException(error.getErrorCode(), error.getErrorMessage());
        } else if(!CommonUtils.isNullOrEmpty(status)){
            throw new CustomException(status, serverErrorBody);
        } else {
            // Reached only when the message is empty; the exception is marked technical and
            // records that empty status as its cause.
            CustomException exception = new CustomException("Unexpected error! Please contact support@company.example, if the problem persists.");
            exception.setTechnicalError(true);
            exception.setStatusCause(status);
            throw exception;
        }
    }

    /**
     * Common method for getting error body based on response type
     * @param throwable
     * @return error body
     */
    private String getErrorBody(Throwable throwable) {
        // Stays empty for other throwable types, for a missing response or body, and when reading
        // the body fails.
        String errorBody = "";
        try {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                if (httpException.response() != null && httpException.response().errorBody() != null) {
                    errorBody = httpException.response().errorBody().string();
                }
            } else if (throwable instanceof IOException) {
                IOException ioException = (IOException) throwable;
                // Example: an IOException with message "HTTP 409 Conflict" and a cause yields the
                // cause's message as the body; with no cause, or no "409" in the message, the body
                // stays empty.
                if(ioException.getMessage() != null && ioException.getMessage().contains("409") && ioException.getCause() != null) {
                    errorBody = ioException.getCause().getMessage();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return errorBody;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing ends the subscription, so its callbacks stop reaching this ViewModel once it
        // is cleared.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
