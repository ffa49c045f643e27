/*
 * Turns lists of TopicBeanKotlin into sorted trees and tidies question text. Subject-review
 * chapters arrive already nested through topics and are walked recursively. Step 2 cases arrive
 * flat and are linked to their parents by parentId, deepest parents first. Both paths sort with
 * SequenceComparator, which reads the single doesSiblingHasChildren field and copies it onto each
 * bean it compares, so every caller sets that field just before its sort. All methods change the
 * given beans in place.
 */
package com.garritec.util

import com.garritec.bean.Answer
import com.garritec.bean.SubjectReviewQuestionKotlin
import com.garritec.bean.SubjectReviewQuestionsAndExpKotlin
import com.garritec.bean.TopicBeanKotlin
import com.garritec.util.retrofit.GetTestUtil
import java.util.Collections
import java.util.TreeMap

object Step2CsAndBiostatisticsUtilKotlin {

    /**
     * Set before each sort that uses SequenceComparator and read by it, so a comparator copies
     * whether any bean in the list being sorted has children.
     */
    private var doesSiblingHasChildren = false

    /**
     * Collects the chapters of every entry into one flat list, each one expanded by
     * getSubjectReviewBean from depth 0. Null or empty input, and entries whose chapters are null
     * or empty, add nothing. The flag and the sort run again after each entry, over the whole list
     * built so far, so the last pass decides the final order. sortWith is stable, so equal
     * sequenceIds keep their input order.
     */
    fun parseSubjectReviewCourseInfo(chapterList: MutableList<TopicBeanKotlin>?): MutableList<TopicBeanKotlin> {
        val subjectReviewBeanList = mutableListOf<TopicBeanKotlin>()
        if (chapterList.isNullOrEmpty()) return subjectReviewBeanList

        val parentSize = chapterList.size

        for (i in 0 until parentSize) {
            // The lambda parameter shadows the outer chapterList, so inside this block that name
            // means the entry's chapters.
            chapterList[i].chapters?.let { chapterList ->
                if (chapterList.isNotEmpty()) {
                    for (j in 0 until chapterList.size) {
                        val subjectReviewBean = chapterList[j]
                        subjectReviewBeanList.add(
                            getSubjectReviewBean(
                                subjectReviewBean,
                                0
                            )
                        )
                    }
                    doesSiblingHasChildren = subjectReviewBeanList.any { it.hasChildren }
                    // A one-element list is never passed to the comparator, so a lone chapter gets
                    // no siblingHasChildren here; with two or more, each is compared and marked.
                    subjectReviewBeanList.sortWith(SequenceComparator())
                }
            }
        }
        return subjectReviewBeanList
    }

    /**
     * Sets nodeDepth and recurses into topics at depth plus one, so a chapter gets 0, its topics 1
     * and their topics 2. Children are ordered with TopicBeanComparator, which leaves
     * siblingHasChildren untouched. Null or empty topics leave hasChildren and childList as they
     * were. The same instance is returned.
     */
    private fun getSubjectReviewBean(
        subjectReviewTopic: TopicBeanKotlin,
        nodeDepth: Int
    ): TopicBeanKotlin {
        subjectReviewTopic.nodeDepth = nodeDepth
        subjectReviewTopic.topics?.let { topics ->
            if (topics.isNotEmpty()) {
                val listOfChapterBeans: MutableList<TopicBeanKotlin> = topics
                    .map { bean ->
                        getSubjectReviewBean(bean, nodeDepth + 1)
                    }
                    .sortedWith(TopicBeanComparator())
                    .toMutableList()

                subjectReviewTopic.hasChildren = true
                subjectReviewTopic.childList = listOfChapterBeans
            }
        }
        return subjectReviewTopic
    }

