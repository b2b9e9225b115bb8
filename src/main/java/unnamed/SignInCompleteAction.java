/*
 * Bound function reference run after sign-in completes. On the receiving SignInActivity it sends a
 * STOP_SERVICE intent to EmailService, starts MainActivity with the sign-in extra set to true, and
 * finishes the activity.
 */
package unnamed;

import android.content.Intent;

import com.obmevik.emailavn.service.EmailService;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SignInCompleteAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        SignInActivity signInActivity = (SignInActivity) this.receiver;
        int state = SignInActivity.state;
        signInActivity.getClass();
        Intent intent2 = new Intent(signInActivity, EmailService.class);
        intent2.setAction("STOP_SERVICE");
        signInActivity.startService(intent2);
        Intent intent = new Intent(signInActivity, MainActivity.class);
        intent.setFlags(268468224);
        intent.putExtra("EXTRA_START_FROM_SIGNING_IN", true);
        signInActivity.startActivity(intent);
        signInActivity.finish();
        // Returns Unit because Function0 must produce an object result.
        return Unit.INSTANCE;
    }

    /**
     * The arguments pass straight to FunctionReferenceImpl; the receiver must be the
     * SignInActivity that invoke casts it to.
     */
    public SignInCompleteAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
