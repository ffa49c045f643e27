/*
 * Splits flashcards into two FlashcardsInCategory groups, related and other, each null until its
 * setter is called.
 */
package com.garritec.bean;

public class FlashCardsByCategory {

    private FlashcardsInCategory other;
    private FlashcardsInCategory related;

    public FlashcardsInCategory getOther() {
        return other;
    }

    public FlashcardsInCategory getRelated() {
        return related;
    }

    public void setOther(FlashcardsInCategory other) {
        this.other = other;
    }


    public void setRelated(FlashcardsInCategory related) {
        this.related = related;
    }

}
