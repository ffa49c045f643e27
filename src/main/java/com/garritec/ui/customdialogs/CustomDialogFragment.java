/*
 * Builds one AlertDialog for each shown fragment and picks its content from an integer dialog key
 * that is set before showing. Callers set the title, message, button texts, button visibility and
 * click listeners through setters, then call a show method. onCreateDialog reads those fields and
 * applies the generic buttons, title and message first. A switch on the key then overrides them or
 * adds a custom view. Several keys return their result by calling onActivityResult on the target
 * fragment with an Intent of extras. Page position and reschedule choice survive recreation
 * through onSaveInstanceState, and any exception while building falls back to a technical error
 * dialog.
 */
package com.garritec.ui.customdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.databinding.SimTestExtendedTimeDialogLayoutBinding;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.fragment.FlashCardViewFragment;
import com.garritec.ui.fragment.PreviousTestFragmentKotlin;
import com.garritec.ui.fragment.StudyDashboardFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class is used to display custom dialog for various use cases.
 */
public class CustomDialogFragment extends DialogFragment {

    // DIALOG_KEY VALUES
    public static final int LOGOUT = 1;
    /**
     * Each key is a distinct value matched in onCreateDialog, and some keys are also matched in
     * onResume and onSaveInstanceState. The same set is listed in the DIALOG_KEY annotation below.
     */
    public static final int LEAVE_SUBJECT_REVIEW_OR_INTERACTIVE = 2;
    public static final int POPUP_NOT_ALLOWED_FOR_ALTERNATE_QUESTION = 3;
    public static final int CREATE_SIM_TEST_ALERT_DIALOG = 5;
    public static final int CREATE_SIM_TEST_ALERT_FOR_NCLEX_FP_STUDENT = 6;
    public static final int ERROR_FETCHING_PREVIOUS_TEST = 8;
    public static final int RESCHEDULE_FLASHCARD = 9;
    public static final int CUSTOM_STUDY = 10;
    public static final int CREATE_CAT_ALERT_DIALOG = 11;
    public static final int FEEDBACK_SUBMITTED = 12;

    // STATIC PROPERTIES
    public static final String TAG = "CUSTOM_DIALOG_TAG";
    public static String OK = "Ok";
    // INSTANCE PROPERTIES
    private AlertDialog alertDialog;
    /**
     * Chooses the branch taken in onCreateDialog. It stays 0 unless setDialogKey is called. No key
     * equals 0, so such a dialog gets only the generic title, message and buttons.
     */
    private int dialogKey;
    /**
     * When false, the key listener set in onCreateDialog consumes every key event that reaches the
     * dialog, including back.
     */
    private boolean dismissOnKeyCodeBack;
    /**
     * The constructor shows the negative and positive buttons and hides the neutral one by
     * default.
     */
    private boolean displayNegativeButton;
    private boolean displayPositiveButton;
    private boolean displayNeutralButton;
    /**
     * Id of the chosen FlashcardRescheduleType option. The radio button listeners update it, and
     * it is saved under RESCHEDULE_RADIO_BUTTON_SELECTION so a recreated dialog checks the same
     * option.
     */
    private int rescheduleTypeId;
    /**
     * Default labels are used unless the matching setter replaces them before the dialog is
     * created.
     */
    private String positiveButtonText = "YES";
    private String negativeButtonText = "NO";
    private String neutralButtonText = "CANCEL";
    private String title;
    private String message;
    /**
     * Notified from onDismiss after every dismissal of this fragment's dialog.
     */
    private OnDialogDismissedListener listener;
    /**
     * Any of these left null is replaced by a listener that only dismisses the dialog. See the
     * get*ButtonClick methods.
     */
    private DialogInterface.OnClickListener negativeButtonClick, positiveButtonClick,
            neutralButtonClick;
    /**
     * Page 1 is the information page and page 2 is the extended-time selection. The value is saved
     * under DIALOG_PAGE_NUMBER so rotation reopens the same page.
     */
    private int startSimTestDialogPageNumber;
    /**
     * When true, onCreateDialog returns the technical error dialog at once and ignores every other
     * setting.
     */
    private boolean showTechnicalErrorDialog;
    /**
     * Set in onCreate, which runs before onCreateDialog, so the dialog builders can read
     * subscription data and pass it to logout.
     */
    private QbankApplication qbankApplication;

    public CustomDialogFragment() {
        displayNegativeButton = true;
        displayPositiveButton = true;
        displayNeutralButton = false;
        dismissOnKeyCodeBack = true;
        showTechnicalErrorDialog = false;
    }

