/*
 * Shows a contact form whose fields are bound to ContactUSViewModel and prefilled with the user's
 * name and username as email, then sends the form as a support ticket. onCreateView inflates the
 * binding and stores the application object. onViewCreated wires the view model, its two LiveData
 * observers, the edit fields and the buttons, so it relies on onCreateView having run first.
 * Submitting validates the fields in a fixed order, stops at the first failure and marks that
 * field with an error. Otherwise it calls the view model's submit or reports that the network is
 * unavailable.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.ContactusBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.encodeHTML
import com.garritec.extensions.qBankApplicationContext
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.ContactUSViewModel
import java.util.regex.Pattern

class ContactUSFragment : Fragment() {
    private lateinit var binding: ContactusBinding
    private lateinit var contactUSViewModel: ContactUSViewModel
    private lateinit var userNameET: EditText
    private lateinit var emailIdET: EditText
    private lateinit var contactNumberET: EditText
    private lateinit var subject: EditText
    private lateinit var message: EditText
    private var userName: String? = null
    private var emailId: String? = null
    /**
     * Starts as an empty string rather than null, and clearContent resets it to an empty string
     * again.
     */
    private var contactNumber: String? = ""
    private var qbankApplication: QbankApplication? = null
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the window is shown.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view if there is no activity or the extension yields null; onViewCreated then
        // never runs and the lateinit fields stay unset.
        qbankApplication = activity?.qBankApplicationContext() ?: return null

        binding = ContactusBinding.inflate(inflater, container, false)
        // The title is set only when the host is a SubscriptionActivity.
        val appCompatAcitivity = activity as? SubscriptionActivity
        val actionBar = appCompatAcitivity?.supportActionBar
        actionBar?.title = "Help"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup for a missing or finishing activity, so no click listeners or observers
        // are attached.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        (activity as? ParentActivity)?.currentFragment = TAG

        topLevelProduct = activity?.getTopLevelProduct()
        contactUSViewModel = ViewModelProviders.of(this).get(ContactUSViewModel::class.java)
        // The service is handed over only when the application exposes one.
        qbankApplication?.retrofitApiService?.let { contactUSViewModel.initializeService(it) }
        binding.contactUsViewModel = contactUSViewModel

        // Missing name parts become empty strings, so with both missing the result is a single
        // space, not an empty string.
        userName = (qbankApplication?.userInfo?.firstName
                ?: "") + " " + (qbankApplication?.userInfo?.lastName ?: "")
        emailId = qbankApplication?.userInfo?.username
        contactUSViewModel.initialize(userName, emailId)
        // A dialog is shown only for a non-null event and only when no custom dialog is already
        // showing. Non-technical errors show the optional title, the message and an OK button
        // alone, while technical errors use the dialog's technical error mode.
        contactUSViewModel.exception.observe(viewLifecycleOwner, Observer {
            getValidFragmentManager()?.let { fragmentManager ->
                if (!fragmentManager.isCustomDialogAlreadyShowing && it != null) {
                    val errorDialogFragment = CustomDialogFragment()
                    if (!it.isTechnicalError) {
                        errorDialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
                        if (!it.title.isNullOrEmpty()) errorDialogFragment.setTitle(it.title)
                        errorDialogFragment.setMessage(it.message)
                        errorDialogFragment.setDisplayNegativeButton(false)
                    } else {
                        errorDialogFragment.setShowTechnicalErrorDialog(true)
                    }
                    errorDialogFragment.show(activity)
                }
            }
        })
        contactUSViewModel.submitTicketLiveEvent.observe(viewLifecycleOwner, Observer {
            // The form is cleared on every ticket event, even when the thank-you dialog is then
            // skipped because another dialog is showing.
            clearContent()
            getValidFragmentManager()?.let { fragmentManager ->
                if (!fragmentManager.isCustomDialogAlreadyShowing) {
                    val errorDialogFragment = CustomDialogFragment()
                    errorDialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
                    errorDialogFragment.setMessage("Thank you for contacting us. \nOur support team will respond to your request with in 24 hours")
                    errorDialogFragment.title = "Contact Us"
                    errorDialogFragment.setDisplayNegativeButton(false)
                    errorDialogFragment.show(activity)
                }
            }
        })

        val rootView = binding.root
        activity?.hideAllToolbarOptions()

        // These views are used only for focus and error display; submitTicket reads the values
        // from the view model.
        userNameET = rootView.findViewById(R.id.nameET)
        emailIdET = rootView.findViewById(R.id.emialIDET)
        contactNumberET = rootView.findViewById(R.id.contactNumberET)
        subject = rootView.findViewById(R.id.subjectET)
        message = rootView.findViewById(R.id.messageBoxET)
        val faqURL = rootView.findViewById<TextView>(R.id.faqTextView)
        faqURL?.apply {
            // The string resource is parsed as HTML, and LinkMovementMethod makes its links
            // clickable.
            text = Html.fromHtml(activity?.resources?.getString(R.string.faqsURL), Html.FROM_HTML_MODE_COMPACT)
            movementMethod = LinkMovementMethod.getInstance()
        }
        val versionInfo = rootView.findViewById<TextView>(R.id.versionInfo)
        versionInfo?.apply {
            text = CommonUtils.getAppVerisonNumber(activity)
            append(" ")
            append(activity?.resources?.getString(R.string.copyrightSymbol))
        }

        val submitTicket = rootView.findViewById<Button>(R.id.submitTicket)
        submitTicket?.apply {
            transformationMethod = null         // to remove CAPS from Button text
            setOnClickListener {
                submitTicket()
            }
        }
        val clear = rootView.findViewById<Button>(R.id.clear)
        clear?.apply {
            transformationMethod = null         // to remove CAPS from Button text
            setOnClickListener {
                // Errors are removed from every field before the content is cleared.
                clearEditTextFocus()
                cancelTicket()
            }
        }
        activity?.closeKeyBoard()
    }

    /**
     * Sending contact us details to server
     */
    private fun submitTicket() {

        // Name and email are HTML-encoded before the checks, while the phone number is read as
        // typed.
        userName = contactUSViewModel.name.get().encodeHTML()
        emailId = contactUSViewModel.emailId.get().encodeHTML()
        contactNumber = contactUSViewModel.telephone.get()

        // The comparison is false for null, so a null name or email is not caught by these empty
        // checks.
        if (userName?.length == 0) {
            userNameET.requestFocus()
            userNameET.error = "Name cannot be empty"
            return
        }

        if (emailId?.length == 0) {
            emailIdET.requestFocus()
            emailIdET.error = "Email cannot be empty"
            return
        }

        // The email format check runs only after the email is known to be non-empty.
        if (!CommonUtils.isValidEmail(emailId)) {
            emailIdET.requestFocus()
            emailIdET.error = "Invalid Email"
            return
        }
        // An empty phone number is accepted. A non-empty one may contain only digits, whitespace,
        // parentheses, hyphens and plus signs, so "+1 (555) 010-2000" passes and "555x" fails.
        if ((contactNumber?.isNotEmpty() == true) &&
            !Pattern.matches("^([0-9\\(\\)\\s\\-\\+])+$", contactNumber ?: "")) {
            contactNumberET.requestFocus()
            contactNumberET.error = "Telephone Number can only contain numbers 0-9, space, (, ), + and -"
            return
        }
        // Subject and comments are checked after encoding, so text made only of characters that
        // encode to nothing would count as empty.
        if (contactUSViewModel.subject.get().encodeHTML().length == 0) {
            subject.requestFocus()
            subject.error = "Subject cannot be empty"
            return
        }
        if (contactUSViewModel.comments.get().encodeHTML().length == 0) {
            message.requestFocus()
            message.error = "Comment cannot be empty"
            return
        }
        // The user id and the product id fall back to 0 when missing. With no network, the view
        // model is told so instead of submitting.
        if (activity?.isNetworkAvailable == true) contactUSViewModel.submitTicket(qbankApplication?.userInfo?.userId
                ?: 0, topLevelProduct?.topLevelProductId ?: 0) else contactUSViewModel.networkUnavailable()

    }

    /*
     * If there is some text in the subject or message, ask the user to confirm via a dialog before clearing it,
     * otherwise clear the content directly
    */
    private fun cancelTicket() {
        // Only subject and message decide whether confirmation is needed, so a form with only a
        // phone number is cleared at once.
        if (subject.text?.toString()?.isNotEmpty() == true || message.text?.toString()?.isNotEmpty() == true) {
            val customDialogFragment = CustomDialogFragment()
            customDialogFragment.setMessage("Do you want to clear content?")
            customDialogFragment.title = "Contact Us"

            // Only the positive button clears; any other close leaves the text in place.
            customDialogFragment.setPositiveButtonClick { dialog, _ ->
                clearContent()
                dialog.dismiss()
            }

            customDialogFragment.show(activity)
        } else {
            clearContent()
        }
    }

    /**
     * Name and email are left untouched so the prefilled values survive a clear.
     */
    private fun clearContent() {
        subject.setText("")
        message.setText("")
        contactNumberET.setText("")
        contactNumber = ""
    }

    private fun clearEditTextFocus() {
        emailIdET.error = null
        contactNumberET.error = null
        userNameET.error = null
        contactNumberET.error = null
        subject.error = null
        message.error = null
    }

    companion object {
        /**
         * Stored in ParentActivity.currentFragment to record that this fragment is on screen.
         */
        const val TAG = "ContactUSFragment"
    }
}
