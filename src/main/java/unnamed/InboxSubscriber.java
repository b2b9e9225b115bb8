package unnamed;

import android.content.Context;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.utils.EmailMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * EmailService's sync steps as observers. Kind 1: the account has signed in (the cached account
 * loader), so the 15 newest inbox mails are fetched (the part of WebMessageBridge.syncInbox that
 * serves EmailService). Kind 2: a fetched inbox page; the mails not stored yet are saved, announced
 * to the folder's observers and notified, as the worker does.
 */
public final class InboxSubscriber implements Observer<Object> {
    public final Context context;
    public final Account account;
    public final int kind;

    public InboxSubscriber(Context context, Account account, int kind, boolean unused) {
        this.context = context;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        if (kind == 1) {
            Account account = (Account) value;
            ImapSession.getInstance().loadEmailPage(account.getFolderNameInbox(), 0, 15, account)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new InboxSubscriber(context, account, 2, false));
            return;
        }
        List<Email> fetched = EmailMapper.toEmailList(value);
        DatabaseHolder.getInstance().loadEmails(account.getFolderNameInbox(), account.getAccountEmail(), saved -> {
            HashSet<String> savedIds = new HashSet<>();
            for (Email email : saved) {
                savedIds.add(email.emailId);
            }
            ArrayList<Email> newEmails = new ArrayList<>();
            for (Email email : fetched) {
                if (!savedIds.contains(email.emailId)) {
                    newEmails.add(email);
                }
            }
            Logger.log("EmailService", "newEmails = " + newEmails.size());
            if (!newEmails.isEmpty()) {
                DatabaseHolder.getInstance().saveEmails(newEmails);
                FolderObservers.of(account.getFolderNameInbox()).onNewEmails(newEmails);
                EmailNotifier.showNewEmails(context, account, newEmails);
            }
        });
    }

    @Override
    public void onError(Throwable t) {
        Logger.log("EmailService", "onError", t);
    }

    @Override
    public void onComplete() {
    }
}
