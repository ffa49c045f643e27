/*
 * Holds one node of a lecture tree: a name, a depth level, a leaf flag and a child list that
 * callers fill directly through the public field or getChildList. Expansion state and total length
 * are set after construction. Nothing here links a child to its parent or keeps level in step with
 * the node's real depth.
 */
package com.garritec.bean;

import java.util.ArrayList;
import java.util.List;

public class CustomLecture {

    private String divisionName;
    /**
     * Boxed and set only by the constructor, with no setter, so it may be null and stays as
     * passed.
     */
    private Boolean isNewLecture;
    private boolean isExpanded;
    private boolean isLeaf;
    private Double totalLen;
    private int level;
    /**
     * Fixed at three slots, all starting at 0; the class never writes them, so their meaning rests
     * with the callers that fill them.
     */
    public int lectureLevelIndex[] = new int[3];
    public List<CustomLecture> childList = new ArrayList<>();

    public CustomLecture(String divisionName, int level, boolean isLeaf, Boolean isNewLecture) {
        this.divisionName = divisionName;
        this.level = level;
        this.isLeaf = isLeaf;
        this.isNewLecture = isNewLecture;
    }
    /**
     * Unboxes the stored Double, so setTotalLen must have been called first or this throws
     * NullPointerException.
     */
    public double getTotalLen() {
        return totalLen;
    }
    public void setTotalLen(double totalLen) {
        this.totalLen = totalLen;
    }
    public List<CustomLecture> getChildList(){
        return childList;
    }
    public String getDivisionName() {
        return divisionName;
    }
    public Boolean getIsNewLecture(){
        return isNewLecture;
    }

    public int getLevel() {
        return level;
    }
    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
