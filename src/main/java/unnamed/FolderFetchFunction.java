package unnamed;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Stores a fetched page of a folder in the local database, then passes the page on. */
public final class FolderFetchFunction implements Function<Object, ObservableSource<Object>> {
    public final String folder;
    public final Account account;

    public FolderFetchFunction(String folder, Account account) {
        this.folder = folder;
        this.account = account;
    }

    @Override
    public ObservableSource<Object> apply(Object page) {
        ArrayList<Email> emails = (ArrayList<Email>) page;
        if (!emails.isEmpty()) {
            DatabaseHolder.getInstance().saveEmails(emails);
        }
        return Observable.just(page);
    }
}
