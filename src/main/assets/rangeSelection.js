/*
 * Selection helpers for the lecture and article pages (used by highlight.js and LectureTools.js).
 */

/* The current selection range when it lies inside the container element, else null. */
function getSelectionRangeWithin(container) {
    var selection = window.getSelection();
    if (!selection || selection.rangeCount === 0 || selection.isCollapsed) {
        return null;
    }
    var range = selection.getRangeAt(0);
    return container && container.contains(range.commonAncestorContainer) ? range : null;
}

/* Character offsets of the range inside the text of the container. */
function getRangeTextOffsets(container, range) {
    var before = document.createRange();
    before.selectNodeContents(container);
    before.setEnd(range.startContainer, range.startOffset);
    var start = before.toString().length;
    return { start: start, end: start + range.toString().length };
}

/* The text nodes of the container that the range touches. */
function getTextNodesInRange(container, range) {
    var walker = document.createTreeWalker(container, NodeFilter.SHOW_TEXT, null, false);
    var nodes = [];
    while (walker.nextNode()) {
        if (range.intersectsNode(walker.currentNode) && walker.currentNode.nodeValue.length > 0) {
            nodes.push(walker.currentNode);
        }
    }
    return nodes;
}

function clearSelection() {
    var selection = window.getSelection();
    if (selection) {
        selection.removeAllRanges();
    }
}
