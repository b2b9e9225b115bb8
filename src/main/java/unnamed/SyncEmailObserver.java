package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.service.EmailService;
import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.obmevik.emailavn.ui.main.MailFragment;
import com.obmevik.emailavn.ui.main.MainActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Observes a MailFragment's sync: keeps one sync subscription live, saves and shows each batch of
 * mails (only the filter's matches while a filter is on), stamps the last sync, and on an
 * authentication failure asks the activity to sign in again.
 */
public final class SyncEmailObserver implements Observer<Object> {
    public final MailFragment target;

    public SyncEmailObserver(MailFragment target) {
        this.target = target;
    }

    /**
     * Called when a sync completes: it stops the refresh, then shows the done message for the
     * current account.
     */
    @Override
    public void onComplete() {
        Logger.log(new Object[]{"MailFragment", "onComplete: "});
        MailFragment mailFragment = this.target;
        mailFragment.stopRefreshing();
        // An empty folder submits no list, so the end of the sync leaves the loading state: the
        // list, or the empty view.
        if (mailFragment.recyclerView != null) {
            mailFragment.recyclerView.finishLoading();
        }
        int syncState = EmailService.INITIAL_STATE;
        ProcessHelper.showNotification(mailFragment.getContext(), mailFragment.getString(R.string.lbl_sync_data_done), MailUtils.getCurrentAccountEmail());
    }

    /**
     * Runs when a new sync subscription starts. Both earlier observers are disposed and removed
     * from the composite before the new one is stored, so at most one stays live. The new one
     * always goes into firstObserver.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        MailFragment mailFragment = this.target;
        Disposable cancellable2 = mailFragment.firstObserver;
        if (cancellable2 != null) {
            cancellable2.dispose();
            mailFragment.compositeDisposable.delete(mailFragment.firstObserver);
            mailFragment.firstObserver = null;
        }
        Disposable cancellable3 = mailFragment.secondObserver;
        if (cancellable3 != null) {
            cancellable3.dispose();
            mailFragment.compositeDisposable.delete(mailFragment.secondObserver);
            mailFragment.secondObserver = null;
        }
        // resetListState runs with isLoading false but before isSyncing is set to true.
        mailFragment.isLoading = false;
        mailFragment.resetListState();
        mailFragment.firstObserver = disposable;
        mailFragment.isSyncing = true;
        mailFragment.compositeDisposable.add(disposable);
    }

    /**
     * Handles one batch from the sync stream. Syncing is cleared first. While mails are selected
     * (hasMails: action mode) it returns at once, so nothing is saved, shown or stamped as the
     * last sync.
     */
    @Override
    public void onNext(Object obj) {
        Object[] objArr = new Object[3];
        objArr[0] = "MailFragment";
        objArr[1] = "syncEmailObserver onNext: ";
        List list = (List) obj;
        objArr[2] = list.size();
        Logger.log(objArr);
        MailFragment mailFragment = this.target;
        mailFragment.isSyncing = false;
        mailFragment.resetListState();
        if (mailFragment.hasMails()) {
            return;
        }
        FilterType filterType = mailFragment.fragmentViewModel.filterType;
        // With FilterType.ALL the whole batch is saved with the true flag; any other filter saves
        // only the matches, with false.
        if (filterType == FilterType.ALL) {
            mailFragment.stopRefreshing();
            MailListHelper.saveEmails(mailFragment.getAccountEmail(), list, true);
        } else {
            ArrayList<Email> arrayList = new ArrayList<>();
            for (Email email : (List<Email>) list) {
                boolean matches;
                // Matching is by ordinal, so reordering the FilterType constants changes which
                // field each filter tests. An ordinal above 3 logs and matches nothing.
                switch (filterType.ordinal()) {
                    case 0:
                        matches = true;
                        break;
                    case 1:
                        matches = email.isUnRead;
                        break;
                    case 2:
                        matches = email.isFlagged;
                        break;
                    case 3:
                        matches = email.isContainAttachment;
                        break;
                    default:
                        Logger.log(new Object[]{"MailModel", "isMatchFilter: Error occured"});
                        matches = false;
                        break;
                }
                if (matches) {
                    arrayList.add(email);
                }
            }
            // At most 50 matches are kept, in order; 73 matches, for example, give the first 50.
            // subList is a view on arrayList, not a copy.
            list = arrayList.size() > 50 ? arrayList.subList(0, 50) : arrayList;
            MailListHelper.saveEmails(mailFragment.getAccountEmail(), list, false);
            // After 2000 ms, on the main thread, the refresh indicators stop.
            Completable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mailFragment::stopRefreshing);
        }
        // The adapter is updated only when the list passes RangeUtils.isNotEmpty and an adapter
        // exists.
        if (RangeUtils.isNotEmpty(list)) {
            MailAdapter adapter = mailFragment.adapter;
            if (adapter != null) {
                adapter.submitEmails(list);
            }
        }
        FragmentActivity activity = mailFragment.getActivity();
        // The same timestamp feeds both the shown text and the stored value, so they agree.
        long currentTimeMillis = System.currentTimeMillis();
        String lastSyncText = EmailUtils.getLastSyncText(activity, currentTimeMillis);
        mailFragment.fragmentViewModel.lastSyncText.setValue(lastSyncText);
        String currentAccountEmail = MailUtils.getCurrentAccountEmail();
        String strReplace = mailFragment.getAccountEmail().replace("/", "");
        BaseApplication baseApplication = BaseApplication.Companion.getInstance();
        // The key is built from the prefix, the current account email and the fragment's account
        // email with every "/" removed.
        String key = TextFormatKt.buildKey("KEY_LAST_SYNC_PREFIX", currentAccountEmail, strReplace);
        try {
            SharedPreferences.Editor editorEdit = PreferenceManager.getDefaultSharedPreferences(baseApplication).edit();
            editorEdit.putLong(String.valueOf(key), currentTimeMillis);
            // apply() writes asynchronously. Any exception while editing is logged and not
            // rethrown.
            editorEdit.apply();
            return;
        } catch (Exception e) {
            Logger.log(new Object[]{e});
            return;
        }
    }

    /**
     * A timeout is tracked as its own event and then goes through the same path as every other
     * error.
     */
    @Override
    public void onError(Throwable th) {
        MailFragment mailFragment = this.target;
        if (th instanceof TimeoutException) {
            mailFragment.logEvent("syncInboxTimeOut");
        }
        mailFragment.isSyncing = false;
        mailFragment.resetListState();
        // Auth errors are acted on only when the host is a MainActivity. The steps run in order:
        // mark the error, report it, set the sync status to false, schedule a new sync, then show
        // the auth error.
        if (ErrorChecker.isAuthError(th)) {
            if (mailFragment.getActivity() != null && (mailFragment.getActivity() instanceof MainActivity)) {
                MainActivity mainActivity = (MainActivity) mailFragment.getActivity();
                String currentAccountEmail = MailUtils.getCurrentAccountEmail();
                SyncType syncType = SyncType.SYNC;
                // As a push "auth_required" does: mark the account, notify, unlink it from push.
                ContextGuard.update(mainActivity, currentAccountEmail, syncType);
                ContextGuard.notifyAuthRequired(mainActivity, currentAccountEmail, syncType);
                ProcessHelper.setLinked(mainActivity, currentAccountEmail, false);
                mainActivity.scheduleSync();
                mainActivity.showAuthError();
            }
        } else {
            // Any other error only logs and shows a toast with its message; no re-auth is started.
            Logger.log(new Object[]{"MailFragment", "sync error, not asking to re-auth: ", th});
            Toast.makeText(mailFragment.getActivity(), "Error: " + th.getMessage(), 0).show();
        }
        // The refresh and loading indicators are stopped on every path.
        mailFragment.stopRefreshing();
        CustomRecyclerView customRecyclerView = mailFragment.recyclerView;
        if (customRecyclerView != null) {
            customRecyclerView.finishLoading();
        }
    }
}
