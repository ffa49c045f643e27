package com.garritec.dao;

import com.garritec.bean.Lecture;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Lecture rows of downloaded lectures, keyed by lectureId and subscriptionId.
 */
public interface LectureDao {

    void insert(Lecture lecture);

    void delete(Lecture lecture);

    Maybe<List<Lecture>> getAllDownloadedLectures(int subscriptionId);

    Maybe<List<Lecture>> getAllDownloadedLectures();

    Maybe<Integer> getLectureCount();
}
