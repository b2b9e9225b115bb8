/*
 * Receives the loaded emails and keeps only those whose emailId is not in the known id set. The
 * new ones are passed to an EmailSyncTask that runs on the IO scheduler. Its outcome is delivered
 * on the main thread to a CallbackDispatcher3 that holds both the new list and the original
 * emails.
 */
package unnamed;

import com.obmevik.emailavn.data.entity.Email;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class NewEmailFilter implements CompletionHandler {
    public final HashSet existingIds;
    public final List emails;

    public NewEmailFilter(HashSet existingIds, List emails) {
        this.existingIds = existingIds;
        this.emails = emails;
    }

    @Override
    public final void accept(Object result) {
        List loadedEmailList = (List) result;
        ArrayList newEmails = new ArrayList();
        Iterator emailIterator = loadedEmailList.iterator();
        while (emailIterator.hasNext()) {
            // Every element is cast to Email, so another type throws ClassCastException. Matching
            // uses HashSet.contains, so an email with a null emailId counts as new unless the set
            // holds null.
            Email email = (Email) emailIterator.next();
            String emailIdMessage = email.emailId;
            if (!existingIds.contains(emailIdMessage)) {
                newEmails.add(email);
            }
        }
        DatabaseHolder databaseHolderVar = DatabaseHolder.getInstance();
        CallbackDispatcher3 callbackHandler = new CallbackDispatcher3(7, newEmails, emails);

        DatabaseHolder databaseHolderVar2 = databaseHolderVar;
        // The same newEmails list is given to both the task and the callback dispatcher, so both
        // see one set of new emails.
        CallableSource loadEmailsFromDatabase = new CallableSource(
            new EmailSyncTask(2, databaseHolderVar2, newEmails),
            1
        );
        AsyncSource singleScheduler = loadEmailsFromDatabase
            .subscribeOn(IoScheduler.instance);
        Scheduler uiThreadScheduler = Schedulers.mainThread();
        ExceptionReporter exceptionHandler = EmailAppUtils.errorReporter;
        // The wrapper pairs the callback with EmailAppUtils.errorReporter, and SafeSubscriber is
        // given the main-thread scheduler for delivery.
        SubscriberWrapper wrapper = new SubscriberWrapper(callbackHandler, exceptionHandler);
        try {
            singleScheduler.subscribe(new SafeSubscriber(
                wrapper,
                uiThreadScheduler
            ));
        } catch (NullPointerException e) {
            // A NullPointerException is rethrown unchanged. Any other Throwable first goes to
            // Logger3.throwIfFatal; if that returns, the Throwable is rethrown as the cause of a
            // new NullPointerException.
            throw e;
        } catch (Throwable e) {
            Logger3.throwIfFatal(e);

            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }

    }
}
