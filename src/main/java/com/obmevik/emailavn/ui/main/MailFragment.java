/*
 * Shows one mail folder as a scrolling list and runs its sync and per-mail actions. On view
 * creation it takes a search/filter view model from the activity and builds a fragment-scoped mail
 * view model from that folder's name, type and filter, then starts an IMAP sync if the network is
 * up. Synced mail arrives through the mail view model's LiveData, and onListMailsChanged passes it
 * to the adapter unless a selection is active. Clicks, selection and item actions go through the
 * selection map, the activity's action mode and ActionWithMailHelper. onViewCreated fixes the call
 * order, because initData and observeData read the view models.
 */
package com.obmevik.emailavn.ui.main;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmevik.emailavn.common.ActionEvent;
import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.common.FilterType;
import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.ui.customview.CustomRecyclerView;
import com.obmevik.emailavn.ui.base.BaseFragment;
import com.obmevik.emailavn.ui.customview.HorizontalRefreshLayout;
import com.obmevik.emailavn.ui.main.dialog.ActionWithMailBottomSheetDialogFragment;
import com.obmevik.emailavn.utils.EmailUtils;
import com.core.adslib.sdk.important.TripleNativeAdsPool;
import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import unnamed.ActionWithMailHelper;
import unnamed.AppPrefs;
import unnamed.BodyFetchHelper;
import unnamed.EmptyMailActionCallback;
import unnamed.FetchMessagesTask;
import unnamed.ImapSession;
import unnamed.ListItemDiffCallback;
import unnamed.ListScrollTask;
import unnamed.LoadingItem;
import unnamed.Logger;
import unnamed.MailActionCallback;
import unnamed.MailAdapter;
import unnamed.MailFragmentBackHandler;
import unnamed.MailItemListener;
import unnamed.MailScrollListener;
import unnamed.MailSearchViewModel;
import unnamed.MailTaskRunner;
import unnamed.MailUtils;
import unnamed.MailViewModel;
import unnamed.MailViewModelFactory;
import unnamed.MainActionModeCallback;
import unnamed.NetworkInfoHolder;
import unnamed.NetworkUtils;
import unnamed.ProcessHelper;
import unnamed.RangeUtils;
import unnamed.ReaderCallback;
import unnamed.RecyclerViewState;
import unnamed.RefreshProgressBar;
import unnamed.SyncEmailObserver;
import unnamed.TaskDispatcher4;
import unnamed.TextFormatKt;

/**
 * fragment load data from server, show in a plain list.
 */
