/*
 * Concrete binding for add_flashcard_item: it attaches one click callback to the root LinearLayout
 * and forwards taps to the bound listener, passing along the bound Flashcard. mDirtyFlags tracks
 * pending work as bits, 0x1 for the listener, 0x2 for the flashcard and 0x4 for a full invalidate.
 * executeBindings touches views only when 0x4 is set. The click path reads both variables at tap
 * time, so a new listener or flashcard takes effect without re-attaching anything.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class AddFlashcardItemBindingImpl extends AddFlashcardItemBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array; slot 0 is the root, so these start
        // at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.flashcard_media_image, 2);
        sViewsWithIds.put(R.id.flashcardTagTV, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddFlashcardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddFlashcardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.flashcardLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.garritec.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4, the bit that makes executeBindings
                // attach the click callback.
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
        // Returns false for a variable id this layout does not declare, so callers can tell that
        // the value was ignored.
        if (BR.clickListener == variableId) {
            setClickListener((com.garritec.listeners.ViewFlashcardClickListener) variable);
        }
        else if (BR.flashcard == variableId) {
            setFlashcard((com.garritec.viewmodel.Flashcard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.garritec.listeners.ViewFlashcardClickListener clickListener) {
        // Stored before the flag is set, so a tap after this line already reaches the new
        // listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFlashcard(@Nullable com.garritec.viewmodel.Flashcard flashcard) {
        this.mFlashcard = flashcard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flashcard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the parent is 0, so no observable field can report a change
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter that runs during this pass marks bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.listeners.ViewFlashcardClickListener clickListener = mClickListener;
        com.garritec.viewmodel.Flashcard flashcard = mFlashcard;
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidate; since the callback reads live variables, later
            // setter calls need no re-attachment.
            this.flashcardLayout.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback38;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.garritec.listeners.ViewFlashcardClickListener clickListener = mClickListener;
        // flashcard
        com.garritec.viewmodel.Flashcard flashcard = mFlashcard;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null listener turns the tap into a no-op; flashcard may be null and is passed on as
        // is.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.addNewFlashcard(flashcard);
        }
    }
}
