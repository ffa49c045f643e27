/*
 * Builds request bodies for subscription, message-center, content and what's-new calls and passes
 * each call to the injected ApiService, returning its RxJava Observable, Single or Completable
 * without subscribing to it. Some methods pass their ids straight through, while others first
 * assemble a Gson JsonObject. Every call sends the same gateway base URL as its first argument.
 * The service is kept in one field set by initializeApiService, and that call must come before any
 * request method.
 */
package com.garritec.repositories;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.NewsAndPromotions;
import com.garritec.bean.SubjectReviewQuestionsAndExpKotlin;
import com.garritec.bean.Subscription;
import com.garritec.bean.TopicBeanKotlin;
import com.garritec.bean.UserInfo;
import com.garritec.bean.WhatsNewItem;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnumsKotlin;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class SubscriptionRepository {

    /**
     * Stays null until initializeApiService assigns it, so each request method depends on that
     * call having happened first.
     */
    private ApiService apiService;

    /**
     * The body carries the given subscription id, a refresh-login flag fixed to false, the shared
     * IP address constant and the user's version info. userInfo must be non-null because
     * getVersionInfo is called on it before the try block.
     */
    public Observable<Subscription> getValidSubscription(UserInfo userInfo, int SubscriptionId) {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("subscriptionId", SubscriptionId);
        gsonObject.addProperty("isRefreshLogin", false);
        gsonObject.addProperty("ipAddress", QbankConstants.IP_ADDRESS);
        gsonObject.addProperty("versionInfo", userInfo.getVersionInfo());
        try {
            return apiService.getValidSubscription("https://gateway-api.example/", gsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Single<JsonObject> getMessageCenterInfo(String messageCenterId, int userId, int qbankId) {
        JsonObject gsonObject = new JsonObject();
        // A null id is sent as an empty string, so the messageCenterId property is present in
        // every body.
        gsonObject.addProperty("messageCenterId", messageCenterId == null ? "" : messageCenterId);
        gsonObject.addProperty("userId", userId);
        // The qbank id is only sent when no message center id is known
        if (CommonUtils.isNullOrEmpty(messageCenterId)) {
            gsonObject.addProperty("qbankId", qbankId);
        }
        return apiService.getMessageCenterInfo("https://gateway-api.example/", gsonObject);
    }

    /**
     * additionalInfoType is fixed at 1. The id is nested inside a featureIds object, and its key
     * depends on the feature type. For example, the message-center type produces featureIds
     * {messageCenterId: id}, and the medical-library type produces {articlesLibraryId: id}. Any
     * other type sends an empty featureIds object.
     */
    public Completable saveSubscriptionAdditionalInfo(String id, int featureIdType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("additionalInfoType", 1);
        jsonObject.addProperty("featureIdType", featureIdType);

        JsonObject jsonObjectsInner = new JsonObject();
        if (featureIdType == QbankEnumsKotlin.FeatureIdType.MESSAGE_CENTER.getFeatureId()) {
            jsonObjectsInner.addProperty("messageCenterId", id);
        } else if (featureIdType == QbankEnumsKotlin.FeatureIdType.MEDICAL_LIBRARY.getFeatureId()) {
            jsonObjectsInner.addProperty("articlesLibraryId", id);
        }
        jsonObject.add("featureIds", jsonObjectsInner);
        return apiService.saveSubscriptionAdditionalInfo("https://gateway-api.example/", jsonObject);
    }

    /**
     * The device type is always the Android id from the enum, so only productId varies between
     * calls.
     */
    public Observable<NewsAndPromotions> getNewsAndPromotion(int productId) {
        return apiService.getNewsAndPromotions("https://gateway-api.example/",
                QbankEnums.DeviceType.ANDROID.getDeviceTypeId(), productId);
    }

    public Observable<Subscription> activateSubscription(int subscriptionId) {
        return apiService.activateSubscription("https://gateway-api.example/", subscriptionId);
    }

    public Observable<Subscription> getExpirationDate(int subscriptionId) {
        return apiService.getExpirationDate("https://gateway-api.example/", subscriptionId);
    }

    public Completable sendVerificationEmail() {
        return apiService.sendVerificationEmail("https://gateway-api.example/");
    }

    public Observable<TopicBeanKotlin> getStep2CSCase(int topicId) {
        return apiService.getStep2CSCase("https://gateway-api.example/", topicId);
    }

    public Observable<List<TopicBeanKotlin>> getStep2CSCases() {
        return apiService.getStep2CSCases("https://gateway-api.example/");
    }

    public Observable<List<TopicBeanKotlin>> getSubjectReviewCourseInfo(int qBankId) {
        return apiService.getSubjectReviewCourseInfo("https://gateway-api.example/", qBankId);
    }

    public Observable<SubjectReviewQuestionsAndExpKotlin> getSubjectReviewQuestion(int questionId) {
        return apiService.getSubjectReviewQuestion("https://gateway-api.example/", questionId);
    }

    /**
     * The version segment passed to the service comes from getQBankResourcesVersion.
     */
    public Single<JsonObject> getQBankResources(int qBankId) {
        return apiService.getQBankResources("https://gateway-api.example/", getQBankResourcesVersion(qBankId));
    }

    /**
     * Returns "v2" when the id matches either the CMT level 2 or the CFA level 2 qbank, and
     * returns an empty string for every other id.
     */
    private String getQBankResourcesVersion(int qBankId) {
        String version = "";
        if(qBankId == QbankEnums.QBANK_ID.CMT_LEVEL_2.getQbankId() || qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_2.getQbankId()){
            version = "v2";
        }
        return version;
    }

    public Single<JsonObject> getArticlesLibraryInfo() {
        JsonObject oJsonObject = new JsonObject();
        // The articlesLibraryId property is present but empty.
        oJsonObject.addProperty("articlesLibraryId", "");
        return apiService.getArticlesLibraryInfo("https://gateway-api.example/", oJsonObject);
    }


    /**
     * domainId is fixed at 2, status at 1 and deviceTypeIds at the single value 4.
     * deviceSubTypeIds holds only the given subtype. verticalIds, qbankIds and roleIds are present
     * in every body as arrays. verticalIds and qbankIds get one element only when their argument
     * is non-null, and roleIds stays empty.
     */
    public Observable<List<WhatsNewItem>> getWhatsNew(Integer verticalId, Integer qbankId, int deviceSubTypeId, List<Integer> featureIdList) {
        JsonObject oJsonObject = new JsonObject();
        oJsonObject.addProperty("domainId", 2);

        oJsonObject.add("verticalIds", new JsonArray());
        if (verticalId != null) {
            // getAsJsonArray returns the array just added above, so the id goes into the body that
            // is sent.
            oJsonObject.getAsJsonArray("verticalIds").add(verticalId);
        }

        oJsonObject.add("qbankIds", new JsonArray());
        if (qbankId != null) {
            oJsonObject.getAsJsonArray("qbankIds").add(qbankId);
        }

        oJsonObject.add("roleIds", new JsonArray());

        oJsonObject.add("deviceTypeIds", new JsonArray());
        oJsonObject.getAsJsonArray("deviceTypeIds").add(4);

        oJsonObject.add("deviceSubTypeIds", new JsonArray());
        oJsonObject.getAsJsonArray("deviceSubTypeIds").add(deviceSubTypeId);

        oJsonObject.addProperty("status", 1);

        // A null list leaves featureIds out of the body entirely, while an empty list sends an
        // empty array.
        if (featureIdList != null) {
            JsonArray featureIds = new JsonArray();
            for (Integer featureId : featureIdList) {
                featureIds.add(featureId);
            }
            //oJsonObject.add takes JsonArray as an arg
            oJsonObject.add("featureIds", featureIds);
        }
        return apiService.getWhatsNew("https://gateway-api.example/", oJsonObject);
    }

    /**
     * Replaces any earlier service, and later request methods use the new one.
     */
    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

}
