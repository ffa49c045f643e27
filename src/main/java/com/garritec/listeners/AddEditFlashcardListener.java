package com.garritec.listeners;

import com.garritec.viewmodel.Flashcard;

/**
 * The type AddEditFlashcardListener interface. The type interface has all clicks of the add or edit flashcard layout.
 */
public interface AddEditFlashcardListener {

    /**
     * The access point for user to click on flashcard's front view.
     */
    void onClickFlashcardFrontView(Flashcard flashcard);

    /**
     * The access point for user to click on flashcard's back view.
     */
    void onClickFlashcardBackView(Flashcard flashcard);

    /**
     * The access point for user to click on flip button of the adding or editing flashcard row.
     */
    void onClickFlipFlashCard(Flashcard flashcard);

    /**
     * The access point for user to click on swap button of the adding or editing flashcard row.
     */
    void onClickSwapFlashCard(Flashcard flashcard);

    /**
     * The access point for user to click on update or save button.
     */
    void onClickUpdateOrSaveFlashCard(Flashcard flashcard);

}
