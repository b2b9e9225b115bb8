/*
 * Shows the forward screen's progress dialog before a background load, then handles the list of
 * loaded attachment files. If the loop reaches the end of the list, the files are appended to the
 * stored attachments, set on the activity and saved as a local draft. Whether or not that happens,
 * the dialog is dismissed if showing, a saved-as-draft toast appears and the activity finishes.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.ui.compose.ForwardActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ForwardAttachmentsCallback extends AsyncCallback {
    public final ForwardActivity activity;
    public final ArrayList attachments;

    public ForwardAttachmentsCallback(ForwardActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.attachments = arrayList;
    }

    @Override
    public final void onPreExecute() {
        Dialog dialog = this.activity.progressDialog;
        dialog.show();
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        Iterator iterator = list.iterator();
        ForwardActivity forwardActivity;
        EmailAttachmentFile emailAttachmentFile;
        // Attachments are only kept when every file has a local or downloaded path.
        do {
            boolean hasNext = iterator.hasNext();
            forwardActivity = this.activity;
            if (!hasNext) {
                // The loaded files are appended into the same list passed to the constructor, and
                // that list then becomes the activity's attachFiles.
                ArrayList arrayList = this.attachments;
                arrayList.addAll(list);
                forwardActivity.attachFiles = arrayList;
                forwardActivity.saveDraftLocally();
                break;
            }
            emailAttachmentFile = (EmailAttachmentFile) iterator.next();
        } while (!TextUtils.isEmpty(emailAttachmentFile.path) || !TextUtils.isEmpty(emailAttachmentFile.getPathDownloaded()));
        // Failures while dismissing are swallowed so the toast and finish still run.
        try {
            Dialog dialog = forwardActivity.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                forwardActivity.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(forwardActivity, R.string.str_save_as_draft, 0).show();
        forwardActivity.finish();
    }
}
