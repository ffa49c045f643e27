/*
 * Holds the state of a compose-message screen and sends new messages or replies through
 * MessageCenterRepository, reporting outcomes through single-shot events or setException. Each
 * send builds a request, launches in viewModelScope, passes the repository flow through foldResult
 * with a success lambda and a failure lambda, and collects it. initializeApi must run before any
 * send or subject lookup because messageRepository is lateinit. Subject lists are cached per
 * department id, so repeat lookups post the stored list without calling the repository.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.ComposeMessageRequest
import com.garritec.bean.Department
import com.garritec.bean.MessageAttribute
import com.garritec.bean.Messages
import com.garritec.bean.ReplyMessageRequest
import com.garritec.bean.Student
import com.garritec.bean.SubjectAttribute
import com.garritec.bean.UserInfo
import com.garritec.extensions.foldResult
import com.garritec.repositories.MessageCenterRepository
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ComposeMessageViewModel:BaseViewModelKotlin() {
    var selectedDepartment:Department?=null
    var selectedSubject:SubjectAttribute?=null
    var userInfo:UserInfo?= null
    var isReply = false
    var messageToReply:Messages?=null

    var messageCenterId:String?=null
    var departments:List<Department>?=null
    var isMessageDirty = false

    /**
     * Must be called before composeNewMessage, composeReplyMessage or getSubjectsByDepartmentId,
     * otherwise reading the lateinit messageRepository throws
     * UninitializedPropertyAccessException.
     */
    fun initializeApi(retrofitService: RetrofitService) {
        messageRepository = MessageCenterRepository(
            retrofitService
        )
    }
    lateinit var messageRepository: MessageCenterRepository

    var editorContent = MessageEditorContent("")
    val fetchSubjectsEvent = SingleLiveEvent<List<SubjectAttribute>>()
    val sendMessageSuccessEvent = SingleLiveEvent<Messages>()

    /**
     * Keyed by department id and written only when a fetch returns non-null subjects; it is never
     * cleared, so entries last as long as this view model.
     */
    private val departmentSubjectsMap =
        mutableMapOf<String, List<SubjectAttribute>>()

    @Suppress("LongParameterList")
    fun composeNewMessage(
        messageCenterId:String?,
        departmentId:String,
        qBankId:Int,
        createdBy:Int,
        senderName:String,
        title:String,
        messageContent:String,
        subjectAttribute:SubjectAttribute? = null,
        lectureTitle:String? = null,
        questionId:String? = null
    ) {
        // With a null message center id the call does nothing at all: no request, no success event
        // and no exception.
        if (messageCenterId == null) return
        viewModelScope.launch {
            // A null subjectAttribute turns into an empty Student, so lectureTitle and questionId
            // are dropped in that case.
            val composeMessageRequest = ComposeMessageRequest (
                createdBy = createdBy,
                departmentId = departmentId,
                isReply = false,
                message = messageContent,
                messageCenterId = messageCenterId,
                qbankId = qBankId,
                senderName = senderName,
                student = subjectAttribute.toStudentAttribute(
                    lectureTitle,
                    questionId
                ),
                subject = title
            )
            // On success the returned message's department id is replaced with
            // selectedDepartment's id as it stands when the response arrives, not with the
            // departmentId argument; if no department is selected it becomes an empty string.
            messageRepository.composeNewMessage(composeMessageRequest)
                    .foldResult({
                            // Give the sent message's department the id of the selected department
                            it.department = it.department?.copy(
                                    id = selectedDepartment?.id ?: ""
                            )
                        sendMessageSuccessEvent.postValue(it)
                    },{
                        setException(it)
                    })
                    .collect()
        }
    }
    fun composeReplyMessage(messageCenterId:String?,
                            createdBy:Int,
                            senderName:String,
                            title:String,
                            messageContent:String,
                            replyId:String,
                            threadId:String
    ){
        // Same silent early return on a null message center id as for new messages.
        if (messageCenterId == null) return
        viewModelScope.launch {
            // Replies are always flagged as read and as replies, and unlike new messages their
            // department is not rewritten before posting.
            val replyMessageRequest = ReplyMessageRequest(
                createdBy = createdBy,
                isRead = true,
                isReply = true,
                message = messageContent,
                messageCenterId = messageCenterId,
                replyId = replyId,
                senderName = senderName,
                subject = title,
                threadId = threadId
            )
            messageRepository.composeReplyMessage(replyMessageRequest)
                .foldResult({
                    sendMessageSuccessEvent.postValue(it)
                },{
                    setException(it)
                })
                .collect()
        }
    }

    fun getSubjectsByDepartmentId(departmentId: String) {
        // Example: the first call for "d1" misses the cache, fetches, stores and posts the list; a
        // second call for "d1" posts the stored list at once.
        val subjectAttributes = departmentSubjectsMap[departmentId]
        if (subjectAttributes != null) {
            fetchSubjectsEvent.postValue(subjectAttributes)
        } else {
            // Two calls for the same uncached id before a response both start fetches, because the
            // map is written only when a response arrives.
            viewModelScope.launch {
                messageRepository.getCompositeMessageAttributes(departmentId)
                    .foldResult({
                        val subjects = it.subjects
                        // When the response has null subjects nothing is cached and no event is
                        // posted, so observers get no signal.
                        if (subjects != null) {
                            departmentSubjectsMap[departmentId] =
                                subjects
                            fetchSubjectsEvent.postValue(subjects)
                        }
                    },{
                        setException(it)
                    })
                    .collect()
            }
        }
    }
}

/* Converts a subject attribute to student attribute and packs it into a student class object. */
fun SubjectAttribute?.toStudentAttribute(lectureTitle : String?, questionId : String? ): Student {
    // Only attributeId, attributeTypeId and attributeName are copied, into a one-element list.
    if (this != null) {
        val messageAttribute =
            MessageAttribute(this.attributeId, this.attributeTypeId, this.attributeName)
        return Student(mutableListOf(messageAttribute), lectureTitle , questionId)
    } else
        return Student()
}
