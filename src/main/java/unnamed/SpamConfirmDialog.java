package unnamed;

import com.obmevik.emailavn.ui.base.ConfirmDialogFragment;

/** Asks before mails are reported as spam (or not spam); with "don't ask again" ticked, later reports skip it. */
public final class SpamConfirmDialog extends ConfirmDialogFragment {
    @Override
    public void onTvOkClicked() {
        if (cbConfirm.isChecked()) {
            AbstractDecoder.putBooleanPref(requireContext(), "KEY_DONT_ASK_CONFIRM_SPAM", true);
        }
        super.onTvOkClicked();
    }
}
