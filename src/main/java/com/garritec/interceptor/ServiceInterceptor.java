/*
 * OkHttp interceptor that adds an access token, a subscription key and a config header to every
 * call except the token endpoints, and on a 401 refreshes the session once before replaying the
 * request. On a 401 it blocks the calling thread to get a reCAPTCHA token and to run the refresh
 * call synchronously. It then stores the new user info in the application and, if a subscription
 * exists, fetches a valid one again. The application object holds the session state that the
 * headers are rebuilt from.
 */
package com.garritec.interceptor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.garritec.bean.Subscription;
import com.garritec.bean.UserInfo;
import com.garritec.config.QbankApplication;
import com.garritec.extensions.ContextExtensionsKt;
import com.garritec.retrofit.APIClient;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.util.RecaptchaManager;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceInterceptor implements Interceptor {

    /**
     * Shared session holder: read for tokens, the subscription key and the reCAPTCHA client, and
     * written with the refreshed user info.
     */
    private QbankApplication application;

    /**
     * While true, a 401 on any call passing through this interceptor is returned as is instead of
     * starting another refresh.
     */
    private boolean isRefereshTokenCalled = false;

    /**
     * The Constructor with application Params.
     *
     * @param application the application
     */
    public ServiceInterceptor(QbankApplication application) {
          this.application = application;
    }

    /**
     * To handle session expiry and other service related operations.
     *
     * @param chain the chain
     *
     * @return the response
     *
     * @throws IOException the io exception
     */
    @Override
    @SuppressWarnings("ALL")
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        // Matched by URL suffix, so token calls skip the network check and get no bearer header,
        // and their 401s are never handled here.
        if (request.url().toString().endsWith("/getToken") ||
                request.url().toString().endsWith("/refreshToken")) {
            response = chain.proceed(request.newBuilder().build());
        } else {
            /* Check for Internet connectivity */
            if (!ContextExtensionsKt.isNetworkAvailable(application.getApplicationContext())) {
                // The message is the numeric status code from the enum, turned into text, so
                // callers can recognise the no-network case.
                throw new IOException(String.valueOf(QbankEnums.HttpStatusCode.NETWORK_UNAVAILABLE.getHttpStatusCode()));
            } else if (application.getUserInfo() == null) {
                throw new IOException();
            }
            Request.Builder builder = request.newBuilder()
                            .header("Authorization", "Bearer " + application.getUserInfo().getAccessToken());
            if (application.getSubscription() != null && !CommonUtils.isNullOrEmpty(application.getSubscription().getAuthKey())) {
                builder.header("api-uwsub-key", application.getSubscription().getAuthKey());
            }
            // Hand-built JSON object text holding the config id, the device type id and the
            // top-level product id, all as bare numbers.
            builder.header("config-parameters", "{\"configId\":" + QbankConstants.CONFIG_ID + ",\"deviceTypeId\":" + QbankEnums.DeviceType.ANDROID.getDeviceTypeId() + ",\"topLevelProductId\":" + CommonUtils.getTopLevelProductForAPICall(application.getApplicationContext()).getTopLevelProductId() + "}");
            Request authorizedRequest = builder.build();
            response = chain.proceed(authorizedRequest);
            // The first 401 response is closed before the refresh calls start.
            if (response.code() == 401 && !isRefereshTokenCalled) {
                response.close();
                ApiService apiService = APIClient.getInstance(application).getApiService();
                com.garritec.bean.UserInfo userInfo = null;
                if (application.getUserInfo() != null && application.getUserInfo().getRefreshToken() != null) {
                    if (application.getRecaptchaTasksClient() != null) {
                        Task<String> recaptchaResultToken = RecaptchaManager
                                .getRecaptchaToken(application.getRecaptchaTasksClient());
                        String recaptchaToken;
                        try {
                            // Blocks for up to 30 seconds; a task failure, an interruption or a
                            // timeout is rethrown wrapped in an IOException.
                            recaptchaToken = Tasks.await(recaptchaResultToken, 30L, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            throw new IOException(e);
                        }
                        if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                            retrofit2.Response<UserInfo> resultResponse = getRefreshTokenResponse(apiService, recaptchaToken);
                            // Only exactly 200 counts as success, so other 2xx codes take the
                            // error path.
                            if (resultResponse != null && resultResponse.code() == 200) {
                                userInfo = resultResponse.body();
                                if (userInfo != null && application != null) {
                                    // Set before the subscription call so that a 401 on that
                                    // nested call cannot start a second refresh.
                                    isRefereshTokenCalled = true;
                                    application.setUserInfoProperties(userInfo);
                                }
                            } else {
                                isRefereshTokenCalled = false;
                                if (resultResponse != null && resultResponse.errorBody() != null) {
                                    // The status code becomes the message and the error body text
                                    // becomes the cause.
                                    throw new IOException(String.valueOf(resultResponse.code()), new Throwable(resultResponse.errorBody().string()));
                                } else {
                                    throw new IOException();
                                }
                            }
                        } else {
                            throw new IOException();
                        }
                    } else {
                        throw new IOException();
                    }
                }
                // The subscription is fetched again only when a refresh actually returned user
                // info and a subscription was already stored. If there is no refresh token, this
                // is skipped and the replay uses the current state.
                if (userInfo != null && application != null && application.getSubscription() != null) {
                    retrofit2.Response<Subscription> subscriptionResponse;
                    try {
                        subscriptionResponse = getValidSubscriptionResponse(apiService);
                    } catch (IOException e) {
                        // The flag is reset on every failure path so that later 401s can try a
                        // refresh again.
                        isRefereshTokenCalled = false;
                        throw e;
                    }
                    if (subscriptionResponse != null && !subscriptionResponse.isSuccessful()) {
                        isRefereshTokenCalled = false;
                        if (subscriptionResponse.errorBody() != null)
                            throw new IOException(String.valueOf(subscriptionResponse.code()), new Throwable(subscriptionResponse.errorBody().string()));
                        else
                            throw new IOException();
                    }
                }
                // The replay goes through chain.proceed, which does not re-enter this method, so a
                // 401 on the replay is returned to the caller.
                isRefereshTokenCalled = false;
                // Built from authorizedRequest so that config-parameters is kept, with the token
                // and key reread from application state that the refresh may have updated.
                Request.Builder requestBuilder = authorizedRequest.newBuilder()
                        .header("Authorization", "Bearer " + application.getUserInfo().getAccessToken());
                if (application.getSubscription() != null && !CommonUtils.isNullOrEmpty(application.getSubscription().getAuthKey())) {
                    requestBuilder.header("api-uwsub-key", application.getSubscription().getAuthKey());
                }
                Request replayedRequest = requestBuilder.build();
                response.close();
                response = chain.proceed(replayedRequest);
            }
        }
        return response;
    }

    /**
     * Gets refresh token response.
     *
     * @param apiService the api service
     * @param recaptchaToken the recaptcha token
     * @return the refresh token response
     * @throws IOException the io exception
     */
    private retrofit2.Response<UserInfo> getRefreshTokenResponse(ApiService apiService, String recaptchaToken) throws IOException {
        JsonObject params = new JsonObject();
        params.addProperty("action", "refresh");
        params.addProperty("captchaToken", recaptchaToken);
        params.addProperty("token", application.getUserInfo().getRefreshToken());
        params.addProperty("topLevelProductId", CommonUtils.getTopLevelProductForAPICall(application.getApplicationContext()).getTopLevelProductId());
        params.addProperty("ipAddress", QbankConstants.IP_ADDRESS);
        params.addProperty("versionInfo", application.getUserInfo().getVersionInfo());
        params.addProperty("requestSource", QbankConstants.REQUEST_SOURCE_ID);
        // Runs synchronously on the calling thread. Non-2xx replies come back as a response, while
        // transport errors are thrown as IOException.
        return apiService.getRefreshToken("https://gateway-api.qbank.example/", params).execute();
    }

    /**
     * To fetch valid subscription after token is refreshed.
     *
     * @param apiService the api service
     * @return the valid subscription response
     * @throws IOException the io exception
     */
    private retrofit2.Response<Subscription> getValidSubscriptionResponse(ApiService apiService) throws IOException {
        JsonObject params = new JsonObject();
        params.addProperty("subscriptionId", application.getSubscription().getSubscriptionId());
        // The flag marks this subscription lookup as part of a refresh login and not a fresh
        // sign-in.
        params.addProperty("isRefreshLogin", true);
        params.addProperty("ipAddress", QbankConstants.IP_ADDRESS);
        params.addProperty("versionInfo", application.getUserInfo().getVersionInfo());
        return apiService.getValidSubscriptionAfterRefreshToken("https://gateway-api.qbank.example/", params).execute();
    }

}
