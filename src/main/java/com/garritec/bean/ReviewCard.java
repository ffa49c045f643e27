/*
 * Holds three int settings for card review and can be passed through an Android Parcel.
 * writeToParcel and the private Parcel constructor used by CREATOR handle the three fields in one
 * fixed order.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class ReviewCard implements Parcelable {

    private int maxCardsPerDay;
    private int easyBonus;
    private int intervalModifier;

    /**
     * Leaves all three settings at 0 until the setters are called.
     */
    public ReviewCard() {
    }

    /**
     * Reads in the same order writeToParcel writes: maxCardsPerDay, easyBonus, intervalModifier.
     * Adding a field means changing both places in step, or values shift into the wrong fields.
     */
    private ReviewCard(Parcel in) {
        maxCardsPerDay = in.readInt();
        easyBonus = in.readInt();
        intervalModifier = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxCardsPerDay);
        dest.writeInt(easyBonus);
        dest.writeInt(intervalModifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReviewCard> CREATOR = new Creator<ReviewCard>() {
        @Override
        public ReviewCard createFromParcel(Parcel in) {
            return new ReviewCard(in);
        }

        @Override
        public ReviewCard[] newArray(int size) {
            return new ReviewCard[size];
        }
    };

    public int getEasyBonus() {
        return easyBonus;
    }

    public int getIntervalModifier() {
        return intervalModifier;
    }

    public int getMaxCardsPerDay() {
        return maxCardsPerDay;
    }

    public void setEasyBonus(int easyBonus) {
        this.easyBonus = easyBonus;
    }

    public void setIntervalModifier(int intervalModifier) {
        this.intervalModifier = intervalModifier;
    }

    public void setMaxCardsPerDay(int maxCardsPerDay) {
        this.maxCardsPerDay = maxCardsPerDay;
    }
}
