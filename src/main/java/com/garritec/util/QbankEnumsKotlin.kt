/*
 * Groups the app's enums, which map numeric ids, resource ids or display strings to named cases,
 * together with lookup helpers in their companion objects. Most lookups scan values() in
 * declaration order; on a miss some return null and others fall back to a fixed constant, and that
 * constant differs from enum to enum. A few members take Android Resources or a qbank id to choose
 * a localized or qbank-specific label. StudyPlannerPaceType holds mutable bounds shared by the
 * whole process, and its setDefaultValues puts them back to their declared numbers.
 */
package com.garritec.util

import android.content.res.Resources
import com.garritec.R
import com.garritec.bean.Subscription
import java.util.Locale

object QbankEnumsKotlin {

    /**
     * Each positive id matches the number in its description (EVERY_THIRD is 3, "Every 3rd"),
     * while NONE uses -1, outside that range.
     */
    enum class CatchUpDayFrequency(val id: Int, val description: String) {
        NONE(-1, "None"),
        EVERY(1, "Every"),
        EVERY_OTHER(2, "Every Other"),
        EVERY_THIRD(3, "Every 3rd"),
        EVERY_FOURTH(4, "Every 4th");

        companion object {
            /**
             * Returns null for any id not declared, so 0 or 5 give null while -1 gives NONE.
             */
            fun getDuration(id: Int): CatchUpDayFrequency? {
                return CatchUpDayFrequency.values().find { it.id == id }
            }
        }
    }

    enum class CheckBoxCheckedState {
        CHECKED,
        PARTIALLY_CHECKED,
        UNCHECKED
    }

    enum class ColorMode(val colorModeId: Int, val colorModeDesc: String) {
        BLACK(0, "BLACK"), WHITE(1, "WHITE"), SEPIA(2, "SEPIA"), GRAY(3, "GRAY"), PROMETRIC_DEFAULT_COLOR_SCHEME(
            4, "PROMETRIC_DEFAULT_COLOR_SCHEME"
        ),
        PROMETRIC_BLACK_AND_WHITE(5, "PROMETRIC_BLACK_AND_WHITE");

        /**
         * Only BLACK, SEPIA and GRAY get their own class; WHITE and both PROMETRIC modes all fall
         * to "dayMode".
         */
        fun toCssClassName(): String {
            return when (this) {
                BLACK -> "nightMode"
                SEPIA -> "sepiaMode"
                GRAY -> "grayMode"
                else -> "dayMode"
            }
        }

        companion object {
            /**
             * Any id outside the matched set falls back to WHITE, so 1 and 42 both give WHITE; the
             * literal 4 equals PROMETRIC_DEFAULT_COLOR_SCHEME's colorModeId.
             */
            fun getColorModeById(colorModeId: Int): ColorMode {
                return when (colorModeId) {
                    BLACK.colorModeId -> BLACK
                    SEPIA.colorModeId -> SEPIA
                    GRAY.colorModeId -> GRAY
                    4 -> PROMETRIC_DEFAULT_COLOR_SCHEME
                    PROMETRIC_BLACK_AND_WHITE.colorModeId -> PROMETRIC_BLACK_AND_WHITE
                    else -> WHITE
                }
            }
        }
    }

