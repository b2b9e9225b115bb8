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

import unnamed.AbstractHttpStack;
import unnamed.HeaderEntry;
import unnamed.HttpCall;
import unnamed.HttpCallResponse;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpHeaders;
import unnamed.HttpRequest;
import unnamed.HttpRequestBuilder;
import unnamed.HttpStackResponse;
import unnamed.MediaItem2;
import unnamed.NetRequest;
import unnamed.Preconditions;
import unnamed.TimeUtil;

/**
 * An HTTP stack that executes requests through {@link HttpClient}.
 */
public class OkHttp3Stack extends AbstractHttpStack {
    private final HttpClient client;
    public OkHttp3Stack(){
        this(new HttpClient());
    }
    public OkHttp3Stack(HttpClient client) {
        this.client = client;
    }

    @Override
    public HttpStackResponse executeRequest(final NetRequest request,
            Map<String, String> additionalHeaders) {

        final HttpClientBuilder clientA = this.client.newBuilder();
        final long connTimeout = request.retryPolicy.timeoutMs;
        Preconditions.checkNotNullParameter(TimeUnit.MILLISECONDS, "unit");
        clientA.connectTimeout = TimeUtil.toMillis(connTimeout, TimeUnit.MILLISECONDS);
        clientA.readTimeout = TimeUtil.toMillis(connTimeout, TimeUnit.MILLISECONDS);
        clientA.writeTimeout = TimeUtil.toMillis(connTimeout, TimeUnit.MILLISECONDS);

        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url(request.url);
        for (String key: Collections.<String, String>emptyMap().keySet()) {
            String value = Collections.<String, String>emptyMap().get(key);
            Preconditions.checkNotNullParameter(key, "name");
            Preconditions.checkNotNullParameter(value, "value");
            builder.headers.add(key, value);
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Preconditions.checkNotNullParameter(key, "name");
            Preconditions.checkNotNullParameter(value, "value");
            builder.headers.add(key, value);
        }

        setConnectionParametersForRequest(builder, request);
        final HttpRequest httpRequest = new HttpRequest(builder);

        final HttpClient client = this.client;
        final HttpCallResponse okHttpResponse = new HttpCall(client, httpRequest).execute();

        final MediaItem2 responseBody = okHttpResponse.body;
        final HttpHeaders responseHeaders = okHttpResponse.headers;

        final List<HeaderEntry> headers = new ArrayList<HeaderEntry>();
        final Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        Preconditions.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        final TreeSet ts = new TreeSet<String>(comparator);
        int count = responseHeaders.size();

        for(int i = 0; i < count; ++i) {
            ts.add(responseHeaders.name(i));
        }
        final Set treeSet = Collections.unmodifiableSet(ts);
        Preconditions.checkNotNullExpressionValue(treeSet, "unmodifiableSet(...)");
        for(String key: (Set<String>)treeSet) {
            String value = responseHeaders.get(key);
            headers.add(new HeaderEntry(key, value));
        }
        final int statusCode = okHttpResponse.code;
        int contentLength = (int)responseBody.contentLength();
        InputStream content = responseBody.source().inputStream();
        return new HttpStackResponse(statusCode, headers, contentLength, content);
    }

    // No method-specific parameters are applied to the request.
    private static void setConnectionParametersForRequest(HttpRequestBuilder builder,
            NetRequest request) {
    }
}
