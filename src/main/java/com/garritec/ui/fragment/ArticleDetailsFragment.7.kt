package com.garritec.ui.fragment

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.orZero
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.FlashcardPopupActivity
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.ArticleSearchState
import com.garritec.viewmodel.Flashcard
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.MedicalLibraryBackStackNode
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

class ArticleDetailsFragment : Fragment(), GoBackInterface, WebviewHighlightInterface {
    lateinit var viewModel: ArticleDetailsViewModel
    lateinit var articleFlashcardViewModel: LectureFlashCardViewModel
    lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel
    private var colorMode: Int = 0

    companion object

    private fun updateArticleAnnotationsData() {
        // Copies the in-memory annotation list onto the article details first, so the details
        // object matches what is about to be saved or left unsaved.
        viewModel.currentArticleDetails?.userArticleInfo?.annotations =  viewModel.articleAnnotationList

        getQBankApplication()?.let { qBankApplication ->
            if (context.isNetworkAvailable()) {
                val articlesLibraryId = qBankApplication.subscription.articlesLibraryId
                viewModel.saveHighlightsAndAnnotations(articlesLibraryId, fromUpdateArticleAnnotation = true)
            } else {
                viewModel.networkUnavailable()
            }
        }

        // Runs whether or not the save was attempted, and also when there is no application
        // instance, so the annotate state never survives this call.
        viewModel.resetArticleAnnotateProperties()
    }

    private fun openMyNotebookPopup(htmlToAdd: String?) {
        try {
            val myIntent = Intent(requireActivity(), MyNotebookPopUpActivityKotlin::class.java).apply {
                putExtra("HTML_TO_ADD", htmlToAdd)
                putExtra("COLOR_MODE", colorMode)
                putExtra("OLD_SELECTED_ID", articleFlashcardViewModel.oldSelectedNotebookId)
                putExtra("IS_NOTE_LIST_VIEW_COLLAPSED", articleFlashcardViewModel.isNoteListViewCollapsed)
                // Any entry not made from the test screen is flagged as coming from a lecture,
                // articles included.
                putExtra("isFromLecture", !articlesDashboardViewModel.isFromTestScreen())
            }

            // Request code 48 identifies this result when it returns to the fragment; the notebook
            // and flashcard popups use distinct codes.
            startActivityForResult(myIntent, 48)
        } catch (throwable: Throwable) {
            requireContext().showAlertDialogWithErrorCode(4, throwable = throwable)
        }
    }

    private fun openFlashcardPopup(title: String?, desc: String? = null) {
        val flashcard: Flashcard
        if (articlesDashboardViewModel.isFromTestScreen()) {
            // A missing application or subscription falls back to subscription id 0 via orZero.
            flashcard = viewModel.getAddQuestionFlashcard(articlesDashboardViewModel.currentQuestion, getQBankApplication()?.subscription?.subscriptionId.orZero())
        } else {
            flashcard = viewModel.getAddArticleFlashcard(viewModel.currentArticleDetails, getQBankApplication()?.subscription?.subscriptionId.orZero())
        }

        var addText: String? = null
        val event: QbankEnums.FlashcardEvent
        if (viewModel.addToExistingFlashcard) {
            event = QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD
            // When appending to an existing card, title and description are joined with no
            // separator; an empty or null description appends the title alone.
            addText = if (desc.isNullOrEmpty()) {
                title
            } else {
                title + desc
            }
        } else {
            event = QbankEnums.FlashcardEvent.ADD_FLASHCARD
            flashcard.setFrontText(title)

            // A null description leaves the back text as the helper set it; an empty string still
            // overwrites it.
            if (desc != null) {
                flashcard.setBackText(desc)
            }
        }
        showFlashCardPopup(flashcard, addText, event)
    }

