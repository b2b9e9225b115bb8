package unnamed;

import android.content.DialogInterface;

import com.obmevik.emailavn.ui.compose.ComposeDraftActivity;

/** "Update" of the reopened draft's back dialog (kind 0): the draft is saved again and the screen closes. */
public final class UpdateDraftClickHandler implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public UpdateDraftClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ComposeDraftActivity) target).saveAsDraftAndExit();
    }
}
