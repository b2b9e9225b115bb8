package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obmevik.emailavn.data.local.EmailDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * Branches R8 merged into CallbackDispatcher that the app never creates, moved here whole: a
 * read of stored mails for a single, a transport store's client-metrics read, Gson's object
 * constructors, a scheduled future cancelled when a task completes, and Firebase Messaging's
 * token-refresh start. The library internals they use are not in this build, and nothing creates
 * this class.
 */
public final class CallbackDispatcherMerged implements ObjectConstructor, qo3, rt4, qn3, i45, go3 {
    public final int kind;
    public final Object target;

    public CallbackDispatcherMerged(Object obj, int k) {
        this.kind = k;
        this.target = obj;
    }

    @Override
    public void b(lt4 singleEmitter) {
        List bool = (List) k98.l((pe4) ((EmailDatabase) ((ConfigHolder) this.target).database).emailDao().db, true, false, new EmailDaoBlock(0));
        if (bool == null) {
            bool = new ArrayList<>();
        }
        singleEmitter.c(bool);
    }

    @Override
    public Object c() {
        ig4 store = (ig4) this.target;
        int i = xc0.e;
        wc0 builder = new wc0();
        builder.a = null;
        builder.b = new ArrayList<>();
        builder.c = null;
        builder.d = "";
        HashMap map = new HashMap();
        SQLiteDatabase sQLiteDatabase = store.a();
        sQLiteDatabase.beginTransaction();
        try {
            Cursor cursor = sQLiteDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
            xc0 obj = (xc0) ig4.J(cursor, new kj2(store, map, builder));
            sQLiteDatabase.setTransactionSuccessful();
            return obj;
        } finally {
            sQLiteDatabase.endTransaction();
        }
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 2:
                return ConstructorConstructor.g((Type) this.target);
            default:
                throw new xl2((String) this.target);
        }
    }

    @Override
    public void onComplete(f65 cont) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging folderConfig = (FirebaseMessaging) this.target;
        ve5 floatValue = (ve5) obj;
        if (folderConfig.e.b() && floatValue.h.a() != null) {
            boolean scheduled;
            synchronized (floatValue) {
                scheduled = floatValue.g;
            }
            if (!scheduled) {
                floatValue.f(0L);
                return;
            }
        }
    }
}
