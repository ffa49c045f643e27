package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.gson.Gson;
import com.garritec.bean.AuthUserSubscription;
import com.garritec.bean.Course;
import com.garritec.bean.Subscription;
import com.garritec.bean.Token;
import com.garritec.bean.UserInfo;
import com.garritec.bean.WhatsNewBean;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.CourseRepository;
import com.garritec.repositories.LoginRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.RecaptchaManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one login flow: credentials, the reCAPTCHA token, the server response, and
 * the "What's New" list. Results reach the UI through single-fire events, and the loading flag is
 * cleared on each terminal path.
 */
public class LoginViewModel extends BaseViewModel {

    private Context context;
    private CourseRepository courseRepository;
    private LoginRepository loginRepository;
    public RecaptchaTasksClient recaptchaTasksClient;
    public String recaptchaToken;
    public String clientId;
    public SingleLiveEvent<Void> recaptchaTokenSuccess = new SingleLiveEvent<>();
    // Flag indicating whether any operation is being performed
    public ObservableBoolean loading = new ObservableBoolean(false);
    // LiveData object for any exception related to API calls
    public SingleLiveEvent<CustomException> userAuthenticationException = new SingleLiveEvent<>();
    // LiveData object fired once the authenticated user's subscription is set
    public SingleLiveEvent<Void> authUserSubsSuccessEvent = new SingleLiveEvent<>();
    // LiveData object for success of WhatsNewListGeneration
    public SingleLiveEvent<Void> whatsNewListGenerationSuccessEvent = new SingleLiveEvent<>();
    // Reactive android object
    private Disposable disposable;
    // Parsed and modified version of User Info Object.
    public AuthUserSubscription authUserSubscription;
    public UserInfo userInfo;
    // Whats New list
    public List<WhatsNewBean> whatsNewBeanArrayList = new ArrayList<WhatsNewBean>();

    // SingleEvent objects
    public SingleLiveEvent<String> ipAddressSingleEventData = new SingleLiveEvent<>();
    public SingleLiveEvent<UserInfo> userInfoSingleEventData = new SingleLiveEvent<>();
    public SingleLiveEvent<List<Subscription>> subscriptionListSingleEventData = new SingleLiveEvent<>();

    /**
     * Keeps the application context rather than an activity, so a check that the network is
     * available cannot hold on to a destroyed screen.
     */
    public LoginViewModel(@NonNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        this.courseRepository = new CourseRepository(application);
        this.loginRepository = new LoginRepository();
    }

    /**
     * Method to get IPAddress of user.
     *
     * @param apiService ApiService object
     */
    public void getIpAddress(@NonNull ApiService apiService) {
        // The repository must get the service before getIPAddress is called. This runs on every
        // call, so the latest service passed in wins.
        loginRepository.initializeApiService(apiService);
        if (CommonUtils.isNetworkAvailable(context)) {
            // Subscribe the observable with io thread but observe it by the main thread.
            loginRepository.getIPAddress()
                    // Set the type of thread in which the observable will run.
                    .subscribeOn(Schedulers.io())
                    // Observed on main thread to notify the observer with the response.
                    // Since we are updating the user interface we observe on main thread.
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSingleObserver<String>() {
                        @Override
                        public void onSuccess(String response) {
                            ipAddressSingleEventData.setValue(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed lookup still emits a value, so observers always get an
                            // address. It falls back to the local Wi-Fi address, or "" if that
                            // also fails.
                            ipAddressSingleEventData.setValue(getDeviceIpAddress());
                        }
                    });
        } else {
            // With no network, no request is sent, and the observers receive the same "Unable to
            // reach webserver" error that the other entry points send.
            userAuthenticationException.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver")));
            loading.set(false);
        }
    }

