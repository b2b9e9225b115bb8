/*
 * Downloads chosen attachments of one IMAP message on a background thread and saves each one in
 * the download directory. doInBackground reuses an open folder from session.openFolders, or opens
 * the folder read-write and caches it. It then finds the message by Message-ID. For each requested
 * item, it scans the multipart body for an attachment part whose decoded file name matches,
 * ignoring case, and streams that part to a file. Progress goes out as a running byte count. The
 * same attachment list is handed to callback.onSuccess, and success shows only through the
 * downloaded path set on each item.
 */
package unnamed;

import android.os.AsyncTask;

import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.utils.EmailUtils;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.FetchProfile;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.search.MessageIDTerm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class AttachmentDownloadTask extends AsyncTask<Void, Integer, List<EmailAttachmentFile>> {

    public final AsyncCallback callback;
    /**
     * Requested attachments, matched by name against body parts; this same list object is the task
     * result, with a path filled in for each item that was fully written.
     */
    public final ArrayList<EmailAttachmentFile> attachments;
    /**
     * Key into session.openFolders as well as the IMAP folder name.
     */
    public final String folderName;
    /**
     * Value of the Message-ID header used for the IMAP search.
     */
    public final String messageId;
    public final ImapSession session;

    public AttachmentDownloadTask(ImapSession session,ArrayList<EmailAttachmentFile> attachments, String folderName, String messageId, AsyncCallback callback) {
        this.session=session;
        this.attachments = attachments;
        this.folderName = folderName;
        this.messageId = messageId;
        this.callback = callback;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the callback can show a busy
        // state.
        callback.onPreExecute();
    }

    @Override
    public final List<EmailAttachmentFile> doInBackground(Void ...args0){
        try {
            Logger.log("EM_fix","Start download file");
            // With no store or a disconnected store, nothing is fetched and the list comes back
            // unchanged.
            if(session.store != null && session.store.isConnected()) {
                IMAPFolder folder;
                //先尝试获取当前邮件文件夹
                if (session.openFolders.get(folderName) != null && session.openFolders.get(folderName).isOpen()) {
                    folder = session.openFolders.get(folderName);
                } else {
                    // The newly opened folder is put into the shared map, so later tasks for the
                    // same folder reuse this connection instead of opening another.
                    folder = (IMAPFolder) session.store.getFolder(folderName);
                    folder.open(IMAPFolder.READ_WRITE);
                    session.openFolders.put(folderName, folder);
                }
                //Envelope为信封部分、ContentInfo为邮件正文的基本信息如内容类型等
                FetchProfile fetchProfile = new FetchProfile();
                fetchProfile.add(FetchProfile.Item.ENVELOPE);
                fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
                // An empty folder skips the search entirely.
                if (folder.getMessageCount() > 0) {
                    Logger.log("EM_fix","Start search file");
                    Message[] rs = folder.search(new MessageIDTerm(messageId));
                    Logger.log("EM_fix","Start search done ----");
                    if (rs != null && rs.length > 0) {
                        folder.fetch(rs,fetchProfile);
                        // If several messages share the Message-ID, only the first match is used.
                        IMAPMessage msg=(IMAPMessage)rs[0];
                        // A message that is not multipart has no separate parts, so no item gets a
                        // path.
                        if(msg.getContentType().contains("multipart")){
                            Multipart part = (Multipart) msg.getContent();//邮件内容体
                            int count = part.getCount();
                            // Each requested item scans every body part; with 3 items and 5 parts
                            // that is 15 comparisons.
                            for (EmailAttachmentFile item : attachments) {
                                for (int loop = 0; loop < count; loop++) {
                                    MimeBodyPart mimeBodyPart=(MimeBodyPart)part.getBodyPart(loop);
                                    String disposition = mimeBodyPart.getDisposition();
                                    // Only parts whose disposition is "attachment" (any case)
                                    // qualify, so inline parts are skipped even when their name
                                    // matches.
                                    if(Part.ATTACHMENT.equalsIgnoreCase(disposition)&&
                                            EmailUtils.decodeEncodedWords(mimeBodyPart.getFileName()).equalsIgnoreCase(item.getName())){
                                        Logger.log("EM_fix","Start getInputStream file");
                                        try (InputStream in = mimeBodyPart.getInputStream()) {
                                        Logger.log("EM_fix","InputStream file size : "+in.available());
                                        // The target path is built the same way here and at the
                                        // line that records it, so both always name the same file.
                                        File file=new File(FileUtils.joinPath(FileUtils.getDownloadDir(),FileUtils.getFileName(item)));
                                        if(!file.exists()){
                                            file.createNewFile();
                                        }
                                        long downloaded=0;
                                        try (FileOutputStream out=new FileOutputStream(file)) {
                                        byte[] buffer=null;
                                        // The buffer size comes from available() when it is
                                        // positive, otherwise 8192 bytes; e.g. available() of
                                        // 50000 gives a 50000-byte buffer.
                                        if (in.available() > 0) {
                                            buffer = new byte[in.available()];
                                        } else {
                                            buffer = new byte[8192];
                                        }
                                        while (true) {
                                            int len = in.read(buffer);
                                            if (len == -1) {
                                                break;
                                            }
                                            // Cancellation is checked after each read and before
                                            // that chunk is written; the partial file is deleted
                                            // and this item gets no path.
                                            if (isCancelled()) {
                                                //delete file
                                                file.delete();
                                                out.close();
                                                return attachments;
                                            }
                                            // Progress is cumulative: reads of 8192 and then 3000
                                            // bytes publish 8192 and then 11192, and only when the
                                            // item's size is positive.
                                            downloaded += len;
                                            Logger.log("EM_fix","Downloaded file total : "+downloaded);
                        if (item.size > 0) {
                            this.publishProgress((int) downloaded);
                        }
                                            out.write(buffer,0,len);
                                        }
                                        out.flush();
                                        out.close();
                                        }
                                        // Reached only after the stream ended without
                                        // cancellation.
                                        item.setPathDownloaded(FileUtils.joinPath(FileUtils.getDownloadDir(),FileUtils.getFileName(item)));
                                        Logger.log("EM_fix","Download file success");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the whole task; items handled earlier keep their paths, and later
            // ones stay without one.
            return attachments;
        }
        return attachments;
    }

    @Override
    public final void onPostExecute(List<EmailAttachmentFile> result) {
        // AsyncTask calls this only when the task was not cancelled; after cancel() it calls
        // onCancelled instead.
        callback.onSuccess(result);
    }
}