    /**
     * Builds a forest from flat cases and returns its roots sorted by sequenceId; null entries are
     * skipped. A child is attached only if its parent is in the list and has hasChildren set,
     * otherwise it stays among the roots. A repeated id replaces the earlier bean.
     */
    fun parseStep2CasesList(caseList: MutableList<TopicBeanKotlin?>): MutableList<TopicBeanKotlin> {
        val caseBeanList: MutableList<TopicBeanKotlin> = mutableListOf()
        var maxNodeDepth = 0

        val caseBeansMap: MutableMap<Int, TopicBeanKotlin> = mutableMapOf()
        // Reverse key order makes iteration visit the deepest parents first.
        val parentChildListMap: MutableMap<Int, MutableList<Int>> = TreeMap(
            Collections.reverseOrder()
        )
        val siblingListMap: MutableMap<Int, MutableList<Int>> = mutableMapOf()
        if (caseList.isNotEmpty()) {
            //parsing all Cases into Map with caseID as key and Case as value
            //parsing all parent caseID as key and its children caseID list as value
            //also storing max nodeDepth
            for (i in 0 until caseList.size) {
                val caseBean = caseList[i]
                if (caseBean != null) {
                    caseBeansMap[caseBean.id] = caseBean
                    val parentId = caseBean.parentId
                    if (parentId > 0) {
                        var childCaseIdsList: MutableList<Int>? =
                            siblingListMap[parentId]
                        if (childCaseIdsList == null) {
                            childCaseIdsList = mutableListOf()
                            siblingListMap[parentId] = childCaseIdsList
                        }
                        childCaseIdsList.add(caseBean.id)
                    }

                    if (caseBean.hasChildren) {
                        val nodeDepth = caseBean.nodeDepth
                        if (nodeDepth > maxNodeDepth) {
                            maxNodeDepth = nodeDepth
                        }
                        var parentCaseIdsList: MutableList<Int>? =
                            parentChildListMap[nodeDepth]
                        if (parentCaseIdsList == null) {
                            parentCaseIdsList = mutableListOf()
                            parentChildListMap[nodeDepth] = parentCaseIdsList
                        }
                        parentCaseIdsList.add(caseBean.id)
                    }
                }
            }

            //reverse order, starting from highest node depth, then rollup their cases to parent
            if (!parentChildListMap.isEmpty()) {
                // Deepest first moves whole subtrees up. Example: A(id 1, depth 0) over B(id 2,
                // depth 1) over C(id 3, parentId 2): depth 1 puts C in B's childList and drops id
                // 3, then depth 0 puts B in A's childList and drops id 2, leaving only A.
                for (parentCaseIdsList in parentChildListMap.values) {
                    if (parentCaseIdsList != null) {
                        for (parentCaseId in parentCaseIdsList) {
                            val childCaseIdsList = siblingListMap[parentCaseId]
                            if (childCaseIdsList != null) {
                                val parentCase = caseBeansMap[parentCaseId]
                                if (parentCase != null) {
                                    // This runs before the loop below removes the children from
                                    // caseBeansMap, since afterwards the lookups would return null
                                    // and the flag would be false.
                                    doesSiblingHasChildren =
                                        childCaseIdsList.stream()
                                            .anyMatch { id ->
                                                caseBeansMap[id]?.hasChildren == true
                                            }
                                    for (childCaseId in childCaseIdsList) {
                                        val childCase: TopicBeanKotlin? =
                                            caseBeansMap[childCaseId]
                                        if (childCase != null) {
                                            if (parentCase.childList == null)
                                                parentCase.childList = mutableListOf()
                                            parentCase.childList?.add(childCase)
                                        }
                                        // Removing attached children leaves only roots in the map
                                        // for the final list.
                                        caseBeansMap.remove(childCaseId)
                                    }
                                    parentCase.childList?.sortWith(SequenceComparator())
                                }
                            }
                        }
                    }
                }
            }
            if (!caseBeansMap.isEmpty()) {
                caseBeanList.addAll(caseBeansMap.values)
                doesSiblingHasChildren = caseBeanList.any { it.hasChildren }
                caseBeanList.sortWith(SequenceComparator())
            }
        }
        return caseBeanList
    }

    /**
     * Orders by sequenceId; compareValues puts a null bean or a null sequenceId first.
     */
    class TopicBeanComparator : Comparator<TopicBeanKotlin> {
        override fun compare(
            bean1: TopicBeanKotlin?,
            bean2: TopicBeanKotlin?
        ) = compareValues(
            bean1?.sequenceId,
            bean2?.sequenceId
        )
    }

    /**
     * Writes each of the explanation, question texts and answer texts back after
     * GetTestUtil.removeSpaces, then orders the questions; null input does nothing.
     */
    fun parseSubjectReviewQuestionsAndExp(subjectReviewQuestionsAndExpKotlin: SubjectReviewQuestionsAndExpKotlin?) {
        subjectReviewQuestionsAndExpKotlin?.let {
            it.explanation = GetTestUtil.removeSpaces(it.explanation)
            val subjectReviewQuestionList = it.subjectReviewQuestionKotlinList
            subjectReviewQuestionList?.forEach { subjectReviewQuestion ->
                subjectReviewQuestion.questionText =
                    GetTestUtil.removeSpaces(subjectReviewQuestion.questionText)
                subjectReviewQuestion.answersList.forEach { subjectReviewAnswer ->
                    subjectReviewAnswer.answerText =
                        GetTestUtil.removeSpaces(subjectReviewAnswer.answerText)
                }
            }
            // sortWith sorts the stored question list in place.
            subjectReviewQuestionList?.sortWith(SubjectReviewQuestionComparator())
        }
    }

    /**
     * It also writes doesSiblingHasChildren onto both beans on every call, so only beans reached
     * by a comparison are marked.
     */
    class SequenceComparator : Comparator<TopicBeanKotlin> {
        override fun compare(
            bean1: TopicBeanKotlin?,
            bean2: TopicBeanKotlin?
        ) = run {
            bean1?.siblingHasChildren = doesSiblingHasChildren
            bean2?.siblingHasChildren = doesSiblingHasChildren

            compareValues(
                bean1?.sequenceId,
                bean2?.sequenceId
            )
        }
    }

    class SubjectReviewQuestionComparator : Comparator<SubjectReviewQuestionKotlin> {
        override fun compare(
            subjectReviewQuestion1: SubjectReviewQuestionKotlin?,
            subjectReviewQuestion2: SubjectReviewQuestionKotlin?
        ) = compareValues(
            subjectReviewQuestion1?.sequenceId,
            subjectReviewQuestion2?.sequenceId
        )
    }
}
