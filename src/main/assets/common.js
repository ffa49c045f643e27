/*
 * Helpers shared by the app's WebView pages (notes, flashcards, notebook, messages, articles,
 * lectures). Each page registers at most one of the native interfaces used below.
 */

/* Editor content of a summernote editor, or the plain html of the element before it is set up. */
function getEditorHtml(selector) {
    var element = $(selector);
    if (element.length === 0) {
        return '';
    }
    if (typeof element.summernote === 'function' && element.next('.note-editor').length > 0) {
        return element.summernote('code');
    }
    return element.html();
}

/* True when the html has no text and no image. */
function isBlankHtml(html) {
    if (!html) {
        return true;
    }
    return $('<div>').html(html).text().trim().length === 0 && !/<img/i.test(html);
}

/* Sets the height of the editing area to what is left of the window below the given offset. */
function setEditableAreaHeight(offset) {
    var height = Math.max(window.innerHeight - offset, 100);
    $('.note-editable').css('min-height', height + 'px');
}

/* Tells the page's native side that the user has changed the content. */
function inputChanged() {
    if (window.notesWebviewInterface) {
        notesWebviewInterface.notesDataUpdated();
    }
    if (window.addEditFlashCard) {
        addEditFlashCard.flashcardDataUpdated();
    }
    if (window.editNotebookInterface) {
        editNotebookInterface.setNotebookDirty();
    }
}

/* Text of the current selection. */
function getSelectedText() {
    var selection = window.getSelection();
    return selection ? selection.toString() : '';
}

/* Sends the selected text (or a selected image) to the native side to add to a flashcard or a note. */
function getSelectedTextAndAddToFlashCard(addToExistingCard, addToNotebook) {
    var bridge = window.lectureInterface || window.articleDetailsInterface;
    if (!bridge) {
        return;
    }
    var selection = window.getSelection();
    if (selection && selection.rangeCount > 0) {
        var fragment = selection.getRangeAt(0).cloneContents();
        var image = fragment.querySelector ? fragment.querySelector('img') : null;
        if (image && selection.toString().trim().length === 0) {
            bridge.fetchImageDetailsToAddToFlashCard(image.getAttribute('src'), !!addToExistingCard, !!addToNotebook);
            return;
        }
    }
    bridge.getSelectedTextFromSelection(getSelectedText(), !!addToExistingCard, !!addToNotebook);
}
