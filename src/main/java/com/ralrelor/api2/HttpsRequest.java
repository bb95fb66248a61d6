/*
 * Runs HttpsGetTask instances on a cached thread pool separate from HttpClient's, and supplies the
 * stream-to-bytes helper that task uses.
 */
package com.ralrelor.api2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HttpsRequest {
    static Executor executor = Executors.newCachedThreadPool();

    public static void get(Context context, String url, Map<String, String> headers, HttpClient.ResponseCallback callback) {
        getExecutor().execute(new HttpsGetTask(url, headers, callback));
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, so a 2500-byte stream takes three data
     * reads plus the final one; the given stream is closed after the last read.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int len = inputStream.read(buffer);
            if (len == -1) {
                break;
            } else {
                outputStream.write(buffer, 0, len);
            }
        }
        buffer = outputStream.toByteArray();
        outputStream.close();
        inputStream.close();
        return buffer;
    }

    private static Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
