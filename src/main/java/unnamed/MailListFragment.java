package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.detail.search.SearchMailOfContactActivity;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MailRefreshListener;
import com.emailonline.officemail.amoemail.R;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The mails of one contact (SearchMailOfContactActivity's address) in the folder the shared view
 * model holds: the stored ones sent by or to the address, and a search on the server for it that
 * stores what it finds.
 */
public final class MailListFragment extends MailFragment {
    public static final String[] CONTACT_COLUMNS = {"fromAddress", "toAddress"};

    private final CompositeDisposable mSearchDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        mSearchDisposables.clear();
        super.onDestroyView();
    }

    public String getContactEmail() {
        return ((SearchMailOfContactActivity) requireActivity()).contactEmail;
    }

    /** The contact's list has no pages, so the folder's paging listener is left out. */
    @Override
    public void setupListeners() {
        mSwipeRefresh.setOnRefreshListener(new MailRefreshListener(this));
    }

    @Override
    public void observeData() {
        EmailDatabase database = (EmailDatabase) DatabaseHolder.getInstance().database;
        String accountEmail = MailUtils.getCurrentAccountEmail();
        String folderName = getAccountEmail();
        List<String> words = Collections.singletonList(getContactEmail());
        recyclerView.setEmptyText(getString(R.string.no_message_match_your_search));
        database.getInvalidationTracker().createLiveData(new String[]{"Email"},
                () -> database.contactDao().searchEmails(accountEmail, folderName, CONTACT_COLUMNS, words, false, false, false))
                .observe(getViewLifecycleOwner(), emails -> onListMailsChanged((List<Email>) emails));
    }

    @Override
    public void checkAndSyncEmails() {
        String contactEmail = getContactEmail();
        if (contactEmail == null || contactEmail.isEmpty()) {
            return;
        }
        showHorizontalRefreshView();
        String folderName = getAccountEmail();
        Account account = MailUtils.getCurrentAccount();
        ImapSession session = ImapSession.getInstance();
        mSearchDisposables.add(Observable.create(new ImapSearchTask(session, folderName, contactEmail, false, false, account))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new ReaderCallback(1))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideHorizontalRefreshView)
                // Stored like a sync's mails; the list above shows them from the table.
                .subscribe(emails -> MailListHelper.saveEmails(folderName, (List<Email>) emails, false)));
    }
}
