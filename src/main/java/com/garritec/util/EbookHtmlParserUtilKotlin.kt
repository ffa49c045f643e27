/*
 * Splits an ebook HTML response into page chunks and builds a table of contents for it.
 * parseHtmlPages parses the HTML through a temporary file, or straight from the string if saving
 * fails. It marks each top-level div as a lazily loaded page, records where topics and chapters
 * start, and groups pages into HTML strings covering up to 500 body children each. Its chapters
 * and topics then feed parseTopicsFromEbook, which produces a flat list of chapter headers, each
 * followed by its lectures, with free-trial locking applied.
 */
package com.garritec.util

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.util.Pair
import com.garritec.R
import com.garritec.bean.EBookPageDataKotlin
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.extensions.capitalizeWords
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.Triple
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

object EbookHtmlParserUtilKotlin {
    /**
     * Returns the chapters, the topics with their starting page index, and the page chunks with
     * pageCount. Chapters are filled only when the left nav is built from the HTML. Any exception
     * is printed, and whatever was gathered up to that point is returned, so a failure midway
     * gives partial lists.
     */
    fun parseHtmlPages(
        context: Context,
        ebookResponse: String,
        leftNavFromLectureList: Boolean,
        constructLeftNav: Boolean,
    ): Triple<List<LectureSuperDivisionKotlin>, List<EBookPageDataKotlin>, Pair<List<String>, Int>> {
        var chaptersList = emptyList<LectureSuperDivisionKotlin>()
        val topicList: MutableList<EBookPageDataKotlin> = ArrayList()
        val pages: MutableList<String> = ArrayList()
        var pageCount = 0
        try {
            var htmlFile: File? = null
            var document: Document? = null
            htmlFile = saveHtmlAndGetFile(context, ebookResponse)
            if (htmlFile != null) {
                // A null charset lets Jsoup detect the encoding. The file is deleted right after
                // parsing because only the Document is used afterwards.
                document = Jsoup.parse(htmlFile, null)
                htmlFile.delete()
            }
            val imgInput = document ?: Jsoup.parse(ebookResponse)
            val childrenList = imgInput.body().children()
            childrenList.removeIf { element -> element.tagName().let { it.equals("div", true) && element.children().size == 0 } }

            // pageCount counts every body child, not only divs, which matches how index advances
            // below.
            pageCount = imgInput.body().children().size
            if (constructLeftNav && !leftNavFromLectureList) {
                chaptersList = loadChapters(imgInput)
            }
            // The clone keeps the head and any non-div body content but no divs. Each chunk's
            // pages are appended into it.
            val pageContentItem = imgInput.clone()
            pageContentItem.body().select("div").select("*").remove()
            var topicSequenceId: String? = null
            var index = 0
            // index counts every body child, so pageStartIndex values and chunk boundaries are
            // positions among all children.
            for (element in imgInput.body().children()) {
                //considering only divs
                if (element.tagName().equals("div", true)) {
                    // The page is changed in place before it is cloned below, so chunks carry the
                    // page class and the lazy-loading attributes.
                    element.addClass("page")
                    lazyLoadImages(element)
                    if (constructLeftNav) {
                        if (leftNavFromLectureList) {
                            // A topicid element is kept only if its sequence id comes after the
                            // last kept one. Repeated or backward ids on later pages therefore add
                            // nothing.
                            for (topicElement in element.getElementsByAttribute("topicid")) {
                                val topicItem = EBookPageDataKotlin()
                                // A missing or non-numeric topicid or chapterid throws, which ends
                                // parsing through the catch below.
                                topicItem.topicId = topicElement.attributes()["topicid"].toInt()
                                topicItem.chapterId = topicElement.attributes()["chapterid"].toInt()
                                topicItem.sequenceId = topicElement.attributes()["sequenceid"]
                                topicItem.pageStartIndex = index
                                if (isNextTopic(topicItem.sequenceId, topicSequenceId)) {
                                    topicSequenceId = topicItem.sequenceId
                                    topicList.add(topicItem)
                                }
                            }
                        } else {
                            for (topicElement in element.getElementsByAttribute("id")) {
                                val idAttr = topicElement.attributes()["id"]
                                if (idAttr.startsWith("TOPIC_")) {
                                    val topicItem = EBookPageDataKotlin()
                                    topicItem.topicName =
                                        topicElement.attr("divname").ifBlank { topicElement.text().capitalizeWords() }
                                    topicItem.pageStartIndex = index
                                    // For TOPIC_3_5 the chapter is 3 and the sequence id is _3.05.
                                    // The topic id is that string's hash, not a number taken from
                                    // the document.
                                    val splitList: List<String> = topicElement.id().split("_")
                                    topicItem.chapterId = splitList[1].toInt()
                                    topicItem.sequenceId = buildTopicSequenceId(splitList)
                                    topicItem.topicId = topicItem.sequenceId.hashCode()
                                    topicList.add(topicItem)
                                } else if (idAttr.startsWith("CHAPTER_")) {
                                    // Chapter entries only mark where a chapter starts;
                                    // parseTopicsFromEbook skips them when building lectures.
                                    val topicItem = EBookPageDataKotlin()
                                    topicItem.pageStartIndex = index
                                    topicItem.isChapter = true
                                    topicItem.chapterId = topicElement.id().split("_")[1].toInt()
                                    topicList.add(topicItem)
                                }
                            }
                        }
                    }

                    // every 500 pages the collected content is emitted as one chunk
                    if (index > 0 && index % 500 == 0) {
                        pages.add(pageContentItem.html())
                        pageContentItem.body().select("div").select("*").remove()
                    }
                    pageContentItem.body().appendChild(element.clone())
                }
                // The last chunk is emitted after the final body child, whatever its tag.
                if (index == imgInput.body().children().size - 1) {
                    pages.add(pageContentItem.html())
                }
                index++
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return Triple(chaptersList, topicList, Pair(pages, pageCount))
    }

    /**
     * Takes every body element whose id starts with CHAPTER_, at any depth and in document order,
     * and numbers them from 1. The name is divname, or the element's capitalized text when divname
     * is blank.
     */
    private fun loadChapters(doc: Document): MutableList<LectureSuperDivisionKotlin> {
        val list: MutableList<LectureSuperDivisionKotlin> = ArrayList()
        var superDivisionIndex = 1
        for (element in doc.body().getElementsByAttributeValueStarting("id", "CHAPTER_")) {
            val superDivision = LectureSuperDivisionKotlin()
            superDivision.superDivisionName =
                element.attr("divname").ifBlank { element.text().capitalizeWords() }
            superDivision.superDivisionSequenceId = superDivisionIndex++
            // Chapter ids are the numbers parsed from the CHAPTER_ ids, so they match the chapter
            // numbers parsed from the topic ids.
            superDivision.superDivisionId = element.id().split("_")[1].toInt()
            list.add(superDivision)
        }
        return list
    }

    /**
     * Hides each direct child by saving its style in lazy-div and setting display:none. Moves
     * every nested image's src into data-src and adds the lazy class. A missing style or src is
     * stored as the empty string that Jsoup's get returns.
     */
    private fun lazyLoadImages(parentElement: Element) {
        for (element in parentElement.children()) {
            val attr = element.attributes()
            attr.put("lazy-div", attr.get("style"))
            attr.put("style", "display:none")
        }
        for (imgElement in parentElement.select("img")) {
            val attr = imgElement.attributes()
            attr.put("data-src", attr.get("src"))
            attr.remove("src")
            imgElement.addClass("lazy")
        }
    }

    //creates topics list
    fun parseTopicsFromEbook(
        context: Context,
        isFreeTrial: Boolean,
        leftNavFromLectureList: Boolean,
        lectureSuperDivisionList: List<LectureSuperDivisionKotlin>,
        eBookTopicPageMappingList: List<EBookPageDataKotlin>
    ): List<Any> {
        // Each chapter header is followed by its Lecture items in the flat list, and each lecture
        // is also added to its header's lectureList.
        val listData: MutableList<Any> = ArrayList()
        // chapterIndex counts headers from 0. With isFreeTrial, everything from the third header
        // on is locked.
        var chapterIndex = -1
        if (leftNavFromLectureList) {
            // A lecture consumes the next mapping only when their ids match, and unmatched
            // lectures are skipped. Once the mappings run out, the remaining lectures are ignored.
            var topicMappingIndex = 0
            for (superDivision in lectureSuperDivisionList) {
                val lectureSuperDivision = LectureSuperDivisionKotlin()
                var isChapterAdded = false
                for (topic in superDivision.lectureList ?: emptyList()) {
                    if (topicMappingIndex < eBookTopicPageMappingList.size) {
                        val topicPageMapping = eBookTopicPageMappingList[topicMappingIndex]
                        // A sequence id such as ch_3.05 gives the title CH 3 and the topic label
                        // 3.05. Without an underscore and a dot, the indexing here throws.
                        val sequenceFirst = topicPageMapping.sequenceId.split("_")
                        val chapterSuperDivisionId = sequenceFirst[1].split(".")[0]
                        val chapterTitle = "${sequenceFirst[0]} $chapterSuperDivisionId".uppercase(Locale.ROOT)
                        val topicSequenceId = sequenceFirst[1]
                        if (topic.subDivisionId == topicPageMapping.topicId) {
                            // A header is created once, and only for a super division with at
                            // least one matched lecture. Divisions without matches don't advance
                            // chapterIndex.
                            if (!isChapterAdded) {
                                chapterIndex++
                                lectureSuperDivision.isLocked = isFreeTrial && chapterIndex > 1
                                lectureSuperDivision.superDivisionId = superDivision.superDivisionId
                                lectureSuperDivision.superDivisionName =
                                    context.resources.getString(
                                        R.string.table_of_contents_chapter_title,
                                        chapterTitle,
                                        superDivision.superDivisionName
                                    )
                                lectureSuperDivision.lectureList = ArrayList()
                                listData.add(lectureSuperDivision)
                                isChapterAdded = true
                            }

                            val lecture = Lecture()
                            lecture.isLocked = isFreeTrial && chapterIndex > 1
                            lecture.subDivisionId = topic.subDivisionId
                            lecture.subDivisionName =
                                context.resources.getString(
                                    R.string.table_of_contents_topic_title,
                                    topicSequenceId,
                                    topic.subDivisionName
                                )
                            lecture.superDivisionId = topic.superDivisionId
                            lecture.superDivisionName = lectureSuperDivision.superDivisionName
                            lecture.lectureFileDetailsMap = LinkedHashMap()
                            lectureSuperDivision.lectureList?.add(lecture)
                            listData.add(lecture)
                            topicMappingIndex++
                        }
                    } else {
                        break
                    }
                }
            }
        } else {
            // Every chapter gets a header, even one with no topics. Its lectures are the
            // non-chapter mappings whose chapterId equals its superDivisionId, and topics matching
            // no chapter are dropped.
            for (item in lectureSuperDivisionList) {
                chapterIndex++
                val lectureSuperDivision = LectureSuperDivisionKotlin()
                lectureSuperDivision.isLocked = isFreeTrial && chapterIndex > 1
                lectureSuperDivision.superDivisionId = item.superDivisionId
                lectureSuperDivision.superDivisionName = item.superDivisionName
                lectureSuperDivision.lectureList = ArrayList()
                listData.add(lectureSuperDivision)
                for (topicMapping in eBookTopicPageMappingList) {
                    if (!topicMapping.isChapter) {
                        if (topicMapping.chapterId == item.superDivisionId) {
                            val lecture = Lecture()
                            lecture.isLocked = isFreeTrial && chapterIndex > 1
                            lecture.superDivisionId = topicMapping.chapterId
                            lecture.superDivisionName = lectureSuperDivision.superDivisionName
                            lecture.subDivisionId = topicMapping.topicId
                            lecture.subDivisionName = topicMapping.topicName
                            lecture.lectureFileDetailsMap = LinkedHashMap()
                            lectureSuperDivision.lectureList?.add(lecture)
                            listData.add(lecture)
                        }
                    }
                }
            }
        }
        return listData
    }


    // below are the private methods used only inside this class
    private fun buildTopicSequenceId(topicIdSplitList: List<String>): String {
        // TOPIC_3_5 gives _3.05 and TOPIC_12_14 gives _12.14; one-digit topic numbers get a
        // leading zero.
        return "_" + topicIdSplitList[1] + "." + if (topicIdSplitList[2].length == 1) "0" + topicIdSplitList[2] else topicIdSplitList[2]
    }

    /**
     * True when there is no previous id, when the current chapter is later, or when the chapter is
     * the same and the number after the dot is higher. For example, _3.05 after _3.04 is true,
     * while _2.10 after _3.01 is false.
     */
    private fun isNextTopic(currentSequenceId: String, previousSequenceId: String?): Boolean {
        if (null == previousSequenceId) {
            return true
        }
        val currentArr: List<String> = currentSequenceId.split("_")[1].split(".")
        val currentChapterIndex = currentArr[0].toInt()
        val currentPageIndex = currentArr[1].toInt()
        val previousArr: List<String> = previousSequenceId.split("_")[1].split(".")
        val previousChapterIndex = previousArr[0].toInt()
        val previousPageIndex = previousArr[1].toInt()
        return !(currentChapterIndex <= previousChapterIndex && (currentChapterIndex < previousChapterIndex || currentPageIndex <= previousPageIndex))
    }

    /**
     * Writes UTF-8 to ebook_temp.html in the app-private ebookDir, replacing any earlier file of
     * that name. Returns null on failure, so the caller parses the string instead.
     */
    private fun saveHtmlAndGetFile(context: Context, html: String): File? {
        val cw = ContextWrapper(context.applicationContext)
        val directory: File = cw.getDir("ebookDir", Context.MODE_PRIVATE)
        val htmlFile = File(directory, "ebook_temp.html")
        try {
            FileOutputStream(htmlFile).use { fos -> fos.write(html.toByteArray(Charsets.UTF_8)) }
            Log.i("EbookHtmlParserUtil", "HTML File Saved : " + htmlFile.path)
            return htmlFile
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }
}
