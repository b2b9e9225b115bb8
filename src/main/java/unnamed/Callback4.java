package unnamed;

import io.reactivex.ObservableEmitter;

/**
 * The emitter a MailSubscriber reports through; hands on to RxJava's ObservableEmitter under the
 * names the mail tasks call.
 */
public final class Callback4 {
    public final ObservableEmitter<Object> emitter;

    public Callback4(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    public void onNext(Object value) {
        emitter.onNext(value);
    }

    public void onSuccess(Object value) {
        emitter.onNext(value);
    }

    public void onResult(Object value) {
        emitter.onNext(value);
    }

    public void emit(Object value) {
        emitter.onNext(value);
    }

    public void onComplete() {
        emitter.onComplete();
    }

    public void complete() {
        emitter.onComplete();
    }

    /** Emits the last value and completes. */
    public void complete(Object value) {
        emitter.onNext(value);
        emitter.onComplete();
    }

    public void onError(Throwable error) {
        emitter.onError(error);
    }

    public boolean isDisposed() {
        return emitter.isDisposed();
    }
}
