package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.obmevik.emailavn.data.entity.Account;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import jakarta.mail.FetchProfile;
import jakarta.mail.Flags;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.search.FlagTerm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves three callbacks, and each one casts primary, secondary and tertiary to its own types. An
 * instance must be built with the types of the callback it is used for, or that callback throws
 * ClassCastException.
 */
public final class TaskDispatcher4 implements ConsumeResponseListener, MailSubscriber, CoroutineTask
{
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public TaskDispatcher4(Object primary, Object secondary, Object tertiary)
   {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   public TaskDispatcher4(fp0 context, CoroutineDispatcherRef ref, SuspendFunction2 function)
   {
      this.primary = context;
      this.secondary = ref;
      this.tertiary = (j35) function;
   }

   @Override
   public Object invoke(InvokeScope result)
   {
      fp0 context = (fp0) primary;
      CoroutineDispatcherRef ref = (CoroutineDispatcherRef) secondary;
      j35 function = (j35) tertiary;

      ContextElement element = (ContextElement) context.get(ContextKey.KEY);
      ExceptionHandlerWrap handler = new ExceptionHandlerWrap(element, 2);
      CompletionHandle handle = result.completion;

      // The completion handle may be absent. In that case no exception listener is attached.
      if(handle != null)
         handle.addListener(handler, n41.INSTANCE);

      return Logger.start(CoroutineScopes.scopeOf(context), null, ref, new SuspendTask((SuspendFunction2) function, result, null), 1);
   }

    @Override
    public void fetchMessages(Callback4 callback) {
        MailClient client = (ImapMailClient) primary;
        String folderName = (String) secondary;
        Account account = (Account) tertiary;

        try {
            // An open folder is reused from the cache. A missing or closed one is reopened
            // read-write and put back into the cache under the same name.
            IMAPFolder folder = (IMAPFolder) client.openFolders.get(folderName);
            if (folder == null || !folder.isOpen()) {
                folder = (IMAPFolder) client.store.getFolder(folderName);
                // 2 for read-write access
                folder.open(2);
                client.openFolders.put(folderName, folder);
            }
            // A count of zero or less emits an empty list without searching.
            if(folder.getMessageCount() <= 0) {
                callback.emit(new ArrayList<>());
            } else {
                FetchProfile fetchProfile = new FetchProfile();
                fetchProfile.add(FetchProfile.Item.ENVELOPE);
                fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
                fetchProfile.add(FetchProfile.Item.FLAGS);
                fetchProfile.add("X-mailer");
                // Only messages with the FLAGGED flag set are returned. The fetch below loads the
                // profiled fields for all of them in one batch.
                Message[] fetchedMessages = folder.search(new FlagTerm(new Flags(Flags.Flag.FLAGGED), true));
                folder.fetch(fetchedMessages, fetchProfile);

                for (Message fetchedMessage : fetchedMessages) {
                    IMAPMessage imapMessage = (IMAPMessage) fetchedMessage;
                    // Keyed by message ID, so a repeated ID replaces the earlier entry.
                    client.pendingItems.put(imapMessage.getMessageID(), imapMessage);
                }

                MessageComparator comparator = new MessageComparator(1);
                ArrayList messages = EmailParser.parseMessages(Arrays.asList(fetchedMessages),
                    folderName, account, 3);

                messages.sort(comparator);
                callback.emit(messages);
            }
            // Reached only when nothing threw. On an exception the error is reported instead, and
            // complete is not called.
            callback.complete();
        } catch (MessagingException me) {
            MailClient.reportError(callback, "MessagingException :" + me);
        } catch (Exception e) {
            MailClient.reportError(callback, "Exception :" + e);
        }
    }

     @Override
     public void onConsumeResponse(BillingResult billingResult, String purchaseToken)
     {
	     ArrayList purchases = (ArrayList) primary;
	     PurchaseMapper mapper = (PurchaseMapper) secondary;
	     Purchase purchase = (Purchase) tertiary;

	     // Response code 0 is the billing library's OK code.
	     boolean isSuccess = billingResult.getResponseCode() == 0;

	     if(isSuccess) {
		     purchases.add(PurchaseMapper.toPurchaseInfo(purchase));
		     PurchaseInfo info = PurchaseMapper.toPurchaseInfo(purchase);
             PurchaseSuccessEvent successEvent = new PurchaseSuccessEvent(mapper, info, false);
             MailUtils.createMainHandler().post(successEvent);
	     } else {
		     // On failure the purchase is not added to purchases. The response code is posted to
		     // the main thread with it.
		     Log.d("GoogleBillingService", "Handling consumables : Error during consumption attempt -> " + billingResult.getDebugMessage());

		     PurchaseInfo info_ = PurchaseMapper.toPurchaseInfo(purchase);
		     Integer responseCode = billingResult.getResponseCode();
             MailUtils.createMainHandler().post(new DeferredRunnable(mapper, info_, responseCode));
	     }
     }
}
