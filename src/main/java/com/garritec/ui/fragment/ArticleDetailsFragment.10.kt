package com.garritec.ui.fragment

import android.app.AlertDialog
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garritec.R
import com.garritec.bean.ArticleAnnotation
import com.garritec.bean.ArticleDefinition
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CourseFeatureUtils
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.launch

class ArticleDetailsFragment : Fragment(), GoBackInterface, WebviewHighlightInterface {

    companion object

    lateinit var binding: FragmentArticleDetailsBinding
    lateinit var viewModel: ArticleDetailsViewModel
    lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel

    private var definitionPopup: AlertDialog? = null

    private fun setupDefinitionPopupUI(definition: ArticleDefinition, definitionPopupView: View) {
        val definitionTitle = definition.definitionTitle ?: ""
        val definitionText = definition.definitionText ?: ""
        val isUserDecksEnabled =
            CourseFeatureUtils.isUserDecksEnabled(getQBankApplication()?.subscription)
        val isNotebookEnabled =
            CourseFeatureUtils.isProductEligibleForNotebook(getQBankApplication()?.subscription)

        definitionPopupView.findViewById<View>(R.id.vertical_bar)
            .visibleOrGone(isUserDecksEnabled)
        definitionPopupView.findViewById<View>(R.id.vertical_bar2)
            .visibleOrGone(isUserDecksEnabled && isNotebookEnabled)

        setupAddToExistingFlashcardButtonUI(definitionPopupView.findViewById(R.id.addToExistingFlashCardBtn))

        // The nullable lookup lets layouts without a close control skip the listener.
        definitionPopupView.findViewById<View?>(R.id.closeVocabAlert)?.setOnClickListener {
            onDismissDefinitionDialog()
        }

        definitionPopupView.findViewById<TextView?>(R.id.vocabWord)?.text =
            HtmlCompat.fromHtml(definitionTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)

        definitionPopupView.findViewById<TextView?>(R.id.vocabMeaning)?.text =
            HtmlCompat.fromHtml(definitionText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        definitionPopupView.findViewById<View>(R.id.addToFlashCard).apply {
            visibleOrGone(isUserDecksEnabled)
            setOnClickListener {
                onDismissDefinitionDialog()
                // This must be set before onAddDefinitionToFlashcardOrNoteBook, which reads it to
                // decide whether the separator is added.
                viewModel.addToExistingFlashcard = false
                onAddDefinitionToFlashcardOrNoteBook(definitionTitle, definitionText)
            }
        }

        definitionPopupView.findViewById<View>(R.id.addToExistingFlashCard).apply {
            visibleOrGone(isUserDecksEnabled)
            setOnClickListener {
                onDismissDefinitionDialog()
                viewModel.addToExistingFlashcard = true
                onAddDefinitionToFlashcardOrNoteBook(definitionTitle, definitionText)
            }
        }

        definitionPopupView.findViewById<View>(R.id.addToNotebook).apply {
            visibleOrGone(isNotebookEnabled)
            setOnClickListener {
                onDismissDefinitionDialog()
                onAddDefinitionToFlashcardOrNoteBook(
                    definitionTitle,
                    definitionText,
                    addToNoteBook = true
                )
            }
        }
    }

    private fun setupAddToExistingFlashcardButtonUI(addToExistingButton: Button) {
        // When the fragment is detached there is no context, and the button keeps its default
        // look.
        val context = context ?: return
        val buttonColor =
            context.getColorByResId(R.color.flashcard_button_color)

        ResourcesCompat.getDrawable(
            resources,
            R.drawable.black_existing_flashcard,
            null
        )?.apply {
            // The tint is applied to the drawable before it is set on the button.
            DrawableCompat.setTint(this, buttonColor)
            addToExistingButton.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
    }

    private fun onAddDefinitionToFlashcardOrNoteBook(
        definitionTitle: String,
        definitionText: String,
        addToNoteBook: Boolean = false
    ) {
        // The ": " separator is added only when the title and text are merged into one string
        // (existing card or notebook); a new flashcard keeps title and text apart as front and
        // back.
        var definition = definitionTitle
        if (viewModel.addToExistingFlashcard || addToNoteBook) {
            definition = definition.plus(": ")
        }

        when (addToNoteBook) {
            // Notebook entries get a single "title: text" string, e.g. "Anemia" and "Low
            // hemoglobin" become "Anemia: Low hemoglobin".
            true -> openMyNotebookPopup(definition.plus(definitionText))
            else -> openFlashcardPopup(frontText = definition, backText = definitionText)
        }
    }

    private fun onDismissDefinitionDialog() {
        // The current definition is cleared on every dismissal, including before an add action, so
        // a stale definition is not shown again.
        definitionPopup?.dismiss()
        viewModel.currentDefinition = null
    }

    private fun toggleArticleDefinitions(isEnabled: Boolean) {
        // Definitions stay off when the article has no definitions, even if the caller asks for
        // them, so the script never marks terms that cannot be resolved.
        val isEnableDefinitions =
            (isEnabled && viewModel.currentArticleDetails?.articleDefinitions.isNullOrEmpty().not())

        binding.articleView.evaluateJavascript(
            "toggleArticleDefinitions($isEnableDefinitions)",
            null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy may run without the view ever having been inflated, so binding is checked
        // before use.
        if (::binding.isInitialized) {
            binding.articleView.clearCache(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only clears the back handler if this fragment still owns it. On tablets, and while a
        // reference article is open from a question, the handler is kept so back navigation still
        // reaches this fragment.
        if (getParentActivity()?.goBackInterface == this) {
            if (isTablet().not()) {
                if (!articlesDashboardViewModel.isReferenceArticleInQuestion()) {
                    getParentActivity()?.goBackInterface = null
                }
            }
        }
    }

    private fun navigateToSearchScreenForMobile() {
        // The current article is pushed onto the back-stack deque before the search state is
        // cleared, so the search screen can lead back to this article.
        articlesDashboardViewModel.addArticleNodeToBackStackDeque(articlesDashboardViewModel.selectedArticleObjectId)
        articlesDashboardViewModel.clearSearchVariables()
        val fragment = SearchMedicalLibraryFragment()
        // The flag tells the search screen it was opened from an article.
        fragment.arguments = bundleOf(
            "isFromDetailsScreen" to true
        )
        getValidFragmentManager()?.beginTransaction()
            ?.setDefaultAnimations()
            ?.addToBackStack(null)
            ?.replace(
                R.id.container_body, fragment,
                "SearchMedicalLibraryFragment"
            )
            ?.commitAllowingStateLoss()
    }

    private fun uppercaseArticleHeaders() {
        binding.articleView.evaluateJavascript("uppercaseArticleHeaders()", null)
    }

    override fun addHighlight() {}
    override fun removeHighlight() {}
    override fun addStrikeThrough() {}

    /**
     * Methods here are called from page JavaScript on the WebView's own thread, not the main
     * thread, so view and animation work is posted through viewLifecycleOwner's lifecycleScope to
     * reach the main thread.
     */
    inner class ArticleDetailsJSInterface {

        @JavascriptInterface
        fun onBuiltInSettingsClick() {
            binding.rightDrawer?.let { drawer ->
                binding.drawerLayout?.openDrawer(drawer)
            }
        }

        @JavascriptInterface
        fun onBodyClick() {
            if (viewModel.isSearchInArticleBarOpened) {
                return
            }
            this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                // The flag is checked again inside the coroutine because the search bar may open
                // between the JavaScript call and the coroutine running on the main thread.
                if (viewModel.isSearchInArticleBarOpened) {
                    return@launch
                }
                val isFadeOut = isBottomMenuPanelGone().not()
                if (isTablet()) {
                    toggleRightMenuVisibilityUpdate(isFadeOut = isFadeOut)
                } else {
                    animateMenuBarVisibility(isFadeOut = isFadeOut)
                }
            }
        }

        @JavascriptInterface
        fun onBodyScroll() {
            if (isBottomMenuPanelGone().not() && viewModel.isSearchInArticleBarOpened.not()) {
                this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                    animateMenuBarVisibility(isFadeOut = true)
                }
            }
        }

        @JavascriptInterface
        fun onScrollToTopOrBottom() {
            this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                if (isTablet().not()) {
                    animateMenuBarVisibility(isFadeOut = false)
                }
            }
        }

        @JavascriptInterface
        fun onTopMostHeaderReceived(topMostHeaderId: String) {
            this@ArticleDetailsFragment.viewLifecycleOwner.lifecycleScope.launch {
                this@ArticleDetailsFragment.onTopMostHeaderReceived(topMostHeaderId)
            }
        }

        @JavascriptInterface
        fun getSelectedTextFromSelection(
            selectedText: String,
            addToExistingCard: Boolean,
            addToNotebook: Boolean
        ) {
            when (addToNotebook) {
                true -> openMyNotebookPopup(selectedText)
                else -> {
                    viewModel.addToExistingFlashcard = addToExistingCard
                    // An empty selection opens no flashcard popup, but the existing-card flag has
                    // already been updated.
                    if (selectedText.isNotEmpty()) openFlashcardPopup(
                        selectedText
                    )
                }
            }
        }

        @JavascriptInterface
        fun fetchImageDetailsToAddToFlashCard(
            imageDetails: String,
            addToExistingCard: Boolean,
            addToNotebook: Boolean
        ) {
            when (addToNotebook) {
                true -> openMyNotebookPopup("<img src =\"$imageDetails\">")
                else -> {
                    viewModel.addToExistingFlashcard = addToExistingCard
                    // Failures while opening the flashcard popup for an image are caught and
                    // logged, so an exception is not passed back across the JavaScript bridge.
                    runCatching {
                        openFlashcardPopup("<img src =\"$imageDetails\">")
                    }.onFailure { it.printStackTrace() }
                }
            }
        }

        @JavascriptInterface
        fun getHighlightsString(highlightString: String?) {
            highlightString?.apply {
                // Double quotes are removed from the string before it is saved.
                saveHighlightString(highlightString.replace("\"", ""))
            }
        }

        @JavascriptInterface
        fun showAnnotationPopup(
            annotationInfo: String?,
            highlightList: String,
            conflictedHighlights: String,
            splitHighlights: String
        ) {
            // A null or blank annotation leaves the view model unchanged and opens no popup; the
            // highlight strings are stored only together with a parsed annotation.
            if (annotationInfo.isNullOrBlank().not()) {
                viewModel.selectedArticleAnnotation = Gson().fromJson(
                    /* json = */ annotationInfo,
                    /* typeOfT = */ object : TypeToken<ArticleAnnotation>() {}.type
                )
                viewModel.highlightList = highlightList
                viewModel.splitHighlights = splitHighlights
                viewModel.conflictedHighlights = conflictedHighlights
                openAnnotatePopup(viewModel.selectedArticleAnnotation)
            }
        }

        @JavascriptInterface
        fun showArticleDefinitionsPopup(definitionId: String) {
            // Ids that are not numeric give a null key, so no dialog is shown for them or for ids
            // missing from the map.
            viewModel.definitionsByIdMap[definitionId.toIntOrNull()]?.let {
                showDefinitionDialog(definition = it)
            }
        }


    }
}
