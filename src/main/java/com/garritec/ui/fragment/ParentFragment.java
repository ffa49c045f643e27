/*
 * Abstract base that adds no members to DataBindingHandlers.
 */
package com.garritec.ui.fragment;

public abstract class ParentFragment extends DataBindingHandlers {
}
