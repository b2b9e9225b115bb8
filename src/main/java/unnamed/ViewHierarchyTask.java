/*
 * Background task that returns a view-hierarchy JSON string only when it differs from the last
 * hierarchy stored in a shared holder, then pushes that string to matching sessions' web views by
 * calling setNativeViewHierarchy. A session is updated only if its id is in this task's set and
 * its bridge's lastUpdated is no newer than this task's timestamp.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class ViewHierarchyTask extends HierarchyTaskBase {
    @Override // unnamed.HierarchyTaskBase
    public final void updateViewHierarchy(String str) {
        // A null or empty string, which is what an unchanged hierarchy produces, sends nothing,
        // but the base method still runs.
        if (!TextUtils.isEmpty(str)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                for (Object item : Collections.unmodifiableCollection(registry.sessions)) {
                    AdSession session = (AdSession) item;
                    if (this.sessionIds.contains(session.id)) {
                        SessionBridge bridge = session.bridge;
                        if (this.timestamp >= bridge.lastUpdated) {
                            bridge.state = 2;
                            ScriptRunner.instance.callFunction(bridge.getWebView(), "setNativeViewHierarchy", str, bridge.sessionId);
                        }
                    }
                }
            }
        }
        super.updateViewHierarchy(str);
    }

    public ViewHierarchyTask(ValueHolder holder, HashSet sessionIds, JSONObject hierarchy, long timestamp) {
        super(holder, sessionIds, hierarchy, timestamp);
    }

    @Override // unnamed.HierarchyTaskBase
    public final Object doInBackground(Object[] objArr) {
        ValueHolder holder = this.stateHolder;
        JSONObject previous = (JSONObject) holder.value;
        JSONObject current = this.hierarchy;
        if (JsonUtils.isEqual(current, previous)) {
            return null;
        }
        // The holder is updated before delivery, so the next task compares against this hierarchy.
        holder.value = current;
        return current.toString();
    }

    @Override // unnamed.HierarchyTaskBase
    public final void onPostExecute(Object obj) {
        updateViewHierarchy((String) obj);
    }
}
