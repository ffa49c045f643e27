/*
 * Shows SmartPath statistics in a list, lets the user narrow it by a status type from a popup
 * menu, and opens a test-creation screen for a tapped row. onCreateView inflates the binding and
 * sets up the activity toolbar, with a filter button and an info tooltip. onViewCreated then
 * obtains the view model, fetches data only when none is loaded, builds the adapter and observes
 * errors. The chosen filter lives in the view model as a status type id, which doubles as the id
 * of each popup row, so the popup, applyFilters and the view model stay in step through that one
 * value.
 */
package com.garritec.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.garritec.R
import com.garritec.adapters.SmartPathStatsRecyclerAdapterKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.SmartPathFragmentBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin.DeviceType
import com.garritec.viewmodel.GetSmartPathStatsViewModelKotlin

/**
 * Implements View.OnClickListener so the toolbar filter button can take the fragment itself as
 * listener; onClick reacts only to views tagged FILTER_BY.
 */
class SmartPathFragmentKotlin : Fragment(), View.OnClickListener {

    private var qbankapplication: QbankApplication? = null
    /**
     * Obtained with ViewModelProviders.of(this), so it outlives configuration changes together
     * with its lists and filter id; it is assigned in initViewModels and must not be read earlier.
     */
    private lateinit var smartPathStatsViewModel: GetSmartPathStatsViewModelKotlin
    private lateinit var binding: SmartPathFragmentBinding

