/*
 * Binds one lesson row of a list: lesson, assessment counts, flashcard stats, a downloadable
 * lecture and display flags become texts, visibilities, a colour and an icon on the row's views
 * and on an included download-icons layout. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind, while the lesson's isExpanded observable and the included
 * layout report changes through onFieldChange as bits 0x1 and 0x2. executeBindings later takes and
 * clears both dirty words under the object lock. It derives extra condition bits in a local copy
 * to pick which values to compute, then writes only the views whose inputs changed. The
 * constructor ends with invalidateAll, so the first pass binds every view.
 */
package com.garritec.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.adapters.CustomBindingAdaptersKotlin;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.FlashcardStats;
import com.garritec.bean.Lecture;
import com.garritec.bean.Syllabus;
import com.garritec.util.CommonUtils;

import java.util.List;

/**
 * Concrete binding for the lesson-row layout; view fields and the m-prefixed variable fields it
 * fills are declared in AdapterWileyLessonListBinding.
 */
public class AdapterWileyLessonListBindingImpl extends AdapterWileyLessonListBinding {

    /**
     * Describes the one included layout, so mapBindings can create its nested binding instead of
     * treating it as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views with an id but no bound expression, so they still
     * get fields on the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 36 because slots 0 to 35 are used: 0 to 20 for bound views, 21 for the include, 22
        // to 35 for id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The include lives inside the view at slot 8 and its binding is stored in slot 21, which
        // the constructor passes as downloadLayout.
        sIncludes.setIncludes(8, 
            new String[] {"download_icons_layout"},
            new int[] {21},
            new int[] {R.layout.download_icons_layout});
        // Slots 22 to 35 are id-only views, so the constructor never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unit_progress, 22);
        sViewsWithIds.put(R.id.topic_progress, 23);
        sViewsWithIds.put(R.id.lesson_info_layout, 24);
        sViewsWithIds.put(R.id.new_tag, 25);
        sViewsWithIds.put(R.id.lecture_label, 26);
        sViewsWithIds.put(R.id.play_video, 27);
        sViewsWithIds.put(R.id.lecture_progressbar, 28);
        sViewsWithIds.put(R.id.assessment_label, 29);
        sViewsWithIds.put(R.id.dummy_download_lecture, 30);
        sViewsWithIds.put(R.id.start_assessment, 31);
        sViewsWithIds.put(R.id.flashcard_quiz_label, 32);
        sViewsWithIds.put(R.id.lock_icon, 33);
        sViewsWithIds.put(R.id.start_flashcard_quiz, 34);
        sViewsWithIds.put(R.id.flashcard_quiz_progressbar, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x1 lesson.isExpanded, 0x2 downloadLayout, 0x4..0x100 variables, 0x200 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word, needed because the local copy in executeBindings uses nearly all 64 bits
     * of the first; there its bits 0x1 and 0x2 record collapsed and expanded. Starting at -1 marks
     * everything dirty until invalidateAll resets the flags.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Inflation entry point: mapBindings walks the root and fills a 36-slot array, using sIncludes
     * and sViewsWithIds, before the private constructor casts each slot.
     */
    public AdapterWileyLessonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private AdapterWileyLessonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding listens to: slot 0 for
        // lesson.isExpanded and slot 1 for downloadLayout, matching the cases in onFieldChange.
        // Each array index must match the slot the layout assigned, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (ImageView) bindings[13]
            , (View) bindings[20]
            , (com.garritec.databinding.DownloadIconsLayoutBinding) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (ProgressBar) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            );
        // Clears the tag mapBindings used to find each bound view. Id-only views and the include
        // are skipped.
        this.assessmentDetailsLayout.setTag(null);
        this.assessmentPercentageScored.setTag(null);
        this.assessmentStatsProgressbar.setTag(null);
        this.dividerLine.setTag(null);
        // Registers downloadLayout as a child of this binding, so its changes reach this binding
        // and it is flushed by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.downloadLayout);
        this.expandCollapseIcon.setTag(null);
        this.flashcardQuizLayout.setTag(null);
        this.lastViewed.setTag(null);
        this.lastViewedInteractive.setTag(null);
        this.lectureDetailsLayout.setTag(null);
        this.lectureRecyclerview.setTag(null);
        this.lessonDetailsLayout.setTag(null);
        this.lessonName.setTag(null);
        this.lessonProgress.setTag(null);
        // Slot 0 is the root ConstraintLayout; it has no field on the base class, so it is kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newTagInfoLayout.setTag(null);
        this.notes.setTag(null);
        this.pointsScored.setTag(null);
        this.totalAssessmentCount.setTag(null);
        this.totalFlashcardCount.setTag(null);
        this.totalTimeSpent.setTag(null);
        this.videoDuration.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Forces a full first bind, because no setter has run yet and every view still shows
        // layout defaults.
        invalidateAll();
    }

    /**
     * Sets only the 0x200 bit. Every mask tested in executeBindings includes 0x200, so the next
     * pass recomputes and writes every view. The nested binding is invalidated too, so its views
     * also refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
                mDirtyFlags_1 = 0x0L;
        }
        downloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either dirty word is non-zero or the included layout still has its own
        // work queued.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (downloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to its typed setter. It returns false for ids this layout
     * does not declare, so callers can tell the variable was ignored. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isShowPreviewTag == variableId) {
            setIsShowPreviewTag((Boolean) variable);
        }
        else if (BR.hideLessonDetails == variableId) {
            setHideLessonDetails((Boolean) variable);
        }
        else if (BR.downloadableLectureObj == variableId) {
            setDownloadableLectureObj((Lecture) variable);
        }
        else if (BR.flashcardStats == variableId) {
            setFlashcardStats((FlashcardStats) variable);
        }
        else if (BR.mcqs == variableId) {
            setMcqs((DistinctCountKotlin) variable);
        }
        else if (BR.isActiveLesson == variableId) {
            setIsActiveLesson((Boolean) variable);
        }
        else if (BR.lesson == variableId) {
            setLesson((Syllabus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters that follow share one pattern: store the value, set its bit under the lock, send
     * notifyPropertyChanged to observers of this binding, and schedule a rebind. Bits are 0x4 for
     * the preview tag, 0x8 for hiding details, 0x10 for the lecture, 0x20 for flashcards, 0x40 for
     * mcqs and 0x100 for the lesson.
     */
    @Override
    public void setIsShowPreviewTag(@Nullable Boolean IsShowPreviewTag) {
        // A null value is allowed; executeBindings unboxes it with safeUnbox, so null acts as
        // false and hides the tag.
        this.mIsShowPreviewTag = IsShowPreviewTag;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost while executeBindings is copying
            // and clearing the flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowPreviewTag);
        super.requestRebind();
    }
    @Override
    public void setHideLessonDetails(@Nullable Boolean HideLessonDetails) {
        this.mHideLessonDetails = HideLessonDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hideLessonDetails);
        super.requestRebind();
    }
    @Override
    public void setDownloadableLectureObj(@Nullable Lecture DownloadableLectureObj) {
        this.mDownloadableLectureObj = DownloadableLectureObj;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.downloadableLectureObj);
        super.requestRebind();
    }
    @Override
    public void setFlashcardStats(@Nullable FlashcardStats FlashcardStats) {
        // Null hides the flashcard block and blanks its count text.
        this.mFlashcardStats = FlashcardStats;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.flashcardStats);
        super.requestRebind();
    }
    @Override
    public void setMcqs(@Nullable DistinctCountKotlin Mcqs) {
        // Null hides the assessment block and blanks all three score texts.
        this.mMcqs = Mcqs;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mcqs);
        super.requestRebind();
    }
    /**
     * Stores the value only; unlike the other setters it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setIsActiveLesson(@Nullable Boolean IsActiveLesson) {
        this.mIsActiveLesson = IsActiveLesson;
    }
    @Override
    public void setLesson(@Nullable Syllabus Lesson) {
        // A new lesson dirties everything derived from it: name, dates, notes, lock state,
        // syllabus list, finished state and the expanded observable.
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.lesson);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included layout so its LiveData-backed expressions observe the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        downloadLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot changes. It returns true when the change needs a rebind, and
     * the caller then schedules one.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLessonIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDownloadLayout((com.garritec.databinding.DownloadIconsLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any change to the lesson's isExpanded flag is treated as a full change. The bit 0x1 it sets
     * feeds the arrow icon, the lecture list and the details layout.
     */
    private boolean onChangeLessonIsExpanded(androidx.databinding.ObservableBoolean LessonIsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-binding invalidation of the child marks bit 0x2. Changes to single child
     * properties are left to the child itself.
     */
    private boolean onChangeDownloadLayout(com.garritec.databinding.DownloadIconsLayoutBinding DownloadLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending UI updates. It snapshots and clears the dirty words, then computes derived
     * values in dependency order. Along the way it adds condition bits to the local dirtyFlags so
     * later blocks know which branch was taken. Finally it writes each view group only if one of
     * its inputs is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and zeroing under the lock means a setter called during this pass marks the
        // shared flags again and triggers another pass, instead of its change being wiped out
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean isShowPreviewTag = mIsShowPreviewTag;
        java.lang.Boolean hideLessonDetails = mHideLessonDetails;
        com.garritec.bean.Lecture downloadableLectureObj = mDownloadableLectureObj;
        com.garritec.bean.FlashcardStats flashcardStats = mFlashcardStats;
        com.garritec.bean.DistinctCountKotlin mcqs = mMcqs;
        com.garritec.bean.Syllabus lesson = mLesson;
        java.lang.String lessonProgressFontIcon = null;

        int newTagInfoLayoutVisibility = 0;
        // 0x204 means the preview-tag variable changed or everything is invalid. safeUnbox turns a
        // null Boolean into false, so null gives GONE.
        if ((dirtyFlags & 0x204L) != 0) {
            boolean showPreviewTag = ViewDataBinding.safeUnbox(isShowPreviewTag);
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= showPreviewTag ? 0x800000000000000L : 0x400000000000000L;
            }
            newTagInfoLayoutVisibility = showPreviewTag ? View.VISIBLE : View.GONE;
        }

        boolean hasFlashcardStats = false;
        int flashcardQuizLayoutVisibility = 0;
        // 0x220 is flashcard stats or invalidate-all. Bit 0x20000000 marks present stats, so the
        // count text at 466 is only built when there is something to count.
        if ((dirtyFlags & 0x220L) != 0) {
            boolean flashcardStatsIsNull = flashcardStats == null;
            hasFlashcardStats = flashcardStats != null;
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= flashcardStatsIsNull ? 0x200000000000L : 0x100000000000L;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (hasFlashcardStats) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            flashcardQuizLayoutVisibility = flashcardStatsIsNull ? View.GONE : View.VISIBLE;
        }

        boolean hasMcqs = false;
        int assessmentDetailsLayoutVisibility = 0;
        // 0x240 is mcqs or invalidate-all. On present mcqs, 0x8022000000800 turns on four bits
        // that each gate one score value further down: 0x800 for points, 0x2000000000 for the
        // test-record check, 0x20000000000 for the percentage, 0x8000000000000 for the count text.
        if ((dirtyFlags & 0x240L) != 0) {
            boolean mcqsIsNull = mcqs == null;
            hasMcqs = mcqs != null;
            if ((dirtyFlags & 0x240L) != 0) {
                dirtyFlags |= mcqsIsNull ? 0x200000000000000L : 0x100000000000000L;
            }
            if ((dirtyFlags & 0x240L) != 0) {
                if (hasMcqs) {
                        dirtyFlags |= 0x8022000000800L;
                }
                else {
                        dirtyFlags |= 0x4011000000400L;
                }
            }
            assessmentDetailsLayoutVisibility = mcqsIsNull ? View.GONE : View.VISIBLE;
        }

        java.lang.String lastViewedText = null;
        java.lang.String lastViewedInteractiveText = null;
        java.lang.String lessonNameText = null;
        java.lang.String expandCollapseIconText = null;
        List<Syllabus> syllabusList = null;
        int downloadLayoutVisibility = 0;
        int lastViewedVisibility = 0;
        int dividerLineVisibility = 0;
        int notesVisibility = 0;
        int timeSpentVisibility = 0;
        boolean isExpanded = false;
        boolean hasSyllabusList = false;
        boolean lastViewedDateEmpty = false;
        boolean lessonNotFinished = false;
        // 0x349 covers invalidate-all, lesson, mcqs, hideLessonDetails and isExpanded. The inner
        // masks split it into lesson fields (0x300), finished state (0x340) and the expanded
        // observable (0x309).
        if ((dirtyFlags & 0x349L) != 0) {
            if ((dirtyFlags & 0x300L) != 0) {
                boolean hasOnlyEbook = false;
                boolean locked = false;
                java.lang.String lastViewedLectureDate = null;
                java.lang.String userNotes = null;
                // With a null lesson every value stays at its default: null texts, empty list, not
                // locked, not ebook-only.
                if (lesson != null) {
                    lessonNameText = lesson.getName();
                    hasOnlyEbook = lesson.hasOnlyEbook();
                    lastViewedLectureDate = lesson.getLastViewedLectureDate();
                    userNotes = lesson.getUserNotes();
                    syllabusList = lesson.getSyllabusList();
                    locked = lesson.isLocked();
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= hasOnlyEbook ? 0x200000000L : 0x100000000L;
                }
                // INVISIBLE, not GONE, so ebook-only lessons hide the time and duration texts but
                // keep their space in the layout.
                timeSpentVisibility = hasOnlyEbook ? View.INVISIBLE : View.VISIBLE;
                lastViewedDateEmpty = CommonUtils.isNullOrEmpty(lastViewedLectureDate);
                // Built even when the date is null, which gives text like "Viewed: null".
                // lastViewed is then GONE because lastViewedDateEmpty is true.
                lastViewedText = "Viewed: " + lastViewedLectureDate;
                lastViewedInteractiveText = "Last Viewed: " + lastViewedLectureDate;
                boolean userNotesEmpty = CommonUtils.isNullOrEmpty(userNotes);
                boolean syllabusListEmpty = CommonUtils.isNullOrEmpty(syllabusList);
                boolean unlocked = !locked;
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= lastViewedDateEmpty ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (syllabusListEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= unlocked ? 0x80000000L : 0x40000000L;
                }
                lastViewedVisibility = lastViewedDateEmpty ? View.GONE : View.VISIBLE;
                boolean hasUserNotes = !userNotesEmpty;
                // The divider shows only when there is no lecture list, and the list itself is
                // shown or hidden at 536.
                dividerLineVisibility = syllabusListEmpty ? View.VISIBLE : View.GONE;
                hasSyllabusList = !syllabusListEmpty;
                // Locked lessons hide the whole download-icons layout.
                downloadLayoutVisibility = unlocked ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= hasUserNotes ? 0x80000000000000L : 0x40000000000000L;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    if (hasSyllabusList) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                notesVisibility = hasUserNotes ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // A null lesson counts as not finished, so lessonNotFinished is then true.
                lessonNotFinished = !(lesson != null ? lesson.isFinished() : false);
                if ((dirtyFlags & 0x340L) != 0) {
                    if (lessonNotFinished) {
                            // The top bit means the lesson is not finished. Only then is
                            // isLectureConsumptionHigh read at 477.
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
            // 0x309 includes hideLessonDetails (0x8) because the details visibility depends on
            // both the flag and isExpanded.
            if ((dirtyFlags & 0x309L) != 0) {
                ObservableBoolean lessonIsExpanded = null;
                if (lesson != null) {
                    lessonIsExpanded = lesson.isExpanded();
                }
                // Re-points observer slot 0 at the current lesson's ObservableBoolean, replacing
                // any listener on a previous lesson's flag, so later toggles arrive through
                // onFieldChange case 0.
                updateRegistration(0, lessonIsExpanded);
                if (lessonIsExpanded != null) {
                    isExpanded = lessonIsExpanded.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    // An expanded row sets bit 0x2 in the second word, which makes 481 recompute
                    // hasSyllabusList. That matters when only isExpanded changed and the lesson
                    // block at 359 was skipped.
                    if (isExpanded) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags_1 |= 0x1L;
                    }
                }
                if ((dirtyFlags & 0x309L) != 0) {
                    if (isExpanded) {
                            // 0x800000000000 marks an expanded row, so hideLessonDetails is only
                            // unboxed at 461 when it can matter.
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    // Chooses the up-arrow glyph when expanded and the down-arrow when collapsed,
                    // from string resources.
                    expandCollapseIconText = isExpanded
                            ? expandCollapseIcon.getResources().getString(R.string.fa_up_arrow)
                            : expandCollapseIcon.getResources().getString(R.string.fa_down_arrow);
                }
            }
        }

        boolean showLessonDetails = false;
        if ((dirtyFlags & 0x800000000000L) != 0) {
            showLessonDetails = !ViewDataBinding.safeUnbox(hideLessonDetails);
        }

        java.lang.String flashcardCountText = null;
        if ((dirtyFlags & 0x20000000L) != 0) {
            int newCount = 0;
            int totalCount = 0;
            if (flashcardStats != null) {
                newCount = flashcardStats.getNewCount();
                totalCount = flashcardStats.getTotalCount();
            }
            // Attempted is total minus new. For example, totalCount 20 and newCount 5 give "15 /
            // 20 Attempted".
            flashcardCountText = ((totalCount - newCount) + " / " + totalCount) + " Attempted";
        }

        boolean lectureConsumptionHigh = false;
        if ((dirtyFlags & 0x8000000000000000L) != 0 && lesson != null) {
            lectureConsumptionHigh = lesson.isLectureConsumptionHigh();
        }

        if ((dirtyFlags_1 & 0x2L) != 0) {
            // Re-reads the list from the lesson because syllabusList is still null here when the
            // lesson block was skipped. Without this, toggling expansion alone would hide the
            // lecture list.
            boolean syllabusListEmpty = CommonUtils.isNullOrEmpty(lesson != null ? lesson.getSyllabusList() : syllabusList);
            if ((dirtyFlags & 0x300L) != 0) {
                if (syllabusListEmpty) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            hasSyllabusList = !syllabusListEmpty;
            if ((dirtyFlags & 0x300L) != 0) {
                if (hasSyllabusList) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // With the flashcard bits dirty but no stats, the text becomes empty. When those bits are
        // not dirty the value is unused, since 732 skips the write.
        if ((dirtyFlags & 0x220L) != 0) {
            if (!hasFlashcardStats) {
                flashcardCountText = "";
            }
        }
        else {
            flashcardCountText = null;
        }

        int lessonDetailsLayoutVisibility = 0;
        // Details are visible only when expanded and hideLessonDetails is not true. For example,
        // expanded with hideLessonDetails null gives VISIBLE, and collapsed gives GONE whatever
        // the flag says.
        if ((dirtyFlags & 0x309L) != 0) {
            if (!isExpanded) {
                showLessonDetails = false;
            }
            if ((dirtyFlags & 0x309L) != 0) {
                dirtyFlags |= showLessonDetails ? 0x2000000000000000L : 0x1000000000000000L;
            }
            lessonDetailsLayoutVisibility = showLessonDetails ? View.VISIBLE : View.GONE;
        }

        // Consumption counts as high only for unfinished lessons; a finished lesson forces it
        // false.
        if ((dirtyFlags & 0x340L) != 0) {
            if (!lessonNotFinished) {
                lectureConsumptionHigh = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                dirtyFlags |= lectureConsumptionHigh ? 0x2000000000000L : 0x1000000000000L;
            }
        }
        else {
            lectureConsumptionHigh = false;
        }

        int lectureRecyclerviewVisibility = 0;
        if ((dirtyFlags & 0x301L) != 0) {
            // Lectures show only when the row is expanded and the lesson has a non-empty syllabus
            // list.
            boolean showLectures = isExpanded ? hasSyllabusList : false;
            if ((dirtyFlags & 0x301L) != 0) {
                dirtyFlags |= showLectures ? 0x80000000000L : 0x40000000000L;
            }
            lectureRecyclerviewVisibility = showLectures ? View.VISIBLE : View.GONE;
        }

        // When only the lesson changed, the mcqs block at 327 was skipped and hasMcqs is still
        // false. It is recomputed here so the high-consumption check at 572 sees the current mcqs.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            hasMcqs = mcqs != null;
            if ((dirtyFlags & 0x240L) != 0) {
                if (hasMcqs) {
                        dirtyFlags |= 0x8022000000800L;
                }
                else {
                        dirtyFlags |= 0x4011000000400L;
                }
            }
        }

        boolean showLastViewedInteractive = false;
        // The interactive last-viewed line needs both a non-empty date and a non-empty syllabus
        // list; the plain lastViewed line needs only the date.
        if ((dirtyFlags & 0x2000L) != 0) {
            showLastViewedInteractive = !lastViewedDateEmpty;
        }
        int lastViewedInteractiveVisibility = 0;
        if ((dirtyFlags & 0x300L) != 0) {
            if (!hasSyllabusList) {
                showLastViewedInteractive = false;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= showLastViewedInteractive ? 0x20000L : 0x10000L;
            }
            lastViewedInteractiveVisibility = showLastViewedInteractive ? View.VISIBLE : View.GONE;
        }

        boolean highConsumptionWithMcqs = false;
        if ((dirtyFlags & 0x340L) != 0) {
            // True only for an unfinished lesson with high lecture consumption and present mcqs.
            // Bit 0x20000000000000 then enables the test-record check at 595.
            highConsumptionWithMcqs = lectureConsumptionHigh ? hasMcqs : false;
            if ((dirtyFlags & 0x340L) != 0) {
                dirtyFlags |= highConsumptionWithMcqs ? 0x20000000000000L : 0x10000000000000L;
            }
        }

        java.lang.String pointsScoredText = null;
        java.lang.String percentageScoredText = null;
        java.lang.String totalAssessmentCountText = null;
        boolean hasTestRecord = false;
        int percentageScored = 0;
        // Each score string is built only when its gate bit from 335, 547 or 574 is set, and a
        // null mcqs reads as zeros.
        if ((dirtyFlags & 0x28022000000800L) != 0) {
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                int distinctCorrectCount = 0;
                int attemptedCount = 0;
                int totalCount = 0;
                if (mcqs != null) {
                    distinctCorrectCount = mcqs.getDistinctCorrectCount();
                    totalCount = mcqs.getTotalCount();
                    attemptedCount = mcqs.getAttemptedCount();
                }
                // For example, 3 distinct correct, 5 attempted and 10 total give "3 Correct / 5
                // Attempted of 10".
                totalAssessmentCountText = ((distinctCorrectCount + " Correct / ") + attemptedCount + " Attempted of ") + totalCount;
            }
            // A record exists only when a gate bit is set, mcqs is non-null and its test record id
            // is positive, so an id of 0 counts as no record.
            hasTestRecord = (dirtyFlags & 0x20002000000000L) != 0 && mcqs != null && mcqs.getTestRecordId() > 0;
            if ((dirtyFlags & 0x800L) != 0) {
                int weightScored = 0;
                int totalScore = 0;
                if (mcqs != null) {
                    weightScored = mcqs.getWeightScored();
                    totalScore = mcqs.getTotalScore();
                }
                // For example, 7 weight scored out of 10 gives "7 / 10 Points | ".
                pointsScoredText = (weightScored + " / " + totalScore) + " Points | ";
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (mcqs != null) {
                    percentageScored = mcqs.getPercentageScored();
                }
                percentageScoredText = percentageScored + "%";
            }
        }

        // Without mcqs the points and percentage texts become empty and the count text a single
        // space. The percentage is coloured by score only when mcqs has a test record.
        boolean showScoreColor = false;
        if ((dirtyFlags & 0x240L) != 0) {
            if (!hasMcqs) {
                pointsScoredText = "";
            }
            showScoreColor = hasMcqs ? hasTestRecord : false;
            if (!hasMcqs) {
                percentageScoredText = "";
            }
            if (!hasMcqs) {
                totalAssessmentCountText = " ";
            }
            if ((dirtyFlags & 0x240L) != 0) {
                if (showScoreColor) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            pointsScoredText = null;
            percentageScoredText = null;
            totalAssessmentCountText = null;
        }

        // The progress icon needs both a test record and the high-consumption condition, so
        // hasTestRecord is cleared otherwise. Bit 0x200000 records the result for 663.
        if ((dirtyFlags & 0x340L) != 0) {
            if (!highConsumptionWithMcqs) {
                hasTestRecord = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                dirtyFlags |= hasTestRecord ? 0x200000L : 0x100000L;
            }
        }
        else {
            hasTestRecord = false;
        }

        int scoredPercentage = 0;
        boolean lowScore = false;
        boolean lowProgressScore = false;
        // 0x8000 (score colour wanted) and 0x200000 (test record for the icon) are the two uses of
        // the scored percentage.
        if ((dirtyFlags & 0x208000L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {
                scoredPercentage = mcqs != null ? mcqs.getPercentageScored() : 0;
                // Below 35 counts as low. For example, 20 sets 0x800000 and the colour becomes red
                // at 689. A value of 50 sets 0x400000 instead and goes on to the threshold of 80.
                lowScore = scoredPercentage < 35;
                if ((dirtyFlags & 0x8000L) != 0) {
                    dirtyFlags |= lowScore ? 0x800000L : 0x400000L;
                }
            }
            // The icon is solid for a low score, below 35, and regular otherwise, as applied at
            // 675.
            lowProgressScore = (dirtyFlags & 0x200000L) != 0
                    && (mcqs != null ? mcqs.getPercentageScored() : percentageScored) < 35;
        }

        if ((dirtyFlags & 0x340L) != 0) {
            if (!hasTestRecord) {
                lowProgressScore = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                dirtyFlags |= lowProgressScore ? 0x2000000L : 0x1000000L;
            }
            Resources resources = lessonProgress.getResources();
            lessonProgressFontIcon = resources.getString(lowProgressScore ? R.string.fa_solid : R.string.fa_regular);
        }

        int assessmentPercentageColor = 0;
        // Reached only when the score is at least 35: below 80 gives yellow, so 50 is yellow and
        // 90 is green.
        if ((dirtyFlags & 0x400000L) != 0) {
            boolean belowHighScore = scoredPercentage < 80;
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= belowHighScore ? 0x8000000000L : 0x4000000000L;
            }
            assessmentPercentageColor = getColorFromResource(this.assessmentPercentageScored,
                    belowHighScore ? R.color.light_yellow_e6ba00 : R.color.green_81c573);
        }
        // Without the score-colour bit the colour resets to 0. It is then replaced at 697 when
        // mcqs are dirty, and it is only written at 707 in that same case.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (lowScore) {
                assessmentPercentageColor = getColorFromResource(this.assessmentPercentageScored, R.color.light_red_c57373);
            }
        }
        else {
            assessmentPercentageColor = 0;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // With no mcqs or no test record the percentage uses the neutral capsule text colour,
            // whatever the score.
            if (!showScoreColor) {
                assessmentPercentageColor = getColorFromResource(this.assessmentPercentageScored, R.color.perform_data_row_capsule_text);
            }
        }
        else {
            assessmentPercentageColor = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x240L) != 0) {
            this.assessmentDetailsLayout.setVisibility(assessmentDetailsLayoutVisibility);
            this.assessmentPercentageScored.setTextColor(assessmentPercentageColor);
            TextViewBindingAdapter.setText(this.assessmentPercentageScored, percentageScoredText);
            TextViewBindingAdapter.setText(this.pointsScored, pointsScoredText);
            TextViewBindingAdapter.setText(this.totalAssessmentCount, totalAssessmentCountText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The performance bar reads the whole lesson through the custom adapter, so any lesson
            // change repaints it.
            CustomBindingAdaptersKotlin.setPerformanceBarImageView(this.assessmentStatsProgressbar, lesson);
            this.dividerLine.setVisibility(dividerLineVisibility);
            // Hides the include's root view rather than a view in this layout, since the include
            // has its own binding.
            this.downloadLayout.getRoot().setVisibility(downloadLayoutVisibility);
            TextViewBindingAdapter.setText(this.lastViewed, lastViewedText);
            this.lastViewed.setVisibility(lastViewedVisibility);
            TextViewBindingAdapter.setText(this.lastViewedInteractive, lastViewedInteractiveText);
            this.lastViewedInteractive.setVisibility(lastViewedInteractiveVisibility);
            TextViewBindingAdapter.setText(this.lessonName, lessonNameText);
            this.notes.setVisibility(notesVisibility);
            this.totalTimeSpent.setVisibility(timeSpentVisibility);
            this.videoDuration.setVisibility(timeSpentVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Passes the lecture into the nested binding. Its views update when executeBindingsOn
            // runs at the end of this method.
            this.downloadLayout.setLecture(downloadableLectureObj);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.expandCollapseIcon, expandCollapseIconText);
            this.lectureRecyclerview.setVisibility(lectureRecyclerviewVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.flashcardQuizLayout.setVisibility(flashcardQuizLayoutVisibility);
            TextViewBindingAdapter.setText(this.totalFlashcardCount, flashcardCountText);
        }
        if ((dirtyFlags & 0x309L) != 0) {
            this.lessonDetailsLayout.setVisibility(lessonDetailsLayoutVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The icon glyph is set through a font-typeface adapter, using the solid or regular
            // string picked at 675.
            CustomBindingAdapter.setFontTypeface(this.lessonProgress, lessonProgressFontIcon);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.newTagInfoLayout.setVisibility(newTagInfoLayoutVisibility);
        }
        // Runs the nested binding last so it sees the lecture and visibility just set on it in
        // this same pass.
        executeBindingsOn(downloadLayout);
    }

}
