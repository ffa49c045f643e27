/*
 * Requests exhibit media for the given ids through the ApiService set by initializeApiService.
 */
package com.garritec.repositories;

import com.garritec.bean.MediaKotlin;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankEnums;

import io.reactivex.Observable;

import java.util.List;

public class MediaRepository {
    private ApiService apiService;

    public Observable<List<MediaKotlin>> getExhibits(String idList, QbankEnums.MediaExhibitsResourceTypeId mediaSourceTypeId) {
        // The TEST type is sent as an empty string and every other type as its numeric id; for
        // example, id 3 becomes "3".
        return apiService.getExhibits("https://api.example/", idList, mediaSourceTypeId.getId() == QbankEnums.MediaExhibitsResourceTypeId.TEST.getId() ? "" : String.valueOf(mediaSourceTypeId.getId()));
    }

    public void initializeApiService(ApiService api) {
        this.apiService = api;
    }
}
