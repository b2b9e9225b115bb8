package unnamed;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/** Result consumer of MailClient.updateEmailList (a server move): tells the caller's callback the mails are moved. */
public final class MoveResultConsumer implements Consumer<Object> {
    public final RequestCallback callback;
    public final ArrayList emails;

    public MoveResultConsumer(MailClient client, RequestCallback callback, ArrayList emails, boolean flag) {
        this.callback = callback;
        this.emails = emails;
    }

    @Override
    public void accept(Object result) {
        if (callback != null) {
            callback.onDeleted(emails);
        }
    }
}
