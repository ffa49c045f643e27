/*
 * Flashcard pages: the editor of AddOrEditFlashCardFragment (#cardFront / #cardBack with summernote and
 * the #tagsArea tags input) and the card view of ViewFlashCardsPagerAdapter (#front / #back).
 */

function frontHtml() { return getEditorHtml('#cardFront'); }
function backHtml() { return getEditorHtml('#cardBack'); }
function tagsText() { return $('#tagsArea').val() || ''; }

/* The visible part of a card: the summernote editor when there is one, else the element itself. */
function cardPart(id) {
    var element = $(id);
    var editor = element.next('.note-editor');
    return editor.length > 0 ? editor : element;
}

/* Stretches the card to the window height (editor) or to its content (view). */
function setFlashCardHeight() {
    var tags = $('.tagsContainer').outerHeight() || 0;
    var height = Math.max(window.innerHeight - tags - 40, 120);
    $('.note-editable').css('min-height', height + 'px');
    $('#front, #back .card-wrapper').css('min-height', height + 'px');
}

/* Shows the placeholder look of an empty card side. */
function checkForCardEmpty() {
    $('#cardFront, #cardBack').each(function () {
        cardPart('#' + this.id).toggleClass('empty-card', isBlankHtml(getEditorHtml('#' + this.id)));
    });
}

/* Shows the back of the card when flipped, else the front. */
function flipFlashcard(isFlipped) {
    if ($('#cardFront').length > 0) {
        cardPart('#cardFront').toggle(!isFlipped);
        cardPart('#cardBack').toggle(!!isFlipped);
    } else {
        $('#front').toggle(!isFlipped);
        $('#back').toggle(!!isFlipped);
    }
    setFlashCardHeight();
}

/* Swaps the content of the front and the back. */
function swapFlashCardContent() {
    var front = frontHtml();
    var back = backHtml();
    setCardHtml('#cardFront', back);
    setCardHtml('#cardBack', front);
    checkForCardEmpty();
}

function setCardHtml(id, html) {
    var element = $(id);
    if (typeof element.summernote === 'function' && element.next('.note-editor').length > 0) {
        element.summernote('code', html);
    } else {
        element.html(html);
    }
}

/* Returns the card for saving; the caller reads isFlashCardEmpty, frontText, backText and titleText. */
function fetchFrontCardTextKitKatAbove() {
    var front = frontHtml();
    var back = backHtml();
    return {
        isFlashCardEmpty: isBlankHtml(front) && isBlankHtml(back),
        frontText: front,
        backText: back,
        titleText: tagsText()
    };
}

/* Hands the card to the native side: on pause to keep the unsaved card, else for the saved state. */
function fetchFlashCardDetailsForSaving(isOnPause) {
    if (!window.addEditFlashCard) {
        return;
    }
    if (isOnPause) {
        addEditFlashCard.saveFlashcardOnPause(frontHtml(), backHtml(), tagsText());
    } else {
        addEditFlashCard.fetchFlashCardDetailsForSavingInstance(frontHtml(), backHtml(), tagsText());
    }
}

/* Appends text chosen elsewhere in the app to the front or the back of the card being edited. */
function addToExistingCard(toFront, text) {
    var id = toFront ? '#cardFront' : '#cardBack';
    var current = getEditorHtml(id);
    setCardHtml(id, (isBlankHtml(current) ? '' : current + '<br>') + text);
    flipFlashcard(!toFront);
    checkForCardEmpty();
}
