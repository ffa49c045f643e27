package com.garritec.ui.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.bean.ArticleBookmarks
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.orZero
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ArticleDetailsFragment : Fragment(), GoBackInterface, WebviewHighlightInterface {

    private var settingsMenuBottomSheet: BottomSheetDialog? = null
    private lateinit var viewModel: ArticleDetailsViewModel
    private lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel
    private lateinit var articleFlashcardViewModel: LectureFlashCardViewModel
    private var tableOfContentsBottomSheet: BottomSheetDialog? = null
    private lateinit var binding: FragmentArticleDetailsBinding

    private fun setupObservers() {
        viewModel.apply {
            // These flow collectors run in the view lifecycle scope, so they are cancelled when
            // the view is destroyed and start again with each new view.
            viewLifecycleOwner.lifecycleScope.launch { onArticleMediaFetchedFlow() }
            viewLifecycleOwner.lifecycleScope.launch { onUpdateFlow() }

            onArticleMediaFetched.observe(
                viewLifecycleOwner, articleMediaObserver(this@ArticleDetailsFragment)
            )
            exception.observe(viewLifecycleOwner, articleExceptionObserver(this@ArticleDetailsFragment))
            showUpgradeToUnlock.observe(viewLifecycleOwner) {
               activity?.showSubscriptionUpgradeAlert(getString(R.string.article))
            }
        }
        articlesDashboardViewModel.apply {
            onUpdateArticleDetailsContentById.observe(viewLifecycleOwner) {
                // Clearing this flag before the refresh lets the flashcard call for the new
                // article's content run again instead of being treated as already done.
                articleFlashcardViewModel.isInitialFlashCardCallDone = false
                refreshArticleDetailsPage(targetArticleContent = it)
            }
            onTableOfContentsHeaderClick.observe(
                viewLifecycleOwner, tableOfContentsHeaderObserver(this@ArticleDetailsFragment)
            )
            exception.observe(viewLifecycleOwner, articlesExceptionObserver(this@ArticleDetailsFragment))
            viewLifecycleOwner.lifecycleScope.launch {
                // flowWithLifecycle stops collecting below STARTED and restarts above it, and
                // filterNotNull skips the null state, so bookmark updates only reach the collector
                // while the view is visible.
                bookmarksUpdateStateFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .filterNotNull()
                    .collect(articleBookmarksCollector(this@ArticleDetailsFragment))
            }
        }
        articleFlashcardViewModel.apply {
            // On each signal, the flashcards are fetched for whatever contentIds the article view
            // model holds at that moment, using the article content type.
            getContentFlashCardsCallInitialized.observe(viewLifecycleOwner) {
                getContentFlashCards(
                    viewModel.contentIds,
                    QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId()
                )
            }
        }
    }

    private fun handleExceptions(exception: CustomException) {
        context?.showExceptionAlertDialog(exception)
    }

    private fun setupClickListeners() {
        binding.tableOfContentsButton?.setOnClickListener {
            // takeIf keeps a second tap from showing a sheet that is already open; nothing happens
            // if the sheet has not been created yet.
            tableOfContentsBottomSheet?.takeIf { !it.isShowing }?.show()
        }
        binding.articleNotebookButton.setOnClickListener {
            openMyNotebookPopup("")
        }
        binding.articleFlashcardButton.setOnClickListener {
            // Opened from a test screen, the flashcard is built from the current question;
            // otherwise it is built from the current article. A missing subscription id becomes
            // zero.
            val addQuestionFlashcard = if (articlesDashboardViewModel.isFromTestScreen()) {
                viewModel.getAddQuestionFlashcard(
                    currentQuestion = articlesDashboardViewModel.currentQuestion,
                    subscriptionId = qBankApplication?.subscription?.subscriptionId.orZero()
                )
            } else {
                viewModel.getAddArticleFlashcard(
                    currentArticleDetails = viewModel.currentArticleDetails,
                    subscriptionId = qBankApplication?.subscription?.subscriptionId.orZero()
                )
            }
            showFlashCardPopup(
                flashcard = addQuestionFlashcard,
                addTextToFlashcard = null,
                event = QbankEnums.FlashcardEvent.SEE_ALL
            )
        }
        binding.articleFeedbackButton.setOnClickListener {
            navigateToFeedBackWindowActivity()
        }
        binding.articleBookmarkButton.setOnClickListener { view ->
            viewModel.currentArticleDetails?.apply {
                // Bookmark toggle: isBookmarked is the negation of the stored flag, so the request
                // and the button both carry the new state; if userArticleInfo is null it stays
                // null and the request sends false.
                val articleId = articleId
                val userArticleId = userArticleInfo?.id
                val isBookmarked = userArticleInfo?.isBookmarked?.not()
                // The local copy is stamped with view.isSelected, which still holds the state from
                // before this click, because the button's selection is only flipped further down.
                userArticleInfo = userArticleInfo?.copy(isBookmarked = view.isSelected)
                articlesDashboardViewModel.saveBookmarkArticles(
                    qBankApplication?.subscription?.articlesLibraryId.orEmpty(),
                    bookmarks = listOf(
                        ArticleBookmarks(
                            articleId = articleId,
                            isBookmarked = isBookmarked ?: false,
                            userArticleId = userArticleId
                        )
                    )
                )
                // The binding gets the nullable new state, while the view gets it with null read
                // as false; both are set only after the save request has been made.
                binding.isBookmarked = isBookmarked
                view.isSelected = isBookmarked ?: false
            }
        }
        binding.articleSearchButton.setOnClickListener {
            onArticleSearchClick()
        }
        binding.searchInArticleBar.previousSearchButton.setOnClickListener {
            goToPreviousSearch()
        }
        binding.searchInArticleBar.nextSearchButton.setOnClickListener {
            goToNextSearch()
        }
        binding.searchInArticleBar.matchCaseCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onMatchCaseCheckBoxClick(isChecked)
        }
    }

    private fun setupBasicToolbar(toolbar: Toolbar) {
        toolbar.findViewById<View>(R.id.message_details_header).visible()
        toolbar.findViewById<View>(R.id.message_back_button).apply { visible() }.setOnClickListener {
            onBackToPreviousClick()
        }
        with(toolbar.findViewById<CustomTextView>(R.id.message_title)) {
            visible()
            // The title is written only when it differs, which avoids setting the same text again
            // on every setup.
            if (text != getString(R.string.medical_library)) {
                text = getString(R.string.medical_library)
            }
        }
    }

    private fun setupToolbarIcons(toolbar: Toolbar) {
        toolbar.findViewById<CustomTextView>(R.id.article_home_button).apply { visible() }
            .setOnClickListener {
                onHomeButtonClick()
            }

        toolbar.findViewById<CustomTextView>(R.id.article_settings_button).apply { visible() }
            .setOnClickListener {
                // The settings sheet follows the same rule as the table of contents: it opens only
                // when it exists and is not already showing.
                settingsMenuBottomSheet?.takeIf { !it.isShowing }?.show()
            }
    }

}
