package com.garritec.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;

/** Steps shared by the question-bank tests: sign in, open a course, pick drawer items, call the stand-in. */
final class QbankFlow {
    private QbankFlow() {
    }

    static SubscriptionActivity openCourse(AppServer server, int courseId) {
        server.seedSubscription("alice", courseId);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordET)).setText("alice-pass1");
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = AppServer.await(() -> shadowOf(login).getNextStartedActivity());
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        activity.launchSubscription(0);
        QbankApplication app = (QbankApplication) activity.getApplication();
        AppServer.await(() -> app.getSubscription() != null && app.getSubscription().getSubscriptionId() != 0);
        // The course's first screen (the launch screen the app picks) is in place before anything else.
        AppServer.await(() -> {
            Fragment first = activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
            // News & Updates stands in until the subscription's own launch screen replaces it.
            return first != null && first.isResumed() && !(first instanceof com.garritec.ui.fragment.NewsUpdatesFragmentKotlin);
        });
        return activity;
    }

    /** Picks a drawer item; the activity may restart itself for the new screen, which is then built. */
    static SubscriptionActivity drawer(SubscriptionActivity activity, String tag) {
        View item = new View(activity);
        item.setTag(tag);
        activity.onDrawerItemSelected(item, -1);
        shadowOf(Looper.getMainLooper()).idle();
        if (!activity.isFinishing()) return activity;
        // The restart is the newest start of this activity (earlier ones may still be queued).
        Intent next = null;
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (tag.equals(i.getStringExtra("drawerItem"))) next = i;
        }
        return Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
    }

    static <F extends Fragment> F screen(SubscriptionActivity activity, Class<F> type) {
        try {
            return AppServer.await(() -> {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.isResumed()) return type.cast(f);
                }
                return null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments()
                    + " finishing=" + activity.isFinishing(), e);
        }
    }

    /** Waits until a shown text view of the tree contains the text; returns it. */
    static TextView text(View root, String part) {
        try {
            return AppServer.await(() -> find(root, part));
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder("no text '" + part + "' in:\n");
            dump(root, "  ", sb);
            throw new AssertionError(sb.toString(), e);
        }
    }

    /**
     * Waits for the start of the given activity; Robolectric hands the starts back newest first, so while a start that
     * background work makes is still to come, older ones are met (and dropped) on the way. The course sign-ins therefore
     * take the sign-in's start rather than leave it to be met here.
     */
    static Intent started(android.app.Activity from, Class<?> type) {
        return AppServer.await(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        });
    }

    /** Lays a list out at phone size so that its rows exist (the test's window is never drawn). */
    static <V extends View> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of a list that shows the text, once the list is laid out. */
    static View row(ViewGroup list, String text) {
        return AppServer.await(() -> {
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            return null;
        });
    }

    static TextView find(View v, String part) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), part);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName()).append(' ')
                .append(v.getId() > 0 ? safeName(v) : "").append(v.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "#" + v.getId();
        }
    }

    /** One call to the stand-in with the signed-in user's token, as the app makes it. */
    static JsonElement call(QbankApplication app, String method, String path, JsonElement body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qbank.server.url") + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + app.getUserInfo().getAccessToken());
            c.setRequestProperty("api-uwsub-key", app.getSubscription().getAuthKey());
            c.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                String s = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (c.getResponseCode() >= 400) throw new AssertionError(path + " -> " + c.getResponseCode() + " " + s);
                return s.isEmpty() ? null : JsonParser.parseString(s);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Makes a finished tutor test of four questions through the stand-in's endpoints, as the test player
     * does: the first question answered right, the second wrong, the rest left; returns the test.
     */
    static JsonObject finishedTest(QbankApplication app) {
        JsonObject gen = new JsonObject();
        gen.addProperty("maxQuestionCount", 4);
        gen.addProperty("testMode", 2);
        gen.addProperty("testName", "Cardio review");
        JsonArray subjects = new JsonArray();
        subjects.add(1);
        gen.add("superDivisioIds", subjects);
        JsonObject test = call(app, "POST", "api/Qbank/GenerateNewTest", gen).getAsJsonObject();
        JsonArray details = new JsonArray();
        JsonArray questions = test.getAsJsonArray("questionList");
        for (int i = 0; i < 2; i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            int right = q.get("correctAnswer").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("questionIndex", q.get("questionId").getAsInt());
            d.addProperty("userAnswer", String.valueOf(i == 0 ? right : right % 4 + 1));
            d.addProperty("isSubmitted", true);
            d.addProperty("timeSpent", 30);
            details.add(d);
        }
        JsonObject save = new JsonObject();
        save.addProperty("testId", test.get("testId").getAsInt());
        save.addProperty("isEnded", true);
        save.addProperty("timeInSeconds", 60);
        save.add("testDetails", details);
        call(app, "POST", "api/Qbank/savetest", save);
        return test;
    }
}
