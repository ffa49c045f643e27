/*
 * Binds a download-list lecture row: the active icon follows the selection, and the now-playing
 * label shows only for a selected lecture that is not ebook-only. Setters record dirty bits 0x1
 * for selection and 0x2 for the lecture, and invalidateAll records 0x4. executeBindings takes and
 * clears those bits under the lock, then updates only the views whose inputs changed.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Lecture;

public class AdapterDownloadLectureDetailBindingImpl extends AdapterDownloadLectureDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tvName, barrier and divider are found by id into slots 3, 4 and 5; the two views with bound
    // values take slots 1 and 2 and the root takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.barrier, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterDownloadLectureDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots are mapped to match the indexes read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterDownloadLectureDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[4]
        , (android.view.View) bindings[5]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
        );
    // Tags are cleared only on the root and the two views this binding writes to.
    this.activeIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvNowPlaying.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x4 is in both update masks (0x5 and 0x7), so a full pass sets both
            // visibilities; it replaces the all-ones starting value.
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
    // An id other than isSelected or lecture returns false; a value of the wrong type makes the
    // cast throw.
    boolean variableSet = true;
    if (BR.isSelected == variableId) {
      setIsSelected((java.lang.Boolean) variable);
    }
    else if (BR.lecture == variableId) {
      setLecture((com.garritec.bean.Lecture) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      // Bit 0x1 refreshes both the active icon and the now-playing label.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelected);
    super.requestRebind();
  }

  @Override
  public void setLecture(@Nullable Lecture Lecture) {
    this.mLecture = Lecture;
    synchronized(this) {
      // Bit 0x2 refreshes only the now-playing label, since the icon ignores the lecture.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.lecture);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so a setter running now leaves its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isSelected = mIsSelected;
    Lecture lecture = mLecture;
    boolean isSelected_unbox = false;
    int isSelectedViewVISIBLEViewINVISIBLE = 0;
    boolean lectureHasOnlyEbookLectureHasOnlyEbook = false;
    int isSelectedLectureHasOnlyEbookFalseViewVISIBLEViewGONE = 0;

    // Unboxed whenever anything changed, because both views depend on selection; null counts as
    // not selected.
    if ((dirtyFlags & 0x7L) != 0) {

        // read Boolean.unbox(isSelected)
        isSelected_unbox = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        if((dirtyFlags & 0x5L) != 0) {
            if(isSelected_unbox) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // 0x40 marks that the lecture must be checked because the row is selected; 0x20 marks the
        // false branch, which needs no lecture.
        if((dirtyFlags & 0x7L) != 0) {
            if(isSelected_unbox) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // INVISIBLE keeps the icon's space in the layout, so the row does not shift when the
        // selection changes.
        if((dirtyFlags & 0x5L) != 0) {
            // read Boolean.unbox(isSelected) ? (View.VISIBLE) : (View.INVISIBLE)
            isSelectedViewVISIBLEViewINVISIBLE = isSelected_unbox ? View.VISIBLE : View.INVISIBLE;
        }
    }

    // The lecture is consulted only for a selected row; a null lecture counts as not ebook-only.
    if ((dirtyFlags & 0x40L) != 0) {
        // read !(lecture.hasOnlyEbook())
        lectureHasOnlyEbookLectureHasOnlyEbook = !(lecture != null ? lecture.hasOnlyEbook() : false);
    }

    // Example: selected with a lecture whose hasOnlyEbook() is true gives false, so the label is
    // GONE; selected with a null lecture or one that is not ebook-only gives VISIBLE; an
    // unselected row always gives GONE.
    if ((dirtyFlags & 0x7L) != 0) {

        // read Boolean.unbox(isSelected) ? !(lecture.hasOnlyEbook()) : false
        boolean isSelectedLectureHasOnlyEbookFalse = isSelected_unbox ? lectureHasOnlyEbookLectureHasOnlyEbook : false;
        if(isSelectedLectureHasOnlyEbookFalse) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }

        // read Boolean.unbox(isSelected) ? !(lecture.hasOnlyEbook()) : false ? (View.VISIBLE) : (View.GONE)
        isSelectedLectureHasOnlyEbookFalseViewVISIBLEViewGONE = isSelectedLectureHasOnlyEbookFalse ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.activeIcon.setVisibility(isSelectedViewVISIBLEViewINVISIBLE);
    }
    // The label uses GONE, unlike the icon, so it takes no space when hidden.
    if ((dirtyFlags & 0x7L) != 0) {
        this.tvNowPlaying.setVisibility(isSelectedLectureHasOnlyEbookFalseViewVISIBLEViewGONE);
    }
  }
}
