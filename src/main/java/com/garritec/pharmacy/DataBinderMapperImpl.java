/*
 * Maps data binding layout ids and binding-resource ids to bindings and names for this module, and
 * points the binding framework at two other mappers through collectDependencies. The binder and
 * layout lookups read tables that start empty and are never filled here. As a result, both
 * getDataBinder overloads return null and getLayoutId returns 0 for any input. Only
 * convertBrIdToString draws on real data: a lazily loaded table of 335 names keyed by the ids 0 to
 * 334. No state changes after class loading, and the methods need no particular call order.
 */
package com.garritec.pharmacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the framework's DataBinderMapper; every answer here comes from static tables, so an
 * instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized to zero and never written to, so get on any key returns SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Single-root variant: the lookup yields 0 for every layoutId, so the tag check is skipped and
   * the result is always null, for any view, including one without a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0, which the next test treats as a layout this mapper does not
    // handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller this mapper cannot bind the layout.
    return null;
  }

  /**
   * Multi-root variant for layouts with several sibling root views; like the single-view form, it
   * returns null for every layoutId given the empty lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read, so a null or zero-length array returns null instead
    // of throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same empty lookup as the single-view form, so localizedLayoutId is always 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is consulted; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every non-empty array, since the tag branch never runs.
    return null;
  }

  /**
   * Converts a layout tag string to a layout id, with 0 meaning unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is null and the method returns 0. A boxed Integer is used so
    // that an absent key can be told apart before unboxing, which would otherwise throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the field name for a binding-resource id; for example 3 gives "article" and 0 gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0..334, e.g. 335 or -1, and that null is passed
    // straight to the caller. The first use of InnerBrLookup triggers its static block, so the
    // table is built during the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers this module relies on; a fresh list and fresh mapper instances are built on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The parent package's mapper is referenced by its fully qualified name because it shares the
    // simple name DataBinderMapperImpl with this class.
    result.add(new com.garritec.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM runs its static block only on first access to sKeys, so the 335 puts are
   * deferred until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 335 equals the number of entries put below, so the array does not grow
     * while filling.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(335);

    static {
      // Keys are dense from 0 to 334 with no gaps or repeats. Entries are inserted in name order
      // rather than id order, which SparseArray tolerates because it keeps its keys sorted itself.
      sKeys.put(1, "CAT_VALUE");
      sKeys.put(2, "SELF_ASSESSMENT_VALUE");
      // Id 0 maps to "_all", the data binding id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(3, "article");
      sKeys.put(4, "assessmentSyllabus");
      sKeys.put(5, "avatarColor");
      sKeys.put(6, "avatarInitial");
      sKeys.put(7, "avatarLetter");
      sKeys.put(8, "bookmarkSelectionCount");
      sKeys.put(9, "cardCountOfCurrentDeck");
      sKeys.put(10, "chapterTitle");
      sKeys.put(11, "chapterTitleString");
      sKeys.put(12, "checkForAllQuestions");
      sKeys.put(13, "checkForMarkedQuestion");
      sKeys.put(14, "checkForQuestionNumber");
      sKeys.put(15, "clickListener");
      sKeys.put(16, "colorMode");
      sKeys.put(17, "completedLessons");
      sKeys.put(18, "contactUsViewModel");
      sKeys.put(19, "containsVideos");
      sKeys.put(20, "count");
      sKeys.put(21, "countdownTimer");
      sKeys.put(22, "cpaPopupTitle");
      sKeys.put(23, "createTestSubjectsForPerformanceViewModel");
      sKeys.put(24, "createTestViewModel");
      sKeys.put(25, "currentPageNumber");
      sKeys.put(26, "currentSeekPosition");
      sKeys.put(27, "currentStudyDeck");
      sKeys.put(28, "customLecture");
      sKeys.put(29, "data1");
      sKeys.put(30, "date");
      sKeys.put(31, "deck");
      sKeys.put(32, "deckBySubscriptionList");
      sKeys.put(33, "deckCountOfCurrentSubscription");
      sKeys.put(34, "deckFc");
      sKeys.put(35, "deckSettingsViewModel");
      sKeys.put(36, "deckWithFlashcardViewModel");
      sKeys.put(37, "deckfc");
      sKeys.put(38, "decksBySubscriptionsList");
      sKeys.put(39, "deckwithflashcard");
      sKeys.put(40, "detailsText");
      sKeys.put(41, "diagnosisList");
      sKeys.put(42, "diagnosisTitle");
      sKeys.put(43, "diagnosticStudy");
      sKeys.put(44, "diagnosticStudyList");
      sKeys.put(45, "divisionSelectionCount");
      sKeys.put(46, "downloadableLectureObj");
      sKeys.put(47, "downloading");
      sKeys.put(48, "endDate");
      sKeys.put(49, "endOrSuspendButtonText");
      sKeys.put(50, "enteredQuestionNumber");
      sKeys.put(51, "errMessageVisibility");
      sKeys.put(52, "event");
      sKeys.put(53, "featureDescription");
      sKeys.put(54, "featureName");
      sKeys.put(55, "file");
      sKeys.put(56, "flashCard");
      sKeys.put(57, "flashCardsLisViewmodel");
      sKeys.put(58, "flashcard");
      sKeys.put(59, "flashcardSeeAllListener");
      sKeys.put(60, "flashcardStats");
      sKeys.put(61, "fragment");
      sKeys.put(62, "generateNotesForLecturesViewModel");
      sKeys.put(63, "handler");
      sKeys.put(64, "hasDefinitions");
      sKeys.put(65, "hasMarkedQuestions");
      sKeys.put(66, "hasNoSearchResult");
      sKeys.put(67, "hasNotReviewed");
      sKeys.put(68, "hasSearchResult");
      sKeys.put(69, "hasThirdDivision");
      sKeys.put(70, "hasUserInput");
      sKeys.put(71, "hasUserNotes");
      sKeys.put(72, "header");
      sKeys.put(73, "headerOnClickListener");
      sKeys.put(74, "headerText");
      sKeys.put(75, "heading");
      sKeys.put(76, "hideLessonDetails");
      sKeys.put(77, "highlightedDivisionName");
      sKeys.put(78, "highlightedSystem");
      sKeys.put(79, "highlightedTitle");
      sKeys.put(80, "historyFindingsList");
      sKeys.put(81, "historyNotes");
      sKeys.put(82, "id");
      sKeys.put(83, "index");
      sKeys.put(84, "inputLabel");
      sKeys.put(85, "inputValue");
      sKeys.put(86, "interactiveNotes");
      sKeys.put(87, "isActive");
      sKeys.put(88, "isActiveChapter");
      sKeys.put(89, "isActiveLesson");
      sKeys.put(90, "isActiveSection");
      sKeys.put(91, "isActiveTopic");
      sKeys.put(92, "isAllAnswered");
      sKeys.put(93, "isAnnouncement");
      sKeys.put(94, "isAssignment");
      sKeys.put(95, "isBookmarked");
      sKeys.put(96, "isBooleanValue");
      sKeys.put(97, "isCMAProduct");
      sKeys.put(98, "isCPATheme");
      sKeys.put(99, "isChapterExpanded");
      sKeys.put(100, "isChecked");
      sKeys.put(101, "isClientNeedsAllowed");
      sKeys.put(102, "isConfirmBtnEnabled");
      sKeys.put(103, "isCorrAvgAllowed");
      sKeys.put(104, "isCourseProgressComplete");
      sKeys.put(105, "isCpaExamSim");
      sKeys.put(106, "isCurrentPlayingVideo");
      sKeys.put(107, "isCurrentlyViewing");
      sKeys.put(108, "isCustomDeck");
      sKeys.put(109, "isCustomPlan");
      sKeys.put(110, "isCustomStudyDeck");
      sKeys.put(111, "isCustomStudyFromQuizzes");
      sKeys.put(112, "isDarkMode");
      sKeys.put(113, "isDateError");
      sKeys.put(114, "isDateSet");
      sKeys.put(115, "isDeckChecked");
      sKeys.put(116, "isDeckLocked");
      sKeys.put(117, "isDefault");
      sKeys.put(118, "isDeleted");
      sKeys.put(119, "isDisabled");
      sKeys.put(120, "isDisplaySearchIcon");
      sKeys.put(121, "isDownloadEnabled");
      sKeys.put(122, "isDownloadable");
      sKeys.put(123, "isEPCReportView");
      sKeys.put(124, "isEditMode");
      sKeys.put(125, "isExamSim");
      sKeys.put(126, "isExpanded");
      sKeys.put(127, "isExplanationVisible");
      sKeys.put(128, "isFinished");
      sKeys.put(129, "isFirstChapter");
      sKeys.put(130, "isFirstIndex");
      sKeys.put(131, "isFirstItem");
      sKeys.put(132, "isFlashcardEnabled");
      sKeys.put(133, "isForCAT");
      sKeys.put(134, "isForMPRE");
      sKeys.put(135, "isFromFlashcardQuizzes");
      sKeys.put(136, "isFromLecture");
      sKeys.put(137, "isFromTestInterface");
      sKeys.put(138, "isFromTestScreen");
      sKeys.put(139, "isFromTestWindow");
      sKeys.put(140, "isHavingCustomTasks");
      sKeys.put(141, "isHtmlAvailable");
      sKeys.put(142, "isInArticleDetailsScreen");
      sKeys.put(143, "isInLectureDetailsScreen");
      sKeys.put(144, "isInProgress");
      sKeys.put(145, "isLSE");
      sKeys.put(146, "isLast");
      sKeys.put(147, "isLastIndex");
      sKeys.put(148, "isLastItem");
      sKeys.put(149, "isLeafNotebook");
      sKeys.put(150, "isLectureLocked");
      sKeys.put(151, "isLectureOnlySubscription");
      sKeys.put(152, "isLectureViewed");
      sKeys.put(153, "isLinkedSubscription");
      sKeys.put(154, "isLoading");
      sKeys.put(155, "isLocked");
      sKeys.put(156, "isManageScreen");
      sKeys.put(157, "isMediaType");
      sKeys.put(158, "isMinimalConfiguration");
      sKeys.put(159, "isMonthView");
      sKeys.put(160, "isMoveFromViewNotebook");
      sKeys.put(161, "isMoveView");
      sKeys.put(162, "isNewChapter");
      sKeys.put(163, "isNoteMatched");
      sKeys.put(164, "isNotebookEnabled");
      sKeys.put(165, "isOnTimedBreak");
      sKeys.put(166, "isOnUnTimedBreak");
      sKeys.put(167, "isOrientationSkills");
      sKeys.put(168, "isPlaying");
      sKeys.put(169, "isPresetSelected");
      sKeys.put(170, "isPrometricInterface");
      sKeys.put(171, "isReply");
      sKeys.put(172, "isReview");
      sKeys.put(173, "isReviewForExamSim");
      sKeys.put(174, "isReviewMode");
      sKeys.put(175, "isRootVisible");
      sKeys.put(176, "isSearch");
      sKeys.put(177, "isSearchBarOpened");
      sKeys.put(178, "isSearchMode");
      sKeys.put(179, "isSelected");
      sKeys.put(180, "isSentByCurrentUser");
      sKeys.put(181, "isSentTabSelected");
      sKeys.put(182, "isShowPreviewTag");
      sKeys.put(183, "isShowStudyFcAnswer");
      sKeys.put(184, "isSkillsPassageTypesAllowed");
      sKeys.put(185, "isSmallTextSizeAndSpacing");
      sKeys.put(186, "isStateBasedFlashcards");
      sKeys.put(187, "isStudyFlashcard");
      sKeys.put(188, "isStudyMode");
      sKeys.put(189, "isSubjectSortFilter");
      sKeys.put(190, "isSubscriptionVisible");
      sKeys.put(191, "isSuspend");
      sKeys.put(192, "isSuspendTest");
      sKeys.put(193, "isSuspended");
      sKeys.put(194, "isSystemAllowed");
      sKeys.put(195, "isTablet");
      sKeys.put(196, "isTestMode");
      sKeys.put(197, "isTimerStopped");
      sKeys.put(198, "isTopicAllowed");
      sKeys.put(199, "isUndoAction");
      sKeys.put(200, "isUntimed");
      sKeys.put(201, "isUserDeck");
      sKeys.put(202, "isUserDeckSelected");
      sKeys.put(203, "isVideoInFullScreen");
      sKeys.put(204, "item");
      sKeys.put(205, "itemFilters");
      sKeys.put(206, "lastViewedLectureId");
      sKeys.put(207, "lecture");
      sKeys.put(208, "lectureDivisionName");
      sKeys.put(209, "lectureItem");
      sKeys.put(210, "lectureLevel3Division");
      sKeys.put(211, "lectureListViewModel");
      sKeys.put(212, "lectureName");
      sKeys.put(213, "lectureNotes");
      sKeys.put(214, "lectureSuperDivision");
      sKeys.put(215, "lectureSystem");
      sKeys.put(216, "lectureVideo");
      sKeys.put(217, "lecturesDesc");
      sKeys.put(218, "lecturesListViewModel");
      sKeys.put(219, "lesson");
      sKeys.put(220, "level");
      sKeys.put(221, "linkFlashcardsViewModel");
      sKeys.put(222, "list");
      sKeys.put(223, "loadLocal");
      sKeys.put(224, "loading");
      sKeys.put(225, "loginViewModel");
      sKeys.put(226, "mainText");
      sKeys.put(227, "matchedColor");
      sKeys.put(228, "maxLevel");
      sKeys.put(229, "mcqCorrectText");
      sKeys.put(230, "mcqs");
      sKeys.put(231, "message");
      sKeys.put(232, "messageCenterDashboardViewModel");
      sKeys.put(233, "messageText");
      sKeys.put(234, "name");
      sKeys.put(235, "note");
      sKeys.put(236, "notebook");
      sKeys.put(237, "notesViewModel");
      sKeys.put(238, "numOfSelectedDecks");
      sKeys.put(239, "numOfTest");
      sKeys.put(240, "number");
      sKeys.put(241, "overdueTasksCount");
      sKeys.put(242, "paceMap");
      sKeys.put(243, "paceType");
      sKeys.put(244, "pageTag");
      sKeys.put(245, "pair");
      sKeys.put(246, "partition");
      sKeys.put(247, "performanceDiv");
      sKeys.put(248, "physicalExamFindingsList");
      sKeys.put(249, "physicalExaminationNotes");
      sKeys.put(250, "planEndDate");
      sKeys.put(251, "planStartDate");
      sKeys.put(252, "planTypeId");
      sKeys.put(253, "position");
      sKeys.put(254, "previousTestViewModel");
      sKeys.put(255, "qId");
      sKeys.put(256, "question");
      sKeys.put(257, "questionId");
      sKeys.put(258, "questionIndex");
      sKeys.put(259, "questionsCount");
      sKeys.put(260, "radioButtonText");
      sKeys.put(261, "rank");
      sKeys.put(262, "receiverAndDateTime");
      sKeys.put(263, "referenceLectureName");
      sKeys.put(264, "referenceQuestionId");
      sKeys.put(265, "referenceSubjectName");
      sKeys.put(266, "resId");
      sKeys.put(267, "resetButtonEnabling");
      sKeys.put(268, "resetButtonText");
      sKeys.put(269, "resetButtonVisibility");
      sKeys.put(270, "resetErrorMessage");
      sKeys.put(271, "resetFragment");
      sKeys.put(272, "resetViewModel");
      sKeys.put(273, "reviewTestViewmodel");
      sKeys.put(274, "searchKeyword");
      sKeys.put(275, "searchViewmodel");
      sKeys.put(276, "section");
      sKeys.put(277, "sectionName");
      sKeys.put(278, "selectedColor");
      sKeys.put(279, "selectedNotebookId");
      sKeys.put(280, "selectedPlanTypeId");
      sKeys.put(281, "selectedPosition");
      sKeys.put(282, "senderNameOrDepartment");
      sKeys.put(283, "settingRowTitle");
      sKeys.put(284, "settingRowValue");
      sKeys.put(285, "showActionButton");
      sKeys.put(286, "showCheckbox");
      sKeys.put(287, "showDropdownMenu");
      sKeys.put(288, "showErrorMessage");
      sKeys.put(289, "showLectureProgressLayout");
      sKeys.put(290, "showLockedLayout");
      sKeys.put(291, "showMoveMergeUI");
      sKeys.put(292, "showOnTimedBreakInfo");
      sKeys.put(293, "showPreviewTag");
      sKeys.put(294, "showSubjectFields");
      sKeys.put(295, "smartPathStats");
      sKeys.put(296, "smartpathViewModel");
      sKeys.put(297, "smartpathstats");
      sKeys.put(298, "snackBarLabel");
      sKeys.put(299, "speaker");
      sKeys.put(300, "studyDeckList");
      sKeys.put(301, "studyPace");
      sKeys.put(302, "studyStats");
      sKeys.put(303, "studyViewModel");
      sKeys.put(304, "subject");
      sKeys.put(305, "subjectName");
      sKeys.put(306, "submitted");
      sKeys.put(307, "switchChecked");
      sKeys.put(308, "syllabus");
      sKeys.put(309, "syllabusLevel");
      sKeys.put(310, "syllabusLevelTerminology");
      sKeys.put(311, "system");
      sKeys.put(312, "systemWithTopics");
      sKeys.put(313, "tbsCorrectText");
      sKeys.put(314, "testRecord");
      sKeys.put(315, "text");
      sKeys.put(316, "textHint");
      sKeys.put(317, "timeSpent");
      sKeys.put(318, "timer");
      sKeys.put(319, "title");
      sKeys.put(320, "titleText");
      sKeys.put(321, "topFlashcardsCount");
      sKeys.put(322, "topic");
      sKeys.put(323, "topicName");
      sKeys.put(324, "totalLectures");
      sKeys.put(325, "totalLessons");
      sKeys.put(326, "totalPageNumber");
      sKeys.put(327, "type");
      sKeys.put(328, "unselectedColor");
      sKeys.put(329, "usedQuestionCount");
      sKeys.put(330, "videosCount");
      sKeys.put(331, "viewModel");
      sKeys.put(332, "viewedLectures");
      sKeys.put(333, "viewmodel");
      // Last entry; id 334 is the highest key, matching the capacity of 335.
      sKeys.put(334, "webinarDateInfo");
    }
  }

  /**
   * Tag-to-layout-id table, empty with capacity 0 and never filled, which is why getLayoutId
   * returns 0 for every non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
