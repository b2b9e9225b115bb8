package unnamed;

import com.obmevik.emailavn.ui.main.MailFragment;

/** The mail list of the spam; the folder itself comes from the activity's MailSearchViewModel. */
public final class SpamFragment extends MailFragment {
}
