/*
 * Defines one class, BR, which is a flat table of 335 public static final int constants with no
 * methods or state. Each name maps to a distinct integer from 0 to 334. Apart from _all, which
 * takes 0, the names run in ASCII order, so the two uppercase names come before every lowercase
 * one, and each value is one more than the one above it. Other code can use these names as integer
 * keys, and because they are compile-time constants, Java copies their numbers into every class
 * that references them.
 */
package com.garritec.pharmacy;

/**
 * Holds only constants, so the values are read through the class name; for example, BR.viewModel
 * yields 331. With no constructor declared, Java gives it a default public no-argument one, and an
 * instance would carry no fields. Every initializer is a constant expression, so a referring class
 * keeps the literal value it was compiled against: renumbering here without recompiling those
 * classes leaves them using the old numbers.
 */
public class BR {
  /**
   * Takes 0, the lowest value, and stands outside the sorted run. In ASCII an underscore falls
   * between the uppercase and lowercase letters, yet this name comes first. No other constant here
   * shares 0, so a lookup that treats 0 as its own case will not collide with any named key.
   */
  public static final int _all = 0;

  /**
   * Uppercase names sort ahead of lowercase ones in ASCII, which is why this one and
   * SELF_ASSESSMENT_VALUE take 1 and 2 before article takes 3.
   */
  public static final int CAT_VALUE = 1;

  public static final int SELF_ASSESSMENT_VALUE = 2;

  public static final int article = 3;

  public static final int assessmentSyllabus = 4;

  public static final int avatarColor = 5;

  public static final int avatarInitial = 6;

  public static final int avatarLetter = 7;

  public static final int bookmarkSelectionCount = 8;

  public static final int cardCountOfCurrentDeck = 9;

  public static final int chapterTitle = 10;

  public static final int chapterTitleString = 11;

  public static final int checkForAllQuestions = 12;

  public static final int checkForMarkedQuestion = 13;

  public static final int checkForQuestionNumber = 14;

  public static final int clickListener = 15;

  /**
   * Takes 37 rather than 35 because ASCII places 'F' (70), 'S' (83) and 'W' (87) below 'f' (102).
   * Swapping this value with deckFc's would change the key that every caller of either name reads.
   */
  public static final int colorMode = 16;

  /**
   * deckwithflashcard (39) and deckWithFlashcardViewModel (36) are unrelated ints despite the
   * shared words. The all-lowercase spelling lands three places later because 'W' sorts before
   * 'w'.
   */
  public static final int completedLessons = 17;

  public static final int contactUsViewModel = 18;

  public static final int containsVideos = 19;

  public static final int count = 20;

  public static final int countdownTimer = 21;

  public static final int cpaPopupTitle = 22;

  public static final int createTestSubjectsForPerformanceViewModel = 23;

  public static final int createTestViewModel = 24;

  public static final int currentPageNumber = 25;

  public static final int currentSeekPosition = 26;

  public static final int currentStudyDeck = 27;

  public static final int customLecture = 28;

  public static final int data1 = 29;

  public static final int date = 30;

  public static final int deck = 31;

  public static final int deckBySubscriptionList = 32;

  public static final int deckCountOfCurrentSubscription = 33;

  public static final int deckFc = 34;

  public static final int deckSettingsViewModel = 35;

  public static final int deckWithFlashcardViewModel = 36;

  public static final int deckfc = 37;

  public static final int decksBySubscriptionsList = 38;

  public static final int deckwithflashcard = 39;

  public static final int detailsText = 40;

  /**
   * Opens a contiguous block of names beginning with "is", which runs through isVideoInFullScreen
   * at 203. That block holds 203 - 87 + 1 = 117 constants, and each is still just an int key, not
   * a boolean.
   */
  public static final int diagnosisList = 41;

  public static final int diagnosisTitle = 42;

  public static final int diagnosticStudy = 43;

  public static final int diagnosticStudyList = 44;

  public static final int divisionSelectionCount = 45;

  public static final int downloadableLectureObj = 46;

  public static final int downloading = 47;

  public static final int endDate = 48;

  public static final int endOrSuspendButtonText = 49;

  public static final int enteredQuestionNumber = 50;

  public static final int errMessageVisibility = 51;

  public static final int event = 52;

