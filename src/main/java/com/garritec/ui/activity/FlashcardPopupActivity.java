/*
 * Runs the flashcard flows (list by category, add or edit, or view a card) inside a popup, copies
 * launch extras into a DeckWithFlashcardsViewModel, and returns the resulting flashcard and deck
 * state to the caller. onCreate sends the user to login when the application is unavailable.
 * Otherwise it registers observers, copies extras on first creation only, and either loads a
 * fragment at once when decks are known or fetches decks and loads the fragment when
 * loadFragmentEvent fires. Close and back requests go to goBackInterface when one is set, or else
 * to backOrClose. There the closeActivity field decides between popping the back stack and
 * returning a result.
 */
package com.garritec.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.garritec.R;
import com.garritec.bean.DivisionNamesList;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.FlashcardPopupActivityBinding;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.fragment.AddOrEditFlashCardFragment;
import com.garritec.ui.fragment.FlashCardViewFragment;
import com.garritec.ui.fragment.ListFlashCardByCategoryFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

import java.util.ArrayList;

public class FlashcardPopupActivity extends PopupWindowActivity {

    /**
     * Holds the decks, counts, ids and saved cards that closeActivity later packs into the result.
     */
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private View parentView, deckView;
    private FlashcardPopupActivityBinding flashcardPopupActivityBinding;
    /**
     * closeActivity makes backOrClose finish even when fragments are on the back stack; isTablet
     * switches on the scaled popup layout.
     */
    private boolean closeActivity, isTablet;
    private int colorMode = QbankEnums.ColorMode.WHITE.getColorModeId();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        QbankApplication qbankApplication = CommonUtils.getApplicationContext(this);
        // Without the application object there is no API service, so the activity goes to login,
        // finishes and returns before any view model or layout setup.
        if (qbankApplication == null) {
            Intent i = new Intent(FlashcardPopupActivity.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
            return;
        }

        isTablet = CommonUtils.isTablet(FlashcardPopupActivity.this);

        // The view model is fetched with an explicit key and then given the API service, which it
        // needs before the deck fetch further down.
        deckWithFlashcardsViewModel = ViewModelProviders.of(FlashcardPopupActivity.this).get(DeckWithFlashcardsViewModel.class.getCanonicalName(), DeckWithFlashcardsViewModel.class);
        deckWithFlashcardsViewModel.setApiService(qbankApplication.getApiService());

        // Observers are registered before the deck fetch below, and the listener keeps this
        // savedInstanceState so a later loadFragment call sees the same value.
        loadEvents(savedInstanceState);

        // extracting flashcard details if present
        if (getIntent().getExtras() != null) {
            // The color mode is read on every creation, recreation included, and stays WHITE when
            // the extra is absent.
            if (getIntent().getExtras().containsKey("COLOR_MODE")) {
                colorMode = getIntent().getExtras().getInt("COLOR_MODE");
            }
            // extracting flashcard details if present
            if (savedInstanceState == null) {
                if (getIntent().getExtras().containsKey("deckList")) {
                    deckWithFlashcardsViewModel.deckList = getIntent().getExtras().getParcelableArrayList("deckList");
                }
                if (getIntent().getExtras().containsKey("totalFlashcardCount")) {
                    deckWithFlashcardsViewModel.totalFlashcardCounts.set(getIntent().getExtras().getInt("totalFlashcardCount"));
                }
                if (getIntent().getExtras().containsKey("sectionId")) {
                    deckWithFlashcardsViewModel.sectionId = getIntent().getExtras().getInt("sectionId", 0);
                }
                if (getIntent().getExtras().containsKey("contentId")) {
                    deckWithFlashcardsViewModel.contentId = getIntent().getExtras().getInt("contentId", 0);
                }
                if (getIntent().getExtras().containsKey("topicId")) {
                    deckWithFlashcardsViewModel.topicId = getIntent().getExtras().getInt("topicId", 0);
                }
                if (getIntent().getExtras().containsKey("relatedArticleIds")) {
                    deckWithFlashcardsViewModel.relatedArticleIds = getIntent().getExtras().getIntegerArrayList("relatedArticleIds");
                }
                if (getIntent().getExtras().containsKey("selectedDeckPosition")) {
                    deckWithFlashcardsViewModel.selectedDeckPosition = getIntent().getExtras().getInt("selectedDeckPosition", 0);
                }
                if (getIntent().getExtras().containsKey("flashcardDivisionNames")) {
                    // The JSON extra is parsed and appended, and closeActivity returns only the
                    // first entry of this list.
                    deckWithFlashcardsViewModel.divisionNamesList.add(new Gson().fromJson(getIntent().getStringExtra("flashcardDivisionNames"), DivisionNamesList.class));
                }
                if (getIntent().getExtras().containsKey("tag")) {
                    deckWithFlashcardsViewModel.defaultTag = getIntent().getExtras().getString("tag");
                }
                if (getIntent().getExtras().containsKey("contentTypeId")) {
                    deckWithFlashcardsViewModel.contentTypeId = getIntent().getExtras().getInt("contentTypeId");
                }
                if (getIntent().getExtras().containsKey("isFromArticle")) {
                    deckWithFlashcardsViewModel.isFromArticle = getIntent().getExtras().getBoolean("isFromArticle");
                }
            }
        }

        // The color theme is applied before the layout is inflated.
        CommonUtils.setUWorldInterfaceColorTheme(this, colorMode);

        flashcardPopupActivityBinding = FlashcardPopupActivityBinding.inflate(getLayoutInflater());
        flashcardPopupActivityBinding.setLoading(deckWithFlashcardsViewModel.loading);
        setContentView(flashcardPopupActivityBinding.getRoot());
        parentView = flashcardPopupActivityBinding.getRoot();
        deckView = flashcardPopupActivityBinding.gotoDeckView;

        // Phones let the root fit system windows; tablets get the scaled, centered popup from
        // setLayoutSize instead.
        if (!isTablet) {
            parentView.setFitsSystemWindows(true);
        }

        setLayoutSize();
        deckWithFlashcardsViewModel.initializeFromTest();
        // With decks already known the fragment loads right away. With an empty list, decks are
        // fetched first, and the loadFragmentEvent observer calls loadFragment later.
        if (!deckWithFlashcardsViewModel.deckList.isEmpty()) {
            loadFragment(savedInstanceState);
        } else {
            deckWithFlashcardsViewModel.getDecksRx();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the base class flags the activity as exited, resuming closes it with a result. The
        // exceptions are a feedback popup overlapping the flashcard, or lecture or article
        // content, where the popup stays.
        if (isActivtyExited && !(deckWithFlashcardsViewModel != null && (deckWithFlashcardsViewModel.isFeedbackPopupOverlapWithFlashcard || deckWithFlashcardsViewModel.contentTypeId == QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId() || deckWithFlashcardsViewModel.contentTypeId == QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId())))
            closeActivity();
    }

    /**
     * Load the proper fragment
     *
     * @param savedInstanceState -Bundle
     */
    private void loadFragment(Bundle savedInstanceState) {
        // The deck list is regrouped by subscription before any fragment reads it.
        deckWithFlashcardsViewModel.setDecksBySubscriptionList();
        Bundle bundle = getIntent().getExtras();
        Fragment fragment;
        // check the activity isn't being recreated
        if (savedInstanceState == null) {
            // FLASHCARD_EVENT chooses the fragment. ADD_FLASHCARD and REOPEN_FLASHCARD open
            // add/edit, and REOPEN also sets REOPEN_FLASHCARD. VIEW_FLASHCARD opens the viewer
            // with isFromLecture set. Any other value, a missing one included, opens the list.
            // ADD_TO_EXISTING_CARD only sets addToExistingCard and still opens the list.
            QbankEnums.FlashcardEvent flashcardEvent = null;
            if (bundle != null) {
                flashcardEvent = (QbankEnums.FlashcardEvent) bundle.getSerializable("FLASHCARD_EVENT");
                deckWithFlashcardsViewModel.addToExistingCard = flashcardEvent == QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD;
            }

            // The event can be non-null only when the bundle was non-null, so the putBoolean calls
            // below never meet a null bundle.
            if (flashcardEvent == QbankEnums.FlashcardEvent.ADD_FLASHCARD || flashcardEvent == QbankEnums.FlashcardEvent.REOPEN_FLASHCARD) {
                currentFragment = AddOrEditFlashCardFragment.TAG;
                fragment = new AddOrEditFlashCardFragment();
                if (flashcardEvent == QbankEnums.FlashcardEvent.REOPEN_FLASHCARD) {
                    bundle.putBoolean("REOPEN_FLASHCARD", true);
                }
            } else if (flashcardEvent == QbankEnums.FlashcardEvent.VIEW_FLASHCARD) {
                currentFragment = FlashCardViewFragment.TAG;
                fragment = new FlashCardViewFragment();
                bundle.putBoolean("isFromLecture", true);
            } else {
                currentFragment = ListFlashCardByCategoryFragment.TAG;
                fragment = new ListFlashCardByCategoryFragment();
            }
            fragment.setArguments(bundle);
        } else {
            // On recreation the fragment restored under the saved tag is reused.
            fragment = getSupportFragmentManager().findFragmentByTag(getCurrentFragment());
        }
        // When no restored fragment carries the saved tag, the list fragment is the fallback and
        // receives the extras when present.
        if (fragment == null) {
            currentFragment = ListFlashCardByCategoryFragment.TAG;
            fragment = new ListFlashCardByCategoryFragment();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        }
        // Back view visibility follows the back stack count at load time; the replace below adds
        // no entry.
        setVisibilityForBackView(getSupportFragmentManager().getBackStackEntryCount());
        loadFragment(fragment);
    }

    /**
     * Replace the container with the given fragment
     *
     * @param fragment - fragment object
     */
    private void loadFragment(Fragment fragment) {
        // Nothing is committed while finishing.
        if (!isFinishing()) {
            // commitAllowingStateLoss lets this run even after state was saved, for example when
            // loadFragmentEvent arrives late; a fragment change made then may be lost on
            // recreation.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_body, fragment, currentFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Set the properties for resize the activity mainly for height and width for the tablet
     */
    private void setLayoutSize() {
        // Set the width and height of the view.
        if (isTablet) {
            int orientation = getResources().getConfiguration().orientation;
            int width;
            int height;

            // Tablets only: portrait uses width factor 0.9 and height 0.75, landscape uses 0.8 and
            // 0.7.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = CommonUtils.getScaledWidth(0.9, this);
                height = CommonUtils.getScaledHeight(0.75, this);
            } else {
                width = CommonUtils.getScaledWidth(0.8, this);
                height = CommonUtils.getScaledHeight(0.7, this);
            }

            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.width = width;
            params.height = height;
            parentView.setLayoutParams(params);
            parentView.invalidate();
        }

        // Set other parameters for the activity.
        Window window = getWindow();

        // The window spans the full screen on every device, while only tablets give the root a
        // scaled size.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The base class touch listener is attached only on tablets, where the popup does not fill
        // the screen.
        if (isTablet)
            parentView.setOnTouchListener(otl);
    }

    /**
     * return the flashcard details using result
     *
     * @param view
     */
    public void closeFlashcard(View view) {
        // Setting closeActivity makes backOrClose finish even when the back stack has entries.
        closeActivity = true;
        giveControlToFragment();
    }

    /**
     * Return the flashcard details to the caller and finish the activity
     */
    private void closeActivity() {
        // The undo timer thread is stopped and dropped before leaving so it does not outlive the
        // activity.
        if (deckWithFlashcardsViewModel.undoTimerThread != null) {
            deckWithFlashcardsViewModel.undoTimerThread.stopThread();
            deckWithFlashcardsViewModel.undoTimerThread = null;
        }
        // The counts, deck position and exit flag are always returned. The saved flashcard, first
        // division-names entry (as JSON) and lecture flashcards are added only when present. The
        // deck list is returned only outside test mode and only when it grew.
        Intent intent = new Intent();
        intent.putExtra("exitedFromResume", isActivtyExited);
        intent.putExtra("totalFlashcardCount", deckWithFlashcardsViewModel.totalFlashcardCounts.get());
        intent.putExtra("selectedDeckPosition", deckWithFlashcardsViewModel.selectedDeckPosition);
        if (deckWithFlashcardsViewModel.savedFlashcard != null)
            intent.putExtra("SAVED_FLASHCARD", deckWithFlashcardsViewModel.savedFlashcard);
        if (!deckWithFlashcardsViewModel.divisionNamesList.isEmpty())
            intent.putExtra("flashcardDivisionNames", new Gson().toJson(deckWithFlashcardsViewModel.divisionNamesList.get(0)));
        if (!CommonUtils.isNullOrEmpty(deckWithFlashcardsViewModel.savedLectureFlashcards))
            intent.putParcelableArrayListExtra("lectureFlashcards", (ArrayList) deckWithFlashcardsViewModel.savedLectureFlashcards);
        if (!deckWithFlashcardsViewModel.isTestMode.get() && isDeckListUpdated()) {
            intent.putParcelableArrayListExtra("deckList", (ArrayList) deckWithFlashcardsViewModel.deckList);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Navigate to previous fragment if present the or finish the activity if present
     */
    public void goBack(View view) {
        // Clearing closeActivity means backOrClose first pops a fragment and finishes only when
        // the back stack is empty.
        closeActivity = false;
        giveControlToFragment();
    }

    private void giveControlToFragment() {
        // A registered goBackInterface takes the request instead of backOrClose.
        if (goBackInterface != null) {
            goBackInterface.goBack();
        } else
            backOrClose();
    }

    /**
     * Navigate to previous fragment if present the or finish the activity if present
     */
    @Override
    public void backOrClose() {
        try {
            int backstackCount = getSupportFragmentManager().getBackStackEntryCount();

            // popBackStack runs asynchronously, so the count is decremented locally to set the
            // back view for the state after the pop. For example, a count of 1 pops and passes 0,
            // which hides deckView.
            if (!closeActivity && backstackCount != 0) {
                getSupportFragmentManager().popBackStack();
                backstackCount--;
                setVisibilityForBackView(backstackCount);
            } else {
                closeActivity();
            }
        } catch (Exception e) {
            // A failure is only logged, and the activity stays open.
            CommonUtils.logExceptionInCrashlytics(e);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The back view is refreshed when the add/edit or viewer fragment attaches, since those
        // are the ones that can sit on the back stack.
        if (fragment.getTag() != null && (fragment.getTag().equals(AddOrEditFlashCardFragment.TAG) || fragment.getTag().equals(FlashCardViewFragment.TAG))) {
            setVisibilityForBackView(getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    //To close flashcards on back key press
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // goBack ignores its view argument, so a null current focus is fine here; returning
            // true keeps the superclass from handling back too.
            goBack(getCurrentFocus());
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void setVisibilityForBackView(int backStackCount) {
        // deckView is visible only while the back stack count is above zero.
        CommonUtils.showHideInvisible(deckView, backStackCount > 0);
    }

    private void loadEvents(final Bundle savedInstanceState) {
        deckWithFlashcardsViewModel.exception.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                // Only one custom dialog is shown at a time. A non-technical exception shows its
                // title and message with a single OK button. A technical one shows the generic
                // technical error dialog.
                if (!CommonUtils.isCustomDialogAlreadyShowing(getSupportFragmentManager()) && exception != null) {
                    CustomDialogFragment fragment = new CustomDialogFragment();
                    if (!exception.isTechnicalError()) {
                        fragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(exception.getTitle()))
                            fragment.setTitle(exception.getTitle());
                        if (!CommonUtils.isNullOrEmpty(exception.getMessage()))
                            fragment.setMessage(exception.getMessage());
                        fragment.setDisplayNegativeButton(false);
                    } else
                        fragment.setShowTechnicalErrorDialog(true);
                    fragment.show(getSupportFragmentManager());
                }
            }
        });

        deckWithFlashcardsViewModel.loadFragmentEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                loadFragment(savedInstanceState);
            }
        });
    }

    /**
     * The deck list counts as updated only when the launch extras held one and the current list is
     * strictly longer. Launching with 3 decks and ending with 4 gives true. Ending with 3, or with
     * fewer after a delete, gives false. Launching without a deckList extra always gives false.
     */
    private boolean isDeckListUpdated() {
        Bundle result = getIntent().getExtras();
        boolean isUpdated = false;
        if (result != null && result.containsKey("deckList")) {
            ArrayList deckList = result.getParcelableArrayList("deckList");
            if (deckList != null && deckWithFlashcardsViewModel.deckList.size() > deckList.size())
                isUpdated = true;

        }
        return isUpdated;
    }
}
