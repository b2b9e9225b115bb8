/*
 * Hosts the search bar and its three condition panels, and is the listener that both condition
 * panels call back into. Typed text goes into searchSubject. The constructor subscribes to its
 * debounced, deduplicated stream, and that subscription is disposed when the view detaches. Back
 * hides the keyboard and goes through the activity's back dispatcher; close clears the text and
 * tells the fragment. The other methods let the owner control the panels: sync the selected field
 * without notifying, set the folder, and read the unread and flagged chips and the current text.
 */
package com.obmevik.emailavn.ui.main.customview.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.main.SearchFragment;
import com.emailonline.officemail.amoemail.R;

import java.util.concurrent.TimeUnit;

import com.obmevik.emailavn.ui.customview.BaseCustomView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import unnamed.CallbackDispatcher;
import unnamed.ClickHandler;
import unnamed.ConditionListener;
import unnamed.RecentSearchListener;
import unnamed.SearchBy;
import unnamed.SearchListener;
import unnamed.SearchViewListener;

public class SearchView extends BaseCustomView implements ConditionListener, SearchViewListener {

    public static final int DEFAULT_INT = 0;
    /** How long typing must pause before the text is searched. */
    public static final long SEARCH_DEBOUNCE_MS = 500L;

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.first_condition_search_view)
    FirstConditionSearchView firstConditionSearchView;
    @BindView(R.id.edt_search)
    AppCompatAutoCompleteTextView mEdtSearch;
    @BindView(R.id.recent_search_view)
    RecentSearchView recentSearchView;
    @BindView(R.id.second_condition_search_view)
    SecondConditionSearchView secondConditionSearchView;

    /**
     * Must be a SearchFragment before back or close is clicked, since both paths cast it; both
     * condition panels also reach the fragment through this field.
     */
    public SearchListener listener;
    /**
     * Collects subscriptions so that onDetachedFromWindow can end them all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Receives raw search text; nothing goes downstream until 500 ms pass with no new value.
     */
    public final PublishSubject<String> searchSubject = PublishSubject.create();

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Builds the search text stream; the subscription is disposed on detach
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Text pushed into searchSubject is debounced on the computation scheduler (a pause in
        // typing) and then deduplicated on io. Only after that is it observed on the main thread.
        Observable<String> debounced = searchSubject.debounce(SEARCH_DEBOUNCE_MS, unit, Schedulers.computation());
        // Example: if "ab" is the last value delivered and the user deletes to "a" and retypes
        // "ab" within 500 ms, only "ab" comes out of debounce and distinctUntilChanged drops it as
        // a repeat.
        Observable<String> distinct = debounced.observeOn(Schedulers.io()).distinctUntilChanged();
        Observable<String> flowable = distinct.observeOn(AndroidSchedulers.mainThread());
        // The subscriber is built around this view, so the subscription has to be disposed to let
        // go of it.
        CallbackDispatcher onNext = new CallbackDispatcher(this, 10);
        final Disposable v = flowable.subscribe(onNext);
        disposables.add(v);
    }

    public void setCursorVisible(boolean visible) {
        mEdtSearch.setCursorVisible(visible);
    }

    @Override
    public final void initViews() {
        // Focus goes to the text field as soon as the views are set up.
        mEdtSearch.requestFocus();
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_search_view;
    }

    public void setText(String text) {
        mEdtSearch.setText(text);
        // The cursor is moved after the last character so that further typing appends.
        mEdtSearch.setSelection(mEdtSearch.getText().length());
    }

    /**
     * Collapses both panels and resets the arrow to 0 degrees; the fragment's dim is left as it
     * is.
     */
    public final void hideConditionViews() {
        secondConditionSearchView.setVisibility(View.GONE);
        recentSearchView.setVisibility(View.GONE);
        setButtonMoreConditionRotation(0);
    }

    @Override
    public final void setUpListeners() {
        // The current view is passed to both panels as their listener, and they cast it back to
        // SearchView to reach the panels and the fragment.
        mEdtSearch.addTextChangedListener(new SearchTextWatcher(this));
        mEdtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        mEdtSearch.setOnClickListener(new ClickHandler(this, 4));
        firstConditionSearchView.setListener(this);
        secondConditionSearchView.setListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the text stream subscription so its subscriber no longer holds this view.
        disposables.dispose();
    }

    @OnClick({R.id.btn_back, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                Fragment fragment = (SearchFragment) listener;
                Activity activity = fragment.requireActivity();
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding needs a window token from the focused view, and there may be no focused
                // view, so both checks come first.
                if (inputMethodManager != null && activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case R.id.btn_close:
                // Nothing happens when the field is already empty; otherwise the field is cleared
                // and the fragment is told right away that the text is now empty.
                if (!TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    mEdtSearch.setText("");
                    ((SearchFragment) listener).onSearchTextChanged("");
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setSearchBy(SearchBy searchBy) {
        // Passing false changes the chips without notifying, so the fragment can restore the field
        // choice without writing back to its view model.
        firstConditionSearchView.applySearchBy(searchBy, false);
    }

    public void setButtonMoreConditionRotation(float rotation) {
        firstConditionSearchView.setButtonMoreConditionRotation(rotation);
    }

    public void setApiFolder(String folder) {
        secondConditionSearchView.setApiFolder(folder);
    }

    public final boolean isUnreadSelected() {
        // Reads chip state straight from the second panel's views rather than from the view model.
        return secondConditionSearchView.tvSearchUnread.isSelected();
    }

    public final boolean isFlaggedSelected() {
        return secondConditionSearchView.tvSearchFlagged.isSelected();
    }

    public String getSearchString() {
        return mEdtSearch.getText().toString();
    }

    public void setRecentSearchActionListener(RecentSearchListener listener) {
        recentSearchView.setListener(listener);
    }
}
