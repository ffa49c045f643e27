/*
 * A node in a navigation tree. Each NavDrawer holds its own ids, name, tag, depth and parent id,
 * plus a list of child nodes, and implements Parent<NavDrawer> so the tree can be walked through
 * that interface. A single expanded flag serves as both the current state and the initial state
 * reported through Parent, so setExpanded changes what isInitiallyExpanded returns.
 */
package com.garritec.bean;

import java.io.Serializable;
import java.util.List;

public class NavDrawer implements Parent<NavDrawer>, Serializable {

	private int id;
	private String name;
	private int featureId;
	private int volumeSequenceId;
	private int nodeDepth;
	private int parentId;
	private String tagName;
	/**
	 * This flag is set apart from childList, so it can disagree with whether that list is empty.
	 */
	private boolean hasChildren;
	/**
	 * Java serialization writes the children as well, so the list implementation must itself be
	 * serializable.
	 */
	private List<NavDrawer> childList;
	private boolean isExpanded;

	@Override
	public List<NavDrawer> getChildList() {
		return childList;
	}

	public int getFeatureId() {
		return featureId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public int getNodeDepth() {
		return nodeDepth;
	}

	public int getParentId() {
		return parentId;
	}

	public String getTagName() {
		return tagName;
	}

	public int getVolumeSequenceId() {
		return volumeSequenceId;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	@Override
	public boolean isInitiallyExpanded() {
		return isExpanded;
	}

	public void setChildList(List<NavDrawer> childList) {
		this.childList = childList;
	}

	@Override
	public void setExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	public void setFeatureId(int featureId) {
		this.featureId = featureId;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNodeDepth(int nodeDepth) {
		this.nodeDepth = nodeDepth;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setVolumeSequenceId(int volumeSequenceId) {
		this.volumeSequenceId = volumeSequenceId;
	}
}