  public static final int featureDescription = 53;

  public static final int featureName = 54;

  public static final int file = 55;

  public static final int flashCard = 56;

  public static final int flashCardsLisViewmodel = 57;

  public static final int flashcard = 58;

  public static final int flashcardSeeAllListener = 59;

  public static final int flashcardStats = 60;

  public static final int fragment = 61;

  public static final int generateNotesForLecturesViewModel = 62;

  public static final int handler = 63;

  public static final int hasDefinitions = 64;

  public static final int hasMarkedQuestions = 65;

  public static final int hasNoSearchResult = 66;

  public static final int hasNotReviewed = 67;

  public static final int hasSearchResult = 68;

  public static final int hasThirdDivision = 69;

  public static final int hasUserInput = 70;

  public static final int hasUserNotes = 71;

  public static final int header = 72;

  public static final int headerOnClickListener = 73;

  public static final int headerText = 74;

  public static final int heading = 75;

  public static final int hideLessonDetails = 76;

  public static final int highlightedDivisionName = 77;

  public static final int highlightedSystem = 78;

  public static final int highlightedTitle = 79;

  public static final int historyFindingsList = 80;

  public static final int historyNotes = 81;

  public static final int id = 82;

  public static final int index = 83;

  public static final int inputLabel = 84;

  public static final int inputValue = 85;

  public static final int interactiveNotes = 86;

  public static final int isActive = 87;

  public static final int isActiveChapter = 88;

  public static final int isActiveLesson = 89;

  public static final int isActiveSection = 90;

  public static final int isActiveTopic = 91;

  public static final int isAllAnswered = 92;

  public static final int isAnnouncement = 93;

  public static final int isAssignment = 94;

  public static final int isBookmarked = 95;

  public static final int isBooleanValue = 96;

  public static final int isCMAProduct = 97;

  public static final int isCPATheme = 98;

  public static final int isChapterExpanded = 99;

  public static final int isChecked = 100;

  public static final int isClientNeedsAllowed = 101;

  public static final int isConfirmBtnEnabled = 102;

  /**
   * lectureListViewModel (211) and lecturesListViewModel (218) are separate keys seven apart. The
   * extra 's' moves the second name past lectureName, lectureNotes, lectureSuperDivision,
   * lectureSystem, lectureVideo and lecturesDesc, since every uppercase letter sorts below 's'.
   */
  public static final int isCorrAvgAllowed = 103;

  public static final int isCourseProgressComplete = 104;

  public static final int isCpaExamSim = 105;

  public static final int isCurrentPlayingVideo = 106;

  public static final int isCurrentlyViewing = 107;

  public static final int isCustomDeck = 108;

  public static final int isCustomPlan = 109;

  public static final int isCustomStudyDeck = 110;

  public static final int isCustomStudyFromQuizzes = 111;

  public static final int isDarkMode = 112;

  public static final int isDateError = 113;

  public static final int isDateSet = 114;

  public static final int isDeckChecked = 115;

  public static final int isDeckLocked = 116;

  public static final int isDefault = 117;

  public static final int isDeleted = 118;

  public static final int isDisabled = 119;

  public static final int isDisplaySearchIcon = 120;

  public static final int isDownloadEnabled = 121;

  public static final int isDownloadable = 122;

  public static final int isEPCReportView = 123;

  public static final int isEditMode = 124;

  /**
   * qId (255) and questionId (257) are distinct constants, with question (256) between them;
   * nothing in this class ties the two names to one value.
   */
  public static final int isExamSim = 125;

  public static final int isExpanded = 126;

  public static final int isExplanationVisible = 127;

  public static final int isFinished = 128;

  public static final int isFirstChapter = 129;

  public static final int isFirstIndex = 130;

  public static final int isFirstItem = 131;

  public static final int isFlashcardEnabled = 132;

  public static final int isForCAT = 133;

  public static final int isForMPRE = 134;

  public static final int isFromFlashcardQuizzes = 135;

  public static final int isFromLecture = 136;

  public static final int isFromTestInterface = 137;

  public static final int isFromTestScreen = 138;

  public static final int isFromTestWindow = 139;

  public static final int isHavingCustomTasks = 140;

  public static final int isHtmlAvailable = 141;

