package unnamed;

import android.util.Log;

import com.core.support.baselib.LoadConfigListener;

/** Reports how a config reload asked by the app-open ad manager ended; the new values are read on their next use. */
public final class ConfigReloadCallback implements LoadConfigListener {
    public final long startTime;
    public final AppOpenAdManager manager;

    public ConfigReloadCallback(long startTime, AppOpenAdManager manager) {
        this.startTime = startTime;
        this.manager = manager;
    }

    @Override
    public void onSuccessMessage() {
        Log.d("AppOpenAdManager", "config reloaded in " + (System.currentTimeMillis() - startTime) + " ms");
    }

    @Override
    public void onErrorMessage() {
        Log.d("AppOpenAdManager", "config reload failed after " + (System.currentTimeMillis() - startTime) + " ms");
    }
}
