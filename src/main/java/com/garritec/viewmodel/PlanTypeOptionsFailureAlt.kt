package com.garritec.viewmodel

/**
 * Callback invoked on failed response for business api call "getPlanTypeOptions"
 * @param receiver [StudyPlannerViewModel] Used as receiver to access setException member function
 */
class PlanTypeOptionsFailureAlt(private val receiver: StudyPlannerViewModel) : Function1<Throwable, Unit> by receiver::setException
