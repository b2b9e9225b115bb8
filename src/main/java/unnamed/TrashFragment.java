package unnamed;

import com.obmevik.emailavn.ui.main.MailFragment;

/** The mail list of the trash; the folder itself comes from the activity's MailSearchViewModel. */
public final class TrashFragment extends MailFragment {
}
