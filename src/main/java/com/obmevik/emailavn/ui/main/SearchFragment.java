/*
 * Search screen built on MailFragment. It reads the folder from an activity-scoped
 * MailSearchViewModel, builds a fragment-scoped SearchViewModel for that folder, and shows the
 * model's searchResults through onListMailsChanged. Typing pushes each search string into
 * searchInput and saves non-empty ones to search history. Pull-to-refresh and explicit server
 * searches go through searchFromServer, which runs an ImapSearchTask on an io thread and hands the
 * results to SearchPresenter. A dim overlay shown through showDim or setDimVisible is hidden on
 * tap or when a server search starts.
 */
package com.obmevik.emailavn.ui.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.ui.main.customview.search.SearchView;
import com.emailonline.officemail.amoemail.R;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.obmevik.emailavn.data.entity.Email;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.BodyFetchHelper;
import unnamed.DatabaseHolder;
import unnamed.ImapSearchTask;
import unnamed.ImapSession;
import unnamed.Logger;
import unnamed.MailSearchViewModel;
import unnamed.MailUtils;
import unnamed.NetworkUtils;
import unnamed.ReaderCallback;
import unnamed.RecentSearchListener;
import unnamed.RecyclerViewState;
import unnamed.SearchFactory;
import unnamed.SearchHistoryTask;
import unnamed.SearchListener;
import unnamed.SearchPresenter;
import unnamed.SearchViewModel;

public class SearchFragment extends MailFragment implements SearchListener, RecentSearchListener {
    /**
     * Fragment-scoped model created in initViewModels; its folder and searchResults drive the list
     * and server searches.
     */
    public SearchViewModel viewModel;
    /**
     * Created in setupListeners; searchFromServer reads it, so setupListeners must have run first.
     */
    public SearchPresenter presenter;
    /**
     * Binder for the two views declared in this class, released in onDestroyView.
     */
    public Unbinder unbinder2;

    @BindView(R.id.search_view)
    public SearchView searchView;
    @BindView(R.id.dim_view)
    public View dimView;

    @Override
    public final void initViewModels() {
        // Requires the fragment to be attached, since the activity's stores and application are
        // used.
        FragmentActivity activity = getActivity();
        // The mail view model is shared with the activity
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider activityProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        // The lifecycle library's default key, so this lookup returns the instance the activity
        // created for the class.
        fragmentViewModel = activityProvider.get(MailSearchViewModel.class);
        Application application = activity.getApplication();
        // Read once here; the factory is used only the first time SearchViewModel is created in
        // this fragment's store, so later folder changes do not reach it.
        String folder = (String) fragmentViewModel.folderApiName.getValue();
        int folderType = fragmentViewModel.folderType;
        SearchFactory searchFactory = new SearchFactory();
        searchFactory.application = application;
        searchFactory.folder = folder;
        ViewModelStore fragmentViewModelStore = getViewModelStore();
        CreationExtras fragmentCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(fragmentViewModelStore, searchFactory, fragmentCreationExtras);
        viewModel = provider.get(SearchViewModel.class);
    }

    @Override
    public final void setupListeners() {
        searchView.setListener(this);
        searchView.setRecentSearchActionListener(this);
        presenter = new SearchPresenter(this);
        // Replaces the parent's refresh behaviour with SearchRefreshListener, which reruns the
        // server search instead of a mail sync.
        mSwipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
    }

    @Override
    public final void observeData() {
        // Each emitted list replaces the shown mails through onListMailsChanged, for as long as
        // the fragment's lifecycle is active.
        viewModel.searchResults.observe(this, emails -> onListMailsChanged((List<Email>) emails));
        searchView.setApiFolder((String) fragmentViewModel.folderApiName.getValue());
    }

    public final void setDimVisible(boolean isTyping) {
        // Null before binding and after unbind, which clears this field.
        if (dimView != null) {
            int dimVisible = isTyping ? View.VISIBLE : View.GONE;
            dimView.setVisibility(dimVisible);
        }
    }

