/*
 * Binds an InteractivePatientNotesBeanKotlin and a DataBindingHandlers object to a notes-entry
 * layout with three editable text fields, many labels, a diagnosis card list and two included
 * layouts. Setters and change callbacks only record which inputs changed, as bits in mDirtyFlags,
 * and then request a rebind. executeBindings later copies and clears those bits, reads each
 * changed bean property once, and applies colors, texts, visibility and list entries only to the
 * views that depend on those properties. The bean and its two observable lists are watched through
 * registration slots 0 to 2, and their notifications come back in through onFieldChange. Text
 * typed into the three fields flows the other way: inverse listeners write it back into the bean,
 * and three labels forward clicks to the handler.
 */
package com.garritec.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.adapters.ListBindingAdapters;
import com.garritec.bean.InteractivePatientNotesBeanKotlin;
import com.garritec.bean.Step2CsDiagnosisKotlin;
import com.garritec.ui.fragment.DataBindingHandlers;

/**
 * Implements the click callback listener interface so that the three click wrappers built in the
 * constructor can route back into _internalCallbackOnClick, each carrying its own small integer
 * id.
 */
public class InteractiveNotesFragmentBindingSw600dpImpl extends InteractiveNotesFragmentBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts. The child found inside slot 1 gets
     * interactive_notes_submitted_view bound into slot 31, and the child of slot 7 gets
     * diagnostic_study bound into slot 30. The 36 passed here matches the total number of slots
     * that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 32 to 35 for views that carry no binding expressions, so mapBindings
     * finds them by id rather than by layout tag. These four views are only handed to the base
     * class as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"interactive_notes_submitted_view"},
            new int[] {31},
            new int[] {R.layout.interactive_notes_submitted_view});
        sIncludes.setIncludes(7, 
            new String[] {"diagnostic_study"},
            new int[] {30},
            new int[] {R.layout.diagnostic_study});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.historyLayout, 32);
        sViewsWithIds.put(R.id.phyExamLayout, 33);
        sViewsWithIds.put(R.id.dataIntpreLayout, 34);
        sViewsWithIds.put(R.id.indeterminateBar, 35);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Root content container at slot 1; its background switches between white and black with color
     * mode, and the submitted-view layout is included inside it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView10;
    /**
     * Binding of the included submitted-view layout; it receives the handler and the whole bean,
     * and it is executed at the end of every executeBindings pass.
     */
    @NonNull
    private final com.garritec.databinding.InteractiveNotesSubmittedViewBinding mboundView11;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView12;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView13;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView15;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView17;
    /**
     * Clicks on this label go through mCallback5 (id 2) and ask the handler to show PHYSICAL_EXAM
     * section info.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView18;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView19;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView21;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView22;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView24;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView26;
    /**
     * Clicks on this label go through mCallback6 (id 3) and ask the handler to show
     * DATA_INTERPRETATION section info.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView27;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    /**
     * Scroll container whose visibility is animated through CustomBindingAdapter; it is shown
     * while the bean is not submitted, the opposite of backForm.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView6;
    /**
     * Binding of the included diagnostic-study layout; it receives the raw color mode, the handler
     * and the diagnosticStudy list.
     */
    @NonNull
    private final com.garritec.databinding.DiagnosticStudyBinding mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Clicks on this label go through mCallback4 (id 1) and ask the handler to show HISTORY
     * section info.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView9;
    /**
     * The click wrappers are created once and kept final, so the listeners attached in the first
     * binding pass stay in place; each one carries the sourceId that _internalCallbackOnClick
     * switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The mOld fields hold the arguments last passed to ListBindingAdapters.setEntries for
     * diagnosisCardList, so the next call can receive both the previous and the new values. They
     * are written only after setEntries has run.
     */
    @Nullable
    private androidx.databinding.ObservableArrayList<com.garritec.bean.Step2CsDiagnosisKotlin> mOldInteractiveNotesDiagnosisList;
    @Nullable
    private int mOldAndroidLayoutDiagnosisCard;
    @Nullable
    private int mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode;
    /**
     * Handler last given to the diagnosis list. It can differ from mHandler between a setHandler
     * call and the next binding pass.
     */
    @Nullable
    private com.garritec.ui.fragment.DataBindingHandlers mOldHandler;

    // Inverse Binding Event Handlers
    private InverseBindingListener historyEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of historyEditText once the watcher has been attached in the
        // first binding pass, and copies the current text into historyNotes. With no bean bound,
        // the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of historyEditText.text
            //         is interactiveNotes.setHistoryNotes((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(historyEditText);
            // localize variables for thread safety
            InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
            // The null check is made on the local copy, so a concurrent setInteractiveNotes cannot
            // swap the field to null between the check and the call.
            if (interactiveNotes != null) {
                interactiveNotes.setHistoryNotes(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for phyExamEditText, writing the text into physicalExaminationNotes; with no
     * bean bound, the text is dropped.
     */
    private InverseBindingListener phyExamEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phyExamEditText.text
            //         is interactiveNotes.setPhysicalExaminationNotes((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phyExamEditText);
            // localize variables for thread safety
            InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
            if (interactiveNotes != null) {
                interactiveNotes.setPhysicalExaminationNotes(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the timeSpent field; the value is stored as the raw string, and no parsing
     * into a number takes place here.
     */
    private InverseBindingListener timeSpentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of timeSpent.text
            //         is interactiveNotes.setTimeSpent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(timeSpent);
            // localize variables for thread safety
            InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
            if (interactiveNotes != null) {
                interactiveNotes.setTimeSpent(callbackArg_0);
            }
        }
    };

    /**
     * Entry point used at inflation. mapBindings walks the root's tagged views and id-mapped views
     * into a 36-slot array, placing the included layouts at slots 30 and 31, before the private
     * constructor wires everything up.
     */
    public InteractiveNotesFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private InteractiveNotesFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable registration slots to reserve, matching
        // ids 0 to 2 used with updateRegistration. The five null arguments leave those base-class
        // view fields null in this layout, so code that reads them must check for null first.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , null
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , null
            , (android.widget.ProgressBar) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , null
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate the views,
        // which leaves getTag free for other uses.
        this.backForm.setTag(null);
        this.characterCountHistory.setTag(null);
        this.characterCountPhyExam.setTag(null);
        this.diagnosisCardList.setTag(null);
        this.editLayout.setTag(null);
        this.historyEditText.setTag(null);
        this.linesCountHistory.setTag(null);
        this.linesCountPhyExam.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        // The included binding comes from slot 31, not slot 1; slot 1 is the LinearLayout it was
        // included into.
        this.mboundView11 = (com.garritec.databinding.InteractiveNotesSubmittedViewBinding) bindings[31];
        // setContainedBinding makes this binding the container of the included one, so a rebind
        // the child requests is scheduled through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.core.widget.NestedScrollView) bindings[6];
        this.mboundView6.setTag(null);
        // Slot 30 holds the included binding; slot 7 is the container it sits in, and that
        // container is passed to the base class as a LinearLayout.
        this.mboundView7 = (com.garritec.databinding.DiagnosticStudyBinding) bindings[30];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.phyExamEditText.setTag(null);
        this.submitForm.setTag(null);
        this.timeSpent.setTag(null);
        this.timeSpentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.garritec.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.garritec.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.garritec.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, the views show layout defaults and have no
        // text watchers or click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
                mDirtyFlags_1 = 0x0L;
        }
        // Included bindings have to be invalidated explicitly; they are then executed through
        // executeBindingsOn at the end of this binding's pass.
        mboundView7.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either flag word is nonzero or either included binding still has
     * changes it has not applied. The flag check uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id. It returns false for any id other than handler
        // and interactiveNotes, so the caller can tell the variable is not used by this layout; a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.garritec.ui.fragment.DataBindingHandlers) variable);
        }
        else if (BR.interactiveNotes == variableId) {
            setInteractiveNotes((com.garritec.bean.InteractivePatientNotesBeanKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored but not observed. Flag 3 (0x8) makes the next pass rebind the
     * diagnosis list and hand the handler to both included bindings. Click callbacks read mHandler
     * directly, so they see a new handler even before that pass runs.
     */
    public void setHandler(@Nullable com.garritec.ui.fragment.DataBindingHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setInteractiveNotes(@Nullable com.garritec.bean.InteractivePatientNotesBeanKotlin InteractiveNotes) {
        // updateRegistration moves the change listener in slot 2 from the previous bean to this
        // one, so the new bean's notifications reach onFieldChange case 2 and the old bean's no
        // longer do. Passing null just removes the listener.
        updateRegistration(2, InteractiveNotes);
        this.mInteractiveNotes = InteractiveNotes;
        synchronized(this) {
            // Flag 2 (0x4) is part of every property mask, so binding a new bean makes every
            // bean-derived value be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.interactiveNotes);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings keep their own lifecycle owner, so the owner is forwarded to both of
        // them.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateRegistration: 0 is diagnosisList, 1 is
        // diagnosticStudy and 2 is the bean. A true result tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInteractiveNotesDiagnosisList((androidx.databinding.ObservableArrayList<com.garritec.bean.Step2CsDiagnosisKotlin>) object, fieldId);
            case 1 :
                return onChangeInteractiveNotesDiagnosticStudy((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInteractiveNotes((com.garritec.bean.InteractivePatientNotesBeanKotlin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInteractiveNotesDiagnosisList(androidx.databinding.ObservableArrayList<com.garritec.bean.Step2CsDiagnosisKotlin> InteractiveNotesDiagnosisList, int fieldId) {
        // Only BR._all is acted on, and list content changes are reported with that id. Any
        // mutation of the list therefore sets flag 0 (0x1), which reruns setEntries for
        // diagnosisCardList.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInteractiveNotesDiagnosticStudy(androidx.databinding.ObservableArrayList<java.lang.String> InteractiveNotesDiagnosticStudy, int fieldId) {
        // Same rule for diagnosticStudy: a BR._all notification sets flag 1 (0x2), and the next
        // pass hands the list to the included diagnostic-study binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInteractiveNotes(com.garritec.bean.InteractivePatientNotesBeanKotlin InteractiveNotes, int fieldId) {
        // A BR._all notification from the bean is treated like binding a new bean (flag 2). A
        // single-property notification sets only that property's bit, so only the views that
        // depend on it are touched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.colorMode) {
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
        else if (fieldId == BR.historyNotes) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.physicalExaminationNotes) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.diagnosisList) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.diagnosticStudy) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property ids this layout does not use are ignored and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change reported while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        ObservableArrayList<Step2CsDiagnosisKotlin> interactiveNotesDiagnosisList = null;
        int androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = 0;
        // mHandler and mInteractiveNotes are read once into locals, and every value below comes
        // from these snapshots. With a null bean, each property keeps its default of null, false
        // or 0.
        DataBindingHandlers handler = mHandler;
        ObservableArrayList<String> interactiveNotesDiagnosticStudy = null;
        InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
        String interactiveNotesHistoryNotes = null;
        boolean interactiveNotesSubmitted = false;
        Integer interactiveNotesColorMode = null;
        String interactiveNotesTimeSpent = null;
        String interactiveNotesPhysicalExaminationNotes = null;
        int interactiveNotesSubmittedViewVISIBLEViewGONE = 0;
        boolean interactiveNotesSubmittedNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 = false;
        int backFormBackgroundColor = 0;
        int backFormTextColor = 0;
        int characterCountHistoryTextColor = 0;
        int characterCountPhyExamTextColor = 0;
        Drawable historyEditTextBackground = null;
        int historyEditTextTextColor = 0;
        int linesCountHistoryTextColor = 0;
        int linesCountPhyExamTextColor = 0;
        int mboundView1BackgroundColor = 0;
        int mboundView10TextColor = 0;
        int mboundView12TextColor = 0;
        int mboundView13TextColor = 0;
        int mboundView15TextColor = 0;
        int mboundView17TextColor = 0;
        int mboundView18TextColor = 0;
        int mboundView19TextColor = 0;
        int mboundView21TextColor = 0;
        int mboundView22TextColor = 0;
        int mboundView24TextColor = 0;
        int mboundView26TextColor = 0;
        int mboundView27TextColor = 0;
        int mboundView3TextColor = 0;
        int mboundView8TextColor = 0;
        int mboundView9TextColor = 0;
        Drawable phyExamEditTextBackground = null;
        int phyExamEditTextTextColor = 0;
        int submitFormBackgroundColor = 0;
        int submitFormTextColor = 0;
        int timeSpentTextColor = 0;
        int timeSpentLayoutBackgroundColor = 0;

        // 0x3ff covers flags 0 to 9, so the reads below are skipped only when no flag is set.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Mask 0x224 is flags 9, 5 and 2: a full rebind, a timeSpent change or a new bean.
            if ((dirtyFlags & 0x224L) != 0) {
                    if (interactiveNotes != null) {
                        // read interactiveNotes.timeSpent
                        interactiveNotesTimeSpent = interactiveNotes.getTimeSpent();
                    }
            }
            // Mask 0x21d is flags 9, 4, 3, 2 and 0, the inputs of the diagnosis list: color mode,
            // handler, bean and list. For example, a setHandler call (0x8) reads colorMode and the
            // list here but skips the color block below, because 0x8 & 0x214 is 0.
            if ((dirtyFlags & 0x21dL) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.colorMode
                        interactiveNotesColorMode = interactiveNotes.getColorMode();
                        // read interactiveNotes.diagnosisList
                        interactiveNotesDiagnosisList = interactiveNotes.getDiagnosisList();
                    }
                    // Re-registers slot 0 on the list the bean now holds, which moves the listener
                    // off any earlier list. When the bean or the list is null, it only
                    // unregisters.
                    updateRegistration(0, interactiveNotesDiagnosisList);

                    // read safeUnbox(interactiveNotes.colorMode)
                    androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = ViewDataBinding.safeUnbox(interactiveNotesColorMode);

                    // Mask 0x214 (flags 9, 4 and 2) limits the color work to a full rebind, a
                    // colorMode change or a new bean.
                    if ((dirtyFlags & 0x214L) != 0) {

                            // read safeUnbox(interactiveNotes.colorMode) == 1
                            androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1 = (androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode) == (1);
                        if((dirtyFlags & 0x214L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1) {
                                    dirtyFlags |= -6149055428724873216L;
                            }
                            else {
                                    dirtyFlags |= 6148844322492339200L;
                            }
                        }

                            // When colorMode equals 1, dark is true and each view takes the first
                            // resource of its pair; any other value, 0 included, takes the second.
                            // For example, mode 1 gives mboundView1 a white background with
                            // dark_gray labels, while mode 0 gives a black background with white
                            // labels.
                            boolean dark = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeInt1;
                            mboundView15TextColor = dark ? getColorFromResource(mboundView15, R.color.dark_gray) : getColorFromResource(mboundView15, R.color.white);
                            phyExamEditTextTextColor = dark ? getColorFromResource(phyExamEditText, R.color.dark_gray) : getColorFromResource(phyExamEditText, R.color.white);
                            mboundView18TextColor = dark ? getColorFromResource(mboundView18, R.color.dark_gray) : getColorFromResource(mboundView18, R.color.white);
                            historyEditTextTextColor = dark ? getColorFromResource(historyEditText, R.color.dark_gray) : getColorFromResource(historyEditText, R.color.white);
                            mboundView9TextColor = dark ? getColorFromResource(mboundView9, R.color.dark_gray) : getColorFromResource(mboundView9, R.color.white);
                            backFormBackgroundColor = dark ? getColorFromResource(backForm, R.color.header_dark_gray) : getColorFromResource(backForm, R.color.white);
                            mboundView19TextColor = dark ? getColorFromResource(mboundView19, R.color.dark_gray) : getColorFromResource(mboundView19, R.color.white);
                            linesCountPhyExamTextColor = dark ? getColorFromResource(linesCountPhyExam, R.color.dark_gray) : getColorFromResource(linesCountPhyExam, R.color.white);
                            mboundView10TextColor = dark ? getColorFromResource(mboundView10, R.color.dark_gray) : getColorFromResource(mboundView10, R.color.white);
                            // read safeUnbox(interactiveNotes.colorMode) == 1 ? @drawable/edittext_border_gray : @drawable/edittext_border_white
                            historyEditTextBackground = dark ? AppCompatResources.getDrawable(historyEditText.getContext(), R.drawable.edittext_border_gray) : AppCompatResources.getDrawable(historyEditText.getContext(), R.drawable.edittext_border_white);
                            mboundView12TextColor = dark ? getColorFromResource(mboundView12, R.color.dark_gray) : getColorFromResource(mboundView12, R.color.white);
                            mboundView3TextColor = dark ? getColorFromResource(mboundView3, R.color.header_dark_gray) : getColorFromResource(mboundView3, R.color.white);
                            mboundView17TextColor = dark ? getColorFromResource(mboundView17, R.color.header_dark_gray) : getColorFromResource(mboundView17, R.color.white);
                            submitFormBackgroundColor = dark ? getColorFromResource(submitForm, R.color.header_dark_gray) : getColorFromResource(submitForm, R.color.white);
                            // The submit and back buttons use opposite pairs: with colorMode 1
                            // they get a header_dark_gray background and white text, and otherwise
                            // a white background and header_dark_gray text.
                            submitFormTextColor = dark ? getColorFromResource(submitForm, R.color.white) : getColorFromResource(submitForm, R.color.header_dark_gray);
                            timeSpentTextColor = dark ? getColorFromResource(this.timeSpent, R.color.header_dark_gray) : getColorFromResource(this.timeSpent, R.color.white);
                            linesCountHistoryTextColor = dark ? getColorFromResource(linesCountHistory, R.color.dark_gray) : getColorFromResource(linesCountHistory, R.color.white);
                            mboundView24TextColor = dark ? getColorFromResource(mboundView24, R.color.dark_gray) : getColorFromResource(mboundView24, R.color.white);
                            mboundView27TextColor = dark ? getColorFromResource(mboundView27, R.color.dark_gray) : getColorFromResource(mboundView27, R.color.white);
                            characterCountHistoryTextColor = dark ? getColorFromResource(characterCountHistory, R.color.dark_gray) : getColorFromResource(characterCountHistory, R.color.white);
                            backFormTextColor = dark ? getColorFromResource(backForm, R.color.white) : getColorFromResource(backForm, R.color.header_dark_gray);
                            // read safeUnbox(interactiveNotes.colorMode) == 1 ? @drawable/edittext_border_gray : @drawable/edittext_border_white
                            phyExamEditTextBackground = dark ? AppCompatResources.getDrawable(phyExamEditText.getContext(), R.drawable.edittext_border_gray) : AppCompatResources.getDrawable(phyExamEditText.getContext(), R.drawable.edittext_border_white);
                            mboundView21TextColor = dark ? getColorFromResource(mboundView21, R.color.dark_gray) : getColorFromResource(mboundView21, R.color.white);
                            mboundView8TextColor = dark ? getColorFromResource(mboundView8, R.color.header_dark_gray) : getColorFromResource(mboundView8, R.color.white);
                            characterCountPhyExamTextColor = dark ? getColorFromResource(characterCountPhyExam, R.color.dark_gray) : getColorFromResource(characterCountPhyExam, R.color.white);
                            mboundView26TextColor = dark ? getColorFromResource(mboundView26, R.color.header_dark_gray) : getColorFromResource(mboundView26, R.color.white);
                            mboundView1BackgroundColor = dark ? getColorFromResource(mboundView1, R.color.white) : getColorFromResource(mboundView1, R.color.black);
                            mboundView22TextColor = dark ? getColorFromResource(mboundView22, R.color.dark_gray) : getColorFromResource(mboundView22, R.color.white);
                            mboundView13TextColor = dark ? getColorFromResource(mboundView13, R.color.dark_gray) : getColorFromResource(mboundView13, R.color.white);
                            // timeSpentLayout is the one background that uses text_light_gray or
                            // dark_gray instead of the white, black or header_dark_gray pairs.
                            timeSpentLayoutBackgroundColor = dark ? getColorFromResource(timeSpentLayout, R.color.text_light_gray) : getColorFromResource(timeSpentLayout, R.color.dark_gray);
                    }
            }
            // Mask 0x284 is flags 9, 7 and 2: a full rebind, a historyNotes change or a new bean.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.historyNotes
                        interactiveNotesHistoryNotes = interactiveNotes.getHistoryNotes();
                    }
            }
            // Mask 0x304 is flags 9, 8 and 2, for physicalExaminationNotes.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.physicalExaminationNotes
                        interactiveNotesPhysicalExaminationNotes = interactiveNotes.getPhysicalExaminationNotes();
                    }
            }
            // Mask 0x244 is flags 9, 6 and 2, for submitted. A null bean leaves submitted false,
            // so the form is laid out as not submitted.
            if ((dirtyFlags & 0x244L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.submitted
                        interactiveNotesSubmitted = interactiveNotes.isSubmitted();
                    }
                if((dirtyFlags & 0x244L) != 0) {
                    if(interactiveNotesSubmitted) {
                            dirtyFlags |= 140737488355328L;
                    }
                    else {
                            dirtyFlags |= 70368744177664L;
                    }
                }
                    // read interactiveNotes.submitted ? View.VISIBLE : View.GONE
                    interactiveNotesSubmittedViewVISIBLEViewGONE = interactiveNotesSubmitted ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read !interactiveNotes.submitted
                    interactiveNotesSubmittedNot = !interactiveNotesSubmitted;
            }
            // Mask 0x206 is flags 9, 2 and 1. The list is re-registered in slot 1 so that its
            // mutations reach onChangeInteractiveNotesDiagnosticStudy.
            if ((dirtyFlags & 0x206L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.diagnosticStudy
                        interactiveNotesDiagnosticStudy = interactiveNotes.getDiagnosticStudy();
                    }
                    updateRegistration(1, interactiveNotesDiagnosticStudy);
            }
        }
        // All view writes come after all reads and are grouped under the same masks as those
        // reads, so a view is written only when one of its inputs is dirty.
        if ((dirtyFlags & 0x214L) != 0) {
            // Colors are wrapped by Converters.convertColorToDrawable because the background
            // adapter takes a drawable.
            ViewBindingAdapter.setBackground(this.backForm, Converters.convertColorToDrawable(backFormBackgroundColor));
            this.backForm.setTextColor(backFormTextColor);
            this.characterCountHistory.setTextColor(characterCountHistoryTextColor);
            this.characterCountPhyExam.setTextColor(characterCountPhyExamTextColor);
            ViewBindingAdapter.setBackground(this.historyEditText, historyEditTextBackground);
            this.historyEditText.setTextColor(historyEditTextTextColor);
            this.linesCountHistory.setTextColor(linesCountHistoryTextColor);
            this.linesCountPhyExam.setTextColor(linesCountPhyExamTextColor);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1BackgroundColor));
            this.mboundView10.setTextColor(mboundView10TextColor);
            this.mboundView12.setTextColor(mboundView12TextColor);
            this.mboundView13.setTextColor(mboundView13TextColor);
            this.mboundView15.setTextColor(mboundView15TextColor);
            this.mboundView17.setTextColor(mboundView17TextColor);
            this.mboundView18.setTextColor(mboundView18TextColor);
            this.mboundView19.setTextColor(mboundView19TextColor);
            this.mboundView21.setTextColor(mboundView21TextColor);
            this.mboundView22.setTextColor(mboundView22TextColor);
            this.mboundView24.setTextColor(mboundView24TextColor);
            this.mboundView26.setTextColor(mboundView26TextColor);
            this.mboundView27.setTextColor(mboundView27TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            // The included diagnostic-study binding gets the raw mode value rather than the
            // boolean used for this layout's own colors.
            this.mboundView7.setColorMode(androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode);
            this.mboundView8.setTextColor(mboundView8TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
            ViewBindingAdapter.setBackground(this.phyExamEditText, phyExamEditTextBackground);
            this.phyExamEditText.setTextColor(phyExamEditTextTextColor);
            ViewBindingAdapter.setBackground(this.submitForm, Converters.convertColorToDrawable(submitFormBackgroundColor));
            this.submitForm.setTextColor(submitFormTextColor);
            this.timeSpent.setTextColor(timeSpentTextColor);
            ViewBindingAdapter.setBackground(this.timeSpentLayout, Converters.convertColorToDrawable(timeSpentLayoutBackgroundColor));
        }
        if ((dirtyFlags & 0x244L) != 0) {
            this.backForm.setVisibility(interactiveNotesSubmittedViewVISIBLEViewGONE);
            // setAnimateVisibility receives the negated flag, so the scroll view and backForm are
            // set to opposite states in the same step.
            CustomBindingAdapter.setAnimateVisibility(this.mboundView6, interactiveNotesSubmittedNot);
        }
        if ((dirtyFlags & 0x21dL) != 0) {
            // setEntries receives the previous list, layout, color mode and handler from the mOld
            // fields together with the new ones. The mOld fields are updated only at the end of
            // the pass, after this call.
            ListBindingAdapters.setEntries(this.diagnosisCardList, mOldInteractiveNotesDiagnosisList, mOldAndroidLayoutDiagnosisCard, mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode, mOldHandler, interactiveNotesDiagnosisList, R.layout.diagnosis_card, androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode, handler);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so a value that came from this same EditText through its inverse listener does not
            // reset the cursor.
            TextViewBindingAdapter.setText(this.historyEditText, interactiveNotesHistoryNotes);
        }
        // Flag 9 is set only by invalidateAll, so the text watchers and click listeners are
        // attached on the first pass and after any later invalidateAll, but not on ordinary
        // property changes.
        if ((dirtyFlags & 0x200L) != 0) {
            // The three callback slots are null and only the InverseBindingListener is supplied,
            // so each text change just writes the text back into the bean.
            TextViewBindingAdapter.setTextWatcher(this.historyEditText, null, null, null, historyEditTextandroidTextAttrChanged);
            this.mboundView18.setOnClickListener(mCallback5);
            this.mboundView27.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.phyExamEditText, null, null, null, phyExamEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.timeSpent, null, null, null, timeSpentandroidTextAttrChanged);
        }
        // Mask 0x208 means a full rebind or a setHandler call; either one forwards the handler to
        // both included bindings.
        if ((dirtyFlags & 0x208L) != 0) {

            this.mboundView11.setHandler(handler);
            this.mboundView7.setHandler(handler);
        }
        // Mask 0x204 means a full rebind, a new bean or a BR._all bean notification;
        // single-property changes do not pass the bean again here.
        if ((dirtyFlags & 0x204L) != 0) {

            this.mboundView11.setInteractiveNotes(interactiveNotes);
        }
        // Because this binding is the one registered on the list in slot 1, in-place mutations
        // reported there also hand the list to the included binding again.
        if ((dirtyFlags & 0x206L) != 0) {

            this.mboundView7.setDiagnosticStudyList(interactiveNotesDiagnosticStudy);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.phyExamEditText, interactiveNotesPhysicalExaminationNotes);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            TextViewBindingAdapter.setText(this.timeSpent, interactiveNotesTimeSpent);
        }
        // Stores the values just passed to setEntries for use in the next pass.
        // R.layout.diagnosis_card does not change, but it is kept with the others because
        // setEntries takes an old value for every argument.
        if ((dirtyFlags & 0x21dL) != 0) {
                ObservableArrayList<Step2CsDiagnosisKotlin> interactiveNotesDiagnosisListCache = interactiveNotesDiagnosisList;
                int androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeCache = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode;
                int androidLayoutDiagnosisCardCache = R.layout.diagnosis_card;
                com.garritec.ui.fragment.DataBindingHandlers handlerCache = handler;
                mOldInteractiveNotesDiagnosisList = interactiveNotesDiagnosisListCache;
                mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = androidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorModeCache;
                mOldAndroidLayoutDiagnosisCard = androidLayoutDiagnosisCardCache;
                mOldHandler = handlerCache;
        }
        // Runs the included bindings last, after their variables were set above, so they apply the
        // new values in this same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView11);
    }

    /**
     * Each sourceId maps to one section: 1 is HISTORY, 2 is PHYSICAL_EXAM and 3 is
     * DATA_INTERPRETATION. mHandler is read at click time, so a click made before any handler is
     * set, or after it is set to null, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;

                // The check is made on the local copy, so the call uses the same handler that
                // passed the check.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showStep2CSSectionInfo(callbackArg_0, com.garritec.util.QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean handlerJavaLangObjectNull = false;
                com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showStep2CSSectionInfo(callbackArg_0, com.garritec.util.QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showStep2CSSectionInfo(callbackArg_0, com.garritec.util.QbankEnumsKotlin.Step2csSection.HISTORY);
                }
                break;
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both flag words start with every bit set, but the constructor's invalidateAll replaces them
     * with just flag 9 before any pass runs. mDirtyFlags_1 is zeroed together with mDirtyFlags and
     * counts as pending in hasPendingBindings.
     */
    private   long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interactiveNotes.diagnosisList
        flag 1 (0x2L): interactiveNotes.diagnosticStudy
        flag 2 (0x4L): interactiveNotes
        flag 3 (0x8L): handler
        flag 4 (0x10L): interactiveNotes.colorMode
        flag 5 (0x20L): interactiveNotes.timeSpent
        flag 6 (0x40L): interactiveNotes.submitted
        flag 7 (0x80L): interactiveNotes.historyNotes
        flag 8 (0x100L): interactiveNotes.physicalExaminationNotes
        flag 9 (0x200L): null
    flag mapping end*/
}
