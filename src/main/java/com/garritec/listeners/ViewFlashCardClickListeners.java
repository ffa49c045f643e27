/*
 * Click callbacks for viewing a flashcard: card faces, menu and answer toggles, feedback, marking,
 * mark colour by position, and study buttons by view.
 */
package com.garritec.listeners;

import android.view.View;

public interface ViewFlashCardClickListeners {

    void onClickFlashcardFrontView();

    void onClickFlashcardBackView();

    void onClickShowHideMenu();

    void onClickShowHideAnswer();

    void onClickFeedback();

    void onClickMarkUnmarkFlashCard();

    void onClickFlashcardMarkColor(int position);

    void onClickStudyCardButtons(View view);

}
