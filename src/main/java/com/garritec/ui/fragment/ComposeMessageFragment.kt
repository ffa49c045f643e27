/*
 * Runs the screen for writing a new message-center message or a reply, with a rich-text editor
 * hosted in a WebView. Arguments are copied into a fragment-scoped ComposeMessageViewModel. That
 * view model holds the selections, the reply target, the editor text and the dirty flag, so they
 * outlive a rebuilt view. onViewCreated then wires the toolbar, dropdowns, input fields and editor
 * page in an order that depends on those values. Page script reports edits back through a
 * JavaScript bridge, and Kotlin pulls the current text out with evaluateJavascript before sending
 * or leaving. A validated send goes through the view model, whose success event updates the
 * activity-scoped dashboard view model and pops back to the dashboard.
 */
package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView

import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.Department
import com.garritec.bean.Messages
import com.garritec.bean.SubjectAttribute
import com.garritec.bean.UserInfo
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.customcontrol.tooltips.ViewToolTip.TooltipView
import com.garritec.databinding.FragmentComposeMessageBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.hideSpecificToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.viewmodel.ComposeMessageViewModel
import com.garritec.viewmodel.MessageCenterDashboardViewModel
import com.garritec.viewmodel.MessageEditorContent

/**
 * Implements GoBackInterface and registers itself with SubscriptionActivity in onViewCreated.
 * goBack is also wired to the toolbar back button, so both paths run the same discard check.
 */
class ComposeMessageFragment : Fragment(), GoBackInterface {


