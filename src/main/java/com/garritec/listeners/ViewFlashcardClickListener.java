/*
 * Callbacks for adding a new flashcard or opening an existing one.
 */
package com.garritec.listeners;

import com.garritec.viewmodel.Flashcard;

public interface ViewFlashcardClickListener {

    void addNewFlashcard(Flashcard flashcard);

    void viewFlashcard(Flashcard flashcard);

}
