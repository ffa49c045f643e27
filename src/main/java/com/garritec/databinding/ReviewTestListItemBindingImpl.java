/*
 * Binds one review-list row for a question to its views. Seven setters store a Question, an
 * ObservableBoolean for the explanation panel and five Boolean flags; each ORs its own bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, recomputes texts, a drawable and visibilities only for the groups whose bits are
 * set, and pushes the results to the views. Bit 0x80 stands for everything, so invalidateAll makes
 * every group recompute. Changes inside the ObservableBoolean arrive through onFieldChange, so
 * toggling the panel updates the row without a new setter call.
 */
package com.garritec.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.CommonUtils;

public class ReviewTestListItemBindingImpl extends ReviewTestListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included sub-layouts and no extra id lookups, and
        // fills its array from the views' binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReviewTestListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the row's 12 tagged views into an array indexed by binding tag number; the
        // private constructor then takes each typed view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReviewTestListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observable fields it tracks, which is the single
        // ObservableBoolean registered as local field 0 in setIsExplanationVisible. Slots 0 to 11
        // are cast to the view types the base binding expects, and one argument is passed as null,
        // so that base-class reference stays null here.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[11]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[8]
            , null
            , (CustomTextView) bindings[6]
            );
        // Clearing the tags removes the binding markers once the views have been mapped.
        this.clientNeedsTxt.setTag(null);
        this.corrAvgTxt.setTag(null);
        this.mainDivTxt.setTag(null);
        this.mqIdTxt.setTag(null);
        this.mqTxt.setTag(null);
        this.passageTypesTxt.setTag(null);
        // These two views get fixed string tags instead of null, so code reading their tags sees
        // "QUESTION_AND_EXPLANATION" and "close" rather than a binding marker.
        this.questionAndExplanationBtn.setTag("QUESTION_AND_EXPLANATION");
        this.questionDetailImg.setTag("close");
        this.questionInfoLayout.setTag(null);
        this.reviewTestLayout.setTag(null);
        this.subDivTxt.setTag(null);
        this.titleTxt.setTag(null);
        // Links the root view back to this binding object so the binding can be found from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80, a bit that every group mask in executeBindings includes (0x81,
     * 0x82, 0x84 and so on), so all groups recompute on the next pass.
     */
    @Override
    public void invalidateAll() {
        // This is the same lock executeBindings takes when it copies and clears the flags, so a
        // bit set on another thread cannot fall between the copy and the clear.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit remains set, that is, after a setter or invalidateAll and before
     * executeBindings has cleared the flags.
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
     * Routes a generic variable id to its typed setter; a wrong object type makes the cast throw
     * ClassCastException. Returns false only for ids this layout does not declare, and in that
     * case the flags are left untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isExplanationVisible == variableId) {
            setIsExplanationVisible((ObservableBoolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((Question) variable);
        }
        else if (BR.isTopicAllowed == variableId) {
            setIsTopicAllowed((Boolean) variable);
        }
        else if (BR.isCorrAvgAllowed == variableId) {
            setIsCorrAvgAllowed((Boolean) variable);
        }
        else if (BR.isSkillsPassageTypesAllowed == variableId) {
            setIsSkillsPassageTypesAllowed((Boolean) variable);
        }
        else if (BR.isClientNeedsAllowed == variableId) {
            setIsClientNeedsAllowed((Boolean) variable);
        }
        else if (BR.isSystemAllowed == variableId) {
            setIsSystemAllowed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the observable under local field id 0 before storing it, so later set() calls on
     * it reach onFieldChange; a new instance takes over that id. Bit 0x1 then makes the
     * explanation group (mask 0x81) recompute.
     */
    @Override
    public void setIsExplanationVisible(@Nullable ObservableBoolean IsExplanationVisible) {
        updateRegistration(0, IsExplanationVisible);
        this.mIsExplanationVisible = IsExplanationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the new variable;
        // requestRebind schedules executeBindings rather than running it here.
        notifyPropertyChanged(BR.isExplanationVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives every group keyed to the question: all seven question texts (mask 0x82) and
     * the title text (mask 0x86).
     */
    @Override
    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches both the title text (mask 0x86) and the title visibility (mask 0x84).
     */
    @Override
    public void setIsTopicAllowed(@Nullable Boolean IsTopicAllowed) {
        this.mIsTopicAllowed = IsTopicAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTopicAllowed);
        super.requestRebind();
    }
    /**
     * Bit 0x8 affects only the correct-average visibility (mask 0x88).
     */
    @Override
    public void setIsCorrAvgAllowed(@Nullable Boolean IsCorrAvgAllowed) {
        this.mIsCorrAvgAllowed = IsCorrAvgAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCorrAvgAllowed);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives the passage-type visibility (mask 0x90) and, through mask 0xb0, the
     * client-needs visibility as well.
     */
    @Override
    public void setIsSkillsPassageTypesAllowed(@Nullable Boolean IsSkillsPassageTypesAllowed) {
        this.mIsSkillsPassageTypesAllowed = IsSkillsPassageTypesAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSkillsPassageTypesAllowed);
        super.requestRebind();
    }
    /**
     * Bit 0x20 enters only the client-needs visibility group (mask 0xb0).
     */
    @Override
    public void setIsClientNeedsAllowed(@Nullable Boolean IsClientNeedsAllowed) {
        this.mIsClientNeedsAllowed = IsClientNeedsAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isClientNeedsAllowed);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only the subdivision visibility (mask 0xc0).
     */
    @Override
    public void setIsSystemAllowed(@Nullable Boolean IsSystemAllowed) {
        this.mIsSystemAllowed = IsSystemAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isSystemAllowed);
        super.requestRebind();
    }

    /**
     * Only local field 0 is observed, so any other id returns false and schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsExplanationVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, which makes the base class schedule a rebind, only for BR._all, the id an
     * ObservableBoolean reports when its value changes; any other field id is ignored.
     */
    private boolean onChangeIsExplanationVisible(ObservableBoolean IsExplanationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages. Bits 0x1 to 0x80 come from setters, and higher bits are added to the local
     * copy during the pass to record which branch a condition took, so later stages read only what
     * that branch needs. For example, a true topic flag sets 0x20000, and only then is the
     * question title read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means setter calls made during this pass
            // leave fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each variable once into a local keeps every stage of this pass working from the
        // same values.
        ObservableBoolean isExplanationVisible = mIsExplanationVisible;
        Question question = mQuestion;
        Boolean isTopicAllowed = mIsTopicAllowed;
        Boolean isCorrAvgAllowed = mIsCorrAvgAllowed;
        Boolean isSkillsPassageTypesAllowed = mIsSkillsPassageTypesAllowed;
        Boolean isClientNeedsAllowed = mIsClientNeedsAllowed;
        Boolean isSystemAllowed = mIsSystemAllowed;
        // These defaults apply when a group is skipped or its source is null; a null Question, for
        // instance, leaves questionIndex, correctPercentile and questionSequence at 0 and every
        // name null.
        boolean isExplanationVisibleGet = false;
        int isExplanationVisibleViewVISIBLEViewGONE = 0;
        Drawable questionDetailImgDrawable = null;
        String passageTypeName = null;
        int questionIndex = 0;
        int correctPercentile = 0;
        int questionSequence = 0;
        String subDivisionName = null;
        String superDivisionName = null;
        String clientNeedsName = null;
        boolean passageTypeNameIsNullOrEmpty = false;
        boolean subDivisionNameIsNullOrEmpty = false;
        boolean hasQuestionSequence = false;
        boolean hasClientNeedsName = false;
        String questionIndexText = null;
        String correctAvgText = null;
        boolean topicAllowed = false;
        int titleVisibility = 0;
        int corrAvgVisibility = 0;
        boolean skillsPassageTypesAllowed = false;
        int passageTypesVisibility = 0;
        boolean clientNeedsAllowed = false;
        int subDivVisibility = 0;
        String passageTypeText = null;
        String subDivText = null;
        String skillName = null;
        boolean hasSkillName = false;
        String title = null;
        String questionSequenceText = null;
        String titleText = null;
        boolean clientNeedsVisible = true;
        int clientNeedsVisibility = 0;
        String skillText = null;
        String clientNeedsText = null;

        // Runs when the explanation observable changed or everything is dirty; a null observable
        // reads as false, so the panel and button become GONE and the closed drawable is shown.
        if ((dirtyFlags & 0x81L) != 0) {

                if (isExplanationVisible != null) {
                    // read isExplanationVisible.get()
                    isExplanationVisibleGet = isExplanationVisible.get();
                }
                if((dirtyFlags & 0x81L) != 0) {
                    if(isExplanationVisibleGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read isExplanationVisible.get() ? View.VISIBLE : View.GONE
                isExplanationVisibleViewVISIBLEViewGONE = ((isExplanationVisibleGet) ? (View.VISIBLE) : (View.GONE));
                // read isExplanationVisible.get() ? @drawable/itemdetail_open : @drawable/itemdetail_close
                questionDetailImgDrawable = isExplanationVisibleGet ? AppCompatResources.getDrawable(questionDetailImg.getContext(), R.drawable.itemdetail_open) : AppCompatResources.getDrawable(questionDetailImg.getContext(), R.drawable.itemdetail_close);
        }
        // With a null Question the index and average strings are still formatted, with 0 as their
        // number, and the name checks see null, so passage type and subdivision fall back to the
        // not-applicable string.
        if ((dirtyFlags & 0x82L) != 0) {

            if(question != null) {
                // read question.getPassageTypeName()
                passageTypeName = question.getPassageTypeName();
                // read question.getQuestionIndex()
                questionIndex = question.getQuestionIndex();
                // read question.getCorrectPercentile()
                correctPercentile = question.getCorrectPercentile();
                // read question.getQuestionSequence()
                questionSequence = question.getQuestionSequence();
                // read question.getSubDivisionName()
                subDivisionName = question.getSubDivisionName();
                // read question.getSuperDivisionName()
                superDivisionName = question.getSuperDivisionName();
                // read question.getClientNeedsName()
                clientNeedsName = question.getClientNeedsName();
            }

                // read CommonUtils.isNullOrEmpty(question.getPassageTypeName())
                passageTypeNameIsNullOrEmpty = CommonUtils.isNullOrEmpty(passageTypeName);

                // read mqIdTxt.getResources().getString(R.string.question_index, open bracket, question.getQuestionIndex(), close bracket)
                Resources mqIdTxtResources = mqIdTxt.getResources();
                // The format resource receives three arguments: the opening bracket string, the
                // question index and the closing bracket string, each bracket taken from its own
                // resource.
                questionIndexText = mqIdTxtResources.getString(R.string.question_index,
                mqIdTxt.getResources().getString(R.string.open_square_bracket)
                , questionIndex
                , mqIdTxt.getResources().getString(R.string.close_square_bracket));

                // read corrAvgTxt.getResources().getString(R.string.correct_avg_text, question.getCorrectPercentile(), percentile symbol)
                correctAvgText = corrAvgTxt.getResources().getString(R.string.correct_avg_text,
                correctPercentile
                , corrAvgTxt.getResources().getString(R.string.percentile_symbol));

                // read question.getQuestionSequence() != 0
                hasQuestionSequence = questionSequence != 0;

                // read CommonUtils.isNullOrEmpty(question.getSubDivisionName())
                subDivisionNameIsNullOrEmpty = CommonUtils.isNullOrEmpty(subDivisionName);
                // read !CommonUtils.isNullOrEmpty(question.getClientNeedsName())
                hasClientNeedsName = !CommonUtils.isNullOrEmpty(clientNeedsName);
            // These four checks each record a question-derived condition as a branch bit; of those
            // bits, 0x80000000 (non-zero sequence) and 0x400000000 (empty client-needs name) gate
            // later stages that format the sequence and read the skill name.
            if((dirtyFlags & 0x82L) != 0) {
                if(passageTypeNameIsNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(hasQuestionSequence) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(subDivisionNameIsNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(hasClientNeedsName) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // The title group runs on question or topic changes; safeUnbox turns a null Boolean into
        // false, so an unset topic flag hides the title.
        if ((dirtyFlags & 0x86L) != 0) {

            // read ViewDataBinding.safeUnbox(isTopicAllowed)
            topicAllowed = ViewDataBinding.safeUnbox(isTopicAllowed);
            // Bit 0x20000 (topic allowed) is what later lets the question title be read at all.
            if((dirtyFlags & 0x86L) != 0) {
                if(topicAllowed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Mask 0x84 leaves out the question bit, so a question change alone does not recompute
            // the title visibility.
            if((dirtyFlags & 0x84L) != 0) {
                if(topicAllowed) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

            if((dirtyFlags & 0x84L) != 0) {
                // read ViewDataBinding.safeUnbox(isTopicAllowed) ? View.VISIBLE : View.GONE
                titleVisibility = ((topicAllowed) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each flag group below follows this pattern: null or false gives GONE and true gives
        // VISIBLE, and the view is updated later under the same mask.
        if ((dirtyFlags & 0x88L) != 0) {

            // read ViewDataBinding.safeUnbox(isCorrAvgAllowed)
            boolean corrAvgAllowed = ViewDataBinding.safeUnbox(isCorrAvgAllowed);
            if((dirtyFlags & 0x88L) != 0) {
                if(corrAvgAllowed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isCorrAvgAllowed) ? View.VISIBLE : View.GONE
                corrAvgVisibility = ((corrAvgAllowed) ? (View.VISIBLE) : (View.GONE));
        }
        // This unboxed value is also used by the client-needs stage, which finds it here only when
        // bit 0x10 or 0x80 brought this block into the pass.
        if ((dirtyFlags & 0x90L) != 0) {

            // read ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed)
            skillsPassageTypesAllowed = ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed);
            if((dirtyFlags & 0x90L) != 0) {
                if(skillsPassageTypesAllowed) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed) ? View.VISIBLE : View.GONE
                passageTypesVisibility = ((skillsPassageTypesAllowed) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xb0 fires on client-needs or skills/passage-types changes, because the
        // client-needs visibility depends on both flags. When clientNeedsAllowed is false, bit
        // 0x1000000 causes the skills flag to be unboxed again below.
        if ((dirtyFlags & 0xb0L) != 0) {

            // read ViewDataBinding.safeUnbox(isClientNeedsAllowed)
            clientNeedsAllowed = ViewDataBinding.safeUnbox(isClientNeedsAllowed);
            if((dirtyFlags & 0xb0L) != 0) {
                if(clientNeedsAllowed) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The system flag only decides whether the subdivision text is shown.
        if ((dirtyFlags & 0xc0L) != 0) {

            // read ViewDataBinding.safeUnbox(isSystemAllowed)
            boolean systemAllowed = ViewDataBinding.safeUnbox(isSystemAllowed);
            if((dirtyFlags & 0xc0L) != 0) {
                if(systemAllowed) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read ViewDataBinding.safeUnbox(isSystemAllowed) ? View.VISIBLE : View.GONE
                subDivVisibility = ((systemAllowed) ? (View.VISIBLE) : (View.GONE));
        }
        // An empty or null name shows the not-applicable string instead of blank text, while a
        // non-empty name is shown as it is.
        if ((dirtyFlags & 0x82L) != 0) {

                // read CommonUtils.isNullOrEmpty(question.getPassageTypeName()) ? passageTypesTxt.getResources().getString(R.string.not_applicable) : question.getPassageTypeName()
                passageTypeText = passageTypeNameIsNullOrEmpty ? passageTypesTxt.getResources().getString(R.string.not_applicable) : passageTypeName;
                // read CommonUtils.isNullOrEmpty(question.getSubDivisionName()) ? subDivTxt.getResources().getString(R.string.not_applicable) : question.getSubDivisionName()
                subDivText = subDivisionNameIsNullOrEmpty ? subDivTxt.getResources().getString(R.string.not_applicable) : subDivisionName;
        }
        // Combines two lazy reads: the skill name is fetched only when the client-needs name was
        // empty (0x400000000), and the title only when the topic flag was true (0x20000).
        if ((dirtyFlags & 0x400020000L) != 0) {

            if((dirtyFlags & 0x400000000L) != 0) {
            if(question != null) {
                // read question.getSkillName()
                skillName = question.getSkillName();
            }

                // read !CommonUtils.isNullOrEmpty(question.getSkillName())
                hasSkillName = !CommonUtils.isNullOrEmpty(skillName);
                if((dirtyFlags & 0x400000000L) != 0) {
                    if(hasSkillName) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // When the topic flag is false, title stays null and is never shown, because the title
            // text then comes from the empty-string resource.
            if((dirtyFlags & 0x20000L) != 0) {

                if(question != null) {
                    // read question.getTitle()
                    title = question.getTitle();
                }
            }
        }
        // A pass started only by setIsClientNeedsAllowed (bit 0x20) skips the 0x90 block and would
        // leave skillsPassageTypesAllowed false, so the flag is read again here. Example: client
        // needs set to false while skills is already true still gives VISIBLE, not GONE.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed)
                skillsPassageTypesAllowed = ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed);
            if((dirtyFlags & 0x90L) != 0) {
                if(skillsPassageTypesAllowed) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Formats the sequence only when it is non-zero; for instance 7 becomes "7".
        if ((dirtyFlags & 0x80000000L) != 0) {

                // read String.valueOf(question.getQuestionSequence())
                questionSequenceText = String.valueOf(questionSequence);
        }
        // With the topic flag false the title text is the empty-string resource rather than null,
        // so earlier title text on the view is replaced.
        if ((dirtyFlags & 0x86L) != 0) {

                // read ViewDataBinding.safeUnbox(isTopicAllowed) ? question.getTitle() : titleTxt.getResources().getString(R.string.empty_string)
                titleText = topicAllowed ? title : titleTxt.getResources().getString(R.string.empty_string);
        }
        // Visible when either flag is true: client needs false with skills true gives VISIBLE,
        // while both false, or both null, gives GONE.
        if ((dirtyFlags & 0xb0L) != 0) {

                // read ViewDataBinding.safeUnbox(isClientNeedsAllowed) ? true : ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed)
                if (!clientNeedsAllowed) {
                    clientNeedsVisible = skillsPassageTypesAllowed;
                }
            if((dirtyFlags & 0xb0L) != 0) {
                if(clientNeedsVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // client needs text is shown when either client needs or skills/passage types are allowed
                clientNeedsVisibility = ((clientNeedsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // A zero sequence shows the empty-string resource, and a non-zero one uses the text
        // formatted above.
        if ((dirtyFlags & 0x82L) != 0) {

                // read question.getQuestionSequence() != 0 ? String.valueOf(question.getQuestionSequence()) : mqTxt.getResources().getString(R.string.empty_string)
                questionSequenceText = hasQuestionSequence ? questionSequenceText : mqTxt.getResources().getString(R.string.empty_string);
        }
        else {
                // This value is only written to a view under mask 0x82, so the null here is never
                // shown.
                questionSequenceText = null;
        }
        // Reached only when the client-needs name was empty; an empty skill name then falls back
        // to the not-applicable string.
        if ((dirtyFlags & 0x400000000L) != 0) {

                // read !CommonUtils.isNullOrEmpty(question.getSkillName()) ? question.getSkillName() : clientNeedsTxt.getResources().getString(R.string.not_applicable)
                skillText = hasSkillName ? skillName : clientNeedsTxt.getResources().getString(R.string.not_applicable);
        }
        // Prefers the client-needs name, then the skill name, then the not-applicable string; when
        // the client-needs name is present, skillText stays null and goes unused.
        if ((dirtyFlags & 0x82L) != 0) {

                // read !CommonUtils.isNullOrEmpty(question.getClientNeedsName()) ? question.getClientNeedsName() : skill text
                clientNeedsText = hasClientNeedsName ? clientNeedsName : skillText;
        }

        // Text writes are grouped by the same masks that computed them, so a question change
        // rewrites all seven question texts together while a flag change touches only its own
        // views.
        if ((dirtyFlags & 0x82L) != 0) {

                TextViewBindingAdapter.setText(this.clientNeedsTxt, clientNeedsText);
                TextViewBindingAdapter.setText(this.corrAvgTxt, correctAvgText);
                TextViewBindingAdapter.setText(this.mainDivTxt, superDivisionName);
                TextViewBindingAdapter.setText(this.mqIdTxt, questionIndexText);
                TextViewBindingAdapter.setText(this.mqTxt, questionSequenceText);
                TextViewBindingAdapter.setText(this.passageTypesTxt, passageTypeText);
                TextViewBindingAdapter.setText(this.subDivTxt, subDivText);
        }
        // Visibility is written apart from the text, so toggling a flag never rewrites the
        // client-needs text.
        if ((dirtyFlags & 0xb0L) != 0) {

                this.clientNeedsTxt.setVisibility(clientNeedsVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                this.corrAvgTxt.setVisibility(corrAvgVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                this.passageTypesTxt.setVisibility(passageTypesVisibility);
        }
        // The detail button and info layout share one visibility, and the icon switches between
        // the open and closed drawables in the same step.
        if ((dirtyFlags & 0x81L) != 0) {

                this.questionAndExplanationBtn.setVisibility(isExplanationVisibleViewVISIBLEViewGONE);
        ImageViewBindingAdapter.setImageDrawable(this.questionDetailImg, questionDetailImgDrawable);
                this.questionInfoLayout.setVisibility(isExplanationVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                this.subDivTxt.setVisibility(subDivVisibility);
        }
        // Written under 0x86, so a question change refreshes the title text even though the title
        // visibility (0x84) is left alone.
        if ((dirtyFlags & 0x86L) != 0) {

                TextViewBindingAdapter.setText(this.titleTxt, titleText);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                this.titleTxt.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