  public static final int isInArticleDetailsScreen = 142;

  public static final int isInLectureDetailsScreen = 143;

  /**
   * showPreviewTag (293) and isShowPreviewTag (182) are separate keys 111 apart, because the "is"
   * prefix sorts the second name into the earlier block.
   */
  public static final int isInProgress = 144;

  /**
   * smartPathStats (295) and smartpathstats (297) differ only in case. smartpathViewModel takes
   * 296 between them, because after the shared "smartpath" prefix 'V' (86) sorts before 's' (115),
   * while 'P' (80) already placed smartPathStats ahead of both.
   */
  public static final int isLSE = 145;

  public static final int isLast = 146;

  public static final int isLastIndex = 147;

  public static final int isLastItem = 148;

  public static final int isLeafNotebook = 149;

  public static final int isLectureLocked = 150;

  public static final int isLectureOnlySubscription = 151;

  public static final int isLectureViewed = 152;

  public static final int isLinkedSubscription = 153;

  public static final int isLoading = 154;

  public static final int isLocked = 155;

  public static final int isManageScreen = 156;

  public static final int isMediaType = 157;

  public static final int isMinimalConfiguration = 158;

  public static final int isMonthView = 159;

  public static final int isMoveFromViewNotebook = 160;

  public static final int isMoveView = 161;

  public static final int isNewChapter = 162;

  /**
   * viewModel (331) and viewmodel (333) are two keys two apart, with viewedLectures (332) between
   * them: 'M' sorts before 'e', and 'e' sorts before 'm'.
   */
  public static final int isNoteMatched = 163;

  public static final int isNotebookEnabled = 164;

  public static final int isOnTimedBreak = 165;

  public static final int isOnUnTimedBreak = 166;

  public static final int isOrientationSkills = 167;

  public static final int isPlaying = 168;

  public static final int isPresetSelected = 169;

  public static final int isPrometricInterface = 170;

  public static final int isReply = 171;

  public static final int isReview = 172;

  public static final int isReviewForExamSim = 173;

  public static final int isReviewMode = 174;

  public static final int isRootVisible = 175;

  public static final int isSearch = 176;

  public static final int isSearchBarOpened = 177;

  public static final int isSearchMode = 178;

  public static final int isSelected = 179;

  public static final int isSentByCurrentUser = 180;

  public static final int isSentTabSelected = 181;

  public static final int isShowPreviewTag = 182;

  public static final int isShowStudyFcAnswer = 183;

  public static final int isSkillsPassageTypesAllowed = 184;

  public static final int isSmallTextSizeAndSpacing = 185;

  public static final int isStateBasedFlashcards = 186;

  public static final int isStudyFlashcard = 187;

  public static final int isStudyMode = 188;

  public static final int isSubjectSortFilter = 189;

  public static final int isSubscriptionVisible = 190;

  public static final int isSuspend = 191;

  public static final int isSuspendTest = 192;

  public static final int isSuspended = 193;

  public static final int isSystemAllowed = 194;

  public static final int isTablet = 195;

  public static final int isTestMode = 196;

  public static final int isTimerStopped = 197;

  public static final int isTopicAllowed = 198;

  public static final int isUndoAction = 199;

  public static final int isUntimed = 200;

  public static final int isUserDeck = 201;

  public static final int isUserDeckSelected = 202;

  public static final int isVideoInFullScreen = 203;

  public static final int item = 204;

  public static final int itemFilters = 205;

  public static final int lastViewedLectureId = 206;

  public static final int lecture = 207;

  public static final int lectureDivisionName = 208;

  public static final int lectureItem = 209;

  public static final int lectureLevel3Division = 210;

  public static final int lectureListViewModel = 211;

  public static final int lectureName = 212;

  public static final int lectureNotes = 213;

  public static final int lectureSuperDivision = 214;

  public static final int lectureSystem = 215;

  public static final int lectureVideo = 216;

  public static final int lecturesDesc = 217;

  public static final int lecturesListViewModel = 218;

  public static final int lesson = 219;

  public static final int level = 220;

  public static final int linkFlashcardsViewModel = 221;

  public static final int list = 222;

  public static final int loadLocal = 223;

  public static final int loading = 224;

  public static final int loginViewModel = 225;

