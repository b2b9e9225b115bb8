package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Closes the client's open folders (MailClient.cancelAllProcessed), then passes the timer's tick on. */
public final class CancelProcessedAction implements Function<Object, ObservableSource<Object>> {
    public final MailClient client;
    public final long uid;

    public CancelProcessedAction(MailClient client, long uid) {
        this.client = client;
        this.uid = uid;
    }

    @Override
    public ObservableSource<Object> apply(Object tick) {
        client.cancelAllProcessed();
        Logger.log(new Object[]{"JavaMailApi cancelAllProcessedObservable done", uid});
        return Observable.just(tick);
    }
}
