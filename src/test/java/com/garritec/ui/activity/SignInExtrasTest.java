/*
 * Robolectric tests for the sign-in extras: remembered credentials, fingerprint setup and
 * fingerprint sign-in, offline start, settings popups, the email-verification popup, the sign-up
 * routes, the default error dialog and the side-menu tutorial. Each test builds LoginActivity or a
 * course activity, drives it by clicks, and checks what ends up in SharedPreferences, in the
 * application object, in the popups and dialogs recorded by Robolectric's shadows, or in the
 * activities it starts. Fingerprint hardware is simulated with ShadowFingerprintManager, and flows
 * that store credentials call AndroidKeyStoreForTests.install first. Reflection reads or writes
 * private fields where no public hook exists. Preferences, the application singletons and the
 * static QbankConstants.showFingerprintAuthenticationPopUp flag carry state from one simulated
 * start to the next within a test.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.AppServer;
import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.config.QbankApplication;
import com.garritec.roomdb.UworldRoomDatabase;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.fragment.DownloadLectureFragment;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.getkeepsafe.taptargetview.TapTargetView;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Sign-in extras on LoginActivity, the email verification popup and the guided menu tutorial, against the server
 * stand-in. Robolectric has no Android key store; AndroidKeyStoreForTests stands in for the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInExtrasTest {

    @Rule
    public final AppServer server = new AppServer();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each call builds a new LoginActivity through the full lifecycle, which is how these tests
     * simulate the next start of the app and check what it restores.
     */
    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, String username, String password) {
        ((EditText) login.findViewById(R.id.usernameET)).setText(username);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
    }

    /** Signs alice in with Remember me ticked, until the sign-in screen has started her course list. */
    private void signInRemembered() {
        // The key store is installed before any credentials are stored, and the later
        // LoginActivity that restores them uses it too.
        AndroidKeyStoreForTests.install();
        server.seedSubscription("alice", 101);
        LoginActivity login = loginScreen();
        type(login, "alice", "alice-pass1");
        // remTextView is a CheckBox (it is cast below), so this click ticks Remember me.
        login.findViewById(R.id.remTextView).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        // peek rather than get leaves the intent queued, so the test only waits until the sign-in
        // has gone through.
        AppServer.await(() -> shadowOf(login).peekNextStartedActivity());
    }

    /** The popup window shown last whose content has the view with this id. */
    private static PopupWindow popupWith(int id) {
        return AppServer.await(() -> {
            // The latest popup may belong to something else, so it is accepted only while it is
            // showing and holds the wanted view; otherwise the wait keeps polling.
            PopupWindow p = shadowOf(app()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(id) != null ? p : null;
        });
    }

    /** A device with a fingerprint reader and one enrolled finger, the app allowed to use it. */
    private static ShadowFingerprintManager fingerprintReader() {
        // Each setting is needed for the app to offer fingerprints: the system feature, the
        // permission, detected hardware, and one enrolled fingerprint.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager reader = Shadow.extract(app().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        return reader;
    }

    @Test
    public void rememberMeRestoresUsernameAndPasswordOnNextStart() {
        signInRemembered();

        SharedPreferences stored = app().getSharedPreferences("QbankLoginCredentials", 0);
        assertEquals("alice", stored.getString("username", null));
        // The password must be stored, but not as the plain text that was typed.
        assertNotNull(stored.getString("org_password", null));
        assertFalse(stored.getString("org_password", "").contains("alice-pass1"));

        // The restart: a new LoginActivity has to refill both fields and re-tick the box from the
        // stored credentials.
        LoginActivity next = loginScreen();
        assertEquals("alice", ((EditText) next.findViewById(R.id.usernameET)).getText().toString());
        assertEquals("alice-pass1", ((EditText) next.findViewById(R.id.passwordET)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.remTextView)).isChecked());
    }

    @Test
    public void fingerprintIsSetUpAfterSignInAndThenSignsInAlone() {
        AndroidKeyStoreForTests.install();
        ShadowFingerprintManager reader = fingerprintReader();
        server.seedSubscription("alice", 101);
        LoginActivity login = loginScreen();
        type(login, "alice", "alice-pass1");
        login.findViewById(R.id.loginBtn).performClick();

        PopupWindow offer = popupWith(R.id.okbtn);
        assertEquals(login.getString(R.string.fpFirstTimeSetupHeading),
                ((TextView) offer.getContentView().findViewById(R.id.textPopUp)).getText().toString());
        // OK on the setup offer starts authentication; authenticationSucceeds then fires the
        // success callback, and idleFor runs any work delayed for up to two seconds.
        offer.getContentView().findViewById(R.id.okbtn).performClick();
        reader.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = AppServer.await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        assertTrue(prefs.getBoolean("fingerprintSetUp1", false));
        // The username is stored in the clear while the password is checked, as before, not to
        // contain the plain text.
        assertEquals("alice", prefs.getString("fingerPrintUserName1", null));
        assertNotNull(prefs.getString("fingerPrintPassword1", null));
        assertFalse(prefs.getString("fingerPrintPassword1", "").contains("alice-pass1"));

        // The next start: the username is filled in, the finger alone signs the user in.
        ((QbankApplication) app()).setSubscriptionList(null);
        // What's New seen (whether the first screen showed it before signing in depends on timing); a new process,
        // in which SubscriptionActivity has not yet turned the automatic fingerprint popup off.
        app().getSharedPreferences("WHATS_NEWS_PREF", 0).edit()
                .putInt("Show_Whats_New_VersionCode", com.garritec.util.QbankConstants.VERSION_CODE).commit();
        com.garritec.util.QbankConstants.showFingerprintAuthenticationPopUp = true;
        LoginActivity again = loginScreen();
        assertEquals("alice", ((EditText) again.findViewById(R.id.usernameET)).getText().toString());
        PopupWindow shown = popupWith(R.id.okbtn);
        // The popup shown automatically on start is cancelled first, so the fingerprint link's own
        // popup is the one checked.
        shown.getContentView().findViewById(R.id.cancelbtn).performClick();
        assertFalse(shown.isShowing());
        again.findViewById(R.id.fingerPrintTv).performClick(); // "Sign in with fingerprint" asks again
        PopupWindow prompt = popupWith(R.id.okbtn);
        // Popups are compared by reference: a new one must have opened, not the cancelled one
        // reappearing.
        assertNotEquals(shown, prompt);
        assertEquals(again.getString(R.string.fpAuthenticateHeading),
                ((TextView) prompt.getContentView().findViewById(R.id.textPopUp)).getText().toString());
        reader.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent signedIn = AppServer.await(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(SubscriptionActivity.class.getName(), signedIn.getComponent().getClassName());
        // The finger alone led to a full sign-in, with the list reloaded from the server and the
        // user set.
        assertEquals(1, ((QbankApplication) app()).getSubscriptionList().size());
        assertEquals("alice", ((QbankApplication) app()).getUserInfo().getUsername());
    }

    /** Offline start: with no network, a remembered user with a downloaded lecture gets the downloads, not the sign-in form. */
    @Test
    public void offlineStartShowsDownloads() throws Exception {
        signInRemembered();
        UworldRoomDatabase db = UworldRoomDatabase.getDatabase(app());
        // The course rows are written after sign-in; the count is read on the IO scheduler with
        // blockingGet, since the test thread waits on it and the main looper is not running.
        AppServer.await(() -> db.courseDao().getCourseCount().subscribeOn(Schedulers.io()).blockingGet() > 0);
        ExecutorService io = Executors.newSingleThreadExecutor();
        Lecture lecture = new Lecture();
        lecture.setLectureId(2101);
        lecture.setDownLoaded(true);
        // The insert runs on a separate thread; get() waits for it to finish and rethrows any
        // failure from the insert.
        io.submit(() -> db.downloadDaoKotlin().insert(lecture)).get();
        io.shutdown();

        // A null active network is how the next LoginActivity sees the device as offline.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LoginActivity offline = loginScreen();
        AppServer.await(() -> offline.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof DownloadLectureFragment);
    }

    @Test
    public void untickingRememberMeForgetsTheStoredCredentials() {
        // This test relies on no seeded subscription; it only waits until the sign-in attempt has
        // started another activity.
        AndroidKeyStoreForTests.install();
        LoginActivity first = loginScreen();
        type(first, "bob", "bob-pass2");
        first.findViewById(R.id.remTextView).performClick();
        first.findViewById(R.id.loginBtn).performClick();
        AppServer.await(() -> shadowOf(first).getNextStartedActivity());

        LoginActivity second = loginScreen();
        assertEquals("bob", ((EditText) second.findViewById(R.id.usernameET)).getText().toString());
        // Bob's stored credentials have already ticked the box, so this click unticks it before
        // the second sign-in.
        second.findViewById(R.id.remTextView).performClick();
        assertFalse(((CheckBox) second.findViewById(R.id.remTextView)).isChecked());
        second.findViewById(R.id.loginBtn).performClick();
        AppServer.await(() -> shadowOf(second).getNextStartedActivity());

        SharedPreferences stored = app().getSharedPreferences("QbankLoginCredentials", 0);
        // Unticking removes both stored values, and a later start leaves the username field empty.
        assertEquals(null, stored.getString("username", null));
        assertEquals(null, stored.getString("org_password", null));
        assertEquals("", ((EditText) loginScreen().findViewById(R.id.usernameET)).getText().toString());
    }

    @Test
    public void removedFingerprintsDropTheFingerprintSignIn() {
        AndroidKeyStoreForTests.install();
        ShadowFingerprintManager reader = fingerprintReader();
        // A fingerprint sign-in set up earlier on this device.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("fingerprintSetUp1", true)
                .putString("fingerPrintUserName1", "alice").putString("fingerPrintPassword1", "x#####y")
                .putBoolean("onFirstLoginShowFingerprint1", true).commit();
        // The device now reports no enrolled fingerprints, so building LoginActivity must remove
        // the stored fingerprint sign-in.
        reader.setHasEnrolledFingerprints(false);

        LoginActivity login = loginScreen();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        assertFalse(prefs.contains("fingerprintSetUp1"));
        assertFalse(prefs.contains("fingerPrintUserName1"));
        assertFalse(prefs.contains("fingerPrintPassword1"));
        assertEquals("", ((EditText) login.findViewById(R.id.usernameET)).getText().toString());
        // With the fingerprint sign-in gone, Remember me is offered again and the fingerprint link
        // is hidden.
        assertEquals(View.VISIBLE, login.findViewById(R.id.remTextView).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.fingerPrintTv).getVisibility());
    }

    /** Settings → Fingerprint Sign-In: a wrong password in the popup shows the mismatch line with its word. */
    @Test
    public void fingerprintSettingWithWrongPasswordSaysItDoesNotMatch() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        fingerprintReader();
        SubscriptionActivity a = CourseNavigation.drawer(course, "Settings");
        androidx.fragment.app.Fragment settings = CourseNavigation.screen(a.getSupportFragmentManager(), "Settings");
        // Turning the switch on opens a popup that asks for the password; popupWith finds it by
        // its password field.
        settings.requireView().findViewById(R.id.touchIdSwitch).performClick();
        View popup = popupWith(R.id.touchIdPassword).getContentView();
        ((EditText) popup.findViewById(R.id.touchIdPassword)).setText("not-alice-pass");
        popup.findViewById(R.id.okbtn).performClick();
        TextView mismatch = popup.findViewById(R.id.pWMismatchTv);
        assertEquals(View.VISIBLE, mismatch.getVisibility());
        assertEquals(a.getString(R.string.password_mismatch), mismatch.getText().toString());
    }

    /** Settings with a three-part latest version from the server opens and tells that the newer version is available. */
    @Test
    public void settingsWithThreePartLatestVersionTellsItIsAvailable() {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 101);
        ((QbankApplication) app()).getSubscription().setLatestVersion("1.0.1");
        SubscriptionActivity a = CourseNavigation.drawer(course, "Settings");
        androidx.fragment.app.Fragment settings = CourseNavigation.screen(a.getSupportFragmentManager(), "Settings");
        TextView available = settings.requireView().findViewById(R.id.availableTv);
        assertEquals(a.getString(R.string.available_version, "1.0.1"), available.getText().toString());
    }

    /**
     * A user whose email is not verified gets the verification popup on opening a course; its Resend asks the server
     * for a new email, and the popup then tells that it is sent.
     */
    @Test
    public void unverifiedEmailShowsVerificationPopupThatResends() {
        server.seedSubscription("dave", 101);
        LoginActivity login = loginScreen();
        type(login, "dave", "dave-pass4");
        login.findViewById(R.id.loginBtn).performClick();
        // Dave signs in through the form, and the course activity is built from the intent the
        // form started.
        SubscriptionActivity activity = CourseNavigation.build(SubscriptionActivity.class, AppServer.await(() -> shadowOf(login).peekNextStartedActivity()));
        activity.launchSubscription(0);
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        // The verification popup is a fragment found by its tag; the wait lasts until
        // launchSubscription has added it.
        androidx.fragment.app.Fragment pending = AppServer.await(() -> fm.findFragmentByTag(CustomPopupWindowFragment.TAG));
        QbankFlow.text(pending.requireView(), "Email verification pending");
        // The tap sends the request and then closes the popup; a device's network answers after that, and the
        // in-process stand-in is held back until the tap has returned (an earlier answer finds the popup still up).
        server.answeringAfter(() -> pending.requireView().findViewWithTag("RESEND_EMAIL").performClick());
        // The "sent" popup must be a new fragment under the same tag with its view created and the
        // text in it, since the first popup is closed after the tap.
        AppServer.await(() -> {
            androidx.fragment.app.Fragment sent = fm.findFragmentByTag(CustomPopupWindowFragment.TAG);
            return sent != null && sent != pending && sent.getView() != null && QbankFlow.find(sent.getView(), "Verification email sent") != null;
        });
    }

    @Test
    public void signUpOpensRegistration() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.signUpBtn).performClick();
        Intent started = QbankFlow.started(login, RegistrationActivity.class);
        assertNotNull(Robolectric.buildActivity(RegistrationActivity.class, started).setup().get());
    }

    /** In a college-prep build Sign Up asks for the product; each choice opens registration with that product. */
    @Test
    public void signUpProductChoiceOpensRegistration() throws Exception {
        LoginActivity login = loginScreen();
        // The private product field is set by reflection, so the college-prep path runs no matter
        // how the build is configured.
        Field product = LoginActivity.class.getDeclaredField("topLevelProduct");
        product.setAccessible(true);
        product.set(login, QbankEnums.TopLevelProduct.COLLEGEPREP);
        List<String> chosen = new ArrayList<>();
        for (int id : new int[] {R.id.satBtn, R.id.actBtn, R.id.bothSubscriptions}) {
            // Sign Up is pressed again each round so that each choice is made from a freshly shown
            // dialog.
            login.findViewById(R.id.signUpBtn).performClick();
            TextView choice = ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
            assertTrue(choice.getText().length() > 0);
            choice.performClick();
            // Each choice is read from the Product_Name extra of the registration intent it
            // starts; the expected order follows the order of the button ids.
            chosen.add(QbankFlow.started(login, RegistrationActivity.class).getStringExtra("Product_Name"));
        }
        assertEquals(List.of("SAT", "ACT", "BOTH"), chosen);
    }

    /** The error dialog's Application overload, given no message, shows the default one as the Activity overload does. */
    @Test
    public void errorDialogWithoutMessageShowsDefault() {
        // Null is passed for the activity and for the message, with the application as the last
        // argument; that selects the Application overload and its default text.
        CommonUtils.ShowDialog(null, QbankConstants.TECHNICAL_ERROR_CODE, null, null, app());
        assertEquals("Unexpected error! Please contact support@qbank.example, if the problem persists.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void menuTutorialWalksTheSideMenuAndClosesIt() throws Exception {
        SubscriptionActivity course = CourseNavigation.openCourse(server, 102);
        FragmentDrawer drawer = (FragmentDrawer) course.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // The drawer is opened without animation (false), so the menu rows can be laid out and
        // tapped at once.
        drawer.mDrawerLayout.openDrawer(GravityCompat.START, false);
        tapMenu(course, course.getString(R.string.launch_tutorial));

        // Each highlight is left with a tap on its target, which brings up the next.
        ViewGroup decor = (ViewGroup) course.getWindow().getDecorView();
        // An identity set counts each TapTargetView instance once, whatever its equals does.
        Set<TapTargetView> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<String> titles = new ArrayList<>();
        // The counter is reset each time a new target appears, so the loop ends only after about
        // eight quiet passes of 500 ms of looper time with nothing new.
        for (int idle = 0; idle < 8; idle++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (int i = 0; i < decor.getChildCount(); i++) {
                View v = decor.getChildAt(i);
                if (v instanceof TapTargetView && ((TapTargetView) v).isVisible() && seen.add((TapTargetView) v)) {
                    titles.add(String.valueOf(field(v, "title")));
                    ((TapTargetView.Listener) field(v, "listener")).onTargetClick((TapTargetView) v);
                    idle = 0;
                }
            }
        }
        assertTrue(titles.toString(), titles.size() >= 3);
        // At least three highlights, none of them repeated by title, and the drawer closed once
        // the last one is done.
        assertEquals(titles.toString(), titles.size(), new java.util.HashSet<>(titles).size());
        assertFalse(drawer.mDrawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        // Fields are looked up on TapTargetView itself, so the name must be declared there and not
        // on a superclass.
        Field f = TapTargetView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Taps the side-menu row with this name, opening sections until it shows. */
    private static void tapMenu(SubscriptionActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.subscriptionList);
        // Up to ten rounds, each running the main looper and laying the list out again, because
        // rows may only be bound after posted work has run; no section is expanded here.
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            QbankFlow.laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(row.getTag())) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Reached when the named row is not bound within ten rounds.
        throw new AssertionError("no side-menu row " + name);
    }
}
