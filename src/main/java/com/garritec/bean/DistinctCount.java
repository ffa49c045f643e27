/*
 * Records the outcome of one test and lets Android pass it as a Parcel. The distinct correct,
 * incorrect and omitted counts are fixed at construction, beside the attempt, total, percentage,
 * time, record id and end date. writeToParcel and the Parcel constructor move nine values in one
 * matching order. totalScore, weightScored and easyCount are not among them.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistinctCount implements Parcelable {
    /**
     * Final, so only the constructors set them and nothing can change them later.
     */
    private final int distinctCorrectCount, distinctIncorrectCount, distinctOmittedCount;
    /**
     * Apart from totalCount, these have no setter here, so an object built with the public
     * constructor reports 0 for them.
     */
    private int attemptedCount, totalCount, percentageScored, totalTimeInSeconds, testRecordId;
    /**
     * Neither is written to or read from a Parcel, so both read 0 on an instance rebuilt from one.
     */
    private int totalScore, weightScored;
    private String dateTestEnded;
    /**
     * Not parcelled, so an instance rebuilt from a Parcel returns null here.
     */
    private Division easyCount;

    public DistinctCount(int distinctCorrectCount, int distinctIncorrectCount, int distinctOmittedCount) {
        this.distinctCorrectCount = distinctCorrectCount;
        this.distinctIncorrectCount = distinctIncorrectCount;
        this.distinctOmittedCount = distinctOmittedCount;
    }
    /**
     * Reads the three final counts, then five ints, then the date, in the exact order
     * writeToParcel writes them. A new field must go at the same position in both methods.
     */
    protected DistinctCount(Parcel in) {
        distinctCorrectCount = in.readInt();
        distinctIncorrectCount = in.readInt();
        distinctOmittedCount = in.readInt();
        attemptedCount = in.readInt();
        totalCount = in.readInt();
        percentageScored = in.readInt();
        totalTimeInSeconds = in.readInt();
        testRecordId = in.readInt();
        dateTestEnded = in.readString();
    }

    public static final Creator<DistinctCount> CREATOR = new Creator<DistinctCount>() {
        @Override
        public DistinctCount createFromParcel(Parcel in) {
            return new DistinctCount(in);
        }

        @Override
        public DistinctCount[] newArray(int size) {
            return new DistinctCount[size];
        }
    };

    public int getAttemptedCount() {
        return attemptedCount;
    }

    public String getDateTestEnded() {
        return dateTestEnded;
    }

    public int getDistinctCorrectCount() {
        return distinctCorrectCount;
    }
    public int getDistinctIncorrectCount() {
        return distinctIncorrectCount;
    }

    public int getDistinctOmittedCount() {
        return distinctOmittedCount;
    }

    public Division getEasyCount() {
        return easyCount;
    }

    public int getPercentageScored() {
        return percentageScored;
    }

    public int getTestRecordId() {
        return testRecordId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getTotalTimeInSeconds() {
        return totalTimeInSeconds;
    }
    public int getWeightScored() {
        return weightScored;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(distinctCorrectCount);
        parcel.writeInt(distinctIncorrectCount);
        parcel.writeInt(distinctOmittedCount);
        parcel.writeInt(attemptedCount);
        parcel.writeInt(totalCount);
        parcel.writeInt(percentageScored);
        parcel.writeInt(totalTimeInSeconds);
        parcel.writeInt(testRecordId);
        parcel.writeString(dateTestEnded);
    }

}
