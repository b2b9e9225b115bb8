package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The compose screen's send steps (moved out of CallbackDispatcher kind 1, MailCallbackAdapter's
 * accept and MultiRoleHelper's accept). Kind 1: told whether the mail session is connected; if
 * so the mail goes out, otherwise the account signs in again first. Kind 2: signed in, the mail
 * goes out. Kind 3: the session check failed.
 */
public final class ComposeSendCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ComposeSendCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 1: {
                ComposeMailActivity composeMailActivity = (ComposeMailActivity) this.target;
                Boolean bool = (Boolean) obj;
                int defaultIndex = ComposeMailActivity.DEFAULT_INDEX;
                boolean isExit = bool.booleanValue();
                if (isExit) {
                    composeMailActivity.uploadEmail();
                } else {
                    ImapSession.getInstance().login(AccountRepository.getCurrentAccount())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .take(1)
                            .subscribe(new ComposeSendCallback(composeMailActivity, 2), new ComposeSendCallback(composeMailActivity, 3));
                }
                return;
            }
            case 2: {
                final ComposeMailActivity composeMailActivity = (ComposeMailActivity) target;
                final int default_INDEX = ComposeMailActivity.DEFAULT_INDEX;
                composeMailActivity.uploadEmail();
                return;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                int index = ComposeMailActivity.DEFAULT_INDEX;
                Logger.log("ComposeSendCallback", "send: " + throwable);
            }
        }
    }
}
