/*
 * Loaded after MathJax.js by the note, flashcard, notebook, message and article pages
 * (QbankConstants.MATHJAX_EXTENSION_URL): adds MathJax's MathML 3 support (extensions/MathML/mml3.js)
 * for the MathML in the content.
 */
if (window.MathJax && MathJax.Ajax) {
    MathJax.Ajax.Require('[MathJax]/extensions/MathML/mml3.js');
}
