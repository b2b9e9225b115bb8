package unnamed;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

/**
 * Adapts a positional argument list to AppLovinBroadcastManager.registerReceiver. Index 0 must be
 * the manager, 1 the receiver and 2 the IntentFilter; the method returns null.
 */
public final class ReceiverRegistrar
implements ArgumentConverter {
    @Override
    public final Object convert(ArrayList arrayList, ExecutionContext executionContext) {
        ((AppLovinBroadcastManager)arrayList.get(0)).registerReceiver((AppLovinBroadcastManager.Receiver)arrayList.get(1), (IntentFilter)arrayList.get(2));
        return null;
    }
}