public class MailFragment extends BaseFragment implements MailItemListener {
    /**
     * Set in onCreateView and set back to null by unbind in onDestroyView, which is why
     * stopRefreshing checks it for null.
     */
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.recycler_view)
    public CustomRecyclerView recyclerView;
    @BindView(R.id.horizontal_refresh_view)
    HorizontalRefreshLayout horizontalRefreshView;
    /**
     * Kept so onDestroyView can release the view bindings made in onCreateView.
     */
    public Unbinder unbinder;

    /**
     * Fragment-scoped view model whose mails LiveData feeds onListMailsChanged; created in
     * initViewModels.
     */
    public MailViewModel mailViewModel;
    public MailAdapter adapter;
    private static final String TAG = "MailFragment";
    public MailScrollListener scrollListener;
    /**
     * Raw map from emailId to Email for the current multi-selection; while it is non-empty,
     * hasMails is true and list updates are ignored.
     */
    public HashMap selectedEmails;
    /**
     * Set by checkAndSyncEmails and cleared when that subscription is disposed; while true, an
     * empty mail list is ignored instead of being shown.
     */
    public boolean isSyncing = false;

    /**
     * Taken from the activity's ViewModelStore, so any other holder of that store gets the same
     * instance; it supplies folder name, folder type, filter, the selected email and the
     * action-mode flag.
     */
    public MailSearchViewModel fragmentViewModel;
    /**
     * Reset to 0 by resetListState and whenever a list longer than lastListSize arrives.
     */
    public long lastLoadTime = 0;
    public int lastListSize = 0;
    public boolean isLoading = false;

    public Disposable firstObserver;
    public Disposable secondObserver;
    /**
     * Created in initData; cleared on each mail click and in onDestroyView, and reusable after
     * clear.
     */
    public CompositeDisposable compositeDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_mail;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before initData and observeData, which dereference fragmentViewModel and
        // mailViewModel.
        initViewModels();
        TripleNativeAdsPool.Companion.getInstance(requireActivity()).setListener(
                new NetworkInfoHolder(this, 17));
        setupViews();
        setupListeners();
        initData();
        observeData();
    }

    /**
     * Ends both the swipe spinner and the horizontal bar; onPause calls it so neither stays
     * running.
     */
    public final void stopRefreshing() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        hideHorizontalRefreshView();
    }

    /**
     * The disposable set and selection map are rebuilt each time the view is created; when offline
     * only a toast is shown, and the list stays in the loading state that setupViews set until the
     * LiveData delivers data.
     */
    public void initData() {
        Logger.log(TAG, "initData");
        compositeDisposable = new CompositeDisposable();
        selectedEmails = new HashMap<>();
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(getActivity(), R.string.str_no_intenet, Toast.LENGTH_SHORT).show();
        } else {
            checkAndSyncEmails();
        }
    }


    public void setupListeners() {
        // The scroll listener cast relies on setupViews having already installed a
        // LinearLayoutManager.
        mSwipeRefresh.setOnRefreshListener(new MailRefreshListener(this));
        scrollListener = new MailScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the progress bar, marks a sync in progress and subscribes a SyncEmailObserver to the
     * sync stream.
     */
    public void checkAndSyncEmails() {
        Logger.log(TAG, "checkAndSyncEmails: ");
        showHorizontalRefreshView();
        isSyncing = true;
        Observable source;
        if (fragmentViewModel.loadFromCache) {
            // The cache flag is cleared before use, so only the first sync after it was set loads
            // the cached account before syncing.
            fragmentViewModel.loadFromCache = false;
            source = MailUtils.getCachedAccountLoader().flatMap(account -> getSyncEmailObservable());
        } else {
            source = getSyncEmailObservable();
        }

        // The work runs on an IO thread and results are delivered on the main thread, where the
        // observer can touch views.
        Observable syncEmailObservable = source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        SyncEmailObserver observer = createSyncEmailObserver();
        // Any non-NPE failure while subscribing is reported and rethrown wrapped in a NullPointerException.
        try {
            // isSyncing is cleared here when the subscription is disposed.
            syncEmailObservable.doOnDispose(() -> isSyncing = false).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public final SyncEmailObserver createSyncEmailObserver() {
        Logger.log(TAG, "syncEmailObserver");
        // Posts a sync notification naming the current account before handing back an observer
        // bound to this fragment.
        ProcessHelper.showNotification(requireContext(), getString(R.string.str_sync_data), MailUtils.getCurrentAccountEmail());
        return new SyncEmailObserver(this);
    }

    @Override
    public void onMailClick(Email mail) {
        // Each click asks the activity-scoped ad pool to reload its pools if needed.
        TripleNativeAdsPool.Companion.getInstance(requireActivity()).reloadPoolsIfNeeded();

        // clear, unlike dispose, leaves the set usable for the add below; it also drops any other
        // disposable held in it.
        compositeDisposable.clear();

        // Runs the click action after 300 ms on the main thread; a newer click cancels a pending one.
        Completable source = Completable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = source.subscribe(new MailTaskRunner(this, mail));
        compositeDisposable.add(observer);
    }

    public void setupViews() {
        adapter = createAdapter();
        // The adapter gets a back-reference to this fragment.
        adapter.mailFragment = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts in the LOADING state until onListMailsChanged submits data.
        showLoading();
        mSwipeRefresh.setColorSchemeResources(R.color.blue, R.color.purple, R.color.green, R.color.orange);

        // The horizontal bar's indicator cycles through four framework holo colours read from the
        // view's resources.
        Resources res = horizontalRefreshView.getResources();
        int color_1 = res.getColor(android.R.color.holo_blue_bright);
        int color_2 = res.getColor(android.R.color.holo_green_light);
        int color_3 = res.getColor(android.R.color.holo_orange_light);
        int color_4 = res.getColor(android.R.color.holo_red_light);
        RefreshProgressBar indicator = horizontalRefreshView.progressDrawable;
        indicator.color1 = color_1;
        indicator.color2 = color_2;
        indicator.color3 = color_3;
        indicator.color4 = color_4;
    }

    /**
     * Public and non-final, so a subclass can supply a different MailAdapter.
     */
    public MailAdapter createAdapter() {
        return new MailAdapter(requireActivity());
    }

    public void showLoading() {
        recyclerView.setState(RecyclerViewState.LOADING);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields as soon as the base class returns the view, so they are non-null
        // by onViewCreated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            // Clearing cancels a pending delayed click; then unbind nulls the view fields, and a
            // second unbind would throw.
            compositeDisposable.clear();
        }
        unbinder.unbind();
    }


    /**
     * Builds the two view models from two different stores: the shared one from the activity, the
     * mail one from this fragment through a factory.
     */
    public void initViewModels() {
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras defaultCreationExtras = activity.getDefaultViewModelCreationExtras();

        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, activity.getDefaultViewModelProviderFactory(), defaultCreationExtras);
        fragmentViewModel = viewModelProvider.get(MailSearchViewModel.class);

        Application application = activity.getApplication();
        // Despite the variable name, this is the folder API name from the shared view model,
        // passed to the factory as folderName.
        String accountEmail = getAccountEmail();
        int folderType = getMailType();
        FilterType fetchType = fragmentViewModel.filterType;

        // The factory's values matter only when the model is first created; a later get on the
        // same fragment store returns the cached instance even if the filter has changed.
        MailViewModelFactory viewModelFactory = new MailViewModelFactory();
        viewModelFactory.application = application;
        viewModelFactory.folderName = accountEmail;
        viewModelFactory.mailType = folderType;
        viewModelFactory.fetchType = fetchType;
        ViewModelStore vmViewModelStore = this.getViewModelStore();
        CreationExtras vmDefaultCreationExtras = this.getDefaultViewModelCreationExtras();

        ViewModelProvider vmProvider = new ViewModelProvider(vmViewModelStore, viewModelFactory, vmDefaultCreationExtras);
        mailViewModel = vmProvider.get(MailViewModel.class);
    }


    public void observeData() {
        // With no mails LiveData, neither the observer nor the last-sync text is set up.
        if (mailViewModel.mails == null) {
            return;
        }
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        mailViewModel.mails.observe(getViewLifecycleOwner(), mailsAndFolderHealths -> {
            onListMailsChanged((List<Email>) mailsAndFolderHealths);
        });

        FragmentActivity activity = getActivity();
        String currentAccountEmail = MailUtils.getCurrentAccountEmail();
        // The folder key drops slashes and spaces, e.g. "[Gmail]/Sent Mail" becomes
        // "[Gmail]SentMail", and together with the current account it forms the last-sync
        // preference key.
        String folderKey = getAccountEmail().replace("/", "").replace(" ", "");
        BaseApplication application = BaseApplication.Companion.getInstance();
        String lastSyncKey = TextFormatKt.buildKey("KEY_LAST_SYNC_PREFIX", currentAccountEmail, folderKey);
        Long lastSync = 0L;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        // A read failure, such as getLong's ClassCastException when the key holds another type, is
        // logged and the time stays 0.
        try {
            lastSync = preferences.getLong(String.valueOf(lastSyncKey), 0L);
        } catch (Exception e) {
            Logger.log(e);
        }
        // A value of 0 means no recorded sync; EmailUtils turns the time into display text.
        fragmentViewModel.lastSyncText.setValue(EmailUtils.getLastSyncText(activity, lastSync));
    }



    /**
     * Despite its name, this is true when action mode is flagged or any mail is selected;
     * onListMailsChanged uses it to freeze the list during selection.
     */
    public final boolean hasMails() {
        return (fragmentViewModel != null && fragmentViewModel.isActionMode) || (selectedEmails != null && !selectedEmails.isEmpty());
    }

    /**
     * Applies the event to every selected mail; it does nothing if the fragment is detached or its
     * view is below STARTED.
     */
    public final void handleActionWithMail(ActionEvent actionEvent) {
        logEvent("actionWithMail");
        hideHorizontalRefreshView();
        if (getActivity() == null) return;
        if (!getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }

        // The values are copied into a new list, so later selection changes don't change what the
        // helper receives.
        ActionWithMailHelper.doAction(getContext(), getChildFragmentManager(), recyclerView, actionEvent, new ArrayList<>(selectedEmails.values()), false, new MailFragmentBackHandler(this));
    }


    /**
     * Acts on fragmentViewModel.selectedEmail, which the MORE branch of handleMailAction stores
     * before opening the sheet.
     */
    public final void handleAction(ActionEvent actionWithMail) {
        hideHorizontalRefreshView();

        if (getActivity() == null) return;
        if (!getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        ActionWithMailHelper.doAction(getActivity(), getChildFragmentManager(), recyclerView, actionWithMail, Collections.singletonList(fragmentViewModel.selectedEmail), false, new MailActionCallback(this, 1));
    }


    public final void handleMailAction(ActionEvent actionWithMail, Email email) {
        hideHorizontalRefreshView();

        if (getActivity() == null) return;
        if (!getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }

        // MORE only stores the mail and opens the action sheet; every other event is applied at
        // once to that single mail, with no follow-up callback.
        if (actionWithMail == ActionEvent.MORE) {
            fragmentViewModel.selectedEmail = email;
            ActionWithMailBottomSheetDialogFragment bottomSheetFragment = new ActionWithMailBottomSheetDialogFragment();
            bottomSheetFragment.show(getChildFragmentManager(), "");
            // Set right after show(), which only commits a fragment transaction, so the reference
            // is already in place when the sheet starts its lifecycle.
            bottomSheetFragment.mailFragment = this;
            return;
        }

        ActionWithMailHelper.doAction(getActivity(), getChildFragmentManager(), recyclerView, actionWithMail, Collections.singletonList(email), false, new EmptyMailActionCallback());
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopRefreshing();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.log("NativeAdsPoolForList", "onResume");
        TripleNativeAdsPool.Companion.getInstance(requireActivity()).checkAndLoadIfNeeded();
    }

    public String getAccountEmail() {
        // Despite the name, this returns the folder API name held in the shared view model's
        // LiveData; it is null until that is set.
        return (String) this.fragmentViewModel.folderApiName.getValue();
    }

    public int getMailType() {
        return this.fragmentViewModel.folderType;
    }

    public final void hideHorizontalRefreshView() {
        // Null-checked because unbind clears this field in onDestroyView.
        if (horizontalRefreshView != null) {
            horizontalRefreshView.setVisibility(View.GONE);
            horizontalRefreshView.setRefreshing(false);
        }
    }

    public final void showHorizontalRefreshView() {
        Logger.log("MailFragment showHorizontalRefreshView", horizontalRefreshView);
        if (horizontalRefreshView != null) {
            horizontalRefreshView.setVisibility(View.VISIBLE);
            horizontalRefreshView.setRefreshing(true);
        }
    }


    /**
     * Works only when hosted by MainActivity, whose action mode shows the selection count as its
     * title.
     */
    public final void toggleMailSelection(Email mail, int position) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;

            // Deselecting: if mails remain, the row is refreshed and the title updated, e.g. from
            // "3" to "2"; if none remain, the activity releases its action mode.
            if (mail.isSelected) {
                mail.isSelected = false;
                selectedEmails.remove(mail.emailId);
                if (selectedEmails != null && !selectedEmails.isEmpty()) {
                    adapter.notifyItemChanged(position);
                    String valueOf = String.valueOf(selectedEmails.size());
                    ActionMode actionMode = mainActivity.pendingRequest;
                    if (actionMode != null) {
                        actionMode.setTitle(valueOf);
                    }
                } else {
                    mainActivity.releasePendingRequest();
                }
            } else {
                mail.isSelected = true;
                selectedEmails.put(mail.emailId, mail);

                // The first selection starts action mode, seeded with the activity view model's
                // folder type and this mail's unread and flagged state; later selections refresh
                // only their own row.
                if (selectedEmails.size() == 1) {
                    if (mainActivity.pendingRequest == null) {
                        boolean isUnReadMail = mail.isUnRead;
                        MainActionModeCallback callback = new MainActionModeCallback(mainActivity.getCalendarViewModel().folderType, isUnReadMail, mail.isFlagged, this);
                        mainActivity.pendingRequest = mainActivity.getDelegate().startSupportActionMode(callback);
                    }
                } else {
                    adapter.notifyItemChanged(position);
                }
                String valueOf2 = String.valueOf(selectedEmails.size());
                ActionMode actionMode2 = mainActivity.pendingRequest;
                if (actionMode2 != null) {
                    actionMode2.setTitle(valueOf2);
                }

                // Selecting closes any open swipe row, so only selection is shown.
                if (adapter.openedSwipeLayout != null) {
                    adapter.openedSwipeLayout.close(false);
                }
            }
        }
    }

    public final Observable getSyncEmailObservable() {
        // ALL loads the newest page of PAGE_SIZE mails after opening the session; the other
        // filters switch on the enum ordinal, and an ordinal without a case returns null.
        Logger.log(TAG, "getSyncEmailObservable: ", fragmentViewModel.filterType);
        FilterType typeFetch = this.fragmentViewModel.filterType;
        if (typeFetch == FilterType.ALL) {
            String emailAccount = getAccountEmail();
            adapter.items.size();
            Account account = MailUtils.getCurrentAccount();
            // The first page of the folder, newest first.
            return ImapSession.getInstance().openSession().flatMap(connected -> ImapSession.getInstance().loadEmailPage(emailAccount, 0, MailScrollListener.PAGE_SIZE, account));
        }
        String folderName = getAccountEmail();
        Account account = MailUtils.getCurrentAccount();
        Observable source = null;
        switch (typeFetch.ordinal()) {
            case 2: {
                ImapSession imapSession = ImapSession.getInstance();
                // Cancels body fetching before this fetch starts.
                BodyFetchHelper.cancelProcess();
                // doOnSubscribe registers each subscription with the session's disposables, so the
                // session can cancel it.
                Observable tmp = Observable.create(new TaskDispatcher4(imapSession, folderName, account))
                        .doOnSubscribe(imapSession.disposables::add)
                        .subscribeOn(Schedulers.io());
                // Any error is replaced by the fallback that ReaderCallback(1) supplies, instead
                // of reaching the observer.
                source = tmp.onErrorResumeNext(new ReaderCallback(1)).observeOn(AndroidSchedulers.mainThread());
                break;
            }
            case 1:
            case 3: {
                ImapSession imapSession = ImapSession.getInstance();
                Observable fetched = Observable.create(new FetchMessagesTask(imapSession, folderName, account))
                        .doOnSubscribe(imapSession.disposables::add)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // The timeout fails the stream if no item arrives within 60 s of subscribing or of
                // the previous item, and that failure goes to the same fallback.
                source = fetched.timeout(60L, TimeUnit.SECONDS).onErrorResumeNext(new ReaderCallback(1));
                break;
            }
        }
        return source;
    }


    /**
     * Updates are dropped during selection, for null input, and for an empty list while a sync is
     * running, so the list isn't blanked mid-sync.
     */
    public final void onListMailsChanged(List<Email> emails) {
        Logger.log(TAG, "onListMailsChanged: isVisible ", isVisible());
        if (hasMails()) {
            return;
        }
        if (emails == null) {
            Logger.log(TAG, "onListMailsChanged: null");
            return;
        }

        Logger.log(TAG, "onListMailsChanged", emails.size());

        if (RangeUtils.isEmpty(emails) && isSyncing) {
            Logger.log(TAG, "onListMailsChanged empty, synchronizing emails");
            return;
        }

        try {
            // Body fetching is started for the new mails before they are shown; any exception here
            // or below is only logged, leaving the list unchanged.
            BodyFetchHelper.getInstance(getAccountEmail()).fetchBodies(emails);

            adapter.submitEmails(emails);
            // E.g. with lastListSize 50, a list of 70 resets lastLoadTime to 0, but a list of 50
            // leaves it as is.
            if (lastLoadTime > 0 && emails.size() > lastListSize) {
                lastLoadTime = 0;
            }

            if (scrollListener != null) {
                // Resets the paging listener so its next scroll check counts from the new list
                // instead of the old total.
                scrollListener.previousTotalItemCount = 0;
                scrollListener.loading = true;
                View recyclerViewObj = null;
                if (recyclerView != null) {
                    recyclerViewObj = recyclerView.getRecyclerView();
                }
                if (recyclerViewObj != null) {
                    // Posted so the scroll task runs on a later main-thread pass, after the
                    // adapter update has been queued.
                    recyclerViewObj.post(new ListScrollTask(4, this, recyclerViewObj));
                }
            }
        } catch (Exception exp) {
            Logger.log("GetBodyHelper", exp.getMessage());
        }
    }

    /**
     * Removes a trailing LoadingItem footer, if present, and always resets lastLoadTime.
     */
    public final void resetListState() {
        this.lastLoadTime = 0;
        MailAdapter mailAdapter = this.adapter;
        if (mailAdapter != null && !mailAdapter.items.isEmpty() && CollectionsKt.last(mailAdapter.items) instanceof LoadingItem) {
            List mailItems = CollectionsKt.dropLast(mailAdapter.items, 1);
            // The diff is computed against the old items before the new list is assigned, so the
            // adapter sees the new list when notified; e.g. 21 rows ending in the loader become
            // 20, with one removal at position 20.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListItemDiffCallback((List) mailAdapter.items, mailItems));
            mailAdapter.items = mailItems;
            diffResult.dispatchUpdatesTo(mailAdapter);
        }
    }
}
