package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Builds a mail row's invite chip text off the main thread, caches it by email id and applies it
 * when the chip is still bound to that email.
 */
public final class InviteChipLoadTask implements Runnable {
    public final String emailId;
    public final Context context;
    public final TextView chip;
    public final kotlin.jvm.functions.Function1<Object, ?> callback;

    public InviteChipLoadTask(String emailId, Context context, TextView chip, kotlin.jvm.functions.Function1<Object, ?> callback) {
        this.emailId = emailId;
        this.context = context;
        this.chip = chip;
        this.callback = callback;
    }

    @Override
    public void run() {
        String text = InviteChipHelper.buildInviteChipText(context, emailId);
        String shown = text == null ? "" : text;
        InviteChipHelper.cache.put(emailId, shown);
        InviteChipHelper.mainHandler.post(() -> {
            // A recycled row bound to another email keeps its own chip.
            if (emailId.equals(chip.getTag())) {
                InviteChipHelper.setChipText(chip, shown, callback);
            }
        });
    }
}
