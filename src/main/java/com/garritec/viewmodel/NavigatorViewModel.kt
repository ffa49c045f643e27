package com.garritec.viewmodel

import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.Question
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums

class NavigatorViewModel : BaseViewModelKotlin() {
    var generatedTest: GeneratedTest? = null
    var navigatorQuestionList: MutableList<Question> = ArrayList()
    var generateExam: GenerateExam? = null
    var questionIndex = 0
    var isSearchMode = false
    var isEndTest = false
    var isReviewMode = false
    var questionSequenceId = 0
    var sortAsDescending = false
    var navigatorActivityClosed = false
    var hasUWorldInterface = false
    var lastTestIdVisited = 0
    private var sortTag: String? = null
    var colorMode = 0

    /**
     * Initialize the list of questions for navigator.
     *
     * @param qbankId qbank id of the current object
     */
    fun setupNavigatorQuestionList(qbankId: Int) {
        generatedTest?.let { test ->
            navigatorQuestionList = ArrayList() //drop the previously stored list without emptying it
            if (qbankId == QbankEnums.QBANK_ID.PA.qbankId) {
                val sortedQuestionList = test.getSortedQuestionList()
                if (sortedQuestionList != null && sortedQuestionList.isNotEmpty()) {
                    // The PA list is taken by reference, so later sorts in the navigator reorder
                    // the list stored on the test and persist across reopenings.
                    navigatorQuestionList = test.getSortedQuestionList()
                } else {
                    navigatorQuestionList.addAll(getFilteredQuestionListOrDefault(test))
                    // The first PA load caches this list on the test, so the next call reuses it
                    // (and its sort order) instead of rebuilding it.
                    test.setSortedQuestionList(navigatorQuestionList)
                }
            } else {
                // For other qbanks the list is rebuilt from the test on every call, so any earlier
                // sort is dropped.
                navigatorQuestionList.addAll(
                    getFilteredQuestionListOrDefault(
                        test
                    )
                )
            }
        }
    }

    /**
     * Get the filtered question list if available otherwise uses complete question list in test.
     *
     * @param test GeneratedTest object.
     * @return A list of questions.
     */
    private fun getFilteredQuestionListOrDefault(test: GeneratedTest): List<Question> {
        // An empty filtered list is treated like a missing one, so an empty filter never yields an
        // empty navigator.
        return test.getFilteredQuestionList()?.takeIf { it.isNotEmpty() }
            ?: test.getQuestionList()
    }

    /**
     * Get the question information text to be shown at top of navigator list.
     *
     * @return A text of question information.
     */
    fun getQuestionNumberInfo(): String {
        // A question counts as unseen only with zero time spent; outside review mode the question
        // currently open is excluded even if its time is still zero.
        val unseenQuestionCount = navigatorQuestionList.count { question ->
            question.timeSpent == 0 && (isReviewMode || questionSequenceId != question.questionSequence)
        }

        return "${navigatorQuestionList.size} Questions, ${unseenQuestionCount} Unseen"
    }

    /**
     * Get the test or exam name info.
     */
    fun getTestNameInfo(): String =
        when {
            isSearchMode -> "Question"
            // A null or empty test name falls through to the test id label.
            !generatedTest?.testName.isNullOrEmpty() -> {
                "Qs for Test: " + generatedTest?.testName
            }

            else -> {
                "Qs for Test# " + generatedTest?.testId
            }
        }

    /**
     * Get the info if user is going to end the test with some of the questions unanswered.
     */
    val unansweredCountText: String? get() {
        // Calculate the number of unanswered questions
        val unansweredQuestionCount = navigatorQuestionList.count { question ->
            question.omitted == 1 && question.submitted == 0
        }

        return if (unansweredQuestionCount > 0) {
            "You have $unansweredQuestionCount unanswered questions, do you still want to end this test?"
        } else {
            null // Return null if there are no unanswered questions
        }
    }

