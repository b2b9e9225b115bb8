package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obmevik.emailavn.ui.signin.SignInActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The push-link screen's result on the sign-in screen (once merged into TaskDispatcher2 as its
 * default kind): whatever the result, sign-in goes on to the main screen.
 */
public final class PushLinkResultHandler implements ActivityResultCallback {
    public final SignInActivity activity;

    public PushLinkResultHandler(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        SignInActivity signInActivity = this.activity;
        int i2 = SignInActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(result, "it");
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(signInActivity);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The result is only null-checked, never passed on. The coroutine runs in the
        // activity's scope on the main dispatcher.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) new CoroutineTask2(signInActivity, null, 1));
        return;
    }
}
