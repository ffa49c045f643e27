/*
 * Drives fingerprint sign-in and first-time fingerprint setup as the callback for the platform
 * FingerprintManager. A caller builds it with login credentials, an optional fragment and the view
 * to undim, then calls startAuth with the popup that shows progress; the platform then reports
 * results through the four overridden methods. On success the credentials are encrypted and stored
 * in default shared preferences, and the popup switches to its success state. One second later the
 * popup closes and the login handler gets a message saying whether setup happened. stopListening
 * cancels a pending scan.
 */
package com.garritec.ui.filter;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.garritec.R;
import com.garritec.ui.fragment.SettingFragmentKotlin;
import com.garritec.util.CommonUtils;
import com.garritec.util.KeystoreUtils;

/**
 * Callback class that recieves fingerprint sensor authentication results.
 * loginHandler object is used to update the login process
 */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * Activity used for permission checks, toasts, view lookups and posting popup updates to the
     * UI thread.
     */
    private Activity context;
    /**
     * Signal for the current scan; replaced on each startAuth and set to null by stopListening.
     */
    private CancellationSignal cancellationSignal;
    SharedPreferences sharedPreferences;
    /**
     * Editor created once in the constructor; only the setup branch of onAuthenticationSucceeded
     * commits through it, while the other writes use fresh editors with apply.
     */
    SharedPreferences.Editor editor;
    /**
     * Receives one message per successful scan, whose obj is the Boolean initialSetup; when it is
     * null, no message is sent.
     */
    Handler loginHandler;
    String userName,password;
    /**
     * View passed to CommonUtils.undimLayout when the popup closes, after both an error and a
     * success.
     */
    View view;
    /**
     * Set true when a success stored credentials, and set back to false if encryption fails; its
     * value is what loginHandler receives.
     */
    boolean initialSetup=false;
    PopupWindow mPopupWindow;
    View imagePopUp,customView;
    View nonsucess;
    View success;
    View heading;
    Button cancel;
    TextView textPopUp;
    SettingFragmentKotlin fragment;
    /**
     * When true, a success stores the credentials again even if fingerprintSetUp1 already exists.
     */
    private boolean overrideFingerPrintSetup=false;


    public FingerprintHandler(Activity mContext, Handler loginHandler, String userName, String password, View view,
                              SettingFragmentKotlin fragment) {
        context = mContext;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        editor = sharedPreferences.edit();
        this.loginHandler = loginHandler;
        this.userName = userName;
        this.password = password;
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * The popup and its content view are stored before the permission check, so change() and the
     * success callback can reach them; without USE_FINGERPRINT permission the method returns and
     * no callback arrives.
     */
    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject, PopupWindow
            mPopupWindow, View customView) {
        cancellationSignal = new CancellationSignal();
        this.customView = customView;
        this.mPopupWindow = mPopupWindow;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager
                .PERMISSION_GRANTED) {
            return;
        }
        // Flags are 0 and no handler is given; results come back through this object's overrides.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }


    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Only error code 7 produces a toast. The first time, while onFirstLoginShowFingerprint1
        // is absent, it records that flag and says setup failed; once the flag exists, the lockout
        // message is shown instead. Any other code only closes the popup.
        if (errMsgId == 7) {
            if (!sharedPreferences.contains("onFirstLoginShowFingerprint1")) {
                sharedPreferences.edit().putBoolean("onFirstLoginShowFingerprint1", true).apply();
                Toast.makeText(context,
                        "Fingerprint set up is unsuccessful due to failed attempts \nSign in to enable fingerprint from the settings.",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Fingerprint locked due to too many failed attempts \nTry again later after few " +
                                "seconds.",
                        Toast.LENGTH_SHORT).show();
            }
        }
        // The popup is only set once startAuth has run, hence the null check; the layout is
        // undimmed either way.
        if(mPopupWindow!=null)
        mPopupWindow.dismiss();
        CommonUtils.undimLayout(view);
    }

    @Override
    public void onAuthenticationFailed() {
        // A mismatch only shows a toast; the scan keeps listening and the popup stays open.
        Toast.makeText(context,
                "Authentication failed due to fingerprint mismatch",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Shows the platform-supplied hint text unchanged.
        Toast.makeText(context,
                helpString,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

        // The switch is turned on only when the activity currently shows the touchIdSwitch view
        // and a fragment was supplied.
        SwitchCompat switchCompat = context.findViewById(R.id.touchIdSwitch);
        if (switchCompat != null) {
            if (fragment != null) {
                fragment.changeSwitchState(true);
            }
        }
        // Any success also marks the first-login prompt as seen, so a later lockout shows the
        // lockout message rather than the setup-failed one.
        if (!sharedPreferences.contains("onFirstLoginShowFingerprint1"))
            sharedPreferences.edit().putBoolean("onFirstLoginShowFingerprint1", true).apply();

        // Credentials are stored on the first success, or again when override is set; otherwise
        // initialSetup keeps its previous value.
        if (!sharedPreferences.contains("fingerprintSetUp1") || overrideFingerPrintSetup) {
            initialSetup = true;
            // The setup flag is committed together with the credentials, only once encryption
            // succeeds.
            try {
                String encryptedPassword = KeystoreUtils.encryptString(password);
                editor.putBoolean("fingerprintSetUp1", true)
                        .putString("fingerPrintUserName1", userName)
                        .putString("fingerPrintPassword1", encryptedPassword).commit();
            } catch (Exception e) {
                // On failure nothing is written, so fingerprintSetUp1 stays absent and the next
                // success tries setup again.
                initialSetup = false;
                e.printStackTrace();
                CommonUtils.logExceptionInCrashlytics(e);
            }
        }
        // change() reads customView, which startAuth sets.
        if (fragment!=null)
            change();
        // The one-second delay lets the user see the success state before the popup closes and
        // loginHandler is notified; the new Handler posts to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
                if(fragment!=null)
                    fragment.addOnClickListeners();
                CommonUtils.undimLayout(view);
                if (loginHandler != null) {
                    Message msg = loginHandler.obtainMessage();
                    msg.obj = initialSetup;
                    loginHandler.sendMessage(msg);
                }
            }
        }, 1000);
    }

    /**
     * Cancels the running scan; resetting the signal to null makes a second call do nothing.
     */
    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
    /**
     * Switches the popup content to its success state: it shows the success view and message and
     * hides the prompt image, heading and cancel button. The views come from customView, so
     * startAuth must have run first, and the visibility changes are posted to the UI thread.
     */
    public void change() {
        success = customView.findViewById(R.id.authenticateSuccess);
        nonsucess = customView.findViewById(R.id.authenticate);
        heading = customView.findViewById(R.id.heading);
        cancel = customView.findViewById(R.id.cancelbtn);
        imagePopUp = customView.findViewById(R.id.imagePopUp);
        textPopUp = customView.findViewById(R.id.textPopUp);
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    success.setVisibility(View.VISIBLE);
                    textPopUp.setText("    You are all set!");
                    imagePopUp.setVisibility(View.GONE);
                    heading.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Set before a scan to force the credentials to be stored again on the next success.
     */
    public void setOverrideFingerPrintSetup(boolean overrideFingerPrintSetup) {
        this.overrideFingerPrintSetup = overrideFingerPrintSetup;
    }
}
