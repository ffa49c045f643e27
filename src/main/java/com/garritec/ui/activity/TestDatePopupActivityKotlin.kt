/*
 * Shows a popup where the user picks an exam date on a calendar, then either submits it through
 * the view model or dismisses it with the later button. The chosen date lives as an MM/dd/yyyy
 * string in the view model's testDate field. onCreate seeds it from the view model first, then
 * from the subscription's saved date, then from the calendar's shown date. A successful submit
 * copies the date onto the subscription, and both that path and the later button store a
 * per-subscription flag in shared preferences and finish with RESULT_OK.
 */
package com.garritec.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.CalendarView
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.TestDatePopupActivityBinding
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.viewmodel.TestDateViewModelKotlin
import com.garritec.util.QbankConstants
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TestDatePopupActivityKotlin : PopupWindowActivity(), CalendarView.OnDateChangeListener {

    private lateinit var testDateViewModel: TestDateViewModelKotlin
    private lateinit var binding: TestDatePopupActivityBinding
    private var qbankApplication: QbankApplication? = null
    /**
     * Same pattern as the input format in formatDate, so strings written by onSelectedDayChange
     * can be parsed back in onCreate.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the application context is unavailable, onCreate returns before the view model,
        // binding and listeners are set up.
        qbankApplication = qBankApplicationContext() ?: return

        testDateViewModel = ViewModelProviders.of(this).get(TestDateViewModelKotlin::class.java)
        qbankApplication?.retrofitApiService?.let {
            testDateViewModel.initializeService(it)
        }

        // Strips the listed form words case-insensitively; for example "XYZ Test 1" becomes "XYZ "
        // with its trailing space kept.
        val courseShortName = qbankApplication?.subscription?.courseShortName
            ?.replace("test 1", "", ignoreCase = true)
            ?.replace("test 2", "", ignoreCase = true)
            ?.replace("qbank", "", ignoreCase = true)
            ?.replace("sim form 1", "", ignoreCase = true)
            ?.replace("sim form 2", "", ignoreCase = true)
            ?: ""

        // An empty string counts as no date, so isDateSet is false for it too.
        val testDate = qbankApplication?.subscription?.testDate.takeIf { !it.isNullOrEmpty() }
        val isDateSet = testDate != null
        val examDateHeader = if (isDateSet) {
            // formatDate reads the subscription date again and returns null when that date does
            // not parse.
            getString(R.string.exam_date_header_set, courseShortName, formatDate())
        } else {
            getString(R.string.exam_date_header, courseShortName)
        }

        binding = TestDatePopupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            // The layout binds to the view model's observable fields, so later set calls update
            // the screen.
            showErrorMessage = testDateViewModel.showErrorMessage
            isDateError = testDateViewModel.isDateError
            this.isDateSet = isDateSet
            isTablet = isTablet()
        }

        val calendarView = binding.calendarView
        // The earliest selectable moment is one second before now, which disables days in the
        // past.
        calendarView.minDate = System.currentTimeMillis() - 1000
        calendarView.setOnDateChangeListener(this)
        binding.testDateHeaderTv.setText(Html.fromHtml(examDateHeader, Html.FROM_HTML_MODE_COMPACT))

        // Falls back to the calendar's current date when no test date is set or it can't be parsed
        (testDateViewModel.testDate.get().takeIf { !it.isNullOrEmpty() } ?: testDate)?.let {
            // A date already held by the view model, for example after a configuration change,
            // wins over the subscription's saved date.
            testDateViewModel.testDate.set(it)
            try {
                // If parsing throws, the calendar keeps its default date while the unparsed string
                // stays in testDate.
                dateFormat.parse(it)?.let { date ->
                    calendarView.setDate(date.time, true, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: run {
            val calendar = Calendar.getInstance()
            // The calendar's displayed date becomes the value that submit sends when nothing else
            // was set.
            calendar.timeInMillis = calendarView.date
            testDateViewModel.testDate.set(dateFormat.format(calendar.time))
        }

        initClickListeners()
        initViewModelEvents()
    }

    private fun initClickListeners() {
        binding.laterBtn.setOnClickListener { updateTestDatePreference() }

        binding.submitBtn.setOnClickListener {
            if (isNetworkAvailable()) {
                // A null date sets both error flags instead of submitting.
                testDateViewModel.testDate.get()?.let {
                    testDateViewModel.submitTestDate(it)
                } ?: run {
                    testDateViewModel.isDateError.set(true)
                    testDateViewModel.showErrorMessage.set(true)
                }
            } else {
                showAlertDialogWithErrorCode(QbankConstants.NO_NETWORK_ERROR_CODE,
                    getString(R.string.no_network_title), getString(R.string.no_network_message))
            }
        }
    }

    private fun initViewModelEvents() {
        testDateViewModel.apply {
            submitTestDateOnSuccessEvent.observe(this@TestDatePopupActivityKotlin, {
                // The isFinishing check skips handling once the popup is already closing.
                if (!isFinishing) {
                    // Copying the date onto the subscription makes a later opening of this popup
                    // show the date as set.
                    qbankApplication?.subscription?.testDate = testDateViewModel.testDate.get()
                    updateTestDatePreference()
                }
            })
            submitTestDateOnErrorEvent.observe(this@TestDatePopupActivityKotlin, {
                if (!isFinishing) {
                    // Setting isDateError to false marks this as a failed submit rather than a
                    // missing date, while still showing the error message.
                    isDateError.set(false)
                    showErrorMessage.set(true)
                }
            })
        }
    }

    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // CalendarView passes a zero-based month, matching Calendar.MONTH, so month 0 with day 5
        // formats as 01/05 followed by the year.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        testDateViewModel.testDate.set(dateFormat.format(calendar.time))
        testDateViewModel.showErrorMessage.set(false)
    }

    private fun updateTestDatePreference() {
        // The key is the subscription id as a string. With no id, nothing is stored, but the popup
        // still closes.
        qbankApplication?.subscription?.subscriptionId?.let { id ->
            getSharedPreferences("TestDateSubscription", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(id.toString(), true)
                .apply()
        }
        closePopup()
    }

    private fun closePopup() {
        val i = Intent()
        setResult(RESULT_OK, i)
        finish()
    }

    /**
     * Turns the saved MM/dd/yyyy date into a long month form, so month 03 and day 07 become "March
     * 07, " followed by the year. It returns null when there is no date or the date fails to
     * parse.
     */
    private fun formatDate(): String? {
        val inputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val outputFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        var formattedDate: String? = null
        try {
            qbankApplication?.subscription?.testDate?.let { date ->
                inputFormat.parse(date)?.let { parsedDate ->
                    formattedDate = outputFormat.format(parsedDate)
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedDate
    }
}
