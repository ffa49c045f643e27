package com.garritec.bean

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; missing ids
 * read as 0, missing text or messages as null, and isArchived as false.
 */
data class MessageThread(

    val id:String?=null,
    val messageCenterId:String?=null,
    val dateCreated:String?=null,
    val dateUpdated:String?=null,
    val isArchived: Boolean = false,
    val createdBy:Int=0,
    val questionId:Int=0,
    val qbankId:Int=0,
    val assignedTo:String?=null,
    val student: Student?=null,
    val author:String?=null,
    val departmentId:String?=null,
    val messages:List<Messages>?=null


)
