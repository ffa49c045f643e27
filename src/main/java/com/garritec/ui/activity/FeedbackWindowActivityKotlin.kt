/*
 * Shows a feedback popup over the current screen, choosing either a data-bound video layout with a
 * star rating or one of several product-, tablet- and interface-specific layouts and themes, all
 * driven by the launching intent's extras. The user's text, plus a rating in video mode, is
 * submitted through FeedbackViewModelKotlin in one of two ways: as a plain Comment tied to the
 * subscription, or, when the technical checkbox is ticked, as a support ticket with an HTML
 * description. The view model's exception and success LiveData drive the error dialogs and the
 * closing of the popup. Closing always goes through closeFeedbackPopup, which finishes with
 * RESULT_OK and a flag telling the caller whether a submit succeeded. isFeedbackActivityClosed is
 * the shared gate: each close path sets it first, and onResume re-runs initFeedback only while it
 * is still false.
 */
package com.garritec.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.bean.Comment
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.ActivityVideoFeedbackPopupBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.encodeHTML
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.visible
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums.ColorMode
import com.garritec.util.QbankEnums.CourseContentType
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.TestInterface
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.viewmodel.FeedbackViewModelKotlin

/**
 * Inherits isActivtyExited and the otl touch listener from PopupWindowActivity; the public
 * submitFeedback, deleteFeedback and cancelFeedback take a View parameter that none of them reads.
 */
