package unnamed;

import java.util.ArrayList;

public final class ProgressDispatcher extends BaseTrackSelection {
    /**
     * Sends each non-null listener a ProgressEvent carrying the sum of the first two events
     * entries plus its own entry.
     */
    public static void notifyListeners(ArrayList arrayList, long[] events) {
        long j = 0;
        // Only events[0] and events[1] are summed; for example, {300, 700} gives 1000. events
        // needs at least two entries and one entry per listener index.
        for (int i = 0; i < 2; i++) {
            j += events[i];
        }
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            ProgressListener listener = (ProgressCollector) arrayList.get(i2);
            if (listener != null) {
                listener.onProgress(new ProgressEvent(j, events[i2]));
            }
        }
    }

    public ProgressDispatcher(TrackGroup trackGroup, int[] iArr) {
        super(trackGroup, iArr);
    }
}
