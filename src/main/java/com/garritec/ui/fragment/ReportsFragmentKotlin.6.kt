package com.garritec.ui.fragment

import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garritec.R
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.extensions.isTablet
import com.garritec.extensions.visibleOrGone
import com.garritec.util.QbankEnums
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportsFragmentKotlin : Fragment(R.layout.reports_fragment), View.OnClickListener {

    private lateinit var binding: ReportsFragmentBinding
    private lateinit var pw: PopupWindow
    private lateinit var filterPopupParent: View
    private lateinit var filterPopupView: View

    private val fixedViewList: MutableList<View> = arrayListOf()
    private val scrollableViewList: MutableList<View> = arrayListOf()

    /**
     * The subject/section view switch is shown only when all of these hold: not a sim, not the
     * MPRE qbank, cumulative results non-empty, the selected section has at least one topic, and
     * the Systems division tab is active. A null selected section or a missing map entry counts as
     * false.
     */
    private fun showSubjectViewFilterSelection() {
        val shouldDisplaySwitchButton =
            !reportsViewModel.isSim() && reportsViewModel.getQBankId() != QbankEnums.QBANK_ID.MPRE.qbankId
                    && reportsViewModel.getCumPerformanceResultMap().isNotEmpty() && reportsViewModel
                .getCumPerformanceResultMap()[reportsViewModel.getSelectedSection().get()?.sectionId]?.topicsList?.isNotEmpty() == true
                    && reportsViewModel.getSelectedDivisionCategoryTab() == QbankEnums.DivisionTypeEnums.SYSTEMS.divisionTypeId


        if (shouldDisplaySwitchButton) {
            filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility = View.VISIBLE

            // Wiley products relabel the switch to the section-view string. Other products keep
            // the layout's text.
            if (reportsViewModel.isWileyProduct()) {
                filterPopupView.findViewById<TextView>(R.id.subjectViewTextView).setText(
                    resources.getString(R.string.section_view)
                )
            }

            // The switch reflects the unsaved selection, not the applied one.
            filterPopupView.findViewById<SwitchCompat>(R.id.subjectSwitchButton).isChecked =
                reportsViewModel.isSubjectViewOnUnsaved()
        } else {
            filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility = View.GONE
        }


    }

    /**
     * The filter-open flag is cleared before the animation starts. On phones, onAnimationEnd reads
     * that flag, so the parent is hidden only if nothing reopened the filter during the
     * slide-down.
     */
    private fun closeFilterView() {
        reportsViewModel.setFilterViewOpened(false)
        if (!requireContext().isTablet()) {
            val slideDownAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slidedown)
            val duration = slideDownAnimation.duration
            slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    filterPopupParent.visibleOrGone(reportsViewModel.isFilterViewOpened())
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            filterPopupView.startAnimation(slideDownAnimation)
        } else {
            // On tablets the filter is shown in the PopupWindow, and it is dismissed only if it is
            // showing.
            if (pw.isShowing) {
                pw.dismiss()
            }
        }
    }

    private fun removeTableLayoutViews() {
        binding.performanceReportsScrollviewInclude.fixedColumnHeader.removeAllViews()
        binding.performanceReportsScrollviewInclude.fixedColumn.removeAllViews()
        binding.performanceReportsScrollviewInclude.tableHeader.removeAllViews()
        binding.performanceReportsScrollviewInclude.scrollablePart.removeAllViews()
    }

    private fun displayGridLayout() {
        try {
            reportsViewModel.isLoading().set(true)
            // The launch runs on the main dispatcher of the view lifecycle scope.
            // generateGridLayout runs on Dispatchers.Default, and the views are attached only
            // after it returns. If the view is destroyed first, the coroutine is cancelled and the
            // loading flag stays true.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    generateGridLayout()
                }
                bindFixedAndScrollableViews()
                reportsViewModel.isLoading().set(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears all four table containers before re-adding, so repeated calls do not stack duplicate
     * headers or rows. An empty fixedViewList or scrollableViewList leaves only the headers.
     */
    private fun bindFixedAndScrollableViews() {
        try {
            // Returns early once the fragment is detached. displayHeaders calls requireContext,
            // which would throw without a context.
            if (context == null) return
            removeTableLayoutViews()
            displayHeaders()
            fixedViewList.forEach {
                binding.performanceReportsScrollviewInclude.fixedColumn.addView(it)
            }
            scrollableViewList.forEach {
                binding.performanceReportsScrollviewInclude.scrollablePart.addView(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayHeaders() {
        binding.performanceReportsScrollviewInclude.fixedColumnHeader.addView(
            getSubListHeaderView(
                reportsViewModel.getPerformanceReportHeaderMap(), true
            )
        )
        binding.performanceReportsScrollviewInclude.tableHeader.addView(
            getSubListHeaderView(
                reportsViewModel.getPerformanceReportHeaderMap(), false
            )
        )
        val constraintSet = ConstraintSet()
        val constraintLayout =
            binding.performanceReportsScrollviewInclude.performanceReportsScrollview
        // Percent widths are applied only on NGN tablets. Tables with fewer than 4 header columns
        // use the less-columns dimen. floatValueA and floatValueB read the same resource, so the
        // fixed and scrollable widths always match.
        if (reportsViewModel.isNgn() && requireContext().isTablet()) {
            constraintSet.clone(constraintLayout)
            val floatValueA = TypedValue()
            resources.getValue(
                if (reportsViewModel.getPerformanceReportHeaderMap().size < 4) {
                    R.dimen.performance_scrollview_fixed_column_less_columns_dimen
                } else {
                    R.dimen.performance_scrollview_fixed_column_dimen_float
                },
                floatValueA,
                true
            )
            val leftValue = floatValueA.float
            val floatValueB = TypedValue()
            resources.getValue(
                if (reportsViewModel.getPerformanceReportHeaderMap().size < 4) {
                    R.dimen.performance_scrollview_fixed_column_less_columns_dimen
                } else {
                    R.dimen.performance_scrollview_fixed_column_dimen_float
                },
                floatValueB,
                true
            )
            val constrainValue = floatValueB.float
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.id, leftValue
            )
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.horizontalScrollViewB.id, constrainValue
            )
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.scrollViewC.id, leftValue
            )
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.scrollViewD.id, constrainValue
            )
            // applyTo replaces the layout's constraints with the cloned set, so the clone above
            // must come first or every other constraint would be lost.
            constraintSet.applyTo(constraintLayout)
        }
        // Keep the fixed column and the scrollable part in step, and lift the fixed column while scrolled sideways
        binding.performanceReportsScrollviewInclude.scrollViewC.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.scrollViewD.scrollTo(0, scrollY)
        }
        binding.performanceReportsScrollviewInclude.scrollViewD.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.scrollViewC.scrollTo(0, scrollY)
        }
        binding.performanceReportsScrollviewInclude.horizontalScrollViewD.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.horizontalScrollViewB.scrollTo(scrollX, 0)
            // max is how far horizontalScrollViewD can scroll: content width minus viewport width,
            // e.g. 1200 - 800 = 400. Elevation drops to zero at scrollX 0 or past max, so the
            // fixed column only casts a shadow while table content sits under it.
            val max = binding.performanceReportsScrollviewInclude.horizontalScrollViewD.getChildAt(0).measuredWidth - view.measuredWidth;
            if (binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX == 0 || binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX > max) {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 0f
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 0f
            } else {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 8f
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 16f
            }
        }
        // Mirrors the horizontalScrollViewD listener. max is still taken from
        // horizontalScrollViewD's child but subtracts this view's width, and the test reads
        // horizontalScrollViewD.scrollX, which was just set to this scrollX.
        binding.performanceReportsScrollviewInclude.horizontalScrollViewB.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollTo(scrollX, 0)
            val max = binding.performanceReportsScrollviewInclude.horizontalScrollViewD.getChildAt(0).measuredWidth - view.measuredWidth;
            if (binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX == 0 || binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX > max) {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 0F
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 0F
            } else {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 8F
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 16F

            }
        }
    }

}
