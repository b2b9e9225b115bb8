package com.obmevik.emailavn.ui.account;

import com.obmevik.emailavn.ui.base.BaseActivity;

/**
 * The account detail screen that settings opens. Only the class the sign-in code names stands here
 * yet: its screen comes with the accounts and settings issue.
 */
public final class AccountDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
}
