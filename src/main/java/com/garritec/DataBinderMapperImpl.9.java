package com.garritec;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

// Holds a nested lookup class that maps numeric binding keys to their property name strings.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Static nested class, so the table is built by its own static initializer on first use of
   * sKeys, not when the outer mapper is loaded. Nothing here writes to sKeys after that block, so
   * the table never changes once built.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 335 equals the number of entries, keys 0 through 334, so filling the
     * table never needs the backing arrays to grow. Adding an entry without raising this number
     * still works, but costs one array reallocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(335);

    static {
      // Keys are dense and start at 0, and every put below uses the next integer in sequence.
      // SparseArray keeps its keys sorted and binary-searches on put, so ascending inserts always
      // land at the end with no shifting. Key 0 maps to "_all", the only name here with a leading
      // underscore.
      sKeys.put(0, "_all");
      // Names are ordered by plain character code, not by dictionary order, so the upper-case
      // names come first. That is why "CAT_VALUE" (1) and "SELF_ASSESSMENT_VALUE" (2) sort ahead
      // of "article" (3). Each name's number is simply its position in this ordering. Inserting a
      // new name in the middle would renumber every entry after it, so any other place that relies
      // on these exact numbers must change with it.
      sKeys.put(1, "CAT_VALUE");
      sKeys.put(2, "SELF_ASSESSMENT_VALUE");
      // From here on the names run in lower-case character order. Within a name, an upper-case
      // letter sorts before any lower-case letter, which is why the camel-case forms come first.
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
      // "deckFc" (34) and "deckfc" (37) differ only in letter case, so they are separate keys with
      // separate numbers. Lookups are exact and case-sensitive. Between them sit
      // "deckSettingsViewModel" (35) and "deckWithFlashcardViewModel" (36), because upper-case 'S'
      // and 'W' sort before lower-case 'f'.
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
      // The name is spelled "flashCardsLisViewmodel" and is kept exactly as written. A lookup for
      // any other spelling will not find this entry.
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
      // "loadLocal" (223) sorts before "loading" (224) because upper-case 'L' comes before
      // lower-case 'i'.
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
      // "smartPathStats" (295) and "smartpathstats" (297) are another pair that differ only in
      // case. "smartpathViewModel" (296) falls between them, since 's' and 'V' are compared only
      // after the shared prefix "smartpath".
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
      // "viewModel" (331) and "viewmodel" (333) are distinct keys for the same reason.
      // "viewedLectures" (332) lands between them because upper-case 'M' sorts before lower-case
      // 'e', and 'e' sorts before lower-case 'm'.
      sKeys.put(331, "viewModel");
      sKeys.put(332, "viewedLectures");
      sKeys.put(333, "viewmodel");
      // This is the last entry, and its key is one less than the capacity given above. Any new
      // name must keep the keys contiguous and keep the character-code order described at the top
      // of this list.
      sKeys.put(334, "webinarDateInfo");
    }
  }
}
