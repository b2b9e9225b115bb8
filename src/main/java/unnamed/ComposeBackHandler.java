package unnamed;

import android.content.DialogInterface;

import androidx.activity.OnBackPressedCallback;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;

/**
 * Back on the compose screen: an empty form just closes; otherwise the user is asked whether to
 * keep the mail as a draft (Save) or to drop it (Discard, DialogClickListener2 kind 1).
 */
public final class ComposeBackHandler extends OnBackPressedCallback implements DialogInterface.OnClickListener {
    public final ComposeMailActivity activity;

    public ComposeBackHandler(ComposeMailActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        DialogClickListener2 discard = new DialogClickListener2(this, 1);
        if (!activity.hasContent()) {
            discard.onClick(null, DialogInterface.BUTTON_NEGATIVE);
            return;
        }
        DrawableUtils.showConfirmDialog(activity, R.string.str_save_draft_title, R.string.msg_confirm_save_draft_mail, this, discard);
    }

    /** Save: the mail goes to Drafts and the screen closes. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveAsDraftAndExit();
    }
}
