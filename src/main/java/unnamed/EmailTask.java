/*
 * Removes one message from an IMAP folder reached through a MailClient. It reuses the client's
 * cached folder, or opens a fresh one and caches it. It then searches by Message-ID and flags and
 * expunges only the first match. Results go to the callback: TRUE through onNext on success, and
 * an error report for an empty folder or no match, with onComplete afterwards in both cases.
 */
package unnamed;

import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.MessageIDTerm;

import java.io.Serializable;

/** Deletes one mail (by Message-ID) from a folder on the server. */
public final class EmailTask implements MailSubscriber {
   /**
    * Held untyped; subscribe casts them to the MailClient, the folder name and the Message-ID in
    * that order.
    */
   public  final  Object source,holder;
    public final Serializable results;

    public EmailTask(Object source, Serializable results,  Object holder)
    {
        this.source=source;
        this.results=results;
        this.holder=holder;
    }
    @Override
    public void subscribe(Callback4 callback) {
           MailClient mailClient = (MailClient)source;
           String folderName = (String) results;
           String messageId = (String) holder;

           try {
               IMAPFolder imapFolder = (IMAPFolder)mailClient.openFolders.get(folderName);
               if (imapFolder == null || !imapFolder.isOpen()) {
                   imapFolder = (IMAPFolder)mailClient.store.getFolder(folderName);
                   // Mode 2 is Folder.READ_WRITE in JavaMail, which setting flags and expunging
                   // require.
                   imapFolder.open(2);
                   mailClient.openFolders.put(folderName, imapFolder);
               }

               if (imapFolder.getMessageCount() <= 0) {
                   MailClient.reportError(callback, "No message in this folder !");
               } else {
                   Message[] messages = imapFolder.search(new MessageIDTerm(messageId));
                   if (messages != null && messages.length > 0) {
                       Message[] deletedMessage = new Message[1];
                       deletedMessage[0] = messages[0];
                       deletedMessage[0].setFlag(Flags.Flag.DELETED, true);
                       // IMAPFolder's array form of expunge removes just the given message rather
                       // than every message marked deleted.
                       imapFolder.expunge(deletedMessage);
                       callback.onNext(Boolean.TRUE);
                   } else {
                       MailClient.reportError(callback, "No message was found!");
                   }
               }
               // Reached after the error reports above as well, so the callback sees completion
               // even when nothing was removed.
               callback.onComplete();
           } catch (MessagingException e) {
               // Before reporting the failure, it calls MailClient.deleteEmail with the same
               // folder and ID.
               MailClient.deleteEmail(folderName, messageId);
                MailClient.reportError(callback, "MessagingException :" + e);
           } catch (Exception e) {
               MailClient.deleteEmail(folderName, messageId);
                MailClient.reportError(callback, "Exception :" + e);
           }
    }
}
