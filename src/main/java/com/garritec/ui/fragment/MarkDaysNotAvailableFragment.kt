/*
 * Lets the user mark days they are not available within a study plan, shows them in a list and
 * writes them back to the plan as start and end ranges. The add button opens a calendar for a
 * start day, and that result opens a second calendar for an end day. Each day in between is merged
 * into the adapter's sorted list. The activity-scoped StudyPlannerViewModel holds the plan and the
 * set of rows checked for deletion, which the adapter and this fragment share. Save converts the
 * list into OffDays ranges, while going back compares the list with the stored plan and asks
 * before discarding changes.
 */
package com.garritec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.OffDays
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentMarkDaysNotAvailableBinding
import com.garritec.extensions.getValidContext
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.recycleradapters.SelectedOffDaysDisplayAdapter
import com.garritec.ui.activity.CalendarPopupActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.viewmodel.StudyPlannerViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MarkDaysNotAvailableFragment : Fragment(), GoBackInterface {
    private var toolbar: Toolbar? = null
    private var adapter: SelectedOffDaysDisplayAdapter? = null
    /**
     * Holds the start day picked in the first calendar until the end-day result arrives, and is
     * put into the saved state so it outlives recreation between the two picks.
     */
    private var selectedStartDate: Long? = null

    // Initialize activity result launchers
    private val startDateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(REQUEST_CODE_START_DATE, result) }

    /**
     * Both launchers are created as fields because registerForActivityResult must be called before
     * the fragment is created; each tags its result with a code so one handler can tell them
     * apart.
     */
    private val endDateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleActivityResult(REQUEST_CODE_END_DATE, result) }

    lateinit var viewModel: StudyPlannerViewModel
    lateinit var binding: FragmentMarkDaysNotAvailableBinding

    companion object {
        const val TAG = "MarkDaysNotAvailableFragment"
        /**
         * These codes never reach Android and only select a branch in handleActivityResult.
         */
        private const val REQUEST_CODE_START_DATE = 1001
        private const val REQUEST_CODE_END_DATE = 1002
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning no view means onViewCreated is not called for this instance.
        if (activity?.qBankApplicationContext() == null) {
            return null
        }

        binding = FragmentMarkDaysNotAvailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        activity.hideAllToolbarOptions()
        activity.updateToolbarTitle(getString(R.string.days_not_available))
        (activity as? ParentActivity)?.setGoBackInterface(this)

        // For drawer lock
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()
        }

        // Scoped to the activity, so userPlan and the deletion selection are the same objects
        // other screens of this activity use, and they survive rotation.
        viewModel = ViewModelProviders.of(activity).get(
            StudyPlannerViewModel::class.java
        )

        // Must run before setAdapter, which looks up the delete button through the toolbar field.
        setToolbar()
        // Initialize recycler view
        setAdapter(savedInstanceState)

        binding.addBtn.setOnClickListener {
            // Launch calendar for start date selection
            val calendarIntent = Intent(requireActivity(), CalendarPopupActivity::class.java).apply {
                // getDate turns a missing plan date into the current time, so the calendar still
                // gets bounds.
                putExtra("minDate", getDate(viewModel.userPlan?.startDate))
                putExtra("maxDate", getDate(viewModel.userPlan?.endDate))
                putExtra("highlightedDate", getDate(viewModel.userPlan?.startDate))
                putExtra("isStartDateSelection", true)
            }
            startDateResultLauncher.launch(calendarIntent)
        }

        binding.saveBtn.setOnClickListener {
            // Handle save action to persist the selected date range
            saveData()
            closeFragment()
        }
        if (savedInstanceState != null) {
            // Runs after setAdapter; the key is only written when a start day existed.
            selectedStartDate = savedInstanceState.getLong("selectedStartDate")
        }

    }

    /**
     * A cancelled picker or a missing intent is ignored. A start result chains straight into the
     * end picker, passing the chosen start as minDate and highlightedDate. An end result expands
     * the range into days and merges them into the list.
     */
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode != AppCompatActivity.RESULT_OK) return

        val data = result.data ?: return
        val validContext = getValidContext(activity) ?: return
        when (requestCode) {
            REQUEST_CODE_START_DATE -> {
                // Falls back to 0 when the picker returns no "selectedDate" extra.
                selectedStartDate = data.getLongExtra("selectedDate", 0)
                Intent(validContext, CalendarPopupActivity::class.java).apply {
                    putExtra("minDate", selectedStartDate)
                    putExtra("maxDate", getDate(viewModel.userPlan?.endDate))
                    putExtra("highlightedDate", selectedStartDate)
                    putExtra("isStartDateSelection", false)
                    endDateResultLauncher.launch(this)
                }
            }

            REQUEST_CODE_END_DATE -> {
                val selectedEndDate = data.getLongExtra("selectedDate", 0)
                val dates = getDaysInRange(
                    Pair<Long?, Long?>(selectedStartDate, selectedEndDate)
                )
                // The HashSet merge drops a day only when its millisecond value matches exactly.
                // For example, an existing list of Mar 3 and Mar 4 plus a new Mar 4–6 range gives
                // Mar 3, 4, 5, 6, as long as the times of day match.
                val existingList: Collection<Long> = adapter?.selectedOffDaysList ?: HashSet()
                val newSet = HashSet(existingList) // Convert the existing list to a HashSet to avoid duplicates.
                newSet.addAll(dates)
                // Sort the list and update the adapter
                val sortedList = newSet.toMutableList().apply { sort() }
                // A fresh ArrayList is handed over, so the adapter does not hold the local sorted
                // list.
                adapter?.submitList(ArrayList(sortedList))

                // Scroll to the bottom of the recycler view
                binding.recyclerview.apply {
                    post {
                        // Posted so the scroll runs after the RecyclerView has laid out the new
                        // items; it targets the last, latest day.
                        layoutManager?.smoothScrollToPosition(this, null, sortedList.size - 1)
                    }
                }
                // Update the visibility of controls
                updateSelectionControlsVisibility()
            }
        }
    }

    /**
     * Reuses header views inside the activity's shared toolbar rather than views of this fragment.
     */
    private fun setToolbar() {
        toolbar = activity?.findViewById(R.id.toolbar)
        toolbar?.apply {
            findViewById<View>(R.id.clChapterDetailsHeader)?.visible()
            findViewById<CustomTextView>(R.id.subjectName).apply {
                visible()
                text = getString(R.string.days_not_available)
            }

            findViewById<View>(R.id.backToChapterList).apply {
                visible()
                setOnClickListener {
                    // Asks to save unsaved changes when back arrow is clicked
                    goBack()
                }
            }

            findViewById<View>(R.id.deleteButton)?.setOnClickListener {
                // Removes the rows checked in the shared selection set.
                adapter?.deleteSelectedItems()
            }
        }
    }

    /**
     * "Yes" saves and then closes, and "No" closes without saving; both dismiss the dialog first.
     */
    private fun showSaveAlert() {
        val validContext = getValidContext(activity) ?: return
        validContext.showAlertDialog(
            getString(R.string.alert),
            getString(R.string.do_you_want_to_save_before_exiting),
            false,
            0,
            "Yes",
            "No",
            {
                it.dismiss()
                saveData()
                closeFragment()
            },
            {
                it.dismiss()
                closeFragment()
            }
        )
    }

    private fun saveData() {
        // sort() runs on the adapter's own list, so the displayed list is reordered as well.
        val dates = (binding.recyclerview.adapter as? SelectedOffDaysDisplayAdapter)
            ?.selectedOffDaysList
            ?.apply { sort() }

        dates?.let {
            val offDays = ArrayList<OffDays>()
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

            // Contiguous days are collapsed into ranges, and a range missing either end is
            // skipped. SimpleDateFormat formats in the device's default time zone.
            val ranges = StudyPlannerViewModel.getDateRangesFromList(it)

            for (range in ranges) {
                val startDate = range.first
                val endDate = range.second
                if (startDate != null && endDate != null) {
                    offDays.add(
                        OffDays(
                            sdf.format(startDate),
                            sdf.format(endDate)
                        )
                    )
                }
            }

            // An empty selection clears offDays to null rather than storing an empty list.
            viewModel.userPlan?.settings?.offDays =
                if (offDays.isNotEmpty()) offDays else null

        }
    }

    /**
     * After recreation, the list comes from the long array written in onSaveInstanceState.
     * Otherwise the plan's stored ranges are expanded into single days within the plan's start and
     * end.
     */
    private fun getData(savedInstanceState: Bundle?): Collection<Long> {
        return if (savedInstanceState != null) {
            savedInstanceState.getLongArray("selectedDates")?.toList() ?: ArrayList(0)
        } else {
            // Fetch data from user plan settings
            StudyPlannerViewModel
                .getOffDaysList(
                    viewModel.userPlan?.settings?.offDays,
                    viewModel.userPlan?.startDate,
                    viewModel.userPlan?.endDate
                )
                .sorted()
        }
    }

    /**
     * A null date string yields the current time. A string that doesn't match the pattern makes
     * SimpleDateFormat.parse throw ParseException instead of using the fallback.
     */
    private fun getDate(startDate: String?): Long {
        return startDate?.let {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
            format?.time ?: System.currentTimeMillis()
        } ?: System.currentTimeMillis()
    }

    /**
     * The adapter gets its own copy of the days and the view model's shared deletion set. Its
     * callback fires on selection changes, toggles the delete button and rechecks the controls'
     * visibility.
     */
    private fun setAdapter(savedInstanceState: Bundle?) {
        val dates = ArrayList<Long>().apply {
            addAll(getData(savedInstanceState))
        }

        adapter = SelectedOffDaysDisplayAdapter(
            dates,
            viewModel.selectedOffDaysToDelete,
            { isEnabled ->
                toolbar?.findViewById<View>(R.id.deleteButton)?.isEnabled = isEnabled
                // The adapter field is read only when the callback fires, by which time the
                // assignment below has completed.
                updateSelectionControlsVisibility()

                // Update select all checkbox state based on selected items
                binding.selectAllCheckbox.isChecked = adapter?.selectedOffDaysList != null &&
                        viewModel.selectedOffDaysToDelete.size == adapter?.selectedOffDaysList?.size
            }
        )

        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@MarkDaysNotAvailableFragment.adapter
        }

        // Initial setup of delete button state
        toolbar?.findViewById<View>(R.id.deleteButton)?.isEnabled =
            viewModel.selectedOffDaysToDelete.isNotEmpty()

        // Hide select all checkbox if no items are present
        updateSelectionControlsVisibility()

        // Setup select all checkbox click listener
        binding.selectAllCheckbox.setOnClickListener {
            // isChecked already reflects the new state after the click, so selectAll applies what
            // the user just set.
            adapter?.selectAll(binding.selectAllCheckbox.isChecked)
        }
    }

    /**
     * Steps one calendar day at a time, so across a daylight-saving change the time of day stays
     * the same instead of moving by an hour. For example, start Mar 1 10:00 and end Mar 3 10:00
     * give three days, while end Mar 3 09:00 gives only Mar 1 and Mar 2. The result is empty if
     * either bound is null or the start is after the end.
     */
    private fun getDaysInRange(dateRange: Pair<Long?, Long?>): HashSet<Long> {
        val dates = HashSet<Long>(0)
        val startDateMillis = dateRange.first
        val endDateMillis = dateRange.second
        if (startDateMillis != null && endDateMillis != null) {
            var currentDateMillis: Long = startDateMillis
            while (currentDateMillis <= endDateMillis) {
                dates.add(currentDateMillis)
                val calendar = Calendar.getInstance()
                calendar.time = Date(currentDateMillis)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                currentDateMillis = calendar.timeInMillis
            }
        }
        return dates
    }

    // Interface to handle when user tries to go back without saving
    override fun goBack() {
        // The containment check both ways ignores order and duplicates, so resorting alone does
        // not count as a change.
        val existingDates = StudyPlannerViewModel
            .getOffDaysList(
                viewModel.userPlan?.settings?.offDays,
                viewModel.userPlan?.startDate,
                viewModel.userPlan?.endDate
            )

        val adapterDates: ArrayList<Long> = (binding.recyclerview.adapter
                as? SelectedOffDaysDisplayAdapter)?.selectedOffDaysList ?: ArrayList()

        // Check if there are any unsaved changes
        if (existingDates.containsAll(adapterDates) && adapterDates.containsAll(existingDates)) {
            closeFragment()
        } else {
            showSaveAlert()
        }
    }

    /**
     * The shared selection is emptied so a later visit starts with nothing checked; navigation
     * happens only inside a SubscriptionActivity.
     */
    private fun closeFragment() {
        // Clear selected items and go back
        viewModel.selectedOffDaysToDelete.clear()
        (activity as? SubscriptionActivity)?.backOrClose()
    }

    // Update visibility of select all and delete controls
    private fun updateSelectionControlsVisibility() {
        // Counts as empty when the adapter is not yet set.
        val hasItems = adapter?.selectedOffDaysList?.isNotEmpty() ?: false
        binding.selectAllText.visibleOrGone(hasItems)
        binding.selectAllCheckbox.visibleOrGone(hasItems)

        toolbar?.findViewById<View>(R.id.deleteButton)?.apply {
            visibleOrGone(hasItems)
            // Dims the button to half opacity while disabled, since visibleOrGone leaves it shown
            // but unusable.
            alpha = if (isEnabled) 1f else 0.5f
        }
    }

    // Save data when fragment instance is destroyed (e.g., due to device rotation)
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val dates: ArrayList<Long> =
            (binding.recyclerview.adapter as? SelectedOffDaysDisplayAdapter)?.selectedOffDaysList
                ?: ArrayList()
        // Read back by getData when the view is recreated.
        outState.putLongArray("selectedDates", dates.toLongArray())
        selectedStartDate?.let { outState.putLong("selectedStartDate", it) }
    }

    // Remove a reference to this fragment when it is destroyed
    override fun onDestroy() {
        super.onDestroy()
        (activity as? SubscriptionActivity)?.let {
            // Cleared only if it still points here, so a handler registered later by another
            // screen is kept.
            if (it.goBackInterface == this@MarkDaysNotAvailableFragment) {
                it.goBackInterface = null
            }
        }
    }

    // To lock drawer from being able to open when this fragment is open
    override fun onResume() {
        super.onResume()
        // Posted, as in onViewCreated, so the lock is reapplied each time the fragment resumes.
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as? SubscriptionActivity)?.setDrawerUnlocked()
    }

}
