/*
 * Lab values pages (LabsWindowActivityKotlin, LabValuesFragmentKotlin): the tables are in #contents,
 * the tabs in #buttons, the search field is #input-text and #searchResultCount shows the matches.
 * Page variables set by the callers: qbankId, topLevelProduct, colorMode.
 */
var COLOR_MODES = ['dayMode', 'nightMode', 'sepiaMode', 'grayMode'];

/* Shows the table of a tab. The tab may carry the table's id itself or the id with a leading "_". */
function labsButtonOnClick(tableId) {
    $('#buttons li').removeClass('active');
    $('#buttons li#' + tableId + ', #buttons li#_' + tableId).addClass('active');
    var contents = $('#contents');
    var target = contents.find('#' + tableId + ', .' + tableId + ', [data-tab="' + tableId + '"]');
    if (target.length > 0) {
        contents.children().hide();
        target.closest('#contents > *').show();
        target.show();
    } else {
        contents.children().show();
    }
    window.scrollTo(0, 0);
}

/* Marks the search text in the tables; a submitted search also remembers it on the native side. */
function searchKeyword(isSubmit) {
    var keyword = ($('#input-text').val() || '').trim();
    $('#input-button').prop('disabled', keyword.length === 0);
    var contents = document.getElementById('contents') || document.body;
    $(contents).find('span.search-highlight').each(function () { $(this).contents().unwrap(); });
    contents.normalize();
    var count = 0;
    if (keyword.length > 0) {
        var pattern = new RegExp(keyword.replace(/[.*+?^${}()|[\]\\]/g, '\\$&'), 'gi');
        var walker = document.createTreeWalker(contents, NodeFilter.SHOW_TEXT, null, false);
        var nodes = [];
        while (walker.nextNode()) nodes.push(walker.currentNode);
        nodes.forEach(function (node) {
            if (!pattern.test(node.nodeValue)) return;
            pattern.lastIndex = 0;
            var span = document.createElement('span');
            span.innerHTML = $('<div>').text(node.nodeValue).html().replace(pattern, function (match) {
                count++;
                return '<span class="search-highlight">' + match + '</span>';
            });
            node.parentNode.replaceChild(span, node);
        });
        $('#contents').children().show();
    }
    $('#searchResultCount').text(keyword.length > 0 ? count + ' result(s)' : '');
    if (isSubmit && window.labsInterface) {
        labsInterface.retainSearchKeyword(keyword);
    }
    var first = contents.querySelector('span.search-highlight');
    if (first) first.scrollIntoView();
}

function setColorMode(mode) {
    var body = $('body');
    COLOR_MODES.forEach(function (name) { body.removeClass(name); });
    body.addClass(mode);
    colorMode = mode;
}

function setTextSize(size) {
    var points = parseInt(size, 10);
    $('td').css('font-size', points + 'pt');
    $('sub, sup').css('font-size', (points - 5) + 'pt');
}

$(document).ready(function () {
    var firstTab = $('#buttons li.tab').first();
    if (firstTab.length > 0) {
        labsButtonOnClick(firstTab.attr('id').replace(/^_/, ''));
    }
    if ($('#input-text').val()) {
        searchKeyword(false);
    }
});
