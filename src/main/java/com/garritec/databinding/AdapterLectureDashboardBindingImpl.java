/*
 * Binds one lecture-dashboard row. Six variables come in through the typed setters or setVariable:
 * a subject, a system lecture, an index string and three Boolean switches. Each setter marks a bit
 * in mDirtyFlags and asks for a rebind, and executeBindings later turns the dirty bits into texts,
 * colours and visibilities on the row's views. The isLSE switch decides whether the row shows the
 * subject's data or the system's data. Two ObservableBoolean expansion flags, one on the subject
 * and one on the system, are watched through registration slots 0 and 1, so toggling them also
 * marks dirty bits. The setters, the field listeners and executeBindings touch mDirtyFlags only
 * inside synchronized(this).
 */
package com.garritec.databinding;

import android.view.View;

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
 * Keeps the last value given for each variable in mSubject, mSystem and the other m-fields. Which
 * of them changed since the last pass is kept only as bits, so executeBindings recomputes just the
 * views whose masks meet those bits.
 */
public class AdapterLectureDashboardBindingImpl extends AdapterLectureDashboardBinding {

    /**
     * No included layouts are handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view resource ids to slots of the bindings array. mapBindings puts each of these 19
        // views at the given index, so slots 19 through 37 come from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_info_view, 19);
        sViewsWithIds.put(R.id.dummy_view_for_alignment, 20);
        sViewsWithIds.put(R.id.subject_stats_parent_layout, 21);
        sViewsWithIds.put(R.id.lecture_info_view, 22);
        sViewsWithIds.put(R.id.lecture_label, 23);
        sViewsWithIds.put(R.id.view_all_lectures, 24);
        sViewsWithIds.put(R.id.subject_video_progressbar, 25);
        sViewsWithIds.put(R.id.mcq_label, 26);
        sViewsWithIds.put(R.id.start_mcq_test, 27);
        sViewsWithIds.put(R.id.mcq_stats_progressbar, 28);
        sViewsWithIds.put(R.id.tbs_label, 29);
        sViewsWithIds.put(R.id.start_tbs_test, 30);
        sViewsWithIds.put(R.id.tbs_stats_progressbar, 31);
        sViewsWithIds.put(R.id.wc_label, 32);
        sViewsWithIds.put(R.id.start_essay_test, 33);
        sViewsWithIds.put(R.id.essay_stats_progressbar, 34);
        sViewsWithIds.put(R.id.short_cut_links, 35);
        sViewsWithIds.put(R.id.outline_link, 36);
        sViewsWithIds.put(R.id.handout_link, 37);
    }
    /**
     * Bits 0x1 and 0x2 are the subject and system expansion observables. Bits 0x4 to 0x80 belong
     * to the six setters, in the order subject, isLectureOnlySubscription, system, index, isLSE
     * and isOrientationSkills. Bit 0x100 means a full invalidation. Higher bits are only set on
     * the local copy inside executeBindings. The -1 start value is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second bit word, which only holds branch bits derived locally in executeBindings. No setter
     * or listener writes to it, and invalidateAll resets it to zero.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView13;
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView18;
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root view tree into a 38-entry array, indices 0 to 37, using
     * sViewsWithIds for the id-mapped views, and hands that array to the private constructor.
     */
    public AdapterLectureDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private AdapterLectureDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observable registration slots, which matches
        // slots 0 and 1 used for the two isExpanded flags. The null arguments leave those
        // base-class view fields null.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[34]
                , null
                , (android.widget.LinearLayout) bindings[37]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
                , null
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
                , (android.widget.ImageView) bindings[28]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
                , null
                , (android.widget.LinearLayout) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[35]
                , (android.view.View) bindings[33]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
                , (android.view.View) bindings[30]
                , null
                , null
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.ProgressBar) bindings[25]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
                , (android.widget.ImageView) bindings[31]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
        );
        // Clears the tags on every bound view once mapping is done, so the views no longer carry
        // the tag values mapBindings read.
        this.childInfoView.setTag(null);
        this.essayInfoView.setTag(null);
        this.indexTextView.setTag(null);
        this.lastViewed.setTag(null);
        this.lecturesCompletedCheck.setTag(null);
        this.lockTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mcqInfoView.setTag(null);
        this.newLectureIcon.setTag(null);
        this.superDivisionName.setTag(null);
        this.superDivisionNameTextView.setTag(null);
        this.tbsInfoView.setTag(null);
        this.totalEssayCount.setTag(null);
        this.totalLecturesCount.setTag(null);
        this.totalMcqCount.setTag(null);
        this.totalTbsCount.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.subject == variableId) {
            setSubject((com.garritec.bean.LectureSuperDivisionKotlin) variable);
        }
        else if (BR.isLectureOnlySubscription == variableId) {
            setIsLectureOnlySubscription((Boolean) variable);
        }
        else if (BR.system == variableId) {
            setSystem((com.garritec.bean.Lecture) variable);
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

    @Override
    public void setSubject(com.garritec.bean.LectureSuperDivisionKotlin Subject) {
        this.mSubject = Subject;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subject);
        super.requestRebind();
    }
    @Override
    public void setIsLectureOnlySubscription(Boolean IsLectureOnlySubscription) {
        this.mIsLectureOnlySubscription = IsLectureOnlySubscription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLectureOnlySubscription);
        super.requestRebind();
    }
    @Override
    public void setSystem(com.garritec.bean.Lecture System) {
        this.mSystem = System;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.system);
        super.requestRebind();
    }
    @Override
    public void setIndex(String Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Override
    public void setIsLSE(Boolean IsLSE) {
        this.mIsLSE = IsLSE;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLSE);
        super.requestRebind();
    }
    @Override
    public void setIsOrientationSkills(Boolean IsOrientationSkills) {
        this.mIsOrientationSkills = IsOrientationSkills;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isOrientationSkills);
        super.requestRebind();
    }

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
     * Only a change reported as BR._all counts, and that is what ObservableBoolean.set sends. It
     * marks bit 0x1, which is part of mask 0x157 that drives childInfoView.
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
     * Same as the subject case, but marks bit 0x2. That bit is also inside mask 0x157, so a system
     * toggle recomputes childInfoView.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Snapshots and zeroes both words under the lock. A setter that runs after this point
        // leaves its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads each variable once into a local, so the whole pass works from one set of values
        // even if a setter stores a new one meanwhile.
        LectureSuperDivisionKotlin subject = mSubject;
        Boolean isLectureOnlySubscription = mIsLectureOnlySubscription;
        Lecture system = mSystem;
        String index = mIndex;
        Boolean isLSE = mIsLSE;
        Boolean isOrientationSkills = mIsOrientationSkills;

        String subjectSuperDivisionName;
        // Mask 0x104 means the subject changed or a full invalidation. A null subject leaves the
        // heading text null.
        if ((dirtyFlags & 0x104L) != 0 && subject != null) {
            // read subject.superDivisionName
            subjectSuperDivisionName = subject.getSuperDivisionName();
        } else {
            subjectSuperDivisionName = null;
        }

        String lseIndexText;
        String systemTitleText;
        int lockVisibility;
        // Mask 0x130 covers system, index and full invalidation. Java string concatenation writes
        // null as "null", so index "1" with a null system gives "1 null", and a null index with
        // sub-division "Intro" gives "null Intro".
        if ((dirtyFlags & 0x130L) != 0) {
            String subDivisionName = system != null ? system.getSubDivisionName() : null;
            String indexPrefix = index + " ";
            systemTitleText = indexPrefix + subDivisionName;
            // Lock label is VISIBLE (0) when system.isLocked() is true and INVISIBLE (4)
            // otherwise, so its space stays reserved. A null system counts as unlocked.
            long lockFlags = dirtyFlags & 0x110L;
            if (lockFlags != 0) {
                boolean locked;
                if (system != null) {
                    locked = system.isLocked();
                } else {
                    locked = false;
                }
                if (lockFlags != 0) {
                    dirtyFlags |= locked ? 1152921504606846976L : 576460752303423488L;
                }
                if (!locked) {
                    lockVisibility = 4;
                } else {
                    lockVisibility = 0;
                }
            } else {
                lockVisibility = 0;
            }
            // Only an index change or a full invalidation (0x120) rebuilds this label; index "3"
            // gives "LSE 3".
            if ((dirtyFlags & 0x120L) != 0) {
                lseIndexText = "LSE " + index;
            } else {
                lseIndexText = null;
            }
        } else {
            systemTitleText = null;
            lockVisibility = 0;
            lseIndexText = null;
        }

        boolean lse;
        int superDivisionNameVisibility;
        boolean notLse;
        int mcqTextVisibility;
        int lseOnlyVisibility;
        // Mask 0x15f is every variable bit except index and orientation. safeUnbox turns a null
        // isLSE into false, so a row without the switch is treated as non-LSE. The branch bits
        // ORed here mark in advance which later lookups must run: subject data when LSE, system
        // data when not.
        if ((dirtyFlags & 0x15fL) != 0) {
            lse = ViewDataBinding.safeUnbox(isLSE);
            if ((dirtyFlags & 0x154L) != 0) {
                if (lse) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags1 |= 0x400L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags1 |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x15cL) != 0) {
                dirtyFlags |= lse ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= lse ? 1099515822080L : 549757911040L;
            }
            if ((dirtyFlags & 0x157L) != 0) {
                dirtyFlags |= lse ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                dirtyFlags |= lse ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                dirtyFlags1 |= lse ? 16L : 8L;
            }
            if ((dirtyFlags & 0x15cL) != 0) {
                // notLse is computed only under mask 0x15c; otherwise it stays false until the
                // repeat step further down, which runs when bit 0x200 is set.
                notLse = !lse;
                if ((dirtyFlags & 0x14cL) != 0) {
                    if (notLse) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x158L) != 0 || (dirtyFlags1 & 0x80L) != 0) {
                    if (notLse) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    dirtyFlags |= notLse ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x150L) != 0) {
                    dirtyFlags |= notLse ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (notLse) {
                        dirtyFlags1 |= 0x40L;
                    } else {
                        dirtyFlags1 |= 0x20L;
                    }
                }
                // The MCQ text in mboundView13 is GONE (8) for LSE rows and VISIBLE (0) otherwise;
                // for example, isLSE true under mask 0x140 gives 8.
                if ((dirtyFlags & 0x140L) != 0 && !notLse) {
                    mcqTextVisibility = 8;
                } else {
                    mcqTextVisibility = 0;
                }
            } else {
                notLse = false;
                mcqTextVisibility = 0;
            }
            // LSE rows hide superDivisionName (the index title) and show mboundView2 and
            // totalMcqCount; non-LSE rows get the reverse.
            if ((dirtyFlags & 0x140L) != 0) {
                superDivisionNameVisibility = lse ? 8 : 0;
                lseOnlyVisibility = lse ? 0 : 8;
            } else {
                superDivisionNameVisibility = 0;
                lseOnlyVisibility = 0;
            }
        } else {
            lse = false;
            superDivisionNameVisibility = 0;
            lseOnlyVisibility = 0;
            mcqTextVisibility = 0;
            notLse = false;
        }

        // An orientation change or a full invalidation picks the label of mboundView18. It is the
        // handout string when isOrientationSkills unboxes to true and the key-concepts string
        // otherwise, with a null Boolean counting as false.
        long orientationFlags = dirtyFlags & 0x180L;
        String keyConceptsText;
        if (orientationFlags != 0) {
            boolean orientationSkills = ViewDataBinding.safeUnbox(isOrientationSkills);
            if (orientationFlags != 0) {
                dirtyFlags |= orientationSkills ? 68719476736L : 34359738368L;
            }
            if (orientationSkills) {
                // read Handout
                keyConceptsText = mboundView18.getResources().getString(R.string.handout);
            } else {
                // read Key Concepts
                keyConceptsText = mboundView18.getResources().getString(R.string.key_concepts);
            }
        } else {
            keyConceptsText = null;
        }

        boolean subjectFinished;
        QuestionModes subjectQuestionModes;
        boolean hasSubjectQuestionModes;
        String lastViewedDate;
        boolean subjectExpanded;
        String completedCount;
        // The subject-side reads run only when an earlier branch bit asked for them. Bits 0x4000
        // and 0x10000 in the first word, and 0x400 in the second, are set only for LSE rows. The
        // expanded and finished reads likewise wait on bits chosen in the isLSE block.
        if ((dirtyFlags & 0x4040000014000L) == 0 && (dirtyFlags1 & 0x400L) == 0) {
            subjectExpanded = false;
            subjectFinished = false;
            subjectQuestionModes = null;
            hasSubjectQuestionModes = false;
            completedCount = null;
            lastViewedDate = null;
        } else {
            if ((dirtyFlags & 0x40000000000L) != 0) {
                ObservableBoolean subjectIsExpanded;
                if (subject != null) {
                    subjectIsExpanded = subject.isExpanded();
                } else {
                    subjectIsExpanded = null;
                }
                // updateRegistration(0, ...) moves the listener to the current subject's
                // isExpanded flag, or drops it when that flag is null. A later toggle then reaches
                // onChangeSubjectIsExpanded and sets bit 0x1.
                updateRegistration(0, subjectIsExpanded);
                if (subjectIsExpanded != null) {
                    subjectExpanded = subjectIsExpanded.get();
                } else {
                    subjectExpanded = false;
                }
            } else {
                subjectExpanded = false;
            }
            if ((dirtyFlags & 0x4000000000000L) != 0 && subject != null) {
                subjectFinished = subject.isFinished();
            } else {
                subjectFinished = false;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (subject != null) {
                    subjectQuestionModes = subject.getQuestionModes();
                } else {
                    subjectQuestionModes = null;
                }
                hasSubjectQuestionModes = subjectQuestionModes != null;
            } else {
                hasSubjectQuestionModes = false;
                subjectQuestionModes = null;
            }
            long subjectCountFlags = dirtyFlags & 0x4000L;
            // Both counts come from one getLectureCounts() call. The completed count needs bit
            // 0x4000 and the last-viewed date needs second-word bit 0x400; both are set only for
            // LSE rows.
            if (subjectCountFlags != 0 || (dirtyFlags1 & 0x400L) != 0) {
                LectureCounts subjectLectureCounts;
                if (subject != null) {
                    subjectLectureCounts = subject.getLectureCounts();
                } else {
                    subjectLectureCounts = null;
                }
                lastViewedDate = (dirtyFlags1 & 0x400L) != 0 && subjectLectureCounts != null
                        ? subjectLectureCounts.getLastViewedLectureDate() : null;
                completedCount = subjectCountFlags != 0 && subjectLectureCounts != null
                        ? subjectLectureCounts.getCompletedLectureCount() : null;
            } else {
                completedCount = null;
                lastViewedDate = null;
            }
        }

        long systemCountFlags = dirtyFlags & 0x2000L;
        boolean systemNewLectureMissing;
        String systemCompletedCount;
        Boolean systemIsNewLecture;
        String systemLastViewed;
        // System-side counterpart. Second-word bit 8, set for non-LSE rows under mask 0x150,
        // requests isNewLecture. Bit 0x2000, or second-word bit 0x200, both set for non-LSE rows,
        // requests the system's lecture counts.
        if (systemCountFlags == 0 && (dirtyFlags1 & 0x208L) == 0) {
            systemNewLectureMissing = false;
            systemCompletedCount = null;
            systemIsNewLecture = null;
            systemLastViewed = null;
        } else {
            if ((dirtyFlags1 & 8L) != 0) {
                if (system != null) {
                    systemIsNewLecture = system.isNewLecture();
                } else {
                    systemIsNewLecture = null;
                }
                // Marks the icon for hiding when isNewLecture() returns null, not when it returns
                // false.
                systemNewLectureMissing = systemIsNewLecture == null;
            } else {
                systemNewLectureMissing = false;
                systemIsNewLecture = null;
            }
            if (systemCountFlags == 0 && (dirtyFlags1 & 0x200L) == 0) {
                systemCompletedCount = null;
                systemLastViewed = null;
            } else {
                LectureCounts systemLectureCounts;
                if (system != null) {
                    systemLectureCounts = system.getLectureCounts();
                } else {
                    systemLectureCounts = null;
                }
                systemCompletedCount = systemCountFlags != 0 && systemLectureCounts != null
                        ? systemLectureCounts.getCompletedLectureCount() : null;
                if ((dirtyFlags1 & 0x200L) != 0 && systemLectureCounts != null) {
                    systemLastViewed = systemLectureCounts.getLastViewedLectureDate();
                } else {
                    systemLastViewed = null;
                }
            }
        }

        // LSE rows show the subject's lecture counts, other rows the system's
        long lastViewedFlags = dirtyFlags & 0x154L;
        String lastViewedText;
        int lastViewedVisibility;
        // A non-LSE row takes both values from the system. For example, a system completed count
        // of "4" is written to totalLecturesCount whatever the subject holds. lastViewed is GONE
        // (8) when CommonUtils.isNullOrEmpty returns true for the chosen date, and VISIBLE (0)
        // otherwise.
        if (lastViewedFlags != 0) {
            if (!lse) {
                completedCount = systemCompletedCount;
            }
            if (!lse) {
                lastViewedDate = systemLastViewed;
            }
            lastViewedText = "Viewed: " + lastViewedDate;
            boolean noLastViewed = CommonUtils.isNullOrEmpty(lastViewedDate);
            if (lastViewedFlags != 0) {
                dirtyFlags |= noLastViewed ? 17179869184L : 8589934592L;
            }
            lastViewedVisibility = noLastViewed ? 8 : 0;
        } else {
            // Outside mask 0x154 these values are never written, because the matching view update
            // is guarded by the same mask.
            lastViewedText = null;
            lastViewedVisibility = 0;
            completedCount = null;
        }

        long subjectModesFlags = dirtyFlags & 0x15cL;
        // Subject question modes count only for LSE rows. Non-LSE rows force false before the
        // branch bit that gates the subject MCQ lookup is chosen.
        if (subjectModesFlags != 0) {
            if (!lse) {
                hasSubjectQuestionModes = false;
            }
            if (subjectModesFlags != 0) {
                dirtyFlags |= hasSubjectQuestionModes ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            hasSubjectQuestionModes = false;
        }

        long subjectExpandedFlags = dirtyFlags & 0x157L;
        // Subject expansion counts only for LSE rows. Bit 0x200, marking "not expanded", is what
        // later lets the system's own expansion flag and the notLse repeat step run.
        if (subjectExpandedFlags != 0) {
            if (!lse) {
                subjectExpanded = false;
            }
            if (subjectExpandedFlags != 0) {
                if (subjectExpanded) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            subjectExpanded = false;
        }

        long finishedFlags = dirtyFlags & 0x144L;
        int completedCheckVisibility;
        // The completed check is VISIBLE (0) only for an LSE row whose subject.isFinished() is
        // true. Otherwise it is INVISIBLE (4) and keeps its space.
        if (finishedFlags != 0) {
            if (!lse) {
                subjectFinished = false;
            }
            if (finishedFlags != 0) {
                dirtyFlags |= subjectFinished ? 1073741824L : 536870912L;
            }
            completedCheckVisibility = subjectFinished ? 0 : 4;
        } else {
            completedCheckVisibility = 0;
        }

        long newLectureFlags = dirtyFlags & 0x150L;
        int newLectureIconVisibility;
        // LSE rows always hide the new-lecture icon (GONE, 8). A non-LSE row hides it only when
        // system.isNewLecture() returned null.
        if (newLectureFlags != 0) {
            if (lse) {
                systemNewLectureMissing = true;
            }
            if (newLectureFlags != 0) {
                dirtyFlags |= systemNewLectureMissing ? 4294967296L : 2147483648L;
            }
            newLectureIconVisibility = systemNewLectureMissing ? 8 : 0;
        } else {
            newLectureIconVisibility = 0;
        }

        boolean hasSubjectMcqs;
        // Reached only through the bit set when the subject has question modes. It reads
        // getQuestionModes again because the earlier read may have been skipped, and counts MCQs
        // only when the mcq entry exists with a total count other than zero.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            DistinctCountKotlin subjectMcq;
            if (subjectQuestionModes != null) {
                subjectMcq = subjectQuestionModes.getMcq();
            } else {
                subjectMcq = null;
            }
            hasSubjectMcqs = subjectMcq != null && subjectMcq.getTotalCount() != 0;
        } else {
            hasSubjectMcqs = false;
        }

        // Repeats the notLse step for passes where bit 0x200 is set. For example, when only the
        // system's isExpanded toggled (bit 0x2), the 0x15c part of the isLSE block did not run and
        // notLse would otherwise stay false.
        if ((dirtyFlags & 0x200L) != 0) {
            notLse = !lse;
            if ((dirtyFlags & 0x14cL) != 0) {
                if (notLse) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x158L) != 0 || (dirtyFlags1 & 0x80L) != 0) {
                if (notLse) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= notLse ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                dirtyFlags |= notLse ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (notLse) {
                    dirtyFlags1 |= 0x40L;
                } else {
                    dirtyFlags1 |= 0x20L;
                }
            }
        }

        long subjectMcqFlags = dirtyFlags & 0x15cL;
        // hasSubjectMcqs survives only when the subject's modes counted, which happens only on LSE
        // rows. Second-word bit 0x100 or 0x80 records the result, and 0x80 later opens the system
        // MCQ and TBS lookups.
        if (subjectMcqFlags != 0) {
            if (!hasSubjectQuestionModes) {
                hasSubjectMcqs = false;
            }
            if (subjectMcqFlags != 0) {
                if (hasSubjectMcqs) {
                    dirtyFlags1 |= 0x100L;
                } else {
                    dirtyFlags1 |= 0x80L;
                }
            }
        } else {
            hasSubjectMcqs = false;
        }

        boolean subjectModesMissing;
        // Bit 0x8000000 is set for LSE rows under mask 0x14c, so only those rows check whether the
        // subject has question modes.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            subjectModesMissing = subjectQuestionModes == null;
        } else {
            subjectModesMissing = false;
        }

        boolean childExpanded;
        QuestionModes systemQuestionModes;
        boolean hasSystemQuestionModes;
        boolean hasSystemNewLectureFlag;
        // System-side reads follow: isNewLecture for the icon colour, the system's question modes,
        // and its isExpanded observable. Each is gated by a bit that is set only when notLse is
        // true.
        if ((dirtyFlags & 0x400004000000000L) == 0 && (dirtyFlags1 & 0x40L) == 0) {
            childExpanded = false;
            systemQuestionModes = null;
            hasSystemQuestionModes = false;
            hasSystemNewLectureFlag = false;
        } else {
            if ((dirtyFlags & 0x400000000000000L) != 0) {
                if (system != null) {
                    systemIsNewLecture = system.isNewLecture();
                }
                hasSystemNewLectureFlag = systemIsNewLecture != null;
            } else {
                hasSystemNewLectureFlag = false;
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (system != null) {
                    systemQuestionModes = system.getQuestionModes();
                } else {
                    systemQuestionModes = null;
                }
                hasSystemQuestionModes = systemQuestionModes != null;
            } else {
                systemQuestionModes = null;
                hasSystemQuestionModes = false;
            }
            if ((dirtyFlags1 & 0x40L) != 0) {
                ObservableBoolean systemIsExpanded;
                if (system != null) {
                    systemIsExpanded = system.isExpanded();
                } else {
                    systemIsExpanded = null;
                }
                // Slot 1 is registered, or cleared when the flag is null, so toggling
                // system.isExpanded() reaches onChangeSystemIsExpanded.
                updateRegistration(1, systemIsExpanded);
                if (systemIsExpanded != null) {
                    childExpanded = systemIsExpanded.get();
                } else {
                    childExpanded = false;
                }
            } else {
                childExpanded = false;
            }
        }

        long subjectModesMissingFlags = dirtyFlags & 0x14cL;
        // Non-LSE rows treat the subject's modes as missing, which later keeps essayInfoView
        // hidden for them.
        if (subjectModesMissingFlags != 0) {
            if (notLse) {
                subjectModesMissing = true;
            }
            if (subjectModesMissingFlags != 0) {
                dirtyFlags |= subjectModesMissing ? 67108864L : 33554432L;
            }
        } else {
            subjectModesMissing = false;
        }

        // hasSystemQuestionModes holds only for non-LSE rows. When it is true, second-word bit 1
        // opens the TBS lookup below; when false, the top bit of dirtyFlags is set instead.
        if ((dirtyFlags & 0x158L) == 0 && (dirtyFlags1 & 0x80L) == 0) {
            hasSystemQuestionModes = false;
        } else {
            if (!notLse) {
                hasSystemQuestionModes = false;
            }
            if ((dirtyFlags1 & 0x80L) != 0) {
                dirtyFlags |= hasSystemQuestionModes ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 0x158L) != 0) {
                if (hasSystemQuestionModes) {
                    dirtyFlags1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        }

        long systemNewLectureFlags = dirtyFlags & 0x150L;
        if (systemNewLectureFlags != 0) {
            if (!notLse) {
                hasSystemNewLectureFlag = false;
            }
            if (systemNewLectureFlags != 0) {
                dirtyFlags |= hasSystemNewLectureFlag ? 72057594037927936L : 36028797018963968L;
            }
        } else {
            hasSystemNewLectureFlag = false;
        }

        // The system's expansion flag counts only for non-LSE rows where bit 0x200 is set. An
        // expanded LSE subject also opens the child view. For example, isLSE false with
        // system.isExpanded() true makes childInfoView VISIBLE (0).
        if ((dirtyFlags & 0x200L) == 0 || !notLse) {
            childExpanded = false;
        }

        long childFlags = dirtyFlags & 0x157L;
        int childInfoVisibility;
        if (childFlags != 0) {
            if (subjectExpanded) {
                childExpanded = true;
            }
            if (childFlags != 0) {
                if (childExpanded) {
                    dirtyFlags1 |= 0x4000L;
                } else {
                    dirtyFlags1 |= 0x2000L;
                }
            }
            if (!childExpanded) {
                childInfoVisibility = 8;
            } else {
                childInfoVisibility = 0;
            }
        } else {
            childInfoVisibility = 0;
        }

        boolean subjectWcMissing;
        DistinctCountKotlin subjectWc;
        // Bit 0x2000000 is set under mask 0x14c when subjectModesMissing is false, so the wc entry
        // is read only for LSE rows whose subject has question modes.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            if (subjectQuestionModes != null) {
                subjectWc = subjectQuestionModes.getWc();
            } else {
                subjectWc = null;
            }
            subjectWcMissing = subjectWc == null;
        } else {
            subjectWc = null;
            subjectWcMissing = false;
        }

        DistinctCountKotlin systemTbs;
        boolean systemNewLecture;
        boolean hasMcqs;
        boolean hasSystemTbs;
        if ((dirtyFlags & 0x100100000000000L) == 0 && (dirtyFlags1 & 1L) == 0) {
            systemTbs = null;
            systemNewLecture = false;
            hasMcqs = false;
            hasSystemTbs = false;
        } else {
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                // Reads isNewLecture directly when a system is present and reuses the earlier
                // local otherwise; safeUnbox maps null to false.
                systemNewLecture = ViewDataBinding.safeUnbox(system != null ? system.isNewLecture() : systemIsNewLecture);
            } else {
                systemNewLecture = false;
            }
            long systemMcqFlags = dirtyFlags & 0x100000000000L;
            if (systemMcqFlags != 0 || (dirtyFlags1 & 1L) != 0) {
                if (system != null) {
                    systemQuestionModes = system.getQuestionModes();
                }
                if (systemMcqFlags != 0) {
                    DistinctCountKotlin systemMcq;
                    if (systemQuestionModes != null) {
                        systemMcq = systemQuestionModes.getMcq();
                    } else {
                        systemMcq = null;
                    }
                    hasMcqs = systemMcq != null && systemMcq.getTotalCount() != 0;
                } else {
                    hasMcqs = false;
                }
                if ((dirtyFlags1 & 1L) != 0) {
                    if (systemQuestionModes != null) {
                        systemTbs = systemQuestionModes.getTbs();
                    } else {
                        systemTbs = null;
                    }
                    hasSystemTbs = systemTbs != null;
                } else {
                    systemTbs = null;
                    hasSystemTbs = false;
                }
            } else {
                systemTbs = null;
                hasMcqs = false;
                hasSystemTbs = false;
            }
        }

        // Missing subject modes imply a missing wc entry. Second-word bit 2 marks the case where
        // wc exists and its count still needs checking.
        long subjectWcMissingFlags = dirtyFlags & 0x14cL;
        if (subjectWcMissingFlags != 0) {
            if (subjectModesMissing) {
                subjectWcMissing = true;
            }
            if (subjectWcMissingFlags != 0) {
                dirtyFlags1 |= subjectWcMissing ? 4L : 2L;
            }
        } else {
            subjectWcMissing = false;
        }

        // System MCQs count only when second-word bit 0x80 was set, meaning the subject had no
        // MCQs, and the system has question modes.
        if ((dirtyFlags1 & 0x80L) == 0 || !hasSystemQuestionModes) {
            hasMcqs = false;
        }

        long newLectureColorFlags = dirtyFlags & 0x150L;
        int newLectureIconColor;
        // The icon colour is light_yellow_e6ba00 when a non-LSE row's isNewLecture() is non-null
        // and true, and blue_0079d2 otherwise. getColorFromResource resolves the colour through
        // newLectureIcon.
        if (newLectureColorFlags != 0) {
            if (!hasSystemNewLectureFlag) {
                systemNewLecture = false;
            }
            if (newLectureColorFlags != 0) {
                dirtyFlags |= systemNewLecture ? 4611686018427387904L : 2305843009213693952L;
            }
            newLectureIconColor = getColorFromResource(newLectureIcon,
                    systemNewLecture ? R.color.light_yellow_e6ba00 : R.color.blue_0079d2);
        } else {
            newLectureIconColor = 0;
        }

        long systemTbsFlags = dirtyFlags & 0x158L;
        if (systemTbsFlags != 0) {
            if (!hasSystemQuestionModes) {
                hasSystemTbs = false;
            }
            if (systemTbsFlags != 0) {
                dirtyFlags |= hasSystemTbs ? 262144L : 131072L;
            }
        } else {
            hasSystemTbs = false;
        }

        // MCQs from either source count. For example, an LSE row whose subject mcq total is 5
        // gives hasMcqs true even though the system lookup was skipped.
        long mcqFlags = dirtyFlags & 0x15cL;
        if (mcqFlags != 0) {
            if (hasSubjectMcqs) {
                hasMcqs = true;
            }
            if (mcqFlags != 0) {
                dirtyFlags |= hasMcqs ? 1048576L : 524288L;
            }
        } else {
            hasMcqs = false;
        }

        long subjectWcCountFlags = dirtyFlags1 & 2L;
        boolean subjectWcEmpty;
        // Runs when second-word bit 2 is set, meaning wc exists. It re-reads wc and treats a total
        // count of zero as empty.
        if (subjectWcCountFlags != 0) {
            if (subject != null) {
                subjectQuestionModes = subject.getQuestionModes();
            }
            if (subjectQuestionModes != null) {
                subjectWc = subjectQuestionModes.getWc();
            }
            subjectWcEmpty = !(subjectWc != null && subjectWc.getTotalCount() != 0);
            if (subjectWcCountFlags != 0) {
                dirtyFlags |= subjectWcEmpty ? 281474976710656L : 140737488355328L;
            }
        } else {
            subjectWcEmpty = false;
        }

        boolean notLectureOnly;
        // Computed here only behind bit 0x100000, which is set when hasMcqs is true; otherwise it
        // is false.
        if ((dirtyFlags & 0x100000L) != 0) {
            notLectureOnly = !ViewDataBinding.safeUnbox(isLectureOnlySubscription);
        } else {
            notLectureOnly = false;
        }

        boolean hasSystemTbsCount;
        // Bit 0x40000 is set when hasSystemTbs is true; the TBS entry then counts only if its
        // total is not zero.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (system != null) {
                systemQuestionModes = system.getQuestionModes();
            }
            if (systemQuestionModes != null) {
                systemTbs = systemQuestionModes.getTbs();
            }
            hasSystemTbsCount = systemTbs != null && systemTbs.getTotalCount() != 0;
        } else {
            hasSystemTbsCount = false;
        }

        long systemTbsCountFlags = dirtyFlags & 0x158L;
        if (systemTbsCountFlags != 0) {
            if (!hasSystemTbs) {
                hasSystemTbsCount = false;
            }
            if (systemTbsCountFlags != 0) {
                dirtyFlags1 |= hasSystemTbsCount ? 4096L : 2048L;
            }
        } else {
            hasSystemTbsCount = false;
        }

        // mcqInfoView is VISIBLE only when MCQs exist from either source and
        // isLectureOnlySubscription does not unbox to true. For example, hasMcqs true with
        // Boolean.TRUE gives notLectureOnly false and GONE (8); a null flag counts as false.
        long mcqInfoFlags = dirtyFlags & 0x15cL;
        int mcqInfoVisibility;
        if (mcqInfoFlags != 0) {
            boolean showMcqInfo;
            if (hasMcqs) {
                showMcqInfo = notLectureOnly;
            } else {
                showMcqInfo = false;
            }
            if (mcqInfoFlags != 0) {
                dirtyFlags |= showMcqInfo ? 4503599627370496L : 2251799813685248L;
            }
            mcqInfoVisibility = showMcqInfo ? 0 : 8;
        } else {
            mcqInfoVisibility = 0;
        }

        boolean hideEssayInfo;
        // When the TBS count bit (second-word 0x1000) is set, notLectureOnly is computed again
        // here, so TBS visibility does not depend on the MCQ branch having run. hideEssayInfo
        // starts as true either way.
        if ((dirtyFlags & 0x1000000000000L) == 0 && (dirtyFlags1 & 0x1000L) == 0) {
            hideEssayInfo = true;
        } else {
            boolean lectureOnly = ViewDataBinding.safeUnbox(isLectureOnlySubscription);
            hideEssayInfo = true;
            notLectureOnly = !lectureOnly;
        }
        // True when wc is present (second-word bit 2) and either its total is zero or the
        // subscription unboxes to lecture-only. It becomes the essay hide flag below.
        boolean emptyWcNotLectureOnly = (dirtyFlags1 & 2L) != 0
                && (subjectWcEmpty || ViewDataBinding.safeUnbox(isLectureOnlySubscription));

        long tbsInfoFlags = dirtyFlags & 0x158L;
        int tbsInfoVisibility;
        // TBS info shows only for a non-LSE row whose system TBS total is not zero and whose
        // subscription flag is not true. For example, a TBS total of 3 with
        // isLectureOnlySubscription false gives VISIBLE (0).
        if (tbsInfoFlags != 0) {
            if (!hasSystemTbsCount) {
                notLectureOnly = false;
            }
            if (tbsInfoFlags != 0) {
                dirtyFlags |= notLectureOnly ? 4096L : 2048L;
            }
            if (!notLectureOnly) {
                tbsInfoVisibility = 8;
            } else {
                tbsInfoVisibility = 0;
            }
        } else {
            tbsInfoVisibility = 0;
        }

        long essayInfoFlags = dirtyFlags & 0x14cL;
        int essayInfoVisibility;
        // Essay info stays hidden unless the subject's wc entry exists. It then hides only if that
        // wc is empty or the subscription is lecture-only. Non-LSE rows, whose subject modes count
        // as missing, always keep it hidden.
        if (essayInfoFlags != 0) {
            if (!subjectWcMissing) {
                hideEssayInfo = emptyWcNotLectureOnly;
            }
            if (essayInfoFlags != 0) {
                dirtyFlags |= hideEssayInfo ? 16777216L : 8388608L;
            }
            essayInfoVisibility = hideEssayInfo ? 8 : 0;
        } else {
            essayInfoVisibility = 0;
        }

        // Each view is written only when its mask meets a dirty bit. Every mask contains 0x100, so
        // invalidateAll refreshes them all.
        if ((dirtyFlags & 0x157L) != 0) {
            this.childInfoView.setVisibility(childInfoVisibility);
        }
        if ((dirtyFlags & 0x14cL) != 0) {
            this.essayInfoView.setVisibility(essayInfoVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.indexTextView, lseIndexText);
        }
        if ((dirtyFlags & 0x154L) != 0) {
            TextViewBindingAdapter.setText(this.lastViewed, lastViewedText);
            this.lastViewed.setVisibility(lastViewedVisibility);
            TextViewBindingAdapter.setText(this.totalLecturesCount, completedCount);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.lecturesCompletedCheck.setVisibility(completedCheckVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.lockTV.setVisibility(lockVisibility);
            // The MCQ and TBS count texts come from adapter functions that receive the whole
            // system lecture. They rerun only on a system change or a full invalidation, not when
            // isLSE changes.
            SplitVideosLectureDashBoardAdapterKotlinKt.setMcqTextCFA(this.mboundView13, system);
            SplitVideosLectureDashBoardAdapterKotlinKt.setTbsText(this.totalTbsCount, system);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mboundView13.setVisibility(mcqTextVisibility);
            this.mboundView2.setVisibility(lseOnlyVisibility);
            this.superDivisionName.setVisibility(superDivisionNameVisibility);
            this.totalMcqCount.setVisibility(lseOnlyVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, keyConceptsText);
        }
        if ((dirtyFlags & 0x15cL) != 0) {
            this.mcqInfoView.setVisibility(mcqInfoVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.newLectureIcon.setTextColor(newLectureIconColor);
            this.newLectureIcon.setVisibility(newLectureIconVisibility);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            TextViewBindingAdapter.setText(this.superDivisionName, systemTitleText);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.superDivisionNameTextView, subjectSuperDivisionName);
            // The subject-based wc and MCQ count texts likewise rerun only on a subject change or
            // a full invalidation.
            LectureDashBoardAdapterKotlinKt.setWcText(this.totalEssayCount, subject);
            LectureDashBoardAdapterKotlinKt.setMcqText(this.totalMcqCount, subject);
        }
        if ((dirtyFlags & 0x158L) != 0) {
            this.tbsInfoView.setVisibility(tbsInfoVisibility);
        }
    }
}
