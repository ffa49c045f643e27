package com.garritec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the app under Robolectric from the manifest's launcher (the real application and
 * activities), optionally signs in with -Dstart.user / -Dstart.password, follows the activities that the app
 * starts, and writes what the screen shows to target/start/screen.png and target/start/screen.txt.
 * Not a test: surefire runs it only when it is named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    settle();
    String user = System.getProperty("start.user");
    if (user != null && !user.isEmpty()) {
      ((EditText) activity.findViewById(R.id.usernameET)).setText(user);
      ((EditText) activity.findViewById(R.id.passwordET)).setText(System.getProperty("start.password", ""));
      activity.findViewById(R.id.loginBtn).performClick();
      settle();
    }
    for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
      activity = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      settle();
    }
    File dir = new File("target/start");
    dir.mkdirs();
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
    try (PrintWriter text = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
      text.println(activity.getClass().getName());
      visibleText(root, text);
    }
  }

  /** Lets the main looper run the work that background calls post to it, for a few seconds. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void visibleText(View view, PrintWriter out) {
    if (!view.isShown()) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) visibleText(group.getChildAt(i), out);
    }
  }
}
