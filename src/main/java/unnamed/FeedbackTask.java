package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.obmevik.emailavn.ui.setting.SettingActivity;
import kotlin.jvm.functions.Function0;

/** Kind 1: opens a mail to write feedback in, with the given subject. */
public final class FeedbackTask implements Function0 {
    public final int kind;
    public final Object target;
    public final String subject;

    public FeedbackTask(int kind, Object target, String subject) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
    }

    @Override
    public Object invoke() {
        SettingActivity activity = (SettingActivity) target;
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject));
        return kotlin.Unit.INSTANCE;
    }
}