class FeedbackWindowActivityKotlin : PopupWindowActivity() {
    private lateinit var feedbackViewModel: FeedbackViewModelKotlin
    private lateinit var feedbackTechnicalCheckbox: CheckBox
    /**
     * Stays DEFAULT unless the intent carries a "testInterface" extra; several checks treat
     * DEFAULT as "use the product's own styling".
     */
    private var testInterface: TestInterface = TestInterface.DEFAULT
    /**
     * Holds a topic, test, lecture or flashcard id depending on courseContentTypeId; it becomes
     * Comment.id and can be appended to the popup title.
     */
    private var testOrTopicId = 0
    private var questionId = 0
    /**
     * Set only by the success observer and returned to the caller under FEEDBACK_SUBMITTED_KEY.
     */
    private var showThankyouMsg = false
    private var colorMode = 0
    private lateinit var parentLayout: ViewGroup
    private lateinit var ratingbar: RatingBar
    private var flashcardDeckId = 0
    private var qbankApplication: QbankApplication? = null
    /**
     * Snapshot of the edit text taken in submitFeedback; both send paths read this value, not the
     * live field.
     */
    private var feedbackToSent: String? = null
    /**
     * Starts from the "useUWorldTheme" extra and can be forced to true in onCreate; when true it
     * selects the UWorld theme and the feedback_popup_cfa layout.
     */
    private var hasUWorldInterface = false
    private var articleId = 0
    private var courseContentTypeId = 0
    private var topicName: String? = null
    /**
     * Set only when setUpContentViews picks the SAT layout; initFeedback then suffixes the title
     * with the test/topic or article id instead of the question id.
     */
    private var isCollegePrepOrMCAT: Boolean = false
    /**
     * When true, the data-bound rating layout replaces the product layouts, feedbackTv is never
     * assigned, and initFeedback skips the title suffix and the checkbox handling.
     */
    private var shouldUseVideoFeedback: Boolean = false
    /**
     * Lazy, so getTopLevelProduct runs on first use inside onCreate rather than at construction.
     */
    private val topLevelProduct: TopLevelProduct by lazy { getTopLevelProduct() }
    private lateinit var editTxt: EditText
    /**
     * Assigned only on the product-layout path; initFeedback touches it only when
     * shouldUseVideoFeedback is false.
     */
    private lateinit var feedbackTv: TextView
    /**
     * True once the user submits, cancels, deletes, presses back or leaves the app.
     * closeFeedbackPopup finishes only while it is true, and it is saved across recreation so a
     * restored popup does not re-initialise.
     */
    private var isFeedbackActivityClosed: Boolean = false
    /**
     * Keeps the title suffix from being appended again each time initFeedback runs on resume.
     */
    private var isTitleSuffixAppended: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no application context is available, onCreate returns before the view model,
        // observers or views are set up.
        this.qbankApplication = qBankApplicationContext() ?: return
        // The view model is retained across configuration changes of this activity, and the
        // progress dialog reference is kept on it.
        feedbackViewModel = ViewModelProviders.of(this).get(
            FeedbackViewModelKotlin::class.java
        )
        // The view model gets a service only when the application exposes a non-null
        // retrofitApiService.
        qbankApplication?.let { app ->
            app.retrofitApiService?.let { feedbackViewModel.initializeService(it) }
        }
        initializeObservers()
        intent.extras?.let { extra ->
            testOrTopicId = extra.getInt("testOrTopicId", 0)
            // The fallback is the field's current value, which is still 0 here.
            questionId = extra.getInt("questionId", questionId)
            flashcardDeckId = extra.getInt("flashcardDeckId", 0)
            colorMode = extra.getInt("colorMode", ColorMode.WHITE.colorModeId)
            courseContentTypeId = extra.getInt("courseContentTypeId", 0)
            hasUWorldInterface = extra.getBoolean("useUWorldTheme", false)
            topicName = extra.getString("topicName")
            shouldUseVideoFeedback = extra.getBoolean(SHOULD_USE_VIDEO_FEEDBACK_POPUP_KEY, false)
            // On API 33+ the typed getSerializable is used; older versions use a safe cast, so a
            // value of the wrong type leaves testInterface at DEFAULT.
            if (extra.containsKey("testInterface")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extra.getSerializable("testInterface", TestInterface::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (extra.getSerializable("testInterface") as? TestInterface)
                }?.let { testInterface = it }
                // Whenever the key is present, the "useUWorldTheme" extra is overridden by what
                // CommonUtilsKotlin derives from the interface.
                hasUWorldInterface = CommonUtilsKotlin.hasUWorldInterface(testInterface)
            }
            // FNP and college prep products use the UWorld interface by default
            if (getQBankId() == QBANK_ID.FNP.qbankId ||
                CommonUtilsKotlin.isAsCollegePrep(topLevelProduct)
            ) {
                // Example: an FNP launch with no testInterface extra keeps DEFAULT, so
                // hasUWorldInterface becomes true even if "useUWorldTheme" was false.
                if (testInterface == TestInterface.DEFAULT) {
                    hasUWorldInterface = true
                }
            }
            // For NBOME, uworld interface must be set
            if (testInterface == TestInterface.NBOME) {
                hasUWorldInterface = true
            }
            // Read here and used for ARTICLE comments and ticket descriptions.
            articleId = extra.getInt("articleId", 0) // from Article
        }
        // This choice decides which views exist; every later method relies on the lateinit fields
        // bound by one of these two paths.
        if (shouldUseVideoFeedback) {
            initializeVideoFeedbackViews()
        } else {
            initializeFeedbackViewsByProduct()
        }
        // Restores state only after the views are bound, so the text and checkbox can be set; a
        // restored closed flag makes onResume skip initFeedback.
        savedInstanceState?.let {
            isFeedbackActivityClosed = it.getBoolean("IS_FEEDBACK_ACTIVITY_CLOSED")
            editTxt.setText(savedInstanceState.getString("SAVED_TEXT"))
            feedbackTechnicalCheckbox.isChecked =
                savedInstanceState.getBoolean("IS_FEEDBACK_TECHNICAL")
        }
    }
    /**
     * Inflates the data-bound video layout and hands the view model to its binding expressions;
     * feedbackTv is left unassigned on this path.
     */
    private fun initializeVideoFeedbackViews() {
        val binding: ActivityVideoFeedbackPopupBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_video_feedback_popup)
        binding.viewModel = feedbackViewModel
        binding.run {
            parentLayout = videoFeedbackParent
            editTxt = feedbackEditTxt
            feedbackTechnicalCheckbox = this.feedbackTechnicalCheckBox
            // Qualified with the activity label because, inside run, the binding's own ratingbar
            // property shadows the field name.
            this@FeedbackWindowActivityKotlin.ratingbar = this.ratingbar
        }
    }
    /**
     * initialize Views by product and theme
     */
    private fun initializeFeedbackViewsByProduct() {
        // The theme is applied before setContentView so the inflated views pick it up.
        setUpThemes()
        setUpContentViews()
        // These ids are looked up in whichever layout setUpContentViews chose.
        parentLayout = findViewById(R.id.feedbackPopupHeader)
        editTxt = findViewById(R.id.feedbackEditTxt)
        feedbackTv = findViewById(R.id.feedbackTv)
        feedbackTechnicalCheckbox = findViewById(R.id.feedbackTechnicalCheckBox)
        // CPA lecture styling on tablets
        if (isTablet() && topLevelProduct == TopLevelProduct.CPA &&
            courseContentTypeId == CourseContentType.LECTURE.getcourseContentTypeId()
        ) {
            findViewById<View>(R.id.feedbackPopupTitleTv)?.setBackgroundColor(
                ContextCompat.getColor(
                    this@FeedbackWindowActivityKotlin.findViewById<View>(R.id.feedbackPopupTitleTv).context,
                    R.color.sat_layouts
                )
            )
            parentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    parentLayout.context,
                    R.color.sat_layouts
                )
            )
            findViewById<CustomTextView?>(R.id.closeFeedBackPopup)?.run {
                background = getDrawable(R.drawable.ripple_selector)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            feedbackTechnicalCheckbox.setTextColor(
                ContextCompat.getColor(
                    feedbackTechnicalCheckbox.context,
                    R.color.sat_layouts
                )
            )
            findViewById<CustomTextView?>(R.id.submitFeedBack)?.background =
                getDrawable(R.drawable.cpa_lecture_note_submit_buttom_selector)
        } else if (courseContentTypeId == CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId()) {
            editTxt.hint = resources.getString(R.string.flashcard_feedback_hint_text)
        }
        // Runs after the product styling, so NBOME replaces the submit button with
        // nbomeSubmitLayout and whitens the title bar on any layout.
        if (testInterface == TestInterface.NBOME) {
            findViewById<View>(R.id.feedbackEditTxtLayout).setPadding(0, 1, 0, 1)
            findViewById<View>(R.id.feedbackPopupTitleTv)
                .setBackgroundColor(resources.getColor(R.color.white, null))
            findViewById<View>(R.id.submitFeedBack).gone()
            findViewById<View>(R.id.nbomeSubmitLayout).visible()
        }
        // onCreate already forced hasUWorldInterface in this case, so it is the cfa layout being
        // restyled here.
        if (getQBankId() == QBANK_ID.FNP.qbankId &&
            testInterface == TestInterface.DEFAULT
        ) {
            // Example: in WHITE mode the title bar turns dark blue with white title and close text
            // and black submit text; in BLACK mode only the outlined submit background applies.
            if (colorMode == ColorMode.WHITE.colorModeId) {
                findViewById<View?>(R.id.feedbackPopupTitleTv)?.run {
                    setBackgroundResource(R.color.blue_00335B)
                }
                findViewById<TextView?>(R.id.feedbackTv)?.setTextColor(Color.WHITE)
                findViewById<TextView?>(R.id.closeFeedBackPopup)?.setTextColor(Color.WHITE)
                findViewById<TextView?>(R.id.submitFeedBack)?.setTextColor(Color.BLACK)
            }
            findViewById<View?>(R.id.submitFeedBack)?.run {
                val view = this
                view.setBackgroundResource(
                    if (colorMode == ColorMode.BLACK.colorModeId)
                        R.drawable.button_selector_fnp_outline_3dp
                    else
                        R.drawable.button_selector_fnp_solid
                )
            }
        }
    }
    /**
     * Precedence: the UWorld interface wins; tablet MCAT borrows the NCLEX custom theme; tablet
     * subject-review subscriptions pass a null product; everything else uses the default
     * setCustomTheme.
     */
    private fun setUpThemes() {
        // Setting themes
        if (hasUWorldInterface) {
            setUWorldInterfaceColorTheme(colorMode)
        } else if (isTablet()) {
            if (topLevelProduct == TopLevelProduct.MCAT) {
                setCustomTheme(colorMode, TopLevelProduct.NCLEX)
            } else if (CommonUtilsKotlin.isSubjectReviewSubscription(qbankApplication?.subscription))
                setCustomTheme(colorMode, null) else setCustomTheme(colorMode)
        } else {
            setCustomTheme(colorMode)
        }
    }
    /**
     * Layout precedence mirrors setUpThemes: cfa for UWorld; SAT (flagging isCollegePrepOrMCAT)
     * for phone MCAT and tablet subject review; nbme, cpa or pearson for other tablets by product;
     * the generic layout for other phones.
     */
    private fun setUpContentViews() {
        if (hasUWorldInterface) {
            setContentView(R.layout.feedback_popup_cfa)
        } else {
            // False only for phone MCAT, which falls to the SAT branch below.
            if (isTablet() || topLevelProduct != TopLevelProduct.MCAT) {
                if (isTablet() && CommonUtilsKotlin.isSubjectReviewSubscription(
                        qbankApplication?.subscription
                    )
                ) {
                    setContentView(R.layout.feedback_popup_sat)
                    isCollegePrepOrMCAT = true
                } else
                // Setting content view
                    when {
                        isTablet() -> when (topLevelProduct) {
                            TopLevelProduct.USMLE -> setContentView(R.layout.feedback_popup_nbme)
                            TopLevelProduct.CPA -> setContentView(R.layout.feedback_popup_cpa)
                            else -> setContentView(R.layout.feedback_popup_pearson)
                        }
                        else -> setContentView(R.layout.feedback_popup)
                    }
            } else {
                isCollegePrepOrMCAT = true
                setContentView(R.layout.feedback_popup_sat)
            }
        }
    }
    /**
     * Initialize observers to observe the live data from viewModel
     */
    private fun initializeObservers() {
        // Any posted CustomException, whether from the view model or from this activity's own
        // checks, dismisses the progress dialog. Non-technical errors show their title (if
        // non-empty), the message and a single OK button; technical errors use the fragment's
        // technical-error mode.
        feedbackViewModel.exception.observe(this, Observer { exception ->
            dismissProgressDialog()
            val fragment = CustomDialogFragment()
            when (exception.isTechnicalError) {
                false -> {
                    fragment.setPositiveButtonText(CustomDialogFragment.OK)
                    if (exception.title.isNullOrEmpty().not()) {
                        fragment.title = exception.title
                    }
                    fragment.message = exception.message
                    fragment.setDisplayNegativeButton(false)
                }
                else -> fragment.setShowTechnicalErrorDialog(true)
            }

            fragment.show(this)
        })
        // submitFeedback has already set isFeedbackActivityClosed, so closeFeedbackPopup finishes
        // and returns showThankyouMsg as true.
        feedbackViewModel.createTicketSuccessEvent.observe(this, Observer {
            showThankyouMsg = true
            dismissProgressDialog()
            closeFeedbackPopup()
        })
    }


    /**
     * Initialize question and save text
     */
    private fun initFeedback() {
        // Runs on every onResume while open, so the sizing and filters are reapplied each time.
        setLayoutSize()
        // Replaces any filters from the layout; emoji input is rejected first, then text is capped
        // at 1000 characters.
        editTxt.filters = arrayOf(emojiFilter, InputFilter.LengthFilter(1000))
        // initFeedback runs on every onResume while the popup is open, so the suffix is appended
        // only on the first run.
        if (testInterface == TestInterface.DEFAULT && !shouldUseVideoFeedback && !isTitleSuffixAppended) {
            isTitleSuffixAppended = true
            // Example: question 42 on a non-SAT layout gives " #42"; on the SAT layout or with
            // question 0, flashcard content with testOrTopicId 7 gives " #7", otherwise an
            // articleId of 15 gives " for Article #15", else nothing is added.
            if (isCollegePrepOrMCAT || questionId == 0) {
                if (courseContentTypeId == CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId() &&
                    testOrTopicId != 0
                ) {
                    feedbackTv.append(" #$testOrTopicId")
                } else if (intent.getIntExtra(
                        "articleId", 0
                    ) != 0
                ) feedbackTv.append(
                    " for Article #" + intent.getIntExtra(
                        "articleId", 0
                    )
                )
            } else {
                feedbackTv.append(" #$questionId")
            }
        }
       //For video feedback there no need for technical Feedback
        if (!shouldUseVideoFeedback) {
            // Subject review subscriptions always send technical feedback
            if (CommonUtilsKotlin.isSubjectReviewSubscription(qbankApplication?.subscription)) {
                // On tablets the checkbox stays invisible but keeps its space; on phones it is
                // removed from the layout.
                if (isTablet()) {
                    feedbackTechnicalCheckbox.invisible()
                } else {
                    feedbackTechnicalCheckbox.gone()
                }
                // Forced on every resume, so a subject-review submit always takes the ticket path,
                // even after a restored unchecked state.
                feedbackTechnicalCheckbox.isChecked = true
            }
        }
    }
    /**
     * set feedback layout width - tablets 70% from the total width of screen
     */
    private fun setLayoutSize() {
        // On tablets the container is sized with CommonUtils.getScaledWidth at a 0.7 factor and
        // gets the inherited otl touch listener.
        if (isTablet()) {
            val layoutParams = parentLayout.layoutParams
            val scaledWidth = CommonUtils.getScaledWidth(0.7, this)
            layoutParams.width = scaledWidth
            parentLayout.setLayoutParams(layoutParams)
            if (parentLayout is LinearLayout) {
                (parentLayout as LinearLayout).gravity = Gravity.CENTER_VERTICAL
            }
            parentLayout.setOnTouchListener(otl)
        }
        // The window itself fills the screen with no dimming behind it.
        val window: Window? = window
        if (window != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            window.setLayout(
                width,
                height
            )
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }


    /**
     * Receives feedback text and make a data model
     * @param view  feedback submit button
     */
    fun submitFeedback(view: View?) {
        feedbackToSent = editTxt.text.toString()
        // Blank text is accepted only with a video rating. Example: 3 stars and empty text is
        // sent, while whitespace-only text in a product layout shows an error and leaves the popup
        // open because the gate is not set.
        if (feedbackToSent!!.isBlank() && !hasVideoRating()) {
            feedbackViewModel.exception.value =
                CustomException("Please enter feedback", "")
            return
        }
        // Set before sending so the success observer's closeFeedbackPopup actually finishes.
        isFeedbackActivityClosed = true
        // A ticked box, which is forced for subject-review subscriptions, creates a support
        // ticket; otherwise a plain comment is sent.
        if (feedbackTechnicalCheckbox.isChecked) {
            sendTechnicalFeedback()
        } else {
            sendFeedBack()
        }
    }
    /**
     * send feedback through the view model
     */
    private fun sendFeedBack() {
        val comment = Comment()
        comment.id = testOrTopicId
        comment.courseContentTypeId = courseContentTypeId
        if (shouldUseVideoFeedback) {
            comment.rating = ratingbar.rating.toInt()
        }
        // questionIndex stays unset for lecture, lecture file and canned flashcard comments.
        if (comment.courseContentTypeId != CourseContentType.LECTURE_FILE.getcourseContentTypeId()
            && comment.courseContentTypeId != CourseContentType.LECTURE.getcourseContentTypeId()
            && comment.courseContentTypeId != CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId()
        ) {
            comment.questionIndex = questionId
        }
        // Trimmed before sending; a null snapshot becomes an empty string.
        comment.comment = feedbackToSent?.trim()?:""
        showProgressDialog("Sending Feedback...")
        // When there is no network or no subscription, nothing is sent and an error is shown,
        // which also dismisses the progress dialog.
        if (applicationContext.isNetworkAvailable()) {
            val subscription = qbankApplication?.subscription
            if (subscription != null) {
                val subscriptionID = subscription.subscriptionId
                // Article comments swap the id to articleId only here, just before sending.
                if (comment.courseContentTypeId == CourseContentType.ARTICLE.getcourseContentTypeId()) {
                    comment.id = articleId
                }
                // Returns before the error below; the observers dismiss the progress dialog once
                // the view model reports back.
                feedbackViewModel.sendFeedback(comment, subscriptionID)
                return
            }
        }
        feedbackViewModel.exception.value =
            CustomException("Unable to send feedback. Please check your internet connection and try again.", "Error")
    }

    /**
     *  Create ticket with technical feedback
     */
    private fun sendTechnicalFeedback() {
        // Without user info the method returns without a dialog or a ticket.
        val userInfo = qbankApplication?.userInfo ?: return
        // legalName becomes "First Last" only when both names are non-null, otherwise an empty
        // string.
        val fullName = if (
            userInfo.firstName != null
            && userInfo.lastName != null
        ) userInfo else null
        val legalName =
            if (fullName != null) fullName.firstName + " " + fullName.lastName else ""
        val description: String
        try {
            // Example for QUESTION content, topic 12 named Cardio, question 34: the encoded text
            // followed by "<br><br><b>(Topic Id: 12 (Cardio), Question Id: 34)</b>". Unmatched
            // content types end in "()".
            val logDescription = StringBuilder()
            logDescription.append(feedbackToSent.encodeHTML())
            logDescription.append("<br><br><b>(")

            if (courseContentTypeId == CourseContentType.QUESTION.getcourseContentTypeId()) {
                logDescription.append("Topic Id: $testOrTopicId ($topicName)")
                if (questionId != 0)
                    logDescription.append(", Question Id: $questionId")
            } else if (courseContentTypeId == CourseContentType.SUBJECT_REVIEW.getcourseContentTypeId()) {
                logDescription.append("TestID: ")
                // A test id of 0 is labelled as search mode instead of printing 0.
                if (testOrTopicId == 0) logDescription.append("N/A (Search Mode)") else logDescription.append(
                    testOrTopicId
                )
                logDescription.append(", Question Index: $questionId")
            } else if (courseContentTypeId == CourseContentType.LECTURE.getcourseContentTypeId() || courseContentTypeId == CourseContentType.LECTURE_FILE.getcourseContentTypeId()) {
                logDescription.append("LectureId: $testOrTopicId ($topicName)")
            } else if (courseContentTypeId == CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId()) {
                logDescription.append("Flashcard Id: $testOrTopicId")
                if (flashcardDeckId != 0)
                    logDescription.append(", Deck Id: $flashcardDeckId ($topicName)")
            } else if (courseContentTypeId == CourseContentType.ARTICLE.getcourseContentTypeId()) {
                logDescription.append("Article Id: $articleId")
            }

            logDescription.append(")</b>")
            description = logDescription.toString()

            // Example subject: "Feedback from QBank (UserID: 55)", or the subscription name in
            // place of QBank for subject-review subscriptions.
            val subject = StringBuilder()
            subject.append("Feedback from ")
            if (CommonUtilsKotlin.isSubjectReviewSubscription(qbankApplication?.subscription)) {
                subject.append(qbankApplication?.subscription?.name)
            } else {
                subject.append("QBank")
            }
            subject.append(" (UserID: ").append(qbankApplication?.userInfo?.userId)
                .append(")")

            showProgressDialog("Submitting...")

            // The network check runs after the dialog is shown; the offline path posts an
            // exception, whose observer dismisses it.
            if (applicationContext.isNetworkAvailable()) {
                feedbackViewModel.createTicket(userInfo.userId,
                    legalName,
                    userInfo.username,
                    "",
                    subject.toString(),
                    description.trim { it <= ' ' },//trim description
                    topLevelProduct.topLevelProductId)
                return
            }
            feedbackViewModel.exception.value =
                CustomException("Unable to send feedback. Please check your internet connection and try again.", "Error")
            return
        } catch (e: Exception) {
            // falls through to the generic error below
        }

        feedbackViewModel.exception.value =
            CustomException("Unexpected error! Please contact support@helpdesk.example, if the problem persists.",
                "Error")
    }
    /**
     * Delete button click listener to delete feedback entered by user.
     * @param view - delete button.
     */
    fun deleteFeedback(view: View?) {
        // The keyboard is closed before any confirmation dialog appears.
        closeKeyBoard()
        // Asks for confirmation only when there is something to lose (text or a rating); otherwise
        // it clears the field and closes directly.
        if (editTxt.text.toString().isNotBlank() || hasVideoRating()) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle("Delete feedback?")
            builder.setMessage("Are you sure you want to delete your feedback?")
            builder.setCancelable(false)
            builder.setPositiveButton("Delete") { dialog: DialogInterface?, which: Int ->
                if (editTxt.text.toString().isNotBlank() || hasVideoRating()) {
                    editTxt.setText("")
                    parentLayout.isFocusable = true
                    parentLayout.isFocusableInTouchMode = true
                    cancelFeedback(view)
                }
            }
            // Declining only dismisses the dialog and keeps the popup open.
            builder.setNegativeButton("Do not delete") { dialog: DialogInterface?, which: Int ->

            }
            builder.create().show()
        } else {
            editTxt.text.clear()
            editTxt.setText("")
            cancelFeedback(view)
        }
    }
    /**
     * Close button click listener and it will close the Feedback Activity.
     * @param view - the clicked view.
     */
    fun cancelFeedback(view: View?) {
        // Sets the gate so closeFeedbackPopup finishes.
        isFeedbackActivityClosed = true
        closeFeedbackPopup()
    }
    /**
     * Responsible for closing feedback activity and sending result upon closing.
     */
    private fun closeFeedbackPopup() {
        // Does nothing unless the gate is set. The result carries an empty "result", the thank-you
        // flag and the closed flag under "isPopupWindowActivityClosed".
        if (isFeedbackActivityClosed) {
            closeKeyBoard()
            val retunIntent = Intent()
            retunIntent.putExtra("result", "")
            retunIntent.putExtra(FEEDBACK_SUBMITTED_KEY, showThankyouMsg)
            retunIntent.putExtra("isPopupWindowActivityClosed", isFeedbackActivityClosed)
            setResult(RESULT_OK, retunIntent)
            finish()
        }
    }
    private fun showProgressDialog(message: String) {
        // Stored on the view model so dismissProgressDialog can reach it from the observers and
        // from onDestroy.
        feedbackViewModel.progressDialog = CommonUtils.showProgressDialog(
            this,
            message
        )
    }
    private fun dismissProgressDialog() {
        // Dismisses only a dialog that exists and is still showing.
        if (feedbackViewModel.progressDialog != null && feedbackViewModel.progressDialog?.isShowing == true) {
            feedbackViewModel.progressDialog?.dismiss()
        }
    }

    /**
     * This method is responsible for validating rating from ratingBar
     * Return true if ratingBar rating is not "0"
     */
    private fun hasVideoRating(): Boolean {
        // The rating is read only in video mode, the only path that binds ratingbar.
        if (shouldUseVideoFeedback) {
            if (ratingbar.rating != 0f) return true
        }
        return false
    }
    override fun onResume() {
        try {
            // If the inherited isActivtyExited is set and "forceCloseOnResume" is true (its
            // default), the popup finishes. The flag is then reset, and any exception also
            // finishes the popup.
            if (isActivtyExited && intent.getBooleanExtra("forceCloseOnResume", true)) {
                finish()
            }
            isActivtyExited = false
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
        // initFeedback runs only while the popup is still open.
        if (isFeedbackActivityClosed.not()) {
            initFeedback()
        }
        super.onResume()
    }

    /**
     * Pressing Home sets the gate, so the next onResume skips initFeedback and any later close
     * path finishes.
     */
    override fun onUserLeaveHint() {
        isFeedbackActivityClosed = true
        super.onUserLeaveHint()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The trimmed text is saved and restored in onCreate.
        outState.putString("SAVED_TEXT", editTxt.text.trim().toString())
        outState.putBoolean("IS_FEEDBACK_TECHNICAL", feedbackTechnicalCheckbox.isChecked)
        outState.putBoolean("IS_FEEDBACK_ACTIVITY_CLOSED", isFeedbackActivityClosed)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes with a result and returns without calling super, so the superclass's
        // back-key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isFeedbackActivityClosed = true
            closeFeedbackPopup()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Guarded because onCreate can return before the view model is assigned.
        if (this::feedbackViewModel.isInitialized)
            dismissProgressDialog()
        super.onDestroy()
    }

    /**
     * Returning "" drops the entire inserted chunk if any of its characters is a surrogate, and
     * returning null keeps the input; for example, pasting "hi😀" inserts nothing.
     */
    private var emojiFilter =
        InputFilter { source, start, end, _, _, _ ->
            // Reject input containing surrogate characters (e.g. emoji).
            (start until end).firstOrNull { Character.getType(source[it]) == Character.SURROGATE.toInt() }
                ?.let { "" }
        }

    companion object {
        /**
         * Result extra key carrying showThankyouMsg back to the caller.
         */
        const val FEEDBACK_SUBMITTED_KEY = "showThankyouMsg"
        const val ARTICLE_FEEDBACK_CONTENT_TYPE_ID = 9
        /**
         * Intent extra read in onCreate to choose the data-bound video layout.
         */
        const val SHOULD_USE_VIDEO_FEEDBACK_POPUP_KEY = "shouldUseVideoFeedback"
    }
}
