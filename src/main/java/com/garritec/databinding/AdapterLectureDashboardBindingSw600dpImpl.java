/*
 * Fills a set of row views (texts, visibility, colours and an expand chevron) from six variables:
 * a LectureSuperDivisionKotlin subject, a Lecture system, an index string and three Boolean flags
 * for LSE mode, orientation skills and lecture-only subscription. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind, and the two ObservableBoolean expanded flags
 * set bits 0x1 and 0x2 through onFieldChange. executeBindings then takes and clears both dirty
 * words under the lock, evaluates only the expressions whose input bits are set, and writes only
 * the views whose masks match. isLSE decides whether the shared texts, counts and expand state
 * come from the subject or from the system.
 */
package com.garritec.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.LectureDashBoardAdapterKotlinKt;
import com.garritec.adapters.SplitVideosLectureDashBoardAdapterKotlinKt;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Lecture;
import com.garritec.bean.LectureCounts;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.bean.QuestionModes;
import com.garritec.util.CommonUtils;

/**
 * Keeps three bound views in its own fields (mboundView0, mboundView6, mboundView14); every other
 * view reaches the superclass constructor, which gets null in the parameters for which no slot is
 * passed.
 */
public class AdapterLectureDashboardBindingSw600dpImpl extends AdapterLectureDashboardBinding  {

