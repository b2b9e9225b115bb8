/*
 * One class serves as the callback for several unrelated APIs: an activity result callback, a
 * component factory, a Play services failure listener and continuation, and a single-emitter task.
 * The type given at construction is read only by onActivityResult, where it chooses which activity
 * the target is cast to; the other callbacks cast the target directly to what they need. Because
 * target is a plain Object, a wrong type and target pairing fails only with a ClassCastException
 * when the callback fires.
 */
package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;

import androidx.activity.result.ActivityResultCallback;
import androidx.credentials.playservices.HiddenActivity;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter4 implements ActivityResultCallback, Hook, ConsumerTask, com.google.android.gms.tasks.Continuation<Object, Object>, OnFailureListener {

    public final Object target;

    public final int type;

    /**
     * Type 1 handles a permission result for CalendarHomeActivity and type 2 one for
     * CalendarSearchActivity; any other value treats target as MainActivity and the result as an
     * ActivityResult. The permission map passed in is not read, because grant status is checked
     * again through MailUtils.
     */
    @Override
    public void onActivityResult(Object o) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1: {
                CalendarHomeActivity activity = (CalendarHomeActivity) target;
                Map permissions = (Map) o;
                int n = CalendarHomeActivity.NO_FLAGS;
                if (MailUtils.hasRequiredPermissions(activity)) {
                    activity.onPermissionsGranted();
                } else {
                    MailUtils.showPermissionDialog(activity, new DialogConfirmAction(activity, 0), new DialogCancelAction(activity, 0));
                }
                break;
            }
            case 2: {
                CalendarSearchActivity activity = (CalendarSearchActivity) target;
                Map permissions = (Map) o;
                int NO_FLAGS = CalendarSearchActivity.NO_FLAGS;
                if (MailUtils.hasRequiredPermissions(activity)) {
                    activity.registerObserver();
                    // The cached items are dropped before searching again, and the search runs
                    // only when the stored query is not blank.
                    activity.cachedItems = null;
                    if (!StringUtils.isBlank(activity.query)) {
                        activity.search(true);
                    }
                } else {
                    MailUtils.showPermissionDialog(activity, new DialogConfirmAction(activity, 1), new DialogCancelAction(activity, 1));
                }
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                ActivityResult activityResult = (ActivityResult) o;
                int flag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK, so the activity is recreated only when the launched
                // screen reported success; a cancelled result leaves it unchanged.
                if (activityResult.getResultCode() == -1) {
                    mainActivity.recreate();
                }
                break;
            }
        }
    }

    @Override
    public Object create(ComponentContainer lookup) {
        return this.target;
    }

    @Override
    public void onFailure(Exception exception) {
        HiddenActivity.$r8$lambda$piSmIePRzcbBAl0LmfpYTsqgRKc((HiddenActivity) this.target, exception);
    }

    @Override
    public Object then(Task<Object> fetchContinuation) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public void runTask(SingleEmitter<Object> resultEmitter) {
        Email email = (Email) this.target;
        Objects.requireNonNull(email);
        EmailDatabase db = (EmailDatabase) DatabaseHolder.getInstance().database;
        ListHolder2 dao = db.contactDao();
        List value = Collections.singletonList(email);
        // Blocks until the DAO write finishes (the DAO runs it in a transaction). Success is then
        // always reported as true.
        dao.insertAll(value);
        resultEmitter.onSuccess(Boolean.TRUE);
    }

    public CallbackAdapter4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
