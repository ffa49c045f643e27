/*
 * Declares the binding for the study planner task-type settings layout, holding its apply button,
 * its task-type RecyclerView and a bindable StudyPlannerViewModel. The inflate and bind factories
 * all resolve to the same layout resource; the overloads without a component use DataBindingUtil's
 * default component. The concrete subclass supplies setViewModel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.StudyPlannerViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentStudyPlannerTaskTypeSettingsBinding extends ViewDataBinding
{
	public final Button applyChanges;
	/**
	 * Written by the subclass's setViewModel and returned unchanged by getViewModel.
	 */
	@Bindable
	protected StudyPlannerViewModel mViewModel;
	public final RecyclerView taskTypeRecyclerView;

	/**
	 * localFieldCount comes from the subclass and sizes the observable slots the base class
	 * tracks.
	 */
	protected FragmentStudyPlannerTaskTypeSettingsBinding(Object bindingComponent, View root, int localFieldCount
			, Button applyChanges
			, RecyclerView taskTypeRecyclerView
			)
	{
		super(bindingComponent, root, localFieldCount);
		this.applyChanges = applyChanges;
		this.taskTypeRecyclerView = taskTypeRecyclerView;
	}

	public abstract void setViewModel(@Nullable StudyPlannerViewModel viewModel);

	public StudyPlannerViewModel getViewModel()
	{
		return mViewModel;
	}

	@NonNull
	public static FragmentStudyPlannerTaskTypeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
	{
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentStudyPlannerTaskTypeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
			, boolean attachToRoot, @Nullable Object bindingComponent)
	{
		return ViewDataBinding.<FragmentStudyPlannerTaskTypeSettingsBinding> inflateInternal(inflater,
				R.layout.fragment_study_planner_task_type_settings, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentStudyPlannerTaskTypeSettingsBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Inflates with no parent and without attaching, so the caller adds the root view itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentStudyPlannerTaskTypeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent)
	{
		return ViewDataBinding.<FragmentStudyPlannerTaskTypeSettingsBinding> inflateInternal(inflater,
				R.layout.fragment_study_planner_task_type_settings, null, false, bindingComponent);
	}

	public static FragmentStudyPlannerTaskTypeSettingsBinding bind(@NonNull View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentStudyPlannerTaskTypeSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent)
	{
		// The cast relies on the view having been inflated from the task-type settings layout;
		// bind is given that layout id to select the matching binding class.
		return (FragmentStudyPlannerTaskTypeSettingsBinding)bind(bindingComponent, view, R.layout.fragment_study_planner_task_type_settings);
	}
}
