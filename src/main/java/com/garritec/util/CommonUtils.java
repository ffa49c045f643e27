/*
 * Static helpers used across the app's screens: id-to-enum lookups, time, number and date
 * formatting, HTML rewriting for question content in web views, dialogs, keyboard, toolbar and
 * theme handling, and the question-count arithmetic behind test creation. The count builders
 * getDivisionSelectionCountMap and getSystemWithTopicSelectionCountMap pick
 * getCountBasedOnQuestionMode or getCountBasedOnDifficultyLevel for each division. The latter
 * reads the division's level maps through getCounts, getMarkedIntersectionCount and
 * getPassageIdList, and getAvailableCounts then sums the rows the user checked. isTablet writes
 * the shared IS_TABLET_FLAG that getVersionInfo and getUserAgentInfo read, so it has to run before
 * either string is built. getApplicationContext and getTopLevelProduct can start the login screen
 * as a side effect when no user is stored.
 */
package com.garritec.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Parcel;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garritec.R;
import com.garritec.bean.Abstract;
import com.garritec.bean.CreateTestCriteria;
import com.garritec.bean.DifficultyLevelCounts;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.DivisionsList;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.bean.Question;
import com.garritec.bean.Subscription;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.tooltips.ViewToolTip;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.util.QbankEnums.ColorMode;
import com.garritec.util.QbankEnums.DEVICE_TYPE;
import com.garritec.util.QbankEnums.DeviceType;
import com.garritec.util.QbankEnums.DifficultyMode;
import com.garritec.util.QbankEnums.QBANK_ID;
import com.garritec.util.QbankEnums.QuestionActiveStatus;
import com.garritec.util.QbankEnums.QuestionMode;
import com.garritec.util.QbankEnums.QuestionSource;
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest;
import com.garritec.util.QbankEnums.TestMode;
import com.garritec.util.QbankEnums.TopLevelProduct;
import com.garritec.util.QbankEnums.TopLevelProductRatingLevels;
import com.garritec.util.QbankEnumsKotlin.Section;
import com.garritec.util.QbankEnumsKotlin.Step2CsMediaType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.view.View.GONE;
import static com.garritec.util.QbankConstants.CONFIG_ID;
import static com.garritec.util.QbankConstants.IS_TABLET_FLAG;
import static com.garritec.util.QbankConstants.VERSION_NAME;
import static com.garritec.util.QbankEnums.TestMode.REVIEW;
import static com.garritec.util.QbankEnums.TestMode.TIMED;
import static com.garritec.util.QbankEnums.TestMode.TIMEDTUTOR;
import static com.garritec.util.QbankEnums.TestMode.TUTOR;
import static com.garritec.util.QbankEnums.TestMode.UNTIMED;
import static com.garritec.util.QbankEnums.TopLevelProduct.NEXT;
import static com.garritec.util.QbankEnums.TopLevelProduct.UKMLA;
import static com.garritec.util.QbankEnums.TopLevelProduct.USMLE;

public class CommonUtils {
    /**
     * Returns true only when Integer.parseInt accepts the whole string. So "12" and "-7" pass,
     * while " 12", "1.5", null and values beyond int range such as "3000000000" all return false.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException e) {
            // str is not numeric
            return false;
        }
        // str is a valid integer
        return true;
    }

    public static boolean isNullOrEmpty(String str) {
        // Blank strings, meaning only whitespace after trim, and the literal word "null" in any
        // letter case also count as empty. Callers therefore treat a value that arrives as the
        // text null like a missing value.
        return str == null || str.trim().length() == 0 || str.isEmpty() || str.equalsIgnoreCase("null");
    }

    /**
     * The collection overloads only test for null or no entries; a map or list whose entries are
     * themselves null still counts as non-empty.
     */
    public static boolean isNullOrEmpty(Map str) {
        return (str == null || str.isEmpty());
    }

    public static boolean isNullOrEmpty(List str) {
        return (str == null || str.isEmpty());
    }

    public static boolean isNullOrEmpty(Set str) {
        return (str == null || str.isEmpty());
    }

    /**
     * Android calls filter with the inserted range source[start, end). Only the last inserted char
     * is checked: returning "" drops the whole insertion and returning null keeps it unchanged.
     * Letters, digits, space and the listed punctuation are allowed, so pasting "a*" is rejected
     * as a whole, while "*a" passes because its last char is a letter.
     */
    public static InputFilter TEST_NAME_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Deletions arrive with an empty source and end 0, so they always pass.
            if (end > 0) {
                char c = source.charAt(end - 1);
                if (!(Character.isLetter(c) || Character.isDigit(c) || " ,.?!@#$%&-_".indexOf(c) != -1)) {
                    return "";
                }
            }