    private lateinit var binding: FragmentComposeMessageBinding
    /**
     * Fragment-scoped view model; the API service is handed over once, on first access. The !!
     * needs the activity's qBankApplicationContext, which onCreateView checks before any setup
     * step touches this property.
     */
    private val composeMessageViewModel by lazy {
        ViewModelProviders.of(this).get(ComposeMessageViewModel::class.java).also {
            it.initializeApi(requireActivity().qBankApplicationContext()!!.retrofitApiService)
        }
    }
    /**
     * Scoped to the activity, so it is the instance shared with the dashboard screen;
     * onMessageSent passes the sent message to it.
     */
    private val messageCenterDashboardViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MessageCenterDashboardViewModel::class.java)
    }
    private val subscriptionActivity by lazy {
        activity as? SubscriptionActivity
    }

    /**
     * Last tooltip shown for the question ID info icon, kept so a second tap can close it and
     * onDestroyView can close it.
     */
    private var tooltipView: TooltipView? = null
    /**
     * Passed into the Summernote options and shown while the editor is empty.
     */
    private val editorPlaceholder = "Compose message"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without the application context no view is made, so onViewCreated and every setup step
        // after it never run.
        if (activity?.qBankApplicationContext() == null) return null

        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_compose_message,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the activity which fragment is current and routes its back handling here;
        // onDestroyView undoes the registration.
        subscriptionActivity?.let {
            it.currentFragment = TAG
            it.setGoBackInterface(this)
        }

        // Must come first: the reply flag, departments and reply target it copies into the view
        // model are read by every setup step after it.
        setupReceivedFieldsFromBundle()

        val activityContext = requireActivity()
        hideAllToolbarOptions(activityContext)
        closeKeyBoard(activityContext)

        // Posted to the view's message queue, so the drawer lock runs after this setup pass rather
        // than during it.
        binding.root.post {
            subscriptionActivity?.setDrawerLocked()
        }

        // On phones the window pans for the keyboard; tablets keep their current soft input mode.
        if (!activityContext.isTablet)
            activityContext.window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)

        // The binding gets true for replies and null otherwise, never false.
        // setupReplyMessageViews runs only for replies and before setupEditorWebView, so the
        // quoted thread is already in editorContent when the page is built.
        binding.isReply = (if (composeMessageViewModel.isReply) true else null)?.also { is_reply ->
            setupReplyMessageViews()
        }

        setupToolbar()

        // Observers are registered before setupInputFields, which may restore a department and so
        // start a subject fetch whose result arrives through fetchSubjectsEvent.
        setupObservers()
        setupDepartments()
        setupInputFields()
        setupFaqHtml()
        setupEditorWebView()
    }

    /**
     * Runs on every view creation and overwrites these view-model fields from the arguments.
     * editorContent, the selections and the dirty flag are not set here, so they survive a rebuilt
     * view. Announcement departments are dropped from the dropdown list. With no arguments nothing
     * is set.
     */
    private fun setupReceivedFieldsFromBundle() {
        arguments?.let { messageBundle ->
            composeMessageViewModel.apply {
                userInfo = requireActivity().qBankApplicationContext()?.userInfo
                messageCenterId = messageBundle.getString(MESSAGE_CENTER_ID_KEY)
                departments = BundleCompat.getParcelableArrayList(
                    messageBundle,
                    DEPARTMENTS_BUNDLE_KEY,
                    Department::class.java
                )?.filter { department -> !department.isAnnouncement }
                isReply = messageBundle.getBoolean(IS_REPLY_KEY)
                messageToReply = BundleCompat.getParcelable(
                    messageBundle,
                    MESSAGE_TO_REPLY_KEY,
                    Messages::class.java
                )
            }
        }
    }

    private fun setupObservers() {
        composeMessageViewModel.apply {
            // Both observers follow the view lifecycle, so events stop arriving once the view is
            // destroyed.
            fetchSubjectsEvent.observe(viewLifecycleOwner, this@ComposeMessageFragment::onSubjectsFetched)
            sendMessageSuccessEvent.observe(viewLifecycleOwner, this@ComposeMessageFragment::onMessageSent)
        }
    }

    private fun setupInputFields() {
        composeMessageViewModel.apply {
            // Reapplies selections kept in the view model through the same handlers a user pick
            // uses, restoring labels, subject visibility and the subject list. The department goes
            // first because a department without subjects sets selectedSubject to null, which then
            // skips the subject step.
            selectedDepartment?.let { onDepartmentItemClick(it) }
            selectedSubject?.let { onSubjectItemClick(it) }


            // Taps that land on the info icon open or close the question ID tooltip instead of
            // moving the cursor.
            binding.questionIdField.setOnTouchListener { view, motionEvent ->
                // index 2 of the compound drawables is the right-hand (info) icon
                if (motionEvent.action == MotionEvent.ACTION_UP)
                    binding.questionIdField.compoundDrawables[2]?.also { drawable ->
                        if (motionEvent.x >= (binding.questionIdField.right - binding.questionIdField.left) - drawable.bounds.width()) {
                            view.onTooltipClick()
                            // Consuming the event keeps the EditText from handling this tap; every
                            // other touch returns false and is handled normally.
                            return@setOnTouchListener true
                        }
                    }
                return@setOnTouchListener false
            }
        }
    }


    /**
     * Fills the reference labels from the message being answered. The quoted thread is only
     * written while the editor text is still empty, so text kept in the view model across a
     * rebuilt view isn't replaced.
     */
    private fun setupReplyMessageViews() {
        composeMessageViewModel.messageToReply?.also { definedMessageToReply ->
            binding.apply {
                referenceSubjectName = definedMessageToReply.chapterSubject
                referenceLectureName = definedMessageToReply.lectureTitle
                referenceQuestionId =
                    definedMessageToReply.formattedQuestionId
            }

            if (composeMessageViewModel.editorContent.messageText.isEmpty()) {
                composeMessageViewModel.editorContent =
                    MessageEditorContent(
                        generateMessageContentWithThreads(
                            definedMessageToReply
                        )
                    )
            }
        }
    }

    /**
     * Builds the starting reply HTML: an empty paragraph to type into, a rule, then an italic
     * header such as 'First Last (You) - <formattedDateCreated>', a blank line and the original
     * message HTML. Only the header is escaped; the original body is inserted as stored.
     */
    private fun generateMessageContentWithThreads(originalMessage: Messages): String {
        val messageSendDuration =
            "${getLatestSenderNameToReply(originalMessage)} - ${originalMessage.formattedDateCreated}"
        val messageSenderWithDateCreated =
            "<span style=\"font: italic normal 600 14px / 19px Open Sans;color:black\">${Html.escapeHtml(messageSendDuration)}</span>"
        return "$EDITOR_PLACEHOLDER_TAG\n<hr>$messageSenderWithDateCreated<br>\n<br>${originalMessage.message}"

    }

    /**
     * When the signed-in user sent the original message, returns their full name plus ' (You)';
     * otherwise returns the name of the message's department, which may be null.
     */
    private fun getLatestSenderNameToReply(originalMessage: Messages): String? {
        val isUserThreadStarter = composeMessageViewModel.userInfo?.userId == originalMessage.sentBy
        return if (isUserThreadStarter) composeMessageViewModel.userInfo?.getFullName()
            .plus(" (You)") else originalMessage.department?.name
    }

    /**
     * The FAQ text comes from an HTML string resource rendered with compact spacing.
     */
    private fun setupFaqHtml() =
        binding.faqText.setText(
            Html.fromHtml(
                getString(R.string.contact_us_compose_message),
                FROM_HTML_MODE_COMPACT
            )
        )

    /**
     * The click listener is only installed when a department list exists. Each click builds a
     * fresh popup, and showDropdownMenu stays true until that popup is dismissed.
     */
    private fun setupDepartments() {
        composeMessageViewModel.departments?.also { departmentList ->
            binding.departmentField.apply {
                root.setOnClickListener { clickedView ->
                    showDropdownMenu = true
                    setupDropDownMenu(
                        root,
                        departmentList,
                        departmentList.map { it.name },
                        this@ComposeMessageFragment::onDepartmentItemClick,
                        { showDropdownMenu = false }
                    )
                }
            }
        }
    }

    /**
     * Called for each subjects fetch. It replaces the subject field's click listener, so the
     * dropdown always lists the latest results. Subjects without an attribute name are left out of
     * the shown names.
     */
    internal fun onSubjectsFetched(subjectAttributes: List<SubjectAttribute>) {
        binding.subjectField.apply {
            root.setOnClickListener { clickedView ->
                showDropdownMenu = true

                setupDropDownMenu(
                    root,
                    subjectAttributes,
                    subjectAttributes.mapNotNull { it.attributeName },
                    this@ComposeMessageFragment::onSubjectItemClick,
                    { showDropdownMenu = false }
                )
            }
        }
    }

    /**
     * Asks the page for its current content. The callback runs later on the main thread with the
     * JavaScript result as a JSON string, which Gson turns into MessageEditorContent. A blank
     * result skips the callback, so anything that depends on the text has to happen inside the
     * lambda.
     */
    private inline fun fetchComposedContentFromEditor(crossinline onMessageContentFetch: (MessageEditorContent) -> Unit) {
        binding.composeMessageEditor.evaluateJavascript(
            "getMessageDataToSave(false)"
        ) { composedContent ->
            if (!composedContent.isNullOrBlank())
                onMessageContentFetch(Gson().fromJson(composedContent, MessageEditorContent::class.java))
        }
    }

    /**
     * Without user info the tap does nothing. Validation runs inside the async callback, so it
     * checks the text the editor holds at that moment.
     */
    private fun sendNewMessage() {
        composeMessageViewModel.apply {
            val definedUserInfo = userInfo
            if (definedUserInfo == null) return

            fetchComposedContentFromEditor { messageToSend ->
                if (hasRequiredInputFieldForNewMessage(messageToSend.messageText)
                    || hasInvalidSubjectRelatedInputForNewMessage()
                ) return@fetchComposedContentFromEditor

                // A department without an id sends nothing. Blank lecture and question ID fields
                // are sent as null, and the question ID is sent as text.
                selectedDepartment?.id?.let { departmentId ->
                    runIfNetworkAvailable {
                        composeNewMessage(
                            messageCenterId = messageCenterId,
                            departmentId = departmentId,
                            qBankId = requireActivity().getQBankId(),
                            createdBy = definedUserInfo.userId,
                            senderName = definedUserInfo.getFullName(),
                            title = binding.titleField.text.toString(),
                            messageContent = messageToSend.messageText,
                            subjectAttribute = selectedSubject,
                            lectureTitle = binding.lectureField.text?.toStringOrNull(),
                            questionId = binding.questionIdField.text?.toStringOrNull()
                        )
                    }
                }
            }
        }
    }

    private fun sendReplyMessage() {
        composeMessageViewModel.apply {
            val definedUserInfo = userInfo
            if (definedUserInfo == null) return
            val definedOriginalMessage = messageToReply
            if (definedOriginalMessage == null) return

            // The reply is rejected when its text counts as empty or the editor was never marked
            // dirty. Because || stops at the first failure, only one dialog appears.
            fetchComposedContentFromEditor { messageToSend ->
                if (hasEmptyMessageContent(messageToSend.messageText) || hasEmptyMessageContentForReply(
                        messageToSend.messageText
                    )
                ) return@fetchComposedContentFromEditor
                runIfNetworkAvailable {
                    // A reply needs both the user and the message being answered. The original's
                    // subject, id and thread id fall back to empty strings when missing.
                    composeReplyMessage(
                        messageCenterId = messageCenterId,
                        createdBy = definedUserInfo.userId,
                        senderName = definedUserInfo.getFullName(),
                        title = definedOriginalMessage.subject ?: "",
                        messageContent = messageToSend.messageText,
                        replyId = definedOriginalMessage.id ?: "",
                        threadId = definedOriginalMessage.threadId ?: ""
                    )
                }
            }
        }
    }

    /**
     * Inline, so the action runs in the caller's scope. Without a connection, the view model's
     * networkUnavailable is called instead of the action.
     */
    private inline fun runIfNetworkAvailable(action: () -> Unit) {
        if (context.isNetworkAvailable) action.invoke()
        else composeMessageViewModel.networkUnavailable()
    }

    /**
     * Turns blank text into null: '  ' gives null, '42' gives "42", and a null Editable gives
     * null.
     */
    private fun Editable?.toStringOrNull() = this?.toString()?.isNotBlank()
        ?.let { isNotBlank -> if (isNotBlank) this.toString() else null }

    /**
     * Fields are checked in reverse order: title, subject, then department. map evaluates every
     * one, so each empty field gets its error and the last requestFocus lands on the topmost empty
     * field. For example, with an empty department and title, both are marked and focus ends on
     * department. The editor text, and its dialog, are only checked when no field failed.
     */
    private fun hasRequiredInputFieldForNewMessage(editorText: String) =
        listOf(
            binding.departmentField.dropdownIndicatorText to "Department",
            binding.subjectField.dropdownIndicatorText to "Subject",
            binding.titleField to "Title"
        ).reversed().map { it -> it.first.errorIfEmpty("${it.second} cannot be empty") }
            .contains(true) || hasEmptyMessageContent(editorText)


    /**
     * Returns true, blocking the send, when no department is chosen. For a department with
     * showSubjects, a blank question ID passes and a non-blank one must parse as an Int of 0 or
     * more: '12' passes, while '-3' and 'abc' fail and mark the field. Other departments always
     * pass.
     */
    private fun hasInvalidSubjectRelatedInputForNewMessage(): Boolean {
        val selectedDepartment = composeMessageViewModel.selectedDepartment
            ?: return true

        val isQuestionIdRequired = selectedDepartment.showSubjects
        val questionId = binding.questionIdField.text?.toStringOrNull()
        if (isQuestionIdRequired) {
            if (questionId.isNullOrBlank()) return false

            val isInvalidQuestionId =
                questionId.toIntOrNull()?.let { it in 0..Int.MAX_VALUE } != true

            if (isInvalidQuestionId) binding.questionIdField.errorWithFocus("Question ID is invalid")
            return isInvalidQuestionId
        }
        return false
    }

    /**
     * Shows the empty-message dialog as a side effect whenever the text counts as empty.
     */
    private fun hasEmptyMessageContent(editorText: String) =
        editorText.isConsideredEmptyMessage().also { if (it) showEmptyMessageErrorDialog() }

    /**
     * Text equal to the editor's empty paragraph counts as empty, the same as blank text.
     */
    private fun String.isConsideredEmptyMessage() = isBlank() || this == EDITOR_PLACEHOLDER_TAG

    /**
     * The reply editor starts with the quoted thread, so its text alone can't show an untouched
     * reply. Instead, a reply counts as empty until the page has reported an edit through
     * setNotebookDirty.
     */
    private fun hasEmptyMessageContentForReply(editorText: String) =
        (!composeMessageViewModel.isMessageDirty).also {
            if (it) showEmptyMessageErrorDialog("Reply message is Empty")
        }

    /**
     * Not cancelable: only the OK button closes it.
     */
    private fun showEmptyMessageErrorDialog(
        title: String = "Message is Empty",
        message: String = "Please enter message content."
    ) {
        AlertDialog.Builder(
            requireContext(),
            android.R.style.Theme_Material_Light_Dialog_Alert
        )
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    /**
     * Fields that are not VISIBLE never fail, so fields that are off screen are never required.
     */
    private fun TextView.errorIfEmpty(errorMessage: String = "Empty"): Boolean {
        if (visibility != View.VISIBLE) return false
        if (text.isBlank()) {
            errorWithFocus(errorMessage)
            return true
        }
        return false
    }

    private fun TextView.errorWithFocus(errorMessage: String) {
        error = errorMessage
        requestFocus()
    }

    /**
     * Generic over the item type. The clicked row's position indexes itemList, so displayedItems
     * must line up with it one to one. Each call builds a new modal popup anchored to the field.
     * Picking a row calls onItemClick and then dismisses, which runs onDismiss.
     */
    private fun <T> setupDropDownMenu(
        anchorView: View,
        itemList: List<T>,
        displayedItems: List<String>,
        onItemClick: (T) -> Unit,
        onDismiss: () -> Unit
    ) {
        val departmentListPopupWindow = ListPopupWindow(requireContext())
        val dropDownArrayAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.item_dropdown_list,
                displayedItems
            )

        departmentListPopupWindow.setAdapter(dropDownArrayAdapter)
        departmentListPopupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        departmentListPopupWindow.isModal = true
        departmentListPopupWindow.anchorView = anchorView

        departmentListPopupWindow.setOnItemClickListener { _, _, position, _ ->
            onItemClick(itemList[position])
            departmentListPopupWindow.dismiss()
        }
        departmentListPopupWindow.setOnDismissListener { onDismiss() }

        departmentListPopupWindow.show()
    }

    /**
     * Used both for user picks and for restoring a saved pick.
     */
    internal fun onDepartmentItemClick(department: Department) {
        binding.departmentField.dropdownIndicatorText.apply {
            text = department.name
            error = null
        }

        // Asks page script to set the edit area height again, because the next step can show or
        // hide the subject fields.
        binding.composeMessageEditor.evaluateJavascript("setComposeMessageEditAreaHeight()", null)

        // Subject-related fields are shown only for new messages to a department with showSubjects
        // set.
        binding.showSubjectFields =
            department.showSubjects && !composeMessageViewModel.isReply
        composeMessageViewModel.apply {
            selectedDepartment = department
            // Such departments load their subjects, which arrive later in onSubjectsFetched. Other
            // departments clear any earlier subject so it isn't sent.
            if (department.showSubjects) getSubjectsByDepartmentId(department.id)
            else selectedSubject = null
        }
    }

    internal fun onSubjectItemClick(subject: SubjectAttribute) {
        binding.subjectField.dropdownIndicatorText.apply {
            text = subject.attributeName
            error = null
        }
        composeMessageViewModel.selectedSubject = subject
    }

    /**
     * Completes the returned message with display details before the dashboard gets it. A new
     * message takes them from the current selections and fields; a reply copies them from the
     * message being answered. A question ID that isn't a whole number becomes null.
     */
    internal fun onMessageSent(message: Messages) {
        if (!composeMessageViewModel.isReply)
            message.apply {
                department = composeMessageViewModel.selectedDepartment
                chapterSubject = composeMessageViewModel.selectedSubject?.attributeName
                lectureTitle = binding.lectureField.text?.toStringOrNull()
                questionId = binding.questionIdField.text?.toStringOrNull()?.toIntOrNull()
            }
        else composeMessageViewModel.messageToReply.let { messageToReply ->
            message.apply {
                department = messageToReply?.department
                chapterSubject = messageToReply?.chapterSubject
                lectureTitle = messageToReply?.lectureTitle
                questionId = messageToReply?.questionId
            }
        }
        // Hands the message to the shared dashboard view model first, then leaves the screen.
        messageCenterDashboardViewModel.onMessageSentFromMessageDetails(message)
        navigateToMessageCenterDashboardScreen()
    }


    private fun showDiscardMessageDialog() {
        // Skipped when CommonUtils.isCustomDialogAlreadyShowing returns true. Yes leaves through
        // backOrClose; No only closes the dialog.
        if (CommonUtils.isCustomDialogAlreadyShowing(fragmentManager)) return
        AlertDialog.Builder(
            requireContext(),
            android.R.style.Theme_Material_Light_Dialog_Alert
        )
            .setMessage(R.string.are_you_sure_you_want_to_discard_this_message)
            .setTitle(R.string.discard_message)
            .setPositiveButton(R.string.yes) { dialogInterface, i ->
                dialogInterface.dismiss()
                subscriptionActivity?.backOrClose()
            }
            .setNegativeButton(R.string.no) { dialogInterface, i -> dialogInterface.dismiss() }.show()
    }


    /**
     * allowFileAccess, together with the asset base URL used in buildEditorWebViewFromHtml, lets
     * the page load its scripts and styles from the app's assets. The empty clients give default
     * handling with pages kept inside this WebView.
     */
    private fun setupEditorWebView() {
        binding.composeMessageEditor.apply {

            settings.apply {
                builtInZoomControls = true
                loadWithOverviewMode = true
                useWideViewPort = true
                allowFileAccess = true
            }

            setInitializeActionModeWithNoMenu(true)
            webViewClient = object : WebViewClient() {}
            webChromeClient = object : WebChromeClient() {}

            buildEditorWebViewFromHtml(this)
        }
    }

    /**
     * Builds the whole editor page as one string. It holds the asset scripts and styles, and the
     * Summernote options with the placeholder and a small toolbar. It adds a ready handler that
     * turns .noteText into the editor and calls the page's inputChanged on every edit. Last come
     * the page globals and the note div holding any saved text.
     */
    private fun buildEditorWebViewFromHtml(webView: WebView) {
        var setHtml = "<!DOCTYPE html><html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, maximum-scale=3.5, " +
                "user-scalable=yes\">" +
                "<link rel=\"stylesheet\" href=\"webFontAwesome/fontawesome-all.min.css\"/>" +
                "<script type=\"text/javascript\" src=\"jquery-3.1.1.min.js\"></script>" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"bootstrap.min.css\">" +
                "<link rel=\"stylesheet\" type=\"text/css\" href='${
                    CommonUtils.getTableMediaCssPath(
                        binding.root.context
                    )
                }'>" +
                "<script type=\"text/javascript\" src=\"bootstrap.min.js\"></script>" +
                "<script type=\"text/javascript\" src=\"common.js\"></script>" +
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"compose_message.css\">" +
                "<script type=\"text/javascript\" src=\"mynotebook.js\"></script>" +
                "<script type=\"text/javascript\" src = \"MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                "<script type=\"text/javascript\" src = \"MathJax/extensions/mml3jax.js\"></script>" +
                "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({ messageStyle : \"none\",showMathMenu: false });" +
                "</script>" +
                "<script src=\"summernote-0.8.16/summernote.min.js\"></script>" +
                "<link href=\"summernote-0.8.16/summernote.min.css\" rel=\"stylesheet\">"
        // note custom configurations
        setHtml =
            "$setHtml<script type=\"text/javascript\">const options = {\n" +
                        "        minHeight: null,\n" +
                        "        maxHeight: null,\n" +
                        "        focus: true,\n" +
                        "        disableGrammar: true,\n" +
                        "        spellCheck: false,\n" +
                        "        airMode: false,\n" +
                        "        placeholder: '$editorPlaceholder',\n" +
                        "        popover: {" +
                        "            image: []," +
                        "            link: []," +
                        "            air: []" +
                        "            },\n" +
                        "        toolbar: [" +
                        "            ['style', ['bold', 'italic', 'underline']]," +
                        "            ['font', ['strikethrough','removeFormat']]," +
                        "            ['fontsize', ['fontsize']]," +
                        "            ['para', ['ul', 'ol']]," +
                        "            ],\n        " +
                        "fontSizes: ['8', '9', '10', '11', '12', '14', '15', '16', '18', '24', '36', '48']\n   " +
                        "};</script>"
        setHtml = "$setHtml</head>" +
                "<body class='message-default editNotebook'>" +
                "<script>" +
                "$(document).ready(function() { $('.noteText').summernote(options); " +
                "$('.note-editable').on('input', function() { \n" +
                "   inputChanged();\n " +
                "});\n" +
                "});\n" +
                "</script>"

        setHtml =
            setHtml + "<script>" +
                    "var isLaunchTest = false;\n" +
                    "var isTablet = ${requireContext().isTablet};\n" +
                    "var isSearchMode = false;\n" +
                    "var isComposeMessage = true;\n " +
                    "</script>"
        // The Kotlin check is written into the script as a literal true or false. When the saved
        // text is blank, the editor area is emptied once it is ready.
        setHtml =
            setHtml + "<script>" +
                    "$('.note-editable').ready(function() { \n" +
                    "    if (${composeMessageViewModel.editorContent.messageText.isBlank()}) {\n" +
                    "        $('.note-editable').empty();" +
                    "    }\n" +
                    "});\n" +
                    "</script>"

        var strNoteText = "<div class='note-wrapper'>"
        strNoteText += "<div class='noteText' contenteditable=\"true\">"

        // Saved text goes into the editable div as raw HTML, so a kept draft or the quoted reply
        // reappears with its formatting.
        composeMessageViewModel.editorContent.messageText.takeIf(String::isNotBlank)
            ?.let { messageText -> strNoteText += messageText }

        strNoteText += "</div></div>"

        setHtml += "$strNoteText</body></html>"
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The name editNotebookInterface is how page script reaches ComposeMessageJSInterface; it
        // is added before the load so the page can call it from the start.
        webView.addJavascriptInterface(ComposeMessageJSInterface(), "editNotebookInterface")

        webView.loadDataWithBaseURL("file:///android_asset/", setHtml, "text/html", "utf-8", "about:blank")
    }

    /**
     * Runs page script with true after the state is written. The bridge's saveMessageOnStateChange
     * is the path by which the page can store its text in the view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.composeMessageEditor.loadUrl("javascript:getMessageDataToSave(true);")
    }

    /**
     * The send button chooses reply or new message from the view-model flag at click time. The
     * title shows the original subject for replies and a fixed string otherwise. onDestroyView
     * hides these toolbar views again.
     */
    private fun setupToolbar() {
        requireActivity().findViewById<View>(R.id.toolbar)?.let { toolbar ->
            toolbar.findViewById<View>(R.id.sendMessageButton).apply {
                visible()
                setOnClickListener {
                    if (composeMessageViewModel.isReply) sendReplyMessage()
                    else sendNewMessage()
                }
            }

            toolbar.findViewById<View>(R.id.message_details_header)?.visible()

            toolbar.findViewById<CustomTextView>(R.id.message_title).apply {
                visible()
                text =
                    (if (composeMessageViewModel.isReply) composeMessageViewModel.messageToReply?.subject
                    else getString(R.string.compose_message))
            }

            toolbar.findViewById<CustomTextView>(R.id.message_back_button).apply {
                visible()
                setOnClickListener { goBack() }
            }
        }
    }


    /**
     * Pops every back-stack entry down to and including the one named
     * MessageCenterDashboardFragment. Nothing happens when fragmentManager is null.
     */
    private fun navigateToMessageCenterDashboardScreen() {
        fragmentManager?.popBackStack(
            "MessageCenterDashboardFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Toggles the tooltip: a showing one closes. With none yet, or only a closed one, a new
     * tooltip is built and shown.
     */
    private fun View.onTooltipClick() {
        this@ComposeMessageFragment.tooltipView?.let { tooltip ->
            if (tooltip.isShowing) tooltip.close()
            else showToolTip(this)
        } ?: showToolTip(this)
    }

    private fun showToolTip(view: View) {
        // Tablets use a fixed width of 600; phones use a width from
        // CommonUtilsKotlin.getScaledWidth with 0.7.
        val width = if (requireContext().isTablet) 600 else CommonUtilsKotlin.getScaledWidth(view.context, 0.7)
        val layoutInflator = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val layout =
            (layoutInflator as? LayoutInflater)?.inflate(
                R.layout.summative_assessment_info_tooltip,
                null
            )
                ?.apply {
                    val descriptionTextView = findViewById<TextView?>(R.id.tvDescription)
                    descriptionTextView?.text = view.context?.getString(R.string.question_id_info)
                } ?: return

        // The tooltip sits below the field, aligned to its end. It hides on tap, never hides by
        // itself, and fades over 500.
        tooltipView =
            ViewToolTip.on(view).position(ViewToolTip.Position.BOTTOM).customView(layout)
                .toolTipWidth(width).color(view.context.getColor(R.color.grey_EEEEF0))
                .corner(40)
                .shadowDetails(5, 5)
                .withShadow(true).clickToHide(true).autoHide(false, 0)
                .animation(ViewToolTip.FadeTooltipAnimation(500)).show()
                .also { it?.setAlign(ViewToolTip.ALIGN.END) }
    }


    /**
     * Only a dirty editor needs a check. Its text is fetched asynchronously, and if it isn't empty
     * the discard dialog asks first; a clean or empty editor leaves at once through backOrClose.
     */
    override fun goBack() {
        if (composeMessageViewModel.isMessageDirty) fetchComposedContentFromEditor { definedMessageContent ->
            if (!definedMessageContent.messageText.isConsideredEmptyMessage())
                showDiscardMessageDialog()
            else subscriptionActivity?.backOrClose()
        }
        else subscriptionActivity?.backOrClose()
    }

    override fun onPause() {
        super.onPause()
        closeKeyBoard(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the activity's back handler only while it still points here, so a fragment that
        // registered later keeps its own. Also closes an open tooltip and hides the toolbar views
        // that setupToolbar showed.
        subscriptionActivity?.also { definedActivity ->
            if (definedActivity.goBackInterface == this@ComposeMessageFragment) definedActivity.setGoBackInterface(null)
            tooltipView?.also { tooltip -> if (tooltip.isShowing) tooltip.close() }
            definedActivity.hideSpecificToolbarOptions(R.id.sendMessageButton, R.id.message_details_header)
        }
    }

    private fun UserInfo.getFullName() = "$firstName $lastName"


    private inner class ComposeMessageJSInterface {
        @JavascriptInterface
        fun saveMessageOnStateChange(noteText: String?) {
            // A null from the page is stored as empty text.
            composeMessageViewModel.editorContent = MessageEditorContent(noteText ?: "")
        }

        @JavascriptInterface
        fun setNotebookDirty() {
            // Once set, this flag makes goBack check before leaving and lets a reply pass
            // hasEmptyMessageContentForReply.
            composeMessageViewModel.isMessageDirty = true
        }

    }

    /**
     * The four keys name the arguments read in setupReceivedFieldsFromBundle; TAG is what
     * onViewCreated reports as the activity's current fragment.
     */
    companion object {
        const val TAG = "ComposeMessageFragment"
        const val MESSAGE_CENTER_ID_KEY = "MessageCenterId"
        const val DEPARTMENTS_BUNDLE_KEY = "Departments"
        const val IS_REPLY_KEY = "IsReply"
        const val MESSAGE_TO_REPLY_KEY = "MessageToReply"

        /**
         * HTML of an empty editor paragraph. A message equal to it counts as empty, and replies
         * start with it above the quoted thread.
         */
        const val EDITOR_PLACEHOLDER_TAG = "<div><br></div>"
    }
}
