/*
 * Turns the reply screen into a forward. To is left empty and the body gets no focus. The subject
 * gets a forward prefix with a level count, and the original mail's attachments are added and its
 * quoted content shown straight away. The quote header carries the original sender, the first To
 * address, a relative date and the subject. Saving as a draft first downloads any attachment that
 * has neither a path nor a downloaded path, and saves directly only when none needs downloading.
 */
package com.obmevik.emailavn.ui.compose;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import unnamed.AppContextHolder;
import unnamed.AttachmentDownloadTask;
import unnamed.ForwardAttachmentsCallback;
import unnamed.ForwardCancelListener;
import unnamed.ImapSession;
import unnamed.MailClient;
import unnamed.StringUtils3;

public class ForwardActivity extends ReplyActivity {
    public ProgressDialog progressDialog;

    @Override
    public final void buildQuoteHeader() {
        // The eight parts are joined in order: the banner with the from label, sender, to label,
        // first To, date label, relative date, subject label and subject. The result is passed to
        // appendToString with a leading newline builder and a newline suffix.
        String[] parts = new String[8];
        // Only the first To address is quoted. An empty toAddress list (a mail received only
        // through Bcc) quotes an empty To.
        String orignTo = this.originalMail.toAddress.isEmpty() ? "" : this.originalMail.toAddress.get(0).email;
        parts[0] = "------" + this.titleForwardFirst + "------" + getString(R.string.str_from_address);
        String dateLabel = StringUtils3.appendToString(new StringBuilder(), this.titelDateFwd, ": ");
        StringBuilder builder = new StringBuilder("\n");
        parts[1] = this.originalMail.fromAddress;
        parts[2] = this.titleFwdTo;
        parts[3] = orignTo;
        parts[4] = dateLabel;
        parts[5] = EmailUtils.formatRelativeTime(AppContextHolder.instance.context, this.originalMail.dateLong);
        parts[6] = this.titleSubjectFwd;
        parts[7] = this.originalMail.subject;
        this.quoteHeader = StringUtils3.appendToString(builder, StringUtils3.concat(parts), "\n");
    }

    @Override
    public final void setupReplyView() {
        // The parent runs fillRecipients, applySubject and focusBody, which this class overrides,
        // so no recipient is filled and no body focus is set.
        super.setupReplyView();
        this.isShowingAd = true;
        ArrayList<EmailAttachmentFile> attachments = this.originalMail.attachFiles;
        if (attachments != null && attachments.size() > 0) {
            for (int i = 0; i < this.originalMail.attachFiles.size(); i++) {
                addAttachment(this.originalMail.attachFiles.get(i));
            }
            this.attachmentAdapter.attachments = this.attachFiles;
            this.attachmentAdapter.notifyDataSetChanged();
        }
        // Unlike a plain reply, the quoted original is shown straight away.
        showQuotedMail();
    }

    /**
     * Empty, so a forward starts with no recipients.
     */
    @Override
    public final void fillRecipients() {
    }

    @Override
    public final void focusBody() {
    }

    @Override
    public final void applySubject(String subject) {
        applySubjectPrefix(subject, this.titleFwd0, this.titleFwd);
    }

    @Override
    public final void applySubjectPrefix(String subject, String titleLevel, String parentTitle) {
        // Works like the reply version. n leading copies of parentTitle are stripped and become
        // titleLevel[n+1]:, so two copies give [3]. An existing level such as [2] after titleLevel
        // becomes [3], and a non-digit there leaves the subject as it is. Any other subject just
        // gets parentTitle in front.
        int i = 0;
        while (subject.startsWith(parentTitle)) {
            subject = subject.substring(parentTitle.length()).trim();
            i++;
        }
        if (i > 0) {
            this.edtSubject.setText(StringUtils3.concat(StringUtils3.newBuilder(titleLevel, "[").append(i + 1).append("]:").toString(), subject));
            return;
        }
        String prefix = StringUtils3.concat(titleLevel, "[");
        if (!subject.startsWith(prefix) || !subject.contains("]:")) {
            this.edtSubject.setText(StringUtils3.concat(parentTitle, subject));
            return;
        }
        try {
            String num = Integer.parseInt(subject.charAt(prefix.length()) + "") + 1 + "";
            this.edtSubject.setText(subject.substring(0, prefix.length()) + num + subject.substring(prefix.length() + 1));
        } catch (Exception e) {
            this.edtSubject.setText(subject);
        }
    }

    @Override
    public final String getFolderName() {
        return this.originalMail.folderName;
    }

    /** The forwarded attachments are the original mail's. */
    @Override
    public final Email getAttachmentSource() {
        return this.originalMail;
    }

    @Override
    public final void saveAsDraftAndExit() {
        collectFormData();
        // Attachments with neither path nor downloaded path are downloaded first; the rest go to
        // the callback as they are.
        ArrayList<EmailAttachmentFile> needDownloadAttachmentFiles = new ArrayList<>();
        ArrayList<EmailAttachmentFile> newAttachmentFiles = new ArrayList<>();
        ArrayList<EmailAttachmentFile> arrayList = this.attachFiles;
        if (arrayList != null && arrayList.size() > 0) {
            for (EmailAttachmentFile file : this.attachFiles) {
                if (TextUtils.isEmpty(file.path) && TextUtils.isEmpty(file.getPathDownloaded())) {
                    needDownloadAttachmentFiles.add(file);
                } else {
                    newAttachmentFiles.add(file);
                }
            }
        }
        if (needDownloadAttachmentFiles.size() > 0) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage(getString(R.string.str_status_please_waiting));
            this.progressDialog.setCancelable(false);
            // -2 is DialogInterface.BUTTON_NEGATIVE.
            this.progressDialog.setButton(-2, "Cancel", new ForwardCancelListener(this, 2));
            String emailId = this.originalMail.emailId;
            String folder = this.originalMail.folderName;
            ForwardAttachmentsCallback forwardAttachmentsCallback = new ForwardAttachmentsCallback(this, newAttachmentFiles);
            ImapSession instance = ImapSession.getInstance();
            // The task is kept in the static MailClient.downloadTask and downloads from the
            // original mail's folder and id. This branch returns without saving and leaves the
            // rest to ForwardAttachmentsCallback, which holds the files already on disk.
            MailClient.downloadTask = new AttachmentDownloadTask(instance, needDownloadAttachmentFiles, folder, emailId, forwardAttachmentsCallback);
            MailClient.downloadTask.execute(new Void[0]);
            return;
        }
        // Reached only when no attachment needs downloading.
        saveDraftLocally();
        Toast.makeText(this, R.string.str_save_as_draft, Toast.LENGTH_SHORT).show();
        finish();
    }
}
