// Stand-in for Fast Android Networking's request (not served): a GET on a background thread, answered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ANRequest {
    private final String url;
    private final String userAgent;

    ANRequest(GetRequestBuilder builder) {
        this.url = builder.url;
        this.userAgent = builder.userAgent;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
                    final int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        main.post(() -> listener.onError(new ANError(code, "responseFromServerError", null)));
                        return;
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                    }
                    final String body = out.toString("UTF-8");
                    main.post(() -> listener.onResponse(body));
                } catch (final Exception e) {
                    main.post(() -> listener.onError(new ANError(0, "connectionError", e)));
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }, "ANRequest").start();
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;
        private Priority priority;
        private String userAgent;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public GetRequestBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
