package com.garritec.ui.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.adapters.setBookmarkButtonColor
import com.garritec.adapters.setSearchResultNavigationButtonColor
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.databinding.LayoutArticleDetailsSettingsBinding
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.gone
import com.garritec.extensions.resolveThemeAttrColor
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankEnumsKotlin

class ArticleDetailsFragment : Fragment(), GoBackInterface, WebviewHighlightInterface {

    private var colorMode = QbankEnumsKotlin.ColorMode.WHITE.colorModeId
    private lateinit var binding: FragmentArticleDetailsBinding
    private var defaultHighlightColor: String = "YELLOW"

    private fun applyInstantThemeChangesOnTextColor(viewBinding: FragmentArticleDetailsBinding) {
        CommonViewUtilsKotlin.bulkUpdateTextColorWithAttr(
            viewBinding.articleNotebookButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.articleFlashcardButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.articleFeedbackButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.tableOfContentsButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.articleSearchButton to R.attr.medical_library_article_text_color_highlighted,
            viewBinding.searchInArticleBar.searchResultCountText to R.attr.medical_library_article_text_color
        )
        // Null bookmark state is drawn as not bookmarked.
        setBookmarkButtonColor(viewBinding.articleBookmarkButton, binding.isBookmarked ?: false)

        viewBinding.searchInArticleBar.apply {
            this@ArticleDetailsFragment.context?.resolveThemeAttrColor(R.attr.medical_library_bookmark_primary_text_color)
                ?.let { matchCaseCheckBox.setTextColor(it) }
            // Null first or last index flags are drawn as false for the previous and next buttons.
            setSearchResultNavigationButtonColor(
                previousSearchButton,
                isFirstIndex ?: false
            )
            setSearchResultNavigationButtonColor(nextSearchButton, isLastIndex ?: false)
            applyCheckboxStyleByColorMode(matchCaseCheckBox, colorMode)
            // The search view is only set up here on phones; tablets skip this step.
            if (!isTablet()) {
                setupSearchView(searchView)
            }
        }
    }

    private fun applyCheckboxStyleByResId(checkBox: CheckBox, styleResId: Int) {
        // Wrapping the checkbox's own context in the style makes the style's control colors
        // resolve without restyling the view itself.
        val themedContext = ContextThemeWrapper(checkBox.context, styleResId)
        val attrs = themedContext.obtainStyledAttributes(intArrayOf(
            android.R.attr.colorControlNormal,
            android.R.attr.colorControlActivated
        ))

        // The tint list pairs state_checked with colorControlActivated (index 1) and the empty
        // state set with colorControlNormal (index 0); the empty set must stay last because
        // ColorStateList takes the first matching entry and an empty set matches every state.
        val tintList =
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(attrs.getColor(1, 0), attrs.getColor(0, 0))
            )
        checkBox.buttonTintList = tintList

