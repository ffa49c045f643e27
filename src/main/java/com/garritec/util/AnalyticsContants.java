/*
 * Holds string constants used as analytics labels: screen and feature names, keys for user and
 * content identifiers, event names, and event parameter keys alongside notebook action values.
 * Nothing here runs logic. Every constant is a compile-time literal except NOTEBOOK_LAUNCHED_FROM,
 * which is a mutable static that starts as null and is shared across the whole process. The nested
 * interfaces group related names, and because interface fields are implicitly public static final,
 * callers read them as AnalyticsContants.EventNames.API_CALL and so on.
 */
package com.garritec.util;

public class AnalyticsContants {

    /**
     * A field name can be renamed within the codebase without effect, but editing a literal
     * changes the string that every caller passes on.
     */
    public static final String REGISTRATION_PAGE = "registration_page";
    public static final String USER_ID = "userID";
    public static final String QBANK_ID = "qBankID";
    public static final String SUBSCRIPTION_ID = "subscription_id";
    public static final String SECTION_INFO = "section_info";
    public static final String MY_NOTEBOOK = "notebook";
    public static final String IN_APP_REGISTRATION = "in_app_registration";
    public static final String IN_APP_REGISTRATION_SUCCESS = "in_app_registration_success";
    /**
     * Unlike its neighbours, this field is neither final nor a literal. It starts as null, any
     * code can overwrite it, and the last write is what every reader in the process sees, so
     * readers must handle null.
     */
    public static String NOTEBOOK_LAUNCHED_FROM=null;
    public static final String QUESTION_ID = "question_id";

    /**
     * USER_ACTION carries "app_activity", so this field's name and its string do not match.
     */
    public interface EventNames {
        String API_CALL = "api_call";
        String API_FAIL = "api_fail";
        String API_SUCCESS = "api_success";
        String USER_ACTION = "app_activity";
    }

    /**
     * Two kinds of value sit together here. P_-prefixed entries have camelCase values, while the
     * ACTION_ entries and WEBVIEW_LOADING_FINISH all carry snake_case values that begin with
     * "nb_".
     */
    public interface EventParams {

        String P_ERROR = "error";
        String P_ACTION = "action";
        String P_DATE_TIME = "currentDateTime";
        String P_EVENT_NAME = "eventName";
        String P_APP_VERSION = "appVersion";
        String WEBVIEW_LOADING_FINISH = "nb_load_on_webview";
        String ACTION_FETCH_NOTES_LIST = "nb_fetch_notes_list_api";
        String ACTION_GET_NOTE_DETAILS = "nb_get_note_details_api";
        String ACTION_UPDATE = "nb_update_api";
        String ACTION_FETCH_SUB_LINKS = "nb_fetch_sub_links_api";
        String ACTION_CREATE = "nb_create_api";
        String ACTION_MOVE = "nb_move_api";
        String ACTION_SAVE_SUB_LINKS = "nb_save_sub_links_api";
        String ACTION_SEARCH = "nb_search_api";
        String ACTION_APP_BACKGROUND = "nb_app_enter_background";
        String ACTION_APP_FOREGROUND = "nb_app_enter_foreground";
        /**
         * Changed and selected entries each come in id, parent id, title and length variants, and
         * move-to entries in id, title and parent id. Each parent variant appends "Parent" to the
         * id value, e.g. "changedNoteIdParent".
         */
        String P_CHANGED_NOTE_ID = "changedNoteId";
        String P_CHANGED_PARENT_NOTE_ID = "changedNoteIdParent";
        String P_CHANGED_NOTE_TITLE = "changedNoteTitle";
        String P_SELECTED_NOTE_ID = "selectedNoteId";
        String P_SELECTED_PARENT_NOTE_ID = "selectedNoteIdParent";
        String P_SELECTED_NOTE_TITLE = "selectedNoteTitle";
        String P_DATA_SIZE = "dataSize";
        String P_MOVE_TO_NOTE_ID = "moveToNoteId";
        String P_MOVE_TO_NOTE_TITLE = "moveToNoteTitle";
        /**
         * This is a separate key from P_DATE_TIME, whose value is "currentDateTime" without the
         * "MilliSeconds" suffix.
         */
        String P_DATE_TIME_IN_MILLIS = "currentDateTimeMilliSeconds";
        String P_MOVE_TO_PARENT_NOTE_ID = "moveToNoteIdParent";
        String P_SELECTED_NOTE_LENGTH = "selectedNoteLength";
        String P_CHANGED_NOTE_LENGTH = "changedNoteLength";
        String P_DEVICE_INFO = "deviceInfo";
    }

