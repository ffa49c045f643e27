/*
 * Keeps a feedback popup's rating bar, comment field, technical-issue checkbox and submit button
 * in step with a FeedbackViewModelKotlin. A new view model or a change to one of its three
 * observables sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits under the lock and refreshes only the views the bits touch. User input flows
 * the other way: text and rating changes pass through callback wrappers into the view model, and
 * checkbox toggles are written back by an inverse listener. Submit is styled and made clickable
 * when there is written feedback, or when there is a nonzero rating and no technical issue.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.generated.callback.OnRatingBarChangeListener;
import com.garritec.generated.callback.OnTextChanged;
import com.garritec.viewmodel.FeedbackViewModelKotlin;

/**
 * Implements both callback listener interfaces so the wrappers built in the constructor can hand
 * user input back to this binding.
 */
public class ActivityVideoFeedbackPopupBindingSw600dpImpl extends ActivityVideoFeedbackPopupBinding implements OnTextChanged.Listener, OnRatingBarChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots in the bindings array: slots 5 to 11 are found by id, while slots
        // 0 to 4 are tagged views that mapBindings finds through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_header, 5);
        sViewsWithIds.put(R.id.feedback_textview, 6);
        sViewsWithIds.put(R.id.close_feedback_button, 7);
        sViewsWithIds.put(R.id.ratingbar_textview, 8);
        sViewsWithIds.put(R.id.additional_feedback_textview, 9);
        sViewsWithIds.put(R.id.feedback_checkbox_divider, 10);
        sViewsWithIds.put(R.id.cancel_feedback_button, 11);
    }
    /**
     * Text-change wrapper, attached to feedbackEditTxt only on a full-refresh bind.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback59;
    // Inverse Binding Event Handlers
    private InverseBindingListener feedbackTechnicalCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isTechnicalIssue.get()
            //         is viewModel.isTechnicalIssue.set((boolean) callbackArg_0)
            boolean callbackArg_0 = feedbackTechnicalCheckBox.isChecked();
            // localize variables for thread safety
            FeedbackViewModelKotlin viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsTechnicalIssue = viewModel.isTechnicalIssue();
                if (viewModelIsTechnicalIssue != null) {
                    viewModelIsTechnicalIssue.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Rating-change wrapper, attached to ratingbar only on a full-refresh bind.
     */
    private final RatingBar.OnRatingBarChangeListener mCallback58;

    public ActivityVideoFeedbackPopupBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills twelve slots, indices 0 to 11, covering both the tagged views and the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoFeedbackPopupBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding registers, local ids 0 to 2 in
        // executeBindings and onFieldChange; each view is cast from its slot in the bindings
        // array.
        super(bindingComponent, root, 3
            , (CustomTextView) bindings[9]
            , (Button) bindings[11]
            , null
            , null
            , (CustomTextView) bindings[7]
            , (View) bindings[10]
            , (EditText) bindings[2]
            , (View) bindings[5]
            , (CheckBox) bindings[3]
            , (CustomTextView) bindings[6]
            , (RatingBar) bindings[1]
            , (CustomTextView) bindings[8]
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.feedbackEditTxt.setTag(null);
        this.feedbackTechnicalCheckBox.setTag(null);
        this.ratingbar.setTag(null);
        this.submitFeedbackButton.setTag(null);
        this.videoFeedbackParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnTextChanged(this, 2);
        // Both wrappers take this binding as their listener, with source ids 2 and 1, which the
        // handlers below ignore; they are created before invalidateAll schedules the first bind,
        // and that bind attaches them.
        mCallback58 = new OnRatingBarChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it satisfies every mask in executeBindings (0x19,
                // 0x1a, 0x1c, 0x1f) and is the only bit that attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModelKotlin ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; because each mask includes 0x8, all three observables
            // are read again and re-registered on the next bind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the indices passed to updateRegistration: 0 is the rating, 1
        // the technical issue and 2 the feedback content.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoRating((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsTechnicalIssue((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHasFeedbackContent((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which the rating mask 0x19 and the submit mask 0x1f pick up; only a
     * whole-object change (BR._all) counts, and any other field id returns false and marks
     * nothing.
     */
    private boolean onChangeViewModelVideoRating(ObservableInt ViewModelVideoRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, picked up by the checkbox mask 0x1a and the submit mask 0x1f; other field ids
     * are ignored.
     */
    private boolean onChangeViewModelIsTechnicalIssue(ObservableBoolean ViewModelIsTechnicalIssue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, picked up by the checkbox-enable mask 0x1c and the submit mask 0x1f; other
     * field ids are ignored.
     */
    private boolean onChangeViewModelHasFeedbackContent(ObservableBoolean ViewModelHasFeedbackContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModelKotlin viewModel = mViewModel;
        boolean submitEnabled = true;
        int submitBackgroundColor = 0;
        ObservableInt viewModelVideoRating;
        ObservableBoolean viewModelIsTechnicalIssue;
        boolean viewModelIsTechnicalIssueGet;
        boolean viewModelHasFeedbackContentGet;
        int checkBoxTextColor;
        int viewModelVideoRatingGet;

        // 0x1f means any of the five input bits; masks 0x19, 0x1a and 0x1c each add the view-model
        // and full-refresh bits to one observable's bit.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                viewModelVideoRating = (viewModel != null) ? viewModel.getVideoRating() : null;
                // Registering ties this binding to the current observable under local id 0, so
                // that later changes reach onFieldChange; a null view model or observable yields a
                // rating of 0.
                updateRegistration(0, viewModelVideoRating);
                viewModelVideoRatingGet = (viewModelVideoRating != null) ? viewModelVideoRating.get() : 0;
            }
            else {
                viewModelVideoRating = null;
                viewModelVideoRatingGet = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                viewModelIsTechnicalIssue = (viewModel != null) ? viewModel.isTechnicalIssue() : null;
                updateRegistration(1, viewModelIsTechnicalIssue);
                viewModelIsTechnicalIssueGet = (viewModelIsTechnicalIssue != null) ? viewModelIsTechnicalIssue.get() : false;
            }
            else {
                viewModelIsTechnicalIssue = null;
                viewModelIsTechnicalIssueGet = false;
            }

            // The content flag is read on every pass that gets here, because it drives both the
            // checkbox and the submit decision.
            ObservableBoolean viewModelHasFeedbackContent = (viewModel != null) ? viewModel.getHasFeedbackContent() : null;
            updateRegistration(2, viewModelHasFeedbackContent);
            viewModelHasFeedbackContentGet = (viewModelHasFeedbackContent != null) ? viewModelHasFeedbackContent.get() : false;

            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= viewModelHasFeedbackContentGet ? 0x40L : 0x20L;
            }
            // This test always holds inside this branch, so every such pass sets either 0x200 (no
            // written feedback) or 0x400 (written feedback); 0x200 turns on the rating check
            // below.
            if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModelHasFeedbackContentGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The checkbox text is grey unless there is written feedback, which matches the
            // enabled state set further down.
            checkBoxTextColor = ((dirtyFlags & 0x1cL) != 0)
                    ? getColorFromResource(feedbackTechnicalCheckBox,
                            viewModelHasFeedbackContentGet ? R.color.video_feedback_text_color : R.color.disabled_text_color_gray)
                    : 0;
        }
        else {
            viewModelVideoRating = null;
            viewModelIsTechnicalIssue = null;
            viewModelHasFeedbackContentGet = false;
            checkBoxTextColor = 0;
            viewModelIsTechnicalIssueGet = false;
            viewModelVideoRatingGet = 0;
        }

        // Without written feedback, the rating decides whether submitting is possible.
        boolean isRated;
        // The rating is fetched again here because the 0x19 branch may have skipped it, for
        // example when only the content bit 0x4 was dirty.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelVideoRating = viewModel.getVideoRating();
            }
            updateRegistration(0, viewModelVideoRating);
            if (viewModelVideoRating != null) {
                viewModelVideoRatingGet = viewModelVideoRating.get();
            }
            // Example: a rating of 0 gives isRated false and sets flag 0x2000; a rating of 3 gives
            // true and sets 0x4000.
            isRated = viewModelVideoRatingGet != 0;
            if (isRated) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        else {
            isRated = false;
        }

        boolean notTechnicalIssue;
        // The technical-issue flag matters only for a rated video without written feedback; it is
        // fetched again for the same reason as the rating.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelIsTechnicalIssue = viewModel.isTechnicalIssue();
            }
            updateRegistration(1, viewModelIsTechnicalIssue);
            if (viewModelIsTechnicalIssue != null) {
                viewModelIsTechnicalIssueGet = viewModelIsTechnicalIssue.get();
            }
            notTechnicalIssue = !viewModelIsTechnicalIssueGet;
        }
        else {
            notTechnicalIssue = false;
        }
        if ((dirtyFlags & 0x200L) == 0 || !isRated) {
            notTechnicalIssue = false;
        }

        // Submit is enabled with written feedback, or with a rating and no technical issue.
        int submitTextColor;
        if ((dirtyFlags & 0x1fL) != 0) {
            if (!viewModelHasFeedbackContentGet) {
                // Example: with no content, rating 4 and the issue unchecked, submitEnabled is
                // true, giving white text and the cfa_popup_button tint; rating 0 gives false,
                // grey text and menu_row_border; with content, submitEnabled stays true whatever
                // the rating.
                submitEnabled = notTechnicalIssue;
            }
            dirtyFlags |= submitEnabled ? 0x1100L : 0x880L;
            submitTextColor = getColorFromResource(submitFeedbackButton,
                    submitEnabled ? R.color.white : R.color.disabled_text_color_gray);
            submitBackgroundColor = getColorFromResource(submitFeedbackButton,
                    submitEnabled ? R.color.cfa_popup_button : R.color.menu_row_border);
        }
        else {
            submitTextColor = 0;
            submitEnabled = false;
        }

        // The listeners are attached only on a full-refresh pass, so setting a new view model does
        // not add them again; the handlers read mViewModel when an event arrives.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.feedbackEditTxt, null, mCallback59, null, null);
            CompoundButtonBindingAdapter.setListeners(this.feedbackTechnicalCheckBox, null, feedbackTechnicalCheckBoxandroidCheckedAttrChanged);
            RatingBarBindingAdapter.setListeners(this.ratingbar, mCallback58, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.feedbackTechnicalCheckBox, viewModelIsTechnicalIssueGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The technical-issue checkbox can be used only once written feedback exists.
            this.feedbackTechnicalCheckBox.setEnabled(viewModelHasFeedbackContentGet);
            this.feedbackTechnicalCheckBox.setTextColor(checkBoxTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The int rating is widened to the RatingBar's float rating.
            RatingBarBindingAdapter.setRating(this.ratingbar, viewModelVideoRatingGet);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // setBackgroundTintList exists only from API 21 on, so older devices keep the default
            // background and get only the clickable state and text colour.
            if (getBuildSdkInt() >= 21) {
                this.submitFeedbackButton.setBackgroundTintList(Converters.convertColorToColorStateList(submitBackgroundColor));
            }
            // Submit is blocked through setClickable, not setEnabled.
            this.submitFeedbackButton.setClickable(submitEnabled);
            this.submitFeedbackButton.setTextColor(submitTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
                // localize variables for thread safety
                FeedbackViewModelKotlin viewModel = mViewModel;
                // Only the new text is forwarded; the start, before and count arguments are
                // dropped, and nothing happens while no view model is set.
                if (viewModel != null) {
                    viewModel.onFeedbackEditTextChanged(callbackArg_0);
                }
    }
    @Override
    public final void _internalCallbackOnRatingChanged(int sourceId , RatingBar callbackArg_0, float callbackArg_1, boolean callbackArg_2) {
            // localize variables for thread safety
            FeedbackViewModelKotlin viewModel = mViewModel;
            // Only the float rating is forwarded and the fromUser flag is dropped, so ratings set
            // by executeBindings also reach the view model.
            if (viewModel != null) {
                viewModel.onRatingChanged(callbackArg_1);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
