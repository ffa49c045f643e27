/*
 * Holds one answer choice: its number, its text and a correctTaken count. It is both Serializable
 * and Parcelable. The Parcel path writes and reads the same three fields in the same order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bean for Answer details.
 */
@SuppressWarnings("unused")
public class Answer implements Serializable, Parcelable {

    /**
     * Gson fills this from "choiceNumber", or from "id" when that key is used instead.
     */
    @SerializedName(value = "choiceNumber", alternate = "id")
    private int answerId;
    private int correctTaken;
    @SerializedName("choice")
    private String answerText;

    public Answer() {
    }

    /**
     * Used by CREATOR to rebuild an Answer from a Parcel.
     */
    public Answer(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is int, int, string; readFromParcel must read in exactly this order or the fields are
     * swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, final int flag) {
        dest.writeInt(answerId);
        dest.writeInt(correctTaken);
        dest.writeString(answerText);
    }

    private void readFromParcel(Parcel in) {
        answerId = in.readInt();
        correctTaken = in.readInt();
        answerText = in.readString();
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public int getCorrectTaken() {
        return correctTaken;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setCorrectTaken(int correctTaken) {
        this.correctTaken = correctTaken;
    }

    /**
     * Android finds the Creator by the name CREATOR when unparceling, so the name must stay.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }

    };
}
