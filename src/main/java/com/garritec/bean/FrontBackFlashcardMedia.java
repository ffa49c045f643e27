/*
 * Describes one media item of a flashcard side by a file path, a media id and a type id, and can
 * be passed between Android components as a Parcel or written with Java serialization.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Bean class to store front and back flashcard media
 */
public class FrontBackFlashcardMedia implements Parcelable, Serializable {

    private String filePath;
    private int mediaId, typeId;

    /**
     * Writes mediaId, filePath, typeId in this order; the Parcel constructor reads them back in
     * the same order, so changing one side alone corrupts every field read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaId);
        dest.writeString(filePath);
        dest.writeInt(typeId);
    }

    public FrontBackFlashcardMedia() {
    }

    protected FrontBackFlashcardMedia(Parcel in) {
        mediaId = in.readInt();
        filePath = in.readString();
        typeId = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<FrontBackFlashcardMedia> CREATOR = new Parcelable.Creator<FrontBackFlashcardMedia>() {
        @Override
        public FrontBackFlashcardMedia createFromParcel(Parcel in) {
            return new FrontBackFlashcardMedia(in);
        }

        @Override
        public FrontBackFlashcardMedia[] newArray(int size) {
            return new FrontBackFlashcardMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
