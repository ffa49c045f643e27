/*
 * Binds a submitted interactive-notes screen to an InteractivePatientNotesBeanKotlin and a
 * DataBindingHandlers instance. Setters and observable callbacks only record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * just the bean properties whose bits are set, and pushes them to the views: submitted drives the
 * root's animated visibility, colorMode picks text and background colors, the two note strings
 * fill text views, and two observable lists are expanded into rows by
 * ListBindingAdapters.setEntries. The bean and both lists sit in registration slots 0 to 2, so
 * replacing or changing them schedules a refresh. Three text views forward clicks through
 * _internalCallbackOnClick to whatever handler is set at click time.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * Implements the listener stub interface so the three mCallback listeners can route clicks back
 * into _internalCallbackOnClick, each carrying its own source id.
 */
public class InteractiveNotesSubmittedViewBindingImpl extends InteractiveNotesSubmittedViewBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no include or id lookup data and finds the views
     * through their layout tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Each mboundView field holds the view at the same index of the bindings array; mboundView0 is
     * the root, and index 1 goes to submittedlayout in the base class instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView4;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView5;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView6;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView7;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView8;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView9;
    // values
    private int mOldAndroidLayoutDiagnosisCardSubmitted;
    /**
     * Values from the previous executeBindings pass, passed back to ListBindingAdapters.setEntries
     * next time alongside the new ones; they are written only after both setEntries calls, so each
     * call sees the prior pass's values.
     */
    private int mOldAndroidLayoutNonEditTextDataBinding;
    /**
     * Shared by both list blocks: whichever list block runs overwrites it with the current unboxed
     * color mode.
     */
    private int mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode;
    private androidx.databinding.ObservableArrayList<com.garritec.bean.Step2CsDiagnosisKotlin> mOldInteractiveNotesDiagnosisList;
    private androidx.databinding.ObservableArrayList<java.lang.String> mOldInteractiveNotesDiagnosticStudy;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created once in the constructor with source ids 1 to 3, and attached to views only when the
     * full-refresh flag 0x100 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Collects the 13 tagged views of the inflated layout into an array indexed by binding
     * position, then hands it to the private constructor.
     */
    public InteractiveNotesSubmittedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private InteractiveNotesSubmittedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, matching the cases of onFieldChange: 0 is diagnosisList, 1
        // is diagnosticStudy, 2 is the notes bean.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the layout carried for binding lookup, so the view tag no longer holds
        // that binding marker.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.submittedlayout.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.garritec.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.garritec.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.garritec.generated.callback.OnClickListener(this, 3);
        // Must run after the listeners are created, because the first pass attaches mCallback1 to
        // mCallback3 to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but every read and view-update mask in executeBindings
                // includes it, so one pass refreshes all views; the listener block's mask is 0x100
                // alone.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings for a later pass instead of binding now; flags from several
        // changes before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including those set by onFieldChange, means a binding pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves state untouched and returns false; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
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

    @Override
    public void setHandler(@Nullable com.garritec.ui.fragment.DataBindingHandlers Handler) {
        // Flag 0x8 appears in none of the masks in executeBindings, so a new handler changes no
        // view; the click cases read mHandler when the click arrives.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setInteractiveNotes(@Nullable com.garritec.bean.InteractivePatientNotesBeanKotlin InteractiveNotes) {
        // Moves slot 2 to the new bean, so its property changes reach onChangeInteractiveNotes
        // while the previous bean stops triggering rebinds; null leaves the slot empty.
        updateRegistration(2, InteractiveNotes);
        this.mInteractiveNotes = InteractiveNotes;
        synchronized(this) {
            // 0x4 is in every read mask, so replacing the bean rereads all its properties and
            // re-registers both lists.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.interactiveNotes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true lets the
        // base class schedule a rebind, false ignores the change.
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
        // Only the BR._all id marks the diagnosis list dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInteractiveNotesDiagnosticStudy(androidx.databinding.ObservableArrayList<java.lang.String> InteractiveNotesDiagnosticStudy, int fieldId) {
        // Same rule as the diagnosis list, setting the diagnostic study flag 0x2 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInteractiveNotes(com.garritec.bean.InteractivePatientNotesBeanKotlin InteractiveNotes, int fieldId) {
        // A BR._all notification on the bean is treated like a new bean: flag 0x4 rereads every
        // property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.submitted) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.colorMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.historyNotes) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.physicalExaminationNotes) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes arriving while views are
            // updated set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, false or 0) when interactiveNotes is null, so a
        // missing bean yields null texts, submitted false, null lists and color mode 0.
        java.lang.String interactiveNotesPhysicalExaminationNotes = null;
        int interactiveNotesColorModeSafeUnbox = 0;
        boolean interactiveNotesSubmitted = false;
        com.garritec.bean.InteractivePatientNotesBeanKotlin interactiveNotes = mInteractiveNotes;
        int interactiveNotesColorModeInt1ViewMboundView11Getcolor1ViewMboundView11Getcolor0 = 0;
        java.lang.String interactiveNotesHistoryNotes = null;
        int interactiveNotesColorModeInt1ViewMboundView71Getcolor1ViewMboundView70 = 0;
        int interactiveNotesColorModeInt1ViewMboundView41Getcolor1ViewMboundView40 = 0;
        androidx.databinding.ObservableArrayList<java.lang.String> interactiveNotesDiagnosticStudy = null;
        int interactiveNotesColorModeInt1ViewMboundView31Getcolor1ViewMboundView30 = 0;
        int interactiveNotesColorModeInt1ViewMboundView91Getcolor1ViewMboundView90 = 0;
        int interactiveNotesColorModeInt1ViewMboundView81Getcolor1ViewMboundView80 = 0;
        int interactiveNotesColorModeInt1ViewMboundView21Getcolor1ViewMboundView20 = 0;
        androidx.databinding.ObservableArrayList<com.garritec.bean.Step2CsDiagnosisKotlin> interactiveNotesDiagnosisList = null;
        int interactiveNotesColorModeInt1ViewMboundView61Getcolor1ViewMboundView60 = 0;
        com.garritec.ui.fragment.DataBindingHandlers handler = mHandler;
        java.lang.Integer interactiveNotesColorMode = null;
        int interactiveNotesColorModeInt1ViewMboundView51Getcolor1ViewMboundView50 = 0;
        int boxInteractiveNotesColorModeInt1ViewSubmittedlayoutGetcolor1ViewSubmittedlayoutGetcolor0 = 0;
        boolean interactiveNotesColorModeInt1 = false;

        // 0x1f7 covers every flag except handler (0x8); when only the handler changed, no bean
        // property is read.
        if ((dirtyFlags & 0x1f7L) != 0) {


            // 0x184 is the bean (0x4), physicalExaminationNotes (0x80) or full refresh (0x100).
            if ((dirtyFlags & 0x184L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.physicalExaminationNotes
                        interactiveNotesPhysicalExaminationNotes = interactiveNotes.getPhysicalExaminationNotes();
                    }
            }
            // 0x127 adds both list flags to the colorMode ones because both list adapters also
            // receive the color mode; for example a diagnosisList change (0x1) still rereads
            // colorMode.
            if ((dirtyFlags & 0x127L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.colorMode
                        interactiveNotesColorMode = interactiveNotes.getColorMode();
                    }
                    // safeUnbox turns a null colorMode into 0, so a missing value selects the
                    // non-dark colors below.
                    interactiveNotesColorModeSafeUnbox = ViewDataBinding.safeUnbox(interactiveNotesColorMode);
                // 0x124 is the bean, colorMode or full refresh; a change to a list alone does not
                // recompute text colors.
                if ((dirtyFlags & 0x124L) != 0) {

                        // read interactiveNotes.colorMode == 1
                        interactiveNotesColorModeInt1 = (interactiveNotesColorModeSafeUnbox) == (1);
                        dirtyFlags |= interactiveNotesColorModeInt1 ? 0x15555400L : 0xaaaaa00L;
                }
            }
            // 0x144 is the bean, historyNotes (0x40) or full refresh.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.historyNotes
                        interactiveNotesHistoryNotes = interactiveNotes.getHistoryNotes();
                    }
            }
            // 0x114 is the bean, submitted (0x10) or full refresh.
            if ((dirtyFlags & 0x114L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.submitted
                        interactiveNotesSubmitted = interactiveNotes.isSubmitted();
                    }
            }
            // 0x125: the list is reread on its own change, a bean or colorMode change, or full
            // refresh, and updateRegistration keeps slot 0 on the current reference; null
            // unregisters it.
            if ((dirtyFlags & 0x125L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.diagnosisList
                        interactiveNotesDiagnosisList = interactiveNotes.getDiagnosisList();
                    }
                    updateRegistration(0, interactiveNotesDiagnosisList);
            }
            // 0x126 mirrors the diagnosis list block for the diagnostic study list in slot 1.
            if ((dirtyFlags & 0x126L) != 0) {

                    if (interactiveNotes != null) {
                        // read interactiveNotes.diagnosticStudy
                        interactiveNotesDiagnosticStudy = interactiveNotes.getDiagnosticStudy();
                    }
                    updateRegistration(1, interactiveNotesDiagnosticStudy);
            }
        }
        // Example: colorMode 1 gives dark_gray or header_dark_gray text and a white
        // submittedlayout background; any other value, null included, gives white text on black.
        if ((dirtyFlags & 0x124L) != 0) {

                    // read interactiveNotes.colorMode == 1 ? @color/dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView31Getcolor1ViewMboundView30 = getColorFromResource(mboundView3, interactiveNotesColorModeInt1 ? R.color.dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/header_dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView51Getcolor1ViewMboundView50 = getColorFromResource(mboundView5, interactiveNotesColorModeInt1 ? R.color.header_dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView61Getcolor1ViewMboundView60 = getColorFromResource(mboundView6, interactiveNotesColorModeInt1 ? R.color.dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView71Getcolor1ViewMboundView70 = getColorFromResource(mboundView7, interactiveNotesColorModeInt1 ? R.color.dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView91Getcolor1ViewMboundView90 = getColorFromResource(mboundView9, interactiveNotesColorModeInt1 ? R.color.dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView41Getcolor1ViewMboundView40 = getColorFromResource(mboundView4, interactiveNotesColorModeInt1 ? R.color.dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/header_dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView21Getcolor1ViewMboundView20 = getColorFromResource(mboundView2, interactiveNotesColorModeInt1 ? R.color.header_dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/header_dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView81Getcolor1ViewMboundView80 = getColorFromResource(mboundView8, interactiveNotesColorModeInt1 ? R.color.header_dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/header_dark_gray : @color/white
                    interactiveNotesColorModeInt1ViewMboundView11Getcolor1ViewMboundView11Getcolor0 = getColorFromResource(mboundView11, interactiveNotesColorModeInt1 ? R.color.header_dark_gray : R.color.white);
                    // read interactiveNotes.colorMode == 1 ? @color/white : @color/black
                    boxInteractiveNotesColorModeInt1ViewSubmittedlayoutGetcolor1ViewSubmittedlayoutGetcolor0 = getColorFromResource(submittedlayout, interactiveNotesColorModeInt1 ? R.color.white : R.color.black);
        }
        // Runs for the bean, submitted or full refresh; the root receives the submitted flag with
        // the direction string "right".
        if ((dirtyFlags & 0x114L) != 0) {

            com.garritec.adapters.CustomBindingAdapter.setAnimateVisibilityWithDirection(this.mboundView0, interactiveNotesSubmitted, "right");
        }
        // Both setEntries calls get the previous list, layout and color mode before those fields
        // are updated at the end of this method.
        if ((dirtyFlags & 0x125L) != 0) {

            com.garritec.adapters.ListBindingAdapters.setEntries(this.mboundView10, mOldInteractiveNotesDiagnosisList, mOldAndroidLayoutDiagnosisCardSubmitted, mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode, interactiveNotesDiagnosisList, R.layout.diagnosis_card_submitted, interactiveNotesColorModeSafeUnbox);
        }
        if ((dirtyFlags & 0x126L) != 0) {

            com.garritec.adapters.ListBindingAdapters.setEntries(this.mboundView12, mOldInteractiveNotesDiagnosticStudy, mOldAndroidLayoutNonEditTextDataBinding, mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode, interactiveNotesDiagnosticStudy, R.layout.non_edit_text_data_binding, interactiveNotesColorModeSafeUnbox);
        }
        // Applies the colors resolved in the 0x124 block above; the background color is wrapped by
        // convertColorToDrawable because setBackground takes a Drawable.
        if ((dirtyFlags & 0x124L) != 0) {

            this.mboundView11.setTextColor(interactiveNotesColorModeInt1ViewMboundView11Getcolor1ViewMboundView11Getcolor0);
            this.mboundView2.setTextColor(interactiveNotesColorModeInt1ViewMboundView21Getcolor1ViewMboundView20);
            this.mboundView3.setTextColor(interactiveNotesColorModeInt1ViewMboundView31Getcolor1ViewMboundView30);
            this.mboundView4.setTextColor(interactiveNotesColorModeInt1ViewMboundView41Getcolor1ViewMboundView40);
            this.mboundView5.setTextColor(interactiveNotesColorModeInt1ViewMboundView51Getcolor1ViewMboundView50);
            this.mboundView6.setTextColor(interactiveNotesColorModeInt1ViewMboundView61Getcolor1ViewMboundView60);
            this.mboundView7.setTextColor(interactiveNotesColorModeInt1ViewMboundView71Getcolor1ViewMboundView70);
            this.mboundView8.setTextColor(interactiveNotesColorModeInt1ViewMboundView81Getcolor1ViewMboundView80);
            this.mboundView9.setTextColor(interactiveNotesColorModeInt1ViewMboundView91Getcolor1ViewMboundView90);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submittedlayout, androidx.databinding.adapters.Converters.convertColorToDrawable(boxInteractiveNotesColorModeInt1ViewSubmittedlayoutGetcolor1ViewSubmittedlayoutGetcolor0));
        }
        // Listeners are attached only on full refresh; they need no reattaching when the handler
        // changes because the handler is looked up per click.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        // 0x144: the bean, historyNotes or full refresh.
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, interactiveNotesHistoryNotes);
        }
        // 0x184: the bean, physicalExaminationNotes or full refresh.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, interactiveNotesPhysicalExaminationNotes);
        }
        if ((dirtyFlags & 0x125L) != 0) {
                // Saved after all view updates, so the next pass hands these to setEntries as the
                // old values.
                mOldInteractiveNotesDiagnosisList = interactiveNotesDiagnosisList;
                mOldAndroidLayoutDiagnosisCardSubmitted = R.layout.diagnosis_card_submitted;
                mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = interactiveNotesColorModeSafeUnbox;
        }
        if ((dirtyFlags & 0x126L) != 0) {
                mOldInteractiveNotesDiagnosticStudy = interactiveNotesDiagnosticStudy;
                mOldAndroidLayoutNonEditTextDataBinding = R.layout.non_edit_text_data_binding;
                // When both list blocks run they write the same color mode value, so the shared
                // field ends up consistent.
                mOldAndroidxDatabindingViewDataBindingSafeUnboxInteractiveNotesColorMode = interactiveNotesColorModeSafeUnbox;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 belongs to mboundView3,
        // 2 to mboundView6, 3 to mboundView9.
        switch(sourceId) {
            case 1: {
                // Handler
                com.garritec.ui.fragment.DataBindingHandlers Handler = mHandler;

                // Handler != null
                boolean handlerJavaLangObjectNull = false;


                // A click while no handler is set does nothing.
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Passes the clicked view and the HISTORY section.
                    Handler.showStep2CSSectionInfo(callbackArg_0, com.garritec.util.QbankEnumsKotlin.Step2csSection.HISTORY);
                }
                break;
            }
            case 2: {
                // Handler
                com.garritec.ui.fragment.DataBindingHandlers Handler = mHandler;

                // Handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Passes the clicked view and the PHYSICAL_EXAM section; a null handler again
                    // skips the call.
                    Handler.showStep2CSSectionInfo(callbackArg_0, com.garritec.util.QbankEnumsKotlin.Step2csSection.PHYSICAL_EXAM);
                }
                break;
            }
            case 3: {
                // Handler
                com.garritec.ui.fragment.DataBindingHandlers Handler = mHandler;

                // Handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Passes the clicked view and the DATA_INTERPRETATION section; a null handler
                    // skips the call.
                    Handler.showStep2CSSectionInfo(callbackArg_0, com.garritec.util.QbankEnumsKotlin.Step2csSection.DATA_INTERPRETATION);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interactiveNotes.diagnosisList
        flag 1 (0x2L): interactiveNotes.diagnosticStudy
        flag 2 (0x4L): interactiveNotes
        flag 3 (0x8L): handler
        flag 4 (0x10L): interactiveNotes.submitted
        flag 5 (0x20L): interactiveNotes.colorMode
        flag 6 (0x40L): interactiveNotes.historyNotes
        flag 7 (0x80L): interactiveNotes.physicalExaminationNotes
    flag mapping end*/
}
