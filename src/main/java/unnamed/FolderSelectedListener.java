package unnamed;

import android.view.View;

import java.util.ArrayList;

/** Moves the mails to the folder picked in the move dialog. */
public final class FolderSelectedListener implements FolderSelectListener {
    public final View view;
    public final ArrayList emails;
    public final ItemConsumer listener;

    public FolderSelectedListener(View view, ArrayList emails, ItemConsumer listener) {
        this.view = view;
        this.emails = emails;
        this.listener = listener;
    }

    @Override
    public final void onFolderSelected(String folderName) {
        ActionWithMailHelper.moveEmailsToFolder(folderName, emails, listener);
    }
}
