package com.garritec.ui.customdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.garritec.R;
import com.garritec.adapters.AAMCScoreListAdapter;
import com.garritec.bean.AssessmentScore;
import com.garritec.bean.DownloadableFile;
import com.garritec.bean.SmartPathStatsKotlin;
import com.garritec.bean.State;
import com.garritec.bean.TestRecordKotlin;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.CreateEditDeckPopupLayoutBinding;
import com.garritec.databinding.CustomAamcScorePopUpLayoutBinding;
import com.garritec.databinding.CustomDurationSelectionLayoutBinding;
import com.garritec.databinding.CustomEditRecurringTaskPopUpLayoutBinding;
import com.garritec.databinding.CustomGotoAamcPopUpLayoutBinding;
import com.garritec.databinding.EditTestModeDialogBinding;
import com.garritec.databinding.ExtendTestTimePopupBinding;
import com.garritec.databinding.FlashcardQuizPopupLayoutBinding;
import com.garritec.databinding.PrevTestDialogBinding;
import com.garritec.databinding.SelectStatesCustomPopupBinding;
import com.garritec.databinding.SelectTestDateCustomPopupBinding;
import com.garritec.databinding.SmartpathPopupBinding;
import com.garritec.databinding.StateListPopupBinding;
import com.garritec.databinding.StudyDeckAsPopupForTabletBinding;
import com.garritec.databinding.StudyGuideDownloadDocFileCheckboxItemBinding;
import com.garritec.databinding.StudyGuideFileDownloadOptionsBinding;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnumsKotlin;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.SingleLiveEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * This class is used to display the app's popup windows (create deck, state selection, test
 * dates, study planner pickers, ...), chosen by the dialog key. Each clickable view of a popup
 * carries a tag that names its action; clicks are passed to the click listener, which reads the
 * tag (and, where the popup holds input, the popup's views).
 */
public class CustomPopupWindowFragment extends DialogFragment {

    // DIALOG_KEY VALUES
    public static final int RATE_APP = 1;
    public static final int EDIT_DECK = 3;
    public static final int CREATE_DECK = 4;
    public static final int EMAIL_VERIFICATION_PENDING = 5;
    public static final int EMAIL_VERIFICATION_SENT = 6;
    public static final int CPA_TBS_INFO = 8;
    public static final int EDIT_TEST_NAME = 10;
    public static final int STUDY_DECK = 14;
    public static final int CREATE_TEST_FROM_LECTURE = 17;
    public static final int SMART_PATH_STATS = 18;
    public static final int STATE_SELECTION = 19;
    public static final int PREVIOUS_TEST_OPTIONS = 20;
    public static final int EDIT_TEST_MODE = 21;
    public static final int TIME_ACCOMMODATION = 22;
    public static final int TEST_DATE = 24;
    public static final int DURATION_SELECTION = 25;
    public static final int FREQUENCY_WEEKDAY_SELECTION = 26;
    public static final int RECURRING_TASK_ACTION = 28;
    public static final int DOWNLOAD_DOCUMENTS = 29;
    public static final int FLASHCARD_QUIZ = 30;
    public static final int GO_TO_AAMC = 31;
    public static final int AAMC_SCORE = 32;

    // STATIC PROPERTIES
    public static final String TAG = "CUSTOM_POPUP_TAG";

    // INSTANCE PROPERTIES
    private int dialogKey;
    private View.OnClickListener clickListener;

    /**
     * States chosen in the state selection popup, by state id.
     */
    public Map<Integer, State> stateMap = new LinkedHashMap<>();
    /**
     * Names of the chosen states, comma separated.
     */
    public StringBuilder selectedStatesStringBuilder = new StringBuilder();
    /**
     * Step of the state selection popup: 0 selection, 1 confirmation, 2 saving.
     */
    public int currentStateSelectionScreen;
    /**
     * Position of the chosen date in the test date popup.
     */
    public int currTestDatePosition;
    private boolean isTestDateChosen;
    /**
     * Receives the updated deck of the study deck popup.
     */
    public SingleLiveEvent<Deck> updateDeckEvent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so the click listener and the
        // choices made in the popup survive a rotation.
        setRetainInstance(true);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        switch (dialogKey) {
            case RATE_APP:
                return buildRateAppView(args);
            case EDIT_DECK:
            case CREATE_DECK:
                return buildDeckView(inflater, container, args);
            case EMAIL_VERIFICATION_PENDING:
            case EMAIL_VERIFICATION_SENT:
                return buildEmailVerificationView();
            case CPA_TBS_INFO:
                return buildCpaTbsInfoView();
            case EDIT_TEST_NAME:
                return buildEditTestNameView(args);
            case STUDY_DECK:
                return buildStudyDeckView(inflater, container, args);
            case CREATE_TEST_FROM_LECTURE:
                return buildCreateTestFromLectureView();
            case SMART_PATH_STATS:
                return buildSmartPathView(inflater, container, args);
            case STATE_SELECTION:
                return buildStateSelectionView(inflater, container, args);
            case PREVIOUS_TEST_OPTIONS:
                return buildPreviousTestOptionsView(inflater, container, args);
            case EDIT_TEST_MODE:
                return buildEditTestModeView(inflater, container, args);
            case TIME_ACCOMMODATION:
                return buildTimeAccommodationView(inflater, container, args);
            case TEST_DATE:
                return buildTestDateView(inflater, container, args);
            case DURATION_SELECTION:
                return buildDurationView(inflater, container, args);
            case FREQUENCY_WEEKDAY_SELECTION:
                return buildFrequencyWeekdayView(args);
            case RECURRING_TASK_ACTION:
                return buildRecurringTaskView(inflater, container, args);
            case DOWNLOAD_DOCUMENTS:
                return buildDownloadDocumentsView(inflater, container, args);
            case FLASHCARD_QUIZ:
                return buildFlashcardQuizView(inflater, container, args);
            case GO_TO_AAMC:
                return buildGoToAamcView(inflater, container);
            case AAMC_SCORE:
                return buildAamcScoreView(inflater, container, args);
            default:
                return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tablets show the popup as a panel of a share of the screen width; phones use most of
        // the width.
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        if (dialog == null || activity == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = CommonUtils.getScaledWidth(CommonUtils.isTablet(activity) ? 0.6 : 0.9, activity);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        // A retained dialog fragment would otherwise lose its dialog on rotation.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Show the popup
     *
     * @param fragmentManager fragmentManager
     */
    public void show(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            show(fragmentManager, TAG);
        }
    }

    /**
     * Show the popup
     *
     * @param activity An activity that hosts the popup; this is used to find a FragmentManager
     */
    public void show(FragmentActivity activity) {
        // Shown only while the activity is resumed and not finishing or destroyed, so the fragment
        // is never committed after the state was saved.
        if (activity != null && !activity.isFinishing()
                && !activity.isDestroyed()
                && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            show(activity.getSupportFragmentManager(), TAG);
        }
    }

    /**
     * @param dialogKey a dialog key
     * @return A tag for a given dialogKey
     */
    public static String getTag(int dialogKey) {
        return TAG + dialogKey;
    }

    public void setDialogKey(int dialogKey) {
        this.dialogKey = dialogKey;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows the font icon of a downloadable file's type, in the type's colour.
     */
    @BindingAdapter("fileTypeIcon")
    public static void setFileTypeIcon(TextView textView, int fileTypeId) {
        QbankEnumsKotlin.StudyGuideDownloadableFileType fileType =
                QbankEnumsKotlin.StudyGuideDownloadableFileType.Companion.getFileType(fileTypeId);
        if (fileType != null && fileType.getFileTypeIcon() != null) {
            textView.setText(fileType.getFileTypeIcon());
            if (fileType.getFileTypeIconColor() != null) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), fileType.getFileTypeIconColor()));
            }
        } else {
            textView.setText(null);
        }
    }

    /**
     * Shows the name of a downloadable file's type.
     */
    @BindingAdapter("fileType")
    public static void setFileType(TextView textView, int fileTypeId) {
        QbankEnumsKotlin.StudyGuideDownloadableFileType fileType =
                QbankEnumsKotlin.StudyGuideDownloadableFileType.Companion.getFileType(fileTypeId);
        textView.setText(fileType != null ? fileType.getFileTypeDescription() : null);
    }

    /**
     * Tags the view with its action and passes its clicks to the click listener.
     */
    private void setAction(View view, String tag) {
        if (view == null) return;
        view.setTag(tag);
        view.setOnClickListener(this::onActionClick);
    }

    private void onActionClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void setCloseAction(View view) {
        if (view != null) {
            view.setOnClickListener(v -> dismiss());
        }
    }

    // region popups built in code

    private LinearLayout newPanel() {
        LinearLayout panel = new LinearLayout(requireContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtils.getScaledPixelValue(16, requireContext());
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        return panel;
    }

    private TextView addText(LinearLayout parent, CharSequence text, boolean isTitle) {
        TextView textView = new TextView(requireContext());
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        textView.setTextSize(isTitle ? 18 : 15);
        int padding = CommonUtils.getScaledPixelValue(8, requireContext());
        textView.setPadding(0, padding, 0, padding);
        parent.addView(textView);
        return textView;
    }

    private LinearLayout addButtonRow(LinearLayout parent) {
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.END);
        parent.addView(row);
        return row;
    }

    private Button addButton(LinearLayout row, String text, String tag) {
        Button button = new Button(requireContext());
        button.setText(text);
        setAction(button, tag);
        row.addView(button);
        return button;
    }

    private View buildRateAppView(Bundle args) {
        LinearLayout panel = newPanel();
        LinearLayout ratingLayout = new LinearLayout(requireContext());
        ratingLayout.setId(R.id.ratingLayout);
        ratingLayout.setOrientation(LinearLayout.VERTICAL);
        panel.addView(ratingLayout);
        String appName = args.getString("appName", "");
        addText(ratingLayout, "Enjoying " + appName + "?", true);
        addText(ratingLayout, "If you like the app, please take a moment to rate it.", false);
        LinearLayout ratingButtons = addButtonRow(ratingLayout);
        addButton(ratingButtons, "Not now", "cancel_rate");
        addButton(ratingButtons, "Send feedback", "rate_feedback");
        addButton(ratingButtons, "Rate", "rate_app");

        LinearLayout feedbackLayout = new LinearLayout(requireContext());
        feedbackLayout.setId(R.id.userFeedbackParentLayout);
        feedbackLayout.setOrientation(LinearLayout.VERTICAL);
        feedbackLayout.setVisibility(View.GONE);
        panel.addView(feedbackLayout);
        addText(feedbackLayout, "Tell us how we can improve", true);
        EditText feedbackEditText = new EditText(requireContext());
        feedbackEditText.setId(R.id.userFeedbackEditTxt);
        feedbackEditText.setMinLines(3);
        feedbackLayout.addView(feedbackEditText);
        LinearLayout feedbackButtons = addButtonRow(feedbackLayout);
        addButton(feedbackButtons, "Cancel", "cancel_usr_feedback");
        addButton(feedbackButtons, "Submit", "rate_usr_feedback");
        return panel;
    }

    private View buildEmailVerificationView() {
        LinearLayout panel = newPanel();
        LinearLayout buttons;
        if (dialogKey == EMAIL_VERIFICATION_PENDING) {
            addText(panel, "Email verification pending", true);
            addText(panel, "Please verify your email address using the link in the verification email we sent you.", false);
            buttons = addButtonRow(panel);
            addButton(buttons, "Update email", "PROFILE_SECTION");
            addButton(buttons, "Resend email", "RESEND_EMAIL");
        } else {
            addText(panel, "Verification email sent", true);
            addText(panel, "A new verification email has been sent. Please check your inbox.", false);
            buttons = addButtonRow(panel);
            addButton(buttons, "Update email", "PROFILE_SECTION");
            addButton(buttons, "OK", "OK");
        }
        return panel;
    }

    private View buildCpaTbsInfoView() {
        LinearLayout panel = newPanel();
        addText(panel, getString(R.string.tbs), true);
        addText(panel, "Task-based simulations can be taken on a tablet or a computer.", false);
        Button okButton = addButton(addButtonRow(panel), "OK", "OK");
        okButton.setId(R.id.okbtn);
        return panel;
    }

    private View buildEditTestNameView(Bundle args) {
        LinearLayout panel = newPanel();
        addText(panel, "Edit Test Name", true);
        EditText testNameEditText = new EditText(requireContext());
        testNameEditText.setId(R.id.editTestNameET);
        testNameEditText.setSingleLine(true);
        String testName = args.getString("TEST_NAME");
        testNameEditText.setText(testName != null ? Html.fromHtml(testName, Html.FROM_HTML_MODE_COMPACT) : null);
        panel.addView(testNameEditText);
        LinearLayout buttons = addButtonRow(panel);
        addButton(buttons, "Cancel", "CANCEL");
        addButton(buttons, "OK", "OK");
        return panel;
    }

    private View buildCreateTestFromLectureView() {
        LinearLayout panel = newPanel();
        addText(panel, "Test your knowledge", true);
        addText(panel, "Create a test from the questions of this lecture's topic.", false);
        CheckBox doNotShowAgain = new CheckBox(requireContext());
        doNotShowAgain.setText("Do not show again");
        setAction(doNotShowAgain, "DO_NOT_SHOW_AGAIN");
        panel.addView(doNotShowAgain);
        LinearLayout buttons = addButtonRow(panel);
        addButton(buttons, "Skip", "SKIP");
        addButton(buttons, "Create Test", "CREATE_TEST");
        return panel;
    }

    private View buildFrequencyWeekdayView(Bundle args) {
        LinearLayout panel = newPanel();
        boolean isForFrequency = args.getBoolean("isForFrequency", false);
        List<Integer> checkedIds = args.getIntegerArrayList("checkedIdsList");
        if (checkedIds == null) checkedIds = new ArrayList<>();
        addText(panel, isForFrequency ? getString(R.string.select_frequency) : "Select " + getString(R.string.weekday), true);
        if (isForFrequency) {
            for (QbankEnumsKotlin.CatchUpDayFrequency frequency : QbankEnumsKotlin.CatchUpDayFrequency.values()) {
                addSelectionItem(panel, frequency.getId(), frequency.getDescription(), checkedIds.contains(frequency.getId()));
            }
        } else {
            for (QbankEnumsKotlin.WeekDay weekDay : QbankEnumsKotlin.WeekDay.values()) {
                addSelectionItem(panel, weekDay.getId(), weekDay.getDescription(), checkedIds.contains(weekDay.getId()));
            }
        }
        Button doneButton = new Button(requireContext());
        doneButton.setText(getString(R.string.ok));
        setCloseAction(doneButton);
        addButtonRow(panel).addView(doneButton);
        return panel;
    }

    /**
     * A row of the frequency or week day popup: its id is the frequency or week day id, and its
     * icon shows whether it is chosen.
     */
    private void addSelectionItem(LinearLayout parent, int id, String name, boolean isChecked) {
        LinearLayout item = new LinearLayout(requireContext());
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setId(id);
        int padding = CommonUtils.getScaledPixelValue(12, requireContext());
        item.setPadding(0, padding, 0, padding);
        TextView nameView = new TextView(requireContext());
        nameView.setText(name);
        nameView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        item.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView icon = new TextView(requireContext());
        icon.setId(R.id.icon);
        icon.setText("\u2713");
        icon.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        item.addView(icon);
        setAction(item, "ITEM_ROOT");
        parent.addView(item);
    }

    // endregion

    // region popups with a layout

    private View buildDeckView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        CreateEditDeckPopupLayoutBinding binding = CreateEditDeckPopupLayoutBinding.inflate(inflater, container, false);
        Deck deck = BundleCompat.getParcelable(args, "DECK", Deck.class);
        binding.setDeck(deck);
        binding.nameTV.setText(dialogKey == CREATE_DECK ? "Create Deck" : "Edit Deck");
        binding.updateDeckButton.setText(dialogKey == CREATE_DECK ? "CREATE" : "UPDATE");
        if (deck != null) {
            binding.deckET.setText(deck.getDeckName().get());
        }
        // Each colour cell is tagged with its colour, in the order of the checkmarks of the layout.
        setAction(binding.createDeckIV06, "DECK_LIGHT_BLUE");
        setAction(binding.createDeckIV05, "DECK_LIGHT_RED");
        setAction(binding.createDeckIV03, "DECK_ORANGE");
        setAction(binding.createDeckIV08, "DECK_YELLOW");
        setAction(binding.createDeckIV09, "DECK_DARK_PINK");
        setAction(binding.createDeckIV02, "DECK_BLUE");
        setAction(binding.createDeckIV07, "DECK_GREY");
        setAction(binding.createDeckIV10, "DECK_DARK_RED");
        setAction(binding.createDeckIV04, "DECK_LIGHT_PINK");
        setAction(binding.createDeckIV01, "DECK_GREEN");
        setAction(binding.updateDeckButton, "UPDATE_DECK");
        binding.cancelDeckButton.setOnClickListener(v -> {
            CommonUtils.closeKeyBoard(getActivity(), binding.deckET);
            dismiss();
        });
        return binding.getRoot();
    }

    private View buildStudyDeckView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        StudyDeckAsPopupForTabletBinding binding = StudyDeckAsPopupForTabletBinding.inflate(inflater, container, false);
        binding.setDeck(BundleCompat.getParcelable(args, "DECK", Deck.class));
        setAction(binding.customStudyBtn, "CUSTOM_STUDY");
        setAction(binding.resetStudyBtn, "RESET_STUDY");
        setAction(binding.studyNowBtn, "STUDY_NOW");
        setAction(binding.emptyBtn, "EMPTY_DECK");
        setAction(binding.rebuildBtn, "REBUILD");
        setCloseAction(binding.headerCloseBtn);
        updateDeckEvent = new SingleLiveEvent<>();
        updateDeckEvent.observe(getViewLifecycleOwner(), binding::setDeck);
        return binding.getRoot();
    }

    private View buildSmartPathView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        SmartpathPopupBinding binding = SmartpathPopupBinding.inflate(inflater, container, false);
        binding.setSmartpathstats(new Gson().fromJson(args.getString("STATS"), SmartPathStatsKotlin.class));
        setAction(binding.scoreInfoImg, "SCORE_INFO");
        setAction(binding.qAttemptedInfoImg, "QUESTIONS_ATTEMPTED_INFO");
        setAction(binding.close, "CLOSE");
        return binding.getRoot();
    }

    private View buildStateSelectionView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        SelectStatesCustomPopupBinding binding = SelectStatesCustomPopupBinding.inflate(inflater, container, false);
        List<State> stateList = BundleCompat.getParcelableArrayList(args, "stateList", State.class);
        int numberOfStateSelectionAllowed = args.getInt("numberOfStateSelectionAllowed", 1);
        QbankApplication qbankApplication = CommonUtils.getApplicationContext(getContext());
        List<Integer> preSelectedStates = qbankApplication != null
                ? CourseFeatureUtils.getStates(qbankApplication.getSubscription()) : new ArrayList<>();
        int preSelectedCount = preSelectedStates != null ? preSelectedStates.size() : 0;
        binding.stateSelectionInstructionTextView.setText(preSelectedCount == 0
                ? getString(R.string.online_state_specific_flashcard, numberOfStateSelectionAllowed)
                : getString(R.string.additional_state_selection_state_based_flashcard, numberOfStateSelectionAllowed - preSelectedCount));
        setAction(binding.closeButton, "CLOSE");
        setAction(binding.selectLaterTextView, "SELECT_LATER");
        setAction(binding.continueButton, "CONTINUE");
        setAction(binding.goBackButton, "GO_BACK");
        setAction(binding.confirmButton, "CONFIRM");
        binding.stateItemView.setOnClickListener(v -> showStateList(binding, stateList, numberOfStateSelectionAllowed - preSelectedCount));
        updateSelectedStates(binding);
        // The step is kept across a rotation, so the same step is shown again.
        binding.stateSelectionLayout.setVisibility(currentStateSelectionScreen == 0 ? View.VISIBLE : View.GONE);
        binding.confirmLayout.setVisibility(currentStateSelectionScreen == 0 ? View.GONE : View.VISIBLE);
        binding.confirmedLayout.setVisibility(View.GONE);
        binding.selectedStateTextView.setText(selectedStatesStringBuilder.toString());
        binding.noteTextView.setText(Html.fromHtml(getString(R.string.confirmation_note), Html.FROM_HTML_MODE_COMPACT));
        return binding.getRoot();
    }

    /**
     * Lists the states to choose from; states saved before are shown chosen and cannot change.
     */
    private void showStateList(SelectStatesCustomPopupBinding binding, List<State> stateList, int numberOfStatesToChoose) {
        if (stateList == null || stateList.isEmpty()) return;
        StateListPopupBinding listBinding = StateListPopupBinding.inflate(LayoutInflater.from(requireContext()));
        List<String> names = new ArrayList<>();
        for (State state : stateList) names.add(state.getName());
        listBinding.stateListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listBinding.stateListView.setAdapter(new android.widget.ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < stateList.size(); i++) {
            State state = stateList.get(i);
            listBinding.stateListView.setItemChecked(i, state.isPreSelected() || stateMap.containsKey(state.getId()));
        }
        listBinding.stateListView.setOnItemClickListener((parent, view, position, id) -> {
            if (stateList.get(position).isPreSelected()) {
                listBinding.stateListView.setItemChecked(position, true);
            }
        });
        AlertDialog stateListDialog = new AlertDialog.Builder(requireContext()).setView(listBinding.getRoot()).create();
        listBinding.doneButton.setOnClickListener(v -> {
            stateMap.clear();
            for (int i = 0; i < stateList.size(); i++) {
                State state = stateList.get(i);
                boolean isChecked = listBinding.stateListView.isItemChecked(i) && !state.isPreSelected();
                state.setChecked(isChecked);
                if (isChecked) stateMap.put(state.getId(), state);
            }
            updateSelectedStates(binding);
            binding.errorTextView.setVisibility(stateMap.size() > numberOfStatesToChoose ? View.VISIBLE : View.GONE);
            binding.continueButton.setEnabled(!stateMap.isEmpty() && stateMap.size() <= numberOfStatesToChoose);
            stateListDialog.dismiss();
        });
        stateListDialog.show();
    }

    private void updateSelectedStates(SelectStatesCustomPopupBinding binding) {
        List<String> names = new ArrayList<>();
        for (State state : stateMap.values()) names.add(state.getName());
        selectedStatesStringBuilder = new StringBuilder(TextUtils.join(", ", names));
        binding.stateItemView.setText(names.isEmpty() ? "Select state" : selectedStatesStringBuilder.toString());
        binding.continueButton.setEnabled(!stateMap.isEmpty());
    }

    private View buildPreviousTestOptionsView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        PrevTestDialogBinding binding = PrevTestDialogBinding.inflate(inflater, container, false);
        TestRecordKotlin testRecord = BundleCompat.getParcelable(args, "testRecord", TestRecordKotlin.class);
        boolean isSim = args.getBoolean("isSim", false);
        boolean isExamSim = args.getBoolean("isExamSim", false);
        boolean isEnded = testRecord != null && testRecord.isEnded();
        if (testRecord != null && testRecord.getTestName() != null) {
            binding.testTitle.setText(Html.fromHtml(testRecord.getTestName(), Html.FROM_HTML_MODE_COMPACT));
        }
        // An ended test is reviewed; any other is resumed. Sims and exam sims keep their mode
        // and name.
        binding.resumeTestLayout.setVisibility(isEnded ? View.GONE : View.VISIBLE);
        binding.startReviewLayout.setVisibility(isEnded ? View.VISIBLE : View.GONE);
        binding.resultsAnalysisLayout.setVisibility(isEnded ? View.VISIBLE : View.GONE);
        binding.editTestModeLayout.setVisibility(isSim || isExamSim ? View.GONE : View.VISIBLE);
        binding.editTestNameLayout.setVisibility(isSim || isExamSim ? View.GONE : View.VISIBLE);
        setAction(binding.prevDialogResumeBtn, "RESUME_TEST");
        setAction(binding.startReviewBtn, "START_REVIEW");
        setAction(binding.resultsAnalysisBtn, "RESULTS_ANALYSIS");
        setAction(binding.editTestMode, "EDIT_TEST_MODE");
        setAction(binding.editTestNameBtn, "EDIT_TEST_NAME");
        setAction(binding.prevDialogCancelBtn, "CANCEL");
        return binding.getRoot();
    }

    private View buildEditTestModeView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        EditTestModeDialogBinding binding = EditTestModeDialogBinding.inflate(inflater, container, false);
        int testModeId = args.getInt("testModeId", QbankEnums.TestMode.UNTIMED.getTestModeId());
        binding.tutorSwitchButton.setChecked(testModeId == QbankEnums.TestMode.TUTOR.getTestModeId()
                || testModeId == QbankEnums.TestMode.TIMEDTUTOR.getTestModeId());
        binding.timedSwitchButton.setChecked(testModeId == QbankEnums.TestMode.TIMED.getTestModeId()
                || testModeId == QbankEnums.TestMode.TIMEDTUTOR.getTestModeId());
        binding.confirmLayout.setVisibility(View.GONE);
        // A practice session that has not started yet starts with the chosen mode.
        boolean isPracticeSessionNotStarted = args.getBoolean("isPracticeSessionNotStarted", false);
        binding.confirmBtn.setText(isPracticeSessionNotStarted ? "Start" : "Confirm");
        setAction(binding.confirmBtn, isPracticeSessionNotStarted ? "START" : "CONFIRM");
        setAction(binding.cancelButton, "CANCEL");
        return binding.getRoot();
    }

    private View buildTimeAccommodationView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        ExtendTestTimePopupBinding binding = ExtendTestTimePopupBinding.inflate(inflater, container, false);
        // Accommodation type ids start at 1, radio button indexes at 0.
        int selectedIndex = args.getInt("SELECTED_TIME_ACCOMMODATION", 1) - 1;
        if (selectedIndex >= 0 && selectedIndex < binding.selectedTimeRadioGroup.getChildCount()) {
            binding.selectedTimeRadioGroup.check(binding.selectedTimeRadioGroup.getChildAt(selectedIndex).getId());
        }
        setAction(binding.applyButton, "APPLY");
        setAction(binding.cancelButton, "CANCEL");
        return binding.getRoot();
    }

    private View buildTestDateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        SelectTestDateCustomPopupBinding binding = SelectTestDateCustomPopupBinding.inflate(inflater, container, false);
        List<String> testDates = args.getStringArrayList("TEST_DATES");
        String defaultSelectDate = args.getString("DEFAULT_SELECT_DATE");
        ObservableBoolean isConfirmBtnEnabled = new ObservableBoolean(false);
        binding.setIsConfirmBtnEnabled(isConfirmBtnEnabled);
        binding.testDateHeaderTv.setText("Select Test Date");
        // The stored date is shown until the user picks another one; the choice is kept across a
        // rotation.
        if (!isTestDateChosen && testDates != null && testDates.contains(defaultSelectDate)) {
            currTestDatePosition = testDates.indexOf(defaultSelectDate);
        }
        if (testDates != null && (isTestDateChosen || testDates.contains(defaultSelectDate))
                && currTestDatePosition < testDates.size()) {
            binding.testDateSelectSpinner.setText(testDates.get(currTestDatePosition));
        } else {
            binding.testDateSelectSpinner.setText("Select");
        }
        setConfirmEnabled(binding, isConfirmBtnEnabled, isTestDateChosen && testDates != null
                && !testDates.get(currTestDatePosition).equals(defaultSelectDate));
        binding.testDateSelectSpinner.setOnClickListener(v -> {
            if (testDates == null || testDates.isEmpty()) return;
            new AlertDialog.Builder(requireContext())
                    .setItems(testDates.toArray(new String[0]), (dialog, which) -> {
                        isTestDateChosen = true;
                        currTestDatePosition = which;
                        binding.testDateSelectSpinner.setText(testDates.get(which));
                        setConfirmEnabled(binding, isConfirmBtnEnabled, !testDates.get(which).equals(defaultSelectDate));
                    }).show();
        });
        setAction(binding.confirmBtn, "CONFIRM");
        setAction(binding.closeTestDatePopup, "CLOSE");
        return binding.getRoot();
    }

    private static void setConfirmEnabled(SelectTestDateCustomPopupBinding binding, ObservableBoolean isConfirmBtnEnabled, boolean isEnabled) {
        isConfirmBtnEnabled.set(isEnabled);
        binding.confirmBtn.setEnabled(isEnabled);
    }

    private View buildDurationView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        CustomDurationSelectionLayoutBinding binding = CustomDurationSelectionLayoutBinding.inflate(inflater, container, false);
        binding.hourPicker.setMinValue(0);
        binding.hourPicker.setMaxValue(23);
        binding.hourPicker.setValue(args.getInt("selectedHourValue", 1));
        binding.minutesPicker.setMinValue(0);
        binding.minutesPicker.setMaxValue(59);
        binding.minutesPicker.setValue(args.getInt("selectedMinuteValue", 0));
        setAction(binding.positiveActionButton, "POSITIVE_ACTION_BUTTON");
        setAction(binding.negativeActionButton, "NEGATIVE_ACTION_BUTTON");
        return binding.getRoot();
    }

    private View buildRecurringTaskView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        CustomEditRecurringTaskPopUpLayoutBinding binding = CustomEditRecurringTaskPopUpLayoutBinding.inflate(inflater, container, false);
        // The action id is the ordinal of StudyPlannerViewModel.RecurringTaskAction: 0 edit, 1 delete.
        boolean isDelete = args.getInt("RECURRING_TASK_ACTION_ID", 0) == 1;
        binding.headerTv.setText(isDelete ? "Delete recurring task" : "Edit recurring task");
        binding.radioGroup.check(R.id.thisTaskRB);
        setAction(binding.positiveActionButton, "POSITIVE_ACTION_BUTTON");
        setAction(binding.negativeActionButton, "NEGATIVE_ACTION_BUTTON");
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private View buildDownloadDocumentsView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        StudyGuideFileDownloadOptionsBinding binding = StudyGuideFileDownloadOptionsBinding.inflate(inflater, container, false);
        binding.setTopicName(args.getString("TOPIC_NAME"));
        // The caller's list is passed in the bundle and the choices are made on its items.
        List<DownloadableFile> files = (List<DownloadableFile>) args.getSerializable("DOCS_LIST");
        List<StudyGuideDownloadDocFileCheckboxItemBinding> itemBindings = new ArrayList<>();
        if (files != null) {
            for (DownloadableFile file : files) {
                StudyGuideDownloadDocFileCheckboxItemBinding itemBinding =
                        StudyGuideDownloadDocFileCheckboxItemBinding.inflate(inflater, binding.fileOptionsContainer, true);
                itemBinding.setFile(file);
                itemBinding.fileCheckbox.setOnClickListener(v -> {
                    file.setSelected(itemBinding.fileCheckbox.isChecked());
                    binding.selectAllCheckbox.setChecked(areAllSelected(files));
                });
                itemBindings.add(itemBinding);
            }
            binding.selectAllCheckbox.setChecked(areAllSelected(files));
            binding.selectAllCheckbox.setOnClickListener(v -> {
                for (int i = 0; i < files.size(); i++) {
                    files.get(i).setSelected(binding.selectAllCheckbox.isChecked());
                    itemBindings.get(i).setFile(files.get(i));
                    itemBindings.get(i).executePendingBindings();
                }
            });
        }
        setAction(binding.closeButton, "CLOSE");
        setAction(binding.downloadButton, "DOWNLOAD");
        return binding.getRoot();
    }

    private static boolean areAllSelected(List<DownloadableFile> files) {
        for (DownloadableFile file : files) {
            if (!file.isSelected()) return false;
        }
        return !files.isEmpty();
    }

    private View buildFlashcardQuizView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        FlashcardQuizPopupLayoutBinding binding = FlashcardQuizPopupLayoutBinding.inflate(inflater, container, false);
        binding.setDeck(BundleCompat.getParcelable(args, "CURRENT_DECK", Deck.class));
        int statusId = args.getInt("FLASHCARD_QUIZ_STATUS_ID", QbankEnumsKotlin.FlashcardQuizStatus.Start.getFlashcardQuizStatusId());
        boolean isLessonFinished = args.getBoolean("IS_LESSON_FINISHED", false);
        // The action button's text is also its tag: start, resume, or, once every card is
        // reviewed, mark the lesson complete.
        String action = null;
        if (statusId == QbankEnumsKotlin.FlashcardQuizStatus.Start.getFlashcardQuizStatusId()) {
            action = getString(R.string.start_quiz);
        } else if (statusId == QbankEnumsKotlin.FlashcardQuizStatus.Resume.getFlashcardQuizStatusId()) {
            action = getString(R.string.resume_quiz);
        } else if (!isLessonFinished) {
            action = "Mark Lesson as Complete";
        }
        if (action != null) {
            binding.actionBtn.setText(action);
            setAction(binding.actionBtn, action);
        } else {
            binding.actionBtn.setVisibility(View.GONE);
        }
        binding.flashcardQuizStatusLabel.setText(getString(R.string.flashcard_quiz));
        setAction(binding.resetBtn, "RESET");
        setAction(binding.closeDialogButton, "CANCEL");
        return binding.getRoot();
    }

    private View buildGoToAamcView(LayoutInflater inflater, ViewGroup container) {
        CustomGotoAamcPopUpLayoutBinding binding = CustomGotoAamcPopUpLayoutBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(getString(R.string.aamc_exam_with_superscript));
        binding.tvDescription.setText("You will be taken to the AAMC website to take the practice exam.");
        // The choice is kept in the activity's preferences, which the caller reads before opening
        // the popup again.
        binding.checkBoxDoNotShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (getActivity() != null) {
                getActivity().getPreferences(Context.MODE_PRIVATE).edit().putBoolean("DO_NOT_SHOW_CHECKED", isChecked).apply();
            }
        });
        setAction(binding.btnClose, "CANCEL");
        setAction(binding.btnContinue, "CONTINUE");
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private View buildAamcScoreView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        CustomAamcScorePopUpLayoutBinding binding = CustomAamcScorePopUpLayoutBinding.inflate(inflater, container, false);
        // The caller's score list is passed in the bundle and edited in place.
        List<AssessmentScore> scores = (List<AssessmentScore>) args.getSerializable("score");
        if (scores == null) scores = new ArrayList<>();
        AAMCScoreListAdapter adapter = new AAMCScoreListAdapter(scores, total -> {
            binding.tvTotalScore.setText(total > 0 ? String.valueOf(total) : "");
            return Unit.INSTANCE;
        });
        binding.rvScores.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvScores.setAdapter(adapter);
        binding.ErrorInfoTv.setVisibility(View.GONE);
        final List<AssessmentScore> scoreList = scores;
        binding.btnClear.setOnClickListener(v -> {
            for (AssessmentScore score : scoreList) {
                score.setGroupScore(-1);
                score.setFilled(false);
            }
            binding.tvTotalScore.setText("");
            adapter.notifyDataSetChanged();
        });
        setAction(binding.btnSave, "SAVE");
        setAction(binding.btnClose, "CANCEL");
        return binding.getRoot();
    }

    // endregion
}
