/*
 * Builds and updates Android views for several screens: division selection lists, draggable views,
 * performance-report cells, tabs, dialogs, tooltips and WebView keyword highlighting. Division
 * rows are inflated with their view id set to the division id, so later click handlers find
 * sibling rows through the parent with findViewById(id), and id 0 stands for the "all" row.
 * Checked state lives in two places that the code keeps in step: each DivisionSelectionCount's
 * checked flag, and the row view's tag ("check"/"uncheck") with its matching glyph, color and
 * font. The perform-click methods flip the tapped row's view first, then call the set/unset
 * helpers to update the map and the other rows. The remaining helpers are independent static
 * calls, most of which do nothing when given a null view or empty input.
 */
package com.garritec.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.bean.Question;
import com.garritec.bean.Section;
import com.garritec.bean.SmartPathStatsKotlin;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.tooltips.ViewToolTip;
import com.garritec.databinding.AdaptiveTestInfoTooltipBinding;
import com.garritec.ui.activity.LoginActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.viewmodel.Flashcard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Common helpers for building and updating views.
 */
public class CommonViewUtils {
    /**
     * Division id whose row gets a blank spacer row inserted above it when the list is populated;
     * see addViewForDivision.
     */
    private static final int OSTEOPATHIC_PRINCIPLES_AND_PRACTICE = 156;

    /**
     * Inflates one division row and appends it to subscriptLinearLayout, or does nothing if either
     * the division or the container is null. iteration is the row's position in the caller's map
     * iteration. divisionSelectionCountMap here is the free-trial map, which is looked up by
     * divisionId only when isFullLength is set.
     */
    private static void addViewForDivision(int iteration, Resources resources, LayoutInflater inflater,
                                           DivisionSelectionCount divisionSelectionCount,
                                           ViewGroup subscriptLinearLayout, View.OnClickListener divisionViewClickListener,
                                           boolean isShelf, Map<Integer, DivisionSelectionCount> divisionSelectionCountMap,
                                           int divisionId, boolean isFullLength, QbankEnums.QuestionTypeForCreateTest questionTypeForCreateTest,
                                           boolean isNgn) {
        if (divisionSelectionCount != null && subscriptLinearLayout != null) {
            // The spacer is added only when this division is not among the first two rows. Rows at
            // iteration 0 or 1 get none; at iteration 5 an empty_row goes in just before it.
            if (divisionSelectionCount.getId() == OSTEOPATHIC_PRINCIPLES_AND_PRACTICE && iteration > 1) {
                subscriptLinearLayout.addView(inflater.inflate(R.layout.empty_row, null));
            }
            View childLinearLayout = inflater.inflate(R.layout.radio_button_list_item, null);
            // The "division" tag and the id equal to the division id are what let the check and
            // radio helpers reach this row later with findViewById on the parent.
            childLinearLayout.setTag("division");
            childLinearLayout.setId(divisionSelectionCount.getId());
            TextView textView = (TextView) childLinearLayout.findViewById(R.id.label);
            // Newlines in division names are flattened to spaces so the label stays on one line.
            textView.setText(divisionSelectionCount.getName().replace("\n", " "));

            // In shelf mode the row with id 0 shows no count. In every other case the count view
            // is made visible and filled.
            if (!isShelf || divisionSelectionCount.getId() != 0) {
                StringBuilder countText = new StringBuilder();
                // Example: abstractCount 3 with questionCount 40 gives "3P / 40Q". Otherwise the
                // text is just "40", plus a suffix built from ngn_q_count and the NGN count when
                // isNgn is set and the type is TYPE_0.
                if (divisionSelectionCount.getAbstractCount() > 0) {
                    countText.append(divisionSelectionCount.getAbstractCount()).append("P / ")
                            .append(divisionSelectionCount.getQuestionCount()).append("Q");
                } else {
                    countText.append(divisionSelectionCount.getQuestionCount());
                    if (isNgn && questionTypeForCreateTest == QbankEnums.QuestionTypeForCreateTest.TYPE_0) {
                        countText.append(String.format(resources.getString(R.string.ngn_q_count), divisionSelectionCount.getNgnQuestionCount()));
                    }
                }
                TextView countTextView = (TextView) childLinearLayout.findViewById(R.id.countTextView);
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(countText);
            }
            // Full-length mode shows the free-trial panel, filled with the question count taken
            // from the free-trial map. That map must hold an entry for divisionId whenever
            // isFullLength is true.
            if (isFullLength) {
                LinearLayout linearLayout = (LinearLayout) childLinearLayout.findViewById(R.id.llFreeTrial);
                linearLayout.setVisibility(View.VISIBLE);
                TextView freeTrailTextView = (TextView) childLinearLayout.findViewById(R.id.freeTrial);
                freeTrailTextView.setText(String.valueOf(divisionSelectionCountMap.get(divisionId)
                        .getQuestionCount()));
                // The panel shares the row's click listener.
                linearLayout.setOnClickListener(divisionViewClickListener);
            }
            childLinearLayout.setContentDescription("checkbox");
            CustomTextView customTextView = (CustomTextView) childLinearLayout.findViewById(R.id.checkBoxTV);
            customTextView.setVisibility(View.VISIBLE);
            // The initial look mirrors the model flag. Checked rows get fa_check_square, acolor
            // and the solid font; unchecked rows get fa_square, gray and the light font. The tag
            // records the state for later toggles.
            if (divisionSelectionCount.getChecked()) {
                customTextView.setTag("check");
                customTextView.setText(resources.getString(R.string.fa_check_square));
                customTextView.setTextColor(resources.getColor(R.color.acolor));
                customTextView.setTypeface(FontManager
                        .getTypeface(inflater.getContext(), resources.getString(R.string.fa_solid)));
            } else {
                customTextView.setTag("uncheck");
                customTextView.setText(resources.getString(R.string.fa_square));
                customTextView.setTextColor(resources.getColor(R.color.gray_aeaeae));
                customTextView.setTypeface(FontManager
                        .getTypeface(inflater.getContext(), resources.getString(R.string.fa_light)));
            }
            childLinearLayout.setOnClickListener(divisionViewClickListener);
            subscriptLinearLayout.addView(childLinearLayout);
        }
    }

