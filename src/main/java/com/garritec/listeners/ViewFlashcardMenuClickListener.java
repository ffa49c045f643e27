/*
 * Menu actions on a flashcard: edit, suspend or unsuspend by a flag, reschedule, delete, bury and
 * deck settings.
 */
package com.garritec.listeners;

public interface ViewFlashcardMenuClickListener {

    void onClickEditFlashcard();

    void onClickSuspendUnsuspendFlashCard(boolean isSuspended);

    void onClickRescheduleFlashcard();

    void onClickDeleteFlashcard();

    void onClickBuryFlashcard();

    void onClickDeckSettings();

}
