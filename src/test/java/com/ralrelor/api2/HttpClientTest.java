/*
 * Drives HttpClient against the shared mock server and records each reply through a latch-backed
 * callback. The first test checks where parameters go for each method. The second checks how a 204
 * and a refused connection reach the failure callback. The third checks that
 * HttpsRequest.readStream copies a long stream and an empty one.
 */
package com.ralrelor.api2;

import com.ralrelor.AppTestBase;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HttpClientTest extends AppTestBase {
    @Test
    public void paramsGoInTheQueryForGetAndInAFormOtherwise() throws Exception {
        Map<String, String> params = Collections.singletonMap("a", "1");
        String url = server.url("/x").toString();

        // Each reply is queued before its request; takeRequest then blocks until the client has
        // sent that request.
        reply("ok");
        Result get = new Result();
        HttpClient.request(HttpClient.HttpMethod.GET, url, params, Collections.singletonMap("Client-Token", "t"), get);
        RecordedRequest request = server.takeRequest();
        // GET puts the parameters in the query with an ampersand after every pair, so a=1 becomes
        // "?a=1&" and the body stays empty.
        assertEquals("/x?a=1&", request.getPath());
        assertEquals(0, request.getBodySize());
        assertEquals("t", request.getHeader("Client-Token"));
        // The callback runs on another thread, so code and body are only read after the latch is
        // released.
        get.await();
        assertEquals(200, get.code);
        assertEquals("ok", get.body);

        reply("ok");
        // POST with the same map sends it form-encoded as the body "a=1", leaving the path bare;
        // null headers are accepted.
        HttpClient.request(HttpClient.HttpMethod.POST, url, params, null, new Result());
        request = server.takeRequest();
        assertEquals("/x", request.getPath());
        assertEquals("a=1", request.getBody().readUtf8());
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));

        reply("ok");
        // With null parameters, a PUT carries no body at all.
        HttpClient.request(HttpClient.HttpMethod.PUT, url, null, null, new Result());
        request = server.takeRequest();
        assertEquals("PUT", request.getMethod());
        assertEquals(0, request.getBodySize());
    }

    @Test
    public void bodyRequestsFailOnOtherStatusesAndOnErrors() throws Exception {
        // requestWithBody treats a 204 as a failure: the code is kept, the exception is null and
        // the reason is the generic "网络请求失败" text.
        server.enqueue(new MockResponse().setResponseCode(204));
        Result noContent = new Result();
        HttpClient.requestWithBody(HttpClient.HttpMethod.POST, server.url("/x").toString(), "{}".getBytes(), null, noContent);
        assertEquals("{}", server.takeRequest().getBody().readUtf8());
        noContent.await();
        assertEquals(204, noContent.code);
        assertNull(noContent.exception);
        assertEquals("网络请求失败", noContent.body);

        // Starting and then shutting down a server yields a URL on a closed port, so the
        // connection is refused.
        MockWebServer gone = new MockWebServer();
        gone.start();
        String url = gone.url("/x").toString();
        gone.shutdown();
        Result refused = new Result();
        HttpClient.requestWithBody(HttpClient.HttpMethod.GET, url, null, null, refused);
        refused.await();
        // A transport error is reported with code 1000 and the caught exception rather than an
        // HTTP status.
        assertEquals(1000, refused.code);
        assertNotNull(refused.exception);
    }

    @Test
    public void readStreamReadsPastOneBufferAndEmptyInput() throws Exception {
        // 2500 bytes are meant to need more than one read. The non-zero last byte makes a lost or
        // zero-filled tail fail the array comparison.
        byte[] data = new byte[2500];
        data[2499] = 9;
        assertArrayEquals(data, HttpsRequest.readStream(new ByteArrayInputStream(data)));
        // Empty input gives a zero-length array, not null.
        assertEquals(0, HttpsRequest.readStream(new ByteArrayInputStream(new byte[0])).length);
    }

    /** Records the one reply a request gets. */
    static class Result implements HttpClient.ResponseCallback {
        /**
         * Counts down once, on whichever callback fires first, so await returns after a single
         * reply.
         */
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        Exception exception;
        String body;

        @Override
        public void onSuccess(int responseCode, String response) {
            code = responseCode;
            body = response;
            done.countDown();
        }

        @Override
        public void onFailure(int responseCode, Exception e, String reason) {
            code = responseCode;
            exception = e;
            body = reason;
            done.countDown();
        }

        /**
         * Fails with "no reply" if neither callback fires within five seconds, instead of hanging
         * the test.
         */
        void await() throws InterruptedException {
            assertTrue("no reply", done.await(5, TimeUnit.SECONDS));
        }
    }
}