    /**
     * For a non-zero id, marks that division checked in the map. If that leaves every non-zero
     * division checked, it also checks the "all" row (id 0) in both the view and the map. The
     * tapped row's own view is not redrawn here; the caller has already done that. Example: map
     * {0,1,2} with 2 already checked; checking 1 finds no unchecked entry, so the all row becomes
     * checked.
     */
    public static void setCheckForCheckbox(View subscriptScrollView,
                                           Map<Integer, DivisionSelectionCount> divisionSelectionCountMap, int id,
                                           Resources resources) {
        if (id != 0) {
            if (divisionSelectionCountMap.get(id) != null)
                divisionSelectionCountMap.get(id).setChecked(true);
            // Returns early as soon as one non-zero division is still unchecked, which leaves the
            // all row and its map flag untouched.
            for (Map.Entry<Integer, DivisionSelectionCount> entry : divisionSelectionCountMap.entrySet()) {
                if (entry.getKey() == 0) continue;
                if (!entry.getValue().getChecked()) {
                    return;
                }
            }
            // every division is checked, so check the "all" row as well
            LinearLayout allDivisionLayout = subscriptScrollView.findViewById(0);
            if (allDivisionLayout != null) {
                ((CustomTextView) allDivisionLayout.findViewById(R.id.checkBoxTV))
                        .setText(resources.getString(R.string.fa_check_square));
                ((CustomTextView) allDivisionLayout.findViewById(R.id.checkBoxTV))
                        .setTextColor(resources.getColor(R.color.acolor));
                ((CustomTextView) allDivisionLayout.findViewById(R.id.checkBoxTV))
                        .setTag("check");
                ((CustomTextView) allDivisionLayout.findViewById(R.id.checkBoxTV))
                        .setTypeface(FontManager
                                .getTypeface(allDivisionLayout.getContext(), resources.getString(R.string.fa_solid)));
            }
            // The map must contain key 0 when this line is reached.
            divisionSelectionCountMap.get(0).setChecked(true);
        } else {
            // For id 0 (the all row), every entry is checked in the map, and every row found under
            // the container is redrawn as checked.
            for (Map.Entry<Integer, DivisionSelectionCount> entry : divisionSelectionCountMap.entrySet()) {
                entry.getValue().setChecked(true);
                View child = subscriptScrollView.findViewById(entry.getKey());
                if (child != null) {
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setText(resources.getString(R.string.fa_check_square));
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setTextColor(resources.getColor(R.color.acolor));
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setTag("check");
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setTypeface(FontManager
                                    .getTypeface(child.getContext(), resources.getString(R.string.fa_solid)));
                }
            }
        }
    }

    /**
     * Mirrors setCheckForCheckbox. For id 0 it unchecks every entry and row. For any other id it
     * unchecks that division and always clears the all row, since not every division is checked
     * any more. No scan is needed in this direction.
     */
    public static void setUnCheckForCheckbox(View subscriptScrollView,
                                             Map<Integer, DivisionSelectionCount> divisionSelectionCountMap, int id,
                                             Resources resources) {
        if (id == 0) {
            for (Map.Entry<Integer, DivisionSelectionCount> entry : divisionSelectionCountMap.entrySet()) {
                entry.getValue().setChecked(false);
                View child = subscriptScrollView.findViewById(entry.getKey());
                if (child != null) {
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setText(resources.getString(R.string.fa_square));
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setTextColor(resources.getColor(R.color.gray_aeaeae));
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setTag("uncheck");
                    ((CustomTextView) child.findViewById(R.id.checkBoxTV))
                            .setTypeface(FontManager
                                    .getTypeface(child.getContext(), resources.getString(R.string.fa_light)));
                }
            }
        } else {
            if (divisionSelectionCountMap.get(id) != null)
                divisionSelectionCountMap.get(id).setChecked(false);
            LinearLayout allDivisionLayout = subscriptScrollView.findViewById(0);
            if (allDivisionLayout != null) {
                ((CustomTextView) allDivisionLayout.findViewById(R.id.checkBoxTV))
                        .setText(resources.getString(R.string.fa_square));
                ((CustomTextView) allDivisionLayout.findViewById(R.id.checkBoxTV))
                        .setTextColor(resources.getColor(R.color.gray_aeaeae));
                allDivisionLayout.findViewById(R.id.checkBoxTV)
                        .setTag("uncheck");
                ((CustomTextView) allDivisionLayout.findViewById(R.id.checkBoxTV))
                        .setTypeface(FontManager
                                .getTypeface(allDivisionLayout.getContext(), resources.getString(R.string.fa_light)));
            }
            // The map must contain key 0 here as well.
            divisionSelectionCountMap.get(0).setChecked(false);
        }
    }

