/*
 * Holds video player UI state on top of the shared loading and error handling, and turns a
 * playback or network failure into a posted error through the base validator.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.util.QbankEnums;

public class BaseVideoPlayerViewModel extends BaseViewModel {

    public boolean shouldAutoPlay;
    public ObservableBoolean isVideoInFullScreen = new ObservableBoolean(false);
    public boolean isVideoInPipMode = false;

    public boolean isConfigurationChanged;
    public boolean isDocumentInFullScreen = false;
    public boolean showAudioPlaybackToastMsg = true;
    public boolean showSubtitles = true;

    /**
     * Starts at the index QbankEnums gives for normal speed; resetValues leaves this,
     * shouldAutoPlay, isConfigurationChanged and showSubtitles untouched.
     */
    public int videoSpeedIndex = QbankEnums.VideoSpeedEnums.NORMAL_SPEED.getVideoSpeedIndex();

    public BaseVideoPlayerViewModel(Application application) {
        super(application);
    }

    public void resetValues() {
        isVideoInFullScreen.set(false);
        isDocumentInFullScreen = false;
        isVideoInPipMode = false;
        showAudioPlaybackToastMsg = true;
    }

    public void setException(Throwable exObj){
        try {
            // Every branch of validateResponse throws, so the catch posts the mapped error, and
            // loading is cleared afterwards in each case.
            validateResponse(exObj);
        } catch (Exception e) {
            exception.postValue(ExceptionHandler.handleException(e));
        }
        isLoading.set(false);
    }

}
