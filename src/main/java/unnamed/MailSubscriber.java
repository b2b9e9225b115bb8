package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** RxJava's ObservableOnSubscribe for the mail tasks: Observable.create(task) runs subscribe(Callback4). */
public interface MailSubscriber extends ObservableOnSubscribe<Object> {
    void subscribe(Callback4 callback) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        subscribe(new Callback4(emitter));
    }
}
