package com.obmevik.emailavn.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;

import java.util.List;

import unnamed.ActionWithMailHelper;
import unnamed.AdDefaults;
import unnamed.AppPrefs;
import unnamed.CallableObservable;
import unnamed.ComposedObservable;
import unnamed.DelayedRefreshTask;
import unnamed.FolderFilter;
import unnamed.Logger;
import unnamed.NativeAdPool;
import unnamed.RefreshListener;
import unnamed.ResultKt;
import unnamed.Scheduler;
import unnamed.Schedulers;
import unnamed.SubscribeTask;
import unnamed.SyncUnreadEmailAction;
import unnamed.UiSchedulers;

/**
 * Pull-to-refresh handler for the mail list.
 */
public final class MailRefreshListener implements RefreshListener {
    public final MailFragment fragment;

    public MailRefreshListener(MailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        MailFragment f = this.fragment;
        // The swipe spinner stops at once. Any sync progress is shown with the horizontal refresh
        // view instead.
        f.mSwipeRefresh.setRefreshing(false);
        if (!ResultKt.isNetworkAvailable()) {
            Toast.makeText(f.getActivity(), R.string.str_no_intenet, Toast.LENGTH_SHORT).show();
        } else {
            NativeAdPool adPool = (NativeAdPool) NativeAdPool.FACTORY.get(f.requireActivity());
            Context context = adPool.context;
            List defaults = AdDefaults.list;
            // Reload the native ads of the mail list unless the user has purchased the app
            if (!LoggerSync.getInAppPurchase(context)) {
                SharedPreferences preferences = AppPrefs.preferences;
                // The preference defaults to true, so ads are reloaded unless the key was stored
                // as false.
                if (preferences.getBoolean("KEY_SHOW_NATIVE_IN_MAIN_LIST", true)) {
                    adPool.ads.clear();
                    adPool.refresh();
                }
            }
            // Nothing is synced when hasMails returns true.
            if (!f.hasMails()) {
                if (ActionWithMailHelper.isActionWithMailProcessing()) {
                    Logger.log(new Object[]{"MailFragment", "mSwipeRefresh: do nothing because isActionWithMailProcessing"});
                    // While a mail action is processing, the sync does not run now. A task is
                    // posted to run 2000 ms later instead.
                    f.showHorizontalRefreshView();
                    (new Handler()).postDelayed(new DelayedRefreshTask(f, 1), 2000L);
                } else {
                    f.showHorizontalRefreshView();
                    // The unread sync runs only with the ALL filter. It works on the io scheduler
                    // alongside the folder sync below.
                    if (f.fragmentViewModel.filter == FolderFilter.ALL) {
                        SyncUnreadEmailAction syncUnreadAction = new SyncUnreadEmailAction(5);
                        ComposedObservable syncUnreadObservable = new CallableObservable(syncUnreadAction, 1).subscribeOn(Schedulers.io);
                        Scheduler mainScheduler = UiSchedulers.mainThread();
                        (new SubscribeTask(syncUnreadObservable, mainScheduler)).subscribe();
                    }

                    // The folder sync runs on the io scheduler, and its observer is called on the
                    // main thread.
                    f.getSyncEmailObservable()
                            .subscribeOn(Schedulers.io)
                            .observeOn(UiSchedulers.mainThread())
                            .subscribe(f.getSyncObserver());
                }
            }
        }

    }
}
