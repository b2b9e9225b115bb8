package unnamed;

import androidx.lifecycle.ViewModel;

import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.List;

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
    /** The first sync after this is set reads the account loader MailUtils keeps. */
    public boolean loadFromCache;
    public boolean isActionMode;
    /** The mail whose "more" sheet is open. */
    public Email selectedEmail;

    public MailSearchViewModel() {
        accountEmail.setValue(EmailUtils.getCurrentAccount());
    }
}
