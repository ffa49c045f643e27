/*
 * Supplies a ViewPager with one page per flashcard, each page a data-bound layout whose WebView
 * renders the card's front and back as HTML built from text or a media image. The card list either
 * comes from the view model at construction in study mode or arrives through setData, which swaps
 * the list and jumps to the starting page on the first fill. Click listeners created per page read
 * the card at their captured position from the current list and pass user actions (flip, mark,
 * study rating, bury, suspend, edit, delete, reschedule, feedback) to the shared view model. The
 * view model also provides the color mode, study flags and interval values that each page reads
 * while it is built.
 */
package com.garritec.ui.filter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.ViewFlashCardDetailsBinding;
import com.garritec.databinding.ViewFlashcardMenuBinding;
import com.garritec.listeners.ViewFlashCardClickListeners;
import com.garritec.listeners.ViewFlashcardMenuClickListener;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.fragment.FlashCardViewFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.ViewFlashCardViewModel;

import java.util.ArrayList;
import java.util.List;

public class ViewFlashCardsPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Source of the pages; replaced wholesale by setDataWithPosition, which keeps the passed list
     * itself rather than a copy.
     */
    private List<Flashcard> allFlashCardsList;
    private ViewFlashCardViewModel mViewFlashCardViewModel;
    private boolean isUserDeckSelected;
    /**
     * Page the pager jumps to the first time the list goes from empty to filled.
     */
    private int selectedPosition;
    /**
     * Stays 0 when no application object is found; it selects which extra stylesheets the card
     * HTML links.
     */
    private int qbankId;
    private QbankApplication qbankApplication;


    /**
     * Context is later cast to Activity, AppCompatActivity and ParentActivity, so it has to be an
     * activity of all three kinds.
     */
    public ViewFlashCardsPagerAdapter(Context context, ViewFlashCardViewModel viewFlashCardViewModel, int selectedPosition, boolean isUserDeckSelected) {
        this.mContext = context;
        this.mViewFlashCardViewModel = viewFlashCardViewModel;
        allFlashCardsList = new ArrayList<>(0);
        qbankApplication = CommonUtils.getApplicationContext(mContext);
        if (qbankApplication != null) {
            qbankId = qbankApplication.getSubscription().getqBankId();
        }
        // In study mode the pages exist right away; otherwise the list stays empty and getCount is
        // 0 until setData supplies cards.
        if(mViewFlashCardViewModel.isStudyMode)
            allFlashCardsList.addAll(mViewFlashCardViewModel.flashCardList);
        this.isUserDeckSelected = isUserDeckSelected;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ViewFlashCardDetailsBinding binding = initializeView(container, position);
        container.addView(binding.getRoot());
        // Applies the bound values at once rather than on the next frame, so the page is complete
        // when the pager lays it out.
        binding.executePendingBindings();
        // The root View is the page key, which isViewFromObject and destroyItem rely on.
        return binding.getRoot();
    }

    /**
     * Binds one card, fills the WebView and attaches listeners; every listener closes over this
     * position and looks the card up again when clicked, so it sees whatever list is current at
     * that time.
     */
    public ViewFlashCardDetailsBinding initializeView(final ViewGroup container, final int position) {
        ViewFlashCardDetailsBinding binding = ViewFlashCardDetailsBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        Flashcard flashcard = allFlashCardsList.get(position);
        binding.setFlashCard(flashcard);
        // Shows a one-based counter; for example position 0 in a list of 12 passes 1 and 12 to the
        // format string.
        binding.flashCardPosition.setText(container.getResources().getString(R.string.flashcard_position, position + 1, allFlashCardsList.size()));
        binding.setColorMode(QbankEnums.FlashcardColorMode.getFlashcardColorMode(mViewFlashCardViewModel.colorMode));
        binding.setIsStudyMode(mViewFlashCardViewModel.isStudyMode);
        binding.setCurrentStudyDeck(mViewFlashCardViewModel.currentDeckInStudy);
        binding.setTimer(mViewFlashCardViewModel.timer);
        binding.setIsShowStudyFcAnswer(mViewFlashCardViewModel.isShowStudyFcAnswer);
        binding.setIsTimerStopped(mViewFlashCardViewModel.isTimerStopped);
        binding.setIsFromLecture(mViewFlashCardViewModel.isFromLecture);
        // The && short-circuits, so the deck in study is only consulted when the quiz flag is set.
        binding.setIsCustomStudyFromQuizzes(mViewFlashCardViewModel.isFlashcardQuizFromLeftNav && mViewFlashCardViewModel.currentDeckInStudy.isCustomStudyDeck());
        if (mViewFlashCardViewModel.isFromLecture) {
            // For lecture cards the mark control is placed just before the feedback button instead
            // of its default slot.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.mark.getLayoutParams();
            lp.addRule(RelativeLayout.START_OF, binding.flashcardFeedbackButton.getId());
        }
        if (mViewFlashCardViewModel.isStudyMode) {
            // The interval is computed into a single field on the view model, so it must run just
            // before the labels for this card are read, or they would show another card's values.
            mViewFlashCardViewModel.calculateStudyFlashcardInterval(flashcard);
            setStudyFlashcardIntervalButtons(binding, flashcard);
        }
        // flashcard has already been used by the binding and study calls above, so this check only
        // guards the WebView setup.
        if (flashcard != null) {
            loadWebView(binding.flashcardWebview);
            loadWebViewWiHtmlWithTextOrMedia(binding.flashcardWebview, position);
        }

        //set clicklisteners
        ViewFlashCardClickListeners clickListeners = new ViewFlashCardClickListeners() {

            @Override
            public void onClickShowHideMenu() {
                showHideFlashcardMenu(container, position, binding);
            }

            @Override
            public void onClickMarkUnmarkFlashCard() {
                Flashcard currentFlashcard = allFlashCardsList.get(position);
                currentFlashcard.setShowMarkColorOptions(!currentFlashcard.getShowMarkColorOptions().get());
            }

            @Override
            public void onClickFlashcardFrontView() {
                Flashcard currentFlashcard = allFlashCardsList.get(position);
                // Tapping the front only ever unflips; a card that is already showing its front is
                // left alone.
                if (currentFlashcard.getFlipped().get()) {
                    currentFlashcard.setFlipped(!currentFlashcard.getFlipped().get());
                }
            }

            @Override
            public void onClickFlashcardBackView() {
                // In study mode the back can be reached by tapping only after the answer has been
                // revealed through onClickShowHideAnswer.
                if (!mViewFlashCardViewModel.isStudyMode || mViewFlashCardViewModel.isShowStudyFcAnswer.get()) {
                    Flashcard currentFlashcard = allFlashCardsList.get(position);
                    if (!currentFlashcard.getFlipped().get()) {
                        currentFlashcard.setFlipped(!currentFlashcard.getFlipped().get());
                    }
                }
            }

            @Override
            public void onClickShowHideAnswer() {
                ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "show_answer", null);
                Flashcard currentFlashcard = allFlashCardsList.get(position);
                // Unlike the tap handlers this toggles both ways, and in study mode it also
                // unlocks back-view taps for the session's answer flag.
                currentFlashcard.setFlipped(!currentFlashcard.getFlipped().get());
                if (mViewFlashCardViewModel.isStudyMode) {
                    mViewFlashCardViewModel.isShowStudyFcAnswer.set(true);
                }
            }

            @Override
            public void onClickStudyCardButtons(View view) {
                Flashcard currentFlashcard = allFlashCardsList.get(position);
                // The rating comes from the tag set on the pressed button; unknown tags skip the
                // analytics log but are still passed on.
                String tagString = view.getTag().toString();
                switch (tagString) {

                    case "EASY":
                        ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "easy_study", null);
                        break;
                    case "GOOD":
                        ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "good_study", null);
                        break;
                    case "HARD":
                        ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "hard_study", null);
                        break;
                    case "AGAIN":
                        ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "again_study", null);
                        break;
                    default:
                        break;
                }

                // Every tag, known or not, reaches the view model, which decides what the rating
                // does to the study counts.
                mViewFlashCardViewModel.computeStudyCounts(currentFlashcard, tagString);
            }

            @Override
            public void onClickFlashcardMarkColor(int markedColor) {
                ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "mark_with_color", null);
                Flashcard currentFlashcard = allFlashCardsList.get(position);
                // The view model applies the mark by position and deck flag; the color options are
                // then hidden on the local card.
                mViewFlashCardViewModel.updateMarkUnmark(position, isUserDeckSelected, markedColor);
                currentFlashcard.setShowMarkColorOptions(false);
            }

            @Override
            public void onClickFeedback() {
                // Reads from the view model's own list rather than the adapter's list, so the two
                // must share the same order for the position to match.
                Flashcard currentFlashCardFromFullList = mViewFlashCardViewModel.flashCardList.get(position);
                mViewFlashCardViewModel.startFeedbackPopupFromSelectedFlashcardEvent.setValue(currentFlashCardFromFullList);
            }

        };
        binding.setVariable(BR.clickListener, clickListeners);
        return binding;
    }


    /**
     * Builds a fresh popup menu on every tap, seeded with the card's suspend and delete state and
     * the current mode flags.
     */
    private void showHideFlashcardMenu(final ViewGroup container, final int position, final ViewFlashCardDetailsBinding binding) {

        ViewFlashcardMenuBinding menuBinding = ViewFlashcardMenuBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        menuBinding.setIsStudyMode(mViewFlashCardViewModel.isStudyMode);
        menuBinding.setIsTestMode(mViewFlashCardViewModel.isTestMode);
        // Suspended means the card's study status is exactly the SUSPEND value; any other status
        // shows the suspend option instead.
        menuBinding.setIsSuspended(allFlashCardsList.get(position).getStudyStatusId() == QbankEnums.FlashcardStudyStatusIdEnums.SUSPEND);
        menuBinding.setIsDeleted(allFlashCardsList.get(position).getIsDeleted().get());
        menuBinding.setIsFromFlashcardQuizzes(mViewFlashCardViewModel.isFlashcardQuizFromLeftNav);
        if (!CommonUtils.isNull(mViewFlashCardViewModel.currentDeckInStudy)) {
            menuBinding.setIsCustomStudyDeck(mViewFlashCardViewModel.currentDeckInStudy.isCustomStudyDeck());
        }
        menuBinding.setIsUserDeckSelected(isUserDeckSelected);
        // Popup width is a fraction of screen width: 0.3 on tablets, 0.55 on phones.
        int width;
        if (CommonUtils.isTablet((Activity) mContext))
            width = CommonUtils.getScaledWidth(0.3, mContext);
        else
            width = CommonUtils.getScaledWidth(0.55, mContext);
        // The final true makes the popup focusable, so a touch outside or back press closes it.
        PopupWindow pw = new PopupWindow(menuBinding.getRoot(), width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ViewFlashcardMenuClickListener clickListener = new ViewFlashcardMenuClickListener() {

            @Override
            public void onClickBuryFlashcard() {
                ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "bury_card", null);
                // Each menu action dismisses the popup first, then hands off to the view model.
                pw.dismiss();
                mViewFlashCardViewModel.buryFlashcard(position);
            }

            @Override
            public void onClickSuspendUnsuspendFlashCard(boolean isSuspend) {
                if (isSuspend)
                    ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "suspend_card", null);
                else
                    ((ParentActivity) mContext).logEvent(ViewFlashCardsPagerAdapter.class.getSimpleName(), "flashcard", "unsuspend_card", null);

                pw.dismiss();
                mViewFlashCardViewModel.suspendUnsuspendFlashCard(position, isSuspend);
            }

            @Override
            public void onClickEditFlashcard() {
                pw.dismiss();
                mViewFlashCardViewModel.loadEvent(QbankEnums.FlashcardEvent.EDIT_FLASHCARD);
            }

            @Override
            public void onClickDeckSettings() {
                pw.dismiss();
                mViewFlashCardViewModel.loadEvent(QbankEnums.FlashcardEvent.DECK_SETTINGS);
            }

            @Override
            public void onClickDeleteFlashcard() {
                pw.dismiss();
                mViewFlashCardViewModel.loadEvent(QbankEnums.FlashcardEvent.INTEND_TO_DELETE_FLASHCARD);
            }

            @Override
            public void onClickRescheduleFlashcard() {
                pw.dismiss();
                // Skips opening when a custom dialog is already showing, so repeated taps cannot
                // stack reschedule dialogs.
                if (!CommonUtils.isCustomDialogAlreadyShowing(((AppCompatActivity) mContext).getSupportFragmentManager())) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    // The result is routed to the fragment found by FlashCardViewFragment.TAG
                    // under request code RESCHEDULE_TIME.
                    customDialogFragment.setTargetFragment(((AppCompatActivity) mContext).getSupportFragmentManager().findFragmentByTag(FlashCardViewFragment.TAG), FlashCardViewFragment.RESCHEDULE_TIME);
                    customDialogFragment.setDialogKey(CustomDialogFragment.RESCHEDULE_FLASHCARD);
                    customDialogFragment.setDisplayPositiveButton(false);
                    customDialogFragment.setDisplayNegativeButton(false);
                    Bundle bundle = new Bundle();
                    // Arguments carry the card position, its current due date from the view
                    // model's list, and the deck flag for use when the chosen date is handled.
                    bundle.putInt("FLASHCARD_POSITION", position);
                    bundle.putString(QbankConstants.RESCHEDULE_FLASHCARD, mViewFlashCardViewModel.flashCardList.get(position).getStudyDueDate());
                    bundle.putBoolean("IS_USER_DECK_SELECTED", isUserDeckSelected);
                    customDialogFragment.setArguments(bundle);
                    customDialogFragment.show((AppCompatActivity) mContext);
                }
            }

        };
        menuBinding.setVariable(BR.clickListener, clickListener);

        pw.setElevation(30);
        // Shifting left by width minus anchor width lines the popup's right edge up with the
        // anchor's right edge, then 20 more moves it further left; with width 600 and an anchor 48
        // wide, x is -(552 + 20) = -572, and y drops it 5 below.
        pw.showAsDropDown(binding.flashcardMenuTV, -((width - binding.flashcardMenuTV.getWidth()) + 20), 5);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root View, as returned from instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Removes only the page view; the card stays in the list.
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return allFlashCardsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Treats the position as a string resource id.
        return mContext.getString(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // instantiateItem hands back the page's root View, so this only returns an index when the
        // list holds that object; otherwise POSITION_NONE makes the pager destroy and rebuild the
        // page on notifyDataSetChanged.
        if (allFlashCardsList.contains(object)) {
            return allFlashCardsList.indexOf(object);
        }
        return POSITION_NONE;
    }


    /**
     * Static entry point that reaches the adapter through the pager; it does nothing when no
     * adapter is attached and assumes the attached adapter is of this class.
     */
    public static void setData(ViewPager viewPager, List<Flashcard> flashCards) {
        ViewFlashCardsPagerAdapter adapter = (ViewFlashCardsPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            adapter.setDataWithPosition(viewPager, flashCards);
        }
    }


    private void setDataWithPosition(ViewPager viewPager, List<Flashcard> data) {
        // Captured before the swap, so the jump below happens only when the old list was empty; in
        // study mode the constructor already filled it, so the jump is skipped unless that copy
        // was empty.
        boolean isFirstTime = allFlashCardsList.size() == 0;
        // A null list becomes an empty one, so getCount never sees null.
        allFlashCardsList = data == null ? new ArrayList<>() : data;
        // Must follow the swap so the pager re-queries getCount and getItemPosition against the
        // new list.
        notifyDataSetChanged();
        if (isFirstTime) {
            // Runs after notifyDataSetChanged so the pager already knows the new count when it
            // moves to the starting page.
            viewPager.setCurrentItem(selectedPosition);
        }
    }

    /**
     * The path is HTML-encoded, so quotes and angle brackets in it become entities and cannot
     * break out of the src attribute.
     */
    private String createFlashCardMedia(String filepath) {
        return "<img src =\"https://www.studybank.example/media/" + (filepath == null ? null : TextUtils.htmlEncode(filepath)) + "\" </img>";
    }

    /**
     * A side shows its media image when one is set; otherwise it falls back to its text, so a side
     * never shows both.
     */
    private void loadWebViewWiHtmlWithTextOrMedia(WebView flashCardWebView, int position) {
        String fcFrontText;
        String fcBackText;

        Flashcard flashCard = allFlashCardsList.get(position);
        if (flashCard.getFrontMedia().get() != null) {
            fcFrontText = createFlashCardMedia((flashCard.getFrontMedia().get()).getFilePath());
        } else {
            fcFrontText = flashCard.getFrontText().get();
        }
        if (flashCard.getBackMedia().get() != null) {
            fcBackText = createFlashCardMedia((flashCard.getBackMedia().get()).getFilePath());
        } else {
            fcBackText = flashCard.getBackText().get();
        }
        // The current flip state decides which side is visible when the page is first loaded.
        loadFlashCardTextViewMode(flashCardWebView, fcFrontText, fcBackText, flashCard.getFlipped().get(), flashCard.getTags().get());
    }

    /**
     * Configures a page's WebView once per inflation, before its content is loaded.
     */
    private void loadWebView(final WebView flashCardWebView) {
        flashCardWebView.getSettings().setBuiltInZoomControls(true);
        flashCardWebView.getSettings().setUseWideViewPort(true);
        flashCardWebView.getSettings().setAllowFileAccess(true);
        flashCardWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(message);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).create();

                builder.show();
                result.confirm();

                return true;
            }
        });

        flashCardWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes long presses, so the WebView's default long-press
                // handling does not run.
                return true;
            }
        });

        flashCardWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs only after the page has loaded, so the script function it calls exists by
                // then.
                callJavaScript(flashCardWebView, "setFlashCardHeight()");
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                return true; // Blocks navigation from links inside the card
            }

        });
    }

    /**
     * Fire-and-forget evaluation: the result callback is null and a null WebView is silently
     * ignored.
     */
    private void callJavaScript(WebView flashCardWebView, String methodName) {
        if (flashCardWebView == null)
            return;
        flashCardWebView.evaluateJavascript(methodName, null);
    }

    /*Builds the card HTML and loads it into the WebView*/
    private void loadFlashCardTextViewMode(WebView flashCardWebView, String flashCardFrontTextHtmlContent, String flashCardBackTextHtmlContent,
                                           boolean isFlipped, String tagString) {

        // Stylesheets and scripts use relative paths, which resolve against the asset base URL
        // passed to loadDataWithBaseURL.
        StringBuilder head = new StringBuilder();
        head.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\">");
        head.append("<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>");
        head.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\">");
        head.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap-tagsinput.css\">");
        head.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\">");
        head.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"flashcard.css\">");
        head.append("<link type=\"text/css\" rel=\"stylesheet\" href=\"view_flashcard.css\">");
        head.append("<link rel=\"stylesheet\" type=\"text/css\" href='" + CommonUtils.getTableMediaCssPath(flashCardWebView.getContext()) + "'>");

        // The med-math product gets its own extra stylesheet; RN and PN share another; any other
        // id gets neither.
        if (qbankId == QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) {
            head.append("<link rel=\"stylesheet\" type=\"text/css\" href='" + CommonUtils.getMedMathCssPath(flashCardWebView.getContext()) + "'>");
        }
        if (qbankId == QbankEnums.QBANK_ID.NCLEX_RN.getQbankId() || qbankId == QbankEnums.QBANK_ID.NCLEX_PN.getQbankId()) {
            head.append("<link rel=\"stylesheet\" type=\"text/css\" href='" + CommonUtils.getNgnCssPath(flashCardWebView.getContext()) + "'>");
        }

        // Keeps images and tables from overflowing the card width.
        head.append("<style type= \"text/css\">img, table {max-width:100%;width:auto}</style>");
        head.append("<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>");
        head.append("<script type=\"text/javascript\" src=\"test.js\"></script>");
        head.append("<script type=\"text/javascript\" src=\"common.js\"></script>");
        head.append("<script type=\"text/javascript\" src=\"flashCard.js\"></script>");
        head.append("<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>");
        head.append("<script type=\"text/javascript\" src=\"bootstrap-tagsinput.min.js\"></script>");
        head.append("<script type=\"text/javascript\" src = \"MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>");
        head.append("<script type=\"text/javascript\" src = \"MathJax/extensions/mml3jax.js\"></script>");
        // Suppresses MathJax's progress messages and right-click menu on the card.
        head.append("<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({ messageStyle : \"none\",showMathMenu: false });</script>");
        head.append("<script type=\"text/javascript\" src=\"flashcardView.js\"></script></head>");

        StringBuilder body = new StringBuilder();
        QbankEnums.FlashcardColorMode flashcardColorMode = QbankEnums.FlashcardColorMode.getFlashcardColorMode(mViewFlashCardViewModel.colorMode);
        // The body class and inline colors both come from the view model's color mode, so the card
        // matches the surrounding theme.
        body.append("<body class='flashcard " + QbankEnums.FlashcardColorMode.getFlashcardColorMode(mViewFlashCardViewModel.colorMode).getColorModeDesc() + "' " + "style=" + "\"" + "width:initial; margin:0px;line-height: 1.6;");
        body.append("background-color:" + flashcardColorMode.getFlashcardBackgroundColor() + ";");
        body.append("color:" + flashcardColorMode.getFlashcardTextColor() + ";");
        body.append("\">");

        body.append("<div id='front' style='padding:2%;");

        // Exactly one of the front and back divs is hidden, chosen by isFlipped.
        if (isFlipped) {
            body.append("display:none;");
        }
        body.append("'>");

        // Content that is null, empty or literally the text "null" leaves the front div empty.
        if (CommonUtils.isNullOrEmpty(flashCardFrontTextHtmlContent) || flashCardFrontTextHtmlContent.equalsIgnoreCase("null")) {
            body.append("");
        } else {
            body.append(flashCardFrontTextHtmlContent);
        }
        body.append("</div>");

        body.append("<div id='back'  ");
        if (!isFlipped) {
            body.append("style='display:none;' ");
        }
        body.append(">");
        body.append("<div class=\"card-wrapper\" style='padding:2%;'>");

        // The same empty rule applies to the back.
        if (CommonUtils.isNullOrEmpty(flashCardBackTextHtmlContent) || flashCardBackTextHtmlContent.equalsIgnoreCase("null")) {
            body.append("");
        } else {
            body.append(flashCardBackTextHtmlContent);
        }
        body.append("</div>");

        // The tag bar sits inside the back div, so tags show only when the back is visible.
        body.append("<div class=\"tagsContainer\" style=\"border-top: 1px solid");
        body.append(QbankEnums.FlashcardColorMode.getFlashcardColorMode(mViewFlashCardViewModel.colorMode).getFlashcardBottomBorderColor() + ";\">");

        body.append("<div class=\"text-center\"><span class=\"fal fa-tag\" style=\"font-size: 14px; color: #949494; font-weight: 100; margin-left: 15px; margin-top: 10px\"></span></div>");
        body.append("<div class=\"tagsinput-340\">");
        // maxlength 0 keeps the tag field from accepting typed input, so it only displays tags.
        body.append("<input type=\"text\" id=\"tagsArea\"" + "data-role=\"tagsinput\" maxlength=\"0\"");
        if (!CommonUtils.isNull(tagString)) {
            // The tags are HTML-encoded before going into the attribute; with no tags the value
            // attribute is left out.
            body.append(" value=\"" + TextUtils.htmlEncode(tagString) + "\"");
        }
        body.append(" />");
        body.append("</div>");//tagsinput-340
        body.append("</div>");//tagsContainer
        body.append("</div>");//back
        body.append("</body></html>");
        StringBuilder head_body = head.append(body);
        flashCardWebView.getSettings().setLoadWithOverviewMode(false);
        flashCardWebView.getSettings().setLoadWithOverviewMode(true);
        // An initial scale of 0 leaves scaling to the WebView default together with overview mode.
        flashCardWebView.setInitialScale(0);
        // Relative links load from app assets, and about:blank is recorded as the history URL.
        flashCardWebView.loadDataWithBaseURL("file:///android_asset/", head_body.toString(), "text/html", "utf-8", "about:blank");
    }

    /**
     * Fills the four rating labels from the interval last computed by the view model; labels not
     * set by the status cases stay blank.
     */
    private void setStudyFlashcardIntervalButtons(ViewFlashCardDetailsBinding binding, Flashcard flashcard) {

        String againInterval = "";
        String hardInterval = "";
        String goodInterval = "";
        String easyInterval = "";

        if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.NEW.getStatusTypeId() ||
                flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.LEARNING.getStatusTypeId()) {
            // At study step 2 a new or learning card shows Good and Easy in days; for example
            // again 1, good 3, easy 5 gives "<1m", "3d", "5d".
            if (flashcard.getStudyStepCount() == 2) {
                againInterval = "<".concat(String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getAgain())).concat("m");
                goodInterval = String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getGood()).concat("d");
                easyInterval = String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getEasy()).concat("d");
            } else {
                againInterval = "<".concat(String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getAgain())).concat("m");
                goodInterval = "<".concat(String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getGood())).concat("m");
                easyInterval = String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getEasy()).concat("d");
            }
        } else if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.REVIEW.getStatusTypeId()) {
            againInterval = "<".concat(String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getAgain())).concat("m");
            hardInterval = String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getHard()).concat("d");
            goodInterval = String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getGood()).concat("d");
            easyInterval = String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getEasy()).concat("d");
        } else if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING.getStatusTypeId()) {
            againInterval = "<".concat(String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getAgain())).concat("m");
            goodInterval = String.valueOf(mViewFlashCardViewModel.flashcardStudyInterval.getGood()).concat("d");
        }

        binding.AgainTv.setText(againInterval);
        binding.GoodTv.setText(goodInterval);
        binding.EasyTv.setText(easyInterval);
        // Hard is blank for every status except review, and all four are blank for any other
        // status such as suspended.
        binding.HardTv.setText(hardInterval);
    }
}
