/*
 * Passes course reads, inserts, deletes and the course count straight through to a DAO taken from
 * the app's shared database. The two queries hand back RxJava Maybe values.
 */
package com.garritec.repositories;

import android.app.Application;

import com.garritec.bean.Course;
import com.garritec.dao.CourseDao;
import com.garritec.roomdb.UworldRoomDatabase;

import io.reactivex.Maybe;

import java.util.List;

public class CourseRepository {

    private CourseDao courseDao;

    /**
     * getDatabase needs the Application, so this constructor is the only way to get a usable DAO.
     * The DAO is fetched once here and reused by every method.
     */
    public CourseRepository(Application application) {
        UworldRoomDatabase db = UworldRoomDatabase.getDatabase(application);
        courseDao = db.courseDao();
    }

    public Maybe<List<Course>> getAllCourses() {
        return courseDao.getAllCourses();
    }

    public void insertCourse(Course course) {
        courseDao.insertCourse(course);
    }

    public void deleteCourse(Course course) {
        courseDao.deleteCourse(course);
    }

    public Maybe<Integer> getCourseCount() {
        return courseDao.getCourseCount();
    }
}
