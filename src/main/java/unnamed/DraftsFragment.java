package unnamed;

import android.content.Intent;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.compose.ComposeDraftActivity;
import com.obmevik.emailavn.ui.main.MailFragment;

/**
 * The mail list of the drafts; the folder itself comes from the activity's MailSearchViewModel.
 * A draft opens in the compose screen (ComposeDraftActivity), to be written on and sent.
 */
public final class DraftsFragment extends MailFragment {
    @Override
    public void onMailClick(Email mail) {
        startActivity(new Intent(requireContext(), ComposeDraftActivity.class)
                .putExtra("BUNDLE_KEY_EMAIL_ID", mail.emailId)
                .putExtra("BUNDLE_KEY_FOLDER_NAME", mail.folderName));
    }
}
