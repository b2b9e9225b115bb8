package unnamed;

import io.reactivex.functions.Consumer;

/** Result consumer of MailClient's draft upload (kind 9): the flow's value is only logged. */
public final class ErrorConsumer implements Consumer<Object> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        Logger.log(new Object[]{"JavaMailApi", "uploadEmail result", result});
    }
}
