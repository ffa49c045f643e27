/*
 * Find-in-page for the lecture, eTextbook and article pages: CommonViewUtilsKotlin calls
 * MyApp_HighlightAllOccurencesOfString / MyApp_RemoveAllHighlights, the fragments count the marks with
 * Qbank_Question_CountAllHighlightsForElementId and step through them with goToSearchResult.
 */

function escapeRegExp(text) {
    return text.replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
}

function markMatches(root, pattern) {
    var walker = document.createTreeWalker(root, NodeFilter.SHOW_TEXT, null, false);
    var nodes = [];
    while (walker.nextNode()) {
        var parent = walker.currentNode.parentNode;
        if (!/^(script|style)$/i.test(parent.nodeName) && !$(parent).hasClass('search-highlight')) {
            nodes.push(walker.currentNode);
        }
    }
    nodes.forEach(function (node) {
        var text = node.nodeValue;
        pattern.lastIndex = 0;
        var match, last = 0, fragment = document.createDocumentFragment(), found = false;
        while ((match = pattern.exec(text)) !== null && match[0].length > 0) {
            found = true;
            fragment.appendChild(document.createTextNode(text.substring(last, match.index)));
            var span = document.createElement('span');
            span.className = 'search-highlight';
            span.appendChild(document.createTextNode(match[0]));
            fragment.appendChild(span);
            last = match.index + match[0].length;
        }
        if (found) {
            fragment.appendChild(document.createTextNode(text.substring(last)));
            node.parentNode.replaceChild(fragment, node);
        }
    });
}

function MyApp_HighlightAllOccurencesOfString(keyword, matchCase) {
    MyApp_RemoveAllHighlights();
    if (!keyword) {
        return;
    }
    markMatches(document.body, new RegExp(escapeRegExp(keyword), matchCase ? 'g' : 'gi'));
}

function MyApp_RemoveAllHighlights() {
    $('span.search-highlight').each(function () { $(this).contents().unwrap(); });
    document.body.normalize();
}

function Qbank_Question_CountAllHighlightsForElementId(elementId) {
    var root = document.getElementById(elementId) || document.body;
    return root.querySelectorAll('span.search-highlight').length;
}

/* The callers count results from the last mark: index 1 is the last mark, index N the first. */
function scrollToSearchResult(index) {
    var marks = document.querySelectorAll('span.search-highlight');
    var mark = marks[marks.length - index];
    $('span.search-highlight.current').removeClass('current');
    if (mark) {
        $(mark).addClass('current');
        mark.scrollIntoView({ block: 'center' });
    }
}
