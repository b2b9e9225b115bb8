package com.obmevik.emailavn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * WorkManager as the manifest's androidx.startup provider sets it up on a device (Robolectric
 * creates no content providers): a fresh instance on an in-memory database for each test; stop it
 * in @After. Robolectric names the app's process apart from its ApplicationInfo, hence the default
 * process name. Work that needs the network (CONNECTED) runs only when online: from API 26
 * WorkManager wants a validated network, which Robolectric's default network is not.
 */
public final class TestWorkManager {
    private TestWorkManager() {
    }

    public static void start(Context context, boolean online) {
        if (online) {
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        }
        Configuration configuration = new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context.getApplicationContext(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** Cancels the test's work, so none of it runs on into a later test. */
    public static void stop(Context context) {
        WorkManager.getInstance(context).cancelAllWork();
        WorkManagerImpl.setDelegate(null);
    }
}
