/*
 * Drives a two-button dialog that either suspends or finishes a test. It fills the title, alert
 * message, button labels and colours from three bound values: a suspend flag, an exam-simulation
 * flag and a colour mode. Each setter stores its value, raises one bit in mDirtyFlags and asks for
 * a rebind. executeBindings later snapshots and clears those bits under the object lock and
 * recomputes only the view properties whose inputs changed. invalidateAll raises a bit that every
 * group tests, so the first pass after construction fills every view.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.util.QbankEnums;

/**
 * The constructor resolves the 11 views of the dialog layout, hands ten of them to the superclass
 * as named fields and keeps the root LinearLayout privately.
 */
public class PrometricSuspendOrEndTestDialogBindingImpl extends PrometricSuspendOrEndTestDialogBinding {

    /**
     * Both static tables stay null, so mapBindings finds the views through the tags in the layout
     * rather than through included layouts or an id lookup table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout of the dialog, taken from slot 0 of the mapped bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree and returns an array of 11 slots, which the private
     * constructor then unpacks by index.
     */
    public PrometricSuspendOrEndTestDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are tracked. The slots after it are cast
     * and passed in the order of the superclass constructor's parameters, so each index and cast
     * type must stay in step with the layout.
     */
    private PrometricSuspendOrEndTestDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        // The layout tags that mapBindings used to locate the views are cleared once mapping is
        // done.
        this.headerDividerTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButtonImg.setTag(null);
        this.negativeButtonLayout.setTag(null);
        this.negativeButtonTV.setTag(null);
        this.positiveButtonImg.setTag(null);
        this.positiveButtonLayout.setTag(null);
        this.positiveButtonTV.setTag(null);
        this.questionMarkIcon.setTag(null);
        this.suspendOrEndTestAlertTV.setTag(null);
        this.suspendOrEndTestTitleTV.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last: it raises the full-refresh bit and schedules the first executeBindings,
        // which fills every view before any setter is called.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them, so this also overwrites the all-ones value
     * the field starts with. Bit 0x8 alone is enough because every group in executeBindings (masks
     * 0x9, 0xb and 0xc) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit still waits for executeBindings, which clears them all at once;
     * the read uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for any id this layout does not declare. The casts mean a wrong type throws
     * ClassCastException, and a null for either boolean id throws NullPointerException on
     * unboxing; colorMode accepts null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSuspendTest == variableId) {
            setIsSuspendTest((boolean) variable);
        }
        else if (BR.isExamSim == variableId) {
            setIsExamSim((boolean) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((QbankEnums.ColorMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, raise its own bit under the lock,
     * notify observers, then request a rebind. Views change only later in executeBindings, so
     * several setter calls before that pass merge into one update.
     */
    @Override
    public void setIsSuspendTest(boolean IsSuspendTest) {
        this.mIsSuspendTest = IsSuspendTest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSuspendTest);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only reaches the alert message, because of the masks tested in executeBindings only
     * 0xb includes it.
     */
    @Override
    public void setIsExamSim(boolean IsExamSim) {
        this.mIsExamSim = IsExamSim;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExamSim);
        super.requestRebind();
    }
    /**
     * A null mode compares unequal to PROMETRIC_DEFAULT_COLOR_SCHEME in executeBindings, so it
     * selects the black-and-white colours.
     */
    @Override
    public void setColorMode(com.garritec.util.QbankEnums.ColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to and this
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in phases. First it computes each value whose input bits are raised, adding derived
     * bits that record which branch was chosen. Then it pushes the values to the views, each group
     * guarded by the mask used to compute it, so views outside the raised groups keep their
     * previous values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the field in one locked step means a setter running during this pass
        // raises a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so every group in this pass sees the same value.
        boolean isSuspendTest = mIsSuspendTest;
        boolean isExamSim = mIsExamSim;
        com.garritec.util.QbankEnums.ColorMode colorMode = mColorMode;
        android.graphics.drawable.Drawable positiveButtonLayoutJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonLayoutDrawableBlackAndWhiteInterfaceButtonDrawablePrometricTestInterfaceButtons = null;
        int positiveButtonTVJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonTVColorBlack = 0;
        int questionMarkIconJavaLangObjectNullSuspendOrEndTestDialogBindingQuestionMarkIconColorBlueAppBlue = 0;
        java.lang.String suspendOrEndTestAlertTVResourcesString = null;
        java.lang.String negativeButtonTVResourcesString = null;
        int negativeButtonImgJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonImgColorWhiteWhite = 0;
        android.graphics.drawable.Drawable negativeButtonLayoutJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonLayoutDrawableBlackAndWhiteInterfaceButtonDrawablePrometricTestInterfaceButtons = null;
        int suspendOrEndTestTitleTVJavaLangObjectNullSuspendOrEndTestDialogBindingSuspendOrEndTestTitleTVColorBlack = 0;
        int positiveButtonTVVISIBLEPositiveButtonTVGONE = 0;
        java.lang.String positiveButtonTVResourcesString = null;
        int negativeButtonTVJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonTVColorWhite = 0;
        int suspendOrEndTestTitleTVJavaLangObjectNullSuspendOrEndTestDialogBindingSuspendOrEndTestTitleTVColorWhite = 0;
        int positiveButtonImgJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonImgColorWhiteWhite = 0;
        java.lang.String suspendOrEndTestTitleTVResourcesString2 = null;
        int headerDividerTVINVISIBLEHeaderDividerTVVISIBLE = 0;

        // Mask 0x9 covers isSuspendTest and invalidateAll; this group sets the title, both button
        // labels and the visibility of both button icons.
        if ((dirtyFlags & 0x9L) != 0) {



                if (isSuspendTest) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }

                    if ((dirtyFlags & 0x40000000L) != 0) {
                        if(isSuspendTest) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    if ((dirtyFlags & 0x80000000L) != 0) {
                        if(isSuspendTest) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // With isSuspendTest true, the labels are yes and no and the title is
                    // suspend_test. With false they are finish and cancel and the title is
                    // confirm_finish.
                    positiveButtonTVResourcesString = isSuspendTest ? positiveButtonTV.getResources().getString(R.string.yes) : positiveButtonTV.getResources().getString(R.string.finish);
                    suspendOrEndTestTitleTVResourcesString2 = isSuspendTest ? suspendOrEndTestTitleTV.getResources().getString(R.string.suspend_test) : suspendOrEndTestTitleTV.getResources().getString(R.string.confirm_finish);
                    // Icons are GONE when suspending and VISIBLE when finishing; both icons take
                    // this one value.
                    positiveButtonTVVISIBLEPositiveButtonTVGONE = isSuspendTest ? View.GONE : View.VISIBLE;
                    negativeButtonTVResourcesString = isSuspendTest ? negativeButtonTV.getResources().getString(R.string.no) : negativeButtonTV.getResources().getString(R.string.cancel);
        }



        // Mask 0xb adds isExamSim, so a change to either flag, or a full refresh, re-selects which
        // alert message is fetched below.
        if (((dirtyFlags & 0xbL) != 0)) {


                // 0x80000000 selects the testlet alert message, 0x40000000 the regular one
                if (isExamSim) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
        }


        // Mask 0xc covers colorMode and invalidateAll; every colour, background and divider
        // visibility is computed here.
        if (((dirtyFlags & 0xcL) != 0)) {

                    // Reference equality suffices for an enum constant. Any other mode, including
                    // null, takes the black-and-white branch.
                    boolean colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME = (colorMode) == (com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);

                if((dirtyFlags & 0xcL) != 0) {
                    if(colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME) {
                            dirtyFlags |= 0x2228A880A0L;
                    }
                    else {
                            dirtyFlags |= 0x1114544050L;
                    }
                }


                    // In the default scheme, both labels and icons turn white on the
                    // prometric_test_interface_buttons background, the title is white text on
                    // header_dark_gray, and the question mark is blue_2B9ED8. In any other mode
                    // these become black text on the black-and-white drawable, black text on a
                    // white title bar, and a black icon.
                    positiveButtonTVJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonTVColorBlack = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? getColorFromResource(positiveButtonTV, R.color.white) : getColorFromResource(positiveButtonTV, R.color.black);
                    negativeButtonImgJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonImgColorWhiteWhite = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? getColorFromResource(negativeButtonImg, R.color.white) : getColorFromResource(negativeButtonImg, R.color.black);
                    positiveButtonLayoutJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonLayoutDrawableBlackAndWhiteInterfaceButtonDrawablePrometricTestInterfaceButtons = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? AppCompatResources.getDrawable(positiveButtonLayout.getContext(), R.drawable.prometric_test_interface_buttons) : AppCompatResources.getDrawable(positiveButtonLayout.getContext(), R.drawable.prometric_test_interface_buttons_black_and_white_mode);
                    negativeButtonTVJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonTVColorWhite = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? getColorFromResource(negativeButtonTV, R.color.white) : getColorFromResource(negativeButtonTV, R.color.black);
                    positiveButtonImgJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonImgColorWhiteWhite = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? getColorFromResource(positiveButtonImg, R.color.white) : getColorFromResource(positiveButtonImg, R.color.black);
                    // INVISIBLE rather than GONE, so in the default scheme the hidden divider
                    // still takes up its space.
                    headerDividerTVINVISIBLEHeaderDividerTVVISIBLE = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? View.INVISIBLE : View.VISIBLE;
                    suspendOrEndTestTitleTVJavaLangObjectNullSuspendOrEndTestDialogBindingSuspendOrEndTestTitleTVColorBlack = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? getColorFromResource(suspendOrEndTestTitleTV, R.color.header_dark_gray) : getColorFromResource(suspendOrEndTestTitleTV, R.color.white);
                    questionMarkIconJavaLangObjectNullSuspendOrEndTestDialogBindingQuestionMarkIconColorBlueAppBlue = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? getColorFromResource(questionMarkIcon, R.color.blue_2B9ED8) : getColorFromResource(questionMarkIcon, R.color.black);
                    suspendOrEndTestTitleTVJavaLangObjectNullSuspendOrEndTestDialogBindingSuspendOrEndTestTitleTVColorWhite = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? getColorFromResource(suspendOrEndTestTitleTV, R.color.white) : getColorFromResource(suspendOrEndTestTitleTV, R.color.black);
                    negativeButtonLayoutJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonLayoutDrawableBlackAndWhiteInterfaceButtonDrawablePrometricTestInterfaceButtons = colorModeJavaLangObjectNullSuspendOrEndTestDialogBindingColorModePROMETRICDEFAULTCOLORSCHEME ? AppCompatResources.getDrawable(negativeButtonLayout.getContext(), R.drawable.prometric_test_interface_buttons) : AppCompatResources.getDrawable(negativeButtonLayout.getContext(), R.drawable.prometric_test_interface_buttons_black_and_white_mode);
        }

        // Both candidates start null and only the one whose bit was raised gets a value. The
        // isExamSim choice below therefore picks the string just computed.
        java.lang.String stringSuspendTestAlertMsg2131690076ContextGetStringstringConfirmFinishAlertMsg = null;
        java.lang.String stringSuspendTestletAlertMsgContextGetStringstringConfirmFinishTestletAlertMsg = null;

        // Example: after only setIsExamSim(true), dirtyFlags is 0x2. That misses masks 0x9 and 0xc
        // but hits 0xb, so only 0x80000000 is raised, only the testlet message is fetched and set,
        // and labels and colours stay untouched.
        if (((dirtyFlags & 0xc0000000L) != 0)) {

                if (((dirtyFlags & 0x9L) != 0)) {
                    if(isSuspendTest) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                }

                if (((dirtyFlags & 0x40000000L) != 0)) {
                    if(isSuspendTest) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                if (((dirtyFlags & 0x80000000L) != 0)) {
                    if(isSuspendTest) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                // Within each message pair, the suspend flag picks the suspend wording or the
                // confirm-finish wording.
                if (((dirtyFlags & 0x40000000L) != 0)) {
                    stringSuspendTestAlertMsg2131690076ContextGetStringstringConfirmFinishAlertMsg = isSuspendTest ? suspendOrEndTestAlertTV.getResources().getString(R.string.suspend_test_alert_msg) : suspendOrEndTestAlertTV.getResources().getString(R.string.confirm_finish_alert_msg);
                }
                if (((dirtyFlags & 0x80000000L) != 0)) {
                    stringSuspendTestletAlertMsgContextGetStringstringConfirmFinishTestletAlertMsg = isSuspendTest ? suspendOrEndTestAlertTV.getResources().getString(R.string.suspend_testlet_alert_msg) : suspendOrEndTestAlertTV.getResources().getString(R.string.confirm_finish_testlet_alert_msg);
                }
        }



        // Same mask as the group that raised the message bits, so a selection happens exactly when
        // one message was computed.
        if (((dirtyFlags & 0xbL) != 0)) {
                    suspendOrEndTestAlertTVResourcesString = isExamSim ? stringSuspendTestletAlertMsgContextGetStringstringConfirmFinishTestletAlertMsg : stringSuspendTestAlertMsg2131690076ContextGetStringstringConfirmFinishAlertMsg;
        }
        // Each apply guard matches its compute group, so a view property is written only in a pass
        // that also computed its new value.
        if ((dirtyFlags & 0xcL) != 0) {

            this.headerDividerTV.setVisibility(headerDividerTVINVISIBLEHeaderDividerTVVISIBLE);
            this.negativeButtonImg.setTextColor(negativeButtonImgJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonImgColorWhiteWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.negativeButtonLayout, negativeButtonLayoutJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonLayoutDrawableBlackAndWhiteInterfaceButtonDrawablePrometricTestInterfaceButtons);
            this.negativeButtonTV.setTextColor(negativeButtonTVJavaLangObjectNullSuspendOrEndTestDialogBindingNegativeButtonTVColorWhite);
            this.positiveButtonImg.setTextColor(positiveButtonImgJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonImgColorWhiteWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.positiveButtonLayout, positiveButtonLayoutJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonLayoutDrawableBlackAndWhiteInterfaceButtonDrawablePrometricTestInterfaceButtons);
            this.positiveButtonTV.setTextColor(positiveButtonTVJavaLangObjectNullSuspendOrEndTestDialogBindingPositiveButtonTVColorBlack);
            this.questionMarkIcon.setTextColor(questionMarkIconJavaLangObjectNullSuspendOrEndTestDialogBindingQuestionMarkIconColorBlueAppBlue);
            // The title background is an int colour, turned into a drawable by Converters before
            // it is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.suspendOrEndTestTitleTV, androidx.databinding.adapters.Converters.convertColorToDrawable(suspendOrEndTestTitleTVJavaLangObjectNullSuspendOrEndTestDialogBindingSuspendOrEndTestTitleTVColorBlack));
            this.suspendOrEndTestTitleTV.setTextColor(suspendOrEndTestTitleTVJavaLangObjectNullSuspendOrEndTestDialogBindingSuspendOrEndTestTitleTVColorWhite);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.negativeButtonImg.setVisibility(positiveButtonTVVISIBLEPositiveButtonTVGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButtonTV, negativeButtonTVResourcesString);
            this.positiveButtonImg.setVisibility(positiveButtonTVVISIBLEPositiveButtonTVGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButtonTV, positiveButtonTVResourcesString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suspendOrEndTestTitleTV, suspendOrEndTestTitleTVResourcesString2);
        }
        // The alert text depends on both flags, so it is refreshed when either of them changes.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suspendOrEndTestAlertTV, suspendOrEndTestAlertTVResourcesString);
        }
    }
    // dirty flag bits: 0x1 isSuspendTest, 0x2 isExamSim, 0x4 colorMode, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
