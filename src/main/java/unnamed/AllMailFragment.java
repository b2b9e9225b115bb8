package unnamed;

import com.obmevik.emailavn.ui.main.MailFragment;

/** The mail list of the any other folder; the folder itself comes from the activity's MailSearchViewModel. */
public final class AllMailFragment extends MailFragment {
}
