/*
 * Gathers application-wide constants in one static holder with no methods: bundle and intent keys,
 * screen and fragment titles, dialog titles and messages, numeric type and request identifiers,
 * date patterns, and web addresses for stylesheets and data files. Most members are static final,
 * but a number of static fields are not final and hold process-wide state that any class can
 * overwrite, such as the version fields and the fingerprint pop-up flag. Several numeric constants
 * share a value across unrelated groups, so a number alone does not show which meaning is
 * intended.
 */
package com.garritec.util;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <h1>QbankConstants</h1> This class contains all the constants used in the application.
 */
public class QbankConstants {
    /**
     * HIGHLIGHTCOUNT and MINIMUM_VIDEO_CONSUMPTION_TO_SHOW_PROGRESS both hold 80 but are separate
     * settings, so changing one leaves the other as it is.
     */
    public static final int HIGHLIGHTCOUNT = 80;
    /**
     * A sender and a receiver must use the same key constant, since an Android Bundle returns null
     * or the default value for a key it does not hold.
     */
    public static final String MEDIA_BASE_URL_BUNDLE_KEY = "mediaBaseUrl";
    public static final String IS_FROM_LECTURE_BUNDLE_KEY = "isFromLecture";
    public static final String IS_FROM_ARTICLE_BUNDLE_KEY = "isFromArticle";
    public static final String LECTURE_FLASHCARD_LIST_BUNDLE_KEY = "lectureFlashcards";
    public static final String SLIDE_LIST_BUNDLE_KEY = "lectureSlides";
    /**
     * Same -1 as VALID_MOVE, MOVE_LEFT and SELECT_ALL_MARK_ID, so a bare -1 cannot tell these
     * meanings apart.
     */
    public static final int UNCATEGORIZED = -1;
    public static final String SHOW = "show";
    public static final String CLOSE = "close";

    /**
     * Strings built at runtime are separate objects from these literals, so comparisons against
     * these tags need equals rather than ==, which checks identity.
     */
    public static final String RADIO_TAG = "radio";
    public static final String CHECKBOX_TAG = "checkbox";
    public static final String MARKED_CORRECT = "markedCorrect";
    public static final String MARKED_INCORRECT = "markedIncorrect";
    public static final String MARKED_OMITTED = "markedOmitted";
    public static String IP_ADDRESS = "";

    /**
     * The window identifiers 25, 27, 37, 46, 47, 53 and MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY's 48 are
     * all distinct, so each value names one window only; a new one must avoid these numbers.
     */
    public static final int FEEDBACK_WINDOW_ACTIVITY = 27;
    public static final int NOTES_WINDOW_ACTIVITY = 25;
    public static final int ASSESSMENT_POPUP_ACTIVITY = 47;
    public static final int FLASHCARD_POPUP_ACTIVITY = 46;
    public static final int SHOW_FLASH_CARD_WINDOW_ACTIVITY = 37;
    public static final int ANNOTATE_POPUP_ACTIVITY = 53;
    public static final String CHECK = "check";
    public static final String UNCHECK = "uncheck";
    public static final String SMART_PATH = "SmartPath";
    public static final String TECHNICAL_ISSUE_TITLE = "Technical Issue";
    public static final String INFORMATION = "Information";
    public static final String FEEDBACK_TITLE = "Thank You for Your Feedback";
    public static final String FEEDBACK_THANKS_MSG = "Your feedback has been submitted.";
    public static final String PROGRESS_MESSAGE_CREATE_TICKET = "Submitting...";
    public static final String PROGRESS_SEND_FEEDBACK = "Sending Feedback...";


