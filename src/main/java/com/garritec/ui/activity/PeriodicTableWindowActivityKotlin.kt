/*
 * Shows a popup that renders either a PDF, through the bundled viewer page in assets, or a
 * periodic table image inside a web view. onCreate requests a title-less window, picks a theme
 * from the color mode and the interface flag, inflates the binding and then sizes the views.
 * onResume reloads the web view on every resume. The back key and closeResources both set
 * RESULT_OK and finish.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.garritec.R
import com.garritec.databinding.PeriodicTableBinding
import com.garritec.extensions.isTablet
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankEnumsKotlin

class PeriodicTableWindowActivityKotlin : PopupWindowActivity() {
    private lateinit var binding: PeriodicTableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before any content is set, so it comes ahead of
        // super.onCreate and inflation.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val hasUWorldInterface = intent.getBooleanExtra("HAS_UWORLD_INTERFACE", false)
        // setTheme only affects views inflated after it, so the theme is chosen before
        // PeriodicTableBinding.inflate.
        setColorTheme(hasUWorldInterface)
        binding = PeriodicTableBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after setContentView because it reads views from the binding.
        setLayoutSizeAndVisibility(hasUWorldInterface)
    }

    private fun setLayoutSizeAndVisibility(hasUWorldInterface: Boolean) {
        if (isTablet()) {
            // The two ratio pairs go to getScaledSizePair, and the pair it returns is split into
            // the header's width and height in pixels.
            val (width, height) =
                CommonUtilsKotlin.getScaledSizePair(this, 0.9 to 0.8, 0.6 to 0.9)

            // The WRAP_CONTENT values are placeholders that are overwritten by the scaled width
            // and height just below.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.width = width
            layoutParams.height = height
            layoutParams.gravity = Gravity.CENTER
            binding.periodicTablePopupHeader.layoutParams = layoutParams
            binding.periodicTablePopupHeader.gravity = Gravity.CENTER_VERTICAL
            // The touch listener comes from PopupWindowActivity and is attached only to the
            // tablet-sized header.
            binding.periodicTablePopupHeader.setOnTouchListener(otl)
            binding.periodicTablePopupHeader.invalidate()
        }
        // The image and the grid done button are shown only without the interface flag, and the
        // text done button only with it.
        CommonViewUtilsKotlin.showHideGone(binding.periodicTableImg, !hasUWorldInterface)
        CommonViewUtilsKotlin.showHideGone(binding.gridDoneBtn, !hasUWorldInterface)
        CommonViewUtilsKotlin.showHideGone(binding.doneBtnTV, hasUWorldInterface)
        // The window fills the screen on every device, and on tablets the smaller header is
        // centered inside it.
        this@PeriodicTableWindowActivityKotlin.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setColorTheme(hasUWorldInterface: Boolean) {
        // The COLOR_MODE extra wins when it is present. Otherwise the stored colorMode preference
        // is used, and otherwise WHITE. For example, with no extra and nothing stored, the WHITE
        // id is used.
        val colorMode = intent.getIntExtra(
            "COLOR_MODE",
            getSharedPreferences(
                "COLOR_CODE_VALUES",
                Context.MODE_PRIVATE
            ).getInt("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        )
        // With the interface flag set, the extension theme is applied and the return skips the
        // three local themes.
        if (hasUWorldInterface) {
            setUWorldInterfaceColorTheme(colorMode)
            return
        }
        // A color mode id matching none of the three branches leaves the activity's existing theme
        // in place.
        if (colorMode == QbankEnumsKotlin.ColorMode.SEPIA.colorModeId) {
            setTheme(R.style.PearsonSepia)
        } else if (colorMode == QbankEnumsKotlin.ColorMode.BLACK.colorModeId) {
            setTheme(R.style.PearsonNight)
        } else if (colorMode == QbankEnumsKotlin.ColorMode.WHITE.colorModeId) {
            setTheme(R.style.PearsonPopupWindowActivityTheme)
        }
    }

    private fun loadWebView() {
        binding.refWebView.settings.builtInZoomControls = true
        binding.refWebView.settings.displayZoomControls = false
        binding.refWebView.settings.loadWithOverviewMode = true
        binding.refWebView.settings.useWideViewPort = true

        // JavaScript and file access from file URLs are enabled because the viewer is an HTML page
        // in assets that loads the file named in its file query parameter.
        if (intent.hasExtra("PDF_LOCATION")) {
            binding.title.text = intent.getStringExtra("TITLE")
            val webView = binding.refWebView
            webView.settings.allowFileAccessFromFileURLs = true
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                // The script runs after every finished page load and hides the viewer's right-hand
                // toolbar element.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Hide the right-hand toolbar of the PDF viewer
                    webView.evaluateJavascript(
                        "document.getElementById(\"toolbarViewerRight\").setAttribute(\"style\",\"display:none;\");",
                        null
                    )
                }
            }
            // PDF_LOCATION is appended to the query string as it is.
            webView.loadUrl(
                "file:///android_asset/pdfjs/web/viewer.html?file="
                        + intent.getStringExtra("PDF_LOCATION")
            )
        } else {
            // The inline page scales the image to at most the viewport width and allows pinch zoom
            // up to 3.5.
            val data =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\"><style type= \"text/css\">img {max-width:100%;width:auto}</style></head><body><img src=\"periodic_table_icon.png\"></body></html>"
            // With an asset base URL, the relative periodic_table_icon.png resolves to a file in
            // assets. about:blank is passed as the history URL.
            binding.refWebView.loadDataWithBaseURL(
                "file:///android_asset/",
                data,
                "text/html",
                "utf-8",
                "about:blank"
            )
        }
    }

    public override fun onResume() {
        // A popup that was marked as exited is finished unless it was opened with isFromLecture.
        // The web view is still reloaded in this call.
        if (isActivtyExited && !intent.getBooleanExtra("isFromLecture", false)) {
            finish()
        }
        loadWebView()
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes through closeResources, so the result is set, and returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeResources(currentFocus)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun closeResources(view: View?) {
        // The result carries no data intent.
        setResult(Activity.RESULT_OK, null)
        finish()
    }
}
