/*
 * Shows one message of the message center and hands its reply, archive/unarchive and
 * mark-as-unread actions to the activity-scoped MessageCenterDashboardViewModel. onViewCreated
 * reads the message, the departments and the message-center id from the arguments, and stops
 * before binding or setting listeners when there is no message. Reply opens ComposeMessageFragment
 * in the same container. Archive and mark-as-unread run only when there is network, then pop back
 * right away without waiting for the server. While resumed, the fragment is the activity's
 * GoBackInterface, and it removes itself in onDestroyView only if it is still registered.
 */
package com.garritec.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.bean.Department
import com.garritec.bean.Messages
import com.garritec.databinding.FragmentMessageDetailsBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.MessageCenterDashboardViewModel

/**
 * One message of the message center, opened from its list. Arguments: "Message", "Departments"
 * and "MessageCenterId". From here the message can be answered, archived or unarchived, or marked
 * as unread; the list's view model (shared through the activity) does the work.
 */
class MessageDetailsFragment : Fragment(), GoBackInterface {

    private lateinit var binding: FragmentMessageDetailsBinding
    /**
     * Lazy and activity-scoped, so messageCenterId and the operations are shared with the message
     * list that opened this screen.
     */
    private val viewModel: MessageCenterDashboardViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MessageCenterDashboardViewModel::class.java)
    }
    private var message: Messages? = null
    private var departments: ArrayList<Department>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageDetailsBinding.inflate(inflater, container, false)
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            message = BundleCompat.getParcelable(it, MESSAGE_KEY, Messages::class.java)
            departments = BundleCompat.getParcelableArrayList(it, ComposeMessageFragment.DEPARTMENTS_BUNDLE_KEY, Department::class.java)
            // The view model's id is replaced only when the argument is present; otherwise the
            // value set earlier is kept.
            it.getString(ComposeMessageFragment.MESSAGE_CENTER_ID_KEY)?.let { id -> viewModel.messageCenterId = id }
        }
        // Without a message nothing is bound and the buttons get no listeners.
        val definedMessage = message ?: return
        bindMessage(definedMessage)
        binding.replyButton.setOnClickListener { navigateToReplyScreen(definedMessage) }
        binding.archiveUnarchiveButton.setOnClickListener { archiveOrUnarchive(definedMessage) }
        binding.markAsUnreadButton.setOnClickListener { markAsUnread(definedMessage) }
    }

    private fun bindMessage(message: Messages) {
        // With no user info the comparison is against null, so the message counts as the user's
        // own only if sentBy is also null.
        val isSentByCurrentUser = message.sentBy == requireActivity().qBankApplicationContext()?.userInfo?.userId
        val department = message.department
        binding.message = message
        binding.isTablet = requireContext().isTablet()
        binding.isAnnouncement = message.isAnnouncement
        binding.isSentByCurrentUser = isSentByCurrentUser
        // Own messages show the sender's name; others show the department's display name, falling
        // back to the sender's name when there is none.
        binding.senderNameOrDepartment = if (isSentByCurrentUser) message.senderName else department?.displayName ?: message.senderName
        // Null parts are dropped before joining; for example, an own message to department
        // "Support" reads "To: Support", then the date and time, while a received message shows
        // only the date and time.
        binding.receiverAndDateTime = listOfNotNull(
            if (isSentByCurrentUser) department?.displayName?.let { "To: $it" } else null,
            message.formattedDateCreated,
            message.getFormattedTimeCreated()
        ).joinToString(" ")
        // First character of the department name or, failing that, the sender's name; null when
        // both are missing.
        binding.avatarInitial = (department?.displayName ?: message.senderName)?.firstOrNull()?.toString()
        // Messages without a department get the default blue_D3E4FF avatar color.
        binding.avatarColor = resources.getColor(department?.avatarColorRes ?: R.color.blue_D3E4FF, null)
        binding.messageReferenceTags.apply {
            subjectName = message.chapterSubject
            lectureName = message.lectureTitle
            questionId = message.formattedQuestionId
        }
        // A transparent WebView background lets the layout's own background show behind the HTML.
        binding.messageContent.setBackgroundColor(Color.TRANSPARENT)
        // The body is wrapped in a minimal HTML page and loaded with the assets folder as base
        // URL, so relative references resolve against the app's assets; a null body gives an empty
        // page.
        binding.messageContent.loadDataWithBaseURL(
            "file:///android_asset/",
            "<html><body>${message.message.orEmpty()}</body></html>",
            "text/html",
            "utf-8",
            null
        )
    }

    private fun navigateToReplyScreen(message: Messages) {
        val composeMessageFragment = ComposeMessageFragment().apply {
            arguments = bundleOf(
                ComposeMessageFragment.IS_REPLY_KEY to true,
                ComposeMessageFragment.MESSAGE_TO_REPLY_KEY to message,
                ComposeMessageFragment.DEPARTMENTS_BUNDLE_KEY to departments,
                ComposeMessageFragment.MESSAGE_CENTER_ID_KEY to viewModel.messageCenterId,
            )
        }
        // The compose screen replaces this fragment in whatever container holds it, with
        // container_body as the fallback, and back returns here through the TAG entry.
        val containerId = (view?.parent as? ViewGroup)?.id ?: R.id.container_body
        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(containerId, composeMessageFragment, ComposeMessageFragment.TAG)
            ?.addToBackStack(TAG)?.commitAllowingStateLoss()
    }

    /**
     * The list moves the message between its tabs once the server has it; the user goes back to
     * the list.
     */
    private fun archiveOrUnarchive(message: Messages) {
        runIfNetworkAvailable {
            // The operation toggles the message's current state: an archived message is
            // unarchived, any other is archived.
            val operationType = if (message.isArchived) QbankEnumsKotlin.MessageOperationType.UNARCHIVE
            else QbankEnumsKotlin.MessageOperationType.ARCHIVE
            viewModel.archiveMessageThreads(singleMessageOperation = message.toSingleMessageOperation(operationType))
            // The screen closes as soon as the request is started, not when the server answers.
            goBack()
        }
    }

    private fun markAsUnread(message: Messages) {
        runIfNetworkAvailable {
            viewModel.markUnMarkMessagesAsRead(
                singleMessageOperation = message.toSingleMessageOperation(QbankEnumsKotlin.MessageOperationType.UNREAD),
                onMarkAsReadSuccess = { unreadMessage ->
                    unreadMessage.isRead = false
                    viewModel.onMessageMarkedAsUnreadFromMessageDetails(unreadMessage)
                }
            )
            goBack()
        }
    }

    private fun runIfNetworkAvailable(block: () -> Unit) {
        // Without network nothing is sent and the screen stays open.
        if (context.isNetworkAvailable()) block() else viewModel.networkUnavailable()
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.goBackInterface = this
    }

    override fun goBack() {
        getValidFragmentManager()?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ParentActivity)?.let {
            // Cleared only if it still points here, so a fragment that registered in the meantime
            // keeps its registration.
            if (it.goBackInterface == this) it.goBackInterface = null
        }
    }

    companion object {
        const val TAG = "MessageDetailsFragment"
        private const val MESSAGE_KEY = "Message"
    }
}
