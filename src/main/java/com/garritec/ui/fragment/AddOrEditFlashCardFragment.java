/*
 * Hosts a WebView-based editor for creating or editing one flashcard, with a front side, a back
 * side, a tag field and a spinner for choosing the deck. Setup runs in onActivityCreated:
 * arguments and any saved state are read, the card's texts are prepared, an HTML page with
 * Summernote editors is built and loaded, and the deck spinner, click listener and view-model
 * observers are wired. Saving asks the page's script for the current texts as JSON, fills the
 * Flashcard and hands it to GetDecksViewModel, whose done events then close the screen. Card
 * content survives recreation and backgrounding because the page calls back into
 * AddEditFlashCardInterface, which parks texts on the application object or on the shared
 * savedFlashcard.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.DeckListAdapter;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.databinding.AddEditFlashcardFragmentBinding;
import com.garritec.listeners.AddEditFlashcardListener;
import com.garritec.listeners.GoBackInterface;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.FlashcardFiltersForTestViewModel;
import com.garritec.viewmodel.GetDecksViewModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the activity's GoBackInterface while resumed, so back navigation goes through
 * goBack and can prompt to save.
 */
public class AddOrEditFlashCardFragment extends Fragment implements GoBackInterface {

    /**
     * Passed to setCurrentFragment and used as the tag for logged events.
     */
    public static final String TAG = "AddOrEditFlashCardFragment";
    private QbankApplication qbankApplication;
    /**
     * frontText and backText hold the HTML placed in each side of the page; addTextToFlashcard
     * holds the TEXT_TO_ADD argument, inserted into one side when addToExistingCard is set on the
     * shared view model.
     */
    private String frontText, backText, addTextToFlashcard;
    private String titleTag;
    private int qbankId;
    /**
     * Set by page edits, swaps, deck changes and inserted text; goBack prompts to save while it is
     * true, and it is carried across recreation in the saved state.
     */
    private boolean isFlashCardDirty = false;
    private GetDecksViewModel getDecksViewModel;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    /**
     * Id of a FlashcardColorMode that picks the page colors, the body class and the adapter
     * styling; the COLOR_MODE argument overrides the white default.
     */
    private int colorMode = QbankEnums.FlashcardColorMode.WHITE.getColorModeId();
    private AddEditFlashcardFragmentBinding binding;
    private Flashcard flashcard;
    private CustomWebview16Above flashCardWebView;
    /**
     * Point size written into the page's body and table styles; set in loadWebViewSettings, which
     * runs before the HTML is built.
     */
    private int CURRENT_FONTSIZE;
    /**
     * When true, onPause copies the card into the shared savedFlashcard; turned on in test mode
     * and cleared once the card is saved, updated or discarded.
     */
    private boolean saveFlashcardData;
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * True for an existing card (nonzero id), passed to GetDecksViewModel.initialize; forced false
     * on restore because the saved deck position takes precedence.
     */
    private boolean checkForSelectedPosition = false;
    /**
     * Kept so onPause can dismiss the empty-card alert while it is showing.
     */
    private AlertDialog alertDialog;
    private boolean isStudyMode;
    private FlashcardFiltersForTestViewModel flashcardFiltersForTestViewModel;

