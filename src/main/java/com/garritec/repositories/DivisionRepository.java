/*
 * Fetches the division list and the divisions linked to flashcards from the remote API, through an
 * ApiService set by initializeApiService.
 */
package com.garritec.repositories;

import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.DivisionsList;
import com.garritec.retrofit.ApiService;

import io.reactivex.Observable;

import java.util.List;

public class DivisionRepository {

    private ApiService apiService;

    /**
     * Required before either getter is called; the field stays null until then.
     */
    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<DivisionsList> getDivisionList() {
        return apiService.getDivisions("https://gateway-api.example/");
    }

    public Observable<List<DivisionNamesList>> getLinkedFlashcardDivisions() {
        return apiService.getLinkedFlashcardDivisions("https://gateway-api.example/");
    }
}
