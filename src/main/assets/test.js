/*
 * Loaded by the flashcard pages (AddOrEditFlashCardFragment, ViewFlashCardsPagerAdapter) before
 * common.js and flashCard.js; the flashcard pages call no function of it.
 */