    public final void onSearchTextChanged(String searchString) {
        // Only non-empty text is logged and saved. An empty string skips the history write but is
        // still pushed into searchInput below.
        if (!TextUtils.isEmpty(searchString)) {
            logEvent("searchMail");
            DatabaseHolder instance = DatabaseHolder.getInstance();
            SearchHistoryTask searchHistoryTask = new SearchHistoryTask(instance, searchString);
            // History is written on the io scheduler, and nothing waits for it.
            Observable.fromCallable(searchHistoryTask).subscribeOn(Schedulers.io()).subscribe();
        }

        recyclerView.setEmptyText(getResources().getString(R.string.no_message_match_your_search));
        Logger.log(new Object[]{"SearchFragment", "onSearchTextChanged: ", searchString});
        BodyFetchHelper.cancelProcess();
        viewModel.searchInput.setValue(searchString);
    }

    public final void searchFromServer(String searchText, boolean isUnreadOnly, boolean isFlaggedOnly) {
        // Empty or null text returns silently, without a toast or the refresh view.
        if (TextUtils.isEmpty(searchText)) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(requireActivity(), R.string.str_no_intenet, Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(requireActivity(), R.string.str_searching_mail_from_server, Toast.LENGTH_SHORT).show();
        showHorizontalRefreshView();
        // The folder comes from the fragment-scoped model, not from the activity model read in
        // initViewModels.
        String folderApiName = (String) viewModel.folder.getValue();
        // Captured in a local so the result callback uses the presenter present when the search
        // started.
        SearchPresenter searchPresenter = presenter;

        Account current = MailUtils.getCurrentAccount();
        ImapSession imapSession = ImapSession.getInstance();
        BodyFetchHelper.cancelProcess();

        // ImapSearchTask is the subscribe body, so the IMAP search runs on an io thread once
        // subscribed.
        Observable resultSource = Observable.create(
                new ImapSearchTask(
                        imapSession,
                        folderApiName,
                        searchText,
                        isUnreadOnly,
                        isFlaggedOnly,
                        current
                )
        ).subscribeOn(Schedulers.io());

        ReaderCallback readerCallback = new ReaderCallback(1);
        // Errors are swapped for whatever ReaderCallback supplies, and results reach the presenter
        // on the main thread.
        resultSource.onErrorResumeNext(readerCallback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emails -> searchPresenter.onServerResults((List<Email>) emails));
        Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

        dimView.setVisibility(View.GONE);
    }

    public void scheduleDelayedLoad() {
        // Runs showKeyboard 100 ms later on the calling thread's looper, after setupViews has
        // returned.
        new Handler().postDelayed(this::showKeyboard, 100L);
    }

    /** The search field has the focus when the screen opens; the keyboard comes up for it. */
    public void showKeyboard() {
        // Guards the delayed call against the view having been unbound in the meantime.
        if (searchView == null) {
            return;
        }
        View focused = searchView.findFocus();
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null && focused != null) {
            imm.showSoftInput(focused, 0);
        }
    }

    @Override
    public void showDim() {
        dimView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void checkAndSyncEmails() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        scheduleDelayedLoad();
    }

    @Override
    public final String getAccountEmail() {
        return (String) viewModel.folder.getValue();
    }

    @Override
    public final int getMailType() {
        return MailUtils.folderTypeOf((String) viewModel.folder.getValue());
    }

    @Override
    public void showLoading() {
        recyclerView.setState(RecyclerViewState.LOADED);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View cur = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click handler declared here to the view the parent returned; the
        // binder is kept so onDestroyView can release it.
        unbinder2 = ButterKnife.bind(this, cur);
        return cur;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbound after the parent; a second unbind throws IllegalStateException from the binding
        // class.
        unbinder2.unbind();
    }

    @OnClick(R.id.dim_view)
    public void onViewClicked() {
        // Tapping the overlay hides it and closes the search view's condition views.
        dimView.setVisibility(View.GONE);
        searchView.hideConditionViews();
    }
}
