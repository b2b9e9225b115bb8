package unnamed;

import android.content.Intent;

import com.obmevik.emailavn.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block MailTaskRunner launches to open the detail screen: it starts the prepared intent on
 * the activity's main thread.
 */
public final class DetailLaunchTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;
    public final Intent intent;

    public DetailLaunchTask(MainActivity activity, Intent intent, Continuation<? super Unit> completion) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        activity.runOnUiThread(() -> activity.startActivity(intent));
        return Unit.INSTANCE;
    }
}
