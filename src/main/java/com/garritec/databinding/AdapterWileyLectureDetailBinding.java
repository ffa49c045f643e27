/*
 * Gives typed access to the lecture-row layout adapter_wiley_lecture_detail. It exposes twelve
 * views as public final fields and four bindable values: a seek position string, an MCQ summary, a
 * playing flag and a syllabus entry. Every static factory passes
 * R.layout.adapter_wiley_lecture_detail to either ViewDataBinding.inflateInternal or the protected
 * bind, which return the binding object for that layout. The setters are abstract, so the concrete
 * subclass decides how a new value marks views for refresh. The getters only return the last value
 * a setter stored, or null before any call.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Callers use the public view fields for direct access and the setters to drive the bound
 * expressions. Values flow in through the setters and reach the views only on the subclass's next
 * rebind.
 */
public abstract class AdapterWileyLectureDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout lectureConstraintLayout;
    @NonNull
    public final CustomTextView lectureDuration;
    @NonNull
    public final CustomTextView lectureDurationIcon;
    @NonNull
    public final ConstraintLayout lectureDurationLayout;
    @NonNull
    public final LinearLayout lectureLayout;
    @NonNull
    public final CustomTextView lectureProgress;
    @NonNull
    public final ProgressBar lectureProgressBar;
    @NonNull
    public final CustomTextView lectureSeekPostion;
    @NonNull
    public final CustomTextView lectureTextView;
    @NonNull
    public final CustomTextView lockTV;
    @NonNull
    public final CustomTextView markLecture;
    @NonNull
    public final ConstraintLayout wileyLectureDetailItemView;
    /**
     * The four m-prefixed fields back the getters below and are written only by subclass setters,
     * so reading one right after a setter call returns the new value even before the views
     * refresh.
     */
    @Bindable
    protected String mCurrentSeekPosition;
    @Bindable
    protected DistinctCountKotlin mMcqs;
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected Syllabus mSyllabus;

    /**
     * _localFieldCount is the number of observable objects the layout expressions watch, and the
     * view arguments must arrive in this exact order, because each one is assigned to the public
     * field of the same name.
     */
    protected AdapterWileyLectureDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout lectureConstraintLayout,
            CustomTextView lectureDuration,
            CustomTextView lectureDurationIcon,
            ConstraintLayout lectureDurationLayout,
            LinearLayout lectureLayout,
            CustomTextView lectureProgress,
            ProgressBar lectureProgressBar,
            CustomTextView lectureSeekPostion,
            CustomTextView lectureTextView,
            CustomTextView lockTV,
            CustomTextView markLecture,
            ConstraintLayout wileyLectureDetailItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lectureConstraintLayout = lectureConstraintLayout;
        this.lectureDuration = lectureDuration;
        this.lectureDurationIcon = lectureDurationIcon;
        this.lectureDurationLayout = lectureDurationLayout;
        this.lectureLayout = lectureLayout;
        this.lectureProgress = lectureProgress;
        this.lectureProgressBar = lectureProgressBar;
        this.lectureSeekPostion = lectureSeekPostion;
        this.lectureTextView = lectureTextView;
        this.lockTV = lockTV;
        this.markLecture = markLecture;
        this.wileyLectureDetailItemView = wileyLectureDetailItemView;
    }

    /**
     * Implementations store the value and schedule a rebind. A null seek position is accepted and
     * is concatenated as text by the layout expression.
     */
    public abstract void setCurrentSeekPosition(@Nullable String currentSeekPosition);

    public abstract void setMcqs(@Nullable DistinctCountKotlin mcqs);

    public abstract void setIsPlaying(@Nullable Boolean isPlaying);

    public abstract void setSyllabus(@Nullable Syllabus syllabus);

    @Nullable
    public String getCurrentSeekPosition() {
        return mCurrentSeekPosition;
    }

    @Nullable
    public DistinctCountKotlin getMcqs() {
        return mMcqs;
    }

    @Nullable
    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    @Nullable
    public Syllabus getSyllabus() {
        return mSyllabus;
    }

    /**
     * Inflates without a parent using the default binding component. The parent-less overload
     * cannot size the root from parent layout params.
     */
    @NonNull
    public static AdapterWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated overloads take an explicit binding component instead of the default from
     * DataBindingUtil, and each non-deprecated overload delegates to one of them.
     */
    @NonNull
    @Deprecated
    public static AdapterWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_wiley_lecture_detail, null, false, dataBindingComponent);
    }

    /**
     * When attachToRoot is true the inflated tree is added to root, and the returned binding still
     * refers to the layout's own root view.
     */
    @NonNull
    public static AdapterWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_wiley_lecture_detail, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout rather than inflating a new one. The view must
     * come from adapter_wiley_lecture_detail.
     */
    public static AdapterWileyLectureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the bind call returning the binding registered for
     * R.layout.adapter_wiley_lecture_detail.
     */
    @Deprecated
    public static AdapterWileyLectureDetailBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        return (AdapterWileyLectureDetailBinding)bind(component, view, R.layout.adapter_wiley_lecture_detail);
    }
}
