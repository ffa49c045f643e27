/*
 * Carries one reference entry read from JSON with Gson: a title, a link, identifiers and the
 * numeric division ids it is filed under.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Reference extends BaseBean implements Serializable {

    /**
     * The four division ids have no setters, so they are set only when deserialized; an absent key
     * leaves 0.
     */
    private int level3DivisionId;
    private int level4DivisionId;
    /**
     * Gson reads and writes this field under the JSON key referenceLink, not link.
     */
    @SerializedName("referenceLink")
    private String link;
    /**
     * Unlike the numeric ids, this id is a String, so a missing value is null rather than 0.
     */
    private String referenceId;
    private int referenceTypeId;
    private int subDivisionId;
    private int superDivisionId;
    private String title;

    public int getLevel3DivisionId() {
        return level3DivisionId;
    }

    public int getLevel4DivisionId() {
        return level4DivisionId;
    }

    public String getLink() {
        return link;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public int getReferenceTypeId() {
        return referenceTypeId;
    }

    public int getSubDivisionId() {
        return subDivisionId;
    }

    public int getSuperDivisionId() {
        return superDivisionId;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceTypeId(int referenceTypeId) {
        this.referenceTypeId = referenceTypeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
