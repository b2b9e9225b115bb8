package unnamed;

import java.util.function.Consumer;

/**
 * Consumer that casts each item to Refreshable and calls refresh with the fixed argument 2.
 */
public final class RefreshConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((Refreshable) obj).refresh(2);
    }
}
