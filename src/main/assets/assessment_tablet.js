/*
 * Score report of an assessment (SimPerformanceFragmentKotlin): one call per subject (super
 * division) and system (sub division) adds a row to the columns of #userScoreReport.
 */
function appendRow(containerId, html) {
    $('#' + containerId).append('<div class="scoreRow" style="min-height:28px;padding:4px 5px;">' + html + '</div>');
}

function scoreText(scores) {
    if (scores === null || scores === undefined) {
        return '--';
    }
    return Array.isArray(scores) ? scores.join(' / ') : scores;
}

function setSuperDivisionListDisplay(name, scores) {
    appendRow('superDivNameDiv', $('<span>').text(name).html());
    appendRow('superDivScore', scoreText(scores));
}

function setSubDivisionListDisplay(name, scores) {
    appendRow('subDivNameDiv', $('<span>').text(name).html());
    appendRow('subDivScore', scoreText(scores));
}

/* A marker under the Lower (0), Border (1) or Higher (2) column of the score comparison. */
function comparisonBar(passingRate) {
    var column = Math.max(0, Math.min(2, passingRate || 0));
    return '<div style="background:#D5D5D5;height:10px;position:relative;width:150px;"><div style="position:absolute;left:' +
        (column * 50 + 20) + 'px;width:10px;height:10px;border-radius:5px;background:#0079D2;"></div></div>';
}

function setEPCSuperDivisionListDisplay(name, epcScore, averageScore, passingRate) {
    appendRow('superDivNameDiv', $('<span>').text(name).html());
    appendRow('superDivEPCScoreText', scoreText(epcScore));
    appendRow('superDivAvgEPCScoreText', scoreText(averageScore));
    appendRow('superDivScore', comparisonBar(passingRate));
}

function setEPCSubDivisionListDisplay(name, epcScore, averageScore, passingRate) {
    appendRow('subDivNameDiv', $('<span>').text(name).html());
    appendRow('subDivEPCScoreText', scoreText(epcScore));
    appendRow('subDivAvgEPCScoreText', scoreText(averageScore));
    appendRow('subDivScore', comparisonBar(passingRate));
}
