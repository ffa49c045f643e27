/*
 * Holds one annotation on an abstract: its ids, type, character range, text and state flags.
 * updatedText is transient, so Java serialization drops it and it is null after deserialization.
 * getText returns "" in place of a null text.
 */
package com.garritec.bean;

import java.io.Serializable;

/**
 * Bean for Abstract Annotation data.
 */
@SuppressWarnings("unused")
public class Annotation implements Serializable {

    private int id;
    private int type;
    private int typeid;
    private boolean currentState;
    private boolean isMergedText;
    private boolean isAddMode;
    private String text;
    /**
     * transient: not written by Java serialization, so it comes back null.
     */
    private transient String updatedText;
    private String elementDiv;
    private int start;
    private int end;
    /**
     * Like most fields here, it has no accessor and is only filled by deserialization.
     */
    private int highLightcolor;

    public int getId() {
        return id;
    }

    public String getText() {
        // Callers never get null; a missing text reads as "".
        return text == null ? "" : text;
    }

    public int getType() {
        return type;
    }

    public String getUpdatedText() {
        return updatedText;
    }

    public boolean isAddMode() {
        return isAddMode;
    }

    public boolean isMergedText() {
        return isMergedText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdatedText(String updatedText) {
        this.updatedText = updatedText;
    }
}
