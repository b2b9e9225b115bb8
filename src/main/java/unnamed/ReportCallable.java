/*
 * Collects signals into a fresh map by passing a gather task to the collector's tracer under trace
 * id 20106. It then serializes the map through the collector and returns that string. The map is
 * cleared after serializing, so every call starts from an empty map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ReportCallable implements Callable {
    public final SignalCollector collector;
    public final Context context;
    public final Activity activity;
    public final View rootView;

    public ReportCallable(SignalCollector signalCollector, Context context, View view, Activity activity) {
        this.collector = signalCollector;
        this.context = context;
        this.rootView = view;
        this.activity = activity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws CollectionException, EncodingException {
        HashMap map = new HashMap();
        SignalCollector signalCollector = this.collector;
        SignalGatherTask gatherTask = new SignalGatherTask(signalCollector, map, this.context, this.rootView, this.activity);
        signalCollector.tracer.trace(20106, gatherTask);
        String serialized = signalCollector.serialize(map);
        map.clear();
        return serialized;
    }
}
