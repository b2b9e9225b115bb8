package unnamed;

import com.obmevik.emailavn.data.entity.Account;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Passes a fetched page of a folder on. It does not store it: the callers compare the page with the
 * stored mails to find the new ones (the worker, EmailService) and store it themselves.
 */
public final class FolderFetchFunction implements Function<Object, ObservableSource<Object>> {
    public final String folder;
    public final Account account;

    public FolderFetchFunction(String folder, Account account) {
        this.folder = folder;
        this.account = account;
    }

    @Override
    public ObservableSource<Object> apply(Object page) {
        return Observable.just(page);
    }
}
