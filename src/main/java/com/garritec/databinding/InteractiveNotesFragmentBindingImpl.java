/*
 * Binds a notes screen to an InteractivePatientNotesBeanKotlin and a DataBindingHandlers. The
 * bean's colour mode picks text and background colours, its section picks which editor or panel is
 * shown and which tab uses the regular font, its submitted flag switches the button text and the
 * edit area, and its two note strings flow both ways with the two edit texts. Setters and observed
 * bean changes record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits, clears them, and re-applies only the view groups whose mask they touch.
 * Two included layouts get the handler, the bean or its diagnostic study list, and are executed
 * after this binding's own views.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.InteractivePatientNotesBeanKotlin;
import com.garritec.bean.Step2CsDiagnosisKotlin;
import com.garritec.ui.fragment.DataBindingHandlers;
import com.garritec.util.QbankEnumsKotlin;

/**
 * Implementing OnClickListener.Listener lets each of the three mCallback fields send its click
 * back into _internalCallbackOnClick, tagged with its own source id.
 */
public class InteractiveNotesFragmentBindingImpl extends InteractiveNotesFragmentBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts. The include inside view slot 1 becomes binding slot 34,
     * and the one inside slot 30 becomes slot 33. mapBindings uses this to place the child
     * bindings in the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression. indeterminateBar is mapped to slot 35
     * so the constructor can pass it to the base class as a ProgressBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A capacity of 36 covers slots 0 to 35, the highest index the constructor reads from the
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"interactive_notes_submitted_view"},
            new int[] {34},
            new int[] {com.garritec.R.layout.interactive_notes_submitted_view});
        // The include at slot 30 is a plain LinearLayout here (mboundView30). Its binding at slot
        // 33 is kept as mboundView301.
        sIncludes.setIncludes(30, 
            new String[] {"diagnostic_study"},
            new int[] {33},
            new int[] {com.garritec.R.layout.diagnostic_study});
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the only view mapped by id alone. It gets no value from executeBindings.
        sViewsWithIds.put(com.garritec.R.id.indeterminateBar, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Child binding for the include in slot 1. It receives the handler and the whole bean, and it
     * is executed at the end of every executeBindings pass.
     */
    @Nullable
    private final com.garritec.databinding.InteractiveNotesSubmittedViewBinding mboundView1;
    /**
     * From here to mboundView31, the CustomTextView fields get only a text colour from colorMode:
     * dark_gray in mode 1 and white otherwise. mboundView3 uses header_dark_gray instead of
     * dark_gray. mboundView18, mboundView27 and mboundView31 also carry the three click callbacks.
     */
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView12;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView14;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView15;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView17;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView18;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView21;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView23;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView24;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView26;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView27;
    /**
     * Its visibility is VISIBLE only when the bean's section is DATA_INTERPRETATION. It is GONE
     * otherwise, including when the bean or its section is null.
     */
    @Nullable
    private final androidx.core.widget.NestedScrollView mboundView29;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    /**
     * Hosts the diagnostic_study include. It has no bound attribute of its own, so only its tag is
     * cleared.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView30;
    /**
     * Child binding for the diagnostic_study include. It receives the colour mode as a plain int,
     * the handler, and the bean's diagnosticStudy list.
     */
    @Nullable
    private final com.garritec.databinding.DiagnosticStudyBinding mboundView301;
    @Nullable
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView31;
    /**
     * Reverse half of the two-way binding for historyEditText. It is attached through
     * setTextWatcher during a full rebind, and on each text change it copies the view's current
     * text into the bean. It reads mInteractiveNotes at call time, so after setInteractiveNotes
     * the typed text goes to the new bean.
     */
    private androidx.databinding.InverseBindingListener historyEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of interactiveNotes.historyNotes
            //         is interactiveNotes.setHistoryNotes((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(historyEditText);
            // localize variables for thread safety
            // interactiveNotes
            InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
            // interactiveNotes != null
            boolean interactiveNotesJavaLangObjectNull = false;

            // The listener stays attached when the bean is cleared. With no bean, the typed text
            // stays only in the view and nothing is written.
            interactiveNotesJavaLangObjectNull = (interactiveNotes) != (null);
            if (interactiveNotesJavaLangObjectNull) {

                interactiveNotes.setHistoryNotes(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same reverse binding for phyExamEditText. Its text goes into the bean through
     * setPhysicalExaminationNotes, read from mInteractiveNotes at the moment the text changes.
     */
    private androidx.databinding.InverseBindingListener phyExamEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of interactiveNotes.physicalExaminationNotes
            //         is interactiveNotes.setPhysicalExaminationNotes((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phyExamEditText);
            // localize variables for thread safety
            // interactiveNotes
            InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
            // interactiveNotes != null
            boolean interactiveNotesJavaLangObjectNull = false;

            // Without a bean the edit is simply not stored. The view keeps whatever was typed.
            interactiveNotesJavaLangObjectNull = (interactiveNotes) != (null);
            if (interactiveNotesJavaLangObjectNull) {

                interactiveNotes.setPhysicalExaminationNotes(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // old androidx.databinding.ViewDataBinding.safeUnbox(interactiveNotes.colorMode)
    private int mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode;
    // old interactiveNotes.diagnosisList
    private androidx.databinding.ObservableArrayList<Step2CsDiagnosisKotlin> mOldInteractiveNotesDiagnosisList;
    // old R.layout.diagnosis_card
    private int mOldAndroidLayoutDiagnosisCard;
    // old handler
    private DataBindingHandlers mOldHandler;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags, just above, uses these bits: 0x1 diagnosisList, 0x2 diagnosticStudy, 0x4 bean,
     * 0x8 handler, 0x10 colorMode, 0x20 timeSpent, 0x40 submitted, 0x80 section, 0x100
     * historyNotes, 0x200 physicalExaminationNotes and 0x400 full invalidation. Its all-ones start
     * value is replaced with 0x400 by the constructor's invalidateAll. mDirtyFlags_1 is zeroed
     * alongside it there and in executeBindings. The mOld fields above hold the arguments of the
     * last setEntries call.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 36-slot array using sIncludes and
     * sViewsWithIds. The private constructor then picks each view out of that array by index.
     */
    public InteractiveNotesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private InteractiveNotesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields. It matches the registration ids 0, 1 and
        // 2 used by updateRegistration and handled in onFieldChange.
        super(bindingComponent, root, 3
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Each bound view's tag is cleared once mapBindings has placed it in the array, so the
        // layout tag does not stay on the view.
        this.characterCountHistory.setTag(null);
        this.characterCountPhyExam.setTag(null);
        this.dataIntpreTab.setTag(null);
        this.diagnosisCardList.setTag(null);
        this.editLayout.setTag(null);
        this.historyEditText.setTag(null);
        this.historyLayout.setTag(null);
        this.historyTab.setTag(null);
        this.linesCountHistory.setTag(null);
        this.linesCountPhyExam.setTag(null);
        // Slot 0 is the root FrameLayout. It gets no value from executeBindings.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // An included layout's binding object, not a view, sits in slot 34.
        this.mboundView1 = (com.garritec.databinding.InteractiveNotesSubmittedViewBinding) bindings[34];
        // Registers the include as a child of this binding. Without it, the include would not be
        // linked to this binding's rebind and lifecycle handling.
        setContainedBinding(this.mboundView1);
        this.mboundView12 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (androidx.core.widget.NestedScrollView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        // The diagnostic_study binding is taken from slot 33, not slot 30. Slot 30 holds the
        // LinearLayout that wraps it.
        this.mboundView301 = (com.garritec.databinding.DiagnosticStudyBinding) bindings[33];
        setContainedBinding(this.mboundView301);
        this.mboundView31 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.parentLayout.setTag(null);
        this.phyExamEditText.setTag(null);
        this.phyExamLayout.setTag(null);
        this.phyExamTab.setTag(null);
        this.submitForm.setTag(null);
        this.tabs.setTag(null);
        this.timeSpent.setTag(null);
        this.timeSpentLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.garritec.generated.callback.OnClickListener(this, 2);
        // The source ids must match the cases in _internalCallbackOnClick. mCallback26 uses id 1
        // on mboundView18 (HISTORY), mCallback27 uses id 2 on mboundView27 (PHYSICAL_EXAM), and
        // mCallback28 uses id 3 on mboundView31 (DATA_INTERPRETATION).
        mCallback28 = new com.garritec.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.garritec.generated.callback.OnClickListener(this, 1);
        // Runs last so the callbacks and every view field are set before the full rebind it
        // schedules. That first pass, carrying bit 0x400, is the one that attaches the text
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask executeBindings tests, so replacing the flags
                // with it, rather than ORing, still re-applies every view group, including the
                // listeners gated on 0x400 alone.
                mDirtyFlags = 0x400L;
                mDirtyFlags_1 = 0x0L;
        }
        // The children are invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings fully rebind them as well.
        mboundView301.invalidateAll();
        mboundView1.invalidateAll();
        // This only schedules the pass. The views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use. The children are asked only
        // when both own words are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for this binding, because executeBindings
        // runs the children too.
        if (mboundView301.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than handler or interactiveNotes, telling the caller the
        // variable is not part of this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.garritec.ui.fragment.DataBindingHandlers) variable);
        }
        else if (BR.interactiveNotes == variableId) {
            setInteractiveNotes((InteractivePatientNotesBeanKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.garritec.ui.fragment.DataBindingHandlers Handler) {
        // The handler is not observed; only bit 0x8 is set. For example, 0x8 matches masks 0x41d
        // and 0x408 but not 0x414 (0x8 & 0x414 is 0). So a new handler re-runs setEntries on the
        // diagnosis list and reaches both includes, while colours, texts and visibility are left
        // as they are.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setInteractiveNotes(@Nullable InteractivePatientNotesBeanKotlin InteractiveNotes) {
        // Registers the new bean under local id 2, so its property changes arrive in
        // onFieldChange. The previous bean at that id stops being observed, and null just drops
        // observation.
        updateRegistration(2, InteractiveNotes);
        this.mInteractiveNotes = InteractiveNotes;
        synchronized(this) {
            // Bit 0x4 is in every mask except 0x408 and the 0x400-only one. So a new bean re-reads
            // all its fields, but the handler is not re-sent and the listeners are not
            // re-attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.interactiveNotes);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner as this binding, so all three bindings follow
        // one owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView301.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids come from updateRegistration: 0 is the diagnosis list, 1 the diagnostic study
        // list and 2 the bean. Any other id returns false, and no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeInteractiveNotesDiagnosisList((androidx.databinding.ObservableArrayList<Step2CsDiagnosisKotlin>) object, fieldId);
            case 1 :
                return onChangeInteractiveNotesDiagnosticStudy((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInteractiveNotes((InteractivePatientNotesBeanKotlin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInteractiveNotesDiagnosisList(androidx.databinding.ObservableArrayList<Step2CsDiagnosisKotlin> InteractiveNotesDiagnosisList, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true. Any other field id on the
        // list is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInteractiveNotesDiagnosticStudy(androidx.databinding.ObservableArrayList<java.lang.String> InteractiveNotesDiagnosticStudy, int fieldId) {
        // Same as above for the diagnostic study list, using bit 0x2. That bit matches only mask
        // 0x406, so only mboundView301 receives the list again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInteractiveNotes(InteractivePatientNotesBeanKotlin InteractiveNotes, int fieldId) {
        // A whole-bean notification sets 0x4, the same bit as replacing the bean, so every
        // bean-derived value is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.colorMode) {
            // Worked case: a colorMode change sets 0x10. That bit matches masks 0x41d and 0x414,
            // so all colours are recomputed and the diagnosis list is re-set with the new mode.
            // Text, section and submitted values are left untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.timeSpent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.submitted) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.section) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.historyNotes) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.physicalExaminationNotes) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.diagnosisList) {
            // The bean getting a new diagnosisList uses the same bit as a change inside the list.
            // Either way the list is re-read and re-registered under id 0.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.diagnosticStudy) {
            // Likewise, a new diagnosticStudy list on the bean and a change inside it both set
            // 0x2.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The handler and bean are read once into locals, so every block of this pass works from
        // the same pair even if a setter runs meanwhile.
        com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;
        InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
        java.lang.String interactiveNotesTimeSpent = null;
        java.lang.Integer interactiveNotesColorMode = null;
        androidx.databinding.ObservableArrayList<Step2CsDiagnosisKotlin> interactiveNotesDiagnosisList = null;
        int androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 = false;
        int mboundView15Color = 0;
        int phyExamEditTextTextColor = 0;
        int phyExamTabColor = 0;
        int mboundView17Color = 0;
        int mboundView18TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = 0;
        int historyEditTextTextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = 0;
        int linesCountPhyExamColor = 0;
        int mboundView12Color = 0;
        int tabsBackgroundAndroidColorBlack3A3A3AAndroidColorTextLightGrayInteractiveNotesNotesColorMode = 0;
        int mboundView14TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = 0;
        int historyTabColor = 0;
        int mboundView3Color = 0;
        int submitFormBackgroundAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode = 0;
        int submitFormTextColorAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode = 0;
        int timeSpentColor = 0;
        int parentLayoutColorAndroidColorWhiteAndroidColorBlackInteractiveNotesNotesColorMode = 0;
        int linesCountHistoryColor = 0;
        int mboundView24Color = 0;
        int phyExamEditTextBackgroundAndroidColorBlack3A3A3AAndroidColorWhiteInteractiveNotesNotesColorMode = 0;
        int mboundView26Color = 0;
        int mboundView27TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = 0;
        int characterCountHistoryTextColor = 0;
        int dataIntpreTabTextColorAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode = 0;
        int mboundView21Color = 0;
        int mboundView23Color = 0;
        int characterCountPhyExamColor = 0;
        int timeSpentLayoutBackgroundAndroidColorBlack3A3A3AAndroidColorTextLightGrayInteractiveNotesNotesColorMode = 0;
        int historyEditTextBackgroundAndroidColorWhiteAndroidColorBlack3A3A3AInteractiveNotesNotesColorMode = 0;
        int mboundView31Color = 0;
        java.lang.String interactiveNotesHistoryNotes = null;
        QbankEnumsKotlin.Step2csSection interactiveNotesSection = null;
        boolean interactiveNotesSectionEnumsStep2csSectionPhyExam = false;
        boolean interactiveNotesSectionEnumsStep2csSectionDataInterpretation = false;
        boolean interactiveNotesSectionEnumsStep2csSectionHistory = false;
        int phyExamLayoutVisibility = 0;
        int mboundView29Visibility = 0;
        int historyEditTextVisibility = 0;
        java.lang.String phyExamTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionPhyExamAndroidStringRobotoRegularAndroidStringRobotoLight = null;
        java.lang.String dataIntpreTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionDataInterpretationAndroidStringRobotoRegularAndroidStringRobotoLight = null;
        java.lang.String historyTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionHistoryAndroidStringRobotoRegularAndroidStringRobotoLight = null;
        java.lang.String interactiveNotesPhysicalExaminationNotes = null;
        boolean interactiveNotesSubmitted = false;
        boolean interactiveNotesSubmittedNot = false;
        java.lang.String submitFormStringSubmitFormAndroidStringBack = null;
        androidx.databinding.ObservableArrayList<java.lang.String> interactiveNotesDiagnosticStudy = null;

        // 0x7ff covers bits 0x1 through 0x400. When none is set, no bean value is read and every
        // local keeps its default.
        if ((dirtyFlags & 0x7ffL) != 0L) {

            // Worked case: a timeSpent change sets 0x20, and 0x20 & 0x424 is non-zero, so the
            // string is read again. With no bean the local stays null, and that null is what gets
            // set as the timeSpent text.
            if ((dirtyFlags & 0x424L) != 0L) {

                if (interactiveNotes != null) {
                    // read interactiveNotes.timeSpent
                    interactiveNotesTimeSpent = interactiveNotes.getTimeSpent();
                }
            }
            // The colour mode and diagnosis list are read together because setEntries needs both.
            // Bits 0x1, 0x4, 0x8, 0x10 and 0x400 reach this block, so even a handler-only change
            // passes the current list and mode, not the defaults.
            if ((dirtyFlags & 0x41dL) != 0L) {

                if (interactiveNotes != null) {
                    // read interactiveNotes.colorMode
                    interactiveNotesColorMode = interactiveNotes.getColorMode();
                    // read interactiveNotes.diagnosisList
                    interactiveNotesDiagnosisList = interactiveNotes.getDiagnosisList();
                }
                // Registration id 0 follows whichever list the bean returns now. With a null bean
                // or a null list, the previous list is no longer observed.
                updateRegistration(0, interactiveNotesDiagnosisList);

                // read androidx.databinding.ViewDataBinding.safeUnbox(interactiveNotes.colorMode)
                androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = androidx.databinding.ViewDataBinding.safeUnbox(interactiveNotesColorMode);

                // Colours are computed only for bits 0x400, 0x4 or 0x10, each resolved against
                // that view's own context. In mode 1 text is dark_gray or header_dark_gray, edit
                // texts and parentLayout are white, and tabs and timeSpentLayout are
                // text_light_gray. Any other mode gives white text, black_3A3A3A edit texts, tabs
                // and timeSpentLayout, and a black parentLayout. submitForm swaps both colours:
                // header_dark_gray fill with white text in mode 1, white fill with
                // header_dark_gray text otherwise.
                if ((dirtyFlags & 0x414L) != 0L) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(interactiveNotes.colorMode) == 1
                    androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 = (androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode) == (1);
                    if((dirtyFlags & 0x414L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1) {
                                dirtyFlags |= 4995992087101263872L;
                        }
                        else {
                                dirtyFlags |= 2497996043550631936L;
                        }
                    }

                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView15Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView15, R.color.dark_gray) : getColorFromResource(mboundView15, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    phyExamEditTextTextColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(phyExamEditText, R.color.dark_gray) : getColorFromResource(phyExamEditText, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/header_dark_gray : @color/white
                    phyExamTabColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(phyExamTab, R.color.header_dark_gray) : getColorFromResource(phyExamTab, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView17Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView17, R.color.dark_gray) : getColorFromResource(mboundView17, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView18TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView18, R.color.dark_gray) : getColorFromResource(mboundView18, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    historyEditTextTextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(historyEditText, R.color.dark_gray) : getColorFromResource(historyEditText, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    linesCountPhyExamColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(linesCountPhyExam, R.color.dark_gray) : getColorFromResource(linesCountPhyExam, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView12Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView12, R.color.dark_gray) : getColorFromResource(mboundView12, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/text_light_gray : @color/black_3A3A3A
                    tabsBackgroundAndroidColorBlack3A3A3AAndroidColorTextLightGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(tabs, R.color.text_light_gray) : getColorFromResource(tabs, R.color.black_3A3A3A);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView14TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView14, R.color.dark_gray) : getColorFromResource(mboundView14, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/header_dark_gray : @color/white
                    historyTabColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(historyTab, R.color.header_dark_gray) : getColorFromResource(historyTab, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/header_dark_gray : @color/white
                    mboundView3Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView3, R.color.header_dark_gray) : getColorFromResource(mboundView3, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/header_dark_gray : @color/white
                    submitFormBackgroundAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(submitForm, R.color.header_dark_gray) : getColorFromResource(submitForm, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/white : @color/header_dark_gray
                    submitFormTextColorAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(submitForm, R.color.white) : getColorFromResource(submitForm, R.color.header_dark_gray);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/header_dark_gray : @color/white
                    timeSpentColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(timeSpent, R.color.header_dark_gray) : getColorFromResource(timeSpent, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/white : @color/black
                    parentLayoutColorAndroidColorWhiteAndroidColorBlackInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(parentLayout, R.color.white) : getColorFromResource(parentLayout, R.color.black);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    linesCountHistoryColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(linesCountHistory, R.color.dark_gray) : getColorFromResource(linesCountHistory, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView24Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView24, R.color.dark_gray) : getColorFromResource(mboundView24, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/white : @color/black_3A3A3A
                    phyExamEditTextBackgroundAndroidColorBlack3A3A3AAndroidColorWhiteInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(phyExamEditText, R.color.white) : getColorFromResource(phyExamEditText, R.color.black_3A3A3A);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView26Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView26, R.color.dark_gray) : getColorFromResource(mboundView26, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView27TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView27, R.color.dark_gray) : getColorFromResource(mboundView27, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    characterCountHistoryTextColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(characterCountHistory, R.color.dark_gray) : getColorFromResource(characterCountHistory, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/header_dark_gray : @color/white
                    dataIntpreTabTextColorAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(dataIntpreTab, R.color.header_dark_gray) : getColorFromResource(dataIntpreTab, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView21Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView21, R.color.dark_gray) : getColorFromResource(mboundView21, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView23Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView23, R.color.dark_gray) : getColorFromResource(mboundView23, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    characterCountPhyExamColor = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(characterCountPhyExam, R.color.dark_gray) : getColorFromResource(characterCountPhyExam, R.color.white);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/text_light_gray : @color/black_3A3A3A
                    timeSpentLayoutBackgroundAndroidColorBlack3A3A3AAndroidColorTextLightGrayInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(timeSpentLayout, R.color.text_light_gray) : getColorFromResource(timeSpentLayout, R.color.black_3A3A3A);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/white : @color/black_3A3A3A
                    historyEditTextBackgroundAndroidColorWhiteAndroidColorBlack3A3A3AInteractiveNotesNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(historyEditText, R.color.white) : getColorFromResource(historyEditText, R.color.black_3A3A3A);
                    // read safeUnbox(interactiveNotes.colorMode) == 1 ? @color/dark_gray : @color/white
                    mboundView31Color = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 ? getColorFromResource(mboundView31, R.color.dark_gray) : getColorFromResource(mboundView31, R.color.white);
                }
            }
            // The history text is read for 0x100, 0x4 or 0x400. A null bean leaves it null, which
            // is then set on historyEditText.
            if ((dirtyFlags & 0x504L) != 0L) {

                if (interactiveNotes != null) {
                    // read interactiveNotes.historyNotes
                    interactiveNotesHistoryNotes = interactiveNotes.getHistoryNotes();
                }
            }
            // Worked case: with section HISTORY, historyEditText and historyLayout are VISIBLE,
            // the physical exam views and mboundView29 are GONE, historyTab gets roboto_regular
            // and the other two tabs roboto_light. A null bean or section makes all three
            // comparisons false, so all three areas are GONE and all tabs use roboto_light.
            if ((dirtyFlags & 0x484L) != 0L) {

                if (interactiveNotes != null) {
                    // read interactiveNotes.section
                    interactiveNotesSection = interactiveNotes.getSection();
                }

                // read interactiveNotes.section == QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM
                interactiveNotesSectionEnumsStep2csSectionPhyExam = (interactiveNotesSection) == (QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM);
                // read interactiveNotes.section == QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION
                interactiveNotesSectionEnumsStep2csSectionDataInterpretation = (interactiveNotesSection) == (QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION);
                // read interactiveNotes.section == QbankEnumsKotlin.Step2csSection.HISTORY
                interactiveNotesSectionEnumsStep2csSectionHistory = (interactiveNotesSection) == (QbankEnumsKotlin.Step2csSection.HISTORY);
                if((dirtyFlags & 0x484L) != 0) {
                    // Only this comparison result feeds the data interpretation tab font and the
                    // visibility of mboundView29.
                    if(interactiveNotesSectionEnumsStep2csSectionDataInterpretation) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x484L) != 0) {
                    if(interactiveNotesSectionEnumsStep2csSectionHistory) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8800000000000000L;
                    }
                }

                // read interactiveNotes.section == PHYSICAL_EXAM ? View.VISIBLE : View.GONE
                phyExamLayoutVisibility = interactiveNotesSectionEnumsStep2csSectionPhyExam ? View.VISIBLE : View.GONE;
                // read interactiveNotes.section == PHYSICAL_EXAM ? @string/roboto_regular : @string/roboto_light
                phyExamTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionPhyExamAndroidStringRobotoRegularAndroidStringRobotoLight = interactiveNotesSectionEnumsStep2csSectionPhyExam ? phyExamTab.getResources().getString(R.string.roboto_regular) : phyExamTab.getResources().getString(R.string.roboto_light);
                // read interactiveNotes.section == DATA_INTERPRETATION ? @string/roboto_regular : @string/roboto_light
                dataIntpreTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionDataInterpretationAndroidStringRobotoRegularAndroidStringRobotoLight = interactiveNotesSectionEnumsStep2csSectionDataInterpretation ? dataIntpreTab.getResources().getString(R.string.roboto_regular) : dataIntpreTab.getResources().getString(R.string.roboto_light);
                // read interactiveNotes.section == DATA_INTERPRETATION ? View.VISIBLE : View.GONE
                mboundView29Visibility = interactiveNotesSectionEnumsStep2csSectionDataInterpretation ? View.VISIBLE : View.GONE;
                // read interactiveNotes.section == HISTORY ? @string/roboto_regular : @string/roboto_light
                historyTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionHistoryAndroidStringRobotoRegularAndroidStringRobotoLight = interactiveNotesSectionEnumsStep2csSectionHistory ? historyTab.getResources().getString(R.string.roboto_regular) : historyTab.getResources().getString(R.string.roboto_light);
                // read interactiveNotes.section == HISTORY ? View.VISIBLE : View.GONE
                historyEditTextVisibility = interactiveNotesSectionEnumsStep2csSectionHistory ? View.VISIBLE : View.GONE;
            }
            // The physical exam text is read for 0x200, 0x4 or 0x400. A null bean leaves it null.
            if ((dirtyFlags & 0x604L) != 0L) {

                if (interactiveNotes != null) {
                    // read interactiveNotes.physicalExaminationNotes
                    interactiveNotesPhysicalExaminationNotes = interactiveNotes.getPhysicalExaminationNotes();
                }
            }
            // Worked case: submitted true gives the button R.string.back and passes false for
            // editLayout. false, or no bean, gives R.string.submit and passes true.
            if ((dirtyFlags & 0x444L) != 0L) {

                if (interactiveNotes != null) {
                    // read interactiveNotes.submitted
                    interactiveNotesSubmitted = interactiveNotes.isSubmitted();
                }
                if((dirtyFlags & 0x444L) != 0) {
                    if(interactiveNotesSubmitted) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                // read interactiveNotes.submitted ? @string/back : @string/submit
                submitFormStringSubmitFormAndroidStringBack = interactiveNotesSubmitted ? submitForm.getResources().getString(R.string.back) : submitForm.getResources().getString(R.string.submit);
                // read !interactiveNotes.submitted
                interactiveNotesSubmittedNot = !interactiveNotesSubmitted;
            }
            // The study list is registered under id 1, so changes inside it set 0x2 and reach
            // mboundView301 on the next pass. A null list drops the previous registration.
            if ((dirtyFlags & 0x406L) != 0L) {

                if (interactiveNotes != null) {
                    // read interactiveNotes.diagnosticStudy
                    interactiveNotesDiagnosticStudy = interactiveNotes.getDiagnosticStudy();
                }
                updateRegistration(1, interactiveNotesDiagnosticStudy);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x414L) != 0) {
            // api target 1

            this.characterCountHistory.setTextColor(characterCountHistoryTextColor);
            // All colour writes share mask 0x414, so they run together and stay consistent with
            // one colour mode value.
            this.characterCountPhyExam.setTextColor(characterCountPhyExamColor);
            this.dataIntpreTab.setTextColor(dataIntpreTabTextColorAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode);
            // Background colours go through convertColorToDrawable, which wraps the int colour in
            // a ColorDrawable before it is set as the view background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.historyEditText, androidx.databinding.adapters.Converters.convertColorToDrawable(historyEditTextBackgroundAndroidColorWhiteAndroidColorBlack3A3A3AInteractiveNotesNotesColorMode));
            this.historyEditText.setTextColor(historyEditTextTextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode);
            this.historyTab.setTextColor(historyTabColor);
            this.linesCountHistory.setTextColor(linesCountHistoryColor);
            this.linesCountPhyExam.setTextColor(linesCountPhyExamColor);
            this.mboundView12.setTextColor(mboundView12Color);
            this.mboundView14.setTextColor(mboundView14TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode);
            this.mboundView15.setTextColor(mboundView15Color);
            this.mboundView17.setTextColor(mboundView17Color);
            this.mboundView18.setTextColor(mboundView18TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode);
            this.mboundView21.setTextColor(mboundView21Color);
            this.mboundView23.setTextColor(mboundView23Color);
            this.mboundView24.setTextColor(mboundView24Color);
            this.mboundView26.setTextColor(mboundView26Color);
            this.mboundView27.setTextColor(mboundView27TextColorAndroidColorWhiteAndroidColorDarkGrayInteractiveNotesNotesColorMode);
            this.mboundView3.setTextColor(mboundView3Color);
            // The included study binding receives the same unboxed mode used for the colours here.
            // A null mode arrives as 0.
            this.mboundView301.setColorMode(androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode);
            this.mboundView31.setTextColor(mboundView31Color);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.parentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(parentLayoutColorAndroidColorWhiteAndroidColorBlackInteractiveNotesNotesColorMode));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.phyExamEditText, androidx.databinding.adapters.Converters.convertColorToDrawable(phyExamEditTextBackgroundAndroidColorBlack3A3A3AAndroidColorWhiteInteractiveNotesNotesColorMode));
            this.phyExamEditText.setTextColor(phyExamEditTextTextColor);
            this.phyExamTab.setTextColor(phyExamTabColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitForm, androidx.databinding.adapters.Converters.convertColorToDrawable(submitFormBackgroundAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode));
            this.submitForm.setTextColor(submitFormTextColorAndroidColorWhiteAndroidColorHeaderDarkGrayInteractiveNotesNotesColorMode);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabs, androidx.databinding.adapters.Converters.convertColorToDrawable(tabsBackgroundAndroidColorBlack3A3A3AAndroidColorTextLightGrayInteractiveNotesNotesColorMode));
            this.timeSpent.setTextColor(timeSpentColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeSpentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(timeSpentLayoutBackgroundAndroidColorBlack3A3A3AAndroidColorTextLightGrayInteractiveNotesNotesColorMode));
        }
        // Visibility and tab fonts share mask 0x484, the section bit, the bean bit and full
        // invalidation. Each editor and its layout get the same visibility value.
        if ((dirtyFlags & 0x484L) != 0) {
            // api target 1

            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.dataIntpreTab, dataIntpreTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionDataInterpretationAndroidStringRobotoRegularAndroidStringRobotoLight);
            this.historyEditText.setVisibility(historyEditTextVisibility);
            // historyLayout reuses historyEditText's value, so the two are shown and hidden
            // together.
            this.historyLayout.setVisibility(historyEditTextVisibility);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.historyTab, historyTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionHistoryAndroidStringRobotoRegularAndroidStringRobotoLight);
            this.mboundView29.setVisibility(mboundView29Visibility);
            this.phyExamEditText.setVisibility(phyExamLayoutVisibility);
            // phyExamLayout likewise shares phyExamEditText's visibility.
            this.phyExamLayout.setVisibility(phyExamLayoutVisibility);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.phyExamTab, phyExamTabFontFamilyInteractiveNotesSectionEnumsStep2csSectionPhyExamAndroidStringRobotoRegularAndroidStringRobotoLight);
        }
        // setEntries receives the previous list, layout, colour mode and handler from the mOld
        // fields, then the new ones. On the first pass the old list and handler are null and the
        // old ints are 0.
        if ((dirtyFlags & 0x41dL) != 0) {
            // api target 1

            com.garritec.adapters.ListBindingAdapters.setEntries(this.diagnosisCardList, mOldInteractiveNotesDiagnosisList, mOldAndroidLayoutDiagnosisCard, mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode, mOldHandler, interactiveNotesDiagnosisList, R.layout.diagnosis_card, androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode, handler);
        }
        // The button text and the edit area both follow the submitted flag under the same mask.
        if ((dirtyFlags & 0x444L) != 0) {
            // api target 1

            com.garritec.adapters.CustomBindingAdapter.setAnimateVisibility(this.editLayout, interactiveNotesSubmittedNot);
            // submitForm's text comes from a resource string picked by the submitted flag, not
            // from the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitForm, submitFormStringSubmitFormAndroidStringBack);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches. So a
        // value that the inverse listener just wrote back from historyEditText does not reset the
        // typed text.
        if ((dirtyFlags & 0x504L) != 0L) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyEditText, interactiveNotesHistoryNotes);
        }
        // These run only on a full invalidation, so the watchers and click listeners are attached
        // once. Changing the bean or handler later does not re-attach them; they read
        // mInteractiveNotes and mHandler when they fire.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.historyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, historyEditTextandroidTextAttrChanged);
            this.mboundView18.setOnClickListener(mCallback26);
            this.mboundView27.setOnClickListener(mCallback27);
            this.mboundView31.setOnClickListener(mCallback28);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phyExamEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phyExamEditTextandroidTextAttrChanged);
        }
        // The handler goes to both includes on handler changes and on full rebinds.
        if ((dirtyFlags & 0x408L) != 0) {
            // api target 1

            this.mboundView1.setHandler(handler);
            // mboundView301 gets the handler here and its list below, under separate masks.
            this.mboundView301.setHandler(handler);
        }
        // Only the submitted-view include receives the whole bean, whenever the bean is replaced,
        // notified as a whole, or fully rebound.
        if ((dirtyFlags & 0x404L) != 0) {
            // api target 1

            this.mboundView1.setInteractiveNotes(interactiveNotes);
        }
        // Re-sent on bit 0x2, the bean or full invalidation. A null list is passed through
        // unchanged.
        if ((dirtyFlags & 0x406L) != 0) {
            // api target 1

            this.mboundView301.setDiagnosticStudyList(interactiveNotesDiagnosticStudy);
        }
        // Same guard as the history text: equal text does not overwrite phyExamEditText, so
        // two-way editing keeps working.
        if ((dirtyFlags & 0x604L) != 0L) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phyExamEditText, interactiveNotesPhysicalExaminationNotes);
        }
        // Sets the text from the timeSpent string read above. A null bean yields null text.
        if ((dirtyFlags & 0x424L) != 0L) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeSpent, interactiveNotesTimeSpent);
        }
        // The values just passed to setEntries are stored under the same mask. The next call then
        // gets them as the old side, keeping old and new in step.
        if ((dirtyFlags & 0x41dL) != 0) {
            mOldInteractiveNotesDiagnosisList = interactiveNotesDiagnosisList;
            mOldAndroidLayoutDiagnosisCard = R.layout.diagnosis_card;
            mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode;
            mOldHandler = handler;
        }
        // The children run after this binding has pushed the handler, bean, list and colour mode
        // into them, so their pass uses the current values.
        executeBindingsOn(mboundView301);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Attached to mboundView31 with source id 3. mCallback27 above uses id 2 on mboundView27, and
     * mCallback26 below uses id 1 on mboundView18.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Maps the source id to a fixed section: 1 is HISTORY, 2 is PHYSICAL_EXAM and 3 is
     * DATA_INTERPRETATION. The clicked view is passed through. The handler is read from mHandler
     * at click time, so a handler set before the next rebind already receives clicks.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;

                // With no handler the click is dropped and nothing else happens.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showStep2CSSectionInfo(callbackArg_0, QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM);
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;

                // Same null guard for the data interpretation label: a click with no handler does
                // nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showStep2CSSectionInfo(callbackArg_0, QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION);
                }
                break;
            }
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;

                // Same null guard for the history label. An unknown source id matches no case and
                // is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showStep2CSSectionInfo(callbackArg_0, QbankEnumsKotlin.Step2csSection.HISTORY);
                }
                break;
            }
        }
    }
}
