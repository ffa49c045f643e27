/*
 * Shows release-note items as tiles in a RecyclerView, filtered by the installed app version.
 * onViewCreated picks the path: with the "isWhatsNewAutoLaunch" argument it builds the list
 * straight from the application-held whatsNewItemList; otherwise it either starts a fetch through
 * the activity-scoped view model or, after a finished fetch, reuses the stored list. A successful
 * fetch copies the view model's list onto the application object before setAdapter filters it.
 * isFetchWhatsNew goes through the saved-state bundle so a recreated fragment skips a fetch that
 * already completed.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.adapters.TileAdapter
import com.garritec.config.QbankApplication
import com.garritec.databinding.WhatsNewFragmentBinding
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.updateToolbarTitle
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.viewmodel.SubscriptionViewModel

class WhatsNewFragment : Fragment() {

    private lateinit var binding: WhatsNewFragmentBinding
    private lateinit var subscriptionViewModel: SubscriptionViewModel
    private var qBankApplication: QbankApplication? = null
    /**
     * Starts true and turns false only when a fetch result arrives; restored from the saved-state
     * bundle in onViewCreated.
     */
    private var isFetchWhatsNew = true

    companion object {
        const val TAG: String = "What's New"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity or application context, no view is created, so onViewCreated and the
        // binding setup never run.
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        binding = WhatsNewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideAllToolbarOptions()
        activity?.updateToolbarTitle("What's New")
        savedInstanceState?.let {
            isFetchWhatsNew = savedInstanceState.getBoolean("isFetchWhatsNew", true)
        }
        // Scoping to the activity under the key "WHATS_NEW" keeps the same view model across
        // fragment recreation within that activity.
        subscriptionViewModel = ViewModelProviders.of(requireActivity()).get("WHATS_NEW", SubscriptionViewModel::class.java)
        subscriptionViewModel.initializeApiService(qBankApplication?.apiService)
        if(arguments?.getBoolean("isWhatsNewAutoLaunch") == true){
            setAdapter(true)
        }else{
            if (isFetchWhatsNew) {
                // Observers use viewLifecycleOwner, so they stop delivering once this fragment's
                // view is destroyed.
                subscriptionViewModel.whatsNewSingleLiveEvent.observe(
                    viewLifecycleOwner,
                    Observer {
                        binding.isLoading?.set(false)
                        // Storing the list on the application lets setAdapter read it, and lets
                        // later recreations skip the fetch.
                        qBankApplication?.whatsNewItemList = subscriptionViewModel.whatsNewItemsList
                        isFetchWhatsNew = false
                        setAdapter(false)
                    })
                subscriptionViewModel.exceptionEvent.observe(viewLifecycleOwner, Observer {
                    binding.isLoading?.set(false)
                    activity?.showExceptionAlertDialog(it)
                })
                // isLoading is set before getWhatsNew, and the callbacks above reach it through a
                // null-safe call.
                binding.isLoading = ObservableBoolean(true)
                // device type: 2 for tablets, 1 otherwise
                subscriptionViewModel.getWhatsNew(
                    CommonUtils.getTopLevelProduct(requireActivity()),
                    qBankApplication?.subscription, resources,
                    qBankApplication?.subscription?.getqBankId(),
                    if (qBankApplication?.isTablet() == true) 2 else 1, true)
            }else setAdapter(false)
        }

    }


    private fun setAdapter(isAutoLaunch: Boolean) {
        val whatsNewItems = qBankApplication?.whatsNewItemList?.let { whatsNewItemsData ->
            try {
                // Falls back to an empty version name when package info or the activity is
                // missing.
                val versionName = activity?.packageManager?.getPackageInfo(activity?.packageName ?: "", 0)?.versionName ?: ""
                if (isAutoLaunch){
                    // remember that What's New was shown for this version and qbank
                    activity?.getSharedPreferences("WHATS_NEW", Activity.MODE_PRIVATE)?.edit()?.putBoolean("$versionName${"_"}${qBankApplication?.subscription?.getqBankId()}",true)?.apply()
                    // Only items whose releaseVersion equals the installed version, ignoring case,
                    // are kept.
                    whatsNewItemsData.filter { it.releaseVersion.equals(versionName, ignoreCase = true) }
                }else {
                    // compareVersions on the installed version and each item's releaseVersion
                    // decides which items are kept.
                    whatsNewItemsData.filter { CommonUtilsKotlin.compareVersions(versionName, it.releaseVersion) }
                }
            } catch (e: Exception) {
                // Any exception while reading package info or filtering leaves the screen with an
                // empty list.
                emptyList()
            }
        } ?: emptyList()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The tablet flag is passed to the adapter and defaults to false without an activity.
        binding.recyclerView.adapter = TileAdapter(whatsNewItems, activity?.isTablet() ?: false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isFetchWhatsNew", isFetchWhatsNew)
    }
}
