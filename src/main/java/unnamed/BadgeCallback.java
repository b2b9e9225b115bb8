package unnamed;

import androidx.fragment.app.Fragment;

import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.emailonline.officemail.amoemail.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 3: the shown folder's refresh strip follows the main screen's sync status. */
public final class BadgeCallback implements Function1 {
    public final Object target;
    public final int kind;

    public BadgeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        MainActivity activity = (MainActivity) target;
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (shown instanceof MailFragment) {
            if (Boolean.TRUE.equals(value)) {
                ((MailFragment) shown).showHorizontalRefreshView();
            } else {
                ((MailFragment) shown).hideHorizontalRefreshView();
            }
        }
        return Unit.INSTANCE;
    }
}
