/*
 * Holds fixed values shared across the app: preference keys, date patterns, device and error
 * codes, screen tags and asset paths. Nothing here is computed.
 */
package com.garritec.util

object QbankConstantsKotlin {

    const val PREF_WHATS_NEW = "WHATS_NEW"
    /**
     * Ordered, so a position maps to a label, with 0 as "Received".
     */
    val messageCategory = listOf("Received", "Sent", "Archived")
    const val STUDY_PLANNER_TASK_UPDATE_INFO = "studyPlannerTaskUpdateInfo"
    /**
     * hh is the 12-hour clock and needs the a marker for AM/PM; MMM_DD_YYYY_HH_MM__SS uses 24-hour
     * HH instead.
     */
    const val MM_DD_YYYY_HH_MM_SS_A = "MM/dd/yyyy hh:mm:ss a"
    const val STEP2CS_MEDIA_VIDEO_URL = "https://media.example/video/step2cs/"
    const val MMM_DD_YYYY_HH_MM__SS = "MMM dd, yyyy HH:mm:ss"
    const val MM_DD_YYYY = "MM/dd/yyyy"
    const val MMM_DD_YYYY = "MMM dd, yyyy"
    /**
     * The quoted 'T' is a literal separator and SSS adds milliseconds, which YYYY_MM_DD_HH_MM_SS
     * leaves out.
     */
    const val YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss"
    const val HH_MM_A = "hh:mm a"

    const val DEVICE_SUB_TYPE_MOBILE = 1
    const val DEVICE_SUB_TYPE_TABLET = 2
    const val IS_SHOW_DELETE_NOTES = "is_show_delete_notes"
    const val FONT_SIZE_PREF_KEY = "FONT_SIZE_PTS"
    const val COLOR_MODE_PREF_KEY = "colorMode"
    const val HIGHLIGHT_COLOR_PREF_KEY = "defaultHighlightColor"
    const val ADD_TO_FLASHCARD_PREF_KEY = "isAddToFlashcardEnabled"
    const val MULTI_COLOR_PICKER_PREF_KEY = "isMultiColorPickerEnabled"
    const val ADD_TO_NOTEBOOK_PREF_KEY = "isAddToNotebookEnabled"
    const val SHOW_DEFINITION_PREF_KEY = "isShowVocabularyHintEnabled"
    const val ENABLE_EXISTING_FLASHCARD_PREF_KEY = "enableAddToExistingCard"
    const val DUMMY_ID_CREATE_NEW_NOTEBOOK_1 = "create_new_notebook_dummy_Id_1"
    const val DUMMY_ID_CREATE_NEW_NOTEBOOK_2 = "create_new_notebook_dummy_Id_2"


    /**
     * Distinct values 1 and 2 let callers tell the two rejected-move cases apart.
     */
    const val INVALID_NOTEBOOK_MOVE_MOVE_INSIDE_NOTE = 1
    const val INVALID_NOTEBOOK_MOVE_EXCEED_MAX_LEVEL = 2
    const val PREF_FONT_SIZE = "PREF_FONT_SIZE"

    const val COLOR_CODE_VALUES = "COLOR_CODE_VALUES"
    const val ADD_TO_FLASHCARD = "Add To Flashcard"

    const val TEXT_EVIDENCE_POPUP = "textEvidencePopup"
    const val LAST_VISIT_NOTEBOOK_ID_PREFERENCE_KEY = "last_visit_notebook_id_preference_key"
    const val IS_FROM_TEST_WINDOW = "IS_FROM_TEST_WINDOW"
    const val GRAMMAR_POPUP = "grammarPopup"
    const val TEST_INTERFACE = "testInterface"
    const val CREATE_TEST_FOR_DIVISION = "createTestForDivision"

    /**
     * Error codes 1, 4 and 5 are distinct, so each kind can be compared by value.
     */
    const val CUSTOM_ERROR_CODE = 5
    const val TECHNICAL_ERROR_CODE = 4


    const val NO_NETWORK_ERROR_CODE = 1
    /**
     * Relative paths resolve against the loading page's base URL; the query string selects the
     * MathJax configuration.
     */
    const val MATHJAX_EXTENSION_URL = "MathJax/extensions/mml3jax.js"
    const val MATHJAX_URL = "MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML"
    /**
     * All four tags start with "Create Test", so a prefix check against CREATETEST_TAG matches
     * each of them.
     */
    const val CREATE_TEST_SYSTEMS_TAG = "Create Test - Systems"
    const val CREATE_TEST_SUBJECTS_TAG = "Create Test - Subjects"
    const val GENERATE_TEST_TAG = "Create Test - Generate Test"
    const val CREATETEST_TAG = "Create Test"

}
