/*
 * Shows news and promotions as HTML in a web view. onCreateView inflates the binding, titles the
 * action bar when hosted by SubscriptionActivity and hides the toolbar options. onViewCreated then
 * gets the view model, hands it the Retrofit service, binds it and registers observers before
 * starting the fetch. The news event stores the result on the application object and renders it
 * into the web view. The exception event shows a dialog.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.garritec.config.QbankApplication
import com.garritec.databinding.NewsUpdatesBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CustomException
import com.garritec.util.NewsAndPromotionUtilKotlin
import com.garritec.viewmodel.NewsUpdatesFragmentViewModelKotlin

class NewsUpdatesFragmentKotlin : Fragment() {
    private lateinit var newsUpdatesFragmentViewModel: NewsUpdatesFragmentViewModelKotlin
    private lateinit var newsUpdatesBinding: NewsUpdatesBinding
    /**
     * Set in onCreateView; stays null if the application context is not a QbankApplication.
     */
    private var qbankApplication: QbankApplication? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when there is no activity or the application is of another type, and the
        // framework then does not call onViewCreated.
        qbankApplication = (activity?.applicationContext as? QbankApplication) ?: return null
        newsUpdatesBinding = NewsUpdatesBinding.inflate(inflater, container, false)
        if (activity is SubscriptionActivity) {
            (activity as SubscriptionActivity).supportActionBar?.setTitle("News & Updates")
        }
        activity?.hideAllToolbarOptions()
        return newsUpdatesBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       newsUpdatesFragmentViewModel = ViewModelProviders.of(this).get(NewsUpdatesFragmentViewModelKotlin::class.java)
        // If the application returns no Retrofit service, the view model is left without one.
        qbankApplication?.getRetrofitApiService()?.let { retrofitApiService ->
            newsUpdatesFragmentViewModel.initializeService(retrofitApiService)
        }
        newsUpdatesBinding.setViewmodel(newsUpdatesFragmentViewModel)
        // Observers are registered before the request below, so the result and error events have
        // listeners when they arrive.
        initializeObservers()
        val topLevelProductBean = CommonUtils.getTopLevelProduct(activity)
        if (context.isNetworkAvailable()) {
            // Sends 0 as the product id when there is no top-level product.
            newsUpdatesFragmentViewModel.getNewsAndPromotions(topLevelProductBean?.topLevelProductId ?: 0)
        } else {
            newsUpdatesFragmentViewModel.networkUnavailable()
        }
    }

    private fun initializeObservers() {
        newsUpdatesFragmentViewModel.newsAndPromotionSingleLiveEvent.observe(viewLifecycleOwner, ObserverFunctionAdapter { aVoid: Void? ->
            if (qbankApplication != null) {
                // The news is stored on the application and read back from there below, so the
                // page is built from the application's copy.
                qbankApplication?.setNewsAndPromotion(newsUpdatesFragmentViewModel.newsAndPromotion)
            }
            // Zoom controls are turned off, and overview mode with a wide viewport makes the page
            // fit the screen width.
            val settings = newsUpdatesBinding.newsWebView.getSettings()
            settings.setBuiltInZoomControls(false)
            settings.setLoadWithOverviewMode(true)
            settings.setUseWideViewPort(true)
            // A null base URL is passed, so only the HTML string itself is loaded.
            newsUpdatesBinding.newsWebView.loadDataWithBaseURL(null, NewsAndPromotionUtilKotlin.getNewsPromotionsHtml(activity?.isTablet(), qbankApplication?.getNewsAndPromotion(), null), "text/html", "UTF-8", null)
        })
        newsUpdatesFragmentViewModel.exceptionEvent.observe(viewLifecycleOwner, ObserverFunctionAdapter { customException: CustomException? ->
            val fragmentManager = this@NewsUpdatesFragmentKotlin.getValidFragmentManager()
            // Shows nothing when there is no usable fragment manager, a custom dialog is already
            // up (so dialogs don't stack), or the event has no exception.
            if (fragmentManager == null || fragmentManager.isCustomDialogAlreadyShowing() || customException == null) {
                return@ObserverFunctionAdapter
            }
            val customDialogFragment = CustomDialogFragment()
            // Non-technical errors show the exception's own title and message, each only if
            // present, with a single OK button. Technical errors use the dialog's technical-error
            // mode instead.
            if (!customException.isTechnicalError) {
                customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
                if (customException.title.isNotEmpty()) {
                    customDialogFragment.setTitle(customException.title)
                }
                if (!customException.message.isNullOrEmpty()) {
                    customDialogFragment.setMessage(customException.message)
                }
                customDialogFragment.setDisplayNegativeButton(false)
            } else {
                customDialogFragment.setShowTechnicalErrorDialog(true)
            }
            customDialogFragment.show(activity)
        })
    }
}
