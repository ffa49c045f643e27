/*
 * Shows a help page in a WebView inside a popup window. onCreate drops the title bar, and only
 * when qBankApplicationContext returns non-null does it apply the theme, inflate the binding and
 * run initialize. initialize sets the binding's theme flags and header, sizes the layout, then
 * configures and loads the remote help page. The WebViewClient hides the view while a page loads,
 * hides the page's help-header element by script when loading finishes, and then shows the view.
 * Links are handed to an external viewer instead of loading inside the popup.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.garritec.R
import com.garritec.databinding.CpaHelpWindowBinding
import com.garritec.extensions.gone
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.shortToast
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.QbankEnumsKotlin

class CpaHelpWindowActivityKotlin : PopupWindowActivity() {

    /**
     * Assigned only in onCreate's non-null branch. initialize and setLayoutSize read it, so both
     * must run after that assignment.
     */
    private lateinit var binding: CpaHelpWindowBinding

    /**
     * Read once from the "COLOR_CODE_VALUES" preferences rather than from the intent, defaulting
     * to WHITE's id.
     */
    val colorMode: Int by lazy {
        getSharedPreferences("COLOR_CODE_VALUES", MODE_PRIVATE).getInt(
            "colorMode",
            QbankEnumsKotlin.ColorMode.WHITE.colorModeId
        )
    }

    /**
     * When the intent flag is absent, it is false, which selects setCustomTheme and sets
     * isCPATheme to true.
     */
    val hasUWorldInterface: Boolean by lazy {
        intent.getBooleanExtra("HAS_UWORLD_INTERFACE", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested after content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // When this returns null, nothing is inflated and initialize never runs.
        qBankApplicationContext(this)?.let {
            setColorTheme()
            binding = CpaHelpWindowBinding.inflate(layoutInflater).also { setContentView(it.root) }
            initialize()
        }
    }

    private fun initialize() {
        binding.isCPATheme = !hasUWorldInterface
        // Only BLACK counts as dark mode; every other color mode binds false.
        binding.isDarkMode = colorMode == QbankEnumsKotlin.ColorMode.BLACK.colorModeId
        CommonViewUtils.setTextInTextView(
            binding.popupHeaderText,
            resources.getString(R.string.nav_item_help)
        )
        setLayoutSize()
        val cpaHelpWebView = binding.cpaHelpWebview
        // JavaScript must be enabled for the script injected in onPageFinished to run.
        cpaHelpWebView.settings.javaScriptEnabled = true
        // Together with the wide viewport, this scales the page out to fit the view's width.
        cpaHelpWebView.settings.loadWithOverviewMode = true
        cpaHelpWebView.settings.useWideViewPort = true
        cpaHelpWebView.webViewClient = object : WebViewClient() {
            // Always returns true, so the WebView never follows a link itself. URLs containing
            // "http" open in another app, and any other URL, such as "mailto:", is dropped.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.toString()?.let {
                    if (it.contains("http")) {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Shown when no installed app can handle the link.
                            shortToast(getString(R.string.unable_to_load))
                        }
                    }
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Hidden during loading so the page is not seen before its header is removed.
                binding.cpaHelpWebview.gone()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Hides the first element with class help-header. The view is made visible right
                // after this call is issued.
                CommonViewUtils.callJavaScript(
                    cpaHelpWebView,
                    "document.getElementsByClassName('help-header')[0].style.display= 'none'  ",
                    null
                )
                binding.cpaHelpWebview.visible()
            }
        }
        cpaHelpWebView.loadUrl("https://www.testprep.example/assets/testinterface/cpahelp/cpahelp.html")
    }

    private fun setLayoutSize() {
        // On a phone, the root keeps its layout-defined size and only the window settings below
        // apply.
        if (isTablet(this)) {
            // Two fraction pairs are passed, and the returned pair is destructured into pixel
            // width and height.
            val (width, height) = CommonUtilsKotlin.getScaledSizePair(
                this,
                Pair(0.9, 0.75),
                Pair(0.8, 0.7)
            )
            val param: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            param.width = width
            param.height = height
            param.gravity = Gravity.CENTER
            with(binding.root) {
                layoutParams = param
                setOnTouchListener(otl)
            }
        }
        // The window fills the screen while the sized root stays centered, and clearing the dim
        // flag leaves the background undimmed.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setGravity(Gravity.CENTER_VERTICAL)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun setColorTheme() {
        if (hasUWorldInterface) {
            setUWorldInterfaceColorTheme(this, colorMode)
        } else {
            setCustomTheme(this, colorMode)
        }
    }

    /**
     * Sets the activity result as OK with the exited flag and finishes the activity.
     *
     * @param view : current view
     */
    fun close(view: View?) {
        // The "exitedFromResume" extra carries isActivtyExited so the caller can read it from the
        // result.
        setResult(
            Activity.RESULT_OK,
            Intent().apply { putExtra("exitedFromResume", isActivtyExited) })
        finish()
    }

    override fun onResume() {
        super.onResume()
        // currentFocus may be null, which close accepts.
        if (isActivtyExited) close(currentFocus)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key on release so the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close(currentFocus)
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
