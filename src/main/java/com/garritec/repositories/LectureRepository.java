/*
 * Combines local lecture records with a server call that saves lecture progress; the local records
 * are read and deleted through a DAO from the app's database. The constructor opens the database
 * and takes its lecture DAO, so the local methods work right away, while saveLecture needs
 * initializeApiService to have been called first. saveLecture flattens one lecture's file progress
 * into a JSON body with a fileList array and optional syllabus and finished fields.
 */
package com.garritec.repositories;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.Lecture;
import com.garritec.bean.LectureFileDetails;
import com.garritec.dao.LectureDao;
import com.garritec.retrofit.ApiService;
import com.garritec.roomdb.UworldRoomDatabase;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;

public class LectureRepository {

    private ApiService apiService;
    /**
     * Obtained once in the constructor; all local reads and deletes go through it.
     */
    private LectureDao mLectureDao;

    public LectureRepository(Application application) {
        UworldRoomDatabase db = UworldRoomDatabase.getDatabase(application);
        mLectureDao = db.lectureDao();
    }

    /**
     * Filtered by subscription, unlike the no-argument overload below.
     */
    public Maybe<List<Lecture>> getAllDownloadedLectures(int subscriptionId) {
        return mLectureDao.getAllDownloadedLectures(subscriptionId);
    }

    public void deleteLecture(Lecture LecturePlus) {
        mLectureDao.delete(LecturePlus);
    }

    public Maybe<Integer> getLectureCount() {
        return mLectureDao.getLectureCount();
    }

    public Maybe<List<Lecture>> getAllDownloadedLectures() {
        return mLectureDao.getAllDownloadedLectures();
    }

    public void initializeApiService(ApiService api) {
        this.apiService = api;
    }

    /**
     * The body carries the separate lectureId argument, not an id read from the lecture object.
     */
    public Completable saveLecture(Lecture lecture, int lectureId, Integer syllabusId, Boolean isFinished) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lectureId", lectureId);
        jsonObject.addProperty("totalTimeSpentInSeconds", lecture.getTotalTimeSpentInSeconds());
        List<LectureFileDetails> lectureFileDetailsList;
        JsonArray fileList = new JsonArray();
        // File details come from the first non-null source, in this order: the values of the
        // details map, the files of the first title entry, then the plain file list. The title
        // path needs at least one entry, since get(0) throws on an empty list.
        if (lecture.getLectureFileDetailsMap() != null) {
            lectureFileDetailsList = new ArrayList<>(lecture.getLectureFileDetailsMap().values());

        } else if (lecture.getLectureFileTitleList() != null) {
            lectureFileDetailsList = lecture.getLectureFileTitleList().get(0).getLectureFileList();
        } else {
            lectureFileDetailsList = lecture.getLectureFileList();
        }
        // If every source is null, fileList is still sent, as an empty array.
        if (lectureFileDetailsList != null) {
            for (LectureFileDetails lectureFileDetail : lectureFileDetailsList) {
                JsonObject jsonFileObject = new JsonObject();
                jsonFileObject.addProperty("id", lectureFileDetail.getId());
                // Position is rounded to two decimals: 12.3456 becomes 1234.56, rounds to 1235,
                // then becomes 12.35.
                jsonFileObject.addProperty("position", Math.round(lectureFileDetail.getCurrentPosition() * 100.0) / 100.0);
                jsonFileObject.addProperty("highlights", lectureFileDetail.getHighlights());
                jsonFileObject.addProperty("typeId", lectureFileDetail.getTypeId());
                // The annotations belong to the lecture, so the same array is attached to every
                // file entry.
                if (lecture.getAnnotations() != null) {
                    jsonFileObject.add("annotations", new Gson().toJsonTree(lecture.getAnnotations()).getAsJsonArray());
                }
                fileList.add(jsonFileObject);
            }
        }
        jsonObject.add("fileList", fileList);
        // A null syllabusId or isFinished leaves that key out of the body.
        if (syllabusId != null) jsonObject.addProperty("syllabusId", syllabusId);
        if (isFinished != null) jsonObject.addProperty("isFinished", isFinished);
        return apiService.saveLecture("https://api.example/", jsonObject);
    }
}
