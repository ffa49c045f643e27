/*
 * Card view page (ViewFlashCardsPagerAdapter): the tags are shown read-only.
 */
$(document).ready(function () {
    $('.bootstrap-tagsinput input').attr('readonly', true);
    setFlashCardHeight();
});
