/*
 * Binds the news screen to its view model so that a container is shown only while the view model's
 * loading flag is true. Bit 0x2 marks a new view model, bit 0x1 a change inside its
 * ObservableBoolean loading flag, and 0x4 a full refresh. executeBindings reads the flag,
 * re-registers observable slot 0 on the current ObservableBoolean and sets the container's
 * visibility. Change notifications from that flag reach onFieldChange, which marks bit 0x1, so the
 * next pass updates visibility without the view model being set again.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.NewsUpdatesFragmentViewModelKotlin;

@SuppressWarnings("unused")
public class NewsUpdatesBindingImpl extends NewsUpdatesBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subRightLayout, 2);
    sViewsWithIds.put(R.id.newsWebView, 3);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public NewsUpdatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: 0 is the root FrameLayout, 1 is the LinearLayout whose visibility
    // is bound, and 2 and 3 are the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NewsUpdatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved for the watched ObservableBoolean.
    super(bindingComponent, root, 1
        , (android.webkit.WebView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough for a full refresh because executeBindings tests everything against
        // 0x7.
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
    if (BR.viewmodel == variableId) {
      setViewmodel((NewsUpdatesFragmentViewModelKotlin) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable NewsUpdatesFragmentViewModelKotlin Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // A new view model may return a different loading flag, so the registration made in
      // executeBindings has to be redone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only slot registered, and it always holds the view model's loading flag.
        return onChangeViewmodelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelLoading(androidx.databinding.ObservableBoolean ViewmodelLoading, int fieldId) {
    // Only a whole-object change marks bit 0x1 and reports the binding dirty; any other field id
    // is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewmodelLoadingViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewmodelLoading = null;
    boolean viewmodelLoadingGet = false;
    com.garritec.viewmodel.NewsUpdatesFragmentViewModelKotlin viewmodel = mViewmodel;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isLoading()
                    viewmodelLoading = viewmodel.isLoading();
                }
                // Passing null, when the view model or its flag is missing, drops the watch on any
                // earlier flag. Otherwise the listener moves to the current flag, so replacing the
                // view model stops updates from the old one.
                updateRegistration(0, viewmodelLoading);


                if (viewmodelLoading != null) {
                    // read viewmodel.isLoading().get()
                    viewmodelLoadingGet = viewmodelLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewmodel.isLoading().get() ? View.VISIBLE : View.GONE
                viewmodelLoadingViewVISIBLEViewGONE = ((viewmodelLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewmodelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