    public AddOrEditFlashCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application context can't be obtained, the user is sent to login and the rest of
        // setup is skipped.
        this.qbankApplication = CommonUtils.getApplicationContext(getActivity());
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return;
        }
        // qbankId decides which extra stylesheets the page links; topLevelProduct goes to the deck
        // adapter and is exposed to the page's scripts.
        this.qbankId = qbankApplication.getSubscription().getqBankId();
        topLevelProduct = CommonUtils.getTopLevelProduct(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clears texts left from an earlier view of this instance, so initializeFlashCardVariables
        // starts only from the card or the saved state.
        resetData();
        binding = AddEditFlashcardFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All setup below is skipped when the activity is gone or finishing, leaving the view
        // models and views unset.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            CommonUtils.hideAllToolbarOptions(getActivity());
            CommonUtils.setTabVisibility(getActivity(), View.GONE);
            if (getActivity() instanceof SubscriptionActivity) {
                // Posted to the root view's message queue, so the drawer is locked after the
                // current callback returns.
                binding.getRoot().post(() -> ((SubscriptionActivity) getActivity()).setDrawerLocked());
            }
            if (((ParentActivity) getActivity()).getSupportActionBar() != null)
                ((ParentActivity) getActivity()).getSupportActionBar().setTitle("Flashcards");
            // The deck and filter view models are scoped to the activity, so deck lists, counts
            // and savedFlashcard are shared with other screens of that activity; GetDecksViewModel
            // is scoped to this fragment.
            this.deckWithFlashcardsViewModel = ViewModelProviders.of(getActivity()).get(DeckWithFlashcardsViewModel.class.getCanonicalName(), DeckWithFlashcardsViewModel.class);
            this.flashcardFiltersForTestViewModel = ViewModelProviders.of(getActivity()).get(FlashcardFiltersForTestViewModel.class.getCanonicalName(), FlashcardFiltersForTestViewModel.class);
            this.getDecksViewModel = ViewModelProviders.of(this).get(GetDecksViewModel.class.getCanonicalName(), GetDecksViewModel.class);
            getDecksViewModel.isTestMode = deckWithFlashcardsViewModel.isTestMode.get();
            getDecksViewModel.initializeApiService(qbankApplication.getApiService());
            // Must run before flashcard is read on the next lines; a FLASHCARD argument is
            // required because flashcard is dereferenced unconditionally.
            getDataFromBundle();
            getDecksViewModel.contentId = deckWithFlashcardsViewModel.contentId;
            checkForSelectedPosition = flashcard.getFlashcardId().get() != 0;
            // In test mode, onPause stashes the card into the shared savedFlashcard.
            if (getDecksViewModel.isTestMode) {
                saveFlashcardData = true;
            }
            // A restore keeps the deck chosen before recreation and the dirty flag, instead of the
            // card's own deck.
            if (savedInstanceState != null) {
                checkForSelectedPosition = false;
                getDecksViewModel.selectedPosition.set(savedInstanceState.getInt("SELECTED_DECK_POSITION", 0));
                isFlashCardDirty = savedInstanceState.getBoolean("IS_FLASH_CARD_DATA_UPDATED");
            } else if (flashcard.getFlashcardId().get() == 0) {
                getDecksViewModel.selectedPosition.set(deckWithFlashcardsViewModel.selectedDeckPosition <= deckWithFlashcardsViewModel.deckList.size() - 1 ?
                        deckWithFlashcardsViewModel.selectedDeckPosition : 0);
            }
            // setViews relies on the selected position set above; the toolbar is configured last.
            setViews(savedInstanceState);
            initializeToolBar();
        }
    }

    private void getDataFromBundle() {
        // Each key is optional; an absent key leaves the field default (null card, white color
        // mode, not study mode).
        if (getArguments() != null) {
            if (getArguments().containsKey("FLASHCARD"))
                this.flashcard = getArguments().getParcelable("FLASHCARD");
            if (getArguments().containsKey("TEXT_TO_ADD"))
                this.addTextToFlashcard = getArguments().getString("TEXT_TO_ADD");
            if (getArguments().containsKey("COLOR_MODE"))
                this.colorMode = getArguments().getInt("COLOR_MODE");
            if (getArguments().containsKey("IS_STUDY_MODE"))
                this.isStudyMode = getArguments().getBoolean("IS_STUDY_MODE");
            // Only the presence of REOPEN_FLASHCARD matters; its value is never read, and it marks
            // the card dirty so leaving prompts to save.
            if (getArguments().containsKey("REOPEN_FLASHCARD"))
                this.isFlashCardDirty = true;
        }
    }

    private void setViews(Bundle savedInstanceState) {
        // Texts must be prepared first because getContentInHTMLView reads them.
        initializeFlashCardVariables(savedInstanceState);
        // Outside test mode, when the list was opened from a search or filter, the shared
        // deck-with-flashcards list is rebuilt for this card's deck before GetDecksViewModel is
        // initialized from it.
        if (!deckWithFlashcardsViewModel.isTestMode.get() && flashcard.getDeck().get() != null && (deckWithFlashcardsViewModel.isSearchMode || deckWithFlashcardsViewModel.isFilterMode)) {
            deckWithFlashcardsViewModel.setDeckWithFlashcardsList(flashcard.getDeck().get().getDeckId().get(), false);
        }
        getDecksViewModel.initialize(flashcard, deckWithFlashcardsViewModel.deckWithFlashcardsList, deckWithFlashcardsViewModel.flashcardList, deckWithFlashcardsViewModel.deckList, checkForSelectedPosition);
        binding.setViewmodel(getDecksViewModel);
        binding.setSelectedPosition(getDecksViewModel.selectedPosition);
        binding.addEditFlashcardLayout.requestFocus();
        if (!CommonUtils.isNull(flashcard)) {
            // A nonzero id means an existing card, so the button reads Update; id 0 reads Save.
            if (flashcard.getFlashcardId().get() != 0) {
                binding.updateFlashCard.setText(R.string.update);
            } else {
                binding.updateFlashCard.setText(R.string.save);
            }
            binding.setFlashCard(flashcard);
            binding.setIsStudyMode(isStudyMode);
            // In study mode no spinner adapter or deck-selection listener is installed.
            if (!isStudyMode) {
                initializeAdapter();
            }
            initializeListeners();
            initializeObservers();
            this.flashCardWebView = binding.flashCardWebViewText16Above;
            flashCardWebView.setBackgroundColor(this.getActivity().getResources().getColor(R.color.transparent_background));
            // Settings and clients are installed before loading, so onPageFinished fires for this
            // page load.
            loadWebViewSettings();
            loadWebViewWithHtmlContent();
        }
    }

    private void initializeToolBar() {
        // Does nothing when the activity has no toolbar view; the back button routes through
        // goBack so unsaved changes can prompt.
        if (getActivity() != null && getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            CommonUtils.showHideGone(toolbar.findViewById(R.id.clChapterDetailsHeader), true);
            CommonUtils.showHideGone(toolbar.findViewById(R.id.subjectName), true);
            ((TextView) toolbar.findViewById(R.id.subjectName)).setText(R.string.flashcards);
            CommonUtils.showHideGone(toolbar.findViewById(R.id.backToChapterList), true);
            toolbar.findViewById(R.id.backToChapterList).setOnClickListener(view -> goBack());
        }
    }

    private void initializeAdapter() {
        // Spinner position 0 is the create-deck entry, so spinner position p maps to deck index p
        // - 1 in GetDecksViewModel.list; the adapter is built with an empty list and starts on
        // selectedPosition.
        DeckListAdapter arrayAdapter = new DeckListAdapter(getActivity(), R.layout.flashcard_spinner_item, new ArrayList<>(0), getDecksViewModel.selectedPosition.get(), topLevelProduct, colorMode);
        arrayAdapter.setDropDownViewResource(R.layout.flashcard_dropdown_textview);
        binding.deckNameSpinner.setAdapter(arrayAdapter);
        binding.deckNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, final int position, long id) {
                // Any selection other than the current deck marks the card dirty, including
                // position 0; for example, with selectedPosition 2, choosing spinner position 3
                // leaves it clean and position 1 makes it dirty.
                if (getDecksViewModel.selectedPosition.get() != (position - 1)) {
                    isFlashCardDirty = true;
                }
                if (position != 0) {
                    arrayAdapter.setSelectedPosition(position);
                    // Only new cards update the remembered deck, so the next new card opens on the
                    // same deck; editing an existing card leaves it unchanged.
                    if (flashcard.getFlashcardId().get() == 0) {
                        deckWithFlashcardsViewModel.selectedDeckPosition = position - 1;
                    }
                    getDecksViewModel.selectedPosition.set(position - 1);
                } else {
                    // Choosing the create entry puts the spinner back on the current deck, then
                    // opens the create-deck popup; the selection only moves once the insert
                    // finishes.
                    parent.setSelection(getDecksViewModel.selectedPosition.get() + 1);
                    createNewDeck();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fires after a deck is inserted: the deck is appended to the shared deckList and the last
        // entry of list is selected; for example, a list of 4 gives selectedPosition 3 and spinner
        // position 4.
        getDecksViewModel.doneInsertDeckEvent.observe(getViewLifecycleOwner(), deck -> {
            flashcardFiltersForTestViewModel.isNewDeckAdded = true;
            deckWithFlashcardsViewModel.deckList.add(deck);
            getDecksViewModel.selectedPosition.set(getDecksViewModel.list.size() - 1);
            arrayAdapter.setSelectedPosition(getDecksViewModel.selectedPosition.get() + 1);
            binding.deckNameSpinner.setSelection(arrayAdapter.getSelectedPosition());
        });
    }

    private void initializeListeners() {
        // Bound through data binding as the layout's clickListener variable.
        AddEditFlashcardListener addEditFlashcardListener = new AddEditFlashcardListener() {
            @Override
            public void onClickUpdateOrSaveFlashCard(Flashcard flashCard) {
                updateOrSaveCurrentFlashCard(flashCard);
            }

            @Override
            public void onClickFlipFlashCard(Flashcard flashCard) {
                CommonViewUtils.flipflashCard(binding.webViewContainer, flashCard);
            }

            @Override
            public void onClickSwapFlashCard(final Flashcard flashCard) {
                // The swap itself happens in the page's script; this side only records that the
                // card changed.
                flashCardWebView.evaluateJavascript("swapFlashCardContent()", null);
                if (!isFlashCardDirty) {
                    isFlashCardDirty = true;
                }
            }

            @Override
            public void onClickFlashcardFrontView(Flashcard flashCard) {
                // Tapping the front shows the front and tapping the back shows the back; a tap on
                // the side already showing does nothing.
                if (flashCard.getFlipped().get()) {
                    flashCard.setFlipped(!flashCard.getFlipped().get());
                }
            }

            @Override
            public void onClickFlashcardBackView(Flashcard flashCard) {
                if (!flashCard.getFlipped().get()) {
                    flashCard.setFlipped(!flashCard.getFlipped().get());
                }
            }
        };
        binding.setVariable(BR.clickListener, addEditFlashcardListener);
    }

    private void initializeObservers() {
        // Only one custom dialog is shown at a time, and a null exception is ignored.
        // Non-technical errors show their title and message with a single OK button; technical
        // ones show the generic technical-error dialog.
        getDecksViewModel.exception.observe(getViewLifecycleOwner(), exception -> {
            if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && exception != null) {
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                if (!exception.isTechnicalError()) {
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                    if (!CommonUtils.isNullOrEmpty(exception.getTitle()))
                        customDialogFragment.setTitle(exception.getTitle());
                    customDialogFragment.setMessage(exception.getMessage());
                    customDialogFragment.setDisplayNegativeButton(false);
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true);
                }
                customDialogFragment.show(getActivity());
            }
        });
        getDecksViewModel.doneSaveEvent.observe(getViewLifecycleOwner(), saveEvent -> {
            // A new card raises the shared flashcard count by one; clearing the saved data before
            // leaving keeps onPause from stashing the card again.
            deckWithFlashcardsViewModel.changeFlashcardCount(1);
            resetSavedData(this);
            ((ParentActivity) getActivity()).backOrClose();
        });
        getDecksViewModel.doneUpdateEvent.observe(getViewLifecycleOwner(), isDeckChanged -> {
            // A true payload means the card moved to another deck, so the category count drops by
            // one; null or false leaves the count as it is.
            if (isDeckChanged != null && isDeckChanged) {
                deckWithFlashcardsViewModel.totalFlashcardCountForCategory--;
            }
            // Cleared before leaving so onPause does not stash a card that is already stored.
            saveFlashcardData = false;
            deckWithFlashcardsViewModel.savedFlashcard = null;
            ((ParentActivity) getActivity()).backOrClose();
            CommonUtils.closeKeyBoard(getActivity(), binding.flashCardWebViewText16Above);
        });
    }

    private void updateOrSaveCurrentFlashCard(final Flashcard currentFlashcard) {
        ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "save_or_update_card", null);
        // The page returns its texts through evaluateJavascript, whose callback runs later on the
        // UI thread, so the save happens after this method has returned.
        flashCardWebView.evaluateJavascript("fetchFrontCardTextKitKatAbove()", value -> {
            if (!CommonUtils.isNullOrEmpty(value)) {
                // Only the span from the first { to the last } is parsed. No braces, or an empty
                // object such as {} (end minus start equals 1), skips the save silently, as does a
                // JSONException.
                int startIndex = value.indexOf("{");
                int endIndex = value.lastIndexOf("}");
                if (startIndex != -1 && endIndex != -1 && endIndex - startIndex != 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(value.substring(value.indexOf("{"), value.lastIndexOf("}") + 1));
                        // When the page reports the card as empty, an alert is shown and nothing
                        // is saved.
                        if (jsonObject.getBoolean("isFlashCardEmpty")) {
                            alertEmptyFlashCardDialog();
                        } else {
                            currentFlashcard.setBackText(jsonObject.getString("backText"));
                            currentFlashcard.setFrontText(jsonObject.getString("frontText"));
                            currentFlashcard.setTags(jsonObject.getString("titleText"));
                            // -1 means the deck did not change; otherwise it carries the id of the
                            // deck the card is leaving.
                            int oldDeckId = -1;
                            // The deck chosen in the spinner, looked up by index into list.
                            Deck newDeck = getDecksViewModel.list.get(getDecksViewModel.selectedPosition.get());
                            // A new card (id 0) takes the chosen deck and is inserted;
                            // doneSaveEvent then closes the screen.
                            if (currentFlashcard.getFlashcardId().get() == 0) {
                                currentFlashcard.setDeck(newDeck);
                                getDecksViewModel.saveFlashCard(currentFlashcard);
                            } else {
                                // An existing card moved to another deck is flagged
                                // FLASHCARD_DECK_CHANGED and its old deck id is passed along;
                                // doneUpdateEvent then closes the screen.
                                if (currentFlashcard.getDeck().get().getDeckId().get() != newDeck.getDeckId().get()) {
                                    currentFlashcard.flashcardEvent = QbankEnums.FlashcardEvent.FLASHCARD_DECK_CHANGED;
                                    oldDeckId = currentFlashcard.getDeck().get().getDeckId().get();
                                    currentFlashcard.setDeck(newDeck);
                                }
                                getDecksViewModel.updateFlashCard(currentFlashcard, oldDeckId, isStudyMode);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initializeFlashCardVariables(Bundle savedInstanceState) {
        // A fresh start takes content from the card. Media on a side is turned into an img tag in
        // that side's text and the media is cleared, so the image becomes part of the editable
        // HTML and is not converted again.
        if (savedInstanceState == null) {
            if (!CommonUtils.isNull(flashcard.getFrontMedia().get())) {
                frontText = createFlashCardMedia(flashcard.getFrontMedia().get().getFilePath());
                flashcard.setFrontText(frontText);
                flashcard.setFrontMedia(null);
            } else {
                frontText = flashcard.getFrontText().get();
            }

            if (!CommonUtils.isNull(flashcard.getBackMedia().get())) {
                backText = createFlashCardMedia(flashcard.getBackMedia().get().getFilePath());
                flashcard.setBackText(backText);
                flashcard.setBackMedia(null);
            } else {
                backText = flashcard.getBackText().get();
            }
            // The card's own tags win; otherwise the shared defaultTag is used, and with neither
            // set titleTag stays null.
            if (!CommonUtils.isNullOrEmpty(flashcard.getTags().get())) {
                this.titleTag = flashcard.getTags().get();
            } else if (deckWithFlashcardsViewModel.defaultTag != null) {
                this.titleTag = deckWithFlashcardsViewModel.defaultTag;
            }
        } else {
            // After recreation, texts stashed on the application by
            // fetchFlashCardDetailsForSavingInstance are taken and then cleared, so each is
            // consumed once; null or empty values leave the fields null.
            if (!CommonUtils.isNullOrEmpty(qbankApplication.frontText)) {
                this.frontText = qbankApplication.frontText;
                qbankApplication.frontText = null;
            }
            if (!CommonUtils.isNullOrEmpty(qbankApplication.backText)) {
                this.backText = qbankApplication.backText;
                qbankApplication.backText = null;
            }
            if (!CommonUtils.isNullOrEmpty(qbankApplication.titleTag)) {
                this.titleTag = qbankApplication.titleTag;
                qbankApplication.titleTag = null;
            }
        }
    }

    /**
     * Configures the settings and clients of the flashcard webView
     */
    private void loadWebViewSettings() {
        flashCardWebView.getSettings().setBuiltInZoomControls(true);
        flashCardWebView.getSettings().setLoadWithOverviewMode(true);
        flashCardWebView.getSettings().setUseWideViewPort(true);
        flashCardWebView.getSettings().setAllowFileAccess(true);
        flashCardWebView.setInitializeActionModeWithNoMenu(true);
        // Exposes AddEditFlashCardInterface to the page's script under the name addEditFlashCard.
        flashCardWebView.addJavascriptInterface(new AddEditFlashCardInterface(), "addEditFlashCard");
        // Script alerts are shown as a native dialog and confirmed at once, so the script
        // continues without waiting for the OK tap.
        flashCardWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

                builder.setMessage(message);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        }).create();
                builder.show();
                result.confirm();
                return true;
            }
        });
        flashCardWebView.setWebViewClient(new WebViewClient() {

            // Returning true keeps any navigation request from leaving the editor page.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            // After load, a pending insert request on the shared view model asks which side gets
            // the text; otherwise the card is just resized.
            public void onPageFinished(WebView view, String url) {
                if (deckWithFlashcardsViewModel.addToExistingCard)
                    addTextToFrontOrBackPopupDialog();
                else
                    callJavaScript("setFlashCardHeight()");

            }

        });
        // Read by getContentInHTMLView, so it must be set before loadWebViewWithHtmlContent runs.
        CURRENT_FONTSIZE = 11;

    }

    /**
     * Loads the generated html content into the webView
     */
    private void loadWebViewWithHtmlContent() {
        this.flashCardWebView.loadDataWithBaseURL("file:///android_asset/", getContentInHTMLView(), "text/html", "utf-8", "about:blank");
    }

    /**
     * Runs the given javascript in the flashcard webView
     *
     * @param jsMethod is the javascript call to run
     */
    private void callJavaScript(String jsMethod) {
        // Guards calls made before setViews has assigned the WebView; the script result is
        // discarded.
        if (flashCardWebView == null)
            return;
        flashCardWebView.evaluateJavascript(jsMethod, null);

    }

    /**
     * Builds the html page of the flashcard editor
     *
     * @return String html content
     */
    private String getContentInHTMLView() {
        // Builds static HTML with the card data spliced in; colors come from the
        // FlashcardColorMode matching colorMode.
        StringBuilder content = new StringBuilder();
        content.append("<html><head>");
        content.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">");
        content.append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>");
        content.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"").append("bootstrap.min.css").append("\">");
        content.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"").append("bootstrap-tagsinput.css").append("\">");
        content.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"").append("styles.css").append("\">");
        content.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"").append("flashcard.css").append("\">");
        content.append("<link rel=\"stylesheet\" type=\"text/css\" href='").append(CommonUtils.getTableMediaCssPath(getActivity())).append("'>");
        // Extra stylesheets are linked only for specific qbank ids.
        if (qbankId == QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId())
            content.append("<link rel=\"stylesheet\" type=\"text/css\" href='").append(CommonUtils.getMedMathCssPath(getActivity())).append("'>");
        if (qbankId == QbankEnums.QBANK_ID.NCLEX_RN.getQbankId() || qbankId == QbankEnums.QBANK_ID.NCLEX_PN.getQbankId())
            content.append("<link rel=\"stylesheet\" type=\"text/css\" href='").append(CommonUtils.getNgnCssPath(getActivity())).append("'>");
        content.append("<style type= \"text/css\">body {font-size:").append(CURRENT_FONTSIZE).append("pt;}").append("table  {font-size:").append(CURRENT_FONTSIZE).append("pt;}</style>");
        content.append("<style type= \"text/css\">.bootstrap-tagsinput {color:").append(QbankEnums.FlashcardColorMode.getFlashcardColorMode(colorMode).getFlashcardTextColor()).append(";  }.dropdown-menu {background-color:")
                .append(QbankEnums.FlashcardColorMode.getFlashcardColorMode(colorMode).getFlashcardBackgroundColor()).append(";  }")
                .append(".card-wrapper .panel-default>.panel-heading {background-color:").append(QbankEnums.FlashcardColorMode.getFlashcardColorMode(colorMode).getFlashcardBackgroundColor())
                .append("; border-color:").append(QbankEnums.FlashcardColorMode.getFlashcardColorMode(colorMode).getFlashcardBottomBorderColor()).append("; }</style>");
        //adding script files to include jquery and javascript
        content.append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>").append("<script type=\"text/javascript\" src=\"").
                append("test.js").append("\"></script>").
                append("<script type=\"text/javascript\" src=\"").append("common.js").append("\"></script>").
                append("<script type=\"text/javascript\" src=\"").append("flashCard.js").append("\"></script>").
                append("<script type=\"text/javascript\" src=\"").append("bootstrap.min.js").append("\"></script>").
                append("<script type=\"text/javascript\" src=\"").append("bootstrap-tagsinput.min.js").append("\"></script>");
        content.append("<script type=\"text/javascript\" src = ").append("\"").append("MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML").append("\"").append("></script>");
        content.append("<script type=\"text/javascript\" src = \"").append("MathJax/extensions/mml3jax.js").append("\"").append("></script>");
        content.append("<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({ messageStyle : \"none\",showMathMenu: false });</script>");
        content.append("<script src=\"summernote-0.8.16/summernote.min.js\"></script>");
        content.append("<link href=\"summernote-0.8.16/summernote.min.css\" rel=\"stylesheet\">");
        // Summernote configuration used by the ready handler below: automatic height, focus on
        // start, and a toolbar limited to bold, italic, underline, lists and paragraph, with the
        // image, link and air popovers emptied.
        content.append("<script type=\"text/javascript\">").append("const options = {\n" +
                "       minHeight: null,\n" +
                "       maxHeight: null,\n" +
                "       focus: true,\n" +
                "       disableGrammar: true,\n" +
                "       spellCheck: false,\n" +
                "       airMode: false,\n" +
                "       popover: {" +
                "           image: []," +
                "           link: []," +
                "           air: []" +
                "           }," +
                "       toolbar: [" +
                "           ['style', ['bold', 'italic', 'underline']]," +
                "           ['para', ['ul', 'ol', 'paragraph']]," +
                "           ]" +
                "   };</script>");
        content.append("</head>");
        content.append("<body class='flashcard ").append(QbankEnums.FlashcardColorMode.getFlashcardColorMode(colorMode).getColorModeDesc()).append("'>");
        // Exposes the top-level product id as a global for the page's scripts.
        content.append("<script>var topLevelProduct = ").append(topLevelProduct.getTopLevelProductId()).append(";")
                .append("\n</script>");
        // On ready, every element with class cards becomes a Summernote editor, the empty check
        // runs, and each input in an editable area calls inputChanged.
        content.append("<script>$(document).ready(function() {$('.cards').summernote(options);" +
                "checkForCardEmpty(); $('.note-editable').on('input', function() { \n" +
                "   inputChanged();\n" +
                "});})" +
                "</script>");
        // The page starts on whichever side the card is currently flipped to.
        if (!CommonUtils.isNull(flashcard) && flashcard.getFlipped().get())
            content.append("<script>$(document).ready(function(){ flipFlashcard(true)}); </script>");
        else
            content.append("<script>$(document).ready(function(){ flipFlashcard(false)}); </script>");

        //card wrapper with the front and back sides
        content.append("<div class=\"card-wrapper\" style='padding:0% 2% 2% 2%;'>").append("<div id='cardFront' class='cards'style='display:none;' contenteditable=\"true\">");
        // Side text is inserted as raw HTML because it may hold markup such as the img tags from
        // createFlashCardMedia; null, empty, or the literal text null in any case gives an empty
        // side.
        if (!CommonUtils.isNullOrEmpty(frontText) && !frontText.equalsIgnoreCase("null"))
            content.append(frontText);
        else
            content.append("");
        content.append("</div>");

        content.append("<div id='cardBack' class='cards'style='display:none;' contenteditable=\"true\">");
        if (!CommonUtils.isNullOrEmpty(backText) && !backText.equalsIgnoreCase("null"))
            content.append(backText);
        else
            content.append("");
        content.append("</div>").append("</div>");

        //tagsField
        content.append("<div class=\"tagsContainer\" style=\"border-top: 1px solid ").append(QbankEnums.FlashcardColorMode.getFlashcardColorMode(colorMode).getFlashcardBottomBorderColor() + ";\">");
        //tagSymbol
        content.append("<div class=\"text-center\"><span class=\"fal fa-tag\" style=\"font-size: 14px; color: #949494; font-weight: 100; margin-left: 15px;\"></span></div>");
        content.append("<div class=\"tagsinput-340\">");
        //tagsInputField
        content.append("<input type=\"text\" id=\"tagsArea\" placeholder=\"Click to add tags\" data-role=\"tagsinput\" maxlength=\"450\"");
        // The tags go inside an attribute and are therefore HTML-encoded; for example, a"b becomes
        // a&quot;b. The input accepts at most 450 characters.
        if (!CommonUtils.isNull(titleTag))
            content.append(" value=\"").append(TextUtils.htmlEncode(titleTag)).append("\"");
        content.append(" /></div></div>");
        content.append("</body></html>");
        return content.toString();
    }

    /**
     * The page's script calls these methods by name through addEditFlashCard, on a WebView
     * background thread rather than the UI thread.
     */
    private class AddEditFlashCardInterface {
        @JavascriptInterface
        public void fetchFlashCardDetailsForSavingInstance(String frontTxt, String backTxt, String title) {
            qbankApplication.frontText = frontTxt;
            qbankApplication.backText = backTxt;
            qbankApplication.titleTag = title;
        }

        @JavascriptInterface
        public void saveFlashcardOnPause(String frontTxt, String backTxt, String title) {
            if (deckWithFlashcardsViewModel.savedFlashcard != null) {
                deckWithFlashcardsViewModel.savedFlashcard.setFrontText(frontTxt);
                deckWithFlashcardsViewModel.savedFlashcard.setBackText(backTxt);
                deckWithFlashcardsViewModel.savedFlashcard.setTags(title);
                deckWithFlashcardsViewModel.savedFlashcard.setDeck(getDecksViewModel.list.get(getDecksViewModel.selectedPosition.get()));
            }
        }

        @JavascriptInterface
        public void flashcardDataUpdated() {
            isFlashCardDirty = true;
        }
    }

    private String createFlashCardMedia(String mediaPath) {
        // The path is appended to a fixed media URL prefix and HTML-encoded for the attribute; for
        // example, a&b.png appears as a&amp;b.png.
        return "<img src =\"" + TextUtils.htmlEncode("https://media.example/media/" + mediaPath) + "\">";
    }

    /**
     * The boolean is concatenated as true or false into the flipFlashcard call; being static, it
     * needs no fragment instance.
     */
    public static void setFlipped(WebView webView, boolean isFlipped) {
        webView.evaluateJavascript("flipFlashcard(" + isFlipped + ")", null);
    }

    private void alertEmptyFlashCardDialog() {
        // Stored in alertDialog so onPause can dismiss it; it is not cancelable, so only OK closes
        // it.
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Flashcard is Empty");
        alertDialog.setMessage("Please enter content in either front or back of the card.");
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // need to be called only when going to background
        try {
            // Skipped during configuration changes, where onSaveInstanceState handles the texts.
            // Otherwise the current card is put into savedFlashcard first, then the page is asked
            // to push its latest texts, which arrive later through saveFlashcardOnPause.
            if (getActivity() != null && !getActivity().isChangingConfigurations() && deckWithFlashcardsViewModel != null && saveFlashcardData) {
                deckWithFlashcardsViewModel.savedFlashcard = flashcard;
                if (flashCardWebView != null) {
                    flashCardWebView.loadUrl("javascript:fetchFlashCardDetailsForSaving(true);");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed here so the empty-card alert does not stay open after the screen pauses.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void saveDeck(Activity activity, Deck deck) {
        // An empty name shows an alert and nothing is saved; otherwise the deck is inserted as
        // non-default and doneInsertDeckEvent selects it.
        if (!CommonUtils.isNullOrEmpty(deck.getDeckName().get())) {
            ((ParentActivity) activity).logEvent(TAG, "flashcard", "create_deck", null);
            deck.setDefault(false);
            getDecksViewModel.insertDeck(deck, false);
        } else {
            CommonUtils.alertEmptyDeckName(activity);
        }
    }

    private void createNewDeck() {
        // No popup opens while another custom popup is showing.
        if (!CommonUtils.isCustomPopupAlreadyShowing(getFragmentManager())) {
            final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
            customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.CREATE_DECK);
            final Deck deck = new Deck();
            deck.setDeckName("");
            // Masking drops the alpha byte and the result is formatted as six hex digits; for
            // example, the color int 0xFF12AB34 gives #12AB34.
            deck.setDeckColor(String.format("#%06X", ContextCompat.getColor(getActivity(), R.color.deck_green) & 0xFFFFFF));
            // Outside test mode with decks present, the subscription id comes from the first deck;
            // otherwise it comes from the current subscription.
            deck.setSubscriptionId(!deckWithFlashcardsViewModel.isTestMode.get() && !deckWithFlashcardsViewModel.deckList.isEmpty() ? deckWithFlashcardsViewModel.deckList.get(0).getSubscriptionId() : qbankApplication.getSubscription().getSubscriptionId());
            Bundle bundle = new Bundle();
            bundle.putParcelable("DECK", deck);
            bundle.putInt("COLOR_MODE", colorMode);
            customPopupWindowFragment.setArguments(bundle);
            customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buttons carry their action in the view tag: UPDATE_DECK saves with the typed
                    // name and closes the popup, and any other tag is read as a color choice.
                    String buttonText = v.getTag().toString();
                    EditText deckName = customPopupWindowFragment.getView().findViewById(R.id.deckET);
                    if ("UPDATE_DECK".equals(buttonText)) {
                        deck.setDeckName(deckName.getText().toString());
                        saveDeck(customPopupWindowFragment.getActivity(), deck);
                        CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity(), deckName);
                        customPopupWindowFragment.dismiss();
                    } else {
                        deck.setDeckColor(CommonUtils.returnSelectedColorAsString(customPopupWindowFragment.getActivity(), buttonText));
                    }
                }
            });
            customPopupWindowFragment.show(getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Asks the page to stash its texts on the application; the call runs asynchronously, and
        // the texts arrive later through fetchFlashCardDetailsForSavingInstance.
        if (flashCardWebView != null) {
            flashCardWebView.loadUrl("javascript:fetchFlashCardDetailsForSaving(false);");
        }
        // Read back in onActivityCreated when savedInstanceState is non-null.
        outState.putInt("SELECTED_DECK_POSITION", getDecksViewModel.selectedPosition.get());
        outState.putBoolean("IS_FLASH_CARD_DATA_UPDATED", isFlashCardDirty);
    }

    @Override
    public void goBack() {
        // Only an unchanged existing card closes directly; a new card (id 0) always prompts, even
        // if untouched.
        if (!isFlashCardDirty && flashcard.getFlashcardId().get() != 0) {
            resetSavedData(this);
            ((ParentActivity) getActivity()).backOrClose();
        } else {
            saveOrUpdatePopupDialog();
        }
    }

    private void addTextToFrontOrBackPopupDialog() {
        // Shown after page load when text is waiting to be added; skipped if another custom dialog
        // is already showing.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setTitle("Add To Flashcard");
            customDialogFragment.setMessage("Please select which side you wish to add your selected content. ");
            // The positive button reads Back and the negative reads Front; the neutral button
            // closes the editor without inserting anything.
            customDialogFragment.setPositiveButtonText("Back");
            customDialogFragment.setNegativeButtonText("Front");
            customDialogFragment.setDisplayNeutralButton(true);

            DialogInterface.OnClickListener dialogInterface = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The click acts on the fragment currently in container_body, which may be a
                    // different instance from the one that opened the dialog.
                    Fragment currentFragment = customDialogFragment.getFragmentManager().findFragmentById(R.id.container_body);
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            if (currentFragment instanceof AddOrEditFlashCardFragment) {
                                AddOrEditFlashCardFragment addOrEditFlashCardFragment = (AddOrEditFlashCardFragment) currentFragment;
                                // Double quotes are backslash-escaped to fit inside the JavaScript
                                // string literal; for example, say "hi" is passed as say \"hi\".
                                // The first argument is false for the back side and true for the
                                // front.
                                addOrEditFlashCardFragment.callJavaScript("addToExistingCard(" + "false,\"" +
                                        addTextToFlashcard.replaceAll("\"", "\\\\\"") + "\")");
                                addOrEditFlashCardFragment.callJavaScript("setFlashCardHeight()");
                                addOrEditFlashCardFragment.isFlashCardDirty = true;
                            }
                            // Clearing addToExistingCard stops the prompt from returning on the
                            // next page load; the card is flipped to show the back, where the text
                            // went.
                            deckWithFlashcardsViewModel.addToExistingCard = false;
                            flashcard.setFlipped(true);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            if (currentFragment instanceof AddOrEditFlashCardFragment) {
                                AddOrEditFlashCardFragment addOrEditFlashCardFragment = (AddOrEditFlashCardFragment) currentFragment;
                                addOrEditFlashCardFragment.callJavaScript("addToExistingCard(" + "true,\"" +
                                        addTextToFlashcard.replaceAll("\"", "\\\\\"") + "\")");
                                addOrEditFlashCardFragment.callJavaScript("setFlashCardHeight()");
                                addOrEditFlashCardFragment.isFlashCardDirty = true;
                            }
                            deckWithFlashcardsViewModel.addToExistingCard = false;
                            break;
                        case DialogInterface.BUTTON_NEUTRAL:
                            ((ParentActivity) customDialogFragment.getActivity()).backOrClose();
                            break;
                        default:
                            break;
                    }
                }
            };
            customDialogFragment.setPositiveButtonClick(dialogInterface);
            customDialogFragment.setNegativeButtonClick(dialogInterface);
            customDialogFragment.setNeutralButtonClick(dialogInterface);
            customDialogFragment.show(getActivity());
        }
    }

    private void saveOrUpdatePopupDialog() {
        // When another custom dialog is already showing, the screen closes without asking.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setTitle("Flashcard not saved");
            customDialogFragment.setMessage("Do you want to save the changes?");
            DialogInterface.OnClickListener dialogInterface = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The editor sits in container_body in test mode and in second_container_body
                    // otherwise.
                    Fragment currentFragment = customDialogFragment.getFragmentManager().findFragmentById(deckWithFlashcardsViewModel.isTestMode.get() ? R.id.container_body : R.id.second_container_body);
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            if (currentFragment instanceof AddOrEditFlashCardFragment) {
                                AddOrEditFlashCardFragment addOrEditFlashCardFragment = (AddOrEditFlashCardFragment) currentFragment;
                                // Saving is asynchronous and the done events close the screen,
                                // while the saved data is cleared right away.
                                addOrEditFlashCardFragment.updateOrSaveCurrentFlashCard(addOrEditFlashCardFragment.flashcard);
                                resetSavedData(currentFragment);
                            }
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            ((ParentActivity) customDialogFragment.getActivity()).backOrClose();
                            if (currentFragment instanceof AddOrEditFlashCardFragment) {
                                resetSavedData(currentFragment);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            customDialogFragment.setPositiveButtonClick(dialogInterface);
            customDialogFragment.setNegativeButtonClick(dialogInterface);
            customDialogFragment.show(getActivity());
        } else {
            ((ParentActivity) getActivity()).backOrClose();
        }
    }

    private void resetSavedData(Fragment currentFragment) {
        // Callers pass this, or a fragment already checked to be an AddOrEditFlashCardFragment.
        // Clearing both fields stops onPause from stashing a card that was saved or discarded.
        AddOrEditFlashCardFragment addOrEditFlashCardFragment = ((AddOrEditFlashCardFragment) currentFragment);
        addOrEditFlashCardFragment.saveFlashcardData = false;
        addOrEditFlashCardFragment.deckWithFlashcardsViewModel.savedFlashcard = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers as the back handler each time the fragment resumes.
        if (getActivity() != null) {
            ((ParentActivity) getActivity()).setGoBackInterface(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            CommonUtils.closeKeyBoard(getActivity());
            // Unregisters only if still the current handler, so a newer screen's registration is
            // kept.
            if (((ParentActivity) getActivity()).getGoBackInterface() == this) {
                ((ParentActivity) getActivity()).setGoBackInterface(null);
            }
        }
    }

    private void resetData() {
        // Called from onCreateView before the layout is inflated.
        this.frontText = null;
        this.backText = null;
        this.titleTag = null;
    }

}
