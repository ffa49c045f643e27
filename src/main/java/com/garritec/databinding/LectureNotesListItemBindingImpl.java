/*
 * Keeps a lecture-notes list row's background in step with the entry's observable
 * question-id-visible flag: white when the flag is true, sim_mobile_light otherwise. Setting the
 * entry sets bit 0x2, a change from the registered flag sets bit 0x1, and invalidateAll sets bit
 * 0x4, each while holding the lock on this. executeBindings copies and clears the bits. If any of
 * the three is set, it re-reads the flag and repaints the background. The other views are exposed
 * through the base class, but this class does not write to them.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;

public class LectureNotesListItemBindingImpl extends LectureNotesListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes the array slot for each view found by id: detail layout 1, topic text 2, detail
        // button 3, full text 4. The root takes slot 0, as the casts below show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.userNotesDetailLayout, 1);
        sViewsWithIds.put(com.garritec.R.id.topicTxt, 2);
        sViewsWithIds.put(com.garritec.R.id.notesDetailImg, 3);
        sViewsWithIds.put(com.garritec.R.id.notesFullTxt, 4);
    }

    public LectureNotesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LectureNotesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the entry's question-id-visible flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the root carries a binding tag to clear; the other views were located by id.
        this.userNotesListItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside executeBindings' 0x7 mask, so the first pass paints the
                // background.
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
        // Returns false for any id other than lectureItem and changes nothing in that case; a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.lectureItem == variableId) {
            setLectureItem((com.garritec.bean.LectureNotesKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLectureItem(@Nullable com.garritec.bean.LectureNotesKotlin LectureItem) {
        // Stores the entry before setting bit 0x2 so the next pass reads it. notifyPropertyChanged
        // informs observers of the lectureItem property.
        this.mLectureItem = LectureItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lectureItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        switch (localFieldId) {
            case 0 :
                return onChangeLectureItemIsQuestionIdVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureItemIsQuestionIdVisible(androidx.databinding.ObservableBoolean LectureItemIsQuestionIdVisible, int fieldId) {
        // ObservableBoolean reports a value change with BR._all, so only that id marks the
        // background dirty.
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
        // Copies and clears the bits under the lock, so a change arriving during this pass is kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.LectureNotesKotlin lectureItem = mLectureItem;
        boolean lectureItemIsQuestionIdVisibleGet = false;
        int javaLangObjectNullableLectureItemIsQuestionIdVisibleGetColorBackgroundSimMobileLightColorBackgroundWhite = 0;

        // 0x7 covers a flag change, a new entry and a full invalidation. For example,
        // setLectureItem with a flag that is true leaves the bits at 0x2, so this test passes and
        // background_white is chosen.
        if ((dirtyFlags & 0x7L) != 0) {


                // read lectureItem.isQuestionIdVisible
                androidx.databinding.ObservableBoolean lectureItemIsQuestionIdVisible = null;
                // A null entry leaves the observable null, which clears slot 0 and keeps the flag
                // false, so sim_mobile_light is used.
                if (lectureItem != null) {
                    lectureItemIsQuestionIdVisible = lectureItem.isQuestionIdVisible();
                }
                // Moves slot 0's listener onto the current entry's flag, so an entry this row
                // previously showed stops triggering repaints.
                updateRegistration(0, lectureItemIsQuestionIdVisible);


                if (lectureItemIsQuestionIdVisible != null) {
                    // read lectureItem.isQuestionIdVisible.get()
                    lectureItemIsQuestionIdVisibleGet = lectureItemIsQuestionIdVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(lectureItemIsQuestionIdVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read lectureItem.isQuestionIdVisible.get() ? @color/background_white : @color/sim_mobile_light
                javaLangObjectNullableLectureItemIsQuestionIdVisibleGetColorBackgroundSimMobileLightColorBackgroundWhite = ((lectureItemIsQuestionIdVisibleGet) ? (getColorFromResource(userNotesListItemLayout, R.color.background_white)) : (getColorFromResource(userNotesListItemLayout, R.color.sim_mobile_light)));
        }
        // Converters.convertColorToDrawable wraps the color int in a ColorDrawable, and that
        // drawable replaces the row's background.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.userNotesListItemLayout, Converters.convertColorToDrawable(javaLangObjectNullableLectureItemIsQuestionIdVisibleGetColorBackgroundSimMobileLightColorBackgroundWhite));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureItem.isQuestionIdVisible()
        flag 1 (0x2L): lectureItem
        flag 2 (0x4L): null
        flag 3 (0x8L): lectureItem.isQuestionIdVisible().get() ? @color/background_white : @color/sim_mobile_light
        flag 4 (0x10L): lectureItem.isQuestionIdVisible().get() ? @color/background_white : @color/sim_mobile_light
    flag mapping end*/
}
