package com.garritec.viewmodel

/**
 * Callback invoked on failed response for business api call "moveTasks"
 * @param receiver [StudyPlannerViewModel] Used as receiver to access setException member function
 */
class MoveTasksFailureAlt(private val receiver: StudyPlannerViewModel) : Function1<Throwable, Unit> by receiver::setException
