/*
 * Carries a viewed count, a total count and a last-viewed date string across Android parcels, and
 * formats them for display. The only constructor takes a Parcel and is called through CREATOR.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garritec.util.CommonUtils;
import com.garritec.util.DateTimeUtils;

public class LectureCounts implements Parcelable {
    private int viewedCount;
    private String dateLastViewed;
    private int totalCount;

    protected LectureCounts(Parcel in) {
        readFromParcel(in);
    }

    public String getCompletedLectureCount() {
        // For example, 3 viewed out of 10 gives "3/10".
        return viewedCount + "/" + totalCount;
    }

    public String getLastViewedLectureDate() {
        // A null or empty date yields an empty string and never reaches the formatter.
        return CommonUtils.isNullOrEmpty(dateLastViewed) ? "" : DateTimeUtils.displayMonthDateYearDateTimeFormat(dateLastViewed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel: date, viewed count, then total count.
        dest.writeString(dateLastViewed);
        dest.writeInt(viewedCount);
        dest.writeInt(totalCount);
    }

    public void readFromParcel(Parcel in) {
        dateLastViewed = in.readString();
        viewedCount = in.readInt();
        totalCount = in.readInt();
    }

    public static final Creator<LectureCounts> CREATOR = new Creator<LectureCounts>() {
        @Override
        public LectureCounts createFromParcel(Parcel in) {
            return new LectureCounts(in);
        }

        @Override
        public LectureCounts[] newArray(int size) {
            return new LectureCounts[size];
        }
    };

    public int getTotalCount() {
        return totalCount;
    }

    public int getViewedCount() {
        return viewedCount;
    }
}
