/*
 * Article page of the medical library (ArticleDetailsFragment). The article text is the element
 * #medicalLibraryArticle; the native side is articleDetailsInterface.
 */
var articleAnnotations = [];
var pendingAnnotation = null;
var nextAnnotationId = 1;
var COLOR_MODE_CLASSES = { 0: 'nightMode', 1: 'dayMode', 2: 'sepiaMode', 3: 'grayMode' };

function articleElement() {
    return document.getElementById('medicalLibraryArticle');
}

function articleBridge() {
    return window.articleDetailsInterface || null;
}

/* Taps on the article toggle the native menus; taps on annotations open them for editing. */
function onArticleBodyClick(event) {
    var annotation = $(event.target).closest('.article-annotation');
    if (annotation.length > 0 && articleBridge()) {
        var id = parseInt(annotation.attr('data-annotation-id'), 10);
        var found = articleAnnotations.filter(function (item) { return item.id === id; })[0];
        if (found) {
            pendingAnnotation = found;
            articleBridge().showAnnotationPopup(JSON.stringify(found), '', '', '');
            return;
        }
    }
    if (articleBridge()) {
        articleBridge().onBodyClick();
    }
}

function topMostHeaderId() {
    var headers = articleElement() ? articleElement().querySelectorAll('h1[id], h2[id], h3[id], h4[id], [id^="BM_"]') : [];
    var id = null;
    for (var i = 0; i < headers.length; i++) {
        if (headers[i].getBoundingClientRect().top <= 10) {
            id = headers[i].id;
        }
    }
    return id;
}

$(window).on('scroll', function () {
    var bridge = articleBridge();
    if (!bridge) {
        return;
    }
    var atEdge = window.scrollY <= 0 || window.scrollY + window.innerHeight >= document.body.scrollHeight - 1;
    if (atEdge) {
        bridge.onScrollToTopOrBottom();
    } else {
        bridge.onBodyScroll();
    }
    var header = topMostHeaderId();
    if (header) {
        bridge.onTopMostHeaderReceived(header);
    }
});

function changeFontSize(fontSize) {
    $('body').css('font-size', fontSize + 'px');
}

function changeBackGroundColorForModeChange(colorModeId) {
    var body = $('body');
    $.each(COLOR_MODE_CLASSES, function (id, className) { body.removeClass(className); });
    body.addClass(COLOR_MODE_CLASSES[colorModeId] || 'dayMode');
}

function scrollIntoHeader(elementId, smooth) {
    var element = document.getElementById(elementId);
    if (element) {
        element.scrollIntoView({ behavior: smooth === false ? 'auto' : 'smooth', block: 'start' });
    }
}

/* Shows or hides the marking of the words that have a definition. */
function toggleArticleDefinitions(isEnabled) {
    $('body').toggleClass('definitions-off', !isEnabled);
}

function uppercaseArticleHeaders() {
    $('#medicalLibraryArticle').find('h1, h2, h3, h4').css('text-transform', 'uppercase');
}

function highlightAllOccurrencesOfStringInArticle(query, matchCase) {
    MyApp_RemoveAllHighlights();
    if (query && articleElement()) {
        markMatches(articleElement(), new RegExp(escapeRegExp(query), matchCase ? 'g' : 'gi'));
    }
}

function goToSearchResult(index) {
    scrollToSearchResult(index);
}

/* Saves the text of the annotation being edited (or of a new one on the selection); returns all annotations. */
function saveAnnotation(text) {
    if (!pendingAnnotation) {
        var container = articleElement();
        var range = container ? getSelectionRangeWithin(container) : null;
        if (range) {
            var offsets = getRangeTextOffsets(container, range);
            pendingAnnotation = {
                start: offsets.start, end: offsets.end, text: text, id: nextAnnotationId++, typeid: 1,
                highLightcolor: 0, elementDiv: 'medicalLibraryArticle', type: 1, isAddMode: true, isMergedText: false
            };
            wrapRange(container, range, 'article-annotation', { 'data-annotation-id': pendingAnnotation.id });
            clearSelection();
            articleAnnotations.push(pendingAnnotation);
        }
    }
    if (pendingAnnotation) {
        pendingAnnotation.text = text;
        pendingAnnotation.isAddMode = false;
    }
    pendingAnnotation = null;
    return articleAnnotations;
}

function deleteAnnotation(annotationId) {
    articleAnnotations = articleAnnotations.filter(function (item) { return item.id !== annotationId; });
    $('[data-annotation-id="' + annotationId + '"]').each(function () { $(this).contents().unwrap(); });
    pendingAnnotation = null;
    return articleAnnotations;
}

function cancelAnnotation() {
    pendingAnnotation = null;
    clearSelection();
}
