/*
 * Panel in the navigation drawer that lists every account except the current one and offers an
 * add-account button. showAccounts makes it visible, installs a new adapter with an empty list and
 * calls loadAccounts, which reads the accounts on an IO thread and lets AccountListConsumer fill
 * the adapter on the main thread. Each load's subscription goes into disposables, which initView
 * creates and which is cleared when the view leaves the window, so a pending load does not touch a
 * detached view. The add-account click opens the sign-in screen with the stored listener's
 * context.
 */
package com.obmevik.emailavn.ui.main.customview.manageaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmevik.emailavn.ui.customview.MainNavigationView;
import com.obmevik.emailavn.ui.signin.SignInActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.customview.BaseCustomView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import unnamed.NavigationListener;

public class ManageAccountOnNavigationView extends BaseCustomView {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_add_account)
    TextView btnAddAccount;

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    public ManageAccountAdapter adapter;

    public CompositeDisposable disposables;
    public NavigationListener listener;

    public ManageAccountOnNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_nav_manage_account_on_navigation_view;
    }

    @Override
    public final void initView() {
        // This must exist before loadAccounts or onDetachedFromWindow use it.
        disposables = new CompositeDisposable();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes pending loads but keeps the container usable, so a view that is attached
        // again can load once more.
        disposables.clear();
    }

    public final void loadAccounts() {
        Single<Object> source = Single.fromCallable(() -> (Object) AccountRepository.getAccounts()).subscribeOn(Schedulers.io());
        AccountListConsumer consumer = new AccountListConsumer(this);
        // Errors are not handled here; with ON_ERROR_MISSING, RxJava passes them to its global
        // error handler.
        Disposable observer = source.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, Functions.ON_ERROR_MISSING);
        disposables.add(observer);
    }

    public final void showAccounts(MainNavigationView listener) {
        setVisibility(VISIBLE);
        this.listener = listener;
        // Each call builds a new adapter, so rows from an earlier call are dropped before the
        // reload.
        adapter = new ManageAccountAdapter();
        adapter.owner = this;
        adapter.items = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        loadAccounts();
    }

    @OnClick(R.id.btn_add_account)
    public void onViewClicked(View view) {
        // The listener must be a MainNavigationView; a listener of another type set through
        // setListener makes this cast throw.
        Context context = ((MainNavigationView) listener).getContext();
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    public void setColor(int color) {
        rlContainer.setBackgroundColor(color);
        btnAddAccount.setTextColor(color);
        if (btnAddAccount != null) {
            // getCompoundDrawablesRelative returns the start, top, end and bottom slots, with null
            // where a slot is empty; SRC_IN keeps each icon's shape and fills it with the given
            // color.
            for (Drawable drawable : btnAddAccount.getCompoundDrawablesRelative()) {
                if (drawable != null) {
                    PorterDuffColorFilter porterDuffColorFilter =
                            new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    drawable.setColorFilter(porterDuffColorFilter);
                }
            }
        }
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }
}
