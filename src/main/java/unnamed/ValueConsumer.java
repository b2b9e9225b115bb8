package unnamed;

import io.reactivex.functions.Consumer;

/** RxJava's Consumer as the merged callback classes implement it: accept throws nothing checked. */
public interface ValueConsumer extends Consumer<Object> {
    @Override
    void accept(Object value);
}