  public static final int mainText = 226;

  public static final int matchedColor = 227;

  public static final int maxLevel = 228;

  public static final int mcqCorrectText = 229;

  public static final int mcqs = 230;

  public static final int message = 231;

  public static final int messageCenterDashboardViewModel = 232;

  public static final int messageText = 233;

  public static final int name = 234;

  public static final int note = 235;

  public static final int notebook = 236;

  public static final int notesViewModel = 237;

  public static final int numOfSelectedDecks = 238;

  public static final int numOfTest = 239;

  public static final int number = 240;

  public static final int overdueTasksCount = 241;

  public static final int paceMap = 242;

  public static final int paceType = 243;

  public static final int pageTag = 244;

  public static final int pair = 245;

  public static final int partition = 246;

  public static final int performanceDiv = 247;

  public static final int physicalExamFindingsList = 248;

  public static final int physicalExaminationNotes = 249;

  public static final int planEndDate = 250;

  public static final int planStartDate = 251;

  public static final int planTypeId = 252;

  public static final int position = 253;

  public static final int previousTestViewModel = 254;

  public static final int qId = 255;

  public static final int question = 256;

  public static final int questionId = 257;

  public static final int questionIndex = 258;

  public static final int questionsCount = 259;

  public static final int radioButtonText = 260;

  public static final int rank = 261;

  public static final int receiverAndDateTime = 262;

  public static final int referenceLectureName = 263;

  public static final int referenceQuestionId = 264;

  public static final int referenceSubjectName = 265;

  public static final int resId = 266;

  public static final int resetButtonEnabling = 267;

  public static final int resetButtonText = 268;

  public static final int resetButtonVisibility = 269;

  public static final int resetErrorMessage = 270;

  public static final int resetFragment = 271;

  public static final int resetViewModel = 272;

  public static final int reviewTestViewmodel = 273;

  public static final int searchKeyword = 274;

  public static final int searchViewmodel = 275;

  public static final int section = 276;

  public static final int sectionName = 277;

  public static final int selectedColor = 278;

  public static final int selectedNotebookId = 279;

  public static final int selectedPlanTypeId = 280;

  public static final int selectedPosition = 281;

  public static final int senderNameOrDepartment = 282;

  public static final int settingRowTitle = 283;

  public static final int settingRowValue = 284;

  public static final int showActionButton = 285;

  public static final int showCheckbox = 286;

  public static final int showDropdownMenu = 287;

  public static final int showErrorMessage = 288;

  public static final int showLectureProgressLayout = 289;

  public static final int showLockedLayout = 290;

  public static final int showMoveMergeUI = 291;

  public static final int showOnTimedBreakInfo = 292;

  public static final int showPreviewTag = 293;

  public static final int showSubjectFields = 294;

  public static final int smartPathStats = 295;

  public static final int smartpathViewModel = 296;

  public static final int smartpathstats = 297;

  public static final int snackBarLabel = 298;

  public static final int speaker = 299;

  public static final int studyDeckList = 300;

  public static final int studyPace = 301;

  public static final int studyStats = 302;

  public static final int studyViewModel = 303;

  public static final int subject = 304;

  public static final int subjectName = 305;

  public static final int submitted = 306;

  public static final int switchChecked = 307;

  public static final int syllabus = 308;

  public static final int syllabusLevel = 309;

  public static final int syllabusLevelTerminology = 310;

  public static final int system = 311;

  public static final int systemWithTopics = 312;

  public static final int tbsCorrectText = 313;

  public static final int testRecord = 314;

  public static final int text = 315;

  public static final int textHint = 316;

  public static final int timeSpent = 317;

  public static final int timer = 318;

  public static final int title = 319;

  public static final int titleText = 320;

  public static final int topFlashcardsCount = 321;

  public static final int topic = 322;

  public static final int topicName = 323;

  public static final int totalLectures = 324;

  public static final int totalLessons = 325;

  public static final int totalPageNumber = 326;

  public static final int type = 327;

  public static final int unselectedColor = 328;

  public static final int usedQuestionCount = 329;

  public static final int videosCount = 330;

  public static final int viewModel = 331;

  public static final int viewedLectures = 332;

  public static final int viewmodel = 333;

  public static final int webinarDateInfo = 334;
}
