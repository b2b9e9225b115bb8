package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obmevik.emailavn.data.local.EmailDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Branches R8 merged into EmailTask that the app never creates, moved here whole: a transport
 * store's client-metrics read and a search of the stored mails by sender and folder. The library
 * internals they use are not in this build, and nothing creates this class.
 */
public final class EmailTaskMerged implements lm3, rt4 {
   public  final  Object source,holder;
    public final Serializable results;

    public EmailTaskMerged(Object source, Serializable results,  Object holder)
    {
        this.source=source;
        this.results=results;
        this.holder=holder;
    }
    @Override
    public Object apply( Object o) {
        ig4 source=((ig4)this.source);
        HashMap results=((HashMap) this.results);

        wc0 holder=((wc0) this.holder);

        // One wv2 per backend name is added to this list, and the list is later wrapped
        // unmodifiable into the result.
        var dropped = ((ArrayList<wv2>)holder.b);
        Cursor cursor = (Cursor)o;
        // Each row holds a backend name, a reason code and a count. Codes 0 to 6 map to fixed
        // reasons, and any other code is logged and counted as REASON_UNKNOWN.
        while (cursor.moveToNext()) {
            String backendName = cursor.getString(0);
            int dropReasonInt = cursor.getInt(1);
            iv2 dropReason;
            if (dropReasonInt == 0) {
                dropReason = iv2.REASON_UNKNOWN;
            } else if (dropReasonInt == 1) {
                dropReason = iv2.MESSAGE_TOO_OLD;
            } else if (dropReasonInt == 2) {
                dropReason = iv2.CACHE_FULL;
            } else if (dropReasonInt == 3) {
                dropReason = iv2.PAYLOAD_TOO_BIG;
            } else if (dropReasonInt == 4) {
                dropReason = iv2.MAX_RETRIES_REACHED;
            } else if (dropReasonInt == 5) {
                dropReason = iv2.INVALID_PAYLOD;
            } else if (dropReasonInt == 6) {
                dropReason = iv2.SERVER_ERROR;
            } else {
                dropReason = iv2.REASON_UNKNOWN;
                k58.g(dropReasonInt, "SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
            }

            long count = cursor.getLong(2);
            // Rows for the same backend append to one list, so repeated names add entries instead
            // of replacing them.
            if (!results.containsKey(backendName)) {
                results.put(backendName, new ArrayList());
            }

            ((List)results.get(backendName)).add(new jv2(count, dropReason));
        }

        for(Object o1 : results.entrySet()){
            Map.Entry<String,List<jv2>> entry=(Map.Entry)o1;
            // Triggers wv2's static initialisation; the list is discarded
            int builderField = wv2.c;
            new ArrayList<>();
            dropped.add(new wv2(entry.getKey(),Collections.unmodifiableList(entry.getValue())));
        }

        long currentTimeMs = source.b.c();
        SQLiteDatabase db = source.a();
        // The time window runs from the stored last upload time up to currentTimeMs, which was
        // read before the query.
        db.beginTransaction();

        b95 timeWindow;
        Cursor c;
        try {
            c = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);

            try {
                c.moveToNext();
                timeWindow = new b95(c.getLong(0), currentTimeMs);
            } finally {
                c.close();
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

       holder.a=timeWindow;

        long pageCount = source.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Database size in bytes is page_size times page_count, e.g. 4096 × 250 = 1,024,000.
        long cacheSize = source.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;

        dz4 storageMetrics = new dz4(cacheSize,ys.f.a);
        w22 globalMetrics=new w22(storageMetrics);
        holder.c=globalMetrics;
        holder.d=(String)source.e.get();
         xc0 clientMetrics=new xc0((b95) holder.a,Collections.unmodifiableList(dropped),(w22) holder.c,(String)holder.d);
            return clientMetrics;

    }

    @Override
    public void b(lt4 emitter) {
        DatabaseHolder dao = ((DatabaseHolder)source);
        final String sender=((String) results);
        final String folder=((String)holder);
        // The whole result list goes to the emitter in one call.
        List emails=(List)k98.l((pe4)((EmailDatabase)dao.database).contactDao().dao,true, false, new EmailSearchQuery(sender, folder, 0));
        emitter.c(emails);
    }
}
