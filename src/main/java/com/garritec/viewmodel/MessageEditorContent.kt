package com.garritec.viewmodel

/**
 * Content of the compose-message editor; also parsed with Gson from the editor's JSON.
 */
data class MessageEditorContent(
    val messageText: String = ""
)
