package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** RxJava's SingleOnSubscribe for the database tasks: Single.create(task) runs runTask(emitter). */
public interface ConsumerTask extends SingleOnSubscribe<Object> {
    void runTask(SingleEmitter<Object> emitter) throws Exception;

    @Override
    default void subscribe(SingleEmitter<Object> emitter) throws Exception {
        runTask(emitter);
    }
}
