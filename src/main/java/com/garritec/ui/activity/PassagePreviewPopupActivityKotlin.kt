/*
 * Shows one or more passages in a popup activity, with one tab per passage title, and loads the
 * chosen passage into a WebView either as inline HTML or as a URL. The view model holds the
 * passage list, the selected tab position and the resize flag, so they outlast a configuration
 * change. onCreate reads the list from the intent, then builds the tabs and sizes the window. On
 * tablets the resize button flips the flag and runs the sizing again. Every close returns
 * RESULT_OK with a flag saying whether it came from onResume.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.bean.PassagePreviewKotlin
import com.garritec.databinding.PassagePreviewPopupActivityBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.isTablet
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.extensions.visible
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.PassagePreviewPopupViewModelKotlin

class PassagePreviewPopupActivityKotlin : PopupWindowActivity() {
    private lateinit var binding: PassagePreviewPopupActivityBinding
    private lateinit var passagePreviewPopupViewModel: PassagePreviewPopupViewModelKotlin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        passagePreviewPopupViewModel = ViewModelProviders.of(this).get(PassagePreviewPopupViewModelKotlin::class.java)
        // When the intent has no "colorMode" extra, the default color scheme's id is used.
        setUWorldInterfaceColorTheme(intent.getIntExtra("colorMode", QbankEnumsKotlin.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME.colorModeId))

        binding = PassagePreviewPopupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.passageWeb.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        // If the key is missing, the view model keeps the list it already holds. If the key is
        // present but the array reads as null, the list becomes empty.
        if (intent.extras?.containsKey("passageList") == true) {
            passagePreviewPopupViewModel.passageList =
                intent.extras?.let {
                    BundleCompat.getParcelableArrayList(it, "passageList", PassagePreviewKotlin::class.java)
                } ?: emptyList()
        }

        // The layout is inflated fresh on recreation, so the button label is restored from the
        // saved flag. On first launch the label comes from the layout.
        if (savedInstanceState != null) {
            binding.resizePassagePreviewPopup.setText(
                if (passagePreviewPopupViewModel.popUpMaxMinSize) R.string.fa_window_maximize
                else R.string.fa_window_restore
            )
        }

        setViews()
        setLayoutSize()
    }

    private fun setViews() {
        // With an empty list, no tabs are built and nothing is loaded. Passages with a null title
        // get no tab, and if two passages share a title, both tabs load the first of them.
        if (passagePreviewPopupViewModel.passageList.isNotEmpty()) {
            loadMedia(passagePreviewPopupViewModel.passageList[0])
            binding.tabLayout.registerTabSelectionCallback(
                onTabSelected = { tab ->
                    passagePreviewPopupViewModel.tabPosition = tab.position
                    passagePreviewPopupViewModel.passageList.find { tab.text == it.title }?.let {
                        loadMedia(it)
                    }
                }
            )
            binding.tabLayout.buildTabs(
                labels = passagePreviewPopupViewModel.passageList.mapNotNull { it.title },
                defaultTabPosition = passagePreviewPopupViewModel.tabPosition
            )
        }
        if (this.isTablet()) {
            binding.resizePassagePreviewPopup.visible()
        }
    }

    private fun setLayoutSize() {
        if (this.isTablet()) {
            // When popUpMaxMinSize is true, the smaller fractions are used, for example (0.80,
            // 0.60) instead of (0.90, 0.75).
            val minSize = if (passagePreviewPopupViewModel.popUpMaxMinSize) Pair(0.80, 0.60) else Pair(0.90, 0.75)
            val maxSize = if (passagePreviewPopupViewModel.popUpMaxMinSize) Pair(0.55, 0.60) else Pair(0.62, 0.80)

            val (width, height) = CommonUtilsKotlin.getScaledSizePair(this, minSize, maxSize)

            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.width = width
                this.height = height
                gravity = Gravity.CENTER
            }

            binding.root.apply {
                layoutParams = params
                // otl is the touch listener from PopupWindowActivity. It is attached only when the
                // root is sized as a centered box.
                setOnTouchListener(otl)
                invalidate()
            }
        }

        // The window fills the screen without dimming, and on tablets the sized root sits centered
        // inside it.
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun loadMedia(passage: PassagePreviewKotlin) {
        // Inline HTML with null content leaves the WebView as it was. Any other type loads baseUrl
        // followed by content, so "media/" and "p1.html" give "media/p1.html".
        if (passage.typeId == QbankEnums.MediaType.HTML_CONTENT.mediaTypeId) {
            passage.content?.let {
                binding.passageWeb.loadData(it, "text/html", "utf-8")
            }
        } else {
            binding.passageWeb.loadUrl(passage.baseUrl + passage.content)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the exit flag is already set when the activity resumes, the popup closes at once and
        // reports that the close came from resume.
        if (isActivtyExited)
            closePopup(currentFocus)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here so the result intent is always set before finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePopup(currentFocus)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun closePopup(view: View?) {
        val intent = Intent()
        intent.putExtra("exitedFromResume", isActivtyExited)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun resizePopup(view: View) {
        // Toggle first, because both the label and setLayoutSize read the new value.
        passagePreviewPopupViewModel.popUpMaxMinSize = !passagePreviewPopupViewModel.popUpMaxMinSize
        binding.resizePassagePreviewPopup.setText(
            if (passagePreviewPopupViewModel.popUpMaxMinSize) R.string.fa_window_maximize
            else R.string.fa_window_restore
        )
        setLayoutSize()
    }
}
