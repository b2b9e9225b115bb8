/*
 * Serves several callback interfaces from one class, with kind choosing the behaviour where a
 * method has more than one. accept saves the current account for kind 0 and logs a save success
 * for other kinds. subscribe emits the account list from the database. f either registers report
 * handlers or loads parameter-filter rules.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.main.customview.manageaccount.ManageAccountOnNavigationView;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.util.List;

public final class MultiCallback implements CompletionHandler, ObjectConstructor, ConsumerTask, com.facebook.internal.v {
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MailUtils.saveCurrentAccount((Account) obj);
                return;
            default:
                List list = (List) obj;
                Logger.log(new Object[]{"MainViewModel saveEmailsToDB success"});
                return;
        }
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        int i = ManageAccountOnNavigationView.DEFAULT_VALUE;
        // Emits whatever the account DAO returns, using the database from the shared
        // DatabaseHolder instance.
        emitter.emit(((EmailDatabase) DatabaseHolder.getInstance().database).accountDao().getAccounts());
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.q();
    }

    @Override
    public final void f(boolean z) {
        switch (this.kind) {
            case 4:
                // Kind 4 registers three handlers, each with its matching report constant, only
                // when z is true and h1.c() also returns true.
                if (z && com.facebook.h1.c()) {
                    com.facebook.internal.y.a(new CrashReportHandler(8), com.facebook.internal.w.CrashReport);
                    com.facebook.internal.y.a(new ErrorReportHandler(6), com.facebook.internal.w.ErrorReport);
                    com.facebook.internal.y.a(new AnrReportHandler(3), com.facebook.internal.w.AnrReport);
                }
                return;
            default:
                if (z) {
                    ParamFilterManager instance = ParamFilterManager.INSTANCE;
                    // Each step checks CrashGuard first and passes any throwable to
                    // handleThrowable, so failures in rule loading are absorbed and not thrown to
                    // the caller.
                    if (!CrashGuard.isObjectCrashing(ParamFilterManager.class)) {
                        try {
                            // Rules load only while the flag is false. It becomes true once either
                            // rule list is non-empty, so an empty result is retried on the next
                            // call.
                            if (!ParamFilterManager.enabled) {
                                ParamFilterManager manager = ParamFilterManager.INSTANCE;
                                if (!CrashGuard.isObjectCrashing(manager)) {
                                    try {
                                        com.facebook.internal.b0 settings = com.facebook.internal.d0.k(com.facebook.j0.b(), false);
                                        // A null settings object skips loading but still
                                        // recomputes the flag from the existing lists.
                                        if (settings != null) {
                                            manager.loadRules(settings.r);
                                        }
                                    } catch (Throwable th3) {
                                        CrashGuard.handleThrowable(manager, th3);
                                    }
                                }
                                ParamFilterManager.enabled = !ParamFilterManager.primaryRules.isEmpty() || !ParamFilterManager.secondaryRules.isEmpty();
                            }
                            return;
                        } catch (Throwable th4) {
                            CrashGuard.handleThrowable(ParamFilterManager.class, th4);
                            return;
                        }
                    }
                }
                return;
        }
    }
}
