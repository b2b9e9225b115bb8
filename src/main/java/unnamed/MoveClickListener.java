package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.main.dialog.ActionWithMailBottomSheetDialogFragment;

/** Hands taps on the mail action sheet's items, one at a time, to the sheet. */
public final class MoveClickListener extends DebouncedClickListener {
    public final ActionWithMailBottomSheetDialogFragment target;
    public final int kind;

    public MoveClickListener(ActionWithMailBottomSheetDialogFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        target.onViewClicked(view);
    }
}
