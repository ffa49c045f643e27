package com.garritec.retrofit;

import com.garritec.config.QbankApplication;
import com.garritec.interceptor.ServiceInterceptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kotlin.Result;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API clients of one application: ApiService (RxJava 2 calls) and RetrofitService
 * (suspend functions that return kotlin.Result), on one OkHttpClient that carries
 * ServiceInterceptor. The endpoints take their host in the {baseUrl} path segment (getIpAddress
 * names its own), so the Retrofit base URL below is only the base that those URLs resolve against.
 *
 * When the system property qbank.server.url is set (for example http://127.0.0.1:8089/), every
 * request of these clients goes to that server instead: scheme, host and port are replaced, the
 * path and query are kept. Without it, the hosts that the code names stand.
 */
public class APIClient {

    public static final String SERVER_URL_PROPERTY = "qbank.server.url";

    private static final String BASE_URL = "https://gateway-api.example/";

    private static APIClient instance;

    private final QbankApplication application;
    private final ApiService apiService;
    private final RetrofitService retrofitApiService;

    private APIClient(QbankApplication application) {
        this.application = application;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
        if (serverUrl != null && !serverUrl.isEmpty()) {
            clientBuilder.addInterceptor(serverUrlInterceptor(HttpUrl.get(serverUrl)));
        }
        clientBuilder.addInterceptor(new ServiceInterceptor(application));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(clientBuilder.build())
                .addCallAdapterFactory(new ResultCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        retrofitApiService = unboxingImmediateResults(retrofit.create(RetrofitService.class));
    }

    /**
     * Kotlin reads a kotlin.Result that a suspend function returns at once (without suspending) in
     * its unboxed form, and one delivered after suspending in its boxed form; Retrofit hands back
     * the boxed Result either way. When the reply comes before the call has suspended, the caller
     * would wrap that Result in a second one (ClassCastException in foldResult). Such immediate
     * Results are unboxed here; the others pass as they are.
     */
    private static RetrofitService unboxingImmediateResults(final RetrofitService service) {
        return (RetrofitService) Proxy.newProxyInstance(RetrofitService.class.getClassLoader(),
                new Class<?>[]{RetrofitService.class}, (proxy, method, args) -> {
                    Object value;
                    try {
                        value = method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return value instanceof Result ? UNBOX_RESULT.invoke(value) : value;
                });
    }

    private static final Method UNBOX_RESULT;

    static {
        try {
            UNBOX_RESULT = Result.class.getMethod("unbox-impl");
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The clients are built once per application instance and reused.
     *
     * @param application the application whose session the interceptor reads
     * @return the clients of that application
     */
    public static synchronized APIClient getInstance(QbankApplication application) {
        if (instance == null || instance.application != application) {
            instance = new APIClient(application);
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public RetrofitService getRetrofitApiService() {
        return retrofitApiService;
    }

    /**
     * The address that the app's content reads (files, documents, lecture downloads) open: while
     * qbank.server.url is set, the given URL on that server with its path and query kept; without
     * it (or for a URL that is not http/https), the URL as given.
     */
    public static String contentUrl(String url) {
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (serverUrl == null || serverUrl.isEmpty() || parsed == null) {
            return url;
        }
        return onServer(parsed, HttpUrl.get(serverUrl)).toString();
    }

    /**
     * Sends each request to the given server, keeping its path and query.
     */
    private static Interceptor serverUrlInterceptor(final HttpUrl serverUrl) {
        return chain -> {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(onServer(request.url(), serverUrl)).build());
        };
    }

    /** The URL on the given server, its path and query kept. */
    private static HttpUrl onServer(HttpUrl url, HttpUrl serverUrl) {
        return url.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }
}
