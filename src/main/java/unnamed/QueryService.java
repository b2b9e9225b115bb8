package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.quaridor.calendar.AsyncQueryServiceHelper;

import java.util.concurrent.atomic.AtomicInteger;

/** Starts provider writes on AsyncQueryServiceHelper; replies come back to handler. */
public class QueryService {
    public static final AtomicInteger tokens = new AtomicInteger(0);
    public final Context context;
    public final Handler handler;

    public QueryService(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void startDelete(int token, Uri uri) {
        QueryRequest request = request(token, 4, uri);
        AsyncQueryServiceHelper.enqueueQuery(context, request);
    }

    public final void startUpdate(int token, Uri uri, ContentValues values, String selection) {
        QueryRequest request = request(token, 3, uri);
        request.values = values;
        request.selection = selection;
        AsyncQueryServiceHelper.enqueueQuery(context, request);
    }

    private QueryRequest request(int token, int operation, Uri uri) {
        QueryRequest request = new QueryRequest();
        request.token = token;
        request.operation = operation;
        request.resolver = context.getContentResolver();
        request.handler = handler;
        request.uri = uri;
        return request;
    }
}
