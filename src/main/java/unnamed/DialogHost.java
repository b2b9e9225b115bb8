package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Holds its owner; for a MailClient owner, apply emits whether its store is connected. For the
 * main screen it is the exit dialog's Exit button, which closes the screen. For the compose screen
 * it is what its recipient rows report to.
 */
public final class DialogHost implements Function<Object, ObservableSource<Object>>, DialogInterface.OnClickListener, ReceptionListener {
    public final Object owner;

    public DialogHost(Object owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<Object> apply(Object tick) {
        return Observable.just((Object) ((MailClient) owner).isStoreConnected());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) owner).finish();
    }
}
