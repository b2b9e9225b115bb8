/*
 * Callback that casts each received object to Email and does nothing further.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Email;

public final class EmailHandler extends RequestCallback {
    @Override
    public final void onEmailReceived(Object obj) {
        Email email = (Email) obj;
    }
}
