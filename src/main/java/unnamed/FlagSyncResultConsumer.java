package unnamed;

import io.reactivex.functions.Consumer;

/** Result consumer of MailClient.sendEmail, moved out of KeyTypeDispatcher (type 13, its onSuccess). */
public final class FlagSyncResultConsumer implements Consumer<Object> {
    @Override
    public void accept(Object result) {
        // The result is cast and otherwise ignored; a non-Boolean result throws
        // ClassCastException.
        Boolean value = (Boolean) result;
    }
}
