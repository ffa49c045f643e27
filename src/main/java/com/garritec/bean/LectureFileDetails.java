/*
 * Describes one lecture media file: its paths, title, size, highlights, download flag, total
 * length and current position. Gson fills it from JSON under the serialized names, and it moves
 * between Android components as a Parcelable whose write and read methods must list the fields in
 * the same order. getVideoPath chooses between the HLS path and the plain path.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garritec.util.CommonUtils;

public class LectureFileDetails implements Parcelable {

    @SerializedName("total")
    private double totalLength;

    @SerializedName("position")
    private double currentPosition;

    @SerializedName("path")
    private String path;

    @SerializedName("id")
    private int id;

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("highlights")
    private String highlights;

    /**
     * Unlike the fields around them, hlsPath and isEncrypted carry no serialized name. This class
     * has no setter for either, and readFromParcel is the only method here that assigns them.
     */
    private String hlsPath;

    private String isEncrypted;

    @SerializedName("fileTitle")
    private String fileTitle;

    @SerializedName("fileSize")
    private String fileSize;

    @SerializedName("isDownloadable")
    private boolean isDownloadable;

    /**
     * CREATOR uses this constructor to rebuild an instance from a Parcel.
     */
    public LectureFileDetails(Parcel source) {
        readFromParcel(source);
    }

    public LectureFileDetails() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel layout: two ints, two doubles, six strings, then the download
        // flag. Adding, removing or reordering a field here without the same change in
        // readFromParcel shifts every later read.
        parcel.writeInt(id);
        parcel.writeInt(typeId);
        parcel.writeDouble(totalLength);
        parcel.writeDouble(currentPosition);
        parcel.writeString(path);
        parcel.writeString(hlsPath);
        parcel.writeString(isEncrypted);
        parcel.writeString(fileTitle);
        parcel.writeString(fileSize);
        parcel.writeString(highlights);
        // The flag is read back as a single byte, where nonzero means true, so this helper must
        // write exactly one byte.
        CommonUtils.writeBooleanParcelToByte(parcel, isDownloadable);
    }

    public void readFromParcel(Parcel in) {
        id = in.readInt();
        typeId = in.readInt();
        totalLength = in.readDouble();
        currentPosition = in.readDouble();
        path = in.readString();
        hlsPath = in.readString();
        isEncrypted = in.readString();
        fileTitle = in.readString();
        fileSize = in.readString();
        highlights = in.readString();
        isDownloadable = in.readByte() != 0;
    }

    public String getVideoPath() {
        // The HLS path wins when it is non-null and non-empty. For example, an empty hlsPath with
        // path "a.mp4" returns "a.mp4". If both are empty, path is returned as it is, possibly
        // null.
        return !CommonUtils.isNullOrEmpty(getHlsPath()) ? getHlsPath() : getPath();
    }

    public static final Creator<LectureFileDetails> CREATOR = new Creator<LectureFileDetails>() {

        @Override
        public LectureFileDetails createFromParcel(Parcel source) {

            return new LectureFileDetails(source);
        }

        @Override
        public LectureFileDetails[] newArray(int size) {

            return new LectureFileDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getCurrentPosition() {

        return currentPosition;
    }

    public String getFileSize() {

        return fileSize;
    }

    public String getFileTitle() {

        return fileTitle;
    }

    public String getHighlights() {

        return highlights;
    }

    public String getHlsPath() {

        return hlsPath;
    }

    public int getId() {

        return id;
    }

    public String getPath() {

        return path;
    }

    public double getTotalLength() {

        return totalLength;
    }

    public int getTypeId() {

        return typeId;
    }

    public boolean isDownloadable() {

        return isDownloadable;
    }

    public void setCurrentPosition(double currentPosition) {

        this.currentPosition = currentPosition;
    }

    public void setDownloadable(boolean downloadable) {

        isDownloadable = downloadable;
    }

    public void setFileSize(String fileSize) {

        this.fileSize = fileSize;
    }

    public void setFileTitle(String fileTitle) {

        this.fileTitle = fileTitle;
    }

    public void setHighlights(String highlights) {

        this.highlights = highlights;
    }

    public void setId(int id) {

        this.id = id;
    }

    public void setPath(String path) {

        this.path = path;
    }

    public void setTotalLength(double totalLength) {

        this.totalLength = totalLength;
    }

    public void setTypeId(int typeId) {

        this.typeId = typeId;
    }
}