        // The color values are already copied into tintList, so the typed array can be released
        // here; reading attrs after recycle is not allowed.
        attrs.recycle()
        checkBox.requestLayout()
        checkBox.invalidate()
    }

    private fun applyCheckboxStyleByColorMode(checkBox: CheckBox, colorModeId: Int) {
        // Only BLACK selects the night checkbox style; any other color mode id gets the day style.
        val styleResId = if (colorModeId == QbankEnumsKotlin.ColorMode.BLACK.colorModeId) {
            R.style.cfaCheckBoxStylesNight
        } else {
            R.style.cfaCheckBoxStyles
        }
        applyCheckboxStyleByResId(checkBox, styleResId)
    }

    private fun setupColorModesOptions(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        context?.let {
            // Sets the night-mode swatch to black only when its background is a GradientDrawable;
            // any other background is left unchanged, and nothing is set while the fragment has no
            // context.
            val nightModeColor = it.getColorByResId(R.color.black, null)
            (settingsBinding.nightMode.background as? GradientDrawable)?.setColor(nightModeColor)
        }

        settingsBinding.nightMode.setOnClickListener {
            applyColorModeChange(QbankEnumsKotlin.ColorMode.BLACK.colorModeId)
        }

        settingsBinding.dayMode.setOnClickListener {
            applyColorModeChange(QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
        }
    }

    /**
     * Builds the highlight picker: the default swatch shows the current color, the current color's
     * button gets the tick, and each color button gets its fill color and click handler.
     */
    private fun setupHighlightOptions(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        settingsBinding.defaultColorTr.visible()
        settingsBinding.colorPickerTr.visible()
        setHighlightButtonColor(settingsBinding.defaultBtn, defaultHighlightColor)
        setSelectedHighlightDrawable(settingsBinding)
        val highlightButtonsData = listOf(
            settingsBinding.yellowBtn to "YELLOW",
            settingsBinding.greenBtn to "GREEN",
            settingsBinding.blueBtn to "BLUE",
            settingsBinding.pinkBtn to "PINK",
            settingsBinding.orangeBtn to "ORANGE"
        )
        for ((button, colorDesc) in highlightButtonsData) {
            setHighlightButtonColor(button, colorDesc)
            button.setOnClickListener {
                // Tapping the color that is already the default only closes the picker; nothing is
                // saved and no drawable changes.
                if (defaultHighlightColor == colorDesc) {
                    changeViewsOnHighlightSelect(settingsBinding)
                } else {
                    // Must run while defaultHighlightColor still holds the old color so the old
                    // button loses its tick.
                    resetHighlightDrawable(settingsBinding)
                    setValuesOnHighlightColorSelect(settingsBinding, colorDesc)
                }
            }
        }

        // The default button hides itself and opens the full picker; choosing a color goes back
        // through changeViewsOnHighlightSelect.
        settingsBinding.defaultBtn.setOnClickListener {
            settingsBinding.defaultBtn.gone()
            settingsBinding.highlightOptionLayout.visible()
            settingsBinding.defaultColorTv.gone()
        }
    }

    private fun setupSwitchButton(switchButton: SwitchCompat, prefKey: String) {
        // A missing preference store or key leaves the switch off.
        switchButton.isChecked = colorPref?.getBoolean(prefKey, false) ?: false
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            setIsSwitchButtonEnabled(isChecked, prefKey)
        }
    }

    private fun setIsSwitchButtonEnabled(isChecked: Boolean, prefKey: String) {
        // apply() writes asynchronously, so a read straight after may still return the old value
        // from disk but not from memory.
        colorPref?.edit()?.putBoolean(prefKey, isChecked)?.apply()

        // Turning add-to-flashcard on or off also sets enableAddToExistingCard to the same value.
        if (prefKey == "isAddToFlashcardEnabled") {
            colorPref?.edit()
                ?.putBoolean("enableAddToExistingCard", isChecked)
                ?.apply()
        }
        // The vocabulary hint switch also updates the shown article right away, not only the
        // stored preference.
        if (prefKey == "isShowVocabularyHintEnabled") {
            toggleArticleDefinitions(isChecked)
        }
    }

    private fun setHighlightButtonColor(button: Button, colorDesc: String) {
        val background = button.background

        // Unknown color names fall back to yellow
        (background as? GradientDrawable)?.setColor(
            when (colorDesc) {
                "ORANGE" -> requireContext().getColorByResId(R.color.orange_FFAC00)
                "BLUE" -> requireContext().getColorByResId(R.color.blue_85FEFF)
                "PINK" -> requireContext().getColorByResId(R.color.pink_FCB1CB)
                "GREEN" -> requireContext().getColorByResId(R.color.green_B2FF59)
                else -> requireContext().getColorByResId(R.color.yellow_FFFF00)
            }
        )
    }

    private fun setSelectedHighlightDrawable(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        // Each call inflates a fresh tick drawable and tints that copy, but the button receives a
        // second, separately fetched drawable, so the tinted circle is not the one shown.
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.menu_setting_circle_with_tick) as? LayerDrawable
        val circle = background?.findDrawableByLayerId(R.id.circle) as? GradientDrawable

        // Unknown or unset color names fall through to the yellow branch, the same fallback
        // setHighlightButtonColor uses.
        circle?.let { drawable ->
            when (defaultHighlightColor) {
                "ORANGE" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.orange_FFAC00))
                    settingsBinding.orangeBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                "BLUE" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.blue_85FEFF))
                    settingsBinding.blueBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                "PINK" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.pink_FCB1CB))
                    settingsBinding.pinkBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                "GREEN" -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.green_B2FF59))
                    settingsBinding.greenBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }

                else -> {
                    drawable.setColor(requireContext().getColorByResId(R.color.yellow_FFFF00))
                    settingsBinding.yellowBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.menu_setting_circle_with_tick, null)
                }
            }
        }
    }

    /**
     * Puts back the plain circle only on the button of the color that is still current, so it must
     * run before defaultHighlightColor is replaced.
     */
    private fun resetHighlightDrawable(settingsBinding: LayoutArticleDetailsSettingsBinding) {
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.settings_menu_circle) as? GradientDrawable
        background?.let {
            when (defaultHighlightColor) {
                "ORANGE" -> {
                    it.setColor(requireContext().getColorByResId(R.color.orange_FFAC00))
                    settingsBinding.orangeBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                "BLUE" -> {
                    it.setColor(requireContext().getColorByResId(R.color.blue_85FEFF))
                    settingsBinding.blueBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                "PINK" -> {
                    it.setColor(requireContext().getColorByResId(R.color.pink_FCB1CB))
                    settingsBinding.pinkBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                "GREEN" -> {
                    it.setColor(requireContext().getColorByResId(R.color.green_B2FF59))
                    settingsBinding.greenBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }

                else -> {
                    it.setColor(requireContext().getColorByResId(R.color.yellow_FFFF00))
                    settingsBinding.yellowBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.settings_menu_circle, null)
                }
            }
        }
    }

    /**
     * The order matters: the previous color's tick is cleared by the caller first, then the new
     * name is saved and stored in the field, and only then is the tick drawn, because
     * setSelectedHighlightDrawable reads the field rather than the parameter.
     */
    private fun setValuesOnHighlightColorSelect(settingsBinding: LayoutArticleDetailsSettingsBinding, defaultHighlightColor: String) {
        changeViewsOnHighlightSelect(settingsBinding)
        colorPref?.edit()?.putString("defaultHighlightColor", defaultHighlightColor)?.apply()
        this.defaultHighlightColor = defaultHighlightColor
        setHighlightButtonColor(settingsBinding.defaultBtn, this.defaultHighlightColor)
        setSelectedHighlightDrawable(settingsBinding)
    }
}
