/*
 * Shows a popup activity that renders a bundled HTML asset in a WebView, themed by a color mode
 * passed in the launching intent. onCreate applies the theme, inflates the layout and, on tablets,
 * sizes the header to a scaled share of the screen. onResume then builds the page by wrapping the
 * asset text in fixed head and style markup. A closed flag, set when the user leaves or closes,
 * makes the next onResume skip the reload and is cleared after every resume. Closing returns
 * RESULT_OK with that flag in the result intent.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.garritec.R
import com.garritec.databinding.GridResourcesBinding
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setCustomTheme
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin

class GridResourcesActivityKotlin : PopupWindowActivity() {

    private lateinit var binding: GridResourcesBinding
    private var colorMode: Int = 0
    private var isGridResourcesActivityClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        // Without an application context the activity finishes before setContentView, so binding
        // stays uninitialized and onResume never runs.
        if (qBankApplicationContext() == null) {
            finish()
            return
        }

        // Falls back to the WHITE mode id when the launcher sends no colorMode extra. The theme is
        // set before inflating so that the bound views pick it up.
        colorMode = intent.getIntExtra("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        setCustomTheme(colorMode)

        binding = DataBindingUtil.setContentView(this, R.layout.grid_resources)
        setLayoutSize()
    }

    private fun setLayoutSize() {
        if (isTablet()) {
            // Both pairs ask for 0.9 scaling. On phones this whole block is skipped, and only the
            // full-window layout below applies.
            val scaledSizePair = CommonUtilsKotlin.getScaledSizePair(this, Pair(0.9, 0.9), Pair(0.9, 0.9))

            val actualWidth = scaledSizePair.first
            val actualHeight = scaledSizePair.second

            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                width = actualWidth
                height = actualHeight
                gravity = Gravity.CENTER
            }

            binding.gridPopupHeader.apply {
                layoutParams = params
                gravity = Gravity.CENTER_VERTICAL
                setOnTouchListener(otl)
                invalidate()
            }
        }

        // Runs on every device type, so the popup window always fills its parent.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initGridResources() {
        binding.gridResourcesWebView.settings.apply {
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // Returning true consumes every long click, so the WebView's own long-press handling never
        // runs.
        binding.gridResourcesWebView.setOnLongClickListener { true }

        // The viewport allows zoom up to 3.5 times, and images are capped at the view width. The
        // body and html tags are closed after the asset text is appended.
        val css = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.5, user-scalable=yes\"><style type= \"text/css\">body {color:#000000;text-align:top}img {max-width:100%;width:auto}</style></head><body>"
        val stringBuilder = StringBuilder()
        stringBuilder.append(css)

        try {
            // An exception while opening or reading the asset returns early, so nothing is loaded.
            // A null stream leaves only the wrapper markup.
            val htmlString = assets?.open("resources.html")?.bufferedReader().use { it?.readText() }
            htmlString?.let { stringBuilder.append(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            val html = stringBuilder.append("</body></html>").toString()
            // The asset base URL lets relative image and link paths in the HTML resolve against
            // the app's assets folder.
            binding.gridResourcesWebView.loadDataWithBaseURL(
                "file:///android_asset/",
                html,
                "text/html",
                "utf-8",
                "about:blank"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Save the current state of the activity
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putBoolean("IS_LABS_ACTIVITY_CLOSED", isGridResourcesActivityClosed)
            putInt("COLOR_MODE", colorMode)
        }
    }

    override fun onPause() {
        // The flag is cleared in onResume, so a leave hint raised just before this pause is kept.
        super.onPause()
    }

    override fun onResume() {
        // finish() does not stop this method, so the page may still load and super.onResume still
        // runs.
        if (isActivtyExited) finish()
        if (!isGridResourcesActivityClosed) {
            initGridResources()
        }
        // Clearing the flag here means the next onResume reloads the page, unless
        // onUserLeaveHint or closeResources sets it again.
        isGridResourcesActivityClosed = false
        super.onResume()
    }

    override fun onUserLeaveHint() {
        isGridResourcesActivityClosed = true
        super.onUserLeaveHint()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through closeResources, so the caller gets the same result as an explicit
            // close. Returning true suppresses the default back handling.
            closeResources(currentFocus)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun closeResources(view: View?) {
        // The flag is set before the result intent is built, so the caller always receives true
        // under isPopupWindowActivityClosed.
        isGridResourcesActivityClosed = true
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("isPopupWindowActivityClosed", isGridResourcesActivityClosed)
        )
        finish()
    }
}
