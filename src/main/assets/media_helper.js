/*
 * Audio and video exhibits (ExhibitWindowActivityKotlin): the media element has the id "player";
 * the Play and Pause buttons call play(this) and pause(this).
 */
function mediaPlayer() { return document.getElementById('player'); }

function play(button) {
    var player = mediaPlayer();
    if (player) {
        player.play();
    }
}

function pause(button) {
    var player = mediaPlayer();
    if (player) {
        player.pause();
    }
}

function setPlayerButtons(isPlaying) {
    var playButton = document.getElementById('playButton');
    var pauseButton = document.getElementById('pauseButton');
    if (playButton) playButton.disabled = isPlaying;
    if (pauseButton) pauseButton.disabled = !isPlaying;
}

function playEvent() { setPlayerButtons(true); }

function pauseEvent() { setPlayerButtons(false); }

/* A tapped vocabulary word in concept content (CommonUtils.handleDefinitionsInHtml) opens its definition. */
function matchWord(wordId) {
    if (window.mediaInterface) {
        mediaInterface.callShowVocabularyPopup(String(wordId));
    }
}
