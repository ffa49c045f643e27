/*
 * Binds a TestRecordKotlin into a second row layout of the same PreviousTestGridTestTypeBinding
 * type, using a 10-slot view array. It writes the same values as the other implementation, with
 * three differences: the serial number appears as a bare number in questionId, the date goes to
 * date, and the testlet line goes to progress. setTestRecord and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and updates the text and
 * visibility of the views.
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

public class PreviousTestGridTestTypeBindingSw600dpImpl extends PreviousTestGridTestTypeBinding {

    /**
     * Null because nothing is included into this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three untagged ids get slots here, 7 to 9; slots 0 to 6 are the root and the six other
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scoreResumeMaster, 7);
        sViewsWithIds.put(R.id.points_earned, 8);
        sViewsWithIds.put(R.id.rightArrow, 9);
    }
    /**
     * Bit 0x1 marks a record change and 0x2 a full invalidation; the initial all-ones value never
     * survives the constructor, which calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * 10 is the total slot count: seven tagged views and three ids from the table.
     */
    public PreviousTestGridTestTypeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PreviousTestGridTestTypeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five superclass fields receive null here, so any code using them through this class must
        // handle null.
        super(bindingComponent, root, 0
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , null
            , null
            );
        // Removes the lookup tags from these views before setRootTag ties the root to this
        // binding.
        this.date.setTag(null);
        this.prevListHeader.setTag(null);
        this.previousTestResume.setTag(null);
        this.previousTestScorePer.setTag(null);
        this.progress.setTag(null);
        this.questionId.setTag(null);
        this.scoreLayout.setTag(null);
        setRootTag(root);
        // Schedules an initial pass so the views show the defaults before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-invalidation bit, which the 0x3 checks
                // in executeBindings treat like a record change.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.testRecord; other ids leave the binding untouched.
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
     * Null is accepted. After storing the record, this method marks bit 0x1, notifies property
     * listeners of BR.testRecord and asks for a rebind.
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
     * No observable fields are registered, since the local field count is 0, so field changes
     * never trigger work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock keeps a concurrent setTestRecord from
        // being cleared before it is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String testRecordGetTestDate = null;
        int testRecordGetTotalTests = 0;
        java.lang.String testRecordGetPercentilePercent = null;
        boolean testRecordIsEnded = false;
        int testRecordIsEndedViewGONEViewVISIBLE = 0;
        int testRecordGetTestCompleted = 0;
        java.lang.String testRecordGetTestSLNoString = null;
        int testRecordIsEndedViewVISIBLEViewGONE = 0;
        java.lang.String testletsCompleted = null;
        int testRecordGetPercentile = 0;
        // A single read of mTestRecord keeps all derived values consistent within this pass.
        com.garritec.bean.TestRecordKotlin testRecord = mTestRecord;
        int testRecordGetTestSLNo = 0;

        // Example: testSLNo 12, percentile 85, testCompleted 2 and totalTests 6 give "12", "85%"
        // and "Testlets 2/6 Completed". A null record gives "0", "0%", "Testlets 0/0 Completed"
        // and a null date.
        if ((dirtyFlags & 0x3L) != 0) {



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


                // read "" + testRecord.testSLNo
                testRecordGetTestSLNoString = "" + testRecordGetTestSLNo;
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
        // Skipped when neither bit 0x1 nor 0x2 was taken.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.date, testRecordGetTestDate);
            // previousTestResume and scoreLayout always get opposite visibilities from isEnded: an
            // ended test shows the score, and an unfinished one shows the resume view.
            this.previousTestResume.setVisibility(testRecordIsEndedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.previousTestScorePer, testRecordGetPercentilePercent);
            TextViewBindingAdapter.setText(this.progress, testletsCompleted);
            TextViewBindingAdapter.setText(this.questionId, testRecordGetTestSLNoString);
            this.scoreLayout.setVisibility(testRecordIsEndedViewVISIBLEViewGONE);
        }
    }
}