    enum class DeviceType {
        MOBILE,
        TABLET_7_INCH,
        TABLET_10_INCH;

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Phone" or "tablet" return null and callers
             * must handle that.
             */
            fun getDeviceTypeByScreenType(screenType: String): DeviceType? {
                return when (screenType) {
                    "phone" -> MOBILE
                    "7-inch-tablet" -> TABLET_7_INCH
                    "10-inch-tablet" -> TABLET_10_INCH
                    else -> null
                }
            }
        }
    }

    enum class DivisionTypeEnums(val divisionTypeId: Int, val divisionDescription: String) {
        SUBJECTS(0, "Subjects"),
        SYSTEMS(1, "Systems"),
        TOPICS(2, "Topics"),
        SKILLS(3, "Skills"),
        CLIENT_NEEDS(4, "Client Needs"),
        PASSAGE_TYPES(5, "Passage Types");

        /**
         * With null resources the English literal comes back unchanged. For the LANG_NEW qbank
         * only SKILLS is relabeled, to R.string.subjects. For LIT_NEW, SKILLS becomes
         * R.string.passage_types and PASSAGE_TYPES becomes R.string.eras. Every other qbank keeps
         * divisionDescription, so SKILLS reads "Skills" there.
         */
        fun getDivisionDescriptionByQbank(qBankId: Int, resources: Resources?): String {
            if (resources == null) {
                return divisionDescription
            }

            return when {
                qBankId == QbankEnums.QBANK_ID.LANG_NEW.qbankId -> {
                    when (this) {
                        SKILLS -> resources.getString(R.string.subjects)
                        else -> divisionDescription
                    }
                }

                qBankId == QbankEnums.QBANK_ID.LIT_NEW.qbankId -> {
                    when (this) {
                        SKILLS -> resources.getString(R.string.passage_types)
                        PASSAGE_TYPES -> resources.getString(R.string.eras)
                        else -> divisionDescription
                    }
                }

                else -> divisionDescription
            }
        }

    }

    /**
     * Ids run 1 to 13 without gaps. MEDICAL_LIBRARY is 13 here but 2 in FeatureIdType, so ids from
     * the two enums are not interchangeable.
     */
    enum class FeatureId(val featureId: Int) {
        TEST_BANK(1),
        SYLLABUS(2),
        STUDY_PLAN(3),
        ASSESSMENTS(4),
        READY_DECKS(5),
        NOTEBOOK(6),
        USER_DECKS(7),
        E_TEXTBOOK(8),
        FORMULA_SHEET(9),
        OFFICIAL_SAMPLE(10),
        WEBINARS(11),
        HANDOUT(12),
        MEDICAL_LIBRARY(13)
    }

    enum class FeatureIdType(val featureId: Int) {
        MESSAGE_CENTER(1),
        MEDICAL_LIBRARY(2),
    }

    /**
     * Ids equal the ordinals, 0 to 2, in declaration order.
     */
    enum class FlashcardQuizStatus(val flashcardQuizStatusId: Int) {
        Start(0), Resume(1), Complete(2)
    }

    /**
     * READ and UNREAD have their own labels, "marked as read" and "marked as unread". Type values
     * repeat across entries (0 for READ, ARCHIVE and MESSAGE_SENT),
     * so look up by type only within one pair.
     */
    enum class MessageOperationType(val type: Int, val label: String) {
        READ(0, "marked as read"),
        UNREAD(1, "marked as unread"),
        ARCHIVE(0, "archived"),
        UNARCHIVE(1, "unarchived"),
        MESSAGE_SENT(0, "sent")
    }

    enum class MessageType(val id: Int, val desc: String) {
        RECEIVED(0, "Received"),
        SENT(1, "Sent"),
        ARCHIVED(2, "Archived");

        companion object {
            /**
             * The position argument is compared against id, and an unmatched value such as 3 or -1
             * returns RECEIVED.
             */
            fun getMessageType(position: Int): MessageType {
                return MessageType.values()
                    .firstOrNull { it.id == position } ?: RECEIVED
            }
        }
    }

    enum class NotebookActionType(val actionTypeId: Int, val actionTypeDescription: String) {
        DELETE(0, "DELETE"),
        UNDO_DELETE(1, "UNDO_DELETE"),
        RESTORE_FROM_TOP(2, "RESTORE_FROM_TOP"),
        RESTORE_FROM_BOTTOM(2, "RESTORE_FROM_BOTTOM"),
    }

    enum class NotebookScreen {
        DEFAULT,
        NOTE_LIST,
        VIEW_NOTE,
        EDIT_EXISTING_NOTE,
        EDIT_CREATE_NEW_NOTE,
        MOVE_NOTE_LIST_FROM_VIEW,
        SEARCH_LIST_VIEW
    }

    enum class PerformanceReportHeaderCategory(
        val headerCategoryId: Int, val headerCategoryDesc: String
    ) {
        DEFAULT(-1, "DEFAULT"), NAME(0, "NAME"), USAGE(1, "USAGE"), CORRECT(2, "CORRECT"), INCORRECT(
            3,
            "INCORRECT"
        ),
        OMITTED(4, "OMITTED"), PRANK(5, "P-RANK"), ACTION(6, "ACTION"), USED_QUESTION(
            7,
            "USED Q."
        ),
        TOTAL_QUESTION(8, "TOTAL Q."), SCORED_MAX(9, "SCORED/MAX"), DIVISION_ID(
            10,
            "DIVISION_ID"
        );

        companion object {
            /**
             * A miss returns ACTION rather than DEFAULT: 11 gives ACTION, while -1 gives DEFAULT
             * because it is declared.
             */
            fun getHeaderCategory(headerCategoryId: Int): PerformanceReportHeaderCategory {
                return PerformanceReportHeaderCategory.values()
                    .firstOrNull { it.headerCategoryId == headerCategoryId } ?: ACTION

            }
        }
    }

    /**
     * Ids do not follow declaration order: FNP (50) sits before SAT (16), and MCAT (15) is near
     * the end. The ordinal therefore can't stand in for the id, and lookups must go through
     * qbankId.
     */
    enum class QbankId(val qbankId: Int) {
        STEP1(1),
        STEP2(2),
        STEP3(3),
        SIM(4),
        STEP3CCS(5),
        QBANKS(6),
        BIOSTATISTICS(7),
        IM(8),
        FP(9),
        STEP2CS(10),
        PEDES(11),
        PA(12),
        NCLEX_RN(13),
        NCLEX_PN(14),
        FNP(50),
        SAT(16),
        ACT(18),
        NCLEX_MED_MATH(32),
        PSAT(38),
        CFA_LEVEL_2(46),
        OPP_OMT1(47),
        STEP1_COMLEX1(52),
        OPP_OMT2(53),
        STEP2_COMLEX2(54),
        US_HISTORY(56),
        LANG(57),
        BIOLOGY(58),
        STATS(59),
        CAL_AB(60),
        CAL_BC(61),
        CHEMISTRY(62),
        PHYSICS_1(63),
        PSYCHOLOGY(64),
        LIT(65),
        WORLD_HISTORY(66),
        HUMAN_GEO(67),
        ENV_SCIENCE(68),
        GOV(69),
        NAPLEX(70),
        MPJE(73),
        CPJE(75),
        AUD_2024(77),
        BAR_2024(78),
        FAR_2024(79),
        ISC_2024(80),
        REG_2024(81),
        TCP_2024(82),
        AP_MACRO(87),
        UKMLA(92),
        DSAT(99),
        DSAT_RW(100),
        DSAT_MATH(101),
        LSE_L1(102),
        CMA_PART_1(103),
        CMA_PART_1_11TH_HR(104),
        CMA_PART_2(105),
        CMA_PART_2_11TH_HR(106),
        CMT_LEVEL_1(107),
        CMT_LEVEL_2(108),
        CMT_LEVEL_3(109),
        CFA_LEVEL_1_2024(110),
        NeXT1(112),
        CFA_LEVEL_1_11TH_HOUR(113),
        CFA_LEVEL_2_11TH_HOUR(114),
        CFA_LEVEL_3_11TH_HOUR(115),
        CIA_PART_1(116),
        CIA_PART_2(117),
        CIA_PART_3(118),
        CIMA(119),
        CAIA_LEVEL_1(120),
        CAIA_LEVEL_2(121),
        MCAT(15),
        CLINICAL(122),
        LANG_NEW(163),
        LIT_NEW(164),
        CFA_LEVEL_3_2025(167),
        PHYSICS_NEW(174),
        PSYCHOLOGY_NEW(177);

        companion object {
            /**
             * Returns null for an undeclared id, and getSectionByDesc relies on that to reach its
             * fallback branch.
             */
            fun getQbankById(qbankId: Int): QbankId? {
                return QbankId.values().firstOrNull { it.qbankId == qbankId }
            }
        }
    }

    /**
     * Ids equal the ordinals, 0 to 6.
     */
    enum class QuestionMode(val questionModeId: Int, val questionModeDesc: String) {
        ALL(0, "All"),
        UNUSED(1, "Unused"),
        INCORRECT(2, "Incorrect"),
        MARKED(3, "Marked"),
        CUSTOM(4, "Custom"),
        OMITTED(5, "Omitted"),
        CORRECT(6, "Correct")
    }

    enum class ReportsScoreBarDisplaySelectionEnums(
        val scoreBarTypeId: Int, val scoreBarDescription: String
    ) {
        Correct(1, "Correct"), Incorrect(2, "Incorrect"), Omitted(3, "Omitted"),
    }

    /**
     * description holds a string resource id rather than text, so callers must resolve it through
     * Resources.getString.
     */
    enum class ResetOptions(val id: Int, val description: Int) {
        TESTDATA(0, R.string.test_data),
        FLASHCARDS(1, R.string.flashcards),
        NOTEBOOK(2, R.string.notebook),
        LECTURES(3, R.string.lectures),
        STUDY_CENTER(4, R.string.study_center),
        COURSE(5, R.string.course),
        STUDY_PLANNER(6, R.string.study_planner);

        companion object {
            /**
             * An unmatched position falls back to TESTDATA.
             */
            fun getResetOption(position: Int): ResetOptions {
                return ResetOptions.values().firstOrNull { it.id == position } ?: TESTDATA
            }
        }
    }

    /**
     * ALL (0) is the catch-all, and the other ids start at 1001. Descriptions repeat, with "MATH"
     * for MATH and ACT_MATH and "READING" for READING and ACT_READING. A description alone
     * therefore doesn't identify a constant, which is why getSectionByDesc also takes the qbank
     * id.
     */
    enum class Section(val sectionId: Int, val sectionDesc: String) {
        ALL(0, "ALL"),
        MATH(1001, "MATH"),
        READING(1002, "READING"),
        WRITING(1003, "WRITING"),
        ACT_ENGLISH(1004, "ENGLISH"),
        ACT_SCIENCE(1005, "SCIENCE"),
        ACT_MATH(1006, "MATH"),
        ACT_READING(1007, "READING"),
        PART_A(1008, "PART A"),
        PART_B(1009, "PART B"),
        STEP2_REVIEW(1010, "STEP2 REVIEW"),
        SHELF_EXAMINATIONS(1012, "SHELF REVIEW"),
        STEP_3_REVIEW(1013, "STEP 3 REVIEW"),
        STEP_2_SUPPLEMENT(1014, "STEP 2 SUPPLEMENT"),
        ITEM_SET(1015, "Item Set"),
        TOPIC_SUPPLEMENTAL(1016, "Topic Supplemental"),
        DSAT_RW(1017, "Reading and Writing"),
        DSAT_MATH(1018, "Math");


        companion object {
            @JvmStatic
            fun getSectionById(sectionId: Int): Section {
                // An unmatched id falls back to ALL.
                return values().firstOrNull { it.sectionId == sectionId } ?: ALL
            }

            /**
             * The name is uppercased, then matched within the branch chosen by qbank. A null or
             * unknown qBankId makes getQbankById yield null, so the else branch runs. For example,
             * ("Math", 16 for SAT) gives MATH, ("Math", 18 for ACT) gives ACT_MATH, and ("Math",
             * null) gives ALL.
             */
            fun getSectionByDesc(sectionName: String, qBankId: Int?): Section {

                when (qBankId?.let { QbankId.getQbankById(it) }) {

                    QbankId.PSAT, QbankId.SAT -> {
                        return when (sectionName.uppercase(Locale.getDefault())) {
                            "MATH" -> MATH
                            "READING" -> READING
                            "WRITING" -> WRITING
                            else -> ALL
                        }
                    }

                    // "VERBAL" and "READING AND WRITING" both resolve to DSAT_RW for all three
                    // DSAT qbanks.
                    QbankId.DSAT, QbankId.DSAT_MATH, QbankId.DSAT_RW -> {
                        return when (sectionName.uppercase(Locale.getDefault())) {
                            "READING AND WRITING" -> DSAT_RW
                            "VERBAL" -> DSAT_RW
                            "MATH" -> DSAT_MATH
                            else -> ALL
                        }
                    }

                    QbankId.ACT -> {
                        return when (sectionName.uppercase(Locale.getDefault())) {
                            "ENGLISH" -> ACT_ENGLISH
                            "READING" -> ACT_READING
                            "MATH" -> ACT_MATH
                            "SCIENCE" -> ACT_SCIENCE
                            else -> ALL
                        }
                    }

                    // Four spellings, with and without the space and with "+ OMT", all resolve to
                    // STEP2_REVIEW.
                    QbankId.STEP2, QbankId.STEP2_COMLEX2 -> {
                        return when (sectionName.uppercase(Locale.getDefault())) {
                            "STEP2 REVIEW", "STEP 2 REVIEW", "STEP2 + OMT", "STEP 2 + OMT" -> STEP2_REVIEW
                            "SHELF REVIEW" -> SHELF_EXAMINATIONS
                            else -> ALL
                        }
                    }

                    QbankId.STEP3 -> {
                        return when (sectionName.uppercase(Locale.getDefault())) {
                            "STEP 3 REVIEW" -> STEP_3_REVIEW
                            "STEP 2 SUPPLEMENT" -> STEP_2_SUPPLEMENT
                            else -> ALL
                        }
                    }

                    // Only CFA_LEVEL_2 (46) reaches this branch; the other CFA qbanks land in the
                    // else branch.
                    QbankId.CFA_LEVEL_2 -> {
                        return when (sectionName.uppercase(Locale.getDefault())) {
                            "ITEM SET" -> ITEM_SET
                            "TOPIC SUPPLEMENTAL" -> TOPIC_SUPPLEMENTAL
                            else -> ALL
                        }
                    }

                    else -> {
                        // Covers every qbank not listed above as well as null, and only PART A or
                        // PART B match here.
                        return when (sectionName.uppercase(Locale.getDefault())) {
                            "PART A" -> PART_A
                            "PART B" -> PART_B
                            else -> ALL
                        }
                    }
                }
            }
        }
    }

    enum class Step2CsMediaType(val mediaTypeId: Int, val mediaTypeDesc: String) {
        /**
         * Ids descend, from 4 to 1, against declaration order.
         */
        IMAGE(4, "IMAGE"), AUDIO(3, "AUDIO"), VIDEO(2, "VIDEO"), DOCUMENT(1, "DOC")
    }

    enum class Step2csSection {
        HISTORY,
        PHYSICAL_EXAM,
        DATA_INTERPRETATION
    }

    /**
     * fileTypeIcon is a string resource id and fileTypeIconColor a color resource id. Both are
     * null for types without an icon, so callers must check before using them.
     */
    enum class StudyGuideDownloadableFileType(
        val fileTypeId: Int,
        val fileTypeDescription: String,
        val fileTypeIcon: Int?,
        val fileTypeIconColor: Int?
    ) {
        PDF(6, "PDF", R.string.fa_pdf_file, R.color.red_f40f02),
        WORK_SHEET(9, "WorkSheet", null, null),
        WORD(10, "Word Doc", R.string.fa_word_file, R.color.blue_2b579a),
        PPT(11, "PPT", R.string.fa_ppt_file, R.color.orange_d24726),
        PRINTABLE_FQ_DOCUMENT(12, "PrintableFQDocument", null, null),
        U_GUIDES(13, "UGuides", null, null),
        AUDIO_TRANSCRIPTS(14, "AudioTranscripts", null, null),
        INSTRUCTOR_NOTES(11, "InstructorNotes", null, null);

        companion object {
            /**
             * Returns the first constant whose fileTypeId matches, or null when none does.
             */
            fun getFileType(typeId: Int): StudyGuideDownloadableFileType? {
                return StudyGuideDownloadableFileType.values().find { it.fileTypeId == typeId }
            }
        }
    }

    /**
     * maxValue and minValue are var on enum singletons, so any assignment changes the bounds for
     * every user in the process until setDefaultValues runs.
     */
    enum class StudyPlannerPaceType(
        val paceTypeId: Int,
        var maxValue: Double,
        var minValue: Double,
        val defaultValue: Double,
        val unitIncrementDecrementValue: Double
    ) {
        PRACTICE_QUESTIONS(2, 20.0, 1.0, 5.0, 1.0),
        REVIEW_FLASHCARDS(3, 20.0, 1.0, 1.0, 1.0),
        LECTURES(1, 2.0, 0.5, 1.0, 0.25),
        EBOOK(15, 2.0, 2.0, 2.0, 0.0);

        companion object {
            /**
             * Restores the min and max of LECTURES, PRACTICE_QUESTIONS and REVIEW_FLASHCARDS to
             * their declared numbers. EBOOK's bounds are not touched, so a change to them stays.
             */
            fun setDefaultValues() {
                LECTURES.maxValue = 2.0
                LECTURES.minValue = 0.5

                PRACTICE_QUESTIONS.minValue = 1.0
                PRACTICE_QUESTIONS.maxValue = 20.0

                REVIEW_FLASHCARDS.minValue = 1.0
                REVIEW_FLASHCARDS.maxValue = 20.0
            }

            fun getPaceTypeById(paceTypeId: Int?): StudyPlannerPaceType? {
                // A null paceTypeId fails the predicate for every constant and so returns null,
                // the same as an unknown id.
                return values().firstOrNull { paceTypeId != null && it.paceTypeId == paceTypeId }
            }
        }
    }

    enum class StudyPlannerPlanTypeOptions(val planTypeId: Int, val planTypeName: String) {
        CURRICULUM_PLAN(1, "Curriculum Plan"),
        FLEX_PLAN(2, "Flex Plan"),
        CUSTOM_PLAN(3, "Custom Plan");

        companion object {
            fun getPlanTypeById(planTypeId: Int): StudyPlannerPlanTypeOptions {
                // An unknown id falls back to CUSTOM_PLAN.
                return values().firstOrNull { it.planTypeId == planTypeId } ?: CUSTOM_PLAN
            }
        }
    }

    enum class StudyPlannerTaskStatus(
        val taskStatusId: Int, val taskStatusDescription: String
    ) {
        NOT_STARTED(0, "Not Started"),
        IN_PROGRESS(1, "In Progress"),
        COMPLETED(2, "Completed"),
        OVERDUE(3, "Overdue")
    }

    /**
     * Every constant passes taskTypeId, so the default 0 is never used here. The two names are
     * private and read through the getters below, which lets REVIEW_LECTURES substitute a
     * subscription-dependent title. taskTypeUnitsString starts with a space, or is null for types
     * without a unit.
     */
    enum class StudyPlannerTaskType(
        val taskTypeId: Int = 0,
        private val taskTypeName: String,
        val taskColor: String,
        private val taskTypeInfoDisplayName: String,
        val taskTypeUnitsString: String?
    ) {
        REVIEW_LECTURES(1, "Review Lectures", "#D3ADF7", "Lecture", null),
        PRACTICE_QUESTIONS(2, "Practice Questions", "#FFADD2", "Practice Qs", " Qs"),
        REVIEW_FLASHCARDS(3, "Review Flashcards", "#FFD591", "Flashcards", " Cards"),
        FOCUS_TIME(20, "Focus Time", "#B5F5EC", "Focus Time", null),
        CUSTOM_TASK(-1, "Custom Tasks", "#69C0FF", "Custom Tasks", null),
        WATCH_VIDEOS(21, "Watch Videos", "#B7EB8F", "Video", null);

        companion object {
            /**
             * A null taskTypeId returns null, and CUSTOM_TASK is found only by -1.
             */
            fun getTaskTypeById(taskTypeId: Int?): StudyPlannerTaskType? {
                return StudyPlannerTaskType.values()
                    .firstOrNull { taskTypeId != null && it.taskTypeId == taskTypeId }
            }
        }

        /**
         * For REVIEW_LECTURES the name is "Review " plus whatever
         * CommonUtilsKotlin.getLecturesHeaderTitle returns for these resources and subscription;
         * every other type returns its fixed taskTypeName.
         */
        fun getTaskTypeName(resources: Resources, subscription: Subscription?): String {
            if (this == REVIEW_LECTURES) {
                return "Review ${
                    CommonUtilsKotlin.getLecturesHeaderTitle(
                        resources, subscription
                    )
                }"
            }

            return taskTypeName
        }

        /**
         * Same substitution as getTaskTypeName, but REVIEW_LECTURES gets the bare header title
         * with no "Review " prefix.
         */
        fun getTaskTypeInfoDisplayName(resources: Resources, subscription: Subscription?): String {
            if (this == REVIEW_LECTURES) {
                return CommonUtilsKotlin.getLecturesHeaderTitle(resources, subscription)
            }

            return taskTypeInfoDisplayName
        }
    }

    /**
     * Ids start at 1, unlike ordinals, so 1 is All_Checked and 3 is Unchecked.
     */
    enum class SystemTopicCheckBoxEnums(
        val checkValueByTypeId: Int, val checkDescription: String
    ) {
        All_Checked(1, "All_Checked"),
        Partially_Checked(2, "Partially_Checked"),
        Unchecked(3, "Unchecked")
    }

    /**
     * headerCategoryDesc is a string resource id to resolve through Resources, not display text.
     */
    enum class TestResultHeaderCategory(
        val headerCategoryId: Int, val headerCategoryDesc: Int
    ) {
        MQ(0, R.string.mq),
        CORRECT(1, R.string.correct_percentage),
        TIME(2, R.string.time),
        SUBJECT(3, R.string.subject),
        SYSTEM(4, R.string.system),
        CATEGORY(5, R.string.category),
        TOPIC(6, R.string.topic),
        SCENARIO_ID(7, R.string.scenario_id),
        SCORED_MAX(8, R.string.scored_max),
        ACTION(9, R.string.action_upper_case),
        OTHERS_TIME(10, R.string.others_time),
        LECTURE(11, R.string.LECTURE),
        CLIENT_NEEDS(12, R.string.client_needs),
        SKILLS(13, R.string.skills),
        PASSAGE_TYPES(14, R.string.passage_types);


        companion object {
            /**
             * An unmatched id falls back to MQ, the constant with id 0.
             */
            fun getHeaderCategory(headerCategoryId: Int): TestResultHeaderCategory {
                return TestResultHeaderCategory.values()
                    .firstOrNull { it.headerCategoryId == headerCategoryId } ?: MQ
            }
        }
    }

    enum class TestSource(val testSourceId: Int) {
        Practice(1),
        Performance(2),
        Assessment(3),
        StudyPlanner(4),
        Adaptive(5);

        companion object {
            /**
             * An unmatched id falls back to Practice.
             */
            fun getTestSource(testSourceId: Int): TestSource {
                return TestSource.values().firstOrNull { it.testSourceId == testSourceId }
                    ?: Practice
            }
        }
    }

    /**
     * Ids are not contiguous (12, 13, 10, 15, 18, 19, 102), so don't derive them from position.
     */
    enum class TopLevelProduct(val topLevelProductId: Int, val toLevelProductDesc: String) {
        USMLE(1, "USMLE"), BOARDS(2, "BOARDS"), NCLEX(
            3,
            "NCLEX"
        ),
        MCAT(4, "MCAT"), COLLEGEPREP(5, "COLLEGEPREP"), CFA(
            12,
            "CFA"
        ),
        CPA(13, "CPA"), LEGAL(10, "LEGAL"), PHARMACY(15, "PHARMACY"), UKMLA(
            18,
            "UKMLA"
        ),
        NEXT(19, "NEXT"), PA(102, "PA")
    }

    /**
     * featureId values run 1 to 19 but not in declaration order, and textResId is a string
     * resource id.
     */
    enum class Tutorial(val featureId: Int, val textResId: Int) {
        Dashboard(15, R.string.tut_dashboard),
        StudyPlan(1, R.string.tut_study_plan),
        Videos(2, R.string.tut_nclex_videos),
        LectureNotes(3, R.string.tut_lecture_notes),
        ETextBook(16, R.string.tut_cfa_etextbook),
        SimpleSheets(18, R.string.tut_simplesheets),
        CreateTest(4, R.string.tut_nclex_create_test),
        PreviousTest(5, R.string.tut_previous_test),
        OverAllPerformance(6, R.string.tut_over_all_performance),
        Reports(7, R.string.tut_reports),
        Search(8, R.string.tut_search),
        Notes(9, R.string.tut_notes),
        MockExams(19, R.string.tut_cfa_mock_exams),
        Events(17, R.string.tut_cfa_events),
        FlashCards(10, R.string.tut_flashcards),
        MyNoteBook(11, R.string.tut_my_notebook),
        ShareProgress(12, R.string.tut_share_progress),
        Help(13, R.string.tut_help),
        Reset(14, R.string.tut_reset);

        companion object {
            /**
             * Lowercasing with Locale.ROOT makes the match case-insensitive, whatever the device
             * locale. A return of 0 means no tutorial, both for unmatched names and for tabs
             * suppressed on CFA. When CommonUtils.isCFA1Or2Or3(qbankId) is true, "videos",
             * "lecture notes", "syllabus notes", "courses" and "full course" give 0, and
             * "syllabus" gives 2. Otherwise "syllabus" gives 0, and "videos" and "courses" give 2.
             */
            fun getFeatureId(name: String, qbankId: Int): Int {
                when (name.lowercase(Locale.ROOT)) {
                    "dashboard" -> return Dashboard.featureId
                    "videos" -> return if (CommonUtils.isCFA1Or2Or3(qbankId)) 0 else Videos.featureId
                    // For CFA, the syllabus tab is the videos tutorial
                    "syllabus" -> return if (CommonUtils.isCFA1Or2Or3(qbankId)) Videos.featureId else 0
                    "studyplan" -> return StudyPlan.featureId
                    "simplesheets+" -> return SimpleSheets.featureId
                    "lecture notes", "syllabus notes" -> return if (CommonUtils.isCFA1Or2Or3(qbankId)) 0 else LectureNotes.featureId
                    "etextbook" -> return ETextBook.featureId
                    "create test" -> return CreateTest.featureId
                    "previous tests" -> return PreviousTest.featureId
                    "overall" -> return OverAllPerformance.featureId
                    "reports" -> return Reports.featureId
                    "mock exam" -> return MockExams.featureId
                    "events" -> return Events.featureId
                    "flashcards" -> return FlashCards.featureId
                    "my notebook" -> return MyNoteBook.featureId
                    "share my progress" -> return ShareProgress.featureId
                    "help" -> return Help.featureId
                    "reset" -> return Reset.featureId
                    "notes" -> return Notes.featureId
                    "search" -> return Search.featureId
                    "courses", "full course" -> {
                        // The inverse of the "syllabus" rule: outside CFA a course tab maps to the
                        // Videos tutorial (2), and on CFA it maps to 0.
                        return if (!CommonUtils.isCFA1Or2Or3(qbankId)) Videos.featureId else 0
                    }

                    else -> return 0
                }
            }
        }
    }


    /**
     * Ids run 1 to 8 in declaration order.
     */
    enum class VerticalId(val id: Int) {
        MEDICAL(1), NURSING(2), MCAT(3), COLLEGE_PREP(4), ACCOUNTING(5), LEGAL(6), FINANCE(
            7
        ),
        PHARMACY(8)
    }

    /**
     * Ids run from 0 for SUNDAY to 6 for SATURDAY. shotCutName is one letter except THURSDAY
     * ("Th") and SATURDAY ("Sa"), which keep them apart from TUESDAY and SUNDAY.
     */
    enum class WeekDay(val id: Int, val description: String, val shotCutName: String) {
        SUNDAY(0, "Sunday", "S"),
        MONDAY(1, "Monday", "M"),
        TUESDAY(2, "Tuesday", "T"),
        WEDNESDAY(3, "Wednesday", "W"),
        THURSDAY(4, "Thursday", "Th"),
        FRIDAY(5, "Friday", "F"),
        SATURDAY(6, "Saturday", "Sa");

        companion object {
            /**
             * Returns null for any id outside 0 to 6.
             */
            fun getWeekDay(id: Int): WeekDay? {
                return WeekDay.values().find { it.id == id }
            }
        }
    }

}
