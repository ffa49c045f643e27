/*
 * Shows a popup activity where lecture notes are edited in a WebView, inside an editable div that
 * is built as HTML from the note text passed in the launching intent. The page reports edits
 * through a JavaScript bridge, which marks the note dirty. Saving pulls the text back with
 * evaluateJavascript, parses a JSON object from the reply and returns the text to the caller as an
 * activity result. Cancelling, the back key and the unsaved-changes dialog all finish with
 * RESULT_OK, and the "updateToQuestion" extra tells the caller whether text came back. The note
 * text lives in the view model, while the dirty and closed flags are carried across recreation in
 * the saved-state bundle.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.customcontrol.webview.CustomWebview16Above
import com.garritec.databinding.NotesInWebviewPopupBinding
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.NotesPopupViewModelKotlin
import org.json.JSONObject

class NotesInWebViewWindowActivityKotlin : PopupWindowActivity() {

    private lateinit var binding: NotesInWebviewPopupBinding
    private lateinit var webView: CustomWebview16Above
    private lateinit var notesParentLayout: LinearLayout
    private lateinit var notesPopupViewModel: NotesPopupViewModelKotlin
    /**
     * Set to true by save, cancel and onUserLeaveHint, and cleared in onPause; onResume reruns
     * initNotes only while it is false.
     */
    private var isNotesActivityClosed: Boolean = false
    private var alertDialog: AlertDialog? = null
    /**
     * Only the bridge's notesDataUpdated sets this. It decides whether cancelling asks before
     * closing and whether onSaveInstanceState asks the page for its current text.
     */
    private var isNoteDirty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before any layout is set when qBankApplicationContext gives null.
        qBankApplicationContext() ?: return

        if (isTablet())
            setUWorldInterfaceColorTheme(QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        else
            setCustomTheme(QbankEnumsKotlin.ColorMode.WHITE.colorModeId)

        binding = DataBindingUtil.setContentView(this, R.layout.notes_in_webview_popup)
        notesParentLayout = binding.notesPopupHeader
        notesPopupViewModel = ViewModelProviders.of(this).get(NotesPopupViewModelKotlin::class.java)

        // On recreation only the two flags are restored, and the text already held by the view
        // model is kept. On a first launch the text is seeded from the "existingValue" extra,
        // which may be null.
        savedInstanceState?.let {
            isNoteDirty = it.getBoolean("IS_NOTE_DIRTY")
            isNotesActivityClosed = it.getBoolean("IS_NOTES_ACTIVITY_CLOSED")
        } ?: run {
            notesPopupViewModel.lectureNotes.set(intent.getStringExtra("existingValue"))
        }

        // On phones the header is padded for the system bars; tablets get a scaled, centred box in
        // setLayoutSize instead.
        if (!isTablet()) {
            notesParentLayout.fitsSystemWindows = true
        }

        setLayoutSize()
        webView = findViewById(R.id.notesWebViewText16Above)
        webView.visible()
        // Settings and the JavaScript bridge must be in place before the page loads, so that its
        // scripts can run and reach notesWebviewInterface.
        loadWebViewSettings()
        loadWebViewWithHtmlContent()
    }

    /**
     * Initiate the notes popup
     */
    private fun initNotes() {
        if (isTablet()) {
            notesParentLayout.gravity = Gravity.CENTER_VERTICAL
            notesParentLayout.setOnTouchListener(otl)
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Set the layout height and width for notes
     */
    private fun setLayoutSize() {
        if (isTablet()) {
            // Only tablets are resized here. The header gets its width and height from
            // getScaledSizePair with two ratio pairs, while the window fills the screen, is
            // centred vertically and loses its background dim. Phones keep the sizes from the
            // layout.
            val scaledSizePair = CommonUtilsKotlin.getScaledSizePair(this, 0.75 to 0.65, 0.7 to 0.6)
            with(notesParentLayout) {
                // Assigning layoutParams back, rather than only mutating them, makes the view lay
                // itself out again with the new size.
                layoutParams = layoutParams.apply {
                    width = scaledSizePair.first
                    height = scaledSizePair.second
                }
                invalidate()
                setOnTouchListener(otl)
            }
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER_VERTICAL)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /**
     * Cancel the notes, asking first whether to save them if they were changed
     */
    fun deleteNotes(view: View?) {
        CommonUtils.hideKeyboard(this)
        // apply returns the string, so the elvis branch runs only when the text is null or the
        // note is clean. Example: the text is "abc" and isNoteDirty is true, so the dialog is
        // shown; with a clean note the popup cancels at once.
        notesPopupViewModel.lectureNotes.get()?.takeIf { isNoteDirty }?.apply {
            showCancelNotesAlert(view)
        } ?: cancelNotes(view)
    }

    /**
     * Show alert popup before finishing the activity and saving notes
     * This is applicable in case the notes were changed.
     */
    private fun showCancelNotesAlert(view: View?) {
        AlertDialog.Builder(this).run {
            setTitle("Save notes?")
            setMessage("Do you wish to save changes before cancelling?")
            // The dialog can't be dismissed by tapping outside it, so the user must choose Save or
            // Do not save. It is kept in alertDialog so that cancelNotes can dismiss it before
            // finishing.
            setCancelable(false)
            setPositiveButton("Save") { dialog, which ->
                saveNotes(view)
            }
            setNegativeButton("Do not save") { dialog, which ->
                cancelNotes(view)
            }
            alertDialog = create().apply {
                show()
            }
        }
    }

    /**
     * Save the notes and return them to the previous window
     */
    fun saveNotes(view: View?) {
        CommonUtils.hideKeyboard(this)
        // The fetch is asynchronous: the activity finishes only inside the evaluateJavascript
        // callback. A synchronous exception falls back to cancelling.
        isNotesActivityClosed = true
        try {
            updateNote()
        } catch (ex: java.lang.Exception) {
            cancelNotes(view)
        }
    }

    /**
     * Get Notes from javascript and update them in the view model
     */
    private fun updateNote() {
        webView.evaluateJavascript("fetchNotesKitKatAbove()") { s: String? ->
            s?.let { s ->
                val startIndx = s.indexOf("{")
                val endIndx = s.lastIndexOf("}")
                // The popup stays open if the reply has no braces or is exactly an empty pair
                // "{}", since the braces sit next to each other.
                if (startIndx == -1 || endIndx == -1 || endIndx - startIndx == 1) return@evaluateJavascript
                try {
                    // The JSON is cut from the first "{" to the last "}". For example, the reply
                    // {"notesText":"abc"} stores "abc" and then returns it. A parse error is only
                    // printed, and the popup stays open.
                    notesPopupViewModel.lectureNotes.set(JSONObject(s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1)).getString("notesText"))
                    returnToPreviousWindow()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Return to previous question window
     */
    private fun returnToPreviousWindow() {
        val resultIntent = Intent().apply {
            putExtra("result", notesPopupViewModel.lectureNotes.get())
            putExtra("updateToQuestion", true)
            // Echoes the lectureId from the launching intent, or 0 if it is absent, so the caller
            // can match the result to its lecture.
            putExtra("lectureId", intent.getIntExtra("lectureId", 0))
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Finish the activity based on notes cancel action and set the result intent
     */
    fun cancelNotes(view: View?) {
        alertDialog?.dismiss()
        isNotesActivityClosed = true
        // Cancelling also reports RESULT_OK, so callers must check "updateToQuestion" being false
        // rather than the result code. No text is sent back.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("updateToQuestion", false)
        })
        finish()
    }

    override fun onResume() {
        // If the inherited isActivtyExited flag is set, the activity finishes; the rest of
        // onResume still runs.
        if (isActivtyExited) finish()
        if (!isNotesActivityClosed) {
            initNotes()
        }
        super.onResume()
    }

    override fun onUserLeaveHint() {
        isNotesActivityClosed = true
        super.onUserLeaveHint()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag here means the next onResume applies initNotes again.
        isNotesActivityClosed = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle holds only the flags, never the text. A dirty note asks the page to run its
        // fetch script, and the bridge method fetchNotesDetailsForSavingInstance is the path by
        // which page text can reach the view model.
        if (isNoteDirty) {
            webView.loadUrl("javascript:fetchNotesForSavingInstanceKitKatAbove();")
        }
        outState.run {
            putBoolean("IS_NOTES_ACTIVITY_CLOSED", isNotesActivityClosed)
            putBoolean("IS_NOTE_DIRTY", isNoteDirty)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key always cancels without the save prompt, even when the note is
                // dirty, and consumes the event.
                cancelNotes(currentFocus)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun loadWebViewWithHtmlContent() {
        // Using the asset base URL lets the relative names styles.css, notes.js, jQuery and
        // MathJax load from the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", getContentInHTMLView(), "text/html", "utf-8", "about:blank")
    }

    /**
     * The head hides MathJax messages and its math menu. The note text is appended into the
     * contenteditable div as raw HTML, so any markup it contains is rendered.
     */
    private fun getContentInHTMLView() = StringBuilder().apply {
        append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\">")
                .append("<link type=\"text/css\" rel=\"stylesheet\" href=\"")
                .append("styles.css")
                .append("\">")
                .append("<link type=\"text/css\" rel=\"stylesheet\" href=\"")
                .append("notes.css")
                .append("\">")
                .append("<link rel=\"stylesheet\" type=\"text/css\" href='")
                .append(CommonUtils.getTableMediaCssPath(this@NotesInWebViewWindowActivityKotlin))
                .append("'>")
                .append("<style type= \"text/css\">body {font-size:11pt;}table  {font-size:11pt;}</style>")
                .append("<script type=\"text/javascript\" src=\"")
                .append("jquery-3.1.1.min.js")
                .append("\">")
                .append("</script>")
                .append("<script type=\"text/javascript\" src=\"")
                .append("common.js")
                .append("\">")
                .append("</script>")
                .append("<script type=\"text/javascript\" src=\"")
                .append("notes.js")
                .append("\">")
                .append("</script>")
                .append("<script type=\"text/javascript\" src = \"")
                .append("MathJax/MathJax.js")
                .append("?config=TeX-AMS-MML_HTMLorMML\">")
                .append("</script>")
                .append("<script type=\"text/javascript\" src = \"")
                .append("MathJax/extensions/mml3jax.js")
                .append("\">")
                .append("</script>")
                .append("<script type=\"text/x-mathjax-config\">")
                .append("MathJax.Hub.Config({ messageStyle : \"none\",showMathMenu: false });")
                .append("</script>")
                .append("</head>")
                .append("<body class='notesBody'><div class=\"notes-wrapper\"><div id= 'notesDivId' class='notesClass' oninput='inputChanged()'contenteditable=\"true\">")
        // A null or empty text, or the literal "null" in any letter case, gives an empty div. For
        // example, a missing "existingValue" extra leads here.
        if (!notesPopupViewModel.lectureNotes.get().isNullOrEmpty()) {
            if (!notesPopupViewModel.lectureNotes.get().equals("null", true)) {
                append(notesPopupViewModel.lectureNotes.get())
            } else {
                append("")
            }
        } else {
            append("")
        }
        append("</div></div></body></html>")
    }.toString()

    private fun loadWebViewSettings() {
        with(webView.settings) {
            builtInZoomControls = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
            javaScriptEnabled = true
        }
        webView.addJavascriptInterface(NotesWebViewInterface(), "notesWebviewInterface")
        webView.webChromeClient = object : WebChromeClient() {
            // Page alert() calls appear as a native dialog. The result is confirmed at once, so
            // the script doesn't wait for OK, and returning true stops the WebView's own dialog.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                view?.let { webView ->
                    val builder: AlertDialog.Builder = AlertDialog.Builder(webView.context)
                    builder.setMessage(message)
                    builder.setPositiveButton("OK") { dialog, which -> }
                    builder.show()
                }
                result?.confirm()
                return true
            }
        }
        // Consuming every long click stops the WebView's own long-press handling.
        webView.setOnLongClickListener { true }
    }

    private inner class NotesWebViewInterface {
        @JavascriptInterface
        fun fetchNotesDetailsForSavingInstance(frontTxt: String?) {
            notesPopupViewModel.lectureNotes.set(frontTxt)
        }

        @JavascriptInterface
        fun notesDataUpdated() {
            isNoteDirty = true
        }
    }
}
