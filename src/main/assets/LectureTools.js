/*
 * Document tools for the lecture eBook (LectureEBookFragmentKotlin), eTextbook (ETextBookFragmentKotlin)
 * and article (ArticleDetailsFragment) pages. The page creates one instance:
 *     LectureTools = new LectureTools(parentId, isEbook, currentPage, pageSize, paginationIndex);
 * Pages of a document are the elements with class "page" inside the parent (the whole parent when
 * there are none); page numbers continue across volumes of pageSize pages.
 */
function LectureTools(parentId, isEbook, currentPage, pageSize, paginationIndex) {
    this.parentId = parentId;
    this.isEbook = !!isEbook;
    this.currentPage = currentPage ? parseInt(currentPage, 10) : null;
    this.pageSize = pageSize || 1;
    this.paginationIndex = paginationIndex || 0;
    this.reportedPage = null;
}

LectureTools.prototype.container = function () {
    return document.getElementById(this.parentId) || document.body;
};

LectureTools.prototype.pages = function () {
    var pages = this.container().querySelectorAll('.page');
    return pages.length > 0 ? Array.prototype.slice.call(pages) : [this.container()];
};

LectureTools.prototype.firstPageNumber = function () {
    return this.paginationIndex * this.pageSize + 1;
};

/* Shows the document, moves to the current page and reports the page while the user scrolls. */
LectureTools.prototype.loadDocument = function (options, reportPages) {
    var tools = this;
    if (this.currentPage) {
        this.pageNumberEnter(this.currentPage);
    } else if (options && options.position) {
        window.scrollTo(0, options.position * (document.body.scrollHeight - window.innerHeight));
    }
    window.addEventListener('scroll', function () { tools.reportCurrentPage(); });
    this.reportCurrentPage();
};

LectureTools.prototype.reportCurrentPage = function () {
    var pages = this.pages();
    var index = 0;
    for (var i = 0; i < pages.length; i++) {
        if (pages[i].getBoundingClientRect().bottom > 1) {
            index = i;
            break;
        }
    }
    var page = this.firstPageNumber() + index;
    if (page !== this.reportedPage && window.lectureInterface) {
        this.reportedPage = page;
        lectureInterface.updateCurrentPageNumber(String(page));
    }
};

LectureTools.prototype.getTotalPages = function () {
    return this.pages().length;
};

/* Scrolls to the page with the given (volume-wide) number. */
LectureTools.prototype.pageNumberEnter = function (pageNumber) {
    var pages = this.pages();
    var index = Math.min(Math.max(parseInt(pageNumber, 10) - this.firstPageNumber(), 0), pages.length - 1);
    pages[index].scrollIntoView();
    this.reportCurrentPage();
};

LectureTools.prototype.updateDisplay = function (pageNumber) {
    this.pageNumberEnter(pageNumber);
};

LectureTools.prototype.goToSearchResult = function (index) {
    scrollToSearchResult(index);
};

/* How far the page is scrolled, from 0 to 1. */
LectureTools.prototype.getScrollPercent = function () {
    var range = document.body.scrollHeight - window.innerHeight;
    return range > 0 ? window.scrollY / range : 0;
};

LectureTools.prototype.scrollToBookMarkElement = function (elementId) {
    var element = document.getElementById(elementId);
    if (element) {
        element.scrollIntoView();
    }
};

/* Highlights the selection in the given colour; returns all highlights of the document. */
LectureTools.prototype.highlightAndReturnUpdatedHighlightObject = function (colorId) {
    highlightSelection(this.container(), colorId);
    return serializeHighlights(this.container());
};

/* Removes the highlights under the selection; returns the highlights that are left. */
LectureTools.prototype.removeHighlight = function () {
    removeHighlightAtSelection(this.container());
    return serializeHighlights(this.container());
};

/* Buttons of the check-for-understanding block of the lecture eBook. */
function markAsComplete() {
    if (window.lectureInterface) lectureInterface.markAsComplete();
}

function showCheckForUnderstandingPopUp() {
    if (window.lectureInterface) lectureInterface.showCheckForUnderstandingPopUp();
}

function startFlashcardQuiz() {
    if (window.lectureInterface) lectureInterface.startFlashcardQuiz();
}

/* A tapped vocabulary word (CommonUtils.handleDefinitionsInHtml) opens its definition. */
function matchWord(wordId) {
    if (window.lectureInterface) {
        lectureInterface.callShowVocabularyPopup(String(wordId));
    } else if (window.articleDetailsInterface) {
        articleDetailsInterface.showArticleDefinitionsPopup(String(wordId));
    }
}
