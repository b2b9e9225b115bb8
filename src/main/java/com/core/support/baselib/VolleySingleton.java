package com.core.support.baselib;

import android.content.Context;

import java.io.File;

import unnamed.CacheWorker;
import unnamed.DiskCache;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpLoggingInterceptor;
import unnamed.HttpNetwork;
import unnamed.LogLevel;
import unnamed.NetRequestQueue;
import unnamed.NetworkWorker;

public class VolleySingleton {
    private static VolleySingleton instance;
    private NetRequestQueue requestQueue;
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

    public NetRequestQueue getRequestQueue() {
        if (requestQueue == null) {

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.level = LogLevel.NONE;

            HttpClientBuilder httpClient = new HttpClientBuilder();
            httpClient.interceptors.add(interceptor);
            HttpClient client = new HttpClient(httpClient);
            requestQueue = new NetRequestQueue(new DiskCache(new File(ctx.getCacheDir(), "volley")), new HttpNetwork(new OkHttp3Stack(client)));

            // Stop any running workers before starting new ones.
            CacheWorker cacheWorker = requestQueue.cacheWorker;
            if (cacheWorker != null) {
                cacheWorker.quit = true;
                cacheWorker.interrupt();
            }
            for (NetworkWorker worker : requestQueue.networkWorkers) {
                if (worker != null) {
                    worker.quit = true;
                    worker.interrupt();
                }
            }
            requestQueue.cacheWorker = new CacheWorker(requestQueue.cacheQueue, requestQueue.networkQueue,
                    requestQueue.cache, requestQueue.delivery);
            requestQueue.cacheWorker.start();
            for (int i = 0; i < requestQueue.networkWorkers.length; i++) {
                NetworkWorker worker = new NetworkWorker(requestQueue.networkQueue, requestQueue.network,
                        requestQueue.cache, requestQueue.delivery);
                requestQueue.networkWorkers[i] = worker;
                worker.start();
            }
        }
        return requestQueue;
    }
}
