package unnamed;

import io.reactivex.functions.Consumer;

/** Result consumer of MailClient.refreshSession (kind 6), the outbox send: logs the result. */
public final class CompletionConsumer implements Consumer<Object> {
    public final int kind;

    public CompletionConsumer(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        Logger.log(new Object[]{"JavaMailApi", "refreshSession result", result});
    }
}
