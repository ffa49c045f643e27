package com.garritec.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.config.QbankApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signs in, opens a course and moves through the drawer the way the app's own screens do. */
final class CourseNavigation {

    private CourseNavigation() {
    }

    /** Signs the user in through LoginActivity and opens the first course in SubscriptionActivity. */
    static SubscriptionActivity openCourse(AppServer server, int courseId) {
        displayBound(RuntimeEnvironment.getApplication().getBaseContext());
        server.seedSubscription("alice", courseId);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordET)).setText("alice-pass1");
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = AppServer.await(() -> shadowOf(login).getNextStartedActivity());
        SubscriptionActivity activity = build(SubscriptionActivity.class, next);
        activity.launchSubscription(0);
        QbankApplication app = (QbankApplication) activity.getApplication();
        AppServer.await(() -> app.getSubscription() != null && app.getSubscription().getSubscriptionId() != 0);
        AppServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_body) != null);
        // After the first screen the course's start-up calls go on (news, what's new, message center, category load)
        // and may restart the activity onto its start screen; let them settle and follow any restart.
        SubscriptionActivity current = activity;
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (current.isFinishing()) {
                Intent restart = shadowOf(current).getNextStartedActivity();
                if (restart != null) current = build(SubscriptionActivity.class, restart);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return current;
    }

    /** Picks a drawer item; the activity restarts itself for every screen after the first, so follows it. */
    static SubscriptionActivity drawer(SubscriptionActivity activity, String tag) {
        View item = new View(activity);
        item.setTag(tag);
        activity.onDrawerItemSelected(item, -1);
        shadowOf(Looper.getMainLooper()).idle();
        if (!activity.isFinishing()) return activity;
        Intent next = shadowOf(activity).getNextStartedActivity();
        return build(SubscriptionActivity.class, next);
    }

    /**
     * Robolectric gives activities a context that is not bound to a display, so Context.getDisplay() (used by the
     * app's getScaledPixelValue in list rows) throws; on a device an activity context is display-bound. Marks the
     * context as a display context, as the platform does for activities.
     */
    static void displayBound(android.content.Context base) {
        try {
            Class<?> impl = Class.forName("android.app.ContextImpl");
            if (!impl.isInstance(base)) return;
            java.lang.reflect.Field type = impl.getDeclaredField("mContextType");
            java.lang.reflect.Field display = impl.getDeclaredField("CONTEXT_TYPE_DISPLAY_CONTEXT");
            type.setAccessible(true);
            display.setAccessible(true);
            type.setInt(base, display.getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <A extends android.app.Activity> A build(Class<A> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> c = Robolectric.buildActivity(type, intent);
        displayBound(c.get().getBaseContext());
        return c.setup().get();
    }

    /** Waits for the fragment with this tag to be resumed. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F screen(androidx.fragment.app.FragmentManager fm, String tag) {
        try {
            return (F) AppServer.await(() -> {
                Fragment f = fm.findFragmentByTag(tag);
                return f != null && f.isResumed() ? f : null;
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            for (Fragment f : fm.getFragments()) shown.append(f.getTag()).append(f.isResumed() ? "(resumed) " : " ");
            throw new AssertionError("no " + tag + "; fragments: " + shown, e);
        }
    }

    /**
     * Waits for the fragment with this tag to be resumed on the course screen, following the screen's restart whenever
     * it comes (a screen that loads its data first restarts after the tap's idle).
     */
    static <F extends Fragment> F screenAfterRestart(SubscriptionActivity activity, String tag) {
        SubscriptionActivity[] shown = {activity};
        return AppServer.await(() -> {
            if (shown[0].isFinishing()) shown[0] = build(SubscriptionActivity.class, shadowOf(shown[0]).getNextStartedActivity());
            Fragment f = shown[0].getSupportFragmentManager().findFragmentByTag(tag);
            @SuppressWarnings("unchecked") F resumed = f != null && f.isResumed() ? (F) f : null;
            return resumed;
        });
    }

    /** Calls the server stand-in directly as the signed-in user (to read what it stored, or to set up state). */
    static String call(android.content.Context context, String method, String path, String body) {
        try {
            QbankApplication app = (QbankApplication) context.getApplicationContext();
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qbank.server.url") + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + app.getUserInfo().getAccessToken());
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