    private fun showFlashCardPopup(flashCard: Flashcard, textToAdd: String?, event: QbankEnums.FlashcardEvent) {
        try {
            // With no current article details the popup is never opened, even from the test
            // screen, where the extras come from the current question.
            viewModel.currentArticleDetails?.let {
                val myIntent = Intent(requireActivity(), FlashcardPopupActivity::class.java).apply {
                    putExtra("COLOR_MODE", colorMode)
                    putExtra("FLASHCARD", flashCard)
                    putExtra("TEXT_TO_ADD", textToAdd)
                    putExtra("FLASHCARD_EVENT", event)
                    putExtra("selectedDeckPosition", articleFlashcardViewModel.selectedDeckPosition)
                    // The cast is unchecked at runtime for the element type; a deck list that is
                    // not an ArrayList throws here and is caught below.
                    putParcelableArrayListExtra("deckList", articleFlashcardViewModel.deckList as ArrayList<out Parcelable?>)

                    if (articlesDashboardViewModel.isFromTestScreen()) {
                        // Tag with the question title unless the card is empty or only back text is appended to an existing card
                        val tagContent = if (!flashCard.frontText.get().isNullOrEmpty() || (!flashCard.backText.get().isNullOrEmpty() && !viewModel.addToExistingFlashcard)) {
                            articlesDashboardViewModel.currentQuestion?.title
                        } else {
                            null
                        }

                        putExtra("tag", tagContent)
                        // A missing current question sends content id 0, while section and topic
                        // ids go out as null.
                        putExtra("contentId", articlesDashboardViewModel.currentQuestion?.questionIndex.orZero())
                        putExtra("contentTypeId", QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId())
                        putExtra("sectionId", articlesDashboardViewModel.currentQuestion?.sectionId)
                        putExtra("topicId", articlesDashboardViewModel.currentQuestion?.topicId)
                        putExtra("totalFlashcardCount", articleFlashcardViewModel.totalFlashcardCount)
                        articleFlashcardViewModel.flashcardDivisionNames?.let {
                            putExtra("flashcardDivisionNames", Gson().toJson(it))
                        }
                        putExtra("isFromArticle", false)
                    } else {
                        putExtra("tag", viewModel.getArticleCategoryFlashcardTags(flashCard, it))
                        putExtra("contentId", it.articleId)
                        putExtra("contentTypeId", QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId())
                        viewModel.currentArticleDetails?.relatedArticles?.let {
                            // The cast fails unless the related articles list is an ArrayList,
                            // which ends in the error dialog below.
                            putIntegerArrayListExtra("relatedArticleIds", it as ArrayList<Int>)
                        }
                        putExtra("isFromArticle", true)
                    }
                }
                startActivityForResult(myIntent, 37)
            }
        } catch (throwable: Throwable) {
            requireContext().showAlertDialogWithErrorCode(4, throwable = throwable)
        }
    }

    private fun navigateToFeedBackWindowActivity() {
        // Nothing is launched when no valid context can be taken from the activity.
        activity.getValidContext()?.let {
            val intent = Intent(it, FeedbackWindowActivityKotlin::class.java).apply {
                putExtra("articleId", articlesDashboardViewModel.selectedArticle?.articleId)
                putExtra("colorMode", colorMode)
                putExtra("useUWorldTheme", true)
                putExtra("forceCloseOnResume", true)
                putExtra("courseContentTypeId", QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId())
            }
            startActivityForResult(intent, 27)
        }
    }

    private fun onBackToPreviousClick() {
        // Pops the most recent node, so each back press moves one step back through the history;
        // an empty deque yields null and goes home.
        when (val navNode = articlesDashboardViewModel.backStackDeque.removeLastOrNull()) {
            is MedicalLibraryBackStackNode.Article -> {
                updateSelectedArticleAndRefresh(navNode.articleObjectId)
            }
            is MedicalLibraryBackStackNode.SearchScreen -> {
                onBackToSearchClick(navNode.searchState)
            }
            is MedicalLibraryBackStackNode.BookmarksScreen -> {
               onBackToBookmarkClick(navNode.searchState)
            }
            is MedicalLibraryBackStackNode.MobileDashboardWithSearch -> {
                onBackToDashboardWithSearchClick(navNode.searchState)
            }
            null -> {
                onHomeButtonClick()
            }
            else -> {}
        }
    }

    private fun onBackToSearchClick(searchState: ArticleSearchState) {
        viewModel.setBottomMenuPanelOpened(false)
        articlesDashboardViewModel.populateSearchVariablesBySearchState(searchState)
        if (isTablet()) {
            // On tablets the back stack is reset for search before the fragment transaction is
            // popped.
            articlesDashboardViewModel.resetBackStackForSearchOnTablet(true)
        }
        // Pops this fragment only after the search variables are restored, so the screen shown
        // next reads the restored state.
        getValidFragmentManager()?.popBackStack()
    }

}
