package com.core.support.baselib;

import android.content.Context;

import java.io.File;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class VolleySingleton {
    private static VolleySingleton instance;
    private RequestQueue requestQueue;
    private static Context ctx;

    private VolleySingleton(Context context) {
        ctx = context;
        requestQueue = getRequestQueue();
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            requestQueue = new RequestQueue(new DiskBasedCache(new File(ctx.getCacheDir(), "volley")), new BasicNetwork(new OkHttp3Stack(client)));
            requestQueue.start();
        }
        return requestQueue;
    }
}