    /**
     * Makes id the only checked division in the map and resets every other row to the unselected
     * drawable with an "uncheck" tag. The selected row's own radio is not drawn here;
     * performClickForRadioOnDivision sets it before calling.
     */
    public static void setCheckForRadioButton(View radioButtonLayout,
                                              Map<Integer, DivisionSelectionCount> divisionSelectionCountMap, int id,
                                              Resources resources) {
        for (Map.Entry<Integer, DivisionSelectionCount> entry : divisionSelectionCountMap
                .entrySet()) {
            if (entry.getKey() == id) {
                entry.getValue().setChecked(true);
            } else {
                entry.getValue().setChecked(false);
                View radio = radioButtonLayout.findViewById(entry.getKey());
                if (radio != null) {
                    radio.findViewById(R.id.listViewRadioButton)
                            .setBackgroundDrawable(resources.getDrawable(R.drawable.radiobutton_unselected));
                    radio.findViewById(R.id.listViewRadioButton).setTag("uncheck");
                }
            }
        }
    }

    /*
     * add the columns according to division list provided
     *  @param : inflater
     *  @param : divisionSelectionCountMap - if null or empty no columns are added
     *  @param : subscriptLinearLayout - to add columns to this layout
     *  @param : divisionViewClickListener - handle the click of columns
     * */
    public static void populateViewsForDivisionList(LayoutInflater inflater,
                                                    Map<Integer, DivisionSelectionCount> divisionSelectionCountMap,
                                                    ViewGroup subscriptLinearLayout,
                                                    View.OnClickListener divisionViewClickListener, Resources resources,
                                                    boolean isShelf,
                                                    Map<Integer, DivisionSelectionCount> freeTrailDivisionSelectionCountMap,
                                                    boolean isFullLength, QbankEnums.QuestionTypeForCreateTest questionTypeForCreateTest,
                                                    boolean isNgn) {
        // Existing rows are removed first, so repeated calls rebuild the list instead of stacking
        // duplicate rows.
        if (subscriptLinearLayout.getChildCount() > 0) {
            subscriptLinearLayout.removeAllViews();
        }
        // A null or empty map leaves the container empty.
        if (!CommonUtils.isNullOrEmpty(divisionSelectionCountMap)) {
            // Counts rows in the map's iteration order; addViewForDivision uses this count for its
            // spacer rule.
            int iteration = 0;
            for (Map.Entry<Integer, DivisionSelectionCount> entry : divisionSelectionCountMap
                    .entrySet()) {
                DivisionSelectionCount divisionSelectionCount = entry.getValue();
                addViewForDivision(iteration, resources, inflater, divisionSelectionCount,
                        subscriptLinearLayout, divisionViewClickListener, isShelf,
                        freeTrailDivisionSelectionCountMap, entry.getKey(), isFullLength,
                        questionTypeForCreateTest, isNgn);
                iteration++;
            }
        }
    }

