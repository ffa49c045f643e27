/*
 * Turns a test or exam loaded from the service into display-ready data. It converts numeric flags
 * and ids into enums and booleans, and rewrites question, explanation and passage HTML: media
 * links, whitespace, tables, vocabulary spans and TBS/NGN element markers. getTest first runs
 * parseTest, which calls parseQuestion on each question and carries passage info from one question
 * to the next. getTest then applies per-product fixes and formats the passages, which depends on
 * the passage start map that parseQuestion records on the test. parseExam applies getTest to every
 * test of an exam. getQuestionsToBeFetched and mergeFetchedQuestions page question data in: they
 * pick up to 20 missing questions near the current one and later swap the parsed results into the
 * list by position.
 */
package com.garritec.util.retrofit;

import com.garritec.bean.Abstract;
import com.garritec.bean.Answer;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.MediaKotlin;
import com.garritec.bean.Question;
import com.garritec.bean.QuestionExtraInfo;
import com.garritec.bean.Vocabulary;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnumsKotlin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; every method is static and keeps its working state on the GeneratedTest,
 * Question and Abstract objects passed in.
 */
public class GetTestUtil {

    /**
     * Entry point for one test. It parses the test, then walks the questions in list order, so
     * each step can look at its neighbours (the previous question's text, the next question's time
     * spent). Finally it formats the passages. It throws CustomException when the test has no
     * questions. The same, mutated test object is returned.
     */
    public static GeneratedTest getTest(GeneratedTest test, QbankEnums.TopLevelProduct topLevelProduct,
                                        QbankEnums.QBANK_ID qbankId, boolean isTablet, boolean isReviewMode, boolean isSearchMode) throws Exception {

        // parseTest must run first: it fills the abstract map, question types and the passage
        // start map that later steps read.
        test = parseTest(test, topLevelProduct, qbankId, isTablet, isReviewMode);

        List<Question> questionList = test.getQuestionList();

        if (questionList == null || questionList.isEmpty()) {
            throw new CustomException("We were unable to find any question in any of the tests you have taken so far. You might not have taken such question(s) as part of any test.");
        }
        for (int questionIndex = 0; questionIndex < questionList.size(); questionIndex++) {

            Question question = questionList.get(questionIndex);

            // Applies only to college-prep sub-questions that point back to an earlier question.
            // questionIndex > 0 guarantees that index - 1 is a valid neighbour. The phrase
            // "previous question" becomes a clickable span that passes the previous question's
            // text to GetUpdatedContent.
            if (CommonUtils.isAsCollegePrep(topLevelProduct) && questionIndex > 0 && question.getSubParentQuestionId() > 0 && question.getPreviousQuestion() > 0) {

                String previousQuestion = questionList.get(questionIndex - 1).getQuestionText();
                String questionText = question.getQuestionText();
                if (questionText.contains("previous question")) {
                    // The quote escaping order matters. Double quotes become &#34;, single quotes
                    // become &#39;, and then each &#39; gets an encoded backslash in front so it
                    // cannot end the single-quoted JS argument. Example: O'Neil becomes
                    // O&#92;&#39;Neil.
                    questionText = questionText.replace("previous question", "<span style=\"color:#0089C8;\" onclick=\"GetUpdatedContent('" +
                            previousQuestion.replace("\"", "&#34;").replace("'", "&#39;").replace("&#39;", "&#92;&#39;") + "');\">previous question</span>");

                    question.setQuestionText(questionText);
                }
            }
            // A questionSet of 0 means the question is not part of a set, so locking and cell
            // tagging are skipped.
            if (question.getQuestionSet() != 0) {
                // Outside college prep, a set question is locked once the next question continues
                // the set (its previousQuestion equals this questionSet) and either that next
                // question has time spent or this one was submitted. The bound check keeps index +
                // 1 in range. For example, with 5 questions, index 3 checks index 4, while index 4
                // fails 5 <= 4 and is never locked here.
                if (!CommonUtils.isAsCollegePrep(topLevelProduct) && (questionIndex + 1) <= questionList.size() - 1 && question.getQuestionSet() == questionList.get(questionIndex + 1).getPreviousQuestion()) {
                    Question questionN = questionList.get(questionIndex + 1);
                    if ((questionN.getTimeSpent() > 0) || question.getSubmitted() == 1) {
                        question.setQuestionLocked(true);
                    }
                }
                // Only a parent question that opens a set (questionSet 1) gets its grey descriptor
                // cells tagged with an id by insertTDId.
                if (question.getParentQuestionId() != 0 && question.getQuestionSet() == 1) {
                    question.setQuestionText(insertTDId(question.getQuestionText()));
                }
            }
            // Runs for every question, after the set handling, so the stored correct answer is in
            // canonical order before display.
            setCorrectAnswer(question, qbankId);

            // For these products an unanswered question is stored as "0". Every other product only
            // turns null into an empty string, so an existing empty string stays empty.
            if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE
                    || topLevelProduct == QbankEnums.TopLevelProduct.UKMLA
                    || topLevelProduct == QbankEnums.TopLevelProduct.NEXT
                    || topLevelProduct == QbankEnums.TopLevelProduct.BOARDS) {
                if (question.getUserAnswer() == null || question.getUserAnswer().equals(""))
                    question.setUserAnswer("0");
            } else {
                if (question.getUserAnswer() == null)
                    question.setUserAnswer("");
            }
            // In search mode, CFA and Wiley questions lose their set membership, so each result is
            // shown on its own.
            if (topLevelProduct == QbankEnums.TopLevelProduct.CFA || CommonUtils.isWileyProduct(qbankId.getQbankId())) {
                if (isSearchMode) {
                    question.setQuestionSetCount(0);
                    question.setQuestionSet(0);
                }
                // For standalone questions, customSequenceId becomes a whole number. A stored
                // "12.0" becomes "12", and a null or empty value falls back to questionSequence. A
                // non-numeric value makes Double.parseDouble throw.
                if (question.getQuestionSetCount() == 0) {
                    question.setCustomSequenceId(String.valueOf(CommonUtils.isNullOrEmpty(question.getCustomSequenceId()) ?
                            question.getQuestionSequence() : (int) Double.parseDouble(question.getCustomSequenceId())));
                }
            }
        }

