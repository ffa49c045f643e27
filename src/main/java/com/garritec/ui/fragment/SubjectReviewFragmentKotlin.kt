/*
 * Shows a topic's review questions one at a time in a web view, with a horizontal question list
 * above it, and lets the user answer, move between questions, end the topic and see a score and
 * explanation. onCreateView wires the views and the JavaScript bridge, then initialize reads the
 * topic from the arguments into questionList and subRevQuesAndExp and loads one HTML page built
 * from header, current question and footer. Moving to another question sends new HTML to the
 * page's changeQuestion script, and viewModel.currentQuestionIndex moves only when the page
 * accepts. Answers chosen in the page come back through the bridge into questionList, and ending
 * the topic scores those answers.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.SubjectReviewQuestionListAdapterKotlin
import com.garritec.bean.SubjectReviewQuestionsAndExpKotlin
import com.garritec.customcontrol.draw.PerformanceCircleKotlin
import com.garritec.extensions.isTablet
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtils
import com.garritec.util.FontManager
import com.google.gson.Gson
import java.util.Locale

class SubjectReviewFragmentKotlin : UsmleAdditionalSubjectsFragmentKotlin() {

    /**
     * Built once by initializeAdapter and cleared by resetData so that the next initialize builds
     * a new one.
     */
    private var listAdapter: SubjectReviewQuestionListAdapterKotlin? = null
    private var questionListRecycler: RecyclerView? = null
    private var endTestView: View? = null
    /**
     * Shown only while the score is displayed, and always in the opposite state to
     * showExplanationView.
     */
    private var correctPerformanceCircle: PerformanceCircleKotlin? = null
    private var showExplanationView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentLayout =
            inflater.inflate(R.layout.subject_review_fragment, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        initializeViews()
        readArguments()
        // A topic that was already ended restores its score and button state before the HTML is
        // built, because buildHtmlHeader and buildHtmlFooter read these views' visibility to
        // decide which divs start hidden.
        if (viewModel.isSubmitted) {
            calculateCorrectPercentage()
            updatePerformanceAndExplanationView(viewModel.isCorrectPerformanceCircle)
        }
        // Passes true only on first creation; initialize reads the arguments again itself.
        initialize(savedInstanceState == null)
        return parentLayout
    }

    private fun readArguments() {
        arguments?.let {
            // A missing topicId reads as 0.
            viewModel.topicId = it.getInt("topicId", 0)
            subRevQuesAndExp = BundleCompat.getParcelable(
                it, "subjectReviewQuestionsAndExp",
                SubjectReviewQuestionsAndExpKotlin::class.java
            )
            // If the parcelable is absent, questionList keeps its current value.
            subRevQuesAndExp?.let { quesAndExp -> questionList = quesAndExp.subjectReviewQuestionKotlinList }
            it.getString("topicName", "")
                ?.let { topicName -> viewModel.toolBarTitle = topicName }
        }
    }

    override fun initialize(shouldReleasePlayer: Boolean) {
        // Reading the arguments again here restores questionList after resetData has set it to
        // null.
        readArguments()
        (activity as? SubscriptionActivity)?.supportActionBar?.title = viewModel.toolBarTitle
        // Without topic data the whole layout is hidden and no page is loaded.
        if (subRevQuesAndExp != null) {
            initializeAdapter()
            visibleOrGone(parentLayout, true)
            // The order matters: the header opens questionAnswerDiv, the question HTML fills it
            // and the footer closes it and adds the explanation div.
            buildHtmlHeader()
            htmlBuilder?.append(getQuestionAnswerHtml())
            buildHtmlFooter()
            loadWebView()
        } else {
            visibleOrGone(parentLayout, false)
        }
    }

    override fun initializeViews() {
        super.initializeViews()
        parentLayout?.run {
            // The page script reaches updateUserAnswer through the object named
            // "subjectReviewTest".
            webview?.addJavascriptInterface(SubjectReviewJavaScriptInterface(), "subjectReviewTest")
            colorPref.getBoolean("isSwipeNavigationEnabled", true)
                ?.let { webview?.setSwipeNavigationEnabled(it) }
            questionListRecycler = findViewById(R.id.questionListRecycler)
            questionListRecycler?.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The circle is looked up inside questionListLayout, not the fragment's root layout.
            correctPerformanceCircle = questionListLayout?.findViewById(R.id.correctPerformanceCircle)
            endTestView = findViewById(R.id.endTest)
            // Both buttons go to onClick, which tells them apart by their view tag.
            this@SubjectReviewFragmentKotlin.setOnClickListener(endTestView)
            showExplanationView = findViewById(R.id.showExplanation)
            this@SubjectReviewFragmentKotlin.setOnClickListener(showExplanationView)
            // On phones the labels are hidden, so only the icons remain.
            if (!isTablet()) {
                endTestView?.findViewById<View>(R.id.endTestTextView)?.let { visibleOrGone(it, false) }
                showExplanationView?.findViewById<View>(R.id.showExplanationTextView)
                    ?.let { visibleOrGone(it, false) }
            }
        }
    }

    override fun onClick(v: View?) {
        // Tags are compared in lower case; a view with no tag becomes "null" and matches no
        // branch.
        when (v?.tag.toString().lowercase(Locale.getDefault())) {
            "showexplanation" -> {
                callJavaScript("showExplanation(true)", null)
                updatePerformanceAndExplanationView(true)
            }

            "endtest" -> {
                // Only questions whose userAnswerId is 0 count as unanswered; with 3 such
                // questions the message starts "You have 3 unanswered questions".
                var unansweredQuesCnt = 0
                questionList?.forEach {
                    if (it?.userAnswerId == 0) {
                        unansweredQuesCnt++
                    }
                }
                val dialogMessage = if (unansweredQuesCnt > 0) {
                    "You have $unansweredQuesCnt unanswered questions.\nDo you want to end the topic and see explanation?"
                } else {
                    "Do you want to end the topic and see explanation?"
                }
                // endOrSubmit runs only when the user picks the positive button.
                context.showAlertDialog(
                    title = "Confirm End?",
                    message = dialogMessage,
                    positiveLabel = getString(R.string.yes),
                    negativeLabel = getString(R.string.no),
                    onPositiveClick = { endOrSubmit() }
                )?.show()
            }

            "previousquestion" -> {
                changeQuestion(viewModel.currentQuestionIndex - 1, true)
            }

            "nextquestion" -> {
                changeQuestion(viewModel.currentQuestionIndex + 1, true)
            }
        }
    }

    override fun swipeWebview(swipeValue: Int) {
        // swipeValue is +1 or -1, so from index 0 a swipe of -1 gives -1 and nothing happens.
        val questionIndex = viewModel.currentQuestionIndex + swipeValue
        if (questionIndex >= 0 && questionIndex < (questionList?.size ?: Int.MAX_VALUE)) {
            // No swiping while the performance circle is shown
            correctPerformanceCircle?.run {
                if (visibility == View.VISIBLE)
                    return
            }
            activity?.let {
                // A forward swipe plays the left animation and a backward swipe plays the right
                // one.
                if (swipeValue > 0) {
                    animateWebview(it, R.anim.swipe_left)
                } else {
                    animateWebview(it, R.anim.swipe_right)
                }
            }
            // The list highlight moves before the page confirms the change, and the page is told
            // not to display the question itself.
            listAdapter?.questionChanged(questionIndex)
            changeQuestion(questionIndex, false)
        }
    }

    private fun changeQuestion(questionIndex: Int, displayQuestion: Boolean) {
        // Indexes outside the list are ignored, so previous on the first question and next on the
        // last one do nothing.
        if (questionIndex < 0 || questionIndex >= (questionList?.size ?: Int.MAX_VALUE))
            return
        try {
            // The HTML goes in as a JSON string literal, as the annotation calls do, so its quotes,
            // backslashes and line breaks stay inside the JavaScript string. The page returns "1"
            // when it accepts the change, and only then is the current index moved.
            callJavaScript(
                "changeQuestion(${Gson().toJson(getQuestionAnswerHtml(questionIndex))}" +
                        ",$displayQuestion )"
            ) { value ->
                if (!value.isNullOrEmpty() && value == "1") {
                    viewModel.currentQuestionIndex = questionIndex
                    // The scroll to the top is posted on the main looper with a 100 ms delay
                    // rather than run in the callback.
                    Handler(Looper.getMainLooper()).postDelayed({ webview?.scrollTo(0, 0) }, 100)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun buildHtmlHeader() {
        super.buildHtmlHeader()
        htmlBuilder?.run {
            append("<div id='questionAnswerDiv'")
            // After submission the question div gets the testSubmitted class and starts hidden
            // while the score circle is showing.
            if (viewModel.isSubmitted) {
                append(" class='testSubmitted' ")
                if (correctPerformanceCircle?.visibility == View.VISIBLE) {
                    append("style='display: none;'")
                }
            }
            append(">")
        }
    }

    override fun buildHtmlFooter() {
        htmlBuilder?.run {
            append("</div>")
            append("<div id='explanationDivSubjectReview'")
            // The explanation div starts hidden before submission, and after submission it stays
            // hidden while the show-explanation button is visible.
            if (viewModel.isSubmitted) {
                if (showExplanationView?.visibility == View.VISIBLE) {
                    append(" style='display: none;'")
                }
            } else {
                append(" style='display: none;'")
            }
            append(">")
            append("<p><strong>Explanation :")
                .append("</strong></p>")
            append("<span>").append(subRevQuesAndExp?.explanation).append("</span>")
            append("</div>")
        }
        // The base footer is appended only after this fragment's divs are closed.
        super.buildHtmlFooter()
    }

    /**
     * Defaults to the current question, but changeQuestion passes the target index so the heading
     * and click handlers use the new position.
     */
    private fun getQuestionAnswerHtml(questionIndex: Int = viewModel.currentQuestionIndex): String = buildString {
        val question = questionList?.get(questionIndex)
        append("<div id='questionHeading'>")
            .append("<p><strong>")
            .append("Question ").append(questionIndex + 1).append(" of ")
            .append(questionList?.size)
            .append(" [Qid : ").append(question?.questionId).append(" ]")
            .append("</strong></p>")
            .append("</div>")
            .append("<div id='questionText'>")
            .append(question?.questionText)
            .append("</div>")
            .append("<div id='answerListContainer' class='container'>")
        // A question with a null or empty answer list renders an empty answer container.
        question?.answersList?.let { list ->
            if (list.isNotEmpty()) {
                question.answersList.forEach { answer ->
                    append("<div id='answerInput").append(answer.answerId)
                        .append("' style='margin: 5px 0px 15px 0px;' class='answerChoices")
                    // The user's stored answer is rendered with the selected class, so a rebuilt
                    // page keeps the earlier choice.
                    if (question.userAnswerId == answer.answerId) {
                        append(" selected")
                    }
                    append("'")
                    // Click handlers are written only before submission, passing the answer id and
                    // question index to the page's setSelectedAnswer.
                    if (!viewModel.isSubmitted) {
                        append(" onclick='setSelectedAnswer(this, ").append(answer.answerId).append(",")
                            .append(questionIndex).append(")'")
                    }
                    append(">")
                        .append("<div class='answer-letter-div'><span class='correctWrongImg'>")
                    // Every choice carries a mark: a check for the correct answer and a cross for
                    // each other answer.
                    if (answer.answerId == question.correctAnswerId) {
                        append("<i class=\"correctImg fa fa-check\"></i>")
                    } else {
                        append("<i class=\"wrongImg fa fa-times\"></i>")
                    }
                    // Answer id 1 is shown as 'A'
                    append("</span><span name='answerChoiceGroup' class='answer-letter'>")
                        .append((answer.answerId + 64).toChar())
                        .append("</span>")
                        .append("</div>")
                        .append("<span class='answerText'>")
                        .append(answer.answerText)
                        .append("</span>")
                        .append("</div>")
                }
            }
        }
        append("</div>")
    }

    private fun initializeAdapter() {
        if (listAdapter == null) {
            // The activity is cast to SubscriptionActivity, and the adapter gets showQuestion and
            // changedQuestion as its callbacks.
            listAdapter =
                (activity as SubscriptionActivity?)?.run {
                    SubjectReviewQuestionListAdapterKotlin(
                        this, questionList, viewModel.isSubmitted,
                        viewModel.currentQuestionIndex, this@SubjectReviewFragmentKotlin::showQuestion,
                        this@SubjectReviewFragmentKotlin::changedQuestion
                    )
                }
            questionListRecycler?.adapter = listAdapter
        }
    }

    private fun changedQuestion(questionIndex: Int) {
        listAdapter?.questionChanged(questionIndex)
    }

    /**
     * Tapping a question after submission hides the score and shows the explanation button;
     * tapping the current question only hides the explanation in the page.
     */
    private fun showQuestion(questionIndex: Int) {
        if (viewModel.isSubmitted) {
            updatePerformanceAndExplanationView(false)
        }
        if (questionIndex != viewModel.currentQuestionIndex) {
            changeQuestion(questionIndex, true)
        } else {
            callJavaScript("showExplanation(false)", null)
        }
    }

    /**
     * The two views always take opposite states, and the choice is kept in viewModel so
     * onCreateView can restore it.
     */
    private fun updatePerformanceAndExplanationView(displayPerformance: Boolean) {
        visibleOrGone(showExplanationView, !displayPerformance)
        visibleOrGone(correctPerformanceCircle, displayPerformance)
        viewModel.isCorrectPerformanceCircle = displayPerformance
    }

    private fun endOrSubmit() {
        // The adapter and viewModel are marked submitted before the page runs endTest, and
        // calculateCorrectPercentage then hides the end-test button.
        listAdapter?.setIsSubmitted(true)
        viewModel.isSubmitted = true
        callJavaScript("endTest()", null)
        calculateCorrectPercentage()
        viewModel.isCorrectPerformanceCircle = true
        visibleOrGone(correctPerformanceCircle, true)
    }

    private fun calculateCorrectPercentage() {
        visibleOrGone(endTestView, false)
        var correctAnsCnt = 0
        questionList?.forEach {
            // Each question whose userAnswerId equals its correctAnswerId counts as correct.
            if (it?.correctAnswerId == it?.userAnswerId) {
                correctAnsCnt++
            }
        }
        // Integer division rounds down: 7 correct of 9 gives 700 / 9 = 77; with a null list the
        // result is 0 / 1 = 0.
        viewModel.correctPercentage =
            (correctAnsCnt * 100) / (questionList?.size ?: 1)
        correctPerformanceCircle?.apply {
            setTextSize(12f)
            setTextColor(resources.getColor(R.color.header_dark_gray, null))
            setTextTypeface(FontManager.getTypeface(qbankApplication?.applicationContext, FontManager.FontTypeface.ROBOTO_REGULAR))
            showOnlyArc(resources.getColor(R.color.correct, null))
            setUnit("%")
            setAnimDuration(2000)
            // The circle's value animates to the percentage on a scale of 100.
            showValue(viewModel.correctPercentage.toFloat(), 100f, true)
        }
    }

    override fun loadSubRevQuesAndExp() {
        // Clears the index, submission flag, list and score, shows the end-test button again, and
        // then initialize rebuilds everything from the arguments.
        resetData()
        resetViews()
        initialize(false)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The branch is chosen by event.keyCode, while the fallback passes the keyCode parameter.
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                goBack()
                true
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                swipeWebview(-1)
                true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                swipeWebview(1)
                true
            }

            else -> {
                // Number and letter keys are handled only before submission and are limited to the
                // current question's answer count, 0 when there are no answers.
                val answerCount =
                    questionList?.get(viewModel.currentQuestionIndex)?.answersList?.size ?: 0
                !viewModel.isSubmitted && CommonUtils.handleNumberAndCharacterEvents(
                    webview, keyCode,
                    answerCount
                )
            }
        }
    }

    private fun resetData() {
        // Clearing the adapter reference lets initializeAdapter build a new one on the next
        // initialize.
        listAdapter = null
        viewModel.currentQuestionIndex = 0
        viewModel.isSubmitted = false
        questionList = null
        viewModel.correctPercentage = 0
    }

    private fun resetViews() {
        visibleOrGone(endTestView, true)
        visibleOrGone(showExplanationView, false)
        viewModel.isCorrectPerformanceCircle = false
        visibleOrGone(correctPerformanceCircle, false)
    }

    private inner class SubjectReviewJavaScriptInterface {
        @JavascriptInterface
        fun updateUserAnswer(value: String, questionIndex: Int) {
            try {
                // value must parse to a positive integer; text that does not parse throws, and the
                // catch ignores it. For example, "2" with index 4 sets the fifth question's
                // userAnswerId to 2, and an index at or past the list size is ignored.
                if (!questionList.isNullOrEmpty() && value.isNotEmpty() && value.toInt() > 0 && questionIndex > -1) {
                    questionList?.run {
                        if (questionIndex < size)
                            get(questionIndex)?.userAnswerId = value.toInt()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }
}
