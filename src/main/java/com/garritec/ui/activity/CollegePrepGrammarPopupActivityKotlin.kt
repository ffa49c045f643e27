/*
 * Shows a popup with either grammar or text-evidence instructions, chosen by the "popupMode"
 * extra. onCreate applies the color theme from the "colorMode" extra, inflates the binding and
 * wires the close button, then setMainContentText fills the header and body. Only the grammar mode
 * resizes the layout, through setLayoutSize. The close button, the back key and a resume with
 * isActivtyExited set all go through close, which returns RESULT_OK carrying that flag.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.garritec.R
import com.garritec.databinding.PopupTextviewBinding
import com.garritec.extensions.isPortrait
import com.garritec.extensions.setUWorldInterfaceColorTheme
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin

/**
 * Popup showing the grammar or text-evidence instructions of a college prep exam.
 */
class CollegePrepGrammarPopupActivityKotlin : PopupWindowActivity() {

    /**
     * Maps section ids to their grammar instruction string resources and is built on first access.
     * A sectionId with no entry leaves the body text as the layout defines it.
     */
    private val mainContentMap by lazy {
        hashMapOf(QbankEnumsKotlin.Section.WRITING.sectionId to R.string.sat_writing_grammar_instructions,
            QbankEnumsKotlin.Section.ACT_ENGLISH.sectionId to R.string.act_english_grammar_instructions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to WHITE's id when the caller passes no "colorMode".
        val colorMode = intent.getIntExtra("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        // Runs before the layout is inflated below.
        setUWorldInterfaceColorTheme(this, colorMode)

        val binding = PopupTextviewBinding.inflate(layoutInflater).also { setContentView(it.root) }

        with(binding) {
            headerCloseButton.setOnClickListener { close() }
            setMainContentText(this)
        }
    }

    private fun setMainContentText(binding: PopupTextviewBinding) {
        // A missing or unknown popupMode matches neither branch, so the header and body keep their
        // layout defaults.
        when (intent.getStringExtra("popupMode")) {
            "grammarPopup" -> {
                binding.setHeaderText(resources.getString(R.string.college_prep_grammar_title))
                // Without the "isTablet" extra, the non-tablet sizing is used.
                val isTablet = intent.getBooleanExtra("isTablet", false)
                with(binding.root) { setLayoutSize(isTablet, this) }
                // A missing sectionId defaults to WRITING. For example, ACT_ENGLISH's id selects
                // act_english_grammar_instructions.
                val sectionId = intent.getIntExtra("sectionId", QbankEnumsKotlin.Section.WRITING.sectionId)
                // Flags of 0 give legacy HTML parsing, so markup inside the string resource is
                // rendered as styled text.
                mainContentMap[sectionId]?.let { binding.mainContent.text = Html.fromHtml(resources.getString(it), 0) }
            }
            "textEvidencePopup" -> {
                binding.setHeaderText("Text-Evidence")
                binding.mainContent.setText(R.string.text_evidence_instructions)
            }
        }
    }

    /**
     * On a tablet, the root is replaced with new centered FrameLayout params. Otherwise its
     * existing params are resized through CommonUtilsKotlin's scaled width and height. Either way,
     * the window then fills the screen.
     */
    private fun setLayoutSize(isTablet: Boolean, parentView: View) {
        if (isTablet) {
            val params: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    .apply { gravity = Gravity.CENTER }
            // Passes 0.90 in portrait and 0.70 in landscape, so the popup is narrower on a
            // landscape tablet.
            params.width = CommonUtilsKotlin.getScaledWidth(this, if (isPortrait(this)) 0.90 else 0.70)
            with(parentView) {
                this.layoutParams = params
                setOnTouchListener(otl)
            }
        } else {
            with(parentView) {
                // Needs the qualified this because inside with(parentView) a plain this is the
                // view, not the activity.
                layoutParams.width = CommonUtilsKotlin.getScaledWidth(this@CollegePrepGrammarPopupActivityKotlin)
                layoutParams.height = CommonUtilsKotlin.getScaledHeight(this@CollegePrepGrammarPopupActivityKotlin)
                // Setting the same params object again makes the view request a layout, so the
                // changed width and height take effect.
                layoutParams = layoutParams
                invalidate()
            }
        }
        with(window) {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Clearing FLAG_DIM_BEHIND keeps the content behind the popup undimmed.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Sets the activity result as OK with the exited flag and finishes the activity.
     */
    private fun close() {
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("exitedFromResume", isActivtyExited) })
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Finishes straight away on resume when isActivtyExited is set, reporting it through
        // close.
        if (isActivtyExited) close()
    }

    /**
     * Closes the popup when the back key is released.
     *
     * @param keyCode : keycode of the pressed key
     * @param event   : key event
     * @return true if events are handled properly, else false
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Handled on release and returns true, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

}
