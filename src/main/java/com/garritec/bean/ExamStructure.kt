/*
 * Mutable holder for exam settings; every field has a default, so it can be built with no
 * arguments.
 */
package com.garritec.bean

data class ExamStructure(
    var testName: String? = null,
    var maxQuestions:Int = 0,
    var formatType: String? = null,
    var sequenceId : Int = 0,
    var timeInSeconds: Double = 0.0
)