    /**
     * Check if the previous question which is not locked in navigator.
     *
     * @param question Question object.
     * @param position index of question.
     * @return Boolean value to check if it has incomplete question or not.
     */
    fun hasIncompleteOrLockedPrevQuestion(question: Question, position: Int): Boolean {
        // Only a question with a previous question, outside review mode and not first in the list,
        // can be blocked by its neighbour.
        if (!isReviewMode && question.previousQuestion != 0 && position > 0) {
            val prevQuestion = navigatorQuestionList[position - 1]
            // Blocks when the neighbour above belongs to the same parent and is not yet locked;
            // the list order at call time decides which neighbour that is.
            if (!prevQuestion.isQuestionLocked &&
                prevQuestion.parentQuestionId == question.parentQuestionId
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Get the index of selected question clicked in navigator list from the question list of test.
     *
     * @param question A question object clicked from the navigator list.
     */
    fun updateSelectedQuestionIndex(question: Question) {
        questionSequenceId = question.questionSequence
        // The index is taken from whichever list the navigator was built from; indexOf returns -1
        // when the question is absent, and 0 is used only when the test or list is null.
        val index: Int = if (generatedTest?.filteredQuestionList.isNullOrEmpty()) {
            generatedTest?.questionList?.indexOf(question) ?: 0
        } else {
            generatedTest?.filteredQuestionList?.indexOf(question) ?: 0
        }
        questionIndex = index
    }

    /**
     * Sets the question set tags (REGULAR/CUSTOMIZED) for the navigator questions.
     *
     * - For the first question, the tag is always "REGULAR".
     * - The tag for the next question depends on whether it belongs to the same parent question (QSet) as the previous one.
     */
    fun setQuestionTagForNavigator() {
        // Tags already set are kept, so each tag depends on the one before it and the list must be
        // walked in order.
        navigatorQuestionList.forEachIndexed { index, question ->
            if (question.setIndicatorTag.isNullOrEmpty()) {
                val questionTag =
                    if (index == 0) REGULAR else getQuestionTagByPrevQuestion(
                        question,
                        navigatorQuestionList[index - 1]
                    )
                question.setIndicatorTag = questionTag
            }
        }
    }

    /**
     * Determine the question tag based on the previous question.
     *
     * @param question     The current question.
     * @param prevQuestion The previous question.
     * @return The tag for the current question.
     */
    private fun getQuestionTagByPrevQuestion(question: Question, prevQuestion: Question): String {
        val questionTag: String =
            if (prevQuestion.parentQuestionId != question.parentQuestionId) {
                // A change of parent flips the tag, alternating REGULAR and CUSTOMIZED per set; a
                // missing previous tag counts as REGULAR.
                if ((prevQuestion.setIndicatorTag?.takeIf { it.isNotEmpty() } ?: REGULAR)
                        .equals(REGULAR, ignoreCase = true)
                ) {
                    CUSTOMIZED
                } else {
                    REGULAR
                }
            } else {
                // Maintain current question by tag if no change in parent ID
                prevQuestion.setIndicatorTag
            }
        return questionTag
    }

    /**
     * Performs sorting actions based on the selected tag and toggles the sorting order.
     *
     * @param tag The tag indicating the type of sorting.
     */
    fun onSortClick(tag: String, onChangeSortIcon: (String?, Boolean) -> Unit) {
        // Toggle sort order if the tag is the same, otherwise set default order
        sortAsDescending = if (!sortTag.isNullOrEmpty() && sortTag == tag) {
            // Clicking the same column again reverses the order.
            !sortAsDescending
        } else {
            // A new column starts ascending for question sequence and descending for every other
            // column.
            tag != "QUESTION_SORT"
        }

        // Reset sort icons
        onChangeSortIcon.invoke(sortTag, true)

        sortTag = tag
        // Sorts in place, which also reorders a PA test's cached list.
        navigatorQuestionList.sortWith(QuestionComparator(tag, sortAsDescending))

        // Update the new icon
        onChangeSortIcon.invoke(sortTag, false)

    }

    private fun toStatusSortValue(question: Question): Int {
        val isUserAnswered = CommonUtilsKotlin.isUserAnswered(question)
        return when {
            isUserAnswered -> 1
            // The currently open question ranks with omitted questions that have time spent,
            // between answered (1) and untouched (3).
            !isReviewMode && questionSequenceId == question.questionSequence -> 2
            question.timeSpent > 0 && question.omitted == 1 -> 2
            else -> 3
        }
    }

    private fun toMarkSortValue(question: Question): Int =
        if (question.mark == 1) 1 else 0

    private fun toNotesSortValue(question: Question): Int {
        val notes = question.notes
        return if (notes.isNullOrBlank()) 0 else 1
    }

    private inner class QuestionComparator(
        private val tag: String,
        private val sortAsDescending: Boolean
    ) :
        Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            // Perform sorting based on the selected tag
            val result = when (tag) {
                "QUESTION_SORT" -> question1.questionSequence - question2.questionSequence
                "STATUS_SORT" -> toStatusSortValue(question1) - toStatusSortValue(question2)
                "MARK_SORT" -> toMarkSortValue(question1) - toMarkSortValue(question2)
                "NOTES_SORT" -> toNotesSortValue(question1) - toNotesSortValue(question2)
                else -> 0
            }

            // Apply sort order (ascending/descending) and fallback to question sequence as the secondary sort
            return (if (sortAsDescending) -result else result).takeIf { it != 0 }
                ?: (question1.questionSequence - question2.questionSequence)
        }
    }

    companion object {
        private const val REGULAR = "REGULAR"
        private const val CUSTOMIZED = "CUSTOMIZED"
    }
}
