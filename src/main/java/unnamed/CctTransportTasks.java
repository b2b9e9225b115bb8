package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The Google data-transport (CCT log upload) branches that R8 merged into TaskDispatcher2: the
 * dropped-events reset and the upload request. Moved here whole; the library's event store and
 * encoders they use are not in this build, so nothing creates this class.
 */
public final class CctTransportTasks implements GuardedSection {
    public final Object target;

    public CctTransportTasks(Object target) {
        this.target = target;
    }

    @Override
    public Object call() {
        SqliteEventStore eventStore = (SqliteEventStore) ((LogUploader) this.target).eventStore;
        SQLiteDatabase a = eventStore.getDatabase();
        // Both statements commit together. If either throws before setTransactionSuccessful,
        // endTransaction in finally rolls them back.
        a.beginTransaction();
        try {
            a.compileStatement("DELETE FROM log_event_dropped").execute();
            // The clock's time is concatenated into the SQL text as a number.
            a.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
            a.setTransactionSuccessful();
            return null;
        } finally {
            a.endTransaction();
        }
    }

    public BackendResponse sendRequest(TaggedHolder request) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        URL url = (URL) request.url;
        String requestTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // This header must match the GZIPOutputStream below, which compresses the whole JSON body.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip trailer is written before the connection
        // stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            EncoderHolder encoder = backend.encoder;
            BatchedLogRequest payload = (BatchedLogRequest) request.payload;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderConfig config = (EncoderConfig) encoder.config;
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.add(payload);
            // The encoder must be closed and flushed before the try ends, or buffered JSON never
            // reaches the gzip stream.
            context.close();
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new BackendResponse(500, null, 0L);
        } catch (RequestEncodingException | IOException e) {
            TransportLog.error(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new BackendResponse(400, null, 0L);
        }
        // From here on, IOExceptions propagate to the caller rather than being mapped to a status.
        int responseCode = connection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        TransportLog.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Redirects are not followed here; the new location is handed back to the caller.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new BackendResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 code returns without reading the body.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
            return new BackendResponse(responseCode, null, nextRequestMillis);
        }
    }
}
