/*
 * Declares the view references and one bindable variable, a FlashcardQuizLevel, for the
 * flashcard_unit_list layout. It also offers static factories that inflate that layout or wrap an
 * existing view. The concrete binding supplies the five views through the constructor, in
 * parameter order, and implements setSectionName. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads that call
 * ViewDataBinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.FlashcardQuizLevel;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FlashcardUnitListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView chapterRecyclerview;
	@NonNull
	public final CustomTextView chapterTv;
	@NonNull
	public final CustomTextView dropdownArrow;
	@NonNull
	public final LinearLayout itemLayout;
	@NonNull
	public final CustomTextView unitTv;

	/**
	 * Views are positional, so a subclass must pass them in exactly this order. _localFieldCount
	 * is how many observable variables the subclass tracks.
	 */
	protected FlashcardUnitListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RecyclerView chapterRecyclerview, CustomTextView chapterTv, CustomTextView dropdownArrow,
			LinearLayout itemLayout, CustomTextView unitTv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chapterRecyclerview = chapterRecyclerview;
		this.chapterTv = chapterTv;
		this.dropdownArrow = dropdownArrow;
		this.itemLayout = itemLayout;
		this.unitTv = unitTv;
	}

	/**
	 * Returns the value last given to setSectionName, or null before the first call.
	 */
	public FlashcardQuizLevel getSectionName() {
		return mSectionName;
	}

	/**
	 * Implemented by the concrete binding, which stores the value in mSectionName and schedules a
	 * rebind.
	 */
	public abstract void setSectionName(@Nullable FlashcardQuizLevel sectionName);

	@Bindable
	protected FlashcardQuizLevel mSectionName;

	@NonNull
	public static FlashcardUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FlashcardUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// If attachToRoot is true, LayoutInflater adds the inflated layout to root. Either way the
		// binding for flashcard_unit_list is returned.
		return ViewDataBinding.<FlashcardUnitListBinding>inflateInternal(inflater, R.layout.flashcard_unit_list, root, attachToRoot, component);
	}

	@NonNull
	public static FlashcardUnitListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FlashcardUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent, so the root view is detached and has no parent-supplied layout
		// params.
		return ViewDataBinding.<FlashcardUnitListBinding>inflateInternal(inflater, R.layout.flashcard_unit_list, null, false, component);
	}

	public static FlashcardUnitListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FlashcardUnitListBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from flashcard_unit_list, because that layout id
		// is used to find the binding.
		return (FlashcardUnitListBinding)bind(component, view, R.layout.flashcard_unit_list);
	}
}
