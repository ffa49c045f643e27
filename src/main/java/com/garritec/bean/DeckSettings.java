/*
 * Groups new-card, review-card and general options for a deck and lets Android pass the whole
 * group between components as a Parcel. writeToParcel writes the three parts in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, each with its
 * own type's class loader.
 */
package com.garritec.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeckSettings implements Parcelable {

    private NewCard newCard;
    private ReviewCard reviewCard;
    private General general;

    public DeckSettings() {

    }

    /**
     * Must read newCard, reviewCard and general in exactly the order writeToParcel writes them;
     * swapping any two would hand each field data written for another type.
     */
    protected DeckSettings(Parcel in) {
        newCard = in.readParcelable(NewCard.class.getClassLoader());
        reviewCard = in.readParcelable(ReviewCard.class.getClassLoader());
        general = in.readParcelable(General.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild an
     * instance and newArray to allocate arrays of it.
     */
    public static final Creator<DeckSettings> CREATOR = new Creator<DeckSettings>() {
        @Override
        public DeckSettings createFromParcel(Parcel in) {
            return new DeckSettings(in);
        }

        @Override
        public DeckSettings[] newArray(int size) {
            return new DeckSettings[size];
        }
    };

    public General getGeneral() {
        return general;
    }

    public NewCard getNewCard() {
        return newCard;
    }

    public ReviewCard getReviewCard() {
        return reviewCard;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    public void setNewCard(NewCard newCard) {
        this.newCard = newCard;
    }

    public void setReviewCard(ReviewCard reviewCard) {
        this.reviewCard = reviewCard;
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(newCard, flags);
        parcel.writeParcelable(reviewCard, flags);
        parcel.writeParcelable(general, flags);
    }
}
