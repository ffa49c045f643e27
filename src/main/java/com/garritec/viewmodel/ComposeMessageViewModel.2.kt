package com.garritec.viewmodel

import com.garritec.bean.MessageAttribute
import com.garritec.bean.Student
import com.garritec.bean.SubjectAttribute

/* Converts a subject attribute to student attribute and packs it into a student class object. */
fun SubjectAttribute?.toStudentAttribute(lectureTitle : String?, questionId : String? ): Student {
    if (this != null) {
        val messageAttribute =
            MessageAttribute(this.attributeId, this.attributeTypeId, this.attributeName)
        // Wraps the one attribute in a single-element list; a null receiver yields an empty
        // Student instead of throwing.
        return Student(listOf(messageAttribute), lectureTitle , questionId)
    } else
        return Student()
}
