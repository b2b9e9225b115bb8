/*
 * Runs one of two storage jobs as a Callable, chosen by kind. Kind 0 reads a JSON file from app
 * storage under the JsonFileStore's lock and parses it into an AdRequestKey. It returns null if
 * the file is missing or is not valid JSON. Any other kind takes every heartbeat from a
 * HeartbeatController's storage and then issues a storage update. It returns the heartbeats as a
 * versioned JSON document, gzip-compressed and Base64-encoded.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StorageTask implements Callable {
    /**
     * The value 0 selects the file read and every other value selects the heartbeat job. source
     * must match the chosen job's type, or call throws ClassCastException.
     */
    public final int kind;

    public final Object source;

    public StorageTask(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0: {
                JsonFileStore store = (JsonFileStore) this.source;
                AdRequestKey result;
                synchronized (store) {
                    result = null;
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = store.context.openFileInput(store.fileName);
                        int available = fileInputStream.available();
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        String json = new String(bytes, "UTF-8");
                        result = AdRequestKey.fromJson(new JSONObject(json));
                    } catch (JSONException | FileNotFoundException unused) {
                        // missing or unreadable file: nothing stored
                    } finally {
                        // The stream is closed on every path, including after a swallowed parse
                        // error. Other IOExceptions from opening, reading or closing propagate to
                        // the caller.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                }
                return result;
            }
            default: {
                HeartbeatController controller = (HeartbeatController) this.source;
                synchronized (controller) {
                    // Heartbeats are copied out first, and only then is the store updated with
                    // StorageAction kind 1 under the storage lock. The returned payload reflects
                    // the list read before that update.
                    HeartbeatStorage storage = (HeartbeatStorage) controller.storageProvider.get();
                    ArrayList heartbeats = storage.getAllHeartbeats();
                    synchronized (storage) {
                        storage.store.update(new StorageAction(storage, 1));
                    }
                    JSONArray heartbeatArray = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); i++) {
                        HeartbeatResult heartbeat = (HeartbeatResult) heartbeats.get(i);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartbeat.agent);
                        // Each entry holds the agent string and its dates as a JSON array.
                        entry.put("dates", new JSONArray(heartbeat.dates));
                        heartbeatArray.put(entry);
                    }
                    JSONObject output = new JSONObject();
                    output.put("heartbeats", heartbeatArray);
                    output.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Flags 11 combine Base64.NO_PADDING, NO_WRAP and URL_SAFE, so the output is a
                    // single line of URL-safe text with no trailing = padding.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    // Closing the gzip stream writes its trailer into the Base64 stream, and
                    // closing that stream flushes the last partial group. The buffer is read only
                    // after both closes. On failure each stream is still closed, and any close
                    // error is attached as suppressed.
                    try {
                        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gzipOutputStream.write(output.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            try {
                                gzipOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        gzipOutputStream.close();
                    } catch (Throwable th) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    base64OutputStream.close();
                    // Base64 output is ASCII, so decoding it as UTF-8 returns the encoded text
                    // unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
        }
    }
}
