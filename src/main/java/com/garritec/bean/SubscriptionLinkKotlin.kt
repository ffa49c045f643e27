/*
 * Holds one subscription's link to another question bank: ids, the bank name, flashcard and
 * notebook link flags with their dates, and date strings. Nothing here serializes it.
 */
package com.garritec.bean

data class SubscriptionLinkKotlin(
    val expirationDate: String? = null,
    val linkedQbankName: String? = null,
    val subscriptionId: Int = 0,
    var linkedSubscriptionId: Int = 0,
    val linkedQbankId: Int = 0,
    var flashcards: Boolean = false,
    var notebook: Boolean = false,
    val flashcardsLinkedDate: String? = null,
    val notebookLinkedDate: String? = null,
    val dateCreated: String? = null,
    val dateUpdated: String? = null
) {

    /**
     * Flashcards use a function and notebook a property; both only return their stored flag.
     */
    fun isFlashcardsLinked(): Boolean {
        return flashcards
    }

    val isNotebookLinked: Boolean get() {
        return notebook
    }
}
