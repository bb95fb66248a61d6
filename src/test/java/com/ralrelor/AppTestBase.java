package com.ralrelor;

import android.app.Application;
import android.os.Looper;

import com.ralrelor.api.BaseUrl;
import com.ralrelor.api2.SessionManager;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in the real Application with the server scripted by a MockWebServer, which the
 * base URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MockWebServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.start();
        BaseUrl.setBaseUrl(app, server.url("/api/").toString());
        SessionManager.setRequestToken(app, "token-1");
        SessionManager.setImToken(app, "im-1");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Waits for the next request, then lets its reply reach the main thread. */
    protected RecordedRequest request() throws Exception {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request sent", request);
        settle();
        return request;
    }

    /** Runs the main looper while worker threads finish. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
