package unnamed;

import com.obmevik.emailavn.ui.base.ConfirmDialogFragment;

/** Asks before mails are deleted; with "don't ask again" ticked, later deletes skip it. */
public final class DeleteConfirmDialog extends ConfirmDialogFragment {
    @Override
    public void onTvOkClicked() {
        if (cbConfirm.isChecked()) {
            AbstractDecoder.putBooleanPref(requireContext(), "KEY_DONT_ASK_CONFIRM_DELETE", true);
        }
        super.onTvOkClicked();
    }
}
