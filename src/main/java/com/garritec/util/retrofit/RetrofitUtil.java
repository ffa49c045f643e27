/*
 * Turns server payloads and downloaded lists into the objects the app reads: products from a JSON
 * array, id lookup maps for division names, and per-lecture file maps.
 * parseQbanksAndAssessmentsMap parses each array element through parseProduct, then attaches
 * assessment products to their qbank's entry in the caller's map. parseLectureFileDetailsMap walks
 * super divisions down to their lectures. For each lecture, parseLectureList calls parseLecture
 * and then parseLectureFilesMap, which rebuilds the file-type map and pairs web and mobile videos.
 * Most methods fill or change the objects passed in rather than returning new ones.
 */
package com.garritec.util.retrofit;

import com.garritec.bean.Division;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.Lecture;
import com.garritec.bean.LectureFileDetails;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.bean.Product;
import com.garritec.bean.Section;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrofitUtil {

    /**
     * Parses Product list from json object/response
     *
     * @param qbankAndAssessmentsMap qbankid vs Product
     * @param qbankArray             Qbank/Assessment responses list
     */
    public static void parseQbanksAndAssessmentsMap(Map<Integer, Product> qbankAndAssessmentsMap,
                                                    JSONArray qbankArray) throws JSONException,
            CloneNotSupportedException {
        Product product = null, assessment = null;
        List<Product> qbankList = new ArrayList<Product>();

        for (int index = 0; index < qbankArray.length(); index++) {
            JSONObject qbankObject = qbankArray.getJSONObject(index);

            // A null result means parseProduct dropped the entry as the STEP3CCS qbank. Products
            // with form id 0 are qbanks, keyed by qbank id, and a later duplicate replaces an
            // earlier one. Every kept product goes to qbankList in response order. The caller's
            // map is not cleared first, so entries for other ids stay.
            if ((product = parseProduct(qbankObject)) != null) {
                if (product.getFormId() == 0)
                    qbankAndAssessmentsMap.put(product.getQbankId(), product);
                qbankList.add(product);
            }
        }

        List<Product> assessmentsList = new ArrayList<Product>();
        int qbankId = 0;
        /* Collect assessments and make sure their qbank is present in the map */
        for (int i = 0; i < qbankList.size(); i++) {
            // A non-zero form id marks an assessment, and its clone goes into assessmentsList. If
            // no qbank with the same id is in the map, the original assessment object becomes that
            // id's entry. For example, an assessment for qbank 9 with no form-0 row for 9 makes
            // map[9] the assessment itself, and it later holds a list with its own clone.
            if (qbankList.get(i).getFormId() != 0) {
                assessment = (Product) qbankList.get(i).clone();
                qbankId = assessment.getQbankId();

                if (!qbankAndAssessmentsMap.containsKey(qbankId))
                    qbankAndAssessmentsMap.put(qbankList.get(i).getQbankId(), qbankList.get(i));

                assessmentsList.add(assessment);
            }
        }

        // Assessments are grouped by their own qbank id and each group is attached to that
        // qbank's product, keeping response order within a group.
        Map<Integer, List<Product>> assessmentsByQbank = new LinkedHashMap<>();
        for (Product item : assessmentsList) {
            assessmentsByQbank.computeIfAbsent(item.getQbankId(), k -> new ArrayList<Product>()).add(item);
        }
        // Assessments are attached in response order within each qbank. For example, rows (7, form
        // 0), (7, form 3) and (7, form 5) give product 7 the clones of forms 3 and 5. The null
        // check matters only for a key the caller's map already held with a null value.
        for (Map.Entry<Integer, List<Product>> entry : assessmentsByQbank.entrySet()) {
            if (qbankAndAssessmentsMap.get(entry.getKey()) != null) {
                qbankAndAssessmentsMap.get(entry.getKey()).setAssessments(entry.getValue());
            }
        }

    }

    /**
     * Reads one product object. isNull is true both for an absent key and for an explicit JSON
     * null, and either one leaves the Product field at its default. A value that cannot be
     * converted to the requested type makes the getter throw JSONException, which ends the whole
     * array parse.
     */
    private static Product parseProduct(JSONObject qbankObject) throws JSONException {

        Product qbank = new Product();
        if (!qbankObject.isNull("qbankId"))
            qbank.setQbankId(qbankObject.getInt("qbankId"));
        // The qbank id is read before any other field so that the STEP3CCS qbank can be rejected
        // early. Without a qbankId key, the comparison uses Product's default id.
        if (qbank.getQbankId() == QbankEnums.QBANK_ID.STEP3CCS.getQbankId())
            return null;

        if (!qbankObject.isNull("formId"))
            qbank.setFormId(qbankObject.getInt("formId"));

        if (!qbankObject.isNull("courseName"))
            qbank.setCourseName(qbankObject.getString("courseName"));

        if (!qbankObject.isNull("eligibleToReset"))
            qbank.setEligibleToReset(qbankObject.getBoolean("eligibleToReset"));

        if (!qbankObject.isNull("isResetDone"))
            qbank.setResetDone(qbankObject.getBoolean("isResetDone"));

        // store canned flash cards value
        if (!qbankObject.isNull("cannedFlashCards"))
            qbank.setHasCannedFlashcards(qbankObject.getBoolean("cannedFlashCards"));

        // store cram course value
        if (!qbankObject.isNull("cramCourse"))
            qbank.setHasCramCourse(qbankObject.getBoolean("cramCourse"));

        // store e-book value
        if (!qbankObject.isNull("showEBook"))
            qbank.setShowEBook(qbankObject.getBoolean("showEBook"));

        // store formula sheet value
        if (!qbankObject.isNull("formulaSheet"))
            qbank.setFormulaSheet(qbankObject.getBoolean("formulaSheet"));

        // store official sample value
        if (!qbankObject.isNull("officialSample"))
            qbank.setOfficialSample(qbankObject.getBoolean("officialSample"));

        // store shelf mode value
        if (!qbankObject.isNull("shelfMode"))
            qbank.setShelfMode(qbankObject.getBoolean("shelfMode"));

        // store NGN value
        if (!qbankObject.isNull("ngn"))
            qbank.setNgn(qbankObject.getBoolean("ngn"));

        if (!qbankObject.isNull("lockdownBrowser"))
            qbank.setLockdownBrowser(qbankObject.getBoolean("lockdownBrowser"));

        if (!qbankObject.isNull("simulationMode"))
            qbank.setSimulationMode(qbankObject.getBoolean("simulationMode"));

        if (!qbankObject.isNull("states")) {
            // Each element must convert to an integer; an empty array gives an empty states list.
            JSONArray statesArray = qbankObject.getJSONArray("states");
            List<Integer> states = new ArrayList<Integer>();
            for (int index = 0; index < statesArray.length(); index++)
                states.add(statesArray.getInt(index));

            qbank.setStates(states);
        }


        // Only the array's size is kept: a non-empty webinars array means true and an empty one
        // means false.
        if (!qbankObject.isNull("webinars"))
            qbank.setWebinars((qbankObject.getJSONArray("webinars").length() > 0));

        // The presence of numberOfStates also raises the first-time state selection flag; without
        // the key that flag is not touched.
        if (!qbankObject.isNull("numberOfStates")) {
            qbank.setNumberOfStates(qbankObject.getInt("numberOfStates"));
            qbank.setDisplayStateSelectionPopupFirstTime(true);
        }

        if (!qbankObject.isNull("showLectures"))
            qbank.setShowLectures(qbankObject.getBoolean("showLectures"));

        if (!qbankObject.isNull("studyPlanner"))
            qbank.setStudyPlanner(qbankObject.getBoolean("studyPlanner"));

        if (!qbankObject.isNull("allottedTimeTypeId"))
            qbank.setAllottedTimeTypeId(qbankObject.getInt("allottedTimeTypeId"));

        if (!qbankObject.isNull("showTestPrep"))
            qbank.setShowTestPrep(qbankObject.getBoolean("showTestPrep"));

        if (!qbankObject.isNull("adaptiveTest"))
            qbank.setAdaptiveTest(qbankObject.getInt("adaptiveTest"));

        if (!qbankObject.isNull("outlines"))
            qbank.setShowOutlines(qbankObject.getBoolean("outlines"));

        if (!qbankObject.isNull("practiceSessions"))
            qbank.setShowPracticeSessions(qbankObject.getBoolean("practiceSessions"));

        // Set value for show glossary
        if (!qbankObject.isNull("glossary"))
            qbank.setShowGlossary(qbankObject.getBoolean("glossary"));

        // Set value for show handout
        if (!qbankObject.isNull("handout"))
            qbank.setShowHandout(qbankObject.getBoolean("handout"));

        // Set value for Message center availability
        if (!qbankObject.isNull("messageCenter"))
            qbank.setMessageCenter(qbankObject.getBoolean("messageCenter"));

        return qbank;
    }

    /**
     * To process the division names and update name map
     */
    public static void updateDivisionNameMaps(List<DivisionNamesList> divNamesList) throws Exception {
        // Delegates per element. A null element makes the single-object overload throw, after
        // earlier elements have already been updated.
        for (DivisionNamesList divisionNamesList : divNamesList) {
            updateDivisionNameMaps(divisionNamesList);
        }
    }

    /**
     * To process the division names and update name map
     */
    public static void updateDivisionNameMaps(DivisionNamesList divisionNamesList) throws Exception {
        // Builds id lookup maps for sections, super divisions and sub divisions and stores them on
        // the same object. A null or empty source list leaves the matching map untouched.
        if (divisionNamesList == null)
            throw new Exception("Division Names List is null");

        List<Section> sectionList = divisionNamesList.getSectionList();
        if (!CommonUtils.isNullOrEmpty(sectionList)) {
            Map<Integer, Section> sectionMap = null;
            for (int i = 0; i < sectionList.size(); i++) {
                Section section = sectionList.get(i);
                // Only positive ids are indexed, in list order, and a repeated id keeps the later
                // section. If every id is zero or negative, the map stays null and null is stored,
                // replacing any earlier section map.
                if (section.getId() > 0) {
                    if (sectionMap == null)
                        sectionMap = new LinkedHashMap<>();

                    sectionMap.put(section.getId(), section);
                }
            }
            divisionNamesList.setSectionMap(sectionMap);
        }

        List<Division> superDivisionList = divisionNamesList.getSuperDivisionList();
        if (!CommonUtils.isNullOrEmpty(superDivisionList)) {
            Map<Integer, Division> superDivisionMap = new HashMap<>();
            for (int i = 0; i < superDivisionList.size(); i++) {
                Division division = superDivisionList.get(i);
                // putIfAbsent keeps the first division for a repeated id, unlike the section map.
                // Ids are not filtered here, so 0 and negative ids are indexed too.
                superDivisionMap.putIfAbsent(division.getId(), division);
            }

            divisionNamesList.setSuperDivMap(superDivisionMap);
        }

        List<Division> subDivisionList = divisionNamesList.getSubDivisionList();
        if (!CommonUtils.isNullOrEmpty(subDivisionList)) {
            Map<Integer, Division> subDivisionMap = new HashMap<>();
            for (int i = 0; i < subDivisionList.size(); i++) {
                Division division = subDivisionList.get(i);
                // Sub divisions follow the same first-wins rule, with no id filter.
                subDivisionMap.putIfAbsent(division.getId(), division);
            }

            divisionNamesList.setSubDivMap(subDivisionMap);
        }
    }

    // Creates a Map of fileTypeId vs LectureFileDetails
    public static void parseLectureFilesMap(Lecture downloadedLecture,
                                            @Nullable Lecture updatedLecture,
                                            boolean avoidSettingLectureFileDetailsMap) {
        // Files come from the updated lecture when one is given, otherwise from the downloaded
        // one. With no updated lecture a new map is built. With an updated lecture, the downloaded
        // lecture's existing map is cleared and refilled in place, so it is not set again at the
        // end.
        List<LectureFileDetails> fileList = (updatedLecture == null ?
                downloadedLecture.getLectureFileList() : updatedLecture.getLectureFileList());

        if (fileList != null) {
            Map<Integer, LectureFileDetails> lectureFilesMap = (updatedLecture == null ?
                    new HashMap<>() : downloadedLecture.getLectureFileDetailsMap());
            lectureFilesMap.clear();
            final int WEB_VIDEO_STORAGE_TYPE_ID = QbankEnums.LectureFileStorageType.WEB_VIDEO.getFileStorageTypeId();
            final int MOBILE_VIDEO_STORAGE_TYPE_ID = QbankEnums.LectureFileStorageType.MOBILE_VIDEO.getFileStorageTypeId();
            // To check and update lecture files
            List<LectureFileDetails> videoFileList = downloadedLecture.getVideoFiles();

            // With more than one video file, web and mobile video entries are grouped by exact
            // total length and kept out of the map. Every other file is keyed by type id, and a
            // later file of the same type replaces an earlier one.
            if (videoFileList != null && videoFileList.size() > 1) {
                HashMap<Double, List<LectureFileDetails>> lectureFileListWithLength = new HashMap<>();
                for (LectureFileDetails fileDetail : fileList) {
                    if (fileDetail.getTypeId() == WEB_VIDEO_STORAGE_TYPE_ID
                            || fileDetail.getTypeId() == MOBILE_VIDEO_STORAGE_TYPE_ID) {
                        if (lectureFileListWithLength.containsKey(fileDetail.getTotalLength())) {
                            lectureFileListWithLength.get(fileDetail.getTotalLength()).add(fileDetail);
                        } else {
                            List<LectureFileDetails> lectureFileDetails = new ArrayList<>();
                            lectureFileDetails.add(fileDetail);
                            lectureFileListWithLength.put(fileDetail.getTotalLength(), lectureFileDetails);
                        }
                    } else {
                        lectureFilesMap.put(fileDetail.getTypeId(), fileDetail);
                    }
                }

                // Pair WEB and MOBILE files of the same length: the WEB entry takes the MOBILE path
                for (double length : lectureFileListWithLength.keySet()) {
                    LectureFileDetails lectureFileDetailsWEB = null, lectureFileDetailsMobile = null;
                    // Within a length group, the last web entry and the last non-web entry are
                    // paired. For example, web and mobile files both 1200.0 long are paired: the
                    // web file takes the mobile path and the mobile file is removed from the
                    // downloaded lecture's file list. A 900.0 web file with no match is left as
                    // is.
                    for (LectureFileDetails details : lectureFileListWithLength.get(length)) {
                        if (details.getTypeId() == WEB_VIDEO_STORAGE_TYPE_ID) {
                            lectureFileDetailsWEB = details;
                        } else {
                            lectureFileDetailsMobile = details;
                        }
                    }
                    if (lectureFileDetailsWEB != null && lectureFileDetailsMobile != null) {
                        lectureFileDetailsWEB.setPath(lectureFileDetailsMobile.getPath());
                        downloadedLecture.getLectureFileList().remove(lectureFileDetailsMobile);
                    }
                }
            } else {
                // Parsing for Lecture file Details map
                for (int i = 0; i < fileList.size(); i++) {
                    LectureFileDetails lectureFile = fileList.get(i);
                    lectureFilesMap.put(lectureFile.getTypeId(), lectureFile);
                }

                // To update the correct path if web and Mobile videos are present
                if (lectureFilesMap.get(WEB_VIDEO_STORAGE_TYPE_ID) != null &&
                        lectureFilesMap.get(MOBILE_VIDEO_STORAGE_TYPE_ID) != null) {
                    lectureFilesMap.get(WEB_VIDEO_STORAGE_TYPE_ID).
                            setPath(lectureFilesMap.get(MOBILE_VIDEO_STORAGE_TYPE_ID).getPath());
                    lectureFilesMap.remove(MOBILE_VIDEO_STORAGE_TYPE_ID);
                }
            }

            // The map is stored only when it was built fresh here and the caller did not set the
            // skip flag; with the flag set, the built map is dropped.
            if (updatedLecture == null && !avoidSettingLectureFileDetailsMap)
                downloadedLecture.setLectureFileDetailsMap(lectureFilesMap);
        }
    }

    /**
     * To parse the lecture object for setting super and sub division names
     */
    public static void parseLecture(Lecture lecture, boolean isCramCourse) {
        lecture.setSuperDivisionName(lecture.getSuperDivisionName());
        lecture.setSubDivisionName(lecture.getSubDivisionName());
        // A null note is replaced with an empty string. The cram course flag is then overwritten
        // from the argument every time.
        if (lecture.getUserNotes() == null)
            lecture.setUserNotes("");

        lecture.setCramCourseLecture(isCramCourse);
    }

    /**
     * Sets the given state name on every deck in place and wraps each deck with its current
     * flashcard list. A deck is flagged for a further service call when its card count exceeds
     * topFlashcardCount: with a limit of 20, a deck of 25 is flagged and a deck of 20 is not. An
     * empty list gives an empty result.
     */
    public static List<DeckWithFlashCards> parseDeckWithFlashcardsList(List<Deck> deckList, int topFlashcardCount, String stateString) {
        List<DeckWithFlashCards> deckWithFlashCardsList = new ArrayList<>(deckList.size());
        if (deckList.size() > 0) {
            for (Deck deck : deckList) {
                deck.setStateName(stateString);
                DeckWithFlashCards deckWithFlashCards = new DeckWithFlashCards(deck, deck.getFlashcardList());
                // Check service call required for more than topFlashcardCount num
                if (deck.getNoOfFlashcards().get() > topFlashcardCount)
                    deckWithFlashCards.setServiceCallRequired(true);
                deckWithFlashCardsList.add(deckWithFlashCards);
            }
        }
        return deckWithFlashCardsList;
    }

    /**
     * <p>Creates a Map of fileTypeId vs LectureFileDetails<p/>
     */
    public static void parseLectureFileDetailsMap(List<LectureSuperDivisionKotlin> lectureSuperDivisions,
                                                  Set<Integer> downloadedLecIdList,
                                                  String currentSubscriptionName,
                                                  boolean isCramCourse, int qbankId) {
        if (lectureSuperDivisions == null)
            return;
        for (int i = 0; i < lectureSuperDivisions.size(); i++) {
            LectureSuperDivisionKotlin lectureSuperDivision = lectureSuperDivisions.get(i);

            //Update super division name with product name for NEW CPA
            if (CommonUtils.isNewCPA(qbankId) && !isCramCourse) {
                String updatedSuperDivName = lectureSuperDivision.getSuperDivisionName();
                if (!CommonUtils.isNullOrEmpty(currentSubscriptionName)) {
                    String superDivName = lectureSuperDivision.getSuperDivisionName();
                    String subscriptionName = currentSubscriptionName.split("\\s+")[0];
                    String prefixSuperDivisionNameWithSubscriptionName =
                            subscriptionName + " " + lectureSuperDivision.getSuperDivisionSequenceId() + ": " + superDivName;
                    updatedSuperDivName = prefixSuperDivisionNameWithSubscriptionName;
                }
                lectureSuperDivision.setSuperDivisionName(updatedSuperDivName);
            }

            parseLectureList(lectureSuperDivisions.get(i).getLectureList(),
                    isCramCourse, downloadedLecIdList);
        }
    }

    /**
     * Skips a null list and null lectures. Each lecture is normalised, marked downloaded when its
     * id is in the set, and given a freshly built file map. The downloaded flag is only set to
     * true here, never cleared.
     */
    public static void parseLectureList(List<Lecture> lectureList, boolean isCramCourse, Set<Integer> downloadedList) {
        if (lectureList == null)
            return;

        for (int j = 0; j < lectureList.size(); j++) {
            Lecture lecture = lectureList.get(j);
            if (lecture != null) {
                parseLecture(lecture, isCramCourse);
                if (!CommonUtils.isNullOrEmpty(downloadedList)) {
                    if (downloadedList.contains(lecture.getLectureId())) {
                        lecture.setDownLoaded(true);
                    }
                }
                parseLectureFilesMap(lecture, null,false);
            }
        }
    }

}
