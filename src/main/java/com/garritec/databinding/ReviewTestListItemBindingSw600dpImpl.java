/*
 * Binds a Question and six on/off switches onto the text views of one review-test list row. Six of
 * the setters store their value, OR their own bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits in one locked step and recomputes only the
 * texts and visibilities whose inputs changed. Bits 0x1 to 0x40 mark single inputs and 0x80 marks
 * everything. The higher bits are set during the pass to record which way a derived value
 * branched. Empty question fields show a not-applicable string, and a null Boolean switch counts
 * as false.
 */
package com.garritec.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.util.CommonUtils;

public class ReviewTestListItemBindingSw600dpImpl extends ReviewTestListItemBinding {

    /**
     * Null because no included layouts are mapped into this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lets mapBindings put the view with id subjectSystemLayout into slot 9 of the bindings
        // array, which the constructor hands on as the second LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subjectSystemLayout, 9);
    }

    /**
     * Guarded by synchronized (this) in every read and write; the constructor's invalidateAll
     * replaces this all-ones start value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ReviewTestListItemBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-slot array (indexes 0 to 9) that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReviewTestListItemBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single case 0 in
        // onFieldChange; each cast relies on the view in that slot having that type, and three
        // parameters are passed null.
        super(bindingComponent, root, 1
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
                , null, null, null
                , (android.widget.LinearLayout) bindings[0]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
        );
        // Clears the tags mapBindings used to locate these views, leaving them untagged once their
        // fields are assigned.
        this.clientNeedsTxt.setTag(null);
        this.corrAvgTxt.setTag(null);
        this.mainDivTxt.setTag(null);
        this.mqIdTxt.setTag(null);
        this.mqTxt.setTag(null);
        this.passageTypesTxt.setTag(null);
        this.reviewTestLayout.setTag(null);
        this.subDivTxt.setTag(null);
        this.titleTxt.setTag(null);
        // Links root to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Schedules a first pass in which every mask matches, so all texts and visibilities get
        // written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x80 alone is in every mask that executeBindings
            // tests.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x1 from onChangeIsExplanationVisible, which no
            // mask in executeBindings reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a BR id to its typed setter; an unknown id returns false and nothing changes,
        // while a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.isExplanationVisible == variableId) {
            setIsExplanationVisible((androidx.databinding.ObservableBoolean) variable);
        } else if (BR.question == variableId) {
            setQuestion((com.garritec.bean.Question) variable);
        } else if (BR.isTopicAllowed == variableId) {
            setIsTopicAllowed((java.lang.Boolean) variable);
        } else if (BR.isCorrAvgAllowed == variableId) {
            setIsCorrAvgAllowed((java.lang.Boolean) variable);
        } else if (BR.isSkillsPassageTypesAllowed == variableId) {
            setIsSkillsPassageTypesAllowed((java.lang.Boolean) variable);
        } else if (BR.isClientNeedsAllowed == variableId) {
            setIsClientNeedsAllowed((java.lang.Boolean) variable);
        } else if (BR.isSystemAllowed == variableId) {
            setIsSystemAllowed((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsExplanationVisible(@Nullable androidx.databinding.ObservableBoolean IsExplanationVisible) {
        // Only stores the reference: no dirty bit, no notification and no rebind, and
        // executeBindings never reads it.
        this.mIsExplanationVisible = IsExplanationVisible;
    }

    @Override
    public void setQuestion(@Nullable com.garritec.bean.Question Question) {
        this.mQuestion = Question;
        synchronized (this) {
            // 0x2 selects every question-derived text, and through 0x86 the title text too.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public void setIsTopicAllowed(@Nullable java.lang.Boolean IsTopicAllowed) {
        this.mIsTopicAllowed = IsTopicAllowed;
        synchronized (this) {
            // 0x4 reaches both the title text (mask 0x86) and the title visibility (mask 0x84).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTopicAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsCorrAvgAllowed(@Nullable java.lang.Boolean IsCorrAvgAllowed) {
        this.mIsCorrAvgAllowed = IsCorrAvgAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCorrAvgAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsSkillsPassageTypesAllowed(@Nullable java.lang.Boolean IsSkillsPassageTypesAllowed) {
        this.mIsSkillsPassageTypesAllowed = IsSkillsPassageTypesAllowed;
        synchronized (this) {
            // 0x10 drives the passage-types visibility and, through mask 0xb0, the client-needs
            // visibility as well.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isSkillsPassageTypesAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsClientNeedsAllowed(@Nullable java.lang.Boolean IsClientNeedsAllowed) {
        this.mIsClientNeedsAllowed = IsClientNeedsAllowed;
        synchronized (this) {
            // 0x20 affects only the client-needs visibility, via mask 0xb0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isClientNeedsAllowed);
        super.requestRebind();
    }

    @Override
    public void setIsSystemAllowed(@Nullable java.lang.Boolean IsSystemAllowed) {
        this.mIsSystemAllowed = IsSystemAllowed;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isSystemAllowed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observable field this binding declares.
                return onChangeIsExplanationVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsExplanationVisible(androidx.databinding.ObservableBoolean IsExplanationVisible, int fieldId) {
        // Only a whole-object change marks 0x1; returning true reports that a rebind is wanted,
        // and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every input into locals once so the whole pass works from one consistent set.
        Question question = mQuestion;
        Boolean isTopicAllowed = mIsTopicAllowed;
        Boolean isCorrAvgAllowed = mIsCorrAvgAllowed;
        Boolean isSkillsPassageTypesAllowed = mIsSkillsPassageTypesAllowed;
        Boolean isClientNeedsAllowed = mIsClientNeedsAllowed;
        Boolean isSystemAllowed = mIsSystemAllowed;
        boolean clientNeedsTxtShown = true;
        int clientNeedsVisibility = View.VISIBLE;

        String passageTypeName;
        int questionSequence;
        String subDivisionName;
        String clientNeedsName;
        boolean passageTypeNameEmpty;
        boolean hasQuestionSequence;
        boolean subDivisionNameEmpty;
        String mqIdText;
        boolean clientNeedsNameNotEmpty;
        String superDivisionName;
        String correctAvgText;
        // Runs when the question changed or everything is dirty; a null question yields null names
        // and zero index, percentile and sequence.
        if ((dirtyFlags & 0x82L) != 0) {
            int questionIndex;
            int correctPercentile;
            if (question != null) {
                passageTypeName = question.getPassageTypeName();
                questionIndex = question.getQuestionIndex();
                correctPercentile = question.getCorrectPercentile();
                questionSequence = question.getQuestionSequence();
                subDivisionName = question.getSubDivisionName();
                superDivisionName = question.getSuperDivisionName();
                clientNeedsName = question.getClientNeedsName();
            } else {
                passageTypeName = null;
                subDivisionName = null;
                superDivisionName = null;
                clientNeedsName = null;
                questionIndex = 0;
                correctPercentile = 0;
                questionSequence = 0;
            }
            passageTypeNameEmpty = CommonUtils.isNullOrEmpty(passageTypeName);
            String questionIndexText = String.valueOf(questionIndex);
            // Formats the percentile integer together with the percentile symbol string through
            // the correct_avg_text resource.
            correctAvgText = corrAvgTxt.getResources().getString(R.string.correct_avg_text,
                    correctPercentile, corrAvgTxt.getResources().getString(R.string.percentile_symbol));
            hasQuestionSequence = questionSequence != 0;
            subDivisionNameEmpty = CommonUtils.isNullOrEmpty(subDivisionName);
            boolean clientNeedsNameEmpty = CommonUtils.isNullOrEmpty(clientNeedsName);
            // Records each branch in a high bit so later blocks can test the outcome without
            // recomputing it.
            dirtyFlags |= passageTypeNameEmpty ? 0x800L : 0x400L;
            dirtyFlags |= hasQuestionSequence ? 0x8000000L : 0x4000000L;
            dirtyFlags |= subDivisionNameEmpty ? 0x2000L : 0x1000L;
            Resources resources = mqIdTxt.getResources();
            // Fills the question_index format with the bracket strings around the index; a null
            // question gives index text "0".
            mqIdText = resources.getString(R.string.question_index,
                    mqIdTxt.getResources().getString(R.string.open_square_bracket),
                    questionIndexText,
                    mqIdTxt.getResources().getString(R.string.close_square_bracket));
            clientNeedsNameNotEmpty = !clientNeedsNameEmpty;
            // 0x40000000 marks an empty client-needs name, which later turns on the skill-name
            // fallback.
            dirtyFlags |= clientNeedsNameNotEmpty ? 0x80000000L : 0x40000000L;
        } else {
            // These placeholders are never shown, because every write of these texts is also gated
            // by 0x82.
            mqIdText = null;
            correctAvgText = null;
            superDivisionName = null;
            passageTypeName = null;
            subDivisionName = null;
            clientNeedsName = null;
            clientNeedsNameNotEmpty = false;
            questionSequence = 0;
            passageTypeNameEmpty = false;
            hasQuestionSequence = false;
            subDivisionNameEmpty = false;
        }

        boolean topicAllowed;
        int titleVisibility;
        // A null isTopicAllowed unboxes to false, so the title is then hidden.
        if ((dirtyFlags & 0x86L) != 0) {
            topicAllowed = ViewDataBinding.safeUnbox(isTopicAllowed);
            dirtyFlags |= topicAllowed ? 0x8000L : 0x4000L;
            if ((dirtyFlags & 0x84L) != 0) {
                dirtyFlags |= topicAllowed ? 0x20000000L : 0x10000000L;
            }
            // GONE only when the switch itself (or everything) changed and is false; a
            // question-only pass leaves the visibility as it was.
            titleVisibility = ((dirtyFlags & 0x84L) != 0 && !topicAllowed) ? View.GONE : View.VISIBLE;
        } else {
            topicAllowed = false;
            titleVisibility = View.VISIBLE;
        }

        int corrAvgVisibility;
        if ((dirtyFlags & 0x88L) != 0) {
            boolean corrAvgAllowed = ViewDataBinding.safeUnbox(isCorrAvgAllowed);
            dirtyFlags |= corrAvgAllowed ? 0x80000L : 0x40000L;
            // For example, isCorrAvgAllowed null gives false, so the average text becomes GONE.
            corrAvgVisibility = corrAvgAllowed ? View.VISIBLE : View.GONE;
        } else {
            corrAvgVisibility = View.VISIBLE;
        }

        boolean skillsPassageTypesAllowed;
        int passageTypesVisibility;
        if ((dirtyFlags & 0x90L) != 0) {
            skillsPassageTypesAllowed = ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed);
            dirtyFlags |= skillsPassageTypesAllowed ? 0x2000000L : 0x1000000L;
            passageTypesVisibility = skillsPassageTypesAllowed ? View.VISIBLE : View.GONE;
        } else {
            skillsPassageTypesAllowed = false;
            passageTypesVisibility = View.VISIBLE;
        }

        boolean clientNeedsAllowed;
        // Only unboxes here; the visibility is settled further down because it also depends on the
        // skills switch.
        if ((dirtyFlags & 0xb0L) != 0) {
            clientNeedsAllowed = ViewDataBinding.safeUnbox(isClientNeedsAllowed);
            dirtyFlags |= clientNeedsAllowed ? 0x800000L : 0x400000L;
        } else {
            clientNeedsAllowed = false;
        }

        int subDivVisibility;
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean systemAllowed = ViewDataBinding.safeUnbox(isSystemAllowed);
            dirtyFlags |= systemAllowed ? 0x200000L : 0x100000L;
            // The subdivision text follows isSystemAllowed: true shows it, false or null hides it.
            subDivVisibility = systemAllowed ? View.VISIBLE : View.GONE;
        } else {
            subDivVisibility = View.VISIBLE;
        }

        String passageTypesText;
        String subDivText;
        if ((dirtyFlags & 0x82L) != 0) {
            // Falls back to the not_applicable string for a null or empty name; for example, ""
            // shows the not-applicable text, while "Reading" shows itself.
            passageTypesText = passageTypeNameEmpty ? passageTypesTxt.getResources().getString(R.string.not_applicable) : passageTypeName;
            subDivText = subDivisionNameEmpty ? subDivTxt.getResources().getString(R.string.not_applicable) : subDivisionName;
        } else {
            passageTypesText = null;
            subDivText = null;
        }

        String skillName;
        boolean skillNameNotEmpty;
        String title;
        // 0x40000000 means the client-needs name was empty; 0x8000 means the topic is allowed.
        if ((dirtyFlags & 0x40008000L) != 0) {
            // skill name is only needed when there is no client needs name
            if ((dirtyFlags & 0x40000000L) != 0) {
                skillName = question != null ? question.getSkillName() : null;
                skillNameNotEmpty = !CommonUtils.isNullOrEmpty(skillName);
                dirtyFlags |= skillNameNotEmpty ? 0x20000L : 0x10000L;
            } else {
                skillName = null;
                skillNameNotEmpty = false;
            }
            // The title comes from the question only when the topic is allowed and a question
            // exists.
            if ((dirtyFlags & 0x8000L) != 0 && question != null) {
                title = question.getTitle();
            } else {
                title = null;
            }
        } else {
            title = null;
            skillName = null;
            skillNameNotEmpty = false;
        }

        // client needs visibility falls back to the passage types setting when client needs is not allowed
        if ((dirtyFlags & 0x400000L) != 0) {
            // A pass started only by 0x20 skipped the 0x90 block and left this false, so the
            // switch is read again here.
            skillsPassageTypesAllowed = ViewDataBinding.safeUnbox(isSkillsPassageTypesAllowed);
            if ((dirtyFlags & 0x90L) != 0) {
                dirtyFlags |= skillsPassageTypesAllowed ? 0x2000000L : 0x1000000L;
            }
        }

        // 0x8000000 is set only when the sequence is nonzero, so for example sequence 12 gives
        // "12".
        String mqText = (dirtyFlags & 0x8000000L) != 0 ? String.valueOf(questionSequence) : null;

        if ((dirtyFlags & 0x86L) != 0) {
            if (!topicAllowed) {
                // Replaces the title with the empty_string resource whenever the topic is not
                // allowed.
                title = titleTxt.getResources().getString(R.string.empty_string);
            }
        } else {
            title = null;
        }

        if ((dirtyFlags & 0xb0L) != 0) {
            if (!clientNeedsAllowed) {
                // The row shows if either switch is true; for example, clientNeeds false with
                // skills true stays VISIBLE, while both false gives GONE.
                clientNeedsTxtShown = skillsPassageTypesAllowed;
            }
            dirtyFlags |= clientNeedsTxtShown ? 0x200L : 0x100L;
            if (!clientNeedsTxtShown) {
                clientNeedsVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x82L) != 0) {
            if (!hasQuestionSequence) {
                // A sequence of 0 shows the empty_string resource instead of "0".
                mqText = mqTxt.getResources().getString(R.string.empty_string);
            }
        } else {
            mqText = null;
        }

        if ((dirtyFlags & 0x40000000L) != 0) {
            if (!skillNameNotEmpty) {
                // With both the client-needs name and the skill name empty, the client-needs view
                // shows not_applicable.
                skillName = clientNeedsTxt.getResources().getString(R.string.not_applicable);
            }
        } else {
            skillName = null;
        }

        // A non-empty client-needs name wins; otherwise the skill name or its fallback is used,
        // for example "" plus "Recall" gives "Recall".
        String clientNeedsText = (dirtyFlags & 0x82L) != 0 ? (clientNeedsNameNotEmpty ? clientNeedsName : skillName) : null;

        // Text writes happen only on question or full passes, so a switch change alone never
        // rewrites these texts.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.clientNeedsTxt, clientNeedsText);
            TextViewBindingAdapter.setText(this.corrAvgTxt, correctAvgText);
            TextViewBindingAdapter.setText(this.mainDivTxt, superDivisionName);
            TextViewBindingAdapter.setText(this.mqIdTxt, mqIdText);
            TextViewBindingAdapter.setText(this.mqTxt, mqText);
            TextViewBindingAdapter.setText(this.passageTypesTxt, passageTypesText);
            TextViewBindingAdapter.setText(this.subDivTxt, subDivText);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.clientNeedsTxt.setVisibility(clientNeedsVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.corrAvgTxt.setVisibility(corrAvgVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.passageTypesTxt.setVisibility(passageTypesVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.subDivTxt.setVisibility(subDivVisibility);
        }
        // The title text is rewritten on question, topic or full passes.
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.titleTxt, title);
        }
        // The title visibility is written only on topic or full passes, matching the mask used
        // when it was computed.
        if ((dirtyFlags & 0x84L) != 0) {
            this.titleTxt.setVisibility(titleVisibility);
        }
    }
}
