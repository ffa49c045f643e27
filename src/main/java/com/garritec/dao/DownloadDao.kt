package com.garritec.dao

import com.garritec.bean.Lecture

/**
 * Downloaded lectures in the Lecture table. The calls block, so callers run them off the main
 * thread (the repositories use Dispatchers.IO).
 */
interface DownloadDao {

    fun subscriptionLectureCount(subscriptionId: Int): Int

    /**
     * Stores the lecture, replacing a row with the same lectureId and subscriptionId.
     *
     * @return the row id, or -1 when nothing was stored
     */
    fun insert(lecture: Lecture): Long

    /**
     * @return the number of rows deleted
     */
    fun delete(lectureId: Int): Int

    fun getDownloadedLectureIds(subscriptionId: Int): List<Int>
}
