/*
 * Wraps a Throwable as a serializable value whose equality, hash code and string form come from
 * the wrapped error.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {

    private static final long serialVersionUID = -8759979445933046293L;

    public final Throwable error;

    public ErrorNotification(Throwable e) {
        this.error = e;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj instanceof ErrorNotification) {
            ErrorNotification errorNotification = (ErrorNotification) obj;
            Throwable e = this.error;
            Throwable e2 = errorNotification.error;
            // Two wrappers are equal when they hold the same error reference, when both hold null,
            // or when the errors are equal by their own equals.
            if (e == e2 || (e != null && e.equals(e2))) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
