/*
 * Subject review page (SubjectReviewFragmentKotlin): the question is #questionAnswerDiv, the
 * explanation #explanationDivSubjectReview; the native side is subjectReviewTest.
 */

/* Replaces the question; returns 1 when done (the caller moves its index only then). */
function changeQuestion(questionHtml, displayQuestion) {
    var question = $('#questionAnswerDiv');
    question.html(questionHtml);
    if (displayQuestion || !question.hasClass('testSubmitted')) {
        question.show();
    }
    $('#explanationDivSubjectReview').hide();
    return 1;
}

/* Marks the tapped answer choice and stores it on the question. */
function setSelectedAnswer(element, answerId, questionIndex) {
    $('#answerListContainer .answerChoices').removeClass('selected');
    $(element).addClass('selected');
    if (window.subjectReviewTest) {
        subjectReviewTest.updateUserAnswer(String(answerId), questionIndex);
    }
}

function showExplanation(show) {
    $('#explanationDivSubjectReview').toggle(!!show);
    $('#questionAnswerDiv').show();
}

/* After submitting, answers can no longer be changed and the question makes room for the result. */
function endTest() {
    var question = $('#questionAnswerDiv');
    question.addClass('testSubmitted');
    question.find('.answerChoices').removeAttr('onclick');
    question.hide();
}
