/*
 * Handles a loaded contact list in three steps: it fills the shared address-to-name map, rewrites
 * sender names on the pending emails, then starts an asynchronous save of those emails. The
 * database request is subscribed on the IO scheduler. Its result is delivered on the main
 * scheduler to a save handler wrapped with the app's mailbox tracker.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Contact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.utils.EmailUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EmailSubscriber implements CompletionHandler {
    public final HashMap contactNames;
    public final List emails;
    public final String userEmail;
    public final boolean isDraft;

    public EmailSubscriber(HashMap contactNames, List emails, String userEmail, boolean isDraft) {
        this.contactNames = contactNames;
        this.emails = emails;
        this.userEmail = userEmail;
        this.isDraft = isDraft;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming object must be a List of Contact.
        List contactsList = (List) obj;

        int iterator = 0;

        // An address is added only if it is absent, so an existing name is kept, and among
        // duplicate contacts the first one wins.
        while (iterator < contactsList.size()) {
            if (!contactNames.containsKey(((Contact) contactsList.get(iterator)).email)) {
                contactNames.put(((Contact) contactsList.get(iterator)).email,
                        ((Contact) contactsList.get(iterator)).name);
            }

            iterator += 1;
        }

        List emails = this.emails;
        Email temp;
        Iterator iterator1 = emails.iterator();

        while (iterator1.hasNext()) {
            temp = (Email) iterator1.next();
            // Only emails whose address and name the helper does not report as different get a
            // name from the map, and the name is blank when the address has no contact.
            if (!EmailUtils.isDifferentIgnoreCase(temp.fromAddress, temp.fromName)) {
                String contactName = (String) contactNames.get(temp.fromAddress);
                if (contactName == null) {
                    contactName = "";
                }

                temp.fromName = contactName;
            }
        }

        Logger.log(new Object[]{"MainModel", "updateBodyAndSaveToDB: "});

        DatabaseHolder dbHandler = DatabaseHolder.getInstance();
        String user = MailUtils.getCurrentAccountEmail();
        String userEmail = this.userEmail;
        EmailSaveHandler saveHandler = new EmailSaveHandler(userEmail, emails, this.isDraft);
        // The request receives both the stored userEmail and the address of the currently
        // signed-in account.
        EmailRequest emailRequest = new EmailRequest(dbHandler, userEmail, user);
        ReactiveSource source = new CallableSource(emailRequest, 1).subscribeOn(IoScheduler.INSTANCE);
        Scheduler mainScheduler = Schedulers.mainThread();

        MailboxTracker observer = EmailAppUtils.recordReader;
        SubscriberWrapper safeReceiver = new SubscriberWrapper(saveHandler, observer);

        try {
            source.subscribe(new SafeSubscriber(safeReceiver, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Logger3.error(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }
}
