/*
 * Holds an id and a question bank type id; Gson fills id from either the eventId or the libraryId
 * key.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SubCourseFeature {

    @SerializedName(value = "eventId", alternate = "libraryId")
    private int id;

    private int qbankTypeId;

    public int getId() {
        return id;
    }

    public int getQbankTypeId() {
        return qbankTypeId;
    }
}
