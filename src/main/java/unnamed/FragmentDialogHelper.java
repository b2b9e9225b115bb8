/*
 * Wraps a FragmentActivity as a MailAdapter, passing it straight to the superclass constructor.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class FragmentDialogHelper extends MailAdapter {
    public FragmentDialogHelper(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
