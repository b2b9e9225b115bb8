package unnamed;

import android.view.View;

import com.obmevik.emailavn.ui.compose.dialog.RemoveInputMailDialog;

/** Click of a dialog's bound view; kind 4: the remove button of RemoveInputMailDialog. */
public final class DialogClickListener extends DebouncedClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDebouncedClick(View view) {
        ((RemoveInputMailDialog) target).onClick(view);
    }
}