    /**
     * The error codes are 1, 4 and 5, not a contiguous range, so they can only be told apart by
     * exact value.
     */
    public static final int NO_NETWORK_ERROR_CODE = 1;
    public static final int CUSTOM_ERROR_CODE = 5;
    public static final int TECHNICAL_ERROR_CODE = 4;
    public static final String NO_NETWORK_TITLE = "Unable to reach webserver";
    public static final String NO_NETWORK_MSG = "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.";
    public static final String ERROR_SUSPEND_TEST_TITLE = "Error in suspending test";
    public static final String ERROR_RESUME_TEST_TITLE = "Error in resuming test";
    public static final String ERROR_AUTHENTICATION_TITLE = "Error authenticating user";
    public static final String ERROR_RECALCULATION_TITLE = " Error in recalculation of sim performance";
    public static final String ERROR_CREATE_TEST_TITLE = "Error in creating test";
    public static final String ERROR_CREATE_PLAN_TITLE = "Error in creating plan";
    public static final String ERROR_RESEND_EMAIL = "Error in sending email verification";
    public static final String ERROR_DB_OPERATION_MSG = "Unable to load Flashcards.";
    public static final String ERROR_DB_OPERATION_TITLE = "Flashcards";
    public static final String ERROR_PERFORMANCE_TITLE = "No Test Records Found";
    public static final String ERROR_EXAM_TITLE = "No Exam Records Found";
    public static final String ERROR_GENERATE_EXAM_TITLE = "Error in generating exam";
    /**
     * The two line breaks leave a blank line between the warning and the closing question when the
     * text is shown.
     */
    public static final String ALERT_TEST_CREATION = "Once test is created it can not be deleted. If you accidentally end a test, you can always resume it from the list of previous tests.\n\nDo you want to continue?";
    public static final int QBANK_NAME_ID = -2;
    /**
     * The four difficulty bounds rise in the order 0.5, 0.7, 1.2, 1.5; a level of 1.0, for
     * example, lies above the lower maximum of 0.7 and below the medium maximum of 1.2, so any
     * change must keep that order.
     */
    public static final float ADAPTIVE_TEST_DIFFICULTY_LEVEL_MAXIMUM = 1.5f;
    public static final float ADAPTIVE_TEST_MEDIUM_DIFFICULTY_MAXIMUM = 1.2f;
    public static final float ADAPTIVE_TEST_LOWER_DIFFICULTY_MAXIMUM = 0.7f;
    public static final float ADAPTIVE_TEST_DIFFICULTY_LEVEL_MINIMUM = 0.5f;
    public static final int ADAPTIVE_TEST_NEEDS_IMPROVEMENT_PERCENTILE_MAXIMUM = 39;
    public static final String NO_AVAILABLE_QUESTIONS_TITLE = "No Available Questions";
    public static final String NO_AVAILABLE_PASSAGES_TITLE = "No Available Passages";
    public static final int LEVEL_OF_PREPAREDNESS_QUESTIONS_MINIMUM = 500;

    public static final String MISSING_USERNAMR_PASSWORD_TITLE = "Invalid login";
    public static final String MISSING_USERNAMR_PASSWORD_MSG = "Username and Password are required";
    public static final String INVALID_INPUT = "Invalid input";
    public static final String TEST_NOT_FOUND = "Test not found";

    public static final int MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY = 48;
    /**
     * These tags double as visible titles, so editing the text changes both what the user sees and
     * any lookup or comparison by tag; a tag stored with the old text stops matching.
     */
    public static final String HELP_TAG = "Help";
    public static final String SETTINGS = "Settings";
    public static final String SCOREREPORT_TAG = "Score Report";
    public static final String NOTEBOOK_TAG = "My Notebook";
    public static final String NOTES_TAG = "Notes";
    public static final String GLOSSARY_TAG = "Glossary";
    public static final String ASSESSMENT_TAG = "Assessment";
    public static final String PROGRESS_CONTENT_DOWNLOAD = "Fetching data...";
    public static final String CFA_MOCK_EXAM_TAG = "Mock Exam";
    public static final String CRAM_COURSE = "Cram Course";
    public static final String VIDEOS = "Videos";
    public static final String DASHBOARD_TAG = "Dashboard";
    public static final String STUDY_CENTER = "Study Center";
    public static final String PERFORMANCE = "Performance";
    public static final String FLASHCARD_LIST_TAG = "Flashcards";
    public static final String REVIEW_TAG = "Review";
    public static final String MY_DECKS_TAG = "My Decks";
    public static final String STATE_DECK_TAG = "State Decks";
    public static final String SEARCH_TAG = "Search";
    public static final String UWORLD_LEGAL_TAG = "UWorld Legal";
    public static final String MBE_TAG = "MBE";
    public static final String OVERALL_TAG = "Overall";
    public static final String SCORE_REPORT = "Score";
    public static final int MINIMUM_VIDEO_CONSUMPTION_TO_SHOW_PROGRESS = 80;
    public static final String NEWS_AND_UPDATES_TAG = "News & Updates";
    public static final String TBS_VIDEOS_TAG = "TBS Videos";
    public static final String PREVIOUS_TEST_TAG = "Previous Tests";
    public static final String OUTLINES_TAG = "Outlines";
    public static final String READY_DECK_TAG = "Ready Decks";
    public static final String PA_PREP = "PA PREP";
    public static final String CFA_TAG = "CFA";
    public static final String MINI_SIM_TAG = "Mini Sim";
    public static final String REPORTS_TAG = "Reports";
    public static final String RESET_TAG = "Reset";