    /**
     * Method to execute Authentication API call.
     *
     * @param callFromActivityValue id of the top level product
     */
    public void getAuthenticationToken(int callFromActivityValue) {
        // Uses the userInfo built by setUserInfo and the token stored by getRecaptchaToken, so
        // both must run before this one.
        if (CommonUtils.isNetworkAvailable(context)) {
            try {
                loginRepository.getAuthentication(userInfo, callFromActivityValue, recaptchaToken)
                        // Subscribe the observable with io thread but observe it by the main thread.
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userinfo) {
                                // Loading stays on after success. It is cleared later by
                                // setAuthUserSubscription, at the end of the login chain.
                                userInfoSingleEventData.setValue(userinfo);
                            }

                            @Override
                            public void onError(Throwable error) {
                                loading.set(false);
                                try {
                                    // validateResponse may rethrow the error. Anything it throws
                                    // is mapped to a CustomException and posted, so every failure
                                    // reaches the UI as one event type.
                                    validateResponse(error);
                                } catch (Exception e) {
                                    CustomException customException = ExceptionHandler.handleException(e);
                                    userAuthenticationException.setValue(customException);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            userAuthenticationException.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver")));
            loading.set(false);
        }
    }

    /**
     * This method is for getting subscription list from server.
     *
     * @param callFromActivityValue id of the top level product
     */
    public void getSubscriptionList(int callFromActivityValue) {
        if (CommonUtils.isNetworkAvailable(context)) {
            // Loading is set here and cleared only in onError or setAuthUserSubscription. A
            // successful emission leaves the spinner running until the caller stores the
            // subscriptions.
            loading.set(true);
            loginRepository.getCourses(callFromActivityValue)
                    // Subscribe the observable with io thread but observe it by the main thread.
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Subscription>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(List<Subscription> subscriptionList) {
                            // Set the parsed subscription list to SingleLiveEvent object.
                            subscriptionListSingleEventData.setValue(subscriptionList);
                        }

                        @Override
                        public void onError(Throwable error) {
                            loading.set(false);
                            try {
                                validateResponse(error);
                            } catch (Exception e) {
                                CustomException customException = ExceptionHandler.handleException(e);
                                userAuthenticationException.setValue(customException);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            userAuthenticationException.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver")));
            loading.set(false);
        }
    }

    /**
     * Method to store the authentication data to be used across the application.
     *
     * @param userinfo Authentication model containing the user information
     */
    public void setTokenAndUserInfo(@NonNull final UserInfo userinfo) {
        // This Token is filled from its own getters and is not used after this. The stored
        // credentials come from the userInfo copy below.
        Token token = new Token();
        token.setAccessToken(token.getAccessToken());
        token.setRefreshToken(token.getRefreshToken());
        token.setTokenType(token.getTokenType());

        // Copies the server fields into the existing userInfo, so the username, password and
        // version set by setUserInfo are kept. userInfo must be non-null here, so setUserInfo must
        // have run first.
        userInfo.setAccessToken(userinfo.getAccessToken());
        userInfo.setRefreshToken(userinfo.getRefreshToken());
        userInfo.setTokenType(userinfo.getTokenType());
        userInfo.setFirstName(userinfo.getFirstName());
        userInfo.setLastName(userinfo.getLastName());
        userInfo.setUserId(userinfo.getUserId());
        userInfo.setEmail(userinfo.getEmail());
        setAuthenticationData(userInfo);
    }

    /**
     * Method to set authenticated user subscription
     *
     * @param subscriptionList of subscription
     */
    public void setAuthUserSubscription(List<Subscription> subscriptionList) {
        // Stores the list in two forms: the objects for immediate use, and a Gson JSON string that
        // is persisted and parsed again later for offline checks.
        authUserSubscription = new AuthUserSubscription();
        Gson gson = new Gson();
        String subscriptionDetails = gson.toJson(subscriptionList);
        authUserSubscription.setGetCoursesResponse(subscriptionDetails);
        authUserSubscription.setSubscriptionList(subscriptionList);
        authUserSubscription.setUserInfo(userInfo);
        // The database write is asynchronous. The success event below fires before the insert
        // finishes, so observers must not expect the course row to exist yet.
        insertCourses(authUserSubscription.getUserInfo().getUsername(),
                authUserSubscription.getUserInfo().getUserId(),
                authUserSubscription.getGetCoursesResponse());
        authUserSubsSuccessEvent.call();
        loading.set(false);
    }

    /**
     * Method to invoke insertion of courses.
     *
     * @param userName username
     * @param userId   userId
     * @param response response
     */
    private void insertCourses(final String userName, final int userId, final String response) {
        // The emitter never calls onComplete or onNext. After the insert, the stream stays open
        // until it is disposed, and only a thrown error reaches onError.
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                insertCoursesInRoom(response, userName, userId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shares the single disposable field with createWhatsNewList. Whichever
                        // subscribes last replaces the reference held for the other.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This method stores the user's courses in the local room database.
     *
     * @param responseFromServer
     * @param username
     * @param userId
     */
    private void insertCoursesInRoom(String responseFromServer, String username, int userId) {
        // Each row holds one user's whole courses response as a raw JSON string, keyed by user id
        // and name. RoomDatabaseViewModel reads it back by username.
        Course course = new Course();
        course.setUserId(userId);
        course.setUserName(username);
        course.setCourseDetails(responseFromServer);
        courseRepository.insertCourse(course);
    }

    /**
     * Thread to call create whats new list.
     */
    public void createWhatsNewList(final String filename, final String selectedTopLevelProductName, final boolean isCurrentDeviceTablet, final AssetManager assetManager, final Resources resources, final String packageName) {
        // Loading is cleared in both onError and onComplete, so neither outcome leaves the spinner
        // on.
        loading.set(true);
        Observable.fromCallable(new Callable<List<WhatsNewBean>>() {
            @Override
            public List<WhatsNewBean> call() throws Exception {
                return generateWhatsNewList(filename, selectedTopLevelProductName, isCurrentDeviceTablet, assetManager, resources, packageName);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WhatsNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<WhatsNewBean> whatsNewBeans) {
                        // Results are added to any existing items. Calling this twice without
                        // clearing the list produces duplicate entries.
                        whatsNewBeanArrayList.addAll(whatsNewBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        // fromCallable emits once and then completes, so this event fires after
                        // the list has been filled.
                        whatsNewListGenerationSuccessEvent.call();
                    }
                });
    }

    /**
     * This method returns list of whats new objects on the basis of type of device and top level product
     *
     * @param assetFileName           asset file to load
     * @param selectedTopLevelProduct top level product name
     * @param isCurrentDeviceTablet   flag to identify if current device is tablet or mobile
     * @return list of com.garritec.bean.WhatsNewBean  objects
     * @throws IOException   in case of some error while reading JSON
     * @throws JSONException in case of some error while reading JSON
     */
    private List<WhatsNewBean> generateWhatsNewList(String assetFileName, String selectedTopLevelProduct, boolean isCurrentDeviceTablet, AssetManager assetManager, Resources resources, String packageName) throws IOException, JSONException {
        List<WhatsNewBean> listToReturn = new ArrayList<>();
        InputStream inputStream = assetManager.open(assetFileName);
        // available() is used as the file size, so the whole asset is read in one read() call into
        // a buffer of that size.
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();
        // Decoded with the platform default charset.
        String json = new String(buffer);
        // The product name is lowercased to match the JSON keys. A missing product key, or a
        // missing "tablet"/"mobile" key, throws JSONException, and that becomes onError upstream.
        JSONObject productWhatsNewJSONObject = new JSONObject(json).getJSONObject(selectedTopLevelProduct.toLowerCase());
        JSONArray jsonArray;
        if (isCurrentDeviceTablet) {
            jsonArray = productWhatsNewJSONObject.getJSONArray("tablet");
        } else {
            jsonArray = productWhatsNewJSONObject.getJSONArray("mobile");
        }
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject;
            WhatsNewBean whatsNewBean;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // Entries with an empty "name" are skipped. A missing "name" throws from getString
                // and aborts the whole list.
                if (jsonObject != null && (!jsonObject.getString("name").isEmpty())) {
                    whatsNewBean = new WhatsNewBean();
                    if (!jsonObject.isNull("type")) {
                        whatsNewBean.setType(jsonObject.getString("type"));
                    }
                    if (!jsonObject.isNull("name")) {
                        whatsNewBean.setName(jsonObject.getString("name"));
                    }
                    // The type match ignores case. Types other than image or gif are still added,
                    // just with no media attached.
                    if ("image".equalsIgnoreCase(whatsNewBean.getType())) {
                        //setting drawable object of image to display in case of image type
                        setImageDrawable(whatsNewBean, resources, packageName);
                    } else if ("gif".equalsIgnoreCase(whatsNewBean.getType())) {
                        //setting gif bytes to display in case of gif type
                        setGifBytes(whatsNewBean, assetManager);
                    }
                    listToReturn.add(whatsNewBean);
                }
            }
        }
        return listToReturn;
    }

    /**
     * Method to set drawable object of image to display in case of type image for whats new
     *
     * @param whatsNewBean object whose image has to be set
     */
    private void setImageDrawable(WhatsNewBean whatsNewBean, Resources resources, String packageName) {
        // The name is looked up as a drawable in the given package. An unknown name returns id 0,
        // and getDrawable then throws, which fails the whole list.
        int imageResourceId = resources.getIdentifier(whatsNewBean.getName(), "drawable", packageName);
        whatsNewBean.setImageDrawable(resources.getDrawable(imageResourceId));
    }

    /**
     * Method to set gif bytes to display in case of type gif for whats new
     *
     * @param whatsNewBean object whose gif bytes has to set
     */
    private void setGifBytes(WhatsNewBean whatsNewBean, AssetManager assetManager) {
        InputStream inputStream;
        try {
            // Expects an asset named exactly "<name>.gif". Any read failure leaves gifBytes unset,
            // and the entry is still shown.
            inputStream = assetManager.open(whatsNewBean.getName() + ".gif");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            whatsNewBean.setGifBytes(buffer);
        } catch (Exception ignored) {
            //Do nothing just catching exception but nothing to do in this block
        }
    }

    /**
     * This method is used to set user info from user name and password input
     *
     * @param userNameToLogin username for authentication
     * @param passwordToLogin password for authentication
     */
    public void setUserInfo(String userNameToLogin, String passwordToLogin) {
        userInfo = new UserInfo();
        userInfo.setUsername(userNameToLogin);
        userInfo.setPassword(passwordToLogin);
        // This creates a fresh object and drops any earlier tokens. Call it before
        // getAuthenticationToken on each login attempt.
        userInfo.setVersionInfo(CommonUtils.getVersionInfo());
    }

    /**
     * Method to initialize recaptcha client.
     * */
    public void initializeRecaptchaClient(QbankApplication application) {
        // Loading is turned on here and stays on through token fetch. It is cleared only on
        // failure or later in the login chain.
        loading.set(true);
        if (CommonUtils.isNetworkAvailable(context)) {
            RecaptchaManager.initializeRecaptchaClient(application).addOnSuccessListener(recaptchaTasksClient -> {
                LoginViewModel.this.recaptchaTasksClient = recaptchaTasksClient;
                // After the client is ready, token fetch is chained directly, so one call covers
                // both steps.
                getRecaptchaToken(recaptchaTasksClient);
            }).addOnFailureListener(exception -> {
                loading.set(false);
                try {
                    validateResponse(exception);
                } catch (Exception e) {
                    userAuthenticationException.setValue(ExceptionHandler.handleException(e));
                }
            });
        } else {
            loading.set(false);
            userAuthenticationException.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver")));
        }
    }

    /**
     * Fetches the Recaptcha Token using RecaptchaSDK.
     *
     * @param recaptchaTasksClient client
     */
    public void getRecaptchaToken(RecaptchaTasksClient recaptchaTasksClient) {
        if (CommonUtils.isNetworkAvailable(context)) {
            RecaptchaManager.getRecaptchaToken(recaptchaTasksClient).addOnSuccessListener(response -> {
                //Store the successful recaptcha response token.
                recaptchaToken = response;
                recaptchaTokenSuccess.call();
            }).addOnFailureListener(exception -> {
                loading.set(false);
                try {
                    validateResponse(exception);
                } catch (Exception e) {
                    CustomException customException = ExceptionHandler.handleException(e);
                    userAuthenticationException.setValue(customException);
                }
            });
        } else {
            loading.set(false);
            userAuthenticationException.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver")));
        }
    }

    /**
     * Get device IP address
     *
     * @return String IP address
     */
    private String getDeviceIpAddress() {
        String ipAddress = "";
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Formats the Wi-Fi integer address as dotted IPv4. Any failure here returns "".
            ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    private void setAuthenticationData(final UserInfo userinfo) {
        this.userInfo = userinfo;
    }
}
