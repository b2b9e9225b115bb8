/*
 * Holds per-process session data: a lazily computed session id, uuid and device info, plus the pid
 * read at construction. withSessionInfo attaches an entry, keyed by the session id and holding the
 * current pid and uuid, either to a given map or to a new map that has only that entry.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ProcessSessionInfo {
    public boolean initialized;
    public final Context appContext;
    public final Lazy sessionId;
    public final int processId;
    public final Lazy uuid;
    public final Lazy deviceInfo;


    public ProcessSessionInfo(Context appContext,UuidGenerator uuidGenerator){
        Intrinsics.checkNotNullParameter(appContext,"appContext");
        Intrinsics.checkNotNullParameter(uuidGenerator,"uuidGenerator");
        this.appContext = appContext;
        this.sessionId = CloseUtils.lazyOf(new ProcessInfoSupplier(this,5));
        // Read once here, whereas withSessionInfo calls myPid afresh each time.
        this.processId = android.os.Process.myPid();
        this.uuid = CloseUtils.lazyOf(new GeneratorSupplier(uuidGenerator,7));
        this.deviceInfo = CloseUtils.lazyOf(new EmailSyncTask(this,6));
    }

    public final Map withSessionInfo(Map datasetDescriptor) {
        if (datasetDescriptor != null) {
            Map entries = MapUtils.toMutableMap(datasetDescriptor);
            // Map.put replaces any existing entry under the same session id.
            entries.put(getSessionId(), new ProcessDetails(android.os.Process.myPid(), (String) this.uuid.getValue()));
            return MapUtils.toMap(entries);
        }
        // A null input yields a map holding only this process's entry.
        Pair2 pair = new Pair2(
                getSessionId(),
                new ProcessDetails(android.os.Process.myPid(), (String)uuid.getValue())
        );

        return MapUtils.mapOf(pair);
    }


    public final String getSessionId(){
        return (String)this.sessionId.getValue();
    }



}
