package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obmevik.emailavn.data.local.EmailDatabase;
import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.MessageIDTerm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One class serves three callback interfaces, and each method casts the same three fields to
 * different types, so a given instance suits only the method that matches what it was built with.
 */
public final class EmailTask implements lm3, rt4, MailSubscriber {
   public  final  Object source,holder;
    public final Serializable results;

    public EmailTask(Object source, Serializable results,  Object holder)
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

    @Override
    public void subscribe(Callback4 callback) {
           MailClient mailClient = (MailClient)source;
           String folderName = (String) results;
           String messageId = (String) holder;

           try {
               // An open folder is reused from the cache; a missing or closed one is reopened in
               // mode 2 (READ_WRITE), which setting the DELETED flag and expunging need.
               IMAPFolder imapFolder = (IMAPFolder)mailClient.openFolders.get(folderName);
               if (imapFolder == null || !imapFolder.isOpen()) {
                   imapFolder = (IMAPFolder)mailClient.store.getFolder(folderName);
                   imapFolder.open(2);
                   mailClient.openFolders.put(folderName, imapFolder);
               }

               if (imapFolder.getMessageCount() <= 0) {
                   MailClient.reportError(callback, "No message in this folder !");
               } else {
                   // Only the first message with this Message-ID is flagged and expunged, even if
                   // several match.
                   Message[] messages = imapFolder.search(new MessageIDTerm(messageId));
                   if (messages != null && messages.length > 0) {
                       Message[] deletedMessage = new Message[1];
                       deletedMessage[0] = messages[0];
                       deletedMessage[0].setFlag(Flags.Flag.DELETED, true);
                       imapFolder.expunge(deletedMessage);
                       callback.onNext(Boolean.TRUE);
                   } else {
                       MailClient.reportError(callback, "No message was found!");
                   }
               }
               // This runs after success and after either "no message" report, but not when an
               // exception is caught.
               callback.onComplete();
           } catch (MessagingException e) {
               // On any failure, deleteEmail is called with the same folder and id before the
               // error is reported.
               MailClient.deleteEmail(folderName, messageId);
                MailClient.reportError(callback, "MessagingException :" + e);
           } catch (Exception e) {
               MailClient.deleteEmail(folderName, messageId);
                MailClient.reportError(callback, "Exception :" + e);
           }
    }
}
