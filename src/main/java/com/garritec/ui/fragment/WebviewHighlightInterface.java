/*
 * Declares the text-selection actions a web view offers: highlight, strike-through, remove,
 * flash-card capture.
 */
package com.garritec.ui.fragment;

public interface WebviewHighlightInterface {
    void addHighlight();
    void addStrikeThrough();
    void removeHighlight();
    void addHighlight(int color);
    void getSelectedTextAndAddToFlashCard(boolean isFindInPage, boolean isSearch);
}
