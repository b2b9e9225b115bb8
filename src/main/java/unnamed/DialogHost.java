package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** Holds its owner; for a MailClient owner, apply emits whether its store is connected. */
public final class DialogHost implements Function<Object, ObservableSource<Object>> {
    public final Object owner;

    public DialogHost(Object owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<Object> apply(Object tick) {
        return Observable.just((Object) ((MailClient) owner).isStoreConnected());
    }
}
