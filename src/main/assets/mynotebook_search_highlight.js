/*
 * Note views in search mode: the words of the search (jsSearchArray, written by the caller as
 * "[word1, word2]") are marked in the note text.
 */
function searchWords() {
    if (typeof jsSearchArray !== 'string') {
        return [];
    }
    return jsSearchArray.replace(/^\[|\]$/g, '').split(',')
        .map(function (word) { return word.trim(); })
        .filter(function (word) { return word.length > 0; });
}

function markWordsIn(node, pattern) {
    if (node.nodeType === 3) {
        var text = node.nodeValue;
        pattern.lastIndex = 0;
        if (!pattern.test(text)) {
            return;
        }
        pattern.lastIndex = 0;
        var span = document.createElement('span');
        span.innerHTML = $('<div>').text(text).html().replace(pattern, '<span class="search-highlight">$1</span>');
        node.parentNode.replaceChild(span, node);
    } else if (node.nodeType === 1 && !/^(script|style)$/i.test(node.nodeName) && node.className !== 'search-highlight') {
        for (var i = node.childNodes.length - 1; i >= 0; i--) {
            markWordsIn(node.childNodes[i], pattern);
        }
    }
}

$(document).ready(function () {
    if (typeof isSearchMode === 'undefined' || !isSearchMode) {
        return;
    }
    var words = searchWords().map(function (word) { return word.replace(/[.*+?^${}()|[\]\\]/g, '\\$&'); });
    if (words.length === 0) {
        return;
    }
    var pattern = new RegExp('(' + words.join('|') + ')', 'gi');
    $('.noteText').each(function () { markWordsIn(this, pattern); });
});