    /**
     * These are feature and screen labels. QBANK is the only upper-case value here; every other
     * value through SECTION is lower snake_case.
     */
    public static final String QBANK="QBANK";
    public static final String SCREEN_TYPE = "screen_type";
    public static final String STATISTICS = "statistics";
    public static final String VOCAB = "vocab";
    public static final String SHUFFLE_CARDS = "shuffle_cards";
    public static final String HINT = "hint";
    public static final String VOCAB_WORD = "vocab_word";
    public static final String LABS = "labs";
    public static final String GOTO_QUESTION = "goto_question";
    public static final String MARK = "mark";
    public static final String HIGHLIGHT = "highlight";
    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String FEEDBACK = "feedback";
    public static final String MARK_WITH_COLOR = "mark_with_color";
    public static final String ADD_TO_EXISTING_FLASHCARD = "add_to_existing_flashcard";
    public static final String SAVE_OR_UPDATE_CARD = "save_or_update_card";
    public static final String ADD_TO_FLASHCARD = "add_to_flashcard";
    public static final String ADD_TO_NOTEBOOK = "add_to_notebook";
    public static final String FLASHCARD = "flashcard";
    public static final String AGAIN_STUDY = "again_study";
    public static final String HARD_STUDY = "hard_study";
    public static final String GOOD_STUDY = "good_study";
    public static final String EASY_STUDY = "easy_study";
    public static final String CALCULATOR = "calculator";
    public static final String NAVIGATOR = "navigator";
    public static final String SHOW_ANSWER = "show_answer";
    public static final String FLASHCARD_FILTER = "flashcard_filter";
    public static final String LAUNCH_TEST = "launch_test";
    public static final String BURY_CARD = "bury_card";
    public static final String SUSPEND_CARD = "suspend_card";
    public static final String UNSUSPEND_CARD = "unsuspend_card";
    public static final String DELETE_CARD = "delete_card";
    public static final String REFERENCE_SHEET = "reference_sheet";
    public static final String STUDY_NOW = "study_now";
    public static final String EMPTY_DECK = "empty_deck";
    public static final String CUSTOM_STUDY = "custom_study";
    public static final String UPDATE_DECK = "update_deck";
    public static final String DECK_SETTINGS = "deck_settings";
    public static final String CREATE_DECK = "create_deck";
    public static final String DELETE_DECK = "delete_deck";
    public static final String DECK_MERGE = "deck_merge";
    public static final String UNDO_DECK_DELETE = "undo_deck_delete";
    public static final String UNDO_DECK_MERGE = "undo_deck_merge";
    public static final String REBUILD_DECK = "rebuild_deck";
    public static final String PARENT_SCREEN = "parent_screen";
    public static final String STUDY_STATISTICS = "study_statistics";
    public static final String SHOW_FLASHCARDS = "show_flashcards";
    public static final String SEARCH_FLASHCARDS = "search_flashcards";
    /**
     * The name and the value differ: the string is "search_flashcards_study_decks", not
     * "search_decks".
     */
    public static final String SEARCH_DECKS = "search_flashcards_study_decks";
    public static final String CLEAR_FILTER = "clear_filter";
    /**
     * These are colour-mode labels. Each value ends in "_color_mode", as does
     * PROMETRIC_DEFAULT_COLOR_SCHEME further down.
     */
    public static final String GRAY_COLOR_MODE="gray_color_mode";
    public static final String PROMETRIC_BLACK_AND_WHITE="prometric_black_and_white_color_mode";
    public static final String DAY_COLOR_MODE="day_color_mode";
    public static final String NIGHT_COLOR_MODE="night_color_mode";
    public static final String SEPIA_COLOR_MODE="sepia_color_mode";

    public static final String EMAIL_VERIFICATION="email_verification";
    public static final String RESEND_EMAIL_VERIFICATION="resend_email_verification";

    /**
     * In this block each action has an UNDO_ partner whose value is the action's value prefixed
     * with "undo_", e.g. "bulk_move_to" and "undo_bulk_move_to".
     */
    public static final String BULK_MOVE = "bulk_move_to";
    public static final String UNDO_BULK_MOVE = "undo_bulk_move_to";
    public static final String DECK_MOVE = "deck_move";
    public static final String UNDO_DECK_MOVE = "undo_deck_move";
    public static final String BULK_DELETE = "bulk_delete";
    public static final String UNDO_BULK_DELETE = "undo_bulk_delete";
    public static final String BULK_RESTORE = "bulk_restore";
    public static final String UNDO_BULK_RESTORE = "undo_bulk_restore";
    public static final String SORT_STUDY_DECKS = "sort_study_decks";
    public static final String RESCHEDULE_CARD = "reschedule_card";
    public static final String RESTORE_CARD = "restore_card";
    public static final String QUICK_TEST = "quick_test";
    public static final String OPEN_PROFILE_SECTION = "open_profile_section";
    public static final String CREATE_TEST = "create_test";
    public static final String PROMETRIC_DEFAULT_COLOR_SCHEME="prometric_defualt_color_mode" ;
    public static final String SECTION = "section";
}
