/*
 * Handles the sign-in calls: fetching the client IP, requesting an authenticated UserInfo and
 * listing the courses for a product. Each call goes through the ApiService set by
 * initializeApiService, which must run first.
 */
package com.garritec.repositories;

import com.google.gson.JsonObject;
import com.garritec.bean.Subscription;
import com.garritec.bean.UserInfo;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class LoginRepository {
    private ApiService apiService;

    public Single<String> getIPAddress() {
        return apiService.getIpAddress();
    }

    /**
     * Builds the launch request from the user's credentials. The password is sent as the MD5 hash
     * from CommonUtils, which is why the hashing exceptions are declared here. The IP address and
     * the request source come from QbankConstants, not from getIPAddress.
     */
    public Single<UserInfo> getAuthentication(UserInfo userInfo, int topLevelProductId, String captchaToken) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", "launch");
        jsonObject.addProperty("captchaToken", captchaToken);
        jsonObject.addProperty("username", userInfo.getUsername());
        jsonObject.addProperty("password", CommonUtils.generateMD5Hash(userInfo.getPassword()));
        jsonObject.addProperty("topLevelProductId", topLevelProductId);
        jsonObject.addProperty("ipAddress", QbankConstants.IP_ADDRESS);
        jsonObject.addProperty("versionInfo", userInfo.getVersionInfo());
        jsonObject.addProperty("requestSource", QbankConstants.REQUEST_SOURCE_ID);
        return apiService.getToken("https://api.example/", jsonObject);
    }

    /**
     * Only the product id is sent, and the subscriptions come back as one list per emission.
     */
    public Observable<List<Subscription>> getCourses(int topLevelProductId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topLevelProductId", topLevelProductId);
        return apiService.getCourses("https://api.example/", jsonObject);
    }

    public void initializeApiService(ApiService api) {
        this.apiService = api;
    }
}
