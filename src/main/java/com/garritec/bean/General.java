package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "General" section of a study deck's settings: answer times longer than ignoreAnswerTimes
 * seconds are not counted, and showTimer shows the answer timer.
 */
public class General implements Parcelable {

    private int ignoreAnswerTimes;
    private boolean showTimer;

    public General() {
    }

    /**
     * Reads in the order writeToParcel writes: ignoreAnswerTimes, then showTimer.
     */
    private General(Parcel in) {
        ignoreAnswerTimes = in.readInt();
        showTimer = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ignoreAnswerTimes);
        dest.writeByte((byte) (showTimer ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<General> CREATOR = new Creator<General>() {
        @Override
        public General createFromParcel(Parcel in) {
            return new General(in);
        }

        @Override
        public General[] newArray(int size) {
            return new General[size];
        }
    };

    public int getIgnoreAnswerTimes() {
        return ignoreAnswerTimes;
    }

    public boolean getShowTimer() {
        return showTimer;
    }

    public void setIgnoreAnswerTimes(int ignoreAnswerTimes) {
        this.ignoreAnswerTimes = ignoreAnswerTimes;
    }

    public void setShowTimer(boolean showTimer) {
        this.showTimer = showTimer;
    }
}