    /**
     * Returns a listener that lets the user drag a view freely with one finger, with no bounds.
     */
    public static View.OnTouchListener getTouchListener() {

        View.OnTouchListener onTouchListener = new View.OnTouchListener() {

            // dX/dY store the gap between the view's position and the touch point at ACTION_DOWN,
            // so the view keeps the same grip point while moving instead of snapping its corner to
            // the finger. Example: view at x 100, touch at raw x 130 gives dX -30; moving to raw
            // 200 places the view at 170.
            private float dX;
            private float dY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:

                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();

                        break;

                    case MotionEvent.ACTION_MOVE:

                        // A zero duration makes each move event reposition the view at once.
                        v.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;

                    // Other actions are not consumed. DOWN and MOVE return true, which is what
                    // keeps MOVE events arriving after the DOWN.
                    default:
                        return false;
                }
                return true;
            }
        };
        return onTouchListener;
    }

    /**
     * This method returns a touch listener for the view, that blocks the view to be moved outside the boundary.
     *
     * @param xOrigin       x origin of the boundary area
     * @param yOrigin       y origin of the boundary area
     * @param containerW    Width of the boundary area
     * @param containerH    Height of the boundary area
     * @param imageViewW    width of view
     * @param imageViewH    height of view
     * @return  OnTouchListener
     * */
    public static View.OnTouchListener getTouchListener(final float xOrigin, final float yOrigin, final int containerW, final int containerH, final int imageViewW, final int imageViewH) {

        // Same drag logic as the unbounded listener, but a move is applied only when the new
        // top-left stays inside the container.
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {

            private float dX;
            private float dY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:

                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();

                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Allowed x runs from xOrigin to xOrigin + containerW - imageViewW, and y
                        // works the same way. Example: xOrigin 0, containerW 500, imageViewW 100
                        // allows x from 0 to 400. A target of 420 is dropped rather than clamped,
                        // so the view stays at its last accepted spot. A move that is out on
                        // either axis is dropped on both.
                        if (xOrigin > (event.getRawX() + dX)
                                || (xOrigin + containerW - imageViewW) < (event.getRawX() + dX)
                                || yOrigin > (event.getRawY() + dY)
                                || (yOrigin + containerH - imageViewH) < (event.getRawY() + dY)) {
                            // outside the boundary, do not move
                        } else {
                            v.animate()
                                    .x(event.getRawX() + dX)
                                    .y(event.getRawY() + dY)
                                    .setDuration(0)
                                    .start();
                        }
                        break;

                    default:
                        return false;
                }
                return true;
            }
        };
        return onTouchListener;
    }

    /*
     * click of division check box view
     * */
    public static void performClickForCheckBoxOnDivision(View layout,
                                                         Map<Integer, DivisionSelectionCount> divisionSelectionCountMap, Resources resources) {
        // With a null or empty map, the tap changes nothing.
        if (!CommonUtils.isNullOrEmpty(divisionSelectionCountMap)) {

            CustomTextView checkBox = layout.findViewById(R.id.checkBoxTV);
            // The tag is the source of the current state. A missing tag compares as not "check",
            // so the row is treated as unchecked and becomes checked.
            if ("check".equals(checkBox.getTag())) {
                checkBox.setTag("uncheck");
                checkBox.setText(resources.getString(R.string.fa_square));
                checkBox.setTextColor(resources.getColor(R.color.gray_aeaeae));
                checkBox.setTypeface(FontManager.getTypeface(layout.getContext(), resources.getString(R.string.fa_light)));

                // The parent is the container of all rows, so the helper can reach sibling rows
                // and the all row by id. The row's own id is its division id.
                setUnCheckForCheckbox((View) layout.getParent(), divisionSelectionCountMap, layout.getId(), resources);
            } else {
                checkBox.setTag("check");
                checkBox.setText(resources.getString(R.string.fa_check_square));
                checkBox.setTextColor(resources.getColor(R.color.acolor));
                checkBox.setTypeface(FontManager.getTypeface(layout.getContext(),
                        resources.getString(R.string.fa_solid)));
                setCheckForCheckbox((View) layout.getParent(), divisionSelectionCountMap, layout.getId(), resources);
            }
        }
    }

    /*
     * click checking for the radio button of a division
     * @param : view which triggered the event
     * */
    public static void performClickForRadioOnDivision(View layout,
                                                      Map<Integer, DivisionSelectionCount> divisionSelectionCountMap, Resources resources) {
        if (!CommonUtils.isNullOrEmpty(divisionSelectionCountMap)) {
            View radioButton = layout.findViewById(R.id.listViewRadioButton);
            // Only an unchecked radio reacts, so tapping the selected row cannot deselect it. The
            // radio view must already carry a tag, as getTag() is dereferenced directly.
            if (radioButton.getTag().equals("uncheck")) {
                radioButton.setTag("check");
                radioButton.setBackgroundDrawable(resources.getDrawable(R.drawable.radiobutton_selected));
                setCheckForRadioButton((View) layout.getParent(), divisionSelectionCountMap, layout.getId(), resources);
            }
        }
    }

    /**
     *  method to flip the flashcard
     *  toggles the flipped state of the flashcard when the container is present
     *  @param : flashcardFrontLayout - container layout of the flashcard
     *  @param : flashcard - the flashcard to flip
     * */
    public static void flipflashCard(final LinearLayout flashcardFrontLayout, final Flashcard flashcard) {
        // Flips the flashcard's flipped value. The layout is only tested for null and is not
        // itself changed.
        if (flashcardFrontLayout != null) {
            flashcard.setFlipped(!flashcard.getFlipped().get());
        }
    }

    /**
     * Resets application state when qbApp is given, then opens LoginActivity and finishes the
     * current activity. activity must be non-null in both branches.
     */
    public static void doLogout(QbankApplication qbApp, Activity activity) {
        Intent myIntent = null;
        if (qbApp != null) {
            qbApp.resetQbankApplication();
            // The application context is used for the intent when one is available; otherwise the
            // activity is used.
            myIntent = new Intent(qbApp, LoginActivity.class);
        } else {
            myIntent = new Intent(activity, LoginActivity.class);
        }
        // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops the existing back stack,
        // so Back cannot return to the logged-in screens.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(myIntent);
        activity.finish();
    }

    /**
     * Null-safe wrapper; a null view is ignored.
     */
    public static void selectOrDeselectView(View view, boolean select) {
        if (view != null) view.setSelected(select);
    }

    /**
     * Does nothing when either the view or the listener is null.
     */
    public static void setOnclickListener(View view, View.OnClickListener onClickListener) {
        if (view != null && onClickListener != null)
            view.setOnClickListener(onClickListener);
    }

    /**
     * The order decides the label. Omitted is tested first, then incorrect, and anything else
     * shows as correct, so a question with both flags at 1 displays as omitted. Any flag value
     * other than 1 counts as not set.
     */
    public static void setTextAndIconForUserAnswer(Resources resources, Question question, TextView yourAnswerTextView, TextView yourAnswertextIconView) {
        if (question.getOmitted() == 1) {
            setTextWithTextAppearanceInTextView(yourAnswerTextView, resources.getString(R.string.omitted), R.style.omitted);
            yourAnswertextIconView.setText(R.string.fa_omitted);
            yourAnswertextIconView.setTextColor(resources.getColor(R.color.omitted));
        } else if (question.getIncorrect() == 1) {
            setTextWithTextAppearanceInTextView(yourAnswerTextView, resources.getString(R.string.incorrect), R.style.incorrect);
            yourAnswertextIconView.setText(R.string.fa_incorrect);
            yourAnswertextIconView.setTextColor(resources.getColor(R.color.incorrect));
        } else {
            setTextWithTextAppearanceInTextView(yourAnswerTextView, resources.getString(R.string.correct), R.style.correct);
            yourAnswertextIconView.setText(R.string.fa_correct);
            yourAnswertextIconView.setTextColor(resources.getColor(R.color.correct));
        }
    }

    public static void setTextInTextView(TextView textView, String text) {
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    /**
     * The text appearance style is applied after the text, so attributes such as color and size
     * come from the given style.
     */
    private static void setTextWithTextAppearanceInTextView(TextView textView, String text, int textAppearanceId) {
        if (textView != null) {
            textView.setText(text);
            textView.setTextAppearance(textView.getContext(), textAppearanceId);
        }
    }

    /**
     * Maps status ids 1 to 7 to their icons. Any other id returns 0, which is not a valid resource
     * id.
     */
    public static int getCpaStatusTypeImg(int statusTypeId) {
        switch (statusTypeId) {
            case 1:
                return R.drawable.sp_ic_awaiting_activity;
            case 2:
                return R.drawable.sp_ic_getting_started;
            case 3:
                return R.drawable.sp_ic_making_progress;
            case 4:
                return R.drawable.sp_ic_getting_close;
            case 5:
                return R.drawable.sp_ic_targets_met;
            case 6:
                return R.drawable.sp_needs_improvement_icon;
            case 7:
                return R.drawable.sp_ic_low_iprovement;
        }
        return 0;
    }

    /**
     * methodName is the whole script expression, call parentheses included, as the highlight
     * helpers pass it. The result arrives asynchronously through resultCallback, which may be
     * null. WebView requires this call on the UI thread.
     */
    public static void callJavaScript(WebView webView, String methodName, ValueCallback<String> resultCallback) {
        if (webView != null && !CommonUtils.isNullOrEmpty(methodName)) {
            webView.evaluateJavascript(methodName, resultCallback);
        }
    }

    /**
     * Padding is 20 raw pixels, not dp, and setTextSize(18) is in sp. Returns the same TextView it
     * was given.
     */
    public static View setDialogHeader(TextView titleTextView, int backGroundColor, String titleString, int titleStringColor) {
        titleTextView.setText(titleString);
        titleTextView.setPadding(20, 20, 20, 20);
        titleTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        titleTextView.setTextColor(titleStringColor);
        titleTextView.setTextSize(18);
        titleTextView.setBackgroundColor(backGroundColor);
        return titleTextView;
    }

    /**
     * Appends tabs without clearing existing ones. Each tab's tag equals its text, so a tab can be
     * identified by name.
     */
    public static void buildTabs(TabLayout tabLayoutId, String[] tabItems) {
        if (tabItems != null) {
            for (String nameString : tabItems) {
                TabLayout.Tab tab = tabLayoutId.newTab().setText(nameString);
                tab.setTag(nameString);
                tabLayoutId.addTab(tab);
            }
        }
    }

    /**
     * List version of the array overload, with identical behaviour.
     */
    public static void buildTabs(TabLayout tabLayoutId, List<String> tabItems) {
        if (tabItems != null) {
            for (String nameString : tabItems) {
                TabLayout.Tab tab = tabLayoutId.newTab().setText(nameString);
                tab.setTag(nameString);
                tabLayoutId.addTab(tab);
            }
        }
    }

    /**
     * Rebuilds the tabs and returns the index of the tab whose section id matches sectionId. It
     * returns 0 when none match, and when the list is null it leaves the existing tabs untouched.
     * If several sections match, the last one wins. Example: ids [4,7,9] with sectionId 7; after
     * the second tab the count is 2, so it returns 1.
     */
    public static int buildSectionTabAndReturnSelectedPosition(TabLayout tabLayoutId, ArrayList<Section> sectionArrayList, int sectionId) {
        int sectionPosition = 0;
        if (sectionArrayList != null) {
            tabLayoutId.removeAllTabs();
            for (Section section : sectionArrayList) {
                TabLayout.Tab tab = tabLayoutId.newTab().setText(section.getName());
                tab.setTag(section.getName());
                tabLayoutId.addTab(tab);
                if (sectionId == section.getId()) {
                    sectionPosition = tabLayoutId.getTabCount() - 1;
                }
            }
        }
        return sectionPosition;
    }

    /**
     * textView selects which text slot is filled. True shows firstTextView, plus the performance
     * bar when the capsule is selected. False fills mainTextView and, for the capsule, hides the
     * bar.
     */
    public static View getFirstSubListItem(LayoutInflater inflater, String textToBeSet, boolean textView, boolean mcatskillsCapsuleSelected) {
        View subItemLayout = inflater.inflate(R.layout.performance_first_column_sublist_item,
                null);
        if (textView) {
            TextView firstTextView = (TextView) subItemLayout.findViewById(R.id.firstTextView);
            subItemLayout.findViewById(R.id.firstTextView).setVisibility(View.VISIBLE);
            if (mcatskillsCapsuleSelected) {
                subItemLayout.findViewById(R.id.performanceBarImg).setVisibility(View.VISIBLE);
            }
            firstTextView.setText(textToBeSet.replace("\n", " "));
        } else {
            TextView secondTextView = (TextView) subItemLayout.findViewById(R.id.mainTextView);
            if (mcatskillsCapsuleSelected) {
                // INVISIBLE keeps the bar's space in the layout. Setting the width to -2
                // (WRAP_CONTENT) then sizes that space to the bar's content.
                subItemLayout.findViewById(R.id.performanceBarImg).setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams layoutParams = subItemLayout
                        .findViewById(R.id.performanceBarImg).getLayoutParams();
                layoutParams.width = -2;
                subItemLayout.findViewById(R.id.performanceBarImg).setLayoutParams(layoutParams);
            }
            secondTextView.setText(textToBeSet.replace("\n", " "));
        }
        return subItemLayout;
    }

    public static View getFirstItemMainView(LayoutInflater inflater, String textToBeSet, boolean isImageVisible, int questionId) {
        View mainItemLayout = inflater.inflate(R.layout.performance_reports_first_column_item,
                null);
        TextView mainTextView = (TextView) mainItemLayout.findViewById(R.id.mainTextView);
        if (isImageVisible) {
            ImageView imageView = mainItemLayout.findViewById(R.id.actionViewButton);
            mainItemLayout.findViewById(R.id.actionViewLayout).setVisibility(View.VISIBLE);
            // The tag carries the question id, e.g. "actionView42", so a handler can match the
            // button to its question. In this branch the text is hidden and textToBeSet is not
            // used.
            imageView.setTag("actionView" + questionId);
            mainTextView.setVisibility(View.GONE);
            mainItemLayout.findViewById(R.id.performanceBarInvisivle).setVisibility(View.GONE);
        } else {
            mainTextView.setText(textToBeSet.replace("\n", " "));
        }
        return mainItemLayout;
    }

    public static View getHeaderView(LayoutInflater inflater, String colText, boolean isSortInDesc,
                                     int columncount, Context context, boolean isNgn) {
        View headerLayout = inflater.inflate(R.layout.performance_reports_header_item,
                null);
        TextView headerTextView = (TextView) headerLayout.findViewById(R.id.headerTextView);

        // In NGN mode the correct, incorrect and omitted columns are titled through the
        // ngn_test_analysis_title format. All other headers just have their newlines flattened.
        if (isNgn && (colText.equals(QbankEnumsKotlin.PerformanceReportHeaderCategory.CORRECT.getHeaderCategoryDesc())
                || colText.equals(QbankEnumsKotlin.PerformanceReportHeaderCategory.INCORRECT.getHeaderCategoryDesc())
                || colText.equals(QbankEnumsKotlin.PerformanceReportHeaderCategory.OMITTED.getHeaderCategoryDesc()))) {
            headerTextView.setText(String.format(context.getResources().getString(R.string.ngn_test_analysis_title), colText));
        } else {
            headerTextView.setText(colText.replace("\n", " "));
        }
        ImageView sortView = headerLayout.findViewById(R.id.headerTextSortView);
        // Descending sort shows up_arrow_gray. Otherwise the layout's default sort icon stays,
        // except that the ACTION column hides it.
        if (isSortInDesc) {
            sortView.setImageDrawable(context.getResources().getDrawable(R.drawable.up_arrow_gray, null));
        } else {
            if (colText.equals(QbankEnumsKotlin.PerformanceReportHeaderCategory.ACTION.getHeaderCategoryDesc())) {
                sortView.setVisibility(View.GONE);
            }
        }

        // The tag stores columncount, so the column can be read back from the header view.
        headerLayout.setTag(columncount);
        return headerLayout;
    }

    /**
     * This method changes the label text size.
     *
     * @param view the view.
     * @param v    the value to set to the text-size attribute, in sp.
     */
    public static void setListLabelTextSize(View view, float v) {
        // Does nothing when the view has no label.
        if (view.findViewById(R.id.label) != null) {
            ((TextView) view.findViewById(R.id.label))
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, v);
        }
    }

    /**
     * This method sets typeface and text color to the list label.
     *
     * @param v the view.
     */
    public static void setListLabelTextColor(View v) {
        // Unlike setListLabelTextSize, this expects a label to be present and to be a
        // CustomTextView.
        CustomTextView label =
                v.findViewById(R.id.label);
        label.setCustomTypeface(v.getResources().getString(R.string.roboto_regular));
        label.setTextColor(v.getResources().getColor(R.color.deck_header, null));
    }

    /**
     * This method sets checkbox.
     *
     * @param checkBox the checkbox.
     * @param check    the value to set.
     */
    public static void renderNewCheckBox(View checkBox, Boolean check) {
        // check is unboxed, so it must not be null. checkBox must be a CustomTextView. The look
        // matches the division rows.
        if (check) {
            checkBox.setTag("check");
            CustomTextView checkBoxView =
                    (CustomTextView) checkBox;
            checkBoxView.setText(checkBox.getContext().getResources().getString(R.string.fa_check_square));
            checkBoxView.setTextColor(checkBox.getContext().getResources().getColor(R.color.acolor, null));
            checkBoxView.setTypeface(FontManager.getTypeface(checkBox
                    .getContext(), checkBox.getContext().getResources().getString(R.string.fa_solid)));
        } else {
            checkBox.setTag("uncheck");
            CustomTextView checkBoxView = (CustomTextView) checkBox;
            checkBoxView.setText(checkBox.getContext().getResources().getString(R.string.fa_square));
            checkBoxView.setTextColor(checkBox.getContext().getResources().getColor(R.color.gray_aeaeae, null));
            checkBoxView.setTypeface(FontManager.getTypeface(checkBox
                    .getContext(), checkBox.getContext().getResources().getString(R.string.fa_light)));
        }
    }

    /*Handle the maintain of the bias of ConstraintLayout*/
    public static void setConstraintLayoutBias(ConstraintLayout scoreConstraintLayout, ConstraintLayout questionConstraintLayout,
                                               SmartPathStatsKotlin model) {
        // Each marker's horizontal bias places it at a fraction along its track. The target score
        // is read out of 100, so 75 gives 0.75.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(scoreConstraintLayout);
        cs.setHorizontalBias(R.id.target_score, (float) (model.getTargetScore() / 100.0));
        cs.setHorizontalBias(R.id.target_score_image, (float) (model.getTargetScore() / 100.0));
        cs.applyTo(scoreConstraintLayout);

        // clone replaces whatever the set held, so the one ConstraintSet can be reused for the
        // second layout.
        cs.clone(questionConstraintLayout);
        // Example: 150 target questions of 600 total gives a bias of 0.25. The 1.0F factor makes
        // the division floating-point.
        cs.setHorizontalBias(R.id.target_questions, model.getTargetQuestions() / (model.getTotalQuestions() * 1.0F));
        cs.setHorizontalBias(R.id.target_question_image, model.getTargetQuestions() / (model.getTotalQuestions() * 1.0F));
        cs.applyTo(questionConstraintLayout);
    }

    public static void showSubscriptionUpgradeAlert(FragmentActivity activity, String deckName) {

        if(activity==null){
            return;
        }

        // Shows a single OK button, and the back key does not dismiss the dialog. A null activity
        // skips the dialog.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setPositiveButtonText("OK");
        customDialogFragment.setDisplayNegativeButton(false);
        customDialogFragment.setTitle("Notice");
        customDialogFragment.setMessage(activity.getString(R.string.upgrade_subscription_message_single_item, deckName));
        customDialogFragment.setDismissOnKeyCodeBack(false);
        customDialogFragment.show(activity);
    }

    public static void removeAllHighlightSearchKeyword(WebView webView){
        if(webView!=null){
            // Calls a function that the loaded page must define.
            CommonViewUtils.callJavaScript(webView, "MyApp_RemoveAllHighlights();", null);
        }
    }
    public static void highlightSearchKeyword(WebView webView, String searchKeyWord, boolean shouldMatchCase){
        if(webView!=null && !CommonUtils.isNullOrEmpty(searchKeyWord)){
            // escape the keyword so it stays inside the single-quoted JavaScript string
            String escapedKeyWord = searchKeyWord.replace("\\", "\\\\").replace("'", "\\'");
            CommonViewUtils.callJavaScript(webView,
                    String.format("MyApp_HighlightAllOccurencesOfString('%s',%s);", escapedKeyWord, shouldMatchCase), null);
        }
    }
    public static void noChangeInTestModeAlert(View v,QbankEnums.TestMode tempTestMode) {
        // The dialog cannot be cancelled, so only OK closes it. The message names the mode through
        // CommonUtils.
        AlertDialog alertDialog = new AlertDialog.Builder(v.getContext(),android.R.style.Theme_Material_Light_Dialog_Alert).create();
        alertDialog.setTitle("Warning");
        alertDialog.setMessage("Test is already in "+ CommonUtils.getTestModeStringForEditTestMode(tempTestMode)+" mode.");
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    /**
     * This method will apply Tooltip to target view
     *
     * @param anchorView    the anchor view
     * @param position      the anchor position of Tooltip like Bottom, Top or Auto
     * @param decorView     the decorView (RootView)
     * @param isTablet      flag for tablet devices
     * @param titleResId    title of tooltip
     * @param description   description of tooltip
     */
    public static void showNclexTestTooltip(View anchorView, ViewToolTip.Position position,
                                            ViewGroup decorView, boolean isTablet, int titleResId, String description) {
        Context context = anchorView.getContext();
        int backgroundColor = context.getResources().getColor(R.color.background_white, null);
        // Width is chosen in steps. A tablet gets 480 scaled pixels and a phone gets 0.95 of the
        // scaled width. A decorView then overrides this with 60% or 80% of its width, e.g. a
        // 1000-pixel decor on a phone gives 800.
        int tooltipWidth = isTablet ? CommonUtils.getScaledPixelValue(480, anchorView.getContext())
                : CommonUtils.getScaledWidth(0.95, anchorView.getContext());
        if (decorView != null) {
            tooltipWidth = (int) (decorView.getWidth() * (isTablet ? 0.6 : 0.8));
        }
        //Disable Tooltip width for Answers changes
        if (description.equals(context.getString(R.string.answer_changes_description))) {
            tooltipWidth = 0;
        }

        AdaptiveTestInfoTooltipBinding binding = AdaptiveTestInfoTooltipBinding
                .inflate(LayoutInflater.from(context), null, false);

        // The empty_string resource id acts as a marker to hide the title. Any other title is
        // formatted with ":" as its argument.
        if (titleResId == R.string.empty_string) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(context.getString(titleResId, ":"));
        }
        binding.tvDescription.setText(description);

        // The tooltip hides only when tapped, never on a timer, and fades over 200 ms.
        ViewToolTip tooltipToUse = ViewToolTip.on(anchorView)
                .decorView(decorView)
                .position(position)
                .toolTipWidth(tooltipWidth)
                .customView(binding.getRoot())
                .corner(12)
                .color(backgroundColor)
                .shadowDetails(4, 4)
                .withShadow(true)
                .clickToHide(true)
                .autoHide(false, 0)
                .animation(new ViewToolTip.FadeTooltipAnimation(200));

        if (decorView != null) {
            // Offset the ToolTipLayout according to Root Layout
            int left = CommonUtils.getScaledPixelValue(-8, context);
            int top = CommonUtils.getScaledPixelValue(-4, context);
            int bottom = CommonUtils.getScaledPixelValue(22, context);
            int right = CommonUtils.getScaledPixelValue(22, context);

            Rect rect = new Rect(left, top, bottom, right);
            tooltipToUse.offset(rect);
        }
        tooltipToUse.show();
    }

    public static void showThankYouMessageDialog(FragmentManager fragmentManager) {
        // Does nothing if a custom dialog is already showing. Otherwise it shows a buttonless
        // feedback dialog and closes it 2.5 seconds later on the main thread.
        if (!CommonUtils.isCustomDialogAlreadyShowing(fragmentManager)) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setDialogKey(CustomDialogFragment.FEEDBACK_SUBMITTED);
            customDialogFragment.setDisplayPositiveButton(false);
            customDialogFragment.setDisplayNegativeButton(false);
            customDialogFragment.show(fragmentManager);
            long delay = 2500L;
            new Handler(Looper.getMainLooper()).postDelayed(()-> {
                // The check skips dismissal if the dialog was already removed.
                // dismissAllowingStateLoss avoids an exception when the host's state has already
                // been saved.
                if (customDialogFragment.isAdded() &&
                        customDialogFragment.getFragmentManager() != null) {
                    customDialogFragment.dismissAllowingStateLoss();
                }
            }, delay);
        }
    }

    /**
     * Same as the other overload, but registers onDialogDismissedListener on the dialog before
     * showing it.
     */
    public static void showThankYouMessageDialog(FragmentManager fragmentManager, CustomDialogFragment.OnDialogDismissedListener onDialogDismissedListener) {
        if (!CommonUtils.isCustomDialogAlreadyShowing(fragmentManager)) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setDialogKey(CustomDialogFragment.FEEDBACK_SUBMITTED);
            customDialogFragment.setDisplayPositiveButton(false);
            customDialogFragment.setDisplayNegativeButton(false);
            customDialogFragment.setOnDialogDismissedListener(onDialogDismissedListener);
            customDialogFragment.show(fragmentManager);
            long delay = 2500L;
            new Handler(Looper.getMainLooper()).postDelayed(()-> {
                if (customDialogFragment.isAdded() &&
                        customDialogFragment.getFragmentManager() != null) {
                    customDialogFragment.dismissAllowingStateLoss();
                }
            }, delay);
        }
    }
}
