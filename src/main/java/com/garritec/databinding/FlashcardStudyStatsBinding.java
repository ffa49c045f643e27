/*
 * Declares the typed view references and two bindable variables for the flashcard_study_stats
 * layout. It also provides static entry points that inflate that layout or wrap an already
 * inflated view. The concrete subclass (FlashcardStudyStatsBindingImpl) passes every view into the
 * constructor, implements the two setters and fills the views during its binding pass. The inflate
 * and bind overloads without a component delegate to the deprecated overloads using
 * DataBindingUtil.getDefaultComponent(). Those in turn hand the layout id to ViewDataBinding,
 * which builds the concrete binding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.StudyStatKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Callers go through inflate or bind here and use the public final view fields. They never
 * construct the subclass directly.
 */
public abstract class FlashcardStudyStatsBinding extends ViewDataBinding {
	@NonNull
	public final CustomTextView avgAnswerTimeData;
	@NonNull
	public final RelativeLayout avgAnswerTimeMaster;
	@NonNull
	public final CustomTextView avgAnswerTimeText;
	@NonNull
	public final CustomTextView avgDaysForCardsStudiedData;
	@NonNull
	public final RelativeLayout avgDaysForCardsStudiedMaster;
	@NonNull
	public final CustomTextView avgDaysForCardsStudiedText;
	@NonNull
	public final CustomTextView avgForDaysStudiedData;
	@NonNull
	public final RelativeLayout avgForDaysStudiedMaster;
	@NonNull
	public final CustomTextView avgForDaysStudiedText;
	@NonNull
	public final CustomTextView backIcon;
	@NonNull
	public final Space bottomSpacing;
	@NonNull
	public final CustomTextView cardsStudiedData;
	@NonNull
	public final CustomTextView cardsStudiedText;
	@NonNull
	public final CustomTextView dueTomorrowData;
	@NonNull
	public final RelativeLayout dueTomorrowMaster;
	@NonNull
	public final CustomTextView dueTomorrowText;
	@NonNull
	public final CustomTextView forecastTitle;
	@NonNull
	public final RelativeLayout header;
	@NonNull
	public final LinearLayout master;
	@NonNull
	public final CustomTextView rateData;
	@NonNull
	public final CustomTextView rateText;
	@NonNull
	public final CustomTextView reviewCountTitle;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final CustomTextView timeSpentTitle;
	@NonNull
	public final RelativeLayout todayCardsStudiedMaster;
	@NonNull
	public final RelativeLayout todayRateMaster;
	@NonNull
	public final CustomTextView todayTitle;
	@NonNull
	public final CustomTextView totalCardsData;
	@NonNull
	public final RelativeLayout totalCardsMaster;
	@NonNull
	public final CustomTextView totalCardsText;
	@NonNull
	public final CustomTextView totalTimeData;
	@NonNull
	public final RelativeLayout totalTimeMaster;
	@NonNull
	public final CustomTextView totalTimeText;

