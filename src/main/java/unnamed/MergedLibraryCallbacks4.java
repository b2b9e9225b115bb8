package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.obmevik.emailavn.ui.main.MainActivity;
import com.core.support.baselib.R;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library callbacks that R8 merged into MultiCallbackAdapter, moved here whole: a listener hub's
 * registration, the data-transport event store's clean-up, Firebase Remote Config's component, a
 * banner's paid event and a Facebook login result. Their libraries' internals are not in this
 * build, and nothing creates this class.
 */
public final class MergedLibraryCallbacks4 implements Cancellable, ListenerRegistry, CompletionHandler, Hook, ActivityResultCallback {
    public final Object host;

    public MergedLibraryCallbacks4(Object object) {
        this.host = object;
    }

    @Override
    public final void register(Listener listener) {
        ListenerHub listenerHub = (ListenerHub) this.host;
        synchronized (listenerHub) {
            // Runs under the hub's lock. When the delegate is a WeakListener, the listener is also
            // kept in listeners before being passed on.
            if (listenerHub.delegate instanceof WeakListener) {
                listenerHub.listeners.add(listener);
            }
            listenerHub.delegate.register(listener);
        }
    }

    @Override
    public final Object deleteOldEvents() {
        EventStore eventStore = (EventStore) this.host;
        // Rows older than this are removed. For example, now 90,000,000 ms with maxAge 86,400,000
        // gives a cutoff of 3,600,000.
        long cutoff = eventStore.clock.now() - eventStore.retention.maxAge;
        SQLiteDatabase database = eventStore.openDatabase();
        // Counting and deleting share one transaction. If either throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the delete back.
        database.beginTransaction();
        int deleted;
        try {
            String[] args = new String[]{String.valueOf(cutoff)};
            // The per-transport counts are recorded as MESSAGE_TOO_OLD before the rows are
            // deleted, using the same cutoff argument.
            Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
            try {
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    eventStore.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                }
            } finally {
                cursor.close();
            }
            deleted = database.delete("events", "timestamp_ms < ?", args);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returns the number of deleted rows, boxed as an Integer.
        return deleted;
    }

    @Override
    public final Object fetchRemoteConfig(ConfigRequest configRequest) {
        return RemoteConfigRegistrar.a((TypeKey) this.host, configRequest);
    }

    @Override
    public final void reportBannerLoad(AdDisplayContext adDisplayContext) {
        BannerAd bannerAd = (BannerAd) this.host;
        AppCompatActivity appCompatActivity = bannerAd.activity;
        BannerAdView bannerView = bannerAd.bannerView;
        AdResponseInfo responseInfo;
        AdResponse adResponse;
        // adResponse stays null when there is no view or no response info. The report is still
        // sent.
        if (bannerView != null && (responseInfo = bannerView.getResponseInfo()) != null) {
            adResponse = responseInfo.response;
        } else {
            adResponse = null;
        }
        String adUnitId = bannerAd.adUnitId;
        Intrinsics.checkNotNullExpressionValue(appCompatActivity.getClass().getSimpleName().toLowerCase(Locale.ROOT), "toLowerCase(...)");
        // Every report from this path is labelled "banner".
        String placement = "banner";
        AdEventReporter.report(appCompatActivity, adResponse, adDisplayContext, placement, adUnitId);
    }

    @Override
    public final void onActivityResult(Object object) {
        ((com.facebook.login.z) this.host).invoke((ActivityResultData) object);
    }
}
