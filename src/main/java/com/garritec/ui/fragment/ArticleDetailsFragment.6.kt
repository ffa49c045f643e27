package com.garritec.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garritec.R
import com.garritec.adapters.ArticleTableOfContentsAdapter
import com.garritec.bean.ArticleAnnotation
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.FlatArticleContentHeader
import com.garritec.bean.Header
import com.garritec.bean.MediaKotlin
import com.garritec.bean.Notebook
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.databinding.LayoutArticleDetailsSettingsBinding
import com.garritec.databinding.LayoutArticleTableOfContentsBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.getBehavior
import com.garritec.extensions.getBottomSheetRoot
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.registerBottomSheetCallback
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ExhibitWindowActivityKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.Flashcard
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

class ArticleDetailsFragment : Fragment(), GoBackInterface, WebviewHighlightInterface {

    private lateinit var binding: FragmentArticleDetailsBinding
    private lateinit var viewModel: ArticleDetailsViewModel
    private lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel
    private lateinit var articleFlashcardViewModel: LectureFlashCardViewModel

    private var colorMode = 0

    private fun LayoutArticleDetailsSettingsBinding.changeViewsOnHighlightSelect() {
        defaultBtn.visible()
        highlightOptionLayout.gone()
        defaultColorTv.visible()
    }

    private var tableOfContentsBottomSheet: BottomSheetDialog? = null
    private var tableOfContentsAdapter: ArticleTableOfContentsAdapter? = null


    internal fun setupTableOfContentsBottomSheet(tableOfContents: List<FlatArticleContentHeader>) {
        val tocBinding = LayoutArticleTableOfContentsBinding.inflate(layoutInflater)
        tocBinding.tableOfContentsRecyclerview.apply {
            // The adapter gets the view model's highlighted header id, so the current section is
            // marked when the sheet opens.
            tableOfContentsAdapter = ArticleTableOfContentsAdapter(tableOfContents, { onTableOfContentsItemClick(it) }, viewModel.highlightedHeaderId)
            adapter = tableOfContentsAdapter
        }
        // The sheet is capped at 80% of the screen height, e.g. 2400 px tall gives a 1920 px
        // sheet.
        val desiredHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
        tableOfContentsBottomSheet = context.buildBottomSheetDialog(tocBinding.root, 0, desiredHeight,
            onShowListener = { dialog ->
                dialog.onShowBottomSheet()
                viewModel.tableOfContentsOpened = true
            },
            onDismissListener = {
                viewModel.tableOfContentsOpened = false
            }
        )
    }

