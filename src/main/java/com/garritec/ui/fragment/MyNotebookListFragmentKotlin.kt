package com.garritec.ui.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.garritec.adapters.LinkNotebooksRecyclerAdapterKotlin
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.FragmentNotebookListBinding
import com.garritec.databinding.LinkSubscriptionsPopupBinding
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.listeners.GoBackInterface
import com.garritec.listeners.ItemNotebookMoveHelperKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.LinkNotebookViewModelKotlin
import com.garritec.viewmodel.MyNotebookListViewModelKotlin

/**
 * Fragment that hosts the notebook list and its linked subscriptions.
 */
class MyNotebookListFragmentKotlin : Fragment(), GoBackInterface, View.OnTouchListener {

    internal var qBankApplication: QbankApplication? = null
    internal lateinit var notebookListViewModel: MyNotebookListViewModelKotlin
    private lateinit var linkNotebookViewModel: LinkNotebookViewModelKotlin
    private lateinit var binding: FragmentNotebookListBinding
    private var treeViewAdapter: TreeViewAdapterKotlin? = null
    private var tooltipView: ViewToolTip.TooltipView? = null
    private var recyclerView: RecyclerView? = null
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    private var itemNotebookMoveHelper: ItemNotebookMoveHelperKotlin? = null
    private var linkSubscriptionsPopupBinding: LinkSubscriptionsPopupBinding? = null
    private var topLevelProduct: QbankEnums.TopLevelProduct? = null
    private var toolTipCustomView: View? = null
    private var undoNoteSnackbar: Snackbar? = null
    private var _delta1: Int = 0
    private var _delta2: Int = 0
    private var _delta3: Int = 0
    private var linkSubscriptionBottomSheetDialog: BottomSheetDialog? = null
    private var linkNotebooksRecyclerAdapter: LinkNotebooksRecyclerAdapterKotlin? = null

    /**
    Inflates the notebook list layout; returns null when the application context is unavailable.
     **/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without the application context the fragment has no view, and the binding stays
        // uninitialised.
        val application = activity?.qBankApplicationContext() ?: return null
        qBankApplication = application
        binding = FragmentNotebookListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
    This method is called immediately after onCreateView() has returned. This method initializes all bind Variables.
     **/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            activity.hideAllToolbarOptions()
            topLevelProduct = activity.getTopLevelProduct()
            notebookListViewModel =
                ViewModelProviders.of(activity).get(MyNotebookListViewModelKotlin::class.java)
            linkNotebookViewModel =
                    ViewModelProviders.of(activity).get(LinkNotebookViewModelKotlin::class.java)
        }
        // Local copies let the lambdas below capture stable values; if activity was null above,
        // these lateinit reads throw, since the view models are only assigned inside that block.
        val notebookListViewModel = notebookListViewModel
        val linkNotebookViewModel = linkNotebookViewModel
        //passing apiService to viewModel
        qBankApplication?.retrofitApiService?.let { apiService ->
            linkNotebookViewModel.initializeApiService(apiService)
            notebookListViewModel.initializeApiService(apiService)
        }
        binding.viewmodel = notebookListViewModel
        notebookListViewModel.isTablet = requireContext().isTablet
        notebookListViewModel.showDeletedNotesEnabled = preferences.getBoolean("is_show_delete_notes", false)
        // Pending HTML switches the list into a mode where a location for that content is chosen.
        if (!notebookListViewModel.htmlToAdd.isNullOrBlank()) {
            notebookListViewModel.addContentHereMode = true
        }
        if (notebookListViewModel.showAddContentSnackbar) {
            makeAddContentSnackBar().show()
            // The flag is cleared after showing so the snackbar appears once, not on every view
            // recreation.
            notebookListViewModel.showAddContentSnackbar = false
        }
        // Header, observers and views are set up before the first-load branch so that the
        // responses it triggers find bound views.
        buildHeader()
        initializeObservers()
        initializeViews()
        // On the first load, data comes from the network; afterwards the view model already holds
        // the tree, so it is only redrawn from the kept state.
        if (notebookListViewModel.isFirstTimeLoad) {
            // With no subscription, neither request is made and networkUnavailable is not called
            // either.
            qBankApplication?.subscription?.let { subscription ->
                if (qBankApplication.isNetworkAvailable) {
                    val subscriptionId = subscription.subscriptionId
                    linkNotebookViewModel.getSubscriptionLinks(
                        subscriptionId,
                        requireActivity().getTopLevelProduct().topLevelProductId
                    )
                } else {
                    notebookListViewModel.networkUnavailable()
                }
            }
            // The observer is registered only on first load and is bound to the fragment's
            // lifecycle, not the view's, so it outlives view recreation; the notebook list request
            // runs only after links arrive.
            linkNotebookViewModel.getSubscriptionLinksSuccessfulEvent.observe(this, {
                qBankApplication?.subscription?.let { subscription ->
                    // Fall back to the current subscription when no links were returned
                    if (linkNotebookViewModel.subscriptionLinks.isEmpty()) {
                        // A link carrying only the current subscription id keeps the notebook
                        // request non-empty, so the current subscription's notebooks still load
                        // when the server returns no links.
                        val subscriptionLink = SubscriptionLinkKotlin()
                        subscriptionLink.linkedSubscriptionId = subscription.subscriptionId
                        linkNotebookViewModel.subscriptionLinks.add(subscriptionLink)
                    }
                    // Connectivity is checked again because it may have changed between the links
                    // request and its response.
                    if (qBankApplication.isNetworkAvailable) {
                        notebookListViewModel.getNotebookListAPICall(
                            subscription,
                            linkNotebookViewModel.subscriptionLinks,
                            false
                        )
                    } else {
                        notebookListViewModel.networkUnavailable()
                    }
                }
            })
            // A notebook saved before the fragment loaded is kept so the list can return to it
            // once data arrives.
            if (notebookListViewModel.savedNotebook != null) {
                notebookListViewModel.retainNotebookMode = true
            }
        } else {
            displayToolBarIcons()
            // An entire notebook that is empty sets the empty-state flag again, because the
            // observable may have been recreated with the view.
            if (notebookListViewModel.isEntireNotebookEmpty) {
                notebookListViewModel.isNotebookEmpty.set(true)
            }
            displayTreeView()
            initializeLinkSubscription()
        }
    }

    companion object {
        const val TAG = "My Notebook"
    }
}
