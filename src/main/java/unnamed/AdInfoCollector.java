/*
 * Builds signal maps for an ad request and stamps each one with an integrity value. Each collect
 * method except collectDefault gets a map from the SignalCollector and passes it to
 * putIntegrityValue. That method reads the pending futures stored under "gs" and "ai" in the same
 * map and writes the chosen value under "int". A "gs" token is preferred and "ai" is the fallback.
 * "E" means neither gave a usable value. collectDefault returns a map with only a "t" entry and
 * skips the integrity step.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AdInfoCollector
implements SignalSource {

    public final Context context;

    public final String version;

    /**
     * Upper bounds on waiting for the "gs" and "ai" futures, both read from the config once at
     * construction.
     */
    public final long gsTimeoutMs;

    public final long aiTimeoutMs;

    public final SignalCollector collector;

    public AdInfoCollector(Context context, SignalConfig config, SignalCollector collector) {
        this.context = context;
        this.version = config.getVersion();
        this.gsTimeoutMs = config.getGsTimeoutMs();
        this.aiTimeoutMs = config.getAiTimeoutMs();
        this.collector = collector;
    }

    /**
     * Finds a value only if the caller's map already holds futures under "gs" or "ai". A missing
     * entry or one of the wrong type just leaves "E". The "v" and "t" entries are always
     * overwritten.
     */
    public final void putIntegrityValue(HashMap hashMap) {
        String value;
        hashMap.put("v", this.version);
        // The Throwable is stored, not thrown, so "t" records the call stack at the moment the map
        // was stamped.
        hashMap.put("t", new Throwable());
        int sdkInt = Build.VERSION.SDK_INT;
        String result = "E";
        if (sdkInt >= 31) {
            // on API 31+ the "gs" future is only read once it has completed
            try {
                Future future = (TaskFuture)hashMap.get("gs");
                // The isDone check means this branch never waits on an unfinished "gs" task. The
                // timeout only matters if get still blocks.
                if (future != null && future.isDone()) {
                    Recorder recorder = (Recorder)future.get(this.gsTimeoutMs, TimeUnit.MILLISECONDS);
                    // A token of length 0 or 1 counts as no token, so the result stays "E".
                    if (recorder != null && recorder.getToken().length() > 1) {
                        result = recorder.getToken();
                    }
                }
            } catch (InterruptedException | ExecutionException | ClassCastException | TimeoutException unused) {}
            // The "ai" fallback can block for up to aiTimeoutMs even here. Any interruption,
            // failure, timeout or wrong type in either lookup is swallowed and leaves "E" in
            // place.
            if (result.equals("E")) {
                try {
                    Future aiFuture = (TaskFuture)hashMap.get("ai");
                    if (aiFuture != null) {
                        String aiValue = (String)aiFuture.get(this.aiTimeoutMs, TimeUnit.MILLISECONDS);
                        if (!MiscUtils.isNullOrEmpty(aiValue)) {
                            result = aiValue;
                        }
                    }
                } catch (InterruptedException | ExecutionException | ClassCastException | TimeoutException unused) {}
            }
            hashMap.put("int", result);
            return;
        }
        // Below API 31 the "gs" future is waited on even if it has not finished. In the worst case
        // this path blocks for about gsTimeoutMs plus aiTimeoutMs.
        try {
            Future future = (TaskFuture)hashMap.get("gs");
            if (future != null) {
                Recorder recorder = (Recorder)future.get(this.gsTimeoutMs, TimeUnit.MILLISECONDS);
                if (recorder != null && recorder.getToken().length() > 1) {
                    value = recorder.getToken();
                } else {
                    value = "E";
                }
            } else {
                value = "E";
            }
        } catch (InterruptedException | ExecutionException | ClassCastException | TimeoutException unused) {
            value = "E";
        }
        if (value.equals("E")) {
            try {
                Future aiFuture = (TaskFuture)hashMap.get("ai");
                if (aiFuture != null) {
                    String aiValue = (String)aiFuture.get(this.aiTimeoutMs, TimeUnit.MILLISECONDS);
                    if (!MiscUtils.isNullOrEmpty(aiValue)) {
                        value = aiValue;
                    }
                }
            } catch (InterruptedException | ExecutionException | ClassCastException | TimeoutException unused) {}
        }
        hashMap.put("int", value);
    }

    @Override
    public final HashMap collectDefault() {
        HashMap hashMap = new HashMap();
        hashMap.put("t", new Throwable());
        return hashMap;
    }

    @Override
    public final HashMap collectWithContext() {
        HashMap signals = this.collector.getContextSignals(this.context, null);
        this.putIntegrityValue(signals);
        return signals;
    }

    @Override
    public final HashMap collectCommon() {
        HashMap signals = this.collector.getCommonSignals();
        this.putIntegrityValue(signals);
        return signals;
    }

    @Override
    public final HashMap collectExtended() {
        HashMap signals = this.collector.getExtendedSignals();
        this.putIntegrityValue(signals);
        return signals;
    }
}
