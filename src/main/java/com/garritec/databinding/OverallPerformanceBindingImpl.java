/*
 * Ties the visibility of seven views to three ObservableBoolean fields of the view model. Changes
 * arrive through setViewmodel or, once listeners are registered, through onFieldChange; each sets
 * a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears the bits, re-reads only the observables whose branches are selected, re-registers
 * listeners on them, and applies View.VISIBLE or View.GONE. The rank and used-question-count
 * variables are stored but never read while binding.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin;
import com.garritec.viewmodel.OverallPerformanceViewModelKotlin;

public class OverallPerformanceBindingImpl extends OverallPerformanceBinding {
  /**
   * Null means no include descriptors, which matches every included-binding field of the parent
   * being given null below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps ids of views that carry no binding expression to slots 7 to 10 of the bindings array so
    // mapBindings can still collect them; slots 0 to 6 are the views located through their binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.section_tab_layout, 7);
    sViewsWithIds.put(R.id.percentile_rank_switch_layout, 8);
    sViewsWithIds.put(R.id.percentile_rank_switch, 9);
    sViewsWithIds.put(R.id.percentile_rank_switch_text, 10);
  }

  /**
   * One bit per tracked source, per the mapping at the end; starting at -1 sets every bit, and the
   * constructor's invalidateAll then narrows it to 0x4000.
   */
  private long mDirtyFlags = -1L;

  public OverallPerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the number of slots in the bindings array, indices 0 to 10, matching the highest index
    // cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private OverallPerformanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only eleven slots supply views; every other parent field, such as percentileSection or
    // yourScoreInclude, is set to null on this class.
    super(bindingComponent, root, 11
        , null
        , (ExpandableListView) bindings[4]
        , null
        , null
        , (LinearLayout) bindings[0]
        , (CustomTextView) bindings[6]
        , (LinearLayout) bindings[2]
        , null
        , null
        , null
        , null
        , (SwitchCompat) bindings[9]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[10]
        , null
        , null
        , null
        , null
        , null
        , (OverallPerformancePieChartKotlin) bindings[3]
        , null
        , null
        , (FrameLayout) bindings[1]
        , null
        , null
        , (TabLayout) bindings[7]
        , null
        , null
        , null
        , null
        , null
        , null
        , (LinearLayout) bindings[5]
        , null
        , null
        , null
        );
    // mapBindings found these views through their layout tags; clearing the tags afterwards leaves
    // each view's tag free for other code.
    this.expandableListView.setTag(null);
    this.master.setTag(null);
    this.noDataLayout.setTag(null);
    this.overallTypeSelector.setTag(null);
    this.pieChartPhone.setTag(null);
    this.progress.setTag(null);
    this.testTypeCapsuleLayout.setTag(null);
    // Records this binding on the root view so a later bind call on that root finds the existing
    // binding.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings evaluates all three visibility branches
    // even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR is enough: 0x4000 is inside every mask tested in
        // executeBindings, so dropping other pending bits loses nothing.
        mDirtyFlags = 0x4000L;
    }
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setViewmodel call or observed change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Routes a value by its BR id; an id this layout does not declare returns false, and a value
    // of the wrong type fails the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.usedQuestionCount == variableId) {
      setUsedQuestionCount((Integer) variable);
    }
    else if (BR.rank == variableId) {
      setRank((Integer) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((com.garritec.viewmodel.OverallPerformanceViewModelKotlin) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUsedQuestionCount(@Nullable Integer UsedQuestionCount) {
    // Stores only: no dirty bit, no notifyPropertyChanged and no rebind, because nothing in
    // executeBindings reads this value.
    this.mUsedQuestionCount = UsedQuestionCount;
  }

  @Override
  public void setRank(@Nullable Integer Rank) {
    this.mRank = Rank;
  }

  @Override
  public void setViewmodel(@Nullable com.garritec.viewmodel.OverallPerformanceViewModelKotlin Viewmodel) {
    // The field is written before taking the lock, and 0x2000 lies in all three branch masks, so
    // the next pass re-reads showRootLayout, isLoading and isShowNoData from the new model and
    // moves the listeners onto its observables.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    // Notifies callbacks registered on this binding, such as an enclosing binding, that the
    // viewmodel property changed.
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; executeBindings registers slots 6, 8
    // and 9. Returning true makes the base class request a rebind, while false leaves the flags
    // and views as they were.
    switch (localFieldId) {
      case 0 :
        return onChangePercentileMedianScore((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
      case 1 :
        return onChangeYourScoreInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
      case 2 :
        return onChangeAnswerChangesInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
      case 3 :
        return onChangePercentileYourAvgTimeSpent((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
      case 4 :
        return onChangeTestCountInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
      case 5 :
        return onChangeQbankUsageInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
      case 6 :
        return onChangeViewmodelShowRootLayout((androidx.databinding.ObservableBoolean) object, fieldId);
      case 7 :
        return onChangePercentileYourScore((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
      case 8 :
        return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewmodelIsShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
      case 10 :
        return onChangePercentileOthersAvgTimeSpent((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePercentileMedianScore(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileMedianScore, int fieldId) {
    // Only BR._all, the id that ObservableBoolean.set notifies with, marks the slot dirty; a
    // change reported under a single named property returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeYourScoreInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding YourScoreInclude, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAnswerChangesInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding AnswerChangesInclude, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePercentileYourAvgTimeSpent(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileYourAvgTimeSpent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTestCountInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding TestCountInclude, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeQbankUsageInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding QbankUsageInclude, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelShowRootLayout(androidx.databinding.ObservableBoolean ViewmodelShowRootLayout, int fieldId) {
    // Bit 0x40 falls inside 0x6340 and 0x6040 only, so the next pass re-reads showRootLayout and
    // updates master alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePercentileYourScore(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileYourScore, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x100 reaches only the 0x6100 branch: flipping isLoading from false to true, for
          // example, re-reads it and sets progress to VISIBLE without touching the other views.
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelIsShowNoData(androidx.databinding.ObservableBoolean ViewmodelIsShowNoData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x200 selects the 0x6200 branch, which drives five views at once: noDataLayout
          // with the value, and the list, type selector, phone pie chart and capsule layout with
          // its negation.
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePercentileOthersAvgTimeSpent(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileOthersAvgTimeSpent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change that lands while views are being updated sets
    // a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local; with a null view model every observable stays null and every boolean
    // false, so master, progress and noDataLayout end up GONE while the list group ends up
    // VISIBLE.
    OverallPerformanceViewModelKotlin viewmodel = mViewmodel;
    int viewmodelShowRootLayoutViewMASTERVISIBLEVISIBLEGONE = 0;
    int viewmodelIsLoadingViewPROGRESSVISIBLEVISIBLEGONE = 0;
    int viewmodelIsShowNoDataViewNoDataLayoutVISIBLEVISIBLEGONE = 0;
    int viewmodelIsShowNoDataViewExpandableListViewVISIBLEVISIBLEGONE = 0;
    ObservableBoolean viewmodelShowRootLayout = null;
    ObservableBoolean viewmodelIsLoading = null;
    ObservableBoolean viewmodelIsShowNoData = null;
    boolean viewmodelShowRootLayoutGet = false;
    boolean viewmodelIsLoadingGet = false;
    boolean viewmodelIsShowNoDataGet = false;

    // 0x6340 is the union of the three branch masks; each branch combines its own observable bit
    // with 0x2000 (new view model) and 0x4000 (invalidate all). Example: setViewmodel alone leaves
    // 0x2000, which passes all three.
    if ((dirtyFlags & 0x6340L) != 0) {
        if ((dirtyFlags & 0x6040L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.showRootLayout
                viewmodelShowRootLayout = viewmodel.getShowRootLayout();
            }
            // Re-points slot 6 at the current observable, dropping the listener on any previous
            // one; passing null only unregisters, so a showRootLayout change on a replaced model
            // no longer reaches this binding.
            updateRegistration(6, viewmodelShowRootLayout);

            if (viewmodelShowRootLayout != null) {
                viewmodelShowRootLayoutGet = viewmodelShowRootLayout.get();
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (viewmodelShowRootLayoutGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read viewmodel.showRootLayout ? View.VISIBLE : View.GONE
            viewmodelShowRootLayoutViewMASTERVISIBLEVISIBLEGONE = (viewmodelShowRootLayoutGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.isLoading
                viewmodelIsLoading = viewmodel.isLoading();
            }
            updateRegistration(8, viewmodelIsLoading);

            if (viewmodelIsLoading != null) {
                viewmodelIsLoadingGet = viewmodelIsLoading.get();
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewmodelIsLoadingGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // read viewmodel.isLoading ? View.VISIBLE : View.GONE
            viewmodelIsLoadingViewPROGRESSVISIBLEVISIBLEGONE = (viewmodelIsLoadingGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.isShowNoData
                viewmodelIsShowNoData = viewmodel.isShowNoData();
            }
            // Slot 9 tracks isShowNoData; the single read feeds both the value and its negation
            // below.
            updateRegistration(9, viewmodelIsShowNoData);

            if (viewmodelIsShowNoData != null) {
                viewmodelIsShowNoDataGet = viewmodelIsShowNoData.get();
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewmodelIsShowNoDataGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // read viewmodel.isShowNoData ? View.VISIBLE : View.GONE
            viewmodelIsShowNoDataViewNoDataLayoutVISIBLEVISIBLEGONE = (viewmodelIsShowNoDataGet ? View.VISIBLE : View.GONE);
            if ((dirtyFlags & 0x6200L) != 0) {
                if (!viewmodelIsShowNoDataGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read !viewmodel.isShowNoData ? View.VISIBLE : View.GONE
            viewmodelIsShowNoDataViewExpandableListViewVISIBLEVISIBLEGONE = (!viewmodelIsShowNoDataGet ? View.VISIBLE : View.GONE);
        }
    }
    // Views are set only when their branch ran, so an isLoading-only change leaves these five
    // untouched; the locals default to 0, which equals View.VISIBLE, but are read only under the
    // same mask that computed them.
    if ((dirtyFlags & 0x6200L) != 0) {
        this.expandableListView.setVisibility(viewmodelIsShowNoDataViewExpandableListViewVISIBLEVISIBLEGONE);
        this.noDataLayout.setVisibility(viewmodelIsShowNoDataViewNoDataLayoutVISIBLEVISIBLEGONE);
        this.overallTypeSelector.setVisibility(viewmodelIsShowNoDataViewExpandableListViewVISIBLEVISIBLEGONE);
        this.pieChartPhone.setVisibility(viewmodelIsShowNoDataViewExpandableListViewVISIBLEVISIBLEGONE);
        this.testTypeCapsuleLayout.setVisibility(viewmodelIsShowNoDataViewExpandableListViewVISIBLEVISIBLEGONE);
    }
    if ((dirtyFlags & 0x6040L) != 0) {
        this.master.setVisibility(viewmodelShowRootLayoutViewMASTERVISIBLEVISIBLEGONE);
    }
    if ((dirtyFlags & 0x6100L) != 0) {
        this.progress.setVisibility(viewmodelIsLoadingViewPROGRESSVISIBLEVISIBLEGONE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): percentileMedianScore
      flag 1 (0x2L): yourScoreInclude
      flag 2 (0x4L): answerChangesInclude
      flag 3 (0x8L): percentileYourAvgTimeSpent
      flag 4 (0x10L): testCountInclude
      flag 5 (0x20L): qbankUsageInclude
      flag 6 (0x40L): viewmodel.showRootLayout
      flag 7 (0x80L): percentileYourScore
      flag 8 (0x100L): viewmodel.isLoading
      flag 9 (0x200L): viewmodel.isShowNoData
      flag 10 (0x400L): percentileOthersAvgTimeSpent
      flag 13 (0x2000L): viewmodel
      flag 14 (0x4000L): invalidate all
      flag 15 (0x8000L): viewmodel.showRootLayout ? View.VISIBLE : View.GONE
      flag 16 (0x10000L): viewmodel.showRootLayout ? View.VISIBLE : View.GONE
      flag 17 (0x20000L): !viewmodel.isShowNoData ? View.VISIBLE : View.GONE
      flag 18 (0x40000L): !viewmodel.isShowNoData ? View.VISIBLE : View.GONE
      flag 19 (0x80000L): viewmodel.isShowNoData ? View.VISIBLE : View.GONE
      flag 20 (0x100000L): viewmodel.isShowNoData ? View.VISIBLE : View.GONE
      flag 21 (0x200000L): viewmodel.isLoading ? View.VISIBLE : View.GONE
      flag 22 (0x400000L): viewmodel.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