    /**
     * setRetainInstance keeps this fragment instance across configuration changes, so fields set
     * through setters before showing (listeners, texts, key) are still present when the dialog is
     * rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        qbankApplication = CommonUtils.getApplicationContext(getContext());
        setStyle(STYLE_NORMAL, R.style.MY_DIALOG);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
    }

    /**
     * Resizes only on tablets and only for three keys. The other keys keep the default width from
     * the dialog style.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && CommonUtils.isTablet(getActivity())) {
            switch (dialogKey) {
                case CUSTOM_STUDY:
                    resizePopupLayout(R.dimen.custom_study_popup_width);
                    break;
                case RESCHEDULE_FLASHCARD:
                    resizePopupLayout(R.dimen.reschedule_flashcard_popup_width);
                    break;
                case FEEDBACK_SUBMITTED:
                    resizePopupLayout(R.dimen.feedback_submitted_popup_width);
                    break;
            }
        }
    }

    /**
     * Sets the window width to the dimension resource converted to pixels and lets the height
     * follow the content. It does nothing if the dialog has no window.
     */
    private void resizePopupLayout(int dimenId) {
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDimensionPixelSize(dimenId);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * The order matters here. The generic buttons, title and message go on first, and the key
     * switch after them may overwrite any of them or attach a custom view. Any exception thrown
     * inside the try yields the technical error dialog.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            if (showTechnicalErrorDialog) {
                alertDialog = technicalErrorAlertDialog();
                return alertDialog;
            }
            AlertDialog.Builder builder = builtAlertdialog(getContext());
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            // Returning true consumes the key. With the flag true the listener returns false, so
            // the dialog handles keys normally.
            alertDialog.setOnKeyListener((dialog, keyCode, event) -> !dismissOnKeyCodeBack);
            if (displayNegativeButton) {
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText,
                        getNegativeButtonClick());
            }
            if (displayNeutralButton) {
                alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText,
                        getNeutralButtonClick());
            }
            // A null or empty title or message is skipped, so the AlertDialog keeps none unless a
            // key branch supplies one.
            if (!CommonUtils.isNullOrEmpty(title)) {
                alertDialog.setTitle(title);
            }
            if (!CommonUtils.isNullOrEmpty(message)) {
                alertDialog.setMessage(message);
            }
            if (displayPositiveButton) {
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText,
                        getPositiveButtonClick());
            }
            // Each branch customizes the dialog already created above. Keys that need no extra
            // content (ERROR_FETCHING_PREVIOUS_TEST, unknown keys) fall through with only the
            // generic setup.
            switch (dialogKey) {
                case LOGOUT:
                    alertDialog.setTitle("Logout");
                    alertDialog.setMessage("Do you want to logout?");
                    // This replaces the positive button set earlier, including its listener. It
                    // also adds the button even when displayPositiveButton is false.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // isAdded guards against a fragment that is no longer
                                    // attached, whose getContext would give no activity to cast
                                    // for logout.
                                    if(isAdded()) {
                                        CommonViewUtils.doLogout(qbankApplication,
                                            (AppCompatActivity)getContext());
                                    }
                                }
                            });
                    break;
                case LEAVE_SUBJECT_REVIEW_OR_INTERACTIVE:
                    // Overwrites any message given through setMessage. The title and buttons from
                    // the setters remain.
                    alertDialog.setMessage("All current changes will be lost.\nAre you sure you want to navigate away?");
                    break;
                case CREATE_SIM_TEST_ALERT_DIALOG:
                case CREATE_CAT_ALERT_DIALOG:
                    // Inflates the data-binding layout shared by the sim test and CAT flows. The
                    // two flags choose product-specific content in the layout.
                    SimTestExtendedTimeDialogLayoutBinding binding =
                            SimTestExtendedTimeDialogLayoutBinding.inflate(
                                    (LayoutInflater) getActivity().getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE));
                    binding.setIsForCAT(dialogKey == CREATE_CAT_ALERT_DIALOG);
                    binding.setIsForMPRE(qbankApplication.getSubscription().getqBankId() ==
                            QbankEnums.QBANK_ID.MPRE.getQbankId());
                    // Forces the bound values onto the views now, before the code below looks up
                    // and changes their visibility.
                    binding.executePendingBindings();
                    View simTestDialogLayout = binding.getRoot();

                    // Tablets lay the time options out in one row instead of a column.
                    if (CommonUtils.isTablet(getActivity()))
                        ((RadioGroup) simTestDialogLayout.findViewById(R.id.selectedTimeRadioGroup))
                                .setOrientation(RadioGroup.HORIZONTAL);
                    // CAT, NCLEX and pharmacy dialogs have an information page before page 2.
                    boolean hasInformationPage = CREATE_CAT_ALERT_DIALOG == dialogKey || CommonUtils.getTopLevelProduct(getActivity()) ==
                                        QbankEnums.TopLevelProduct.NCLEX || CommonUtils.getTopLevelProduct(getActivity()) ==
                                        QbankEnums.TopLevelProduct.PHARMACY;
                    // A saved page wins over the default, and a missing key reads as 1. Without
                    // saved state, a CAT, NCLEX or pharmacy dialog starts at 1 and any other sim
                    // test starts at 2.
                    if (savedInstanceState != null)
                        startSimTestDialogPageNumber =
                                savedInstanceState.getInt("DIALOG_PAGE_NUMBER", 1);
                    else
                        startSimTestDialogPageNumber =
                                hasInformationPage ? 1 : 2;

                    // Only CAT and NCLEX show the expiration suffix. CAT writes it into
                    // catExpirationTv, and NCLEX into expirationTv.
                    if (CREATE_CAT_ALERT_DIALOG == dialogKey ||
                            CommonUtils.getTopLevelProduct(getActivity()) ==
                                    QbankEnums.TopLevelProduct.NCLEX) {
                        concateExpirationDate(simTestDialogLayout.findViewById(CREATE_CAT_ALERT_DIALOG ==
                                dialogKey ? R.id.catExpirationTv : R.id.expirationTv));
                    }

                    // Page 1 shows the product's information layout (CAT first, else NCLEX, else
                    // pharmacy) and hides the time selection until a next button is pressed.
                    if (startSimTestDialogPageNumber == 1) {
                        simTestDialogLayout.findViewById(CREATE_CAT_ALERT_DIALOG == dialogKey ? R.id.catExamInformationLayout :
                                CommonUtils.getTopLevelProduct(getActivity()) ==
                                        QbankEnums.TopLevelProduct.NCLEX ?
                                R.id.nclexExmaInformationLayout :
                                R.id.pharmacyExamInformationLayout).setVisibility(View.VISIBLE);
                        simTestDialogLayout.findViewById(R.id.simTestExtendedTimeLayout)
                                .setVisibility(View.GONE);
                    } else {
                        simTestDialogLayout.findViewById(R.id.nclexExmaInformationLayout)
                                .setVisibility(View.GONE);
                        // Page 2 shows the extended-time selection directly.
                        simTestDialogLayout.findViewById(R.id.simTestExtendedTimeLayout)
                                .setVisibility(View.VISIBLE);
                        // Dialogs that start on page 2 hide the back button there, as they have
                        // no information page to return to.
                        if (!hasInformationPage)
                            simTestDialogLayout.findViewById(R.id.backBtn)
                                    .setVisibility(View.GONE);
                    }
                    // The custom view is attached before the listeners below are wired, and they
                    // reach their views through the captured simTestDialogLayout.
                    alertDialog.setView(simTestDialogLayout);

                    // DialogFragment.dismiss closes the dialog and runs onDismiss, so the
                    // dismissed listener is notified.
                    simTestDialogLayout.findViewById(R.id.closeDialogBtn)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });
                    // Each product has its own next button. Each hides its information layout,
                    // shows the time selection and records page 2 so a saved state restores that
                    // page.
                    simTestDialogLayout.findViewById(R.id.nextBtn)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    simTestDialogLayout.findViewById(R.id.nclexExmaInformationLayout)
                                            .setVisibility(View.GONE);
                                    simTestDialogLayout.findViewById(R.id.simTestExtendedTimeLayout)
                                            .setVisibility(View.VISIBLE);
                                    startSimTestDialogPageNumber = 2;
                                }
                            });
                    simTestDialogLayout.findViewById(R.id.pharmacyNextBtn)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    simTestDialogLayout.findViewById(R.id.pharmacyExamInformationLayout)
                                            .setVisibility(View.GONE);
                                    simTestDialogLayout.findViewById(R.id.simTestExtendedTimeLayout)
                                            .setVisibility(View.VISIBLE);
                                    startSimTestDialogPageNumber = 2;
                                }
                            });
                    simTestDialogLayout.findViewById(R.id.catNextBtn)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    simTestDialogLayout.findViewById(R.id.catExamInformationLayout)
                                            .setVisibility(View.GONE);
                                    simTestDialogLayout.findViewById(R.id.simTestExtendedTimeLayout)
                                            .setVisibility(View.VISIBLE);
                                    startSimTestDialogPageNumber = 2;
                                }
                            });
                    // Goes back to the information page chosen by the same product rule used at
                    // creation, and records page 1.
                    simTestDialogLayout.findViewById(R.id.backBtn)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    simTestDialogLayout.findViewById(CREATE_CAT_ALERT_DIALOG == dialogKey ? R.id.catExamInformationLayout :
                                            CommonUtils.getTopLevelProduct(getActivity()) ==
                                                    QbankEnums.TopLevelProduct.NCLEX ?
                                            R.id.nclexExmaInformationLayout :
                                            R.id.pharmacyExamInformationLayout).setVisibility(View.VISIBLE);
                                    simTestDialogLayout.findViewById(R.id.simTestExtendedTimeLayout)
                                            .setVisibility(View.GONE);
                                    startSimTestDialogPageNumber = 1;
                                }
                            });
                    // Sends the chosen time to the target fragment. The tag of the checked radio
                    // button holds the time as an integer string.
                    simTestDialogLayout.findViewById(R.id.startTestBtn)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // With no target fragment the button does nothing and the
                                    // dialog stays open.
                                    if (getTargetFragment() == null) {
                                        return;
                                    }

                                    RadioGroup radioGroup = simTestDialogLayout
                                            .findViewById(R.id.selectedTimeRadioGroup);
                                    RadioButton rb = radioGroup.findViewById(radioGroup
                                            .getCheckedRadioButtonId());
                                    Intent intent = new Intent(getActivity(),
                                            PreviousTestFragmentKotlin.class);
                                    intent.putExtra("SELECTED_TIME",
                                            Integer.parseInt(rb.getTag().toString()));
                                    // START_SIM_TEST is added only for the sim test key, so a CAT
                                    // result carries SELECTED_TIME alone.
                                    if (dialogKey == CREATE_SIM_TEST_ALERT_DIALOG)
                                        intent.putExtra("START_SIM_TEST", true);
                                    // The target fragment's onActivityResult is called directly
                                    // with its request code, not through an activity.
                                    getTargetFragment().onActivityResult(getTargetRequestCode(),
                                            Activity.RESULT_OK, intent);
                                    CustomDialogFragment.this.dismiss();
                                }
                            });
                    // The layout brings its own buttons, so the AlertDialog's positive and
                    // negative buttons are hidden once the dialog is shown and its buttons exist.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            AlertDialog dialog = (AlertDialog) dialogInterface;
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                        }
                    });
                    break;
                case POPUP_NOT_ALLOWED_FOR_ALTERNATE_QUESTION:
                    alertDialog
                            .setMessage("Not allowed when viewing different year question. In "
                                    + "order to access to this window, please change question "
                                    + "year.");
                    break;
                // Shows only what the caller set through setTitle, setMessage and the button
                // setters.
                case ERROR_FETCHING_PREVIOUS_TEST:
                    break;
                // Replaces the title area with a header view styled by
                // CommonViewUtils.setDialogHeader using a color and a string resource. It then
                // appends the subscription expiration to the layout's text.
                case CREATE_SIM_TEST_ALERT_FOR_NCLEX_FP_STUDENT:
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogLayout =
                            layoutInflater.inflate(R.layout.nclex_sim_start_test_after_activation,
                                    null);
                    TextView textViewForTitle =
                            (TextView) CommonViewUtils.setDialogHeader(new TextView(qbankApplication.getApplicationContext()),
                                    qbankApplication.getApplicationContext().getResources()
                                            .getColor(R.color.chancesOfPassing),
                                    qbankApplication.getApplicationContext().getResources()
                                            .getString(R.string.nclex_sim_header),
                                    -1);
                    alertDialog.setCustomTitle(textViewForTitle);
                    concateExpirationDate(dialogLayout.findViewById(R.id.expirationTv));
                    alertDialog.setView(dialogLayout);
                    break;
                // These helpers set their layouts on alertDialog, so they depend on it having been
                // created above.
                case RESCHEDULE_FLASHCARD:
                    rescheduleFlashcard(savedInstanceState);
                    break;
                case CUSTOM_STUDY:
                    showCustomStudyDialog();
                    break;
                case FEEDBACK_SUBMITTED:
                    showThankYouMsgDialog();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            alertDialog = technicalErrorAlertDialog();
        }
        return alertDialog;
    }

    /**
     * Asks how many days ahead to study and accepts 1 to 999. For example, an empty field shows
     * "Invalid Number", while 0 or 1000 shows the range error and the dialog stays open.
     */
    private void showCustomStudyDialog() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout =
                layoutInflater.inflate(R.layout.custom_study_days_ahead_of_study_dialog_layout,
                        null);
        final EditText numberOfDaysET =
                (EditText) dialogLayout.findViewById(R.id.numberOfDaysET);
        ((CustomTextView) dialogLayout.findViewById(R.id.cancelButton))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.closeKeyBoard(getContext(), numberOfDaysET);
                        alertDialog.dismiss();
                    }
                });
        ((CustomTextView) dialogLayout.findViewById(R.id.submitButton))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.closeKeyBoard(getContext(), numberOfDaysET);
                        // It stays -1 only if the field view is missing, in which case no
                        // validation runs.
                        int numberOfDays = -1;
                        if (numberOfDaysET != null) {
                            if (CommonUtils.isNullOrEmpty(numberOfDaysET.getText().toString())) {
                                numberOfDaysET.setError("Invalid Number");
                                return;
                            }
                            numberOfDays = Integer.parseInt(numberOfDaysET.getText().toString());
                            if (numberOfDays <= 0 || numberOfDays > 999) {
                                numberOfDaysET.setError("Invalid Number. Please write a number " +
                                        "between 1 to 999.");
                                return;
                            }
                        }
                        // Logs the custom study action through the host ParentActivity before
                        // sending the result.
                        if (getActivity() != null) {
                            ((ParentActivity) getActivity()).logEvent("CustomDialogFragment",
                                    "flashcard",
                            "custom_study", null);
                        }
                        Intent intent = new Intent(getActivity(),
                                StudyDashboardFragment.class);
                        intent.putExtra("NUMBER_OF_DAYS", numberOfDays);
                        // When the arguments hold DECK_ID, the deck and subscription ids go into
                        // the extras. The left-nav flag then sends the extras through the Fragment
                        // Result API under CustomStudyRequestKey and skips the target fragment.
                        if (getArguments() != null && getArguments().containsKey("DECK_ID")) {
                            intent.putExtra("DECK_ID", getArguments().getInt("DECK_ID"));
                            intent.putExtra("SUBSCRIPTION_ID",
                                    getArguments().getInt("SUBSCRIPTION_ID"));

                            if (getArguments().getBoolean("isFlashcardQuizzesFromLeftNav",
                                    false) && intent.getExtras() != null) {
                                getParentFragmentManager().setFragmentResult("CustomStudyRequestKey",
                                        intent.getExtras());
                                alertDialog.dismiss();
                                return;
                            }
                        }
                        // Otherwise the result goes to the target fragment if there is one. The
                        // dialog is dismissed either way.
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(getTargetRequestCode(),
                                    Activity.RESULT_OK, intent);
                        }
                        alertDialog.dismiss();
                    }
                });
        alertDialog.setView(dialogLayout);
    }

    @Override
    public void onDestroyView() {

        // Hides the soft keyboard that the number fields may have opened.
        CommonUtils.closeKeyBoard(getActivity());
        Dialog dialog = getDialog();

        // Keep a retained dialog from being dismissed when its view is destroyed
        if (dialog != null && getRetainInstance()) {
            // DialogFragment listens for dismissal itself. Clearing that listener keeps onDismiss,
            // and with it the OnDialogDismissedListener, from running when the view is destroyed
            // for a configuration change.
            dialog.setOnDismissListener(null);
        }

        super.onDestroyView();
    }

    /**
     * Only the paged sim test and CAT dialogs and the reschedule dialog keep state. onCreateDialog
     * reads it back from the same keys.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        switch (dialogKey) {
            case CREATE_SIM_TEST_ALERT_DIALOG:
            case CREATE_CAT_ALERT_DIALOG:
                outState.putInt("DIALOG_PAGE_NUMBER", startSimTestDialogPageNumber);
                break;
            case RESCHEDULE_FLASHCARD:
                outState.putInt("RESCHEDULE_RADIO_BUTTON_SELECTION", rescheduleTypeId);
                break;
            default:
                break;
        }
    }

    /**
     * @param context context
     * @return AlertDialog builder
     */
    private AlertDialog.Builder builtAlertdialog(Context context) {
        return new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
    }

    /**
     * @return OnClickListener. If positiveButtonClick is null, returns default OnClickListener. Positive button, by default, dismisses the dialog.
     */
    private DialogInterface.OnClickListener getPositiveButtonClick() {
        return positiveButtonClick == null ? new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                } : positiveButtonClick;
    }

    /**
     * @return OnClickListener. If negativeButtonClick is null, returns default OnClickListener.
     * Negative button, by default, dismisses the dialog.
     */
    private DialogInterface.OnClickListener getNegativeButtonClick() {
        return negativeButtonClick == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } : negativeButtonClick;
    }

    /**
     * @return OnClickListener. If neutralButtonClick is null, returns default OnClickListener.
     * Neutral button, by default, dismisses the dialog.
     */
    private DialogInterface.OnClickListener getNeutralButtonClick() {
        return neutralButtonClick == null ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        } : neutralButtonClick;
    }

    /**
     * @return returns a technical error alert dialog. This can be used as a default alert dialog
     * when an unexpected error occurs.
     */
    private AlertDialog technicalErrorAlertDialog() {
        AlertDialog alertDialog = builtAlertdialog(getContext()).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Technical Issue");
        alertDialog.setMessage(
                "Unexpected error! Please contact support@helpdesk.example, if the problem persists.");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        return alertDialog;
    }

    /**
     * Show a dialog created by this class
     *
     * @param fragmentManager fragmentManager
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * Show a dialog created by this class
     *
     * @param activity An activity that hosts the dialog; this is used to find a FragmentManager
     *                 to inflate the dialog
     */
    public void show(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()
                && !activity.isDestroyed()
                && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            show(activity.getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Use this method to customize dialog tag for a given dialog key. This can be used to save,
     * restore or dismiss dialog for a given dialog key.
     *
     * @param dialogKey {@link DIALOG_KEY} values
     * @return A tag for a given dialogKey
     */
    public static String getTag(int dialogKey) {
        return TAG + dialogKey;
    }

    /**
     * Reformats the subscription expiration from "MM/dd/yyyy hh:mm:ss a" to "MMM dd, yyyy hh:mm
     * a", adds " EDT" and bolds the whole span. It then appends it to the view's existing text, so
     * the text becomes its old content followed by " (", the bold date and ").".
     */
    private void concateExpirationDate(TextView txtView) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(CommonUtils.formatDate(qbankApplication
                .getSubscription().getExpirationDt(), "MM/dd/yyyy hh:mm:ss a",
                        "MMM dd, yyyy hh:mm a"));
        spannableStringBuilder.append(" EDT");
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtView.append(" (");
        txtView.append(spannableStringBuilder);
        txtView.append(").");
    }

    /**
     * Null until onCreateDialog has run. After that it holds either the configured dialog or the
     * technical error dialog.
     */
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * Must be set before the dialog is created, because onCreateDialog reads the key only once.
     */
    public void setDialogKey(int dialogKey) {
        this.dialogKey = dialogKey;
    }

    /**
     * Read when the key listener fires, but the listener is attached in onCreateDialog, so set
     * this before showing.
     */
    public void setDismissOnKeyCodeBack(boolean dismissOnKeyCodeBack) {
        this.dismissOnKeyCodeBack = dismissOnKeyCodeBack;
    }

    public void setDisplayNegativeButton(boolean displayNegativeButton) {
        this.displayNegativeButton = displayNegativeButton;
    }

    public void setDisplayNeutralButton(boolean displayNeutralButton) {
        this.displayNeutralButton = displayNeutralButton;
    }

    public void setDisplayPositiveButton(boolean displayPositiveButton) {
        this.displayPositiveButton = displayPositiveButton;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null or empty message is ignored. Keys such as LOGOUT and
     * LEAVE_SUBJECT_REVIEW_OR_INTERACTIVE overwrite it.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public QbankApplication getQbankApplication() {
        return qbankApplication;
    }

    /**
     * A listener set here replaces the dismiss-only fallback, and it must dismiss the dialog
     * itself if needed.
     */
    public void setNegativeButtonClick(DialogInterface.OnClickListener negativeButtonClick) {
        this.negativeButtonClick = negativeButtonClick;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public void setNeutralButtonClick(DialogInterface.OnClickListener neutralButtonClick) {
        this.neutralButtonClick = neutralButtonClick;
    }

    public void setNeutralButtonText(String neutralButtonText) {
        this.neutralButtonText = neutralButtonText;
    }

    /**
     * The listener runs from onDismiss for every dismissal, whichever button or call caused it.
     */
    public void setOnDialogDismissedListener(OnDialogDismissedListener listener) {
        this.listener = listener;
    }

    public void setPositiveButtonClick(DialogInterface.OnClickListener positiveButtonClick) {
        this.positiveButtonClick = positiveButtonClick;
    }

    public void setPositiveButtonClick() {
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null or empty title is ignored. LOGOUT always overwrites it, and
     * CREATE_SIM_TEST_ALERT_FOR_NCLEX_FP_STUDENT replaces the title area with a custom view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * use this method to mark this dialog as showTechnicalErrorDialog dialog
     *
     * @param showTechnicalErrorDialog showTechnicalErrorDialog
     */
    public void setShowTechnicalErrorDialog(boolean showTechnicalErrorDialog) {
        this.showTechnicalErrorDialog = showTechnicalErrorDialog;
    }

    public boolean isShowTechnicalErrorDialog() {
        return showTechnicalErrorDialog;
    }

    /**
     * super.onDismiss runs first so the fragment is removed, and then the external listener is
     * told.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    /**
     * Source-only IntDef, so lint can check that ints annotated with DIALOG_KEY are one of these
     * keys. It leaves nothing in the compiled class.
     */
    @IntDef({LOGOUT, LEAVE_SUBJECT_REVIEW_OR_INTERACTIVE,
            POPUP_NOT_ALLOWED_FOR_ALTERNATE_QUESTION, CREATE_SIM_TEST_ALERT_DIALOG,
            CREATE_SIM_TEST_ALERT_FOR_NCLEX_FP_STUDENT, ERROR_FETCHING_PREVIOUS_TEST,
            RESCHEDULE_FLASHCARD, CUSTOM_STUDY, CREATE_CAT_ALERT_DIALOG, FEEDBACK_SUBMITTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DIALOG_KEY {
    }

    /**
     * Builds the flashcard reschedule form with up to three radio options and a days field. Apply
     * sends the chosen option, the days and the card position to the target fragment.
     */
    private void rescheduleFlashcard(Bundle savedInstanceState) {
        LayoutInflater layoutInflater =
                (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = layoutInflater.inflate(R.layout.flashcard_reschedule_dialog, null);
        RadioButton placeInNewCardQueueButton;
        RadioButton placeInReviewQueueButton;
        RadioButton placeEndOfNewCardQueueButton;
        final EditText numberOfDaysET;
        final TextView daysTextView;
        boolean isUserDeckSelected = false;
        if (getArguments() != null) {
            // The argument text must contain a space, and the part before the first space becomes
            // the header. For example, "A B" shows "Scheduled for A". Without a space,
            // substring(0, -1) throws, and onCreateDialog then shows the technical error dialog.
            if (getArguments().getString(QbankConstants.RESCHEDULE_FLASHCARD) != null) {
                String text =
                        getArguments().getString(QbankConstants.RESCHEDULE_FLASHCARD);
                String date = text.substring(0, text.indexOf(' '));
                ((CustomTextView) dialogLayout.findViewById(R.id.rescheduleFlashcardHeader)).setText("Scheduled " +
                        "for " +
                        "" + date);
            }
            if(getArguments().containsKey("IS_USER_DECK_SELECTED"))
                isUserDeckSelected = getArguments().getBoolean("IS_USER_DECK_SELECTED");
        }
        // A fresh dialog defaults to TYPE_2 when a user deck is selected and to TYPE_3 otherwise.
        // A restored dialog uses the saved id instead.
        if (savedInstanceState == null) {
            if (isUserDeckSelected) {
                rescheduleTypeId = QbankEnums.FlashcardRescheduleType.TYPE_2.getRescheduleTypeId();
            } else {
                rescheduleTypeId = QbankEnums.FlashcardRescheduleType.TYPE_3.getRescheduleTypeId();
            }
        } else {
            rescheduleTypeId = savedInstanceState.getInt("RESCHEDULE_RADIO_BUTTON_SELECTION");
        }

        placeInReviewQueueButton =
                (RadioButton) dialogLayout.findViewById(R.id.placeInReviewQueueRadioButton);
        placeEndOfNewCardQueueButton =
                (RadioButton) dialogLayout.findViewById(R.id.placeEndOfNewCardQueueRadioButton);
        placeInNewCardQueueButton =
                (RadioButton) dialogLayout.findViewById(R.id.placeInNewCardQueueRadioButton);
        numberOfDaysET = (EditText) dialogLayout.findViewById(R.id.numberOfDaysET);
        daysTextView = (TextView) dialogLayout.findViewById(R.id.daysTextView);

        // Without a user deck, the new card queue option replaces the end-of-queue option
        if (!isUserDeckSelected){
            placeInNewCardQueueButton.setVisibility(View.VISIBLE);
            placeEndOfNewCardQueueButton.setVisibility(View.GONE);
        }
        // Choosing TYPE_2 disables the days input and greys it and its label, because that option
        // takes no day count.
        if (placeEndOfNewCardQueueButton != null) {
            placeEndOfNewCardQueueButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        rescheduleTypeId =
                                QbankEnums.FlashcardRescheduleType.TYPE_2.getRescheduleTypeId();
                        numberOfDaysET.setEnabled(false);
                        numberOfDaysET.setTextColor(
                                getResources().getColor(R.color.gray_aeaeae));
                        daysTextView.setEnabled(false);
                        daysTextView.setTextColor(
                                getResources().getColor(R.color.gray_aeaeae));
                    }
                }
            });
        }
        // Choosing TYPE_1 enables the days input, focuses it, shows the keyboard, moves the cursor
        // to the end and restores black text.
        if (placeInReviewQueueButton != null) {
            placeInReviewQueueButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        rescheduleTypeId = QbankEnums.FlashcardRescheduleType.TYPE_1.getRescheduleTypeId();
                        numberOfDaysET.setEnabled(true);
                        numberOfDaysET.requestFocus();
                        CommonUtils.showKeyboard(getActivity());
                        if (numberOfDaysET.getText() != null) {
                            numberOfDaysET.setSelection(numberOfDaysET.getText().length());
                        }
                        numberOfDaysET.setTextColor(
                                getResources().getColor(R.color.black));
                        daysTextView.setEnabled(true);
                        daysTextView.setTextColor(
                                getResources().getColor(R.color.black));
                    }
                }
            });
        }
        // Choosing TYPE_3 disables and greys the days input, just as TYPE_2 does.
        if (placeInNewCardQueueButton != null) {
            placeInNewCardQueueButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        rescheduleTypeId =
                                QbankEnums.FlashcardRescheduleType.TYPE_3.getRescheduleTypeId();
                        numberOfDaysET.setEnabled(false);
                        numberOfDaysET.setTextColor(getResources().getColor(R.color.gray_aeaeae));
                        daysTextView.setEnabled(false);
                        daysTextView.setTextColor(getResources().getColor(R.color.gray_aeaeae));
                    }
                }
            });
        }
        ((CustomTextView) dialogLayout.findViewById(R.id.cancelButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.closeKeyBoard(getContext(), numberOfDaysET);
                alertDialog.dismiss();
            }
        });
        ((CustomTextView) dialogLayout.findViewById(R.id.applyButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.closeKeyBoard(getContext(), numberOfDaysET);
                // Options other than TYPE_1 always send 1 day. With TYPE_1, the field's number is
                // used, and an empty field just closes the dialog without a result.
                int numberOfDays = 1;
                if (rescheduleTypeId == QbankEnums.FlashcardRescheduleType.TYPE_1.getRescheduleTypeId() &&
                        numberOfDaysET != null) {
                    if (CommonUtils.isNullOrEmpty(numberOfDaysET.getText().toString())) {
                        CommonUtils.closeKeyBoard(getContext(), numberOfDaysET);
                        alertDialog.dismiss();
                        return;
                    }
                    numberOfDays = Integer.parseInt(numberOfDaysET.getText().toString());
                }
                // With no target fragment the apply button does nothing and the dialog stays open.
                if (getTargetFragment() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), FlashCardViewFragment.class);
                intent.putExtra("NUMBER_OF_DAYS", numberOfDays);
                intent.putExtra("RESCHEDULE_TYPE_ID", rescheduleTypeId);
                // FLASHCARD_POSITION comes from the arguments, so the caller must supply them for
                // this key.
                intent.putExtra("FLASHCARD_POSITION",
                        getArguments().getInt("FLASHCARD_POSITION"));
                getTargetFragment().onActivityResult(getTargetRequestCode(),
                        Activity.RESULT_OK, intent);
                alertDialog.dismiss();
            }
        });

        // The option is checked only after the listeners are attached, so the matching listener
        // fires and sets the days field's enabled state and colors. For example, a restored TYPE_1
        // re-enables the field.
        if (rescheduleTypeId == QbankEnums.FlashcardRescheduleType.TYPE_1.getRescheduleTypeId()) {
            placeInReviewQueueButton.setChecked(true);
        } else if (rescheduleTypeId == QbankEnums.FlashcardRescheduleType.TYPE_2.getRescheduleTypeId()) {
            placeEndOfNewCardQueueButton.setChecked(true);
        } else {
            placeInNewCardQueueButton.setChecked(true);
        }
        // The layout is attached only after all its listeners and its initial selection are in
        // place.
        alertDialog.setView(dialogLayout);
    }

    /**
     * Callback that onDismiss invokes once the dialog has closed.
     */
    public interface OnDialogDismissedListener {
        void onDialogDismissed();
    }

    /**
     * Shows the thank-you layout. This dialog, unlike the others, closes on an outside touch,
     * which overrides the earlier setCanceledOnTouchOutside(false).
     */
    private void showThankYouMsgDialog(){
        LayoutInflater layoutInflater =
                (LayoutInflater) requireActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = layoutInflater.inflate(R.layout.custom_dialog_thankyou_message,
                null);
        alertDialog.setCanceledOnTouchOutside(true);
        // A transparent decor background lets the inflated layout's own background show instead of
        // the dialog frame.
        alertDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        alertDialog.setView(dialogLayout);
    }
}
