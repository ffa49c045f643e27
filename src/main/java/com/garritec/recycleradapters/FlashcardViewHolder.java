/*
 * Binds one flashcard to a card row: it builds the preview, sets up tap and long-press handling,
 * and pushes the card, click listener, media flag, view model and color mode into
 * FlashcardItemBinding. loadPreview runs first and decides whether the image view or the text view
 * carries the preview, returning that choice as isMediaType. A tap either blocks the card (when it
 * is locked, or deleted while adding to an existing card), toggles it in bulk selection, or opens
 * it through the view model. A long press starts bulk selection only on the see-all-by-category
 * screen with a user deck selected. The selection count, bulk flags and undo snackbar live in the
 * shared DeckWithFlashcardsViewModel, so every row sees the same bulk state.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garritec.BR;
import com.garritec.R;
import com.garritec.databinding.FlashcardItemBinding;
import com.garritec.listeners.ViewFlashcardClickListener;
import com.garritec.ui.activity.FlashcardPopupActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.fragment.SeeAllFlashcardsByCategoryFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlashcardViewHolder extends RecyclerView.ViewHolder {

    private FlashcardItemBinding flashcardItemBinding;
    private int colorMode;
    private boolean isUserDeckSelected;
    /**
     * Stays empty unless the host is one of the two activities checked in the constructor. When it
     * is empty, the behaviour limited to SeeAllFlashcardsByCategoryFragment (background colors and
     * long-press bulk selection) does not apply.
     */
    private String currentFragment = "";
    private Context context;

    public FlashcardViewHolder(FlashcardItemBinding itemView, Context context, int calledColorMode, boolean isUserDeckSelected) {
        super(itemView.getRoot());
        flashcardItemBinding = itemView;
        this.context = context;
        // The host activity reports which fragment is showing. The value is read once, so a holder
        // keeps the fragment it saw when it was created.
        if(context instanceof SubscriptionActivity) {
            this.currentFragment = ((SubscriptionActivity)context).getCurrentFragment();
        }
        else if(context instanceof FlashcardPopupActivity) {
            this.currentFragment = ((FlashcardPopupActivity)context).getCurrentFragment();
        }

        colorMode = calledColorMode;
        this.isUserDeckSelected = isUserDeckSelected;
    }

    public void bindData(Flashcard flashcard, int topFlashcardsCount, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel) {
        // The preview is built first because its result decides which view the layout shows.
        boolean isMediaType = loadPreview(flashcard);
        ViewFlashcardClickListener viewFlashcardClickListener = new ViewFlashcardClickListener() {
            @Override
            public void viewFlashcard(Flashcard flashcard) {
                // Locked cards never open and never join a selection; they show the upgrade alert
                // instead.
                if (flashcard.isLocked().get()) {
                    Resources resources = flashcardItemBinding.getRoot().getContext().getResources();
                    CommonViewUtils.showSubscriptionUpgradeAlert((FragmentActivity) flashcardItemBinding.getRoot().getContext(), resources.getString(R.string.flashcard));
                } else {
                    // A deleted card cannot be chosen while adding to an existing card. A
                    // one-button dialog, which ignores the back key, is shown instead.
                    if (deckWithFlashcardsViewModel.addToExistingCard && flashcard.getIsDeleted().get()) {
                        Resources resources = flashcardItemBinding.getRoot().getContext().getResources();
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        customDialogFragment.setPositiveButtonText("OK");
                        customDialogFragment.setDisplayNegativeButton(false);
                        customDialogFragment.setMessage(resources.getString(R.string.add_to_card_disabled));
                        customDialogFragment.setDismissOnKeyCodeBack(false);
                        customDialogFragment.show((FragmentActivity) flashcardItemBinding.getRoot().getContext());
                    } else {
                        if (deckWithFlashcardsViewModel.isBulkMode) {
                            doBulkMultiSelection(flashcard, deckWithFlashcardsViewModel);
                        } else {
                            deckWithFlashcardsViewModel.dismissSnackBar();
                            // Passes the position at the time of the click. The last argument is
                            // true only outside test mode when the adapter was built with a row
                            // cap: a cap of 5 gives true, and the default MAX_VALUE gives false.
                            deckWithFlashcardsViewModel.viewFlashEventClicked(flashcard,
                                    getAdapterPosition(),
                                    (!deckWithFlashcardsViewModel.isTestMode.get() && topFlashcardsCount != Integer.MAX_VALUE));
                        }
                    }
                }
            }
            @Override
            public void addNewFlashcard(Flashcard flashcard) {

            }
        };

        /*If user has clicked any event pervious explicitly, we should reset event*/
        flashcard.flashcardEvent =null;

        flashcardItemBinding.flashcardItemMaster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press starts bulk selection only on that screen with a user deck selected.
                // Elsewhere, returning false lets the press go on to normal handling.
                if (currentFragment.equals(SeeAllFlashcardsByCategoryFragment.TAG) && isUserDeckSelected) {
                    // Any pending undo from an earlier bulk action is closed first: the snackbar
                    // is dismissed, its timer is stopped and the bulk data is reset, so the new
                    // selection starts empty.
                    if (deckWithFlashcardsViewModel.bulkUndoSnackbar != null) {
                        deckWithFlashcardsViewModel.bulkUndoSnackbar.dismiss();
                        if(deckWithFlashcardsViewModel.undoTimerThread != null) {
                            deckWithFlashcardsViewModel.undoTimerThread.stopThread();
                        }
                        deckWithFlashcardsViewModel.resetBulkData();
                    }
                    deckWithFlashcardsViewModel.isBulkMode = true;
                    deckWithFlashcardsViewModel.showBulkUI.set(true);
                    // Long-pressing a deleted card sets isRestore; long-pressing a card that is
                    // not deleted leaves the flag unchanged.
                    if(flashcard.getIsDeleted().get()) {
                        deckWithFlashcardsViewModel.isRestore.set(true);
                    }
                    doBulkMultiSelection(flashcard, deckWithFlashcardsViewModel);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
                return false;
            }
        });
        flashcardItemBinding.setVariable(BR.flashcard, flashcard);
        flashcardItemBinding.setVariable(BR.clickListener, viewFlashcardClickListener);
        flashcardItemBinding.setVariable(BR.isMediaType, isMediaType);
        flashcardItemBinding.setViewmodel(deckWithFlashcardsViewModel);
        flashcardItemBinding.setColorMode(QbankEnums.FlashcardColorMode.getFlashcardColorMode(colorMode));
        // Forces the binding now so a recycled row shows this card's data before it is drawn.
        flashcardItemBinding.executePendingBindings();
    }

    /**
     * Toggles one card in the shared selection and leaves bulk mode once nothing is selected. For
     * example, with one card chosen, tapping it removes it, numOfSelection drops to 0, and bulk
     * mode, its UI and the bulk data are all reset.
     */
    private void doBulkMultiSelection(Flashcard flashcard, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel) {
        boolean result = false;
        if(!flashcard.isChecked.get()) {
            result = true;
            deckWithFlashcardsViewModel.addCardToSelection(flashcard);
        }
        else {
            deckWithFlashcardsViewModel.removeCardFromSelection(flashcard);
        }
        // result is true only when the card was just added, so isChecked matches whether the card
        // is in the selection.
        flashcard.isChecked.set(result);
        if (deckWithFlashcardsViewModel.numOfSelection.get() <= 0) {
            deckWithFlashcardsViewModel.isBulkMode = false;
            deckWithFlashcardsViewModel.showBulkUI.set(false);
            deckWithFlashcardsViewModel.resetBulkData();
        }
    }

    /**
     * Returns true when the image view carries the preview (front media, an extracted image or the
     * placeholder) and false when the text view shows an icon or text. The checks run in a fixed
     * order and the first match wins: locked first, then front media, then the kinds of front
     * text.
     */
    private boolean loadPreview(Flashcard flashcard) {

        // A locked card shows a 40sp gray glyph in the text view and returns before any background
        // or media is set.
        if (flashcard.isLocked().get()) {
            flashcardItemBinding.flashcardFrontText.setText(R.string.fa_lock);
            flashcardItemBinding.flashcardFrontText.setCustomTypeface(flashcardItemBinding.flashcardFrontText.getResources().getString(R.string.fa_solid));
            flashcardItemBinding.flashcardFrontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            flashcardItemBinding.flashcardFrontText.setTextColor(flashcardItemBinding.flashcardFrontText.getResources().getColor(R.color.gray_soft));
            return false;
        }
        // The card background changes only on that screen. Deleted cards use one set of colors per
        // color mode and other cards use another set, with the last color in each chain as the
        // fallback when no listed mode matches.
        if (currentFragment.equals(SeeAllFlashcardsByCategoryFragment.TAG)) {
            if (flashcard.getIsDeleted().get()) {
                if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                    flashcardItemBinding.cardView.setCardBackgroundColor(flashcardItemBinding.getRoot().getContext().getResources().getColor(R.color.dark_gray));
                }
                else if (colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()){
                    flashcardItemBinding.cardView.setCardBackgroundColor(flashcardItemBinding.getRoot().getContext().getResources().getColor(R.color.gray_mode_header_background_color));
                }
                else {
                    flashcardItemBinding.cardView.setCardBackgroundColor(flashcardItemBinding.getRoot().getContext().getResources().getColor(R.color.apple_secondary_system_fill_color_light_mode));
                }
            }
            else {
                if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                    flashcardItemBinding.cardView.setCardBackgroundColor(flashcardItemBinding.getRoot().getContext().getResources().getColor(R.color.cfa_sepia_popup_background));
                } else if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                    flashcardItemBinding.cardView.setCardBackgroundColor(flashcardItemBinding.getRoot().getContext().getResources().getColor(R.color.night_mode_black));
                } else if (colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()) {
                    flashcardItemBinding.cardView.setCardBackgroundColor(flashcardItemBinding.getRoot().getContext().getResources().getColor(R.color.text_watermark));
                } else {
                    flashcardItemBinding.cardView.setCardBackgroundColor(flashcardItemBinding.getRoot().getContext().getResources().getColor(R.color.white));
                }
            }
        }
        // Media requires the wrapper, its value and a non-empty file path. The path is appended to
        // a fixed thumbnail base URL, a placeholder shows while the image loads, and the request
        // times out after 500 ms.
        if (flashcard.getFrontMedia() != null && flashcard.getFrontMedia().get() != null && !CommonUtils.isNullOrEmpty(flashcard.getFrontMedia().get().getFilePath())) {

            String filePath = flashcard.getFrontMedia().get().getFilePath();
            RequestOptions defaultRequestOptions = new RequestOptions();
            defaultRequestOptions.timeout(500); // Timeout in milliseconds
            defaultRequestOptions.placeholder(R.drawable.empty_image_placeholder);
            Glide.with(flashcardItemBinding.flashcardMediaImage.getContext()).applyDefaultRequestOptions(defaultRequestOptions).load("https://cdn.example/media/thumbnail/" + filePath).into(flashcardItemBinding.flashcardMediaImage);
            return true;

        } else if (flashcard.getFrontText() != null && !CommonUtils.isNullOrEmpty(flashcard.getFrontText().get())) {
            // Only the first 300 characters are scanned for markup. For example, a 450-character
            // front is checked only in characters 0 to 299, so an image tag that starts later is
            // not found and the later checks handle the card. The plain-text branch still renders
            // the full text.
            String text = flashcard.getFrontText().get().length() > 300 ? flashcard.getFrontText().get().substring(0, 300) : flashcard.getFrontText().get();

            Resources resources = flashcardItemBinding.flashcardFrontText.getResources();
            if (text.contains("<img")) {

                RequestOptions defaultRequestOptions = new RequestOptions();
                defaultRequestOptions.timeout(500); // Timeout in milliseconds
                defaultRequestOptions.placeholder(R.drawable.empty_image_placeholder);

                // Captures the first src value up to its closing quote or a '>', ignoring letter
                // case within the pattern.
                Pattern pattern = Pattern.compile("<img[^>]+src=\"([^\">]+)", Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(text);
                if (matcher.find()) {
                    String imageUrl = matcher.group(1);
                    if (imageUrl != null) {
                        // Source URLs that contain /media/ keep only their last path segment and
                        // are pointed at the thumbnail base, so .../media/abc.png loads the
                        // thumbnail for abc.png. Other URLs load as written.
                        if (imageUrl.contains("/media/")) {
                            int lastSlashIndex = imageUrl.lastIndexOf('/');
                            String imageName = imageUrl.substring(lastSlashIndex + 1);
                            imageUrl = "https://cdn.example/media/thumbnail/" + imageName;
                        }
                    }
                    Glide.with(flashcardItemBinding.flashcardMediaImage.getContext())
                            .applyDefaultRequestOptions(defaultRequestOptions)
                            .load(imageUrl)
                            .into(flashcardItemBinding.flashcardMediaImage);
                    return true;
                }
            }
            // No image source found: fall through to the other preview kinds
            if (text.contains("<math")) {
                // Math, table and the medMathLabel class are checked in that order, so a front
                // with both math and a table shows the math glyph. Each case shows a 40sp gray
                // glyph and returns false.
                flashcardItemBinding.flashcardFrontText.setText(resources.getString(R.string.fa_function));
                flashcardItemBinding.flashcardFrontText.setCustomTypeface(resources.getString(R.string.fa_light));
                flashcardItemBinding.flashcardFrontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                flashcardItemBinding.flashcardFrontText.setTextColor(resources.getColor(R.color.flashcard_preview_icon_gray));
                return false;
            } else if (text.contains("<table")) {
                flashcardItemBinding.flashcardFrontText.setText(resources.getString(R.string.fa_table));
                flashcardItemBinding.flashcardFrontText.setCustomTypeface(resources.getString(R.string.fa_light));
                flashcardItemBinding.flashcardFrontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                flashcardItemBinding.flashcardFrontText.setTextColor(resources.getColor(R.color.flashcard_preview_icon_gray));
                return false;
            } else if (text.contains("class=\"medMathLabel")) {
                flashcardItemBinding.flashcardFrontText.setText(resources.getString(R.string.fa_prescription));
                flashcardItemBinding.flashcardFrontText.setCustomTypeface(resources.getString(R.string.fa_light));
                flashcardItemBinding.flashcardFrontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                flashcardItemBinding.flashcardFrontText.setTextColor(resources.getColor(R.color.flashcard_preview_icon_gray));
                return false;
            } else {
                // Renders the full front text as HTML at 12sp, not the 300-character cut used for
                // the checks.
                flashcardItemBinding.flashcardFrontText.setText(Html.fromHtml(flashcard.getFrontText().get()));

                //Set Typeface
                flashcardItemBinding.flashcardFrontText.setCustomTypeface(resources.getString(R.string.roboto_light));
                float flashcardTextSize = 12;
                flashcardItemBinding.flashcardFrontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, flashcardTextSize);

                //Set Color
                TypedValue typedValue = new TypedValue();
                final Resources.Theme theme = context.getTheme();
                theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
                // The text color comes from R.attr.flashcardCardViewTextColor, read with
                // obtainStyledAttributes using the resolved textColorPrimary data as the style. If
                // the attribute is missing, -1 (opaque white) is used.
                TypedArray arr = context.obtainStyledAttributes(typedValue.data, new int[] {R.attr.flashcardCardViewTextColor});
                int flashcardTextColor =  arr.getColor(0, -1);
                flashcardItemBinding.flashcardFrontText.setTextColor(flashcardTextColor);
                // A front that is the literal "null" in any letter case, or that renders to only
                // whitespace or to nothing (such as "<p> </p>"), falls back to the placeholder
                // image and returns true, so blank text is never the preview.
                if (flashcard.getFrontText().get().equalsIgnoreCase("null") || flashcardItemBinding.flashcardFrontText.getText().toString().matches("^[\\s]*$")) {
                    flashcardItemBinding.flashcardMediaImage.setImageResource(R.drawable.empty_image_placeholder);
                    return true;
                }
                return false;
            }
        } else {
            // With no usable media and no front text, the placeholder image becomes the preview.
            flashcardItemBinding.flashcardMediaImage.setImageResource(R.drawable.empty_image_placeholder);
            return true;

        }
    }
}
