package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** onErrorResumeNext of the mail flows: the error is logged and the flow ends without a value. */
public final class ReaderCallback implements Function<Throwable, ObservableSource<Object>> {
    public final int kind;

    public ReaderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Throwable error) {
        Logger.log(new Object[]{"JavaMailApi", "flow error", error.getMessage()});
        return Observable.empty();
    }
}
