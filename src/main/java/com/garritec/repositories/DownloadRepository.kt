/*
 * Wraps lecture download database calls in cold flows that run on the IO dispatcher, each emitting
 * one result and turning any exception into a fallback value, so collectors get a count or success
 * flag instead of an error.
 */
package com.garritec.repositories

import com.garritec.bean.Lecture
import com.garritec.dao.DownloadDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadRepository(private val downloadDao: DownloadDao) {

    suspend fun fetchLecturesCountBySubscriptionFromDb(subscriptionId: Int): Flow<Int> = flow {
        try {
            val count = downloadDao.subscriptionLectureCount(subscriptionId)
            emit(count)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(0)
        }
    }.flowOn(Dispatchers.IO)


    suspend fun insertLectureIntoDb(lecture: Lecture): Flow<Boolean> = flow {
        try {
            val result = downloadDao.insert(lecture)
            // An insert result of -1 counts as failure; any other returned row id counts as
            // success.
            emit(result != -1L)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(false)
        }
    }.flowOn(Dispatchers.IO)

    suspend fun deleteLectureFromDb(lectureId: Int): Flow<Boolean> = flow {
        try {
            val result = downloadDao.delete(lectureId)
            // Success means at least one row was removed, so deleting an unknown id emits false.
            emit(result > 0)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(false)
        }
    }.flowOn(Dispatchers.IO)
}