    public static final String ADD_TO_FLASHCARD_MESSAGE = "Please select which side you wish to add your selected content. ";
    public static final String ADD_TO_FLASHCARD = "Add To Flashcard";
    public static final String ALL = "All";
    public static final String ALL_DECKS = "All Decks";
    public static final String MCAT_FLASHCARDS = "Flashcard Quizzes";
    public static final String FLASHCARD_QUIZ = "Flashcard Quiz";
    public static final String SAVE_FLASHCARD_MESSAGE = "Do you want to save the changes?";
    public static final String FLASHCARD_NOT_SAVED_TITLE = "Flashcard not saved";
    public static final String DELETE_FLASHCARD_MESSAGE = "Are you sure you want to delete the flashcard?";
    public static final String DELETE_FLASHCARD_TITLE = "Delete Flashcard?";
    public static final String DELETE_NOTE_MESSAGE = "Are you sure you want to delete the note?";
    public static final String DELETE_NOTE_TITLE = "Delete Note?";
    public static final String UNCATEGORIZED_STR = "Uncategorized";

    public static final String QUESTION_TYPE = "Question Type";
    public static final String SELECTED_SORT_BY_STRING = "Question Sequence";
    public static final String IS_FLASHCARD_QUIZZES_FROM_LEFT_NAV = "isFlashcardQuizzesFromLeftNav";
    public static final String NAVIGATE_TO = "navigateTo";
    public static final String FORWARD_SLASH = "/";
    public static final String INTERACTIVE_PATIENT_NOTES = "interactive patient note";
    public static final String PASSAGE_PREVIEW_LIST = "passageList";
    public static final int VALID_MOVE = -1;
    public static final String LECTURE_NOTES = "Lecture Notes";
    public static final String SYLLABUS_NOTES = "Syllabus Notes";
    public static final String EXAM_RETRIEVING_ERROR = "Error in retrieving exam";
    public static final String NO_EXAM_RECORDS_FOUND = "Press 'START EXAM' to generate a new exam.";
    /**
     * The local file name and the remote stylesheet on the next line differ in name, the remote
     * one carrying a .min part, so neither can be derived from the other.
     */
    public static final String CPA_TBS_CSS = "cpa_tbs.css";
    public static final String CPA_TBS_CSS_URL = "https://www.vendor.example/assets/testinterface/scss/cpa_tbs.min.css";
    public static final String CPA_RESEARCH_CONFIG_URL = "https://www.vendor.example/assets/TestInterface/data/cpa/tbs-research-config.json";
    public static final String CPA_RESEARCH_CONFIG = "tbs-research-config.json";
    public static final String SELECT_ALL_STR = "Select All";
    /**
     * Adding either step to a position moves one place; position 3 plus MOVE_LEFT gives 2, and
     * position 0 plus MOVE_LEFT gives -1, outside any zero-based list.
     */
    public static final int MOVE_LEFT = -1;
    public static final int MOVE_RIGHT = 1;
    /**
     * Not final, unlike most display strings here; reassigning it changes the text for every later
     * reader in the process.
     */
    public static String SHOW_CARDS = "Show";
    public static final String NO_TEST_RECORDS_FOUND = "Press 'CREATE TEST' to generate a new test.";
    public static final String NO_QUESTIONS_FOUND = "We were unable to find any question in any of the tests you have taken so far. You might not have taken such question(s) as part of any test.";
    public static String DECKS = "Decks";
    public static final String AUTHORIZATION_TEXT = "Authorization";
    public static String RESCHEDULE_FLASHCARD = "RECHEDULE FLASHCARD";
    public static String MARK = "Mark";
    /**
     * SELECT_ALL_ID and RADIO_BUTTON are both 0, CHECK_BOX is 1 and CHECK_BOX_NEW is 2, so a bare
     * 0 means select-all or radio button only by the context it is used in.
     */
    public static final int SELECT_ALL_MARK_ID = -1;
    public static final int SELECT_ALL_ID = 0;
    public static final int CHECK_BOX = 1;
    public static final int CHECK_BOX_NEW = 2;
    public static final int RADIO_BUTTON = 0;
    /**
     * With LECTURE_CONTENT_TYPE_ID (1) and FLASHCARD_CONTENT_TYPE_ID (3) below, the content type
     * identifiers form the distinct set 1, 2, 3.
     */
    public static final int ASSIGNMENT_CONTENT_TYPE_ID = 2;
    public static String STATE = "States";

