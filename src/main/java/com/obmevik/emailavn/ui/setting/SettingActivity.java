package com.obmevik.emailavn.ui.setting;

import com.obmevik.emailavn.ui.base.BaseActivity;

/**
 * The settings hub. Only the class the sign-in code names stands here yet: its screen comes with
 * the accounts and settings issue.
 */
public final class SettingActivity extends BaseActivity {
}
