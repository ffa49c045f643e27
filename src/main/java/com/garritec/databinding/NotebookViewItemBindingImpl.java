/*
 * Writes the notebook title into the title view and shows or hides the loading overlay from the
 * loading switch. setNotebook and setIsLoading store their value, OR a bit into mDirtyFlags under
 * the object's lock, and request a rebind. The ObservableBoolean is registered as local field 0,
 * so its later set calls reach onFieldChange and set the same bit. executeBindings takes and
 * clears the flags in one locked step, derives the title and a visibility from the current
 * variables, and updates only the views whose inputs changed. The constructor ends with
 * invalidateAll, so the first pass sets both views.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class NotebookViewItemBindingImpl extends NotebookViewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.breadscrumb_scrollview, 4);
        sViewsWithIds.put(R.id.breadcrumbs_layout, 5);
        sViewsWithIds.put(R.id.webview, 6);
    }

    public NotebookViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotebookViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the loading switch is observed. The Notebook is
        // read once per pass, and changes inside it are not tracked.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[6]
            );
        // Clears the binding tags that mapBindings relied on to locate these three views.
        this.loadingLayout.setTag(null);
        this.title.setTag(null);
        this.viewNotebookMaster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x4 alone satisfies both 0x5 and 0x6 in executeBindings, so the title
                // and the overlay visibility are both recomputed.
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
        // Unknown ids return false without touching state. A value of the wrong type fails in the
        // cast.
        boolean variableSet = true;
        if (BR.notebook == variableId) {
            setNotebook((com.garritec.bean.Notebook) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotebook(@Nullable com.garritec.bean.Notebook Notebook) {
        this.mNotebook = Notebook;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.notebook);
        super.requestRebind();
    }
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Moves the listener from the previous switch to the new one before the field changes, so
        // set calls on a replaced switch no longer cause rebinds.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // Only whole-object notifications, such as those ObservableBoolean.set sends, mark the
        // switch dirty. Any other field id is ignored.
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
        // Taking and zeroing the flags together means bits set by a setter during this pass wait
        // for the next pass rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.Notebook notebook = mNotebook;
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        int viewNotebookMasterAndroidVisibilityVISIBLEViewGONE = 0;
        boolean isLoadingJavaLangObjectNull = false;
        java.lang.String notebookTitle = null;
        boolean isLoadingGet = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null notebook leaves notebookTitle null, and that null is still passed to the
                // title view below.
                if (notebook != null) {
                    // read notebook.getTitle()
                    notebookTitle = notebook.getTitle();
                }
        }
        // Mask 0x5 is the loading bit or the full-refresh bit. A setNotebook call alone gives 0x2,
        // and 0x2 & 0x5 is 0, so visibility is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isLoading != null
                isLoadingJavaLangObjectNull = (isLoading) != (null);

                // read (isLoading != null) ? isLoading.get() : false
                isLoadingGet = ((isLoadingJavaLangObjectNull) ? (isLoading.get()) : (false));
            if ((dirtyFlags & 0x5L) != 0) {
                if(isLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isLoading.get() ? View.VISIBLE : View.GONE
                viewNotebookMasterAndroidVisibilityVISIBLEViewGONE = ((isLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 covers the notebook bit and the full-refresh bit, so toggling the loading
        // switch alone does not rewrite the title.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notebookTitle);
        }
        // Applies the choice to loadingLayout. A switch holding true gives View.VISIBLE, while
        // false or a null switch gives View.GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.loadingLayout.setVisibility(viewNotebookMasterAndroidVisibilityVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): notebook
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