            return null;
        }
    };

    /**
     * '&' is escaped first so that the entities added later are not escaped again. '"', '<', '>'
     * and every char above 127 become decimal references, for example 'é' becomes "&#233;".
     * Backslashes are doubled, and null gives an empty string.
     */
    public static String encodeHTML(String s) {
        StringBuffer out = new StringBuffer();

        if (s == null) {
            return out.toString();
        }

        // replaceAll takes a regex, but '&' has no special meaning there, so every ampersand is
        // replaced literally.
        if (s.contains("&")) {
            s = s.replaceAll("&", "&amp;");
        }
        s = s.replace("\\", "\\\\");

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Chars are compared as UTF-16 units, so a character outside the basic plane becomes
            // two numeric references, one for each surrogate half. The single quote is not in the
            // list and passes through unchanged.
            if (c > 127 || c == '"' || c == '<' || c == '>') {
                out.append("&#" + (int) c + ";");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Writes exactly one byte, 1 for true and 0 for false. The matching read must take one byte at
     * the same position in the parcel and treat any nonzero value as true.
     */
    public static void writeBooleanParcelToByte(Parcel dest, boolean val) {
        if (val)
            dest.writeByte((byte) 1);
        else
            dest.writeByte((byte) 0);
    }

    /**
     * Logs the throwable to Crashlytics first, then builds, configures and shows the alert inside
     * runOnUiThread, so callers may be on a worker thread. When parentActivity is null nothing is
     * shown, but the throwable is still logged.
     */
    public static void ShowDialog(Throwable throwable, final int showOrNot, final String title, final String errorMessage, final
    Activity parentActivity) {
        if (throwable != null) {
            logExceptionInCrashlytics(throwable);
        }

        if (parentActivity != null) {
            parentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertDialog = new AlertDialog.Builder(parentActivity).create();
                    // Picks the title: 0 and any unlisted code leave the dialog untitled, the
                    // network and technical codes use fixed titles, and only the custom code uses
                    // the title argument.
                    switch (showOrNot) {
                        case 0:
                            break;
                        case QbankConstants.NO_NETWORK_ERROR_CODE:
                            alertDialog.setTitle("Unable to reach webserver");
                            break;
                        case QbankConstants.TECHNICAL_ERROR_CODE:
                            alertDialog.setTitle("Technical Issue");
                            break;
                        case QbankConstants.CUSTOM_ERROR_CODE:
                            alertDialog.setTitle(title);
                            break;
                    }
                    // The message is parsed as HTML, so tags in errorMessage render as formatting;
                    // a null message falls back to the fixed support text.
                    if (errorMessage != null)
                        alertDialog.setMessage(Html.fromHtml(errorMessage));
                    else
                        alertDialog.setMessage("Unexpected error! Please contact support@qbank.example, if the problem persists.");
                    // Not cancelable, so back presses and outside taps are ignored and the OK
                    // button is the only way to close it.
                    alertDialog.setCancelable(false);
                    alertDialog.setButton("OK", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });
        }
    }

    /**
     * Same dialog as the Activity overload, but built from an Application context and shown
     * directly on the calling thread, with no runOnUiThread hop. The caller must therefore already
     * be on the main thread.
     */
    public static void ShowDialog(Throwable throwable, final int showOrNot, final String title, final String errorMessage, final Application
            parentApplication) {
        if (throwable != null) {
            logExceptionInCrashlytics(throwable);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(parentApplication).create();
        switch (showOrNot) {
            case 0:
                break;
            case QbankConstants.NO_NETWORK_ERROR_CODE:
                alertDialog.setTitle("Unable to reach webserver");
                break;
            case QbankConstants.TECHNICAL_ERROR_CODE:
                alertDialog.setTitle("Technical Issue");
                break;
            case QbankConstants.CUSTOM_ERROR_CODE:
                alertDialog.setTitle(title);
                break;
        }

        if (errorMessage != null)
            alertDialog.setMessage(Html.fromHtml(errorMessage));
        else
            alertDialog.setMessage("Unexpected error! Please contact support@qbank.example, if the problem persists.");
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Asks the ConnectivityManager for the active network and returns true only when one exists
     * and reports connected. A null activity, a missing service or no active network all give
     * false. It reports link state, not whether the server answers.
     */
    public static boolean isNetworkAvailable(Activity parentActivity) {
        boolean connected = false;
        if (parentActivity != null) {
            ConnectivityManager cm = (ConnectivityManager) parentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    connected = true;
                }
            }
        }
        return connected;
    }

    /**
     * Same test for any Context; callers holding an Activity resolve to the overload above through
     * static typing.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        boolean connected = false;
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    connected = true;
                }
            }
        }

        return connected;
    }

    /**
     * Builds a one-line JSON object by hand. deviceTypeId is written as a bare number and every
     * other field as a quoted string, and otherInfo packs the tablet flag, maker and model as
     * semicolon-separated key:value pairs. The tablet part reads IS_TABLET_FLAG as it stands, so
     * isTablet must have run earlier for it to be right.
     */
    public static String getVersionInfo() {
        StringBuilder versionInfo = new StringBuilder();
        versionInfo.append("{\"deviceTypeId\":").append(DeviceType.ANDROID.getDeviceTypeId()).append(",\"osVersion\":\"Android ")
                .append(Build.VERSION.RELEASE).append("\",\"soapVersion\":\"").append(CONFIG_ID).append("\",\"appVersion\":\"").append
                (VERSION_NAME).append("\",\"otherInfo\":\"").append("tablet:").append(IS_TABLET_FLAG ? "yes" : "no").append(";Make:").append
                (Build.MANUFACTURER).append(";Model:").append(Build.MODEL).append(";").append("\"}");
        return new String(versionInfo);
    }

    /**
     * Tests image, video and audio in turn; any other id, unknown ones included, falls back to
     * DOCUMENT rather than null.
     */
    public static Step2CsMediaType getStep2CSMediaType(int mediaTypeId) {
        if (mediaTypeId == Step2CsMediaType.IMAGE.getMediaTypeId()) {
            return Step2CsMediaType.IMAGE;
        } else if (mediaTypeId == Step2CsMediaType.VIDEO.getMediaTypeId()) {
            return Step2CsMediaType.VIDEO;
        } else if (mediaTypeId == Step2CsMediaType.AUDIO.getMediaTypeId()) {
            return Step2CsMediaType.AUDIO;
        } else {
            return Step2CsMediaType.DOCUMENT;
        }
    }

    /**
     * Compares the id with each mode's id in turn; an id that matches none returns null, so
     * callers must handle null.
     */
    public static QuestionMode getQuestionMode(int questionModeId) {

        QuestionMode questionMode = null;

        if (questionModeId == QuestionMode.ALL.getQuestionModeId()) {
            questionMode = QuestionMode.ALL;
        } else if (questionModeId == QuestionMode.UNUSED.getQuestionModeId()) {
            questionMode = QuestionMode.UNUSED;
        } else if (questionModeId == QuestionMode.INCORRECT.getQuestionModeId()) {
            questionMode = QuestionMode.INCORRECT;
        } else if (questionModeId == QuestionMode.MARKED.getQuestionModeId()) {
            questionMode = QuestionMode.MARKED;
        } else if (questionModeId == QuestionMode.CUSTOM.getQuestionModeId()) {
            questionMode = QuestionMode.CUSTOM;
        } else if (questionModeId == QuestionMode.CORRECT.getQuestionModeId()) {
            questionMode = QuestionMode.CORRECT;
        } else if (questionModeId == QuestionMode.OMITTED.getQuestionModeId()) {
            questionMode = QuestionMode.OMITTED;
        }
        return questionMode;
    }

    /**
     * Scales by 10^Rpl, rounds half up with Math.round and scales back. For example round(1.25f,
     * 1) computes 12.5, rounds it to 13 and returns 1.3. A negative Rpl rounds to tens or
     * hundreds, and a scaled value past the int range is clamped there by Math.round(float).
     */
    public static float round(float Rval, int Rpl) {
        float p = (float) Math.pow(10, Rpl);
        Rval = Rval * p;
        float tmp = Math.round(Rval);
        return tmp / p;
    }

    /**
     * Parses with inputFormat and re-formats with outputFormat, both in Locale.US, so month and
     * day names come out in English whatever the device locale. Any failure, whether a bad
     * pattern, unparsable input or null, is printed and yields an empty string, never null.
     */
    public static String formatDate(String inputDate, String inputFormat, String outputFormat) {
        String outputDate = "";
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat(inputFormat, Locale.US);
            Date nowDate = sdfInput.parse(inputDate);
            SimpleDateFormat sdfOutput = new SimpleDateFormat(outputFormat, Locale.US);
            outputDate = sdfOutput.format(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Stores the isTablet resource into the shared IS_TABLET_FLAG that getVersionInfo and
     * getUserAgentInfo read, then returns the same resource value.
     */
    public static boolean isTablet(Activity context) {
            IS_TABLET_FLAG = context.getResources().getBoolean(R.bool.isTablet);
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Maps the screen_type string resource to a device type; any other string returns null.
     */
    public static DEVICE_TYPE getDeviceType(Activity context) {
        switch (context.getResources().getString(R.string.screen_type)) {
            case "10-inch-tablet":
                return DEVICE_TYPE.TABLET_10_INCH;
            case "7-inch-tablet":
                return DEVICE_TYPE.TABLET_7_INCH;
            case "phone":
                return DEVICE_TYPE.MOBILE;
            default:
                return null;
        }
    }

    /**
     * True only when ADB debugging is on in settings and the device is plugged into USB. Calling
     * registerReceiver with a null receiver just returns the last sticky ACTION_BATTERY_CHANGED
     * intent without keeping a registration. Charging from AC or wirelessly gives false, as does
     * EXTRA_PLUGGED being absent, which reads as -1.
     */
    public static boolean isUSBConnected(Context context) {
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            Intent bat_status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int plugged = bat_status.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            return plugged == BatteryManager.BATTERY_PLUGGED_USB;
        } else {
            return false;
        }
    }

    /**
     * Prefers the product id of the logged-in subscription. It falls back to the build's integer
     * resource when there is no application object, no subscription or an id of 0. The first step
     * can start the login screen through getApplicationContext.
     */
    public static QbankEnums.TopLevelProduct getTopLevelProduct(Context context) {
        QbankApplication qbankApplication = getApplicationContext(context);
        if (qbankApplication != null && qbankApplication.getSubscription() != null && qbankApplication.getSubscription().getTopLevelProductId
                () != 0) {
            return QbankEnums.TopLevelProduct.getTopLevelProduct(qbankApplication.getSubscription().getTopLevelProductId());
        } else {
            return QbankEnums.TopLevelProduct.getTopLevelProduct(context.getResources().getInteger(R.integer.top_level_product_id));
        }
    }


    /**
     * Ignores the subscription and uses the build resource. An app whose name resource equals one
     * fixed string is forced to product id 102 instead.
     */
    public static QbankEnums.TopLevelProduct getTopLevelProductForAPICall(Context context) {
        if (context.getResources().getString(R.string.app_name).equals("PA PREP")) {
            return QbankEnums.TopLevelProduct.getTopLevelProduct(102);
        } else {
            return QbankEnums.TopLevelProduct.getTopLevelProduct(context.getResources().getInteger(R.integer.top_level_product_id));
        }
    }

    /**
     * Returns the application object only when it is a QbankApplication that holds user info.
     * Otherwise it starts LoginActivity with CLEAR_TOP and returns null. Callers must stop on
     * null, because a login screen is already on its way. A null argument returns null without any
     * navigation.
     */
    public static QbankApplication getApplicationContext(Context mActivity) {
        if (mActivity != null) {
            Context mContext = mActivity.getApplicationContext();
            if (mContext instanceof QbankApplication) {
                QbankApplication qbankApplication = (QbankApplication) mContext;
                if (qbankApplication.getUserInfo() != null) {
                    return qbankApplication;
                } else {
                    // Putting null for a key removes it from SharedPreferences, so the GOBACK
                    // entry is cleared before the login screen opens.
                    mActivity.getSharedPreferences("BACKFLAG", Activity.MODE_PRIVATE).edit().putString("GOBACK", null).apply();
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                    return null;
                }
            } else {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Sorts an exception by its message text. A null-response message, any message containing
     * "connection" or "no route" in any case, or the exact bad-request parse message shows the
     * network dialog. Every other message, and a null or blank one, shows the technical dialog.
     * Both paths log to Crashlytics through ShowDialog.
     */
    public static void exceptionConditions(Exception ex, final Activity activity) {
        if (!isNullOrEmpty(ex.getMessage())) {
            if (ex.getMessage().contains("SOAP response is null") || ex.getMessage().toLowerCase(Locale.ENGLISH).contains("connection") || ex
                    .getMessage().toLowerCase(Locale.ENGLISH).contains("no route") || ex.getMessage().equals("Could not parse the response, due" +
                    " to bad request.")) {
                ShowDialog(ex, QbankConstants.NO_NETWORK_ERROR_CODE, null, "Unable to connect to Qbank server. This could be due to unreliable connection or public " +
                        "connection that is firewalled. Please verify you have a reliable and sustained internet connection and try this " +
                        "operation again.", activity);
            } else {
                ShowDialog(ex, QbankConstants.TECHNICAL_ERROR_CODE, null, "Unexpected error! Please contact support@qbank.example, if the problem persists.", activity);
            }
        } else {
            ShowDialog(ex, QbankConstants.TECHNICAL_ERROR_CODE, null, "Unexpected error! Please contact support@qbank.example, if the problem persists.", activity);
        }
    }

    /**
     * Shows a non-cancelable spinner right away and returns it. Back presses cannot close it, so
     * the caller is responsible for dismissing it, for example with dismissWithTryCatch.
     */
    public static ProgressDialog showProgressDialog(Activity parentActivity, final String message) {
        final ProgressDialog progressDialog = new ProgressDialog(parentActivity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * True only for the two subject-review qbank ids; a null subscription gives false.
     */
    public static boolean isSubjectReviewSubscription(Subscription subscription) {
        if (subscription != null) {
            return (subscription.getqBankId() == QBANK_ID.BIOSTATISTICS.getQbankId() || subscription.getqBankId() == QBANK_ID.STEP2CS
                    .getQbankId());
        } else {
            return false;
        }
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating. For example 10
     * at density 2.625 gives 26.25, which becomes 26.
     */
    public static int getScaledPixelValue(int width, Context context) {
        final WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = windowmanager.getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return (int) (width * (displayMetrics.density));
    }

    /**
     * Returns a fraction of the screen width in pixels, truncated; for example 0.8 on a
     * 1080-pixel-wide display gives 864.
     */
    public static int getScaledWidth(double width, Context context) {
        final WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = windowmanager.getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels * (width));
    }

    /**
     * Same as getScaledWidth but for height; the argument named width carries the height fraction
     * here.
     */
    public static int getScaledHeight(double width, Context context) {
        final WindowManager windowmanager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display defaultDisplay = windowmanager.getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return (int) (displayMetrics.heightPixels * (width));
    }

    /**
     * Compares the id with each test mode's id; an unknown id returns null.
     */
    public static QbankEnums.TestMode getTestMode(int testModeId) {
        QbankEnums.TestMode testMode = null;
        if (testModeId == QbankEnums.TestMode.TIMED.getTestModeId()) {
            testMode = QbankEnums.TestMode.TIMED;
        } else if (testModeId == QbankEnums.TestMode.UNTIMED.getTestModeId()) {
            testMode = QbankEnums.TestMode.UNTIMED;
        } else if (testModeId == QbankEnums.TestMode.TUTOR.getTestModeId()) {
            testMode = QbankEnums.TestMode.TUTOR;
        } else if (testModeId == QbankEnums.TestMode.REVIEW.getTestModeId()) {
            testMode = QbankEnums.TestMode.REVIEW;
        } else if(testModeId == QbankEnums.TestMode.TIMEDTUTOR.getTestModeId()) {
            testMode = QbankEnums.TestMode.TIMEDTUTOR;
        }

        return testMode;
    }

    /**
     * Reads labels from TESTMODE_ARR by fixed indexes 0 to 3, so that array must keep the order
     * timed, untimed, tutor, timed-tutor. REVIEW uses a literal label, and a null or unlisted mode
     * returns null.
     */
    public static String getTestModeString(TestMode mode) {
        String testModeStr = null;
        if (mode == TIMED) {
            testModeStr = QbankConstants.TESTMODE_ARR[0];
        } else if (mode == UNTIMED) {
            testModeStr = QbankConstants.TESTMODE_ARR[1];
        } else if (mode == TUTOR) {
            testModeStr = QbankConstants.TESTMODE_ARR[2];
        } else if (mode == TIMEDTUTOR) {
            testModeStr = QbankConstants.TESTMODE_ARR[3];
        } else if (mode == REVIEW) {
            testModeStr = "Review";
        }
        return testModeStr;
    }

    /**
     * Upper-cases desc before comparing, so a mode can only match if its own desc is upper case.
     * Text that matches none, including an empty string, becomes TIMED, and a null desc throws.
     */
    public static TestMode getTestModeByDesc(String desc) {
        TestMode testMode;
        if (desc.toUpperCase().equals(TestMode.UNTIMED.getTestModeDesc())) {
            testMode = TestMode.UNTIMED;
        } else if (desc.toUpperCase().equals(TestMode.TUTOR.getTestModeDesc())) {
            testMode = TestMode.TUTOR;
        } else if (desc.toUpperCase().equals(TestMode.REVIEW.getTestModeDesc())) {
            testMode = TestMode.REVIEW;
        } else if (desc.toUpperCase().equals(TestMode.TIMEDTUTOR.getTestModeDesc())) {
            testMode = TestMode.TIMEDTUTOR;
        } else {
            testMode = TestMode.TIMED;
        }
        return testMode;
    }

    /**
     * Compares the id with each section's id in turn; an id that matches none returns null.
     */
    public static Section getSection(int sectionId) {
        Section section = null;
        if (sectionId == Section.MATH.getSectionId()) {
            section = Section.MATH;
        } else if (sectionId == Section.READING.getSectionId()) {
            section = Section.READING;
        } else if (sectionId == Section.WRITING.getSectionId()) {
            section = Section.WRITING;
        } else if (sectionId == Section.ALL.getSectionId()) {
            section = Section.ALL;
        } else if (sectionId == Section.ACT_MATH.getSectionId()) {
            section = Section.ACT_MATH;
        } else if (sectionId == Section.ACT_READING.getSectionId()) {
            section = Section.ACT_READING;
        } else if (sectionId == Section.ACT_SCIENCE.getSectionId()) {
            section = Section.ACT_SCIENCE;
        } else if (sectionId == Section.ACT_ENGLISH.getSectionId()) {
            section = Section.ACT_ENGLISH;
        }
        return section;
    }


    /**
     * Calls equalsIgnoreCase on the enum's desc, so a null desc does not throw; it falls through
     * to CUSTOM like any unmatched text.
     */
    public static QuestionMode getQuestionModeByDesc(String desc) {
        QuestionMode questionMode;
        if (QuestionMode.ALL.getQuestionModeDesc().equalsIgnoreCase(desc)) {
            questionMode = QuestionMode.ALL;
        } else if (QuestionMode.UNUSED.getQuestionModeDesc().equalsIgnoreCase(desc)) {
            questionMode = QuestionMode.UNUSED;
        } else if (QuestionMode.INCORRECT.getQuestionModeDesc().equalsIgnoreCase(desc)) {
            questionMode = QuestionMode.INCORRECT;
        } else if (QuestionMode.MARKED.getQuestionModeDesc().equalsIgnoreCase(desc)) {
            questionMode = QuestionMode.MARKED;
        } else if (QuestionMode.OMITTED.getQuestionModeDesc().equalsIgnoreCase(desc)) {
            questionMode = QuestionMode.OMITTED;
        } else if (QuestionMode.CORRECT.getQuestionModeDesc().equalsIgnoreCase(desc)) {
            questionMode = QuestionMode.CORRECT;
        } else {
            questionMode = QuestionMode.CUSTOM;
        }
        return questionMode;
    }

    /**
     * Feeds the salt bytes and then the UTF-8 input into a single MD5 digest, so the hash covers
     * the salt followed by the input. The 16 result bytes are rendered as 32 upper-case hex chars.
     * Anything that checks these hashes must use the same salt in the same order. StandardCharsets
     * cannot raise UnsupportedEncodingException, but callers still have to catch it because it is
     * declared.
     */
    public static String generateMD5Hash(String originalString) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String salt = "YOUR_SALT_HERE";
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(salt.getBytes(StandardCharsets.UTF_8));
        byte[] bytes = md.digest(originalString.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xff turns the signed byte into 0..255, so -1 becomes 255 and prints as
            // ff. The %02x format keeps a leading zero, so 10 prints as 0a.
            sb.append(String.format("%02x", aByte & 0xff));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Divides densityDpi by 160, the baseline density. For example 16dp at 480 dpi gives 48.0. The
     * result is not rounded, so callers truncate or round as they need.
     */
    public static float convertDpToPixel(Resources resources, float dp) {
        return dp * (resources.getDisplayMetrics().densityDpi / 160.0f);
    }

    /**
     * TypedValue applies the user's font scale as well as the density, and the result is then
     * truncated; for example 14sp at a scaled density of 3.3 gives 46.2, which becomes 46.
     */
    public static int convertSpToPixel(Resources resources, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }


    /**
     * Unlike most lookups here, an unmatched id falls back to ACTIVE instead of null.
     */
    public static QuestionActiveStatus getQuestionActiveStatus(int activeStatusId) {
        QuestionActiveStatus questionActiveStatus;
        if (activeStatusId == QuestionActiveStatus.INACTIVE.getActiveStatusId()) {
            questionActiveStatus = QuestionActiveStatus.INACTIVE;
        } else if (activeStatusId == QuestionActiveStatus.EXPERIMENTAL_ACTIVE.getActiveStatusId()) {
            questionActiveStatus = QuestionActiveStatus.EXPERIMENTAL_ACTIVE;
        } else if (activeStatusId == QuestionActiveStatus.EXPERIMENTAL_INACTIVE.getActiveStatusId()) {
            questionActiveStatus = QuestionActiveStatus.EXPERIMENTAL_INACTIVE;
        } else if (activeStatusId == QuestionActiveStatus.SPAREPOOL.getActiveStatusId()) {
            questionActiveStatus = QuestionActiveStatus.SPAREPOOL;
        } else if (activeStatusId == QuestionActiveStatus.CONCEPTUAL.getActiveStatusId()) {
            questionActiveStatus = QuestionActiveStatus.CONCEPTUAL;
        } else if (activeStatusId == QuestionActiveStatus.DELETED.getActiveStatusId()) {
            questionActiveStatus = QuestionActiveStatus.DELETED;
        } else {
            questionActiveStatus = QuestionActiveStatus.ACTIVE;
        }
        return questionActiveStatus;
    }

    /**
     * Human-readable counterpart of getVersionInfo, with fields joined by " ; " and without maker
     * and model. Like it, the tablet part depends on isTablet having set IS_TABLET_FLAG.
     */
    public static String getUserAgentInfo() {
        StringBuilder userAgentInfo = new StringBuilder();
        userAgentInfo.append("DeviceTypeId = ").append(DeviceType.ANDROID.getDeviceTypeId()).append(" (Android) ")
                .append("; ").append(" osVersion = Android ").append(Build.VERSION.RELEASE).append(" ; ")
                .append(" wsVersion = ").append(CONFIG_ID).append(" ; ").append(" appVersion = ")
                .append(VERSION_NAME).append(" ; ").append(" tablet = ").append(IS_TABLET_FLAG ? "yes" : "no");
        return new String(userAgentInfo);
    }

    /**
     * The local part is letters, digits, '_', '-' or '+', then optional dot groups in which '+' is
     * not allowed. The domain is labels joined by dots and must end in a group of two or more
     * letters, so a numeric or one-letter ending fails. matches() requires the whole string to
     * fit, and a null email throws.
     */
    public static boolean isValidEmail(String email) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Returns "Version " followed by the package manager's versionName. If the app's own package
     * cannot be found, it prints the error and returns null.
     */
    public static String getAppVerisonNumber(Context context) {
        String text = null;
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            text = "Version " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Maps the four likelihood labels, matched case-insensitively, to color resources. Any other
     * label gives 0, which as a color int is fully transparent.
     */
    @SuppressLint("NewApi")
    public static int getNclexSimColorCode(Context context, String descStr) {
        int colorId = 0;
        if (descStr.equalsIgnoreCase("very high")) {
            colorId = ContextCompat.getColor(context, R.color.likelyhood_very_high);
        } else if (descStr.equalsIgnoreCase("high")) {
            colorId = ContextCompat.getColor(context, R.color.sim_score_high_color);
        } else if (descStr.equalsIgnoreCase("border line")) {
            colorId = ContextCompat.getColor(context, R.color.likelyhood_border_line);
        } else if (descStr.equalsIgnoreCase("low")) {
            colorId = ContextCompat.getColor(context, R.color.likelyhood_low);
        }
        return colorId;
    }

    /**
     * Inserts an onclick that calls the page's showContextMenu into every opening img tag, matched
     * case-insensitively. The trailing space keeps the tag's own attributes apart from the new
     * one. Running the rewrite twice adds a second onclick.
     */
    public static String addImageClickEvent(String htmlContent) {
        if (!isNullOrEmpty(htmlContent)) {
            Pattern p = Pattern.compile("<img", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(htmlContent);
            return m.replaceAll("<img onclick=\"showContextMenu(this)\" ");
        }
        return htmlContent;
    }

    /**
     * Same rewrite for table tags. No space is added after the new attribute, so the tag's
     * original whitespace or '>' follows it; "<table class" becomes "<table onclick=... class".
     */
    public static String addTableClickEvent(String htmlContent) {
        if (!isNullOrEmpty(htmlContent)) {
            Pattern p = Pattern.compile("<table", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(htmlContent);
            return m.replaceAll("<table onclick=\"showContextMenu(this)\"");
        }
        return htmlContent;
    }

    /**
     * Only divs whose text starts exactly with class="medMathLabel, using double quotes and the
     * class attribute first, get the handler.
     */
    public static String addDrugAddClickEvent(String htmlContent) {
        if (!isNullOrEmpty(htmlContent)) {
            Pattern p = Pattern.compile("<div class=\"medMathLabel", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(htmlContent);
            return m.replaceAll("<div onclick=\"showContextMenu(this)\" class=\"medMathLabel");
        }
        return htmlContent;
    }

    /**
     * Unknown ids return null.
     */
    public static QbankEnums.DifficultyMode getDifficultyModdeById(int modeId) {
        QbankEnums.DifficultyMode difficultyMode = null;
        if (modeId == QbankEnums.DifficultyMode.HIGH.getDifficultyModeId())
            difficultyMode = QbankEnums.DifficultyMode.HIGH;
        else if (modeId == QbankEnums.DifficultyMode.MEDIUM.getDifficultyModeId())
            difficultyMode = QbankEnums.DifficultyMode.MEDIUM;
        else if (modeId == QbankEnums.DifficultyMode.LOW.getDifficultyModeId())
            difficultyMode = QbankEnums.DifficultyMode.LOW;
        return difficultyMode;
    }

    /**
     * Returns the absolute path of the copy in the app's internal files directory when one exists,
     * otherwise a fixed remote stylesheet address. Errors during the lookup are printed and also
     * lead to the remote address.
     */
    public static String getTableMediaCssPath(Context context) {
        try {
            if(context.getFileStreamPath("tablemedia.css").exists()) {
                File file = context.getFileStreamPath("tablemedia.css");
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "https://www.qbank.example/assets/css/tablemedia.css";
    }

    /**
     * Same local-first lookup for the CPA task-based simulation stylesheet.
     */
    public static String getCpaTbsCssPath(Context context) {
        try {
            if(context.getFileStreamPath("cpa_tbs.css").exists()) {
                File file = context.getFileStreamPath("cpa_tbs.css");
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "https://www.qbank.example/assets/testinterface/scss/cpa_tbs.min.css";
    }

    /**
     * Same local-first lookup for the research config JSON, with exceptions swallowed silently.
     * loadTbsResearchConfig opens whatever path this returns as a file.
     */
    public static String getCpaTbsResearchConfig(Context context) {
        try {
            if(context.getFileStreamPath("tbs-research-config.json").exists()) {
                File file = context.getFileStreamPath("tbs-research-config.json");
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
        }

        return "https://www.qbank.example/assets/TestInterface/data/cpa/tbs-research-config.json";
    }

    /**
     * Same local-first lookup, resolved through the Activity's files directory, for a JSON file
     * despite the method name.
     */
    public static String getLabsCssPath(Activity activity) {
        try {
            if(activity.getFileStreamPath("labs.json").exists()) {
                File file = activity.getFileStreamPath("labs.json");
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
        }

        return "https://apps.qbank.example/assets/js/labs_v1.json";
    }

    /**
     * Same lookup for the MedMath stylesheet.
     */
    public static String getMedMathCssPath(Context context) {
        try {
            if(context.getFileStreamPath("medmath.css").exists()) {
                File file = context.getFileStreamPath("medmath.css");
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
        }
        return "https://www.qbank.example/assets/css/MedMath/MedMath_V1.css";
    }

    /**
     * Checks for a local ngn.css, but when none exists it falls back to the same remote MedMath
     * stylesheet address as getMedMathCssPath.
     */
    public static String getNgnCssPath(Context context) {
        try {
            if(context.getFileStreamPath("ngn.css").exists()) {
                File file = context.getFileStreamPath("ngn.css");
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
        }
        return "https://www.qbank.example/assets/css/MedMath/MedMath_V1.css";
    }

    /**
     * Uses the arrow's tag as the toggle state. "show" collapses the view and sets the tag to
     * "close"; any other tag expands it and sets "show". The tag has to be set before the first
     * call, because equals on a null tag throws.
     */
    public static void showHideLayout(ImageView arrowImgView, View view) {

        if (arrowImgView.getTag().equals("show")) {
            arrowImgView.setImageResource(R.drawable.down_arrow_gray);
            view.setVisibility(View.GONE);
            arrowImgView.setTag("close");
        } else {
            arrowImgView.setImageResource(R.drawable.up_arrow_gray);
            view.setVisibility(View.VISIBLE);
            arrowImgView.setTag("show");
        }
    }

    /**
     * Turns a deck color name into a #RRGGBB string. Masking with 0xFFFFFF drops the alpha byte,
     * so the format always gives six hex digits; for example an opaque 0xFF4CAF50 becomes
     * "#4CAF50". Unknown names use the green deck color, and a null name throws from the string
     * switch.
     */
    @SuppressLint("NewApi")
    public static String returnSelectedColorAsString(Context context, String colorName) {
        String colorString = null;
        switch (colorName) {
            case "DECK_LIGHT_PINK":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_light_pink)));
                break;
            case "DECK_DARK_PINK":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_dark_pink)));
                break;
            case "DECK_ORANGE":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_orange)));
                break;
            case "DECK_YELLOW":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_yellow)));
                break;
            case "DECK_GREEN":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_green)));
                break;
            case "DECK_LIGHT_RED":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_light_red)));
                break;
            case "DECK_DARK_RED":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_dark_red)));
                break;
            case "DECK_LIGHT_BLUE":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_light_blue)));
                break;
            case "DECK_BLUE":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_blue)));
                break;
            case "DECK_GREY":
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_grey)));
                break;
            default:
                colorString = String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, R.color.deck_green)));
                break;
        }

        return colorString;
    }



    /**
     * Draws a semi-transparent foreground over container_body, which must be a FrameLayout in the
     * activity's layout. Alpha 150 of 255 is about 59 percent opacity.
     */
    public static void dimLayout(Activity parentActivity) {
        FrameLayout backLayout = (FrameLayout) parentActivity.findViewById(R.id.container_body);
        backLayout.setForeground(parentActivity.getResources().getDrawable(R.drawable.foreground_for_popup));
        backLayout.getForeground().setAlpha(150);
    }

    /**
     * Clearing the foreground removes the dim that dimLayout(Activity) set.
     */
    public static void undimLayout(Activity parentActivity) {
        FrameLayout backLayout = (FrameLayout) parentActivity.findViewById(R.id.container_body);
        backLayout.setForeground(null);
    }

    /**
     * The View overloads dim by changing the view's own alpha, which also fades its content;
     * undimLayout restores full opacity with 1. A null view is ignored.
     */
    public static void dimLayout(View view, float value) {
        if (view != null) view.setAlpha(value);
    }

    public static void undimLayout(View view) {
        if (view != null) view.setAlpha(1f);
    }

    /**
     * Unknown ids return null.
     */
    public static QbankEnums.MCAT_SUBJECTS getMcatSubject(int subjectId) {
        QbankEnums.MCAT_SUBJECTS mcatSubjects = null;

        if (subjectId == QbankEnums.MCAT_SUBJECTS.CARS.getSubjectId()) {
            mcatSubjects = QbankEnums.MCAT_SUBJECTS.CARS;
        } else if (subjectId == QbankEnums.MCAT_SUBJECTS.PYSCHOLOGY.getSubjectId()) {
            mcatSubjects = QbankEnums.MCAT_SUBJECTS.PYSCHOLOGY;
        } else if (subjectId == QbankEnums.MCAT_SUBJECTS.SOCIOLOGY.getSubjectId()) {
            mcatSubjects = QbankEnums.MCAT_SUBJECTS.SOCIOLOGY;
        }

        return mcatSubjects;
    }

    /**
     * GONE removes the view from layout, while showHideInvisible keeps its space; both ignore null
     * views.
     */
    public static void showHideGone(View view, boolean show) {
        if (view != null)
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void showHideInvisible(View view, boolean show) {
        if (view != null)
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Incomplete means not submitted and no answer, where "0", blanks and the text "null" all
     * count as no answer.
     */
    public static boolean isQuestionIncomplete(Question question) {
        return question.getSubmitted() == 0 && (CommonUtils.isNullOrEmpty(question.getUserAnswer()) || "0".equals(question.getUserAnswer()));
    }

    /**
     * Variant that relies on the omitted flag instead of the answer text.
     */
    public static boolean isQuestionIncompleteBasedOnOmitFlag(Question question) {
        return question.getSubmitted() == 0 && question.getOmitted() == 1;
    }

    /**
     * Joins the abstract highlight and the question highlights with '*'. For the USMLE, UKMLA and
     * NEXT products the abstract highlight is stored on the question; for the others it comes from
     * the test's abstract map. The separator is added only when both parts exist: "a" and "b" give
     * "a*b", and "b" alone gives "b". splitAndSetAbstractHighlights splits such a string back
     * apart.
     */
    public static String getHighlights(Question question, GeneratedTest generatedTest, TopLevelProduct topLevelProduct) {
        StringBuilder highlights = new StringBuilder();

        if (topLevelProduct == USMLE || topLevelProduct == UKMLA || topLevelProduct == NEXT) {
            if (!isNullOrEmpty(question.getAbstractHighlight()))
                highlights.append(question.getAbstractHighlight());
        } else {
            Abstract anAbstract = getAbstract(generatedTest, question);
            if (anAbstract != null && !isNullOrEmpty(anAbstract.getHighlight()) && !"null".equalsIgnoreCase(anAbstract.getHighlight())
                    ) {
                highlights.append(anAbstract.getHighlight());
            }
        }

        if (!isNullOrEmpty(question.getHighlights()) && !"null".equalsIgnoreCase(question.getHighlights())) {
            if (highlights.length() > 0) {
                highlights.append("*");
            }
            highlights.append(question.getHighlights());
        }

        return highlights.toString();
    }

    /**
     * Looks up by abstract id only when the question has a nonzero id and the test's map is not
     * empty; an id missing from the map gives null.
     */
    public static Abstract getAbstract(GeneratedTest generatedTest, Question question) {
        if (question.getAbstractId() != 0 && !isNullOrEmpty(generatedTest.getAbstractMap())) {
            return generatedTest.getAbstractMap().get(question.getAbstractId());
        }

        return null;
    }

    /**
     * Swallows any exception from dismiss; a null dialog also ends up here, because its
     * NullPointerException is caught.
     */
    public static void dismissWithTryCatch(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            //do nothing;
        }
    }

    /**
     * Formats milliseconds as a clock string whose layout depends on product, device and flag.
     * Minutes always have two digits, and hours are not wrapped. For example 3,725,000 ms gives
     * "01:02:05" on a phone, but "1:02" on a CPA tablet without HMS format, where the hour is
     * unpadded and seconds are left out.
     */
    public static StringBuilder setTimeInFormat(QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet, long time, boolean showHMSFormat) {
        StringBuilder timeStr = new StringBuilder();

        int hrs = (int) ((time / 1000) / 3600);

        if (hrs == 0) {
            // && binds tighter than ||, so this reads: MCAT, or HMS format on a tablet. Those
            // cases get "00:", CPA tablets otherwise get "0:", and every other case shows no hour
            // field when the hour is zero.
            if (topLevelProduct == QbankEnums.TopLevelProduct.MCAT || showHMSFormat && isTablet) {
                timeStr.append("00:");
            } else if (topLevelProduct == QbankEnums.TopLevelProduct.CPA && isTablet) {
                timeStr.append("0:");
            }
        } else {
            if (hrs < 10 && (!isTablet || topLevelProduct != QbankEnums.TopLevelProduct.CPA || showHMSFormat)) {
                timeStr.append("0");
            }
            timeStr.append(hrs).append(":");
        }

        int mins = (int) (((time / 1000) % 3600) / 60);

        appendZeroIfLessThan10(timeStr, mins);

        // Seconds are dropped only on CPA tablets without HMS format, and only once a minute or
        // more remains. Under a minute they still show: 45,000 ms there gives "0:00:45".
        if (!isTablet || topLevelProduct != QbankEnums.TopLevelProduct.CPA || (time / 1000) < 60 || showHMSFormat) {
            int secs = (int) ((time / 1000) % 60);
            timeStr.append(":");

            appendZeroIfLessThan10(timeStr, secs);
        }

        return timeStr;
    }

    /**
     * Renders seconds as words through buildTime, skipping zero parts. For example 3725 gives "1
     * hr 2 min 5 sec", and 3600 gives "1 hr" because trim removes the trailing space. Zero returns
     * "0 sec".
     */
    public static String formatTime(int time) {
        if (time != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            buildTime(time, stringBuilder, 0);
            return stringBuilder.toString().trim();
        }
        return "0 sec";
    }

    /**
     * Milliseconds to mm:ss. The % 3600 drops whole hours, so 3,725,000 ms gives "02:05".
     */
    public static StringBuilder formatTime(long time) {
        StringBuilder timeStr = new StringBuilder();

        time /= 1000;

        int mins = (int) ((time % 3600) / 60);

        appendZeroIfLessThan10(timeStr, mins);

        int secs = (int) (time % 60);
        timeStr.append(":");

        appendZeroIfLessThan10(timeStr, secs);

        return timeStr;
    }

    /**
     * Recursive helper in which count 0 is seconds, 1 is minutes and 2 is hours. It recurses on
     * the larger unit before appending its own part, so the output runs from hours down to
     * seconds. At count 2 it stops dividing, so hours are never split further: 90,000 seconds
     * gives "25 hr ".
     */
    private static void buildTime(int time, StringBuilder stringBuilder, int count) {
        if (time != 0) {
            if (count < 2) {
                int rem = time % 60;
                buildTime(time / 60, stringBuilder, count + 1);
                time = rem;
            }
            if (time > 0) {
                stringBuilder.append(time);
                switch (count) {
                    case 0:
                        stringBuilder.append(" sec");
                        break;
                    case 1:
                        stringBuilder.append(" min ");
                        break;
                    case 2:
                        stringBuilder.append(" hr ");
                        break;
                }
            }
        }
    }

    /**
     * Pads values below 10 to two digits; a value of 100 or more prints in full.
     */
    private static void appendZeroIfLessThan10(StringBuilder timeStr, int timePart) {
        if (timePart < 10) {
            timeStr.append("0");
        }
        timeStr.append(timePart);
    }

    /**
     * CLEAR_TOP reuses an existing LoginActivity in the task by closing the activities above it,
     * and finish() closes the calling activity as well.
     */
    public static void returnToLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * setTheme only affects views inflated after it, so this must run before the activity sets its
     * content view. WHITE and any unknown mode get the default theme.
     */
    public static void setUWorldInterfaceColorTheme(Context context, int colorModeId) {
        if (colorModeId == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
            context.setTheme(R.style.UWorldDefaultSepiaTheme);
        } else if (colorModeId == QbankEnums.ColorMode.BLACK.getColorModeId()) {
            context.setTheme(R.style.UWorldDefaultNightTheme);
        } else if (colorModeId == QbankEnums.ColorMode.GRAY.getColorModeId()) {
            context.setTheme(R.style.UWorldDefaultGrayTheme);
        } else {
            context.setTheme(R.style.UWorldDefaultTheme);
        }
    }

    /**
     * Picks a theme family by top-level product and a variant by color mode: sepia, black for
     * night, or the popup-window theme for any other mode. Unlisted products and a null product
     * both use the college-prep family. Like the other theme setter, it must run before views are
     * inflated.
     */
    public static void setCustomTheme(Context context, QbankEnums.TopLevelProduct topLevelProduct, int colorModeId) {
        if (topLevelProduct != null) {
            switch (topLevelProduct) {
                case USMLE:
                    if (colorModeId == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                        context.setTheme(R.style.NbmeSepia);
                    } else if (colorModeId == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        context.setTheme(R.style.NbmeNight);
                    } else {
                        context.setTheme(R.style.NbmePopupWindowActivityTheme);
                    }
                    break;
                case CPA:
                    if (colorModeId == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                        context.setTheme(R.style.CpaSepia);
                    } else if (colorModeId == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        context.setTheme(R.style.CpaNight);
                    } else {
                        context.setTheme(R.style.CpaPopupWindowActivityTheme);
                    }
                    break;
                case NCLEX:
                case BOARDS:
                case MCAT:
                case LEGAL:
                case PHARMACY:
                case CFA:
                    if (colorModeId == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                        context.setTheme(R.style.PearsonSepia);
                    } else if (colorModeId == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        context.setTheme(R.style.PearsonNight);
                    } else {
                        context.setTheme(R.style.PearsonPopupWindowActivityTheme);
                    }
                    break;
                default:
                    if (colorModeId == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                        context.setTheme(R.style.CollegePrepSepia);
                    } else if (colorModeId == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                        context.setTheme(R.style.CollegePrepNight);
                    } else {
                        context.setTheme(R.style.CollegePrepPopupWindowActivityTheme);
                    }
                    break;
            }
        } else {
            if (colorModeId == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                context.setTheme(R.style.CollegePrepSepia);
            } else if (colorModeId == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                context.setTheme(R.style.CollegePrepNight);
            } else {
                context.setTheme(R.style.CollegePrepPopupWindowActivityTheme);
            }
        }
    }

    /**
     * Non-cancelable error dialog shown directly on the calling thread, which must be the UI
     * thread.
     */
    public static void alertEmptyDeckName(Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle("Error in Deck Name");
        alertDialog.setMessage("Deck name cannot be empty.");
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Marks every ® with a superscript span and a 40 percent size span, then searches again from
     * just past each hit. Indexes in textStr match indexes in the builder because the builder
     * starts as a copy of it. Text without the mark comes back unstyled.
     */
    public static SpannableStringBuilder superScriptRegisteredSymbol(String textStr) {
        SpannableStringBuilder str = new SpannableStringBuilder(textStr);
        final String rMark = "®";
        int i = textStr.indexOf(rMark);
        while (i != -1) {
            SuperscriptSpan superscriptSpan = new SuperscriptSpan();
            str.setSpan(superscriptSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(.4f); // decrease to 40%
            str.setSpan(relativeSizeSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = textStr.indexOf(rMark, i + 1);
        }
        return str;
    }

    /**
     * LEGACY is 0 and adds nothing, and COMPACT already contains both line-break separator flags,
     * so the combined flags amount to compact mode. This overload needs API level 24 or later.
     */
    public static Spanned getSpannedText(String content) {
        return Html.fromHtml(content, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Hides the soft keyboard through the focused view's window token; with no focused view
     * nothing happens, and failures are logged rather than thrown.
     */
    public static void closeKeyBoard(Activity activity) {
        if (activity != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = activity.getCurrentFocus();
                if (view != null)
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                Log.e("Keyboard closing error", e.getMessage());
            }
        }
    }

    /**
     * Same, but for the given view, which need not be focused; a null view or context does
     * nothing.
     */
    public static void closeKeyBoard(Context context, View view) {
        if (context != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view != null)
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                Log.e("Keyboard closing error", e.getMessage());
            }
        }
    }

    /**
     * Resets the toolbar so that no optional control shows; for SubscriptionActivity it also
     * unlocks the navigation drawer.
     */
    public static void hideAllToolbarOptions(Activity activity) {
        CommonUtils.hideAllToolbarOptions((Toolbar) activity.findViewById(R.id.toolbar));
        if (activity instanceof SubscriptionActivity)
            ((SubscriptionActivity) activity).setDrawerUnlocked();
    }

    /**
     * Every id must exist in the toolbar layout: a missing one makes findViewById return null, and
     * setVisibility then throws before the rest are hidden. A control newly added to the toolbar
     * has to be listed here to be hidden too.
     */
    private static void hideAllToolbarOptions(Toolbar toolbar) {
        if (toolbar != null) {
            toolbar.findViewById(R.id.shuffleIcon).setVisibility(View.GONE);
            toolbar.findViewById(R.id.backButton).setVisibility(View.GONE);
            toolbar.findViewById(R.id.nextButton).setVisibility(View.GONE);
            toolbar.findViewById(R.id.refreshScore).setVisibility(View.GONE);
            toolbar.findViewById(R.id.deleteNotes).setVisibility(View.GONE);
            toolbar.findViewById(R.id.editNotes).setVisibility(View.GONE);
            toolbar.findViewById(R.id.analysisBtn).setVisibility(View.GONE);
            toolbar.findViewById(R.id.filterByBtn).setVisibility(View.GONE);
            toolbar.findViewById(R.id.settings).setVisibility(View.GONE);
            toolbar.findViewById(R.id.feedback).setVisibility(View.GONE);
            toolbar.findViewById(R.id.lectureSearchButton).setVisibility(View.GONE);
            toolbar.findViewById(R.id.cpaNoteTV).setVisibility(View.GONE);
            toolbar.findViewById(R.id.cpaScoreAnswerInfo).setVisibility(View.GONE);
            toolbar.findViewById(R.id.calendarBtn).setVisibility(View.GONE);
            toolbar.findViewById(R.id.addButton).setVisibility(View.GONE);
            toolbar.findViewById(R.id.study_stat_btn).setVisibility(View.GONE);
            toolbar.findViewById(R.id.signinTextView).setVisibility(View.GONE);
            toolbar.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
            toolbar.findViewById(R.id.save_btn).setVisibility(View.GONE);
            toolbar.findViewById(R.id.editButton).setVisibility(View.GONE);
            toolbar.findViewById(R.id.ellipsisButton).setVisibility(GONE);
            toolbar.findViewById(R.id.doneTextView).setVisibility(GONE);
            toolbar.findViewById(R.id.deleteButton).setVisibility(GONE);
            toolbar.findViewById(R.id.linkButton).setVisibility(GONE);
            toolbar.findViewById(R.id.addDeckButton).setVisibility(GONE);
            toolbar.findViewById(R.id.createTest).setVisibility(GONE);
            toolbar.findViewById(R.id.selectStateButton).setVisibility(View.GONE);
            toolbar.findViewById(R.id.restoreButton).setVisibility(View.GONE);
            toolbar.findViewById(R.id.ebook_top_navigation_bar).setVisibility(View.GONE);
            toolbar.findViewById(R.id.table_of_contents).setVisibility(View.GONE);
            toolbar.findViewById(R.id.clChapterDetailsHeader).setVisibility(View.GONE);
            toolbar.findViewById(R.id.lecture_details_header).setVisibility(View.GONE);
            toolbar.findViewById(R.id.messageCountLayout).setVisibility(View.GONE);
            toolbar.findViewById(R.id.periodicTableButton).setVisibility(GONE);
            toolbar.findViewById(R.id.chapterId).setVisibility(GONE);
            toolbar.findViewById(R.id.chapterName).setVisibility(GONE);
            toolbar.findViewById(R.id.subjectName).setVisibility(GONE);
            toolbar.findViewById(R.id.smartPathStatusIcon).setVisibility(GONE);
        }
    }

    /**
     * Creates the dialog on the calling thread and configures and shows it on the UI thread, so it
     * may not be visible yet when this returns. The show is skipped if the activity is already
     * finishing.
     */
    public static AlertDialog alertDialog(final String title, final String message, final Activity activity) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title);
                alertDialog.setMessage(message);
                alertDialog.setCancelable(false);
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                if (!activity.isFinishing())
                    alertDialog.show();
            }
        });

        return alertDialog;
    }

    /**
     * Removing the transformation method shows the button text as written instead of through a
     * transformation such as the all-caps one a button style may set.
     */
    public static void setTransformation(View view) {
        if (view instanceof Button) {
            ((Button) view).setTransformationMethod(null);
        }
    }

    /**
     * Unknown ids fall back to WHITE.
     */
    public static ColorMode getColorModeById(int colorMode) {
        if (colorMode == ColorMode.BLACK.getColorModeId())
            return ColorMode.BLACK;
        else if (colorMode == ColorMode.SEPIA.getColorModeId())
            return ColorMode.SEPIA;
        else if (colorMode == ColorMode.GRAY.getColorModeId())
            return ColorMode.GRAY;
        else
            return ColorMode.WHITE;
    }

    /**
     * These checks find a dialog or popup fragment by tag, so callers can avoid adding a second
     * copy. The plain overloads use a fixed tag and the typed ones the tag the fragment class
     * derives from dialogType. A null manager gives false.
     */
    public static boolean isCustomDialogAlreadyShowing(FragmentManager fragmentManager) {
        return fragmentManager != null && fragmentManager.findFragmentByTag("CUSTOM_DIALOG_TAG") != null;
    }

    public static boolean isCustomDialogAlreadyShowing(FragmentManager fragmentManager, int dialogType) {
        return fragmentManager != null && fragmentManager.findFragmentByTag(CustomDialogFragment.getTag(dialogType)) != null;
    }

    public static boolean isCustomPopupAlreadyShowing(FragmentManager fragmentManager) {
        return fragmentManager != null && fragmentManager.findFragmentByTag("CUSTOM_POPUP_TAG") != null;
    }

    public static boolean isCustomPopupAlreadyShowing(FragmentManager fragmentManager, int dialogType) {
        return fragmentManager != null && (fragmentManager.findFragmentByTag(CustomPopupWindowFragment.getTag(dialogType)) != null);
    }

    /**
     * With nothing focused, a new View that was never attached is used, and its window token is
     * null.
     */
    public static void hideKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput flips the keyboard state, so calling it while the keyboard is already shown
     * hides it.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * SHOW_IMPLICIT is a soft request for this view, which generally needs focus for the keyboard
     * to appear; a null activity or view does nothing.
     */
    public static void showKeyboard(Activity activity, View view) {
        if (activity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Colors the toolbar's parent rather than the toolbar itself, so the parent must be a View;
     * the cast throws otherwise. The subtitle is cleared as well.
     */
    public static void resetToolbar(Toolbar toolbar, Resources resources) {
        if (toolbar != null) {
            toolbar.setSubtitle(null);
            ((View) toolbar.getParent()).setBackgroundColor(resources.getColor(R.color.sat_layouts));
        }
    }

    /**
     * Same as resetToolbar, but with a light gray background.
     */
    public static void changeToolbarColor(Toolbar mToolbar, Resources resources) {
        if (mToolbar != null) {
            mToolbar.setSubtitle(null);
            ((View) mToolbar.getParent()).setBackgroundColor(resources.getColor(R.color.background_overlay_light_gray));
        }
    }

    public static void closeExistingToolTip(ViewToolTip.TooltipView tooltipView) {
        if (tooltipView != null && tooltipView.isShowing()) {
            tooltipView.close();
        }
    }

    /**
     * Maps the keys 1-9, numpad 1-9 and A-Z to a 1-based answer index; for example KEYCODE_3 and
     * KEYCODE_C both give 3. If the index is within answerSize, the page script is asked to click
     * that answer. The return value says whether the key was one of these, even when no click was
     * sent.
     */
    public static boolean handleNumberAndCharacterEvents(WebView mWebView, int keyCode, int answerSize) {
        boolean isNum = false;
        if (keyCode >= KeyEvent.KEYCODE_1 && keyCode <= KeyEvent.KEYCODE_9) {
            keyCode = keyCode - (KeyEvent.KEYCODE_1 - 1);
            isNum = true;
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_1 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            keyCode = keyCode - (KeyEvent.KEYCODE_NUMPAD_1 - 1);
            isNum = true;
        } else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            keyCode = keyCode - (KeyEvent.KEYCODE_A - 1);
            isNum = true;
        }

        if (isNum && mWebView != null) {
            if (keyCode > 0 && keyCode <= answerSize) {
                String script = "clickAnswerFromKeyboard(\"" + keyCode + "\");";
                mWebView.evaluateJavascript(script, null);
            }
        }
        return isNum;
    }

    /**
     * Looks up the rating level by the build's product id resource, not by the subscription's.
     */
    public static int getTopLevelProductRatingPercent(Context context) {
        return TopLevelProductRatingLevels.getTopLevelProductRatingLevels(context.getResources().getInteger(R.integer.top_level_product_id));
    }

    /**
     * Returns "" if the resource lookup throws.
     */
    public static String getAppName(Activity activity) {
        try {
            return activity.getResources().getString(R.string.app_name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Ignores a null view or listener, so passing null never clears an existing listener.
     */
    public static void setClickListner(View view, View.OnClickListener listener) {
        if (listener != null && view != null)
            view.setOnClickListener(listener);
    }

    /**
     * Returns a new mutable set holding all three difficulty levels as the strings "1" to "3", the
     * keys getCountBasedOnDifficultyLevel switches on.
     */
    public static Set<String> getDefaultDifficultyLevelSet() {
        return new ArraySet<>(Arrays.asList("1", "2", "3"));
    }

    /**
     * Builds the count table keyed by division id, in insertion order. Key 0 is a "Select All" row
     * that ends up holding the sum of all rows. Each counted division gets its counts from mode
     * totals when it has no level maps, otherwise from difficulty levels; a division with nothing
     * to count is left out.
     */
    public static Map<Integer, DivisionSelectionCount> getDivisionSelectionCountMap(CreateTestCriteria createTestCriteria, List<Division>
            divisionList, Map<Integer, DivisionSelectionCount> subjectCountMap) {
        int totalQuestionCount = 0, totalAbstractCount = 0, totalNgnQuestionCount = 0;
        Map<Integer, DivisionSelectionCount> divisionSelectionCountMap = new LinkedHashMap<>();
        divisionSelectionCountMap.put(0, new DivisionSelectionCount(0, "Select All", 0, "Select All", 0, 0, false));
        if (!isNullOrEmpty(divisionList)) {
            for (Division division : divisionList) {
                if (division != null) {
                    // && binds tighter than ||. A division is kept when there is no subject map,
                    // when it has no parent (superDivId 0), or when both hold: the section is
                    // null, ALL or its own, and its parent subject is present and checked.
                    if (isNullOrEmpty(subjectCountMap) || division.getSuperDivId() == 0 || (
                            createTestCriteria.getSection() == null || createTestCriteria.getSection().getSectionId() == QbankEnums
                                    .Section.ALL.getSectionId() || division.getSectionId() == createTestCriteria.getSection().getSectionId())
                                    && subjectCountMap
                                    .get(division.getSuperDivId()) != null && subjectCountMap
                                    .get(division.getSuperDivId()).getChecked()) {

                        DivisionSelectionCount divisionSelectionCount;
                        if (isNullOrEmpty(division.getQuestionLevelCountMap()) && isNullOrEmpty(division.getAbstractLevelCountMap())) {
                            divisionSelectionCount = getCountBasedOnQuestionMode(createTestCriteria.getSelectedQuestionModes(), division);
                        } else {
                            // Sets the default all-levels set on the shared criteria object
                            // itself, so the change persists for later calls.
                            if (createTestCriteria.getSelectedDifficultyLevel() == null) {
                                createTestCriteria.setSelectedDifficultyLevel(getDefaultDifficultyLevelSet());
                            }
                            divisionSelectionCount = getCountBasedOnDifficultyLevel(createTestCriteria.getSelectedQuestionModes(),
                                    createTestCriteria.getSelectedDifficultyLevel(), division,
                                    createTestCriteria
                                            .getQuestionType(),
                                    createTestCriteria
                                            .getQuestionSource());
                        }
                        if (divisionSelectionCount != null) {
                            // For an id already in the map, only the question and abstract counts
                            // of the new entry are added to the existing one; its other fields,
                            // the NGN count included, are dropped.
                            if (divisionSelectionCountMap.get(division.getId()) != null) {
                                DivisionSelectionCount existingDivisionSelectionCount = divisionSelectionCountMap.get(division.getId());
                                existingDivisionSelectionCount.setQuestionCount(divisionSelectionCount.getQuestionCount() +
                                        existingDivisionSelectionCount.getQuestionCount());
                                existingDivisionSelectionCount.setAbstractCount(divisionSelectionCount.getAbstractCount() +
                                        existingDivisionSelectionCount.getAbstractCount());
                            } else {
                                divisionSelectionCountMap.put(division.getId(), divisionSelectionCount);
                            }
                        }
                    }
                }
            }
        }
        // Row 0 is part of the loop but still holds 0 here, so the totals are the sums of the real
        // rows; for example rows of 10 and 5 questions give 15.
        if (divisionSelectionCountMap.get(0) != null) {
            for (DivisionSelectionCount divisionSelectionCount : divisionSelectionCountMap.values()) {
                totalQuestionCount += divisionSelectionCount.getQuestionCount();
                totalAbstractCount += divisionSelectionCount.getAbstractCount();
                totalNgnQuestionCount += divisionSelectionCount.getNgnQuestionCount();
            }
            divisionSelectionCountMap.get(0).setQuestionCount(totalQuestionCount);
            divisionSelectionCountMap.get(0).setAbstractCount(totalAbstractCount);
            divisionSelectionCountMap.get(0).setNgnQuestionCount(totalNgnQuestionCount);
        }
        return divisionSelectionCountMap;
    }

    /**
     * Groups topic counts by their system id (subDivisionId), in insertion order. Key 0 holds a
     * one-item list whose Select All entry ends up with the grand total. A topic is kept when
     * there is no subject map, when it has no parent, or when its section matches and its parent
     * subject is checked; there is no all-sections case here.
     */
    public static Map<Integer, ArrayList<DivisionSelectionCount>> getSystemWithTopicSelectionCountMap(CreateTestCriteria createTestCriteria,
                                                                                                      List<Division> topicList, Map<Integer, DivisionSelectionCount> subjectCountMap) {

        Map<Integer, ArrayList<DivisionSelectionCount>> systemWithTopicSelectionCountMap = new LinkedHashMap<>();
        ArrayList<DivisionSelectionCount> divisionSelectionCountArrayList = new ArrayList<>();
        divisionSelectionCountArrayList.add(new DivisionSelectionCount(0, "Select All", 0, 0, false));
        systemWithTopicSelectionCountMap.put(0, divisionSelectionCountArrayList);
        if (!isNullOrEmpty(topicList)) {

            topicLoop:
            for (Division topic : topicList) {
                if (topic != null) {
                    DivisionSelectionCount divisionSelectionCount;
                    if (isNullOrEmpty(subjectCountMap) || topic.getSuperDivId() == 0 || (createTestCriteria.getSection() == null || topic
                            .getSectionId() == createTestCriteria.getSection().getSectionId()) && subjectCountMap.get(topic.getSuperDivId()) != null && subjectCountMap.get(topic.getSuperDivId()).getChecked()) {
                        // Only the question level map decides the path here, while the division
                        // version also looks at the abstract map.
                        if (!isNullOrEmpty(topic.getQuestionLevelCountMap())) {
                            if (createTestCriteria.getSelectedDifficultyLevel() == null) {
                                createTestCriteria.setSelectedDifficultyLevel(getDefaultDifficultyLevelSet());
                            }
                            divisionSelectionCount = getCountBasedOnDifficultyLevel(createTestCriteria.getSelectedQuestionModes(),
                                    createTestCriteria
                                            .getSelectedDifficultyLevel(),
                                    topic,
                                    createTestCriteria.getQuestionType(),
                                    createTestCriteria.getQuestionSource());
                        } else {
                            divisionSelectionCount = getCountBasedOnQuestionMode(createTestCriteria.getSelectedQuestionModes(), topic);
                        }
                    } else {
                        continue;
                    }

                    if (divisionSelectionCount != null) {
                        // When the same topic id already appears under this system, only its
                        // question count is added and the labelled continue moves to the next
                        // topic; otherwise the entry is appended, or a new list is started for the
                        // system.
                        if (systemWithTopicSelectionCountMap.get(topic.getSubDivisionId()) != null) {

                            for (DivisionSelectionCount divisionSelection : systemWithTopicSelectionCountMap.get(topic.getSubDivisionId())) {
                                if (divisionSelectionCount.getId() == divisionSelection.getId()) {
                                    divisionSelection.setQuestionCount(divisionSelection.getQuestionCount() + divisionSelectionCount
                                            .getQuestionCount());
                                    continue topicLoop;
                                }

                            }
                            systemWithTopicSelectionCountMap.get(topic.getSubDivisionId()).add(divisionSelectionCount);
                        } else {
                            ArrayList<DivisionSelectionCount> system = new ArrayList<>();
                            system.add(divisionSelectionCount);
                            systemWithTopicSelectionCountMap.put(topic.getSubDivisionId(), system);
                        }
                    }
                }
            }
        }
        // Sums every entry in every list. Topics filed under system 0 sit in the Select All list
        // and count toward the total too.
        if (systemWithTopicSelectionCountMap.get(0) != null) {
            int totalCount = 0;
            for (ArrayList<DivisionSelectionCount> divisionSelectionCountArrayList1 : systemWithTopicSelectionCountMap.values()) {
                for (DivisionSelectionCount divisionSelectionCount : divisionSelectionCountArrayList1) {
                    totalCount += divisionSelectionCount.getQuestionCount();
                }
            }
            systemWithTopicSelectionCountMap.get(0).get(0).setQuestionCount(totalCount);
        }


        return systemWithTopicSelectionCountMap;
    }


    /**
     * Adds the division's count for each selected mode. When MARKED is also selected, the marked
     * share is taken out of incorrect, omitted and correct so a question is counted once; for
     * example 8 marked plus 20 incorrect, 3 of them marked, gives 8 + 17 = 25. A total of 0 or
     * less returns null, and the map builders then leave the division out.
     */
    public static DivisionSelectionCount getCountBasedOnQuestionMode(List<QuestionMode> selectedQuestionModes, Division division) {
        int questionCount = 0;
        for (QuestionMode selectedQuestionMode : selectedQuestionModes) {

            switch (selectedQuestionMode) {
                case ALL:
                    questionCount += division.getQuestionCount();
                    break;
                case UNUSED:
                    questionCount += division.getUnusedCount();
                    break;
                case INCORRECT:
                    if (selectedQuestionModes.contains(QuestionMode.MARKED)) {
                        questionCount += division.getIncorrectCount() - division.getMarkedIncorrectCount();
                    } else {
                        questionCount += division.getIncorrectCount();
                    }
                    break;
                case MARKED:
                    questionCount += division.getMarkCount();
                    break;
                case OMITTED:
                    if (selectedQuestionModes.contains(QuestionMode.MARKED)) {
                        questionCount += division.getOmittedCount() - division.getMarkedOmittedCount();
                    } else {
                        questionCount += division.getOmittedCount();
                    }
                    break;
                case CORRECT:
                    if (selectedQuestionModes.contains(QuestionMode.MARKED)) {
                        questionCount += division.getCorrectCount() - division.getMarkedCorrectCount();
                    } else {
                        questionCount += division.getCorrectCount();
                    }
                    break;
            }
        }
        return questionCount > 0 ? new DivisionSelectionCount(division.getId(),
                division.getName(), questionCount, 0, false) : null;
    }

    /**
     * For each selected mode and each level ("1" LOW, "2" MEDIUM, "3" HIGH), adds question counts
     * minus their marked overlap, as in getCountBasedOnQuestionMode. Passages for marked, correct,
     * incorrect and omitted are gathered as ids so that each is counted once; other modes add
     * abstract counts directly. TYPE_6 questions get a separate tally, passed as the last
     * constructor argument. A null level set, or a question total of 0 or less, returns null.
     */
    public static DivisionSelectionCount getCountBasedOnDifficultyLevel(List<QuestionMode> selectedQuestionModes,
                                                                        Set<String> selectedDifficultyLevel, Division
                                                                                division,
                                                                        QuestionTypeForCreateTest
                                                                                questionTypeForCreateTest, QuestionSource
                                                                                questionSourceForCreateTest) {
        if (selectedDifficultyLevel != null) {
            int questionCount = 0, abstractCount = 0, markedQuestionCount = 0;
            Set<Integer> passageIdSet = new HashSet<>();
            // The TYPE_6 tally is computed only when the question level map has an entry for that
            // type; the map must be non-null here.
            boolean containsType6 = division.getQuestionLevelCountMap().get(QuestionTypeForCreateTest.TYPE_6) != null;
            for (QuestionMode selectedQuestionMode : selectedQuestionModes) {
                boolean isPassageNeeded = selectedQuestionMode == QuestionMode.MARKED || selectedQuestionMode == QuestionMode.CORRECT ||
                        selectedQuestionMode == QuestionMode.INCORRECT || selectedQuestionMode == QuestionMode.OMITTED;
                for (String difficultyLevelStr : selectedDifficultyLevel) {
                    // Levels other than "1" to "3" match no case and are ignored.
                    switch (difficultyLevelStr) {
                        case "1":
                            questionCount += getCounts(division, selectedQuestionMode, questionTypeForCreateTest,
                                    questionSourceForCreateTest, DifficultyMode.LOW, false) -
                                    getMarkedIntersectionCount(selectedQuestionMode, selectedQuestionModes, division, questionTypeForCreateTest
                                            , questionSourceForCreateTest,
                                            DifficultyMode
                                                    .LOW);
                            if (isPassageNeeded) {
                                passageIdSet.addAll(getPassageIdList(selectedQuestionMode, division, questionTypeForCreateTest, DifficultyMode
                                        .LOW));
                            } else {
                                // Abstract counts ignore the question source, passing null for it.
                                abstractCount += getCounts(division, selectedQuestionMode, questionTypeForCreateTest,
                                        null, DifficultyMode.LOW, true);
                            }
                            if (containsType6) {
                                markedQuestionCount += getCounts(division, selectedQuestionMode, QuestionTypeForCreateTest.TYPE_6,
                                        questionSourceForCreateTest, DifficultyMode.LOW, false) - getMarkedIntersectionCount
                                        (selectedQuestionMode, selectedQuestionModes, division, QuestionTypeForCreateTest.TYPE_6,
                                                questionSourceForCreateTest,
                                                DifficultyMode
                                                        .LOW);
                            }
                            break;
                        case "2":
                            questionCount += getCounts(division, selectedQuestionMode, questionTypeForCreateTest,
                                    questionSourceForCreateTest, DifficultyMode.MEDIUM, false) -
                                    getMarkedIntersectionCount(selectedQuestionMode, selectedQuestionModes, division, questionTypeForCreateTest
                                            , questionSourceForCreateTest,
                                            DifficultyMode
                                                    .MEDIUM);
                            if (isPassageNeeded) {
                                passageIdSet.addAll(getPassageIdList(selectedQuestionMode, division, questionTypeForCreateTest, DifficultyMode
                                        .MEDIUM));
                            } else {
                                abstractCount += getCounts(division, selectedQuestionMode, questionTypeForCreateTest,
                                        null, DifficultyMode.MEDIUM, true);
                            }
                            if (containsType6) {
                                markedQuestionCount += getCounts(division, selectedQuestionMode, QuestionTypeForCreateTest.TYPE_6,
                                        questionSourceForCreateTest, DifficultyMode.MEDIUM, false) - getMarkedIntersectionCount
                                        (selectedQuestionMode, selectedQuestionModes, division, QuestionTypeForCreateTest.TYPE_6,
                                                questionSourceForCreateTest,
                                                DifficultyMode
                                                        .MEDIUM);
                            }
                            break;
                        case "3":
                            questionCount += getCounts(division, selectedQuestionMode, questionTypeForCreateTest,
                                    questionSourceForCreateTest, DifficultyMode.HIGH, false) -
                                    getMarkedIntersectionCount(selectedQuestionMode, selectedQuestionModes, division, questionTypeForCreateTest,
                                            questionSourceForCreateTest, DifficultyMode
                                                    .HIGH);
                            if (isPassageNeeded) {
                                passageIdSet.addAll(getPassageIdList(selectedQuestionMode, division, questionTypeForCreateTest, DifficultyMode
                                        .HIGH));
                            } else {
                                abstractCount += getCounts(division, selectedQuestionMode, questionTypeForCreateTest,
                                        null, DifficultyMode.HIGH, true);
                            }

                            if (containsType6) {
                                markedQuestionCount += getCounts(division, selectedQuestionMode, QuestionTypeForCreateTest.TYPE_6,
                                        questionSourceForCreateTest, DifficultyMode.HIGH, false) - getMarkedIntersectionCount
                                        (selectedQuestionMode, selectedQuestionModes, division, QuestionTypeForCreateTest.TYPE_6,
                                                questionSourceForCreateTest, DifficultyMode
                                                        .HIGH);
                            }

                            break;
                    }

                }
            }
            // Adds each distinct passage once. For example ids {4, 7} from incorrect and {7, 9}
            // from marked add 3, not 4.
            abstractCount += passageIdSet.size();
            return questionCount > 0 ? new DivisionSelectionCount(division.getId(),
                    division.getName(), division.getSubDivisionId(), division.getSubDivisionName(), questionCount, abstractCount, false,
                    markedQuestionCount) : null;
        } else {
            return null;
        }
    }

    /**
     * Returns how many questions of the given mode, type, source and level are also marked. This
     * applies only when MARKED is selected and the mode is correct, incorrect or omitted;
     * otherwise the result is 0. It reads the source-specific map when the division has one, and
     * the plain level map otherwise.
     */
    public static int getMarkedIntersectionCount(QuestionMode questionPreference, List<QuestionMode> selectedQuestionModes, Division division,
                                                 QuestionTypeForCreateTest questionType, QuestionSource questionSource, DifficultyMode
                                                         difficultyMode) {
        if (selectedQuestionModes.contains(QuestionMode.MARKED) && (questionPreference == QuestionMode.CORRECT || questionPreference ==
                QuestionMode.INCORRECT || questionPreference == QuestionMode.OMITTED)) {
            DifficultyLevelCounts difficultyLevelCounts;
            if (division.getQuestionLevelCountMapFromQuestionSource() == null) {
                Map<QuestionTypeForCreateTest, DifficultyLevelCounts> questionLevelCountMap = division.getQuestionLevelCountMap();
                if (isNullOrEmpty(questionLevelCountMap)) {
                    return 0;
                }
                difficultyLevelCounts = questionLevelCountMap.get(questionType);
            } else {
                Map<QuestionSource, Map<QuestionTypeForCreateTest, DifficultyLevelCounts>> questionSourceMap = division
                        .getQuestionLevelCountMapFromQuestionSource();
                if (isNullOrEmpty(questionSourceMap.get(questionSource))) return 0;
                difficultyLevelCounts = questionSourceMap.get(questionSource).get(questionType);
            }
            Map<String, Integer> counts;
            // A TYPE_0 request with no entry of its own is treated as all types: it recurses once
            // for each type key in the plain question map and sums the results. Any other missing
            // type gives 0.
            if (difficultyLevelCounts == null) {
                int markedQuestionCount = 0;
                if (questionType == QuestionTypeForCreateTest.TYPE_0) {
                    Set<QuestionTypeForCreateTest> questionTypeSet = division.getQuestionLevelCountMap().keySet();
                    for (QuestionTypeForCreateTest qType : questionTypeSet) {
                        markedQuestionCount += getMarkedIntersectionCount(questionPreference, selectedQuestionModes, division, qType,
                                questionSource, difficultyMode);
                    }
                }
                return markedQuestionCount;
            }
            switch (difficultyMode) {
                case LOW:
                    counts = difficultyLevelCounts.getEasyQuestionsCountsObject();
                    break;
                case MEDIUM:
                    counts = difficultyLevelCounts.getMediumQuestionsCountsObject();
                    break;
                case HIGH:
                    counts = difficultyLevelCounts.getHighQuestionsCountsObject();
                    break;
                default:
                    counts = null;
            }

            // A missing or empty counts map for the level gives 0. A non-empty map must hold the
            // marked key for the mode, because a missing key unboxes null and throws.
            if (counts == null || counts.size() == 0) {
                return 0;
            }

            if (questionPreference == QuestionMode.CORRECT) {
                return counts.get("markedCorrect");
            } else if (questionPreference == QuestionMode.INCORRECT) {
                return counts.get("markedIncorrect");
            } else {
                return counts.get("markedOmitted");
            }
        }

        return 0;
    }

    /**
     * Finds the passage ids for one mode, type and level in the abstract level map, keyed by the
     * mode's desc string. Every missing piece gives an immutable empty list, so callers can use
     * addAll without null checks. A list that is found is returned as stored.
     */
    public static List<Integer> getPassageIdList(QuestionMode questionMode, Division divisionSelectionCount,
                                                 QuestionTypeForCreateTest
                                                         questionType, DifficultyMode difficultyMode) {
        DifficultyLevelCounts difficultyLevelCounts;
        List<Integer> passageIdList = null;
        Map<QuestionTypeForCreateTest, DifficultyLevelCounts> questionAndAbstractLevelCountMap = divisionSelectionCount
                .getAbstractLevelCountMap();
        if (isNullOrEmpty(questionAndAbstractLevelCountMap)) {
            return Collections.emptyList();
        }
        difficultyLevelCounts = questionAndAbstractLevelCountMap.get(questionType);
        if (difficultyLevelCounts == null)
            return Collections.emptyList();
        Map<String, List<Integer>> map = null;
        switch (difficultyMode) {
            case LOW:
                map = difficultyLevelCounts.getEasyPassageIdsListObject();
                break;
            case MEDIUM:
                map = difficultyLevelCounts.getMediumPassageIdsListObject();
                break;
            case HIGH:
                map = difficultyLevelCounts.getHighPassageIdsListObject();
                break;
        }
        if (map != null && map.get(questionMode.getQuestionModeDesc()) != null) {
            passageIdList = map.get(questionMode.getQuestionModeDesc());
        } else {
            return Collections.emptyList();
        }

        return passageIdList;
    }

    /**
     * Sums the LOW, MEDIUM and HIGH counts for one mode and type. When the division has
     * source-specific maps, only the selected source is read, and a missing source or type gives 0
     * with no fallback. Otherwise the plain map is used, where a TYPE_0 request without its own
     * entry sums over all types. A null division or an empty question map gives 0.
     */
    public static int getQuestionCountsForAllDifficultLevels(Division division, QuestionMode selectedQuestionMode,
                                                             QuestionTypeForCreateTest
                                                                     questionType, QuestionSource
                                                                     selectedQuestionSource) {
        int questionCounts = 0;
        if (division != null && !isNullOrEmpty(division.getQuestionLevelCountMap())) {
            DifficultyLevelCounts difficultyLevelCounts;
            if (division.getQuestionLevelCountMapFromQuestionSource() != null) {
                if (division.getQuestionLevelCountMapFromQuestionSource().get(selectedQuestionSource) == null ||
                        division.getQuestionLevelCountMapFromQuestionSource().get(selectedQuestionSource).get(questionType) == null) {
                    return 0;
                }
                difficultyLevelCounts = division.getQuestionLevelCountMapFromQuestionSource().get(selectedQuestionSource).get(questionType);

                return getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.LOW, selectedQuestionMode)
                        + getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.MEDIUM, selectedQuestionMode) +
                        getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.HIGH, selectedQuestionMode);

            }
            if (division.getQuestionLevelCountMap().get(questionType) != null) {
                difficultyLevelCounts = division.getQuestionLevelCountMap().get(questionType);
                return getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.LOW, selectedQuestionMode) +
                        getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.MEDIUM, selectedQuestionMode) +
                        getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.HIGH, selectedQuestionMode);
            } else {
                if (questionType == QuestionTypeForCreateTest.TYPE_0) {
                    Collection<DifficultyLevelCounts> counts = division.getQuestionLevelCountMap().values();
                    for (DifficultyLevelCounts count : counts) {
                        questionCounts += getQuestionCountsByDifficulty(count, DifficultyMode.LOW, selectedQuestionMode) +
                                getQuestionCountsByDifficulty(count, DifficultyMode.MEDIUM, selectedQuestionMode) + getQuestionCountsByDifficulty
                                (count, DifficultyMode.HIGH, selectedQuestionMode);
                    }
                }

            }
        }
        return questionCounts;
    }

    /**
     * Same three-level sum over the abstract level map, with no question source step.
     */
    public static int getAbstractCountsForAllDifficultLevels(Division division, QuestionMode selectedQuestionMode, QuestionTypeForCreateTest
            questionType) {
        int abstractCounts = 0;
        if (division != null && !isNullOrEmpty(division.getAbstractLevelCountMap())) {
            DifficultyLevelCounts difficultyLevelCounts;
            if (division.getAbstractLevelCountMap().get(questionType) != null) {
                difficultyLevelCounts = division.getAbstractLevelCountMap().get(questionType);

                return getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.LOW, selectedQuestionMode) +
                        getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.MEDIUM, selectedQuestionMode) +
                        getQuestionCountsByDifficulty(difficultyLevelCounts, DifficultyMode.HIGH, selectedQuestionMode);
            } else {
                if (questionType == QuestionTypeForCreateTest.TYPE_0) {
                    Collection<DifficultyLevelCounts> counts = division.getAbstractLevelCountMap().values();
                    for (DifficultyLevelCounts count : counts) {
                        abstractCounts += getQuestionCountsByDifficulty(count, DifficultyMode.LOW, selectedQuestionMode) +
                                getQuestionCountsByDifficulty(count, DifficultyMode.MEDIUM, selectedQuestionMode) + getQuestionCountsByDifficulty
                                (count, DifficultyMode.HIGH, selectedQuestionMode);
                    }
                }

            }

        }
        return abstractCounts;
    }

    /**
     * Reads the count stored under the mode's desc. In a non-empty map the key must be present,
     * since a missing key unboxes null and throws; an empty or null map gives 0.
     */
    private static int getQuestionCountsByDifficulty(Map<String, Integer> questionCounts, QuestionMode questionMode) {
        if (!isNullOrEmpty(questionCounts)) {
            return questionCounts.get(questionMode.getQuestionModeDesc());
        }
        return 0;
    }

    /**
     * Picks the easy, medium or high counts map for the level; a null record gives 0.
     */
    private static int getQuestionCountsByDifficulty(DifficultyLevelCounts difficultyLevelCount, DifficultyMode difficultyMode,
                                                     QuestionMode questionMode) {
        if (!isNull(difficultyLevelCount)) {
            switch (difficultyMode) {
                case LOW:
                    return getQuestionCountsByDifficulty(difficultyLevelCount.getEasyQuestionsCountsObject(), questionMode);
                case MEDIUM:
                    return getQuestionCountsByDifficulty(difficultyLevelCount.getMediumQuestionsCountsObject(), questionMode);
                case HIGH:
                    return getQuestionCountsByDifficulty(difficultyLevelCount.getHighQuestionsCountsObject(), questionMode);
            }
        }
        return 0;
    }

    /**
     * Single-level counterpart of the two all-level sums. isAbstract picks the abstract map, with
     * the source ignored, or the question map. In the question map a matching source-specific
     * entry wins; unlike getQuestionCountsForAllDifficultLevels, a missing source entry falls back
     * to the plain map here. TYPE_0 without its own entry sums over all types, and missing data
     * gives 0.
     */
    public static int getCounts(Division division, QuestionMode questionMode, QuestionTypeForCreateTest questionType, QuestionSource
            selectedQuestionSource, DifficultyMode difficultyMode, boolean isAbstract) {
        int questionCounts = 0;
        if (division != null) {
            if (isAbstract) {
                if (!isNullOrEmpty(division.getAbstractLevelCountMap())) {
                    if (division.getAbstractLevelCountMap().get(questionType) != null) {
                        return getQuestionCountsByDifficulty(division.getAbstractLevelCountMap().get(questionType), difficultyMode,
                                questionMode);
                    } else {
                        if (questionType == QuestionTypeForCreateTest.TYPE_0) {
                            Collection<DifficultyLevelCounts> counts = division.getAbstractLevelCountMap().values();
                            for (DifficultyLevelCounts count : counts) {
                                questionCounts += getQuestionCountsByDifficulty(count, difficultyMode, questionMode);
                            }
                            return questionCounts;
                        }
                    }

                }
            } else {
                if (!isNullOrEmpty(division.getQuestionLevelCountMap())) {
                    if (division.getQuestionLevelCountMapFromQuestionSource() != null &&
                            division.getQuestionLevelCountMapFromQuestionSource().get(selectedQuestionSource) != null &&
                            division.getQuestionLevelCountMapFromQuestionSource().get(selectedQuestionSource).get(questionType) != null) {
                        return getQuestionCountsByDifficulty(division.getQuestionLevelCountMapFromQuestionSource().get(selectedQuestionSource)
                                .get(questionType), difficultyMode, questionMode);
                    }
                    if (division.getQuestionLevelCountMap().get(questionType) != null) {
                        return getQuestionCountsByDifficulty(division.getQuestionLevelCountMap().get(questionType), difficultyMode,
                                questionMode);
                    } else {
                        if (questionType == QuestionTypeForCreateTest.TYPE_0) {
                            Collection<DifficultyLevelCounts> counts = division.getQuestionLevelCountMap().values();
                            for (DifficultyLevelCounts count : counts) {
                                questionCounts += getQuestionCountsByDifficulty(count, difficultyMode, questionMode);
                            }
                        }
                    }

                }
            }

        }
        return questionCounts;
    }

    /**
     * Writing and ACT English sections never allow systems on full-length tests. For every other
     * case the section's entry in the map decides, and an empty map or a missing entry gives
     * false.
     */
    public static boolean isSystemsAllowed(int sectionId, Map<Integer, Boolean> systemAllowedForSectionMap, int testTypeId) {
        if ((sectionId == Section.WRITING.getSectionId() || sectionId == Section.ACT_ENGLISH.getSectionId()) && testTypeId == QbankEnums.AbstractPoolTypeIdForCreateTest.FULL_LENGTH.getQuestionTypeId()) {
            return false;
        }

        return !isNullOrEmpty(systemAllowedForSectionMap) && systemAllowedForSectionMap.containsKey(sectionId) ? systemAllowedForSectionMap
                .get(sectionId) : false;
    }

    /**
     * True as soon as any argument matches: the MCAT product, either calculus qbank, or one of the
     * three math sections.
     */
    public static boolean isMathRelated(TopLevelProduct topLevelProduct, int qbankId, int sectionId) {
        return TopLevelProduct.MCAT == topLevelProduct || QBANK_ID.CAL_AB.getQbankId() == qbankId || QBANK_ID.CAL_BC.getQbankId() == qbankId ||
                Section.MATH.getSectionId() == sectionId || QbankEnumsKotlin.Section.DSAT_MATH.getSectionId() ==
                sectionId || QbankEnumsKotlin.Section.ACT_MATH.getSectionId() == sectionId;
    }

    public static boolean isLSE(int qBankId) {
        return QBANK_ID.LSE_L1.getQbankId() == qBankId || QBANK_ID.LSE_L2_L3.getQbankId() == qBankId;
    }

    public static boolean isPhysicsQBank(int qBankId) {
        return QBANK_ID.PHYSICS_1.getQbankId() == qBankId || QBANK_ID.PHYSICS_NEW.getQbankId() == qBankId;
    }


    public static boolean isNewApLitLang(int qbankIdId) {
        return QBANK_ID.LIT_NEW.getQbankId() == qbankIdId || QBANK_ID.LANG_NEW.getQbankId() == qbankIdId;
    }

    /**
     * Physics ids come in through isPhysicsQBank; isApQBank adds the new literature and language
     * ids to this set.
     */
    public static boolean isAPGeneralRelated(int qbankId) {
        return QBANK_ID.STATS.getQbankId() == qbankId || QBANK_ID.BIOLOGY.getQbankId() == qbankId ||
                QBANK_ID.CHEMISTRY.getQbankId() == qbankId || QBANK_ID.PSYCHOLOGY.getQbankId() == qbankId ||
                QBANK_ID.PSYCHOLOGY_NEW.getQbankId() == qbankId || QBANK_ID.ENV_SCIENCE.getQbankId() == qbankId ||
                QBANK_ID.HUMAN_GEO.getQbankId() == qbankId ||
                QBANK_ID.GOV.getQbankId() == qbankId || QBANK_ID.US_HISTORY.getQbankId() == qbankId ||
                QBANK_ID.WORLD_HISTORY.getQbankId() == qbankId || QBANK_ID.CAL_AB.getQbankId() == qbankId ||
                QBANK_ID.CAL_BC.getQbankId() == qbankId || QBANK_ID.AP_MACRO.getQbankId() == qbankId ||
                isPhysicsQBank(qbankId);
    }


    public static boolean isApQBank(int qbankId) {
        return isAPGeneralRelated(qbankId) || isNewApLitLang(qbankId);
    }

    /**
     * Returns the two level labels, [0] for the top division and [1] for the level below, in
     * singular or plural. The branches run in order and the first match wins, so a qbank that fits
     * two groups gets the earlier labels; the default is subject and system. One branch calls
     * getTopLevelProduct, which can start the login screen when no user is stored.
     */
    public static String[] getDivisionText(Context context, int qbankId, boolean isPlural) {
        String[] divisionText = new String[2];
        if (isAPGeneralRelated(qbankId)) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.units : R.string.unit);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.topics : R.string.topic);
        } else if (isNewCPA(qbankId)) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.groups : R.string.group);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.topics : R.string.topic);
        } else if (qbankId == QBANK_ID.LIT.getQbankId()) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.literatures : R.string.literature);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.eras : R.string.era);
        } else if (qbankId == QBANK_ID.LANG.getQbankId()) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.languages : R.string.language);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.skills : R.string.skill);
        } else if (isNewApLitLang(qbankId)) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.skill_categories : R.string.skill_category);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.skills : R.string.skill);
        } else if (isDSATQBank(qbankId)) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.domains : R.string.domain);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.units : R.string.unit);
        } else if (getTopLevelProduct(context) == TopLevelProduct.CPA && isWileyProduct(qbankId)) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.sections : R.string.section);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.topics : R.string.topic);
        } else if (isCMTProduct(qbankId)) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.sections : R.string.section);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.lessons : R.string.lesson);
        } else if (isCAIAProduct(qbankId)) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.sections : R.string.section);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.subjects : R.string.subject);
        } else if (qbankId == QBANK_ID.CIMA.getQbankId()) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.subjects : R.string.subject);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.lessons : R.string.lesson);
        } else if (qbankId == QBANK_ID.MPRE.getQbankId()) {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.sections : R.string.section);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.systems : R.string.system);
        } else {
            divisionText[0] = context.getResources().getString(isPlural ? R.string.subjects : R.string.subject);
            divisionText[1] = context.getResources().getString(isPlural ? R.string.systems : R.string.system);
        }
        return divisionText;
    }

    public static boolean isAsCollegePrep(TopLevelProduct topLevelProduct) {
        return topLevelProduct == TopLevelProduct.COLLEGEPREP;
    }


    /**
     * Each product check in this block compares against a fixed list of qbank ids, so a new qbank
     * id has to be added to the right list for the labels and flags built on these checks to
     * apply.
     */
    public static boolean isNewCPA(int qbankId) {
        return QBANK_ID.AUD_2024.getQbankId() == qbankId || QBANK_ID.BAR_2024.getQbankId() == qbankId || QBANK_ID
                .FAR_2024.getQbankId() == qbankId ||
                QBANK_ID.ISC_2024.getQbankId() == qbankId || QBANK_ID.REG_2024.getQbankId() == qbankId || QBANK_ID
                .TCP_2024.getQbankId() == qbankId;
    }

    public static boolean isCFA1Or2Or3(int qbankId) {
        return QBANK_ID.CFA_LEVEL_1_2024.getQbankId() == qbankId || QBANK_ID.CFA_LEVEL_2.getQbankId() == qbankId ||
                QBANK_ID.CFA_LEVEL_3_2025.getQbankId() == qbankId;
    }

    public static boolean isCFA11ThHourProduct(int qbankId) {
        return QbankEnums.QBANK_ID.CFA_LEVEL_1_11TH_HOUR.getQbankId() == qbankId || QbankEnums.QBANK_ID.CFA_LEVEL_2_11TH_HOUR.getQbankId() ==
                qbankId || QbankEnums.QBANK_ID.CFA_LEVEL_3_11TH_HOUR.getQbankId() == qbankId;
    }

    public static boolean isCIAProduct(int qbankId) {
        return QbankEnums.QBANK_ID.CIA_PART_1.getQbankId() == qbankId || QbankEnums.QBANK_ID.CIA_PART_2.getQbankId() == qbankId || QbankEnums
                .QBANK_ID.CIA_PART_3.getQbankId() == qbankId;
    }

    //add qbankId for further CMT products
    public static boolean isCMTProduct(int qbankId) {
        return QbankEnums.QBANK_ID.CMT_LEVEL_1.getQbankId() == qbankId || QbankEnums.QBANK_ID.CMT_LEVEL_2.getQbankId() == qbankId || QbankEnums
                .QBANK_ID.CMT_LEVEL_3.getQbankId() == qbankId;
    }

    public static boolean isCMAProduct(int qbankId) {
        return QbankEnums.QBANK_ID.CMA_PART_1.getQbankId() == qbankId || QbankEnums.QBANK_ID.CMA_PART_2.getQbankId() == qbankId;
    }

    public static boolean isCMA11ThHourProduct(int qbankId) {
        return QbankEnums.QBANK_ID.CMA_PART_1_11TH_HR.getQbankId() == qbankId || QbankEnums.QBANK_ID.CMA_PART_2_11TH_HR.getQbankId() == qbankId;
    }

    public static boolean isCAIAProduct(int qbankId) {
        return QbankEnums.QBANK_ID.CAIA_LEVEL_1.getQbankId() == qbankId || QbankEnums.QBANK_ID.CAIA_LEVEL_2.getQbankId() == qbankId;
    }

    /**
     * Test types show for the CPA product, except for CIA qbanks.
     */
    public static boolean showTestTypes(QbankEnums.TopLevelProduct topLevelProduct, int qbankId) {
        return topLevelProduct == QbankEnums.TopLevelProduct.CPA && !isCIAProduct(qbankId);
    }

    /**
     * The union of several certification qbank groups plus CIMA. It includes the 11th-hour CFA ids
     * but not the regular CFA ids.
     */
    public static boolean isWileyProduct(int qbankId) {
        return isCMAProduct(qbankId) || isCMA11ThHourProduct(qbankId) || isCMTProduct(qbankId) || isCFA11ThHourProduct(qbankId) ||
                isCIAProduct(qbankId) || isCAIAProduct(qbankId) || QbankEnums.QBANK_ID.CIMA.getQbankId() == qbankId;
    }

    /**
     * True for adaptive tests by source id, or when sourceTypeIds is exactly one of three target
     * type ids written as a string. equals compares the whole string, so a list such as "1,2"
     * never matches.
     */
    public static boolean isDiagnosticSessionEssayOrAdaptiveTest(String sourceTypeIds, int sourceId) {
        return sourceId == QbankEnums.TestSource.Adaptive.getTestSourceId() || !isNullOrEmpty(sourceTypeIds) && (sourceTypeIds.equals
                (String.valueOf(QbankEnums.QuestionTargetTypeId.DIAGNOSTIC_ASSESSMENT.getTargetTypeId())) || sourceTypeIds.equals(String
                .valueOf(QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT.getTargetTypeId())) || sourceTypeIds.equals(String
                .valueOf(QbankEnums.QuestionTargetTypeId.SESSION_ASSESSMENT.getTargetTypeId())));
    }

    public static boolean showPointsScored(boolean isPointsScoreAvailableForNgn, int qbankId, QbankEnums.TopLevelProduct topLevelProduct) {
        return isPointsScoreAvailableForNgn || isWileyProduct(qbankId) || topLevelProduct == QbankEnums.TopLevelProduct.CFA;
    }

    public static boolean hasQuestionSource(int qbankId) {
        return isCMTProduct(qbankId) || isCMAProduct(qbankId) || isCAIAProduct(qbankId) || isNewCPA(qbankId) || QbankEnums.QBANK_ID
                .CIMA.getQbankId() == qbankId;
    }

    public static boolean isNeedsGradingQuestionType(int questionFormatTypeId) {
        return (questionFormatTypeId == QbankEnums.QuestionFormatType.NEEDS_GRADING_MULTI_RESPONSE.getQuestionFormatTypeId()
                || questionFormatTypeId == QbankEnums.QuestionFormatType.NEEDS_GRADING_WRITTEN_COMMUNICATION.getQuestionFormatTypeId());
    }

    /**
     * Turns vocabulary definitions into spans the page script handles through matchWord. Bookmark
     * anchor pairs BM_n_START and BM_n_END have their inner text wrapped in a span that carries n;
     * an anchor pair around "word" with id BM_12 becomes a span calling matchWord('12') that
     * contains "word". Legacy spans with a numeric dfid attribute are handled only when no anchor
     * pair was converted.
     */
    public static StringBuilder handleDefinitionsInHtml(StringBuilder questionAndAnswerStr) {
        if (questionAndAnswerStr != null && !isNullOrEmpty(questionAndAnswerStr.toString())) {
            boolean isNewVocabularyModalSupported = false;
            String dfPatternRegex = "<a\\s?id=\"BM_[0-9]+_START\"\\s?[^<]*\\s?></a>(.*?)<a\\s?id=\"BM_[0-9]+_END\"\\s?[^<]*\\s?></a>";
            Pattern pattern = Pattern.compile(dfPatternRegex, Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(questionAndAnswerStr.toString());
            // The matcher keeps scanning the original text even though the builder is replaced
            // inside the loop, so each match is taken from the unmodified string and is still
            // found by the literal replace.
            while (matcher.find()) {
                String group = matcher.group();
                String regex = "<a\\s+[^>]*></a>(.*?)<a\\s+[^>]*></a>";
                Pattern updatedPatternTemp = Pattern.compile(regex);
                Matcher updatedMatcherTemp = updatedPatternTemp.matcher(group);
                // Re-matches the found group to capture just the text between its two anchors.
                if (updatedMatcherTemp.find()) {
                    String idPatternRegex = "id=\"BM_(.*?)_START\"";
                    Pattern idPattern = Pattern.compile(idPatternRegex);
                    Matcher idMatcher = idPattern.matcher(group);
                    if (idMatcher.find()) {
                        String vocabularySpan = String.format("<span class='vocabularyWord' onclick=\"matchWord('%s')\">%s</span>",
                                idMatcher.group(1), updatedMatcherTemp.group(1));
                        // The matched text is replaced literally. Every occurrence is replaced,
                        // not only the current match.
                        questionAndAnswerStr = new StringBuilder(questionAndAnswerStr.toString().replace(group, vocabularySpan));
                        isNewVocabularyModalSupported = true;
                    }
                }
            }
            if (!isNewVocabularyModalSupported) {
                String updatedDfPatternRegex = "<span\\sdfid=\"[0-9]+\">";
                Pattern updatedPattern = Pattern.compile(updatedDfPatternRegex, Pattern.MULTILINE);
                Matcher updatedMatcher = updatedPattern.matcher(questionAndAnswerStr.toString());
                while (updatedMatcher.find()) {
                    String dfIdStr = updatedMatcher.group();
                    // Splitting on double quotes takes the number between the first pair, so <span
                    // dfid="45"> gives 45.
                    String dfId = dfIdStr.split("\"")[1];
                    dfIdStr = String.format("<span class='vocabularyWord' onclick=\"matchWord('%s')\">", dfId);
                    // A regex-based replaceAll. The span is rewritten to start the
                    // vocabulary span and keeps its original closing tag.
                    questionAndAnswerStr = new StringBuilder(questionAndAnswerStr.toString().replaceAll(updatedMatcher.group(), dfIdStr));
                }
            }
        }
        return questionAndAnswerStr;
    }
    
    /**
     * Truncates rather than rounds, so 2 of 3 gives 66. A zero total or count gives 0, and the
     * value passes through int before it is returned as a long.
     */
    public static long getPercent(int totalCount, int qCount) {
        if (qCount == 0 || totalCount == 0)
            return 0;
        return (int) (((double) qCount / totalCount) * 100);
    }

    /**
     * isBooleanNum and isTrueOrFalse convert between booleans and 1/0 ints like the submitted
     * flag; any nonzero value reads as true.
     */
    public static int isBooleanNum(boolean isTrue) {
       return  isTrue? 1 : 0;
    }

    public static boolean isTrueOrFalse(int value) {
        return value != 0;
    }

    public static boolean isNull(Object object) {
        return (object == null);
    }

    /**
     * Splits a '*'-joined highlight string back into abstract and question parts and stores the
     * abstract part by the same product rule as getHighlights. Without any -2 the abstract
     * highlight is cleared and the input is returned unchanged. A null abstract returns the input
     * untouched, with nothing cleared.
     */
    public static String splitAndSetAbstractHighlights(Question question, Abstract anAbstract, String highlights,
                                                       TopLevelProduct topLevelProduct) {
        if (anAbstract == null) {
            return highlights;
        }
        boolean isQuestionLevelAbstract = topLevelProduct == USMLE || topLevelProduct == UKMLA || topLevelProduct == NEXT;
        // For example "1,5,y,-2*3,8,y,0" stores "1,5,y,-2" as the abstract highlight and returns
        // "3,8,y,0". Every entry must have at least four comma fields, or the index lookup throws.
        if (!isNullOrEmpty(highlights) && !"null".equalsIgnoreCase(highlights) && highlights.contains("-2")) {
            StringBuilder abstractHighlights = new StringBuilder();
            StringBuilder questionHighlights = new StringBuilder();
            for (String highlight : highlights.split("\\*")) {
                // highlights whose fourth field is -2 belong to the abstract
                if (highlight.split(",")[3].equals("-2")) {
                    if (abstractHighlights.length() > 0) {
                        abstractHighlights.append("*");
                    }
                    abstractHighlights.append(highlight);
                } else {
                    if (questionHighlights.length() > 0) {
                        questionHighlights.append("*");
                    }
                    questionHighlights.append(highlight);
                }
            }
            if (isQuestionLevelAbstract) {
                question.setAbstractHighlight(abstractHighlights.toString());
            } else {
                anAbstract.setHighlight(abstractHighlights.toString());
            }
            return questionHighlights.toString();
        }
        if (isQuestionLevelAbstract) {
            question.setAbstractHighlight(null);
        } else {
            anAbstract.setHighlight(null);
        }
        return highlights;
    }

    /**
     * Uses the app name with a superscripted registered mark when the haveRegisteredSymbol flag is
     * set, otherwise the plain app name.
     */
    public static void setSubscriptionHeading(Activity activity, TextView subscription) {
        if (activity.getResources().getBoolean(R.bool.haveRegisteredSymbol))
            subscription.setText(CommonUtils.superScriptRegisteredSymbol(activity.getResources().getString(R.string.registered_app_name)));
        else
            subscription.setText(CommonUtils.getAppName(activity));
    }

    /**
     * Blocks the calling thread; any exception, an interrupt included, ends the wait early and is
     * swallowed.
     */
    public static void threadSleep(int milliSecond) {
        try {
            Thread.sleep(milliSecond);
        } catch (Exception ex) {
            // do nothing
        }
    }

    /**
     * Failures inside Crashlytics, such as an uninitialized Firebase app, are swallowed, so
     * logging never throws into the caller.
     */
    public static void logExceptionInCrashlytics(Throwable throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            //do nothing
        }
    }

    public static void setUserIdentifierInCrashlytics(String identifier) {
        try{
            FirebaseCrashlytics.getInstance().setUserId(identifier);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Opens the Play Store web details page for the package as a separate document with no history
     * entry. If no app can handle the link, a short toast says so; other errors are only printed.
     */
    public static void openPlayStore(Activity activity, String appPackageName) {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                activity.startActivity(goToMarket);
            } catch (ActivityNotFoundException unableToLoadPlayStore) {
                Toast.makeText(activity, activity.getResources().getString(R.string.unable_to_load), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a link that a page's script reports: a web address (http or https) is handed to the
     * browser. isLcmsCall tells whether the page shows LCMS content; both kinds of page open their
     * links the same way. Returns true when the link was opened, false when it is not a web address
     * or no app can open it, so the caller handles it.
     */
    public static boolean handleUrl(Activity activity, String url, boolean isLcmsCall) {
        if (activity == null || url == null) return false;
        String link = url.trim();
        if (!link.toLowerCase(Locale.ROOT).startsWith("http")) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the whole file into one UTF-8 string, using available() as the size, which for a local
     * file is its full length. Any IOException, including a path that names no file, returns null.
     */
    public static String loadTbsResearchConfig(Context context) {
        String filePath = getCpaTbsResearchConfig(context);
        String json;
        try {
            File file = new File(filePath);
            FileInputStream is = new FileInputStream(file);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Keeps the divisions whose pool type id equals the given one. A null or empty input returns
     * null, while an input with no matching division returns an empty list.
     */
    public static List<Division> getAbstractPoolTypeDivisionList(int abstractPoolTypeId, List<Division> divisions) {
        List<Division> divisionList = null;
        if(!isNullOrEmpty(divisions)) {
            divisionList = new ArrayList<>();
            for (Division division : divisions) {
                if(division.getAbstractPoolTypeId() != null && division.getAbstractPoolTypeId() == abstractPoolTypeId)
                    divisionList.add(division);
            }
        }

        return divisionList;
    }

    /**
     * Fills the subject, client needs and skill maps with their question totals, and the section map, of a
     * fetched division list, as the Create Test screen does with its own.
     */
    public static void updateSubscriptionDetails(int qBankId, DivisionsList divisionsList) {
        RetrofitUtilsKotlin.INSTANCE.parseMainDivisionMap(divisionsList, qBankId, QbankEnums.DivisionTypeEnums.SUBJECTS);
        RetrofitUtilsKotlin.INSTANCE.parseMainDivisionMap(divisionsList, qBankId, QbankEnums.DivisionTypeEnums.CLIENT_NEEDS);
        RetrofitUtilsKotlin.INSTANCE.parseMainDivisionMap(divisionsList, qBankId, QbankEnums.DivisionTypeEnums.SKILLS);
        RetrofitUtilsKotlin.INSTANCE.parseSectionMap(divisionsList);
    }

    /**
     * Adds the difficulty level counts to the systems, passage types and topics of a fetched division list,
     * and the section maps of its systems and passage types.
     */
    public static void updateSubscriptionInfoInDivisions(int qBankId, DivisionsList divisionsList) {
        divisionsList.setSystemAllowedForSectionMap(RetrofitUtilsKotlin.INSTANCE.parseSystemMap(divisionsList.getSystemsList(), qBankId));
        divisionsList.setPassageTypeAllowedForSectionMap(RetrofitUtilsKotlin.INSTANCE.parseSystemMap(divisionsList.getPassageTypeList(), qBankId));
        RetrofitUtilsKotlin.INSTANCE.parseTopicMap(divisionsList, qBankId);
    }

    public static boolean getInvertedValue(ObservableBoolean isVisible) {
        return !isVisible.get();
    }

    /**
     * Pads to two digits, so 7 gives "07" and 12 gives "12".
     */
    public static String getSubDivisionSequenceIdWithPrefix(int subDivisionSequenceId) {
        return subDivisionSequenceId < 10 ? "0" + subDivisionSequenceId : Integer.toString(subDivisionSequenceId);
    }

    /**
     * If the Select All row 0 is checked, its total is used alone, since it already sums every
     * row; otherwise the checked rows are added up. isForPassage picks abstract counts instead of
     * question counts. For example rows of 10 and 5 with only the second checked give 5.
     */
    public static int getAvailableCounts(Map<Integer, DivisionSelectionCount> divisionSelectionCountMap, boolean isForPassage) {
        int count = 0;
        if(!isNullOrEmpty(divisionSelectionCountMap)) {
            if(divisionSelectionCountMap.get(0) != null && divisionSelectionCountMap.get(0).getChecked()) {
                count = isForPassage ? divisionSelectionCountMap.get(0).getAbstractCount() : divisionSelectionCountMap.get(0).getQuestionCount();
            } else {
                for (DivisionSelectionCount divisionSelectionCount : divisionSelectionCountMap.values()) {
                    if(divisionSelectionCount.getChecked()) {
                        count += isForPassage ? divisionSelectionCount.getAbstractCount() : divisionSelectionCount.getQuestionCount();
                    }
                }
            }
        }

        return count;
    }

    /**
     * Sums the question counts of the checked entries across every system list.
     */
    public static int getTopicBasedAvailableCounts(Map<Integer, ArrayList<DivisionSelectionCount>> systemWithTopicSelectionCountMap) {
        int count = 0;
        if(!isNullOrEmpty(systemWithTopicSelectionCountMap)) {
            for(ArrayList<DivisionSelectionCount> divisionSelectionCountArrayList : systemWithTopicSelectionCountMap.values()) {
                for (DivisionSelectionCount divisionSelectionCount : divisionSelectionCountArrayList) {
                    if(divisionSelectionCount.getChecked()) {
                        count+=divisionSelectionCount.getQuestionCount();
                    }
                }
            }
        }

        return count;
    }

    /**
     * Does nothing when the activity is null or has no tab layout with that id.
     */
    public static void setTabVisibility(Activity activity, int visibility) {
        if (activity != null) {
            TabLayout tabLayout = activity.findViewById(R.id.browseStudyTabLayout);
            if (tabLayout != null) {
                tabLayout.setVisibility(visibility);
            }
        }
    }

    public static boolean hasUWorldInterface(QbankEnums.TestInterface testInterface) {
        return testInterface == QbankEnums.TestInterface.UWORLD || testInterface == QbankEnums.TestInterface.PROMETRIC;
    }

    /**
     * Completed means submitted, or holding an answer other than "0" that is not blank or the text
     * "null".
     */
    public static boolean isQuestionCompleted(Question question) {
        return question.getSubmitted() == 1 || (!isNullOrEmpty(question.getUserAnswer()) && !question.getUserAnswer().equals("0"));
    }

    /**
     * Filters a flat list in which each lecture group is followed by its lectures; every item that
     * is not a group must be a Lecture, or the cast throws. Each group is copied and expanded. Its
     * kept lectures go both into the result and into the copy's lecture list, and the copy itself
     * is added once, before its first kept lecture.
     */
    public static List<Object> getSearchResults(List<Object> expandableListItems, String searchQuery, boolean isDefaultProduct) {
        List<Object> expandableListItemsWithSearchQuery = new ArrayList<>();
        Object searchItem;
        LectureSuperDivisionKotlin lectureSuperDivision = null;
        LectureSuperDivisionKotlin tempLectureSuperDivision;
        Lecture lecture;
        boolean addGroupItemAfterFilter = false;

        for (Object expandableListItem : expandableListItems) {
            if (expandableListItem instanceof LectureSuperDivisionKotlin) {
                LectureSuperDivisionKotlin superDivision = (LectureSuperDivisionKotlin) expandableListItem;
                tempLectureSuperDivision = new LectureSuperDivisionKotlin(superDivision);
                lectureSuperDivision = tempLectureSuperDivision;
                addGroupItemAfterFilter = false;
                tempLectureSuperDivision.setExpanded(true);
                // With a level-3 name present, the group is named by its sub-division, otherwise
                // by its super-division.
                String superDivName = !isNullOrEmpty(superDivision.getLevel3DivisionName()) ? superDivision.getSubDivisionName() :
                        superDivision.getSuperDivisionName();
                if (isDefaultProduct && superDivName.toLowerCase().contains(searchQuery.toLowerCase())) {
                    // a matching group keeps all of its lectures
                    addGroupItemAfterFilter = true;
                    searchItem = tempLectureSuperDivision;
                    expandableListItemsWithSearchQuery.add(searchItem);
                }
            } else {
                lecture = (Lecture) expandableListItem;
                // A lecture matches on its sub-division name. In the default product a level-3
                // name, when present, replaces that test; otherwise the level-2 name is tried when
                // the first test failed.
                boolean isPresent = lecture.getSubDivisionName().toLowerCase().contains(searchQuery.toLowerCase());
                if (isDefaultProduct && !isNullOrEmpty(lecture.getLevel3DivisionName())) {
                    isPresent = lecture.getLevel3DivisionName().toLowerCase().contains(searchQuery.toLowerCase());
                } else if (!isPresent && !isNullOrEmpty(lecture.getLevel2DivisionName())) {
                    isPresent = lecture.getLevel2DivisionName().toLowerCase().contains(searchQuery.toLowerCase());
                }

                if (isPresent || addGroupItemAfterFilter) {
                    if (lectureSuperDivision != null) {
                        if (!expandableListItemsWithSearchQuery.contains(lectureSuperDivision)) {
                            expandableListItemsWithSearchQuery.add(lectureSuperDivision);
                        }
                        if (lectureSuperDivision.getLectureList() == null) {
                            lectureSuperDivision.setLectureList(new ArrayList<>());
                        }
                        lectureSuperDivision.getLectureList().add(lecture);
                    }
                    searchItem = lecture;
                    expandableListItemsWithSearchQuery.add(searchItem);
                }
            }
        }
        return expandableListItemsWithSearchQuery;
    }

    /**
     * Wraps each case-insensitive match in a yellow-background span, keeping the original casing.
     * It works from the end: each pass takes the last match, prepends it with the text that
     * followed it, and cuts the string before it. For example "abcab" with "ab" gives a span
     * around "ab", then "c", then a second span around "ab".
     */
    public static String highlightSearchSubstring(String str, String searchQuery) {
        if (searchQuery.isEmpty()) {
            return str;
        }
        StringBuilder highlightedText = new StringBuilder();
        int index;
        while ((index = str.toLowerCase().lastIndexOf(searchQuery.toLowerCase())) != -1) {
            highlightedText.insert(0, "<span style='background:#ffff00;'>" +
                    str.substring(index, index + searchQuery.length()) + "</span>" + str.substring(index + searchQuery.length()));
            str = str.substring(0, index);
        }
        highlightedText.insert(0, str);

        return highlightedText.toString();
    }

    /**
     * Labels for editing the test mode; UNTIMED, REVIEW and null all read as untutored and
     * untimed.
     */
    public static String getTestModeStringForEditTestMode(QbankEnums.TestMode testMode) {
        String testModeSttring;
        if(testMode == QbankEnums.TestMode.TIMEDTUTOR) {
            testModeSttring = "Tutored, Timed";
        } else if(testMode == QbankEnums.TestMode.TUTOR) {
            testModeSttring = "Tutored, Untimed";
        } else if(testMode == QbankEnums.TestMode.TIMED) {
            testModeSttring = "Untutored, Timed";
        } else {
            testModeSttring = "Untutored, Untimed";
        }

        return testModeSttring;
    }

    /**
     * Splits seconds into hours, minutes and seconds and lists the nonzero ones, each followed by
     * a space. For example 3725 gives "1hr 2min 5sec ", and 0 gives an empty string.
     */
    public static String getRemainingTimeText(int seconds) {
        int hours = seconds / 3600;
        seconds = seconds - (hours * 3600);
        int minutes = seconds / 60;
        seconds = seconds - (minutes * 60);
        StringBuilder time = new StringBuilder();

        if (hours > 0)
            time.append(hours).append("hr ");

        if (minutes > 0)
            time.append(minutes).append("min ");

        if (seconds > 0)
            time.append(seconds).append("sec ");

        return time.toString();
    }

    /**
     * Walks the tree depth-first. setTextColor takes defaultColorId as a color int, not a resource
     * id. Any TextView subclass, buttons and edit fields included, is recolored unless its id is
     * in exceptionIds.
     */
    public static void setTextColorsRecursivelyInParent(ViewGroup vg, int defaultColorId, List<Integer> exceptionIds) {
        if(vg == null)
            return;

        if(exceptionIds == null) {
            exceptionIds = new ArrayList<>();
        }
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            if (child instanceof TextView && !exceptionIds.contains(child.getId())) {
                ((TextView) child).setTextColor(defaultColorId);
            } else if (child instanceof ViewGroup) {
                setTextColorsRecursivelyInParent((ViewGroup) child, defaultColorId, exceptionIds);
            }
        }
    }

    public static boolean isVisible(View bottomView) {
        return bottomView != null && bottomView.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns a mode word for the color mode id; unknown ids give daymode.
     */
    public static String setColorModeDesc(int colorModeId) {
        String colorModeDesc;
        if(colorModeId == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
            colorModeDesc = "sepiamode";
        } else if(colorModeId == QbankEnums.ColorMode.BLACK.getColorModeId()) {
            colorModeDesc = "nightmode";
        } else if(colorModeId == QbankEnums.ColorMode.GRAY.getColorModeId()) {
            colorModeDesc = "graymode";
        } else {
            colorModeDesc = "daymode";
        }

        return colorModeDesc;
    }

    /**
     * Drops leading zero fields but always keeps the last one, then names the unit by how many
     * fields remain: three give Hours, two give Minutes and one gives Seconds. For example
     * "00:05:30" gives "05:30 Minutes" and "00:00:45" gives "45 Seconds".
     */
    public static String getTimerString(String timeStr) {
        if(isNullOrEmpty(timeStr))
            return "";

        String[] timeList = timeStr.split(":");
        int timeCount = 0;
        int count = 0;
        StringBuilder value = new StringBuilder();
        for (String time : timeList) {
            // Once a field has been kept, every later field is kept too. In "01:00:30" the middle
            // "00" is therefore kept, giving "01:00:30 Hours".
            if (((value.length() > 0 || (!time.equals("0") && !time.equals("00"))) || (count == timeList.length - 1))) {
                if(value.length() > 0) {
                    value.append(":");
                    timeCount++;
                }

                value.append(time);
            }

            ++count;
        }

        if(timeCount == 2) {
           value.append(" Hours");
        } else if(timeCount == 1) {
            value.append(" Minutes");
        } else {
            value.append(" Seconds");
        }

        return value.toString();
    }

    public static boolean isDSATQBank(int qbankId) {
        return QbankEnums.QBANK_ID.DSAT.getQbankId() == qbankId || QbankEnums.QBANK_ID.DSAT_RW.getQbankId() == qbankId ||
                QbankEnums.QBANK_ID.DSAT_MATH.getQbankId() == qbankId;
    }

    /**
     * Saves and reads the last viewed lecture in its own preferences file under one key; 0 means
     * nothing stored or no activity.
     */
    public static void setLastVisitedLectureId(Activity activity, int lectureId) {
        if(activity != null) {
            activity.getSharedPreferences("LAST_VIEWED_LECTURE_ID", Activity.MODE_PRIVATE).edit().putInt
                    ("LAST_VIEWED_LECTURE_ID", lectureId).apply();
        }
    }

    public static int getLastVisitedLectureIdPreference(Activity activity) {
        int lectureId = 0;
        if(activity != null) {
            lectureId = activity.getSharedPreferences("LAST_VIEWED_LECTURE_ID", Activity.MODE_PRIVATE).getInt(
                    "LAST_VIEWED_LECTURE_ID", 0);
        }
        return lectureId;
    }

    /**
     * Rewrites each run of ASCII letters with its first letter upper case and the rest lower case,
     * copying every other char unchanged. For example "hELLO wORLD's" gives "Hello World'S", since
     * the apostrophe splits the run.
     */
    public static String capitalizeWords(String str) {
        if (isNullOrEmpty(str))
            return "";

        StringBuffer res = new StringBuffer();

        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            matcher.appendReplacement(res, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }

        return matcher.appendTail(res).toString();
    }

}
