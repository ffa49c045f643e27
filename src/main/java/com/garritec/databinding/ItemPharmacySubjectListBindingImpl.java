/*
 * Concrete binding for the pharmacy subject item. It finds the views by id at construction and
 * records which of its two inputs changed in a bit mask. On each binding pass it sets the lock
 * icon's visibility and the subject name's text. The setters store a value, set their bit and
 * request a rebind. executeBindings, run later by the framework, snapshots and clears the mask
 * under the object lock and touches only views whose inputs changed.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public class ItemPharmacySubjectListBindingImpl extends ItemPharmacySubjectListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the four views located by id to their slots, 3 to 6, in the bindings array. Slots 0 to
    // 2 are not listed here; they are the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.new_or_updated_tag, 4);
    sViewsWithIds.put(R.id.subject_progress, 5);
    sViewsWithIds.put(R.id.navigate_to_system_arrow, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x1: isLocked, 0x2: lectureSuperDivision, 0x4: invalidate all
  private long mDirtyFlags = -1L;
  public ItemPharmacySubjectListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds 7 slots, indices 0 through 6, one per view in the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemPharmacySubjectListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order matters: 3 divider, 1 lock icon, 6 arrow, 4 tag, 2 name, 5 progress. The local
    // field count is 0 because no observable fields are watched, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[5]
        );
    this.lockIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subjectName.setTag(null);
    setRootTag(root);
    // Schedules a first full pass so both bound views get values even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x4 lies in both the 0x5 and 0x6 tests, so every bound view
        // refreshes.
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
    // An id this layout does not declare returns false, so callers can tell the variable was
    // ignored; a value of the wrong type throws ClassCastException at the cast.
    if (BR.isLocked == variableId) {
      setIsLocked((Boolean) variable);
    }
    else if (BR.lectureSuperDivision == variableId) {
      setLectureSuperDivision((LectureSuperDivisionKotlin) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLocked(@Nullable Boolean IsLocked) {
    this.mIsLocked = IsLocked;
    synchronized(this) {
      // Guarded because executeBindings reads and clears the mask on its own lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLocked);
    super.requestRebind();
  }
  @Override
  public void setLectureSuperDivision(@Nullable LectureSuperDivisionKotlin LectureSuperDivision) {
    this.mLectureSuperDivision = LectureSuperDivision;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.lectureSuperDivision);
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
      // Snapshot-then-clear means a setter called during this pass sets a fresh bit for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isLocked = mIsLocked;
    com.garritec.bean.LectureSuperDivisionKotlin lectureSuperDivision = mLectureSuperDivision;

    int lockIconVisibility = 0;
    java.lang.String superDivisionName = null;

    // 0x5 matches the isLocked bit or the invalidate-all bit; for example, a mask of 0x2 gives 0x2
    // & 0x5 = 0, and the icon is left as is.
    if ((dirtyFlags & 0x5L) != 0) {
        // read isLocked ? VISIBLE : INVISIBLE
        lockIconVisibility = ((ViewDataBinding.safeUnbox(isLocked)) ? (View.VISIBLE) : (View.INVISIBLE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null division leaves the name null, so the subject name is set from null rather than
        // keeping stale text.
        if (lectureSuperDivision != null) {
            superDivisionName = lectureSuperDivision.getSuperDivisionName();
        }
    }
    // Applied in a second step so all values are read before any view changes.
    if ((dirtyFlags & 0x5L) != 0) {
      this.lockIcon.setVisibility(lockIconVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.subjectName, superDivisionName);
    }
  }
}
