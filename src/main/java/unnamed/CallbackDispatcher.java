package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;

import com.quaridor.calendar.settings.SettingsActivity;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.main.SearchFragment;
import com.obmevik.emailavn.ui.main.customview.search.SearchView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class CallbackDispatcher implements cn0, ObjectConstructor, Consumer<Object>, qo3, rt4, qn3, i45, go3 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object obj, int k) {
        this.kind = k;
        this.target = obj;
    }

    @Override
    public ax5 A(View v, ax5 insets) {
        SettingsBinding binding = (SettingsBinding) this.target;
        int defaultIndex = SettingsActivity.DEFAULT_INDEX;
        fh2.i(v, "<unused var>");
        df2 res = insets.a.f(647);
        fh2.h(res, "getInsets(...)");
        // The top container takes the top inset, the bottom container the bottom inset.
        ((FrameLayout) binding.delegate).setPadding(res.a, res.b, res.c, 0);
        ((FrameLayout) binding.state).setPadding(res.a, 0, res.c, res.d);
        return insets;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ValueCallback) this.target).invoke(obj);
                return;
            case 5:
                BodyFetchHelper bodyFetchHelper = (BodyFetchHelper) this.target;
                if (!bodyFetchHelper.running) {
                    bodyFetchHelper.running = true;
                    bodyFetchHelper.processMail(bodyFetchHelper.index);
                }
                return;
            case 6:
                MailClient mailClient = (MailClient) this.target;
                Disposable charSequence = (Disposable) obj;
                mailClient.disposables.clear();
                return;
            case 7:
                ((ItemCallback) this.target).invoke(obj);
                return;
            case 8:
                ArrayList arrayList = (ArrayList) this.target;
                List objectMirror = (List) obj;
                EmailSyncTask syncTask = new EmailSyncTask(1, objectMirror, arrayList);
                Single.create(syncTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                String message = "SearchView accept";
                String query = (String) obj;
                int defaultInt = SearchView.DEFAULT_INT;
                Logger.log(new Object[]{message, query});
                ((SearchFragment) searchView.listener).onSearchTextChanged(query);
                return;
        }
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
