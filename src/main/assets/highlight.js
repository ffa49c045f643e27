/*
 * User highlights on the lecture, article and note pages: the selected text is wrapped in
 * <span class="user-highlight highlight-N"> where N is the colour id chosen in the native menu.
 */

function wrapTextNodePart(node, start, end, className, attributes) {
    var text = node.nodeValue;
    var span = document.createElement('span');
    span.className = className;
    for (var name in (attributes || {})) {
        span.setAttribute(name, attributes[name]);
    }
    span.appendChild(document.createTextNode(text.substring(start, end)));
    var after = document.createTextNode(text.substring(end));
    node.nodeValue = text.substring(0, start);
    node.parentNode.insertBefore(span, node.nextSibling);
    node.parentNode.insertBefore(after, span.nextSibling);
    return span;
}

/* Wraps every text part of the range; returns the new spans. */
function wrapRange(container, range, className, attributes) {
    var spans = [];
    getTextNodesInRange(container, range).forEach(function (node) {
        var start = node === range.startContainer ? range.startOffset : 0;
        var end = node === range.endContainer ? range.endOffset : node.nodeValue.length;
        if (end > start) {
            spans.push(wrapTextNodePart(node, start, end, className, attributes));
        }
    });
    return spans;
}

/* Removes the spans of the class that the range touches (or all of them without a range). */
function unwrapSpans(container, selector, range) {
    $(container).find(selector).each(function () {
        if (!range || range.intersectsNode(this)) {
            $(this).contents().unwrap();
        }
    });
    container.normalize();
}

function highlightSelection(container, colorId) {
    var range = getSelectionRangeWithin(container);
    if (!range) {
        return [];
    }
    unwrapSpans(container, '.user-highlight', range);
    range = getSelectionRangeWithin(container) || range;
    var spans = wrapRange(container, range, 'user-highlight highlight-' + colorId, { 'data-color': colorId });
    clearSelection();
    return spans;
}

function removeHighlightAtSelection(container) {
    unwrapSpans(container, '.user-highlight', getSelectionRangeWithin(container));
    clearSelection();
}

/* The highlights of the container as "colour:start-end" items joined by commas (no quotes). */
function serializeHighlights(container) {
    var items = [];
    $(container).find('.user-highlight').each(function () {
        var range = document.createRange();
        range.selectNodeContents(this);
        var offsets = getRangeTextOffsets(container, range);
        items.push($(this).attr('data-color') + ':' + offsets.start + '-' + offsets.end);
    });
    return items.join(',');
}
