package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Runs a confirmed report of spam (or not spam, from the spam folder). */
public final class SpamConfirmListener implements TaskListener {
    public final Context context;
    public final ArrayList emails;
    public final ItemConsumer listener;
    public final int folderType;

    public SpamConfirmListener(Context context, ArrayList emails, ItemConsumer listener, int folderType) {
        this.context = context;
        this.emails = emails;
        this.listener = listener;
        this.folderType = folderType;
    }

    @Override
    public final void execute() {
        ActionWithMailHelper.markSpam(emails, listener, folderType);
    }
}
