package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Says whether the invitation mails of a new event went out. */
public final class InviteResultCallback implements Function1<Boolean, Unit> {
    public final Context context;
    public final String sentMessage;
    public final String failedMessage;

    public InviteResultCallback(Context context, String sentMessage, String failedMessage) {
        this.context = context;
        this.sentMessage = sentMessage;
        this.failedMessage = failedMessage;
    }

    @Override
    public Unit invoke(Boolean sent) {
        Toast.makeText(context, sent ? sentMessage : failedMessage, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
