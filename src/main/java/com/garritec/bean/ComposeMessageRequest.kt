/*
 * Carries one composed message with its sender, student, subject, body, ids and reply flag.
 */
package com.garritec.bean

data class ComposeMessageRequest(
    val createdBy: Int,
    val departmentId: String,
    val isReply: Boolean,
    val message: String,
    val messageCenterId: String,
    val qbankId: Int,
    val senderName: String,
    val student: Student,
    val subject: String
)
