/*
 * Keeps a chapter list row in step with three values: a chapter title, a division name and a
 * LectureSuperDivisionKotlin whose newLecturesTag drives an icon. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object's lock, then updates only the views whose inputs changed. invalidateAll
 * sets the one bit that every mask tests, so the first pass after construction fills all bound
 * views. Values arrive either through the typed setters or through setVariable with a BR id.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class SelectChapterItemBindingImpl extends SelectChapterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings is given null for them.
        sIncludes = null;
        // Views that have an id but no binding tag are put in slots 5 to 8 of the bindings array;
        // slots 0 to 4 are the tagged views that mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chapterLayout, 5);
        sViewsWithIds.put(R.id.chapterStatusView, 6);
        sViewsWithIds.put(R.id.chapterNameTV, 7);
        sViewsWithIds.put(R.id.statusImageView, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;

    /**
     * 9 is the size of the bindings array, one slot for each view index from 0 to 8 used in the
     * constructor below.
     */
    public SelectChapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SelectChapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable objects this binding listens to, which is why
        // onFieldChange has nothing to handle. Each cast must match the view type in the layout,
        // or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.newLectureIcon.setTag(null);
        this.subjectNameTV.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every bound view; the all-ones
        // start value of mDirtyFlags is replaced by the single 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the bit that every mask tested in executeBindings contains (0xa,
                // 0xc, 0x9), so this one bit forces every view update.
                mDirtyFlags = 0x8L;
        }
        // Schedules an executeBindings pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, means the views may be stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a BR id this layout has no variable for, so a caller can tell the
        // value was ignored; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.lectureDivisionName == variableId) {
            setLectureDivisionName((java.lang.String) variable);
        }
        else if (BR.lectureSuperDivision == variableId) {
            setLectureSuperDivision((com.garritec.bean.LectureSuperDivisionKotlin) variable);
        }
        else if (BR.chapterTitle == variableId) {
            setChapterTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLectureDivisionName(@Nullable java.lang.String LectureDivisionName) {
        // The field is written before the bit is set, so the pass that sees bit 0x1 reads the new
        // string.
        this.mLectureDivisionName = LectureDivisionName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lectureDivisionName);
        super.requestRebind();
    }
    @Override
    public void setLectureSuperDivision(@Nullable com.garritec.bean.LectureSuperDivisionKotlin LectureSuperDivision) {
        this.mLectureSuperDivision = LectureSuperDivision;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lectureSuperDivision);
        super.requestRebind();
    }
    @Override
    public void setChapterTitle(@Nullable java.lang.String ChapterTitle) {
        // Bit 0x4 appears only in mask 0xc, so a new title refreshes the two title views,
        // mboundView1 and subjectNameTV, and leaves the icon and division text alone.
        this.mChapterTitle = ChapterTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.chapterTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers no observable fields, so no field change
        // can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty bits and resets them under the same lock the setters use.
        // A setter running during this pass adds its bit for the next pass instead of having it
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same values.
        java.lang.String lectureDivisionName = mLectureDivisionName;
        com.garritec.bean.LectureSuperDivisionKotlin lectureSuperDivision = mLectureSuperDivision;
        java.lang.String chapterTitle = mChapterTitle;
        int lectureSuperDivisionNewLecturesTagNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean lectureSuperDivisionNewLecturesTag = null;
        int lectureSuperDivisionNewLecturesTagColorLightYellowE6ba00ColorBlue0079d2 = 0;
        boolean lectureSuperDivisionNewLecturesTagTrue = false;
        boolean lectureSuperDivisionNewLecturesTagNull = false;

        // 0xa is the lectureSuperDivision bit 0x2 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



            // A null division leaves the tag null, which later gives an invisible icon colored
            // blue.
            if (lectureSuperDivision != null) {
                // read lectureSuperDivision.newLecturesTag
                lectureSuperDivisionNewLecturesTag = lectureSuperDivision.isNewLecturesTag();
            }


            if(lectureSuperDivisionNewLecturesTag == null) {
                lectureSuperDivisionNewLecturesTagNull = true;
            }
            // Only the Boolean.TRUE instance counts as true, so false and null both select blue,
            // while only null hides the icon. Example: tag TRUE gives VISIBLE and
            // light_yellow_e6ba00, tag false gives VISIBLE and blue_0079d2, tag null gives
            // INVISIBLE and blue_0079d2.
            lectureSuperDivisionNewLecturesTagTrue = lectureSuperDivisionNewLecturesTag == java.lang.Boolean.TRUE;
            // Bits 0x10 to 0x80 record which branch of each choice was taken, as listed in the
            // flag mapping below.
            if(dirtyFlags != 0) {
                if(lectureSuperDivisionNewLecturesTagNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(lectureSuperDivisionNewLecturesTagTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                if(lectureSuperDivisionNewLecturesTagNull) {
                    lectureSuperDivisionNewLecturesTagNullViewINVISIBLEViewVISIBLE = View.INVISIBLE;
                } else {
                    lectureSuperDivisionNewLecturesTagNullViewINVISIBLEViewVISIBLE = View.VISIBLE;
                }
            // getColorFromResource resolves the color id through newLectureIcon's context.
            lectureSuperDivisionNewLecturesTagColorLightYellowE6ba00ColorBlue0079d2 = getColorFromResource(newLectureIcon, lectureSuperDivisionNewLecturesTagTrue ? R.color.light_yellow_e6ba00 : R.color.blue_0079d2);
        }
        // 0xc is the chapterTitle bit 0x4 or the invalidate bit 0x8; the same title text feeds two
        // views.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chapterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectNameTV, chapterTitle);
        }
        // 0x9 is the lectureDivisionName bit 0x1 or the invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lectureDivisionName);
        }
        // The color and visibility used here are computed only under this same 0xa test, so they
        // are never applied while still holding their 0 defaults.
        if ((dirtyFlags & 0xaL) != 0) {

            this.newLectureIcon.setTextColor(lectureSuperDivisionNewLecturesTagColorLightYellowE6ba00ColorBlue0079d2);
            this.newLectureIcon.setVisibility(lectureSuperDivisionNewLecturesTagNullViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureDivisionName
        flag 1 (0x2L): lectureSuperDivision
        flag 2 (0x4L): chapterTitle
        flag 3 (0x8L): null
        flag 4 (0x10L): lectureSuperDivision.newLecturesTag == null ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): lectureSuperDivision.newLecturesTag == null ? View.INVISIBLE : View.VISIBLE
        flag 6 (0x40L): lectureSuperDivision.newLecturesTag ? @color/light_yellow_e6ba00 : @color/blue_0079d2
        flag 7 (0x80L): lectureSuperDivision.newLecturesTag ? @color/light_yellow_e6ba00 : @color/blue_0079d2
    flag mapping end*/
}
