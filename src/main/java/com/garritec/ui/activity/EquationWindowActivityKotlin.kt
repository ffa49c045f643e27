/*
 * Shows a popup with two tabs of subject-specific equation images, chosen by the active
 * subscription's qbank id. onCreate sets the theme from a stored color mode, sizes the popup,
 * fills the header text and the two image tags, then builds the tabs. Each tab selection renders
 * that page's image tag into the WebView as a small HTML page. The selected tab index is kept
 * across recreation through the saved-instance bundle. Back finishes the popup with an OK result.
 */
package com.garritec.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.garritec.R
import com.garritec.databinding.EquationPopupBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.QbankId

class EquationWindowActivityKotlin : PopupWindowActivity() {

    /**
     * Nullable because it is only assigned in onCreate; every later access goes through safe
     * calls.
     */
    private var binding: EquationPopupBinding? = null

    /**
     * Holds the img tag for each page. Both stay empty when the qbank id matches no subject, so
     * the WebView then shows an empty body.
     */
    private var equationP1Url: String = ""
    private var equationP2Url: String = ""
    /**
     * Index of the tab to show: 0 by default, restored from the bundle in onCreate, and updated by
     * the tab selection callback.
     */
    private var tabIndex = 0

    private val tabIndexKey = "CURRENT_PAGE"

    /******************* All Native Methods START *******************/

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requesting the window feature has to happen before any content view is set, so it comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The stored color mode falls back to WHITE when nothing has been saved under "colorMode".
        val activeColor = this.getSharedPreferences("COLOR_CODE_VALUES", Context.MODE_PRIVATE)
            .getInt("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        this.setUWorldInterfaceColorTheme(activeColor)
        binding = EquationPopupBinding.inflate(this.layoutInflater)
        setContentView(binding?.root)
        setLayoutSize()
        setPopupHeaderAndImageSource()
        // Restoring the index before buildExhibitTabs lets the tabs open on the page that was
        // showing before recreation.
        savedInstanceState?.let {
            tabIndex = it.getInt(tabIndexKey)
        }
        buildExhibitTabs()
    }

    private fun setLayoutSize() {
        // Only tablets size and center the header block and attach the touch listener otl. On
        // phones the layout keeps its own size, and either way the window fills the screen.
        if (isTablet) {
            val scale = CommonUtilsKotlin.getScaledSizePair(
                context = this,
                landscapeSizeRatio = Pair(0.9, 0.8),
                portraitSizeRatio = Pair(0.6, 0.9)
            )
            val popupParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupParams.width = scale.first
            popupParams.height = scale.second
            popupParams.gravity = Gravity.CENTER
            binding?.equationPopupHeader?.apply {
                layoutParams = popupParams
                gravity = Gravity.CENTER_VERTICAL
                setOnTouchListener(otl)
                invalidate()
            }
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setPopupHeaderAndImageSource() {
        val qbankId = this.qBankApplicationContext()?.subscription?.getqBankId()
        // The physics text and images serve two qbank ids. Any other id, or a null id, gives an
        // empty header.
        val headerTxt: String = when {
            (qbankId == QbankId.CHEMISTRY.qbankId) -> {
                equationP1Url = "<img src=\"chemistry_page_1.png\">"
                equationP2Url = "<img src=\"chemistry_page_2.png\">"
                resources.getString(R.string.chemistry_equations)
            }
            (qbankId == QbankId.PHYSICS_1.qbankId || qbankId == QbankId.PHYSICS_NEW.qbankId) -> {
                equationP1Url = "<img src=\"physics_page_1.png\">"
                equationP2Url = "<img src=\"physics_page_2.png\">"
                resources.getString(R.string.physics_equations)
            }
            qbankId == QbankId.BIOLOGY.qbankId -> {
                equationP1Url = "<img src=\"biology_page_1.png\">"
                equationP2Url = "<img src=\"biology_page_2.png\">"
                resources.getString(R.string.biology_equations)
            }
            else -> ""
        }
        binding?.equationHeaderText?.text = headerTxt
    }

    private fun buildExhibitTabs() {
        binding?.equationTabLayout?.removeAllTabs()
        var index = 0
        val equationTabTitle: MutableList<String> = mutableListOf()
        // This produces the titles "Equations Page 1" and "Equations Page 2". The count of titles
        // limits which tab positions load content.
        for (tab in 1..2) {
            index = tab
            equationTabTitle.add("Equations Page $index")
        }

        // The callback is registered before buildTabs. On each selection it records the position,
        // and it loads the WebView only for positions 0 and 1.
        binding?.equationTabLayout.let {
            it!!.registerTabSelectionCallback(
                onTabSelected = {
                    tabIndex = it.position
                    if (it.position in equationTabTitle.indices) {
                        loadWebView(tabIndex)
                    }
                },
            )
        }
        // Builds the tabs with tabIndex as the selected position.
        binding?.equationTabLayout?.buildTabs(equationTabTitle, tabIndex)
    }

    private fun loadWebView(tabIndex: Int) {
        val webViewDataText: StringBuilder = StringBuilder()
        val webSettings: WebSettings?
        webViewDataText.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\">")
        webViewDataText.append("<style type= \"text/css\">img {max-width:100%;width:auto}</style></head><body>")
        // Only 0 and 1 add an image. Any other index leaves just the empty HTML shell.
        when (tabIndex) {
            0 -> {
                webViewDataText.append(equationP1Url)
            }
            1 -> {
                webViewDataText.append(equationP2Url)
            }
        }
        webViewDataText.append("</body></html>")
        val htmlRef: String = webViewDataText.toString()
        binding?.refWebView.run {
            webSettings = this?.settings
            // Built-in zoom is on but its on-screen buttons are hidden, so zooming is by gesture
            // only.
            webSettings?.builtInZoomControls = true
            webSettings?.displayZoomControls = false
            webSettings?.loadWithOverviewMode = true
            webSettings?.useWideViewPort = true
            // Using the asset base URL makes relative src values such as "chemistry_page_1.png"
            // resolve against the app's assets folder.
            this?.loadDataWithBaseURL(
                "file:///android_asset/",
                htmlRef,
                "text/html",
                "utf-8",
                "about:blank"
            )
        }
    }

    override fun onResume() {
        // isActivtyExited comes from PopupWindowActivity. When it is set, the popup closes as soon
        // as it resumes.
        if (isActivtyExited)
            finish()
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The Back button closes the popup
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeResources(currentFocus)
            // Back is handled here through closeResources, which finishes the activity.
            return false
        }
        // Any other key goes to the default system behavior
        return super.onKeyDown(keyCode, event)
    }

    fun closeResources(view: View?) {
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, null)
        finish()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        binding?.equationTabLayout?.let {
            // Page 0 is never stored, because getInt in onCreate already returns 0 for a missing
            // key. For example, position 1 is saved as 1 and restored as tabIndex 1.
            if (it.selectedTabPosition != 0) {
                savedInstanceState.putInt(tabIndexKey, it.selectedTabPosition)
            }
        }
    }

}