    /**
     * Null because mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 19 to 37 of the bindings array, for views located by id; slots 0
        // to 18 are the views located by their layout tags, which the constructor clears, and only
        // those receive values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_info_view, 19);
        sViewsWithIds.put(R.id.outlineHandoutLayout, 20);
        sViewsWithIds.put(R.id.short_cut_links, 21);
        sViewsWithIds.put(R.id.outline_link, 22);
        sViewsWithIds.put(R.id.handout_link, 23);
        sViewsWithIds.put(R.id.lecture_info_view, 24);
        sViewsWithIds.put(R.id.lecture_label, 25);
        sViewsWithIds.put(R.id.view_all_lectures, 26);
        sViewsWithIds.put(R.id.subject_video_progressbar, 27);
        sViewsWithIds.put(R.id.mcq_label, 28);
        sViewsWithIds.put(R.id.start_view, 29);
        sViewsWithIds.put(R.id.start_mcq_test, 30);
        sViewsWithIds.put(R.id.startTextView, 31);
        sViewsWithIds.put(R.id.mcq_stats_progressbar, 32);
        sViewsWithIds.put(R.id.tbs_label, 33);
        sViewsWithIds.put(R.id.start_tbs_test, 34);
        sViewsWithIds.put(R.id.tbs_stats_progressbar, 35);
        sViewsWithIds.put(R.id.start_essay_test, 36);
        sViewsWithIds.put(R.id.essay_stats_progressbar, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Gets the system's MCQ text from setMcqTextCFA and is GONE in LSE mode, the opposite of
     * totalMcqCount.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView14;
    /**
     * Shows either the handout or the key_concepts string, chosen by isOrientationSkills.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView6;

    /**
     * mapBindings fills a 38-slot array (indices 0 to 37) from root's tagged views and the ids in
     * sViewsWithIds; the private constructor then picks views out of it by index.
     */
    public AdapterLectureDashboardBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private AdapterLectureDashboardBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can listen to, matching local ids 0
        // and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (android.view.View) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , null
            , (android.widget.ProgressBar) bindings[27]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , null
            );
        // Each bound view's tag is cleared once mapBindings has located it, so these views keep no
        // layout tag after construction.
        this.childInfoView.setTag(null);
        this.dummyViewForAlignment.setTag(null);
        this.essayInfoView.setTag(null);
        this.expandCollapseChildView.setTag(null);
        this.indexTextView.setTag(null);
        this.lastViewed.setTag(null);
        this.lecturesCompletedCheck.setTag(null);
        this.lockTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mcqInfoView.setTag(null);
        this.newLectureIcon.setTag(null);
        this.superDivisionNameTextView.setTag(null);
        this.tbsInfoView.setTag(null);
        this.totalEssayCount.setTag(null);
        this.totalLecturesCount.setTag(null);
        this.totalMcqCount.setTag(null);
        this.totalTbsCount.setTag(null);
        // Stores this binding on root so lookups from the root view return it.
        setRootTag(root);
        // Schedules the first full bind; until this call both dirty words still hold their
        // all-ones start value, which invalidateAll replaces with 0x100.
        invalidateAll();
    }

    /**
     * Sets only the 0x100 bit and clears the second word. Every mask keyed on a variable (0x110,
     * 0x17f, 0x180, 0x154 and the others) includes 0x100, and the branch bits that later blocks
     * test are set from those, so this one bit re-evaluates every expression and rewrites every
     * bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work when any bit remains in either dirty word; both are read under the same
     * lock that the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false, changing nothing, for an id
     * this binding does not declare. A value of another type makes the cast throw
     * ClassCastException; null passes straight through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subject == variableId) {
            setSubject((LectureSuperDivisionKotlin) variable);
        }
        else if (BR.isLectureOnlySubscription == variableId) {
            setIsLectureOnlySubscription((Boolean) variable);
        }
        else if (BR.system == variableId) {
            setSystem((Lecture) variable);
        }
        else if (BR.index == variableId) {
            setIndex((String) variable);
        }
        else if (BR.isLSE == variableId) {
            setIsLSE((Boolean) variable);
        }
        else if (BR.isOrientationSkills == variableId) {
            setIsOrientationSkills((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners of the property, then request a rebind. Because the field write comes
     * before the locked block, a bind that later sees the bit also sees the new value. Bits:
     * subject 0x4, isLectureOnlySubscription 0x8, system 0x10, index 0x20, isLSE 0x40,
     * isOrientationSkills 0x80.
     */
    @Override
    public void setSubject(@Nullable LectureSuperDivisionKotlin Subject) {
        this.mSubject = Subject;
        // The listener on the subject's isExpanded flag moves to the new subject only when
        // executeBindings calls updateRegistration(0, ...).
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }
    @Override
    public void setIsLectureOnlySubscription(@Nullable Boolean IsLectureOnlySubscription) {
        this.mIsLectureOnlySubscription = IsLectureOnlySubscription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLectureOnlySubscription);
        super.requestRebind();
    }
    @Override
    public void setSystem(@Nullable Lecture System) {
        // The system's isExpanded listener (slot 1) is re-registered in executeBindings, and only
        // on the path where the row is not LSE and the subject is collapsed.
        this.mSystem = System;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.system);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable String Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Override
    public void setIsLSE(@Nullable Boolean IsLSE) {
        this.mIsLSE = IsLSE;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLSE);
        super.requestRebind();
    }
    @Override
    public void setIsOrientationSkills(@Nullable Boolean IsOrientationSkills) {
        this.mIsOrientationSkills = IsOrientationSkills;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isOrientationSkills);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the subject's isExpanded, 1 for
     * the system's; any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubjectIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSystemIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported under BR._all marks bit 0x1; ObservableBoolean.set reports its change
     * with that id, so each toggle lands here and returns true, while any other field id is
     * ignored.
     */
    private boolean onChangeSubjectIsExpanded(androidx.databinding.ObservableBoolean SubjectIsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the subject case, but marks bit 0x2 for the system's expanded flag.
     */
    private boolean onChangeSystemIsExpanded(androidx.databinding.ObservableBoolean SystemIsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Low bits of dirtyFlags record which inputs changed (0x1 and 0x2 the expanded observables,
     * 0x4 to 0x80 the six variables, 0x100 a full invalidation). Higher bits, and all of
     * dirtyFlags_1, are set during this call to record which side of each conditional was taken,
     * so later blocks fetch only values that will be shown. Block order matters: each block reads
     * bits set by the blocks above it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and zeroing both words in one locked step means a setter running during the bind
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Variables are copied to locals once, so the whole pass works on one consistent set even
        // if a setter changes a field meanwhile.
        LectureSuperDivisionKotlin subject = mSubject;
        Boolean isLectureOnlySubscription = mIsLectureOnlySubscription;
        Lecture system = mSystem;
        String index = mIndex;
        Boolean isLSE = mIsLSE;
        Boolean isOrientationSkills = mIsOrientationSkills;

        // the dirty bits select which expressions are re-evaluated and which views are updated
        int lockVisibility = 0;
        // Lock icon: for a null system or one not locked, lockVisibility is INVISIBLE, which keeps
        // its space in the layout; only a locked system shows it.
        if ((dirtyFlags & 0x110L) != 0) {
            boolean locked = false;
            if (system != null) {
                locked = system.isLocked();
            }
            if ((dirtyFlags & 0x110L) != 0) {
                dirtyFlags_1 |= locked ? 0x4L : 0x2L;
            }
            lockVisibility = locked ? View.VISIBLE : View.INVISIBLE;
        }

        DistinctCountKotlin systemTbs = null;
        boolean isLse = false;
        boolean notLse = false;
        int mboundView14Visibility = 0;
        int totalMcqCountVisibility = 0;
        String dummyAlignmentText = null;
        // isLSE drives most branches, and safeUnbox turns a null isLSE into false, so an unset
        // flag means the system path. Mask 0x17f is 0x100 plus bits 0x1 to 0x40, i.e. every input
        // except isOrientationSkills.
        if ((dirtyFlags & 0x17fL) != 0) {
            isLse = ViewDataBinding.safeUnbox(isLSE);
            if ((dirtyFlags & 0x154L) != 0) {
                // Chooses the source of the shared row texts: in LSE mode the subject's name,
                // completed count and last-viewed date (0x4000000000000000, 0x4000 and second-word
                // 0x10000), otherwise the system's (0x2000000000000000, 0x2000 and second-word
                // 0x8000).
                if (isLse) {
                        dirtyFlags |= 0x4000000000004000L;
                        dirtyFlags_1 |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000000000002000L;
                        dirtyFlags_1 |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x15cL) != 0) {
                dirtyFlags |= isLse ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                dirtyFlags |= isLse ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= isLse ? 0x14000000L : 0xa000000L;
            }
            if ((dirtyFlags & 0x157L) != 0) {
                dirtyFlags |= isLse ? 0x1000000000000L : 0x800000000000L;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                dirtyFlags |= isLse ? 0x100000000000000L : 0x80000000000000L;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                dirtyFlags_1 |= isLse ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x15cL) != 0) {
                // notLse gates every system-only value: the system's question modes, new-lecture
                // flag and expanded observable are requested only when the row is not in LSE mode.
                notLse = !isLse;
                if ((dirtyFlags & 0x14cL) != 0) {
                    dirtyFlags |= notLse ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x80000000158L) != 0) {
                    dirtyFlags |= notLse ? 0x400000000000L : 0x200000000000L;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= notLse ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x150L) != 0) {
                    if (notLse) {
                        dirtyFlags_1 |= 0x1L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                // This test can miss, because 0x200 is set further down once the subject's
                // expanded state is known; the block after subjectHasMcq repeats these steps for
                // that case.
                if ((dirtyFlags & 0x200L) != 0) {
                    dirtyFlags_1 |= notLse ? 0x1000L : 0x800L;
                }
                // mboundView14 is GONE in LSE mode and VISIBLE otherwise, the opposite of
                // totalMcqCount below.
                mboundView14Visibility = ((dirtyFlags & 0x140L) != 0 && !notLse) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                totalMcqCountVisibility = isLse ? View.VISIBLE : View.GONE;
                // dummyViewForAlignment gets the same "LSE " prefix that indexText gains in LSE
                // mode, e.g. "LSE 00:" beside an index shown as "LSE 3".
                dummyAlignmentText = isLse ? "LSE 00:" : "00:";
            }
        }

        String handoutLabel = null;
        // Label for mboundView6: the handout string when isOrientationSkills is true, the
        // key_concepts string when it is false or null.
        if ((dirtyFlags & 0x180L) != 0) {
            boolean orientationSkills = ViewDataBinding.safeUnbox(isOrientationSkills);
            if ((dirtyFlags & 0x180L) != 0) {
                dirtyFlags |= orientationSkills ? 0x40000L : 0x20000L;
            }
            Resources resources = mboundView6.getResources();
            handoutLabel = orientationSkills ? resources.getString(R.string.handout) : resources.getString(R.string.key_concepts);
        }

        String lastViewedDate = null;
        String completedLectureCount = null;
        QuestionModes subjectQuestionModes = null;
        String divisionName = null;
        boolean subjectExpanded = false;
        boolean subjectFinished = false;
        boolean subjectHasQuestionModes = false;
        // Subject values, each fetched only when its branch bit says the LSE side will use it;
        // subject.isExpanded() is also registered here as observable slot 0, so toggling it later
        // reaches onFieldChange.
        if ((dirtyFlags & 0x4101000000014000L) != 0 || (dirtyFlags_1 & 0x10000L) != 0) {
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                ObservableBoolean subjectIsExpanded = null;
                if (subject != null) {
                    subjectIsExpanded = subject.isExpanded();
                }
                // updateRegistration with null drops any listener on the previous subject's flag;
                // with a new flag it moves the listener there.
                updateRegistration(0, subjectIsExpanded);
                if (subjectIsExpanded != null) {
                    subjectExpanded = subjectIsExpanded.get();
                }
            }
            if ((dirtyFlags & 0x100000000000000L) != 0 && subject != null) {
                subjectFinished = subject.isFinished();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (subject != null) {
                    subjectQuestionModes = subject.getQuestionModes();
                }
                subjectHasQuestionModes = subjectQuestionModes != null;
            }
            if ((dirtyFlags & 0x4000000000000000L) != 0 && subject != null) {
                divisionName = subject.getSuperDivisionName();
            }
            if ((dirtyFlags & 0x4000L) != 0 || (dirtyFlags_1 & 0x10000L) != 0) {
                LectureCounts subjectLectureCounts = null;
                if (subject != null) {
                    subjectLectureCounts = subject.getLectureCounts();
                }
                if ((dirtyFlags_1 & 0x10000L) != 0 && subjectLectureCounts != null) {
                    lastViewedDate = subjectLectureCounts.getLastViewedLectureDate();
                }
                if ((dirtyFlags & 0x4000L) != 0 && subjectLectureCounts != null) {
                    completedLectureCount = subjectLectureCounts.getCompletedLectureCount();
                }
            }
        }

        String subDivisionName = null;
        Boolean systemNewLecture = null;
        boolean systemNewLectureNull = false;
        String systemLastViewedDate = null;
        String systemCompletedLectureCount = null;
        // System counterparts of the subject values above, fetched only for the non-LSE side;
        // systemNewLectureNull feeds the new-lecture icon, which is hidden when isNewLecture()
        // returns null.
        if ((dirtyFlags & 0x2000000000002000L) != 0 || (dirtyFlags_1 & 0x8200L) != 0) {
            if ((dirtyFlags & 0x2000000000000000L) != 0 && system != null) {
                subDivisionName = system.getSubDivisionName();
            }
            if ((dirtyFlags_1 & 0x200L) != 0) {
                if (system != null) {
                    systemNewLecture = system.isNewLecture();
                }
                systemNewLectureNull = systemNewLecture == null;
            }
            if ((dirtyFlags & 0x2000L) != 0 || (dirtyFlags_1 & 0x8000L) != 0) {
                LectureCounts systemLectureCounts = null;
                if (system != null) {
                    systemLectureCounts = system.getLectureCounts();
                }
                if ((dirtyFlags & 0x2000L) != 0 && systemLectureCounts != null) {
                    systemCompletedLectureCount = systemLectureCounts.getCompletedLectureCount();
                }
                if ((dirtyFlags_1 & 0x8000L) != 0 && systemLectureCounts != null) {
                    systemLastViewedDate = systemLectureCounts.getLastViewedLectureDate();
                }
            }
        }

        String lseIndex = null;
        // Built only on the LSE branch of indexText; string concatenation turns a null index into
        // "LSE null", and index "12" gives "LSE 12".
        if ((dirtyFlags & 0x600000L) != 0 && (dirtyFlags & 0x400000L) != 0) {
            lseIndex = "LSE " + index;
        }

        String divisionNameText = null;
        String lastViewedText = null;
        int lastViewedVisibility = 0;
        // Merges the two sources: outside LSE mode the system's values overwrite the subject
        // locals, so the four views below read one set. A null name gives ": null" and a null date
        // "Last viewed : null", but lastViewed is GONE whenever CommonUtils.isNullOrEmpty returns
        // true for the date.
        if ((dirtyFlags & 0x154L) != 0) {
            if (!isLse) {
                completedLectureCount = systemCompletedLectureCount;
                divisionName = subDivisionName;
                lastViewedDate = systemLastViewedDate;
            }
            divisionNameText = ": " + divisionName;
            boolean noLastViewed = CommonUtils.isNullOrEmpty(lastViewedDate);
            lastViewedText = "Last viewed : " + lastViewedDate;
            if ((dirtyFlags & 0x154L) != 0) {
                dirtyFlags |= noLastViewed ? 0x40000000000L : 0x20000000000L;
            }
            lastViewedVisibility = noLastViewed ? View.GONE : View.VISIBLE;
        }
        else {
            completedLectureCount = null;
        }

        // The subject's question modes count only in LSE mode; outside it the subject MCQ check is
        // skipped and bit 0x200000000000000 is set instead.
        if ((dirtyFlags & 0x15cL) != 0) {
            if (!isLse) {
                subjectHasQuestionModes = false;
            }
            if ((dirtyFlags & 0x15cL) != 0) {
                dirtyFlags |= subjectHasQuestionModes ? 0x400000000000000L : 0x200000000000000L;
            }
        }
        else {
            subjectHasQuestionModes = false;
        }

        String indexText = null;
        if ((dirtyFlags & 0x160L) != 0) {
            indexText = !isLse ? index : lseIndex;
        }

        // The expand state starts from the subject's flag in LSE mode; when that is false, bit
        // 0x200 is set so the system's flag is consulted, giving "subject expanded, or not LSE and
        // system expanded".
        if ((dirtyFlags & 0x157L) != 0) {
            if (!isLse) {
                subjectExpanded = false;
            }
            if ((dirtyFlags & 0x157L) != 0) {
                dirtyFlags |= subjectExpanded ? 0x400L : 0x200L;
            }
        }
        else {
            subjectExpanded = false;
        }

        int completedCheckVisibility = 0;
        // The completed check is VISIBLE only for an LSE row whose subject reports isFinished();
        // it is INVISIBLE otherwise, so the slot keeps its space.
        if ((dirtyFlags & 0x144L) != 0) {
            if (!isLse) {
                subjectFinished = false;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                dirtyFlags |= subjectFinished ? 0x4000000000L : 0x2000000000L;
            }
            completedCheckVisibility = subjectFinished ? View.VISIBLE : View.INVISIBLE;
        }

        int newLectureIconVisibility = 0;
        // New-lecture icon: GONE in LSE mode or when system.isNewLecture() returns null, VISIBLE
        // otherwise; its colour is decided further down.
        if ((dirtyFlags & 0x150L) != 0) {
            if (isLse) {
                systemNewLectureNull = true;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                dirtyFlags |= systemNewLectureNull ? 0x10000000000L : 0x8000000000L;
            }
            newLectureIconVisibility = systemNewLectureNull ? View.GONE : View.VISIBLE;
        }

        boolean subjectHasMcq = false;
        // subjectHasMcq is true only when the subject's MCQ count exists and its getTotalCount()
        // is not 0; a count of 0 is treated like a missing one.
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            DistinctCountKotlin subjectMcq = null;
            if (subjectQuestionModes != null) {
                subjectMcq = subjectQuestionModes.getMcq();
            }
            subjectHasMcq = subjectMcq != null && subjectMcq.getTotalCount() != 0;
        }

        // Repeats the notLse branch selection for the case where 0x200 was set after the earlier
        // block ran. It is also the only place notLse is computed when just an expanded flag
        // changed, since mask 0x15c excludes bits 0x1 and 0x2; without it the system's expanded
        // flag would not be read.
        if ((dirtyFlags & 0x200L) != 0) {
            notLse = !isLse;
            if ((dirtyFlags & 0x14cL) != 0) {
                dirtyFlags |= notLse ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x80000000158L) != 0) {
                dirtyFlags |= notLse ? 0x400000000000L : 0x200000000000L;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= notLse ? 0x10000000000000L : 0x8000000000000L;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (notLse) {
                    dirtyFlags_1 |= 0x1L;
                }
                else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags_1 |= notLse ? 0x1000L : 0x800L;
            }
        }

        if ((dirtyFlags & 0x15cL) != 0) {
            if (!subjectHasQuestionModes) {
                subjectHasMcq = false;
            }
            if ((dirtyFlags & 0x15cL) != 0) {
                dirtyFlags |= subjectHasMcq ? 0x100000000000L : 0x80000000000L;
            }
        }
        else {
            subjectHasMcq = false;
        }

        boolean subjectQuestionModesNull = false;
        // Bit 0x800000000 means the LSE side was taken for the essay check, so only then is the
        // subject's question modes object tested for null.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            subjectQuestionModesNull = subjectQuestionModes == null;
        }

        QuestionModes systemQuestionModes = null;
        boolean expanded = false;
        boolean systemNewLectureNotNull = false;
        boolean systemHasQuestionModes = false;
        // System values needed only on the non-LSE side: whether isNewLecture() is non-null,
        // whether question modes exist, and the system's expanded flag, which is registered as
        // observable slot 1 so a toggle reaches onFieldChange.
        if ((dirtyFlags & 0x400000000000L) != 0 || (dirtyFlags_1 & 0x1001L) != 0) {
            if ((dirtyFlags_1 & 0x1L) != 0) {
                if (system != null) {
                    systemNewLecture = system.isNewLecture();
                }
                systemNewLectureNotNull = systemNewLecture != null;
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (system != null) {
                    systemQuestionModes = system.getQuestionModes();
                }
                systemHasQuestionModes = systemQuestionModes != null;
            }
            if ((dirtyFlags_1 & 0x1000L) != 0) {
                ObservableBoolean systemIsExpanded = null;
                if (system != null) {
                    systemIsExpanded = system.isExpanded();
                }
                updateRegistration(1, systemIsExpanded);
                if (systemIsExpanded != null) {
                    expanded = systemIsExpanded.get();
                }
            }
        }

        // Outside LSE mode the subject's question modes are treated as missing, which later hides
        // the essay info.
        if ((dirtyFlags & 0x14cL) != 0) {
            if (notLse) {
                subjectQuestionModesNull = true;
            }
            if ((dirtyFlags & 0x14cL) != 0) {
                dirtyFlags |= subjectQuestionModesNull ? 0x400000000L : 0x200000000L;
            }
        }
        else {
            subjectQuestionModesNull = false;
        }

        // In LSE mode the system's question modes are ignored, which later rules out both the
        // system MCQ and TBS info.
        if ((dirtyFlags & 0x80000000158L) != 0) {
            if (!notLse) {
                systemHasQuestionModes = false;
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                dirtyFlags |= systemHasQuestionModes ? 0x4000000000000L : 0x2000000000000L;
            }
            if ((dirtyFlags & 0x158L) != 0) {
                dirtyFlags_1 |= systemHasQuestionModes ? 0x40L : 0x20L;
            }
        }
        else {
            systemHasQuestionModes = false;
        }

        if ((dirtyFlags & 0x150L) != 0) {
            if (!notLse) {
                systemNewLectureNotNull = false;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                dirtyFlags |= systemNewLectureNotNull ? 0x1000000000000000L : 0x800000000000000L;
            }
        }
        else {
            systemNewLectureNotNull = false;
        }

        // expanded keeps the system's flag only when the 0x200 path ran and the row is not LSE; in
        // every other case it is false before the subject's flag is merged in.
        if ((dirtyFlags & 0x200L) == 0 || !notLse) {
            expanded = false;
        }

        String chevronText = null;
        int childInfoVisibility = 0;
        // Final expand state is the subject's flag in LSE mode or the system's flag otherwise.
        // Example: isLSE true with the subject expanded gives the chevron-up string and a VISIBLE
        // childInfoView; isLSE false with the system collapsed gives chevron-down and GONE.
        if ((dirtyFlags & 0x157L) != 0) {
            if (subjectExpanded) {
                expanded = true;
            }
            if ((dirtyFlags & 0x157L) != 0) {
                if (expanded) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags_1 |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags_1 |= 0x80000L;
                }
            }
            chevronText = expandCollapseChildView.getResources().getString(expanded ? R.string.fa_chevron_up : R.string.fa_chevron_down);
            childInfoVisibility = expanded ? View.VISIBLE : View.GONE;
        }

        boolean subjectWcNull = false;
        DistinctCountKotlin subjectWc = null;
        // Reads the subject's getWc() count only when the subject has question modes on the LSE
        // side.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            if (subjectQuestionModes != null) {
                subjectWc = subjectQuestionModes.getWc();
            }
            subjectWcNull = subjectWc == null;
        }

        boolean systemHasTbs = false;
        boolean systemIsNewLecture = false;
        boolean systemHasMcq = false;
        // System MCQ and TBS checks and the unboxed new-lecture flag, each computed only when its
        // branch bit is set; safeUnbox maps a null isNewLecture() to false.
        if ((dirtyFlags & 0x1004000000000000L) != 0 || (dirtyFlags_1 & 0x40L) != 0) {
            if ((dirtyFlags & 0x1000000000000000L) != 0) {
                systemIsNewLecture = ViewDataBinding.safeUnbox(system != null ? system.isNewLecture() : systemNewLecture);
            }
            if ((dirtyFlags & 0x4000000000000L) != 0 || (dirtyFlags_1 & 0x40L) != 0) {
                if (system != null) {
                    systemQuestionModes = system.getQuestionModes();
                }
                if ((dirtyFlags & 0x4000000000000L) != 0) {
                    DistinctCountKotlin systemMcq = null;
                    if (systemQuestionModes != null) {
                        systemMcq = systemQuestionModes.getMcq();
                    }
                    systemHasMcq = systemMcq != null && systemMcq.getTotalCount() != 0;
                }
                if ((dirtyFlags_1 & 0x40L) != 0) {
                    if (systemQuestionModes != null) {
                        systemTbs = systemQuestionModes.getTbs();
                    }
                    systemHasTbs = systemTbs != null;
                }
            }
        }

        // The essay row counts as having no getWc() object when the row is non-LSE or the subject
        // has no question modes; only when that object exists is its emptiness checked, via
        // second-word bit 0x80.
        if ((dirtyFlags & 0x14cL) != 0) {
            if (subjectQuestionModesNull) {
                subjectWcNull = true;
            }
            if ((dirtyFlags & 0x14cL) != 0) {
                dirtyFlags_1 |= subjectWcNull ? 0x100L : 0x80L;
            }
        }
        else {
            subjectWcNull = false;
        }

        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (!systemHasQuestionModes) {
                systemHasMcq = false;
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                dirtyFlags |= systemHasMcq ? 0x100000000L : 0x80000000L;
            }
        }
        else {
            systemHasMcq = false;
        }

        int newLectureIconColor = 0;
        // Colour of the new-lecture icon: light_yellow_e6ba00 when isNewLecture() is true,
        // blue_0079d2 when it is false or null.
        if ((dirtyFlags & 0x150L) != 0) {
            if (!systemNewLectureNotNull) {
                systemIsNewLecture = false;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                dirtyFlags_1 |= systemIsNewLecture ? 0x10L : 0x8L;
            }
            newLectureIconColor = getColorFromResource(newLectureIcon, systemIsNewLecture ? R.color.light_yellow_e6ba00 : R.color.blue_0079d2);
        }

        if ((dirtyFlags & 0x158L) != 0) {
            if (!systemHasQuestionModes) {
                systemHasTbs = false;
            }
            if ((dirtyFlags & 0x158L) != 0) {
                dirtyFlags |= systemHasTbs ? 0x100000L : 0x80000L;
            }
        }
        else {
            systemHasTbs = false;
        }

        boolean subjectWcEmpty = false;
        // subjectWcEmpty is true for a missing getWc() count or one whose getTotalCount() is 0.
        if ((dirtyFlags_1 & 0x80L) != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            if (subjectQuestionModes != null) {
                subjectWc = subjectQuestionModes.getWc();
            }
            subjectWcEmpty = subjectWc == null || subjectWc.getTotalCount() == 0;
            if ((dirtyFlags_1 & 0x80L) != 0) {
                dirtyFlags |= subjectWcEmpty ? 0x40000000000000L : 0x20000000000000L;
            }
        }

        boolean notLectureOnly = false;
        // safeUnbox maps a null isLectureOnlySubscription to false, so an unset flag counts as a
        // full subscription here.
        if ((dirtyFlags & 0x100000000L) != 0) {
            notLectureOnly = !ViewDataBinding.safeUnbox(isLectureOnlySubscription);
        }

        boolean systemTbsNotEmpty = false;
        if ((dirtyFlags & 0x100000L) != 0) {
            if (system != null) {
                systemQuestionModes = system.getQuestionModes();
            }
            if (systemQuestionModes != null) {
                systemTbs = systemQuestionModes.getTbs();
            }
            // systemTbsNotEmpty needs a TBS count object whose getTotalCount() is not 0.
            systemTbsNotEmpty = systemTbs != null && systemTbs.getTotalCount() != 0;
        }

        if ((dirtyFlags & 0x158L) != 0) {
            if (!systemHasTbs) {
                systemTbsNotEmpty = false;
            }
            if ((dirtyFlags & 0x158L) != 0) {
                dirtyFlags_1 |= systemTbsNotEmpty ? 0x40000L : 0x20000L;
            }
        }
        else {
            systemTbsNotEmpty = false;
        }

        boolean showMcqInfo = false;
        // MCQ info: non-LSE rows need a non-zero system MCQ count and a subscription that is not
        // lecture-only, while LSE rows need only a non-zero subject MCQ count, without consulting
        // the subscription flag. Example: isLSE false, MCQ total 5, isLectureOnlySubscription true
        // gives GONE.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            showMcqInfo = systemHasMcq ? notLectureOnly : false;
        }
        int mcqInfoVisibility = 0;
        if ((dirtyFlags & 0x15cL) != 0) {
            if (subjectHasMcq) {
                showMcqInfo = true;
            }
            if ((dirtyFlags & 0x15cL) != 0) {
                dirtyFlags_1 |= showMcqInfo ? 0x4000L : 0x2000L;
            }
            mcqInfoVisibility = showMcqInfo ? View.VISIBLE : View.GONE;
        }

        boolean hideEssayInfo = true;
        if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags_1 & 0x40000L) != 0) {
            // Recomputed because the earlier value was set only on the system-MCQ branch, and both
            // the essay and TBS decisions below need it.
            notLectureOnly = !ViewDataBinding.safeUnbox(isLectureOnlySubscription);
        }
        // Must be read before the TBS step below overwrites notLectureOnly; true only when the
        // subject's getWc() count is empty and the subscription is not lecture-only.
        boolean essayEmptyForFullSubscription = (dirtyFlags_1 & 0x80L) != 0 && subjectWcEmpty ? notLectureOnly : false;

        int tbsInfoVisibility = 0;
        // TBS info is VISIBLE only for a non-LSE row whose system TBS count is non-zero and whose
        // subscription is not lecture-only; notLectureOnly is overwritten to hold that combined
        // result.
        if ((dirtyFlags & 0x158L) != 0) {
            if (!systemTbsNotEmpty) {
                notLectureOnly = false;
            }
            if ((dirtyFlags & 0x158L) != 0) {
                dirtyFlags |= notLectureOnly ? 0x1000L : 0x800L;
            }
            tbsInfoVisibility = notLectureOnly ? View.VISIBLE : View.GONE;
        }

        int essayInfoVisibility = 0;
        // Essay info defaults to hidden; with a getWc() count present it is hidden only when that
        // count is empty and the subscription is not lecture-only. Example: an LSE row with
        // getWc() total 0 and isLectureOnlySubscription true gives VISIBLE, and with false gives
        // GONE.
        if ((dirtyFlags & 0x14cL) != 0) {
            if (!subjectWcNull) {
                hideEssayInfo = essayEmptyForFullSubscription;
            }
            if ((dirtyFlags & 0x14cL) != 0) {
                dirtyFlags |= hideEssayInfo ? 0x40000000L : 0x20000000L;
            }
            essayInfoVisibility = hideEssayInfo ? View.GONE : View.VISIBLE;
        }

        // View writes, each guarded by the mask of inputs its value depends on, so a change
        // touches only the views that read it. Example: setIndex alone sets 0x20, which matches
        // only 0x160 here and rewrites only indexTextView.
        if ((dirtyFlags & 0x157L) != 0) {
            this.childInfoView.setVisibility(childInfoVisibility);
            TextViewBindingAdapter.setText(this.expandCollapseChildView, chevronText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.dummyViewForAlignment, dummyAlignmentText);
            this.mboundView14.setVisibility(mboundView14Visibility);
            this.totalMcqCount.setVisibility(totalMcqCountVisibility);
        }
        if ((dirtyFlags & 0x14cL) != 0) {
            this.essayInfoView.setVisibility(essayInfoVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.indexTextView, indexText);
        }
        if ((dirtyFlags & 0x154L) != 0) {
            TextViewBindingAdapter.setText(this.lastViewed, lastViewedText);
            this.lastViewed.setVisibility(lastViewedVisibility);
            TextViewBindingAdapter.setText(this.superDivisionNameTextView, divisionNameText);
            TextViewBindingAdapter.setText(this.totalLecturesCount, completedLectureCount);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.lecturesCompletedCheck.setVisibility(completedCheckVisibility);
        }
        // The system's MCQ and TBS texts are rewritten whenever system changes, in either mode and
        // with a null system passed as is; the visibility values above decide whether mboundView14
        // shows.
        if ((dirtyFlags & 0x110L) != 0) {
            this.lockTV.setVisibility(lockVisibility);
            SplitVideosLectureDashBoardAdapterKotlinKt.setMcqTextCFA(this.mboundView14, system);
            SplitVideosLectureDashBoardAdapterKotlinKt.setTbsText(this.totalTbsCount, system);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, handoutLabel);
        }
        if ((dirtyFlags & 0x15cL) != 0) {
            this.mcqInfoView.setVisibility(mcqInfoVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.newLectureIcon.setTextColor(newLectureIconColor);
            this.newLectureIcon.setVisibility(newLectureIconVisibility);
        }
        if ((dirtyFlags & 0x158L) != 0) {
            this.tbsInfoView.setVisibility(tbsInfoVisibility);
        }
        // The subject's getWc() and MCQ texts are rewritten on every subject change, in both
        // modes; totalMcqCount's visibility is set separately under mask 0x140.
        if ((dirtyFlags & 0x104L) != 0) {
            LectureDashBoardAdapterKotlinKt.setWcText(this.totalEssayCount, subject);
            LectureDashBoardAdapterKotlinKt.setMcqText(this.totalMcqCount, subject);
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, but the constructor's invalidateAll resets them to 0x100
     * before any bind; two longs are needed because the branch bits run past 64.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
}
