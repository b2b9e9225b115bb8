/*
 * Turns a share, send-to, view or mailto intent from another app into a prefilled compose form.
 * onCreate builds a temporary Email from the intent's text, subject, recipient and stream extras,
 * and copies a content-provided vCard to a file. It then fills the subject, To, CC and body fields
 * and adds each attachment whose file exists. parseAddresses splits address lists, isPrivateFile
 * keeps paths inside the app's data directory out of attachments, and saveVcfAttachment writes
 * shared vCard data out as a .vcf file.
 */
package com.obmevik.emailavn.ui.compose;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.emailonline.officemail.amoemail.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActionBarCompat;
import unnamed.FileUtils;
import unnamed.StringHelper;

public class ComposeFromOtherAppActivity extends ComposeMailActivity {

    public static ArrayList parseAddresses(String str) {
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            for (String trim : str.split("[,;]")) {
                trim = trim.trim();
                if (!trim.isEmpty()) {
                    arrayList.add(new Contact(trim));
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
        if (stringExtra != null) {
            // Newlines become <br/> so the body can be handled as HTML; Html.fromHtml later turns
            // them back into line breaks.
            stringExtra = stringExtra.replace("\n", "<br/>");
        }
        String action = intent.getAction();
        String type = intent.getType();
        List<Uri> uris = new ArrayList();
        // SEND carries one stream Uri and SEND_MULTIPLE carries a list; any other action leaves
        // the list empty.
        if (action.equals("android.intent.action.SEND")) {
            uris.add((Uri) intent.getParcelableExtra("android.intent.extra.STREAM"));
        } else if (action.equals("android.intent.action.SEND_MULTIPLE")) {
            uris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
        }
        // The current time in milliseconds serves as the id of this unsaved Email.
        Email email = new Email(String.valueOf(System.currentTimeMillis()));
        email.body = stringExtra;
        // An exception while reading recipients is only logged, so the form still opens with
        // whatever fields were set before it.
        try {
            email.subject = intent.getStringExtra("android.intent.extra.SUBJECT");
            String dataString = intent.getDataString();
            if (dataString != null && MailTo.isMailTo(dataString)) {
                MailTo mailTo = MailTo.parse(dataString);
                email.toAddress.addAll(parseAddresses(mailTo.getTo()));
                List ccContacts = parseAddresses(mailTo.getCc());
                if (!ccContacts.isEmpty()) {
                    // A CC list is set only when the mailto: named at least one CC address, so
                    // ccAddress may stay null.
                    email.ccAddress = new ArrayList(ccContacts);
                }
                // Values from the intent extras win; the mailto: subject and body only fill fields
                // that the extras left empty.
                if (TextUtils.isEmpty(email.subject)) {
                    email.subject = mailTo.getSubject();
                }
                if (TextUtils.isEmpty(email.body) && !TextUtils.isEmpty(mailTo.getBody())) {
                    email.body = mailTo.getBody().replace("\n", "<br/>");
                }
            } else if (action.equals("android.intent.action.VIEW")) {
                String viewData = intent.getDataString();
                if (viewData != null && viewData.length() > this.maxAttachments) {
                    for (String address : Collections.singletonList(viewData.substring(this.maxAttachments))) {
                        email.toAddress.add(new Contact(address));
                    }
                }
            } else if (action.equals("android.intent.action.SENDTO")) {
                if (intent.getData() != null) {
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    if (TextUtils.isEmpty(schemeSpecificPart)) {
                        for (String address : Arrays.asList(intent.getStringArrayExtra("android.intent.extra.EMAIL"))) {
                            email.toAddress.add(new Contact(address));
                        }
                    } else {
                        email.toAddress.add(new Contact(schemeSpecificPart));
                    }
                } else {
                    for (String address : Arrays.asList(intent.getStringArrayExtra("android.intent.extra.EMAIL"))) {
                        email.toAddress.add(new Contact(address));
                    }
                }
            } else {
                // Any other action, SEND and SEND_MULTIPLE included, takes recipients from
                // EXTRA_EMAIL. When that extra is absent, the exception is caught below and the To
                // list stays empty.
                for (String address : Arrays.asList(intent.getStringArrayExtra("android.intent.extra.EMAIL"))) {
                    email.toAddress.add(new Contact(address));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<EmailAttachmentFile> attachments = new ArrayList<>();
        // The null check covers SEND_MULTIPLE without a stream extra, where the list getter gives
        // no list.
        if (uris != null && uris.size() > 0) {
            for (int i = 0; i < uris.size(); i++) {
                // Each stream has its own try block, so one unreadable Uri is logged and skipped
                // without losing the others.
                try {
                    // A vCard shared through a Uri whose path lacks ".vcf" is first copied to a
                    // real .vcf file, so it can be attached by path.
                    if (type.equals("text/x-vcard") && !((Uri) uris.get(i)).getPath().contains(".vcf")) {
                        String vcfPath = saveVcfAttachment((Uri) uris.get(i));
                        EmailAttachmentFile emailAttachmentFile = new EmailAttachmentFile();
                        emailAttachmentFile.path = vcfPath;
                        emailAttachmentFile.id = "0";
                        attachments.add(emailAttachmentFile);
                    } else {
                        Context applicationContext = getApplicationContext();
                        String filePath = ActionBarCompat.getPathFromUri((Uri) uris.get(i), applicationContext);
                        // A path inside this app's data directory becomes null, and the later loop
                        // reports it as not attachable.
                        if (isPrivateFile(filePath)) {
                            filePath = null;
                        }
                        EmailAttachmentFile emailAttachmentFile = new EmailAttachmentFile();
                        emailAttachmentFile.path = filePath;
                        emailAttachmentFile.id = "0";
                        attachments.add(emailAttachmentFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        email.attachFiles = attachments;
        if (!StringHelper.isEmpty(email.body)) {
            // fromHtml turns the <br/> tags back into newlines and strips other markup, so
            // "Hi\nthere" reaches the editor as two lines. Inserting at position 0 keeps any
            // existing editor text after it, and focus then moves to the subject field.
            stringExtra = Html.fromHtml(email.body, 0).toString().trim();
            this.edtComposeMail.getText().insert(0, stringExtra);
            this.edtSubject.requestFocus();
        }
        this.edtSubject.setText(email.subject);
        for (int i = 0; i < email.toAddress.size(); i++) {
            this.itemTo.addContact((Contact) email.toAddress.get(i));
        }
        List<Contact> ccAddress = email.ccAddress;
        if (ccAddress != null && !ccAddress.isEmpty()) {
            this.itemCc.addContacts(email.ccAddress);
            this.llCcBccContainer.setVisibility(View.VISIBLE);
        }

        List attachFiles = email.attachFiles;
        for (int i = 0; i < attachFiles.size(); i++) {
            EmailAttachmentFile attachment = new EmailAttachmentFile();
            EmailAttachmentFile source = (EmailAttachmentFile) attachFiles.get(i);
            attachment.path = source.path;
            // An empty path falls back to the source's downloaded path, and the downloaded path is
            // then set to match path, so both agree before the checks below.
            if (TextUtils.isEmpty(attachment.path)) {
                attachment.path = source.getPathDownloaded();
            }
            if (TextUtils.isEmpty(attachment.getPathDownloaded())) {
                attachment.setPathDownloaded(attachment.path);
            }
            if (TextUtils.isEmpty(attachment.path)) {
                Toast.makeText(this, R.string.str_not_attach_file, Toast.LENGTH_SHORT).show();
            } else {
                if (attachment.path.contains("/")) {
                    // The file name is the last path segment, so "/sdcard/Download/a.pdf" gives
                    // "a.pdf".
                    String[] split = attachment.path.split("/");
                    attachment.name = split[split.length - 1];
                } else {
                    attachment.name = attachment.path;
                }
                if (FileUtils.isVideo(attachment.path)) {
                    Bitmap createVideoThumbnail;
                    try {
                        // Kind 1 is MINI_KIND. A failed thumbnail leaves thumbnail null instead of
                        // stopping the attachment.
                        createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(attachment.path, 1);
                    } catch (Exception e) {
                        e.getMessage();
                        createVideoThumbnail = null;
                    }
                    attachment.thumbnail = createVideoThumbnail;
                }
                // Only files that exist on disk are added, and the adapter is refreshed after each
                // one; a missing file shows the same toast as an empty path.
                if (new File(attachment.path).exists()) {
                    addAttachment(attachment);
                    this.attachmentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, R.string.str_not_attach_file, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. Adding the separator
     * keeps a sibling such as ".../pkg2/f" from matching a data directory ".../pkg". Null or empty
     * paths count as not private, and a path that cannot be resolved counts as private.
     */
    private boolean isPrivateFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    public final String saveVcfAttachment(Uri uri) {
        try {
            // A file Uri that points into the app's data directory gets an empty string, the same
            // result as any failure below.
            if (uri != null && "file".equalsIgnoreCase(uri.getScheme()) && isPrivateFile(uri.getPath())) {
                return "";
            }
            // Try-with-resources closes both the descriptor and the stream, even when reading
            // fails.
            try (AssetFileDescriptor openAssetFileDescriptor = getApplicationContext().getContentResolver().openAssetFileDescriptor(uri, "r");
                 FileInputStream createInputStream = openAssetFileDescriptor.createInputStream()) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[8192];
                int read;
                // The whole stream is read into memory in 8 KB chunks before anything is written.
                while ((read = createInputStream.read(bArr)) != -1) {
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                String obj = new String(byteArrayOutputStream.toByteArray()).toString();
                // The output name joins "ContactsRestore" with the Uri's hash code in hex, so
                // sharing an equal Uri again overwrites the same file, because append is false.
                String str = Environment.getExternalStorageDirectory().toString() + File.separator + "ContactsRestore" + Integer.toHexString(uri.hashCode()) + ".vcf";
                try (FileOutputStream fileOutputStream = new FileOutputStream(str, false)) {
                    fileOutputStream.write(obj.toString().getBytes());
                }
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns an empty string instead of throwing to onCreate.
            return "";
        }
    }
}
