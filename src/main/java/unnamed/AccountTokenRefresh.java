package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;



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
 * A Microsoft account's token refresh that R8 merged into MailCallbackAdapter, moved here whole:
 * Observable.create(new AccountTokenRefresh(session, account)) acquires a token for the account on
 * the background dispatcher and hands it to the emitter.
 */
public final class AccountTokenRefresh implements MailSubscriber {
    public final int type;
    public final Object target;

    /**
     * The session is not stored; this form always has type 5 and the account as target.
     */
    public AccountTokenRefresh(final ImapSession session, final Account account) {
        this.type = 5;
        this.target = account;
    }

    /**
     * Acquires a token for the account email on the background dispatcher. The result goes to an
     * IndexedCallback holding the account and emitter. A null email fails the precondition before
     * launch.
     */
    @Override
    public void subscribe(final Callback4 emitter) {
        final Account account = (Account) target;
        final Context context = AppContextHolder.instance.context;
        final MailAccountHelper helper = MailAccountHelper.defaultPool.getInstance(context);
        final String accountEmail = account.getAccountEmail();
        final IndexedCallback callback = new IndexedCallback(4, account, emitter);
        Intrinsics.checkNotNullParameter(accountEmail, "accountEmail");
        final CoroutineDispatcher2 defaultLevel = LogDefaults.defaultLevel;
        Logger.launch(CoroutineScopes.create(DispatcherHolder.background), null, null, new AcquireTokenCoroutine2(helper, accountEmail, callback, null), 3);
    }
}
