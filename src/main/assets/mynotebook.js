/*
 * My Notebook pages (MyNotebookEditFragmentKotlin editor, MyNotebookViewPagerAdapterKotlin and
 * MyNotebookAdvancedSearchListAdapterKotlin views) and the message editor of ComposeMessageFragment.
 * The note is the summernote editor of .noteText; the tags are the #tagsArea tags input.
 * Page variables set by the callers: htmlToAdd, isLaunchTest, isTablet, isSearchMode.
 */

function noteHtml() { return getEditorHtml('.noteText'); }

/* Returns the note (noteText, tagText), or on a state change hands it to the native side. */
function getNoteDataToSave(isStateChange) {
    var note = noteHtml();
    var tags = $('#tagsArea').val() || '';
    if (isStateChange) {
        if (window.editNotebookInterface) {
            editNotebookInterface.saveNotebookOnStateChange(note, tags);
        }
        return null;
    }
    return { noteText: note, tagText: tags };
}

/* Fits the editor to the window and pastes content handed over from another screen (htmlToAdd). */
function setNotebookEditAreaHeight() {
    var tags = $('.tagsContainer').outerHeight() || 0;
    var toolbar = $('.note-toolbar').outerHeight() || 0;
    setEditableAreaHeight(tags + toolbar + 30);
    if (typeof htmlToAdd === 'string' && htmlToAdd.length > 0 && htmlToAdd !== 'null') {
        var current = noteHtml();
        $('.noteText').summernote('code', (isBlankHtml(current) ? '' : current + '<br>') + htmlToAdd);
        htmlToAdd = '';
        if (window.editNotebookInterface) {
            editNotebookInterface.finishPasteSelectedHtml();
        }
    }
}

/* Leaves the tag input when the soft keyboard has been closed. */
function clearTagContainerFocus() {
    $('.bootstrap-tagsinput input').blur();
    $('#tagsArea').blur();
}

/* Returns the message (messageText), or on a state change hands it to the native side. */
function getMessageDataToSave(isStateChange) {
    var message = noteHtml();
    if (isStateChange) {
        if (window.editNotebookInterface) {
            editNotebookInterface.saveMessageOnStateChange(message);
        }
        return null;
    }
    return { messageText: message };
}

/* Fits the message editor to the window. */
function setComposeMessageEditAreaHeight() {
    var toolbar = $('.note-toolbar').outerHeight() || 0;
    setEditableAreaHeight(toolbar + 20);
}
