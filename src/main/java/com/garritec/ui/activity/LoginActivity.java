/*
 * Shows either a login form or, when lecture downloads are allowed and the device is offline or a
 * download fragment already exists, an offline list of downloaded lectures for a stored user. A
 * sign-in moves through LiveData events on LoginViewModel: reCAPTCHA client, IP address, auth
 * token, user info, subscription list, then the combined success event. After that the user may be
 * offered fingerprint setup, and loginUser stores or clears the remembered credentials and opens
 * SubscriptionActivity. State lives in the default SharedPreferences (fingerprint keys and flags)
 * and the "QbankLoginCredentials" file (remembered username and encrypted password). mPopupWindow
 * holds either the what's-new pager or the fingerprint popup, and OPENED_DIALOG_ID lets a visible
 * dialog be rebuilt after recreation.
 */
package com.garritec.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.garritec.R;
import com.garritec.asynctasks.DownloadFileAsyncTask;
import com.garritec.asynctasks.GetFirebaseTokenAsyncTask;
import com.garritec.bean.Subscription;
import com.garritec.bean.UserInfo;
import com.garritec.bean.WhatsNewBean;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.LoginBinding;
import com.garritec.service.download.DownloadObserverManager;
import com.garritec.service.download.LectureDownloadManager;
import com.garritec.ui.filter.FingerprintHandler;
import com.garritec.ui.filter.WhatsNewViewPagerAdapter;
import com.garritec.ui.fragment.DownloadLectureFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.KeystoreUtils;
import com.garritec.util.KeystoreUtilsFingerprint;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.LoginViewModel;
import com.garritec.viewmodel.RoomDatabaseViewModel;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.List;

/**
 * Class responsible for taking username and password from the user and creates a session if credentials are correct and
 * if credentials are not correct it displays appropriate messages
 */
public class LoginActivity extends ParentActivity implements View.OnClickListener {


    /**
     * mSharedPreference is the default preferences file and holds the fingerprint keys with the
     * "1" suffix and the first-login marker. pref is the "QbankLoginCredentials" file and holds
     * the remembered "username" and encrypted "org_password".
     */
    private SharedPreferences mSharedPreference, pref;
    private LoginBinding loginBinding;
    private EditText usernameET, passwordET;
    private CheckBox remeberMeCheckbox;
    private Button signInBtn;
    private TextView versionInfo;
    /**
     * Ids handed to showDialog and matched by onCreateDialog. That method also matches
     * CustomException.UPGRADE_VERSION_ERROR and an HTTP status code, testing them in order, so an
     * id equal to one tested earlier would open that earlier dialog instead.
     */
    private final int NO_NETWORK_DIALOG = 1;
    private final int USERNAME_PASSWORD_MISSING_DIALOG = 2;
    private final int FORGOT_PASSWORD_DIALOG = 3;
    private final int GPS_ALERT = 4;
    /**
     * Id of the dialog now showing, with 0 meaning none. Every button handler resets it to 0.
     * onSaveInstanceState stores it so initialiazeLoginView can call showDialog again after the
     * activity is recreated.
     */
    private int OPENED_DIALOG_ID;
    /**
     * The last AlertDialog created here. It is dismissed in onPause, onDestroy and
     * onSaveInstanceState so that a recreated activity can rebuild it from OPENED_DIALOG_ID.
     */
    private AlertDialog alertDialog;
    /**
     * userNameToLogin and passwordToLogin are filled by doLogin. They are read again later by the
     * auth success observer and by loginUser, so they carry the credentials across the
     * asynchronous steps. dialogErrorMessage supplies the text for the dialogs built from server
     * errors.
     */
    private String dialogErrorMessage, userNameToLogin, passwordToLogin;
    /**
     * Whether loginUser should keep the username and encrypted password. It changes only together
     * with the checkbox, and it is restored from saved state or from stored credentials.
     */
    boolean rememberLoginCredentials = false;
    /**
     * Keys of an older credential format. removeDeprecatedPreferences deletes them whenever they
     * are present.
     */
    private final String PREF_PASSWORD = "password", ENC_PASSWORD = "enc_password";
    /**
     * Username and password restored from saved state or from the remembered credentials. They are
     * used only to prefill the input fields.
     */
    private String userName, password;
    private boolean isPasswordVisible = false;
    private ImageView showHidePassword;
    private View clearUsername, customView;
    /**
     * Shared by the what's-new pager and the fingerprint popup. Each creation overwrites the
     * field, so later dismiss and back-key logic acts on whichever popup was created last.
     */
    private PopupWindow mPopupWindow;
    private Button okBtn, cancelButton;
    private FingerprintHandler fingerprintHandler;
    private FingerprintManager fingerprintManager;
    private TextView textPopUp, headingTv2, fingerPrintTv;
    private LinearLayout headingLayout;
    private LayoutInflater layoutInflater;
    private Toolbar toolbar;
    private QbankApplication qbankApplication;
    private RoomDatabaseViewModel roomDatabaseViewModel;
    private LoginViewModel loginViewModel;
    /**
     * isLoginScreen becomes true only in buildLogin. onSaveInstanceState reads the login views
     * only when it is set, because the offline layout has none of them. isRegistrationWindowShown
     * is saved so the product chooser reopens after rotation.
     */
    private boolean isTablet, isRegistrationWindowShown, isLoginScreen = false;
    private Button btnGotIt, btnStartOver;
    private TextView[] dots;
    private LinearLayout dotsLayout;
    /**
     * Always this activity. onDestroy sets it to null, and the posted what's-new runnable checks
     * for null before touching the UI.
     */
    private LoginActivity loginActivity;
    private WhatsNewViewPagerAdapter whatsNewPageAdapter;
    /**
     * Stays null until buildLogin runs. onResume tests for null, so the what's-new pager is never
     * tried on the offline downloads layout.
     */
    private SharedPreferences whatsNewPref = null;
    private ImageView fingerPrintIv;
    private View activityRootView;
    private LinearLayout header;
    /**
     * Set when the password field gains focus while the show/hide icon is invisible, which happens
     * when the field was prefilled from a remembered password. The next keystroke then replaces
     * the whole field with only the typed characters.
     */
    private boolean clearPassword;
    private ViewPager viewPager;
    private QbankEnums.TopLevelProduct topLevelProduct;

