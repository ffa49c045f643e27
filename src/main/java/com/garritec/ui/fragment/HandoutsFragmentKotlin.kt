package com.garritec.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.garritec.databinding.HandoutsFragmentBinding
import com.garritec.extensions.backOrLogout
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity

/**
 * Shows a handout (or an outline, simple sheet, glossary) from its URL, given in the argument
 * "handoutUrl". Opened from the drawer ("isLaunchedFromNavigationDrawer"), the outlines dashboard,
 * the LSE lecture dashboard, or inside the Themis lecture detail ("hasParentFragment").
 */
class HandoutsFragmentKotlin : Fragment(), GoBackInterface {

    private lateinit var binding: HandoutsFragmentBinding
    private var isLaunchedFromNavigationDrawer = false
    private var hasParentFragment = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HandoutsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLaunchedFromNavigationDrawer = arguments?.getBoolean("isLaunchedFromNavigationDrawer", false) ?: false
        hasParentFragment = arguments?.getBoolean("hasParentFragment", false) ?: false
        // Inside another screen the host keeps its toolbar and its own back handling.
        if (!hasParentFragment) {
            activity?.hideAllToolbarOptions()
            (activity as? ParentActivity)?.let {
                it.currentFragment = TAG
                it.goBackInterface = this
                // The toolbar names the side-menu entry that opened the document.
                it.supportActionBar?.title = it.qBankApplicationContext()?.selectedNavDrawerItem
            }
        }
        binding.webView.apply {
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.baseProgressBar.visible()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.baseProgressBar.gone()
                }
            }
            if (savedInstanceState == null || restoreState(savedInstanceState) == null) {
                arguments?.getString("handoutUrl")?.takeIf { it.isNotBlank() }?.let { loadUrl(it) }
                    ?: binding.baseProgressBar.gone()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::binding.isInitialized) binding.webView.saveState(outState)
    }

    /**
     * From the drawer back asks to log out, as on the other top-level screens; otherwise it returns
     * to the screen that opened the handout.
     */
    override fun goBack() {
        activity?.backOrLogout(isLaunchedFromNavigationDrawer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ParentActivity)?.let {
            if (it.goBackInterface == this) it.goBackInterface = null
        }
    }

    companion object {
        const val TAG = "HandoutsFragment"
    }
}
