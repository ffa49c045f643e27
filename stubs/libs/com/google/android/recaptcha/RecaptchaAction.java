package com.google.android.recaptcha;

/**
 * Stand-in for com.google.android.recaptcha.RecaptchaAction (the action a reCAPTCHA Enterprise
 * token is requested for), which no package registry serves. Only the members this app calls.
 */
public final class RecaptchaAction {

    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
