/*
 * Plain holder for one mark: a numeric id, a type string and a checked flag, each with a getter
 * and a setter and no further logic.
 */
package com.garritec.bean;

public class Mark {

    private int markId;
    private String markType;
    private boolean isChecked;

    public int getMarkId() {
        return markId;
    }

    public String getMarkType() {
        return markType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setMarkId(int markId) {
        this.markId = markId;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }
}
