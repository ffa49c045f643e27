package com.garritec.ui.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.garritec.databinding.ActivityVideoPopupBinding

/**
 * Plays a study planner video task: the page at the extra "VIDEO_URL" is shown in the popup's web
 * view until the close icon is tapped.
 */
class VideoPopupWindowActivity : PopupWindowActivity() {

    private lateinit var binding: ActivityVideoPopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeIcon.setOnClickListener { finish() }
        binding.webView.apply {
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            settings.mediaPlaybackRequiresUserGesture = false
            if (savedInstanceState != null) {
                restoreState(savedInstanceState)
            } else {
                intent.getStringExtra("VIDEO_URL")?.let { loadUrl(it) }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