    public static String ALL_MARKED = "All Marked";
    public static String PERFORMANCE_DIVISION = "performanceDivision";
    public static String DIVISION_CATEGORY = "divCategory";

    public static final String CREATE_TEST_WITH_DIVISION_NAME = "createTestWithDivisionName";
    public static String IS_SUBJECT_VIEW_ON = "isSubjectViewOn";

    public static final String SUBSCRIPTIONLIST_JSON_ARRAY_NULL = "Subscription list json array is NULL";

    public static final String CMA_11TH_HOUR_REVIEW = "11th Hour Review";
    /**
     * The bounds rise from 35 to 80; a score of 50, for example, falls above the low limit and
     * below the medium one.
     */
    public static final int LOW_PERFORMANCE_UPPER_LIMIT = 35;
    public static final int MEDIUM_PERFORMANCE_UPPER_LIMIT = 80;
    public static final String NGN_CSS = "ngn.css";
    public static final String NGN_CSS_URL = "https://www.vendor.example/assets/css/ngn.css";

    //MedMath
    public static final String NCLEX_MED_MATH = "medmath.css";
    public static final String NCLEX_MED_MATH_URL = "https://www.vendor.example/assets/css/MedMath/MedMath_V1.css";
    /**
     * These library paths have no scheme or host, so they resolve against whatever base address
     * the loading page uses; the query string selects MathJax's combined configuration that
     * accepts TeX and MathML input and renders through HTML-CSS or native MathML.
     */
    public static final String MATHJAX_URL = "MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML";
    public static final String MATHJAX_EXTENSION_URL = "MathJax/extensions/mml3jax.js";
    /**
     * The library version is part of the folder name in both the script and stylesheet paths, so
     * an upgrade means changing both constants together.
     */
    public static final String SUMMERNOTE_URL = "summernote-0.8.16/summernote.min.js";
    public static final String SUMMERNOTE_CSS_URL = "summernote-0.8.16/summernote.min.css";

