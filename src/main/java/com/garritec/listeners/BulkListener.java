/*
 * Abstract click handler that subclasses finish by writing onClick. It carries a bulk type field
 * for each of two view models, plus a helper that dismisses a snackbar only when it is non-null
 * and showing.
 */
package com.garritec.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.StudyDashboardViewModel;

public abstract class BulkListener implements View.OnClickListener {

    protected DeckWithFlashcardsViewModel.BulkType deckWithFlashcardType;

    protected StudyDashboardViewModel.BulkType studyDashboardType;

    protected void dismiss(Snackbar snackbar) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public abstract void onClick(View view);
}
