/*
 * Notes page (NotesInWebViewWindowActivityKotlin): the note is the contenteditable #notesDivId.
 */

/* Returns the note for saving; the caller reads notesText from the returned object. */
function fetchNotesKitKatAbove() {
    return { notesText: $('#notesDivId').html() };
}

/* Hands the note to the native side so it survives a configuration change. */
function fetchNotesForSavingInstanceKitKatAbove() {
    if (window.notesWebviewInterface) {
        notesWebviewInterface.fetchNotesDetailsForSavingInstance($('#notesDivId').html());
    }
}