    //Table media CSS
    public static final String TABLE_MEDIA_CSS = "tablemedia.css";
    public static final String TABLE_MEDIA_CSS_URL = "https://www.vendor.example/assets/css/tablemedia.css";
    public static final String FULL_COURSE = "Full Course";
    /**
     * FULL_COURSE_REFERENCE_ID shares 1 with LECTURE_CONTENT_TYPE_ID, so the number means a course
     * only in the course-reference context.
     */
    public static final int FULL_COURSE_REFERENCE_ID = 1;
    public static final int CRAM_COURSE_REFERENCE_ID = 2;
    public static final String FULL_SIMULATION = "Full Simulation";
    public static final int SIM_TARGET_TYPE_ID = 100;
    public static final int PA_QBANK_ID = 102;
    //Support
    public static final String SUPPORT_EMAIL = "support@vendor.example";
    /**
     * Package-private: this message, the other unmodified fields below and OS_NAME are visible
     * only to classes in com.garritec.util.
     */
    static final String SOAP_RESPONSE_NULL = "SOAP response is null";
    public static final String INCOMPLETE_PROCESS = "Incompatible Process found on user machine";
    public static final String JSON_RESPONSE_NULL = "Response from the server is null.";
    static final String SLOW_NETWORK_MSG = "Unable to connect to Vendor server. This could be due to unreliable connection or public connection that is firewalled. Please verify you have a reliable and sustained internet connection and try this operation again.";
    static final String BAD_REQUEST_ERR_MSG = "Could not parse the response, due to bad request.";
    static final String OS_NAME = "Android";

    /**
     * 0xB is decimal 11, distinct from the other request code of 100, so results for the two
     * requests can be told apart.
     */
    public static final int DECK_SETTINGS_REQUEST_CODE = 0xB;
    public static final int VIEW_FLASHCARD_TO_FEEDBACK_REQUEST_CODE = 0x64; //100
    public static final String DECK_SETTINGS_REQUEST_KEY = "DeckSettingsRequestKey";
    public static final int EBOOK_PAGINATION_MAX_LIMIT = 500;
    //Date formats
    public static final String YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String MM_DD_YYYY_HH_MM_SS = "MM/dd/yyyy HH:mm:ss";
    /**
     * hh is the 1-12 hour and a adds the AM/PM marker, so 14:05:09 prints as 02:05:09 PM here; in
     * the next pattern MMM prints an abbreviated month name that depends on the formatter's
     * locale, and mm is minutes.
     */
    public static final String MM_DD_YYYY_HH_MM_SS_A = "MM/dd/yyyy hh:mm:ss a";
    public static final String MMM_DD_YYYY_HH_MM = "MMM dd, yyyy hh:mm a";
    public static final String MM_DD_YYYY = "MM/dd/yyyy";
    public static final String MMM_DD_YYYY = "MMM dd, yyyy";
    public static String IS_USER_DECK_SELECTED = "isUserDeckSelected";
    public static final String TEST_INTERFACE = "testInterface";
    /**
     * Both media addresses end with a slash, so a file name or path can be appended directly.
     */
    public static final String MEDIA_URL = "https://www.vendor.example/media/";
    public static final String THUMBNAIL_URL = "https://www.vendor.example/media/thumbnail/";
    public static final String LABS = "labs.json";
    public static final String LABS_URL = "https://apps.vendor.example/assets/js/labs_v1.json";
    public static final String PROGRESS_BAR_MESSAGE = "Please wait";
    public static final String UNEXPECTED_ERROR = "Unexpected error! Please contact support@vendor.example, if the problem persists.";
    //Custom study request key
    public static final String CUSTOM_STUDY_REQUEST_KEY = "CustomStudyRequestKey";
    /**
     * Static and not final, so any class can switch this flag and the change holds for the rest of
     * the process; a new process starts it at true again.
     */
    public static boolean showFingerprintAuthenticationPopUp = true;
    public static final String IS_TEST_LAUNCHED_FROM_LECTURES = "isTestLaunchedFromLectures";
    /**
     * Both texts begin with a space so they attach directly after preceding text; the singular and
     * plural forms must be picked to match the count.
     */
    public static final String INDEPENDENT_QUESTION = " does not refer to a passage and is an independent question.";
    public static final String INDEPENDENT_QUESTION_SET = " do not refer to a passage and are independent of each other.";

