package com.garritec.ui.filter

import com.garritec.bean.Lecture
import com.garritec.bean.LectureNotesKotlin
import com.garritec.bean.LectureTopic
import com.garritec.bean.Messages
import com.garritec.bean.Notebook
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.bean.Question
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.bean.TestRecordKotlin
import com.garritec.extensions.orNotApplicable
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.NotebookUtilsKotlin

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

class ComparatorUtilKotlin {

    class PRankComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv1.percentileRank.compareTo(performanceDiv2.percentileRank)
        }
    }

    class PRankComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv2.percentileRank.compareTo(performanceDiv1.percentileRank)
        }
    }

    class DivisionNameComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            // compareValues puts a null divName before any non-null name.
            return compareValues(performanceDiv1.divName, performanceDiv2.divName)
        }
    }

    class DivisionNameComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return compareValues(performanceDiv2.divName, performanceDiv1.divName)
        }
    }

    class OmittedCountComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv1.omittedPercent.compareTo(performanceDiv2.omittedPercent)
        }
    }

    class OmittedCountComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv2.omittedPercent.compareTo(performanceDiv1.omittedPercent)
        }
    }

    class CorrectCountComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv1.correctPercent.compareTo(performanceDiv2.correctPercent)
        }
    }

    class CorrectCountComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv2.correctPercent.compareTo(performanceDiv1.correctPercent)
        }
    }

    class InCorrectCountComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv1.incorrectPercent.compareTo(performanceDiv2.incorrectPercent)
        }
    }

    class InCorrectCountComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv2.incorrectPercent.compareTo(performanceDiv1.incorrectPercent)
        }
    }

    class TotalQuestionComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv1.questionCount.compareTo(performanceDiv2.questionCount)
        }
    }

    class TotalQuestionComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv2.questionCount.compareTo(performanceDiv1.questionCount)
        }
    }

    class UsedQuestionComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv1.usedQuestionCount.compareTo(performanceDiv2.usedQuestionCount)
        }
    }

    class UsedQuestionComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv2.usedQuestionCount.compareTo(performanceDiv1.usedQuestionCount)
        }
    }

    /**
     * This orders by usedQuestionCount, exactly like UsedQuestionComparator.
     */
    class UsageComparator : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv1.usedQuestionCount.compareTo(performanceDiv2.usedQuestionCount)
        }
    }

    class UsageComparatorDesc : Comparator<PerformanceDivKotlin> {
        override fun compare(performanceDiv1: PerformanceDivKotlin, performanceDiv2: PerformanceDivKotlin): Int {
            return performanceDiv2.usedQuestionCount.compareTo(performanceDiv1.usedQuestionCount)
        }
    }

    class ScoreMaxComparator : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            // Takes Any so one comparator can serve both PerformanceDivKotlin and Question lists.
            // Mixed or other types compare as equal.
            return if (o1 is PerformanceDivKotlin
                && o2 is PerformanceDivKotlin
            ) {
                // Non-numeric weightScored strings make toInt() throw. A null score compares lower
                // than any number under compareValues.
                compareValues(o1.weightScored?.toInt(), o2.weightScored?.toInt())
            } else if (o1 is Question
                && o2 is Question
            ) {
                // A missing weighted score defaults to "-1", so such questions sort before any
                // scored question in ascending order.
                o1.getNonNullWeightedScore("-1").toInt()
                    .compareTo(o2.getNonNullWeightedScore("-1").toInt())
            } else 0
        }
    }

    class ScoreMaxComparatorDesc : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return if (o1 is PerformanceDivKotlin
                && o2 is PerformanceDivKotlin
            ) {
                // Descending variant of ScoreMaxComparator; null scores end up last.
                compareValues(o2.weightScored?.toInt(), o1.weightScored?.toInt())
            } else if (o1 is Question
                && o2 is Question
            ) {
                // Descending: questions without a score, defaulted to -1, end up last.
                o2.getNonNullWeightedScore("-1").toInt()
                    .compareTo(o1.getNonNullWeightedScore("-1").toInt())
            } else 0
        }
    }

    class PerformanceDivById : Comparator<PerformanceDivKotlin> {
        override fun compare(performance1: PerformanceDivKotlin, performance2: PerformanceDivKotlin): Int {
            // Subtraction gives ascending order by divId. It assumes the difference of two ids
            // fits in an Int; ids of opposite sign near the Int limits would overflow and invert
            // the result.
            return performance1.divId - performance2.divId
        }
    }

    /**
     * Comparator class used to sort Question items by sub-division name
     */
    class SubDivisionComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(
                question1.subDivisionName,
                question2.subDivisionName
            )
        }
    }

    /**
     * Comparator class used to sort Question items in descending order by sub-division name
     */
    class SubDivisionComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.subDivisionName, question1.subDivisionName)
        }
    }

    /**
     * Comparator class used to sort Question items by super-division name
     */
    class MainDivisionComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question1.superDivisionName, question2.superDivisionName)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order by super-division name
     */
    class MainDivisionComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.superDivisionName, question1.superDivisionName)
        }
    }

    /**
     * Comparator class used to sort Question items based from which field sort type will be sorted
     */
    class TitleComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question1.title, question2.title)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order based from which field
     * sort type will be sorted
     */
    class TitleComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.title, question1.title)
        }
    }

    /**
     * Comparator class used to sort Question items based from which field sort type will be sorted
     */
    class CategoryComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question1.topicAttribute, question2.topicAttribute)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order based from which field
     * sort type will be sorted
     */
    class CategoryComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.topicAttribute, question1.topicAttribute)
        }
    }

    /**
     * Comparator class used to sort Question items based from which field sort type will be sorted
     */
    class SkillsComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question1.skillName, question2.skillName)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order based from which field
     * sort type will be sorted
     */
    class SkillsComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.skillName, question1.skillName)
        }
    }

    /**
     * Comparator class used to sort Question items based time spent sort type
     */
    class TimeSpentComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question1.timeSpent.compareTo(question2.timeSpent)
        }
    }

    /**
     * Comparator class used to sort Question items based other time spent sort type
     */
    class OtherTimeSpentComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question1.othersAvgTimeSpent.compareTo(question2.othersAvgTimeSpent)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order based time spent sort type
     */
    class TimeSpentComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question2.timeSpent.compareTo(question1.timeSpent)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order based other time spent sort type
     */
    class OtherTimeSpentComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question2.othersAvgTimeSpent.compareTo(question1.othersAvgTimeSpent)
        }
    }

    /**
     * Comparator class used to sort Question items based correct % sort type
     */
    class CorrectaAvgComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question1.correctPercentile.compareTo(question2.correctPercentile)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order based correct % sort type
     */
    class CorrectaAvgComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question2.correctPercentile.compareTo(question1.correctPercentile)
        }
    }

    /**
     * Comparator class used to sort Question items based from which field sort type will be sorted
     */
    class PassageTypesComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question1.passageTypeName, question2.passageTypeName)
        }
    }

    /**
     * Comparator class used to sort  Question items in descending order based from which field
     * sort type will be sorted
     */
    class PassageTypesComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.passageTypeName, question1.passageTypeName)
        }
    }

    /**
     * Comparator class used to sort Question items based from which question sequence
     */

    class QuestionSequenceComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question1.questionSequence.compareTo(question2.questionSequence)
        }
    }

    /**
     * Comparator class used to sort Question items in descending order based from which
     * question sequence
     */
    class QuestionSequenceComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question2.questionSequence.compareTo(question1.questionSequence)
        }
    }

    /**
     * Comparator class used to sort Question items based from which question index
     */

    class QuestionIndexComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return question1.questionIndex.compareTo(question2.questionIndex)
        }
    }

    /**
     * Comparator class used to sort Lecture by Lecture Number
     */
    class LectureNumberComparator : Comparator<LectureNotesKotlin> {
        override fun compare(notes1: LectureNotesKotlin, notes2: LectureNotesKotlin): Int {
            // Lecture notes are ordered ascending by lectureId.
            return notes1.lectureId.compareTo(notes2.lectureId)
        }
    }

    /**
     * Comparator class used to sort Lecture by Name
     */
    class NameAtoZComparator : Comparator<Lecture> {
        override fun compare(lecture1: Lecture, lecture2: Lecture): Int {
            return compareValues(lecture1.subDivisionName, lecture2.subDivisionName)
        }
    }

    /**
     * Comparator class used to sort Lecture by Progress Completed
     */
    class ProgressCompletedComparator : Comparator<Lecture> {
        override fun compare(lecture1: Lecture, lecture2: Lecture): Int {

            // Sort by completed status
            val statusComparison =
                if (lecture1.isFinished == lecture2.isFinished) 0 else if (lecture1.isFinished) -1 else 1
            if (statusComparison != 0) {
                return statusComparison
            }

            // A lecture never viewed gets a far-future timestamp, so among lectures with the same
            // finished status it sorts after every lecture that has a real last-viewed date. The
            // fallback string must match the "MM/dd/yyyy hh:mm:ss a" pattern passed below.
            val leftStartedDateTime = lecture1.dateLastViewed ?: "12/31/9999 00:00:00 PM"
            val rightStartedDateTime = lecture2.dateLastViewed ?: "12/31/9999 00:00:00 PM"

            // Sort by lastViewedDate
            return DateUtilsKotlin.compareDate(leftStartedDateTime, rightStartedDateTime, "MM/dd/yyyy hh:mm:ss a")
        }
    }

    /**
     * Comparator class used to sort Lecture by system (level 2 division) name
     */
    class SystemNameAtoZComparator : Comparator<Lecture> {
        override fun compare(lecture1: Lecture, lecture2: Lecture): Int {
            return compareValues(lecture1.level2DivisionName, lecture2.level2DivisionName)
        }
    }

    /**
     * Comparator class used to sort  LectureTitle by Progress Completed
     */
    class LectureVideoProgressCompletedComparator : Comparator<LectureTopic> {
        override fun compare(lectureTitle1: LectureTopic, lectureTitle2: LectureTopic): Int {

            // Sort by completed status
            val statusComparison =
                if (lectureTitle1.isFinished == lectureTitle2.isFinished) 0 else if (lectureTitle1.isFinished) -1 else 1
            if (statusComparison != 0) {
                return statusComparison
            }

            // This fallback has no AM/PM marker because the pattern used here is the 24-hour
            // ISO-like "yyyy-MM-dd'T'HH:mm:ss". Unset lastUpdated values sort after real ones.
            val leftStartedDateTime = lectureTitle1.lastUpdated ?: "9999-12-31T00:00:00"
            val rightStartedDateTime = lectureTitle2.lastUpdated ?: "9999-12-31T00:00:00"

            // Sort by lastUpdated
            return DateUtilsKotlin.compareDate(leftStartedDateTime, rightStartedDateTime, "yyyy-MM-dd'T'HH:mm:ss")
        }
    }

    /**
     * Comparator class used to sort  LectureTitle by FileDivisionName
     */
    class LectureVideoNameAtoZComparator : Comparator<LectureTopic> {
        override fun compare(lectureTitle1: LectureTopic, lectureTitle2: LectureTopic): Int {
            // Unlike the other name comparators, this calls compareTo directly instead of
            // compareValues.
            return lectureTitle1.fileDivisionName.compareTo(lectureTitle2.fileDivisionName)
        }
    }

    /**
     * Comparator class used to sort parameter object by scenarioIdName
     */
    class ScenarioIdComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question1.scenario, question2.scenario)
        }
    }

    /**
     * Comparator class used to sort parameter in descending object by scenarioIdName
     */
    class ScenarioIdComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.scenario, question1.scenario)
        }
    }

    /**
     * Comparator class used to sort parameter object by ClientNeeds
     */
    class ClientNeedsComparator : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question1.getClientNeedsName(), question2.getClientNeedsName())
        }
    }

    /**
     * Comparator class used to sort parameter in descending object by ClientNeeds
     */
    class ClientNeedsComparatorDescending : Comparator<Question> {
        override fun compare(question1: Question, question2: Question): Int {
            return compareValues(question2.getClientNeedsName(), question1.getClientNeedsName())
        }
    }

    /**
     * Comparator class used to sort TestRecord items in descending order by subject name
     */
    class TestSubjectComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            // Descending by superDivName. A null name on either record is compared as "".
            return (testRecord2.superDivName ?: "").compareTo(testRecord1.superDivName ?: "")
        }
    }

    /**
     * Comparator class used to sort TestRecord items in descending order by system name
     */
    class TestSystemComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            // orNotApplicable replaces null before comparing, so null names sort as that
            // substitute string in descending order.
            return testRecord2.subDivName.orNotApplicable().compareTo(testRecord1.subDivName.orNotApplicable())
        }
    }

    /**
     * Comparator class used to sort TestRecord items in descending order by skill name
     */
    class TestSkillsComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            return testRecord2.skillName.orNotApplicable().compareTo(testRecord1.skillName.orNotApplicable())
        }
    }

    /**
     * Comparator class  based from which field sort type will be sorted
     */
    class TestPassageTypesComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            return testRecord2.passageTypeName.orNotApplicable().compareTo(testRecord1.passageTypeName.orNotApplicable())
        }
    }

    /**
     * Comparator class used to sort TestRecord items in descending order by test date
     */
    class TestDateComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            // A new SimpleDateFormat is built on every compare call because that class is not
            // thread-safe. Locale.US keeps month names like "Jan" parseable whatever the device
            // locale is.
            val formatter = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)

            try {
                val date1 = testRecord1.testDate?.let { formatter.parse(it) }

                val date2 = testRecord2.testDate?.let { formatter.parse(it) }

                // Descending: date2 is the receiver. If the second record has no date, the result
                // is 0, so records without dates are treated as equal to everything.
                return date2?.compareTo(date1) ?: 0

            } catch (e: Exception) {
                // A parse failure is logged and the pair is treated as equal instead of aborting
                // the sort.
                e.printStackTrace()
            }
            return 0
        }
    }

    /**
     * Comparator class used to sort  TestRecord items based from which field sort type will be sorted
     */
    class TestClientNeedsComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            return testRecord2.clientNeedsName.orNotApplicable().compareTo(testRecord1.clientNeedsName.orNotApplicable())
        }
    }

    /**
     * Comparator class used to sort TestRecord items in descending order by test index
     */
    class TestIDComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            return testRecord2.testIndex.compareTo(testRecord1.testIndex)
        }
    }

    /**
     * Comparator class used to sort `TestRecordKotlin` in descending order by test mode
     */
    class TestModeComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            // Descending by mode description. A missing mode or description on either record
            // compares as "".
            return (testRecord2.testModeEnum?.testModeDesc ?: "").compareTo(testRecord1.testModeEnum?.testModeDesc ?: "")
        }
    }

    /** Comparator class used to sort `TestRecordKotlin` in descending by Question Mode */
    class QuestionModeComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            // Same null handling as TestSubjectComparator: a null on either record
            // compares as "".
            return (testRecord2.questionModeString ?: "").compareTo(testRecord1.questionModeString ?: "")
        }
    }
    /**
     * Comparator class used to sort TestRecord items in descending order by % score;
     * tests that have not ended count as -1
     */
    class TestScoreComparator : Comparator<TestRecordKotlin> {
        override fun compare(testRecord1: TestRecordKotlin, testRecord2: TestRecordKotlin): Int {
            // Tests that have not ended are scored -1, so in this descending order they sink below
            // every ended test, including those scoring 0.
            val score1 = if (testRecord1.isEnded) testRecord1.percentile else -1
            val score2 = if (testRecord2.isEnded) testRecord2.percentile else -1
            return score2.compareTo(score1)
        }
    }

    /*
 * Comparator class used to sort messages by creation date, newest first
 * */
    class MessageDateCreatedDesc : Comparator<Messages> {
        override fun compare(messages1: Messages, messages2: Messages): Int {
            //Format of the date defined in the input String
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
            try {
                //Converting the input String to Date
                val date1 = messages1.dateCreated?.let { df.parse(it) }
                val date2 = messages2.dateCreated?.let { df.parse(it) }
                // The arguments are reversed so the newest message comes first.
                return compareValues(date2, date1)
            } catch (pe: Exception) {
                pe.printStackTrace()
            }
            return 0
        }
    }

    /**
     * Comparator class used to sort Notebook items by title, keeping the current subscription first
     * and falling back to the subscription expiration date
     */
    class SubscriptionLinkComparatorAsc(
        private var currentSubscriptionId: Int,
        var subscriptionLinks: List<SubscriptionLinkKotlin>
    ) : Comparator<Notebook> {
        override fun compare(notebook1: Notebook, notebook2: Notebook): Int {
            // Null titles compare as equal here, so a notebook with no title falls through to the
            // expiration-date tie-break against any other notebook. The order is not guaranteed to
            // be consistent when titles mix null and non-null.
            var value = notebook2.title?.let { notebook1.title?.compareTo(it) } ?: 0
            // Checking notebook1 before notebook2 means that if both ids matched
            // currentSubscriptionId, compare would return -1 in both directions. A notebook whose
            // id is null never matches, because the toInt() result is null.
            return if (currentSubscriptionId == notebook1.id?.toInt()) -1 // First in the list
            else if (currentSubscriptionId == notebook2.id?.toInt()) 1 // Last in the list
            else if (value == 0) {
                // The expiration dates are compared as plain strings, not parsed dates, so the
                // order is only chronological if the stored format sorts lexically. A missing date
                // becomes "" and sorts before any non-empty date.
                value = (NotebookUtilsKotlin.getSubscriptionLink(notebook1.id?.toInt(), subscriptionLinks).expirationDate
                    ?: "").compareTo(NotebookUtilsKotlin.getSubscriptionLink(notebook2.id?.toInt(), subscriptionLinks).expirationDate ?: "")
                value
            } else value
        }
    }
}
