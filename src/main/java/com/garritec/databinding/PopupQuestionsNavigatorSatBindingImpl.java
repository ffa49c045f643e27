/*
 * Concrete binding for the questions navigator popup. It finds the root FrameLayout and fifteen
 * views with ids in a single pass over the view tree, and passes them to the parent class through
 * one constructor call. No variables or observed fields exist, so the dirty flag is the only
 * state. It is set on construction and by invalidateAll, and cleared by executeBindings without
 * changing any view.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PopupQuestionsNavigatorSatBindingImpl extends PopupQuestionsNavigatorSatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given the slot that mapBindings fills for that view. Slot 0 goes to the root,
        // which needs no entry, so these fifteen ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.headerLayout1, 2);
        sViewsWithIds.put(R.id.testIdTv, 3);
        sViewsWithIds.put(R.id.closeBtn, 4);
        sViewsWithIds.put(R.id.dividerLineHeader1, 5);
        sViewsWithIds.put(R.id.headerLayout2, 6);
        sViewsWithIds.put(R.id.currentQIdIcon, 7);
        sViewsWithIds.put(R.id.currentQIdTv, 8);
        sViewsWithIds.put(R.id.unansweredIcon, 9);
        sViewsWithIds.put(R.id.unansweredTv, 10);
        sViewsWithIds.put(R.id.forReviewIcon, 11);
        sViewsWithIds.put(R.id.forReviewTv, 12);
        sViewsWithIds.put(R.id.dividerLineHeader2, 13);
        sViewsWithIds.put(R.id.newSatQuestionsRecyclerView, 14);
        sViewsWithIds.put(R.id.goToReviewBtn, 15);
    }

    public PopupQuestionsNavigatorSatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, made up of the root in slot 0 plus the fifteen ids above; sIncludes is null
        // because no included layouts are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopupQuestionsNavigatorSatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, not slot order. For example,
        // closeBtn comes from slot 4, dividerLineHeader2 from slot 13, goToReviewBtn from slot 15,
        // and satQNavigatorPopUpLayout from root slot 0.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            );
        // The root is reached through the inherited field because it occupies slot 0. Its tag is
        // cleared before setRootTag stores this binding on the root.
        this.satQNavigatorPopUpLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Done under the instance lock, the same lock that hasPendingBindings and
                // executeBindings take when they touch mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variable id and keeps nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that happens, since no view here is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
