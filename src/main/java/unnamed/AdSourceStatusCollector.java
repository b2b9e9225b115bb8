/*
 * Builds a JSON array of per-adapter status records and fills its status list at most once, under
 * a shared lock. When the ad source record is not ready, toJsonArray registers a callback on the
 * record's load future and returns an empty array. Otherwise it collects statuses from the
 * record's ad sources and then serializes every stored entry. collectStatuses enriches each
 * adapter with cache and response data, looked up by adapter name in the session registry, and two
 * flags control that lookup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Collects ad source statuses. */
public final class AdSourceStatusCollector {
  /**
   * Guards statuses and collected; toJsonArray and collectStatuses each hold it for their whole
   * body.
   */
  public final Object lock = new Object();
  public final AdSourceRecord adSourceRecord;
  public final SessionRegistry cacheRecorder;

  public final ArrayList statuses;

  /**
   * Set at the end of collectStatuses; any later call returns at once, so entries are never added
   * twice.
   */
  public boolean collected;

  public AdSourceStatusCollector(AdSourceRecord adSourceRecord, SessionRegistry cacheRecorder) {
    this.adSourceRecord = adSourceRecord;
    this.cacheRecorder = cacheRecorder;
    statuses = new ArrayList();
  }

  public JSONArray toJsonArray() throws JSONException {
    JSONArray adSourceStatuses = new JSONArray();
    synchronized (lock) {
      if (!collected) {
        if (adSourceRecord.ready) {
          collectStatuses(adSourceRecord.getAdSources());
        } else {
          // Statuses are collected once the ad sources have been loaded.
          AdSourceRecord adSourceRecord = this.adSourceRecord;
          StatusCollectorCallback callback =
              new StatusCollectorCallback(
                  this);
          IndexedRunnable task = new IndexedRunnable(14, adSourceRecord, callback);
          adSourceRecord.loadTask.future.addCallback(task, adSourceRecord.executor);
          // The array returned here is still empty; statuses collected later do not appear in it.
          return adSourceStatuses;
        }
      }
      // Reached when statuses were already collected or were just collected from a ready record;
      // entries are serialized in insertion order.
      for (Object status : statuses) {
        adSourceStatuses.put(((AdSourceStatus) status).toJson());
      }
    }
    return adSourceStatuses;
  }

  public void collectStatuses(List list) {
    synchronized (lock) {
      if (collected) {
        return;
      }
      for (AdapterStatus q : (List<AdapterStatus>) list) {
        String cacheId = "";
        // cacheId keeps its initial value when the flag is off, the session is absent, or the
        // session has no cacheInfo.
        if ((Boolean) FlagsProvider.instance.flags.get(FlagKeys.REPORT_CACHE_ID)) {
          SessionEntry info = cacheRecorder.getSession(q.name);
          if (info != null && info.cacheInfo != null) {
            cacheId = info.cacheInfo.toString();
          }
        }
        boolean isCached = false;
        if ((Boolean) FlagsProvider.instance.flags.get(FlagKeys.REPORT_IS_CACHED)) {
          SessionEntry info = cacheRecorder.getSession(q.name);
          isCached = info != null && info.cached;
        }
        // The response info is read whatever the flags say; a missing session or response gives
        // the initial value, and ready is reported as 1 or 0.
        SessionEntry entry = cacheRecorder.getSession(q.name);
        statuses.add(new AdSourceStatus(
            q.name,
            cacheId,
            entry != null
                && entry.responseInfo != null
                ? entry.responseInfo.toString()
                : "",
            q.ready ? 1 : 0,
            q.description,
            q.code,
            isCached));
      }
      collected = true;
    }
  }
}
