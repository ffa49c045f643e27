/*
 * Starts a JDK HTTP server on a free local port before each test, records each request path in
 * order, answers the token and server-time paths with fixed JSON and every other path with 500,
 * and points APIClient at it through the system property. apiServiceCall checks the blocking calls
 * of ApiService. retrofitServiceCall calls the suspend functions of RetrofitService by reflection
 * inside runBlocking and reads the kotlin.Result from Java. After each test the property is
 * cleared and the server stopped.
 */
package com.garritec.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garritec.bean.ServerTime;
import com.garritec.bean.UserInfo;
import com.garritec.config.QbankApplication;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * Calls made through APIClient's ApiService and RetrofitService reach a local server named by the
 * qbank.server.url property (the code's own host is replaced, the path kept) and come back as
 * values, or as failures when the server answers 500.
 */
@RunWith(RobolectricTestRunner.class)
public class APIClientTest {

    private static final String HOST = "https://gateway-api.example/";

    private HttpServer server;
    /**
     * The handler runs on the server's threads while the test thread reads the list, so a
     * concurrent list is used. JUnit builds a new instance per test, so index 0 is that test's
     * first request.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every request path, so unknown paths also reach this handler
        // and get the 500 branch.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            int code = 200;
            String body;
            // The path is matched by its end, so the check holds whatever prefix the service puts
            // before the endpoint name.
            if (path.endsWith("/getToken")) {
                body = "{\"accessToken\":\"token-1\",\"userId\":7}";
            } else if (path.endsWith("/getServerTime")) {
                body = "{\"time\":\"2025-01-01T10:00:00\"}";
            } else {
                code = 500;
                body = "{\"message\":\"server error\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the byte count, not the string length, so the header stays exact even
            // for multi-byte characters.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(APIClient.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so a later test in the same JVM never picks up the
        // address of a stopped server.
        System.clearProperty(APIClient.SERVER_URL_PROPERTY);
        server.stop(0);
    }

    @Test
    public void apiServiceCall() {
        QbankApplication application = (QbankApplication) RuntimeEnvironment.getApplication();
        ApiService apiService = APIClient.getInstance(application).getApiService();

        UserInfo userInfo = apiService.getToken(HOST, new JsonObject()).blockingGet();
        assertEquals("token-1", userInfo.getAccessToken());
        // The service adds its own prefix to the endpoint name: getToken is requested at
        // /api/authentication/getToken.
        assertEquals("/api/authentication/getToken", paths.get(0));

        application.setUserInfo(userInfo);
        try {
            // This path is not one of the two answered, so the server returns 500, and the call
            // throws HttpException instead of returning a value.
            apiService.getQBankResources(HOST, "1").blockingGet();
            fail("a 500 answer must fail the call");
        } catch (HttpException e) {
            assertEquals(500, e.code());
        }
    }

    @Test
    public void retrofitServiceCall() throws Exception {
        QbankApplication application = (QbankApplication) RuntimeEnvironment.getApplication();
        UserInfo userInfo = new UserInfo();
        userInfo.setAccessToken("token-1");
        application.setUserInfo(userInfo);
        RetrofitService retrofitService = APIClient.getInstance(application).getRetrofitApiService();

        // With one argument, the search below wants a getServerTime- method with two parameters:
        // the host and the continuation.
        Result<?> serverTime = call(retrofitService, "getServerTime", HOST);
        assertNull(exceptionOf(serverTime));
        assertEquals("2025-01-01T10:00:00", ((ServerTime) valueOf(serverTime)).getTime());
        assertEquals("/api/misc/getServerTime", paths.get(0));

        // A 500 here comes back as a failed Result, not a thrown exception, so it is read through
        // exceptionOf.
        Throwable failure = exceptionOf(call(retrofitService, "checkIfResetDone", HOST));
        assertTrue(failure instanceof HttpException);
        assertEquals(500, ((HttpException) failure).code());
    }

    /**
     * Runs a RetrofitService suspend function to its end, as a boxed Result. Kotlin gives the functions that return
     * Result a mangled JVM name ("getServerTime-..."), so the method is found by that prefix.
     */
    private static Result<?> call(RetrofitService service, String name, Object... args) throws Exception {
        for (Method method : RetrofitService.class.getMethods()) {
            // A suspend function takes the Continuation as a hidden last parameter, hence one more
            // parameter than the arguments given.
            if (method.getName().startsWith(name + "-") && method.getParameterCount() == args.length + 1) {
                Object[] arguments = Arrays.copyOf(args, args.length + 1);
                // The continuation that runBlocking gives its block is passed on to the suspend
                // function, so a suspended call resumes into runBlocking's result.
                Object value = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                    arguments[args.length] = continuation;
                    try {
                        return method.invoke(service, arguments);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                // A reply that came before the call suspended is the Result's unboxed value.
                return value instanceof Result ? (Result<?>) value
                        : (Result<?>) Result.class.getMethod("box-impl", Object.class).invoke(null, value);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * kotlin.Result is an inline class: from Java, its value is reached through the boxed object.
     */
    private static Object valueOf(Result<?> result) throws Exception {
        return Result.class.getMethod("unbox-impl").invoke(result);
    }

    private static Throwable exceptionOf(Result<?> result) throws Exception {
        Object value = valueOf(result);
        // unbox-impl yields the value itself on success and a Result.Failure wrapping the
        // exception on failure; anything else counts as success.
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