    // Adapter
    private lateinit var smartPathStatsRecyclerAdapter: SmartPathStatsRecyclerAdapterKotlin
    /**
     * Reassigned each time smartPathSortBy builds a popup; applyFilters searches it by view id to
     * clear the previous selection.
     */
    private lateinit var notesSortByLayout: LinearLayout
    /**
     * Kept so a second tap on the info button closes a showing tooltip instead of opening another.
     */
    private var tooltipView: ViewToolTip.TooltipView? = null
    /**
     * Inflated once and reused; showToolTip detaches it from its previous parent first, because a
     * view can have only one parent.
     */
    private var toolTipCustomView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null here means no view is created, so onViewCreated and everything it sets up
        // never run.
        qbankapplication = activity?.qBankApplicationContext() ?: return null
        binding = SmartPathFragmentBinding.inflate(inflater, container, false)
        // Works on the activity's toolbar, not on the binding.
        buildHeader()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        // Update Side Drawer NavigateTo Field
        if (qbankapplication?.selectedNavDrawerItem != "SmartPath") {
            // The safe cast leaves a missing or differently typed drawer fragment untouched.
            val drawerFragment = (getValidFragmentManager(this)?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)
            drawerFragment?.updateNavigator("SmartPath")
        }
        binding.smartPathHeaderTv?.apply {
            // For ids that isNewCPA accepts, the header shows the groups string instead of the
            // layout's default text.
            if (CommonUtilsKotlin.isNewCPA(requireActivity().getQBankId())) {
                text = this@SmartPathFragmentKotlin.context?.getString(R.string.groups)
            }
        }
        // Order matters: initViewModels assigns the lateinit view model that addObservers and the
        // item click handler read, and hands it to the binding.
        initViewModels()
        initializeAdapter()
        addObservers()
        binding.performanceHeaderLayout.setOnClickListener {
            // Flips the view model's expanded flag on each tap of the header.
            smartPathStatsViewModel.isPerformanceHeaderExpanded.set(!smartPathStatsViewModel.isPerformanceHeaderExpanded.get())
        }
    }

    override fun onClick(v: View) {
        if (v.tag == "FILTER_BY") {
            // Dims the screen before the popup opens; smartPathSortBy undims it when the popup is
            // dismissed.
            CommonUtils.dimLayout(activity)
            smartPathSortBy(v)
        }
    }

    private fun buildHeader() {
        activity?.apply {
            // All options are hidden first, so only the filter button and the info icon end up
            // visible.
            hideAllToolbarOptions(this)
            val toolBarView = findViewById<View>(R.id.toolbar)
            // Obtain a reference to our FilterBy menu item and unhide it
            toolBarView?.findViewById<View>(R.id.filterByBtn)?.let {
                it.visible()
                it.setOnClickListener(this@SmartPathFragmentKotlin)
            }
            // set information Icon and action bar title
            (this as? SubscriptionActivity)?.supportActionBar?.title = "SmartPath"
            toolBarView?.findViewById<View>(R.id.cpaScoreAnswerInfo)?.apply {
                visible()
                setOnClickListener { v ->
                    if (this@SmartPathFragmentKotlin.tooltipView != null && this@SmartPathFragmentKotlin.tooltipView!!.isShowing) this@SmartPathFragmentKotlin.tooltipView!!.close() else showToolTip(v)
                }
            }
        }
    }

    private fun initViewModels() {
        smartPathStatsViewModel = ViewModelProviders.of(this).get(GetSmartPathStatsViewModelKotlin::class.java)
        // The service is handed over only when the application has one.
        qbankapplication?.retrofitApiService?.let {
            smartPathStatsViewModel.initializeService(it)
        }
        // Fetches only while originalList is empty, so a recreated view reuses loaded data; an
        // empty result triggers a new fetch every time.
        if (smartPathStatsViewModel.originalList.isEmpty()) smartPathStatsViewModel.getSmartPathStats()
        binding.smartpathViewModel = smartPathStatsViewModel
    }

    private fun initializeAdapter() {
        // Starts with an empty list; the click lambda passes a position that onSmartPathItemClick
        // uses to index smartPathStatsList.
        smartPathStatsRecyclerAdapter = SmartPathStatsRecyclerAdapterKotlin(
            emptyList(),
            activity?.isTablet() == true,
            DeviceType.getDeviceTypeByScreenType(resources.getString(R.string.screen_type))
        ) { onSmartPathItemClick(it) }

        binding.smartpathRecyclerView.apply {
            adapter = smartPathStatsRecyclerAdapter
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The custom divider is applied only if the drawable resolves; otherwise the default
            // divider stays.
            ContextCompat.getDrawable(context, R.drawable.bottom_underline)?.also { itemDecoration.setDrawable(it) }
            addItemDecoration(itemDecoration)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun addObservers() {

        // Observer for Exception, which is shown in Dialog fragment.
        smartPathStatsViewModel.exception.observe(viewLifecycleOwner) { exception ->
            (getValidFragmentManager(this))?.let { fragmentManager ->
                if (!(fragmentManager.isCustomDialogAlreadyShowing()) && exception != null) {
                    val customDialogFragment = CustomDialogFragment()
                    if (!exception.isTechnicalError) {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
                        if (!exception.title.isNullOrEmpty()) customDialogFragment.setTitle(exception.title)
                        customDialogFragment.setMessage(exception.message)
                        customDialogFragment.setDisplayNegativeButton(false)
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true)
                    }
                    customDialogFragment.show(activity)
                }
            }
        }
    }

    /**
     * v is a popup row whose id was set to a statusTypeId, so filterBySelectedPosition holds a
     * status type id, not a list index.
     */
    private fun applyFilters(v: View) {
        // Put down a radio button on newly selected option
        v.findViewById<View>(R.id.listViewRadioButton).setBackgroundResource(R.drawable.radiobutton_selected)
        // Clear the radio button on the previously selected option
        if (smartPathStatsViewModel.filterBySelectedPosition >= 0) {
            notesSortByLayout.findViewById<View>(smartPathStatsViewModel.filterBySelectedPosition)?.takeIf { it -> it != v }
                ?.apply {
                    findViewById<View>(R.id.listViewRadioButton).setBackgroundResource(R.drawable.radiobutton_unselected)
                }
        }
        // save the id for future reference
        smartPathStatsViewModel.filterBySelectedPosition = v.id
        // Recomputes the list for the new id; the row's click listener then refreshes the whole
        // adapter.
        smartPathStatsViewModel.getSmartPathList()
    }

    fun onSmartPathItemClick(position: Int) {
        // Does nothing when the fragment is detached or the activity is finishing.
        activity?.takeIf { !requireActivity().isFinishing }?.apply {
            val transaction = supportFragmentManager
            // Check if an instance of CreateTestFragment already exists using the findFragmentByTag
            val createTestFragment =
                (transaction.findFragmentByTag("createTestForDivision") as? CreateTestFragment) ?: CreateTestFragment()
            // The position must match the order of smartPathStatsList, which the adapter's rows
            // are expected to follow.
            val cpaProgrammingInformation = smartPathStatsViewModel.smartPathStatsList[position]
            val bundle = Bundle().apply {
                putBoolean("createTestForDivision", true)
                putInt("superDivId", cpaProgrammingInformation.id)
                putString("superDivName", cpaProgrammingInformation.name)
            }
            createTestFragment.arguments = bundle
            // The replace is added to the back stack, so Back returns here.
            // commitAllowingStateLoss lets it run after state is saved, but then the transaction
            // can be lost on restore.
            transaction.also { it ->
                it.beginTransaction()
                    .addToBackStack(null)
                    .setCustomAnimations(
                        R.anim.slide_in_left,
                        android.R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_left
                    )
                    .replace(R.id.container_body, createTestFragment, "createTestForDivision")
                    .commitAllowingStateLoss()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun smartPathSortBy(v: View) {
        // Menu
        val menuLayout = View.inflate(activity, R.layout.notes_header_list, null)
        // Menu title
        menuLayout.findViewById<TextView>(R.id.notesSortByTextView).text = getString(R.string.smartpath_filter_by)
        // A new menu is inflated on every open, so rows from an earlier popup are never reused.
        notesSortByLayout = menuLayout.findViewById(R.id.notesSortByLayout)
        // Menu option layouts
        inflateSortByLayout()
        //width and drawable
        val width = if (activity?.isTablet() == true) {
            if (DeviceType.TABLET_10_INCH == DeviceType.getDeviceTypeByScreenType(resources.getString(R.string.screen_type)))
                CommonUtils.getScaledWidth(
                    0.37,
                    activity
                ) else CommonUtils.getScaledWidth(0.5, activity)
        } else {
            CommonUtils.getScaledWidth(0.7, activity)
        }

        // The last argument makes the popup focusable.
        val popupWindow = PopupWindow(menuLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(null)
        // Anchored below the filter button, offset by 26 pixels on both axes.
        popupWindow.showAsDropDown(v, 26, 26)
        // Pairs with dimLayout in onClick, so every dismissal restores the screen.
        popupWindow.setOnDismissListener { CommonUtils.undimLayout(activity) }

    }

    private fun inflateSortByLayout() {
        // Add a new layout_view for each sort by option to the layout
        for (cpaStatusTypes in QbankEnums.CpaStatusTypes.entries) {
            val listView = View.inflate(activity, R.layout.list_view, null)
            // The row id equals the status type id, which lets applyFilters find the previous row
            // with findViewById.
            listView.id = cpaStatusTypes.statusTypeId
            listView.tag = "smartpath_filter_by"
            (listView.findViewById<View>(R.id.label) as TextView).text = cpaStatusTypes.statusTypeDesc
            (listView.findViewById<View>(R.id.image) as ImageView).setImageResource(
                CommonViewUtils.getCpaStatusTypeImg(cpaStatusTypes.statusTypeId)
            )
            // Put down a radio button on the currently selected option
            val cpaCheck = listView.findViewById<View>(R.id.listViewRadioButton)
            cpaCheck.visibleOrGone(true)
            listView.findViewById<View>(R.id.image).visible()
            // Preselects the row whose id matches the stored filter; all other rows start
            // unselected.
            if (cpaStatusTypes.statusTypeId == smartPathStatsViewModel.filterBySelectedPosition) cpaCheck.setBackgroundResource(
                R.drawable.radiobutton_selected
            ) else cpaCheck.setBackgroundResource(R.drawable.radiobutton_unselected)
            listView.setOnClickListener { v ->
                applyFilters(v)
                // Refreshes every row after the view model has recomputed its list.
                smartPathStatsRecyclerAdapter.notifyDataSetChanged()
            }
            notesSortByLayout.addView(listView)
        }
    }

    private fun showToolTip(v: View) {
        // Shadow size is 20 on tablets and 30 on phones.
        val density = if (activity?.isTablet() == true) 20 else 30
        if (toolTipCustomView == null) {
            toolTipCustomView = View.inflate(activity, R.layout.cpa_score_answer_info_tooltip_layout, null)
        } else {
            (toolTipCustomView!!.parent as? ViewGroup)?.removeView(toolTipCustomView)
        }
        // Shows the tooltip below the info button with a 500 ms fade. It stays until clicked,
        // because auto-hide is off.
        tooltipView = ViewToolTip.on(v)
            .position(ViewToolTip.Position.BOTTOM)
            .customView(toolTipCustomView)
            .color(Color.WHITE)
            .corner(15)
            .shadowDetails(density, density)
            .withShadow(true)
            .clickToHide(true)
            .autoHide(false, 0L)
            .animation(ViewToolTip.FadeTooltipAnimation(500L))
            .show()
    }

    companion object {
        /**
         * Passed to ParentActivity.setCurrentFragment in onViewCreated.
         */
        const val TAG: String = "SmartPathFragment"
    }
}
