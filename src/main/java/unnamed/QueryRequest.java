package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;

import java.util.ArrayList;

/** One provider operation queued on AsyncQueryServiceHelper; the earliest scheduled runs first. */
public final class QueryRequest implements Comparable<QueryRequest> {
    public int token;
    public Handler handler;
    public ContentResolver resolver;
    /** 1 query, 2 insert, 3 update, 4 delete, 5 applyBatch. */
    public int operation;
    public Uri uri;
    public String authority;
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String orderBy;
    public ContentValues values;
    public ArrayList<ContentProviderOperation> operations;
    public Object result;
    public long scheduledTime;

    @Override
    public final int compareTo(QueryRequest other) {
        return Long.compare(scheduledTime, other.scheduledTime);
    }
}
