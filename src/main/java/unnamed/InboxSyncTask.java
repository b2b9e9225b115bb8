package unnamed;

import android.content.Context;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.service.EmailService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * One round of EmailService's sync (kind 3 of DispatchSupplier, whose other kinds serve libraries):
 * online and with an account, the inbox's 15 newest mails are fetched on the open session, or after
 * signing in through the cached account loader.
 */
public final class InboxSyncTask implements Function0<Object> {
    public final Object argument;

    public InboxSyncTask(EmailService service) {
        this.argument = service;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object unit = Unit.INSTANCE;
        Object arg = this.argument;
                Context context = (EmailService) arg;
                int i = EmailService.INITIAL_STATE;

                if (!NetworkUtils.isConnected()) {
                    Logger.log(new Object[]{"EmailService", "isConnectInternet = false"});
                    return unit;
                }
                AppContextHolder.init(context.getApplicationContext());

                Account accountFromDb = MailUtils.getCurrentAccount();
                if (AccountUtils.isNullOrEmpty(accountFromDb)) {
                    Logger.log(new Object[]{"EmailService", "isInValidAccount", accountFromDb});
                    return unit;
                }

                if (ImapSession.getInstance().isConnected()) {
                    Logger.log(new Object[]{"EmailService", "isStoreConnected"});
                    Intrinsics.checkNotNull(accountFromDb);

                    ImapSession.getInstance().loadEmailPage(accountFromDb.getFolderNameInbox(), 0, 15, accountFromDb).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new InboxSubscriber(context, accountFromDb, 2, false));
                } else {
                    Logger.log(new Object[]{"EmailService", "not connected"});
                    MailUtils.getCachedAccountLoader().subscribe(new InboxSubscriber(context, null, 1, false));
                }

                result = unit;
        return result;
    }
}
