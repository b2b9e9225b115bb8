/*
 * Handles the pull-to-refresh gesture on a MailFragment. The spinner is cleared at once, and a
 * missing network only gives a toast. Otherwise the ad pools are reloaded and, when hasMails() is
 * false, a mail sync starts. If a mail action is still processing, the sync is put off and a
 * DelayedRefreshTask is posted instead. If not, the horizontal refresh view is shown and the
 * fragment's sync observable runs on the io scheduler, with results delivered on the main thread.
 */
package com.obmevik.emailavn.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.core.adslib.sdk.important.TripleNativeAdsPool;
import com.emailonline.officemail.amoemail.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.obmevik.emailavn.common.FilterType;

import unnamed.ActionWithMailHelper;
import unnamed.DelayedRefreshTask;
import unnamed.Logger;
import unnamed.NetworkUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import unnamed.SyncUnreadEmailAction;

public final class MailRefreshListener implements OnRefreshListener {
    public final MailFragment fragment;

    public MailRefreshListener(MailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        MailFragment f = this.fragment;
        // Cleared before any check, so the swipe spinner never stays on; progress is shown by the
        // horizontal refresh view instead.
        f.mSwipeRefresh.setRefreshing(false);
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(f.getActivity(), R.string.str_no_intenet, Toast.LENGTH_SHORT).show();
        } else {
            // Reload the native ads of the mail list unless the user has purchased the app
            TripleNativeAdsPool.Companion.getInstance(f.requireActivity()).reloadPoolsIfNeeded();
            // When hasMails() returns true the gesture ends after the ad reload, with no sync
            // started.
            if (!f.hasMails()) {
                if (ActionWithMailHelper.isActionWithMailProcessing()) {
                    Logger.log(new Object[]{"MailFragment", "mSwipeRefresh: do nothing because isActionWithMailProcessing"});
                    f.showHorizontalRefreshView();
                    (new Handler()).postDelayed(new DelayedRefreshTask(f, 1), 2000L);
                } else {
                    f.showHorizontalRefreshView();
                    // The unread sync runs only for the ALL filter; its result is discarded, and
                    // the mail sync below does not wait for it.
                    if (f.fragmentViewModel.filterType == FilterType.ALL) {
                        SyncUnreadEmailAction syncUnreadAction = new SyncUnreadEmailAction(5);
                        Observable syncUnreadObservable = Observable.fromCallable(syncUnreadAction).subscribeOn(Schedulers.io());
                        syncUnreadObservable.observeOn(AndroidSchedulers.mainThread()).subscribe();
                    }

                    f.getSyncEmailObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(f.createSyncEmailObserver());
                }
            }
        }

    }
}
