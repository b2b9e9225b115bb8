package unnamed;

import java.util.ArrayList;

/**
 * Callback of a mail request (send, server move or delete, contact search): each caller
 * overrides the results it listens for; the others do nothing.
 */
public abstract class RequestCallback {
    public void onSuccess(Object result) {
    }

    public void onFailure(String error) {
    }

    public void onEmailReceived(Object email) {
    }

    /** The mails left their folder on the server (moved or deleted). */
    public void onDeleted(ArrayList emails) {
    }

    public void onDeleteFailed(ArrayList emails, String error) {
    }

    public void deliver(ArrayList items) {
    }
}
