/*
 * Renders one lecture row from four inputs: seek position, MCQ summary, playing flag and syllabus
 * entry. Setters or setVariable store each input, OR its bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 stand for currentSeekPosition, mcqs, isPlaying and
 * syllabus, and 0x10 for a full refresh, so each group of view updates is guarded by the mask of
 * the inputs it reads. Higher bits, set during a pass, gate the chained reads that pick the
 * progress icon style.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.CommonUtils;

/**
 * Holds no observable fields, so views change only after a setter, setVariable or invalidateAll.
 */
public class AdapterWileyLectureDetailBindingImpl extends AdapterWileyLectureDetailBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions, placing lectureLayout in slot 11 and
     * lectureConstraintLayout in slot 12 so the constructor can still fill their public fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lectureLayout, 11);
        sViewsWithIds.put(R.id.lectureConstraintLayout, 12);
    }
    // views
    @NonNull
    private final CustomTextView lastViewedDateView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10. From
     * then on it holds only the bits of inputs changed since the last executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root into a 13-slot array, indices 0 to 12. Views with expressions fill
     * slots 0 to 10 and the two ids above fill 11 and 12.
     */
    public AdapterWileyLectureDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterWileyLectureDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. For example, slot 7 is
        // lectureDuration and slot 1 is lectureProgress, so renumbering views in the layout means
        // updating this mapping.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag each bound view carried in the layout so mapBindings could find it. This
        // leaves the tag free for other code.
        this.lectureDuration.setTag(null);
        this.lectureDurationIcon.setTag(null);
        this.lectureDurationLayout.setTag(null);
        this.lectureProgress.setTag(null);
        this.lectureProgressBar.setTag(null);
        this.lectureSeekPostion.setTag(null);
        this.lectureTextView.setTag(null);
        this.lockTV.setTag(null);
        this.markLecture.setTag(null);
        this.lastViewedDateView = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.lastViewedDateView.setTag(null);
        this.wileyLectureDetailItemView.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on the same view returns
        // this object.
        setRootTag(root);
        // Forces the first pass to fill every view, even though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x10 rather than ORing it in, which is enough because every guard mask in
        // executeBindings includes 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.currentSeekPosition == variableId) {
            setCurrentSeekPosition((String) variable);
        }
        else if (BR.mcqs == variableId) {
            setMcqs((DistinctCountKotlin) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.syllabus == variableId) {
            setSyllabus((Syllabus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentSeekPosition(@Nullable String CurrentSeekPosition) {
        this.mCurrentSeekPosition = CurrentSeekPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentSeekPosition);
        super.requestRebind();
    }
    @Override
    public void setMcqs(@Nullable DistinctCountKotlin Mcqs) {
        this.mMcqs = Mcqs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mcqs);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }
    @Override
    public void setSyllabus(@Nullable Syllabus Syllabus) {
        this.mSyllabus = Syllabus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step. A setter that runs during the rest of
        // the pass sets fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currentSeekPosition = mCurrentSeekPosition;
        DistinctCountKotlin mcqs = mMcqs;
        Boolean isPlaying = mIsPlaying;
        Syllabus syllabus = mSyllabus;
        String currentSeekPositionJavaLangStringSlash = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;
        int markLectureTextColor = 0;
        int isPlayingViewVISIBLEViewGONE = 0;
        int isPlayingViewGONEViewVISIBLE = 0;
        String syllabusGetLastViewedLectureDate = null;
        int syllabusContentTypeId = 0;
        String syllabusName = null;
        boolean syllabusHasOnlyEbook = false;
        boolean syllabusIsLocked = false;
        String lastViewedText = null;
        boolean lastViewedDateIsNullOrEmpty = false;
        boolean syllabusContentTypeIdNot1 = false;
        int lectureTextViewTextColor = 0;
        int lockTVVisibility = 0;
        int lastViewedDateViewVisibility = 0;
        int markLectureVisibility = 0;
        String syllabusGetLectureDuration = null;
        String currentSeekPositionLectureDuration = null;
        boolean syllabusIsFinished = false;
        boolean syllabusNotFinished = false;
        boolean hideLectureDurationLayout = false;
        int lectureDurationLayoutVisibility = 0;
        boolean syllabusIsLectureConsumptionHigh = false;
        boolean lectureConsumptionHigh = false;
        boolean hasMcqs = false;
        boolean hasTestRecord = false;
        boolean lowScore = false;
        boolean useSolidIcon = false;
        String lectureProgressTypeface = null;

        // Runs for seek position, syllabus or full refresh. For example, "02:10" becomes "02:10/",
        // and a null position becomes "null/" through string concatenation.
        if ((dirtyFlags & 0x19L) != 0) {
                    // read currentSeekPosition + "/"
                    currentSeekPositionJavaLangStringSlash = (currentSeekPosition) + ("/");
        }
        // safeUnbox turns a null Boolean into false, so a row with no playing state behaves like a
        // paused one.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read isPlaying
                    androidxDatabindingViewDataBindingSafeUnboxIsPlaying = ViewDataBinding.safeUnbox(isPlaying);
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsPlaying) {
                            dirtyFlags |= 0x140001400L;
                    }
                    else {
                            dirtyFlags |= 0xA0000A00L;
                    }
                }

                    // read isPlaying ? @color/black : @color/black_50_percent
                    markLectureTextColor = androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? getColorFromResource(markLecture, R.color.black) : getColorFromResource(markLecture, R.color.black_50_percent);
                    // read isPlaying ? View.VISIBLE : View.GONE
                    isPlayingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? View.VISIBLE : View.GONE;
                    // read isPlaying ? View.GONE : View.VISIBLE
                    isPlayingViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxIsPlaying ? View.GONE : View.VISIBLE;
        }
        // Covers seek position, mcqs, syllabus and full refresh, since each inner block depends on
        // syllabus plus one of the others.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                // With a null syllabus every read keeps its default: contentTypeId 0 makes the "!=
                // 1" test true, so markLecture and the duration layout are hidden, and the name
                // stays null.
                if (syllabus != null) {
                    // read syllabus.getLastViewedLectureDate()
                    syllabusGetLastViewedLectureDate = syllabus.getLastViewedLectureDate();
                    // read syllabus.getContentTypeId()
                    syllabusContentTypeId = syllabus.getContentTypeId();
                    // read syllabus.getName()
                    syllabusName = syllabus.getName();
                    // read syllabus.hasOnlyEbook()
                    syllabusHasOnlyEbook = syllabus.hasOnlyEbook();
                    // read syllabus.isLocked()
                    syllabusIsLocked = syllabus.isLocked();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(syllabusHasOnlyEbook) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(syllabusIsLocked) {
                            dirtyFlags |= 0x410000000L;
                    }
                    else {
                            dirtyFlags |= 0x208000000L;
                    }
                }

                    // read ("Last Viewed: ") + (syllabus.getLastViewedLectureDate())
                    lastViewedText = ("Last Viewed: ") + (syllabusGetLastViewedLectureDate);
                    // read CommonUtils.isNullOrEmpty(syllabus.getLastViewedLectureDate())
                    lastViewedDateIsNullOrEmpty = CommonUtils.isNullOrEmpty(syllabusGetLastViewedLectureDate);
                    // read syllabus.getContentTypeId() != 1
                    syllabusContentTypeIdNot1 = (syllabusContentTypeId) != (1);
                    // read syllabus.isLocked() ? @color/black_a3a6a8 : @color/black
                    lectureTextViewTextColor = syllabusIsLocked ? getColorFromResource(lectureTextView, R.color.black_a3a6a8) : getColorFromResource(lectureTextView, R.color.black);
                    // read syllabus.isLocked() ? View.VISIBLE : View.GONE
                    lockTVVisibility = syllabusIsLocked ? View.VISIBLE : View.GONE;
                // The last-viewed label shows "Last Viewed: " plus the date, but it is hidden
                // whenever CommonUtils.isNullOrEmpty reports the date empty.
                if((dirtyFlags & 0x18L) != 0) {
                    if(lastViewedDateIsNullOrEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Only content type 1 keeps markLecture visible. Type 2, for example, hides it.
                if((dirtyFlags & 0x18L) != 0) {
                    if(syllabusContentTypeIdNot1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read CommonUtils.isNullOrEmpty(syllabus.getLastViewedLectureDate()) ? View.GONE : View.VISIBLE
                    lastViewedDateViewVisibility = lastViewedDateIsNullOrEmpty ? View.GONE : View.VISIBLE;
                    // read syllabus.getContentTypeId() != 1 ? View.GONE : View.VISIBLE
                    markLectureVisibility = syllabusContentTypeIdNot1 ? View.GONE : View.VISIBLE;
            }
            // Recomputes the "position/duration" text when either side changes. For example,
            // "02:10/" plus "15:00" gives "02:10/15:00".
            if ((dirtyFlags & 0x19L) != 0) {

                if (syllabus != null) {
                    // read syllabus.getLectureDuration()
                    syllabusGetLectureDuration = syllabus.getLectureDuration();
                }

                    // read currentSeekPosition + "/" + syllabus.getLectureDuration()
                    currentSeekPositionLectureDuration = (currentSeekPositionJavaLangStringSlash) + (syllabusGetLectureDuration);
            }
            // Runs when mcqs or syllabus changes, because the icon decision below combines both.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (syllabus != null) {
                    // read syllabus.isFinished()
                    syllabusIsFinished = syllabus.isFinished();
                }
                    // read !syllabus.isFinished()
                    syllabusNotFinished = !syllabusIsFinished;
                if((dirtyFlags & 0x1aL) != 0) {
                    if (syllabusNotFinished) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        // The duration row shows only when contentTypeId is 1 and the lecture is not e-book only.
        // Type 1 with hasOnlyEbook true, for example, still hides it.
        if ((dirtyFlags & 0x18L) != 0) {

                    // read syllabus.getContentTypeId() != 1 || syllabus.hasOnlyEbook()
                    hideLectureDurationLayout = syllabusContentTypeIdNot1 || syllabusHasOnlyEbook;
                if((dirtyFlags & 0x18L) != 0) {
                    if(hideLectureDurationLayout) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    lectureDurationLayoutVisibility = hideLectureDurationLayout ? View.GONE : View.VISIBLE;
        }
        // Bit 0x4000000 was set above only when the lecture is not finished, so consumption is
        // read only for unfinished lectures.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (syllabus != null) {
                    // read syllabus.isLectureConsumptionHigh()
                    syllabusIsLectureConsumptionHigh = syllabus.isLectureConsumptionHigh();
                }
        }
        // Combines the two syllabus checks, and bit 0x40 then unlocks the mcqs read.
        if ((dirtyFlags & 0x1aL) != 0) {

                    // read !syllabus.isFinished() && syllabus.isLectureConsumptionHigh()
                    lectureConsumptionHigh = syllabusNotFinished ? syllabusIsLectureConsumptionHigh : false;
                if(lectureConsumptionHigh) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read mcqs != null
                hasMcqs = (mcqs) != (null);
        }
        // Re-gates hasMcqs, because the value from the block above is stale or false whenever 0x40
        // was not set in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

                hasMcqs = lectureConsumptionHigh ? hasMcqs : false;
                if(hasMcqs) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
        }
        // Bit 0x1000000 means mcqs is present for a high-consumption lecture. Only then is the
        // test record id read.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read mcqs.getTestRecordId() > 0
                hasTestRecord = mcqs != null && mcqs.getTestRecordId() > 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Resets hasTestRecord when the mcqs gate is closed, so a value from a skipped
                // read cannot leak through.
                hasTestRecord = hasMcqs ? hasTestRecord : false;
                if(hasTestRecord) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
        }
        // For example, testRecordId 5 with a score of 20 gives lowScore true and the fa_solid icon
        // string, while a score of 35 gives lowScore false and fa_regular.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read !(mcqs.getPercentageScored() >= 35)
                lowScore = !(mcqs != null && mcqs.getPercentageScored() >= 35);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                    // solid icon only for an unfinished, high-consumption lecture whose test scored below 35
                    useSolidIcon = hasTestRecord ? lowScore : false;
                // Whichever branch is taken, the typeface string is always resolved from
                // lectureProgress's resources on every run of this block.
                if(useSolidIcon) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                    // read useSolidIcon ? @string/fa_solid : @string/fa_regular
                    lectureProgressTypeface = lectureProgress.getResources().getString(useSolidIcon ? R.string.fa_solid : R.string.fa_regular);
        }
        // Syllabus-driven text, colour and visibility are applied together. Note that
        // lectureDuration's text comes from the value read in the 0x19 block, which always runs
        // when these bits are set.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.lectureDuration, syllabusGetLectureDuration);
            this.lectureDurationLayout.setVisibility(lectureDurationLayoutVisibility);
            TextViewBindingAdapter.setText(this.lectureTextView, syllabusName);
            this.lectureTextView.setTextColor(lectureTextViewTextColor);
            this.lockTV.setVisibility(lockTVVisibility);
            this.markLecture.setVisibility(markLectureVisibility);
            TextViewBindingAdapter.setText(this.lastViewedDateView, lastViewedText);
            this.lastViewedDateView.setVisibility(lastViewedDateViewVisibility);
        }
        // While playing, the progress bar and seek text show and the static duration and its icon
        // are hidden. When paused, the reverse holds.
        if ((dirtyFlags & 0x14L) != 0) {

            this.lectureDuration.setVisibility(isPlayingViewGONEViewVISIBLE);
            this.lectureDurationIcon.setVisibility(isPlayingViewGONEViewVISIBLE);
            this.lectureProgressBar.setVisibility(isPlayingViewVISIBLEViewGONE);
            this.lectureSeekPostion.setVisibility(isPlayingViewVISIBLEViewGONE);
            this.markLecture.setTextColor(markLectureTextColor);
            // markLecture is clickable only while playing and is dimmed to black_50_percent
            // otherwise.
            this.markLecture.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
        }
        // CustomBindingAdapter receives the resolved string resource, which is fa_solid or
        // fa_regular.
        if ((dirtyFlags & 0x1aL) != 0) {

            CustomBindingAdapter.setFontTypeface(this.lectureProgress, lectureProgressTypeface);
        }
        // Seek text refreshes whenever the position, the syllabus or everything changes.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.lectureSeekPostion, currentSeekPositionLectureDuration);
        }
    }
}
