/*
 * Turns IMAP messages into Email records and pulls text out of MIME parts. parseMessages maps each
 * message to an Email with flags, dates, subject, addresses and attachment metadata from the
 * recursive collectAttachments walk, and it leaves the body empty. extractBody walks a part tree
 * on its own: it prefers HTML among alternatives and joins the children of other multiparts. It
 * also writes inline parts to cache files and records their content ids in a map that
 * replaceInlineImages applies to HTML. Calendar text goes to a thread-local list instead of the
 * body.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailAttachmentFile;
import com.obmevik.emailavn.utils.EmailUtils;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.Address;
import jakarta.mail.Flags;
import jakarta.mail.FolderClosedException;
import jakarta.mail.Message;
import jakarta.mail.MessageRemovedException;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.internet.ContentType;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.NewsAddress;
import jakarta.mail.internet.ParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public abstract class EmailParser {
    /**
     * Adds exactly one entry per input message, in order. A null message gives null, and a message
     * that fails midway gives the Email built so far, or null if the failure came before it
     * existed. A non-IMAP message fails the cast outside the try and ends the whole call.
     */
    public static ArrayList<Email> parseMessages(List<Message> messages, String imapName, Account account, int statusSync) {
        ArrayList<Email> emailList = new ArrayList();
        Iterator iterator = messages.iterator();

        while(iterator.hasNext()) {
            IMAPMessage message = (IMAPMessage)((Message)iterator.next());
            String email = account.getAccountEmail();
            Email tempEmail = null;
            if (message != null) {
                // With peek set, reading content during the attachment walk does not mark the
                // message as seen on the server.
                message.setPeek(true);
                Email tempEmail2 = null;

                try {
                    String id = message.getMessageID();
                    if (TextUtils.isEmpty(id)) {
                        // A message without a Message-ID gets a random UUID, so parsing the same
                        // message twice gives different ids.
                        id = UUID.randomUUID().toString();
                    }

                    Email emailMain = new Email(id);
                    tempEmail2 = emailMain;
                    emailMain.emailServerId = emailMain.emailId;
                    emailMain.isUnRead = !message.getFlags().contains(Flags.Flag.SEEN);
                    emailMain.isFlagged = message.getFlags().contains(Flags.Flag.FLAGGED);
                    emailMain.folderName = imapName;
                    emailMain.accountEmail = email;
                    emailMain.type = statusSync;
                    // The sent date is preferred over the received date. If both are missing,
                    // getTime() throws, the generic catch runs and the partly filled Email is
                    // added.
                    Date date = message.getSentDate();
                    if (null == date) {
                        date = message.getReceivedDate();
                    }

                    emailMain.dateLong = date.getTime();
                    emailMain.date = EmailUtils.formatRelativeTime(AppContextHolder.instance.context, emailMain.dateLong);
                    emailMain.syncWithServerState = 2;
                    ArrayList<EmailAttachmentFile> attachFiles = new ArrayList();
                    // addAttachment records names, sizes and ids without reading any attachment
                    // data.
                    collectAttachments(message, attachFiles, emailMain.emailId);
                    if (!attachFiles.isEmpty()) {
                        emailMain.attachFiles = attachFiles;
                        emailMain.isContainAttachment = true;
                    } else {
                        emailMain.isContainAttachment = false;
                    }

                    emailMain.snippet = "";
                    emailMain.subject = message.getSubject();
                    emailMain.subjectRemoveAccent = StringHelper.removeAccent(emailMain.subject);
                    emailMain.body = "";
                    // Only the first From address is used. When getFrom() returns null, an empty
                    // InternetAddress is used instead; its address and personal name are null, so
                    // both from fields end up null.
                    Address fromAddress = message.getFrom() != null ? message.getFrom()[0] : new InternetAddress();
                    Address[] arrAddressCc = message.getRecipients(Message.RecipientType.CC);
                    Address[] arrAddressTo = message.getRecipients(Message.RecipientType.TO);
                    ArrayList<Contact> addressCc = new ArrayList();
                    if (null != arrAddressCc) {
                        Address[] ccAddresses = arrAddressCc;
                        int ccCount = arrAddressCc.length;

                        for(int i = 0; i < ccCount; ++i) {
                            Address address = ccAddresses[i];
                            Contact contact;
                            // For a recipient, only the bare mailbox of an internet address is
                            // kept, and the display name is dropped. A news address gives its
                            // host, and any other type gives toString(). The To loop below applies
                            // the same rule.
                            if (!(address instanceof InternetAddress)) {
                                if (address instanceof NewsAddress) {
                                    contact = new Contact(((NewsAddress)address).getHost());
                                } else {
                                    contact = new Contact(address.toString());
                                }
                            } else {
                                contact = new Contact(((InternetAddress)address).getAddress());
                            }

                            addressCc.add(contact);
                        }
                    }

                    emailMain.ccAddress = addressCc;
                    ArrayList<Contact> addressTo = new ArrayList();
                    if (null != arrAddressTo) {
                        Address[] toAddresses = arrAddressTo;
                        int toCount = arrAddressTo.length;

                        for(int i = 0; i < toCount; ++i) {
                            Address address = toAddresses[i];
                            Contact contact;
                            if (!(address instanceof InternetAddress)) {
                                if (address instanceof NewsAddress) {
                                    contact = new Contact(((NewsAddress)address).getHost());
                                } else {
                                    contact = new Contact(address.toString());
                                }
                            } else {
                                contact = new Contact(((InternetAddress)address).getAddress());
                            }

                            addressTo.add(contact);
                        }
                    }

                    emailMain.toAddress = addressTo;
                    if (fromAddress instanceof InternetAddress) {
                        InternetAddress ia = (InternetAddress)fromAddress;
                        emailMain.fromAddress = ia.getAddress();
                        emailMain.fromName = ia.getPersonal();
                        // A missing display name falls back to the address, so fromName has text
                        // whenever the address does.
                        if (TextUtils.isEmpty(emailMain.fromName)) {
                            emailMain.fromName = emailMain.fromAddress;
                        }
                    } else if (fromAddress instanceof NewsAddress) {
                        emailMain.fromName = emailMain.fromAddress = ((NewsAddress)fromAddress).getHost();
                    } else {
                        emailMain.fromName = emailMain.fromAddress = fromAddress.toString();
                    }

                    emailMain.fromNameRemoveAccent = StringHelper.removeAccent(emailMain.fromName);
                    emailList.add(emailMain);
                    // Skips the shared add after the catch blocks, so a message that succeeds is
                    // added only once.
                    continue;
                } catch (MessagingException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                emailList.add(tempEmail2);
            } else {
                emailList.add(tempEmail);
            }
        }

        return emailList;
    }

    /**
     * Walks the MIME tree depth-first in document order and records each part whose disposition is
     * attachment or inline, compared without case. A child with such a disposition is recorded
     * whole, even if it is multipart itself. A child without one is descended into only when it is
     * multipart and is otherwise ignored. A non-multipart part passed in directly is checked on
     * its own.
     */
    public static void collectAttachments(Part part, ArrayList<EmailAttachmentFile> attachments, String emailId) throws MessagingException, IOException {
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart)part.getContent();

            for(int i = 0; i < multipart.getCount(); ++i) {
                Part mimePart = multipart.getBodyPart(i);
                String dispositionPart = mimePart.getDisposition();
                if (!"attachment".equalsIgnoreCase(dispositionPart) && !"inline".equalsIgnoreCase(dispositionPart)) {
                    if (mimePart.isMimeType("multipart/*")) {
                        collectAttachments(mimePart, attachments, emailId);
                    }
                } else {
                    addAttachment(mimePart, attachments, emailId);
                }
            }
        } else {
            String disposition = part.getDisposition();
            if ("attachment".equalsIgnoreCase(disposition) || "inline".equalsIgnoreCase(disposition)) {
                addAttachment(part, attachments, emailId);
            }
        }

    }

    public static void addAttachment(Part part, ArrayList<EmailAttachmentFile> attachments, String emailId) throws MessagingException {
        EmailAttachmentFile file = new EmailAttachmentFile();
        file.name = EmailSenderResolver.resolveFileName(part);
        // getSize() returns -1 when the size cannot be determined, and that value is stored as it
        // is.
        file.size = part.getSize();
        // The id joins the email id and the file name: email id m1 and report.pdf give
        // m1_report.pdf. Two attachments with the same name in one email therefore get the same
        // id.
        file.id = emailId + "_" + file.name;
        attachments.add(file);
    }

    /**
     * Returns the content when JavaMail has already decoded it to a String and decodes an
     * InputStream with the part's charset. Any other content object, such as a Multipart, gives an
     * empty string.
     */
    public static String readTextContent(Part p) throws FolderClosedException, MessageRemovedException, IOException {
        try {
            Object content = p.getContent();
            if (content instanceof String) {
                return (String)content;
            } else {
                InputStream is = null;
                if (content instanceof InputStream) {
                    is = (InputStream)content;
                }

                if (is != null) {
                    String contentType = p.getContentType();
                    // UTF-8 applies when the content type has no charset parameter or cannot be
                    // parsed. An unknown charset name makes the reader constructor throw an
                    // IOException to the caller.
                    String charset = "UTF-8";
                    try {
                        ContentType ct = new ContentType(contentType);
                        String param = ct.getParameter("charset");
                        if (param != null) {
                            charset = param;
                        }
                    } catch (ParseException e) {
                        // an unparsable content type keeps the default charset
                    }

                    BufferedReader br = new BufferedReader(new InputStreamReader(is, charset));
                    StringBuilder sb = new StringBuilder();

                    String line;
                    // Lines are rejoined with \n after each one, so CRLF endings become LF and
                    // non-empty text always ends with a newline.
                    while((line = br.readLine()) != null) {
                        sb.append(line).append("\n");
                    }

                    return sb.toString();
                } else {
                    return "";
                }
            }
        } catch (MessagingException e) {
            // The MessagingException leaves as an unchecked throw of the same object, which keeps
            // it out of the throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the displayable text of a part tree, recursing through multiparts and embedded
     * messages, and gives an empty string for any part type not handled below. inlineMap is both
     * read and written: inline children of a plain multipart add their content id and cache file
     * URI, and each HTML part applies the mappings present when it is read.
     */
    public static String extractBody(Part p, HashMap<String, String> inlineMap, Context context) throws FolderClosedException, MessageRemovedException, FileNotFoundException {
        try {
            // Calendar invitations are collected separately instead of being rendered.
            boolean isCalendar = false;
            try {
                if (p.isMimeType("text/calendar") || p.isMimeType("application/ics")) {
                    isCalendar = true;
                } else {
                    String fileName = p.getFileName();
                    if (fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith("")) {
                        isCalendar = true;
                    }
                }
            } catch (MessagingException e) {
                // the part is then handled as a regular body part
            }

            if (!isCalendar) {
                if (p.isMimeType("text/html")) {
                    String html = readTextContent(p);
                    // Only the mappings already in inlineMap at this point are applied to this
                    // HTML.
                    html = replaceInlineImages(inlineMap, html);
                    return html;
                }

                if (p.isMimeType("text/plain")) {
                    return "" + readTextContent(p) + "";
                }

                if (p.isMimeType("text/*")) {
                    return readTextContent(p);
                }

                // Keeps the first non-empty HTML child, and the first text/plain child even when
                // it is empty. Other child types fill the plain slot only while it is unset and
                // their text is non-empty. Non-empty HTML wins, then the plain text, then an empty
                // string; a text/plain child followed by an empty text/html child returns the
                // plain result.
                if (p.isMimeType("multipart/alternative")) {
                    Multipart mp = (Multipart)p.getContent();
                    String plainText = null;
                    String htmlText = null;

                    for(int i = 0; i < mp.getCount(); ++i) {
                        Part sub = mp.getBodyPart(i);
                        if (sub.isMimeType("text/html")) {
                            if (htmlText == null || htmlText.isEmpty()) {
                                htmlText = extractBody(sub, inlineMap, context);
                            }
                        } else if (sub.isMimeType("text/plain")) {
                            if (plainText == null) {
                                plainText = extractBody(sub, inlineMap, context);
                            }
                        } else {
                            String t = extractBody(sub, inlineMap, context);
                            if (plainText == null && t != null && !t.isEmpty()) {
                                plainText = t;
                            }
                        }
                    }

                    if (htmlText != null && !htmlText.isEmpty()) {
                        return htmlText;
                    }

                    return plainText != null ? plainText : "";
                }

                // For any other multipart, inline children are saved to the cache directory and
                // mapped by content id. The remaining children are extracted recursively, and each
                // non-empty result is appended followed by a newline.
                if (p.isMimeType("multipart/*")) {
                    Multipart mp = (Multipart)p.getContent();
                    StringBuilder sb = new StringBuilder();

                    for(int i = 0; i < mp.getCount(); ++i) {
                        Part sub = mp.getBodyPart(i);
                        if ("inline".equalsIgnoreCase(sub.getDisposition())) {
                            // Inline children must be MimeBodyPart instances, because any other
                            // Part type fails this cast.
                            MimeBodyPart mbp = (MimeBodyPart)sub;
                            String cid = mbp.getContentID();
                            if (cid != null) {
                                cid = cid.replaceAll("", "");
                            }

                            String fileName = EmailSenderResolver.resolveFileName(sub);
                            // A name that is already in the cache folder is reused, so a later
                            // inline part with the same file name overwrites the earlier file.
                            File tempFile = cacheFileFor(context.getCacheDir(), fileName);
                            InputStream in = sub.getInputStream();
                            FileOutputStream out = new FileOutputStream(tempFile);
                            byte[] buffer = new byte[4096];

                            int read;
                            while((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }

                            out.close();
                            in.close();
                            inlineMap.put(cid, "file://" + tempFile.getAbsolutePath());
                        } else {
                            String sText = extractBody(sub, inlineMap, context);
                            if (sText != null && !sText.isEmpty()) {
                                sb.append(sText).append("\n");
                            }
                        }
                    }

                    return sb.toString();
                }

                if (p.isMimeType("message/rfc822")) {
                    return extractBody((Part)p.getContent(), inlineMap, context);
                } else {
                    return "";
                }
            } else {
                // Calendar parts are read only when the thread-local list has been set for the
                // current thread.
                ThreadLocal threadLocalInvites = InviteResolver.collectedEvents;
                if (null == threadLocalInvites.get()) {
                    return "";
                } else {
                    String content = readTextContent(p);
                    if (null != content && !StringUtils.isBlank(content)) {
                        // Text over 524288 characters is dropped without being stored.
                        if (content.length() > 524288) {
                            return "";
                        } else {
                            // Only text containing BEGIN:VEVENT is kept, with one list entry added
                            // per qualifying part. Every calendar path returns an empty string.
                            if (StringUtils.contains(content, "BEGIN:VEVENT", true)) {
                                List<String> listVEVENTs = (List)threadLocalInvites.get();
                                if (null != listVEVENTs) {
                                    listVEVENTs.add(content);
                                    return "";
                                }
                            }

                            return "";
                        }
                    } else {
                        return "";
                    }
                }
            }
        } catch (MessagingException | IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Replaces each map entry's content-id reference in the HTML with its file URI. The replace
     * runs in the loop's update clause, after the body has read the entry, so entries apply in
     * HashMap iteration order. An empty map returns the HTML unchanged.
     */
    public static String replaceInlineImages(HashMap<String, String> inlineMap, String html) {
        String cid;
        String uri;
        for(Iterator<Map.Entry<String, String>> iterator = inlineMap.entrySet().iterator(); iterator.hasNext(); html = html.replace("" + cid, uri)) {
            Map.Entry<String, String> entry = iterator.next();
            cid = (String)entry.getKey();
            uri = (String)entry.getValue();
        }

        return html;
    }

    // Resolves a file directly inside the cache folder for the given attachment name.
    private static File cacheFileFor(File cacheDir, String fileName) throws IOException {
        // Only the last path segment of the name is kept, so ../../x.png becomes x.png under
        // cacheDir. A null or empty name, or a name such as .. whose canonical parent is not the
        // cache directory, gets a random UUID name instead.
        String name = fileName == null ? "" : new File(fileName).getName();
        File file = new File(cacheDir, name);
        File parent = file.getCanonicalFile().getParentFile();
        if (name.isEmpty() || parent == null || !parent.equals(cacheDir.getCanonicalFile())) {
            file = new File(cacheDir, UUID.randomUUID().toString());
        }
        return file;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as it is, and callers infer
        // T as RuntimeException. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), although the method never returns.
        throw (T) thrown;
    }
}
