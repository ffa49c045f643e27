/*
 * Creates a reCAPTCHA Tasks client from a site key read in native code, then runs the LOGIN action
 * on it to return a token asynchronously as a Task.
 */
package com.garritec.util;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

public class RecaptchaManager {
    static{
        // Runs once when the class loads, so the native getSiteKey is linked before any call; a
        // missing library makes loading the class throw UnsatisfiedLinkError.
        System.loadLibrary("custom_library");
    }
    public static Task<RecaptchaTasksClient> initializeRecaptchaClient(Application application) {
        return Recaptcha.getTasksClient(application,getSiteKey());
    }

    public static Task<String> getRecaptchaToken(RecaptchaTasksClient client) {
        return client.executeTask(RecaptchaAction.LOGIN);

    }
    public static native String getSiteKey();
}