    /**
     * Held as the text "-2", while QBANK_NAME_ID holds the int -2; being different types, the two
     * never compare equal.
     */
    static final String ABSTRACT_HIGHLIGHT_ID = "-2";
    // APIs
    public static final String BASE_URL = "https://gateway-api.vendor.example/";
    public static final int LECTURE_CONTENT_TYPE_ID = 1;
    public static final int FLASHCARD_CONTENT_TYPE_ID = 3;
    public static final String DOWNLOADS = "Downloads";
    public static final String OPEN_ROUND_BRACKET = "(";
    public static final String CLOSE_ROUND_BRACKET = ")";
    public static final String SPACE = " ";
    /**
     * With no initializer, VERSION_NAME starts as null and CONFIG_ID and VERSION_CODE as 0, so any
     * read before code assigns them sees those defaults.
     */
    public static String VERSION_NAME;
    public static int CONFIG_ID;
    public static int VERSION_CODE;
    public static final String LAST_VIEWED_LECTURE_ID = "LAST_VIEWED_LECTURE_ID";
    public static final String LINE_BREAK = "\n";
    public static final String MAX_QUESTION_ALLOWED = "maxQuestionsAllowed";
    public static final String NO_OF_QUESTIONS_REQUIRED = "No of questions is required";
    public static final String SALT_KEY = "SALT_KEY_PLACEHOLDER";
    public static final String PRACTICE_SESSIONS = "Practice Sessions";
    public static final String IS_ASSIGNMENT = "isAssignment";
    public static final int SEARCH_QUERY_MINIMUM_LENGTH = 3;
    public static final String DIVISION = "division";
    public static final String LECTURE = "Lectures";
    public static final String LOGOUT = "Logout";
    public static final String STUDY_PLANNER = "Study Planner";
    public static final String SHARE_MY_PROGRESS = "Share My Progress";
    public static final String UWORLD_SIGN_IN_URL = "https://www.vendor.example/sign_in.aspx";
    public static final String E_TEXTBOOK = "eTextbook";
    public static final String UWORLD_REGISTER_URL = "https://www.vendor.example/register.aspx";
    public static final String ASSET_URL = "https://www.vendor.example";
    public static final String MULTIPLE = "Multiple";
    public static final String OUTLINE_TAG = "Outline";
    public static final String noPlayStoreApp = "No play store or browser app";
    public static final String omitQuestionMessage = "You have not answered this question. Do you wish to continue without answering?";
    /**
     * Ends with an empty id= query parameter, so an application id must be appended to form a
     * complete store address.
     */
    public static final String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static int REQUEST_SOURCE_ID = 7;

    /**
     * Four names at indexes 0 to 3; final fixes only the array reference, so code in this package
     * can still reassign elements, and an index outside 0-3 throws ArrayIndexOutOfBoundsException.
     */
    static final String[] TESTMODE_ARR = {"Timed", "Untimed", "Tutor", "Timed Tutor"};

    /**
     * These keys sit in non-final fields; reassigning one at runtime would leave a writer that ran
     * before the change and a reader after it using different keys.
     */
    public static String GRAMMAR_POPUP = "grammarPopup";
    public static String TEXT_EVIDENCE_POPUP = "textEvidencePopup";
    public static String DECK_SETTINGS = "deckSettings";
    public static String SHOULD_CALL_GET_ALL_DECKS = "shouldGetAllDeckServiceCallRequired";
    public static String SELECTED_QUESTION_TYPE = "selectedQuestionType";
    public static String SELECTED_QUESTION_SOURCE = "selectedQuestionSource";
    public static final String UNITS_LIST_NOT_AS_FIRST_SCREEN_TAG = "unitsListNotAsFirstScreen";

    public static boolean IS_TABLET_FLAG;

    /**
     * SOURCE retention keeps MoveDef out of the compiled class; it only lets lint check that an
     * annotated int is one of these constants, and since MOVE_LEFT and VALID_MOVE are both -1 the
     * check cannot tell them apart.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MOVE_LEFT, MOVE_RIGHT, VALID_MOVE})
    public @interface MoveDef {
    }

    /**
     * Declared after MoveDef but an ordinary static field of the outer class, not a member of the
     * annotation.
     */
    public static String STUDY_DECK = "studyDeck";

}