        // Passage formatting happens after every question is parsed. parseAbstractForSpanTags
        // numbers question spans from the start sequences recorded during parseQuestion, and those
        // exist only once all questions are done. NCLEX passages get none of this post-processing.
        if (!CommonUtils.isNullOrEmpty(test.getAbstractMap()) && topLevelProduct != QbankEnums.TopLevelProduct.NCLEX) {
            if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE
                    || topLevelProduct == QbankEnums.TopLevelProduct.UKMLA
                    || topLevelProduct == QbankEnums.TopLevelProduct.NEXT) {
                for (Abstract abs : test.getAbstractMap().values()) {
                    abs.setText(CommonUtils.addImageClickEvent(abs.getText()));
                    abs.setText(CommonUtils.addTableClickEvent(abs.getText()));
                }
            } else {
                parseAbstractForSpanTags(test, topLevelProduct, isTablet);
            }
        }
        return test;
    }

    /**
     * Puts a comma-separated correct answer into ascending numeric order. NCLEX abstract questions
     * and ORDERED questions are skipped, because for ORDERED questions the sequence itself is the
     * answer. For example, "3, 1,2" splits into "3", " 1", "2", sorts by trimmed value to " 1",
     * "2", "3", and Arrays.toString gives "[ 1, 2, 3]". Stripping brackets and spaces leaves
     * "1,2,3". A part that is not an integer makes Integer.parseInt throw NumberFormatException.
     */
    private static void setCorrectAnswer(Question question, QbankEnums.QBANK_ID qbankId) {
        if (qbankId == QbankEnums.QBANK_ID.NCLEX_RN || qbankId == QbankEnums.QBANK_ID.NCLEX_PN) {
            if (question.getQuestionTypeId() == QbankEnums.QuestionType.ABSTRACT.getQuestionTypeId()) {
                return;
            }
        }
        if (question.getQuestionFormatType() == QbankEnums.QuestionFormatType.ORDERED) {
            return;
        }
        if (question.getCorrectAnswer().contains(",")) {
            String[] correctAnswers = question.getCorrectAnswer().split(",");
            Arrays.sort(correctAnswers, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return Integer.parseInt(a.trim()) - Integer.parseInt(b.trim());
                }
            });
            question.setCorrectAnswer(Arrays.toString(correctAnswers).replaceAll("[\\[ \\]]", ""));
        }
    }

    /**
     * Converts the raw numeric fields of the test into enums and flags, builds the abstract map
     * and parses every question. It throws "Test not found" for a null test and the no-question
     * CustomException for a null or empty question list.
     */
    private static GeneratedTest parseTest(GeneratedTest test, QbankEnums.TopLevelProduct topLevelProduct,
                                           QbankEnums.QBANK_ID qbankId, boolean isTablet, boolean isReviewMode) throws Exception {
        if (test != null) {
            test.setTestMode(CommonUtils.getTestMode(test.getTestModeId()));
            test.setTimeInMilliSec(test.getTimeInSeconds() * 1000);
            test.setStarted(CommonUtils.isBooleanNum(test.isStartedBoolean()));
            test.setStatus(CommonUtils.isBooleanNum(test.isEnded()));
            test.setQuestionMode(CommonUtils.getQuestionMode(test.getQuestionModeId()));
            test.setContainsMediaQuestions(CommonUtils.isBooleanNum(test.isContainsMediaQuestion()));
            test.setAllottedTimeType(QbankEnums.TestAllotedTimeType
                    .getAllotedTimeTypeById(test.getAllottedTimeTypeId()));
            test.setTestType(QbankEnums.CpaTestType.getTestType(test.getTestTypeId()));

            // Passages are keyed by id in a LinkedHashMap, so they keep the list order. They get
            // 1-based sequence numbers and have newlines and extra spaces removed. This must
            // happen before parseQuestion runs, because parseQuestion looks passages up in this
            // map.
            if (test.getAbstractList() != null && test.getAbstractList().size() > 0) {
                Map<Integer, Abstract> abstractMap = new LinkedHashMap<>();
                List<Abstract> listOfAbstract = test.getAbstractList();
                for (int i = 0; i < listOfAbstract.size(); i++) {
                    Abstract abs = listOfAbstract.get(i);
                    abs.setAbstractSequence(i + 1);
                    abs.setText(removeSpaces(abs.getText().replace("\n", "")));
                    abstractMap.put(abs.getId(), abs);
                }
                test.setAbstractMap(abstractMap);
            }
            // Handed from each parsed question to the next. Consecutive questions of the same
            // passage therefore share one QuestionExtraInfo object until a new passage starts.
            QuestionExtraInfo previousQuestionExtraInfo = null;
            // In review mode, the exam-year questions are parsed first and stored by
            // questionIndex. The main list's parseQuestion can then look up their exam years. The
            // map stays null when nothing was parsed. Because parseQuestion writes to the test,
            // these questions also update the shared passage start map and correct count.
            if (isReviewMode && test.getNewExamYearQuestionList() != null) {
                Map<Integer, Question> newExamYearQuestionMap = null;
                QuestionExtraInfo previousExamYearQuestionExtraInfo = null;
                List<Question> examYearQuestions = test.getNewExamYearQuestionList();
                for (int i = 0; i < examYearQuestions.size(); i++) {
                    Question question = parseQuestion(examYearQuestions.get(i), i, test, isTablet, topLevelProduct,
                            qbankId, previousExamYearQuestionExtraInfo);
                    if (question != null) {
                        previousExamYearQuestionExtraInfo = question.getQuestionExtraInfo();
                        if (newExamYearQuestionMap == null) {
                            newExamYearQuestionMap = new LinkedHashMap<>();
                        }
                        newExamYearQuestionMap.put(question.getQuestionIndex(), question);
                    }
                }
                test.setNewExamYearQuestionMap(newExamYearQuestionMap);
            }

            List<Question> listOfQuestions = test.getQuestionList();
            if (listOfQuestions != null && listOfQuestions.size() > 0) {
                for (int i = 0; i < listOfQuestions.size(); i++) {
                    Question question = parseQuestion(listOfQuestions.get(i), i, test, isTablet, topLevelProduct,
                            qbankId, previousQuestionExtraInfo);
                    if (question != null) {
                        previousQuestionExtraInfo = question.getQuestionExtraInfo();
                    }
                }

                // questionCount is taken from the list size, including any null entries that
                // parseQuestion passed through.
                test.setQuestionCount(listOfQuestions.size());

                // MCAT only: finds runs of questions that do not belong to a passage and gives
                // each question in a run a shared header. A run starts at a question with
                // abstractId 0. It continues while the following questions have parentQuestionId 0
                // and questionSetCount 0, and stops at the first question that does not.
                if (topLevelProduct == QbankEnums.TopLevelProduct.MCAT) {
                    List<Integer> nonSetArray = new ArrayList<>(); //independent question are stored in this array
                    for (int unPartitionedID = 0; unPartitionedID < test.getQuestionList().size(); unPartitionedID++) {
                        boolean isSetComplete = false;
                        if (test.getQuestionList().get(unPartitionedID).getAbstractId() == 0) {
                            nonSetArray.add(test.getQuestionList().get(unPartitionedID).getQuestionSequence());
                            // The inner loop advances the shared index. The decrement after the
                            // loop, together with the outer loop's increment, makes scanning
                            // resume right after the last question examined.
                            unPartitionedID += 1;
                            while (unPartitionedID < test.getQuestionList().size() && !isSetComplete) {
                                if (test.getQuestionList().get(unPartitionedID).getParentQuestionId() == 0 && test.getQuestionList().get(unPartitionedID).getQuestionSetCount() == 0) {
                                    nonSetArray.add(test.getQuestionList().get(unPartitionedID).getQuestionSequence());
                                } else {
                                    isSetComplete = true;
                                }
                                unPartitionedID += 1;
                            }
                            unPartitionedID -= 1;
                            for (int nonSetID = 0; nonSetID < nonSetArray.size(); nonSetID++) {
                                // A run of one gets a singular header, for example "Question 5
                                // does not refer to a passage...". A run with sequences 1, 2, 3
                                // gives each of them "Questions 1 - 3 do not refer to a
                                // passage...".
                                if (nonSetArray.size() == 1) { //for one independent question
                                    Question question = getQuestion(test.getQuestionList(), nonSetArray, 0);
                                    if (question != null) {
                                        question.setQuestionHeader("Question " + question.getQuestionSequence() + " does not refer to a passage and is an independent question.");
                                    }
                                } else { // for two independent question or more
                                    Question question = getQuestion(test.getQuestionList(), nonSetArray, nonSetID);
                                    if (question != null) {
                                        question.setQuestionHeader("Questions " + nonSetArray.get(0) + " - " + nonSetArray.get(nonSetArray.size() - 1) + " do not refer to a passage and are independent of each other.");
                                    }
                                }
                            }
                            nonSetArray = new ArrayList<>(); //after checking all independent array must be reset
                        }
                    }
                }
            } else {
                throw new CustomException("We were unable to find any question in any of the tests you have taken so far. You might not have taken such question(s) as part of any test.");
            }
        } else {
            throw new CustomException("Test not found");
        }
        return test;
    }

    /**
     * Linear search for the first question whose questionSequence equals the sequence at nonSetId
     * in nonSetArray. It returns null when none matches, and callers skip the header in that case.
     */
    private static Question getQuestion(List<Question> testQuestionList, List<Integer> nonSetArray, int nonSetId) {
        Question tempQuestion = null;
        for (Question ques : testQuestionList) {
            if (ques.getQuestionSequence() == nonSetArray.get(nonSetId)) {
                tempQuestion = ques;
                break;
            }
        }
        return tempQuestion;
    }

    /**
     * Rewrites one question in place and returns it; a null question passes through unchanged. The
     * steps are: exhibits, passage and question media links, text cleanup, answer elements,
     * explanation, flag conversion, passage tracking, highlights, exam years and vocabulary.
     * Passage tracking reads previousQuestionExtraInfo and may return a new QuestionExtraInfo
     * through the question, which the caller hands to the next question.
     */
    private static Question parseQuestion(Question question, int questionIndex, GeneratedTest test, boolean isTablet,
                                          QbankEnums.TopLevelProduct topLevelProduct,
                                          QbankEnums.QBANK_ID qbankId, QuestionExtraInfo previousQuestionExtraInfo) throws Exception {
        if (question != null) {

            // Assign exhibit with Id
            parseExhibits(question.getExhibitList());
            question.setQuestionType(QbankEnums.QuestionType.getQuestionType(question.getQuestionTypeId()));

            // The shared passage text is rewritten again by each question that references it. For
            // double- or single-quoted hrefs, the MediaIds: prefix added the first time stops the
            // link pattern from matching again, so the prefix is not doubled.
            if (test.getAbstractMap() != null && test.getAbstractMap().containsKey(question.getAbstractId())) {
                String abstractText = test.getAbstractMap().get(question.getAbstractId()).getText().replace("\n", "");
                abstractText = replaceMediaIds(abstractText, test, question.getQuestionIndex(), true);
                test.getAbstractMap().get(question.getAbstractId()).setText(abstractText);
            }
            // Remove \n & set QuestionText
            String questionText = question.getQuestionText().replace("\n", "");
            questionText = replaceMediaIds(questionText, test, question.getQuestionIndex(), true);
            questionText = removeSpaces(questionText);
            questionText = CommonUtils.addImageClickEvent(questionText); // add event to images

            // Table click handlers are not added for table-based scenarios or drop-down tables.
            if (question.getQuestionType() != QbankEnums.QuestionType.TABLE_BASED_SCENARIOS &&
                    question.getFormatTypeId() != QbankEnums.QuestionFormatType.DROP_DOWN_TABLE.
                            getQuestionFormatTypeId()) {
                questionText = CommonUtils.addTableClickEvent(questionText);   // add event to tables
            }
            if (test.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) {
                questionText = CommonUtils.addDrugAddClickEvent(questionText);
            }

            // On MCAT, non-tablet clients get the explanation-table styling in the question text
            // as well.
            if (!isTablet && topLevelProduct == QbankEnums.TopLevelProduct.MCAT) {
                questionText = fixMathTablesBySkippingEquationDivs(questionText);
            }
            question.setQuestionText(questionText);
            question.setQuestionFormatType(QbankEnums.QuestionFormatType.
                    getQuestionFormatType(question.getFormatTypeId()));

            List<Answer> answerList = question.getAnswersList();

            // TBS and NGN formats store each answer as JSON describing elements that are
            // substituted into the question text. Before parsing, the sequence of two backslashes
            // followed by a quote is turned back into a plain quote. Malformed JSON makes the
            // JSONObject constructor throw JSONException, which aborts the whole parse.
            if (answerList != null && question.getAnswersList().size() > 0) {

                if (question.getQuestionFormatType() == QbankEnums.QuestionFormatType.TBS_GRID
                        || question.getQuestionFormatType() == QbankEnums.QuestionFormatType.TBS_DOCUMENT_REVIEW_SIMULATION
                        || question.getQuestionFormatType() == QbankEnums.QuestionFormatType.DROP_DOWN_CLOZE
                        || question.getQuestionFormatType() == QbankEnums.QuestionFormatType.DRAG_AND_DROP_CLOZE
                        || question.getQuestionFormatType() == QbankEnums.QuestionFormatType.DROP_DOWN_TABLE
                        || question.getQuestionFormatType() == QbankEnums.QuestionFormatType.BOW_TIE
                        || question.getQuestionFormatType() == QbankEnums.QuestionFormatType.MULTIPLE_RESPONSE_GROUPING
                        || question.getQuestionFormatType() == QbankEnums.QuestionFormatType.NEEDS_GRADING_MULTI_RESPONSE) {

                    for (int m = 0; m < answerList.size(); m++) {
                        Answer answer = answerList.get(m);
                        String answerChoice = answer.getAnswerText();

                        if (!CommonUtils.isNullOrEmpty(answerChoice)) {
                            answerChoice = answerChoice.replace("\\\\\"", "\"");
                            answer.setAnswerText(answerChoice);
                            getTbsNgnAnswerChoice(new JSONObject(answerChoice), question);
                        }
                    }

                } else if ((qbankId == QbankEnums.QBANK_ID.NCLEX_RN
                        || qbankId == QbankEnums.QBANK_ID.NCLEX_PN)
                        && question.getQuestionTypeId() == QbankEnums.QuestionType.ABSTRACT.getQuestionTypeId()) {

                    // Each pass runs String.replace, which swaps every remaining #ANSWER# marker
                    // in the question text for that answer's text.
                    for (int i = 0; i < question.getAnswersList().size(); i++) {
                        question.setQuestionText(question.getQuestionText().replace(
                                "#ANSWER#", question.getAnswersList().get(i).getAnswerText()));
                    }
                }
            }

            // Written-communication questions get their ##Element-1## marker replaced by a
            // one-cell grid with element id 1 and option id 1.
            if (question.getQuestionFormatType() == QbankEnums.QuestionFormatType.NEEDS_GRADING_WRITTEN_COMMUNICATION) {
                question.setQuestionText(question.getQuestionText().replace("##Element-1##", "<table border='0' cellpadding='0' cellspacing='0' class='element-grid single-grid 1b-question-type' elementid='1'><tbody><tr><td optionid='1'></td></tr></tbody></table>"));
            }

            // Removing all \n from explaantion
            String explanation = question.getExplanation().replace("\n", "");
            explanation = replaceMediaIds(explanation, test, question.getQuestionIndex(), false);
            explanation = removeSpaces(explanation);
            explanation = CommonUtils.addImageClickEvent(explanation); // add event to images
            explanation = CommonUtils.addTableClickEvent(explanation); // add event to tables

            if (test.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) {
                explanation = CommonUtils.addDrugAddClickEvent(explanation);
            }


            // Explanation tables get the math styling only on non-tablet clients and only when
            // CommonUtils.isMathRelated says so for this product, qbank and section.
            if (isTablet || !CommonUtils.isMathRelated(topLevelProduct, test.getqBankId(), question.getSectionId())) {
                question.setExplanation(explanation);
            } else {
                question.setExplanation(fixMathTablesBySkippingEquationDivs(explanation));
            }

            if (question.getMedia() != null) {
                question.getMedia().setMediaType(QbankEnums.MediaType.
                        getMediaTypeById(question.getMedia().getTypeId()));
            }
            if (question.getNotes() == null) {
                question.setNotes("");
            }

            // Converts the raw numeric and boolean fields into the flag forms the rest of the app
            // reads; getCorrect() below relies on this conversion having run.
            question.setActive(CommonUtils.isBooleanNum(question.isActiveBoolean()));
            question.setActiveStatusId(CommonUtils.getQuestionActiveStatus(question.getActiveStatusInt()));
            question.setSubmitted(CommonUtils.isBooleanNum(question.getSubmittedBoolean()));
            question.setMark(CommonUtils.isBooleanNum(question.getMarked()));
            question.setCorrect(CommonUtils.isBooleanNum(question.isCorrect()));
            question.setIncorrect(CommonUtils.isBooleanNum(question.isIncorrect()));
            question.setOmitted(CommonUtils.isBooleanNum(question.isOmitted()));
            // Adds one for each correct question, so after parsing testPercent holds the correct
            // count added to whatever value it started with.
            if (question.getCorrect() == 1) {
                test.setTestPercent(test.getTestPercent() + 1);
            }

            if (question.getHint() != null) {
                question.setHint(CommonUtils.addImageClickEvent(question.getHint()));
            }

            if (question.getAdditionalText() != null) {
                String additionalText = question.getAdditionalText()
                        .replace("\n", "");
                additionalText = replaceMediaIds(additionalText, test, question.getQuestionIndex(), false);
                additionalText = removeSpaces(additionalText);
                additionalText = CommonUtils.addImageClickEvent(additionalText);
                additionalText = CommonUtils.addTableClickEvent(additionalText);
                // Math sections on non-tablet clients, and every MCAT question, also get the math
                // table styling in the additional text.
                if (!isTablet && (question.getSectionId() == QbankEnumsKotlin.Section.MATH.getSectionId()
                        || question.getSectionId() == QbankEnumsKotlin.Section.DSAT_MATH.getSectionId()
                        || question.getSectionId() == QbankEnumsKotlin.Section.ACT_MATH.getSectionId()) || topLevelProduct == QbankEnums.TopLevelProduct.MCAT) {
                    additionalText = fixMathTablesBySkippingEquationDivs(additionalText);
                }
                question.setAdditionalText(additionalText);
            }
            // Both excerpts have every [Q#n] marker replaced with this question's own sequence
            // number.
            if (question.getMobileExcerpt() != null) {
                question.setMobileExcerpt(replaceMobileExcertQuestionSeqId(question.getMobileExcerpt(), question.getQuestionSequence()));
            }

            if (question.getPassageExcerpt() != null) {
                question.setPassageExcerpt(replaceMobileExcertQuestionSeqId(question.getPassageExcerpt(), question.getQuestionSequence()));
            }
            // Passage tracking outside USMLE, UKMLA and NEXT. The first question seen for a
            // positive abstractId creates a new QuestionExtraInfo holding the start sequence, set
            // count and passage ordinal (passages seen so far + 1). It also records the start
            // sequence in the test map. Later questions of the same passage reuse the info handed
            // in. For example, with sequences 1 and 2 on passage 7 and sequence 3 on passage 9:
            // sequence 1 creates {start 1, passage 1}, sequence 2 shares it, and sequence 3
            // creates {start 3, passage 2}.
            QuestionExtraInfo questionExtraInfo = previousQuestionExtraInfo;
            if (topLevelProduct != QbankEnums.TopLevelProduct.USMLE
                    && topLevelProduct != QbankEnums.TopLevelProduct.UKMLA
                    && topLevelProduct != QbankEnums.TopLevelProduct.NEXT
                    && question.getAbstractId() != 0) {
                Map<Integer, Integer> startAbstractIdQuestionSequenceId = test.getStartAbstractIdQuestionSequenceId();
                if (startAbstractIdQuestionSequenceId == null) {
                    startAbstractIdQuestionSequenceId = new HashMap<>();
                    test.setStartAbstractIdQuestionSequenceId(startAbstractIdQuestionSequenceId);
                }

                if (question.getAbstractId() > 0 && !startAbstractIdQuestionSequenceId.containsKey(question.getAbstractId())) {
                    questionExtraInfo = new QuestionExtraInfo();
                    questionExtraInfo.setAbstractId(question.getAbstractId());
                    questionExtraInfo.setStartSequenceId(question.getQuestionSequence());
                    questionExtraInfo.setQuestionSetCount(question.getQuestionSetCount());
                    questionExtraInfo.setPassageSequenceCount(startAbstractIdQuestionSequenceId.size() + 1);
                    // Used for pagging.
                    startAbstractIdQuestionSequenceId.put(question.getAbstractId(), question.getQuestionSequence());
                }
                question.setQuestionExtraInfo(questionExtraInfo);
            } else {
                if (previousQuestionExtraInfo != null) {
                    question.setQuestionExtraInfo(null);
                }
            }
            // Highlights are skipped when they are empty or hold the literal text "null". They are
            // split against the passage only when CommonUtils.getAbstract finds one.
            if (!CommonUtils.isNullOrEmpty(question.getHighlights())
                    && !question.getHighlights().equalsIgnoreCase("null")) {
                Abstract abstractItem = CommonUtils.getAbstract(test, question);
                if (abstractItem != null) {
                    question.setHighlights(CommonUtils.splitAndSetAbstractHighlights(question, abstractItem, question.getHighlights(), topLevelProduct));
                }
            }
            // A question's year list starts with its own exam year. A year of 0 means none, and
            // the list is then left as it was.
            if (question.getExamYear() != 0) {
                List<Integer> yearList = new LinkedList<>();
                yearList.add(question.getExamYear());
                question.setExamYears(yearList);
            }
            // collect all exam years of question list
            if (question.getNewExamYearQuestionIndex() != 0 && !CommonUtils.isNullOrEmpty(question.getExamYears())) {
                if (!CommonUtils.isNullOrEmpty(test.getNewExamYearQuestionMap())) {
                    Question newExamYearQuestion = test.getNewExamYearQuestionMap().get(question.getNewExamYearQuestionIndex());
                    if (newExamYearQuestion != null && !CommonUtils.isNullOrEmpty(newExamYearQuestion.getExamYears())) {
                        question.getExamYears().add(newExamYearQuestion.getExamYears().get(0));
                    }
                }
            }
            // vocabulary explanation text replacement
            // match <span dfid="integer">(word)</span> & replace with highlighted text
            if (question.getExplanation() != null && question.getVocabularyList() != null) {
                boolean dfIdNeedsToBeReplaced = false;
                Pattern a1pattern = Pattern.compile("<a\\s?id=\"BM_[0-9]+_START\"\\s?[^<]*\\s?></a>(.*?)<a\\s?id=\"BM_[0-9]+_END\"\\s?[^<]*\\s?></a>", Pattern.MULTILINE);
                Matcher a1matcher = a1pattern.matcher(question.getExplanation());
                while (a1matcher.find()) {
                    String aTag = a1matcher.group();
                    Pattern a2pattern = Pattern.compile("<a\\s+[^>]*></a>(.*?)<a\\s+[^>]*></a>");
                    Matcher a2matcher = a2pattern.matcher(aTag);
                    if (a2matcher.find()) {
                        String word = a2matcher.group(1);
                        Pattern a3pattern = Pattern.compile("id=\"BM_(.*?)_START\"");
                        Matcher a3matcher = a3pattern.matcher(aTag);
                        if (a3matcher.find()) {
                            String replaceWithThis = String.format("<span class='vocabularyWord' onclick=\"matchWord('%s')\">%s</span>", a3matcher.group(1), word);
                            question.setExplanation(question.getExplanation().replace(aTag, replaceWithThis));
                            dfIdNeedsToBeReplaced = true;
                        }
                    }
                }
                // Fallback when no bookmark pair was converted: each <span dfid="34"> opening tag
                // gets the vocabulary class and matchWord('34'). The id is the second piece when
                // the tag is split on double quotes. The closing span tags are kept.
                if (!dfIdNeedsToBeReplaced) {
                    Pattern spanPattern = Pattern.compile("<span\\sdfid=\"[0-9]+\">", Pattern.MULTILINE);
                    Matcher spanMatcher = spanPattern.matcher(question.getExplanation());
                    while (spanMatcher.find()) {
                        String replaceFromThis = spanMatcher.group();
                        String replaceWithThis = String.format("<span class='vocabularyWord' onclick=\"matchWord('%s')\">", replaceFromThis.split("\"")[1]);
                        question.setExplanation(question.getExplanation().replaceAll(replaceFromThis, replaceWithThis));
                    }
                }
            }
        }
        return question;
    }

    /**
     * Gives each exhibit its MediaType and its zero-based position in the list as sequenceId.
     */
    private static void parseExhibits(List<MediaKotlin> exhibitList) {
        if (exhibitList != null) {
            for (int exhibitIndex = 0; exhibitIndex < exhibitList.size(); exhibitIndex++) {
                MediaKotlin exhibit = exhibitList.get(exhibitIndex);
                exhibit.setMediaType(QbankEnums.MediaType.getMediaTypeById(exhibit.getTypeId()));
                exhibit.setSequenceId(exhibitIndex);
            }
        }
    }

    /**
     * Finds anchors whose href holds media ids, either quoted comma/digit lists or an unquoted
     * token. It marks each one as an exhibit link by prefixing the ids with "MediaIds:" and adding
     * the exhibit-option class. For example, <a href="12,13">Figure</a> becomes <a
     * class="exhibit-option" href="MediaIds:12,13">Figure</a>.
     */
    private static String replaceMediaIds(String question, GeneratedTest test, int questionIndex, boolean isQuestion) {

        Pattern pattern = Pattern.compile("(?i)<a\\s*href\\s*=\\s*(\"([^\"]([,0-9 ]*)\")|'[^']([,0-9 ]*)'|([^'\">\\s]+))(.+?)</a>");
        Matcher m = pattern.matcher(question);
        while (m.find()) {

            String link = m.toMatchResult().group();
            String mediaIds = m.group(1).replaceAll("\"", "").replaceAll("'", "");
            if ((test.getqBankId() == QbankEnums.QBANK_ID.OPP_OMT1.getQbankId()
                    || test.getqBankId() == QbankEnums.QBANK_ID.OPP_OMT2.getQbankId()
                    || test.getqBankId() == QbankEnums.QBANK_ID.STEP1_COMLEX1.getQbankId()
                    || test.getqBankId() == QbankEnums.QBANK_ID.STEP2_COMLEX2.getQbankId())
                    && isQuestion) {
                // For the four listed qbanks, and only for question text, the ids are also parsed
                // to integers and collected per question index in exhibitMapForQuestionText.
                // Repeated calls for one index append to the same list. A non-numeric id makes
                // Integer.parseInt throw.
                if (test.exhibitMapForQuestionText == null) {
                    test.exhibitMapForQuestionText = new HashMap<>();
                }
                ArrayList<Integer> mediaIdli = test.exhibitMapForQuestionText.getOrDefault(questionIndex, new ArrayList<>());
                String[] mediaids = mediaIds.split(",");
                for (String mediaid : mediaids) {
                    mediaIdli.add(Integer.parseInt(mediaid.trim()));
                }
                test.exhibitMapForQuestionText.put(questionIndex, mediaIdli);
            }
            String replaceWithThis = link.replace(mediaIds, "MediaIds:" + mediaIds).replace("<a ", "<a class=\"exhibit-option\" ");
            question = question.replace(link, replaceWithThis);
        }
        return question;
    }

    /**
     * Applies explanation-table styling everywhere except inside equation-scroll divs (divs with
     * no nested closing tag), where only fixed cell widths are removed. The text is split around
     * those divs, and the pieces and divs are rejoined in source order. For each pair, whichever
     * is found first when searching from the current output length goes first. For example, "A<div
     * class="equation-scroll">x</div>B" yields A, then the div, then B. A split that leaves a
     * single piece, such as one div at the very end, sends the whole text through fixMathTables.
     */
    private static String fixMathTablesBySkippingEquationDivs(String explanation) {
        String[] splitExplanation = explanation.split("<div\\s+class=\"equation-scroll\">((?!</div>).)*</div>");
        if (splitExplanation.length > 1) {
            StringBuilder finalExplanation = new StringBuilder();
            List<String> equationDivs = getAllMatches(explanation, "<div\\s+class=\"equation-scroll\">((?!</div>).)*</div>");
            for (int j = 0; j < splitExplanation.length; j++) {
                // The split can return one more piece than there are divs, and the trailing text
                // is then appended alone.
                if (j >= equationDivs.size()) {
                    finalExplanation.append(fixMathTables(splitExplanation[j]));
                } else if (explanation.indexOf(splitExplanation[j], finalExplanation.length()) >
                explanation.indexOf(equationDivs.get(j), finalExplanation.length())) {
                    finalExplanation.append(processTDs(equationDivs.get(j)));
                    finalExplanation.append(fixMathTables(splitExplanation[j]));
                } else {
                    finalExplanation.append(fixMathTables(splitExplanation[j]));
                    finalExplanation.append(processTDs(equationDivs.get(j)));
                }
            }
            return finalExplanation.toString();
        } else {
            return fixMathTables(explanation);
        }
    }

    /**
     * Removes numeric width attributes from table cells inside an equation div, so those cells
     * keep their other attributes but lose their fixed width.
     */
    private static String processTDs(String text) {
        // Strip fixed widths from table cells
        Pattern tdPattern = Pattern.compile("<td[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher tdMatcher = tdPattern.matcher(text);
        while (tdMatcher.find()) {
            String originalTdText = tdMatcher.toMatchResult().group();
            String modifiedTdText = originalTdText.replaceAll("width=\"[0-9]+\"", "");
            text = text.replace(originalTdText, modifiedTdText);
        }
        return text;
    }

    /**
     * Returns every non-overlapping match of the regex, in order; the list is empty when nothing
     * matches.
     */
    private static List<String> getAllMatches(String text, String regex) {
        List<String> matches = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) {
            matches.add(m.group());
        }
        return matches;
    }

    /**
     * Adds the explanationTable class to every table tag. It goes at the front of an existing
     * single- or double-quoted class value, or as a new attribute when there is none. Each cell's
     * numeric width becomes max-width:50%; a cell with no "width" text gets that style added.
     * Since replace swaps every identical tag at once, and the matcher scans the unmodified text,
     * a tag text already replaced is not found again. No tag is prefixed twice.
     */
    private static String fixMathTables(String explanation) {
        Pattern tablePattern = Pattern.compile("<table[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher tableMatcher = tablePattern.matcher(explanation);
        while (tableMatcher.find()) {
            String originalTable = tableMatcher.group();
            String modifiedTable = originalTable;
            if (originalTable.contains("class=")) {
                if (originalTable.contains("class='")) {
                    modifiedTable = originalTable.replace("class='", "class='explanationTable ");
                } else if (originalTable.contains("class=\"")) {
                    modifiedTable = originalTable.replace("class=\"", "class=\"explanationTable ");
                }
            } else {
                modifiedTable = originalTable.replace("<table", "<table class=\"explanationTable\" ");
            }
            explanation = explanation.replace(originalTable, modifiedTable);
        }

        Pattern tdPattern = Pattern.compile("<td[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher tdMatcher = tdPattern.matcher(explanation);
        while (tdMatcher.find()) {
            String originalTd = tdMatcher.group();
            String modifiedTd = "";
            // A cell whose "width" text is not a numeric width attribute, such as an inline style,
            // is left unchanged by replaceAll.
            if (originalTd.contains("width")) {
                modifiedTd = originalTd.replaceAll("width=\"[0-9]+\"", "style=\"max-width:50%\"");
            } else {
                modifiedTd = originalTd.replace("<td", "<td style=\"max-width:50%\"");
            }
            explanation = explanation.replace(originalTd, modifiedTd);
        }
        return explanation;
    }

    /**
     * Substitutes the elements of one answer's JSON into the question text. In the TBS form, each
     * tbsElementList entry replaces ##TBSElement-id##, with table-based text wrapped first. In the
     * NGN form, each elementList entry either replaces its element marker or is appended. A
     * missing id or text key makes getInt or getString throw JSONException.
     */
    private static void getTbsNgnAnswerChoice(JSONObject jsonObject, Question question) throws JSONException {

        if (!CommonUtils.isNull(jsonObject) && !CommonUtils.isNull(question)) {

            if (!jsonObject.isNull("tbsElementList")) {

                JSONArray tbsElementList = jsonObject.getJSONArray("tbsElementList");

                if (tbsElementList.length() > 0) {

                    for (int i = 0; i < tbsElementList.length(); i++) {

                        JSONObject tbsElement = tbsElementList.getJSONObject(i);

                        if (tbsElement != null) {

                            int tbsElementId = tbsElement.getInt("tbsElementId");
                            String tbsElementText = formatTbsElementText(tbsElement.getString("tbsElementText"), tbsElementId);

                            if (!CommonUtils.isNullOrEmpty(tbsElementText)) {
                                question.setQuestionText(question.getQuestionText().replace("##TBSElement-" + tbsElementId + "##", tbsElementText));
                            }
                        }
                    }
                }
                // Document-review simulations get one toggle with no element id, appended whenever
                // this answer carries a tbsElementList.
                if (QbankEnums.QuestionFormatType.TBS_DOCUMENT_REVIEW_SIMULATION == question.getQuestionFormatType()) {
                    addCorrectAnswerSwitchForTbsDrs(question);
                }

            } else if (!jsonObject.isNull("elementList")) {

                JSONArray elementList = jsonObject.getJSONArray("elementList");

                if (elementList.length() > 0) {

                    for (int i = 0; i < elementList.length(); i++) {

                        JSONObject ngnElement = elementList.getJSONObject(i);

                        if (ngnElement != null) {

                            int ngnElementId = ngnElement.getInt("elementId");
                            String ngnElementText = ngnElement.getString("elementText");

                            if (!CommonUtils.isNullOrEmpty(ngnElementText)) {

                                // Bow-tie and grouping questions have no markers, so element texts
                                // are appended in list order. Multi-response grading uses the
                                // ##Element-n## marker, and every other NGN format uses
                                // #Element-n#. For example, element 2 of a drop-down cloze
                                // replaces "#Element-2#".
                                if (question.getQuestionFormatType() == QbankEnums.QuestionFormatType.BOW_TIE
                                        || question.getFormatTypeId() == QbankEnums.QuestionFormatType.MULTIPLE_RESPONSE_GROUPING.getQuestionFormatTypeId()) {
                                    question.setQuestionText(question.getQuestionText() + ngnElementText);
                                } else {
                                    question.setQuestionText(question.getQuestionText().replace(
                                            question.getQuestionFormatType() == QbankEnums.QuestionFormatType.NEEDS_GRADING_MULTI_RESPONSE
                                                    ? "##Element-" + ngnElementId + "##" : "#Element-" + ngnElementId + "#",
                                            ngnElementText));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only element text containing a table is wrapped in a scrolling explanationTable div and
     * followed by that element's answer toggle. Any other text is returned unchanged.
     */
    private static String formatTbsElementText(String tbsElementText, int tbsElementId) {

        if (tbsElementText.contains("<table")) {
            StringBuilder formattedTbsText = new StringBuilder();
            formattedTbsText.append("<div class=\"equation-scroll tbs explanationTable \">").
                    append(tbsElementText).append("</div>");
            addCorrectAnswerSwitchForTbs(formattedTbsText, tbsElementId);
            tbsElementText = formattedTbsText.toString();
        }
        return tbsElementText;
    }

    /**
     * Appends a Your Answer / Correct Answer toggle whose span ids end in the element id. Each
     * span calls switchCorrectOrUserAnswer with that id and false or true. Your Answer starts
     * active.
     */
    private static void addCorrectAnswerSwitchForTbs(StringBuilder formattedTbsText, int tbsElementId) {

        formattedTbsText.append("<div class='toggle_radio'>")
                .append("<span id='first_radio_button_").append(tbsElementId).append("' class='radio_button first_radio active' ")
                .append("onclick='switchCorrectOrUserAnswer(").append(tbsElementId).append(", false)'> Your Answer </span>");
        formattedTbsText.append("<span id='second_radio_button_").append(tbsElementId).append("' class='radio_button second_radio' ")
                .append("onclick='switchCorrectOrUserAnswer(").append(tbsElementId).append(", true)'> Correct Answer </span>")
                .append("</div><div class='clearfix'></div>");
    }

    /**
     * Same toggle without element ids; it passes null so the script switches the whole document
     * review rather than one element.
     */
    private static void addCorrectAnswerSwitchForTbsDrs(Question question) {

        question.setQuestionText(question.getQuestionText() + "<div class='toggle_radio'>" +
                "<span id='first_radio_button' class='radio_button first_radio active' onclick='switchCorrectOrUserAnswer(null, false)'>Your Answer</span>" +
                "<span id='second_radio_button' class='radio_button second_radio' onclick='switchCorrectOrUserAnswer(null, true)'>Correct Answer</span>" +
                "</div><div class='clearfix'></div>");
    }

    /**
     * Every [Q#n] marker, whatever its n, becomes this question's sequence inside a
     * SelectedBookMark span. For example, "[Q#7]" for sequence 3 becomes <span
     * class="SelectedBookMark">3</span>. Image and table click handlers are then added.
     */
    private static String replaceMobileExcertQuestionSeqId(String mobileExcpert, int questionSequenceId) {
        Pattern pBlankReplacer = Pattern.compile("\\[Q#[0-9]+\\]");
        Matcher m = pBlankReplacer.matcher(mobileExcpert);
        while (m.find()) {
            mobileExcpert = mobileExcpert.replace(m.toMatchResult().group(), "<span class=\"SelectedBookMark\">" + questionSequenceId + "</span>");
        }
        mobileExcpert = CommonUtils.addImageClickEvent(mobileExcpert);
        mobileExcpert = CommonUtils.addTableClickEvent(mobileExcpert);
        return mobileExcpert;
    }

    /**
     * Gives every table cell with bgcolor #c0c0c0, quoted or not and in any case, the id
     * vignettedescriptor. For example, <td bgcolor="#c0c0c0"> becomes <td bgcolor="#c0c0c0"
     * id="vignettedescriptor">. The matched tag has exactly one '>', so the inner replaceAll only
     * touches its end.
     */
    private static String insertTDId(String str) {

        Pattern tdPattern = Pattern.compile("<td[^>]*(bgcolor=[\"']{0,1}(#c0c0c0)[\"']{0,1})[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher tdMatcher = tdPattern.matcher(str);
        while (tdMatcher.find()) {
            String originalTd = tdMatcher.toMatchResult().group();
            String modifiedTd;
            modifiedTd = originalTd.replaceAll(">", " id=\"vignettedescriptor\">");
            str = str.replaceAll(originalTd, modifiedTd);
        }
        return str;
    }

    /**
     * Formats each passage in map order. It renumbers question spans, wraps vocabulary words,
     * splits the text at "Passage N" headings, lays out text and images in tables, and applies
     * MCAT math styling. abstractListWithImages is reused across passages and is cleared after
     * each section.
     */
    private static void parseAbstractForSpanTags(GeneratedTest test, QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet) {
        List<String> abstractListWithImages = new ArrayList<>();
        if (test.getAbstractMap() != null) {
            for (Abstract abs : test.getAbstractMap().values()) {

                int abstractId = abs.getId();

                // Question spans are numbered from the first question sequence recorded for this
                // passage, or from 0 when none was recorded. A passage starting at question 5 with
                // three spans gets 5, 6 and 7. When testId is 0, the spans are removed instead.
                int sequenceId = 0;
                if (test.getStartAbstractIdQuestionSequenceId() != null && test.getStartAbstractIdQuestionSequenceId().containsKey(abstractId)) {
                    sequenceId = test.getStartAbstractIdQuestionSequenceId().get(abstractId);
                }
                Pattern p = Pattern.compile("<span\\s+id=\"question_[0-9]+\"\\s?>[^<]*</span>", 2);
                Matcher m = p.matcher(abs.getText());
                int count = 0;
                while (m.find()) {
                    String spanNumber = m.group(0);
                    String replaceWithThis = "";
                    int questionSequenceId = sequenceId + count;
                    if (test.getTestId() != 0) {
                        replaceWithThis = "<span id='question_" + questionSequenceId + "'>" + questionSequenceId + "</span>";
                    }
                    abs.setText(abs.getText().replace(spanNumber, replaceWithThis));
                    count++;
                }

                // parse vocab
                if (abs.getVocabularyList() != null && !abs.getVocabularyList().isEmpty()) {
                    // Reserved words are wrapped directly: the lookahead rejects positions
                    // followed by non-angle characters and then '>', which means positions inside
                    // a tag. Every other vocabulary entry goes into the list for the pass below.
                    // Entries without separators are also remembered, lowercased, as single-word
                    // vocabulary.
                    List<Vocabulary> multiWordVocablist = new ArrayList<>();
                    Set<String> singleWordVocabSet = new HashSet<>();
                    Set<String> reservedWords = new HashSet<>();
                    //Reserved keywords list. This is needed because of vocabulary creation algo where " class ", " span ", 'media ' etc can be an abstract word
                    //Due to these words html tags are cut & spoiled. So, these words are wrapped only outside html tags.
                    reservedWords.add("class");
                    reservedWords.add("span");
                    reservedWords.add("media");
                    reservedWords.add("table");
                    for (final Vocabulary vocab : abs.getVocabularyList()) {
                        if (reservedWords.contains(vocab.getWord().toLowerCase()) && abs.getText().toLowerCase().contains(vocab.getWord().toLowerCase())) {
                            abs.setText(abs.getText().replaceAll("\\b" + vocab.getWord() + "\\b(?![^<>]*>)", "<span id='vcword' onclick=\"matchWord('" + vocab.getWord() + "')\" class=\"vocabularyWord\">" + vocab.getWord() + "</span>"));
                        } else {
                            multiWordVocablist.add(vocab);//either it is multi Word Vocab if the above condition is false
                            if (vocab.getWord().split("[-\\s_:]").length == 1) { //or single word vocab
                                singleWordVocabSet.add(vocab.getWord().toLowerCase());
                            }
                        }
                    }
                    // Sorts entries by number of word parts, most first, so longer phrases are
                    // wrapped before the shorter words inside them. For example, "cell membrane"
                    // comes before "cell". Collections.sort is stable, so entries with equal
                    // counts keep their original order.
                    Collections.sort(multiWordVocablist, new Comparator<Vocabulary>() {
                        @Override
                        public int compare(final Vocabulary object1, final Vocabulary object2) {
                            if (object1.getWord().split("[-\\s_:]").length == object2.getWord().split("[-\\s_:]").length) {
                                return 0;
                            }

                            return object1.getWord().split("[-\\s_:]").length < object2.getWord().split("[-\\s_:]").length ? 1 : -1;
                        }
                    });
                    StringBuilder vocabReplacedAbsBuilder = new StringBuilder();
                    StringBuilder splittedWord = new StringBuilder();
                    // For each entry, the passage is rebuilt: the text between matches is copied,
                    // each case-insensitive whole-word match is replaced by a vcword span, and the
                    // tail after the last match is added. The builder is reset before the next
                    // entry.
                    for (Vocabulary vocab : multiWordVocablist) {
                        Pattern p2 = Pattern.compile("\\b" + vocab.getWord() + "\\b", Pattern.CASE_INSENSITIVE);
                        Matcher m2 = p2.matcher(abs.getText());
                        int lastEndPosition = 0;
                        while (m2.find()) {
                            vocabReplacedAbsBuilder.append(abs.getText().substring(lastEndPosition, m2.start(0)));
                            String[] splittedWordList = m2.group().split("[-\\s_:]");
                            // In a multi-part match, each part that is itself single-word
                            // vocabulary gets the v$#$#v prefix. The prefix ends in the word
                            // character v, so \b cannot match before that part, and later
                            // single-word passes skip it inside the phrase.
                            if (splittedWordList.length > 1) {
                                splittedWord.setLength(0);
                                for (int i = 0; i < splittedWordList.length; i++) {
                                    // if a vocab for some single word exists then that word should also be turned into vocab
                                    // by appending a prefix which will act as vocab and will be highlighted.
                                    if (singleWordVocabSet.contains(splittedWordList[i].toLowerCase())) {
                                        splittedWord.append("v$#$#v").append(splittedWordList[i]);
                                    } else {
                                        splittedWord.append(splittedWordList[i]);
                                    }
                                    //below code is helpful for example meso-btu it will get the position  where the last word get started straight forward splittedwordList[len-1].length()
                                    //will not give proper word starting position. It will give 3 instead of 4 for above example.
                                    if (i != splittedWordList.length - 1) {
                                        splittedWord.append(m2.group().charAt(m2.group().indexOf(splittedWordList[i]) + splittedWordList[i].length()));
                                    }
                                }
                                vocabReplacedAbsBuilder.append("<span id='vcword' onclick = \"matchWord('")
                                        .append(splittedWord.toString()).append("')\"")
                                        .append(" class=\"vocabularyWord\">").append(splittedWord
                                        .toString())
                                        .append("</span>");
                            } else {
                                vocabReplacedAbsBuilder.append("<span id='vcword' onclick = \"matchWord('").append(
                                        m2.group()).append("')\"").append(" class=\"vocabularyWord\">")
                                        .append(m2.group()).append("</span>");
                            }
                            lastEndPosition = m2.end(0);
                        }
                        if (lastEndPosition < abs.getText().length()) {
                            vocabReplacedAbsBuilder.append(abs.getText()
                                    .substring(lastEndPosition, abs.getText().length()));
                        }
                        abs.setText(vocabReplacedAbsBuilder.toString());
                        vocabReplacedAbsBuilder.setLength(0);
                    }
                    // All markers are removed only after every entry has been applied, because
                    // until then they keep the inner words from matching.
                    abs.setText(abs.getText().replace("v$#$#v", ""));
                }

                // abstractText keeps the passage before table click handlers are added. It is used
                // to find where images sit relative to text pieces. The passage is then split at
                // headings like <p><strong>Passage 1</strong></p> and rebuilt from empty.
                abs.setText(abs.getText().replaceAll("[\n\r]", ""));
                // check if image is coming in split or not
                String abstractText = abs.getText();
                abs.setText(CommonUtils.addTableClickEvent(abs.getText()));
                List<String> listOfAbstract = parsePassgaeRegex(abs.getText(), "<p>\\s*<strong>\\s*Passage\\s+[1-9]\\s*</strong>\\s*</p>");
                abs.setText("");
                int lineNumberCount = 0;
                for (int abstractIndx = 0; abstractIndx < listOfAbstract.size(); abstractIndx++) {
                    if (listOfAbstract.get(abstractIndx) != null && listOfAbstract.get(abstractIndx).length() > 0) {
                        String passagePieces[] = listOfAbstract.get(abstractIndx).split("<img\\s+[^>]*>");
                        // A heading is written back only when there is more than one passage
                        // section.
                        if (listOfAbstract.size() > 1) {
                            abs.setText(abs.getText() + "<strong>Passage&nbsp;" + (abstractIndx + 1) + "</strong>");
                        }
                        // Images are collected from the whole passage snapshot, not just this
                        // section, so the index-based pairing below counts them from the first
                        // image of the passage.
                        Pattern pattern = Pattern.compile("<img\\s+[^>]*>", 2);
                        Matcher matcher = pattern.matcher(abstractText);
                        while (matcher.find()) {
                            abstractListWithImages.add(matcher.group(0));
                        }
                        StringBuilder finalPassageText = new StringBuilder();
                        // Text piece k is paired with image k. The piece after the last image (k
                        // equals the image count) gets only its text table. Otherwise the text
                        // table and the image are emitted in the order they appear in the
                        // snapshot. For example, "T1<img a>T2" gives table(T1), image a,
                        // table(T2). With a leading image, the empty first piece and the image
                        // both sit at 0, so the image comes first. Images get the imgWidthHelper
                        // class and a showContextMenu click handler.
                        if (!abstractListWithImages.isEmpty()) { // when we have image or any paragraph introduced in the middle arr will not be empty
                            for (int passageIndex = 0; passageIndex < passagePieces.length; passageIndex++) {
                                if (passageIndex == abstractListWithImages.size()) {
                                    finalPassageText.setLength(0);
                                    finalPassageText.append(abs.getText())
                                            .append("<table cellspacing='0' cellpadding='0' class='abstractContentTd'><tr>");
                                    if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
                                        finalPassageText.append("<td valign='top' class='tdLineNumber'><div class='LineNumbers' id='LineNumbers"
                                                + lineNumberCount + "'></div></td>");
                                    }
                                    finalPassageText.append("<td><div class='abstractWithoutImg' style='line-height:1.6em;'>")
                                            .append(passagePieces[passageIndex]).append("</div></td></tr></table>");
                                    abs.setText(finalPassageText.toString());
                                } else { // means content after this passage
                                    int passage = abstractText.indexOf(passagePieces[passageIndex]);
                                    int image = abstractText.indexOf(abstractListWithImages.get(passageIndex));
                                    abstractListWithImages.set(passageIndex, abstractListWithImages.get(passageIndex).replace("<img",
                                            "<img class=\"imgWidthHelper\" onclick=\"showContextMenu(this);\""));
                                    if (passage < image) {
                                        finalPassageText.setLength(0);
                                        finalPassageText.append(abs.getText())
                                                .append("<table cellspacing='0' cellpadding='0' class='abstractContentTd'><tr>");
                                        if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
                                            finalPassageText.append("<td valign='top' class='tdLineNumber'><div class='LineNumbers' id='LineNumbers"
                                                    + lineNumberCount + "'></div></td>");
                                        }
                                        finalPassageText.append("<td><div class='abstractWithoutImg' style='line-height:1.6em;'>")
                                                .append(passagePieces[passageIndex])
                                                .append("</div></td></tr></table>")
                                                .append(abstractListWithImages.get(passageIndex));
                                        abs.setText(finalPassageText.toString());
                                    } else {
                                        finalPassageText.setLength(0);
                                        finalPassageText.append(abs.getText())
                                                .append(abstractListWithImages.get(passageIndex))
                                                .append("<table cellspacing='0' cellpadding='0' class='abstractContentTd'><tr>");
                                        if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
                                            finalPassageText.append("<td valign='top' class='tdLineNumber'><div class='LineNumbers' id='LineNumbers"
                                                    + lineNumberCount + "'></div></td>");
                                        }
                                        finalPassageText.append("<td><div class='abstractWithoutImg' style='line-height:1.6em;'>")
                                                .append(passagePieces[passageIndex]).append("</div></td></tr></table>");
                                        abs.setText(finalPassageText.toString());
                                    }
                                }
                                // lineNumberCount gives each emitted text table its own
                                // LineNumbers div id, which college-prep layouts add.
                                lineNumberCount++;
                            }
                        } else {
                            finalPassageText.setLength(0);
                            finalPassageText.append(abs.getText())
                                    .append("<table cellspacing='0' cellpadding='0' class='abstractContentTd'><tr>");
                            if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
                                finalPassageText.append("    <td valign='top' class='tdLineNumber'><div class='LineNumbers' id='LineNumbers"
                                        + lineNumberCount + "'></div></td>");
                            }
                            finalPassageText.append("<td><div class='abstractWithoutImg' style='line-height:1.6em;'>")
                                    .append(listOfAbstract.get(abstractIndx)).append("</div></td></tr></table>");
                            abs.setText(finalPassageText.toString());
                            lineNumberCount++;
                        }
                        abstractListWithImages.clear();
                    }
                }
                if (!isTablet && topLevelProduct == QbankEnums.TopLevelProduct.MCAT) {
                    abs.setText(fixMathTablesBySkippingEquationDivs(abs.getText()));
                }
            }
        }

    }

    /**
     * Splits the passage at the heading regex and drops null or empty pieces. Text that starts
     * with a heading therefore does not produce an empty first section.
     */
    private static List<String> parsePassgaeRegex(String absText, String regex) {
        List<String> temparr = new ArrayList<>();
        String passageRegex[] = absText.split(regex);
        for (String str : passageRegex) {
            if (!CommonUtils.isNullOrEmpty(str)) {
                temparr.add(str);
            }
        }

        return temparr;
    }

    /**
     * Removes whitespace around block-level HTML tags in three passes. Pass 1 strips whitespace
     * after an opening or closing tag such as p, br, td, div, tr, li or ol when a tag, text
     * character or &nbsp; follows. Pass 2 strips whitespace before those tags. Pass 3 strips
     * whitespace between '>' and <strong> or <table>. Tags are matched only with the simple
     * attributes listed in the patterns. For example, "<p>   Hello" becomes "<p>Hello" and "end
     * <br>" becomes "end<br>".
     */
    public static String removeSpaces(String html) {

        StringBuilder finalString = new StringBuilder();
        // Remove multiple spaces next to all html tags
        int i = 100; //The capacity of the loop
        boolean flag = true;
        Pattern patt = Pattern.compile("<([/])?+((BLOCKQUOTE)|(UL)|((P)((\\s)+(ALIGN)(=(\")?+(\\w)+(%)?+(\")?+))*)|(BR/)|(BR)|(BR /)|((TD|DIV)((\\s)+((ALIGN)|(BGCOLOR)|(STYLE)|(VALIGN)|(WIDTH)|(ROWSPAN)|(COLSPAN))(=(\")?+(#)?+(\\w)+(%)?+(\")?+))*)|(TR)|((TBODY)((\\s)+((VALIGN)|(ALIGN)|(WIDTH)|(ROWSPAN)|(COLSPAN))(=(\")?+(#)?+(\\w)+(%)?+(\")?+))*)|(LI)|(OL))>(\\s)+([<]|([\\*&a-z0-9\\-=%:\\)\\(\\+\\.;])|(&nbsp;))", Pattern.CASE_INSENSITIVE);
        // Each pass searches from the start again after every replacement. Each replacement fixes
        // every identical occurrence at once. A pass stops after 100 replacements, and any spots
        // left after that stay as they are.
        while (flag && i > 0) {
            Matcher m = patt.matcher(html);
            if (m.find()) {
                finalString.setLength(0);
                String badString = m.toMatchResult().group();
                int indexOfClosingAngleBracket = badString.indexOf(">") + 1;
                String firstPartOfBadString = badString.substring(0, indexOfClosingAngleBracket);
                String secondPartOfBadString = badString.substring(indexOfClosingAngleBracket);
                String stringToBeReplaced = finalString.append(firstPartOfBadString)
                        .append(secondPartOfBadString.trim()).toString();
                html = html.replace(badString, stringToBeReplaced);
                i--;
            } else {
                flag = false;
            }
        }

        Pattern patt2 = Pattern.compile("(([>]|[\\*&a-zA-Z0-9\\-%:\\)\\(\\+\\.;]|(&nbsp;))(\\s)+<([/])?+((BR/)|(BR)|(BLOCKQUOTE)|(UL)|((P)((\\s)+(ALIGN)(=(\")?+(\\w)+(%)?+(\")?+))*)|((TD|DIV)((\\s)+((ALIGN)|(BGCOLOR)|(STYLE)|(VALIGN)|(WIDTH)|(ROWSPAN)|(COLSPAN))(=(\")?+(#)?+(\\w)+(%)?+(\")?+))*)|(TR)|((TBODY)((\\s)+((ALIGN)|(WIDTH)|(ROWSPAN)|(COLSPAN))(=(\")?+(#)?+(\\w)+(%)?+(\")?+))*)|(LI)|(OL))>)", Pattern.CASE_INSENSITIVE);
        boolean flag2 = true;
        i = 100;
        while (flag2 && i > 0) {
            Matcher m = patt2.matcher(html);
            if (m.find()) {
                finalString.setLength(0);
                String badString = m.toMatchResult().group();
                int tagStart = badString.indexOf("<");
                String firstPartOfBadString = badString.substring(0, tagStart);
                String secondPartOfBadString = badString.substring(tagStart);
                String stringToBeReplaced = finalString.append(firstPartOfBadString.trim())
                        .append(secondPartOfBadString).toString();
                html = html.replace(badString, stringToBeReplaced);
                i--;
            } else {
                flag2 = false;
            }
        }

        Pattern patt3 = Pattern.compile("(([>])(\\s)+<((STRONG)|((TABLE)((\\s)+((WIDTH)|(CELLPADDING)|(CELLSPACING)|(BORDER))(=(\")?+(\\w)+(%)?+(\")?+))*))>)", Pattern.CASE_INSENSITIVE);
        i = 100;
        flag = true;
        while (flag && i > 0) {
            Matcher m = patt3.matcher(html);
            if (m.find()) {
                finalString.setLength(0);
                String badString = m.toMatchResult().group();
                int tagStart = badString.indexOf("<");
                String firstPartOfBadString = badString.substring(0, tagStart);
                String secondPartOfBadString = badString.substring(tagStart);
                String stringToBeReplaced = finalString.append(firstPartOfBadString.trim())
                        .append(secondPartOfBadString).toString();
                html = html.replace(badString, stringToBeReplaced);
                i--;
            } else {
                flag = false;
            }
        }
        return html;
    }

    /**
     * Parses every test of an exam through getTest with search mode off. Tests are stored in a
     * TreeMap keyed by testId, so they come out in ascending id order, and a duplicate id keeps
     * the later test. A null exam throws CustomException. A null or empty test list leaves the map
     * unset.
     */
    public static GenerateExam parseExam(GenerateExam exam, QbankEnums.TopLevelProduct productId, QbankEnums.QBANK_ID qbankId, boolean isTablet, boolean isReviewMode) throws Exception {
        if (exam != null) {

            // The 1000L literal makes the multiplication use long arithmetic.
            exam.setTimeInMilliSeconds(exam.getTimeInSeconds() * 1000L);

            if (exam.getTests() != null) {

                List<GeneratedTest> generatedTestList = exam.getTests();

                if (generatedTestList != null && generatedTestList.size() > 0) {

                    Map<Integer, GeneratedTest> generatedExamMap = new TreeMap<>();

                    for (int i = 0; i < generatedTestList.size(); i++) {

                        GeneratedTest test = getTest(generatedTestList.get(i), productId, qbankId, isTablet, isReviewMode, false);
                        generatedExamMap.put(test.getTestId(), test);

                    }
                    exam.setGeneratedExamMap(generatedExamMap);

                }
            }
        } else {
            throw new CustomException("Error in retrieving exam");
        }

        return exam;
    }

    /**
     * Picks up to 20 questions whose data is still missing. It starts with the current one, then
     * alternates before and after at growing distances. For example, with current index 5 of 10
     * and all missing, the order is 5, 4, 6, 3, 7, 2, 8, 1, 9, 0. The limit is checked only when a
     * neighbour is added, and the current question counts toward it. An out-of-range
     * currentQuestionPage makes list.get throw.
     */
    public static List<Question> getQuestionsToBeFetched(List<Question> questionList, int currentQuestionPage) {

        List<Question> questionsToBeFetched = new ArrayList<>();

        if (questionList.get(currentQuestionPage).isDataNotAvailable())
            questionsToBeFetched.add(questionList.get(currentQuestionPage));

        for (int offset = 1; currentQuestionPage - offset >= 0 || currentQuestionPage + offset < questionList.size(); offset++) {

            int i = currentQuestionPage - offset;
            if (i >= 0) {
                if (questionList.get(i).isDataNotAvailable()) {
                    questionsToBeFetched.add(questionList.get(i));
                    if (questionsToBeFetched.size() == 20)
                        break;
                }
            }

            i = currentQuestionPage + offset;
            if (i < questionList.size()) {
                if (questionList.get(i).isDataNotAvailable()) {
                    questionsToBeFetched.add(questionList.get(i));
                    if (questionsToBeFetched.size() == 20)
                        break;
                }
            }
        }
        return questionsToBeFetched;
    }

    /**
     * Merges a fetched batch (test's question list) into the full list. Each fetched question
     * first gets its display sequence from searchResultSequenceMap via its questionIndex and is
     * marked fetched. The batch is then parsed in review and search mode. Fetched questions are
     * paired with the requested ones by position, so the batch must come back in the order of
     * questionsToBeFetched.
     */
    public static GeneratedTest mergeFetchedQuestions(GeneratedTest test, List<Question> questionList, HashMap<Integer, Integer> searchResultSequenceMap,
                                                      List<Question> questionsToBeFetched, int qbankId, QbankEnums.TopLevelProduct topLevelProduct, boolean isTablet) throws Exception {

        for (Question question : test.getQuestionList()) {
            question.setQuestionSequence(searchResultSequenceMap.get(question.getQuestionIndex()));
            question.setDataFetched(true);
        }
        test = getTest(test, topLevelProduct, QbankEnums.QBANK_ID.getQbankById(qbankId), isTablet, true, true);

        // Works on a copy, so the list passed in is not changed. Each requested question is found
        // with indexOf and replaced at the same position, keeping the order. A shorter batch
        // leaves the remaining requested questions in place.
        List<Question> newList = new ArrayList<>(questionList);
        for (int i = 0; i < questionsToBeFetched.size(); i++) {

            if (i < test.getQuestionList().size()) {

                Question fetchedQuestion = test.getQuestionList().get(i);
                int index = newList.indexOf(questionsToBeFetched.get(i));
                newList.remove(index);
                newList.add(index, fetchedQuestion);
                // For CFA, FP and Wiley, the fetched question records its position in the full
                // list as parentPartitionIndex, and its sequence as customSequenceId.
                if (topLevelProduct == QbankEnums.TopLevelProduct.CFA || QbankEnums.QBANK_ID.FP.getQbankId() == qbankId || CommonUtils.isWileyProduct(qbankId)) {
                    fetchedQuestion.setParentPartitionIndex(index);
                    fetchedQuestion.setCustomSequenceId(String.valueOf(fetchedQuestion.getQuestionSequence()));
                }
            }
        }
        test.setQuestionList(newList);
        return test;
    }
}
