package com.core.support.baselib;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

/**
 * An HTTP stack that executes requests through {@link OkHttpClient}.
 */
public class OkHttp3Stack extends BaseHttpStack {
    private final OkHttpClient client;
    public OkHttp3Stack(){
        this(new OkHttpClient());
    }
    public OkHttp3Stack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(final Request<?> request,
            Map<String, String> additionalHeaders) throws IOException, AuthFailureError {

        final OkHttpClient.Builder clientA = this.client.newBuilder();
        final long connTimeout = request.getTimeoutMs();
        Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "unit");
        clientA.connectTimeout(connTimeout, TimeUnit.MILLISECONDS);
        clientA.readTimeout(connTimeout, TimeUnit.MILLISECONDS);
        clientA.writeTimeout(connTimeout, TimeUnit.MILLISECONDS);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.getUrl());
        Map<String, String> requestHeaders = request.getHeaders();
        for (String key: requestHeaders.keySet()) {
            String value = requestHeaders.get(key);
            Intrinsics.checkNotNullParameter(key, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            builder.addHeader(key, value);
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Intrinsics.checkNotNullParameter(key, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            builder.addHeader(key, value);
        }

        setConnectionParametersForRequest(builder, request);
        final okhttp3.Request httpRequest = builder.build();

        final OkHttpClient client = clientA.build();
        final Response okHttpResponse = client.newCall(httpRequest).execute();

        final ResponseBody responseBody = okHttpResponse.body();
        final Headers responseHeaders = okHttpResponse.headers();

        final List<Header> headers = new ArrayList<Header>();
        final Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        final TreeSet ts = new TreeSet<String>(comparator);
        int count = responseHeaders.size();

        for(int i = 0; i < count; ++i) {
            ts.add(responseHeaders.name(i));
        }
        final Set treeSet = Collections.unmodifiableSet(ts);
        Intrinsics.checkNotNullExpressionValue(treeSet, "unmodifiableSet(...)");
        for(String key: (Set<String>)treeSet) {
            String value = responseHeaders.get(key);
            headers.add(new Header(key, value));
        }
        final int statusCode = okHttpResponse.code();
        int contentLength = (int)responseBody.contentLength();
        InputStream content = responseBody.source().inputStream();
        return new HttpResponse(statusCode, headers, contentLength, content);
    }

    // No method-specific parameters are applied to the request.
    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder,
            Request<?> request) {
    }
}
