/*
 * Queries usage figures for one network over a time range and writes them into a shared recorder.
 * The constructor passes fixed arguments to SyncTask and keeps the network and the range. execute
 * invokes the inherited reflective method with the network's capabilities and both range bounds,
 * parses the returned string into a map, and copies up to three values into the recorder held by
 * the inherited builder.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public final class NetworkUsageSync extends SyncTask {
    public final NetworkInfoHolder network;
    public final long rangeEnd;
    public final long rangeStart;

    public NetworkUsageSync(SyncContext syncContext, ConnectionHolder connection, int bufferSize, NetworkInfoHolder networkInfoHolder, long rangeStart, long rangeEnd) {
        super(syncContext, "0RGuaC1LZ8p4RZIWK5IFPvVh1XqX7pdLKGQgqTXZ1mkub6VwNtebK8xyUGpHkvMn", "mIfHHxfuLpnD2aRVhLH7mO1nP1mt+jty2OsmyPjq6Lx=", connection, bufferSize, 11);
        this.network = networkInfoHolder;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        NetworkInfoHolder networkInfoHolder = this.network;
        // With no network, execute does nothing and the recorder keeps its earlier values.
        if (networkInfoHolder != null) {
            String result = (String) method.invoke((Object) null, new Object[]{(NetworkCapabilities) networkInfoHolder.capabilities, Long.valueOf(this.rangeStart), Long.valueOf(this.rangeEnd)});
            UsageRecord record = new UsageRecord(12);
            HashMap map = UsageParser.parse(result);
            // Keys 0, 1 and 2 are autoboxed Integers. When the map is null, the record keeps
            // whatever values UsageRecord sets itself.
            if (map != null) {
                record.first = (Long) map.get(0);
                record.second = (Long) map.get(1);
                record.third = (Long) map.get(2);
            }
            // update the local state.
            ForwardingDataSource builder = this.builder;
            // All writes happen under the builder's lock, and copyOnWrite runs before each setter.
            // rangeStart is always written, while the other two values are written only when they
            // are not negative; a parsed total of -1, for example, leaves the stored total
            // unchanged.
            synchronized (builder) {
                long first = record.first;
                builder.copyOnWrite();
                ((Recorder) builder.instance).setRangeStart(first);
                if (record.second >= 0) {
                    long second = record.second;
                    builder.copyOnWrite();
                    ((Recorder) builder.instance).setRangeEnd(second);
                }
                if (record.third >= 0) {
                    long third = record.third;
                    builder.copyOnWrite();
                    ((Recorder) builder.instance).setTotalBytes(third);
                }
            }
        }
    }
}
