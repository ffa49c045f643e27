/*
 * Shows a popup where the user picks how to jump in a question list: marked questions, all
 * questions with a number, or a specific question number. The starting choice, question count and
 * color mode come from intent extras. They are loaded into observable fields that the data-binding
 * layout shares with this class. Radio listeners and text watchers keep those fields consistent as
 * the user interacts. Enter returns OK with the chosen mode and number. Close and Back return OK
 * without navigation extras. The popup is sized to 70% of the screen width and is re-centered
 * after each configuration change.
 */
package com.garritec.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.garritec.R
import com.garritec.databinding.QuestionNavigatorPopupFnpBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getDisplayMetrics
import com.garritec.extensions.registerTextChangeCallback
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.ui.filter.InputFilterMinMax
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums

class FNPQuestionNavigatorPopupWindowActivity : PopupWindowActivity() {

    /******************* All Private Properties START *******************/

    private var colorMode = 0
    /**
     * This is the upper bound of the input filter for typed question numbers, and it is shown in
     * the layout as text.
     */
    private var totalQuestionCount = 0
    private var binding: QuestionNavigatorPopupFnpBinding? = null
    /**
     * -1 means no number entered. Radio changes reset it to -1, and non-numeric text also sets it
     * to -1.
     */
    val goToQuestionNumber = ObservableInt(-1)
    /**
     * These three flags mirror the radio rows at index 1, 0 and 2. A radio check sets exactly one
     * of them true, and the returned result carries all three.
     */
    val checkForAllQuestions = ObservableBoolean(false)
    val checkForQuestionNumber = ObservableBoolean(false)
    private val checkForMarkedQuestion = ObservableBoolean(false)
    /**
     * Only passed to the layout. The Enter result does not include it.
     */
    private var hasMarkedQuestions = false

    /******************* All Native Methods START *******************/

