package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.BlackContact;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/**
 * The library roles of DispatchAdapter (an R8-merged class), moved out whole: nothing in the app
 * creates them. The type field picks the behaviour, and each method casts target to its own type.
 */
public final class DispatchAdapterRoles implements InstanceConstructor, ComponentProvider, StateSource, SuccessHandler, ValueConsumer, EmitterSource, ResultListener {
    public final int type;
    public final Object target;

    public DispatchAdapterRoles(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (type) {
            case 4:
                HiddenActivity.$r8$lambda$XnByCOhdw6M3NUVrPdK9IYFdcaQ((CoroutineScopeHolder) this.target, obj);
                return;
            default:
                ((ResultCallback) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public void onSubscribe(Callback4 emitter) {
        List list = (List) this.target;
        Logger.debug(new Object[]{"MailModel", "doFilterSpamObservable: "});
        // A null or empty list is emitted as is and the stream completes without touching the
        // database.
        if (list == null || list.isEmpty()) {
            emitter.emit(list);
            emitter.complete();
            return;
        }
        BlackContactDao dao = ((EmailDatabase) DatabaseHolder.getInstance().database).blackContactDao();
        // Every email is checked against the blocked contacts of the first email's account.
        String accountEmail = ((Email) list.get(0)).accountEmail;
        List<BlackContact> blackContacts = dao.getBlackContacts(accountEmail);
        Account account = MailUtils.getCurrentAccount();
        ArrayList keptEmails = new ArrayList();
        ArrayList spamEmails = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Email email = (Email) it.next();
            Iterator contactIterator = blackContacts.iterator();
            while (true) {
                if (!contactIterator.hasNext()) {
                    keptEmails.add(email);
                    break;
                }
                BlackContact contact = (BlackContact) contactIterator.next();
                String fromAddress = email.fromAddress;
                // A message matches only if it has a sender that equals the blocked address and is
                // dated at or after the block entry. Older mail from that sender is kept.
                if (fromAddress != null && fromAddress.equals(contact.blackEmail) && email.dateLong >= contact.dateLong) {
                    // Move the message to the spam folder in the background
                    ImapSession session = ImapSession.getInstance();
                    String folderNameSpam = account.getFolderNameSpam();
                    String folderName = email.folderName;
                    MoveCallback callback = new MoveCallback();
                    MoveEmailTask task = new MoveEmailTask(session, folderName, folderNameSpam, email);
                    ReactiveStream stream = new CallableStream(task).runOn(SchedulerPool.io).deliverOn(MainThreadScheduler.get());
                    StreamOperator operator = new StreamOperator(1);
                    new OperatorStream(stream, operator).subscribe(new MoveObserver(session, callback, email));
                    // The folder is changed locally right away, without waiting for the background
                    // move to finish.
                    email.folderName = account.getFolderNameSpam();
                    spamEmails.add(email);
                    // Stops at the first matching contact, so each email is moved and counted
                    // once.
                    break;
                }
            }
        }
        // Only the moved emails are saved here. The kept ones are emitted.
        DatabaseHolder.getInstance().saveEmails(spamEmails);
        emitter.emit(keptEmails);
        emitter.complete();
    }

    @Override
    public void subscribe(StateSubscriber observer) {
        ((ScreenController) this.target).state.source.subscribe(observer);
    }

    @Override
    public Object construct() {
        switch (type) {
            case 0:
                // For type 0, target is the error message, and construction always fails.
                throw new ConstructionException((String) this.target);
            default:
                Type enumSetType = (Type) this.target;
                if (!(enumSetType instanceof ParameterizedType)) {
                    throw new ConstructionException("Invalid EnumSet type: " + enumSetType.toString());
                }
                // The first type argument gives the element type. For example, EnumSet<Color>
                // gives an empty EnumSet of Color. A wildcard or type variable throws.
                Type elementType = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new ConstructionException("Invalid EnumSet type: " + enumSetType.toString());
        }
    }

    @Override
    public void accept(Object obj) {
        switch (type) {
            // Both branches invoke the same callback.
            case 7:
                ((MultiActionCallback) this.target).invoke(obj);
                return;
            default:
                ((MultiActionCallback) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        return FirebaseMessagingRegistrar.a((TypeKey) this.target, container);
    }
}
