package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.base.ConfirmDialogFragment;

/** Hands taps on a confirm dialog's cancel button, one at a time, to the dialog. */
public final class CancelClickListener extends DebouncedClickListener {
    public final ConfirmDialogFragment target;
    public final int kind;

    public CancelClickListener(ConfirmDialogFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        target.onTvCancelClicked();
    }
}
