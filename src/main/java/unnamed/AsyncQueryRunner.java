package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

/** Queries the provider off the main thread and hands the row to its EventInfoLoader. */
public final class AsyncQueryRunner extends AsyncQueryHandler {
    public static final AtomicInteger TOKEN_COUNTER = new AtomicInteger(0);
    public final EventInfoLoader loader;

    public AsyncQueryRunner(ContentResolver resolver, EventInfoLoader loader) {
        super(resolver);
        this.loader = loader;
    }

    public final void startQuery(int token, Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy) {
        startQuery(token, null, uri, projection, selection, selectionArgs, orderBy);
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        loader.onEventLoaded(cursor);
    }
}
