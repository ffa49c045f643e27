/*
 * Bundles three DistinctCountKotlin values so they can travel through an Android Parcel. The only
 * way to build one is the CREATOR, which reads the three values back in the order writeToParcel
 * wrote them.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionModes implements Parcelable{
    private DistinctCountKotlin mcq;
    private DistinctCountKotlin tbs;
    private DistinctCountKotlin wc;

    protected QuestionModes(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order mcq, tbs, wc must match readFromParcel exactly; a null field is written as a
        // null marker and read back as null.
        dest.writeParcelable(mcq, flags);
        dest.writeParcelable(tbs, flags);
        dest.writeParcelable(wc, flags);
    }

    public void readFromParcel(Parcel in) {
        // Each value is cast to DistinctCountKotlin, so a parcel holding another type throws
        // ClassCastException here.
        mcq  = (DistinctCountKotlin) in.readParcelable(DistinctCount.class.getClassLoader());
        tbs = (DistinctCountKotlin) in.readParcelable(DistinctCount.class.getClassLoader());
        wc = (DistinctCountKotlin) in.readParcelable(DistinctCount.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionModes> CREATOR = new Creator<QuestionModes>() {
        @Override
        public QuestionModes createFromParcel(Parcel in) {
            return new QuestionModes(in);
        }

        @Override
        public QuestionModes[] newArray(int size) {
            return new QuestionModes[size];
        }
    };

    public DistinctCountKotlin getMcq() {
        return mcq;
    }

    public DistinctCountKotlin getTbs() {
        return tbs;
    }

    public DistinctCountKotlin getWc() {
        return wc;
    }
}
