package unnamed;

import androidx.fragment.app.Fragment;

import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.emailonline.officemail.amoemail.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1: when the main screen learns of new mail, the shown folder syncs. */
public final class LoadingCallback implements Function1 {
    public final Object target;
    public final int kind;

    public LoadingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        MainActivity activity = (MainActivity) target;
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (Boolean.TRUE.equals(value) && shown instanceof MailFragment && !((MailFragment) shown).isSyncing) {
            ((MailFragment) shown).checkAndSyncEmails();
        }
        return Unit.INSTANCE;
    }
}
