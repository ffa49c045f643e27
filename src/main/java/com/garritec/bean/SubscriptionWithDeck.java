/*
 * Pairs a deck's id, name and colour with a subscription id. Only deckId can be set here; on
 * objects made with new, the other fields keep null or 0.
 */
package com.garritec.bean;

/**
 * SubscriptionWithDeck Class.
 */
public class SubscriptionWithDeck {

    private int deckId;

    private String deckName;

    private String deckColor;

    private int subscriptionId;

    public String getDeckColor() {
        return deckColor;
    }

    public int getDeckId() {
        return deckId;
    }

    public String getDeckName() {
        return deckName;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setDeckId(int deckId) {
        this.deckId = deckId;
    }
}
