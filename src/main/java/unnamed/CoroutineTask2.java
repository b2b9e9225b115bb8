/*
 * Runs one of two coroutine bodies, chosen by kind, over the single captured value. Callers enter
 * through invoke, which uses create to build a fresh instance with the same kind and value bound
 * to the given continuation, then runs invokeSuspend on it. Neither body suspends, so the result
 * comes back directly.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.signin.SignInActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * One class serves two coroutine bodies chosen by kind: 0 deletes the mails of an Account, any
 * other value shows a sign-in interstitial on a SignInActivity.
 */
public final class CoroutineTask2 extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
    /**
     * An Account for kind 0 and a SignInActivity otherwise; create casts it to match.
     */
    public final Object value;

    public CoroutineTask2(Object obj, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                // Kind and value are carried into the copy; the scope argument obj is not used.
                return new CoroutineTask2((Account) this.value, continuation, 0);
            default:
                return new CoroutineTask2((SignInActivity) this.value, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                // Returns the body's Boolean result directly.
                return ((CoroutineTask2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineTask2 copy = (CoroutineTask2) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The body's result is dropped and Unit is returned in its place.
                copy.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Object obj2 = this.value;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure, before any work runs.
                ResultKt.throwOnFailure(obj);
                // The delete runs on the calling thread inside this body; nothing here switches
                // dispatcher.
                EmailDao dao = ((EmailDatabase) DatabaseHolder.getInstance().database).emailDao();
                String accountEmail = ((Account) obj2).getAccountEmail();
                // The count of deleted rows becomes true whenever it is zero or more.
                return dao.delete(accountEmail) >= 0;
            default:
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SignInActivity activity = (SignInActivity) obj2;
                // The action wraps SignInActivity.directionMain and is handed to showInterstitial
                // under the "inter_sign_in_success" key.
                SignInCompleteAction action = new SignInCompleteAction(0, (SignInActivity) obj2, SignInActivity.class, "directionMain", "directionMain()V", 0);
                int stateFlag = SignInActivity.stateFlag;
                activity.showInterstitial("inter_sign_in_success", action);
                return Unit.INSTANCE;
        }
    }
}
