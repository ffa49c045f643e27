package com.garritec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.garritec.stubserver.StubServer;

import java.util.function.Supplier;

import org.junit.rules.ExternalResource;

/**
 * The server stand-in for one test, started in-process, with the setting that points the app's API
 * clients at it (read when the application first builds them); and the wait that lets the main
 * looper run what the app's background calls post to it.
 */
public class AppServer extends ExternalResource {

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer().start(0);
        System.setProperty("qbank.server.url", "http://127.0.0.1:" + server.port() + "/");
        // The view-model factory keeps in a static field the first application it was given; each
        // test's application gets its own, as the one application of a process would.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Override
    protected void after() {
        // What the test's last taps started in the background posts to the main looper once done; it is run here
        // (until the looper has stayed quiet for 250 ms, at most 3 s), while this test's application still stands,
        // and not in the next test's start-up.
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - quietSince < 250 && System.currentTimeMillis() - start < 3000) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.clearProperty("qbank.server.url");
        server.stop();
    }

    /** Gives the user a paid subscription to the seed course; returns the subscription id. */
    public int seedSubscription(String username, int courseId) {
        return server.seedSubscription(username, courseId);
    }

    /** Runs the action while the stand-in holds back its answers, which come once the action has returned. */
    public void answeringAfter(Runnable action) {
        server.answeringAfter(action);
    }

    /** Runs the main looper until the value is there (not null, not false), for at most 60 seconds. */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
