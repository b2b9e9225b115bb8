/*
 * Receives a loaded draft Email and copies it into ComposeDraftActivity: recipients into To, Cc
 * and Bcc, then the body text, the subject and the attachments. It then has the activity collect
 * its form data. A failed load shows the deleted-email toast and closes the screen.
 */
package com.obmevik.emailavn.ui.compose;

import android.text.Html;
import android.widget.Toast;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import unnamed.StringHelper;

public final class DraftLoadObserver implements SingleObserver<Object> {
    public final ComposeDraftActivity activity;

    public DraftLoadObserver(ComposeDraftActivity activity) {
        this.activity = activity;
    }

    /**
     * The Disposable is not kept, so the load cannot be cancelled from here.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(activity, R.string.str_this_email_has_been_deleted, Toast.LENGTH_SHORT).show();
        activity.closeActivity();
    }

    @Override
    public final void onSuccess(Object value) {
        Email draft = (Email) value;
        activity.draftEmail = draft;
        activity.draftEmail.isSaveLocal = false;
        if (draft.toAddress != null && !draft.toAddress.isEmpty())
            activity.itemTo.addContacts(draft.toAddress);

        // Several fields ask for focus one after another and the last call wins. With a body or a
        // subject present the subject ends up focused, and To takes focus only when it has no
        // tokens.
        if (activity.draftEmail.ccAddress != null && !activity.draftEmail.ccAddress.isEmpty()) {
            activity.itemCc.addContacts(activity.draftEmail.ccAddress);
            activity.itemCc.requestFocus();
        }
        if (activity.draftEmail.bccAddress != null && !activity.draftEmail.bccAddress.isEmpty()) {
            activity.itemBcc.addContacts(activity.draftEmail.bccAddress);
            activity.itemBcc.requestFocus();
        }
        if (!StringHelper.isEmpty(activity.draftEmail.body)) {
            // The HTML body is turned into plain text and trimmed. The activity's signature and
            // sent-from footer are each replaced by a space, so neither ends up in the editable
            // body.
            String cbodytext = Html.fromHtml(activity.draftEmail.body, 0).toString();
            cbodytext = cbodytext.trim();
            cbodytext = cbodytext.replace(activity.signature, " ");
            cbodytext = cbodytext.replace(activity.getSentFromFooter(), " ");
            activity.edtComposeMail.getText().insert(0, cbodytext);
            activity.edtSubject.requestFocus();
        }
        if (!StringHelper.isEmpty(draft.subject)) {
            activity.edtSubject.setText(draft.subject);
            activity.edtSubject.requestFocus();
            activity.edtSubject.setSelection(draft.subject.length());
        }

        if (draft.attachFiles != null && !draft.attachFiles.isEmpty()) {
            for (EmailAttachmentFile afile : draft.attachFiles) {
                activity.addAttachment(afile);
            }
            // addAttachment fills activity.attachFiles; the adapter is then pointed at that list
            // and refreshed once for all files.
            activity.attachmentAdapter.attachments = activity.attachFiles;
            activity.attachmentAdapter.notifyDataSetChanged();
        }
        if (activity.itemTo.isTokenListEmpty()) {
            activity.itemTo.requestFocus();
        }
        // Runs after every field is filled, so it reads the draft's values.
        activity.collectFormData();
    }
}
