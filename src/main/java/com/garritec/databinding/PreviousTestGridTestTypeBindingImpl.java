/*
 * Binds one TestRecordKotlin to a row of previous tests. The exam number, test date, percentile
 * score and a testlet progress line go into text views, and whether the test has ended decides if
 * a resume view or a score layout is shown. The constructor resolves the row's views into a
 * 13-slot array, hands them to the superclass and schedules a first pass through invalidateAll.
 * setTestRecord and invalidateAll only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, and it is the only method that writes text
 * and visibility to the views.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.TestRecordKotlin;

public class PreviousTestGridTestTypeBindingImpl extends PreviousTestGridTestTypeBinding {

    /**
     * No layouts are included into this one, so mapBindings gets null for the included-layout
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives view ids that carry no binding expression fixed slots 7 to 12 in the bindings array;
     * slots 0 to 6 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreResumeMaster, 7);
        sViewsWithIds.put(R.id.points_earned, 8);
        sViewsWithIds.put(R.id.mainText, 9);
        sViewsWithIds.put(R.id.lower_half, 10);
        sViewsWithIds.put(R.id.dash, 11);
        sViewsWithIds.put(R.id.rightArrow, 12);
    }
    /**
     * Bit 0x1 marks a new test record and 0x2 a full invalidation. The starting all-ones value is
     * replaced by invalidateAll before the constructor returns, and executeBindings resets the
     * field to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Passes 13 as the total number of view slots: the seven tagged views plus the six ids listed
     * in sViewsWithIds.
     */
    public PreviousTestGridTestTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PreviousTestGridTestTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the id table and the tagged views. Each null leaves the matching
        // superclass field null, so code that reads those fields through this class must allow for
        // null.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        // Clears the lookup tags on these views before setRootTag ties the root view to this
        // binding object.
        this.examNumber.setTag(null);
        this.prevListHeader.setTag(null);
        this.previousTestResume.setTag(null);
        this.previousTestScorePer.setTag(null);
        this.scoreLayout.setTag(null);
        this.testCompleted.setTag(null);
        this.testDate.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view even though no record has been set
        // yet, so the null-record defaults appear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit and drops any pending bits; 0x2 still falls
                // inside the 0x3 mask that executeBindings tests, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true between any set or invalidate call and the next executeBindings, which is the
     * only place the flags go back to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.testRecord is accepted; any other id returns false and changes nothing. A
        // non-null value that is not a TestRecordKotlin makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.testRecord == variableId) {
            setTestRecord((TestRecordKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and shows the defaults. The record is stored before bit 0x1 is set, and
     * notifyPropertyChanged tells listeners on this binding that testRecord changed.
     */
    @Override
    public void setTestRecord(@Nullable TestRecordKotlin TestRecord) {
        this.mTestRecord = TestRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testRecord);
        super.requestRebind();
    }

    /**
     * Always false because the binding observes no fields: the superclass was given a local field
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setTestRecord arriving during this
        // pass sets a new bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testRecordGetTestDate = null;
        java.lang.String examTestRecordGetTestSLNo = null;
        int testRecordGetTotalTests = 0;
        int testRecordGetTestCompleted = 0;
        java.lang.String testRecordGetPercentilePercent = null;
        boolean testRecordIsEnded = false;
        int testRecordIsEndedViewGONEViewVISIBLE = 0;
        int testRecordIsEndedViewVISIBLEViewGONE = 0;
        int testRecordGetPercentile = 0;
        // Reads mTestRecord once into a local, so every value below comes from the same record
        // even if a new one is set meanwhile.
        com.garritec.bean.TestRecordKotlin testRecord = mTestRecord;
        java.lang.String testletsCompleted = null;
        int testRecordGetTestSLNo = 0;

        // Either a new record or a full invalidation rebuilds all values. Example: testSLNo 4,
        // percentile 72, testCompleted 3 and totalTests 5 give "Exam 4", "72%" and "Testlets 3/5
        // Completed".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every value keeps its default: the row shows "Exam 0", "0%",
                // "Testlets 0/0 Completed" and a null date, with the resume view visible and the
                // score layout gone.
                if (testRecord != null) {
                    // read testRecord.testSLNo
                    testRecordGetTestSLNo = testRecord.getTestSLNo();
                    // read testRecord.isEnded
                    testRecordIsEnded = testRecord.isEnded();
                    // read testRecord.testDate
                    testRecordGetTestDate = testRecord.getTestDate();
                    // read testRecord.percentile
                    testRecordGetPercentile = testRecord.getPercentile();
                    // read testRecord.totalTests
                    testRecordGetTotalTests = testRecord.getTotalTests();
                    // read testRecord.testCompleted
                    testRecordGetTestCompleted = testRecord.getTestCompleted();
                }


            if((dirtyFlags & 0x3L) != 0) {
                if(testRecordIsEnded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read "Exam " + testRecord.testSLNo
                examTestRecordGetTestSLNo = "Exam " + testRecordGetTestSLNo;
                // read testRecord.isEnded ? View.GONE : View.VISIBLE
                testRecordIsEndedViewGONEViewVISIBLE = (testRecordIsEnded) ? View.GONE : View.VISIBLE;
                // read testRecord.isEnded ? View.VISIBLE : View.GONE
                testRecordIsEndedViewVISIBLEViewGONE = (testRecordIsEnded) ? View.VISIBLE : View.GONE;
                // read testRecord.percentile + "%"
                testRecordGetPercentilePercent = testRecordGetPercentile + "%";
                // read "Testlets " + testRecord.testCompleted
                testletsCompleted = "Testlets " + testRecordGetTestCompleted;
                // read "Testlets " + testRecord.testCompleted + "/"
                testletsCompleted = testletsCompleted + "/";
                // read "Testlets " + testRecord.testCompleted + "/" + testRecord.totalTests
                testletsCompleted = testletsCompleted + testRecordGetTotalTests;
                // read "Testlets " + testRecord.testCompleted + "/" + testRecord.totalTests + " Completed"
                testletsCompleted = testletsCompleted + " Completed";
        }
        // Views are only touched when bit 0x1 or 0x2 was taken, so a pass with no relevant change
        // leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.examNumber, examTestRecordGetTestSLNo);
            // The two visibilities are opposites: an ended test hides the resume view and shows
            // the score layout, and an unfinished one does the reverse.
            this.previousTestResume.setVisibility(testRecordIsEndedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.previousTestScorePer, testRecordGetPercentilePercent);
            this.scoreLayout.setVisibility(testRecordIsEndedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.testCompleted, testletsCompleted);
            TextViewBindingAdapter.setText(this.testDate, testRecordGetTestDate);
        }
    }
}
