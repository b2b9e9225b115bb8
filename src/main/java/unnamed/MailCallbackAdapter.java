/*
 * Adapts one target object to several callback interfaces. Each method casts target to its own
 * type and forwards to it: window insets go to AndroidWebViewContainer.b, and Gson construction
 * throws a JsonIOException whose message is target. Play services failures go to HiddenActivity.
 * Only activity results carry logic of their own: MainActivity's calendar-permission flow, which
 * logs the outcome and then refreshes the agenda card, opens the calendar or asks again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.nimbusds.jose.shaded.gson.JsonIOException;

import androidx.credentials.playservices.HiddenActivity;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter serves several callback interfaces (its model-rules loader moved to
 * MergedLibraryCallbacks, its account token refresh to AccountTokenRefresh). Each method casts target to the one type it
 * expects, so an instance works only for the callback matching its target; only onActivityResult
 * reads type.
 */
public final class MailCallbackAdapter implements WindowInsetsListener, ObjectConstructor, ActivityResultCallback, OnFailureListener {
    public final int type;
    /**
     * Its runtime type must match the interface actually invoked, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public MailCallbackAdapter(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, insets);
    }

    @Override
    public Object construct() {
        final String s = (String) target;
        // Gson's constructor for a type it cannot build: fails with the prepared message.
        throw new JsonIOException(s);
    }

    @Override
    public void onActivityResult(final Object o) {
        // Every type targets a MainActivity permission result (the detail page's type 3 is
        // PickerResultCallback).
        switch (this.type) {
            default: {
                MainActivity where = (MainActivity) target;
                Map map = (Map) o;
                final int default_FLAG = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(map, "it");
                // Reading and clearing startRequested ties the flag to this one result. It chooses
                // both the logged source (agenda_card versus toolbar) and the next step.
                final boolean startRequested = where.startRequested;
                where.startRequested = false;
                // Granted or denied is taken from the permissions actually held, not from the
                // result map.
                AppPrefs.logEventDefault(where, "calendar_permission", startRequested ? "agenda_card" : "toolbar", MailUtils.hasRequiredPermissions(where) ? "granted" : "denied", null, 16);
                if (MailUtils.hasRequiredPermissions(where)) {
                    // Granted after an agenda-card request refreshes the card; granted from the
                    // toolbar opens CalendarHomeActivity, adding source as an extra only when
                    // non-null.
                    if (startRequested) {
                        where.refreshAgendaCard();
                        break;
                    }
                    final String source = where.source;
                    final Intent intent = new Intent(where, CalendarHomeActivity.class);
                    if (source != null) {
                        intent.putExtra("source", source);
                    }
                    where.startActivity(intent);
                    break;
                }
                else {
                    // Denied after an agenda-card request only refreshes the card; denied from the
                    // toolbar shows the permission dialog again.
                    if (startRequested) {
                        where.refreshAgendaCard();
                        break;
                    }
                    MailUtils.showPermissionDialog(where, new CalendarPermissionRequest(where), null);
                    break;
                }
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        // Passes the failure, with the HiddenActivity target, to that activity's static handler.
        HiddenActivity.$r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4((HiddenActivity) target, ex);
    }
}