	/**
	 * Views arrive in a fixed parameter order that the subclass must match slot by slot, because
	 * all the parameters are positional. _localFieldCount is the number of observable variables
	 * the subclass tracks; the subclass passes 1 here, for isLoading.
	 */
	protected FlashcardStudyStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CustomTextView avgAnswerTimeData, RelativeLayout avgAnswerTimeMaster, CustomTextView avgAnswerTimeText,
			CustomTextView avgDaysForCardsStudiedData, RelativeLayout avgDaysForCardsStudiedMaster,
			CustomTextView avgDaysForCardsStudiedText, CustomTextView avgForDaysStudiedData,
			RelativeLayout avgForDaysStudiedMaster, CustomTextView avgForDaysStudiedText, CustomTextView backIcon,
			Space bottomSpacing, CustomTextView cardsStudiedData, CustomTextView cardsStudiedText,
			CustomTextView dueTomorrowData, RelativeLayout dueTomorrowMaster, CustomTextView dueTomorrowText,
			CustomTextView forecastTitle, RelativeLayout header, LinearLayout master, CustomTextView rateData,
			CustomTextView rateText, CustomTextView reviewCountTitle, NestedScrollView scrollView,
			CustomTextView timeSpentTitle, RelativeLayout todayCardsStudiedMaster, RelativeLayout todayRateMaster,
			CustomTextView todayTitle, CustomTextView totalCardsData, RelativeLayout totalCardsMaster,
			CustomTextView totalCardsText, CustomTextView totalTimeData, RelativeLayout totalTimeMaster,
			CustomTextView totalTimeText) {
		// The fields below are final and set once, so a binding instance always refers to the same
		// view objects for its whole life.
		super(_bindingComponent, _root, _localFieldCount);
		this.avgAnswerTimeData = avgAnswerTimeData;
		this.avgAnswerTimeMaster = avgAnswerTimeMaster;
		this.avgAnswerTimeText = avgAnswerTimeText;
		this.avgDaysForCardsStudiedData = avgDaysForCardsStudiedData;
		this.avgDaysForCardsStudiedMaster = avgDaysForCardsStudiedMaster;
		this.avgDaysForCardsStudiedText = avgDaysForCardsStudiedText;
		this.avgForDaysStudiedData = avgForDaysStudiedData;
		this.avgForDaysStudiedMaster = avgForDaysStudiedMaster;
		this.avgForDaysStudiedText = avgForDaysStudiedText;
		this.backIcon = backIcon;
		this.bottomSpacing = bottomSpacing;
		this.cardsStudiedData = cardsStudiedData;
		this.cardsStudiedText = cardsStudiedText;
		this.dueTomorrowData = dueTomorrowData;
		this.dueTomorrowMaster = dueTomorrowMaster;
		this.dueTomorrowText = dueTomorrowText;
		this.forecastTitle = forecastTitle;
		this.header = header;
		this.master = master;
		this.rateData = rateData;
		this.rateText = rateText;
		this.reviewCountTitle = reviewCountTitle;
		this.scrollView = scrollView;
		this.timeSpentTitle = timeSpentTitle;
		this.todayCardsStudiedMaster = todayCardsStudiedMaster;
		this.todayRateMaster = todayRateMaster;
		this.todayTitle = todayTitle;
		this.totalCardsData = totalCardsData;
		this.totalCardsMaster = totalCardsMaster;
		this.totalCardsText = totalCardsText;
		this.totalTimeData = totalTimeData;
		this.totalTimeMaster = totalTimeMaster;
		this.totalTimeText = totalTimeText;
	}

	/**
	 * Returns whatever setIsLoading last stored. It is null until that setter is called.
	 */
	public ObservableBoolean getIsLoading() {
		return mIsLoading;
	}

	/**
	 * Returns the bean last passed to setStudyStats, or null. Changing the bean afterwards does
	 * not by itself refresh the views.
	 */
	public StudyStatKotlin getStudyStats() {
		return mStudyStats;
	}

	/**
	 * The subclass implements these setters. Each stores its value in the matching protected
	 * field, marks it dirty, fires notifyPropertyChanged and schedules a rebind.
	 */
	public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);
	public abstract void setStudyStats(@Nullable StudyStatKotlin studyStats);

	@Bindable
	protected ObservableBoolean mIsLoading;

	@Bindable
	protected StudyStatKotlin mStudyStats;

	/**
	 * Same as the four-argument form using the default binding component. The root and
	 * attachToRoot arguments follow LayoutInflater semantics: if attachToRoot is true, the
	 * inflated layout is added to root.
	 */
	@NonNull
	public static FlashcardStudyStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * inflateInternal inflates R.layout.flashcard_study_stats and returns the binding created for
	 * it, cast to this type.
	 */
	@NonNull
	@Deprecated
	public static FlashcardStudyStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FlashcardStudyStatsBinding>inflateInternal(inflater, R.layout.flashcard_study_stats, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so the root view is not attached anywhere and gets no layout params
	 * from a parent.
	 */
	@NonNull
	public static FlashcardStudyStatsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FlashcardStudyStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Null parent and false for attach, the same as calling LayoutInflater without a
		// container.
		return ViewDataBinding.<FlashcardStudyStatsBinding>inflateInternal(inflater, R.layout.flashcard_study_stats, null, false, component);
	}

	/**
	 * Wraps a view that was already inflated from this layout, using the default component.
	 */
	public static FlashcardStudyStatsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FlashcardStudyStatsBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view belongs to flashcard_study_stats, because that layout id is
		// passed along to look up the binding.
		return (FlashcardStudyStatsBinding)bind(component, view, R.layout.flashcard_study_stats);
	}
}
