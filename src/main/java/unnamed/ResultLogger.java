package unnamed;

import io.reactivex.functions.Consumer;

/** Result consumer of MailClient.syncFolder (kind 4), the server delete of one mail: logs the result. */
public final class ResultLogger implements Consumer<Object> {
    public final int kind;

    public ResultLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        Logger.log(new Object[]{"JavaMailApi", "syncFolder result", result});
    }
}
