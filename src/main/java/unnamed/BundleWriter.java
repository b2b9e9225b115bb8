/*
 * Writes one captured Serializable into a target object, with kind choosing both how the target is
 * cast and what format is written. Kind 0 puts a string into a Bundle, and kind 1 puts a string
 * into a JSONObject under a "pii" child. Every other kind turns a HashMap of event keys to
 * timestamp deques into one Bundle string. That last path encodes either a built record list or a
 * JSON array, picked by the ODS_PROTO_ENABLED flag read at call time. The caller must pair kind,
 * data and target type, since each branch casts without checks.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BundleWriter implements JsonContributor {
    /**
     * Selects the branch in writeTo: 0 and 1 are specific, and any other value means the
     * storage-record map.
     */
    public final int kind;
    /**
     * A String for kinds 0 and 1, otherwise a HashMap from StorageEventKey to an ArrayDeque of
     * Long timestamps.
     */
    public final Serializable data;

    public BundleWriter(int kind, Serializable serializable) {
        this.kind = kind;
        this.data = serializable;
    }

    @Override
    public final void writeTo(Object obj) {
        int kind = this.kind;
        Serializable serializable = this.data;
        switch (kind) {
            case 0:
                String savedPayload = (String) serializable;
                BaseBundle bundle = (Bundle) obj;
                // A null payload leaves the bundle untouched rather than writing a null entry.
                if (savedPayload != null) {
                    bundle.putString("arek", savedPayload);
                    return;
                }
                return;
            case 1:
                JSONObject jSONObject = (JSONObject) obj;
                try {
                    String str = (String) serializable;
                    // TextUtils.isEmpty treats null and "" alike, so either leaves the JSON
                    // unchanged.
                    if (!TextUtils.isEmpty(str)) {
                        FeedEntry.getOrCreateChild("pii", jSONObject).put("adsid", str);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    int level = Logger2.level;
                    Logger2.logWarning("Failed putting trustless token.", e);
                    return;
                }
            default:
                BaseBundle bundle2 = (Bundle) obj;
                HashMap hashMap = (HashMap) serializable;
                // An empty map writes nothing under either format.
                if (!hashMap.isEmpty()) {
                    FlagKey2 flagKey2 = FlagKeys.ODS_PROTO_ENABLED;
                    if (((Boolean) FlagsProvider.instance.flagReader.read(flagKey2)).booleanValue()) {
                        ForwardingDataSource listBuilder = StorageRecordList.newBuilder();
                        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                            ArrayDeque arrayDeque = (ArrayDeque) entry.getValue();
                            // Keys whose deque holds no timestamps are dropped.
                            if (!arrayDeque.isEmpty()) {
                                StorageEventKey key = (StorageEventKey) entry.getKey();
                                int rawType = key.eventType;
                                // Maps the raw event type onto the record's type: 0 to 1, 1 to 2,
                                // 2 to 3, 3 to 4, and any other value to 0. For example, rawType 2
                                // fails the first two tests, passes the third, and keeps
                                // mappedType 3.
                                int mappedType = 1;
                                if (rawType != 0) {
                                    if (rawType != 1) {
                                        mappedType = 3;
                                        if (rawType != 2) {
                                            if (rawType != 3) {
                                                mappedType = 0;
                                            } else {
                                                mappedType = 4;
                                            }
                                        }
                                    } else {
                                        mappedType = 2;
                                    }
                                }
                                // A mapped type of 0 means the raw type was not one of the four
                                // known values, and that entry is skipped.
                                if (mappedType != 0) {
                                    ForwardingDataSource keyBuilder = StorageRecordKey.newBuilder();
                                    long id = key.id;
                                    // Each write to a builder's message follows copyOnWrite; keep
                                    // that pairing when adding fields.
                                    keyBuilder.copyOnWrite();
                                    ((StorageRecordKey) keyBuilder.message).setId(id);
                                    keyBuilder.copyOnWrite();
                                    ((StorageRecordKey) keyBuilder.message).setEventType(mappedType);
                                    StorageRecordKey recordKey = (StorageRecordKey) keyBuilder.build();
                                    ForwardingDataSource recordBuilder = StorageRecord.newBuilder();
                                    recordBuilder.copyOnWrite();
                                    ((StorageRecord) recordBuilder.message).setKey(recordKey);
                                    recordBuilder.copyOnWrite();
                                    ((StorageRecord) recordBuilder.message).addAllTimestamps(arrayDeque);
                                    listBuilder.copyOnWrite();
                                    ((StorageRecordList) listBuilder.message).addRecord((StorageRecord) recordBuilder.build());
                                }
                            }
                        }
                        StorageRecordList records = (StorageRecordList) listBuilder.build();
                        // A list left empty by the filters above writes no "ods" key.
                        if (records.recordCount() > 0) {
                            bundle2.putString("ods", Base64.encodeToString(records.toByteArray(), 11));
                            return;
                        }
                        return;
                    }
                    // With the flag off, each entry becomes an object with id, event_type and
                    // timestamps, using the raw, unmapped event type, so types outside 0 to 3 are
                    // kept here.
                    JSONArray jSONArray = new JSONArray();
                    for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
                        ArrayDeque arrayDeque2 = (ArrayDeque) entry2.getValue();
                        if (!arrayDeque2.isEmpty()) {
                            StorageEventKey key2 = (StorageEventKey) entry2.getKey();
                            JSONObject jSONObject2 = new JSONObject();
                            try {
                                jSONObject2.put("id", key2.id);
                                jSONObject2.put("event_type", key2.eventType);
                                JSONArray jSONArray2 = new JSONArray();
                                Iterator it = arrayDeque2.iterator();
                                while (it.hasNext()) {
                                    jSONArray2.put(((Long) it.next()).longValue());
                                }
                                jSONObject2.put("timestamps", jSONArray2);
                                // The object is added only after every put succeeds, so an entry
                                // whose put throws is left out while the loop goes on.
                                jSONArray.put(jSONObject2);
                            } catch (JSONException e2) {
                                Logger2.logError("Failed putting the on-device storage record.", e2);
                            }
                        }
                    }
                    // No key is written when every entry was filtered out or failed.
                    if (jSONArray.length() > 0) {
                        bundle2.putString("on_device_storage_records", jSONArray.toString());
                    }
                }
                return;
        }
    }
}
