package unnamed;

import android.view.View;

import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.ui.detail.customview.MultiLetterMailsView;
import com.obmevik.emailavn.ui.detail.customview.MyLetterTextView;
import com.obmevik.emailavn.ui.dialog.FolderSelectorDialogFragment;

/**
 * Taps in two places: a folder button of a folder selector (kind 1: the folder, its button's tag,
 * goes to the selector's listener and the selector closes) and a recipient chip of a
 * MultiLetterMailsView (kind 0: the chip's own tap, which opens the contact).
 */
public final class FolderClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public FolderClickListener(FolderSelectorDialogFragment dialog, int kind) {
        this.owner = dialog;
        this.item = null;
        this.kind = kind;
    }

    public FolderClickListener(MultiLetterMailsView view, MyLetterTextView item) {
        this.owner = view;
        this.item = item;
        this.kind = 0;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((MyLetterTextView) item).onClick(view);
            return;
        }
        FolderSelectorDialogFragment dialog = (FolderSelectorDialogFragment) owner;
        EmailFolder folder = (EmailFolder) view.getTag();
        if (dialog.listener != null) {
            dialog.listener.onFolderSelected(folder.apiName);
        }
        dialog.dismissDialog();
    }
}
