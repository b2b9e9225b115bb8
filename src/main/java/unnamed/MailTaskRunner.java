/*
 * Bundles several unrelated callbacks in one class whose two untyped fields mean something
 * different for each interface. It serves as an Rx function that starts a mail sync, a Completable
 * source that stores contacts, a Gson object constructor, a subscriber that queues emails lacking
 * a body, a component factory and an action that opens the mail detail screen. Each method casts
 * first and second to the types it expects, so a caller must build the runner with the pair
 * matching the interface it will invoke; a wrong pair fails with ClassCastException at call time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.customview.swipereveallayout.SwipeRevealLayout;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.emailonline.officemail.amoemail.R;
import com.common.app.utils.ToastUtils;
import com.nimbusds.jose.shaded.gson.InstanceCreator;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import java.util.ArrayList;
import java.util.List;

public final class MailTaskRunner implements ObjectConstructor, MailSubscriber, Function<Object, ObservableSource<Object>>, Hook, CompletableOnSubscribe, io.reactivex.functions.Action {
    public final Object first;
    public final Object second;

    public MailTaskRunner(final Object first, final Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    /**
     * Registers the mailcap handlers before building the sync observable, which runs EmailSyncTask
     * on the io scheduler and delivers on the Android main thread.
     */
    @Override
    public ObservableSource<Object> apply(Object t) {
        MailClient self = (MailClient) this.first;
        Account account = (Account) this.second;
        MailClient.registerMailcapHandlers();
        return Observable.create(new EmailSyncTask(0, self, account)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Inserts the contact list through the DAO; any exception goes to onError and returns early,
     * so onComplete is signalled only after a successful insert.
     */
    @Override
    public void subscribe(CompletableEmitter emitter) {
        try {
            ((EmailDatabase) ((DatabaseHolder) this.first).database).contactDao().insertAll((ArrayList) this.second);
        } catch (Exception e) {
            emitter.onError(e);
            return;
        }
        emitter.onComplete();
    }

    @Override
    public Object construct() {
        return ((InstanceCreator) this.first).createInstance((Type) this.second);
    }

    /**
     * Adds the id of each email whose trimmed snippet is empty to the helper's pending list,
     * skipping ids already there. Because ids are added as the loop goes, this also skips repeats
     * within the same list. It then logs the elapsed time and always completes with TRUE.
     */
    @Override
    public void subscribe(Callback4 callback) {
        BodyFetchHelper self = (BodyFetchHelper) this.first;
        List<Email> emails = (List<Email>) this.second;
        ArrayList<String> pendingMails = self.pendingMails;
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < emails.size(); i++) {
            Email item = emails.get(i);
            if (TextUtils.isEmpty(item.snippet.trim()) && !pendingMails.contains(item.emailId)) {
                Object[] queueLogArgs = new Object[6];
                queueLogArgs[0] = "GetBodyHelper";
                queueLogArgs[1] = "addToQueueOfGettingBody: ";
                queueLogArgs[2] = i;
                queueLogArgs[3] = self.index;
                queueLogArgs[4] = pendingMails.size();
                queueLogArgs[5] = item.subject;
                Logger.log(queueLogArgs);
                pendingMails.add(item.emailId);
            }
        }
        Object[] timeLogArgs = new Object[3];
        timeLogArgs[0] = "GetBodyHelper";
        timeLogArgs[1] = "addToQueueOfGettingBody time: ";
        timeLogArgs[2] = System.currentTimeMillis() - startTime;
        Logger.log(timeLogArgs);
        callback.complete(Boolean.TRUE);
    }

    /**
     * Builds a ComponentConfig from the stored name and the device type the provider derives from
     * the container's Context.
     */
    @Override
    public Object create(ComponentContainer instance) {
        String name = (String) this.first;
        return new ComponentConfig(name, ((Provider2) this.second).getDeviceType((Context) instance.get(Context.class)));
    }

    /**
     * Opens the detail screen for the given email. It locks dragging on any opened swipe row and
     * stops if the fragment has no MainActivity, is detached or its activity is destroyed;
     * otherwise it passes every listed id and the email's position to DetailMailContainerActivity.
     */
    @Override
    public void run() {
        MailFragment self = (MailFragment) this.first;
        Email email = (Email) this.second;
        Object[] logArgs = new Object[2];
        logArgs[0] = "MailFragment";
        logArgs[1] = "showDetailMail:  ";
        Logger.log(logArgs);
        self.logEvent("showDetailMail");
        SwipeRevealLayout swipeLayout = self.adapter.openedSwipeLayout;
        if (swipeLayout != null) {
            swipeLayout.setLockDrag(true);
        }
        if (self.getActivity() == null || !(self.requireActivity() instanceof MainActivity)) {
            return;
        }
        ArrayList emails = self.adapter.emailList;
        if (!self.isAdded() || self.requireActivity().isDestroyed()) {
            return;
        }
        // Stays -1 when the email is not in the adapter list.
        int tempPos = -1;
        for (int i = 0; i < emails.size(); ++i) {
            if (((Email) emails.get(i)).emailId.equals(email.emailId)) {
                tempPos = i;
                break;
            }
        }
        try {
            Intent intent = new Intent(self.requireContext(), DetailMailContainerActivity.class);
            int flags = EmailAddressUtilsKt.DEFAULT_FLAGS;
            // A limit of -1 means joinToString never truncates, so every email in the list is
            // joined with ";".
            intent.putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", CollectionsKt.joinToString(emails, ";", "", "", -1, "...", new IdFormatter(5)));
            intent.putExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", tempPos);
            intent.putExtra("BUNDLE_KEY_FOLDER_API_NAME", self.getAccountEmail());
            intent.putExtra("BUNDLE_KEY_FOLDER_TYPE", self.getMailType());
            MainActivity activity = (MainActivity) self.requireActivity();
            CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
            Logger.launch(scope, Dispatchers.getIO(), null, new DetailLaunchTask(activity, intent, null), 2);
            // Pending subscriptions are cleared and refreshing is stopped only after the launch is
            // handed off; any exception in this block shows the common error toast instead.
            self.compositeDisposable.clear();
            self.stopRefreshing();
        } catch (Exception e) {
            ToastUtils.showToast(self.getString(R.string.str_error_common));
        }
    }
}
