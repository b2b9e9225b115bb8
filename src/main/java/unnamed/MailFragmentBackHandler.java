/*
 * When its action fires, asks the fragment's MainActivity to release a pending request; a null
 * activity or an activity of another type makes the call throw.
 */
package unnamed;

import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;

public final class MailFragmentBackHandler extends ItemConsumer {
    public final MailFragment mailFragment;

    public MailFragmentBackHandler(MailFragment mailFragment) {
        this.mailFragment = mailFragment;
    }

    @Override
    public final void onActionPerformed() {
        ((MainActivity) mailFragment.getActivity()).releasePendingRequest();
    }
}
