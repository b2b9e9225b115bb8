/*
 * Three callbacks share two untyped fields whose meaning depends on the entry point. runTask
 * stores a list of emails in the database. subscribe pushes one email's read and flagged state to
 * the matching message on the IMAP server and records a pending action if that throws. then
 * forwards a finished task and a map to an ImapFetcher.
 */
package unnamed;

import com.obmevik.emailavn.data.local.AccountRepository;
import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.ActionEmailEnum;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.sun.mail.imap.IMAPFolder;

import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.AndTerm;
import jakarta.mail.search.FromStringTerm;
import jakarta.mail.search.MessageIDTerm;
import jakarta.mail.search.SearchTerm;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.HashMap;

public final class ImapFlagTask implements Continuation, MailSubscriber, ConsumerTask {
   public final Object context;
   public final Object payload;

   public ImapFlagTask(Object context, Object payload) {
      this.context = context;
      this.payload = payload;
   }

   @Override
   public void runTask(SingleEmitter emitter) {
      DatabaseHolder h = (DatabaseHolder)this.context;
      ArrayList l = (ArrayList)this.payload;
      // The emails are stored only when every one of them has a folder name.
      if (!RangeUtils.isNullOrEmpty(l)) {
         int size = l.size();
         int i = 0;
         Object item;
         // For example, with three emails where the second has an empty folder name, the loop
         // exits after reading it and insertAll is never called; a null or empty list stores
         // nothing.
         do {
            if (i >= size) {
               ((EmailDatabase)h.database).contactDao().insertAll(l);
               return;
            }
            item = l.get(i);
            i++;
         } while (!TextUtils.isEmpty(((Email)item).folderName));
      }
   }

   @Override
   public void subscribe(Callback4 callback) {
      MailClient client = (MailClient)this.context;
      Email email = (Email)this.payload;

      try {
         String folderName = email.folderName;
         // An open folder cached in client.openFolders is reused; otherwise the folder is fetched
         // from the store, opened read-write (mode 2) and cached under its name.
         IMAPFolder folder = (IMAPFolder)client.openFolders.get(folderName);
         if (folder == null || !folder.isOpen()) {
            folder = (IMAPFolder)client.store.getFolder(folderName);
            folder.open(2);
            client.openFolders.put(folderName, folder);
         }
         // The message is matched by both Message-ID and sender, and only the first match is
         // updated; SEEN is set to the opposite of isUnRead.
         if (folder.getMessageCount() > 0) {
            String emailId = email.emailId;
            MessageIDTerm msgIDTerm = new MessageIDTerm(emailId);
            String fromAddress = email.fromAddress;
            SearchTerm[] terms = new SearchTerm[]{msgIDTerm, new FromStringTerm(fromAddress)};
            Message[] messages = folder.search(new AndTerm(terms));
            if (messages != null && messages.length > 0) {
               Message message = messages[0];
               message.setFlag(Flags.Flag.SEEN, !email.isUnRead);
               message.setFlag(Flags.Flag.FLAGGED, email.isFlagged);
               callback.onSuccess(Boolean.TRUE);
            } else {
               MailClient.reportError(callback, "No message was found!");
            }
         } else {
            MailClient.reportError(callback, "No message in this folder !");
         }
         // onComplete follows both the success path and the two not-found errors, but not the
         // exception paths.
         callback.onComplete();
      } catch (MessagingException e) {
         // On failure, a MASK action is recorded with the email ID, the current account's email,
         // the target read and flagged values and the folder name.
         MailClient.addEmailAction(ActionEmailEnum.MASK, email.emailId, AccountRepository.getCurrentAccount().getAccountEmail(), !email.isUnRead, email.isFlagged, email.folderName, null);
         MailClient.reportError(callback, "MessagingException :" + e);
      } catch (Exception e) {
         MailClient.addEmailAction(ActionEmailEnum.MASK, email.emailId, AccountRepository.getCurrentAccount().getAccountEmail(), !email.isUnRead, email.isFlagged, email.folderName, null);
         MailClient.reportError(callback, "Exception :" + e);
      }
   }

   @Override
   public Object then(Task continuation) {
      // As a Task continuation, passes the finished task, a zero value and the map held in payload
      // to the fetcher.
      return ((ImapFetcher)this.context).fetch(continuation, 0L, (HashMap)this.payload);
   }
}
