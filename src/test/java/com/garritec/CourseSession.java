package com.garritec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.SubscriptionActivity;

import org.robolectric.Robolectric;

/** Signs a seed user in through LoginActivity and opens their first course in SubscriptionActivity. */
public final class CourseSession {

    private CourseSession() {
    }

    public static SubscriptionActivity open(AppServer server, String username, String password, int courseId) {
        server.seedSubscription(username, courseId);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText(username);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = AppServer.await(() -> shadowOf(login).getNextStartedActivity());
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        activity.launchSubscription(0);
        AppServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_body));
        settle();
        return activity;
    }

    /**
     * Picks the drawer item with this tag. The app then restarts SubscriptionActivity with the item in its extras
     * (after the first screen every navigation does); returns the activity that shows the item.
     */
    public static SubscriptionActivity navigate(SubscriptionActivity activity, String drawerTag) {
        View item = new View(activity);
        item.setTag(drawerTag);
        activity.onDrawerItemSelected(item, 0);
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || !SubscriptionActivity.class.getName().equals(next.getComponent().getClassName())) return activity;
        SubscriptionActivity restarted = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        settle();
        return restarted;
    }

    /** What the server stand-in answers to a POST of the signed-in user, for checking what it stored. */
    public static String post(QbankApplication application, String path, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(System.getProperty("qbank.server.url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + application.getUserInfo().getAccessToken());
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** AppServer.await, telling on a time-out which fragments and texts the activity shows. */
    public static <T> T await(androidx.fragment.app.FragmentActivity activity, java.util.function.Supplier<T> value) {
        try {
            return AppServer.await(value);
        } catch (AssertionError e) {
            StringBuilder fragments = new StringBuilder();
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                fragments.append(f.getClass().getSimpleName()).append('/').append(f.getTag()).append(f.isResumed() ? "+ " : "- ");
            }
            throw new AssertionError("timed out; fragments: " + fragments + "; screen: " + screenText(activity), e);
        }
    }

    /** Lets the main looper run what background calls post to it for a moment. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts the activity shows, " | " separated. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        visibleText(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void visibleText(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleText(group.getChildAt(i), out);
        }
    }
}
