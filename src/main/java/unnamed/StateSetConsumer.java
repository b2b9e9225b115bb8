/*
 * Consumer that casts each accepted object to StateTarget and sets its state to 4.
 */
package unnamed;

import java.util.function.Consumer;

public final class StateSetConsumer implements Consumer {

    public final void accept(Object obj) {
        ((StateTarget) obj).setState(4);
    }
}