    // region All Native Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, every field keeps its initializer: WHITE color mode, a count of 0,
        // number -1 and all flags false.
        val bundle: Bundle? = this.intent?.extras
        bundle?.let {
            colorMode = it.getInt(
                "COLOR_MODE",
                QbankEnums.ColorMode.WHITE.colorModeId
            )
            totalQuestionCount = it.getInt(
                "TOTAL_QUESTION_COUNT",
                0
            )
            goToQuestionNumber.set(
                it.getInt(
                    "GOTO_QUESTION_NUMBER",
                    -1
                )
            )
            checkForMarkedQuestion.set(
                it.getBoolean(
                    "CHECK_FOR_MARKED_QUESTION",
                    false
                )
            )
            checkForAllQuestions.set(
                it.getBoolean(
                    "CHECK_FOR_ALL_QUESTIONS",
                    false
                )
            )
            checkForQuestionNumber.set(
                it.getBoolean(
                    "CHECK_FOR_QUESTION_NUMBER",
                    false
                )
            )
            hasMarkedQuestions = it.getBoolean(
                "HAS_MARKED_QUESTIONS",
                false
            )
        }
        // The theme is applied before the content view is inflated in setUpContentViews.
        this.setUWorldInterfaceColorTheme(colorMode)
        setUpContentViews()
    }

    /*****************************************************************/

    /******************* All Private Methods START ******************/

    private fun setUpContentViews() {
        binding = QuestionNavigatorPopupFnpBinding.inflate(this.layoutInflater)
        setContentView(binding?.root)
        setLayoutSize(false)
        // WHITE changes the header background, and BLACK changes the Enter and Close buttons. Any
        // other mode keeps the layout defaults.
        if (colorMode == QbankEnums.ColorMode.WHITE.colorModeId) {
            this.findViewById<View>(R.id.headerLayout)?.setBackgroundResource(R.color.blue_00335B)
        }
        if (colorMode == QbankEnums.ColorMode.BLACK.colorModeId) {
            this.findViewById<TextView>(R.id.enterBtn)?.run {
                setBackgroundResource(R.drawable.button_selector_fnp_outline_3dp)
                setTextColor(Color.WHITE)
            }
            this.findViewById<TextView>(R.id.closeBtn)?.run {
                setBackgroundResource(R.drawable.button_selector_fnp_outline_3dp)
                setTextColor(Color.WHITE)
            }
        }
        // Hands the same observable instances to the layout, so later set calls in the listeners
        // update the bound views.
        binding?.run {
            questionsCount = totalQuestionCount.toString()
            enteredQuestionNumber = goToQuestionNumber
            hasMarkedQuestions = this@FNPQuestionNavigatorPopupWindowActivity.hasMarkedQuestions
            checkForMarkedQuestion =
                this@FNPQuestionNavigatorPopupWindowActivity.checkForMarkedQuestion
            checkForAllQuestions = this@FNPQuestionNavigatorPopupWindowActivity.checkForAllQuestions
            checkForQuestionNumber =
                this@FNPQuestionNavigatorPopupWindowActivity.checkForQuestionNumber
        }
        // Applies the bindings at once, so any visibility set through the bound values is already
        // in place when the input fields are checked below.
        binding?.executePendingBindings()

        // Row position decides the mode: 0 is marked questions, 1 is all questions and 2 is
        // question number. Reordering the rows in the layout changes this mapping.
        binding?.customRadioGroup?.children?.forEachIndexed { index, radioButtonView ->
            (radioButtonView.findViewById<View>(R.id.radioButton) as? RadioButton)
                ?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Switching mode clears any previously typed number, so a stale value from
                        // another row is never sent.
                        goToQuestionNumber.set(-1)
                        checkForMarkedQuestion.set(index == 0)
                        checkForAllQuestions.set(index == 1)
                        checkForQuestionNumber.set(index == 2)
                    }
                }

            val editText = radioButtonView.findViewById<View>(R.id.input) as? EditText
            // Only visible input fields get the 1..totalQuestionCount filter and the watcher.
            if (editText?.visibility == View.VISIBLE) {
                editText.filters = arrayOf<InputFilter>(InputFilterMinMax(1, totalQuestionCount))
                // A row's text updates the number only while that row's mode is checked, so typing
                // into an unselected row changes nothing. For example, typing "12" in row 2 while
                // its option is checked sets the number to 12, and clearing the text sets it to
                // -1.
                editText.registerTextChangeCallback(
                    onTextChanged = { s, _, _, _ ->
                        when {
                            (index == 1 && checkForAllQuestions.get()) -> {
                                goToQuestionNumber.set(s?.toString()?.toIntOrNull() ?: -1)
                            }
                            (index == 2 && checkForQuestionNumber.get()) -> {
                                goToQuestionNumber.set(s?.toString()?.toIntOrNull() ?: -1)
                            }
                        }
                    },
                )
            }
        }
    }

    /*****************************************************************/

    /******************* All Public Methods START *******************/

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLayoutSize(true)
    }

    /**
     * The first call from setUpContentViews also attaches the touch listener, makes the window
     * fill the screen and removes the dim behind it. Later calls only resize and re-center.
     */
    private fun setLayoutSize(isConfigChanged: Boolean) {
        binding?.popupLayout?.run {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            params.width = CommonUtils.getScaledWidth(0.7, this@FNPQuestionNavigatorPopupWindowActivity)
            params.gravity = Gravity.CENTER
            layoutParams = params
        }

        if (isConfigChanged) {
            // The call is posted so that centering runs after the new layout pass, when width and
            // height hold the resized values.
            binding?.popupLayout?.post {
                centerDialog()
            }
        } else {
            binding?.popupLayout?.setOnTouchListener(otl)
            window?.run {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    private fun centerDialog() {
        val displayMetrics = getDisplayMetrics(this)
        displayMetrics?.let {
            val (screenWidth, screenHeight) = it.widthPixels to it.heightPixels
            binding?.popupLayout?.apply {
                val popupWidth = this.width
                val popupHeight = this.height
                // For example, a 1080 px wide screen and a 756 px wide popup give x = 162.
                val popupX = (screenWidth - popupWidth) / 2
                val popupY = (screenHeight - popupHeight) / 2
                x = popupX.toFloat()
                y = popupY.toFloat()
            }
        }
    }

    fun handleEnter(view: View?) {
        closePopupActivity(true)
    }

    fun closePopup(view: View?) {
        closePopupActivity(false)
    }

    /**
     * The result is always RESULT_OK. The caller tells Enter apart from Close or Back by whether
     * SHOULD_NAVIGATE_TO_QUESTION is present. "exitedFromResume" is sent in both cases.
     */
    private fun closePopupActivity(shouldSaveState: Boolean) {
        closeKeyBoard(this)
        val resultIntent = Intent()
        resultIntent.putExtra("exitedFromResume", isActivtyExited)
        if (shouldSaveState) {
            resultIntent.putExtra("SHOULD_NAVIGATE_TO_QUESTION", true)
            // The number can be -1, for example with marked questions or when nothing valid was
            // typed.
            resultIntent.putExtra("QUESTION_NUMBER", goToQuestionNumber.get())
            resultIntent.putExtra("CHECK_FOR_MARKED_QUESTION", checkForMarkedQuestion.get())
            resultIntent.putExtra("CHECK_FOR_ALL_QUESTIONS", checkForAllQuestions.get())
            resultIntent.putExtra("CHECK_FOR_QUESTION_NUMBER", checkForQuestionNumber.get())
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onResume() {
        // If the check or the finish call throws, the exception is printed and finish is called
        // again.
        try {
            if (isActivtyExited)
                finish()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The Back button closes the popup without navigating
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePopupActivity(false)
            return false
        }
        // Any other key goes to the default system behavior
        return super.onKeyDown(keyCode, event)
    }
    // endregion

}
