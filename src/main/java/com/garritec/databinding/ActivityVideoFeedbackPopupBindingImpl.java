/*
 * Binds the video feedback popup's rating bar, feedback text box, technical-issue checkbox and
 * submit button to a FeedbackViewModelKotlin, in both directions. User input flows out through
 * three listeners: rating and text changes are forwarded to the view model's handler methods, and
 * checkbox toggles are written straight into its isTechnicalIssue observable. Changes flow back in
 * through setViewModel and the onChange handlers, which set bits in the shared mDirtyFlags field
 * under a lock. executeBindings later reads and clears those bits and updates only the views they
 * affect. The submit button is enabled when feedback text exists, or when the rating is non-zero
 * and the technical-issue box is clear.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garritec.viewmodel.FeedbackViewModelKotlin;

/**
 * The class is handed as the listener to the two callback objects built in the constructor; the
 * _internalCallback methods below are its side of those interfaces.
 */
public class ActivityVideoFeedbackPopupBindingImpl extends ActivityVideoFeedbackPopupBinding implements com.garritec.generated.callback.OnTextChanged.Listener, com.garritec.generated.callback.OnRatingBarChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions take slots 5 to 11 of the 12-slot bindings
        // array; slots 0 to 4 hold the bound views cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_feedback_parent, 5);
        sViewsWithIds.put(R.id.feedback_header, 6);
        sViewsWithIds.put(R.id.closeFeedBackPopup, 7);
        sViewsWithIds.put(R.id.feedback_textview, 8);
        sViewsWithIds.put(R.id.ratingbar_textview, 9);
        sViewsWithIds.put(R.id.additional_feedback_textview, 10);
        sViewsWithIds.put(R.id.checkbox_background, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback56;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback57;

    /**
     * mapBindings walks root and fills a 12-element array, indexed as laid out in sViewsWithIds,
     * which the private constructor then unpacks by slot.
     */
    public ActivityVideoFeedbackPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoFeedbackPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base matches the three observable slots, 0 to 2, that
        // executeBindings registers with updateRegistration and onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , null
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , null
            , null
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.RatingBar) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The tags on bound views were used to locate them during mapping and are cleared here,
        // while setRootTag marks the root with this binding.
        this.feedbackEditTxt.setTag(null);
        this.feedbackTechnicalCheckBox.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingbar.setTag(null);
        this.submitFeedbackButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.garritec.generated.callback.OnTextChanged(this, 2);
        // Source ids 1 and 2 tag the rating and text callbacks respectively.
        mCallback56 = new com.garritec.generated.callback.OnRatingBarChangeListener(this, 1);
        // Sets the 0x10 bit so the first executeBindings attaches the listeners and computes every
        // value.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs mDirtyFlags: 0x10 alone is enough because every mask tested in
     * executeBindings includes it, so all views and listeners are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits for executeBindings, which clears them all at the start of
     * each pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id; a value of the wrong type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.FeedbackViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is allowed: executeBindings then treats every observable as absent, giving
     * rating 0, unchecked and no content, which disables the checkbox and makes the submit button
     * non-clickable.
     */
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.FeedbackViewModelKotlin ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; it is part of every mask, so all three observables are
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is videoRating, 1 isTechnicalIssue,
     * 2 hasFeedbackContent; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoRating((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsTechnicalIssue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHasFeedbackContent((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets the bit; any other field id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelVideoRating(androidx.databinding.ObservableInt ViewModelVideoRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, setting 0x2 for the checkbox state.
     */
    private boolean onChangeViewModelIsTechnicalIssue(androidx.databinding.ObservableBoolean ViewModelIsTechnicalIssue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting 0x4 for whether feedback text exists.
     */
    private boolean onChangeViewModelHasFeedbackContent(androidx.databinding.ObservableBoolean ViewModelHasFeedbackContent, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModelKotlin viewModel = mViewModel;
        ObservableInt viewModelVideoRating = null;
        int viewModelVideoRatingGet = 0;
        ObservableBoolean viewModelIsTechnicalIssue = null;
        boolean viewModelIsTechnicalIssueGet = false;
        ObservableBoolean viewModelHasFeedbackContent = null;
        boolean viewModelHasFeedbackContentGet = false;
        int feedbackTechnicalCheckBoxTextColor = 0;
        boolean viewModelVideoRatingNonZero = false;
        boolean ratedWithoutTechnicalIssue = false;
        boolean submitEnabled = false;
        int submitFeedbackButtonTextColor = 0;
        int submitFeedbackButtonTintColor = 0;

        // Masks 0x19, 0x1a and 0x1c each pair one observable bit (0x1, 0x2, 0x4) with 0x8 and
        // 0x10, so a new view model or invalidateAll refreshes all three.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoRating
                        viewModelVideoRating = viewModel.getVideoRating();
                    }
                    updateRegistration(0, viewModelVideoRating);

                    if (viewModelVideoRating != null) {
                        // read viewModel.videoRating.get()
                        viewModelVideoRatingGet = viewModelVideoRating.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTechnicalIssue
                        viewModelIsTechnicalIssue = viewModel.isTechnicalIssue();
                    }
                    updateRegistration(1, viewModelIsTechnicalIssue);

                    if (viewModelIsTechnicalIssue != null) {
                        // read viewModel.isTechnicalIssue.get()
                        viewModelIsTechnicalIssueGet = viewModelIsTechnicalIssue.get();
                    }
            }

                // hasFeedbackContent is read on any change, not just 0x4, because the submit state
                // below depends on it whatever else moved.
                if (viewModel != null) {
                    // read viewModel.hasFeedbackContent
                    viewModelHasFeedbackContent = viewModel.getHasFeedbackContent();
                }
                updateRegistration(2, viewModelHasFeedbackContent);

                if (viewModelHasFeedbackContent != null) {
                    // read viewModel.hasFeedbackContent.get()
                    viewModelHasFeedbackContentGet = viewModelHasFeedbackContent.get();
                }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHasFeedbackContentGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // 0x200 records that there is no feedback text, so the rating and technical-issue
            // state must decide whether submit is allowed; 0x400 means text alone decides.
            if ((dirtyFlags & 0x1fL) != 0) {
                    if(viewModelHasFeedbackContentGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.hasFeedbackContent.get() ? @color/video_feedback_text_color : @color/disabled_text_color_gray
                    feedbackTechnicalCheckBoxTextColor = getColorFromResource(feedbackTechnicalCheckBox, viewModelHasFeedbackContentGet ? R.color.video_feedback_text_color : R.color.disabled_text_color_gray);
            }
        }

            // Re-reads videoRating here since the 0x19 block may have been skipped; for example a
            // change to isTechnicalIssue alone (0x2) still needs the current rating.
            if ((dirtyFlags & 0x200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoRating
                        viewModelVideoRating = viewModel.getVideoRating();
                    }
                    updateRegistration(0, viewModelVideoRating);

                    if (viewModelVideoRating != null) {
                        // read viewModel.videoRating.get()
                        viewModelVideoRatingGet = viewModelVideoRating.get();
                    }

                // 0x4000 marks a non-zero rating, the only case in which the technical-issue flag
                // affects submission.
                viewModelVideoRatingNonZero = viewModelVideoRatingGet != 0;
                if((dirtyFlags & 0x200L) != 0) {
                    if(viewModelVideoRatingNonZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // With a rating present, submit depends only on the checkbox: rating 3 with
            // isTechnicalIssue false gives true, with it true gives false.
            if ((dirtyFlags & 0x4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTechnicalIssue
                        viewModelIsTechnicalIssue = viewModel.isTechnicalIssue();
                    }
                    updateRegistration(1, viewModelIsTechnicalIssue);

                    if (viewModelIsTechnicalIssue != null) {
                        // read viewModel.isTechnicalIssue.get()
                        viewModelIsTechnicalIssueGet = viewModelIsTechnicalIssue.get();
                    }
                // read !viewModel.isTechnicalIssue.get()
                ratedWithoutTechnicalIssue = !viewModelIsTechnicalIssueGet;
            }

            // Holds the rule explicitly: rated-without-issue is true only when no text is present
            // and the rating is non-zero.
            if ((dirtyFlags & 0x200L) == 0 || !viewModelVideoRatingNonZero) {
                ratedWithoutTechnicalIssue = false;
            }

        // Example: no text, rating 4 and checkbox clear give true, so white text on
        // cfa_popup_button; no text and rating 0 give false, so gray text on menu_row_border.
        if ((dirtyFlags & 0x1fL) != 0) {

            // without feedback text, submitting needs a rating and no technical issue
            submitEnabled = viewModelHasFeedbackContentGet ? true : ratedWithoutTechnicalIssue;
            if ((dirtyFlags & 0x1fL) != 0) {
                if(submitEnabled) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }
            submitFeedbackButtonTextColor = getColorFromResource(submitFeedbackButton, submitEnabled ? R.color.white : R.color.disabled_text_color_gray);
            submitFeedbackButtonTintColor = getColorFromResource(submitFeedbackButton, submitEnabled ? R.color.cfa_popup_button : R.color.menu_row_border);
        }
        // 0x10 is set only by invalidateAll, so the text watcher, checkbox listener and rating
        // listener are attached on the first pass and after each invalidateAll, not on ordinary
        // data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.feedbackEditTxt, null, mCallback57, null, null);
            CompoundButtonBindingAdapter.setListeners(this.feedbackTechnicalCheckBox, null, feedbackTechnicalCheckBoxandroidCheckedAttrChanged);
            RatingBarBindingAdapter.setListeners(this.ratingbar, this.mCallback56, null);
        }
        // The checkbox is usable only once feedback text exists, and its text color grays out
        // alongside.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.feedbackTechnicalCheckBox.setEnabled(viewModelHasFeedbackContentGet);
            this.feedbackTechnicalCheckBox.setTextColor(feedbackTechnicalCheckBoxTextColor);
        }
        // Pushes isTechnicalIssue into the checkbox; the inverse listener below writes user
        // toggles back, keeping the two in step.
        if ((dirtyFlags & 0x1aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.feedbackTechnicalCheckBox, viewModelIsTechnicalIssueGet);
        }
        // The int rating widens to the float star count setRating takes.
        if ((dirtyFlags & 0x19L) != 0) {

            RatingBarBindingAdapter.setRating(this.ratingbar, viewModelVideoRatingGet);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // setBackgroundTintList exists only from API 21, so older devices show the state
            // through text color and clickability alone.
            if (getBuildSdkInt() >= 21) {
                this.submitFeedbackButton.setBackgroundTintList(Converters.convertColorToColorStateList(submitFeedbackButtonTintColor));
            }
            // The button is made non-clickable rather than disabled, so its disabled look comes
            // only from the colors set here.
            this.submitFeedbackButton.setClickable(submitEnabled);
            this.submitFeedbackButton.setTextColor(submitFeedbackButtonTextColor);
        }
    }
    // Inverse binding: checkbox state back into viewModel.isTechnicalIssue
    private InverseBindingListener feedbackTechnicalCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Fires when the checkbox is toggled; writing into isTechnicalIssue triggers onFieldChange
        // slot 1, bit 0x2, which recomputes the submit state. Nothing is written if the view model
        // or its observable is null.
        @Override
        public void onChange() {
            boolean isChecked = feedbackTechnicalCheckBox.isChecked();
            FeedbackViewModelKotlin viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelIsTechnicalIssue = viewModel.isTechnicalIssue();
                if (viewModelIsTechnicalIssue != null) {
                    viewModelIsTechnicalIssue.set(isChecked);
                }
            }
        }
    };
    /**
     * Forwards each edit of the feedback text to the view model; only the new text is passed, and
     * the start, before and count arguments are dropped. With no view model the edit is ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.garritec.viewmodel.FeedbackViewModelKotlin viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onFeedbackEditTextChanged(callbackArg_0);
        }
    }
    /**
     * Forwards the new star value to the view model; the fromUser flag is not passed, so the view
     * model cannot tell a user change from one made by setRating. With no view model the change is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnRatingChanged(int sourceId , android.widget.RatingBar callbackArg_0, float callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        com.garritec.viewmodel.FeedbackViewModelKotlin viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRatingChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
