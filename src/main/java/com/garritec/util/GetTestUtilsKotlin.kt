/*
 * Merges a fetched test into a question list. It stamps each generated question with its
 * search-result sequence and builds the full test through GetTestUtil.getTest. It then swaps each
 * partially fetched question in the original list for the test question at the same position. Both
 * lists must therefore share order.
 */
package com.garritec.util

import com.garritec.bean.GeneratedTest
import com.garritec.bean.Question
import com.garritec.util.CommonUtils.isWileyProduct
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.retrofit.GetTestUtil

object GetTestUtilsKotlin {

    @Throws(Exception::class)
    fun mergeFetchedQuestions(
        generatedTest: GeneratedTest?, originalQuestionList: List<Question>?,
        searchResultSequenceMap: Map<Int, Int>?,
        questionsToBeFetched: List<Question>?,
        qbankId: Int = 0, topLevelProduct: TopLevelProduct?, isTablet: Boolean = false
    ): GeneratedTest {
        // set questionSequence of a question
        generatedTest?.questionList?.forEach { question ->
            question.questionSequence = searchResultSequenceMap?.get(question.questionIndex) ?: 0
            // A null map, or a questionIndex missing from it, gives sequence 0.
            question.setDataFetched(true)
        }
        val test = GetTestUtil.getTest(
            generatedTest, topLevelProduct,
            QBANK_ID.getQbankById(qbankId), isTablet, true, true
        )
        // Works on a copy, so the caller's list is left unchanged.
        val questionsMutableList: MutableList<Question> = (originalQuestionList ?: emptyList()).toMutableList()
        questionsToBeFetched?.forEachIndexed { position, partiallyFetchedQ ->
            val fullyFetchedQ = test.questionList[position]
            // indexOf matches by equals and takes the first hit, so the question must be present;
            // otherwise the index is -1 and removeAt throws. Example: original [A, B, C] and
            // to-fetch [B, C] put test question 0 at slot 1 and question 1 at slot 2.
            val index = questionsMutableList.indexOf(partiallyFetchedQ)
            questionsMutableList.removeAt(index)
            // Removing and inserting at one index keeps size and order.
            questionsMutableList.add(index, fullyFetchedQ!!)

            // partition index used to categorize questions for CFA, FP and Wiley products
            if (topLevelProduct == TopLevelProduct.CFA || qbankId == QBANK_ID.FP.qbankId || isWileyProduct(
                    qbankId
                )
            ) {
                // The slot in the merged list becomes the partition index, for example 1 for B
                // above.
                fullyFetchedQ.parentPartitionIndex = index
                fullyFetchedQ.customSequenceId = fullyFetchedQ.questionSequence.toString()
            }
        }
        // The returned test carries the whole merged list, not only the fetched questions.
        test.questionList = questionsMutableList
        return test
    }

}
