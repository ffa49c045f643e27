package com.garritec.viewmodel

/**
 * Callback invoked on failed response for business api call "getDefaultPlanAndTasks"
 * @param receiver [StudyPlannerViewModel] Used as receiver to access setException member function
 */
class DefaultPlanAndTasksFailureAlt(private val receiver: StudyPlannerViewModel) : Function1<Throwable, Unit> by receiver::setException
