/*
 * Performs one GET over HttpsURLConnection with 8-second connect and read timeouts, copying any
 * headers as request properties, and passes the whole body to the callback as text.
 * HttpsRequest.get submits it to its own executor, and HttpsRequest.readStream gathers the bytes.
 */
package com.ralrelor.api2;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

final class HttpsGetTask implements Runnable {
    final String url;
    final Map<String, String> headers;
    final HttpClient.ResponseCallback callback;

    HttpsGetTask(String url, Map<String, String> headers, HttpClient.ResponseCallback callback) {
        this.url = url;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        URL mURL;
        try {
            mURL = new URL(this.url);
            // The cast fails for a URL that is not https, which lands in the catch and reaches
            // onFailure.
            HttpsURLConnection  mConn = (HttpsURLConnection) mURL.openConnection();
            mConn.setRequestMethod("GET");
            mConn.setReadTimeout(8000);
            mConn.setConnectTimeout(8000);
            mConn.setDoOutput(false);
            mConn.setDoInput(true);
            if (this.headers != null) {
                for (String key : this.headers.keySet()) {
                    mConn.setRequestProperty(key, this.headers.get(key));
                }
            }
            mConn.connect();
            // For an error status such as 404 this call throws, so the callback gets onFailure
            // rather than the error body.
            InputStream in = mConn.getInputStream();
            byte[] data = HttpsRequest.readStream(in);
            // the response body is decoded as GBK
            this.callback.onSuccess(0, new String(data, "GBK"));
            mConn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            // Both callback paths report code 0; failure carries only the exception message, never
            // the exception itself.
            this.callback.onFailure(0, null, e.getMessage());
        }
    }
}
