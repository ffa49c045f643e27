/*
 * Binds the study planner getting-started layout to four variables (an end-date ObservableField,
 * two booleans and a StudyPlannerViewModel). It tracks which inputs changed in one bitmask and
 * recomputes only the views that depend on them. Setters and observable callbacks set low bits:
 * 0x1 end date, 0x2 loading, 0x4 catch-up icon, 0x8 minimal configuration, 0x10 custom plan, 0x20
 * view model and 0x40 everything. They then request a rebind. executeBindings snapshots the mask
 * and derives higher bits that decide which view model values are read. It then writes visibility,
 * enabled state and plan text, the text through StudyPlannerViewModel's static helpers.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.CatchUpDays;
import com.garritec.bean.UserPlanSetting;
import com.garritec.bean.UserStudyPlan;
import com.garritec.viewmodel.StudyPlannerViewModel;

import java.util.List;

@SuppressWarnings("unchecked")
public class FragmentStudyPlannerGettingStartedBindingImpl extends FragmentStudyPlannerGettingStartedBinding
{

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Layout slot 15, which has no field in the base class; its visibility follows the view
	 * model's loading flag.
	 */
	@NonNull
	private final LinearLayout mboundView15;
	/**
	 * Starts with all bits set, so hasPendingBindings reports true until the constructor's
	 * invalidateAll narrows the mask to 0x40.
	 */
	private long mDirtyFlags = -1L;

	static
	{
		sIncludes = null;
		// Maps view ids to slots 16 to 48 of the array that mapBindings fills. Slots 0 to 15 are
		// not listed here, and slot 0 is cast to the root layout in the constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.timeNeededTV, 16);
		sViewsWithIds.put(R.id.timeNeededProgressBar, 17);
		sViewsWithIds.put(R.id.scrollView, 18);
		sViewsWithIds.put(R.id.allCardsLayout, 19);
		sViewsWithIds.put(R.id.planDurationCV, 20);
		sViewsWithIds.put(R.id.icon1, 21);
		sViewsWithIds.put(R.id.customTextView2, 22);
		sViewsWithIds.put(R.id.startDateLabel, 23);
		sViewsWithIds.put(R.id.view2, 24);
		sViewsWithIds.put(R.id.endDateLabel, 25);
		sViewsWithIds.put(R.id.studySpeedDayCV, 26);
		sViewsWithIds.put(R.id.icon5, 27);
		sViewsWithIds.put(R.id.studySpeedTV, 28);
		sViewsWithIds.put(R.id.studySpeedDescriptionTV, 29);
		sViewsWithIds.put(R.id.task_type_options, 30);
		sViewsWithIds.put(R.id.icon2, 31);
		sViewsWithIds.put(R.id.daysAvailableTV, 32);
		sViewsWithIds.put(R.id.daysAvailableDynamicLayout, 33);
		sViewsWithIds.put(R.id.daysNotAvailableCV, 34);
		sViewsWithIds.put(R.id.icon3, 35);
		sViewsWithIds.put(R.id.daysNotAvailableHeaderTV, 36);
		sViewsWithIds.put(R.id.daysNotAvailableDescriptionTV, 37);
		sViewsWithIds.put(R.id.daysNotAvailableLabel, 38);
		sViewsWithIds.put(R.id.catchUpDayCV, 39);
		sViewsWithIds.put(R.id.icon4, 40);
		sViewsWithIds.put(R.id.catchUpDayTV, 41);
		sViewsWithIds.put(R.id.catchUpDayDescriptionTV, 42);
		sViewsWithIds.put(R.id.frequencyLabel, 43);
		sViewsWithIds.put(R.id.separator2, 44);
		sViewsWithIds.put(R.id.weekDayLabel, 45);
		sViewsWithIds.put(R.id.recalibratePlanTV, 46);
		sViewsWithIds.put(R.id.createPlanBtn, 47);
		sViewsWithIds.put(R.id.bottomSheetDynamicLayout, 48);
	}

	public FragmentStudyPlannerGettingStartedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 49 is the array size, one past the highest slot 48; sIncludes is null because this
		// layout declares no included layouts.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
	}

	private FragmentStudyPlannerGettingStartedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 3 is the number of observable slots this binding registers, matching cases 0 to 2 in
		// onFieldChange.
		super(bindingComponent, root, 3
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
				, (android.widget.LinearLayout) bindings[48]
				, (androidx.cardview.widget.CardView) bindings[39]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[42]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[41]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
				, (android.widget.Button) bindings[47]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
				, (androidx.cardview.widget.CardView) bindings[5]
				, (android.widget.LinearLayout) bindings[33]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
				, (androidx.cardview.widget.CardView) bindings[34]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
				, (android.widget.LinearLayout) bindings[14]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
				, (android.widget.CheckBox) bindings[12]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
				, (androidx.cardview.widget.CardView) bindings[20]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[46]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
				, (android.widget.ScrollView) bindings[18]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
				, (android.view.View) bindings[44]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
				, (androidx.cardview.widget.CardView) bindings[26]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
				, (android.widget.LinearLayout) bindings[30]
				, (android.widget.ProgressBar) bindings[17]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (android.view.View) bindings[24]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[45]
				, (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
				);
		// Views given a string here return that string from getTag(); the others have their tag
		// reset to null.
		this.catchUpDaysInfoIcon.setTag("CATCH_UP_DAYS_INFO_ICON");
		this.daysAvailableCV.setTag(null);
		this.daysNotAvailableTV.setTag("DAYS_NOT_AVAILABLE");
		this.footerLayout.setTag(null);
		this.frequencyTV.setTag("SELECT_FREQUENCY");
		this.gettingStartedRootLayout.setTag(null);
		this.includeOverdueTasksCheckBox.setTag("INCLUDE_OVERDUE_TASKS");
		this.includeOverdueTasksTV.setTag(null);
		this.mboundView15 = (android.widget.LinearLayout) bindings[15];
		this.mboundView15.setTag(null);
		this.recalibratePlanOptionsLayout.setTag(null);
		this.resetToDefault.setTag("RESET_PACE_SETTINGS");
		this.restartOrSwitchPlanTV.setTag("RESTART_OR_SWITCH_PLAN");
		this.selectEndDateTV.setTag("SELECT_END_DATE");
		this.selectStartDateTV.setTag("SELECT_START_DATE");
		this.timeNeededToCompletePlanLayout.setTag("TIME_NEEDED_HEADER");
		this.weekDayTV.setTag("SELECT_WEEKDAY");
		setRootTag(root);
		// Marks everything dirty so the first executeBindings pass writes every bound view.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Assigns rather than ORs, because 0x40 lies inside every mask tested in
			// executeBindings and already forces a full recompute.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// Unknown ids return false and leave state untouched. A value of the wrong type throws
		// ClassCastException, and a null Boolean throws NullPointerException when unboxed for the
		// boolean setters.
		boolean variableSet = true;
		if (BR.endDate == variableId)
		{
			setEndDate((androidx.databinding.ObservableField<java.lang.String>) variable);
		} else if (BR.isMinimalConfiguration == variableId)
		{
			setIsMinimalConfiguration((java.lang.Boolean) variable);
		} else if (BR.isCustomPlan == variableId)
		{
			setIsCustomPlan((java.lang.Boolean) variable);
		} else if (BR.viewModel == variableId)
		{
			setViewModel((com.garritec.viewmodel.StudyPlannerViewModel) variable);
		} else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setEndDate(@Nullable androidx.databinding.ObservableField<java.lang.String> EndDate)
	{
		// Attaches this binding to the new field in slot 0, so later changes to its value come
		// back through onFieldChange and set bit 0x1.
		updateRegistration(0, EndDate);
		this.mEndDate = EndDate;
		synchronized (this)
		{
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.endDate);
		super.requestRebind();
	}

	@Override
	public void setIsMinimalConfiguration(boolean IsMinimalConfiguration)
	{
		// A plain boolean is not observed, so this setter is the only way a change to it reaches
		// the views.
		this.mIsMinimalConfiguration = IsMinimalConfiguration;
		synchronized (this)
		{
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.isMinimalConfiguration);
		super.requestRebind();
	}

	@Override
	public void setIsCustomPlan(boolean IsCustomPlan)
	{
		this.mIsCustomPlan = IsCustomPlan;
		synchronized (this)
		{
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.isCustomPlan);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable com.garritec.viewmodel.StudyPlannerViewModel ViewModel)
	{
		// The view model itself is not observed; its loading and catch-up icon observables are
		// registered inside executeBindings instead.
		this.mViewModel = ViewModel;
		synchronized (this)
		{
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId is the slot given to updateRegistration: 0 is the end date, 1 is loading
		// and 2 is the catch-up icon. Any other slot returns false and causes no rebind.
		switch (localFieldId)
		{
			case 0:
				return onChangeEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1:
				return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
			case 2:
				return onChangeViewModelIsCatchUpDaysInfoIconVisible((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}

	private boolean onChangeEndDate(androidx.databinding.ObservableField<java.lang.String> EndDate, int fieldId)
	{
		// Only a whole-object change (BR._all) marks the end date dirty, and returning true lets
		// the base class schedule a rebind.
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean viewModelIsLoading, int fieldId)
	{
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsCatchUpDaysInfoIconVisible(androidx.databinding.ObservableBoolean viewModelIsCatchUpDaysInfoIconVisible, int fieldId)
	{
		if (fieldId == BR._all)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		// Copies and clears the mask under the lock, so a setter called while views are being
		// written marks bits for the next pass instead of losing them.
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ObservableField<String> endDate = mEndDate;
		boolean isMinimalConfiguration = mIsMinimalConfiguration;
		boolean isCustomPlan = mIsCustomPlan;
		StudyPlannerViewModel viewModel = mViewModel;

		boolean hasEndDate;
		if ((dirtyFlags & 0x61L) != 0)
		{
			// A field whose value is null counts the same as no field. Example: with only 0x1
			// dirty and a non-null string, hasEndDate is true and 0x1400 is added, enabling the
			// reset button and catch-up frequency reads.
			hasEndDate = (endDate != null ? endDate.get() : null) != null;
			if ((dirtyFlags & 0x61L) != 0)
			{
				// 0x400 / 0x1000 request the reset button and catch-up frequency reads below
				dirtyFlags |= hasEndDate ? 0x1400L : 0xA00L;
			}
		} else
		{
			hasEndDate = false;
		}
		// With minimal configuration the 0x8000000 bit is never set, so the view model's plan
		// setting action is not read.
		if ((dirtyFlags & 0x68L) != 0)
		{
			// 0x8000000 requests the plan setting action read below
			if (isMinimalConfiguration)
			{
				dirtyFlags |= 0x10000000L;
			} else
			{
				dirtyFlags |= 0x8000000L;
			}
		}

		boolean notCustomPlan;
		int customPlanVisibility;
		if ((dirtyFlags & 0x70L) != 0)
		{
			if ((dirtyFlags & 0x50L) != 0)
			{
				dirtyFlags |= isCustomPlan ? 0x40000L : 0x20000L;
			}
			notCustomPlan = !isCustomPlan;
			if ((dirtyFlags & 0x70L) != 0)
			{
				// 0x4000 requests the overdue tasks read below
				if (notCustomPlan)
				{
					dirtyFlags |= 0x4000L;
				} else
				{
					dirtyFlags |= 0x2000L;
				}
			}
			// Hides the days-available card and the time-needed header only for a custom plan, and
			// only when the custom flag or everything is dirty.
			if ((dirtyFlags & 0x50L) != 0 && isCustomPlan)
			{
				customPlanVisibility = View.GONE;
			} else
			{
				customPlanVisibility = View.VISIBLE;
			}
		} else
		{
			customPlanVisibility = View.VISIBLE;
			notCustomPlan = false;
		}

		boolean userPlanIsNull;
		int loadingVisibility;
		int catchUpDaysInfoIconVisibility;
		int footerVisibility;
		int recalibrateVisibility;
		UserStudyPlan userPlan;
		if ((dirtyFlags & 0x66L) != 0)
		{
			if ((dirtyFlags & 0x60L) != 0)
			{
				if (viewModel != null)
				{
					// getUserPlan is read once here and passed to the static helpers in the write
					// phase.
					userPlan = viewModel.getUserPlan();
				} else
				{
					userPlan = null;
				}
				// A missing plan gives planId 0, which is handled the same as a plan whose id is
				// 0.
				int planId = userPlan != null ? userPlan.getPlanId() : 0;
				userPlanIsNull = userPlan == null;
				if ((dirtyFlags & 0x60L) != 0)
				{
					// 0x80000 requests the start date read below
					if (userPlanIsNull)
					{
						dirtyFlags |= 0x100000L;
					} else
					{
						dirtyFlags |= 0x80000L;
					}
				}
				boolean hasPlanId = planId != 0;
				if ((dirtyFlags & 0x60L) != 0)
				{
					dirtyFlags |= hasPlanId ? 0x40000100L : 0x20000080L;
				}
				// Example: a plan with id 7 shows the recalibrate options and hides the footer;
				// with no plan or id 0, the footer shows and the options are gone.
				recalibrateVisibility = hasPlanId ? View.VISIBLE : View.GONE;
				footerVisibility = hasPlanId ? View.GONE : View.VISIBLE;
			} else
			{
				footerVisibility = View.VISIBLE;
				recalibrateVisibility = View.VISIBLE;
				userPlanIsNull = false;
				userPlan = null;
			}
			if ((dirtyFlags & 0x62L) != 0)
			{
				ObservableBoolean loading;
				if (viewModel != null)
				{
					loading = viewModel.isLoading();
				} else
				{
					loading = null;
				}
				// Re-registering slot 1 on every pass moves the listener to the current view
				// model's loading observable when the view model is replaced.
				updateRegistration(1, loading);
				// A null view model or observable counts as not loading, which hides the loading
				// layout.
				boolean isLoading = loading != null ? loading.get() : false;
				if ((dirtyFlags & 0x62L) != 0)
				{
					dirtyFlags |= isLoading ? 0x1000000L : 0x800000L;
				}
				loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
			} else
			{
				loadingVisibility = View.VISIBLE;
			}
			if ((dirtyFlags & 0x64L) != 0)
			{
				ObservableBoolean catchUpDaysInfoIconVisible;
				if (viewModel != null)
				{
					catchUpDaysInfoIconVisible = viewModel.isCatchUpDaysInfoIconVisible();
				} else
				{
					catchUpDaysInfoIconVisible = null;
				}
				// Same slot swap as for loading, here on slot 2 for the catch-up info icon
				// observable.
				updateRegistration(2, catchUpDaysInfoIconVisible);
				boolean isIconVisible = catchUpDaysInfoIconVisible != null ? catchUpDaysInfoIconVisible.get() : false;
				if ((dirtyFlags & 0x64L) != 0)
				{
					dirtyFlags |= isIconVisible ? 0x400000L : 0x200000L;
				}
				catchUpDaysInfoIconVisibility = isIconVisible ? View.VISIBLE : View.GONE;
			} else
			{
				catchUpDaysInfoIconVisibility = View.VISIBLE;
			}
		} else
		{
			loadingVisibility = View.VISIBLE;
			catchUpDaysInfoIconVisibility = View.VISIBLE;
			footerVisibility = View.VISIBLE;
			userPlanIsNull = false;
			recalibrateVisibility = View.VISIBLE;
			userPlan = null;
		}

		boolean startDateMissing;
		boolean hasCatchUpFrequency;
		boolean planHasOverdueTasks;
		boolean isSwitchAction;
		boolean enableResetToDefaultButton;
		if ((dirtyFlags & 0x8085400L) != 0)
		{
			// The plan is fetched again because, when only the end date changed, the branch that
			// reads it was skipped and userPlan is still null.
			if ((dirtyFlags & 0x81000L) != 0)
			{
				if (viewModel != null)
				{
					userPlan = viewModel.getUserPlan();
				}
				// True only when a plan exists (bit 0x80000) and its start date is null; the
				// no-plan case is forced true further down instead.
				startDateMissing = (dirtyFlags & 0x80000L) != 0 && (userPlan != null ? userPlan.getStartDate() : null) == null;
				if ((dirtyFlags & 0x1000L) != 0)
				{
					UserPlanSetting settings = userPlan != null ? userPlan.getSettings() : null;
					List<CatchUpDays> catchUpDays = settings != null ? settings.getCatchUpDays() : null;
					// Only the first CatchUpDays entry is checked; a null or empty list counts as
					// no frequency.
					CatchUpDays firstCatchUpDays = catchUpDays != null && !catchUpDays.isEmpty() ? catchUpDays.get(0) : null;
					hasCatchUpFrequency = firstCatchUpDays != null && firstCatchUpDays.getFrequency() != 0;
				} else
				{
					hasCatchUpFrequency = false;
				}
			} else
			{
				hasCatchUpFrequency = false;
				startDateMissing = false;
			}
			if ((dirtyFlags & 0x4000L) != 0 && viewModel != null)
			{
				planHasOverdueTasks = viewModel.planHasOverdueTasks();
			} else
			{
				planHasOverdueTasks = false;
			}
			// The action is compared only when minimal configuration is off; with it on,
			// isSwitchAction is forced true below.
			isSwitchAction = (dirtyFlags & 0x8000000L) != 0
					&& (viewModel != null ? viewModel.getPlanSettingAction() : null) == StudyPlannerViewModel.PlanSettingAction.SWITCH;
			if ((dirtyFlags & 0x400L) != 0 && viewModel != null)
			{
				enableResetToDefaultButton = viewModel.enableResetToDefaultButton();
			} else
			{
				enableResetToDefaultButton = false;
			}
		} else
		{
			isSwitchAction = false;
			enableResetToDefaultButton = false;
			hasCatchUpFrequency = false;
			planHasOverdueTasks = false;
			startDateMissing = false;
		}

		// reset button and week day selection need an end date
		if ((dirtyFlags & 0x61L) != 0)
		{
			if (!hasEndDate)
			{
				enableResetToDefaultButton = false;
			}
			if (!hasEndDate)
			{
				hasCatchUpFrequency = false;
			}
		} else
		{
			enableResetToDefaultButton = false;
			hasCatchUpFrequency = false;
		}

		int overdueTasksVisibility;
		if ((dirtyFlags & 0x70L) != 0)
		{
			// Overdue tasks can be shown only for a non-custom plan, and only when the view model
			// reports overdue tasks. Otherwise both overdue views are gone.
			if (!notCustomPlan)
			{
				planHasOverdueTasks = false;
			}
			if ((dirtyFlags & 0x70L) != 0)
			{
				dirtyFlags |= planHasOverdueTasks ? 0x4000000L : 0x2000000L;
			}
			overdueTasksVisibility = planHasOverdueTasks ? View.VISIBLE : View.GONE;
		} else
		{
			overdueTasksVisibility = View.VISIBLE;
		}

		boolean endDateEnabled;
		if ((dirtyFlags & 0x60L) != 0)
		{
			// With no plan the end-date selector is disabled, the same as a plan with no start
			// date.
			if (userPlanIsNull)
			{
				startDateMissing = true;
			}
			if ((dirtyFlags & 0x60L) != 0)
			{
				dirtyFlags |= startDateMissing ? 0x100000000L : 0x80000000L;
			}
			endDateEnabled = !startDateMissing;
		} else
		{
			endDateEnabled = false;
		}

		int restartOrSwitchPlanVisibility;
		if ((dirtyFlags & 0x68L) != 0)
		{
			// The restart-or-switch text is hidden in minimal configuration or when the plan
			// setting action is SWITCH.
			if (isMinimalConfiguration)
			{
				isSwitchAction = true;
			}
			if ((dirtyFlags & 0x68L) != 0)
			{
				dirtyFlags |= isSwitchAction ? 0x10000L : 0x8000L;
			}
			restartOrSwitchPlanVisibility = isSwitchAction ? View.GONE : View.VISIBLE;
		} else
		{
			restartOrSwitchPlanVisibility = View.VISIBLE;
		}

		// Each view is written only when a bit it depends on is dirty, so unrelated changes leave
		// it untouched.
		if ((dirtyFlags & 0x64L) != 0)
		{
			this.catchUpDaysInfoIcon.setVisibility(catchUpDaysInfoIconVisibility);
		}
		if ((dirtyFlags & 0x50L) != 0)
		{
			this.daysAvailableCV.setVisibility(customPlanVisibility);
			this.timeNeededToCompletePlanLayout.setVisibility(customPlanVisibility);
		}
		if ((dirtyFlags & 0x41L) != 0)
		{
			// The days-not-available and frequency selectors are usable only once an end date
			// value is set.
			this.daysNotAvailableTV.setEnabled(hasEndDate);
			this.frequencyTV.setEnabled(hasEndDate);
		}
		if ((dirtyFlags & 0x60L) != 0)
		{
			// userPlan may be null here; the static helpers receive it as is.
			StudyPlannerViewModel.setOffDaysCount(this.daysNotAvailableTV, userPlan);
			this.footerLayout.setVisibility(footerVisibility);
			StudyPlannerViewModel.setFrequencyDuration(this.frequencyTV, userPlan);
			this.recalibratePlanOptionsLayout.setVisibility(recalibrateVisibility);
			this.selectEndDateTV.setEnabled(endDateEnabled);
			StudyPlannerViewModel.setPlanEndDate(this.selectEndDateTV, userPlan);
			StudyPlannerViewModel.setPlanStartDate(this.selectStartDateTV, userPlan);
			StudyPlannerViewModel.setFrequencyDay(this.weekDayTV, userPlan);
		}
		if ((dirtyFlags & 0x70L) != 0)
		{
			this.includeOverdueTasksCheckBox.setVisibility(overdueTasksVisibility);
			this.includeOverdueTasksTV.setVisibility(overdueTasksVisibility);
		}
		if ((dirtyFlags & 0x62L) != 0)
		{
			this.mboundView15.setVisibility(loadingVisibility);
		}
		if ((dirtyFlags & 0x61L) != 0)
		{
			this.resetToDefault.setEnabled(enableResetToDefaultButton);
			// Example: an end date is set and the first catch-up entry has frequency 2, so the
			// week day selector is enabled. A frequency of 0, an empty list or no end date
			// disables it.
			this.weekDayTV.setEnabled(hasCatchUpFrequency);
		}
		if ((dirtyFlags & 0x68L) != 0)
		{
			this.restartOrSwitchPlanTV.setVisibility(restartOrSwitchPlanVisibility);
		}
	}
}
