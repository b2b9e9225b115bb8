/*
 * Fetches the body of the pending mail at a fixed index, logging before the fetch and on failure.
 * It then advances the helper's shared index and signals the callback with TRUE, whether or not
 * the fetch succeeded.
 */
package unnamed;

import java.util.List;

public final class MailBodyFetcher implements MailSubscriber {
    public final BodyFetchHelper helper;
    public final int index;
    public MailBodyFetcher(BodyFetchHelper helper, int index) {
        this.helper = helper;
        this.index = index;
    }

    @Override
    public  final void subscribe(Callback4 callback) {
        BodyFetchHelper helperVar = helper;
        Logger.log(new Object[]{"GetBodyHelper", "processToGetBodyForMail getBodyFromServer", index});
        try {
            List<String> pending = helperVar.pendingMails;
            int index = this.index;
            // An index out of range throws here and is handled by the catch in the same way as a
            // server failure.
            String mailId = pending.get(index);
            helperVar.fetchBodyForMessage(mailId);
        } catch (Exception e) {
            Object[] args = new Object[3];
            args[0] = "GetBodyHelper";
            args[1] = "getBodyFromServer error";
            String message = e.getMessage();
            args[2] = message;
            Logger.log(args);
            // On any failure the folder is closed, yet the index below still advances and onNext
            // still fires.
            helper.closeFolder();
        }
        BodyFetchHelper helper = this.helper;
        // This increments helper.index, which is separate from this object's own index field.
        helper.index = helper.index + 1;
        callback.onNext(Boolean.TRUE);
    }
}
