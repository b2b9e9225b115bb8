package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.room.InvalidationTracker;

import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.List;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen's state, shared by MainActivity and its folder fragments: the folder shown, the
 * filter applied to it, the signed-in account, the last-sync text and the mail selection.
 */
public final class MailSearchViewModel extends ViewModel {
    /** The shown folder's name on screen and on the server. */
    public final LiveSource<String> folderDisplayName = new LiveSource<>();
    public final LiveSource<String> folderApiName = new LiveSource<>();
    /** 1 inbox, 2 sent, 3 drafts, 4 trash, 5 spam, 6 starred, any other value all mail. */
    public int folderType = 1;
    public FilterType filterType = FilterType.ALL;
    /** The signed-in account, which the drawer shows. */
    public final LiveSource<Account> accountEmail = new LiveSource<>();
    public final LiveSource<List<Account>> accounts = new LiveSource<>();
    public final LiveSource<Object> signOutState = new LiveSource<>();
    public final LiveSource<String> lastSyncText = new LiveSource<>();
    public final LiveSource<Boolean> hasNewMail = new LiveSource<>();
    public final LiveSource<Boolean> syncStatus = new LiveSource<>();
    /** The first sync after this is set reads the account loader MailUtils keeps: a new main screen signs in its current account. */
    public boolean loadFromCache = true;
    public boolean isActionMode;
    /** The mail whose "more" sheet is open. */
    public Email selectedEmail;
    /** True while the mail action sheet is shown. */
    public boolean dialogOpen;

    /** Reads the accounts again whenever the Account table changes (a log-out, a removal, a sign-in). */
    private final InvalidationTracker.Observer accountTableObserver = new InvalidationTracker.Observer("Account") {
        @Override
        public void onInvalidated(Set<String> tables) {
            loadAccounts();
        }
    };

    public MailSearchViewModel() {
        accountEmail.setValue(EmailUtils.getCurrentAccount());
        DatabaseHolder.getInstance().database.getInvalidationTracker().addObserver(accountTableObserver);
        loadAccounts();
    }

    /** The signed-in accounts, read in the background (the log-out dialog picks the next current one among them). */
    public void loadAccounts() {
        Single.fromCallable(AccountRepository::getAccounts).subscribeOn(Schedulers.io())
                .subscribe(accounts::postValue, error -> Logger.error("MailSearchViewModel", error));
    }

    @Override
    protected void onCleared() {
        DatabaseHolder.getInstance().database.getInvalidationTracker().removeObserver(accountTableObserver);
    }
}
