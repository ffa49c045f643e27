/*
 * Holds the decks and flash cards of one response, which Gson fills from the JSON keys "decks" and
 * "flashCards"; plain getters and setters expose both lists.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTestFlashCards {

    @SerializedName("decks")
    private List<DeckDb> deckList;
    @SerializedName("flashCards")
    private List<FlashcardDb> flashCardsList;

    public List<DeckDb> getDeckList() {

        return deckList;
    }

    public List<FlashcardDb> getFlashCardsList() {

        return flashCardsList;
    }

    public void setDeckList(List<DeckDb> deckList) {

        this.deckList = deckList;
    }

    public void setFlashCardsList(List<FlashcardDb> flashCardsList) {

        this.flashCardsList = flashCardsList;
    }
}
