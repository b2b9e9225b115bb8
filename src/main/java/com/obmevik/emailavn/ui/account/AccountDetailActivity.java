package com.obmevik.emailavn.ui.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.emailonline.officemail.amoemail.R;

import unnamed.ClickAction;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler2;

/**
 * The current account as settings shows it: its name and address, instant new-mail notifications
 * (the push-link screen) and signing in to it again.
 */
public final class AccountDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(R.string.str_account);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(new ClickAction(this, 0));
        Account account = AccountRepository.getCurrentAccount();
        ((TextView) findViewById(R.id.tv_full_name)).setText(account.getFullName());
        ((TextView) findViewById(R.id.tv_email_address)).setText(account.getAccountEmail());
        findViewById(R.id.btn_link_push).setOnClickListener(new ClickDispatcher(this, 0));
        findViewById(R.id.btn_re_sign_in).setOnClickListener(new ClickHandler2(this, 0));
    }
}
