/*
 * Holds two Rx jobs chosen by kind, plus an IMAP sign-in. With kind 1, runTask merges two contact
 * lists into an email-to-name map, saves it in the background and emits true. With any other kind,
 * it replaces all stored contacts with the given list and then emits true. subscribe builds IMAP
 * and SMTP sessions for an account, using its provider settings or defaults derived from the
 * email's domain. It then connects the store, loads the folder list and hands the store and SMTP
 * session to the MailClient before passing the account to the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.EmailProvidersWrapper;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.utils.EmailUtils;

import jakarta.mail.Session;
import jakarta.mail.Store;

import io.reactivex.Completable;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public final class EmailSyncTask implements MailSubscriber, ConsumerTask {
   /**
    * Chooses the runTask branch and, with it, what first and second are cast to; subscribe always
    * treats them as a MailClient and an Account.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public EmailSyncTask(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public void runTask(SingleEmitter emitter) {
      switch(this.kind) {
         case 1: {
            List localContacts = (List)this.first;
            ArrayList localContactsCp = (ArrayList)this.second;
            HashMap<String, String> contactsMap = new HashMap<>();

            // Entries from the first list go in first, so contacts from the second list can
            // overwrite them or leave them in place.
            for (Contact contact : (List<Contact>)localContacts) {
               contactsMap.put(contact.email, contact.name);
            }

            int size = localContactsCp.size();
            int i = 0;
            while (i < size) {
               Contact contact = (Contact)localContactsCp.get(i);
               i++;
               // When isDifferentIgnoreCase holds for the email and name, the contact always
               // overwrites the map entry; otherwise it only fills in an email that is not yet
               // present.
               if (EmailUtils.isDifferentIgnoreCase(contact.email, contact.name)) {
                  contactsMap.put(contact.email, contact.name);
                  continue;
               }

               if (!contactsMap.containsKey(contact.email)) {
                  // An empty name is replaced by the email on the Contact object itself, so the
                  // change is also seen by anyone holding the list.
                  if (TextUtils.isEmpty(contact.name)) {
                     contact.name = contact.email;
                  }

                  contactsMap.put(contact.email, contact.name);
               }
            }

            DatabaseHolder dbHolder = DatabaseHolder.getInstance();
            ContactMapSource saveAction = new ContactMapSource(dbHolder, contactsMap);
            // The save runs on the computation scheduler and is not awaited: success is emitted
            // straight away, and a save error is only logged.
            Completable.fromAction(saveAction).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> { }, error -> Logger.log(new Object[]{"EmailSyncTask", "save contacts error", error.getMessage()}));
            emitter.onSuccess(true);
            return;
         }
         default: {
            DatabaseHolder h = (DatabaseHolder)this.first;
            ArrayList l = (ArrayList)this.second;
            ((EmailDatabase)h.database).contactDao().replaceAll(l);
            emitter.onSuccess(true);
            break;
         }
      }

   }

   @Override
   public void subscribe(Callback4 callback) throws Exception {
      MailClient client = (MailClient)this.first;
      Account account = (Account)this.second;
      EmailProvidersWrapper.Provider provider = account.getProvider();
      String domainExtension = EmailAddressUtilsKt.getDomainPart(account.getAccountEmail());
      String imapHost;
      // Without a provider, the host is "imap." followed by the domain part of the account email.
      if (provider != null) {
         imapHost = provider.getImapHostName();
      } else {
         imapHost = "imap.".concat(domainExtension);
      }

      // Port 993 applies only when there is no provider; otherwise the provider's IMAP port is
      // used.
      int imapPort = 993;
      if (provider != null) {
         imapPort = provider.getImapPort();
      }

      boolean imapTLS;
      // Implicit TLS is used when there is no provider or when the IMAP connection type is 1. For
      // example, type 2 gives imapTLS false and imapStartTls true, while any other type gives
      // neither.
      if (provider != null && provider.getImapConnectionType() != 1) {
         imapTLS = false;
      } else {
         imapTLS = true;
      }

      boolean imapStartTls = provider != null && provider.getImapConnectionType() == 2;

      String smtpHost;
      if (provider != null) {
         smtpHost = provider.getSMTPHostName();
      } else {
         smtpHost = "".concat(domainExtension);
      }

      int smtpPort = 465;
      if (provider != null) {
         smtpPort = provider.getSMTPPort();
      }

      // SMTP follows the same rule: with no provider it uses SSL on port 465, and otherwise type 1
      // means SSL and type 2 means STARTTLS on the provider's port.
      boolean smtpSsl = provider == null || provider.getSMTPConnectionType() == 1;
      boolean smtpStartTls = provider != null && provider.getSMTPConnectionType() == 2;

      Properties serverPropsImap = new Properties();
      String protocol = "imap";
      // With implicit TLS the protocol name becomes imaps, and every property key below is built
      // from that name, so the keys match the store requested later.
      if (imapTLS) {
         protocol = "imaps";
      }

      serverPropsImap.put("mail.store.protocol", protocol);
      serverPropsImap.put("mail." + protocol + ".host", imapHost);
      serverPropsImap.put("mail." + protocol + ".port", String.valueOf(imapPort));
      serverPropsImap.put("mail." + protocol + ".connectiontimeout", "30000");
      serverPropsImap.put("mail." + protocol + ".timeout", "30000");
      serverPropsImap.put("mail." + protocol + ".partialfetch", "false");
      serverPropsImap.put("mail." + protocol + ".fetchsize", "");
      if (imapTLS) {
         serverPropsImap.put("mail.imaps.ssl.enable", "true");
         serverPropsImap.put("mail.imaps.ssl.checkserveridentity", "true");
      } else if (imapStartTls) {
         serverPropsImap.put("mail.imap.starttls.enable", "true");
         serverPropsImap.put("mail.imap.ssl.checkserveridentity", "true");
      }

      // The mail library keeps XOAUTH2 off unless it is named; a token account logs in only so.
      if (account.getToken() != null) {
         serverPropsImap.put("mail." + protocol + ".auth.mechanisms", "XOAUTH2");
      }

      // The IMAP session has no authenticator because credentials go directly to store.connect
      // below, whereas the SMTP session gets an AccountAuthenticator for the account.
      Session sessionImap = Session.getInstance(serverPropsImap);
      sessionImap.setDebug(true);
      Properties serverPropsSmtp = new Properties();
      String transportType = "";
      serverPropsSmtp.put("mail.transport.protocol", transportType);
      serverPropsSmtp.put("mail.smtp.host", smtpHost);
      serverPropsSmtp.put("mail.smtp.port", String.valueOf(smtpPort));
      serverPropsSmtp.put("mail.smtp.auth", "true");
      if (smtpSsl) {
         serverPropsSmtp.put("mail.smtp.ssl.enable", "true");
         serverPropsSmtp.put("mail.smtp.ssl.checkserveridentity", "true");
      } else if (smtpStartTls) {
         serverPropsSmtp.put("mail.smtp.starttls.enable", "true");
         serverPropsSmtp.put("mail.smtp.ssl.checkserveridentity", "true");
      }

      if (account.getToken() != null) {
         serverPropsSmtp.put("mail.smtp.auth.mechanisms", "XOAUTH2");
      }

      Session sessionSMTP = Session.getInstance(serverPropsSmtp, new AccountAuthenticator(account));
      sessionSMTP.setDebug(true);
      Store store = sessionImap.getStore(protocol);

      // If connecting or listing folders throws, the store is closed before the exception is
      // rethrown to the subscriber.
      try {
         String login = account.getAccountEmail();
         // The login name is chosen in this order: the SMTP user name for internal accounts, then
         // a non-empty IMAP user name, then the account email.
         if (EmailAddressUtilsKt.isInternalAccount(account)) {
            login = account.getSmtpUserName();
         } else if (!TextUtils.isEmpty(account.getImapUserName())) {
            // the user name of the manual IMAP settings
            login = account.getImapUserName();
         }

         // When the account has a token, it is sent in place of the password.
         store.connect(imapHost, imapPort, login, account.getToken() != null ? account.getToken() : account.getPassword());
         MailClient.loadFolders(store.getDefaultFolder().list("*"), account);
      } catch (Exception e) {
         MailClient.closeStore(store);
         throw e;
      }

      // These steps run only after a successful connect: the sign-in time is stamped, folders
      // cached from the previous store are cleared, and the new store and SMTP session are
      // installed before the callback sees the account.
      account.signedInTime = System.currentTimeMillis();
      if (client.openFolders != null) {
         client.openFolders.clear();
      }

      client.replaceSession(store, sessionSMTP, 0L);
      callback.onSuccess(account);
      callback.onComplete();
   }
}
