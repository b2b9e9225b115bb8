/*
 * One object serves several callback interfaces, and each callback casts target to the type it
 * expects. construct and onActivityResult branch on kind, while the insets, failure, Rx action and
 * single-task callbacks ignore it. construct either allocates the class held in target without
 * calling a constructor, or throws a JsonIOException carrying target as its message. The
 * activity-result path toggles a notification container and then either schedules a sync or bumps
 * a stored counter. The remaining callbacks forward to the activity, fragment or database reached
 * through target.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import io.reactivex.SingleEmitter;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.core.support.baselib.R;
import com.nimbusds.jose.shaded.gson.JsonIOException;
import com.nimbusds.jose.shaded.gson.internal.UnsafeAllocator;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher2 implements WindowInsetsListener, ObjectConstructor, ActivityResultCallback, io.reactivex.functions.Action, ConsumerTask, OnFailureListener {
    public final int kind;
    /**
     * Its runtime type must match whichever callback is invoked, or the cast there throws
     * ClassCastException.
     */
    public final Object target;

    public TaskDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object construct() {
        switch (this.kind) {
            case 2: {
                // Gson's last resort: allocates the class without running a constructor.
                Class type = (Class) this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
            default:
                // Gson's constructor for a type it cannot build: fails with the prepared message.
                throw new JsonIOException((String) this.target);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Only kind 6 reacts; any other kind ignores the result.
        switch (this.kind) {
            case 6:
                // The result must be a non-null Boolean, or unboxing fails.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_FLAG;
                // The container hides when the result is true.
                mainActivity.getNeedNotificationContainer().setVisibility(booleanValue ? View.GONE : View.VISIBLE);
                if (booleanValue) {
                    mainActivity.scheduleSync();
                    return;
                } else {
                    // A false result adds one to the stored count, for example 2 becomes 3.
                    AppPrefs.setPermissionRequestCount(AppPrefs.getPermissionRequestCount() + 1);
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // Passes both the target HiddenActivity and the exception to a static HiddenActivity
        // method.
        HiddenActivity.$r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4((HiddenActivity) this.target, exc);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BaseActivity baseActivity = (BaseActivity) this.target;
        Object i = BaseActivity.DEFAULT_VALUE;
        // A null view fails here, before anything is changed.
        Intrinsics.checkNotNullParameter(view, "v");
        view.setBackgroundColor(AppUtils.getThemeColor(baseActivity, R.attr.colorPrimaryDark));
        // The background colour is set regardless; padding from the insets selected by mask 519 is
        // applied only when the activity reports enabled.
        if (baseActivity.isEnabled()) {
            Insets systemInsets = insets.getInsets(519);
            Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
            view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        }
        // The received insets are returned unchanged.
        return insets;
    }

    /**
     * The target must be an OwnerHolder whose owner is a MailFragment.
     */
    @Override
    public void run() {
        ((MailFragment) ((OwnerHolder) this.target).owner).stopRefreshing();
    }

    @Override
    public void runTask(SingleEmitter<Object> emitter) {
        // The recent searches list is read by a direct DAO call and emitted as the single success
        // value.
        emitter.onSuccess(((EmailDatabase) ((DatabaseHolder) this.target).database).recentSearchDao().getRecentSearches());
    }
}