    private fun DialogInterface.onShowBottomSheet() {
        getBottomSheetRoot()?.let { bottomSheet ->
            bottomSheet.setBackgroundResource(R.drawable.dialog_bottom_sheet_rounded_corners)
        }
        getBehavior()?.apply {
            // With collapsing skipped, a downward swipe goes straight to hidden, which the
            // callback below turns into a dismiss.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // Close the dialog once the sheet has been swiped away
            registerBottomSheetCallback({ _, newState ->
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@onShowBottomSheet.dismiss()
                }
            })
        }
    }

    internal fun onTableOfContentsItemClick(contentHeader: Header) {
        // The bookmark id is put inside double quotes in a JavaScript string, so it reaches the
        // page's scroll function as a literal.
        binding.articleView.evaluateJavascript("scrollIntoHeader(\"${contentHeader.bookmarkId}\");", null)
        tableOfContentsBottomSheet?.dismiss()
    }

    internal fun showArticleExhibitPopup(mediaList: List<MediaKotlin>) {
        // The open flag stops a second tap from launching another exhibit window while one is up;
        // onResume and a successful result clear it.
        if (!viewModel.isMediaPopupOpen && mediaList.isNotEmpty()) {
            // Only the first media item's type decides whether the flashcard and notebook actions
            // are offered for the whole list.
            val isImageOrTable = mediaList[0].typeId == QbankEnums.MediaType.IMAGE.mediaTypeId ||
                    mediaList[0].typeId == QbankEnums.MediaType.TABLE.mediaTypeId ||
                    mediaList[0].typeId == QbankEnums.MediaType.DOCUMENT.mediaTypeId
            viewModel.isMediaPopupOpen = true
            val bundle = bundleOf(
                "showAddToNewFlashcard" to isImageOrTable,
                "showAddToExistingCard" to isImageOrTable,
                "showNotebook" to isImageOrTable,
                "useUWorldTheme" to true,
                "colorMode" to colorMode,
                "mediaList" to ArrayList(mediaList)
            )
            val intent = Intent(activity, ExhibitWindowActivityKotlin::class.java).apply {
                putExtras(bundle)
            }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, 30)
        }
    }

    override fun goBack() {
        onBackToPreviousClick()
    }

    override fun onResume() {
        super.onResume()
        // Popups are always closed by the time the fragment resumes, so the flags are cleared
        // here. This also covers windows closed without a result.
        viewModel.isMediaPopupOpen = false
        viewModel.annotatePopupOpened = false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no result intent there is nothing to read, so every request code is ignored,
        // including a canceled exhibit window.
        data ?: return
        when (requestCode) {
            // Flashcard popup
            37 -> {
                // Decks are reloaded before the saved state is restored, so the selected deck
                // position refers to the current list.
                articleFlashcardViewModel.getDecksFromDb()
                data.extras?.let { extras ->
                    articlesDashboardViewModel.flashcardPopupOpened = true
                    articleFlashcardViewModel.selectedDeckPosition = extras.getInt("selectedDeckPosition")
                    if (articlesDashboardViewModel.isFromTestScreen) {
                        articleFlashcardViewModel.totalFlashcardCount = extras.getInt("totalFlashcardCount")
                        articleFlashcardViewModel.savedFlashcard = extras.getParcelable<Flashcard>("SAVED_FLASHCARD")
                        // Division names are parsed from JSON only once and kept in the view model
                        // after that.
                        if (articleFlashcardViewModel.flashcardDivisionNames == null) {
                            articleFlashcardViewModel.flashcardDivisionNames = Gson().fromJson(data.getStringExtra("flashcardDivisionNames"), DivisionNamesList::class.java)
                        }
                    }
                }
            }
            // Notebook popup
            48 -> {
                data.extras?.let { extras ->
                    articlesDashboardViewModel.notebookPopupOpened = true
                    articleFlashcardViewModel.oldSelectedNotebookId = extras.getString("OLD_SELECTED_NOTEBOOK_ID")
                    articleFlashcardViewModel.isNoteListViewCollapsed = extras.getBoolean("IS_NOTE_LIST_VIEW_COLLAPSED")
                    if (articlesDashboardViewModel.isFromTestScreen) {
                        articleFlashcardViewModel.savedNotebook = extras.getParcelable<Notebook>("SAVED_NOTEBOOK")
                        articleFlashcardViewModel.notebookHtmlToAdd = extras.getString("NOTEBOOK_HTML_TO_ADD")
                    }
                }
            }
            // Exhibit window
            30 -> {
                // Only a successful result clears the open flag here; otherwise onResume clears
                // it.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.isMediaPopupOpen = false
                    val showNotebook = data.getBooleanExtra("showNotebook", false)
                    val mediaId = data.getIntExtra("MEDIA_ID", 0)
                    if (showNotebook) {
                        // A nonzero media id means an image, so its path goes into an img tag;
                        // otherwise the plain text is used, or an empty string if it is missing.
                        val notebookHtml = if(mediaId != 0) "<img style=\"max-width:100%;width:auto\" src =\"${data.getStringExtra("MEDIA_PATH")}\">" else data.getStringExtra("MEDIA_TEXT") ?: ""
                        openMyNotebookPopup(notebookHtml)
                    } else {
                        val showFlashcard = data.getBooleanExtra("showAddToFlashCard", false)
                        // The existing-card choice is stored before the popup opens, so the popup
                        // can read it from the view model.
                        viewModel.addToExistingFlashcard = data.getBooleanExtra("isAddToExistingCard", false)
                        if (showFlashcard) {
                            val questionHtml = if(mediaId != 0) "<img src =\"${data.getStringExtra("MEDIA_PATH")}\">" else data.getStringExtra("MEDIA_TEXT") ?: ""
                            openFlashcardPopup(questionHtml)
                        }
                    }
                }
            }
            // Thank-you message
            27 -> {
                val showThankyouMsg = data.getBooleanExtra("showThankyouMsg", false)
                if (showThankyouMsg) {
                    CommonViewUtils.showThankYouMessageDialog(getValidFragmentManager())
                }
            }
            // Annotation edit popup
            53 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.annotatePopupOpened = false
                    // Nothing is changed unless an annotation was selected before the edit popup
                    // opened.
                    viewModel.selectedArticleAnnotation?.let { articleAnnotation ->
                        if (data.getBooleanExtra("saveAnnotation", false))
                            // The updated text is encoded as a JSON string literal, so quotes and
                            // newlines are escaped before it goes into the JavaScript call.
                            binding.articleView.evaluateJavascript("saveAnnotation(${Gson().toJson(data.getStringExtra("UPDATED_TEXT").toString())})") { articleAnnotationListString ->
                                viewModel.articleAnnotationList = Gson().fromJson(articleAnnotationListString, object : TypeToken<List<ArticleAnnotation>>() {}.type)
                                updateArticleAnnotationsData()
                            }
                        else if (data.getBooleanExtra("deleteAnnotation", false))
                            binding.articleView.evaluateJavascript("deleteAnnotation(${articleAnnotation.id})") { deletedAnnotationListString ->
                                viewModel.articleAnnotationList = Gson().fromJson(deletedAnnotationListString, object : TypeToken<List<ArticleAnnotation>>() {}.type)
                                updateArticleAnnotationsData()
                            }
                        else {
                            // Neither saved nor deleted: cancel the pending annotation
                            binding.articleView.evaluateJavascript("cancelAnnotation()", null)
                            // Clearing the annotate state lets the next selection start fresh.
                            viewModel.resetArticleAnnotateProperties()
                        }
                    }
                }
            }
        }
    }

}
