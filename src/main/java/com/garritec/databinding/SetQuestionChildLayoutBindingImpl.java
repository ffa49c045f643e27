/*
 * Binds a Question and a ColorMode onto a row that holds a question-number text and a mark text
 * view. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears those bits under the object lock, then pushes only the affected values
 * into the views. Bit 0x1 stands for colorMode, 0x2 for question and 0x4 for a full invalidation,
 * so mask 0x5 selects the colour path and mask 0x6 selects the question path.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

public class SetQuestionChildLayoutBindingImpl extends SetQuestionChildLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id instead of by tag; the values 3
        // and 4 are their slots in the bindings array that mapBindings fills, and the private
        // constructor casts those slots by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prometric_navigation_question_button_layout, 3);
        sViewsWithIds.put(R.id.answerStatusImgTV, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SetQuestionChildLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root at slot 0, the two bound text views at slots 1 and
        // 2, and the two id-mapped views at slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SetQuestionChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (CustomTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the views end up with
        // no tag of their own; setRootTag then records this binding on the root view.
        this.markImgTV.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionNumberTxt.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag value with 0x4, so the first executeBindings runs
        // both the colour path and the question path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits, but nothing is lost because 0x4 alone
                // matches both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // A variable id that matches neither branch returns false, which tells the caller that
        // this layout has no such variable.
        if (BR.colorMode == variableId) {
            setColorMode((QbankEnums.ColorMode) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorMode(@Nullable QbankEnums.ColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the same
            // field under that lock, on its own schedule.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    @Override
    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing in one locked step means a setter that runs during
            // this pass sets a bit that survives to the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // colorMode
        QbankEnums.ColorMode colorMode = mColorMode;
        // question
        Question question = mQuestion;
        int colorModeInt2blackInt1whiteJavaLangObjectNullInt0Int1 = 0;
        boolean colorModeInt2blackInt1white = false;
        int colorModeInt2blackInt1whiteJavaLangObjectNullInt0Int11 = 0;
        boolean questionMarkInt0 = false;
        String questionCustomSequenceId = null;
        int questionMark = 0;

        // Only the one scheme constant yields white; a null colorMode compares unequal and so
        // takes the black branch, exactly like any other mode.
        if ((dirtyFlags & 0x5L) != 0) {
            // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME
            colorModeInt2blackInt1white = (colorMode) == (QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);
            if ((dirtyFlags & 0x5L) != 0) {
                if(colorModeInt2blackInt1white) {
                        dirtyFlags |= 0x140L;
                    }
                else {
                        dirtyFlags |= 0xa0L;
                    }
            }

            // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
            colorModeInt2blackInt1whiteJavaLangObjectNullInt0Int1 = ((colorModeInt2blackInt1white) ? (getColorFromResource(questionNumberTxt, R.color.text_color_white)) : (getColorFromResource(questionNumberTxt, R.color.black)));
            // read colorMode == PROMETRIC_DEFAULT_COLOR_SCHEME ? text_color_white : black
            colorModeInt2blackInt1whiteJavaLangObjectNullInt0Int11 = ((colorModeInt2blackInt1white) ? (getColorFromResource(markImgTV, R.color.text_color_white)) : (getColorFromResource(markImgTV, R.color.black)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null question the mark stays 0 and the sequence id stays null, so the
                // mark view is hidden and the number text is set to null.
                if (question != null) {
                    // read question.getMark()
                    questionMark = question.getMark();
                    // read question.getCustomSequenceId()
                    questionCustomSequenceId = question.getCustomSequenceId();
                }

                // read question.getMark() == 1
                questionMarkInt0 = (questionMark) == (1);
            // Only a mark of exactly 1 shows the mark view; a mark of 0, 2 or any other value
            // hides it with GONE, so it takes no space.
            if ((dirtyFlags & 0x6L) != 0) {
                if(questionMarkInt0) {
                        dirtyFlags |= 0x10L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }
        }
        // Colours are applied only when the 0x5 path ran, so a change to the question alone (flags
        // 0x2) leaves both text colours as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.markImgTV.setTextColor(colorModeInt2blackInt1whiteJavaLangObjectNullInt0Int11);
            this.questionNumberTxt.setTextColor(colorModeInt2blackInt1whiteJavaLangObjectNullInt0Int1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.markImgTV.setVisibility(questionMarkInt0 ? View.VISIBLE : View.GONE);
            // Example: a question with mark 1 and custom sequence id "12" shows the mark view and
            // sets the number text to "12".
            TextViewBindingAdapter.setText(this.questionNumberTxt, questionCustomSequenceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
