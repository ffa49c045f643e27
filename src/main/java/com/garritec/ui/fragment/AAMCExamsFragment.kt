/*
 * Shows the user's exam assessments in a list where each row can be marked finished, given scores
 * through a popup, or opened in the browser. The fragment binds its view, gets an activity-scoped
 * AAMCAssessmentViewModel, hands it the retrofit service and subscribes to its events before
 * asking for data. The adapter is built only when the list-fetched event fires, and later events
 * refresh single rows by position. Row clicks flow back through the callbacks passed to the
 * adapter, which change the AssessmentInfo and then hand it to the view model.
 */
package com.garritec.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.AAMCListAdapter
import com.garritec.bean.AssessmentInfo
import com.garritec.bean.AssessmentInfoReq
import com.garritec.bean.AssessmentScore
import com.garritec.config.QbankApplication
import com.garritec.databinding.AamcFragmentBinding
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.viewmodel.AAMCAssessmentViewModel

class AAMCExamsFragment : Fragment() {
    companion object { const val TAG = "AAMCExamsFragment" }

    private lateinit var binding: AamcFragmentBinding
    private var qBankApplication: QbankApplication? = null
    private lateinit var viewModel : AAMCAssessmentViewModel
    private lateinit var aamcListAdapter: AAMCListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null with no view when there is no activity or the application lookup yields
        // null; binding is only initialised on the non-null path.
        return activity?.let { qBankApplicationContext(it) }?.let {
            qBankApplication = it
            binding = AamcFragmentBinding.inflate(layoutInflater, container, false)
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            hideAllToolbarOptions(this)
            updateCurrentFragmentTag(this, TAG)
            updateToolbarTitle(this, getString(R.string.aamc_exam_with_superscript))
        }

        // The view model is keyed to the activity, so its list outlives this fragment's view.
        viewModel = AAMCAssessmentViewModel::class.getViewModelByClassKey(requireActivity())
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }
        binding.isLoading = viewModel.isLoading
        // Observers are registered before the fetch so the list-fetched event is not missed.
        setUpObservers()

        // A list left from an earlier view is reused: re-firing the event rebuilds the adapter
        // without another fetch.
        if (viewModel.assessmentScoreList.isEmpty()) {
            viewModel.getSyllabusAssessmentList()
        } else viewModel.onAssessmentListFetched.call()
    }

    private fun setUpObservers() {
        viewModel.onAssessmentListFetched.observe(viewLifecycleOwner) { setupRecyclerView() }
        viewModel.assessmentScoreSubmitted.observe(viewLifecycleOwner) {
            // The event value is the adapter position of the row whose score was saved.
            aamcListAdapter.notifyItemChanged(it!!)
        }
        viewModel.exception.observe(viewLifecycleOwner){
            getValidContext(activity)?.let { mCtx -> mCtx.showExceptionAlertDialog(it) }
        }
        viewModel.onMarkAsFinishedEvent.observe(viewLifecycleOwner) {
            aamcListAdapter.notifyItemChanged(it!!)
        }
    }


    private fun setupRecyclerView() {
        binding.examsRecyclerview.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            aamcListAdapter = AAMCListAdapter(
                viewModel.assessmentScoreList,
                ::onMarkAsCompleted,
                ::onAddScoreClick,
                ::onGoToAAMCClick, isTablet(requireContext())
            )
            adapter = aamcListAdapter
        }
    }

    /**
     * Flips the flag on the shared object first, so the view model receives the new state, e.g.
     * false becomes true.
     */
    private fun onMarkAsCompleted(assessmentInfo: AssessmentInfo, position: Int) {
        assessmentInfo.isFinished = !(assessmentInfo.isFinished)
        viewModel.syllabusMarkAsCompleted(assessmentInfo, assessmentInfo.isFinished, position)
    }

    private fun onAddScoreClick(assessmentInfo: AssessmentInfo, position: Int) {
        // Copy of the scores so that cancelling the popup restores them
        val listOfScores: List<AssessmentScore>? =  assessmentInfo.scores?.map { it.copy() }
        val score = assessmentInfo.scores
        requireActivity().showCustomPopupWindow(CustomPopupWindowFragment.AAMC_SCORE, bundleOf("score" to score)) { v, it ->
            when(v.tag.toString()) {
                "CANCEL" -> { assessmentInfo.scores = listOfScores?.map{ it.copy() }; it.dismiss() }
                // Saves only once every score is filled in
                "SAVE" -> if(assessmentInfo.scores?.count {it.isFilled } == listOfScores?.count()) { saveScores(assessmentInfo, position); it.dismiss() }
            }
        }
    }

    private fun onGoToAAMCClick() {
        // A stored true flag skips the confirmation popup and opens the browser directly; a
        // missing activity counts as unchecked.
        if(activity?.getPreferences(Context.MODE_PRIVATE)?.getBoolean("DO_NOT_SHOW_CHECKED", false) == true) redirectUWorldSignInURL()
        else {
            requireActivity().showCustomPopupWindow(CustomPopupWindowFragment.GO_TO_AAMC) { v, it ->
                when(v.tag.toString()) {
                    "CANCEL" -> it.dismiss()
                    "CONTINUE" -> { redirectUWorldSignInURL(); it.dismiss() }
                }
            }
        }
    }

    private fun redirectUWorldSignInURL() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.aamc.org/user/login")))
    }

    private fun saveScores(assessmentInfo: AssessmentInfo, position: Int){
        // Only the syllabus id and the current scores are sent, with the position so the result
        // can refresh that row.
        viewModel.saveAssessmentInfo(
            AssessmentInfoReq(assessmentInfo.syllabusId, assessmentInfo.scores),
            position
        )
    }
}
