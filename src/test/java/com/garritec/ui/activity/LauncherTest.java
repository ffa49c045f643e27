/*
 * This test asks the package manager for the launch intent of the app's own package and checks
 * that it names LoginActivity. It then builds that class reflectively through a full setup and
 * checks the sign-in fields, the login button and the version line.
 */
package com.garritec.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garritec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from the manifest's launcher on the sign-in form. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsSignInForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so the getComponent call below would throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // The activity is built from the intent's class name rather than LoginActivity.class, so
        // the screen checked is the one the launcher starts. setup() takes it through create,
        // start, resume and visible.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity.findViewById(R.id.usernameET) instanceof EditText);
        assertTrue(activity.findViewById(R.id.passwordET) instanceof EditText);
        assertTrue(activity.findViewById(R.id.loginBtn) instanceof Button);
        // isShown requires the button and all its parents to be visible in the attached window.
        assertTrue(activity.findViewById(R.id.loginBtn).isShown());
        assertEquals("Version 1.0 © Garritec", ((TextView) activity.findViewById(R.id.versionInfo)).getText().toString());
    }
}
