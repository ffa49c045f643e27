package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for com.google.android.recaptcha.RecaptchaTasksClient (the reCAPTCHA Enterprise
 * client), which no package registry serves. Only the members this app calls: a token is made
 * locally, without any network, and handed back in a completed Task.
 */
public class RecaptchaTasksClient {

    RecaptchaTasksClient() {
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult("local-" + action.getAction() + "-" + UUID.randomUUID());
    }
}
