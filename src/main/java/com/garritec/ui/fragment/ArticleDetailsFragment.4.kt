package com.garritec.ui.fragment

import android.content.Intent
import android.webkit.WebView
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.ArticleTableOfContentsAdapter
import com.garritec.bean.ArticleAnnotation
import com.garritec.bean.ArticleDetails
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.databinding.LayoutArticleDetailsSettingsBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.gone
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.AnnotatePopupActivityKotlin
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

class ArticleDetailsFragment : Fragment(), GoBackInterface,
    WebviewHighlightInterface {

    companion object

    private lateinit var binding: FragmentArticleDetailsBinding
    private lateinit var viewModel: ArticleDetailsViewModel
    private lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel

    private var settingsMenuBottomSheet: BottomSheetDialog? = null
    private var tableOfContentsAdapter: ArticleTableOfContentsAdapter? = null
    private var currentFontSize = 0
    private var colorMode = 0

    private fun WebView.registerWebViewContentRenderListener() {
        // The article view is revealed only once the WebView reports that the current content is
        // drawn. The isAdded check covers the callback arriving after the fragment has been
        // detached.
        postVisualStateCallback(
            0L,
            object : WebView.VisualStateCallback() {
                override fun onComplete(requestId: Long) {
                    if (isAdded) visible()
                }
            }
        )
    }

    internal fun highlightTableOfContentsHeaderOnMobile(topMostHeaderId: String) {
        val idsToIndicesMap = viewModel.headerIndicesByIdMap
        tableOfContentsAdapter?.let {
            // The previous index must be read before highlightedHeaderId is overwritten below, so
            // that both the old row and the new row get rebound. An id missing from the map is
            // skipped.
            val previousHighlightedIndex = idsToIndicesMap[it.highlightedHeaderId]
            val newTopMostIndex = idsToIndicesMap[topMostHeaderId]
            previousHighlightedIndex?.let { index -> it.notifyItemChanged(index) }
            newTopMostIndex?.let { index -> it.notifyItemChanged(index) }
            it.highlightedHeaderId = topMostHeaderId
        }
        // The view model records the highlighted header even when no adapter exists yet.
        viewModel.highlightedHeaderId = topMostHeaderId
    }

    fun openAnnotatePopup(annotationInfo: ArticleAnnotation?) {
        // This guard stops a second popup from launching while one is open. The flag is set only
        // after startActivityForResult returns, so a failure leaves it false and a retry stays
        // possible.
        if (viewModel.isAnnotatePopupOpened.not()) {
            runCatching {
                val intent = Intent(requireActivity(), AnnotatePopupActivityKotlin::class.java)
                intent.putExtra(
                    "COLOR_MODE",
                    colorMode
                )
                intent.putExtra(
                    "isFromLecture",
                    articlesDashboardViewModel.isFromTestScreen().not()
                )
                annotationInfo?.let {
                    intent.putExtra("INITIAL_TEXT", it.text)
                    intent.putExtra("IS_ANNOTATOR_ADD_MODE", it.isAddMode)
                    intent.putExtra("IS_MERGED_TEXT", it.isMergedText)
                    intent.putExtra("COLOR_MODE", colorMode)
                }
                // Request code 53 identifies this popup's result in onActivityResult.
                startActivityForResult(intent, 53)
                viewModel.isAnnotatePopupOpened = true
            }.onFailure { requireContext().showAlertDialogWithErrorCode(4, throwable = it) }
        }
    }

    /**
     * An alpha of 0 is used as the "hidden" marker, because the panel may still be visible while
     * it fades out.
     */
    internal fun isBottomMenuPanelGone(): Boolean = binding.bottomSettingsContainer.alpha == 0.0f

    private fun showOrHideBottomMenuPanel(
        visible: Boolean,
        forceDisableAnimation: Boolean = false
    ) {
        binding.bottomSettingsContainer.let {
            val finalAlphaValue = if (visible) 1.0f else 0.0f
            // Without animation, alpha, visibility and the open flag all change at once.
            if (forceDisableAnimation) {
                it.alpha = finalAlphaValue
                it.visibleOrGone(visible)
                viewModel.isBottomMenuPanelOpened = visible
                return@let
            }

            // A hidden panel that is being shown is left alone at the start. Otherwise the panel
            // is made visible so the fade can be seen.
            val onStartAnimationAction = {
                if (isBottomMenuPanelGone() && visible) {
                    // A hidden panel that is being shown becomes visible when the animation ends
                } else {
                    it.visible()
                }
            }

            // The open flag and the final visibility change only after the 300 ms fade finishes.
            val onFinishAnimationAction = {
                viewModel.isBottomMenuPanelOpened = visible
                it.visibleOrGone(visible)
            }

            it.animate().alpha(finalAlphaValue).setDuration(300)
                .withStartAction(onStartAnimationAction).withEndAction(onFinishAnimationAction)
                .start()
        }
    }

    private fun setupSettingsMenu(articleDetails: ArticleDetails) {
        val settingsBinding = LayoutArticleDetailsSettingsBinding.inflate(layoutInflater).apply {
            this.hasDefinitions = articleDetails.articleDefinitions.isNullOrEmpty().not()
            this.bottomSheetDragHandle.visible()
            setupHighlightOptions()
            setupColorModesOptions()

            listOf(fontSizeDecreaseBtn, fontSizeIncreaseBtn, fontSizeResetBtn).forEach { button ->
                button.setOnClickListener {
                    onFontSizeChangeButtonClick(it.id)
                }
            }

            colorPickerButton.setupSwitchButton("isMultiColorPickerEnabled")
            enableAddToFlashCardButton.setupSwitchButton(
                "isAddToFlashcardEnabled"
            )
            enableAddToNotebookButton.setupSwitchButton(
                "isAddToNotebookEnabled"
            )
            enableDefinitionsButton.setupSwitchButton(
                "isShowVocabularyHintEnabled"
            )
        }

        // On tablets the menu sits in a right drawer rather than a bottom sheet, so the drag
        // handle is hidden.
        if (isTablet()) settingsBinding.bottomSheetDragHandle.gone()
        if (isTablet()) setupSettingsMenuRightDrawer(settingsBinding) else setupSettingsMenuBottomSheet(
            settingsBinding
        )
    }

    private fun onFontSizeChangeButtonClick(viewId: Int) {
        val newFontSize = when {
            // Font size stays within 8 to 22, and reset goes to 12. For example, at 22 an increase
            // yields null, so nothing is sent to the page or saved. The same applies to reset when
            // the size is already 12.
            viewId == R.id.fontSizeDecreaseBtn && currentFontSize > 8 -> {
                currentFontSize - 1
            }

            viewId == R.id.fontSizeIncreaseBtn && currentFontSize < 22 -> {
                currentFontSize + 1
            }

            viewId == R.id.fontSizeResetBtn && currentFontSize != 12 -> {
                12
            }

            else -> null
        }

        newFontSize?.let { setFontSize(it) }
    }

    private fun setFontSize(fontSize: Int) {
        // The page is updated first and the preference second. The stored value is the same size
        // now shown.
        currentFontSize = fontSize
        binding.articleView.evaluateJavascript(
            "changeFontSize($currentFontSize)",
            null
        )

        getFontSizePref()?.edit {
            putInt("FONT_SIZE_PTS", currentFontSize)
        }
    }

    private fun setupSettingsMenuRightDrawer(settingsMenuBinding: LayoutArticleDetailsSettingsBinding) {
        binding.rightDrawer?.let {
            // Existing children are cleared so that repeated setup does not stack several menus in
            // the drawer.
            it.removeAllViews()
            it.addView(settingsMenuBinding.root)
        }
    }

    private fun setupSettingsMenuBottomSheet(settingsMenuBinding: LayoutArticleDetailsSettingsBinding) {
        settingsMenuBottomSheet = context.buildBottomSheetDialog(
            bindingRoot = settingsMenuBinding.root,
            onShow = { it.onShowBottomSheet() },
            onDismiss = { }
        )
    }

    private fun applyColorModeChange(targetColorModeId: Int) {
        // The chosen mode is stored in the field, saved to preferences and pushed to the page. The
        // field value is also what the annotate popup receives as COLOR_MODE.
        colorMode = targetColorModeId

        getColorPref()?.edit {
            putInt("colorMode", colorMode)
        }

        binding.articleView.evaluateJavascript("changeBackGroundColorForModeChange($colorMode)",null)
        applyNewTheme()
    }

    private fun applyNewTheme() {
        getSubscriptionActivity()?.setActivityTheme()
        binding.applyInstantThemeChangesOnBackgroundColor()
        binding.applyInstantThemeChangesOnTextColor()
        // On mobile the table-of-contents bottom sheet is rebuilt so it picks up the new theme,
        // using the current headers.
        if (isTablet().not()) {
            setupTableOfContentsBottomSheet(viewModel.articleHeadersStateFlow.value)
        }
        articlesDashboardViewModel.onColorThemeChangedInSettings.call()
    }

    private fun FragmentArticleDetailsBinding.applyInstantThemeChangesOnBackgroundColor() {
        // Each view is paired with the theme attribute its background is taken from. The bottom
        // panel uses a different attribute on tablet than on mobile.
        CommonViewUtilsKotlin.bulkUpdateBackgroundColorWithAttr(
            // view to attribute pairs
            bottomSettingsContainer to if (isTablet()) R.attr.medical_library_article_background_color else R.attr.medical_library_article_background_color_mobile,
            bottomContainerDivider to R.attr.notebook_list_divider_color,
            searchInArticleBar.root to R.attr.medical_library_article_searchbar_background_color,
            articleParentContainer to R.attr.notebook_view_edit_background
        )

        // The search button background is reapplied only on tablets while the search bar is open.
        if (this@ArticleDetailsFragment.binding.isSearchBarOpened == true && isTablet()) {
            val articleSearchButtonDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.rounded_corner_gray_search,
                context?.theme
            )
            articleSearchButton.background = articleSearchButtonDrawable
        }
    }
}
