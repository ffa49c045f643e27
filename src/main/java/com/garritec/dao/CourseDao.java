package com.garritec.dao;

import com.garritec.bean.Course;

import io.reactivex.Maybe;

import java.util.List;

/**
 * One row per user, holding that user's courses response for offline sign-in.
 */
public interface CourseDao {

    Maybe<List<Course>> getAllCourses();

    /**
     * A second insert for the same userId replaces the stored row.
     */
    void insertCourse(Course course);

    void deleteCourse(Course course);

    Maybe<Integer> getCourseCount();
}
