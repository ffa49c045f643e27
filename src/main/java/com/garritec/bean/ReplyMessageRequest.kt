/*
 * Bundles the fields of a reply to a message thread; every field is required and non-null.
 */
package com.garritec.bean

data class ReplyMessageRequest(
        val createdBy: Int,
        val isRead: Boolean,
        val isReply: Boolean,
        val message: String,
        val messageCenterId: String,
        val replyId: String,
        val senderName: String,
        val subject: String,
        val threadId: String
)
