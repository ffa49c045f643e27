/*
 * Drives the sign-in screen under Robolectric. Each test types credentials into the two text
 * fields, clicks the login button, then waits through AppServer for the asynchronous outcome. It
 * then checks the next started activity, the subscription list and user held by the application
 * object, or the alert dialog. The AppServer rule supplies the server each test signs in against,
 * and it lets a test seed a paid subscription before signing in.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.Subscription;
import com.garritec.config.QbankApplication;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign-in through LoginActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final AppServer server = new AppServer();

    /**
     * Builds a fresh LoginActivity through its whole lifecycle with setup(), fills both fields and
     * clicks. The click only starts the request, so callers must wait before checking results.
     */
    private LoginActivity signIn(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.usernameET)).setText(username);
        ((EditText) activity.findViewById(R.id.passwordET)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
        return activity;
    }

    @Test
    public void paidUserReachesSubscriptions() {
        int subscriptionId = server.seedSubscription("alice", 101);
        LoginActivity activity = signIn("alice", "alice-pass1");

        // peekNextStartedActivity leaves the intent queued. The lambda gives null until the
        // activity has navigated.
        Intent next = AppServer.await(() -> shadowOf(activity).peekNextStartedActivity());
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        // The subscription list is read from the application object, where the sign-in flow stores
        // it for later screens.
        List<Subscription> subscriptions = ((QbankApplication) activity.getApplication()).getSubscriptionList();
        assertEquals(1, subscriptions.size());
        // The seeded subscription's own id is returned by seeding and differs from the course id
        // 101, which getId holds.
        assertEquals(subscriptionId, subscriptions.get(0).getSubscriptionId());
        assertEquals(101, subscriptions.get(0).getId());
        assertEquals("alice", ((QbankApplication) activity.getApplication()).getUserInfo().getUsername());
    }

    @Test
    public void userWithoutPaidSubscriptionGetsEmptyList() {
        LoginActivity activity = signIn("bob", "bob-pass2");

        // Waiting for navigation first means the list has been filled in, so empty here is a real
        // result and not a list that was never set.
        AppServer.await(() -> shadowOf(activity).peekNextStartedActivity());
        assertTrue(((QbankApplication) activity.getApplication()).getSubscriptionList().isEmpty());
    }

    @Test
    public void wrongPasswordShowsInvalidLogin() {
        LoginActivity activity = signIn("alice", "not-her-password");

        AlertDialog dialog = AppServer.await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Invalid login", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("username-password combination"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // A rejected login leaves the list null, not empty; this separates it from a signed-in
        // user with no paid courses.
        assertNull(((QbankApplication) activity.getApplication()).getSubscriptionList());
    }
}