    /**
     * Both branches depend on setPreferences having created the view model and the preference
     * handles. In the offline branch the lookups by fragment tag detect a download fragment
     * restored by the fragment manager after recreation. In that case the screen is rebuilt around
     * it instead of showing the login form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qbankApplication = (QbankApplication) getApplicationContext();
        setPreferences();
        if (DownloadObserverManager.isLectureDownloadsAllowed && (!CommonUtils.isNetworkAvailable(LoginActivity.this) || getSupportFragmentManager().findFragmentByTag("DownloadLectureDetailFragment") != null || getSupportFragmentManager().findFragmentByTag("DownloadLectureFragment") != null)) {
            setRoomDatabaseViewModel();
            setToolbar();

            // Hands this activity to the download manager as its current context while the offline
            // layout is in use.
            if (DownloadObserverManager.isLectureDownloadsAllowed) {
                LectureDownloadManager.INSTANCE.provideActivityContext(this);
            }
            // If the detail fragment was restored it is already on screen, so no validation or
            // database query runs. Otherwise the stored user is checked, and the login form is the
            // fallback.
            if (getSupportFragmentManager().findFragmentByTag("DownloadLectureDetailFragment") == null) {
                if (isUserValidToSeeDownloads()) {
                    loginViewModel.setUserInfo(roomDatabaseViewModel.userName, roomDatabaseViewModel.password);
                    // The listeners are registered before getDownloadedLectureCount starts the
                    // query whose result events they handle.
                    setRoomDatabaseListeners(savedInstanceState);
                    setQBankApplicationUserInfo();
                    roomDatabaseViewModel.getDownloadedLectureCount();
                } else {
                    buildLogin(savedInstanceState);
                }
            }
        } else {
            buildLogin(savedInstanceState);
        }
    }

    /**
     * Inflates the offline downloads layout, whose toolbar becomes the action bar. The container
     * that navigateToDownLoadFragment fills belongs to this layout.
     */
    private void setToolbar() {
        setContentView(R.layout.login_to_download_lecture_layout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        applyFontForToolbarTitle(this, toolbar);
    }

    /**
     * Runs first for both layouts. Phones are held in portrait unless landscape was already
     * requested, and tablets follow the device. The version name and code go into static
     * QbankConstants fields that onResume compares against the what's-new preference. If the
     * package lookup fails, those fields keep whatever values they had.
     */
    private void setPreferences() {
        loginActivity = this;
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        topLevelProduct = QbankEnums.TopLevelProduct.getTopLevelProduct(getResources().getInteger(R.integer.top_level_product_id));
        mSharedPreference = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        pref = getSharedPreferences("QbankLoginCredentials", 0);
        isTablet = CommonUtils.isTablet(loginActivity);
        if (!isTablet) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            QbankConstants.VERSION_NAME = packageInfo.versionName;
            QbankConstants.VERSION_CODE = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever content is showing, including the offline layout when a room database
     * event falls back here. initialiazeLoginView must run before loadViewmodelEvents, because the
     * observers use views and fields that it sets up.
     */
    private void buildLogin(Bundle savedInstanceState) {
        setContentView(R.layout.login);
        isLoginScreen = true;
        loginActivity = this;
        layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        whatsNewPref = getSharedPreferences("WHATS_NEWS_PREF", 0);

        // DataBindingUtil inflates the same layout again and sets it as the content view, so the
        // views found afterwards belong to this bound hierarchy.
        loginBinding = DataBindingUtil.setContentView(this, R.layout.login);
        isTablet = CommonUtils.isTablet(loginActivity);
        loginBinding.setLoginViewModel(loginViewModel);
        initialiazeLoginView(savedInstanceState);
        loadViewmodelEvents();
    }


    /**
     * initialize FingerPrintManager and tell whether fingerprint login can be used
     */
    public boolean initializeFingerPrintManager() {
        // Returns true only when the fingerprint service exists, the hardware is present and at
        // least one fingerprint is enrolled. Callers treat false as a reason to drop any stored
        // fingerprint setup.
        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        return !(fingerprintManager == null || !fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints());
    }

    private void setRoomDatabaseViewModel() {
        // Uses the class's canonical name as the key, so repeated calls within this activity's
        // scope return the same view model.
        roomDatabaseViewModel = ViewModelProviders.of(this).get(RoomDatabaseViewModel.class.getCanonicalName(), RoomDatabaseViewModel.class);
    }

    /**
     * Chained checks: a lecture count event with a count above zero starts the course count query,
     * and a course event with at least one course and a valid subscription opens the download
     * fragment. Every other outcome, including errorEvent, rebuilds the login form.
     */
    private void setRoomDatabaseListeners(final Bundle savedInstanceState) {
        roomDatabaseViewModel.downloadLecturesAvailableEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (roomDatabaseViewModel.getLectureCount() > 0) {
                    roomDatabaseViewModel.getAvailableCoursesCount();
                } else {
                    buildLogin(savedInstanceState);
                }
            }
        });
        roomDatabaseViewModel.downloadCoursesAvailableEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (roomDatabaseViewModel.getDownloadedCourseList().size() > 0 && roomDatabaseViewModel.checkValidityOfSubscription()) {
                    navigateToDownLoadFragment(roomDatabaseViewModel.subscriptionList);
                } else {
                    buildLogin(savedInstanceState);
                }
            }
        });
        roomDatabaseViewModel.errorEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                buildLogin(savedInstanceState);
            }
        });

    }

    /**
     * Does nothing when the list is empty. Otherwise it stores the subscriptions on the
     * application object and adds DownloadLectureFragment with the CPA_OFFLINE flag, unless a
     * fragment with that tag already exists. commitAllowingStateLoss lets the transaction run even
     * if the database event arrives after the state has been saved.
     */
    private void navigateToDownLoadFragment(List<Subscription> subscriptionList) {
        if (!subscriptionList.isEmpty()) {
            qbankApplication.setSubscriptionList(subscriptionList);
            if (loginActivity.getSupportFragmentManager().findFragmentByTag("DownloadLectureFragment") == null) {
                DownloadLectureFragment fragment = new DownloadLectureFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("CPA_OFFLINE", true);
                fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.container_body, fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Lets the room view model decide, from whether fingerprint setup exists plus the fingerprint
     * and remembered credentials in pref. If the default preferences were not loaded, the answer
     * is false.
     */
    private boolean isUserValidToSeeDownloads() {
        if(mSharedPreference != null) {
            boolean showFingerPrintAuthentication = mSharedPreference.contains("fingerprintSetUp1");
           return roomDatabaseViewModel.isValidUser(showFingerPrintAuthentication, pref.getString("fingerPrintUserName1", null), pref.getString("fingerPrintPassword1", null), pref.getString("username", null), pref.getString("org_password", null));
        }
        return false;
    }

    private void setQBankApplicationUserInfo() {
        if (loginViewModel.userInfo != null) {
            qbankApplication.setUserInfo(loginViewModel.userInfo);
        }
    }

    /**
     * Reads the credentials (from the fingerprint store or from the input fields) and starts the authentication flow
     *
     */
    public void doLogin(boolean isFingerPrintlogin) {
        // A fingerprint login reads the stored username and decrypts the stored password. A manual
        // login reads both text fields. A decryption exception is swallowed, and the null/empty
        // check below then decides whether to go on.
        try {
            if (isFingerPrintlogin) {
                userNameToLogin = mSharedPreference.getString("fingerPrintUserName1", null);
                try {
                    passwordToLogin = KeystoreUtils.decryptString(mSharedPreference.getString("fingerPrintPassword1", null));
                } catch (Exception e) {
                }

            } else {
                userNameToLogin = usernameET.getText().toString();
                passwordToLogin = passwordET.getText().toString();
            }

            // A missing username or password opens the "required" dialog, and no network call is
            // made.
            if (CommonUtils.isNullOrEmpty(userNameToLogin) || CommonUtils.isNullOrEmpty(passwordToLogin)) {
                showDialog(USERNAME_PASSWORD_MISSING_DIALOG);
                return;
            }
            QbankConstants.CONFIG_ID = loginActivity.getResources().getInteger(R.integer.config_id);
            // A fresh UserInfo is built on every attempt and placed on the application object
            // before any network step. initializeRecaptchaClient then begins the chain whose
            // events are handled in loadViewmodelEvents.
            loginViewModel.userInfo = new UserInfo();
            loginViewModel.userInfo.setUsername(userNameToLogin);
            loginViewModel.userInfo.setPassword(passwordToLogin);

            loginViewModel.userInfo.setVersionInfo(CommonUtils.getVersionInfo());
            qbankApplication.setUserInfo(loginViewModel.userInfo);
            loginViewModel.initializeRecaptchaClient(qbankApplication);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.ShowDialog(e, 4, "Technical Issue", "Unexpected error! Please contact support@qbank.example, if the problem persists.", loginActivity);
        }
    }

    /**
     * Saves or clears the remembered credentials and navigates the app to the subscription screen
     */
    public void loginUser() throws Exception {

        // With remember-me on, the username is saved as plain text and the password through
        // KeystoreUtils encryption. If encryption throws, only the username is kept. With it off,
        // both keys are written as null.
        if (rememberLoginCredentials) {
            getSharedPreferences("QbankLoginCredentials", 0).edit()
                    .putString("username", userNameToLogin).apply();
            try {
                getSharedPreferences("QbankLoginCredentials", 0).edit()
                        .putString("org_password", KeystoreUtils.encryptString(passwordToLogin)).apply();
            } catch (Exception e) {
            }
        } else {
            getSharedPreferences("QbankLoginCredentials", 0).edit().putString("username", null)
                    .putString("org_password", null).apply();
        }

        // Runs only when fingerprint setup exists for this same username. If the password just
        // used differs from the decrypted stored one, the stored copy is replaced. For example, a
        // fingerprint saved with "p1" followed by a manual login with "p2" leaves an encrypted
        // "p2" for later fingerprint logins.
        if (mSharedPreference.contains("fingerprintSetUp1") && userNameToLogin.equals(mSharedPreference.getString("fingerPrintUserName1", null))) {
            try {
                if (!passwordToLogin.equals(KeystoreUtils.decryptString(mSharedPreference.getString("fingerPrintPassword1", null))))
                    mSharedPreference.edit().putString("fingerPrintPassword1", KeystoreUtils.encryptString(passwordToLogin)).apply();
            } catch (Exception e) {
            }
        }

        Intent intent = new Intent(loginActivity, SubscriptionActivity.class);
        intent.putExtra("isCategoryListScreen", false);

        // Starts background downloads of stylesheet and config files by name. The CPA product gets
        // two more. The token task runs only until the "firebaseTokenRegistered" key exists.
        new DownloadFileAsyncTask(loginActivity, "tablemedia.css", "https://www.qbank.example/assets/css/tablemedia.css").execute();
        if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) {
            new DownloadFileAsyncTask(loginActivity, "cpa_tbs.css", "https://www.qbank.example/assets/testinterface/scss/cpa_tbs.min.css").execute();
            new DownloadFileAsyncTask(loginActivity, "tbs-research-config.json", "https://www.qbank.example/assets/TestInterface/data/cpa/tbs-research-config.json").execute();
        }
        if (!mSharedPreference.contains("firebaseTokenRegistered")) {
            new GetFirebaseTokenAsyncTask(loginActivity, mSharedPreference).execute();
        }

        // The next screen is started before this one finishes. Fingerprint listening is stopped
        // first so the sensor is not left active after the activity goes away.
        startActivity(intent);
        if (fingerprintHandler != null)
            fingerprintHandler.stopListening();
        loginActivity.finish();
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Stores the requested id before building anything, so onSaveInstanceState can store it
        // while the dialog is up. Each branch builds and shows its own dialog.
        OPENED_DIALOG_ID = id;

        if (id == NO_NETWORK_DIALOG) {
            alertDialog = new AlertDialog.Builder(LoginActivity.this).create();

            alertDialog.setTitle("Unable to reach webserver");
            alertDialog.setMessage("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.");
            alertDialog.setCancelable(false);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    OPENED_DIALOG_ID = 0;
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } else if (id == USERNAME_PASSWORD_MISSING_DIALOG) {
            alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Invalid login");
            alertDialog.setMessage("Username and Password are required");
            alertDialog.setCancelable(false);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    OPENED_DIALOG_ID = 0;
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } else if (id == FORGOT_PASSWORD_DIALOG) {

            // Shows the server's message from dialogErrorMessage. The negative button opens the
            // sign-in web page in a browser.
            AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);
            builder.setTitle("Invalid login");
            builder.setMessage(dialogErrorMessage);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            OPENED_DIALOG_ID = 0;
                            dialog.dismiss();
                        }
                    }
            ).setNegativeButton("Forgot password", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OPENED_DIALOG_ID = 0;
                    dialog.dismiss();
                    redirectUWorldSignInURL(getCurrentFocus());
                }
            });

            builder.show();

        } else if (id == GPS_ALERT) {
            // Both buttons set "GPS_ALERT_CANCELLED" in the credentials file. The positive button
            // then opens the system location settings.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Goto Settings Page To Enable GPS",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    pref = getSharedPreferences("QbankLoginCredentials", 0);
                                    getSharedPreferences("QbankLoginCredentials", 0).edit()
                                            .putBoolean("GPS_ALERT_CANCELLED", true).apply();
                                    final Intent callGPSSettingIntent = new Intent(
                                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(callGPSSettingIntent);
                                }
                            });
            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            pref = getSharedPreferences("QbankLoginCredentials", 0);
                            getSharedPreferences("QbankLoginCredentials", 0).edit()
                                    .putBoolean("GPS_ALERT_CANCELLED", true).apply();
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            if (alert != null) {
                alert.show();
            }
        } else if (id == CustomException.UPGRADE_VERSION_ERROR) {
            // The positive button opens the app store page for this package. Both buttons clear
            // OPENED_DIALOG_ID.
            alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.update_app_error_title, getResources().getString(R.string.app_name)));
            alertDialog.setMessage(getResources().getString(R.string.update_app_error_message));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Open Play Store", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OPENED_DIALOG_ID = 0;
                    CommonUtils.openPlayStore(loginActivity, loginActivity.getPackageName());
                    dialog.dismiss();
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OPENED_DIALOG_ID = 0;
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        } else if (id == QbankEnums.HttpStatusCode.ROGER_CPA_NOT_VALID_APP.getHttpStatusCode()) {
            // Uses the server message as its text. The store button is added only when
            // Build.MANUFACTURER, lower-cased, is not one particular value. A dismiss listener
            // also clears the dialog id on every close.
            alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.roger_cpa_not_valid_app_title));
            alertDialog.setMessage(dialogErrorMessage);
            alertDialog.setCancelable(false);
            if (!Build.MANUFACTURER.toLowerCase().equals("amazon")) {
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Open Play Store", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OPENED_DIALOG_ID = 0;
                        CommonUtils.openPlayStore(loginActivity, getResources().getString(R.string.roger_cpa_review_app_playstore_package_name));
                        dialog.dismiss();
                    }
                });
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OPENED_DIALOG_ID = 0;
                    dialog.dismiss();
                }
            });
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    OPENED_DIALOG_ID = 0;
                }
            });

            alertDialog.show();
        } else if (id == NO_NETWORK_DIALOG) {
            alertDialog = new AlertDialog.Builder(LoginActivity.this).create();

            alertDialog.setTitle("Unable to reach webserver");
            alertDialog.setMessage("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.");
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    OPENED_DIALOG_ID = 0;
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }

        return super.onCreateDialog(id);
    }

    /**
     * onSaveInstanceState is to save state during rotation
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only when the login form is built. The dialog is dismissed after its id is stored,
        // and initialiazeLoginView shows it again from DIALOG_ID. The password text is saved as
        // well, so a rotation keeps what was typed.
        if (isLoginScreen) {
            outState.putInt("DIALOG_ID", OPENED_DIALOG_ID);
            outState.putBoolean("IS_PASSWORD_VISIBLE", isPasswordVisible);
            outState.putString("USERNAME", usernameET.getText().toString());
            outState.putString("PASSWORD", passwordET.getText().toString());
            outState.putBoolean("REMEMBER_LOGIN", rememberLoginCredentials);
            outState.putInt("SHOW_PASSWORD_VISIBILITY", showHidePassword.getVisibility());
            outState.putBoolean("IS_REGISTRATION_WINDOW_SHOWN", isRegistrationWindowShown);
            outState.putString("DIALOG_ERROR_MESSAGE", dialogErrorMessage);
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * This method is called on click of Forgot password option on error dialog and redirects user to webbrowser to
     * perform actions
     *
     */
    public void redirectUWorldSignInURL(View v) {
        // If no app can handle the view intent, the ActivityNotFoundException is caught and
        // nothing happens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.qbank.example/sign_in.aspx"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * This method is called when user clicks on Remember Login Text view and checks and unchecks the Remember login
     * credentials checkbox
     *
     */
    public void remeberLoginTextViewOnClick(View v) {
        // The checkbox is looked up lazily in case this runs before initialiazeLoginView. The
        // checkbox and the flag are always set together, so loginUser sees what the user sees.
        if (remeberMeCheckbox == null)
            remeberMeCheckbox = findViewById(R.id.remTextView);
        if (!rememberLoginCredentials) {

            remeberMeCheckbox.setChecked(true);
            rememberLoginCredentials = true;
        } else {

            remeberMeCheckbox.setChecked(false);
            rememberLoginCredentials = false;
        }
    }

    public void fingerPrintLoginOnClick(View v) {
        // Sets the static flag that onResumeShowFingerprintPopup requires, then tries to open the
        // popup at once.
        QbankConstants.showFingerprintAuthenticationPopUp = true;
        onResumeShowFingerprintPopup();
    }

    /**
     * This method is called when user clicks on HERE text view under Dont have a login and redirects user to webbrowser
     * to to perform actions
     *
     */
    public void redirectUWorldRegisterURL(View v) {
        try {
            loginActivity.logEvent("LoginActivity", "registration_page",
                    "in_app_registration", null);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.qbank.example/register.aspx"));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
        }
    }

    public void launchRegistration(View v) {
        // Non-college-prep products go straight to registration. College prep first asks which
        // product to register for.
        if (!CommonUtils.isAsCollegePrep(topLevelProduct)) {
            launchRegistrationActivity();
        } else {
            showProductSelectionAlert();
        }
    }

    @Override
    protected void onDestroy() {
        // If the what's-new popup is still showing when the activity is destroyed, the stored
        // version code is reset to 0. Because 0 never equals VERSION_CODE, the pager is shown
        // again on the next launch.
        loginActivity = null;
        usernameET = null;
        passwordET = null;
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            if (whatsNewPref.getInt("Show_Whats_New_VersionCode", 0) != 0)
                getSharedPreferences("WHATS_NEWS_PREF", 0).edit()
                        .putInt("Show_Whats_New_VersionCode", 0).apply();
        }
        mPopupWindow = null;
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the dialog and popup, stops the fingerprint sensor and clears the pager. The
        // static flag is reset to true, so the next onResume may offer the fingerprint popup
        // again.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            CommonUtils.undimLayout(loginBinding.loginPageLayout);
        }
        if (fingerprintHandler != null) {
            fingerprintHandler.stopListening();
        }
        QbankConstants.showFingerprintAuthenticationPopUp = true;
        clearWhatsNewAdapter();
    }

    /**
     * showHidePassword is to show or hide password text in password edittext view
     */
    private void showHidePassword() {
        // isPasswordVisible true shows plain text and the "off" eye icon. False masks the field.
        // The cursor is moved to the end because changing the transformation method resets the
        // selection.
        if (isPasswordVisible) {
            this.passwordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (R.drawable.password_eye_off != 0)
                showHidePassword.setImageResource(R.drawable.password_eye_off);
        } else {
            this.passwordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (R.drawable.password_eye_on != 0)
                showHidePassword.setImageResource(R.drawable.password_eye_on);
        }
        passwordET.setSelection(passwordET.getText().length());
    }

    /**
     * Removes the old password and enc_password entries from pref, and the old fingerprint entries from the default
     * shared preferences.
     */
    private void removeDeprecatedPreferences() {
        // The rest of this class reads only the keys with the "1" suffix, so the unsuffixed
        // fingerprint keys and the old password keys are deleted. The fingerprint removals are
        // batched into a single editor apply.
        if (pref != null) {
            if (pref.contains(PREF_PASSWORD))
                pref.edit().remove(PREF_PASSWORD).apply();
            if (pref.contains(ENC_PASSWORD))
                pref.edit().remove(ENC_PASSWORD).apply();
        }

        if (mSharedPreference != null) {
            SharedPreferences.Editor editor = mSharedPreference.edit();
            if (mSharedPreference.contains("onFirstLoginShowFingerprint"))
                editor.remove("onFirstLoginShowFingerprint");
            if (mSharedPreference.contains("fingerprintSetUp"))
                editor.remove("fingerprintSetUp");
            if (mSharedPreference.contains("fingerPrintUserName"))
                editor.remove("fingerPrintUserName");
            if (mSharedPreference.contains("fingerPrintPassword"))
                editor.remove("fingerPrintPassword");
            editor.apply();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pager is wanted when the feature is on and the stored version code differs from the
        // running one. If the list already exists in the view model, for example after a rotation,
        // the success event is fired again instead of rebuilding it from the whatsNew.json asset.
        // Otherwise the fingerprint popup is tried.
        if (getResources().getBoolean(R.bool.show_whats_new) && whatsNewPref != null && whatsNewPref.getInt("Show_Whats_New_VersionCode", 0) != QbankConstants.VERSION_CODE) {
            try {
                if (CommonUtils.isNullOrEmpty(loginViewModel.whatsNewBeanArrayList)) {
                    loginViewModel.createWhatsNewList("whatsNew.json", topLevelProduct.getToLevelProductDesc(), isTablet, loginActivity.getAssets(), loginActivity.getResources(), loginActivity.getPackageName());
                } else {
                    loginViewModel.whatsNewListGenerationSuccessEvent.call();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onResumeShowFingerprintPopup();
        }

    }

    private void onResumeShowFingerprintPopup() {
        // Runs only when no popup is showing, fingerprint setup exists and the static flag allows
        // it. If the sensor is no longer usable, the stored fingerprint data is cleared instead.
        // The password field is emptied because the fingerprint path decrypts its own password.
        if ((mPopupWindow == null || !mPopupWindow.isShowing()) && mSharedPreference.contains("fingerprintSetUp1") && QbankConstants.showFingerprintAuthenticationPopUp) {
            if (initializeFingerPrintManager()) {
                usernameET.setText(mSharedPreference.getString("fingerPrintUserName1", null));
                passwordET.setText("");
                createFingerPrintDilogue();
            } else {
                clearFingerPrintVariables();
            }
        }
    }

    private void launchRegistrationActivity() {
        Intent subscriptionIntent = new Intent(loginActivity, RegistrationActivity.class);
        startActivity(subscriptionIntent);
    }

    /**
     * Closes the product chooser and clears its saved flag before opening registration with the
     * chosen product name as an extra.
     */
    private void launchRegistrationActivity(String productName) {
        isRegistrationWindowShown = false;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        Intent subscriptionIntent = new Intent(loginActivity, RegistrationActivity.class);
        subscriptionIntent.putExtra("Product_Name", productName);
        startActivity(subscriptionIntent);
    }

    private void showProductSelectionAlert() {
        // Each button's tag holds the product name that is passed on to registration. The flag set
        // after show() is saved on rotation, and cancelling the dialog clears it.
        View view = layoutInflater.inflate(R.layout.select_product, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(loginActivity.getResources().getColor(R.color.transparent_background_40_per)));
        alertDialog.getWindow().setDimAmount(0.3f);
        alertDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        alertDialog.show();
        isRegistrationWindowShown = true;
        usernameET.setText(mSharedPreference.getString("fingerPrintUserName1", null));
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isRegistrationWindowShown = false;
            }
        });

        final Button satBtn = view.findViewById(R.id.satBtn);
        final Button actBtn = view.findViewById(R.id.actBtn);
        final Button bothSubscriptions = view.findViewById(R.id.bothSubscriptions);
        satBtn.setText(CommonUtils.superScriptRegisteredSymbol(getResources().getString(R.string.sat_button)));
        actBtn.setText(CommonUtils.superScriptRegisteredSymbol(getResources().getString(R.string.act_button)));

        satBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchRegistrationActivity(satBtn.getTag().toString());
            }
        });
        actBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchRegistrationActivity(actBtn.getTag().toString());
            }
        });
        bothSubscriptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchRegistrationActivity(bothSubscriptions.getTag().toString());
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's tag. "OK" moves the popup from the setup prompt to
        // authentication and changes the cancel tag to CANCEL_FP. "CANCEL" dismisses and forgets
        // the popup. "SIGNIN" starts a manual login. The two CANCEL_FP variants also mark the
        // first-login prompt as seen, and the fingerprint-change variant also deletes the stored
        // fingerprint data.
        if (v.getTag().equals("OK")) {
            textPopUp.setText(getResources().getString(R.string.fpAuthenticateHeading));
            headingTv2.setText(getResources().getString(R.string.fpAuthenticateTxt));
            okBtn.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setTag("CANCEL_FP");
            try {
                KeystoreUtilsFingerprint.initializeFingerprint(fingerprintManager, mPopupWindow, customView, fingerprintHandler, mSharedPreference, null);
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException k) {
                k.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }

        } else if (v.getTag().equals("CANCEL")) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            if (fingerprintHandler != null)
                fingerprintHandler.stopListening();
            CommonUtils.undimLayout(loginBinding.loginPageLayout);
        } else if (v.getTag().equals("SIGNIN")) {
            CommonUtils.hideKeyboard(loginActivity);
            doLogin(false);
        } else if (v.getTag().equals("CANCEL_FP")) {
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
            if (fingerprintHandler != null)
                fingerprintHandler.stopListening();
            checkAndUpdateFingerPrintSetUpForFirstLogin(mSharedPreference);
            CommonUtils.undimLayout(loginBinding.loginPageLayout);
        } else if (v.getTag().equals("CANCEL_ON_FP_CHANGE")) {
            checkAndUpdateFingerPrintSetUpForFirstLogin(mSharedPreference);
            clearFingerPrintVariables();
            mPopupWindow.dismiss();
            mPopupWindow = null;
            if (fingerprintHandler != null)
                fingerprintHandler.stopListening();
            CommonUtils.undimLayout(loginBinding.loginPageLayout);
        }
    }

    /**
     * set recent VersionCode in SharedPreference so that we don't show whats new again for this version.
     */
    private void setWhatsNewVersionInPref() {
        getSharedPreferences("WHATS_NEWS_PREF", 0).edit()
                .putInt("Show_Whats_New_VersionCode", QbankConstants.VERSION_CODE).apply();
    }

    /**
     * Releases the whatsnew adapter and the page change listener.
     */
    private void clearWhatsNewAdapter() {
        // Drops the adapter and detaches the page listener so the pager no longer calls back into
        // this activity.
        if (whatsNewPageAdapter != null)
            whatsNewPageAdapter = null;

        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(viewPagerPageChangeListener);
            viewPager = null;
        }
    }

    /**
     * Acts only when setup exists. It removes the three fingerprint keys and the
     * "MyKeyFingerprint" keystore key, brings back the remember checkbox, hides the fingerprint
     * control for this layout variant and clears the username.
     */
    private void clearFingerPrintVariables() {
        if (mSharedPreference.contains("fingerprintSetUp1")) {
            mSharedPreference.edit().remove("fingerprintSetUp1")
                    .remove("fingerPrintUserName1").remove("fingerPrintPassword1").apply();
            try {
                KeystoreUtils.deleteKey("MyKeyFingerprint");
            } catch (Exception e) {
                e.printStackTrace();
            }
            remeberMeCheckbox.setVisibility(View.VISIBLE);
            if (isTablet && QbankEnums.DEVICE_TYPE.TABLET_10_INCH.equals(CommonUtils.getDeviceType(loginActivity))) {
                fingerPrintIv.setVisibility(View.GONE);
            } else {
                fingerPrintTv.setVisibility(View.GONE);
            }
            usernameET.setText("");
        }
    }

    /**
     * loginHandler is given to FingerprintHandler so the sensor result comes back to this
     * activity. Without the "onFirstLoginShowFingerprint1" marker, a setup prompt with an OK
     * button is shown. With it, authentication starts right away under a plain CANCEL button. Any
     * dismissal stops listening and sets the marker.
     */
    public void createFingerPrintDilogue() {
        fingerprintHandler = new FingerprintHandler(loginActivity, loginHandler, userNameToLogin, passwordToLogin, loginBinding.getRoot(), null);
        customView = layoutInflater.inflate(R.layout.fingerprint_authentication_popup, null);
        okBtn = customView.findViewById(R.id.okbtn);
        cancelButton = customView.findViewById(R.id.cancelbtn);
        headingTv2 = customView.findViewById(R.id.headingTv2);
        textPopUp = customView.findViewById(R.id.textPopUp);
        headingLayout = customView.findViewById(R.id.heading);
        headingLayout.setVisibility(View.VISIBLE);
        customView.findViewById(R.id.passwordLayout).setVisibility(View.GONE);
        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        if (!mSharedPreference.contains("onFirstLoginShowFingerprint1")) {

            textPopUp.setText(getResources().getString(R.string.fpFirstTimeSetupHeading));
            headingTv2.setText(getResources().getString(R.string.fpFirstTimeSetupTxt));
            okBtn.setVisibility(View.VISIBLE);
            okBtn.setOnClickListener(this);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setTag("CANCEL_FP");


        } else {
            textPopUp.setText(getResources().getString(R.string.fpAuthenticateHeading));
            headingTv2.setText(getResources().getString(R.string.fpAuthenticateTxt));
            okBtn.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setTag("CANCEL");
            try {
                KeystoreUtilsFingerprint.initializeFingerprint(fingerprintManager, mPopupWindow, customView, fingerprintHandler, mSharedPreference, null);
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException k) {
                k.printStackTrace();
            } catch (IOException i) {
                i.printStackTrace();
            }

        }


        cancelButton.setOnClickListener(this);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (fingerprintHandler != null)
                    fingerprintHandler.stopListening();
                checkAndUpdateFingerPrintSetUpForFirstLogin(mSharedPreference);
                CommonUtils.undimLayout(loginBinding.loginPageLayout);
            }
        });

        // Showing is posted to the root view's queue, so it happens after the current layout pass.
        // The runnable checks mPopupWindow again because the popup may have been cleared in the
        // meantime.
        if (loginBinding.getRoot() != null) {
            loginBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    if (mPopupWindow != null) {
                        mPopupWindow.showAtLocation(loginBinding.getRoot(), Gravity.CENTER,
                                0, 0);
                        CommonUtils.dimLayout(loginBinding.loginPageLayout, 0.2f);
                        passwordET.clearFocus();
                        usernameET.clearFocus();
                    }
                }
            });
        }


    }

    /**
     * Rebuilds one bullet per what's-new page on every call and colours the selected one. For
     * example, with 3 pages and currentPage 1, dots[0] and dots[2] are inactive and dots[1] is
     * active. currentPage must be below the list size.
     */
    private void addBottomDots(int currentPage) {
        if (!CommonUtils.isNullOrEmpty(loginViewModel.whatsNewBeanArrayList)) {
            int colorsActive = getResources().getColor(R.color.dot_active);
            int colorsInactive = getResources().getColor(R.color.inactive_dot);

            dots = new TextView[loginViewModel.whatsNewBeanArrayList.size()];
            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(this);
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(35);
                dots[i].setTextColor(colorsInactive);
                dotsLayout.addView(dots[i]);
            }

            if (dots.length > 0)
                dots[currentPage].setTextColor(colorsActive);
        }
    }

    private void initialiazeLoginView(Bundle savedInstanceState) {
        usernameET = findViewById(R.id.usernameET);
        passwordET = findViewById(R.id.passwordET);
        passwordET.setTransformationMethod(new PasswordTransformationMethod());
        remeberMeCheckbox = findViewById(R.id.remTextView);
        // Ten-inch tablets use an image for fingerprint login and other devices a text view. Only
        // one is looked up, so every later use repeats the same device test to avoid the null one.
        if (isTablet && QbankEnums.DEVICE_TYPE.TABLET_10_INCH.equals(CommonUtils.getDeviceType(loginActivity)))
            fingerPrintIv = findViewById(R.id.fingerPrintIv);
        else
            fingerPrintTv = findViewById(R.id.fingerPrintTv);
        clearUsername = findViewById(R.id.clear_usernameET);
        showHidePassword = findViewById(R.id.show_passwordET);
        signInBtn = findViewById(R.id.loginBtn);
        signInBtn.setOnClickListener(this);
        versionInfo = findViewById(R.id.versionInfo);
        versionInfo.setText(CommonUtils.getAppVerisonNumber(loginActivity));
        versionInfo.append(" ");
        versionInfo.append(loginActivity.getResources().getString(R.string.copyrightSymbol));
        try {
            // Keys are created before any stored password is decrypted below. A failure is logged
            // and the screen continues without decryption.
            KeystoreUtils.createNewKeys(this);
            removeDeprecatedPreferences();
        } catch (Exception e) {
            CommonUtils.logExceptionInCrashlytics(e);
        }
        Button signInBtn = (Button) findViewById(R.id.loginBtn);
        signInBtn.setTransformationMethod(null);


        TextView qbankHeading = (TextView) findViewById(R.id.qbankHeading);
        CommonUtils.setSubscriptionHeading(loginActivity, qbankHeading);

        if (getResources().getBoolean(R.bool.isFreeSubscriptionAllowed)) {
            CommonUtils.showHideGone(findViewById(R.id.subscribeToday), false);
            CommonUtils.showHideGone(findViewById(R.id.subscribeFreeLayout), true);
        }
        // After recreation, fields, flags and the open dialog or product chooser come from the
        // bundle. On a fresh start, remembered credentials are loaded, but only when fingerprint
        // setup is absent.
        if (savedInstanceState != null) {
            OPENED_DIALOG_ID = savedInstanceState.getInt("DIALOG_ID");
            isPasswordVisible = savedInstanceState.getBoolean("IS_PASSWORD_VISIBLE", false);
            userName = savedInstanceState.getString("USERNAME");
            password = savedInstanceState.getString("PASSWORD");
            rememberLoginCredentials = savedInstanceState.getBoolean("REMEMBER_LOGIN", false);

            if (View.INVISIBLE == savedInstanceState.getInt("SHOW_PASSWORD_VISIBILITY")) {
                showHidePassword.setVisibility(View.INVISIBLE);
            }

            dialogErrorMessage = savedInstanceState.getString("DIALOG_ERROR_MESSAGE");
            if (OPENED_DIALOG_ID != 0) {
                showDialog(OPENED_DIALOG_ID);
            }
            isRegistrationWindowShown = savedInstanceState.getBoolean("IS_REGISTRATION_WINDOW_SHOWN");
            if (isRegistrationWindowShown) {
                launchRegistration(getCurrentFocus());
            }

        } else {
            if (!mSharedPreference.contains("fingerprintSetUp1")) {
                if (pref.getString("username", null) != null) {
                    userName = pref.getString("username", null);
                    // If decryption succeeds, remember-me is turned on and the eye icon hidden, so
                    // a prefilled stored password cannot be revealed. A failure leaves the
                    // password null and remember-me off.
                    if (pref.getString("org_password", null) != null) {
                        try {
                            password = KeystoreUtils.decryptString(pref.getString("org_password", null));
                            rememberLoginCredentials = true;
                            CommonUtils.showHideInvisible(showHidePassword, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    remeberMeCheckbox.setChecked(false);
                    rememberLoginCredentials = false;
                }
            }
        }

        // With fingerprint setup and a usable sensor, the fingerprint control replaces the
        // remember checkbox and the username is prefilled. With setup but no usable sensor, the
        // setup is deleted. Without setup, the remembered or restored values fill the fields.
        if (mSharedPreference.contains("fingerprintSetUp1")) {
            if (initializeFingerPrintManager()) {
                remeberMeCheckbox.setVisibility(View.GONE);
                if (isTablet && QbankEnums.DEVICE_TYPE.TABLET_10_INCH.equals(CommonUtils.getDeviceType(loginActivity))) {
                    fingerPrintIv.setVisibility(View.VISIBLE);
                } else {
                    fingerPrintTv.setVisibility(View.VISIBLE);
                }
                usernameET.setText(mSharedPreference.getString("fingerPrintUserName1", null));
                passwordET.setText("");
            } else {
                clearFingerPrintVariables();
            }
        } else {
            if (rememberLoginCredentials) {
                if (!CommonUtils.isNullOrEmpty(userName)) {
                    usernameET.setText(userName);
                }
                if (!CommonUtils.isNullOrEmpty(password)) {
                    passwordET.setText(password);
                }
                remeberMeCheckbox.setChecked(true);
            }
            remeberMeCheckbox.setVisibility(View.VISIBLE);
            if (isTablet && QbankEnums.DEVICE_TYPE.TABLET_10_INCH.equals(CommonUtils.getDeviceType(loginActivity)))
                fingerPrintIv.setVisibility(View.GONE);
            else
                fingerPrintTv.setVisibility(View.GONE);
        }

        usernameET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button is shown only while the username field has text.
                if (usernameET.getText().length() > 0)
                    clearUsername.setVisibility(View.VISIBLE);
                else
                    clearUsername.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearUsername.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                usernameET.setText("");
                clearUsername.setVisibility(View.GONE);
            }
        });

        passwordET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The flag is cleared before the text is replaced, so the nested onTextChanged
                    // call does nothing. For example, a prefilled "secret" with "x" typed at the
                    // end gives start 6 and count 1, and subSequence(6, 7) leaves only "x". The
                    // eye icon returns and the masking is applied again.
                    if (clearPassword) {
                        clearPassword = false;
                        CommonUtils.showHideInvisible(showHidePassword, true);
                        showHidePassword();
                        passwordET.setText(s.subSequence(start, count + start));
                        passwordET.setSelection(passwordET.getText().length());
                    }
                } catch (Exception e) {
                    passwordET.setText("");
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showHidePassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isPasswordVisible = !isPasswordVisible;
                showHidePassword();
            }
        });

        // Applies the starting mask state, including a visible password restored from the bundle.
        showHidePassword();

        usernameET.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && usernameET.getText().length() > 0) {
                    clearUsername.setVisibility(View.VISIBLE);
                } else {
                    clearUsername.setVisibility(View.GONE);
                }
            }
        });

        passwordET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // An invisible eye icon means the field still holds a prefilled stored
                    // password, so the next edit clears it.
                    if (View.INVISIBLE == showHidePassword.getVisibility()) {
                        clearPassword = true;
                    }
                }
            }
        });

        activityRootView = findViewById(R.id.loginPageLayout);
        header = (LinearLayout) findViewById(R.id.header);
        versionInfo = (TextView) findViewById(R.id.versionInfo);

        // On phones, and on tablets in landscape, a gap of more than 200dp between the window
        // height and the layout height is taken as the keyboard being open. The header is then
        // faded and the version line hidden. At density 3.0 the threshold is 600px.
        if (!isTablet || getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                    if (heightDiff > dpToPx(LoginActivity.this.getApplicationContext(), 200)) { // if more than 200 dp, it's probably a keyboard...
                        header.setAlpha(.1f);
                        versionInfo.setVisibility(View.GONE);
                    } else {
                        header.setAlpha(1f);
                        versionInfo.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Converts density-independent pixels to pixels for this display. For example, 200dp at
     * density 2.0 gives 400.0.
     */
    private static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }


    /**
     * Adds a black drawable over the parent's current bounds with alpha 255 times dimAmount. For
     * example, 0.2 gives an alpha of 51. The drawable is sized once, so later size changes are not
     * followed.
     */
    public static void applyDim(ViewGroup parent, float dimAmount) {
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * dimAmount));

        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // Back always stops the fingerprint sensor and clears the registration flag. If a
                // popup is showing, it is closed, the what's-new version is recorded and the key
                // is consumed. Otherwise the default back handling runs.
                if (fingerprintHandler != null)
                    fingerprintHandler.stopListening();
                isRegistrationWindowShown = false;
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    setWhatsNewVersionInPref();
                    CommonUtils.undimLayout(loginBinding.loginPageLayout);
                    return true;
                }
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When goBackInterface is set, back presses go to it and are consumed here, so onKeyDown
        // never sees them.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (goBackInterface != null) {
                        goBackInterface.goBack();
                        return true;
                    }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Redraws the dots for the new page. The Got It button label is set on every page after the
     * first, and on page 0 only when its tag already reads "gotit".
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

            if (position == 0) {
                if (btnGotIt.getTag().toString().equalsIgnoreCase("gotit")) {
                    btnGotIt.setText(getResources().getString(R.string.gotit));
                }
            } else {
                btnGotIt.setTag(getResources().getString(R.string.gotit));
                btnGotIt.setText(getResources().getString(R.string.gotit));
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void showWhatsNew(final List<WhatsNewBean> whatsNewList) {
        final View parentViewLayout = findViewById(R.id.loginPageLayout);

        // Posted so the popup is built after the layout is attached. The runnable does nothing
        // once the activity is finishing or destroyed.
        if (parentViewLayout != null) {
            parentViewLayout.post(new Runnable() {
                public void run() {
                    if (loginActivity != null && !loginActivity.isFinishing()) {
                        LayoutInflater inflater = LayoutInflater.from(LoginActivity.this);
                        View customView = inflater.inflate(R.layout.whats_new, null);
                        mPopupWindow = new PopupWindow(customView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
                        mPopupWindow.setContentView(customView);
                        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                        mPopupWindow.setOutsideTouchable(true);
                        viewPager = customView.findViewById(R.id.view_pager);
                        dotsLayout = customView.findViewById(R.id.layoutDots);
                        btnGotIt = (Button) customView.findViewById(R.id.btn_gotit);
                        btnStartOver = (Button) customView.findViewById(R.id.btn_startOver);
                        // With a single page, Start Over is hidden and the button is centred and
                        // labelled "Done". Tablets also hide a spacer and pad the button by 25dp
                        // rounded to pixels. At density 2.0 that is 25 × 2 + 0.5 = 50.5, which
                        // truncates to 50.
                        if (whatsNewList.size() == 1) {
                            btnStartOver.setVisibility(View.GONE);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            if (!isTablet) {
                                layoutParams.gravity = Gravity.CENTER;
                            } else {
                                customView.findViewById(R.id.emptyView).setVisibility(View.GONE);
                                layoutParams.gravity = Gravity.CENTER;
                                int paddingLeft = (int) ((25.0f * getResources().getDisplayMetrics().density) + 0.5f);
                                btnGotIt.setPadding(paddingLeft, 0, 0, 0);
                            }

                            layoutParams.gravity = Gravity.CENTER;
                            btnGotIt.setLayoutParams(layoutParams);
                            btnGotIt.setText("Done");
                        }

                        addBottomDots(0);
                        changeStatusBarColor();

                        whatsNewPageAdapter = new WhatsNewViewPagerAdapter(getApplicationContext(), whatsNewList);

                        viewPager.setAdapter(whatsNewPageAdapter);

                        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
                        // Records the version only if the pager was still due and the dismissal is
                        // not part of a configuration change. A rotation therefore shows it again,
                        // while any other close counts as seen. The darkened foreground of the
                        // frame is removed.
                        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (getResources().getBoolean(R.bool.show_whats_new)) {
                                    if (whatsNewPref.getInt("Show_Whats_New_VersionCode", 0) != QbankConstants.VERSION_CODE) {
                                        if (findViewById(R.id.frameLayout) != null) {
                                            ((FrameLayout) findViewById(R.id.frameLayout)).setForeground(null);
                                        }
                                        if (!isChangingConfigurations()) {
                                            setWhatsNewVersionInPref();
                                        }
                                    }
                                }
                                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                                    mPopupWindow.dismiss();
                                }
                            }
                        });
                        // Records the version, closes and forgets the popup, and removes the dim.
                        // If fingerprint setup exists, the fingerprint popup is offered next,
                        // since onResume opens only one of the two.
                        btnGotIt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setWhatsNewVersionInPref();
                                if (mPopupWindow != null) {
                                    mPopupWindow.dismiss();
                                    mPopupWindow = null;
                                }
                                if (findViewById(R.id.frameLayout) != null) {
                                    ((FrameLayout) loginActivity.findViewById(R.id.frameLayout)).setForeground(null);
                                }
                                if (mSharedPreference.contains("fingerprintSetUp1")) {
                                    onResumeShowFingerprintPopup();
                                }

                            }
                        });
                        btnStartOver.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (viewPager != null)
                                    viewPager.setCurrentItem(0);
                            }
                        });
                        if (alertDialog != null && alertDialog.isShowing())
                            alertDialog.dismiss();

                        if (isTablet) {
                            mPopupWindow.showAtLocation(parentViewLayout, Gravity.CENTER, 0, 0);
                        } else {
                            mPopupWindow.showAtLocation(parentViewLayout, Gravity.CENTER, 0, 0);
                        }
                        ((FrameLayout) loginActivity.findViewById(R.id.frameLayout)).setForeground(loginActivity.getResources().getDrawable(R.drawable.foreground_for_popup));
                        ((FrameLayout) loginActivity.findViewById(R.id.frameLayout)).getForeground().setAlpha(150);
                    }
                }
            });
        }
    }

    /**
     * Lets the window draw its system bar background and makes the status bar transparent while
     * the pager is shown.
     */
    private void changeStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Each observer starts the next network step: the reCAPTCHA client leads to the IP lookup, the
     * IP to the auth token, the user info to the subscription list, and the subscription list to
     * setAuthUserSubscription, which fires authUserSubsSuccessEvent. The observers are bound to
     * this activity's lifecycle.
     */
    private void loadViewmodelEvents() {
        loginViewModel.recaptchaTokenSuccess.observe(this, new Observer<Void>() {
            public void onChanged(Void aVoid) {
                qbankApplication.setRecaptchaTasksClient(loginViewModel.recaptchaTasksClient);
                loginViewModel.getIpAddress(qbankApplication.getApiService());
            }
        });
        loginViewModel.ipAddressSingleEventData.observe(this, new Observer<String>() {
            public void onChanged(String ipAddress) {
                QbankConstants.IP_ADDRESS = ipAddress;
                loginViewModel.getAuthenticationToken(CommonUtils.getTopLevelProductForAPICall(loginActivity).getTopLevelProductId());
            }
        });
        loginViewModel.authUserSubsSuccessEvent.observe(this, new Observer<Void>() {
            public void onChanged(Void aVoid) {
                // The typed credentials are copied into the returned user info because the later
                // steps rely on them. The subscriptions go to the application object.
                UserInfo userInfo = loginViewModel.authUserSubscription.getUserInfo();
                if (!CommonUtils.isNull(userInfo)) {
                    userInfo.setUsername(userNameToLogin);
                    userInfo.setPassword(passwordToLogin);
                    List<Subscription> subscriptionList = loginViewModel.authUserSubscription.getSubscriptionList();
                    qbankApplication.setSubscriptionList(subscriptionList);
                    CommonUtils.setUserIdentifierInCrashlytics(String.valueOf(userInfo.getUserId()));
                }

                // Before the first-login marker exists, a usable sensor brings up fingerprint
                // setup, and the login then finishes through loginHandler. Otherwise, or on later
                // logins, loginUser runs at once.
                if (!mSharedPreference.contains("onFirstLoginShowFingerprint1")) {
                    if (initializeFingerPrintManager())
                        createFingerPrintDilogue();
                    else {
                        try {
                            loginUser();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        loginUser();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        loginViewModel.userAuthenticationException.observe(this, new Observer<CustomException>() {
            public void onChanged(CustomException customException) {
                // Errors are matched in order: title "Unable to reach webserver", then a message
                // containing "username-password" in any case, then the upgrade code, then the
                // invalid-app code. Anything else opens a generic error dialog with the server
                // message.
                if (!CommonUtils.isNullOrEmpty(customException.getTitle()) && customException.getTitle().matches("Unable to reach webserver")) {
                    dialogErrorMessage = customException.getMessage();
                    showDialog(NO_NETWORK_DIALOG);
                } else if (!CommonUtils.isNullOrEmpty(customException.getMessage()) && customException.getMessage().toLowerCase().contains("username-password")) {
                    dialogErrorMessage = customException.getMessage();
                    showDialog(FORGOT_PASSWORD_DIALOG);
                } else if (customException.getErrorCode() == CustomException.UPGRADE_VERSION_ERROR) {
                    showDialog(CustomException.UPGRADE_VERSION_ERROR);
                } else if (customException.getErrorCode() == QbankEnums.HttpStatusCode.ROGER_CPA_NOT_VALID_APP.getHttpStatusCode()) {
                    dialogErrorMessage = customException.getMessage();
                    showDialog(QbankEnums.HttpStatusCode.ROGER_CPA_NOT_VALID_APP.getHttpStatusCode());
                } else {
                    CommonUtils.ShowDialog(null, customException.getErrorCode(), "Error authenticating user", customException.getMessage(), loginActivity);
                }
            }
        });

        loginViewModel.whatsNewListGenerationSuccessEvent.observe(this, new Observer<Void>() {
            public void onChanged(Void aVoid) {

                if (!CommonUtils.isNullOrEmpty(loginViewModel.whatsNewBeanArrayList) && !isFinishing()) {
                    showWhatsNew(loginViewModel.whatsNewBeanArrayList);
                }
            }
        });

        loginViewModel.userInfoSingleEventData.observe(this, new Observer<UserInfo>() {
            public void onChanged(UserInfo userInfo) {
                loginViewModel.setTokenAndUserInfo(userInfo);
                loginViewModel.getSubscriptionList(topLevelProduct.getTopLevelProductId());
            }
        });

        loginViewModel.subscriptionListSingleEventData.observe(this, new Observer<List<Subscription>>() {
            public void onChanged(List<Subscription> subscriptionList) {
                loginViewModel.setAuthUserSubscription(subscriptionList);
            }
        });

    }

    /**
     * FingerprintHandler posts here. A true msg.obj completes the login with the credentials
     * already held. False runs doLogin(true), which reads and decrypts the stored fingerprint
     * credentials. msg.obj must be a non-null Boolean.
     */
    public Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if ((Boolean) msg.obj) {
                try {
                    loginUser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                doLogin(true);
            }
        }
    };

    /**
     * Writes the marker only once. After that, createFingerPrintDilogue skips the setup prompt and
     * the success observer goes straight to loginUser.
     */
    private void checkAndUpdateFingerPrintSetUpForFirstLogin(SharedPreferences mSharedPreference) {
        if (!mSharedPreference.contains("onFirstLoginShowFingerprint1")) {
            mSharedPreference.edit()
                    .putBoolean("onFirstLoginShowFingerprint1", true).apply();
        }
    }

}
