/*
 * Shows a popup with a previous question's text and lettered answer choices, built as HTML and
 * rendered in a web view. onCreate picks a theme from the stored color mode, reads the question
 * index and text from the intent, and looks the question up in the application context's generated
 * test. It then restores flags and text from saved state and loads the page. onResume sizes the
 * layout unless the popup has been closed, and finishes it if onUserLeaveHint marked it exited.
 * closeActivity and the back key return the closed flag to the caller.
 */
package com.garritec.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.LinearLayout
import com.garritec.R
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.bean.Question

class PreviousQuestionActivityKotlin : PopupWindowActivity() {
    private var isActivityExited: Boolean = false
    private var isPreviousQuestionPopupClosed: Boolean = false
    private var popUpType: String? = null
    private var colorMode: Int = 0
    private var question: Question? = null
    private var previousQuestionText: String? = null
    private lateinit var parentLayout: LinearLayout
    private val testInterface: QbankEnums.TestInterface = QbankEnums.TestInterface.DEFAULT
    private lateinit var webView: WebView
    private val topLevelProduct: QbankEnums.TopLevelProduct by lazy { getTopLevelProduct() }

    /**
     * Sets up the theme, the layout and the web view of the previous question popup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The title-less feature is requested before super.onCreate and before setContentView,
        // because features cannot be changed once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // On this early return, neither parentLayout nor webView is assigned. initPreviousQuestion
        // checks parentLayout with isInitialized before using it.
        if (qBankApplicationContext() == null) {
            return
        }

        // Unlike the color mode extra used by the periodic table popup, only the stored preference
        // is read here, falling back to WHITE.
        val preferences =
            getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE)
        colorMode =
            preferences.getInt("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)

        val hasUWorldInterface = intent.getBooleanExtra("hasUWorldInterface", false)

        // && binds tighter than ||, so this means flag OR (college prep AND default interface).
        // testInterface is a val fixed at DEFAULT, so the second part reduces to the college prep
        // check.
        if (hasUWorldInterface || CommonUtils.isAsCollegePrep(topLevelProduct) && testInterface == QbankEnums.TestInterface.DEFAULT) {
            setUWorldInterfaceColorTheme(colorMode)
        } else {
            setCustomTheme(colorMode)
        }

        setContentView(R.layout.activity_previous_question)

        popUpType = intent.getStringExtra("popupType")

        // A missing extra gives index 0, the first question in the list.
        val previousQuestionNumber =
            intent.getIntExtra("previousQuestion", 0)

        previousQuestionText = intent.getStringExtra("previousQuestionText")

        // Any null link in the chain leaves question null, and loadWebView then renders only the
        // text. The index is passed straight to List.get, so it must lie within questionList.
        question = qBankApplicationContext()?.generatedTest?.questionList?.get(
            previousQuestionNumber
        )

        parentLayout = findViewById(R.id.previousQuestionPopUp)

        // Values saved in onSaveInstanceState override the flags and the intent's question text.
        // The keys, including the double underscore, must match those written there.
        if (savedInstanceState != null) {
            isActivityExited =
                savedInstanceState.getBoolean("IS_ACTIVITY_EXITED_CLOSED", false)
            isPreviousQuestionPopupClosed =
                savedInstanceState.getBoolean("IS__PREVIOUS_QUESTION_ACTIVITY_CLOSED")
            previousQuestionText =
                savedInstanceState.getString("PREV_QUESTION_TEXT")
        }

        webView = findViewById(R.id.webview)

        // Zoom works by gestures without on-screen controls.
        webView.settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            allowFileAccess = true
        }

        // loadWebView depends on colorMode, question and previousQuestionText, so it must run
        // after all three are set.
        loadWebView()

    }

    private fun loadWebView() {
        // The page links styles.css and flashcard.css plus the table media stylesheet. The body
        // gets the class named by setColorModeDesc for the color mode, and the table has one row
        // per answer.
        val htmlBuilder = StringBuilder()

        htmlBuilder.append(
            "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                    "initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\"><link " +
                    "type=\"text/css\" rel=\"stylesheet\" href=\"styles.css\"><link type=\"text/css\" " +
                    "rel=\"stylesheet\" href=\"flashcard.css\"></link><link rel=\"stylesheet\" " +
                    "type=\"text/css\" href='"
        )

        htmlBuilder.append(CommonUtils.getTableMediaCssPath(this)).append("'></head><body class=\"")
            .append(CommonUtils.setColorModeDesc(colorMode)).append("\" style=\"padding:10px;width:95%\">")
        // previousQuestionText is inserted as raw HTML. A null value becomes the literal text null
        // through string concatenation.
        htmlBuilder.append("<div id=\"questionText\">" + previousQuestionText + "</div>")
        htmlBuilder.append("<table  cellspacing=\"2\" cellpadding=\"4\">")
        val answerHeader = question?.answerHeader
        // The header row is added only when answerHeader is neither null nor empty. It puts the
        // header in the fourth cell, after three empty cells.
        if (!answerHeader.isNullOrEmpty()) {
            htmlBuilder.append(
                ("<tr style=\"line-height:1.6em;\"><td valign=\"top\" width=\"16px\" "
                        + "height=\"16px\"></td>" + "<td valign=\"top\"></td>"
                        + "<td valign=\"top\"></td><td valign=\"top\"><span>"
                        + question?.answerHeader + "</span></td></tr>")
            )
        }
        // i numbers the answers in list order, and 'A' plus i gives each choice's letter.
        var i = 0
        if (question?.answersList != null) {
            for (answer in question?.answersList!!) {
                htmlBuilder.append("<tr style=\"line-height:1.6em;\"><td>")
                htmlBuilder.append("<div id=\"answerInput" + answer.answerId + "\"")
                // Products other than college prep get the answer-letter class on the letter's
                // div. College prep gets a bare div and a trailing period after the letter.
                if (topLevelProduct != QbankEnums.TopLevelProduct.COLLEGEPREP) {
                    htmlBuilder.append(" class=\"answer-letter\">")
                } else {
                    htmlBuilder.append(">")
                }
                htmlBuilder.append(
                    "<span id=\"answerChoiceNumber" + answer.answerId
                            + "\" name=\"answerGroup\" value=\"" + answer.answerId + "\">"
                )
                // Answer choice letter: A, B, C, ...
                htmlBuilder.append('A'.plus(i++))
                // For example, the third answer under college prep renders as C. and under other
                // products as C.
                if (topLevelProduct == QbankEnums.TopLevelProduct.COLLEGEPREP) {
                    htmlBuilder.append(".")
                }
                htmlBuilder.append(
                    "</span></div></td>" + "<td " + "style=\"padding-left:10px;\"><span" + " id = \"answerText" + answer
                        .answerId + "\"" + " valign" + "=\"middle\">"
                )
                // The answer text is inserted as raw HTML.
                htmlBuilder.append(answer.answerText)
                htmlBuilder.append("</td></tr>")
            }
        }
        htmlBuilder.append("</table></body></html>")
        val renderedHtml = htmlBuilder.toString()

        // The asset base URL lets the relative stylesheet links resolve to files in assets.
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            renderedHtml,
            "text/html",
            "utf-8",
            "about:blank"
        )
    }

    private fun initPreviousQuestion() {
        // The isInitialized check covers the early return in onCreate. On tablets, the layout's
        // existing params get the scaled size, are reassigned and are centered vertically.
        if (isTablet() && ::parentLayout.isInitialized) {
            val (width, height) = CommonUtilsKotlin.getScaledSizePair(this, 0.7 to 0.5, 0.5 to 0.7)

            val layoutParams = parentLayout.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            parentLayout.layoutParams = layoutParams
            parentLayout.gravity = Gravity.CENTER_VERTICAL
            parentLayout.setOnTouchListener(otl)
            parentLayout.invalidate()
        }
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun closeActivity(view: View?) {
        // The flag is set before being put into the result, so the caller always receives true
        // from this path.
        isPreviousQuestionPopupClosed = true
        val intent = Intent()
        // The result intent carries an empty result string along with the closed flag.
        intent.putExtra("result", "")
        intent.putExtra(
            "isPreviousQuestionPopClosed", isPreviousQuestionPopupClosed
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        // A popup left through onUserLeaveHint and then resumed, or recreated with the saved
        // exited flag, is finished. Sizing is skipped once it has been closed.
        if (isActivityExited) {
            finish()
        }
        if (!isPreviousQuestionPopupClosed) {
            initPreviousQuestion()
        }

        super.onResume()
    }

    override fun onUserLeaveHint() {
        // Both flags are also written to saved state, so a recreated instance finishes on its next
        // resume.
        isActivityExited = true
        isPreviousQuestionPopupClosed = true
        super.onUserLeaveHint()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate reads back the two booleans and PREV_QUESTION_TEXT from this bundle.
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean("IS_ACTIVITY_EXITED_CLOSED", isActivityExited)
            putBoolean(
                "IS__PREVIOUS_QUESTION_ACTIVITY_CLOSED",
                isPreviousQuestionPopupClosed
            )
            putString("POP_UP_TYPE", popUpType)
            putString("PREV_QUESTION_TEXT", previousQuestionText)
            putInt("COLOR_MODE", colorMode)
        }
    }


    /**
     * Key handling for hardware back buttons
     * @param keyCode The value in event.getKeyCode()
     * @param event The description of the key event
     */

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes through closeActivity, so the caller still gets the result, and returns
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity(currentFocus)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
